package Server.RepositoryServices;

import PrineVel.CxConfig;
import PrineVel.CxContext;
import PrineVel.CxEncryptJavaInterface;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.Exceptions.EncryptionException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.ReposEntityNotFoundException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.CxSqlNull;
import PrineVel.PersistentServices.PersistentSession;

import com.ibm.btools.entity.CWTypeLibrary.simpleProperty;
import com.ibm.btools.orion.XmlEntity;

import java.math.BigDecimal;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Repository entity for attributes stored in the CxReposAttributes table.
 * 
 * Most of the retrieval methods implemented in this class are specific 
 * to the repository access pattern for attributes.
 *    
 * The "mapFromVector" method deals with the order in which a persistent
 * services implementation returns attributes data.
 */
public class ReposAttribute extends RepositoryEntity
{
	private static final String copyright = "(C) Copyright Example Corporation 1997, 2003.";

	private String OWNER_NAME_RETRIEVAL;
	private String OWNER_NAME_RETRIEVAL_ACCESSOR;
	private String OWNER_NAME_RETRIEVAL_NO_VALUE;
	private String OWNER_NAME_RETRIEVAL_NO_VALUE_ACCESSOR;

	private String DEPENDED_COMPONENT_RETRIEVAL;
	private String DEPENDED_COMPONENT_RETRIEVAL_ACCESSOR;

	private String attributeValue;
	private int attrType;
	private int ordinalPosition;
	private String description;
	private String key1;
	private int key1Type;
	private String key2;
	private boolean isNewObject = false;

	/**
	 * createSchema and upgrade write this version to the version table. Raising it makes upgrade()
	 * run for tables at an older version.
	 */
	private static final String REPOSITORY_VERSION_NUMBER="4.2.0";
	private static final String VERSION_2_0_0="2.0.0";
	private static final String MY_TABLE_NAME = "CxReposAttributes";
	private static final String APPLICATION_PASSWORD = "ApplicationPassword";
	/**
	 * These flags are true while the matching field holds the quote-escaped text produced by
	 * mapToVector or update.
	 */
	private boolean hasDescBeenEscaped = false;
	private boolean hasAttrValBeenEscaped = false;
	/**
	 * This install id is passed to encrypt and decrypt. It is set by setAttributeValue and
	 * getAttributeValue.
	 */
	private String DBInstallID = null;
	
	private String retrive_Passwords;
	private String deleteQueryForTransaction;
	private String retrieveAllJdbcUrls;
	
	/*
	 * Length of the column CxReposAttributes.Name 
	 */
	private static final int REPOS_MAX_LONG_NAME_SIZE = 255;
	private static final String REPOS_DBMS_MAX_LONG_NAME_ATTRIBUTE = "varchar(255)";
	private static final String REPOS_DBMS_MAX_LONG_NAME_ATTRIBUTE_SQL_SERVER = "nvarchar(255)";

	private boolean deleteFlag = false;

	
	/******************************Method section******************************/
	
	/**
	 * Constructor for ReposAttribute.
	 */
	public ReposAttribute()
	{
		initAccessors();
		initSpecialAccessors();
	}

	/**
	 * Constructor for ReposAttribute.
	 * @param msgPrefix_ String
	 */
	public ReposAttribute(String msgPrefix_)
	{
		setReposObjType(REPOS_ATTRIBUTES);
		msgPrefix=msgPrefix_;
		initAccessors();
		initSpecialAccessors();
	}



	/**
	* Create a Attribute with specified parameters. 
	*
	* @param key1_ String
	* @param key1Type_ int
	* @param key2_ String
	* @param attrName_ String
	* @param type int
	* @param attrValue_ String
	* @param msgPrefix_ String
	*/
	public ReposAttribute(
		String key1_,
		int key1Type_,
		String key2_,
		String attrName_,
		int type,
		String attrValue_,
		String msgPrefix_)
	{
		this ((PersistentSession)null, key1_, key1Type_, key2_, attrName_, type, attrValue_, msgPrefix_);
	}

	/**
	* Create a Attribute with specified parameters. 
	*
	* @param ps PersistentSession
	* @param key1_ String
	* @param key1Type_ int
	* @param key2_ String
	* @param attrName_ String
	* @param type int
	* @param attrValue_ String
	* @param msgPrefix_ String
	*/
	public ReposAttribute(
		PersistentSession ps,
		String key1_,
		int key1Type_,
		String key2_,
		String attrName_,
		int type,
		String attrValue_,
		String msgPrefix_)
	{
		if(isTraceEnabled(5))
		{
		// encrypted attribute values are not traced in clear text
		printTrace("Attribute " + attrName_ + "," + (type == 8 ? "********" : attrValue_) + " for object " + key1_ + ", " + key2_ + " created");
		}
		setReposObjType(REPOS_ATTRIBUTES);
		// The object is marked new so that the first update() inserts the row through write(). An
		// UPDATE would match no row yet.
		setIsNewObject(true);
		setEntityName(attrName_);
		// attrType is assigned before setAttributeValue because that call encrypts only when the
		// type is already 8. Setting the type afterwards would keep the value in clear text.
		attrType = type;

		setAttributeValue(ps, attrValue_);
		ordinalPosition = 0;
		key1 = key1_;
		key1Type = key1Type_;
		key2 = key2_;
		msgPrefix = msgPrefix_;
		initAccessors();
		initSpecialAccessors();
	}

	/**
	* Create a Attribute with specified parameters. 
	*
	* @param key1_ String
	* @param key1Type_ int
	* @param key2_ String
	* @param attrName_ String
	* @param attrType_ int
	* @param attrValue_ String
	* @param position int
	* @param msgPrefix_ String
	*/
	public ReposAttribute(
		String key1_,
		int key1Type_,
		String key2_,
		String attrName_,
		int attrType_,
		String attrValue_,
		int position,
		String msgPrefix_)
	{
		this ((PersistentSession)null, key1_, key1Type_, key2_, attrName_, attrType_, attrValue_, position, msgPrefix_);
	}

	/**
	* Create a Attribute with specified parameters. 
	*
	* @param ps PersistentSession
	* @param key1_ String
	* @param key1Type_ int
	* @param key2_ String
	* @param attrName_ String
	* @param attrType_ int
	* @param attrValue_ String
	* @param position int
	* @param msgPrefix_ String
	*/
	public ReposAttribute(
		PersistentSession ps, 
		String key1_,
		int key1Type_,
		String key2_,
		String attrName_,
		int attrType_,
		String attrValue_,
		int position,
		String msgPrefix_)
	{
		// The full constructor runs first with position 0, and then the given position is applied.
		this(ps, key1_, key1Type_, key2_, attrName_, attrType_, attrValue_, msgPrefix_);
		msgPrefix = msgPrefix_;
		ordinalPosition = position;
		if(isTraceEnabled(5))
		{
		// encrypted attribute values are not traced in clear text
		printTrace("Attribute " + attrName_ + ", " + (attrType_ == 8 ? "********" : attrValue_) + " for object " + key1_ + ", " + key2_ + " created");
		}

	}

	/**
	 * Create a Attribute with a CxVector of data.
	 * @param fromVector CxVector
	 * @param msgPrefix String
	 */
	public ReposAttribute(CxVector fromVector, String msgPrefix) throws RepositoryException
	{
		setReposObjType(REPOS_ATTRIBUTES);
		this.msgPrefix = msgPrefix;
		initAccessors();
		initSpecialAccessors();
		mapFromVector(fromVector);
	}

