package org.apache.a.a;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

class r
{
  /**
   * The value as the type names it: the string itself for no type or String, a Long or Double for
   * Number, a Class by name, a File or a URL. Any other type gives null.
   */
  static Object a(String value, Object type)
    throws n
  {
    if ((type == null) || (type == String.class))
      return value;
    if (type == Number.class)
    {
      try
      {
        return value.indexOf('.') < 0 ? (Object)Long.valueOf(value) : (Object)Double.valueOf(value);
      }
      catch (NumberFormatException exception)
      {
        throw new n(new StringBuffer().append(value).append(" is not a number").toString());
      }
    }
    if (type == Class.class)
    {
      try
      {
        return Class.forName(value);
      }
      catch (ClassNotFoundException exception)
      {
        throw new n(new StringBuffer().append("Unable to find the class: ").append(value).toString());
      }
    }
    if (type == File.class)
      return new File(value);
    if (type == URL.class)
    {
      try
      {
        return new URL(value);
      }
      catch (MalformedURLException exception)
      {
        throw new n(new StringBuffer().append("Unable to parse the URL: ").append(value).toString());
      }
    }
    return null;
  }
}
