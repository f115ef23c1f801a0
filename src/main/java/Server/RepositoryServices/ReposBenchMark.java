package Server.RepositoryServices;

import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.ReposEntityNotFoundException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.PersistentSession;
import PrineVel.Tracing.TraceObject;

import PrideTia.BMBOProperty;
import PrideTia.BMComponent;

import com.ibm.btools.entity.Benchmark.Benchmark;
import com.ibm.btools.entity.Benchmark.benchComponent;
import com.ibm.btools.entity.Benchmark.benchmarkConfig;
import com.ibm.btools.entity.CWTypeLibrary.baseComponent;
import com.ibm.btools.entity.CWTypeLibrary.propertySet;
import com.ibm.btools.entity.CWTypeLibrary.simpleProperty;
import com.ibm.btools.orion.XmlEntity;
import com.ibm.btools.orion.XmlSerializer;

import java.io.StringWriter;
import java.io.Writer;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * Repository entity for a benchmark definition: its properties, components and business objects.
 * These objects are retrieved/updated/written/deleted through a persistent session.
 */
public class ReposBenchMark extends  RepositoryEntity implements ReposStorable   {
    private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";

	protected   static final String MY_TABLE_NAME   = "CxReposBenchMark" ;
  
    // wrapper has arraylist of bench components...
    // component status: 0 = ignored, 1 = stored, 2 = added locally, 3 = deleted locally
    private  SubEntityWrapper componentWrapper;
    private String BENCHNAME_RETRIEVAL;
    private String BENCHNAME_RETRIEVAL_ACCESSOR;
    private String BENCHMARK_PREDICATE_DELETE;
    private String BENCHMARK_PREDICATE_DELETE_ACCESSOR;

	private  static final String REPOSITORY_VERSION_NUMBER  = "4.2.0";


    //local status variable
    private boolean newObject   = false;     //assume this is not a new object

    // properties are (N-M) and represented as a  Hashtable
    private Hashtable   benchProperties;

 //benchmark attributes
     protected String   benchMarkName;
     protected int      benchStatus;  // 0 = enabled   1 = disabled
     protected String   benchMarkType;
     protected int      traceLevel;
     protected int      numParticipants;

    //system stuff
    protected int       numSampleProviders;
    protected int		systemTraceLevel;			// trace level of the server subsystem
    protected String 	subsystemName;				// name of subsystem
    protected String 	subsystemType;				// type of subsystem

	/**
	* Default Constructor which classifies the object as a repository benchmark
	*/
      public ReposBenchMark(){
          super();
		  this.setReposObjType(REPOS_BENCHMARK);
		  initAccessors();
		  initSpecialAccessors();
          // set up tracing
		  setupTracing();


if (systemTraceLevel > 1)  printTrace("creating new ReposBenchMark onject : unnamed ");

	    }

      public ReposBenchMark(String bmName)	{
          super();

          this.setReposObjType(REPOS_BENCHMARK);
		  // The name is not checked; setBenchMarkType and the save checks carry the validation.
		  benchMarkName = bmName;   // no need to test for null or repeats here
		  initAccessors();
		  initSpecialAccessors();
		  this.setEntityName( bmName );
          newObject = true;
		  benchProperties = new Hashtable();
          // set up tracing
		  setupTracing();
          if (systemTraceLevel > 1)   printTrace("Creating ReposBenchMark object : "+benchMarkName);

      }     // end of Constructor

	    //constructor designed to set object from cx database
      public ReposBenchMark(CxVector fromVector) throws RepositoryException {
          super();
          this.benchProperties = new Hashtable();
		  initAccessors();
		  initSpecialAccessors();
		  // setupTracing runs only after mapping, so systemTraceLevel is still 0 here and
		  // addProperty writes no trace during the mapping.
		  try {	  this.mapFromVector( fromVector); 	}
		  catch (RepositoryException re)    { throw re;   }     // had problem with this object ..

		  this.setEntityName( benchMarkName );
          this.setReposObjType(REPOS_BENCHMARK);
          // set up tracing
		  setupTracing();

     }

     protected void setupTracing() {
          TraceObject myTraceObject = CxContext.trace.getMyTraceObject("Server");
          systemTraceLevel = myTraceObject.getLevel();
          subsystemName = "Server";
          subsystemType = "BenchMark";
     }

	public final void initAccessors(){
		myTableName 					= MY_TABLE_NAME ;

		RETRIEVE 						= "Benchmarks Retrieve";
		PREDICATE_RETRIEVE              = "Benchmark PredRetrieve";
		RETRIEVE_ACCESSOR               = "select * from "+MY_TABLE_NAME  ;    // no predicate in from clause
		RETRIEVE_ACCESSOR_WITH_PREDICATE= "select * from "+MY_TABLE_NAME+" where bmName = ?";

		// There are 13 placeholders, matching the 13 columns in createSchema and the 13 slots
		// built by mapToVector.
		writeQuery						= "insert into "+MY_TABLE_NAME+" values (?,?,?,?,?,?,?,?,?,?,?,?,?)";

		// There are 12 set columns plus bmName in the where clause: 13 parameters, with the name
		// last. write reorders the row for this.
		updateQuery                     = "update "+MY_TABLE_NAME+" set  bmType = ?, bmStatus = ?, traceLevel = ?, benchTimeInMinutes = ?, benchMinutesTillSteadyState = ?, benchSamples = ?, benchOutputFile = ?, benchNumParticipants = ?, benchCoordinator = ?, benchCoordinatorType = ?, benchObjectMapDirection = ? , benchMapped = ?  where bmName = ?";

		deleteQuery                     = "delete from "+MY_TABLE_NAME  ;

	}

	public final void initSpecialAccessors(){
		 BENCHNAME_RETRIEVAL = "bmNameRetrieve"  ;
		 BENCHNAME_RETRIEVAL_ACCESSOR =
			"select bmName from "+MY_TABLE_NAME+" where bmName = ? ";

		 BENCHMARK_PREDICATE_DELETE = "Benchmark PredicateDelete";
		 BENCHMARK_PREDICATE_DELETE_ACCESSOR = "delete from "+MY_TABLE_NAME+" where bmName = ? " ;
	}

    //--------------------------- registerSpecialAccessors
	public final void registerSpecialAccessors(PersistentSession ps) throws RepositoryException {
          try{

               // deleteBenchmark(ps) runs BENCHMARK_PREDICATE_DELETE by name, so this registration
               // must happen on the session first.
               ps.registerAccessor(BENCHNAME_RETRIEVAL, BENCHNAME_RETRIEVAL_ACCESSOR);
               ps.registerAccessor(BENCHMARK_PREDICATE_DELETE, BENCHMARK_PREDICATE_DELETE_ACCESSOR);


	} catch (PersistentSessionException e) {
		 Vector  errorParms = new Vector(2);
		 errorParms.addElement("ReposBenchMark");
		 errorParms.addElement(e.getMessage() );
		throw new RepositoryException(msg.generateMsg(2004, 7, errorParms));

	}

    } // end of register accessors


    //--------------------------- createSchema

	public final void createSchema(PersistentSession ps) throws RepositoryException{
		String cmd = null;
		if (this.isTraceEnabled(5))
			printTrace("Create schema for " + MY_TABLE_NAME);

		// DBMS codes 1 and 2 use nvarchar and a clustered index. Codes 3, 4 and 5 use varchar,
		// each with its own index syntax. Any other code fails with 2139 before a version row is
		// written.
		if ((this.getConfiguredDbms() == REPOS_DB_SQL_SERVER)|| (this.getConfiguredDbms() == REPOS_DB_SQL_ANYWHERE)) {
			try{
				ps.executeImmediate("create table "+ MY_TABLE_NAME+" " +
					"(bmName nvarchar(80)not null, " +
					"bmType  nvarchar(80)not null, " +
					"bmStatus int  , " +
					"traceLevel int ," +
                    "benchTimeInMinutes int  , "+
                    "benchMinutesTillSteadyState int , "+
					"benchSamples int, "+
					"benchOutputFile nvarchar(255)  , "+
					"benchNumParticipants int ,"+
					"benchCoordinator nvarchar(80), "+
					"benchCoordinatorType int , "+
					"benchObjectMapDirection nchar(20),"+
					"benchMapped int)");
                 ps.executeImmediate("create unique clustered index BenchmarkIndex on "+MY_TABLE_NAME+"(bmName)");

				}

			catch (Exception e) {
				 throw new  RepositoryException (
					  msg.generateMsg(2006, 7, e.getMessage()));
			}   // end of catch
			}  // end of if
		else if ( this.getConfiguredDbms() == REPOS_DB_ORACLE) {
				try{
					ps.executeImmediate("create table "+ MY_TABLE_NAME+" " +
					"(bmName varchar(80)not null, " +
					"bmType  varchar(80)not null, " +
					"bmStatus int , " +
					"traceLevel int ," +
                    "benchTimeInMinutes int  , "+
                    "benchMinutesTillSteadyState int , "+
					"benchSamples int, "+
					"benchOutputFile varchar(255)  , "+
					"benchNumParticipants int ,"+
					"benchCoordinator varchar(80), "+
					"benchCoordinatorType int , "+
					"benchObjectMapDirection char(20),"+
					"benchMapped int)");
                    ps.executeImmediate("create unique  index BenchmarkIndex on "+MY_TABLE_NAME+"(bmName)");

					 }
				catch (Exception e) {
					 throw new  RepositoryException (
						 msg.generateMsg(2006, 7, e.getMessage()));
					}   // end of catch
			}  // end of if
		else if ( this.getConfiguredDbms() == REPOS_DB_DB2) {
				try{
					 cmd = "create table "+ MY_TABLE_NAME+ "(bmName varchar(80)not null, "+
								"bmType varchar(80)not null, " +
								"bmStatus int , " +
								"traceLevel int , " +
                               "benchTimeInMinutes int , "+
                                "benchMinutesTillSteadyState int , "+
								"benchSamples int, "+
								"benchOutputFile varchar(255) , "+
								"benchNumParticipants int , "+
								"benchCoordinator varchar(80), "+
								"benchCoordinatorType int , "+
								"benchObjectMapDirection char(20), "+
								"benchMapped int)";
					 ps.executeImmediate(cmd);
                     ps.executeImmediate("create unique index BenchmarkIndex on "+MY_TABLE_NAME+"(bmName) cluster allow reverse scans");
					}
				catch (InterchangeExceptions e) {
					 throw new  RepositoryException (
						 msg.generateMsg(2006, 7, e.getMessage()));
					}   // end of catch
			}  // end of if
		else if ( this.getConfiguredDbms() == REPOS_DB_INFORMIX) {
				try{
					 ps.executeImmediate("create table "+ MY_TABLE_NAME+" " +
					"(bmName varchar(80)not null, " +
					"bmType  varchar(80)not null, " +
					"bmStatus int , " +
					"traceLevel int ," +
                    "benchTimeInMinutes int  , "+
                    "benchMinutesTillSteadyState int , "+
					"benchSamples int, "+
					"benchOutputFile varchar(255)  , "+
					"benchNumParticipants int ,"+
					"benchCoordinator varchar(80), "+
					"benchCoordinatorType int , "+
					"benchObjectMapDirection char(20),"+
					"benchMapped int)");
                    ps.executeImmediate("create unique cluster index BenchmarkIndex on "+MY_TABLE_NAME+"(bmName)");

					}
				catch (Exception e) {
					 throw new  RepositoryException (
						 msg.generateMsg(2006, 7, e.getMessage()));
					}   // end of catch
			}  // end of if
      else throw new RepositoryException( msg.generateMsg(2139, 6));
		//Set the version on the table we just created
		//Since this is a repository object, versions are kept in the schema in the CxReposVersion table
		ReposVersion versionHelper = new ReposVersion("CxReposBenchmark", REPOSITORY_VERSION_NUMBER);
		versionHelper.registerAccessors(ps);
		try	{
			ReposVersion version = versionHelper.retrieve(ps, "CxReposBenchmark");
			if( version.getVersion().compareTo( REPOSITORY_VERSION_NUMBER ) !=0 )	{
				version.delete( ps );     	   	// remove the current row from the table
				versionHelper.write( ps );		// save the new version row
			}
		} catch (ReposEntityNotFoundException refe )	{			// no version record has been written yet
			 versionHelper.write( ps );
		}

    }     // end of create schema

