/*
 * Runs a benchmark's workload setup on its own thread, started as soon as it is constructed. For
 * each component named in the given workload specs, it looks up the component, builds a map of
 * settings from its properties and the benchmark's, and wraps that map in a worker thread. It then
 * joins each collected thread. The run loop sets the shared currentComponent field before calling
 * generateComponentWorkloadSpecs, and that method reads the field, so the two must stay in this
 * order.
 */
package PrineVel.BenchMark;

import Connector.BusObjManager;

import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.CxEngineObjectNotFound;
import PrineVel.Exceptions.InvalidComponentWorkloadSpecsException;
import PrineVel.SystemManagement.SystemManagementUtil;

import PrideTia.BenchWorkloadGen;

import Server.Engine;
import Server.RepositoryServices.ReposBenchComponent;
import Server.RepositoryServices.ReposBenchMark;

import java.io.File;
import java.util.HashMap;
import java.util.Vector;

public class BenchWorkloadManager extends Thread
{
    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

    //REFERENCES TO TYPES
    private ReposBenchMark myBenchmarkObj;
    /**
     * Component being processed by run; generateComponentWorkloadSpecs reads it, so it must be set
     * before that call.
     */
    private ReposBenchComponent currentComponent;
    private BenchWorkloadGen[] workloadSpecs;

    /**
     * Built in init as the user's home directory plus "benchmark"; relative and default output
     * files are placed under it.
     */
    private String rootPathname;
    private String fileSepChar;

    //FLAGS
    private boolean stopRequested;

    /**
     * Holds the worker threads that run joins once it has processed every spec.
     */
    private Vector myWorkerThreads;
    /**
     * Tracer support fields
     **/
    private String mySubsystemName;
    private int mySubsystemType;

    public BenchWorkloadManager(ReposBenchMark theBenchmarkObj,
            BenchWorkloadGen[] componentWorkloadSpecs) {
        myBenchmarkObj = theBenchmarkObj;
        workloadSpecs = componentWorkloadSpecs;

        // A null benchmark is only logged; construction still goes on to init and starts the
        // thread.
        if (theBenchmarkObj == null) {
            CxExceptionObject excpObj = CxContext.msgs.generateMsg(45070,
                    6);
            CxContext.log.logMsg(excpObj);
        }
        init();
    }

    private void init() {
        mySubsystemName = "BenchMark";
        mySubsystemType = SystemManagementUtil.getComponentType("BenchMark");
        fileSepChar = System.getProperty("file.separator");
        // For example, a home of /home/u with separator / gives /home/u/benchmark.
        rootPathname = new StringBuffer().append(System.getProperty("user.home")).append(
                fileSepChar).append("benchmark").toString();

        File rootDirectory = null;
        try {
            rootDirectory = new File(rootPathname);

            //create the base directory, if need be
            if (!rootDirectory.exists()) {
                // Only this last directory level is created.
                rootDirectory.mkdir();
                System.out.println("created Default output directory ");
            }
        }//end try/catch
        catch (Exception ioe) {
            CxContext.log.logMsg(CxContext.msgs.generateMsg(80242, 6, ioe.getMessage()));
            return;
        }

        myWorkerThreads = new Vector();

        // Starting last means every field above is set before run can read it; the constructor
        // returns while run carries on.
        this.start();
    }


    public void run() {
        try {

            //Create a WorkloadWorkerThread for each workload generator component in the workloadSpecs
            for (int i = 0; i < workloadSpecs.length && !stopRequested; i++) {
                int reposComponentType = 3;
                String thisComponentName = workloadSpecs[i].componentName;
                String filename = workloadSpecs[i].filename;
                // A null result or a null filename skips the spec with no pause and no log.
                currentComponent = myBenchmarkObj.getComponent(thisComponentName, reposComponentType);
                if (currentComponent != null && filename != null) {
                    if (currentComponent.isWorkloadGenerator()) {
                        try {
                            HashMap thisComponentsSpecs =
                                    generateComponentWorkloadSpecs(filename);
                            Thread newWorkerThread =
                                    new WorkloadWorkerThread(thisComponentsSpecs);
                            myWorkerThreads.addElement(newWorkerThread);
                        }
                        catch (InvalidComponentWorkloadSpecsException icse) {
                            CxExceptionObject exObj =
                                    CxContext.msgs.generateMsg(45074, 6,
                                            icse.getMessage());
                            CxContext.log.logMsg(this.mySubsystemType,
                                    this.mySubsystemName, exObj);
                            //don't do anything.  move to the next componnent, if any

                        }
                    }
                    try {
                        Thread.sleep(100);
                    }
                    catch (InterruptedException ie) {
                        this.stopRequested = true;
                    }
                }
            }

            //wait for all worker threads to exit

            for (int q = 0; q < myWorkerThreads.size(); q++) {
                Thread thisThread = (Thread) myWorkerThreads.elementAt(q);
                try {
                    thisThread.join();
                }
                catch (InterruptedException inte) {
                    //keep going!
                }
            }
        }
        catch (OutOfMemoryError oomr1) {
            // Logging may itself run out of memory; that is ignored so the exit below is still
            // reached.
            try {
                CxContext.log.logMsg(oomr1);
            }
            catch (OutOfMemoryError oomr2) {
            }
            // Repeats the exit call, so this handler never returns.
            for (; ;) {
                System.exit(-1);
            }
        }
        catch (Throwable fatal) {
            CxContext.log.logMsg(fatal);
        }
    }


