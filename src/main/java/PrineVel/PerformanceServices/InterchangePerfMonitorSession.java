package PrineVel.PerformanceServices;

import Collaboration.CollaborationManager;

import Connector.BusObjManager;

import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.CxEngineObjectNotFound;
import PrineVel.Exceptions.InvalidMonitorTypeException;
import PrineVel.Exceptions.TransportException;
import PrineVel.Messaging.CwConnectorMonitorInfo;
import PrineVel.SystemManagement.DomainMember;
import PrineVel.SystemManagement.GroupMonitor;
import PrineVel.SystemManagement.IdlMonitorManager;
import PrineVel.SystemManagement.LongMonitor;
import PrineVel.SystemManagement.MonitorConstants;

import TalvoDex.ICxAccessError;
import TalvoDex.IInterchangePerfMonitorSessionPOA;

import PrideTia.ICxServerError;
import PrideTia.IMonitorManager;

import Server.Engine;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;

/**
 * An InterchangePerfMonitorSession object is a remote component that provides access to monitor data
 * from an Interchange server instance for the duration of the session.
 */
public class InterchangePerfMonitorSession extends IInterchangePerfMonitorSessionPOA
    implements Runnable,
               MonitorConstants{
    private static final String copyright =
        "(C) Copyright Example Vendor 1997, 2003.";
    
    // Keeps the performance thread running while true.
    public boolean runThread = true;
        
    // domain member that owns the performance monitors
    private PerfMonitorHandler perfMonitorHandler = null;

    // performance monitor classes
    private GroupMonitor PerfMonitors = null;
    
    private Integer lockSemaphore = new Integer(0); 
    // contains <CollaborationName,{pub/sub}>
    private HashMap pubsubMap = new HashMap(7);
    private Integer waitSemaphore = new Integer(0);
    IdlMonitorManager myMonitorManager = null;
    Engine myEngine = null;
    
    // Monitor objects
    private DomainMember domainMember = null;
    GroupMonitor myMonitor = null;
    GroupMonitor myAgentMonitor = null;
    CwPerfObjectFactory myFactory = null;
    private static final long SLEEP_TIME_PERFTHREAD = 10000;
    private static final String MONITOR_COUNTER = "counter";
    private static final String AGENT_MONITOR =  "AgentMonitors";
    int tempCounter;
    
    /**
     * default constructor
	 * @exception ICxAccessError thrown if the performance monitor group cannot be created.
     */
   
    public InterchangePerfMonitorSession() throws ICxAccessError{
    
        // Create permanent monitor handlers
        perfMonitorHandler = new PerfMonitorHandler("PerfMonitors");
             
        try{ 
             PerfMonitors = (GroupMonitor)perfMonitorHandler.addMonitor("PerfMonitors", true, 0);
         }
        catch(InvalidMonitorTypeException e)
        {
            throw new ICxAccessError(e.getMessage());
        }
        CxContext.domainStateManager.addMember(perfMonitorHandler);
        myEngine = EngineGlobals.getEngine();
        // get the Factory instance which generates The Performance Objects
        myFactory = CwPerfObjectFactory.getInstance();
        start();
    }
    /**
     * <em>setCollaborationTraceLevel</em> sets the trace level for the named <em>Collaboration</em>
     * External use by other components not intra module
     * @param String contains Name of the Collaboration whose trace level is to be applied
     * @param int is the Performance  trace level for the named Collaboration
     * @exception ICxAccessError thrown if the collaboration is not found or its trace level cannot be set.
     */

    public void IsetCollaborationTraceLevel(String collaborationName, int perfTraceLevel) throws ICxAccessError
    {
      CollaborationManager myManager = null;  
      CxVector mypubsubNames = new CxVector(3);
      try{
          myManager = myEngine.getCollaboration(collaborationName);
         }
      catch(CxEngineObjectNotFound cofn)
   
     { 
            throw new ICxAccessError(cofn.getMessage());
      } 
     try{
              myManager.setPerfTraceLevel(perfTraceLevel);
         }    
     catch(PerfMonitorException e)
     {
            throw new ICxAccessError(e.getMessage());
     }
     // collect the pub/sub names of the collaboration into an empty vector
     CwPerfObjectFactory.getInstance().createFreePools();   
     mypubsubNames = myManager.getPubSubNames(mypubsubNames);
     pubsubMap.put(collaborationName, mypubsubNames);
     synchronized(lockSemaphore){
         lockSemaphore.notify();
        }
    }

  /**
     * gets the monitor manager from the Engine , external call
     * @return IMonitorManager objectRef MonitorManager Object Reference
  */ 
   public IMonitorManager IgetMonitorManager() throws ICxServerError
    {
        return myEngine.IgetMonitorManager();
    }
    // start the performance thread when InterchangePerfMonitorSession is created 
    public void start()
    {
        try
        {
            Thread thread = new Thread(this);
            try
            {
                synchronized(lockSemaphore) { 
                    thread.start();
                    lockSemaphore.wait();
                }
            }
            catch(InterruptedException ef) {} 
        }
        catch (Throwable e)
        {
            myFactory.unLockFactory();
            CxContext.log.logMsg(CxContext.msgs.generateMsg(80252,5,e.toString()));
        }
    }
        
    public void run()
    {
         try
         {
             try
            {
                synchronized(lockSemaphore) {    
                    lockSemaphore.notify();
                    lockSemaphore.wait();
                }
            }
            catch(InterruptedException ef) {}
        
            //keep running until some exception is thrown or runThread flag is set to false
            while (runThread)
            {
                try
                {
                    Thread.currentThread().sleep(SLEEP_TIME_PERFTHREAD);
  
                }    
                catch (InterruptedException e)
                {
                }
                /* Every 10 Secs: set aside each pool that has its in-subscribe
                 * flag set, give its initiator flow id a free pool from the
                 * factory, unlock the factory and build the monitors from the
                 * pools set aside.
                 */
                Enumeration myEnum = null;
                CxVector myVector = new CxVector();
                myEnum = myFactory.getAllPools();
                while (myEnum.hasMoreElements())
                {
                    CwPerfObjectPool myPool = null;
                    myPool = (CwPerfObjectPool)myEnum.nextElement();
        
                    if (myPool.getInSubscribeFlag())
                    {
                        myVector.addElement(myPool);
                        String flowID = myPool.getInitiatorFlowId();
                        // hand the flow id a fresh free pool
                        myFactory.updatePerfFactory(flowID,myFactory.getFreePoolFromFactory());
                    }
            
                }
                myFactory.unLockFactory();
                buildMonitors(myVector);
            }
        
        }    
        catch(OutOfMemoryError oomr1)
        {   
            try
            {    
                // log the out of memory error from this controller before we die
                CxContext.log.logMsg(oomr1);
        
            }catch(OutOfMemoryError oomr2) {  }
            // Nothing has worked.  We're in very bad shape if this doesn't work.
            while(true)
            {
                System.exit(-1);
            }
        }    
        catch(Throwable t)
        {
            CxContext.log.logMsg(t);
        }
    }
        
    public void buildMonitors(CxVector myVector)
    {
        CwPerfObjectPool myPool =null;
        int numPools = myVector.size();
        int agentMonitorCount = 0;
        for (int i=0;i < numPools;i++)
         {
             String businessProcessName = null;
             CxVector subscriberNames = null;
             myPool = (CwPerfObjectPool)myVector.elementAt(i);
             subscriberNames = myPool.getBusinessProcessNames();
             for (int j =0;j< subscriberNames.size();j++)
             {
                 // Go through the Vector of Strings
                 businessProcessName = (String)subscriberNames.elementAt(j);
                 actualBuildMonitors(myPool,businessProcessName,businessProcessName);
             }
         }      
    }
    
    
    public void actualBuildMonitors(CwPerfObjectPool myPool,String businessProcessName,String FlowID)
    {
                myMonitor = (GroupMonitor)PerfMonitors.value.get(businessProcessName);
                CwPerfTreeMap myHashMap = null , tempHashMap = null;
                Iterator myIt = null;
                // create the monitor group of the business process if it is not there yet
                if(myMonitor == null)
                {        
                    myMonitor = new GroupMonitor(businessProcessName);
                    PerfMonitors.value.put(businessProcessName, myMonitor);            
                }
                myHashMap = myPool.getHandleToActualPool();
                tempHashMap = (CwPerfTreeMap)myHashMap.get(FlowID);
                if(tempHashMap != null)
                {
                    myIt = tempHashMap.values().iterator();
                    scanIndividualFlow(myIt, myMonitor);
                }    
                tempHashMap = (CwPerfTreeMap)myHashMap.get(myPool.getInitiatorFlowId());
                if(tempHashMap != null)
                {
                    myIt = tempHashMap.values().iterator();
                    scanIndividualFlow(myIt, myMonitor);
                }           
    }
    
    public void scanIndividualFlow(Iterator FlowIt, GroupMonitor myMonitor)
    {
        while(FlowIt.hasNext())
        {    
            Object myObject = FlowIt.next();
            if (myObject instanceof PerfFlowExecContext)
            {         
                buildMonitorsForSubscriber((PerfFlowExecContext)myObject, myMonitor);
            }
            else
            {
                Iterator componentMapIt = ((CwPerfTreeMap)myObject).values().iterator();
                while(componentMapIt.hasNext())
                {
                    Object tempObject = componentMapIt.next();
                    if (tempObject instanceof PerfFlowExecContext)
                    {
                        buildMonitorsForSubscriber((PerfFlowExecContext)tempObject, myMonitor);
                    }
                    else
                    {
                        scanIndividualComponentsInTheFlows((CwPerfTreeMap)tempObject, myMonitor);
                    }                                                        
                }
            }
        }
    }    
    
    public void scanIndividualComponentsInTheFlows(CwPerfTreeMap perfObject, GroupMonitor myMonitor)
    {
        Iterator objectIt = perfObject.values().iterator();
        
        while(objectIt.hasNext())
        {
            Object monitorObject = objectIt.next();
            if (monitorObject instanceof PerfFlowExecContext)
            {
                buildMonitorsForSubscriber((PerfFlowExecContext)monitorObject, myMonitor);
            }
            else
            {
                CxContext.log.logMsg(CxContext.msgs.generateMsg(80253,5));
            }
        }
    }
    
    public void buildMonitorsForSubscriber(PerfFlowExecContext myContext , GroupMonitor myMonitor)
    {
        GroupMonitor componentGroupMonitor = null ,statisticsMonitor = null;
        LongMonitor myLongMonitor = null , counterMonitor = null;
        // skip incomplete contexts
        if (myContext.componentName == null || (myContext.getStatisticsType() == null || myContext.getStartMonitorTime() == 0 ||  myContext.getEndMonitorTime() == 0)  )
            return;
        componentGroupMonitor = (GroupMonitor)myMonitor.value.get(myContext.componentName);
        if(componentGroupMonitor == null)
        {   
            componentGroupMonitor = new GroupMonitor(myContext.componentName);
            statisticsMonitor = new GroupMonitor(myContext.getStatisticsType());
            statisticsMonitor.value.put(myContext.getStatisticsType(),new LongMonitor(myContext.getStatisticsType(),myContext.getValueOfMonitor()));
            statisticsMonitor.value.put(MONITOR_COUNTER,new LongMonitor(MONITOR_COUNTER,1L));
            
            componentGroupMonitor.value.put(myContext.getStatisticsType(),statisticsMonitor);
            myMonitor.value.put(myContext.componentName,componentGroupMonitor);
        }
        else
        {
            statisticsMonitor = (GroupMonitor)componentGroupMonitor.value.get(myContext.getStatisticsType());
            if(statisticsMonitor == null)
            {
                statisticsMonitor = new GroupMonitor(myContext.getStatisticsType());
                statisticsMonitor.value.put(myContext.getStatisticsType(),new LongMonitor(myContext.getStatisticsType(),myContext.getValueOfMonitor()));
                statisticsMonitor.value.put(MONITOR_COUNTER,new LongMonitor(MONITOR_COUNTER,1L));
                componentGroupMonitor.value.put(myContext.getStatisticsType(),statisticsMonitor);
            }
            else
            {
                myLongMonitor = (LongMonitor)statisticsMonitor.value.get(myContext.getStatisticsType());
                if(myLongMonitor == null)
                {
                    statisticsMonitor.value.put(myContext.getStatisticsType(),new LongMonitor(myContext.getStatisticsType(),myContext.getValueOfMonitor()));
                    statisticsMonitor.value.put(MONITOR_COUNTER,new LongMonitor(MONITOR_COUNTER,1L));
                }
                else
                {
                    // accumulate the value and the counter used for the average
                    myLongMonitor.value += myContext.getValueOfMonitor();
                    counterMonitor = (LongMonitor)statisticsMonitor.value.get(MONITOR_COUNTER);
                    if (counterMonitor == null)
                        statisticsMonitor.value.put(MONITOR_COUNTER,new LongMonitor(MONITOR_COUNTER,1L));
                    else
                        counterMonitor.value = counterMonitor.value +myContext.getCount()+  1;
                }
            }
        }
    }
    
    /**
     * <em>buildAgentMonitors</em> obtains the agent monitors of the named connector from its connector manager
  */
    public CxVector buildAgentMonitors(String connectorName)
    {
   
        CwConnectorMonitorInfo[] agentCorbaStruct = null;
        try
        {
            BusObjManager myConnectorManager = myEngine.getConnector(connectorName);
            agentCorbaStruct =  myConnectorManager.getSerializedAgentPerfMonitors();
            if (agentCorbaStruct != null)
               return PerfFlowExecContext.deserialise(agentCorbaStruct);
            else
               return null;
        }
        catch (TransportException e)
        {   
            CxContext.log.logMsg(e.toString());
        }
        catch (CxEngineObjectNotFound e)
        {
             CxContext.log.logMsg(e.toString()); 
        }
        catch (PerfMonitorException e)
        {
            CxContext.log.logMsg(e.toString()); 
        }
        return null;
    }

    /**
     * <em>callAgentMonitors</em> appends the agent monitors at the GroupMonitor level
     */
     public void callAgentMonitors ( )
     {
        myAgentMonitor = (GroupMonitor)PerfMonitors.value.get(AGENT_MONITOR);
        if(myAgentMonitor == null)
        {        
            myAgentMonitor = new GroupMonitor(AGENT_MONITOR);
            PerfMonitors.value.put(AGENT_MONITOR, myAgentMonitor);            
        }
        Iterator keyIt = pubsubMap.keySet().iterator();
        while (keyIt.hasNext())
        {  
            CxVector connectorVectors = (CxVector)pubsubMap.get(keyIt.next());
            int numConnectors = connectorVectors.size();
            for (int j =0;j < numConnectors;j++)
            { 
                CxVector myMonitorVector = buildAgentMonitors((String)connectorVectors.elementAt(j));
                if (myMonitorVector != null)
                {
                    int numMonitors = myMonitorVector.size();
                    for (int i = 0;i < numMonitors;i++)
                        buildMonitorsForSubscriber((PerfFlowExecContext)myMonitorVector.elementAt(i) , myAgentMonitor);
                }
            }
        }
    }
    
}    // EOF
