/*
 * Exposes a repository collaboration or collaboration template to remote CORBA clients by passing
 * each call to the ReposBaseCollaboration held in a single field. Child entities (business object
 * references, properties, scenarios, ranges and string enumerations) are returned by wrapping the
 * repository object in its Idl servant, registering that servant through OrbObjActivator and
 * narrowing the result to the typed reference. References that come in from clients are turned
 * back into local servants through the root POA. Repository and POA exceptions are translated into
 * ICwServerException or ICxServerError. The field must be set by the constructor or by
 * setBaseCollaboration before any method that reads it is called.
 */
package Server.RepositoryServices;

import PrineVel.CorbaServices.CxCorbaConfig;
import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.Exceptions.CorbaActiveObjException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.IdlRange;

import PrideTia.ICwServerException;
import PrideTia.ICxServerError;
import PrideTia.IRange;
import PrideTia.IRangeHelper;
import PrideTia.IReposBusObjRefEnum;
import PrideTia.IReposBusObjRefEnumHelper;
import PrideTia.IReposBusObjReference;
import PrideTia.IReposBusObjReferenceHelper;
import PrideTia.IReposCollaborationTemplate;
import PrideTia.IReposCollaborationTemplateHelper;
import PrideTia.IReposCollaborationTemplatePOA;
import PrideTia.IReposPropEnum;
import PrideTia.IReposPropEnumHelper;
import PrideTia.IReposProperty;
import PrideTia.IReposPropertyHelper;
import PrideTia.IReposScenario;
import PrideTia.IReposScenarioEnum;
import PrideTia.IReposScenarioEnumHelper;
import PrideTia.IReposScenarioHelper;
import PrideTia.IStringEnumeration;
import PrideTia.IStringEnumerationHelper;

import Server.IdlStringEnumeration;
import Server.OrbObjActivator;

import java.util.Enumeration;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POAPackage.ObjectNotActive;
import org.omg.PortableServer.POAPackage.WrongAdapter;
import org.omg.PortableServer.POAPackage.WrongPolicy;

/**
 * This class implements the IReposCollaborationTemplate interface.
 */

public class IdlReposCollaborationTemplate extends IReposCollaborationTemplatePOA {

   private static final String copyright =
      "(C) Copyright Example Vendor 1997, 2003.";

   /**
    * The wrapped repository entity that every delegating method reads or writes. It stays null
    * after the no-argument constructor until setBaseCollaboration runs, and until then any method
    * that dereferences it throws NullPointerException. Methods that cast it to
    * ReposCollaborationTemplate throw ClassCastException when it holds any other type.
    */
   protected ReposBaseCollaboration baseCollaboration;

   //
   //default constructor
   //
   public IdlReposCollaborationTemplate() {
   }

   //
   // Constructor - create this Idl wrapper around an existing ReposBaseCollaboration
   //
   public IdlReposCollaborationTemplate(ReposBaseCollaboration reposBaseCollaboration) {
      // Only the reference is stored, so changes made through this servant act on the same object
      // the caller passed in.
      baseCollaboration = reposBaseCollaboration;
   }

   public String Iversion() {
      // Returns null rather than failing when no version has been set, so clients must handle a
      // null version string.
      if (baseCollaboration.getEntityVersion() != null) {
         return baseCollaboration.getEntityVersion().toString();
      }
      else {
         return (String)null;
      }
   }

   public String IgetMessageFile() {
      // This and the other template-only methods below cast the field, so they work only when a
      // ReposCollaborationTemplate is wrapped.
      return ((ReposCollaborationTemplate)baseCollaboration).getMsgFile();
   }

   public void IsetXMLTemplate(String templateXML, boolean compressed) {
      ((ReposCollaborationTemplate)baseCollaboration).setXMLTemplate(templateXML, compressed);
   }

   public void IinitFromXML(String templateXML, boolean compressed) {
      ((ReposCollaborationTemplate)baseCollaboration).initFromXML(templateXML, compressed);
   }

   public String IgetXMLTemplate(boolean compress) throws ICwServerException {
      try {
         return ((ReposCollaborationTemplate)baseCollaboration).getXMLTemplate(compress);
      } catch (RepositoryException re) {
         // The repository message text and message number are kept, and the remaining two
         // arguments are fixed at 4 and 0. The same pattern is used by the other
         // ICwServerException translations in this class.
         throw new ICwServerException(re.getMessage(), re.getExceptionObject().getMsgNumber(),
                                      4, 0);
      }
   }

