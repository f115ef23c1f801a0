package Server.RepositoryServices;

import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.ReposEntityNotFoundException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.CxSqlNull;
import PrineVel.PersistentServices.PersistentSession;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Date;

/**
 *  The class contains the schema for the ReposBlob table.
 */

public class ReposBlob extends RepositoryEntity
{
	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

	public static final int TEXT_DATA = 0;
	public static final int BINARY_DATA = 1;

	private String componentType;
	private String id;
	private int dataType;
	private int dataSize;
	private String textContent;
	private byte[] binaryContent;
	private int status;
	private int clientFlags;
	private Timestamp modificationTime;
	private Timestamp creationTime;

	// Legal component types.
	public static final String BUSINESS_OBJECT				= "BusObj";
	public static final String COLLABORATION_OBJECT			= "Collaboration";
	public static final String COLLABORATION_TEMPLATE		= "CollabTemplate";
	public static final String CONNECTOR					= "Connector";
	public static final String CSM							= "CSM";
	public static final String MAP							= "Map";
	public static final String MAP_TOOL						= "Map Tool";
	public static final String PROCESS_DESIGNER				= "Process Designer";
	public static final String RELATIONSHIP					= "Relationship";
	public static final String PROJECT					    = "Project";

	/**
	 * Lookup list for validateComponentType; the order carries no meaning.
	 */
	private static final String[] componentNames = {BUSINESS_OBJECT,
													COLLABORATION_OBJECT,
													COLLABORATION_TEMPLATE,
													CONNECTOR,
													CSM,
													MAP,
													MAP_TOOL,
													PROCESS_DESIGNER,
													RELATIONSHIP,
													PROJECT};
	/**
	 * Used as the message number for missing rows in retrieve and checkForZeroRows. It equals the
	 * number rethrowRetrieveException uses.
	 */
	public static final int ROW_NOT_FOUND = 2222;

	private static int theConfiguredDbms;

	private static final String MY_TABLE_NAME = "CxReposBlobs";
	/**
	 * Tables whose recorded version is below this value are upgraded, and createSchema records it
	 * for new tables.
	 */
	private static final CxVersion REPOS_BLOB_VERSION_NUMBER = new CxVersion(4,2,0);
	private static final String UPDATE = "BlobUpd";
	private static final String WRITE  = "BlobWrt";
	private static final String DELETE = "BlobDel";

    // temporary table to hold blob data during repository upgrade
    private static final String WRITE_TEMP = "BlobTempWrt";
    private static final String RETRIEVE_TEMP = "BlobTempRetrieve";
    private static final String TEMP_TABLE_NAME = "TempCxReposBlobs";

	/**
	 * Prepares ReposBlob for repository operations. Table name, predicates,
	 * and service names are initialized.
	 *
	 */
	public ReposBlob()
	{
		super();

		// theConfiguredDbms is static, so each construction overwrites it for all instances. Every
		// query and column choice in this class branches on it.
		theConfiguredDbms = getConfiguredDbms();
		setReposObjType(REPOS_BLOBS);
		initAccessors();

	}

	/**
	 * Constructor used by repository operations. ReposBlob object
	 * is initialized and componentType is set.
	 *
	 * @param	componentType	The repository blob's component type.
	 * @exception	RepositoryException	Thrown if error occurs validating component type.
	 */
	public ReposBlob(String componentType) throws RepositoryException
	{
		this();
		setComponentType(componentType);

	}

	/**
	 * Constructor used by repository operations. ReposBlob object
	 * is initialized and componentType and id is set.
	 *
	 * @param	componentType	The repository blob's component type.
	 * @param	id				The repository blob's id.
	 * @exception	RepositoryException	Thrown if error occurs validating component type.
	 */
	public ReposBlob(String componentType, String id) throws RepositoryException
	{
		this(componentType);
		setId(id);

	}

	/**
	 * Checks the parameter's value against the list of Legal
	 * component types. If the parameter's value doesn't match
	 * a Legal component type an exception is thrown.
	 *
	 * @param	componentType	The blob's componentType.
	 * @exception	RepositoryException	Thrown if the parameter's value doesn't match
	 *										a Legal component type.
	 */
	private void validateComponentType(String componentType) throws RepositoryException
	{
		// Make sure the component type is not null. If it is, throw an exception.
		if (componentType == null)
		{
			CxVector error = new CxVector(1);
			// A null type is reported with the text "NULL" in the message.
			error.addElement("NULL");
			throw new RepositoryException(msg.generateMsg(2227, 6, error));
		}

		//Make sure the component type has a valid value. If not, throw an exception.
		for (int index = 0; index < componentNames.length; index++)
		{
			// The match is exact and case-sensitive. A new component type must be added to
			// componentNames, or setComponentType rejects it.
			if (componentType.equals(componentNames[index]))
			{
				return;
			}
		}

		CxVector error = new CxVector(1);
		error.addElement(componentType);
		throw new RepositoryException(msg.generateMsg(2227, 6, error));
	}


	/**
	 * Initializes repository operation accessor names. Some of the accessors are obtained
	 * from super class.
	 *
	 */

	public final void initAccessors()
	{
		myTableName = MY_TABLE_NAME;
		PREDICATE_RETRIEVE = "Blobs Retrieve";
		RETRIEVE = "Blobs Retrieve";

		// DBMS 1 has a textContent column and DBMS 3 and 5 do not, which moves binaryContent from
		// column 6 to column 5 in the result. For any other value these accessors are left
		// unchanged here.
		if (theConfiguredDbms == REPOS_DB_SQL_SERVER)
		{
			RETRIEVE_ACCESSOR_WITH_PREDICATE =
			"select componentType, id, dataType, dataSize, textContent, binaryContent, status,"
			+ " clientFlags, modificationTime, creationTime from CxReposBlobs where componentType = ? and id = ?";

			RETRIEVE_ACCESSOR =
			"select componentType, id, dataType, dataSize, textContent, binaryContent, status,"
			+ " clientFlags, modificationTime, creationTime from CxReposBlobs where componentType = ? and id = ?";
		}
		else if ((theConfiguredDbms == REPOS_DB_ORACLE) ||
		         (theConfiguredDbms == REPOS_DB_DB2))
		{
			RETRIEVE_ACCESSOR_WITH_PREDICATE =
			"select componentType, id, dataType, dataSize, binaryContent, status,"
			+ " clientFlags, modificationTime, creationTime from CxReposBlobs where componentType = ? and id = ?";

			RETRIEVE_ACCESSOR =
			"select componentType, id, dataType, dataSize, binaryContent, status,"
			+ " clientFlags, modificationTime, creationTime from CxReposBlobs where componentType = ? and id = ?";
		}
	}

	/**
	 * Initializes repository operation accessor name. Some of the accessors are obtained
	 * from super class.
	 *
	 */
	public void initSpecialAccessors()
	{

		// Must run before registerSpecialAccessors, which registers these three queries. For DBMS
		// values other than 1, 3 and 5 they are left unchanged.
		if (theConfiguredDbms == REPOS_DB_SQL_SERVER)
		{
			updateQuery =
			"update CxReposBlobs set dataType = ?, dataSize = ?, textContent = ?, binaryContent = ?,"
			+ " status = ?, clientFlags = ?, modificationTime = ? where componentType = ? and id = ?";

			writeQuery =
			"insert into CxReposBlobs (componentType, id, dataType, dataSize, textContent, binaryContent, status,"
			+ " clientFlags, modificationTime, creationTime) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?) ";

			deleteQuery = "delete from CxReposBlobs where componentType = ? and id = ?";
		}
		else if ((theConfiguredDbms == REPOS_DB_ORACLE) ||
		         (theConfiguredDbms == REPOS_DB_DB2))
		{
			updateQuery =
			"update CxReposBlobs set dataType = ?, dataSize = ?, binaryContent = ?,"
			+ " status = ?, clientFlags = ?, modificationTime = ? where componentType = ? and id = ?";

			writeQuery =
			"insert into CxReposBlobs (componentType, id, dataType, dataSize, binaryContent, status,"
			+ " clientFlags, modificationTime, creationTime) values (?, ?, ?, ?, ?, ?, ?, ?, ?) ";

			deleteQuery = "delete from CxReposBlobs where componentType = ? and id = ?";
		}


	}


