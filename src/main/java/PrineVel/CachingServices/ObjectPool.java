package PrineVel.CachingServices;

import java.util.Enumeration;
import java.util.Vector;

/**
 * This pool is extended by specific pools to handle the component specific
 * object pool needs.
 * This is like a Queue of objects.
 * new objects are added to the front of the queue (MRU), and the
 * least recently used object is at the back.
 */
public class ObjectPool {
	private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";

	protected String name;
	protected ObjectCache cacheRef;
	/**
	 * Index 0 holds the MRU object and the last index holds the LRU object. putMRU and putLRU add
	 * at those two ends.
	 */
	private Vector mruList;

	/**
	 * This method is used to init the pool object
	 */
	public void init(ObjectCache ownerCache, String poolName) {
		// Create the Vector that holds all the objects in the pool
		
		// this Vector will be marked as synchronized (no need to lock it when used)
		mruList = new Vector();
		// init must run before any other method, because mruList stays null until then. Calling
		// init again replaces the list and drops every pooled object.
		cacheRef = ownerCache;
		name  = poolName;
	}

	/**
	 * The method will return the least recently used object.  It will return null
	 * is no items are available in the pool for returning.
	 */
	public Scavengeable getLRU() {
		Scavengeable obj = null;

		try {
			// The size check and elementAt are separate calls on the Vector, so another thread can
			// shrink it in between. The catch turns that case into a null return.
			if(mruList.size() == 0) {
				return obj;
			} else {
				obj = (Scavengeable) mruList.elementAt(mruList.size() - 1);
			}

			return obj;
		} catch(ArrayIndexOutOfBoundsException ioobe) {
			//nothing to be done here, just want to return null
			return obj;
		}
	}

	/**
	 * Adds the object to the pool (to the bottom).
	 */
	public final void putLRU(Scavengeable obj) {
		// Appends at the end, so obj becomes the next getLRU result. Duplicates are not checked.
		mruList.add(obj);
	}

	/**
	 * Adds object to MRU.  This method how ever does not check to know if the object
	 * is already contained within the pool, this is caller responsiblity.
	 * 
	 */
	public final void putMRU(Scavengeable obj) {
		// Inserting at 0 shifts every existing element up by one index.
		mruList.insertElementAt(obj, 0);
	}

	/*
	 * Gets the most recently used object in list
	 */
	public Scavengeable getMRU() {
		Scavengeable obj = null;

		try {
			// Same race as in getLRU: an empty or just-emptied pool yields null.
			if(mruList.size() == 0) {
				return obj;
			} else {
				obj = (Scavengeable) mruList.elementAt(0);
			}

			return obj;
		} catch(ArrayIndexOutOfBoundsException ioobe) {
			//nothing to do here, just want to return null
			return obj;
		}
	}

	/*
	 * Removes the element in the cache of this type, this is used when
	 * we need to remove arbitrary objects (i.e. objects which have been killed).
	 * This method does not check for sanity, it is the caller responsibility.
	 */
	protected void removeObject(Scavengeable obj) {
		// Removes only the first element equal to obj, and does nothing if obj is absent.
		mruList.removeElement(obj);
	}

	/*
	 * Remove the element which has been marked as the MRU object
	 */
	protected void removeMRU() {
		// Throws ArrayIndexOutOfBoundsException when the pool is empty.
		mruList.removeElementAt(0);
	}

	/**
	 * Returns the  enumerator of the MRU list used in the pool.
	 */
	public final Enumeration getPoolEnumerator() {
		// The enumerator reads the live list, from the LRU end toward the MRU end.
		return new MruListEnumerator(mruList);
	}

	/**
	 * Returns the size of the MRU list used for this pool
	 */
	protected final int getMRUListSize() {
		return mruList.size();
	}

	/**
	 * This method is used to get a reference to the object cache
	 * for which this pool belongs
	 */
	public final ObjectCache getOwnerCache() {
		return cacheRef;
	}
}
