/*
 * Persists scheduler entries in the CxReposSchedule table, one row per entry, and moves them
 * between three forms: ScheduleEntry objects, table rows and Schedule XML documents. The
 * constructors fill the column fields from a ScheduleEntry or from a result row, and mapToVector
 * and mapFromVector keep the fourteen columns in table order. The query methods return
 * enumerations of fresh instances, one per row. XML export depends on call order: doSchedulesExist
 * loads all rows into a field that toXml then consumes, while initFromXml clears the scheduler and
 * recreates its entries from a document. Methods taking a PersistentSession work inside the
 * caller's transaction, the others open, use and release their own session, and createSchema and
 * upgrade build or migrate the table per configured DBMS and keep its version record in step.
 */
package Server.RepositoryServices;

import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.CxVersionFormatException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.ReposEntityNotFoundException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.CxSqlNull;
import PrineVel.PersistentServices.PersistentSession;
import PrineVel.Scheduling.PersistentScheduler;
import PrineVel.Scheduling.ScheduleEntry;
import PrineVel.Scheduling.ScheduleEvent;
import PrineVel.Scheduling.SchedulerConstants;
import PrineVel.Scheduling.SchedulerException;
import PrineVel.SystemManagement.CommonSystemManagement;
import PrineVel.TimerServices.Recurrence;
import PrineVel.TimerServices.Timer;

import com.ibm.btools.entity.Schedule.Schedule;
import com.ibm.btools.orion.XmlObjectVector;
import com.ibm.btools.orion.XmlSerializer;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Each instance holds one row's fields, and the same class also serves as the access object whose
 * query methods return further instances, so a default-constructed instance is used for table-wide
 * calls.
 */
public class ReposScheduleEntry extends ReposEntityWithProperties implements SchedulerConstants {
    private static final String copyright =
            "(C) Copyright Sample Vendor 1997, 2003.";
    
    private String componentName;
    private int componentType;
    private String componentVersion;
    /**
     * 1 means enabled and 0 disabled, as set by setscheduleStatus and read by getScheduleStatus;
     * the default constructor starts it at 1.
     */
    private int scheduleStatus;
    private int scheduleEntryId;
    private String eventType;
    private String eventString;
    private int eventAction;
    /**
     * initialDate and nextOccurrence hold Date.toString text, not the form used in XML; toXml
     * parses them with the matching pattern before writing them out.
     */
    private String initialDate;
    private String nextOccurrence;
    /**
     * recurrenceType holds the codes shared by the two getRecurType methods, and all three
     * recurrence fields are -1 when the event has no recurrence.
     */
    private int recurrenceType;
    private int recurrenceNumWeeks;
    private int recurrencePeriod;
    private String userComments;
    
    // This table's version. Increment this in the NEXT release
    // if the table format changes in any way
    private static final String REPOSITORY_VERSION_NUMBER = "4.2.0";
    /**
     * Filled by doSchedulesExist and drained by toXml, so toXml must follow a successful
     * doSchedulesExist on the same instance; while it is still null, toXml returns null.
     */
    private Enumeration enumSchedules = null;
    /**
     * Shared by initFromXml for parsing and toXml for formatting. SimpleDateFormat keeps mutable
     * state, so one instance must not be used by several threads at once. The trailing z reads and
     * writes a time zone name.
     */
    SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd'T'HH:mm:ss.SSSz");


    protected final static String MY_TABLE_NAME = "CxReposSchedule";
    
    /**
     * Sets the table name and the accessor strings that every other method relies on; the row
     * constructors call this first, so each row object can also run queries.
     */
    public ReposScheduleEntry() {
        myTableName = MY_TABLE_NAME;
        setReposObjType(REPOS_SCHEDULE);
        
        initAccessors();
        initSpecialAccessors();
        scheduleStatus = 1;
    }
    
    /**
     * Copies the entry and its event into the column fields. The event must be a Timer, or the
     * cast throws ClassCastException.
     */
    public ReposScheduleEntry(ScheduleEntry se)
    throws RepositoryException {
        this();
        componentName = se.getComponentName();
        scheduleStatus = se.getScheduleStatus();
        componentType = se.getType();
        componentVersion = se.getComponentVersion();
        scheduleEntryId = se.getID();
        // The entity name is set from the component name, so getEntityName and the trace in
        // retrieve() show the component.
        setEntityName(componentName);
        userComments = se.getUserComments();
        
        Timer event = (Timer)se.getEvent();
        
        // eventType records the event's concrete class name, which the table keeps but
        // toScheduleEntry does not read.
        eventType = event.getClass().getName();
        eventAction = event.getAction();
        eventString = event.toString();
        
        // The dates are stored as toString text and parsed back in toXml with the same pattern
        // Date.toString writes, so the text must stay in that form.
        initialDate = event.getInitialDate().toString();
        nextOccurrence = event.getNextOccurrence().toString();
        
        // A missing recurrence is stored as -1 in all three columns, matching the -1 that
        // getRecurType returns for no recurrence.
        if (event.getRecurrence() != null) {
            recurrenceType = event.getRecurrence().type;
            recurrenceNumWeeks = event.getRecurrence().numWeeks;
            recurrencePeriod = event.getRecurrence().period;
        }
        else {
            recurrenceType = -1;
            recurrenceNumWeeks = -1;
            recurrencePeriod = -1;
        }
    }
    
    /**
     * Builds an entity from one result row; only the query methods in this class use it.
     */
    private ReposScheduleEntry(CxVector returnVector)
    throws RepositoryException {
        this();
        mapFromVector(returnVector);
    }
    
    /**
     * RETRIEVE names a session accessor used by retrieve(), while the two *_ACCESSOR strings are
     * plain SQL that getEntries runs through executeImmediate. The predicate query takes two
     * parameters, type then name.
     */
    public final void initAccessors() {
        RETRIEVE = "Schedules Retreieve";
        PREDICATE_RETRIEVE = "ComponentSchedule PredRetrieve";
        
        RETRIEVE_ACCESSOR =    "select * from CxReposSchedule " +
                                   "order by componentType";        
        
        RETRIEVE_ACCESSOR_WITH_PREDICATE  = "select * from CxReposSchedule " +
                                                "where componentType = ? and " +
                                                "componentName = ? ";
    }
    
    public final void initSpecialAccessors() {
    }
    
    public final void registerSpecialAccessors(PersistentSession ps) throws RepositoryException {
    }
    
