/*
 * Streamable holder that lets an IConnController reference travel as an out or inout argument,
 * with reading, writing and the TypeCode all delegated to IConnControllerHelper.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IConnControllerHolder implements Streamable
{
    public IConnController value;

    public IConnControllerHolder() {
	super();
    }

    public IConnControllerHolder(IConnController _vis_value) {
	super();
	value = _vis_value;
    }

    public void _read(InputStream _vis) {
	value = IConnControllerHelper.read(_vis);
    }

    public void _write(OutputStream _vos) {
	IConnControllerHelper.write(_vos, value);
    }

    public TypeCode _type() {
	return IConnControllerHelper.type();
    }
}
