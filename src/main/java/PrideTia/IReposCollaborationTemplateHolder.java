/*
 * Holds one IReposCollaborationTemplate reference in a public field so it can serve as an out or
 * inout argument, delegating reading, writing and the TypeCode to
 * IReposCollaborationTemplateHelper.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IReposCollaborationTemplateHolder implements Streamable {
    
    public IReposCollaborationTemplate value;
    
    public IReposCollaborationTemplateHolder() {
    }
    
    public IReposCollaborationTemplateHolder(IReposCollaborationTemplate __arg) {
        value = __arg;
    }
    
    public void _read(InputStream in) {
        // Replaces value with the reference read from the stream, using the helper's unchecked
        // narrow.
        value = IReposCollaborationTemplateHelper.read(in);
    }
    
    public void _write(OutputStream out) {
        IReposCollaborationTemplateHelper.write(out, value);
    }
    
    public TypeCode _type() {
        return IReposCollaborationTemplateHelper.type();
    }
    
}
