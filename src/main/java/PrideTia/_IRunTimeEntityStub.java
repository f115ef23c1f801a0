/*
 * Acts as the client-side proxy for a remote IRunTimeEntity object: each method either packs its
 * arguments into a request, sends it through the ORB and unpacks the reply, or, when the target
 * servant is collocated, calls the servant's operations interface directly. Every method runs
 * inside an endless loop that ends only by return or throw, so a remarshal request from the ORB or
 * an unavailable local servant sends control back to choose between the remote and local paths
 * again. The static initializer loads the operations class and the repository id that
 * _servant_preinvoke and _ids rely on, and class initialization ensures both are set before any
 * method runs. The operations cover properties, system properties, method state and a debugging
 * session (attach, breakpoints, go and step, variables). Only ICxServerError is passed through as
 * a declared exception; any other user exception id becomes a CORBA UNKNOWN carrying that id.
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
 * Inherits from the ORB's ObjectImpl, so _request, _invoke, _releaseReply, _is_local and the
 * servant pre/post calls all go through the delegate the ORB attaches when the proxy is bound to
 * an object reference.
 */
public class _IRunTimeEntityStub extends ObjectImpl implements IRunTimeEntity {
   /**
    * Operations interface handed to _servant_preinvoke on every local call so the ORB can check
    * that the collocated servant implements it; assigned once in the static initializer.
    */
   public static final Class _opsClass;
   /**
    * Repository ids reported by _ids; the static initializer fills it with exactly one entry.
    */
   private static String[] ids;
   /**
    * Package-visible cache consulted by the static initializer; if it is null at that point, the
    * class is loaded by name and stored here as well as in _opsClass.
    */
   static Class opsClassCache;

   /**
    * Returns the shared static array itself, not a copy, so a caller that writes into it changes
    * the ids reported by every instance of this class.
    */
   public String[] _ids() {
      return ids;
   }

   /**
    * Takes no arguments and reads one narrow string from the reply; because no user exception is
    * declared, any user exception from the server is turned into UNKNOWN.
    */
   public String IgetName() {
      // Leaves only by return or throw; a RemarshalException on the remote path, or a null servant
      // on the local path, sends control back here to re-check _is_local and try again.
      while(true) {
         // A false result means the servant is not usable in this process, so the call goes over
         // the wire; otherwise control falls through to the direct servant call below.
         if (!this._is_local()) {
            OutputStream $out = null;
            InputStream $in = null;

            String value;
            try {
               // The true flag asks for a two-way request, so _invoke waits and hands back the
               // reply stream that the result is read from.
               $out = this._request("IgetName", true);
               $in = this._invoke($out);
               String $result = $in.read_string();
               value = $result;
               return value;
            } catch (ApplicationException _exception) {
               _exception.getInputStream();
               // The repository id of the user exception is the only thing used to choose how it
               // is reported.
               String _id = _exception.getId();
               throw new UNKNOWN("Unexpected User Exception: " + _id);
            } catch (RemarshalException _remarshal) {
               // The ORB raises RemarshalException when the same call must be sent again; continue
               // restarts the loop and builds a fresh request rather than reusing the old stream.
               continue;
            } finally {
               // Runs on every exit from the try block, including the return and the retry, so
               // each reply stream is released before the next attempt or before returning.
               this._releaseReply($in);
            }
         }

         // Asks the ORB for the collocated servant, checked against _opsClass; a null result skips
         // the if below and the loop repeats.
         ServantObject _so = this._servant_preinvoke("IgetName", _opsClass);
         if (_so != null) {
            // The cast holds because _servant_preinvoke was given the operations interface as the
            // expected type.
            IRunTimeEntityOperations self = (IRunTimeEntityOperations)_so.servant;

            String result;
            try {
               result = self.IgetName();
            } finally {
               // Placed in finally so that every successful _servant_preinvoke is paired with a
               // postinvoke, even when the servant method throws.
               this._servant_postinvoke(_so);
            }

            return result;
         }
      }
   }

