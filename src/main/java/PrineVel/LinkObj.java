/*
 * Holds a name plus package-visible next and prev links that the list code sets. A new element
 * starts with both links null.
 */
package PrineVel;

/**
 * A named element of a LinkHeader's doubly linked list; a pooled session carries one
 * named after it.
 */
public class LinkObj
{
    String name;
    LinkObj next;
    LinkObj prev;

    public LinkObj(String name)
    {
        this.name = name;
    }
}
