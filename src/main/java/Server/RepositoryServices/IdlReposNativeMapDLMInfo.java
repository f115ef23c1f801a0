/*
 * Exposes one repository DLM entity over CORBA by forwarding each IDL get and set to a ReposDLM
 * delegate. Repository failures are turned into ICxServerError, or, in a few lookups, logged and
 * answered with null. Child objects such as properties, parameters and enumerations are wrapped in
 * their own servants, registered through OrbObjActivator and narrowed to CORBA references.
 * References passed back in are turned into local servants again through the root POA. A
 * NativeMapDLMInfo struct flattens the entity attributes plus one named method and its input and
 * output parameters, and Isave or delete then persist or remove the entity.
 */
package Server.RepositoryServices;

import PrineVel.CorbaServices.CxCorbaConfig;
import PrineVel.CxContext;
import PrineVel.CxVersion;
import PrineVel.Exceptions.CorbaActiveObjException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.RepositoryException;

import PrideTia.BusinessObjectDefinitionId;
import PrideTia.DlmId;
import PrideTia.ICxServerError;
import PrideTia.IReposNativeMapDLMInfoPOA;
import PrideTia.IReposNativeMapDLMParm;
import PrideTia.IReposNativeMapDLMParmHelper;
import PrideTia.IReposPropEnum;
import PrideTia.IReposPropEnumHelper;
import PrideTia.IReposProperty;
import PrideTia.IReposPropertyHelper;
import PrideTia.NativeMapDLMInfo;
import PrideTia.NativeMapDLMParmInfo;
import PrideTia.NativeMapId;

import Server.OrbObjActivator;

import java.util.Enumeration;
import java.util.Vector;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POAPackage.ObjectNotActive;
import org.omg.PortableServer.POAPackage.WrongAdapter;
import org.omg.PortableServer.POAPackage.WrongPolicy;

/**
 * Translation layer between IDL interface and the repository to
 * allow native map DLM entities to be manipulated on the CORBA interface.
 */
public class IdlReposNativeMapDLMInfo extends IReposNativeMapDLMInfoPOA 
{
  private static final String copyright =
  "(C) Copyright Acme Software 1997, 2003.";

  // REPOSITORY DELEGATE
  private ReposDLM delegate;

  /**
   * Wraps a ReposDLM that the caller already holds; every later call reads and writes that same
   * object.
   */
  public IdlReposNativeMapDLMInfo(ReposDLM delegate)
  {
      this.delegate = delegate;
  }

  /**
   * Builds a fresh repository entity from the struct's name and version, then copies the rest of
   * the struct into it.
   */
  public IdlReposNativeMapDLMInfo(NativeMapDLMInfo instanceAttributes) 
		throws ICxServerError
  {
    try 
    {
      // The third argument is formed by prefixing the DLM name, so a DLM named Orders passes
      // "Native Map Orders".
      delegate = new ReposDLM(instanceAttributes.dlm.name, instanceAttributes.dlm.version, 
			      "Native Map "+instanceAttributes.dlm.name);
    } 
    catch (RepositoryException e) 
    {
      throw new ICxServerError(e.getMessage(), e.getExceptionObject().getMsgNumber());
    }
		
    // Must run after the delegate is assigned, because IsetDLMInfo dereferences delegate for every
    // attribute it copies.
    IsetInstanceAttributes(instanceAttributes);						   
  }

  /**
   * Loads an existing entity instead of creating one, and any InterchangeExceptions keeps its
   * message number in the server error.
   */
  public IdlReposNativeMapDLMInfo(NativeMapId map) throws ICxServerError
  {
    try
    {
      // The helper is only used to call retrieve; the object retrieve returns becomes the
      // delegate.
      ReposDLM helper = new ReposDLM("Native Map " + map.name);
      delegate = helper.retrieve(map.name, map.version);
    }
    catch (InterchangeExceptions e)
    {
      throw new ICxServerError(e.getMessage(), e.getExceptionObject().getMsgNumber());
    }
  }

  public void IsetInstanceAttributes(NativeMapDLMInfo entityInstanceAttributes) 
		throws ICxServerError 
  {
    IsetDLMInfo(entityInstanceAttributes);
  }