	/**
	 * Create a Attribute with a CxVector of data.
	 * @param fromVector CxVector
	 */
	public ReposAttribute(CxVector fromVector) throws RepositoryException
	{
		setReposObjType(REPOS_ATTRIBUTES);
		initAccessors();
		initSpecialAccessors();
		mapFromVector(fromVector);
	}
	
		/**
		 * Initialize the RepositoryEntity accessor and attributes.
		 */
		public final void  initAccessors()
		{
			// initSpecialAccessors reads myTableName, so every constructor runs this method first.
			myTableName = MY_TABLE_NAME;
			RETRIEVE = "Attributes Retrieve";
			PREDICATE_RETRIEVE = "Attributes PredRetrieve";
			RETRIEVE_ACCESSOR = "select * from " + MY_TABLE_NAME + 
					" where id1 = ? and id1Type = ? and id2 = ? order by position";
			RETRIEVE_ACCESSOR_WITH_PREDICATE =  "select * from " + MY_TABLE_NAME + 
					" where id1 = ? and id1Type = ? and id2 = ? order by position";
			// The parameter order must match the vector built in update(): value, attrType,
			// position and description, then id1, id1Type, id2 and name.
			updateQuery = "update " + myTableName +
				" set value = ?, attrType = ?, position = ?, description = ? where id1 = ? and " +
				"id1Type = ? and id2 = ? and name = ?";

			retrive_Passwords = "select * from CxReposAttributes where name = ?";

			// The eight placeholders are filled by mapToVector() in table column order: id1,
			// id1Type, id2, name, value, attrType, position, description.
			writeQuery = "insert into " +
				myTableName +
				" values (?, ?, ?, ?, ?, ?, ?, ?)";
			deleteQuery = "delete from " + myTableName +
				" where id1 = ? and id1Type = ? and id2 = ? and name = ?";
			// This matches every row with the given name, whatever its owner keys.
			deleteQueryForTransaction = "delete from " + myTableName +
				" where name = ?";
			retrieveAllJdbcUrls = "select * from " + MY_TABLE_NAME + 
				" where name = 'JdbcUrl' and id2 = 'ConnectionPoolInfo'";
		}

		/**
		 * Initialize the special accessor for getting retrieval names and search parameters.
		 */
		public void initSpecialAccessors()
		{
			// getOwnerNames and getDependedComponentNames call these statements by name, so
			// registerSpecialAccessors must have run on the session they use.
			OWNER_NAME_RETRIEVAL = "Owner Name Retrieval";

			OWNER_NAME_RETRIEVAL_ACCESSOR = "select distinct id1 from " + myTableName +
							" where id1Type = ? and id2 = ? and name = ? and value = ?";

			OWNER_NAME_RETRIEVAL_NO_VALUE = "OwnerNameRetrievalWithoutConsideringValue";
	
			OWNER_NAME_RETRIEVAL_NO_VALUE_ACCESSOR = "select distinct id1 from " + myTableName +
							" where id1Type = ? and id2 = ? and name = ? ";

			DEPENDED_COMPONENT_RETRIEVAL = "Retrieve depended comp by a owner";
			DEPENDED_COMPONENT_RETRIEVAL_ACCESSOR = "select distinct name from " + myTableName +
							" where id1 = ? and id1Type = ? and id2 = ?";
		}
		
		/**
		 * Register the special accessor with the database
		 * @param ps PersistentSession
		 * @exception RepositoryException
		 */
		public void registerSpecialAccessors(PersistentSession ps) throws RepositoryException
		{
			try
			{
				ps.registerAccessor(OWNER_NAME_RETRIEVAL, OWNER_NAME_RETRIEVAL_ACCESSOR);
				ps.registerAccessor(OWNER_NAME_RETRIEVAL_NO_VALUE, OWNER_NAME_RETRIEVAL_NO_VALUE_ACCESSOR);
				ps.registerAccessor(DEPENDED_COMPONENT_RETRIEVAL, DEPENDED_COMPONENT_RETRIEVAL_ACCESSOR);
			}
			catch (PersistentSessionException e)
			{
				throw new RepositoryException(e.getExceptionObject());
			}
		}

		/**
		 * Create the schema for the CxReposAttributes table.
		 * @param ps PersistentSession
		 * @exception RepositoryException
		 */
		public final void createSchema(PersistentSession ps) throws RepositoryException
		{
			if(isTraceEnabled(6))
			{
			printTrace("Creating schema for table " + MY_TABLE_NAME);
			}

			// Codes 1 and 2 get nvarchar columns and no unique key, so a duplicate name for one
			// owner is caught only by load(). Codes 3, 4 and 5 put a unique index on (id1,
			// id1Type, id2, name), so a second insert of the same name for one owner fails. Any
			// other code fails with message 2139.
			if (getConfiguredDbms() == REPOS_DB_SQL_SERVER ||
			getConfiguredDbms() == REPOS_DB_SQL_ANYWHERE)
			{
				try
				{
					ps.executeImmediate("create table " +
						MY_TABLE_NAME + " (id1 nvarchar(160)not null, id1Type integer, id2 nvarchar(80)" +
						"not null, name nvarchar(" + REPOS_MAX_LONG_NAME_SIZE + ")not null, " +
						"value nvarchar(255) null, attrType int, " +
						"position int, description nvarchar(255)null)");
					ps.executeImmediate("create clustered index AttrIndex on " + MY_TABLE_NAME +
							"(id1, id1Type, id2)");
					//create an index on last 2 columns in the hope that it improves the query times
					ps.executeImmediate("create index Attr2Index on " + MY_TABLE_NAME +
							"(id2, name)");

				}
				catch (InterchangeExceptions e)
				{
					throw new RepositoryException(msg.generateMsg(2006, 7, e.getMessage()));
				}
			}
			else if (getConfiguredDbms() == REPOS_DB_ORACLE)
			{
				try
				{
					ps.executeImmediate("create table " +
						MY_TABLE_NAME + " (id1 varchar(160) not null, id1Type integer, id2 varchar(80)" +
						"not null, name varchar(" + REPOS_MAX_LONG_NAME_SIZE + ")not null, " +
						"value varchar(255) null, attrType int, " +
						"position int, description varchar(255)null)");
					//create a unique index on the attribute keys

					ps.executeImmediate("create unique index AttrIndex on " + MY_TABLE_NAME +
							"(id1, id1Type, id2, name)");
					ps.executeImmediate("create index Attr2Index on " + MY_TABLE_NAME +
							"(id1, id1Type, id2)");
				}
				catch (InterchangeExceptions e)
				{
					throw new RepositoryException(msg.generateMsg(2006, 7, e.getMessage()));
				}
			}
			else if (getConfiguredDbms() == REPOS_DB_DB2)
			{
				try
				{
					String cmd =  "create table " +
						MY_TABLE_NAME + "(id1 varchar(160) not null, id1Type integer , id2 varchar(80)" +
						"not null, name varchar(" + REPOS_MAX_LONG_NAME_SIZE + ")not null, " +
						"value varchar(255) , attrType int , " +
						"position int , description varchar(255) )" ;

						ps.executeImmediate(cmd);
					ps.executeImmediate("create unique index AttrIndex on "
						+ MY_TABLE_NAME + "(id1, id1Type, id2, name) cluster allow reverse scans");
					ps.executeImmediate("create index Attr2Index on "
						+ MY_TABLE_NAME + "(id1, id1Type, id2) allow reverse scans");
				}
				catch (InterchangeExceptions e)
				{
					throw new RepositoryException(msg.generateMsg(2006, 7, e.getMessage()));
				}
			}
			else if (getConfiguredDbms() == REPOS_DB_INFORMIX)
			{
				try
				{
					ps.executeImmediate("create table " +
						MY_TABLE_NAME + " (id1 varchar(160) not null, id1Type integer, id2 varchar(80)" +
						"not null, name varchar(" + REPOS_MAX_LONG_NAME_SIZE + ")not null, " +
						"value varchar(255) null, attrType int, " +
						"position int, description varchar(255)null)");
					//create a unique index on the attribute keys

					ps.executeImmediate("create unique cluster index AttrIndex on " + MY_TABLE_NAME +
							"(id1, id1Type, id2, name)");
				}
				catch (InterchangeExceptions e)
				{
					throw new RepositoryException(msg.generateMsg(2006, 7, e.getMessage()));
				}
			}
			else
			{
				throw new RepositoryException(msg.generateMsg(2139, 6));
			}
			// The version row is written once the table exists. A row holding any other version is
			// replaced, and a missing row is created.
			ReposVersion versionHelper = new ReposVersion(MY_TABLE_NAME, REPOSITORY_VERSION_NUMBER);
			versionHelper.registerAccessors(ps);
			
			try
			{
				ReposVersion version = versionHelper.retrieve(ps, MY_TABLE_NAME);
				
					if (version.getVersion().compareTo(REPOSITORY_VERSION_NUMBER) != 0)
					{
						version.delete(ps);
						versionHelper.write(ps);
					}
			}
			catch (ReposEntityNotFoundException e)
			{
				versionHelper.write(ps);
			}
		    
		}
		
