package Server.RepositoryServices;
import PrineVel.CxVector;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.PersistentSession;
import PrineVel.PersistentServices.StoredProcedureOutParam;

import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Relationship Type role
 */
public class ReposRelnRole extends ReposEntityWithProperties
    implements ReposStorable {

    //Runtime Table
    private String runTimeTableOwner;
    private String runTimeTable;
    private String runTimeInstanceIdColumn;
    private String runTimeStatusColumn;
    private String runTimeLStateColumn;
    private String runTimeLStateTStampColumn;
    private String runTimeUpdateTStampColumn;
    private String runTimeTimeStampColumn;
    private String runTimeSprocName;
    private String runTimeSprocOwner;

    private boolean isNewObject = false;

    //Runtime Stored Procedure
    private Vector prototypeRuntimeSprocOutputVector;
    private String RETRIEVE_REL_WITH_BUSOBJDEF;
    private String RETRIEVE_BUSOBJDEF;
    public String logical_delete_seqname;

    public final String getRunTimeLStateColumn() {
        // Null, empty or whitespace-only values fall back to "LOGICAL_STATE". For example, "  "
        // returns the default.
        if(runTimeLStateColumn == null || runTimeLStateColumn.trim().equalsIgnoreCase("")) {
            return "LOGICAL_STATE";
        } else {
        	return runTimeLStateColumn;
        }
    }
    public final void setRunTimeLStateColumn(String val) throws RepositoryException {
        runTimeLStateColumn = val;
        dirty = true;
    }
    public final String getRunTimeLStateTStampColumn() {
        // This default is the same column name as the update timestamp default.
        if(runTimeLStateTStampColumn == null || runTimeLStateTStampColumn.trim().equalsIgnoreCase("")) {
            return "UPDT_TSTAMP";
        } else {
        	return runTimeLStateTStampColumn;
        }
    }
    public final void setRunTimeLStateTStampColumn(String val) {
        runTimeLStateTStampColumn = val;
        dirty = true;
    }
    public final String getRunTimeUpdateTStampColumn() {
        if(runTimeUpdateTStampColumn == null || runTimeUpdateTStampColumn.trim().equalsIgnoreCase("")) {
            return "UPDT_TSTAMP";
        } else {
        	return runTimeUpdateTStampColumn;
        }
    }
    public final void setRunTimeUpdateTStampColumn(String val) {
        runTimeUpdateTStampColumn = val;
        dirty = true;
    }
    public final String getRunTimeTimeStampColumn() {
        if(runTimeTimeStampColumn == null || runTimeTimeStampColumn.trim().equalsIgnoreCase("")) {
            return "TSTAMP";
        } else {
        	return runTimeTimeStampColumn;
        }
    }
    public final void setRunTimeTimeStampColumn(String val) {
        runTimeTimeStampColumn = val;
        dirty = true;
    }
    public final String getRunTimeSprocName() {
        // A blank name falls back to getDefaultRuntimeSprocName().
        if(runTimeSprocName == null || runTimeSprocName.trim().equalsIgnoreCase("")) {
            return getDefaultRuntimeSprocName();
        } else {
        	return runTimeSprocName;
        }
    }
    public final void setRunTimeSprocName(String val) throws RepositoryException {
        runTimeSprocName = val;
        dirty = true;
    }
    public final String getRunTimeSprocOwner() {
        // Only null becomes ""; a blank owner is returned as is.
        if (runTimeSprocOwner == null) {
            return "";
        } else {
        	return runTimeSprocOwner;
        }
    }
    public final void setRunTimeSprocOwner(String val) throws RepositoryException {
        runTimeSprocOwner = val;
        dirty = true;
    }
    public final void setIsNewObject(boolean isNew) {
        isNewObject = isNew;
    }
    public final boolean getIsNewObject() {
        return isNewObject;
    }

    //runtime database type code, as returned by ReposRelnDefinition.dbmsStringTypeToIntType
    private int runTimeDBMS = 0;

    //Attribute properties
    private Hashtable roleBOAttrs;

    final public void setRuntimeDBMS(int val) throws RepositoryException {
        runTimeDBMS = val;
    }

    final public void setRuntimeDBMS(String dbms) throws RepositoryException {
        // The name is converted to the integer code, and the int overload stores it.
        setRuntimeDBMS(ReposRelnDefinition.dbmsStringTypeToIntType(dbms));
    }

    final public int getRuntimeDBMS() { return runTimeDBMS; }

    /**
     * setLogicalDeleteSeqName
     *
     * @param	name	name of sequence
     */
    public final void setLogicalDeleteSeqName(String name) {
        logical_delete_seqname = name;
    }

    /**
     * getOutputVector
     *
     * @return Vector CxVector
     */
    public CxVector getOutputVector() {
        // This returns null until formPrototypeOutputVector has built the prototype.
        if(prototypeRuntimeSprocOutputVector == null) {
            return (CxVector)null;
        }
        int outputVectorSize = prototypeRuntimeSprocOutputVector.size();
        CxVector copyOutputVector = new CxVector(outputVectorSize);
        // The copy is sized to match the prototype so each parameter can be placed at its own
        // index.
        copyOutputVector.setSize(outputVectorSize);
        Enumeration e = prototypeRuntimeSprocOutputVector.elements();
        // go through every output parameter
        while(e.hasMoreElements()) {
            StoredProcedureOutParam oldOutParam = (StoredProcedureOutParam)e.nextElement();
            if(oldOutParam == null) {
                continue;
            }
            // Each copy gets only the index and data type of the prototype parameter, so values a
            // caller sets never reach the shared prototype.
            StoredProcedureOutParam newOutParam = new StoredProcedureOutParam(oldOutParam.getParameterIndex(),oldOutParam.getDataType());
            // Each copy goes back to its own parameter index, not its position in the enumeration.
            // Every prototype index must be below the prototype's size.
            copyOutputVector.setElementAt(newOutParam,oldOutParam.getParameterIndex());
        }
        return copyOutputVector;
    }

    /**
     * Sets the name of the role
     *
     * @param name the new name for the role
     *
     * @exception RepositoryException Thrown when parameters are out of range
     */
    public final void setRoleName(String name) throws RepositoryException {
        // The name is validated first, so an invalid name leaves the role and its attributes
        // unchanged.
        validateName(name);
        setEntityName(name);
        //also update the role's name on each of the ReposRelnRoleBOAttr objects, since
        //they are all associated with this role
        if (roleBOAttrs != null) {
            Enumeration tempEnumeration = roleBOAttrs.elements();
            while (tempEnumeration.hasMoreElements()) {
                SubEntityWrapper tableEntry = (SubEntityWrapper) tempEnumeration.nextElement();
                ReposRelnRoleBOAttr attr = getBOAttrFromTableEntry(tableEntry);
                attr.setOwningRole(name);
            }
        }
    }

    /**
     * retrieveOwnerForBusObj method...
     *
     * @return An enumeration of the names of the relationship definitions associated
     * with the busObjDef
     * @param objName - the element name of the business object whose relationship
     * definition names we wish to retrieve
     */
    public Enumeration retrieveOwnerForBusObj(String objName) throws RepositoryException {
        PersistentSession persistentSession = null;
        CxVector returnVect;
        CxVector sqlParams = new CxVector();
        sqlParams.add(objName);
        // The connection is obtained outside the try, so if getConnection fails there is nothing
        // to release.
        persistentSession = getConnection();
        returnVect = new CxVector();
        CxVector errorParms;
        try {
            persistentSession.doService(this.RETRIEVE_REL_WITH_BUSOBJDEF,sqlParams);
            //collect the first column of each returned row
            while(persistentSession.hasMoreElements()) {
                // Rows are copied out before the session is released, so the returned enumeration
                // does not depend on the session.
                returnVect.addElement(((CxVector)persistentSession.nextElement()).firstElement());
            }
            persistentSession.release();
            return returnVect.elements();
        } catch (InterchangeExceptions e) {
            persistentSession.release();
            errorParms = new CxVector(3);
            errorParms.addElement("ReposRelnRole");
            errorParms.addElement(e.getMessage());
            throw new RepositoryException(msg.generateMsg(2100, 6, errorParms));
        } catch (Exception e) {
            persistentSession.release();
            errorParms = new CxVector(3);
            errorParms.addElement("ReposRelnRole");
            errorParms.addElement(e.toString());
            throw new RepositoryException(msg.generateMsg(2100, 6, errorParms));
        }
    }

    /**
     * retrieveBusObjForOwner method...
     *
     * @return An enumeration of the element names of the business objects associated
     *	with the relationship definition whose name is provided.
     * @param  ownerName name of the relationship definition
     */
    public Enumeration retrieveBusObjForOwner(String ownerName) throws RepositoryException {
        PersistentSession persistentSession=null;
        CxVector returnVect;
        CxVector sqlParams = new CxVector();
        sqlParams.add(ownerName);
        persistentSession = getConnection();
        returnVect = new CxVector();
        CxVector errorParms;
        try {
            // Same pattern as retrieveOwnerForBusObj, using the business object query.
            persistentSession.doService(this.RETRIEVE_BUSOBJDEF,sqlParams);
            //collect the first column of each returned row
            while(persistentSession.hasMoreElements()) {
                returnVect.addElement(((CxVector)persistentSession.nextElement()).firstElement());
            }
            persistentSession.release();
            return returnVect.elements();
        } catch (InterchangeExceptions e) {
            persistentSession.release();
            errorParms = new CxVector(3);
            errorParms.addElement("ReposRelnRole");
            errorParms.addElement(e.getMessage());
            throw new RepositoryException(msg.generateMsg(2100, 6, errorParms));
        } catch (Exception e) {
            persistentSession.release();
            errorParms = new CxVector(3);
            errorParms.addElement("ReposRelnRole");
            errorParms.addElement(e.toString());
            throw new RepositoryException(msg.generateMsg(2100, 6, errorParms));
        }
    }
 

    //takes an entry of the roleBOAttrs table, casts it to its wrapper type
    //and returns the wrapped attribute
    private ReposRelnRoleBOAttr getBOAttrFromTableEntry(Object o) {
        // Entries that are not SubEntityWrapper instances fail the cast. A null entry gives a null
        // attribute.
        return getBOAttrFromTableEntry((SubEntityWrapper)o);
    }


    //takes a wrapper Object which actually contains the real db object
    private ReposRelnRoleBOAttr getBOAttrFromTableEntry(SubEntityWrapper tableEntry) {
        if(tableEntry != null) {
            return (ReposRelnRoleBOAttr) tableEntry.getDelegate();
        }
        else {
            return (ReposRelnRoleBOAttr)null;
        }
    }

    /**
     * takes the string value, and a unique field (most likely a business obj),
     * and creates a unique name
     */
    private String genUniqueStrVal(String prefix, Object obj) {
        // Keeps the text after the first '@' of obj.toString(). With no '@', indexOf gives -1, so
        // the whole string is kept. For prefix "R" and "Foo@1a2b" the result is "R1a2b". obj must
        // not be null.
        String memAddress = obj.toString();
        int addressIndex = memAddress.indexOf('@') + 1;
        memAddress = memAddress.substring(addressIndex);
        String uniqueName = new String(prefix + memAddress);
        return uniqueName;
    }


    /**
     * creates a string of name/value pairs suitable to be used in an sql statement, which
     * define the columns and their data types for the attribute of this role type connection
     */
    private String attributeColumnList() throws RepositoryException {
        ReposRelnRoleBOAttr attribute = null;
        String stmtColumnList = null;
        if (isSimpleDataType() == false) {

            //we are working w/attributes, so define one sql column per attribute
            String columnType = "";
            ReposRelnRoleBOAttr [] orderedAttrList = getOrderedAttrList();
            for(int i = 0; i < orderedAttrList.length; i++) {
                attribute = orderedAttrList[i];
                columnType = attribute.getRuntimeColumnType();
                // Code 3 NUMBER columns get a "(*,6)" scale suffix, and code 5 DECIMAL or double
                // columns get "(31,6)".
                if (getRuntimeDBMS() == 3 &&
                        ((columnType == "NUMBER") || (columnType == "NUMBER"))) {
                    columnType = columnType + " " + "(*,6)";
                }
                if (getRuntimeDBMS() == 5 &&
                        ((columnType == "DECIMAL") || (columnType == "double"))) {
                    columnType = columnType + " " + "(31,6)";
                }
                // The first column is preceded by a single space and later ones by ", ". If the
                // ordered list is empty, the method returns null.
                if(stmtColumnList != null) {
                    stmtColumnList = stmtColumnList + ", ";
                }
                else {
                    stmtColumnList = " ";
                }

                stmtColumnList = stmtColumnList.concat(attribute.getRuntimeColumnName() + " " + columnType );

                //not every column may have a length, so do a check
                if (attribute.getRuntimeColumnLength() == 0)
                    stmtColumnList = stmtColumnList + " " ;
                else
                    stmtColumnList = stmtColumnList + "(" + (new Integer(attribute.getRuntimeColumnLength())).toString()  + ") " ;

                // Code 5 gets no explicit "null" keyword; every other code declares the column
                // nullable.
                if (getRuntimeDBMS() != 5 )
                    stmtColumnList = stmtColumnList.concat("null");

                stmtColumnList = stmtColumnList.concat(" ");
            }
        }
        else  {

            //we are working with a single column, so define 1 sql column
            String columnDataType = null;
            // A simple role stores its value in one 255-character column named "data".
            if (getRuntimeDBMS() == 3)
                columnDataType = "VARCHAR2(255)";
            else
                if (getRuntimeDBMS() == 5)
                    columnDataType = "VARCHAR(255)";
                else
                    columnDataType = "nvarchar(255)";
            stmtColumnList = " data " + columnDataType + " ";
            if (getRuntimeDBMS() != 5 )
                stmtColumnList = stmtColumnList.concat("null");
        }
        return stmtColumnList;
    }

    /**
     * creates a string of name/value pairs suitable to be used in an sql statement, which
     * define the columns and their data types for the attribute of this role type connection
     * it is used with the create table statement
     */
    private String createColumnList() throws RepositoryException {
        String stmtColumnList = "";

        // Codes 3 and 1 declare the fixed columns nullable, with DATETIME for 1 and DATE for 3.
        // Code 5 uses TIMESTAMP without "null". For any other code the string starts empty.
        if (getRuntimeDBMS() == 3  ||
                getRuntimeDBMS() == 1) {
            stmtColumnList = " (" +
            runTimeInstanceIdColumn + " INTEGER " + "null" + ", " +
            runTimeStatusColumn     + " INTEGER " + "null" + ", " +
            runTimeLStateColumn     + " INTEGER " + "null" + ", " +
            (runTimeDBMS == 1 ?
                    (
                                runTimeLStateTStampColumn + " DATETIME " + "null" + ", " +
                                runTimeUpdateTStampColumn     + " DATETIME " + "null" + ", " +
                                runTimeTimeStampColumn    + " DATETIME " + "null" + " " ) :
                                (	runTimeDBMS == 3 ?
                                        (   runTimeLStateTStampColumn    + " DATE "     + "null" + ", " +
                                                runTimeUpdateTStampColumn    + " DATE "     + "null" + ", " +
                                                runTimeTimeStampColumn   + " DATE "     + "null" + " ")
                                                : "") ) ;
        } else if (getRuntimeDBMS() == 5 ) {
            stmtColumnList = " (" + runTimeInstanceIdColumn + " INTEGER, " +
            runTimeStatusColumn     + " INTEGER, " +
            runTimeLStateColumn     + " INTEGER, " +
            runTimeLStateTStampColumn    + " TIMESTAMP, " +
            runTimeUpdateTStampColumn    + " TIMESTAMP, " +
            runTimeTimeStampColumn   + " TIMESTAMP " ;
        }

        if (isSimpleDataType() == false) {
            ReposRelnRoleBOAttr attribute = null;
            ReposBusObjSpecification busObjForRoleContainedAttr = new ReposBusObjSpecification();

            //we are working w/attributes, so define one sql column per attribute
            String columnType = "";
            // Columns follow the enumeration order of roleBOAttrs, not getOrderedAttrList as in
            // attributeColumnList.
            for (Enumeration e = roleBOAttrs.elements(); e.hasMoreElements();) {
                attribute = (ReposRelnRoleBOAttr) getBOAttrFromTableEntry(e.nextElement());
                columnType = attribute.getRuntimeColumnType();
                if ((getRuntimeDBMS() == 3)
                	&& 	((columnType == "NUMBER") 
                		 || (columnType == "NUMBER"))) {
                              columnType = columnType + " " + "(*,6)";
                      }
                // As above, code 5 omits the "null" keyword.
                if (getRuntimeDBMS() == 5) {
                    stmtColumnList = stmtColumnList.concat(", " +
                                attribute.getRuntimeColumnName() +
                                " " + columnType +
                                (attribute.getRuntimeColumnLength() == 0 ? " " : "(" + (new Integer(attribute.getRuntimeColumnLength())).toString() + ")") + " " );
                }
                else {
                    stmtColumnList = stmtColumnList.concat(", " +
                            attribute.getRuntimeColumnName() +
                            " " + columnType +
                            (attribute.getRuntimeColumnLength() == 0 ? " " : "(" + (new Integer(attribute.getRuntimeColumnLength())).toString() + ")") + " " +
                            "null" + " " );
                }
            }
        }
        else  {

            //we are working with a single column, so define 1 sql column
            String columnDataType = null;
            if (getRuntimeDBMS() == 3)
                columnDataType = "VARCHAR2(255)";
            else
                if (getRuntimeDBMS() == 5)
                    columnDataType = "VARCHAR(255)";
                else
                    columnDataType = "nvarchar(255)";
            if(getRuntimeDBMS() == 5 )
                stmtColumnList = stmtColumnList + ", data " + columnDataType + " " ;
            else
                stmtColumnList = stmtColumnList + ", data " + columnDataType + " " + "null";
        }

	// Only code 3 tables get the extra softdelident column.
	if(getRuntimeDBMS() == 3) {
	    stmtColumnList = stmtColumnList + ", " + "softdelident INTEGER " + "null";
	}
        // This closes the parenthesis opened with the fixed columns.
        stmtColumnList = stmtColumnList.concat(")");
        return stmtColumnList;
    }

    /**
     * registerRuntimeAccessors method...
     * registers the runtime accessors of this role and forms the prototype
     * output vector of the runtime stored procedure
     */
    public void registerRuntimeAccessors(PersistentSession ps) throws RepositoryException {
        // A null activation date is passed through unchanged.
        registerRuntimeAccessors(ps, null);
    }

    public void registerRuntimeAccessors(PersistentSession ps,
                                         Date relActivationDate) throws RepositoryException {

        //do any preliminary initialization for the contained ReposRelnRoleBOAttr objects
        if((roleBOAttrs != null) || (isSimpleDataType() == true)) {
            // Registration runs only if accessors are not already registered for this session and
            // date. The prototype vector is formed in either case.
            if (!runtimeAccessorsAlreadyRegistered(ps, relActivationDate)) {
                setSprocAccessors();
                setRuntimeRetrieveAccessors();
                registerRuntimeSQLAccessors(ps, true, relActivationDate);
            }

            //form a prototype vector with the output parameters of stored procedures that always
            //remains constant. this vector when retrieved will be cloned and then values set
            formPrototypeOutputVector();
        }
    }

    public String getFullyFormedRunTimeSprocName() {
        String sprocName;
        // A null or blank owner gives the bare name; otherwise the result is "OWNER.NAME", for
        // example "OWN.SP1". This reads the fields directly, not the defaulting getters.
        if((runTimeSprocOwner == null) || (runTimeSprocOwner.trim().equals(""))){
            sprocName = runTimeSprocName;
        }
        else {
            sprocName = runTimeSprocOwner + "." + runTimeSprocName;
        }
        return sprocName;
    }

    //runtime name is OWNER.TABLE when an owner is set
    public String getFullyFormedRunTimeTableName() {
        String tableName;
        // With owner "OWN" and table "T1" the result is "OWN.T1".
        if((runTimeTableOwner == null) || (runTimeTableOwner.trim().equals(""))){
            tableName = runTimeTable;
        }
        else {
            tableName = runTimeTableOwner + "." + runTimeTable;
        }
        return tableName;
    }

    //the out params that are returned:
    //the instanceID
    //the status
    //the logical state timestamp
    //the result
    //the error code
    //the error message
    //any output parameters


    //if the "output vector" has never been created, this routine will create it and set its
    //values, which are the "prototype" set values that are common to every type of relationship
    private synchronized void formPrototypeOutputVector() {
        // Attribute-based roles need their attribute table before the vector can be built. Until
        // then the vector stays null and getOutputVector returns null.
        if ((roleBOAttrs == null) && (isSimpleDataType() == false)) {
            return;
        }
        // The prototype is built only once, and the method is synchronized so two threads cannot
        // both build it. Later attribute changes do not rebuild it.
        if (prototypeRuntimeSprocOutputVector != null) {
            return;
        }

        //allocate the size of the outer container (the collection for all params)
        int outputVectorSize;
        if (isSimpleDataType() == true) {
            // Simple roles use 9 parameters, which allocates slots 0 to 9.
            outputVectorSize = 9;
        }
        else {
            //fixed params plus one per role attr
            outputVectorSize =7 + roleBOAttrs.size() + 1;
        }
        // The vector gets one slot more than the parameter count, so index outputVectorSize is
        // still valid. With 3 attributes the count is 7 + 3 + 1 = 11, giving slots 0 to 11. Slots
        // no parameter claims stay null, and getOutputVector skips them.
        prototypeRuntimeSprocOutputVector = new Vector(outputVectorSize+1);
        prototypeRuntimeSprocOutputVector.setSize(outputVectorSize+1);

        //now set each param in the collection
        String integerTypeString, stringTypeString;
        if(getRuntimeDBMS() == 3)  {
            integerTypeString = "INTEGER";
            stringTypeString = "VARCHAR2";
        } else if(getRuntimeDBMS() == 5)  {
            integerTypeString = "INTEGER";
            stringTypeString = "VARCHAR(255)";
        } else {
            integerTypeString = "integer";
            stringTypeString = "nvarchar";
        }

        StoredProcedureOutParam instanceId = new StoredProcedureOutParam(
                                            getInstanceIdParamIndex(), integerTypeString);
        StoredProcedureOutParam status = new StoredProcedureOutParam(
                                            getStatusParamIndex(), integerTypeString);
        StoredProcedureOutParam LStateTimestamp = new StoredProcedureOutParam(
                                            getLStateTimestampParamIndex(), stringTypeString);
        StoredProcedureOutParam result = new StoredProcedureOutParam(
                                            getResultParamIndex(), integerTypeString);
        StoredProcedureOutParam errorCode = new StoredProcedureOutParam(
                                            getErrorCodeParamIndex(), integerTypeString);
        StoredProcedureOutParam errorMsg = new StoredProcedureOutParam(
                                            getErrorMsgParamIndex(), stringTypeString);

        prototypeRuntimeSprocOutputVector.setElementAt(instanceId, instanceId.getParameterIndex());
        prototypeRuntimeSprocOutputVector.setElementAt(status, status.getParameterIndex());
        prototypeRuntimeSprocOutputVector.setElementAt(LStateTimestamp, LStateTimestamp.getParameterIndex());
        prototypeRuntimeSprocOutputVector.setElementAt(result, result.getParameterIndex());
        prototypeRuntimeSprocOutputVector.setElementAt(errorCode, errorCode.getParameterIndex());
        prototypeRuntimeSprocOutputVector.setElementAt(errorMsg, errorMsg.getParameterIndex());

        //the remaining take different forms depending on if the roles are attrb based
        StoredProcedureOutParam outParam;
        if (isSimpleDataType() == false) {
            for (Enumeration e = roleBOAttrs.elements(); e.hasMoreElements();) {
            	 SubEntityWrapper tableEntry = (SubEntityWrapper) e.nextElement();
                 ReposRelnRoleBOAttr attr = getBOAttrFromTableEntry(tableEntry);
                 // Each attribute keeps its own parameter index, and it must fall inside the size
                 // allocated above.
                 int paramIndex = attr.getParameterIndex();
                 outParam = new StoredProcedureOutParam(
                         paramIndex,
                         attr.getRuntimeColumnType());
                 prototypeRuntimeSprocOutputVector.setElementAt(outParam, paramIndex);
             }
        }
        else {
            //the single data column is always parameter 5
            outParam = new StoredProcedureOutParam(5, stringTypeString);
            prototypeRuntimeSprocOutputVector.setElementAt(outParam, 5);
        }
    }

    /**
     * The operation is always parameter 1. Slot 1 of the prototype vector is never filled.
     */
    public int getOperationParamIndex() {
        return 1;
    }
    /**
     * instanceid parameter index
     */
    public int getInstanceIdParamIndex() {
        return 2;
    }
    /**
     * status parameter index
     */
    public int getStatusParamIndex() {
        return 3;
    }
    /**
     * logicalstate timestamp parameter index
     */
    public int getLStateTimestampParamIndex() {
        return 4;
    }
    /**
     * result parameter index
     */
    public int getResultParamIndex() {
        int numAttrs;
        if(isSimpleDataType() == true) {
            numAttrs = 1; //a single data column instead of a collection of attr-named ones
        }
        else {
            if (roleBOAttrs == null) {
                numAttrs = 0;
            }
            else {
                numAttrs = roleBOAttrs.size();
            }
        }
        // The result parameter comes right after the data columns, which start at index 5. With 3
        // attributes it is 5 + 3 = 8; for a simple role it is 6.
        return 5 + numAttrs + 0;
    }

}