    /**
     * Creates the table and its unique index for the configured DBMS, then records
     * REPOSITORY_VERSION_NUMBER for the table. The column order here is the order mapFromVector
     * reads and mapToVector writes, so all three must change together. The unique index rejects
     * two rows with the same type, name, version and entry id.
     */
    public final void createSchema(PersistentSession ps) throws RepositoryException {
        if (isTraceEnabled(6)) {
            printTrace("Create schema for " + myTableName);
        }
        
        int dbType = getConfiguredDbms();
        // Oracle, DB2 and Informix use varchar while the SQL Server family uses nvarchar; the
        // branches differ only in column types and index clauses.
        if (dbType == REPOS_DB_ORACLE)
        {
            try {
                ps.executeImmediate(
        			           "create table " + myTableName + " ( " +
                               "componentType int not null, " +
                               " componentName varchar(80)not null, " +
                               " componentVersion varchar(30)not null, " +
                               " status int not null, " +
                               " scheduleEntryId int not null, " +
                               " eventType varchar(255) not null, " +
                               " eventString varchar(255) not null, " +
                               " eventAction int not null, " +
                               " initialDate varchar(255) not null, " +
                               " nextOccurrence varchar(255) not null, " +
                               " recurrenceType int not null, " +
                               " recurrenceNumWeeks int not null, " +
                               " recurrencePeriod int not null, " +
                               " userComments varchar(255) null ) ");
                ps.executeImmediate("create unique index ScheduleIndex on CxReposSchedule(" +
                        "componentType, " +
                        "componentName, " +
                        "componentVersion, " +
                        "scheduleEntryId)");
            }
            catch (InterchangeExceptions e) {
                // The error carries the database's message, whether the table or the index
                // statement failed.
                throw new RepositoryException(
                    msg.generateMsg(2006, 
                        7,
                        e.getMessage()));
                
            }
        }
        else if (dbType == REPOS_DB_SQL_SERVER || dbType == REPOS_DB_SQL_ANYWHERE)
        {
            try {
                ps.executeImmediate("create table " + myTableName + " (" +
                               "componentType int not null, " +
                               " componentName nvarchar(80)not null, " +
                               " componentVersion nvarchar(30)not null, " +
                               " status int not null, " +
                               " scheduleEntryId int not null, " +
                               " eventType nvarchar(255) not null, " +
                               " eventString nvarchar(255) not null, " +
                               " eventAction int not null, " +
                               " initialDate nvarchar(255) not null, " +
                               " nextOccurrence nvarchar(255) not null, " +
                               " recurrenceType int not null, " +
                               " recurrenceNumWeeks int not null, " +
                               " recurrencePeriod int not null, " +
                               " userComments nvarchar(255) null ) ");
                ps.executeImmediate("create unique clustered index ScheduleIndex " +
                                    "on " + myTableName + "(" +
                                    "componentType, " +
                                    "componentName, " +
                                    "componentVersion, " +
                                    "scheduleEntryId)");
            } catch (InterchangeExceptions e)
            {
                throw new RepositoryException(
                    msg.generateMsg(2006,
                        7,
                        e.getMessage()));
            }
        }
        else if (dbType == REPOS_DB_DB2) 
        {
            try {
                ps.executeImmediate("create table " + myTableName + " ( " +
                               "componentType int not null, " +
                               " componentName varchar(80)not null, " +
                               " componentVersion varchar(30)not null, " +
                               " status int not null, " +
                               " scheduleEntryId int not null, " +
                               " eventType varchar(255) not null, " +
                               " eventString varchar(255) not null, " +
                               " eventAction int not null, " +
                               " initialDate varchar(255) not null, " +
                               " nextOccurrence varchar(255) not null, " +
                               " recurrenceType int not null, " +
                               " recurrenceNumWeeks int not null, " +
                               " recurrencePeriod int not null, " +
                               " userComments varchar(255)) ");
    			// DB2 clusters the table on this index and allows scans in both directions.
    			ps.executeImmediate("create unique index ScheduleIndex " +
    			                    "on " + myTableName + "(" +
    			                    "componentType, " +
    			                    "componentName, " +
                                    "ComponentVersion, " +
    			                    "scheduleEntryId) " +
    								"cluster allow reverse scans");    		
            } catch (InterchangeExceptions e)
            {
                throw new RepositoryException(
                    msg.generateMsg(2006,
                        7,
                        e.getMessage()));
            }
        }
        else if (dbType == REPOS_DB_INFORMIX)
        {
            try {
                ps.executeImmediate("create table " + myTableName + " ( " +
                               "componentType int not null, " +
                               " componentName varchar(80)not null, " +
                               " componentVersion varchar(30)not null, " +
                               " status int not null, " +
                               " scheduleEntryId int not null, " +
                               " eventType varchar(255) not null, " +
                               " eventString varchar(255) not null, " +
                               " eventAction int not null, " +
                               " initialDate varchar(255) not null, " +
                               " nextOccurrence varchar(255) not null, " +
                               " recurrenceType int not null, " +
                               " recurrenceNumWeeks int not null, " +
                               " recurrencePeriod int not null, " +
                               " userComments varchar(255) null ) ");

    			ps.executeImmediate("create unique cluster index ScheduleIndex " +
    			                    "on " + myTableName + "(" +
    			                    "componentType, " +
    			                    "componentName, " +
                                    "componentVersion, " +
    			                    "scheduleEntryId)");
            } catch (InterchangeExceptions e)
            {
                throw new RepositoryException(
                    msg.generateMsg(2006,
                        7,
                        e.getMessage()));
            }            
        }
        else
        {
            // An unrecognised DBMS fails here, before any version record is written.
            throw new RepositoryException(
            msg.generateMsg(2139,
                            6));
        }
        
        // update the repository table's version number to reflect
        // what this code expects
        ReposVersion versionHelper =
            new ReposVersion(MY_TABLE_NAME, REPOSITORY_VERSION_NUMBER);
        // The version accessors must be registered on this session before retrieve or write can
        // use it.
        versionHelper.registerAccessors(ps);
        try { 
            ReposVersion version = versionHelper.retrieve(ps, MY_TABLE_NAME);
            // String compareTo is used only for equality here: any stored text other than the
            // current version, older or newer, is deleted and replaced.
            if (version.getVersion().compareTo(REPOSITORY_VERSION_NUMBER) != 0) {
                // if the versions aren't the same, then get rid of the old one
                // and write a new one
                version.delete(ps);
                versionHelper.write(ps);
            }
        } catch (ReposEntityNotFoundException rnfe) {
            // If the entity is not there, that's ok. Write it.
            versionHelper.write(ps);
        }        
    }
    
    /**
     * Matches on type and name only. componentVersion is not a query parameter, so entries for
     * every version of the component are returned.
     */
    public final Enumeration getScheduleEntries(int componentType, String componentName, String componentVersion)
    throws RepositoryException {
        if (isTraceEnabled()) {
            printTrace("Retrieve Schedule for " + componentName);
        }
        
        CxVector params = new CxVector(2);
        params.addElement(new Integer(componentType));
        params.addElement(componentName);
        return getEntries(RETRIEVE_ACCESSOR_WITH_PREDICATE, params, false);
    }
    
    /**
     * Encodes the string as UTF-8 bytes, fills a Schedule through XmlSerializer and passes it to
     * initFromXml. If the encoding were unsupported, the exception is only logged and nothing is
     * imported.
     */
    public void initFromXML(PersistentSession ps, String xmlString) throws RepositoryException
	{
		try {
			Schedule sch = new Schedule(); 
			XmlSerializer s = new XmlSerializer();
			ByteArrayInputStream input = new ByteArrayInputStream(xmlString.getBytes("UTF8"));
			s.deserialize(input, sch);
			initFromXml(ps, sch);

		} catch (RepositoryException exio)
		{
			throw exio;
		} catch (UnsupportedEncodingException uee){
			CxContext.log.logMsg(uee.getMessage());
		}
	}
	