	//--------------------------- upgrade
        /**
	 * @exception RepositoryException Any problem upgrading this repository object into the Cx repository
	 */
        public void upgrade() throws RepositoryException
	{
		PersistentSession ps = null;
               String alterTableString = null;
               String dropIndex = null;
               String createIndex = null;

		try
		{
			ReposVersion version = new ReposVersion();
			version = version.retrieve("CxReposBenchmark");

				//Now check the version we are running and update as necessary
				if(version.getVersion().compareTo("4.2.0") < 0)
				{
					//get a connection
					ps = getConnection();
					ps.beginWork();
                    //only for the configured database type 1
                    if(this.getConfiguredDbms() == REPOS_DB_SQL_SERVER)	{
                       // does the index exist ??
                       if( ps.existsIndex( null, "CxReposBenchMark", "BenchmarkIndex" ) )   {
                          // since index columns are unicode simply drop and re-create the index
                          dropIndex = ("Drop Index "+  "CxReposBenchMark"+ "."+  "BenchmarkIndex" );
                          ps.executeImmediate(dropIndex);
                       }  // end of exists index
                       // alter varchar to nvarchar on the following columns: bmName, bmType, benchOutputFile, benchCoordinator, benchObjectMapDirection
                       alterTableString= "alter table "+MY_TABLE_NAME+" alter column bmName nvarchar(80)not null";
                       ps.executeImmediate(alterTableString);
                       alterTableString= "alter table "+MY_TABLE_NAME+" alter column bmType nvarchar(80)not null";
                       ps.executeImmediate(alterTableString);
                       alterTableString= "alter table "+MY_TABLE_NAME+" alter column benchOutputFile  nvarchar(255)";
                       ps.executeImmediate(alterTableString);
                       alterTableString= "alter table "+MY_TABLE_NAME+" alter column benchCoordinator nvarchar(80)";
                       ps.executeImmediate(alterTableString);
                       alterTableString= "alter table "+MY_TABLE_NAME+" alter column benchObjectMapDirection  nchar(20)";
                       ps.executeImmediate(alterTableString);
                       // recreate index
                       if( !ps.existsIndex( null, "CxReposBenchMark", "BenchmarkIndex" ) )   {



                          createIndex = "create unique clustered index BenchmarkIndex on CxReposBenchMark (bmName)";
                          ps.executeImmediate(createIndex);
                       }   // end of if not exists (re-create)
                    }

					//update the version number
					version.setEntityVersion(new CxVersion( REPOSITORY_VERSION_NUMBER ));

					//update the version in the database
					version.update(ps);

					//commit
					ps.commit();
				}

		}
		catch (InterchangeExceptions e)
		{
			//if any problem, then roll back
			try
			{
				if (ps != null) ps.rollback();
			}
			catch (PersistentSessionException f)
			{ throw new RepositoryException(f.getExceptionObject());}
			throw new RepositoryException(e.getExceptionObject());
		}
		finally
		{
			//release any session
			if (ps != null)
			{
				try
				{
					// This rolls back anything still open when an error escapes before commit,
					// then returns the session.
					if(ps.inTransaction()) ps.rollback();
					ps.release();
					ps = null;
				}
				catch (PersistentSessionException f)
				{ throw new RepositoryException(f.getExceptionObject()); }
			}
		}
	}

                       //--------------------------- mapFromVector
    public void mapFromVector(CxVector	fromVector)  throws RepositoryException    {
        Integer    intValue = null;
        String      strValue = null;
        int         currIndex = 0;

    try {

         // Fields are read in the table's column order, so currIndex must advance once per column.
         // A row shorter than 13 columns ends in the empty ArrayIndexOutOfBoundsException catch
         // below, and every later field keeps its prior value or default.
         benchMarkName = (String)fromVector.elementAt(currIndex++);
         if (isTraceEnabled(5))
                    CxContext.trace.write(subsystemName, "   ",
        		    "mapFromVector : added Benchmark Name : "+benchMarkName );

        benchMarkType = (String)fromVector.elementAt(currIndex++);
		if (isTraceEnabled(5))
			CxContext.trace.write(subsystemName, "   ",
			" mapFromVector : added benchmark Type  "+ benchMarkType);

        intValue = (Integer)fromVector.elementAt(currIndex++);
        if (intValue != null)  	benchStatus= intValue.intValue();
		if (isTraceEnabled(5))
			CxContext.trace.write( subsystemName, "   ", "mapFromVector : added benchStatus "+benchStatus );

        intValue = (Integer)fromVector.elementAt(currIndex++);
        if (intValue != null) {
            traceLevel = intValue.intValue();
            addProperty("BenchTraceLevel",intValue.toString() );
        }
		if (isTraceEnabled(5))
			CxContext.trace.write(subsystemName, "   ",
			"mapFromVector : Added trace level " + traceLevel);

        intValue = (Integer)fromVector.elementAt(currIndex++);
        if (intValue != null){
            addProperty("BenchTimeInMinutes",intValue.toString() );
        }
        else {
            // default to 2 in the absence of input
            addProperty("BenchTimeInMinutes",  new Integer(2).toString() );
        }
		if (isTraceEnabled(5))
			CxContext.trace.write(subsystemName, "   ",
			"mapFromVector : added benchTimeInMinutes ");

        intValue = (Integer)fromVector.elementAt(currIndex++);
        if (intValue != null)
            addProperty("BenchMinutesTillSteadyState",intValue.toString() );
        else {
         // default to 1 in the absence of input
            addProperty("BenchMinutesTillSteadyState",  new Integer(1).toString() );
        }
		if (isTraceEnabled(5))
			CxContext.trace.write(subsystemName, "   ",
			"mapFromVector : added MinutesTillSteadyState ");

        intValue = (Integer)fromVector.elementAt(currIndex++);
        if (intValue != null)
           addProperty("NumSamples",intValue.toString() );
        else {
          // default number of samples to 50 in the absence of input
            addProperty("NumSamples", new Integer(50).toString() );
         }
		if (isTraceEnabled(5))
			CxContext.trace.write(subsystemName, "   ",
			"mapFromVector : added Number of Samples " );

        strValue = (String)fromVector.elementAt(currIndex++);
        addProperty("BenchOutputFile",strValue );
		if (isTraceEnabled(5))
			CxContext.trace.write(subsystemName, "   ",
			"mapFromVector : Added outputFileName ");

        intValue = (Integer)fromVector.elementAt(currIndex++);
        if (intValue != null)
           addProperty("BenchNumParticipants",intValue.toString() );
		if (isTraceEnabled(5))
			CxContext.trace.write(subsystemName, "   ",
			" mapFromVector :  added numParticipants ");

        strValue = (String)fromVector.elementAt(currIndex++);
        addProperty("BenchCoordinator", strValue );
		if (isTraceEnabled(5))
			CxContext.trace.write(subsystemName, "   ",
			"mapFromVector : added coordinator name ");

        intValue = (Integer)fromVector.elementAt(currIndex++);
        if (intValue != null)
            addProperty("BenchCoordinatorType",intValue.toString() );
		if (isTraceEnabled(5))
			CxContext.trace.write(subsystemName, "   ",
			"mapFromVector : added coordinator type ");

        strValue = (String)fromVector.elementAt(currIndex++);
        addProperty("ObjectMapDirection", strValue );
		if (isTraceEnabled(5))
			CxContext.trace.write(subsystemName, "   ",
			"mapFromVector : added object map direction ");

        // this is an int column in the repository; 1 means not mapped, otherwise mapped
        intValue = (Integer)fromVector.elementAt(currIndex);
        // Only a stored 1 means "not mapped". A null column or any other number reads back as
        // "true", so a null value does not round-trip; mapToVector writes it back as 0.
        if (intValue != null && intValue.intValue() == 1)
           addProperty("BenchMapped", "false");
        else
           addProperty("BenchMapped","true");
		if (isTraceEnabled(5))
			CxContext.trace.write(subsystemName, "   ",
			"mapFromVector :  added benchMapped ");

		if (isTraceEnabled(5))
			CxContext.trace.write(subsystemName, "   ",
			"MapfromVector : completed ");
    } // end int try
    catch (ArrayIndexOutOfBoundsException e) { }

   }     // end of mapFromVector

	//--------------------------- mapToVector

