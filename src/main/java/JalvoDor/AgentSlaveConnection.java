package JalvoDor;

import PrineVel.CachingServices.ObjectPool;
import PrineVel.CachingServices.OperationFailedException;
import PrineVel.CachingServices.Scavengeable;
import PrineVel.CorbaServices.CxCorbaConfig;
import PrineVel.CwJVMConfig;
import PrineVel.CxConstant;
import PrineVel.CxContext;
import PrineVel.CxLogging;
import PrineVel.CxMsgFormat;
import PrineVel.CxProperty;
import PrineVel.Messaging.CwConnectorMonitorInfo;
import PrineVel.Messaging.IIOP.IDLController;
import PrineVel.Messaging.ServerTransportManager;
import PrineVel.ReturnStatusDescriptor;

import PrideTia.IConnAgent;
import PrideTia.IConnAgentOperations;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Date;
import java.util.Enumeration;
import java.util.Properties;

/**
 * AgentSlaveConnection is an internal representation of an AgentSlave. It
 * maintains enough information to allow for the spawning of such a slave. It
 * also provides the means used by the AgentSlave to initiate requests on
 * conventional business objects (that is, non-MetaData).
 */

public class AgentSlaveConnection implements Scavengeable {

  private static final String copyright =
    "(C) Copyright Example Vendor 1997, 2003.";

  // Some constants used in the AppSide
  private static final Runtime runtime = Runtime.getRuntime();
  private static final AppEnd appEnd = AppEnd.getTheEnd();
  private static final AppEndConfig appEndConfig = AppEndConfig.getConfig();
  private static final AgentBusinessObjectManager agentBOM =
    AgentBusinessObjectManager.getTheMgr();
  /**
   * Static initializers run in declaration order, so appEnd must be set before connectorName, and
   * connectorName before jvmArgs, which reads it.
   */
  private final static String connectorName =
    appEnd.getConnectorName();

  // The jvmArgs array contains the parameters passed to the JVM to influence
  // the way that it operates. We pass in both minimum/maximum heap sizes and
  // the maximum Java and native stack sizes, and disable class garbage
  // collection.
  private static final String[] jvmArgs =
    new String[] {
      CxConstant.JAVA_EXECUTABLE,
      CwJVMConfig.getMinHeapSizeParmStr(connectorName),
      CwJVMConfig.getMaxHeapSizeParmStr(connectorName),
      CwJVMConfig.getMaxJavaStackSizeParmStr(connectorName),
      CwJVMConfig.getMaxNativeStackSizeParmStr(connectorName),
      "-Xnoclassgc"
    };

  /**
   * Values meant for setStatus and getStatus; setStatus does not check that it gets one of them.
   */
  public final static int STATUS_NOT_CONNECTED = 0;
  public final static int STATUS_CONNECTED = 1;

  private final String agentSlaveName;
  private AgentSlaveController slaveController;
  private Process slaveProcess;
  private SlaveThread slaveProcThread;
  private boolean scavengedBit;
  private AgentSlavePool owningPool;
  /**
   * Shared by every connection, so the retries-failed time set by one slave is seen by all the
   * others.
   */
  private static AgentMaster agentMaster = 
    AgentMaster.getAgentMaster();
  private int retryCount;
  private Date retriesStartTime;
  private boolean retryingInProgress;
  private volatile boolean shuttingDown;
  private int connectionStatus;  // AgentSlave status

  /**
   * Create an AgentSlaveConnection and spawn an AgentSlave. The agentSlaveSuffix
   * is appended to the connectorName to generate a unique name for the slave.
   */
  public AgentSlaveConnection(String agentSlaveSuffix)
    throws AgentSlaveConnectionException {
    // With no owning pool, the slave runs as "PollingSlave" and release() does nothing.
    this(agentSlaveSuffix, null);
  }