	/**
	 * Registers blob repository operation accessors.
	 *
	 * @param	ps		Client's session object with the persistent store.
	 * @exception	RepositoryException	Thrown if error occurs registering accesors.
	 */
	public void registerSpecialAccessors (PersistentSession ps) throws RepositoryException
	{

		try
		{
			// This statement is for generic accessors
			// So there is no need to check for the DB

			ps.registerAccessor(UPDATE, updateQuery);
			ps.registerAccessor(WRITE,writeQuery);
			ps.registerAccessor(DELETE,deleteQuery);
		}
		catch (PersistentSessionException e)
		{
			CxVector errorParms = new CxVector(2);
			errorParms.addElement("ReposBlob");
			errorParms.addElement(e.getMessage());
			throw new RepositoryException(msg.generateMsg(2004, 7, errorParms));
		}

	}

	/**
	 * Stores the parameter text in the repository blob's textContent field and sets the dataType to TEXT.
	 * Also records the number of bytes stored and sets the dataSize field.
	 *
	 * @param	text		The data to write to the blob's textContent.
	 */
	public void setText(String text)
	{
		try
		{
		this.textContent = text;
			if (text != null)
		{
				// dataSize counts UTF8 bytes, not characters: "é" alone gives dataSize 2. Any
				// exception in this block, including one from setDataType, is swallowed.
				dataSize = text.getBytes("UTF8").length;
		}
			else
		{
			dataSize = 0;
		}
			// TEXT_DATA clears only binaryContent, so the text assigned above survives.
			setDataType(TEXT_DATA);
		}
		catch(Exception e) {}
	}

	/**
	 * Returns the blob's text content.
	 *
	 * @return		The blob's text content.
	 */
	public String getText()
	{
		return textContent;
	}

	/**
	 * Stores the parameter binary data in the repository blob's binaryContent field and sets the dataType to BINARY.
	 * Also records the number of bytes stored and sets the dataSize field.
	 *
	 * @param	data		The binary data to write to the blob's binaryContent.
	 */
	public void setBlob(byte[] data)
	{
		// The caller's array is kept by reference, not copied, so later changes to it change what
		// gets written.
		this.binaryContent = data;
		if (data != null)
		{
			dataSize = data.length;
		}
		else
		{
			dataSize = 0;
		}

		// Set the data type to binary.
		try
		{
			// BINARY_DATA clears textContent, so a blob holds either text or binary content, never
			// both.
			setDataType(BINARY_DATA);
		}
		catch(Exception e) {}
	}

	/**
	 * Returns the blob's binary data.
	 *
	 * @return		The blob's binary data.
	 */
	public byte[] getBlob()
	{
		return binaryContent;
	}

	/**
	 * Sets the blob's component type. The component type is validated against a list of
	 * accepted values.
	 *
	 * @param	componentType		The blob's component type to be stored or retrieved.
	 * @exception	RepositoryException	Thrown if component type is not valid.
	 */
	public void setComponentType(String componentType) throws RepositoryException
	{
		// Validate the component type. If it doesn't have a valid value this
		// method will throw an exception.
		validateComponentType(componentType);

		// Validation runs before the assignment, so a rejected type leaves the previous value in
		// place.
		this.componentType = componentType;

	}

	/**
	 * Returns the blob's component type.
	 *
	 * @return		The blob's component type.
	 */
	public String getComponentType()
	{
		return componentType;
	}

	/**
	 * Sets the blob's id.
	 *
	 * @param	id	The blob's id to be stored or retrieved.
	 */
	public void setId(String id)
	{
		this.id = id;
	}

	/**
	 * Returns the blob's id.
	 *
	 * @return		The blob's id.
	 */
	public String getId()
	{
		return id;
	}

	/**
	 * Sets the blob's data type. This indicates if the data is TEXT, or BINARY.
	 * Dataype must be set before writing the blob.
	 *
	 * @param		dataType		The blob's data type, TEXT or BINARY.
	 * @exception	RepositoryException	Thrown if data type is invalid.
	 */
	public void setDataType(int dataType) throws RepositoryException
	{
		// Make sure the data type is valid. If it isn't throw an exception.
		// If the data type is valid, reset the textContent or the binaryContent
		// field based on the data type. This will ensure that only the
		// appropriate field is stored on the database.
		switch (dataType)
		{
			// dataSize is not changed here. Calling setDataType directly after setText or setBlob
			// keeps the old size while the matching content field is cleared.
			case TEXT_DATA:
			this.dataType = TEXT_DATA;
			this.binaryContent = null;
			break;

			case BINARY_DATA:
			this.dataType = BINARY_DATA;
			this.textContent = null;
			break;

			default:
			CxVector error = new CxVector(1);
			error.addElement(Integer.toString(dataType));
			throw new RepositoryException(msg.generateMsg(2229, 6, error));
		}
	}

	/**
	 * Returns the blob's data type. This indicates if the data is TEXT, or BINARY.
	 *
	 * @return		The blob's data type, TEXT or BINARY.
	 */
	public int getDataType()
	{
		return dataType;
	}

	/**
	 * Sets the repository blob's client flags. The meaning of these flags is
	 * defined by the client.
	 *
	 * @param		clientFlags			The blob's client flags.
	 */
	public void setClientFlags(int clientFlags)
	{
		this.clientFlags = clientFlags;
	}

	/**
	 * Returns the repository blob's client flags. The meaning of these flags is
	 * defined by the client.
	 *
	 * @return		The blob's client flags.
	 */
	public int getClientFlags()
	{
		return clientFlags;
	}

	/**
	 * Returns the date/time that the blob was last modified.
	 *
	 * @return 		The date/time the blob was last modified.
	 */
	public Date getModificationTime()
	{
		// Returns null until a write, update or retrieve has set the time. The result is a new
		// Date, so changing it does not alter the stored Timestamp.
		if (modificationTime == null)
		{
			return null;
		}

		long milliSeconds = modificationTime.getTime() + (modificationTime.getNanos()/1000000);
		return new Date(milliSeconds);
	}

	/**
	 * Returns the date/time that the blob was created.
	 *
	 * @return 		The blob's creation date/time.
	 */
	public Date getCreationTime()
	{
		if (creationTime == null)
		{
			return null;
		}

		long milliSeconds = creationTime.getTime() + (creationTime.getNanos()/1000000);
		return new Date(milliSeconds);
	}


	/**
	 * Creates the repository table as defined in this class.
	 *
	 * @param	ps				Client's session object with the persistent store.
	 * @exception	RepositoryException	Thrown if error occurs creating schema or inserting new table version.
	 */
	public final void createSchema(PersistentSession ps) throws RepositoryException
	{
		if (isTraceEnabled(6))
		{
			printTrace("Creating schema for table "+ MY_TABLE_NAME);
		}

		String sql = null;
		if (theConfiguredDbms == REPOS_DB_SQL_SERVER)
		{
			try
			{
				sql = "CREATE TABLE " + MY_TABLE_NAME +
				" (componentType nvarchar(80) NOT NULL, " +
				"id nvarchar(80) NOT NULL, " +
				"dataType smallint NOT NULL, " +
				"dataSize int NOT NULL, " +
				"status int NOT NULL, " +
				"clientFlags int NOT NULL, " +
				"modificationTime datetime NOT NULL, " +
				"creationTime datetime NOT NULL, " +
				"textContent ntext NULL, " +
				"binaryContent image NULL " +
				")";

				ps.executeImmediate(sql);
				// The unique index on (componentType, id) makes write fail for a key that already
				// exists; such rows need update.
				sql = "CREATE UNIQUE INDEX IDX_1 on " + MY_TABLE_NAME + " (componentType, id)";
				ps.executeImmediate(sql);

			}
			catch (InterchangeExceptions e)
			{
				throw new RepositoryException(msg.generateMsg(2006, 7, e.getMessage()));
			}
		}
		else if (theConfiguredDbms == REPOS_DB_ORACLE)
		{
			try
			{
				// DBMS 3 and 5 tables have no textContent column, so text blobs live in
				// BinaryContent as UTF8 bytes.
				sql =
				"CREATE TABLE " + MY_TABLE_NAME + " (ComponentType varchar2(80) NOT NULL, Id varchar2(80) NOT NULL,"
				+ " DataType smallint NOT NULL, DataSize number NOT NULL,"
				+ " Status number NOT NULL, ClientFlags number NOT NULL,"
				+ " ModificationTime date NOT NULL, CreationTime date NOT NULL,"
				+ " BinaryContent long raw NULL )";

				ps.executeImmediate(sql);
				sql = "CREATE UNIQUE INDEX IDX_1 on " + MY_TABLE_NAME + " (ComponentType, Id)";
				ps.executeImmediate(sql);

			}
			catch (InterchangeExceptions e)
			{
				throw new RepositoryException(msg.generateMsg(2006, 7, e.getMessage()));
			}
		}
		else if (theConfiguredDbms == REPOS_DB_DB2)
		{
			try
			{
				sql =
				"CREATE TABLE " + MY_TABLE_NAME + " (ComponentType varchar(80) NOT NULL, Id varchar(80) NOT NULL,"
					+ " DataType smallint NOT NULL, DataSize INT NOT NULL,"
					+ " Status INT NOT NULL, ClientFlags int NOT NULL,"
					+ " ModificationTime timestamp NOT NULL, CreationTime timestamp NOT NULL,"
					+ " BinaryContent BLOB(1G))";

				ps.executeImmediate(sql);
				sql = "CREATE UNIQUE INDEX IDX_1 on " + MY_TABLE_NAME + " (ComponentType, Id)";
				ps.executeImmediate(sql);

			}
			catch (InterchangeExceptions e)
			{
				throw new RepositoryException(msg.generateMsg(2006, 7, e.getMessage()));
			}
		}
		else
		{
			// Any DBMS other than 1, 3 or 5 is rejected before a table is created or a version
			// recorded.
			throw new RepositoryException(msg.generateMsg(2139, 6));
		}

		// The version is recorded only after the table and index exist, so a failed create leaves
		// no version for this table.
		updateVersion(ps, MY_TABLE_NAME, REPOS_BLOB_VERSION_NUMBER);

	}

