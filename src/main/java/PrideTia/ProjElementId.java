/*
 * Holds a name string and a type string, both null after the empty constructor and stored
 * unchecked by the other.
 */
package PrideTia;

/**
 * IDL struct PrideTia::ProjElementId; the fields are in the wire order of ProjElementIdHelper.
 */
public final class ProjElementId implements org.omg.CORBA.portable.IDLEntity
{
	public String name;
	public String type;

	public ProjElementId()
	{
	}

	public ProjElementId(String name, String type)
	{
		this.name = name;
		this.type = type;
	}
}
