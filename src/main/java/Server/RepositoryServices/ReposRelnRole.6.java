package Server.RepositoryServices;

import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.MetaDataNotFoundException;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.ReposEntityNotFoundException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.PersistentSession;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This is the repository entity for one role of a relationship definition, stored in
 * CxReposRelnRoles and keyed by name, owner name and owner version. It owns a table of child
 * business object attributes, each wrapped with a status: 1, 2 for never saved, or 3 for marked
 * deleted.
 */
public class ReposRelnRole extends ReposEntityWithProperties implements ReposStorable{

	// member data
	//////////////////////////////////////////////////////////////////////
	private String ownerName;
	private CxVersion ownerVersion;

	private int status;
	private String roleType;
	private String busObjDefName;				// type name
	private CxVersion busObjDefVersion;

	private String runTimeTableOwner;			// rt tbl owner
	private String runTimeTable;				// rt tbl name
	private String runTimeInstanceIdColumn;		// instance id
	private String runTimeStatusColumn;			// status col name

	/**
	 * Decides whether write() inserts or delegates to update().
	 */
	private boolean isNewObject = false;
	/**
	 * Keyed by attribute entity name, holding SubEntityWrapper entries. Null until the first
	 * attribute is added.
	 */
	private Hashtable roleBOAttrs;				// child bo attributes


	// generate server specific exception handling for sproc
	//////////////////////////////////////////////////////////////////////
	private String getExceptionStatements(int dbms, String lineSeparator,
										  int ReturnCode) {
		// For dbms 3 the code returns an exception-handler block. It rolls back and copies SQLCODE
		// and SQLERRM into errc and errm, with result set to ReturnCode.
		if (dbms == 3) {
			return "      EXCEPTION" + lineSeparator +
					"        WHEN OTHERS THEN" + lineSeparator +
					"          ROLLBACK;" + lineSeparator +
					"          result:=" + ReturnCode + ";" + lineSeparator +
					"          errc := SQLCODE;" + lineSeparator +
					"          errm := SQLERRM;" + lineSeparator;
		}
		else if (dbms == 1) {
			// For dbms 1 the code returns a check of @@ERROR. On a nonzero code it looks up the
			// message text, sets result to ReturnCode and rolls back.
			return "      SELECT @errc=@@ERROR" + lineSeparator +
					"      IF (@errc<>0)" + lineSeparator +
					"      BEGIN" + lineSeparator +
					"          SELECT @errm=description FROM " +
					"                 master..sysmessages WHERE " +
					" error=@errc" + lineSeparator +
					"          SELECT @result=" + ReturnCode + lineSeparator +
					"          ROLLBACK TRAN" + lineSeparator +
					"       END" + lineSeparator;
		}
		// Any other dbms gets this marker text instead of an exception block.
		return "INVALID DBMS" + lineSeparator;
	}

	// These functions are used to perform basic persistence and management
	// of the object
	//////////////////////////////////////////////////////////////////////
	public final void write(PersistentSession ps) throws RepositoryException {
		try {
			// If this is not a new reln process as an update
			if (!isNewObject) {
				update(ps);
			}
			else {

				if (isTraceEnabled(2))
					printTrace("Writing relationship definition role " +
							   getEntityName());

				// The role row is inserted before its child attributes and properties, so the
				// children are written only after their owning row exists.
				ps.executeImmediate(writeQuery, mapToVector());
				// write all child role bo attributes
				writeAllRoleBOAttrs(ps);
				// write all child properties
				writeAllProperties(ps);
				// this is no longer new
				isNewObject = false;
			}
		}
		catch (PersistentSessionException e) {
			throw new RepositoryException(e.getExceptionObject());
		}
	}

