/*
 * Client-side proxy for the remote IMapService interface, in the usual CORBA stub pattern. Each
 * public method first asks the ORB whether the target object lives in this process. If it does
 * not, the method marshals its arguments into a request named after the operation, invokes it and
 * unmarshals the reply. If it does, the method asks for a local servant and calls it directly
 * through IMapServiceOperations. All methods share the repository id list and the operations class
 * that the static initializer loads, and no method keeps state between calls.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Every operation follows the same three-way shape: a remote call, a local servant call, or a
 * re-dispatch of the same method when the local servant cannot be obtained. A new operation must
 * copy that shape, including the finally blocks that release the reply or the servant.
 */
public class _IMapServiceStub extends ObjectImpl implements IMapService {

  /**
   * Class.forName fills this holder during static initialization, because it is still null at that
   * point. _opsClass is then copied from it.
   */
  static Class opsClassCache;
  /**
   * Passed to _servant_preinvoke on every local call as the expected type of the servant. Each
   * local path relies on it when it casts _so.servant to IMapServiceOperations.
   */
  public static final Class _opsClass;

  /**
   * Returns the shared static array itself, not a copy, so a caller that writes into it changes
   * the ids for every instance of the stub.
   */
  public String[] _ids() {
    return __ids;
  }

  /**
   * In both the remote and the local path, arguments go out in declaration order and a string
   * array comes back.
   */
  public String[] IrunSpecificMap(final String mapName, final String mapType, final String[] srcBOs, final String genericBO, final String initiator) throws ICxServerError {
    // _is_local is checked on every call, not once per stub, so the same stub can switch between
    // the remote and the local path from one call to the next.
    if (!this._is_local()) {
      OutputStream _OutputStream = null;
      InputStream _InputStream = null;

      String[] returnValue;
      try {
        // The true flag asks for a two-way request, so a reply is expected and _invoke below
        // blocks until it arrives. The writes that follow must match the server's read order
        // exactly, or every later field is misread.
        _OutputStream = this._request("IrunSpecificMap", true);
        _OutputStream.write_string(mapName);
        _OutputStream.write_string(mapType);
        // This operation writes its source array through WStringArrayHelper and also reads its
        // result through it, while the other operations use StringArrayHelper. Keep each
        // operation's helper paired with the one the server uses.
        WStringArrayHelper.write(_OutputStream, srcBOs);
        _OutputStream.write_string(genericBO);
        _OutputStream.write_string(initiator);
        // Only after this assignment does _InputStream hold a reply. If _request or any write
        // throws first, the finally block releases a null stream.
        _InputStream = this._invoke(_OutputStream);
        String[] _result = WStringArrayHelper.read(_InputStream);
        returnValue = _result;
      } catch (ApplicationException appEx) {
        appEx.getInputStream();
        String _id = appEx.getId();
        // Only one user exception is declared. For example, a reply whose id equals
        // ICxServerErrorHelper.id() is decoded into ICxServerError below, while any other id, say
        // one for an unrelated exception, becomes UNKNOWN with the message "Unexpected User
        // Exception: " followed by that id.
        if (!_id.equals(ICxServerErrorHelper.id())) {
          String message = "Unexpected User Exception: " + _id;
          throw new UNKNOWN(message);
        }

        throw ICxServerErrorHelper.read(appEx.getInputStream());
      } catch (RemarshalException remarshalEx) {
        // A remarshal request is handled by calling this method again with the same arguments.
        // That builds a new request from scratch and re-checks locality, and this frame's finally
        // still runs after the retry returns.
        String[] retried = this.IrunSpecificMap(mapName, mapType, srcBOs, genericBO, initiator);
        return retried;
      } finally {
        // Runs on success, on a thrown exception and after a retry, so the reply for this attempt
        // is handed back to the ORB on every exit.
        this._releaseReply(_InputStream);
      }

      return returnValue;
    } else {
      // The operation name and the expected operations class are given to the ORB, which answers
      // with a servant holder or null.
      ServantObject _so = this._servant_preinvoke("IrunSpecificMap", _opsClass);

      if (_so == null) {
        // A null holder means no local servant could be used for this call. Re-entering the method
        // makes it check _is_local again, so the call can fall through to the remote path.
        return this.IrunSpecificMap(mapName, mapType, srcBOs, genericBO, initiator);
      } else {
        try {
          IMapServiceOperations _localServant =(IMapServiceOperations) _so.servant;
          // The servant receives the caller's own references, with no marshalling. Changes the
          // servant makes to the srcBOs array are therefore visible to the caller here but not in
          // the remote path.
          String[] localResult = _localServant.IrunSpecificMap(mapName, mapType, srcBOs, genericBO, initiator);
          return localResult;
        } finally {
          // Pairs with the preinvoke above and must run even when the servant throws
          // ICxServerError, so it sits in finally.
          this._servant_postinvoke(_so);
        }
      }
    }
  }

