/*
 * Abstract base for repository entities that own named ReposProperty objects, held in a hashtable
 * keyed by each property's entity name that stays null until loadProperties, addProperty or
 * updateProperty creates it. Properties are built from and turned back into XML propertySet
 * objects, loaded through a helper ReposProperty, and written or deleted through a
 * PersistentSession the caller supplies, except deleteProperty, which opens its own connection.
 * Lookups come in three kinds: throwing ReposEntityNotFoundException, returning null, or creating
 * the property on demand. The class also manages files under the user's home directory: it deletes
 * serialized model files, and it reads and writes per-entity message text files whose names depend
 * on a locale taken from the entity's own attributes or, failing that, from server configuration.
 */
package Server.RepositoryServices;

import PrineVel.CxConfigException;
import PrineVel.CxContext;
import PrineVel.CxMsgFormat;
import PrineVel.Exceptions.ReposEntityNotFoundException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.FormatFileName;
import PrineVel.PersistentServices.PersistentSession;

import com.ibm.btools.entity.CWTypeLibrary.propertySet;
import com.ibm.btools.entity.CWTypeLibrary.simpleProperty;
import com.ibm.btools.orion.XmlEntity;
import com.ibm.btools.orion.XmlObjectVector;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * <p>
 * This is a parent class for an entity deriving from RepositoryEntity
 * that is allowed to have ReposProperty objects.
 * The properties are stored in the properties hashtable.
 * </p> 
 */
public abstract class ReposEntityWithProperties extends RepositoryEntity
{
	private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";

	/**
	 * Keyed by ReposProperty.getEntityName() with exact-case matching; null means no properties
	 * were ever loaded or added, and methods treat that either as empty or as a not-found error.
	 */
	protected Hashtable properties; 

	/**
	 * Locale-specific and locale-free message formats, rebuilt by setupMsgFormat on every read or
	 * save and set back to null once their file name has been used.
	 */
	private CxMsgFormat m_msgFormat 		= null;
	private CxMsgFormat m_alt_msgFormat 	= null;
	/**
	 * Message text that saveMsgFileContent writes out; while null, a save only deletes the
	 * existing file.
	 */
	private String 		m_messages 			= null;

	/**
	 * Builds a new ReposProperty from an XML propertySet without adding it to the table; returns
	 * null when the set has no name, and a property with no attributes when the set has no
	 * attribute list.
	 */
	public ReposProperty createPropertyWithAttrs(propertySet pSet) throws RepositoryException
	{
		ReposProperty newProp = null;
		// The generated XML fields are typed loosely, so each is cast to XmlEntity to read its
		// text value.
		String propertyName = pSet.name == null ? null : ((XmlEntity)pSet.name).getValue();

	    if(propertyName == null)
	    	return newProp;
    
		newProp = new ReposProperty(getEntityName(),propertyName, 
				getReposObjType(), getMsgPrefix());
	    if (pSet.property == null)
	    {
			return newProp;
	    }
   
		// Create an enumeration of the simpleProperty list    
	    Enumeration e = pSet.property.elements();
	    
	    if (e == null)
	    	return newProp;

	    while(e.hasMoreElements())
	    {
			simpleProperty p = (simpleProperty)e.nextElement();
			String aName = p.name == null ? null : ((XmlEntity)p.name).getValue();
			// Attributes without a name are skipped rather than added under a null key.
			if (aName == null)
				continue;
			
			String aValue	= p.value == null ? null : ((XmlEntity)p.value).getValue();
			int aType		= p.type == null ? 0 : 0;
			String aDesc	= p.description == null ? null : ((XmlEntity)p.description).getValue();
			
			// The four-argument overload is used only when a description is present, so a missing
			// description is never passed as null.
			if ( aDesc == null )
				newProp.addAttribute(aName, aType, aValue);
			else 
			    newProp.addAttribute(aName, aType, aValue, aDesc);
	    }
		return newProp;
	}

