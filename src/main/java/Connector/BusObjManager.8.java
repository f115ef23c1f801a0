package Connector;

import Collaboration.CollaborationManager;
import PrineVel.BenchMark.BenchCoordinator;
import PrineVel.BenchMark.BenchParticipant;
import PrineVel.BusObjConsumer;
import PrineVel.BusObjPublisher;
import PrineVel.BusObjSpec;
import PrineVel.BusObjVerb;
import PrineVel.BusinessObject;
import PrineVel.Connectors.ConnStatus;
import PrineVel.CxConstant;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxExecutionContext;
import PrineVel.CxProperty;
import PrineVel.CxVector;
import PrineVel.DeliveryItem;
import PrineVel.Dtp.DtpMapService;
import PrineVel.EngineGlobals;
import PrineVel.EngineInterface;
import PrineVel.EventSequencing.EventSequencingDestination;
import PrineVel.EventSequencing.IQClient;
import PrineVel.Exceptions.BOMInactiveException;
import PrineVel.Exceptions.BenchMarkInitFailedException;
import PrineVel.Exceptions.BenchMarkSyncFailedException;
import PrineVel.Exceptions.BenchmarkRuntimeException;
import PrineVel.Exceptions.CorbaActiveObjException;
import PrineVel.Exceptions.CxEngineObjectNotFound;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.Exceptions.ServiceCallUncompletedException;
import PrineVel.Exceptions.TempPersistentEntityException;
import PrineVel.Exceptions.TransportException;
import PrineVel.Messaging.ClientProxy;
import PrineVel.Messaging.CwConnectorSubInfo;
import PrineVel.Messaging.CwProperty;
import PrineVel.Messaging.DataCommSession;
import PrineVel.Messaging.IIOP.IDLController;
import PrineVel.Messaging.IIOP.IdlBenchAdmin;
import PrineVel.Messaging.RequestProxy;
import PrineVel.Messaging.ServerTransportManager;
import PrineVel.ReturnStatusDescriptor;
import PrineVel.Scheduling.SchedulerCallback;
import PrineVel.SubmissionClientInterface;
import PrineVel.Subscription;
import PrineVel.SubscriptionItem;
import PrineVel.SystemManagement.MonitorConstants;
import FlowControl.FCSStateListener;
import PrideTia.IBenchAdmin;
import PrideTia.IBenchAdminHelper;

import Server.Engine;
import Server.OrbObjActivator;
import Server.RepositoryServices.ReposBenchComponent;
import Server.RepositoryServices.ReposBenchMark;
import Server.RepositoryServices.ReposConnector;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Set;

