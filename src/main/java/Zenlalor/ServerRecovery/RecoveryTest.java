/*
 * Drives a recovery check of a connector and a collaboration on the engine. Each phase unloads
 * both, seeds MQ messages and WIP table rows, sends the expected event list over a local socket,
 * reloads the components and waits for an out file naming success or failure. The static arrays
 * sized by numEvents must be filled in a set order: generate business objects, then createBOMOs,
 * then writeEventsToMQ (which fills msgContext), then writeDataToTableAndBuildIQ, which reads all
 * three. The MQ data session is created once and reused, while createSession reopens the queue
 * manager connection and doCleanUp closes it. Between phases, checkTablesAndInitForNextTest waits
 * for the WIP table to empty and then resizes the arrays.
 */
package Zenlalor.ServerRecovery;

import Collaboration.CollaborationDeactivationFailedException;
import Collaboration.CollaborationManager;

import Connector.BusObjManager;

import PrineVel.BusinessObject;
import PrineVel.CxContext;
import PrineVel.CxMsgFormat;
import PrineVel.CxObjectAttr;
import PrineVel.CxVector;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.ConnectorLoadFailure;
import PrineVel.Exceptions.CxEngineObjectNotFound;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.LoaderFailure;
import PrineVel.Exceptions.MsgDrvException;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.UnloadCollaborationException;
import PrineVel.Messaging.BusObjMsgObject;
import PrineVel.Messaging.DataCommSession;
import PrineVel.Messaging.MsgDriver;
import PrineVel.PersistentServices.PersistentSession;
import PrineVel.ReturnStatusDescriptor;
import PrineVel.WIPServices.MsgContext;
import PrineVel.WIPServices.WIPException;
import PrineVel.WIPServices.WIPKey;
import PrineVel.WIPServices.WIPObject;
import PrineVel.WIPServices.WIPTran;

import PrideTia.IConnector;
import PrideTia.IConnectorOperations;
import PrideTia.ICxServerError;
import PrideTia.INoRuntimeUpdateException;

import Server.Engine;
import Server.InterchangeServerMain;

import com.ibm.mq.MQC;
import com.ibm.mq.MQException;
import com.ibm.mq.MQGetMessageOptions;
import com.ibm.mq.MQMessage;
import com.ibm.mq.MQQueue;
import com.ibm.mq.MQQueueManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.Socket;

public class RecoveryTest {
	
	private static Engine engine = null;
	
	/**
	 * Created on the first createSession call and never cleared by doCleanUp, so every later phase
	 * sends through the same session and published queue.
	 */
	protected static DataCommSession dvrSession;
	
	/**
	 * busObjs, bomos and msgContext are parallel arrays indexed by event number, all reallocated
	 * to numEvents entries by initializeObjects.
	 */
	private static BusinessObject[] busObjs = null;
	
	private static BusObjMsgObject[] bomos = null;
	
	/**
	 * Filled only by writeEventsToMQ from browsed MQ message ids; entries for events that were not
	 * browsed stay null.
	 */
	private static MsgContext[] msgContext = null;
	
	/**
	 * Built in createSession from the upper-cased server name; a server named "iserver" gives
	 * "AP/LOOPBACK1CONNECTOR/ISERVER".
	 */
	private static String SendQ = null;
	
	/**
	 * Opened on SendQ for both destructive gets and browsing; closed by doCleanUp and reopened by
	 * the next createSession.
	 */
	private static MQQueue getQueue;
	
	private static MQQueueManager qMgr;
		
	/**
	 * writeDataToTableAndBuildIQ restarts this at 1 and advances it once for every event, whether
	 * or not that event is written to the table.
	 */
	protected static int wipIndex;
	
	private static String connectorName = null;
	
	private static TestInstanceQueue testIQ = null;
	
	private static BusObjManager bom = null;
	
	private static CollaborationManager collab = null;
	
	private static FileInputStream file = null;
	
	private static String  qMgrName = "valredor.queue.manager";
	
	private static Socket clientSocket = null;
	
	private static WIPTran wipTran = null;
	
	private static MsgDriver D;
	
	/**
	 * Sizes the arrays, so it has to be set before initializeObjects runs.
	 */
	static private int numEvents = 0;
	
	public RecoveryTest() {
		numEvents = 0;
	}
		
	static private void setMaxNumberofEvents(int num){
		numEvents = num;
	}
	
