/*
 * Receives incoming requests for the IReposBusObjSpec interface on the server side and routes each
 * one to the IReposBusObjSpecOperations methods that a subclass implements. The instance _invoke
 * looks the operation name up in the static _methods table to get a pair of integers. It then
 * hands the second integer to the static _invoke, whose switch unmarshals the arguments from the
 * request stream, calls the matching operation and marshals the result or a declared exception
 * into a reply stream from the handler. The table and the switch share one numbering, so an
 * operation must be added to both with the same index. The static _invoke takes its target as a
 * parameter rather than using this.
 */
package PrideTia;

public abstract class IReposBusObjSpecPOA extends org.omg.PortableServer.Servant
 implements org.omg.CORBA.portable.InvokeHandler , PrideTia.IReposBusObjSpecOperations
{
    /**
     * _this_object returns a plain CORBA object for this servant. IReposBusObjSpecHelper.narrow
     * passes it through as is if it already implements IReposBusObjSpec. Otherwise narrow checks
     * its repository id with _is_a, throwing BAD_PARAM on a mismatch, and wraps its delegate in a
     * new _IReposBusObjSpecStub.
     */
    public IReposBusObjSpec _this()
    {
        return IReposBusObjSpecHelper.narrow( super._this_object() );
    }
 
    /**
     * Same as _this() but passes the given ORB to _this_object, so the reference is obtained
     * through that ORB.
     */
    public IReposBusObjSpec _this(org.omg.CORBA.ORB orb )
    {
        return IReposBusObjSpecHelper.narrow( super._this_object(orb) );
    }
 

    /**
     * Ignores the POA and object id and returns the single repository id in __ids, so every object
     * served by this class reports the same one interface.
     */
    public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId) 
    {
        return __ids;
    }

    /**
     * Must stay equal to IReposBusObjSpecHelper.id(), since the helper's checked narrow compares
     * against that string. The array itself is returned by _all_interfaces, so writing into a
     * returned array changes it for all later calls.
     */
    private static String[] __ids = {
        "IDL:PrideTia/IReposBusObjSpec:1.0",
	};

    /**
     * Maps each operation name as it arrives in a request to an int pair. Element 0 selects the
     * dispatch table; every entry uses 0, the only value the instance _invoke accepts. Element 1
     * is the case number in the static _invoke. Attribute accessors arrive under _get_ and _set_
     * names; reading Iname, for example, arrives as _get_Iname.
     */
    private static java.util.Dictionary _methods = new java.util.Hashtable();
    static {
	// A new array is created for each entry because the Hashtable keeps the reference. Reusing one
	// array would leave every name pointing at the last pair written.
	int[] i;
	    i = new int[2];
	    i[0] = 0;
	    i[1] = 0;
    _methods.put("_get_Iname", i);
	    i = new int[2];
	    i[0] = 0;
	    i[1] = 1;
    _methods.put("_get_Iversion", i);
	    i = new int[2];
	    i[0] = 0;
	    i[1] = 2;
    // Example: a request named _set_Iversion finds {0, 2}, so the static _invoke runs case 2,
    // which reads one string and calls Iversion(String).
    _methods.put("_set_Iversion", i);
	    i = new int[2];
	    i[0] = 0;
	    i[1] = 3;
    _methods.put("_get_IappSpecificInfo", i);
	    i = new int[2];
	    i[0] = 0;
	    i[1] = 4;
    _methods.put("_set_IappSpecificInfo", i);
	    i = new int[2];
	    i[0] = 0;
	    i[1] = 5;
    _methods.put("IcompareVersionTo", i);
	    i = new int[2];
	    i[0] = 0;
	    i[1] = 6;
    _methods.put("Isave", i);
	    i = new int[2];
	    i[0] = 0;
	    i[1] = 7;
    _methods.put("IsaveNoDirUpdate", i);
	    i = new int[2];
	    i[0] = 0;
	    i[1] = 8;
    _methods.put("IsaveInsert", i);
	    i = new int[2];
	    i[0] = 0;
	    i[1] = 9;
    _methods.put("IcreateEmptyAttribute", i);
	    i = new int[2];
	    i[0] = 0;
	    i[1] = 10;
    _methods.put("IaddAttribute", i);
	    i = new int[2];
	    i[0] = 0;
	    i[1] = 11;
    _methods.put("IdeleteAttribute", i);
	    i = new int[2];
	    i[0] = 0;
	    i[1] = 12;
    _methods.put("IgetAttribute", i);
	    i = new int[2];
	    i[0] = 0;
	    i[1] = 13;
    _methods.put("IupdateOrdinalPosition", i);
	    i = new int[2];
	    i[0] = 0;
	    i[1] = 14;
    _methods.put("IcreateEmptyProperty", i);
	    i = new int[2];
	    i[0] = 0;
	    i[1] = 15;
    _methods.put("IaddProperty", i);
	    i = new int[2];
	    i[0] = 0;
	    i[1] = 16;
    _methods.put("IdeleteProperty", i);
	    i = new int[2];
	    i[0] = 0;
	    i[1] = 17;
    _methods.put("IgetProperty", i);
	    i = new int[2];
	    i[0] = 0;
	    i[1] = 18;
    _methods.put("IcreateVerb", i);
	    i = new int[2];
	    i[0] = 0;
	    i[1] = 19;
    _methods.put("IcreateEmptyVerb", i);
	    i = new int[2];
	    i[0] = 0;
	    i[1] = 20;
    _methods.put("IaddVerb", i);
	    i = new int[2];
	    i[0] = 0;
	    i[1] = 21;
    _methods.put("IdeleteVerb", i);
	    i = new int[2];
	    i[0] = 0;
	    i[1] = 22;
    _methods.put("IgetVerb", i);
	    i = new int[2];
	    i[0] = 0;
	    i[1] = 23;
    _methods.put("IgetAllSpecVerbs", i);
	    i = new int[2];
	    i[0] = 0;
	    i[1] = 24;
    _methods.put("IgetAllProperties", i);
	    i = new int[2];
	    i[0] = 0;
	    i[1] = 25;
    _methods.put("IgetAllAttributes", i);
	    i = new int[2];
	    i[0] = 0;
	    i[1] = 26;
    // IgetAllAttributesArray gets 26, the highest index, giving 27 operations numbered 0 to 26. A
    // new operation needs the next free index here and a case with the same number in the static
    // _invoke.
    _methods.put("IgetAllAttributesArray", i);
	}

    /**
     * Entry point of the InvokeHandler contract for each request on this servant. An unknown
     * operation name gives a null lookup and BAD_OPERATION; a known one is dispatched with this
     * servant as the target.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(String opName,
            org.omg.CORBA.portable.InputStream _input,
            org.omg.CORBA.portable.ResponseHandler handler)
        {
        int[] method = (int[]) _methods.get( opName );
        if ( method == null )
			throw new org.omg.CORBA.BAD_OPERATION();
        // Only table 0 exists, so any other first element is rejected the same way as an unknown
        // name.
        switch ( method[0] ) {

            case 0:
                return _invoke( this, method[1], _input, handler );
		        default: throw new org.omg.CORBA.BAD_OPERATION();

    }
}



    /**
     * Each case reads its arguments from _input in the order the caller wrote them, since the
     * stream carries no field names. It then calls the operation on _self, asks the handler for a
     * reply stream and writes any return value into it. The reply is created only after the call
     * returns, so when a declared exception is thrown no normal reply has been started and the
     * catch block builds an exception reply instead. Exceptions that a case does not catch
     * propagate out of this method.
     */
    public static org.omg.CORBA.portable.OutputStream _invoke(PrideTia.IReposBusObjSpecOperations _self, int _method_id,
        org.omg.CORBA.portable.InputStream _input,
        org.omg.CORBA.portable.ResponseHandler _handler) {

            // Every case either assigns this from the handler before returning or throws, so null
            // is never returned.
            org.omg.CORBA.portable.OutputStream _output = null;
            switch ( _method_id ) {
                case 0: // _get_Iname
                    String _id_result;
                    _id_result = _self.Iname();
                    _output = _handler.createReply();
                    _output.write_string( _id_result  );
                    return _output;

                case 1: // _get_Iversion
                    String _its_result;
                    _its_result = _self.Iversion();
                    _output = _handler.createReply();
                    _output.write_string( _its_result  );
                    return _output;

                // Setter requests carry the new value as their only argument and send back an
                // empty reply.
                case 2: // _set_Iversion
                    String _id_value;
                    _id_value = _input.read_string();
                    _self.Iversion(_id_value  );
                    _output = _handler.createReply();
                    return _output;

                // IappSpecificInfo travels as a wide string through write_wstring and
                // read_wstring, unlike the other strings here, which use write_string and
                // read_string. Client and server must use the same kind for it.
                case 3: // _get_IappSpecificInfo
                    String _its_result0;
                    _its_result0 = _self.IappSpecificInfo();
                    _output = _handler.createReply();
                    _output.write_wstring( _its_result0  );
                    return _output;

                case 4: // _set_IappSpecificInfo
                    String _id_value0;
                    _id_value0 = _input.read_wstring();
                    _self.IappSpecificInfo(_id_value0  );
                    _output = _handler.createReply();
                    return _output;

                // The comparison result is written with write_long, the 32-bit IDL long that
                // corresponds to a Java int.
                case 5: // IcompareVersionTo
                    String versionToCompareTo;
                    versionToCompareTo = _input.read_string();
                    int _result;
                    _result = _self.IcompareVersionTo( versionToCompareTo );
                    _output = _handler.createReply();
                    _output.write_long( _result  );
                    return _output;

                // On success a void operation gets an empty reply. If Isave throws ICxServerError,
                // ICxServerErrorHelper writes the exception into an exception reply, which is
                // returned in place of the normal one.
                case 6: // Isave
                    try {
                    _self.Isave();
                    _output = _handler.createReply();
                    }
                    catch ( ICxServerError _exception ) {
                        _output = _handler.createExceptionReply();
                ICxServerErrorHelper.write( _output, _exception );    
                    }
                    return _output;

                case 7: // IsaveNoDirUpdate
                    try {
                    _self.IsaveNoDirUpdate();
                    _output = _handler.createReply();
                    }
                    catch ( ICxServerError _exception ) {
                        _output = _handler.createExceptionReply();
                ICxServerErrorHelper.write( _output, _exception );    
                    }
                    return _output;

                // Catches ICwServerException rather than ICxServerError, matching what IsaveInsert
                // declares; IdeleteVerb in case 21 does the same.
                case 8: // IsaveInsert
                    try {
                    boolean doInsert;
                    doInsert = _input.read_boolean();
                    _self.IsaveInsert( doInsert );
                    _output = _handler.createReply();
                    }
                    catch ( ICwServerException _exception ) {
                        _output = _handler.createExceptionReply();
                ICwServerExceptionHelper.write( _output, _exception );    
                    }
                    return _output;

                // Arguments are read in declaration order, name then position; swapping the two
                // reads would misparse the request.
                case 9: // IcreateEmptyAttribute
                    try {
                    String name;
                    name = _input.read_string();
                    int position;
                    position = _input.read_long();
                    IReposBusObjSpecAttr _result0;
                    _result0 = _self.IcreateEmptyAttribute( name, position );
                    _output = _handler.createReply();
                IReposBusObjSpecAttrHelper.write( _output, _result0 );
                    }
                    catch ( ICxServerError _exception ) {
                        _output = _handler.createExceptionReply();
                ICxServerErrorHelper.write( _output, _exception );    
                    }
                    return _output;

                // Decoding the argument happens inside the try, but only ICxServerError is caught,
                // so any other failure while reading it propagates out of this method.
                case 10: // IaddAttribute
                    try {
                    IReposBusObjSpecAttr attr;
                    attr = IReposBusObjSpecAttrHelper.read( _input  );
                    _self.IaddAttribute( attr );
                    _output = _handler.createReply();
                    }
                    catch ( ICxServerError _exception ) {
                        _output = _handler.createExceptionReply();
                ICxServerErrorHelper.write( _output, _exception );    
                    }
                    return _output;

                case 11: // IdeleteAttribute
                    try {
                    String attrName;
                    attrName = _input.read_string();
                    _self.IdeleteAttribute( attrName );
                    _output = _handler.createReply();
                    }
                    catch ( ICxServerError _exception ) {
                        _output = _handler.createExceptionReply();
                ICxServerErrorHelper.write( _output, _exception );    
                    }
                    return _output;

                case 12: // IgetAttribute
                    try {
                    String name0;
                    name0 = _input.read_string();
                    IReposBusObjSpecAttr _result1;
                    _result1 = _self.IgetAttribute( name0 );
                    _output = _handler.createReply();
                IReposBusObjSpecAttrHelper.write( _output, _result1 );
                    }
                    catch ( ICxServerError _exception ) {
                        _output = _handler.createExceptionReply();
                ICxServerErrorHelper.write( _output, _exception );    
                    }
                    return _output;

                // The new position is read as a 32-bit long after the attribute name, and the
                // reply carries no result.
                case 13: // IupdateOrdinalPosition
                    try {
                    String attrname;
                    attrname = _input.read_string();
                    int newPosition;
                    newPosition = _input.read_long();
                    _self.IupdateOrdinalPosition( attrname, newPosition );
                    _output = _handler.createReply();
                    }
                    catch ( ICxServerError _exception ) {
                        _output = _handler.createExceptionReply();
                ICxServerErrorHelper.write( _output, _exception );    
                    }
                    return _output;

                case 14: // IcreateEmptyProperty
                    try {
                    String propertyName;
                    propertyName = _input.read_string();
                    IReposProperty _result2;
                    _result2 = _self.IcreateEmptyProperty( propertyName );
                    _output = _handler.createReply();
                IReposPropertyHelper.write( _output, _result2 );
                    }
                    catch ( ICxServerError _exception ) {
                        _output = _handler.createExceptionReply();
                ICxServerErrorHelper.write( _output, _exception );    
                    }
                    return _output;

                case 15: // IaddProperty
                    try {
                    IReposProperty property;
                    property = IReposPropertyHelper.read( _input  );
                    _self.IaddProperty( property );
                    _output = _handler.createReply();
                    }
                    catch ( ICxServerError _exception ) {
                        _output = _handler.createExceptionReply();
                ICxServerErrorHelper.write( _output, _exception );    
                    }
                    return _output;

                case 16: // IdeleteProperty
                    try {
                    String propertyName0;
                    propertyName0 = _input.read_string();
                    _self.IdeleteProperty( propertyName0 );
                    _output = _handler.createReply();
                    }
                    catch ( ICxServerError _exception ) {
                        _output = _handler.createExceptionReply();
                ICxServerErrorHelper.write( _output, _exception );    
                    }
                    return _output;

                case 17: // IgetProperty
                    try {
                    String propertyName1;
                    propertyName1 = _input.read_string();
                    IReposProperty _result3;
                    _result3 = _self.IgetProperty( propertyName1 );
                    _output = _handler.createReply();
                IReposPropertyHelper.write( _output, _result3 );
                    }
                    catch ( ICxServerError _exception ) {
                        _output = _handler.createExceptionReply();
                ICxServerErrorHelper.write( _output, _exception );    
                    }
                    return _output;

                case 18: // IcreateVerb
                    try {
                    String verbname;
                    verbname = _input.read_string();
                    _self.IcreateVerb( verbname );
                    _output = _handler.createReply();
                    }
                    catch ( ICxServerError _exception ) {
                        _output = _handler.createExceptionReply();
                ICxServerErrorHelper.write( _output, _exception );    
                    }
                    return _output;

                case 19: // IcreateEmptyVerb
                    try {
                    String verbName;
                    verbName = _input.read_string();
                    IReposBusObjSpecVerb _result4;
                    _result4 = _self.IcreateEmptyVerb( verbName );
                    _output = _handler.createReply();
                IReposBusObjSpecVerbHelper.write( _output, _result4 );
                    }
                    catch ( ICxServerError _exception ) {
                        _output = _handler.createExceptionReply();
                ICxServerErrorHelper.write( _output, _exception );    
                    }
                    return _output;

                case 20: // IaddVerb
                    try {
                    IReposBusObjSpecVerb verb;
                    verb = IReposBusObjSpecVerbHelper.read( _input  );
                    _self.IaddVerb( verb );
                    _output = _handler.createReply();
                    }
                    catch ( ICxServerError _exception ) {
                        _output = _handler.createExceptionReply();
                ICxServerErrorHelper.write( _output, _exception );    
                    }
                    return _output;

                case 21: // IdeleteVerb
                    try {
                    String verbName0;
                    verbName0 = _input.read_string();
                    _self.IdeleteVerb( verbName0 );
                    _output = _handler.createReply();
                    }
                    catch ( ICwServerException _exception ) {
                        _output = _handler.createExceptionReply();
                ICwServerExceptionHelper.write( _output, _exception );    
                    }
                    return _output;

                case 22: // IgetVerb
                    try {
                    String verbName1;
                    verbName1 = _input.read_string();
                    IReposBusObjSpecVerb _result5;
                    _result5 = _self.IgetVerb( verbName1 );
                    _output = _handler.createReply();
                IReposBusObjSpecVerbHelper.write( _output, _result5 );
                    }
                    catch ( ICxServerError _exception ) {
                        _output = _handler.createExceptionReply();
                ICxServerErrorHelper.write( _output, _exception );    
                    }
                    return _output;

                // Cases 23 and 24 have no try block because their operations declare no
                // exceptions, so whatever they throw propagates to the caller of _invoke.
                case 23: // IgetAllSpecVerbs
                    IReposVerbEnum _result6;
                    _result6 = _self.IgetAllSpecVerbs();
                    _output = _handler.createReply();
                IReposVerbEnumHelper.write( _output, _result6 );
                    return _output;

                case 24: // IgetAllProperties
                    IReposPropEnum _result7;
                    _result7 = _self.IgetAllProperties();
                    _output = _handler.createReply();
                IReposPropEnumHelper.write( _output, _result7 );
                    return _output;

                case 25: // IgetAllAttributes
                    try {
                    IReposBusObjSpecAttrEnum _result8;
                    _result8 = _self.IgetAllAttributes();
                    _output = _handler.createReply();
                IReposBusObjSpecAttrEnumHelper.write( _output, _result8 );
                    }
                    catch ( ICxServerError _exception ) {
                        _output = _handler.createExceptionReply();
                ICxServerErrorHelper.write( _output, _exception );    
                    }
                    return _output;

                // The whole array result is marshalled by IReposBusObjSpecAttrArrayHelper. The
                // null starting value is overwritten by the operation's result before it is
                // written.
                case 26: // IgetAllAttributesArray
                    try {
                    IBusObjSpecAttrStruct _result9[] = null;
                    _result9 = _self.IgetAllAttributesArray();
                    _output = _handler.createReply();
                IReposBusObjSpecAttrArrayHelper.write( _output, _result9 );
                    }
                    catch ( ICxServerError _exception ) {
                        _output = _handler.createExceptionReply();
                ICxServerErrorHelper.write( _output, _exception );    
                    }
                    return _output;

		        // Reached only for an index with no case here, meaning the table holds a number
		        // this switch does not handle. It throws BAD_OPERATION, as the instance _invoke
		        // does for unknown names.
		        default: throw new org.omg.CORBA.BAD_OPERATION();
            }
            
	}
}
