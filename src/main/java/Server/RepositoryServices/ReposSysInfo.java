package Server.RepositoryServices;

import PrineVel.CxContext;
import PrineVel.CxEncryptJavaInterface;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.Exceptions.EncryptionException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.ReposEntityNotFoundException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.PersistentSession;

import java.util.Enumeration;

/**
 * This object lives in the persistent store and is the means for
 * storing information about the persistent store (repository) that cannot
 * be stored anywhere else because it will not change during the lifetime
 * of the repository.
 * It is in the form of a key-value pair for flexibility.
 *
 * <p><b>Schema:</b>
 * <pre><code>
 *   +-------------------+--------+---------+
 *   |       Name        |  Type  | Length  |
 *   +-------------------+--------+---------+
 *   | name              | STRING | 80      |
 *   +-------------------+--------+---------+
 *   | value             | STRING | 255     |
 *   +-------------------+--------+---------+
 * </code></pre>
 * <br>Primary key: name
 * @see Server.RepositoryServices.ReposEntityWithProperties
 **/

public class ReposSysInfo extends ReposEntityWithProperties {
    private static final String copyright =
        "(C) Copyright Example Vendor 1997, 2003.";

    //Attributes
    private String value;
    /**
     * Defaults to false, so objects from the no-name constructors are updated, not inserted, when
     * written.
     */
    private boolean isNewObject;

    //The current version number for system info. Increment this number each time
    //system info is modified.
    private static final String REPOSITORY_VERSION_NUMBER = "4.2.0";
    private static final String MY_TABLE_NAME = "CxReposSysInfo";

    //constructors
    public ReposSysInfo() {

        super();
        this.setReposObjType(REPOS_SYSINFO);
        this.initAccessors();
    }


    /**
     * Instantiate an empty object, but give it a "message prefix"
     * identifying what, if any, operation it is a part of.
     *
     * @param pmsgPrefix   Identifier for msg generation
     */
    public ReposSysInfo(String pmsgPrefix) {
        super();
        this.setReposObjType(REPOS_SYSINFO);
        this.msgPrefix = pmsgPrefix;
        this.initAccessors();
    }

    //VetoableChangeListener methods should not be defined for this entity.

    /**
     * Create a configuration info entry with Name = pName and
     * Value = pvalue
     *
     * @param pName   The name of the info parameter in the config file
     * @param pValue   The value of the parameter in the config file
     * @param pmsgPrefix   A human-readable description of the request causing
     *                     creation of this class
     */
    public ReposSysInfo(String pName, String pValue, String pmsgPrefix) {

        super();
        if (isTraceEnabled(5))
            printTrace("Creating sysinfo " + pName + ", " + pValue);
        this.setReposObjType(REPOS_SYSINFO);
        // Entries built from a name and value are inserted on their first write. dirty is not set
        // here because the insert path does not check it.
        this.isNewObject = true;
        this.setEntityName(pName);
        this.value = pValue;
        this.msgPrefix = pmsgPrefix;
        this.initAccessors();
    } // end constructor

    /** Create a configuration info entry based on a CxVector representing
     *  the values from a persistent store.
     *
     * @param pfromVector  Vector containing values of this entity's attributes
     *                     from persistent store
     * @param pmsgPrefix   Human-readable description of the request that caused
     *                     the creation of this class
     */
    public ReposSysInfo(CxVector pfromVector, String pmsgPrefix)
                                                  throws RepositoryException {

        super();
        this.setReposObjType(REPOS_SYSINFO);
        this.msgPrefix = pmsgPrefix;
        // Accessors and msgPrefix are set before mapFromVector, because its error path uses
        // msgPrefix.
        this.initAccessors();
        this.mapFromVector(pfromVector);
    }

    /**
     * Used by the constructors to assign values to
     * attributes that tell the super class where to find the correct
     * queries to perform operations "generically."
     */
    public final void initAccessors() {

        // The superclass runs its generic operations through these fields. The RETRIEVE names are
        // service names, and the queries list columns in table order: name, value.
        this.myTableName = ReposSysInfo.MY_TABLE_NAME;
        this.RETRIEVE = "Sysinfo Retrieve";
        this.PREDICATE_RETRIEVE = "Sysinfo PredRetrieve";
        this.RETRIEVE_ACCESSOR = "select * from CxReposSysInfo";
        this.RETRIEVE_ACCESSOR_WITH_PREDICATE = "select * from CxReposSysInfo " +
                                                "where name = ?";
        // The placeholder order here, value then name, is the order update builds its parameters
        // in.
        this.updateQuery = "update CxReposSysInfo set value = ? " +
                           "where name = ?";
        this.writeQuery = "insert into CxReposSysInfo values (?, ?)";
        this.deleteQuery = "delete from CxReposSysInfo where name = ?";
    } // end initAccessors

