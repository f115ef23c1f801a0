package Server.RepositoryServices;

import PrineVel.CorbaServices.CxCorbaConfig;
import PrineVel.CxVector;
import PrineVel.Exceptions.CorbaActiveObjException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.RepositoryException;

import PrideTia.ICxServerError;
import PrideTia.IReposBusObjReferencePOA;
import PrideTia.IReposBusObjSpecVerb;
import PrideTia.IReposBusObjSpecVerbHelper;
import PrideTia.IReposPropEnum;
import PrideTia.IReposPropEnumHelper;
import PrideTia.IReposProperty;
import PrideTia.IReposPropertyHelper;
import PrideTia.IReposVerbEnum;
import PrideTia.IReposVerbEnumHelper;
import PrideTia.MapsAssociated;

import Server.OrbObjActivator;

import java.util.Enumeration;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POAPackage.ObjectNotActive;
import org.omg.PortableServer.POAPackage.WrongAdapter;
import org.omg.PortableServer.POAPackage.WrongPolicy;

/**
 * This class is the IDL callable version of ReposBusinessObjectReferece.
 */
public class IdlReposBusObjReference extends IReposBusObjReferencePOA {

    /**
     * The wrapped repository object that every I-operation delegates to. It stays null when the
     * no-argument constructor is used, so setBusObjReference must run before any I-operation is
     * called, or that call throws NullPointerException.
     */
    private ReposBusinessObjectReference busObjReference;

    /**
     * default constructor required by corba poa.
     */
    public IdlReposBusObjReference() {
        // The POA needs a no-argument constructor. It leaves busObjReference unset until
        // setBusObjReference is called.
        super();
    }

    /**
     * This is the constructor for IDLReposBusObjReference.
     * 
     * @param reposBusObjRef
     *            The ReposBusinessObjectReference from which this class is
     *            derived.
     */
    public IdlReposBusObjReference(ReposBusinessObjectReference
            reposBusObjRef) {
        super();
        busObjReference = reposBusObjRef;
    }

    /**
     * This operation creates a new ReposProperty.
     * 
     * @param name
     *            name of the ReposProperty to be returned.
     * @return ReposProperty - The IDLReposPropertyImpl linked to the
     * 			reposProperty created by the method
     * @see IReposProperty
     * @see ReposBusinessObjectReference#createEmptyProperty
     */
    public final IReposProperty IcreateEmptyProperty(String name)
            throws
            ICxServerError {

        try {
            // The new property is built with this reference's message prefix, so its messages
            // match those of its owner.
            IdlReposProperty propToReturnImpl =
                    new IdlReposProperty(busObjReference.createEmptyProperty(
                            name, busObjReference.getMsgPrefix()));
            // Each call registers a new servant, so two calls for the same name return two
            // distinct CORBA references.
            IReposProperty propToReturn =
                    IReposPropertyHelper.narrow(
                            OrbObjActivator.registerObject(
                                    propToReturnImpl));
            return propToReturn;
        } catch (CorbaActiveObjException e) {
            throw new ICxServerError(e.getMessage(), 0);
        } catch (InterchangeExceptions e) {
            throw new ICxServerError(e.getMessage(), 0);
        }
    }

    /**
     * This operation adds a ReposProperty to the business object reference.
     * 
     * @param property
     *            the ReposProperty to be added.
     * @see IReposProperty
     * @see ReposBusinessObjectReference#addProperty
     */
    public final void IaddProperty(IReposProperty property)
            throws ICxServerError, SystemException {
        try {
            // reference_to_servant only resolves references activated in the root POA.
            // ObjectNotActive, WrongAdapter and WrongPolicy cover the other cases and are all
            // reported as ICxServerError with code 0. The cast assumes the servant is an
            // IdlReposProperty. Any other servant type throws ClassCastException, which is not
            // caught here.
            IdlReposProperty propertyImpl =
                    (IdlReposProperty)CxCorbaConfig.getRootPOA(
                    ).reference_to_servant(property);
            // The unwrapped ReposProperty is what gets stored, not the CORBA reference.
            busObjReference.addProperty(propertyImpl.getReposProperty());
        } catch (ObjectNotActive ona) {
            throw new ICxServerError(ona.getMessage(), 0);
        } catch (WrongAdapter wa) {
            throw new ICxServerError(wa.getMessage(), 0);
        } catch (WrongPolicy wp) {
            throw new ICxServerError(wp.getMessage(), 0);
        } catch (InterchangeExceptions e) {
            throw new ICxServerError(e.getMessage(), 0);
        }

    }