	/**
	 * Update the record in the database to reflect any changes
	 */
	public final void update(PersistentSession ps) throws
			RepositoryException {
		// Child attributes and properties are written before the role's own row, and even when the
		// role itself is not dirty.
		try {
			// write all child role bo attributes
			writeAllRoleBOAttrs(ps);
			// write all child properties
			writeAllProperties(ps);

			// write myself (if i'm dirty)
			if (dirty) {
				// change fields I'm keying on for querying
				// doing this because update query uses keys
				// as new values and where index identifiers
				CxVector parms = mapToVector();
				// mapToVector() puts name, ownerName and ownerVersion first, but the update
				// statement expects them last, as the where-clause keys. The loop moves them to
				// the end: [name, owner, ver, a, b] becomes [a, b, name, owner, ver].
				String name = (String) parms.firstElement();
				parms.removeElementAt(0);
				String ownerName = (String) parms.firstElement();
				parms.removeElementAt(0);
				String ownerVersion = (String) parms.firstElement();
				parms.removeElementAt(0);

				parms.addElement(name);
				parms.addElement(ownerName);
				parms.addElement(ownerVersion);

				if (isTraceEnabled(3))
					printTrace("Updating relationship definition role " +
							   getEntityName());
				ps.executeImmediate(updateQuery, parms);

				// if this didn't do anything
				if (ps.getUpdateCount() <= 0) {
					// then we have a problem
					CxVector errp = new CxVector();
					errp.addElement("");
					errp.addElement("role");
					errp.addElement(name);
					errp.addElement(ownerVersion.toString() +
									" relationship definition");
					errp.addElement(ownerName);
					throw new RepositoryException(msg.generateMsg(2115, 6,
							errp));
				}
			}
		}
		catch (PersistentSessionException e) {
			throw new RepositoryException(e.getExceptionObject());
		}
	}

	/**
	 * Delete the record from the database
	 */
	public final void delete(PersistentSession ps) throws RepositoryException {
		CxVector parms = new CxVector();

		if (isTraceEnabled(4))
			printTrace("Deleting relationship definition role" +
					   getEntityName());

		parms.addElement(getEntityName());
		parms.addElement(ownerName);
		parms.addElement(ownerVersion.toString());

		try {
			// Child attributes and properties are removed before the role row that owns them.
			deleteAllRoleBOAttrs(ps);
			// delete all properties
			deleteAllProperties(ps);

			ps.executeImmediate(deleteQuery, parms);
		}
		catch (PersistentSessionException e) {
			throw new RepositoryException(e.getExceptionObject());
		}
	}

	// delete ALL records of this entity type (use with CAUTION!!!)
	//////////////////////////////////////////////////////////////////////
	public final void deleteAll(PersistentSession ps) throws RepositoryException {

		if (isTraceEnabled(4))
			printTrace("Deleting all repository relationship definition roles");

		try {
			// This removes every role row in the table. Child attributes and properties are left
			// untouched.
			ps.executeImmediate("delete from CxReposRelnRoles");
		}
		catch (InterchangeExceptions e) {
			throw new RepositoryException(msg.generateMsg(2142, 6,
					"relationship definition roles", e.getMessage()));
		}
	}