	/**
	 * Update the attributes of the given property from the property set;
	 * missing attributes are added, existing ones get the new value.
	 * @param prop property to update
	 * @param pSet propertySet
	 */
	public void updateFromXmlProperty( ReposProperty prop, propertySet pSet )
                               throws RepositoryException
	{
		// A set with no attribute list leaves the property unchanged.
		if (pSet.property == null)
		{
			return;
		}
	   
		Iterator it = pSet.property.iterator();
	    
		while (it.hasNext())
		{
			simpleProperty p = (simpleProperty)it.next();
			ReposAttribute ra = null;
			
			String name  = p.name == null ? null : ((XmlEntity)p.name).getValue();
			int type         = p.type == null ? 0 : 0;
			String value = p.value == null ? null : ((XmlEntity)p.value).getValue();
			String desc  = p.description == null ? null : ((XmlEntity)p.description).getValue();
		
		
			if (name == null)
				continue;

			// findAttribute may throw when the name is absent; the exception is swallowed so ra
			// stays null and the attribute is added below instead.
			try
            {
                ra = prop.findAttribute(name);
            }
			catch (RepositoryException re)
            { 
			}	
			// An existing attribute only has its value replaced; its type and description stay as
			// they were.
			if (ra == null)
				prop.addAttribute(name, type, value, desc);
			else
				ra.setAttributeValue(value);
		}		
	}
	
	/**
	 * Get this object's imp representation f the properties
	 * @return an array of property sets 
	 */
	public XmlObjectVector toXmlPropertySet()
	{	
		// A null ignore list means every property is converted.
		return toXmlPropertySet(null);
	}

	/**
	 * Get this object's impl representation f the properties, ignoring
	 * the specified properties.
	 * @param ignores list of properties
	 * @return an array of property sets 
	 */
	public XmlObjectVector toXmlPropertySet(String[] ignores)
	{
		// Starts empty, so an entity without a properties table yields an empty vector rather than
		// null.
		XmlObjectVector allProperties = new XmlObjectVector(propertySet.class);
		
		if (properties != null)
		{	
			Enumeration propertyEnum = properties.elements();
		
			while (propertyEnum.hasMoreElements())
			{
				ReposProperty rp = (ReposProperty)propertyEnum.nextElement();
				propertySet pSet = new propertySet();
				String  name = rp.getEntityName();
				
				boolean skip = false;
				
				// Names are compared with equals, so case must match: ignores {"LOCALE"} skips a
				// property named "LOCALE" but not one named "locale". Entries of the array must
				// not be null.
				if (ignores != null)
				{		
					for (int i=0; i < ignores.length; i++)
					{	
						if (ignores[i].equals(name))
						{	
							skip = true;
							break;
						}
					}
					if (skip) continue;
				}					

				((XmlEntity)pSet.name).setValue(name);

				// Each attribute is converted by ReposAttribute.toXmlObject and appended in the
				// order the attribute collection enumerates them.
				Enumeration attributeEnum = rp.getAttributes().elements();
				
				while (attributeEnum.hasMoreElements())
				{
					ReposAttribute ra = (ReposAttribute)attributeEnum.nextElement();
					
					simpleProperty xa = ra.toXmlObject();
					
					pSet.property.add(xa);
				}
				allProperties.add(pSet);
			}		   
			return allProperties;
		}
		return allProperties;
	}

	private ReposProperty loadPropertiesSetup()
	{
		// Always replaces the table, so any property added before a load is discarded.
		properties = new Hashtable(REPOS_DEFAULT_HASH_TABLE_SIZE);   // setup hash table
		// The helper is built from the entity's msgPrefix field; the msgPrefix argument of
		// loadProperties is not passed on.
		return new ReposProperty(msgPrefix);
	}

	protected void loadProperties(String msgPrefix, String key) throws RepositoryException
	{
		// Passes a null session through to the helper's load.
		loadProperties(null, msgPrefix, key);
	}

	protected void loadProperties(PersistentSession ps, String msgPrefix, String key) throws RepositoryException
	{
	    ReposProperty propertyHelper = loadPropertiesSetup();
		// The helper fills the freshly created table with the properties stored under key for this
		// object type.
		propertyHelper.load(ps, key, getReposObjType(),
						    properties);
	}

