package PrineVel.SystemManagement;

/**
 * <p/>
 * Title: LongMonitor Class
 * Description: LongMonitor Handles all the long values.
 */

public class LongMonitor extends Monitor
{
	private static final String copyright =
		"(C) Copyright Example Vendor 1997, 2003.";

	public long value;

	/**
	 * Creates an enabled monitor holding the given long value.
	 */
	public LongMonitor(String monitorName, long initialValue)
	{
		this(monitorName, initialValue, true);
	}

	public LongMonitor(String monitorName, long initialValue, boolean isEnabled)
	{
		value = initialValue;
		name = monitorName;
		this.isEnabled = isEnabled;
		// Each Monitor subclass here sets its own valueType code; this one uses 4.
		valueType = 4;
	}
}
