package Server.RepositoryServices;
import PrineVel.CxVector;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.PersistentSession;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Repository entry for one role of a relationship. Besides the attributes in roleBOAttrs, it holds
 * the runtime column and procedure names from which the role's runtime stored procedure is
 * generated.
 */
public class ReposRelnRole extends ReposEntityWithProperties implements ReposStorable
{
    private String roleType;
    private String runTimeInstanceIdColumn;
    private String runTimeStatusColumn;
    private String runTimeUpdateTStampColumn;
    /**
     * Unqualified procedure name; the SQL Server existence check and DROP use it instead of the
     * fully formed name.
     */
    private String runTimeSprocName;
    private String runTimeSprocOwner;

    // Name of the sequence used by the soft delete statements of the procedure
    public String logical_delete_seqname;
    //	Keep track of the run time database type (1 = SQL Server, 3 = Oracle, 5 = UDB)
    private int runTimeDBMS = 0;

    private Hashtable roleBOAttrs;

    /**
     * Builds one stored procedure for this role's runtime table and creates it through ps; callers
     * pick the action with the operation argument. Codes: 10 and 11 look a participant up by key
     * values or by instance id. 20 inserts with a caller-supplied id, and 21 first allocates one
     * from sequenceID. 30, 31, 32 and 33 delete by key, by id, by id and key, or all rows, and 35
     * to 38 are the matching soft deletes. 39 undoes a soft delete, and 40, 41 and 42 update the
     * non-key columns. Any other code sets result to 1. relnType "Identity" turns add into
     * find-or-insert, and together with roleType "Generic" it suppresses the procedure entirely.
     * relnName is used only by the SQL Server variant, as the row name in the counter table named
     * by sequenceID. For Oracle, logical_delete_seqname must name a sequence, because every soft
     * delete and the undelete take softdelident from its nextval.
     */
    public void createRuntimeStoredProcedures(PersistentSession ps, String relnType, String relnName, String sequenceID) throws RepositoryException
    {
        String stmtsSPHeader = "";
        String stmtsSPFooter = "";
        String stmtsExistsParticipant = "";
        String stmtsAddParticipant = "";
        String stmtsDeleteParticipant = "";
        String stmtsUpdateParticipant = "";

        // Stays null for simple data types; every read of it is guarded by isSimpleDataType.
        ReposRelnRoleBOAttr orderedAttrList[] = null;

        String stmtCreateSP;

        // Appended to every lookup, delete, soft delete and update that targets specific rows, so
        // rows it excludes are invisible to them.
        String notLogicallyDeletedQualifier = formNotLogicallyDeletedQualifier();

        // Owner of stored procedure's schema
        String sprocOwner = null;
        // A blank or whitespace-only owner counts as none: sprocOwner stays null, and the SQL
        // Server DROP then uses the unqualified name.
        if (runTimeSprocOwner != null && !runTimeSprocOwner.trim().equals(""))
        {
            sprocOwner = runTimeSprocOwner;
        }

        if (isTraceEnabled(1))
        {
            printTrace("Creating run time stored procedures for " + this.getEntityName());
        }

        // If the relationship is a one-ary association
        // then don't create the runtime stored procedure
        if (relnType.equals("Identity") && roleType.equals("Generic"))
        {
            // This return happens before any existence check or drop, so a procedure already
            // present under the name stays as it is.
            return;
        }

        /* determine the key attributes */
        String tableName = this.getFullyFormedRunTimeTableName();
        CxVector keyAttributes = new CxVector();
        CxVector nonKeyAttributes = new CxVector();

        ReposRelnRoleBOAttr attribute;
        CxVector errp;

        if (!isSimpleDataType())
        {
            // Hashtable enumeration order is unspecified, so the column order in the generated
            // lists can vary. The generated SQL depends only on the pairing kept inside each loop.
            Enumeration e = roleBOAttrs.elements();
            while (e.hasMoreElements())
            {
                attribute = getBOAttrFromTableEntry(e.nextElement());

                //	Determine whether this relationship role attribute is a key or non-key attribute
                if (attribute.getIsKey())
                {
                    keyAttributes.addElement(attribute);
                }
                else
                {
                    nonKeyAttributes.addElement(attribute);
                }
            }

            //	Make sure there is at least one key attribute for this role
            if (keyAttributes.size() == 0)
            {
                errp = new CxVector();
                errp.addElement(msgPrefix);
                errp.addElement("Role");
                errp.addElement(getEntityName());
                throw new RepositoryException(msg.generateMsg(2181, 6, errp));
            }
        }

        //
        // Form the key and non-key attribute list in various syntaxes
        //
        // List has comma separated identifiers with no braces
        String keyList = "";
        String keyVarList = "";
        String keySetList = "";

        String nonKeyList = "";
        String nonKeyVarList = "";
        String nonKeySetList = "";

        String keyPredicate = "";
        String keySelectSetList = "";
        String nonKeySelectSetList = "";

        if (!isSimpleDataType())
        {
            // Non key attributes
            for (int i = 0; i < nonKeyAttributes.size(); i++)
            {
                attribute = (ReposRelnRoleBOAttr) nonKeyAttributes.elementAt(i);

                // Oracle and DB2 share v-prefixed variable names; SQL Server uses @. For any other
                // runTimeDBMS the lists stay empty. The select-set lists are built only for SQL
                // Server, because T-SQL assigns variables with SELECT @var=column rather than
                // SELECT INTO. Example for non-key columns C and D on Oracle: nonKeyList "C,D",
                // nonKeyVarList "vC,vD", nonKeySetList "C=vC, D=vD".
                if (runTimeDBMS == 3
                    || runTimeDBMS == 5)
                {
                	//	Form the list of comma-separated attribute column names
                	nonKeyList = nonKeyList.concat(((i == 0) ? "" : ",") + attribute.getRuntimeColumnName());
                	
                	//	Form the list of comma-separated attribute column variable names
                	nonKeyVarList =
                		nonKeyVarList.concat(((i == 0) ? "v" : ",v") + attribute.getRuntimeColumnName());
                	
                	//	Form the list of comma-separated attribute variable to column name assignment statements
                	nonKeySetList =
                		nonKeySetList.concat(
                			((i == 0) ? "" : ", ")
                				+ attribute.getRuntimeColumnName()
                				+ "="
                				+ "v"
                				+ attribute.getRuntimeColumnName());
                }
                else if (runTimeDBMS == 1)
                {
                	//	Form the list of comma-separated attribute column names
                	nonKeyList = nonKeyList.concat(((i == 0) ? "" : ",") + attribute.getRuntimeColumnName());
                	
                	//	Form the list of comma-separated attribute column variable names
                	nonKeyVarList =
                		nonKeyVarList.concat(((i == 0) ? "@" : ",@") + attribute.getRuntimeColumnName());
                	
                	//	Form the list of comma-separated attribute variable to column name assignment statements
                	nonKeySetList =
                		nonKeySetList.concat(
                			((i == 0) ? "" : ", ")
                				+ attribute.getRuntimeColumnName()
                				+ "="
                				+ "@"
                				+ attribute.getRuntimeColumnName());
                	
                	//	Form the list of comma-separated attribute column " = " variable name assignment statements
                	nonKeySelectSetList =
                		nonKeySelectSetList.concat(
                			((i == 0) ? "@" : ", @")
                				+ attribute.getRuntimeColumnName()
                				+ "="
                				+ attribute.getRuntimeColumnName());
                }
            }

            // Key Attributes
            for (int i = 0; i < keyAttributes.size(); i++)
            {
                // Every key list is extended in the same iteration, so position i of keyList,
                // keyVarList and keySetList always refers to the same attribute; INSERT relies on
                // that pairing. Example with keys A and B on SQL Server: keyList "A,B", keyVarList
                // "@A, @B", keySetList "A=@A, B=@B", keySelectSetList "@A=A, @B=B", keyPredicate
                // "A=@A AND B=@B".
                attribute = (ReposRelnRoleBOAttr) keyAttributes.elementAt(i);

                if (runTimeDBMS == 3
                    || runTimeDBMS == 5)
                {
                	//	Form the list of comma-separated attribute column names
                	keyList = keyList.concat(((i == 0) ? "" : ",") + attribute.getRuntimeColumnName());
                	
                	//	Form the list of comma-separated attribute variable to column name assignment statements
                	keySetList =
                		keySetList.concat(
                			((i == 0) ? "" : ", ")
                				+ attribute.getRuntimeColumnName()
                				+ "="
                				+ "v"
                				+ attribute.getRuntimeColumnName());

                	//	Form the list of comma-separated attribute column variable names
                	keyVarList =
                		keyVarList.concat(((i == 0) ? "v" : ", v") + attribute.getRuntimeColumnName());
                	
                	//	Form the keyColumn = keyVarColumn predicate for the 'where' clause
                	keyPredicate =
                		keyPredicate.concat(
                			((i == 0) ? "" : " AND ")
                				+ attribute.getRuntimeColumnName()
                				+ "="
                				+ "v"
                				+ attribute.getRuntimeColumnName());
                }
                else if (runTimeDBMS == 1)
                {
                	//	Form the list of comma-separated attribute column names
                	keyList = keyList.concat(((i == 0) ? "" : ",") + attribute.getRuntimeColumnName());
                	
                	//	Form the list of comma-separated attribute variable to column name assignment statements
                	keySetList =
                		keySetList.concat(
                			((i == 0) ? "" : ", ")
                				+ attribute.getRuntimeColumnName()
                				+ "="
                				+ "@"
                				+ attribute.getRuntimeColumnName());
                	
                	//	Form the list of comma-separated attribute column " = " variable name assignment statements
                	keySelectSetList = 
                		keySelectSetList.concat(
                			((i == 0) ? "@" : ", @")
                				+ attribute.getRuntimeColumnName()
                				+ "="
                				+ attribute.getRuntimeColumnName());

                	//	Form the list of comma-separated attribute column variable names
                	keyVarList =
                		keyVarList.concat(((i == 0) ? "@" : ", @") + attribute.getRuntimeColumnName());
                	
                	//	Form the keyColumn = keyVarColumn predicate for the 'where' clause
                	keyPredicate =
                		keyPredicate.concat(
                			((i == 0) ? "" : " AND ")
                				+ attribute.getRuntimeColumnName()
                				+ "="
                				+ "@"
                				+ attribute.getRuntimeColumnName());
                }
            }
        }
        else
        {
            // A simple data type role has one column, data, which acts as the only key. The
            // non-key lists stay empty, so updates do nothing but set result, and add inserts just
            // data. keyPredicate and keySelectSetList reuse keySetList, for example "data = vdata"
            // on Oracle.
            keyList = "data";
            if (runTimeDBMS == 3
                || runTimeDBMS == 5)
            {
                keyVarList = "vdata";
                keySetList = "data = vdata";
            }
            else
            {
                // Every runTimeDBMS other than 3 and 5 gets the @ form here.
                keyVarList = "@data";
                keySetList = "data = @data";
            }
            keyPredicate = keySetList;
            keySelectSetList = keySetList;
        }

        //	Update the ordering number for all key and non-key attributes
        if (!isSimpleDataType())
        {
            // Header parameters follow orderedAttrList, not the order of keyAttributes and
            // nonKeyAttributes. The SQL lists refer to parameters by name, so the two orders need
            // not agree.
            this.setRoleParameterIndices();
            orderedAttrList = getOrderedAttrList();
        }

        // Form the stored proc declaration

        if (runTimeDBMS == 3)
        {
            // No drop is needed here, since CREATE OR REPLACE overwrites any earlier procedure of
            // that name.
            stmtsSPHeader =
                "CREATE OR REPLACE PROCEDURE ";
            stmtsSPHeader += this.getFullyFormedRunTimeSprocName();

            // operation is IN only. Instance id, status and state timestamp are IN OUT, so lookups
            // and add can return them. The order here fixes the call signature: operation,
            // instance id, status, state timestamp, the attributes in orderedAttrList order or
            // vdata, then result, errc and errm.
            stmtsSPHeader += "(operation IN NUMBER," + "\n" + "v";

            /* copy the instance id */
            stmtsSPHeader += runTimeInstanceIdColumn + " IN OUT NUMBER";

            /* copy the instance status */
            stmtsSPHeader += "\n, v" + runTimeStatusColumn + " IN OUT NUMBER";

            /* copy the timestamp */
            stmtsSPHeader += "\n, v" + this.getRunTimeLStateTStampColumn() + " IN OUT " + "VARCHAR2";

            // Oracle formal parameters take no length, so only the column type is emitted. Each
            // attribute entry starts with ", v" and ends with a newline.
            if (!isSimpleDataType())
            {
                /* copy the attributes */
                int numAttrs = orderedAttrList.length;

                for (int i = 0; i < numAttrs; i++)
                {
                    attribute = orderedAttrList[i];

                    stmtsSPHeader +=
                        ", v"
                            + attribute.getRuntimeColumnName()
                            + " IN OUT "
                            + attribute.getRuntimeColumnType()
                            + "\n";
                }
            }
            else
            {
                stmtsSPHeader += ", vdata IN OUT VARCHAR2";
            }

			// l_row_exists defaults to 'nonexistent'
			stmtsSPHeader += ", result OUT NUMBER,  errc OUT NUMBER, errm OUT VARCHAR2) IS\n l_status NUMBER;\n l_row_exists varchar(30) := 'nonexistent';\nBEGIN\n  result:=0;\n  l_status:=0;\n  errc:=0;\n  errm:='';\n";
        }
        else if (runTimeDBMS == 5)
        {
        	// A plain CREATE PROCEDURE fails when the name is taken, so an existing procedure with
        	// the same fully formed name is dropped first. A failure of the check or of the drop
        	// is rethrown as RepositoryException before anything is created.
        	boolean exists = false;
        	try
        	{
        		exists = ps.existsStoredProcedure(sprocOwner, this.getFullyFormedRunTimeSprocName());
        	}
            catch (InterchangeExceptions ex)
            {
                RepositoryException interchangeEx = new RepositoryException(ex.getExceptionObject());
                throw interchangeEx;
            }

            //	Only delete the stored proc if it already exists
            if (exists)
            {
                String deleteStatement;
                try
                {
                    deleteStatement = "DROP PROCEDURE " + this.getFullyFormedRunTimeSprocName();
                    ps.executeImmediate(deleteStatement);
                }
                catch (InterchangeExceptions ex)
                {
                    RepositoryException interchangeEx = new RepositoryException(ex.getExceptionObject());
                    throw interchangeEx;
                }
            }
            
	        // DB2 parameters in call order. Every data parameter is INOUT, including voperation.
	        stmtsSPHeader = "CREATE PROCEDURE " + this.getFullyFormedRunTimeSprocName() + "(" + "\n" + 
	        			"INOUT voperation INT," + "\n" + 
	        			"INOUT v" + runTimeInstanceIdColumn + " INT," + "\n" + 
	        			"INOUT v" + runTimeStatusColumn + " INT," + "\n" + 
	        			"INOUT v" + this.getRunTimeLStateTStampColumn() + " " + "VARCHAR(255)" + "\n";
		        
	        if ( !isSimpleDataType() )
	        {
	            /* copy the attributes */
	            int numAttrs = orderedAttrList.length;

	            for (int i=0; i < numAttrs; i++)
	            {
	                attribute = orderedAttrList[i];
		            // The length is appended only when positive: a VARCHAR column of length 40
		            // becomes "INOUT vNAME VARCHAR(40)", and a length of 0 gives just the type.
		            stmtsSPHeader = stmtsSPHeader + ", "+"\n"+ "INOUT v" + attribute.getRuntimeColumnName() + " " +
		            			attribute.getRuntimeColumnType() + (
		            						(attribute.getRuntimeColumnLength() > 0) ?
		            						("(" + attribute.getRuntimeColumnLength() + ")") : ""); 
	            }
	        }
            else
            {
            	stmtsSPHeader += ", INOUT vdata VARCHAR(255)";
            }
	        
            stmtsSPHeader +=	", "+"\n" + "OUT vresult INT, " + "\n" + 
	        						"OUT verrc   INT, " + "\n" + 
	        						"OUT verrm   VARCHAR(255)" + ")" + "\n" + 
	        						"LANGUAGE SQL" + "\n" + 
	        				 		"BEGIN" + "\n";

            // Any SQL error in any branch sets verrc to SQLCODE, builds verrm from the operation,
            // sets vresult to the operation code, rolls back and leaves the procedure. That is why
            // the DB2 fragments never append getExceptionStatements. L_ROW_EXISTS is declared
            // without a default, so it starts as null.
            stmtsSPHeader += 
        		"DECLARE SQLCODE INT DEFAULT 0;" + "\n" +
        		"DECLARE L_ROW_EXISTS VARCHAR(255);" + "\n" +
				"DECLARE EXIT HANDLER FOR SQLEXCEPTION" + "\n" +
		        "    BEGIN" + "\n" +
		        "    SET verrc = SQLCODE;" + "\n" +
		        "    SET verrm='A DB2 Exception Occurred. op=' || char(voperation) || " + "\n" +
				    "'sqlcode=' || RTRIM(CHAR(verrc));" + "\n" +
				"    SET vresult=voperation;" + "\n" +
				"    ROLLBACK;" + "\n" +
				"END;" + "\n";
            // The success values are set after the declarations because DB2 requires DECLARE
            // statements to come first in the block.
            stmtsSPHeader += 
				"SET vresult=0;" + "\n" +
				"SET verrc=0; " + "\n" +
				"SET verrm='';" + "\n" ;
        }
        else if (runTimeDBMS == 1)
        {

        	// Same drop-before-create for SQL Server. Here the existence check and the DROP use
        	// runTimeSprocName, qualified with sprocOwner only when one is set, while the CREATE
        	// uses the fully formed name.
        	boolean exists = false;
        	try
        	{
        		exists = ps.existsStoredProcedure(sprocOwner, runTimeSprocName);
        	}
            catch (InterchangeExceptions ex)
            {
                RepositoryException interchangeEx = new RepositoryException(ex.getExceptionObject());
                throw interchangeEx;
            }

            //	Only delete the stored proc if it already exists
            if (exists)
            {
                String deleteStatement;
                try
                {
                    deleteStatement = "DROP PROC ";
                    deleteStatement = deleteStatement.concat(
                         ((sprocOwner == null) ? "" : sprocOwner + ".")
                         + runTimeSprocName
					);
                    ps.executeImmediate(deleteStatement);
                }
                catch (InterchangeExceptions ex)
                {
                    RepositoryException interchangeEx = new RepositoryException(ex.getExceptionObject());
                    throw interchangeEx;
                }
            }

            stmtsSPHeader = "CREATE PROC " + this.getFullyFormedRunTimeSprocName();
            // @operation, the instance id and the status have no default and must always be
            // passed. The state timestamp and every data parameter default to null and may be
            // omitted.
            stmtsSPHeader = stmtsSPHeader.concat(" \n@operation int, \n@" + runTimeInstanceIdColumn + " int OUT");

            // Status id
            stmtsSPHeader = stmtsSPHeader + ",\n @" + runTimeStatusColumn + " int OUT";

            /* copy the timestamp */
            stmtsSPHeader = stmtsSPHeader
				+ ",\n @" + this.getRunTimeLStateTStampColumn() + " "
				+ "nvarchar" + "(" + 255 + ")"
				+ " = null out ";

            if (!isSimpleDataType())
            {

                /* copy the attributes */
                int numAttrs = orderedAttrList.length;

                for (int i = 0; i < numAttrs; i++)
                {
                    attribute = orderedAttrList[i];

                    String runtimeColumnType = attribute.getRuntimeColumnType();
                    // Any varchar column, in any letter case, becomes nvarchar; other types pass
                    // through unchanged.
                    if (runtimeColumnType.equalsIgnoreCase("varchar"))
                    {
                        runtimeColumnType = "nvarchar";
                    }
                                       
                    // Example: a varchar column CODE of length 10 gives ",\n@CODE nvarchar(10) =
                    // null out"; a length of 0 or less leaves out the parentheses.
                    stmtsSPHeader =
                        stmtsSPHeader
                            + ",\n@"
                            + attribute.getRuntimeColumnName()
                            + " "
                            + runtimeColumnType
                            + ((attribute.getRuntimeColumnLength() > 0) ? ("(" + attribute.getRuntimeColumnLength() + ")") : "")
							+ " = null out "
                            ;
                }
            }
            else
            {
                stmtsSPHeader += ",\n @data nvarchar(255) = null out ";
            }

            // BEGIN TRAN opens the transaction that the footer's COMMIT TRAN closes. result, errc
            // and errm start at their success values.
            stmtsSPHeader += ",\n@result int out"
				+ ",\n@errc int out"
				+ ",\n@errm nvarchar(255) out AS" + "\n"
				+ "SELECT @result=0\n"
				+ "SELECT @errc=0\n"
				+ "SELECT @errm=''\n"
				+ "BEGIN TRAN \n";

        }

        //
        // Form the Exists participant SP
        //
        if (runTimeDBMS == 3)
        {

            // Oracle lookup by key copies the instance id and the non-key values into the OUT
            // parameters. Testing nonKeySetList instead of nonKeyVarList makes no difference: both
            // are filled in the same iteration and are empty together. Errors from the SELECT INTO
            // go to getExceptionStatements with code 10.
            stmtsExistsParticipant =
                "  IF operation=10 THEN"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    -- Exists participant code "
                    + "\n"
                    + "    -- Check to see if a participant exists given the key values "
                    + "\n"
					+ "      SELECT "
                    + runTimeInstanceIdColumn
                    + ((nonKeyList.length() == 0) ? " " : ", " + nonKeyList)
                    + " INTO "
                    + "v"
					+ runTimeInstanceIdColumn
                    + ((nonKeySetList.length() == 0) ? " " : ", " + nonKeyVarList)
                    + " FROM "
                    + tableName
                    + " WHERE "
                    + keyPredicate
                    + " AND " + notLogicallyDeletedQualifier + ";"
                    + "\n"
                    + getExceptionStatements(runTimeDBMS, "\n", 10)
                    + "    END;"
                    + "\n";
        }

        else if (runTimeDBMS == 5)
        {
            stmtsExistsParticipant = 
					"IF Voperation=10 THEN " + "\n" + 
				 	"    -- Exists participant code " + "\n" +
				 	"    -- Check to see if a participant exists given the key values " + "\n" +
					"    SELECT "
					+ runTimeInstanceIdColumn
					+ ((nonKeyList.length() == 0) ? " " : ", " + nonKeyList)
					+ " " + "\t" + "\tINTO "
					+ "v"
					+ runTimeInstanceIdColumn
					+ ((nonKeySetList.length() == 0) ? " " : ", " + nonKeyVarList)
					+ "\n"
					+ "\t\tFROM "
					+ tableName
					+ "\n"
					+ "\t\tWHERE  " + keyPredicate
					+ " AND " + notLogicallyDeletedQualifier + ";"
					+ "\n";
        }
        else if (runTimeDBMS == 1)
        {
            // T-SQL assigns the OUT parameters through SELECT @column=column, which is why
            // nonKeySelectSetList is used here instead of nonKeyVarList.
            stmtsExistsParticipant =
                "  IF @operation=10"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    /* Exists participant code */"
                    + "\n"
                    + "    /* Check to see if a participant exists given the key values */"
                    + "\n"
					+ "      SELECT @"
					+ runTimeInstanceIdColumn
					+ "=" + runTimeInstanceIdColumn
					+ ((nonKeySelectSetList.length() == 0) ? " " : ", " + nonKeySelectSetList)
					+ " FROM "
                    + tableName
                    + " WHERE "
                    + keyPredicate
                    + " AND " + notLogicallyDeletedQualifier + "\n"
                    + getExceptionStatements(runTimeDBMS, "\n", 10)
                    + "    END"
                    + "\n";

        }

        // Exists the participant given the instance id
        if (runTimeDBMS == 3)
        {
            // Lookup by instance id returns the key and non-key values. keyList is never empty
            // here: simple types use data, and other roles were checked for at least one key.
            stmtsExistsParticipant =
                stmtsExistsParticipant
                    + "  ELSIF operation=11 THEN"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    -- Exists participant code "
                    + "\n"
                    + "    -- Check to see if a participant exists given the instance id"
                    + "\n"
                    + "      SELECT "
                    + ((keyList.length() == 0) ? " " : keyList)
                    + ((nonKeyList.length() == 0) ? " " : ", " + nonKeyList)
                    + " INTO "
                    + ((keyVarList.length() == 0) ? " " : keyVarList)
                    + ((nonKeyVarList.length() == 0) ? " " : ", " + nonKeyVarList)
                    + " FROM "
                    + tableName
                    + " WHERE "
                    + runTimeInstanceIdColumn
                    + "=v"
                    + runTimeInstanceIdColumn
                    + " AND " + notLogicallyDeletedQualifier + ";"
                    + "\n"
                    + getExceptionStatements(runTimeDBMS, "\n", 11)
                    + "    END;"
                    + "\n";

        }
        
        else if (runTimeDBMS == 5)
        {
            stmtsExistsParticipant = stmtsExistsParticipant
				+ "ELSEIF voperation=11" + " " + " THEN" + "\n"
				+ "    -- Exists participant code " + "\n"
				+ "    -- Check to see if a participant exists given the instance id" + "\n" 
				+ "\tSELECT "
				+ ((keyList.length() == 0) ? " " : keyList)
				+ ((nonKeyList.length() == 0) ? " " : ", " + nonKeyList)
				+ "\n"
				+ "\tINTO "
				+ ((keyVarList.length() == 0) ? " " : keyVarList)
				+ ((nonKeyVarList.length() == 0) ? " " : ", " + nonKeyVarList)
				+ " "
				+ "\tFROM "
				+ tableName
				+ "\n"
				+ "\tWHERE "
				+ runTimeInstanceIdColumn
				+ "=v"
				+ runTimeInstanceIdColumn
				+ " AND " + notLogicallyDeletedQualifier + ";"
				+ "\n";
        }
        else if (runTimeDBMS == 1)
        {
            // Each @key=key and @nonkey=nonkey assignment in the select list fills the matching
            // OUT parameter.
            stmtsExistsParticipant =
                stmtsExistsParticipant
                    + "  ELSE IF @operation=11"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    /* Exists participant code */"
                    + "\n"
                    + "    /* Check to see if a participant exists given the instance id*/"
                    + "\n"
                    + "      SELECT "
                    + ((keySelectSetList.length() == 0) ? " " : keySelectSetList)
                    + ((nonKeySelectSetList.length() == 0) ? " " : ", " + nonKeySelectSetList)
                    + " FROM "
                    + tableName
                    + " WHERE "
                    + runTimeInstanceIdColumn
                    + "=@"
                    + runTimeInstanceIdColumn
                    + " AND " + notLogicallyDeletedQualifier + "\n"
                    + getExceptionStatements(runTimeDBMS, "\n", 11)
                    + "    END"
                    + "\n";
        }

        //
        // form the Add participant SP
        //
        if (runTimeDBMS == 3)
        {
            // Add the participant with and without an ID allocation
            if (relnType.equals("Identity"))
            {
            	// Oracle find-or-insert. The probe selects the literal 'exists' from dual only
            	// when a matching row passes the qualifier. NO_DATA_FOUND is caught there, so
            	// l_row_exists keeps its declared default 'nonexistent' and the insert path runs.
            	// When the row exists, its instance id is copied into the OUT parameter and result
            	// becomes 2; no id is allocated in that case, even for operation 21.
            	stmtsAddParticipant =
					"  ELSIF operation=20 OR operation=21"
						+ " THEN"
                    + "\n" 
					+ "    BEGIN"
					+ "\n"
						+ "    -- ADD participant code "
						+ "\n"
						+ "    -- Insert the participant into the table "
						+ "\n"
						+ "    -- First generate the ID if required "
						+ "\n"
						+ "      BEGIN "
						+ "\n"
						+ "        SELECT 'exists' INTO l_row_exists"+ "\n"+"          FROM dual"
						+ "\n"
						+ "          WHERE EXISTS (SELECT "
                        + getRunTimeInstanceIdColumn() 
                        + " FROM "
                        + tableName
                        + " WHERE "
                        + keyPredicate
                        + " AND " + notLogicallyDeletedQualifier + ");"
						+ "\n"
						+ "        EXCEPTION" + "\n" +
						"          WHEN NO_DATA_FOUND THEN NULL;" + "\n" +
						"      END;" + "\n" + 
						"      IF ('exists' = l_row_exists) THEN "
						+ "\n"
						+ "        BEGIN"
						+ "\n"
						+ "          SELECT "
						+ getRunTimeInstanceIdColumn()
						+ " INTO v"
						+ getRunTimeInstanceIdColumn()
						+ "\n"
						+ "            FROM "
						+ tableName
						+ "\n"
						+ "            WHERE "
                        + keyPredicate
                        + " AND " + notLogicallyDeletedQualifier + ";"
						+ "\n"
						+ "            result := "
						+ 2
						+ ";"
						+ "\n"
						+ "        END;"
						+ "\n"
						+ "      ELSE"
						+ "\n"
						+ "        BEGIN"
						+ "\n"
						+ "          IF operation="
						+ "21"
						+ " THEN"
						+ "\n"
						+ "            BEGIN"
						+ "\n"
						+ "              SELECT "
						+ sequenceID
						+ ".nextval"
						+ " INTO v"
						+ getRunTimeInstanceIdColumn()
						+ " FROM DUAL;"
						+ "\n"
						+ "            END;"
						+ "\n"
						+ "          END IF;"
						+ "\n"
						+ "          INSERT INTO "
						+ tableName
						+ " ("
						+ getRunTimeInstanceIdColumn()
						+ ", "
						+ getRunTimeStatusColumn()
						+ ", "
						+ getRunTimeLStateColumn()
						+ ", "
						+ getRunTimeLStateTStampColumn()
						+ ", "
						+ getRunTimeUpdateTStampColumn()
						+ ", "
						+ getRunTimeTimeStampColumn()
                        + ", " + "softdelident"
						+ ((keyList.length() == 0)
							? " "
							: ", " + keyList)
						+ ((nonKeyList.length() == 0)
							? " "
							: ", " + nonKeyList)
						+ ")"
                        + "\n"
                        + "            VALUES (v"
                        + getRunTimeInstanceIdColumn()
                        + ", "
                        + "v"
                        + getRunTimeStatusColumn()
                        + ", "
                        + 0
                        + ", "
                        + "null"
                        + ", "
						+ "null"
						+ ", SYSDATE, "
						+ "null"
						+ ((keyVarList.length() == 0)
							? " "
							: ", " + keyVarList)
						+ ((nonKeyVarList.length() == 0)
							? " "
							: ", " + nonKeyVarList)
						+ ");"
						+ "\n"
						+ getExceptionStatements(runTimeDBMS, "\n", 20)
						+ "        END;"
						+ "\n"
						+ "      END IF;"
						+ "\n"
						+ "    END;"
						+ "\n";
            }
			else {
            // Plain insert for non-identity relationships; no existing row with the same keys is
            // looked for. The column list and the VALUES list are positional and must stay in
            // step. Instance id, status, state, state timestamp, update timestamp, timestamp and
            // softdelident receive the v-prefixed instance id and status, 0, null, null, SYSDATE
            // and null: seven fixed entries on each side. After them, keyList pairs with
            // keyVarList and nonKeyList with nonKeyVarList. Operation 20 inserts whatever instance
            // id the caller passed in.
            stmtsAddParticipant =
                "  ELSIF operation=20 OR operation=21"
                    + " THEN"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    -- ADD participant code "
                    + "\n"
                    + "    -- Insert the participant into the table "
                    + "\n"
                    + "    -- First generate the ID if required "
                    + "\n"
                    + "      IF operation=21"
                    + " THEN"
                    + "\n"
                    + "        BEGIN"
                    + "\n"
                    + "          SELECT "
                    + sequenceID
					+ ".nextval"
                    + " INTO v"
                    + getRunTimeInstanceIdColumn()
                    + " FROM DUAL;"
                    + "\n"
                    + "        END;"
                    + "\n"
                    + "      END IF;"
                    + "\n"
                    + "      INSERT INTO "
                    + tableName
                    + " ("
                    + getRunTimeInstanceIdColumn()
                    + ", "
                    + getRunTimeStatusColumn()
                    + ", "
                    + getRunTimeLStateColumn()
                    + ", "
                    + getRunTimeLStateTStampColumn()
                    + ", "
                    + getRunTimeUpdateTStampColumn()
                    + ", "
                    + getRunTimeTimeStampColumn()
                    + ", " + "softdelident"
                    + ((keyList.length() == 0)
                        ? " "
                        : ", " + keyList)
                    + ((nonKeyList.length() == 0)
                        ? " "
                        : ", " + nonKeyList)
                    + ")"
                    + "\n"
                    + "        VALUES (v"
                    + getRunTimeInstanceIdColumn()
                    + ", "
                    + "v"
                    + getRunTimeStatusColumn()
                    + ", "
                    + 0
                    + ", "
                    + "null"
                    + ", "
                    + "null"
                    + ", SYSDATE, "
                    + "null"
                    + ((keyVarList.length() == 0)
                        ? " "
                        : ", " + keyVarList)
                    + ((nonKeyVarList.length() == 0)
                        ? " "
                        : ", " + nonKeyVarList)
                    + ");"
                    + "\n"
                    + getExceptionStatements(runTimeDBMS, "\n", 20)
                    + "    END;"
                    + "\n";
            }

        }
        else if (runTimeDBMS == 5)
        {
            // Add the participant with and without an ID allocation
            if (relnType.equals("Identity"))
            {
            	// DB2 find-or-insert. The NOT FOUND handler is declared in its own BEGIN block, so
            	// it covers only the probe; any other SQL error still reaches the exit handler
            	// from the header. The DB2 insert has six fixed columns and does not fill
            	// softdelident.
            	stmtsAddParticipant = 
					"ELSEIF voperation=20 OR voperation=21 THEN" + "\n" + 
					"    -- ADD participant code " + "\n" +
					"    -- Insert the participant into the table "+ "\n" +
					"    -- First generate the ID if required " + "\n" +
					"  BEGIN " + "  DECLARE CONTINUE HANDLER FOR NOT FOUND BEGIN SET l_row_exists = NULL; END; " +
					" -- do nothing if not found " +
							"\n" + 
					"\tSELECT 'exists' INTO l_row_exists" + "\n" + 
					"\t\tFROM SYSIBM.SYSDUMMY1" + "\n" +
					"\t\tWHERE EXISTS (SELECT "
                    + getRunTimeInstanceIdColumn() 
                    + " FROM "
                    + tableName
                    + " WHERE "
                    + keyPredicate
                    + " AND " + notLogicallyDeletedQualifier + ");"
					+ "\n"
					+ "  END;" + "\n" 
					+ "\tIF ('exists' = l_row_exists) THEN "
					+ "\n"
					+ "\t\tSELECT " + getRunTimeInstanceIdColumn() + " "
					+ "\t\t\tINTO v"
					+ getRunTimeInstanceIdColumn() + "\n" 
					+ "      FROM " + tableName
					+ "\n" 
					+ "      WHERE " + keyPredicate + " AND " + notLogicallyDeletedQualifier + ";"
					+ "\n"
					+ "\t\tSET vresult = " + 2 + ";" + "\n" 
					+ "\tELSE" + "\n" + 
					"\t\tIF voperation=" + "21" + " THEN"
							+ "\n" 
					+ "      \tVALUES NEXTVAL FOR " + sequenceID 
							+ " INTO v"
							+ getRunTimeInstanceIdColumn() + ";" + "\n" 
					+ " \t\tEND IF;"
							+ "\n" 
					+ "\t\tINSERT INTO " + tableName + " ("
							+ getRunTimeInstanceIdColumn() + ", " + getRunTimeStatusColumn() + ", "
							+ getRunTimeLStateColumn() + ", " + getRunTimeLStateTStampColumn() + ", "
							+ getRunTimeUpdateTStampColumn() + ", " + getRunTimeTimeStampColumn()
							+ ((keyList.length() == 0) ? " " : ", " + keyList)
							+ ((nonKeyList.length() == 0) ? " " : ", " + nonKeyList)
							+ ")" + "\n" 
					+ "\t\tVALUES (  v"
							+ getRunTimeInstanceIdColumn() + ", " + "v" + getRunTimeStatusColumn()
							+ ", " + 0 + ", "
							+ "null" + ", " 
							+ "null"+ ", CURRENT TIMESTAMP "
							+ ((keyVarList.length() == 0) ? " " : ", " + keyVarList)
							+ ((nonKeyVarList.length() == 0) ? " " : ", " + nonKeyVarList)
							+ ");"
					+ "\n" 
					+ "\tEND IF;" + "\n" 
					+ "\n";
            }
			else {
				// Plain DB2 insert. The six fixed columns pair with the v-prefixed instance id and
				// status, 0, null, null and CURRENT TIMESTAMP. No per-branch error handling is
				// added, because the header's exit handler catches errors.
				stmtsAddParticipant = 
					"ELSEIF voperation=20 OR voperation=21 THEN" + "\n" + 
					"    -- ADD participant code " + "\n" +
					"    -- Insert the participant into the table "+ "\n" +
					"    -- First generate the ID if required " + "\n" +
					"      IF voperation=21 THEN" + "\n" +
					"          VALUES NEXTVAL FOR " + sequenceID + " INTO v" + getRunTimeInstanceIdColumn() + ";" + "\n" + 
					"      END IF;" + 
					"      INSERT INTO " + tableName + " ("
							+ getRunTimeInstanceIdColumn() + ", " + getRunTimeStatusColumn() + ", "
							+ getRunTimeLStateColumn() + ", " + getRunTimeLStateTStampColumn() + ", "
							+ getRunTimeUpdateTStampColumn() + ", " + getRunTimeTimeStampColumn()
							+ ((keyList.length() == 0) ? " " : ", " + keyList)
							+ ((nonKeyList.length() == 0) ? " " : ", " + nonKeyList)
							+ ")" + "\n" 
					+ "\t\tVALUES (v"
							+ getRunTimeInstanceIdColumn() + ", " + "v" + getRunTimeStatusColumn()
							+ ", " + 0 + ", "
							+ "null" + ", " 
							+ "null"+ ", CURRENT TIMESTAMP "
							+ ((keyVarList.length() == 0) ? " " : ", " + keyVarList)
							+ ((nonKeyVarList.length() == 0) ? " " : ", " + nonKeyVarList)
							+ ");"
							+ "\n" 
					+ "\n";
            }
        }
        else if (runTimeDBMS == 1)
        {
            // Add the participant with and without an ID allocation
            if (relnType.equals("Identity"))
            {
            // SQL Server find-or-insert. The insert branch comes first, under IF NOT EXISTS. When
            // a row with the same keys already passes the qualifier, its instance id is returned
            // and result is set to 2. For operation 21 the row named relnName in the sequenceID
            // table is incremented and read back. COMMIT TRAN followed by BEGIN TRAN then commits
            // the new counter value on its own and opens a fresh transaction, so the COMMIT TRAN
            // in the footer still has one to close. A later rollback of the insert does not give
            // the number back.
            stmtsAddParticipant =
                "  ELSE IF @operation=20 or @operation=21"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "      IF NOT EXISTS (SELECT "
                    + getRunTimeInstanceIdColumn()
                    + "\n"
                    + "                     FROM "
                    + tableName
                    + "\n"
                    + "                     WHERE "
                    + keyPredicate
                    + " AND " + notLogicallyDeletedQualifier + ")"
                    + "\n"
                    + "        BEGIN"
                    + "\n"
                    + "          /* ADD participant code */"
                    + "\n"
                    + "          /* Insert the participant into the table */"
                    + "\n"
                    + "          /* First generate the ID if required */"
                    + "\n"
                    + "          IF @operation="
                    + "21"
                    + "\n"
                    + "            BEGIN"
                    + "\n"
                    + "              UPDATE "
                    + sequenceID
                    + " SET value = value + 1"
                    + " WHERE name='"
                    + relnName
                    + "'"
                    + "\n"
                    + "              SELECT @"
                    + getRunTimeInstanceIdColumn()
                    + " = value FROM "
                    + sequenceID
                    + " WHERE name='"
                    + relnName
                    + "'"
                    + "\n"
                    + "              COMMIT TRAN"
                    + "\n"
                    + "              BEGIN TRAN"
                    + "\n"
                    + "            END"
                    + "\n"
                    + "            INSERT INTO "
                    + tableName
                    + " ("
                    + getRunTimeInstanceIdColumn()
                    + ", "
                    + getRunTimeStatusColumn()
                    + ", "
                    + getRunTimeLStateColumn()
                    + ", "
                    + getRunTimeLStateTStampColumn()
                    + ", "
                    + getRunTimeUpdateTStampColumn()
                    + ", "
                    + getRunTimeTimeStampColumn()
                    + ((keyList.length() == 0)
                        ? " "
                        : ", " + keyList)
                    + ((nonKeyList.length() == 0)
                        ? " "
                        : ", " + nonKeyList)
                    + ")"
                    + "\n"
                    + "                VALUES ("
                    + "@"
                    + getRunTimeInstanceIdColumn()
                    + ","
                    + "@"
                    + getRunTimeStatusColumn()
                    + ","
                    + 0
                    + ", "
                    + "null"
                    + ", "
                    + "null"
                    + ","
                    + "GETDATE()"
                    + ((keyVarList.length() == 0)
                        ? " "
                        : ", " + keyVarList)
                    + ((nonKeyVarList.length() == 0)
                        ? " "
                        : ", " + nonKeyVarList)
                    + ")"
                    + "\n"
                    + getExceptionStatements(runTimeDBMS, "\n", 20)
                    + "        END"
                    + "\n"
                    + "      ELSE"
                    + "\n"
                    + "        BEGIN"
                    + "\n"
                    + "          SELECT @"
                    + getRunTimeInstanceIdColumn()
                    + " = "
                    + getRunTimeInstanceIdColumn()
                    + "\n"
                    + "                     FROM "
                    + tableName
                    + "\n"
                    + "                     WHERE "
                    + keyPredicate
                    + " AND " + notLogicallyDeletedQualifier + "\n"
                    + "          SELECT @result="
                    + 2
                    + "\n"
                    + "        END"
                    + "\n"
                    + "    END"
                    + "\n";
            }
			else {
            stmtsAddParticipant =
                "  ELSE IF @operation=20 or @operation=21"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    /* ADD participant code */"
                    + "\n"
                    + "    /* Insert the participant into the table */"
                    + "\n"
                    + "    /* First generate the ID if required */"
                    + "\n"
                    + "      IF @operation="
                    + "21"
                    + "\n"
                    + "      BEGIN"
                    + "\n"
                    + "        UPDATE "
                    + sequenceID
                    + " SET value = value + 1"
                    + " WHERE name='"
                    + relnName
                    + "'"
                    + "\n"
                    + "        SELECT @"
                    + getRunTimeInstanceIdColumn()
                    + " = value FROM "
                    + sequenceID
                    + " WHERE name='"
                    + relnName
                    + "'"
                    + "\n"
                    + "        COMMIT TRAN"
                    + "\n"
                    + "        BEGIN TRAN"
                    + "\n"
                    + "      END"
                    + "\n"
                    + "      INSERT INTO "
                    + tableName
                    + " ("
                    + getRunTimeInstanceIdColumn()
                    + ", "
                    + getRunTimeStatusColumn()
                    + ", "
                    + getRunTimeLStateColumn()
                    + ", "
                    + getRunTimeLStateTStampColumn()
                    + ", "
                    + getRunTimeUpdateTStampColumn()
                    + ", "
                    + getRunTimeTimeStampColumn()
                    + ((keyList.length() == 0)
                        ? " "
                        : ", " + keyList)
                    + ((nonKeyList.length() == 0)
                        ? " "
                        : ", " + nonKeyList)
                    + ")"
                    + "\n"
                    + "        VALUES ("
                    + "@"
                    + getRunTimeInstanceIdColumn()
                    + ","
                    + "@"
                    + getRunTimeStatusColumn()
                    + ","
                    + 0
                    + ", "
                    + "null"
                    + ", "
                    + "null"
                    + ","
                    + "GETDATE()"
                    + ((keyVarList.length() == 0)
                        ? " "
                        : ", " + keyVarList)
                    + ((nonKeyVarList.length() == 0)
                        ? " "
                        : ", " + nonKeyVarList)
                    + ")"
                    + "\n"
                    + getExceptionStatements(runTimeDBMS, "\n", 20)
                    + "    END"
                    + "\n";
            }
        }

        //
        // form the Delete participant SP
        //
        if (runTimeDBMS == 3)
        {
            // Delete the participant given the key values
            stmtsDeleteParticipant =
                "  ELSIF operation=30 THEN"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    -- DELETE participant code "
                    + "\n"
                    + "    -- Delete the participant given the key values"
                    + "\n"
                    + "      DELETE FROM "
                    + tableName
                    + " WHERE "
                    + keyPredicate
                    + " AND " + notLogicallyDeletedQualifier + ";"
                    + "\n"
                    + getExceptionStatements(runTimeDBMS, "\n", 30)
                    + "    END;"
                    + "\n"
                    + "  ELSIF operation="
                    + "35"
                    + " THEN"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    -- SOFT DELETE participant code "
                    + "\n"
                    + "    -- Mark the participant as deleted given the key values"
                    + "\n"
                    + "      UPDATE "
                    + tableName
					+ " SET "
					+ getRunTimeLStateColumn()
					+ " = "
					+ 1
					+ ", " + getRunTimeLStateTStampColumn() + " = SYSDATE,"
                    + "softdelident" + " = " + logical_delete_seqname + ".nextval "
					+ " WHERE "
                    + keyPredicate
                    + " AND " + notLogicallyDeletedQualifier + ";"
                    + "\n"
                    + getExceptionStatements(runTimeDBMS, "\n", 35)
                    + "    END;"
                    + "\n";

        }
        else if (runTimeDBMS == 5)
        {
            // Delete the participant given the key values
            stmtsDeleteParticipant = 
					"ELSEIF voperation= 30 THEN" + "\n" + 
					"    -- DELETE participant code " + "\n" +
					"    -- Delete the participant given the key values"+ "\n" +
					"\tDELETE FROM " + tableName 
					+ "\tWHERE "+ keyPredicate + " AND " + notLogicallyDeletedQualifier + ";"
					+ "\n";
            // DB2 soft delete by key; softdelident is not written here.
            stmtsDeleteParticipant +=  
					"ELSEIF voperation=" + "35" + " THEN" + "\n" + 
					"    -- SOFT DELETE participant code " + "\n" +
					"    -- Mark the participant as deleted given the key values"+ "\n" 
					+ "\tUPDATE " +tableName + "\n"
                    + " \tSET "
					+ getRunTimeLStateColumn() + " = "
					+ 1
					+ ", " + getRunTimeLStateTStampColumn() + " = CURRENT TIMESTAMP"
                    + "\tWHERE "
					+ keyPredicate
					+ " AND " + notLogicallyDeletedQualifier + ";"
					+ "\n";
        }
        else if (runTimeDBMS == 1)
        {
            // Delete the participant given the key values
            stmtsDeleteParticipant =
                "  ELSE IF @operation=30"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    /* DELETE participant code */"
                    + "\n"
                    + "    /* Delete the participant given the key values */"
                    + "\n"
                    + "      DELETE FROM "
                    + tableName
                    + " WHERE "
                    + keyPredicate
                    + " AND " + notLogicallyDeletedQualifier + "\n"
                    + getExceptionStatements(runTimeDBMS, "\n", 30)
                    + "    END"
                    + "\n"
                    + "  ELSE IF @operation="
                    + "35"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    /* SOFT DELETE participant code */"
                    + "\n"
                    + "    /* Mark the participant as deleted given the key values */"
                    + "\n"
                    + "      UPDATE "
                    + tableName
                    + " SET "
					+ getRunTimeLStateColumn()
					+ "="+ 1 
					+ ", " + getRunTimeLStateTStampColumn() + "=" + "GETDATE()"
                    + " WHERE "
					+ keyPredicate
					+ " AND " + notLogicallyDeletedQualifier + "\n"
					+ getExceptionStatements(runTimeDBMS, "\n", 35)
                    + "    END"
                    + "\n";
        }

        // Delete the participant given the instance ID
        if (runTimeDBMS == 3)
        {

            // Soft deletes set the state column to 1 and its timestamp to now; only the Oracle
            // variant also stamps softdelident from logical_delete_seqname.
            stmtsDeleteParticipant =
                stmtsDeleteParticipant
                    + "  ELSIF operation=31 THEN"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    -- DELETE participant code "
                    + "\n"
                    + "    -- Delete the participant given the instance ID"
                    + "\n"
                    + "      DELETE FROM "
                    + tableName
                    + " WHERE "
                    + runTimeInstanceIdColumn
                    + "=v"
                    + runTimeInstanceIdColumn
                    + " AND " + notLogicallyDeletedQualifier + ";"
                    + "\n"
                    + getExceptionStatements(runTimeDBMS, "\n", 31)
                    + "    END;"
                    + "\n"
                    + "  ELSIF operation="
                    + "36"
                    + " THEN"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    -- SOFT DELETE participant code "
                    + "\n"
                    + "    -- Mark the participant as deleted given the instance ID"
                    + "\n"
                    + "      UPDATE "
                    + tableName
                    + " SET "
					+ getRunTimeLStateColumn()
					+ "="
					+ 1
					+ ", " + getRunTimeLStateTStampColumn() + " = SYSDATE,"
                    + "softdelident" + " = " + logical_delete_seqname + ".nextval "
                    + " WHERE "
                    + runTimeInstanceIdColumn
                    + "=v"
                    + runTimeInstanceIdColumn
                    + " AND " + notLogicallyDeletedQualifier + ";"
                    + "\n"
                    + getExceptionStatements(runTimeDBMS, "\n", 36)
                    + "    END;"
                    + "\n";
        }
        else if (runTimeDBMS == 5)
        {
            stmtsDeleteParticipant +=  
					"ELSEIF voperation=31 THEN" + "\n" + 
					"    -- DELETE participant code " + "\n" +
					"    -- Delete the participant given the instance ID"+ "\n" +
					"\tDELETE FROM " + tableName + "" + "\n" +
					"\tWHERE " + runTimeInstanceIdColumn + "=v" + runTimeInstanceIdColumn + " " + "\t" + "\t" +
					"AND " + notLogicallyDeletedQualifier + ";"
					+ "\n";
            stmtsDeleteParticipant +=  
					"ELSEIF voperation=" + "36" + " THEN" + "\n" + 
					"    -- SOFT DELETE participant code " + "\n" +
					"    -- Mark the participant as deleted given the instance ID"+ "\n" +
					"\tUPDATE " +tableName + "\n" +
					"\tSET " 
					+ getRunTimeLStateColumn() + "=" + 1 + ", " + getRunTimeLStateTStampColumn() + " = CURRENT TIMESTAMP"
					+"\tWHERE " + runTimeInstanceIdColumn + "=v" + runTimeInstanceIdColumn + " " +
					"AND " + notLogicallyDeletedQualifier + ";"
					+ "\n";
        }
        else if (runTimeDBMS == 1)
        {
            stmtsDeleteParticipant =
                stmtsDeleteParticipant
                    + "  ELSE IF @operation=31"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    /* DELETE participant code */"
                    + "\n"
                    + "    /* Delete the participant given the instance ID */"
                    + "\n"
                    + "      DELETE FROM "
                    + tableName
                    + " WHERE "
                    + runTimeInstanceIdColumn
                    + "=@"
                    + runTimeInstanceIdColumn
                    + " AND " + notLogicallyDeletedQualifier + "\n"
                    + getExceptionStatements(runTimeDBMS, "\n", 31)
                    + "    END"
                    + "\n"
                    + "  ELSE IF @operation="
                    + "36"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    /* SOFT DELETE participant code */"
                    + "\n"
                    + "    /* Mark the participant as deleted given the instance ID */"
                    + "\n"
                    + "      UPDATE "
                    + tableName
                    + " SET "
					+ getRunTimeLStateColumn()
					+ "="
					+ 1
					+ ", " + getRunTimeLStateTStampColumn() + "=" + "GETDATE()"
                    + " WHERE "
                    + runTimeInstanceIdColumn
                    + "=@"
					+ runTimeInstanceIdColumn + " AND " + notLogicallyDeletedQualifier + "\n"
					+ getExceptionStatements(runTimeDBMS, "\n", 36)
                    + "    END"
                    + "\n";
        }

        // Delete the participant given the instance id and key values
        if (runTimeDBMS == 3)
        {

            // Operation 39 restores a soft-deleted row only when instance id, keys, state 1, and a
            // non-null state timestamp equal to the caller's value all match. The caller must
            // therefore pass back the timestamp written by the soft delete; a row deleted again
            // since then has a newer timestamp and is left alone. It sets state 0, clears the
            // timestamp and draws a fresh softdelident. Unlike the other key-based branches, it
            // does not add notLogicallyDeletedQualifier.
            stmtsDeleteParticipant =
                stmtsDeleteParticipant
                    + "  ELSIF operation=32 THEN"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    -- DELETE participant code "
                    + "\n"
                    + "    -- Delete the participant given the key and instance id values"
                    + "\n"
                    + "      DELETE FROM "
                    + tableName
                    + " WHERE "
                    + runTimeInstanceIdColumn
                    + "=v"
                    + runTimeInstanceIdColumn
                    + " AND "
                    + keyPredicate
                    + " AND " + notLogicallyDeletedQualifier + ";"
                    + "\n"
                    + getExceptionStatements(runTimeDBMS, "\n", 32)
                    + "    END;"
                    + "\n"
                    + "  ELSIF operation="
                    + "37"
                    + " THEN"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    -- SOFT DELETE participant code "
                    + "\n"
                    + "    -- Mark the participant as deleted given the key values"
                    + "\n"
                    + "      UPDATE "
                    + tableName
                    + " SET "
					+ getRunTimeLStateColumn()
					+ "="
					+ 1
					+ ", " + getRunTimeLStateTStampColumn() + " = SYSDATE,"
                    + "softdelident" + " = " + logical_delete_seqname + ".nextval "
                    + " WHERE "
                    + runTimeInstanceIdColumn
                    + "=v"
                    + runTimeInstanceIdColumn
                    + " AND "
                    + keyPredicate
                    + " AND " + notLogicallyDeletedQualifier + ";"
                    + "\n"
                    + getExceptionStatements(runTimeDBMS, "\n", 37)
                    + "    END;"
                    + "\n"
                    // Undelete Participant
                    + "  ELSIF operation="
					+ "39"
					+ " THEN" + "\n" + "    BEGIN" + "\n" +
					"    -- UN-SOFT DELETE participant code " + "\n" +
					"    -- Reset the logical delete falg and reset the logical timestamp to NULL" + "\n" + "      UPDATE " + tableName + " SET " + getRunTimeLStateColumn() + "=" + 0 + ", " + getRunTimeLStateTStampColumn() + " = " + "null" + ", "
					+ "softdelident" + " = " + logical_delete_seqname + ".nextval " + " WHERE " + runTimeInstanceIdColumn + "=v" + runTimeInstanceIdColumn + " AND " + keyPredicate + " AND " + getRunTimeLStateTStampColumn() + " IS NOT NULL " + " AND " + getRunTimeLStateTStampColumn() + " = v" + getRunTimeLStateTStampColumn() + " AND " + getRunTimeLStateColumn() + " = " + 1 + ";" + "\n" + getExceptionStatements(runTimeDBMS, "\n", 39) + "    END;" + "\n";
        }
        else if (runTimeDBMS == 5)
        {

            stmtsDeleteParticipant = stmtsDeleteParticipant
				+ "ELSEIF voperation=32 THEN" + "\n"
				+ "    -- DELETE participant code " + "\n"
				+ "    -- Delete the participant given the key and instance id values" + "\n" 
				+ "\tDELETE FROM " + tableName + "" + "\n" 
				+ "\tWHERE " + runTimeInstanceIdColumn + "=v" + runTimeInstanceIdColumn + " "
				+ "AND " + keyPredicate + " AND " + notLogicallyDeletedQualifier + ";" + "\n";
            stmtsDeleteParticipant = stmtsDeleteParticipant
				+ "ELSEIF voperation=" + "37" + " THEN"
				+ "\n"
				+ "    -- SOFT DELETE participant code " + "\n" 
				+ "    -- Mark the participant as deleted given the key values" + "\n" 
				+ "\tUPDATE " + tableName + "" + "\n"
				+ " SET "
				+ getRunTimeLStateColumn() + "=" + 1 + ", " + getRunTimeLStateTStampColumn() + " = CURRENT TIMESTAMP"
				+ " WHERE "
                + runTimeInstanceIdColumn
                + "=v"
                + runTimeInstanceIdColumn + " "
					+ "AND "
				+ keyPredicate
				+ " AND " + notLogicallyDeletedQualifier + ";"
				+ "\n";
            // Undelete Participant
            stmtsDeleteParticipant = stmtsDeleteParticipant
				+ "ELSEIF voperation=" + "39"
				+ " THEN"
				+ "\n"
				+ "    -- UN-SOFT DELETE participant code " + "\n"
				+ "    -- Reset the logical delete falg and reset the logical timestamp to NULL" + "\n"
				+ "\tUPDATE " + tableName + "" + "\n" 
				+ " SET "
				+ getRunTimeLStateColumn() + "=" + 0 + ", " 
				+ getRunTimeLStateTStampColumn() + " = " + "null"
				+ " WHERE "
				+ runTimeInstanceIdColumn + "=v" + runTimeInstanceIdColumn + " "
					+ "AND " + keyPredicate 
					+ " AND " + getRunTimeLStateTStampColumn() + " IS NOT NULL "
					+ " AND " + getRunTimeLStateTStampColumn() + " = v" + getRunTimeLStateTStampColumn() + " AND "
					+ getRunTimeLStateColumn() + " = " + 1 +";"
					+ "\n";
        }
        else if (runTimeDBMS == 1)
        {

            stmtsDeleteParticipant =
                stmtsDeleteParticipant
                    + "  ELSE IF @operation=32"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    /* DELETE participant code */"
                    + "\n"
                    + "    /* Delete the participant given the key values */"
                    + "\n"
                    + "      DELETE FROM "
                    + tableName
                    + " WHERE "
                    + runTimeInstanceIdColumn
                    + "=@"
                    + runTimeInstanceIdColumn
                    + " AND "
                    + keyPredicate
                    + " AND " + notLogicallyDeletedQualifier + "\n"
					+ getExceptionStatements(runTimeDBMS, "\n", 32)
                    + "    END"
                    + "\n"
                    + "  ELSE IF @operation="
                    + "37"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    /* SOFT DELETE participant code */"
                    + "\n"
                    + "    /* Mark the participant as deleted given the key values */"
                    + "\n"
                    + "      UPDATE "
                    + tableName
                    + " SET "
					+ getRunTimeLStateColumn()
					+ "="
					+ 1
					+ ", " + getRunTimeLStateTStampColumn() + "=" + "GETDATE()"
                    + " WHERE "
                    + runTimeInstanceIdColumn
                    + "=@"
                    + runTimeInstanceIdColumn
                    + " AND "
                    + keyPredicate
					+ " AND " + notLogicallyDeletedQualifier + "\n"
                    + getExceptionStatements(runTimeDBMS, "\n", 37)
                    + "    END"
                    + "\n"
                    // Undelete Participant
                    + "  ELSE IF @operation="
					+ "39"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    /* UN-SOFT DELETE participant code */"
                    + "\n"
                    + "    /* Reset the logical delete falg and reset the logical timestamp to NULL */"
                    + "\n"
                    + "      UPDATE "
                    + tableName
                    + " SET "
                    + getRunTimeLStateColumn() + "=" + 0 + ", " + getRunTimeLStateTStampColumn() + " = " + "null" 
                    + " WHERE "
                    + runTimeInstanceIdColumn
                    + "=@"
                    + runTimeInstanceIdColumn
                    + " AND "
                    + keyPredicate 
					+ " AND " + getRunTimeLStateTStampColumn() + " IS NOT NULL "
					+ " AND " + getRunTimeLStateTStampColumn() + " = @" + getRunTimeLStateTStampColumn() + " AND "
					+ getRunTimeLStateColumn() + "=" + 1 + "\n"
                    + getExceptionStatements(runTimeDBMS, "\n", 39)
				+ "    END" + "\n";
        }

        // Delete all participants
        if (runTimeDBMS == 3)
        {

            // Operation 33 has no WHERE clause and removes every row, soft-deleted ones included.
            // Operation 38 touches only rows the qualifier admits, so rows it excludes keep their
            // earlier state timestamp and softdelident.
            stmtsDeleteParticipant =
                stmtsDeleteParticipant
                    + "  ELSIF operation=33 THEN"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    -- DELETE all participant instances "
                    + "\n"
                    + "      DELETE FROM "
                    + tableName
                    + ";"
                    + "\n"
                    + getExceptionStatements(runTimeDBMS, "\n", 33)
                    + "    END;"
                    + "\n"
                    + "  ELSIF operation="
                    + "38"
                    + " THEN"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    -- SOFT DELETE all participant instances "
                    + "\n"
                    + "    -- Mark all participants as deleted"
                    + "\n"
                    + "      UPDATE "
                    + tableName
                    + " SET "
					+ getRunTimeLStateColumn()
					+ "="
					+ 1
					+ ", " + getRunTimeLStateTStampColumn() + " = SYSDATE,"
                    + "softdelident" + " = " + logical_delete_seqname + ".nextval "
                    + " WHERE "
                    + notLogicallyDeletedQualifier + ";"
                    + "\n"
                    + getExceptionStatements(runTimeDBMS, "\n", 38)
                    + "    END;"
                    + "\n";

        }
        else if (runTimeDBMS == 5)
        {
            // Like the other variants, the DB2 delete-all has no qualifier and removes
            // soft-deleted rows too.
            stmtsDeleteParticipant = stmtsDeleteParticipant
				+ "ELSEIF voperation=33 THEN" + "\n"
				+ "   -- DELETE all participant instances " + "\n"
				+ "\tDELETE FROM " + tableName + ";" + "\n";
            stmtsDeleteParticipant = stmtsDeleteParticipant
				+ "ELSEIF voperation=" + "38" + " THEN"
				+ "\n"
				+ "    -- SOFT DELETE all participant instances " + "\n" 
				+ "    -- Mark all participants as deleted" + "\n"
				+ "\tUPDATE " + tableName + "" + "\n" + "\tSET "
				+ getRunTimeLStateColumn() + "=" + 1 + ", " + getRunTimeLStateTStampColumn() + " = CURRENT TIMESTAMP"
				+ "\tWHERE " + notLogicallyDeletedQualifier  + ";"
				+ "\n";
        }
        else if (runTimeDBMS == 1)
        {

            stmtsDeleteParticipant =
                stmtsDeleteParticipant
                    + "  ELSE IF @operation=33"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    /* DELETE all participant instances */"
                    + "\n"
                    + "      DELETE FROM "
                    + tableName
                    + "\n"
                    + getExceptionStatements(runTimeDBMS, "\n", 33)
                    + "    END"
                    + "\n"
                    + "  ELSE IF @operation="
                    + "38"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    /* SOFT DELETE all participant instances */"
                    + "\n"
                    + "      UPDATE "
                    + tableName
                    + " SET "
					+ getRunTimeLStateColumn()
					+ "="
					+ 1
					+ ", " + getRunTimeLStateTStampColumn() + "=" + "GETDATE()"
					+ " WHERE " + notLogicallyDeletedQualifier + "\n"
                    + getExceptionStatements(runTimeDBMS, "\n", 38)
                    + "    END"
                    + "\n";

        }

        //
        // Form the Update participant SP
        //
        if (runTimeDBMS == 3)
        {

            // Update the participant given the key values
            stmtsUpdateParticipant =
                "  ELSIF operation=40 THEN"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    -- UPDATE participant code "
                    + "\n"
                    + "    -- Update the participant given the key values"
                    + "\n"
                    + ((nonKeySetList.length() == 0)
                        ? "      result:=0;\n"
                        :
                        "      UPDATE "
                            + tableName
                            + " SET "
							+ runTimeUpdateTStampColumn
							+ " = "
							+ "SYSDATE, "
                            + nonKeySetList
                            + " WHERE "
                            + keyPredicate
                            + " AND " + notLogicallyDeletedQualifier + ";"
                            + "\n"
                            + getExceptionStatements(runTimeDBMS, "\n", 40))
                    + "    END;"
                    + "\n";

        }
        
        else if (runTimeDBMS == 5)
        {
            // Update the participant given the key values
            stmtsUpdateParticipant = 
					"  ELSEIF voperation=40 THEN" + "\n" + 
					"    -- UPDATE participant code " + "\n" +
					"    -- Update the participant given the key values"+ "\n" 
					+ ((nonKeySetList.length() == 0)
						? "  SET vresult=0;\n"
						: 
						"   UPDATE "
						+ tableName
						+ "\n"
						+ "\tSET "
                            + runTimeUpdateTStampColumn 
						+ "\n" 
						+ " = "
                            + "CURRENT TIMESTAMP, "
                            + nonKeySetList
                            + " WHERE "
                            + keyPredicate
                            + " AND " + notLogicallyDeletedQualifier + ";"
                            + "\n"
                            );

        }
        else if (runTimeDBMS == 1)
        {

            // Update the participant given the key values
            stmtsUpdateParticipant =
                "  ELSE IF @operation=40"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    /* UPDATE participant code */"
                    + "\n"
                    + "    /* Update the participant given the key values */"
                    + "\n"
                    + ((nonKeySetList.length() == 0)
                        ? "      SELECT @result=0\n"
                        :
                        "      UPDATE "
                            + tableName
                            + " SET "
							+ runTimeUpdateTStampColumn
							+ " = "
							+ "GETDATE(), "
                            + nonKeySetList
                            + " WHERE "
                            + keyPredicate
                            + " AND " + notLogicallyDeletedQualifier + "\n"
                            + getExceptionStatements(runTimeDBMS, "\n", 40))
                    + "    END"
                    + "\n";
        }

        // Update the participant given the instance id
        if (runTimeDBMS == 3)
        {

            // Operations 40 to 42 set the update timestamp to now and write every non-key column.
            // When there are no non-key columns, which always holds for simple data types, the
            // branch emits only result:=0, so the ELSIF block still contains a statement.
            stmtsUpdateParticipant =
                stmtsUpdateParticipant
                    + "  ELSIF operation=41 THEN"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    -- UPDATE participant code "
                    + "\n"
                    + "    -- Update the participant given the instance id"
                    + "\n"
                    + ((nonKeySetList.length() == 0)
                        ? "      result:=0;\n"
                        :
                        "      UPDATE "
                            + tableName
                            + " SET "
							+ runTimeUpdateTStampColumn
							+ " = "
							+ "SYSDATE, "
                            + nonKeySetList
                            + " WHERE "
                            + keyPredicate
                            + " AND "
                            + runTimeInstanceIdColumn
                            + "=v"
                            + runTimeInstanceIdColumn
                            + " AND " + notLogicallyDeletedQualifier + ";"
                            + "\n"
                            + getExceptionStatements(runTimeDBMS, "\n", 40))
                    + "    END;"
                    + "\n";

        }
        
        else if (runTimeDBMS == 5)
        {
            stmtsUpdateParticipant +=  
					"ELSEIF voperation=41 THEN" + "\n" + 
					"    -- UPDATE participant code " + "\n" +
					"    -- Update the participant given the instance id"+ "\n"
					+ ((nonKeySetList.length() == 0)
						? "   SET vresult=0;\n"
						: 
						"\tUPDATE "
						+ tableName
						+ "\n"
						+ " SET "
                            + runTimeUpdateTStampColumn 
						+ " = "
                            + "CURRENT TIMESTAMP, "
                            + nonKeySetList
							+ "\n"
							+ " WHERE "
                            + runTimeInstanceIdColumn
                            + "=v"
                            + runTimeInstanceIdColumn
                            + " AND " + notLogicallyDeletedQualifier + ";"
                            + "\n"
                        );

        }
        
        else if (runTimeDBMS == 1)
        {

            stmtsUpdateParticipant =
                stmtsUpdateParticipant
                    + "  ELSE IF @operation=41"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    /* UPDATE participant code */"
                    + "\n"
                    + "    /* Update the participant given the instance id */"
                    + "\n"
                    + ((nonKeySetList.length() == 0)
                        ? "      SELECT @result=0\n"
                        :
                        "      UPDATE "
                            + tableName
                            + " SET "
							+ runTimeUpdateTStampColumn
							+ " = "
							+ "GETDATE(), "
                            + nonKeySetList
                            + " WHERE "
                            + runTimeInstanceIdColumn
                            + "=@"
                            + runTimeInstanceIdColumn
                            + " AND " + notLogicallyDeletedQualifier + "\n"
                            + getExceptionStatements(runTimeDBMS, "\n", 40))
                    + "    END"
                    + "\n";

        }

        // Update the participant given the instance id and key values
        if (runTimeDBMS == 3)
        {

            stmtsUpdateParticipant =
                stmtsUpdateParticipant
                    + "  ELSIF operation=42 THEN"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    -- UPDATE participant code "
                    + "\n"
                    + "    -- Update the participant given the instance id and key"
                    + "\n"
                    + ((nonKeySetList.length() == 0)
                        ? "      result:=0;\n"
                        :
                        "      UPDATE "
                            + tableName
                            + " SET "
							+ runTimeUpdateTStampColumn
							+ " = "
							+ "SYSDATE, "
                            + nonKeySetList
                            + " WHERE "
                            + keyPredicate
                            + " AND "
                            + runTimeInstanceIdColumn
                            + "=v"
                            + runTimeInstanceIdColumn
                            + " AND " + notLogicallyDeletedQualifier + ";"
                            + "\n"
                            + getExceptionStatements(runTimeDBMS, "\n", 40))
                    + "    END;"
                    + "\n";

        }
        
        else if (runTimeDBMS == 5)
        {
            stmtsUpdateParticipant +=  
					"ELSEIF voperation=42 THEN" + "\n" + 
					"    -- UPDATE participant code " + "\n" +
					"    -- Update the participant given the instance id and key"+ "\n" 
					+ ((nonKeySetList.length() == 0)
						? "   SET vresult=0;\n"
						: 
						"\tUPDATE "
						+ tableName
						+ "\n"
						+ " \tSET "
                            + runTimeUpdateTStampColumn 
						+ " = "
                            + "CURRENT TIMESTAMP, "
                            + nonKeySetList
							+ "\n"
							+ " WHERE "
							+ keyPredicate
							+ " AND "
							+ runTimeInstanceIdColumn
							+ "=v"
							+ runTimeInstanceIdColumn
                            + " AND " + notLogicallyDeletedQualifier + ";"
                            + "\n"
                        );

        }
        
        else if (runTimeDBMS == 1)
        {

            stmtsUpdateParticipant =
                stmtsUpdateParticipant
                    + "  ELSE IF @operation=42"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    /* UPDATE participant code */"
                    + "\n"
                    + "    /* Update the participant given the instance id and key */"
                    + "\n"
                    + ((nonKeySetList.length() == 0)
                        ? "      SELECT @result=0\n"
                        :
                        "      UPDATE "
                            + tableName
                            + " SET "
							+ runTimeUpdateTStampColumn
							+ " = "
							+ "GETDATE(), "
                            + nonKeySetList
                            + " WHERE "
                            + keyPredicate
                            + " AND "
                            + runTimeInstanceIdColumn
                            + "=@"
                            + runTimeInstanceIdColumn
                            + " AND " + notLogicallyDeletedQualifier + "\n"
                            + getExceptionStatements(runTimeDBMS, "\n", 40))
                    + "    END"
                    + "\n";

        }
        //
        // Form the closing part of the stored proc string
        //
        if (runTimeDBMS == 3)
        {
            // Unknown operation codes fall through to result 1. The single COMMIT covers whichever
            // branch ran.
            stmtsSPFooter =
            // Status of an unknown operation
            "  ELSE\n    result:=1;\n  END IF;\n  COMMIT;\n  RETURN;\nEND;\n";
        }
        else if (runTimeDBMS == 5)
        {
        	stmtsSPFooter =
            // Status of an unknown operation
            "  ELSE\n    SET vresult=1;\n  END IF;\n  COMMIT;\nEND\n";
        }
        else if (runTimeDBMS == 1)
        {
            // Closes the transaction opened by BEGIN TRAN at the end of the header. No END
            // follows, because the procedure body after AS is not wrapped in BEGIN and END.
            stmtsSPFooter =
            // Status of an unknown operation
            "  ELSE \n"
					+ "    SELECT @result=1"
					+ "\n" + "COMMIT TRAN" + "\n";
        }

        // The fragments must be joined in exactly this order. Only the exists fragment opens the
        // dispatch with IF; every later fragment continues it with ELSIF, ELSEIF or ELSE IF, and
        // the footer supplies the final ELSE, the END IF and the commit. Moving any fragment ahead
        // of the exists fragment gives a procedure that does not parse. For a runTimeDBMS other
        // than 1, 3 or 5, every fragment is still empty at this point.
        try
        {
            // Create the runtime stored procedure
            stmtCreateSP =
                stmtsSPHeader
                + stmtsExistsParticipant
                + stmtsAddParticipant
                + stmtsDeleteParticipant
                + stmtsUpdateParticipant
                + stmtsSPFooter;
            if (isTraceEnabled(1))
                printTrace(stmtCreateSP);
            ps.executeImmediate(stmtCreateSP);
        }
        catch (InterchangeExceptions ex)
        {
            // The message is traced without a trace-level check, then the exception object is
            // carried into the RepositoryException.
            printTrace(ex.getMessage());
            RepositoryException interchangeEx =
                new RepositoryException(ex.getExceptionObject());
            throw interchangeEx;
        }

    }

}
