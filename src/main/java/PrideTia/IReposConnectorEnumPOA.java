/*
 * Dispatches requests for IReposConnectorEnum, an iterator over IReposConnector references, to an
 * IReposConnectorEnumOperations implementation. Like the other skeletons, it looks up the
 * operation name, unmarshals the arguments, makes the call and writes a normal or exception reply.
 */
package PrideTia;

/**
 * Enumeration interface for the IReposConnectors
 * @see PrideTia.IReposConnector
 */
public abstract class IReposConnectorEnumPOA extends org.omg.PortableServer.Servant
 implements org.omg.CORBA.portable.InvokeHandler, IReposConnectorEnumOperations
{
  public IReposConnectorEnum _this()
  {
    return IReposConnectorEnumHelper.narrow(super._this_object());
  }

  public IReposConnectorEnum _this(org.omg.CORBA.ORB orb)
  {
    return IReposConnectorEnumHelper.narrow(super._this_object(orb));
  }

  public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return __ids;
  }

  private static String[] __ids = {
    "IDL:PrideTia/IReposConnectorEnum:1.0"
  };

  private static java.util.Dictionary _methods = new java.util.Hashtable();
  static
  {
    // Keys must match the operation names on the wire exactly; an unknown name gives BAD_OPERATION
    // before any argument is read.
    _methods.put("IhasMoreElements", new int[] {0, 0});
    _methods.put("InextElement", new int[] {0, 1});
  }

  public org.omg.CORBA.portable.OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
  {
    int[] method = (int[])_methods.get(opName);

    if (method == null)
      throw new org.omg.CORBA.BAD_OPERATION();

    switch (method[0])
    {
      case 0: // PrideTia/IReposConnectorEnum
        return _invoke(this, method[1], _input, handler);
      default:
        throw new org.omg.CORBA.BAD_OPERATION();
    }
  }

  public static org.omg.CORBA.portable.OutputStream _invoke(IReposConnectorEnumOperations _self, int _method_id, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _handler)
  {
    org.omg.CORBA.portable.OutputStream _output = null;

    switch (_method_id)
      {

// PrideTia.IReposConnectorEnum IhasMoreElements



      case 0:

        {

              // The result is a single boolean, and the call declares no user exception, so there
              // is no catch.
              boolean _result = _self.IhasMoreElements();

              _output = _handler.createReply();

          _output.write_boolean(_result);

              return _output;

            }



// PrideTia.IReposConnectorEnum InextElement




      case 1:

        {

              try

              {



                // A returned connector reference is written with IReposConnectorHelper, which
                // raises BAD_PARAM for a non-null value that is not an ObjectImpl. ICxServerError
                // from InextElement becomes an exception reply instead.
                IReposConnector _result = _self.InextElement();



                _output = _handler.createReply();

                PrideTia.IReposConnectorHelper.write(_output,_result);

              }

              catch (ICxServerError _exception)

              {

                _output = _handler.createExceptionReply();

                PrideTia.ICxServerErrorHelper.write(_output, _exception);

              }



              return _output;

            }





      // Any id other than 0 or 1 is rejected as BAD_OPERATION.
      default:
        throw new org.omg.CORBA.BAD_OPERATION();
    }
  }



// PrideTia.IReposConnectorEnum IhasMoreElements


  public abstract boolean IhasMoreElements();



// PrideTia.IReposConnectorEnum InextElement


  public abstract IReposConnector InextElement() throws ICxServerError;



}
