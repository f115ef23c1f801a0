package Server.SubmissionServices;

import PrineVel.BusObjAndSpecSerializer;
import PrineVel.BusinessObject;
import PrineVel.CxAttrNameValueString;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxStringBuffer;
import PrineVel.CxVector;
import PrineVel.Dtp.DtpDate;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.DtpDateException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.Exceptions.SubmissionServicesException;
import PrineVel.PersistentServices.PersistentBusObjState;
import PrineVel.PersistentServices.PersistentBusinessObject;
import PrineVel.PersistentServices.PersistentFailedEventKeys;
import PrineVel.PersistentServices.TemporaryPersistentEntity;

import PrideTia.CollabAndTriggerDef;
import PrideTia.FailedEventDef;
import PrideTia.ICxServerError;
import PrideTia.IEventTableColumnNames;
import PrideTia.ISubmissionPOA;
import PrideTia.KeyAttrDef;
import PrideTia.ReturnBusObjOfEventDef;

import Server.Engine;
import Server.MemoryServices.MemoryCheckThread;
import Server.RepositoryServices.ReposBusinessObjectReference;
import Server.RepositoryServices.ReposConnector;

import java.util.Enumeration;
import java.util.TimeZone;

public class IdlSubmission extends ISubmissionPOA{
    private static final String copyright =
        "(C) Copyright IBM Corporation 1997, 2003.";
    private SubmissionManager submission;

    private static final String ANDStr = " AND ";
    private static final String ORStr = " OR ";
    private static final String EMPTYStr = "";
    private static final String LEFTPARANStr = "(";
    private static final String RIGHTPARANStr = ")";
    private static final String WILDCARDStr = "any";

    private static final String CONNECTORNAMEStr = " s.connectorName = ";
    private static final String STATEOWNERNAMEStr = " s.stateOwnerName = ";
    private static final String BUSOBJNAMEStr = " o.busObjName = ";
    private static final String BUSOBJVERBStr = " o.busObjVerb = ";

    private static final String CONNECTORNAMEcol = "s.connectorName";
    private static final String FAILUREDATETIMEcol="failureDateTime";
    private static final String BUSOBJNAMEcol="busObjName";
    private static final String BUSOBJVERBcol="busObjVerb";
    private static final String STATEOWNERNAMEcol="stateOwnerName";

    public IdlSubmission(SubmissionManager manager){
	submission = manager;
    }
/**
 *
 * Constructor
 *
 */
    public IdlSubmission() throws ICxServerError{
	// The no-argument constructor takes the shared manager registered with the engine as "EVENT
	// SUBMISSION MANAGER". A failed lookup is reported as ICxServerError.
	try{
	    Engine engine = EngineGlobals.getEngine();
	    submission = (SubmissionManager)
		engine.getInterchangeObject("EVENT SUBMISSION MANAGER");
	}catch(InterchangeExceptions e){
	    throw new ICxServerError(e.getMessage(), 0);
	}
     }


	public SubmissionManager getObject() {
		return submission;
	}

/**
 *
 * This method returns the specified business object that is waiting for
 * recovery.
 *
 * @param ownerName java.lang.String.
 * @param connectorName java.lang.String.  This has to match the connector
 *        from which the business object was received.
 * @param index int.  This is the ID of the event being recovered.
 * @return ReturnBusObjOfEventDef.  This holds the length of the
 *        serialized business object and the serialized object.
 *
 */

