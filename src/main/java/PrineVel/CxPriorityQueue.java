package PrineVel;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.ListIterator;
import java.util.Vector;

/**
 * A higher priority number means higher priority. Every public method synchronizes on the queue
 * instance.
 */
public class CxPriorityQueue
{
    private static final String copyright =
        "(C) Copyright Example Vendor 1997, 2003.";

    // These are the priorities of the queue. HIGH indicates
    // high priority, and so forth.
    public static final int LOW_PRIORITY = 1;
    public static final int MEDIUM_PRIORITY = 2;
    public static final int HIGH_PRIORITY = 3;
    public static final int DEFAULT_PRIORITY = MEDIUM_PRIORITY;

    public static final int DEFAULT_INITIAL_SIZE = 10;

    // the queued nodes
    ArrayList nodes;

    /**
      *A Private Class to store all objects contained within the Queue
      */
    private class Node
    {
        /**
          *The priority of the object
          */
        int priority;
       /**
         *the object stored within the Node
         */
        Object item;
        public Node(Object _item, int _priority)
        {
            priority = _priority;
            item = _item;
        }
    }

    /**
      *Default Constructor which presets the initial Size of the Priority Queue to the 
      *Default Initial Size of 10.
      */
    public CxPriorityQueue()
    {
        this(DEFAULT_INITIAL_SIZE);
    }

    /**
      *Constructor which will construct the Priority Queue with the given initial
      *size, which must be not less than 0
      */
    public CxPriorityQueue(int initialSize)
    {
        nodes = new ArrayList(initialSize);
    }

    /**
      *enqueue the item to the Priority Queue with the priority set to
      *the Default Priority which is Medium.
      */
    public synchronized void enqueue(Object item)
    {
        enqueue(item, CxPriorityQueue.DEFAULT_PRIORITY);
    }

    //assume priority will be positive
    public synchronized void enqueue(Object item, int priority)
    {
        Node newNode = new Node(item, priority);

        int size = nodes.size();
        // A node whose priority is no higher than the last node is appended, so equal priorities
        // at the tail keep arrival order.
        if((size == 0) || (newNode.priority <= ((Node)nodes.get(size - 1)).priority))
        {
            //can go in back, so put it there.
            nodes.add(newNode);
        }
        else
        {
            //must do some shuffling
            int hole = size;
            // The list grows by one so the hole can start at the old size.
            nodes.add(null);
            // Walks the indices hole, hole-1, and so on toward 0, moving each lower-priority node
            // into the hole. Example: with size 5 the hole visits 5, 4, 3, 2, 1 and then 0.
            for(; hole > 0; hole = hole - 1)
            {
                Node curNode = (Node)nodes.get(hole - 1);
                if(newNode.priority <= curNode.priority)
                {
                    break;
                }
                else
                {
                    nodes.set(hole, curNode);
                }
            }
            nodes.set(hole, newNode);
        }
    }

    public synchronized Object dequeue()
    {
        if(isEmpty())
        {
            return(null);
        }
        // Always takes index 0. An empty queue returns null, so a stored null item looks the same
        // as an empty queue.
        Node topNode = (Node)nodes.remove(0);
        Object item = topNode.item;
        topNode = null;
        return(item);
    }

    public synchronized int size()
    {
        return(nodes.size());
    }

    public synchronized boolean isEmpty()
    {
        return(nodes.isEmpty());
    }

    public synchronized void clear()
    {
        nodes.clear();
    }

    public synchronized Enumeration getElements()
    {
        // A snapshot in list order, which is the order dequeue returns the items if nothing more
        // is enqueued.
        Vector elemVec = new Vector(nodes.size());
        ListIterator iter = nodes.listIterator();
        while(iter.hasNext())
        {
            Node n = (Node)iter.next();
            elemVec.addElement(n.item);
        }
        return(elemVec.elements());
    }
}