   /**
    * Follows the same round trip as IgetName under the operation name IgetVersion, with a narrow
    * string as the reply.
    */
   public String IgetVersion() {
      while(true) {
         if (!this._is_local()) {
            OutputStream $out = null;
            InputStream $in = null;

            String value;
            try {
               $out = this._request("IgetVersion", true);
               $in = this._invoke($out);
               // The read must match the type the server writes; reading a wide string here would
               // misread the reply body.
               String $result = $in.read_string();
               value = $result;
               return value;
            } catch (ApplicationException _exception) {
               _exception.getInputStream();
               String _id = _exception.getId();
               throw new UNKNOWN("Unexpected User Exception: " + _id);
            } catch (RemarshalException _remarshal) {
               continue;
            } finally {
               this._releaseReply($in);
            }
         }

         ServantObject _so = this._servant_preinvoke("IgetVersion", _opsClass);
         if (_so != null) {
            IRunTimeEntityOperations self = (IRunTimeEntityOperations)_so.servant;

            String result;
            try {
               result = self.IgetVersion();
            } finally {
               this._servant_postinvoke(_so);
            }

            return result;
         }
      }
   }

   /**
    * Sends the property name with write_string but reads the value with read_wstring, so names
    * travel as narrow strings and values as wide strings; the servant side must use the same
    * pairing or the reply is misread.
    */
   public String IgetProperty(String name) throws ICxServerError {
      while(true) {
         if (!this._is_local()) {
            OutputStream $out = null;
            InputStream $in = null;

            String value;
            try {
               $out = this._request("IgetProperty", true);
               // Arguments are written after _request and before _invoke, in the declared
               // parameter order.
               $out.write_string(name);
               $in = this._invoke($out);
               String $result = $in.read_wstring();
               value = $result;
               return value;
            } catch (ApplicationException _exception) {
               _exception.getInputStream();
               String _id = _exception.getId();
               // ICxServerError is the only recognized user exception; its body is decoded from
               // the exception's input stream and thrown as the declared checked exception.
               if (_id.equals(ICxServerErrorHelper.id())) {
                  throw ICxServerErrorHelper.read(_exception.getInputStream());
               }

               // Any other id, which the declared signature cannot carry, is reported as a CORBA
               // system exception with the id in its message.
               throw new UNKNOWN("Unexpected User Exception: " + _id);
            } catch (RemarshalException _remarshal) {
               continue;
            } finally {
               this._releaseReply($in);
            }
         }

         ServantObject _so = this._servant_preinvoke("IgetProperty", _opsClass);
         if (_so != null) {
            IRunTimeEntityOperations self = (IRunTimeEntityOperations)_so.servant;

            String result;
            try {
               result = self.IgetProperty(name);
            } finally {
               this._servant_postinvoke(_so);
            }

            return result;
         }
      }
   }

   /**
    * Returns nothing, so a completed _invoke ends the call without reading a reply body. The
    * RemarshalException handler below is empty: control leaves the try, finally releases the
    * reply, and the loop runs again, which has the same effect as the continue used in the
    * value-returning methods.
    */
   public void IsetProperty(String name, String aValue) throws ICxServerError {
      while(true) {
         if (!this._is_local()) {
            OutputStream $out = null;
            InputStream $in = null;

            try {
               $out = this._request("IsetProperty", true);
               $out.write_string(name);
               // The value is sent as a wide string, matching the wide read of property values in
               // IgetProperty.
               $out.write_wstring(aValue);
               $in = this._invoke($out);
               return;
            } catch (ApplicationException _exception) {
               _exception.getInputStream();
               String _id = _exception.getId();
               // The test is written the opposite way from the getters but has the same outcome:
               // ids other than ICxServerError become UNKNOWN, and that one is decoded and thrown.
               if (!_id.equals(ICxServerErrorHelper.id())) {
                  throw new UNKNOWN("Unexpected User Exception: " + _id);
               }

               throw ICxServerErrorHelper.read(_exception.getInputStream());
            } catch (RemarshalException _remarshal) {
            } finally {
               this._releaseReply($in);
            }
         } else {
            ServantObject _so = this._servant_preinvoke("IsetProperty", _opsClass);
            // With no collocated servant available, continue goes back and re-checks whether the
            // call should be made remotely.
            if (_so == null) {
               continue;
            }

            IRunTimeEntityOperations self = (IRunTimeEntityOperations)_so.servant;

            try {
               self.IsetProperty(name, aValue);
            } finally {
               this._servant_postinvoke(_so);
            }

            // Reached only after the finally block has run _servant_postinvoke.
            return;
         }
      }
   }