   public int IgetSyncValue() {
      return ((ReposCollaborationTemplate)baseCollaboration).getSyncValue();
   }

   public String IgetStructureVersion() {
      return ((ReposCollaborationTemplate)baseCollaboration).getStructureVersion().toString();
   }

    public void IsetStructureVersion(String structureVersion) throws ICwServerException {
      try {
         ((ReposCollaborationTemplate)baseCollaboration).setStructureVersion(structureVersion);
      } catch (RepositoryException re) {
         throw new ICwServerException(re.getMessage(), re.getExceptionObject().getMsgNumber(),
                                      4, 0);
      }
    }

   public String Iname() {
      return baseCollaboration.getEntityName();
   }

   /**
    * The string is parsed into a CxVersion before it is stored. If building or setting the version
    * throws InterchangeExceptions, the call returns normally, the stored version is unchanged and
    * the client is not told.
    */
   public final void Iversion(String value) {
      try {
         baseCollaboration.setEntityVersion(new CxVersion(value));
      }
      catch (InterchangeExceptions ie) {
      }
   }

   public int IcompareVersionTo(String version) {
      return 0;
   }

   public void Ipopulate() throws ICwServerException {
      try {
         ((ReposCollaborationTemplate)baseCollaboration).populate();
      } catch (RepositoryException re) {
         throw new ICwServerException(re.getMessage(), re.getExceptionObject().getMsgNumber(), 4, 0);
      }
   }

   public void Isave() throws ICwServerException {
      try {

         // A ReposCollaboration is saved with write() followed by write(true). Any other entity is
         // cast to a template and saved with a single write().
         if (baseCollaboration instanceof ReposCollaboration) {
            baseCollaboration.write();
            ((ReposCollaboration)baseCollaboration).write(true);
         }
         else {
            ((ReposCollaborationTemplate)baseCollaboration).write();
         }

      } catch (InterchangeExceptions ie) {
         // Any InterchangeExceptions from either write path reaches the client as an
         // ICwServerException that carries the original message number.
         throw new ICwServerException(ie.getMessage(), ie.getExceptionObject().getMsgNumber(), 4, 0);
      }
   }



   public void IsaveAll() throws ICwServerException {

       // Isave runs first, and then the entity is written again. For a ReposCollaboration, the
       // full sequence is write(), write(true), write(), write(true). If Isave fails, its
       // exception propagates and the second round does not run.
       Isave();

       try {
           baseCollaboration.write();
           if (baseCollaboration instanceof ReposCollaboration) {
              ((ReposCollaboration)baseCollaboration).write(true);
           }
        }
        catch (InterchangeExceptions ie) {
           throw new ICwServerException(ie.getMessage(), ie.getExceptionObject().getMsgNumber(), 4, 0);
        }
   }

   public IReposBusObjReference IcreateEmptyBusObjRef(String busObjName) throws ICxServerError {

      try {

         // The new reference comes from the repository entity, so any rule on duplicate or invalid
         // names is applied there, and its failure becomes an ICxServerError with code 0.
         ReposBusinessObjectReference busObjRef = baseCollaboration.createEmptyBusObjRef(busObjName);
         IdlReposBusObjReference idlBusObjRefImpl = new IdlReposBusObjReference(busObjRef);
         // The servant must be registered with the ORB before a client can use it. The narrow
         // gives the typed remote reference that is returned.
         IReposBusObjReference idlBusObjRef = IReposBusObjReferenceHelper.narrow(OrbObjActivator.registerObject(idlBusObjRefImpl));
         return idlBusObjRef;

      }
      catch (CorbaActiveObjException e) {
         throw new ICxServerError(e.getMessage(), 0);
      }
      catch (InterchangeExceptions e) {
         throw new ICxServerError(e.getMessage(), 0);
      }

   }

