package Server.RepositoryServices;

import PrineVel.CxVector;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.ReposEntityNotFoundException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.PersistentSession;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

/**
 * Repository entity for one role of a relationship definition. It stores its rows in
 * CxReposRelnRoles, keyed by role name, owner name and owner version, and carries accessor names
 * built for that particular role.
 */
public class ReposRelnRole extends ReposEntityWithProperties implements ReposStorable
{

    // private vector used to store retrieved data
    private Vector retrievalVector = null;

    // accessor for retrieval
    private String NAME_RETRIEVAL;
    private String NAME_RETRIEVAL_ACCESSOR;


    // Role specific accessors
    public String EXISTS_PARTICIPANT_WITH_KEY;
    public String EXISTS_PARTICIPANT_WITH_INSTANCE_ID;
    public String ADD_PARTICIPANT;
    public String ADD_PARTICIPANT_GEN_ID;
    public String DELETE_PARTICIPANT_HARD_WITH_KEY;
    public String DELETE_PARTICIPANT_HARD_WITH_INSTANCE_ID;
    public String DELETE_PARTICIPANT_SOFT_WITH_KEY;
    public String DELETE_PARTICIPANT_SOFT_WITH_INSTANCE_ID;
    public String UPDATE_PARTICIPANT_WITH_KEY;
    public String UPDATE_PARTICIPANT_WITH_INSTANCE_ID;
    public String DELETE_PARTICIPANT_HARD_WITH_KEY_AND_INSTANCE_ID;
    public String DELETE_ALL_PARTICIPANT_HARD;
    public String DELETE_PARTICIPANT_SOFT_WITH_KEY_AND_INSTANCE_ID;
    public String DELETE_ALL_PARTICIPANT_SOFT;
    public String UN_SOFT_DELETE_PARTICIPANT_WITH_KEY_AND_INSTANCE_ID;
    public String UPDATE_PARTICIPANT_WITH_KEY_AND_INSTANCE_ID;
    public String RETRIEVE_INSTANCE_ID_WITH_PARTICIPANT;
    public String RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_RANGE;
    public String RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_COUNT_RANGE;
    public String RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID;
    public String RETRIEVE_PARTICIPANT;
    public String RETRIEVE_ALL_PARTICIPANT;
    public String RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_AND_PARTICIPANT;
    public String RETRIEVE_DEACTIVATED_PARTICIPANT_WITH_VALUE;


    /**
     * Retrieval accessor names and texts registered by registerSpecialAccessors.
     */
    private String RETRIEVE_REL_WITH_BUSOBJDEF;
    private String RETRIEVE_REL_WITH_BUSOBJDEF_ACCESSOR;

    private String RETRIEVE_BUSOBJDEF;
    private String RETRIEVE_BUSOBJDEF_ACCESSOR;

    public String RETRIEVE_PARTICIPANT_WITH_PARTICIPANT_INFO;
    public String RETRIEVE_PARTICIPANT_WITH_PARTICIPANT_INFO_COUNT;

    public String RETRIEVE_DEACTIVATED_PARTICIPANT;