  /**
   * Like IrunSpecificMap but takes a connector name instead of a map name and type, and uses
   * StringArrayHelper for both the argument array and the result.
   */
  public String[] IrunMap(String connName, String[] srcBOs, String genericBO, String initiator) throws ICxServerError {
    if (!this._is_local()) {
      OutputStream _OutputStream = null;
      InputStream _InputStream = null;

      String[] returnValue;
      try {
        _OutputStream = this._request("IrunMap", true);
        _OutputStream.write_string(connName);
        // The array is written between the two strings, in the same position the server reads it.
        StringArrayHelper.write(_OutputStream, srcBOs);
        _OutputStream.write_string(genericBO);
        _OutputStream.write_string(initiator);
        _InputStream = this._invoke(_OutputStream);
        String[] _result = StringArrayHelper.read(_InputStream);
        returnValue = _result;
      } catch (ApplicationException appEx) {
        appEx.getInputStream();
        String _id = appEx.getId();
        if (!_id.equals(ICxServerErrorHelper.id())) {
          String message = "Unexpected User Exception: " + _id;
          throw new UNKNOWN(message);
        }

        throw ICxServerErrorHelper.read(appEx.getInputStream());
      } catch (RemarshalException remarshalEx) {
        // The same retry rule as the other operations: the whole call is repeated with the
        // original arguments.
        String[] retried = this.IrunMap(connName, srcBOs, genericBO, initiator);
        return retried;
      } finally {
        this._releaseReply(_InputStream);
      }

      return returnValue;
    } else {
      ServantObject _so = this._servant_preinvoke("IrunMap", _opsClass);

      if (_so == null) {
        return this.IrunMap(connName, srcBOs, genericBO, initiator);
      } else {
        // Declared outside the try so that the value is returned only after postinvoke has run in
        // the finally block.
        String[] returnValue;
        try {
          IMapServiceOperations _localServant =(IMapServiceOperations) _so.servant;
          returnValue = _localServant.IrunMap(connName, srcBOs, genericBO, initiator);
        } finally {
          this._servant_postinvoke(_so);
        }

        return returnValue;
      }
    }
  }

