/*
 * Describes one stored procedure parameter: its position, its data type, its value, its I/O
 * direction and its name. The data type is kept in two forms, a java.sql.Types code and a Java
 * type name. Each constructor takes one form and derives the other through the matching
 * getDataType overload, and the type setters do the same, so the two fields are updated together.
 * Both overloads throw PersistentSessionException for a type they do not map. Longer constructors
 * chain down to the shortest one of their kind and then overwrite value, direction or name.
 */
package PrineVel.PersistentServices;

import java.sql.Types;

import PrineVel.CxContext;
import PrineVel.Exceptions.PersistentSessionException;

public class StoredProcedureParam 
{
    private static final String 	copyright = "(C) Copyright IBM Corporation 1997, 2003.";
    /**
     * Java type names accepted by getDataType(String), compared without regard to case; the
     * java.sql and java.math types use fully qualified class names, while the others use short
     * names.
     */
    public static final String 		DATA_TYPE_STRING        = "String";
    public static final String 		DATA_TYPE_INTEGER       = "Integer";
    public static final String 		DATA_TYPE_DOUBLE        = "Double";
    public static final String 		DATA_TYPE_FLOAT         = "Float";
    public static final String 		DATA_TYPE_BOOLEAN       = "Boolean";
    public static final String 		DATA_TYPE_TIME          = "java.sql.Time";
    public static final String 		DATA_TYPE_DATE          = "java.sql.Date";
    public static final String 		DATA_TYPE_TIMESTAMP     = "java.sql.Timestamp";
    public static final String 		DATA_TYPE_BIG_DECIMAL   = "java.math.BigDecimal";
    public static final String 		DATA_TYPE_LONG_INTEGER  = "Long";
    public static final String 		DATA_TYPE_BINARY        = "byte[]";
    public static final String 		DATA_TYPE_CLOB          = "Clob";
    public static final String 		DATA_TYPE_BLOB          = "Blob";
    public static final String 		DATA_TYPE_ARRAY         = "Array";
    public static final String 		DATA_TYPE_STRUCT        = "Struct";
    public static final String 		DATA_TYPE_REF           = "Ref";
/*
** Parameter I/O types.
*/
    public static final String PARAM_TYPE_IN                = "IN";
    /**
     * Direction strings are stored as given; no method here checks a value passed in against these
     * three.
     */
    public static final String PARAM_TYPE_OUT               = "OUT";
    public static final String PARAM_TYPE_INOUT             = "INOUT";
/*
** Flag for data type selection:
** 0 = use JDBC Types, 1 = use Java class names string.
*/
    public static final int JAVA_OBJ_DATA_TYPE	= 1;
    public static final int JDBC_DATA_TYPE	= 0;
    private static int userInputDataType = JAVA_OBJ_DATA_TYPE;

    /**
     * JDBC form of the data type, a java.sql.Types code; it is always set together with
     * paramDataTypeJavaObj, which holds the matching name.
     */
    private int paramDataTypeJDBC;
    private String paramDataTypeJavaObj;
    /**
     * Stays "ProcArgs" unless the five-argument constructors or setParamName supply a name.
     */
    private String paramName="ProcArgs";
    private int paramIndex;
    private Object paramValue = null;
    /**
     * Direction defaults to INOUT when the constructor used takes no paramIOType.
     */
    private String paramIOType = PARAM_TYPE_INOUT;

    /**
    * <br>
    * @param     paramIndex int
    * @param     paramDataTypeJavaObj String
    */
    public StoredProcedureParam(int paramIndex, String paramDataTypeJavaObj) throws PersistentSessionException
    {
        // Going through setParamIndex means an index below 1 throws before the type name is
        // converted.
        setParamIndex(paramIndex);
        this.paramDataTypeJavaObj = paramDataTypeJavaObj;
	// Throws for a name with no mapping, so for example "Char" fails construction even though
	// Types.CHAR is accepted by the int constructors.
	this.paramDataTypeJDBC = getDataType(paramDataTypeJavaObj);
    }

