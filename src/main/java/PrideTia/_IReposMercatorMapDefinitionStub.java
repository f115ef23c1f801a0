/*
 * Acts as the client-side proxy for a remote definition object, forwarding each get or set
 * operation either over the ORB or straight to a servant in the same process. Every method first
 * asks _is_local. On the remote path it opens a request named after the operation, marshals the
 * argument, invokes, unmarshals any result, turns a returned user exception into a typed Java
 * exception or CORBA UNKNOWN, and calls itself again on RemarshalException. On the local path it
 * borrows the servant through _servant_preinvoke, using _opsClass as the expected type, calls it
 * directly, and pairs each non-null preinvoke with _servant_postinvoke. The only shared state is
 * static: the repository id list and the cached operations class.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/*
 *    Stub class for IReposMercatorMapDefinition.   
 */

public class _IReposMercatorMapDefinitionStub 
  extends ObjectImpl
  implements IReposMercatorMapDefinition
{
  /**
   * Resolved once while the class initializes. opsOperationsClass is still null at that point, so
   * the operations interface is loaded by name and cached in it. The result is the type handed to
   * every _servant_preinvoke call in this class. opsOperationsClass, declared near the end, has no
   * initializer of its own, so the value stored here is not reset later in static initialization,
   * which runs in textual order.
   */
  public static final Class _opsClass = _IReposMercatorMapDefinitionStub.opsOperationsClass == null 
          ? (_IReposMercatorMapDefinitionStub.opsOperationsClass = classForName("PrideTia.IReposMercatorMapDefinitionOperations"))
          : _IReposMercatorMapDefinitionStub.opsOperationsClass;

  /**
   * Repository ids this proxy reports; the single entry is the IDL id of the interface, in the
   * IDL:module/name:version form.
   */
  private static String[] __ids = {
    "IDL:PrideTia/IReposMercatorMapDefinition:1.0"};

  /**
   * Returns the static array itself rather than a new one, so every call and every stub instance
   * receive the same array object.
   */
  public String[] _ids ()
  { return __ids; } 


          /**
           * Sends a whole attribute structure in one call. The helper class owns its wire layout,
           * so this stub only writes it after the request header. Nothing is returned, but the
           * reply is still awaited, and that reply is the way an ICxServerError can come back to
           * the caller.
           */
          public void IsetInstanceAttributes (MercatorMapInstanceAttributes entityInstanceAttributes) throws ICxServerError
          {
    // _is_local is evaluated anew on every call, so one stub instance may take the remote path on
    // one call and the in-process path on the next.
    if (!this._is_local())
    {
      OutputStream _output = null;
      // Both streams start null so the finally block can always run; when _request or _invoke
      // throws, _input is still null when it is passed to _releaseReply.
      InputStream _input = null;
      try {
        // The operation name has to match the IDL operation exactly, since the receiving side
        // dispatches on this string; true asks for a reply rather than a one-way send.
        _output = this._request("IsetInstanceAttributes", true);
          // Arguments must be written after _request and before _invoke, in IDL parameter order;
          // anything written after _invoke would not be part of the sent request.
          MercatorMapInstanceAttributesHelper.write(_output,entityInstanceAttributes);

        _input = this._invoke(_output);
      } catch(ApplicationException _exception) {
        _exception.getInputStream();
        // Get the exception id
        String _exception_id = _exception.getId();
        // A user exception arrives as a repository id plus a marshalled body. Only the id declared
        // for this operation is decoded, and any other id is reported as CORBA UNKNOWN with the id
        // in the message.
        if(_exception_id.equals(ICxServerErrorHelper.id()))
        {
          // Decodes the exception body from the stream carried by the ApplicationException and
          // throws the resulting ICxServerError to the caller.
          throw ICxServerErrorHelper.read(_exception.getInputStream());
        } else {
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
        }
      } catch(RemarshalException _exception) {
          // RemarshalException means the request must be built and sent again, as after a location
          // forward. The method calls itself with the same argument, so a fresh request and output
          // stream are created; this frame's finally still runs with _input null.
          this.IsetInstanceAttributes(entityInstanceAttributes
				);
      } 
      finally {
        // Runs on success, after a thrown exception and after a retry alike, so the reply stream
        // of this attempt is handed back to the ORB exactly once.
        this._releaseReply(_input);
      }
    }
    else 
    {
      // Asks the ORB for the colocated servant, checked against _opsClass; a null result means the
      // servant cannot be called directly for this operation.
      ServantObject _so = _servant_preinvoke("IsetInstanceAttributes",_opsClass);
      if (_so == null) 
      {
        // Calling the public method again repeats the _is_local test, so this attempt may now go
        // through the remote path; the return that follows keeps the code below from running with
        // a null _so.
        this.IsetInstanceAttributes(entityInstanceAttributes
				);
        return;
      }
      // The cast is to the operations interface, the same type _opsClass named in preinvoke, not
      // to any concrete servant class.
      IReposMercatorMapDefinitionOperations _self = (IReposMercatorMapDefinitionOperations) _so.servant;
      try {
        _self.IsetInstanceAttributes(entityInstanceAttributes
				);
      } 
      finally {
        // Every non-null preinvoke must be matched by this call even when the servant throws,
        // which is why it sits in finally rather than after the invocation.
        _servant_postinvoke(_so);
      }
    }
  }

          /**
           * Reads the attribute structure back. Unlike the string, int and boolean getters in this
           * class, it declares ICxServerError, so that id is decoded into the typed exception
           * instead of becoming UNKNOWN.
           */
          public MercatorMapInstanceAttributes IgetInstanceAttributes () throws ICxServerError
          {
    if (!this._is_local())
    {
	    OutputStream _output = null;
	    InputStream _input = null;
	    try {
	      // The operation takes no arguments, so nothing is written between _request and _invoke.
	      _output = this._request("IgetInstanceAttributes", true);
	      _input = this._invoke(_output);


		// The result has to be read before the reply stream is released; returning from inside try
		// gives that order: read, then finally releases, then the value is returned.
		MercatorMapInstanceAttributes _result = MercatorMapInstanceAttributesHelper.read(_input);
		return _result;

	    } catch(ApplicationException _exception) {
	      _exception.getInputStream();
	      // Get the exception id
	      String _exception_id = _exception.getId();
	      if(_exception_id.equals(ICxServerErrorHelper.id()))
	      {
	        throw ICxServerErrorHelper.read(_exception.getInputStream());
	      } else {
	        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
	      }
	    } catch(RemarshalException _exception) {
		    // A retry returns whatever the fresh call returns; this frame's finally still runs
		    // afterwards, with _input never assigned.
		    return this.IgetInstanceAttributes(
		        );
	    } 
	    finally {
	      this._releaseReply(_input);
	    }
    }
    else 
    {
      // The local path uses the same operation name as the remote request, so the ORB can match
      // the call to the servant's operation.
      ServantObject _so = _servant_preinvoke("IgetInstanceAttributes",_opsClass);
      if (_so == null) 
      {
	    // With no usable servant the method calls itself and returns that result, so the caller
	    // cannot tell which path served the value.
	    return this.IgetInstanceAttributes(
		        );
      }
      IReposMercatorMapDefinitionOperations _self = (IReposMercatorMapDefinitionOperations) _so.servant;
      try {

	// The servant's return value goes straight back to the caller; postinvoke runs in finally
	// after the servant call completes or throws.
	return _self.IgetInstanceAttributes(
		        );
      } 
      finally {
        _servant_postinvoke(_so);
      }
    }
  }

          /**
           * Sends the name as one IDL string argument; the reply is awaited so an ICxServerError
           * raised on the far side reaches the caller.
           */
          public void IsetName (String name_) throws ICxServerError
          {
    if (!this._is_local())
    {
      OutputStream _output = null;
      InputStream _input = null;
      try {
        _output = this._request("IsetName", true);
          // The string is written exactly as given; this stub neither checks nor alters it before
          // marshalling.
          _output.write_string(name_);

        _input = this._invoke(_output);
      } catch(ApplicationException _exception) {
        _exception.getInputStream();
        // Get the exception id
        String _exception_id = _exception.getId();
        // Same decoding rule as the other setters: the ICxServerError id is turned into the typed
        // exception, and every other id becomes UNKNOWN.
        if(_exception_id.equals(ICxServerErrorHelper.id()))
        {
          throw ICxServerErrorHelper.read(_exception.getInputStream());
        } else {
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
        }
      } catch(RemarshalException _exception) {
          // Repeats the whole operation with the same name_ value, building a new request from
          // scratch.
          this.IsetName(name_
				);
      } 
      finally {
        this._releaseReply(_input);
      }
    }
    else 
    {
      // Local dispatch for the name setter; preinvoke is keyed by the operation string and the
      // operations class.
      ServantObject _so = _servant_preinvoke("IsetName",_opsClass);
      if (_so == null) 
      {
        this.IsetName(name_
				);
        return;
      }
      IReposMercatorMapDefinitionOperations _self = (IReposMercatorMapDefinitionOperations) _so.servant;
      try {
        // The servant receives the same String reference the caller passed, since no marshalling
        // happens on this path.
        _self.IsetName(name_
				);
      } 
      finally {
        _servant_postinvoke(_so);
      }
    }
  }

          /**
           * Returns the stored name. Its Java signature declares no checked exception, so on the
           * remote path every ApplicationException, whatever its id, is reported as CORBA UNKNOWN
           * carrying that id.
           */
          public String IgetName ()
          {
    if (!this._is_local())
    {
	    OutputStream _output = null;
	    InputStream _input = null;
	    try {
	      _output = this._request("IgetName", true);
	      _input = this._invoke(_output);


		// read_string consumes the single string result; the reply holds nothing else for this
		// operation.
		String _result = _input.read_string();
		return _result;

	    } catch(ApplicationException _exception) {
	      _exception.getInputStream();
	      // Get the exception id
	      String _exception_id = _exception.getId();
	      // No id comparison here: with no declared user exception there is no typed exception to
	      // decode, so the id only goes into the UNKNOWN message.
	      throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
	    } catch(RemarshalException _exception) {
		    // On remarshal the fresh call's string is returned as this call's result.
		    return this.IgetName(
		        );
	    } 
	    finally {
	      this._releaseReply(_input);
	    }
    }
    else 
    {
      ServantObject _so = _servant_preinvoke("IgetName",_opsClass);
      if (_so == null) 
      {
	    // Falling back to the public method lets _is_local decide the path again for the retried
	    // call.
	    return this.IgetName(
		        );
      }
      IReposMercatorMapDefinitionOperations _self = (IReposMercatorMapDefinitionOperations) _so.servant;
      try {

	return _self.IgetName(
		        );
      } 
      finally {
        _servant_postinvoke(_so);
      }
    }
  }

          /**
           * Sends the path as one string argument; the code follows the same shape as IsetName,
           * with ICxServerError decoded and any other user exception mapped to UNKNOWN.
           */
          public void IsetPathToMercMap (String pathToMercMap) throws ICxServerError
          {
    if (!this._is_local())
    {
      OutputStream _output = null;
      InputStream _input = null;
      try {
        _output = this._request("IsetPathToMercMap", true);
          // Only the string is sent; this stub performs no path handling of its own.
          _output.write_string(pathToMercMap);

        _input = this._invoke(_output);
      } catch(ApplicationException _exception) {
        _exception.getInputStream();
        // Get the exception id
        String _exception_id = _exception.getId();
        if(_exception_id.equals(ICxServerErrorHelper.id()))
        {
          throw ICxServerErrorHelper.read(_exception.getInputStream());
        } else {
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
        }
      } catch(RemarshalException _exception) {
          // The retry passes the same pathToMercMap value into a new request.
          this.IsetPathToMercMap(pathToMercMap
				);
      } 
      finally {
        this._releaseReply(_input);
      }
    }
    else 
    {
      ServantObject _so = _servant_preinvoke("IsetPathToMercMap",_opsClass);
      if (_so == null) 
      {
        this.IsetPathToMercMap(pathToMercMap
				);
        return;
      }
      IReposMercatorMapDefinitionOperations _self = (IReposMercatorMapDefinitionOperations) _so.servant;
      try {
        // In-process call; exceptions thrown by the servant propagate unchanged to the caller once
        // postinvoke has run.
        _self.IsetPathToMercMap(pathToMercMap
				);
      } 
      finally {
        _servant_postinvoke(_so);
      }
    }
  }

          /**
           * Fetches the stored path string; on the remote path any user exception surfaces only as
           * UNKNOWN because none is declared.
           */
          public String IgetPathToMercMap ()
          {
    if (!this._is_local())
    {
	    OutputStream _output = null;
	    InputStream _input = null;
	    try {
	      _output = this._request("IgetPathToMercMap", true);
	      _input = this._invoke(_output);


		// The result is read from the reply before finally releases that stream.
		String _result = _input.read_string();
		return _result;

	    } catch(ApplicationException _exception) {
	      _exception.getInputStream();
	      // Get the exception id
	      String _exception_id = _exception.getId();
	      throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
	    } catch(RemarshalException _exception) {
		    return this.IgetPathToMercMap(
		        );
	    } 
	    finally {
	      this._releaseReply(_input);
	    }
    }
    else 
    {
      // Local lookup for the path getter, with the same null fallback as the other operations.
      ServantObject _so = _servant_preinvoke("IgetPathToMercMap",_opsClass);
      if (_so == null) 
      {
	    return this.IgetPathToMercMap(
		        );
      }
      IReposMercatorMapDefinitionOperations _self = (IReposMercatorMapDefinitionOperations) _so.servant;
      try {

	return _self.IgetPathToMercMap(
		        );
      } 
      finally {
        _servant_postinvoke(_so);
      }
    }
  }

          /**
           * Sends the status as an IDL long through write_long, which holds the full 32-bit Java
           * int; any int value, negatives included, crosses unchanged, so -1 arrives as -1.
           */
          public void IsetStatus (int status) throws ICxServerError
          {
    if (!this._is_local())
    {
      OutputStream _output = null;
      InputStream _input = null;
      try {
        _output = this._request("IsetStatus", true);
          // An int is written as a fixed 32-bit value rather than a string, so no formatting or
          // parsing is involved.
          _output.write_long(status);

        _input = this._invoke(_output);
      } catch(ApplicationException _exception) {
        _exception.getInputStream();
        // Get the exception id
        String _exception_id = _exception.getId();
        if(_exception_id.equals(ICxServerErrorHelper.id()))
        {
          throw ICxServerErrorHelper.read(_exception.getInputStream());
        } else {
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
        }
      } catch(RemarshalException _exception) {
          // The retry resends the same int value in a new request.
          this.IsetStatus(status
				);
      } 
      finally {
        this._releaseReply(_input);
      }
    }
    else 
    {
      ServantObject _so = _servant_preinvoke("IsetStatus",_opsClass);
      if (_so == null) 
      {
        this.IsetStatus(status
				);
        return;
      }
      IReposMercatorMapDefinitionOperations _self = (IReposMercatorMapDefinitionOperations) _so.servant;
      try {
        _self.IsetStatus(status
				);
      } 
      finally {
        _servant_postinvoke(_so);
      }
    }
  }

          /**
           * Reads the status back with read_long, the counterpart of write_long in IsetStatus, so
           * the value keeps the full int range.
           */
          public int IgetStatus ()
          {
    if (!this._is_local())
    {
	    OutputStream _output = null;
	    InputStream _input = null;
	    try {
	      _output = this._request("IgetStatus", true);
	      _input = this._invoke(_output);


		// read_long yields a Java int directly; no widening or narrowing takes place.
		int _result = _input.read_long();
		return _result;

	    } catch(ApplicationException _exception) {
	      _exception.getInputStream();
	      // Get the exception id
	      String _exception_id = _exception.getId();
	      // Any user exception from this getter becomes UNKNOWN, since the method declares none.
	      throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
	    } catch(RemarshalException _exception) {
		    return this.IgetStatus(
		        );
	    } 
	    finally {
	      this._releaseReply(_input);
	    }
    }
    else 
    {
      ServantObject _so = _servant_preinvoke("IgetStatus",_opsClass);
      if (_so == null) 
      {
	    return this.IgetStatus(
		        );
      }
      IReposMercatorMapDefinitionOperations _self = (IReposMercatorMapDefinitionOperations) _so.servant;
      try {

	return _self.IgetStatus(
		        );
      } 
      finally {
        _servant_postinvoke(_so);
      }
    }
  }

          /**
           * Sends the audit option as one string argument, with the same reply, exception and
           * retry handling as the other string setters.
           */
          public void IsetAuditOpt (String auditOpt) throws ICxServerError
          {
    if (!this._is_local())
    {
      OutputStream _output = null;
      InputStream _input = null;
      try {
        _output = this._request("IsetAuditOpt", true);
          _output.write_string(auditOpt);

        _input = this._invoke(_output);
      } catch(ApplicationException _exception) {
        _exception.getInputStream();
        // Get the exception id
        String _exception_id = _exception.getId();
        if(_exception_id.equals(ICxServerErrorHelper.id()))
        {
          // The typed ICxServerError is the only user exception this setter can throw; every other
          // reported id becomes the unchecked UNKNOWN.
          throw ICxServerErrorHelper.read(_exception.getInputStream());
        } else {
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
        }
      } catch(RemarshalException _exception) {
          this.IsetAuditOpt(auditOpt
				);
      } 
      finally {
        this._releaseReply(_input);
      }
    }
    else 
    {
      // Colocated path for the audit option setter; a null servant object sends the call back
      // through the public method.
      ServantObject _so = _servant_preinvoke("IsetAuditOpt",_opsClass);
      if (_so == null) 
      {
        this.IsetAuditOpt(auditOpt
				);
        return;
      }
      IReposMercatorMapDefinitionOperations _self = (IReposMercatorMapDefinitionOperations) _so.servant;
      try {
        _self.IsetAuditOpt(auditOpt
				);
      } 
      finally {
        _servant_postinvoke(_so);
      }
    }
  }

          /**
           * Returns the audit option string; user exceptions are not decoded on this getter.
           */
          public String IgetAuditOpt ()
          {
    if (!this._is_local())
    {
	    OutputStream _output = null;
	    InputStream _input = null;
	    try {
	      _output = this._request("IgetAuditOpt", true);
	      _input = this._invoke(_output);


		// The single string in the reply is this operation's whole result.
		String _result = _input.read_string();
		return _result;

	    } catch(ApplicationException _exception) {
	      _exception.getInputStream();
	      // Get the exception id
	      String _exception_id = _exception.getId();
	      throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
	    } catch(RemarshalException _exception) {
		    return this.IgetAuditOpt(
		        );
	    } 
	    finally {
	      this._releaseReply(_input);
	    }
    }
    else 
    {
      ServantObject _so = _servant_preinvoke("IgetAuditOpt",_opsClass);
      if (_so == null) 
      {
	    return this.IgetAuditOpt(
		        );
      }
      IReposMercatorMapDefinitionOperations _self = (IReposMercatorMapDefinitionOperations) _so.servant;
      try {

	return _self.IgetAuditOpt(
		        );
      } 
      finally {
        _servant_postinvoke(_so);
      }
    }
  }

          /**
           * Sends the source override string; the structure matches the other string setters,
           * including the remarshal retry that recurses with the same argument.
           */
          public void IsetSrcOverride (String src) throws ICxServerError
          {
    if (!this._is_local())
    {
      OutputStream _output = null;
      InputStream _input = null;
      try {
        _output = this._request("IsetSrcOverride", true);
          _output.write_string(src);

        _input = this._invoke(_output);
      } catch(ApplicationException _exception) {
        _exception.getInputStream();
        // Get the exception id
        String _exception_id = _exception.getId();
        if(_exception_id.equals(ICxServerErrorHelper.id()))
        {
          throw ICxServerErrorHelper.read(_exception.getInputStream());
        } else {
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
        }
      } catch(RemarshalException _exception) {
          // Each RemarshalException starts one more nested call; the retry is a new call, not a
          // loop inside this frame.
          this.IsetSrcOverride(src
				);
      } 
      finally {
        this._releaseReply(_input);
      }
    }
    else 
    {
      // In-process lookup for the source override setter.
      ServantObject _so = _servant_preinvoke("IsetSrcOverride",_opsClass);
      if (_so == null) 
      {
        this.IsetSrcOverride(src
				);
        return;
      }
      IReposMercatorMapDefinitionOperations _self = (IReposMercatorMapDefinitionOperations) _so.servant;
      try {
        _self.IsetSrcOverride(src
				);
      } 
      finally {
        _servant_postinvoke(_so);
      }
    }
  }

          /**
           * Returns the source override string read from the reply, or from the colocated servant
           * on the local path.
           */
          public String IgetSrcOverride ()
          {
    if (!this._is_local())
    {
	    OutputStream _output = null;
	    InputStream _input = null;
	    try {
	      _output = this._request("IgetSrcOverride", true);
	      _input = this._invoke(_output);


		String _result = _input.read_string();
		return _result;

	    } catch(ApplicationException _exception) {
	      _exception.getInputStream();
	      // Get the exception id
	      String _exception_id = _exception.getId();
	      throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
	    } catch(RemarshalException _exception) {
		    // The fresh call's value replaces this attempt's result.
		    return this.IgetSrcOverride(
		        );
	    } 
	    finally {
	      this._releaseReply(_input);
	    }
    }
    else 
    {
      ServantObject _so = _servant_preinvoke("IgetSrcOverride",_opsClass);
      if (_so == null) 
      {
	    return this.IgetSrcOverride(
		        );
      }
      IReposMercatorMapDefinitionOperations _self = (IReposMercatorMapDefinitionOperations) _so.servant;
      try {

	return _self.IgetSrcOverride(
		        );
      } 
      finally {
        _servant_postinvoke(_so);
      }
    }
  }

          /**
           * Sends the destination override string, handled the same way as IsetSrcOverride.
           */
          public void IsetDestOverride (String dest) throws ICxServerError
          {
    if (!this._is_local())
    {
      OutputStream _output = null;
      InputStream _input = null;
      try {
        _output = this._request("IsetDestOverride", true);
          _output.write_string(dest);

        _input = this._invoke(_output);
      } catch(ApplicationException _exception) {
        _exception.getInputStream();
        // Get the exception id
        String _exception_id = _exception.getId();
        if(_exception_id.equals(ICxServerErrorHelper.id()))
        {
          // Decodes the ICxServerError body from the ApplicationException's own stream, not from
          // _input, which is still null at this point.
          throw ICxServerErrorHelper.read(_exception.getInputStream());
        } else {
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
        }
      } catch(RemarshalException _exception) {
          this.IsetDestOverride(dest
				);
      } 
      finally {
        this._releaseReply(_input);
      }
    }
    else 
    {
      // Local dispatch; _opsClass is the same class object for every operation in this stub.
      ServantObject _so = _servant_preinvoke("IsetDestOverride",_opsClass);
      if (_so == null) 
      {
        this.IsetDestOverride(dest
				);
        return;
      }
      IReposMercatorMapDefinitionOperations _self = (IReposMercatorMapDefinitionOperations) _so.servant;
      try {
        _self.IsetDestOverride(dest
				);
      } 
      finally {
        _servant_postinvoke(_so);
      }
    }
  }

          /**
           * Returns the destination override string; any user exception becomes UNKNOWN.
           */
          public String IgetDestOverride ()
          {
    if (!this._is_local())
    {
	    OutputStream _output = null;
	    InputStream _input = null;
	    try {
	      _output = this._request("IgetDestOverride", true);
	      _input = this._invoke(_output);


		// Reading must happen inside try so the stream is still live; finally releases it
		// afterwards.
		String _result = _input.read_string();
		return _result;

	    } catch(ApplicationException _exception) {
	      _exception.getInputStream();
	      // Get the exception id
	      String _exception_id = _exception.getId();
	      throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
	    } catch(RemarshalException _exception) {
		    return this.IgetDestOverride(
		        );
	    } 
	    finally {
	      this._releaseReply(_input);
	    }
    }
    else 
    {
      ServantObject _so = _servant_preinvoke("IgetDestOverride",_opsClass);
      if (_so == null) 
      {
	    return this.IgetDestOverride(
		        );
      }
      IReposMercatorMapDefinitionOperations _self = (IReposMercatorMapDefinitionOperations) _so.servant;
      try {

	return _self.IgetDestOverride(
		        );
      } 
      finally {
        _servant_postinvoke(_so);
      }
    }
  }

          /**
           * Sends the output option string as one argument, awaiting the reply so ICxServerError
           * can be delivered.
           */
          public void IsetOutputOpt (String outputOpt) throws ICxServerError
          {
    if (!this._is_local())
    {
      OutputStream _output = null;
      InputStream _input = null;
      try {
        _output = this._request("IsetOutputOpt", true);
          _output.write_string(outputOpt);

        _input = this._invoke(_output);
      } catch(ApplicationException _exception) {
        _exception.getInputStream();
        // Get the exception id
        String _exception_id = _exception.getId();
        if(_exception_id.equals(ICxServerErrorHelper.id()))
        {
          throw ICxServerErrorHelper.read(_exception.getInputStream());
        } else {
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
        }
      } catch(RemarshalException _exception) {
          // Retry with the unchanged outputOpt value.
          this.IsetOutputOpt(outputOpt
				);
      } 
      finally {
        this._releaseReply(_input);
      }
    }
    else 
    {
      ServantObject _so = _servant_preinvoke("IsetOutputOpt",_opsClass);
      if (_so == null) 
      {
        this.IsetOutputOpt(outputOpt
				);
        return;
      }
      // The servant is reached through the operations interface, so only the operations it
      // declares can be called on it.
      IReposMercatorMapDefinitionOperations _self = (IReposMercatorMapDefinitionOperations) _so.servant;
      try {
        _self.IsetOutputOpt(outputOpt
				);
      } 
      finally {
        _servant_postinvoke(_so);
      }
    }
  }

          /**
           * Returns the output option string from the remote reply or the local servant.
           */
          public String IgetOutputOpt ()
          {
    if (!this._is_local())
    {
	    OutputStream _output = null;
	    InputStream _input = null;
	    try {
	      _output = this._request("IgetOutputOpt", true);
	      _input = this._invoke(_output);


		String _result = _input.read_string();
		return _result;

	    } catch(ApplicationException _exception) {
	      _exception.getInputStream();
	      // Get the exception id
	      String _exception_id = _exception.getId();
	      throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
	    } catch(RemarshalException _exception) {
		    return this.IgetOutputOpt(
		        );
	    } 
	    finally {
	      this._releaseReply(_input);
	    }
    }
    else 
    {
      ServantObject _so = _servant_preinvoke("IgetOutputOpt",_opsClass);
      if (_so == null) 
      {
	    return this.IgetOutputOpt(
		        );
      }
      IReposMercatorMapDefinitionOperations _self = (IReposMercatorMapDefinitionOperations) _so.servant;
      try {

	// Result of the direct servant call, returned after postinvoke has run in finally.
	return _self.IgetOutputOpt(
		        );
      } 
      finally {
        _servant_postinvoke(_so);
      }
    }
  }

          /**
           * Sends the input option string; the handling matches the output option setter.
           */
          public void IsetInputOpt (String inputOpt) throws ICxServerError
          {
    if (!this._is_local())
    {
      OutputStream _output = null;
      InputStream _input = null;
      try {
        _output = this._request("IsetInputOpt", true);
          _output.write_string(inputOpt);

        _input = this._invoke(_output);
      } catch(ApplicationException _exception) {
        _exception.getInputStream();
        // Get the exception id
        String _exception_id = _exception.getId();
        if(_exception_id.equals(ICxServerErrorHelper.id()))
        {
          // This setter decodes the typed server error; the matching getter does not.
          throw ICxServerErrorHelper.read(_exception.getInputStream());
        } else {
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
        }
      } catch(RemarshalException _exception) {
          this.IsetInputOpt(inputOpt
				);
      } 
      finally {
        this._releaseReply(_input);
      }
    }
    else 
    {
      ServantObject _so = _servant_preinvoke("IsetInputOpt",_opsClass);
      if (_so == null) 
      {
        // No usable servant: the call is repeated through the public method.
        this.IsetInputOpt(inputOpt
				);
        return;
      }
      IReposMercatorMapDefinitionOperations _self = (IReposMercatorMapDefinitionOperations) _so.servant;
      try {
        _self.IsetInputOpt(inputOpt
				);
      } 
      finally {
        _servant_postinvoke(_so);
      }
    }
  }

          /**
           * Returns the input option string; user exceptions are reported only as UNKNOWN.
           */
          public String IgetInputOpt ()
          {
    if (!this._is_local())
    {
	    OutputStream _output = null;
	    InputStream _input = null;
	    try {
	      _output = this._request("IgetInputOpt", true);
	      _input = this._invoke(_output);


		String _result = _input.read_string();
		return _result;

	    } catch(ApplicationException _exception) {
	      _exception.getInputStream();
	      // Get the exception id
	      String _exception_id = _exception.getId();
	      throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
	    } catch(RemarshalException _exception) {
		    // The retried call's return value becomes this call's result.
		    return this.IgetInputOpt(
		        );
	    } 
	    finally {
	      this._releaseReply(_input);
	    }
    }
    else 
    {
      ServantObject _so = _servant_preinvoke("IgetInputOpt",_opsClass);
      if (_so == null) 
      {
	    return this.IgetInputOpt(
		        );
      }
      IReposMercatorMapDefinitionOperations _self = (IReposMercatorMapDefinitionOperations) _so.servant;
      try {

	return _self.IgetInputOpt(
		        );
      } 
      finally {
        _servant_postinvoke(_so);
      }
    }
  }

          /**
           * Sends the trace option string with the same request, exception and retry pattern as
           * the other option setters.
           */
          public void IsetTraceOpt (String traceOpt) throws ICxServerError
          {
    if (!this._is_local())
    {
      OutputStream _output = null;
      InputStream _input = null;
      try {
        _output = this._request("IsetTraceOpt", true);
          _output.write_string(traceOpt);

        _input = this._invoke(_output);
      } catch(ApplicationException _exception) {
        _exception.getInputStream();
        // Get the exception id
        String _exception_id = _exception.getId();
        if(_exception_id.equals(ICxServerErrorHelper.id()))
        {
          // Only the ICxServerError id is decoded into a typed exception here.
          throw ICxServerErrorHelper.read(_exception.getInputStream());
        } else {
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
        }
      } catch(RemarshalException _exception) {
          this.IsetTraceOpt(traceOpt
				);
      } 
      finally {
        this._releaseReply(_input);
      }
    }
    else 
    {
      ServantObject _so = _servant_preinvoke("IsetTraceOpt",_opsClass);
      if (_so == null) 
      {
        // Repeating the call re-runs _is_local so the retried call picks its path again.
        this.IsetTraceOpt(traceOpt
				);
        return;
      }
      IReposMercatorMapDefinitionOperations _self = (IReposMercatorMapDefinitionOperations) _so.servant;
      try {
        _self.IsetTraceOpt(traceOpt
				);
      } 
      finally {
        _servant_postinvoke(_so);
      }
    }
  }

          /**
           * Returns the trace option string read from the reply.
           */
          public String IgetTraceOpt ()
          {
    if (!this._is_local())
    {
	    OutputStream _output = null;
	    InputStream _input = null;
	    try {
	      _output = this._request("IgetTraceOpt", true);
	      _input = this._invoke(_output);


		// One string result per reply; nothing else follows it in the stream.
		String _result = _input.read_string();
		return _result;

	    } catch(ApplicationException _exception) {
	      _exception.getInputStream();
	      // Get the exception id
	      String _exception_id = _exception.getId();
	      throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
	    } catch(RemarshalException _exception) {
		    return this.IgetTraceOpt(
		        );
	    } 
	    finally {
	      this._releaseReply(_input);
	    }
    }
    else 
    {
      ServantObject _so = _servant_preinvoke("IgetTraceOpt",_opsClass);
      if (_so == null) 
      {
	    return this.IgetTraceOpt(
		        );
      }
      IReposMercatorMapDefinitionOperations _self = (IReposMercatorMapDefinitionOperations) _so.servant;
      try {

	return _self.IgetTraceOpt(
		        );
      } 
      finally {
        _servant_postinvoke(_so);
      }
    }
  }

          /**
           * Sends the ODBC data source name as one string argument; the reply is awaited for the
           * declared ICxServerError.
           */
          public void IsetODBCDataSrc (String odbcDataSrc) throws ICxServerError
          {
    if (!this._is_local())
    {
      OutputStream _output = null;
      InputStream _input = null;
      try {
        _output = this._request("IsetODBCDataSrc", true);
          _output.write_string(odbcDataSrc);

        _input = this._invoke(_output);
      } catch(ApplicationException _exception) {
        _exception.getInputStream();
        // Get the exception id
        String _exception_id = _exception.getId();
        if(_exception_id.equals(ICxServerErrorHelper.id()))
        {
          throw ICxServerErrorHelper.read(_exception.getInputStream());
        } else {
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
        }
      } catch(RemarshalException _exception) {
          // The retry rebuilds the request with the same odbcDataSrc value.
          this.IsetODBCDataSrc(odbcDataSrc
				);
      } 
      finally {
        this._releaseReply(_input);
      }
    }
    else 
    {
      ServantObject _so = _servant_preinvoke("IsetODBCDataSrc",_opsClass);
      if (_so == null) 
      {
        this.IsetODBCDataSrc(odbcDataSrc
				);
        return;
      }
      IReposMercatorMapDefinitionOperations _self = (IReposMercatorMapDefinitionOperations) _so.servant;
      try {
        // The servant gets the argument directly, with no marshalling on the local path.
        _self.IsetODBCDataSrc(odbcDataSrc
				);
      } 
      finally {
        _servant_postinvoke(_so);
      }
    }
  }

          /**
           * Returns the ODBC data source string; this getter declares no user exception, so any id
           * is reported as UNKNOWN.
           */
          public String IgetODBCDataSrc ()
          {
    if (!this._is_local())
    {
	    OutputStream _output = null;
	    InputStream _input = null;
	    try {
	      _output = this._request("IgetODBCDataSrc", true);
	      _input = this._invoke(_output);


		// The value is read before the reply stream goes back to the ORB in finally.
		String _result = _input.read_string();
		return _result;

	    } catch(ApplicationException _exception) {
	      _exception.getInputStream();
	      // Get the exception id
	      String _exception_id = _exception.getId();
	      throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
	    } catch(RemarshalException _exception) {
		    return this.IgetODBCDataSrc(
		        );
	    } 
	    finally {
	      this._releaseReply(_input);
	    }
    }
    else 
    {
      ServantObject _so = _servant_preinvoke("IgetODBCDataSrc",_opsClass);
      if (_so == null) 
      {
	    return this.IgetODBCDataSrc(
		        );
      }
      IReposMercatorMapDefinitionOperations _self = (IReposMercatorMapDefinitionOperations) _so.servant;
      try {

	return _self.IgetODBCDataSrc(
		        );
      } 
      finally {
        _servant_postinvoke(_so);
      }
    }
  }

          /**
           * Sends the ODBC user name string, using the same marshalling as the other string
           * setters.
           */
          public void IsetODBCUserName (String odbcUserName) throws ICxServerError
          {
    if (!this._is_local())
    {
      OutputStream _output = null;
      InputStream _input = null;
      try {
        _output = this._request("IsetODBCUserName", true);
          _output.write_string(odbcUserName);

        _input = this._invoke(_output);
      } catch(ApplicationException _exception) {
        _exception.getInputStream();
        // Get the exception id
        String _exception_id = _exception.getId();
        if(_exception_id.equals(ICxServerErrorHelper.id()))
        {
          // Decodes the typed server error carried in the ApplicationException.
          throw ICxServerErrorHelper.read(_exception.getInputStream());
        } else {
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
        }
      } catch(RemarshalException _exception) {
          this.IsetODBCUserName(odbcUserName
				);
      } 
      finally {
        this._releaseReply(_input);
      }
    }
    else 
    {
      ServantObject _so = _servant_preinvoke("IsetODBCUserName",_opsClass);
      if (_so == null) 
      {
        // Null from preinvoke sends the call back through this method, which tests _is_local
        // again.
        this.IsetODBCUserName(odbcUserName
				);
        return;
      }
      IReposMercatorMapDefinitionOperations _self = (IReposMercatorMapDefinitionOperations) _so.servant;
      try {
        _self.IsetODBCUserName(odbcUserName
				);
      } 
      finally {
        _servant_postinvoke(_so);
      }
    }
  }

          /**
           * Returns the ODBC user name string, either read from the reply or returned by the
           * colocated servant.
           */
          public String IgetODBCUserName ()
          {
    if (!this._is_local())
    {
	    OutputStream _output = null;
	    InputStream _input = null;
	    try {
	      _output = this._request("IgetODBCUserName", true);
	      _input = this._invoke(_output);


		String _result = _input.read_string();
		return _result;

	    } catch(ApplicationException _exception) {
	      _exception.getInputStream();
	      // Get the exception id
	      String _exception_id = _exception.getId();
	      throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
	    } catch(RemarshalException _exception) {
		    // A remarshal retry returns the value from the new attempt.
		    return this.IgetODBCUserName(
		        );
	    } 
	    finally {
	      this._releaseReply(_input);
	    }
    }
    else 
    {
      ServantObject _so = _servant_preinvoke("IgetODBCUserName",_opsClass);
      if (_so == null) 
      {
	    return this.IgetODBCUserName(
		        );
      }
      IReposMercatorMapDefinitionOperations _self = (IReposMercatorMapDefinitionOperations) _so.servant;
      try {

	return _self.IgetODBCUserName(
		        );
      } 
      finally {
        _servant_postinvoke(_so);
      }
    }
  }

          /**
           * Sends the ODBC password as one string argument, with the same marshalling, exception
           * decoding and retry as the other string setters.
           */
          public void IsetODBCPassword (String odbcPassword) throws ICxServerError
          {
    if (!this._is_local())
    {
      OutputStream _output = null;
      InputStream _input = null;
      try {
        _output = this._request("IsetODBCPassword", true);
          _output.write_string(odbcPassword);

        _input = this._invoke(_output);
      } catch(ApplicationException _exception) {
        _exception.getInputStream();
        // Get the exception id
        String _exception_id = _exception.getId();
        if(_exception_id.equals(ICxServerErrorHelper.id()))
        {
          // The ICxServerError body is read from the exception's stream and thrown as the typed
          // exception.
          throw ICxServerErrorHelper.read(_exception.getInputStream());
        } else {
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
        }
      } catch(RemarshalException _exception) {
          this.IsetODBCPassword(odbcPassword
				);
      } 
      finally {
        this._releaseReply(_input);
      }
    }
    else 
    {
      ServantObject _so = _servant_preinvoke("IsetODBCPassword",_opsClass);
      if (_so == null) 
      {
        this.IsetODBCPassword(odbcPassword
				);
        return;
      }
      IReposMercatorMapDefinitionOperations _self = (IReposMercatorMapDefinitionOperations) _so.servant;
      try {
        // Direct call to the servant; postinvoke runs afterwards in finally.
        _self.IsetODBCPassword(odbcPassword
				);
      } 
      finally {
        _servant_postinvoke(_so);
      }
    }
  }

          /**
           * Returns the ODBC password string; as with the other string getters, any user exception
           * becomes UNKNOWN.
           */
          public String IgetODBCPassword ()
          {
    if (!this._is_local())
    {
	    OutputStream _output = null;
	    InputStream _input = null;
	    try {
	      _output = this._request("IgetODBCPassword", true);
	      _input = this._invoke(_output);


		// The string is read from the reply inside try so that the stream is still valid.
		String _result = _input.read_string();
		return _result;

	    } catch(ApplicationException _exception) {
	      _exception.getInputStream();
	      // Get the exception id
	      String _exception_id = _exception.getId();
	      throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
	    } catch(RemarshalException _exception) {
		    return this.IgetODBCPassword(
		        );
	    } 
	    finally {
	      this._releaseReply(_input);
	    }
    }
    else 
    {
      ServantObject _so = _servant_preinvoke("IgetODBCPassword",_opsClass);
      if (_so == null) 
      {
	    return this.IgetODBCPassword(
		        );
      }
      IReposMercatorMapDefinitionOperations _self = (IReposMercatorMapDefinitionOperations) _so.servant;
      try {

	return _self.IgetODBCPassword(
		        );
      } 
      finally {
        _servant_postinvoke(_so);
      }
    }
  }

          /**
           * Sends the source business object name as one string argument; the reply is awaited so
           * ICxServerError can come back.
           */
          public void IsetSrcBusObj (String srcBusObj) throws ICxServerError
          {
    if (!this._is_local())
    {
      OutputStream _output = null;
      InputStream _input = null;
      try {
        _output = this._request("IsetSrcBusObj", true);
          _output.write_string(srcBusObj);

        _input = this._invoke(_output);
      } catch(ApplicationException _exception) {
        _exception.getInputStream();
        // Get the exception id
        String _exception_id = _exception.getId();
        if(_exception_id.equals(ICxServerErrorHelper.id()))
        {
          throw ICxServerErrorHelper.read(_exception.getInputStream());
        } else {
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
        }
      } catch(RemarshalException _exception) {
          // Retry with the same srcBusObj value in a new request.
          this.IsetSrcBusObj(srcBusObj
				);
      } 
      finally {
        this._releaseReply(_input);
      }
    }
    else 
    {
      ServantObject _so = _servant_preinvoke("IsetSrcBusObj",_opsClass);
      if (_so == null) 
      {
        this.IsetSrcBusObj(srcBusObj
				);
        return;
      }
      // Cast to the operations interface named by _opsClass.
      IReposMercatorMapDefinitionOperations _self = (IReposMercatorMapDefinitionOperations) _so.servant;
      try {
        _self.IsetSrcBusObj(srcBusObj
				);
      } 
      finally {
        _servant_postinvoke(_so);
      }
    }
  }

          /**
           * Returns the source business object name string.
           */
          public String IgetSrcBusObj ()
          {
    if (!this._is_local())
    {
	    OutputStream _output = null;
	    InputStream _input = null;
	    try {
	      _output = this._request("IgetSrcBusObj", true);
	      _input = this._invoke(_output);


		String _result = _input.read_string();
		return _result;

	    } catch(ApplicationException _exception) {
	      _exception.getInputStream();
	      // Get the exception id
	      String _exception_id = _exception.getId();
	      throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
	    } catch(RemarshalException _exception) {
		    return this.IgetSrcBusObj(
		        );
	    } 
	    finally {
	      this._releaseReply(_input);
	    }
    }
    else 
    {
      ServantObject _so = _servant_preinvoke("IgetSrcBusObj",_opsClass);
      if (_so == null) 
      {
	    // The fallback call's result is passed straight back to the caller.
	    return this.IgetSrcBusObj(
		        );
      }
      IReposMercatorMapDefinitionOperations _self = (IReposMercatorMapDefinitionOperations) _so.servant;
      try {

	return _self.IgetSrcBusObj(
		        );
      } 
      finally {
        _servant_postinvoke(_so);
      }
    }
  }

          /**
           * Sends the destination business object name; it mirrors IsetSrcBusObj.
           */
          public void IsetDestBusObj (String destBusObj) throws ICxServerError
          {
    if (!this._is_local())
    {
      OutputStream _output = null;
      InputStream _input = null;
      try {
        _output = this._request("IsetDestBusObj", true);
          _output.write_string(destBusObj);

        _input = this._invoke(_output);
      } catch(ApplicationException _exception) {
        _exception.getInputStream();
        // Get the exception id
        String _exception_id = _exception.getId();
        if(_exception_id.equals(ICxServerErrorHelper.id()))
        {
          // ICxServerError is the only user exception mapped to a typed exception here.
          throw ICxServerErrorHelper.read(_exception.getInputStream());
        } else {
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
        }
      } catch(RemarshalException _exception) {
          this.IsetDestBusObj(destBusObj
				);
      } 
      finally {
        this._releaseReply(_input);
      }
    }
    else 
    {
      ServantObject _so = _servant_preinvoke("IsetDestBusObj",_opsClass);
      if (_so == null) 
      {
        // Null servant object: the call is retried through the public method.
        this.IsetDestBusObj(destBusObj
				);
        return;
      }
      IReposMercatorMapDefinitionOperations _self = (IReposMercatorMapDefinitionOperations) _so.servant;
      try {
        _self.IsetDestBusObj(destBusObj
				);
      } 
      finally {
        _servant_postinvoke(_so);
      }
    }
  }

          /**
           * Returns the destination business object name string; user exceptions are reported as
           * UNKNOWN.
           */
          public String IgetDestBusObj ()
          {
    if (!this._is_local())
    {
	    OutputStream _output = null;
	    InputStream _input = null;
	    try {
	      _output = this._request("IgetDestBusObj", true);
	      _input = this._invoke(_output);


		// A single string result is read from the reply.
		String _result = _input.read_string();
		return _result;

	    } catch(ApplicationException _exception) {
	      _exception.getInputStream();
	      // Get the exception id
	      String _exception_id = _exception.getId();
	      throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
	    } catch(RemarshalException _exception) {
		    return this.IgetDestBusObj(
		        );
	    } 
	    finally {
	      this._releaseReply(_input);
	    }
    }
    else 
    {
      ServantObject _so = _servant_preinvoke("IgetDestBusObj",_opsClass);
      if (_so == null) 
      {
	    return this.IgetDestBusObj(
		        );
      }
      IReposMercatorMapDefinitionOperations _self = (IReposMercatorMapDefinitionOperations) _so.servant;
      try {

	return _self.IgetDestBusObj(
		        );
      } 
      finally {
        _servant_postinvoke(_so);
      }
    }
  }

          /**
           * Sends a boolean flag with write_boolean, the IDL boolean encoding, so exactly true or
           * false crosses the wire.
           */
          public void IsetConsumeFailSupported (boolean consumeFailSupported) throws ICxServerError
          {
    if (!this._is_local())
    {
      OutputStream _output = null;
      InputStream _input = null;
      try {
        _output = this._request("IsetConsumeFailSupported", true);
          // The boolean is the only argument and goes between _request and _invoke like every
          // other argument.
          _output.write_boolean(consumeFailSupported);

        _input = this._invoke(_output);
      } catch(ApplicationException _exception) {
        _exception.getInputStream();
        // Get the exception id
        String _exception_id = _exception.getId();
        if(_exception_id.equals(ICxServerErrorHelper.id()))
        {
          throw ICxServerErrorHelper.read(_exception.getInputStream());
        } else {
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
        }
      } catch(RemarshalException _exception) {
          // Retry passes the same flag into a new request.
          this.IsetConsumeFailSupported(consumeFailSupported
				);
      } 
      finally {
        this._releaseReply(_input);
      }
    }
    else 
    {
      ServantObject _so = _servant_preinvoke("IsetConsumeFailSupported",_opsClass);
      if (_so == null) 
      {
        this.IsetConsumeFailSupported(consumeFailSupported
				);
        return;
      }
      IReposMercatorMapDefinitionOperations _self = (IReposMercatorMapDefinitionOperations) _so.servant;
      try {
        _self.IsetConsumeFailSupported(consumeFailSupported
				);
      } 
      finally {
        _servant_postinvoke(_so);
      }
    }
  }

          /**
           * Reads the flag back with read_boolean, the counterpart of write_boolean in the setter.
           */
          public boolean IgetConsumeFailSupported ()
          {
    if (!this._is_local())
    {
	    OutputStream _output = null;
	    InputStream _input = null;
	    try {
	      _output = this._request("IgetConsumeFailSupported", true);
	      _input = this._invoke(_output);


		// read_boolean produces a Java boolean directly from the reply.
		boolean _result = _input.read_boolean();
		return _result;

	    } catch(ApplicationException _exception) {
	      _exception.getInputStream();
	      // Get the exception id
	      String _exception_id = _exception.getId();
	      // No user exception is declared, so any id becomes UNKNOWN.
	      throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
	    } catch(RemarshalException _exception) {
		    return this.IgetConsumeFailSupported(
		        );
	    } 
	    finally {
	      this._releaseReply(_input);
	    }
    }
    else 
    {
      ServantObject _so = _servant_preinvoke("IgetConsumeFailSupported",_opsClass);
      if (_so == null) 
      {
	    return this.IgetConsumeFailSupported(
		        );
      }
      IReposMercatorMapDefinitionOperations _self = (IReposMercatorMapDefinitionOperations) _so.servant;
      try {

	return _self.IgetConsumeFailSupported(
		        );
      } 
      finally {
        _servant_postinvoke(_so);
      }
    }
  }

          /**
           * The only setter in this class that declares no checked exception. Every user exception
           * id in the reply is reported as UNKNOWN, so callers see only unchecked CORBA exceptions
           * from it.
           */
          public void IsetIsConfigured (boolean isConfigured)
          {
    if (!this._is_local())
    {
      OutputStream _output = null;
      InputStream _input = null;
      try {
        _output = this._request("IsetIsConfigured", true);
          _output.write_boolean(isConfigured);

        _input = this._invoke(_output);
      } catch(ApplicationException _exception) {
        _exception.getInputStream();
        // Get the exception id
        String _exception_id = _exception.getId();
          // Without a declared exception there is no id test; the id is used only in the UNKNOWN
          // message.
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
      } catch(RemarshalException _exception) {
          this.IsetIsConfigured(isConfigured
				);
      } 
      finally {
        this._releaseReply(_input);
      }
    }
    else 
    {
      ServantObject _so = _servant_preinvoke("IsetIsConfigured",_opsClass);
      if (_so == null) 
      {
        // With no usable local servant the call goes back through the public method and its
        // _is_local test.
        this.IsetIsConfigured(isConfigured
				);
        return;
      }
      IReposMercatorMapDefinitionOperations _self = (IReposMercatorMapDefinitionOperations) _so.servant;
      try {
        _self.IsetIsConfigured(isConfigured
				);
      } 
      finally {
        _servant_postinvoke(_so);
      }
    }
  }

          /**
           * Returns the configured flag via read_boolean; like the setter, it decodes no user
           * exception.
           */
          public boolean IgetIsConfigured ()
          {
    if (!this._is_local())
    {
	    OutputStream _output = null;
	    InputStream _input = null;
	    try {
	      _output = this._request("IgetIsConfigured", true);
	      _input = this._invoke(_output);


		// The flag is read before finally releases the reply.
		boolean _result = _input.read_boolean();
		return _result;

	    } catch(ApplicationException _exception) {
	      _exception.getInputStream();
	      // Get the exception id
	      String _exception_id = _exception.getId();
	      throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
	    } catch(RemarshalException _exception) {
		    return this.IgetIsConfigured(
		        );
	    } 
	    finally {
	      this._releaseReply(_input);
	    }
    }
    else 
    {
      ServantObject _so = _servant_preinvoke("IgetIsConfigured",_opsClass);
      if (_so == null) 
      {
	    return this.IgetIsConfigured(
		        );
      }
      IReposMercatorMapDefinitionOperations _self = (IReposMercatorMapDefinitionOperations) _so.servant;
      try {

	return _self.IgetIsConfigured(
		        );
      } 
      finally {
        _servant_postinvoke(_so);
      }
    }
  }

          /**
           * Sends a request with no body, so only the operation name tells the receiving side what
           * to do. The reply is still awaited so that an ICxServerError raised during the
           * operation reaches the caller.
           */
          public void Isave () throws ICxServerError
          {
    if (!this._is_local())
    {
      OutputStream _output = null;
      InputStream _input = null;
      try {
        // Nothing is written to _output before it is passed to _invoke.
        _output = this._request("Isave", true);

        _input = this._invoke(_output);
      } catch(ApplicationException _exception) {
        _exception.getInputStream();
        // Get the exception id
        String _exception_id = _exception.getId();
        if(_exception_id.equals(ICxServerErrorHelper.id()))
        {
          throw ICxServerErrorHelper.read(_exception.getInputStream());
        } else {
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
        }
      } catch(RemarshalException _exception) {
          // The retry resends the same argument-free request.
          this.Isave(
				);
      } 
      finally {
        this._releaseReply(_input);
      }
    }
    else 
    {
      ServantObject _so = _servant_preinvoke("Isave",_opsClass);
      if (_so == null) 
      {
        this.Isave(
				);
        return;
      }
      IReposMercatorMapDefinitionOperations _self = (IReposMercatorMapDefinitionOperations) _so.servant;
      try {
        // The local servant runs the operation directly, inside the preinvoke and postinvoke
        // bracket.
        _self.Isave(
				);
      } 
      finally {
        _servant_postinvoke(_so);
      }
    }
  }

          /**
           * Takes a boolean flag and, unlike every other operation here, decodes
           * ICwServerException rather than ICxServerError; any id other than ICwServerException's
           * is reported as UNKNOWN.
           */
          public void IsaveInsert (boolean saveInsert) throws ICwServerException
          {
    if (!this._is_local())
    {
      OutputStream _output = null;
      InputStream _input = null;
      try {
        _output = this._request("IsaveInsert", true);
          _output.write_boolean(saveInsert);

        _input = this._invoke(_output);
      } catch(ApplicationException _exception) {
        _exception.getInputStream();
        // Get the exception id
        String _exception_id = _exception.getId();
        // The comparison is against the id from ICwServerExceptionHelper, so only that exception
        // type is rebuilt from the stream.
        if(_exception_id.equals(ICwServerExceptionHelper.id()))
        {
          // Reads the ICwServerException body from the ApplicationException's stream and throws it
          // as the checked type the signature declares.
          throw ICwServerExceptionHelper.read(_exception.getInputStream());
        } else {
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
        }
      } catch(RemarshalException _exception) {
          // Retry with the same saveInsert flag in a new request.
          this.IsaveInsert(saveInsert
				);
      } 
      finally {
        this._releaseReply(_input);
      }
    }
    else 
    {
      ServantObject _so = _servant_preinvoke("IsaveInsert",_opsClass);
      if (_so == null) 
      {
        this.IsaveInsert(saveInsert
				);
        return;
      }
      IReposMercatorMapDefinitionOperations _self = (IReposMercatorMapDefinitionOperations) _so.servant;
      try {
        // Exceptions thrown by the servant pass through unchanged, and postinvoke still runs in
        // finally.
        _self.IsaveInsert(saveInsert
				);
      } 
      finally {
        _servant_postinvoke(_so);
      }
    }
  }


  /**
   * Holds the operations class for _opsClass. It is static and package-private, and has no
   * initializer, so it keeps the value stored into it while _opsClass was being initialized.
   */
  static Class opsOperationsClass;

  /**
   * Wraps Class.forName so the static field initializer above can call it. ClassNotFoundException
   * is checked and cannot escape a field initializer, so it is rethrown as NoClassDefFoundError
   * with the same message, which makes a missing operations interface fail class initialization of
   * this stub.
   */
  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
