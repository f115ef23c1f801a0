/*
 * Converts generic CORBA object references to the IReposAttrEnum interface and moves such
 * references through streams and Any values. Every path that produces an IReposAttrEnum ends in
 * the private narrow: narrow, unchecked_narrow, bind, read and extract. That method either returns
 * the object as it is or wraps its delegate in a new _IReposAttrEnumStub. id() supplies the
 * repository id used by narrow, bind and type(), and type() builds the interface TypeCode once and
 * keeps it in _type. The instance methods read_Object, write_Object, get_id and get_type only
 * forward to the static ones.
 */
package PrideTia;

/**
 * Helper definition for IReposAttrEnum:
 */

public final class IReposAttrEnumHelper  {

        /**
         * Checked form: a reference that is not already an IReposAttrEnum is asked through _is_a
         * whether it supports id(), and BAD_PARAM is thrown if it does not.
         */
        public static PrideTia.IReposAttrEnum narrow(final org.omg.CORBA.Object object){
                return PrideTia.IReposAttrEnumHelper.narrow(object, false);
        }

        /**
         * Skips the _is_a test, so the type of the reference is not verified here before it is
         * wrapped in a stub.
         */
        public static PrideTia.IReposAttrEnum unchecked_narrow(final org.omg.CORBA.Object object){
                return PrideTia.IReposAttrEnumHelper.narrow(object, true);
        }


        private static PrideTia.IReposAttrEnum narrow(final org.omg.CORBA.Object object, final boolean unchecked_narrow) {
                PrideTia.IReposAttrEnum returnValue;

                // A null reference comes back as null in both modes, before any type test is made.
                if( object == null ) {
                        return null;
                }

                // An object that already implements the interface is returned unchanged instead of
                // being wrapped again.
                if(object instanceof PrideTia.IReposAttrEnum){
                        return (PrideTia.IReposAttrEnum)object;
                }

                // Only the checked mode asks the object; _is_a may need a round trip to the
                // object's server.
                if( !unchecked_narrow && !object._is_a(id()) ) {
                        throw new org.omg.CORBA.BAD_PARAM();
                }

                // An object that is not an ObjectImpl fails this cast with ClassCastException
                // rather than BAD_PARAM.
                org.omg.CORBA.portable.ObjectImpl obj = (org.omg.CORBA.portable.ObjectImpl)object;
                // The new stub takes over the original reference's delegate, so both forward their
                // calls through the same delegate.
                returnValue = new _IReposAttrEnumStub();

                org.omg.CORBA.portable.Delegate delegate = obj._get_delegate();
                ((org.omg.CORBA.portable.ObjectImpl)returnValue)._set_delegate(delegate);
                return returnValue;
        }

        /**
         * The shorter overloads fill the missing name, host and options with null and call the
         * four-argument bind.
         */
        public static PrideTia.IReposAttrEnum bind(final org.omg.CORBA.ORB orb){
                 return PrideTia.IReposAttrEnumHelper.bind(orb, null, null, null);
        }
        public static PrideTia.IReposAttrEnum bind(final org.omg.CORBA.ORB orb, final java.lang.String name){
                 return PrideTia.IReposAttrEnumHelper.bind(orb, name, null, null);
        }
        public static PrideTia.IReposAttrEnum bind(final org.omg.CORBA.ORB orb,
                                            final java.lang.String name,
                                            final java.lang.String host,
                                            final com.inprise.vbroker.CORBA.BindOptions options) {

                // Only this ORB class offers bind, so any other ORB, and a null one because
                // instanceof fails, gives BAD_PARAM.
                if(!(orb instanceof com.inprise.vbroker.CORBA.ORB)){
                        throw new org.omg.CORBA.BAD_PARAM();
                }

                // The lookup is by this interface's repository id plus the optional name, host and
                // options, and the result is narrowed without an _is_a check.
                org.omg.CORBA.Object obj = ((com.inprise.vbroker.CORBA.ORB)orb).bind(id(), name, host, options);
                IReposAttrEnum corbaServer = PrideTia.IReposAttrEnumHelper.narrow(obj, true);
                return corbaServer;
        }

        /**
         * Passes null for host and options to the five-argument bind.
         */
        public static PrideTia.IReposAttrEnum bind(final org.omg.CORBA.ORB orb, final java.lang.String serverPoaName, final byte[] serverId){
                 return PrideTia.IReposAttrEnumHelper.bind(orb, serverPoaName, serverId, null, null);
               }

