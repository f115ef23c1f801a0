/*
 * Package-private fields link each node to its neighbours in both directions.
 */
package PrineVel;

/**
 * A node of the doubly linked ring that QueueLL keeps its elements in.
 */
class QueueLLNode
{
    Object data;
    QueueLLNode next;
    QueueLLNode prev;
}
