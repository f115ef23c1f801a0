package Server.RepositoryServices;

import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.ReposEntityNotFoundException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.PersistentSession;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Persists one named property of a repository entity in CxReposProperties, one row per (id,
 * propertyName, idType). Its attributes are kept by name in attributes and by ordinal position in
 * orderingVector.
 */
public class ReposProperty extends RepositoryEntity
{
   private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

   /**
    * Number of attributes this property contains.
    */
   private int numAttributes;
   /**
    * Stored as idType. Together with key and the entity name it identifies the row.
    */
   private int keyType;

   private CxVector retrievalVector;
   
   /**
    * This vector holds all the attributes in order defined by
    * ordinal position.
    */
   private Vector orderingVector;
   
   /**
    * This is the key of the config property.
    */
   private String key;
   
   /**
    * Decides between insert and update. It is true only after the four-argument constructor,
    * changeOwnerShip or setIsNewObject(true).
    */
   private boolean isNewObject = false;
   /**
    * Set when an insert or delete leaves positions non-contiguous; reorderAttributes() rewrites
    * ordinals from the vector.
    */
   private boolean reorderAttributes = false;
   
   //<None> is a reserved name for special property and
   //attribute names.
   private static final String NONE = "<None>";
  
   //NOTE: The repository version number should be modified for any 
   //      changes to the repository schema.
   private static final String REPOSITORY_VERSION_NUMBER = "4.2.0";
   private static final String OLD_REPOSITORY_VERSION    = "2.0.0";
  
   private static final String MY_TABLE_NAME = "CxReposProperties";
  

   /**
    * Blob type used for the XML documents of properties.
    */
   public static final int PROPERTY_DOC = 1;

   /**
    * Keyed by attribute name; for description-only attributes the key is "<None>&" plus the
    * description.
    */
   private Hashtable attributes;

   /**
    * Constructor called by Enumerator.
    */
   public ReposProperty()
   {
      // Only the accessors are set; the object type and msgPrefix stay unset until assigned.
      initAccessors();
   }
   
   /**
    * Constructor used to create a new property.  
    * @see ReposProperty(String key, String name, int keyType, String msgPrefix).
    */

   public ReposProperty(String msgPrefix)
   {
      // This constructor leaves isNewObject false, so write() goes to update() until
      // setIsNewObject(true) is called.
      setReposObjType(REPOS_PROPERTIES);
      this.msgPrefix = msgPrefix;
      initAccessors();
   }

   /**
    * Constructor used to create a new ReposProperty object.
    * @param theKey The repository identity of the parent of this ReposProperty.
    * @param name The name of this ReposProperty.
    * @param theKeyType The type of identity passed in as theKey.
    * @param theMsgPrefix The piece of a generic message which identifies 
    *                   the context this object was created in.
    */
   public ReposProperty(String theKey, String name, int theKeyType, String theMsgPrefix)
   {
      if (isTraceEnabled(5))
         printTrace("Creating property "+name+" for "+theKey);

      setReposObjType(REPOS_PROPERTIES);
      // Only this constructor marks the object new, so its first write() inserts.
      isNewObject = true;
      setEntityName(name);
      key = theKey;
      keyType = theKeyType;
      msgPrefix = theMsgPrefix;
      initAccessors();
   }

   /**
    * Constructor used to create a new ReposProperty object from a CxVector.
    * @param fromVector - A CxVector object containing the data with which to
    * initialize this ReposProperty.
    * @param msgPrefix The piece of a generic message which identifies 
    *                   the context this object was created in.
    * @exception RepositoryException
    */
   public ReposProperty(CxVector fromVector, String msgPrefix) throws RepositoryException
   {
      setReposObjType(REPOS_PROPERTIES);
      this.msgPrefix = msgPrefix;
      initAccessors();
      // Rows read from the repository are not new, so write() on them updates.
      mapFromVector(fromVector);
   }

   /**
    * Initializes the accessor strings used with PersistentSession.
    */
   public final void initAccessors()
   {
      // Called by every constructor, so each instance uses the CxReposProperties statements.
      myTableName = MY_TABLE_NAME;

      RETRIEVE                         = "Properties Retrieve";
      PREDICATE_RETRIEVE               = "Properties PredRetrieve";
      // load() binds key, then keyType, to these two placeholders; the predicate accessor uses the
      // same text.
      RETRIEVE_ACCESSOR                = "select * from " + MY_TABLE_NAME +
                                      " where id = ? and idType = ?";
      RETRIEVE_ACCESSOR_WITH_PREDICATE = "select * from " + MY_TABLE_NAME +
                                      " where id = ? and idType = ?";
      // The placeholders take mapToVector's order (key, name, keyType, numAttributes), which
      // matches the column order in createSchema.
      writeQuery                       = "insert into " + MY_TABLE_NAME +
                                         " values(?, ?, ?, ?)";
      // update() binds the parameters in this order: numAttributes first, then the three key
      // columns.
      updateQuery                      = "update " + MY_TABLE_NAME +
                                         " set numAttributes = ?" +
                                         " where id = ? and idType = ?" + 
                                         " and propertyName = ?";
      deleteQuery                      = "delete from " + MY_TABLE_NAME +
                                      " where id = ? and idType = ? and propertyName = ?";
   }

   public void initSpecialAccessors()
   {
   }

   public void registerSpecialAccessors(PersistentSession ps) throws RepositoryException
   {
   }

   public final void load(String key, int keyType, 
                          Hashtable targetHash) 
                                       throws RepositoryException
   {
      // Passing null makes load open and release its own connection.
      load(null, key, keyType, targetHash);
   }

