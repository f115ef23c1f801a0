package PrineVel.CachingServices;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Class that enumerates (hands back) elements in a vector.
 * This class can be used with the Scavengeables pool class such that the objects
 * in the pool can be called in an MRU order (instead of the default LRU order).
 */
public class MruListEnumerator implements Enumeration {
	/**
	 * Walks the given Vector from the highest index down to 0. In ObjectPool, index 0 holds the
	 * MRU object, so that object comes out last.
	 */
	private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";
	Vector mruList;
	int currIndex;

	/**
	 * This is the constructor for the class.  It takes an input to a 
	 * non-null mru list
	 */
	public MruListEnumerator(Vector mru) {
		// The Vector is shared, not copied. Adding or removing elements during enumeration can
		// skip or repeat elements, or throw.
		mruList = mru;
		// An empty vector gives -1 here, so hasMoreElements is false at once. A null vector throws
		// NullPointerException.
		currIndex = mru.size() - 1;
	}

	/**
	 * This method will tell the caller if there are more elements in the Vector that
	 * have not yet been returned.
	 *
	 * @return The boolean indicating that there are more elements (if true that there
	 * are, else false).
	 */
	public boolean hasMoreElements() {
		if(currIndex >= 0) {
			return true;
		} 
		return false;
	}


	/**
	 * This method will return the next element on the Vector.
	 *
	 * @exception ArrayIndexOutOfBoundsException thrown if the last element was already
	 * returned.
	 * @return The Object that has been retrieved from the Vector.
	 */
	public Object nextElement() {
		// The post-decrement reads the current index and then steps down. A call after the end
		// asks for index -1 and throws.
		return (mruList.elementAt(currIndex--));
	}
}