    /**
    * Initialize dynamic accessors specific to this role.
    *
    */
    public final void initRoleSpecificAccessors()
    {
        // Appended to every role accessor name so that each role of each relationship version gets
        // its own name. For role "A" of relationship "R" at version "1.0",
        // EXISTS_PARTICIPANT_WITH_KEY becomes "Exists With Key for role A of relationship R,
        // version 1.0". Must run after the entity name and owner name and version are set, and
        // before any of these names is registered or used.
        String roleSpecificExtension = new StringBuffer(" for role ")
                                           .append(this.getEntityName())
                                           .append(" of relationship ")
                                           .append(this.getOwnerName())
                                           .append(", version ")
                                           .append(this.getOwnerVersion().toString())
                                           .toString();

        this.EXISTS_PARTICIPANT_WITH_KEY = new StringBuffer("Exists With Key").append(roleSpecificExtension).toString();
        this.EXISTS_PARTICIPANT_WITH_INSTANCE_ID = new StringBuffer("Exists With Instance Id").append(roleSpecificExtension).toString();
        this.ADD_PARTICIPANT = new StringBuffer("Add Participant With Instance Id").append(roleSpecificExtension).toString();
        this.ADD_PARTICIPANT_GEN_ID = new StringBuffer("Add Participant With New Id").append(roleSpecificExtension).toString();
        this.DELETE_PARTICIPANT_HARD_WITH_KEY = new StringBuffer("Delete Hard With Key").append(roleSpecificExtension).toString();
        this.DELETE_PARTICIPANT_HARD_WITH_INSTANCE_ID = new StringBuffer("Delete Hard With Instance Id").append(roleSpecificExtension).toString();
        this.DELETE_PARTICIPANT_HARD_WITH_KEY_AND_INSTANCE_ID = new StringBuffer("Delete Hard With Key And Instance Id").append(roleSpecificExtension).toString();
        this.DELETE_ALL_PARTICIPANT_HARD = new StringBuffer("Delete Hard all instances").append(roleSpecificExtension).toString();
        this.DELETE_ALL_PARTICIPANT_SOFT = new StringBuffer("Delete Soft all instances").append(roleSpecificExtension).toString();
        this.DELETE_PARTICIPANT_SOFT_WITH_KEY = new StringBuffer("Delete Soft With Key").append(roleSpecificExtension).toString();
        this.DELETE_PARTICIPANT_SOFT_WITH_INSTANCE_ID = new StringBuffer("Delete Soft With Instance Id").append(roleSpecificExtension).toString();
        this.DELETE_PARTICIPANT_SOFT_WITH_KEY_AND_INSTANCE_ID = new StringBuffer("Delete Soft With Key And Instance Id").append(roleSpecificExtension).toString();
        this.UN_SOFT_DELETE_PARTICIPANT_WITH_KEY_AND_INSTANCE_ID = new StringBuffer("Reverse Soft Delete With Key And Instance Id").append(roleSpecificExtension).toString();
        this.UPDATE_PARTICIPANT_WITH_KEY = new StringBuffer("Update Participant With Key").append(roleSpecificExtension).toString();
        this.UPDATE_PARTICIPANT_WITH_INSTANCE_ID = new StringBuffer("Update Participant With Instance Id").append(roleSpecificExtension).toString();
        this.UPDATE_PARTICIPANT_WITH_KEY_AND_INSTANCE_ID = new StringBuffer("Update Participant With Key And Instance Id").append(roleSpecificExtension).toString();
        this.RETRIEVE_INSTANCE_ID_WITH_PARTICIPANT = new StringBuffer("Retrieve Instance Id Based On Business Object").append(roleSpecificExtension).toString();
        this.RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID = new StringBuffer("Retrieve Participant Based On Instance Id").append(roleSpecificExtension).toString();
        this.RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_RANGE = new StringBuffer("Retrieve Participants Based On Range of Instance Ids").append(roleSpecificExtension).toString();
        this.RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_COUNT_RANGE = new StringBuffer("Retrieve number of Participants Based On Range of Instance Ids").append(roleSpecificExtension).toString();
        this.RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_AND_PARTICIPANT = new StringBuffer("Retrieve Participant Based On Instance Id And Participant").append(roleSpecificExtension).toString();
        this.RETRIEVE_PARTICIPANT = new StringBuffer("Retrieve Participant").append(roleSpecificExtension).toString();
        this.RETRIEVE_ALL_PARTICIPANT = new StringBuffer("Retrieve Participant").append(roleSpecificExtension).toString();
        this.RETRIEVE_PARTICIPANT_WITH_PARTICIPANT_INFO = new StringBuffer("Retrieve Participant Based On Participant info").append(roleSpecificExtension).toString();
        this.RETRIEVE_PARTICIPANT_WITH_PARTICIPANT_INFO_COUNT = new StringBuffer("Retrieve number of Participants Based On Participant info").append(roleSpecificExtension).toString();
        this.RETRIEVE_DEACTIVATED_PARTICIPANT = new StringBuffer("Retrieve Deactivated Participant").append(roleSpecificExtension).toString();
        this.RETRIEVE_DEACTIVATED_PARTICIPANT_WITH_VALUE = new StringBuffer("Retrieve Deactivated Participant Based on Business Object").append(roleSpecificExtension).toString();
    }
    