		/*
		 * @see Server.RepositoryServices.RepositoryEntity#upgrade()
		 */
		public void upgrade() throws RepositoryException
		{
			// The JDBC URL rewrite runs on every call, before the stored version is read.
			upgradeDBConnPoolJdbcUrls();
			 
			PersistentSession ps = null;
			try
			{
				ReposVersion version = new ReposVersion();
	
				version = version.retrieve(MY_TABLE_NAME);
				
	
				// Versions are compared as strings, character by character. For example,
				// "3.1.0".compareTo("4.2.0") is negative, so that table is upgraded, while an
				// equal version skips the whole block.
				if (version.getVersion().compareTo(REPOSITORY_VERSION_NUMBER) < 0)
				{
					ps = getConnection();
					
					String alterTableString = null;
					
					if (getConfiguredDbms() == REPOS_DB_ORACLE)
					{			
						CxContext.log.logMsg(msg.generateMsg(97, 5, MY_TABLE_NAME));
						alterTableString = "alter table " + myTableName + " modify id1 varchar(160)";
						ps.executeImmediate(alterTableString);										
					}
					else if (getConfiguredDbms() == REPOS_DB_SQL_SERVER  ||
					getConfiguredDbms() == REPOS_DB_SQL_ANYWHERE ||
					getConfiguredDbms() == REPOS_DB_INFORMIX ) 
					{
						alterSQLTableSchema(ps);					
					}
					else if (getConfiguredDbms() == REPOS_DB_DB2)
					{
					    alterTableString = "alter table " + myTableName + " alter id1 set data type varchar(160)";
					    ps.executeImmediate(alterTableString);										
					}
					else
						throw new RepositoryException(msg.generateMsg(2139, 7, MY_TABLE_NAME));
				
					// Each step is guarded by the version read before this call began, not by
					// steps already applied in this call.
					if (version.getVersion().compareTo(VERSION_2_0_0) < 0)
					{
						// The column is added only when it is absent, so a table that already has
						// it is left as it is.
						if (!ps.existsColumn(null, myTableName, "description"))
						{
							ps.executeImmediate("alter table " + myTableName + " add description varchar(255) null");
						}
							
						if (getConfiguredDbms() == REPOS_DB_ORACLE )
						{
							CxContext.log.logMsg(msg.generateMsg(97, 5, MY_TABLE_NAME));
							ps.executeImmediate("alter table " +
								myTableName + " modify id1 not null");
							ps.executeImmediate("alter table " +
								myTableName + " modify id2 not null");
							ps.executeImmediate("alter table " +
								myTableName + " modify name not null");
						}
						if (getConfiguredDbms() != REPOS_DB_SQL_SERVER && getConfiguredDbms() != REPOS_DB_SQL_ANYWHERE &&
							getConfiguredDbms() != REPOS_DB_INFORMIX)
						{
							ps.executeImmediate("create index Attr2Index on " + MY_TABLE_NAME +
									"(id1, id1Type, id2)");
						}
					}
				// Encrypting the Application Password
				if (version.getVersion().compareTo("3.1.0") < 0)
				{
					encryptAttributePassword();
				}
				
				if (version.getVersion().compareTo("3.1.1") < 0)
				{
					if (getConfiguredDbms() == REPOS_DB_ORACLE)
					{
							ps.executeImmediate(
							"alter table " + MY_TABLE_NAME + " modify (Name varchar2 ("+
							REPOS_MAX_LONG_NAME_SIZE + "))");
					}
					else if (getConfiguredDbms() == REPOS_DB_SQL_SERVER)
					{
							ps.executeImmediate (
							"alter table " + MY_TABLE_NAME + " alter column Name varchar ("+
							REPOS_MAX_LONG_NAME_SIZE + ")");
					}
					else throw new RepositoryException(msg.generateMsg(2139, 6));
					}
					
					if (version.getVersion().compareTo("3.1.1") < 0)
					{
						if (getConfiguredDbms() == REPOS_DB_ORACLE)
						{
								ps.executeImmediate(
								"alter table " + MY_TABLE_NAME + " modify (Name varchar2 ("+
								REPOS_MAX_LONG_NAME_SIZE + "))");
						}
						else if (getConfiguredDbms() == REPOS_DB_SQL_SERVER)
						{
								ps.executeImmediate (
								"alter table " + MY_TABLE_NAME + " alter column Name varchar ("+
								REPOS_MAX_LONG_NAME_SIZE + ")");
						}
						else throw new RepositoryException(msg.generateMsg(2139, 6));
					}
										
					if(version.getVersion().compareTo("4.0.1") < 0)
					{
						upgradeDBConnPoolJdbcUrls();						
					}					
					
					// The stored version is raised only after every step has run. A failure
					// partway leaves the old version in place, so the steps are tried again on the
					// next upgrade.
					version.setEntityVersion(new CxVersion(REPOSITORY_VERSION_NUMBER));
					version.update(ps);
					ps.release();
				}
			}
			catch(InterchangeExceptions iex)
			{
				if(ps != null)
				{
					ps.release();
				}
				throw new RepositoryException(iex.getExceptionObject());
			}								
		}
	
