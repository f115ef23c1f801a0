package Collaboration;

import Connector.BusObjManager;

import PrineVel.BaseRunTimes.RunTimeEntityException;
import PrineVel.BusObjConsumer;
import PrineVel.BusObjPublisher;
import PrineVel.BusObjSubscriber;
import PrineVel.BusinessObject;
import PrineVel.Configurable;
import PrineVel.CxConfigException;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.DeliveryItem;
import PrineVel.EngineGlobals;
import PrineVel.EventSequencing.EventSequencingDestination;
import PrineVel.EventSequencing.IQClient;
import PrineVel.EventSequencing.InstanceQueue;
import PrineVel.Exceptions.BenchMarkInitFailedException;
import PrineVel.Exceptions.CxEngineObjectNotFound;
import PrineVel.Exceptions.CxUpgradeFailureException;
import PrineVel.Exceptions.FailedBeforeExecutingCollaborationException;
import PrineVel.Exceptions.FailedWhileExecutingCollaborationException;
import PrineVel.Exceptions.FailedWhileReturningFromCollaborationException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.LoaderFailure;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.Scheduling.SchedulerCallback;
import PrineVel.SubmissionClientInterface;
import PrineVel.SystemManagement.DomainStateListener;
import PrineVel.SystemManagement.DomainStateListenerEvent;
import PrineVel.SystemManagement.MonitorConstants;
import PrineVel.ThreadingServices.ThreadPool;
import PrineVel.ThreadingServices.ThreadPoolMonitorConstants;
import PrineVel.Tracing.Trace;
import PrineVel.WIPServices.WIPException;
import PrineVel.WIPServices.WIPQueue;
import PrineVel.WIPServices.WIPTran;

import DLM.BaseDLM;
import FlowControl.FCSStateListener;
import Server.Engine;
import Server.InterchangeObject;
import Server.RepositoryServices.ReposBenchComponent;
import Server.RepositoryServices.ReposBenchMark;
import Server.RepositoryServices.ReposCollaboration;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Runs one collaboration: it maps business objects in and out through per-port publishers, keeps
 * its life-cycle state in bit flags, and can roll back a failed state transition step by step.
 */
public class CollaborationManager
  extends InterchangeObject
