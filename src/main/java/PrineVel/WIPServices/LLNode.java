/*
 * Each node links both ways, so a node holding a WIPObject can be unlinked without walking the
 * list.
 */
package PrineVel.WIPServices;

/**
 * A node of the circular doubly linked list of LLWrapper; it holds one WIPObject.
 */
class LLNode
{
    WIPObject wipObject;
    LLNode next;
    LLNode prev;

    LLNode(WIPObject wipObject, LLNode next, LLNode prev)
    {
        this.wipObject = wipObject;
        this.next = next;
        this.prev = prev;
    }
}