	/**
	 * Check if the repository needs to be updated and perform the update
	 */
	public final void upgrade() throws RepositoryException {
		PersistentSession ps = null;
		ReposVersion version = new ReposVersion();


		// The repository's recorded version for this table decides which schema changes still
		// apply.
		version = version.retrieve("CxReposRelnRoles");
		ps = getConnection();
		try {
			if (version.getVersion().compareTo("4.2.0") < 0) {

				// The version is compared as a string, so the ordering is lexicographic.
				if (version.getVersion().compareTo("4.1.1") < 0) {
					// Column widening applies only to dbms 1 and 2, and only below 4.1.1.
					if ((getConfiguredDbms() == 1) ||
						(getConfiguredDbms() == 2)) {



						if (!ps.inTransaction()) {
							ps.beginWork();
						}

						//Alter The tables
						String dropIndex, alterTableString;

						//Drop the Index, then change the columns, then recreate the index.
						if (ps.existsIndex (null, "CxReposRelnRoles", "RelnRoleIndex")) {
							dropIndex = "Drop Index CxReposRelnRoles.RelnRoleIndex";
							ps.executeImmediate (dropIndex);
						}

						alterTableString = "alter table CxReposRelnRoles alter column name nvarchar(80)" +
								"not null";
						ps.executeImmediate (alterTableString);
						alterTableString = "alter table CxReposRelnRoles alter column ownerName nvarchar(80)" +
								"not null";
						ps.executeImmediate (alterTableString);
						alterTableString = "alter table CxReposRelnRoles alter column ownerVersion nvarchar(30) " +
								"not null";
						ps.executeImmediate (alterTableString);
						alterTableString = "alter table CxReposRelnRoles alter column roleType nvarchar(40) null";
						ps.executeImmediate (alterTableString);
						alterTableString = "alter table CxReposRelnRoles alter column busObjDefName nvarchar(80)" +
								"null";
						ps.executeImmediate (alterTableString);
						alterTableString = "alter table CxReposRelnRoles alter column busObjDefVersion nvarchar(30)" +
								"null";
						ps.executeImmediate (alterTableString);
						alterTableString = "alter table CxReposRelnRoles alter column runTimeTableOwner nvarchar(80)" +
								"null";
						ps.executeImmediate (alterTableString);
						alterTableString = "alter table CxReposRelnRoles alter column runTimeTableName nvarchar(80)" +
								"null";
						ps.executeImmediate (alterTableString);
						alterTableString = "alter table CxReposRelnRoles alter column runTimeInstanceIdColumn nvarchar(80)" +
								"null";
						ps.executeImmediate (alterTableString);
						alterTableString = "alter table CxReposRelnRoles alter column runTimeStatusColumn nvarchar(80)" +
								"null";
						ps.executeImmediate (alterTableString);
						alterTableString = "alter table CxReposRelnRoles alter column runTimeLStateColumn nvarchar(80)" +
								"not null";
						ps.executeImmediate (alterTableString);
						alterTableString = "alter table CxReposRelnRoles alter column runTimeLStateTStampColumn nvarchar(80)" +
								"null";
						ps.executeImmediate (alterTableString);
						alterTableString = "alter table CxReposRelnRoles alter column runTimeUpdateTStampColumn nvarchar(80)" +
								"null";
						ps.executeImmediate (alterTableString);
						alterTableString = "alter table CxReposRelnRoles alter column runTimeTimeStampColumn nvarchar(80)" +
								"null";
						ps.executeImmediate (alterTableString);
						alterTableString = "alter table CxReposRelnRoles alter column runTimeSprocName nvarchar(80)" +
								"null";
						ps.executeImmediate (alterTableString);
						alterTableString = "alter table CxReposRelnRoles alter column runTimeSprocOwner nvarchar(80)" +
								"null";
						ps.executeImmediate (alterTableString);

						//Recreate the Index
						if (!ps.existsIndex (null, "CxReposRelnRoles", "RelnRoleIndex")) {
							    ps.executeImmediate ("create unique clustered index RelnRoleIndex " +
								             "on CxReposRelnRoles(name, ownerName, ownerVersion)");
						}
					}
				}
			}
			// The version is stamped 4.2.0 even when no alteration ran, so the check is skipped on
			// later starts.
			version.setEntityVersion(new CxVersion("4.2.0"));
			version.update(ps);
			// A commit happens only if a transaction is open at this point.
			if(ps.inTransaction()) {
				ps.commit();
			}
		}
		catch (InterchangeExceptions ver) {
			throw new RepositoryException(ver.getExceptionObject());
		}
		finally {
			if (ps != null) {
				// The connection is released whether the upgrade succeeded or threw.
				ps.release();
			}
			ps = null;
		}
	}

