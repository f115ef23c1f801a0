package PrineVel.WIPServices;

import Connector.Controller;

import PrineVel.BusinessObject;
import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.EventSequencing.IQClient;
import PrineVel.EventSequencing.InstanceQueue;
import PrineVel.Exceptions.PersistentBusObjStateException;
import PrineVel.Messaging.BusObjMsgObject;
import PrineVel.Messaging.DataCommSession;
import PrineVel.Messaging.ReceiverCallback;
import PrineVel.Messaging.RecoveringBusObjMsgObject;
import PrineVel.PersistentServices.PersistentBusObjState;
import PrineVel.PersistentServices.PersistentBusinessObject;
import PrineVel.RecoveryData;

import FlowControl.FCSErrList;
import FlowControl.FCSEventKey;
import FlowControl.FCSEventReader;
import FlowControl.FCSException;
import FlowControl.FCSQueDescriptor;

import java.util.Enumeration;
import java.util.Iterator;

/**
 * Reads persisted WIP events for one connector and hands them to a Controller (non-optimized) or
 * to a ReceiverCallback (optimized). The constructor used fixes the mode, and the mode decides
 * both the load path and the delivery target.
 */
public class BOMEventReader implements FCSEventReader
{
    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

    /**
     * Event count limit meaning that no limit applies.
     */
    private final int NO_EVENT_LIMIT = -1;

   /**
     * Handle for the destination where the read events get delivered.
     * This is used only when this instance is not in optimized mode.
     */
    Controller m_NonOptDeliveryDest;
    
   /**
     * Handle for the destination where the read events get delivered.
     * This is used only when this instance is in optimized mode.
     */
    ReceiverCallback m_OptDeliveryDest;

   /**
	  * The connector name against which event recovery is performed.
     */	  	
   String m_ControllerName;

    /**
     * The instance queue object handle.
     */
    InstanceQueue m_InstanceQue;

	/**
	  * Indicates whether this instance is in optimized mode or not.
     */
   boolean m_OptimizedMode = false;
    
     /**
     * Handle for the messaging session attached to the recovered events.
     * This is used only when this instance is in optimized mode.
     */
    DataCommSession m_SessionHandle;

   
	 /**
	  * Constructs this object using the given parameters. This represents
	  * the non-optimized mode where the read event is delivered (via a call
	  * to Controller.deliverBusObj(BusObjMsgObject)) to the given Controller.
	  *
	  * @param dest handle for the Controller object where the read WIP object
     * will be sent for further processing.
     * @param cname name of the connector to which recovery is to be performed.
     */
	public BOMEventReader(Controller dest, String cname)
      {
       // m_OptDeliveryDest and m_SessionHandle stay null in this mode.
       m_NonOptDeliveryDest = dest;
       m_ControllerName = cname;
       m_OptimizedMode = false; 
    }

	 /**
	  * Constructs this object using the given parameters. This represents
	  * the optimized mode where the read event is delivered (via a call
	  * to ReceiverCallback.receiverCallback(BusObjMsgObject))
     * to the given ReceiverCallback.
	  *
	  * @param dest handle for the receiver object where the read WIP object
     *        will be sent for further processing.
     * @param cname name of the connector to which recovery is to be performed.
     * @param session messaging session attached to the recovered events.
     */
	public BOMEventReader(ReceiverCallback dest, String cname, DataCommSession session)
    {
        // m_NonOptDeliveryDest stays null here. Delivery picks its target by m_OptimizedMode, not
        // by which field is set.
        m_OptDeliveryDest = dest;
        m_ControllerName = cname;
        m_OptimizedMode = true;
        m_SessionHandle = session;
    }	   	   
	
	 /**
	  * Sets the instance queue handle into this object.
     * @param iqc handle for the IQClient object.
     */
	 public void setInstanceQue(IQClient iqc)
    {
       // Until this is called m_InstanceQue is null. recoverEvents then applies no depth limit and
       // skips beginQueInit and endQueInit.
       m_InstanceQue = iqc.getInstanceQueue();
    }

