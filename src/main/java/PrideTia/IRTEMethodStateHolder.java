/*
 * Holds an IRTEMethodState reference for out and inout parameters, reading, writing and describing
 * it through IRTEMethodStateHelper.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IRTEMethodStateHolder implements Streamable
{
    /**
     * May be null; _write then passes null on to the helper.
     */
    public IRTEMethodState value;

    public IRTEMethodStateHolder()
    {
    }

    public IRTEMethodStateHolder(IRTEMethodState _vis_value)
    {
        value = _vis_value;
    }

    public void _read(InputStream input)
    {
        value = IRTEMethodStateHelper.read(input);
    }

    public void _write(OutputStream output)
    {
        IRTEMethodStateHelper.write(output,value);
    }

    public TypeCode _type()
    {
        return IRTEMethodStateHelper.type();
    }
}
