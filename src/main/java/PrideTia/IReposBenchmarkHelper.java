/*
 * Converts generic CORBA object references to the IReposBenchmark interface and moves them through
 * streams and Any values. Public narrow, unchecked_narrow, bind, read and extract all finish in
 * the private narrow. It passes through null and existing IReposBenchmark objects, and otherwise
 * wraps the reference's delegate in a new _IReposBenchmarkStub. id() provides the repository id
 * shared by narrow, bind and type(). type() builds the interface TypeCode on first use and keeps
 * it in _type. The instance methods forward to these static methods.
 */
package PrideTia;

/**
 * Helper definition for IReposBenchmark:
 */

public final class IReposBenchmarkHelper  {

        /**
         * Checked form: a reference not already implementing IReposBenchmark must confirm id()
         * through _is_a, otherwise BAD_PARAM is thrown.
         */
        public static PrideTia.IReposBenchmark narrow(final org.omg.CORBA.Object object){
                return PrideTia.IReposBenchmarkHelper.narrow(object, false);
        }

        /**
         * Skips the _is_a test, so the reference's real type is not checked before wrapping.
         */
        public static PrideTia.IReposBenchmark unchecked_narrow(final org.omg.CORBA.Object object){
                return PrideTia.IReposBenchmarkHelper.narrow(object, true);
        }


        private static PrideTia.IReposBenchmark narrow(final org.omg.CORBA.Object object, final boolean unchecked_narrow) {
                PrideTia.IReposBenchmark returnValue;

                // A null reference yields null in both modes.
                if( object == null ) {
                        return null;
                }

                // An existing IReposBenchmark object is returned unchanged rather than wrapped.
                if(object instanceof PrideTia.IReposBenchmark){
                        return (PrideTia.IReposBenchmark)object;
                }

                // Checked mode only; _is_a may require asking the object's server.
                if( !unchecked_narrow && !object._is_a(id()) ) {
                        throw new org.omg.CORBA.BAD_PARAM();
                }

                // Anything that is not an ObjectImpl causes ClassCastException here, not
                // BAD_PARAM.
                org.omg.CORBA.portable.ObjectImpl obj = (org.omg.CORBA.portable.ObjectImpl)object;
                // The stub takes the original reference's delegate, so both send their calls
                // through the same delegate.
                returnValue = new _IReposBenchmarkStub();

                org.omg.CORBA.portable.Delegate delegate = obj._get_delegate();
                ((org.omg.CORBA.portable.ObjectImpl)returnValue)._set_delegate(delegate);
                return returnValue;
        }

        /**
         * These overloads fill the missing name, host and options with null.
         */
        public static PrideTia.IReposBenchmark bind(final org.omg.CORBA.ORB orb){
                 return PrideTia.IReposBenchmarkHelper.bind(orb, null, null, null);
        }
        public static PrideTia.IReposBenchmark bind(final org.omg.CORBA.ORB orb, final java.lang.String name){
                 return PrideTia.IReposBenchmarkHelper.bind(orb, name, null, null);
        }
        public static PrideTia.IReposBenchmark bind(final org.omg.CORBA.ORB orb,
                                            final java.lang.String name,
                                            final java.lang.String host,
                                            final com.inprise.vbroker.CORBA.BindOptions options) {

                // Only this ORB class provides bind; another ORB or null gives BAD_PARAM.
                if(!(orb instanceof com.inprise.vbroker.CORBA.ORB)){
                        throw new org.omg.CORBA.BAD_PARAM();
                }

                // The lookup uses this interface's repository id with optional name, host and
                // options, and the result is narrowed without _is_a.
                org.omg.CORBA.Object obj = ((com.inprise.vbroker.CORBA.ORB)orb).bind(id(), name, host, options);
                IReposBenchmark corbaServer = PrideTia.IReposBenchmarkHelper.narrow(obj, true);
                return corbaServer;
        }

        /**
         * Calls the five-argument bind with null host and options.
         */
        public static PrideTia.IReposBenchmark bind(final org.omg.CORBA.ORB orb, final java.lang.String serverPoaName, final byte[] serverId){
                 return PrideTia.IReposBenchmarkHelper.bind(orb, serverPoaName, serverId, null, null);
               }

        public static PrideTia.IReposBenchmark bind(final org.omg.CORBA.ORB orb,
                                            final java.lang.String serverPoaName,
                                            final byte[] serverId,
                                            final java.lang.String host,
                                            final com.inprise.vbroker.CORBA.BindOptions options) {

                // Same ORB requirement as the name-based bind.
                if(!(orb instanceof com.inprise.vbroker.CORBA.ORB)){
                        throw new org.omg.CORBA.BAD_PARAM();
                }

                // The server is located by POA name and object id instead of id(), and the
                // unchecked narrow does not verify that the object supports IReposBenchmark.
                org.omg.CORBA.Object obj = ((com.inprise.vbroker.CORBA.ORB)orb).bind(serverPoaName, serverId, host, options);
                IReposBenchmark corbaServer = PrideTia.IReposBenchmarkHelper.narrow(obj, true);
                return corbaServer;


        }

