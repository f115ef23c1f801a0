/*
 * Carries a single RelationshipDefinitionInstanceAttributes value as a Streamable for out or inout
 * parameters and for Any insertion. Each callback delegates to
 * RelationshipDefinitionInstanceAttributesHelper: _read replaces value with a newly read struct,
 * _write marshals the current value, which must be non-null, and _type returns the cached struct
 * TypeCode.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class RelationshipDefinitionInstanceAttributesHolder implements Streamable
{
    public RelationshipDefinitionInstanceAttributes value;

    public RelationshipDefinitionInstanceAttributesHolder()
    {
    }

    public RelationshipDefinitionInstanceAttributesHolder(RelationshipDefinitionInstanceAttributes _vis_value)
    {
	value = _vis_value;
    }

    public void _read(InputStream input)
    {
	value = RelationshipDefinitionInstanceAttributesHelper.read(input);
    }

    public void _write(OutputStream output)
    {
	RelationshipDefinitionInstanceAttributesHelper.write(output, value);
    }

    public TypeCode _type()
    {
	return RelationshipDefinitionInstanceAttributesHelper.type();
    }

}