	/**
	  * This method is invoked by the framework during the initialization
	  * of the event sequencing layer to load the persisted events from the
     * database. The parameter is a list of saturated event keys. Only those events
     * which are not part of the list will be considered for loading.<p>
     * <i>This is part of the <b>FCSEventReader</b> interface.</i>
     *
     * @param	saturatedEvents vector containing the keys of the saturated events.
     * @return	a vector containing the events which are loaded from the
     * persistence layer and are eligible for recovery.
     * @exception	FCSException
     */
   public CxVector readPersistedEvents(CxVector saturatedEvents)
          throws FCSException
   {
      try
      {
         // Only the event ids of the saturated keys reach the loader. Each element must be an
         // FCSEventKey. An empty vector gives a zero-length array.
         int[] saturatedIndices = new int[saturatedEvents.size()];

         // Getting the saturated keys

         for (int i=0; i<saturatedIndices.length; i++) {
            saturatedIndices[i] = ((FCSEventKey) saturatedEvents.get(i)).getEventId();
         }
         CxVector events;
         
         // Loading the persisted events

         if (m_OptimizedMode)
         {
            // Optimized mode loads RecoveryData elements and non-optimized mode loads
            // PersistentBusObjState elements. processEvents casts by the same flag, so both
            // choices must follow m_OptimizedMode.
            PersistentBusinessObject busObjHelper = new PersistentBusinessObject("CxWIPObjects");
            events = busObjHelper.loadEventSet(m_ControllerName,saturatedIndices);
         }
         else
         {
            PersistentBusObjState stateHelper = new PersistentBusObjState();
            events = stateHelper.loadEventSet(m_ControllerName,saturatedIndices);
         }
        
         // Converting the objects loaded from the database into recovered events
         
         CxVector retvec = new CxVector();
         // No limit applies here. Only the eligible events in retvec are returned; the saturated
         // keys that processEvents returns are dropped.
         processEvents(events,NO_EVENT_LIMIT, retvec); 
         
         // Returning all the new events

         return retvec;
      }
      catch(Exception ex)
      {
          // Any failure, including a bad cast or a WIPException from processing, becomes one
          // FCSException carrying the connector name and the cause's message.
          throw new FCSException(
                  FCSErrList.GetEx.getErr(
                        46017,
                        new String[]{m_ControllerName,ex.getMessage()}
                     )
               );
      }
   }

    /**
     * The events obtained from the above method are enqueued
     * for processing.
     * @param wip the persisted event Object
     */
   public void enquePersistedEvent(Object wip)
   {
      // If the destination for the current mode is null, the event is dropped without error. wip
      // must be a BusObjMsgObject.
      if(!m_OptimizedMode && m_NonOptDeliveryDest != null)
         m_NonOptDeliveryDest.deliverBusObj( (BusObjMsgObject)wip);
      else if(m_OptimizedMode && m_OptDeliveryDest != null)
         m_OptDeliveryDest.receiverCallback((BusObjMsgObject)wip);
   }

   /**
    * Recovers the given persisted events: the eligible events are delivered
    * and the saturated ones are handed to the instance queue, bounded by the
    * maximum depth of the instance queue if one is set.
    *
    * @param events the persisted events to recover.
    * @exception WIPException
    */
   public void recoverEvents(CxVector events)
          throws WIPException
   {
      try
      {
         // The instance queue's maximum depth caps how many events are delivered. Events beyond it
         // go back to the queue as saturated keys.
         int maxEventCnt = NO_EVENT_LIMIT;
         if (m_InstanceQue != null)
         {
            FCSQueDescriptor queDesc = (FCSQueDescriptor) m_InstanceQue.getFCSDescriptor();
            if (queDesc != null)
               maxEventCnt = queDesc.getMaxDepth();
         }

         CxVector retvec = new CxVector();
         CxVector saturatedEvents = processEvents(events, maxEventCnt, retvec);

         // Delivery sits between beginQueInit and endQueInit, so the queue receives every
         // recovered event during its initialisation before it is told of the saturated ones.
         if (m_InstanceQue != null)
            m_InstanceQue.beginQueInit();

         Iterator ite = retvec.iterator();
         while (ite.hasNext())
            enquePersistedEvent(ite.next());
         retvec.removeAllElements();

         if (m_InstanceQue != null)
            m_InstanceQue.endQueInit(saturatedEvents);
      }
      catch(FCSException fex)
      {
         // Only FCSException is translated here; a WIPException from processEvents propagates
         // unchanged.
         throw new WIPException(fex.getExceptionObject());
      }
   }