  /**
   * Sends two string arrays in order and reads back an array decoded by DtpMapNameTypeArrayHelper.
   * For example, srcBOTypes {"A","B"} and destBOTypes {} go out as a two-element array followed by
   * an empty one, and swapping the two writes would send them to the wrong parameters.
   */
  public DtpMapNameType[] IgetMapNames(String[] srcBOTypes, String[] destBOTypes) throws ICxServerError {
    if (!this._is_local()) {
      OutputStream _OutputStream = null;
      InputStream _InputStream = null;

      DtpMapNameType[] returnValue;
      try {
        _OutputStream = this._request("IgetMapNames", true);
        StringArrayHelper.write(_OutputStream, srcBOTypes);
        StringArrayHelper.write(_OutputStream, destBOTypes);
        _InputStream = this._invoke(_OutputStream);
        DtpMapNameType[] _result = DtpMapNameTypeArrayHelper.read(_InputStream);
        returnValue = _result;
      } catch (ApplicationException appEx) {
        appEx.getInputStream();
        String _id = appEx.getId();
        if (!_id.equals(ICxServerErrorHelper.id())) {
          String message = "Unexpected User Exception: " + _id;
          throw new UNKNOWN(message);
        }

        throw ICxServerErrorHelper.read(appEx.getInputStream());
      } catch (RemarshalException remarshalEx) {
        DtpMapNameType[] retried = this.IgetMapNames(srcBOTypes, destBOTypes);
        return retried;
      } finally {
        this._releaseReply(_InputStream);
      }

      return returnValue;
    } else {
      ServantObject _so = this._servant_preinvoke("IgetMapNames", _opsClass);

      if (_so == null) {
        return this.IgetMapNames(srcBOTypes, destBOTypes);
      } else {
        DtpMapNameType[] returnValue;
        try {
          IMapServiceOperations _localServant =(IMapServiceOperations) _so.servant;
          returnValue = _localServant.IgetMapNames(srcBOTypes, destBOTypes);
        } finally {
          this._servant_postinvoke(_so);
        }

        return returnValue;
      }
    }
  }

  /**
   * Writes the type array first and then the connector name, and decodes a single DtpMapAttributes
   * value from the reply.
   */
  public DtpMapAttributes IgetRunTimeBoundMap(String[] srcBOTypes, String connName) throws ICxServerError {
    if (!this._is_local()) {
      OutputStream _OutputStream = null;
      InputStream _InputStream = null;

      DtpMapAttributes returnValue;
      try {
        _OutputStream = this._request("IgetRunTimeBoundMap", true);
        StringArrayHelper.write(_OutputStream, srcBOTypes);
        _OutputStream.write_string(connName);
        _InputStream = this._invoke(_OutputStream);
        // The reply is read with DtpMapAttributesHelper, while the array-returning operations
        // below use DtpMapArrayHelper, so the read must match this operation's single-value
        // result.
        DtpMapAttributes _result = DtpMapAttributesHelper.read(_InputStream);
        returnValue = _result;
      } catch (ApplicationException appEx) {
        appEx.getInputStream();
        String _id = appEx.getId();
        if (!_id.equals(ICxServerErrorHelper.id())) {
          String message = "Unexpected User Exception: " + _id;
          throw new UNKNOWN(message);
        }

        throw ICxServerErrorHelper.read(appEx.getInputStream());
      } catch (RemarshalException remarshalEx) {
        DtpMapAttributes retried = this.IgetRunTimeBoundMap(srcBOTypes, connName);
        return retried;
      } finally {
        this._releaseReply(_InputStream);
      }

      return returnValue;
    } else {
      ServantObject _so = this._servant_preinvoke("IgetRunTimeBoundMap", _opsClass);

      if (_so == null) {
        return this.IgetRunTimeBoundMap(srcBOTypes, connName);
      } else {
        DtpMapAttributes returnValue;
        try {
          IMapServiceOperations _localServant =(IMapServiceOperations) _so.servant;
          returnValue = _localServant.IgetRunTimeBoundMap(srcBOTypes, connName);
        } finally {
          this._servant_postinvoke(_so);
        }

        return returnValue;
      }
    }
  }