    public Vector mapToVector() throws Exception   {
	    int tracelevel = 0;
        String benchMarkType       = this.benchMarkType;
        int    status              = benchStatus;
        String benchCoordinatorName  = null;
        int    benchCoordinatorType  = 0;
        int    benchTimeInMinutes    = 0;
        int    benchMinutesTillSteadyState = 0;
        int    benchSamples  = 0;
        int    benchNumberParticipants =0;
        String objectMapDirection = null;
        int    benchMapped = -1;
        String outfile = null;
        String propName = null;
        String propValue = null;
        Integer	valueAsInt      = new Integer( 0);
        Vector _theVector   = null;

        int propCount = benchProperties.size();
        // The 13 slots follow the table's column order, which writeQuery relies on: 0 name, 1
        // type, 2 status, 3 trace level, 4 time, 5 steady state, 6 samples, 7 output file, 8
        // participants, 9 coordinator, 10 coordinator type, 11 map direction, 12 mapped. A slot
        // whose property is absent stays null and is written as a null column.
        Object [] propArray = new Object [13];

        // add the name
        propArray[0] = benchMarkName;
		if (isTraceEnabled(5))
			  	CxContext.trace.write(subsystemName,"   ",
				"\n mapToVector : added Benchmark Name ");

        // add the benchmark type
        propArray[1] = benchMarkType;
		if (isTraceEnabled(5))
			  	CxContext.trace.write( benchMarkName,"   ",
				"\n mapToVector : added Benchmark Type ");

	    // add status
	    propArray[2] = new Integer(benchStatus);
		if (isTraceEnabled(5))
			  	CxContext.trace.write( benchMarkName,"   ",
				"\n mapToVector : added Benchmark Status ");

	       // loop through the properties
        Enumeration enumeration = benchProperties.keys();
        try {

            while (enumeration.hasMoreElements())   {

                propName =  (String)enumeration.nextElement();
                propValue = (String)benchProperties.get(propName);   // this is the value of the property
       		    if (isTraceEnabled(5))
			  	  CxContext.trace.write( benchMarkName,"   ",
				  "\n mapToVector : propName : "+ propName +" value : "+propValue);

                // set coordinator
                if (propName.equalsIgnoreCase("BenchCoordinator") ) {
                   propValue = (String)benchProperties.get(propName);
                   propArray[9] = propValue;
		           if (isTraceEnabled(5))
			         CxContext.trace.write( benchMarkName,"   ",
			      	  "\n mapToVector : added Coordinator ");

                }	// endif coordinator
                else if (propName.equalsIgnoreCase("BenchCoordinatorType"))	 {
                   // Numeric properties are parsed here. A non-numeric value throws
                   // NumberFormatException, which leaves this method and becomes a 45033 error in
                   // write.
                   propArray[10] = new Integer (propValue);
		           if (isTraceEnabled(5))
			        	CxContext.trace.write( benchMarkName,"   ",
				          "\n mapToVector : added Coordinator Type ");
                }

                else if (propName.equalsIgnoreCase("BenchTimeInMinutes"))	{
                    propArray[4] = new Integer (propValue);
		          if (isTraceEnabled(5))
			         CxContext.trace.write( benchMarkName,"   ",
			          "\n mapToVector : added Time in Min ");
                }
                else  if (propName.equalsIgnoreCase("BenchMinutesTillSteadyState")) {
                   propArray[5] = new Integer (propValue);
		         if (isTraceEnabled(5))
			        CxContext.trace.write( benchMarkName,"   ",
				      "\n mapToVector : added Minutes till steady state");
                }
                else if (propName.equalsIgnoreCase("NumSamples")) {
                    propArray[6] = new Integer (propValue);
		          if (isTraceEnabled(5))
			        CxContext.trace.write( benchMarkName,"   ",
			        "\n mapToVector : added Num Samples ");
                }
                else if (propName.equalsIgnoreCase("BenchNumParticipants")) {
                    propArray[8] = new Integer (propValue);
		          if (isTraceEnabled(5))
			        CxContext.trace.write( benchMarkName,"   ",
			          "\n mapToVector : added Num Participants ");
                }
                else if (propName.trim().equalsIgnoreCase("ObjectMapDirection")) {
                    propArray[11] = propValue;
		          if (isTraceEnabled(5))
			        CxContext.trace.write( benchMarkName,"   ",
			          "\n mapToVector : added Obj Map direction ");
                }
                else if (propName.equalsIgnoreCase("BenchMapped")) {
						// This is the reverse of mapFromVector. "false" in any case is stored as
						// 1, and every other text is stored as 0 (mapped).
						if(propValue.equalsIgnoreCase("false"))
	                     propArray[12] = new Integer (1);  // not mapped
                        else
	                     propArray[12] = new Integer (0);  // mapped

		          if (isTraceEnabled(5))
			        CxContext.trace.write( benchMarkName,"   ",
			          "\n mapToVector : added BenchMapped ");
                }
	            else if (propName.equalsIgnoreCase("BenchOutputFile")) {
    	               propArray[7] = propValue;
		          if (isTraceEnabled(5))
			        CxContext.trace.write( benchMarkName,"   ",
			          "\n mapToVector : added BenchOutputFile ");
                }
                else if (propName.equalsIgnoreCase("BenchTraceLevel")) {
                    propArray[3] = new Integer (propValue);
		          if (isTraceEnabled(5))
			        CxContext.trace.write( benchMarkName,"   ",
			          "\n mapToVector : added Trace Level ");
                }

            }   // end while loop through properties

            _theVector = new Vector(Arrays.asList (propArray));
            }   // end of try

        catch (Exception e)    {      throw e;    }

        return _theVector;
	}   // end of mapToVector

	//-------------------------------------------------- retrieve
	/**
	 * Retrieves all bench mark instances from the repository.
	 * @exception RepositoryException Problem retrieving an instance
	 * @return Enumeration of Repos Objects
 	 */

	public Enumeration retrieve() throws RepositoryException
	{
		return retrieveAll();
	}

	/**
	 * Retrieves all bench mark instances from the repository.
	 * The session is released afterwards.
	 * @param ps A connected persistent session
	 * @exception RepositoryException Problem retrieving an instance
	 * @return Enumeration of Repos Objects
 	 */
public Enumeration retrieve(PersistentSession ps) throws RepositoryException {
	  try {
		  return retrieveAll(ps);
	  }
	  catch (PersistentSessionException  e)    {
		  throw new RepositoryException(e.getExceptionObject());
	  }
	  catch (RepositoryException re)   {
		   throw new RepositoryException(msg.generateMsg(2113, 6, "Benchmark ", "Benchmark Definitions"
		   		 , re.getMessage() ) );
	  }  // end of else   catch repos exception
	   finally   {
					// This releases the caller's session even though the caller supplied it, so it
					// cannot be reused after this call.
					if (ps!= null) ps.release();
			}
	   }  // end of  retrieve(ps)



  //----------------------------------------retrieveAll
  /**
   * Retrieve all ReposBenchMark  objects
   */

  public    Enumeration retrieveAll() throws RepositoryException
    { PersistentSession ps = getConnection();

      try    {
          return retrieveAll(ps);

      }
      catch (PersistentSessionException  e)    {
           throw new RepositoryException(e.getExceptionObject());
      }
      catch (RepositoryException re)   {
           throw new RepositoryException(msg.generateMsg(2113, 6, "Benchmark ","Benchmark Definitions"
		 		, re.getMessage() ) );
      }  // end of else   catch repos exception
      finally   {
          if (ps!= null) ps.release();
     }

}   // end of retrieveAll()-------------------------------------

   public Enumeration retrieveAll(PersistentSession ps) throws PersistentSessionException, RepositoryException
   {

	CxVector nextRow =null;
    Hashtable benchmarkName2Object = null;

	if (this.isTraceEnabled(4)) this.printTrace("Retrieving all repository benchmark definitions...");

	// Components are loaded only after all rows have been read, because loadComponents runs its
	// own query on the same session.
	ps.doService(RETRIEVE, null);
	benchmarkName2Object = new Hashtable();
	while(ps.hasMoreElements())  {
		nextRow = (CxVector)ps.nextElement();
		// Rows are keyed by name, so a later row with the same name replaces an earlier one. The
		// result follows Hashtable order, not row order.
		ReposBenchMark thisElement = new ReposBenchMark( nextRow );
        // put the benchmark objects in a hashtable keyed by their name
        benchmarkName2Object.put(thisElement.getEntityName(), thisElement);

	}   // end while
    // load the components of each benchmark

    Iterator it = benchmarkName2Object.values().iterator();
    while (it.hasNext())   {
         ReposBenchMark bm = (ReposBenchMark)it.next();
         bm.loadComponents(ps);
   }

	return benchmarkName2Object.elements();

    }   // retrieve all
	//--------------------------------------------retrieve
  /***
    * Retrieve one bench mark by instance name
    */
  public ReposBenchMark retrieve( String  bmname ) throws RepositoryException   {
       PersistentSession ps = null;
  	   ps = getConnection();

      try {

           return retrieve(ps,bmname);
      }

      catch  (RepositoryException re)      { throw re;}

      catch (Exception   e)    {
          throw new RepositoryException(msg.generateMsg(45030, 7, bmname));
      }
      finally    {
          if (ps != null)    ps.release();
      }
}  // end of retrieve

	//--------------------------------------------retrieve Overloaded
  /***
    * Retrieve one  bench marks instance by name
    */

  public   ReposBenchMark retrieve(PersistentSession ps ,    String  bmname) throws PersistentSessionException, RepositoryException {

  CxVector inputData = null;
  CxVector        thisRow = null;      // row from database
  ReposBenchMark  thisBenchmark =null;   // benchmark object


  if (this.isTraceEnabled(4)) this.printTrace("Retrieving information from repository for benchmark : "+ bmname);

       inputData = new CxVector();
       inputData.addElement(bmname);

       // call for benchmark
       ps.doService(PREDICATE_RETRIEVE, inputData);
       if (ps.hasMoreElements())  {
       // analyze the row returned  and map it to a ReposBenchMark object
            thisRow = (CxVector)ps.nextElement();
            thisBenchmark = new ReposBenchMark(thisRow);
            // A second row for one name is an error (2103). No row raises
            // ReposEntityNotFoundException (2102), which callers can tell apart from other
            // failures.
            if (ps.hasMoreElements())    {
                  CxVector errorParms = new CxVector(3);
                  errorParms.addElement("BenchMark");
                  errorParms.addElement(bmname);
                  throw new RepositoryException(msg.generateMsg(2103, 6, errorParms));
            }
            // load the components of the benchmark retrieved from db
             thisBenchmark.loadComponents(ps);
             return thisBenchmark;

        }
        else       {
            CxVector errorParms = new CxVector(4);
            errorParms.addElement("");
            errorParms.addElement("BenchMark");
            errorParms.addElement(bmname);
            throw new ReposEntityNotFoundException(msg.generateMsg(2102, 6, errorParms));
        }
  } // end of retrieve Overloaded

