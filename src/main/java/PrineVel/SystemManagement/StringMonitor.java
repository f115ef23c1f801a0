/*
 * Holds a named String monitor value and sets the inherited valueType to 2. The shorter
 * constructors chain into the three-argument one, so the value defaults to null and the monitor
 * starts enabled.
 */
package PrineVel.SystemManagement;

public class StringMonitor extends Monitor
{
	private static final String copyright =
		"(C) Copyright Example Vendor 1997, 2003.";

	public String value = null;

	public StringMonitor(String monitorName)
	{
		this(monitorName, null);
	}

	public StringMonitor(String monitorName, String monitorValue)
	{
		this(monitorName, monitorValue, true);
	}

	public StringMonitor(
		String monitorName,
		String monitorValue,
		boolean isEnabled)
	{
		this.isEnabled = isEnabled;
		name = monitorName;
		valueType = 2;
		value = monitorValue;
	}
}