    /**
     * This operation returns the requested ReposProperty.
     * 
     * @param name
     *            name of the ReposProperty to be returned.
     * @return The ReposProperty named.
     * @see IReposProperty
     * @see ReposBusinessObjectReference#getProperty
     */
    public final IReposProperty IgetProperty(String name)
            throws ICxServerError, SystemException {

        try {
            IdlReposProperty propToReturnImpl = new IdlReposProperty(
                    busObjReference.getProperty(name));
            // The lookup happens before registration, so a failed lookup registers nothing.
            IReposProperty propToReturn = IReposPropertyHelper.narrow(
                    OrbObjActivator.registerObject(
                            propToReturnImpl));
            return propToReturn;
        } catch (CorbaActiveObjException e) {
            throw new ICxServerError(e.getMessage(), 0);
        } catch (InterchangeExceptions e) {
            throw new ICxServerError(e.getMessage(), 0);
        }
    }

    /**
     * This operation deletes the requested ReposProperty.
     * 
     * @param name
     *            name of the ReposProperty to be deleted.
     * @see ReposBusinessObjectReference#deleteProperty
     */
    public final void IdeleteProperty(String name)
            throws ICxServerError, SystemException {
        try {
            busObjReference.deleteProperty(name);
        } catch (InterchangeExceptions e) {
            throw new ICxServerError(e.getMessage(), 0);
        }
    }

    /**
     * This operation gets all the properties.
     * 
     * @return An IReposPropEnum with all of the properties.
     * @see IReposPropEnum
     * @see ReposBusinessObjectReference#getAllProperties
     */
    public final IReposPropEnum IgetAllProperties()
            throws ICxServerError, SystemException {
        IReposPropEnum returnEnum = null;
        CxVector properties = new CxVector();
        // The enumeration is fetched outside the try block. Any exception from getAllProperties
        // propagates as-is instead of becoming ICxServerError.
        Enumeration allProperties = busObjReference.getAllProperties();
        try {
            while (allProperties.hasMoreElements()) {
                // Every element must be a ReposProperty; anything else throws ClassCastException.
                IdlReposProperty propToReturnImpl = new IdlReposProperty(
                        (ReposProperty)allProperties.nextElement());
                // Each property gets its own newly registered servant. If registration fails
                // partway, the servants registered before the failure remain registered.
                IReposProperty propToReturn = IReposPropertyHelper.narrow(
                        OrbObjActivator.registerObject(
                                propToReturnImpl));
                properties.addElement(propToReturn);
            }

            // An empty property set still produces a registered, empty enumeration object. It
            // never returns null.
            IdlReposPropEnum returnEnumImpl = new IdlReposPropEnum(properties.
                    elements());
            returnEnum = IReposPropEnumHelper.narrow(
                    OrbObjActivator.registerObject(
                            returnEnumImpl));
        } catch (CorbaActiveObjException e) {
            throw new ICxServerError(e.getMessage(), 0);
        }

        return returnEnum;
    }

