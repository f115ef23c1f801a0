/*
 * Exposes one BusObjManager to remote IDL clients. Each I-prefixed method forwards to the wrapped
 * manager or to its ControllerEndConfig, and turns engine exceptions into ICxServerError,
 * INoRuntimeUpdateException or ICwServerException. Methods that return status, statistics, queue,
 * agent or session objects build a new servant around the manager's data, register it with
 * OrbObjActivator and narrow the result, so each call yields a new remote reference. A failed
 * registration in those methods is only logged, and the method returns null. Both constructors end
 * in initialise, which stores the manager and caches its config for the property and resource
 * reads.
 */
package Connector;

import PrineVel.Connectors.ConnStatus;
import PrineVel.CxContext;
import PrineVel.EngineGlobals;
import PrineVel.EventSequencing.IdlInstanceQueueEnumeration;
import PrineVel.EventSequencing.InstanceQueue;
import PrineVel.Exceptions.CorbaActiveObjException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.NoRuntimeUpdateException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.Messaging.ClientProxy;
import PrineVel.Messaging.CwProperty;
import PrineVel.Messaging.ServerTransportManager;
import PrineVel.ResourceManagement.ResourceAllocationInfo;
import PrineVel.ResourceManagement.ResourceInfo;

import PrideTia.ConnectorPropsDef;
import PrideTia.IConnBOStatistics;
import PrideTia.IConnBOStatisticsHelper;
import PrideTia.IConnControllerApplicationSession;
import PrideTia.IConnControllerApplicationSessionHelper;
import PrideTia.IConnStatistics;
import PrideTia.IConnStatisticsHelper;
import PrideTia.IConnStatus;
import PrideTia.IConnStatusHelper;
import PrideTia.IConnectorAgent;
import PrideTia.IConnectorAgentHelper;
import PrideTia.IConnectorPOA;
import PrideTia.ICwServerException;
import PrideTia.ICxServerError;
import PrideTia.IInstanceQueueEnumeration;
import PrideTia.IInstanceQueueEnumerationHelper;
import PrideTia.INoRuntimeUpdateException;
import PrideTia.IResource;

import Server.Engine;
import Server.OrbObjActivator;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

public class IdlBusObjManager extends IConnectorPOA
{
    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

    /**
     * The manager that calls are forwarded to; setTheBusObjMgr can swap it.
     */
    private BusObjManager theBusObjMgr;
    /**
     * Set once in initialise. IgetProperty, IdeleteProperty, IgetAllProperties and
     * IgetAllResources read this cached reference, while IsetPropertyValueAndType and
     * IupdateResources fetch the config from the manager again on each call.
     */
    private ControllerEndConfig config = null;

    public IdlBusObjManager(BusObjManager theBOM_)
    {
        initialise(theBOM_);
    }

    /**
     * Looks the manager up in the engine by connector name. Only InterchangeExceptions from the
     * lookup are turned into ICxServerError with code 0; a looked-up object that is not a
     * BusObjManager fails the cast with ClassCastException instead.
     */
    public IdlBusObjManager(String ConnectorName) throws ICxServerError
    {
        BusObjManager theBOM = null;
        try
        {
            Engine engine = EngineGlobals.getEngine();
            theBOM = (BusObjManager) engine.getInterchangeObject(ConnectorName);
        }
        catch (InterchangeExceptions e)
        {
            throw new ICxServerError(e.getMessage(), 0);
        }
        initialise(theBOM);
    }

    private void initialise(BusObjManager theBOM)
    {
        theBusObjMgr = theBOM;
        // The config is cast to ControllerEndConfig, so the wrapped manager must hold a
        // controller-end configuration or construction fails here.
        config = (ControllerEndConfig) theBusObjMgr.getConfig();
    }

    // --------------------------------------------------
    // Process control methods start
    // --------------------------------------------------

    public void Iactivate()
    {
        theBusObjMgr.activate();
    }

    public void Ideactivate()
    {
        theBusObjMgr.deactivate();
    }

    public boolean IreadyToStop()
    {
        return theBusObjMgr.readyToStop();
    }