   public void IaddBusObjRef(IReposBusObjReference busObjRef) throws ICxServerError {

      try {

        // reference_to_servant works only for a reference activated in this server's root POA,
        // such as one returned by IcreateEmptyBusObjRef. Each of its three POA exceptions is
        // mapped to an ICxServerError with code 0. The cast also fails if the servant is not an
        // IdlReposBusObjReference.
        IdlReposBusObjReference busObjRefImpl = (IdlReposBusObjReference)CxCorbaConfig.getRootPOA().reference_to_servant(busObjRef);
        // The repository object held by the servant is passed to the entity, so later changes made
        // through that client reference act on the same object.
        baseCollaboration.addBusObjReference(busObjRefImpl.getBusObjReference());

      }
      catch (ObjectNotActive ona) {
         throw new ICxServerError(ona.getMessage(),0);
      }
      catch (WrongAdapter wa) {
         throw new ICxServerError(wa.getMessage(),0);
      }
      catch (WrongPolicy wp) {
         throw new ICxServerError(wp.getMessage(),0);
      }
      catch (InterchangeExceptions e) {
         throw new ICxServerError(e.getMessage(), 0);
      }

   }

   public IReposBusObjReference IgetBusObjRef(String busObjName) throws ICxServerError {

      try {

         // A new servant is built and registered on every call, even when the same name is
         // requested again.
         IdlReposBusObjReference busObjRefImpl = new IdlReposBusObjReference(baseCollaboration.getSpecificBusinessObject(busObjName));
         IReposBusObjReference busObjRef = IReposBusObjReferenceHelper.narrow(OrbObjActivator.registerObject(busObjRefImpl));
         return busObjRef;

      }
      catch (CorbaActiveObjException e) {
         throw new ICxServerError(e.getMessage(), 0);
      }
      catch (InterchangeExceptions e) {
         throw new ICxServerError(e.getMessage(), 0);
      }

   }

   public void IdeleteBusObjRef(String connectorName, String busObjName) throws ICxServerError {

      try {

         // The reference is identified by both connector name and business object name, so the
         // same business object name can appear under different connectors.
         baseCollaboration.deleteBusObjReference(connectorName, busObjName);

      }
      catch (InterchangeExceptions e) {
         throw new ICxServerError(e.getMessage(), 0);
      }

   }

   public IReposBusObjRefEnum IgetAllBusObjRefs() {
      IReposBusObjRefEnum returnEnum = null;
      try {
         // The references are collected into a CxVector first, so the enumeration sent to the
         // client reflects the business objects present at the time of the call.
         CxVector busObjRefs = new CxVector();
         Enumeration allBusinessObjects = baseCollaboration.getAllBusinessObjects();
         while(allBusinessObjects.hasMoreElements()){
            IdlReposBusObjReference busObjRefImpl = new IdlReposBusObjReference((ReposBusinessObjectReference) allBusinessObjects.nextElement());
            IReposBusObjReference busObjRef = IReposBusObjReferenceHelper.narrow(OrbObjActivator.registerObject(busObjRefImpl));
            busObjRefs.addElement(busObjRef);
         }

         IdlReposBusObjRefEnum returnEnumImpl = new IdlReposBusObjRefEnum(busObjRefs.elements());
         // The enumeration is itself a registered servant, so clients iterate it remotely.
         returnEnum = IReposBusObjRefEnumHelper.narrow(OrbObjActivator.registerObject(returnEnumImpl));
      } catch (CorbaActiveObjException e) {
         // A registration failure is only logged. The method then returns null, and servants
         // already registered in the loop are not handed to the client.
         CxContext.log.logMsg(e.getMessage());
      }
      return returnEnum;
   }

   public IReposProperty IcreateEmptyProperty(String name) throws ICxServerError {

      try {

         String msgPrefix = null;

         // The prefix depends on the runtime type. For an entity named Orders, a template gives
         // Collaboration Template "Orders" and any other type gives Collaboration "Orders".
         if (baseCollaboration instanceof ReposCollaborationTemplate) {
           msgPrefix = new String("Collaboration Template \"");
         }
         else {
           msgPrefix = new String("Collaboration \"");
         }

         // The quoted label built above is passed as the second argument of createEmptyProperty
         // along with the property name.
         IdlReposProperty propertyImpl = new IdlReposProperty(baseCollaboration.createEmptyProperty(name, msgPrefix + baseCollaboration.getEntityName() + "\""));
         IReposProperty property = IReposPropertyHelper.narrow(OrbObjActivator.registerObject(propertyImpl));
         return property;

      }
      catch (CorbaActiveObjException e) {
         throw new ICxServerError(e.getMessage(), 0);
      }
      catch (InterchangeExceptions e) {
         throw new ICxServerError(e.getMessage(), 0);
      }

   }

