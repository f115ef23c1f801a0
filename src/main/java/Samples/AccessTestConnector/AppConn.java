/*
 * Implements a sample connector that sends business objects and picks handlers for incoming ones.
 * init reads configuration properties and stores the subscription manager. pollForEvents builds an
 * object of the configured type with verb Create and passes it to that manager only when something
 * subscribes to that type and verb. getBOHandlerForBO returns a new handler for each request. init
 * has to run first, since it sets logging, boToSend and theSubMgr, which log, createBO and
 * pollForEvents read.
 */
package Samples.AccessTestConnector;

import JalvoDor.BOHandlerBase;
import JalvoDor.BusObjJavaInterface;
import JalvoDor.ConnectorBase;
import JalvoDor.ConnectorInterface;
import JalvoDor.SubscriptionHandler;

import PrineVel.BusinessObject;
import PrineVel.BusinessObjectInterface;
import PrineVel.CxVersion;
import PrineVel.Exceptions.BusObjInvalidVerbException;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;
import PrineVel.ReturnStatusDescriptor;

public class AppConn extends ConnectorBase implements ConnectorInterface
{
   private String name;
   private String logging;
   private String boToSend;
   private SubscriptionHandler theSubMgr;
   private String version;

   /**
    * The same verb is used for the subscription check, the created object and its child objects,
    * so all three always match.
    */
   private static final String VERB = "Create";

   public int init(BusObjJavaInterface parent, CxVersion frameworkVersion)
   {
      int status = 0;

      // if no Logging key value pair, turn it on by default
      logging = getConfigProp("Logging");
      if (logging == null)
         logging = "on";

      // The version is fixed in code rather than read from configuration; getVersion returns null
      // until init has run.
      version = new CxVersion(0, 0, 2).toString();

      // This log call comes after logging is set because log dereferences that field.
      name = getConfigProp("ConnectorName");
      log(name + " initializing, version " + getVersion());

      // Get the name of the business object this connector delivers
      boToSend = getConfigProp("BusObjNameToSendUp");
      log("BusObjNameToSendUp = " + boToSend);  
      
      log("Framework version " + frameworkVersion.toString());

      theSubMgr = SubscriptionHandler.getSubMgr();      

      // status is never changed, so init always returns 0.
      log("done initializing, return = " + status);

      return status;
   }

   public int terminate()
   {
      log(name + " terminating");

      // clear instance variables
      name = null;
      logging = null;
      // theSubMgr and version are left set by terminate.
      boToSend = null;
      return 0;
   }

   /**
    * If the constructor throws, null is returned. If setVerb throws, the object already exists and
    * is returned without default values.
    */
   private BusinessObject createBO()
   {
      BusinessObject bo = null;

      try
      {
         bo = new BusinessObject(boToSend);
         
         bo.setVerb(VERB);
         bo.setDefaultAttrValues();

         // set any child sub-business objects to default values
         for (int i = 0; i < bo.getAttrCount(); i++)
         {
            try
            {
               if (bo.getAttrType(i).isObjectType())
               {
                  BusinessObject subBO = 
                        (BusinessObject)bo.makeNewAttrObject(i);
                  subBO.setVerb(VERB);
                  subBO.setDefaultAttrValues();
                  bo.setAttrValue(i, subBO);
               }
            }
            catch (CxObjectNoSuchAttributeException e)
            {
               log("No Such Attribute Exception while creating subObject "+
                        "for attribute "+i);
            }
            catch (CxObjectInvalidAttrException e)
            {
               log("Invalid Attribute Exception while creating subObject "+
                        "for attribute "+i);
            }
         }
         
      }
      catch (BusObjSpecNameNotFoundException e)
      {
         log("Couldn't find business object definition named "+boToSend);
      }
      catch (BusObjInvalidVerbException e)
      {
         log("Couldn't set verb "+VERB+
                     " for business object named "+boToSend);
      }
      
      return bo;
   }

   public int pollForEvents()
   {
      // This returns 0 when nothing subscribes and -1 when createBO gives null. Otherwise it
      // returns the result of gotApplEvent.
      int status = 0;

      // create and deliver a business object
      if (theSubMgr.isSubscribed(boToSend, VERB))
      {
         
         BusinessObject bo = createBO();

         if(bo != null)
         {
            status = theSubMgr.gotApplEvent(bo);
            log("Delivering event business object " + 
                        bo.getName()+"."+bo.getVerb());
         }
         else
            status = -1;
      }
      else
      {
         log("No subcription for Business Object "+boToSend+"."+VERB);
      }

      return status;
   }

   public String getVersion()
   {
      return version;
   }

   public BOHandlerBase getBOHandlerForBO(String BOName)
   {
      log("returning BOHandler for BO " + BOName);
      // Exact name match: every other name gets a LoopBOHandler, and each call creates a new
      // handler instance.
      if ( BOName.equals("ParentTestAccessBusObj") )
         return new AccessDestBOHandler();
      else
         return new LoopBOHandler();
   }

  /**
   * Class for consuming business object events
   */
  public class LoopBOHandler extends BOHandlerBase
  {
     LoopBOHandler()
     {
        super();
        setName("LoopBOHandler");
     }

     /**
      * When attribute 1 is a String, an underscore and the current milliseconds are appended, for
      * example "abc" becomes "abc_<millis>". The method returns 1 even when the attribute is not a
      * String or an exception was caught.
      */
     public int doVerbFor(BusinessObjectInterface bo,
                          ReturnStatusDescriptor rtnStatus)
     {
        // The handler is an inner class, so it logs through the enclosing connector and follows
        // its Logging setting.
        AppConn.this.log("Consume request for " + bo.getName() +
                    "." + bo.getVerb());

        try
        { // modify attribute 1
           Object attr = bo.getAttrValue(1);
           if (attr instanceof String)
           {
              String attrOrig = (String)attr;
              String attrNew = attrOrig + "_" +
                          Long.toString(System.currentTimeMillis());
              AppConn.this.log("Updated attribute 1 from "+attrOrig+
                          " to "+attrNew);
              bo.setAttrValue(1, attrNew);
           }
        }
        catch(Exception e)
        {
           AppConn.this.log("Exception occurred:"+e.toString());
        }

        return 1;
     }
  }

  public void suspend()
  {
     log("suspend called");
  }

  public void resume()
  {
     log("resume called");
  }

   /**
    * Utility for sending log messages to stdout
    */
   void log(String msg)
   {
      // Prints only when Logging is exactly "on"; init supplies "on" when the property is absent.
      if (logging.equals("on"))
      {
         System.out.println(msg);
      }
   }
}