  /**
   * Create an AgentSlaveConnection and spawn an AgentSlave. The agentSlaveName
   * is used (no suffix added). If agentSlaveName is null, an error is thrown.
   */
  public AgentSlaveConnection(AgentSlavePool owningPool, String agentSlaveName)
  throws AgentSlaveConnectionException
  {
    // Checked before any field is set or any process is touched.
    if (agentSlaveName == null)
    {
      throw new AgentSlaveConnectionException(
        CxContext.msgs.generateMsg(17136, 6));
    }

    this.agentSlaveName = agentSlaveName;
    this.owningPool = owningPool;
    try
    {
      // The controller must exist first, because getSlaveIDLController reads its transport
      // manager.
      this.slaveController = new AgentSlaveController(this, agentSlaveName);

      // A process still bound under the same name is shut down before this one is registered and a
      // new slave is started.
      shutdownAnyZombieSlaveProcessIfOneExists(agentSlaveName);

      agentMaster.putSlaveIDLController(this.getName(), this,
        getSlaveIDLController());
      // No slave process is spawned when DontSpawnSlaves is true.
      if (appEndConfig.getConfigProp("DontSpawnSlaves").
           equalsIgnoreCase("true"))
        return;

      // The slave runs in a background thread, so the constructor returns before the slave process
      // has started.
      createThreadToSpawnAgentSlaveProcess(agentSlaveName, false);
    }
    catch(AgentSlaveControllerException asce)
    {
      throw new AgentSlaveConnectionException(asce.getExceptionObject());
    }
  }

  public void createThreadToSpawnAgentSlaveProcess(String agentSlaveName, 
    boolean initialRetrySleepReqd)
  {
    // The sleep happens in the calling thread before the new thread starts. From
    // retrySpawningSlave, that means the lock is held for the whole retry interval.
    if (initialRetrySleepReqd)
    {
      this.sleepForRetryInterval();

      // Shutdown any "zombie" slaves before retrying
      //
      shutdownAnyZombieSlaveProcessIfOneExists(agentSlaveName);
    }

    // This replaces the previous thread reference. On the retry path, the old thread ends right
    // after this returns.
    this.slaveProcThread =
     new SlaveThread(this, "RunAgentSlave - " +
                     agentSlaveName);
    this.slaveProcThread.start();
  }

  public AgentSlaveConnection(String agentSlaveSuffix, AgentSlavePool owningPool)
    throws AgentSlaveConnectionException {
    // The slave name is connectorName followed by the suffix: a suffix "2" gives connectorName +
    // "2".
    this(owningPool, connectorName + agentSlaveSuffix);
  }

