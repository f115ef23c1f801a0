package PrineVel;

import PrineVel.Exceptions.BusObjDuplicateSpecNameException;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.xbom.model.BusObjSchema;

import java.util.Enumeration;

/**
 * This class manages a directory of Business Object Specifications.
 */
public class BusObjSpecDirectory {
   private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";
    /**
     * Each name maps to a BusObjVerList that holds every version stored under that name.
     */
    protected CxHashMap itemList;	// map of BusObjVerList objects, key=name, value=BusObjVerList object
    /**
     * Built lazily by getBusObjSchema. While it is null, insert, delete and update leave it alone.
     */
    private BusObjSchema m_bsr;

    /**
     * Constructor with no parameters.
     * By default this constructor will create a HashMap holding
     * the specifications.
     */
    public BusObjSpecDirectory() {
        itemList = new CxHashMap();
    }

    /**
     * Constructor with a default size.
     *
     * @param initialSize the requested initial size (not used)
     */
    public BusObjSpecDirectory (int initialSize) {
        // initialSize is ignored, so this behaves like the no-argument constructor.
        itemList = new CxHashMap();
    }

    /**
     * Insert a spec into the directory.
     *
     * @param item the spec to be inserted
     */
    public void insert(BusObjSpec item) throws BusObjDuplicateSpecNameException {
        BusObjVerList theList;

        if (true == itemList.containsKey(item.getName()))
        {
            // Spec found, add to collection
            theList = (BusObjVerList) itemList.get(item.getName());
            theList.insert(item); // this will throw duplicate name exception if appropriate
         }
        else
        {
            // New spec, create and add to list
            theList = new BusObjVerList();
            theList.insert(item);
            itemList.put(item.getName(), theList);
        }

        // Reached only if the list insert did not throw, so a duplicate leaves the schema
        // unchanged.
        if (this.m_bsr != null)
            this.m_bsr.addBusObjSpecDefinition (item.getBusObjSpecDefinition());
    }

    /**
     * Find the latest spec for the supplied name.
     *
     * @param itemName the name to be used for searching
     * @return the spec discovered, or null if not found
     */
    public BusObjSpec find (String itemName) {
        // Returns the latest version, or null if the name is unknown.
        BusObjVerList theList = (BusObjVerList) itemList.get(itemName);
        if (theList != null)
        return theList.find (CxVersion.LATESTVERSION);
        return null;
    }

    /**
     * Find a spec for the supplied name and version.
     *
     * @param itemName the name to be used for searching
     * @param itemVer the version to be located
     * @return the spec discovered, or null if not found
     */
    public BusObjSpec find (String itemName, String itemVer) {
        BusObjVerList theList = (BusObjVerList) itemList.get (itemName);
        if (theList != null)
            return theList.find(itemVer);
        return null;
    }

    /**
     * Find a spec for the supplied name and version.
     *
     * @param itemName the name to be used for searching
     * @param itemVer the version to be located
     * @return the spec discovered, or null if not found
     */
    public BusObjSpec find (String itemName, CxVersion itemVer) {
        BusObjVerList theList = (BusObjVerList) itemList.get (itemName);
        if (theList != null)
            return theList.find(itemVer);
        return null;
    }

    /**
     * Find a spec for the supplied name and version
     *
     * @param itemName the name to be used for searching
     * @param itemVer the version to be located
     * @return the spec discovered, or null if not found
     */
    public BusObjSpec find(String itemName, CxVersion itemVer, boolean ignoreMultBusObjSpecs) {
        // When the flag is set, the version is ignored and the first spec stored under the name is
        // returned.
        if (!ignoreMultBusObjSpecs)
            return find(itemName, itemVer);

        BusObjVerList theList = (BusObjVerList) itemList.get (itemName);
        if (theList != null)
            return (BusObjSpec)(theList.firstElement());
        return null;
    }


    /**
     * Delete the spec matching the supplied name an version.
     *
     * @param itemName the name to be used for searching
     * @param itemVer the version to be located
     */
    public void delete(String itemName, String itemVer) throws BusObjSpecNameNotFoundException {
        BusObjVerList theList;

        if (false == itemList.containsKey(itemName)) {
            throw new BusObjSpecNameNotFoundException(CxContext.msgs.generateMsg(63, 6, itemName));
        }

        theList = (BusObjVerList) itemList.get(itemName);
        theList.delete(itemVer); // this may throw an exception

        // The schema entry is removed by name, and only after the version has left the list
        // without an exception.
        if (this.m_bsr != null)
            this.m_bsr.removeBusObjSpecDefinition (itemName);
    }