   /**
    * Uses the same layout as IgetProperty under the operation name IgetSystemProperty: a narrow
    * name goes out, and a wide value comes back or an ICxServerError is thrown.
    */
   public String IgetSystemProperty(String name) throws ICxServerError {
      while(true) {
         if (!this._is_local()) {
            OutputStream $out = null;
            InputStream $in = null;

            String value;
            try {
               $out = this._request("IgetSystemProperty", true);
               $out.write_string(name);
               $in = this._invoke($out);
               String $result = $in.read_wstring();
               value = $result;
               return value;
            } catch (ApplicationException _exception) {
               _exception.getInputStream();
               String _id = _exception.getId();
               if (_id.equals(ICxServerErrorHelper.id())) {
                  throw ICxServerErrorHelper.read(_exception.getInputStream());
               }

               throw new UNKNOWN("Unexpected User Exception: " + _id);
            } catch (RemarshalException _remarshal) {
               continue;
            } finally {
               this._releaseReply($in);
            }
         }

         ServantObject _so = this._servant_preinvoke("IgetSystemProperty", _opsClass);
         if (_so != null) {
            IRunTimeEntityOperations self = (IRunTimeEntityOperations)_so.servant;

            String result;
            try {
               result = self.IgetSystemProperty(name);
            } finally {
               this._servant_postinvoke(_so);
            }

            return result;
         }
      }
   }

   /**
    * Mirrors IsetProperty under the operation name IsetSystemProperty, with a narrow name, a wide
    * value and the same retry and exception handling.
    */
   public void IsetSystemProperty(String name, String aValue) throws ICxServerError {
      while(true) {
         if (!this._is_local()) {
            OutputStream $out = null;
            InputStream $in = null;

            try {
               $out = this._request("IsetSystemProperty", true);
               $out.write_string(name);
               $out.write_wstring(aValue);
               $in = this._invoke($out);
               return;
            } catch (ApplicationException _exception) {
               _exception.getInputStream();
               String _id = _exception.getId();
               if (!_id.equals(ICxServerErrorHelper.id())) {
                  throw new UNKNOWN("Unexpected User Exception: " + _id);
               }

               throw ICxServerErrorHelper.read(_exception.getInputStream());
            } catch (RemarshalException _remarshal) {
            } finally {
               this._releaseReply($in);
            }
         } else {
            ServantObject _so = this._servant_preinvoke("IsetSystemProperty", _opsClass);
            if (_so == null) {
               continue;
            }

            IRunTimeEntityOperations self = (IRunTimeEntityOperations)_so.servant;

            try {
               self.IsetSystemProperty(name, aValue);
            } finally {
               this._servant_postinvoke(_so);
            }

            return;
         }
      }
   }

   /**
    * The reply is an IRTEMethodState value rather than a string; on the local path the servant's
    * object is returned as is, without being marshalled.
    */
   public IRTEMethodState IgetMethodState(String name) throws ICxServerError {
      while(true) {
         if (!this._is_local()) {
            OutputStream $out = null;
            InputStream $in = null;

            IRTEMethodState value;
            try {
               $out = this._request("IgetMethodState", true);
               $out.write_string(name);
               $in = this._invoke($out);
               // The helper consumes exactly the encoding of one IRTEMethodState from the reply
               // stream.
               IRTEMethodState $result = IRTEMethodStateHelper.read($in);
               value = $result;
               return value;
            } catch (ApplicationException _exception) {
               _exception.getInputStream();
               String _id = _exception.getId();
               if (_id.equals(ICxServerErrorHelper.id())) {
                  throw ICxServerErrorHelper.read(_exception.getInputStream());
               }

               throw new UNKNOWN("Unexpected User Exception: " + _id);
            } catch (RemarshalException _remarshal) {
               continue;
            } finally {
               this._releaseReply($in);
            }
         }

         ServantObject _so = this._servant_preinvoke("IgetMethodState", _opsClass);
         if (_so != null) {
            IRunTimeEntityOperations self = (IRunTimeEntityOperations)_so.servant;

            IRTEMethodState result;
            try {
               result = self.IgetMethodState(name);
            } finally {
               this._servant_postinvoke(_so);
            }

            return result;
         }
      }
   }

