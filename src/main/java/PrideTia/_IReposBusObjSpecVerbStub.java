/*
 * Acts as the client-side proxy for the IReposBusObjSpecVerb CORBA interface, exposing four
 * attributes (Iname, IsubscribesEvents, IappSpecificInfo, IscenarioName), each as a getter and a
 * setter. Every accessor runs the same loop. When the target object is remote, it marshals a
 * "_get_" or "_set_" request, invokes it through the ORB and reads any reply value. When the
 * object is collocated, it borrows the servant through _servant_preinvoke and calls the matching
 * method of IReposBusObjSpecVerbOperations directly. The static _opsClass tells the ORB which
 * operations type a local servant must implement, and __ids supplies the repository ID the ORB
 * matches against.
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
 * Dispatch goes through the delegate that ObjectImpl holds, so the stub keeps no per-call state of
 * its own; its only fields are static.
 */
public class _IReposBusObjSpecVerbStub extends ObjectImpl implements IReposBusObjSpecVerb {
   /**
    * Resolved once at class initialization; if the operations class cannot be loaded, classForName
    * throws NoClassDefFoundError and the whole stub class fails to initialize.
    */
   public static final Class _opsClass = _IReposBusObjSpecVerbStub.opsClassCache == null ? (_IReposBusObjSpecVerbStub.opsClassCache = classForName("PrideTia.IReposBusObjSpecVerbOperations")) : _IReposBusObjSpecVerbStub.opsClassCache;
   /**
    * Repository ID in the form IDL:module/interface:version; it must match the server's ID for the
    * ORB's type checks such as _is_a to succeed.
    */
   private static String[] __ids = new String[]{"IDL:PrideTia/IReposBusObjSpecVerb:1.0"};
   /**
    * Holds the loaded operations class so the initializer of _opsClass stores and reuses the same
    * Class object.
    */
   static Class opsClassCache;

   /**
    * Returns the shared static array itself, not a copy, so callers must not modify it.
    */
   public String[] _ids() {
      return __ids;
   }

   /**
    * Reads the Iname attribute; the loop lets a remarshal request, or a servant that cannot be
    * used locally, restart the call from the remote-or-local decision.
    */
   public String Iname() {
      while(true) {
         // Remote path, taken when the ORB reports the object as not collocated, so the call goes
         // over the wire.
         if (!this._is_local()) {
            OutputStream _output = null;
            InputStream _input = null;

            try {
               try {
                  // Attribute reads use the "_get_" prefix on the operation name; true means a
                  // reply is expected and the call waits for it.
                  _output = this._request("_get_Iname", true);
                  // Sends the request and waits; a server-side user exception arrives as
                  // ApplicationException, and a request that must be rebuilt arrives as
                  // RemarshalException.
                  _input = this._invoke(_output);
                  String _result = _input.read_string();
                  return _result;
               } catch (ApplicationException _exception) {
                  // The exception stream is fetched but not read; only the repository ID is
                  // reported.
                  _exception.getInputStream();
                  String _exception_id = _exception.getId();
                  // This attribute declares no user exceptions, so any user exception is surfaced
                  // as the CORBA system exception UNKNOWN, with its repository ID in the message.
                  throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
               } catch (RemarshalException _exception) {
                  // The ORB asked for the request to be rebuilt, for example after a location
                  // forward, so the loop starts over with a fresh request.
                  continue;
               }
            } finally {
               // Runs on success, on exception and before a retry, handing the reply stream back
               // to the ORB.
               this._releaseReply(_input);
            }
         }

         // Local path: asks the ORB for the servant, checked against _opsClass; null means it
         // cannot be called directly, and the loop goes round to re-evaluate _is_local.
         ServantObject _so = this._servant_preinvoke("_get_Iname", _opsClass);
         if (_so != null) {
            IReposBusObjSpecVerbOperations _self = (IReposBusObjSpecVerbOperations)_so.servant;

            try {
               String result = _self.Iname();
               return result;
            } finally {
               // Must pair with every non-null preinvoke, including when the servant throws, so
               // the ORB can end the local invocation.
               this._servant_postinvoke(_so);
            }
         }
      }
   }