    public ReturnBusObjOfEventDef IgetBusObjOfEvent (String ownerName,
			String connectorName, int index) throws ICxServerError{
	try{
	    // The event is fetched by connector name and index only. The result's length is the
	    // character count of the serialized string.
	    BusinessObject busObj =
		submission.getBusObjOfEvent(connectorName, index, null);
	    String returnStr = BusObjAndSpecSerializer.serialize(busObj);
	    int lengthOfReturnStr = returnStr.length();
	    ReturnBusObjOfEventDef returnStrAndLength =
		new ReturnBusObjOfEventDef();
	    returnStrAndLength.length = lengthOfReturnStr;
	    returnStrAndLength.serializedBusObj = returnStr;
	    return returnStrAndLength;
	}catch(InterchangeExceptions e){
	    throw new ICxServerError(e.getMessage(), 0);
	}
    }


/**
 *
 * This method drops the specified event.
 *
 * @param ownerName java.lang.String.
 * @param connectorName java.lang.String.  This has to match the connector
 *        from which the business object was received.
 * @param index int.  This is the ID of the event being recovered.
 *
 */

    public void IdropEvent (String ownerName, String connectorName, int index)
				throws ICxServerError{

	try{
	    // Exceptions from the submission manager are reported as ICxServerError carrying their
	    // message.
	    submission.dropEvent(ownerName, connectorName, index);
	}catch(InterchangeExceptions e){
	    throw new ICxServerError(e.getMessage(), 0);
	}
    }


/**
 *
 * This method cancels the specified waiting event.
 *
 * @param ownerName java.lang.String.  This is the stateOwnerName in the
 *        event table
 * @param connectorName java.lang.String.  This is the connectorName in the
 *        event table
 * @param index int.  This is the the ID of the event being recovered in the
 *        event table.
 * @return FailedEventDef.  It is more or less a copy of the corresponding
 *         entry in the event table.
 *
 */

    public FailedEventDef IcancelWaitingEvent (String ownerName,
					String connectorName, int index)
				throws ICxServerError{
	try{
	    PersistentBusObjState state = submission.cancelWaitingEvent
						(ownerName, connectorName, index);
	    FailedEventDef evntDef = getFailedEventDef(state);
	    PersistentBusinessObject objectHelper = new
					  PersistentBusinessObject("CxWIPObjects");
	    // The event's business object name and verb are taken from the CxWIPObjects lookup and
	    // replace those copied from the state. getThisBusObjVerb takes no key and follows the
	    // lookup by connector and index on the same helper, so keep this order.
	    String boName = objectHelper.getThisBusObjName(connectorName, index);
	    String boVerb = objectHelper.getThisBusObjVerb();
	    evntDef.nameBusObj = boName;
	    evntDef.nameVerb = boVerb;
	    return evntDef;
	}catch(InterchangeExceptions e){
	    throw new ICxServerError(e.getMessage(), 0);
	}

    }



/**
 *
 * Resubmits the specified event, with flow tracing when enough memory is
 * available.
 *
 * @param ownerName java.lang.String.
 * @param connectorName java.lang.String.  This has to match the connector
 *        from which the business object was received.
 * @param index int.  This is the ID of the event being recovered in the
 *        event table.
 * @param options int.  The resubmission options.
 * @param flowTraceLevel int.  The flow trace level used when memory is
 *        sufficient on the first check.
 * @param eventStatus int.  The status of the event.
 * @return int.  A return value of 1 implies that memory was insufficient and
 *        the event was not resubmitted.  A return value of 2 implies the
 *        resubmission has proceeded, though not necessarily yielding
 *        a successful resubmission.
 *
 */