   /**
    * Writes the client id, then the callback through its helper, which writes it as an object
    * reference; on the local path the same cb object is passed straight to the servant.
    */
   public void IdebugAttach(String callbackClientId, IRTEDebuggerCallback cb) throws ICxServerError {
      while(true) {
         if (!this._is_local()) {
            OutputStream $out = null;
            InputStream $in = null;

            try {
               $out = this._request("IdebugAttach", true);
               $out.write_string(callbackClientId);
               // Must follow the id, because the receiver reads the parameters in declaration
               // order.
               IRTEDebuggerCallbackHelper.write($out, cb);
               $in = this._invoke($out);
               return;
            } catch (ApplicationException _exception) {
               _exception.getInputStream();
               String _id = _exception.getId();
               if (!_id.equals(ICxServerErrorHelper.id())) {
                  throw new UNKNOWN("Unexpected User Exception: " + _id);
               }

               throw ICxServerErrorHelper.read(_exception.getInputStream());
            } catch (RemarshalException _remarshal) {
            } finally {
               this._releaseReply($in);
            }
         } else {
            ServantObject _so = this._servant_preinvoke("IdebugAttach", _opsClass);
            if (_so == null) {
               continue;
            }

            IRunTimeEntityOperations self = (IRunTimeEntityOperations)_so.servant;

            try {
               self.IdebugAttach(callbackClientId, cb);
            } finally {
               this._servant_postinvoke(_so);
            }

            return;
         }
      }
   }

   /**
    * Has no arguments, no result and no declared user exceptions, so the request carries only the
    * operation name, and any user exception becomes UNKNOWN.
    */
   public void IdebugDetach() {
      while(true) {
         if (!this._is_local()) {
            OutputStream $out = null;
            InputStream $in = null;

            try {
               $out = this._request("IdebugDetach", true);
               $in = this._invoke($out);
               return;
            } catch (ApplicationException _exception) {
               _exception.getInputStream();
               String _id = _exception.getId();
               throw new UNKNOWN("Unexpected User Exception: " + _id);
            } catch (RemarshalException _remarshal) {
            } finally {
               this._releaseReply($in);
            }
         } else {
            ServantObject _so = this._servant_preinvoke("IdebugDetach", _opsClass);
            if (_so == null) {
               continue;
            }

            IRunTimeEntityOperations self = (IRunTimeEntityOperations)_so.servant;

            try {
               self.IdebugDetach();
            } finally {
               this._servant_postinvoke(_so);
            }

            return;
         }
      }
   }

   /**
    * The reply is a single boolean read from the stream; the meaning of true or false is set by
    * the servant.
    */
   public boolean IdebugIsAttached() {
      while(true) {
         if (!this._is_local()) {
            OutputStream $out = null;
            InputStream $in = null;

            boolean value;
            try {
               $out = this._request("IdebugIsAttached", true);
               $in = this._invoke($out);
               boolean $result = $in.read_boolean();
               value = $result;
               return value;
            } catch (ApplicationException _exception) {
               _exception.getInputStream();
               String _id = _exception.getId();
               throw new UNKNOWN("Unexpected User Exception: " + _id);
            } catch (RemarshalException _remarshal) {
               continue;
            } finally {
               this._releaseReply($in);
            }
         }

         ServantObject _so = this._servant_preinvoke("IdebugIsAttached", _opsClass);
         if (_so != null) {
            IRunTimeEntityOperations self = (IRunTimeEntityOperations)_so.servant;

            boolean result;
            try {
               result = self.IdebugIsAttached();
            } finally {
               this._servant_postinvoke(_so);
            }

            return result;
         }
      }
   }

