/*
 * Lets Tcl values carry a BusinessObject by supplying a Jacl InternalRep that holds the object
 * reference. newInstance wraps an object in a new TclObject, and get unwraps one, rejecting values
 * whose internal representation is anything else. set rewrites a TclObject in place. The command
 * classes use these to put business objects in Tcl variables and lists and to read them back from
 * script arguments.
 */
package Connector.TestCollab;

import PrineVel.BusinessObject;

import tcl.lang.InternalRep;
import tcl.lang.Interp;
import tcl.lang.TclException;
import tcl.lang.TclObject;

public class TclBusObj implements InternalRep {
	public static final String copyrights1 = 
		"Licensed Material - Property of IBM " +
		"IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. " + 
		"(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
		"US Government Users Restricted Rights - " +
		"Use, duplication or" +
		"disclosure restricted by GSA ADP Schedule " +
		"Contract with IBM Corp.";

	public static final String copyrights = 
		"Licensed Material - Property of IBM " +
		"IBM(R) ValreDor(R) Servers(R) Version 4.1, 5724-C10. " + 
		"(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
		"US Government Users Restricted Rights - " +
		"Use, duplication or" +
		"disclosure restricted by GSA ADP Schedule " +
		"Contract with IBM Corp.";

	private BusinessObject busObj;

	private TclBusObj(String name) throws Exception {
		busObj = new BusinessObject(name);
	}

	private TclBusObj(BusinessObject busObj) {
		this.busObj = busObj;
	}

	public void dispose() {
		busObj = null;
	}

	public InternalRep duplicate() {
		// The copy shares the same BusinessObject reference, so changes made to the object through
		// one TclObject are seen through the other.
		return new TclBusObj(busObj);
	}

	public static TclObject newInstance(BusinessObject b) {
		return new TclObject(new TclBusObj(b));
	}

	public static BusinessObject get(Interp interp, TclObject obj) throws TclException{
		InternalRep rep = obj.getInternalRep();
		// Only the internal representation is checked; the string form of a value is never parsed
		// back into a business object.
		if (rep instanceof TclBusObj)
			return ((TclBusObj) rep).busObj;
		throw new TclException(interp, obj.toString() + "is not a  business object");
	}

	public static void set(TclObject tobj, BusinessObject b) {
		// The string form is invalidated first so later reads do not return text built from the
		// previous object.
		tobj.invalidateStringRep();
		InternalRep rep = tobj.getInternalRep();
		// An existing TclBusObj is updated in place; any other representation is replaced by a new
		// wrapper.
		if (rep instanceof TclBusObj) {
			TclBusObj tb = (TclBusObj) rep;
			tb.busObj = b;
		} else
			tobj.setInternalRep(new TclBusObj(b));
	}

	public String toString() {
		return toString(busObj);
	}

	private String toString(BusinessObject busObj) {
		StringBuffer sb = new StringBuffer();
		return sb.toString();
	}
}