    /**
     * This operation creates a ReposVerb, and adds it to the ReposBusinessObjectReference.
     * 
     * @param name
     *            The name of the new verb.
     * @see ReposBusinessObjectReference#createVerb
     * @see ReposBusinessObjectReference#addVerb
     */
    public final void IcreateVerb(String name)
            throws
            ICxServerError {
        try {
            // The verb is created and then attached here. IcreateEmptyVerb only creates it and
            // leaves attaching to a later IaddVerb call.
            ReposVerb verb = busObjReference.createVerb(name);
            // Only RepositoryException is translated here, unlike the other operations, which
            // catch InterchangeExceptions.
            busObjReference.addVerb(verb);
        } catch (RepositoryException e) {
            throw new ICxServerError(e.getMessage(), 0);
        }
    }

    /**
     * This operation creates a ReposVerb.
     * 
     * @param name
     *            The name of the new verb.
     * @return The new ReposVerb.
     * @see IReposBusObjSpecVerb
     * @see ReposBusinessObjectReference#createVerb
     */
    public final IReposBusObjSpecVerb IcreateEmptyVerb(String name)
            throws
            ICxServerError {
        try {
            // The verb returned here is not added to this reference. A caller must pass it to
            // IaddVerb to keep it.
            IdlReposBusObjSpecVerb verbImpl = new IdlReposBusObjSpecVerb(
                    busObjReference.createVerb(name));
            IReposBusObjSpecVerb verb =
                    IReposBusObjSpecVerbHelper.narrow(
                            OrbObjActivator.registerObject(verbImpl));
            return verb;
        } catch (CorbaActiveObjException e) {
            throw new ICxServerError(e.getMessage(), 0);
        } catch (InterchangeExceptions e) {
            throw new ICxServerError(e.getMessage(), 0);
        }
    }

    /**
     * This operation returns a ReposVerb.
     * 
     * @param name
     *            The name of the verb to be retrieved.
     * @return The retrieved verb.
     * @see IReposBusObjSpecVerb
     * @see ReposBusinessObjectReference#getVerb
     */
    public final IReposBusObjSpecVerb IgetVerb(String name)
            throws ICxServerError {
        try {
            IdlReposBusObjSpecVerb verbImpl = new IdlReposBusObjSpecVerb(
                    busObjReference.getVerb(name));
            IReposBusObjSpecVerb verb =
                    IReposBusObjSpecVerbHelper.narrow(
                            OrbObjActivator.registerObject(verbImpl));
            return verb;
        } catch (CorbaActiveObjException e) {
            throw new ICxServerError(e.getMessage(), 0);
        } catch (InterchangeExceptions e) {
            throw new ICxServerError(e.getMessage(), 0);
        }
    }

    /**
     * This operation adds a ReposVerb to the ReposBusinessObjectReference.
     * 
     * @param verb
     *            The verb to be added.
     * @see ReposBusinessObjectReference#addVerb
     */
    public final void IaddVerb(IReposBusObjSpecVerb verb)
            throws
            ICxServerError, SystemException {
        try {
            // Same root-POA lookup as IaddProperty. The servant must be an IdlReposBusObjSpecVerb,
            // or the cast throws ClassCastException.
            IdlReposBusObjSpecVerb verbImpl =
                    (IdlReposBusObjSpecVerb)CxCorbaConfig.getRootPOA(
                    ).reference_to_servant(verb);
            // The unwrapped ReposVerb is stored, not the CORBA reference.
            busObjReference.addVerb(verbImpl.getReposVerb());
        } catch (ObjectNotActive ona) {
            throw new ICxServerError(ona.getMessage(), 0);
        } catch (WrongAdapter wa) {
            throw new ICxServerError(wa.getMessage(), 0);
        } catch (WrongPolicy wp) {
            throw new ICxServerError(wp.getMessage(), 0);
        } catch (InterchangeExceptions e) {
            throw new ICxServerError(e.getMessage(), 0);
        }
    }