    /**
     * No special accessors are needed for this entity.
     */
    public void initSpecialAccessors() {

    } // end initSpecialAccessors


    /**
     * No special accessors are needed for this entity.
     */
    public void registerSpecialAccessors(PersistentSession ps)
                                            throws RepositoryException {
    }

    /**
     * Creates the repository table for this entity type in the persistent
     * store / repository and records the schema version of the table.
     *
     * @exception RepositoryException
     */
    public final void createSchema(PersistentSession ps)
                                             throws RepositoryException {
        final String sql_create_table = "create table CxReposSysInfo " +
                                        "(name varchar(80)not null, " +
                                        "value varchar(255) null)";

        final String sql_create_index = "create unique index SysinfoIndex " +
                                        "on CxReposSysInfo(name)"; 

        final String sql_create_index_oracle = "create unique index SysinfoIndex " +
                                        "on CxReposSysInfo(name) cluster allow reverse scans";

        final String sql_create_table_oracle = "create table CxReposSysInfo " +
                                        "(name varchar(80)not null, " +
                                        "value varchar(255))";

        // create index
        final String sql_create_index_cluster = "create unique cluster index "
                                     + "SysinfoIndex on CxReposSysInfo(name)";

        // create index
        final String sql_create_index_mssql = "create unique clustered index "
                                     + "SysinfoIndex on CxReposSysInfo(name)";

	// create table
	final String sql_create_table_mssql = "create table CxReposSysInfo " +
					"(name nvarchar(80)not null, " +
					"value nvarchar(255) null)";

        ReposVersion versionHelper;


        if (isTraceEnabled(6)) {
            this.printTrace("Creating schema for table " + MY_TABLE_NAME);
         } // end if

        // DBMS codes 1 and 2 get nvarchar columns with a clustered index, 3 and 4 share one table
        // definition but differ in index, and 5 has its own pair. Each pair runs table first,
        // because the index needs the table.
        if (this.getConfiguredDbms() == REPOS_DB_SQL_SERVER ||
            this.getConfiguredDbms() == REPOS_DB_SQL_ANYWHERE) {
            try {
                ps.executeImmediate(sql_create_table_mssql);
                ps.executeImmediate(sql_create_index_mssql);
            }
            catch (InterchangeExceptions e) {
                // Any failure creating the table or index is reported as message 2006 with the
                // underlying message, for every supported DBMS.
                throw new RepositoryException(this.msg.generateMsg(
                                           2006,
                                           7,
                                           e.getMessage()));
            } // end try-catch
        } else if (this.getConfiguredDbms() == REPOS_DB_ORACLE) {
            try {
                ps.executeImmediate(sql_create_table);
                ps.executeImmediate(sql_create_index);
            } catch (InterchangeExceptions e) {
                throw new RepositoryException(this.msg.generateMsg(
                                                2006,
                                                7,
                                                e.getMessage()));
            }
         } else if (this.getConfiguredDbms() == REPOS_DB_DB2) {
            try {
	            ps.executeImmediate(sql_create_table_oracle);
                ps.executeImmediate(sql_create_index_oracle);
            } catch (InterchangeExceptions e) {
                throw new RepositoryException(this.msg.generateMsg(
                                            2006,
                                            7,
                                            e.getMessage()));
            }
         } else if (this.getConfiguredDbms() == REPOS_DB_INFORMIX) {
            try {
                ps.executeImmediate(sql_create_table);
                ps.executeImmediate(sql_create_index_cluster);
            } catch (InterchangeExceptions e) {
                throw new RepositoryException(this.msg.generateMsg(
                                            2006,
                                            7,
                                            e.getMessage()));
            }
        } else {
            // No other databases are supported.
            throw new RepositoryException(this.msg.generateMsg(
                                      2139,
                                      6));
        } // end if-else

        //Set the version number
        versionHelper = new ReposVersion(MY_TABLE_NAME,
                                         REPOSITORY_VERSION_NUMBER);

        // The accessors must be registered on ps before retrieve or write can run their queries.
        versionHelper.registerAccessors(ps);

        try{
              ReposVersion version = versionHelper.retrieve(ps,MY_TABLE_NAME);
              // A stored version that differs from REPOSITORY_VERSION_NUMBER is replaced by a
              // delete and a fresh insert rather than an update. A missing version row is simply
              // written.
              if (version.getVersion().compareTo(REPOSITORY_VERSION_NUMBER)!=0){
                 version.delete(ps);
                 versionHelper.write(ps);
              } // end if
        }
        catch (ReposEntityNotFoundException e){
              versionHelper.write(ps);
        } // end try-catch
    } // end createSchema

    //*****************************************************
    //*****************************************************
    //               ATTRIBUTE ACCESSORS
    //*****************************************************
    //*****************************************************