		/**
		 * Alters the table schema to nvarchar columns and rebuilds the indexes.
		 * @param ps PersistentSession
		 * @throws RepositoryException
		 */
		private void alterSQLTableSchema(PersistentSession ps) throws RepositoryException
		{
			try
			{
				// This is used for dbms codes 1, 2 and 4. Any failure, including a DDL error, is
				// reported as message 2260 with the table name.
				ps.executeImmediate("alter table " + myTableName + 
							" alter column value nvarchar (255)null");	
											
				ps.executeImmediate("alter table " + myTableName + 
							" alter column description nvarchar (255)null");																								
							
				// The indexes on id1, id2 and name are dropped before those columns are altered,
				// and they are rebuilt afterwards. existsIndex keeps a missing index from failing
				// the drop.
				if(ps.existsIndex( null ,myTableName, "AttrIndex" ))
				{					
				ps.executeImmediate("Drop Index " + myTableName + ".AttrIndex");
				}
							
				if(ps.existsIndex( null ,myTableName, "Attr2Index" ))
				{
				ps.executeImmediate("Drop Index " + myTableName + ".Attr2Index");
				}
					
				ps.executeImmediate("alter table " + myTableName + 
						" alter column id1 nvarchar(160)not null");
					
				ps.executeImmediate("alter table " + myTableName + 
						" alter column id2 nvarchar(80)not null");
					
				ps.executeImmediate("alter table " + myTableName + 
							" alter column name nvarchar(255)not null");					
										
				// The rebuilt indexes match those createSchema makes for codes 1 and 2: a
				// clustered, non-unique index on the owner keys and an index on (id2, name).
				ps.executeImmediate("create clustered index AttrIndex on " + MY_TABLE_NAME +
				  	"(id1, id1Type, id2)");
							
				//create an index on last 2 columns in the hope that it improves the query times
				ps.executeImmediate("create index Attr2Index on " + MY_TABLE_NAME +
				      	"(id2, name)");
							
			} 
			catch(Exception ex)
			{
				throw new RepositoryException(msg.generateMsg(2260, 7, MY_TABLE_NAME, ex.toString()));
			}
		}
		
		/**
		 * Each connection pool JdbcUrl is rewritten through CxConfig.upgradeJdbcURL, and a null
		 * result leaves that row unchanged. Any failure becomes message 2113, and the session is
		 * always released.
		 */
		public void upgradeDBConnPoolJdbcUrls() throws RepositoryException
		{
			PersistentSession ps = null;
			try
			{
				ps = getConnection();
				ReposAttribute allAttributes = new ReposAttribute();
				for(Enumeration e = allAttributes.retrieveAllJdbcUrls(); e.hasMoreElements(); )
				{
					ReposAttribute attribute = (ReposAttribute) e.nextElement();
					if(attribute.getKey2().equalsIgnoreCase("ConnectionPoolInfo") &&
					   attribute.getEntityName().equalsIgnoreCase("JdbcUrl"))
					{
	
						// The field is read directly, so the stored text is passed on without
						// decryption or unescaping.
						String currentURL = attribute.attributeValue;
						String upgradedURL = CxConfig.upgradeJdbcURL(currentURL);
						if(upgradedURL != null)
						{
							attribute.setAttributeValue(upgradedURL);
							attribute.update(ps);
						}
					}
				}
			}
			catch(Exception e)
			{
				throw new RepositoryException(msg.generateMsg(2113, 6, "Repository Attributes"));
			}
			finally
			{
				if(ps != null)
				{
					ps.release();
				}
			}
		}
		
		/**
		 * Re-stores every application password attribute in encrypted form.
		 */
		public void encryptAttributePassword() throws RepositoryException
		{
			PersistentSession ps = null;
			try
			{
				ps = getConnection();
				ReposAttribute allAttributes = new ReposAttribute();
				for(Enumeration e = allAttributes.retrieveAll(); e.hasMoreElements(); )
				{
					ReposAttribute attribute = (ReposAttribute) e.nextElement();
					// The query already matches the name exactly, and this check repeats it
					// without regard to case.
					if(attribute.getEntityName().equalsIgnoreCase(APPLICATION_PASSWORD))
					{

						// The type is switched to 8 before the value is read and rewritten.
						// Reading with decrypt false returns the stored text without trying to
						// decrypt it. The private setter with upgrade true then encrypts it.
						attribute.setAttrType(8);
						attribute.setAttributeValue(attribute.getAttributeValue(false), true);
						attribute.update(ps);
					}
				}
				ps.release();
			}
			catch(RepositoryException e)
			{
					if(ps != null)
					ps.release();
					throw e;
			}
			catch(Exception e)
			{
					if(ps != null)
					ps.release();
					throw new RepositoryException(msg.generateMsg(2113, 6, "Repository Attributes"));
			}
		}
		
		/**
		 * Retrieve all connection pool JDBC URL attributes from the database and
		 * return them as an enumeration of ReposAttribute objects.
		 * @return Enumeration
		 */
		public final Enumeration retrieveAllJdbcUrls() throws RepositoryException
		{
			PersistentSession persistentSession = null;
			if( isTraceEnabled(1) )
			{
				printTrace("Retrieving all repository Attributes...");
			}
					
			persistentSession = getConnection();
			
			try
			{
				persistentSession.executeImmediate(retrieveAllJdbcUrls);
			
				CxVector retrievalVector = new CxVector();
				while (persistentSession.hasMoreElements())
				{
					ReposAttribute Attr = new ReposAttribute((CxVector) persistentSession.nextElement());
					retrievalVector.addElement(Attr);
				}
				persistentSession.release();
				return retrievalVector.elements();
			}
			catch(RepositoryException e)
			{
				persistentSession.release();
				throw e;
			}
			catch(Exception e)
			{
				persistentSession.release();
				throw new RepositoryException(
					msg.generateMsg(
						2113,
						6,
						"Repository Attributes"));
			}
		}

		
		/**
		* Retrieve all application password attributes from the database and
		* return them as an enumeration of ReposAttribute objects.
		* @return Enumeration
		*/
		public final Enumeration retrieveAll() throws RepositoryException
		{
			// Despite its name, this returns only the rows named ApplicationPassword, using the
			// retrive_Passwords statement. The session is released on every path.
			PersistentSession persistentSession = null;
			if( isTraceEnabled(1) )
			{
				printTrace("Retrieving all repository Attributes...");
			}
					
					persistentSession = getConnection();
			
			CxVector parms = new CxVector();
			parms.addElement(APPLICATION_PASSWORD);
					try
					{
					persistentSession.executeImmediate(retrive_Passwords, parms);
			
			CxVector retrievalVector = new CxVector();
			while (persistentSession.hasMoreElements())
			{
				ReposAttribute Attr = new ReposAttribute((CxVector) persistentSession.nextElement());
				retrievalVector.addElement(Attr);
			}
			persistentSession.release();
			return retrievalVector.elements();
					}
					catch(RepositoryException e)
					{
					persistentSession.release();
					throw e;
					}
			catch(Exception e)
			{
			persistentSession.release();
			throw new RepositoryException(msg.generateMsg(2113, 6, "Repository Attributes"));
			}
		}


		/**
		* Load a set of attributes at one time, verifying for duplicates.
		* If orderingVector is not null, attributes will be added to it
		* as they are processed.  This vector is useful for populating
		* properly ordered output in the case of ordinal positions being
		* assigned.
		*/
		public final void load(
			String key1_,
			int key1Type_,
			String key2_,
			Hashtable targetHash,
			CxVector orderingVector)
			throws RepositoryException, PersistentSessionException
		{
			load(null, key1_, key1Type_, key2_, targetHash, orderingVector);
		}

