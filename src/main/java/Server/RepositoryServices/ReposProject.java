/*
 * Keeps a project definition in the repository as three linked parts: a row in the CxReposProjects
 * table, a "Project" BLOB keyed by the project name, and a set of ReposProjElement child rows.
 * Callers either build an instance with the name constructor and setters, or load one with
 * retrieve or retrieveIt; write then deletes any stored copy and inserts the BLOB, the row and the
 * elements in one transaction. Four flags (blob written, new blob, blob populated, new object)
 * shared by all methods decide whether write must delete first, parse the BLOB, or insert rather
 * than update the BLOB. createSchema and upgrade manage the table layout and its version record,
 * and registerSpecialAccessors must register the name query before getAllNames can run it.
 */
package Server.RepositoryServices;

import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.Exceptions.CxVersionFormatException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.ReposEntityNotFoundException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.CxSqlNull;
import PrineVel.PersistentServices.PersistentSession;

import JallaLin.XMLReposEntities.XMLProjectProcessor;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;

/*****************************************************************************
 TITLE:              ReposProject
                     
DESCRIPTION:         ReposProject abstracts the repository project
                     definition data and provides an interface to
                     allow classes outside the repository to work with it.
*****************************************************************************/

public class ReposProject extends RepositoryEntity {

	private static final String copyright = "(C) Copyright Acme Widgets 1997, 2003."; 

   /*
    *  Common attributes
    */
   // The unique name of the project
   private String m_name;
   // Version of the repository XML structure specification
   private CxVersion m_structureVersion;
   // Not implemented
   private int m_status;
   // Not implemented
   private int m_clientFlags;
   // The date the object was inserted into the repository
   private Date m_timeStamp;  
   // Genralized text field for providing project definition information
   private String     m_description;

   /*
    * Flag used to determine if the m_description field, if it contains a quote,
    * has already been escaped, or if a quote needs to be escaped when the 
    * bean is writen to the blob.
    */
   private boolean m_hasDescBeenEscaped = false;
  
   /*
    * The project definition holds child elements as well as the BLOB object that
    * can be accessed.  Depending on how the code is traversing the BLOB object, the 
    * object may have children, or a BLOB, or both.  The code manages the situation
    * internally to the object.
    */
   private ArrayList m_elements;  // ArrayList contains ReposProjElement objects
   
   /*
    * Note: These are not attributes of the ReposProject object.  They are used internally
    * to the class to manage the translation of the data to a BLOB structure
    */
   private String m_blobContent;  // Holds the content of the BLOB when retrieved
   /**
    * Once true, writeBlob does nothing; setBlob clears it so that new content is stored on the
    * next write.
    */
   private boolean m_blobWritten; // Indicates that the current object's status regarding the underlying repository
   /**
    * True makes writeBlob insert the BLOB; false makes it update the existing one.
    */
   private boolean m_newBlob;     // Indicates that the BLOB for this object needs to be inserted into the repository
   /**
    * When false, write parses m_blobContent into m_elements before storing; when true the parse is
    * skipped so that locally built elements are kept.
    */
   private boolean m_blobPopulated; // Indicates that the blob has been translated to the local content in this instance
   /**
    * True means nothing is stored yet, so write and the private delete skip deleting; false makes
    * write delete the stored copy before inserting again.
    */
   private boolean m_isNewObject;     // Determines if the object was created locally or pulled from repository	

   /*
    * Used for special retrieval operations
    */
   private String   NAME_RETRIEVAL;
   /**
    * Query that fetches only the name column of every row; getAllNames runs it under the
    * NAME_RETRIEVAL service name.
    */
   private String   NAME_RETRIEVAL_ACCESSOR;
   
   /*
    * Table name variables
    */
   private static final String MY_TABLE_NAME = "CxReposProjects";

   /*
    * Version information relevant to the object instances
    */
   private static final String REPOSITORY_VERSION_NUMBER = "4.2.0";
   /**
    * Structure version stamped on every new instance; mapFromVector overwrites it with the stored
    * value when loading from the table.
    */
   private static final String STRUCTURE_VERSION_4_0_0   = "1.0.0";
   private static final String CURRENT_STRUCTURE_VERSION = STRUCTURE_VERSION_4_0_0;

   /*
    * Creates an instance of ReposProject.
    * @see RepositoryEntity
    */
   public ReposProject() {

      // Base settings
      setReposObjType(REPOS_PROJECTS);
      
      // Proper SQL
      initAccessors();
      
      // Add in specialized attributes
      initSpecialAccessors();      
      
      // Start with an empty list of project elements
      m_elements = new ArrayList();
      
      // Default the timestamp for when inserted into repository
      m_timeStamp = new Date(System.currentTimeMillis());
      
      /*
       * Used by the process to track and manage the lifecycle of the BLOB.
       * Defaulted for newly creted objects
       */
      setIsNewObject(true);
      // A fresh instance has no stored BLOB, so the first writeBlob must insert rather than
      // update.
      setNewBlob(true);
      
      /*
       * Create the version information. Since the instantiation
       * of this object is not directly linked to new entities 
       * coming into the repository, the default value is used.
       */
      try {         
         // CURRENT_STRUCTURE_VERSION is a fixed constant, so the format error caught below cannot
         // occur in practice.
         m_structureVersion = new CxVersion(CURRENT_STRUCTURE_VERSION);
      } catch(CxVersionFormatException vfe) {
         // do nothing since the current version will always be valid
      }
   }
   
   /*
    * Method used by the repository for instantiating objects based
    * on actual den data rather than user-supplied values. May also 
    * be used for testing and development purposes. 
    *
    * @see RepositoryEntity
    * @param fromVector CxVector contains the repository records in the right order for parsing
    * @exception RepositoryException Wrapper for errors that occur in conducting the retrieval
    */
   public ReposProject(CxVector fromVector) throws RepositoryException {
      // Runs the default setup first, so the accessors exist and the flags start in the new-object
      // state before the row values overwrite the fields.
      this();
      // Maps the six table columns in order; the flags stay as new-object, so callers such as
      // retrieve reset them afterwards.
      mapFromVector(fromVector);
   }