	/**
	 * Repeats the setup at the start of runTest; runTestForIQDiffBOs calls it, so the first phase
	 * runs this setup, including the WIP table delete, a second time.
	 */
	private static void init(){
		engine = EngineGlobals.getEngine();
		connectorName = "Loopback1Connector";		
		wipTran = new WIPTran();
		String result = null;
		setSourceDeliveryTransport("MQ");
		setMaxNumberofEvents(5);
		initializeObjects();
		cleanWIPTable();
	}

	/**
	 * Runs four phases in order. Each later phase needs the WIP table to drain first, and the
	 * event count changes per phase (5, 5, 10, 5). A phase whose out file does not start with
	 * FINISHEDWITHSUCCESS stops the run with that phase's result (null when none was read).
	 */
	public static String runTest() {
		
		engine = EngineGlobals.getEngine();
		connectorName = "Loopback1Connector";		
		wipTran = new WIPTran();
		String result = null;
		// The connector's transport property is set here; runNonOptimizedTest later switches it to
		// IDL and restores MQ at its end.
		setSourceDeliveryTransport("MQ");
		setMaxNumberofEvents(5);
		initializeObjects();
		cleanWIPTable();
		result = runTestForIQDiffBOs();
		if (!"FINISHEDWITHSUCCESS".equals(result))
			return result;
		System.out.println("result=" +result);
		// A false result skips only the second phase; control still reaches the check for the
		// third phase.
		boolean bProceed = checkTablesAndInitForNextTest(5);
		if (bProceed) {
			System.out.println("About to run second test");
			result = runTestForIQSameBOs();
			if (!"FINISHEDWITHSUCCESS".equals(result))
				return result;
		}
		

		// If the table does not drain here, both remaining phases are skipped and the success
		// string at the end is still returned.
		bProceed = checkTablesAndInitForNextTest(10);
		if (bProceed) {
			result = runTestForRuntimeAndRecoveryEvents();
			if (!"FINISHEDWITHSUCCESS".equals(result))
				return result;
			bProceed = checkTablesAndInitForNextTest(5);
			if (bProceed) {
				result = runNonOptimizedTest();
				if (!"FINISHEDWITHSUCCESS".equals(result))
					return result;
			}
			
		}
		return "ValidateServerIQ succeeds";
	}

	
	/**
	 * Default get options do not wait, so the loop ends at the first MQException, normally when no
	 * message is left, and each get removes a message. Emptying SendQ lets writeEventsToMQ later
	 * pair the head of the queue with bomos in send order.
	 */
	private static void clearMQQueue(){
		boolean bMessage = true;	
		MQGetMessageOptions gmo = new MQGetMessageOptions();
		MQMessage newMsg = new MQMessage();
		try{
			// Drain the queue until the get fails
			while(bMessage) {
				getQueue.get(newMsg, gmo); 			
			}
		} catch (MQException mq) {
			bMessage = false;
		}
	}
	/**
	 * Waits through isWIPTableEmpty (up to about 200 seconds). Only when the table is empty are
	 * the previous phase's objects and MQ connection released and the arrays resized; on false
	 * nothing is reset.
	 */
	private static boolean checkTablesAndInitForNextTest(int maxEvents){
	
			boolean bEmpty = isWIPTableEmpty();
			if (bEmpty) {
				doCleanUp();
				// doCleanUp has to run first: it loops over the old arrays with the old numEvents,
				// and going from 5 to 10 with the new count would index past them.
				setMaxNumberofEvents(maxEvents);
				initializeObjects();
				return true;
			}
		return false;
	}
	private static void initializeObjects() {		
		busObjs = new BusinessObject[numEvents];		
		bomos = new BusObjMsgObject[numEvents];
		msgContext = new MsgContext[numEvents];
	}
	
	/**
	 * Deletes every row of valredor.CxWIPObjects so earlier runs leave no recovery work.
	 */
	private static void cleanWIPTable() {

		String sqlQry = "delete from valredor.CxWIPObjects";
		PersistentSession ps = null;
		
		try {
			// An InterchangeExceptions from the session lookup is ignored and leaves ps null, so
			// the delete is skipped.
			ps = EngineGlobals.getPersistentSession(EngineGlobals.PERSISTENT_SESSION_WIPS);
		} catch (InterchangeExceptions ie) {
		}

		if (ps != null) {
			try {
				ps.executeImmediate(sqlQry);
			} catch (PersistentSessionException pe) {
				System.out.println(pe.toString());
			}
		}
		ps.release();
	}
	