    /**
     * Create and return all ReposSysInfo objects in the repository.
     *
     * @exception RepositoryException
     * @return Enumeration of ReposSysInfo objects
     */
    public final Enumeration retrieve() throws RepositoryException {
        PersistentSession persistentSession = null;
        CxVector errorParms, retrievelVector = new CxVector();
        ReposSysInfo sysInfoObj = null;

        if (isTraceEnabled(1)) {
            this.printTrace("Loading sysinfo objects");
        } // end if

        persistentSession = this.getConnection();
        //Grab sysInfo objects based on the service.
        try{
            persistentSession.doService(this.RETRIEVE, null);
            while (persistentSession.hasMoreElements()) {
                // Each row becomes its own ReposSysInfo with isNewObject false, so writing any of
                // them later updates rather than inserts.
                sysInfoObj = new ReposSysInfo((CxVector)
                                          persistentSession.nextElement(),
                                          "System Info");
                retrievelVector.addElement(sysInfoObj);
            } // end while
            // Properties are loaded for each entry read, after the result has been consumed.
            Enumeration loaded = retrievelVector.elements();
            while (loaded.hasMoreElements()) {
                sysInfoObj = (ReposSysInfo) loaded.nextElement();
                sysInfoObj.loadProperties("System Info",
                             sysInfoObj.getEntityName());
            } // end while
            persistentSession.release();
            return retrievelVector.elements();
        }catch (InterchangeExceptions e){
           persistentSession.release();
           throw new RepositoryException(e.getExceptionObject());
        } // end try - catch
        catch (Exception e){
            persistentSession.release();
            errorParms = new CxVector(3);
            errorParms.addElement("");
            errorParms.addElement("interchange system global information");
            errorParms.addElement(e.toString());
            throw new RepositoryException(this.msg.generateMsg(
                                          2113,
                                          6,
                                          errorParms));
        }

    } // end Enumeration retrieve

    //***********************************
    //         INSTANCE accessors
    //***********************************

    /**
     * Read the ReposSysInfo object with the given name from the repository,
     * using a new connection.
     *
     * @param pName   Name to identify the correct entry
     * @exception RepositoryException
     * @exception ReposEntityNotFoundException
     */
    public final ReposSysInfo retrieve(String pName)
        throws RepositoryException, ReposEntityNotFoundException {
        // A null session makes the two-argument retrieve open and release its own connection.
        return this.retrieve (null, pName);
    } // end retrieve(String)

    /**
     * Read the ReposSysInfo object with the given name from the repository,
     * using the persistent session provided, or a new connection if it is null.
     *
     * @param ps   Connection to use to retrieve this object
     * @param pName   Name to identify the correct entry
     * @exception RepositoryException
     * @exception ReposEntityNotFoundException
     */
   public final ReposSysInfo retrieve(PersistentSession ps, String pName)
        throws RepositoryException, ReposEntityNotFoundException {

        CxVector errorParms = null;
        CxVector parms = new CxVector(1);

        if (isTraceEnabled(1)) {
            this.printTrace("Retrieveing sysinfo " + pName);
         } // end if
	
        // A session is released only if this method opened it. A caller's ps stays open for
        // further work.
        boolean localPS = ps == null;
        if (localPS)
               ps = this.getConnection();

        try {

            parms.addElement(pName);
            ps.doService(this.PREDICATE_RETRIEVE, parms);

            if (!ps.hasMoreElements()) {
             errorParms = new CxVector(3);
             errorParms.addElement("");
             errorParms.addElement("system info for");
             errorParms.addElement(pName);
             //Entity not found, all others are bad. The app must create a new
             //one in this case.
            throw new ReposEntityNotFoundException(
                                 this.msg.generateMsg(
                                 2102,
                                 6,
                                 errorParms));
            } // end if

            ReposSysInfo sysToReturn =
                  new ReposSysInfo((CxVector) ps.nextElement(),
                                   msgPrefix);
            // name carries a unique index, so more than one row for a name is reported as message
            // 2103 rather than silently picking one.
            if (ps.hasMoreElements()) {
                errorParms = new CxVector(3);
                errorParms.addElement("system info");
                errorParms.addElement(pName);
                throw new RepositoryException(this.msg.generateMsg(
                                              2103,
                                              6,
                                              errorParms));
            } // end if

            // Retrieve related entities
            sysToReturn.loadProperties(ps, "System Info",
                                           sysToReturn.getEntityName());

            return sysToReturn;

        } catch (ReposEntityNotFoundException e) {
            throw e;
        } catch (InterchangeExceptions e) {
            errorParms = new CxVector(4);
            errorParms.addElement("");
            errorParms.addElement("blob");
            errorParms.addElement(this.msgPrefix);
            errorParms.addElement(e.getMessage());
            throw new RepositoryException(this.msg.generateMsg(
                                         2111,
                                         7,
                                         errorParms));
        } catch (Exception e) {
            errorParms = new CxVector(4);
            errorParms.addElement("");
            errorParms.addElement("blob");
            errorParms.addElement(this.msgPrefix);
            errorParms.addElement(e.toString());
            throw new RepositoryException(this.msg.generateMsg(
                                         2111,
                                         7,
                                         errorParms));
        } // end try - catch
	finally {
            if (localPS) {
                // Runs on every exit path, including the not-found and duplicate cases above.
                ps.release(); 
            }
        }
    } // end retrieve()