	/**
	 * Upgrades the repository entity to the current version. This is a convenience
	 * method. It creates a repository session and delegates to upgrade(ps).
	 * <p>
	 * If errors occur during this step, the session will be
	 * rolled back and an exception is thrown.
	 * <p>
	 * @throws		RepositoryException	Thrown if errors occur during upgrade process.
	 * @see #upgrade(PersistentSession)
	 */
	public final void upgrade() throws RepositoryException
	{
		PersistentSession ps = null;
		boolean committed = true;
		try
		{
			// On success the session is released inside the try. On failure it is rolled back if
			// still in a transaction and then released, and errors from rollback or release are
			// ignored so the original message reaches the caller. Only InterchangeExceptions are
			// caught here.
			ps = EngineGlobals.getPersistentSession(EngineGlobals.PERSISTENT_SESSION_REPOSITORY, EngineGlobals.PERSISTENT_SESSION_TYPE_BOOT_CONNECTION);
			ps.beginWork();
			committed = false;
			upgrade(ps);
			ps.commit();
			committed = true;
			ps.release();
		}
		catch (InterchangeExceptions e)
		{
			if ((ps != null) && (ps.inTransaction()))
			{
				try
				{
 					ps.rollback();
 				}
				catch (Exception e1)
				{}
			}
			if (ps != null)
			{
				try
				{
 					ps.release();
 				}
				catch (Exception except)
				{}
			}
			CxVector errorParms = new CxVector(2);
			errorParms.addElement(MY_TABLE_NAME);
			errorParms.addElement(e.getMessage());
			throw new RepositoryException(msg.generateMsg(2164, 7, errorParms));
		}

	}

	/**
	 * Upgrades the repository entity to the current version. Tables older than
	 * 3.2.0 are dropped and recreated; tables older than 4.2.0 are recreated
	 * with their data preserved on the matching DBMS types.
	 * @param				ps	Client's session object with the persistent store.
	 * @throws		RepositoryException	Thrown if errors occur during upgrade process.
	 */
	public final void upgrade(PersistentSession ps) throws RepositoryException
	{

		// Get the table's version.
		ReposVersion versionHelper = new ReposVersion();
		versionHelper.registerAccessors(ps);
		try
		{
				ReposVersion version = versionHelper.retrieve(ps, MY_TABLE_NAME);

		// If the table's version is older than the last version available,
		// upgrade it.
		if (version.getVersion().compareTo(REPOS_BLOB_VERSION_NUMBER) < 0)
		{
			// Drop and recreate for version 3.2
			if (version.getVersion().compareTo("3.2.0") < 0)
			{
				CxContext.log.logMsg(CxContext.msgs.generateMsg(97, 5,
																MY_TABLE_NAME));
				// Tables older than 3.2.0 lose their rows: they are dropped and created fresh, and
				// createSchema records the current version.
				ps.executeImmediate("drop table " + MY_TABLE_NAME);
				createSchema(ps);
			}

			/*  Recreate repository for version 4.2. To avoid data loss,
				this upgrade is performed in two steps.
				Step 1: create a temp table TempTableName
				foreach id in table TableName
				{
					retrieve from table TableName
					insert into table TempTableName
				}
				drop table TableName
				recreate table TableName with new data type

				foreach id in table TempTableName
				{
					retrieve from table TempTableName
					insert into table TableName with new data type
				}
				drop table TempTableName
			*/
			if ((version.getVersion().compareTo("4.2.0") < 0)&&((getConfiguredDbms() == REPOS_DB_SQL_SERVER)||(getConfiguredDbms() == REPOS_DB_SQL_ANYWHERE)))
			{
				// version still holds the value read before any drop. A table below 3.2.0
				// therefore also takes this path and recreates the table createSchema has just
				// built. Only DBMS 1 and 2 are recreated this way.
				recreateSQLTableSchema(ps);
			}

			// Update the table's version.
			updateVersion(ps, MY_TABLE_NAME, REPOS_BLOB_VERSION_NUMBER);
		}
		}
		catch (InterchangeExceptions e)
		{
			throw new RepositoryException(e.getExceptionObject());
		}
	}

	/* Recreates the table, keeping its data.
	   For the first step
		create a temp table
		foreach id in the current table
		{
			retrieve 
			insert into temp table
		}
		drop the current table
		recreate the table

		For the second step
		foreach id in temp table
		{
			retrieve 
			insert into current table
		}
		drop table temp table
	*/
	private void recreateSQLTableSchema(PersistentSession ps) throws RepositoryException
	{
		String dropSql;

		try
	    {
			String IDANDTYPE = "RetrieveTypeAndID";
			String IDANDTYPETEMPTABLE = "RetrieveTypeAndIDFromTemp";

			// Registers the ten-column write and retrieve accessors for both tables, whatever the
			// DBMS. These replace RETRIEVE_ACCESSOR and the WRITE registration on this session
			// with the layout that includes textContent.
			initializeAccessors (ps);

			dropSql = "drop table " + MY_TABLE_NAME;
			String IDANDTYPE_ACCESSOR = "select id, componentType from " + MY_TABLE_NAME;
			ps.registerAccessor(IDANDTYPE, IDANDTYPE_ACCESSOR);
			String IDANDTYPE_ACCESSOR1 = "select id, componentType from " + TEMP_TABLE_NAME;
			ps.registerAccessor(IDANDTYPETEMPTABLE, IDANDTYPE_ACCESSOR1);

			// get type and id and transfer to temp table
			ps.doService(IDANDTYPE);
			CxVector returnVect = new CxVector();

			// Calling nextElement here consumes the first row. That row goes into returnVect
			// before transferData drains the rest; without this add, the first blob would not be
			// copied. The temp table is created only when the source has at least one row.
			if (ps.hasMoreElements()) // Does the table have any value, for new repositories this is not required
			{
				createTempBlobTable(ps);
				returnVect.add(ps.nextElement ());
				transferData(ps, MY_TABLE_NAME, TEMP_TABLE_NAME, returnVect);
			}

			// drop and recreate
			ps.executeImmediate(dropSql);
			createSchema(ps);

			// transfer back data from temp_table
		    if (ps.existsTable(null, TEMP_TABLE_NAME))
			{
				ps.doService(IDANDTYPETEMPTABLE);
				returnVect.removeAllElements();

				if (ps.hasMoreElements()) // Does the table have any value
				{
					returnVect.add(ps.nextElement ());
					transferData(ps, TEMP_TABLE_NAME, MY_TABLE_NAME, returnVect);
				}

				dropSql = "drop table " + TEMP_TABLE_NAME;
				ps.executeImmediate(dropSql);
			}
		}
		catch (Exception ex)
		{
			throw new RepositoryException(msg.generateMsg(2260, 7, MY_TABLE_NAME,ex.toString()));
		}
	}