    public int IresubmitEventWithFlowTrace (String ownerName,
			String connectorName, int index, int options,
			int flowTraceLevel, int eventStatus)
                          throws ICxServerError {
	try{
	    // Memory is checked before resubmitting. A true result from updateAndCheckMemory leads
	    // toward the "insufficient memory" path.
	    MemoryCheckThread mct =
		MemoryCheckThread.getInstance(CxContext.trace);
	    if(mct.loadMemoryServiceLibrary()){
		// On the first failing check, the method runs a collection and waits one second before
		// checking once more. Only a second failure returns 1 without resubmitting.
		if(mct.updateAndCheckMemory()){
		    java.lang.System.gc();
		    java.lang.Thread.sleep(1000);
		    if(mct.updateAndCheckMemory()){
			java.lang.System.gc();
			return 1;
		    }else{
			// Memory recovered only after a collection, so the event is resubmitted with flow
			// trace level 0.
			submission.resubmitEvent(ownerName, connectorName, index,
			  options, 0, eventStatus); // turn off flow trace
			return 2;
		    }
		}else{
		    // The caller's flowTraceLevel is used only when memory is sufficient on the first
		    // check.
		    submission.resubmitEvent(ownerName, connectorName, index,
			  options, flowTraceLevel, eventStatus); // set flow trace
		    return 2;
		}
	    }else{
		// If the memory service library cannot be loaded, no check is possible, and the event is
		// resubmitted without flow trace.
		submission.resubmitEvent(ownerName, connectorName, index,
			  options, 0, eventStatus); // turn off flow trace
		return 2;
	    }
	}catch(InterchangeExceptions e){
	    throw new ICxServerError(e.getMessage(), 0);
	}catch(InterruptedException e){
	    throw new ICxServerError(e.getMessage(), 0);
	}
    }


