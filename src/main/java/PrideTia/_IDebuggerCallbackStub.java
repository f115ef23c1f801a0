/*
 * Client-side CORBA stub that forwards three debugger callback notifications (exception events,
 * console output and breakpoint hits) to an object that may be remote or in the same process. Each
 * method loops. If the reference is not local, it marshals its arguments in a fixed order into a
 * request, invokes it and discards the empty reply. Otherwise it asks the ORB for a colocated
 * servant and calls it directly through the operations interface. The static initializer sets the
 * operations class passed to _servant_preinvoke and the repository ID list returned by _ids, so
 * both are ready before any call.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _IDebuggerCallbackStub extends ObjectImpl implements IDebuggerCallback {
   /**
    * Operations interface handed to _servant_preinvoke so the ORB can check a colocated servant's
    * type before the stub casts it.
    */
   public static final Class _opsClass;
   /**
    * Repository IDs this reference claims to support; the static block fills it with a single
    * entry.
    */
   private static String[] __ids;
   static Class operationsClassCache;

   public String[] _ids() {
      return __ids;
   }

   /**
    * Argument order must match the server's unmarshalling: serverName, encodedFormat, then
    * errorText.
    */
   public void IexceptionEvent(String serverName, String encodedFormat, String errorText) {
      while(true) {
         if (!this._is_local()) {
            OutputStream _output = null;
            InputStream _input = null;

            try {
               _output = this._request("IexceptionEvent", true);
               _output.write_string(serverName);
               _output.write_string(encodedFormat);
               // errorText goes out as a wide string, unlike the two arguments before it, so the
               // receiver must read it with read_wstring.
               _output.write_wstring(errorText);
               // The operation has no result, so nothing is read from the reply and the method
               // returns as soon as the invoke completes.
               _input = this._invoke(_output);
               return;
            } catch (ApplicationException _ex) {
               _ex.getInputStream();
               String _id = _ex.getId();
               // No user exceptions are declared for this operation, so any user exception reply
               // becomes the system exception UNKNOWN with its repository ID in the message.
               throw new UNKNOWN("Unexpected User Exception: " + _id);
            } catch (RemarshalException _ex) {
               // remarshal and retry the request
               continue;
            } finally {
               // Runs on return, throw and continue alike; _input is still null when _invoke did
               // not return.
               this._releaseReply(_input);
            }
         }

         // Local path: the ORB yields the servant, or null, in which case the loop starts over and
         // rechecks _is_local.
         ServantObject _so = this._servant_preinvoke("IexceptionEvent", _opsClass);
         if (_so != null) {
            IDebuggerCallbackOperations _self = (IDebuggerCallbackOperations)_so.servant;

            try {
               _self.IexceptionEvent(serverName, encodedFormat, errorText);
            } finally {
               // Paired with every successful preinvoke, so it runs even when the servant throws.
               this._servant_postinvoke(_so);
            }

            return;
         }
      }
   }

   public void IprintToConsole(String serverName, String encodedFormat, String text) {
      while(true) {
         if (!this._is_local()) {
            OutputStream _output = null;
            InputStream _input = null;

            try {
               _output = this._request("IprintToConsole", true);
               _output.write_string(serverName);
               _output.write_string(encodedFormat);
               _output.write_string(text);
               _input = this._invoke(_output);
               return;
            } catch (ApplicationException _ex) {
               _ex.getInputStream();
               String _id = _ex.getId();
               throw new UNKNOWN("Unexpected User Exception: " + _id);
            } catch (RemarshalException _ex) {
               // remarshal and retry the request
               continue;
            } finally {
               this._releaseReply(_input);
            }
         }

         ServantObject _so = this._servant_preinvoke("IprintToConsole", _opsClass);
         if (_so != null) {
            IDebuggerCallbackOperations _self = (IDebuggerCallbackOperations)_so.servant;

            try {
               _self.IprintToConsole(serverName, encodedFormat, text);
            } finally {
               this._servant_postinvoke(_so);
            }

            return;
         }
      }
   }

   public void IbreakpointEvent(String stopPointHandle, String clientCallbackId, String templateName, String collObjName, String collObjInstanceId, String scenarioName, String diagramPath, int stepGraphicId) {
      while(true) {
         if (!this._is_local()) {
            OutputStream _output = null;
            InputStream _input = null;

            try {
               _output = this._request("IbreakpointEvent", true);
               _output.write_string(stopPointHandle);
               _output.write_string(clientCallbackId);
               _output.write_string(templateName);
               _output.write_string(collObjName);
               _output.write_string(collObjInstanceId);
               _output.write_string(scenarioName);
               _output.write_string(diagramPath);
               // stepGraphicId goes last, as a 32-bit CORBA long matching Java int.
               _output.write_long(stepGraphicId);
               _input = this._invoke(_output);
               return;
            } catch (ApplicationException _ex) {
               _ex.getInputStream();
               String _id = _ex.getId();
               throw new UNKNOWN("Unexpected User Exception: " + _id);
            } catch (RemarshalException _ex) {
               // remarshal and retry the request
               continue;
            } finally {
               this._releaseReply(_input);
            }
         }

         ServantObject _so = this._servant_preinvoke("IbreakpointEvent", _opsClass);
         if (_so != null) {
            IDebuggerCallbackOperations _self = (IDebuggerCallbackOperations)_so.servant;

            try {
               _self.IbreakpointEvent(stopPointHandle, clientCallbackId, templateName, collObjName, collObjInstanceId, scenarioName, diagramPath, stepGraphicId);
               return;
            } finally {
               this._servant_postinvoke(_so);
            }
         }
      }
   }

   /**
    * Wraps the checked ClassNotFoundException as NoClassDefFoundError so the static initializer
    * can call it without a throws clause; a missing operations interface makes class
    * initialization fail.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   static {
      _opsClass = operationsClassCache == null ? (operationsClassCache = loadClass("PrideTia.IDebuggerCallbackOperations")) : operationsClassCache;
      __ids = new String[]{"IDL:PrideTia/IDebuggerCallback:1.0"};
   }
}
