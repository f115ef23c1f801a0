/*
 * Carries an IRTEDebuggerCallback reference for out and inout parameters; _read, _write and _type
 * all delegate to IRTEDebuggerCallbackHelper, so the helper's marshaling rules apply here.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IRTEDebuggerCallbackHolder implements Streamable
{
    /**
     * Filled by _read or by a constructor and may be null, in which case _write passes null to the
     * helper.
     */
    public IRTEDebuggerCallback value;

    public IRTEDebuggerCallbackHolder()
    {
    }

    public IRTEDebuggerCallbackHolder(IRTEDebuggerCallback _vis_value)
    {
        value = _vis_value;
    }

    public void _read(InputStream input)
    {
        value = IRTEDebuggerCallbackHelper.read(input);
    }

    public void _write(OutputStream output)
    {
        IRTEDebuggerCallbackHelper.write(output,value);
    }

    public TypeCode _type()
    {
        return IRTEDebuggerCallbackHelper.type();
    }
}
