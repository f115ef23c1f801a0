/*
 * Wraps one storage specification value as a Streamable so it can be placed in an Any or passed as
 * an out value. _read, _write and _type all delegate to the helper. value is null after the
 * no-argument constructor until it is assigned or read.
 */
package PrideTia;

public final class RelationshipRoleStorageSpecificationHolder implements org.omg.CORBA.portable.Streamable {
    public PrideTia.RelationshipRoleStorageSpecification value;

    public RelationshipRoleStorageSpecificationHolder() {
    }

    public RelationshipRoleStorageSpecificationHolder(PrideTia.RelationshipRoleStorageSpecification newValue) {
        value = newValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream input) {
        value = RelationshipRoleStorageSpecificationHelper.read(input);
    }

    public void _write(org.omg.CORBA.portable.OutputStream output) {
        RelationshipRoleStorageSpecificationHelper.write(output, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return RelationshipRoleStorageSpecificationHelper.type();
    }
}