  /**
   * Returns null when there is no delegate, otherwise a snapshot of the attributes plus
   * methodName's input (usage 1) and output (usage 2) parameters; a failed method lookup inside
   * createParmArray surfaces as a RuntimeException.
   */
  public NativeMapDLMInfo IgetInstanceAttributes(String methodName) 
  {
    if (delegate == null)
    	return null;

    return(new NativeMapDLMInfo( 
		new DlmId(IgetName(), delegate.getEntityVersion().toString()),
		delegate.getIsFrozen(),
		delegate.getDescription(),
		delegate.getOwnerType(),
		delegate.getCreationDate(),
		delegate.getLastModified(),
		delegate.getTraceLevel(),
		delegate.getIsCompiled(),
		delegate.getClassPath(),
		methodName,
		createParmArray(methodName, 1),
		createParmArray(methodName, 2)));
  }

  /**
   * A null name is ignored, leaving the current entity name in place.
   */
  public void IsetName(String name) throws ICxServerError 
  {
    if (name != null)
      delegate.setEntityName(name);
  }

  public String IgetName() 
  {
    if (delegate == null)
      return null;

    return(delegate.getEntityName());
  }

  public String IgetVersion() 
  {
    if (delegate == null)
      return null;

    return(delegate.getEntityVersion().toString());
  }

  /**
   * The string is parsed into a CxVersion before being set; an InterchangeExceptions from either
   * step is rethrown with its message number.
   */
  public void IsetVersion(String dlmVersion) throws ICxServerError 
  {
    try 
    {
      if (delegate != null)
        delegate.setEntityVersion(new CxVersion(dlmVersion));
    }
    catch ( InterchangeExceptions e ) 
    {
      throw new ICxServerError(e.getMessage(), e.getExceptionObject().getMsgNumber());
    }
  }

  /**
   * With no delegate, reports false rather than failing.
   */
  public boolean IgetIsFrozen() 
  {
    if (delegate == null)
      return false;

    return(delegate.getIsFrozen());
  }

  public void IsetIsFrozen(boolean val) 
  {
    if (delegate != null)
      delegate.setIsFrozen(val);
  }

  public String IgetDescription() 
  {
    if (delegate == null)
      return null;

    return(delegate.getDescription());
  }

  public void IsetDescription(String description) 
  {
    if (delegate != null)
      delegate.setDescription(description);
  }

  /**
   * Returns -1 when there is no delegate, so callers can tell "no entity" from any real owner type
   * stored by the repository.
   */
  public int IgetOwnerType() 
  {
    if (delegate == null) 
      return -1;

    return(delegate.getOwnerType());
  }

  public void IsetOwnerType(int ownerType) 
  {
    if (delegate != null)
      delegate.setOwnerType(ownerType);
  }

  public String IgetCreationDate() 
  {
    if (delegate == null)
      return null;

    return(delegate.getCreationDate());
  }

  public void IsetCreationDate(String creationDate) 
  {
    if (delegate != null)
      delegate.setCreationDate(creationDate);
  }

  public String IgetLastModified() 
  {
    if (delegate == null)
      return null;

    return(delegate.getLastModified());
  }

  public void IsetLastModified(String lastModified) 
  {
    if (delegate != null)
      delegate.setLastModified(lastModified);
  }

  /**
   * As with the owner type, -1 stands for "no delegate".
   */
  public int IgetTraceLevel() 
  {
    if (delegate == null)
      return -1;

    return(delegate.getTraceLevel());
  }

  public void IsetTraceLevel(int val) 
  {
    if (delegate != null)
      delegate.setTraceLevel(val);
  }

  public boolean IgetIsCompiled() 
  {
    if (delegate == null)
      return false;

    return(delegate.getIsCompiled());
  }

  public void IsetIsCompiled(boolean val) 
  {
    if (delegate != null)
      delegate.setIsCompiled(val);
  }

  public String IgetClassPath() 
  {
    if (delegate == null)
      return null;

    return(delegate.getClassPath());
  }