implements BusObjConsumer, BusObjSubscriber, BusObjPublisher,
SubmissionClientInterface, IQClient, SchedulerCallback, Runnable,
MonitorConstants, ThreadPoolMonitorConstants, EventSequencingDestination,
Configurable, FCSStateListener {
  private String collaborationName; // store the name
  /**
   * Bit flags: 1 = loaded, 2 = suspended, 8 = recovered. Suspended always comes with loaded, so 3
   * means suspended and 1 alone means active.
   */
  private int collaborationState;
  private String msgPrefix;
  private CxExceptionObject errmsg;
  public Trace traceObject;
  private WIPQueue wipQ; // WIP queue obj
  private Thread wipHandler; // thread to handle WIPed objects
  private String IQSignature = null;
  private InstanceQueue instanceQueue;
  private int maxNumThreads; // max threads
  private boolean scheduledPause; // indicates whether we are paused because of a scheduled pause
  private CollabAutoResumeCallback autoResumeCallback;
  private DomainStateListener agentActiveListener;
  private DomainStateListener agentPausedListener;
  private boolean configuredForInTransitPersistence;
  private ReposBenchMark benchConfigObj;
  private ReposBenchComponent benchComponentObj;
  private CollaborationBenchmarkThread collabBenchmarkThread;
  private int reposEntityType;
  private ThreadPool workerGroup;
  private int collabGroupElemsInRecovery = 0;
  private boolean spawnParentThread;
  private byte[] waitForRecoveringCollabsInGroup;
  private Hashtable portPublishers = new Hashtable();
  /**
   * Undo actions recorded during a state transition, replayed by undoStateTransition if the
   * transition fails.
   */
  private Vector unDoStateTransitionContainer = new Vector();

  //The functions that are defined are wrapper around the DLM APIs.
  public final BaseDLM _getDLM(String dlmName) throws
      CollaborationException {
    try {
      Engine engine = EngineGlobals.getEngine();
      BaseDLM dlmObj = engine.getDLM(dlmName);
      return dlmObj;
    }
    catch (RunTimeEntityException e) {
      String errMsg = new StringBuffer().append("CollaborationManager: failed on getDLM(). Exception: ").append(e.
          toString()).toString();
      throw new CollaborationException("DLM Unit Testing", errMsg);
    }
    catch (CxEngineObjectNotFound e) {
      String errMsg = new StringBuffer().append("CollaborationManager: failed on getDLM(). not found Exception: ").append(
          e.
          toString()).toString();
      throw new CollaborationException("DLM Unit Testing", errMsg);
    }
    catch (LoaderFailure e) {
      String errMsg = new StringBuffer().append("CollaborationManager: failed on getDLM(). Exception: ").append(e.
          toString()).toString();
      throw new CollaborationException("DLM Unit Testing", errMsg);
    }

  }

  public final void _releaseDLM(BaseDLM dlmObj) throws
      CxEngineObjectNotFound {
    Engine engine = EngineGlobals.getEngine();
    engine.releaseDLM(dlmObj);
  }

  /**
   * Each phase throws its own exception type, so the caller can tell whether the failure came
   * before, during or after the collaboration ran.
   */
  public final BusinessObject executeCollaboration(String portName,
      DeliveryItem dItem) throws FailedBeforeExecutingCollaborationException,
      FailedWhileExecutingCollaborationException,
      FailedWhileReturningFromCollaborationException {
    BusinessObject inputBO = dItem.getContent();
    // Only ports that have a publisher can be executed; an unknown port fails before any mapping
    // is done.
    CollaborationPortPublisher srcPub = (CollaborationPortPublisher)portPublishers.get(portName);
    if (srcPub == null) {
      throw new FailedBeforeExecutingCollaborationException(CxContext.msgs.generateMsg(30006, 6, portName));
    }
    BusinessObject mappedBo = null;
    try {
      mappedBo = srcPub.mapInBoundBusinessObject(inputBO, inputBO);
    }catch (CollaborationException e) {
      throw new FailedBeforeExecutingCollaborationException(e.
          getExceptionObject());
    }

    // The original object stays on the item as the source BO, and the content is replaced by the
    // mapped one, so ConsumeSync sees the mapped form.
    dItem.setSourceBO(inputBO);
    dItem.setContent(mappedBo);
    dItem.setSource(srcPub);
    try {
       ConsumeSync(dItem);
    }
    catch (InterchangeExceptions e) {
      throw new FailedWhileExecutingCollaborationException(e.
          getExceptionObject());
    }

    // After ConsumeSync the item's content is the collaboration's result. It is mapped back using
    // the original input object as the second argument.
    BusinessObject destBo = dItem.getContent();
    BusinessObject rtnMappedBo = null;
    try {
      rtnMappedBo = srcPub.mapOutBoundBusinessObject(destBo, inputBO);
      return rtnMappedBo;
    }catch (CollaborationException e) {
      throw new FailedWhileReturningFromCollaborationException(e.
          getExceptionObject());

    }
  }

  public boolean isCollaborationSystemTraceEnabled() {
    return isCollaborationSystemTraceEnabled(1);
  }

  /**
   * A global trace switch turns this off for every level, and with no trace object it is off too.
   */
  public boolean isCollaborationSystemTraceEnabled(int level) {
    if (Trace.globalTraceOff) {
      return false;
    }
    else {
      if (traceObject != null) {
        if (traceObject.getMyTraceObject(collaborationName, "Collaboration").
            isEnabled(level)) {
          return true;
        }
      }
      return false;
    }
  }

  public boolean isActive() {
    return isLoaded() && !(isSuspended());
  }

  private void setActive() {
    if (!isLoaded()) {
    }
    collaborationState &= ~2;
  }

  public boolean isLoaded() {
    if ( (collaborationState & 1) == 1) {
      return true;
    }
    else {
      return false;
    }
  }

  private void setLoaded() {
    collaborationState |= 1;
  }

  private void clearLoaded() {
    collaborationState &= ~1;
  }

  public boolean isSuspended() {
    int i = 0x01;
    // i << 1 is 2, so this tests only the suspended bit.
    if ( (collaborationState & i << 1) == 2) {
      return true;
    }
    else {
      return false;
    }
  }

  private void setSuspended() {
    // Also sets the loaded bit, so isActive is false while suspended and isLoaded stays true.
    collaborationState |= 2 | 1;
  }

  public boolean isDeActive() {
    int i = 0x01;
    // True only when both the loaded and the suspended bits are clear. The recovered bit is
    // ignored.
    return ( (collaborationState & i << 1 | collaborationState & 0x01)
            == 0);
  }

  private void setDeActive() {
    collaborationState &= ~ (2 | 1);
  }

  private void setRecovered() {
    collaborationState |= 8;
  }

  private void reSetRecovered() {
    collaborationState &= ~8;
  }

  /**
   * Replays the recorded undo actions in the order they were added (index 0 first). A failure
   * inside one action is logged and the remaining actions still run.
   */
  final synchronized void undoStateTransition() {
    int size = unDoStateTransitionContainer.size();
    boolean traceEnabled = isCollaborationSystemTraceEnabled(2);
    if (traceEnabled) {
      printTrace("Collaboration " + getName() +
                 " Undo/Rollback the state transition steps");
    }
    for (int i = 0; i < size; i++) {
      UnDoStateTransition undoST = (UnDoStateTransition)unDoStateTransitionContainer.
          elementAt(i);
      switch (undoST.getAction()) {
        case 1:
          errmsg = CxContext.msgs.generateMsg(11143, 8, collaborationName);
          setDomainState(4, errmsg);
          break;
        case 2:
          errmsg = CxContext.msgs.generateMsg(11143, 8, collaborationName);
          setDomainState(8,
                         errmsg);
          break;
        case 3:
          errmsg = CxContext.msgs.generateMsg(11143, 8, collaborationName);
          setDomainState(6,
                         errmsg);
          break;
        case 4:
          try {
            if (traceEnabled) {
              printTrace("Collaboration " + getName() +
                         " Undo/Rollback the state transition steps:" +
                         " Subscribe to publisher");
            }
            subscribeToPublisher();
          }
          catch (CollaborationActivationFailedException cae) {
            CxContext.log.logMsg(1, msgPrefix,
                                 CxContext.msgs.generateMsg(11144, 1,
                collaborationName,
                cae.getMessage()));
          }
          break;
        case 5:
          if (traceEnabled) {
            printTrace("Collaboration " + getName() +
                       " Undo/Rollback the state transition steps:" +
                       " UnSubscribe from publisher");
          }
          unSubscribeFromPublisher();
          break;
        case 6:
          if (traceEnabled) {
            printTrace("Collaboration " + getName() +
                       " Undo/Rollback the state transition steps:" +
                       " Stopping WIP handler");
          }
          // The WIP handler is stopped before the events are restored, and a new handler thread is
          // started afterwards. This happens only when the collaboration has worker threads
          // (maxNumThreads != 0).
          stopWipHandler();
          if (traceEnabled) {
            printTrace("Collaboration " + getName() +
                       " Undo/Rollback the state transition steps:" +
                       " spawn parent thread");
          }
          spawnParentThread();
          if (traceEnabled) {
            printTrace("Collaboration " + getName() +
                       " Undo/Rollback the state transition steps:" +
                       " Restore events to WIP queue");
          }
          wipQ.restoreAll();
          if (traceEnabled) {
            printTrace("Collaboration " + getName() +
                       " Undo/Rollback the state transition steps:" +
                       " Start WIP handler thread");
          }
          if (maxNumThreads != 0) {
            wipHandler = new Thread(this);
            wipHandler.start();
            workerGroup.poolResume();
          }
          break;
        case 7:
          initMonitors();
          break;
        case 8:
          if (traceEnabled) {
            printTrace("Collaboration " + getName() +
                       " Undo/Rollback the state transition steps:" +
                       " unregister monitors");
          }
          unregisterMonitors();
          break;
        case 9:
          setLoaded();
          break;
        case 10:
          setSuspended();
          break;
        case 11:
          reSetRecovered();
          break;
        case 12:
          try {
            if (traceEnabled) {
              printTrace("Collaboration " + getName() +
                         " Undo/Rollback the state transition steps:" +
                         " Rebuild port publishers");
            }
            rebuildPortPublishers();
          }
          catch (CollaborationException e) {
            CxContext.log.logMsg(1, msgPrefix,
                                 CxContext.msgs.generateMsg(11145, 1,
                collaborationName,
                e.getMessage()));
          }
          break;
        case 13:
          try {
            // If getIQSignature throws, IQSignature keeps its previous value, and that value is
            // still used below to set up the instance queue.
            IQSignature = getIQSignature();
          }catch (CollaborationActivationFailedException cae) {
            CxContext.log.logMsg(1, msgPrefix,
                                 CxContext.msgs.generateMsg(11146, 1, collaborationName,
                cae.getMessage()));
          }
          // A null or empty signature means no instance queue is set up.
          if (IQSignature != null && IQSignature.length() > 0) {
            instanceQueue = setupIQ(IQSignature);
          }
          break;
        case 14:
          if (instanceQueue != null) {
            if (traceEnabled) {
              printTrace("Collaboration " + getName() +
                         " Undo/Rollback the state transition steps:" +
                         " delete blocked entries from instance queue");
            }
            instanceQueue.deleteEntriesOfCaller(this, true);
          }
          break;
        case 15:
          ReposCollaboration helper = new ReposCollaboration();
          try {
            ReposCollaboration reposcollab = helper.retrieve(collaborationName);
            // The first parameter of this undo entry is the configured status to restore.
            reposcollab.setConfiguredStatus((String)undoST.getParams().firstElement());
            reposcollab.write();
          }
          catch (RepositoryException re) {
            //If the repository update fails, we can only log the fact and proceed
            //ahead with the rest of the UNDO actions.
            CxContext.log.logMsg(re.getMessage());
          }
          break;
        case 16:
          if (instanceQueue != null) {
            if (traceEnabled) {
              printTrace("Collaboration " + getName() +
                         " Undo/Rollback the state transition steps:" +
                         " Move entries from instance queue to WIPO queue");
            }
            // Blocked instance-queue entries go back into the WIP queue before the worker group is
            // suspended.
            instanceQueue.moveEntriesOfCaller(this, wipQ);
          }
          if (traceEnabled) {
            printTrace("Collaboration " + getName() +
                       " Undo/Rollback the state transition steps:" +
                       " Suspend worker group thread");
          }
          if (maxNumThreads != 0) {
            workerGroup.suspend(2);
          }
          break;
        default:
          // should never be here
      }

    }
  }

  /**
   * Detection is off only when the attribute reads "false", in any case. Any other value, or a
   * config read error, leaves it on.
   */
  public static boolean isDeadlockDetectionOn() {
    String deadlock_detectore_check = "true";
    try {
      deadlock_detectore_check = CxContext.config.getAttrValue("Collaboration",
          "DEADLOCK_DETECTOR_CHECK");
      if (deadlock_detectore_check.equalsIgnoreCase("false")) {
        return false;
      }
      else {
        return true;
      }
    }
    catch (CxConfigException ce) {
      return true;
    }
  }

  /**
   * Writes the default "true" only when reading the attribute throws. An existing value is never
   * overwritten.
   */
  public final void upgradeConfig(CxVersion fromVersion, CxVersion toVersion) throws CxUpgradeFailureException{
    try{
         CxContext.config.getAttrValue("Collaboration",
          "DEADLOCK_DETECTOR_CHECK");
    }catch (CxConfigException ce) {
        try{
            CxContext.config.setAttrValue("Collaboration","DEADLOCK_DETECTOR_CHECK","true",true); 
        }catch (CxConfigException xce) {
            throw new CxUpgradeFailureException(
		CxContext.msgs.generateMsg(91,6,CxContext.config.getFileName(),fromVersion.toString(),toVersion.toString(),xce.getMessage()));
        }    
    }
  }

  public synchronized void setScheduledPause() {
    scheduledPause = true;
  }
  public synchronized void resetScheduledPause() {
    scheduledPause = false;
  }

  public synchronized boolean isScheduledPause() {
    return scheduledPause;
  }

  /**
   * Registers at most once while a callback exists. If the connector lookup fails it returns
   * without registering, so a later call can try again.
   */
  private synchronized void registerCallbackForAutoResume (String agentName){

    if (autoResumeCallback != null) {
      return;
    }
    if (isCollaborationSystemTraceEnabled(1)) {
      printTrace("Collaboration " + getName() +
                 ": In registerCallbackForAutoResume" +
                 ", Agent name: " + agentName);
    }
      BusObjManager bom = null;
      try {
      bom = EngineGlobals.getEngine().getConnector(agentName);
      }
      catch (Exception e) {
        return;
      }
      String agentVersion = bom.getVersion().toString();
      autoResumeCallback = new CollabAutoResumeCallback(this);
      // Two listeners share one callback: one for the agent's domain state 4 and one for state 8.
      DomainStateListenerEvent agentActiveEvent = new DomainStateListenerEvent(agentName, agentVersion , 3, 4);
      agentActiveListener = new DomainStateListener(agentName, 3, autoResumeCallback, agentActiveEvent);
      DomainStateListenerEvent agentPausedEvent = new DomainStateListenerEvent(agentName, agentVersion , 3, 8);      
      agentPausedListener = new DomainStateListener(agentName, 3, autoResumeCallback, agentPausedEvent);
      CxContext.domainStateManager.addListener(agentActiveListener);
      CxContext.domainStateManager.addListener(agentPausedListener);
      return;
  }

  private synchronized void unregisterCallbackForAutoResume () {
    if (isCollaborationSystemTraceEnabled(1)) {
      printTrace("Collaboration " + getName() +
                 ": In unregisterCallbackForAutoResume");
    }
    if (agentActiveListener != null) {
       CxContext.domainStateManager.removeListener(agentActiveListener);
    }
    if (agentPausedListener != null) {
       CxContext.domainStateManager.removeListener(agentPausedListener);
    }
    // Clearing the callback lets registerCallbackForAutoResume register again.
    autoResumeCallback = null;
  }

  public void autoResume() {
    if (isCollaborationSystemTraceEnabled(1)) {
      printTrace("Collaboration " + getName() +
                 ": In autoResume");
    }
    try {
     CollaborationGroup.resumeCollabGroup(this);
    }catch (CollaborationActivationFailedException e) {
      CxContext.log.logMsg(1, msgPrefix ,
                             CxContext.msgs.generateMsg(11134, 6,e.getMessage()));
    }
  }

  public boolean isACollabGroupHead() throws CollaborationGroupException {

    CxVector collabs = new CxVector();
    String groupHead = null;

   groupHead = CollaborationGroup.identifyHeadOfChain(collabs, getName());

   return getName().equals(groupHead);
  }

  public void incCollabGroupElemsInRecoveryCount () {
    collabGroupElemsInRecovery++;
  }

  /**
   * The count never goes below zero. Reaching zero wakes a thread waiting in activateCollabGroup.
   */
  public void decCollabGroupElemsInRecoveryCount () {
    synchronized (waitForRecoveringCollabsInGroup) {
      if (collabGroupElemsInRecovery > 0) {
        collabGroupElemsInRecovery--;
      }
      if (collabGroupElemsInRecovery == 0) {
        waitForRecoveringCollabsInGroup.notify();
      }
    }
  }

  public int getCollabGroupElemsInRecoveryCount () {
    return collabGroupElemsInRecovery;
  }

  public void activateCollabGroup()
      throws CollaborationActivationFailedException {

    // Holds the recovery lock for the whole activation. It waits only if the count is above zero
    // on entry, and proceeds after a notify or an interrupt.
    synchronized (waitForRecoveringCollabsInGroup) {

      if (collabGroupElemsInRecovery > 0) {
        try {
          waitForRecoveringCollabsInGroup.wait();
        }
        catch (InterruptedException ie) {
        }
      }

      try {
        CollaborationGroup.activateCollabGroup(this);
      }catch (CollaborationActivationFailedException e) {
          // The failure is logged here and then rethrown to the caller.
          CxContext.log.logMsg((e.getExceptionObject()));
          throw e;
      }
    }
  }

  /** This function checks whether the benchmark is on or off for this particular Collaboration
   * @return true, if the benchmark is on
   * @return false, if the benchmark is off
   */
  public boolean checkForBenchProperty() throws BenchMarkInitFailedException {
    //Get the engine object
    Engine theEngine;
    ReposBenchMark nextBenchmark;
    ReposBenchComponent myComponent;
    int status;
    Enumeration allBenchmarks = null ;
    try {
      theEngine = EngineGlobals.getEngine();
      allBenchmarks = theEngine.getLoadedBenchmarks();
      myComponent = null;
      nextBenchmark = null;
      status = 1;
      // The first loaded benchmark with a component for this name and entity type wins. Its status
      // decides whether benchmarking starts.
      while (allBenchmarks.hasMoreElements()) {
        nextBenchmark = (ReposBenchMark)allBenchmarks.nextElement();
        myComponent = nextBenchmark.getComponent(this.getName(),
                                                 this.reposEntityType);
        status =nextBenchmark.getStatus() ;
        if (myComponent != null) {
          break;
        }
      }
      // No loaded benchmarks, or none that names this collaboration, means benchmarking is off.
      if (myComponent == null) {
        return false;
      }
      else {
        // The benchmark and component are stored even when the status is not 0. Only status 0
        // starts the benchmark thread and returns true.
        benchConfigObj = nextBenchmark;
        benchComponentObj = myComponent;
        if (status == 0) {
          spawnBenchmarkThread();
          return true;
        }
        else {
          return false;
        }
      }

    }catch (CxEngineObjectNotFound re) {
      CxExceptionObject cx1 = re.getExceptionObject();
      throw new BenchMarkInitFailedException (cx1);
    }

  }

  public void spawnBenchmarkThread() throws BenchMarkInitFailedException {
      collabBenchmarkThread = new CollaborationBenchmarkThread(this,
          benchConfigObj, benchComponentObj);
  }

  public String getParticipantName() {
      return this.getName();
  }

  /**
   * Marks the item in transit (status 7) in its own WIP transaction. If the WIP store cannot be
   * updated, the engine is shut down immediately after logging.
   */
  public void updateInTransitWIPState(DeliveryItem item, WIPQueue wipQueue) {
    try {
         WIPTran wipTx = new WIPTran();
         wipTx.beginWIPTran();
         item.setWIPObjectStatus(7);
         item.setWIPObjectMessage("Service Call In Transit");
         wipTx.update(wipQueue, item);
         wipTx.commitWIPTran();
         wipTx = null;
    }
    catch (WIPException we) {
       CxContext.log.logMsg(1, msgPrefix ,
                          CxContext.msgs.generateMsg(11058, 6, item.getContent().getName(),
                                                     item.getContent().getVerb(),
                                                     item.getContent().getPrintableKeys(),
                                                     we.getMessage()));
       EngineGlobals.getEngine().IshutdownImmediate();
    }
  }

  public boolean isConfiguredForPersistentInTransitState() {
    return configuredForInTransitPersistence;
  }

  public void setConfiguredForPersistentInTransitState(boolean _configuredForInTransitPersistence) {
    configuredForInTransitPersistence = _configuredForInTransitPersistence;
  }
}