	private void doFinalCleanUp(){
		wipTran = null;

	}
	/**
	 * Runs the count query up to 20 times and sleeps 10 seconds after each non-zero count. A
	 * failed query or an empty result moves straight to the next try without sleeping, and after
	 * 20 tries the method returns false.
	 */
	private static boolean isWIPTableEmpty() {
		
		int num = 20;
		boolean isEmpty = false;
		String sqlQry = "select count(*) from valredor.CxWIPObjects" ;
		PersistentSession ps = null;
		
		try {
			ps = EngineGlobals.getPersistentSession(EngineGlobals.PERSISTENT_SESSION_WIPS);
		} catch (InterchangeExceptions ie) {
		}

		if (ps != null) {
			for(int i= 0; i<num; i++){
				try {
					ps.executeImmediate(sqlQry);
					if(ps.hasMoreElements()){
						CxVector temp = (CxVector) ps.nextElement();
						// The count arrives as the first column of the first row, read as an
						// Integer.
						Integer tempInt = (Integer) temp.firstElement();
						int count = tempInt.intValue();
						if(count <= 0){
							isEmpty = true;
							break;
						}
						else {
							try{
								isEmpty = false;
								Thread.currentThread().sleep(10000);
							} catch(InterruptedException ie){}
						}
					}
				} catch (PersistentSessionException pe) {
				}
			}
		}
		ps.release();
		return isEmpty;
	}

	/**
	 * Only the first half of the events goes to MQ and the WIP table before the reload;
	 * writeRunTimeEventsToMQ sends the second half after initDone. The expected list covers every
	 * event, so with 10 events, 0-4 are seeded beforehand and 5-9 arrive after the reload.
	 */
	private static String runTestForRuntimeAndRecoveryEvents() {
		String result = null;
		unloadComponents();
		validateServerIQForRuntimeAndRecoveryEvents();
		loadComponents();
		try {
			// An InterchangeExceptions from initDone skips the wait and leaves result null, which
			// runTest returns and stops on.
			bom.initDone();
			writeRunTimeEventsToMQ();
			result = parseOutFile(); 	
		} catch (InterchangeExceptions ex) {
		}
		return result;
	}
	
	/**
	 * Same flow as the first phase, but the first two business objects share key 1000 and so share
	 * an eventSeqKey.
	 */
	private static String runTestForIQSameBOs(){
		String result = null;
		unloadComponents();
		validateServerIQForSameBoKeys();
		loadComponents();
		try {
			bom.initDone();
			result = parseOutFile(); 	
		} catch (InterchangeExceptions ex) {
		}
		return result;
	}
	
	/**
	 * Calls init, so runTest's setup runs again here. Every event gets a distinct key and is both
	 * sent to MQ and written to the WIP table before the components are reloaded.
	 */
	private static String runTestForIQDiffBOs(){
		init();
		String result = null;
		unloadComponents();
		validateServerIQForConnector();
		loadComponents();
		try {
			bom.initDone();
			result = parseOutFile(); 	
			System.out.println("In runTestforIQDiffBOs result=" + result);
		} catch (InterchangeExceptions ex) {
		}
		return result;
	}

	/**
	 * The connector is loaded and stored in bom before the collaboration is loaded, fetched and
	 * activated; callers then call bom.initDone. A load failure is printed and leaves the later
	 * fields unassigned, and other InterchangeExceptions are dropped silently.
	 */
	private static void loadComponents(){
		try {
			engine.loadConnectorWithNoRecoveryForJTSTest("Loopback1Connector"); 
				bom =engine.getConnector("Loopback1Connector");
		
				engine.loadCollaboration("RecoveryCollabObj");

				collab = engine.getCollaboration("RecoveryCollabObj");
		
				collab.activateWithUndo(true);
		
		} catch (ConnectorLoadFailure cf){
			System.out.println(cf.toString());
		} catch (LoaderFailure lf){
			System.out.println(lf.toString());
		} catch (InterchangeExceptions ie){
		}	
	}
	private static void getEngine(){
		engine = EngineGlobals.getEngine();
	}
	/**
	 * When the lookup throws, the connector is loaded but not stored in bom, so bom keeps its
	 * earlier value, which unloadComponents uses to decide whether to unload.
	 */
	private static void getBOM(){
		try {
			bom = engine.getConnector("Loopback1Connector");
		} catch (Exception e){
			try{
				engine.loadIndividualConnector("Loopback1Connector");
			}catch (ConnectorLoadFailure exe){
				
			}
		}
	}
	
	/**
	 * Falls back to loading the collaboration and stores that result; a LoaderFailure leaves
	 * collab unchanged.
	 */
	private static void getCollaboration(){
		try {
			collab = engine.getCollaboration("RecoveryCollabObj");
		} catch (Exception nf){
			try{
				collab = engine.loadCollaboration("RecoveryCollabObj");
			}catch (LoaderFailure lf){
				System.out.println(lf.toString());
			}
		}
	}
	
