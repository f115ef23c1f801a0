/*
 * Exposes one repository business object specification to CORBA clients by wrapping a
 * ReposBusObjSpecification and forwarding each IDL call to it. The get and create methods for
 * attributes, properties and verbs wrap the repository entity in a new servant
 * (IdlReposBusObjSpecAttr, IdlReposProperty or IdlReposBusObjSpecVerb). They register that servant
 * through OrbObjActivator and return the narrowed reference. The add methods go the other way:
 * they resolve a client reference to its servant through the root POA and pass the wrapped entity
 * to the specification. Edits stay on the wrapped object until Isave, IsaveNoDirUpdate or
 * IsaveInsert writes it. Repository failures reach the client as ICxServerError, or as
 * ICwServerException from IdeleteVerb and IsaveInsert.
 */
package Server.RepositoryServices;

import PrineVel.CorbaServices.CxCorbaConfig;
import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.Exceptions.CorbaActiveObjException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.RepositoryException;

import PrideTia.IBusObjSpecAttrStruct;
import PrideTia.ICwServerException;
import PrideTia.ICxServerError;
import PrideTia.IReposBusObjSpecAttr;
import PrideTia.IReposBusObjSpecAttrEnum;
import PrideTia.IReposBusObjSpecAttrEnumHelper;
import PrideTia.IReposBusObjSpecAttrHelper;
import PrideTia.IReposBusObjSpecPOA;
import PrideTia.IReposBusObjSpecVerb;
import PrideTia.IReposBusObjSpecVerbHelper;
import PrideTia.IReposPropEnum;
import PrideTia.IReposPropEnumHelper;
import PrideTia.IReposProperty;
import PrideTia.IReposPropertyHelper;
import PrideTia.IReposVerbEnum;
import PrideTia.IReposVerbEnumHelper;

import Server.OrbObjActivator;

import java.util.Enumeration;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POAPackage.ObjectNotActive;
import org.omg.PortableServer.POAPackage.WrongAdapter;
import org.omg.PortableServer.POAPackage.WrongPolicy;

public class IdlReposBusObjSpec extends IReposBusObjSpecPOA {
  private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";

  /**
   * The single repository object that every method reads or changes. It is null after the
   * no-argument constructor and must be set with setReposBusObjSpecification before any I-prefixed
   * call, because none of them checks it.
   */
  private ReposBusObjSpecification reposBusObjSpecification;

  public IdlReposBusObjSpec() {
  }

  public IdlReposBusObjSpec(ReposBusObjSpecification reposBusObjSpec) {
    reposBusObjSpecification = reposBusObjSpec;
  }

  /**
   * Returns the entity version in its string form, or null when the specification has no version.
   */
  public final String Iversion() {
    if (reposBusObjSpecification.getEntityVersion() != null) {
      return reposBusObjSpecification.getEntityVersion().toString();
    } else {
      return (String) null;
    }
  }

  public final void Iversion(String value) {
    try {
      reposBusObjSpecification.setEntityVersion(new CxVersion(value));
    }
    // A version that cannot be parsed is ignored
    catch (InterchangeExceptions exception) {
    }
  }

  public final int IcompareVersionTo(String version) {
    // Always reports the versions as equal
    return 0;
  }

  /**
   * Writes the specification and then calls updateBOSpecDir(false); if write throws, the directory
   * update is never reached. Unlike the other wrappers here, the ICxServerError carries the
   * message number from the underlying exception object instead of 0.
   */
  public final void Isave() throws ICxServerError {
    try {
      reposBusObjSpecification.write();
      reposBusObjSpecification.updateBOSpecDir(false);
    }
    catch (InterchangeExceptions exception) {
      throw new ICxServerError(exception.getMessage(),
                               exception.getExceptionObject().getMsgNumber());
    }
  }

  /**
   * Performs the same write as Isave but skips updateBOSpecDir, and a failure is reported with
   * message number 0.
   */
  public final void IsaveNoDirUpdate() throws ICxServerError {
    try {
      reposBusObjSpecification.write();
    }
    catch (InterchangeExceptions exception) {
      throw new ICxServerError(exception.getMessage(), 0);
    }
  }

  /**
   * Adds a verb by name only and returns nothing. IcreateEmptyVerb is the variant that returns a
   * reference to the new verb.
   */
  public final void IcreateVerb(String name) throws ICxServerError {
    try {
      reposBusObjSpecification.addVerb(name);
    }
    catch (InterchangeExceptions exception) {
      throw new ICxServerError(exception.getMessage(), 0);
    }
  }

