/*
 * Wraps an array of RelationshipDefinitionInstanceAttributes in a Streamable so it can be passed
 * as an out or inout parameter or carried in an Any. _read replaces value with a freshly read
 * array, _write sends the current array, and _type reports the alias TypeCode; each delegates to
 * RelationshipDefinitionInstanceAttributeArrayHelper.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class RelationshipDefinitionInstanceAttributeArrayHolder implements Streamable
{
    public RelationshipDefinitionInstanceAttributes[] value;

    public RelationshipDefinitionInstanceAttributeArrayHolder()
    {
    }

    public RelationshipDefinitionInstanceAttributeArrayHolder(RelationshipDefinitionInstanceAttributes[] _vis_value)
    {
	value = _vis_value;
    }

    public void _read(InputStream input)
    {
	value = RelationshipDefinitionInstanceAttributeArrayHelper.read(input);
    }

    public void _write(OutputStream output)
    {
	RelationshipDefinitionInstanceAttributeArrayHelper.write(output, value);
    }

    public TypeCode _type()
    {
	return RelationshipDefinitionInstanceAttributeArrayHelper.type();
    }

}
