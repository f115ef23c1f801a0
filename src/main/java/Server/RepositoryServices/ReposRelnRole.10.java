package Server.RepositoryServices;
import PrineVel.CxVector;
import PrineVel.Exceptions.RepositoryException;

public class ReposRelnRole extends ReposEntityWithProperties implements ReposStorable
{
  private String runTimeInstanceIdColumn;
  private String runTimeStatusColumn;
  private String runTimeLStateColumn;
  private int runTimeDBMS = 0;

  /**
   * Returns the newest row for one instance in the given logical state, chosen by the maximum of
   * col. Rows where col is null never qualify.
   */
  private String formSelectCurrentStmt(String col, int stateValue)
  {
    // Build a select statement for the current actor table.
    // The select format constructed is :

    //    SELECT InstanceIdColumn, StatusColumn, LStateColumn, <col>, <attributes>
    //    FROM <ActorTable>
    //    where <col> = (SELECT max(<col>) FROM <ActorTable> where
    //    InstanceIdColumn = ? AND LStateColumn = <stateValue> AND
    //    <col> IS NOT NULL AND <Participant property predicates>)

    //    where <col> could be LStateTStamp (for deactivated elements)
    //    UpdateTStamp (for updated elements)
    //    TimeStampColumn (for current elements)

    // Note that a bind variable is used to qualify the predicate on the
    // instance id of the actor selected.

    String selectStatement;
    String partAttributes;

    selectStatement = "SELECT ";
    selectStatement = selectStatement + getRunTimeInstanceIdColumn() + ", ";
    selectStatement = selectStatement + getRunTimeStatusColumn() + ", ";
    selectStatement = selectStatement + getRunTimeLStateColumn() + ", ";
    selectStatement = selectStatement + col + ", ";

    // Code 3 adds softdelident right after col, in the same position that formSelActivityStmt
    // uses.
    if (getRuntimeDBMS()==3)
    {
      selectStatement = selectStatement + "softdelident, ";
    }

    partAttributes = formPartAttrList();
    selectStatement = selectStatement + partAttributes;

    // stateValue is written into the SQL as a literal. The instance id is the only bind variable,
    // so the prepared statement takes exactly one parameter.
    selectStatement = selectStatement + " FROM " + getRunTimeTable() +
                      " WHERE " + col + " = " +
                      "(SELECT max (" + col + ")" +
                      " FROM " + getRunTimeTable() +
                      " WHERE " +
                      getRunTimeInstanceIdColumn() +
                      " = ? AND " +
                      getRunTimeLStateColumn() +
                      " = " +
                      stateValue +
                      " AND " +
                      col + " IS NOT NULL AND ";

    // Add the participant property part qualifiers to the predicate.
    selectStatement = selectStatement + formPartKeyQualifierList();
    // formPartKeyQualifierList must return at least one predicate, because the text before it
    // already ends in "AND ".
    selectStatement = selectStatement + ")";

    return selectStatement;
  }