  public void IsetClassPath(String dlmClassPath) 
  {
    if (delegate != null)
      delegate.setClassPath(dlmClassPath);
  }

  /**
   * Creates an unattached property, wraps it in an IdlReposProperty servant, registers it and
   * returns the narrowed reference; the property still has to be passed to IaddProperty to join
   * the entity.
   */
  public IReposProperty IcreateEmptyProperty(String name) throws ICxServerError 
  {
    try 
    {
      // With an entity named Orders the context string becomes Native Map (DLM) "Orders".
      String msgPrefix = "Native Map (DLM) \"";
      IdlReposProperty propertyImpl = new IdlReposProperty(delegate.createEmptyProperty(name,
				msgPrefix + delegate.getEntityName() + "\""));
      IReposProperty property = IReposPropertyHelper.narrow(OrbObjActivator.registerObject(propertyImpl));
      return property;       

    } 
    catch (CorbaActiveObjException e) 
    {
      // Both failure kinds carry message number 0, unlike the entity-level methods, which forward
      // the exception's own number.
      throw new ICxServerError(e.getMessage(), 0);
    }
    catch (InterchangeExceptions e) 
    {
      throw new ICxServerError(e.getMessage(), 0);
    }
  }

  public void IaddProperty(IReposProperty property) throws ICxServerError 
  {
    try 
    {
      // reference_to_servant maps the CORBA reference back to the local servant, and the cast
      // needs that servant to be an IdlReposProperty, such as one made by IcreateEmptyProperty or
      // IgetProperty.
      IdlReposProperty propertyImpl = 
        (IdlReposProperty)CxCorbaConfig.getRootPOA().reference_to_servant(property);
		
      delegate.addProperty(propertyImpl.getReposProperty());
    } 
    catch (ObjectNotActive ona) 
    {
      throw new ICxServerError(ona.getMessage(), 0);
    }
    catch (WrongAdapter wa) 
    {
      throw new ICxServerError(wa.getMessage(), 0);
    }
    catch (WrongPolicy wp) 
    {
      throw new ICxServerError(wp.getMessage(), 0);
    }
    catch (InterchangeExceptions e) 
    {
      throw new ICxServerError(e.getMessage(), 0);
    }
  }

  public void IdeleteProperty(String name) throws ICxServerError 
  {
    try 
    {
      delegate.deleteProperty(name);
    } 
    catch (InterchangeExceptions e) 
    {
      throw new ICxServerError(e.getMessage(), 0);
    }
  }

  /**
   * Each call wraps the stored property in a new servant and registers it, so repeated calls for
   * one name yield separately registered references.
   */
  public IReposProperty IgetProperty(String name) throws ICxServerError 
  {
    try 
    {
      IdlReposProperty propertyImpl = new IdlReposProperty(delegate.getProperty(name));
      IReposProperty property = IReposPropertyHelper.narrow(OrbObjActivator.registerObject(propertyImpl));
      return property;
    }
    catch (SystemException e) 
    {
      throw new ICxServerError(e.getMessage(), 0);
    } 
    catch (CorbaActiveObjException e) 
    {
      throw new ICxServerError(e.getMessage(), 0);
    }
    catch (InterchangeExceptions e) 
    {
      throw new ICxServerError(e.getMessage(), 0);
    }
  }

  /**
   * Builds a CORBA enumeration of every property; on a registration failure the message is logged
   * and null is returned.
   */
  public IReposPropEnum IgetAllProperties() 
  {
    IReposPropEnum returnEnum = null;

	try 
	{
      Vector properties = new Vector();
      Enumeration allProperties = delegate.getAllProperties();

      IReposProperty propToReturn;
      IdlReposProperty propToReturnImpl;
      // Each repository property gets its own servant and registered reference before it is
      // collected.
      while (allProperties.hasMoreElements()) 
      {
        propToReturnImpl = new IdlReposProperty((ReposProperty)allProperties.nextElement());
        propToReturn = IReposPropertyHelper.narrow(OrbObjActivator.registerObject(propToReturnImpl));
        properties.addElement(propToReturn);
      }

      // The enumeration servant is built over the collected references, so it reflects the
      // properties present at this call.
      IdlReposPropEnum returnEnumImpl = new IdlReposPropEnum(properties.elements());
      returnEnum = IReposPropEnumHelper.narrow(OrbObjActivator.registerObject(returnEnumImpl));
      return returnEnum;
	}
    catch (CorbaActiveObjException e) 
    {
      CxContext.log.logMsg(e.getMessage()); 
    }

    return returnEnum;
  }