	private void initializeAccessors (PersistentSession ps) throws RepositoryException
	{
		try
		{	/* Register the accessors. */

			String writeQuery ="insert into " + MY_TABLE_NAME +
				" (componentType, id, dataType, dataSize, textContent, binaryContent, status," +
				" clientFlags, modificationTime, creationTime) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?) ";

			// Register the accessors.
			ps.registerAccessor(WRITE, writeQuery);

			// Only used during the upgrade, so the DBMS is not checked here.
			RETRIEVE_ACCESSOR_WITH_PREDICATE =
				"select componentType, id, dataType, dataSize, textContent, binaryContent, status,"
				+ " clientFlags, modificationTime, creationTime from " + MY_TABLE_NAME
				+ " where componentType = ? and id = ?";

			RETRIEVE_ACCESSOR =
				"select componentType, id, dataType, dataSize, textContent, binaryContent, status,"
				+ " clientFlags, modificationTime, creationTime from " + MY_TABLE_NAME
				+ " where componentType = ? and id = ?";

			ps.registerAccessor(RETRIEVE, RETRIEVE_ACCESSOR);

			String writeTempQry ="insert into " + TEMP_TABLE_NAME +
				" (componentType, id, dataType, dataSize, textContent, binaryContent, status," +
				" clientFlags, modificationTime, creationTime) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?) ";

			// Register the accessors.
			ps.registerAccessor(WRITE_TEMP, writeTempQry);

			String RETRIEVE_TEMP_ACCESSOR =
				"select componentType, id, dataType, dataSize, textContent, binaryContent, status,"
				+ " clientFlags, modificationTime, creationTime from " + TEMP_TABLE_NAME
				+ " where componentType = ? and id = ?";

			ps.registerAccessor(RETRIEVE_TEMP, RETRIEVE_TEMP_ACCESSOR);
		}
		catch (Exception ex)
		{
			CxVector errorParms = new CxVector(2);
			errorParms.addElement("ReposBlob");
			errorParms.addElement(ex.getMessage());
			throw new RepositoryException(msg.generateMsg(2004, 7, errorParms));
		}
	}

	// create the temporary table for CxReposBlobs
	private void createTempBlobTable(PersistentSession ps) throws RepositoryException
	{
		try
	{
			// The temp table uses the DBMS 1 column types and the same unique key (componentType,
			// id) as the main table.
			String strCreateTempTable = "CREATE TABLE " + TEMP_TABLE_NAME +
				" (componentType nvarchar(80) NOT NULL, " +
				"id nvarchar(80) NOT NULL, " +
				"dataType smallint NOT NULL, " +
				"dataSize int NOT NULL, " +
				"status int NOT NULL, " +
				"clientFlags int NOT NULL, " +
				"modificationTime datetime NOT NULL, " +
				"creationTime datetime NOT NULL, " +
				"textContent ntext NULL, " +
				"binaryContent image NULL " +
				")";

			ps.executeImmediate(strCreateTempTable);
			String strIndex = "CREATE UNIQUE INDEX IDX_1 on " + TEMP_TABLE_NAME + " (componentType, id)";
			ps.executeImmediate(strIndex);
		}
		catch (Exception ex)
		{
			throw new RepositoryException(msg.generateMsg(2260, 7, MY_TABLE_NAME,ex.toString()));
		}

	}

	private void transferData(PersistentSession ps, String srcTable, String destTable, CxVector returnVect) throws RepositoryException
	{
		try
		{
	    // All id/type rows are collected before the first retrieve, which issues its own services
	    // on the same session ps. Each row holds id at index 0 and componentType at index 1,
	    // following the select order "id, componentType".
	    while (ps.hasMoreElements())
			{
	        returnVect.addElement(ps.nextElement());
	    }

	    int size = returnVect.size();

	    if (size > 0)
	    {
	        for (int i=0; i < size; i++)
	        {
	            CxVector currentElem = (CxVector) returnVect.elementAt(i);
	            String id = (String) currentElem.elementAt(0);
				String type = (String) currentElem.elementAt(1);

				retrieveAndInsertIntoDest(id, type, srcTable, destTable, ps);
	        }
	    }
		}
		catch (Exception ex)
		{
			throw new RepositoryException(msg.generateMsg(2260, 7, MY_TABLE_NAME,ex.toString()));
		}
	}


	// read values from source table and write to the destination table
	private void retrieveAndInsertIntoDest(String ID, String type, String srcTable, String destTable, PersistentSession ps)  throws RepositoryException
	{
		try
		{
        	CxVector parms = new CxVector();
        	CxVector returnVect = new CxVector();
			InputStream bInput = null;

			// The key fields are assigned directly, without validateComponentType, because
			// retrieve, write and insertintoTempTable take the key from these fields. After the
			// loop this object holds the values of the last row copied.
			componentType = type;
			id = ID;

			if (srcTable.compareToIgnoreCase(MY_TABLE_NAME) == 0)
				retrieve(ps);
			else
				retrieveFromTempTable(ps, type, id);

			if (destTable.compareToIgnoreCase(TEMP_TABLE_NAME) == 0)
				insertintoTempTable(ps);
			else
				write(ps);
		}
		catch (Exception ex)
		{
			throw new RepositoryException(msg.generateMsg(2260, 7, MY_TABLE_NAME,ex.toString()));
		}
	}

	// Retrieves from the temp table
	private void retrieveFromTempTable(PersistentSession ps, String CompType, String id)  throws RepositoryException
	{
		// Unlike retrieve, a missing row throws nothing and leaves the fields as they were. The
		// temp table always has textContent, so binaryContent is column 6 for both data types.
		// Text comes back from the UTF8 bytes that insertintoTempTable wrote there.
		try
		{
			ResultSet currentResultSet = null;
			CxVector parms = new CxVector();
			CxVector returnVect = new CxVector();

			InputStream blobInputStream = null;

			parms.addElement(CompType);
			parms.addElement(id);
			ps.doService(RETRIEVE_TEMP, parms);
			currentResultSet = ps.getResultSet();

			// If a row was returned, extract the fields into member variables.
			if ((currentResultSet != null) && (currentResultSet.next()))
			{
				currentResultSet.getString(1);
				currentResultSet.getString(2);
				dataType = currentResultSet.getInt("dataType");
				dataSize = currentResultSet.getInt("dataSize");
				textContent = null;
				binaryContent = null;

				// Both data types are read from the binaryContent column.
				if (dataType == TEXT_DATA)
				{
					blobInputStream = currentResultSet.getBinaryStream(6);
				}
				// If the data type is BINARY, get the binaryContent field.
				else if (dataType == BINARY_DATA)
				{
					blobInputStream = currentResultSet.getBinaryStream(6);
				}
				// Now read in data from the input stream. The bytes are stored in a byteArray.
				if (blobInputStream != null)
				{
					int offset = 0;
					int length = dataSize;
					int read;
					binaryContent = new byte[dataSize];
					while (((read = blobInputStream.read(binaryContent, offset, length)) != -1) && (length > 0))
					{
						offset += read;
						length -= read;
					}

					// If the data type is TEXT, convert the the byte array to a string.
					if (dataType == TEXT_DATA)
					{
						textContent = new String(binaryContent,"UTF8");
						binaryContent = null;
					}
				}
				status = currentResultSet.getInt("status");
				clientFlags = currentResultSet.getInt("clientFlags");
				modificationTime = currentResultSet.getTimestamp("modificationTime");
				creationTime = currentResultSet.getTimestamp("creationTime");
			}
		}
		catch (Exception ex)
		{
			throw new RepositoryException(msg.generateMsg(2260, 7, MY_TABLE_NAME,ex.toString()));
		}
	}

