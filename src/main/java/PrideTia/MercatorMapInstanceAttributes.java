/*
 * Holds the settings of one map instance as sixteen public fields: thirteen strings, one int and
 * two booleans. Callers read and write the fields directly, with no checks. It implements
 * IDLEntity so the helper and holder types can move it over CORBA streams; the helper reads and
 * writes the fields in the same order they are declared here. toString renders all sixteen fields,
 * and equals compares them one by one, treating a null string as equal only to another null.
 */
package PrideTia;

/** 
 * Defines the attributes of a Mercator map instance.
 */

public final class MercatorMapInstanceAttributes implements org.omg.CORBA.portable.IDLEntity

 {
	    /** Name identifying the mercatorMap instance */	    
    public String  name;
            /** File path to the Mercator Map */
    public String  pathToMercMap;
            /** activation status */
    public int     status;
            /** audit option */
    public String  auditOpt;
            /** Source Override */
    public String  srcOverride;
            /** Destination Override*/
    public String  destOverride;
            /** Standard Output Option */
    public String  outputOpt;
            /** Standard Input Option */
    public String  inputOpt;
            /** Trace Option */
    public String  traceOpt;
            /** ODBC Data Source */
    public String  odbcDataSrc;
            /** ODBC User Name */
    public String  odbcUserName;
            /** ODBC Password */
    public String  odbcPassword;
            /** Source Business Object */
    public String  srcBusObj;
            /** Destination Business Object */
    public String  destBusObj;
            /** Consume-fail support */
    public boolean consumeFailSupported;
            /** configuration flag - true if configured - otherwise - false */
    public boolean isConfigured;

    /**
     * The no-argument constructor leaves every string null, status 0 and both flags false; the
     * helper's read uses it and then fills each field from the stream.
     */
    public MercatorMapInstanceAttributes() {}

    /**
     * Copies each argument into the field of the same name as given, with no validation, so a null
     * string argument stays null.
     */
    public MercatorMapInstanceAttributes(String _name, String _pathToMercMap, int _status, String _auditOpt, String _srcOverride, String _destOverride, String _outputOpt, String _inputOpt, String _traceOpt, String _odbcDataSrc, String _odbcUserName, String _odbcPassword, String _srcBusObj, String _destBusObj, boolean _consumeFailSupported, boolean _isConfigured) {
               name = _name;
               pathToMercMap = _pathToMercMap;
               status = _status;
               auditOpt = _auditOpt;
               srcOverride= _srcOverride;
               destOverride= _destOverride;
               outputOpt=_outputOpt;
               inputOpt =_inputOpt;
               traceOpt=_traceOpt ;
               odbcDataSrc = _odbcDataSrc;
               odbcUserName = _odbcUserName;
               odbcPassword=_odbcPassword;
               srcBusObj = _srcBusObj;
               destBusObj=_destBusObj;
               consumeFailSupported=_consumeFailSupported ;
               isConfigured=_isConfigured;
    }

   /**
    * Builds a multi-line dump headed by the struct name: one "type name=value" line per field,
    * separated by a comma and newline, the last without a comma, then a closing brace. Non-null
    * strings are wrapped in double quotes while a null one prints as the bare word null, so name
    * "a" shows as name="a" and a null name as name=null.
    */
   public String toString()
    {
        StringBuffer _ret = new StringBuffer( "struct PrideTia.MercatorMapInstanceAttributes {" );
        _ret.append("\n");

        _ret.append( "java.lang.String name=" );
        // The conditional expression has type String, so a null value goes through append(String),
        // which adds the four characters null rather than throwing.
        _ret.append( ( null != this.name ? ("\"" + this.name + "\"") : null ) );
        _ret.append( ",\n" );



        _ret.append( "java.lang.String pathToMercMap=" );
        _ret.append( ( null != this.pathToMercMap ? ("\"" + this.pathToMercMap + "\"") : null ) );
        _ret.append( ",\n" );



        _ret.append( "int status=" );
        _ret.append( this.status );
        _ret.append( ",\n" );



        _ret.append( "java.lang.String auditOpt=" );
        _ret.append( ( null != this.auditOpt ? ("\"" + this.auditOpt + "\"") : null ) );
        _ret.append( ",\n" );

        _ret.append( "java.lang.String srcOverride=" );
        _ret.append( ( null != this.srcOverride ? ("\"" + this.srcOverride + "\"") : null ) );
        _ret.append( ",\n" );


        _ret.append( "java.lang.String destOverride=" );
        _ret.append( ( null != this.destOverride? ("\"" + this.destOverride+ "\"") : null ) );
        _ret.append( ",\n" );



        _ret.append( "java.lang.String outputOpt=" );
        _ret.append( ( null != this.outputOpt ? ("\"" + this.outputOpt + "\"") : null ) );
        _ret.append( ",\n" );


        _ret.append( "java.lang.String inputOpt=" );
        _ret.append( ( null != this.inputOpt ? ("\"" + this.inputOpt + "\"") : null ) );
        _ret.append( ",\n" );



        _ret.append( "java.lang.String traceOpt=" );
        _ret.append( ( null != this.traceOpt ? ("\"" + this.traceOpt + "\"") : null ) );
        _ret.append( ",\n" );



        _ret.append( "java.lang.String odbcDataSrc=" );
        _ret.append( ( null != this.odbcDataSrc ? ("\"" + this.odbcDataSrc + "\"") : null ) );
        _ret.append( ",\n" );


        _ret.append( "java.lang.String odbcUserName=" );
        _ret.append( ( null != this.odbcUserName ? ("\"" + this.odbcUserName + "\"") : null ) );
        _ret.append( ",\n" );


        _ret.append( "java.lang.String odbcPassword=" );
        _ret.append( ( null != this.odbcPassword ? ("\"" + this.odbcPassword + "\"") : null ) );
        _ret.append( ",\n" );



        _ret.append( "java.lang.String srcBusObj=" );
        _ret.append( ( null != this.srcBusObj ? ("\"" + this.srcBusObj + "\"") : null ) );
        _ret.append( ",\n" );

        _ret.append( "java.lang.String destBusObj=" );
        _ret.append( ( null != this.destBusObj ? ("\"" + this.destBusObj + "\"") : null ) );
        _ret.append( ",\n" );


        _ret.append( "boolean consumeFailSupported=" );
        _ret.append( this.consumeFailSupported );
        _ret.append( ",\n" );

        _ret.append( "boolean isConfigured=" );
        _ret.append( this.isConfigured );
        // The final field ends with only a newline, so no trailing comma appears before the
        // closing brace.
        _ret.append( "\n" );

        _ret.append("}");
        return _ret.toString();
    }

    /**
     * Checks identity, then null, then type, then compares the sixteen fields in declaration order
     * and returns false at the first that differs. Strings match when they are the same reference,
     * which covers both being null, or both non-null and equal by String.equals; a null against a
     * non-null value never matches. The int and boolean fields compare with ==.
     */
    public boolean equals( Object o )
    {
        if ( this == o )
            return true;

        if ( null == o )
            return false;

        // Because the class is final, passing this check means o is exactly this type, so the cast
        // below cannot fail.
        if ( ! (o instanceof PrideTia.MercatorMapInstanceAttributes) )
            return false;

        PrideTia.MercatorMapInstanceAttributes obj = (PrideTia.MercatorMapInstanceAttributes)o;
        boolean res = true;

		
			// Example: this.name null and obj.name null gives true through ==; this.name "a" and
			// obj.name null fails both branches and returns false.
			res = this.name == obj.name
				|| ( ( null != this.name && null != obj.name )
				&& this.name.equals( obj.name ) );
			if (!res) {
				return false;
			}

	
			res = this.pathToMercMap == obj.pathToMercMap
				|| ( ( null != this.pathToMercMap && null != obj.pathToMercMap )
				&& this.pathToMercMap.equals( obj.pathToMercMap ) );
			if (!res) {
				return false;
			}

	
			res = this.status == obj.status;
			if (!res) {
				return false;
			}

	
			res = this.auditOpt == obj.auditOpt
				|| ( ( null != this.auditOpt && null != obj.auditOpt )
				&& this.auditOpt.equals( obj.auditOpt ) );
			if (!res) {
				return false;
			}

			res = this.srcOverride== obj.srcOverride
				|| ( ( null != this.srcOverride && null != obj.srcOverride )
				&& this.srcOverride.equals( obj.srcOverride ) );
			if (!res) {
				return false;
			}

			res = this.destOverride == obj.destOverride
				|| ( ( null != this.destOverride && null != obj.destOverride )
				&& this.destOverride.equals( obj.destOverride ) );
			if (!res) {
				return false;
			}

			res = this.outputOpt == obj.outputOpt
				|| ( ( null != this.outputOpt && null != obj.outputOpt )
				&& this.outputOpt.equals( obj.outputOpt ) );
			if (!res) {
				return false;
			}

			res = this.inputOpt == obj.inputOpt
				|| ( ( null != this.inputOpt && null != obj.inputOpt )
				&& this.inputOpt.equals( obj.inputOpt ) );
			if (!res) {
				return false;
			}

			res = this.traceOpt == obj.traceOpt
				|| ( ( null != this.traceOpt && null != obj.traceOpt )
				&& this.traceOpt.equals( obj.traceOpt ) );
			if (!res) {
				return false;
			}

			res = this.odbcDataSrc == obj.odbcDataSrc
				|| ( ( null != this.odbcDataSrc && null != obj.odbcDataSrc )
				&& this.odbcDataSrc.equals( obj.odbcDataSrc ) );
			if (!res) {
				return false;
			}

			res = this.odbcUserName == obj.odbcUserName
				|| ( ( null != this.odbcUserName && null != obj.odbcUserName )
				&& this.odbcUserName.equals( obj.odbcUserName ) );
			if (!res) {
				return false;
			}

			res = this.odbcPassword == obj.odbcPassword
				|| ( ( null != this.odbcPassword && null != obj.odbcPassword )
				&& this.odbcPassword.equals( obj.odbcPassword ) );
			if (!res) {
				return false;
			}

			res = this.srcBusObj == obj.srcBusObj
				|| ( ( null != this.srcBusObj && null != obj.srcBusObj )
				&& this.srcBusObj.equals( obj.srcBusObj ) );

			if (!res) {
				return false;
			}

			res = this.destBusObj == obj.destBusObj
				|| ( ( null != this.destBusObj && null != obj.destBusObj )
				&& this.destBusObj.equals( obj.destBusObj ) );
			if (!res) {
				return false;
			}

			res = this.consumeFailSupported == obj.consumeFailSupported;
			if (!res) {
				return false;
			}

			res = this.isConfigured == obj.isConfigured;
			if (!res) {
				return false;
			}

        // Reaching this line means all sixteen comparisons passed, so res is true.
        return res;
    }
}