   /**
    * Sends the code as a narrow string and stepId with write_long; a CORBA long is 32 bits, like
    * Java int, so for example stepId 7 goes out as a 4-byte 7 with no range loss. The boolean
    * reply is returned unchanged.
    */
   public boolean IdebugSetBreakpoint(String code, int stepId) {
      while(true) {
         if (!this._is_local()) {
            OutputStream $out = null;
            InputStream $in = null;

            boolean value;
            try {
               $out = this._request("IdebugSetBreakpoint", true);
               $out.write_string(code);
               $out.write_long(stepId);
               $in = this._invoke($out);
               boolean $result = $in.read_boolean();
               value = $result;
               return value;
            } catch (ApplicationException _exception) {
               _exception.getInputStream();
               String _id = _exception.getId();
               throw new UNKNOWN("Unexpected User Exception: " + _id);
            } catch (RemarshalException _remarshal) {
               continue;
            } finally {
               this._releaseReply($in);
            }
         }

         ServantObject _so = this._servant_preinvoke("IdebugSetBreakpoint", _opsClass);
         if (_so != null) {
            IRunTimeEntityOperations self = (IRunTimeEntityOperations)_so.servant;

            boolean result;
            try {
               result = self.IdebugSetBreakpoint(code, stepId);
            } finally {
               this._servant_postinvoke(_so);
            }

            return result;
         }
      }
   }

   /**
    * Uses the same wire layout as IdebugSetBreakpoint (code first, then a 32-bit stepId, boolean
    * reply) under a different operation name.
    */
   public boolean IdebugClearBreakpoint(String code, int stepId) {
      while(true) {
         if (!this._is_local()) {
            OutputStream $out = null;
            InputStream $in = null;

            boolean value;
            try {
               $out = this._request("IdebugClearBreakpoint", true);
               $out.write_string(code);
               $out.write_long(stepId);
               $in = this._invoke($out);
               boolean $result = $in.read_boolean();
               value = $result;
               return value;
            } catch (ApplicationException _exception) {
               _exception.getInputStream();
               String _id = _exception.getId();
               throw new UNKNOWN("Unexpected User Exception: " + _id);
            } catch (RemarshalException _remarshal) {
               continue;
            } finally {
               this._releaseReply($in);
            }
         }

         ServantObject _so = this._servant_preinvoke("IdebugClearBreakpoint", _opsClass);
         if (_so != null) {
            IRunTimeEntityOperations self = (IRunTimeEntityOperations)_so.servant;

            boolean result;
            try {
               result = self.IdebugClearBreakpoint(code, stepId);
            } finally {
               this._servant_postinvoke(_so);
            }

            return result;
         }
      }
   }

   /**
    * Has no arguments and no result, with the same loop, release and exception handling as
    * IdebugDetach.
    */
   public void IdebugClearAllBreakpoints() {
      while(true) {
         if (!this._is_local()) {
            OutputStream $out = null;
            InputStream $in = null;

            try {
               $out = this._request("IdebugClearAllBreakpoints", true);
               $in = this._invoke($out);
               return;
            } catch (ApplicationException _exception) {
               _exception.getInputStream();
               String _id = _exception.getId();
               throw new UNKNOWN("Unexpected User Exception: " + _id);
            } catch (RemarshalException _remarshal) {
            } finally {
               this._releaseReply($in);
            }
         } else {
            ServantObject _so = this._servant_preinvoke("IdebugClearAllBreakpoints", _opsClass);
            if (_so == null) {
               continue;
            }

            IRunTimeEntityOperations self = (IRunTimeEntityOperations)_so.servant;

            try {
               self.IdebugClearAllBreakpoints();
            } finally {
               this._servant_postinvoke(_so);
            }

            return;
         }
      }
   }

   /**
    * The reply is decoded into an IStringEnumeration by its helper; on the local path the
    * servant's enumeration is returned directly.
    */
   public IStringEnumeration IdebugGetAllBreakpoints() {
      while(true) {
         if (!this._is_local()) {
            OutputStream $out = null;
            InputStream $in = null;

            IStringEnumeration value;
            try {
               $out = this._request("IdebugGetAllBreakpoints", true);
               $in = this._invoke($out);
               IStringEnumeration $result = IStringEnumerationHelper.read($in);
               value = $result;
               return value;
            } catch (ApplicationException _exception) {
               _exception.getInputStream();
               String _id = _exception.getId();
               throw new UNKNOWN("Unexpected User Exception: " + _id);
            } catch (RemarshalException _remarshal) {
               continue;
            } finally {
               this._releaseReply($in);
            }
         }

         ServantObject _so = this._servant_preinvoke("IdebugGetAllBreakpoints", _opsClass);
         if (_so != null) {
            IRunTimeEntityOperations self = (IRunTimeEntityOperations)_so.servant;

            IStringEnumeration result;
            try {
               result = self.IdebugGetAllBreakpoints();
            } finally {
               this._servant_postinvoke(_so);
            }

            return result;
         }
      }
   }

