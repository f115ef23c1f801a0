/*
 * Client-side proxy for the Iconnection interface. Each of the four operations loops until it
 * completes, either marshalling a remote request through the ORB or, when the target is in the
 * same process, calling the servant directly. Remote calls write their arguments to a request
 * stream, invoke it and read the result from the reply. Where an operation declares ISQLException,
 * that exception is rebuilt from the reply and thrown, and any other user exception becomes
 * UNKNOWN. The while(true) loop lets a RemarshalException or a failed local preinvoke retry the
 * whole call.
 */
package GalnoBex;

public class _IconnectionStub extends com.inprise.vbroker.CORBA.portable.ObjectImpl
  implements Iconnection
{

  /**
   * Returns the repository id list this proxy reports for the remote object.
   */
  public String[] _ids() {
    return __ids;
  }

  // Methods

  public void IexecuteSQL(String sqlStatment) throws GalnoBex.ISQLException
  {
    // Retry loop: normal returns and thrown exceptions leave it, while a RemarshalException or a
    // null local servant sends control around again.
    while (true)
    {
      if (!_is_local())
      {
        org.omg.CORBA.portable.OutputStream _output = null;
        org.omg.CORBA.portable.InputStream _input = null;
        try
        {
          // The true argument asks for a reply, so _invoke waits until the server answers or
          // raises an exception.
          _output = (org.omg.CORBA.portable.OutputStream) this._request("IexecuteSQL", true);
          _output.write_string((String)sqlStatment);
          _input = (org.omg.CORBA.portable.InputStream) this._invoke(_output);
          return;
        }
        catch (org.omg.CORBA.portable.ApplicationException _exception)
        {
          _exception.getInputStream();
          String _exception_id = _exception.getId();
          // ISQLException is the only user exception declared for this operation, so its id is the
          // only one matched; any other id cannot be unmarshalled here.
          if (_exception_id.equals(ISQLExceptionHelper.id()))
          {
            throw GalnoBex.ISQLExceptionHelper.read(_exception.getInputStream());
          }
          else
          {
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
          }

        }
        catch (org.omg.CORBA.portable.RemarshalException _exception)
        {
        }
        finally
        {
          // Runs on every exit from the remote branch, including retries, so the reply stream is
          // handed back to the ORB; _input stays null when _invoke threw, as it does on an
          // exception reply.
          this._releaseReply(_input);
        }
      }
      else
      {
        // For a colocated target, the servant is fetched by operation name and checked against
        // _opsClass. A null result means it cannot be used locally now, so the loop retries and
        // may take the remote path.
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IexecuteSQL", _opsClass);
        if (_so == null)
        {
          continue;
        }
        IconnectionOperations _self = (IconnectionOperations) _so.servant;
        try
        {
          _self.IexecuteSQL(sqlStatment);
        }
        finally
        {
          // Pairs with _servant_preinvoke and runs even when the servant throws.
          _servant_postinvoke(_so);
        }
        return;
      }
    }
  }

  public void Irelease()
  {
    while (true)
    {
      if (!_is_local())
      {
        org.omg.CORBA.portable.OutputStream _output = null;
        org.omg.CORBA.portable.InputStream _input = null;
        try
        {
          _output = (org.omg.CORBA.portable.OutputStream) this._request("Irelease", true);
          _input = (org.omg.CORBA.portable.InputStream) this._invoke(_output);
          return;
        }
        catch (org.omg.CORBA.portable.ApplicationException _exception)
        {
          _exception.getInputStream();
          String _exception_id = _exception.getId();
          // Irelease declares no user exceptions, so any application exception reply is reported
          // as UNKNOWN.
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);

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
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("Irelease", _opsClass);
        if (_so == null)
        {
          continue;
        }
        IconnectionOperations _self = (IconnectionOperations) _so.servant;
        try
        {
          _self.Irelease();
        }
        finally
        {
          _servant_postinvoke(_so);
        }
        return;
      }
    }
  }

  public String[] IgetNext() throws GalnoBex.ISQLException
  {
    while (true)
    {
      if (!_is_local())
      {
        org.omg.CORBA.portable.OutputStream _output = null;
        org.omg.CORBA.portable.InputStream _input = null;
        try
        {
          _output = (org.omg.CORBA.portable.OutputStream) this._request("IgetNext", true);
          _input = (org.omg.CORBA.portable.InputStream) this._invoke(_output);
          // The reply carries a length-prefixed string sequence, which SQLResultsHelper.read
          // decodes.
          String[] _result = SQLResultsHelper.read(_input);
          return _result;
        }
        catch (org.omg.CORBA.portable.ApplicationException _exception)
        {
          _exception.getInputStream();
          String _exception_id = _exception.getId();
          if (_exception_id.equals(ISQLExceptionHelper.id()))
          {
            throw GalnoBex.ISQLExceptionHelper.read(_exception.getInputStream());
          }
          else
          {
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
          }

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
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetNext", _opsClass);
        if (_so == null)
        {
          continue;
        }
        IconnectionOperations _self = (IconnectionOperations) _so.servant;
        try
        {
          return _self.IgetNext();
        }
        finally
        {
          _servant_postinvoke(_so);
        }
      }
    }
  }

  public boolean ImoreElements() throws GalnoBex.ISQLException
  {
    while (true)
    {
      if (!_is_local())
      {
        org.omg.CORBA.portable.OutputStream _output = null;
        org.omg.CORBA.portable.InputStream _input = null;
        try
        {
          _output = (org.omg.CORBA.portable.OutputStream) this._request("ImoreElements", true);
          _input = (org.omg.CORBA.portable.InputStream) this._invoke(_output);
          // The reply body for ImoreElements is a single boolean.
          boolean _result = (_input.read_boolean());
          return _result;
        }
        catch (org.omg.CORBA.portable.ApplicationException _exception)
        {
          _exception.getInputStream();
          String _exception_id = _exception.getId();
          if (_exception_id.equals(ISQLExceptionHelper.id()))
          {
            throw GalnoBex.ISQLExceptionHelper.read(_exception.getInputStream());
          }
          else
          {
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
          }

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
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("ImoreElements", _opsClass);
        if (_so == null)
        {
          continue;
        }
        IconnectionOperations _self = (IconnectionOperations) _so.servant;
        try
        {
          return _self.ImoreElements();
        }
        finally
        {
          _servant_postinvoke(_so);
        }
      }
    }
  }

  /**
   * Loaded once at class initialisation; the operations class lets _servant_preinvoke check that a
   * local servant implements IconnectionOperations.
   */
  final public static java.lang.Class _opsClass = _IconnectionStub.operationsClass == null ? _IconnectionStub.operationsClass = loadClass("GalnoBex.IconnectionOperations") : _IconnectionStub.operationsClass;

  private static String[] __ids = { "IDL:GalnoBex/Iconnection:1.0"};

  static java.lang.Class operationsClass;

  /**
   * A missing class becomes NoClassDefFoundError, an Error rather than a checked exception.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