    /**
     * This operation deletes the requested ReposVerb.
     * 
     * @param verbName
     *            name of the ReposVerb to be deleted.
     * @see ReposBusinessObjectReference#deleteVerb
     */
    public final void IdeleteVerb(String verbName)
            throws ICxServerError, SystemException {
        try {
            busObjReference.deleteVerb(verbName);
        } catch (InterchangeExceptions e) {
            throw new ICxServerError(e.getMessage(), 0);
        }
    }

    /**
     * This operation returns all of the verbs.
     * 
     * @return An IReposVerbEnum with all of the verbs.
     * @see IReposVerbEnum
     * @see ReposBusinessObjectReference#getAllVerbs
     */
    public final IReposVerbEnum IgetAllVerbs()
            throws ICxServerError {
        IReposVerbEnum returnEnum = null;
        try {
            CxVector verbs = new CxVector();
            // Unlike IgetAllProperties, the enumeration is fetched inside the try block, so
            // InterchangeExceptions from getAllVerbs are translated too.
            Enumeration allVerbs = busObjReference.getAllVerbs();
            while (allVerbs.hasMoreElements()) {
                IdlReposBusObjSpecVerb verbToReturnImpl =
                        new IdlReposBusObjSpecVerb(
                        (ReposVerb)allVerbs.nextElement());
                IReposBusObjSpecVerb verbToReturn =
                        IReposBusObjSpecVerbHelper.narrow(
                                OrbObjActivator.registerObject(
                                        verbToReturnImpl));
                verbs.addElement(verbToReturn);
            }

            // With no verbs, this still registers and returns an empty enumeration rather than
            // null.
            IdlReposVerbEnum returnEnumImpl = new IdlReposVerbEnum(verbs.
                    elements());
            returnEnum = IReposVerbEnumHelper.narrow(
                    OrbObjActivator.registerObject(returnEnumImpl));
        } catch (CorbaActiveObjException e) {
            throw new ICxServerError(e.getMessage(), 0);
        } catch (InterchangeExceptions e) {
            throw new ICxServerError(e.getMessage(), 0);
        }

        return returnEnum;
    }

// --------------- Accessors and Mutators -----------------------------

    /**
     * This operation returns the business object name associated with the reference.
     * 
     * @return The value of BusObjName.
     */
    public final String IbusObjName() {
        return busObjReference.getBusObjName();
    }

    /**
     * This operation sets the business object name.
     * 
     * @param value
     *            The new value of BusObjName.
     */
    public final void IbusObjName(String value) {
        busObjReference.setBusObjName(value);
    }

    /**
     * This Operation Retrieves the connector Name associated to the reference.
     * 
     * @return String representation of the connector name if it exists, otherwise it returns NULL.
     */
    public final String IconnectorName() {

        // A null connector name is returned as null; otherwise the getter is read a second time
        // and that value is returned.
        if (busObjReference.getConnectorName() == null) {
            return null;
        } else {
            return busObjReference.getConnectorName();
        }
    }

    /**
     * This Operation Sets the connector name associated to the reference.
     *
     * @param value - The connector name to be associated to the refrence.
     */
    public final void IconnectorName(String value) {
        busObjReference.setConnectorName(value);
    }

    /**
     * This accessor returns the business object type.
     * 
     * @return The value of BusObjType.
     */
    public final String IbusObjType() {
        return busObjReference.getBusObjType();
    }

    /**
     * This accessor sets the business object type.
     * 
     * @param value
     *            The new value of BusObjType.
     */
    public final void IbusObjType(String value) {
        busObjReference.setBusObjType(value);
    }

    /**
     * This accessor returns the object's binding rule.
     * 
     * @return Binding rule in effect.
     */
    public final String IbindingRule() throws SystemException {
        return busObjReference.getBindingRule();
    }

    /**
     * This accessor sets the objects binding rule.
     * 
     * @param value
     *            The new binding rule.
     */
    public final void IbindingRule(String value) throws SystemException {
        busObjReference.setBindingRule(value);
    }

