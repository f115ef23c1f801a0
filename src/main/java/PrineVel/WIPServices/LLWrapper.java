package PrineVel.WIPServices;

/**
 * A LLWrapper is a data structure whose head is connected to the  
 * tail forming a circular Link.
 * The LLWrapper enables accessing all of its elements in turn,as if
 * you are sitting around a conference table where everyone speaks once
 * in turn. It is up to the user to terminate the access.
 *
 */

 public class LLWrapper 
 {
    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

        /**
         * There is no sentinel. Head and tail are null when the list is empty; otherwise tail.next
         * is head and head.prev is tail.
         */
        LLNode head;
        LLNode tail=null;
        protected int count;

        public LLWrapper() {
            head = null;
            count = 0;
        }

        public LLNode addElement(WIPObject wipObject)
        {
           // The first node links to itself. Later nodes go after tail, and the ring is closed
           // back to head.
           LLNode newNode = new LLNode(wipObject, null, null);
           if(head == null)
           {
              head = newNode;
              tail = head;
              newNode.next = head; 
              newNode.prev = head;
           }
           else
           {
              tail.next = newNode;
              newNode.prev = tail;   
              tail = tail.next;
              newNode.next = head;
              head.prev = tail;  
           }         
            count++;
            return newNode;
        }

        public boolean removeNode(LLNode node) 
        {
            boolean success=false;
             
            if ((node != null) && (node.prev != null) && (node.next != null))
            { 
                success=true;
                // A node whose next is itself is the only node.
                if(node.next == node)
                {
                   // Removing the only element empties the list
                   head = null;
                   tail = null;
                   node.prev = null;
                   node.next = null;
                }
                else if(node.prev == tail)
                {                          
                   // node.prev == tail means node is the head, so its successor becomes head.
                   head = node.next;
                   node.prev.next = node.next;
                   head.prev = node.prev;
                   node.prev = null;
                   node.next = null;
                }
                else if (node.next == head)
                {
                     // node.next == head means node is the tail. node.prev.next is node itself, so
                     // head becomes node.next, which is the current head and stays unchanged.
                     tail = node.prev;
                     head = node.prev.next.next;
                     tail.next = head;
                     head.prev = tail;
                     node.prev = null;
                     node.next = null;   
                 
                }
                else
                {
                   node.prev.next = node.next;
                   node.next.prev = node.prev;
                   node.prev = null;
                   node.next = null; 
                }                
                count--;
            }            
            return success; 
        }

        /**
         * Check size() first. On an empty list head is null and this throws NullPointerException.
         * lastElement has the same rule.
         */
        public WIPObject firstElement()
        {
           return head.wipObject;
        }
        
        public WIPObject lastElement()
        {
           return tail.wipObject;
        }

        public int size()
        {
            return count;
        }
 }