  /**
   * This method spawns an agent slave by running AppEndWrapper in a new JVM.
   */
  public void spawnSlaveProcess()
    throws AgentSlaveConnectionException {
    // Don't spawn a slave process if we're in the process of shutting down.
    //
    if (shuttingDown) return;

    // The slave is spawned by running AppEndWrapper with the saved AppEnd
    // arguments, the last four of which are replaced by slave-specific ones.
    //
    String [] appEndArgs = appEnd.getSavedArgsForSlave();

    // The role follows pool membership: pooled connections serve requests, and unpooled ones poll.
    String slaveRole =
      (this.owningPool == null) ? "PollingSlave" : "RequestSlave";
    // This overwrites the last four saved arguments, so the saved array must hold at least four
    // elements.
    appEndArgs[appEndArgs.length-4] =  "-b";
    appEndArgs[appEndArgs.length-3] =  "-m" +
      appEndConfig.getConfigProp("ConnectorName");
    appEndArgs[appEndArgs.length-2] =  "-n" + agentSlaveName;
    appEndArgs[appEndArgs.length-1] =  "-r" + slaveRole;

    // Get the agent slaves environment by iterating through the system properties.

    Properties prop = System.getProperties();
    Enumeration keys = prop.keys();

    // One slot per property plus one for the main class. Skipped properties leave null slots at
    // the end; for example, 3 properties with one empty value give {"-Da=x", "-Db=y",
    // "AppEndWrapper", null}.
    String[] envArgs = new String[prop.size()+1];
    String name = null;
    String value = null;
    StringBuffer outBuffer = null;
    int ii = 0;

    while (keys.hasMoreElements())
    {
      name = (String)keys.nextElement();
      value = prop.getProperty(name);

      // Properties with an empty value are not passed to the slave.
      if ((name != null) && (value != null) && (!value.equals("")))
      {
        outBuffer = new StringBuffer();
        outBuffer.append("-D");
        outBuffer.append(name);
        outBuffer.append("=");
        outBuffer.append(prop.getProperty(name));
        envArgs[ii] = outBuffer.toString();
        ii++;
        outBuffer = null;
      }
    }
    // The class name goes after the -D options and before the application arguments, as the java
    // command line requires. ii is at most prop.size(), so the slot always exists.
    envArgs[ii]=("AppEndWrapper");

    // Construct the parameters to pass to the JVM. Add them together into a single array
    //
    String[] cmdArgs = new String [jvmArgs.length + envArgs.length + appEndArgs.length];

    // copy jvmArgs to cmdArgs
    System.arraycopy (jvmArgs, 0, cmdArgs, 0, jvmArgs.length);
    // copy envArgs to cmdArgs
    System.arraycopy (envArgs, 0, cmdArgs, jvmArgs.length, envArgs.length);
    // copy appEndArgs to cmdArgs
    System.arraycopy (appEndArgs, 0, cmdArgs, jvmArgs.length+envArgs.length, appEndArgs.length);

    // Removes any elements from cmdArgs[] that are "" or null
    String[] cmdArg0 = new String[cmdArgs.length];
    // This compacts the array, dropping null and "" entries so exec gets no blank arguments. One
    // null in envArgs shortens cmdArgs by one.
    int j = 0;
    for (int i=0; i<cmdArgs.length; i++)
    {
      if ((cmdArgs[i] != null) && (!cmdArgs[i].equals("")))
      {
        cmdArg0[j] = cmdArgs[i];
        j++;
      }
    }
    cmdArgs = new String[j];
    System.arraycopy(cmdArg0, 0, cmdArgs, 0, cmdArgs.length);
    cmdArg0 = null;
    envArgs = null;

    // run the command and get the input stream
    try
    {
      // Wait until the agent object is exported, unless running standalone.

      if (!appEndConfig.isStandAlone())
      {
        // There is no timeout. Only the export status or shutting down ends this loop,
        // and interrupts are ignored.
        while (true) 
        {
          if (shuttingDown)
            return;
          if (AppEnd.getTheEnd().getagentExportStatus() == true)
            break;

          try
          {
            if (AppEndConfig.traceLevel >= 1)
              CxContext.trace.writeFormattedMsg("SetupTransport waiting for " + 
                                                 "agent object to be exported");
            Thread.sleep(1000);
          }
          catch (InterruptedException ie)
          {
          }
        }
      }

      if (AppEndConfig.traceLevel >= 1)
        traceSpawningSlaveProcess(cmdArgs);

      // Each array element is passed as one argument, with no shell parsing. Only the standard
      // output stream is read below.
      this.slaveProcess = runtime.exec(cmdArgs);

      // Read the stdout stream from the sub-process until it closes, which
      // signals that the sub-process is no longer running. The reading is
      // done synchronously in this thread.
      //
      BufferedReader slaveBufferedReader = new BufferedReader(new InputStreamReader(slaveProcess.getInputStream()));
      String slaveOutput = null;

      StringBuffer multiLineBuff = null;
      String multiLineString = null;

      // This thread blocks here until the slave closes its output, so the thread lives as long as
      // the slave process.
      slaveOutput = slaveBufferedReader.readLine();

      while (slaveOutput != null)
      {
        // Version banner lines are skipped and not logged.
        if (slaveOutput.equalsIgnoreCase(CxLogging.LOG_VERSION_STRING))
        {
          slaveOutput = slaveBufferedReader.readLine();
          continue;
        }

        // Build up a complete message for logging. The following loop searches for
        // a line containing "[Time: " as the beginning of the next message.
        //
        multiLineBuff = new StringBuffer (slaveOutput.length());
        multiLineBuff.append (slaveOutput);

        // The line that contains "[Time: " ends this message and stays in slaveOutput as the first
        // line of the next one. Lines "A", "B", "[Time: x] C" give the message "A" + separator +
        // "B", and the next message starts with "[Time: x] C".
        while (((slaveOutput = slaveBufferedReader.readLine()) != null) &&
                (slaveOutput.indexOf ("[Time: ") < 0))
        {
          multiLineBuff.append (CxMsgFormat.LINE_SEPARATOR);
          multiLineBuff.append (slaveOutput);
        }

        // At end of stream, the message still collected in multiLineBuff is not written.
        if (slaveOutput == null) break;
        multiLineString = multiLineBuff.toString();

        // Trace-type messages go to the trace; everything else goes to the log.
        if (multiLineString.indexOf ("[Type: Trace] ") >= 0)
          CxContext.trace.writeFormattedMsg (multiLineString);
        else
          CxContext.log.logFormattedMsg (multiLineString);

        multiLineBuff = null;
        multiLineString = null;
      }

      // Read the return code from process
      try
      {
         // Exit code 0 returns normally, and SlaveThread then spawns the slave again without
         // counting a retry. A non-zero code is rethrown below as a 17511 message.
         int retCode = slaveProcess.waitFor();
         if (retCode != 0)
         {
           throw new AgentSlaveConnectionException(CxContext.msgs.generateMsg(17510, 6, agentSlaveName, Integer.toString(retCode)));
         }
      }
      catch (InterruptedException e) {}
    } // try
    catch (Exception e)
    {
      // Exceptions raised while the agent is shutting down are ignored.
      //
      if (!shuttingDown)
        throw new AgentSlaveConnectionException(
          CxContext.msgs.generateMsg(17511, 6, agentSlaveName, e.toString()));
    }
  }