   /**
    * Writes Iname via "_set_Iname"; the same loop, remarshal and exception rules as the getter
    * apply, but no value is read back.
    */
   public void Iname(String Iname) {
      while(true) {
         if (!this._is_local()) {
            OutputStream _output = null;
            InputStream _input = null;

            try {
               try {
                  _output = this._request("_set_Iname", true);
                  // Arguments must be written after _request and before _invoke, because _invoke
                  // sends the stream as it stands.
                  _output.write_string(Iname);
                  // The reply carries no value; it is kept in _input only so the finally block
                  // releases it.
                  _input = this._invoke(_output);
                  return;
               } catch (ApplicationException _exception) {
                  _exception.getInputStream();
                  String _exception_id = _exception.getId();
                  throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
               } catch (RemarshalException _exception) {
                  continue;
               }
            } finally {
               this._releaseReply(_input);
            }
         }

         ServantObject _so = this._servant_preinvoke("_set_Iname", _opsClass);
         if (_so != null) {
            IReposBusObjSpecVerbOperations _self = (IReposBusObjSpecVerbOperations)_so.servant;

            try {
               _self.Iname(Iname);
            } finally {
               this._servant_postinvoke(_so);
            }

            // Reached after postinvoke has run; if _so was null, this is skipped and the loop
            // retries instead.
            return;
         }
      }
   }

   /**
    * Boolean attribute with the same structure as Iname; the value is marshalled as a CORBA
    * boolean.
    */
   public boolean IsubscribesEvents() {
      while(true) {
         if (!this._is_local()) {
            OutputStream _output = null;
            InputStream _input = null;

            try {
               try {
                  _output = this._request("_get_IsubscribesEvents", true);
                  _input = this._invoke(_output);
                  boolean _result = _input.read_boolean();
                  return _result;
               } catch (ApplicationException _exception) {
                  _exception.getInputStream();
                  String _exception_id = _exception.getId();
                  throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
               } catch (RemarshalException _exception) {
                  continue;
               }
            } finally {
               this._releaseReply(_input);
            }
         }

         ServantObject _so = this._servant_preinvoke("_get_IsubscribesEvents", _opsClass);
         if (_so != null) {
            IReposBusObjSpecVerbOperations _self = (IReposBusObjSpecVerbOperations)_so.servant;

            try {
               boolean result = _self.IsubscribesEvents();
               return result;
            } finally {
               this._servant_postinvoke(_so);
            }
         }
      }
   }

   /**
    * Setter counterpart; a retry on RemarshalException marshals the same argument value again into
    * a new request.
    */
   public void IsubscribesEvents(boolean IsubscribesEvents) {
      while(true) {
         if (!this._is_local()) {
            OutputStream _output = null;
            InputStream _input = null;

            try {
               try {
                  _output = this._request("_set_IsubscribesEvents", true);
                  _output.write_boolean(IsubscribesEvents);
                  _input = this._invoke(_output);
                  return;
               } catch (ApplicationException _exception) {
                  _exception.getInputStream();
                  String _exception_id = _exception.getId();
                  throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
               } catch (RemarshalException _exception) {
                  continue;
               }
            } finally {
               this._releaseReply(_input);
            }
         }

         ServantObject _so = this._servant_preinvoke("_set_IsubscribesEvents", _opsClass);
         if (_so != null) {
            IReposBusObjSpecVerbOperations _self = (IReposBusObjSpecVerbOperations)_so.servant;

            try {
               _self.IsubscribesEvents(IsubscribesEvents);
            } finally {
               this._servant_postinvoke(_so);
            }

            return;
         }
      }
   }

   /**
    * Unlike the other string attributes, this one travels as a CORBA wide string, so both
    * directions use the wstring read and write calls.
    */
   public String IappSpecificInfo() {
      while(true) {
         if (!this._is_local()) {
            OutputStream _output = null;
            InputStream _input = null;

            try {
               try {
                  _output = this._request("_get_IappSpecificInfo", true);
                  _input = this._invoke(_output);
                  // read_wstring decodes using the wide-character code set the ORB uses for this
                  // connection.
                  String _result = _input.read_wstring();
                  return _result;
               } catch (ApplicationException _exception) {
                  _exception.getInputStream();
                  String _exception_id = _exception.getId();
                  throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
               } catch (RemarshalException _exception) {
                  continue;
               }
            } finally {
               this._releaseReply(_input);
            }
         }

         ServantObject _so = this._servant_preinvoke("_get_IappSpecificInfo", _opsClass);
         if (_so != null) {
            IReposBusObjSpecVerbOperations _self = (IReposBusObjSpecVerbOperations)_so.servant;

            try {
               String result = _self.IappSpecificInfo();
               return result;
            } finally {
               this._servant_postinvoke(_so);
            }
         }
      }
   }

