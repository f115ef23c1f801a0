/*
 * Exposes a repository property to CORBA clients by passing every interface call to one wrapped
 * ReposProperty. InterchangeExceptions and CorbaActiveObjException raised along the way are
 * rethrown as ICxServerError with code 0, keeping only the message. Attributes handed back to
 * clients are each wrapped in an IdlReposAttribute servant, registered through OrbObjActivator and
 * narrowed to the IDL type. The wrapped property must be set, through the one-argument constructor
 * or setReposProperty, before any interface method runs, because each method uses the field
 * directly.
 */
package Server.RepositoryServices;

import PrineVel.CxVector;
import PrineVel.Exceptions.CorbaActiveObjException;
import PrineVel.Exceptions.InterchangeExceptions;

import PrideTia.ICxServerError;
import PrideTia.IReposAttrEnum;
import PrideTia.IReposAttrEnumHelper;
import PrideTia.IReposAttribute;
import PrideTia.IReposAttributeHelper;
import PrideTia.IReposPropertyPOA;

import Server.OrbObjActivator;

import java.util.Enumeration;

import org.omg.CORBA.SystemException;

/**
 * This class provides an IDL implementation of ReposProperty
 */

public class IdlReposProperty extends IReposPropertyPOA {
    /**
     * The copyright notice.
     */
    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

    /**
     * The ReposProperty to which this IdlReposProperty corresponds.
     */
    private ReposProperty reposProperty;

    /**
     * Default constructor.
     */

    public IdlReposProperty() {
    }

    /**
     * IdlReposProperty constructor Takes a ReposProperty as parameter.
     * 
     * @param reposProperty
     *            ReposProperty object
     */

    public IdlReposProperty(ReposProperty reposProperty) {
        this.reposProperty = reposProperty;
    }

    /***************************************************************************
     * Implementation of methods of the interface
     * PrideTia.IReposPropertyPOA.
     ***************************************************************************/

    public final void IaddAttribute(String name, int attrType, String value) throws ICxServerError {
        try {
            // Passes null as the description; IaddAttrWithDescription is the variant that supplies
            // one.
            reposProperty.addAttribute(name, attrType, value, null);
        } catch (InterchangeExceptions e) {
            // Code 0 is used for every converted exception in this class, so callers can tell
            // errors apart only by message.
            throw new ICxServerError(e.getMessage(), 0);
        }
    }

    public final void IaddAttrWithDescription(String name, int attrType, String value,
            String description) throws ICxServerError {
        try {
            reposProperty.addAttribute(name, attrType, value, description);
        } catch (InterchangeExceptions e) {
            throw new ICxServerError(e.getMessage(), 0);
        }
    }

    public final void IdeleteAttribute(String name) throws ICxServerError {
        try {
            reposProperty.deleteAttribute(name);
        } catch (InterchangeExceptions e) {
            throw new ICxServerError(e.getMessage(), 0);
        }
    }

    public final IReposAttribute IfindAttribute(String name) throws ICxServerError, SystemException {
        try {
            // How an unknown name is handled is decided by findAttribute; an InterchangeExceptions
            // it throws is converted below.
            IdlReposAttribute attrImpl = new IdlReposAttribute(reposProperty.findAttribute(name));
            // Registering activates the servant with the ORB and returns a generic reference,
            // which narrow turns into the IDL attribute type; each call registers a new servant,
            // even when the same name is looked up twice.
            IReposAttribute attr = IReposAttributeHelper
                    .narrow(OrbObjActivator.registerObject(attrImpl));
            return attr;
        } catch (CorbaActiveObjException e) {
            throw new ICxServerError(e.getMessage(), 0);
        } catch (InterchangeExceptions e) {
            throw new ICxServerError(e.getMessage(), 0);
        }
    }

    public final IReposAttrEnum IgetAllAttributes(boolean getOrdered) throws ICxServerError {
        IReposAttrEnum enumToReturn = null;
        CxVector attrs = new CxVector();
        // getOrdered is passed straight through, so the order of the returned attributes is
        // decided by ReposProperty; this call sits outside the try.
        Enumeration attrEnumerator = reposProperty.getAttrEnumerator(getOrdered);
        try {
            while (attrEnumerator.hasMoreElements()) {
                IdlReposAttribute attrImpl = new IdlReposAttribute(
                        (ReposAttribute) attrEnumerator.nextElement());
                IReposAttribute attr = IReposAttributeHelper.narrow(OrbObjActivator
                        .registerObject(attrImpl));
                attrs.addElement(attr);
            }
            // The enumeration servant receives the registered references rather than the servants,
            // and is registered itself so the client walks it remotely; with no attributes it
            // wraps an empty enumeration.
            IdlReposAttrEnum enumToReturnImpl = new IdlReposAttrEnum(attrs.elements());
            enumToReturn = IReposAttrEnumHelper.narrow(OrbObjActivator
                    .registerObject(enumToReturnImpl));
        } catch (CorbaActiveObjException e) {
            throw new ICxServerError(e.getMessage(), 0);
        }
        return enumToReturn;

    }

    public final int InumAttributes() {
        // The count is read from the wrapped property on every call.
        return reposProperty.getNumAttributes();
    }

    public final String Iname() {
        return reposProperty.getEntityName();
    }

    /*
     * ******************************************************** Auxiliary methods *******************************************************
     */
    public final ReposProperty getReposProperty() {
        return reposProperty;
    }

    public final void setReposProperty(ReposProperty newReposProperty) {
        // Later interface calls act on the new property.
        reposProperty = newReposProperty;
    }

}
