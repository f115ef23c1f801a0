/*
 * Streamable container for a debugger-callback reference, used where CORBA needs an out parameter
 * or an Any; reading, writing and the TypeCode are handed to the helper.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IDebuggerCallbackHolder implements Streamable {
    //--------------------------------------------------------------------------
    //    Fields:    
    //--------------------------------------------------------------------------
    public IDebuggerCallback value;

    //--------------------------------------------------------------------------
    //    Holder initialization:    
    //--------------------------------------------------------------------------
    public IDebuggerCallbackHolder() {
    }

    public IDebuggerCallbackHolder(IDebuggerCallback _vis_value) {
        value = _vis_value;
    }

    //--------------------------------------------------------------------------
    //    Marshalling operations:    
    //--------------------------------------------------------------------------
    public void _read(InputStream input) {
        // Reads through the helper's unchecked narrow, so the reference's type is not verified.
        value = IDebuggerCallbackHelper.read(input);
    }

    public void _write(OutputStream output) {
        // A null value is written as it is; the helper refuses only objects that are not
        // ObjectImpl and streams that are not CORBA 2.3.
        IDebuggerCallbackHelper.write(output, value);
    }

    public TypeCode _type() {
        return IDebuggerCallbackHelper.type();
    }
}
