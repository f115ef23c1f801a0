/*
 * Stores strings as binary content rows in one database table and provides the schema setup,
 * insert, read, update and delete operations for those rows, with the SQL text chosen by a
 * configured DBMS code (1, 3, 4 or 5). The constructor reads that code, derives the index, version
 * and sequence names from the table name, and then builds the SQL strings that the other methods
 * use. createSchema creates the table and unique index (plus a sequence for codes 3 and 5) and
 * records a version; dropSchema removes them. The content operations pass operation keys and
 * parameter vectors to a PersistentSession. Failures are rethrown as PersistentBlobException
 * carrying a generated message.
 */
package PrineVel.PersistentServices;

import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentBlobException;
import PrineVel.Exceptions.PersistentBusinessObjectException;
import PrineVel.Exceptions.PersistentSessionException;

import java.io.ByteArrayInputStream;

/**
 * Inherits the operation key and accessor fields (RETRIEVE, WRITE_ACCESSOR and so on), msg,
 * setEntityName and insertVersion from TemporaryPersistentEntity.
 */
public class PersistentBlob extends TemporaryPersistentEntity {

    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

    //  Constant definitions.

    // Persistent entities located in the Transactions database
    public static final String TRAN_DB_PERSISTENT_BLOBS_TABLE = "CxTransBlobs";
    public static final String TRAN_DB_PERSISTENT_BLOBS_INDEX = "TransBlobsIndex";   
    /**
     * Both tables share version 2.0.0, which createSchema records through insertVersion once the
     * schema objects exist.
     */
    public static final CxVersion TRAN_DB_PERSISTENT_BLOBS_VERSION_NUMBER = new CxVersion (2, 0, 0);

    // Persistent entities located in the WIPs database
    public static final String WIPS_DB_PERSISTENT_BLOBS_TABLE = "CxWipBlobs";
    public static final String WIPS_DB_PERSISTENT_BLOBS_INDEX = "WipBlobsIndex";
    public static final CxVersion WIPS_DB_PERSISTENT_BLOBS_VERSION_NUMBER = new CxVersion(2, 0, 0);

    /**
     * Static, so all instances share it; each constructor given a recognized table name overwrites
     * it, and only the createSchema log message reads it.
     */
    private static String subSystem;
    /**
     * Static and refreshed by every constructor; every method branches on it to pick its SQL.
     */
    private static int theConfiguredDbms;

    private String myTableName;
    private String myIndexName;
    private CxVersion myVersionNumber;
    /**
     * Built as "Seq" plus the table name, e.g. "SeqCxTransBlobs"; it is only used in SQL for codes
     * 3 and 5.
     */
    private String BLOB_SEQUENCE;

    private String getTextPtr;
    private String getText;
    private String forceValidTextPtr;
    /**
     * These three queries read back the id of the row just inserted; createBLOB passes one of
     * them, depending on the DBMS code.
     */
    private String currIdentityQuery;
    private String currSequence;
    private String currSequenceDB2;

    public PersistentBlob(String tableName)
        throws PersistentBlobException {

        //  Cache the configured DBMS.
        theConfiguredDbms = PrineVel.PersistentServices.TemporaryPersistentEntity.getConfiguredDbms();
        
        myTableName = tableName;
        setEntityName(tableName);
        BLOB_SEQUENCE = "Seq" + myTableName;

        // Only the two known table names set the version and index; any other name leaves
        // myIndexName and myVersionNumber null and subSystem unchanged.
        if (myTableName.equals(TRAN_DB_PERSISTENT_BLOBS_TABLE)) {

            myVersionNumber = TRAN_DB_PERSISTENT_BLOBS_VERSION_NUMBER;
            myIndexName = TRAN_DB_PERSISTENT_BLOBS_INDEX;
            subSystem = "transaction";

        } else if (myTableName.equals(WIPS_DB_PERSISTENT_BLOBS_TABLE)) {

            myVersionNumber = WIPS_DB_PERSISTENT_BLOBS_VERSION_NUMBER;
            myIndexName = WIPS_DB_PERSISTENT_BLOBS_INDEX;
            subSystem = "event management";

        } 

        // Both initializers concatenate myTableName and BLOB_SEQUENCE, so they must run after
        // those fields are set.
        initAccessors();
        initSpecialAccessors();

    }

