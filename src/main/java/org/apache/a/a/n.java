package org.apache.a.a;

/**
 * Thrown when a value does not convert to its option's type.
 */
public class n
  extends Exception
{
  private static final long a = 1L;

  public n(String message)
  {
    super(message);
  }
}