  /**
   * Copies a whole NativeMapDLMInfo into the delegate; a null struct or null dlm field leaves the
   * entity untouched.
   */
  public void IsetDLMInfo(NativeMapDLMInfo dlmInfo) throws ICxServerError 
  {
    try 
    {
      if ((dlmInfo != null) && (dlmInfo.dlm != null)) 
      {
        // The name and version are applied only as a pair; if either is null, both keep their
        // current values.
        if ((dlmInfo.dlm.name != null) && (dlmInfo.dlm.version != null))
          delegate.setupDLM(dlmInfo.dlm.name, dlmInfo.dlm.version);

        // Primitive fields are always applied, so a struct built with defaults overwrites the
        // frozen flag, owner type, trace level and compiled flag, while null strings leave their
        // fields unchanged.
        delegate.setIsFrozen(dlmInfo.isFrozen);

        if (dlmInfo.description != null)
          delegate.setDescription(dlmInfo.description);

        delegate.setOwnerType(dlmInfo.ownerType);

        if (dlmInfo.creationDate != null)
          delegate.setCreationDate(dlmInfo.creationDate);
        if (dlmInfo.lastModified != null)
          delegate.setLastModified(dlmInfo.lastModified);

        delegate.setTraceLevel(dlmInfo.traceLevel);
        delegate.setIsCompiled(dlmInfo.isCompiled);

        if (dlmInfo.classPath != null)
          delegate.setClassPath(dlmInfo.classPath);

        // A non-null methodName creates and adds a fresh method before any parameters are
        // attached.
        if (dlmInfo.methodName != null ) 
        {
          ReposDLMMethod method = delegate.createEmptyDLMMethod(dlmInfo.methodName);
          // The method must be added first, because setInputParms and setOutputParms fetch it by
          // name through delegate.getDLMMethod.
          delegate.addDLMMethod(method);

          if (dlmInfo.inputParms != null)
            setInputParms(dlmInfo.inputParms, dlmInfo.methodName);
          if (dlmInfo.outputParms != null)
            setOutputParms(dlmInfo.outputParms, dlmInfo.methodName);
        }        
      }
    } 
    catch (InterchangeExceptions e) 
    {
      throw new ICxServerError(e.getMessage(), e.getExceptionObject().getMsgNumber());
    }
  }

  /**
   * Gives the same snapshot as IgetInstanceAttributes but reads the name straight from the
   * delegate instead of through IgetName.
   */
  public NativeMapDLMInfo IgetDLMInfo(String methodName) 
  {
    return(new NativeMapDLMInfo( 
		 new DlmId(delegate.getEntityName(), delegate.getEntityVersion().toString()),
		 delegate.getIsFrozen(),
		 delegate.getDescription(), 
		 delegate.getOwnerType(),
		 delegate.getCreationDate(), 
		 delegate.getLastModified(),
		 delegate.getTraceLevel(), 
		 delegate.getIsCompiled(),
		 delegate.getClassPath(),
		 methodName,
		 createParmArray(methodName,1),
		 createParmArray(methodName,2)));
  }

  public ReposDLM getDelegate() 
  {
    return delegate;
  }

  /**
   * Persists the delegate's current state through write; nothing set through the other methods is
   * written until this runs.
   */
  public void Isave() throws ICxServerError 
  {
    try 
    {
      delegate.write();
    } 
    catch (InterchangeExceptions e) 
    {
      throw new ICxServerError(e.getMessage(), e.getExceptionObject().getMsgNumber());
    }
  }