		/**
		* Load a set of attributes at one time, verifying for duplicates.
		* If orderingVector is not null, attributes will be added to it
		* as they are processed.  This vector is useful for populating
		* properly ordered output in the case of ordinal positions being
		* assigned.
		*/
		public final void load(
			PersistentSession ps,
			String key1_,
			int key1Type_,
			String key2_,
			Hashtable targetHash,
			CxVector orderingVector)
			throws RepositoryException, PersistentSessionException
		{
			// A session passed in stays open for the caller. Only a session opened here is
			// released, and it is released on failure too.
			boolean localPersistentSession = false;
			if (ps == null)
			{
				localPersistentSession = true;
				ps = getConnection();
			}
			try
			{

				ReposAttribute newAttr;
				CxVector parms = new CxVector(3);
				CxVector errorParms = null;
				parms.addElement(key1_);
				parms.addElement(new Integer(key1Type_));
				parms.addElement(key2_);
				ps.doService(RETRIEVE, parms);

				while (ps.hasMoreElements())
				{
					newAttr = new ReposAttribute((CxVector) ps.nextElement(), msgPrefix);

					if(isTraceEnabled())
					{
					printTrace("Loading " + newAttr.getAttributeName() + "," + newAttr.getAttributeValue(false));
					}
					// Names already in targetHash count as duplicates as well. On the first clash,
					// message 2103 is thrown, and the rows read before it stay in targetHash and
					// orderingVector.
					if (targetHash.containsKey(newAttr.getAttributeName()) )
					{
						//dup attribute in repository, throw exception
						errorParms = new CxVector(4);
						errorParms.addElement(msgPrefix + ": ");
						errorParms.addElement("attribute");
						errorParms.addElement(newAttr.getAttributeName());
						throw new RepositoryException(
							msg.generateMsg(2103, 6, errorParms));
					}
					targetHash.put(newAttr.getAttributeName(), newAttr);
					if (orderingVector != null)
					{
						// orderingVector receives attributes in the order the retrieve service
						// returns them.
						orderingVector.addElement(newAttr);
					}
				}
			}
			finally
			{
				if (localPersistentSession)
				{
					ps.release();
				}
			}
		}

		/**
		 * This method is overriden to satisfy the compiler, no need to
		 * call retrieve on an attributes pool.
		 * @return always null
		 * @exception RepositoryException
		 */
		public final Enumeration retrieve() throws RepositoryException
		{
			return null;
		}

		/**
		 * This method facilitates retrieving a list of distinct owner ID names
		 * from the attributes table given the 'type' id value, the 'id2' value as
		 * well as the attribute name and attribute value.
		 * @param ownerType
		 * @param propertyName
		 * @param attributeName
		 * @param attributeValue
		 * @param ps
		 * @return Enumeration list of strings representing owner ids
		 */
		public Enumeration getOwnerNames(int ownerType,
					 	 String propertyName,
						 String attributeName,
						 String attributeValue,
						 PersistentSession ps) throws RepositoryException
		{
			CxVector parms = new CxVector();
			parms.addElement(new Integer(ownerType));
			parms.addElement(propertyName);
			parms.addElement(attributeName);
			parms.addElement(attributeValue);
			if(isTraceEnabled())
			{
			printTrace("Getting owner names of attributes with ownerType =  " + ownerType + ", propertyName = " + propertyName + ", attributeName = " + attributeName + ", attributeValue = " + attributeValue);
			}
			// The caller's session is used and is not released here. Each row holds only the
			// distinct id1 column, so only its first element is kept.
			PersistentSession persistentSession = ps;
			CxVector names = new CxVector();
			try
			{
				persistentSession.doService(OWNER_NAME_RETRIEVAL, parms);
				while (persistentSession.hasMoreElements())
				{
					names.addElement(((CxVector)persistentSession.nextElement()).firstElement());
				}
			}
			catch (PersistentSessionException ex)
			{
				CxVector errorParms = new CxVector(4);
				errorParms.addElement(msgPrefix + ": ");
				errorParms.addElement("attributes");
				errorParms.addElement(ex.getMessage());
				throw new RepositoryException(
					msg.generateMsg(2135, 6, errorParms));
			}
			return names.elements();
		}

		/**
		 * This method facilitates retrieving a list of distinct owner ID names
		 * from the attributes table given the 'type' id value, the 'id2' value as
		 * well as the attribute name and attribute value.
		 * @param ownerType
		 * @param propertyName
		 * @param attributeName
		 * @param attributeValue
		 * @return Enumeration list of strings representing owner ids
		 */
		public Enumeration getOwnerNames(int ownerType,
						String propertyName,
						String attributeName,
						String attributeValue) 
						throws RepositoryException
		{
			PersistentSession persistentSession = getConnection();
			try
			{
				return getOwnerNames(ownerType, propertyName, attributeName, attributeValue, persistentSession);
			}
			catch (InterchangeExceptions e)
			{
				CxVector errorParms = new CxVector(4);
				errorParms.addElement(msgPrefix + ": ");
				errorParms.addElement("attributes");
				errorParms.addElement(e.getMessage());
				throw new RepositoryException(
					msg.generateMsg(2135, 6, errorParms));
			}
			catch (Exception e)
			{
				CxVector errorParms = new CxVector(4);
				errorParms.addElement(msgPrefix + ": ");
				errorParms.addElement("attributes");
				errorParms.addElement(e.getMessage());
				throw new RepositoryException(
					msg.generateMsg(2135, 6, errorParms));
			
			}
			finally
			{
				if (persistentSession != null)
				{
					persistentSession.release();
				}
			}
		}

		public Enumeration getOwnerNames(int ownerType,
						 String propertyName,
						 String attributeName)
						 throws RepositoryException
		{
			// This works like getOwnerNames but ignores the attribute value. It opens its own
			// session and releases it on every path.
			CxVector parms = new CxVector();
			parms.addElement(new Integer(ownerType));
			parms.addElement(propertyName);
			parms.addElement(attributeName);
			if(isTraceEnabled())
			{
			printTrace("Getting owner names of attributes with ownerType =  " + ownerType + ", propertyName = " + propertyName + ", attributeName = " + attributeName);
			}
			PersistentSession persistentSession = getConnection();
			CxVector names = new CxVector();
			try
			{
				persistentSession.doService(OWNER_NAME_RETRIEVAL_NO_VALUE, parms);
				
				while (persistentSession.hasMoreElements())
				{
					names.addElement(((CxVector)persistentSession.nextElement()).firstElement());
				}
				persistentSession.release();
				return names.elements();
			}
			catch (InterchangeExceptions e)
			{
				persistentSession.release();
				CxVector errorParms = new CxVector(4);
				errorParms.addElement(msgPrefix + ": ");
				errorParms.addElement("attributes");
				errorParms.addElement(e.getMessage());
				throw new RepositoryException(
					msg.generateMsg(2135, 6, errorParms));
			}
			catch (Exception e)
			{
				persistentSession.release();
				CxVector errorParms = new CxVector(4);
				errorParms.addElement(msgPrefix + ": ");
				errorParms.addElement("attributes");
				errorParms.addElement(e.getMessage());
				throw new RepositoryException(
					msg.generateMsg(2135, 6, errorParms));
			}

		}

