package PrineVel;

import java.util.Enumeration;

/**
 *
 * Queue.java
 *
 * This is the implementation of a Queue backed by a CxVector.
 *
 */
public class Queue {
	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";
	private  CxVector queue;

	/**
	 * Creates a new instance of Queue
	 */
	public Queue() {
		// Elements are appended at the end and read from index 0, so append() and first() give
		// FIFO order.
		queue = new CxVector ();

	}
	
	/**
	 * Creates a new instance of Queue and appends object as its first element.
	 * @param object The object to add to the queue.
	 */
	public Queue(Object object) {
		queue = new CxVector();
		queue.addElement(object);
	}
	
	public void append(Object object) {
		queue.addElement(object);
	}
	
	/**
	 * Puts the object in front of everything already queued, so it becomes the next first().
	 */
	public void insert(Object object) {
		try {
			queue.insertElementAt(object, 0);
		} catch (ArrayIndexOutOfBoundsException e) {
			// ignored
		}
	}
	
	/**
	 * Removes all the elements from the Queue.
	 */
	public void clear() {
		queue.removeAllElements();
	}
	
	/**
	 * Returns the number of elements in this queue.
	 */
	public int entries() {
		return queue.size();
	}
	
	/**
	 * Returns the first element in the queue.
	 */
	public Object first() {
		return queue.firstElement();
	}
	
	/**
	 * Returns the last element in this queue.
	 */
	public Object last() {
		return queue.lastElement();
	}
	
	/**
	 * Removes the given element from the queue
	 * @param elem The element to be removed from the queue.
	 */
	public void removeElement(Object elem) {
		queue.removeElement(elem);
	}
	
	/**
	 * Gets an enumeration of all the elements in the queue.
	 */
	public Enumeration elements() {
		return queue.elements();
	}
}