    /**
     * Write this object, either as an insert or an update depending on the
     * state of this object, using the given persistent session.
     *
     * @param ps   PersistentService connection to use
     * @exception RepositoryException
     * @see PersistentSession
     */
    public final void write(PersistentSession ps)
      throws RepositoryException{

         CxVector errorParms;
         PersistentSession persistentSession = ps;

         try {
             // Rows loaded from the store have isNewObject false, so they are updated. Only the
             // name/value constructor marks an entry for insert.
             if (!isNewObject) {
                 this.update(persistentSession);
                 return;
             } // end if

             if (isTraceEnabled(2)) {
                 this.printTrace("Writing " + this.getEntityName() + "," +
                                 this.value);
             } // end if

             persistentSession.executeImmediate(writeQuery, mapToVector());
             // The flag is cleared only after a successful insert, so a second write of the same
             // object updates the row instead of inserting a duplicate name.
             isNewObject = false;

         } catch (InterchangeExceptions e) {
            //Create a message to pass to RepositoryException
            errorParms = new CxVector(4);
            errorParms.addElement(msgPrefix + ": ");
            errorParms.addElement("system info");
            errorParms.addElement(this.getEntityName());
            errorParms.addElement(e.getMessage());

            throw new RepositoryException(this.msg.generateMsg(
                                          2118,
                                          6,
                                          errorParms));
         } // end try - catch
         catch (Exception e) {
            errorParms = new CxVector(4);

            errorParms.addElement(msgPrefix + ": ");
            errorParms.addElement("system info");
            errorParms.addElement(this.getEntityName());
            errorParms.addElement(e.toString());
            throw new RepositoryException(this.msg.generateMsg(
                                          2118,
                                          6,
                                          errorParms));
        } // end try - catch
    } // end write(PersistentSession ps)


    /**
     * Write this ReposSysInfo object to the persistent store.<br>
     * <b>Precondition:</b>None.<br>
     * <b>Postcondition:</b>If this object is already in the repository,
     * it will be updated.
     * Otherwise, a new row will be inserted into the table for this
     * object.
     *
     * @exception RepositoryException
     */
    public final void write()
    throws RepositoryException {
        PersistentSession persistentSession=null;
        CxVector errorParms;

        persistentSession = this.getConnection();
        try {
            if (!isNewObject) {
                this.update(persistentSession);

                persistentSession.release();
                // The update path releases the connection here because it returns before the
                // insert path's release below.
                return;
            } // end if

            if (isTraceEnabled(2)) {
                this.printTrace("Writing " + this.getEntityName() + "," +
                                    this.value);
            } // end if

            persistentSession.executeImmediate(writeQuery, mapToVector());
            isNewObject = false;
            persistentSession.release();

        } catch (InterchangeExceptions e) {
            //Create a message to pass to RepositoryException
            persistentSession.release();
            errorParms = new CxVector(4);
            errorParms.addElement(msgPrefix + ": ");
            errorParms.addElement("system info");
            errorParms.addElement(this.getEntityName());
            errorParms.addElement(e.getMessage());

            throw new RepositoryException(this.msg.generateMsg(
                                          2118,
                                          6,
                                          errorParms));

        } // end try-catch

        catch (Exception e) {
            persistentSession.release();
            errorParms = new CxVector(4);

            errorParms.addElement(msgPrefix + ": ");
            errorParms.addElement("system info");
            errorParms.addElement(this.getEntityName());
            errorParms.addElement(e.toString());
            throw new RepositoryException(this.msg.generateMsg(
                                          2118,
                                          6,
                                          errorParms));
        } // end try - catch
    } // end write()

