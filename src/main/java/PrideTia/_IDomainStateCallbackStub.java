/*
 * Client stub for a domain-state callback with two one-argument notifications, one for a changed
 * member and one for a deleted member. Both marshal an IDomainMemberDef through its helper when
 * the target is remote and call the servant directly when it is colocated, and neither returns a
 * value. The static block sets the operations class and repository ID that the ORB uses on those
 * two paths.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _IDomainStateCallbackStub extends ObjectImpl implements IDomainStateCallback {
   /**
    * Passed to _servant_preinvoke as the type a colocated servant must have.
    */
   public static final Class _opsClass;
   private static String[] __ids;
   static Class operationsClassCache;

   public String[] _ids() {
      return __ids;
   }

   public void InotifyCallback(IDomainMemberDef changedMember) {
      while(true) {
         if (!this._is_local()) {
            OutputStream _output = null;
            InputStream _input = null;

            try {
               _output = this._request("InotifyCallback", true);
               // The whole member structure is written by IDomainMemberDefHelper, so its layout
               // must match what the receiver's helper reads.
               IDomainMemberDefHelper.write(_output, changedMember);
               _input = this._invoke(_output);
               return;
            } catch (ApplicationException _ex) {
               _ex.getInputStream();
               String _id = _ex.getId();
               // No user exception is declared, so any such reply surfaces as UNKNOWN naming the
               // exception ID.
               throw new UNKNOWN("Unexpected User Exception: " + _id);
            } catch (RemarshalException _ex) {
               // remarshal and retry the request
               continue;
            } finally {
               // Releases the reply whether the call returned, threw or is being retried after a
               // remarshal.
               this._releaseReply(_input);
            }
         }

         // A null result sends the loop back to the top to test _is_local again.
         ServantObject _so = this._servant_preinvoke("InotifyCallback", _opsClass);
         if (_so != null) {
            IDomainStateCallbackOperations _self = (IDomainStateCallbackOperations)_so.servant;

            try {
               _self.InotifyCallback(changedMember);
            } finally {
               this._servant_postinvoke(_so);
            }

            return;
         }
      }
   }

   /**
    * Same wire shape as InotifyCallback; only the operation name sent in the request sets a
    * deletion apart from a change.
    */
   public void InotifyDeleteCallback(IDomainMemberDef changedMember) {
      while(true) {
         if (!this._is_local()) {
            OutputStream _output = null;
            InputStream _input = null;

            try {
               _output = this._request("InotifyDeleteCallback", true);
               IDomainMemberDefHelper.write(_output, changedMember);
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

         ServantObject _so = this._servant_preinvoke("InotifyDeleteCallback", _opsClass);
         if (_so != null) {
            IDomainStateCallbackOperations _self = (IDomainStateCallbackOperations)_so.servant;

            try {
               _self.InotifyDeleteCallback(changedMember);
            } finally {
               this._servant_postinvoke(_so);
            }

            return;
         }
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
      // The cache is checked first, so a class already loaded is reused rather than looked up
      // again with Class.forName.
      _opsClass = operationsClassCache == null ? (operationsClassCache = loadClass("PrideTia.IDomainStateCallbackOperations")) : operationsClassCache;
      __ids = new String[]{"IDL:PrideTia/IDomainStateCallback:1.0"};
   }
}