  /**
   * Creates the attribute in the specification at the given ordinal position and returns a
   * registered CORBA reference to a servant that wraps it. A registration failure and a repository
   * failure both become ICxServerError with message number 0.
   */
  public final IReposBusObjSpecAttr IcreateEmptyAttribute(String name, int ordinalPosition) throws ICxServerError,
    SystemException {
    try {
      IdlReposBusObjSpecAttr attrImpl = new IdlReposBusObjSpecAttr(reposBusObjSpecification.createEmptyAttribute(name,
                                                                                                                 ordinalPosition));
      IReposBusObjSpecAttr attr = IReposBusObjSpecAttrHelper.narrow(OrbObjActivator.registerObject(attrImpl));
      return attr;
    }
    catch (CorbaActiveObjException exception) {
      throw new ICxServerError(exception.getMessage(), 0);
    }
    catch (RepositoryException exception) {
      throw new ICxServerError(exception.getMessage(), 0);
    }
  }

  /**
   * To be used to add an attribute retrieved from a repos spec class.
   *
   * @param attr The attribute to be added to this spec
   */
  public void IaddAttribute(IReposBusObjSpecAttr attr) throws ICxServerError {
    try {
      // Maps the client reference back to its local servant, so it only works for objects
      // activated in this server's root POA. The cast assumes the servant is an
      // IdlReposBusObjSpecAttr, and each of the three POA exceptions is turned into an
      // ICxServerError.
      IdlReposBusObjSpecAttr attrImpl = (IdlReposBusObjSpecAttr) CxCorbaConfig.getRootPOA().reference_to_servant(attr);
      reposBusObjSpecification.addAttribute(attrImpl.getReposBusObjSpecAttr());
    }
    catch (ObjectNotActive ona) {
      throw new ICxServerError(ona.getMessage(), 0);
    }
    catch (WrongAdapter wa) {
      throw new ICxServerError(wa.getMessage(), 0);
    }
    catch (WrongPolicy wp) {
      throw new ICxServerError(wp.getMessage(), 0);
    }
    catch (InterchangeExceptions exception) {
      throw new ICxServerError(exception.getMessage(), 0);
    }
  }

  /**
   * Each call wraps the looked-up attribute in a new servant and registers it, so two calls for
   * the same name produce two separate servants.
   */
  public final IReposBusObjSpecAttr IgetAttribute(String name) throws ICxServerError,
    SystemException {
    try {
      IdlReposBusObjSpecAttr attrImpl = new IdlReposBusObjSpecAttr(reposBusObjSpecification.getAttribute(name));
      IReposBusObjSpecAttr attr = IReposBusObjSpecAttrHelper.narrow(OrbObjActivator.registerObject(attrImpl));
      return attr;
    }
    catch (CorbaActiveObjException exception) {
      throw new ICxServerError(exception.getMessage(), 0);
    }
    catch (InterchangeExceptions exception) {
      throw new ICxServerError(exception.getMessage(), 0);
    }
  }

  public final void IdeleteAttribute(String name) throws ICxServerError {
    try {
      reposBusObjSpecification.deleteAttribute(name);
    }
    catch (InterchangeExceptions exception) {
      throw new ICxServerError(exception.getMessage(), 0);
    }
  }

  public final void IupdateOrdinalPosition(String attrName, int newPosition) throws ICxServerError {
    try {
      reposBusObjSpecification.updateOrdinalPosition(attrName, newPosition);
    }
    catch (InterchangeExceptions exception) {
      throw new ICxServerError(exception.getMessage(), 0);
    }
  }

  /**
   * Looks up by attribute name; a failed lookup surfaces as the InterchangeExceptions thrown by
   * the specification, converted to ICxServerError.
   */
  public final int IgetOrdinalPosition(String name) throws ICxServerError {
    try {
        return reposBusObjSpecification.getOrdinalPosition(name);
    }
    catch (InterchangeExceptions exception) {
      throw new ICxServerError(exception.getMessage(), 0);
    }
  }

  public final String IgetType(String name) throws ICxServerError {
    try {
        return reposBusObjSpecification.getType(name);
    }
    catch (InterchangeExceptions exception) {
      throw new ICxServerError(exception.getMessage(), 0);
    }
  }

