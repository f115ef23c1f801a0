/*
 * Implements the ORB provider on the standard CosNaming name service. setOrb builds ORB properties
 * holding the name server host and port, initialises the shared ORB and resolves the root naming
 * context once; setPOA then activates the root POA. cxExport activates a servant on the root POA
 * and rebinds its reference under a string name, and cxBind resolves such a name, narrows it
 * through the interface's helper class and checks that it responds. Naming and POA errors are
 * either turned into OBJECT_NOT_EXIST or end the process.
 */
package PrineVel.CorbaServices;

import PrineVel.CxContext;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Properties;

import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ORBPackage.InvalidName;
import org.omg.CORBA.Policy;
import org.omg.CORBA.SystemException;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContextExt;
import org.omg.CosNaming.NamingContextExtHelper;
import org.omg.CosNaming.NamingContextPackage.CannotProceed;
import org.omg.CosNaming.NamingContextPackage.NotFound;
import org.omg.PortableServer.IdAssignmentPolicyValue;
import org.omg.PortableServer.LifespanPolicyValue;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.POAPackage.ServantAlreadyActive;
import org.omg.PortableServer.POAPackage.ServantNotActive;
import org.omg.PortableServer.POAPackage.WrongPolicy;
import org.omg.PortableServer.Servant;

public class CxORBCosNaming extends CxORBBase {

   private static final String copyright =
      "(C) Copyright Example Vendor 1997, 2003.";

   public static final String VISIBROKER_OAIPADDR = "vbroker.se.iiop_tp.host";
   public static final String VISIBROKER_OAPORT = "vbroker.se.iiop_tp.scm.iiop_tp.listener.port";
   public static final String VISIBROKER_OATHREADMAXIDLE = "vbroker.se.iiop_tp.scm.iiop_tp.dispatcher.threadMaxIdle";
   public static final String VISIBROKER_OATHREADMAX = "vbroker.se.iiop_tp.scm.iiop_tp.dispatcher.threadMax";
   public static final String VISIBROKER_ORBAGENTADDR = "vbroker.agent.addr";

   public static final String COSNAMING_NAMESERVER_HOST = "org.omg.CORBA.ORBInitialHost";
   public static final String COSNAMING_NAMESERVER_HOST_DFVALUE = "localhost";
   /**
    * Host and port as found in properties or configuration; null when the built-in default was
    * applied instead.
    */
   public static String cosNamingHost = null;
   public static final String COSNAMING_NAMESERVER_PORT = "org.omg.CORBA.ORBInitialPort";
   public static final String COSNAMING_NAMESERVER_PORT_DFVALUE = "14500";
   public static String cosNamingPort = null;
   /**
    * rootContext is the naming context that every bind and export goes through, so setOrb must
    * have run before either.
    */
   private static Properties orbProps;
   private static NamingContextExt rootContext;



   /**
    * Returns at once if the shared ORB exists, so only the first call's component name and args
    * take effect.
    */
   protected void setOrb(String componentName, String[] args) {
      if (orb != null)
         return;

      String subsystemName = null;
      if (componentName != null) {
         subsystemName = CxCorbaConfig.SUBSYSTEM_NAME + " " + componentName;
      } else {
         subsystemName = CxCorbaConfig.SUBSYSTEM_NAME;
      }

      //initialize Properties
      orbProps = System.getProperties();
      // Works on a copy so the defaults written below never reach System properties.
      orbProps = (Properties)orbProps.clone();

      cosNamingHost = CxORBBase.setConfigORBProperty(orbProps, COSNAMING_NAMESERVER_HOST, null, subsystemName,
         componentName, true);
      // Without a configured host the ORB uses localhost; the port likewise falls back to 14500
      // below.
      if (cosNamingHost == null) {
         //set default value
         orbProps.put(COSNAMING_NAMESERVER_HOST,
            COSNAMING_NAMESERVER_HOST_DFVALUE);
      }

      cosNamingPort = CxORBBase.setConfigORBProperty(orbProps, COSNAMING_NAMESERVER_PORT, null, subsystemName,
         componentName, true);
      if (cosNamingPort == null) {
         //set default value
         orbProps.put(COSNAMING_NAMESERVER_PORT,
            COSNAMING_NAMESERVER_PORT_DFVALUE);
      }

      // The initial host and port properties tell the ORB where resolve_initial_references finds
      // NameService.
      orb = ORB.init(args, orbProps);
      try {
         org.omg.CORBA.Object nameObj = orb.resolve_initial_references("NameService");
         rootContext = NamingContextExtHelper.narrow(nameObj);
         // A null narrow result, like an unknown NameService reference below, is treated as an
         // unreachable name server and exits with -1.
         if (rootContext == null) {
             System.out.println("#### cannot get rootContext, the name service server may be not running");
             System.exit(-1);
         }
      }
      catch (InvalidName e) {
         System.out.println("#### cannot get rootContext, the name service server may be not running");
         System.exit(-1);
      }
   }

   /**
    * Activating the POA manager lets the root POA dispatch requests; any exception on the way is
    * logged with its stack trace and exits the process.
    */
   protected void setPOA() {
      if (rootPOA != null)
        return;

      try {
        rootPOA = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
        rootPOA.the_POAManager().activate();
      } catch (Exception e) {
        if (CxContext.log != null) {
          CxContext.log.logMsg(CxContext.msgs.generateMsg(24003,
             7));
        } else {
            System.out.println("ERROR: A fatal error was encountered while initializing POA. Shutting down the process. " +
               "Make sure no process is running with the same CORBA name or with same port number.");
        }
        e.printStackTrace();
        System.exit(-1);
      }
   }

