package PrineVel.SystemManagement;

import PrineVel.CxVector;

/**
 * The DomainStateListener is a class that describes the interests of a listener.
 * It holds the listener's callback and event description, and queues the
 * DomainMembers the listener is to be notified of.
 */
public class DomainStateListener
{
    private static final String copyright =
        "(C) Copyright IBM Corporation 1997, 2003.";

    public int listenerType = 0;
    public String listenerName = null;
    public DomainStateCallback callbackHndl;
    public DomainStateListenerEvent event;
    /**
     * First-in, first-out queue of members awaiting notification. queueNotification appends,
     * getNextNotification reads the head, and dequeueNotification drops it.
     */
    private CxVector memberStatusQueue;
    public Thread listnrThread = null;

    /**
     * Creates a new DomainStateListener object.
     * @param lName - A String holding the name of the listener.
     * @param lType - The listener type.
     * @param callbackHndl - A DomainStateCallback object.  Each listener registered
     * with the DomainManager must implement the DomainStateCallback interface.
     * @param event - A DomainStateListenerEvent object that is used to
     * describe the interests of the listener.
     */
    public DomainStateListener(
        String lName,
	  int lType,
        DomainStateCallback callbackHndl,
       DomainStateListenerEvent event)
    {
        this.listenerName = lName;
      this.listenerType = lType;
        this.callbackHndl = callbackHndl;
    this.event = event;
        memberStatusQueue = new CxVector();
    }

    public void queueNotification(DomainMember memStatus)
    {
        memberStatusQueue.addElement(memStatus);
    }

    public void dequeueNotification()
    {
        try
        {
            // Dequeuing from an empty queue is ignored.
            memberStatusQueue.removeElementAt(0);
        }
        catch(ArrayIndexOutOfBoundsException e1)
        {
        }
    }

    public DomainMember getNextNotification()
    {
        try
        {
            // Returns the head without removing it, or null when the queue is empty. Callers
            // dequeue after handling it.
            return (DomainMember)memberStatusQueue.firstElement();
        }
        catch(Exception e)
        {
          return null;
        }
    }
}
