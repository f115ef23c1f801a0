package Samples.AutoTestConnector.Logger;

/////////////////////////////////////////////////////////////////////////

/**
 * An IFormatter interface. A class which wishes to format a string and return
 * may implement this interface
 */
public interface IFormatter
{
  /**
   * The format method takes a string to be formatted as an argument
   * and returns the formatted string. This method is implemented
   * by any concrete class which needs to format a string
   */
  public String format(String message);
}