   public void IaddProperty(IReposProperty property) throws ICxServerError {

      try {

         // This uses the same POA lookup as IaddBusObjRef. The reference must come from a property
         // servant activated in this server's root POA, or the cast fails.
         IdlReposProperty propertyImpl = (IdlReposProperty)CxCorbaConfig.getRootPOA().reference_to_servant(property);
         baseCollaboration.addProperty(propertyImpl.getReposProperty());

      }
      catch (ObjectNotActive ona) {
         throw new ICxServerError(ona.getMessage(),0);
      }
      catch (WrongAdapter wa) {
         throw new ICxServerError(wa.getMessage(),0);
      }
      catch (WrongPolicy wp) {
         throw new ICxServerError(wp.getMessage(),0);
      }
      catch (InterchangeExceptions e) {
         throw new ICxServerError(e.getMessage(), 0);
      }

   }

   public void IdeleteProperty(String name) throws ICxServerError {

      try {

         // Failures from the repository, such as an unknown name, are passed to the client as an
         // ICxServerError with code 0.
         baseCollaboration.deleteProperty(name);

      }
      catch (InterchangeExceptions e) {
         throw new ICxServerError(e.getMessage(), 0);
      }

   }

   public IReposProperty IgetProperty(String name) throws ICxServerError {

      try {

         // Like IgetBusObjRef, a new property servant is registered on every call.
         IdlReposProperty propertyImpl = new IdlReposProperty(baseCollaboration.getProperty(name));
         IReposProperty property = IReposPropertyHelper.narrow(OrbObjActivator.registerObject(propertyImpl));
         return property;

      }
      catch (CorbaActiveObjException e) {
         throw new ICxServerError(e.getMessage(), 0);
      }
      catch (InterchangeExceptions e) {
         throw new ICxServerError(e.getMessage(), 0);
      }

   }

   public IReposPropEnum IgetAllProperties() {
      IReposPropEnum returnEnum = null;
      try {
         CxVector properties = new CxVector();
         // This builds a snapshot list in the same way as IgetAllBusObjRefs. On a registration
         // failure the message is logged and the result is null.
         Enumeration allProperties = baseCollaboration.getAllProperties();
         while(allProperties.hasMoreElements()){
            IdlReposProperty propToReturnImpl = new IdlReposProperty((ReposProperty) allProperties.nextElement());
            IReposProperty propToReturn = IReposPropertyHelper.narrow(OrbObjActivator.registerObject(propToReturnImpl));
            properties.addElement(propToReturn);
         }
         IdlReposPropEnum returnEnumImpl = new IdlReposPropEnum(properties.elements());
         returnEnum = IReposPropEnumHelper.narrow(OrbObjActivator.registerObject(returnEnumImpl));
      } catch (CorbaActiveObjException e) {
         CxContext.log.logMsg(e.getMessage());
      }
      return returnEnum;
   }

   public IReposScenario IcreateEmptyScenario(String name) throws SystemException, ICxServerError {

      try {

         // The new scenario comes from the entity and is exposed to the client through a freshly
         // registered IdlReposScenario servant.
         IdlReposScenario scenarioImpl = new IdlReposScenario (baseCollaboration.createEmptyScenario(name));
         IReposScenario scenario = IReposScenarioHelper.narrow(OrbObjActivator.registerObject(scenarioImpl));
         return scenario;

      }
      catch (CorbaActiveObjException e) {
         throw new ICxServerError(e.getMessage(), 0);
      }
      catch (InterchangeExceptions e) {
         throw new ICxServerError(e.getMessage(), 0);
      }

   }

   public void IaddScenario(IReposScenario scenario) throws SystemException, ICxServerError {

      try {

         // The reference must map to an IdlReposScenario servant in this server's root POA. The
         // repository scenario it wraps, not a remote reference, is what gets added.
         IdlReposScenario scenarioImpl = (IdlReposScenario)CxCorbaConfig.getRootPOA().reference_to_servant(scenario);
         baseCollaboration.addScenario(scenarioImpl.getReposScenario());

      }
      catch (ObjectNotActive ona) {
         throw new ICxServerError(ona.getMessage(),0);
      }
      catch (WrongAdapter wa) {
         throw new ICxServerError(wa.getMessage(),0);
      }
      catch (WrongPolicy wp) {
         throw new ICxServerError(wp.getMessage(),0);
      }
      catch (InterchangeExceptions e) {
         throw new ICxServerError(e.getMessage(), 0);
      }

   }

