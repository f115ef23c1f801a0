/*
 * Remote wrapper around one ConnStatus. Status() asks the held object for its status code on each
 * call, and the accessors let local code read or replace that object.
 */
package Connector;

import PrineVel.Connectors.ConnStatus;

import PrideTia.IConnStatusPOA;

public class IdlConnStatus extends IConnStatusPOA
{
    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

    private ConnStatus theConnStatus;

    ////////////////////////////
    // Constructors
    ////////////////////////////

    public IdlConnStatus(ConnStatus theConnStatus_)
    {
        theConnStatus = theConnStatus_;
    }

    ///////////////////////
    // IDL interface methods
    ///////////////////////

    public int Status()
    {
        // The code is fetched through getStatus() at call time rather than stored, so it follows
        // the held object.
        return theConnStatus.getStatus();
    }

    ///////////////////////
    // Get/set accessors
    ///////////////////////

    public ConnStatus getTheConnStatus()
    {
        return theConnStatus;
    }

    public void setTheConnStatus(
                    ConnStatus theConnStatus_)
    {
        theConnStatus = theConnStatus_;
    }

}