	// insert values into temporary CxReposBlobs table
	private void insertintoTempTable(PersistentSession ps) throws RepositoryException
	{
        	// All ten temp-table columns are bound in order, always with a NULL for textContent
        	// because the temp table has that column. Text is copied as UTF8 bytes in
        	// binaryContent.
        	CxVector parms = new CxVector();

			// Place the repos blob fields into the temp table.
			parms.addElement(componentType);
			parms.addElement(id);
			parms.addElement(new Integer(dataType));
			parms.addElement(new Integer(dataSize));

			try
			{
				// If the dataype is BINARY, setup to write to binaryContent.
				if (dataType == ReposBlob.BINARY_DATA)
				{
					parms.addElement(new CxSqlNull(8));
					if ((binaryContent != null) && (binaryContent.length > 0))
					{
						ByteArrayInputStream byteStream = new ByteArrayInputStream(binaryContent);
						parms.addElement(byteStream);
					}
					else
					{
						parms.addElement(new CxSqlNull(9));
					}
				}
			else
			{
				// The data type is TEXT. Setup to write to textContent.
				if ((textContent != null) && (textContent.length() > 0))
				{
					// set textContent to null
					parms.addElement(new CxSqlNull(8));

					// get bytes and set to binary
					binaryContent = textContent.getBytes("UTF8");
					dataSize = binaryContent.length;
					ByteArrayInputStream blobStrBIS = new ByteArrayInputStream(binaryContent);
					parms.addElement(blobStrBIS);
				}
				else
				{
			       	parms.addElement(new CxSqlNull(8));				   

					parms.addElement(new CxSqlNull(9));
				}
			}
				parms.addElement(new Integer(status));
				parms.addElement(new Integer(clientFlags));
				// Both times are set to the copy instant, so the times read from the source row
				// are not carried into the temp table. write sets them again on the way back.
				creationTime   = modificationTime = new Timestamp(System.currentTimeMillis());
				parms.addElement(creationTime);
				parms.addElement(modificationTime);

				// Write out the repos blob.
				ps.doService(WRITE_TEMP, parms);
			}
			catch (Exception ex)
			{
				throw new RepositoryException(msg.generateMsg(2260, 7, MY_TABLE_NAME,ex.toString()));
			}
	}


	/**
	 * A record with a different version is replaced by a delete then a write, and a missing record
	 * (ReposEntityNotFoundException) is written. Any other RepositoryException propagates, and an
	 * equal version leaves the record untouched.
	 */
	private void updateVersion(PersistentSession ps, String tableName, CxVersion version)
											throws RepositoryException
	{
		ReposVersion versionHelper = new ReposVersion(tableName, version.toString());
		try
		{
		versionHelper.registerAccessors(ps);
			// If the table's version is found, update it if need be. If
			// not found, write the versionHelper.
			try
			{
			ReposVersion reposVersion = versionHelper.retrieve(ps, tableName);
			if (reposVersion.getVersion().compareTo(version) != 0)
			{
				versionHelper.delete(ps);
				versionHelper.write(ps);
			}
		}
		catch (RepositoryException e)
		{
			if (e instanceof ReposEntityNotFoundException)
			{
					versionHelper.write(ps);
			}
			else
			{
				throw e;
			}
		}
		}
		catch (InterchangeExceptions e)
		{
			throw new RepositoryException(e.getExceptionObject());
		}

	}

	/**
	 * Method to connect to the repository and write out the repos blob. This is a
	 * convenience method. It creates a session then delegates to write(ps).
	 * If errors occur, any changes made to the database will be rolled back and
	 * an exception is thrown.
	 *
	 * @exception	RepositoryException	Thrown if error occurs storing repos blob.
	 */
	public void write() throws RepositoryException
	{
		// Everything after getConnection runs in one transaction, and the session is released only
		// after a successful commit. On any failure exceptionHandler rolls back, releases the
		// session and throws a RepositoryException.
		PersistentSession ps = getConnection();
		boolean committed = true;
		try
		{
			ps.beginWork();
			committed = false;

			write(ps);

			ps.commit();
			committed = true;
			ps.release();

		}
		catch (Exception ex)
		{
			exceptionHandler(committed, ps, ex);
		}
	}

	/**
	 * Method to connect to the repository and write out the blob. This is a
	 * convenience method. It creates a session then delegates to write(ps).
	 * If errors occur, any changes made to the database will be rolled back and
	 * an exception is thrown.
	 *
	 * @param		text		The text data to write to textContent.
	 * @param		id			The blob's id to be stored.
	 * @exception	RepositoryException	Thrown if error occurs storing blob.
	 */
	public void write(String text, String id) throws RepositoryException
	{
		// The component type must already be set, or checkParameters in write(ps) throws.
		setId(id);
		setText(text);
		write();
	}

	/**
	 * Method to connect to the repository and write out the blob. This is a
	 * convenience method. It creates a session then delegates to write(ps).
	 * If errors occur, any changes made to the database will be rolled back and
	 * an exception is thrown.
	 *
	 * @param		data		The binary data to write to binaryContent.
	 * @param		id			The blob's id to be stored.
	 * @exception	RepositoryException	Thrown if error occurs storing blob.
	 */
	public void write(byte[] data, String id) throws RepositoryException
	{
		setId(id);
		setBlob(data);
		write();
	}

	/**
	 * Method to write out the blob using the provided session. The blob's id and
	 * text content are set from the parameters.
	 *
	 * @param		textBlob	The text data to write to textContent.
	 * @param		id			The blob's id to be stored.
	 * @param		ps			The pointer to persistent session object used to persist the repository entity.
	 * @exception	RepositoryException	Thrown if error occurs storing blob.
	 */
	public void write(String textBlob, String id, PersistentSession ps) throws RepositoryException
	{
		setId(id);
		setText(textBlob);
		write(ps);
	}

	/**
	 * Method to write out the blob using the provided session. The blob's id and
	 * binary content are set from the parameters.
	 *
	 * @param		data		The binary data to write to binaryContent.
	 * @param		id			The blob's id to be stored.
	 * @param		ps			The pointer to persistent session object used to persist the repository entity.
	 * @exception	RepositoryException	Thrown if error occurs storing blob.
	 */
	public void write(byte[] data, String id, PersistentSession ps) throws RepositoryException
	{
		setId(id);
		setBlob(data);
		write(ps);
	}

	/**
	 * Method to write out the blob using the provided session. Blob's id and
	 * text/binary content are set before this method is called.
	 *
	 * @param		ps			The pointer to persistent session object used to persist the repository entity.
	 * @exception	RepositoryException	Thrown if error occurs storing blob.
	 */
	public void write(PersistentSession ps) throws RepositoryException
	{
		if (isTraceEnabled(4))
		{
			printTrace("Inserting Blob");
		}
        // checkParameters runs before the try, so a missing key is reported with message 2226, not
        // rewrapped as a write error.
        checkParameters();
        CxVector parms = new CxVector();

		// Place the repos blob fields into the parameters vector.
		try
		{
			// Elements bind by position to writeQuery from initSpecialAccessors, in this order:
			// componentType, id, dataType, dataSize, textContent (DBMS 1 only), binaryContent,
			// status, clientFlags, then the two times. Adding a column means changing both the
			// query and this order.
			parms.addElement(componentType);
			parms.addElement(id);
			parms.addElement(new Integer(dataType));
			parms.addElement(new Integer(dataSize));

			// If the dataype is BINARY, setup to write to binaryContent.
			if (dataType == ReposBlob.BINARY_DATA)
			{
				// Only this DBMS has a separate textContent column.
				if (theConfiguredDbms == REPOS_DB_SQL_SERVER) 
				{
					parms.addElement(new CxSqlNull(8));
				}
				// An empty array is bound as NULL, the same as a null array, and dataSize stays 0.
				// A later retrieve then gets no stream and returns null binary content, not an
				// empty array.
				if ((binaryContent != null) && (binaryContent.length > 0))
				{
					ByteArrayInputStream byteStream = new ByteArrayInputStream(binaryContent);
					parms.addElement(byteStream);
				}
				else
				{
					// Is this DB2?
					if (theConfiguredDbms == REPOS_DB_DB2)
					{
						parms.addElement(new CxSqlNull(10));
					}
					else
					{
						parms.addElement(new CxSqlNull(9));
					}
				}
			}
			else
			{
				// The data type is TEXT. The text is stored as UTF8 bytes
				// in the binaryContent column.
				if ((textContent != null) && (textContent.length() > 0))
				{
					if (theConfiguredDbms == REPOS_DB_SQL_SERVER)
					{
						parms.addElement(new CxSqlNull(8));
					}

					// Text is stored in binaryContent as UTF8 bytes and dataSize is recomputed
					// from them; "aé" gives 3 bytes. After the call binaryContent keeps these
					// bytes while dataType stays TEXT_DATA.
					binaryContent = textContent.getBytes("UTF8");
					dataSize = binaryContent.length;
					ByteArrayInputStream blobStrBIS = new ByteArrayInputStream(binaryContent);
					parms.addElement(blobStrBIS);
				}
				else
				{
					// Null or empty text is bound as NULL with dataSize 0 from setText, so
					// retrieve returns null text. For any DBMS value other than 1, 3 or 5, no
					// content parameter is added here.
					if (theConfiguredDbms == REPOS_DB_SQL_SERVER)
					{
						parms.addElement(new CxSqlNull(8));
						parms.addElement(new CxSqlNull(9));
					}
					else if (theConfiguredDbms == REPOS_DB_ORACLE)
					{
						parms.addElement(new CxSqlNull(9));
					}
					// Is this DB2.
					else if (theConfiguredDbms == REPOS_DB_DB2)
					{
						parms.addElement(new CxSqlNull(10));
					}
				}
			}

			parms.addElement(new Integer(status));
			parms.addElement(new Integer(clientFlags));
			// use the same time for both creation and modification time
			creationTime   = modificationTime = new Timestamp(System.currentTimeMillis());
			parms.addElement(creationTime);
			parms.addElement(modificationTime);
			// Write out the repos blob.
			ps.doService(WRITE, parms);
		}
		catch (Exception e)
		{
			rethrowWriteException(e);
		}

	}

