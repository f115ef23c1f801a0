/*
 * Holds a named int monitor value in a public field and sets the inherited valueType to 3. The
 * two-argument constructor creates the monitor enabled.
 */
package PrineVel.SystemManagement;

public class IntMonitor extends Monitor
{
	private static final String copyright =
		"(C) Copyright Example Vendor 1997, 2003.";

	public int value;

	public IntMonitor(String monitorName, int initialValue)
	{
		this(monitorName, initialValue, true);
	}

	public IntMonitor(String monitorName, int initialValue, boolean isEnabled)
	{
		name = monitorName;
		this.isEnabled = isEnabled;
		valueType = 3;
		value = initialValue;
	}
}