  public void delete() throws ICxServerError 
  {
    try 
    {
      delegate.delete();
    }
    catch (InterchangeExceptions e) 
    {
      throw new ICxServerError(e.getMessage(), e.getExceptionObject().getMsgNumber());
    }
  }

  /**
   * Returns null with no delegate; otherwise reports the named input parameter with its isInput
   * flag fixed to true, its sequence number and its object type and required version.
   */
  public NativeMapDLMParmInfo IgetInputParmInfo(String methodName, String parmName) 
		throws ICxServerError 
  {
    if (delegate == null)
      return null;

    try 
    {
      ReposDLMMethod method = delegate.getDLMMethod(methodName);
      ReposDLMParmReference parm = method.getSpecificInParm(parmName);

      return (new NativeMapDLMParmInfo(parmName, true, parm.getseqNo(),
									  new BusinessObjectDefinitionId(parm.getParmObjType(),
													 parm.getVersionReq())));
    }
    catch (RepositoryException e) 
    {
      throw new ICxServerError(e.getMessage(), 
                                       e.getExceptionObject().getMsgNumber());
    }
  }

  /**
   * Mirror of IgetInputParmInfo for output parameters, with isInput fixed to false.
   */
  public NativeMapDLMParmInfo IgetOutputParmInfo(String methodName, String parmName) 
		throws ICxServerError 
  {
    if (delegate == null)
      return null;

    try 
    {
      ReposDLMMethod method = delegate.getDLMMethod(methodName);
      ReposDLMParmReference parm = method.getSpecificOutParm(parmName);

      return (new NativeMapDLMParmInfo(parmName, false, parm.getseqNo(),
				  new BusinessObjectDefinitionId(parm.getParmObjType(), parm.getVersionReq())));
    } 
    catch (RepositoryException e) 
    {
      throw new ICxServerError(e.getMessage(), 
                                       e.getExceptionObject().getMsgNumber());
    }
  }

  /**
   * Errors never escape here: any exception is logged and null is returned, so callers must check
   * the result.
   */
  public IReposNativeMapDLMParm IcreateEmptyParm(String methodName, String name,
                                               int position, boolean isInput) 
  {
    IdlReposDLMParm parmImpl = null;
    IReposNativeMapDLMParm parm = null;

    try 
    {
      ReposDLMMethod method = delegate.getDLMMethod(methodName);
      // parm usage: 1 = input, 2 = output
      parmImpl = new IdlReposDLMParm(method.createEmptyParmRef(name,
					  position, isInput == true ? 1 : 2));
      parm = IReposNativeMapDLMParmHelper.narrow(OrbObjActivator.registerObject(parmImpl));
      return parm;
    }
    catch (CorbaActiveObjException e) 
    { 
      CxContext.log.logMsg(e.getMessage());
    }
    catch (Exception e) 
    {
      CxContext.log.logMsg(e.getMessage());
    }

    return parm;
  }

  /**
   * The two specific catches rethrow as ICxServerError; any other exception, such as a runtime
   * error from the lookup, falls to the general catch, which logs it and returns null.
   */
  public IReposNativeMapDLMParm IgetInputParm(String methodName, String parmName) 
		throws ICxServerError 
  {
    if (delegate == null)
      return null;

    IdlReposDLMParm parmImpl = null;
    IReposNativeMapDLMParm parm = null;

    try 
    {
      ReposDLMMethod method = delegate.getDLMMethod(methodName);
      parmImpl = new IdlReposDLMParm(method.getSpecificInParm(parmName));
      // Registration makes the servant reachable remotely; the narrowed reference is what the
      // client receives.
      parm = IReposNativeMapDLMParmHelper.narrow(OrbObjActivator.registerObject(parmImpl));		
      return parm;
    }
    catch (CorbaActiveObjException e) 
    {
      throw new ICxServerError(e.getMessage(), 0);
    } 
    catch (InterchangeExceptions e) 
    {
      throw new ICxServerError(e.getMessage(),
                                       e.getExceptionObject().getMsgNumber());
    }
    catch (Exception e) 
    {
      // Reached only for exceptions other than the two rethrown above; parm is still null here, so
      // null is returned.
      CxContext.log.logMsg(e.getMessage());
    }

    return parm;
  }

