/*
 * Runs one benchmark load-generating thread. The constructor pulls run settings from the
 * BenchAccessManager parent, builds a business-object source and an unstarted BenchTimer thread,
 * then starts itself. run waits at the manager's sync point, starts the timer and fetches this
 * thread's access session. It then loops over the configured business-object/collaboration
 * entries, sending every verb of each object to its collaboration until stopRequested is set.
 * getSample, benchShut and unsync are the BenchParticipant callbacks: they record the latest
 * response time, stop the loop, and hand samples or a throughput unsync to the manager.
 */
package PrineVel.BenchAccessClient;

import PrineVel.BenchMark.BenchCoordinator;
import PrineVel.BenchMark.BenchParticipant;
import PrineVel.BenchMark.BenchSourceObjectCreator;
import PrineVel.BenchMark.BenchTimer;
import PrineVel.BenchMark.BenchmarkUtil;
import PrineVel.BusinessObject;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxVector;
import PrineVel.Exceptions.BenchInputFileException;
import PrineVel.Exceptions.BenchMarkInitFailedException;
import PrineVel.Exceptions.BenchMarkSyncFailedException;
import PrineVel.Exceptions.BenchmarkRuntimeException;
import PrineVel.Exceptions.BenchmarkShutdownException;
import PrineVel.Exceptions.BenchmarkUnsyncFailedException;
import PrineVel.Exceptions.BusObjInvalidVerbException;
import PrineVel.Exceptions.InvalidBenchBOException;
import PrineVel.SystemManagement.SystemManagementUtil;

import SydeFen.IBusinessObject;
import SydeFen.ICxAccessError;
import SydeFen.IExecuteCollaborationError;
import SydeFen.IInterchangeAccessSession;
import SydeFen.IMalFormedDataException;

import PrideTia.BMBOProperty;

import Server.RepositoryServices.ReposBenchMark;

import com.valredor.DataHandlers.DataHandler;

import java.util.Enumeration;

public class AccessWorkerThread extends Thread implements BenchParticipant
{
	private static final String	copyright	= "(C) Copyright IBM Corporation 1997, 2003.";

	/**
	 * Set by stopThread and checked by the outer send loop and the per-verb loop, so a stop takes
	 * effect only after the request in progress finishes.
	 */
	protected boolean stopRequested;
	protected String benchmarkName;
	protected String benchmarkType;
	protected int traceLevel;
	protected BenchAccessManager myParent;
	protected String threadName;
	/**
	 * Updated only for AccessResponseTimeBenchMark runs; currentResponseTime is their difference
	 * in milliseconds and is what getSample records.
	 */
	protected long startTime;
	protected long endTime;
	protected long currentResponseTime;
	protected int timeInMinutes;
	protected int minutesTillSteadyState;
	protected int numSamples;
	private boolean useDatahandlerClass;
	/**
	 * True sends each object by creating a remote object, executing and releasing it; false sends
	 * the serialized text in one IexecuteCollaborationExtFmt call.
	 */
	private boolean useMultipleCallFormat;
	/**
	 * Created but not started in spawnSamplingThread; run starts it once synchronization with the
	 * manager returns.
	 */
	protected Thread myTimer;
	protected IInterchangeAccessSession mySession;
	protected BenchSourceObjectCreator mySource;
	protected BMBOProperty[] busObjList;
	/**
	 * Holds one Double per getSample call; unsync copies them into the array given to the manager.
	 */
	private CxVector samples;
	protected String userid;
	protected String password;
	protected String serverName;
	private BenchAccessConfig clientConfig;
	private String inputMimetype;
	private String responseMimetype;
	/**
	 * When null, business objects are serialized with their own toStringMessage form instead.
	 */
	private DataHandler inputDatahandler;
	private DataHandler responseDatahandler;

	public AccessWorkerThread(BenchAccessManager theParent, String name)
		throws BenchMarkInitFailedException
	{
		if (theParent.getTraceLevel() > 1)
			printTrace("Creating Access Worker Thread : " + name);

		myParent = theParent;
		threadName = name;
		// Configuration runs before start so that run already finds busObjList, mySource and
		// myTimer set; null is passed because every setting comes from the parent.
		configureBenchProperties(null);
		start();
	}