   /**
    * Retrieves and constructs all the properties, and their attributes,
    * associated with the RepositoryEntity identified by key, of type keyType.
    * The constructed properties are stored in targetHash.
    * @param key - The value of the identity used to locate the 
    *              properties to retrieve.
    * @param keyType - Type of key passed in. (See RepositoryEntity for some
    *                  valid values).
    * @param targetHash - The Hashtable in which to place the resulting properties.
    * @exception RepositoryException
    */
   public final void load(PersistentSession persistentSession, String key, int keyType, 
                          Hashtable targetHash) 
                                       throws RepositoryException
   {
      CxVector parms = new CxVector();
      parms.addElement(key);
      parms.addElement(new Integer(keyType));
      if (isTraceEnabled())
         printTrace("Loading properties  for "+key+"...");

      
      // A session passed in by the caller is never released here. Only a connection obtained by
      // this method is released in finally.
      boolean localPS = (persistentSession == null);
      if(localPS)
	persistentSession = getConnection();
      
      try
      {
         persistentSession.doService(RETRIEVE, parms);
         
         while (persistentSession.hasMoreElements())
         {
            ReposProperty property = 
               new ReposProperty((CxVector)persistentSession.nextElement(), msgPrefix);
            
            if (isTraceEnabled())
               printTrace(property.getEntityName());

            //This is to check for duplicate names in a collaboration.
            Object temp = targetHash.put(property.getEntityName(), property);
   
            // put has already replaced the earlier entry when this runs, so after a duplicate name
            // targetHash holds the later row. A name already in targetHash before this call also
            // counts as a duplicate.
            if (temp != null)
            {
               CxVector errorParms = new CxVector(4);
               errorParms.addElement(msgPrefix + ": ");
               errorParms.addElement("Property \"");
               errorParms.addElement(property.getEntityName() + "\"");
               throw new RepositoryException(msg.generateMsg(2103, 6, errorParms));
            }
         }
   
         //Now we should have a vector of all attributes for
         //each property.  Go through each one and load up
         //the attributes.
         for (Enumeration enumeration = targetHash.elements();
                        enumeration.hasMoreElements();
                          ) 
         {
            // Every value in targetHash is reloaded here, including entries present before the
            // call. All of them use this call's key, and each must be a ReposProperty or the cast
            // fails.
            ReposProperty property = (ReposProperty)enumeration.nextElement();
            property.loadAttributes(persistentSession, key, property.getEntityName());
         }
      }
      catch (Exception e)
      {
         // The duplicate-name error thrown above also passes through this handler.
         // InterchangeExceptions keep their exception object; anything else becomes message 2113
         // with its toString text.
         if (e instanceof InterchangeExceptions)
         {
            throw new RepositoryException(((InterchangeExceptions)e).getExceptionObject());
         }
         else
         {
            CxVector errorParms = new CxVector(3);
            errorParms.addElement(msgPrefix + ": ");
            errorParms.addElement("properties");
            errorParms.addElement(e.toString());
            throw new RepositoryException(msg.generateMsg(2113, 6, errorParms));
         }
      }
      finally
      {
	 if(localPS) persistentSession.release();
      }
   }

   /**
    * Loads all the attributes associated with this property into attributes.
    * @param key1 - identity string of the RepositoryEntity we are loading properties for
    * @param key2 - name of the property whose attributes are loaded
    * @exception RepositoryException
    * @exception PersistentSessionException
    */
   private final void loadAttributes(PersistentSession ps, String key1, String key2) 
                               throws RepositoryException, PersistentSessionException
   {
      ReposAttribute attrHelper = new ReposAttribute(msgPrefix + ":" +
                                                     " Property \"" +
                                                     getEntityName() + "\"");
      orderingVector = new Vector();
      attributes = new Hashtable(REPOS_DEFAULT_HASH_TABLE_SIZE);
      CxVector tmp = new CxVector();
      attrHelper.load(ps, key1, keyType, key2, attributes, tmp);
     Iterator ite = tmp.iterator();
     while(ite.hasNext()) { orderingVector.add(ite.next()); }
   }
   /**
    * Loads all the attributes associated with this property into attributes.
    * @param key1 - identity string of the RepositoryEntity we are loading properties for
    * @param key2 - name of the property whose attributes are loaded
    * @exception RepositoryException
    * @exception PersistentSessionException
    */
   private final void loadAttributes(String key1, String key2) 
						throws RepositoryException, PersistentSessionException
   {
      loadAttributes(null, key1, key2); 
   }

   /**
    * Writes this property to the repository.
    * @exception RepositoryException
    */
   protected final void write(PersistentSession ps) throws RepositoryException
   {
      // write() and update() hand off to each other on isNewObject, so only one of them does the
      // work. The flag is cleared only after the insert succeeds.
      if (!isNewObject)
      {
         update(ps);
         return;
      }
      
      reorderAttributes();

      // Attributes are written before the property row. If the insert then fails, isNewObject
      // stays true, so the next write() repeats both steps.
      if (attributes != null)
      {
         for (Enumeration attrEnum = attributes.elements(); 
                         attrEnum.hasMoreElements();
                          ) 
         {
            ReposAttribute attr = (ReposAttribute)attrEnum.nextElement();
            attr.write(ps);
         }
      }
    	
      try
      {
         if (isTraceEnabled(2))
            printTrace("Writing property "+getEntityName());
   
         // Ready to write to DB
         ps.executeImmediate(writeQuery, mapToVector());
            
         //set isNewObject to false once we've written successfully to the db.
         isNewObject = false;
      }
      catch (InterchangeExceptions e)
      {
         CxVector errorParms = new CxVector(5);
         errorParms.addElement(msgPrefix +": ");
         errorParms.addElement("property");
         errorParms.addElement(getEntityName());
         errorParms.addElement(e.getMessage());
         throw new RepositoryException(msg.generateMsg(2118, 6, errorParms));
      }
   }