	/**
	 * Unlike unloadBOM, this deletes the WIP rows before unloading and sends no dummy event; the
	 * non-optimized phase writes nothing to MQ.
	 */
	private static void unloadBOMforNonOptimized(){
		if(bom != null){
			bom.deactivate(false);

			cleanWIPTable();
				
			try{
				Thread.currentThread().sleep(10000);
			} catch(InterruptedException ex){}
			try {
				engine.unload("Loopback1Connector");
			} catch (LoaderFailure e){
				System.out.println(e.toString());
			} catch (CxEngineObjectNotFound ex){
				System.out.println(ex.toString());
			}
		}		
	}
	
	/**
	 * Deactivates, sends a dummy event, waits 10 seconds and unloads, and only then deletes the
	 * WIP rows, so the delete runs after the connector is gone.
	 */
	private static void unloadBOM(){
		if(bom != null){
			bom.deactivate(false);
			sendDummyEventToMQ();
			try{
				Thread.currentThread().sleep(10000);
			}catch (InterruptedException ex){}

			try {
				engine.unload("Loopback1Connector");
			} catch (LoaderFailure e){
				System.out.println(e.toString());
			} catch (CxEngineObjectNotFound ex){
				System.out.println(ex.toString());
			}
			cleanWIPTable();
		}
	}
	
	/**
	 * A deactivation failure is printed, but the unload is still attempted; an
	 * UnloadCollaborationException is ignored.
	 */
	private static void unloadCollab(){

		try {
			collab.deactivateWithUndo(false);
		} catch (CollaborationDeactivationFailedException de){
			System.out.println(de.toString());
		}

		try {
			engine.unloadCollaboration(collab, true, true);
		} catch (UnloadCollaborationException cef){

		} catch (CxEngineObjectNotFound ex){
			System.out.println(ex.toString());
		}
	}
	
	/**
	 * The session and queue are opened and drained before anything is unloaded, because unloadBOM
	 * sends its dummy event through dvrSession and takes it back off getQueue. createSession reads
	 * bom's name, so it depends on getBOM having set bom.
	 */
	private static void unloadComponents(){
		getEngine();
		getBOM();
		try{
			createSession();
			clearMQQueue();
		} catch (MsgDrvException ex){
			
		}
		if(bom != null){		
			getCollaboration();
			unloadBOM();
			unloadCollab();
		}
	}

	/**
	 * Uses ObjectEventId 100000 and key 30000, outside the 5000-up ids and 1000-up keys of the
	 * test events. It then removes one message from getQueue with a get that does not wait, and
	 * any failure is ignored.
	 */
	private static void sendDummyEventToMQ(){
		int ObjectID = 100000;
		int BOKey = 30000;
		try {
			BusinessObject dummyBO = generateBusObj("GenEmployee", ObjectID, BOKey);
			BusObjMsgObject dummyBOMO = new BusObjMsgObject(
					dummyBO.toStringMessage().toString(), "SubscriptionDelivery");
			ReturnStatusDescriptor rtnObj = new ReturnStatusDescriptor();
			dummyBOMO.setReturnObj(rtnObj);
			dvrSession.send(dummyBOMO);	
			MQGetMessageOptions gmo = new MQGetMessageOptions();
			MQMessage newMsg = new MQMessage();		
			// Get a message from the queue
			try{
				getQueue.get(newMsg, gmo);
			} catch (MQException mq){}
		} catch (InterchangeExceptions ex){
		}
	}
	