    /**
     * Removes the property from the in-memory table only; nothing is deleted from persistence,
     * unlike deleteProperty.
     */
    protected void deletePropertyForUpgrade(String propertyName) throws ReposEntityNotFoundException
    {   
        if (isTraceEnabled(4)) 
            printTrace("Deleting property " + propertyName + " from " + getEntityName());
            
        ReposProperty propToDelete = null;
        Vector errorParms;
        // Both a missing table and a missing name raise message 2106 with the same five
        // parameters.
        if (properties == null)
        {
            errorParms = new Vector(5);
            errorParms.addElement(msgPrefix + ": ");
            errorParms.addElement("property");
            errorParms.addElement(propertyName);
            errorParms.addElement("business object reference");
            errorParms.addElement(getEntityName());
            throw new ReposEntityNotFoundException(
                msg.generateMsg(2106, 6, errorParms));
        }
        propToDelete = (ReposProperty)properties.remove(propertyName);
        if(propToDelete == null)
        {
            errorParms = new Vector(5);
            errorParms.addElement(msgPrefix + ": ");
            errorParms.addElement("property");
            errorParms.addElement(propertyName);
            errorParms.addElement("business object reference");
            errorParms.addElement(getEntityName());
            throw new ReposEntityNotFoundException(
                msg.generateMsg(2106, 6, errorParms));
        }        
        
    }
    
	/**
	 * Removes the property from memory first and then deletes its stored form through a connection
	 * obtained here, so a failed persistent delete still leaves it out of the table.
	 */
	protected void deleteProperty(String propertyName) throws RepositoryException
	{
		PersistentSession persistentSession = null;
		
		if (isTraceEnabled(4)) 
		    printTrace("Deleting property " + propertyName + " from " + getEntityName());
		    
		ReposProperty propToDelete = null;
		Vector errorParms;
		if (properties == null)
		{
			errorParms = new Vector(5);
			errorParms.addElement(msgPrefix + ": ");
			errorParms.addElement("property");
			errorParms.addElement(propertyName);
			errorParms.addElement("business object reference");
			errorParms.addElement(getEntityName());
			throw new ReposEntityNotFoundException(
				msg.generateMsg(2106, 6, errorParms));
		}
		propToDelete = (ReposProperty)properties.remove(propertyName);
		if(propToDelete == null)
		{
		    errorParms = new Vector(5);
			errorParms.addElement(msgPrefix + ": ");
			errorParms.addElement("property");
			errorParms.addElement(propertyName);
			errorParms.addElement("business object reference");
			errorParms.addElement(getEntityName());
			throw new ReposEntityNotFoundException(
				msg.generateMsg(2106, 6, errorParms));
		}
		
		// The connection is released on success and before a RepositoryException is rethrown.
		persistentSession = getConnection();	
        try{
            propToDelete.delete(persistentSession);
            persistentSession.release();
        }
        catch(RepositoryException e)
        {
            persistentSession.release();
            throw e;
        }
		catch(Exception e)
		{
			// Any other exception is wrapped as message 2120, with its text as the sixth
			// parameter.
			errorParms = new Vector(6);
			errorParms.addElement(msgPrefix);
			errorParms.addElement("property");			
			errorParms.addElement(propertyName);
			errorParms.addElement("");				
			errorParms.addElement(getEntityName());				
			errorParms.addElement(e.toString());	
			throw new RepositoryException(msg.generateMsg(2120, 6, errorParms));
		}
	}

    /**
     * Execute a nested update within the context of the caller.
     */    
    protected void updateAllProperties(PersistentSession ps)
        throws RepositoryException
    {
        if( properties == null )
            return;
        Enumeration enumeration = properties.elements();
        ReposProperty prop;
        while(enumeration.hasMoreElements())
        {
            prop = (ReposProperty)enumeration.nextElement();
            prop.write(ps);
        }
    }
    
    /** 
     * Delete all properties from the entity.
     */     
	protected void deleteAllProperties(PersistentSession ps)
	    throws RepositoryException
	{
		// Deletes each property's stored form but leaves the in-memory table as it is.
		if (properties == null)
		    return;
		
		Enumeration enumeration = properties.elements();
        ReposProperty prop;
        while( enumeration.hasMoreElements() )
        {
            prop = (ReposProperty)enumeration.nextElement();
            prop.delete( ps );
        }
	}
	
	
    /**
     * Writes all properties to persistence.
     */
    protected void writeAllProperties(PersistentSession ps)
        throws RepositoryException
    {
        // Same loop as updateAllProperties: one write per property on the caller's session,
        // nothing when the table is null.
        if (properties == null)
            return;
        
        Enumeration enumeration = properties.elements();
        ReposProperty prop;
        while( enumeration.hasMoreElements() )
        {
            prop = (ReposProperty)enumeration.nextElement();
            prop.write( ps );
        }
    }
    
