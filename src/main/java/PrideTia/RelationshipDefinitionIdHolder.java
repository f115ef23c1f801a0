/*
 * Wraps a RelationshipDefinitionId in a mutable Streamable so it can travel as an out or inout
 * parameter or inside an Any. _read, _write and _type all delegate to
 * RelationshipDefinitionIdHelper, and each _read replaces value wholesale.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class RelationshipDefinitionIdHolder implements Streamable
{
    public RelationshipDefinitionId value;

    public RelationshipDefinitionIdHolder()
    {
    }

    public RelationshipDefinitionIdHolder(RelationshipDefinitionId _vis_value)
    {
	value = _vis_value;
    }

    public void _read(InputStream input)
    {
	value = RelationshipDefinitionIdHelper.read(input);
    }

    public void _write(OutputStream output)
    {
	RelationshipDefinitionIdHelper.write(output, value);
    }

    public TypeCode _type()
    {
	return RelationshipDefinitionIdHelper.type();
    }

}