    /**
     * Update the ReposSysInfo instance in the persistent store
     * with the contents of this ReposSysInfo object.
     *
     * <br><b>Precondition:</b>None.<br>
     * <b>Postcondition:</b>Instance of ReposSysInfo in persistent store
     * matching this name will be updated to the contents of this ReposSysInfo
     * object.
     *
     * @param ps   The persistent session to use
     * @exception RepositoryException
     * @see PersistentSession
     */
    public final void update(PersistentSession ps)
                                        throws RepositoryException {

        // update writes nothing unless setValue has marked the object dirty. Writing an unchanged
        // row loaded from the store is a no-op.
        if (!dirty) {
            return;
        }
        if (isTraceEnabled(3)) {
            this.printTrace("Updating " + this.getEntityName() + "," +
                                           this.value);
        } // end if
            
        CxVector parms = new CxVector(1);
        CxVector errorParms;
        // The order must match the placeholders in updateQuery: value first, then name.
        parms.addElement(this.value);
        parms.addElement(this.getEntityName());

        try {
            ps.executeImmediate(this.updateQuery, parms);

            // When no row has this name, the rollback undoes everything pending on ps, not just
            // this statement, before message 2114 is raised.
            if (ps.getUpdateCount() <= 0) {
                try {
                    errorParms = new CxVector(4);
                    // A failed rollback is reported as message 2003 instead of the not-found
                    // message.
                    ps.rollback();
                    //No rows updated, so object not found
                    errorParms.addElement("");
                    errorParms.addElement("system info");
                    errorParms.addElement(this.getEntityName());
                    throw new RepositoryException(this.msg.generateMsg(
                                               2114,
                                               6,
                                               errorParms));
                } catch (PersistentSessionException e) {
                    errorParms = new CxVector(1);
                    errorParms.addElement(e.getMessage());

                    throw new RepositoryException(this.msg.generateMsg(
                                               2003,
                                               7,
                                               errorParms));
                } // end try - catch
            } // end if
        } catch (InterchangeExceptions e) {
            errorParms = new CxVector(4);
            errorParms.addElement("");
            errorParms.addElement("system info");
            errorParms.addElement(this.getEntityName());
            errorParms.addElement(e.getMessage());

            throw new RepositoryException(this.msg.generateMsg(2116, 6, errorParms));
        } // end try - catch
    } // end update(PersistentSession ps)

    /**
     * Remove this ReposSysinfo from the repository.
     *
     * <br><b>Precondition:</b>None.<br>
     * <b>Postcondition:</b>This object will no longer be in the repository.
     *
     * @exception RepositoryException
     * @see PersistentSession
     */
    public final void delete()
                    throws RepositoryException {

        PersistentSession persistentSession = null;
        CxVector parms = new CxVector(1);
        CxVector errorParms;
        persistentSession = this.getConnection();
        parms.addElement(this.getEntityName());

        try {
            if (isTraceEnabled(4)) {
              this.printTrace("Deleting " + this.getEntityName() +
                                              "," + this.value);
            } // end if

            persistentSession.executeImmediate(deleteQuery, parms);

            // A delete that matches no row is reported as message 2136, after the connection is
            // released.
            if (persistentSession.getUpdateCount() <= 0) {
                persistentSession.release();
                errorParms = new CxVector(4);
                errorParms.addElement("");
                errorParms.addElement("sysinfo");
                errorParms.addElement(this.getEntityName());
                throw new RepositoryException(this.msg.generateMsg(
                                              2136,
                                              6,
                                              errorParms));
            } // end if
            persistentSession.release();

        } catch (InterchangeExceptions e) {
            persistentSession.release();
            errorParms = new CxVector(5);
            errorParms.addElement("");
            errorParms.addElement("sysinfo");
            errorParms.addElement(this.getEntityName());
            errorParms.addElement(e.getMessage());

            throw new RepositoryException(this.msg.generateMsg(
                                          2117,
                                          6,
                                          errorParms));
        } catch (java.lang.Exception e) {
            persistentSession.release();
            errorParms = new CxVector(5);
            errorParms.addElement("");
            errorParms.addElement("sysinfo");
            errorParms.addElement(this.getEntityName());
            errorParms.addElement(e.toString());
            throw new RepositoryException(this.msg.generateMsg(
                                          2117,
                                          6,
                                          errorParms));
        } // end try - catch
    } // end delete() - no args
    /**
     * Remove all ReposSysInfo in the repository, then recreate the admin
     * entry and the database install id.
     *
     * @param ps   The persistent session to use
     * @exception RepositoryException
     * @see PersistentSession
     */
    public final void deleteAll(PersistentSession ps)
                    throws RepositoryException {

        try {
            if (isTraceEnabled(4)) {
                this.printTrace("Deleting all system info entries.");
            } // end if

            // This removes every row, including DBInstallId and admin, through the caller's ps.
            // The two rows are then recreated below.
            ps.executeImmediate("delete from CxReposSysInfo");
			
            //Need to store admin info for authentication
			ReposSysInfo sysInfoHelper = new ReposSysInfo("admin", "null", "system info");
			// The admin row is written through its own connection from write(), not through ps.
			// Its placeholder value is the literal string "null", not a Java null.
			sysInfoHelper.write();
			
			// With every row deleted, DBInstallId is gone, so this always generates and stores a
			// new key. It then encrypts the placeholder admin value with that key, for example
			// "null" becomes encrypt("null", newKey).
			createDBInstallId();

        } catch (InterchangeExceptions e) {
            //Create a message to pass to RepositoryException
            CxVector errorParms = new CxVector(3);
            errorParms.addElement("");
            errorParms.addElement("repository table contents");
            errorParms.addElement("CxReposSysinfo");
            errorParms.addElement(e.getMessage());
            throw new RepositoryException(this.msg.generateMsg(
                                          2117,
                                          6,
                                          errorParms));
        } // end try - catch

    } // end deleteAll(PersistentSession ps)

