/*
 * Carries one IReposRelationshipRole reference as a Streamable for out and inout parameters. _read
 * overwrites value from a stream and _write sends it; both go through
 * IReposRelationshipRoleHelper.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IReposRelationshipRoleHolder
    implements Streamable {
    /**
     * May be null; the helper's write accepts a null value.
     */
    public IReposRelationshipRole value;

    public IReposRelationshipRoleHolder() {
    }

    public IReposRelationshipRoleHolder(IReposRelationshipRole _vis_value) {
        value = _vis_value;
    }

    public void _read(InputStream input) {
        value = IReposRelationshipRoleHelper.read(input);
    }

    public void _write(OutputStream output) {
        IReposRelationshipRoleHelper.write(output, value);
    }

    public TypeCode _type() {
        return IReposRelationshipRoleHelper.type();
    }
}