    /**
     * This uses the same memory gate as IresubmitEventWithFlowTrace and returns 1 or 2 in the same
     * way, but it always passes flow trace level 0.
     */
    public int IresubmitEvent (String ownerName,
			String connectorName, int index, int options,
			int eventStatus)
                          throws ICxServerError {
	try{
	    MemoryCheckThread mct =
		MemoryCheckThread.getInstance(CxContext.trace);
	    if(mct.loadMemoryServiceLibrary()){
		if(mct.updateAndCheckMemory()){
		    java.lang.System.gc();
		    java.lang.Thread.sleep(1000);
		    if(mct.updateAndCheckMemory()){
			java.lang.System.gc();
			return 1;
		    }else{
			submission.resubmitEvent(ownerName, connectorName, index,
			  options, 0, eventStatus); // turn off flow trace
			return 2;
		    }
		}else{
		    submission.resubmitEvent(ownerName, connectorName, index,
			  options, 0, eventStatus);
		    return 2;
		}
	    }else{
		submission.resubmitEvent(ownerName, connectorName, index,
			  options, 0, eventStatus);
		return 2;
	    }
	}catch(InterchangeExceptions e){
	    throw new ICxServerError(e.getMessage(), 0);
	}catch(InterruptedException e){
	    throw new ICxServerError(e.getMessage(), 0);
	}
    }


/**
 * <P> Get the column names for use by the event table.</p>
 * <p> Return a new IEventTableColumnNames object containing the column names
 * for use by the event table.</p>
 *
 */
    public IEventTableColumnNames IgetEventTableColumnNames()
					throws ICxServerError{
	try{
	    // Event table queries require WIP to be enabled. Otherwise message 24262 is logged and the
	    // request fails.
	    if(false == EngineGlobals.getWIPEnabled()){
		CxExceptionObject err = CxContext.msgs.generateMsg(24262, 1);
		CxContext.log.logMsg(err);
		throw new SubmissionServicesException(err);
	    }
	    // Only the connector column carries the "s." alias, matching the alias used in the clauses
	    // built by constructWhereClause.
	    IEventTableColumnNames resultColNames = new IEventTableColumnNames(CONNECTORNAMEcol,
			  FAILUREDATETIMEcol, BUSOBJNAMEcol, BUSOBJVERBcol, STATEOWNERNAMEcol);
	    return resultColNames;
	}catch(InterchangeExceptions e){
	    throw new ICxServerError(e.getMessage(), 0);
	}
    }


/**
 * <P> This method returns a list of collaborations (or triggers) and their
 * associated business objects and verbs for a particular connector.
 * The user needs to pass in the the connectorName of the connnector.
 * The user may also pass an empty string for the connectorName,
 * in which case it returns all the subscriptions plus a wildcard entry
 * for each connector.
 * <br>
 *
 * This method returns an array of CollabAndTriggerDef types.
 * </P>
 *
 */
   public CollabAndTriggerDef[] IgetCollaborationsAndTriggers(String connectorName)
						throws ICxServerError {
	// connectorName must not be null. An empty string selects the all-subscriptions branch.
	CxVector resultVector = new CxVector();
	CollabAndTriggerDef resultRow;
	Engine engine;
	try{
	    engine = EngineGlobals.getEngine();
	}catch(Exception e){
	    throw new ICxServerError(e.getMessage(), 0);
	}
	if(!connectorName.equals(EMPTYStr)){
	    ReposConnector ConnHelper = new ReposConnector();
	    ReposConnector myReposConn = null;
	    try{
		myReposConn = ConnHelper.retrieve(connectorName);
	    }catch(RepositoryException re){
		throw new ICxServerError(re.getMessage(), 0);
	    }
	    // The wildcard row for the connector comes first, followed by one row per supported
	    // business object spec with verb "any".
	    resultRow = new CollabAndTriggerDef(connectorName,
				connectorName, WILDCARDStr, WILDCARDStr, 4);
	    resultVector.addElement(resultRow);
	    Enumeration theBOSList;
	    try{
		theBOSList = myReposConn.getSupportedBusObjSpecs();
	    }catch(RepositoryException re){
		// Couldnt get the connector reference repository object
		throw new ICxServerError();
	    }
	    while(theBOSList.hasMoreElements()){
		// grab the businessobjectspecification's name field out of the
		// reposConn object and return suitable data to the caller.
		String busobjspec = (String) theBOSList.nextElement();
		resultRow = new CollabAndTriggerDef(connectorName,
			connectorName, busobjspec, WILDCARDStr, 4);
		resultVector.addElement(resultRow);
	    }
	}else{ // if connectorName is an empty String.. return all subscriptions
		// plus an entry for each connector.
	    try{
		ReposBusinessObjectReference rboref = new ReposBusinessObjectReference();
		// The loaded subscriptions replace resultVector. One wildcard row per connector known to
		// the engine is then appended after them.
		resultVector = rboref.loadAllSubscriptions();
	    }catch(RepositoryException re){
		throw new ICxServerError(re.getMessage(), 0);
	    }
	    Enumeration connectorNamesEnum = engine.getAllConnectors();
	    while(connectorNamesEnum.hasMoreElements()){
		String myConnectorName = (String) connectorNamesEnum.nextElement();
		resultRow = new CollabAndTriggerDef(myConnectorName,
			myConnectorName, WILDCARDStr, WILDCARDStr, 4);
		resultVector.addElement(resultRow);
	    }
	}

	CollabAndTriggerDef [] resultArray =
				new CollabAndTriggerDef[resultVector.size()];
	resultVector.copyInto(resultArray);
	return resultArray;
    }


/**
 * <P> Get the default Java time zone ID of the server.</p>
 *
 */
   public String IgetTimeZone(){
	// Returns the ID of the JVM default time zone, not a display name.
	return java.util.TimeZone.getDefault().getID();
    }


/**
 *
 * The following methods deal with querying the list of failed events
 * Parameters passed in and their descriptions:
 *
 * 1) CollabAndTriggerDef[] queryOptions : (array of structs) Query Options)
 *    		Formulate where clause based on the CollabAndTriggerDef elemements
 *    		present in this array CollabAndTriggerDef contains the following
 *    		fields that can be used for restricting results
 *    		- nameConnector
 *    		- nameCollaboration
 *    		- nameBusObj
 *    		- verb  
 * 2) String [startDateTime]  from which date time each listed event occurred
 *                            inclusive
 *    		An emty string indicates this condition can be ignored and not used
 *
 * 3) String [endDateTime]    to which date time each listed event occurred
 *                            inclusive
 *    		An emty string indicates this condition can be ignored and not used
 *
 * 4) int [eventStatus] the status of the events to query
 *
 */
    public FailedEventDef[] IQueryFailedEvents(CollabAndTriggerDef[] queryOptions,
		     String startDateTime, String endDateTime, int eventStatus)
                          throws ICxServerError {
	FailedEventDef [] resultArray=null;
	int maxrows=0;
	// Delegates with maxrows 0.
	resultArray = IQueryFailedEvents( queryOptions, startDateTime,
                          endDateTime, eventStatus, maxrows);
	return resultArray;
    }

/**
 * <P>retrieve failed events from the persistent store that satisfies the
 * parameters passed in.
 * <br>
 * This method formulates a where clause using the parameters passed in and
 * then calls queryFailedEvents to retrieve the specific entries.</P>
 *
 */
    public FailedEventDef[] IQueryFailedEvents(CollabAndTriggerDef[] queryOptions,
			 String startDateTime, String endDateTime, int eventStatus,
			 int maxrows) throws ICxServerError {
	FailedEventDef [] resultArray=null;
	PersistentBusObjState state = null;
	try {
		String QueryString = constructWhereClause(queryOptions,
					     startDateTime, endDateTime);
		resultArray = queryFailedEvents (QueryString, eventStatus, maxrows);
	}catch(InterchangeExceptions e){
	    throw new ICxServerError ( e.getMessage(), 0 );
	}
 	return resultArray;
    }