    /**
     * Store a newly generated unique database encryption key in the
     * sysinfo table if none is stored yet, then encrypt the stored admin
     * password with it.
     *
     * @param ps   The persistent session to use
     *
     */
    public void createDBInstallId(PersistentSession ps)
    {
	    ReposSysInfo sysInfoHelper = null;
	    try {
	    	sysInfoHelper = new ReposSysInfo();
	        //check if installID has been created.
	        sysInfoHelper.retrieve(ps,"DBInstallId");
		} catch (ReposEntityNotFoundException e) { 
			//DBKey has not been set since the exception was caught.
			
			//store the databaseInstallKey into this object of CxContext
			//so we have it available while running.
			String dbkey = null;
			CxEncryptJavaInterface encrypthelper = new CxEncryptJavaInterface();
			
			try {
				// If genkey fails, dbkey stays null. The row is still written, and mapToVector
				// stores an empty string in it, while CxContext.DBInstallID is set to null.
				dbkey = encrypthelper.genkey();
			} catch (EncryptionException errDBKey) {
				CxContext.log.logMsg(errDBKey.getMessage());
			}	

			sysInfoHelper = new ReposSysInfo("DBInstallId", dbkey, "database encryption key");
			    // Use the ps that was passed in to this method to write the encrypt key.

			 try {
				 // The key is written through the caller's ps, so it joins any transaction open
				 // there, such as the one in upgrade.
				 sysInfoHelper.write(ps);
				 // CxContext holds the key for use at runtime, but only after the row has been
				 // written. A failed write leaves the previous in-memory value.
				 CxContext.DBInstallID = dbkey;
			 } catch (RepositoryException writeException) {
				 	CxContext.log.logMsg(writeException.getMessage());
			 }

			//fix the Admin password stored in the database to be 
			//encrypted.
		    encryptReposSysPassword(ps, null);
			
           } catch (RepositoryException e) {
			CxContext.log.logMsg(e.getMessage());
           }
    }
    
    /**
     * Store a newly generated unique database encryption key in the
     * sysinfo table if none is stored yet, then encrypt the stored admin
     * password with it.
     */
    public void createDBInstallId()
    {
	    ReposSysInfo sysInfoHelper = null;
	    try {
	    	sysInfoHelper = new ReposSysInfo();
	        //check if installID has been created.
	        sysInfoHelper.retrieve("DBInstallId");
		} catch (ReposEntityNotFoundException e) { 
			//DBKey has not been set since the exception was caught.
			
			//store the databaseInstallKey into this object of CxContext
			//so we have it available while running.
			String dbkey = null;
			CxEncryptJavaInterface encrypthelper = new CxEncryptJavaInterface();

			try {
				dbkey = encrypthelper.genkey();
			} catch (EncryptionException errDBKey) {
				CxContext.log.logMsg(errDBKey.getMessage());
			}	

			sysInfoHelper = new ReposSysInfo("DBInstallId", dbkey, "database encryption key");
			try {
				sysInfoHelper.write();
				CxContext.DBInstallID = dbkey;
            } catch (RepositoryException writeException) {
				CxContext.log.logMsg(writeException.getMessage());
            }	

			//fix the Admin password stored in the database to be 
			//encrypted.
		    encryptReposSysPassword(null);
			
           } catch (RepositoryException e) {
			CxContext.log.logMsg(e.getMessage());
           }
    }
    
    /**
     * Encrypt the admin password stored in the repository database with
     * the database encryption key.<br>
     * If newPassword is null, the stored admin password is encrypted with
     * the stored key; otherwise a new key is generated and stored, and
     * newPassword is encrypted with it.
     *
     * @param newPassword   The new password to encrypt, or null
     *
     */
    public void encryptReposSysPassword(String newPassword)
    {
		ReposSysInfo sysInfoHelper = new ReposSysInfo();
        String cwPassword = null;
        CxEncryptJavaInterface encrypthelper = new CxEncryptJavaInterface();

		try {
			 // Each retrieve and write here opens and releases its own connection, so the key and
			 // password changes are not in one transaction.
			 ReposSysInfo dbkeyInfo = sysInfoHelper.retrieve("DBInstallId");
			 String dbKey = dbkeyInfo.getValue();

			 ReposSysInfo passwdInfo = sysInfoHelper.retrieve("admin");
			 // If this is offline encryption (meaning newPassword is null), 
			 // get the credential password from the password field. 
			 // Otherwise the dbKey entry is first updated with a new key,
			 // then the new password is encrypted and rewritten.
			 if (newPassword == null) {   // offline encryption

			     cwPassword = passwdInfo.getValue();
			 }
			 else {                        // new admin password encryption
			     cwPassword = newPassword;
			     try {
				    // If genkey fails, dbKey keeps the key already read, and newPassword is
				    // encrypted with that old key.
				    dbKey = encrypthelper.genkey();
				    dbkeyInfo.setValue(dbKey);
				    CxContext.DBInstallID = dbKey;
				    // The key row is written before the password row. If the password write then
				    // fails, the new key is stored while the admin value is unchanged.
				    dbkeyInfo.write();
				} catch (EncryptionException errDbKey) {
					CxContext.log.logMsg(errDbKey.getMessage());
				}	
			 }
				 
			 try {
				String encryptedPassword = encrypthelper.encrypt(cwPassword,
																 dbKey);
				passwdInfo.setValue(encryptedPassword);
				passwdInfo.write();
		     } catch (EncryptionException e) {
				CxContext.log.logMsg(e.getMessage());
			 }
		     
		} catch (RepositoryException retrieveException) { 
			     CxContext.log.logMsg(retrieveException.getMessage());
		       }
    }


