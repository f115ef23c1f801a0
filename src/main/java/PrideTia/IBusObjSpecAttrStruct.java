/*
 * Carries the description of one attribute of a business-object specification as a CORBA struct
 * with fifteen public, mutable fields: eight strings, two ints and five booleans. Instances are
 * built either empty and then filled field by field, as the helper's read does, or all at once
 * through the fifteen-argument constructor. toString renders every field in declaration order, and
 * equals compares every field in that same order, stopping at the first difference.
 */
package PrideTia;

public final class IBusObjSpecAttrStruct implements org.omg.CORBA.portable.IDLEntity {

	/**
	 * Leaves strings null, ints 0 and booleans false; the helper's read starts from this state and
	 * then assigns every field from the stream.
	 */
	public IBusObjSpecAttrStruct() {
	}

	/**
	 * Copies each argument into the field of the same name with no checks; strings are stored by
	 * reference, so a null argument stays null.
	 */
	public IBusObjSpecAttrStruct(
		String Iname,
		int IordinalPosition,
		String IattrType,
		String IbusObjRefVersion,
		String Icardinality,
		String IrelationshipType,
		int ImaxLength,
		boolean IisKey,
		boolean IisForeignKey,
		boolean IisRequired,
		String IappSpecificInfo,
		String IdefaultValue,
		boolean IisRequiredServerBound,
		boolean IisSimpleType,
		String Icomments) {
		this.Iname = Iname;
		this.IordinalPosition = IordinalPosition;
		this.IattrType = IattrType;
		this.IbusObjRefVersion = IbusObjRefVersion;
		this.Icardinality = Icardinality;
		this.IrelationshipType = IrelationshipType;
		this.ImaxLength = ImaxLength;
		this.IisKey = IisKey;
		this.IisForeignKey = IisForeignKey;
		this.IisRequired = IisRequired;
		this.IappSpecificInfo = IappSpecificInfo;
		this.IdefaultValue = IdefaultValue;
		this.IisRequiredServerBound = IisRequiredServerBound;
		this.IisSimpleType = IisSimpleType;
		this.Icomments = Icomments;
	}

	/**
	 * Fields are public, and the helper reads and writes them directly; the wire order is fixed by
	 * the helper's own sequence of calls, not by the order of these declarations.
	 */
	public java.lang.String Iname;
	public int IordinalPosition;
	public java.lang.String IattrType;
	public java.lang.String IbusObjRefVersion;
	public java.lang.String Icardinality;
	public java.lang.String IrelationshipType;
	public int ImaxLength;
	public boolean IisKey;
	public boolean IisForeignKey;
	public boolean IisRequired;
	/**
	 * IappSpecificInfo, IdefaultValue and Icomments are marshalled by the helper as wide strings,
	 * while the other five string fields travel as narrow strings.
	 */
	public java.lang.String IappSpecificInfo;
	public java.lang.String IdefaultValue;
	public boolean IisRequiredServerBound;
	public boolean IisSimpleType;
	public java.lang.String Icomments;