	// These functions are used to manage child business object attribute
	//	{public}    -   consumable by everyone
	//	{protected} -   consumable by children of Reln Type
	//	{private}   -   consumable only by owner
	//////////////////////////////////////////////////////////////////////
	/**
	 * Add a business object attribute to this role
	 */
	public final void addRoleBOAttr(ReposRelnRoleBOAttr newRoleBOAttr)
			throws RepositoryException {
		SubEntityWrapper tableEntry;

		if (isTraceEnabled(2))
			printTrace("Adding role BOAttr" + newRoleBOAttr.getEntityName() +
					   " to " + getEntityName());

		// Validate the role bo attribute
		validateRoleBOAttr(newRoleBOAttr);

		// create the hashtable if it does not exist yet
		if (roleBOAttrs == null) {
			roleBOAttrs = new Hashtable(
					RepositoryEntity.REPOS_DEFAULT_HASH_TABLE_SIZE);
		}
		tableEntry = (SubEntityWrapper) roleBOAttrs.get(
											newRoleBOAttr.getEntityName());

		// If we are adding an entity that already exists and is not
		// marked deleted then this is an error
		if (tableEntry != null && tableEntry.getStatus() != 3) {
			throw new RepositoryException(msg.generateMsg(2107, 6,
					msgPrefix, "business object attribute",
					newRoleBOAttr.getEntityName()));
		}

		// If this allready exists and had been deleted
		if (tableEntry != null) {

			// Set its delegate object to the newRoleBOAttr it becomes DIRTY
			newRoleBOAttr.isNewObject(false);
			// A deleted entry is reused with the new attribute and marked not new (status 1), so
			// the next write updates the stored row instead of inserting it.
			tableEntry.setDelegate(newRoleBOAttr);
			tableEntry.setStatus(1);
		}
		else {
			// Brand-new attributes enter with status 2 until the first write.
			tableEntry = new SubEntityWrapper(newRoleBOAttr, 2);
			roleBOAttrs.put(newRoleBOAttr.getEntityName(), tableEntry);
		}
	}

	/**
	 * Delete a business object attribute from this role
	 */
	public final void deleteRoleBOAttr(String name) throws RepositoryException {
		ReposRelnRoleBOAttr boAttr;
		SubEntityWrapper tableEntry;
		PersistentSession ps =null;

		if (isTraceEnabled(4))
			printTrace("Deleting role BO Attribute" + name + " from " +
					   getEntityName());

		// we must make sure we've got something to work on
		if (roleBOAttrs == null) {
			throw new ReposEntityNotFoundException(msg.generateMsg(2109, 6,
					msgPrefix, "business object attribute", name));
		}
		else {
			tableEntry = (SubEntityWrapper) roleBOAttrs.remove(name);
			if (tableEntry == null) {
				throw new ReposEntityNotFoundException(msg.generateMsg(2109, 6,
						msgPrefix, "business object attribute", name));
			}
			// Status 2 entries were never stored in the repository. Dropping them from the table
			// is enough, so no connection is opened.
			if (tableEntry.getStatus() == 2) {
				// Item was never saved people so we just remove it
				// by not putting it back
				return;
			}
			boAttr = getBOAttrFromTableEntry(tableEntry);
		}

		// connect to the database and delete the attribute
		ps = getConnection();
			try {
				roleBOAttrs.remove(boAttr.getEntityName());
				// delete the attribute from the db
				boAttr.delete(ps);
				// The connection is released on both the success path and the failure path.
				ps.release();
			}
			catch (Exception e) {
				ps.release();
				if (e instanceof InterchangeExceptions) {
					throw new RepositoryException(((
							InterchangeExceptions) e).getExceptionObject());
				}
				else {
					// Non-repository failures are wrapped in message 2120, with the role name and
					// the exception text appended.
					CxVector errp = new CxVector(5);
					errp.addElement("msgPrefix");
					errp.addElement("business object attribute");
					errp.addElement("name");
					errp.addElement("relationship role");
					errp.addElement(getEntityName());
					errp.addElement(e.toString());
					throw new RepositoryException(msg.generateMsg(2120, 6,
							errp));
				}
			}
	}