		/**
		 * Method getDependedComponentNames
		 * @param ownerName
		 * @param ownerType
		 * @param propertyName
		 * @return Enumeration
		 * @throws RepositoryException
		 */
		public Enumeration getDependedComponentNames(String ownerName,
						 	     int ownerType,
						 	     String propertyName) 
			throws RepositoryException
		{
			CxVector parms = new CxVector();
			parms.addElement(ownerName);
			parms.addElement(new Integer(ownerType));
			parms.addElement(propertyName);

			if(isTraceEnabled())
			{
			printTrace("Getting owner names of attributes with ownerName = " + ownerName + ", ownerType =  " + ownerType + ", propertyName = " + propertyName);
			}
			PersistentSession persistentSession = getConnection();
			CxVector names = new CxVector();
			try
			{
				persistentSession.doService(DEPENDED_COMPONENT_RETRIEVAL, parms);
				
				while (persistentSession.hasMoreElements())
				{
					// Each row holds only the distinct name column.
					names.addElement(((CxVector)persistentSession.nextElement()).firstElement());
				}
	
				return names.elements();
			}
			catch (InterchangeExceptions e)
			{
				CxVector errorParms = new CxVector(4);
				errorParms.addElement(msgPrefix + ": ");
				errorParms.addElement("attributes");
				errorParms.addElement(e.getMessage());
				throw new RepositoryException(
					msg.generateMsg(2135, 6, errorParms));
			}
			catch (Exception e)
			{
				CxVector errorParms = new CxVector(4);
				errorParms.addElement(msgPrefix + ": ");
				errorParms.addElement("attributes");
				errorParms.addElement(e.getMessage());
				throw new RepositoryException(
					msg.generateMsg(2135, 6, errorParms));
			}
			finally
			{
				persistentSession.release();
			}
		}

		protected final void write(PersistentSession ps) throws RepositoryException
		{
			if (deleteFlag)
			{
				//a soft-deleted attribute is not written
				return;
			}
			try
			{
				if(isTraceEnabled(2))
				{
					printTrace("Writing " + getEntityName() + "," + attributeValue);
				}
				// mapToVector escapes quotes and rejects names longer than 255 characters before
				// the insert runs.
				ps.executeImmediate(writeQuery, mapToVector());
				setIsNewObject(false); //It may be written by update method. so reset flag here
			}
			catch (InterchangeExceptions e)
			{
				CxVector errorParms = new CxVector(4);
				errorParms.addElement(msgPrefix + ": ");
				errorParms.addElement("attribute");
				errorParms.addElement(getEntityName());
				errorParms.addElement(e.getMessage());
				throw new RepositoryException(
					msg.generateMsg(2118, 6, errorParms));
			}
		}
		
		public final void  update(PersistentSession ps) throws RepositoryException
		{
			if (isNewObject)
			{
				//a new attribute is inserted instead of updated
				write(ps);
				return;
			}
			if (deleteFlag)
			{
				delete(ps);
				return;
			}
			// An unchanged attribute issues no statement. The setters in this class set dirty.
			if (!dirty)
			{
				return;
			}
			
			if (isTraceEnabled(3))
			{
				printTrace("Updating " + getEntityName() + "," + attributeValue);
			}
			CxVector parms = new CxVector();
			// A null value or description is sent as an empty string here, whereas write() stores
			// SQL null for them.
			if (attributeValue == null)
			{
				parms.addElement("");
			}
			else
			{
				if (!hasAttrValBeenEscaped)
				{
					attributeValue= escapeQuotes(attributeValue);
					hasAttrValBeenEscaped=true;
				}
				parms.addElement(attributeValue);
			}
			parms.addElement(new Integer(attrType));
			parms.addElement(new Integer(ordinalPosition));
			if (description == null)
			{
				parms.addElement("");
			}
			else
			{
				if (!hasDescBeenEscaped)
				{
					description = escapeQuotes(description);
					hasDescBeenEscaped = true;
				}
				parms.addElement(description);
			}
			parms.addElement(key1);
			parms.addElement(new Integer(key1Type));
			parms.addElement(key2);
			parms.addElement(getEntityName());
			CxVector errorParms;
			try
			{
				ps.executeImmediate(updateQuery, parms);
				// If no row matches, the caller's session is rolled back and message 2114 is
				// thrown. If the rollback itself fails, message 2003 is thrown instead.
				if (ps.getUpdateCount() <= 0)
				{
					try
					{
						errorParms = new CxVector(4);
						ps.rollback();
						errorParms.addElement(msgPrefix + ": ");
						errorParms.addElement("attribute");
						errorParms.addElement(getEntityName());
						throw new RepositoryException(
							msg.generateMsg(2114, 6, errorParms));
					}
					catch (PersistentSessionException e)
					{
						errorParms = new CxVector(1);
						errorParms.addElement(e.getMessage());
						throw new RepositoryException(
							msg.generateMsg(2003, 7, errorParms));
					}
				}
			}
			catch (RepositoryException e)
			{
				throw e;
			}
			catch (InterchangeExceptions e)
			{
				errorParms = new CxVector(4);
				errorParms.addElement(msgPrefix + ": ");
				errorParms.addElement("attribute");
				errorParms.addElement(getEntityName());
				errorParms.addElement(e.getMessage());
				throw new RepositoryException(
					msg.generateMsg(2116, 6, errorParms));
			}
		}

		public final void delete() throws RepositoryException
		{
			PersistentSession ps = getConnection();
			try
			{
				delete(ps);
			}
			finally
			{
				ps.release();
			}
		}

		public final void delete(PersistentSession ps) throws RepositoryException
		{
			CxVector parms = new CxVector(3);
			parms.addElement(key1);
			parms.addElement(new Integer(key1Type));
			parms.addElement(key2);
			parms.addElement(getEntityName());
			CxVector errorParms;
			try
			{
				if(isTraceEnabled(4))
				{
					printTrace("Deleting " + getEntityName() + "," + attributeValue);
				}
				ps.executeImmediate(deleteQuery, parms);
				// Deleting a row that is not there is an error here (2136).
				if (ps.getUpdateCount() <= 0)
				{
					errorParms = new CxVector(4);
					errorParms.addElement(msgPrefix + ": ");
					errorParms.addElement("attribute");
					errorParms.addElement(getEntityName());
					throw new RepositoryException(
						msg.generateMsg(2136, 6, errorParms));
				}
			}
			catch (InterchangeExceptions e)
			{
				errorParms = new CxVector(5);
				errorParms.addElement(msgPrefix + ": ");
				errorParms.addElement("attribute");
				errorParms.addElement(getEntityName());
				errorParms.addElement(e.getMessage());
				throw new RepositoryException(
					msg.generateMsg(2117, 6, errorParms));
			}
		}
		