    public void IrefreshConnector() throws ICxServerError
    {
        try
        {
            theBusObjMgr.refresh();
        }
        catch (InterchangeExceptions ie)
        {
            // The failure is logged locally before being rethrown, so the message reaches both the
            // server log and the ICxServerError the remote caller receives.
            CxContext.log.logMsg(ie.getMessage());
            throw new ICxServerError(ie.getMessage(), 0);
        }
        return;
    }

    // --------------------------------------------------
    // Queue and agent methods start
    // --------------------------------------------------

    public IInstanceQueueEnumeration IgetInstanceQueueEnum()
    {
        InstanceQueue instanceQueue = theBusObjMgr.getInstanceQueue();
        // Takes the enumeration of the instance queue's SD queues at call time and wraps it in a
        // servant.
        IdlInstanceQueueEnumeration enumImpl =
                new IdlInstanceQueueEnumeration(instanceQueue.enumSDQueues());
        IInstanceQueueEnumeration enumeration = null;
        try
        {
            enumeration = IInstanceQueueEnumerationHelper.narrow(
                                  OrbObjActivator.registerObject(enumImpl));
        }
        catch (CorbaActiveObjException e)
        {
            // A registration failure is logged and the method returns null instead of throwing, so
            // remote callers must test for a null reference. The agent, status, statistics and
            // session getters below follow the same pattern.
            CxContext.log.logMsg(e.getMessage());
        }
        return enumeration;
    }

    public IConnectorAgent IgetConnectorAgent()
    {
        // A new agent servant is created and registered on every call, so repeated calls hand out
        // distinct remote objects over the same manager.
        IdlConnectorAgent iAgentImpl = new IdlConnectorAgent(theBusObjMgr);
        IConnectorAgent iAgent = null;
        try
        {
            iAgent = IConnectorAgentHelper.narrow(OrbObjActivator.registerObject(iAgentImpl));
        }
        catch (CorbaActiveObjException e)
        {
            CxContext.log.logMsg(e.getMessage());
        }
        return iAgent;
    }

    // --------------------------------------------------
    // Status and statistics methods start
    // --------------------------------------------------

    public IConnStatus IgetStatus()
    {
        ConnStatus status = theBusObjMgr.getStatus();
        // The status servant holds the ConnStatus returned above and reads it on each Status()
        // call.
        IdlConnStatus iStatusImpl=new IdlConnStatus(status);
        IConnStatus iStatus = null;
        try
        {
            iStatus = IConnStatusHelper.narrow(OrbObjActivator.registerObject(iStatusImpl));
        }
        catch (CorbaActiveObjException e)
        {
            CxContext.log.logMsg(e.getMessage());
        }
        return iStatus;
    }

    public IConnStatistics IgetStatistics()
    {
        ConnStatistics stats = theBusObjMgr.getStatistics();
        IdlConnStatistics iStatsImpl = new IdlConnStatistics(stats);
        IConnStatistics iStats = null;
        try
        {
            iStats = IConnStatisticsHelper.narrow(OrbObjActivator.registerObject(iStatsImpl));
        }
        catch (CorbaActiveObjException e)
        {
            CxContext.log.logMsg(e.getMessage());
        }
        return iStats;
    }

    public IConnBOStatistics IgetBOStatistics(String BOName, String BOVer)
    {
        // Statistics are looked up for the business object identified by both name and version.
        ConnBOStatistics stats = theBusObjMgr.getBOStatistics(BOName, BOVer);
        IdlConnBOStatistics iStatsImpl = new IdlConnBOStatistics(stats);
        IConnBOStatistics iStats = null;
        try
        {
            iStats = IConnBOStatisticsHelper.narrow(OrbObjActivator.registerObject(iStatsImpl));
        }
        catch (CorbaActiveObjException e)
        {
            CxContext.log.logMsg(e.getMessage());
        }
        return iStats;
    }

    // --------------------------------------------------
    // Setting properties methods start
    // --------------------------------------------------

