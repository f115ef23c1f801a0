/*
 * Client-side proxy for a remote IReposNativeMapDLMParm object. It offers a setter and a getter
 * for the object's NativeMapDLMParmInfo instance attributes, plus accessors for its name and
 * business object definition id. When the target is in another process, each method marshals a
 * named request, invokes it and unmarshals the reply through the generated helper classes. When
 * the target is collocated, it calls the servant directly between preinvoke and postinvoke. A
 * RemarshalException or an unavailable servant makes the method call itself again.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

public class _IReposNativeMapDLMParmStub extends ObjectImpl implements PrideTia.IReposNativeMapDLMParm
{
  /**
   * Resolved through classForName during class initialisation. Because operationsClass is still
   * null at this point, the lookup runs once and its result is stored in both fields.
   */
  public static final java.lang.Class _opsClass = (_IReposNativeMapDLMParmStub.operationsClass == null ? (_IReposNativeMapDLMParmStub.operationsClass = classForName("PrideTia.IReposNativeMapDLMParmOperations")) : _IReposNativeMapDLMParmStub.operationsClass);
  
  public String[] _ids() { return __ids; }
  
  public void IsetInstanceAttributes(PrideTia.NativeMapDLMParmInfo entityInstanceAttributes) throws PrideTia.ICxServerError
  {
    PrideTia.IReposNativeMapDLMParmOperations _self = null;
    if (! this._is_local())
      {
        org.omg.CORBA.portable.OutputStream _output = null;
        org.omg.CORBA.portable.InputStream _input = null;
        try
          {
            // The argument is written after the request header and before _invoke. A reply is
            // still awaited even though nothing is returned, so server errors arrive as
            // exceptions.
            _output = this._request("IsetInstanceAttributes", true);
            PrideTia.NativeMapDLMParmInfoHelper.write(_output, entityInstanceAttributes);
            _input = this._invoke(_output);
            return;
          }

        catch (org.omg.CORBA.portable.ApplicationException _exception)
          {
            _exception.getInputStream();

            String _exception_id = _exception.getId();

            // Only ICxServerError, matched by repository id, is rethrown as itself after being
            // read from the exception's stream; any other id becomes a CORBA UNKNOWN carrying that
            // id.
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
            // Runs on every exit path, including when _input is still null because the request or
            // the argument marshalling failed.
            this._releaseReply(_input);
          }
      }
    else
      {
        // Collocated case: the servant, when available, is cast to the operations interface and
        // receives the caller's argument object itself.
        org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("IsetInstanceAttributes", _opsClass);
        if(_so != null) {
          _self = (PrideTia.IReposNativeMapDLMParmOperations) _so.servant;
          try
          {
            _self.IsetInstanceAttributes(entityInstanceAttributes);
          }
          finally
          {
            _servant_postinvoke(_so);

          }
          // Returning here, after postinvoke, keeps the method from reaching the retry call below.
          return;
        }
      }
  // Retry point after a RemarshalException or a null servant object; the same argument goes
  // through a fresh dispatch.
  IsetInstanceAttributes(entityInstanceAttributes);
  }

  public PrideTia.NativeMapDLMParmInfo IgetInstanceAttributes()
  {
    PrideTia.IReposNativeMapDLMParmOperations _self = null;
    if (! this._is_local())
      {
        org.omg.CORBA.portable.OutputStream _output = null;
        org.omg.CORBA.portable.InputStream _input = null;
        try
          {
            _output = this._request("IgetInstanceAttributes", true);
            _input = this._invoke(_output);

            // The generated helper rebuilds the structure from the reply stream.
            PrideTia.NativeMapDLMParmInfo _result = PrideTia.NativeMapDLMParmInfoHelper.read(_input);
            return _result;
          }

        catch (org.omg.CORBA.portable.ApplicationException _exception)
          {
            _exception.getInputStream();

            String _exception_id = _exception.getId();
            // The getters declare no user exceptions, so any id reported by the server becomes
            // UNKNOWN.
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
        // If preinvoke yields no servant, control skips the direct call and reaches the retry at
        // the end of the method.
        org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("IgetInstanceAttributes", _opsClass);
        if(_so != null) {
          _self = (PrideTia.IReposNativeMapDLMParmOperations) _so.servant;
          try
          {
            return _self.IgetInstanceAttributes();
          }
          finally
          {
            _servant_postinvoke(_so);

          }
        }
      }
  return IgetInstanceAttributes();
  }

  public String IgetName()
  {
    PrideTia.IReposNativeMapDLMParmOperations _self = null;
    if (! this._is_local())
      {
        org.omg.CORBA.portable.OutputStream _output = null;
        org.omg.CORBA.portable.InputStream _input = null;
        try
          {
            _output = this._request("IgetName", true);
            _input = this._invoke(_output);

            // The name comes back as a CORBA string read directly from the reply stream.
            String _result = _input.read_string();
            return _result;
          }

        catch (org.omg.CORBA.portable.ApplicationException _exception)
          {
            _exception.getInputStream();

            String _exception_id = _exception.getId();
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
        org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("IgetName", _opsClass);
        if(_so != null) {
          _self = (PrideTia.IReposNativeMapDLMParmOperations) _so.servant;
          try
          {
            return _self.IgetName();
          }
          finally
          {
            _servant_postinvoke(_so);

          }
        }
      }
  return IgetName();
  }

  public PrideTia.BusinessObjectDefinitionId IgetBOId()
  {
    PrideTia.IReposNativeMapDLMParmOperations _self = null;
    if (! this._is_local())
      {
        org.omg.CORBA.portable.OutputStream _output = null;
        org.omg.CORBA.portable.InputStream _input = null;
        try
          {
            _output = this._request("IgetBOId", true);
            _input = this._invoke(_output);

            // The id type is unmarshalled by its generated helper, just like the attribute
            // structure.
            PrideTia.BusinessObjectDefinitionId _result = PrideTia.BusinessObjectDefinitionIdHelper.read(_input);
            return _result;
          }

        catch (org.omg.CORBA.portable.ApplicationException _exception)
          {
            _exception.getInputStream();

            String _exception_id = _exception.getId();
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
        org.omg.CORBA.portable.ServantObject _so = this._servant_preinvoke("IgetBOId", _opsClass);
        if(_so != null) {
          _self = (PrideTia.IReposNativeMapDLMParmOperations) _so.servant;
          try
          {
            return _self.IgetBOId();
          }
          finally
          {
            _servant_postinvoke(_so);

          }
        }
      }
  return IgetBOId();
  }

  /**
   * Repository id returned by _ids, naming the IDL interface this proxy stands for. ObjectImpl's
   * type checks such as _is_a compare against it.
   */
  private static String[] __ids = {
    "IDL:PrideTia/IReposNativeMapDLMParm:1.0"};

  static java.lang.Class operationsClass;

  /**
   * Wraps the checked ClassNotFoundException in NoClassDefFoundError so it can escape the static
   * initialiser, where a missing operations interface then makes class initialisation fail.
   */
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
} // _IReposNativeMapDLMParmStub