        public static PrideTia.IReposAttrEnum bind(final org.omg.CORBA.ORB orb,
                                            final java.lang.String serverPoaName,
                                            final byte[] serverId,
                                            final java.lang.String host,
                                            final com.inprise.vbroker.CORBA.BindOptions options) {

                // Same ORB requirement as the name-based bind, with BAD_PARAM for any other ORB or
                // null.
                if(!(orb instanceof com.inprise.vbroker.CORBA.ORB)){
                        throw new org.omg.CORBA.BAD_PARAM();
                }

                // This lookup names the server by POA name and object id, not by id(), and the
                // unchecked narrow does not confirm that the object supports IReposAttrEnum.
                org.omg.CORBA.Object obj = ((com.inprise.vbroker.CORBA.ORB)orb).bind(serverPoaName, serverId, host, options);
                IReposAttrEnum corbaServer = PrideTia.IReposAttrEnumHelper.narrow(obj, true);
                return corbaServer;


        }

        public java.lang.Object read_Object(final org.omg.CORBA.portable.InputStream input) {
                        return PrideTia.IReposAttrEnumHelper.read(input);
        }

        public void write_Object(final org.omg.CORBA.portable.OutputStream output, final java.lang.Object object) {
                // The parameter is typed java.lang.Object, so the type is tested before the cast.
                // Null fails instanceof and gives BAD_PARAM here, although the static write
                // accepts null.
                if( !(object instanceof PrideTia.IReposAttrEnum)) {
                        throw new org.omg.CORBA.BAD_PARAM();
                }
                PrideTia.IReposAttrEnumHelper.write(output, (PrideTia.IReposAttrEnum)object);
        }

        public java.lang.String get_id(){
                  return PrideTia.IReposAttrEnumHelper.id();
        }

        public org.omg.CORBA.TypeCode get_type(){
                return PrideTia.IReposAttrEnumHelper.type();
        }

        /**
         * ORB.init() with no arguments returns the singleton ORB, which type() uses only as a
         * TypeCode factory.
         */
        private static org.omg.CORBA.ORB _orb(){
            return org.omg.CORBA.ORB.init();
        }

        public static IReposAttrEnum read(final org.omg.CORBA.portable.InputStream input) {
                // The stub Class is looked up by name on first use and then reused from
                // iReposAttrEnumStubClass. The stream builds the reference with that class, and
                // the unchecked narrow returns it unchanged when it already implements the
                // interface.
                return PrideTia.IReposAttrEnumHelper.narrow(input.read_Object(iReposAttrEnumStubClass == null ? (iReposAttrEnumStubClass = PrideTia.IReposAttrEnumHelper.classForName("PrideTia._IReposAttrEnumStub")) : iReposAttrEnumStubClass), true);
        }

        /**
         * Null until the first read resolves it.
         */
        static Class iReposAttrEnumStubClass;

        public static void write(final org.omg.CORBA.portable.OutputStream output, final IReposAttrEnum value) {
                // The declared type is the base OutputStream, but only a CORBA_2_3 stream is
                // accepted; any other gives BAD_PARAM.
                if(!(output instanceof org.omg.CORBA_2_3.portable.OutputStream)){
                        throw new org.omg.CORBA.BAD_PARAM();
                }

                // Null passes both checks and is handed to write_Object, while a non-null value
                // must be an ObjectImpl.
                if(value != null && !(value instanceof org.omg.CORBA.portable.ObjectImpl)){
                        throw new org.omg.CORBA.BAD_PARAM();
                }

                output.write_Object(value);
        }

        public static void insert(final org.omg.CORBA.Any any, final IReposAttrEnum value) {
                // Stores the reference together with this interface's TypeCode.
                any.insert_Object(value, PrideTia.IReposAttrEnumHelper.type());
        }

        public static IReposAttrEnum extract(org.omg.CORBA.Any any) {
                // extract uses the checked narrow, so an Any holding a reference that denies this
                // id gives BAD_PARAM, possibly after a remote _is_a call.
                org.omg.CORBA.Object obj = any.extract_Object();
                IReposAttrEnum value = PrideTia.IReposAttrEnumHelper.narrow(obj);
                return value;
        }

        /**
         * Null until type() first runs, then reused by every later call.
         */
        private static org.omg.CORBA.TypeCode _type;
        private static boolean _initializing = false;

        public static org.omg.CORBA.TypeCode type() {
                // The outer test avoids locking once _type is set. The lock is the TypeCode Class
                // object, itself resolved once into typeCodeClass. The inner test stops a caller
                // that waited on the lock from building a second TypeCode.
                if(_type == null) {
                        synchronized(typeCodeClass == null ? typeCodeClass = PrideTia.IReposAttrEnumHelper.classForName("org.omg.CORBA.TypeCode") : typeCodeClass) {
                                if(_type == null){
                                        _type = _orb().create_interface_tc(id(), "IReposAttrEnum");
                                }
                        }
                }
                return _type;
        }

        /**
         * narrow's _is_a test, the id-based bind, the TypeCode and IReposAttrEnumPOA's __ids all
         * use this exact string.
         */
        public static java.lang.String id() {
                return "IDL:PrideTia/IReposAttrEnum:1.0";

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
                 // Only the message of the ClassNotFoundException is carried into the Error, which
                 // callers need not declare.
                 throw new NoClassDefFoundError(cnf.getMessage());
             }
         }

}