	/**
	 * Converts an exception into a RepositoryException and throws it. Used
	 * by write(ps) when an exception happens.
	 *
	 * @param	ex		The exception to be converted.
	 * @exception			Thrown with RepositoryException's message text.
	 */
	private void rethrowWriteException(Exception ex) throws RepositoryException
	{
		CxVector error = new CxVector(3);
		error.addElement(componentType);
		error.addElement(id);
		// An InterchangeExceptions contributes only its message; any other exception contributes
		// toString, which includes the class name.
		if (ex instanceof InterchangeExceptions)
		{
			error.addElement(ex.getMessage());
		}
		else
		{
			error.addElement(ex.toString());
		}
		throw new RepositoryException(msg.generateMsg(2223, 6, error));

	}

	/**
	 * Method to connect to the repository and retrieve the blob based on its
	 * current component type and id. This is a
	 * convenience method. It creates a session then delegates to retrieve(ps).
	 * If errors occur, any changes made to the database will be rolled back and
	 * an exception is thrown.
	 *
	 */
	public void retrieveIt() throws RepositoryException
	{
		PersistentSession ps = getConnection();
		boolean committed = true;
		try
		{
			ps.beginWork();
			committed = false;
			retrieve(ps);
			ps.commit();
			committed = true;
			ps.release();
		}
		catch (Exception ex)
		{
			exceptionHandler(committed, ps, ex);
		}
	}

	/**
	 * General exception handling method for create, read, update, delete
	 * operations based. Rolls back the session, if necessary, releases
	 * the session and throws the exception.
	 *
	 * @param	committed		The state of the session's transaction.
	 * @param	ps				Client's session object with the persistent store.
	 * @param	ex				Exception object to be processed.
	 * @exception				Rethrows exception that was passed in.
	 */
	private void exceptionHandler(boolean committed, PersistentSession ps, Exception ex)
			throws RepositoryException
	{
			if ((ps != null) && (ps.inTransaction()))
			{
				try
				{
 					ps.rollback();
 				}
				catch (Exception pse)
				{}
			}
			if (ps != null)
			{
				try
				{
 					ps.release();
 				}
				catch (Exception except)
				{}
			}
			// A RepositoryException passes through unchanged and a PersistentSessionException is
			// wrapped with its exception object. Anything else becomes message 2230 naming only
			// the type and id, so its own text is dropped.
			if (ex instanceof RepositoryException)
			{
				throw (RepositoryException) ex;
			}
			else if (ex instanceof PersistentSessionException)
			{
				throw new RepositoryException(((PersistentSessionException) ex).getExceptionObject());
			}
			else
			{
				throw new RepositoryException(CxContext.msgs.generateMsg(2230, 8,
																componentType, id));
		}
	}

	/**
	 * Method to connect to the repository and retrieve the repos blob
	 * based on type and id. This is a convenience routine.
	 * It creates a session then delegates to retrieve(ps).
	 * If errors occur, any changes made to the database will be rolled back and
	 * an exception is thrown.
	 *
	 * @param		id			The blob's id to retrieve.
	 * @exception	RepositoryException	Thrown if data row is not found
	 */
	public void retrieve(String id) throws RepositoryException
	{
		setId(id);
		retrieveIt();
	}

	/**
	 * Method to retrieve a repos blob from the repository based on the type
	 * and id fields in the ReposBlob object.
	 * <p>
	 * Errors are converted by rethrowRetrieveException().
	 * <p>
	 *
	 * @param				ps	Client's session object with the persistent store.
	 * @exception				RepositoryException	Thrown if data row is not found.
	 */
	public void retrieve(PersistentSession ps) throws RepositoryException
	{
		if (isTraceEnabled(4))
		{
			printTrace("Retrieving blob");
		}

        // Check the key fields.
        checkParameters();
        CxVector parms = new CxVector();
		ResultSet currentResultSet = null;
		InputStream blobInputStream = null;

		// Retrieve a blob from the repository.
		try
		{
			parms.addElement(componentType);
			parms.addElement(id);
			// Binds componentType then id, matching "where componentType = ? and id = ?".
			ps.doService(RETRIEVE, parms);
			currentResultSet = ps.getResultSet();
			// If a row was returned, extract the fields into member variables.
			if ((currentResultSet != null) && (currentResultSet.next()))
			{
				currentResultSet.getString(1);
				currentResultSet.getString(2);
				dataType = currentResultSet.getInt("dataType");
				dataSize = currentResultSet.getInt("dataSize");
				textContent = null;
				binaryContent = null;

				// The position of the binaryContent column depends on the dbms,
				// since only one of them has a textContent column.
				if (dataType == TEXT_DATA)
				{
					// For DBMS 1 the select returns textContent as column 5 and binaryContent as
					// 6. For DBMS 3 and 5 binaryContent is column 5. Text is read from the binary
					// column in every case because write stores it there as UTF8 bytes.
					if (theConfiguredDbms == REPOS_DB_SQL_SERVER)
					{
						blobInputStream = currentResultSet.getBinaryStream(6);
					}
					else if ((theConfiguredDbms == REPOS_DB_ORACLE) ||
						 	 (theConfiguredDbms == REPOS_DB_DB2))
					{
						blobInputStream = currentResultSet.getBinaryStream(5);
					}
				}
				// If the data type is BINARY, get the binaryContent field.
				else if (dataType == BINARY_DATA)
				{
					if ((theConfiguredDbms == REPOS_DB_ORACLE) ||
						(theConfiguredDbms == REPOS_DB_DB2))
					{
						blobInputStream = currentResultSet.getBinaryStream(5);
					}
					else
					{
						blobInputStream = currentResultSet.getBinaryStream(6);
					}
				}
				// Now read in data from the input stream. The bytes are stored in a byteArray.
				if (blobInputStream != null)
				{
					int offset = 0;
					int length = dataSize;
					int read;

					// The buffer size comes from the stored dataSize column, not from the stream,
					// so dataSize must equal the byte count written. A negative dataSize makes
					// this allocation throw.
					binaryContent = new byte[dataSize];
					// Reads until dataSize bytes are filled or the stream ends. For dataSize 10
					// with reads of 6 and 4: offset 6 and length 4, then offset 10 and length 0.
					// The next read asks for 0 bytes, returns 0, and the length test ends the
					// loop. If the stream holds fewer bytes, the rest of the array stays zero.
					while (((read = blobInputStream.read(binaryContent, offset, length)) != -1) && (length > 0))
					{
						offset += read;
						length -= read;
					}
					// If the data type is TEXT, convert the the byte array to a string.
					if (dataType == TEXT_DATA)
					{
						textContent = new String(binaryContent,"UTF8");
						binaryContent = null;
					}
				}
				status = currentResultSet.getInt("status");
				clientFlags = currentResultSet.getInt("clientFlags");
				modificationTime = currentResultSet.getTimestamp("modificationTime");
				
				try
				{
					// If reading creationTime fails, the error is printed to standard output and
					// ignored. creationTime then keeps its previous value while the other fields
					// already hold the new row.
					creationTime = currentResultSet.getTimestamp("creationTime");
				}
				catch(Exception oo)
				{ 
					System.out.println(oo.toString()); 
				}
			}
			// No row was returned. Throw an exception
			else
			{
				CxVector error = new CxVector();
				error.addElement(componentType);
				error.addElement(id);
				error.addElement("RETRIEVE");
				// This exception is caught by the catch below and rewrapped by
				// rethrowRetrieveException with message 2222. That is the same number as
				// ROW_NOT_FOUND, so callers see that number either way.
				throw new RepositoryException(msg.generateMsg(ROW_NOT_FOUND, 6, error));
			}
		}
		catch (Exception e)
		{
			// Cleanup runs here and again in finally, so on failure the stream and result set are
			// closed twice.
			cleanupRetrieve(blobInputStream, currentResultSet);
			rethrowRetrieveException(e);

		}
		finally
		{
			cleanupRetrieve(blobInputStream, currentResultSet);
		}
	}