	/**
	 * Builds a multi-line text with one field per line, strings in quotes; for example, Iname "id"
	 * gives the line java.lang.String Iname="id", while a null Iname gives java.lang.String
	 * Iname=null with no quotes.
	 */
	public java.lang.String toString() 
	{	
		StringBuffer result;

		result = new StringBuffer("struct PrideTia.IBusObjSpecAttrStruct {");
		result.append("\n");
		result.append("java.lang.String Iname=");
		// The conditional has type String, so a null result goes to append(String), which writes
		// the four characters null.
		result.append((Iname != null) ? ("\"" + Iname + "\"") : null);
		result.append(",\n");
		result.append("int IordinalPosition=");
		result.append(IordinalPosition);
		result.append(",\n");
		result.append("java.lang.String IattrType=");
		result.append((IattrType != null) ? ("\"" + IattrType + "\"") : null);
		result.append(",\n");
		result.append("java.lang.String IbusObjRefVersion=");
		result.append((IbusObjRefVersion != null) ? ("\"" + IbusObjRefVersion + "\"") : null);
		result.append(",\n");
		result.append("java.lang.String Icardinality=");
		result.append((Icardinality != null) ? ("\"" + Icardinality + "\"") : null);
		result.append(",\n");
		result.append("java.lang.String IrelationshipType=");
		result.append((IrelationshipType != null) ? ("\"" + IrelationshipType + "\"") : null);
		result.append(",\n");
		result.append("int ImaxLength=");
		result.append(ImaxLength);
		result.append(",\n");
		result.append("boolean IisKey=");
		result.append(IisKey);
		result.append(",\n");
		result.append("boolean IisForeignKey=");
		result.append(IisForeignKey);
		result.append(",\n");
		result.append("boolean IisRequired=");
		result.append(IisRequired);
		result.append(",\n");
		result.append("java.lang.String IappSpecificInfo=");
		result.append((IappSpecificInfo != null) ? ("\"" + IappSpecificInfo + "\"") : null);
		result.append(",\n");
		result.append("java.lang.String IdefaultValue=");
		result.append((IdefaultValue != null) ? ("\"" + IdefaultValue + "\"") : null);
		result.append(",\n");
		result.append("boolean IisRequiredServerBound=");
		result.append(IisRequiredServerBound);
		result.append(",\n");
		result.append("boolean IisSimpleType=");
		result.append(IisSimpleType);
		result.append(",\n");
		result.append("java.lang.String Icomments=");
		result.append((Icomments != null) ? ("\"" + Icomments + "\"") : null);
		result.append("\n");
		result.append("}");
		return result.toString();
	}

	/**
	 * Returns false at the first differing field, checked in declaration order; two null strings
	 * count as equal, a null and a non-null string count as unequal, and an object of any other
	 * class is never equal.
	 */
	public boolean equals(Object obj)
	{ 
		if (this == obj) return true;
		if (obj == null) return false;
		if (!(obj instanceof IBusObjSpecAttrStruct)) return false;
		IBusObjSpecAttrStruct __obj = (IBusObjSpecAttrStruct)obj;
		boolean __result = true;
		// Reference equality covers both-null and the same instance; otherwise both must be
		// non-null and String.equals must hold, so a null field never causes an exception here.
		__result = (Iname == __obj.Iname || (Iname != null && __obj.Iname != null && Iname.equals(__obj.Iname)));
		if(!__result) return false;
		__result = (IordinalPosition == __obj.IordinalPosition);
		if(!__result) return false;
		__result = (IattrType == __obj.IattrType || (IattrType != null && __obj.IattrType != null && IattrType.equals(__obj.IattrType)));
		if(!__result) return false;
		__result = (IbusObjRefVersion == __obj.IbusObjRefVersion || (IbusObjRefVersion != null && __obj.IbusObjRefVersion != null && IbusObjRefVersion.equals(__obj.IbusObjRefVersion)));
		if(!__result) return false;
		__result = (Icardinality == __obj.Icardinality || (Icardinality != null && __obj.Icardinality != null && Icardinality.equals(__obj.Icardinality)));
		if(!__result) return false;
		__result = (IrelationshipType == __obj.IrelationshipType || (IrelationshipType != null && __obj.IrelationshipType != null && IrelationshipType.equals(__obj.IrelationshipType)));
		if(!__result) return false;
		__result = (ImaxLength == __obj.ImaxLength);
		if(!__result) return false;
		__result = (IisKey == __obj.IisKey);
		if(!__result) return false;
		__result = (IisForeignKey == __obj.IisForeignKey);
		if(!__result) return false;
		__result = (IisRequired == __obj.IisRequired);
		if(!__result) return false;
		__result = (IappSpecificInfo == __obj.IappSpecificInfo || (IappSpecificInfo != null && __obj.IappSpecificInfo != null && IappSpecificInfo.equals(__obj.IappSpecificInfo)));
		if(!__result) return false;
		__result = (IdefaultValue == __obj.IdefaultValue || (IdefaultValue != null && __obj.IdefaultValue != null && IdefaultValue.equals(__obj.IdefaultValue)));
		if(!__result) return false;
		__result = (IisRequiredServerBound == __obj.IisRequiredServerBound);
		if(!__result) return false;
		__result = (IisSimpleType == __obj.IisSimpleType);
		if(!__result) return false;
		__result = (Icomments == __obj.Icomments || (Icomments != null && __obj.Icomments != null && Icomments.equals(__obj.Icomments)));
		if(!__result) return false;
		return __result;
	}
}
