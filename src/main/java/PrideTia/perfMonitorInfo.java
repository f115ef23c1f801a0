/*
 * One-field IDL struct holding an agent monitor string, with field-wise equality and a text dump.
 */
package PrideTia;

public final class perfMonitorInfo
    implements org.omg.CORBA.portable.IDLEntity
{
    public java.lang.String agentMonitor;

    public perfMonitorInfo()
    {
    }

    public perfMonitorInfo(java.lang.String agentMonitor)
    {
        this.agentMonitor = agentMonitor;
    }

    public java.lang.String toString()
    {
	StringBuffer _ret = new StringBuffer("struct PrideTia.perfMonitorInfo {");
	_ret.append("\n");
	_ret.append("java.lang.String agentMonitor=");
	// A null agentMonitor appears as unquoted null, while a value such as m appears wrapped in
	// double quotes.
	_ret.append(agentMonitor != null ? '"' + agentMonitor + '"' : null);
	_ret.append("\n");
	_ret.append("}");
        return _ret.toString();
    }

    public boolean equals(java.lang.Object o)
    {
		if(this == o) return true;
		if(o == null) return false;

        if (o instanceof perfMonitorInfo) {
            perfMonitorInfo obj = (perfMonitorInfo)o;
            boolean res = true;
            // Two instances are equal when both fields are null or both hold equal strings.
            res = (this.agentMonitor == obj.agentMonitor) || (this.agentMonitor != null && obj.agentMonitor != null && agentMonitor.equals(obj.agentMonitor));
            return res;
        }
        return false;
    }
}