    public void IsetPropertyValueAndType(String name, String value, int type)
       throws INoRuntimeUpdateException, ICxServerError
    {
        // Fetched from the manager rather than from the cached field, so a manager swapped in by
        // setTheBusObjMgr receives the update.
        ControllerEndConfig connEndConfig = (ControllerEndConfig) theBusObjMgr.getConfig();
        try
        {
            connEndConfig.updateConfigProperty(name, value, type);
        }
        catch (NoRuntimeUpdateException e)
        {
            // Properties that cannot change at runtime get their own remote exception, so clients
            // can tell them apart from general failures.
            throw new INoRuntimeUpdateException(e.getMessage(), 0);
        }
        catch (Exception e)
        {
            // NoRuntimeUpdateException is already handled by the clause above, so any exception
            // reaching here is reported as ICxServerError with its message.
            if ( ! (e instanceof NoRuntimeUpdateException))
            {
                throw new ICxServerError(e.getMessage(), 0);
            }
        }
    }

    public void IsetProperty(String name, String value)
       throws INoRuntimeUpdateException, ICxServerError
    {
        // property type code 5
        IsetPropertyValueAndType(name, value, 5);
    }

    public String IgetProperty(String name) throws ICxServerError
    {
        String value;

        try
        {
            // Reads from the cached config; any exception, checked or runtime, becomes
            // ICxServerError carrying its message.
            value = config.getProperty(name);
        }
        catch (Exception e) // could be multiple exception types
        {
            throw new ICxServerError(e.getMessage(), 0);
        }

        return value;
    }
    
    public void IdeleteProperty(String name) throws ICxServerError
    {
        try
        {
            // Deletion also acts on the cached config and maps any failure to ICxServerError.
            config.deleteProperty(name);
        }
        catch (Exception e) // could be multiple exception types
        {
            throw new ICxServerError(e.getMessage(), 0);
        }
        return;
    }

    public ConnectorPropsDef[] IgetAllProperties(boolean getOrdered)
        throws ICxServerError
    {
        CwProperty[] genericProperty = null;
        ConnectorPropsDef[] corbaProperty = null;
        int attrNum = 0;

        try
        {
            // Each engine property is copied field by field into a ConnectorPropsDef in the same
            // order. With no properties the result is an empty array, not null.
            genericProperty = config.getAllProperties(false);
            attrNum = genericProperty.length;
            corbaProperty = new ConnectorPropsDef[attrNum];
            for (int i = 0; i < attrNum; i++)
            {
                corbaProperty[i] = 
                    new ConnectorPropsDef(genericProperty[i].name, 
                                          genericProperty[i].value,
                                          genericProperty[i].type);
            }
        }
        catch (Exception e) // could be multiple exception types
        {
            // Engine exceptions pass on their message. Other exceptions use toString, which adds
            // the class name, so a failure such as a NullPointerException with no message still
            // reports something readable.
            if (e instanceof InterchangeExceptions)
                throw new ICxServerError(e.getMessage(), 0);
            else
                throw new ICxServerError(e.toString(), 0);
        }
        return corbaProperty;
    }
    
    // --------------------------------------------------
    // Other methods start
    // --------------------------------------------------

    public BusObjManager getTheBusObjMgr()
    {
        return theBusObjMgr;
    }

    public void setTheBusObjMgr(BusObjManager theBusObjMgr_)
    {
        // Replacing the manager leaves the cached config untouched, so the property reads that use
        // it keep going to the first manager's config.
        theBusObjMgr = theBusObjMgr_;
    }

    public IConnControllerApplicationSession IgetApplicationSession()
    {
        // The session servant takes the manager's test collaboration when it is built, so it stays
        // bound to the manager wrapped at this moment.
        IdlConnControllerApplicationSession sessionImpl =
                new IdlConnControllerApplicationSession(theBusObjMgr);
        IConnControllerApplicationSession session = null;
        try
        {
            session = IConnControllerApplicationSessionHelper.narrow(
                          OrbObjActivator.registerObject(sessionImpl));
        }
        catch (CorbaActiveObjException e)
        {
            CxContext.log.logMsg(e.getMessage());
        }
        return session;
    }