  /**
  *   Build the SQL statements that create the activity work table.
  */
  public final CxVector formActivityTbl(String tblName) throws RepositoryException
  {
    String actionColumn = "Action INTEGER";
    String dateColumn = "DateColumn DATETIME";
    String tmpTableColumnList;
    CxVector workTblCreate = new CxVector();

    // The table of changes has the following structure:
    // Action, Instance id, Status, Logical state, Date, participant attributes

    // The Action column holds an identifier of the type of action that
    // affected the tuple:
    // 0 - Created, 1 - Deactivated , 2 - Activated, 3 - Updated.

    // Note that the null constraints are determined by the DBMS,
    // SQL Server columns carry no null declaration.

    if ( this.getRuntimeDBMS() == 3 ) // Oracle
    {
      actionColumn = actionColumn + " null";
      dateColumn = "DateColumn DATE " + "null";
      tmpTableColumnList = actionColumn + ", " +
                           runTimeInstanceIdColumn + " INTEGER " + "null" + ", " +
                           runTimeStatusColumn + " INTEGER " + "null" + ", " +
                           runTimeLStateColumn + " INTEGER " + "null" + ", " +
                           dateColumn;
      // The work table's column order must match formSelActivityStmt exactly, because the
      // population statements are INSERT ... SELECT with no column list. softdelident comes after
      // DateColumn here and after the time stamp column there, in both places only for DBMS code
      // 3.
      tmpTableColumnList = tmpTableColumnList + ", softdelident INTEGER " + "null";
    }
    else
      if ((this.getRuntimeDBMS() == 5) ) // SQLServer
      {
      // Code 5 declares no null constraints and uses TIMESTAMP for DateColumn. Codes 1 and 3 mark
      // every fixed column explicitly null.
      dateColumn = "DateColumn TIMESTAMP ";
      tmpTableColumnList = actionColumn +
                         ", " +
                         runTimeInstanceIdColumn + " INTEGER" +
                         ", " +
                         runTimeStatusColumn + " INTEGER" +
                         ", " +
                         runTimeLStateColumn + " INTEGER" +
                         ", " +
                         dateColumn;
      }
      else
        if (this.getRuntimeDBMS() == 1) // Sybase
        {
        actionColumn = actionColumn + " null";
        dateColumn = "DateColumn DATETIME " + "null";
        tmpTableColumnList = actionColumn +
                           ", " +
                           runTimeInstanceIdColumn + " INTEGER " + "null" +
                           ", " +
                           runTimeStatusColumn + " INTEGER " + "null" +
                           ", " +
                           runTimeLStateColumn + " INTEGER " + "null" +
                           ", " +
                           dateColumn;
      }
      else
      {
        // Only DBMS codes 1, 3 and 5 are supported. Any other value throws before any statement is
        // built.
        throw new RepositoryException(msg.generateMsg(187, 6, (new Integer(this.getRuntimeDBMS()).toString())));
      }

    // attributeColumnList must declare the participant attribute columns in the same number and
    // order that formPartAttrList selects them. Otherwise the positional INSERT ... SELECT puts
    // values in the wrong columns or fails.
    tmpTableColumnList = tmpTableColumnList + ", " + attributeColumnList();

    //Create a work table in the designated work database to store the changes.
    workTblCreate.clear();
    workTblCreate.add("CREATE TABLE " + tblName + "( " + tmpTableColumnList + ")");
    // Only code 3 gets this second statement. It makes DATE values in the session render as a
    // four-digit year with a 24-hour clock.
    if (runTimeDBMS == 3)
    {
      //Set date format for Oracle
      workTblCreate.add("alter session set nls_date_format = 'YYYY-MM-DD HH24:MI:SS'");
    }
    return workTblCreate;
  }

  /**
   * This method formulates the column list of a selection for the runtime table: the
   * instance identifier comes first, then the status and logical state columns, the given
   * time stamp column, optionally a column dependent on the DBMS, and finally the
   * participant attributes
   */
  private String formSelActivityStmt(String col)
  {
  	String selectStatement = getRunTimeInstanceIdColumn() + ", ";
  	selectStatement = selectStatement + getRunTimeStatusColumn() + ", ";
  	selectStatement = selectStatement + getRunTimeLStateColumn() + ", ";
  	selectStatement = selectStatement + col + ", ";
  	if (this.getRuntimeDBMS() == 3)
  	{
    // This is added only for code 3, so the select lines up with the extra work table column from
    // formActivityTbl. formSelectCurrentStmt adds it under the same condition.
    selectStatement = selectStatement + "softdelident, ";
  	}
  	selectStatement = selectStatement + formPartAttrList();
  	return selectStatement;
  	}