    /**
    * Registers the special dynamic accessors of this instance with the given session.
    * @param ps PersistentSession
    * @throws RepositoryException If registration fails.
    */
    public final void registerSpecialAccessors(PersistentSession ps) throws RepositoryException
    {
        try
        {
            // Any PersistentSessionException from the three registrations becomes a
            // RepositoryException with message 2004. A registration that already succeeded before
            // the failing one is not undone here.
            ps.registerAccessor(NAME_RETRIEVAL, NAME_RETRIEVAL_ACCESSOR);
            ps.registerAccessor(RETRIEVE_REL_WITH_BUSOBJDEF, RETRIEVE_REL_WITH_BUSOBJDEF_ACCESSOR);
            ps.registerAccessor(RETRIEVE_BUSOBJDEF, RETRIEVE_BUSOBJDEF_ACCESSOR);
        }
        catch (PersistentSessionException e)
        {
            // Message parameters: a fixed reference label, then the session error text.
            CxVector errorParms = new CxVector(2);
            errorParms.addElement("ReposDLMParmReference");
            errorParms.addElement(e.getMessage());
            throw new RepositoryException(this.msg.generateMsg(2004, 7, errorParms));

        }

    }

    /**
    * Creates underlying schema objects for repository entity.
    * @param ps PersistentSession
    * @throws RepositoryException If creation of underlying schema objects fails.
    */