    /**
     * Replaces every scheduled entry with those in the Schedule. The scheduler's entries are all
     * removed first, then each XML entry becomes a Timer and a ScheduleEntry that the scheduler
     * writes through ps. The loop stops at the first SchedulerException, which keeps entries
     * already created and leaves the removed ones gone.
     */
    public void initFromXml(PersistentSession ps, Schedule schedule) throws RepositoryException{
    
  	  ScheduleEntry theSchedule = null;
  	  Timer timer = null;
  	  XmlObjectVector entries = schedule.entry; 
  	  PersistentScheduler scheduler = EngineGlobals.getJobSchedulingManager();
  	  
  	  // First remove all schedule entries for this repository
	   try
	   {
	    	// Removal happens before any XML entry is read, so even an empty Schedule clears all
	    	// existing entries.
	    	scheduler.removeAllScheduleEntries();
	   } catch (SchedulerException e)
	   {
	    	throw new RepositoryException(e.getExceptionObject());  
	   }
  	  
  	   for(int i=0;i < entries.size(); i++)
  	   {
	  	  com.ibm.btools.entity.Schedule.ScheduleEntry entry =
	  	  	               (com.ibm.btools.entity.Schedule.ScheduleEntry) entries.getAt(i);
	  	  
	  	    // parse with a ParsePosition returns null instead of throwing when the text does not
	  	    // match the pattern.
	  	    ParsePosition pos = new ParsePosition (0);
	  	    Date initDate = formatter.parse (entry.initialDate.getValue(), pos);	  	    
	  	    // parse moves the index past the text it consumed; without this reset, the second
	  	    // string would be read starting at that offset.
	  	    pos.setIndex(0);
	  	    Date nextOccur = formatter.parse (entry.nextOccurrence.getValue(), pos);
	  	    Recurrence recur= null;
	  	    // Maps the XML recurrence name to its code; for example "weeks" gives 3 and "Friday"
	  	    // gives 25, while an unknown name gives -1 and the Timer gets no recurrence.
	  	    int type = getRecurType(entry.recurrence);
	  	    // type -1 means no recurrence
	  	    if (type!= -1 )
	  	   	  recur  = new Recurrence(type, entry.recurrence.nWeeks.getIntValue(),
	  	   	  		            entry.recurrence.period.getIntValue());
	  	    // action: 0 = start, 1 = stop, 2 = pause
	  	    int action = 0; 
	  	    // Any action text other than "stop" or "pause" becomes 0, which toXml writes back as
	  	    // "start".
	  	    if (entry.action.getValue().equals("stop") )
	  	    {
	  	    	action = 1;
	  	    } else if (entry.action.getValue().equals("pause") )
	  	    {
	  	    	action = 2;
	  	    }
	  	
	  	    // status: 1 = enabled, 0 = disabled
	  	    int status =  1;
	  	    // Only the exact text "disabled" turns an entry off; toXml writes status 1 as
	  	    // "enabled" and any other status as "disabled".
	  	    if (entry.configuration.status.getValue().equals("disabled"))
	  	    {
	  	    	status = 0;
	  	    }
	  	    // component type: 1 = collaboration, 4 = connector
	  	    int cType = 1;		
	  	    // Only "Connector" selects type 4; every other component text, including unknown ones,
	  	    // is stored as type 1.
	  	    if (entry.component.type.getValue().equals("Connector"))
	  	    {
	  	    	cType = 4;
	  	    }
	  	    // create the timer
		    timer = new Timer(initDate, nextOccur, recur, action, null);
		    try{
		    	// create schedule entry
		    	theSchedule = new ScheduleEntry(entry.id.getIntValue(), status, cType , 
		    		           entry.component.name.getValue(), entry.component.version.getValue(),
		    		           timer, entry.usercomments.getValue());
		    	// update the repository data
		    	scheduler.createScheduleEntry(theSchedule, ps);
		    }catch (SchedulerException e){
		    	throw new RepositoryException(e.getExceptionObject());  
		    }			  	    
	  	} 
    }
    
    /**
     * Turns the XML recurrence name into the numeric code stored in recurrenceType;
     * getRecurType(int) is its inverse for the same thirteen names. Matching is exact and
     * case-sensitive, so "monday" gives -1. recur and its type value must not be null, or the
     * first equals call throws NullPointerException.
     */
    private int getRecurType(com.ibm.btools.entity.Schedule.Recurrence recur)
    {
    	// Intervals
    	if (recur.type.getValue().equals("minutes"))
    		return 12;
    	else if (recur.type.getValue().equals("days"))
    		return 6;
    	else if (recur.type.getValue().equals("weeks"))
    		return 3;
    	else if (recur.type.getValue().equals("months"))
    	  	return 2;
    	else if (recur.type.getValue().equals("years"))
    	  	return 1;
    	// Days of the week
    	else if (recur.type.getValue().equals("Monday"))
    		return 21;
    	else if (recur.type.getValue().equals("Tuesday"))
    		return 22;    	
    	else if (recur.type.getValue().equals("Wednesday"))
    		return 23;
    	else if (recur.type.getValue().equals("Thursday"))
    	  	return 24;
    	else if (recur.type.getValue().equals("Friday"))
    	  	return 25;
    	else if (recur.type.getValue().equals("Saturday"))
    	  	return 26;
       	else if (recur.type.getValue().equals("Sunday"))
    	  	return 20;
       	else if (recur.type.getValue().equals("last_day_of_month"))
    	  	return 31;
       	else 
    	  	return -1;
    }
    
    /**
     * Loads all entries into enumSchedules for a later toXml call and reports whether there is at
     * least one. hasMoreElements does not consume an element, so toXml still sees every row. A
     * query failure is reported as false, the same as an empty table.
     */
    public boolean doSchedulesExist()
    {
    	boolean bExist = false;
    	try{
    		enumSchedules = getScheduleEntries();
    		if (enumSchedules.hasMoreElements())    		
    		{
    			bExist = true;
    		} 	
    	} catch (RepositoryException e)
    	{
    		bExist = false;
    	}
    	
    	return bExist;
    	
    }
    