		/**
		 * This uses the same statement as delete(ps), but a missing row is only logged as message
		 * 2013.
		 */
		public final void deleteIgnoreNotExist(PersistentSession ps) throws RepositoryException
		{
			CxVector parms = new CxVector(3);
			parms.addElement(key1);
			parms.addElement(new Integer(key1Type));
			parms.addElement(key2);
			parms.addElement(getEntityName());
			try
			{
				if(isTraceEnabled(4))
				{
					printTrace("Deleting " + getEntityName() + "," + attributeValue);
				}
				ps.executeImmediate(deleteQuery, parms);
				if (ps.getUpdateCount() <= 0)
				{
					CxContext.log.logMsg(
						msg.generateMsg(2013, 5, getEntityName()));
				}
			}
			catch (InterchangeExceptions e)
			{
				CxVector errorParms = new CxVector(5);
				errorParms.addElement(msgPrefix + ": ");
				errorParms.addElement("attribute");
				errorParms.addElement(getEntityName());
				errorParms.addElement(e.getMessage());
				throw new RepositoryException(
					msg.generateMsg(2117, 6, errorParms));
			}
		}
		
		/**
		 * This removes every attribute row whose name equals TranID, across all owners. Error
		 * messages still use this attribute's entity name.
		 */
		public final void delete(PersistentSession ps, String TranID) throws RepositoryException
		{
			Vector parms = new Vector(1);
			parms.addElement(TranID);
			Vector errorParms ;
			try
			{
				if(isTraceEnabled(4))
				{
				printTrace("Deleting " + getEntityName() + "," + attributeValue);
				}
				ps.executeImmediate(deleteQueryForTransaction, parms);
				if (ps.getUpdateCount() <= 0)
				{
					errorParms = new Vector(4);
					errorParms.addElement(msgPrefix + ": ");
					errorParms.addElement("attribute");
					errorParms.addElement(getEntityName());
					throw new RepositoryException(
						msg.generateMsg(2136, 6, errorParms));
				}
			}
			catch (InterchangeExceptions e)
			{
				errorParms = new Vector(5);
				errorParms.addElement(msgPrefix + ": ");
				errorParms.addElement("attribute");
				errorParms.addElement(getEntityName());
				errorParms.addElement(e.getMessage());
				throw new RepositoryException(
					msg.generateMsg(2117, 6, errorParms));
			}
		}

		/**
		 * Method deleteAll.
		 * @param ps PersistentSession
		 * @throws RepositoryException
		 */
		public final void deleteAll(PersistentSession ps) throws RepositoryException
		{
			try
			{
				if(isTraceEnabled(4))
				{
				printTrace("Deleting all attribute entries.");
				}
				// Every row in the table is removed, with no filter.
				ps.executeImmediate("delete from " + MY_TABLE_NAME);
			}
			catch (InterchangeExceptions e)
			{
				throw new RepositoryException(
					msg.generateMsg(2117, 6, "attributes", e.getMessage()));
			}
		}

		/**
		* Populates this attribute from a row vector in column order.
		* A vector with too few elements is reported as an error.
		*
		* @param fromVector CxVector
		* @exception RepositoryException
		*/
		public final void mapFromVector(CxVector fromVector) throws RepositoryException
		{
			// Columns are read in table order: id1, id1Type, id2, name, value, attrType, position,
			// description. Numeric columns may arrive as BigDecimal or Integer, and a BigDecimal
			// is narrowed with intValue.
			int currIndex = 0;
			try
			{
				key1 = (String)fromVector.elementAt(currIndex++);
				Object o = fromVector.elementAt(currIndex++);
				if (o instanceof BigDecimal)
				{
					BigDecimal bd = (BigDecimal)o;
					key1Type = bd.intValue();
				}
				else
				{
					key1Type = ((Integer)o).intValue();
				}
				key2 = (String)fromVector.elementAt(currIndex++);
				setEntityName((String)fromVector.elementAt(currIndex++));
				// A null value or description becomes an empty string, so a loaded row never
				// leaves these fields null.
				if (fromVector.elementAt(currIndex) == null)
				{
					attributeValue = "";
					currIndex++;
				}
				else
				{
					attributeValue = (String)fromVector.elementAt(currIndex++);
				}
				o = fromVector.elementAt(currIndex++);
				if (o instanceof BigDecimal)
				{
					BigDecimal bd = (BigDecimal)o;
					attrType = bd.intValue();
				}
				else
				{
					attrType = ((Integer)o).intValue();
				}
				o = fromVector.elementAt(currIndex++);
				if (o instanceof BigDecimal)
				{
					BigDecimal bd = (BigDecimal)o;
					ordinalPosition = bd.intValue();
				}
				else
				{
					ordinalPosition = ((Integer)o).intValue();
				}
				if (fromVector.elementAt(currIndex) == null)
				{
					description = "";
					currIndex++;
				}
				else
				{
					description = (String)fromVector.elementAt(currIndex++);
				}
			}
			catch (ArrayIndexOutOfBoundsException e)
			{
				CxVector errorParms = new CxVector(1);
				errorParms.addElement(msgPrefix + ": ");
				if (getEntityName() != null)
				{
					errorParms.addElement(getEntityName());
				}
				else
				{
					errorParms.addElement("ReposAttribute");
				}
				throw new RepositoryException(
					msg.generateMsg(2002, 7, errorParms));
			}
		}

		public final CxVector mapToVector() throws RepositoryException
		{
			CxVector returnVector = new CxVector();
			returnVector.addElement(key1);
			returnVector.addElement(new Integer(key1Type));
			returnVector.addElement(key2);
               
			/* add length check */
			if( getEntityName().length() > REPOS_MAX_LONG_NAME_SIZE )
			{
				// The name column is 255 wide, so a longer name fails with message 2154 before any
				// SQL runs.
				CxVector errorParms = new CxVector(4);
				errorParms.addElement(msgPrefix);
				errorParms.addElement("attribute");
				errorParms.addElement(getEntityName());
				errorParms.addElement(new Integer(REPOS_MAX_LONG_NAME_SIZE));
				throw new RepositoryException( msg.generateMsg(2154, 6, errorParms) );
			}
			returnVector.addElement(getEntityName());
			if (attributeValue == null)
			{
				// A null value or description is written as SQL null through CxSqlNull.
				returnVector.addElement(new CxSqlNull(5));
			}
			else
			{
				// Quotes are escaped in the field itself, and only once. The flag stops a later
				// write or update from escaping again and tells getAttributeValue to reverse it.
				if (!hasAttrValBeenEscaped)
				{
					attributeValue= escapeQuotes(attributeValue);
					hasAttrValBeenEscaped = true;
				}
				returnVector.addElement(attributeValue);
			}
			returnVector.addElement(new Integer(attrType));
			returnVector.addElement(new Integer(ordinalPosition));
			if (description == null)
			{
				returnVector.addElement(new CxSqlNull(5));
			}
			else
			{
				if (!hasDescBeenEscaped)
				{
					description = escapeQuotes(description);
					hasDescBeenEscaped = true;
				}
				returnVector.addElement(description);
			}
			return returnVector;
		}

		/**
		 * Converts this ReposAttribute to a simpleProperty.
		 * @return simpleProperty
		 */
		protected simpleProperty toXmlObject()
		{
			// getAttributeValue() decrypts type 8 values, so the XML holds the decrypted value.
			simpleProperty xp = new simpleProperty();

			((XmlEntity) xp.name).setValue(getAttributeName());
			((XmlEntity) xp.value).setValue(getAttributeValue());
			((XmlEntity) xp.type).setIntValue(getAttrType());
			((XmlEntity) xp.description).setValue(getDescription());
			return xp;
		}

