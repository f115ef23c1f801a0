/*
 * Converts generic CORBA object references to the IReposAttribute interface and moves them through
 * streams and Any values. Public narrow, unchecked_narrow, bind, read and extract all end in the
 * private narrow. It passes through null or an existing IReposAttribute, and otherwise wraps the
 * reference's delegate in a new _IReposAttributeStub. id() gives the repository id used by narrow,
 * bind and type(). type() creates the interface TypeCode once and caches it in _type. The instance
 * methods forward to the static ones.
 */
package PrideTia;

/**
 * Helper definition for IReposAttribute:
 */

public final class IReposAttributeHelper  {

        /**
         * Checked form: a reference that is not already an IReposAttribute must answer _is_a(id())
         * with true, or BAD_PARAM is thrown.
         */
        public static PrideTia.IReposAttribute narrow(final org.omg.CORBA.Object object){
                return PrideTia.IReposAttributeHelper.narrow(object, false);
        }

        /**
         * No _is_a test is made, so the reference is wrapped in a stub without confirming its
         * type.
         */
        public static PrideTia.IReposAttribute unchecked_narrow(final org.omg.CORBA.Object object){
                return PrideTia.IReposAttributeHelper.narrow(object, true);
        }


        private static PrideTia.IReposAttribute narrow(final org.omg.CORBA.Object object, final boolean unchecked_narrow) {
                PrideTia.IReposAttribute returnValue;

                // Null is returned as null in both modes, without any type test.
                if( object == null ) {
                        return null;
                }

                // An object already implementing IReposAttribute is returned as it is, not wrapped
                // again.
                if(object instanceof PrideTia.IReposAttribute){
                        return (PrideTia.IReposAttribute)object;
                }

                // Reached only in checked mode; _is_a may have to ask the object's server.
                if( !unchecked_narrow && !object._is_a(id()) ) {
                        throw new org.omg.CORBA.BAD_PARAM();
                }

                // A reference that is not an ObjectImpl fails here with ClassCastException, not
                // BAD_PARAM.
                org.omg.CORBA.portable.ObjectImpl obj = (org.omg.CORBA.portable.ObjectImpl)object;
                // The stub reuses the original delegate, so calls on it go through the same
                // delegate as the reference passed in.
                returnValue = new _IReposAttributeStub();

                org.omg.CORBA.portable.Delegate delegate = obj._get_delegate();
                ((org.omg.CORBA.portable.ObjectImpl)returnValue)._set_delegate(delegate);
                return returnValue;
        }

        /**
         * These overloads pass null for the missing name, host and options.
         */
        public static PrideTia.IReposAttribute bind(final org.omg.CORBA.ORB orb){
                 return PrideTia.IReposAttributeHelper.bind(orb, null, null, null);
        }
        public static PrideTia.IReposAttribute bind(final org.omg.CORBA.ORB orb, final java.lang.String name){
                 return PrideTia.IReposAttributeHelper.bind(orb, name, null, null);
        }
        public static PrideTia.IReposAttribute bind(final org.omg.CORBA.ORB orb,
                                            final java.lang.String name,
                                            final java.lang.String host,
                                            final com.inprise.vbroker.CORBA.BindOptions options) {

                // bind exists only on this ORB class; any other ORB, or null, gives BAD_PARAM.
                if(!(orb instanceof com.inprise.vbroker.CORBA.ORB)){
                        throw new org.omg.CORBA.BAD_PARAM();
                }

                // Looks up by this interface's repository id, with name, host and options
                // optional, then narrows without _is_a.
                org.omg.CORBA.Object obj = ((com.inprise.vbroker.CORBA.ORB)orb).bind(id(), name, host, options);
                IReposAttribute corbaServer = PrideTia.IReposAttributeHelper.narrow(obj, true);
                return corbaServer;
        }

        /**
         * Host and options are passed as null.
         */
        public static PrideTia.IReposAttribute bind(final org.omg.CORBA.ORB orb, final java.lang.String serverPoaName, final byte[] serverId){
                 return PrideTia.IReposAttributeHelper.bind(orb, serverPoaName, serverId, null, null);
               }

        public static PrideTia.IReposAttribute bind(final org.omg.CORBA.ORB orb,
                                            final java.lang.String serverPoaName,
                                            final byte[] serverId,
                                            final java.lang.String host,
                                            final com.inprise.vbroker.CORBA.BindOptions options) {

                // Same ORB requirement as the name-based bind.
                if(!(orb instanceof com.inprise.vbroker.CORBA.ORB)){
                        throw new org.omg.CORBA.BAD_PARAM();
                }

                // Here the server is found by POA name and object id rather than by id(), and the
                // unchecked narrow leaves its type unverified.
                org.omg.CORBA.Object obj = ((com.inprise.vbroker.CORBA.ORB)orb).bind(serverPoaName, serverId, host, options);
                IReposAttribute corbaServer = PrideTia.IReposAttributeHelper.narrow(obj, true);
                return corbaServer;


        }

