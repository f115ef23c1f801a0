/*
 * Describes one attribute by its name, whether it is a key, and its ColumnSpecification. The empty
 * constructor leaves isKey false and both references null.
 */
package PrideTia;

/**
 * IDL struct PrideTia::RoleBOAttr; the fields are in the wire order of RoleBOAttrHelper.
 */
public final class RoleBOAttr implements org.omg.CORBA.portable.IDLEntity
{
	public String attributeName;
	public boolean isKey;
	public ColumnSpecification columnInfo;

	public RoleBOAttr()
	{
	}

	public RoleBOAttr(String attributeName, boolean isKey, ColumnSpecification columnInfo)
	{
		this.attributeName = attributeName;
		this.isKey = isKey;
		this.columnInfo = columnInfo;
	}
}