    /**
     * Writes the entries left in enumSchedules into one Schedule document and serializes it. The
     * enumeration is consumed, so a second call without another doSchedulesExist produces a
     * document with no entries. Any exception, including an unparseable stored date, makes the
     * method return null.
     */
    public String toXml()	
	{
		String status = new String();
		String recurType = new String();
		String action = new String();
		
		try
		{
			Schedule schedule = new Schedule();
			ReposScheduleEntry entry;
			while (enumSchedules.hasMoreElements()) {
				entry = (ReposScheduleEntry) enumSchedules.nextElement();
				if (entry.scheduleStatus == 1)
				{
					status = "enabled";
				} else
				{
					status = "disabled";
				}
				// For example a stored 3 becomes "weeks", and the -1 stored for no recurrence
				// becomes "undefined".
				recurType = getRecurType(entry.recurrenceType);
				String time = new String();
				time = new String();
			
				java.util.Calendar c1 = Calendar.getInstance();
				// Parsing throws on text it cannot read, and toXml then returns null.
				SimpleDateFormat stored = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US);
				// Reading with the Date.toString pattern and writing with formatter turns the
				// stored text into the XML date form that initFromXml parses back.
				c1.setTime(stored.parse(entry.initialDate));
				java.util.Calendar c2 = Calendar.getInstance();
				c2.setTime(stored.parse(entry.nextOccurrence));	
				// Codes 0, 1 and 2 map to the same words that initFromXml reads.
				if (entry.eventAction == 0)
				{
					action = "start";
				} else if (entry.eventAction == 1)
				{
					action = "stop";
				} else if (entry.eventAction == 2)
				{
					action = "pause";
				}
												   
					// componentType indexes COMPONENT_STRINGS directly, so it must be a valid
					// index into that array; the id, period and week count go out as decimal text.
					schedule.setScheduleEntryElement(status, 
													new Integer(entry.scheduleEntryId).toString(),
													action, 
													entry.componentVersion,
													CommonSystemManagement.COMPONENT_STRINGS[entry.componentType], 
													entry.componentName, 
													formatter.format(c1.getTime()),
													formatter.format(c2.getTime()),
													recurType, 
													new Integer(entry.recurrencePeriod).toString(), 
													new Integer(entry.recurrenceNumWeeks).toString(),
													entry.userComments);
			}
			XmlSerializer xs = new XmlSerializer();
			// 2048 is only the StringWriter's starting capacity; it grows for larger documents.
			int XML_BUFLEN = 2048;
			Writer out = new StringWriter(XML_BUFLEN);
			xs.serialize(schedule, out);
			return out.toString();
		} catch (Exception e)
		{
			return null;
		}
	}

	/**
	 * Inverse of getRecurType(String): returns the XML name for a stored code, and "undefined" for
	 * -1 or for any code it does not list.
	 */
	private String getRecurType(int type)
	{
		switch (type)
		{
			case 20: return "Sunday";
			case 21: return "Monday";
			case 22: return "Tuesday";
			case 23: return "Wednesday";
			case 24: return "Thursday";
			case 25: return "Friday";
			case 26: return "Saturday";
			case 31: return "last_day_of_month";
			case 1: return "years";
			case 2: return "months";
			case 3: return "weeks";
			case 6: return "days";
			case 12: return "minutes"; 
			default: return "undefined";
		}

	}              

    /**
     * Same filter as the three-argument form, type and name, but with its own query text.
     */
    public final Enumeration getScheduleEntries(int componentType, String componentName)
    throws RepositoryException {
        if (isTraceEnabled()) {
            printTrace("Retrieve schedules for component " + componentName);
        }
        
        String getScheduleEntryQuery =
            "select * from CxReposSchedule where " +
            "componentType = ? and componentName = ?";
        
        CxVector parms = new CxVector(2);
        parms.addElement(new Integer(componentType));
        parms.addElement(componentName);
        
        return getEntries(getScheduleEntryQuery, parms, false);
    }
    
    /**
     * Returns every entry for one component type, such as all type 4 entries.
     */
    public final Enumeration getScheduleEntries(int componentType)
    throws RepositoryException {
        if (isTraceEnabled()) {
            printTrace("Retrieve schedules for component of type " + componentType);
        }
        
        String getScheduleEntryQuery =
            "select * from CxReposSchedule where " +
            "componentType = ?";
        
        CxVector parms = new CxVector(1);
        parms.addElement(new Integer(componentType));
        
        return getEntries(getScheduleEntryQuery, parms, false);
    }
    
    /**
     * Returns all rows ordered by componentType. The trace prints this instance's componentName,
     * which is null on a default-constructed instance.
     */
    public final Enumeration getScheduleEntries() throws RepositoryException {
        if (isTraceEnabled()) {
            printTrace("Retrieve Schedule for " + componentName);
        }
        
        return getEntries(RETRIEVE_ACCESSOR, null, false);
    }
    
    /**
     * Filters by type, name and entry id, and componentVersion is not used. An empty enumeration
     * means no match; nothing is thrown.
     */
    public final Enumeration retrieve(int componentType,
    String componentName,
    String componentVersion,
    String scheduleEntryId)
    throws RepositoryException {
        if (isTraceEnabled()) {
            // When tracing is on, a null scheduleEntryId throws NullPointerException here.
            printTrace("get schedule entry " + scheduleEntryId.toString());
        }
        
        String getScheduleEntryQuery =
            "select * from CxReposSchedule where " +
            "componentType = ? and componentName =? and scheduleEntryId = ?";
        
        CxVector parms = new CxVector(3);
        parms.addElement(new Integer(componentType));
        parms.addElement(componentName);
        parms.addElement(scheduleEntryId);
        
        return getEntries(getScheduleEntryQuery, parms, false);
    }
    
    /**
     * Expects exactly one row for the id: none raises ReposEntityNotFoundException and more than
     * one raises a RepositoryException. Only the id is matched, so the same id under two
     * components counts as a duplicate.
     */
    public final ReposScheduleEntry retrieve(String scheduleEntryId)
    throws RepositoryException {
        if (isTraceEnabled()) {
            printTrace("get schedule entry " + scheduleEntryId);
        }
        
        String getScheduleEntryQuery =
            "select * from CxReposSchedule where " +
            "scheduleEntryId = ?";
        
        CxVector parms = new CxVector(1);
        parms.addElement(scheduleEntryId);
        
        Enumeration retval = getEntries(getScheduleEntryQuery, parms, false);
        
        if (!retval.hasMoreElements()) {
            CxVector errorParms = new CxVector(3);
            errorParms.addElement("");
            errorParms.addElement("ScheduleEntry");
            errorParms.addElement(scheduleEntryId);
            
            throw new ReposEntityNotFoundException(
                msg.generateMsg(2102,
                    6,
                    errorParms));
        }
        
        ReposScheduleEntry entry = (ReposScheduleEntry) retval.nextElement();
        
        if (retval.hasMoreElements()) {
            CxVector errorParms = new CxVector(3);
            errorParms.addElement("ScheduleEntry");
            errorParms.addElement(scheduleEntryId);
            
            throw new RepositoryException(
                msg.generateMsg(2103,
                    6,
                    errorParms));
        }
        
        return entry;
    }
    
    /**
     * Runs the registered RETRIEVE accessor rather than SQL text and copies every row into a new
     * vector. Any failure other than a RepositoryException is wrapped in a generic retrieval
     * error.
     */
    public final Enumeration retrieve() throws RepositoryException {
        PersistentSession persistentSession = null;
        
        if (isTraceEnabled(1)) {
            printTrace("Retrieving all repository schduler entry definitions...");
        }
        
        persistentSession = getConnection(); 
        
        try { // release connection block
            try { // general exception block
                persistentSession.doService(RETRIEVE, null);
                
                CxVector retrievalVector = new CxVector();
                
                while (persistentSession.hasMoreElements()) {
                    ReposScheduleEntry entry = new ReposScheduleEntry( (CxVector) persistentSession.nextElement());
                    if (isTraceEnabled(1)) {
                        printTrace(entry.getEntityName());
                    }
                    retrievalVector.addElement(entry);
                }
                
                // The enumeration is over the copied vector, so it stays usable after the finally
                // block releases the session.
                return retrievalVector.elements();
            }
            
            catch (RepositoryException rexc) {
                throw rexc;
            }
            
            catch (Exception e) { // wrap any other exceptions in a RepositoryException blanket
                throw (new RepositoryException(
                    msg.generateMsg(2113,
                        6,
                        "scheduler entry")));
            }
            
        } // release connection block
        finally {
            persistentSession.release();
        }
        
    }
    
    /**
     * Runs a query, turns every result row into a ReposScheduleEntry and returns them in result
     * order. isAnAccessor picks doService for a registered accessor name or executeImmediate for
     * SQL text; every caller here passes false. The session is released on success and on
     * PersistentSessionException.
     */
    private Enumeration getEntries(String query, CxVector params, boolean isAnAccessor)
    throws RepositoryException {
        PersistentSession persistentSession = getConnection();
        
        try {
            if (isAnAccessor) {
                persistentSession.doService(query, params);
            }
            else {
                persistentSession.executeImmediate(query, params);
            }
            
            CxVector retrievalVector = new CxVector();
            
            while (persistentSession.hasMoreElements()) {
                ReposScheduleEntry reposScheduleEntry = new ReposScheduleEntry(
                                                            (CxVector) persistentSession.nextElement());
                
                retrievalVector.addElement(reposScheduleEntry);
            }
            
            // All rows are read before release, so the caller gets no open cursor.
            persistentSession.release();
            return retrievalVector.elements();
            
        }
        
        catch(PersistentSessionException e) {
            persistentSession.release();
            throw new RepositoryException(e.getExceptionObject());
        }
    }
    
    /**
     * Enables just this entry, matched by the type, name and id held in its fields.
     */
    public final void enable() throws RepositoryException {
        enableScheduleEntries(componentType,
            componentName,
            componentVersion,
            scheduleEntryId);
    }
    
    /**
     * componentVersion appears only in the signature: the update matches type, name and entry id,
     * and the status value 1 is built into the SQL text.
     */
    public final void enableScheduleEntries(int componentType,
    String componentName,
    String componentVersion,
    int scheduleEntryId)
    throws RepositoryException {
        if (isTraceEnabled()) {
            printTrace("enable schedule entry " + scheduleEntryId);
        }
        
        String query = "update CxReposSchedule set status = " + String.valueOf(1) + 
                       " where componentType = ? and componentName = ? and scheduleEntryId = ?";
        CxVector params = new CxVector(3);
        params.addElement(new Integer(componentType));
        params.addElement(componentName);      
        params.addElement(new Integer(scheduleEntryId));      
        
        changeScheduleStatus(query, params);
    }
    
    /**
     * Enables every entry of the named component; the version appears only in the trace text.
     */
    public final void enableScheduleEntries(int componentType,
    String componentName,
    String componentVersion)
    throws RepositoryException {
        if (isTraceEnabled()) {
            printTrace("enable schedule for " + componentName + "." + componentVersion);
        }
        
        String query = "update CxReposSchedule set status = " + String.valueOf(1) + 
                       " where componentType = ? and componentName = ? ";
        
        CxVector params = new CxVector(2);
        params.addElement(new Integer(componentType));
        params.addElement(componentName);
        
        changeScheduleStatus(query, params);
    }
    
    /**
     * No where clause, so every row in the table is set to enabled.
     */
    public final void enableScheduleEntries() throws RepositoryException {
        if (isTraceEnabled()) {
            printTrace("enable all schedules");
        }
        
        String query = "update CxReposSchedule set status = " + String.valueOf(1);
        
        changeScheduleStatus(query, null);
    }
    
    /**
     * Disables just this entry by its stored type, name and id.
     */
    public final void disable() throws RepositoryException {
        disableScheduleEntries(componentType,
            componentName,
            componentVersion,
            scheduleEntryId);
    }
    
    /**
     * Mirrors enableScheduleEntries with status 0; componentVersion is not matched.
     */
    public final void disableScheduleEntries(int componentType,
    String componentName,
    String componentVersion,
    int scheduleEntryId)
    throws RepositoryException {
        if (isTraceEnabled()) {
            printTrace("disable schedule entry " + scheduleEntryId);
        }
        
        String query = "update CxReposSchedule set status = " + String.valueOf(0) + 
                       " where componentType = ? and componentName = ? and scheduleEntryId = ?";
        
        CxVector params = new CxVector(3);
        params.addElement(new Integer(componentType));
        params.addElement(componentName);      
        params.addElement(new Integer(scheduleEntryId));      
        
        changeScheduleStatus(query, params);
        
    }
    
    /**
     * Disables all entries of the component, matched by type and name only.
     */
    public final void disableScheduleEntries(int componentType,
    String componentName,
    String componentVersion)
    throws RepositoryException {
        if (isTraceEnabled()) {
            printTrace("disable schedule for " + componentName + "." + componentVersion);
        }
        
        String query = "update CxReposSchedule set status = " + String.valueOf(0) + 
                       " where componentType = ? and componentName = ?";
        
        CxVector params = new CxVector(2);
        params.addElement(new Integer(componentType));
        params.addElement(componentName);
        
        changeScheduleStatus(query, params);
        
    }
    
    /**
     * Sets status 0 on every row in the table.
     */
    public final void disableScheduleEntries() throws RepositoryException {
        if (isTraceEnabled()) {
            printTrace("disable all schedules");
        }
        
        String query = "update CxReposSchedule set status = " + String.valueOf(0);
        
        changeScheduleStatus(query, null);
    }
    
    /**
     * Returns the highest entry id in use, or 0 when there is none. An empty table yields either
     * no row or a row whose max is SQL NULL, which is read here as a null Integer. For stored ids
     * 3 and 7 the result is 7.
     */
    public final int getMaxScheduleEntryID() throws RepositoryException
    {
        if (isTraceEnabled()) {
            printTrace("get maximum schedule Entry ID used.");
        }
        
        String query = "select max(scheduleEntryID) from CxReposSchedule";
        PersistentSession persistentSession = getConnection();
        
        try {
            persistentSession.executeImmediate(query);
            if (persistentSession.hasMoreElements())
            {
                CxVector temp = (CxVector) persistentSession.nextElement();
                Integer tempInt = (Integer) temp.firstElement();
                
                // The rest of the result is flushed before the session is released, and both
                // branches release before returning.
                persistentSession.flush();
                persistentSession.release();
                
                if (null == tempInt)
                    return 0;
                else
                    return tempInt.intValue();
            }
            else {
                persistentSession.release();
                return 0;
            }
        }
        catch(PersistentSessionException e) {
            persistentSession.release();
            throw new RepositoryException(e.getExceptionObject());
        }
    }
    
    /**
     * Runs one status update on its own session and releases the session whether or not the update
     * fails; a session error becomes a status-change message.
     */
    private void changeScheduleStatus(String query, CxVector params)
    throws RepositoryException {
        PersistentSession persistentSession = getConnection();
        
        try {
            persistentSession.executeImmediate(query, params);
            persistentSession.release();
            
        }
        catch(PersistentSessionException e) {
            persistentSession.release();
            throw new RepositoryException(msg.generateMsg(2200,
                6,
                e.getMessage()));
        }
    }
    
    
    /**
     * Reads columns by position in the CREATE TABLE order: type, name, version, status, id,
     * eventType, eventString, action, the two dates, the three recurrence values and comments.
     * Each cast expects Integer for int columns and String for text columns.
     */
    private final void mapFromVector(CxVector fromVector)
    throws RepositoryException {
        int currIndex = 0;
        
        try {
            componentType = ( (Integer) fromVector.elementAt(currIndex++)).intValue();
            componentName = (String) fromVector.elementAt(currIndex++);
            // componentName is read back through getEntityName, so the field holds the value that
            // the inherited entity name keeps.
            setEntityName(componentName);
            componentName = getEntityName();
            componentVersion = (String) fromVector.elementAt(currIndex++);
            scheduleStatus = ( (Integer) fromVector.elementAt(currIndex++)).intValue();
            scheduleEntryId = ( (Integer) fromVector.elementAt(currIndex++)).intValue();
            eventType = (String) fromVector.elementAt(currIndex++);
            eventString = (String) fromVector.elementAt(currIndex++);
            eventAction = ( (Integer) fromVector.elementAt(currIndex++)).intValue();
            initialDate = (String) fromVector.elementAt(currIndex++);
            nextOccurrence = (String) fromVector.elementAt(currIndex++);
            recurrenceType = ( (Integer) fromVector.elementAt(currIndex++)).intValue();
            recurrenceNumWeeks = ( (Integer) fromVector.elementAt(currIndex++)).intValue();
            recurrencePeriod = ( (Integer) fromVector.elementAt(currIndex++)).intValue();
            userComments = (String)fromVector.elementAt(currIndex++);
        }
        
        catch (ArrayIndexOutOfBoundsException e) {
            // A row with too few columns surfaces as a repository error naming the table rather
            // than as an index exception.
            throw new RepositoryException(
                msg.generateMsg(2001,
                    7,
                    myTableName + ":",
                    "schedule entry"));
            
        }
    }
    
    /**
     * Builds the 14 insert parameters in the same column order mapFromVector reads. It validates
     * first, so an invalid entity throws before any SQL runs.
     */
    private final CxVector mapToVector() throws RepositoryException {
        CxVector returnVector = new CxVector();
        
        validateObjectAttributes();
        CxSqlNull aCxSqlNull = new CxSqlNull(java.sql.Types.SMALLINT);
        
        returnVector.addElement(new Integer(componentType));
        returnVector.addElement(componentName);
        returnVector.addElement(componentVersion);
        returnVector.addElement(new Integer(scheduleStatus));
        returnVector.addElement(new Integer(scheduleEntryId));
        returnVector.addElement(eventType);
        returnVector.addElement(eventString);
        returnVector.addElement(new Integer(eventAction));
        returnVector.addElement(initialDate);
        returnVector.addElement(nextOccurrence);
        returnVector.addElement(new Integer(recurrenceType));
        returnVector.addElement(new Integer(recurrenceNumWeeks));
        returnVector.addElement(new Integer(recurrencePeriod));
        returnVector.addElement(userComments);

        return returnVector;
    }
    
    /**
     * Checks run before each insert or update: name, version and eventString must be present,
     * componentType must be from 0 to 14, eventAction from 0 to 4, and componentVersion must be
     * accepted by the CxVersion parser. For example componentType 15 or eventAction -1 is rejected
     * with a message naming the field.
     */
    private void validateObjectAttributes() throws RepositoryException{
        if ( (componentName == null) ||
            (componentVersion == null) ||
            (eventString == null) ) {
            throw new RepositoryException(
                msg.generateMsg(2203, 
                    6));
        }
        
        if (componentType < 0 ||
            componentType > 14) {
            throw new RepositoryException(
                msg.generateMsg(2204, 
                    6,
                    componentName,
                    new Integer(componentType).toString(), "Component Type"));
        }
        
        if (eventAction < 0 || eventAction > 4) {
            throw new RepositoryException(
                msg.generateMsg(2204, 
                    6,
                    componentName,
                    String.valueOf(eventAction), "Action"));
        }
        
        try {
            new CxVersion(componentVersion);
        }
        catch (CxVersionFormatException e) {
            throw new RepositoryException(e.getExceptionObject());
        }
    }
    
    /**
     * Inserts this entity as one row within the caller's session and transaction. The positional
     * VALUES list relies on mapToVector matching the table's column order. A second row with the
     * same type, name, version and id fails on the unique index as a session error.
     */
    public final void write(PersistentSession ps)
    throws RepositoryException {
        if (isTraceEnabled()) {
            printTrace("Adding a schedule entry for " + componentName + "." + componentVersion);
        }    
        
        try {
            String writeQuery =
                "insert into CxReposSchedule " +
                "values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            
            ps.executeImmediate(writeQuery, mapToVector());
            
        }
        
        catch(PersistentSessionException e) {
            throw new RepositoryException(e.getExceptionObject());
        }
    }
    
    // Writes and does its own general exception handling.
    // This method assumes that there is no explicitly controlled transaction
    // already in place.
    public final void write()
    throws RepositoryException {
        PersistentSession persistentSession = getConnection();
        
        try {
            persistentSession.beginWork();
            write(persistentSession);
            // Commit runs only after write succeeds; any exception before it leaves the
            // transaction open for the finally block to roll back.
            persistentSession.commit();
        }
        
        catch(PersistentSessionException e) {
            throw new RepositoryException(msg.generateMsg(2201,
                6,
                e.getMessage()));
        }
        
        catch (RepositoryException e) {
            throw e;
        }
        
        finally {
            if (persistentSession != null) {
                try {
                    // A transaction is still open only if commit was not reached. After a
                    // successful commit inTransaction is false and nothing is undone.
                    if (persistentSession.inTransaction()) {
                        persistentSession.rollback();
                    }
                }
                
                catch(PersistentSessionException ex) {
                    throw new RepositoryException(ex.getExceptionObject());
                }
                finally {
                    persistentSession.release();
                    persistentSession = null;
                }
            }
            
        }
    }
    
    /**
     * Rewrites every non-key column of the row matched by componentName and scheduleEntryId; type
     * and version are neither changed nor matched. Zero affected rows, such as an id no longer in
     * the table, is treated as an error.
     */
    public final void update(PersistentSession ps)
    throws RepositoryException {
        if (isTraceEnabled()) {
            printTrace("Updating schedule entry " + scheduleEntryId);
        }
        
        String updateQuery = "update " + myTableName + " " +
                             "set status = ?,  eventType = ?, eventString = ?, eventAction = ?, " +
                             " initialDate = ?, nextOccurrence = ?,  " +
                             "userComments = ?,  " +
                             "recurrenceType = ?, recurrenceNumWeeks = ?, recurrencePeriod = ?  " +
                             "where componentName = ? and scheduleEntryId = ?";
        
        validateObjectAttributes();
        
        // use a CxVector rather than mapToVector since the set of attributes does not
        // match the database table field order
        CxVector params = new CxVector(12);
        // Parameters follow the placeholders of updateQuery: the ten set values, then name and id
        // for the where clause.
        params.addElement(new Integer(scheduleStatus));
        params.addElement(eventType);
        params.addElement(eventString);
        params.addElement(new Integer(eventAction));
        params.addElement(initialDate);
        params.addElement(nextOccurrence);
        params.addElement(userComments);
        params.addElement(new Integer(recurrenceType));
        params.addElement(new Integer(recurrenceNumWeeks));
        params.addElement(new Integer(recurrencePeriod));
        params.addElement(componentName);
        params.addElement(new Integer(scheduleEntryId));
        
        try {
            ps.executeImmediate(updateQuery, params);
            // getUpdateCount reports the rows changed by the last statement, so 0 means no row had
            // that name and id.
            if (ps.getUpdateCount() <= 0) {
                throw new RepositoryException(
                    msg.generateMsg(2114,
                        6,
                        myTableName,
                        componentName + "." + componentVersion + ":" + scheduleEntryId));
            }
        }
        
        catch(PersistentSessionException e) {
            throw new RepositoryException(msg.generateMsg(2202,
                6,
                componentName + "." + componentVersion + ":" + scheduleEntryId,
                e.getMessage()));
        }
        
    }
    
    //TODO: only store those attributes which have changed rather than
    // then everything
    // Does its own exception handling
    public final void update()
    throws RepositoryException {
        PersistentSession ps = null;
        
        try {
            ps = getConnection();
            ps.beginWork();
            update(ps);
            ps.commit();
        }
        
        catch(PersistentSessionException e) {
            throw new RepositoryException(msg.generateMsg(2202,
                6,
                componentName + "." + componentVersion + ":" + scheduleEntryId,
                e.getMessage()));
        }
        
        catch (RepositoryException e) {
            throw e;
        }
        
        finally {
            if (ps != null) {
                try {
                    // Rolls back only when commit was not reached, then always releases the
                    // session.
                    if (ps.inTransaction()) {
                        ps.rollback();
                    }
                }
                
                catch(PersistentSessionException ex) {
                    throw new RepositoryException(ex.getExceptionObject());
                }
                finally {
                    ps.release();
                    ps = null;
                }
            }
        }
        
    }
    
    /**
     * Deletes this entity's row on a new session, matched by the type, name and id in its fields.
     */
    public final void delete()
    throws RepositoryException {
        delete(componentType, componentName, componentVersion, scheduleEntryId);
    }
    
    /**
     * Same deletion inside the caller's session, so it commits or rolls back with the caller's
     * transaction.
     */
    public void delete(PersistentSession ps)
    throws RepositoryException {
        delete(componentType, componentName, componentVersion, scheduleEntryId, ps);
    }
    
    /**
     * componentVersion appears only in the trace. The row is matched by type, name and entry id,
     * and deleting an absent row is not an error.
     */
    public final void delete(
    int componentType,
        String componentName,
        String componentVersion,
        int scheduleEntryId)
        throws RepositoryException {
        if (isTraceEnabled()) {
            printTrace("Deleting schedule entry for " +
                       componentName + "." + componentVersion + ",entry =" + scheduleEntryId);
        }
        
        String deleteScheduleEntryQuery =
            "delete from CxReposSchedule where " +
            "componentType = ? and componentName = ? and ScheduleEntryId = ?";
        
        CxVector params = new CxVector(3);
        params.addElement(new Integer(componentType));
        params.addElement(componentName);
        params.addElement(new Integer(scheduleEntryId));
        
        deleteEntries(deleteScheduleEntryQuery, params);
    }
    
    /**
     * Variant that runs on the caller's session and leaves it open.
     */
    public final void delete(
    int componentType,
        String componentName,
        String componentVersion,
        int scheduleEntryId,
        PersistentSession ps)
        throws RepositoryException {
        if (isTraceEnabled()) {
            printTrace("Deleting schedule entry for " +
                       componentName + "." + componentVersion + ",entry =" + scheduleEntryId);
        }
        
        String deleteScheduleEntryQuery =
            "delete from CxReposSchedule where " +
            "componentType = ? and componentName = ? and ScheduleEntryId = ?";
        
        CxVector params = new CxVector(3);
        params.addElement(new Integer(componentType));
        params.addElement(componentName);
        params.addElement(new Integer(scheduleEntryId));
        
        deleteEntries(deleteScheduleEntryQuery, params, ps);
    }
    
    
    /**
     * Deletes every row in its own transaction on the given session: commit on success, or
     * rollback and then a delete error on failure. If the rollback fails too, that error is thrown
     * instead.
     */
    public final void deleteAll(PersistentSession ps)
    throws RepositoryException {
        if (isTraceEnabled()) {
            printTrace("Deleting all schedules ");
        }
        
        try {
            ps.beginWork();
            ps.executeImmediate("delete from CxReposSchedule");
            ps.commit();
        } // try
        catch (PersistentSessionException e) {
            try {
                ps.rollback();
            } catch (PersistentSessionException e2) {
                throw new RepositoryException(msg.generateMsg(2003,
                    6,
                    e2.getMessage()));
            }
            throw new RepositoryException(msg.generateMsg(2201,
                6,
                e.getMessage()));
        } // catch                
    }
    
    /**
     * Deletes all of a component's entries on a new session; the version is not matched.
     */
    public final void deleteAll(int componentType,
            					String componentName,
    							String componentVersion)
    throws RepositoryException  {
        if (isTraceEnabled()) {
            printTrace("Deleting schedule for " + componentType + " " + componentName + "." + componentVersion);
        }

		String deleteScheduleQuery =
				"delete from CxReposSchedule where " +
				"componentType = ? and componentName = ? ";
		
		CxVector params = new CxVector(2);
		params.addElement(new Integer(componentType));
		params.addElement(componentName);
		
		deleteEntries(deleteScheduleQuery, params);
    }
    
    /**
     * Deletes every row without beginning or committing, so the caller's transaction decides
     * whether the delete is kept.
     */
    public final void deleteAllTx(PersistentSession ps)
    throws RepositoryException {
        if (isTraceEnabled()) {
            printTrace("Deleting all schedules ");
        }
        
        try {
            ps.executeImmediate("delete from CxReposSchedule");
        } // try
        catch (PersistentSessionException e) {
            throw new RepositoryException(msg.generateMsg(2201,
                6,
                e.getMessage()));
        } // catch                
    }
    
    /**
     * Removes one component's entries in the caller's session without committing; the version
     * argument appears only in the trace.
     */
    public final void deleteAll(PersistentSession ps,
            					int componentType,
            					String componentName,
    							String componentVersion)
    throws RepositoryException {
        if (isTraceEnabled()) {
            printTrace("Deleting schedule for " + componentType + " " + componentName + "." + componentVersion);
        }
		String query = "delete from CxReposSchedule where componentType = ? and " +
					   "componentName = ? ";

		CxVector params = new CxVector(2);
		params.addElement(new Integer(componentType));
		params.addElement(componentName);

		try {
            ps.executeImmediate(query, params);
        } // try
        catch(PersistentSessionException e) {
            throw new RepositoryException(e.getExceptionObject());
        } // catch                
    }
    
	/**
	 * Deletes every row on a new session with no explicit transaction.
	 */
	public final void deleteAll()
		throws RepositoryException {
			if (isTraceEnabled()) {
				printTrace("Deleting all repository relationship definitions");
			}

			String query = "delete from CxReposSchedule";

			deleteEntries(query, null);
	}

    
    /**
     * Uses the caller's session and leaves it open; only a failure is translated.
     */
    private final void deleteEntries(String query, CxVector params, PersistentSession ps)
    throws RepositoryException {
        try {
            ps.executeImmediate(query, params);
        }
        
        catch(PersistentSessionException e) {
            throw new RepositoryException(msg.generateMsg(2201,
                6,
                e.getMessage()));
        }
    }
    
    /**
     * Opens and releases its own session, and releases it on failure too.
     */
    private final void deleteEntries(String query, CxVector params)
    throws RepositoryException {
        PersistentSession ps = getConnection();
        
        try {
            ps.executeImmediate(query, params);
            ps.release();
        }
        
        catch(PersistentSessionException e) {
            ps.release();
            throw new RepositoryException(msg.generateMsg(2201,
                6,
                e.getMessage()));
        }
    }
    
    /**
     * Brings an older table up to REPOSITORY_VERSION_NUMBER and then stores that version,
     * comparing versions as strings. The version record is updated even when the stored version is
     * already current. The work is committed only if a transaction was opened.
     */
    public final void upgrade()
    throws RepositoryException {
        PersistentSession ps = null;
        ReposVersion version = null;
        String alterTableString = null;
        String dropIndex = null;
        
        try {
            version = new ReposVersion();
            version = version.retrieve(MY_TABLE_NAME);
            ps = getConnection();
            
            if (version.getVersion().compareTo(REPOSITORY_VERSION_NUMBER) < 0) {
                int dbType = getConfiguredDbms();
                // Tables older than 4.1.1 on the SQL Server family get their text columns changed
                // to nvarchar; for example a stored "4.1.0" qualifies, while "4.1.1" skips this
                // step.
                if ( version.getVersion().compareTo("4.1.1") < 0 && 
                   (dbType == REPOS_DB_SQL_SERVER || dbType == REPOS_DB_SQL_ANYWHERE) ) 
                {
                 
                  if (!ps.inTransaction())
                    ps.beginWork();
                        
                  // The index is dropped before the columns it covers are altered and is recreated
                  // afterwards. The existence checks avoid dropping an absent index or creating a
                  // second one.
                  if (ps.existsIndex(null, MY_TABLE_NAME, "ScheduleIndex"))
                  {
                    dropIndex = "Drop Index " + MY_TABLE_NAME + ".ScheduleIndex";
                    ps.executeImmediate(dropIndex);
                  }
                  
                  alterTableString = "alter table " + MY_TABLE_NAME +  
                      " alter column componentName nvarchar(80)not null";
                  ps.executeImmediate(alterTableString);

                  alterTableString = "alter table " + MY_TABLE_NAME +  
                      " alter column componentVersion nvarchar(30)not null";
                  ps.executeImmediate(alterTableString);

                  alterTableString = "alter table " + MY_TABLE_NAME +  
                      " alter column eventType nvarchar(255) not null";
                  ps.executeImmediate(alterTableString);

                  alterTableString = "alter table " + MY_TABLE_NAME +  
                      " alter column eventString nvarchar(255) not null";
                  ps.executeImmediate(alterTableString);

                  alterTableString = "alter table " + MY_TABLE_NAME +  
                      " alter column initialDate nvarchar(255) not null";
                  ps.executeImmediate(alterTableString);

                  alterTableString = "alter table " + MY_TABLE_NAME +  
                      " alter column nextOccurrence nvarchar(255) not null";
                  ps.executeImmediate(alterTableString);

                  alterTableString = "alter table " + MY_TABLE_NAME +  
                      " alter column userComments nvarchar(255) null";
                  ps.executeImmediate(alterTableString);
                  
                  if (!ps.existsIndex(null, MY_TABLE_NAME, "ScheduleIndex"))
                    ps.executeImmediate("create unique clustered index ScheduleIndex on CxReposSchedule(" +
                        "componentType, " +
                        "componentName, " +
                        "componentVersion, " +
                        "scheduleEntryId)");                  
                }
                
                // Versions before 2.1.0: regenerate the table by dropping and creating it.
                if (version.getVersion().compareTo("2.1.0") < 0 ) {
                    CxContext.log.logMsg(
                        CxContext.msgs.generateMsg(97,
                            5,
                            MY_TABLE_NAME));                    
                    // A table this old is dropped with its rows and rebuilt by createSchema in the
                    // same session.
                    if (!ps.inTransaction())
                        ps.beginWork();
                    ps.executeImmediate("drop table " + MY_TABLE_NAME);
                    createSchema(ps);
                }
            }
            
            // Set the version number to the current one in the upgraded entity
            version.setEntityVersion(new CxVersion(REPOSITORY_VERSION_NUMBER));
            
            // Update the version entry we read
            version.update(ps);
            
            if (ps.inTransaction()) {
                ps.commit();
            }
        }
        
        catch (InterchangeExceptions e) {
            throw new RepositoryException(
                msg.generateMsg(2006,
                    7,
                    MY_TABLE_NAME));
        }
        
        finally {
            if (ps !=null) {
                ps.release();
                ps = null;
            }
        }
    }

    public void setComponentName(String name) {componentName = name; }
    public String getComponentName() {return componentName; }
    public void setComponentType(int type ) {componentType = type; }
    public int getScheduledComponentType() {return componentType; }
    public void setComponentVersion(String version) {componentVersion = version; }
    public String getComponentVersion() {return componentVersion; }
    /**
     * Stores true as 1 and false as 0, the same values the enable and disable methods write to the
     * status column.
     */
    public void setscheduleStatus(boolean scheduleOn) {
        if (scheduleOn) {
            scheduleStatus = 1;
        }
        else {
            scheduleStatus = 0;
        }
    }
    
    /**
     * Only 1 counts as enabled; any other stored value reads as false.
     */
    public boolean getScheduleStatus() {
        if (scheduleStatus == 1) {
            return true;
        }
        else {
            return false;
        }
    }
    
    public void setScheduleEntryId(int id) { scheduleEntryId = id; }
    public int getscheduleEntryId() { return scheduleEntryId; }
    public void setEventType(String type) { eventType = type; }
    public String getEventType() { return eventType; }
    /**
     * The event condition is the eventString column, which toScheduleEntry uses to rebuild the
     * event.
     */
    public void setEventCondition(String value) { eventString = value; }
    public String getEventCondition() { return eventString; }
    
    /**
     * Rebuilds a live ScheduleEntry from eventString and eventAction through
     * ScheduleEvent.createEvent; the stored dates, recurrence columns and eventType are not read
     * here. A condition that createEvent cannot handle becomes a RepositoryException.
     */
    public ScheduleEntry toScheduleEntry() throws RepositoryException {
        ScheduleEntry scheduleEntry = null;
        ScheduleEvent event = null;
        try {
            event = ScheduleEvent.createEvent(eventString, eventAction, null);
            scheduleEntry = new ScheduleEntry(scheduleEntryId,
                                              scheduleStatus,
                                              componentType,
                                              componentName,
                                              componentVersion,
                                              event,
                                              userComments);
        } catch (SchedulerException e) {
            throw new RepositoryException(e.getExceptionObject());
        }                                                           
        return scheduleEntry;
    }

    // Schedules are dependent on components but do not have anything dependent.
    public Set getDirectDependentKeys() throws RepositoryException {
        return new HashSet();
    }

    
    /**
     * Type 1 depends on a collaboration, and type 4 on a connector, with the same name. Any other
     * type has no prerequisite.
     */
    public Set getDirectPrerequisiteKeys() throws RepositoryException {
        Set returnSet = new HashSet();
        // component type 1 = collaboration, 4 = connector
        if (getScheduledComponentType() == 1) {
            returnSet.add(new ReposComponentKey(ReposCollaboration.class, getComponentName()));
        }
        else if (getScheduledComponentType() == 4) {
            returnSet.add(new ReposComponentKey(ReposConnector.class, getComponentName()));            
        }
        return returnSet;
    }


    /**
     * The name is used as a schedule entry id, so it must match exactly one row, as
     * retrieve(String) requires.
     */
    public ComponentDescriptor getAComponentDescriptor(String name)
    throws RepositoryException {
        return retrieve(name);
    }
}