    public FailedEventDef [] queryFailedEvents(String QueryString, int eventStatus)
					throws SubmissionServicesException {
	FailedEventDef [] resultArray=null;
	int maxrows=0;
	resultArray = queryFailedEvents( QueryString, eventStatus, maxrows);
	return resultArray;
    }


    public FailedEventDef [] queryFailedEvents(String QueryString, int eventStatus, int maxrows)
					throws SubmissionServicesException {
	FailedEventDef [] resultArray=null;
	try{
		// maxrows is passed through unchanged to the submission manager. Each returned state
		// becomes one FailedEventDef, keeping the same order.
		CxVector wipStates = submission.queryFailedEvents (QueryString, eventStatus, maxrows);
		int numElements=wipStates.size();
		resultArray = new FailedEventDef[numElements];
		for (int elementIndex = 0;elementIndex<numElements; elementIndex++){
			PersistentBusObjState state =
			(PersistentBusObjState)wipStates.elementAt(elementIndex);
			resultArray[elementIndex]=getFailedEventDef(state);
		}
	}catch(InterchangeExceptions e){
		// Failures are logged as message 24251 with the cause's message and rethrown as
		// SubmissionServicesException.
		CxExceptionObject err=CxContext.msgs.generateMsg(24251,7,e.getMessage());
		CxContext.log.logMsg(err);
		throw new SubmissionServicesException ( err );
	}
	return resultArray;
    }


    private FailedEventDef getFailedEventDef(PersistentBusObjState state)
							throws InterchangeExceptions {
	String ownerName = state.getStateOwnerName();
	String connectorName = state.getConnectorName();
	int index = state.getQueueIndex();
	FailedEventDef fd= new FailedEventDef();
	fd.nameOwner = ownerName;
	fd.nameConnector = connectorName;
	fd.nameBusObj = state.getBusObjName();
	fd.nameVerb = state.getBusObjVerb();
	fd.strTime = state.getFailureDateTime();
	fd.strMessage = state.getMessage();
	fd.wipIndex = index;
	fd.eventStatus = state.getStatus();
	fd.expirationTime = state.getExpirationDateTime() == null ? EMPTYStr : state.getExpirationDateTime();
	fd.scenarioName = state.getScenarioName() == null ? EMPTYStr : state.getScenarioName();
	fd.scenarioState = state.getScenarioState();

	// Key attributes are looked up by connector name and queue index, the same pair that
	// identifies the event.
	PersistentFailedEventKeys failedeventkeyHelper =
	 	new PersistentFailedEventKeys("Retrieve Failed Event Keys : ");
    	CxVector targetVector=new CxVector();
	failedeventkeyHelper.retrieve(targetVector, connectorName, index );
	// Every slot is filled with an empty KeyAttrDef first, because the converter writes fields
	// into existing elements. nKeys always equals the array length.
	fd.strbusObjKeys = new KeyAttrDef[targetVector.size()];
	int size = targetVector.size();
	for(int i=0 ;i < size; i++) {
	 	fd.strbusObjKeys[i] = new KeyAttrDef();
    	}
	convertCxAttrNameValueStringTOKeyAttrDef ( targetVector,
							fd.strbusObjKeys);
	fd.nKeys = size;
	return fd;
    }