	public void run()
	{
		try
		{
			while (!stopRequested)
			{
				try
				{
					// Blocks in the manager's sync; a sync failure stops this worker and leaves
					// run at once.
					syncWithCoordinator();
				}
				catch (BenchMarkSyncFailedException sfe)
				{
					CxContext.log.logMsg(sfe);
					stopThread();
					return;
				}

				// Starting the timer only after sync means the measured interval begins when this
				// worker is released.
				myTimer.start();

				try
				{
					// The session is looked up by this thread's name.
					mySession = myParent.getCurrentSession(threadName);
				}
				catch (BenchmarkRuntimeException bre)
				{
					CxContext.log.logMsg(bre);
					stopThread();
				}

				// sendBOToCollab returns only once stopRequested is set, so the outer loop then
				// ends.
				sendBOToCollab();
			}
		}
		catch (OutOfMemoryError oomr1)
		{
			// Logging can itself run out of memory, so that second error is swallowed before the
			// process exits with status -1.
			try
			{
				CxContext.log.logMsg(oomr1);
			}
			catch (OutOfMemoryError oomr2)
			{}
			while (true)
			{
				System.exit(-1);
			}
		}
		catch (Throwable t)
		{
			// Any other throwable ends only this worker, after it is logged.
			CxContext.log.logMsg(t);
		}

	}

	/**
	 * Cycles through busObjList repeatedly, asking mySource for a fresh object per entry, then for
	 * each verb setting it, serializing the object and running the entry's collaboration on the
	 * entry's port. An entry whose object cannot be produced is logged and skipped, and a
	 * serialization failure skips only that verb, so one bad entry does not end the run.
	 */
	protected void sendBOToCollab()
	{
		while (!stopRequested)
		{
			for (int i = 0; i < busObjList.length; i++)
			{
				if (traceLevel > 4)
					printTrace(threadName
						+ ": getting business object "
						+ busObjList[i].busobj);

				BusinessObject thisBO = null;

				try
				{
					thisBO = mySource.getBusinessObject(busObjList[i].busobj);
				}
				catch (InvalidBenchBOException invo)
				{
					CxContext.log.logMsg(invo);
				}
				if (thisBO == null)
				{
					CxContext.log.logMsg(
						CxContext.msgs.generateMsg(
							80210,
							5,
							busObjList[i].busobj));
					continue;
				}

				// Each verb yielded by parseVerbs is sent as its own request on the same object.
				Enumeration verbsList =
					BenchmarkUtil.parseVerbs(busObjList[i].verb);

				while (verbsList.hasMoreElements() && !stopRequested)
				{
					String thisVerb = (String) verbsList.nextElement();
					if (traceLevel > 4)
					{
						printTrace(
							threadName
								+ ": Setting verb : "
								+ thisVerb);
					}

					try
					{
						// An invalid verb is only logged; the object is still serialized and sent
						// with the verb it already carries.
						thisBO.setVerb(thisVerb);
					} catch (BusObjInvalidVerbException ive)
					{
						CxContext.log.logMsg(ive);
					}

					if (traceLevel > 4)
					{
						String boDump = thisBO.dump();
						printTrace(threadName
								+ ": Dump of BO ");
						printTrace(boDump);
					}

					String stringifiedBO = null;

					try
					{
						if(inputDatahandler != null)
						{
							stringifiedBO = inputDatahandler.getStringFromBO(thisBO,null);
						}
						else
						{
							stringifiedBO = thisBO.toStringMessage().toString();
						}
					}
					catch(Exception exp)
					{
						CxExceptionObject msg = CxContext.msgs.generateMsg(
													45147,
													6,
													benchmarkName, thisBO.getName(),
													exp.toString());

						CxContext.log.logMsg(msg);
						continue;
					}


					if (useMultipleCallFormat)
					{


						IBusinessObject rtnObject = null;
						IBusinessObject idlBusObj = null;
						try
						{
							String formattedReturnBO = null;
							// The timed interval covers creating the remote object, executing and
							// converting the reply, but not the release calls that follow.
							if (benchmarkType.equalsIgnoreCase("AccessResponseTimeBenchMark"))
								startTime = System.currentTimeMillis();

							idlBusObj =
								mySession.IcreateBusinessObjectFrom(
									stringifiedBO, inputMimetype);
							idlBusObj.IsetVerb(thisVerb);

							if (traceLevel > 4)
								printTrace(threadName
										+ " : Created Bo");

							rtnObject = mySession.IexecuteCollaboration(busObjList[i].collaboration,
																		busObjList[i].port,
																		idlBusObj);

                            // The converted text is not read afterwards; its conversion cost falls
                            // inside the timed interval.
                            if(responseMimetype != null)
								formattedReturnBO = rtnObject.ItoExternalForm(responseMimetype);
							if (benchmarkType.equalsIgnoreCase("AccessResponseTimeBenchMark"))
								endTime = System.currentTimeMillis();
							// E.g. a start of 1000 and an end of 1250 give a 250 ms response time.
							currentResponseTime = endTime - startTime;
							mySession.IreleaseBusinessObject(idlBusObj);
							// Clearing each reference after its release keeps the finally block
							// from releasing the same object a second time.
							idlBusObj = null;
							mySession.IreleaseBusinessObject(rtnObject);
							rtnObject = null;
							if (traceLevel > 4)
								printTrace(threadName
									+ ": Executed collaboration "
									+ busObjList[i].collaboration);
						}
						catch (IExecuteCollaborationError iexCollab)
						{
							String cx1 = CxContext.msgs.generateMsg(
										45147,
										6,
										benchmarkName, threadName,
										busObjList[i].collaboration, busObjList[i].busobj,
										iexCollab.IerrorMessage);
							CxContext.log.logMsg(cx1);
						}
						catch (ICxAccessError icxe)
						{
							String cx2 = CxContext.msgs.generateMsg(
										45147,
										6,
										benchmarkName, threadName,
										busObjList[i].collaboration, busObjList[i].busobj,
										icxe.IerrorMessage);
							CxContext.log.logMsg(cx2);

						} catch (IMalFormedDataException imf)
						{
							String cx3 = CxContext.msgs.generateMsg(
										45147,
										6,
										benchmarkName, threadName,
										busObjList[i].collaboration, busObjList[i].busobj,
										imf.IerrorMessage);
							CxContext.log.logMsg(cx3);
							
						} catch (Exception iex)
						{
							String cx4 = CxContext.msgs.generateMsg(
										45147,
										6,
										benchmarkName, threadName,
										busObjList[i].collaboration, busObjList[i].busobj,
										iex.getMessage());
							CxContext.log.logMsg(cx4);

						}
						finally
						{
							// Releases whatever an exception left behind; releaseBusObj skips null
							// references.
							releaseBusObj(idlBusObj);
							releaseBusObj(rtnObject);
						}
					}
					else
					{
						if (benchmarkType.equalsIgnoreCase("AccessResponseTimeBenchMark"))
							startTime = System.currentTimeMillis();

						if (traceLevel > 4)
						{
							printTrace(threadName
								+ " : Created Bo for Single call format");
						}

						// The single-call form passes the verb alongside the serialized text
						// rather than setting it on a remote object.
						String verb = thisBO.getVerb();

						try
						{
							mySession.IexecuteCollaborationExtFmt(busObjList[i].collaboration,
																busObjList[i].port,
																stringifiedBO,
																inputMimetype,
																verb);

							if(benchmarkType.equalsIgnoreCase("AccessResponseTimeBenchMark"))
								endTime = System.currentTimeMillis();

							currentResponseTime = endTime - startTime;
						}
						catch (Exception e)
						{
							String msg = CxContext.msgs.generateMsg(
												45147,
												6,
												benchmarkName, threadName,
												busObjList[i].collaboration, busObjList[i].busobj,
												e.getMessage());
							CxContext.log.logMsg(msg);
						}
					}
				}
			}
		}
	}

