package Server.RepositoryServices;

import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.Exceptions.CxVersionFormatException;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.ReposEntityNotFoundException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.CxSqlNull;
import PrineVel.PersistentServices.PersistentSession;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

/**
 * Repository record for one role of a relationship definition, owned by the definition named in
 * ownerName and ownerVersion. The order of fields in mapFromVector and mapToVector must stay
 * identical.
 */
public class ReposRelnRole extends ReposEntityWithProperties implements ReposStorable
{
  private String ownerName;
  private CxVersion ownerVersion;
  
  private int status;
  private String roleType;

  private String busObjDefName;
  private CxVersion busObjDefVersion;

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
  /**
   * Starts at 0, which validateSchemaInfo rejects, so it must be set to 1, 3 or 5 before
   * validation. It is not part of the stored vector.
   */
  private int runTimeDBMS = 0;

  /**
   * Keyed by each attribute's entity name. Created on first load.
   */
  private Hashtable roleBOAttrs;

  /**
   * Reads the role's attributes for this role, owner name and owner version. ownerVersion must
   * already be set. Entries already in the table are kept, and a loaded attribute with the same
   * name replaces the old one.
   */
  private void loadRoleBOAttrs(PersistentSession ps)
      throws RepositoryException, PersistentSessionException {
    // Create the table on first use
    if (roleBOAttrs == null) {
      roleBOAttrs = new Hashtable(RepositoryEntity.REPOS_DEFAULT_HASH_TABLE_SIZE);
    }

    ReposRelnRoleBOAttr boAttrHelper = new ReposRelnRoleBOAttr();
    List attrs = boAttrHelper.retrieve(ps, this.getEntityName(),
        this.ownerName, ownerVersion.toString());
    Iterator it = attrs.iterator();
    while (it.hasNext()) {
      ReposRelnRoleBOAttr roleBOAttr = (ReposRelnRoleBOAttr) (it.next());
      SubEntityWrapper tableEntry = new SubEntityWrapper(roleBOAttr, 1);
      roleBOAttrs.put(roleBOAttr.getEntityName(), tableEntry);
    }
    
    // Parameter indices are only set up for business object roles, and only after every attribute
    // is in the table.
    if (!isSimpleDataType()) {
      setRoleParameterIndices();
    }
  }

