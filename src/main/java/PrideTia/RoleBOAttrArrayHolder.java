/*
 * Holds a RoleBOAttr array in a value slot for out or inout use and Any storage. Reading, writing
 * and the TypeCode all come from RoleBOAttrArrayHelper, so _type() reports the alias rather than a
 * bare sequence.
 */
package PrideTia;

/** 
 *	Generated from IDL definition of alias "RoleBOAttrArray"
 */

public final class RoleBOAttrArrayHolder	implements org.omg.CORBA.portable.Streamable{
	public RoleBOAttr[] value;

	public RoleBOAttrArrayHolder ()
	{
	}
	public RoleBOAttrArrayHolder (final RoleBOAttr[] initial)
	{
		value = initial;
	}
	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		value = RoleBOAttrArrayHelper.read(in);
	}
	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		RoleBOAttrArrayHelper.write(out,value);
	}
	public org.omg.CORBA.TypeCode _type ()
	{
		return RoleBOAttrArrayHelper.type();
	}
}
