package Server;

import PrineVel.CxContext;
import PrineVel.CxHashMap;
import PrineVel.Exceptions.CxEngineDelObjNotFound;
import PrineVel.Exceptions.CxEngineDuplicateObject;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
* The requirement for this class is to maintain "Well-Known
* Global Resources" within the Interchange Server.
*
* To use this class, simply instantiate an instance, and then use
* the "insert" method to put the named reference into the registry.
* To access a reference contained within the registry, simply use the
* find method.
*
*/

public class RegistryService
{
    private final static String copyright = 
        "(C) Copyright Example Vendor 1997, 2003.";

    /**
     * Returns null both for an unknown name and for a name registered with a null reference.
     */
    public Object find(String objectName)
    {
		RegistryEntry entry = 
            (RegistryEntry) registryTable.get(objectName);

		if (entry != null) 
        {
			return entry.objRef;
		} 
        else 
        {
			return null;
		}
	}

    public void insert(String objectName, Object objectReference, 
		       String objectType) 
        throws CxEngineDuplicateObject 
    {
		// A name already present is rejected with CxEngineDuplicateObject and the existing entry
		// is kept.
		RegistryEntry entry = (RegistryEntry) registryTable.get(objectName);

		if (entry != null) 
        {
			throw new CxEngineDuplicateObject(
			    CxContext.msgs.generateMsg( 50, 7, objectName));
		} 
        else 
        {
			RegistryEntry newEntry = new RegistryEntry(objectName, objectReference, objectType);

			registryTable.put(objectName, newEntry);
		}
	}

	/**
	 * Deleting an unknown name throws CxEngineDelObjNotFound, built from the same message number
	 * as the duplicate error.
	 */
	public void delete(String objectName) throws CxEngineDelObjNotFound
    {
	    RegistryEntry entry = 
            (RegistryEntry) registryTable.remove(objectName);

	    if (entry == null)
        {
	        throw new CxEngineDelObjNotFound(CxContext.msgs.generateMsg(50, 7, objectName));
	    } else
        {
            entry = null;
	    }
	}


	/**
	 * Returns the live RegistryEntry values, not the stored references. Iterating it requires
	 * synchronizing on the map from getRegistryTable().
	 */
	public Collection values()
    {
        return registryTable.values();
	}

    public synchronized int getSize() 
    { 
        return registryTable.size(); 
    }

	public Map getRegistryTable() { return registryTable; }

	public void setRegistryTable(Map registryTable_) 
    {
		// The given map is wrapped, not copied, so changes made directly through registryTable_
		// bypass the lock.
		registryTable = Collections.synchronizedMap(registryTable_);
	}


    /**
     * This table is static, so every RegistryService instance shares the same entries, and
     * setRegistryTable replaces them for all.
     */
    private static Map registryTable = Collections.synchronizedMap(new CxHashMap());

}
