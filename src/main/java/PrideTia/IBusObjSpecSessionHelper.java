/*
 * Turns generic CORBA object references into IBusObjSpecSession references and marshals them.
 * narrow checks the remote type unless told not to, then wraps the reference's delegate in a new
 * _IBusObjSpecSessionStub. The bind overloads ask the com.inprise.vbroker ORB to locate an object
 * and narrow it without the type check. read, write, insert and extract move references through
 * streams and Any values, and type caches an interface TypeCode on first use.
 */
package PrideTia;

public final class IBusObjSpecSessionHelper {
   public static PrideTia.IBusObjSpecSession narrow(org.omg.CORBA.Object obj) {
      return narrow(obj, false);
   }

   public static PrideTia.IBusObjSpecSession unchecked_narrow(org.omg.CORBA.Object obj) {
      return narrow(obj, true);
   }

   /**
    * Null maps to null, and an object already of the interface type is returned as is. Otherwise,
    * when is_a is false, a remote _is_a call must confirm the repository id or BAD_PARAM is
    * thrown; when is_a is true, that check is skipped. The new stub shares the original
    * reference's delegate, so both reach the same remote object.
    */
   private static PrideTia.IBusObjSpecSession narrow(org.omg.CORBA.Object obj, boolean is_a) {
      if (obj == null) return null;
      if (obj instanceof PrideTia.IBusObjSpecSession) return (PrideTia.IBusObjSpecSession)obj;
      if (!is_a && !obj._is_a(id())) throw new org.omg.CORBA.BAD_PARAM();
       org.omg.CORBA.portable.ObjectImpl reference = ((org.omg.CORBA.portable.ObjectImpl)obj);
       _IBusObjSpecSessionStub stub = new _IBusObjSpecSessionStub();
       org.omg.CORBA.portable.Delegate delegate = reference._get_delegate();
       ((org.omg.CORBA.portable.ObjectImpl)stub)._set_delegate(delegate);
       return stub;
   }

   public static PrideTia.IBusObjSpecSession bind(org.omg.CORBA.ORB orb) {
      return bind(orb, null, null, null);
   }

   public static PrideTia.IBusObjSpecSession bind(org.omg.CORBA.ORB orb, String name) {
      return bind(orb, name, null, null);
   }

   /**
    * Binding by repository id, name and host needs the com.inprise.vbroker ORB subclass; any other
    * ORB gets BAD_PARAM. The result is narrowed without the _is_a check.
    */
   public static PrideTia.IBusObjSpecSession bind(org.omg.CORBA.ORB orb, String name, String host, com.inprise.vbroker.CORBA.BindOptions options) {
      if(!(orb instanceof com.inprise.vbroker.CORBA.ORB))
         throw new org.omg.CORBA.BAD_PARAM();
      return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(id(), name, host, options), true);
   }

   public static PrideTia.IBusObjSpecSession bind(org.omg.CORBA.ORB orb, String POAName, byte[] OId) {
      return bind(orb, POAName, OId, null, null);
   }

   /**
    * Same as the overload above, but it locates the object by POA name and object id bytes.
    */
   public static PrideTia.IBusObjSpecSession bind(org.omg.CORBA.ORB orb, String POAName, byte[] OId, String host, com.inprise.vbroker.CORBA.BindOptions options) {
      if(!(orb instanceof com.inprise.vbroker.CORBA.ORB))
         throw new org.omg.CORBA.BAD_PARAM();
      return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(POAName, OId, host, options), true);
   }

   /**
    * Instance forms of read, write, id and type; write_Object rejects any object that is not an
    * IBusObjSpecSession with BAD_PARAM.
    */
   public Object read_Object(org.omg.CORBA.portable.InputStream istream) {
      return read(istream);
   }

   public void write_Object(org.omg.CORBA.portable.OutputStream ostream, Object obj) {
      if(!(obj instanceof PrideTia.IBusObjSpecSession))
         throw new org.omg.CORBA.BAD_PARAM();
      write(ostream, (PrideTia.IBusObjSpecSession)obj);
   }

   public String get_id() {
      return id();
   }

   public org.omg.CORBA.TypeCode get_type() {
      return type();
   }

   private static org.omg.CORBA.ORB _orb() {
      return org.omg.CORBA.ORB.init();
   }

   /**
    * Passes the stub class to read_Object so the stream can build a stub, then narrows without the
    * type check; the class is loaded by name once and cached in stubClass.
    */
   public static PrideTia.IBusObjSpecSession read(org.omg.CORBA.portable.InputStream _in) {
      return(narrow((_in).read_Object((stubClass == null ? (stubClass = loadClass("PrideTia._IBusObjSpecSessionStub")) : stubClass)), true));
   }

   /**
    * Requires a CORBA 2.3 output stream and, for a non-null value, an ObjectImpl; either failure
    * throws BAD_PARAM. A null reference is passed to write_Object as is.
    */
   public static void write(org.omg.CORBA.portable.OutputStream _out, PrideTia.IBusObjSpecSession _s) {
      if (!(_out instanceof org.omg.CORBA_2_3.portable.OutputStream))
         throw new org.omg.CORBA.BAD_PARAM();
      if (_s != null && !(_s instanceof org.omg.CORBA.portable.ObjectImpl))
         throw new org.omg.CORBA.BAD_PARAM();
      _out.write_Object(_s);
   }

   public static void insert(org.omg.CORBA.Any _a, PrideTia.IBusObjSpecSession _s) {
      _a.insert_Object(_s, type());
   }

   /**
    * Narrows with the checked path, so a reference whose remote type is not IBusObjSpecSession
    * throws BAD_PARAM.
    */
   public static PrideTia.IBusObjSpecSession extract(org.omg.CORBA.Any _a) {
      org.omg.CORBA.Object _ref = _a.extract_Object();
      PrideTia.IBusObjSpecSession _result =  narrow(_ref);
      return _result;
   }

   private static org.omg.CORBA.TypeCode _type;
   static Class stubClass;
   static Class typeCodeClass;

   /**
    * Uses the same double-checked caching as the struct helper, but without a recursion guard.
    */
   public static org.omg.CORBA.TypeCode type() {
      if (_type == null) {
         synchronized ((typeCodeClass == null ? (typeCodeClass = loadClass("org.omg.CORBA.TypeCode")) : typeCodeClass)) {
            if (_type == null) {
               _type = _orb().create_interface_tc(id(), "IBusObjSpecSession");
            }
         }
      }
      return _type;
   }

   public static String id() {
      return "IDL:PrideTia/IBusObjSpecSession:1.0";
   }

   static Class loadClass(String className) {
      try {
         return(Class.forName(className));
      }
      catch (ClassNotFoundException e) {
         throw(new NoClassDefFoundError(e.getMessage()));
      }
   }
}
