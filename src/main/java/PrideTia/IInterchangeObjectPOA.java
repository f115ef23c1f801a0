/*
 * Server-side dispatch for IInterchangeObject. The ORB calls _invoke with an operation name, which
 * is looked up in a static table of {group, index} pairs and passed to the static _invoke; that
 * calls the servant method and writes its result into a reply. Subclasses implement IgetName and
 * IreadyToStop, and _this returns the servant's reference narrowed to the interface.
 */
package PrideTia;

public abstract class IInterchangeObjectPOA extends org.omg.PortableServer.Servant
  implements org.omg.CORBA.portable.InvokeHandler, PrideTia.IInterchangeObjectOperations
{

  public IInterchangeObject _this() {
    return IInterchangeObjectHelper.narrow(super._this_object());
  }

  public IInterchangeObject _this(org.omg.CORBA.ORB orb) {
    return IInterchangeObjectHelper.narrow(super._this_object(orb));
  }

  public java.lang.String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId) {
    return ids;
  }

  private static java.lang.String[] ids = { "IDL:PrideTia/IInterchangeObject:1.0" };

  /**
   * Group 0 routes to the static _invoke and the index picks its case: IgetName is 0, IreadyToStop
   * is 1.
   */
  private static java.util.Dictionary methods = new java.util.Hashtable();

  static {
    methods.put("IgetName", new int[]{0,0});
    methods.put("IreadyToStop", new int[]{0,1});
  }

  public org.omg.CORBA.portable.OutputStream _invoke(java.lang.String opName, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler) {
    int[] method = (int[])methods.get(opName);
    // Unknown names raise BAD_OPERATION before any argument is read.
    if (method == null) {
      throw new org.omg.CORBA.BAD_OPERATION();
    }
    switch (method[0]) {

   case 0:
    return PrideTia.IInterchangeObjectPOA._invoke(this, method[1], in, handler);

      default:
        throw new org.omg.CORBA.BAD_OPERATION();
    }
  }

    /**
     * Takes any Operations object, so it can dispatch for objects other than this servant. Neither
     * operation has arguments, so in is never read; the reply is created only after the call
     * returns.
     */
    public static org.omg.CORBA.portable.OutputStream _invoke(PrideTia.IInterchangeObjectOperations obj, int _opid, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler _rh) {
    org.omg.CORBA.portable.OutputStream out = null;
    switch (_opid) {
      case 0:
      {

        java.lang.String result;
        result = obj.IgetName();

        out = _rh.createReply();
        out.write_string(result);

        break;
      }


      case 1:
      {

        boolean result;
        result = obj.IreadyToStop();

        out = _rh.createReply();
        out.write_boolean(result);

        break;
      }

      default: {
        throw new org.omg.CORBA.BAD_OPERATION();
      }
    }
    return out;

  }





  public abstract boolean IreadyToStop();


  public abstract java.lang.String IgetName();


}
