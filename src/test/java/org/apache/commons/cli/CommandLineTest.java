/*
 * Exercises CommandLine through GnuParser, building options with the option helper and checking
 * lookups by short and long name, typed conversion and properties. Each test parses a fixed
 * argument array and then queries the resulting CommandLine, so it checks the parser and the
 * accessors together.
 */
package org.apache.commons.cli;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Properties;

import org.junit.Test;

public class CommandLineTest {
    private static Option option(Options options, String shortName, String longName, int args) {
        // The description reuses the long name, and hasArg follows args > 0; setArgs then sets how
        // many values the option takes.
        Option option = new Option(shortName, longName, args > 0, longName);
        option.setArgs(args);
        options.addOption(option);
        return option;
    }

    @Test
    public void valuesAreFoundByEitherName() throws Exception {
        Options options = new Options();
        Option file = option(options, "f", "file", 2);
        option(options, "v", null, 0);
        // "rest" is not an option, so it ends up in getArgs. -v takes no values, so
        // getOptionValues("v") is null rather than an empty array.
        CommandLine line = new GnuParser().parse(options, new String[] {"--file", "a.txt", "b.txt", "-v", "rest"});
        assertTrue(line.hasOption("-f"));
        assertTrue(line.hasOption("--file"));
        assertTrue(line.hasOption('v'));
        // hasOption strips hyphens, so "-f" and "--file" find the same option, while "-x" matches
        // nothing.
        assertFalse(line.hasOption("-x"));
        assertEquals("a.txt", line.getOptionValue("file"));
        assertArrayEquals(new String[] {"a.txt", "b.txt"}, line.getOptionValues('f'));
        assertNull(line.getOptionValues("v"));
        assertEquals("none", line.getOptionValue("x", "none"));
        assertEquals("a.txt", line.getOptionValue('f', "none"));
        assertArrayEquals(new String[] {"rest"}, line.getArgs());
        assertEquals(Arrays.asList("rest"), line.getArgList());
        assertEquals(file, line.iterator().next());
        assertEquals(2, line.getOptions().length);
    }

    @Test
    public void typedValuesConvertOrReportTheFailure() throws Exception {
        Options options = new Options();
        option(options, "n", "number", 1).setType(Number.class);
        option(options, "b", "bad", 1).setType(Number.class);
        // -v has a type but no value, so getParsedOptionValue returns null without converting
        // anything.
        option(options, "v", null, 0).setType(Number.class);
        CommandLine line = new GnuParser().parse(options, new String[] {"-n", "12", "--bad", "abc", "-v"});
        assertEquals(12L, line.getParsedOptionValue("number"));
        assertNull(line.getParsedOptionValue("v"));
        // A name that matches no option also gives null, not an exception.
        assertNull(line.getParsedOptionValue("missing"));
        try {
            line.getParsedOptionValue("bad");
            fail();
        } catch (ParseException expected) {
            assertTrue(expected.getMessage().contains("abc"));
        }
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // getOptionObject reports failures on System.err, so stderr is swapped for a buffer. The
        // finally block restores it even if the assertion fails.
        System.setErr(new PrintStream(printed, true));
        try {
            assertNull(line.getOptionObject('b'));
        } finally {
            System.setErr(err);
        }
        // The message uses the key as passed, "b", not the long name.
        assertTrue(printed.toString().startsWith("Exception found converting b to desired type: "));
    }

    @Test
    public void propertiesTakePairsAndLoneKeys() throws Exception {
        Options options = new Options();
        Option property = option(options, "D", null, 2);
        property.setValueSeparator('=');
        property.setOptionalArg(true);
        // "-D" alone carries no value and is skipped. The second -Duser replaces ann with bob, so
        // only user and debug remain.
        CommandLine line = new GnuParser().parse(options, new String[] {"-Duser=ann", "-Ddebug", "-D", "-Duser=bob"});
        Properties properties = line.getOptionProperties("D");
        assertEquals("bob", properties.getProperty("user"));
        assertEquals("true", properties.getProperty("debug"));
        assertEquals(2, properties.size());
    }
}
