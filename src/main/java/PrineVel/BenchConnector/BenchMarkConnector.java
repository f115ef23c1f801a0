/*
 * Acts as a benchmark connector that, when isWorkloadGenerator is true, generates business objects
 * from configured names, sizes and verbs and hands them to the framework in batches; every request
 * it receives is served by a new BenchBOHandler. init reads the configuration:
 * setupBusObjGenerator reads the batch size, total limit and poll frequency, then
 * parseBenchBusObjString fills three parallel vectors and builds the object creator. Each
 * pollForEvents call first delivers the batch built by the previous call and then builds the next
 * one, so the first poll delivers nothing. init must run before polling.
 */
package PrineVel.BenchConnector;

import JalvoDor.BOHandlerBase;
import JalvoDor.BusObjJavaInterface;
import JalvoDor.ConnectorBase;
import JalvoDor.ConnectorInterface;
import JalvoDor.JavaConnectorUtil;

import PrineVel.BenchMark.BenchSourceObjectCreator;
import PrineVel.BusinessObject;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxStringBuffer;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.Exceptions.BenchInputFileException;
import PrineVel.Exceptions.BusObjInvalidVerbException;
import PrineVel.Exceptions.InvalidBenchBOException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.SystemManagement.SystemManagementUtil;

import Server.RepositoryServices.ReposBenchBusObj;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.StringTokenizer;

 public class BenchMarkConnector extends ConnectorBase implements ConnectorInterface {

    /**
     * Source of generated objects, built either from BenchInputFile or from the configured names
     * and sizes.
     */
    private BenchSourceObjectCreator myObjectCreator;
    /**
     * Upper bound both on objects built per poll and on BO names visited per poll; defaults to 1.
     */
    private int numObjectsPerPoll;
    private int pollFrequencyInMilliSecs;
    private boolean isWorkloadGenerator;
    /**
     * benchBusObjNames, benchBusObjSizes and benchBusObjVerbs are parallel: index i of each
     * describes the same configured object. A verb entry may hold several verbs separated by
     * semicolons.
     */
    private CxVector benchBusObjNames;
    private CxVector benchBusObjSizes;
    private CxVector benchBusObjVerbs;
    private String benchInputFilename;
    private String mySubsysName;
    private int mySubsysType;
    /**
     * Batch built during one poll and delivered at the start of the next.
     */
    private ArrayList objectsToSend = null;
    private int currIndex = 0;
    private String CxVersion = "3.1.0";

    /**
     * Running total of delivered objects across polls; delivery stops once it reaches
     * benchMaxBusObjects.
     */
    private long objectsSent;
    private long benchMaxBusObjects;


    /**
     * Returns 0 on success; on a setup failure it logs message 45126 with the exception text and
     * returns -1.
     */
    public int init() {
        try {
            initialize();
        } catch (BenchMarkConnectorInitFailedException bme) {
            // 7 is the message severity
            CxExceptionObject cxObj = CxContext.msgs.generateMsg(45126, 7, bme.getMessage());
            CxContext.log.logMsg(mySubsysType, mySubsysName, cxObj);
            return -1;
        }
        return 0;
    }

    private void initialize() throws BenchMarkConnectorInitFailedException {
        benchBusObjNames = new CxVector();
        benchBusObjSizes = new CxVector();
        benchBusObjVerbs = new CxVector();

        mySubsysName = "BenchMark";
        mySubsysType = SystemManagementUtil.getComponentType("BenchMark");
        String wGenStr = JavaConnectorUtil.getConfigProp("isWorkloadGenerator");
        // Boolean.valueOf is true only for "true" in any letter case, so a missing or misspelled
        // property leaves the connector passive.
        isWorkloadGenerator = Boolean.valueOf(wGenStr);

        if (isWorkloadGenerator) {
            setupBusObjGenerator();
        }
    }

    /**
     * Only drops the object creator; counters, vectors and any pending batch are kept.
     */
    public int terminate() {
        myObjectCreator = null;
        return 0;
    }


    /**
     * The BO name is ignored. Every call builds a fresh handler, which re-reads the handler
     * properties and gets its own random generator.
     */
    public BOHandlerBase getBOHandlerForBO(String parm1) {
        {
            return new BenchBOHandler();
        }
    }

    public int pollForEvents() {

        // A passive connector returns at once, so the generator fields, which stay null in that
        // mode, are never touched.
        if (!isWorkloadGenerator) return 0;

        // Send the objects prepared during the previous poll, up to the configured maximum
        for (int j = 0; j < objectsToSend.size() && objectsSent < benchMaxBusObjects; j++) {
            // Null entries are skipped and not counted.
            if (objectsToSend.get(j) != null) {
                gotApplEvent((BusinessObject) objectsToSend.get(j));
                objectsSent++;
            }
        }

        // Replacing the list discards anything left unsent because the limit was reached.
        objectsToSend = new ArrayList();

        Enumeration enumeration = benchBusObjNames.elements();
        Enumeration allVerbs = benchBusObjVerbs.elements();

        currIndex = 0;
        String thisBOName = null, thisBOsVerb = null;
        // Each pass takes the next BO name and its verb string. Once the vectors run out, the last
        // name and verbs are reused. For example, with 5 per poll, A with "Create;Update" and B
        // with "Delete", the batch is A-Create, A-Update, B-Delete, B-Delete, B-Delete.
        for (int i = 0; i < numObjectsPerPoll; i++) {

            if (enumeration.hasMoreElements()) {
                thisBOName = (String) enumeration.nextElement();
            }
            if (thisBOName == null) {
                break;
            }

            if (allVerbs.hasMoreElements()) {
                thisBOsVerb = (String) allVerbs.nextElement();
            }

            if (thisBOsVerb == null) {
                break;
            }

            StringTokenizer verbTokenizer = null;
            String nextVerb = null;
            verbTokenizer = new StringTokenizer(thisBOsVerb, ";");

            // Adds one object per verb until the batch is full, so a BO with more verbs than the
            // remaining room contributes only its first ones.
            while (((objectsToSend.size()) < numObjectsPerPoll) && (verbTokenizer.hasMoreElements())) {
                nextVerb = verbTokenizer.nextToken();

                BusinessObject nextBO = null;
                try {
                    nextBO = myObjectCreator.getBusinessObject(thisBOName);
                    nextBO.setVerb(nextVerb);
                    objectsToSend.add((BusinessObject) nextBO.clone());
                }

                catch (InvalidBenchBOException invbo) {
                    return -1;
                }
                catch (BusObjInvalidVerbException ive) {
                    return -1;
                }
                catch (NullPointerException npe) {
                    JavaConnectorUtil.logMsg
                    ("BenchMarkConnector : SourceObjectGenerator returned null BO for : " + thisBOName);

                }
            }
        }
        return 0;
    }

    public String getVersion() {
        return CxVersion;
    }

    /**
     * Defaults after trimming are 1 object per poll, Long.MAX_VALUE as the total limit and 100 ms
     * poll frequency. parseInt and parseLong treat a missing value like bad text.
     */
    private void setupBusObjGenerator() throws BenchMarkConnectorInitFailedException {

        boolean defaultFlag = false;

        String numObjectsPerPollStr = JavaConnectorUtil.getConfigProp("NumObjectsPerPoll");
        String maxObjectStr = JavaConnectorUtil.getConfigProp("BenchMaxBusObjs");
        if (maxObjectStr != null) {
            maxObjectStr = maxObjectStr.trim();
        }

        if (numObjectsPerPollStr != null) {
            numObjectsPerPollStr = numObjectsPerPollStr.trim();
        }

        try {
            numObjectsPerPoll = Integer.parseInt(numObjectsPerPollStr);
        }
        catch (NumberFormatException nfe) {
            numObjectsPerPoll = 1;
        }

        try {
            benchMaxBusObjects = Long.parseLong(maxObjectStr);
        }
        catch (NumberFormatException nfe) {
            defaultFlag = true;
            benchMaxBusObjects = Long.MAX_VALUE;
        }

        JavaConnectorUtil.logMsg("Using number of objects per Poll as : " + numObjectsPerPoll + "objects");

        CxStringBuffer msgBuffer = new CxStringBuffer();
        msgBuffer.append(mySubsysName);

        if (!defaultFlag) {
            msgBuffer.append("Property value : BenchMaxBusObjs set to : " + benchMaxBusObjects);
        }

        else {
            msgBuffer.append("Property value : BenchMaxBusObjs set to Default value  : " + benchMaxBusObjects);
        }

        JavaConnectorUtil.logMsg(msgBuffer.toString());

        String pollFreqStr = JavaConnectorUtil.getConfigProp("PollFrequency");

        if (pollFreqStr != null) {
            pollFreqStr = pollFreqStr.trim();
        }

        try {
            pollFrequencyInMilliSecs = Integer.parseInt(pollFreqStr);

        }
        catch (NumberFormatException npe) {
            pollFrequencyInMilliSecs = 100;
        }

        JavaConnectorUtil.logMsg("Using Poll Frequency of : " + pollFrequencyInMilliSecs + " ms");
        // Add the business objects 

        parseBenchBusObjString();
        // Starts with an empty batch so the first poll has a list to iterate.
        objectsToSend = new ArrayList();
        currIndex = 0;
    }


    /**
     * Splits WorkloadBusObjVector on ReposBenchBusObj.END_OF_OBJ and parses each piece into a
     * ReposBenchBusObj. It fails setup if parsing fails or nothing is listed; otherwise it copies
     * names, sizes and verbs into the parallel vectors.
     */
    private void parseBenchBusObjString() throws BenchMarkConnectorInitFailedException {

        String benchBOSpecsStr = JavaConnectorUtil.getConfigProp("WorkloadBusObjVector");
        ReposBenchBusObj[] benchBusObjList = null;
        CxVector busObjVector = new CxVector();

        try {
            StringTokenizer st = new StringTokenizer(benchBOSpecsStr, ReposBenchBusObj.END_OF_OBJ);
            while (st.hasMoreTokens()) {
                String nextToken = st.nextToken();
                ReposBenchBusObj nextObj = new ReposBenchBusObj(nextToken);
                busObjVector.addElement(nextObj);
            }

            benchBusObjList = (ReposBenchBusObj[]) busObjVector.toArray(new ReposBenchBusObj[0]);
        }
        catch (RepositoryException iex) {
            throw new BenchMarkConnectorInitFailedException(iex.getFormattedMessage());
        }

        // A local variable, so this method does not set the field of the same name; a non-empty
        // value selects file-based object creation.
        String benchInputFilename = JavaConnectorUtil.getConfigProp("BenchInputFile");

        if (benchBusObjList.length == 0) {
            throw new BenchMarkConnectorInitFailedException("No Business Objects Specified for workload generation");
        }

        for (int p = 0; p < benchBusObjList.length; p++) {
            ReposBenchBusObj thisBO = benchBusObjList[p];
            benchBusObjNames.addElement(thisBO.getBusObjName());
            benchBusObjSizes.addElement(new Integer(thisBO.getSize()));
            benchBusObjVerbs.addElement(thisBO.getVerb());
        }

        if ((benchInputFilename != null) && (benchInputFilename.length() > 0)) {
            try {
                myObjectCreator = new BenchSourceObjectCreator(benchInputFilename);
            }
            catch (BenchInputFileException bife) {
                throw new BenchMarkConnectorInitFailedException(bife.getMessage());
            }
        }

        else {

            try {

                myObjectCreator = new BenchSourceObjectCreator(benchBusObjNames, benchBusObjSizes, false, null, null, null);

                // Sanity check : log each business object whose generated size differs from the configured size

                String busObjName = null;

                int actualSize = 0;
                int desiredSize = 0;
                BusinessObject sampleBO = null;

                for (int i = 0; i < benchBusObjNames.size(); i++) {
                    busObjName = (String) benchBusObjNames.elementAt(i);
                    desiredSize = ((Integer) benchBusObjSizes.elementAt(i)).intValue();
                    sampleBO = myObjectCreator.getBusinessObject(busObjName);
                    // Size is the length of the object's string message, so a configured size of
                    // 500 means a 500-character message. A mismatch is logged at severity 1 and
                    // does not stop setup.
                    actualSize = sampleBO.toStringMessage().toString().length();
                    if (actualSize != desiredSize) {

                        // 1 is the message severity
                        CxExceptionObject cx1 = CxContext.msgs.generateMsg
                        (45155,
                         1,
                         mySubsysName,
                         busObjName,
                         (new Integer(desiredSize)).toString(),
                         (new Integer(actualSize)).toString());

                        JavaConnectorUtil.logMsg(cx1.getFormattedMsg());
                    }
                }

            }
            catch (InvalidBenchBOException ibo) {
                // Any InvalidBenchBOException from building the creator or a sample object aborts
                // setup.
                throw new BenchMarkConnectorInitFailedException(ibo.getMessage());
            }
        }
    }


    /**
     * sendCommand does nothing, and recvCommandResult and executeCommand both return null.
     */
    public void sendCommand(Object id, String command) {
    }

    /**
     * Ignores the framework parent and version and runs the same setup as init().
     */
    public int init(BusObjJavaInterface parent, CxVersion version) {
        return init();
    }

    public String recvCommandResult(Object id, boolean wait) throws Exception {
        return null;
    }

    public String executeCommand(Object id, String command) throws Exception {
        return null;
    }


}