    /**
     * Delete the spec matching the supplied name an version.
     *
     * @param itemName the name to be used for searching
     * @param itemVer the version to be located
     */
    public void delete(String itemName, CxVersion itemVer) throws BusObjSpecNameNotFoundException {
        BusObjVerList theList;

        if (false == itemList.containsKey(itemName)) {
            throw new BusObjSpecNameNotFoundException(CxContext.msgs.generateMsg(63, 6, itemName));
        }

        theList = (BusObjVerList) itemList.get(itemName);
        theList.delete(itemVer); // this may throw an exception

        if (this.m_bsr != null)
            this.m_bsr.removeBusObjSpecDefinition (itemName);
    }

    /**
     * Update the directory by removing the old spec and inserting the new one.
     *
     * @param oldItem the old spec
     * @param newItem the new spec
     */
    public void update(BusObjSpec oldItem, BusObjSpec newItem) throws BusObjSpecNameNotFoundException {
        // An unknown old name throws. A new spec with a different name, or with a version already
        // stored under another entry, returns without changing anything.
        if (!itemList.containsKey(oldItem.getName())) {
            throw new BusObjSpecNameNotFoundException(CxContext.msgs.generateMsg(63, 6, oldItem.getName()));
        }
        // update cannot change the name, since the name is the lookup key
        if (oldItem.getName().equals(newItem.getName())) {
            // item names match so same as delete old and insert new
            BusObjVerList theList = (BusObjVerList) itemList.get(oldItem.getName());
            BusObjSpec existing = theList.find(newItem.getVersion());
            if (existing != null && existing != theList.find(oldItem.getVersion()))
                return;
            // The old version is removed first so that inserting newItem does not collide with it.
            // The schema follows the same order, removing before adding.
            theList.delete(oldItem.getVersion());
            if (this.m_bsr != null)
                this.m_bsr.removeBusObjSpecDefinition (oldItem.getName());
            try {
                theList.insert(newItem);
                if (this.m_bsr != null)
                    this.m_bsr.addBusObjSpecDefinition (newItem.getBusObjSpecDefinition());
            } catch (BusObjDuplicateSpecNameException bodse) { } // we just deleted the record...
        }
    }

    /**
     * Return an enumeration containing all the specs.
     *
     * @return the spec list
     */
    public Enumeration getSpecList() {
        // Returns a snapshot of every version of every name. Later inserts or deletes do not
        // change it.
        Enumeration VerListEnum = itemList.elements();
        BusObjVerList VerListCur = null;
        CxVector BOSpecList = new CxVector();
        while (VerListEnum.hasMoreElements()) {
            VerListCur = (BusObjVerList)VerListEnum.nextElement();
            Enumeration BOSpecEnum = VerListCur.elements();
            while (BOSpecEnum.hasMoreElements()) {
                BOSpecList.addElement(BOSpecEnum.nextElement());
            }
        }
        return BOSpecList.elements();
    }


    /**
     * Load up the list with the specifications from the supplied map.
     *
     * @param ht the source of the add
     */
    public void setSpecList(CxHashMap ht) {
        // Replaces the map as given, so its values must be BusObjVerList objects. A schema that is
        // already built is not rebuilt.
        itemList = ht;
    }

    /**
     * Return the schema of all specs, building it on first use.
     */
    public BusObjSchema getBusObjSchema()
    {
        // Synchronized so that concurrent first calls build the schema only once. Insert and
        // delete do not take this lock.
        synchronized (this) {
            if (this.m_bsr == null)
                this.m_bsr = buildBusObjSchema();
        }

        return this.m_bsr;
    }


    private BusObjSchema buildBusObjSchema()
    {
            BusObjSchema bsr = new BusObjSchema ();

        Enumeration verListEnum  = itemList.elements ();
            while (verListEnum.hasMoreElements())
            {
               BusObjVerList verList = (BusObjVerList) verListEnum.nextElement ();
               Enumeration bSpec = verList.elements ();

                // There should only be one (but allow for more)
                while (bSpec.hasMoreElements())
                {
                   BusObjSpec bs = (BusObjSpec) bSpec.nextElement ();
                   // Every stored version is added, not only the latest.
                   bsr.addBusObjSpecDefinition(bs.getBusObjSpecDefinition());
                }
            }

        return bsr;
    }
}