  /**
   * Expects 17 elements in the order mapToVector writes them. From roleType onward a null element
   * becomes "" (or null for busObjDefVersion). The index still advances in that case, so every
   * later field keeps its position.
   */
  private final void mapFromVector(CxVector fromVector)
      throws RepositoryException {
    int currIndex = 0;
    CxVector errorParms;

    try {
      setEntityName((String) fromVector.elementAt(currIndex++));
      this.ownerName = (String) fromVector.elementAt(currIndex++);
      this.ownerVersion = new CxVersion( (String) fromVector.elementAt(
          currIndex++)
          );
      // status has no null branch, so this element must hold an Integer.
      status = ( (Integer) fromVector.elementAt(currIndex++)).intValue();
      // A role read with a null type comes back as "", and mapToVector then writes "" rather than
      // SQL null.
      if (fromVector.elementAt(currIndex) == null) {
        this.roleType = "";
        currIndex++;
      }
      else {
        this.roleType = (String) fromVector.elementAt(currIndex++);
      }

      if (fromVector.elementAt(currIndex) == null) {
        this.busObjDefName = "";
        currIndex++;
      }
      else {
        this.busObjDefName = (String) fromVector.elementAt(currIndex++);
      }

      // busObjDefVersion alone stays null when empty, because a version cannot be built from an
      // empty value.
      if (fromVector.elementAt(currIndex) == null) {
        this.busObjDefVersion = null;
        currIndex++;
      }
      else {
        this.busObjDefVersion = new CxVersion( (String) fromVector.elementAt(
            currIndex++));
      }

      if (fromVector.elementAt(currIndex) == null) {
        this.runTimeTableOwner = "";
        currIndex++;
      }
      else {
        this.runTimeTableOwner = (String) fromVector.elementAt(currIndex++);
      }

      if (fromVector.elementAt(currIndex) == null) {
        this.runTimeTable = "";
        currIndex++;
      }
      else {
        this.runTimeTable = (String) fromVector.elementAt(currIndex++);
      }

      if (fromVector.elementAt(currIndex) == null) {
        this.runTimeInstanceIdColumn = "";
        currIndex++;
      }
      else {
        this.runTimeInstanceIdColumn = (String) fromVector.elementAt(
            currIndex++);
      }

      if (fromVector.elementAt(currIndex) == null) {
        this.runTimeStatusColumn = "";
        currIndex++;
      }
      else {
        this.runTimeStatusColumn = (String) fromVector.elementAt(currIndex++);
      }

      if (fromVector.elementAt(currIndex) == null) {
        this.runTimeLStateColumn = "";
        currIndex++;
      }
      else {
        this.runTimeLStateColumn = (String) fromVector.elementAt(currIndex++);
      }

      if (fromVector.elementAt(currIndex) == null) {
        this.runTimeLStateTStampColumn = "";
        currIndex++;
      }
      else {
        this.runTimeLStateTStampColumn = (String) fromVector.elementAt(
            currIndex++);
      }

      if (fromVector.elementAt(currIndex) == null) {
        this.runTimeUpdateTStampColumn = "";
        currIndex++;
      }
      else {
        this.runTimeUpdateTStampColumn = (String) fromVector.elementAt(
            currIndex++);
      }

      if (fromVector.elementAt(currIndex) == null) {
        this.runTimeTimeStampColumn = "";
        currIndex++;
      }
      else {
        this.runTimeTimeStampColumn = (String) fromVector.elementAt(currIndex++);
      }

      if (fromVector.elementAt(currIndex) == null) {
        this.runTimeSprocName = "";
        currIndex++;
      }
      else {
        this.runTimeSprocName = (String) fromVector.elementAt(currIndex++);
      }

      if (fromVector.elementAt(currIndex) == null) {
        this.runTimeSprocOwner = "";
        currIndex++;
      }
      else {
        this.runTimeSprocOwner = (String) fromVector.elementAt(currIndex++);
      }

    }
    catch (ArrayIndexOutOfBoundsException e) {
      // A vector that is too short is reported as message 6. If the failure came before the name
      // was read, a generic label is used instead.
      errorParms = new CxVector(2);
      errorParms.addElement("");
      if (this.getEntityName() == null) {
        errorParms.addElement("Relationship definition role");
      }
      else {
        errorParms.addElement(this.getEntityName());
      }
      throw new RepositoryException(msg.generateMsg(2001, 6, errorParms));
    }
    catch (CxVersionFormatException e2) {
      // A version string that cannot be parsed is reported as message 7.
      errorParms = new CxVector(2);
      errorParms.addElement("");
      if (this.getEntityName() == null) {
        errorParms.addElement("Relationship definition role");
      }
      else {
        errorParms.addElement(this.getEntityName());
      }
      throw new RepositoryException(msg.generateMsg(2001, 7, errorParms));
    }

  } //~ END mapFromVector()

