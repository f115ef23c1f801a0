package Collaboration;
import PrineVel.BusObjConsumer;
import PrineVel.BusObjPublisher;
import PrineVel.BusObjSubscriber;
import PrineVel.BusinessObject;
import PrineVel.Configurable;
import PrineVel.CxConfigException;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxHashMap;
import PrineVel.CxStringBuffer;
import PrineVel.CxVector;
import PrineVel.DeliveryItem;
import PrineVel.EngineGlobals;
import PrineVel.EventSequencing.EventSequencingDestination;
import PrineVel.EventSequencing.IQClient;
import PrineVel.EventSequencing.InstanceQueue;
import PrineVel.Exceptions.CxEngineObjectNotFound;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.QueueLL;
import PrineVel.Scheduling.SchedulerCallback;
import PrineVel.SubmissionClientInterface;
import PrineVel.SystemManagement.IntMonitor;
import PrineVel.SystemManagement.MonitorConstants;
import PrineVel.ThreadingServices.ThreadPool;
import PrineVel.ThreadingServices.ThreadPoolMonitorConstants;
import PrineVel.WIPServices.WIPException;
import PrineVel.WIPServices.WIPQueue;

import FlowControl.FCSConstants;
import FlowControl.FCSException;
import FlowControl.FCSQueDescriptor;
import FlowControl.FCSStateListener;

import PrideTia.IDebuggerCallback;
import Server.Engine;
import Server.InterchangeObject;
import Server.RepositoryServices.ReposCollaborationTemplate;
import java.util.ConcurrentModificationException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Objects assigned to a collaboration will discover that this is the class that will be managing its 
 * work. As working events arrive for the collaboration, they will be put onto the CollaborationManager's 
 * work queue. When an event is de-queued, the CollaborationManager will check for any exclusivity rules, 
 * then start up a UserCollaboration to process it. If a UserCollaboration is currently active, though, 
 * then the rules regarding scenario usage tell it that the event is just to be handed to that UserCollaboration's
 * workOnEvent method.
 */

