/*
 * Keeps TestItems in insertion order as a singly linked list with head and tail references,
 * appending at the tail. Nodes are removed either only from the head or wherever they are found.
 * The count field is adjusted by hand on each add and remove, and size reports it.
 */
package Zenlalor.ServerRecovery;

import java.io.Serializable;

public class LList implements Serializable
{
    LLNode head = null;
    LLNode tail = null;
    protected int count = 0;

    public void addElement(TestItem item)
    {    

    	LLNode newNode = new LLNode(item, null);
        // On an empty list the new node becomes both head and tail.
        if (head == null)
        {
            head = newNode;
            tail = newNode;
            newNode.next = null;
        }
        else
        {
            tail.next = newNode;
            tail = newNode;
            newNode.next = null;
        }
        count++;
    }

    /**
     * Does nothing unless node is the current head. Clearing both ends once count reaches zero
     * stops tail from still pointing at the removed node.
     */
    public void removeNode(LLNode node)
    {
        if (head == node)
        {
            head = node.next;
            node.next = null;
            count--;
            if (count == 0)
            {
                head = null;
                tail = null;
            }
        }
    }


    public void removeAnyNode(LLNode node)
    {
        LLNode temp = head;
        // Items are compared by reference here, while getTestItemNode uses equals, which TestItem
        // bases on ObjectID alone.
        if (node.item != temp.item)
        {
            while (temp.next != null)
            {
                if (temp.next.item == node.item)
                {
                    break;
                }
                temp = temp.next;
            }
            // temp is the node before the match. Pointing it past the removed node unlinks that
            // node, and if temp is then last it becomes the new tail.
            temp.next = node.next;
            if (temp.next == null)
            {
                tail = temp;
            }
            node.next = null;
            count--;
        }
        else
        {
            head = node.next;
            node.next = null;
            count--;
       }
    }
    
    public TestItem firstElement()
    {

    	return head.item;
    	
    }

    public LLNode getNodeforFirstElement()
    {

    	return head;
    	
    }
    
    /**
     * Linear scan from head that returns the first node whose item equals the argument, or null
     * when none does.
     */
    public LLNode getTestItemNode(TestItem item)
    {
        LLNode temp = head;
        LLNode node = null;
        while (temp != null)
        {
            if (temp.item.equals(item))
            {
                node = temp;
                break;
            }
            temp = temp.next;
        }
        return node;
    }
    
    public  int size(){
    	return count ;
    }

}