	/**
	 * Only raises the flag; the loops notice it between requests.
	 */
	public void stopThread()
	{
		this.stopRequested = true;
	}

	public boolean checkForBenchProperty()
	{
		return true;
	}

	/**
	 * Copies run settings from the parent, then, if an access config exists, takes call format and
	 * MIME types from it and builds the input handler by policy. UseMimeType creates a handler for
	 * the input MIME type, UseDataHandlerClass instantiates the named class by reflection, and any
	 * other policy leaves it null. A null input policy throws inside the try, so it, like any
	 * handler failure, ends as BenchMarkInitFailedException.
	 */
	public void configureBenchProperties(ReposBenchMark configObj)
	throws BenchMarkInitFailedException
	{
		minutesTillSteadyState =
			myParent.getBenchTimeTillSteadyState();
		timeInMinutes = myParent.getBenchTimeInMinutes();
		numSamples = myParent.getNumberOfSamples();
		benchmarkType = myParent.getBenchmarkType();
		benchmarkName = myParent.getBenchmarkName();
		traceLevel = myParent.getTraceLevel();
		this.userid = myParent.getUserid();
		this.password = myParent.getPassword();
		this.busObjList = myParent.getBusinessObjectCollabEntries();
		this.clientConfig = myParent.getAccessConfigObj();

		if(clientConfig != null)
		{
			useMultipleCallFormat = clientConfig.getmultipleCallFormat();
			inputMimetype = clientConfig.getInputMimetype();
			responseMimetype = clientConfig.getResponseMimetype();

			try
			{
				if(clientConfig.getInputDatahandlerPolicy().equalsIgnoreCase(BenchAccessConfig.USE_MIMETYPE))
				{
					inputDatahandler = DataHandler.createHandler(null,inputMimetype,null,null);
				}
				else if (clientConfig.getInputDatahandlerPolicy().equalsIgnoreCase(BenchAccessConfig.USE_DATAHANDLER_CLASS))
				{
					String dhName = clientConfig.getDatahandlerClassName();
					inputDatahandler = (DataHandler)(Class.forName(dhName).newInstance());
				}

				// The constant is the receiver here, so a null response policy simply skips
				// creating the response handler.
				if(BenchAccessConfig.USE_MIMETYPE.equalsIgnoreCase(clientConfig.getResponseDatahandlerPolicy()))
				{
					responseDatahandler = DataHandler.createHandler(null, responseMimetype,null,null);
				}
			}
			catch(Exception ex)
			{
				throw new BenchMarkInitFailedException(ex.toString());
			}
		}

		if (traceLevel > 3)
			printTrace("Configuring benchmark properties for the worker thread : "
				+ threadName);

		if (traceLevel > 4)
		{
			printTrace(" Number of Minutes till Steady state  : "
				+ minutesTillSteadyState);
			printTrace(" Time In Minutes : " + timeInMinutes);
			printTrace("Number of Samples : " + numSamples);
			printTrace("BenchmarkName : " + benchmarkName);
			printTrace("Benchmark type : " + benchmarkType);

		}

		// The object source and the timer thread are built here, inside configuration, so
		// construction fails early if either cannot be set up.
		createBOGenerator();
		spawnSamplingThread();
		samples = new CxVector();
	}

