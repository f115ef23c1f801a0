/*
 * Defines the contract each ORB provider implements and keeps the ORB and POA references in static
 * fields shared by all provider instances, so a later provider object sees the ORB an earlier one
 * created. Subclasses supply ORB and POA initialisation, name binding and export, while getRootPOA
 * lazily calls setPOA. setConfigORBProperty is the common lookup that resolves one ORB setting
 * from properties and configuration and writes any result back into the given Properties.
 */
package PrineVel.CorbaServices;

import PrineVel.CxConfigException;
import PrineVel.CxContext;

import java.util.Properties;

import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class CxORBBase {

   private static final String copyright =
      "(C) Copyright Example Vendor 1997, 2003.";

   public static final String VISIBROKER_OAIPADDR_3 = "OAipAddr";
   public static final String VISIBROKER_OAPORT_3 = "OAport";
   public static final String VISIBROKER_OATHREADMAX_3 = "OAthreadMax";
   public static final String VISIBROKER_OATHREADMAXIDLE_3 = "OAthreadMaxIdle";
   public static final String VISIBROKER_ORBAGENTADDR_3 = "ORBagentAddr";
   public static final String VISIBROKER_ORBAGENTPORT_3 = "ORBagentPort";


   /**
    * Null until a subclass's setOrb or setPOA assigns them; subclasses test these for null so
    * initialisation runs once.
    */
   protected static ORB orb = null;
   protected static POA rootPOA = null;
   protected static POA namedPOA = null;

   protected abstract void setOrb(String componentName, String[] args);

   protected abstract void setPOA();

   protected abstract ORB getOrb();

   protected POA getRootPOA() {
      if (rootPOA != null)
      return rootPOA;
      setPOA();
      return rootPOA;
   }

   protected abstract POA getNamedPOA();

   /**
    * Lookup order is the property, then its alias, in the Properties; then, only when
    * configuration exists, the property and alias in the subsystem section; and finally, only with
    * a component name and allowDefault true, the plain CORBA section. Each configuration miss
    * surfaces as CxConfigException and moves to the next step. For example, with component "Srv" a
    * name found only in the CORBA section is read from there. Returns null when every step misses.
    */
   protected static String setConfigORBProperty(Properties orbProps,
      String orbPropName, String orbPropAlias,
      String subsystemName, String componentName, boolean allowDefault) {
      String orbPropValue = null;
      String orbPropValue_alias = null;

      orbPropValue = orbProps.getProperty(orbPropName);
      if (orbPropAlias != null) {
         orbPropValue_alias = orbProps.getProperty(orbPropAlias);
      }

      // A value already in the Properties wins and is returned as is, without consulting
      // configuration.
      if (orbPropValue == null) {
         // if the properties object has the alias property we use it
         if (orbPropValue_alias != null) {
            orbPropValue = orbPropValue_alias;
         } else if (CxContext.config != null) {
            // try subsystemName
            try{
               orbPropValue = CxContext.config.getAttrValue(subsystemName, orbPropName);
            }
            catch(CxConfigException e1) {
               try{
                  orbPropValue = CxContext.config.getAttrValue(subsystemName, orbPropAlias);
               } catch (CxConfigException e2) {
                  // try corba default
                  if (componentName != null && allowDefault) {
                     try{
                        orbPropValue = CxContext.config.getAttrValue(CxCorbaConfig.SUBSYSTEM_NAME, orbPropName);
                     }
                     catch (CxConfigException e3) {
                        try{
                           orbPropValue = CxContext.config.getAttrValue(CxCorbaConfig.SUBSYSTEM_NAME, orbPropAlias);
                        } catch (CxConfigException e4) {
                        }
                     }
                  }
               }
            }
         }

         // Storing the found value lets the caller pass orbProps straight to ORB.init.
         if (orbPropValue != null) {
            orbProps.put(orbPropName, orbPropValue);
         }
      }

      return orbPropValue;
   }

   //used to bind a named object, it will get the client's side object
   protected abstract org.omg.CORBA.Object cxBind(String orbName, Class orbHelperClass) throws SystemException;

   //cxExport will bind CORBA server objects to ior at the first time
   //call it.
   protected abstract void cxExport(String orbName, Servant orbObject);

}
