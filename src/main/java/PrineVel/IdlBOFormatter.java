/*
 * Passes business object strings to a NameFormatHandler and returns its result. Each call builds a
 * new handler, stores it in the field and calls saveBO or loadBO on it. Checked formatting
 * failures come back to the caller as ICxServerError, carrying the original message and code 0.
 */
package PrineVel;

import PrineVel.Exceptions.BusObjSpecNameNotFoundException;

import PrideTia.IBOFormatterPOA;
import PrideTia.ICxServerError;

public class IdlBOFormatter extends IBOFormatterPOA {
    private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";

    private NameFormatHandler boFormatHandler;

    public String Isave(String boDef) throws ICxServerError {
        String boSaveString=null;
        boFormatHandler=new NameFormatHandler();
        try {
            boSaveString=boFormatHandler.saveBO(boDef);
            return (boSaveString);
        } catch (BOFormatException bofe) {
            // Both checked failures map to the same error with code 0, so the code alone does not
            // tell a caller which one occurred.
            throw new ICxServerError(bofe.getMessage(), 0);
        } catch (BusObjSpecNameNotFoundException bofe) {
            throw new ICxServerError(bofe.getMessage(), 0);
        }
    }

    public String Iload(String boFile) throws ICxServerError {
        String boDefs=null;
        boFormatHandler=new NameFormatHandler();
        try {
            boDefs=boFormatHandler.loadBO(boFile);
            return boDefs;
        } catch (BOFormatException bofe) {
            throw new ICxServerError(bofe.getMessage(), 0);
        }
    }
}