   /**
    * Falls back to initialising with no component name and no args, so configuration is read only
    * from the plain CORBA section, and warns that defaults were used.
    */
   protected ORB getOrb() {
      if (orb != null)
        return orb;

      String[] args = null;
      setOrb(null, args);

      if (CxContext.log != null) {
        CxContext.log.logMsg(CxContext.msgs.generateMsg(24005,
          2));
      } else {
        System.out.println("Warning: The orb is not initialized yet. Using the default value and args to initialize it.");
      }

      return orb;
   }

   protected POA getNamedPOA() {
      if (rootPOA != null)
        return rootPOA;

      setPOA();

      return rootPOA;
   }

   /**
    * Creates a child POA named Cx_named_poa with user-assigned ids and persistent lifespan,
    * sharing the root POA's manager so activating that manager also activates this POA; any
    * failure logs and exits.
    */
   protected static POA getNamedPOA(POA rootPOA, ORB orb) {
      POA namedPOA = null;

      try{
        Policy[] policies = {
            rootPOA.create_id_assignment_policy(IdAssignmentPolicyValue.USER_ID),
            rootPOA.create_lifespan_policy(LifespanPolicyValue.PERSISTENT)
        };
        namedPOA = rootPOA.create_POA("Cx_named_poa", rootPOA.the_POAManager(), policies);
      } catch (Exception e) {
        if (CxContext.log != null) {
          CxContext.log.logMsg(CxContext.msgs.generateMsg(24004,
            7));
        } else {
            System.out.println("ERROR: A fatal error was encountered while creating the named POA. Shutting down the process.");
        }
        e.printStackTrace();
        System.exit(-1);
      }

      // return the newly created POA
      return namedPOA;
   }

   //used to bind a named object, it will get the client's side object
   protected org.omg.CORBA.Object cxBind(String orbName, Class orbHelperClass) throws SystemException {
      org.omg.CORBA.Object iorRef = null;
      Method method;
      try {
         // Resolves a stringified name such as "a/b" through the root context, then invokes the
         // helper's static narrow(org.omg.CORBA.Object) by reflection so any IDL helper class can
         // be passed.
         iorRef = rootContext.resolve_str(orbName);

         method = (orbHelperClass.getMethod("narrow", new Class[] { org.omg.CORBA.Object.class }));
         iorRef = (org.omg.CORBA.Object)method.invoke(orbHelperClass, new Object[] { iorRef });
         if (iorRef == null) {
            throw new OBJECT_NOT_EXIST();
         } else {
            //be sure the iorRef is alive, otherwise, throw an exception
            Class iorRefClass = iorRef.getClass();
            // Calls a no-argument testAlive on the narrowed stub so a stale binding fails here
            // rather than on first real use; its return value is ignored.
            method = iorRefClass.getMethod("testAlive", null);
            method.invoke(iorRef, null);
         }

      } catch (org.omg.CosNaming.NamingContextPackage.InvalidName e) {
         // Naming and reflection failures, including an exception thrown by testAlive, all reach
         // the caller as OBJECT_NOT_EXIST, so a missing name and an unreachable server look the
         // same.
         throw new OBJECT_NOT_EXIST();
      } catch (NotFound e)  {
         throw new OBJECT_NOT_EXIST();
      } catch (NoSuchMethodException e) {
         throw new OBJECT_NOT_EXIST();
      } catch (IllegalAccessException e) {
         throw new OBJECT_NOT_EXIST();
      } catch (InvocationTargetException e) {
         throw new OBJECT_NOT_EXIST();
      } catch (CannotProceed e)  {
         throw new OBJECT_NOT_EXIST();
      }
      return iorRef;
   }

   //cxExport will bind CORBA server objects to ior at the first time
   //call it.
   protected void cxExport(String orbName, Servant orbObject) {
      NameComponent nc[];
      try {
         // to_name splits the string name into components; rebind below replaces any existing
         // binding under that name, so exporting again points the name at the current reference.
         nc = rootContext.to_name (orbName);

         //activate orbObject on the root POA, it may be active already
      	try {
             // ServantAlreadyActive is ignored so repeated exports of one servant succeed, and
             // servant_to_reference then yields the reference of the already active servant.
             getRootPOA().activate_object(orbObject);
      	}
      	catch (ServantAlreadyActive e) {
      	}

          rootContext.rebind(nc, getRootPOA().servant_to_reference(orbObject));
      }
      catch (org.omg.CosNaming.NamingContextPackage.InvalidName e) {
          // Export failures are printed to stderr and raised to the caller as OBJECT_NOT_EXIST.
          System.err.println (e.getMessage() );
          throw new OBJECT_NOT_EXIST(e.getMessage());
      }
      catch (CannotProceed e)  {
          System.err.println (e.getMessage() );
          throw new OBJECT_NOT_EXIST(e.getMessage());
      }
      catch (NotFound e)  {
          System.err.println (e.getMessage() );
          throw new OBJECT_NOT_EXIST(e.getMessage());
      }
      catch (ServantNotActive e)  {
          System.err.println (e.getMessage() );
          throw new OBJECT_NOT_EXIST(e.getMessage());
      }
      catch (WrongPolicy e)  {
          System.err.println (e.getMessage() );
          throw new OBJECT_NOT_EXIST(e.getMessage());
      }

   }


}