	public void spawnBenchmarkThread() throws BenchMarkInitFailedException
	{

	}

	public BenchCoordinator findCoordinator() throws BenchmarkRuntimeException
	{
		return null;
	}

	/**
	 * Synchronizes through the parent manager directly rather than through a located coordinator.
	 */
	public void syncWithCoordinator() throws BenchMarkSyncFailedException
	{
		if (traceLevel > 3)
			printTrace(threadName
				+ " : Synchronizing with Manager thread ");

		myParent.syncWithWorkerThreads();
	}

	/**
	 * Minutes are converted to seconds for BenchTimer, e.g. a 10-minute run with 2 minutes to
	 * steady state passes 600 and 120 with numSamples. The thread is only created here, and run
	 * starts it.
	 */
	public void spawnSamplingThread() throws BenchMarkInitFailedException
	{
		if (traceLevel > 3)
			printTrace(threadName + " : Spawning timer thread ");
		if (traceLevel > 4)
		{
			printTrace(threadName
				+ ": Spawning timer thread with : "
				+ (timeInMinutes * 60)
				+ ","
				+ (minutesTillSteadyState * 60)
				+ ","
				+ numSamples);
		}

		BenchTimer theTimer =
			new BenchTimer(
				this,
				(timeInMinutes * 60),
				(minutesTillSteadyState * 60),
				numSamples,
				threadName);
		myTimer = new Thread(theTimer);
	}

	/**
	 * Records the response time of the latest completed request as one sample; the timer name is
	 * not read and the result is always 0.
	 */
	public int getSample(String timerThreadName)
	throws BenchmarkRuntimeException
	{
		Double nextSample = new Double(this.currentResponseTime);
		this.samples.addElement(nextSample);
		if (traceLevel > 4)
		{
			printTrace(
				threadName
					+ " : gathering sample : "
					+ nextSample.longValue());
		}
		return 0;
	}

	public void benchShut() throws BenchmarkShutdownException
	{
		if (traceLevel > 3)
			printTrace(threadName + " Stopping benchmark run ");
		this.stopThread();
	}