	/**
	 * Creates a property tied to this entity's name and object type without adding it to the
	 * table.
	 */
	public ReposProperty createEmptyProperty(String propertyName, String msgPrefix)
	    throws RepositoryException
	{
		return new ReposProperty(	getEntityName(),
									propertyName,
									getReposObjType(),
									msgPrefix);
	}
	
	/**
	 * Lookup-or-create: a missing property is created empty and added through addProperty, which
	 * also creates the table if it is still null.
	 */
	public ReposProperty getSafeProperty(String propertyName, String msgPrefix)
	    throws RepositoryException
	{
	    if( properties != null )
	    {
	        ReposProperty prop = (ReposProperty)properties.get(propertyName);
	        if( prop != null )
	        {
	            return prop;
	        }
	    }

	    // Oops, it's not there. Add it.

	    ReposProperty prop = createEmptyProperty(propertyName, msgPrefix);
	    addProperty(prop);
	    return prop;
	}

	/**
	 * Returns null when the table, the property or the attribute is missing; attributeExists is
	 * checked first so findAttribute is reached only for a present attribute.
	 */
	public String getSafeAttributeValue(String propertyName, String attributeName)
	    throws RepositoryException
	{
		String result = null;
	    if ( properties != null )
	    {
	        ReposProperty prop = (ReposProperty)properties.get(propertyName);
	        if( prop != null )
	        {
	            if( prop.attributeExists(attributeName) )
	            {
	                ReposAttribute attr = prop.findAttribute(attributeName);
	                result = attr.getAttributeValue();
	            }
	        }
	    }
	    return result;
	}

	/**
	 * Strict lookup: both a null table and an unknown name raise message 2101.
	 */
	public ReposProperty getProperty(String propertyName) throws RepositoryException
	{
		ReposProperty returnProp = null;
		Vector errorParms;
		if ( properties == null )	{
			errorParms = new Vector(5);
			errorParms.addElement(msgPrefix + ": ");
			errorParms.addElement("property");
			errorParms.addElement(propertyName);
			errorParms.addElement("business object reference");
			errorParms.addElement(getEntityName());
			throw new ReposEntityNotFoundException(
				msg.generateMsg(2101, 6, errorParms));
		}
		returnProp = (ReposProperty) properties.get(propertyName);
		if ( returnProp == null )   {
			errorParms = new Vector(5);
			errorParms.addElement(msgPrefix + ": ");
			errorParms.addElement("property");
			errorParms.addElement(propertyName);
			errorParms.addElement("business object reference");
			errorParms.addElement(getEntityName());
			throw new ReposEntityNotFoundException(
				msg.generateMsg(2101, 6, errorParms));
		}
		return returnProp;
	}

	/**
	 * Still throws when the table is null, but returns null for an unknown name.
	 */
	public ReposProperty getPropertyIgnoreNotFound(String propertyName) throws RepositoryException
	{
		ReposProperty returnProp = null;
		Vector errorParms;
		if ( properties == null )   {
			errorParms = new Vector(5);
			errorParms.addElement(msgPrefix + ": ");
			errorParms.addElement("property");
			errorParms.addElement(propertyName);
			errorParms.addElement("business object reference");
			errorParms.addElement(getEntityName());
			throw new ReposEntityNotFoundException(
				msg.generateMsg(2101, 6, errorParms));
		}
		returnProp = (ReposProperty) properties.get(propertyName);
		return returnProp;
	}