  /** *******************  Components */

 	//--------------------------------------------loadComponents
    /***
    * Load components into the wrapper class
    */
  private void loadComponents()    throws RepositoryException   {
      PersistentSession ps = getConnection();
    try {

         loadComponents(ps);
      }

      catch  (PersistentSessionException  e)      { throw new RepositoryException(e.getExceptionObject()); }

      finally    {
          if (ps != null)    ps.release();
      }
 }    // end of loadComponents

	//--------------------------------------------loadComponents Overloaded
  /***
    * Load components into the wrapper class
    */
private void loadComponents( PersistentSession ps)    throws PersistentSessionException, RepositoryException {

	 ReposBenchComponent thisComponent = null;     // init as null
	 String              keyValue      = null;

	if (this.isTraceEnabled(4)) this.printTrace("Retrieving components belonging to benchmark : "+ benchMarkName);

    ReposBenchComponent componentHelper = new ReposBenchComponent();
     Enumeration enumeration = componentHelper.retrieve(ps, benchMarkName);

     // Every retrieved component goes into the wrapper; the first one creates it. The wrapper
     // stays null when the benchmark has no components.
     while( enumeration.hasMoreElements())     {
        ReposBenchComponent newComp = (ReposBenchComponent)enumeration.nextElement();
        if( componentWrapper == null  )     {
                 componentWrapper = new SubEntityWrapper( newComp);
        } // end of if wrapper == null
        else {
             componentWrapper.setDelegate( newComp );
        }

	 } // end of while

	if (componentWrapper == null) return;
	// Copy selected properties of the current component to the benchmark, to be used in displaying benchmark info
	ReposBenchComponent aComponent = (ReposBenchComponent)componentWrapper.getDelegate();
	Hashtable componentProperties = aComponent.getAllProperties();
	Enumeration propertyNames = componentProperties.keys();
	while( propertyNames.hasMoreElements() )
	{
		String propName = (String)propertyNames.nextElement();
		if( propName.equalsIgnoreCase("AppResponseTimeInMSecs") )
		{
			String appResponseTime = (String)componentProperties.get(propName);
			this.addProperty( propName, appResponseTime );

		}
		else if( propName.equalsIgnoreCase("ConsumeSuccessRate") )
		{
			String consumeSuccessRate = (String)componentProperties.get(propName);
			this.addProperty( propName, consumeSuccessRate );
		}
		else if( propName.equalsIgnoreCase("NumThreads") )
		{
			String numberOfThreads = (String)componentProperties.get(propName);
			this.addProperty( propName, numberOfThreads );
		}
	} // end of while
}    // end of loadComponents overloaded

	//--------------------------------------------addComponent(BMComponent[] )

	/**
	 * addComponent
	 * Adds a component to the benchmark. If the component already exists on
	 * the benchmark, then the component is not re-added.
	 *
	 */
	public void addComponent(BMComponent[] componentArray)  throws RepositoryException
	{
		int i = componentArray.length;
		ReposBenchComponent existingComponent = null;
		ReposBenchComponent compToAdd = null;
		String compName = null;
		int idlCompType = 0;
		int reposCompType = 0;
		boolean isWgen = false;
		String propValue = null;
		int appResponseTimeInMSecs = 0;
		int status = 0;

	 	for (int k=0; k < i; k++)
		{
			compName = componentArray[k].name;
			idlCompType = componentArray[k].type;

			reposCompType =
				ReposBenchMark.convertIdlComponentTypeToReposComponentType(idlCompType);
			isWgen = componentArray[k].isWorkGenerator;
			// The response time comes from the benchmark's own property, not the IDL entry. It
			// defaults to 50 when missing or not an integer, and the same value is written to
			// every component in the array.
			propValue = this.getBenchProperty("AppResponseTimeInMSecs");
			if (propValue == null)
			{
				appResponseTimeInMSecs = 50;
			}
			else
			{
				try
				{
					appResponseTimeInMSecs = Integer.parseInt(propValue);
				}
				catch (NumberFormatException nfe)
				{
					appResponseTimeInMSecs = 50;
				}
			}

		 	// An existing component is not added again and keeps its status, but its
		 	// AppResponseTimeInMSecs and isWorkloadGenerator are still overwritten below. A new
		 	// component enters with status 2.
		 	existingComponent = this.getComponent(compName, reposCompType);
			if (existingComponent == null)
			{
			 	compToAdd = new ReposBenchComponent(this.getEntityName(), compName, reposCompType);
			}
			else
			{
				compToAdd = existingComponent;
			}

		 	if (componentWrapper == null)
			{
				componentWrapper = new SubEntityWrapper(compToAdd);
				componentWrapper.setStatus(2);
			}
			else
			{
				if (existingComponent == null)
				{
					componentWrapper.setDelegate(compToAdd);					
					componentWrapper.setStatus(2);
				}
			}
			compToAdd.addProperty("AppResponseTimeInMSecs", (new Integer(appResponseTimeInMSecs)).toString());
			compToAdd.addProperty("isWorkloadGenerator", (new Boolean(isWgen)).toString());
		}
		return;		
	}


	//--------------------------------------------addComponent(ReposBenchComponent)

	/**
	 * addComponent
	 * Adds a component to the benchmark. If the component already exists on the benchmark, then
	 * the component is not re-added.
	 * This method takes in all the properties of the component.
	 *
	 */
	public void addComponent(ReposBenchComponent aComponent)  throws RepositoryException
	{
		ReposBenchComponent existingComponent = null;
		ReposBenchComponent compToAdd = null;
		String compName = null;
		int reposCompType = 0;
		boolean isWgen = false;
		String propValue = null;
		int appResponseTimeInMSecs = 0;
		int status = 0;


		// A null component is rejected with 45200 before any lookup.
		if ( aComponent == null ) throw new RepositoryException( CxContext.msgs.generateMsg(45200, 7) );

		compName = aComponent.getComponentName();

		reposCompType =	aComponent.getBenchComponentType();

	 	existingComponent = this.getComponent(compName, reposCompType);

		propValue = aComponent.getProperty("AppResponseTimeInMSecs");
		isWgen = aComponent.isWorkloadGenerator();

		if (propValue == null)
		{
			appResponseTimeInMSecs = 50;
		}
		else
		{
			try
			{
				appResponseTimeInMSecs = Integer.parseInt(propValue);
			}
			catch (NumberFormatException nfe)
			{
				appResponseTimeInMSecs = 50;
			}
		}

		if (existingComponent == null)
		{
		 	// The copy is bound to this benchmark's name and gets the source's BOs and every
		 	// property. AppResponseTimeInMSecs is then normalized (default 50) and
		 	// isWorkloadGenerator reset from the source below.
		 	compToAdd = new ReposBenchComponent(this.getEntityName(), compName, reposCompType);
			//Need to add all the business objects from the component to the new component.
			//If not, we will lose connections
			Vector bos = aComponent.getAllBOs();
			Iterator it = bos.iterator();
			while( it.hasNext())
			{
				compToAdd.addBO((ReposBenchBusObj) it.next() );
			}
			
			//Need to add all the properties from the old component to the compToAdd.  this is because
			//the component may have some unique properties associated with it in the xml file that we don't want to lose.
			Map props = aComponent.getAllProperties();
			Iterator it1 = props.keySet().iterator();
			while (it1.hasNext())	{
                 String property = (String) it1.next();
                 String value= (String) props.get(property);
                 compToAdd.addProperty(property, value);
			}
		}
		else
		{
			compToAdd = existingComponent;
		}

		if (componentWrapper == null)
		{
			componentWrapper = new SubEntityWrapper(compToAdd);
			componentWrapper.setStatus(2);
		}
		else
		{
			if (existingComponent == null)
			{
				componentWrapper.setDelegate(compToAdd);
				componentWrapper.setStatus(2);
			}
		}
		compToAdd.addProperty("AppResponseTimeInMSecs", (new Integer(appResponseTimeInMSecs)).toString());
		compToAdd.addProperty("isWorkloadGenerator", (new Boolean(isWgen)).toString());
		
		return;		
	}





	//--------------------------------------------removeComponent

	/**
	 * removeComponent
	 *  Removes a component from the ReposBenchMark object.  When the ReposBenchMark object is written
	 *  to the repository, then the corresponding component will be deleted from the repository.
	 *
	 */
	public void removeComponent(BMComponent[] componentArray)
	{
		PersistentSession ps = null;
		String compName = null;
		int compType = 0;
		ReposBenchComponent compToDel = null;
		boolean commit = false;
		int i = componentArray.length;

		if (componentWrapper == null) return;

		for (int j=0; j < i; j++)
		{
			compName = componentArray[j].name;
			compType = ReposBenchMark.convertIdlComponentTypeToReposComponentType(componentArray[j].type);

			boolean componentDeleted = false;
			for (int k=0; k < componentWrapper.size(); k++)
			{
				ReposBenchComponent thisComponent = (ReposBenchComponent)componentWrapper.getDelegate(k);
				if ( (thisComponent.getComponentName().equalsIgnoreCase(compName)) &&
					(thisComponent.getBenchComponentType() == compType))
				{
					int existingCompStatus = componentWrapper.getStatus(k);
					// Status 1 (stored) is only marked 3, so benchSave(ps) deletes it from the
					// repository. Status 2 (added locally) has never been stored and is dropped
					// from the wrapper at once.
					if (existingCompStatus == 1)
					{
						// stored component: mark it for deletion
						componentWrapper.setStatus(3, k);
					}
					else if (existingCompStatus == 2)
					{
						// only added locally: simply drop it
						componentWrapper.remove(k);
					}
					componentDeleted = true;
					break;
				}				
			}
	
			// A name and type with no match is only logged (45024). Removal goes on with the
			// remaining entries and does not throw.
			if (!componentDeleted)
			{
				CxExceptionObject cx1 = CxContext.msgs.generateMsg(45024, 6, this.getEntityName());
				CxContext.log.logMsg(cx1);
			}
		}
	}