  /**
   * Arguments are joined with single spaces, so the traced command ends with a trailing space.
   */
  void traceSpawningSlaveProcess(String [] cmdArgs)
  {
    StringBuffer cmd = new StringBuffer();

    for (int i = 0; i < cmdArgs.length; i++)
    {
      cmd.append (cmdArgs[i]);
      cmd.append (" ");
    }

    agentBOM.trace ("Executing command: " + cmd);
  }

  /**
   * This method is used to reset to 0 the counter of the number of spawn slave
   * process retries that have been made and the start time of the first retry.
   */
  public void resetRetryCount()
  {
    // This also clears the failed time in the shared AgentMaster, which affects the check in
    // needsMoreRetries for every connection.
    this.retryCount = 0;
    this.retriesStartTime = null;
    agentMaster.setRetriesFailedTime(null);
  }

  /**
   * This method is called when the slave process is not running. If more
   * retries are allowed, it starts a new thread that waits the configured
   * interval and spawns the slave again. Otherwise it records the failure
   * time and shuts the agent down if too few slaves are connected.
   */
  public synchronized void retrySpawningSlave()
  {
    // Don't retry to spawn a slave process if we're in the process of shutting down.
    //
    if (shuttingDown) return;

    // Stays true through the retry sleep, because that sleep runs inside this call.
    this.retryingInProgress = true;

    if (this.needsMoreRetries())
    {
      // Sleeping and spawning happen in a separate thread so that this
      // call returns at once.

      createThreadToSpawnAgentSlaveProcess(this.agentSlaveName, true);
    }
    else
    {
      // Record when the retries ran out.
      //
      agentMaster.setRetriesFailedTime(new Date());

      // Shut ourselves down if we have run out of retries and there is no
      // quorum of connected slaves.
      try
      {
        // The agent shuts down only if retries are exhausted and no quorum is connected. A failed
        // quorum check is ignored and leaves the agent running.
        if (!AgentRequestDispatcher.getRequestDispatcher().
           haveQuorumOfSlavesConnected())
          agentBOM.shutDown();
      }
      catch (ActionFailedException afe)
      {
      }
    }

    this.retryingInProgress = false;
  }

