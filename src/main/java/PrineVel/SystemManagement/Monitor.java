/*
 * Base of published monitor values: subclasses set the public name, enabled flag and valueType,
 * and add their own value field, while the reset offset sits privately behind a getter and setter.
 */
package PrineVel.SystemManagement;

/**
 * A named value that a DomainMember publishes for system monitoring.  Each subclass
 * holds its own public value field and sets valueType: 0 group, 1 indirect get,
 * 2 string, 3 int, 4 long.
 */
public abstract class Monitor
{
    public String name;
    public boolean isEnabled;
    public int valueType;

    /**
     * The count that had been persisted when the statistics were last reset; readers
     * subtract it from the persisted total.
     */
    private long resetOffset;

    public long getResetOffset()
    {
        return resetOffset;
    }

    public void setResetOffset(long resetOffset)
    {
        this.resetOffset = resetOffset;
    }
}
