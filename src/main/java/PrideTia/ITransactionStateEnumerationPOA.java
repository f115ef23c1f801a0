/*
 * Server-side skeleton for the transaction-state enumeration interface. The instance _invoke maps
 * the incoming operation name to an index through the static table and hands it to the static
 * _invoke. That method calls the implementation and marshals either a boolean flag or a
 * transaction-state reference into the reply. Subclasses implement the two abstract operations.
 */
package PrideTia;

public abstract class ITransactionStateEnumerationPOA extends org.omg.PortableServer.Servant
 implements PrideTia.ITransactionStateEnumerationOperations, org.omg.CORBA.portable.InvokeHandler
{

  /**
   * Filled once at class load and shared by all instances; each index must match a case label
   * below. For example, "InextElement" maps to 1 and so reaches the second case.
   */
  private static java.util.Dictionary _methods = new java.util.Hashtable ();
  static
  {
    _methods.put ("IhasMoreElements", Integer.valueOf(0));
    _methods.put ("InextElement", Integer.valueOf(1));
  }
  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
  {
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION ();

    return _invoke (this, __method.intValue (), in, $rh);
  } // _invoke

  // Dispatches the operation with the given index to the given implementation
  public static org.omg.CORBA.portable.OutputStream _invoke (PrideTia.ITransactionStateEnumerationOperations $self,
                                int $methodId,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream out = null;

    switch ($methodId)
    {
       case 0:  // PrideTia/ITransactionStateEnumeration/IhasMoreElements
       {
         boolean $result = false;
         $result = $self.IhasMoreElements ();
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 1:  // PrideTia/ITransactionStateEnumeration/InextElement
       {
         // An ICxServerError from the implementation becomes an exception reply written by its
         // helper instead of a normal reply; any other exception is not caught here.
         try {
           ITransactionState $result = null;
           $result = $self.InextElement ();
           out = $rh.createReply();
           PrideTia.ITransactionStateHelper.write (out, $result);
         } catch (PrideTia.ICxServerError $ex) {
           out = $rh.createExceptionReply ();
           PrideTia.ICxServerErrorHelper.write (out, $ex);
         }
         break;
       }

       default:
         throw new org.omg.CORBA.BAD_OPERATION ();
    }

    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:PrideTia/ITransactionStateEnumeration:1.0"};

  /**
   * The same single repository id is returned for every POA and object id.
   */
  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return __ids;
  }

  /**
   * Returns a typed reference for this servant by narrowing the object reference the servant base
   * class provides.
   */
  public ITransactionStateEnumeration _this() 
  {
    return ITransactionStateEnumerationHelper.narrow(
    super._this_object());
  }

  public ITransactionStateEnumeration _this(org.omg.CORBA.ORB orb) 
  {
    return ITransactionStateEnumerationHelper.narrow(
    super._this_object(orb));
  }

  public abstract ITransactionState InextElement () throws PrideTia.ICxServerError;

  public abstract boolean IhasMoreElements ();

} // class ITransactionStateEnumerationPOA