public class CollaborationManager extends InterchangeObject
   implements BusObjConsumer, BusObjSubscriber, BusObjPublisher, SubmissionClientInterface,
   IQClient, SchedulerCallback, Runnable, MonitorConstants, ThreadPoolMonitorConstants,
   EventSequencingDestination,Configurable, FCSStateListener
{

   private String             collaborationName; /**< Instance name of the collaboration.*/
   private String             templateName; /**< Name of the collaboration template.*/
   private int                collaborationState; /**< Current state of the collaboration.*/
   private String             msgPrefix; /**< Prefix for messages, for the collaboration.*/
   private CxExceptionObject  errmsg; /**< Error message.*/
   private WIPQueue           wipQ;  /**< Work-In-Progress queue.*/
   /**
    * Keyed by scenario name; an entry is removed when its event is released.
    */
   private Hashtable          activeScenarios; /**< Active scenarios.*/
   /**
    * Keyed by instance id; an entry is removed when its event is released.
    */
   private Hashtable          activeInstances = new Hashtable(); /**< Active instances.*/
   private InstanceQueue      instanceQueue; /**< Instance queue for the collaboration.*/
   private CxHashMap           properties; /**< Collaboration properties.*/
   private CxHashMap            systemProperties; /**< System properties.*/
   private String             messageRecipient; /**< Message recipient.*/
   private boolean            suspendOnCriticalError; /**< Whether to suspend on a critical error.*/
   private String             recoveryMode; /**< Recovery mode.*/
   /**
    * After setSystemProperty parses a number this stays within 0 to 0x7FFF, and it also sets the
    * size of userCollabPool.
    */
   private int                maxNumThreads;
   private QueueLL            userCollabPool;
   // The following are used only when a user choose to debug a CC.
   boolean                    dbgIsDebugging = false;
   private String             dbgClientCallbackId;
   private IDebuggerCallback  dbgClientCallback;
   private Hashtable          dbgBreakpoints = new Hashtable();
   private Hashtable           dbgStoppedCCs = new Hashtable();
   private Hashtable        dbgStepInPaths = new Hashtable();
   private Hashtable        dbgStepOverPaths = new Hashtable();
   private ReposCollaborationTemplate reposTmpl = null;

   private CxVector           busObjInfos; /**< A vector of business object informations.*/
   private ThreadPool         workerGroup; /**< Worker threads of the collaboration.*/
   IntMonitor                 asyncResponsesMonitor; /**< Count of asynchronous responses.*/
   private Hashtable          portPublishers = new Hashtable(); /**< Port publishers by port name.*/
   FCSQueDescriptor           m_QueDesc; /**< Flow control queue descriptor.*/

   
   /**
    * Returns true when the calling thread is not one of this collaboration's worker threads, that
    * is, when the call did not come through the work queue.
    */
   public boolean isSynchronousInvocation()
   {
      return !workerGroup.contains(Thread.currentThread());
   }

   /**
   * ResumeLLBPWork is used to resume LLBP work.
   * @throws CollaborationException
    * @param deliveryItem the delivery item.
   */
   private final void resumeLLBPWork(DeliveryItem deliveryItem)
      throws CollaborationException
   {
      BaseCollaboration callingCollab = deliveryItem.getCallingCollaboration();
      String scenarioName = callingCollab.getRunningScenario();
      String instanceId = callingCollab.getInstanceId();

      try
      {
         // LLBP exceptions are not counted as asynchronous responses.
         if (deliveryItem.getExceptionObject() != null)
         {
            if (!deliveryItem.getExceptionObject().isLLBP())
            {
               asyncResponsesMonitor.value++;
            }
         }
         else
         {
            asyncResponsesMonitor.value++;
         }

         callingCollab.workOnEvent(scenarioName, deliveryItem);
      }
      finally
      {
         // This runs even when workOnEvent throws, so the scenario and instance are always freed
         // and the next sequenced event for the instance is released.
         releaseEvent(scenarioName, instanceId, deliveryItem);
      }
   }



   /**
    * Hands the response of an LLBP request back to the CC that initiated it,
    * by putting the start event on that CC's work queue as an
    * "asynchronous response".
    * @param rcb  - the request callback.
    * @param currentItem  - the delivery item that is about to be sent back
    * to the original calling CC.
    * @param startEvent  - the delivery item that is enqueued as the response.
    */
   private final void resumeLLBPCallback(RequestCallback rcb, DeliveryItem currentItem, DeliveryItem startEvent)
   {
      // Get the callback object.
      BaseCollaboration callingCollab = rcb.getCallingCollaboration();

      // Prepare startEvent (DI) as an asynchronous response:
      //   1. set its status to 1.
      //   2. set its async response flag.
      startEvent.setStatus(1);
      // The status, async flag and UUID are all set before enqueueing, so the receiving manager
      // sees a complete asynchronous response.
      startEvent.setAsyncResponse();

      // Set reference in the startEvent (DI) to the response in currentItem.
      startEvent.setUUID(currentItem.getUUID());

      // Put this startEvent (DI) on the calling CC's work queue.
      callingCollab.getCollaborationManager().enqueueWork(startEvent);
   }


   /**
   * Releases the event.
    * @param scenarioName the scenario's name.
    * @param instanceId thde instance's id.
    * @param deliveryItem the delivery item.
   */
   private final void releaseEvent(String scenarioName, String instanceId, DeliveryItem deliveryItem)
   {
      // Freeing the scenario and instance comes before unlock, because unlock may hand the next
      // event of the same instance to a work queue straight away.
      activeScenarios.remove(scenarioName);
      activeInstances.remove(instanceId);
      unlock(deliveryItem);
      deleteTheEventFromMonitor(deliveryItem);

      // A WIP dequeue failure is only logged, so releasing an event never throws to the caller.
      try
      {
         wipQ.dequeue(deliveryItem);
      }
      catch (WIPException wipex)
      {
         CxContext.log.logMsg(wipex.getExceptionObject());
      }
   }


  /**
  *  Method used to enqueue work on the event sequencing server.
    * @param deliveryItem the delivery item.
    * @throws InterchangeExceptions
  */
  public void enqueueOnIQSync(DeliveryItem deliveryItem)
         throws InterchangeExceptions
  {
     // Without an instance queue no sequencing is done and the event proceeds unsequenced.
     if (instanceQueue == null)
     {
        return;
     }

     boolean traceEnabled = isCollaborationSystemTraceEnabled( 2 ) ;

     if ( traceEnabled )
     {
        printTrace( "Collaboration " + getName()
                  + ". enqueueOnIQSync: perform sequencing of"
                  + " synchronous event " + deliveryItem.getBusinessObject().getName()
                  + deliveryItem.getBusinessObject().getVerb()
                  + deliveryItem.getBusinessObject().getPrintableKeys() + " With ObjectEventId "
                  + deliveryItem.getBusinessObject().getObjectEventId() ) ;
     }

     try
     {
        // add this synchronous event to the instance queue
        instanceQueue.sequenceRequest(deliveryItem, true);

        // assign it for processing
        instanceQueue.assignRequest(deliveryItem);
     }
     catch (InterchangeExceptions ie)
     {
        // Sequencing failed
        CxExceptionObject errmsg = CxContext.msgs.generateMsg(26106, 6, msgPrefix, ie.getMessage());
        throw new CollaborationException("SystemException", errmsg);
     }

     if ( traceEnabled )
     {
        printTrace( "collaboration" + getName()
                  + ". EnqueueOnIQSync: performed sequencing of"
                  + " synchronous event " + deliveryItem.getBusinessObject().getName()
                  + deliveryItem.getBusinessObject().getVerb()
                  + deliveryItem.getBusinessObject().getPrintableKeys() + " With ObjectEventId "
                  + deliveryItem.getBusinessObject().getObjectEventId() ) ;
     }
  }

  /**
  * The unlock method is used to remove an event from the Instance Queue.
  * If the Instance Queue returns a next event, it is enqueued onto the
  * work queue of its event sequencing destination.
  * @param deliveryItem the delivery item.
  */
  public void unlock(DeliveryItem deliveryItem)
  {
     if (instanceQueue == null)
     {
        return;
     }

     // With no instance queue, or with event sequencing disabled, nothing is removed and no next
     // event is released.
     if (!CxContext.isEventSequencingEnabled())
     {
        return;
     }

     if (isCollaborationSystemTraceEnabled(2))
     {
        BusinessObject busObj = deliveryItem.getBusinessObject() ;
        printTrace("Collaboration unlock: remove processed event "
                  + busObj.getName() + "." + busObj.getVerb()
                  + "[\"" + busObj.getPrintableKeys() + "\"] "
                  + "with ObjectEventId " + busObj.getObjectEventId()
                  + " from the Instance Queue." ) ;
     }

     // Remove the current event and return the next event
     DeliveryItem nextDeliveryItem = (DeliveryItem) instanceQueue.finishRequest(deliveryItem);

     if (nextDeliveryItem != null)
     {
        ((CollaborationManager)nextDeliveryItem.getEventSequencingDestination()).enqueueWork(nextDeliveryItem);
     }
  }

  /**
  * Removes a scenario.
  * @param scenarioName the scenario's name.
  */
   public void removeScenario(String scenarioName)
   {
      activeScenarios.remove(scenarioName);
   }

  /**
  * Obtain a business object name by actual name, checking the vector
    * of BusObjInfo objects, or generating a CollaborationException.
  * @param actualName the actual name of the business object.
  * @return The name of the business object.
    * @throws CollaborationException
  */
   String getBusObjName(String actualName) throws CollaborationException
   {
      BusObjInfo busObjInfo = null;
      Enumeration enumeration = busObjInfos.elements();

      while (enumeration.hasMoreElements())
      {
         busObjInfo = (BusObjInfo) enumeration.nextElement();

         // Every BusObjInfo must have a non-null actualName, since equals is called on it. The
         // first match wins.
         if (busObjInfo.actualName.equals(actualName))
         {
            return busObjInfo.name;
         }
      }

      throw new CollaborationException("ObjectException", CxContext.msgs.generateMsg(11054, 6, actualName));
   }

   /**
    * Method <code>getIQSignature</code> returns a string of combined ports and connector names as defined
    * in the collaboration configuration. This string is used to distinguish InstanceQueues so that
    * one used by an outbound/bidirectional collaboration can have the same name as one used by an
    * inbound/bi-directional collaboration.
    *
    * @return <code>String</code> uniquely identifying the InstanceQueue assigned to this Collaboration
    * @throws CollaborationActivationFailedException InstanceQueue signature cannot be retrieved due to
    * some operational failure.
    */
   private String getIQSignature()
      throws CollaborationActivationFailedException
   {
      TreeMap signatureMap = new TreeMap();
      CxStringBuffer onePort = null;
      String sortedPort = null;
      BusObjInfo busObjInfo = null;
      CxStringBuffer signature = new CxStringBuffer();
      Enumeration enumeration = busObjInfos.elements();

      Engine engine = EngineGlobals.getEngine();

      while (enumeration.hasMoreElements())
      {
         busObjInfo = (BusObjInfo) enumeration.nextElement();

         if (busObjInfo.connectorName == null)
         {
            // this port is not activated, skip it
            continue;
         }

         try
         {
               // non-inbound ports must have a local connector
            if (busObjInfo.bindingRule == null
               || ! busObjInfo.bindingRule.equals("Access::Inbound"))
               engine.getConnector(busObjInfo.connectorName);
         }
         catch (CxEngineObjectNotFound enf)
         {
               // connector is not local, skip this port
           continue;
         }

         onePort = new CxStringBuffer();
         onePort.append(busObjInfo.name);
         onePort.append(busObjInfo.connectorName);

         // The TreeMap keeps the port strings sorted and drops duplicates, so the signature does
         // not depend on port order. For example, ports "B" on connector "Y" and "A" on connector
         // "X" give "AXBY" either way.
         signatureMap.put(onePort.toString(), onePort.toString());
      }

      // no port found, return null
      if (onePort == null)
      {
         return null;
      }

      try
      {
         Iterator i = signatureMap.values().iterator();

         while (i.hasNext())
         {
            sortedPort = (String) i.next();
            signature.append(sortedPort);
         }
      }
      catch(ConcurrentModificationException  expection)
      {}

      if (isCollaborationSystemTraceEnabled(2))
      {
         printTrace("collaboration" + getName() + "has an "
                  + "InstanceQueue signature of" + signature.toString());
      }

      return signature.toString();
   }

  /**
  * Retrieves a business object consumer, checking the vector of BusObjInfo objects,
    * or generating a collaboration exception.
  * @param actualName the actual name of the business object.
  * @return A business object based on the actualName parameter.
    * @throws CollaborationException
  */

   BusObjConsumer getConsumer(String actualName) throws CollaborationException
   {
      BusObjInfo busObjInfo = null;
      Enumeration enumeration = busObjInfos.elements();

      while (enumeration.hasMoreElements())
      {
         busObjInfo = (BusObjInfo) enumeration.nextElement();

         // Only the first port with this actual name is considered. A port with no connector is
         // not activated and is reported with severity 6. When no port matches at all, the same
         // message is raised with severity 8.
         if (busObjInfo.actualName.equals(actualName))
         {
            if (busObjInfo.connectorName == null)
            {
               throw new CollaborationException("ObjectException", CxContext.msgs.generateMsg(11022, 6, actualName));
            }

            try
            {
                     return (BusObjConsumer) getObject(busObjInfo.connectorName);
            }
            catch (InterchangeExceptions e)
            {
               throw new CollaborationException("ConsumerException", CxContext.msgs.generateMsg(11021, 6, busObjInfo.connectorName, actualName, e.getMessage()));
            }
         }
      }

      throw new CollaborationException("ObjectException", CxContext.msgs.generateMsg(11022, 8, actualName));
   }

  /**
  * Obtain a business object reference by consumer, from the vector of BusObjInfo
    * objects, or generating a CollaborationException.
  * @return A reference to the specified business object consumer.
  * @param consumer the connector for the business object.
    * @throws CollaborationException
  */
   String getConsumerReference(BusObjConsumer consumer)
      throws CollaborationException
   {
      Enumeration enumeration = busObjInfos.elements();

      while (enumeration.hasMoreElements())
      {
         BusObjInfo busObjInfo = (BusObjInfo) enumeration.nextElement();

         // ports that are not activated have no connector
         if (busObjInfo.connectorName != null && busObjInfo.connectorName.equals(consumer.getName()))
         {
            return busObjInfo.actualName;
         }
      }

      throw new CollaborationException("ObjectException", CxContext.msgs.generateMsg(11055, 8, consumer.getName()));
   }

  /**
  * Obtains the message recipient.
  * @return The message recipient.
  */
   public final String getMessageRecipient()
   {
      return messageRecipient;
   }



  /**
  * Obtain a business object publisher (port) by name, checking the port publisher hash
    * table, generating a CollaborationActivationFailedException.
  * @param portName the port name.
  * @return An object publisher.
    * @throws CollaborationActivationFailedException
  */
   public final CollaborationPortPublisher getPortPublisher(String portName)
      throws CollaborationActivationFailedException
   {
      CollaborationPortPublisher publisher = (CollaborationPortPublisher) portPublishers.get(portName);

      if (publisher == null)
      {
         throw new CollaborationActivationFailedException(CxContext.msgs.generateMsg(11007, 6, collaborationName, portName));
      }

      return publisher;
   }

  /**
  * Get the value of a property.
  * @return The value of the property.
  * @param name the property's name.
    * @throws CollaborationException
  */
   public final String getProperty(String name) throws CollaborationException
   {
      // A property whose stored value is null is reported the same as a missing one.
      String property = (String) properties.get(name);

      if (property != null)
      {
         return property;
      }

      throw new CollaborationException("AttributeException", CxContext.msgs.generateMsg(11031, 6, name));
   }

  /**
  * Set the value of a property.
  * @param name the name of the property.
  * @param value the value.
    * @throws CollaborationException
  */
   public final void setProperty(String name, String value)
      throws CollaborationException
   {
      String oldValue;
      boolean traceEnabled = isCollaborationSystemTraceEnabled( 1 ) ;

      try
      {
         // The lookup only chooses the trace text. A missing property is not an error here, and
         // the value is stored either way.
         oldValue = getProperty(name);

         if (traceEnabled)
         {
            printTrace("Property \"" + name + "\" changed from \"" + oldValue + "\" to \"" + value + "\"");
         }
      }
      catch (CollaborationException e)
      {
         // property didn't exist, set it
         if (traceEnabled)
         {
            printTrace("Property \"" + name + "\" set to \"" + value + "\"");
         }
      }

      properties.put(name, value);
   }

  /**
  * Get the value of a system property. If it is not found the default value is returned
  * @param name the name of the property.
  * @param defaultValue the default.
  * @return The value of the property.
  */
   public final String getSystemProperty(String name, String defaultValue)
   {
      String property = (String) systemProperties.get(name);

      if (property != null)
      {
         return property;
      }

      return defaultValue;
   }

  /**
  * Get the value of a system property.
  * @return The value of the system property.
  * @param name the property's name.
    * @throws CollaborationException
  */
   public final String getSystemProperty(String name)
      throws CollaborationException
   {
      String property = (String) systemProperties.get(name);

      if (property != null)
      {
         return property;
      }

      throw new CollaborationException("AttributeException", CxContext.msgs.generateMsg(11031, 6, name));
   }

  /**
  * Set the value of a system property.
  * @param name the name of the property.
  * @param value the value.
    * @throws CollaborationException
  */
   public final void setSystemProperty(String name, String value)
      throws CollaborationException
   {
      String oldValue;
      boolean traceEnabled = isCollaborationSystemTraceEnabled( 1 ) ;

      try
      {
         oldValue = getSystemProperty(name);

         if (traceEnabled)
         {
            printTrace("Property \"" + name + "\" changed from \"" + oldValue + "\" to \"" + value + "\"");
         }
      }
      catch (CollaborationException e)
      {
         // property didn't exist, set it
         if (traceEnabled)
         {
            printTrace("Property \"" + name + "\" set to \"" + value + "\"");
         }
      }

      systemProperties.put(name, value);

      // Property names are matched ignoring case. For SuspendOnCriticalError, though, only the
      // exact lowercase "true" enables suspension; "TRUE" disables it.
      if ("SuspendOnCriticalError".equalsIgnoreCase(name))
      {
         suspendOnCriticalError = "true".equals(value);
      }
      else if ("RecoveryMode".equalsIgnoreCase(name))
      {
         // The recoveryMode field changes only for "Always" or "Deferred", in any case. Any other
         // value leaves the field as it was, but is still stored and written to the configuration
         // below.
         if ("Always".equalsIgnoreCase(value))
         {
            recoveryMode = "Always";
         }
         else if ("Deferred".equalsIgnoreCase(value))
         {
            recoveryMode = "Deferred";
         }

         String recvMode = null;

         // A failed configuration read leaves recvMode null, which is handled the same as an
         // absent entry.
         try
         {
            recvMode = CxContext.config.getAttrValue("RECOVERY_MODE", getName());
         }
         catch ( CxConfigException cfe )
         {
         }

         try
         {
            // An absent entry is created with the immediate flag set. An existing entry is
            // rewritten only when it differs ignoring case, so resetting the same mode causes no
            // config update.
            if (recvMode == null)
            {
               CxContext.config.setAttrValue("RECOVERY_MODE", getName(), value, true); /* immediate */
               CxContext.config.update();
            }
            else if (!recvMode.equalsIgnoreCase(value))
            {
               CxContext.config.setAttrValue("RECOVERY_MODE", getName(), value);
               CxContext.config.update();
            }
         }
         catch ( CxConfigException cfe )
         {
            // By this point the value is already in systemProperties, so a failed configuration
            // write still leaves the in-memory property changed.
            throw new CollaborationException("AttributeException", CxContext.msgs.generateMsg(11038, 6, cfe.toString()));
         }
      }
      else if ("MaxNumThreads".equalsIgnoreCase(name))
      {
         try
         {
            maxNumThreads = Integer.parseInt(value);

            // Negative values are clamped to 1 and values above 0x7FFF (32767) to 0x7FFF. Zero is
            // not clamped and reaches the pool as is.
            if ( maxNumThreads < 0 )
            {
               CxContext.log.logMsg(1, msgPrefix, CxContext.msgs.generateMsg(11127, 1, value));
               maxNumThreads = 1;
            }
            else if ( maxNumThreads  > 0x7FFF )
            {
               CxContext.log.logMsg(1, msgPrefix, CxContext.msgs.generateMsg(11139, 1, value, Integer.toString(0x7FFF)));
               maxNumThreads = 0x7FFF;
            }

            workerGroup.setMaxThreadNum(maxNumThreads);
            // The minimum thread count is half the maximum, rounded up: 5 gives 3, 4 gives 2, 1
            // gives 1, and 0 gives 0.
            workerGroup.setMinThreadNum( maxNumThreads/2 + maxNumThreads % 2);
            userCollabPool.resetMaxSize( maxNumThreads);
         }
         catch (NumberFormatException nfe)
         {
            // On a non-numeric value only this field is reset to 1. The worker group and the user
            // collaboration pool keep the limits they had before.
            maxNumThreads = 1;
            CxContext.log.logMsg(1, msgPrefix, CxContext.msgs.generateMsg(11127, 1, value));
         }
      }
      else
      {
         if ( FCSConstants.MAX_EVENT_CAPACITY.getName().equalsIgnoreCase(name) )
         {
      // Capacity and blocking changes are applied only when a flow control descriptor exists;
      // otherwise the value is just stored.
      if(m_QueDesc!=null)
      {
            // The capacity starts at the configured default and is replaced only by a parsed value
            // that validates. A numeric value that fails validation falls back to the default
            // without any log entry.
            int cap = ((Integer)FCSConstants.COLLABDEFEVENTCAPACITY.readCFGVal()).intValue();
            try
            {
               int tcap = Integer.parseInt(value);
               if (FCSQueDescriptor.validateCFGValue(FCSConstants.COLLABDEFEVENTCAPACITY,new Integer(tcap)))
                  cap = tcap;
            }
            catch (NumberFormatException nfe)
            {
               // use default and log
               CxContext.log.logMsg(1,msgPrefix,
                     CxContext.msgs.generateMsg(46014,1,value, m_QueDesc.toString()));
               CxContext.log.logMsg(1,msgPrefix,
                     CxContext.msgs.generateMsg(46012,1,FCSConstants.MAX_EVENT_CAPACITY.getName(),
                           FCSConstants.COLLABDEFEVENTCAPACITY.getDefValue().toString()));
            }
            
            // The change is applied to the WIP queue through a new descriptor built from
            // m_QueDesc. m_QueDesc itself is not updated here.
            try
            {
               FCSQueDescriptor newfd = new FCSQueDescriptor(m_QueDesc);
               newfd.setMaxDepth(cap);
               wipQ.update(newfd);
            }
            catch (FCSException fcex)
            {
               CxContext.log.logMsg(1,msgPrefix,
                     CxContext.msgs.generateMsg(46014,1,value,
                             m_QueDesc.toString() + fcex.getMessage()));
            }
      }
         }
         else
         {
            if ( FCSConstants.COLLAB_BLOCKED_STATUS.getName().equalsIgnoreCase(name) )
            {
               // Only "true" or "false", in any case, are accepted. "true" makes the queue
               // Blocking and "false" NonBlocking; anything else, including null, is only logged.
               if(value != null &&
                                  (value.equalsIgnoreCase(Boolean.TRUE.toString())
                         || value.equalsIgnoreCase(Boolean.FALSE.toString())) )
               {
            if(m_QueDesc!=null)
            {
               try
               {
                  FCSQueDescriptor newfd = new FCSQueDescriptor(m_QueDesc);
                  String mode = (Boolean.valueOf(value).booleanValue()
                                  ? "Blocking"
                                  : "NonBlocking" );
                  newfd.setMode(mode);
                  wipQ.update(newfd);
               }
               catch (FCSException fcex)
               {
                  CxContext.log.logMsg(1,msgPrefix,
                        CxContext.msgs.generateMsg(46014,1,value,
                                m_QueDesc.toString() + fcex.getMessage()));
               }
            }
               }
               else
               {
               CxContext.log.logMsg(1,msgPrefix,
                                  CxContext.msgs.generateMsg(46014,1,value, String.valueOf(m_QueDesc)));
               }
            }
         }
      }
   }

   /**
   * Obtain a collaboration state based on current collaboration.
   * @return The Collaboration's current state.
   */
   public int getCollaborationState()
   {
      return collaborationState;
   }

   /**
   * Obtain a current collaboration state (useful when additional information is required).
   * @return The Collaboration's current state.
   */
   public CollaborationState getState()
   {
      CollaborationState state = new CollaborationState();

      state.state = getCollaborationState();
      state.executionState = workerGroup.getState();
      state.workerCount = workerGroup.getThreadCount();
      state.activeWorkerCount = workerGroup.getActiveThreadCount();
      state.completedWorkCount = workerGroup.getCompletedCallbackCount();
      state.workCount = workerGroup.getCallbackCount();
      state.currentQueuedCount = workerGroup.getCurrentQueued();
      state.startTime = workerGroup.getStartTime();
      state.executionTime = workerGroup.getExecutionTime();
      state.idleTime = workerGroup.getIdleTime();

      return state;
   }

  /**
  * Get scenarios and their states.
  */
   public Enumeration getScenarioStates()
   {
      Enumeration enumeration = activeScenarios.keys();
      Vector v = new Vector();

      while (enumeration.hasMoreElements())
      {
         // A scenario that finishes between reading the keys and looking up its state is skipped
         // rather than reported.
         try
         {
            v.addElement(getScenarioState((String) enumeration.nextElement()));
         }
         catch (CollaborationException e)
         {}
      }

      return v.elements();
   }

  /**
  * Get a scenario's state.
    * @return Returns a scenario's current state.
  * @param scenarioName the names of the scenario.
    * @throws CollaborationException
  */
   public ScenarioState getScenarioState(String scenarioName)
      throws CollaborationException
   {
      // Only scenarios currently in activeScenarios have a state; a finished scenario raises
      // ObjectException.
      BaseCollaboration userCollab =
         (BaseCollaboration) activeScenarios.get(scenarioName);

      if (userCollab == null)
      {
         throw new CollaborationException("ObjectException", CxContext.msgs.generateMsg(11044, 8, scenarioName));
      }

      return userCollab.getState();
   }

  /**
  * Start debugging.
  */
   public void debugAttach(String clientCallbackId, IDebuggerCallback cb) throws CollaborationException
   {
      boolean traceEnabled = isCollaborationSystemTraceEnabled( 1 ) ;
      // Only one client can debug a collaboration at a time; a second attach is refused until the
      // first detaches.
      if (dbgIsDebugging)
      {
         // There is already a client debugging this CC. Reject this client's request to attach.
         if (traceEnabled)
         {
            printTrace("Another client is debugging " + collaborationName
                     + ".  Attach refused.");
         }

         throw new CollaborationException("DebugException", CxContext.msgs.generateMsg(13000, 6, ""));
      }
      else
      {
         try
         {
            // The template is loaded before any debug field is set, so a failed retrieval leaves
            // debugging off and the old callback untouched.
            ReposCollaborationTemplate helper = new ReposCollaborationTemplate();
            this.reposTmpl = helper.retrieve(templateName);
         }
         catch (InterchangeExceptions e)
         {
            throw new CollaborationException("DebugException", CxContext.msgs.generateMsg(13001, 6, e.getMessage()));
         }

         // Enable debugging on this CC for this client.
         dbgClientCallbackId = clientCallbackId;
         dbgClientCallback = cb;
         // The flag is set last, after the callback id and callback are in place.
         dbgIsDebugging = true;

         if (traceEnabled)
         {
            printTrace("Start debugging " + collaborationName);
         }
      }
   }

  /**
  * Clear all debugging paths.
  */
   public void debugClearAllPaths()
   {
      // Clears breakpoints, stepping paths and stopped collaborations, but leaves the attached
      // client and its callback in place.
      dbgBreakpoints.clear();
      dbgStoppedCCs.clear();
      dbgStepInPaths.clear();
      dbgStepOverPaths.clear();
   }

  /**
  * Stop debugging.
  */
   public void debugDetach()
   {
      // Detaching when no client is attached does nothing, so this call may be repeated.
      if (!dbgIsDebugging)
      {
         // This CC is not being debugged.  Ignore this call.
         return;
      }

      dbgClientCallbackId = null;
      dbgClientCallback = null;
      dbgBreakpoints.clear();
      dbgStoppedCCs.clear();
      dbgStepInPaths.clear();
      dbgStepOverPaths.clear();

      dbgIsDebugging = false;
      reposTmpl = null;

      if (isCollaborationSystemTraceEnabled( 1 ))
      {
         printTrace("Stop debugging " + collaborationName);
      }
   }

  /**
  * Check to see whether CollaborationManager is debugging.
  * @return True of false.
  */
   public boolean debugIsAttached()
   {
      return dbgIsDebugging;
   }
}
