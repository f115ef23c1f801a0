package PrineVel;

/**
 * LinkHeader contains a set of linked objects.
 *
 */
public class LinkHeader {
	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";
	private LinkObj head;	// Start of linked list
	private LinkObj tail;	// End of linked list
	private int count;	// Length of linked list

	/**
	 * Constructor for LinkHeader
	 */
	public LinkHeader() {
		// The dummy head and tail are sentinels. Real nodes always sit between them, so linking
		// and unlinking never need null checks at the ends.
		head = new LinkObj("DummyHead");
		tail = new LinkObj("DummyTail");
	
		head.next = tail;
		head.prev = null;
		tail.next = null;
	}

	/**
	 * Remove a LinkObj from this linked list.
	 * @param obj The LinkObj to remove
	 */
	public void delink(LinkObj obj) {
		synchronized (this) {
			// obj must currently be in this list; its neighbours are relinked without any check.
			obj.prev.next = obj.next;
			obj.next.prev = obj.prev;
			count--;
		}
	}

	/**
	 *  Add a LinkObj to this linked list.
	 * @param obj The LinkObj to add
	 */
	public void addToList(LinkObj obj) {
		synchronized (this) {
			// New objects go right after the dummy head, so the list runs from newest to oldest.
			obj.next = head.next;
			obj.prev = head;
			head.next.prev = obj;
			head.next = obj;
			count++;
		}
	}
}
