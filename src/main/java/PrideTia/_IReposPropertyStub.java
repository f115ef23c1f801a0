/*
 * Client-side CORBA stub for the IDL interface PrideTia/IReposProperty: each method either
 * marshals its arguments into a remote request and unmarshals the reply, or, when the target
 * object lives in the same process, calls the servant's operations directly. Both paths run inside
 * a retry loop: a RemarshalException or a null ServantObject sends control back to the top, where
 * _is_local() is checked again. User exceptions named ICxServerError are rebuilt from the reply
 * stream, and any other user exception id becomes a CORBA UNKNOWN system exception. The static
 * _opsClass, resolved once at class initialization, tells the local-call machinery which
 * operations interface the servant must implement.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _IReposPropertyStub extends ObjectImpl
  implements IReposProperty
{
  public static final Class _opsClass = (_IReposPropertyStub.iReposPropertyOperationsClass == null ? _IReposPropertyStub.iReposPropertyOperationsClass = loadClass("PrideTia.IReposPropertyOperations") : _IReposPropertyStub.iReposPropertyOperationsClass);
  /**
   * Single repository id reported by _ids(); the ORB uses it to identify the interface this
   * reference supports.
   */
  private static String[] ids = { "IDL:PrideTia/IReposProperty:1.0" };
  static Class iReposPropertyOperationsClass;

  /**
   * Returns the shared static array itself, so every stub instance reports the same ids.
   */
  public String[] _ids()
  {
    return ids;
  }

  /**
   * Read accessor for the IDL attribute Iname; CORBA names attribute getters "_get_" plus the
   * attribute name on the wire.
   */
  public String Iname()
  {
    // Loops until a path returns or throws; only remarshal requests and a failed local preinvoke
    // cause another pass.
    while (true) {
      if (!(this._is_local())) {
        OutputStream output = null;
        InputStream input = null;
        try {
          // The true argument marks the request as expecting a reply, which _invoke waits for
          // before the string is read.
          output = this._request("_get_Iname", true);
          input = this._invoke(output);
          String ret;
          ret = input.read_string();
          return ret;
        } catch (ApplicationException appException) {
          appException.getInputStream();
          String _id = appException.getId();
          // This getter declares no user exceptions, so any user exception id reaching the client
          // is reported as UNKNOWN with that id in the message.
          throw new UNKNOWN("Unexpected User Exception: " + _id);
        } catch (RemarshalException _rm) {
          continue;
        } finally {
          // Runs on every exit, including when _invoke threw and input is still null, so the reply
          // buffer is handed back to the ORB each time.
          this._releaseReply(input);
        }
      }
      // The local path runs only when _is_local() was true; a null result means the servant can't
      // be called in-process right now, and the loop retries.
      ServantObject servantObject = this._servant_preinvoke("_get_Iname", _opsClass);

      if (servantObject == null) {
        continue;
      }
      IReposPropertyOperations self = (IReposPropertyOperations)servantObject.servant;
      try
      {
        return self.Iname();
      } finally {
        // Every successful preinvoke is paired with this postinvoke, even if the servant throws,
        // so the ORB's per-call state is released.
        this._servant_postinvoke(servantObject);
      }
    }
  }

  public int InumAttributes() {
    while (true) {
      if (!(this._is_local())) {
        OutputStream output = null;
        InputStream input = null;
        try {
          output = this._request("_get_InumAttributes", true);
          input = this._invoke(output);
          int ret;
          // An IDL long is 32 bits, so it maps straight onto a Java int.
          ret = input.read_long();
          return ret;
        } catch (ApplicationException appException) {
          appException.getInputStream();
          String _id = appException.getId();
          throw new UNKNOWN("Unexpected User Exception: " + _id);
        } catch (RemarshalException _rm) {
          continue;
        } finally {
          this._releaseReply(input);
        }
      }
      ServantObject servantObject = this._servant_preinvoke("_get_InumAttributes", _opsClass);

      if (servantObject == null) {
        continue;
      }
      IReposPropertyOperations self = (IReposPropertyOperations)servantObject.servant;
      try
      {
        return self.InumAttributes();
      } finally {
        this._servant_postinvoke(servantObject);
      }
    }
  }

  public void IaddAttribute(String name, int attrType, String value)
    throws ICxServerError
  {
    while (true) {
      if (!(this._is_local())) {
        OutputStream output = null;
        InputStream input = null;
        try {
          output = this._request("IaddAttribute", true);
          // Arguments are written in the IDL parameter order, name as a narrow string, attrType as
          // a 32-bit long, value as a wide string; the server reads them back in this same order,
          // so reordering these calls would corrupt the request.
          output.write_string(name);
          output.write_long(attrType);
          output.write_wstring(value);
          input = this._invoke(output);
          return;
        } catch (ApplicationException appException) {
          appException.getInputStream();
          String _id = appException.getId();
          // Only ICxServerError is declared for this operation, so it is the one user exception
          // rebuilt from the reply body and thrown as its checked type.
          if (_id.equals(ICxServerErrorHelper.id())) {
            throw ICxServerErrorHelper.read(appException.getInputStream());
          }
          throw new UNKNOWN("Unexpected User Exception: " + _id);
        } catch (RemarshalException _rm) {
          continue;
        } finally {
          this._releaseReply(input);
        }
      }
      ServantObject servantObject = this._servant_preinvoke("IaddAttribute", _opsClass);

      if (servantObject == null) {
        continue;
      }
      IReposPropertyOperations self = (IReposPropertyOperations)servantObject.servant;
      try
      {
        self.IaddAttribute(name, attrType, value);
        // The servant call has no return value, so the method returns right after it; postinvoke
        // still runs in the finally block.
        return; } finally { this._servant_postinvoke(servantObject); }
    }
  }

  public void IaddAttrWithDescription(String name, int attrType, String value, String description)
    throws ICxServerError
  {
    while (true) {
      if (!(this._is_local())) {
        OutputStream output = null;
        InputStream input = null;
        try {
          output = this._request("IaddAttrWithDescription", true);
          output.write_string(name);
          output.write_long(attrType);
          output.write_wstring(value);
          // The description goes last and, like value, as a wide string, which matches the
          // operation's IDL signature.
          output.write_wstring(description);
          input = this._invoke(output);
          return;
        } catch (ApplicationException appException) {
          appException.getInputStream();
          String _id = appException.getId();
          if (_id.equals(ICxServerErrorHelper.id())) {
            throw ICxServerErrorHelper.read(appException.getInputStream());
          }
          throw new UNKNOWN("Unexpected User Exception: " + _id);
        } catch (RemarshalException _rm) {
          continue;
        } finally {
          this._releaseReply(input);
        }
      }
      ServantObject servantObject = this._servant_preinvoke("IaddAttrWithDescription", _opsClass);

      if (servantObject == null) {
        continue;
      }
      IReposPropertyOperations self = (IReposPropertyOperations)servantObject.servant;
      try
      {
        self.IaddAttrWithDescription(name, attrType, value, description);
        return; } finally { this._servant_postinvoke(servantObject); }
    }
  }

  public void IdeleteAttribute(String name)
    throws ICxServerError
  {
    while (true) {
      if (!(this._is_local())) {
        OutputStream output = null;
        InputStream input = null;
        try {
          output = this._request("IdeleteAttribute", true);
          // Only the attribute name is sent; the server finds the attribute by that name.
          output.write_string(name);
          input = this._invoke(output);
          return;
        } catch (ApplicationException appException) {
          appException.getInputStream();
          String _id = appException.getId();
          if (_id.equals(ICxServerErrorHelper.id())) {
            throw ICxServerErrorHelper.read(appException.getInputStream());
          }
          throw new UNKNOWN("Unexpected User Exception: " + _id);
        } catch (RemarshalException _rm) {
          continue;
        } finally {
          this._releaseReply(input);
        }
      }
      ServantObject servantObject = this._servant_preinvoke("IdeleteAttribute", _opsClass);

      if (servantObject == null) {
        continue;
      }
      IReposPropertyOperations self = (IReposPropertyOperations)servantObject.servant;
      try
      {
        self.IdeleteAttribute(name);
        return; } finally { this._servant_postinvoke(servantObject); }
    }
  }

  public IReposAttribute IfindAttribute(String name)
    throws ICxServerError
  {
    while (true) {
      if (!(this._is_local())) {
        OutputStream output = null;
        InputStream input = null;
        try {
          output = this._request("IfindAttribute", true);
          output.write_string(name);
          input = this._invoke(output);
          IReposAttribute ret;
          // The helper unmarshals an object reference for the found attribute from the reply
          // stream.
          ret = IReposAttributeHelper.read(input);
          return ret;
        } catch (ApplicationException appException) {
          appException.getInputStream();
          String _id = appException.getId();
          if (_id.equals(ICxServerErrorHelper.id())) {
            throw ICxServerErrorHelper.read(appException.getInputStream());
          }
          throw new UNKNOWN("Unexpected User Exception: " + _id);
        } catch (RemarshalException _rm) {
          continue;
        } finally {
          this._releaseReply(input);
        }
      }
      ServantObject servantObject = this._servant_preinvoke("IfindAttribute", _opsClass);

      if (servantObject == null) {
        continue;
      }
      IReposPropertyOperations self = (IReposPropertyOperations)servantObject.servant;
      try
      {
        // In-process calls give back whatever the servant returns, with no marshalling in between.
        return self.IfindAttribute(name);
      } finally {
        this._servant_postinvoke(servantObject);
      }
    }
  }

  public IReposAttrEnum IgetAllAttributes(boolean getOrdered)
    throws ICxServerError
  {
    while (true) {
      if (!(this._is_local())) {
        OutputStream output = null;
        InputStream input = null;
        try {
          output = this._request("IgetAllAttributes", true);
          // The ordering flag travels as a CORBA boolean; how the server applies it is up to the
          // servant.
          output.write_boolean(getOrdered);
          input = this._invoke(output);
          IReposAttrEnum ret;
          // The result is read as a reference to an attribute enumeration object, which the caller
          // then uses through its own stub.
          ret = IReposAttrEnumHelper.read(input);
          return ret;
        } catch (ApplicationException appException) {
          appException.getInputStream();
          String _id = appException.getId();
          if (_id.equals(ICxServerErrorHelper.id())) {
            throw ICxServerErrorHelper.read(appException.getInputStream());
          }
          throw new UNKNOWN("Unexpected User Exception: " + _id);
        } catch (RemarshalException _rm) {
          continue;
        } finally {
          this._releaseReply(input);
        }
      }
      ServantObject servantObject = this._servant_preinvoke("IgetAllAttributes", _opsClass);

      if (servantObject == null) {
        continue;
      }
      IReposPropertyOperations self = (IReposPropertyOperations)servantObject.servant;
      try
      {
        return self.IgetAllAttributes(getOrdered);
      } finally {
        this._servant_postinvoke(servantObject);
      }
    }
  }
  /**
   * Used only to set _opsClass at class initialization, where Class.forName's checked exception
   * can't be thrown, so it is rethrown as the unchecked NoClassDefFoundError with the original
   * message.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException notFound)
    {
      throw new NoClassDefFoundError(notFound.getMessage());
    }
  }
}