   /**
    * Creates project definition object by project name. The caller is then
    * reponsible to use the setXXX methods to create the definition.
    * @see RepositoryEntity
    * @param projectName - name of the project definition
    */
   public ReposProject(String projectName) {
      this();

      if (isTraceEnabled(5)) {
         printTrace("Create new repository project definition " + projectName);
      }

      // Also sets the entity name, which the BLOB key, the delete query and the length check all
      // read.
      setProjectName(projectName);
      /**
       * Flag the structures so that they do not get populated when
       * the writer is executed.
       */
      m_blobPopulated = true;
   }

   /*
    * Creates the actual persistent repository structures needed for storing 
    * data (i.e. the table, indices, etc.).
    * @param ps PeristentSession used for schema access
    * @exception RepositoryException Wrapper for errors that occur in conducting the creat
    */
   public void createSchema(PersistentSession ps) 
                throws RepositoryException {
      // Create the table in the database
      if (isTraceEnabled(6)) {
         // Each branch below creates the table and then a unique index on name, so two projects
         // can never share a name; only the column types and index syntax differ by DBMS.
         printTrace("Creating schema for " + MY_TABLE_NAME);
      }
      String createStmt;

	  /******* SQL SERVER & WEBSPHERE ********/
      if ((getConfiguredDbms() == REPOS_DB_SQL_SERVER) ||
	      (getConfiguredDbms() == REPOS_DB_SQL_ANYWHERE)) {
	     // A failure in either statement is wrapped in a RepositoryException, so the version
	     // record below is not touched.
	     try {
   	        // The six columns match, in order, the six placeholders of writeQuery and the fields
   	        // read by mapFromVector; the 80-character name limit is also checked by
   	        // validateObjectAttributes.
   	        createStmt = 
	            "create table " + MY_TABLE_NAME + 
			        " (name nvarchar(80)not null, structureVersion nvarchar(30)not null, " +
					   "status integer not null, clientFlags integer not null, " + 
					   "timestamp datetime not null, description nvarchar(255)null)";
            ps.executeImmediate(createStmt);         
            createStmt = 
	            "create unique clustered index " + MY_TABLE_NAME + "_idx on " + MY_TABLE_NAME +
				    "(name)";
            ps.executeImmediate(createStmt);
         } catch (InterchangeExceptions e) {
            // The engine's message text is passed on as the detail of the wrapped error.
            throw new RepositoryException(msg.generateMsg(
													  2006,
                                                      7,
                                                      e.getMessage()));
         }
	  /********** ORACLE **********/
      } else if (getConfiguredDbms() == REPOS_DB_ORACLE) {
         // Oracle uses varchar and a date column; write sets the session date format so that the
         // date string from mapToVector can be inserted here.
         try {
	        createStmt = 
                "create table " + MY_TABLE_NAME + 
				   " (name varchar(80)not null, structureVersion varchar(30)not null, " + 
				      "status integer not null, clientFlags integer not null, " + 
					  "timestamp date not null, description varchar(255)null)";
            ps.executeImmediate(createStmt);
            createStmt = "create unique index " + MY_TABLE_NAME + "_idx on " + MY_TABLE_NAME +
			   "(name)";
            ps.executeImmediate(createStmt);
         } catch (InterchangeExceptions e) {
            throw new RepositoryException(msg.generateMsg(
													  2006,
                                                      7,
                                                      e.getMessage()));
	     }
	  /********** DB2 UDB **********/
      } else if (getConfiguredDbms() == REPOS_DB_DB2) {
         // DB2 uses a timestamp column and a clustered index that allows reverse scans.
         try {
	        createStmt = 
                "create table " + MY_TABLE_NAME + 
				   " (name varchar(80)not null, structureVersion varchar(30)not null, " +
				      "status integer not null, clientFlags integer not null, "+ 
					  "timestamp timestamp not null, description varchar(255))";
            ps.executeImmediate(createStmt);
            createStmt = 
	            "create unique index " + MY_TABLE_NAME + "_ix on " + MY_TABLE_NAME +
				    "(name) cluster allow reverse scans";
            ps.executeImmediate(createStmt);
         } catch (InterchangeExceptions e) {
            throw new RepositoryException(msg.generateMsg(
													  2006,
                                                      7,
                                                      e.getMessage()));
         }
      } else {
         // Any DBMS other than the four handled above is rejected before any version record is
         // written.
         throw new RepositoryException(msg.generateMsg(2139, 6));
	  }

      // Helper that holds the table name and the current repository version; it is written as the
      // version record when none exists or the stored one differs.
      ReposVersion versionHelper = new ReposVersion(MY_TABLE_NAME, REPOSITORY_VERSION_NUMBER);

      // The helper's queries are registered on this session before retrieve, delete and write use
      // it.
      versionHelper.registerAccessors(ps);
       
      ReposVersion version;
      try {
         version = versionHelper.retrieve(ps, MY_TABLE_NAME);

         // A stored version that differs from REPOSITORY_VERSION_NUMBER is replaced by delete
         // followed by write, leaving exactly one current record; an equal version is left alone.
         if (version.getVersion().compareTo(REPOSITORY_VERSION_NUMBER) != 0) {
            version.delete(ps);
            versionHelper.write(ps);
         }
      } catch (ReposEntityNotFoundException rfe) {
            // No version record yet, as on a first install, so the current one is written.
            versionHelper.write(ps);
      }
   }

   /*
    * Deletes all instances of the project definition from the
    * repository.
    * @see RepositoryEntity
    * @param ps PersistentSession used for the transaction
    * @exception RepositoryException Wrapper for errors that occur in conducting the deletion
    */
   public void deleteAll(PersistentSession ps) throws RepositoryException {
      // Clears both the table and every BLOB of type "Project"; element rows are not removed here.
      if (isTraceEnabled(4)) {
         printTrace("Deleting all projects");
      }
      try {
         ps.executeImmediate("delete from " + MY_TABLE_NAME);
         // A ReposBlob built with only a type selects all BLOBs of that type for deletebyType.
         ReposBlob projectBlobs = new ReposBlob("Project");
         projectBlobs.deletebyType(ps);
         projectBlobs = null;
      } catch (InterchangeExceptions e ) {
         throw new RepositoryException(msg.generateMsg(
									     2117,
									     6,
	                                     "",
	                                     "projects",
	                                     e.getMessage()));
      }
   }
   