    /**
    * <br>
    * @param     paramIndex int
    * @param     paramDataTypeJavaObj String
    * @param     paramValue Object
    */
    public StoredProcedureParam(int paramIndex, String paramDataTypeJavaObj, Object paramValue) throws PersistentSessionException
    {
	// Delegates so that index checking and type conversion happen only in the two-argument
	// constructor, and only the value is set here.
	this(paramIndex, paramDataTypeJavaObj);
	this.paramValue = paramValue;	
    }

    /**
    * <br>
    * @param     paramIndex int
    * @param     paramDataTypeJavaObj String
    * @param     paramValue Object
    * @param     paramIOType String (IN, OUT or INOUT)
    */
    public StoredProcedureParam(int paramIndex, String paramDataTypeJavaObj, Object paramValue,
		                        String paramIOType) throws PersistentSessionException
    {
	this(paramIndex, paramDataTypeJavaObj, paramValue);
	this.paramIOType = paramIOType;
    }

    /**
    * <br>
    * @param     paramIndex int
    * @param     paramDataTypeJavaObj String
    * @param     paramValue Object
    * @param     paramIOType String (IN, OUT or INOUT)
    * @param     paramName String
    */
    public StoredProcedureParam(int paramIndex, String paramDataTypeJavaObj, Object paramValue,
		                        String paramIOType, String paramName) throws PersistentSessionException
    {
		this(paramIndex, paramDataTypeJavaObj, paramValue, paramIOType);
		this.paramName =  paramName;	
    }

    /**
    * <br>
    * @param     paramIndex int
    * @param     paramDataTypeJDBC int
    */
    public StoredProcedureParam(int paramIndex, int paramDataTypeJDBC) throws PersistentSessionException
    {
        this.paramIndex = paramIndex;
        this.paramDataTypeJDBC = paramDataTypeJDBC;
	// Derives the name from the code; for example Types.CHAR yields "String", so the name does not
	// always map back to the same code.
	this.paramDataTypeJavaObj = getDataType(paramDataTypeJDBC);
    }

    /**
    * <br>
    * @param     paramIndex int
    * @param     paramDataTypeJDBC int
    * @param     paramValue Object
    */
    public StoredProcedureParam(int paramIndex, int paramDataTypeJDBC, Object paramValue) throws PersistentSessionException
    {
	this(paramIndex, paramDataTypeJDBC);
	this.paramValue = paramValue;	
    }

    /**
    * <br>
    * @param     paramIndex int
    * @param     paramDataTypeJDBC int
    * @param     paramValue Object
    * @param     paramIOType String (IN, OUT or INOUT)
    */
    public StoredProcedureParam(int paramIndex, int paramDataTypeJDBC, Object paramValue,
		                        String paramIOType) throws PersistentSessionException
    {
	this(paramIndex, paramDataTypeJDBC, paramValue);
	this.paramIOType = paramIOType;
    }