	/**
	 * Delete a role business object attribute bufer is sync'd with repository
	 */
	public final void deleteRoleBOAttrSoft(String name) throws ReposEntityNotFoundException {
		SubEntityWrapper tableEntry;

		if (isTraceEnabled(4))
			printTrace("Deleting (in-memory) role BO Attribute" + name + " from " +
					   getEntityName());

		// we must make sure we've got something to work on
		if (roleBOAttrs == null) {
			throw new ReposEntityNotFoundException(msg.generateMsg(2109, 6,
					msgPrefix, "business object attribute", name));
		}
		else {
			tableEntry = (SubEntityWrapper) roleBOAttrs.get(name);
			if (tableEntry == null) {
				throw new ReposEntityNotFoundException(msg.generateMsg(2109, 6,
						msgPrefix, "business object attribute", name));
			}
			// Entries never written are removed outright. Stored ones are only marked status 3, so
			// the next write issues their delete.
			if (tableEntry.getStatus() == 2) {
				// This row was never committed to db so just remove it
				roleBOAttrs.remove(name);

			}
			else {
				tableEntry.setStatus(3);
			}
		}
	}

	/**
	 * return all the business object attributes for this role
	 * (as an enumeration)
	 */
	public final Enumeration getAllRoleBOAttrs() {
		// With no attributes loaded, an empty enumeration is returned rather than null.
		if (roleBOAttrs == null) {
			CxVector temp = new CxVector(1);
			return temp.elements();
		}
		else {
			SubEntityWrapper tableEntry;
			ReposRelnRoleBOAttr attr;

			// The result is a separate snapshot that excludes entries marked deleted.
			Hashtable tempTable = new Hashtable();
			Enumeration tempEnumeration = roleBOAttrs.elements();
			while (tempEnumeration.hasMoreElements()) {
				tableEntry = (SubEntityWrapper) tempEnumeration.nextElement();
				if (tableEntry.getStatus() != 3) {
					attr = getBOAttrFromTableEntry(tableEntry);
					tempTable.put(attr.getEntityName(), attr);
				}
			}

			return tempTable.elements();
		}
	}

	/**
	 * Call write on all role business object attributes in the hashtable
	 */
	private void writeAllRoleBOAttrs(PersistentSession ps)
			throws RepositoryException {

		// if we have some (a null would mean we haven't tried yet)
		if (roleBOAttrs != null) {
			// go through them and write all of them
			ReposRelnRoleBOAttr roleBOAttr;
			SubEntityWrapper tableEntry;
			for (Enumeration e = roleBOAttrs.elements(); e.hasMoreElements(); ) {
				tableEntry = (SubEntityWrapper) e.nextElement();
				roleBOAttr = getBOAttrFromTableEntry(tableEntry);
				// Entries marked deleted are removed from the table and deleted in the repository.
				// All others are forced to status 1 before being written.
				if (tableEntry.getStatus() == 3) {
					roleBOAttrs.remove(roleBOAttr.getEntityName());
					roleBOAttr.delete(ps);
				}
				else {
					tableEntry.setStatus(1);
					roleBOAttr.write(ps);
				}
			}
		}
	}

		/**
	 * Delete all attributes associated with this entity
	 */
	private void deleteAllRoleBOAttrs(PersistentSession ps) throws RepositoryException {

		ReposRelnRoleBOAttr attr;
		SubEntityWrapper tableEntry;
		Enumeration e = roleBOAttrs.elements();

		 while (e.hasMoreElements()) {
			tableEntry = (SubEntityWrapper) e.nextElement();
			attr = getBOAttrFromTableEntry(tableEntry);
			roleBOAttrs.remove(attr.getEntityName());
			if (tableEntry.getStatus() == 2) {
				return;
			}
			else {
				attr.delete(ps);
			}
		}
	}



