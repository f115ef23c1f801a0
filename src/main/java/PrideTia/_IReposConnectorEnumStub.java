/*
 * Client-side proxy for a remote enumeration of IReposConnector objects, built on the VisiBroker
 * CORBA runtime. Each call first checks whether the target object is in another process. If it is,
 * the call marshals a named request, invokes it over the ORB and unmarshals the reply. If not, it
 * calls the in-process servant directly between preinvoke and postinvoke. InextElement passes
 * ICxServerError through to the caller; IhasMoreElements turns every user exception into UNKNOWN.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

public class _IReposConnectorEnumStub extends ObjectImpl implements PrideTia.IReposConnectorEnum
{
  /**
   * Loaded once during class initialisation. The preinvoke calls pass it so the ORB can check that
   * a collocated servant implements the operations interface.
   */
  public static final java.lang.Class _opsClass = (_IReposConnectorEnumStub.operationsClass == null ? (_IReposConnectorEnumStub.operationsClass = classForName("PrideTia.IReposConnectorEnumOperations")) : _IReposConnectorEnumStub.operationsClass);
  
  public String[] _ids() { return __ids; }
  
  public boolean IhasMoreElements()
  {
    PrideTia.IReposConnectorEnumOperations _self = null;
    if (! this._is_local())
      {
        org.omg.CORBA.portable.OutputStream _output = null;
        org.omg.CORBA.portable.InputStream _input = null;
        try
          {
            // The true flag asks for a reply. _invoke sends the request and returns the reply
            // stream, from which the boolean result is read.
            _output = this._request("IhasMoreElements", true);
            _input = this._invoke(_output);

            boolean _result = _input.read_boolean();
            return _result;
          }

        catch (org.omg.CORBA.portable.ApplicationException _exception)
          {
            _exception.getInputStream();

            String _exception_id = _exception.getId();
            // No user exceptions are declared for this operation, so any application exception id
            // reported by the server becomes a CORBA UNKNOWN system exception carrying that id.
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_exception_id);
          }

        catch (org.omg.CORBA.portable.RemarshalException _exception)
          {
          }
        finally
          {
            // Runs on every exit path, including when _input is still null because the request
            // failed before a reply arrived.
            this._releaseReply(_input);
          }
      }
    else
      {
        // Collocated case: a null ServantObject means a direct call cannot be made, and control
        // falls through to the retry below.
        org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("IhasMoreElements", _opsClass);
        if(_so != null) {
          _self = (PrideTia.IReposConnectorEnumOperations) _so.servant;
          try
          {
            return _self.IhasMoreElements();
          }
          finally
          {
            _servant_postinvoke(_so);

          }
        }
      }
  // Reached after a RemarshalException or a null servant object; the method calls itself to start
  // the whole dispatch again.
  return IhasMoreElements();
  }

  public PrideTia.IReposConnector InextElement() throws PrideTia.ICxServerError
  {
    PrideTia.IReposConnectorEnumOperations _self = null;
    if (! this._is_local())
      {
        org.omg.CORBA.portable.OutputStream _output = null;
        org.omg.CORBA.portable.InputStream _input = null;
        try
          {
            _output = this._request("InextElement", true);
            _input = this._invoke(_output);

            PrideTia.IReposConnector _result = PrideTia.IReposConnectorHelper.read(_input);
            return _result;
          }

        catch (org.omg.CORBA.portable.ApplicationException _exception)
          {
            _exception.getInputStream();

            String _exception_id = _exception.getId();

            // Only ICxServerError is rethrown as itself, read from the exception's stream; any
            // other id becomes UNKNOWN.
            if (_exception_id.equals(PrideTia.ICxServerErrorHelper.id()))
              throw PrideTia.ICxServerErrorHelper.read(_exception.getInputStream());
            else
              throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_exception_id);
          }

        catch (org.omg.CORBA.portable.RemarshalException _exception)
          {
          }
        finally
          {
            this._releaseReply(_input);
          }
      }
    else
      {
        org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("InextElement", _opsClass);
        if(_so != null) {
          _self = (PrideTia.IReposConnectorEnumOperations) _so.servant;
          try
          {
            return _self.InextElement();
          }
          finally
          {
            _servant_postinvoke(_so);

          }
        }
      }
  return InextElement();
  }

  private static String[] __ids = {
    "IDL:PrideTia/IReposConnectorEnum:1.0"};

  static java.lang.Class operationsClass;

  static java.lang.Class classForName(String className)
  {
    try
      {
        return java.lang.Class.forName(className);
      }
    catch (java.lang.ClassNotFoundException cnfe)
      {
        throw new java.lang.NoClassDefFoundError(cnfe.getMessage());
      }
  }
} // _IReposConnectorEnumStub