  /**
   * Same paths as IgetInputParm, but looks the name up among the method's output parameters.
   */
  public IReposNativeMapDLMParm IgetOutputParm(String methodName, String parmName) 
		throws ICxServerError 
  {
    if (delegate == null)
      return null;

    IdlReposDLMParm parmImpl = null;
    IReposNativeMapDLMParm parm = null;

    try 
    {
      ReposDLMMethod method = delegate.getDLMMethod(methodName);
      parmImpl = new IdlReposDLMParm(method.getSpecificOutParm(parmName));
      parm = IReposNativeMapDLMParmHelper.narrow(OrbObjActivator.registerObject(parmImpl));
      return parm;
    } 
    catch (CorbaActiveObjException e) 
    {
      throw new ICxServerError(e.getMessage(), 0);
    }
    catch (InterchangeExceptions e) 
    {
      throw new ICxServerError(e.getMessage(),
                                       e.getExceptionObject().getMsgNumber());
    }
    catch (Exception e) 
    {
      CxContext.log.logMsg(e.getMessage()); 
    }

    return parm;
  }

  /**
   * The incoming reference is resolved to its IdlReposDLMParm servant, and the repository
   * parameter that servant wraps is attached to the method's input list.
   */
  public void IaddInputParm(String methodName, IReposNativeMapDLMParm parm) 
		throws ICxServerError 
  {
    try 
    {
      ReposDLMMethod method = delegate.getDLMMethod(methodName);
      IdlReposDLMParm parmImpl = 
        (IdlReposDLMParm)CxCorbaConfig.getRootPOA().reference_to_servant(parm);
      method.addInParmReference(parmImpl.getDelegate());
    } 
    catch (ObjectNotActive ona) 
    {
      throw new ICxServerError(ona.getMessage(), 0);
    }
    catch (WrongAdapter wa) 
    {
      throw new ICxServerError(wa.getMessage(), 0);
    }
    catch (WrongPolicy wp) 
    {
      throw new ICxServerError(wp.getMessage(), 0);
    }
    catch (InterchangeExceptions e) 
    {
      throw new ICxServerError(e.getMessage(),
                                       e.getExceptionObject().getMsgNumber());
    }
  }

  /**
   * Output counterpart of IaddInputParm, attaching the resolved parameter to the method's output
   * list.
   */
  public void IaddOutputParm(String methodName, IReposNativeMapDLMParm parm) 
		throws ICxServerError 
  {
    try 
    {
      ReposDLMMethod method = delegate.getDLMMethod(methodName);
      IdlReposDLMParm parmImpl = 
        (IdlReposDLMParm)CxCorbaConfig.getRootPOA().reference_to_servant(parm);
      method.addOutParmReference(parmImpl.getDelegate());
    } 
    catch (ObjectNotActive ona) 
    {
      throw new ICxServerError(ona.getMessage(), 0);
    }
    catch (WrongAdapter wa) 
    {
      throw new ICxServerError(wa.getMessage(), 0);
    }
    catch (WrongPolicy wp) 
    {
      throw new ICxServerError(wp.getMessage(), 0);
    }
    catch (InterchangeExceptions e) 
    {
      throw new ICxServerError(e.getMessage(),
                                       e.getExceptionObject().getMsgNumber());
    }
  }

  /**
   * Removes one input parameter from the named method, and a failed lookup or delete keeps the
   * exception's message number.
   */
  public void IdeleteInputParm(String methodName, String parmName) 
		throws ICxServerError 
  {
    try 
    {
      ReposDLMMethod method = delegate.getDLMMethod(methodName);
      method.deleteInParmReference(parmName);
    } 
    catch (InterchangeExceptions e) 
    {
      throw new ICxServerError(e.getMessage(),
                                       e.getExceptionObject().getMsgNumber());
    }
  }

  public void IdeleteOutputParm(String methodName, String parmName) 
		throws ICxServerError 
  {
    try 
    {
      ReposDLMMethod method = delegate.getDLMMethod(methodName);
      method.deleteOutParmReference(parmName);
    } 
    catch (InterchangeExceptions e) 
    {
      throw new ICxServerError(e.getMessage(), 
                                       e.getExceptionObject().getMsgNumber());
    }
  }

