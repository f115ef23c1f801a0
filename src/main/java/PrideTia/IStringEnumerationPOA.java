/*
 * Server-side skeleton for string enumeration servants. The ORB calls _invoke with an operation
 * name, which is looked up in a static table and dispatched to the abstract methods that a
 * subclass implements. Results are marshalled into a reply stream, and a thrown ICxServerError is
 * turned into an exception reply.
 */
package PrideTia;

abstract public class IStringEnumerationPOA extends org.omg.PortableServer.Servant implements org.omg.CORBA.portable.InvokeHandler, IStringEnumerationOperations
{
   public IStringEnumeration _this()
   {
      return IStringEnumerationHelper.narrow(super._this_object());
   }

   public IStringEnumeration _this(org.omg.CORBA.ORB orb)
   {
      return IStringEnumerationHelper.narrow(super._this_object(orb));
   }

   public java.lang.String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
   {
      // Returns the same static id array for every POA and object id; the arguments are ignored.
      return __ids;
   }

   private static java.lang.String[] __ids = 
   { 
      "IDL:PrideTia/IStringEnumeration:1.0" 
   };
   /**
    * Maps each operation name to {skeleton group, method id}. Only group 0 is used, and the names
    * must match the operation names clients send exactly.
    */
   private static java.util.Dictionary _methods = new java.util.Hashtable();
   static
   {
      _methods.put("IhasMoreElements", new int[]
      {
         0, 0
      });
      _methods.put("InextElement", new int[]
      {
         0, 1
      });
   }
   public org.omg.CORBA.portable.OutputStream _invoke(java.lang.String opName, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
   {
      // A name with no entry in the table yields BAD_OPERATION.
      int[] method = (int[])_methods.get(opName);

      if (method == null)
      {
         throw new org.omg.CORBA.BAD_OPERATION();
      }

      switch (method[0])
      {
         case 0 :
            return _invoke(this, method[1], _input, handler);
         default :
            throw new org.omg.CORBA.BAD_OPERATION();
      }
   }

   /**
    * Static, so any IStringEnumerationOperations implementation, such as a tie's delegate, can be
    * dispatched with a method id from the table.
    */
   public static org.omg.CORBA.portable.OutputStream _invoke(IStringEnumerationOperations _self, int _method_id, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _handler)
   {
      org.omg.CORBA.portable.OutputStream _output = null;
      switch (_method_id)
      {
         case 0 :
         {

            boolean _result;
            _result = _self.IhasMoreElements();
            // The reply is created only after the servant returns, so an exception from the
            // servant never leaves a half-written reply behind.
            _output = _handler.createReply();

            _output.write_boolean(_result);
            break;

         }              
         case 1 :
         {
            try
            {
               java.lang.String _result;
               _result = _self.InextElement();
               _output = _handler.createReply();

               // The result is marshalled as a wide string, so the reading side has to decode it
               // with the matching wide-string call.
               _output.write_wstring(_result);

            }
            catch (ICxServerError _exception)
            {
               _output = _handler.createExceptionReply();
               ICxServerErrorHelper.write(_output, _exception);
            }

            break;

         }              
         default :
            throw new org.omg.CORBA.BAD_OPERATION();
      }

      return _output;
   }

   abstract public boolean IhasMoreElements()
   ;
   abstract public java.lang.String InextElement()
         throws ICxServerError
   ;
}
