/*
 * Moves a MercatorMapInstanceAttributes value to and from CORBA streams and Any values, and builds
 * its TypeCode on first use. read and write handle the sixteen fields in one fixed order (strings,
 * one long and two booleans), and the two methods must stay in step with each other and with the
 * member list in type(). insert wraps the value in a holder whose _write and _type delegate back
 * here, and extract returns it through a holder or through read. type() builds the struct TypeCode
 * once under a lock and caches it in a static field shared by all callers.
 */
package PrideTia;

public final class MercatorMapInstanceAttributesHelper {
    private static boolean _inited = false;
    private static boolean _initing = false;
    private static org.omg.CORBA.TypeCode _type;

	/**
	 * Class object of org.omg.CORBA.TypeCode, loaded on the first type() call and then used as the
	 * lock that guards building _type.
	 */
	static Class typeCodeClass = null;
	/**
	 * Set while type() is building the struct members, so a re-entrant call on the same thread
	 * gets a recursive TypeCode instead of starting over.
	 */
	private static boolean _initializing = false;
    /**
     * Returns the singleton ORB from the no-argument ORB.init(); type() calls it once per member.
     */
    private static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    /**
     * Builds a fresh object and fills it field by field in the order write emits them; status is a
     * CORBA long, 32 bits, matching the Java int. Any exception from the read_ calls propagates,
     * so no partly filled object is returned.
     */
    public static PrideTia.MercatorMapInstanceAttributes read( org.omg.CORBA.portable.InputStream _input )
    {
                
        PrideTia.MercatorMapInstanceAttributes _result = new PrideTia.MercatorMapInstanceAttributes();

		
        _result.name=_input.read_string();

        _result.pathToMercMap=_input.read_string();

        _result.status=_input.read_long();

        _result.auditOpt=_input.read_string();

        _result.srcOverride=_input.read_string();

        _result.destOverride=_input.read_string();

        _result.outputOpt=_input.read_string();

        _result.inputOpt=_input.read_string();

        _result.traceOpt=_input.read_string();

        _result.odbcDataSrc=_input.read_string();

        _result.odbcUserName=_input.read_string();

        _result.odbcPassword=_input.read_string();

        _result.srcBusObj =_input.read_string();

        _result.destBusObj=_input.read_string();

        _result.consumeFailSupported=_input.read_boolean();

        _result.isConfigured=_input.read_boolean();

	
        return _result;
    }

    /**
     * Writes the fields in exactly the order read expects, so adding, removing or reordering one
     * here needs the same change in read and in the members array of type(). The value must be
     * non-null, or the first field access throws NullPointerException.
     */
    public static void write( org.omg.CORBA.portable.OutputStream _output, PrideTia.MercatorMapInstanceAttributes _vis_value )
    {
        
        _output.write_string(_vis_value.name);

        _output.write_string(_vis_value.pathToMercMap);

        _output.write_long(_vis_value.status);

        _output.write_string(_vis_value.auditOpt);

        _output.write_string(_vis_value.srcOverride);

        _output.write_string(_vis_value.destOverride);

        _output.write_string(_vis_value.outputOpt);

        _output.write_string(_vis_value.inputOpt);

        _output.write_string(_vis_value.traceOpt);

        _output.write_string(_vis_value.odbcDataSrc);

        _output.write_string(_vis_value.odbcUserName);

        _output.write_string(_vis_value.odbcPassword);

        _output.write_string(_vis_value.srcBusObj);

        _output.write_string(_vis_value.destBusObj);

        _output.write_boolean(_vis_value.consumeFailSupported);

        _output.write_boolean(_vis_value.isConfigured);

	

    }

    /**
     * Wraps the value in a new holder and passes it to the Any as a Streamable; the holder's
     * _write and _type delegate back to this helper.
     */
    public static void insert( org.omg.CORBA.Any any, PrideTia.MercatorMapInstanceAttributes _vis_value )
    {
        any.insert_Streamable(new MercatorMapInstanceAttributesHolder(_vis_value));
    }

    public static PrideTia.MercatorMapInstanceAttributes extract( org.omg.CORBA.Any any )
    {
        PrideTia.MercatorMapInstanceAttributes _vis_value;
        // An Any of the subclass tested here can hand back the stored value through a holder; any
        // other Any is decoded by reading its input stream with read.
        if (any instanceof com.inprise.vbroker.CORBA.Any) {
            MercatorMapInstanceAttributesHolder _vis_holder = new MercatorMapInstanceAttributesHolder();
            ((com.inprise.vbroker.CORBA.Any)any).extract_Streamable(_vis_holder);
			_vis_value =  _vis_holder.value;
		}
        else 
			_vis_value = read(any.create_input_stream());
         return _vis_value;
    }

    public static org.omg.CORBA.TypeCode type()
    {
        // Double-checked: the unsynchronized test skips locking once _type is cached, and the
        // second test inside the lock keeps two threads from both building it.
        if (_type == null) {
            // The conditional loads the TypeCode class on the first call only; loadClass turns a
            // missing class into NoClassDefFoundError.
            synchronized (typeCodeClass==null?
						(typeCodeClass=loadClass("org.omg.CORBA.TypeCode")):typeCodeClass) {
                if (_type == null) {
                    // True only on re-entry from the same thread while the members below are being
                    // built, since the lock keeps other threads out; it then answers with a
                    // recursive TypeCode for id().
                    if (_initializing)
                        return _orb().create_recursive_tc(id());

                    _initializing = true;
                    // Sixteen members, one per field, in the same order as read and write, using
                    // string, long and boolean primitive TypeCodes.
                    org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[16];
  

                    members[0] = new org.omg.CORBA.StructMember("name", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);


                    members[1] = new org.omg.CORBA.StructMember("pathToMercMap", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);


                    members[2] = new org.omg.CORBA.StructMember("status", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);


                    members[3] = new org.omg.CORBA.StructMember("auditOpt", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);


                    members[4] = new org.omg.CORBA.StructMember("srcOverride", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);


                    members[5] = new org.omg.CORBA.StructMember("destOverride", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);


                    members[6] = new org.omg.CORBA.StructMember("outputOpt", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);


                    members[7] = new org.omg.CORBA.StructMember("inputOpt", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);


                    members[8] = new org.omg.CORBA.StructMember("traceOpt", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);


                    members[9] = new org.omg.CORBA.StructMember("odbcDataSrc", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);


                    members[10] = new org.omg.CORBA.StructMember("odbcUserName", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);


                    members[11] = new org.omg.CORBA.StructMember("odbcPassword", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);


                    members[12] = new org.omg.CORBA.StructMember("srcBusObj", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);


                    members[13] = new org.omg.CORBA.StructMember("destBusObj", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);


                    members[14] = new org.omg.CORBA.StructMember("consumeFailSupported", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null);


                    members[15] = new org.omg.CORBA.StructMember("isConfigured", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null);


                    // The struct TypeCode carries the repository id from id(), and it is stored
                    // before the flag is cleared.
                    _type = _orb().create_struct_tc(id(),"MercatorMapInstanceAttributes",members);
                    _initializing = false;
                                   }
            }
        }
        return _type;
    }

    /**
     * Repository id of the IDL type, shared by the struct TypeCode and the recursive TypeCode.
     */
    public static java.lang.String id() {return "IDL:PrideTia/MercatorMapInstanceAttributes:1.0"; }

    /**
     * Wraps Class.forName so the checked ClassNotFoundException becomes an unchecked
     * NoClassDefFoundError carrying its message, which lets it be called inside the synchronized
     * expression.
     */
    static Class loadClass(String className)
	{
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