    /**
    * <br>
    * @param     paramIndex int
    * @param     paramDataTypeJDBC int
    * @param     paramValue Object
    * @param     paramIOType String (IN, OUT or INOUT)
    * @param     paramName String
    */
    public StoredProcedureParam(int paramIndex, int paramDataTypeJDBC, Object paramValue,
		                        String paramIOType, String paramName) throws PersistentSessionException
    {
	this(paramIndex, paramDataTypeJDBC, paramValue, paramIOType);
	this.paramName =  paramName;	
    }

/*
** Converts a Java data type name to a JDBC data type.
*/
    /**
    * <br>
    * @param     paramDataTypeJavaObj String
    */
    public int getDataType(String paramDataTypeJavaObj) throws PersistentSessionException
    {
    	// The initial -1 is never returned, because every name that matches no branch reaches the
    	// throw below.
    	int retType=-1;
    	// Compares with equalsIgnoreCase, so "string" and "STRING" both give Types.VARCHAR; a null
    	// name throws NullPointerException on this first comparison instead of the
    	// PersistentSessionException below.
    	if		(paramDataTypeJavaObj.equalsIgnoreCase(DATA_TYPE_STRING))
        	retType = Types.VARCHAR;
    	else if (paramDataTypeJavaObj.equalsIgnoreCase(DATA_TYPE_INTEGER))
        	retType = Types.INTEGER;
    	else if (paramDataTypeJavaObj.equalsIgnoreCase(DATA_TYPE_DOUBLE))
        	retType = Types.DOUBLE;
    	else if (paramDataTypeJavaObj.equalsIgnoreCase(DATA_TYPE_FLOAT))
       		retType = Types.REAL;
    	else if (paramDataTypeJavaObj.equalsIgnoreCase(DATA_TYPE_BOOLEAN))
       		retType = Types.BIT;
    	else if (paramDataTypeJavaObj.equalsIgnoreCase(DATA_TYPE_TIME))
       		retType = Types.TIME;
    	else if (paramDataTypeJavaObj.equalsIgnoreCase(DATA_TYPE_DATE))
       		retType = Types.DATE;
    	else if (paramDataTypeJavaObj.equalsIgnoreCase(DATA_TYPE_TIMESTAMP))
       		retType = Types.TIMESTAMP;
    	else if (paramDataTypeJavaObj.equalsIgnoreCase(DATA_TYPE_BIG_DECIMAL))
       		retType = Types.NUMERIC;
    	else if (paramDataTypeJavaObj.equalsIgnoreCase(DATA_TYPE_LONG_INTEGER))
       		retType = Types.BIGINT;
    	else if (paramDataTypeJavaObj.equalsIgnoreCase(DATA_TYPE_BINARY))
       		retType = Types.BINARY; 
/*
** JDBC 2.0 types
*/
    	else if (paramDataTypeJavaObj.equalsIgnoreCase(DATA_TYPE_CLOB))
    		retType = Types.CLOB; 
    	else if (paramDataTypeJavaObj.equalsIgnoreCase(DATA_TYPE_BLOB))
    		retType = Types.BLOB; 
    	else if (paramDataTypeJavaObj.equalsIgnoreCase(DATA_TYPE_ARRAY))
    		retType = Types.ARRAY; 
    	else if (paramDataTypeJavaObj.equalsIgnoreCase(DATA_TYPE_STRUCT))
    		retType = Types.STRUCT; 
    	else if (paramDataTypeJavaObj.equalsIgnoreCase(DATA_TYPE_REF))
    		retType = Types.REF; 
    	else
    	{
        	// The unmatched name is placed in the error message so the caller can see which type
        	// string was rejected.
        	throw new PersistentSessionException(CxContext.msgs.generateMsg(16220,6,paramDataTypeJavaObj));
    	}
    	return(retType);
    }
/*
** Converts a JDBC data type to a Java data type name.
*/
    /**
    * <br>
    * @param     paramDataTypeJDBC int
    */
    public String getDataType(int paramDataTypeJDBC) throws PersistentSessionException
    {
    	String retType=null;
    	// Several codes collapse to one name, so a round trip is not always exact: CHAR, VARCHAR
    	// and LONGVARCHAR all give "String", which converts back to VARCHAR. Likewise Types.FLOAT
    	// gives "Double", and Types.REAL gives "Float".
    	if		( (paramDataTypeJDBC == Types.VARCHAR)  || 
		    		(paramDataTypeJDBC == Types.CHAR)	||
		  		(paramDataTypeJDBC == Types.LONGVARCHAR) )
		    		retType = DATA_TYPE_STRING;
    	else if	( (paramDataTypeJDBC == Types.INTEGER)  || 
		    		(paramDataTypeJDBC == Types.TINYINT)  ||
		    		(paramDataTypeJDBC == Types.SMALLINT) )
		    		retType = DATA_TYPE_INTEGER;
    	else if	( (paramDataTypeJDBC == Types.DOUBLE) ||
		  		(paramDataTypeJDBC == Types.FLOAT) )
		    		retType = DATA_TYPE_DOUBLE;
    	else if (paramDataTypeJDBC == Types.REAL)
       		retType = DATA_TYPE_FLOAT;
    	else if (paramDataTypeJDBC == Types.BIT)
       		retType = DATA_TYPE_BOOLEAN;
    	else if (paramDataTypeJDBC == Types.TIME)
       		retType = DATA_TYPE_TIME;
    	else if (paramDataTypeJDBC == Types.DATE)
       		retType = DATA_TYPE_DATE;
    	else if (paramDataTypeJDBC == Types.TIMESTAMP)
       		retType = DATA_TYPE_TIMESTAMP;
    	else if ( (paramDataTypeJDBC == Types.NUMERIC) ||
		  		  (paramDataTypeJDBC == Types.DECIMAL) )
       		retType = DATA_TYPE_BIG_DECIMAL;
    	else if (paramDataTypeJDBC == Types.BIGINT)
       		retType = DATA_TYPE_LONG_INTEGER; 
    	else if ( (paramDataTypeJDBC == Types.BINARY)  || 
		  		  (paramDataTypeJDBC == Types.VARBINARY)	      ||
		  		  (paramDataTypeJDBC == Types.LONGVARBINARY) )
       		retType = DATA_TYPE_BINARY; 
/*
** JDBC 2.0 types
*/
    	else if (paramDataTypeJDBC == Types.BLOB)
       		retType = DATA_TYPE_BLOB; 
    	else if (paramDataTypeJDBC == Types.CLOB)
       		retType = DATA_TYPE_CLOB; 
    	else if (paramDataTypeJDBC == Types.ARRAY)
       		retType = DATA_TYPE_ARRAY; 
    	else if (paramDataTypeJDBC == Types.STRUCT)
       		retType = DATA_TYPE_STRUCT; 
    	else if (paramDataTypeJDBC == Types.REF)
       		retType = DATA_TYPE_REF; 
    	else
    	{
	   	// The code is boxed only so that its decimal text can be placed in the error message for
	   	// an unmapped JDBC type.
	   	Integer typeJDBC = new Integer(paramDataTypeJDBC);
	   	throw new PersistentSessionException(CxContext.msgs.generateMsg(16221,6,typeJDBC.toString()));

    	}
    	return(retType);
    }
    /**
    * <br>
    * @param     index int
    */
    public void setParamIndex(int index) throws PersistentSessionException
    {
        // Indexes start at 1, as JDBC statement parameter positions do, so 0 and negative values
        // are rejected.
        if(index < 1)
        {
            Integer inDex = new Integer(index);
            throw new PersistentSessionException(CxContext.msgs.generateMsg(16219,6,inDex.toString()));

        }

        this.paramIndex = index;
    }
    /**
    *
    * @return int
    */
    public int getParamIndex()
    {
        return(paramIndex);
    }
    /**
    * <br>
    * @param     dataType String
    */
    public void setParamDataTypeJavaObj(String dataType) throws PersistentSessionException
    {
        // Stores the name, then derives the JDBC code; an unmapped name makes getDataType throw.
        this.paramDataTypeJavaObj = dataType;
	this.paramDataTypeJDBC = getDataType(dataType);
    }
    /**
    *
    * @return String
    */
    public String getParamDataTypeJavaObj()
    {
        return(paramDataTypeJavaObj);
    }
    /**
    * <br>
    * @param     dataType int
    */
    public void setParamDataTypeJDBC(int dataType) throws PersistentSessionException
    {
        // Stores the code, then derives the Java name; an unmapped code makes getDataType throw.
        this.paramDataTypeJDBC = dataType;
	this.paramDataTypeJavaObj = getDataType(dataType);
    }
    /**
    *
    * @return int
    */
    public int getParamDataTypeJDBC()
    {
        return(paramDataTypeJDBC);
    }
    /**
    * <br>
    * @param     value Object
    */
    public void setParamValue(Object value)
    {
        // The value is not checked against the declared data type, and null is accepted.
        this.paramValue = value;
    }
    /**
    *
    * @return Object
    */
    public Object getParamValue()
    {
        return(paramValue);
    }
    /**
    * <br>
    * @param     ioType String
    */
    public void setParamIOType(String ioType)
    {
        // Any string is accepted here, including values other than IN, OUT and INOUT.
        paramIOType=ioType;
    }
    /**
    *
    * @return String
    */
    public String getParamIOType()
    {
        return(paramIOType);
    }
    /**
    * <br>
    * @param     Name String
    */
    public void setParamName(String Name)
    {
        paramName=Name;
    }
    /**
    *
    * @return String
    */
    public String getParamName()
    {
        return(paramName);
    }
}