   /**
    * Setter for the wide-string attribute; on the collocated path the servant receives the Java
    * String unmarshalled.
    */
   public void IappSpecificInfo(String IappSpecificInfo) {
      while(true) {
         if (!this._is_local()) {
            OutputStream _output = null;
            InputStream _input = null;

            try {
               try {
                  _output = this._request("_set_IappSpecificInfo", true);
                  // Must stay write_wstring so the encoding matches the getter's read_wstring and
                  // the attribute's wide type on the server.
                  _output.write_wstring(IappSpecificInfo);
                  _input = this._invoke(_output);
                  return;
               } catch (ApplicationException _exception) {
                  _exception.getInputStream();
                  String _exception_id = _exception.getId();
                  throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
               } catch (RemarshalException _exception) {
                  continue;
               }
            } finally {
               this._releaseReply(_input);
            }
         }

         ServantObject _so = this._servant_preinvoke("_set_IappSpecificInfo", _opsClass);
         if (_so != null) {
            IReposBusObjSpecVerbOperations _self = (IReposBusObjSpecVerbOperations)_so.servant;

            try {
               _self.IappSpecificInfo(IappSpecificInfo);
            } finally {
               this._servant_postinvoke(_so);
            }

            return;
         }
      }
   }

   /**
    * Plain string attribute, handled exactly like Iname.
    */
   public String IscenarioName() {
      while(true) {
         if (!this._is_local()) {
            OutputStream _output = null;
            InputStream _input = null;

            try {
               try {
                  _output = this._request("_get_IscenarioName", true);
                  _input = this._invoke(_output);
                  String _result = _input.read_string();
                  return _result;
               } catch (ApplicationException _exception) {
                  _exception.getInputStream();
                  String _exception_id = _exception.getId();
                  throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
               } catch (RemarshalException _exception) {
                  continue;
               }
            } finally {
               this._releaseReply(_input);
            }
         }

         ServantObject _so = this._servant_preinvoke("_get_IscenarioName", _opsClass);
         if (_so != null) {
            IReposBusObjSpecVerbOperations _self = (IReposBusObjSpecVerbOperations)_so.servant;

            try {
               String result = _self.IscenarioName();
               return result;
            } finally {
               this._servant_postinvoke(_so);
            }
         }
      }
   }

   /**
    * Setter for IscenarioName; the same remote and local paths as the other setters apply.
    */
   public void IscenarioName(String IscenarioName) {
      while(true) {
         if (!this._is_local()) {
            OutputStream _output = null;
            InputStream _input = null;

            try {
               try {
                  _output = this._request("_set_IscenarioName", true);
                  _output.write_string(IscenarioName);
                  _input = this._invoke(_output);
                  return;
               } catch (ApplicationException _exception) {
                  _exception.getInputStream();
                  String _exception_id = _exception.getId();
                  throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
               } catch (RemarshalException _exception) {
                  continue;
               }
            } finally {
               this._releaseReply(_input);
            }
         }

         ServantObject _so = this._servant_preinvoke("_set_IscenarioName", _opsClass);
         if (_so != null) {
            IReposBusObjSpecVerbOperations _self = (IReposBusObjSpecVerbOperations)_so.servant;

            try {
               _self.IscenarioName(IscenarioName);
            } finally {
               this._servant_postinvoke(_so);
            }

            return;
         }
      }
   }

   /**
    * Loads a class by name with Class.forName, turning the checked ClassNotFoundException into an
    * unchecked error so it can be called from a static field initializer.
    */
   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         // Only the message is carried over; the ClassNotFoundException is not attached as the
         // cause.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
