/*
 * Lets a Jacl TclObject carry a BusinessObject as its internal representation, so Tcl variables
 * such as request and response can hold business objects. newInstance wraps an object, get unwraps
 * it or raises a Tcl error, and set replaces the held object in place.
 */
package Samples.TestConnector;

import PrineVel.BusinessObject;

import tcl.lang.InternalRep;
import tcl.lang.Interp;
import tcl.lang.TclException;
import tcl.lang.TclObject;

public class TclBusObj implements InternalRep {
    public static final String copyrights1 = "Licensed Material - Property of Example Vendor. Example Adapters. (C) Copyright Example Vendor 1997-2002 - All Rights Reserved.";
    public static final String copyrights = "Licensed Material - Property of Example Vendor. Example Servers. (C) Copyright Example Vendor 1997-2002 - All Rights Reserved.";
    private BusinessObject busObj;

    /**
     * Builds a new BusinessObject from the given name.
     */
    private TclBusObj(String name) throws Exception {
        busObj = new BusinessObject(name);
    }

    private TclBusObj(BusinessObject busObj) {
        this.busObj = busObj;
    }

    /**
     * Drops the reference when Jacl releases this representation.
     */
    public void dispose() {
        busObj = null;
    }

    /**
     * The copy shares the same BusinessObject reference; the object itself is not cloned.
     */
    public InternalRep duplicate() {
        return new TclBusObj(busObj);
    }

    public static TclObject newInstance(BusinessObject b) {
        return new TclObject(new TclBusObj(b));
    }

    public static BusinessObject get(Interp interp, TclObject obj) throws TclException {
        InternalRep rep = obj.getInternalRep();
        if (rep instanceof TclBusObj) {
            return ((TclBusObj) rep).busObj;
        } else {
            throw new TclException(interp, obj.toString() + " is not a  business object");
        }

    }

    public static void set(TclObject tobj, BusinessObject b) {
        // The string form is invalidated first, so Jacl regenerates it from the new internal
        // representation.
        tobj.invalidateStringRep();
        InternalRep rep = tobj.getInternalRep();
        if (rep instanceof TclBusObj) {
            TclBusObj tb = (TclBusObj) rep;
            tb.busObj = b;
        } else {
            tobj.setInternalRep(new TclBusObj(b));
        }
    }

    public String toString() {
        return toString(busObj);
    }

    // The string form of a business object is currently always empty.
    private String toString(BusinessObject busObj) {
        StringBuffer sb = new StringBuffer();
        return sb.toString();
    }
}
