/*
 * Holds one RoleBOAttr for out or inout parameters and Any storage, with stream input and output
 * and the TypeCode all taken from RoleBOAttrHelper.
 */
package PrideTia;

/** 
 *	Generated from IDL definition of struct "RoleBOAttr"
 */

public final class RoleBOAttrHolder	implements org.omg.CORBA.portable.Streamable{
	public RoleBOAttr value;

	public RoleBOAttrHolder ()
	{
	}
	public RoleBOAttrHolder (final RoleBOAttr initial)
	{
		value = initial;
	}
	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		value = RoleBOAttrHelper.read(in);
	}
	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		RoleBOAttrHelper.write(out,value);
	}
	public org.omg.CORBA.TypeCode _type ()
	{
		return RoleBOAttrHelper.type();
	}
}
