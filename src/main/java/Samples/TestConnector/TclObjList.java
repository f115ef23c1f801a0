/*
 * Backs a list interface for callers of the application. It keeps an ordered Vector of
 * subscription strings, filled by addItem and read by count and index. It also joins the
 * connection's collaboration names into one line and stores a string into the application's
 * BOString. Finally, it passes strings to NameFormatHandler's loadBO and saveBO and turns their
 * exceptions into ITclException with code 0.
 */
package Samples.TestConnector;

import PrineVel.BOFormatException;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.NameFormatHandler;

import TorvoTec.ITclException;
import TorvoTec.TclListImplPOA;

import java.util.Vector;

public class TclObjList extends TclListImplPOA {
    public static final String copyrights1 = "Licensed Material - Property of Example Vendor. Example Adapters. (C) Copyright Example Vendor 1997-2002 - All Rights Reserved.";
    public static final String copyrights = "Licensed Material - Property of Example Vendor. Example Servers. (C) Copyright Example Vendor 1997-2002 - All Rights Reserved.";

    Application m_app;
    private NameFormatHandler namehandler;

    // list of subscription strings
    protected Vector SubscriptionList = new Vector();
    
    /**
     * The name argument is not kept; only the application is stored.
     */
    public TclObjList(String name, Application app) {
    	m_app = app;
    }
	
    public void addItem(String item) {
    	SubscriptionList.addElement(item);
    }
 	
	public String I_getCollabNames() {

		String[] names = m_app.appConn.getCollabNames();
		StringBuffer namesOnOneLine = new StringBuffer();
		// Each name is followed by one space, so names a and b give "a b " and an empty array
		// gives an empty string.
		for (int i = 0; i < names.length; i++) {
			namesOnOneLine.append(names[i]);
			namesOnOneLine.append(" ");
        }
        return namesOnOneLine.toString();
    }

    public String I_getItem(int index) {
    	
    	// The index must be from 0 to I_getCount()-1; elementAt throws otherwise.
    	return (String)SubscriptionList.elementAt(index);
    }

    public int I_getCount() {
    	
    	return SubscriptionList.size();    	
    }
    
    public void I_setString(String s) {
    	m_app.BOString = s;    	
    }

    public String I_getBOFromFile(String strBO) throws ITclException {
        String boString = new String();
        try {
            // A new handler is created on each call and stored in namehandler, replacing the
            // previous one.
            namehandler = new NameFormatHandler();
            boString = namehandler.loadBO(strBO);
        } catch (BOFormatException e) {
            ITclException tclExp = new ITclException(e.getMessage(), 0);
            throw tclExp;
        }
        return boString;
    }

    public String I_getFileFromBO(String defBO) throws ITclException {
        String boString = new String();
        try {
            namehandler = new NameFormatHandler();
            boString = namehandler.saveBO(defBO);
        } catch (BOFormatException e) {
            ITclException tclExp = new ITclException(e.getMessage(), 0);
            throw tclExp;
        }catch (BusObjSpecNameNotFoundException e) {
            ITclException tclExp = new ITclException(e.getMessage(), 0);
            throw tclExp;
        }
        return boString;

    }
}
