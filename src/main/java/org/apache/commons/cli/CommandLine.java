/*
 * Holds the result of parsing a command line: the options that were matched, in the order they
 * were added, and the arguments left over. A parser fills it through the package-private addOption
 * and addArg, and callers then query it by short or long name, given as a String or as a char that
 * becomes a one-character String. Presence checks and typed lookups go through resolveOption,
 * which strips leading hyphens. getOptionValues and getOptionProperties compare the key exactly.
 * The typed path converts the first string value with TypeHandler.
 */
package org.apache.commons.cli;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

public class CommandLine
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  /**
   * Arguments that matched no option, in the order addArg received them; getArgList hands out this
   * same list.
   */
  private List args = new LinkedList();
  /**
   * Matched options in insertion order. Nothing here stops an option being added twice, and every
   * lookup scans the list from the start.
   */
  private List options = new ArrayList();

  /**
   * Package-private, so only code in this package, such as a parser, can create instances.
   */
  CommandLine()
  {
  }

  /**
   * Goes through resolveOption, so the key is normalized before matching.
   */
  public boolean hasOption(String key)
  {
    // For example, hasOption("--file") strips the key to "file" and finds the option whose long
    // name is file.
    return this.options.contains(resolveOption(key));
  }

  public boolean hasOption(char key)
  {
    return hasOption(String.valueOf(key));
  }

  /**
   * Catches ParseException, prints it to stderr and returns null, so a null result can also mean a failed
   * conversion.
   */
  public Object getOptionObject(String key)
  {
    Object value = null;
    try
    {
      value = getParsedOptionValue(key);
    }
    catch (ParseException exception)
    {
      System.err.println("Exception found converting " + key + " to desired type: " + exception.getMessage());
    }
    return value;
  }

  /**
   * Returns null when no option matches or the match has no value; a conversion failure is thrown
   * as ParseException.
   */
  public Object getParsedOptionValue(String key)
    throws ParseException
  {
    Object value = null;
    // str uses the key exactly, while option is found with hyphens stripped. For a key of "-n",
    // str is null, so the result is null even though the option resolves.
    String str = getOptionValue(key);
    Option option = resolveOption(key);
    if (option == null)
      return null;
    // The type object goes unchanged to TypeHandler.createValue, which chooses the conversion; the
    // tests show Number.class turning "12" into 12L.
    Object type = option.getType();
    if (str != null)
      value = TypeHandler.createValue(str, type);
    return value;
  }

  public Object getOptionObject(char key)
  {
    return getOptionObject(String.valueOf(key));
  }

  public String getOptionValue(String key)
  {
    String[] values = getOptionValues(key);
    // Only the first value of the first matching option is returned: with values {"a.txt",
    // "b.txt"} the result is "a.txt".
    return values == null ? null : values[0];
  }

  public String getOptionValue(char key)
  {
    return getOptionValue(String.valueOf(key));
  }

  /**
   * Unlike resolveOption, this compares the key as given. Values of every matching option are
   * appended in list order, and the result is null, not an empty array, when none match.
   */
  public String[] getOptionValues(String key)
  {
    ArrayList values = new ArrayList();
    Iterator iterator = this.options.iterator();
    while (iterator.hasNext())
    {
      Option option = (Option)iterator.next();
      // An option without a short name has a null getOpt, and key.equals(null) is false, so such
      // options match only by long name. The key itself must not be null.
      if ((key.equals(option.getOpt())) || (key.equals(option.getLongOpt())))
        values.addAll(option.getValuesList());
    }
    return values.isEmpty() ? null : (String[])values.toArray(new String[values.size()]);
  }

  /**
   * The first option whose short or long name equals the normalized key wins.
   */
  private Option resolveOption(String key)
  {
    String normalizedKey = Util.stripLeadingHyphens(key);
    Iterator iterator = this.options.iterator();
    while (iterator.hasNext())
    {
      Option option = (Option)iterator.next();
      // Within one option the short name is tried before the long one, but list order decides
      // between options.
      if (normalizedKey.equals(option.getOpt()))
        return option;
      if (normalizedKey.equals(option.getLongOpt()))
        return option;
    }
    return null;
  }

  public String[] getOptionValues(char key)
  {
    return getOptionValues(String.valueOf(key));
  }

  public String getOptionValue(String key, String defaultValue)
  {
    String str = getOptionValue(key);
    // A missing option and an option without values both give defaultValue.
    return str == null ? defaultValue : str;
  }

  public String getOptionValue(char key, String defaultValue)
  {
    return getOptionValue(String.valueOf(key), defaultValue);
  }

  /**
   * For each match, the first two values become key and value, and a single value maps to "true".
   * Options with no values are skipped, and later matches overwrite earlier keys.
   */
  public Properties getOptionProperties(String key)
  {
    Properties properties = new Properties();
    Iterator iterator = this.options.iterator();
    while (iterator.hasNext())
    {
      Option option = (Option)iterator.next();
      if ((key.equals(option.getOpt())) || (key.equals(option.getLongOpt())))
      {
        List values = option.getValuesList();
        // Values beyond the second are ignored: {"user", "ann", "x"} stores user=ann.
        if (values.size() >= 2)
          properties.put(values.get(0), values.get(1));
        else if (values.size() == 1)
          properties.put(values.get(0), "true");
      }
    }
    return properties;
  }

  public String[] getArgs()
  {
    // The array is new on each call, unlike getArgList, so writing into it leaves args untouched.
    String[] result = new String[this.args.size()];
    this.args.toArray(result);
    return result;
  }

  /**
   * Returns the live list, so changes made by callers show up here.
   */
  public List getArgList()
  {
    return this.args;
  }

  void addArg(String name)
  {
    this.args.add(name);
  }

  void addOption(Option option)
  {
    this.options.add(option);
  }

  public Iterator iterator()
  {
    // This is the list's own iterator, so calling remove on it drops the option from this
    // CommandLine.
    return this.options.iterator();
  }

  public Option[] getOptions()
  {
    // A new array on each call, in insertion order.
    return (Option[])this.options.toArray(new Option[this.options.size()]);
  }
}