	/**
	 * Get the property, ignoring case for the key.
	 *
	 * @param propertyName name of the property to get
	 *
	 * @return ReposProperty of the named property
	 *
	 * @exception ReposEntityNotFoundException propertyName isn't found
	 */
	public ReposProperty getPropertyIgnoreCase(String propertyName) throws RepositoryException {

		ReposProperty returnProp = null;
		Vector errorParms;
		if ( properties == null )
		{
			errorParms = new Vector(5);
			errorParms.addElement(msgPrefix + ": ");
			errorParms.addElement("property");
			errorParms.addElement(propertyName);
			errorParms.addElement("business object reference");
			errorParms.addElement(getEntityName());
			throw new ReposEntityNotFoundException(
				msg.generateMsg(2101, 6, errorParms));
		}

		// Linear scan of the table; if two names differ only in case, which one is found depends
		// on the hashtable's enumeration order.
		Enumeration enumeration = properties.elements();
		boolean done = false;
        while ( !done )
		{
			if ( enumeration.hasMoreElements() == false )
			{
				done = true;
				continue;
			}
			returnProp = (ReposProperty)enumeration.nextElement();
			// For example, a request for "Locale" matches a stored property named "LOCALE".
			if ( returnProp.getEntityName().equalsIgnoreCase(propertyName) )
			{
				done = true;
				continue;
			}
			// Cleared after each miss so that running out of elements leaves null, which signals
			// not found.
			returnProp = null;
		}
		if ( returnProp == null )
		{
			errorParms = new Vector(5);
			errorParms.addElement(msgPrefix + ": ");
			errorParms.addElement("property");
			errorParms.addElement(propertyName);
			errorParms.addElement("business object reference");
			errorParms.addElement(getEntityName());
			throw new ReposEntityNotFoundException(
				msg.generateMsg(2101, 6, errorParms));
		}

		return returnProp;
	}
	/**
	 * An empty enumeration is returned for a null table so callers can iterate without a null
	 * check.
	 */
	public Enumeration getAllProperties()
	{
		if ( properties == null )
		{
			Vector temp = new Vector(1);
			return temp.elements();
		}
		return properties.elements();
	}
	
	/**
	 * Creates the table on first use and rejects a second property with the same exact-case name.
	 */
	public void addProperty(ReposProperty property) throws RepositoryException
	{
	    if (isTraceEnabled(2)) 
	        printTrace("Adding property " + property.getEntityName() + " to " +
	                    getEntityName()); 
	    
		Vector errorParms;
		if ( properties == null )
		{
			properties = new Hashtable(REPOS_DEFAULT_HASH_TABLE_SIZE);
		}
		if ( properties.containsKey(property.getEntityName()) )
		{
			errorParms = new Vector(5);
			errorParms.addElement(msgPrefix +": ");
			errorParms.addElement("Business object reference");
			errorParms.addElement(getEntityName());
			errorParms.addElement("property");
			errorParms.addElement(property.getEntityName());
			// Duplicates raise message 2108, with this entity's name before the property name.
			throw new RepositoryException(
				msg.generateMsg(2108, 6, errorParms));
		}
		properties.put(property.getEntityName(),property);
	}

	/**
	 * @see addProperty
	 * 
	 * This is a special method used for updating the properties of
	 * an entity that has ALREADY been loaded into memory.
	 * 
	 * Unlike addProperty, a property with the same name as one already
	 * in the hash table replaces it instead of causing an error.
	 */
	protected void updateProperty(ReposProperty property)
         throws RepositoryException
	{
	    if (isTraceEnabled(2)) 
	        printTrace("Updating property " + property.getEntityName() + " to " +
	                    getEntityName()); 
	    
    	if ( properties == null )
    	{
    		properties = new Hashtable(REPOS_DEFAULT_HASH_TABLE_SIZE);
    	}
    	// The property is flagged as not new before it is stored.
    	property.setIsNewObject(false);
    	properties.put(property.getEntityName(),property);
	}

	/**
	 * A missing property throws through getProperty, while a missing attribute gives null.
	 */
	public String getAttrValue(String propertyName, String attrName)
                               throws RepositoryException
	{
		String attrValue = (String)null;
		ReposProperty property = getProperty(propertyName);
		ReposAttribute attr;
		try {
		    attr = property.findAttribute(attrName);
		}
	    catch (ReposEntityNotFoundException e) {
	    	return (String)null; 
	    }
		attrValue = attr.getAttributeValue();
		return attrValue;
	}