  /**
   * Formulate the statements needed to fill the work table for current participant.
   */
  public final CxVector formPopulateTblForParticipantActivity(String tblName)throws RepositoryException
  {
    // Select the creation activities.
    String createSelectSataement;
    // Select the activation activities.
    String activateSelectSataement;
    //Select the update activities.
    String updateSelectSataement;
    //Select the de activation activities.
    String deactivateSelectSataement;
    CxVector populate_work_table = new CxVector(4);

    createSelectSataement = "INSERT INTO " +
                            tblName +
                            " SELECT " +
                            String.valueOf(0) + ", " +
                            formSelActivityStmt(getRunTimeTimeStampColumn()) +
                            " FROM " +
                            getRunTimeTable() +
                            " WHERE (" +
                            getRunTimeTimeStampColumn() +
                            " >= ?) AND (" +
                            getRunTimeTimeStampColumn() +
                            " <= ?) AND ";
    // Creation and activation rows are both chosen by the creation time stamp, and only the status
    // tells them apart. Under code 1 only the low bit of the status is tested, so status 2 counts
    // as created and 3 as activated. Codes 3 and 5 compare the whole value, so only 0 and 1 match.
    if(runTimeDBMS == 1)
    {
      createSelectSataement = createSelectSataement + "((" + getRunTimeStatusColumn() + " & " + String.valueOf(1) + ") = 0)";
    }
    else if(runTimeDBMS == 3 || runTimeDBMS == 5)
    {
      createSelectSataement = createSelectSataement + "(" + getRunTimeStatusColumn() + " = 0)";
    }
    else
    {
      createSelectSataement = createSelectSataement + "";
    }

    activateSelectSataement = "INSERT INTO " +
                              tblName +
                              " SELECT " +
                              String.valueOf(2) + ", " +
                              formSelActivityStmt(getRunTimeTimeStampColumn()) +
                              " FROM " +
                              getRunTimeTable() +
                              " WHERE (" +
                              getRunTimeTimeStampColumn() +
                              " >= ?) AND (" +
                              getRunTimeTimeStampColumn() +
                              " <= ?) AND ";

    if(runTimeDBMS == 1)
    {
      activateSelectSataement = activateSelectSataement + "((" + getRunTimeStatusColumn() + " & " + String.valueOf(1) + ") = " + String.valueOf(1) + ")";
    }
    else if(runTimeDBMS == 3 || runTimeDBMS == 5)
    {
      activateSelectSataement = activateSelectSataement + "(" + getRunTimeStatusColumn() + " = " + String.valueOf(1) + ")";
    }
    else
    {
      activateSelectSataement = activateSelectSataement + "";
    }
    // Rows with a null update time stamp are skipped, and an update is dated by the update time
    // stamp rather than the creation one.
    updateSelectSataement = "INSERT INTO " +
                            tblName +
                            " SELECT " +
                            String.valueOf(3) + ", " +
                            formSelActivityStmt(getRunTimeUpdateTStampColumn()) +
                            " FROM " +
                            getRunTimeTable() +
                            " WHERE " +
                            getRunTimeUpdateTStampColumn() +
                            " IS NOT NULL AND (" +
                            getRunTimeUpdateTStampColumn() +
                            " >= ?) AND (" +
                            getRunTimeUpdateTStampColumn() +
                            " <= ?)";

    // A deactivation is recorded only when the logical state is 1 and the LState time stamp falls
    // inside the window.
    deactivateSelectSataement = "INSERT INTO " +
                                tblName +
                                " SELECT " +
                                String.valueOf(1) + ", " +
                                formSelActivityStmt(getRunTimeLStateTStampColumn()) +
                                " FROM " +
                                getRunTimeTable() +
                                " WHERE " +
                                getRunTimeLStateTStampColumn() +
                                " IS NOT NULL AND (" +
                                getRunTimeLStateTStampColumn() +
                                " >= ?) AND (" +
                                getRunTimeLStateTStampColumn() +
                                " <= ?) AND " +
                                getRunTimeLStateColumn() +
                                " = " +
                                String.valueOf(1);

    // Statements go to the caller in this order: create (0), activate (2), update (3), deactivate
    // (1). Each one has exactly two bind variables, the inclusive lower and upper bounds of the
    // time window, in that order.
    populate_work_table.clear();
    populate_work_table.add(createSelectSataement);
    populate_work_table.add(activateSelectSataement);
    populate_work_table.add(updateSelectSataement);
    populate_work_table.add(deactivateSelectSataement);

    return populate_work_table;
  }

