package org.apache.a.a;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Properties;

import org.junit.Test;

public class ParsedValuesTest {
    private static i option(c line, String shortName, String longName, Object type, String... values) {
        i node = new i(shortName, longName, type);
        for (String value : values)
            node.a(value);
        line.a(node);
        return node;
    }

    @Test
    public void valuesAreFoundByEitherName() {
        c line = new c();
        i file = option(line, "f", "file", null, "a.txt", "b.txt");
        option(line, "v", null, null);
        line.g("rest");
        assertTrue(line.a("-f"));
        assertTrue(line.a("--file"));
        assertTrue(line.a('v'));
        assertFalse(line.a("-x"));
        assertEquals("a.txt", line.d("file"));
        assertArrayEquals(new String[] {"a.txt", "b.txt"}, line.d('f'));
        assertNull(line.e("v"));
        assertEquals("none", line.a("x", "none"));
        assertEquals("a.txt", line.a('f', "none"));
        assertArrayEquals(new String[] {"rest"}, line.a());
        assertEquals(Arrays.asList("rest"), line.b());
        Iterator options = line.c();
        assertEquals(file, options.next());
        assertEquals(2, line.d().length);
    }

    @Test
    public void typedValuesConvertOrReportTheFailure() throws Exception {
        c line = new c();
        option(line, "n", "number", Number.class, "12");
        option(line, "d", "decimal", Number.class, "1.5");
        option(line, "k", "class", Class.class, "java.lang.String");
        option(line, "o", "out", File.class, "out.txt");
        option(line, "u", "url", URL.class, "http://localhost/x");
        option(line, "s", "text", String.class, "plain");
        option(line, "b", "bad", Number.class, "abc");
        assertEquals(12L, line.c("n"));
        assertEquals(1.5, line.b('d'));
        assertEquals(String.class, line.c("class"));
        assertEquals(new File("out.txt"), line.c("o"));
        assertEquals(new URL("http://localhost/x"), line.c("url"));
        assertEquals("plain", line.c("s"));
        assertNull(line.c("missing"));
        try {
            line.c("bad");
            fail();
        } catch (n expected) {
            assertTrue(expected.getMessage().contains("abc"));
        }
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setErr(new PrintStream(printed, true));
        try {
            assertNull(line.b("bad"));
        } finally {
            System.setErr(err);
        }
        assertTrue(printed.toString().startsWith("Exception found converting bad to desired type: "));
    }

    @Test
    public void propertiesTakePairsAndLoneKeys() {
        c line = new c();
        option(line, "D", null, null, "user", "ann");
        option(line, "D", null, null, "debug");
        option(line, "D", null, null);
        option(line, "D", null, null, "user", "bob");
        Properties properties = line.f("D");
        assertEquals("bob", properties.getProperty("user"));
        assertEquals("true", properties.getProperty("debug"));
        assertEquals(2, properties.size());
    }
}