	/**
	 * Tries up to five times, 10 seconds apart, to open the out file, then re-reads its first line
	 * every 10 seconds until one appears. Only an exact FINISHEDWITHFAILURE or FINISHEDWITHSUCCESS
	 * becomes the result, and any other first line ends the wait with null. The file is then
	 * closed and deleted, so the next phase waits for a new one.
	 */
	private static String parseOutFile(){

		BufferedReader reader;
		String result = null;
		boolean bProceed = false, found = false, bFinished = false;
		File myFile = null;
		String filename = getFileName();
		
		for(int i = 0; ((!found) && (i< 5)); i++) {
			try {
					 myFile = new File(filename);
					 file = new FileInputStream(myFile);
					 found = true;
			} catch (FileNotFoundException fnf) {
				System.out.println("File not found from within test"+ myFile);
				found = false;
				try{
					
					System.out.println("Sleeping for 10 seconds");
					Thread.currentThread().sleep(10000);
				}
				catch (InterruptedException ex){
					System.out.println(ex.toString());
				}					
			}
		}	
		if(found){
			while(!bFinished){
				// Each pass wraps the same stream in a new reader; the loop stops once any line is
				// read, so only the first line counts.
				reader = new BufferedReader(new InputStreamReader(file));
				String line = null;
				try{
					line = reader.readLine();
					if (line != null) {
						bFinished = true;
						if (line.equals("FINISHEDWITHFAILURE")) {
							result = line;
						} else if (line.equals("FINISHEDWITHSUCCESS")) {
							result = line;
							
						}
					} else {
						bFinished = false;	
						try {
							Thread.currentThread().sleep(10000);
						} catch (InterruptedException ex){}	
					}
				} catch (IOException ex){
					// bFinished stays false, so after an IOException the loop retries at once
					// without sleeping.
					System.out.println(ex.toString());
				}
			}
			try {
				file.close();
				myFile.delete();
			} catch (IOException ioex){}				
		}
		System.out.println("In parseOutFile result=" + result);
		return result;
	}
	/**
	 * Takes the parent of user.home, ignoring one trailing separator. "/home/user/" and
	 * "/home/user" both give "/home/Zenlalor/ServerRecovery/Recoveryout.txt".
	 */
	private static String getFileName(){
		String home;
		String prop = "user.home";
		home = System.getProperty(prop);
		int length = home.length();
		int lastDirMarker = home.lastIndexOf('/');
		// The backslash search runs only when no '/' occurs at all; "C:\Users\me" gives the prefix
		// "C:\Users\".
		if (lastDirMarker == -1)
			lastDirMarker = home.lastIndexOf('\\');
		String newhome = null;
		if(lastDirMarker == length - 1) {
			newhome = home.substring(0,lastDirMarker);
			lastDirMarker = newhome.lastIndexOf('/');
			if (lastDirMarker == -1)
				lastDirMarker = newhome.lastIndexOf('\\');					
		} 
		// A home with no separator gives index -1 and an empty prefix, so the path becomes
		// relative to the working directory.
		String filename = home.substring(0,lastDirMarker+1);
		filename += "Zenlalor"+ File.separator + "ServerRecovery" + File.separator + "Recoveryout.txt";
		return filename;
	}
	/**
	 * With writeAll false, only the first half of the events goes to MQ and the WIP table, but the
	 * list sent over the socket still holds every event.
	 */
	private static void validateServerIQForRuntimeAndRecoveryEvents() {
		
		createBusinessObjectsWithSameKey();
		createBOMOs();
		writeEventsToMQ(false);
		writeDataToTableAndBuildIQ(false, true);
		createSocketandWriteTestIQ();
		
	}
	
	private static void validateServerIQForConnector(){
		
		createBusinessObjects();
		createBOMOs();	
		writeEventsToMQ(true);
		writeDataToTableAndBuildIQ(true, true);
		createSocketandWriteTestIQ();
		
	}
	
	
	/**
	 * Must run while numEvents still matches the arrays. engine, wipTran and dvrSession are kept.
	 * If closing the queue throws, the disconnect and close of the manager are skipped.
	 */
	private static void doCleanUp(){
		
		
		for (int i = 0; i < numEvents; i++) {
			busObjs[i] = null;
			bomos[i] = null;
			msgContext[i] = null;
		}
		
		testIQ = null;
		bom = null;
		collab = null;
		clientSocket = null;
		D = null;
		SendQ = null;
		try{
			getQueue.close();
			qMgr.disconnect();
			qMgr.close();
			
		} catch (MQException mqe){}
	}
	