	/**
	 * return a reference to the roleBOAttr for a given name, if it does not
	 * exist then return null
	 */
	 public final ReposRelnRoleBOAttr findRoleBOAttr(String name) {
		 SubEntityWrapper tableEntry;
		 ReposRelnRoleBOAttr attrToReturn = null;
		 if (roleBOAttrs != null) {
			 tableEntry = (SubEntityWrapper) roleBOAttrs.get(name);
			 if (tableEntry != null) {
				 // Entries marked deleted are reported as absent.
				 if (tableEntry.getStatus() != 3) {
					 attrToReturn = getBOAttrFromTableEntry(tableEntry);
				 }
			 }
		 }
		 return attrToReturn;
	 }

	 // These functions set, create and get data related to this entity
	 //////////////////////////////////////////////////////////////////////
	 public final ReposRelnRoleBOAttr createEmptyRoleBOAttr(String name) throws
			 RepositoryException {
		 // create an empty object and return it
		 return new ReposRelnRoleBOAttr(name, getEntityName(), ownerName,
				 ownerVersion, msgPrefix + ":" + getEntityName());
	 }

	 public final String getOwnerName() {
		 if (ownerName == null) {
			 return "";
		 }
		 else {
			 return ownerName;
		 }
	 }

	public final void setOwnerName(String val) {
		ownerName = val;

		// go through all members of roleBOAttrs and set the new ownerName
		if (roleBOAttrs != null) {
			Enumeration tempEnumeration = roleBOAttrs.elements();
			SubEntityWrapper tableEntry;
			ReposRelnRoleBOAttr attr;

			while (tempEnumeration.hasMoreElements()) {
				tableEntry = (SubEntityWrapper) tempEnumeration.nextElement();
				attr = getBOAttrFromTableEntry(tableEntry);
				// Entries marked deleted are renamed too, so a later delete still reaches their
				// stored rows.
				attr.setOwningReln(val);
			}
		}
		dirty = true;
	}

	public final CxVersion getOwnerVersion() {
		if (ownerVersion == null) {
			// An unset owner version reads as LATESTVERSION.
			return CxVersion.LATESTVERSION;
		}
		else {
			return ownerVersion;
		}
	}

	public final void setOwnerVersion(CxVersion val) {
		ownerVersion = val;
		dirty = true;
	}

	public final int getStatus() {
		return status;
	}

	public final void setStatus(int val) {
		status = val;
		dirty = true;
	}

	public final String getRoleType() {
		if (roleType == null) {
			return "";
		}
		else {
			return roleType;
		}
	}


	// Function: isSimpleDataType
	// Purpose: Return true if the specified role's attributes are data type entities
	//          returhn false otherwise.
	//
	public final boolean isSimpleDataType ()
	{
		boolean isDataType = false;

		// The match is case-insensitive. An unset business object name gives false.
		if (busObjDefName != null)
			isDataType = busObjDefName.equalsIgnoreCase ("CwSimpleDataType");

		return isDataType;
	}

	// Function: isIdentityRelationship
	// Purpose: Returns false if the role has no owning relationship
	//          or if the relationship is not of the type "Identity",
	//          returns true otherwise.
	public final boolean isIdentityRelationship () throws RepositoryException
	{
		String ownerName = getOwnerName(),
		ownerVersion;
		ReposRelnDefinition relationshipDescriptor;

		// If there is no owner then we aren't interested
		if ( ownerName == "" )
			return false;
		// Get the relationship that owns this role, and return its type
		try
		{
			// The engine's loaded metadata is tried first. The repository is read only when the
			// engine does not have it.
			relationshipDescriptor = EngineGlobals.getEngine().getRelationship(ownerName);
		}
		catch ( MetaDataNotFoundException mdnfe )
		{
			try
			{
				ReposRelnDefinition helper = new ReposRelnDefinition();
				ownerVersion = getOwnerVersion().toString();
				relationshipDescriptor = helper.retrieve (ownerName, ownerVersion);
			}
			catch ( RepositoryException re )
			{
				// Repository failures here surface as a not-found error for the owning
				// relationship.
				throw new ReposEntityNotFoundException(re.getExceptionObject());
			}
		}
		if ( relationshipDescriptor.getRelationshipType().equalsIgnoreCase("Identity"))
			return true;
		return false;
	}

