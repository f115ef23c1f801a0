/*
 * Serializable node of a singly linked list, holding one TestItem and the next node.
 */
package Zenlalor.ServerRecovery;

import java.io.Serializable;

public class LLNode implements Serializable 
{
    TestItem item;
    LLNode next;

    public LLNode(TestItem item, LLNode next)
    {
        this.item = item;
        this.next = next;
    }

}