	/**
	 * Sends indices numEvents/2 through numEvents-1 (5-9 of 10). These messages are not browsed,
	 * so their msgContext entries stay null, and send failures are ignored.
	 */
	private static void writeRunTimeEventsToMQ()
	{
		MQGetMessageOptions gmo = new MQGetMessageOptions();
		MQGetMessageOptions gmoBrowse = new MQGetMessageOptions();
		gmoBrowse.options = gmoBrowse.options + MQC.MQGMO_BROWSE_FIRST
							+ MQC.MQGMO_WAIT;
				
		MQGetMessageOptions gmoBrowseNext = new MQGetMessageOptions();
	
		for (int i = numEvents/2; i < numEvents; i++) {
			try {
				dvrSession.send(bomos[i]);
			} catch (MsgDrvException e) {}
		}
	}
	
	
	/**
	 * Sends all events, or the first numEvents/2 (5 of 10), then browses the same number of
	 * messages from the head of SendQ without removing them and records each message id in
	 * msgContext[i]. Pairing browse position i with bomos[i] holds only when the queue contained
	 * just these sends, in order.
	 */
	private static void writeEventsToMQ(boolean writeAll) {
		
		MQGetMessageOptions gmo = new MQGetMessageOptions();
		MQGetMessageOptions gmoBrowse = new MQGetMessageOptions();
		gmoBrowse.options = gmoBrowse.options + MQC.MQGMO_BROWSE_FIRST
							+ MQC.MQGMO_WAIT;
				
		MQGetMessageOptions gmoBrowseNext = new MQGetMessageOptions();
	
		
		
		int nevents = 0;
		if (writeAll) {
			nevents = numEvents;
			for (int i = 0; i < nevents; i++) {
				try {
					dvrSession.send(bomos[i]);
				} catch (MsgDrvException e) {}
			}
		} else {
			nevents = (numEvents )/2;
			for (int i = 0; i < nevents; i++) {
				try {
					dvrSession.send(bomos[i]);
				} catch (MsgDrvException e) {}
			}
		}

		
		gmoBrowseNext.options = gmoBrowseNext.options + MQC.MQGMO_BROWSE_NEXT;
		
		MQMessage newMsg = new MQMessage();
		// With messageId set to MQMI_NONE, the get matches any message instead of the id left over
		// from the previous get.
		newMsg.messageId = MQC.MQMI_NONE;
		for (int i = 0; i < nevents; i++) {
			try {
					// The first get browses from the start of the queue with MQGMO_WAIT; later
					// gets step forward with BROWSE_NEXT. An MQException leaves that msgContext
					// entry null.
					if ( i == 0 )
						getQueue.get(newMsg, gmoBrowse);
					else {
						try{
							newMsg.clearMessage();
						} catch (IOException mio) {}
						newMsg.messageId = MQC.MQMI_NONE;
						getQueue.get(newMsg, gmoBrowseNext);
					}
					msgContext[i] = new MsgContext(newMsg.messageId);	// Create a new MsgContext for each BOM
			} catch (MQException ex){}
		}	
	}
	
	
	private static void validateServerIQForSameBoKeys() {
		
		createBusinessObjectsWithSameKey();
		createBOMOs();	
		writeEventsToMQ(true);
		writeDataToTableAndBuildIQ(true, true);
		createSocketandWriteTestIQ();
	
	}
	/**
	 * ObjectEventIds run 5000, 5001 and so on, while keys run 1000, 1000, 1001, 1002. With 5
	 * events the keys are 1000, 1000, 1001, 1002, 1003, so events 0 and 1 share a key.
	 */
	private static void createBusinessObjectsWithSameKey(){
		int ObjectID = 5000;
		int BOkey = 1000;

		for (int i = 0; i < numEvents; i++) {
			try {
				if(i == 0 || i == 1)
					BOkey = 1000;
				else
					BOkey++;
				busObjs[i] = generateBusObj("GenEmployee", ObjectID, BOkey);
				ObjectID++;
			} catch (InterchangeExceptions e) {}
		}
	}
	
	/**
	 * Ids and keys rise together: 5 events give ids 5000-5004 and keys 1000-1004.
	 */
	private static void createBusinessObjects(){
		int ObjectID = 5000;
		int BOkey = 1000;
		
		for (int i = 0; i < numEvents; i++) {
			try {
				busObjs[i] = generateBusObj("GenEmployee", ObjectID, BOkey);
				ObjectID++;
				BOkey++;
			} catch (InterchangeExceptions e) {}
		}
	}
	
	
	
	/**
	 * Each business object becomes its string message with the SubscriptionDelivery verb and gets
	 * a new return status. Every busObjs slot has to be filled first.
	 */
	private static void createBOMOs(){
		for (int i = 0; i < numEvents; i++) {
			bomos[i] = new BusObjMsgObject(busObjs[i].toStringMessage()
					.toString(), "SubscriptionDelivery");
			ReturnStatusDescriptor rtnObj = new ReturnStatusDescriptor();
			bomos[i].setReturnObj(rtnObj);
		}
	}
	
	
	private static void createSession() throws MsgDrvException{
		String server = InterchangeServerMain.getServerName();
		String serverName = server.toUpperCase();
		
		SendQ = "AP/LOOPBACK1CONNECTOR/" + serverName;
				
		D = new MsgDriver();
		// The session is created and published only while dvrSession is null; the queue manager
		// connection and getQueue are reopened on every call.
		if(dvrSession == null){
			dvrSession = D.createSession(bom.getName());
			try {
				dvrSession.publish(SendQ);
			} catch (MsgDrvException e) {
				System.out.println(e.toString());
				throw e;
			}
		}
		try {		
			
			// Input-as-default lets clearMQQueue and sendDummyEventToMQ remove messages, browse
			// lets writeEventsToMQ read without removing, and fail-if-quiescing makes the open
			// fail while the queue manager stops. An MQException is ignored and leaves getQueue
			// unchanged.
			int openOptions = MQC.MQOO_INPUT_AS_Q_DEF | MQC.MQOO_BROWSE | MQC.MQOO_FAIL_IF_QUIESCING;		
			qMgr = new MQQueueManager(qMgrName);
			// Access the queue for browse.
			getQueue = qMgr.accessQueue(SendQ, openOptions, qMgrName, null, null);
		} catch (MQException me){}	
	}