	/**
	 * Sets the role type for this role
	 *
	 * @param val new value for role type
	 */
	public final void setRoleType(String val) throws RepositoryException {

		// validate new role type
		validateNewRoleType(val);

		// role type is valid, store the new name
		roleType = val;
		dirty = true;

	}

	public final String getBusObjDefName() {
		if (busObjDefName == null) {
			return "";
		}
		else {
			return busObjDefName;
		}
	}

	public final void setBusObjDefName(String val) throws RepositoryException {
		busObjDefName = val;
		dirty = true;
	}

	public final CxVersion getBusObjDefVersion() {
		if (busObjDefVersion == null) {
			return CxVersion.LATESTVERSION;
		}
		else {
			return busObjDefVersion;
		}
	}

	public final void setBusObjDefVersion(CxVersion val) throws RepositoryException {
		busObjDefVersion = val;
		dirty = true;
	}

	public final String getRunTimeTableOwner() {
		if (runTimeTableOwner == null)
			return "";
		else
			return runTimeTableOwner;
	}

	public final void setRunTimeTableOwner(String val) throws RepositoryException {
		runTimeTableOwner = val;
		dirty = true;
	}

	public final String getRunTimeTable() {
		// If table name is not set return the default version
		if (runTimeTable == null || runTimeTable.trim().equalsIgnoreCase("")) {
			return getDefaultRuntimeTableName();
		}
		else {
			// The drivers have been validated if the name was set
			// by the setter, so no need to validate it here
			return runTimeTable;
		}
	}

	public final void setRunTimeTable(String val) throws RepositoryException {
		// names longer than 17 characters fall back to the default table name on this dbms
		if((getConfiguredDbms() == 5) && (val.length() > 17)){
			// On dbms 5 an overlong name is replaced by the default and logged, and the call still
			// succeeds.
			runTimeTable = getDefaultRuntimeTableName();

			Integer intParam = new Integer(18);
			CxContext.log.logMsg(msg.generateMsg(2253, 5, val,
												 intParam.toString(), runTimeTable));

		}else{
			runTimeTable = val;
		}
		dirty = true;
	}

	public final String getRunTimeInstanceIdColumn() {
		// If column is not set return the default version
		if (runTimeInstanceIdColumn == null ||
				runTimeInstanceIdColumn.trim().equalsIgnoreCase("")) {
			// A blank or whitespace-only column name falls back to INSTANCEID.
			return "INSTANCEID";
		}
		else {
			// The drivers have been validated if the name was set
			// by the setter, so no need to validate it here
			return runTimeInstanceIdColumn;
		}


	}

	public final void setRunTimeInstanceIdColumn(String val) throws RepositoryException {
		runTimeInstanceIdColumn = val;
		dirty = true;
	}
	public final String getRunTimeStatusColumn() {

		// If status column is not set return the default version
		if (runTimeStatusColumn == null ||
				runTimeStatusColumn.trim().equalsIgnoreCase("")) {
			// A blank or whitespace-only column name falls back to STATUS.
			return "STATUS";
		}
		else {
			// The drivers have been validated if the name was set
			// by the setter, so no need to validate it here
			return runTimeStatusColumn;
		}
	}

	public final void setRunTimeStatusColumn(String val) throws RepositoryException {
		runTimeStatusColumn = val;
		dirty = true;
	}

}
