package PrineVel;

/**
 <b>Description:</b>
 <br>
 This class manages the client connections and shares them with the
 messages on a round robin manner.
 */

public class CwClientConnectionHandler
{
private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

private Object[] clientConnectionhandleArray;
int numConnections;
int connectionCounter=0;

/**
 <b>Description:</b>
 Constructor
 <br><br>
 @param clientHandleArray   contains a list of connection objects.
 <br><br>
 */
public CwClientConnectionHandler(Object[] clientHandleArray)
{
    clientConnectionhandleArray=clientHandleArray;
    if(clientHandleArray.length!=0)
        numConnections=clientHandleArray.length;
    else
        numConnections=0;
}

/**
 <b>Description:</b>
 getClientConnection
 <br><br>
 Return the next connection object in round robin order, or null if there are none.
 <br><br>
 */
public Object getClientConnection()
{
    // With no connections this returns null before getNextConnection, whose modulo would divide by
    // zero.
    if(numConnections!=0)
        return clientConnectionhandleArray[getNextConnection()];
    else
         return null;
         
}

/**
 <b>Description:</b>
 getNextConnection
 <br><br>
 Return the index of the next connection object to choose.
 <br>
 For now, just return the next object in the list.
 <br><br>
 */
private synchronized int getNextConnection()
{
    int returnArrayElement=0;
    
    // The counter wraps to 0 and so stays below numConnections and never overflows. Example: three
    // connections yield 0, 1, 2, 0, 1, ...
    if(connectionCounter==numConnections)
        connectionCounter=0;
    
    returnArrayElement=connectionCounter%numConnections;
    connectionCounter++;
    
    return returnArrayElement;

}

}