	/**
	 * Starts from the spec's default values with verb Create and stores ObjectID as the string
	 * ObjectEventId. It then writes nkey as an Integer into each attribute marked as a key, so
	 * every key attribute gets the same value.
	 */
	private static BusinessObject generateBusObj(String myObjName, int ObjectID, int nkey)
			throws InterchangeExceptions {

		BusinessObject myObj = new BusinessObject(myObjName);
		myObj.setVerb("Create");
		myObj.setDefaultAttrValues();

		Integer OID = new Integer(ObjectID);
		CxObjectAttr attrType = null;
		String attrTypeName = null;
		Integer BOkey =  new Integer(nkey);

		myObj.setAttrValue("ObjectEventId", OID.toString());

		for (int i = 0; i < myObj.getAttrCount(); i++) {
			try {
				attrType = myObj.getAttrType(i);
				attrTypeName = attrType.getTypeName();
			} catch (Exception e){
			}
			if(attrType.isKeyAttr()){
				try {
					myObj.setAttrValue(i, BOkey);
				} catch(Exception e){}
			} 
		}
		return myObj;
	}
	
	/**
	 * Builds one WIPKey per event, writes the selected events to the WIP table and puts every
	 * event into the expected list sent later over the socket.
	 */
	private static void writeDataToTableAndBuildIQ(boolean writeAll, boolean isOptimized) {

		DataCommSession parentSessionHdl = null;		
		
		testIQ = new TestInstanceQueue("GenEmpLoopBack1LoopBack2");
		wipIndex = 1;
		int max, tempVal = 0;
		String ObjectEventID = "OBJECT_EVENT_ID";
		WIPKey wipkey = null;
		
		// With 10 events and writeAll false, max is 4 and tempVal is 5, so rows are written for
		// events 0-4 only. With writeAll true and 5 events, max is 4 and all five are written.
		if (!writeAll){
			max = (numEvents / 2) - 1;
			tempVal = (numEvents / 2);
		} else {  
			max = numEvents - 1;
			tempVal = numEvents;
		}

		
		for (int i = 0; i < numEvents; i++) {		
			String busObjStr = (String)bomos[i].getWIPObject();
			// Optimized keys carry the browsed message context plus the spec name and verb read
			// from the business object string. Non-optimized keys carry only the connector, the
			// index and a parent session that is null here.
			if (isOptimized) 
				wipkey = new WIPKey(connectorName, wipIndex,
					msgContext[i], parentSessionHdl,
					BusinessObject.getSpecNameFromBusObjString(busObjStr),
					BusinessObject.getVerbFromBusObjString(busObjStr));
			else
				wipkey = new WIPKey(connectorName, wipIndex,
					parentSessionHdl);
				// Set the eventSeqKey in the WIPKey object
		
			int eventSeqKey = busObjs[i].getKeyStr().hashCode();
			// eventSeqKey is the hash of the key string, so events sharing a key, such as 0 and 1
			// from createBusinessObjectsWithSameKey, get the same value.
			wipkey.setEventSeqKey(eventSeqKey);

			// An optimized write saves only the message context; a non-optimized write enqueues
			// and saves the whole message object.
			if (!writeAll && (i < tempVal)) { 
				if (isOptimized)
					writeToWIPObjects(i, wipkey);
				else
					writeBOtoWIPObjects(i, wipkey);
			}
			else if (writeAll)
				if (isOptimized)
					writeToWIPObjects(i, wipkey);
				else
					writeBOtoWIPObjects(i, wipkey);
			// The index advances for unwritten events too, so with 5 of 10 written, the table
			// holds indices 1-5 and the keys for events 5-9 use 6-10.
			wipIndex++;

			// The testIQ holds the ObjectEventId of each BO
			try {
				String ObjectID = (String) busObjs[i].getAttrValue("ObjectEventId");				
				Integer temp = new Integer(ObjectID);
				int objectid = temp.intValue();
				
				// Every event, written or not, goes into the expected list as an (eventSeqKey,
				// ObjectEventId) pair.
				TestItem item = new TestItem(eventSeqKey, objectid);
				testIQ.addTestItem(item);
			} catch (CxObjectNoSuchAttributeException e) {

			}
				
			// Only the key at index max, the last written event, is passed to the coordinator's
			// removeWipKey.
			if ( i == max ) {
				CxContext.getWIPKeyCoordinator().removeWipKey(wipkey);
			}
		}
	}
	