	/**
	 * For any benchmark type other than AccessThroughputBenchMark, recorded samples go into an
	 * array of numSamples entries handed to the manager. Unfilled slots stay 0.0, e.g. 3 samples
	 * with numSamples 5 give [s1, s2, s3, 0, 0]. Throughput runs only unsync with the manager, and
	 * the SampleSet argument is not read.
	 */
	public void unsync(double[] SampleSet) throws BenchmarkUnsyncFailedException
	{
		if (traceLevel > 3)
			printTrace(threadName + ": Unsyncing with Manager thread");
		try
		{
			if (!benchmarkType.equalsIgnoreCase("AccessThroughputBenchMark"))
			{
				double[] sampleArray = new double[numSamples];
				for (int i = 0; i < this.samples.size(); i++)
				{
					Double nextSample = (Double) this.samples.elementAt(i);
					sampleArray[i] = nextSample.doubleValue();
				}
				myParent.collectSamples(sampleArray);
			}
			else
			{
				myParent.unsyncWithWorkerThreads();

			}
		}
		catch (BenchmarkUnsyncFailedException une)
		{
			CxContext.log.logMsg(une);
			stopThread();
		}
	}

	/**
	 * Without an input file, objects are generated from the names and sizes in busObjList, and one
	 * sample of each is built to check its size. With a file, objects come from that file instead.
	 * Either failure becomes BenchMarkInitFailedException.
	 */
	public void createBOGenerator() throws BenchMarkInitFailedException
	{
		if (traceLevel > 3)
			printTrace(threadName + ": Creating workload generator");

		String inputDataFile = myParent.getBenchInputFilename();

		if (traceLevel > 4)
			printTrace(threadName
				+ ": inputFilename : "
				+ inputDataFile);

		busObjList = myParent.getBusinessObjectCollabEntries();

		if (inputDataFile == null || inputDataFile.trim().length() <= 0)
		{

			CxVector boNames = new CxVector();
			CxVector boSizes = new CxVector();

			for (int i = 0; i < busObjList.length; i++)
			{
				boNames.addElement(busObjList[i].busobj);

				if (traceLevel > 4)
				{
					printTrace(threadName
						+ ": Business Object : "
						+ busObjList[i].busobj);
				}
				int desiredSize = busObjList[i].size;

				boSizes.addElement(new Integer(desiredSize));

				if (traceLevel > 4)
				{
					printTrace(threadName
						+ ": Desired Business Object : "
						+ desiredSize);
				}
			}
			try
			{
				// The server name is fetched from the parent only when none is set yet.
				if(this.serverName == null)
					serverName = myParent.getInterchangeServerName();

				mySource =
					new BenchSourceObjectCreator(
						boNames,
						boSizes,
						true,
						userid,
						password,
						serverName);

				String thisBOName = null;
				int desiredBOSize = 0;
				int actualSize = 0;
				BusinessObject sampleBO = null;

				for (int count = 0; count < boNames.size(); count++)
				{
					thisBOName = (String) boNames.elementAt(count);
					int requestedSize = ((Integer) boSizes.elementAt(count));
					// Generate a sample object and warn if its size differs from the requested one
					sampleBO = mySource.getBusinessObject(thisBOName);
					// Size is the character length of the object's string message, e.g. a
					// requested 2048 against a 1980-character message logs the warning and setup
					// continues.
					actualSize = sampleBO.toStringMessage().toString().length();
					if (actualSize != requestedSize)
					{
						CxExceptionObject ex1 = CxContext.msgs.generateMsg(
										45155,
										1,
										benchmarkName, thisBOName, new Integer(requestedSize).toString(),
										new Integer(actualSize).toString());
										CxContext.log.logMsg(ex1);
					}
				}
			}
			catch (InvalidBenchBOException ibo)
			{
				throw new BenchMarkInitFailedException(ibo.getExceptionObject());
			}
		}
		else
		{
			try
			{
				mySource =
					new BenchSourceObjectCreator(inputDataFile);
			}
			catch (BenchInputFileException bfe)
			{
				throw new BenchMarkInitFailedException(bfe.getExceptionObject());
			}
		}
	}

	public String getParticipantName()
	{
		return this.threadName;
	}

	/**
	 * Release errors are logged rather than thrown, so cleanup in the finally block cannot replace
	 * the original failure or end the send loop.
	 */
	private void releaseBusObj(IBusinessObject bo)
	{
		if (bo == null)
			return;
		try
		{
			mySession.IreleaseBusinessObject(bo);
		}
		catch (Exception e)
		{
			CxContext.log.logMsg(e);
		}
	}

    /**
     * Writes under the BenchMark subsystem; most callers check traceLevel first, above 3 for
     * lifecycle steps and above 4 for per-request detail.
     */
    protected void printTrace(String traceMsg)
    {
        String subsystemName = "BenchMark";
        int subsystemType = SystemManagementUtil.getComponentType(subsystemName);
        CxContext.trace.write(subsystemType, subsystemName, traceMsg);
    }
}
