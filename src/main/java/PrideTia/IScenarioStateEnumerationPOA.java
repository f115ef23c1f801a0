/*
 * Dispatches remote requests for the IScenarioStateEnumeration interface. The instance _invoke
 * maps the operation name through _methods. The static _invoke reads no arguments, calls
 * IhasMoreElements or InextElement on the servant, and writes the result into a reply. An
 * ICxServerError from InextElement becomes an exception reply carrying that error.
 */
package PrideTia;

public abstract class IScenarioStateEnumerationPOA extends org.omg.PortableServer.Servant
 implements org.omg.CORBA.portable.InvokeHandler, PrideTia.IScenarioStateEnumerationOperations
{
  public IScenarioStateEnumeration _this() 
  {
    return IScenarioStateEnumerationHelper.narrow(
    super._this_object());
  }
  public IScenarioStateEnumeration _this(org.omg.CORBA.ORB orb) 
  {
    return IScenarioStateEnumerationHelper.narrow(
    super._this_object(orb));
  }
  /**
   * Ignores both arguments and reports only the one repository id.
   */
  public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return __ids;
  }

  private static String[] __ids = {
    "IDL:PrideTia/IScenarioStateEnumeration:1.0"
  };
  private static java.util.Dictionary _methods = new java.util.Hashtable();

  static
  {
    _methods.put("IhasMoreElements", new int[]{0, 0});
    _methods.put("InextElement", new int[]{0, 1});
  }

  public org.omg.CORBA.portable.OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
  {
    // Any name other than the two in the table is answered with BAD_OPERATION.
    int[] method = (int[])_methods.get( opName);
    if( method == null)
    	throw new org.omg.CORBA.BAD_OPERATION();

    switch( method[0])
    {
      case 0:  // PrideTia/IScenarioStateEnumeration
        return _invoke( this, method[1], _input, handler);
      default:
        throw new org.omg.CORBA.BAD_OPERATION();
    }
  }

  public static org.omg.CORBA.portable.OutputStream _invoke(IScenarioStateEnumerationOperations _self, int _method_id, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _handler)
  {
    org.omg.CORBA.portable.OutputStream _output = null;
    switch (_method_id)
    {
      case 0:  // PrideTia/IScenarioStateEnumeration/IhasMoreElements
      {
        boolean _result = _self.IhasMoreElements();
        _output = _handler.createReply();
        _output.write_boolean(_result);
        break;
      }

      case 1:  // PrideTia/IScenarioStateEnumeration/InextElement
      {
       // createReply runs only after InextElement returns, so a thrown ICxServerError produces
       // only an exception reply.
       try {
        PrideTia.IScenarioState _result = _self.InextElement();
        _output = _handler.createReply();
        PrideTia.IScenarioStateHelper.write(_output, _result);
       } catch (PrideTia.ICxServerError _exception) {
        _output = _handler.createExceptionReply();
        PrideTia.ICxServerErrorHelper.write(_output, _exception);
       }
        break;
      }

      default:
        throw new org.omg.CORBA.BAD_OPERATION();
    }
    return _output;
  }

} // class IScenarioStateEnumerationPOA