        public java.lang.Object read_Object(final org.omg.CORBA.portable.InputStream input) {
                        return PrideTia.IReposAttributeHelper.read(input);
        }

        public void write_Object(final org.omg.CORBA.portable.OutputStream output, final java.lang.Object object) {
                // Null fails instanceof and gives BAD_PARAM, unlike the static write, which
                // accepts null.
                if( !(object instanceof PrideTia.IReposAttribute)) {
                        throw new org.omg.CORBA.BAD_PARAM();
                }
                PrideTia.IReposAttributeHelper.write(output, (PrideTia.IReposAttribute)object);
        }

        public java.lang.String get_id(){
                  return PrideTia.IReposAttributeHelper.id();
        }

        public org.omg.CORBA.TypeCode get_type(){
                return PrideTia.IReposAttributeHelper.type();
        }

        /**
         * The no-argument ORB.init() returns the singleton ORB, used here only to create the
         * TypeCode.
         */
        private static org.omg.CORBA.ORB _orb(){
            return org.omg.CORBA.ORB.init();
        }

        public static IReposAttribute read(final org.omg.CORBA.portable.InputStream input) {
                // Resolves the stub Class by name once and keeps it in iReposAttributeStubClass,
                // then lets the stream build the reference with it. The unchecked narrow returns
                // that reference unchanged when it already implements the interface.
                return PrideTia.IReposAttributeHelper.narrow(input.read_Object(iReposAttributeStubClass == null ? (iReposAttributeStubClass = PrideTia.IReposAttributeHelper.classForName("PrideTia._IReposAttributeStub")) : iReposAttributeStubClass), true);
        }

        /**
         * Stays null until the first read.
         */
        static Class iReposAttributeStubClass;

        public static void write(final org.omg.CORBA.portable.OutputStream output, final IReposAttribute value) {
                // Only a CORBA_2_3 output stream is accepted, although the parameter type is the
                // base OutputStream; any other stream gives BAD_PARAM.
                if(!(output instanceof org.omg.CORBA_2_3.portable.OutputStream)){
                        throw new org.omg.CORBA.BAD_PARAM();
                }

                // A null value is allowed and handed to write_Object; a non-null value has to be
                // an ObjectImpl.
                if(value != null && !(value instanceof org.omg.CORBA.portable.ObjectImpl)){
                        throw new org.omg.CORBA.BAD_PARAM();
                }

                output.write_Object(value);
        }

        public static void insert(final org.omg.CORBA.Any any, final IReposAttribute value) {
                // Stores the reference with this interface's TypeCode.
                any.insert_Object(value, PrideTia.IReposAttributeHelper.type());
        }

        public static IReposAttribute extract(org.omg.CORBA.Any any) {
                // The checked narrow is used, so an Any holding a reference that denies this id
                // gives BAD_PARAM.
                org.omg.CORBA.Object obj = any.extract_Object();
                IReposAttribute value = PrideTia.IReposAttributeHelper.narrow(obj);
                return value;
        }

        /**
         * Created lazily by type() and shared by all later calls.
         */
        private static org.omg.CORBA.TypeCode _type;
        private static boolean _initializing = false;

        public static org.omg.CORBA.TypeCode type() {
                // The first test skips the lock after creation. The lock is the TypeCode Class
                // object cached in typeCodeClass. The second test keeps a waiting caller from
                // creating another TypeCode.
                if(_type == null) {
                        synchronized(typeCodeClass == null ? typeCodeClass = PrideTia.IReposAttributeHelper.classForName("org.omg.CORBA.TypeCode") : typeCodeClass) {
                                if(_type == null){
                                        _type = _orb().create_interface_tc(id(), "IReposAttribute");
                                }
                        }
                }
                return _type;
        }

        /**
         * This exact string is what narrow checks with _is_a, what the id-based bind looks up,
         * what the TypeCode carries and what IReposAttributePOA lists in __ids.
         */
        public static java.lang.String id() {
                return "IDL:PrideTia/IReposAttribute:1.0";

        }

        /**
         * Lock object for type(), resolved on first use.
         */
        static Class typeCodeClass;

         /**
          * <p>Performs a <code>java.lang.Class.forName()</code>
          *    when called from the generated stubs and skeletons.</p>
          *
          * @param className the name of the class.
          * @return the Class object.
          *
          * @exception NoClassDefFoundError if the class cannot be found
          */
         static Class classForName(String className) {
             try {
                 return Class.forName(className);
             }
             catch (ClassNotFoundException cnf){
                 // The checked ClassNotFoundException becomes an unchecked Error that keeps only
                 // its message.
                 throw new NoClassDefFoundError(cnf.getMessage());
             }
         }

}