  /**
  *  Build a select SQL statement that reads the work table ordered by date.
  *  Exception: RepositoryException
  */
  public final String formSelectParticipantActivity(String tblName) throws RepositoryException
  {
    String selectStatement = null;
    selectStatement = "SELECT ";
    selectStatement = selectStatement + "Action" + ", ";
    selectStatement = selectStatement + getRunTimeInstanceIdColumn() + ", ";
    selectStatement = selectStatement + getRunTimeStatusColumn() + ", ";
    selectStatement = selectStatement + getRunTimeLStateColumn() + ", ";
    selectStatement = selectStatement + "DateColumn" + ", ";
    selectStatement = selectStatement + formPartAttrList();
    selectStatement = selectStatement + " FROM " + tblName;

    // Under code 3, rows with the same DateColumn are further ordered by softdelident. Other codes
    // leave the order of equal dates to the database. softdelident itself is never in the selected
    // columns.
    if( runTimeDBMS == 3 )
    {
      selectStatement = selectStatement + " ORDER BY" +
                        " DateColumn , softdelident ";
    }
    else
    {
      selectStatement = selectStatement + " ORDER BY" +
                        " DateColumn ";
    }

    return selectStatement;
  }

  /**
   * Formulate query to return non logically deleted participants
   */
  private String formSelectParticipant()
  {

    String selectStatement;

    selectStatement = "SELECT ";
    selectStatement = selectStatement + getRunTimeInstanceIdColumn() + ", ";
    selectStatement = selectStatement + getRunTimeStatusColumn() + ", ";
    selectStatement = selectStatement + getRunTimeLStateColumn() + ", ";
    selectStatement = selectStatement + getRunTimeLStateTStampColumn() + ", ";
    selectStatement = selectStatement + getRunTimeUpdateTStampColumn() + ", ";
    selectStatement = selectStatement + getRunTimeTimeStampColumn() + ", ";
    selectStatement = selectStatement + formPartAttrList();
    // All three time stamp columns are selected so the caller can tell creation, update and
    // logical state change apart. Only rows that pass the not logically deleted qualifier are
    // returned.
    selectStatement = selectStatement + " FROM " + getFullyFormedRunTimeTableName() + " WHERE " + formNotLogicallyDeletedQualifier();
    return selectStatement;
  }

  /**
   * Formulate query to return logically deleted identity participants
   * that have not been created again after their deactivation.
   */
  private String formSelectDeActivatedIdentityParticipant()
  {
    String selectStatement;

    selectStatement = "SELECT ";
    selectStatement = selectStatement + getRunTimeInstanceIdColumn() + ", ";
    selectStatement = selectStatement + getRunTimeStatusColumn() + ", ";
    selectStatement = selectStatement + getRunTimeLStateColumn() + ", ";
    selectStatement = selectStatement + getRunTimeLStateTStampColumn() + ", ";
    selectStatement = selectStatement + getRunTimeUpdateTStampColumn() + ", ";
    selectStatement = selectStatement + getRunTimeTimeStampColumn() + ", ";
    selectStatement = selectStatement + formPartAttrList();

    // The NOT EXISTS drops a deactivated row A when any row B with the same instance id was
    // created strictly after A's deactivation. For example, if A was deactivated at 10:00 and B
    // was created at 10:05, A is excluded. A row created at exactly 10:00 does not exclude it.
    selectStatement = selectStatement + " FROM " + getFullyFormedRunTimeTableName() +
                      " A WHERE " + formLogicallyDeletedQualifier() +
                      " AND NOT EXISTS (SELECT 1 FROM " +
                      getFullyFormedRunTimeTableName() +
                      " B " +
                      "WHERE A." +
                      getRunTimeInstanceIdColumn() +
                      " = B." +
                      getRunTimeInstanceIdColumn() +
                      " AND " + "A." +
                      getRunTimeLStateTStampColumn() +
                      " < B." +
                      getRunTimeTimeStampColumn() + ")";

    return selectStatement;
  }