public class BusObjManager
   implements BusObjConsumer, BusObjPublisher, 
              AgentProxyConsumer,SubmissionClientInterface, 
              IQClient,Controller, SchedulerCallback,MonitorConstants,
			  EventSequencingDestination, BenchParticipant, FCSStateListener
{
   private BOMDomainState bomDomainState;

   protected ClientProxy      agentProxy;

   private RequestProxy requestProxy;  //used to post business objects to Agent

   private ServerTransportManager srvTransportManager;

   private MsgDrvInterface theMsgDrv;
   private ControllerEndConfig connEndConfig;
   private CxExecutionContext defaultCtx;
   private boolean autoRestartAgent = true;
   private boolean testCollabConfigured = false;
   /**
    * a local instance of ConfigureTestCollab
    */
   private ConfigureTestCollab newTestCollab = null;

   private boolean isBooting = true;


   // Connector state
   private ReposConnector myConfig;
   private ConnState myState;
   private ReceiveInboundManager rcvMgr;
   private Set agentSubscriptionInfo;
   private Set pendingRecvInboundEvent;

   private Object waitUntilConnectedSemaphore = new Object();
   private boolean connectedToAgent = false;
   
   protected ConnectorBenchmarkWorkerThread benchmarkWorkerThread;
   protected ReposBenchMark benchConfig;
   protected ReposBenchComponent benchComponentConfig;
   protected BenchCoordinator theCoordinator;
   protected boolean bench_botm;
   protected boolean benchGenerateBO;
   private ArrayList benchSamples;
   private boolean benchMappingRequired;
   private String objectMapDirection;
   protected int benchTraceLevel;
   private IBenchAdmin benchAdminProxy;


   private void sendConsumeToCollab(String collabName, DeliveryItem d, ReturnStatusDescriptor rtnStatusDescr)
   {
      if (connEndConfig.isTraceEnabled())
         trace("BusObjManager sendConsumeToCollab()");
       if(testCollabConfigured && collabName.equals("Cx_TestCollaboration")) {
          newTestCollab.sendConsumeToTestCollab(d,rtnStatusDescr);
       }
       else {
         CollaborationManager myCollab = null;
         EngineInterface theEngine = EngineGlobals.getEngine();
         try {
            myCollab = theEngine.getCollaboration(collabName);
         }
         catch (CxEngineObjectNotFound e) {
            rtnStatusDescr.setStatus(-1);
            rtnStatusDescr.setErrorString(e.toString());
            return;
         }
         try {
            d.setSource(this);
            myCollab.ConsumeSync(d);
            rtnStatusDescr.setStatus(d.getStatus());
            rtnStatusDescr.setErrorString(d.getExceptionMsg());
         }
         catch (InterchangeExceptions e) {
            rtnStatusDescr.setStatus(-1);
            rtnStatusDescr.setErrorString(e.toString());
            return;
         }
      }
   }


   /**
    * Get a list of all the collab names
    *
    * @return an array of strings containing the names of the collabs
    */
   public String[] getCollabNames()
   {
      java.util.Enumeration e = EngineGlobals.getEngine().getCollaborations();
      CxVector v = new CxVector();
      while (e.hasMoreElements())
      {
         v.addElement((String)e.nextElement());
      }
      if(testCollabConfigured)
         v.addElement("Cx_TestCollaboration");
      String[] list = new String[v.size()];
      for (int i = 0; i < list.length; i++)
      {
        list[i] = (String)v.elementAt(i);
      }
      return list;
   }

   /**
    * Update agent config property to the agent end
    *
    * @param name config key in string format
    * @param value config value in string format
    */
   public void updateAgentConfigProp(String name, String value)
   {
      // Delivery transport settings are not propagated to the agent end
     if (name.equalsIgnoreCase("DeliveryTransport"))
        return;
      try
      {
         agentProxy.updateAgentConfigProp(name, value);
      } catch (TransportException e) {
      }
   }

   /**
    * Update fully qualified config property
    * @param configName config path of the config with the controller
    * @param prop corresponding property to the config
    */
   public void updateAgentConfigProp(String configName, CxProperty prop)
   {
      if (configName.equalsIgnoreCase("DeliveryTransport"))
        return;
      try
      {
         agentProxy.updateAgentConfigProp(configName, prop);
      } catch (TransportException e) {
      }
   }

   /**
    * Set connector config
    *
    * @param newConfig <code>ControllerEndConfig</code> config class
    */
   public void setControllerEndConfig(ControllerEndConfig newConfig)
   {
      connEndConfig = newConfig;
   }

   /**
    * Get connector config
    *
    * @return <code>ControllerEndConfig</code> - this connectors config
    */
   public ControllerEndConfig getControllerEndConfig()
   { return connEndConfig; }

   public DataCommSession getSessionHdl()
   {
     if (theMsgDrv != null)
        return theMsgDrv.getSessionHdl();
     else
        return null;
   }


   /**
    * Get controller status
    *
    * @return ConnStatus current status of controller
    */
   public ConnStatus getStatus()
   { return bomDomainState.getStatusOfController(); }

   /**
    * Get agent end status
    *
    * @return ConnStatus agent end status
    */
   public ConnStatus getAgentStatus()
   { return bomDomainState.getStatusOfAgent(); }

   public boolean getConnectedToAgent()
   {
      synchronized (waitUntilConnectedSemaphore)
      {
         return connectedToAgent;
      }
   }

   public boolean getAutoRestartAgent()
   { return autoRestartAgent; }

   public void setAutoRestartAgent(boolean autoRestartAgent)
   { this.autoRestartAgent = autoRestartAgent; }

   public void setDomainState(int status, CxExceptionObject reason, CxExceptionObject
      msgToLog)
   { bomDomainState.setDomainState(status, reason, msgToLog); }

   //overloaded private variant
   private void setDomainState(int msgNum, int status, int msgType, CxVector params)
   { bomDomainState.setDomainState(msgNum, status, msgType, params); }

   private void setAgentDomainState(int msgNum, int state, int msgType, CxVector params)
   { bomDomainState.setAgentDomainState(msgNum, state, msgType, params); }

   private void setAppDomainState(int msgNum, int state, int msgType, CxVector params)
   { bomDomainState.setAppDomainState(msgNum, state, msgType, params); }

   public CwConnectorSubInfo[] getConnectorSubInfo()
   {
     CxVector subInfo = new CxVector();
     Enumeration subscriptions = this.getAllSubscriptions();
     while(subscriptions.hasMoreElements())
     {
       Subscription curSub = (Subscription)subscriptions.nextElement();
       if(curSub.getAppEndSupports())
       {
          Enumeration subscribers = curSub.getSubscriptionItemList();
          while(subscribers.hasMoreElements())
          {
            SubscriptionItem curSubItem = (SubscriptionItem)subscribers.nextElement();

            CwConnectorSubInfo theSubInfo = new CwConnectorSubInfo();
            theSubInfo.boName = curSubItem.getSubjectName();
            theSubInfo.verb = curSubItem.getSubjectVerb();
            subInfo.addElement(theSubInfo);
          }
       }
       else
       {
          Enumeration subscribers = curSub.getSubscriptionItemList();
          String[] nativeBONames = DtpMapService.getSrcBONames(curSub.getSubjectName(),
                                                        this.defaultCtx);
          //now append all generated entries
          while(subscribers.hasMoreElements())
          {
            SubscriptionItem curSubItem = (SubscriptionItem)subscribers.nextElement();

            //no native names mapped: log it
            if(nativeBONames == null || nativeBONames.length == 0)
              logMsg(CxContext.msgs.generateMsg(14013, 6, 
                                                curSubItem.getSubjectName(),
                                                curSubItem.getSubscriber()
                                                .getName(), null, null));
            else
            {
            int numNativeBONames = nativeBONames.length;
            for(int i = 0; i < numNativeBONames; i++)
            {
              CwConnectorSubInfo theSubInfo = new CwConnectorSubInfo();
              theSubInfo.boName = nativeBONames[i];
              theSubInfo.verb = curSubItem.getSubjectVerb();
              subInfo.addElement(theSubInfo);
            }
            }
          }
       }
     }
     int length = subInfo.size();
     CwConnectorSubInfo[] theSubInfoArray = new CwConnectorSubInfo[length];
     System.arraycopy(subInfo.toArray(), 0, theSubInfoArray, 0, length);
     return theSubInfoArray;
   }

   // ----------------------------------------------------------------------
   // Public APIs exposed by the connector
   //
   // ----------------------------------------------------------------------

   /**
    * Public API to export the IDLController
    *
    * @return <code>IDLController</code> the image of this connector controller
    *         instance on the IIOP server
    */
   public IDLController getExportedServerObject()
     throws BOMInactiveException
	{
     if (bomDomainState.getControllerStatus() == 6)
        throw new BOMInactiveException(CxContext.msgs.generateMsg(14109,6,
                                            "Connector Agent's bind request"));
	  return (IDLController)srvTransportManager.getAdminExportedObject();
	}


   // ----------------------------------------------------------------------
   // Package private methods for the BusObjManager
   //
   // ----------------------------------------------------------------------

   /**
    * Set new current state of the BOM
    *
    * @param newState the new current state
    */
   protected void setNewState(ConnState newState)
   { myState = newState; }

   /**
    * Get the current state of the BOM.
    *
    * @return <code>ConnState</code> The current state of the BOM.
    */
   public ConnState getBOMState()
   { return myState; }


   protected boolean getBootStatus()
   { return isBooting; }

   protected void setReposConfig(ReposConnector aConfig)
   { myConfig = aConfig; }

   protected void rebuildConnectorConfig()
      throws RepositoryException
   { connEndConfig.reloadAllComponentRestartProperties(); }

   protected void rebuildAgentConfigProp()
      throws RepositoryException
   {
      CwProperty[] genericProperty = null;
      int attrNum = 0;

      genericProperty = connEndConfig.getAllProperties(false);
      attrNum = genericProperty.length;
      for (int i = 0; i < attrNum; i++)
      {
        if (agentProxy != null)
          updateAgentConfigProp(genericProperty[i].name, genericProperty[i].value);
      }
   }

   protected void rebuildAgentConfigProperty()
      throws RepositoryException
   {
      CxProperty[] genericProperty = connEndConfig.getAllConfigProps();
      for (int i = 0; i < genericProperty.length; i++)
      {
        if (agentProxy != null)
          updateAgentConfigProp(genericProperty[i].getName(), genericProperty[i]);
      }
   }

   public void setIsBooting(boolean bootStatus)
   {
      isBooting = bootStatus;
   }

   protected String getObjectEventId(BusinessObject bo)
   {
      String obj_event_id;
      try {
      	obj_event_id = (String)bo.getAttrValue("ObjectEventId");
      	if(" ".equals(obj_event_id) || obj_event_id == null)
			obj_event_id = "null";
	  }
	  catch (Throwable e) {
	  	obj_event_id = "look up for objecteventid failed";
        CxContext.log.logMsg(CxContext.msgs.generateMsg(80201, 6, e.toString()));
	  }
	  return obj_event_id;
   }


    public void connectionEstablished()
    {
      if (connEndConfig.isTraceEnabled())
         trace("Connection established in the controller to the agent ");

      if (connEndConfig.isTraceEnabled())
         trace("Calling the init done on the agent with status " + getStatus().getStatus());
      try
      {
         agentProxy.initDone(getStatus().getStatus());
      }
      catch (TransportException e)
      {
         if (connEndConfig.isTraceEnabled())
           trace("Connection to agent lost in init done");
         synchronized (waitUntilConnectedSemaphore)
         {
            connectedToAgent = false;
         }
         return;
      }
      synchronized (waitUntilConnectedSemaphore)
      {
         connectedToAgent = true;
      }

      try
      {
        // Reinitialize the receive inbound subscription information
        this.agentSubscriptionInfo.clear();
        rcvMgr.init();
      }
      catch(TempPersistentEntityException e)
      {
        trace("ReInialize of receive service call granular subscription info failed due to " +
                "peristance failure.");
        CxContext.log.logMsg(e.getMessage());
      }
      catch(TransportException e)
      {
        trace("ReInialize of receive service call granular subscription info failed due to " +
                "transport failure.");
        CxContext.log.logMsg(e.getMessage());
      }

      //reset the connector auto restart attempting flag
      setAutoRestartAgent(true);
      initTimeMonitors();
      wakeupWaitingCollabs();
   }

   public void connectionDropped()
   {
      if (connEndConfig.isTraceEnabled())
         trace("Connection lost by the controller to the agent");

      connectedToAgent = false;
      bomDomainState.myControllerIdentity.removeMonitor("ConnStartTime");
      bomDomainState.myControllerIdentity.removeMonitor("ConnUpTime");
      try
      {
        //Attempt to restart the connector agent
        restartConnectorAgent();
      }
      catch (InterchangeExceptions e)
      {
        CxContext.log.logMsg(e.getMessage());
      }
   }

   public Object getTransportManager()
   {
     return this.srvTransportManager;
   }

   public Object getConfig()
   {
     return this.connEndConfig;
   }
   // ----------------------------------------------------------------------
   // Private methods for the BusObjManager
   //
   // ----------------------------------------------------------------------

   private void wakeupWaitingCollabs()
   {
      if (connEndConfig.isTraceEnabled())
         trace("Wakingup waiting collaboration threads");
      synchronized (waitUntilConnectedSemaphore)
      {
        waitUntilConnectedSemaphore.notifyAll();
      }
   }

   private void postingBusObj(BusinessObject bo, String cookie, int protocol)
      throws ServiceCallUncompletedException
   {
  if (connEndConfig.isTraceEnabled())
         trace("posting business object with cookie " +cookie);
      try
      {

      if (protocol == 0) {
         if (connEndConfig.STORE_AND_FORWARD_ENABLED) {
             if (!connectedToAgent)
                synchronized(waitUntilConnectedSemaphore)
                {
                  while(!connectedToAgent)
                     waitUntilConnectedSemaphore.wait();
                }
         }
         else {
            if (!connectedToAgent)
            throw new ServiceCallUncompletedException(CxContext.msgs.
                                                      generateMsg(14240, 6));
         }
      }
         String originatorType = bo.getFlowContext().originatorType;

         String requestTag = null;

        if(originatorType.equals("Connector"))
          requestTag = CxConstant.internalResourceClasses[0][1];
        else if(originatorType.equals("Access"))
          requestTag = CxConstant.internalResourceClasses[1][1];

        if (connEndConfig.isTraceEnabled()) {
          trace("[9543] postingBusObj name=" +
                bo.getName() + " verb=" +
                bo.getVerb() + " cookie=" + cookie);
          }

         requestProxy.postBusObj(bo, cookie, requestTag, protocol);
        }
      catch (InterruptedException e)
      {
        throw new ServiceCallUncompletedException(CxContext.msgs.
                                                  generateMsg(14201, 6, bo.dump()));
      }
      catch(TransportException e)
      {
         throw new ServiceCallUncompletedException(e.getExceptionObject());
      }
   }

   private void addRecieveInboundSubscription(DeliveryItem item,
                                              BusinessObject content)
      throws ServiceCallUncompletedException
   {
      try
      {
        // Invoke dynamic subscribe to the agent
        String[] asbo_names = DtpMapService.getSrcBONames(content.getName(), this.defaultCtx);
        if(asbo_names == null || asbo_names.length == 0)
            addAgentSubscriptionInfo(content.getName(), content.getVerb(), true,
                                     0);
        else {
            for (int i=0; i < asbo_names.length; i++) {
                String asboname =  asbo_names[i];
                addAgentSubscriptionInfo(asboname, content.getVerb(), true,
                                         0);
                
            }
        }
        // Add to receive inbound matching mechanism
        this.rcvMgr.addRecieveInboundEvent(item.getUUID(), content,
                                           item.getRecieveInboundMatchingAttributes());
      }
      catch(InterchangeExceptions e)
      {
        throw new ServiceCallUncompletedException(e.getExceptionObject());
      }
   }

   public void addAgentSubscriptionInfo(String name,
                                        String verb,
                                        boolean recvInbound,
                                        int perfTraceLevel
                                ) throws TransportException
   {
     if (verb == null || "".equals(verb)) {
       BusObjSpec bs = CxContext.getSpecDir().find(name);
       BusObjVerb [] verbs = bs.getSupportedVerbs();
       for (int i=0; i<verbs.length; i++) {
            String v = verbs[i].getVerb();
            if (v != null && !"".equals(v)) {
                addAgentSubscriptionInfo(name, v, recvInbound, perfTraceLevel);
            }
       }
     } else {
       String key = getAgentSubscriptionKey(name, verb);
       boolean added = agentSubscriptionInfo.add(key);
       if(added)
       {
         agentProxy.postNewSub(name, verb, perfTraceLevel);
         if(recvInbound)
           pendingRecvInboundEvent.add(key);
       }
     }
   }

   private final String getAgentSubscriptionKey(String name, String verb)
   {
     StringBuffer buf = new StringBuffer();
     buf.append(name);
     buf.append('\u0004');
     buf.append(verb);
     return buf.toString();
   }
   
    public boolean checkForBenchProperty()
    {
      return false;
   }
   
   public void configureBenchProperties(ReposBenchMark configObj)
      throws BenchMarkInitFailedException
   {
   	  String benchmarkType = this.benchConfig.getBenchMarkType();
   	  if(benchmarkType.equalsIgnoreCase("BusinessObjectThroughputBenchMark"))
   	  	this.bench_botm = true;
   	  else
   	  	this.bench_botm = false;
      
   	  this.objectMapDirection =
         this.benchConfig.getBenchProperty("ObjectMapDirection");
      if(objectMapDirection == null)
      	objectMapDirection = "AppToGeneric";
      objectMapDirection = objectMapDirection.trim();
      
   	  this.benchComponentConfig.getProperty("isWorkloadGenerator");
   	     
   	     if (bench_botm)
   	     {
   	     	  String mapRequired = this.benchConfig.getBenchProperty("BenchMapped");
   	     	  if(mapRequired != null)
   	     	  	mapRequired = mapRequired.trim();
   	     	  else
   	     	  	mapRequired = "false";
   	        this.benchMappingRequired = new Boolean(mapRequired).booleanValue();
   	        
   	        if(this.objectMapDirection.equalsIgnoreCase("GenericToApp"))
   	        {
   	        	this.benchGenerateBO = true;
   	           	createBOGenerator();
   	        	spawnBenchmarkThread();
   	        }
   	        else
   	        {
   	        	this.benchSamples = new ArrayList();
   	        	spawnSamplingThread();
   	        }
   	     }
   	     String mappingRequired = 
   	     this.benchConfig.getBenchProperty("BenchMapped");
   	     if("true".equalsIgnoreCase(mappingRequired))
   	     	this.benchMappingRequired = true;
   	     else
   	     	this.benchMappingRequired = false;
   	     try
   	     {
   	     	this.benchTraceLevel = Integer.parseInt(
   	     	   this.benchConfig.getBenchProperty("BenchTraceLevel"));
   	     }
   	     catch(NumberFormatException nf)
   	     {
   	     	this.benchTraceLevel = 0;
   	     }
   	     try
   	     {
        	IdlBenchAdmin aBenchAdminProxy =
               new IdlBenchAdmin(this);
                  this.benchAdminProxy =
                  IBenchAdminHelper.narrow(
                     OrbObjActivator.registerObject(aBenchAdminProxy));
           } catch (CorbaActiveObjException e)
           {
           	 throw new BenchMarkInitFailedException(e.getExceptionObject());
           }
   }
   
   public void spawnBenchmarkThread()
      throws BenchMarkInitFailedException
   {
   	   try
   	   {
   	   	this.benchmarkWorkerThread =
   	   	   new ConnectorBenchmarkWorkerThread(this, benchConfig);
   	   	if(this.benchTraceLevel > 3)
   	  		 	CxContext.trace.write("BenchMark", getName(),
   	  		 	   "Spawned benchmaark thread");
   	   	   
   	   }
   	   catch(Throwable e)
   	   {
   	   	 CxExceptionObject exObj = CxContext.msgs.generateMsg(45149, 
   	   	   7, benchConfig.getEntityName(),
   	         getName(), e.getMessage());
            throw new BenchMarkInitFailedException(exObj);
       }
   }
   
   public BenchCoordinator findCoordinator() throws BenchmarkRuntimeException
   {
   	   Engine theEngine = EngineGlobals.getEngine();
   	   try
          {
           	  theCoordinator = theEngine.getBenchCoordinator(
   	            benchConfig.getEntityName());
   	  	if(benchTraceLevel > 3)
   	  	     CxContext.trace.write("BenchMark", getName(), "Located coordinator for benchmark in Engine");
             }
             catch (CxEngineObjectNotFound cxenfe)
             {
             	throw new BenchmarkRuntimeException(cxenfe.getExceptionObject());
   	  }
           if (theCoordinator == null)
           {
       	       CxExceptionObject exObj = CxContext.msgs.generateMsg(45139, 7,
                      benchConfig.getEntityName(), "No Coordinator loaded in Engine");
                 throw new BenchmarkRuntimeException(exObj);
             }
             
       return theCoordinator;
   }
   
   public void syncWithCoordinator() throws BenchMarkSyncFailedException
   {
      String benchmarkType = this.benchConfig.getBenchMarkType();
      this.benchConfig.getBenchProperty("BenchMapped");
      if(benchTraceLevel > 1)
      {
        CxContext.trace.write("BenchMark", getName(), "Syncing with coordinator.");
      }
      
      
      if(this.theCoordinator == null)
      {
      	 try
      	 {
      	    theCoordinator = findCoordinator();
      	}
      	catch(BenchmarkRuntimeException cxbne)
      	{
      		throw new BenchMarkSyncFailedException(cxbne.getExceptionObject());
        }
      }
      
      // Throughput benchmarks sync with the extra flag set
      if(!benchmarkType.equalsIgnoreCase("BusinessObjectThroughputBenchMark")
          && !benchmarkType.equalsIgnoreCase("AgentThroughputBenchMark"))
          theCoordinator.syncWithParticipants(this); 
      else
      	theCoordinator.syncWithParticipants(this,true);
      this.runBenchmark();
   }
   
}