    /**
     * Pairs each operation key, suffixed with the table name (e.g. "BlobRetrieveCxWipBlobs"), with
     * its SQL; the plain and predicate retrieve statements have identical text.
     */
    public final void initAccessors() {
        this.RETRIEVE = "BlobRetrieve" + myTableName;
        this.RETRIEVE_ACCESSOR     = "select content from " + myTableName + " where id = ?";
        this.PREDICATE_RETRIEVE = "PredBlobRetrieve" + myTableName;
        this.RETRIEVE_ACCESSOR_WITH_PREDICATE     = "select content from " + myTableName + " where id = ?";
        this.UPDATE     = "BlobUpdate" + myTableName;
        this.UPDATE_ACCESSOR     = "update " + myTableName + " set content = ? where id = ?";
        this.DELETE    = "BlobDelete" + myTableName;
        this.DELETE_ACCESSOR    = "delete from " + myTableName + " where id = ?";
        this.WRITE = "BlobWrite" + myTableName;
        
        // Insert statement depends on how the configured DBMS generates ids
        if ( theConfiguredDbms == 1 ) {
            // For code 1 only the content is supplied, because createSchema makes id an identity
            // column.
            WRITE_ACCESSOR = "insert into " + myTableName + " values (?)";
        } else if ( theConfiguredDbms == 3 ) {
            // For code 3 the id comes from the sequence's NextVal inside the insert itself.
            WRITE_ACCESSOR = "insert into " + myTableName + " values (" + BLOB_SEQUENCE + ".NextVal, ?)";
        } else if ( theConfiguredDbms == 5 ) {
           // For code 5 the id comes from the same sequence, using the "NextVal for" syntax.
           WRITE_ACCESSOR = "insert into " + myTableName + " values (NextVal for " 
                                         + BLOB_SEQUENCE + ", ?)"; 
        } else if ( theConfiguredDbms == 4 ) {
            // For code 4 the id column is created as serial8, and the insert passes 0 for it. Any
            // other code leaves the inherited WRITE_ACCESSOR unchanged.
            WRITE_ACCESSOR = "insert into " + myTableName + " values (0, ?)";
        }        
    }

    public void initSpecialAccessors() {
        getTextPtr =
            "select textptr(content) from " + myTableName
            +" where id = ? ";
        getText =
            "select content from " + myTableName
            +" where id = ? ";
        forceValidTextPtr = "update " + myTableName
            +" set content = null where id = ? ";

        //  Queries returning the id of the last inserted row.
        currIdentityQuery = "select @@IDENTITY";

        // Reads the current value of the sequence, which is the id that NextVal just assigned
        // during the insert.
        currSequence = "select " + BLOB_SEQUENCE + ".currval from dual";
        // Reads the value last generated from the sequence, through a one-row system table.
        currSequenceDB2 = "select prevval for " + BLOB_SEQUENCE + " from sysibm.sysdummy1";
    }

    /**
     * Logs message 5029, then issues the DDL for the current DBMS code. An unrecognized code
     * throws PersistentBusinessObjectException before anything is created.
     */
    public final void createSchema(PersistentSession ps)
        throws PersistentBlobException {
        
        try {
            CxContext.log.logMsg(
                CxContext.msgs.generateMsg(
                                   5029,
                                   5,
                                   subSystem,
                                   myTableName));
            if ( theConfiguredDbms == 1 ) {

                ps.executeImmediate(
                    "create table " + myTableName +
                    " (id numeric(28,0) identity, content image null)");
                ps.executeImmediate(
                    "create unique index " + myIndexName
                    + " on " + myTableName + "(id)");
                
            } else if ( theConfiguredDbms == 3 ) {
                
                //  Drop the sequence if it exists
                if ( ps.existsSequence(BLOB_SEQUENCE)) {
                    // Dropping any existing sequence first keeps the following create sequence
                    // from meeting an existing name.
                    ps.executeImmediate("drop sequence "+ BLOB_SEQUENCE);
                }
                
                // The 28-digit maximum matches the number(28) id column. CYCLE lets the sequence
                // wrap around instead of failing once it reaches the maximum.
                ps.executeImmediate("create sequence " + BLOB_SEQUENCE
                                    + " MAXVALUE 9999999999999999999999999999 CYCLE ORDER ");
                
                ps.executeImmediate
                    ("create table " + myTableName +
                     " (id number(28) not null, content long raw null)");

                ps.executeImmediate
                    ("create unique index " + myIndexName +
                     " on " + myTableName + "(id)");
                
            } else if ( theConfiguredDbms == 5 ) {
                
                //  Drop the sequence if it exists
                if ( ps.existsSequence(BLOB_SEQUENCE)) {
                    ps.executeImmediate("drop sequence "+ BLOB_SEQUENCE + " restrict ");
                }
                
                ps.executeImmediate("create sequence " + BLOB_SEQUENCE);
                
                ps.executeImmediate
                    ("create table " + myTableName +
                       " (id bigint not null, content blob(" + "1G" + "))");

                ps.executeImmediate
                    ("create unique index " + myIndexName +
                     " on " + myTableName + "(id)");
                
            } else if ( theConfiguredDbms == 4 ) {
                ps.executeImmediate
                    ("create table " + myTableName +
                    " (id serial8(0), content byte null)");
                
                ps.executeImmediate
                    ("create unique index " + myIndexName +
                    " on " + myTableName + "(id)");
            } else {
                throw new PersistentBusinessObjectException(msg.generateMsg(2139, 7));
            }
            
            
            // This runs only after all DDL has succeeded, so a version row is recorded only for a
            // schema that was fully created.
            insertVersion(myTableName, myVersionNumber);

        }  catch (InterchangeExceptions e1) {
            
            // The table name and the underlying message become the parameters of message 2006.
            CxVector errorParms = new CxVector(2);
            errorParms.addElement(myTableName);
            errorParms.addElement(e1.getMessage());
            
            throw new PersistentBlobException
                (msg.generateMsg(2006, 7, errorParms));
        }
        
    }

