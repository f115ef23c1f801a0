/*
 * Client-side CORBA stub for a remote IRange object, exposing its minValue and maxValue attributes
 * as int getters. Each getter tries a collocated servant first and otherwise marshals a _get_
 * request and reads an IDL long reply. It resends the request on RemarshalException and wraps
 * unexpected user exceptions in UNKNOWN.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _IRangeStub extends ObjectImpl implements IRange {

  /**
   * Resolved once when the class initializes and passed to _servant_preinvoke so the local servant
   * is checked against IRangeOperations.
   */
  public static final Class _opsClass = (_IRangeStub.operationsClassCache == null
      ? _IRangeStub.operationsClassCache = class$("PrideTia.IRangeOperations")
      : _IRangeStub.operationsClassCache);
  private static String[] repositoryIds = {"IDL:PrideTia/IRange:1.0"};
  static Class operationsClassCache;

  public String[] _ids() {
    return repositoryIds;
  }

  public int minValue() {
    if (_is_local()) {
      ServantObject servantObject;

      do {
        servantObject = _servant_preinvoke("_get_minValue", _opsClass);

        // Skips to the loop test; if the object is no longer local the getter falls back to a
        // remote request.
        if (servantObject == null) {
          continue;
        }

        IRangeOperations _apl = (IRangeOperations) servantObject.servant;

        try {
          return _apl.minValue();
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
        __os = _request("_get_minValue", true);
        __is = _invoke(__os);
        return __is.read_long();

      } catch (ApplicationException __ax) {

        __ax.getInputStream();
        String _id = __ax.getId();

        // The exception's input stream is not read further; only its id goes into the message.
        throw new UNKNOWN("Unexpected User Exception: " + _id);

      } catch (RemarshalException __rx) {
        // Retrying by recursion repeats the whole getter, so each remarshal adds one stack frame.
        return minValue();
      } finally {
        _releaseReply(__is);
      }

    } // end _is_remote
  }

  public int maxValue() {
    if (_is_local()) {
      ServantObject servantObject;

      do {
        servantObject = _servant_preinvoke("_get_maxValue", _opsClass);

        if (servantObject == null) {
          continue;
        }

        IRangeOperations _apl = (IRangeOperations) servantObject.servant;

        try {
          return _apl.maxValue();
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
        __os = _request("_get_maxValue", true);
        __is = _invoke(__os);
        return __is.read_long();

      } catch (ApplicationException __ax) {

        __ax.getInputStream();
        String _id = __ax.getId();

        throw new UNKNOWN("Unexpected User Exception: " + _id);

      } catch (RemarshalException __rx) {
        return maxValue();
      } finally {
        _releaseReply(__is);
      }

    } // end _is_remote
  }

  /**
   * Same name-based lookup as in the other stub, converting the checked exception so static field
   * initialization can call it.
   */
  static Class class$(String s) {
    try {
      return Class.forName(s);
    } catch (ClassNotFoundException classnotfoundexception) {
      throw new NoClassDefFoundError(classnotfoundexception.getMessage());
    }
  }
}