   /**
    * Initializes the SQL in preparation for object use by the repository
    * @see RepositoryEntity
    */     
   public void initAccessors() {
      // These names and statements are read by the shared RepositoryEntity code and by write,
      // retrieveIt and the private delete; the constructor calls this first.
      myTableName = MY_TABLE_NAME;
      RETRIEVE = "Projects Retrieve";
      PREDICATE_RETRIEVE = "Project PredRetrieve";

      // Select star returns columns in table order, which is the order mapFromVector expects.
      RETRIEVE_ACCESSOR = "select * from " + MY_TABLE_NAME;
      RETRIEVE_ACCESSOR_WITH_PREDICATE = 
		 "select * from " + MY_TABLE_NAME + " where name = ?";
      // Six placeholders, filled in table order by the vector that mapToVector builds.
      writeQuery = 
		 "insert into " + MY_TABLE_NAME + " values(?, ?, ?, ?, ?, ?)";
      // No update statement exists; write changes a stored project by deleting it and inserting it
      // again.
      updateQuery = null;
      deleteQuery = "delete from " + MY_TABLE_NAME + " where name = ?";
   }
   
   /**
    * Initializes the SQL in preparation for special object use by the repository
    * @see RepositoryEntity
    */
   public void initSpecialAccessors() {
      // Kept apart from initAccessors because it is registered through registerSpecialAccessors
      // rather than the shared registration.
      NAME_RETRIEVAL = "ProjectRetrieveName";
      NAME_RETRIEVAL_ACCESSOR = 
	     "select name from " + MY_TABLE_NAME;
   }
   
   /**
    * Sets up the session to play out the specialized database accessors
    * @param ps PersistentSession transaction for the operation
    * @exception RepositoryException Wrapper for errors that occur during registration
    */
   public void registerSpecialAccessors(PersistentSession ps) 
                  throws RepositoryException {
      // Registers the name query under NAME_RETRIEVAL; getAllNames needs it on the session before
      // it can run the service.
      CxVector errorParms;
      try {
         ps.registerAccessor(NAME_RETRIEVAL, NAME_RETRIEVAL_ACCESSOR);     
      } catch (PersistentSessionException e) {
         // The error names this class and carries the session's message as its two parameters.
         errorParms = new CxVector(2);
         errorParms.addElement("ReposProject");
         errorParms.addElement(e.getMessage());
         throw new RepositoryException(msg.generateMsg(
												   2004,
                                                   7,
                                                   errorParms)); 
      }
   }
   
   /**
    * Upgrades the repository table to the current repository version
    * @exception RepositoryException Wrapper for errors that occur during the process
    */
   public void upgrade() throws RepositoryException {
      // Converts the table for SQL Server and SQL Anywhere when the stored version is older than
      // both the current version and "4.1.1", then marks the table as current for every DBMS.
      PersistentSession ps = null;      
      ReposVersion version = null;
      String alterTableString = null;
      String dropIndex = null;
      
      
      // Reads the version record for this table before opening the session that applies the
      // changes.
      try {
         version = new ReposVersion();
         version = version.retrieve(MY_TABLE_NAME);
         ps = getConnection();
         // Get existing repository version number
         if ((version.getVersion().compareTo(REPOSITORY_VERSION_NUMBER) < 0) &&
             (version.getVersion().compareTo("4.1.1") < 0) &&
			 ((getConfiguredDbms() == REPOS_DB_SQL_SERVER) ||
			  (getConfiguredDbms() == REPOS_DB_SQL_ANYWHERE))) {
				 
		    // Starts a transaction only when none is open, so the changes below and the version
		    // update commit together.
		    if (ps.inTransaction() == false) {
			   ps.beginWork();
		    }
			
            // The unique index on name is dropped first because the name column is altered next;
            // it is rebuilt afterwards.
            if (ps.existsIndex(null, "CxReposProjects", "CxReposProjects_idx")) {
               dropIndex = "Drop Index CxReposProjects.CxReposProjects_idx";
               ps.executeImmediate(dropIndex);
            }   
            // Change string columns in CxReposProjects            
            alterTableString =   
				   "alter table CxReposProjects alter column name " + 
				       "nvarchar(80)not null";                                            
            ps.executeImmediate(alterTableString);
			
			// Same change for structureVersion, which holds the CxVersion text.
			alterTableString = 
				   "alter table CxReposProjects alter column structureVersion " +
				       "nvarchar(30)not null";
			ps.executeImmediate(alterTableString);

			// description stays nullable, which matches the CxSqlNull that mapToVector sends for a
			// null description.
			alterTableString =
				   "alter table CxReposProjects alter column description " +
				       "nvarchar( 255)null";
			ps.executeImmediate(alterTableString);
			
            // Create index
            if (!ps.existsIndex(null, "CxReposProjects", "CxReposProjects_idx")) {
               // Checked again so that an index already present is not created twice.
               ps.executeImmediate("create unique clustered index " +
								   "CxReposProjects_idx on " +
								   "CxReposProjects" +
								   "(name)");
            }
         }
         // Runs whether or not the table was altered, so an older record on any DBMS is raised to
         // the current version.
         version.setEntityVersion(new CxVersion(REPOSITORY_VERSION_NUMBER));
         version.update(ps);
        
		 // Commits only if a transaction is open, whether this method began it or found one open.
		 if (ps.inTransaction()) {
			ps.commit();
		 }
      } catch (InterchangeExceptions e) {
         // Version, session and SQL errors are wrapped keeping the original exception object.
         throw new RepositoryException(e.getExceptionObject());
      } finally {
         // The finally block releases the session on both success and failure.
         if (ps != null) {
            ps.release();
            ps = null;
         }
      }
   }
   