  /**
   * This is an auxiliary method, called typically in the event of a retry
   * spawn request. This just makes the retry thread sleep for a configured
   * amount of time.
   */
  public void sleepForRetryInterval()
  {
    // The connector state is set to 9 if it isn't already, and the retry
    // interval and the slave's name are logged before sleeping.
    //
    int status = this.agentBOM.getConnState();
    if(status != 9)
      this.agentBOM.setConnState(9);
    // RestartRetryInterval is given in minutes

    int configRetryIntervalInMins = Integer.valueOf(
      appEndConfig.getConfigProp("RestartRetryInterval")).intValue();

    // Minutes to milliseconds: 5 gives 300000. A missing or non-numeric RestartRetryInterval
    // throws NumberFormatException from valueOf.
    long configRetryIntervalInMsecs = configRetryIntervalInMins * 60 * 1000;
    CxContext.log.logMsg(3, connectorName, 
      CxContext.msgs.generateMsg(17517, 5,
        Integer.toString(configRetryIntervalInMins), agentSlaveName));

    try
    {
      // An interrupt ends the sleep early, and the retry goes ahead at once.
      Thread.currentThread().sleep(configRetryIntervalInMsecs);
    }
    catch (InterruptedException e)
    {
    }
  }

  /**
   * This method is a helper method called by retrySpawningSlave(). It sets up
   * the first retry's start time and counts the number of retries made until
   * then against the configured retry count.
   */
  public boolean needsMoreRetries()
  {
    // If this connection's retries started before the last time retries ran
    // out, this retry thread belongs to a slave that should fold up.
    //
    if ((retriesStartTime != null) && (agentMaster.getRetriesFailedTime() != null)
        && (retriesStartTime.before(agentMaster.getRetriesFailedTime())))
    {
      // This returns the connection to its pool (nothing happens when there is none) and does not
      // count the retry.
      this.release();
      return false;
    }

    int configRetryCount = Integer.valueOf(
      appEndConfig.getConfigProp("RestartRetryCount")).intValue();

    // The count is raised before the comparison. With RestartRetryCount 3, calls 1 to 3 return
    // true and the 4th returns false; with 0, the first call returns false.
    this.retryCount++;
    // The start time is set only on the first retry, until resetRetryCount clears it.
    if (retryCount == 1)
      retriesStartTime = new Date();

    if (this.retryCount <= configRetryCount)
    {
      CxContext.log.logMsg(3, connectorName, 
        CxContext.msgs.generateMsg(17515, 5,
          Integer.toString(retryCount), agentSlaveName));
      return true;
    }
    else
    {
      CxContext.log.logMsg(3, connectorName, 
        CxContext.msgs.generateMsg(17519, 5,
          Integer.toString(configRetryCount), agentSlaveName));
      return false;
    }
  }

  /**
   * This method returns if an retrying is in progress.
   */
  public boolean isRetryingInProgress()
  {
    return retryingInProgress;
  }

  /**
   * This method shuts down an agent slave with the given name if one is
   * already running. Any failure is ignored.
   */
  public void shutdownAnyZombieSlaveProcessIfOneExists(String slaveName)
  {
    // The slave's CORBA name is InterchangeName + slaveName + "Agent".
    String slaveCorbaName = 
      (appEndConfig.getConfigProp("InterchangeName") + 
       slaveName + "Agent");

    IConnAgent theAgent = null;
    try
    {
      // A bind failure, which is normal when no
      // old slave is running, is ignored along with every other failure.
      theAgent = 
          (IConnAgent)CxCorbaConfig.cxBind(slaveCorbaName,
            PrideTia.IConnAgentHelper.class);
      ((IConnAgentOperations)theAgent).IshutdownImmediate();
    }
    catch(Exception e)
    {
    }
  }