	/**
	 * Opens a new connection to localhost port 1025 for each phase and writes the expected list as
	 * one serialized object. An IOException, including a failure to serialize, is printed and the
	 * phase carries on.
	 */
	private static void createSocketandWriteTestIQ() {
		int port = 1025;
		
		try {
			// setup the socket to the Test to pass the instance queue
			clientSocket = new Socket("localhost", port);
			OutputStream out = clientSocket.getOutputStream();
			ObjectOutputStream outStream = new ObjectOutputStream(out);
			outStream.writeObject(testIQ);
			clientSocket.close();

		} catch (IOException ex) {
			System.out.println(ex.toString());
		}
	}
	
	/**
	 * Saves the message context holding the key in its own begin/commit transaction. A
	 * WIPException logs a fatal message and shuts the engine down immediately.
	 */
	private static void writeToWIPObjects(int i, WIPKey wipkey) {
		try {
			bomos[i].setWIPKey(wipkey);
			msgContext[i].setWIPKey(wipkey);
			wipTran.beginWIPTran();
			wipTran.save(msgContext[i]);
			wipTran.commitWIPTran();

		} catch (WIPException e) {
			CxContext.log.logMsg(
				CxContext.msgs.generateMsg(
					9035,
					CxMsgFormat.XRD_FATAL,
					connectorName,
					e.getMessage()));
			EngineGlobals.getEngine().IshutdownImmediate();
		}
	}

	/**
	 * Sets the key on the message object and both enqueues and saves it in one transaction, so the
	 * full business object string is stored.
	 */
	private static void writeBOtoWIPObjects(int i, WIPKey wipkey) {
		WIPObject wip = null;
		try {
			bomos[i].setWIPKey(wipkey);
			wip = bomos[i];
			wip.setWIPKey(wipkey);				
			wipTran.beginWIPTran();
			wipTran.enqueue(wip);
			wipTran.save(wip);
			wipTran.commitWIPTran();
			wip = null;
		} catch (WIPException e) {
			CxContext.log.logMsg(
				CxContext.msgs.generateMsg(
					9035,
					CxMsgFormat.XRD_FATAL,
					connectorName,
					e.getMessage()));
			EngineGlobals.getEngine().IshutdownImmediate();
			
		}
	}
	/**
	 * A null lookup result changes nothing. ICxServerError and INoRuntimeUpdateException are
	 * printed, not rethrown.
	 */
	private static void setSourceDeliveryTransport(String transport) {
		
		IConnector iconn = null;
		try {
			iconn = engine.IgetConnector("Loopback1Connector");
	
			if (iconn != null) {
				((IConnectorOperations) iconn).IsetProperty(
					"DeliveryTransport",
					transport);
			}
		} catch (ICxServerError icxe) {
			System.out.println(icxe.toString());
		} catch (INoRuntimeUpdateException rue) {
			System.out.println(rue.toString());
		}
	}
	
	/**
	 * Switches the transport to IDL before unloading and again once the components are reloaded,
	 * before initDone. MQ is restored at the end, after the result has been read.
	 */
	private static String runNonOptimizedTest(){

		setSourceDeliveryTransport("IDL");
		String result = null;
		getEngine();
		getBOM();
		if(bom != null){	
			getCollaboration();
			unloadBOMforNonOptimized();
			unloadCollab();
		}
		validateServerIQNonOptimizedWIP();
		loadComponents();
		setSourceDeliveryTransport("IDL");
		try {
			bom.initDone();
			result = parseOutFile(); 	
		} catch (InterchangeExceptions ex) {
		}
		setSourceDeliveryTransport("MQ");
		return result;
	}

	/**
	 * Uses the same-key objects as the second phase, but with no MQ sends and non-optimized
	 * storage, so msgContext stays null and the keys are built without it.
	 */
	private static void validateServerIQNonOptimizedWIP() {
		
		createBusinessObjectsWithSameKey();
		createBOMOs();

		writeDataToTableAndBuildIQ(true, false);
		createSocketandWriteTestIQ();
	
	}
}