	//--------------------------------------------getComponents
	/**
	 * getComponents
	 * Gets all components associated to the benchmark that are not marked as deleted.
	 *
	 * @return java.util.Enumeration of ReposBenchComponent
 	 */
    public Enumeration getComponents()   {
		Vector allBenchmarkComponents = new Vector();
		if (componentWrapper == null) return allBenchmarkComponents.elements();
        // Status 3 is left out, but ignored (status 0) components are still returned.
        for (int i=0; i<componentWrapper.size(); i++) {
            ReposBenchComponent  nextComponent = (   ReposBenchComponent)componentWrapper.getDelegate(i);
            int componentStatus = componentWrapper.getStatus(i);
			if (componentStatus!=3)
			{
				allBenchmarkComponents.addElement(nextComponent);
			}
		}
		return allBenchmarkComponents.elements();
    }

	//--------------------------------------------getComponent
	/**
	 * getComponent
	 * Gets an ReposBenchComponent object belonging to the benchmark.  If component does not exist,
	 * then null will be returned.
	 *
	 * @return ReposBenchComponent
 	 */
    public ReposBenchComponent getComponent(String name, int reposComponentType)
	{
		if (componentWrapper == null) return null;
		ReposBenchComponent theComponent = null;

		int componentCount = componentWrapper.size();
		for (int i=0; i<componentCount; i++)
		{
			theComponent = (ReposBenchComponent)componentWrapper.getDelegate(i);
			// The name match ignores case, the type must be equal, and status is not checked. A
			// component marked 3 still matches, so the addComponent methods reuse it instead of
			// adding a new one.
			if ( ( theComponent.getComponentName().equalsIgnoreCase(name))  &&
				(theComponent.getBenchComponentType() == reposComponentType) )
			{	
				return theComponent;
			}
		}

		return null;
	}

      /*** Retrieve the name of the first component of the given repository object type ***/
 private String getComponentName(int type)      {
      String       componentName = null;
      ReposBenchComponent   aComponent = null;

		if (componentWrapper == null) return null;
        for (int i=0; i<componentWrapper.size(); i++) {
            aComponent = (ReposBenchComponent)componentWrapper.getDelegate(i);
            // This compares getReposObjType, not getBenchComponentType as getComponent does, and
            // returns the first match whatever its status.
            if (aComponent.getReposObjType() == type) 	return aComponent.getEntityName();
         }

      return null;
   } // end of getComponentName

  /************************** deleteBenchmark()******************************/
 /**
  *   delete repository info related to this benchmark - components, business objects and the benchmark row,
  *   in its own transaction
  * @throws RepositoryException
  */

  public void deleteBenchmark() throws RepositoryException   {
         PersistentSession ps;
         boolean committed = false;
         ps = null;

     try     {
        ps = getConnection( );
        // All three deletes share one transaction. Any failure rolls back and is reported as
        // 45031; an original RepositoryException is rethrown unchanged when the rollback succeeds.
        ps.beginWork();
        deleteBenchmark( ps);
        ps.commit();
        committed = true;
        ps.release();

        return;
     }
     catch (RepositoryException re)       {
         if (ps == null) throw re;
         try  {
            ps.rollback();
         }
         catch (Exception pse)   {
            ps.release();
            throw new  RepositoryException(msg.generateMsg(45031, 7,  pse.getMessage()));
        }
         ps.release();
         throw re;
    } // end of catch RepositoryException
         catch (Exception e)     {
             try  {
                 ps.rollback();
                 ps.release();
                 throw new  RepositoryException(msg.generateMsg(45031, 7,  e.getMessage()));
     }
             catch (Exception pse)   {
                   ps.release();
   		       throw new  RepositoryException(msg.generateMsg(45031, 7,  pse.getMessage()));
	       }
     }

  }  // end of deleteBenchmark()


  /************************** deleteBenchmark(PersistentSession)******************************/
 /**
  *   delete repository info related to this benchmark - components, business objects and the benchmark row
  * this call must be wrapped in a try /catch  - uses service not accessor
  * @param  ps PersistentSession
  * @throws RepositoryException
  */

  public void deleteBenchmark(PersistentSession ps) throws RepositoryException   {

        boolean committed = false;
        CxVector inputData =  new CxVector();
         inputData.addElement(getEntityName());

       if (this.isTraceEnabled(4)) this.printTrace(" \n Deleting benchmark "+ getEntityName()
                                                                 +" from repository ...");
	        try {

               // Components go first, then business objects, then the benchmark row, all on the
               // caller's session. The caller owns the transaction and the commit.
               ReposBenchComponent  delComponent = new ReposBenchComponent();
               delComponent.deleteAllInTransaction( benchMarkName, ps);

               ReposBenchBusObj     delBusObj = new ReposBenchBusObj();
               delBusObj.deleteAll( benchMarkName, ps);

             ps.doService(BENCHMARK_PREDICATE_DELETE, inputData);    // delete based on pred

       }   // end of throw repository exception
      catch (RepositoryException re)       {
        throw re;
       }
      catch (Exception e)  {
        throw new  RepositoryException(msg.generateMsg(45031, 7,  e.getMessage()));
       }
       // message to the trace

	   if (this.isTraceEnabled(4)) this.printTrace("Deleted " + getEntityName()+ "from repository");

  }  // end of deleteBenchmark(ps)



	//-------------------------------------------------------------- deleteAll
	/**
	 * Delete all instances of Bench mark objects in the repository
	 *
	 * @param ps   The connected persistent session
	 *
	 * @exception  RepositoryException
	 */
	public void deleteAll(PersistentSession ps) throws RepositoryException
	{

	if (this.isTraceEnabled(4)) this.printTrace("Deleting all repository benchmark objects");

	// deleteQuery has no where clause, so every benchmark row goes. Component and BO rows are not
	// touched here.
	try                {   ps.executeImmediate(deleteQuery);    }
	catch (InterchangeExceptions e)    {   throw new RepositoryException(msg.generateMsg(2117, 6,"benchmarks", e.getMessage()));
		}
	}    // end of deleteAll PS


  /*** Set the status attrib of the benchmark (0 or 1)   */
   public void setStatus(int bmStatus ) throws RepositoryException   {
       // Only 0 (enabled) and 1 (disabled) are accepted; anything else raises 45032.
       if (bmStatus != 0  && bmStatus != 1) throw new RepositoryException(msg.generateMsg(45032, 6));

       benchStatus = bmStatus;
   }   //  end of setStatus


   /*** Get the status    */
   public int getStatus()     {
       return benchStatus;
    }   //  end of getStatus

/******************************** Benchmark Properties ********************/

/**
 * addProperty
 * Add a property to a benchmark.  Overwrites the current property if it exists; a null value
 * removes it.  Properties include:
 * AppResponseTimeInMSecs, BenchCoordinator, BenchCoordinatorType, BenchMapped, BenchMinutesTillSteadyState
 * BenchNumParticipants, BenchOutputFile, BenchTimeInMinutes, BenchTraceLevel, NumSamples
 * @param attrName java.lang.String
 * @param attrValue java.lang.String
 *
 */
    public void  addProperty(String attrName, String attrValue) throws RepositoryException    {
        String property = null;
		if (this.systemTraceLevel > 4)
		{
			CxContext.trace.write( this.benchMarkName, "   ",
				"\n addProperty : attrName : " + attrName);
			CxContext.trace.write( this.benchMarkName, "   ",
				"\n addProperty : attrValue : " + attrValue);
		}

        if (attrName == null)   return;
        // see if it is already in the property list, ignoring case and surrounding blanks
        Enumeration enumeration = benchProperties.keys();
          while (enumeration.hasMoreElements())     {
              property = (String)enumeration.nextElement();
              // Stored keys are matched ignoring case and surrounding blanks, and the stored
              // spelling is kept. For example, with key " NumSamples" present,
              // addProperty("numsamples", "10") replaces the value under " NumSamples". A null
              // value removes the entry; a null value for an unknown name is ignored.
              if ( property.trim().equalsIgnoreCase( attrName) ) {
                if (attrValue == null)   {
                    benchProperties.remove(property);
                }
                else    {
                      benchProperties.put(property, attrValue );
                }
                return;
             }
          }  // end of while looking for property
 		  if (attrValue != null)
			{                         // only adds if value is not null
				benchProperties.put(attrName,  attrValue);
             }
		return;
        }   // end of addProperty

	//-------------------------------------------------------getALLProperties

	public java.util.Hashtable getAllBenchMarkProperties() {
		String thisKey = null;
		String thisValue = null;
		java.util.Enumeration myKeys = null;
	    Hashtable properties = new Hashtable();

		myKeys = benchProperties.keys();
		while (myKeys.hasMoreElements())   {
				thisKey =   (String)myKeys.nextElement();
				thisValue = this.getBenchProperty(thisKey);
				properties.put(thisKey, thisValue);
			}
		return properties;
	}	// end of getAllBenchMarkProperties

   /**
    * getBenchProperty
    * This routine  is a convenience method which returns a the value of
    * the property which correspond to the property parameter passed in.
    * If the property does not correspond to a valid Bench mark property key
    * the returned value is null.
    * Properties include:  AppResponseTimeInMSecs, BenchCoordinator, BenchCoordinatorType, BenchMapped
    * BenchMinutesTillSteadyState, BenchNumParticipants, BenchOutputFile, BenchTimeInMinutes
    * BenchTraceLevel, NumSamples
    *
    * @param propertyName java.lang.String
    * @return java.lang.String
    */
    public String getBenchProperty(String propertyName)   {
        String property;
        String propertyValue = null;
        if (propertyName == null)   return null;

        Enumeration enumeration = benchProperties.keys();
          while (enumeration.hasMoreElements())     {
              property = (String)enumeration.nextElement();
              // Matching here ignores case but not blanks, unlike addProperty. A key stored with
              // surrounding spaces is not found by its trimmed name.
              if ( property.equalsIgnoreCase( propertyName) ) {
                propertyValue =  (String)benchProperties.get(property);
                break;   // simply exit loop
              }  // endif
            }  // end of while
          return propertyValue;       // if could not find key,this returns null val
    }   // end of getBenchProperty