   /**
    * Runs the connector.
    */
   public void 
   IStart() 
       throws ICwServerException
   {
       try
       {
           // Activation is passed a generated message that names this connector.
           theBusObjMgr.activate(CxContext.msgs.generateMsg(14306,
                                                            5,
                                                            theBusObjMgr.getName()));
       }
       catch ( InterchangeExceptions ie )
       {
           // The engine's message number and type are taken from the exception object, so clients
           // receive the codes the engine raised.
           throw new ICwServerException( ie.getMessage(),
                                         ie.getExceptionObject().getMsgNumber(),
                                         ie.getExceptionObject().getMsgType(),
                                         4);
       }
   }


   /**
    * Stops the connector.
    */
   public void
   IStop()
      throws ICwServerException 
   {
       try
       {
           // Same pattern as IStart, with deactivate and its own message number.
           theBusObjMgr.deactivate(CxContext.msgs.generateMsg(14307,
                                                              5,
                                                              theBusObjMgr.getName()));
       }
       catch(InterchangeExceptions ie)
       {
          throw new ICwServerException(ie.getMessage(),
                                       ie.getExceptionObject().getMsgNumber(),
                                       ie.getExceptionObject().getMsgType(),
                                       4);
       }
   }

   /**
    * Pauses the connector.
    */
  public void IPause()
       throws ICwServerException
   {
       try
       {   
           // Pausing maps to suspend on the manager; the exception translation matches IStart and
           // IStop.
           theBusObjMgr.suspend(CxContext.msgs.generateMsg(14308, 
                                                           5,
                                                           theBusObjMgr.getName()));
       }
       catch (InterchangeExceptions ie)
       {
            throw new ICwServerException(ie.getMessage(),
                                         ie.getExceptionObject().getMsgNumber(),
                                         ie.getExceptionObject().getMsgType(),
                                         4);
       }
   }
   
    public IResource[] 
    IgetAllResources() 
        throws ICwServerException
    {
    	IResource[] resArray = null;
    	
        try
        {  //get all ResourceInfo
        	// Resource info comes from the cached config and is converted to the IDL form in one
        	// call to ResourceInfo.getIResourceInfoArray.
        	ResourceInfo[] resInfoArray = config.getAllResourceInfo();
        	resArray = ResourceInfo.getIResourceInfoArray(resInfoArray);

        }
        catch (InterchangeExceptions ie )
        {
            throw new ICwServerException( ie.getMessage(), ie.getExceptionObject().getMsgNumber(), ie.getExceptionObject().getMsgType(),4);
        }
        return resArray;
        
    }