  /**
   * This method formulates select statement, which returns deactivated identity
   * parameters
   */
  private String formSelectDeActivatedIdentityParticipantByValue()
  {

    String selectStatement;
    selectStatement = "SELECT ";
    selectStatement = selectStatement + getRunTimeInstanceIdColumn() + ", ";
    selectStatement = selectStatement + getRunTimeStatusColumn() + ", ";
    selectStatement = selectStatement + getRunTimeLStateColumn() + ", ";
    selectStatement = selectStatement + getRunTimeLStateTStampColumn() + ", ";
    selectStatement = selectStatement + getRunTimeUpdateTStampColumn() + ", ";
    selectStatement = selectStatement + getRunTimeTimeStampColumn() + ", ";
    selectStatement = selectStatement + formPartAttrList();

    // The key qualifier limits A to the given participant values before the recreation check, and
    // it is in parentheses so it acts as one operand of the surrounding AND. B only needs to share
    // A's instance id.
    selectStatement = selectStatement + " FROM " +
                      getFullyFormedRunTimeTableName() + " A WHERE " +
                      formLogicallyDeletedQualifier() + " AND " + "(" +
                      formPartKeyQualifierList() + ")" +
                      " AND NOT EXISTS (SELECT 1 FROM " +
                      getFullyFormedRunTimeTableName() +
                      " B WHERE A." +
                      getRunTimeInstanceIdColumn() +
                      " = B." +
                      getRunTimeInstanceIdColumn() +
                      " AND " + "A." +
                      getRunTimeLStateTStampColumn() +
                      " < B." +
                      getRunTimeTimeStampColumn() +
                      ")";

    return selectStatement;
  }


  /**
   * Formulate query to return logically deleted non identity participants,
   * qualified by the participant key values, that have not been created
   * again after their deactivation.
   */
  private String formSelectDeActivatedParticipantByValue()
  {

    String selectStatement;
    ReposRelnRoleBOAttr[] sortedParameterList;
    int numParams;
    String keyPredicate = " ";

    selectStatement = "SELECT ";
    selectStatement = selectStatement + getRunTimeInstanceIdColumn() + ", ";
    selectStatement = selectStatement + getRunTimeStatusColumn() + ", ";
    selectStatement = selectStatement + getRunTimeLStateColumn() + ", ";
    selectStatement = selectStatement + getRunTimeLStateTStampColumn() + ", ";
    selectStatement = selectStatement + getRunTimeUpdateTStampColumn() + ", ";
    selectStatement = selectStatement + getRunTimeTimeStampColumn() + ", ";

    if (isSimpleDataType() == false )
    {
      sortedParameterList = getOrderedAttrList();
      numParams = sortedParameterList.length;

      for(int i=0;i<numParams;i++)
      {
        ReposRelnRoleBOAttr p;
        p = (ReposRelnRoleBOAttr)sortedParameterList[i];

        selectStatement = selectStatement + p.getRuntimeColumnName();

        // This builds one equality per ordered attribute, joined by AND. For attributes c1 and c2
        // the result is " A.c1 = B.c1 AND  A.c2 = B.c2". With no attributes, both the column list
        // and the predicate stay empty and the SQL is malformed, so at least one attribute is
        // required.
        keyPredicate = keyPredicate + " A." +
                       p.getRuntimeColumnName() +
                       " = B." +
                       p.getRuntimeColumnName();

        if (i != numParams - 1)
        {
          selectStatement = selectStatement + ", ";
          keyPredicate = keyPredicate + " AND ";
        }
      }
    }
    else
    {
      selectStatement = selectStatement + "data";
      keyPredicate = " A.data" + " = " + "B.data";
    }


    // Unlike the identity variants, B must match A on the key attributes as well as the instance
    // id. So a recreation hides A only if it has the same values.
    selectStatement = selectStatement + " FROM " +
                      getFullyFormedRunTimeTableName() + " A WHERE " +
                      formLogicallyDeletedQualifier() + " AND " + "(" +
                      formPartKeyQualifierList() + ")" +
                      " AND NOT EXISTS (SELECT 1 FROM " +
                      getFullyFormedRunTimeTableName() +
                      " B WHERE A." +
                      getRunTimeInstanceIdColumn() +
                      " = B." +
                      getRunTimeInstanceIdColumn() +
                      " AND " +
                      keyPredicate +
                      " AND A." +
                      getRunTimeLStateTStampColumn() +
                      " < B." +
                      getRunTimeTimeStampColumn() +
                      ")";

    return selectStatement;
  }