    public final void createSchema(PersistentSession ps) throws RepositoryException
    {
        // Trace level 6 is used for schema creation. The retrieve methods trace at level 1.
        if (isTraceEnabled(6))
        {
            this.printTrace("Create schema for CxReposRelnRoles");
        }


        // Selects which DDL dialect to emit. Values 1 and 2 share nvarchar columns, 3 to 5 use
        // varchar, and any other value is rejected with message 2139 before anything is created.
        int dbmstype = getConfiguredDbms();

        // Across every dialect, name, ownerName, ownerVersion and runTimeLStateColumn are the only
        // not null columns. Rows written to this table must supply all four.
        if (dbmstype == 1 || dbmstype == 2)
        {
            try
            {
                ps.executeImmediate("create table CxReposRelnRoles"
                                    + " (name nvarchar(80)"
                                    + "not null, "
                                    + "ownerName nvarchar(80)"
                                    + "not null, "
                                    + "ownerVersion nvarchar(30) not null, status integer, "
                                    +"roleType nvarchar(40) null, busObjDefName nvarchar(80)"
                                    +"null, busObjDefVersion nvarchar(30)"
                                    +"null, runTimeTableOwner nvarchar(80)"
                                    +"null, runTimeTableName nvarchar(80)"
                                    +"null, runTimeInstanceIdColumn nvarchar(80)"
                                    +"null, runTimeStatusColumn nvarchar(80)"
                                    +"null, runTimeLStateColumn nvarchar(80)"
                                    +"not null, runTimeLStateTStampColumn nvarchar(80)"
                                    +"null, runTimeUpdateTStampColumn nvarchar(80)"
                                    +"null, runTimeTimeStampColumn nvarchar(80)"
                                    +"null, runTimeSprocName nvarchar(80)"
                                    +"null, runTimeSprocOwner nvarchar(80)"
                                    +"null )");


                // Clustered unique index on the role key. This index is what makes role lookup by
                // name, owner and version unique.
                ps.executeImmediate("create unique clustered index RelnRoleIndex"
                                    + " on CxReposRelnRoles(name, ownerName, ownerVersion)");
            }
            catch (InterchangeExceptions e)
            {
                // Execution errors are rewrapped with their exception object. The table and index
                // statements share one try, so a failure on either ends schema creation before the
                // version row is touched.
                throw new RepositoryException(e.getExceptionObject());
            }
        }
        else if (dbmstype == 3)
        {
            try
            {
                ps.executeImmediate("create table CxReposRelnRoles"
                                    + " (name varchar(80)"
                                    + "not null, "
                                    + "ownerName varchar(80)"
                                    + "not null, "
                                    + "ownerVersion varchar(30) not null, status integer, "
                                    +"roleType varchar(40) null, busObjDefName varchar(80)"
                                    +"null, busObjDefVersion varchar(30)"
                                    +"null, runTimeTableOwner varchar(80)"
                                    +"null, runTimeTableName varchar(80)"
                                    +"null, runTimeInstanceIdColumn varchar(80)"
                                    +"null, runTimeStatusColumn varchar(80)"
                                    +"null, runTimeLStateColumn varchar(80)"
                                    +"not null, runTimeLStateTStampColumn varchar(80)"
                                    +"null, runTimeUpdateTStampColumn varchar(80)"
                                    +"null, runTimeTimeStampColumn varchar(80)"
                                    +"null, runTimeSprocName varchar(80)"
                                    +"null, runTimeSprocOwner varchar(80)"
                                    +"null )");


                // Same key as the other dialects, but as a plain unique index.
                ps.executeImmediate("create unique index RelnRoleIndex"
                                    + " on CxReposRelnRoles(name, ownerName, ownerVersion)");
            }
            catch (InterchangeExceptions e)
            {
                 throw new RepositoryException(e.getExceptionObject());
            }
         }
        // this dbms gets nullable columns without an explicit "null"
        else if (dbmstype == 5)
        {
            try
            {
                ps.executeImmediate("create table CxReposRelnRoles"
                                    + " (name varchar(80)"
                                    + "not null, "
                                    + "ownerName varchar(80)"
                                    + "not null, "
                                    + "ownerVersion varchar(30) not null, status integer, "
                                    +"roleType varchar(40) , busObjDefName varchar(80)"
                                    +", busObjDefVersion varchar(30)"
                                    +", runTimeTableOwner varchar(80)"
                                    +", runTimeTableName varchar(80)"
                                    +", runTimeInstanceIdColumn varchar(80)"
                                    +", runTimeStatusColumn varchar(80)"
                                    +", runTimeLStateColumn varchar(80)"
                                    +"not null, runTimeLStateTStampColumn varchar(80)"
                                    +", runTimeUpdateTStampColumn varchar(80)"
                                    +", runTimeTimeStampColumn varchar(80)"
                                    +", runTimeSprocName varchar(80)"
                                    +", runTimeSprocOwner varchar(80)"
                                    +" )");


                // Unique index on the same three key columns.
                ps.executeImmediate("create unique index RelnRoleIndex"
                                    + " on CxReposRelnRoles(name, ownerName, ownerVersion)");
            }
            catch (InterchangeExceptions e)
            {
                 throw new RepositoryException(e.getExceptionObject());
            }
        }
        else if (dbmstype == 4)
        {
            try
            {
                ps.executeImmediate("create table CxReposRelnRoles"
                                    + " (name varchar(80)"
                                    + "not null, "
                                    + "ownerName varchar(80)"
                                    + "not null, "
                                    + "ownerVersion varchar(30) not null, status integer, "
                                    +"roleType varchar(40) null, busObjDefName varchar(80)"
                                    +"null, busObjDefVersion varchar(30)"
                                    +"null, runTimeTableOwner varchar(80)"
                                    +"null, runTimeTableName varchar(80)"
                                    +"null, runTimeInstanceIdColumn varchar(80)"
                                    +"null, runTimeStatusColumn varchar(80)"
                                    +"null, runTimeLStateColumn varchar(80)"
                                    +"not null, runTimeLStateTStampColumn varchar(80)"
                                    +"null, runTimeUpdateTStampColumn varchar(80)"
                                    +"null, runTimeTimeStampColumn varchar(80)"
                                    +"null, runTimeSprocName varchar(80)"
                                    +"null, runTimeSprocOwner varchar(80)"
                                    +"null )");


                // Unique index on the same three key columns, here named RelnIndex rather than
                // RelnRoleIndex.
                ps.executeImmediate("create unique cluster index RelnIndex"
                                    + " on CxReposRelnRoles(name, ownerName, ownerVersion)");
            }
            catch (InterchangeExceptions e)
            {
               throw new RepositoryException(e.getExceptionObject());
            }
        }

        else
        {
            throw new RepositoryException(this.msg.generateMsg(2139, 6));
        }

        // Records the schema version of CxReposRelnRoles as "4.2.0". registerAccessors must run
        // before retrieve or write. A stored version that differs is deleted and rewritten, a
        // missing one is written, and an equal one is left as is.
        ReposVersion versionHelper = new ReposVersion("CxReposRelnRoles", "4.2.0");
        versionHelper.registerAccessors(ps);

        try
        {
            ReposVersion version = versionHelper.retrieve(ps, "CxReposRelnRoles");

            // compareTo on the version strings: any difference, older or newer, leads to a
            // rewrite.
            if (version.getVersion().compareTo("4.2.0") != 0)
            {
                version.delete(ps);
                versionHelper.write(ps);
            }
        }
        catch (ReposEntityNotFoundException e1)
        {
            // No version row yet, so the first one is written.
            versionHelper.write(ps);
        }
    }