  /**
   * Produces the 17 elements mapFromVector reads, in the same order. Null optional fields become
   * CxSqlNull(5). The entity name and ownerVersion must be non-null.
   */
  private final CxVector mapToVector()
      throws RepositoryException {
    CxVector returnVector = new CxVector();

    // Runs first so that a name over 80 characters fails before anything is built.
    validateObjectAttributes();

    returnVector.addElement(this.getEntityName());
    returnVector.addElement(this.ownerName);
    returnVector.addElement(this.ownerVersion.toString());
    returnVector.addElement(new Integer(status));
    if (roleType == null) {
      returnVector.addElement(new CxSqlNull(5));
    }
    else {
      returnVector.addElement(roleType);
    }
    if (busObjDefName == null) {
      returnVector.addElement(new CxSqlNull(5));
    }
    else {
      returnVector.addElement(busObjDefName);
    }
    if (busObjDefVersion == null) {
      returnVector.addElement(new CxSqlNull(5));
    }
    else {
      returnVector.addElement(busObjDefVersion.toString());
    }
    if (this.runTimeTableOwner == null) {
      returnVector.addElement(new CxSqlNull(5));
    }
    else {
      returnVector.addElement(this.runTimeTableOwner);
    }
    if (this.runTimeTable == null) {
      returnVector.addElement(new CxSqlNull(5));
    }
    else {
      returnVector.addElement(this.runTimeTable);
    }
    if (this.runTimeInstanceIdColumn == null) {
      returnVector.addElement(new CxSqlNull(5));
    }
    else {
      returnVector.addElement(this.runTimeInstanceIdColumn);
    }
    if (this.runTimeStatusColumn == null) {
      returnVector.addElement(new CxSqlNull(5));
    }
    else {
      returnVector.addElement(this.runTimeStatusColumn);
    }
    if (this.runTimeLStateColumn == null) {
      returnVector.addElement(new CxSqlNull(5));
    }
    else {
      returnVector.addElement(this.runTimeLStateColumn);
    }
    if (this.runTimeLStateTStampColumn == null) {
      returnVector.addElement(new CxSqlNull(5));
    }
    else {
      returnVector.addElement(this.runTimeLStateTStampColumn);
    }
    if (this.runTimeUpdateTStampColumn == null) {
      returnVector.addElement(new CxSqlNull(5));
    }
    else {
      returnVector.addElement(this.runTimeUpdateTStampColumn);
    }
    if (this.runTimeTimeStampColumn == null) {
      returnVector.addElement(new CxSqlNull(5));
    }
    else {
      returnVector.addElement(this.runTimeTimeStampColumn);
    }
    if (this.runTimeSprocName == null) {
      returnVector.addElement(new CxSqlNull(5));
    }
    else {
      returnVector.addElement(this.runTimeSprocName);
    }
    if (this.runTimeSprocOwner == null) {
      returnVector.addElement(new CxSqlNull(5));
    }
    else {
      returnVector.addElement(this.runTimeSprocOwner);
    }

    return returnVector;
  }

  /**
   * Checks that the role name does not exceed the maximum name length.
   * @throws RepositoryException if the name is too long
   */
  private void validateObjectAttributes()
      throws RepositoryException {
    if (this.getEntityName().length() > 80) {
      CxVector errp = new CxVector();
      errp.addElement(msgPrefix); //Role name
      errp.addElement("role");
      errp.addElement(this.getEntityName());
      errp.addElement(String.valueOf(80));
      throw new
          RepositoryException(msg.generateMsg(2154, 6, errp));
    }
    return;
  }