	/**
	 * Cleans up variables that are set before retrieving blob. This method must
	 * be called in the exception handling, as well as the final block.
	 *
	 * @param	blobInputStream		The input stream used to obtain data.
	 * @param	currentResultSet	The result set obtained while executing the query.
	 */
	private void cleanupRetrieve(InputStream blobInputStream, ResultSet currentResultSet)
	{
		// Setting the parameters to null clears only this method's copies. The Exception catch
		// takes every checked or runtime failure from close; the Throwable catch therefore sees
		// only Errors, which are rethrown.
		if (blobInputStream != null)
		{
			try
			{
 				blobInputStream.close();
 				blobInputStream = null;
 			}
			catch (Exception except)
			{
 		  		blobInputStream = null;
			}
			catch (Throwable e)
			{
 				blobInputStream = null;
 				throw e;
 			}
 		}
		if (currentResultSet != null)
		{
 			try
			{
				currentResultSet.close();
				currentResultSet = null;
 			}
			catch (Exception excep)
			{
				currentResultSet = null;
 			}
			catch (Throwable e)
			{
				currentResultSet = null;
 				throw e;
 			}
 		}
	}

	/**
	 * Method to retrieve a repos blob from the repository based on type
	 * and id. The blob's type is set before this method is called.
	 * <p>
	 * All errors are handled by rethrowRetrieveException().
	 * <p>
	 *
	 * @param		id			The repository entity's id.
	 * @param		ps			Client's session object with the persistent store.
	 * @exception	RepositoryException	Thrown if data row is not found.
	 */
	public void retrieve(String id, PersistentSession ps) throws RepositoryException
	{
		setId(id);
		retrieve(ps);
	}

	/**
	 * Converts an exception into a RepositoryException and throws it. Used
	 * by retrieve(ps) when an exception happens.
	 *
	 * @param	ex		The exception to be converted.
	 * @exception			Thrown with RepositoryException's message text.
	 */
	private void rethrowRetrieveException(Exception ex) throws RepositoryException
	{
		CxVector error = new CxVector(3);
		error.addElement(componentType);
		error.addElement(id);
		if (ex instanceof InterchangeExceptions)
		{
			error.addElement(ex.getMessage());
		}
		else
		{
			error.addElement(ex.toString());
		}
		throw new RepositoryException(msg.generateMsg(2222, 6, error));
	}

	/**
	 * Method to connect to the repository and updates the repos blob. This is a
	 * convenience method. It creates a session then delegates to update(ps).
	 * <p>
	 * If errors occur, any changes made to the database will be rolled back and
	 * a RepositoryException is thrown.
	 * @exception	RepositoryException	Thrown if error occurs updating the repos blob.
	 */
	public void update() throws RepositoryException
	{
		PersistentSession ps = getConnection();
		boolean committed = true;
		try
		{
			ps.beginWork();
			committed = false;
			update(ps);

			ps.commit();
			committed = true;
			ps.release();

		}
		catch (Exception ex)
		{
			exceptionHandler(committed, ps, ex);
		}
	}

	/**
	 * Method to connect to the repository and update the blob that has the
	 * current type and the given id. This is a convenience method. It creates a session then delegates
	 * to update(ps).
	 * <p>
	 * If errors occur, any changes made to the database will be rolled back and
	 * a RepositoryException is thrown.
	 *
	 * @param		text		The text data to write to textContent.
	 * @param		id			The blob's id to be stored.
	 * @exception	RepositoryException	Thrown if error occurs updating the repos blob.
	 */
	public void update(String text, String id) throws RepositoryException
	{
		setId(id);
		setText(text);
		update();
	}

	/**
	 * Method to connect to the repository and update the blob that has the
	 * current type and the given id. This is a convenience method. It creates a session then delegates
	 * to update(ps).
	 * <p>
	 * If errors occur, any changes made to the database will be rolled back and
	 * a RepositoryException is thrown.
	 *
	 * @param		data		The binary data to write to binaryContent.
	 * @param		id			The blob's id to be stored.
	 * @exception	RepositoryException	Thrown if error occurs updating the repos blob.
	 */
	public void update(byte[] data, String id) throws RepositoryException
	{
		setId(id);
		setBlob(data);
		update();
	}

	/**
	 * Method to update the blob referenced by the type and id.
	 * The blob's text content is passed in. This is a
	 * convenience method. It calls update(ps).
	 * <p>
	 * All errors are handled by rethrowUpdateException().
	 * <p>
	 *
	 * @param				textBlob	The new text blob to update the blob with.
	 * @param		id			The blob's id to be stored.
	 * @param				ps	Client's session object with the persistent store.
	 * @exception			RepositoryException	Thrown if error occurs updating the repos blob.
	 */
	public void update(String textBlob, String id, PersistentSession ps) throws RepositoryException
	{
		setId(id);
		setText(textBlob);
		update(ps);
	}

	/**
	 * Method to update the blob referenced by the type and id.
	 * The blob's binary content is passed in. This is a
	 * convenience method. It calls update(ps).
	 * <p>
	 * All errors are handled by rethrowUpdateException().
	 * <p>
	 *
	 * @param				data	The blob to update the blob with.
	 * @param		id			The blob's id to be stored.
	 * @param				ps	Client's session object with the persistent store.
	 * @exception			RepositoryException	Thrown if error occurs updating the repos blob.
	 */
	public void update(byte[] data, String id, PersistentSession ps) throws RepositoryException
	{
		setId(id);
		setBlob(data);
		update(ps);
	}

	/**
	 * Method to update the blob referenced by the type and id.
	 * The blob's text or binary content must be
	 * set before this method is called.
	 * <p>
	 * All errors are handled by rethrowUpdateException().
	 * <p>
	 *
	 * @param				ps	Client's session object with the persistent store.
	 * @exception			RepositoryException	Thrown if error occurs updating the repos blob.
	 */
	public void update(PersistentSession ps) throws RepositoryException
	{
		if (isTraceEnabled(4))
		{
			printTrace("Updating Blob");
		}
        checkParameters();
        CxVector parms = new CxVector();

		// Place the repos blob fields into the parameters vector.
		try
		{
			// Bound in the order of updateQuery's SET list, then the WHERE keys: dataType,
			// dataSize, textContent (DBMS 1 only), binaryContent, status, clientFlags,
			// modificationTime, componentType, id. creationTime is not in updateQuery, so the
			// stored creation time is kept.
			parms.addElement(new Integer(dataType));
			parms.addElement(new Integer(dataSize));
			// If the dataype is BINARY, setup to write to binaryContent.
			if (dataType == ReposBlob.BINARY_DATA)
			{
				// Only this DBMS has a separate textContent column.
				if (theConfiguredDbms == REPOS_DB_SQL_SERVER)
				{
				parms.addElement(new CxSqlNull(8));
				}
				if ((binaryContent != null) && (binaryContent.length > 0))
				{
					ByteArrayInputStream byteStream = new ByteArrayInputStream(binaryContent);
					parms.addElement(byteStream);
				}
				else
				{
					// Is this DB2?
					if (theConfiguredDbms == REPOS_DB_DB2)
					{
						parms.addElement(new CxSqlNull(10));
					}
					else
					{
						parms.addElement(new CxSqlNull(9));
					}
				}
			}
			else
			{
				// The data type is TEXT. The text is stored as UTF8 bytes
				// in the binaryContent column.
				if ((textContent != null) && (textContent.length() > 0))
				{
					if (theConfiguredDbms == REPOS_DB_SQL_SERVER)
					{
						parms.addElement(new CxSqlNull(8));
					}

					binaryContent = textContent.getBytes("UTF8");
					dataSize = binaryContent.length;
					ByteArrayInputStream blobStrBIS = new ByteArrayInputStream(binaryContent);
					parms.addElement(blobStrBIS);
				}
				else
				{
					if (theConfiguredDbms == REPOS_DB_SQL_SERVER)
					{
						parms.addElement(new CxSqlNull(8));
						parms.addElement(new CxSqlNull(9));
					}
					else if (theConfiguredDbms == REPOS_DB_ORACLE)
					{
						parms.addElement(new CxSqlNull(9));
					}
					// Is this DB2.
					else if (theConfiguredDbms == REPOS_DB_DB2)
					{
						parms.addElement(new CxSqlNull(10));
					}
				}
			}

			parms.addElement(new Integer(status));
			parms.addElement(new Integer(clientFlags));
			modificationTime = new Timestamp(System.currentTimeMillis());
			parms.addElement(modificationTime);
			// Parameters must be added in order of position in statement. That is
			// why componentType and id are added last.
			parms.addElement(componentType);
			parms.addElement(id);
			// Update the repos blob.
			ps.doService(UPDATE, parms);
		}
		catch (Exception e)
		{
			rethrowUpdateException(e);
		}
		// This runs outside the try, so the row-not-found error is not rewrapped by
		// rethrowUpdateException. Updating a key with no row never inserts one; it fails here with
		// ROW_NOT_FOUND.
		checkForZeroRows("UPDATE",ps);

	}

