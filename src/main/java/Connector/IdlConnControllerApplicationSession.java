/*
 * Gives a remote client a command session with the manager's test collaboration. Each method
 * passes this session object, along with the command or the wait flag, to the collaboration, and
 * any exception it throws comes back as ICxServerError carrying its message.
 */
package Connector;

import PrideTia.IConnControllerApplicationSessionPOA;
import PrideTia.ICxServerError;

public class IdlConnControllerApplicationSession extends IConnControllerApplicationSessionPOA
{
    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

    private TestCollabInterface collab;

    IdlConnControllerApplicationSession(BusObjManager theBOM)
    {
        // The collaboration is fetched once here, so the session keeps using this reference even
        // if the manager later holds a different collaboration.
        collab = theBOM.getTestCollab();
    }

    public void IsendCommand(String command) throws ICxServerError
    {
        try
        {
            collab.sendCommand(this, command);
        }
        catch (Exception e)
        {
            throw new ICxServerError(e.getMessage(), 0);
        }
    }

    public String IrecvCommandResult(boolean wait) throws ICxServerError
    {
        try
        {
            return collab.recvCommandResult(this, wait);
        }
        catch (Exception e)
        {
            throw new ICxServerError(e.getMessage(), 0);
        }
    }

    public String IexecuteCommand(String command) throws ICxServerError
    {
        try
        {
            return collab.executeCommand(this, command);
        }
        catch (Exception e)
        {
            throw new ICxServerError(e.getMessage(), 0);
        }
    }
}