   /*
    * Writes the project definition to the repository
    * @see RepositoryEntity
    * @exception RepositoryException Wrapper for transaction errors that occur in the process
    */
   public void write() 
                  throws RepositoryException {
      // Replaces any stored copy of this project: delete the old one, then insert the BLOB, the
      // table row and all elements in one unit of work, and commit.
      PersistentSession persistentSession = null;

      // Open a connection to the repository
      persistentSession = getConnection();
      // The whole replace runs in one transaction, so a failure at any step rolls back and leaves
      // the old stored copy in place.
      try {
         // Start the unit of work
         persistentSession.beginWork();
         
         // If this object already exists in the repository
         if (getIsNewObject() == false) {
            // Delete it from the repository, keeping the local child elements
            ArrayList elements = new ArrayList(m_elements);
            // The private delete clears m_elements through deleteAllElements, so the copy saved
            // above is added back to keep the local children for the insert that follows.
            delete(persistentSession);
            // The flags below make the rest of the method behave as for a new object; without them
            // writeBlob would skip the BLOB or update one that was just deleted.
            m_elements.addAll(elements);
            // Reset inductor flags
            setIsNewObject(true);
            // The BLOB was deleted together with the row, so it must be written again.
            setBlobWritten(false);
            // True makes writeBlob insert rather than update.
            setNewBlob(true);
         }

         // If the contents of the BLOB is not in the local JavaBean, translate the contents 
         if (m_blobPopulated == false) {
            // Parses pending BLOB content, as after setBlob, into m_elements; for a name-built or
            // loaded instance the flag is already true and the local elements are kept.
            populate();
         } 

         if (isTraceEnabled(2)) {
            // Traced at level 2 before the BLOB, the row and the elements are stored.
            printTrace("Writing project definition " + getEntityName());
         }

         /*
          * Write out the BLOB.  It can be written separate from translating
          * it from the local JavaBean contents if the content hasn't changed
          */
         writeBlob(persistentSession);
         
         // Set the Oracle session date format used by the insert
         if (getConfiguredDbms() == REPOS_DB_ORACLE) {
            // mapToVector sends the timestamp as a string, and Oracle needs this format to read it
            // into the date column.
            persistentSession.executeImmediate("alter session set nls_date_format = " +
						   "'YYYY-MM-DD HH24:MI:SS'");
         }
         
         // Write the new project definition to the database.
         persistentSession.executeImmediate(writeQuery, mapToVector());
         // Writes after the table row; this call also deletes any element rows left for the
         // project name, so the stored elements always match m_elements.
         writeAllElements(persistentSession);
         
         // Commit the database transaction
         persistentSession.commit();
         // The object counts as stored only after commit and release have both returned.
         persistentSession.release();
         // Reset the database inductor
         setIsNewObject(false);
      } catch (RepositoryException e) {
         // Repository errors roll back if a transaction is open, release the session, and are
         // passed on unchanged.
         try {
            if (persistentSession.inTransaction())
               persistentSession.rollback();
            persistentSession.release();
            throw e;
         } catch (PersistentSessionException e2) {
            persistentSession.release();
            throw new RepositoryException(msg.generateMsg(
												2003, // E_ROLLBACK_TRANSACTION
                                                6,
                                                e.getMessage()));
         }
      } catch (Exception e) {
         // Any other error is wrapped with the entity kind, the project name and either the
         // engine's message or the exception text.
         try {
            CxVector errorParms = new CxVector(4);
            
            // The rollback undoes the delete of the old copy as well, so it stays stored.
            if (persistentSession.inTransaction()) {
               persistentSession.rollback();
            }
            persistentSession.release();

            errorParms.addElement("");
            errorParms.addElement("project definition");
            errorParms.addElement(getEntityName());
            if (e instanceof InterchangeExceptions) {
               errorParms.addElement(e.getMessage());
            } else {
               errorParms.addElement(e.toString());
            }
            throw new RepositoryException(msg.generateMsg(2118,
                                                        6,
                                                        errorParms));

         } catch (PersistentSessionException e2) {
            persistentSession.release();
            throw new RepositoryException(msg.generateMsg(
												2003, // E_ROLLBACK_TRANSACTION
                                                6,
                                                e.getMessage()));
         }
      }
   }
  
   /*
    * Called by the repository to retrieve all the names of the project
    * repository objects.
    * @exception RepositoryException Wrapper for any error that occurs in the process
    */
   public final CxVector getAllNames() 
                               throws RepositoryException {
      // Returns the first column (the name) of every project row, in the order the session returns
      // them; an empty table gives an empty vector.
      PersistentSession persistentSession = null;
      CxVector names = new CxVector();
	  
      persistentSession = getConnection();
      try {
         // Runs the query registered under NAME_RETRIEVAL by registerSpecialAccessors.
         persistentSession.doService(NAME_RETRIEVAL, null);
         
         while (persistentSession.hasMoreElements()) {
            CxVector returnVect = (CxVector) persistentSession.nextElement();          
            // The query selects only the name column, so each row vector holds one value.
            names.addElement(returnVect.firstElement());
         }
         persistentSession.release();
      } catch (Exception e) {
         // The session is released before the error is wrapped.
         persistentSession.release();
         CxVector errorParms = new CxVector(3);
         errorParms.addElement("Project");
         
         if (e instanceof InterchangeExceptions) {
            errorParms.addElement(e.getMessage());				                                                       
         } else {
            errorParms.addElement(e.toString());
         }
         
         throw new RepositoryException(msg.generateMsg(
											   2100,
                                               6,
                                               errorParms));
      }
      return names;
   }