  /**
   * Sends a request on a non-MetaData object to this slave.
   */
  public int sendRequestToSlave(StringBucket item,
                                String cookie,
                                boolean isTranBO,
                                 ReturnStatusDescriptor rtnObj)
    throws AgentSlaveConnectionException
  {
    try
    {
      // slaveController is null after a successful shutdown(), so this and the other forwarding
      // methods throw NullPointerException after it. sendKeyToSlave checks for that case.
      return this.slaveController.sendRequestToSlave(item, cookie,
                                                     isTranBO, rtnObj);
    }
    catch(AgentSlaveControllerException asce)
    {
      throw new AgentSlaveConnectionException(asce.getExceptionObject());
    }
  }

  /**
   * Sends a key down to the slave JVM.
   */
  public void sendKeyToSlave(char c)
    throws AgentSlaveConnectionException
  {
    try
    {
      if (this.slaveController != null)
        this.slaveController.sendKeyToSlave(c);
    }
    catch(AgentSlaveControllerException asce)
    {
      throw new AgentSlaveConnectionException(asce.getExceptionObject());
    }
  }

  /**
   * Get the IDL interface from the slave transport manager.
   */
  public IDLController getSlaveIDLController()
  {
    // Assumes the transport manager is a ServerTransportManager whose admin object is an
    // IDLController; otherwise this throws ClassCastException.
    return (IDLController) ((ServerTransportManager)
      slaveController.getTransportManager()).getAdminExportedObject();
  }

  /**
   * Informs the slave controller that the slave has been fully initialized.
   */
  public void initDone(int status)
    throws AgentSlaveConnectionException
  {
    try
    {
      this.slaveController.initDone(status);
    }
    catch(AgentSlaveControllerException asce)
    {
      throw new AgentSlaveConnectionException(asce.getExceptionObject());
    }
  }

  /**
   * Activates the slave through the AgentSlaveController.
   */
  public void activate()
    throws AgentSlaveConnectionException
  {
    try
    {
      this.slaveController.activate();
    }
    catch(AgentSlaveControllerException asce)
    {
      throw new AgentSlaveConnectionException(asce.getExceptionObject());
    }
  }

  /**
   * Deactivates the slave through the AgentSlaveController.
   */
  public void deactivate()
    throws AgentSlaveConnectionException
  {
    try
    {
      this.slaveController.deactivate();
    }
    catch(AgentSlaveControllerException asce)
    {
      throw new AgentSlaveConnectionException(asce.getExceptionObject());
    }
  }

  /**
   * Suspends processing in the slave.
   */
  public void suspend()
    throws AgentSlaveConnectionException
  {
    try
    {
      this.slaveController.suspend();
    }
    catch(AgentSlaveControllerException asce)
    {
      throw new AgentSlaveConnectionException(asce.getExceptionObject());
    }
  }

  /**
   * Resumes processing in the slave.
   */
  public void resume()
    throws AgentSlaveConnectionException
  {
    try
    {
      this.slaveController.resume();
    }
    catch(AgentSlaveControllerException asce)
    {
      throw new AgentSlaveConnectionException(asce.getExceptionObject());
    }
  }

