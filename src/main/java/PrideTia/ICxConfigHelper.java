/*
 * Turns generic CORBA object references into ICxConfig references, and marshals them. narrow
 * either checks the remote type with _is_a or skips that check, then builds a local stub that
 * shares the reference's delegate. bind asks a broker-specific ORB for an object, and read takes
 * one from a stream; both then narrow without the type check. Insertion into an Any uses the
 * cached interface TypeCode, and extraction from an Any uses the checked narrow.
 */
package PrideTia;

 public final class ICxConfigHelper
 {
   private static org.omg.CORBA.TypeCode typeCode;
   private static boolean __active = false;
   /**
    * Caches the stub class the first time read runs. Two threads racing here would only load the
    * same class twice.
    */
   static Class configStubClass;
   public static PrideTia.ICxConfig
   narrow(org.omg.CORBA.Object obj)
   {
     return ICxConfigHelper.narrow(obj, false);
   }

   public static PrideTia.ICxConfig
   unchecked_narrow(org.omg.CORBA.Object obj)
   {
     return ICxConfigHelper.narrow(obj, true);
   }

   /**
    * When is_a is true the remote _is_a check is skipped. unchecked_narrow, bind and read all call
    * it this way; the public narrow does not.
    */
   private static PrideTia.ICxConfig
   narrow(final org.omg.CORBA.Object obj, boolean is_a)
   {
     if (obj == null)
       return null;

     // A reference that already implements ICxConfig, such as an existing stub, is returned as it
     // is, with no new stub.
     if (obj instanceof PrideTia.ICxConfig)
       return (PrideTia.ICxConfig) obj;

     // _is_a is asked of the referenced object. A reference of any other type is refused with
     // BAD_PARAM.
     if (!is_a && !obj._is_a(id()))
       throw new org.omg.CORBA.BAD_PARAM();

     // The new stub takes over the reference's delegate, so both objects reach the same target.
     final org.omg.CORBA.portable.ObjectImpl o = (org.omg.CORBA.portable.ObjectImpl) obj;
     final PrideTia._ICxConfigStub s = new PrideTia._ICxConfigStub();

     final org.omg.CORBA.portable.Delegate delegate
       = ((org.omg.CORBA.portable.ObjectImpl) o)._get_delegate();
     ((org.omg.CORBA.portable.ObjectImpl) s)._set_delegate(delegate);

     return s;
   }
   public static PrideTia.ICxConfig
   bind(final org.omg.CORBA.ORB orb)
   {
     return bind(orb, null, null, null);
   }

   public static PrideTia.ICxConfig
   bind(final org.omg.CORBA.ORB orb, final java.lang.String name)
   {
     return bind(orb, name, null, null);
   }

   public static PrideTia.ICxConfig
   bind(final org.omg.CORBA.ORB orb, final java.lang.String name, final java.lang.String host,
     final com.inprise.vbroker.CORBA.BindOptions options)
   {
     // Only the broker-specific ORB has bind; any other ORB is refused with BAD_PARAM.
     if (!((java.lang.Object) orb instanceof com.inprise.vbroker.CORBA.ORB)) throw new org.omg.CORBA.BAD_PARAM();
     // Binds by repository id plus an optional name, host and options.
     return narrow(((com.inprise.vbroker.CORBA.ORB) (java.lang.Object) orb).bind(id(), name, host, options), true);
   }

   public static PrideTia.ICxConfig
   bind(final org.omg.CORBA.ORB orb, final java.lang.String fulPOAName, final byte objectId[])
   {
     return bind(orb, fulPOAName, objectId, null, null);
   }

   public static PrideTia.ICxConfig
   bind(final org.omg.CORBA.ORB orb, final java.lang.String fulPOAName, final byte objectId[],
     final java.lang.String host, final com.inprise.vbroker.CORBA.BindOptions options)
   {
     if (!((java.lang.Object) orb instanceof com.inprise.vbroker.CORBA.ORB)) throw new org.omg.CORBA.BAD_PARAM();
     // Binds by full POA name and object id instead of by repository id.
     return narrow(((com.inprise.vbroker.CORBA.ORB) (java.lang.Object) orb).bind(fulPOAName, objectId, host, options), true);
   }

   /**
    * These instance methods forward to the static read, write, id and type.
    */
   public java.lang.Object
   read_Object(final org.omg.CORBA.portable.InputStream istream)
   {
     return read(istream);
   }

   public void
   write_Object(final org.omg.CORBA.portable.OutputStream ostream, final java.lang.Object obj)
   {
     if (!(obj instanceof PrideTia.ICxConfig)) throw new org.omg.CORBA.BAD_PARAM();
     write(ostream, (PrideTia.ICxConfig) obj);
   }

   public java.lang.String
   get_id()
   {
     return id();
   }

   public org.omg.CORBA.TypeCode
   get_type()
   {
     return type();
   }

   private static org.omg.CORBA.ORB
   orb()
   {
     return org.omg.CORBA.ORB.init();
   }

   public static PrideTia.ICxConfig
   read(final org.omg.CORBA.portable.InputStream in)
   {
     // Passing the stub class lets the stream build a reference of that class, which narrow then
     // returns unchanged.
     return narrow(in.read_Object(configStubClass == null? (configStubClass = class$("PrideTia._ICxConfigStub")) : configStubClass), true);
   }

   public static void
   write(final org.omg.CORBA.portable.OutputStream out, final PrideTia.ICxConfig obj)
   {
     // Only a CORBA 2.3 stream is accepted. A null reference passes the second check and is
     // written as it is.
     if (!(out instanceof org.omg.CORBA_2_3.portable.OutputStream)) throw new org.omg.CORBA.BAD_PARAM();
     if (obj != null && !(obj instanceof org.omg.CORBA.portable.ObjectImpl)) throw new org.omg.CORBA.BAD_PARAM();
     out.write_Object(obj);
   }

   public static void
   insert(final org.omg.CORBA.Any any, final PrideTia.ICxConfig obj)
   {
     // The Any is tagged with the ICxConfig interface TypeCode.
     any.insert_Object(obj, PrideTia.ICxConfigHelper.type());
   }

   public static PrideTia.ICxConfig
   extract(final org.omg.CORBA.Any any)
   {
     final org.omg.CORBA.Object obj = any.extract_Object();
     // The checked narrow is used, so an Any holding a reference of another type fails with
     // BAD_PARAM.
     final PrideTia.ICxConfig value = PrideTia.ICxConfigHelper.narrow(obj);
     return value;

   }

   public static org.omg.CORBA.TypeCode
   type()
   {
     if (typeCode == null) {
       synchronized (org.omg.CORBA.TypeCode.class) {
         if (typeCode == null) {
           // An interface TypeCode needs only the repository id and the simple name.
           typeCode = orb().create_interface_tc(id(), "ICxConfig");
         }
       }
     }
     return typeCode;
   }

   public static String id()
   {
     return "IDL:PrideTia/ICxConfig:1.0";
   }

  static Class class$(String className) {
          try {
              return Class.forName(className);
          } catch (ClassNotFoundException x) {
              throw new NoClassDefFoundError(
                  x.getMessage());
          }
      }

 }