   public void IdeleteScenario(String scenarioName) throws SystemException, ICxServerError {

      try {

         // Deletion is by scenario name alone, and repository failures reach the client with code
         // 0.
         baseCollaboration.deleteScenario(scenarioName);

      }
      catch (InterchangeExceptions e) {
         throw new ICxServerError(e.getMessage(), 0);
      }

   }

   public IReposScenario IgetScenario(String name) throws SystemException, ICxServerError {

      try {

         // A new scenario servant is built and registered on each lookup.
         IdlReposScenario scenarioImpl = new IdlReposScenario (baseCollaboration.getScenario(name));
         IReposScenario scenario = IReposScenarioHelper.narrow(OrbObjActivator.registerObject(scenarioImpl));
         return scenario;

      }
      catch (CorbaActiveObjException e) {
         throw new ICxServerError(e.getMessage(), 0);
      }
      catch (InterchangeExceptions e) {
         throw new ICxServerError(e.getMessage(), 0);
      }

   }

   public IReposScenarioEnum IgetAllScenarios() throws SystemException {
      IReposScenarioEnum returnEnum = null;
      try {
         CxVector scenarios = new CxVector();
         // This uses the same snapshot-and-register pattern as the other list methods. A
         // registration failure is logged and null is returned.
         Enumeration allScenarios = baseCollaboration.getAllScenarios();
         while(allScenarios.hasMoreElements()){
            IdlReposScenario scenarioToReturnImpl = new IdlReposScenario((ReposScenario) allScenarios.nextElement());
            IReposScenario scenarioToReturn = IReposScenarioHelper.narrow(OrbObjActivator.registerObject(scenarioToReturnImpl));
            scenarios.addElement(scenarioToReturn);
         }
         IdlReposScenarioEnum returnEnumImpl = new IdlReposScenarioEnum(scenarios.elements());
         returnEnum = IReposScenarioEnumHelper.narrow(OrbObjActivator.registerObject(returnEnumImpl));
      } catch (CorbaActiveObjException e) {
          CxContext.log.logMsg(e.getMessage());
      }
      return returnEnum;
   }

   public String ItemplateName() {
      // This reads the same entity name as Iname, so the setter below changes what both methods
      // return.
      return baseCollaboration.getEntityName();
   }

   public void ItemplateName(String name) {
      baseCollaboration.setEntityName(name);
   }

   /**
    * This and the string getters that follow return the entity's stored value, with null returned
    * as null. Their setters pass the value straight to the entity.
    */
   public String Idescription() {
      if (baseCollaboration.getDescription() == null) {
         return null;
      }
      else {
         return baseCollaboration.getDescription();
      }
   }

   public void Idescription(String name) {
      baseCollaboration.setDescription(name);
   }

   public String IinstallDate() {
      if (baseCollaboration.getInstallDate() == null) {
         return null;
      }
      else {
         return baseCollaboration.getInstallDate();
      }
   }

   public void IinstallDate(String value) {
      baseCollaboration.setInstallDate(value);
   }

   public int ImaxTranLevel() {
      // Both transaction level accessors pass the int through unchanged, so any range limit is
      // left to the entity.
      return baseCollaboration.getMaxTranLevel();
   }

   public void ImaxTranLevel(int value) {
      baseCollaboration.setMaxTranLevel(value);
   }

   public String IcreationTime() {
      if (baseCollaboration.getCreationTime() == null) {
         return null;
      }
      else {
         return baseCollaboration.getCreationTime();
      }
   }

   public void IcreationTime(String value) {
      baseCollaboration.setCreationTime(value);
   }

   public String IlastModified() {
      if (baseCollaboration.getLastModified() == null) {
         return null;
      }
      else {
         return baseCollaboration.getLastModified();
      }
   }

   public void IlastModified(String value) {
      baseCollaboration.setLastModified(value);
   }

   public String IstartExecutionTime() {
      if (baseCollaboration.getStartExecutionTime() == null) {
         return null;
      }
      else {
         return baseCollaboration.getStartExecutionTime();
      }
   }

   public void IstartExecutionTime(String value) {
      baseCollaboration.setStartExecutionTime(value);
   }

   public String IendExecutionTime() {
      if (baseCollaboration.getEndExecutionTime() == null) {
         return null;
      }
      else {
         return baseCollaboration.getEndExecutionTime();
      }
   }

   public void IendExecutionTime(String value) {
      baseCollaboration.setEndExecutionTime(value);
   }