   public void
   IupdateResources( IResource[] resArray )
       throws ICwServerException 
   {
 	   // Runs in this order: read the current parallel degree, build the new ResourceInfo array,
 	   // refuse a single-to-multi or multi-to-single switch while the agent is connected, store
 	   // the resources in the config, then push them to the agent as a serialized byte array.
 	   ControllerEndConfig conEndConfig = (ControllerEndConfig) theBusObjMgr.getConfig();
 	   ResourceInfo[] resInfoArray = null;
 	   ResourceInfo[] currResInfo = null;
 	   int oldParallelDegree = 0;
 	   int newParallelDegree = 0;
 	   try {
 		   currResInfo = conEndConfig.getAllResourceInfo();
 		   for (int k = 0; k < currResInfo.length; k++) {
 		       // The current ParallelProcessDegree is found by a case-insensitive name match. If
 		       // no such resource exists, the old degree stays 0; if several match, the last one
 		       // wins.
 		       if (currResInfo[k].resourceName.equalsIgnoreCase("ParallelProcessDegree")) {
 		           oldParallelDegree = currResInfo[k].resourceValue;
 		       }
 		   }
 	   }
 	   catch (RepositoryException re) {
 		   // A repository failure while reading the current resources aborts the update before
 		   // anything is changed.
 		   throw new ICwServerException( re.getMessage(), 0, 0, 4);
 	   }
           try
           {
     	     // Each incoming IResource and its allocation entries are copied into engine
     	     // ResourceAllocationInfo and ResourceInfo objects, keeping array positions.
     	     int numResources = resArray.length;
     	     // to construct the new ResourceInfo array
     	     resInfoArray = new ResourceInfo[numResources];
     	     for ( int i=0; i<numResources; i++ )
     	     {	     	
               int numAllocs = resArray[i].allocArray.length;
     	        //for each resource, construct the allocInfo array
     	        ResourceAllocationInfo[] allocArray=new ResourceAllocationInfo[numAllocs];
     	        //construct array for each resourceAllocInfo 
     	        for ( int j=0; j<numAllocs; j++ )
     	        {
     	    	   allocArray[j] =new ResourceAllocationInfo
     	    	      (resArray[i].allocArray[j].resourceClassName,
     	    		   resArray[i].allocArray[j].resourceTag,
     	    		   resArray[i].allocArray[j].minAllocValue,
     	    		   resArray[i].allocArray[j].maxAllocValue);
     	        }
     	        //construct the resourceInfo object
       	        resInfoArray[i] = new ResourceInfo(resArray[i].resourceName,resArray[i].resourceValue,allocArray);
       	        // The new degree is found by the same kind of match. If the incoming array lacks
       	        // the resource, newParallelDegree stays 0 and the switch check below cannot fire.
       	        if (resArray[i].resourceName.equalsIgnoreCase("ParallelProcessDegree")) {
       	            newParallelDegree = resArray[i].resourceValue;
       	        	}
     	     }
     	     // The parallel degree check is made before the config is updated. The early returns
     	     // below leave the new values stored without telling the agent.
             ServerTransportManager transportManager = (ServerTransportManager) theBusObjMgr.getTransportManager();
             // agentProxy stays null when there is no transport manager; the check below tests
             // transportManager before touching the proxy.
             ClientProxy agentProxy = null;
             if (transportManager != null) {
             	agentProxy = transportManager.getClientProxy();
             }
          //reject the runtime parallel degree changes from 1(single) to >1(multi) or from >1(multi) to 1(single)
        	if (transportManager != null && agentProxy.getConnectedState() != 0
        	    && ((oldParallelDegree==1 && newParallelDegree >1) || (oldParallelDegree > 1 && newParallelDegree ==1))) {
        		// Worked cases with the agent connected: old 1 and new 4 is rejected, old 4 and
        		// new 1 is rejected, old 4 and new 2 passes, and old 0 (resource missing) passes.
        		// With the agent not connected, every change passes.
        		throw new ICwServerException(CxContext.msgs.generateMsg(17520, 5).getMsg(), 0, 1, 0 );
        	}
     	     conEndConfig.updateResources(resInfoArray);
             if (transportManager == null) {
             	return;
             }
             // agent not connected
             if (agentProxy.getConnectedState() == 0) {
             	return;
 	    }
	    byte[] bytes;
	    ByteArrayOutputStream bos = null;
	    ObjectOutputStream oos = null;
	    try {
		   // The whole array is written with standard Java object serialization, so writeObject
		   // succeeds only if ResourceInfo and ResourceAllocationInfo are Serializable.
		   bos = new ByteArrayOutputStream();
		   oos = new ObjectOutputStream(bos);
		   oos.writeObject(resInfoArray);
		   bytes = bos.toByteArray();
   		   oos.close();
		   bos.close();
	    }
		  
	    catch (IOException ioe) {
	    	// Serialization failures are reported with message number and type 0, like the
	    	// repository failure above.
	    	throw new ICwServerException( ioe.getMessage(), 0, 0, 4);
	    }
	    
	    // The agent receives the resources only after the config already holds them.
	    agentProxy.updateResources(bytes);
           }

           catch ( InterchangeExceptions ie )
           {
               // Engine exceptions raised in the build, check, store or push steps keep their
               // message number and type.
               throw new ICwServerException( ie.getMessage(), ie.getExceptionObject().getMsgNumber(), ie.getExceptionObject().getMsgType(),4);
           }
       
   }
}