   /*
    * Retrieves all project definition instances from the repository and 
    * populates the local Javabean for each instance.
    *
    * @return Enumeration containing the project objects in local Javabean representation
    * @exception RepositoryException Wrapper for any error or exception that occurs in the retrieval
    */
   public final Enumeration retrieve() 
                               throws RepositoryException {
      // Builds one ReposProject per table row, together with its element rows, and returns them as
      // an Enumeration.
      PersistentSession persistentSession = null;
      CxVector retrievalVector;
      
      if (isTraceEnabled()) {
         printTrace("Retrieving all project definitions...");
      }

      persistentSession = getConnection();
      // One session serves both the project rows and each project's element lookups.
      try {
         // Retrieve all project definition records
         persistentSession.doService(RETRIEVE);
         retrievalVector = new CxVector();         
         
         // Parse through the records, creating a new object for each instance
         while (persistentSession.hasMoreElements()) {
            ReposProject project = null;
            // The vector constructor maps the six columns; the flags are reset below because that
            // constructor leaves the object marked as new.
            project = new ReposProject ((CxVector)persistentSession.nextElement());

             if (isTraceEnabled()) {
	            printTrace(project.getEntityName());
	         }

	         // Retrieve the definition elements
	         project.retrieveAllElements(persistentSession);
	         // Reset data flags
	         project.setNewBlob(false);
	         // The BLOB is taken to be stored already, so writeBlob skips it until setBlob is
	         // called.
	         project.setBlobWritten(true);
	         // False makes a later write delete this stored copy before inserting again.
	         project.setIsNewObject(false);
	         // Set directly because the BLOB is not read here; it stops write from calling
	         // populate, which would clear the elements just loaded.
	         project.m_blobPopulated  = true;

         	 // Add the object to the vector of results
	         retrievalVector.addElement(project);
         }
         // Released only after every row has been read, so all results are in memory before the
         // Enumeration is returned.
         persistentSession.release();        
      } catch (RepositoryException e) {
         // Repository errors from the element lookups release the session and are passed on
         // unchanged.
         persistentSession.release();
         throw e;
      } catch (Exception e) {
         // Other errors are wrapped with a single parameter naming the entity kind.
         CxVector errorParms = new CxVector(2);
         persistentSession.release();
         
         errorParms.addElement("project definitions");
         
         throw new RepositoryException(msg.generateMsg(
											  2113,
                                              6,
                                              errorParms));
      }
      // The returned Enumeration is empty when the table has no rows.
      return retrievalVector.elements();
   }

   /*
    * Retrieves from the den and populates a single instance in the
    * local Javabean.
    * @see RepositoryEntity
    * @exception RepositoryException Wrapper for any error or exception that occurs in the retrieval
    */
   public void retrieveIt() 
                     throws RepositoryException {
      // Fills this instance by project name: the BLOB content, the table columns and the element
      // rows, then marks it as stored.
      PersistentSession persistentSession = null;
      // The single query parameter is the project name, matched against the name column by the
      // predicate query.
      CxVector parms = new CxVector();
      parms.addElement(getProjectName());

      if (isTraceEnabled(1)) {
         printTrace(
		   "Retrieving repository project definition " + getProjectName());
      }

      persistentSession = getConnection();
      try {
         /*
          * Obtain the BLOB contents
          */
         retrieveBlob(persistentSession);
         // The name column is unique, so at most one row matches.
         persistentSession.doService(PREDICATE_RETRIEVE, parms);   
         if (!persistentSession.hasMoreElements()) {
            // No matching row means the project is not stored, reported through the not-found
            // exception.
            throw new ReposEntityNotFoundException(msg.generateMsg(
															  2102,
                                                              6,
                                                              "Error: ",
									                             " project definition ",
									                             getProjectName()));
         }
		 
         /*
          * Set the local JavaBean contents using the elements from the
          * table that's independent of the BLOB object
          */
         mapFromVector((CxVector) persistentSession.nextElement());
         
         /*
          * Retrieve the child elements of the project definition
          */
	     retrieveAllElements(persistentSession);
         // Same flag state as in retrieve: the BLOB is stored and the row exists.
         setNewBlob(false);
         setBlobWritten(true);
         setIsNewObject(false);
         // retrieveBlob left this false through setBlob; setting it true keeps the content
         // unparsed and the elements just read from their own rows, so write will not replace them
         // with a parse.
         m_blobPopulated = true;
         /*
          * Close the persistent connection
          */
         persistentSession.release();         
      } catch (PersistentSessionException e) {
         // Rollback and release failures are ignored so that the wrapped session error is the one
         // thrown.
         try {
            if (persistentSession.inTransaction()) {
               persistentSession.rollback();   
            }
            persistentSession.release();
         } catch (PersistentSessionException e2) {}
         throw new RepositoryException(msg.generateMsg(
										  2111,
                                          6,
                                          "",
									     " project definition ",
									     getProjectName(),
									     e.getMessage()));
      } catch (RepositoryException e) {
         // Repository errors, including those from retrieveBlob and retrieveAllElements, are
         // passed on after cleanup.
         try {
            if (persistentSession.inTransaction()) {
               persistentSession.rollback();   
            }
            persistentSession.release();
         } catch (PersistentSessionException e2) {}
         throw e;
      } catch (Exception e) {
         // Any other error is wrapped with the project name and the best message available.
         CxVector errorParms = new CxVector(4);
         persistentSession.release();
         
         errorParms.addElement("");
         errorParms.addElement(" project definition ");
         errorParms.addElement(getProjectName());
         if (e instanceof InterchangeExceptions) {
            errorParms.addElement(e.getMessage());				                                                       
         } else {
            errorParms.addElement(e.toString());
         }
         
         throw new RepositoryException(msg.generateMsg(
											   2111,
                                               6,
                                               errorParms));
      }
   }

   /*
    * Deletes from the den the object represented by the local JavaBean
    * instance
    * @see RepositoryEntity
    * @exception RepositoryException Wrapper for any errors that occur in the process
    */
   public void delete() 
                 throws RepositoryException {

      // Deletes the stored copy (BLOB, elements and table row) in its own transaction; an object
      // never stored is left as it is.
      CxVector parms = new CxVector();

      PersistentSession ps = null;

      if (isTraceEnabled(4)) {
	     printTrace(
		   "Deleting native map definition " + getEntityName());
      }
             
      // Opens its own session and transaction, unlike the private delete, which joins the
      // caller's.
      ps = getConnection();
      try {
         // The three deletes in the private delete commit or roll back together.
         ps.beginWork();
         delete(ps);
         ps.commit();
         ps.release();        
      } catch (Exception e) {
         try {
            CxVector errorParms = new CxVector(4);
   
            // Rolls back partial deletes before reporting, so no part of the stored copy is lost
            // without the others.
            if (ps.inTransaction()) {
               ps.rollback();   
            }
            ps.release();
   
            // Repository errors pass through as they are; others are wrapped with the project
            // name.
            if (e instanceof RepositoryException) {
               throw (RepositoryException)e;
            } else {
               errorParms.addElement("");
               errorParms.addElement("Project definition");
               errorParms.addElement(getEntityName());
               if (e instanceof InterchangeExceptions) {
                  errorParms.addElement(e.getMessage());				                                                       
               } else {
                  errorParms.addElement(e.toString());
               }
               
               throw new RepositoryException(msg.generateMsg(
									             2117,
                                                 6,
                                                 errorParms));
            }          
         } catch (PersistentSessionException e1) {
	        // A failed rollback is reported as a rollback error.
	        ps.release();
            throw new RepositoryException(msg.generateMsg(
									      2003,
                                          6,
                                          e1.getMessage()));
         }
      }
   }
   
