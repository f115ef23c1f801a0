/*
 * Marshals ICwServerException to and from CORBA streams and Any values, and builds its TypeCode
 * once. On the wire the exception is the repository id as a string, then the message as a wide
 * string, then the three ints as CORBA longs. read and write must keep exactly this order, and the
 * TypeCode members list the fields in the same order. ICwServerExceptionHolder and the ICxConfig
 * skeleton both go through read, write and type here.
 */
package PrideTia;

 public final class ICwServerExceptionHelper
 {
   /**
    * Holds the lazily built TypeCode, which every thread that calls type() shares.
    */
   private static org.omg.CORBA.TypeCode typeCode;
   private static boolean __active = false;


   private static org.omg.CORBA.ORB
   orb()
   {
     // ORB.init() with no arguments returns the singleton ORB, which is used here only as a
     // factory for TypeCodes.
     return org.omg.CORBA.ORB.init();
   }

   public static PrideTia.ICwServerException
   read(final org.omg.CORBA.portable.InputStream in)
   {
     // The id is read before any field. A stream that holds some other exception fails with
     // MARSHAL instead of being decoded into wrong fields.
     if (!in.read_string().equals(PrideTia.ICwServerExceptionHelper.id()))
       throw new org.omg.CORBA.MARSHAL("Mismatched repository id");

    PrideTia.ICwServerException __result = new PrideTia.ICwServerException();
    __result.IerrorMessage = in.read_wstring();
    __result.IerrorNumber = in.read_long();
    __result.IexceptionFlags = in.read_long();
    __result.Istatus = in.read_long();
    return __result;
   }

   public static void
   write(final org.omg.CORBA.portable.OutputStream out, final PrideTia.ICwServerException __obj)
   {
    out.write_string(PrideTia.ICwServerExceptionHelper.id());
    // CORBA long is 32 bits, so each Java int maps onto it exactly.
    out.write_wstring(__obj.IerrorMessage);
    out.write_long(__obj.IerrorNumber);
    out.write_long(__obj.IexceptionFlags);
    out.write_long(__obj.Istatus);
   }

   public static void
   insert(final org.omg.CORBA.Any any, final PrideTia.ICwServerException __obj)
   {
     any.insert_Streamable(new PrideTia.ICwServerExceptionHolder(__obj));
   }

   public static PrideTia.ICwServerException
   extract(final org.omg.CORBA.Any any)
   {
     PrideTia.ICwServerException __obj;
     // An Any of the broker-specific class hands the value over through a holder. Any other Any is
     // decoded through read, which also checks the repository id.
     if ((java.lang.Object) any instanceof com.inprise.vbroker.CORBA.Any) {
       final PrideTia.ICwServerExceptionHolder __h = new PrideTia.ICwServerExceptionHolder();
       ((com.inprise.vbroker.CORBA.Any) (java.lang.Object) any).extract_Streamable(__h);
       __obj = __h.value;
     } else {
       final org.omg.CORBA.portable.InputStream __is = any.create_input_stream();
       __obj = read(__is);
     }
     return __obj;

   }

   public static org.omg.CORBA.TypeCode
   type()
   {
     // The null test is repeated inside the lock so that concurrent first calls build only one
     // TypeCode. The lock object is the TypeCode class itself.
     if (typeCode == null) {
       synchronized (org.omg.CORBA.TypeCode.class) {
         if (typeCode == null) {
     org.omg.CORBA.StructMember[] __members = new org.omg.CORBA.StructMember[4];
         // The member names and kinds follow the wire order used by read and write: one wide
         // string, then three longs.
         __members[0] = new org.omg.CORBA.StructMember("IerrorMessage", orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_wstring), null); __members[1] = new org.omg.CORBA.StructMember("IerrorNumber", orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null); __members[2] = new org.omg.CORBA.StructMember("IexceptionFlags", orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null); __members[3] = new org.omg.CORBA.StructMember("Istatus", orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null); typeCode = orb().create_exception_tc(PrideTia.ICwServerExceptionHelper.id(), "ICwServerException", __members);
         }
       }
     }
     return typeCode;
   }

   public static String id()
   {
     return "IDL:PrideTia/ICwServerException:1.0";
   }

  /**
   * Loads a class by name and turns the checked ClassNotFoundException into a
   * NoClassDefFoundError.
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