  public final IReposProperty IcreateEmptyProperty(String name) throws ICxServerError {
    try {
      // The second argument is built from the specification's entity name. For an entity named
      // Customer it is "Business Object Definition Customer".
      IdlReposProperty propertyImpl = new IdlReposProperty(reposBusObjSpecification.createEmptyProperty(name,
                                                                                                        "Business Object Definition "
                                                                                                        + reposBusObjSpecification.getEntityName()));
      IReposProperty property = IReposPropertyHelper.narrow(OrbObjActivator.registerObject(propertyImpl));
      return property;
    }
    catch (CorbaActiveObjException exception) {
      throw new ICxServerError(exception.getMessage(), 0);
    }
    catch (InterchangeExceptions exception) {
      throw new ICxServerError(exception.getMessage(), 0);
    }
  }

  /**
   * Mirrors IaddAttribute: the reference must resolve to a root POA servant of type
   * IdlReposProperty, and the ReposProperty it wraps is added to the specification.
   */
  public final void IaddProperty(IReposProperty property) throws ICxServerError {
    try {
      IdlReposProperty propertyImpl = (IdlReposProperty) CxCorbaConfig.getRootPOA().reference_to_servant(property);
      reposBusObjSpecification.addProperty(propertyImpl.getReposProperty());
    }
    catch (ObjectNotActive ona) {
      throw new ICxServerError(ona.getMessage(), 0);
    }
    catch (WrongAdapter wa) {
      throw new ICxServerError(wa.getMessage(), 0);
    }
    catch (WrongPolicy wp) {
      throw new ICxServerError(wp.getMessage(), 0);
    }
    catch (InterchangeExceptions exception) {
      throw new ICxServerError(exception.getMessage(), 0);
    }
  }

  public final void IdeleteProperty(String name) throws ICxServerError {
    try {
      reposBusObjSpecification.deleteProperty(name);
    }
    catch (InterchangeExceptions exception) {
      throw new ICxServerError(exception.getMessage(), 0);
    }
  }

  /**
   * Like IgetAttribute, this registers a fresh servant on every call.
   */
  public final IReposProperty IgetProperty(String name) throws ICxServerError {
    try {
      IdlReposProperty propertyImpl = new IdlReposProperty(reposBusObjSpecification.getProperty(name));
      IReposProperty property = IReposPropertyHelper.narrow(OrbObjActivator.registerObject(propertyImpl));
      return property;
    }
    catch (CorbaActiveObjException exception) {
      throw new ICxServerError(exception.getMessage(), 0);
    }
    catch (InterchangeExceptions exception) {
      throw new ICxServerError(exception.getMessage(), 0);
    }
  }

  /**
   * Wraps and registers every property, then registers an enumeration servant over the collected
   * references. A registration failure is only logged, so the caller gets null instead of an
   * exception, even when some property servants were already registered before the failure.
   */
  public final IReposPropEnum IgetAllProperties() {
    IReposPropEnum enumToReturn = null;
    try {
      Enumeration allProperties = reposBusObjSpecification.getAllProperties();
      CxVector properties = new CxVector();
      while (allProperties.hasMoreElements()) {
        IdlReposProperty propertyImpl = new IdlReposProperty((ReposProperty) allProperties.nextElement());
        IReposProperty property = IReposPropertyHelper.narrow(OrbObjActivator.registerObject(propertyImpl));
        properties.addElement(property);
      }

      IdlReposPropEnum enumToReturnImpl = new IdlReposPropEnum(properties.elements());
      enumToReturn = IReposPropEnumHelper.narrow(OrbObjActivator.registerObject(enumToReturnImpl));
    }
    catch (CorbaActiveObjException exception) {
      CxContext.log.logMsg(exception.getMessage());
    }
    return enumToReturn;
  }

  /**
   * Unlike IcreateVerb, this returns a registered reference to a servant over the created verb,
   * and the client can edit the verb through that servant.
   */
  public final IReposBusObjSpecVerb IcreateEmptyVerb(String name) throws ICxServerError {
    try {
      IdlReposBusObjSpecVerb verbImpl = new IdlReposBusObjSpecVerb(reposBusObjSpecification.createVerb(name));
      IReposBusObjSpecVerb verb = IReposBusObjSpecVerbHelper.narrow(OrbObjActivator.registerObject(verbImpl));
      return verb;
    }
    catch (CorbaActiveObjException exception) {
      throw new ICxServerError(exception.getMessage(), 0);
    }
    catch (InterchangeExceptions exception) {
      throw new ICxServerError(exception.getMessage(), 0);
    }
  }