    /**
    * Indicates value of reference attribute.
    */
    public final boolean IisRequired() {
        return busObjReference.getIsRequired();
    }

    /**
     * This accessor function sets the required attribute. If the boolean is False, the reference
     * to another object is not required.
     * 
     * @param value
     *            A value of false denotes the reference is not required.
     */
    public final void IisRequired(boolean value) {
        busObjReference.setIsRequired(value);
    }

    /**
     * This operation returns value of configure attribute.
     */
    public final boolean IisConfigured() {
        return busObjReference.getIsConfigured();
    }

    /**
     * This accessor function sets the value of the configure attribute.
     * 
     * @param value
     *            The new value of IsConfigured.
     */
    public final void IisConfigured(boolean value) {
        busObjReference.setIsConfigured(value);
    }

    /**
     * This accessor function gets the remote port name of the business object reference.
     * 
     * @return The port name.
     */
    public final String IremotePortName() {
        return busObjReference.getRemotePortName();
    }

    /**
     * This accessor function sets the remote port name of the business object reference.
     * 
     * @param value
     *            The name of the remote port.
     * @see ReposBusinessObjectReference#setRemotePortName
     */
    public final void IremotePortName(String value) {
        busObjReference.setRemotePortName(value);
    }

    /**
     * This operation adds maps to the bus object reference.
     * @param mapArray
     *                 The maps to be added to the reference
     */
    public void IaddMaps(MapsAssociated[] mapArray)
            throws ICxServerError {
        try {
            // The whole array is passed through unchanged. How duplicates or unknown maps are
            // handled is up to addMaps, and its failures become ICxServerError with code 0.
            busObjReference.addMaps(mapArray);
        } catch (InterchangeExceptions e) {
            throw new ICxServerError(e.getMessage(), 0);
        }
    }

    /**
     * This operation deletes maps from the bus object reference.
     * @param mapArray
     *            The array of maps to be deleted.
     */
    public void IdeleteMaps(MapsAssociated[] mapArray)
            throws ICxServerError {
        try {
            // As with IaddMaps, the array is passed through unchanged, and deleteMaps failures
            // become ICxServerError with code 0.
            busObjReference.deleteMaps(mapArray);
        } catch (InterchangeExceptions e) {
            throw new ICxServerError(e.getMessage(), 0);
        }
    }

    /**
     * This operation retrieves all the maps for the bus object reference.
     * @return The associated maps for the bus object reference in a MapsAssociated array.
     */
    public MapsAssociated[] IgetMaps()
            throws ICxServerError {
        try {
            // The array from getMaps is returned directly to the caller without copying.
            return (busObjReference.getMaps());
        } catch (InterchangeExceptions e) {
            throw new ICxServerError(e.getMessage(), 0);
        }
    }

    /**
     * This operation deletes all the maps associated with the bus object reference.
     */
    public void IdeleteAllMaps()
            throws ICxServerError {
        try {
            busObjReference.deleteAllMaps();
        } catch (InterchangeExceptions e) {
            throw new ICxServerError(e.getMessage(), 0);
        }
    }

//---------------------------------------------------------------------------
// getBusObjReference.
//---------------------------------------------------------------------------
    /**
     * This function retreives the businessObjectReference data
     * 
     * @return busObjReference The businessObjectReference data
     */
    public ReposBusinessObjectReference getBusObjReference() {
        // This returns the same wrapped object the I-operations act on, so changes made through it
        // are visible through this servant.
        return busObjReference;
    }
//---------------------------------------------------------------------------
// setBusObjReference.
//---------------------------------------------------------------------------
    /**
     * This function sets the businessObjectReference data to reference
     * @param reference The reference to the businessObjectReference data
     */
    public void setBusObjReference(ReposBusinessObjectReference reference) {
        // This replaces the delegate for all later I-operations. Servants already registered by
        // earlier calls keep the objects they were built from.
        busObjReference = reference;
    }

}
