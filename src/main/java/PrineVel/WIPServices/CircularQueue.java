package PrineVel.WIPServices;

/**
 * A CircularQueue is a Queue whose head is connected next to the tail.
 * The CircularQueue enables accessing all of its elements in turn,as if
 * you are sitting around a conference table where everyone speaks once
 * in turn. It is up to the user to terminate the access.
 *
 */
public class CircularQueue  {
    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

        /**
         * Sentinel node. When the queue is empty the anchor links to itself, so add and remove
         * need no head or tail cases. firstElement and lastElement on an empty queue return the
         * anchor's null object.
         */
        Node m_anchor = new Node(null,null,null);
        protected int count;

        static class Node {
           WIPObject m_wipObject;
           Node m_next;
           Node m_prev;

           Node(WIPObject obj, Node next, Node prev ) {
               m_wipObject = obj;
               m_next = next;
               m_prev = prev;
            }
        }

        CircularQueue() {
            m_anchor.m_next = m_anchor;
            m_anchor.m_prev = m_anchor;
            count = 0;
        }

        /**
         * Appends just before the anchor, which is the tail. The returned node is the handle for
         * removeNode.
         */
        Node addElement(WIPObject wipObject)
        {
            Node tail = m_anchor.m_prev;
            Node newNode = new Node(wipObject, m_anchor, tail);
            m_anchor.m_prev = newNode;
            tail.m_next = newNode;
            count++;
            return newNode;
        }

        boolean removeNode(Node node)
        {
            boolean success=false;

            // A removed node has null links, so removing it again returns false and leaves count
            // unchanged.
            if ((node != null) && (node.m_prev != null) && (node.m_next != null))
            {
                node.m_prev.m_next = node.m_next;
                node.m_next.m_prev = node.m_prev;
                node.m_prev = null;
                node.m_next = null;
                count--;
                success=true;
            }

            return success;
        }

        WIPObject firstElement()
        {
            return (m_anchor.m_next != null) ? m_anchor.m_next.m_wipObject : null;
        }
        
        WIPObject lastElement()
        {
            return (m_anchor.m_prev != null) ? m_anchor.m_prev.m_wipObject : null;
        }

        int size()
        {
            return count;
        }
}