  public final void IaddVerb(IReposBusObjSpecVerb verb) throws ICxServerError {
    try {
      IdlReposBusObjSpecVerb verbImpl = (IdlReposBusObjSpecVerb) CxCorbaConfig.getRootPOA().reference_to_servant(verb);
      reposBusObjSpecification.addVerb(verbImpl.getReposVerb());
    }
    catch (ObjectNotActive ona) {
      throw new ICxServerError(ona.getMessage(), 0);
    }
    catch (WrongAdapter wa) {
      throw new ICxServerError(wa.getMessage(), 0);
    }
    catch (WrongPolicy wp) {
      throw new ICxServerError(wp.getMessage(), 0);
    }
    catch (InterchangeExceptions exception) {
      throw new ICxServerError(exception.getMessage(), 0);
    }
    catch (ClassCastException ce) {
      // A reference whose servant is not an IdlReposBusObjSpecVerb fails the cast. The error
      // message is that exception's toString text, which includes the exception class name.
      throw new ICxServerError(ce.toString(), 0);
    }
  }

  public final IReposBusObjSpecVerb IgetVerb(String name) throws ICxServerError {
    try {
      IdlReposBusObjSpecVerb verbImpl = new IdlReposBusObjSpecVerb(reposBusObjSpecification.getVerb(name));
      IReposBusObjSpecVerb verb = IReposBusObjSpecVerbHelper.narrow(OrbObjActivator.registerObject(verbImpl));
      return verb;
    }
    catch (CorbaActiveObjException exception) {
      throw new ICxServerError(exception.getMessage(), 0);
    }
    catch (InterchangeExceptions exception) {
      throw new ICxServerError(exception.getMessage(), 0);
    }
  }

  public final void IdeleteVerb(String name) throws ICwServerException {
    try {
      reposBusObjSpecification.deleteVerb(name);
    }
    catch (InterchangeExceptions exception) {
      // Reports failure as ICwServerException. It carries the message number from the underlying
      // exception object together with the fixed values 4 and 0.
      throw new ICwServerException(exception.getMessage(), exception.getExceptionObject().getMsgNumber(), 4, 0);
    }
  }

  /**
   * Builds the verb enumeration the same way IgetAllProperties builds the property enumeration. It
   * also returns null after logging when registration fails.
   */
  public final IReposVerbEnum IgetAllSpecVerbs() {
    IReposVerbEnum enumToReturn = null;
    try {
      Enumeration verbEnumerator = reposBusObjSpecification.getVerbEnumerator();
      CxVector verbs = new CxVector();
      while (verbEnumerator.hasMoreElements()) {
        ReposVerb temp = (ReposVerb) verbEnumerator.nextElement();
        IdlReposBusObjSpecVerb verbImpl = new IdlReposBusObjSpecVerb(temp);
        IReposBusObjSpecVerb verb = IReposBusObjSpecVerbHelper.narrow(OrbObjActivator.registerObject(verbImpl));
        verbs.addElement(verb);
      }

      IdlReposVerbEnum enumToReturnImpl = new IdlReposVerbEnum(verbs.elements());
      enumToReturn = IReposVerbEnumHelper.narrow(OrbObjActivator.registerObject(enumToReturnImpl));
    }
    catch (CorbaActiveObjException exception) {
      CxContext.log.logMsg(exception.getMessage());
    }
    return enumToReturn;
  }

  /**
   * Unlike the property and verb listings, a registration or repository failure here is thrown as
   * ICxServerError rather than logged.
   */
  public final IReposBusObjSpecAttrEnum IgetAllAttributes() throws ICxServerError {
    CxVector allAttributes = new CxVector();
    try {
      Enumeration allSpecAttributes = reposBusObjSpecification.getAllSpecAttributes();
      while (allSpecAttributes.hasMoreElements()) {
        IdlReposBusObjSpecAttr attributeImpl = new IdlReposBusObjSpecAttr((ReposBusObjSpecAttr) allSpecAttributes.nextElement());
        IReposBusObjSpecAttr attribute = IReposBusObjSpecAttrHelper.narrow(OrbObjActivator.registerObject(attributeImpl));
        allAttributes.addElement(attribute);
      }

      IdlReposBusObjSpecAttrEnum enumToReturnImpl = new IdlReposBusObjSpecAttrEnum(allAttributes.elements());
      IReposBusObjSpecAttrEnum enumToReturn = IReposBusObjSpecAttrEnumHelper.narrow(OrbObjActivator.registerObject(enumToReturnImpl));
      return enumToReturn;
    }
    catch (CorbaActiveObjException exception) {
      throw new ICxServerError(exception.getMessage(), 0);
    }
    catch (RepositoryException exception) {
      throw new ICxServerError(exception.getMessage(), 0);
    }
  }
  
