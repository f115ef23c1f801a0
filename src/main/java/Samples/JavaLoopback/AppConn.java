/*
 * On each poll, the connector builds a business object of the configured type with verb Create. It
 * either runs a collaboration with that object or, when the type and verb are subscribed, hands it
 * to the subscription handler as an application event. init must run first, because it reads the
 * configuration and obtains the subscription handler that pollForEvents uses. Requests arriving at
 * the connector are served by LoopBOHandler, which appends a timestamp to attribute 1 when that
 * attribute is a String. An optional large-object mode fills String attributes with long text so
 * that size can be tested.
 */
package Samples.JavaLoopback;

import JalvoDor.BOHandlerBase;
import JalvoDor.BusObjJavaInterface;
import JalvoDor.ConnectorBase;
import JalvoDor.ConnectorInterface;
import JalvoDor.SubscriptionHandler;

import PrineVel.BusinessObject;
import PrineVel.BusinessObjectInterface;
import PrineVel.CxObjectAttr;
import PrineVel.CxVersion;
import PrineVel.Exceptions.BusObjInvalidVerbException;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;
import PrineVel.ReturnStatusDescriptor;
import PrineVel.StringMessage;

import java.text.DateFormat;
import java.util.Date;

/**
 *  This Connector creates business objects of the type named by BusObjNameToSendUp
 *  and delivers them as events when they are subscribed to, or runs a collaboration
 *  directly when ExecuteCollaboration is set.  Business objects sent to it get a
 *  timestamp appended to attribute 1.
 */

public class AppConn extends ConnectorBase implements ConnectorInterface
{
    private static final String copyright =
    "(C) Copyright Sample Vendor 1997, 2003.";
    // member data //
    private String name;
    private String logging;
    private String boToSend;
    private SubscriptionHandler theSubMgr;
    private String version;
    /**
     * Minimum character length of each generated large String; by default 1024*1024.
     */
    private  int largeObjectSize = 1024*1024;
    /**
     * When true, createBO gives each key attribute a numbered key and fills each String attribute
     * with long text.
     */
    private boolean largeObjectTest=false;
    
    private static final String VERB = "Create";
    
    public int init(BusObjJavaInterface parent, CxVersion frameworkVersion)
    {
        // status is never changed, so a missing BusObjNameToSendUp is only logged and init still
        // reports 0.
        int status = 0;
        logging = getConfigProp("Logging");
        if (logging == null)
        {
            logging = "on";
        }
        
        try
        {
            // A missing property, or any text other than true in any case, yields false.
            largeObjectTest= new Boolean(getConfigProp("LargeObjectTest")).booleanValue();
        }
        catch(NumberFormatException n){
            largeObjectTest=false;
        }
        
        try
        {
            // A missing or non-numeric property makes the Integer constructor throw
            // NumberFormatException, which restores the 1 MiB default.
            largeObjectSize= new Integer(getConfigProp("LargeObjectSize")).intValue();
        }
        catch(NumberFormatException n){
            largeObjectSize=1024*1024;
        }
        
        
        // The reported version is fixed at 0.0.2 whatever the framework version is.
        version = new CxVersion(0, 0, 2).toString();
        
        name = getConfigProp("ConnectorName");
        log(name + " initializing, version " + getVersion());
        
        boToSend = getConfigProp("BusObjNameToSendUp");
        log("BusObjNameToSendUp = " + boToSend);
        if (boToSend == null)
        {
            log("Could not initialize; BusObjNameToSendUp not specified.");
        }
        
        log("Framework version " + frameworkVersion.toString());
        
        //--------------------------------------------------------
        //  OBTAIN THE SUBSCRIPTION HANDLER
        //--------------------------------------------------------
        theSubMgr = SubscriptionHandler.getSubMgr();
        
        log("done initializing, return = " + status);
        
        return status;
        
    }
    
    /**
     * Only name, logging and boToSend are cleared; the subscription handler and version keep their
     * values.
     */
    public int terminate()
    {
        log(name + " terminating");
        name = null;
        logging = null;
        boToSend = null;
        return 0;
    }
    