    /**
     * Drops the table only if it exists. The sequence is dropped only for code 3, so a code 5
     * sequence stays behind.
     */
    public void dropSchema(PersistentSession ps)
        throws PersistentBlobException {
            
        try {
            if (ps.existsTable(null, myTableName)) {
                ps.executeImmediate ("drop table " + myTableName);
            }

            //  Drop the sequence if it exists.
            if (theConfiguredDbms == 3) {
                if (ps.existsSequence(BLOB_SEQUENCE)){
                    ps.executeImmediate ("drop sequence "+ BLOB_SEQUENCE);

                }
            }
        } catch (PersistentSessionException e1) {
            
            CxVector errorParms = new CxVector(2);
            errorParms.addElement(myTableName);
            errorParms.addElement(e1.getMessage());
            
            throw new PersistentBlobException
                (msg.generateMsg(2008, 7, errorParms));
        }
    }

    public boolean upgrade(PersistentSession psDml)
    {
        // Always reports false, whatever session it is given.
        return false;
    }

    //  The following methods manipulate the BLOBs stored in this
    //  table through the given PersistentSession.
    public long createBLOB(PersistentSession persistentSession, String blobStr)
        throws PersistentBlobException {

        // The descriptor holds the WRITE key, a stream of UTF-8 bytes and, for codes 1, 3 and 5,
        // the id query; for code 4 it holds only the first two.
        CxVector parmsDescriptor = new CxVector();
        CxVector errorParms = new CxVector(4);

        long blobID = 0;

        try {

            // A null blobStr, or an unsupported encoding name, throws here and is wrapped by the
            // generic catch under message 2118.
            ByteArrayInputStream blobStrBIS = new ByteArrayInputStream(blobStr.getBytes("UTF8"));
            parmsDescriptor.addElement(WRITE);
            parmsDescriptor.addElement(blobStrBIS);

            //  Query used to fetch the id of the new row
            if ( theConfiguredDbms == 1 ) {
                parmsDescriptor.addElement(currIdentityQuery);
            } else if ( theConfiguredDbms == 3 ) {
                parmsDescriptor.addElement(currSequence);
            } else if ( theConfiguredDbms == 5 ) {
                parmsDescriptor.addElement(currSequenceDB2);
            }

            // The -1 in place of an id marks this call as an insert (updateBLOB passes the real
            // id); the value writeBLOB returns becomes the new row's id.
            blobID = persistentSession.writeBLOB(parmsDescriptor, -1, theConfiguredDbms);

        } catch (PersistentSessionException pse) {

            // This branch keeps pse as the cause of the new exception, while the generic branch
            // below discards the original exception.
            errorParms = new CxVector(4);
            errorParms.addElement("creating blob");
            errorParms.addElement(getEntityName());
            if (pse instanceof InterchangeExceptions ) {
                errorParms.addElement(((InterchangeExceptions)pse).getMessage());
            } else {
                errorParms.addElement(pse.toString());
            }

            CxExceptionObject cxe1 = CxContext.msgs.generateMsg(2118, 6, errorParms);
            throw new PersistentBlobException(cxe1, pse);

        } catch (java.lang.Exception e) {

            errorParms = new CxVector(4);
            errorParms.addElement("creating blob");
            errorParms.addElement(getEntityName());
            if (e instanceof InterchangeExceptions ) {
                errorParms.addElement(((InterchangeExceptions)e).getMessage());
            } else {
                errorParms.addElement(e.toString());
            }

            CxExceptionObject cxe = CxContext.msgs.generateMsg(2118, 6, errorParms);
            throw new PersistentBlobException(cxe);
        }

        return blobID;
    }

