/*
 * Runs the trace agent. It exports itself over RMI on a registry it creates at the configured
 * port, loads and enables or disables the tracing aspect, and forwards each trace file to a remote
 * listener looked up in that registry. startUp must come first, since it sets the port and enables
 * wrapping of TETrace calls, and setTraceDirectory must precede startTrace. Tracing stops when no
 * listener can be reached, when stopTrace is called, or when a limit set by setTraceTimeLimit
 * expires on a shared Timer. Most state is guarded by this object's monitor.
 */
package PrineVel.dynamicaspects.tesupport;

import PrineVel.EngineGlobals;
import PrineVel.common.ExtendedObject;
import PrineVel.dynamicaspects.aspects.DynamicAspect;
import PrineVel.dynamicaspects.weaver.Weaver;

import java.io.File;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Timer;
import java.util.TimerTask;

class TESupportHome extends ExtendedObject implements Messages, TESupport.Home, RemoteTESupport {

	private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";

    //==============================================================
    //private attributes
    //==============================================================
    private int teAgentPort;
    /**
     * Created lazily by getRegistry on teAgentPort; until then getTraceListener returns null.
     */
    private Registry registry;
    /**
     * Cached listener stub; resetTraceListener clears it so the next lookup fetches a fresh one.
     */
    private RemoteTraceListener traceListener;
    private TraceTimer traceTimer;

    /**
     * One timer thread serves every trace time limit; each limit is a TraceTimer task.
     */
    private Timer timer = new Timer();

    private File rootdir;
    private boolean isTraceing = false;

    //==============================================================
    //Construction
    //==============================================================
    public
    TESupportHome()
    {
    }

    //==============================================================
    //TESupport
    //==============================================================
    public synchronized void
    startUp(int port)
    {
        // Port 0 is refused; TESupportLoader also treats 0 as disabled.
        if (port == 0) {
            throw new IllegalArgumentException();
        }
        teAgentPort = port;
	try {
            // Enables wrapping of TETrace calls on their weaver before the agent is exported for
            // remote control.
            Weaver weaver = Weaver.home.get(Collaboration.TETrace.class);
	    weaver.enableWrapping();
            doRMIExport(this);
	    log(16100, 0, "" + port);
        }
        catch (RemoteException e) {
            // RMI failures are only printed, and startUp returns normally without an export.
            e.printStackTrace();
        }
    }


    private CollaborationTrace aspect;
    public DynamicAspect getCollaborationTrace()
    {
        // The aspect is loaded and fetched once, then cached, so enable and disable act on the
        // same instance.
        if (aspect ==  null) {
            DynamicAspect.home.load(
                                    CollaborationTrace.class
                                   );
            aspect = (CollaborationTrace)DynamicAspect.home.getAspect(
                                            CollaborationTrace.class
                                                                     );
        }
        return aspect;
    }


    public synchronized String getServerName() {
        return EngineGlobals.getEngine().getServerName();
    }

    //==============================================================
    //RemoteTESupport
    //==============================================================
    public synchronized boolean isTraceing() { return isTraceing; }

    public synchronized RemoteTraceListener getTraceListener() {
	// Lookup errors, including no listener bound under TraceListener, leave the result null rather
	// than throwing.
	if (traceListener == null && registry != null) {
	    try {
		traceListener = (RemoteTraceListener)registry.lookup("TraceListener");
	    }
	    catch (Exception ex) {}
	}
	return traceListener;
    }

    synchronized RemoteTraceListener resetTraceListener() {
	traceListener = null;
	return getTraceListener();
    }

    public File getTraceDirectory()
    {
        return rootdir;
    }


    public synchronized void setTraceDirectory(File directory) {
        // A missing directory is created with mkdir, one level only, so its parent must already
        // exist.
        if (!directory.exists()) {
            boolean success = directory.mkdir();
            if (!success)
                throw new IllegalStateException("cannot create trace directory:" + directory.getPath());
        }
        else
            if (!directory.isDirectory()) {
                throw new IllegalArgumentException();
            }
        rootdir = directory;
	// Announces the new directory to the listener; with no listener this stops tracing at once.
	publishTraceEvent(directory);
    }

    public void publishTraceEvent(File directory) {
	RemoteTraceListener traceListener = getTraceListener();
	if (traceListener == null) {
	    stopTrace(); //there is no-one to send trace to
	    return;
	}
	try {
	    traceListener.traceFileCreated(directory);
	}
	catch (Exception e) {
	    //the reference is stale
	    try {
		// A failed call is retried once against a freshly looked-up listener, covering a stale
		// stub; a second failure stops tracing.
		resetTraceListener().traceFileCreated(directory);
	    }
	    catch (Exception e2) {
		stopTrace();		//there is no-one to send trace to
	    }
	}
    }

    public synchronized void setTraceDirectory(String dirname) {
        setTraceDirectory(new File(dirname));
    }

    public synchronized void startTrace() {
        // Starting without a directory is refused because tracers build every file path under it.
        if (getTraceDirectory() == null) {
            throw new IllegalStateException("must set trace dir first");
        }
        // Repeated starts do not enable the aspect twice, but each one still logs.
        if (!isTraceing()) {
            DynamicAspect.home.enableAspect(getCollaborationTrace());
            isTraceing = true;
        }
	log(16102, 0, "TEAgent");
    }

    public synchronized void stopTrace()
    {
        if (isTraceing()) {
            // A pending time limit is cancelled so it cannot stop a later trace session.
            if (traceTimer != null) {
                traceTimer.cancel();
                traceTimer = null;
            }

            DynamicAspect.home.disableAspect(getCollaborationTrace());

            isTraceing = false;
	    log(16103, 0, "TEAgent");
        }
	// The listener cache is cleared even when tracing was already off, so the next publish looks
	// the listener up again.
	resetTraceListener();
    }

    public synchronized void setTraceTimeLimit(int seconds) {
        if (traceTimer != null)
            traceTimer.cancel();
        traceTimer = new TraceTimer(this);
        // The limit is in seconds and replaces any earlier one; for example, 30 schedules
        // stopTrace after 30000 ms.
        timer.schedule(traceTimer, seconds * 1000);
    }


    private void doRMIExport(RemoteTESupport teSupport)
        throws RemoteException
    {
        // Port 0 lets RMI choose any free port for the exported object; only the registry uses
        // teAgentPort.
        RemoteTESupport te = (RemoteTESupport)UnicastRemoteObject.exportObject(teSupport, 0);
        Registry registry = getRegistry();
        // rebind replaces any earlier binding under TEAgent instead of failing when the name is
        // taken.
        registry.rebind("TEAgent", te);
	log(16101, 0, "TEAgent");
    }

    public synchronized Registry getRegistry() throws RemoteException
    {
        if (registry == null) {
            registry = LocateRegistry.createRegistry(teAgentPort);
        }
        return registry;
    }


    /**
     * Called reflectively by TESupportLoader; it goes through the shared TESupport.home instance
     * rather than a new one.
     */
    static void startUpAgent(int teAgentPort) {
        TESupport.home.startUp(teAgentPort);
    }


    //==============================================================
    //timer task for trace limit
    //==============================================================
    private static class TraceTimer extends TimerTask
    {
        private final TESupportHome home;

        private TraceTimer(TESupportHome home)
        {
            this.home = home;
        }

        /**
         * Runs on the timer thread; because stopTrace is synchronized, it waits for any agent call
         * in progress.
         */
        public void run()
        {
            home.stopTrace();
        }
    }
}