    /**
     * <b>Overload method of the other encryptReposSysPassword</b>
     * 
     * Encrypt the admin password stored in the repository database with
     * the database encryption key, using the existing PersistentSession
     * to read the entries and write the password.
     *
     * @param ps   The persistent session to use
     * @param newPassword  The new password to encrypt, or null
     *
     */
    public void encryptReposSysPassword(PersistentSession ps, String newPassword)
    {
        ReposSysInfo sysInfoHelper = new ReposSysInfo();
        String cwPassword = null;
        CxEncryptJavaInterface encrypthelper = new CxEncryptJavaInterface();

        try {
             ReposSysInfo dbkeyInfo = sysInfoHelper.retrieve(ps, "DBInstallId");
             String dbKey = dbkeyInfo.getValue();

             ReposSysInfo passwdInfo = sysInfoHelper.retrieve(ps, "admin");
             // If this is offline encryption (meaning newPassword is null),
             // get the credential password from the password field.
             // Otherwise the dbKey entry is first updated with a new key,
             // then the new password is encrypted and rewritten.
             if (newPassword == null) {   // offline encryption

                 cwPassword = passwdInfo.getValue();
             }
             else {                        // new admin password encryption
                 cwPassword = newPassword;
                 try {
                    dbKey = encrypthelper.genkey();
                    dbkeyInfo.setValue(dbKey);
                    CxContext.DBInstallID = dbKey;
                    dbkeyInfo.write();
                } catch (EncryptionException errDbKey) {
                    CxContext.log.logMsg(errDbKey.getMessage());
                }
             }

             try {
                String encryptedPassword = encrypthelper.encrypt(cwPassword,
                                                                 dbKey);
                passwdInfo.setValue(encryptedPassword);
                passwdInfo.write(ps);
             } catch (EncryptionException e) {
                 CxContext.log.logMsg(e.getMessage());
             }

        } catch (RepositoryException retrieveException) {
                 CxContext.log.logMsg(retrieveException.getMessage());
               }
    }
   