    /**
     * The id is boxed as the only parameter for the RETRIEVE key. InterchangeExceptions keep their
     * own exception object; other failures become message 2111 with the entity name, id and
     * exception text.
     */
    public String retrieveBLOB(PersistentSession ps, long blobID) throws PersistentBlobException {

        String blobStr = null;
        CxVector parms = new CxVector();

        try {
            // inject this in the vector
            parms.addElement(new Long(blobID));
            blobStr = ps.readBLOB(RETRIEVE, parms);
        }
        catch (InterchangeExceptions e) {
            throw new PersistentBlobException(e.getExceptionObject());
        }        
        catch (java.lang.Exception e) {
            throw new PersistentBlobException(msg.generateMsg(2111, 6, null, getEntityName(), Long.toString(blobID), e.toString()));
        }

        return blobStr;
    }

    /**
     * Uses the same writeBLOB path as createBLOB, but the descriptor has no id query, and the
     * existing blobID is passed so the UPDATE statement's where clause can target it.
     */
    public void updateBLOB(PersistentSession persistentSession, long blobID, String blobStr) throws PersistentBlobException {

        CxVector parmsDescriptor = new CxVector();
        CxVector errorParms = new CxVector(4);

        try {

            ByteArrayInputStream blobStrBIS = new ByteArrayInputStream(blobStr.getBytes("UTF8"));
            parmsDescriptor.addElement(UPDATE);
            parmsDescriptor.addElement(blobStrBIS);

            persistentSession.writeBLOB(parmsDescriptor, blobID, theConfiguredDbms);
            
        } catch (PersistentSessionException pse) {

            errorParms = new CxVector(4);
            errorParms.addElement("updating blob");
            errorParms.addElement(getEntityName());
            if (pse instanceof InterchangeExceptions ) {
                errorParms.addElement(((InterchangeExceptions)pse).getMessage());
            } else {
                errorParms.addElement(pse.toString());
            }

            CxExceptionObject cxe1 = CxContext.msgs.generateMsg(2116, 6, errorParms);
            throw new PersistentBlobException(cxe1, pse);
            
        } catch (java.lang.Exception e) {

            errorParms = new CxVector(4);
            errorParms.addElement("updating blob");
            errorParms.addElement(getEntityName());
            if (e instanceof InterchangeExceptions ) {
                errorParms.addElement(((InterchangeExceptions)e).getMessage());
            } else {
                errorParms.addElement(e.toString());
            }

            throw new PersistentBlobException(CxContext.msgs.generateMsg(2116, 6, errorParms));
        }
    }

    public final void deleteBLOB(PersistentSession ps, long blobID) throws PersistentBlobException {

        CxVector parms = new CxVector();
        try {
            parms.addElement(new Long(blobID));
            // Runs the DELETE key with the id as its only parameter; any failure becomes message
            // 2117 with the id.
            ps.doService(DELETE, parms);
        }
        catch (java.lang.Exception e) {
            throw new PersistentBlobException(msg.generateMsg(2117, 6, null, getEntityName(), Long.toString(blobID), e.toString()));
        }
    }

    public final void deleteBLOB(PersistentSession ps, String subQuery) throws PersistentBlobException {

        CxVector parms = new CxVector();

        try {
            // subQuery is appended directly after "where id ", so it must begin with an operator,
            // e.g. "in (select ...)" gives "delete from CxTransBlobs where id in (select ...)".
            ps.executeImmediate("delete from " + myTableName + " where id " + subQuery);
        } catch (InterchangeExceptions e) {
            throw new PersistentBlobException(e.getExceptionObject());
        } catch (java.lang.Exception e) {
            throw new PersistentBlobException(msg.generateMsg(2117, 6, null, getEntityName(), subQuery, e.toString()));
        }
    }

    //  Deletes all rows from the table.
    public final void deleteAll(PersistentSession ps) throws PersistentBlobException {

        try {
            // Removes every row but keeps the table, index and sequence; only
            // InterchangeExceptions are converted to message 2117.
            ps.executeImmediate("delete from " + myTableName);
        } catch (InterchangeExceptions e) {
            CxVector errorParms = new CxVector(3);
            // The empty first parameter fills a message slot so that "table contents", the table
            // name and the error text land in the next three.
            errorParms.addElement("");
            errorParms.addElement("table contents");
            errorParms.addElement(myTableName);
            errorParms.addElement(e.getMessage());

            throw new PersistentBlobException(msg.generateMsg(2117, 6, errorParms));
        }
    }

}
