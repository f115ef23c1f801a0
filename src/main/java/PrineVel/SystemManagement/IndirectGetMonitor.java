package PrineVel.SystemManagement;

import java.lang.reflect.Method;

/**
 * A monitor whose value holds a method name rather than a monitored reading. valueType 1 marks
 * this kind.
 */
public class IndirectGetMonitor  extends Monitor
{
  private static final String copyright =
    "(C) Copyright IBM Corporation 1997, 2003.";

  public String value;

  public Method theMethod;

 /**
 * Creates a single IndirectGetMonitor
 * @param monitorName is a String representing the Monitor name
  * @param methodName is a String representing the Method name
 */
 public IndirectGetMonitor(String monitorName, String methodName)
  {
    this(monitorName, methodName, true);
  }



 /**
 * Creates a single IndirectGetMonitor with the specified name.
 *
 * @param monitorName is a String representing the Monitor name
 * @param methodName is a String representing the Method name
 * @param isEnabled a boolean representing if monitoring is turned on
 */
  public IndirectGetMonitor(String monitorName, String methodName, boolean isEnabled)
  {
    this.name = monitorName;
    // The name is stored as given. These constructors never set theMethod.
    this.value = methodName;
    this.isEnabled = isEnabled;
    valueType = 1;
  }
}