  /**
   * Fills in default run-time table, column and stored procedure names
   * before the role is written.
   */
  public void initializeAndSetDefaultsPriorToWrite(PersistentSession ps)
      throws RepositoryException {

    // Blank or whitespace-only values count as unset, so "  " is replaced with the default. The
    // table owner and stored procedure owner get no default.
    if (this.runTimeTable == null || this.runTimeTable.trim().equals("")) {
      this.runTimeTable = getDefaultRuntimeTableName();
    }

    if (this.runTimeInstanceIdColumn == null ||
        this.runTimeInstanceIdColumn.trim().equals("")) {
      this.runTimeInstanceIdColumn = "INSTANCEID";
    }

    if (this.runTimeStatusColumn == null ||
        this.runTimeStatusColumn.trim().equals("")) {
      this.runTimeStatusColumn = "STATUS";
    }

    if (this.runTimeLStateColumn == null ||
        this.runTimeLStateColumn.trim().equals("")) {
      this.runTimeLStateColumn = "LOGICAL_STATE";
    }

    if (this.runTimeLStateTStampColumn == null ||
        this.runTimeLStateTStampColumn.trim().equals("")) {
      this.runTimeLStateTStampColumn = "LSTATE_TSTAMP";
    }

    if (this.runTimeUpdateTStampColumn == null ||
        this.runTimeUpdateTStampColumn.trim().equals("")) {
      this.runTimeUpdateTStampColumn = "UPDT_TSTAMP";
    }

    if (this.runTimeTimeStampColumn == null ||
        this.runTimeTimeStampColumn.trim().equals("")) {
      this.runTimeTimeStampColumn = "TSTAMP";
    }

    if (this.runTimeSprocName == null || this.runTimeSprocName.trim().equals("")) {
      this.runTimeSprocName = getDefaultRuntimeSprocName();
    }

    // If this is a business object data type, set the run-time related fields for
    // each role attribute;
    if (!this.isSimpleDataType()) {

      Enumeration tempEnumeration = this.getAllRoleBOAttrs();
      ReposRelnRoleBOAttr roleBOAttr;

      while (tempEnumeration.hasMoreElements()) {
        roleBOAttr = (ReposRelnRoleBOAttr) tempEnumeration.nextElement();

        roleBOAttr.setBusObjDefName(this.busObjDefName);
        roleBOAttr.setBusObjDefVersion(this.busObjDefVersion);
        roleBOAttr.setRuntimeDBMS(this.runTimeDBMS);
        roleBOAttr.initializeAndSetDefaultsPriorToWrite(ps);
      }
    }

  }

  /**
   * Checks whether the business object specified by this.busObjDefName
   * exists in the repository.
   * @throws RepositoryException CxVector
   * @return boolean
   */
  public boolean existsBusObj() throws RepositoryException {
    // Business object will not exist until it is specified.
    if (this.busObjDefName == null)
      return false;

    // Check whether the business object exists...
    try {

      // Simple data types are never looked up, so any non-null name counts as existing.
      if (!this.isSimpleDataType()) {
        ReposBusObjSpecification helper = new ReposBusObjSpecification();
        helper.retrieve(this.busObjDefName);
      }
    }
    catch (ReposEntityNotFoundException rnfe) {
      return false;
    }

    return true;
  }