   /**
    * Creates the DB objects to support the repository.
    * @exception RepositoryException
    */
   public final void createSchema(PersistentSession ps) throws RepositoryException
   { 
      if (isTraceEnabled(6))
         printTrace("Creating schema for "+MY_TABLE_NAME);
     
      // Codes 1 and 2 use nvarchar columns and a clustered unique index, 3 and 5 use varchar, and
      // 4 gets only propIndex. Any other code fails with 2139 before the version row is touched.
      if(getConfiguredDbms()==REPOS_DB_SQL_SERVER || getConfiguredDbms()==REPOS_DB_SQL_ANYWHERE)
      {
         try
         {
            ps.executeImmediate("create table " + MY_TABLE_NAME + 
                                " (id nvarchar(160) not null," +
                                " propertyName nvarchar(80)not null," + 
                                " idType integer," + 
                                " numAttributes integer)");
   
            // propIndex makes (id, propertyName, idType) unique, which lets update() and delete()
            // address one row by those three values.
            ps.executeImmediate("create unique clustered index propIndex on " +
                                MY_TABLE_NAME +
                                "(id, propertyName, idType)");
                                
            ps.executeImmediate("create index prop2Index on " + MY_TABLE_NAME +
                                "(id, idType)");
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
            ps.executeImmediate("create table " + MY_TABLE_NAME + 
                                " (id varchar(160) not null," +
                                " propertyName varchar(80)not null," + 
                                " idType integer," + 
                                " numAttributes integer)");

            ps.executeImmediate("create unique index propIndex on " +
                                MY_TABLE_NAME +
                                "(id, propertyName, idType)");
                                
            ps.executeImmediate("create index prop2Index on " + MY_TABLE_NAME +
                                "(id, idType)");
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
            ps.executeImmediate("create table " + MY_TABLE_NAME + 
                                " (id varchar(160) not null," +
                                " propertyName varchar(80)not null," + 
                                " idType integer," + 
                                " numAttributes integer)");

            ps.executeImmediate("create unique index propIndex on " +
                                MY_TABLE_NAME +
                                "(id, propertyName, idType) cluster allow reverse scans");
                                
            ps.executeImmediate("create index prop2Index on " + MY_TABLE_NAME +
                                "(id, idType) allow reverse scans");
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
            ps.executeImmediate("create table " + MY_TABLE_NAME + 
                                " (id varchar(160) not null," +
                                " propertyName varchar(80)not null," + 
                                " idType integer," + 
                                " numAttributes integer)");

            ps.executeImmediate("create unique cluster index propIndex on " +
                                MY_TABLE_NAME +
                                "(id, propertyName, idType)");
         }
         catch (InterchangeExceptions e)
         {
            throw new RepositoryException(msg.generateMsg(2006, 7, e.getMessage()));
         }
      }
      else
         throw new RepositoryException(msg.generateMsg(2139, 6)); 

      // The version row is handled only after tables and indexes exist, so a failed schema step
      // records no version.
      ReposVersion versionHelper = new ReposVersion(MY_TABLE_NAME, REPOSITORY_VERSION_NUMBER);
      versionHelper.registerAccessors(ps);
      
      //See if an entry already exists for this table, if so
      //then just delete it and insert new version.
      try
      {
         // A stored version that differs in either direction is replaced by
         // REPOSITORY_VERSION_NUMBER. An equal one is left alone, and a missing one is written.
         ReposVersion version = versionHelper.retrieve(ps, MY_TABLE_NAME);
         //Don't upgrade the schema if it's at the latest level
         if(version.getVersion().compareTo(REPOSITORY_VERSION_NUMBER) != 0)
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

   /**
    * Not supported for properties; always returns null.
    * @exception RepositoryException
    */
   public final Enumeration retrieve() throws RepositoryException
   {
      return null;
   }
   
   /**
    * Updates the DB entry for this property. 
    * Generates a RepositoryException if this property doesn't 
    * exist.
    * @exception RepositoryException
    */
   public final void update(PersistentSession ps) throws RepositoryException
   {
      if (isNewObject)
      {
         write(ps);
         return;
      }

      reorderAttributes();

      //Before we attempt to update the top level object we must
      //update all of the attributes.
      if (attributes != null)
      {
         // Attributes are updated even when the property itself is not dirty. A soft-deleted
         // attribute is dropped from the table after its update; the enumeration from
         // Hashtable.elements() does not throw on that removal.
         for (Enumeration attrEnum = attributes.elements(); 
                        attrEnum.hasMoreElements();
                          ) 
         {
            ReposAttribute attr = (ReposAttribute)attrEnum.nextElement();
            attr.update(ps);
            
            if (attr.isSoftDeleted())
            {
               attributes.remove(attr.getAttributeName());
            }
         }
      }

      //If this object isn't dirty, return here since we've
      //updated any attributes that were dirty.
      if (!dirty)
         return;

      CxVector parms = new CxVector();
      // Only numAttributes is rewritten. key, keyType and the name locate the row, so they must
      // still match the stored values.
      parms.addElement(new Integer(numAttributes));
      parms.addElement(key);
      parms.addElement(new Integer(keyType));
      parms.addElement(getEntityName());

      if (isTraceEnabled(2))
         printTrace("Updating property "+getEntityName());
      
      try
      {
         ps.executeImmediate(updateQuery, parms);

         // Zero rows means no row matches key, keyType and name. The session is rolled back before
         // the error; if the rollback fails, message 2003 is raised instead of 2114.
         if (ps.getUpdateCount() <= 0)
         {
            try
            {
               CxVector errorParms = new CxVector(4);
               ps.rollback();
               
               errorParms.addElement(msgPrefix + ": ");
               errorParms.addElement("property");
               errorParms.addElement(getEntityName());
               throw new RepositoryException(msg.generateMsg(2114, 6, errorParms));
            }
            catch (PersistentSessionException e)
            {
               CxVector errorParms = new CxVector(2);
               errorParms.addElement(e.getMessage());
               throw new RepositoryException(msg.generateMsg(2003, 7, errorParms));
            }
         }
      }
      catch (InterchangeExceptions e)
      {
         CxVector errorParms = new CxVector(5);
         errorParms.addElement(msgPrefix + ": ");
         errorParms.addElement("property");
         errorParms.addElement(getEntityName());
         errorParms.addElement(e.getMessage());
         throw new RepositoryException(msg.generateMsg(2116, 6, errorParms));
    }
      
   }

   /**
    * Deletes this property and all its attributes from the repository.
    */
   public final void delete(PersistentSession ps) throws RepositoryException
   {
      CxVector parms = new CxVector();
      parms.addElement(key);
      parms.addElement(new Integer(keyType));
      parms.addElement(getEntityName());

      if (isTraceEnabled(4))
         printTrace("Deleting property "+getEntityName());
      
      try
      {
         // The property row goes first. If it is missing, the method rolls back and stops with
         // ReposEntityNotFoundException 2136, leaving the attributes in place.
         ps.executeImmediate(deleteQuery, parms);
      }
      catch (PersistentSessionException e)
      {
         CxVector errorParms = new CxVector(5);
         errorParms.addElement(msgPrefix + ": ");
         errorParms.addElement("property");
         errorParms.addElement(getEntityName());
         errorParms.addElement(e.getMessage());
         throw new RepositoryException(msg.generateMsg(2117, 6, errorParms));
      }
      if (ps.getUpdateCount() <= 0)
      {
         try
         {
            CxVector errorParms = new CxVector(4);
            ps.rollback();
            
            errorParms.addElement(msgPrefix + ": ");
            errorParms.addElement("property");
            errorParms.addElement(getEntityName());
            throw new ReposEntityNotFoundException(msg.generateMsg(2136, 6, errorParms));
         }
         catch (PersistentSessionException e)
         {
            CxVector errorParms = new CxVector(2);
            errorParms.addElement(e.getMessage());
            throw new RepositoryException(msg.generateMsg(2003, 7, errorParms));
         }
      }
   
      //We need to be sure that we delete all the attributes that 
      //this property owns.  This is so we don't leave any rows in 
      //the CxReposAttributes table with the same key values to 
      //this property.
      if (attributes != null)
      {
         for (Enumeration attrEnum = attributes.elements(); 
                        attrEnum.hasMoreElements();
                          ) 
         {
            ReposAttribute attr = (ReposAttribute)attrEnum.nextElement();
            attr.delete(ps);
         }
         // The collections and count are cleared only when a table existed; orderingVector is left
         // as it was.
         attributes = null;
         numAttributes = 0;
      }   
   }
   
   
   /**
    * Deletes this property and its attributes, ignoring attributes
    * that no longer exist.
    */
   public final void migrationDelete(PersistentSession ps, String connectorName) 
   	throws RepositoryException 
    {
      // Same steps as delete(), except that attributes already gone from the repository are
      // ignored. The property row itself must still exist, or 2136 is raised.
      CxVector parms = new CxVector();
      parms.addElement(key);
      parms.addElement(new Integer(keyType));
      parms.addElement(getEntityName());

      if (isTraceEnabled(4))
         printTrace("Deleting property "+getEntityName());
      
      try
      {
         ps.executeImmediate(deleteQuery, parms);
      }
      catch (PersistentSessionException e)
      {
         CxVector errorParms = new CxVector(5);
         errorParms.addElement(msgPrefix + ": ");
         errorParms.addElement("property");
         errorParms.addElement(getEntityName());
         errorParms.addElement(e.getMessage());
         throw new RepositoryException(msg.generateMsg(2117, 6, errorParms));
      }
      if (ps.getUpdateCount() <= 0)
      {
         try
         {
            CxVector errorParms = new CxVector(4);
            ps.rollback();
            
            errorParms.addElement(msgPrefix + ": ");
            errorParms.addElement("property");
            errorParms.addElement(getEntityName());
            throw new ReposEntityNotFoundException(msg.generateMsg(2136, 6, errorParms));
         }
         catch (PersistentSessionException e)
         {
            CxVector errorParms = new CxVector(2);
            errorParms.addElement(e.getMessage());
            throw new RepositoryException(msg.generateMsg(2003, 7, errorParms));
         }
      }
   
      //We need to be sure that we delete all the attributes that 
      //this property owns.  This is so we don't leave any rows in 
      //the CxReposAttributes table with the same key values to 
      //this property.
      if (attributes != null)
      {
         for (Enumeration attrEnum = attributes.elements(); 
                        attrEnum.hasMoreElements();
                          ) 
         {
            ReposAttribute attr = (ReposAttribute)attrEnum.nextElement();
            attr.deleteIgnoreNotExist(ps);
         }
         attributes = null;
         numAttributes = 0;
      }   
   }
   
    /**
    * This method deletes all properties in the table.
    * <b>This is a dangerous method, make sure when you call this that
    * you really mean to!</b>
    */
   public final void deleteAll(PersistentSession ps) throws RepositoryException
   {
      if (isTraceEnabled(4))
         printTrace("Deleting all properties");

      try
      {
         // Removes the rows of every owner, not just this property's key, and touches no attribute
         // rows.
         ps.executeImmediate("delete from " + MY_TABLE_NAME);
      }
      catch (InterchangeExceptions e)
      {
         throw new RepositoryException(msg.generateMsg(2117, 6, "properties", e.getMessage()));
      }
   }
   
   
    /**
     * Upgrades the CxReposProperties table if necessary.
     */
   public final void upgrade() throws RepositoryException
   {
      PersistentSession ps = null;
      try
      {
         ReposVersion version = new ReposVersion();
         version = version.retrieve(MY_TABLE_NAME);
         // Versions compare as strings, character by character: a stored "2.0.0" or "4.1.0" is
         // below "4.2.0" and triggers the upgrade. A connection is opened only when an upgrade is
         // needed.
         if(version.getVersion().compareTo(REPOSITORY_VERSION_NUMBER) < 0)
         {
            ps = getConnection();
            
            //Check if the table's version is less than 2.0.0 then update
            //the schema to allow NULL to be not null
            if(version.getVersion().compareTo(OLD_REPOSITORY_VERSION) < 0 &&
               getConfiguredDbms() == REPOS_DB_ORACLE)
            {
      	       // Runs only for dbms 3 with a stored version below "2.0.0": "1.9.0" qualifies,
      	       // "2.0.0" does not.
      	       CxContext.log.logMsg(msg.generateMsg(97, 5, MY_TABLE_NAME));
               ps.executeImmediate("alter table " + MY_TABLE_NAME + " modify propertyName not null"); 
               ps.executeImmediate("alter table " + MY_TABLE_NAME + " modify id not null"); 
            }
            
            // prop2Index is recreated below for every DBMS. An existing one is dropped first here
            // for 3 and 5, and inside alterTableSchema for 1.
            if (ps.existsIndex(null, MY_TABLE_NAME, "prop2Index") &&
                     (getConfiguredDbms() == REPOS_DB_ORACLE ||
                      getConfiguredDbms() == REPOS_DB_DB2))
            {
              ps.executeImmediate("drop index prop2Index ");
            }
            
            if (getConfiguredDbms() == REPOS_DB_SQL_SERVER)
               alterTableSchema(ps);
             
            // For dbms 4, createSchema never made this index, so this is where it first appears.
            ps.executeImmediate("create index prop2Index on " +
                                MY_TABLE_NAME + "(id, idType)");
            
            // The stored version is raised only after every statement above has succeeded, so a
            // failure leaves it old and the upgrade runs again.
            version.setEntityVersion(new CxVersion(REPOSITORY_VERSION_NUMBER));
            version.update(ps);
         }
      }
      catch (InterchangeExceptions e) 
	  {
		 throw new RepositoryException(e.getExceptionObject());
	  } 
      finally
      {
         // Released only if the upgrade branch opened a connection.
         if (ps != null)
	 		ps.release();
      }
   }
   
   
   //This alters the schema of the table to meet the 
   //current repository version number.
   private void alterTableSchema(PersistentSession ps) throws RepositoryException
   {
      //
      //We need to drop the indexes before altering the columns.
      //
      try
      {
         // For dbms 1 the index is named through its table; upgrade() uses the bare index name for
         // 3 and 5.
         if(ps.existsIndex(null, MY_TABLE_NAME, "propIndex"))
         {
               ps.executeImmediate("Drop Index " + MY_TABLE_NAME + ".propIndex");
        }
	 
         if(ps.existsIndex(null, MY_TABLE_NAME, "prop2Index"))
            ps.executeImmediate("Drop Index " + MY_TABLE_NAME + ".prop2Index");
              
             
         // The columns are altered only after both indexes are gone. Only propIndex is recreated
         // here; upgrade() recreates prop2Index right after this returns.
         ps.executeImmediate("alter table " + MY_TABLE_NAME + 
                             " alter column id nvarchar(160)not null");
         
         ps.executeImmediate("alter table " + MY_TABLE_NAME + 
                             " alter column propertyName nvarchar(80)not null");
         
         ps.executeImmediate("create unique clustered index propIndex on " +
                             MY_TABLE_NAME +
                             "(id, propertyName, idType)");
     }
     catch(Exception ex)
     {
         throw new RepositoryException(msg.generateMsg(2260, 7, MY_TABLE_NAME, ex.toString())); 
     }

	 
   }

   
   /**
    * Maps the data members of this ReposProperty into a CxVector object.
    * @exception RepositoryException
    */
   public final CxVector mapToVector() throws RepositoryException
   {
      CxVector returnVector = new CxVector();
      
      // Element order must match writeQuery and mapFromVector: key, name, keyType, numAttributes.
      returnVector.addElement(key);
      // The limit matches the 80-character propertyName column: 80 characters pass, 81 fail with
      // 2154. Only the name is checked, not the 160-character id.
      if (getEntityName().length() > 80)
      {
         CxVector errorParms = new CxVector(4);
         errorParms.addElement(msgPrefix);
         errorParms.addElement("property");
         errorParms.addElement(getEntityName());
         errorParms.addElement(new Integer(80));
         throw new RepositoryException(msg.generateMsg(2154,6, errorParms));
      }
      else
      {
      returnVector.addElement(getEntityName());
      Integer intObj = new Integer(keyType);
      returnVector.addElement(intObj);
      intObj = new Integer(numAttributes);
      returnVector.addElement(intObj);
      }
      return returnVector;
   }

   /**
    * Initializes the data members of this ReposProperty from a CxVector object.
    * @param fromVector - Vector object containing the data with which to
    * initialize this ReposProperty.
    * @exception RepositoryException
    */
   public final void mapFromVector(CxVector fromVector) throws RepositoryException
   {
      int currIndex = 0;
      
      try
      {
         key = (String)fromVector.elementAt(currIndex++);
         setEntityName((String)fromVector.elementAt(currIndex++));
         
         //Don't know how these will respond cross db.
         Object o = fromVector.elementAt(currIndex++);
         // Numeric columns can arrive as BigDecimal or Integer depending on the database. intValue
         // drops any fraction, so 3.9 becomes 3. Any other type fails with a ClassCastException,
         // which is not caught here.
         if (o instanceof BigDecimal)
         {
            BigDecimal bd = (BigDecimal) o;
            keyType = bd.intValue();
         }
         else
            keyType = ((Integer)o).intValue();
   
         o = fromVector.elementAt(currIndex++);
         if (o instanceof BigDecimal)
         {
            BigDecimal bd = (BigDecimal) o;
            numAttributes = bd.intValue();
         }
         else
            numAttributes = ((Integer)o).intValue();
      }
      catch (ArrayIndexOutOfBoundsException e)
      {
         // Only an index error becomes 2001. The name is reported if the second element had
         // already been read.
         CxVector errorParms = new CxVector(2);
         errorParms.addElement(msgPrefix + ": ");
         if (getEntityName() == null)
           errorParms.addElement("ReposProperty");
         else
           errorParms.addElement(getEntityName());
         throw new RepositoryException(msg.generateMsg(2001, 7, errorParms));
      }

   }

   /**
    * Adds an ReposAttribute to this ReposProperty. 
    * This object will represent the ReposAttribute in the collection.  After
    * successfully upgrading all attributes write() should be called to
    * save the state of the ReposProperty.
    *
    * @param name - The name to give this attribute.
    * @param type - The type of this attribute
    * @param value - The value for this attribute
    * @param description - The description of this attribute
    * @exception RepositoryException
    */
   public final void addAttribute(String name,
                                  int type, String value,
                                  String description)
                                        throws RepositoryException
   {
      addAttribute(null, name, type, value, description);
   }
   
   public final void addAttribute(PersistentSession ps, String name,
                                  int type, String value,
                                  String description)
                                        throws RepositoryException
   {
      if (isTraceEnabled(2))
         printTrace("Adding attribute " + name + ", " + type + ", " + value);
         
      //put description only.  Values for name and value is <None> 
      if(NONE.equalsIgnoreCase(name) &&
         NONE.equalsIgnoreCase(value) )
      {
         name = NONE+"&"+description;
      }
      
      if (attributes == null)
      {
         attributes = new Hashtable(REPOS_DEFAULT_HASH_TABLE_SIZE);
      }

      if (orderingVector == null)
         orderingVector = new Vector();

      // The duplicate check runs on the rewritten name and is case-sensitive.
      if (attributes.containsKey(name))
      {
    	  CxVector errorParms = new CxVector(5);
    	  errorParms.addElement(msgPrefix + ": ");
    	  errorParms.addElement("property");
    	  errorParms.addElement(getEntityName());
    	  errorParms.addElement("attribute");
    	  errorParms.addElement(name);
    	  throw new RepositoryException(msg.generateMsg(2108, 6, errorParms));
      }

      ReposAttribute newAttr = new ReposAttribute(ps, key, keyType,
                                                  getEntityName(), name, type, value,
                                                  msgPrefix + "Property " + getEntityName());
      newAttr.setDescription(description);
      attributes.put(name, newAttr);

      orderingVector.addElement(newAttr);
      // The setter also marks the property dirty, so update() stores the new count. The attribute
      // goes to the end of orderingVector.
      setNumAttributes(numAttributes + 1);
   }

   /**
    * Adds an ReposAttribute to this ReposProperty. 
    * This object will represent the ReposAttribute in the collection.  After
    * successfully upgrading all attributes write() should be called to
    * save the state of the ReposProperty.
    * @param name - The name to give this attribute.
    * @param type - The type of this attribute
    * @param value - The value for this attribute
    * @exception RepositoryException
    */
   public final void addAttribute(String name,
                                  int type, String value)
                                        throws RepositoryException
   {
      addAttribute((PersistentSession) null, name, type, value);
   }
   
   public final void addAttribute(PersistentSession ps, String name,
                                  int type, String value)
                                        throws RepositoryException
   {
      addAttribute(ps, name, type, value, "");
   }

   /**
    * Adds an ReposAttribute to this ReposProperty and places 
    * it at the specified position.
    * This object will represent the ReposAttribute in the collection.  After
    * successfully upgrading all attributes write() should be called to
    * save the state of the ReposProperty.
    * @param name - The name to give this attribute.
    * @param value - The value for this attribute
    * @param position - the ord position of the attribute.
    * @exception RepositoryException
    */
   public final void addAttribute(String name, 
                                  String value, int position)
                                        throws RepositoryException
   {
      addAttribute((PersistentSession) null, name, value, position);
   }
   
   public final void addAttribute(PersistentSession ps, String name, 
                                  String value, int position)
                                        throws RepositoryException
   {
      Object lastElement = null;
      
      if (isTraceEnabled(2))
         printTrace("Adding attribute "+name+", "+value+", "+position);
      
      if (attributes == null)
         attributes = new Hashtable(REPOS_DEFAULT_HASH_TABLE_SIZE);

      if (orderingVector == null)
         orderingVector = new Vector();
  
      // A negative position is rejected with 2133; zero is the first slot.
      if (position < 0)
      {
         CxVector errorParms = new CxVector(4);
         errorParms.addElement(msgPrefix + ": ");
         errorParms.addElement(new Integer(position));
         errorParms.addElement(name);
         throw new RepositoryException(msg.generateMsg(2133, 6, errorParms));
      }
    
      if (attributes.containsKey(name))
      {
    	  CxVector errorParms = new CxVector(5);
    	  errorParms.addElement(msgPrefix + ": ");
    	  errorParms.addElement("property");
    	  errorParms.addElement(getEntityName());
    	  errorParms.addElement("attribute");
    	  errorParms.addElement(name);
    	  throw new RepositoryException(msg.generateMsg(2108, 6, errorParms));
      }


      // Positional attributes are always created with type 0 and no description.
      ReposAttribute newAttr = new ReposAttribute(ps, key, keyType,
                                                  getEntityName(), name, 
                                                  0,
                                                  value, position, 
                                                  msgPrefix + "Property " + getEntityName());
      attributes.put(name, newAttr);

      setNumAttributes(numAttributes + 1);

      try
      {
        // An empty vector throws NoSuchElementException here, which leaves lastElement null and
        // skips the reorder test.
        lastElement = orderingVector.lastElement();
      }
      catch (NoSuchElementException e)
      {
      }

      //This keeps linear order, without this it would still be ordered, but
      //the attribute at 2 might be immediately following the attribute 
      //at 20.
      if (lastElement != null && position <= orderingVector.indexOf(lastElement))
      {
         reorderAttributes = true;
      }
      else if (position > orderingVector.size())
      {
         orderingVector.setSize(position);
      }

      // Example with three attributes at indexes 0 to 2. Position 1 sets reorderAttributes and
      // shifts the old 1 and 2 up to 2 and 3. Position 3 appends. Position 20 first pads indexes 3
      // to 19 with null, so the vector ends with size 21, and the ordered enumeration then yields
      // those null slots.
      orderingVector.insertElementAt(newAttr, position);
   }

   
   /**
    * Removes the specified attribute from this property.
    * @exception RepositoryException
    */
   public final void deleteAttribute(String name) throws RepositoryException
   {
      PersistentSession persistentSession = null;
      persistentSession = getConnection();
      try
      {
         // The connection opened here is released both on success and on RepositoryException.
         deleteAttribute(name, persistentSession);
         persistentSession.release();
      }
      catch(RepositoryException e)
      {
         persistentSession.release();
         throw e;
      }
      
      
   }
      
    
    /**
    * Removes the specified attribute from this property.
    * @exception RepositoryException
    */
   public final void deleteAttribute(String name, PersistentSession persistentSession) throws RepositoryException
   {  
      if (isTraceEnabled(4))
         printTrace("Deleting attribute "+ name);

      if (attributes == null)
      {
         CxVector errorParms = new CxVector(5);
         errorParms.addElement(msgPrefix + ": ");
         errorParms.addElement("attribute");
         errorParms.addElement(name);
         errorParms.addElement("property");
         errorParms.addElement(getEntityName());
         throw new ReposEntityNotFoundException(msg.generateMsg(2106, 6, errorParms));
      }

      // The attribute leaves the table before the repository delete runs and is not put back if
      // that delete throws.
      ReposAttribute attr = (ReposAttribute)attributes.remove(name);
      if (attr == null)
      {
         CxVector errorParms = new CxVector(5);
         errorParms.addElement(msgPrefix + ": ");
         errorParms.addElement("attribute");
         errorParms.addElement(name);
         errorParms.addElement("property");
         errorParms.addElement(getEntityName());
         throw new ReposEntityNotFoundException(msg.generateMsg(2106, 6, errorParms));
      }

      try
      {
         attr.delete(persistentSession);
         // Decremented directly, so dirty is not set, and update() writes the new count only if
         // something else marks the property dirty.
         numAttributes--;
         //We must update the ordering vector.
      }
      catch(RepositoryException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         CxVector errorParms = new CxVector(6);
         errorParms.addElement(msgPrefix);
         errorParms.addElement("property");
         errorParms.addElement(getEntityName());
         errorParms.addElement("");
         errorParms.addElement(key);
         errorParms.addElement(e.toString());
         throw new RepositoryException(msg.generateMsg(2120, 6, errorParms));
      }
      
      
      try
      {
         // Removing the last element keeps positions contiguous; any other removal sets
         // reorderAttributes. An empty ordering vector skips this step.
         Object temp = orderingVector.lastElement();

         //If we remove from anywhere but the end we need to reorder.
         if (!temp.equals(attr))
         {
            reorderAttributes = true;
         }
        
         orderingVector.removeElement(attr);
      }
      catch (NoSuchElementException e)
      {
         //Do nothing
      }
   }
    
    /**
    * Removes the specified attribute from this property, ignoring
    * an attribute that does not exist.
    * @exception RepositoryException
    */
   public final void deleteAttributeIgnoreNotFound(String name, PersistentSession persistentSession) throws RepositoryException
   {  
      if (isTraceEnabled(4))
         printTrace("Deleting attribute "+ name);

      if (attributes == null)
      {
         CxVector errorParms = new CxVector(5);
         errorParms.addElement(msgPrefix + ": ");
         errorParms.addElement("attribute");
         errorParms.addElement(name);
         errorParms.addElement("property");
         errorParms.addElement(getEntityName());
         throw new ReposEntityNotFoundException(msg.generateMsg(2106, 6, errorParms));
      }

      // A name missing from the table is tolerated, but a property with no table at all still
      // fails with 2106 above.
      ReposAttribute attr = (ReposAttribute)attributes.remove(name);
      
      try
      {
         if (attr != null)
         {
             attr.deleteIgnoreNotExist(persistentSession);
             // Unlike deleteAttribute, this path marks the property dirty. If deleteIgnoreNotExist
             // throws ReposEntityNotFoundException, the count stays unchanged and the method
             // carries on.
             setNumAttributes(numAttributes - 1);
         }
      }
      catch(ReposEntityNotFoundException ex)
      {
         
      }
      catch(RepositoryException e)
      {
         throw e;
      }
      catch (Exception e)
      {
          e.printStackTrace();
         CxVector errorParms = new CxVector(6);
         errorParms.addElement(msgPrefix);
         errorParms.addElement("property");
         errorParms.addElement(getEntityName());
         errorParms.addElement("");
         errorParms.addElement(key);
         errorParms.addElement(e.toString());
         throw new RepositoryException(msg.generateMsg(2120, 6, errorParms));
      }
      
      
      try
      {
         Object temp = orderingVector.lastElement();

         //If we remove from anywhere but the end we need to reorder.
         if (!temp.equals(attr))
         {
            reorderAttributes = true;
         }
        
         orderingVector.removeElement(attr);
      }
      catch (NoSuchElementException e)
      {
         //Do nothing
      }
   }
   /**
    * Removes all attributes belonging to this property.  
    * Removals are reflected in the DB upon successful commination
    * of this method.
    * @exception RepositoryException
    */
   public final void deleteAllAttributes() throws RepositoryException
   {
      PersistentSession persistentSession = null;
      if (isTraceEnabled(4))
         printTrace("Deleting all attributes for property "+getEntityName());

      // A property with no table returns without opening a connection.
      if (attributes == null)
      {
         return;
      }

      persistentSession = getConnection();

      try
      {
         Enumeration enumeration = attributes.elements();

         // All deletes share one unit of work. The collections are cleared only after the commit,
         // so after a rollback they are still held in memory.
         persistentSession.beginWork();

         while (enumeration.hasMoreElements())
         {
            ReposAttribute attr = (ReposAttribute)enumeration.nextElement();
            attr.delete(persistentSession);
            // Decremented directly, so dirty is not set.
            numAttributes--;
         }

         persistentSession.commit();
         persistentSession.release();
         
         orderingVector = null;
         attributes = null;
      }
      catch (Exception e)
      {
         try
         {
            // A failing rollback is reported as 2003. The connection is released on every path.
            persistentSession.rollback();
            persistentSession.release();

            CxVector errorParms = new CxVector(4);
            errorParms.addElement(msgPrefix);
            errorParms.addElement("all attributes for property");
            errorParms.addElement(getEntityName());
           
            if (e instanceof InterchangeExceptions)
               errorParms.addElement(e.getMessage());
            else
               errorParms.addElement(e.toString());

            throw new RepositoryException(msg.generateMsg(2117, 7, errorParms));
         }
         catch (PersistentSessionException e1)
         {
            persistentSession.release();

            CxVector errorParms = new CxVector(2);
            errorParms.addElement(e1.getMessage());
            throw new RepositoryException(msg.generateMsg(2003, 7, errorParms));
         }
      }
   }
   
   /**
    * This method sets the value of an existing attribute if it exists.
    * If the attribute does not exist the attribute is added and the
    * value is set to the attribute.
    */
   public final void setSafeAttributeValue(String name, int type, String value)
                                                                throws RepositoryException
   {
       if (attributeExists(name))
       {
           findAttribute(name).setAttributeValue(value);
       }
       else
       {
           // attributeExists looks up the exact table key. When both name and value are "<None>",
           // the stored key becomes "<None>&", so a second call with the same arguments does not
           // see it as existing and fails with 2108.
           addAttribute(name, type, value);
       }
   }
   
      
   /**
    * Returns the requested specified ReposAttribute.
    * @exception ReposEntityNotFoundException with code 2101 if the attribute 
    * with the specified key does not exist.
    */
   public final ReposAttribute findAttribute(String name) throws RepositoryException
   {
      if (attributes == null)
         throwAttributeNotFound(name);

      ReposAttribute attr = (ReposAttribute)attributes.get(name);
      if (attr == null)
      {
         throwAttributeNotFound(name);
      }
      return attr;
   }

   /**
    * Returns the requested specified ReposAttribute.
    * Ignore the case of name.
    * @exception ReposEntityNotFoundException with code 2101 if the attribute
    * with the specified key does not exist.
    */
   public final ReposAttribute findAttributeIgnoreCase(String name) throws RepositoryException
   {
      if (attributes == null)
         throwAttributeNotFound(name);
      Enumeration enumeration = attributes.elements();
      boolean done = false;
      ReposAttribute attr = null;
      while(!done)
      {
         if(!enumeration.hasMoreElements())
         {
            done = true;
            continue;
         }
         attr = (ReposAttribute)enumeration.nextElement();
         // Matches on each attribute's entity name, not the table key. The table's order is
         // undefined, so among names differing only in case, any one may be returned.
         if(attr.getEntityName().equalsIgnoreCase(name))
         {
            done = true;
            continue;
         }
         attr = null;
      }
      if (attr == null)
      {
         throwAttributeNotFound(name);
      }
      return attr;
   }
   private void throwAttributeNotFound(String name) throws ReposEntityNotFoundException
   {
      CxVector errorParms = new CxVector(5);
      errorParms.addElement(msgPrefix + ": ");
      errorParms.addElement("attribute");
      errorParms.addElement(name);
      errorParms.addElement("property");
      errorParms.addElement(getEntityName());
      throw new ReposEntityNotFoundException(msg.generateMsg(2101, 6, errorParms));
   }
   
   /**
    * Checks if an attribute already exists in the correct name space
    */
   public boolean attributeExists(String attrName)
   {
       if (attributes == null)
         return false;
         
       return attributes.containsKey(attrName);
   }
    
   /**
    * Returns an enumerator for getting the attributes belonging to this property.
    * If getOrdered is true then the enumeration will contain the attributes 
    * in ordinal position, else it will contain them in an undefined order.
    */
   public final Enumeration getAttrEnumerator(boolean getOrdered)
   {
      if (getOrdered)
      {
         if (orderingVector == null)
         {
            // An empty enumeration stands in for a missing collection, so callers never get null.
            CxVector temp = new CxVector(1);
            return temp.elements();
         }         
	 
         // May contain null slots left by positional inserts past the end.
         return orderingVector.elements();
      }
      else
      {
         if (attributes == null)
         {
            CxVector temp = new CxVector(1);
            return temp.elements();
         }
         return attributes.elements();
      }
   }

   /**
    * Gives every attribute the ordinal position of its place in the
    * ordering vector.
    */
   private final void reorderAttributes()
   {
      // Runs only when an insert or delete has set the flag, and clears it.
      if (!reorderAttributes || orderingVector == null)
         return;
      //Order of the attributes may be bad.  Go through enum and correct them.
      if (isTraceEnabled(7))
         printTrace("Re-ordering attributes");

      for (Enumeration attrEnum = orderingVector.elements(); 
                     attrEnum.hasMoreElements();
                       ) 
      {
         ReposAttribute attr = (ReposAttribute)attrEnum.nextElement();
         if (attr == null)
            continue;

         if (isTraceEnabled(7))
            printTrace("Attribute "+attr.getEntityName()+": OldPosition = "+
                       attr.getOrdinalPosition()+" NewPosition = "+
                       orderingVector.indexOf(attr));

         // Each ordinal becomes the attribute's vector index: removing b from [a, b, c] moves c
         // from 2 to 1.
         attr.setOrdinalPosition(orderingVector.indexOf(attr));
      }
      reorderAttributes = false;
   }

   
   public final void changeOwnerShip(String newOwner, int newKeyType)
   {
      key = newOwner;
      keyType = newKeyType;
      // The prefix is rebuilt for a collaboration whatever newKeyType is.
      msgPrefix = "Collaboration \"" + newOwner+"\"";
      
      // Marks the property new, so the next write() inserts rows under the new owner instead of
      // updating the old ones.
      isNewObject = true;

      if (attributes != null)
      {
         for (Enumeration enumeration = attributes.elements();
                        enumeration.hasMoreElements();
                          )
         {
            ReposAttribute attr = (ReposAttribute)enumeration.nextElement();
            // Attributes are re-keyed under this property's name so their rows follow the new
            // owner.
            attr.changeOwnerShip(newOwner, newKeyType, getEntityName());
         }
      }
   }

   public final int getKeyType()
   {
      return keyType;
   }
   public final void setKeyType(int val_)
   {
      keyType = val_;
      // Marks dirty so update() rewrites the row; setKey, setIsNewObject and setAttributes do not.
      dirty = true;
   }

   public final int getNumAttributes()
   {
      return numAttributes;
   }
   public final void setNumAttributes(int val_)
   {
      numAttributes = val_;
      dirty = true;
   }

   public final boolean getIsNewObject()
   {
      return isNewObject;
   }
   public final void setIsNewObject(boolean isNewObject_)
   {
      isNewObject = isNewObject_;
   }     

   public final void setKey(String key_) 
   { 
      key = key_; 
   }
   public final String getKey() 
   {
      return key; 
   }
   
   public final void setMsgPrefix(String value)
   {
      msgPrefix = value;
   }
   
   public final Hashtable getAttributes()
   {
      // Returns the live table; changes made through it bypass numAttributes and orderingVector.
      return attributes;
   }   
   public final void setAttributes(Hashtable attributes_)
   {
      // Replaces only the table; orderingVector and numAttributes are left as they were.
      attributes = attributes_;
   }
   
   /**
    * Loads a property which has doc as its blob in the DB.
    * @param componentType - The type of component the property is associated 
    *                        with.
    * @param id - The identity of the parent of the property to load.
    * @see storeXMLDoc(String, String, String, boolean).
    * @exception RepositoryException
    */
   public static final String loadXMLDoc(String componentType, String id) 
                                          throws RepositoryException
   {
      return loadXML(componentType, id, PROPERTY_DOC);
   }
   
   /**
    * Loads a property which has doc as its blob in the DB.
    * @see loadXMLDoc( String componentType, String id)
    */
   public static final String loadXMLDoc(String componentType, String id, 
					 PersistentSession ps) 
                                          throws RepositoryException
   {
      return loadXML(componentType, id, ps, PROPERTY_DOC);
   }
   
    
    /**
    * Loads the XML doc as a blob associated with the componenType of componentType.
    * @exception RepositoryException 
    */
   private static final String loadXML(String componentType, String id, int type) 
                                        throws RepositoryException
   {
      return loadXML(componentType, id, null, type);
   }
   
    /**
    * Loads the XML doc as a blob associated with the componenType of componentType.
    * @exception RepositoryException 
    */
   private static final String loadXML(String componentType, String id, PersistentSession ps, int type) 
                                        throws RepositoryException
   {
      // The blob id is id with the numeric type appended: id "Coll" and PROPERTY_DOC 1 give
      // "Coll1". storeXML and deleteXMLDoc build the same id.
      ReposBlob xmlBlob = new ReposBlob(componentType, id+type);
      if(ps == null)
        xmlBlob.retrieveIt();
      else
	xmlBlob.retrieve(ps);

      // A data type of 0 is reported as error 2243.
      if (xmlBlob.getDataType() == 0)
      {
          throw new RepositoryException(CxContext.msgs.generateMsg(
                                 2243, 6,
                                 id + "Property definition"));
      }

      byte[] xmlBytes = xmlBlob.getBlob();
      
      // A missing or zero-length blob yields null rather than an empty string.
      if (xmlBytes == null || xmlBytes.length == 0)
         return null;
      String xmlDoc = null;
      try
      {
         // "UTF8" and "UTF-8" name the same charset, which every Java platform must support, so
         // text stored by storeXML decodes unchanged.
         xmlDoc = new String(xmlBytes, "UTF8");
      }
      catch (UnsupportedEncodingException uee)
      {
         CxContext.log.logMsg(uee.toString());
      }
      
      return xmlDoc;
   }

   /**
    * Stores the XML doc as a blob associated with the entity "key".
    * @param componentType - The type of component the property is associated with.
    * @param id - The identity of the parent of the property to store to.
    * @param doc - The text String to store.
    * @see loadXMLDoc(String, String).
    * @exception RepositoryException
    */
   public static final void storeXMLDoc(String componentType, String id, 
                                        String doc, boolean update) throws RepositoryException
   {
      storeXML(componentType, id, doc, PROPERTY_DOC, update);
   }

   
   /**
    * Stores the XML doc as a blob associated with the componenType of componentType.
    */
   public static final void storeXMLDoc(String componentType, String id, 
                                        String doc, PersistentSession ps, boolean update) throws RepositoryException
   {
      storeXML(componentType, id, doc, ps, PROPERTY_DOC, update);
   }

    /**
    * Stores the XML doc as a blob associated with the entity "key".
    * @param componentType - The type of component the property is associated with.
    * @param id - The identity of the parent of the property to store to.
    * @param doc - The text String to store.
    * @see loadXMLDoc(String, String).
    * @exception RepositoryException
    */
   
   private static final void storeXML(String componentType, String id, String doc, 
                                      int type, boolean update) throws RepositoryException
   {
      storeXML(componentType, id, doc, null, type, update);
   }
   /**
    * Stores the XML doc as a blob associated with the entity "key".
    */
   private static final void storeXML(String componentType, String id, String doc, PersistentSession ps, 
                                      int type, boolean update) throws RepositoryException
   {
      ReposBlob xmlBlob = new ReposBlob(componentType, id+type);
      try
      {
         // doc must not be null. The update flag alone chooses between update and write.
         xmlBlob.setBlob(doc.getBytes("UTF-8"));
      } 
      catch (UnsupportedEncodingException uee)
      {
         CxContext.log.logMsg(uee);
      }
      if(ps == null)
      {   
         if (update)
        	xmlBlob.update();
         else
        	xmlBlob.write();
      }
      else
      {
         if (update)
            xmlBlob.update(ps);
         else
            xmlBlob.write(ps);
      }	
   }

   
   /**
    * Removes the specified DOC blob for a given componentType and id.
    * @param componentType - The type of object you are trying to delete blob for.
    * @param id - The identity string of the object.
     * @exception RepositoryException
    */
   public static final void deleteXMLDoc(String componentType, String id) throws RepositoryException
   {
      // PROPERTY_DOC is appended here so the id matches the one loadXML and storeXML build.
      deleteXML(componentType, (id+PROPERTY_DOC), null);
   }
   public static final void deleteXMLDoc(String componentType, String id, PersistentSession ps) throws RepositoryException
   {
      deleteXML(componentType, (id+PROPERTY_DOC), ps);
   }

   private static final void deleteXML(String componentType, String id, PersistentSession ps) throws RepositoryException
   {
      ReposBlob xmlBlob = new ReposBlob(componentType, id);
      if(ps == null)
        xmlBlob.delete();
      else
	xmlBlob.delete(ps);
   }

}
