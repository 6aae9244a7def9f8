package org.apache.a.a;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One parsed option: its short name c(), its long name e(), its value type d() and its values s().
 */
public class i
  implements Serializable
{
  private static final long a = 1L;
  private final String b;
  private final String c;
  private final Object d;
  private final List e = new ArrayList();

  i(String shortName, String longName, Object type)
  {
    this.b = shortName;
    this.c = longName;
    this.d = type;
  }

  public String c()
  {
    return this.b;
  }

  public String e()
  {
    return this.c;
  }

  public Object d()
  {
    return this.d;
  }

  public List s()
  {
    return this.e;
  }

  void a(String value)
  {
    this.e.add(value);
  }
}
