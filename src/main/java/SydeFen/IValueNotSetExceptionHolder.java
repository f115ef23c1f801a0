/*
 * Streamable wrapper around one IValueNotSetException. It lets the ORB put the exception into an
 * Any and read it back through IValueNotSetExceptionHelper, which does all the marshalling and
 * supplies the TypeCode.
 */
package SydeFen;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class IValueNotSetExceptionHolder implements org.omg.CORBA.portable.Streamable {

	public IValueNotSetException value; 

	public IValueNotSetExceptionHolder() {} 
	public IValueNotSetExceptionHolder(IValueNotSetException _vis_value) {
		this.value = _vis_value;
	}
	public void _read(InputStream input) { 
		// Replaces value with a new object decoded by the helper; a mismatched repository id
		// throws MARSHAL.
		this.value = IValueNotSetExceptionHelper.read(input);
	} 

	public void _write(OutputStream output) { 
		IValueNotSetExceptionHelper.write(output, this.value);
	}

	public TypeCode _type() { return IValueNotSetExceptionHelper.type();
	}

}
