package PrineVel.BenchMark;

import PrineVel.BOFormatException;
import PrineVel.BusinessObject;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxVector;
import PrineVel.Exceptions.BusObjInvalidVerbException;
import PrineVel.Exceptions.InvalidBenchBOException;
import PrineVel.Exceptions.InvalidComponentWorkloadSpecsException;
import PrineVel.NameFormatHandler;
import PrineVel.SystemManagement.SystemManagementUtil;

import Server.RepositoryServices.ReposBenchBusObj;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This class is responsible for creating the input file for BenchMark in the format
 * that can be directly flown as data to the collaboration.
 */
public class WorkloadWorkerThread extends Thread {

	/**
	 * The IOException from opening the output file is logged and ends the thread, so a bad path
	 * means no feed file is written at all.
	 */
	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

	//Note: busObjSizesVector is a vector of Integers
	private CxVector busObjNamesVector, busObjSizesVector, busObjVerbsVector;
	private File outputFileObj;
	private String outputFilename;
	private PrintWriter outputWriter;
	private int numObjectsPerPoll, pollFreqInMilliSecs, objectCount;
	private BenchSourceObjectCreator myObjectCreator;
	private NameFormatHandler myNameFormatHandler;
	private String mySubsystemName;
	private int mySubsystemType;

	/**
	 * Constructor
	 * Rejects empty specs, then initializes the worker and starts the thread.
	 */
	public WorkloadWorkerThread(HashMap inputSpecs) throws InvalidComponentWorkloadSpecsException {
		// Only an empty map is rejected here. A null map fails on size() with a
		// NullPointerException instead.
		if (inputSpecs.size() == 0) {
			CxExceptionObject exObj = CxContext.msgs.generateMsg(45074, 6, "NullPointerException");
			CxContext.log.logMsg(exObj);
			throw new InvalidComponentWorkloadSpecsException(exObj.getMsg());
		}
		// init starts the thread, so the worker is already running before this constructor
		// returns.
		init(inputSpecs);
	}

	/**
	 * Gets called from within the constructor
	 */
	private void init(HashMap specs) {
		Set allValues = specs.keySet();

		busObjNamesVector = new CxVector();
		busObjSizesVector = new CxVector();
		busObjVerbsVector = new CxVector();

		mySubsystemName = "BenchMark";
		mySubsystemType = SystemManagementUtil.getComponentType(mySubsystemName);
		numObjectsPerPoll = 1;
		String specName;
		// Keys are matched case-insensitively. If two keys differ only in case, the one the
		// HashMap iterates last wins, and that order is unspecified.
		Iterator it = allValues.iterator();
		while (it.hasNext()) {
			specName = (String) it.next();
			if (specName.equalsIgnoreCase("WorkloadOutputFile")) {
				outputFilename = (String) specs.get(specName);
			} else if (specName.equalsIgnoreCase("WorkloadBusObjVector")) {
				try {
					parseBusObjVector((Vector) specs.get(specName));
				} catch (InvalidComponentWorkloadSpecsException wse) {
					CxExceptionObject exObj = CxContext.msgs.generateMsg(45074, 6, wse.getMessage());
					CxContext.log.logMsg(exObj);
					// Returning here skips creating the name format handler and starting the
					// thread, yet the constructor still completes normally.
					return;
				}
			} else if (specName.equalsIgnoreCase("PollFrequency")) {
				// Only a present key with a null value gets the 100 ms default. An absent key
				// leaves the field at zero.
				Integer property = (Integer) specs.get(specName);
				if (property != null)
					pollFreqInMilliSecs = property.intValue();
				else
					pollFreqInMilliSecs = 100; //default polling frequency of 100ms
			} else if (specName.equalsIgnoreCase("NumObjectsPerPoll")) {
				// Unlike PollFrequency, an absent key leaves the default of one set before the
				// loop, so the division that sets the round count in run stays defined.
				Integer objsPerPoll = (Integer) specs.get(specName);
				if (objsPerPoll != null)
					numObjectsPerPoll = objsPerPoll.intValue();
				else
					numObjectsPerPoll = 1;
			} else if (specName.equalsIgnoreCase("WorkloadObjCount")) {
				// Unlike the other integer keys, a null value here throws NullPointerException.
				Integer IntObjectCount = (Integer) specs.get(specName);
				objectCount = IntObjectCount.intValue();
			}
		}

		myNameFormatHandler = new BenchBOFormatHandler();

		//Start the thread
		this.start();
	}

	/**
	 * The three vectors grow together, one entry per spec, so index i names the same business
	 * object in each. run and the verb loop rely on this alignment.
	 */
	private void parseBusObjVector(Vector busObjSpecs) throws InvalidComponentWorkloadSpecsException {
		if (busObjSpecs.size() == 0)
			throw new InvalidComponentWorkloadSpecsException("No Business Object size, verb and number specifications for workload generation");
		ReposBenchBusObj thisBO;
		Enumeration enumeration = busObjSpecs.elements();
		while (enumeration.hasMoreElements()) {
			// Every element must be a ReposBenchBusObj, or a ClassCastException is thrown.
			thisBO = (ReposBenchBusObj) enumeration.nextElement();
			String boName = thisBO.getBusObjName();
			busObjNamesVector.addElement(boName);

			String verb = thisBO.getVerb();
			busObjVerbsVector.addElement(verb);

			int size = thisBO.getSize();
			busObjSizesVector.addElement(new Integer(size));
		}
	}

