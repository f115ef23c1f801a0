package PrineVel;

/**
 * QueueLL implements a FIFO queue in a low level, fast manner.
 * It is also used as a LIFO queue via dequeueFromTail and enqueueAtHead.
 */


public class QueueLL {
	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";
    
    /**
     * The queue is a circular doubly linked ring. head is a sentinel, and the first element is
     * head.next.
     */
    private QueueLLNode head;
	private QueueLLNode tail;
	private int size = 0;

    /**
     * Recycled nodes are kept on a list linked only through next, capped at maxFreeNodes.
     */
    private QueueLLNode freeNodes = null;
	private int freeNodesCount = 0;
	private int maxFreeNodes = 50;
	
	/**
	 * Default constructor for QueueLL.  Creates an empty queue.
	 */
	public QueueLL() {
		// allocNode returns a node linked to itself, so this single node forms an empty ring with
		// tail == head.
		head = allocNode();
		tail = head;
	}
	
	/**
	 * Constructor for QueueLL.  Creates an empty queue that keeps at most
	 * maxFreeNodes recycled nodes.
	 * @param maxFreeNodes the maximum number of free nodes to keep.
	 */
	public QueueLL(int maxFreeNodes) {
		this();
		// Set after this(), so the sentinel is allocated while the default cap of 50 is still in
		// force.
		this.maxFreeNodes = maxFreeNodes;
	}
	
	/**
	 * Constructor for QueueLL.  Creates queue with contents defined
	 * by <incoming objects>.
	 * @param objects the initial content of the new Queue.
	 */
	
	public QueueLL(Object[] objects) {
		// The unsynchronized _enqueue is enough here, because no other thread can see the queue
		// during construction.
		this();
		for (int i=0;i<objects.length;i++) {
			_enqueue(objects[i]);
		}
	}
	
	/**
	 * Returns true if QueueLL is empty, no elements stored in it.
	 * @return true if queue is empty
	 */
	public synchronized boolean isEmpty() { return tail == head; }
	
	/**
	 * Returns number of elements in queue.
	 * @return the number of elements in queue.
	 */
	public synchronized int size() { return size; }
	
	/**
	 * Sets the maximum number of elements to store in a freeNodes queue.
	 */
	public synchronized void resetMaxSize(int newSize) { maxFreeNodes = newSize; }
	
	/**
	 * Adds the supplied elements to the queue.
	 * @param data the Object to add to this queue
	 */	
	public synchronized void enqueue(Object data) {
		_enqueue(data);
		// Wakes every thread blocked in dequeue or dequeueFromTail with wait == true.
		notifyAll();
	}
	
	private void _enqueue(Object data) {

		QueueLLNode node = allocNode();
		node.data = data;
		node.prev = tail;
		// In the ring, tail.next is the sentinel head, so the new node is inserted between the old
		// tail and head.
		node.next = tail.next;
		tail.next.prev = node;
		tail.next = node;
		
		tail = node;
		size++;  
	}
	
	/**
	 * Adds given element to the head of the queue.
	 * @param data the Object to add to this queue
	 */
	
	public synchronized void enqueueAtHead(Object data) {

		QueueLLNode node = allocNode();
		node.data = data;
		// The node goes right after the sentinel head, so the next dequeue returns it.
		node.next = head.next;
		node.prev = head;
		head.next.prev = node;
		head.next = node;

		if (tail == head)
			tail = node;
		size++;
		notifyAll();
	}

    synchronized public Object dequeue (boolean wait) throws InterruptedException {
		if (wait)
			while (isEmpty()) wait();
		else if (isEmpty()) return null;
		
		QueueLLNode node = head.next;
		Object data = node.data;
		// If the last element is removed, tail is moved back to the sentinel before unlinking,
		// which restores the empty state tail == head.
		if (tail == node)  // last node in queue?
			tail = head;  // yes, move tail to empty queue
		node.prev.next = node.next;
	 	node.next.prev = node.prev;
		size--;
		freeNode(node);
		return data;
	}
	
	/**
	 * dequeueFromTail is mainly used for making the queue into a stack.
	 * @param wait whether to wait while the queue is empty.
	 */
	synchronized public Object dequeueFromTail (boolean wait) throws InterruptedException {
		
		if (wait)
			while (isEmpty()) wait();
		else if (isEmpty()) return null;
		
		QueueLLNode node = tail;
		Object data = node.data;
		// Moving tail to the previous node makes the queue usable as a stack together with
		// enqueue.
		tail = node.prev;
		node.prev.next = node.next;
		node.next.prev = node.prev;
		size--;
		freeNode(node);
		return data;	
	}
	
	/**
	 * peek() provides a view of the head of the queue.
	 * peek() Does not remove the element.
	 * @return Object data of the head element
	 */	
	synchronized public Object peek () { 
		if (isEmpty())
			return null; 
		
		return head.next.data;
	}
	
	/**
	 * peekAtTail() provides a view of the tail of the queue.
	 * peekAtTail() Does not remove the element.
	 * @return Object data of the tail element
	 */
	synchronized public Object peekAtTail () { 
		if (isEmpty())
			return null; 
		
		return tail.data;
	}
	
	/**
	 * removeAllElements() removes all the elements from the queue.
	 */
	synchronized public void removeAllElements() {
	    try {
			// dequeue(false) never waits, so the catch block is not reached by this call.
			while(dequeue(false)!=null){}
		} catch (InterruptedException e) {}
	}
	
	/**
	 * Returns queue as an array of Objects
	 * @return queue as array
	 */
	synchronized public Object[] toArray() {
	    Object[] array = new Object[size];
		QueueLLNode pos = head.next;
		for (int i = 0; i<size; pos = pos.next)
			array[i++] = pos.data;
		return array;
	}
	
	protected synchronized QueueLLNode allocNode () {
		QueueLLNode node;
		if (freeNodes == null) 
		    node = new QueueLLNode();
		else {
			node = freeNodes;
			freeNodes = node.next;
			freeNodesCount--;
		}
		node.next = node;
		node.prev = node;
		return node;
	}
	
	protected synchronized void freeNode(QueueLLNode node) {
		// Links and data are cleared so that a recycled or discarded node keeps nothing reachable.
		node.next = null;
		node.prev = null;
		node.data = null;
		// Once the free list holds maxFreeNodes nodes, further nodes are left for garbage
		// collection. Lowering the cap does not trim nodes that are already cached.
		if (freeNodesCount < maxFreeNodes) {
			node.next = freeNodes;
			freeNodes = node;
			freeNodesCount++;
		}
	}
	
}