    /**
     * strbusObjKeys must have at least srcVector.size() non-null elements. Element i of the vector
     * fills slot i.
     */
    private void convertCxAttrNameValueStringTOKeyAttrDef (
		 CxVector srcVector, KeyAttrDef[] strbusObjKeys){
   	srcVector.size();
   	for ( int i=0; i<srcVector.size() ; i++) {
		CxAttrNameValueString s=(CxAttrNameValueString)srcVector.elementAt(i);
		strbusObjKeys[i].keyName=s.keyName;
		strbusObjKeys[i].keyValue=s.keyValue;
	}
    }


/**
 *
 * The passed in date/time parameters need not be in the DB2 specific format
 *
 */

    public int IQueryNumFailedEvents(CollabAndTriggerDef[] queryOptions,
		        String startDateTime, String endDateTime, int eventStatus)
						throws ICxServerError {
	int resultnum = 0;
	try {
		String QueryString =
		constructWhereClause(queryOptions, startDateTime, endDateTime);
		resultnum = submission.queryNumFailedEvents(QueryString, eventStatus);
	}catch(InterchangeExceptions e){
	    throw new ICxServerError ( e.getMessage(), 0 );
	}
	return resultnum;
   }


   /**
    * Appends every keyValue in array order. The loop condition is always true, so the loop ends
    * only when indexing past the end of the array.
    */
   private void getValuesOfKeyPairs (CxVector keyValues, KeyAttrDef[] strbusObjKeys) {
	int subidx = 0;
	while ( subidx >= 0 )
	{
		try {
	    	keyValues.addElement(strbusObjKeys[subidx].keyValue);
	    	subidx++;
		} catch ( ArrayIndexOutOfBoundsException aioobe ) {
            break;
        }
	}
    }


    public String convertIntoDB2TimestampFormat(String startDateTime)
  						throws SubmissionServicesException {
	// The capacity 23 is the length of "YYYY-MM-DD hh:mm:ss.000": 10 for the date, 1 for the
	// space, 8 for the time, and 4 for ".000".
	StringBuffer newDtpBuff = new StringBuffer(23);
	try{
	    // The input is read as month, day, year, time and rewritten as year-month-day time. Zero
	    // milliseconds are then appended to form a DB2 timestamp literal.
	    DtpDate origDtp = new DtpDate(startDateTime, "M D Y h:m:s");
	    newDtpBuff.append(origDtp.getDate("Y-M-D h:m:s", false));
	}catch(DtpDateException dde){
	    CxContext.log.logMsg(dde.getMessage());
	    throw new SubmissionServicesException(dde.getExceptionObject());
	}
	newDtpBuff.append(".000");
	return newDtpBuff.toString();
    }


    // Doubles single quotes so a value cannot end the SQL string literal it is placed in
    private static String escapeSqlLiteral(String value) {
	if (value == null)
		return value;
	StringBuffer escaped = new StringBuffer(value.length());
	for (int i = 0; i < value.length(); i++) {
		char c = value.charAt(i);
		if (c == '\'')
			escaped.append('\'');
		escaped.append(c);
	}
	return escaped.toString();
    }


 /**
 * Constructs the appropriate WHERE clause for use with the query of the
 * event table.
 *
 *
 * The arguments are extracted and used along with the queryOptions to construct
 * a where clause.  The WHERE keyword is NOT included.  The date/time arguments
 * must be in the Java default String format.
 *
 */