  /**
   * Takes the same arguments in the same order as IgetRunTimeBoundMap, but the reply is an array
   * read through DtpMapArrayHelper.
   */
  public DtpMapAttributes[] IgetRunTimeSameSrcBOsMaps(String[] srcBOTypes, String connName) throws ICxServerError {
    if (!this._is_local()) {
      OutputStream _OutputStream = null;
      InputStream _InputStream = null;

      DtpMapAttributes[] returnValue;
      try {
        _OutputStream = this._request("IgetRunTimeSameSrcBOsMaps", true);
        StringArrayHelper.write(_OutputStream, srcBOTypes);
        _OutputStream.write_string(connName);
        _InputStream = this._invoke(_OutputStream);
        DtpMapAttributes[] _result = DtpMapArrayHelper.read(_InputStream);
        returnValue = _result;
      } catch (ApplicationException appEx) {
        appEx.getInputStream();
        String _id = appEx.getId();
        if (!_id.equals(ICxServerErrorHelper.id())) {
          String message = "Unexpected User Exception: " + _id;
          throw new UNKNOWN(message);
        }

        throw ICxServerErrorHelper.read(appEx.getInputStream());
      } catch (RemarshalException remarshalEx) {
        DtpMapAttributes[] retried = this.IgetRunTimeSameSrcBOsMaps(srcBOTypes, connName);
        return retried;
      } finally {
        this._releaseReply(_InputStream);
      }

      return returnValue;
    } else {
      ServantObject _so = this._servant_preinvoke("IgetRunTimeSameSrcBOsMaps", _opsClass);

      if (_so == null) {
        return this.IgetRunTimeSameSrcBOsMaps(srcBOTypes, connName);
      } else {
        DtpMapAttributes[] returnValue;
        try {
          IMapServiceOperations _localServant =(IMapServiceOperations) _so.servant;
          returnValue = _localServant.IgetRunTimeSameSrcBOsMaps(srcBOTypes, connName);
        } finally {
          this._servant_postinvoke(_so);
        }

        return returnValue;
      }
    }
  }

  /**
   * The only operation with a boolean argument. It is written last, after the connector name and
   * the two arrays, in that order.
   */
  public DtpMapAttributes IchooseMap(String connName, String[] supportedBOTypes, String[] srcBOTypes, boolean refresh) throws ICxServerError {
    if (!this._is_local()) {
      OutputStream _OutputStream = null;
      InputStream _InputStream = null;

      DtpMapAttributes returnValue;
      try {
        _OutputStream = this._request("IchooseMap", true);
        _OutputStream.write_string(connName);
        StringArrayHelper.write(_OutputStream, supportedBOTypes);
        StringArrayHelper.write(_OutputStream, srcBOTypes);
        // refresh travels as a single CORBA boolean, so it must stay the final write to match the
        // server's read order.
        _OutputStream.write_boolean(refresh);
        _InputStream = this._invoke(_OutputStream);
        DtpMapAttributes _result = DtpMapAttributesHelper.read(_InputStream);
        returnValue = _result;
      } catch (ApplicationException appEx) {
        appEx.getInputStream();
        String _id = appEx.getId();
        if (!_id.equals(ICxServerErrorHelper.id())) {
          String message = "Unexpected User Exception: " + _id;
          throw new UNKNOWN(message);
        }

        throw ICxServerErrorHelper.read(appEx.getInputStream());
      } catch (RemarshalException remarshalEx) {
        DtpMapAttributes retried = this.IchooseMap(connName, supportedBOTypes, srcBOTypes, refresh);
        return retried;
      } finally {
        this._releaseReply(_InputStream);
      }

      return returnValue;
    } else {
      ServantObject _so = this._servant_preinvoke("IchooseMap", _opsClass);

      if (_so == null) {
        return this.IchooseMap(connName, supportedBOTypes, srcBOTypes, refresh);
      } else {
        DtpMapAttributes returnValue;
        try {
          // This local path casts and calls in one expression, with the same effect as the other
          // operations' separate local variable.
          returnValue = ((IMapServiceOperations) _so.servant).IchooseMap(connName, supportedBOTypes, srcBOTypes, refresh);
        } finally {
          this._servant_postinvoke(_so);
        }

        return returnValue;
      }
    }
  }