  /**
   * Checks the role's DBMS, name, required fields, run-time name lengths
   * and role attributes.
   */
  public void validateSchemaInfo()
      throws RepositoryException {

    // Check the values of the DBMS
    if (this.runTimeDBMS != 3
        && this.runTimeDBMS != 1
        && this.runTimeDBMS != 5) {
      throw new RepositoryException(msg.generateMsg(2174, 6,
                                                    String.valueOf(this.
          runTimeDBMS),
                                                    this.getEntityName())
                                    );
    }
    //This validates the role name
    validateName(this.getEntityName());

    if (this.roleType == null) {
      throw new
          RepositoryException(msg.generateMsg(2193,
                                              6, msgPrefix, "Role Type")
                              );
    }

    if (this.busObjDefName == null) {
      throw new
          RepositoryException(msg.generateMsg(2193,
                                              6, msgPrefix,
                                              "Business Object Definition")
                              );
    }

    if (this.busObjDefVersion == null) {
      throw new
          RepositoryException(msg.generateMsg(2193,
                                              6, msgPrefix,
                                              "Business Object Definition Version")
                              );
    }

    // Run-time table, column and stored procedure names are limited to 30 characters. The table
    // and procedure use message 2191, the columns use 2180.
    if (this.runTimeTable.length() > 30) {
      throw new
          RepositoryException(msg.generateMsg(2191, 6,
                                              "runtime table name", this.getEntityName(),
                                              this.ownerName, "table name")
                              );
    }

    // Check lengths of the run-time column names
    if (this.runTimeInstanceIdColumn.length() > 30) {
      CxVector errp = new CxVector();
      errp.addElement(msgPrefix);
      errp.addElement("runTimeInstanceIdColumn");
      errp.addElement(this.runTimeInstanceIdColumn);
      errp.addElement(String.valueOf(30));
      throw new
          RepositoryException(msg.generateMsg(2180, 6, errp)
                              );
    }

    if (this.runTimeStatusColumn.length() > 30) {
      CxVector errp = new CxVector();
      errp.addElement(msgPrefix);
      errp.addElement("runTimeStatusColumn");
      errp.addElement(this.runTimeStatusColumn);
      errp.addElement(String.valueOf(30));
      throw new
          RepositoryException(msg.generateMsg(2180, 6, errp)
                              );
    }

    if (this.runTimeLStateColumn.length() > 30) {
      CxVector errp = new CxVector();
      errp.addElement(msgPrefix);
      errp.addElement("runTimeLStateColumn");
      errp.addElement(this.runTimeLStateColumn);
      errp.addElement(String.valueOf(30));
      throw new
          RepositoryException(msg.generateMsg(2180, 6, errp)
                              );
    }

    if (this.runTimeLStateTStampColumn.length() > 30) {
      CxVector errp = new CxVector();
      errp.addElement(msgPrefix);
      errp.addElement("runTimeLStateTStampColumn");
      errp.addElement(this.runTimeLStateTStampColumn);
      errp.addElement(String.valueOf(30));
      throw new
          RepositoryException(msg.generateMsg(2180, 6, errp)
                              );
    }

    if (this.runTimeUpdateTStampColumn.length() > 30) {
      CxVector errp = new CxVector();
      errp.addElement(msgPrefix);
      errp.addElement("runTimeUpdateTStampColumn");
      errp.addElement(this.runTimeUpdateTStampColumn);
      errp.addElement(String.valueOf(30));
      throw new
          RepositoryException(msg.generateMsg(2180, 6, errp)
                              );
    }

    if (this.runTimeTimeStampColumn.length() > 30) {
      CxVector errp = new CxVector();
      errp.addElement(msgPrefix);
      errp.addElement("runTimeTimeStampColumn");
      errp.addElement(this.runTimeTimeStampColumn);
      errp.addElement(String.valueOf(30));
      throw new
          RepositoryException(msg.generateMsg(2180, 6, errp)
                              );
    }

    if (this.runTimeSprocName.length() > 30) {
      throw new
          RepositoryException(msg.generateMsg(2191, 6,
                                              "runtime stored procedure name",
                                              this.getEntityName(), this.ownerName,
                                              "stored procedure name")
                              );
    }

    
    // A business object role needs at least one attribute and at least one key attribute.
    if (!this.isSimpleDataType()) {
      if (this.roleBOAttrs == null || this.roleBOAttrs.size() == 0) {
        throw new
            RepositoryException(msg.generateMsg(2193,
                                                6, msgPrefix, "Role Attributes")
                                );
      }

      Enumeration tempEnumeration = this.getAllRoleBOAttrs();
      ReposRelnRoleBOAttr attr;
      boolean atLeastOneKeyAttr = false;

      while (tempEnumeration.hasMoreElements()) {
        attr = (ReposRelnRoleBOAttr) tempEnumeration.nextElement();
        //Check if the key attribute is marked
        if (attr.getIsKey()) {
          atLeastOneKeyAttr = true;
        }

        // Every attribute is validated before the key check, so an attribute error is reported
        // ahead of a missing key.
        attr.validateSchemaInfo();
      }

      //Have to have at least one key attribute
      if (!atLeastOneKeyAttr) {
        throw new
            RepositoryException(msg.generateMsg(2193,
                                                6, msgPrefix, "Key Role Attributes")
                                );
      }
    }
    return;
  }

 
  /**
   * This method removes the work table associated with the role
   */
  public void rmWorkTable(String tblName, PersistentSession ps)
      throws PersistentSessionException {
    if (tblName == null) {
      return;
    }

    boolean tableExists = ps.existsTable(null, tblName);

    // Drop the work table if it exists
    if (tableExists) {
      String deleteStatement = new StringBuffer().append("DROP TABLE ").append(
          tblName).toString();
      ps.executeImmediate(deleteStatement);
    }
  }

}