   /**
    * Reads a list of BOMO (busobjmsgobject) that are eligible for recovery.
    * Events are not eligible for recovery if one of the following is true:<p>
    *
    * - Their status excludes them from recovery.<br>
    * - They are being recovered by a collaboration.<br>
    * - The maximum number of events have been exceeded.<p>
    *
    * This method scans through the list of persisted events to identify those
    * events which are eligible for recovery.
    * 
    * @param events a vector containing the persisted events obtained
    * from the database.
    * @return FCSEventKeys for all saturated events.
    */
   private CxVector processEvents(CxVector events, int maxEventCnt, CxVector retvec)
       throws WIPException
   {             
       // Both variants append eligible events to retvec in input order. They return the keys of
       // the events cut off by maxEventCnt.
       if (m_OptimizedMode)
           return processOptimizedEvents(events,maxEventCnt,retvec);
       return processNonOptimizedEvents(events,maxEventCnt,retvec);
   }

    /**
     * Each element of allStates must be a PersistentBusObjState. The connector name comes from
     * each stored state, not from m_ControllerName.
     */
    private CxVector processNonOptimizedEvents(CxVector allStates, int maxcount, CxVector retVec)
          throws WIPException
     {
         // Initializing some information which I will use throughout the processing of each and every event.
         
         int totalcount = allStates.size();
         // Sized to the input because, at most, every event can be saturated.
         CxVector saturatedEvents = new CxVector(totalcount);
         int currcount=0;
         Enumeration enumStates = allStates.elements();
         
         // Since each and every event is checked, all temporary objects are created outside the loop

         new WIPTran();
         BusinessObject busObj = null;
         WIPKey wipkey; 
         PersistentBusObjState busObjState;
         RecoveringBusObjMsgObject rbomo;
         int eventStatus;
        
         while(enumStates.hasMoreElements())
         {
            // Getting the state object
            busObjState = (PersistentBusObjState)enumStates.nextElement();
            // Events with status 2, 6, 9 or 7 are not recovered.
            eventStatus = busObjState.getStatus();
            if (eventStatus != 2 && eventStatus != 6 && eventStatus != 9 && eventStatus != 7)
            {
            	
               // Non-optimized keys carry no messaging session.
               wipkey = new WIPKey(
                     busObjState.getConnectorName(),
                     busObjState.getQueueIndex(),
                     (DataCommSession) null);
                  // Status 12 marks an asynchronous request
                  wipkey.setBomo(busObjState.getStatus() == 12);
             
                  
               // If the maximum number of queue entries have been reached,
               // I can't do any further processing. Adding the WIPKey of this
               // event to the saturatedEvents vector, so that if it ever gets
               // persisted at a later point, processing can be done on the 
               // saturated event key.
               
               if (currcount == maxcount)
               {
                 saturatedEvents.add(wipkey);
                 continue;
               }
               
               // Counting after the check delivers exactly maxcount events. For example, maxcount
               // 3 with 5 eligible events delivers the first 3 and saturates 2. A maxcount of 0
               // saturates every eligible event.
               currcount ++;
                              
               // Setting the event sequence key onto the WIPKey and adding the WIPKey to the list
               // of recovered WIP objects.
               
               wipkey.setEventSeqKey(busObjState.getEventSeqKey());
               rbomo = new RecoveringBusObjMsgObject(wipkey);
               if (eventStatus == 12)
               {
                  // The magic id is "ConsumeAsyncRequest" followed by the stored UUID, which ties
                  // the recovered event to its asynchronous request.
                  String cookie = new StringBuffer().append("ConsumeAsyncRequest").append(busObjState.getUUID()).toString();
                  rbomo.setMagicId(cookie);
               }               
               
               retVec.add(rbomo);
                  
            }   
         }
         return saturatedEvents;
     }

