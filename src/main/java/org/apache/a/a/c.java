package org.apache.a.a;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

public class c
  implements Serializable
{
  private static final long a = 1L;
  private List b = new LinkedList();
  private List c = new ArrayList();

  c()
  {
  }

  /**
   * Goes through h, so the key is normalized before matching.
   */
  public boolean a(String key)
  {
    return this.c.contains(h(key));
  }

  public boolean a(char key)
  {
    return a(String.valueOf(key));
  }

  /**
   * Catches n, prints it to stderr and returns null, so a null result can also mean a failed
   * conversion.
   */
  public Object b(String key)
  {
    Object value = null;
    try
    {
      value = c(key);
    }
    catch (n exception)
    {
      System.err.println(new StringBuffer().append("Exception found converting ").append(key).append(" to desired type: ").append(exception.getMessage()).toString());
    }
    return value;
  }

  /**
   * Returns null when no option matches or the match has no value; a conversion failure is thrown
   * as n.
   */
  public Object c(String key)
    throws n
  {
    Object value = null;
    String str = d(key);
    i node = h(key);
    if (node == null)
      return null;
    Object type = node.d();
    if (str != null)
      value = r.a(str, type);
    return value;
  }

  public Object b(char key)
  {
    return b(String.valueOf(key));
  }

  public String d(String key)
  {
    String[] values = e(key);
    return values == null ? null : values[0];
  }

  public String c(char key)
  {
    return d(String.valueOf(key));
  }

  /**
   * Unlike h, this compares the key as given. Values of every matching node are appended in list
   * order, and the result is null, not an empty array, when none match.
   */
  public String[] e(String key)
  {
    ArrayList values = new ArrayList();
    Iterator iterator = this.c.iterator();
    while (iterator.hasNext())
    {
      i node = (i)iterator.next();
      if ((key.equals(node.c())) || (key.equals(node.e())))
        values.addAll(node.s());
    }
    return values.isEmpty() ? null : (String[])values.toArray(new String[values.size()]);
  }

  /**
   * The first node whose c() or e() equals the normalized key wins.
   */
  private i h(String key)
  {
    String normalizedKey = t.a(key);
    Iterator iterator = this.c.iterator();
    while (iterator.hasNext())
    {
      i node = (i)iterator.next();
      if (normalizedKey.equals(node.c()))
        return node;
      if (normalizedKey.equals(node.e()))
        return node;
    }
    return null;
  }

  public String[] d(char key)
  {
    return e(String.valueOf(key));
  }

  public String a(String key, String defaultValue)
  {
    String str = d(key);
    return str == null ? defaultValue : str;
  }

  public String a(char key, String defaultValue)
  {
    return a(String.valueOf(key), defaultValue);
  }

  /**
   * For each match, the first two values become key and value, and a single value maps to "true".
   * Nodes with no values are skipped, and later matches overwrite earlier keys.
   */
  public Properties f(String key)
  {
    Properties properties = new Properties();
    Iterator iterator = this.c.iterator();
    while (iterator.hasNext())
    {
      i node = (i)iterator.next();
      if ((key.equals(node.c())) || (key.equals(node.e())))
      {
        List values = node.s();
        if (values.size() >= 2)
          properties.put(values.get(0), values.get(1));
        else if (values.size() == 1)
          properties.put(values.get(0), "true");
      }
    }
    return properties;
  }

  public String[] a()
  {
    String[] result = new String[this.b.size()];
    this.b.toArray(result);
    return result;
  }

  /**
   * Returns the live list, so changes made by callers show up here.
   */
  public List b()
  {
    return this.b;
  }

  void g(String name)
  {
    this.b.add(name);
  }

  void a(i node)
  {
    this.c.add(node);
  }

  public Iterator c()
  {
    return this.c.iterator();
  }

  public i[] d()
  {
    Collection nodes = this.c;
    return (i[])nodes.toArray(new i[nodes.size()]);
  }
}