  /**
   * Has the same argument order as IchooseMap without the trailing boolean, and is decoded with
   * DtpMapAttributesHelper.
   */
  public DtpMapAttributes IgetImplicitMap(String connName, String[] supportedBOTypes, String[] srcBOTypes) throws ICxServerError {
    if (!this._is_local()) {
      OutputStream _OutputStream = null;
      InputStream _InputStream = null;

      DtpMapAttributes returnValue;
      try {
        _OutputStream = this._request("IgetImplicitMap", true);
        _OutputStream.write_string(connName);
        StringArrayHelper.write(_OutputStream, supportedBOTypes);
        StringArrayHelper.write(_OutputStream, srcBOTypes);
        _InputStream = this._invoke(_OutputStream);
        DtpMapAttributes _result = DtpMapAttributesHelper.read(_InputStream);
        returnValue = _result;
      } catch (ApplicationException appEx) {
        appEx.getInputStream();
        String _id = appEx.getId();
        if (!_id.equals(ICxServerErrorHelper.id())) {
          String message = "Unexpected User Exception: " + _id;
          throw new UNKNOWN(message);
        }

        throw ICxServerErrorHelper.read(appEx.getInputStream());
      } catch (RemarshalException remarshalEx) {
        DtpMapAttributes retried = this.IgetImplicitMap(connName, supportedBOTypes, srcBOTypes);
        return retried;
      } finally {
        this._releaseReply(_InputStream);
      }

      return returnValue;
    } else {
      ServantObject _so = this._servant_preinvoke("IgetImplicitMap", _opsClass);

      if (_so == null) {
        return this.IgetImplicitMap(connName, supportedBOTypes, srcBOTypes);
      } else {
        DtpMapAttributes returnValue;
        try {
          IMapServiceOperations _localServant =(IMapServiceOperations) _so.servant;
          returnValue = _localServant.IgetImplicitMap(connName, supportedBOTypes, srcBOTypes);
        } finally {
          this._servant_postinvoke(_so);
        }

        return returnValue;
      }
    }
  }

  /**
   * The only argument is one string array, and the reply is an array read with DtpMapArrayHelper.
   */
  public DtpMapAttributes[] IgetSameSrcBOsMaps(String[] srcBOTypes) throws ICxServerError {
    if (!this._is_local()) {
      OutputStream _OutputStream = null;
      InputStream _InputStream = null;

      DtpMapAttributes[] returnValue;
      try {
        _OutputStream = this._request("IgetSameSrcBOsMaps", true);
        StringArrayHelper.write(_OutputStream, srcBOTypes);
        _InputStream = this._invoke(_OutputStream);
        DtpMapAttributes[] _result = DtpMapArrayHelper.read(_InputStream);
        returnValue = _result;
      } catch (ApplicationException appEx) {
        appEx.getInputStream();
        String _id = appEx.getId();
        if (!_id.equals(ICxServerErrorHelper.id())) {
          String message = "Unexpected User Exception: " + _id;
          throw new UNKNOWN(message);
        }

        throw ICxServerErrorHelper.read(appEx.getInputStream());
      } catch (RemarshalException remarshalEx) {
        DtpMapAttributes[] retried = this.IgetSameSrcBOsMaps(srcBOTypes);
        return retried;
      } finally {
        this._releaseReply(_InputStream);
      }

      return returnValue;
    } else {
      ServantObject _so = this._servant_preinvoke("IgetSameSrcBOsMaps", _opsClass);

      if (_so == null) {
        return this.IgetSameSrcBOsMaps(srcBOTypes);
      } else {
        DtpMapAttributes[] returnValue;
        try {
          IMapServiceOperations _localServant =(IMapServiceOperations) _so.servant;
          returnValue = _localServant.IgetSameSrcBOsMaps(srcBOTypes);
        } finally {
          this._servant_postinvoke(_so);
        }

        return returnValue;
      }
    }
  }

