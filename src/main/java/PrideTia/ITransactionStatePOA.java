/*
 * Server-side skeleton for the transaction-state interface, which exposes a transaction's name,
 * its step count, an enumeration of its steps, and removal or execution of a step given by a
 * string token. The instance _invoke translates the operation name into an index through the
 * static table. The static _invoke then reads any string argument from the request, calls the
 * implementation and writes the result or an error into the reply.
 */
package PrideTia;

public abstract class ITransactionStatePOA extends org.omg.PortableServer.Servant
 implements PrideTia.ITransactionStateOperations, org.omg.CORBA.portable.InvokeHandler
{

  /**
   * Indices 0 to 4 must match the case labels of the static _invoke; for example, "IremoveStep"
   * maps to 3.
   */
  private static java.util.Dictionary _methods = new java.util.Hashtable ();
  static
  {
    _methods.put ("IgetTransactionName", Integer.valueOf(0));
    _methods.put ("IgetTotalSteps", Integer.valueOf(1));
    _methods.put ("IgetTransactionSteps", Integer.valueOf(2));
    _methods.put ("IremoveStep", Integer.valueOf(3));
    _methods.put ("IexecuteStep", Integer.valueOf(4));
  }
  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
  {
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    // Unknown operation names raise BAD_OPERATION without touching the implementation.
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION ();

    return _invoke (this, __method.intValue (), in, $rh);
  } // _invoke

  // Dispatches the operation with the given index to the given implementation
  public static org.omg.CORBA.portable.OutputStream _invoke (PrideTia.ITransactionStateOperations $self,
                                int $methodId,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream out = null;

    switch ($methodId)
    {
       case 0:  // PrideTia/ITransactionState/IgetTransactionName
       {
         String $result = null;
         $result = $self.IgetTransactionName ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 1:  // PrideTia/ITransactionState/IgetTotalSteps
       {
         int $result = (int)0;
         $result = $self.IgetTotalSteps ();
         out = $rh.createReply();
         // The Java int is sent as an IDL long, which is 32 bits wide.
         out.write_long ($result);
         break;
       }

       case 2:  // PrideTia/ITransactionState/IgetTransactionSteps
       {
         try {
           ITransactionStepEnumeration $result = null;
           $result = $self.IgetTransactionSteps ();
           out = $rh.createReply();
           PrideTia.ITransactionStepEnumerationHelper.write (out, $result);
         } catch (PrideTia.ICxServerError $ex) {
           out = $rh.createExceptionReply ();
           PrideTia.ICxServerErrorHelper.write (out, $ex);
         }
         break;
       }

       case 3:  // PrideTia/ITransactionState/IremoveStep
       {
         try {
           // The argument is read from the request before the call; the reply carries no result,
           // only success or the ICxServerError written by its helper.
           String token = in.read_string ();
           $self.IremoveStep (token);
           out = $rh.createReply();
         } catch (PrideTia.ICxServerError $ex) {
           out = $rh.createExceptionReply ();
           PrideTia.ICxServerErrorHelper.write (out, $ex);
         }
         break;
       }

       case 4:  // PrideTia/ITransactionState/IexecuteStep
       {
         try {
           // Follows the same pattern as removal: read the token, call the implementation, then
           // create an empty reply or an exception reply.
           String token = in.read_string ();
           $self.IexecuteStep (token);
           out = $rh.createReply();
         } catch (PrideTia.ICxServerError $ex) {
           out = $rh.createExceptionReply ();
           PrideTia.ICxServerErrorHelper.write (out, $ex);
         }
         break;
       }

       default:
         // An index outside 0 to 4 can only come from a direct call to the static method, since
         // the table holds no other values.
         throw new org.omg.CORBA.BAD_OPERATION ();
    }

    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:PrideTia/ITransactionState:1.0"};

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return __ids;
  }

  /**
   * Narrows the servant's own object reference with the checked narrow.
   */
  public ITransactionState _this() 
  {
    return ITransactionStateHelper.narrow(
    super._this_object());
  }

  public ITransactionState _this(org.omg.CORBA.ORB orb) 
  {
    return ITransactionStateHelper.narrow(
    super._this_object(orb));
  }

  public abstract void IexecuteStep (String token) throws PrideTia.ICxServerError;

  public abstract void IremoveStep (String token) throws PrideTia.ICxServerError;

  public abstract ITransactionStepEnumeration IgetTransactionSteps () throws PrideTia.ICxServerError;

  public abstract int IgetTotalSteps ();

  public abstract String IgetTransactionName ();

} // class ITransactionStatePOA