    //Builds the Business Object to be sent
    private BusinessObject createBO()
    {
        // bo stays null if the definition is not found, and it is left as built so far if the verb
        // is rejected; callers must handle a null result.
        BusinessObject bo = null;
        int loopMax =512;
        
        CxObjectAttr attrType = null ;
        String attrTypeName = null;
      
        try
        {
            bo = new BusinessObject(boToSend);
            bo.setVerb(VERB);
            bo.setDefaultAttrValues();
            //set the key and data Attributes
            if(largeObjectTest){
                for (int i=0; i<bo.getAttrCount();i++)
                {
                        try{
                            attrType = bo.getAttrType(i);
                            attrTypeName = attrType.getTypeName();
                        }
                        catch (Exception e){
                        }
                       
                        if(attrType.isKeyAttr()){
                             // eventCount is the same static counter that pollForEvents uses for
                             // ObjectEventId. Example: on the first poll with one key attribute,
                             // the key becomes Key1 and the counter becomes 1; the event id is
                             // then set to "1" and the counter moves to 2.
                             eventCount++;
                             String keyString = "Key"+new Integer(eventCount).toString();
                              
                             try
                             {
                                bo.setAttrValue(i,keyString);
                             }
                             catch (Exception e){
                             }
                        }
                        else{
                              // Only String-typed non-key attributes are filled; other attributes
                              // keep their defaults.
                              if(attrTypeName.equalsIgnoreCase("String"))
                              {
                                  StringBuffer largeString=new  StringBuffer();
                                  // Each pass appends 512 copies of a 19-character phrase, that is
                                  // 9728 characters. For the default target of 1048576, the loop
                                  // makes 108 passes and yields 1050624 characters.
                                  while(largeString.length() < largeObjectSize)
                                  {
                                    for(int j=0;j<loopMax;j++)
                                     largeString.append("A very Large String");
                                  }
                                  try
                                  {
                                    bo.setAttrValue(i,largeString.toString());
                                  }
                                  catch(Exception e)
                                  {
                                  }
                              }
                        }   
                }
            }
            
            
            
            // This pass runs in both modes. Each object-typed attribute gets a new child with verb
            // Create and default values. It goes one level deep, so the children's own object
            // attributes are not filled.
            for (int i=0 ; i<bo.getAttrCount() ; i++)
            {
                try
                {
                    if (bo.getAttrType(i).isObjectType())
                    {
                        BusinessObject subBO = (BusinessObject)bo.makeNewAttrObject(i);
                        subBO.setVerb(VERB);
                        subBO.setDefaultAttrValues();
                        bo.setAttrValue(i, subBO);
                    }
                }
                catch (CxObjectNoSuchAttributeException e )
                {
                    log("No Such Attribute Exception while creating subObject for attribute " + i);
                }
                catch (CxObjectInvalidAttrException e)
                {
                    log("Invalid Attribute Exception while creating subObject for attribute " + i);
                }
            }
        }
        catch (BusObjSpecNameNotFoundException e)
        {
            log("Couldn't find business object definition named " + boToSend);
        }
        catch (BusObjInvalidVerbException e)
        {
            log("Couldn't set verb " + VERB + " for business object named " + boToSend);
        }

       // The size is measured by serializing the whole object to a StringMessage.
       if (bo != null)
           log("Bo Size is : " + getBoSize(bo));
        
        return bo;
    }
    
    /**
     * Static, so it is shared by every AppConn instance in the JVM and is never reset by
     * terminate.
     */
    private static int eventCount=0;
    
