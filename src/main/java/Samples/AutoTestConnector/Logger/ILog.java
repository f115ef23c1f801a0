/*
 * Contract for a logger with a replaceable formatter that logs single string messages.
 */
package Samples.AutoTestConnector.Logger;

/////////////////////////////////////////////////////////////////////////

public interface ILog
{
  public void setFormatter(IFormatter in_formatter);

  public void log(String message);
}