	/**
	 * Converts an exception into a RepositoryException and throws it. Used
	 * by update(ps) when an exception happens.
	 *
	 * @param	ex		The exception to be converted.
	 * @exception			Thrown with RepositoryException's message text.
	 */
	private void rethrowUpdateException(Exception ex) throws RepositoryException
	{
		CxVector error = new CxVector(3);
		error.addElement(componentType);
		error.addElement(id);
		if (ex instanceof InterchangeExceptions)
		{
			error.addElement(ex.getMessage());
		}
		else
		{
			error.addElement(ex.toString());
		}
		throw new RepositoryException(msg.generateMsg(2224, 6, error));

	}

	/**
	 * Method to connect to the repository and delete the blob. This is a
	 * convenience method. It creates a session then delegates to delete(ps).
	 * <p>
	 * If any errors occur, any updates
	 * made to the database will be rolledback.
	 * <p>
	 * @exception	RepositoryException	Thrown if error occurs deleting the repos blob.
	 */
	public void delete() throws RepositoryException
	{
		PersistentSession ps = getConnection();
		boolean committed = true;
		try
		{
			ps.beginWork();
			committed = false;
			delete(ps);
			ps.commit();
			committed = true;
			ps.release();
		}
		catch (Exception ex)
		{
			exceptionHandler(committed, ps, ex);
		}
	}

	/**
	 * Method to connect to the repository and delete the blob that has the
	 * current type and the given id. This is a convenience method. It creates a session then
	 * delegates to delete(ps).
	 * <p>
	 * If any errors occur, any updates
	 * made to the database will be rolledback.
	 * <p>
	 * @param		id			The blob's id to be deleted.
	 * @exception	RepositoryException	Thrown if error occurs deleting the repos blob.
	 */
	public void delete(String id) throws RepositoryException
	{
		setId(id);
		delete();
	}

	/**
	 * Method to delete the blob with the current type and the given id.
	 * This is a convenience method. It calls delete(ps).
	 *
	 * @param		id			The blob's id to be deleted.
	 * @param				ps			Client's session object with the persistent store.
	 * @exception			RepositoryException	Thrown if error occurs deleting repos blob.
	 * @see					#delete(PersistentSession)
	 */
	public void delete(String id, PersistentSession ps) throws RepositoryException
	{
		setId(id);
		delete(ps);
	}

	/**
	 * Method to delete the blob with a type and id. The blob's type and id
	 * must be set.
	 *
	 * @param				ps			Client's session object with the persistent store.
	 * @exception			RepositoryException	Thrown if error occurs deleting repos blob.
	 */
	public void delete(PersistentSession ps) throws RepositoryException
	{
		if (isTraceEnabled(4))
		{
			printTrace("Deleting Blob");
		}
        CxVector parms = new CxVector(2);

		// Check the key fields.
		checkParameters();
		// Delete the repos blob
		try
		{
			parms.addElement(componentType);
			parms.addElement(id);
			ps.doService(DELETE, parms);
		}
		catch (Exception e)
		{
			CxVector error = new CxVector(3);
			error.addElement(componentType);
			error.addElement(id);
			if (e instanceof InterchangeExceptions)
			{
				error.addElement(e.getMessage());
			}
			else
			{
				error.addElement(e.toString());
			}
			throw new RepositoryException(msg.generateMsg(2225, 6, error));
		}
		// Deleting a key that has no row fails with ROW_NOT_FOUND rather than succeeding silently.
		checkForZeroRows("DELETE",ps);

	}


	/**
	 * Method to delete the entire repository that use this table.
	 *
	 * @param				ps			Client's session object with the persistent store.
	 * @exception			RepositoryException	Thrown if error occurs deleting repos blob.
	 */
	 public void deleteAll(PersistentSession ps) throws RepositoryException
	{
		if (isTraceEnabled(4))
		{
			printTrace("Deleting all ReposBlob repository.");
		}

		// Delete the entire table
		try
		{
			// Removes every row but keeps the table; the version record is not touched here.
			ps.executeImmediate("delete from " + MY_TABLE_NAME);
		}
		catch (InterchangeExceptions e)
		{
			throw new RepositoryException(msg.generateMsg(2117, 6, "", "ReposBlob", e.getMessage()));
		}
	}

	/**
	 * Method to delete the repository all blobs of one type.
	 *
	 * @param				ps			Client's session object with the persistent store.
	 * @exception			RepositoryException	  Thrown if error occurs deleting repos blob.
	 * @see					#delete(PersistentSession)
	 */
	public void deletebyType(PersistentSession ps) throws RepositoryException
	{
		if (isTraceEnabled(4))
		{
			printTrace("Deleting all blobs of type " + componentType);
		}
		// A blob without a component type deletes nothing and reports no error. The type is bound
		// as a parameter, not concatenated into the SQL.
		if (getComponentType() == null)
		{
			return;
		}

		try
		{
			CxVector parms = new CxVector();
			parms.add(getComponentType());
			ps.executeImmediate("delete from " + MY_TABLE_NAME + " where componentType = ?", parms);
		}
		catch (Exception e)
		{
			CxVector error = new CxVector(3);
			error.addElement(componentType);
			// The blank id keeps the same three-value layout as the single-row delete message
			// 2225.
			error.addElement("");
			if (e instanceof InterchangeExceptions)
			{
				error.addElement(e.getMessage());
			}
			else
			{
				error.addElement(e.toString());
			}
			throw new RepositoryException(msg.generateMsg(2225, 6, error));
		}

	}


	/**
	 * Validates the primary keys of the ReposBlob object. The primary
	 * keys must contain a non-null value.
	 *
	 * @exception			RepositoryException	Thrown if primary key values are invalid.
	 */
	private void checkParameters() throws RepositoryException
	{
		// componentType can be null only when the no-argument constructor was used and
		// setComponentType never succeeded, since setComponentType rejects null. An empty id
		// passes this check.
		if ((id == null) || (componentType == null))
		{
			CxVector error = new CxVector(2);
			error.addElement(componentType);
			error.addElement(id);
			throw new RepositoryException(msg.generateMsg(2226, 6, error));
		}
	}

	/**
	 * Validates the update count from the repository.  If the
	 * value is zero, throw an exception. Used by the update(ps)
	 * and delete(ps) methods to determine if a row was actuall
	 * updated or deleted.
	 *
	 * @param				operation	The repository operation performed.
	 * @param				ps			Client's session object with the persistent store.
	 * @exception			RepositoryException	Thrown if update count is zero.
	 */
	private void checkForZeroRows(String operation, PersistentSession ps) throws RepositoryException
	{
		int updateCount = ps.getUpdateCount();
		// Only a count of exactly zero fails. The count is read from the session after its last
		// service, so this call must follow the update or delete directly.
		if (updateCount == 0)
		{
			CxVector error = new CxVector(3);
			error.addElement(componentType);
			error.addElement(id);
			error.addElement(operation);
			throw new RepositoryException(msg.generateMsg(ROW_NOT_FOUND, 6, error));
		}
	}
}