    public int pollForEvents()
    {
        
        int status = 0;
        
        BusinessObject bo;
        boolean executeCollab=false;
        
        try
        {
            // The property is read on every poll, not once in init. A missing value or any text
            // other than true yields false.
            executeCollab = new Boolean(getConfigProp("ExecuteCollaboration")).booleanValue();
        }
        catch(NumberFormatException n){
            executeCollab=false;
        }
        if(executeCollab)
        {
            
            System.out.println("Executing ExecuteCollaboration ");
            bo = createBO();
            
            log("Executing ExecuteCollaboration, Delivering event business object " +
            bo.getName() +
            "." +
            bo.getVerb() +
            " With Key values: " +
            bo.getPrintableKeys());
            
            System.out.println(bo.dump());
            ReturnStatusDescriptor rtn = new ReturnStatusDescriptor();
            // On this path, the poll's status is taken from the return descriptor filled by
            // executeCollaboration. The subscription check below is skipped.
            executeCollaboration(null,bo,rtn);
            status= rtn.getStatus();
            System.out.println("Got back bo "+ bo.dump() + " return status " + status);
            return status;
        }
        
        
        // An object is built only when boToSend with verb Create is subscribed; otherwise status
        // stays 0 and only a message is logged.
        if (theSubMgr.isSubscribed(boToSend, VERB))
        {
            bo = createBO();
            
            if (bo != null)
            {
                //use the event counter as the ObjectEventId
                bo.setObjectEventId(Integer.toString(eventCount++));
                
                // The timestamp is used only in the log message.
                DateFormat df = DateFormat.getDateTimeInstance();
                String dateString = df.format(new Date(System.currentTimeMillis()));
                
                // Deliver the BO as an application event
                status = theSubMgr.gotApplEvent(bo);
                log("Delivering event business object " +
                bo.getName() +
                "." +
                bo.getVerb() +
                " With Key values: " +
                bo.getPrintableKeys() +
                " At time: " + dateString);
                df = null;
                dateString = null;
            }
            else
            {
                // -1 signals that createBO could not build the object.
                status = -1;
            }
            bo = null;
        }
        else
        {
            log("No subcription for Business Object " +
            boToSend +
            "." +
            VERB);
            
        }
        
        
        return status;
    }
    
    
    private int getBoSize(BusinessObject bo)
    {
        StringMessage aMessage = bo.toStringMessage();
        return  aMessage.getSizeInBytes();
    }
    
    public String getVersion()
    {
        return version;
    }
    
    /**
     * Each call returns a new LoopBOHandler, whatever the name passed in. Being an inner class,
     * the handler logs through this connector.
     */
    public BOHandlerBase getBOHandlerForBO(String BOName)
    {
        log("returning BOHandler for BO " + BOName);
        return (BOHandlerBase) new LoopBOHandler();
    }
    
    void log(String msg)
    {
        logMsg(msg);
    }
    
    public class LoopBOHandler extends BOHandlerBase
    {
        
        LoopBOHandler()
        {
            setName("LoopBOHandler");
        }
        
        public int doVerbFor(BusinessObjectInterface bo, ReturnStatusDescriptor rtnStatus)
        {
            DateFormat df = DateFormat.getDateTimeInstance();
            String dateString = df.format(new Date(System.currentTimeMillis()));
            AppConn.this.log("Consume request for " +
            bo.getName() +
            "." +
            bo.getVerb() + " Recvd at : " + dateString);
            
            try
            {
                //Add timestamp to attribute 1 if its a String.
                Object attr = bo.getAttrValue(1);
                // Attributes are indexed from zero, as in createBO, so index 1 is the second
                // attribute. Example: "abc" becomes "abc_" followed by the current time in
                // milliseconds.
                if (attr instanceof String)
                {
                    String attrOrig = (String) attr;
                    String attrNew = attr + "_" + System.currentTimeMillis();
                    AppConn.this.log("Updated attribute 1 to " + attrNew);
                    bo.setAttrValue(1,attrNew);
                }
            }
            catch (Exception e)
            {
                // A failure is only logged; the handler still returns 1.
                AppConn.this.log("Exception occurred:" + e.toString());
            }
            
            df = DateFormat.getDateTimeInstance();
            dateString = df.format(new Date(System.currentTimeMillis()));
            AppConn.this.log("Returning ValChanged at : " + dateString);
            df = null;
            dateString = null;
            
            // 1 is returned in every case, and the log reports it as a value change, even when
            // attribute 1 was not a String or an exception occurred.
            return 1;
        }
    }
    
    /**
     * Suspend is called to "pause" the connector.
     */
    public void suspend()
    {
        // Only logs; pollForEvents does not check any suspended state.
        log("suspend called");
    }
    
    /**
     * Resume is called to "resume" the connector following a suspend operation.
     */
    public void resume()
    {
        // Only logs, mirroring suspend.
        log("resume called");
    }
    
}