   /*
    * Internal method used to delete the project definition in either
    * a stand-alone operation or a part of a larger operation.
    * @see delete
    * @exception RepositoryException Wrapper for any error or exception that occurs in the process
    * @param ps PersistentSession transaction for the operation
    */
   private void delete(PersistentSession ps) 
                      throws RepositoryException {
      // Deletes inside the caller's transaction in the order BLOB, elements, table row; write and
      // the public delete both rely on it.
      CxVector parms = new CxVector(1);

      // The object does not exist, so there is no activity to be performed
      if (getIsNewObject()) {
         // Nothing is stored yet, so there is nothing to delete and m_elements is left untouched.
         return;
      }

      // Delete the BLOB object independent of any specialized modules
      ReposBlob blobHolder = new ReposBlob("Project", getEntityName());
      // Removed first; all three deletes share the caller's transaction.
      blobHolder.delete(ps);
      
      // Delete all specialized entities for the module before the master module
      deleteAllElements(ps);

      // Delete the master project record
      parms.addElement(getEntityName());
		 
      try {
         // Uses the entity name, which setProjectName keeps equal to the project name.
         ps.executeImmediate(deleteQuery, parms);
      } catch (Exception e) {
         // Any failure of the row delete is wrapped with the project name.
         CxVector errorParms = new CxVector(4);
         
         errorParms.addElement("");
         errorParms.addElement("project definition");
         errorParms.addElement(getEntityName());
         if (e instanceof InterchangeExceptions) {
            errorParms.addElement(e.getMessage());				                                                       
         } else {
            errorParms.addElement(e.toString());
         }
         throw new RepositoryException(msg.generateMsg(
										    2117,
                                            6,
                                            errorParms));
      }
   }

   /*
    * Method used by the translation  routines to return an instance of
    * the object in order to be populated with any local Javabean
    * contents
    *
    * @param elementName String name of the element to which the instance will correspond
    * @param elementType String type of the element to which the instance will correspond
    * @return ReposProjElement is the existing instance or a newly added one
    */
   public final ReposProjElement getElementInstance(String elementName,
	                                                 String elementType) {
      // Returns the element matching both name and type, or appends a new one; the XML translation
      // uses it to fill elements from the BLOB.
      ReposProjElement projElement = null;
      int count = m_elements.size();
      // Linear search that stops at the first element matching both name and type; a name that
      // matches with a different type counts as no match.
      for (int i = 0; (i < count) && (projElement == null); i++) {
         ReposProjElement e = (ReposProjElement)m_elements.get(i);
         if (e.getElementName().equals(elementName) &&
	         e.getElementType().equals(elementType)) {
            projElement = e;
         }   
      }
      // A new element gets id count+1, so with three elements in the list it gets id 4, and parent
      // id -1.
      if (projElement == null) {
         projElement = new ReposProjElement(getProjectName());
         projElement.setElementName(elementName);
         projElement.setElementType(elementType);
         projElement.setElementId(count+1);
         projElement.setParentElementId(-1);
         // Appended to the end, so element order in the list is the order of first request.
         m_elements.add(projElement);
      }
      return projElement;
   }
   
   /*
    * Retrieves an element in the ArrayList for modification
    *
    * @param index int offset into the ArrayList of the module definition element
    * @return ReposProjElement contains the invocation entitiy at the requested index
    */
   public final ReposProjElement getElement(int index) {
      // index must be between 0 and countElement()-1; ArrayList throws IndexOutOfBoundsException
      // otherwise.
      return (ReposProjElement) m_elements.get(index);
   }
   
   /*
    * Removes an entity from the Arraylist given its index offset.
    *
    * @param index int off of the ArrayList containing the entity to be removed
    */
   public final void removeElement(int index) {
      // Later elements shift down by one index; the stored rows change only on the next write,
      // when writeAllElements replaces them all.
      m_elements.remove(index);
   }
   
   /*
    * Retrieves a count of the entities in the ArrayList.
    *
    * @return int value representing the number of elements in the ArrayList
    */
   public final int countElement() {
      return m_elements.size();
   }

   /**
    * The project name and the entity name are kept equal; the BLOB key, the queries and the length
    * check all use the entity name.
    */
   public final void setProjectName(String name) {
      m_name = name;
      setEntityName(name);
   }

   public final String getProjectName() {
      return m_name;
   }

   public CxVersion getStructureVersion() {
      return m_structureVersion;
   }

   /**
    * The text must parse as a CxVersion; a format error is wrapped, keeping its exception object.
    */
   public void setStructureVersion (String structureVersion)
	  throws RepositoryException {
      try {
         m_structureVersion = new CxVersion(structureVersion);
      } catch(CxVersionFormatException ve) {   
         throw new RepositoryException(ve.getExceptionObject());        
      }
   }

   /**
    * mapToVector turns this date into a DBMS-specific string for the insert.
    */
   public final void setTimeStamp(Date timeStamp) {
      m_timeStamp = timeStamp;
   }

   public final Date getTimeStamp() {
      return m_timeStamp;
   }

   public final void setClientFlags(int clientFlags) {
      m_clientFlags = clientFlags;
   }

   public final int getClientFlags() {
      return m_clientFlags;
   }
   
   /**
    * The text is escaped for quotes only once, by mapToVector on the first write;
    * m_hasDescBeenEscaped is not reset here, so text set after that first write is stored as
    * given.
    */
   public final void setDescription(String description) {
      m_description = description;
   }

   public final String getDescription() {
      return m_description;
   }

   /*
    * Java method called to set the contents of the variable representing the BLOB
    * object held by the den. Normally, this method would be called in the translation 
    * of the local Javabean contents into the BLOB object and in the instantiation of the 
    * local Javabean
    *
    * @param blob The String to save as the BLOB content
    */   
   public void setBlob(String blob) {
      // New content invalidates both the parsed elements and the stored copy, so the next write
      // parses it into m_elements and stores it.
      m_blobContent = blob;
      // False makes write call populate, which rebuilds m_elements from this text.
      m_blobPopulated = false;
      // False makes writeBlob store the new text instead of skipping it.
      setBlobWritten(false);
   }

