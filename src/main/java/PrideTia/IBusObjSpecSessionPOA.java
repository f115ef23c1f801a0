/*
 * Server-side skeleton for IBusObjSpecSession: a servant subclass implements
 * IgetSerialisedBusObjSpec, and each incoming request reaches _invoke, which maps the operation
 * name to indices and calls the static dispatcher. The dispatcher unmarshals the argument, calls
 * the target, and writes either the result or an ICwServerException reply.
 */
package PrideTia;

public abstract class IBusObjSpecSessionPOA extends org.omg.PortableServer.Servant implements org.omg.CORBA.portable.InvokeHandler, PrideTia.IBusObjSpecSessionOperations {

   public PrideTia.IBusObjSpecSession _this() {
      return PrideTia.IBusObjSpecSessionHelper.narrow(super._this_object());
   }

   public PrideTia.IBusObjSpecSession _this(org.omg.CORBA.ORB orb) {
      return PrideTia.IBusObjSpecSessionHelper.narrow(super._this_object(orb));
   }

   public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId) {
      return(__ids);
   }

   private static String[] __ids = { "IDL:PrideTia/IBusObjSpecSession:1.0"};

   /**
    * Maps each operation name to {interface index, method index}; the instance _invoke uses the
    * first to pick a dispatcher and passes the second on to it.
    */
   private static java.util.Dictionary methods = new java.util.Hashtable();
   static {
      methods.put("IgetSerialisedBusObjSpec", new int[]{0, 0});
   }

   public org.omg.CORBA.portable.OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler rh) {
      int[] methodInfo = (int[])methods.get(opName);
      // An operation name that is not in the table is rejected with BAD_OPERATION.
      if (methodInfo == null) throw new org.omg.CORBA.BAD_OPERATION();
      switch (methodInfo[0]) {
      case 0:
         return _invoke(this, methodInfo[1], _is, rh);
      default:
         throw new org.omg.CORBA.BAD_OPERATION();
      }
   }

   /**
    * Reads the argument as a narrow-string array and replies with a wide-string array. The reply
    * stream is created only after the target returns, so an ICwServerException switches cleanly to
    * an exception reply; any other exception propagates out of this method.
    */
   public static org.omg.CORBA.portable.OutputStream _invoke(PrideTia.IBusObjSpecSessionOperations target, int method, org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler rh) {
      org.omg.CORBA.portable.OutputStream _os = null;
      switch (method) {
      case 0: {
         try {
            String[] specName = PrideTia.StringArrayHelper.read(_is);
            String[] _result = target.IgetSerialisedBusObjSpec(specName);
            _os = rh.createReply();
            PrideTia.WStringArrayHelper.write(_os, _result);
         }
         catch (PrideTia.ICwServerException __e) {
            _os = rh.createExceptionReply();
            PrideTia.ICwServerExceptionHelper.write(_os, __e);
         }
         break;
      }
      default:
         throw new org.omg.CORBA.BAD_OPERATION();
      }
      return(_os);
   }

   public abstract String[] IgetSerialisedBusObjSpec(String[] specName) throws PrideTia.ICwServerException;
}
