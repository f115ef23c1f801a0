/*
 * Client-side proxy for an IReposBusObjReference object that works whether the servant runs in
 * another process or in the same ORB. Every method runs one retry loop. When _is_local reports a
 * remote target, the method marshals its arguments into a request, invokes it, unmarshals the
 * reply and releases the reply stream. Otherwise it borrows the colocated servant through
 * _servant_preinvoke, calls it directly and hands it back with _servant_postinvoke. Attribute
 * accessors use request names prefixed _get_ or _set_, and the other operations use their plain
 * names. User exceptions carrying the ICxServerError id are rethrown as that type, any other
 * becomes CORBA UNKNOWN, and a RemarshalException restarts the loop.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

/**
   * BO reference
 */
public class _IReposBusObjReferenceStub
 extends ObjectImpl
 implements IReposBusObjReference
{

  /**
   * Expected operations type passed to every _servant_preinvoke call, so the ORB only hands back a
   * colocated servant that the local branches below can cast to IReposBusObjReferenceOperations.
   */
  public final static java.lang.Class _opsClass = PrideTia.IReposBusObjReferenceOperations.class;

  /**
   * Reports the repository ids this reference supports by returning the static __ids array;
   * ObjectImpl relies on this list for type checks such as _is_a.
   */
  public String[] _ids()
  { return __ids; }

  /**
   * Holds exactly one id, the IDL repository id of IReposBusObjReference at version 1.0.
   */
  private final static String[] __ids = {
    "IDL:PrideTia/IReposBusObjReference:1.0"};

  // read/write attributes
  public String IbusObjName ()
  {


    
        // Getter for the IbusObjName attribute. The loop has no break, so it is left only by
        // returning a value or throwing; a remarshal or a missing local servant simply starts
        // another pass that checks _is_local again.
        do {
          // Remote path, taken when the servant is not colocated in this ORB; the else branch
          // below reaches the servant without any marshaling.
          if (!this._is_local()) {
            
          
          // Both streams start as null so that the finally block can run even when _request or
          // _invoke throws before any reply stream exists.
          org.omg.CORBA.portable.OutputStream _output = null;
          org.omg.CORBA.portable.InputStream _input = null;
          try {
            // The second argument true asks for a reply; attribute reads go out under the IDL
            // attribute name with a _get_ prefix, which is what the server side dispatches on.
            _output = this._request("_get_IbusObjName", true);
            _input = this._invoke(_output);
            // The reply body is a single CORBA string. Returning from inside try still runs the
            // finally release before the caller gets the value.
            String _result = (_input.read_string());
            return _result;
          } catch(org.omg.CORBA.portable.ApplicationException _exception) {
            _exception.getInputStream();
            // This attribute declares no user exceptions, so any application exception id is
            // wrapped in a CORBA UNKNOWN system exception whose message names that id.
            String _exception_id = _exception.getId();
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
          } catch(org.omg.CORBA.portable.RemarshalException _exception) {
          } finally {
            // Runs on every exit from the try, including the return and the thrown UNKNOWN, so the
            // reply stream is handed back to the ORB in each case.
            this._releaseReply(_input);
          }
          
          
          } else {
            // Asks the ORB for the colocated servant, giving the same operation name the remote
            // path would send along with _opsClass for the type check.
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_IbusObjName", _opsClass);
            // A null result means no local servant can serve this call; continue re-enters the
            // loop and tests _is_local again.
            if (_so == null) {
              continue;
            }
          
            try {
              // Calls the servant as an ordinary Java object, so the value is returned without
              // passing through any CDR stream.
              IReposBusObjReferenceOperations _self = (IReposBusObjReferenceOperations) _so.servant;
              return _self.IbusObjName();
            } finally {
              // Pairs with the preinvoke above and must run even if the servant throws, which is
              // why it sits in finally.
              _servant_postinvoke(_so);
            }
          }
        } while (true);
        


  }

  /**
   * Setter for IbusObjName. Unlike the getters, this loop ends with an explicit break once either
   * branch completes, and the remote branch retries on RemarshalException with continue.
   */
  public void IbusObjName (String IbusObjName)
  {    


    
        do {
          if (!this._is_local()) {
            
          
          org.omg.CORBA.portable.OutputStream _output = null;
          org.omg.CORBA.portable.InputStream _input = null;
          try {
            _output = this._request("_set_IbusObjName", true);
            // The new value is the only request argument, written as a CORBA string after _request
            // and before _invoke sends the request.
            _output.write_string(IbusObjName);
            // The reply has no body; keeping it in _input matters only so that the finally block
            // can release it.
            _input = this._invoke(_output);
          } catch(org.omg.CORBA.portable.ApplicationException _exception) {
            _exception.getInputStream();
            String _exception_id = _exception.getId();
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
          } catch(org.omg.CORBA.portable.RemarshalException _exception) {
            // Resends the whole request: the next pass calls _request again, so a fresh output
            // stream is built and nothing marshaled on this pass is reused.
            continue;
          } finally {
            this._releaseReply(_input);
          }
          
          
          } else {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_set_IbusObjName", _opsClass);
            if (_so == null) {
              continue;
            }
          
            try {
              IReposBusObjReferenceOperations _self = (IReposBusObjReferenceOperations) _so.servant;
              _self.IbusObjName(IbusObjName);
            } finally {
              _servant_postinvoke(_so);
            }
          }
          
          // Reached after a remote try block ends normally or after a completed local call;
          // without it the loop would send the same update again.
          break;
        } while (true);
        


  }

  /**
   * Reads the IconnectorName string attribute through a _get_IconnectorName request, following the
   * same remote and colocated paths as the IbusObjName getter.
   */
  public String IconnectorName ()
  {


    
        // The RemarshalException handler in this getter is empty. Control then falls out of the
        // if-else to while (true), so the request is rebuilt and resent, since return and throw
        // are the only ways out.
        do {
          if (!this._is_local()) {
            
          
          org.omg.CORBA.portable.OutputStream _output = null;
          org.omg.CORBA.portable.InputStream _input = null;
          try {
            _output = this._request("_get_IconnectorName", true);
            _input = this._invoke(_output);
            String _result = (_input.read_string());
            return _result;
          } catch(org.omg.CORBA.portable.ApplicationException _exception) {
            _exception.getInputStream();
            String _exception_id = _exception.getId();
            // Throwing from inside try still passes through the finally below, so the reply is
            // released before UNKNOWN reaches the caller.
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
          } catch(org.omg.CORBA.portable.RemarshalException _exception) {
          } finally {
            this._releaseReply(_input);
          }
          
          
          } else {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_IconnectorName", _opsClass);
            if (_so == null) {
              continue;
            }
          
            try {
              IReposBusObjReferenceOperations _self = (IReposBusObjReferenceOperations) _so.servant;
              return _self.IconnectorName();
            } finally {
              _servant_postinvoke(_so);
            }
          }
        } while (true);
        


  }

  /**
   * Sends the new IconnectorName as a string argument of _set_IconnectorName and waits for the
   * empty reply, because the request is created with a response expected.
   */
  public void IconnectorName (String IconnectorName)
  {    


    
        do {
          if (!this._is_local()) {
            
          
          org.omg.CORBA.portable.OutputStream _output = null;
          org.omg.CORBA.portable.InputStream _input = null;
          try {
            _output = this._request("_set_IconnectorName", true);
            _output.write_string(IconnectorName);
            _input = this._invoke(_output);
          } catch(org.omg.CORBA.portable.ApplicationException _exception) {
            _exception.getInputStream();
            String _exception_id = _exception.getId();
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
          } catch(org.omg.CORBA.portable.RemarshalException _exception) {
            // Retry after remarshal; the break further down is skipped, so the update is not
            // counted as done until a pass finishes without this exception.
            continue;
          } finally {
            this._releaseReply(_input);
          }
          
          
          } else {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_set_IconnectorName", _opsClass);
            // No colocated servant for this call, so the loop goes round and the next _is_local
            // check decides the path.
            if (_so == null) {
              continue;
            }
          
            try {
              IReposBusObjReferenceOperations _self = (IReposBusObjReferenceOperations) _so.servant;
              _self.IconnectorName(IconnectorName);
            } finally {
              _servant_postinvoke(_so);
            }
          }
          
          break;
        } while (true);
        


  }

  /**
   * Reads the IbusObjType string attribute. On the colocated path the servant's own return value
   * is passed straight back, with no copy through a stream.
   */
  public String IbusObjType ()
  {


    
        do {
          if (!this._is_local()) {
            
          
          org.omg.CORBA.portable.OutputStream _output = null;
          org.omg.CORBA.portable.InputStream _input = null;
          try {
            _output = this._request("_get_IbusObjType", true);
            _input = this._invoke(_output);
            String _result = (_input.read_string());
            return _result;
          } catch(org.omg.CORBA.portable.ApplicationException _exception) {
            _exception.getInputStream();
            String _exception_id = _exception.getId();
            // Any user exception id reaching this getter is unexpected, so it surfaces to the
            // caller as org.omg.CORBA.UNKNOWN with the id in the message.
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
          } catch(org.omg.CORBA.portable.RemarshalException _exception) {
          } finally {
            this._releaseReply(_input);
          }
          
          
          } else {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_IbusObjType", _opsClass);
            if (_so == null) {
              continue;
            }
          
            try {
              IReposBusObjReferenceOperations _self = (IReposBusObjReferenceOperations) _so.servant;
              return _self.IbusObjType();
            } finally {
              _servant_postinvoke(_so);
            }
          }
        } while (true);
        


  }

  /**
   * Writes IbusObjType through a _set_IbusObjType request. Both branches converge on the break
   * after the if-else, which is the only normal way out of the loop.
   */
  public void IbusObjType (String IbusObjType)
  {    


    
        do {
          if (!this._is_local()) {
            
          
          org.omg.CORBA.portable.OutputStream _output = null;
          org.omg.CORBA.portable.InputStream _input = null;
          try {
            _output = this._request("_set_IbusObjType", true);
            // The string is marshaled before _invoke; writing after the invoke would send a
            // request with no argument.
            _output.write_string(IbusObjType);
            _input = this._invoke(_output);
          } catch(org.omg.CORBA.portable.ApplicationException _exception) {
            _exception.getInputStream();
            String _exception_id = _exception.getId();
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
          } catch(org.omg.CORBA.portable.RemarshalException _exception) {
            continue;
          } finally {
            this._releaseReply(_input);
          }
          
          
          } else {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_set_IbusObjType", _opsClass);
            if (_so == null) {
              continue;
            }
          
            try {
              IReposBusObjReferenceOperations _self = (IReposBusObjReferenceOperations) _so.servant;
              _self.IbusObjType(IbusObjType);
            } finally {
              _servant_postinvoke(_so);
            }
          }
          
          // Exits the loop after one completed update; every retry path above skips this line
          // through continue or an exception.
          break;
        } while (true);
        


  }

  /**
   * Reads the IbindingRule string attribute; the remote request is _get_IbindingRule, and the
   * colocated call is the servant's no-argument IbindingRule method.
   */
  public String IbindingRule ()
  {


    
        do {
          if (!this._is_local()) {
            
          
          org.omg.CORBA.portable.OutputStream _output = null;
          org.omg.CORBA.portable.InputStream _input = null;
          try {
            _output = this._request("_get_IbindingRule", true);
            _input = this._invoke(_output);
            // The whole reply body is this one string; nothing else is read from _input before it
            // is released.
            String _result = (_input.read_string());
            return _result;
          } catch(org.omg.CORBA.portable.ApplicationException _exception) {
            _exception.getInputStream();
            String _exception_id = _exception.getId();
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
          } catch(org.omg.CORBA.portable.RemarshalException _exception) {
          } finally {
            this._releaseReply(_input);
          }
          
          
          } else {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_IbindingRule", _opsClass);
            if (_so == null) {
              continue;
            }
          
            try {
              IReposBusObjReferenceOperations _self = (IReposBusObjReferenceOperations) _so.servant;
              return _self.IbindingRule();
            } finally {
              _servant_postinvoke(_so);
            }
          }
        } while (true);
        


  }

  /**
   * Writes IbindingRule. The IDL-to-Java mapping gives an attribute's setter the same Java name as
   * its getter, so only the parameter list tells the two apart here.
   */
  public void IbindingRule (String IbindingRule)
  {    


    
        do {
          if (!this._is_local()) {
            
          
          org.omg.CORBA.portable.OutputStream _output = null;
          org.omg.CORBA.portable.InputStream _input = null;
          try {
            _output = this._request("_set_IbindingRule", true);
            // Marshals the single string argument that the _set_IbindingRule request carries.
            _output.write_string(IbindingRule);
            _input = this._invoke(_output);
          } catch(org.omg.CORBA.portable.ApplicationException _exception) {
            _exception.getInputStream();
            String _exception_id = _exception.getId();
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
          } catch(org.omg.CORBA.portable.RemarshalException _exception) {
            continue;
          } finally {
            this._releaseReply(_input);
          }
          
          
          } else {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_set_IbindingRule", _opsClass);
            if (_so == null) {
              continue;
            }
          
            try {
              IReposBusObjReferenceOperations _self = (IReposBusObjReferenceOperations) _so.servant;
              _self.IbindingRule(IbindingRule);
            } finally {
              _servant_postinvoke(_so);
            }
          }
          
          // Leaves the loop once the remote reply or the local servant call has completed.
          break;
        } while (true);
        


  }

  /**
   * Boolean attribute getter. It differs from the string getters only in reading the reply with
   * read_boolean.
   */
  public boolean IisRequired ()
  {


    
        do {
          if (!this._is_local()) {
            
          
          org.omg.CORBA.portable.OutputStream _output = null;
          org.omg.CORBA.portable.InputStream _input = null;
          try {
            _output = this._request("_get_IisRequired", true);
            _input = this._invoke(_output);
            // A CORBA boolean travels as one octet, and read_boolean turns it back into a Java
            // boolean.
            boolean _result = (_input.read_boolean());
            return _result;
          } catch(org.omg.CORBA.portable.ApplicationException _exception) {
            _exception.getInputStream();
            String _exception_id = _exception.getId();
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
          } catch(org.omg.CORBA.portable.RemarshalException _exception) {
          } finally {
            this._releaseReply(_input);
          }
          
          
          } else {
            // Colocated path: the servant's IisRequired value is returned directly once preinvoke
            // yields a servant.
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_IisRequired", _opsClass);
            if (_so == null) {
              continue;
            }
          
            try {
              IReposBusObjReferenceOperations _self = (IReposBusObjReferenceOperations) _so.servant;
              return _self.IisRequired();
            } finally {
              _servant_postinvoke(_so);
            }
          }
        } while (true);
        


  }

  /**
   * Boolean setter for IisRequired, marshaled with write_boolean; otherwise it follows the same
   * loop, retry and break structure as the string setters.
   */
  public void IisRequired (boolean IisRequired)
  {    


    
        do {
          if (!this._is_local()) {
            
          
          org.omg.CORBA.portable.OutputStream _output = null;
          org.omg.CORBA.portable.InputStream _input = null;
          try {
            _output = this._request("_set_IisRequired", true);
            _output.write_boolean(IisRequired);
            _input = this._invoke(_output);
          } catch(org.omg.CORBA.portable.ApplicationException _exception) {
            _exception.getInputStream();
            String _exception_id = _exception.getId();
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
          } catch(org.omg.CORBA.portable.RemarshalException _exception) {
            // A RemarshalException here means the request must be sent again, so the loop starts a
            // new pass.
            continue;
          } finally {
            this._releaseReply(_input);
          }
          
          
          } else {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_set_IisRequired", _opsClass);
            if (_so == null) {
              continue;
            }
          
            try {
              IReposBusObjReferenceOperations _self = (IReposBusObjReferenceOperations) _so.servant;
              _self.IisRequired(IisRequired);
            } finally {
              _servant_postinvoke(_so);
            }
          }
          
          break;
        } while (true);
        


  }

  /**
   * Reads the IisConfigured boolean attribute through _get_IisConfigured, with the same retry
   * rules as IisRequired.
   */
  public boolean IisConfigured ()
  {


    
        do {
          if (!this._is_local()) {
            
          
          org.omg.CORBA.portable.OutputStream _output = null;
          org.omg.CORBA.portable.InputStream _input = null;
          try {
            _output = this._request("_get_IisConfigured", true);
            _input = this._invoke(_output);
            boolean _result = (_input.read_boolean());
            return _result;
          } catch(org.omg.CORBA.portable.ApplicationException _exception) {
            _exception.getInputStream();
            String _exception_id = _exception.getId();
            // No user exceptions are declared for this attribute, so even a well-formed user
            // exception from the server is reported as UNKNOWN.
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
          } catch(org.omg.CORBA.portable.RemarshalException _exception) {
          } finally {
            this._releaseReply(_input);
          }
          
          
          } else {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_IisConfigured", _opsClass);
            if (_so == null) {
              continue;
            }
          
            try {
              IReposBusObjReferenceOperations _self = (IReposBusObjReferenceOperations) _so.servant;
              return _self.IisConfigured();
            } finally {
              _servant_postinvoke(_so);
            }
          }
        } while (true);
        


  }

  /**
   * Writes the IisConfigured flag. A remote call succeeds once _invoke returns; the empty reply is
   * only released, never read.
   */
  public void IisConfigured (boolean IisConfigured)
  {    


    
        do {
          if (!this._is_local()) {
            
          
          org.omg.CORBA.portable.OutputStream _output = null;
          org.omg.CORBA.portable.InputStream _input = null;
          try {
            _output = this._request("_set_IisConfigured", true);
            _output.write_boolean(IisConfigured);
            _input = this._invoke(_output);
          } catch(org.omg.CORBA.portable.ApplicationException _exception) {
            _exception.getInputStream();
            String _exception_id = _exception.getId();
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
          } catch(org.omg.CORBA.portable.RemarshalException _exception) {
            continue;
          } finally {
            this._releaseReply(_input);
          }
          
          
          } else {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_set_IisConfigured", _opsClass);
            if (_so == null) {
              continue;
            }
          
            try {
              IReposBusObjReferenceOperations _self = (IReposBusObjReferenceOperations) _so.servant;
              _self.IisConfigured(IisConfigured);
            } finally {
              _servant_postinvoke(_so);
            }
          }
          
          // Ends the loop after one successful update by either path.
          break;
        } while (true);
        


  }

  /**
   * Reads the IremotePortName string attribute through _get_IremotePortName; remote and colocated
   * calls differ only in whether the value crosses a stream.
   */
  public String IremotePortName ()
  {


    
        do {
          if (!this._is_local()) {
            
          
          org.omg.CORBA.portable.OutputStream _output = null;
          org.omg.CORBA.portable.InputStream _input = null;
          try {
            _output = this._request("_get_IremotePortName", true);
            _input = this._invoke(_output);
            // The reply holds the port name as one CORBA string.
            String _result = (_input.read_string());
            return _result;
          } catch(org.omg.CORBA.portable.ApplicationException _exception) {
            _exception.getInputStream();
            String _exception_id = _exception.getId();
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
          } catch(org.omg.CORBA.portable.RemarshalException _exception) {
          } finally {
            this._releaseReply(_input);
          }
          
          
          } else {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_IremotePortName", _opsClass);
            if (_so == null) {
              continue;
            }
          
            try {
              IReposBusObjReferenceOperations _self = (IReposBusObjReferenceOperations) _so.servant;
              return _self.IremotePortName();
            } finally {
              _servant_postinvoke(_so);
            }
          }
        } while (true);
        


  }

  /**
   * Writes IremotePortName. Like every setter here, it gives the caller no result and reports
   * failure only by exception.
   */
  public void IremotePortName (String IremotePortName)
  {    


    
        do {
          if (!this._is_local()) {
            
          
          org.omg.CORBA.portable.OutputStream _output = null;
          org.omg.CORBA.portable.InputStream _input = null;
          try {
            _output = this._request("_set_IremotePortName", true);
            _output.write_string(IremotePortName);
            _input = this._invoke(_output);
          } catch(org.omg.CORBA.portable.ApplicationException _exception) {
            _exception.getInputStream();
            String _exception_id = _exception.getId();
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
          } catch(org.omg.CORBA.portable.RemarshalException _exception) {
            // Starts the request over after a remarshal; the previous output stream is abandoned.
            continue;
          } finally {
            this._releaseReply(_input);
          }
          
          
          } else {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_set_IremotePortName", _opsClass);
            if (_so == null) {
              continue;
            }
          
            try {
              IReposBusObjReferenceOperations _self = (IReposBusObjReferenceOperations) _so.servant;
              _self.IremotePortName(IremotePortName);
            } finally {
              _servant_postinvoke(_so);
            }
          }
          
          break;
        } while (true);
        


  }

  /**
   * First operation rather than attribute: the request uses the plain operation name, and because
   * ICxServerError is declared, the ApplicationException handler can rethrow it as a typed
   * exception.
   */
  public IReposProperty IcreateEmptyProperty (String propertyName) throws ICxServerError
  {


    
        do {
          if (!this._is_local()) {
            
          
          org.omg.CORBA.portable.OutputStream _output = null;
          org.omg.CORBA.portable.InputStream _input = null;
          try {
            _output = this._request("IcreateEmptyProperty", true);
            // The property name is the only argument; the server's answer is a property object,
            // not a status.
            _output.write_string(propertyName);
            _input = this._invoke(_output);
            // IReposPropertyHelper.read rebuilds the returned IReposProperty reference from the
            // reply stream.
            IReposProperty _result = IReposPropertyHelper.read(_input);
            return _result;
          } catch(org.omg.CORBA.portable.ApplicationException _exception) {
            _exception.getInputStream();
            String _exception_id = _exception.getId();
            // Compares the exception id with ICxServerErrorHelper.id(). On a match, the exception
            // body is read from the ApplicationException's stream and thrown as ICxServerError;
            // any other id becomes UNKNOWN.
            if (_exception_id.equals(ICxServerErrorHelper.id()))
              throw ICxServerErrorHelper.read(_exception.getInputStream());
            else
              throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
          } catch(org.omg.CORBA.portable.RemarshalException _exception) {
          } finally {
            this._releaseReply(_input);
          }
          
          
          } else {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IcreateEmptyProperty", _opsClass);
            if (_so == null) {
              continue;
            }
          
            try {
              IReposBusObjReferenceOperations _self = (IReposBusObjReferenceOperations) _so.servant;
              // Locally, an ICxServerError thrown by the servant propagates unchanged through the
              // finally, without any id comparison.
              return _self.IcreateEmptyProperty(propertyName);
            } finally {
              _servant_postinvoke(_so);
            }
          }
        } while (true);
        


  }

  /**
   * Hands a property reference to the target object. It returns nothing, and errors arrive as
   * ICxServerError or as CORBA system exceptions.
   */
  public void IaddProperty (IReposProperty property) throws ICxServerError
  {    


    
        do {
          if (!this._is_local()) {
            
          
          org.omg.CORBA.portable.OutputStream _output = null;
          org.omg.CORBA.portable.InputStream _input = null;
          try {
            _output = this._request("IaddProperty", true);
            // IReposPropertyHelper.write marshals the property reference as the request's single
            // argument.
            IReposPropertyHelper.write(_output, property);
            _input = this._invoke(_output);
          } catch(org.omg.CORBA.portable.ApplicationException _exception) {
            _exception.getInputStream();
            String _exception_id = _exception.getId();
            if (_exception_id.equals(ICxServerErrorHelper.id()))
              throw ICxServerErrorHelper.read(_exception.getInputStream());
            else
              throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
          } catch(org.omg.CORBA.portable.RemarshalException _exception) {
            continue;
          } finally {
            // Released on success, on a thrown ICxServerError and on UNKNOWN alike.
            this._releaseReply(_input);
          }
          
          
          } else {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IaddProperty", _opsClass);
            if (_so == null) {
              continue;
            }
          
            try {
              IReposBusObjReferenceOperations _self = (IReposBusObjReferenceOperations) _so.servant;
              _self.IaddProperty(property);
            } finally {
              _servant_postinvoke(_so);
            }
          }
          
          break;
        } while (true);
        


  }

  /**
   * Looks up one property by name and returns it as an IReposProperty read through the helper. A
   * server-side ICxServerError is rethrown to the caller as the same type.
   */
  public IReposProperty IgetProperty (String propertyName) throws ICxServerError
  {


    
        do {
          if (!this._is_local()) {
            
          
          org.omg.CORBA.portable.OutputStream _output = null;
          org.omg.CORBA.portable.InputStream _input = null;
          try {
            _output = this._request("IgetProperty", true);
            _output.write_string(propertyName);
            _input = this._invoke(_output);
            // The returned property is unmarshaled with IReposPropertyHelper, matching how
            // IcreateEmptyProperty reads its result.
            IReposProperty _result = IReposPropertyHelper.read(_input);
            return _result;
          } catch(org.omg.CORBA.portable.ApplicationException _exception) {
            _exception.getInputStream();
            String _exception_id = _exception.getId();
            if (_exception_id.equals(ICxServerErrorHelper.id()))
              throw ICxServerErrorHelper.read(_exception.getInputStream());
            else
              throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
          } catch(org.omg.CORBA.portable.RemarshalException _exception) {
          } finally {
            this._releaseReply(_input);
          }
          
          
          } else {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetProperty", _opsClass);
            if (_so == null) {
              continue;
            }
          
            try {
              IReposBusObjReferenceOperations _self = (IReposBusObjReferenceOperations) _so.servant;
              return _self.IgetProperty(propertyName);
            } finally {
              _servant_postinvoke(_so);
            }
          }
        } while (true);
        


  }

  /**
   * Takes no arguments and returns an IReposPropEnum. Its remote request therefore has an empty
   * body, and the reply is decoded by IReposPropEnumHelper.
   */
  public IReposPropEnum IgetAllProperties () throws ICxServerError
  {


    
        do {
          if (!this._is_local()) {
            
          
          org.omg.CORBA.portable.OutputStream _output = null;
          org.omg.CORBA.portable.InputStream _input = null;
          try {
            _output = this._request("IgetAllProperties", true);
            _input = this._invoke(_output);
            // The whole reply body is one IReposPropEnum value read by its helper.
            IReposPropEnum _result = IReposPropEnumHelper.read(_input);
            return _result;
          } catch(org.omg.CORBA.portable.ApplicationException _exception) {
            _exception.getInputStream();
            String _exception_id = _exception.getId();
            if (_exception_id.equals(ICxServerErrorHelper.id()))
              throw ICxServerErrorHelper.read(_exception.getInputStream());
            else
              throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
          } catch(org.omg.CORBA.portable.RemarshalException _exception) {
          } finally {
            this._releaseReply(_input);
          }
          
          
          } else {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetAllProperties", _opsClass);
            if (_so == null) {
              continue;
            }
          
            try {
              IReposBusObjReferenceOperations _self = (IReposBusObjReferenceOperations) _so.servant;
              return _self.IgetAllProperties();
            } finally {
              _servant_postinvoke(_so);
            }
          }
        } while (true);
        


  }

  /**
   * Sends a property name for deletion and expects an empty reply; the loop ends at the break once
   * the call completes.
   */
  public void IdeleteProperty (String propname) throws ICxServerError
  {    


    
        do {
          if (!this._is_local()) {
            
          
          org.omg.CORBA.portable.OutputStream _output = null;
          org.omg.CORBA.portable.InputStream _input = null;
          try {
            _output = this._request("IdeleteProperty", true);
            _output.write_string(propname);
            _input = this._invoke(_output);
          } catch(org.omg.CORBA.portable.ApplicationException _exception) {
            _exception.getInputStream();
            String _exception_id = _exception.getId();
            if (_exception_id.equals(ICxServerErrorHelper.id()))
              throw ICxServerErrorHelper.read(_exception.getInputStream());
            else
              throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
          } catch(org.omg.CORBA.portable.RemarshalException _exception) {
            // The delete is resent only when the ORB signals a remarshal; other system exceptions
            // propagate to the caller without a retry.
            continue;
          } finally {
            this._releaseReply(_input);
          }
          
          
          } else {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IdeleteProperty", _opsClass);
            if (_so == null) {
              continue;
            }
          
            try {
              IReposBusObjReferenceOperations _self = (IReposBusObjReferenceOperations) _so.servant;
              _self.IdeleteProperty(propname);
            } finally {
              _servant_postinvoke(_so);
            }
          }
          
          break;
        } while (true);
        


  }

  /**
   * Sends a verb name and returns an IReposBusObjSpecVerb read from the reply by
   * IReposBusObjSpecVerbHelper.
   */
  public IReposBusObjSpecVerb IcreateEmptyVerb (String verbName) throws ICxServerError
  {


    
        do {
          if (!this._is_local()) {
            
          
          org.omg.CORBA.portable.OutputStream _output = null;
          org.omg.CORBA.portable.InputStream _input = null;
          try {
            _output = this._request("IcreateEmptyVerb", true);
            _output.write_string(verbName);
            _input = this._invoke(_output);
            // The verb comes back as a single helper-encoded value.
            IReposBusObjSpecVerb _result = IReposBusObjSpecVerbHelper.read(_input);
            return _result;
          } catch(org.omg.CORBA.portable.ApplicationException _exception) {
            _exception.getInputStream();
            String _exception_id = _exception.getId();
            if (_exception_id.equals(ICxServerErrorHelper.id()))
              throw ICxServerErrorHelper.read(_exception.getInputStream());
            else
              throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
          } catch(org.omg.CORBA.portable.RemarshalException _exception) {
          } finally {
            this._releaseReply(_input);
          }
          
          
          } else {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IcreateEmptyVerb", _opsClass);
            if (_so == null) {
              continue;
            }
          
            try {
              IReposBusObjReferenceOperations _self = (IReposBusObjReferenceOperations) _so.servant;
              return _self.IcreateEmptyVerb(verbName);
            } finally {
              _servant_postinvoke(_so);
            }
          }
        } while (true);
        


  }

  /**
   * Fetches the verb with the given name; apart from the request name, the remote body is
   * identical to IcreateEmptyVerb's.
   */
  public IReposBusObjSpecVerb IgetVerb (String verbName) throws ICxServerError
  {


    
        do {
          if (!this._is_local()) {
            
          
          org.omg.CORBA.portable.OutputStream _output = null;
          org.omg.CORBA.portable.InputStream _input = null;
          try {
            _output = this._request("IgetVerb", true);
            _output.write_string(verbName);
            _input = this._invoke(_output);
            IReposBusObjSpecVerb _result = IReposBusObjSpecVerbHelper.read(_input);
            return _result;
          } catch(org.omg.CORBA.portable.ApplicationException _exception) {
            _exception.getInputStream();
            String _exception_id = _exception.getId();
            if (_exception_id.equals(ICxServerErrorHelper.id()))
              throw ICxServerErrorHelper.read(_exception.getInputStream());
            else
              throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
          } catch(org.omg.CORBA.portable.RemarshalException _exception) {
          } finally {
            this._releaseReply(_input);
          }
          
          
          } else {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetVerb", _opsClass);
            if (_so == null) {
              continue;
            }
          
            try {
              IReposBusObjReferenceOperations _self = (IReposBusObjReferenceOperations) _so.servant;
              // The servant's verb object is returned as is on the colocated path.
              return _self.IgetVerb(verbName);
            } finally {
              _servant_postinvoke(_so);
            }
          }
        } while (true);
        


  }

  /**
   * Takes a verb name like IcreateEmptyVerb but returns nothing; only the void signature and the
   * request name tell the two apart here.
   */
  public void IcreateVerb (String verbName) throws ICxServerError
  {    


    
        do {
          if (!this._is_local()) {
            
          
          org.omg.CORBA.portable.OutputStream _output = null;
          org.omg.CORBA.portable.InputStream _input = null;
          try {
            _output = this._request("IcreateVerb", true);
            _output.write_string(verbName);
            _input = this._invoke(_output);
          } catch(org.omg.CORBA.portable.ApplicationException _exception) {
            _exception.getInputStream();
            String _exception_id = _exception.getId();
            if (_exception_id.equals(ICxServerErrorHelper.id()))
              throw ICxServerErrorHelper.read(_exception.getInputStream());
            else
              throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
          } catch(org.omg.CORBA.portable.RemarshalException _exception) {
            // Resend after a remarshal, by the same rule as every other void operation in this
            // class.
            continue;
          } finally {
            this._releaseReply(_input);
          }
          
          
          } else {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IcreateVerb", _opsClass);
            if (_so == null) {
              continue;
            }
          
            try {
              IReposBusObjReferenceOperations _self = (IReposBusObjReferenceOperations) _so.servant;
              _self.IcreateVerb(verbName);
            } finally {
              _servant_postinvoke(_so);
            }
          }
          
          break;
        } while (true);
        


  }

  /**
   * Sends an existing IReposBusObjSpecVerb to the target, marshaled with
   * IReposBusObjSpecVerbHelper.write.
   */
  public void IaddVerb (IReposBusObjSpecVerb verb) throws ICxServerError
  {    


    
        do {
          if (!this._is_local()) {
            
          
          org.omg.CORBA.portable.OutputStream _output = null;
          org.omg.CORBA.portable.InputStream _input = null;
          try {
            _output = this._request("IaddVerb", true);
            // The verb is the only argument and is written before _invoke.
            IReposBusObjSpecVerbHelper.write(_output, verb);
            _input = this._invoke(_output);
          } catch(org.omg.CORBA.portable.ApplicationException _exception) {
            _exception.getInputStream();
            String _exception_id = _exception.getId();
            if (_exception_id.equals(ICxServerErrorHelper.id()))
              throw ICxServerErrorHelper.read(_exception.getInputStream());
            else
              throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
          } catch(org.omg.CORBA.portable.RemarshalException _exception) {
            continue;
          } finally {
            this._releaseReply(_input);
          }
          
          
          } else {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IaddVerb", _opsClass);
            if (_so == null) {
              continue;
            }
          
            try {
              IReposBusObjReferenceOperations _self = (IReposBusObjReferenceOperations) _so.servant;
              _self.IaddVerb(verb);
            } finally {
              _servant_postinvoke(_so);
            }
          }
          
          break;
        } while (true);
        


  }

  /**
   * Sends a verb name for deletion, with the same retry, error mapping and break as
   * IdeleteProperty.
   */
  public void IdeleteVerb (String verbName) throws ICxServerError
  {    


    
        do {
          if (!this._is_local()) {
            
          
          org.omg.CORBA.portable.OutputStream _output = null;
          org.omg.CORBA.portable.InputStream _input = null;
          try {
            _output = this._request("IdeleteVerb", true);
            _output.write_string(verbName);
            _input = this._invoke(_output);
          } catch(org.omg.CORBA.portable.ApplicationException _exception) {
            _exception.getInputStream();
            String _exception_id = _exception.getId();
            if (_exception_id.equals(ICxServerErrorHelper.id()))
              throw ICxServerErrorHelper.read(_exception.getInputStream());
            else
              throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
          } catch(org.omg.CORBA.portable.RemarshalException _exception) {
            continue;
          } finally {
            this._releaseReply(_input);
          }
          
          
          } else {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IdeleteVerb", _opsClass);
            if (_so == null) {
              continue;
            }
          
            try {
              IReposBusObjReferenceOperations _self = (IReposBusObjReferenceOperations) _so.servant;
              // Colocated call with the caller's own string, with no marshaling step in between.
              _self.IdeleteVerb(verbName);
            } finally {
              _servant_postinvoke(_so);
            }
          }
          
          break;
        } while (true);
        


  }

  /**
   * Returns an IReposVerbEnum; the request carries no arguments, and the reply is decoded with
   * IReposVerbEnumHelper.
   */
  public IReposVerbEnum IgetAllVerbs () throws ICxServerError
  {


    
        do {
          if (!this._is_local()) {
            
          
          org.omg.CORBA.portable.OutputStream _output = null;
          org.omg.CORBA.portable.InputStream _input = null;
          try {
            _output = this._request("IgetAllVerbs", true);
            _input = this._invoke(_output);
            // Only this one enum value is read from the reply.
            IReposVerbEnum _result = IReposVerbEnumHelper.read(_input);
            return _result;
          } catch(org.omg.CORBA.portable.ApplicationException _exception) {
            _exception.getInputStream();
            String _exception_id = _exception.getId();
            if (_exception_id.equals(ICxServerErrorHelper.id()))
              throw ICxServerErrorHelper.read(_exception.getInputStream());
            else
              throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
          } catch(org.omg.CORBA.portable.RemarshalException _exception) {
          } finally {
            this._releaseReply(_input);
          }
          
          
          } else {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetAllVerbs", _opsClass);
            if (_so == null) {
              continue;
            }
          
            try {
              IReposBusObjReferenceOperations _self = (IReposBusObjReferenceOperations) _so.servant;
              return _self.IgetAllVerbs();
            } finally {
              _servant_postinvoke(_so);
            }
          }
        } while (true);
        


  }

  /**
   * Sends a whole MapsAssociated array in one request; MapsAssociatedArrayHelper.write marshals
   * every element as the single argument.
   */
  public void IaddMaps (MapsAssociated[] mapArray) throws ICxServerError
  {    


    
        do {
          if (!this._is_local()) {
            
          
          org.omg.CORBA.portable.OutputStream _output = null;
          org.omg.CORBA.portable.InputStream _input = null;
          try {
            _output = this._request("IaddMaps", true);
            // One helper call covers the whole array, so the request carries all the entries
            // together.
            MapsAssociatedArrayHelper.write(_output, mapArray);
            _input = this._invoke(_output);
          } catch(org.omg.CORBA.portable.ApplicationException _exception) {
            _exception.getInputStream();
            String _exception_id = _exception.getId();
            if (_exception_id.equals(ICxServerErrorHelper.id()))
              throw ICxServerErrorHelper.read(_exception.getInputStream());
            else
              throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
          } catch(org.omg.CORBA.portable.RemarshalException _exception) {
            continue;
          } finally {
            this._releaseReply(_input);
          }
          
          
          } else {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IaddMaps", _opsClass);
            if (_so == null) {
              continue;
            }
          
            try {
              IReposBusObjReferenceOperations _self = (IReposBusObjReferenceOperations) _so.servant;
              _self.IaddMaps(mapArray);
            } finally {
              _servant_postinvoke(_so);
            }
          }
          
          break;
        } while (true);
        


  }

  /**
   * Sends a MapsAssociated array with the same marshaling as IaddMaps, under the request name
   * IdeleteMaps.
   */
  public void IdeleteMaps (MapsAssociated[] mapArray) throws ICxServerError
  {    


    
        do {
          if (!this._is_local()) {
            
          
          org.omg.CORBA.portable.OutputStream _output = null;
          org.omg.CORBA.portable.InputStream _input = null;
          try {
            _output = this._request("IdeleteMaps", true);
            MapsAssociatedArrayHelper.write(_output, mapArray);
            _input = this._invoke(_output);
          } catch(org.omg.CORBA.portable.ApplicationException _exception) {
            _exception.getInputStream();
            String _exception_id = _exception.getId();
            if (_exception_id.equals(ICxServerErrorHelper.id()))
              throw ICxServerErrorHelper.read(_exception.getInputStream());
            else
              throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
          } catch(org.omg.CORBA.portable.RemarshalException _exception) {
            // Resends the entire array after a remarshal.
            continue;
          } finally {
            this._releaseReply(_input);
          }
          
          
          } else {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IdeleteMaps", _opsClass);
            if (_so == null) {
              continue;
            }
          
            try {
              IReposBusObjReferenceOperations _self = (IReposBusObjReferenceOperations) _so.servant;
              _self.IdeleteMaps(mapArray);
            } finally {
              _servant_postinvoke(_so);
            }
          }
          
          break;
        } while (true);
        


  }

  /**
   * Returns a MapsAssociated array rebuilt from the reply by MapsAssociatedArrayHelper.read; the
   * request body is empty.
   */
  public MapsAssociated[] IgetMaps () throws ICxServerError
  {


    
        do {
          if (!this._is_local()) {
            
          
          org.omg.CORBA.portable.OutputStream _output = null;
          org.omg.CORBA.portable.InputStream _input = null;
          try {
            _output = this._request("IgetMaps", true);
            _input = this._invoke(_output);
            // The reply holds one array, and its length comes from the encoded data rather than
            // from anything the caller passed in.
            MapsAssociated[] _result = MapsAssociatedArrayHelper.read(_input);
            return _result;
          } catch(org.omg.CORBA.portable.ApplicationException _exception) {
            _exception.getInputStream();
            String _exception_id = _exception.getId();
            if (_exception_id.equals(ICxServerErrorHelper.id()))
              throw ICxServerErrorHelper.read(_exception.getInputStream());
            else
              throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
          } catch(org.omg.CORBA.portable.RemarshalException _exception) {
          } finally {
            this._releaseReply(_input);
          }
          
          
          } else {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetMaps", _opsClass);
            if (_so == null) {
              continue;
            }
          
            try {
              IReposBusObjReferenceOperations _self = (IReposBusObjReferenceOperations) _so.servant;
              // Locally the servant's array object is returned directly.
              return _self.IgetMaps();
            } finally {
              _servant_postinvoke(_so);
            }
          }
        } while (true);
        


  }

  /**
   * Takes no arguments and returns nothing; the remote call only sends the operation name
   * IdeleteAllMaps and waits for the empty reply.
   */
  public void IdeleteAllMaps () throws ICxServerError
  {    


    
        do {
          if (!this._is_local()) {
            
          
          org.omg.CORBA.portable.OutputStream _output = null;
          org.omg.CORBA.portable.InputStream _input = null;
          try {
            _output = this._request("IdeleteAllMaps", true);
            _input = this._invoke(_output);
          } catch(org.omg.CORBA.portable.ApplicationException _exception) {
            _exception.getInputStream();
            String _exception_id = _exception.getId();
            if (_exception_id.equals(ICxServerErrorHelper.id()))
              throw ICxServerErrorHelper.read(_exception.getInputStream());
            else
              throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
          } catch(org.omg.CORBA.portable.RemarshalException _exception) {
            // A remarshal starts the empty request over.
            continue;
          } finally {
            this._releaseReply(_input);
          }
          
          
          } else {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IdeleteAllMaps", _opsClass);
            if (_so == null) {
              continue;
            }
          
            try {
              IReposBusObjReferenceOperations _self = (IReposBusObjReferenceOperations) _so.servant;
              _self.IdeleteAllMaps();
            } finally {
              _servant_postinvoke(_so);
            }
          }
          
          // Leaves the loop after the first pass that completes without a remarshal or a missing
          // local servant.
          break;
        } while (true);
        


  }
  
}