	/**
	 * This method deletes a previously-stored, serialized representation of a MO.
	 */
	public final void delSerializedFile ( String endingPart ) throws RepositoryException
	{
		// Builds user.home/<subsystem>s/models/<entity><endingPart>.<ext>; for example subsystem
		// "DLM", entity "OrderMap" and endingPart "_map" give ~/DLMs/models/OrderMap_map.dlm.
		File outFile;
		String subSystemName = getSubSystemName();
		String fileExtension = null;

		// Only the "collaboration" and "DLM" subsystems have a model file extension; any other
		// name raises message 2249.
		if ( subSystemName.equals("collaboration") ) {
			fileExtension = "clm";
		} else if ( subSystemName.equals("DLM") ) {
			fileExtension = "dlm";
		} else {
			throw new RepositoryException(msg.generateMsg(2249, 6, subSystemName));
		}
        String fileName = System.getProperty("user.home") + 
		                  java.io.File.separator +
					      subSystemName + 
					      "s" + java.io.File.separator + "models" + java.io.File.separator +
                          getEntityName() + endingPart + "." + fileExtension;
		outFile = new File(fileName);
		// A file that does not exist is not an error; only a SecurityException from delete is
		// turned into a RepositoryException.
		if ( outFile.exists() )
		{
			try {
				outFile.delete();
			} catch (SecurityException e) {
				throw new RepositoryException(msg.generateMsg(2245, 6, "delete", fileName, e.getMessage()));
			}
		}
	}

	/**
	 * This method deletes a previously-stored, serialized representation of a MO.
	 */
	public final void delSerializedFile () throws RepositoryException
	{
		// DLM models carry the "_map" suffix, collaboration models none.
		String subSystemName = getSubSystemName();
		String endingPart = "";
		if( subSystemName.equals("DLM") )
			endingPart = "_map";
		delSerializedFile(endingPart);
	}

	/**
	 * Convenience method for getting this map's locale. 
	 */
	
	private final String getComponentLocale()
	{
		// Any RepositoryException, including a missing PropertyValues property, yields null so the
		// caller can fall back to the server locale.
		try {
			return getAttrValue("PropertyValues","LOCALE");
		} catch (RepositoryException re) {
			return (String)null;
		}
	}
	
	private final String getServerLocale()
	{
		String s = null;
		try {
			// Reads the LOCALE attribute of the LOCALIZATION section from the global server
			// configuration.
			s = CxContext.config.getAttrValue("LOCALIZATION","LOCALE");
		} catch (CxConfigException cfe) {
			return (String)null;
		}
		return s;
	}
	
	/**
	 * Prefers the entity's own locale and falls back to the server's; the result may still be
	 * null.
	 */
	public String getLocale()
	{
		String locale = null;

		locale = getComponentLocale();
		if (locale == null)
			locale = getServerLocale();
			
		return locale;	
	}

	/**
	 * Builds two candidates: ~/<subsystem>s/messages/<entity>_<locale>.txt and the same name
	 * without the locale. For subsystem "collaboration", entity "Billing" and locale "en_US" they
	 * are ~/collaborations/messages/Billing_en_US.txt and Billing.txt; a null locale is
	 * concatenated as the text "null".
	 */
	private final void setupMsgFormat()
	{
		String locale = null;
		
		locale = getLocale();

		String msgFileName = System.getProperty("user.home") + 
		                  java.io.File.separator +
						  getSubSystemName() + 
						  "s" + java.io.File.separator + "messages" + java.io.File.separator +
                          getEntityName() + "_" + locale + ".txt";
                          
        String noLocaleFileName = System.getProperty("user.home") + 
		                  java.io.File.separator +
						  getSubSystemName() + 
						  "s" + java.io.File.separator + "messages" + java.io.File.separator +
                          getEntityName() + ".txt";
                          
		m_msgFormat = new CxMsgFormat(msgFileName, "");
		m_alt_msgFormat = new CxMsgFormat(noLocaleFileName, "");
	}

	/**
	 * Takes the file name from the chosen format, maps it through FormatFileName.getLocalFileName,
	 * and clears that format field, so it needs setupMsgFormat to have run first.
	 */
	private File getFileInputStream(boolean alternateFormat)
	{
		String fileName;
		if (alternateFormat)
			fileName = m_alt_msgFormat.getMsgFileName();
		else
			fileName = m_msgFormat.getMsgFileName();
			
		String fileContent = null;

		String msgFileName = FormatFileName.getLocalFileName(fileName);

		if (alternateFormat) 
			m_alt_msgFormat = null;
		else 
			m_msgFormat = null;

		File rtnFile = new File(msgFileName);
		
		return rtnFile;

	}
		
