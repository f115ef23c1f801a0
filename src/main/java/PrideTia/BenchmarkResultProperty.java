/*
 * Holds three public strings, a benchmark name, a file name and file contents, as a CORBA struct
 * value with field-by-field equality and a readable dump. The fields are not checked. Marshalling
 * is done by the helper, which sends filecontents as a wide string.
 */
package PrideTia;

/**
 * Generated from IDL struct BenchmarkResultProperty
 */
public final class BenchmarkResultProperty
	implements org.omg.CORBA.portable.IDLEntity
{
	/**
	 * Regular constructor
	 */
	public BenchmarkResultProperty()
	{
	}
	/**
	 * Constructor with field initialization
	 */
	public BenchmarkResultProperty(
			java.lang.String bmname,
			java.lang.String filename,
			java.lang.String filecontents)
	{
		this.bmname=bmname;
		this.filename=filename;
		this.filecontents=filecontents;
	}


	/**
	 * Field bmname
	 */
	public java.lang.String bmname;
	/**
	 * Field filename
	 */
	public java.lang.String filename;
	/**
	 * Field filecontents
	 */
	public java.lang.String filecontents;

	/**
	 * Stringifier for use in debugging and logging
	 */
	public java.lang.String toString()
	{
		StringBuffer ret = new StringBuffer("struct PrideTia.BenchmarkResultProperty {");
		ret.append("\n");
		ret.append("java.lang.String bmname"); //$NON-NLS-1$
		ret.append("="); //$NON-NLS-1$
		// A non-null value is wrapped in double quotes (char 34) and a null prints bare. So a null
		// bmname gives bmname=null, while the string "null" gives bmname="null".
		ret.append(bmname!=null?((char)34)+bmname+((char)34):null);
		ret.append(","); //$NON-NLS-1$
		ret.append("\n");
		ret.append("java.lang.String filename"); //$NON-NLS-1$
		ret.append("="); //$NON-NLS-1$
		ret.append(filename!=null?((char)34)+filename+((char)34):null);
		ret.append(","); //$NON-NLS-1$
		ret.append("\n");
		ret.append("java.lang.String filecontents"); //$NON-NLS-1$
		ret.append("="); //$NON-NLS-1$
		ret.append(filecontents!=null?((char)34)+filecontents+((char)34):null);
		ret.append("\n");
		ret.append("}"); //$NON-NLS-1$
		return ret.toString();
	}
	/**
	 * Comparison function used by equals
	 */
	public boolean equals(java.lang.Object obj)
	{
		if (this==obj)
			return true;
		if (obj==null)
			return false;
		if (obj instanceof PrideTia.BenchmarkResultProperty)
		{
			PrideTia.BenchmarkResultProperty obj2 = (PrideTia.BenchmarkResultProperty) obj;
			boolean result = true;
			// A field matches when both sides are the same reference, both are null, or both are
			// non-null and equal. The chain stops at the first field that differs.
			result = this.bmname==obj2.bmname || 
				(this.bmname!=null && obj2.bmname!=null && this.bmname.equals(obj2.bmname));
			if (result)
			{
				result = this.filename==obj2.filename || 
				(this.filename!=null && obj2.filename!=null && this.filename.equals(obj2.filename));
				if (result)
				{
					result = this.filecontents==obj2.filecontents || 
					(this.filecontents!=null && obj2.filecontents!=null && this.filecontents.equals(obj2.filecontents));
				}
			}
			return result;
		}
		// Objects of any other class never equal this struct, since the class is final and
		// instanceof fails for them.
		return false;
	}
}