    /**
     * Upgrade the system info objects in the
     * persistent store, if required by the version of the persistent store
     * in use.  <br>
     * <b>Precondition:</b>None.<br>
     * <b>Postcondition:</b>If the persistent store is running a system info
     * at a lesser version than the version associated with the external
     * version of this entity, they will be modified to be of that version.
     *
     * @exception RepositoryException
     */
    public final void upgrade() throws RepositoryException {

        PersistentSession ps = null;

        try {
            ReposVersion version = new ReposVersion();
            // Check the version associated with CxReposSysInfo
            version = version.retrieve(MY_TABLE_NAME);
            //If the retrieval is successful and the returned version is a
            //lower version then we must upgrade.
            if (version.getVersion().compareTo(REPOSITORY_VERSION_NUMBER) < 0) {
                
                ps = getConnection();
                // These statements move the columns to the nvarchar(80)/nvarchar(255) shape that
                // createSchema uses for DBMS codes 1 and 2. The version test is separate from the
                // outer one so that later version bumps do not repeat this step.
                if (version.getVersion().compareTo("4.2.0") < 0) {
                    
                    if  ((getConfiguredDbms() == REPOS_DB_SQL_SERVER)
                      || (getConfiguredDbms() == REPOS_DB_SQL_ANYWHERE)) {
						
						 // The index drop, column alters, key creation and version update share
						 // one transaction on ps, so the commit below applies them together. The
						 // transaction is only begun on DBMS codes 1 and 2, which is why the
						 // commit checks inTransaction first.
						 if (!ps.inTransaction())
							ps.beginWork();
                         // The unique index on name is dropped before the columns are altered and
                         // rebuilt afterwards, because the DBMS will not alter a column that an
                         // index still covers. The existsIndex checks let a rerun after a partial
                         // upgrade skip steps already done.
                         if (ps.existsIndex(null, "CxReposSysInfo", "SysinfoIndex")) {
                             String dropIndex =
	                             "Drop Index CxReposSysInfo.SysinfoIndex"; 
                         
                             ps.executeImmediate(dropIndex);
                         } 
                         
                         String alterTableString =
	                        "alter table CxReposSysInfo alter column name "
                          + "nvarchar(80)not null";
                      
                         ps.executeImmediate(alterTableString);
                      
                         alterTableString =
	                        "alter table CxReposSysInfo alter column value "
	                      + "nvarchar(255) null";
	  
	                     ps.executeImmediate(alterTableString);
	  
                         // The index is recreated only if the drop above ran or it was otherwise
                         // missing, so the unique rule on name holds after the upgrade.
                         if (!ps.existsIndex(null, "CxReposSysInfo","SysinfoIndex")){
                              ps.executeImmediate(
	                              "create unique clustered index "
	                            + "SysinfoIndex on CxReposSysInfo(name)");
                         }
                    } // End the block setting the length of name, value fields
					
                } // end if

                // This step applies only to DBMS code 3 and to versions below "2.0.0". It logs
                // message 97 before altering name to not null.
                if (version.getVersion().compareTo("2.0.0") < 0) {

                   if (getConfiguredDbms() == REPOS_DB_ORACLE) {

                      CxContext.log.logMsg(this.msg.generateMsg(
			                                  97,
			                                  5,
			                                  MY_TABLE_NAME));

                      ps.executeImmediate(
                               "alter table CxReposSysInfo modify name not null");
                   } // end if
                } // end if
                // updating the DBKey for the database used by the repository.

                createDBInstallId(ps);
            	
                // The stored version is raised only after every step above has succeeded. An
                // InterchangeExceptions failure leaves the older version in place, so the next
                // upgrade call tries again.
                version.setEntityVersion(new CxVersion(REPOSITORY_VERSION_NUMBER));
                version.update(ps);
				
				 if (ps.inTransaction())
						ps.commit();
	              ps.release();
            } // end if

		} catch (InterchangeExceptions e) {
			if (ps != null) {
                ps.release();
            } // end if
            throw new RepositoryException(e.getExceptionObject());
        } // end try-catch
    } // end upgrade

    //********************************************
    //        Entity <-> Vector Services
    //********************************************

    public final void mapFromVector(CxVector pfromVector)
    throws RepositoryException {

        CxVector errorParms;
        int currIndex = 0;
        try {
            this.setEntityName((String)pfromVector.elementAt(currIndex++));

            // Column 0 is name and column 1 is value. A null value is read back as "", so getValue
            // never returns null for a loaded row.
            if (pfromVector.elementAt(currIndex) != null){
                this.value = (String) pfromVector.elementAt(currIndex++);
            }else{
                this.value = "";
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            errorParms = new CxVector(1);
            errorParms.addElement(this.msgPrefix + ": ");

            if (this.getEntityName() != null) {
                errorParms.addElement(this.getEntityName());
            } else {
                errorParms.addElement("CxReposSysInfo");
            } // end if
            // A row shorter than two columns is reported as message 2002, naming the entity if its
            // name was already set.
            throw new RepositoryException(this.msg.generateMsg(
                                          2002,
                                          7,
                                          errorParms));
         }
    } // end mapFromVector

    public final CxVector mapToVector( )
                    throws RepositoryException {

        // The element order must follow the table's column order, name then value, because
        // writeQuery inserts positionally.
        CxVector returnVector = new CxVector(2);
        // Note This order assumes the query inserts
        // into all columns of the table
        returnVector.addElement(this.getEntityName());

        // A null value is stored as "", so a null set through setValue reads back as "".
        if (this.value == null) {
            returnVector.addElement("");
        } else {
            returnVector.addElement(this.value);
        }
        return returnVector;
    } // end mapToVector()

    //********************************************************
    //
    //             GETTER and SETTER methods
    //
    //********************************************************

    public final String getValue(){
        return value;
    }

    public final void setValue(String svalue) {
        this.value=svalue;
        // Marking the object dirty is what lets update write the new value; assigning the field
        // directly would be skipped.
        dirty=true;
    }

    /**
     * Returns whether this entry is still to be inserted rather than updated
     * when written.
     * @return TRUE if this entry has not been written yet
     */
    public final boolean getIsNewObject() {
        return this.isNewObject;
    }

    /**
     * Sets whether this entry is to be inserted rather than updated when
     * written.
     * @param pflag  TRUE if this entry has not been written yet
     */
    public final void setIsNewObject(boolean pflag) {
        // Setting this true makes the next write insert. If a row with this name already exists,
        // the insert meets the unique index on name.
        this.isNewObject = pflag;
    }

} // end class ReposSysInfo