   /**
    * Sends one narrow string, sethandle, and expects no reply body; on a remarshal the empty
    * handler lets the loop resend the request.
    */
   public void IdebugGo(String sethandle) {
      while(true) {
         if (!this._is_local()) {
            OutputStream $out = null;
            InputStream $in = null;

            try {
               $out = this._request("IdebugGo", true);
               $out.write_string(sethandle);
               $in = this._invoke($out);
               return;
            } catch (ApplicationException _exception) {
               _exception.getInputStream();
               String _id = _exception.getId();
               throw new UNKNOWN("Unexpected User Exception: " + _id);
            } catch (RemarshalException _remarshal) {
            } finally {
               this._releaseReply($in);
            }
         } else {
            ServantObject _so = this._servant_preinvoke("IdebugGo", _opsClass);
            if (_so == null) {
               continue;
            }

            IRunTimeEntityOperations self = (IRunTimeEntityOperations)_so.servant;

            try {
               self.IdebugGo(sethandle);
            } finally {
               this._servant_postinvoke(_so);
            }

            return;
         }
      }
   }

   /**
    * Has the same layout as IdebugGo, with one narrow string argument and no result, under the
    * operation name IdebugStepInto.
    */
   public void IdebugStepInto(String beginhanle) {
      while(true) {
         if (!this._is_local()) {
            OutputStream $out = null;
            InputStream $in = null;

            try {
               $out = this._request("IdebugStepInto", true);
               $out.write_string(beginhanle);
               $in = this._invoke($out);
               return;
            } catch (ApplicationException _exception) {
               _exception.getInputStream();
               String _id = _exception.getId();
               throw new UNKNOWN("Unexpected User Exception: " + _id);
            } catch (RemarshalException _remarshal) {
            } finally {
               this._releaseReply($in);
            }
         } else {
            ServantObject _so = this._servant_preinvoke("IdebugStepInto", _opsClass);
            if (_so == null) {
               continue;
            }

            IRunTimeEntityOperations self = (IRunTimeEntityOperations)_so.servant;

            try {
               self.IdebugStepInto(beginhanle);
            } finally {
               this._servant_postinvoke(_so);
            }

            return;
         }
      }
   }

   /**
    * Has the same layout as IdebugStepInto under the operation name IdebugStepOver.
    */
   public void IdebugStepOver(String beginhandle) {
      while(true) {
         if (!this._is_local()) {
            OutputStream $out = null;
            InputStream $in = null;

            try {
               $out = this._request("IdebugStepOver", true);
               $out.write_string(beginhandle);
               $in = this._invoke($out);
               return;
            } catch (ApplicationException _exception) {
               _exception.getInputStream();
               String _id = _exception.getId();
               throw new UNKNOWN("Unexpected User Exception: " + _id);
            } catch (RemarshalException _remarshal) {
            } finally {
               this._releaseReply($in);
            }
         } else {
            ServantObject _so = this._servant_preinvoke("IdebugStepOver", _opsClass);
            if (_so == null) {
               continue;
            }

            IRunTimeEntityOperations self = (IRunTimeEntityOperations)_so.servant;

            try {
               self.IdebugStepOver(beginhandle);
            } finally {
               this._servant_postinvoke(_so);
            }

            return;
         }
      }
   }

   /**
    * Sends sethandle as a narrow string and decodes the reply with IStringEnumerationHelper, as
    * IdebugGetAllBreakpoints does.
    */
   public IStringEnumeration IdebugGetAllVariables(String sethandle) {
      while(true) {
         if (!this._is_local()) {
            OutputStream $out = null;
            InputStream $in = null;

            IStringEnumeration value;
            try {
               $out = this._request("IdebugGetAllVariables", true);
               $out.write_string(sethandle);
               $in = this._invoke($out);
               IStringEnumeration $result = IStringEnumerationHelper.read($in);
               value = $result;
               return value;
            } catch (ApplicationException _exception) {
               _exception.getInputStream();
               String _id = _exception.getId();
               throw new UNKNOWN("Unexpected User Exception: " + _id);
            } catch (RemarshalException _remarshal) {
               continue;
            } finally {
               this._releaseReply($in);
            }
         }

         ServantObject _so = this._servant_preinvoke("IdebugGetAllVariables", _opsClass);
         if (_so != null) {
            IRunTimeEntityOperations self = (IRunTimeEntityOperations)_so.servant;

            IStringEnumeration result;
            try {
               result = self.IdebugGetAllVariables(sethandle);
            } finally {
               this._servant_postinvoke(_so);
            }

            return result;
         }
      }
   }