        public java.lang.Object read_Object(final org.omg.CORBA.portable.InputStream input) {
                        return PrideTia.IReposBenchmarkHelper.read(input);
        }

        public void write_Object(final org.omg.CORBA.portable.OutputStream output, final java.lang.Object object) {
                // Null fails instanceof and gives BAD_PARAM here, while the static write lets null
                // through.
                if( !(object instanceof PrideTia.IReposBenchmark)) {
                        throw new org.omg.CORBA.BAD_PARAM();
                }
                PrideTia.IReposBenchmarkHelper.write(output, (PrideTia.IReposBenchmark)object);
        }

        public java.lang.String get_id(){
                  return PrideTia.IReposBenchmarkHelper.id();
        }

        public org.omg.CORBA.TypeCode get_type(){
                return PrideTia.IReposBenchmarkHelper.type();
        }

        /**
         * ORB.init() without arguments returns the singleton ORB, used only as a factory for the
         * TypeCode.
         */
        private static org.omg.CORBA.ORB _orb(){
            return org.omg.CORBA.ORB.init();
        }

        public static IReposBenchmark read(final org.omg.CORBA.portable.InputStream input) {
                // The stub Class is looked up by name on the first read and then reused from
                // iReposBenchmarkStubClass. The stream builds the reference with it, and the
                // unchecked narrow returns that reference unchanged when it already implements the
                // interface.
                return PrideTia.IReposBenchmarkHelper.narrow(input.read_Object(iReposBenchmarkStubClass == null ? (iReposBenchmarkStubClass = PrideTia.IReposBenchmarkHelper.classForName("PrideTia._IReposBenchmarkStub")) : iReposBenchmarkStubClass), true);
        }

        /**
         * Null until the first read fills it.
         */
        static Class iReposBenchmarkStubClass;

        public static void write(final org.omg.CORBA.portable.OutputStream output, final IReposBenchmark value) {
                // Any stream that is not a CORBA_2_3 OutputStream is rejected with BAD_PARAM,
                // although the parameter type is the base class.
                if(!(output instanceof org.omg.CORBA_2_3.portable.OutputStream)){
                        throw new org.omg.CORBA.BAD_PARAM();
                }

                // Null goes straight to write_Object, and any non-null value must be an
                // ObjectImpl.
                if(value != null && !(value instanceof org.omg.CORBA.portable.ObjectImpl)){
                        throw new org.omg.CORBA.BAD_PARAM();
                }

                output.write_Object(value);
        }

        public static void insert(final org.omg.CORBA.Any any, final IReposBenchmark value) {
                // Places the reference in the Any together with this interface's TypeCode.
                any.insert_Object(value, PrideTia.IReposBenchmarkHelper.type());
        }

        public static IReposBenchmark extract(org.omg.CORBA.Any any) {
                // Uses the checked narrow, so an Any holding a reference that denies this id gives
                // BAD_PARAM, possibly after a remote _is_a call.
                org.omg.CORBA.Object obj = any.extract_Object();
                IReposBenchmark value = PrideTia.IReposBenchmarkHelper.narrow(obj);
                return value;
        }

        /**
         * Null until type() first creates it, then shared by every caller.
         */
        private static org.omg.CORBA.TypeCode _type;
        private static boolean _initializing = false;

        public static org.omg.CORBA.TypeCode type() {
                // The outer test avoids locking after creation. The lock is the TypeCode Class
                // object cached in typeCodeClass. The inner test prevents a caller that waited on
                // the lock from building a second TypeCode.
                if(_type == null) {
                        synchronized(typeCodeClass == null ? typeCodeClass = PrideTia.IReposBenchmarkHelper.classForName("org.omg.CORBA.TypeCode") : typeCodeClass) {
                                if(_type == null){
                                        _type = _orb().create_interface_tc(id(), "IReposBenchmark");
                                }
                        }
                }
                return _type;
        }

        /**
         * The _is_a test in narrow, the id-based bind and the TypeCode all depend on this exact
         * string.
         */
        public static java.lang.String id() {
                return "IDL:PrideTia/IReposBenchmark:1.0";

        }

        /**
         * Lock object for type(), filled on first use.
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
                 // Only the message of the ClassNotFoundException is kept in the thrown Error.
                 throw new NoClassDefFoundError(cnf.getMessage());
             }
         }

}
