/*
 * Streamable wrapper around one IVerbNotSetException. It lets the ORB put the exception into an
 * Any and read it back through IVerbNotSetExceptionHelper, which does all the marshalling and
 * supplies the TypeCode.
 */
package SydeFen;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class IVerbNotSetExceptionHolder implements org.omg.CORBA.portable.Streamable {

	public IVerbNotSetException value; 

	public IVerbNotSetExceptionHolder() {} 
	public IVerbNotSetExceptionHolder(IVerbNotSetException _vis_value) {
		this.value = _vis_value;
	}
	public void _read(InputStream input) { 
		// Replaces value with a new object decoded by the helper; a mismatched repository id
		// throws MARSHAL.
		this.value = IVerbNotSetExceptionHelper.read(input);
	} 

	public void _write(OutputStream output) { 
		IVerbNotSetExceptionHelper.write(output, this.value);
	}

	public TypeCode _type() { return IVerbNotSetExceptionHelper.type();
	}

}