     /**
      * Each element must be a RecoveryData. An event is skipped when a collaboration is recovering
      * it, when it has more than one state record, when it is unresolved or in transit, or when
      * its single state has another owner. A skipped event is neither counted nor saturated.
      */
     private CxVector processOptimizedEvents(CxVector allRecoveryData, int maxcount, CxVector retVec)
       throws WIPException
       {
           // Initializing some information which I will use throughout the processing of each and every event.
            
           int totalcount = allRecoveryData.size();
           CxVector saturatedEvents = new CxVector(totalcount);
           int currcount=0;        
           
           // Creating temporary templates for all recovered events.
                        
           BusinessObject busObj = null;            
           CxVector allStates = new CxVector();
           new WIPTran();
           byte[] msgContext = null;
           Integer i = null;
           CxVector errParams = null;
           MsgContext msgContextObject = null;
           RecoveringBusObjMsgObject recoveryBOMO = null;
           new PersistentBusinessObject("CxWIPObjects"); 
           Enumeration enumRecoveryData = allRecoveryData.elements();
           
           // State related temporary templates;   
           
           PersistentBusObjState busObjStateHelper = new PersistentBusObjState();                     
           PersistentBusObjState busObjState = null;
           
           WIPHelper wipKeyCoordinator = CxContext.getWIPKeyCoordinator();
           
             while(enumRecoveryData.hasMoreElements())
             {                          
                  RecoveryData rData = (RecoveryData) enumRecoveryData.nextElement();
                  int Qindex = rData.getQueueIndex();
                  int eventSeqKey = rData.getEventSeqKey();
                  msgContext = rData.getMsgContext();                                                        
                  if (wipKeyCoordinator.isBeingRecoveredByCollab(m_ControllerName, Qindex))
                      continue;
             
                  // Constructing the WIPKey object for the recovered event.
                  
                  WIPKey wipkey = new WIPKey( 
                     m_ControllerName,
                     Qindex,
                     m_SessionHandle);
                 
                  wipkey.setEventSeqKey(eventSeqKey);
       
                  // Skipping events with more than one state, unresolved events
                  // and events in transit.
                     
                  try {                   
                     // A fresh vector on each pass keeps the previous event's states out of the
                     // size checks below.
                     allStates = new CxVector();
                     busObjStateHelper.getStateForConnectorAndQueueIndex(allStates, m_ControllerName, wipkey.getIndex());
                     if(allStates.size()> 1)
                     {
                        continue;
                     }
                     
                     if(busObjStateHelper.isItAnUnresolvedEvent(m_ControllerName, wipkey.getIndex()))
                     {
                        continue;
                     }
                     
                     if(busObjStateHelper.isItAnInTransitRuntimeEvent(m_ControllerName, wipkey.getIndex()))
                     {
                        continue;
                     }
                  } catch (PersistentBusObjStateException pbe){
                     // A failed state lookup aborts the whole recovery rather than skipping the
                     // one event.
                     errParams = new CxVector();
                     errParams.addElement(m_ControllerName);
                     throw new WIPException(CxContext.msgs.generateMsg(
                                            9036,
                                            7,
                                            errParams,
                                            pbe.getMessage()));
                  }
                        
                  // Skipping events whose state is owned by someone other than the connector.
                     
                  if(allStates.size()== 1)
                  {
                     // An event with no state record passes this ownership check and is recovered.
                     busObjState = (PersistentBusObjState) allStates.elementAt(0);
                     if(!busObjState.getStateOwnerName().equals(busObjState.getConnectorName()))   
                     {
                        continue;
                        
                    }
                  }
                  
                  // If the maximum number of queue entries have been reached,
                  // I can't do any further processing. Adding the WIPKey of this
                  // event to the saturatedEvents vector, so that if it ever gets
                  // persisted at a later point, processing can be done on the 
                  // saturated event key.
                  
                  if (currcount == maxcount)
                  {
                    saturatedEvents.add(wipkey);
                    continue;
                  }
                            
                  // Same limit rule as the non-optimized path. Saturated keys never get a message
                  // context because it is attached only after this point.
                  currcount ++;                  
                  
                  // Adding the retrieved message context (if present) to the 
                  // WIPKey object.
                  
                  if(msgContext != null)
                  {                        
                     msgContextObject = new MsgContext (msgContext, wipkey);
                     wipkey.setMsgContext(msgContextObject);
                  }
                  
                  recoveryBOMO = new RecoveringBusObjMsgObject(wipkey);              
                  retVec.add(recoveryBOMO);                         
             }
          return saturatedEvents;
       }
}
