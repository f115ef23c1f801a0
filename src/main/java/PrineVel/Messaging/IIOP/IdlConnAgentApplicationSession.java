/*
 * CORBA servant that forwards remote command calls to the agent's application connector, passing
 * itself as the first argument of each call.
 */
package PrineVel.Messaging.IIOP;

import JalvoDor.Agent;
import JalvoDor.ConnectorInterface;

import PrideTia.IConnAgentApplicationSessionPOA;
import PrideTia.ICxServerError;

public class IdlConnAgentApplicationSession
    extends IConnAgentApplicationSessionPOA
{
	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";
    private ConnectorInterface conn; 

    IdlConnAgentApplicationSession(Agent agent) {
	// The connector is read once at construction and reused for every call.
	conn = agent.getAppConnector();
    }

    public void IsendCommand(String command)
        throws ICxServerError
    { 
	try {
	    conn.sendCommand(this,command);
	} 
	catch (Exception ce) {	
	    // Any exception becomes ICxServerError carrying only its message and code 0, so the
	    // original type is lost; the other two methods wrap the same way.
	    throw new ICxServerError(ce.getMessage(),0);
	}
    }

    public String IrecvCommandResult(boolean blocking)
        throws ICxServerError
    { String r = null;
	try {
	    r = conn.recvCommandResult(this,blocking);
	}
	catch (Exception ce) {	
	    throw new ICxServerError(ce.getMessage(),0);
	}
	return r;
    }

    
    public String IexecuteCommand(String command)
        throws ICxServerError
    { String r = null;
	try {
	    r = conn.executeCommand(this,command);
	}
	catch (Exception ce) {	
	    throw new ICxServerError(ce.getMessage(),0);
	}
	return r;
    }
}