   /*
    * Used to return the BLOB content held by the local Javabean.
    *
    * @return String containing the character representation of the BLOB
    */
   public String getBlob() {
      // Holds the raw XML text; retrieveBlob fills it as UTF-8 text.
      return m_blobContent;
   }
   
   /*
    * Method used to parse the BLOB content (described via an XML object) and populate 
    * the local JavaBeans from this content.
    */
   private final void populate() throws RepositoryException {
      // Don't do anything if the values have already been parsed
      if (m_blobPopulated) {
         // Already parsed, or built locally, so the current elements are kept.
         return;
      }
      
      // Cleared first, so the list reflects only what the BLOB defines; with no content the list
      // stays empty.
      m_elements.clear();
      
      // Don't do anything if the content doesn't exist
      if (m_blobContent == null) {
         return;
      }

      // Process the blob into the internals of the object
      try {
         // The processor receives this object and fills it from the parsed XML document.
         InputStream instream =
			RepositoryEntity.getReposInputStream(m_blobContent, false);
         XMLProjectProcessor xp = XMLProjectProcessor.createInstance(this);
         RepositoryEntity.parseRepositoryDocument(instream, xp);
         // Closed only on success; any Throwable, including a parse error, is wrapped as a
         // RepositoryException.
         instream.close();
      } catch (Throwable e) {
         CxVector errorParms = new CxVector(1);
         errorParms.addElement("project definitions");
         errorParms.addElement(e.getMessage());
         throw new RepositoryException(msg.generateMsg(2244,
                               7, 
                               errorParms));                          
      }
      
      // Flag the population as completed
      m_blobPopulated = true;
   }
   
   /*
    * Used to retrieve the content of the BLOB field in the database
    */
   private final void retrieveBlob(PersistentSession ps) throws RepositoryException {
      // Loads the "Project" BLOB for this entity name and stores it as text through setBlob.
      ReposBlob blobHolder = new ReposBlob("Project", getEntityName());
      // Retrieve the data from the repository
      blobHolder.retrieve(ps);
      
      // A data type of 0 means no usable blob data
      if (blobHolder.getDataType() == 0) {
         // A data type of 0 makes the retrieval fail before any content is set.
         throw new RepositoryException(msg.generateMsg(2243, 
                               6, 
                               "project definition"));                          
      }
      
      byte[] byteBlob = blobHolder.getBlob();
      try {
         if (byteBlob != null) {
            // Decoded as UTF-8, the same encoding writeBlob uses; setBlob marks the content as
            // unparsed and unwritten, and the two calls below restore the stored state.
            setBlob(new String(byteBlob, "UTF8"));
         } else {
            setBlob(null);   
         }
      } catch (Exception e) {
         // Ignored; UTF8 is always a supported encoding
      }
      // The content now matches the stored BLOB, so writeBlob skips it until setBlob is called
      // again.
      setBlobWritten(true);
      // False makes a later writeBlob update this BLOB rather than insert it.
      setNewBlob(false);
   }
    
   /*
    * Internal method used to write the BLOB for the object 
    */
   private final void writeBlob(PersistentSession ps) throws RepositoryException {
      // An unchanged BLOB is not written again, so write can store the row and elements without
      // rewriting the BLOB.
      if (isBlobWritten() == true) {
         return;
      }
      
      ReposBlob blobHolder = 
	     new ReposBlob("Project", getEntityName());
      
      // A null m_blobContent is passed on as a null byte array.
      byte[] byteBlob = null;
      try {
         if (m_blobContent != null) {
            // UTF-8 bytes, matching the decoding in retrieveBlob.
            byteBlob = m_blobContent.getBytes("UTF8");
         }
      } catch (Exception e) {
         // Ignored; UTF8 is always a supported encoding
      }
      blobHolder.setBlob(byteBlob);
      // Updates an existing BLOB and inserts a new one; write sets the new-blob flag after its
      // delete so that an insert follows.
      if (isBlobNew() == false) {
         blobHolder.update(ps);
      } else {
         blobHolder.write(ps);
      }
      // Marked stored, so repeated writeBlob calls do nothing until the content changes.
      setBlobWritten(true);
      setNewBlob(false);
   }

   /*
    * First in a series of private methods to perform verifications and mapping to/from the Vector and the JavaBean format
    * This routine checks that the entity name is set and no longer than 80 characters.
    */
   private final void validateObjectAttributes() 
                  throws RepositoryException {
      // Accepts a non-null name of at most 80 characters, the width of the name column; an
      // 81-character name throws.
      String s = getEntityName();
      CxVector errp = new CxVector();
      
      if ((s != null) &&
          (s.length() <= 80)) {
         return;
      }   
      
      // The error names the entity version, the offending name and the 80-character limit.
      errp.addElement(""); // class name is empty when the base method is called
      errp.addElement(getEntityVersion().toString() + " project definition");
      errp.addElement(s);
      errp.addElement(new Integer(80));
      throw new RepositoryException(msg.generateMsg(
											  2154,
                                              6,
                                              errp));
   }

