/*
 * Server skeleton for ICxConfig: a subclass implements the four operations, and the ORB calls
 * _invoke with an operation name. The instance _invoke looks that name up in a static table and
 * passes the operation index to the static _invoke. That method unmarshals the arguments, calls
 * the implementation and writes the reply. An ICwServerException thrown by the first three
 * operations is sent back as an exception reply.
 */
package PrideTia;

 public abstract class ICxConfigPOA
         extends org.omg.PortableServer.Servant
         implements org.omg.CORBA.portable.InvokeHandler,
         PrideTia.ICxConfigOperations
 {
   /**
    * Returns this servant's object reference, narrowed to ICxConfig with the remote type check.
    */
   public PrideTia.ICxConfig
   _this()
   {
     return PrideTia.ICxConfigHelper.narrow(super._this_object());
   }

   public PrideTia.ICxConfig
   _this(final org.omg.CORBA.ORB orb)
   {
     return PrideTia.ICxConfigHelper.narrow(super._this_object(orb));
   }

   abstract public PrideTia.IconfigAttr[]
   IgetAttrValue (PrideTia.IconfigAttr[] configAttrArray)
     throws PrideTia.ICwServerException;

   abstract public void
   IsetAttrValue (PrideTia.IconfigAttr[] configAttrArray)
     throws PrideTia.ICwServerException;

   abstract public void
   Iupdate () throws PrideTia.ICwServerException;

   abstract public String
   IgetConfigFileName ();

   public String[]
   _all_interfaces(final org.omg.PortableServer.POA poa, byte[] objectId)
   {
     return ids;
   }

   /**
    * The same single interface id is returned whatever POA and object id are passed.
    */
   private static String[] ids = {
     "IDL:PrideTia/ICxConfig:1.0"
     };

   private static java.util.Dictionary methods;
static {
  // Each entry maps an operation name to {group, case}; for example, "Iupdate" maps to {0, 2} and
  // reaches case 2 below. Only group 0 exists, so every known name goes to the static _invoke.
  methods = new java.util.Hashtable();
         methods.put("IgetAttrValue", new int[]{0, 0});
         methods.put("IsetAttrValue", new int[]{0, 1});
         methods.put("Iupdate", new int[]{0, 2});
         methods.put("IgetConfigFileName", new int[]{0, 3});
}

   public org.omg.CORBA.portable.OutputStream
   _invoke(final String opName, final org.omg.CORBA.portable.InputStream input,
     final org.omg.CORBA.portable.ResponseHandler handler)
   {

     final int[] method = (int[]) methods.get(opName);
     // A name missing from the table fails with BAD_OPERATION before any argument is read.
     if (method == null) throw new org.omg.CORBA.BAD_OPERATION();

     switch (method[0]) {
       case 0:
         return _invoke(this, method[1], input, handler);
       default:
         throw new org.omg.CORBA.BAD_OPERATION();
     }

   }

   /**
    * It is static and takes an ICxConfigOperations, so it can dispatch to any implementation, not
    * only to a subclass of this skeleton.
    */
   public static org.omg.CORBA.portable.OutputStream
   _invoke(final PrideTia.ICxConfigOperations self, final int method,
     final org.omg.CORBA.portable.InputStream input, final org.omg.CORBA.portable.ResponseHandler handler)
   {
     org.omg.CORBA.portable.OutputStream output = null;
     switch (method) {
       case 0:
       {
         try {
           PrideTia.IconfigAttr[] configAttrArray =
             PrideTia.IconfigAttrArrayHelper.read(input);
           final PrideTia.IconfigAttr[] __result = self.IgetAttrValue(configAttrArray);
           // The reply is created only after the call returns. If the call throws
           // ICwServerException, no normal reply exists, and an exception reply carrying the
           // marshalled exception is written instead.
           output = handler.createReply();
           PrideTia.IconfigAttrArrayHelper.write(output, __result);
         }
         catch (PrideTia.ICwServerException ex) {
            output = handler.createExceptionReply();
            PrideTia.ICwServerExceptionHelper.write(output, ex);
         }
         break;
       }

       case 1:
       {
         try {
           PrideTia.IconfigAttr[] configAttrArray =
             PrideTia.IconfigAttrArrayHelper.read(input);
           self.IsetAttrValue(configAttrArray);
           // The reply has no body, because IsetAttrValue returns nothing.
           output = handler.createReply();
         }
         catch (PrideTia.ICwServerException ex) {
            output = handler.createExceptionReply();
            PrideTia.ICwServerExceptionHelper.write(output, ex);
         }
         break;
       }

       case 2:
       {
         try {
           self.Iupdate();
           output = handler.createReply();
         }
         catch (PrideTia.ICwServerException ex) {
            output = handler.createExceptionReply();
            PrideTia.ICwServerExceptionHelper.write(output, ex);
         }
         break;
       }

       case 3:
       {
           // IgetConfigFileName declares no exception, so it has no try block; any exception it
           // throws goes to the ORB.
           final String __result = self.IgetConfigFileName();
           output = handler.createReply();
           output.write_string(__result);
         break;
       }

       default:
         throw new org.omg.CORBA.BAD_OPERATION();
     }

     return output;
   }

 }
