/*
 * Describes one stored-procedure argument as three parts: a direction index (0, 1 or 2, checked at
 * construction), a data-type tag string and a value. Each typed constructor picks the matching
 * DATA_TYPE_ tag and delegates to the general three-argument constructor. The primitive overloads
 * box their value and go through the wrapper overload first. getParamTypeText turns the index back
 * into "IN", "OUT" or "INOUT" through PARAM_VALUES.
 */
package PrineVel.CwDBConnection;

import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Struct;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Encapsulates the parameters to a CwDBParamStoredProcedureCommand object.
 * This passes the type of the parameter, which is one of CwDBConnnection.BINDIN,
 * BINDOUT, or INBINDOUT, the value, and the type of value.
 * The valid types are as follows:
 * 		String 			(DATA_TYPE_STRING)
 * 		Integer			(DATA_TYPE_INTEGER)
 *   	int				(DATA_TYPE_INTEGER)  
 * 		Double			(DATA_TYPE_DOUBLE)  
 *   	double			(DATA_TYPE_DOUBLE) 
 *   	Float			(DATA_TYPE_FLOAT)  
 *   	float			(DATA_TYPE_FLOAT)  
 *   	Boolean			(DATA_TYPE_BOOLEAN)  
 *   	boolean			(DATA_TYPE_BOOLEAN) 
 *   	Time			(DATA_TYPE_TIME)
 *   	Date			(DATA_TYPE_DATE)
 *   	Timestamp		(DATA_TYPE_TIMESTAMP)
 *   	BigDecimal		(DATA_TYPE_BIG_DECIMAL)
 *   	Long			(DATA_TYPE_LONG_INTEGER)
 *   	byte[]			(DATA_TYPE_BINARY)
 *   	Clob			(DATA_TYPE_CLOB)
 *   	Blob			(DATA_TYPE_BLOB)
 *   	Array			(DATA_TYPE_ARRAY)
 *   	Struct			(DATA_TYPE_STRUCT)
 *   	Ref				(DATA_TYPE_REF)  
 *
 *
 */
public class CwDBStoredProcedureParam {

	private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";

	public static final String DATA_TYPE_STRING = "String";
	public static final String DATA_TYPE_INTEGER = "Integer";
	public static final String DATA_TYPE_DOUBLE = "Double";    
	public static final String DATA_TYPE_FLOAT = "Float"; 
	public static final String DATA_TYPE_BOOLEAN = "Boolean";
	/**
	 * The Time, Date, Timestamp and BigDecimal tags are fully qualified class names, while the
	 * others are short names. Code that matches on getDataType() must use these exact strings.
	 */
	public static final String DATA_TYPE_TIME = "java.sql.Time";
	public static final String DATA_TYPE_DATE = "java.sql.Date";
	public static final String DATA_TYPE_TIMESTAMP = "java.sql.Timestamp";
	public static final String DATA_TYPE_BIG_DECIMAL = "java.math.BigDecimal";
	public static final String DATA_TYPE_LONG_INTEGER = "Long";
	public static final String DATA_TYPE_BINARY = "byte[]";
	public static final String DATA_TYPE_CLOB = "Clob";
	public static final String DATA_TYPE_BLOB = "Blob";
	public static final String DATA_TYPE_ARRAY = "Array";
	public static final String DATA_TYPE_STRUCT = "Struct";
	/**
	 * No constructor takes a Ref, so a Ref argument must be built with the general constructor and
	 * this tag.
	 */
	public static final String DATA_TYPE_REF = "Ref";
	

	/**
	 * Positions match the accepted direction values: 0 is "IN", 1 is "OUT" and 2 is "INOUT".
	 */
	private static final String[] PARAM_VALUES = {"IN", "OUT", "INOUT"};
	
	private int        m_paramType;
	private String     m_dataType;
	private Object   m_value;

	/**
	 * The direction is validated before any field is set, so a bad index throws
	 * IllegalArgumentException and no object is created. The tag and value are stored as given,
	 * with no check that they agree.
	 */
	public CwDBStoredProcedureParam(int paramType,String dataType,Object value) 
	{ 
		validateParamType(paramType);
		m_paramType = paramType;
		m_dataType = dataType;
		m_value = value;		
	}