  /**
   * Returns plain structs by value instead of object references. Each attribute is wrapped only
   * long enough to read its fields and nothing is registered, so no CORBA object is created per
   * attribute. An empty specification gives a zero-length array.
   */
  public final IBusObjSpecAttrStruct[] IgetAllAttributesArray() throws ICxServerError {
    CxVector allAttributes = new CxVector();
    try {
      Enumeration allSpecAttributes = reposBusObjSpecification.getAllSpecAttributes();
      while (allSpecAttributes.hasMoreElements()) {
        IdlReposBusObjSpecAttr attribute = new IdlReposBusObjSpecAttr((ReposBusObjSpecAttr) allSpecAttributes.nextElement());
        IBusObjSpecAttrStruct attrStruct = attribute.getIBusObjSpecAttrStruct();
        allAttributes.addElement(attrStruct);
      }
      //convert attr struct vector to array...
      int arraySz = allAttributes.size();
      // The array is sized from the vector's current size, so copyInto fills it exactly with no
      // trailing nulls.
      IBusObjSpecAttrStruct[] allAttrArray = new IBusObjSpecAttrStruct[arraySz];
      allAttributes.copyInto(allAttrArray);
      return allAttrArray;
     
    }
    catch (RepositoryException exception) {
      throw new ICxServerError(exception.getMessage(), 0);
    }
  }


  public final String Iname() {
    return reposBusObjSpecification.getEntityName();
  }

  /**
   * Returns the value of the app specific info field.
   *
   * @return The value of the app specific info field.
   */
  public final String IappSpecificInfo() {
    return reposBusObjSpecification.getAppSpecificInfo();
  }

  /**
   * Calling this method will set the value of the app Specific info field to that of the
   * parameter passed in.
   *
   * @param val The value that appSpecificInfo should be set to.
   */
  public final void IappSpecificInfo(String val) {
    reposBusObjSpecification.setAppSpecificInfo(val);
  }

  /**
   * Gives code in the same process direct access to the wrapped specification without going
   * through CORBA.
   */
  public ReposBusObjSpecification getReposBusObjSpecification() {
    return reposBusObjSpecification;
  }

  public void setReposBusObjSpecification(ReposBusObjSpecification reposBusObjSpecification_) {
    reposBusObjSpecification = reposBusObjSpecification_;
  }

  /* 
   * Use this method to save an object to the Repository and insert
   * any sub-contained objects as being new objects, based on the
   * boolean input toInsert.
  */        
   public final void IsaveInsert(boolean toInsert) throws ICwServerException {
    // With toInsert false this does only what Isave does. With toInsert true, the specification
    // and every attribute, verb and property it holds are first flagged as new, so the following
    // write handles them as new objects.
    if (toInsert) {
      reposBusObjSpecification.setIsNewObject(true);
      // need to set all attributes to new.
      try {
        Enumeration attrEnum = reposBusObjSpecification.getAllSpecAttributes();
        while (attrEnum.hasMoreElements()) {
           ((ReposBusObjSpecAttr)(attrEnum.nextElement())).setIsNewObject(true);
        }
      }
      catch (RepositoryException rE) {
        throw new ICwServerException(rE.getMessage(),
          rE.getExceptionObject().getMsgNumber(),
          4, 0);
      }

      // need to set all verbs to new.
      Enumeration verbEnum = reposBusObjSpecification.getVerbEnumerator();
      while (verbEnum.hasMoreElements()) {
         ((ReposVerb)(verbEnum.nextElement())).setIsNewObject(true);
      }

		// need to set all properties to new.
	  Enumeration propEnum = reposBusObjSpecification.getAllProperties();
      while (propEnum.hasMoreElements()) {
         ((ReposProperty)(propEnum.nextElement())).setIsNewObject(true);
      }
    }
    
    // do regular save...
    try {
      Isave();
    }
    catch (ICxServerError iCxE) {
      // The ICxServerError from Isave is rethrown as ICwServerException with message number 0, so
      // the message number Isave carried is not passed on.
      throw new ICwServerException(iCxE.getMessage(), 0, 4, 0);
    }
  }
  
}