  /**
   * formulate query to find deactivated Participants that have not been re activated
   */
  private String formSelectDeActivatedParticipant()
  {

    String selectStatement;
    ReposRelnRoleBOAttr[] sortedParameterList;
    int numParams;
    String keyPredicate = " ";

    selectStatement = "SELECT ";
    selectStatement = selectStatement + getRunTimeInstanceIdColumn() +", ";
    selectStatement = selectStatement + getRunTimeStatusColumn()+ ", ";
    selectStatement = selectStatement + getRunTimeLStateColumn() + ", ";
    selectStatement = selectStatement + getRunTimeLStateTStampColumn() + ", ";
    selectStatement = selectStatement + getRunTimeUpdateTStampColumn() + ", ";
    selectStatement = selectStatement + getRunTimeTimeStampColumn() + ", ";


    if (isSimpleDataType() == false )
    {
      // Complex structure.
      sortedParameterList = getOrderedAttrList();
      numParams = sortedParameterList.length;

      for(int i=0;i<numParams;i++)
      {
        ReposRelnRoleBOAttr p;
        p = (ReposRelnRoleBOAttr)sortedParameterList[i];
        selectStatement = selectStatement + p.getRuntimeColumnName();

        keyPredicate = keyPredicate + " A." +
                       p.getRuntimeColumnName() +
                       " = B." +
                       p.getRuntimeColumnName();

        if (i != numParams - 1)
        {
          selectStatement = selectStatement + ", ";

          keyPredicate = keyPredicate + " AND ";
        }
      }
    }
    else
    {
      // Simple type element
      selectStatement = selectStatement + "data";
      keyPredicate = " A.data" + " = " + "B.data";

    }


    // This has the same shape as formSelectDeActivatedParticipantByValue but without the
    // participant key qualifier, so it returns every deactivated participant that was not
    // recreated later with the same instance id and attribute values.
    selectStatement = selectStatement + " FROM " +
                      getFullyFormedRunTimeTableName() +
                      " A WHERE " +
                      formLogicallyDeletedQualifier() +
                      // Verify that the participant has not been re activated.
                      " AND NOT EXISTS (SELECT 1 FROM " +
                      getFullyFormedRunTimeTableName() +
                      " B WHERE A." +
                      getRunTimeInstanceIdColumn() +
                      " = B." +
                      getRunTimeInstanceIdColumn() +
                      " AND " +
                      keyPredicate + " AND A." +
                      getRunTimeLStateTStampColumn() +
                      " < B." +
                      getRunTimeTimeStampColumn() +
                      ")";

    return selectStatement;
  }

  /**
  	* Formulate query to return participant identifier for given identity parameter values
  	*/
  private String formSelectInstanceIdByParticipant()
  {
    String selectStatement;

  	// Build a select statement for the Participant identifier given the
  	// identifying attributes of the Participant.
  	// The select format constructed is :

  	//    SELECT InstanceIdColumn FROM <ParticipantTable>
      	//    where <Participant property predicates> AND
      	//    <not logically deleted qualifier>


  	// Start the predicate to select instance identifier.
  	selectStatement = "SELECT " + getRunTimeInstanceIdColumn() + " FROM " + getFullyFormedRunTimeTableName() + " WHERE ";

  	// Add the identifying participant property predicates.
  	selectStatement = selectStatement + formPartKeyQualifierList();

  	// Select only the non logically deleted participant instances.
  	selectStatement = selectStatement + " AND " + formNotLogicallyDeletedQualifier();
  	return selectStatement;
  }
}