	// valid parameter types index PARAM_VALUES (IN, OUT, INOUT)
	private void validateParamType(int paramType) {
		// Only 0, 1 and 2 pass. These are exactly the valid indexes into PARAM_VALUES, which keeps
		// getParamTypeText from going out of bounds.
		switch (paramType) {
		  case 0:
		  case 1:
		  case 2:
			return;
		  default:
		  	throw new IllegalArgumentException("invalid parameter type");
		}
		
	}
	
	public CwDBStoredProcedureParam(int paramType,String value)
	{
		// The Object cast sends the call to the general three-argument constructor with the String
		// tag.
		this(paramType,DATA_TYPE_STRING,(Object) value);
	}

	public CwDBStoredProcedureParam(int paramType,Integer value)
	{
		this(paramType,DATA_TYPE_INTEGER,(Object) value);
	}

	public CwDBStoredProcedureParam(int paramType,int value)
	{
		// Boxes the int and reuses the Integer overload. For example, 5 is stored as Integer 5
		// with the tag "Integer".
		this(paramType,new Integer(value));
	}

	public CwDBStoredProcedureParam(int paramType,Double value)
	{
		this(paramType,DATA_TYPE_DOUBLE,(Object) value);
	}

	public CwDBStoredProcedureParam(int paramType,double value)
	{
		this(paramType,new Double(value));
	}

	public CwDBStoredProcedureParam(int paramType,Float value)
	{
		this(paramType,DATA_TYPE_FLOAT,(Object) value);
	}

	public CwDBStoredProcedureParam(int paramType,float value)
	{
		this(paramType,new Float(value));
	}

	public CwDBStoredProcedureParam(int paramType,Boolean value)
	{
		this(paramType,DATA_TYPE_BOOLEAN,(Object) value);
	}

	public CwDBStoredProcedureParam(int paramType,boolean value)
	{
		this(paramType,new Boolean(value));
	}

	public CwDBStoredProcedureParam(int paramType,Time value)
	{
		this(paramType,DATA_TYPE_TIME,(Object) value);
	}

	public CwDBStoredProcedureParam(int paramType,Date value)
	{
		this(paramType,DATA_TYPE_DATE,(Object) value);
	}

	public CwDBStoredProcedureParam(int paramType,Timestamp value)
	{
		this(paramType,DATA_TYPE_TIMESTAMP,(Object) value);
	}

	public CwDBStoredProcedureParam(int paramType,BigDecimal value)
	{
		this(paramType,DATA_TYPE_BIG_DECIMAL,(Object) value);
	}

	public CwDBStoredProcedureParam(int paramType,Long value)
	{
		this(paramType,DATA_TYPE_LONG_INTEGER,(Object) value);
	}

	public CwDBStoredProcedureParam(int paramType,byte[] value)
	{
		this(paramType,DATA_TYPE_BINARY,(Object) value);
	}

	public CwDBStoredProcedureParam(int paramType,Blob value)
	{
		this(paramType,DATA_TYPE_BLOB,(Object) value);
	}

	public CwDBStoredProcedureParam(int paramType,Clob value)
	{
		this(paramType,DATA_TYPE_CLOB,(Object) value);
	}

	public CwDBStoredProcedureParam(int paramType,Array value)	
	{
		this(paramType,DATA_TYPE_ARRAY,(Object) value);
	}

	public CwDBStoredProcedureParam(int paramType,Struct value)
	{
		this(paramType,DATA_TYPE_STRUCT,(Object) value);
	}

	public int getParamType() {
		return m_paramType;
	}
	
	public String getParamTypeText() {
		// Constructor validation has already limited the index to 0..2. For example, an index of 2
		// returns "INOUT".
		return PARAM_VALUES[m_paramType]; 
	}
	
	public String getDataType() {
		return m_dataType;
	}

	public Object getValue() {
		return m_value;
	}
	
	/**
	 * Replaces only the value and leaves the data-type tag unchanged, so the new value should fit
	 * getDataType().
	 */
	public void setValue(Object value) {
		m_value = value;
	}
}