    /**
      * Retrieve all relationship roles of a specified relationship owner's name and version.
      * @param ownername A String containing a relationship owner's name
      * @param ownerVersion String containing the version associated with the owner.
      * @return The roles associated with the given relationship name and version.
      * @exception RepositoryException If an error occurs in retrieving the relationship roles.
      */
    public final Enumeration retrieve(String ownername, String ownerVersion) throws RepositoryException
    {
        PersistentSession persistentSession = null;
        if (isTraceEnabled(1))
        {
            printTrace(new StringBuffer().append("Retrieving all roles for relationship ").append(ownername).toString());
        }
        CxVector parms = new CxVector(2);
        parms.addElement(ownername);
        parms.addElement(ownerVersion);
        // This method takes its own connection and releases it on success and in both catch
        // blocks. It returns an Enumeration over retrievalVector, which each call replaces with a
        // new Vector. No rows give an empty Enumeration.
        persistentSession = getConnection();
        try
        {
            persistentSession.doService(RETRIEVE, parms);

            retrievalVector = new Vector();
            while (persistentSession.hasMoreElements())
            {
                // Each row of the RETRIEVE result becomes one role object.
                ReposRelnRole relnRole = new ReposRelnRole((CxVector) persistentSession.nextElement());
                if (isTraceEnabled(1))
                {
                    printTrace(relnRole.getEntityName());
                }

                // Each role loads its BO attributes through a connection of its own, while
                // persistentSession is still iterating. So one list retrieval holds more than one
                // connection at a time.
                relnRole.loadRoleBOAttrs();
                // The property load is labelled with msgPrefix plus " role " and the role name,
                // for example "<prefix> role A".
                relnRole.loadProperties(new StringBuffer().append(msgPrefix)
                                                          .append(" role ")
                                                          .append(relnRole.getEntityName())
                                                          .toString(),
                                        relnRole.getEntityName());
                retrievalVector.addElement(relnRole);
            }
            // Released only after every role has loaded its attributes and properties.
            persistentSession.release();
            return retrievalVector.elements();
        }

        catch (RepositoryException e)
        {
            persistentSession.release();
            throw e;
        }

        catch (Exception e)
        {
            persistentSession.release();
            throw new RepositoryException(this.msg.generateMsg(2113,
                                          6,
                                          this.msgPrefix,
                                          "relationship definition role",
                                          e.toString()));
        }
    }


    /**
     * Retrieves all roles of a relationship using the given PersistentSession.
     * @param ps PersistentSession
     * @param ownername A String containing a relationship owner's name
     * @param ownerVersion A String containing relationship's version
     * @return The roles of the relationship
     * @exception RepositoryException If an error occurs in retrieving the roles.
     * @exception PersistentSessionException If an error occurs in retrieving the roles.
     */

    protected final Vector retrieve(PersistentSession ps, String ownername, String ownerVersion)
                             throws RepositoryException, PersistentSessionException
    {

        if (isTraceEnabled(1))
        {
            printTrace(new StringBuffer().append("Retrieving all roles for relationship ").append(ownername).toString());
        }
        CxVector parms = new CxVector(2);
        parms.addElement(ownername);
        parms.addElement(ownerVersion);
        ps.doService(RETRIEVE, parms);

        Vector reposRoles = new Vector();
        while (ps.hasMoreElements())
        {
            ReposRelnRole r = new ReposRelnRole((CxVector) ps.nextElement());

            reposRoles.add(r);
        }

        // Role rows are all read into reposRoles before any of them loads attributes or
        // properties, because those loads run on the same ps. Merging the two loops would issue
        // new calls on ps while the RETRIEVE rows are still being read.
        Iterator it = reposRoles.iterator();

        while (it.hasNext())
        {
            ReposRelnRole relnRole = (ReposRelnRole) it.next();

            if (isTraceEnabled(1))
            {
                printTrace(relnRole.getEntityName());
            }

            relnRole.loadRoleBOAttrs(ps);
            relnRole.loadProperties(ps, new StringBuffer().append(msgPrefix)
                                                          .append(" role ")
                                                          .append(relnRole.getEntityName())
                                                          .toString(),
                                    relnRole.getEntityName());

        }
        return reposRoles;
    }

