/*
 * Carries a VersionRelatedInformation through CORBA out and inout parameters and Any insertion,
 * passing all stream and type work to VersionRelatedInformationHelper.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class VersionRelatedInformationHolder
	implements Streamable
{
	public VersionRelatedInformation value;

	public VersionRelatedInformationHolder() {}

	public VersionRelatedInformationHolder(
		VersionRelatedInformation initial)
	{
		value = initial;
	}

	public void _read(InputStream input)
	{
		// Replaces value with a newly read object rather than updating the existing one.
		value = VersionRelatedInformationHelper.read(input);
	}

	public void _write(OutputStream output)
	{
		VersionRelatedInformationHelper.write(output,value);
	}

	public TypeCode _type()
	{
		return VersionRelatedInformationHelper.type();
	}
}