    /**
     * Builds up a map that contains all the
     * specs for a component's WorkloadGen threads
     **/
    private HashMap generateComponentWorkloadSpecs(String baseFilename)
            throws InvalidComponentWorkloadSpecsException {

        String outputFilename = null;

        // A name containing the separator is used as given; for example, "load.bo" with no
        // separator becomes rootPathname + separator + "load.bo". A blank name falls to the
        // default of componentName.bo under the root.
        if (baseFilename != null && baseFilename.trim().length() > 0 && baseFilename.indexOf(System.getProperty("file.separator")) >= 0) {
            outputFilename = baseFilename;
        }
        else if (baseFilename != null && baseFilename.trim().length() > 0)   //filename has no path.  append to a default path.
        {
            outputFilename = new StringBuffer().append(rootPathname).append(fileSepChar).append(baseFilename).toString();
        }
        else //a filename was not specified by the user.  Use a default name
        {
            outputFilename = new StringBuffer().append(rootPathname).append(fileSepChar).append(this.currentComponent.getComponentName()).append(".bo").toString();
        }

        HashMap componentSpecs = new HashMap();
        componentSpecs.put("WorkloadOutputFile", outputFilename);


        //look up the connector for the component (not for the access client),
        //so a missing PollFrequency can be taken from the connector's config

        BusObjManager theRealConnector = null;
        // The BenchAccessClient component gets no connector lookup, and a missing connector turns
        // into InvalidComponentWorkloadSpecsException.
        if (!this.currentComponent.getComponentName().equalsIgnoreCase("BenchAccessClient")) {
            try {
                Engine theEngine = EngineGlobals.getEngine();

                theRealConnector = theEngine.getConnector(this.currentComponent.getComponentName());
            }
            catch (CxEngineObjectNotFound eNotFound) {
                CxExceptionObject exObj =
                        CxContext.msgs.generateMsg(45074, 6,
                        				eNotFound.getMessage());
                CxContext.log.logMsg(this.mySubsystemType,
                        this.mySubsystemName, exObj);
                throw new InvalidComponentWorkloadSpecsException(exObj.getFormattedMsg());
            }
        }


        //get the pollfreq!
        String pollFreqStr = currentComponent.getProperty("PollFrequency");
        int pollFreq = 0;

        try {
        	// The connector's config is used only when the component has no PollFrequency of its
        	// own. For BenchAccessClient a null value reaches parseInt, which throws
        	// NumberFormatException, so the default applies.
        	if (pollFreqStr == null &&
        		!this.currentComponent.getComponentName().equalsIgnoreCase("BenchAccessClient"))
       		 	pollFreqStr = theRealConnector.getConfigProp("PollFrequency");

            pollFreq = Integer.parseInt(pollFreqStr);
        } //end try
        catch (NumberFormatException nfe) {
            pollFreq = 100;  //default to 100 to take guess
        }
        componentSpecs.put("PollFrequency", new Integer(pollFreq));

        String benchTimeStr = myBenchmarkObj.getBenchProperty("BenchTimeInMinutes");
        String benchSteadyStateStr = myBenchmarkObj.getBenchProperty("BenchMinutesTillSteadyState");

        String numObjectsPerPollStr = currentComponent.getProperty("NumObjectsPerPoll");
        Integer numObjectsPerPoll = null;
        try {
            // A missing or non-numeric value also throws NumberFormatException here, giving one
            // object per poll.
            numObjectsPerPoll = new Integer(numObjectsPerPollStr);
        } //end try
        catch (NumberFormatException numFormatExcp) {
            numObjectsPerPoll = new Integer(1);
        }
        componentSpecs.put("NumObjectsPerPoll", numObjectsPerPoll);

		int benchMinutes;
        try {
            benchMinutes = Integer.parseInt(benchTimeStr);
            // only checks that the steady-state value is a number
            Integer.parseInt(benchSteadyStateStr);

            // Poll frequency is treated as milliseconds between polls. For example, 10 minutes,
            // PollFrequency 100 and 2 objects per poll gives (600000 / 100) * 2 = 12000.
            int objectCount = (benchMinutes * 60 * 1000 / pollFreq) * numObjectsPerPoll.intValue();
            componentSpecs.put("WorkloadObjCount", new Integer(objectCount));
        }
        catch (NumberFormatException numExcp) {
            CxExceptionObject exObj =
                    CxContext.msgs.generateMsg(45074, 6, numExcp.getMessage());
            CxContext.log.logMsg(this.mySubsystemType,
                    this.mySubsystemName, exObj);
            throw new InvalidComponentWorkloadSpecsException(exObj.getMsg());
        }
        catch (NullPointerException npe) {
            CxExceptionObject exObj =
            CxContext.msgs.generateMsg(45074, 6, npe.getMessage());
            CxContext.log.logMsg(this.mySubsystemType,
                    this.mySubsystemName, exObj);
            throw new InvalidComponentWorkloadSpecsException(exObj.getMsg());
        }

        // now get all the BOs for this Component
        Vector componentBOs = this.currentComponent.getAllBOs();
        componentSpecs.put("WorkloadBusObjVector", componentBOs);

        return componentSpecs;
    }
} // end BenchWorkloadManager