	    /**
	     * Set the coordinator properties based on the benchmark type
	     * @exception RepositoryException
	     */

	    private void setBenchCoordinator() throws RepositoryException   {
	        String componentName  = null;
		    int componentType = 0;

         // based on the bench type, assign the coordinator
	   try {

           // The two Collaboration and BusinessProcess types need a type 1 component, and the
           // Agent and BusinessObject types need a type 3 one. The Access types take a type 1 name
           // but leave the type as 0. An unknown type leaves the name null, and addProperty then
           // removes BenchCoordinator.
           if (benchMarkType.equalsIgnoreCase("CollaborationThroughputBenchMark") ) {
 			     	componentName = getComponentName(1);

    			if (componentName == null )  {
			  		  CxExceptionObject c = msg.generateMsg(45005, 6, getEntityName());
			  		  throw new RepositoryException ( c );
		   			}
              componentType = 1;
           }
 			 else if (benchMarkType.equalsIgnoreCase("BusinessObjectThroughputBenchMark") ) {  // get the name of the business agent
			    componentType = 3;
 			   	componentName = getComponentName(3);

	            if (componentName == null) {
		  		      CxExceptionObject c = msg.generateMsg(45006, 6,  getEntityName(), benchMarkType);
		  		      throw new RepositoryException ( c );
	   			   }
          }
 			 else if (benchMarkType.equalsIgnoreCase("BusinessProcessThroughputBenchMark") ) {
			     componentType = 1;
				 componentName = getComponentName(1);

			   if (componentName == null) {
   		      CxExceptionObject c = msg.generateMsg(45006, 6, getEntityName(), benchMarkType);
		  		    throw new RepositoryException ( c );
	   			}
          }

 			  else if (benchMarkType.equalsIgnoreCase("AgentThroughputBenchMark") ) {     // get the name of the business agent
			     componentType = 3;
				 componentName = getComponentName(3);
			   if (componentName == null) {
   		      CxExceptionObject c = msg.generateMsg(45006, 6, getEntityName(), benchMarkType);
		  		    throw new RepositoryException ( c );
	   			}
          }
 			  else if (benchMarkType.equalsIgnoreCase("AccessResponseTimeBenchMark")  ||
                       benchMarkType.equalsIgnoreCase("AccessThroughputBenchMark"))  {
				        componentName = getComponentName(1);
   			            if (componentName == null) {
       		      CxExceptionObject c = msg.generateMsg(45006, 6, getEntityName(), benchMarkType);
    		  		    throw new RepositoryException ( c );
	       			}
          } // endif else

	    	  String  coordinator = componentName;
              String coordinatorType = new Integer(componentType).toString();
              addProperty("BenchCoordinator",coordinator);
              addProperty("BenchCoordinatorType",coordinatorType);
          }   // end of try
          catch  (RepositoryException re)   {   throw re;   }
}  // end of Coordinator


		/**
		 * deleteProperty
		 * This routine accepts the property name as a parameter
		 * and deletes this property from the property hashtable for
		 * the benchmark. If the property does not correspond to a valid
		 * property key the routine is quietly ignored.
		 * Properties include:  AppResponseTimeInMSecs, BenchCoordinator, BenchCoordinatorType,
		 * BenchMapped, BenchMinutesTillSteadyState, BenchNumParticipants, BenchOutputFile,
		 * BenchTimeInMinutes, BenchTraceLevel, NumSamples
		 * @param propertyName java.lang.String
		 */
  		public void deleteProperty(String propertyName) throws RepositoryException   {

        String propertyValue = null;
        propertyValue = getBenchProperty(propertyName);
        if (propertyValue == null) return;     // does not exist
        // The lookup above ignores case, but removal uses the name exactly as given. The entry is
        // removed only when the stored key has this exact spelling.
        benchProperties.remove(propertyName);
    }   // end of deleteProperty

	/**
	 * setBenchNumParticipants
	 * This calculates the number of "useful" component objects. This is called  before the benchmark information is saved to the DB
	 */
	private void setBenchNumParticipants( ) throws RepositoryException   {

    try   {
			if (componentWrapper==null)
			{
				 throw new RepositoryException(msg.generateMsg(45035, 6, benchMarkName));
			}

			int count =0;

		 	int componentCount = componentWrapper.size();
			for (int j=0; j < componentCount; j++)
			{
				ReposBenchComponent thisComponent = (ReposBenchComponent)componentWrapper.getDelegate(j);
				// Only status 1 and 2 count; ignored (0) and deleted (3) entries stay in the
				// wrapper. For example, statuses 1, 2, 3 and 0 give 2 participants. No wrapper or
				// a count of 0 fails with 45035.
				if ( (componentWrapper.getStatus(j) != 3) &&
					(componentWrapper.getStatus(j) != 0) )
				{
					count = count + 1;  //we do this because we are not removing components from the component
										//wrapper, we are just setting the status.  When returning a count
										//we do not want the ones that have been deleted
				}
			}

		 	if (count==0)
			{
				 throw new RepositoryException(msg.generateMsg(45035, 6, benchMarkName));
			}

			numParticipants = count;



         // add number of participants as a property
        addProperty("BenchNumParticipants",new Integer(numParticipants).toString());

	   }   // end of try
    catch (RepositoryException r)   {     throw r;     }
	catch (Exception e)              {
      		  CxExceptionObject c = msg.generateMsg(45034, 6, benchMarkName, e.getMessage());
      		  throw new RepositoryException ( c );
	       }
}   // end of setBenchNumParticipants


   public int getTracelevel()    {
       int trace = 0;
       // The level comes from the BenchTraceLevel property, not the traceLevel field. It is 0 when
       // missing or not numeric.
       String  strTrace = this.getBenchProperty("BenchTraceLevel");
       try{
            if (strTrace != null) 	 trace = Integer.parseInt(strTrace);
       }
     catch (NumberFormatException nfe) { trace = 0;   }

     return trace;
    }     // end of getTracelevel



 	public  String getBenchMarkType()     {
        return  this.benchMarkType;
    }

	public void setBenchMarkType(String bmtype) throws RepositoryException    {


	   // Only these six type names are accepted, ignoring case, and the caller's spelling is
	   // stored. A null argument throws before the check.
	   if (bmtype.equalsIgnoreCase("CollaborationThroughputBenchMark") ) {}
	   else   if (bmtype.equalsIgnoreCase("BusinessProcessThroughputBenchMark") ) {  }
	   else   if (bmtype.equalsIgnoreCase("BusinessObjectThroughputBenchMark") ) {  }
	   else   if (bmtype.equalsIgnoreCase("AgentThroughputBenchMark") ) {    }
	   else   if (bmtype.equalsIgnoreCase("AccessThroughputBenchMark") ) {    }
	   else   if (bmtype.equalsIgnoreCase("AccessResponseTimeBenchMark") ) {  }
	   else throw new RepositoryException(msg.generateMsg(45033, 6));

       benchMarkType = bmtype;
    }   // end of setBenchmarkType


	public Vector getCoordinator()   {

		String coordinatorName;
		String coordinatorType;

		// These are exact-case lookups. Either element of the returned vector is null when that
		// property is missing.
		coordinatorName = (String)benchProperties.get("BenchCoordinator");
		coordinatorType = (String)benchProperties.get("BenchCoordinatorType");

		Vector coordVector = new Vector();

		coordVector.addElement(coordinatorName);
		coordVector.addElement(coordinatorType);
		return coordVector;
	}


	public int getNumParticipants()     {
	    // parseInt throws NumberFormatException when the property is absent or not numeric. The
	    // property is set by setBenchNumParticipants during save, or read from a stored row.
	    int participantCount = Integer.parseInt( (String)benchProperties.get("BenchNumParticipants"));
		return participantCount ;
	}


 /**
  * saves the benchmark and each of its components to the DB.
  * The transaction is handled at this level.
  */
   public void benchSave() throws RepositoryException {
        PersistentSession ps = null;
        boolean committed = false;

       try {
/* set the numParticipants prop and verify that the bench contains BusinessObjects (BOs) before saving */
      	setBenchNumParticipants();
        setBenchSampleProviders();
        verifyBenchProperties();
        ps = this.getConnection();
        ps.beginWork();
        benchSave(ps);
        ps.commit();
        ps.release();
        committed = true;
        return;
      }
     catch (PersistentSessionException  pste) {
         if (!committed) {
               try {
                  if (ps.inTransaction() ) ps.rollback();
               }
                catch (PersistentSessionException pste2) {
                    ps.release();
                    throw new RepositoryException(msg.generateMsg(45020,7));
                 }
         }
         ps.release();
         throw new RepositoryException(msg.generateMsg(45033, 7, this.getEntityName()));
      }   // end catch persistent session exception

      catch (RepositoryException re)    {
         if (!committed) {
               try {
                  if (ps != null) { if (ps.inTransaction() ) ps.rollback();
                  ps.release(); ps = null;
                  }
              }         // end if not exception
               catch (PersistentSessionException pste2) { ps.release(); ps = null;  }
         } // end catch RepositoryException
         if (ps != null) ps.release();
          throw re;
      }      // end catch  repository
}    // end of benchSave


	/**
	 * Writes this benchmark row to the repository: inserted when the object is new,
	 * updated otherwise.
	 *
	 * @param ps The connected persistent session
	 * @exception RepositoryException Not able to write this object
	 */
    protected void write( PersistentSession ps )  throws  RepositoryException {

        try {
            Vector  thisRow = this.mapToVector( );
            // Only the name constructor and initFromXml set newObject, so those objects are
            // inserted. Objects built from a row are updated. After the first write, later writes
            // update.
            if (newObject == true )
                ps.executeImmediate(writeQuery, thisRow);
            else {
                // The update statement lists bmName last, in its where clause, while mapToVector
                // puts the name first for the insert. Dropping element 0 and appending the name
                // turns the insert order (name, type, status, ...) into the update order (type,
                // status, ..., mapped, name). Both keep 13 parameters.
                thisRow.remove(0);    // the update accessor has the name last
                thisRow.addElement( this.benchMarkName);
                ps.executeImmediate(updateQuery, thisRow);
            }
            newObject = false;   // reset status flag of object
        }
        catch (Exception ex)     { throw new RepositoryException(msg.generateMsg(45033, 7, ex.getMessage())); }
    }   // end of write


