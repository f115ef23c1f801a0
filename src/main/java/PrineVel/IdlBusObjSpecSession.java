/*
 * Opens a BusObjSpecSession with the given user name and password when constructed, and forwards
 * spec-name requests to it. Session failures are rethrown as ICwServerException with the original
 * message and message number. The third argument is 2 when opening fails and 10 when a request
 * fails.
 */
package PrineVel;

import PrineVel.Exceptions.BusObjSpecSessionException;

import PrideTia.IBusObjSpecSessionPOA;
import PrideTia.ICwServerException;

public class IdlBusObjSpecSession extends IBusObjSpecSessionPOA {
    private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";

    private BusObjSpecSession theSession=null;

    public IdlBusObjSpecSession(String userName, String password) throws ICwServerException {
        try { 
            theSession = new BusObjSpecSession(userName, password);
        } catch (BusObjSpecSessionException e) {
            throw new ICwServerException(e.getMessage(), e.getExceptionObject().getMsgNumber(), 2, 0); 
        }
    }

    public String[] IgetSerialisedBusObjSpec(String[] specNames) throws ICwServerException {
        try { 
            return theSession.getSerialisedBusObjSpec(specNames);
        } catch (BusObjSpecSessionException e) {
            throw new ICwServerException(e.getMessage(), e.getExceptionObject().getMsgNumber(), 10, 0); 
        }
    }
}