    /**
      * Retrieve a relationship role, using a specified relationship role, the relationship owner's name,
      * and version.
      * @param roleName String containing role name
      * @param ownerName String containing owner's name
      * @param ownerVersion String containing version associated with the given owner
      * @return ReposRelnRole associated with given relationship role
      * @exception RepositoryException If an error occurs in retrieving the relationship role.
      */
    public final ReposRelnRole retrieve(String roleName, String ownerName, String ownerVersion)
                                        throws RepositoryException
    {
        PersistentSession persistentSession = null;

        // Parameter order (role name, owner name, owner version) must match what
        // PREDICATE_RETRIEVE expects.
        CxVector parms = new CxVector(3);
        parms.addElement(roleName);
        parms.addElement(ownerName);
        parms.addElement(ownerVersion);

        if (isTraceEnabled(1))
        {
            printTrace(new StringBuffer().append("Retrieving repository relationship role ")
                                         .append(roleName)
                                         .toString());
        }
        persistentSession = getConnection();
        try
        {
            persistentSession.doService(PREDICATE_RETRIEVE, parms);

            // No matching row is reported as not found. The catch blocks below release the session
            // before the error leaves this method.
            if (!persistentSession.hasMoreElements())
            {
                CxVector errp = new CxVector();
                errp.addElement("");
                errp.addElement("role");
                errp.addElement(roleName);
                errp.addElement("relationship definition");
                // The relationship is named as version then name, for example "1.0 R".
                errp.addElement(new StringBuffer().append(ownerVersion).append(" ").append(ownerName).toString());

                throw new ReposEntityNotFoundException(msg.generateMsg(2101, 6, errp));


            }

            ReposRelnRole relnRole = new ReposRelnRole((CxVector) persistentSession.nextElement());
            // Only properties are loaded here. Unlike the list retrievals, this path does not call
            // loadRoleBOAttrs.
            relnRole.loadProperties(new StringBuffer().append(msgPrefix)
                                                      .append(" role ")
                                                      .append(relnRole.getEntityName())
                                                      .toString(),
                                    relnRole.getEntityName());

            // A second row for the same role name, owner and version is an error. The unique
            // RelnRoleIndex built in createSchema keeps (name, ownerName, ownerVersion) unique, so
            // this only fires if that index is absent.
            if (persistentSession.hasMoreElements())
            {
                throw new RepositoryException(msg.generateMsg(2104,
                                                              6,
                                                              "role",
                                                              relnRole.getEntityName(),
                                                              new StringBuffer().append(ownerVersion)
                                                                                .append(" relationship definition ")
                                                                                .toString(),
                                                              ownerName));

            }
            persistentSession.release();
            return relnRole;
        }

        catch (PersistentSessionException e)
        {
            throw new RepositoryException(this.msg.generateMsg(2111,
                                          6,
                                          this.msgPrefix,
                                          "role",
                                          roleName,
                                          e.getMessage()));

        }
        catch (RepositoryException e)
        {
            persistentSession.release();
            throw e;
        }

        catch (Exception e)
        {
            CxVector errorParms = new CxVector(4);
            persistentSession.release();

            errorParms.addElement(msgPrefix);
            errorParms.addElement("role");
            errorParms.addElement(roleName);
            // InterchangeExceptions contribute only their message. Other exceptions contribute
            // toString, which also carries the class name.
            if (e instanceof InterchangeExceptions)
            {
                errorParms.addElement(e.getMessage());
            }
            else
            {
                errorParms.addElement(e.toString());
            }
            throw new RepositoryException(this.msg.generateMsg(2111, 6, errorParms));

        }
    }


        /**
        * Loads the required business object attributes of this role,
        * using a connection of its own that is released afterwards.
        *
        * @exception RepositoryException if a repository error occurs
        */
       private void loadRoleBOAttrs() throws RepositoryException
       {
           // The connection is released in finally, so it is returned whether loading succeeds or
           // throws.
           PersistentSession ps = this.getConnection();
           try
           {
               this.loadRoleBOAttrs(ps);
           }
           catch (InterchangeExceptions ie)
           {
               throw new RepositoryException(ie.getExceptionObject());
           }
           finally
           {
               if (ps != null)
               {
                   ps.release();
               }
           }
       }
}