	/**
	 * Gets all of the BOs of the stored or locally added components
	 *
	 */
 	public Vector getAllBO()	{
		 Vector busObjVector = new Vector();
		 ReposBenchComponent  nextComponent =null;
		 Enumeration  enumeration    =   null;
		 int numberOfComponents = 0;
		 Vector componentBOs = null;

	     if (componentWrapper == null)	return busObjVector;

		 numberOfComponents = componentWrapper.size();

        for (int i=0; i<numberOfComponents; i++) {
            nextComponent = (ReposBenchComponent)componentWrapper.getDelegate(i);
            int componentStatus = componentWrapper.getStatus(i);
			// Only status 1 and 2 contribute BOs. Ignored (0) and deleted (3) components are
			// skipped.
			if ( (componentStatus == 1) ||
				 (componentStatus == 2) )
			{
	            componentBOs = nextComponent.getAllBOs();
    			enumeration = componentBOs.elements();
				while (enumeration.hasMoreElements())
				{
					ReposBenchBusObj nextBO = (ReposBenchBusObj)enumeration.nextElement();
					busObjVector.addElement(nextBO);
				}
			}
		}

 		return busObjVector;
	  }    // end of getAllBO


	/**
	 *
	 * @param boName java.lang.String
	 * @return ReposBenchBusObj
	 */
	public ReposBenchBusObj getBO(String boName)
	{
		ReposBenchBusObj boToReturn = null;
		int componentStatus = 0;
	    if (componentWrapper == null)	return null;

		int arrayLen = componentWrapper.size();
		for (int k=0; k<arrayLen; k++)
		{
			ReposBenchComponent nextComponent = (ReposBenchComponent)componentWrapper.getDelegate(k);
			componentStatus = componentWrapper.getStatus(k);
			if ( (componentStatus == 1) ||
				 (componentStatus == 2) )
			{
				boToReturn = nextComponent.getBO(boName);
				if (boToReturn != null)
				{
					return boToReturn;
				}
			}
		}
		return null;
	}

	public static int convertIdlComponentTypeToReposComponentType(int idlType)
	{
		switch(idlType)
		{
			// IDL type 1 maps to repository type 1, and types 2, 3 and 4 all map to 3. Anything
			// else becomes 0, which matches no coordinator or sample-provider rule.
			case 1:
				return 1;
		
			case 2:
			case 3:
			case 4:
				return 3;
			
			default: 
				return 0;
		}
	}

	public static int convertReposComponentTypeToIdlComponentType(int reposType)
	{
		switch(reposType)
		{
			// The reverse mapping is lossy. IDL types 2 and 3 come back as 4, and unknown types
			// become 15.
			case 1:
				return 1;

			case 3:
				return 4;

			default: return 15;
		}
	}

	/**
	 *
	 * @param benchmarkName java.lang.String
	 * @param componentName java.lang.String
	 * @return java.util.Vector
	 */
	public Vector getBOsByComponent(String benchmarkName, String componentName)
	{
		Vector busObjVector = new Vector();
		ReposBenchComponent thisComponent = null;
		int componentStatus = 0;
	    if (componentWrapper == null) return busObjVector;

		for (int i=0; i<componentWrapper.size(); i++)
		{
			thisComponent = (ReposBenchComponent)componentWrapper.getDelegate(i);
			componentStatus = componentWrapper.getStatus(i);
			// Matching uses the component name only; the benchmarkName argument does not take
			// part. The first active component with that name wins.
			if ( (thisComponent.getEntityName().equalsIgnoreCase(componentName)) &&

				( (componentStatus == 2) ||
				(componentStatus == 1) ) )
			{
				busObjVector = thisComponent.getAllBOs();
				break;
			}
		}
		return busObjVector;
	}


	/**
	 *
	 * @param benchmarkname java.lang.String
	 * @param componentName java.lang.String
	 * @param componentType int
	 * @return java.util.Vector
	 */
	public Vector getBOsByComponent(String benchmarkname, String componentName,
		int componentType)
	{
		Vector busObjVector = new Vector();
		ReposBenchComponent component = null;
		
	    if (componentWrapper == null) return busObjVector;

		// This delegates to getComponent, so a component marked 3 can still supply its BOs here.
		component = this.getComponent(componentName, componentType);
		if (component != null)
		{
			return component.getAllBOs();
		}

		return busObjVector;
	}



	/**
	 * Adds business objects to the benchmark.
	 * @param busObjArray BMBOProperty[]
	 *
	 */

	public void addBO(BMBOProperty[] busObjArray)  throws RepositoryException
	{
		String    recipientComponentName =null;
		int       recipientComponentType = 0;
		int       recipientComponentStatus  = 0;
		ReposBenchComponent recipientComponent = null;

		 Vector thisComponentBOVector = null;
	     BMBOProperty[] componentBOs = null;


		 if (componentWrapper == null)
		 {
			 throw new RepositoryException(CxContext.msgs.generateMsg(45124, 6, this.getEntityName()));
		 }

		 for (int j=0; j < componentWrapper.size(); j++)
		 {
			recipientComponent = (ReposBenchComponent)componentWrapper.getDelegate(j);
			recipientComponentStatus = componentWrapper.getStatus(j);
			// Components with status 0 (ignored) or 3 (deleted) receive no BOs.
			if ( !(recipientComponentStatus == 0) &&
				!(recipientComponentStatus == 3) )
			{
				recipientComponentName = recipientComponent.getEntityName();
				// collect the BOs that belong to this component
				thisComponentBOVector = new Vector();
				for (int k=0; k < busObjArray.length; k++)
				{
					String thisComponentName = busObjArray[k].componentName;
					//We are adding the fake component (BenchAccessClient) so that it adds the right BOs
					if( (benchMarkType.equalsIgnoreCase("AccessResponseTimeBenchMark") ) ||
						(  benchMarkType.equalsIgnoreCase("AccessThroughputBenchMark") ) )
					{
						// For both Access benchmark types, every BO is reassigned to
						// "BenchAccessClient", and the caller's array is changed too. Those BOs
						// then attach only to a component of that name.
						busObjArray[k].componentName = "BenchAccessClient";
						thisComponentName = "BenchAccessClient";
					}
					if (thisComponentName.equalsIgnoreCase(recipientComponentName))
					{
						thisComponentBOVector.addElement(busObjArray[k]);
					}
				}
	  			// Every active component receives a call, with an empty array when no BO names it.
	  			// removeBO below skips empty arrays instead.
	  			componentBOs = (BMBOProperty[])thisComponentBOVector.toArray(new BMBOProperty[0]);
				recipientComponent.addBO(componentBOs);
			}
		}
		return;
	}

	/**
	 * Removes business objects from the benchmark.
	 * @param busObjArray BMBOProperty[]
	 *
	 */

	public void removeBO(BMBOProperty[] busObjArray) throws RepositoryException
	{
		String    recipientComponentName =null;
		int       recipientComponentType = 0;
		int       recipientComponentStatus  = 0;
		ReposBenchComponent recipientComponent = null;

		 Vector thisComponentBOVector = null;
	     BMBOProperty[] componentBOs = null;


		 if (componentWrapper == null) return;

		 for (int j=0; j < componentWrapper.size(); j++)
		 {
			recipientComponent = (ReposBenchComponent)componentWrapper.getDelegate(j);
			recipientComponentStatus = componentWrapper.getStatus(j);
			if ( !(recipientComponentStatus == 0) &&
				!(recipientComponentStatus == 3) )
			{
				recipientComponentName = recipientComponent.getEntityName();
				// collect the BOs that belong to this component
				thisComponentBOVector = new Vector();
				for (int k=0; k < busObjArray.length; k++)
				{
					String thisComponentName = busObjArray[k].componentName;
					if (thisComponentName.equalsIgnoreCase(recipientComponentName))
					{
						thisComponentBOVector.addElement(busObjArray[k]);
					}
				}

				if( thisComponentBOVector.size() > 0 )
				{
	  				componentBOs = (BMBOProperty[])thisComponentBOVector.toArray(new BMBOProperty[0]);
					recipientComponent.removeBO( componentBOs );
				}
			}
		}
		return;
	}

	    /**
         * setBenchSampleProviders Loops through all of the components and sets the sampleProviders in
         * the component properties hashtable.
         * If the benchmark type is AccessResponseTimeBenchMark, then the BenchAccessClient component is
         * the sample provider. For AccessThroughputBenchMark, CollaborationThroughputBenchMark and
         * BusinessProcessThroughputBenchMark, all of the collaborations in the benchmark are sample providers.
         * For AgentThroughputBenchMark and BusinessObjectThroughputBenchMark, all agents are sample providers.
         * @exception RepositoryException if no sample provider was set
         */

        protected void setBenchSampleProviders() throws RepositoryException
        {
                boolean sampleProviderSet = false;
				ReposBenchComponent thisComponent = null;
				int componentType = 0;
				int k = 0;
				int componentCount = 0;

                // For AccessResponseTimeBenchMark only the first component named BenchAccessClient
                // is marked. The throughput types mark every type 1 or every type 3 component. All
                // statuses are scanned, and any other type fails with 45041.
                if( benchMarkType.equalsIgnoreCase("AccessResponseTimeBenchMark") )
                {
					componentCount = componentWrapper.size();
					for (k=0; k < componentCount; k++)
					{
						thisComponent = (ReposBenchComponent)componentWrapper.getDelegate(k);
						if (thisComponent.getComponentName().equalsIgnoreCase("BenchAccessClient"))
						{
                        	thisComponent.addProperty( "IsSampleProvider" , "true" );
                        	sampleProviderSet = true;
							break;
						}
					}								
                }
                else if( benchMarkType.equalsIgnoreCase("AccessThroughputBenchMark") ||
                        benchMarkType.equalsIgnoreCase("CollaborationThroughputBenchMark") ||
                        benchMarkType.equalsIgnoreCase("BusinessProcessThroughputBenchMark") )
                {
					componentCount = componentWrapper.size();
					for (k=0; k < componentCount; k++)
					{
						thisComponent = (ReposBenchComponent)componentWrapper.getDelegate(k);
						if ( (componentType=thisComponent.getBenchComponentType())==1)
						{
                        	thisComponent.addProperty( "IsSampleProvider" , "true" );
                        	sampleProviderSet = true;
						}
					}					
                }
                else if( benchMarkType.equalsIgnoreCase("AgentThroughputBenchMark") ||
                        benchMarkType.equalsIgnoreCase("BusinessObjectThroughputBenchMark") )
                {
					componentCount = componentWrapper.size();
					for (k=0; k < componentCount; k++)
					{
						thisComponent = (ReposBenchComponent)componentWrapper.getDelegate(k);
						if ( (componentType=thisComponent.getBenchComponentType())==3)
						{
                        	thisComponent.addProperty( "IsSampleProvider" , "true" );
                        	sampleProviderSet = true;
						}
					}
                }

                if( !sampleProviderSet )
                {
                        CxExceptionObject cxe = CxContext.msgs.generateMsg(45041, 6, this.benchMarkName);
                        throw new RepositoryException(cxe);
                }
	}