  /**
   * Shuts down this connector slave and destroys its process. An exception
   * is thrown if the slave is still connected afterwards.
   */
  public void shutdown()
    throws AgentSlaveConnectionException
  {
    // Prevent getting in here more than once.
    try
    {
      // shuttingDown is never cleared, so later calls return here even if this call throws.
      if (shuttingDown || (slaveController == null))
        return;

      // This is set before the controller shuts down, so the slave's exit is ignored in
      // spawnSlaveProcess and does not trigger a retry.
      shuttingDown = true;

      this.slaveController.shutdown();

      // When the slave thread itself calls this (matched by thread name), its process is not
      // destroyed and the thread is not stopped.
      if ((this.slaveProcThread != null) &&
          (!this.slaveProcThread.getName().equals(Thread.currentThread().getName())) &&
          (this.slaveProcThread.isAlive()))
      {
        // Destroy the slave process.
        if (slaveProcess != null)
          slaveProcess.destroy();

        // The field is cleared before the thread is stopped, so the reference is dropped even if
        // stopping fails.
        SlaveThread stopThread = this.slaveProcThread;
        this.slaveProcThread = null;
        stopThread.stopSlaveThread();
        // The interrupt wakes a thread blocked in sleep or waitFor. Both swallow it, and then
        // stopSlave or shuttingDown ends the loop.
        stopThread.interrupt();
      }
    }
    catch(AgentSlaveControllerException asce)
    {
      throw new AgentSlaveConnectionException(asce.getExceptionObject());
    }

    // If the slave is still connected, slaveController is kept.
    if (this.slaveController.isSlaveConnected())
      throw new AgentSlaveConnectionException(
        CxContext.msgs.generateMsg(17132, 6,
          "Failed to shutdown agent slave " + this.agentSlaveName));

    this.slaveController = null;
  }

  /**
   * Forwards a request to the slave to watch a sub.
   */
  public void postNewSub(String BOName, String BOVerb, int perfTraceLevel)
    throws AgentSlaveConnectionException
  {
    try
    {
      this.slaveController.postNewSub(BOName, BOVerb, perfTraceLevel);
    }
    catch(AgentSlaveControllerException asce)
    {
      throw new AgentSlaveConnectionException(asce.getExceptionObject());
    }
  }

  /**
   * Forwards an updated subscription to the slave.
   */
  public void postUpdateSub(String BOName, String BOVerb, int docLevel, int perfTraceLevel)
    throws AgentSlaveConnectionException
  {
    try
    {
      this.slaveController.postUpdateSub(BOName, BOVerb, docLevel, perfTraceLevel);
    }
    catch(AgentSlaveControllerException asce)
    {
      throw new AgentSlaveConnectionException(asce.getExceptionObject());
    }
  }

  /**
   * Requests from the slave its set of ConnectorMonitorInfo objects.
   */
  public CwConnectorMonitorInfo[] getPerfMonitors()
    throws AgentSlaveConnectionException
  {
    try
    {
      return this.slaveController.getPerfMonitors();
    }
    catch(AgentSlaveControllerException asce)
    {
      throw new AgentSlaveConnectionException(asce.getExceptionObject());
    }
  }

  /**
   * Forwards a request to the slave to cancel a sub.
   */
  public void cancelSub(String BOName, String BOVer, String BOVerb)
    throws AgentSlaveConnectionException
  {
    try
    {
      this.slaveController.cancelSub(BOName, BOVer, BOVerb);
    }
    catch(AgentSlaveControllerException asce)
    {
      throw new AgentSlaveConnectionException(asce.getExceptionObject());
    }
  }

  /**
   * Update/Add a ConfigProp object in agent slave from specified value.
   */
  public void updateConfigProp(String propName, String value)
    throws AgentSlaveConnectionException
  {
    try
    {
      this.slaveController.updateConfigProp(propName, value);
    }
    catch(AgentSlaveControllerException asce)
    {
      throw new AgentSlaveConnectionException(asce.getExceptionObject());
    }
  }

  /**
   * Update/Add specified config prop object in agent slave.
   */
  public void updateConfigProp(String propName, CxProperty prop)
    throws AgentSlaveConnectionException
  {
    try
    {
      this.slaveController.updateConfigProp(propName, prop);
    }
    catch(AgentSlaveControllerException asce)
    {
      throw new AgentSlaveConnectionException(asce.getExceptionObject());
    }
  }