		/**
		 * Moves this attribute to a new owner; it is then written as a new row.
		 *
		 * @param newKey1 String
		 * @param newKey1Type int
		 * @param newKey2 String
		 */
		public final void changeOwnerShip(String newKey1, int newKey1Type, String newKey2)
		{
			key1 = newKey1;
			key1Type = newKey1Type;
			key2 = newKey2;
			// The attribute is marked new so that the next update() inserts a row under the new
			// keys. The row under the old keys is not touched here.
			setIsNewObject(true);
		}

		public void softDelete()
		{
			// A soft-deleted attribute is skipped by write() and deleted by update().
			deleteFlag = true;
		}

		public void undoSoftDelete()
		{
			deleteFlag = false;
		}

		public boolean isSoftDeleted()
		{
			return deleteFlag;
		}

  /**
	* Get the value of attributeName.
	* @return value of attributeName.
	*/
	public final String getAttributeName()
	{
		return getEntityName();
	}

	/**
	 * Get the value of key1.
	 * @return value of key1.
	 */
	public final String getKey1()
	{
		return key1;
	}

	/**
	 * Get the value of key2.
	 * @return value of key2.
	 */
	public final String getKey2()
	{
		return key2;
	}	

	/**
	 * Set the value of attributeName.
	 * @param attributeName_ Value to assign to attributeName.
	 */
	public final void setAttributeName(String attributeName_)
	{
		setEntityName(attributeName_);
  		dirty = true;
	}

	/**
	* Get the value of attributeValue.
	* @return value of attributeValue.
	*/
	public String getAttributeValue()
	{
		return getAttributeValue(null,true);
	}

	/**
	* Get the value of attributeValue.
	* @return value of attributeValue.
	*/
	public String getAttributeValue(PersistentSession ps)
	{
		return getAttributeValue(ps, true);
	}
	/**
	* Get the value of attributeValue.
	* @return value of attributeValue.
	*/
	public final String getAttributeValue(boolean decrypt)
	{
		return getAttributeValue(null, decrypt);
	}	
	
	/**
	* Get the value of attributeValue.
	* @return value of attributeValue.
	*/
	public final String getAttributeValue(PersistentSession ps, boolean decrypt)
	{
		// A null value reads as an empty string, whatever the type or the decrypt flag.
		if(attributeValue == null)
			{return "";}
		else if (getAttrType() == 8 && decrypt)
		{
			String ciphertext = attributeValue;
			ReposSysInfo sysInfoHelper = null;		
			try
			{
				// The install id is cached on this instance and also process-wide in CxContext. It
				// is fetched from the repository only when both are null. If that fetch fails,
				// both stay null and the next call tries again.
				if (DBInstallID == null)
				{
					if (CxContext.DBInstallID == null)	
					{
						sysInfoHelper = new ReposSysInfo();
						try
						{
							ReposSysInfo info = sysInfoHelper.retrieve(ps, "DBInstallId");
									
							CxContext.DBInstallID = info.getValue();
						}
                        catch (RepositoryException e2)
						{
							CxContext.log.logMsg(e2.getMessage());
						}				  				  			  		
					}
					DBInstallID = CxContext.DBInstallID;
				}
				
				CxEncryptJavaInterface encrypthelper = new CxEncryptJavaInterface();
				return encrypthelper.decrypt(ciphertext,DBInstallID);
			}
			catch (EncryptionException e)
			{
				CxContext.log.logMsg(CxContext.msgs.generateMsg(
					13205, 6, "Encrypted Attribute value is wrong", e.toString()));
			}
		}
		// mapToVector and update escape quotes in the field itself, and this reverses that for
		// callers.
		if(hasAttrValBeenEscaped)
			return unEscapeQuotes(attributeValue);
		else
			return attributeValue;
	}

	/**
	* Set the value of attributeValue.
	* @param attributeValue_ Value to assign to attributeValue.
	*/
	public final void setAttributeValue(String attributeValue_)
	{
		setAttributeValue(null,attributeValue_);		
	}
	/**
	* Set the value of attributeValue.
	* @param attributeValue_ Value to assign to attributeValue.
	*/
	public final void setAttributeValue(PersistentSession ps,String attributeValue_)
	{
		setAttributeValue(ps,attributeValue_,false);
	}
	/**
	* Set the value of attributeValue.
	* @param attributeValue_ Value to assign to attributeValue.
	*/
	private final void setAttributeValue(String attributeValue_, boolean upgrade)
	{
		setAttributeValue(null, attributeValue_, upgrade);
	}
	/**
	* Set the value of attributeValue, encrypting it for encrypted attributes
	* or when upgrading.
	* @param attributeValue_ Value to assign to attributeValue.
	*/
	private final void setAttributeValue(PersistentSession ps, String attributeValue_, boolean upgrade)
	{
		// Type 8 values are encrypted here, and so is any value when upgrade is true. The
		// DBInstallId is read from the repository on every call rather than taken from the cache,
		// and it is stored on this instance. Lookup and encryption errors are logged, not thrown.
		if (getAttrType() == 8 || upgrade)
		{
			String plaintext = attributeValue_;
			ReposSysInfo sysInfoHelper = null;		
			try
			{
				sysInfoHelper = new ReposSysInfo();
				ReposSysInfo info = sysInfoHelper.retrieve(ps, "DBInstallId");
				
				DBInstallID = info.getValue();
				CxEncryptJavaInterface encrypthelper = new CxEncryptJavaInterface();
				try
				{
					attributeValue = encrypthelper.encrypt(plaintext,DBInstallID);
				}
				catch (EncryptionException e1)
				{
					CxContext.log.logMsg(e1.getMessage());
				}
			}
			catch (RepositoryException e)
			{
				CxContext.log.logMsg(e.getMessage());
			}				  		
		}
		else
		{
			attributeValue = attributeValue_;
		}
		// The new value is held unescaped, so mapToVector or update escapes it again before
		// writing.
		hasAttrValBeenEscaped = false;
		dirty = true;
	}
	
	/**
	* Get the value of attrType.
	* @return value of attrType.
	*/
	public final int getAttrType()
	{
		return attrType;
	}

	/**
	* Set the value of attrType.
	* @param val Value to assign to attrType.
	*/
	public final void setAttrType(int val)
	{
		attrType = val;
		dirty = true;
	}

	/**
	* Get the value of ordinalPosition
	* @return ordinalPosition.
	*/
	public final int getOrdinalPosition()
	{
		return ordinalPosition;
	}

	/**
	* Set the value of ordinalPosition
	* @param ordinalPosition_ Value to assign to ordinalPosition.
	*/
	public final void setOrdinalPosition(int ordinalPosition_)
	{
		ordinalPosition = ordinalPosition_;
		dirty = true;
	}

	/**
	 * Get the value of description.
	 * @return value of description.
	 */
	 public final String getDescription()
	 {
		if(description==null)
		{return "";}
		else 
		{return description;} 
	}

	/**
	 * Set the value of description.
	 * @param val Value to assign to description.
	 */
	public final void setDescription(String val)
	{
		description = val;
		dirty = true;
	}
	
	/**
	* Get the value of isNewObject
	* @return isNewObject
	*/
	public final boolean getIsNewObject()
	{
		return isNewObject;
	}
	
	/**
	* Set the value of isNewObject
	* @param isNewObject_ Value to assign to isNewObject
	*/
	public final void setIsNewObject(boolean isNewObject_)
	{
	  	isNewObject = isNewObject_;
	}
}
