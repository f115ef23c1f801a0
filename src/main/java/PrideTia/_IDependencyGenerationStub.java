/*
 * Client stub for one query, IgetDependency, which sends a parent type and name plus a direction
 * and depth and gets back a single string. Remote calls marshal the four arguments, read the
 * string reply and map the declared ICwServerException. Colocated calls go straight to the servant
 * through the operations interface.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _IDependencyGenerationStub extends ObjectImpl implements IDependencyGeneration {
   public static final Class _opsClass;
   private static String[] __ids;
   static Class operationsClassCache;

   public String[] _ids() {
      return __ids;
   }

   public String IgetDependency(String parentType, String parentName, int direction, int depth) throws ICwServerException {
      while(true) {
         if (!this._is_local()) {
            OutputStream _output = null;
            InputStream _input = null;

            try {
               _output = this._request("IgetDependency", true);
               _output.write_string(parentType);
               _output.write_string(parentName);
               // direction and depth travel as 32-bit CORBA longs after the two strings, and the
               // server must read them in this order.
               _output.write_long(direction);
               _output.write_long(depth);
               _input = this._invoke(_output);
               // The reply holds only the result string, read before the finally block releases
               // the stream.
               String _result = _input.read_string();
               return _result;
            } catch (ApplicationException _ex) {
               _ex.getInputStream();
               String _id = _ex.getId();
               // Only the declared ICwServerException is rebuilt from the reply stream and thrown
               // to the caller; any other user exception ID becomes UNKNOWN.
               if(!_id.equals(ICwServerExceptionHelper.id())) {
                  throw new UNKNOWN("Unexpected User Exception: " + _id);
               }
               throw ICwServerExceptionHelper.read(_ex.getInputStream());
            } catch (RemarshalException _ex) {
               // remarshal and retry the request
               continue;
            } finally {
               this._releaseReply(_input);
            }
         }

         ServantObject _so = this._servant_preinvoke("IgetDependency", _opsClass);
         // With no servant available, the loop goes round again, rechecking _is_local before
         // trying the local path anew.
         if (_so == null) {
            continue;
         }

         IDependencyGenerationOperations _self = (IDependencyGenerationOperations)_so.servant;

         String _result;
         try {
            _result = _self.IgetDependency(parentType, parentName, direction, depth);
         } finally {
            // Postinvoke runs before the result is returned or a servant exception propagates.
            this._servant_postinvoke(_so);
         }

         return _result;
      }
   }

   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   static {
      _opsClass = operationsClassCache == null ? (operationsClassCache = loadClass("PrideTia.IDependencyGenerationOperations")) : operationsClassCache;
      __ids = new String[]{"IDL:PrideTia/IDependencyGeneration:1.0"};
   }
}
