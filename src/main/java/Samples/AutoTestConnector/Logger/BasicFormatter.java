package Samples.AutoTestConnector.Logger;

/**
 * 
 * A BasicFormatter class is a concrete formatter which returns
 * the string passed in unchanged.
 */
public class BasicFormatter implements IFormatter
{
  private String data;

  public BasicFormatter()
  {

  }

  /**
   * Returns the argument itself, so null in gives null out.
   */
  public String format(String str)
  {
    return str;
  }
}