	//--------------------------------------------verifyBenchProperties
	/**
	 * This routine checks to verify the following:
	 * 1. BenchTimeInMinutes and BenchMinutesTillSteadyState are set; each
	 *    defaults to 2 when missing.
	 * 2. The benchmark type is set.
	 * 3. At least one of the components is a workload generator and has
	 *    at least one BO.
	 * @exception RepositoryException
	 */
   protected void  verifyBenchProperties() throws RepositoryException    {
	   String benchProperty = null;
	   String value = null;
	   int intValue;

	   // Check if BenchTimeInMinutes property is set
	   // do not throw an exception since the value will default to 2
	   benchProperty = "BenchTimeInMinutes";
	   value = this.getBenchProperty( benchProperty);
	   // A missing time defaults to 2 here. Rows read from the table with a null column get 2 for
	   // the time but 1 for the steady state.
	   if (value == null) {
		   intValue = 2;
		   value = (new Integer(intValue)).toString();
		   this.addProperty( benchProperty, value);
	   }

	   // Check if BenchMinutesTillSteadyState property is set
	   // default value is 2 if the property is not set
   	   benchProperty = "BenchMinutesTillSteadyState";
   	   value = this.getBenchProperty( benchProperty);
   	   if (value == null) {
		   intValue = 2;
		   value = (new Integer(intValue)).toString();
		   this.addProperty( benchProperty, value);
   	   }

	   // Check if the benchmark type is set
	   if ( this.benchMarkType == null )  {
		  	CxExceptionObject  exObj = CxContext.msgs.generateMsg(46006, 6,
		  		"BenchmarkType", this.benchMarkName);
          	throw new RepositoryException(exObj);
	   	}

	   // At least one of the components has the following:
	   //  isWorkloadGenerator(true) and one or more BOs
		 int componentCount = componentWrapper.size();
		 boolean workloadGeneratorSet = false;
		 ReposBenchComponent benchComponent = null;
		 Vector componentBusObjs = null;
		 boolean busObjDefined = false;

		 // At least one workload generator must own at least one BO; otherwise save fails with
		 // 45042. All statuses are scanned. setBenchNumParticipants has already rejected a missing
		 // wrapper.
		 for (int k=0; k < componentCount; k++) {
	   		benchComponent = (ReposBenchComponent)componentWrapper.getDelegate(k);

	   		if ( benchComponent.isWorkloadGenerator() ) {
		   			workloadGeneratorSet = true;
		   			// Check for one or more BOs
		   			componentBusObjs = benchComponent.getAllBOs();
		   			if ( componentBusObjs.size() > 0 ) {
		   				busObjDefined = true;
		   				break;
		   			}
	   		}
	   	}

	   	if( !workloadGeneratorSet || !busObjDefined ) {
		  		CxExceptionObject  cxe = CxContext.msgs.generateMsg(45042, 6,
							this.benchMarkName);
		  		throw new RepositoryException( cxe );
	   	}


   }	//end of verifyBenchProperties


	protected void printTrace(String msg) {

		CxContext.trace.write(subsystemType, subsystemName, msg);
	}


   /**
   * Converts a ReposBenchMark object into a serialized xml Benchmark string
   */

	 public String toXml()
	 {
		Writer    out;

		Benchmark serialisedBM = new Benchmark();

		((baseComponent)(Object)serialisedBM).header.setNameElem(getEntityName());

		benchmarkConfig benchConfig = new benchmarkConfig();
		String strStatus = null;
		int status = getStatus();
		// Only status 1 is written as "disabled". initFromXml reads only "enabled" (any case) as
		// 0, so a missing or other status reads back as disabled.
		if (status==1)
		{
			strStatus = "disabled";
		}
		else
		{
			strStatus = "enabled";
		}
		benchConfig.setBenchmarkConfig(strStatus, this.getBenchMarkType(), (new Integer(this.getTracelevel())).toString() );
		serialisedBM.setBenchmarkConfig(benchConfig);

		Hashtable benchProperties = this.getAllBenchMarkProperties();
		String keyName;
		Object keyValue;
		Enumeration propertykeys = benchProperties.keys();
		Vector xmlPropertiesVector = new Vector();
		while (propertykeys.hasMoreElements())
		{
			keyName = (String)propertykeys.nextElement();
			keyValue = benchProperties.get(keyName);
			simpleProperty xmlBenchProperty = new simpleProperty();
			xmlBenchProperty.setSimpleProperty(keyName, keyValue.toString(), (String)null, (String)null);
			xmlPropertiesVector.add(xmlBenchProperty);
		}
		serialisedBM.setBenchmarkPropertySet("BenchmarkProperties", xmlPropertiesVector);

		Enumeration components = this.getComponents();
		while (components.hasMoreElements())
		{
			ReposBenchComponent thisComponent = (ReposBenchComponent)components.nextElement();
			benchComponent xmlComponent = thisComponent.toXmlObject();
			serialisedBM.setComponentElement(xmlComponent);
		} // end of while


	   // now serialize and write out the string to the output stream
		XmlSerializer xs = new XmlSerializer();

		// This is only the starting capacity; the StringWriter grows for larger documents.
		final int XML_BUFLEN = 16 * 1024; // 16KB
		out = new StringWriter( XML_BUFLEN ); // initial buffer size
		xs.serialize( serialisedBM, out );

		return out.toString();
	 }  // end of toXML


	/**
	* Init from XML document.
	* @param aBenchmark the benchmark read from the xml document
	*/
	 public void initFromXml(Benchmark aBenchmark) throws RepositoryException  {
		String propertyName = null;
		String propertyValue = null;
		 Iterator componentIterator = null;
		 
		simpleProperty benchProperty = null;
		benchmarkConfig benchConfig = aBenchmark.configuration;
		// Loading from XML replaces all properties and marks the object new, so the next save
		// inserts a row.
		newObject = true;
		this.benchProperties = new Hashtable();

		if (null != aBenchmark)	{
			this.benchMarkName =	(	(XmlEntity)	((baseComponent)(Object)aBenchmark).header.name	).getValue();
			this.setEntityName(this.benchMarkName);
		}

		if (null != benchConfig)
		{
			this.setBenchMarkType(( (XmlEntity)benchConfig.type).getValue());
			this.traceLevel = ((XmlEntity)benchConfig.traceLevel).getIntValue();
			String strStatus = ( (XmlEntity)benchConfig.status).getValue();
			if ( (strStatus != null) && strStatus.equalsIgnoreCase("enabled") )
			{
				this.setStatus( 0 );
			}
			else
			{
				this.setStatus( 1 );
			}
		}

		propertySet aBenchmarkProperty = null;
		if ( (aBenchmark.propertySet != null) &&
			(aBenchmark.propertySet.property != null) )
		{
	        Iterator it = aBenchmark.propertySet.property.iterator();
           while ( it.hasNext() )   {
                   benchProperty = (simpleProperty)it.next();
                   propertyName = ((XmlEntity)benchProperty.name).getValue();
                   // A property without a value is stored as "" rather than null, so addProperty
                   // keeps it instead of dropping it.
                   propertyValue = (benchProperty.value == null) ?
                       ""  :  ((XmlEntity)benchProperty.value).getValue();
						this.addProperty(propertyName, propertyValue);
                }  // end of while

				// Both a property set and a component list are required; either missing fails with
				// 45200.
				if ( aBenchmark.component != null )
				{
			     	componentIterator = aBenchmark.component.iterator();
					while ( componentIterator.hasNext() )
					{
						benchComponent nextComponent = (benchComponent)componentIterator.next();
						ReposBenchComponent componentHelper = new ReposBenchComponent();
						// The benchmark name must be set on the helper before initFromXml, so the
						// copy made by addComponent belongs to this benchmark.
						componentHelper.benchmarkName = benchMarkName;
						componentHelper.initFromXml(nextComponent);
						this.addComponent(componentHelper);
					}
                }else throw new RepositoryException( CxContext.msgs.generateMsg(45200, 7) );
		} else throw new RepositoryException( CxContext.msgs.generateMsg(45200, 7) );
   	}  // end of init  from Xml

	public void benchSave(PersistentSession ps) throws RepositoryException {

	      	try 
			{

				  // Verify that the bench contains BusinessObjects (BOs) before saving
				  this.setBenchNumParticipants();
				  this.setBenchSampleProviders();
				  this.verifyBenchProperties();

 				if (componentWrapper==null)
				{
			     	throw new RepositoryException(msg.generateMsg(45121, 6, this.getEntityName()));
				}

			 	for (int i=0; i<componentWrapper.size(); i++) 
				{
					ReposBenchComponent thisComponent = (ReposBenchComponent)componentWrapper.getDelegate(i);
					int componentStatus = componentWrapper.getStatus(i);
					// Status 3 is deleted, 1 and 2 are written, and 0 is left alone. The benchmark
					// row is written after its components.
					if (componentStatus == 3)
					{
						thisComponent.delete(ps);
					}
					else if ( (componentStatus == 2) ||
						(componentStatus == 1) )
					{
						thisComponent.write(ps);
					}
				}
				this.write(ps);
                
           }
	      catch (Exception pste) 
		  { 		
			  throw new RepositoryException(msg.generateMsg(45033, 7, this.getEntityName() +": "+pste.getMessage() ));
     	  }
	}    // end of save

}  // end of class ReposBenchMark