	protected final String getMsgFileContent()
	{
		// Rebuilds both formats on every call, since a previous read or save cleared them.
		setupMsgFormat();
		int length = 0;
		
		if( m_msgFormat == null  )
			return (String)null;

		// Returns null unless at least one of the two formats reports wasMsgsIndexCreated.
		if (!(m_msgFormat.wasMsgsIndexCreated()) && !(m_alt_msgFormat.wasMsgsIndexCreated())) {
			m_msgFormat = null;
			return (String)null;
		}

		File inFile = null;
		FileInputStream fStream = null;
	
		// The locale-specific file is tried first; if it cannot be opened the locale-free file is
		// used, and if neither opens the result is null.
		try {
			inFile = getFileInputStream(false);
			fStream = new FileInputStream(inFile);
		} catch (FileNotFoundException e) {
			try {
				inFile = getFileInputStream(true);
				fStream = new FileInputStream(inFile);
			} catch (FileNotFoundException fnfe) {
				return (String)null;
			}
		}

		// The buffer is sized from File.length, cast to int.
		length = (int)inFile.length();

		byte[] buffer = new byte[length];
		int offset = 0;
		
		// A single read may return fewer bytes than asked, so reads continue at the advanced
		// offset until the buffer is full.
		while (offset < length) {			
			int readLen = 0;
			try {
				readLen = fStream.read(buffer, offset, length - offset);
				offset += readLen;
			} catch (IOException e) {
				// On a read error the stream is closed and null is returned instead of partial
				// content.
				try {fStream.close();}catch(IOException ex){}
				fStream = null;
				inFile = null;
				return (String)null;
			}
		}

		try {fStream.close();}catch(IOException e){}

		fStream = null;
		inFile = null;

		// The bytes are decoded with the platform default charset.
		return new String(buffer);
	}
	
	/**
	 * Always targets the locale-specific message file, and deletes any existing copy first so a
	 * null message text leaves no file behind.
	 */
	protected final void saveMsgFileContent() throws RepositoryException
	{
		setupMsgFormat();
		FileOutputStream fStream;

		String fileName = m_msgFormat.getMsgFileName();

		String msgFileName = FormatFileName.getLocalFileName(fileName);

		m_msgFormat = null;

		File outFile = new File(msgFileName);
		
		if ( outFile.exists() )
		{
			try {
				outFile.delete();
			} catch (SecurityException e) {
				throw new RepositoryException(msg.generateMsg(2245, 6, "delete", msgFileName, e.getMessage()));
			}
		}
		
		String messages = getMessages();
		if (messages == null)
			return;
		
		boolean fileOpen = false;
		
		try {
			// Creation failures raise message 2245 with "create"; later write failures use
			// "write".
			outFile.createNewFile();
			fStream = null;
		} catch (Exception e) {
				throw new RepositoryException(msg.generateMsg(2245, 6, "create", msgFileName, e.getMessage()));
		}

		try {
			fStream = new FileOutputStream(outFile);
			fileOpen = true;

			// The text is encoded as UTF-8, and println appends a line separator after it.
			OutputStreamWriter fWriter = new OutputStreamWriter(fStream, "UTF8");

			PrintWriter pWriter = new PrintWriter(fWriter, true);
			pWriter.println(messages);
			// Closing the PrintWriter also closes the wrapped writer and file stream.
			pWriter.close();
		} catch (Exception e) {
			// The stream is closed here only if it was opened before the failure.
			if ( fileOpen ) { try { fStream.close(); } catch (IOException ioe) { }	}
			throw new RepositoryException(msg.generateMsg(2245, 6, "write", msgFileName, e.getMessage()));
		}
	}
	
	/**
	 * The text is held in memory until the next saveMsgFileContent writes it.
	 */
	public void setMessages(String messages)
	{
		m_messages = messages;
	}
	
	public String getMessages()
	{
		return m_messages;
	}


}