  /**
   * Does nothing for an unpooled connection.
   */
  public void release()
  {
    if (owningPool != null)
      owningPool.freeResource(this);
  }

  /**
   * Returns the calling thread's name, not a stored owner.
   */
  public String getOwner()
  {
    return Thread.currentThread().getName();
  }

  public String getName()
  {
    return this.agentSlaveName;
  }

  /**
   * This method is for the benefit of the agent pools.
   */
  public AgentSlavePool getOwnerPool()
  {
    return this.owningPool;
  }

  // Implementation of PrineVel.CachingServices.Scavengeable
  //

  /**
   * This method is from the PrineVel.CachingServices.Scavengeable
   * interface. This AgentSlaveConnection can always be scavenged.
   */
  public boolean canScavenge(ObjectPool toPool) throws OperationFailedException
  {
    return true;
  }

  /**
   * This method is from the PrineVel.CachingServices.Scavengeable
   * interface. There are no resources to release.
   */
  public void releaseResources() throws OperationFailedException
  {
  }

  /**
   * This method is from the PrineVel.CachingServices.Scavengeable
   * interface. Nothing is done here.
   */
  public void destroy()
    throws OperationFailedException
  {
  }

  /**
   * This method is from the PrineVel.CachingServices.Scavengeable
   * interface. No link is kept.
   */
  public Object getLink()
  {
    return null;
  }

  /**
   * This method is from the PrineVel.CachingServices.Scavengeable
   * interface.
   */
  public int getObjectType()
  {
    return 0;
  }

  /* (non-Javadoc)
   * @see PrineVel.CachingServices.Scavengeable#lock()
   */
  public void lock() throws OperationFailedException
  {
  }

  /* (non-Javadoc)
   * @see PrineVel.CachingServices.Scavengeable#unlock()
   */
  public void unlock() throws OperationFailedException
  {
  }

  //  Support for setting and getting slaveConnection status
  public synchronized void setStatus(int newStatus)
  throws OperationFailedException {
    this.connectionStatus = newStatus;
  }

  public synchronized int getStatus()
  throws OperationFailedException {
    return this.connectionStatus;
  }

  // This method marks this connection as scavenged
  public synchronized void setScavengedBit()
  {
    this.scavengedBit = true;
  }

  // This method clears the scavenged mark on this connection
  public synchronized void resetScavengedBit()
  {
    this.scavengedBit = false;
  }

  // This method checks to see if the scavengedBit has been set
  public synchronized boolean isScavenged()
  {
    return this.scavengedBit;
  }

  /**
   * Read without synchronization.
   */
  public int getCurrentRetryCount()
  {
    return retryCount;
  }

  // This object runs in the background spawning a slave process. If spawning
  // fails with an AgentSlaveConnectionException, this thread hands over to
  // retrySpawningSlave(), which may start a new thread, and then ends.
  //
  private static class SlaveThread extends Thread
  {
    boolean stopSlave;

    private final AgentSlaveConnection connection;

    public SlaveThread(AgentSlaveConnection connection, String name)
    {
      super(name);

      this.connection = connection;
      stopSlave = false;
    }

    public void run()
    {
      // A normal return from spawnSlaveProcess restarts the slave. This includes exit code 0 and
      // errors ignored during shutdown.
      while (!stopSlave && !connection.shuttingDown)
      {
        try
        {
          connection.spawnSlaveProcess();
        }
        catch(AgentSlaveConnectionException asce)
        {
          CxContext.log.logMsg(asce.getExceptionObject());
          // The retry runs in this thread, including its sleep, and may start a replacement
          // thread. This thread then ends.
          connection.retrySpawningSlave();
          break;
        }
        catch(Exception ie)
        {
          // Drop this exception - if shutting down, this code gets out
        }
        catch(ThreadDeath td)
        {
          // thread is going to be killed anyway so we can leave this loop
          break;
        }
      }
    }

    public void stopSlaveThread() {
        stopSlave = true;
    }
  }

}
