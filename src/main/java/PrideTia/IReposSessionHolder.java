/*
 * Mutable container that lets an IReposSession reference be passed as an out or inout parameter:
 * _read and _write move value through IReposSessionHelper, and _type reports the helper's cached
 * interface TypeCode.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

//---------------------------------------------------------
/**
* This class is the holder class for
* PrideTia/IReposSession.
*
*/
//---------------------------------------------------------
public final class IReposSessionHolder implements Streamable {
    public IReposSession value;
    public IReposSessionHolder() {
    }
    public IReposSessionHolder(IReposSession _vis_value) {
        value = _vis_value;
    }
    public void _read(InputStream input) {
        value = IReposSessionHelper.read(input);
    }
    public void _write(OutputStream output) {
        IReposSessionHelper.write(output,value);
    }
    public TypeCode _type() {
        return IReposSessionHelper.type();
    }
}
