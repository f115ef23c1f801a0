/*
 * Mutable container that lets the server-error exception pass through Streamable-based APIs such
 * as Any insertion and extraction, handing all marshalling and its TypeCode to the helper.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ICxServerErrorHolder implements Streamable {
    //--------------------------------------------------------------------------
    //    Fields:    
    //--------------------------------------------------------------------------
    public ICxServerError value;

    //--------------------------------------------------------------------------
    //    Holder initialization:    
    //--------------------------------------------------------------------------
    public ICxServerErrorHolder() {
    }

    public ICxServerErrorHolder(ICxServerError _vis_value) {
        value = _vis_value;
    }

    //--------------------------------------------------------------------------
    //    Marshalling operations:    
    //--------------------------------------------------------------------------
    public void _read(InputStream input) {
        // Replaces value with a freshly read instance; a repository-id mismatch raises MARSHAL and
        // leaves value unchanged.
        value = ICxServerErrorHelper.read(input);
    }

    public void _write(OutputStream output) {
        // value must be non-null here, because the helper reads its fields directly.
        ICxServerErrorHelper.write(output, value);
    }

    public TypeCode _type() {
        return ICxServerErrorHelper.type();
    }
}
