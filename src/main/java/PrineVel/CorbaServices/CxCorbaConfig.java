/*
 * Provides static entry points for CORBA services that choose a naming provider once and forward
 * each call to it. setOrb must run first: it reads the provider name from system properties or
 * configuration, falls back to the default provider constant with a warning, builds the matching
 * CxORBBase subclass and has it initialise the ORB. The other static methods delegate to that
 * shared provider object and end the process through logErrorAndExit if no provider exists yet.
 */
package PrineVel.CorbaServices;

import PrineVel.Configurable;
import PrineVel.CxContext;
import PrineVel.CxVersion;
import PrineVel.Exceptions.CxUpgradeFailureException;

import java.util.Properties;

import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public class CxCorbaConfig implements Configurable {

   private static final String copyright =
      "(C) Copyright Example Vendor 1997, 2003.";

   public static final String SUBSYSTEM_NAME = "CORBA";

   //corba name provider
   public static final String NAME_PROVIDER = "ORBNamingProvider";
   public static final String NAME_PROVIDER_VISIBROKER = "VisiBroker";
   public static final String NAME_PROVIDER_COSNAME = "CosNaming";
   public static final String NAME_PROVIDER_LDAP = "LDAP";
   public static final String NAME_PROVIDER_IORFILE = "IORFile";

   /**
    * Provider name and instance sit in static fields so every caller in the process shares one
    * provider; the name is looked up only while it is still null.
    */
   private static String orbProviderName = null;
   private static CxORBBase orbProviderObj;


   private static String subsystemName = null;

   /**
    * Maps the resolved name to a provider object case-insensitively, so a configured value of
    * "cosnaming" yields a CxORBCosNaming.
    */
   private static void setOrbProvider(String componentName, String[] args) {
      if (orbProviderName == null) {
         String subsystemName = null;
         if (componentName != null) {
            subsystemName = SUBSYSTEM_NAME + " " + componentName;
         } else {
            subsystemName = SUBSYSTEM_NAME;
         }
         //initialize Properties
         Properties orbProps = System.getProperties();
         // Works on a copy because setConfigORBProperty writes the resolved value back into the
         // Properties it is given, which must not change System properties.
         orbProps = (Properties)orbProps.clone();
         orbProviderName = CxORBBase.setConfigORBProperty(orbProps, NAME_PROVIDER, null, subsystemName,
            componentName, true);
         if (orbProviderName == null) {
            // When neither properties nor configuration name a provider, the default is used and a
            // warning goes to the context log, or to stdout when no log exists.
            orbProviderName = NAME_PROVIDER_VISIBROKER;

            if (CxContext.log != null) {
               CxContext.log.logMsg(CxContext.msgs.generateMsg(24000, 1,
                  orbProviderName));
            } else {
               System.out.println("WARNING: The ORB naming provider is not defind. Using the default provider:"
               + orbProviderName);
            }
         }
      }
      if (orbProviderName.equalsIgnoreCase(NAME_PROVIDER_COSNAME)) {
         orbProviderObj = new CxORBCosNaming();
      } else if (orbProviderName.equalsIgnoreCase(NAME_PROVIDER_VISIBROKER)) {
         orbProviderObj = new CxORBVisiBroker();
      } else if (orbProviderName.equalsIgnoreCase(NAME_PROVIDER_LDAP)) {
      } else if (orbProviderName.equalsIgnoreCase(NAME_PROVIDER_IORFILE)) {
      }
   }

   /**
    * Creates the provider on the first call, then lets it initialise the ORB; a non-null component
    * name makes configuration lookups use the section "CORBA <component>" before the plain CORBA
    * section.
    */
   public static void setOrb(String componentName, String[] args) {
      if (orbProviderObj == null) {
         setOrbProvider(componentName, args);
      }

      // If no provider object could be created, the process exits instead of continuing.
      if (orbProviderObj == null) {
        logErrorAndExit();
      }

      orbProviderObj.setOrb(componentName, args);
   }

   public static void setPOA() {
      if (orbProviderObj == null) {
        logErrorAndExit();
      }

      orbProviderObj.setPOA();
   }

   public static ORB getOrb() {
      if (orbProviderObj == null) {
        logErrorAndExit();
      }

      return orbProviderObj.getOrb();
   }

   /**
    * No upgrade steps exist for this subsystem, so the method returns without changing anything.
    */
   public final void upgradeConfig(CxVersion fromVersion, CxVersion toVersion)
   throws CxUpgradeFailureException {
   }

   public static POA getRootPOA() {
      if (orbProviderObj == null) {
        logErrorAndExit();
      }

      return orbProviderObj.getRootPOA();
   }

   public static POA getNamedPOA() {
      if (orbProviderObj == null) {
        logErrorAndExit();
      }

      return orbProviderObj.getNamedPOA();
   }

   //used to bind a named object, it will get the client's side object
   public static org.omg.CORBA.Object cxBind(String orbName, Class orbInterfaceClass) throws SystemException {
      if (orbProviderObj == null) {
        logErrorAndExit();
      }

      return orbProviderObj.cxBind(orbName, orbInterfaceClass);
   }

   //cxExport will bind CORBA server objects to ior at the first time
   //call it.
   public static void cxExport(String orbName, Servant orbObject) {
      if (orbProviderObj == null) {
        logErrorAndExit();
      }
      orbProviderObj.cxExport(orbName, orbObject);
   }

    /**
     * Logs a fatal message (context log if present, else stdout) and exits with status -1; callers
     * rely on System.exit not returning, so the null provider is never dereferenced afterwards.
     */
    private static void logErrorAndExit() {
        if (CxContext.log != null) {
            CxContext.log.logMsg(CxContext.msgs.generateMsg(24001,
               7));
        } else {
            System.out.println("ERROR (Internal fatal error): The ORB is not initialized yet when ORB service call invoked. " +
               "Contect the tech support for help.");
        }
        System.exit(-1);
    }
}
