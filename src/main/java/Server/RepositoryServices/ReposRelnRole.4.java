package Server.RepositoryServices;

import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.PersistentSession;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * A relationship role whose run-time table, its columns and its two indexes are created or brought
 * up to date from the repository definition. Index names and DDL vary with the DBMS code.
 */
public class ReposRelnRole extends ReposEntityWithProperties implements ReposStorable {

    //==============================//
    // Private instance attributes //
    //============================//

    // The type for the role.
    private String roleType; // Simple == simple rel. Generic == generic rel

    private String runTimeTableOwner; // The owner of the table
    private String runTimeTable; // The name of the run time table
    private String runTimeInstanceIdColumn; // The name of the run time "Instance id" column
    private String runTimeLStateColumn; // The name of the run time lifecycle state column
    private String runTimeLStateTStampColumn; // run time lifecycle state tstamp column
    private int runTimeDBMS = 0; // Where does the run time table live?

    private Hashtable roleBOAttrs; // Hashtable of the attributes that belong to Business Object Detachable of this Role

    /**
     *
     * This Method creates the run time tables and indexes for a relationship role
     * It handles both the situation when table and indexes need to be created and
     * when they already exist
     *
     * @exception RepositoryException if something bad happens
     *
     */
    public void createRuntimeTables(PersistentSession PSesh, String reqstRelnType) throws RepositoryException
    {
        // At trace level 1 each DDL statement is printed before it runs. Any session failure is
        // rethrown as a RepositoryException at once, and this method does not undo statements that
        // already ran.
        if (isTraceEnabled(1)) {
            printTrace("Creating run time tables and indexes for " + getEntityName());
        }
        // No table to create for an Identity rel of Generic type

        if ((reqstRelnType.equals("Identity")) && (roleType.equals("Generic"))) {
            // This case returns before any naming or existence checks, so no table and no index is
            // touched.
            return;
        }

        // Set up the table name and Index names for Instance and Key indexes.

        String fullTableName = getFullyFormedRunTimeTableName();
        String baseIndexName = getBaseIndexName();
        String indexName_IU = null; // Instance Index name
        String indexName_IA = null; // Key Index name

        // For DBMS 5 the parts split on "_" are joined with nothing between them, and the last two
        // characters are cut off. Example: "AB_CD_XY" becomes "ABCDXY", then "ABCD", giving
        // "ABCDIU" and "ABCDIA". The joined name must have at least two characters, or setLength
        // throws.
        if (getConfiguredDbms() == 5) {
            StringTokenizer stok = new StringTokenizer(baseIndexName, "_");
            StringBuffer shortIndexName = new StringBuffer(baseIndexName.length());

            while (stok.hasMoreTokens()) {
                shortIndexName.append(stok.nextToken());

                if (stok.hasMoreTokens()) {
                    shortIndexName.append("");
                }
            }
            shortIndexName.setLength(shortIndexName.length() - 2); // drop the last two characters
            indexName_IU = shortIndexName.toString() + "IU";
            indexName_IA = shortIndexName.toString() + "IA";

        } else {
            // Example: base "REL_ROLE" gives "REL_ROLE_IU" and "REL_ROLE_IA".
            indexName_IU = baseIndexName + "_IU";
            indexName_IA = baseIndexName + "_IA";
        }

        // Variables to track table index existence

        boolean existsTable = false;
        boolean existsInstanceIndex = false;
        boolean existsKeyIndex = false;

        String tableOwner = null;

        // We need to use owner only if it is non null and non blank

        if ((runTimeTableOwner != null) && !runTimeTableOwner.trim().equals("")) {
            tableOwner = runTimeTableOwner;
        }

        // Check and see if table already exists.

        try {
            String theTName = runTimeTable;
            existsTable = PSesh.existsTable(tableOwner, runTimeTable);

            // Indexes are checked only on an existing table. For a new table both flags stay
            // false, so both indexes are built after CREATE TABLE.
            if (existsTable) // Check out Indexes.
            {
                existsInstanceIndex = PSesh.existsIndex(tableOwner, theTName, indexName_IU);
                existsKeyIndex = PSesh.existsIndex(tableOwner, theTName, indexName_IA);
            }
        } catch (InterchangeExceptions iEx) {
            throw new RepositoryException(iEx.getExceptionObject());
        }

        // Handle preexisting table

        if (existsTable) {
            // Need to add any new BO Attributes not represented by pre existing columns

            if (!isSimpleDataType()) {
                // Only missing columns are added. Columns that already exist are left as they are,
                // and their type and length are not compared.
                Enumeration e = roleBOAttrs.elements();

                while (e.hasMoreElements()) {
                    ReposRelnRoleBOAttr rRBO =
                            getBOAttrFromTableEntry(e.nextElement());

                    String columnName = rRBO.getRuntimeColumnName();
                    boolean existsColumn = false;

                    try {
                        existsColumn = PSesh.existsColumn(tableOwner, runTimeTable, columnName);
                    } catch (InterchangeExceptions iEx) {
                        throw new RepositoryException(iEx.getExceptionObject());
                    }

                    if (!existsColumn) // Add the column to the table
                    {
                        String columnType = rRBO.getRuntimeColumnType();

                        if (getRuntimeDBMS() == 3) {
                            if ((columnType == "NUMBER") || (columnType == "NUMBER")) {
                                columnType = columnType + " " + "(*,6)";
                            }
                        }

                        // A length of 0 adds no size suffix. Example: column "qty", type
                        // "VARCHAR", length 40 gives "ALTER TABLE t ADD qty VARCHAR(40) ".
                        String addColumnStmt = "ALTER TABLE " + fullTableName + " ADD " + columnName + " " + columnType
                                + ((rRBO.getRuntimeColumnLength() == 0) ? " "
                                : "(" + new Integer(rRBO.getRuntimeColumnLength()).toString() + ")")
                                + " ";
                        if (getRuntimeDBMS() != 5) {
                            addColumnStmt = addColumnStmt + " ";
                        }

                        try {
                            if (isTraceEnabled(1)) {
                                printTrace(addColumnStmt);
                            }
                            PSesh.executeImmediate(addColumnStmt);
                        } catch (InterchangeExceptions eX) {
                            throw new RepositoryException(eX.getExceptionObject());
                        }
                    }
                }
            } else // a SIMPLE relationship. Do we need a data column or not?
            {

                // Check to see if data column exists

                String columnName = "data";
                boolean existsColumn = false;

                try {
                    existsColumn = PSesh.existsColumn(tableOwner, runTimeTable, columnName);
                } catch (InterchangeExceptions iEx) {
                    throw new RepositoryException(iEx.getExceptionObject());
                }

                if (!existsColumn) // add a new column to handle data
                {
                    String dataTypeStr;
                    if (getRuntimeDBMS() == 3) {
                        dataTypeStr = "VARCHAR2(255)";
                    } else if (getRuntimeDBMS() == 5) {
                        dataTypeStr = "VARCHAR(255)";
                    } else {
                        dataTypeStr = "nvarchar(255)";
                    }

                    String addColumnStmt;
                    // Only DBMS 5 leaves out the explicit "null" clause. The others declare the
                    // column as nullable.
                    if (getRuntimeDBMS() == 5) {
                        addColumnStmt = "ALTER TABLE " + fullTableName + " ADD "
                                + columnName + " "
                                + dataTypeStr + " ";
                    } else {
                        addColumnStmt = "ALTER TABLE " + fullTableName + " ADD "
                                + columnName + " "
                                + dataTypeStr + " "
                                + "null";
                    }

                    try {
                        if (isTraceEnabled(1)) {
                            printTrace(addColumnStmt);
                        }
                        PSesh.executeImmediate(addColumnStmt);

                    } catch (InterchangeExceptions eX) {
                        throw new RepositoryException(eX.getExceptionObject());
                    }
                }
            } // ! isSimpleDataType else
        } else {
            //
            // The table does not already exist. Create it.
            //
            String stmtCreateTable = "CREATE TABLE " + fullTableName;
            String stmtColumnList = createColumnList();

            try {
                // The column list is added directly after the table name with no separator, so it
                // has to bring its own leading space or parenthesis.
                String fullCreateTableStmt = stmtCreateTable + stmtColumnList;
                if (isTraceEnabled(1)) {
                    printTrace(fullCreateTableStmt);
                }
                PSesh.executeImmediate(fullCreateTableStmt);

            } catch (InterchangeExceptions eX) {
                throw new RepositoryException(eX.getExceptionObject());
            }
        }

        // Create any missing indexes. An existing key index is dropped
        // and created again.

        //
        // Handle Instance Id index creation
        //
        String stmtCreateIndex;

        if (!existsInstanceIndex) // Create the Instance Id index needed
        {
            // Identity relationships get unique indexes. Any rows already in the table that break
            // uniqueness will make this statement fail.
            if (reqstRelnType.equals("Identity")) {
                stmtCreateIndex = "CREATE UNIQUE INDEX ";
            } else {
                stmtCreateIndex = "CREATE INDEX ";
            }

            try {
                // The index columns differ between run-time DBMS 3 and the others
                String fullCreateIndexStmt;
                // For DBMS 3 the third index column is "softdelident" rather than the lifecycle
                // timestamp column. The key index below follows the same rule.
                if (getRuntimeDBMS() == 3) {
                    fullCreateIndexStmt = stmtCreateIndex + indexName_IU + " ON "
                            + fullTableName + " ("
                            + runTimeInstanceIdColumn + ", "
                            + runTimeLStateColumn + ", "
                            + "softdelident" + ")";
                } else {
                    fullCreateIndexStmt = stmtCreateIndex + indexName_IU + " ON "
                            + fullTableName + " ("
                            + runTimeInstanceIdColumn + ", "
                            + runTimeLStateColumn + ", "
                            + runTimeLStateTStampColumn + ")";
                }

                if (isTraceEnabled(1)) {
                    printTrace(fullCreateIndexStmt);
                }
                PSesh.executeImmediate(fullCreateIndexStmt);
            } catch (InterchangeExceptions eX) {
                throw new RepositoryException(eX.getExceptionObject());
            }

        } // stmtCreateIndex is Instance Id Index

        //
        // Handle Key index creation
        //
        if (existsKeyIndex) // Drop it so that it is created again below
        {
            try {
                String dropIndex = null;

                // DBMS 3 and 5 drop the index by its name alone. DBMS 1 needs the name qualified
                // with the table.
                if ((runTimeDBMS == 3) || (runTimeDBMS == 5)) {
                    dropIndex = "DROP INDEX " + indexName_IA;
                } else if (runTimeDBMS == 1) {
                    dropIndex = "DROP INDEX " + fullTableName + "." + indexName_IA;
                }
                if (isTraceEnabled(1)) {
                    printTrace(dropIndex);
                }
                PSesh.executeImmediate(dropIndex);
                // Clearing the flag makes the next block create the key index again, so it
                // reflects the key attributes as they are now.
                existsKeyIndex = false;

            } catch (InterchangeExceptions eX) {
                throw new RepositoryException(eX.getExceptionObject());
            }
        }

        if (!existsKeyIndex) // Create the Key index
        {
            String tempStmt;

            if (reqstRelnType.equals("Identity")) {
                tempStmt = "CREATE UNIQUE INDEX ";
            } else {
                tempStmt = "CREATE INDEX ";
            }
            // Construct Key String

            String keyColumns;

            // Every attribute marked as a key becomes an index column, and they are joined with
            // commas in the order the Hashtable enumerates them. Example: key columns "a" and "b"
            // give "a,b". That order is not tied to how the attributes were defined.
            if (!isSimpleDataType()) {
                Enumeration e = roleBOAttrs.elements();
                boolean isMultipleKeys = false;
                keyColumns = new String();

                while (e.hasMoreElements()) {
                    ReposRelnRoleBOAttr rRBO =
                            getBOAttrFromTableEntry(e.nextElement());

                    if (rRBO.getIsKey()) {
                        if (isMultipleKeys) {
                            keyColumns = keyColumns.concat("," + rRBO.getRuntimeColumnName());
                        } else {
                            isMultipleKeys = true;
                            keyColumns = keyColumns.concat(rRBO.getRuntimeColumnName());
                        }
                    }
                }
            } else {
                keyColumns = "data";
            }

            try {
                // The index columns differ between run-time DBMS 3 and the others
                String fullCreateIndexStmt;
                if (getRuntimeDBMS() == 3) {
                    fullCreateIndexStmt = tempStmt + indexName_IA + " ON "
                            + fullTableName + " ("
                            + keyColumns + ", "
                            + runTimeLStateColumn + ", "
                            + "softdelident" + ")";
                } else {
                    fullCreateIndexStmt = tempStmt + indexName_IA + " ON "
                            + fullTableName + " ("
                            + keyColumns + ", "
                            + runTimeLStateColumn + ", "
                            + runTimeLStateTStampColumn + ")";
                }

                if (isTraceEnabled(1)) {
                    printTrace(fullCreateIndexStmt);
                }
                PSesh.executeImmediate(fullCreateIndexStmt);
            } catch (InterchangeExceptions eX) {
                throw new RepositoryException(eX.getExceptionObject());
            }

        } // Create Key index if needed
    }
}