   /**
    * Writes two narrow strings in the order sethandle then name, and reads the variable's value as
    * a wide string; only this debugging read and IdebugSetVariable pass ICxServerError through.
    */
   public String IdebugGetVariable(String sethandle, String name) throws ICxServerError {
      while(true) {
         if (!this._is_local()) {
            OutputStream $out = null;
            InputStream $in = null;

            String value;
            try {
               $out = this._request("IdebugGetVariable", true);
               $out.write_string(sethandle);
               $out.write_string(name);
               $in = this._invoke($out);
               String $result = $in.read_wstring();
               value = $result;
               return value;
            } catch (ApplicationException _exception) {
               _exception.getInputStream();
               String _id = _exception.getId();
               if (_id.equals(ICxServerErrorHelper.id())) {
                  throw ICxServerErrorHelper.read(_exception.getInputStream());
               }

               throw new UNKNOWN("Unexpected User Exception: " + _id);
            } catch (RemarshalException _remarshal) {
               continue;
            } finally {
               this._releaseReply($in);
            }
         }

         ServantObject _so = this._servant_preinvoke("IdebugGetVariable", _opsClass);
         if (_so != null) {
            IRunTimeEntityOperations self = (IRunTimeEntityOperations)_so.servant;

            String result;
            try {
               result = self.IdebugGetVariable(sethandle, name);
            } finally {
               this._servant_postinvoke(_so);
            }

            return result;
         }
      }
   }

   /**
    * Sends two narrow strings followed by the value as a wide string. Unlike the other setters,
    * its exception test has the same direction as the getters, with the same outcome.
    */
   public void IdebugSetVariable(String sethandle, String name, String value) throws ICxServerError {
      while(true) {
         if (!this._is_local()) {
            OutputStream $out = null;
            InputStream $in = null;

            try {
               $out = this._request("IdebugSetVariable", true);
               $out.write_string(sethandle);
               $out.write_string(name);
               $out.write_wstring(value);
               $in = this._invoke($out);
               return;
            } catch (ApplicationException _exception) {
               _exception.getInputStream();
               String _id = _exception.getId();
               if (_id.equals(ICxServerErrorHelper.id())) {
                  throw ICxServerErrorHelper.read(_exception.getInputStream());
               }

               throw new UNKNOWN("Unexpected User Exception: " + _id);
            } catch (RemarshalException _remarshal) {
            } finally {
               this._releaseReply($in);
            }
         } else {
            ServantObject _so = this._servant_preinvoke("IdebugSetVariable", _opsClass);
            if (_so == null) {
               continue;
            }

            IRunTimeEntityOperations self = (IRunTimeEntityOperations)_so.servant;

            try {
               self.IdebugSetVariable(sethandle, name, value);
            } finally {
               this._servant_postinvoke(_so);
            }

            return;
         }
      }
   }

   /**
    * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error,
    * keeping the message so that it can be thrown from the static initializer.
    */
   static Class classForName(String name) {
      try {
         return Class.forName(name);
      } catch (ClassNotFoundException notFound) {
         throw new NoClassDefFoundError(notFound.getMessage());
      }
   }

   static {
      // The field holds its default null when the class is first initialized, so the class is
      // loaded by name here and cached. Because an Error thrown from a static initializer
      // propagates unchanged, a missing operations class makes initialization of this proxy fail
      // with NoClassDefFoundError.
      _opsClass = opsClassCache == null ? (opsClassCache = classForName("PrideTia.IRunTimeEntityOperations")) : opsClassCache;
      // The single repository id, in the IDL:module/interface:version form, that the ORB matches
      // against the object's type.
      ids = new String[]{"IDL:PrideTia/IRunTimeEntity:1.0"};
   }
}
