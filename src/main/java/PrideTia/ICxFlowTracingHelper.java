/*
 * Turns generic CORBA object references into ICxFlowTracing references, and marshals them. narrow
 * either checks the remote type with _is_a or skips that check, then builds a _ICxFlowTracingStub
 * that shares the reference's delegate. bind goes through a broker-specific ORB, and read goes
 * through a stream; both narrow without the check. The TypeCode and stub class are cached in
 * static fields, and extraction from an Any uses the checked narrow.
 */
package PrideTia;

 public final class ICxFlowTracingHelper
 {
   private static org.omg.CORBA.TypeCode typeCode;
   private static boolean __active = false;
   /**
    * Caches the stub class the first time read runs. A race between threads here only loads the
    * same class again.
    */
   static Class flowTracingStubClass;
   public static PrideTia.ICxFlowTracing
   narrow(org.omg.CORBA.Object obj)
   {
     return ICxFlowTracingHelper.narrow(obj, false);
   }

   public static PrideTia.ICxFlowTracing
   unchecked_narrow(org.omg.CORBA.Object obj)
   {
     return ICxFlowTracingHelper.narrow(obj, true);
   }

   /**
    * When is_a is true the remote _is_a check is skipped. unchecked_narrow, bind and read rely on
    * this path.
    */
   private static PrideTia.ICxFlowTracing
   narrow(final org.omg.CORBA.Object obj, boolean is_a)
   {
     if (obj == null)
       return null;

     // A reference that already implements ICxFlowTracing is returned unchanged.
     if (obj instanceof PrideTia.ICxFlowTracing)
       return (PrideTia.ICxFlowTracing) obj;

     // A reference whose remote type does not match fails with BAD_PARAM.
     if (!is_a && !obj._is_a(id()))
       throw new org.omg.CORBA.BAD_PARAM();

     // The stub shares the original delegate, so calls on it reach the same target as the original
     // reference.
     final org.omg.CORBA.portable.ObjectImpl o = (org.omg.CORBA.portable.ObjectImpl) obj;
     final PrideTia._ICxFlowTracingStub s = new PrideTia._ICxFlowTracingStub();

     final org.omg.CORBA.portable.Delegate delegate
       = ((org.omg.CORBA.portable.ObjectImpl) o)._get_delegate();
     ((org.omg.CORBA.portable.ObjectImpl) s)._set_delegate(delegate);

     return s;
   }
   public static PrideTia.ICxFlowTracing
   bind(final org.omg.CORBA.ORB orb)
   {
     return bind(orb, null, null, null);
   }

   public static PrideTia.ICxFlowTracing
   bind(final org.omg.CORBA.ORB orb, final java.lang.String name)
   {
     return bind(orb, name, null, null);
   }

   public static PrideTia.ICxFlowTracing
   bind(final org.omg.CORBA.ORB orb, final java.lang.String name, final java.lang.String host,
     final com.inprise.vbroker.CORBA.BindOptions options)
   {
     // Any ORB that is not the broker-specific class fails with BAD_PARAM, because only that class
     // has bind.
     if (!((java.lang.Object) orb instanceof com.inprise.vbroker.CORBA.ORB)) throw new org.omg.CORBA.BAD_PARAM();
     // Looks the object up by repository id with an optional name, host and options.
     return narrow(((com.inprise.vbroker.CORBA.ORB) (java.lang.Object) orb).bind(id(), name, host, options), true);
   }

   public static PrideTia.ICxFlowTracing
   bind(final org.omg.CORBA.ORB orb, final java.lang.String fulPOAName, final byte objectId[])
   {
     return bind(orb, fulPOAName, objectId, null, null);
   }

   public static PrideTia.ICxFlowTracing
   bind(final org.omg.CORBA.ORB orb, final java.lang.String fulPOAName, final byte objectId[],
     final java.lang.String host, final com.inprise.vbroker.CORBA.BindOptions options)
   {
     if (!((java.lang.Object) orb instanceof com.inprise.vbroker.CORBA.ORB)) throw new org.omg.CORBA.BAD_PARAM();
     // Looks the object up by full POA name and object id.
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
     if (!(obj instanceof PrideTia.ICxFlowTracing)) throw new org.omg.CORBA.BAD_PARAM();
     write(ostream, (PrideTia.ICxFlowTracing) obj);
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

   public static PrideTia.ICxFlowTracing
   read(final org.omg.CORBA.portable.InputStream in)
   {
     // Giving the stream the stub class makes it build a _ICxFlowTracingStub, which narrow then
     // returns as it is.
     return narrow(in.read_Object(flowTracingStubClass == null? (flowTracingStubClass = class$("PrideTia._ICxFlowTracingStub")) : flowTracingStubClass), true);
   }

   public static void
   write(final org.omg.CORBA.portable.OutputStream out, final PrideTia.ICxFlowTracing obj)
   {
     // Only a CORBA 2.3 stream is accepted. A null reference passes the ObjectImpl check and is
     // written as it is.
     if (!(out instanceof org.omg.CORBA_2_3.portable.OutputStream)) throw new org.omg.CORBA.BAD_PARAM();
     if (obj != null && !(obj instanceof org.omg.CORBA.portable.ObjectImpl)) throw new org.omg.CORBA.BAD_PARAM();
     out.write_Object(obj);
   }

   public static void
   insert(final org.omg.CORBA.Any any, final PrideTia.ICxFlowTracing obj)
   {
     // The Any is tagged with the ICxFlowTracing interface TypeCode built below.
     any.insert_Object(obj, PrideTia.ICxFlowTracingHelper.type());
   }

   public static PrideTia.ICxFlowTracing
   extract(final org.omg.CORBA.Any any)
   {
     final org.omg.CORBA.Object obj = any.extract_Object();
     // The checked narrow is used, so a reference of another type fails with BAD_PARAM.
     final PrideTia.ICxFlowTracing value = PrideTia.ICxFlowTracingHelper.narrow(obj);
     return value;

   }

   public static org.omg.CORBA.TypeCode
   type()
   {
     // The null test is repeated under the lock on TypeCode.class, so concurrent first calls build
     // only one TypeCode.
     if (typeCode == null) {
       synchronized (org.omg.CORBA.TypeCode.class) {
         if (typeCode == null) {
           typeCode = orb().create_interface_tc(id(), "ICxFlowTracing");
         }
       }
     }
     return typeCode;
   }

   public static String id()
   {
     return "IDL:PrideTia/ICxFlowTracing:1.0";
   }

  /**
   * Loads a class by name and converts ClassNotFoundException into NoClassDefFoundError; read uses
   * it for the stub class.
   */
  static Class class$(String className) {
          try {
              return Class.forName(className);
          } catch (ClassNotFoundException x) {
              throw new NoClassDefFoundError(
                  x.getMessage());
          }
      }

 }
