/*
 * Wraps calls to the VisiBroker activation daemon (OAD) for an agent: register an implementation
 * definition, remove it again, and call start on the agent's IOadTrigger. Registration takes its
 * object name, command arguments and environment from a map under the protected key constants. All
 * three methods hold one per-instance lock only around the remote call, not around the OAD lookup
 * or the building of the definition.
 */
package PrineVel.Activation;

import PrineVel.CorbaServices.CxCorbaConfig;
import PrineVel.CorbaServices.CxORBVisiBroker;
import PrineVel.CxHashMap;

import PrideTia.IOadTrigger;
import PrideTia.IOadTriggerHelper;
import PrideTia.IOadTriggerOperations;

import com.inprise.vbroker.Activation.DuplicateEntry;
import com.inprise.vbroker.Activation.InvalidPath;
import com.inprise.vbroker.Activation.NotRegistered;
import com.inprise.vbroker.Activation.OAD;
import com.inprise.vbroker.Activation.OADOperations;
import com.inprise.vbroker.extension.CreationImplDef;
import com.inprise.vbroker.extension.Policy;

import org.omg.CORBA.NO_RESPONSE;
import org.omg.CORBA.SystemException;

public class ActivationBase {
   private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";
   /**
    * Shared by oadActivate, oadRegister and oadUnregister so that remote activation calls made on
    * one instance never overlap.
    */
   private Object activationSemaphore = new Object();
   private static final String ACT_PATH_NAME = "vbj";

   protected static final String ACT_ARGS = "act_args";
   protected static final String ACT_ENV = "act_env";
   protected static final String ACT_OBJ_NAME = "object_name";

   /**
    * Activate to start the agent.
    *
    * @param activationName String
    */
   public void oadActivate(String activationName) throws
         ActivationException {
      synchronized(activationSemaphore) {
         try {
            IOadTrigger trigger = (IOadTrigger)CxCorbaConfig.cxBind(activationName, IOadTriggerHelper.class);
            ((IOadTriggerOperations)trigger).start();
         }catch(NO_RESPONSE eo) {// no response is ignored
			// A missing reply from start is treated as success, so the caller gets no exception.
			return;
		} catch (SystemException er) {
			// Any other CORBA system exception is wrapped, keeping only its message text.
			throw new ActivationException(er.getMessage());
		}
      }
   }

   /**
    * Register agent to OAD.
    *
    *  @param registerArgs CxHashMap
    */
   public void oadRegister(CxHashMap registerArgs) throws
         ActivationException {
      OAD oad = CxORBVisiBroker.getOAD(CxCorbaConfig.getOrb());

      // Read before the null check on oad so that the name can appear in either error message.
      String oadObjectName = (String)registerArgs.get(ACT_OBJ_NAME);

      if ( oad != null ) {
         String[] cmdArgs = (String[])registerArgs.get( ACT_ARGS );
         String[] envArgs = (String[])registerArgs.get( ACT_ENV );

         try {
            CreationImplDef def = ((OADOperations)oad).create_CreationImplDef();
            def.repository_id = PrideTia.IOadTriggerHelper.id();
            def.object_name = oadObjectName;
            // The object id is the object name encoded with the platform default charset, so
            // registration and unregistration use the same name.
            def.id = oadObjectName.getBytes();
            def.path_name = ACT_PATH_NAME;
            // Shared-server policy: the daemon starts one process for this implementation, not one
            // per object.
            def.activation_policy = Policy.SHARED_SERVER;
            def.args = cmdArgs;
            def.env = envArgs;
            synchronized(activationSemaphore) {
               ((OADOperations)oad).reg_implementation(def);
            }
         }catch(DuplicateEntry de) {
            // already registered
         }catch(InvalidPath inv) {
           throw new ActivationException("Could not register agent object " +oadObjectName+" to OAD, reason: invalid path " );
         }
      } else {
        throw new ActivationException("Could not register connector agent object "+oadObjectName+" to OAD, reason: oad = null " );
      }

   }

   /**
    * Unregister agent from OAD.
    *
    *  @param activationName String
    */
   public void oadUnregister(String activationName) throws
         ActivationException {
      // Without a daemon reference nothing can be removed, so this fails at once.
      OAD oad = CxORBVisiBroker.getOAD(CxCorbaConfig.getOrb());
      if ( oad != null) {
         try {
            // A NotRegistered reply is ignored; any other exception is wrapped with its toString
            // text.
            synchronized(activationSemaphore) {
               ((OADOperations)oad).unreg_implementation(IOadTriggerHelper.id(), activationName);
            }
         }catch(NotRegistered nr) {
             // not registered, nothing to remove
         }catch(Exception e ) {
           throw new ActivationException("Could not unregister the service "+activationName+" from OAD. reason: "+e.toString() );
         }
      } else {
        throw new ActivationException("Could unregister the service "+activationName+" from OAD, reason: oad = null " );
      }
   }


}
