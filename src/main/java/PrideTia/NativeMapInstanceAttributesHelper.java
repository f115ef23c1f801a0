/*
 * Marshals the NativeMapInstanceAttributes struct: a name string followed by two nested structs,
 * versionInfo and dlmInfo, each encoded inline in the same stream by its own helper. read and
 * write must keep the order name, versionInfo, dlmInfo. type builds the struct TypeCode from the
 * member helpers' TypeCodes, so building it also triggers their lazy builds. insert and extract go
 * through NativeMapInstanceAttributesHolder.
 */
package PrideTia;

public final class NativeMapInstanceAttributesHelper {
    private static org.omg.CORBA.ORB _orb() {

        return org.omg.CORBA.ORB.init();
    }

    private static boolean _inited = false;
    private static boolean _initing = false;

    public NativeMapInstanceAttributesHelper() {
    }

    public static NativeMapInstanceAttributes read(org.omg.CORBA.portable.InputStream in) {
        NativeMapInstanceAttributes result = new NativeMapInstanceAttributes();

        result.name = in.read_string();
        // The nested helper consumes its own fields from the same stream, so this call must sit
        // between the name and dlmInfo reads to match write.
        result.versionInfo = VersionRelatedInformationHelper.read(in);
        result.dlmInfo = NativeMapDLMInfoHelper.read(in);
        return result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, NativeMapInstanceAttributes s) {

        out.write_string(s.name);
        VersionRelatedInformationHelper.write(out, s.versionInfo);
        NativeMapDLMInfoHelper.write(out, s.dlmInfo);
    }

    public static void insert(org.omg.CORBA.Any any, NativeMapInstanceAttributes s) {
        any.insert_Streamable(new NativeMapInstanceAttributesHolder(s));
    }

    /**
     * The ORB-specific Any hands over its stored value through the holder; any other Any is
     * decoded from its input stream using read.
     */
    public static NativeMapInstanceAttributes extract(org.omg.CORBA.Any any) {
        NativeMapInstanceAttributes result;
        if (any instanceof com.inprise.vbroker.CORBA.Any) {
            NativeMapInstanceAttributesHolder holder = new NativeMapInstanceAttributesHolder();
            ((com.inprise.vbroker.CORBA.Any) any).extract_Streamable(holder);
            result = holder.value;
        } else {
            result = read(any.create_input_stream());
        }
        return result;
    }

    private static org.omg.CORBA.TypeCode _type;
    private static boolean _initializing;

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            synchronized ( typeCodeClass==null ? (typeCodeClass=loadClass("org.omg.CORBA.TypeCode")) : typeCodeClass ) {
                if (_type == null) {
                    // This flag is set while the member TypeCodes are built. The lock is
                    // reentrant, so if a nested helper's type() leads back here on this thread, a
                    // recursive TypeCode naming this struct's id is returned instead of recursing
                    // forever.
                    if (_initializing) {
                        return _orb().create_recursive_tc(id());
                    }
                    _initializing = true;
                    org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[3];

                    _members[0] = new org.omg.CORBA.StructMember("name", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);

                    _members[1] = new org.omg.CORBA.StructMember("versionInfo", VersionRelatedInformationHelper.type(), null);

                    _members[2] = new org.omg.CORBA.StructMember("dlmInfo", NativeMapDLMInfoHelper.type(), null);

                    _type = _orb().create_struct_tc(id(), "NativeMapInstanceAttributes", _members);
                    _initializing = false;
                }
            }
        }
        return _type;
    }

    public static String id() {
        return "IDL:PrideTia/NativeMapInstanceAttributes:1.0";
    }

    static Class typeCodeClass;

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (java.lang.ClassNotFoundException t) {
            throw new java.lang.NoClassDefFoundError(t.getMessage());
        }
    }

}