    public String constructWhereClause(CollabAndTriggerDef[] queryOptions,
			String startDateTime, String endDateTime)
					throws SubmissionServicesException {
	CxStringBuffer whereClause = null;
	CxStringBuffer userClause = null;
	String ORACLE_DATE_FORMAT =
		"'MONTH DD YYYY HH24:MI:SS', 'NLS_DATE_LANGUAGE = American'";
  	String dateCompstr=null;

	// Date strings are converted for DB2 before the try below, so a parse failure reaches the
	// caller as the SubmissionServicesException built from the DtpDateException, not as message
	// 24264.
	if(TemporaryPersistentEntity.getConfiguredDbms() == 5){ // DB2
		if (!startDateTime.equals(EMPTYStr)){
			startDateTime = convertIntoDB2TimestampFormat(startDateTime);
		}
 	   	if (!endDateTime.equals(EMPTYStr)){
			endDateTime = convertIntoDB2TimestampFormat(endDateTime);
	    }
	}

	try {
		if (startDateTime.equals(EMPTYStr)){
			// Each bound is used only when it is non-empty. If both are empty, dateCompstr stays
			// null and no date condition is added. Either way, the bounds are inclusive: "<=",
			// ">=" or "between".
			if (!endDateTime.equals(EMPTYStr)) {
				// For Oracle the literal goes through TO_DATE with ORACLE_DATE_FORMAT. This gives,
				// for example, failureDateTime <= TO_DATE( '<end>' , 'MONTH DD YYYY HH24:MI:SS',
				// 'NLS_DATE_LANGUAGE = American') so the input must use that pattern with English
				// month names.
				if(TemporaryPersistentEntity.getConfiguredDbms() == 3) // Oracle
				{
					dateCompstr = new StringBuffer().append(FAILUREDATETIMEcol)
					 .append(" <= TO_DATE( ").append("'").append(escapeSqlLiteral(endDateTime))
					 .append("'").append(" , ").append(ORACLE_DATE_FORMAT).append(") ")
					 .toString();
				}else{ // Other databases
					dateCompstr = new StringBuffer().append(FAILUREDATETIMEcol)
					 .append(" <= '").append(escapeSqlLiteral(endDateTime)).append("'").toString();
			  	}
			}
  		}else{
			//startDateTime is not a blank string
			if (endDateTime.equals(EMPTYStr)){
				if(TemporaryPersistentEntity.getConfiguredDbms() == 3) { // Oracle
					 dateCompstr = new StringBuffer().append(FAILUREDATETIMEcol).append
					 (" >= TO_DATE( ").append("'").append(escapeSqlLiteral(startDateTime)).append("'")
					 		.append(" , ").append(ORACLE_DATE_FORMAT).append(") ").toString();
				}
				else{ // Other databases
					 dateCompstr = new StringBuffer().append(FAILUREDATETIMEcol)
					 .append(" >= \'").append(escapeSqlLiteral(startDateTime)).append("'").toString();
			  	}
			}else{ // Both start as well as endDateTime are non-blank strings
				if(TemporaryPersistentEntity.getConfiguredDbms()
					== 3){ // Oracle
					dateCompstr = new StringBuffer().append(FAILUREDATETIMEcol)
						.append(" between ")
						.append("TO_DATE( ").append("'").append(escapeSqlLiteral(startDateTime))
						.append("'").append(" , ").append(ORACLE_DATE_FORMAT)
						.append(")  and TO_DATE( ")
						.append("'").append(escapeSqlLiteral(endDateTime)).append("'").append(" , ")
						.append(ORACLE_DATE_FORMAT).append(") ").toString();
				}else{ // Other databases
					dateCompstr = new StringBuffer().append
						(FAILUREDATETIMEcol).append(" between ")
						.append("\'").append(escapeSqlLiteral(startDateTime)).append("'").append(" and ").
						append("\'").append(escapeSqlLiteral(endDateTime)).append("'").toString();
			  	}
			}
		}

		// The clause never includes WHERE. Every condition is prefixed with " AND ", so the caller
		// must append it after an existing condition. With no conditions at all, the result is a
		// single space.
		whereClause = new CxStringBuffer(250);
		if (dateCompstr!=null) {
			// Append the date Comparison constructed so far
			if(submission.isTraceEnabled(1) == true)
				submission.printTrace("constructWhereClause(): date Comparison string is : "
								+ dateCompstr);
			whereClause.append(ANDStr + dateCompstr);
		}
		userClause = new CxStringBuffer(200);
		int idx=0 ;
		boolean matchAll = false;
		// The loop stops at the first null element or at the end of the array, so elements after a
		// null are ignored. A null array fails on the first access and is reported through the
		// outer catch.
		while (idx >= 0){
			try {
				if(queryOptions[idx]==null)
					break;
			} catch (ArrayIndexOutOfBoundsException aioobe){
				break;
			}
	    	/* If not the first element in array
			 (Appending the OR Logic for the query constructed here)
			 */
			if(userClause.length() > 0){
				userClause.append(ORStr);
			}
			boolean ANDNeeded = false;
			int groupStart = userClause.length();
			userClause.append(LEFTPARANStr);
		// For each element in the queryOptions array
	    	if (!queryOptions[idx].nameConnector.equals(EMPTYStr)){
				userClause.append (CONNECTORNAMEStr);
				userClause.append("\'").append(escapeSqlLiteral(queryOptions[idx].nameConnector)).append("'");
				ANDNeeded = true;
			}
			if(!queryOptions[idx].nameCollaboration.equals(EMPTYStr)){
				if(ANDNeeded)
					userClause.append(ANDStr);
				userClause.append(STATEOWNERNAMEStr);
				userClause.append("\'").append(escapeSqlLiteral(queryOptions[idx].nameCollaboration)).append("'");
				ANDNeeded = true;
			}
			if(!queryOptions[idx].nameBusObj.equals(EMPTYStr)
			 	   	&& !queryOptions[idx].nameBusObj.equals(WILDCARDStr)){
				if(ANDNeeded)
					userClause.append(ANDStr);
				userClause.append(BUSOBJNAMEStr);
				userClause.append("\'").append(escapeSqlLiteral(queryOptions[idx].nameBusObj)).append("'");
				ANDNeeded = true;
			}
			if (!queryOptions[idx].verb.equals(EMPTYStr) &&
				!queryOptions[idx].verb.equals(WILDCARDStr)){
		    		if(ANDNeeded)
						userClause.append(ANDStr);
			    // The verb is the last field, so ANDNeeded is not updated after it.
			    userClause.append(BUSOBJVERBStr);
			    userClause.append("\'").append(escapeSqlLiteral(queryOptions[idx].verb)).append("'");
			}
			userClause.append(RIGHTPARANStr);
			if (userClause.length() == groupStart + 2)
				matchAll = true;
	    	// Increment index of the Array holding the query restriction options
			idx ++;
		}  // end of while
   	 	// An option whose fields are all empty or "any" produces "()" and matches every event,
   	 	// so the options are left out, as they are when none are given.
   	 	if ( userClause.length() > 0 && !matchAll ){
      		// Append the clauses based on user's query options
			whereClause.append(ANDStr);
			whereClause.append(userClause);
		}
		whereClause.append(" ");
		if(submission.isTraceEnabled(1) == true){
			submission.printTrace("constructWhereClause(): WhereClause is : "
							  + whereClause);
	    }
	} catch ( Exception e ) {
		CxExceptionObject err=CxContext.msgs.generateMsg(24264,6);
		CxContext.log.logMsg(err);
		e.printStackTrace();
		throw new SubmissionServicesException(err);
	}
	return whereClause.toString();
    }

}
