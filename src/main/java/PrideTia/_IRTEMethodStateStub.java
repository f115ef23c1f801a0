/*
 * Client-side CORBA stub that reads three attributes of a remote IRTEMethodState object: a string
 * name and two int values. Each getter first tries a collocated servant through the
 * _servant_preinvoke/_servant_postinvoke pair, retrying while the reference stays local. Otherwise
 * it sends a _get_ request through the ORB and unmarshals the reply. The shared _opsClass tells
 * the ORB which operations interface a local servant must implement.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _IRTEMethodStateStub extends ObjectImpl implements IRTEMethodState {

  /**
   * The operations interface is looked up by name through class$ and kept in operationsClassCache,
   * so a missing class surfaces as NoClassDefFoundError when this stub class initializes.
   */
  public static final Class _opsClass = (_IRTEMethodStateStub.operationsClassCache == null
      ? _IRTEMethodStateStub.operationsClassCache = class$("PrideTia.IRTEMethodStateOperations")
      : _IRTEMethodStateStub.operationsClassCache);
  /**
   * Repository id handed out by _ids for the ORB's type checks; the static array itself is
   * returned, so changing it affects every instance.
   */
  private static String[] repositoryIds = {"IDL:PrideTia/IRTEMethodState:1.0"};
  static Class operationsClassCache;

  public String[] _ids() {
    return repositoryIds;
  }

  public String IrteMethodName() {
    if (_is_local()) {
      ServantObject servantObject;

      do {
        servantObject = _servant_preinvoke("_get_IrteMethodName", _opsClass);

        // A null servant means the collocated call cannot proceed now; continue jumps to the loop
        // test, which retries only while the reference is still local and otherwise falls through
        // to the remote path.
        if (servantObject == null) {
          continue;
        }

        IRTEMethodStateOperations _apl = (IRTEMethodStateOperations) servantObject.servant;

        try {
          return _apl.IrteMethodName();
        } finally {
          // Runs even if the servant throws, so every successful preinvoke is paired with a
          // postinvoke.
          _servant_postinvoke(servantObject);
        }

      } while (_is_local());
    }

    // _is_remote
    {
      OutputStream __os = null;
      InputStream __is = null;

      try {
        // An IDL attribute read is sent as the operation "_get_" plus the attribute name; true
        // requests a reply.
        __os = _request("_get_IrteMethodName", true);
        __is = _invoke(__os);
        return __is.read_string();

      } catch (ApplicationException __ax) {

        // No user exceptions are declared for this attribute, so any that arrives is rethrown as
        // the system exception UNKNOWN carrying its repository id.
        __ax.getInputStream();
        String _id = __ax.getId();

        throw new UNKNOWN("Unexpected User Exception: " + _id);

      } catch (RemarshalException __rx) {
        // A RemarshalException means the request must be sent again; the recursive call restarts
        // the whole getter, including the locality check.
        return IrteMethodName();
      } finally {
        // Releases the reply whether reading succeeded or not; __is is still null if _request or
        // _invoke threw.
        _releaseReply(__is);
      }

    } // end _is_remote
  }

  public int IrteMethodStateValue() {
    if (_is_local()) {
      ServantObject servantObject;

      do {
        servantObject = _servant_preinvoke("_get_IrteMethodStateValue", _opsClass);

        if (servantObject == null) {
          continue;
        }

        IRTEMethodStateOperations _apl = (IRTEMethodStateOperations) servantObject.servant;

        try {
          return _apl.IrteMethodStateValue();
        } finally {
          _servant_postinvoke(servantObject);
        }

      } while (_is_local());
    }

    // _is_remote
    {
      OutputStream __os = null;
      InputStream __is = null;

      try {
        __os = _request("_get_IrteMethodStateValue", true);
        __is = _invoke(__os);
        // IDL long is 32 bits and maps to Java int.
        return __is.read_long();

      } catch (ApplicationException __ax) {

        __ax.getInputStream();
        String _id = __ax.getId();

        throw new UNKNOWN("Unexpected User Exception: " + _id);

      } catch (RemarshalException __rx) {
        return IrteMethodStateValue();
      } finally {
        _releaseReply(__is);
      }

    } // end _is_remote
  }

  public int Istatus() {
    if (_is_local()) {
      ServantObject servantObject;

      do {
        servantObject = _servant_preinvoke("_get_Istatus", _opsClass);

        if (servantObject == null) {
          continue;
        }

        IRTEMethodStateOperations _apl = (IRTEMethodStateOperations) servantObject.servant;

        try {
          return _apl.Istatus();
        } finally {
          _servant_postinvoke(servantObject);
        }

      } while (_is_local());
    }

    // _is_remote
    {
      OutputStream __os = null;
      InputStream __is = null;

      try {
        __os = _request("_get_Istatus", true);
        __is = _invoke(__os);
        return __is.read_long();

      } catch (ApplicationException __ax) {

        __ax.getInputStream();
        String _id = __ax.getId();

        throw new UNKNOWN("Unexpected User Exception: " + _id);

      } catch (RemarshalException __rx) {
        return Istatus();
      } finally {
        _releaseReply(__is);
      }

    } // end _is_remote
  }

  /**
   * Loads a class by name and turns a ClassNotFoundException into an unchecked
   * NoClassDefFoundError so it can be used in a static initializer.
   */
  static Class class$(String s) {
    try {
      return Class.forName(s);
    } catch (ClassNotFoundException classnotfoundexception) {
      throw new NoClassDefFoundError(classnotfoundexception.getMessage());
    }
  }
}