  /**
   * Sends only the connector name and reads an array through DtpMapArrayHelper. The
   * ApplicationException and retry handling match the other operations.
   */
  public DtpMapAttributes[] IgetAllToBeDeployedMaps(String connName) throws ICxServerError {
    if (!this._is_local()) {
      OutputStream _OutputStream = null;
      InputStream _InputStream = null;

      DtpMapAttributes[] returnValue;
      try {
        _OutputStream = this._request("IgetAllToBeDeployedMaps", true);
        _OutputStream.write_string(connName);
        _InputStream = this._invoke(_OutputStream);
        DtpMapAttributes[] _result = DtpMapArrayHelper.read(_InputStream);
        returnValue = _result;
      } catch (ApplicationException appEx) {
        appEx.getInputStream();
        String _id = appEx.getId();
        if (!_id.equals(ICxServerErrorHelper.id())) {
          String message = "Unexpected User Exception: " + _id;
          throw new UNKNOWN(message);
        }

        throw ICxServerErrorHelper.read(appEx.getInputStream());
      } catch (RemarshalException remarshalEx) {
        DtpMapAttributes[] retried = this.IgetAllToBeDeployedMaps(connName);
        return retried;
      } finally {
        this._releaseReply(_InputStream);
      }

      return returnValue;
    } else {
      ServantObject _so = this._servant_preinvoke("IgetAllToBeDeployedMaps", _opsClass);

      if (_so == null) {
        return this.IgetAllToBeDeployedMaps(connName);
      } else {
        DtpMapAttributes[] returnValue;
        try {
          IMapServiceOperations _localServant =(IMapServiceOperations) _so.servant;
          returnValue = _localServant.IgetAllToBeDeployedMaps(connName);
        } finally {
          this._servant_postinvoke(_so);
        }

        return returnValue;
      }
    }
  }

  /**
   * Writes the connector name and then destBO, and decodes the reply with
   * DtpMapNameTypeArrayHelper, as IgetMapNames does.
   */
  public DtpMapNameType[] IgetMapsForConnectorDestBO(String connName, String destBO) throws ICxServerError {
    if (!this._is_local()) {
      OutputStream _OutputStream = null;
      InputStream _InputStream = null;

      DtpMapNameType[] returnValue;
      try {
        _OutputStream = this._request("IgetMapsForConnectorDestBO", true);
        _OutputStream.write_string(connName);
        _OutputStream.write_string(destBO);
        _InputStream = this._invoke(_OutputStream);
        DtpMapNameType[] _result = DtpMapNameTypeArrayHelper.read(_InputStream);
        returnValue = _result;
      } catch (ApplicationException appEx) {
        appEx.getInputStream();
        String _id = appEx.getId();
        if (!_id.equals(ICxServerErrorHelper.id())) {
          String message = "Unexpected User Exception: " + _id;
          throw new UNKNOWN(message);
        }

        throw ICxServerErrorHelper.read(appEx.getInputStream());
      } catch (RemarshalException remarshalEx) {
        DtpMapNameType[] retried = this.IgetMapsForConnectorDestBO(connName, destBO);
        return retried;
      } finally {
        this._releaseReply(_InputStream);
      }

      return returnValue;
    } else {
      ServantObject _so = this._servant_preinvoke("IgetMapsForConnectorDestBO", _opsClass);

      if (_so == null) {
        return this.IgetMapsForConnectorDestBO(connName, destBO);
      } else {
        DtpMapNameType[] returnValue;
        try {
          IMapServiceOperations _localServant =(IMapServiceOperations) _so.servant;
          returnValue = _localServant.IgetMapsForConnectorDestBO(connName, destBO);
        } finally {
          this._servant_postinvoke(_so);
        }

        return returnValue;
      }
    }
  }

  /**
   * Loads a class by its fully qualified name for the static initializer below.
   */
  static Class classForName(final String clsName) {
    try {
      return Class.forName(clsName);
    } catch (ClassNotFoundException e) {
      // Turns the checked exception into an Error, which the initializer cannot catch. A missing
      // operations class therefore makes loading this stub class fail instead of leaving _opsClass
      // null.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  static {
    // During class initialization opsClassCache is still at its default null, so this always loads
    // PrideTia.IMapServiceOperations.
    opsClassCache = opsClassCache == null ? classForName("PrideTia.IMapServiceOperations") : opsClassCache;
    // _opsClass is final and assigned once here. Every local-path call passes this same Class
    // object to _servant_preinvoke.
    _opsClass = opsClassCache;
  }

  /**
   * Holds a single repository id and is returned by _ids. Static initializers run in textual
   * order, so this array is created after the block above, which does not read it.
   */
  private static String[] __ids = new String[]{"IDL:PrideTia/IMapService:1.0"};

}
