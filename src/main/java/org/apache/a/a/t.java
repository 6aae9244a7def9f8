package org.apache.a.a;

class t
{
  /**
   * Strips the leading hyphens: "--file" and "-f" become "file" and "f".
   */
  static String a(String key)
  {
    if (key.startsWith("--"))
      return key.substring(2);
    if (key.startsWith("-"))
      return key.substring(1);
    return key;
  }
}
