/*
 * Holds a name, version data and DLM info as public, unchecked fields. The empty constructor
 * leaves all three null, and the other constructor stores each argument reference exactly as
 * given.
 */
package PrideTia;

/**
 * IDL struct PrideTia::NativeMapInstanceAttributes; the fields are in the wire order of NativeMapInstanceAttributesHelper.
 */
public final class NativeMapInstanceAttributes implements org.omg.CORBA.portable.IDLEntity
{
	public String name;
	public VersionRelatedInformation versionInfo;
	public PrideTia.NativeMapDLMInfo dlmInfo;

	public NativeMapInstanceAttributes()
	{
	}

	public NativeMapInstanceAttributes(String name, VersionRelatedInformation versionInfo, PrideTia.NativeMapDLMInfo dlmInfo)
	{
		this.name = name;
		this.versionInfo = versionInfo;
		this.dlmInfo = dlmInfo;
	}
}