	/**
	 * Gets invoked when thread gets started
	 * This is basically the thread function.
	 */
	public void run() {
		try {
			//Try to open output file
			try {
				//Just create a new outputfile -
				//intentionally make no check before creating a new file 
				outputWriter = new PrintWriter(new FileOutputStream(outputFilename)); //overwrites the previous feed file
			} catch (IOException ie) {
				CxExceptionObject excpObj = CxContext.msgs.generateMsg(45074, 6, ie.getMessage());
				CxContext.log.logMsg(mySubsystemType, mySubsystemName, excpObj);
				return;
			}

			//Try to create object factory
			try {
				//Initialize the object creator
				myObjectCreator =
					new BenchSourceObjectCreator(
						busObjNamesVector,
						busObjSizesVector,
						false,
						null,
						null,
						null);

				//Verify the BO creation/validation here
				String busObjName = null;
				// This check only logs a size mismatch, measured as the length of
				// toStringMessage(); generation still goes ahead.
				int desiredSize = 0, actualSize = 0;
				//here, desiredSize will always be an integer.
				BusinessObject sampleBO = null;

				for (int i = 0; i < busObjNamesVector.size(); ++i) {
					busObjName = (String) busObjNamesVector.elementAt(i);
					desiredSize = ((Integer) busObjSizesVector.elementAt(i)).intValue();

					//Get a sample BO for this object name from object factory
					sampleBO = myObjectCreator.getBusinessObject(busObjName);

					actualSize = sampleBO.toStringMessage().toString().length();

					//Now check if we actually got the BO of the desired size
					if (actualSize != desiredSize) {
						//Log that the BO size differs from the desired size
						CxExceptionObject cx2 =
							CxContext.msgs.generateMsg(
								45155,
								1,
								mySubsystemName,
								busObjName,
								(new Integer(desiredSize)).toString(),
								(new Integer(actualSize)).toString());
						CxContext.log.logMsg(cx2);
					}
				}

			} catch (InvalidBenchBOException e) {
				//Log exception here
				CxContext.log.logMsg(mySubsystemType, mySubsystemName, e.getMessage());
				return;
			}

			//Create and write object based on the specifications in our vectors
			int j = objectCount / numObjectsPerPoll;
			// With objectCount 10 and numObjectsPerPoll 3 there are 3 rounds of 3, so 9 passes;
			// the remainder of 1 is dropped. Each pass writes one line per verb of every business
			// object.
			for (int i = 0; i < j; ++i) {
				for (int k = 0; k < numObjectsPerPoll; ++k) {
					// this loop will execute numObjectsPerPoll number of times
					for (Enumeration enumeration = busObjNamesVector.elements(), verbsList = busObjVerbsVector.elements();
						enumeration.hasMoreElements();
						) {
						String objectName = (String) enumeration.nextElement();
						//in our out bound flow, it may be a ;separated list otherwise
						String verbsForThisObject = (String) verbsList.nextElement();
						Enumeration verbsEnum = getAllVerbs(verbsForThisObject);
						while (verbsEnum.hasMoreElements()) {
							String thisVerb = (String) verbsEnum.nextElement();
							//get a BO from BOFactory.
							BusinessObject thisBO = null;
							try {
								thisBO = myObjectCreator.getBusinessObject(objectName);
								thisBO.setVerb(thisVerb);
								String boStr = myNameFormatHandler.dumpBO(thisBO);
								writeBOToFile(boStr);
							} catch (BusObjInvalidVerbException ive) {
								//We tried to set an invalid verb on this BO
								CxContext.log.logMsg(ive);
								//Continue to write the rest of the BOs in the input file
							} catch (InvalidBenchBOException inbo) {
								// break leaves only this object's verb loop; the next business
								// object is still written.
								CxContext.log.logMsg(inbo);
								break;
							} catch (BOFormatException bfe) {
								CxContext.log.logMsg(bfe);
								break;
							}
						}
					}
				}
			}

			//Outside the for loop now, close the output file now
			outputWriter.close();
		}
		catch (OutOfMemoryError oomr1) {
			//Send message to the subsystems logs1 file
			try {
				// Logging can itself run out of memory, so that second error is swallowed before
				// exiting.
				CxContext.log.logMsg(oomr1);
			} catch (OutOfMemoryError oomr2) {
			}
			//exit
			while (true) {
				System.exit(-1);
			}
		} catch (Throwable t) {
			CxContext.log.logMsg(t);
		}
	}

	/** Appends the stringified BO to the input flow feed file */
	private void writeBOToFile(String stringifiedBO) {
		//Write the BO in the stringified format to the file
		outputWriter.write(stringifiedBO);
		// The platform line separator is used, so line endings in the feed file follow the host.
		outputWriter.print(System.getProperty("line.separator"));
	}

	/**
	 * Given the ";" separated string of verbs, return an enumeration of
	 * verbs from a vector for each verb using StringTokenizer
	 */
	protected Enumeration getAllVerbs(String verbList) {
		// StringTokenizer skips empty tokens, so "A;;B;" yields A and B, and nextToken never
		// returns null. An empty string yields no verbs, so that object writes nothing.
		StringTokenizer verbsTokenizer = new StringTokenizer(verbList, ";");
		Vector allVerbsVector = new Vector();
		String nextVerb;
		while (verbsTokenizer.hasMoreTokens()) {
			nextVerb = verbsTokenizer.nextToken();
			if (nextVerb != null)
				allVerbsVector.addElement(nextVerb);
		}
		return (allVerbsVector.elements());
	}

}