   /*
    * Translates information from the repository into a Javabean format
    * @see mapToVector
    * @param fromVector CxVector representing the repository table record created in the table
    * @exception RepositoryException Wrapper for any errors that occur in the translation process
    */
   private final void mapFromVector (CxVector fromVector)
                  throws RepositoryException {
      // Reads the row in table order: name, structureVersion, status, clientFlags, timestamp,
      // description; currIndex moves one column per read.
      int currIndex = 0;
      CxVector errorParms;

      try {
         // Start with fixed length (non BLOB) objects, map it to the object attribute
         // NOTE: Since the Vector is not validated automatically, the catch block will test for elements
         setProjectName((String)fromVector.elementAt(currIndex++));
         // The stored structure version must parse as a CxVersion, or the mapping fails with a
         // format error.
         m_structureVersion = new CxVersion((String)fromVector.elementAt(currIndex++));
         // Integer columns arrive as Integer objects and are unboxed here.
         m_status = ((Integer)fromVector.elementAt(currIndex++)).intValue();
         m_clientFlags = ((Integer)fromVector.elementAt(currIndex++)).intValue();
         m_timeStamp = (Date)fromVector.elementAt(currIndex++);
         
         // A null description is stored locally as an empty string, so getDescription never
         // returns null after loading.
         if (fromVector.elementAt(currIndex) != null) {
            setDescription ((String) fromVector.elementAt(currIndex++));
         } else {
            setDescription("");
            currIndex++;
         }
         
      } catch (ArrayIndexOutOfBoundsException e) {
         // The error names the project when the name was already mapped, and the entity kind alone
         // when it was not.
         errorParms = new CxVector(2);
         if (getEntityName() == null) {
            errorParms.addElement("project definition");
         } else {
            errorParms.addElement("project definition: " + getEntityName());
         }
         errorParms.addElement(e.toString());
         throw new RepositoryException(msg.generateMsg(
		   	                                2001,
                                            7,
                                            errorParms));
            
      } catch (CxVersionFormatException e2) {
         errorParms = new CxVector(2);
         if (getEntityName() == null) {
            errorParms.addElement("project definition");
         } else {
            errorParms.addElement("project definition: " + getEntityName());
         }
         errorParms.addElement(e2.getMessage());
         throw new RepositoryException(msg.generateMsg(2001,
                                            7,
                                            errorParms));
      }   
   }

   /*
    * Translates the current data in the bean into a format suitable for publishing into
    * the repository table.
    * @see mapFromVector
    * @exception RepositoryException Wrapper for any errors that occur in the process
    */
   private final CxVector mapToVector() throws RepositoryException {
      // Builds the six insert values in table order, after checking the name.
      CxVector returnVector = new CxVector();
		
      String dateStr;
      // Sent in place of a null description so that the column is stored as SQL null.
      CxSqlNull nullObj = new CxSqlNull(5);

      // Validate the object before trying to put it into the database
      validateObjectAttributes();

      returnVector.addElement(getEntityName());
      returnVector.addElement(m_structureVersion.toString());
      returnVector.addElement(new Integer(m_status));
      returnVector.addElement(new Integer(m_clientFlags));
      // The date text format depends on the configured DBMS; for Oracle, write sets the matching
      // session date format first.
      dateStr = ReposRelnRole.getDateAsString(getTimeStamp(), getConfiguredDbms());
      returnVector.addElement(dateStr);
	  if (getDescription() != null) {
         // The flag stops a second write of the same object from escaping the same quotes again.
         if (m_hasDescBeenEscaped == false) {
            setDescription(escapeQuotes(getDescription()));
            m_hasDescBeenEscaped = true;
         }
      }
      // Description loaded from the table is never null, so null reaches here only for a
      // description set locally to null.
      returnVector.addElement((getDescription() == null) ? nullObj : getDescription());

      return returnVector;
   }
   
   /*
    * Deletes all child entities associated with the project definition
    */
   private final void deleteAllElements(PersistentSession ps)
                  throws RepositoryException {
      // Removes every stored element row for this project name in the current session, then
      // empties the local list.
      ReposProjElement element = new ReposProjElement(getProjectName());
      element.deleteAllElementsForProject(ps);
      m_elements.clear();
   }
   
   /*
    * Retrieves a list of the entity names in the ArrayList
    * @return ArrayList 2D list of element/type pairs
    */
   public final ArrayList getElementNames() {
      // Each entry is a two-item list, element name then element type, in list order.
      int size = m_elements.size();
      ArrayList returnList = new ArrayList(size);
      for (int i = 0; i < size; i++) {
         ReposProjElement element = (ReposProjElement)m_elements.get(i);
         ArrayList elementInfo = new ArrayList(2);
         elementInfo.add(element.getElementName());
         elementInfo.add(element.getElementType());
         returnList.add(elementInfo);
      }
      return returnList;
   }
   
   /*
    * Retrieves the child entities of a project definition
    */
   final void retrieveAllElements(PersistentSession ps)
                throws RepositoryException {
      // Replaces the local list with the stored element rows for this project name.
      m_elements.clear();
      ReposProjElement helper = new ReposProjElement(getProjectName());
      // Uses the caller's session, so it runs inside retrieve and retrieveIt without opening a new
      // connection.
      Enumeration elementEnum = helper.retrieve(ps);
      while (elementEnum.hasMoreElements()) {
         ReposProjElement element = (ReposProjElement)elementEnum.nextElement();
         m_elements.add(element);
      }
   }
   
   /*
    * Writes all entities in the ArrayList relating to the project definition
    */
   private final void writeAllElements(PersistentSession ps)
                throws RepositoryException {
      // Delete all elements connected with the project
      ReposProjElement element = new ReposProjElement(getProjectName());
      // Old rows are removed first so that elements dropped from the list are not left stored.
      element.deleteAllElementsForProject(ps);
      // Nothing to write if the list is empty
      if (m_elements.isEmpty()) {
         return;
      }
      // Write elements to the repository
      int size = m_elements.size();
      // Each element is written under the caller's transaction, so a failure rolls back along with
      // the project row.
      for (int i = 0; i < size; i++) {
         element = (ReposProjElement)m_elements.get(i);
         element.write(ps);
      }
   }
      
   /*
    * Manages the value of the BLOB written flag. When set to true, indicates that
    * the BLOB has been written to the repository database
    */
   private final void setBlobWritten(boolean written) {
      m_blobWritten = written;
   }

   /*
    * Returns the state of the BLOB in regards to being written to the
    * repository database
    */
   private final boolean isBlobWritten() {
      return m_blobWritten;
   }

   /*
    * Sets the flag that indicates the BLOB associated with the object is
    * a new entry in the database.  When set to true, the BLOB is written
    * instead of updated.
    */
   private final void setNewBlob(boolean newBlob) {
      m_newBlob = newBlob;
   }
 
   /*
    * Returns whether the BLOB is a new entry in the repository database
    */
   private final boolean isBlobNew() {
      return m_newBlob;
   }

   /*
    * Returns a flag indicating whether the project definition being
    * worked on is a new one.
    */
   private final boolean getIsNewObject() {
      return m_isNewObject;
   }  

   /*
    * Sets a flag indicating whether the project definition is new
    * to the repository database, or a modification of an existing one.
    */
   private final void setIsNewObject(boolean isNewObject) {
      m_isNewObject = isNewObject;
   }  
}
