/*
 * Wraps a mutable TableSpecification so CORBA can pass it as an out or inout argument, handing
 * marshalling and type lookup to TableSpecificationHelper.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class TableSpecificationHolder
	implements Streamable
{
	/**
	 * Stays null after the no-argument constructor until it is set directly or filled by _read.
	 */
	public TableSpecification value;

	public TableSpecificationHolder() {}

	public TableSpecificationHolder(TableSpecification initial)
	{
		value = initial;
	}

	public void _read(InputStream input)
	{
		value = TableSpecificationHelper.read(input);
	}

	public void _write(OutputStream output)
	{
		TableSpecificationHelper.write(output,value);
	}

	public TypeCode _type()
	{
		return TableSpecificationHelper.type();
	}
}