   public String IrecurrenceFactor() {
      if (baseCollaboration.getRecurrenceFactor() == null) {
         return null;
      }
      else {
         return baseCollaboration.getRecurrenceFactor();
      }
   }

   public void IrecurrenceFactor(String value) {
      baseCollaboration.setRecurrenceFactor(value);
   }

   public String IpackageName() {
      if (baseCollaboration.getPackageName() == null) {
         return null;
      }
      else {
         return baseCollaboration.getPackageName();
      }
   }

   public void IpackageName(String value) {
      baseCollaboration.setPackageName(value);
   }

   public String Iparent() {
      if (baseCollaboration.getParent() == null) {
         return null;
      }
      else {
         return baseCollaboration.getParent();
      }
   }

   public void Iparent(String value) {
      baseCollaboration.setParent(value);
   }

   public String IparentVersion() {
      if (baseCollaboration.getParentVersion() == null) {
         return null;
      }
      else {
         return baseCollaboration.getParentVersion();
      }
   }

   public void IparentVersion(String value) {
      baseCollaboration.setParentVersion(value);
   }

   public int ItraceLevel() {
      // The trace level is passed through as a plain int in both directions.
      return baseCollaboration.getTraceLevel();
   }

   public void ItraceLevel(int value) {
      baseCollaboration.setTraceLevel(value);
   }

   public String ImessageRecipient() {
      if (baseCollaboration.getMessageRecipient() == null) {
         return null;
      }
      else {
         return baseCollaboration.getMessageRecipient();
      }
   }

   public void ImessageRecipient(String value) {
      baseCollaboration.setMessageRecipient(value);
   }

   public IReposCollaborationTemplate Iclone(String newName) throws ICxServerError{

       try {
          // Cloning is template-only because of the cast. The object returned by copyObject gets
          // its own servant of this class and its own CORBA reference.
          ReposCollaborationTemplate newBase = ((ReposCollaborationTemplate)baseCollaboration).copyObject(newName);
          IdlReposCollaborationTemplate returnObjImpl = new IdlReposCollaborationTemplate(newBase);
          IReposCollaborationTemplate returnObj = IReposCollaborationTemplateHelper.narrow(OrbObjActivator.registerObject(returnObjImpl));
          return returnObj;
       } catch (CorbaActiveObjException e) {
           throw new ICxServerError(e.getMessage(), 0);
       } catch (InterchangeExceptions e) {
           // Unlike most translations here, the repository message number is kept instead of being
           // set to 0.
           throw new ICxServerError(e.getMessage(),e.getExceptionObject().getMsgNumber());
       }
   }


   public ReposBaseCollaboration getBaseCollaboration() {
      return baseCollaboration;
   }

   /**
    * Replacing the entity redirects every later call on this servant, including calls from clients
    * that already hold its reference.
    */
   public void setBaseCollaboration(ReposBaseCollaboration baseCollaboration_) {
      baseCollaboration = baseCollaboration_;
   }

   public IStringEnumeration Icheck() throws SystemException {
      IStringEnumeration returnEnum = null;
      try {
          // The entity's check result is sent as a remote string enumeration. If registration
          // fails, it is logged and null is returned.
          Enumeration enumeration = ((ReposCollaborationTemplate)baseCollaboration).check();
          IdlStringEnumeration returnEnumImpl = new IdlStringEnumeration(enumeration);
          returnEnum = IStringEnumerationHelper.narrow(OrbObjActivator.registerObject(returnEnumImpl));
      } catch (CorbaActiveObjException e) {
          CxContext.log.logMsg(e.getMessage());
      }
      return returnEnum;
   }

   public IStringEnumeration Icompile() throws ICwServerException {
      // The template is populated before compile runs. A populate failure propagates as
      // ICwServerException, and compile is then not called.
      Ipopulate();
      Enumeration enumeration = ((ReposCollaborationTemplate)baseCollaboration).compile();
      IdlStringEnumeration returnEnumImpl = new IdlStringEnumeration(enumeration);
      IStringEnumeration returnEnum;
      try {
         returnEnum = IStringEnumerationHelper.narrow(OrbObjActivator.registerObject(returnEnumImpl));
      } catch (CorbaActiveObjException e) {
          // Here a registration failure is thrown to the client rather than logged, so Icompile
          // never returns null.
          throw new ICwServerException(e.getMessage(), 0, 4, 0);
      }
      return returnEnum;
   }