  /**
   * Clears the named method's parameters through deleteAllParms.
   */
  public void IdeleteAllParms(String methodName) throws ICxServerError 
  {
    try 
    {
      ReposDLMMethod method = delegate.getDLMMethod(methodName);
      method.deleteAllParms();
    } 
    catch (InterchangeExceptions e) 
    {
      throw new ICxServerError(e.getMessage(), 
                                       e.getExceptionObject().getMsgNumber());
    }
  }

  /**
   * For each struct entry, creates an input parameter reference (usage 1) at the given position,
   * sets its object type and required version from parmType, then adds it to the method.
   */
  private void setInputParms(NativeMapDLMParmInfo[] parms, String methodName) 
		throws ICxServerError 
  {
    try 
    {
      ReposDLMMethod method = delegate.getDLMMethod(methodName);
      for (int i=0; i<parms.length; i++) 
      {
        // For example, an entry named order at position 0 with type Order and version 1.0 becomes
        // an input reference order, seq 0, typed Order 1.0.
        ReposDLMParmReference parm = method.createEmptyParmRef(parms[i].parmName, 
                                         parms[i].position, 1);
        parm.setParmObjType(parms[i].parmType.name);
        parm.setVersionReq(parms[i].parmType.version);
        method.addInParmReference(parm);
      }
    } 
    catch (RepositoryException e) 
    {
      throw new ICxServerError(e.getMessage(), 
                                       e.getExceptionObject().getMsgNumber());
    }
  }

  /**
   * Same as setInputParms but creates references with usage 2 and adds them to the output list.
   */
  private void setOutputParms(NativeMapDLMParmInfo[] parms, String methodName) 
		throws ICxServerError 
  {
    try 
    {
      ReposDLMMethod method = delegate.getDLMMethod(methodName);
			for (int i=0; i<parms.length; i++) 
			{
        ReposDLMParmReference parm = method.createEmptyParmRef(parms[i].parmName, 
                                 		parms[i].position,2);
        parm.setParmObjType(parms[i].parmType.name);
        parm.setVersionReq(parms[i].parmType.version);
        method.addOutParmReference(parm);
      }			 
    }
    catch (RepositoryException e) 
    {
      throw new ICxServerError(e.getMessage(), 
                                       e.getExceptionObject().getMsgNumber());
    }
  }

  // usage: 1 = input parms, otherwise output parms; the array is filled from the end
  private NativeMapDLMParmInfo[] createParmArray(String methodName, int usage) 
  {
    Enumeration e;

    // Looks up the method by the given name. A lookup failure is thrown as a RuntimeException.
    ReposDLMMethod method;
    try
    {
      method = delegate.getDLMMethod(methodName);
    }
    catch (Exception ex)
    {
      throw new RuntimeException(ex.getMessage());
    }

    // The array is sized from the method's parameter count, and the loop below relies on the
    // enumeration yielding exactly that many elements.
    NativeMapDLMParmInfo[] retArray;
    if(usage==1)
      retArray = new NativeMapDLMParmInfo[method.getNumInputParms()];
    else
      retArray = new NativeMapDLMParmInfo[method.getNumOutputParms()];

    if(usage==1)
      e = method.getInputParms();
    else
      e = method.getOutputParms();

    ReposDLMParmReference parm;

    // With three parameters enumerated as a, b, c, i starts at 2, so the result is [c, b, a].
    for (int i=retArray.length-1; e.hasMoreElements();) 
    {
      parm = (ReposDLMParmReference)e.nextElement();
      // The isInput flag is derived from the stored usage, true only when it equals 1, rather than
      // from the usage argument.
      retArray[i--] = new NativeMapDLMParmInfo(parm.getEntityName(),
				(parm.getparmUsage() == 1) ? true : false,
				parm.getseqNo(),
				new BusinessObjectDefinitionId(parm.getParmObjType(), 
												 parm.getVersionReq()));
    }

    return retArray;
  }
}
