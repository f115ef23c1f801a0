/*
 * Holds an IConnControllerApplicationSession reference for out and inout parameters: the public
 * value field is replaced by _read and sent by _write through
 * IConnControllerApplicationSessionHelper, and _type returns that helper's TypeCode.
 */
package PrideTia;

/**
 * Standard holder class provided for interface {@link IConnControllerApplicationSession}.
 */
public final class IConnControllerApplicationSessionHolder implements org.omg.CORBA.portable.Streamable {

	public PrideTia.IConnControllerApplicationSession value;

	/**
	 * value stays null until assigned or read; writing a null value sends a nil reference.
	 */
	public IConnControllerApplicationSessionHolder() {
	}

	public IConnControllerApplicationSessionHolder(PrideTia.IConnControllerApplicationSession initial) {
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream input) { 
		value = IConnControllerApplicationSessionHelper.read(input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream output) { 
		IConnControllerApplicationSessionHelper.write(output,value);
	}

	public org.omg.CORBA.TypeCode _type() { 
		return IConnControllerApplicationSessionHelper.type();
	}
}