   public IRange InegotiateTranRangeWithConn(String connectorName) throws ICxServerError{

      try {

         // The entity negotiates the range for the named connector, and the result is exposed as a
         // registered IdlRange servant.
         IdlRange rangeImpl = new IdlRange(baseCollaboration.negotiateTranRangeWithConn(connectorName));
         IRange range = IRangeHelper.narrow(OrbObjActivator.registerObject(rangeImpl));
         return range;

      }
      catch (CorbaActiveObjException e) {
         throw new ICxServerError(e.getMessage(), 0);
      }
      catch (InterchangeExceptions e) {
         throw new ICxServerError(e.getMessage(), 0);
      }

   }

   public IRange InegotiateTranRangeWithCollab(String collaborationName) throws ICxServerError{

      try {

         // This works the same way as the connector variant, but for a named collaboration.
         IdlRange rangeImpl = new IdlRange(baseCollaboration.negotiateTranRangeWithCollab(collaborationName));
         IRange range = IRangeHelper.narrow(OrbObjActivator.registerObject(rangeImpl));
         return range;

      }
      catch (CorbaActiveObjException e) {
         throw new ICxServerError(e.getMessage(), 0);
      }
      catch (InterchangeExceptions e) {
         throw new ICxServerError(e.getMessage(), 0);
      }

   }



   public final void IsaveInsert(boolean toInsert) throws ICwServerException {
      // When toInsert is true, the entity and everything it owns are flagged as new before saving:
      // the entity itself, each property, each scenario, each business object reference and each
      // verb of those references. When toInsert is false, the method only saves.
      if (toInsert) {
         // The else branch casts to ReposCollaboration, so any other non-template type would fail
         // here.
         if (baseCollaboration instanceof ReposCollaborationTemplate) {
            ((ReposCollaborationTemplate)baseCollaboration).setIsNewObject(true);
         }
         else {
            ((ReposCollaboration) baseCollaboration).setIsNewObject(true);
         }

         Enumeration propEnum = baseCollaboration.getAllProperties();
         while (propEnum.hasMoreElements()) {
            ((ReposProperty)propEnum.nextElement()).setIsNewObject(true);
         }
         Enumeration scenEnum = baseCollaboration.getAllScenarios();
         while (scenEnum.hasMoreElements()) {
            ((ReposScenario)scenEnum.nextElement()).setIsNewObject(true);
         }
         Enumeration boEnum = baseCollaboration.getAllBusinessObjects();
         while (boEnum.hasMoreElements()) {
            ReposBusinessObjectReference boRef = (ReposBusinessObjectReference)boEnum.nextElement();
            boRef.setIsNewObject(true);

            try {
                // Reading verbs can throw RepositoryException. That aborts the flagging partway
                // through and skips the save, with the repository message number kept.
                Enumeration boVerbs = boRef.getAllVerbs();
                while (boVerbs.hasMoreElements()) {
                    ((ReposVerb)boVerbs.nextElement()).setIsNewObject(true);
                }
            } catch (RepositoryException re) {
               throw new ICwServerException(re.getMessage(), re.getExceptionObject().getMsgNumber(),
                                            4, 0);
            }
         }
      }

      try {
         Isave();
      } catch (ICwServerException ie) {
         // The save error is re-thrown with its message number replaced by 0.
         throw new ICwServerException(ie.getMessage(), 0, 4, 0);
      }
   }

   public void IdeleteCLMFile() throws ICwServerException {
      try {
         ((ReposCollaborationTemplate)baseCollaboration).deleteClmFiles();
      } catch (RepositoryException re) {
         throw new ICwServerException(re.getMessage(), re.getExceptionObject().getMsgNumber(), 4, 0);
      }
   }

   public String IgenBusObjReference(String portName, String busObjType) {


      // The line of source text is built only from the arguments and does not use the entity. For
      // portName Src and busObjType Order, the result is BusObj  SrcBusObj = new BusObj("Order");
      // with two spaces after the first BusObj. Both strings are inserted as given.
      return "BusObj  "+portName+"BusObj"+" = new BusObj(\""+busObjType+"\");";

   }

   /**
    * Returns the xml string version of this object.
    */
   public String ItoXML() {
       // Any exception from toXML, checked or unchecked, is logged through CxContext.log, and null
       // is returned to the client.
       String xml = null;
       try {
           xml = baseCollaboration.toXML();
       } catch (Exception exc) {
           CxContext.log.logMsg(exc.toString());
       }
       return xml;
   }
}
