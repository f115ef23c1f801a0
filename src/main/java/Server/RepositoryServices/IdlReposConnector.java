/*
 * Exposes a ReposConnector to CORBA clients as an IReposConnector servant, forwarding each
 * operation to the wrapped connector. Repository objects returned to callers (properties, maps,
 * string lists, resources) are wrapped in servants and activated, so callers receive narrowed
 * references. Inbound property and map references are resolved back to servants through the root
 * POA, and their underlying objects are passed to the connector. Most failures become
 * ICxServerError, while the resource, insert-save and XML operations declare ICwServerException.
 * IsaveInsert first flags the connector and its properties as new, then delegates to Isave, which
 * writes the connector and then updates the business object manager.
 */
package Server.RepositoryServices;

import PrineVel.CorbaServices.CxCorbaConfig;
import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.Exceptions.CorbaActiveObjException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.ResourceManagement.ResourceAllocationInfo;
import PrineVel.ResourceManagement.ResourceInfo;

import PrideTia.ICwServerException;
import PrideTia.ICxServerError;
import PrideTia.IReposConnMapping;
import PrideTia.IReposConnMappingEnum;
import PrideTia.IReposConnMappingEnumHelper;
import PrideTia.IReposConnMappingHelper;
import PrideTia.IReposConnectorPOA;
import PrideTia.IReposPropEnum;
import PrideTia.IReposPropEnumHelper;
import PrideTia.IReposProperty;
import PrideTia.IReposPropertyHelper;
import PrideTia.IReposResource;
import PrideTia.IReposResourceHelper;
import PrideTia.IReposStringEnum;
import PrideTia.IReposStringEnumHelper;
import PrideTia.IResource;

import Server.OrbObjActivator;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class IdlReposConnector extends IReposConnectorPOA
{
  private static final String copyright = "(C) Copyright Example Systems 1997, 2003.";
  /**
   * Null after the no-argument constructor until setReposConnector is called, and almost every
   * operation dereferences it.
   */
  private ReposConnector	reposConnector;

  private Hashtable		mercatorMaps;

  public IdlReposConnector()
  {
  }
	public IdlReposConnector(ReposConnector reposConnector)
		throws ICxServerError
	{
		this.reposConnector = reposConnector;
	}

	public final void Isave()
		throws ICxServerError 
	{
		try
		{
			// The write runs first, so the business object manager is updated only after a
			// successful write; if write throws, updateBusObjManager is skipped.
			reposConnector.write(true);
			reposConnector.updateBusObjManager();
		}
		catch (InterchangeExceptions e)
		{
			throw new ICxServerError(e.getMessage(), 0);
		}
	}

	public final  void IaddSupportedSpec(String specName, boolean mappingRequired)
		throws ICxServerError 
	{
		try
		{
			// The mappingRequired flag is recorded together with the spec name, and IisMapped
			// later reports it back per spec.
			reposConnector.addSupportedBusObjSpec(specName, mappingRequired);
		}
		catch (RepositoryException e)
		{
			throw new ICxServerError(e.getMessage(), 0);
		}
	}

    /**
     * add a new delta support
     * 
     * @param specName the specName
     * @param deltaSupport the deltaSupport
     * @throws ICxServerError
     */
    public final void IaddDeltaSupport(String specName, boolean deltaSupport)
            throws ICxServerError
    {
        try
        {
            // Records whether the named spec supports deltas, which IisDeltaSupported and
            // IgetAllBusObjDeltaSupports later read back.
            reposConnector.addDeltaSupport(specName, deltaSupport);
        }
        catch (RepositoryException e)
        {
            throw new ICxServerError(e.getMessage(), 0);
        }
    }
    
	public final  void IdeleteSupportedSpec(String specName)
		throws ICxServerError 
	{
		try
		{
			// Unlike IaddSupportedSpec, this catches the broader InterchangeExceptions, so any
			// repository error during removal becomes ICxServerError with code 0.
			reposConnector.deleteSupportedBusObjSpec(specName);
		}
		catch (InterchangeExceptions e)
		{
			throw new ICxServerError(e.getMessage(), 0);
		}
	}

	public final  boolean IisMapped(String specname)
		throws ICxServerError 
	{
		try
		{
			return reposConnector.isMapped(specname);
		}
		catch (InterchangeExceptions e)
		{
			throw new ICxServerError(e.getMessage(), 0);
		}
	}    
        
    /**
     * isDeltaSupported
     * 
     * @param specname the specname
     * @return true if the delta is supported, otherwise it returns false
     * @throws ICxServerError
     */
    public final boolean IisDeltaSupported(String specname)
            throws ICxServerError
    {
        try
        {
            return reposConnector.isDeltaSupported(specname);
        }
        catch (InterchangeExceptions e)
        {
            throw new ICxServerError(e.getMessage(), 0);
        }
    }

	public final  IReposStringEnum IgetAllSupportedBusObjSpecs()	
		throws ICxServerError
	{
		try
		{		
			// The connector's supported spec names are wrapped in a string-enumeration servant;
			// activation and repository failures both map to code 0.
			IdlReposStringEnum returnEnumImpl = new IdlReposStringEnum(reposConnector.getSupportedBusObjSpecs());
			IReposStringEnum returnEnum = IReposStringEnumHelper.narrow(OrbObjActivator.registerObject(returnEnumImpl));
		
			return returnEnum;			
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
     * getAllBusObjDeltaSupports
     * 
     * @return the enumeration of delta supports
     * @throws ICxServerError
     */
    public final IReposStringEnum IgetAllBusObjDeltaSupports()
            throws ICxServerError
    {
        try
        {
            // Same pattern as IgetAllSupportedBusObjSpecs, but over the connector's delta-support
            // entries.
            IdlReposStringEnum returnEnumImpl = new IdlReposStringEnum(reposConnector.getAllBusObjDeltaSupports());
            IReposStringEnum returnEnum = IReposStringEnumHelper.narrow(OrbObjActivator.registerObject(returnEnumImpl));
            
            return returnEnum;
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

	public final  IReposProperty IcreateEmptyProperty(String name)
		throws ICxServerError 
	{
		try
		{		
			// The message prefix is "Connector " followed by the connector name, so a connector
			// named Orders gives "Connector Orders".
			IdlReposProperty propertyImpl = new IdlReposProperty(reposConnector.createEmptyProperty(name,  "Connector " + reposConnector.getEntityName()));	
			IReposProperty property = IReposPropertyHelper.narrow(OrbObjActivator.registerObject(propertyImpl));

			return property;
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

	public final  String IgetAppEndConfigInfo()
		throws ICxServerError
	{
		// A null XML property string is reported as an error rather than returned; the message
		// joins "connector" and the name with no space between them.
		String p = reposConnector.getXMLPropertyString();
		if(p==null)
			throw new ICxServerError("No proprties was found for connector"+ reposConnector.getEntityName(), 0);
		return p;
	}

	public final  IReposProperty IgetProperty(String name)
		throws ICxServerError 
	{
		try
		{
			// Every call wraps the property in a new registered servant, even when the same name
			// is requested again.
			IdlReposProperty propertyImpl = new IdlReposProperty(reposConnector.getProperty(name));	
			IReposProperty property = IReposPropertyHelper.narrow(OrbObjActivator.registerObject(propertyImpl));
			
			return property;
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

	public final  void IaddProperty(IReposProperty property)
		throws ICxServerError 
	{
	  IdlReposProperty propertyImpl = null;

	  try
	  {
		// Resolution works only for property references activated in this process's root POA; a
		// foreign reference raises WrongAdapter or ObjectNotActive.
		propertyImpl = (IdlReposProperty)CxCorbaConfig.getRootPOA().reference_to_servant(property);
		reposConnector.addProperty(propertyImpl.getReposProperty());
	  }
	  catch (org.omg.PortableServer.POAPackage.ObjectNotActive ona)
	  {
		throw new ICxServerError(ona.getMessage(), 0);
	  }
	  catch (org.omg.PortableServer.POAPackage.WrongAdapter wa)
	  {
		throw new ICxServerError(wa.getMessage(), 0);
	  }
	  catch (org.omg.PortableServer.POAPackage.WrongPolicy wp)
	  {
		throw new ICxServerError(wp.getMessage(), 0);
	  }
	  catch (InterchangeExceptions e)
	  {
		throw new ICxServerError(e.getMessage(), 0);
	  }
		}

	public final  void IdeleteProperty(String name)
		throws ICxServerError 
	{
		try
		{		
			reposConnector.deleteProperty(name);
		}
		catch (InterchangeExceptions e)
		{
			throw new ICxServerError(e.getMessage(), 0);	
	  }
	}

	public final  IReposConnMapping IcreateEmptyMap(String mapName)
		throws ICxServerError 
	{
	try
	{
	  // Nothing here links the new map to this connector; it joins the connector only when the
	  // caller passes the reference back to IaddMapping.
	  IdlReposConnMapping mapImpl = new IdlReposConnMapping(new ReposMercMap(mapName));
	  IReposConnMapping map = IReposConnMappingHelper.narrow(OrbObjActivator.registerObject(mapImpl));
  
	  return map;
	  }
	catch (CorbaActiveObjException e)
	{
	  throw new ICxServerError(e.getMessage(), 0);
	}
	  catch (RepositoryException e)
	  {
		// Unlike the other handlers here, this one forwards the repository error's own message
		// number instead of 0.
		throw new ICxServerError(e.getMessage(), e.getExceptionObject().getMsgNumber());      		
	  }
	}

	public final  void IaddMapping(IReposConnMapping mapping)
		throws ICxServerError 
	{
	  IdlReposConnMapping mappingImpl = null;
	  
	try
	{
	  // The resolved servant must be an IdlReposConnMapping, whose wrapped ReposMercMap is what
	  // the connector stores.
	  mappingImpl = (IdlReposConnMapping)CxCorbaConfig.getRootPOA().reference_to_servant(mapping);
	  reposConnector.addMapping(mappingImpl.getReposConnMapping());
	}
	catch (org.omg.PortableServer.POAPackage.ObjectNotActive ona)
	{
	  throw new ICxServerError(ona.getMessage(), 0);
	}
	catch (org.omg.PortableServer.POAPackage.WrongAdapter wa)
	{
	  throw new ICxServerError(wa.getMessage(), 0);
	}
	catch (org.omg.PortableServer.POAPackage.WrongPolicy wp)
	{
	  throw new ICxServerError(wp.getMessage(), 0);
	}
	catch (RepositoryException e)
	{
	  throw new ICxServerError(e.getMessage(), 0);
	}
	}

	public final  void IdeleteMapping(String mappingName)
		throws ICxServerError 
	{
		try
		{		
			reposConnector.deleteMapping(mappingName);
		}
		catch (RepositoryException e)
		{
			throw new ICxServerError(e.getMessage(), 0);
	  }
	}

	public final  IReposConnMappingEnum IgetAllMappings()
	{
	IReposConnMappingEnum returnEnum = null;
	IdlReposConnMappingEnum returnEnumImpl = null;

  CxVector maps = new CxVector();
  // A null mapping list yields an empty remote enumeration; otherwise each map gets its own
  // registered servant before the enumeration is registered.
  Enumeration allMercMappings = reposConnector.getAllMercMappings();
  
  try
  {
	if (allMercMappings == null)
	{
	  Vector empty = new Vector(1);

	  returnEnumImpl = new IdlReposConnMappingEnum(empty.elements());
	  returnEnum = IReposConnMappingEnumHelper.narrow(OrbObjActivator.registerObject(returnEnumImpl));

	  return returnEnum;
	}

	while (allMercMappings.hasMoreElements())
	{
	  IdlReposConnMapping mapImpl = new IdlReposConnMapping((ReposMercMap)allMercMappings.nextElement());
	  IReposConnMapping map = IReposConnMappingHelper.narrow(OrbObjActivator.registerObject(mapImpl));
	  maps.addElement(map);
	}

	returnEnumImpl = new IdlReposConnMappingEnum(maps.elements());
	returnEnum = IReposConnMappingEnumHelper.narrow(OrbObjActivator.registerObject(returnEnumImpl));
	}
  catch (CorbaActiveObjException e)
  {
	// An activation failure is only logged, and since returnEnum is still null at that point, the
	// caller receives null instead of an exception.
	CxContext.log.logMsg(e.getMessage());
  }

	return returnEnum;
	}

	public final  IReposPropEnum IgetAllProperties()
	{
	IReposPropEnum enumToReturn = null;
	IdlReposPropEnum enumToReturnImpl = null;

  CxVector props = new CxVector();
  // Mirrors IgetAllMappings: null becomes an empty enumeration, each property gets its own
  // servant, and an activation failure is logged and returns null.
  Enumeration allProperties = reposConnector.getAllProperties();
  
  try
  {
	if (allProperties == null)
	{
	  Vector empty = new Vector(1);

	  enumToReturnImpl = new IdlReposPropEnum(empty.elements());
	  enumToReturn = IReposPropEnumHelper.narrow(OrbObjActivator.registerObject(enumToReturnImpl));

	  return enumToReturn;
	}

	while (allProperties.hasMoreElements())
	{
	  IdlReposProperty propertyImpl = new IdlReposProperty((ReposProperty)allProperties.nextElement());
	  IReposProperty property = IReposPropertyHelper.narrow(OrbObjActivator.registerObject(propertyImpl));
	  props.addElement(property);
	}

	enumToReturnImpl = new IdlReposPropEnum(props.elements());
	enumToReturn = IReposPropEnumHelper.narrow(OrbObjActivator.registerObject(enumToReturnImpl));
	}
  catch (CorbaActiveObjException e)
  {
	CxContext.log.logMsg(e.getMessage());
  }

	return enumToReturn;
	}

	public final IResource[] IgetAllResources()
	throws ICwServerException {
	
	ResourceInfo[] resInfoArray;
	IResource[] resArray = null;
	
	try {

		// Resources come back as ResourceInfo objects and are converted to the IDL IResource form
		// before they are returned.
		resInfoArray = reposConnector.getAllResources();			
		
		//Now we have ResourceInfos in array. Now convert them to IResources
		resArray = ResourceInfo.getIResourceInfoArray(resInfoArray);		
	}
	catch (RepositoryException e) {
		throw new ICwServerException(e.getMessage(), 0, 0, 0);
	}
	
	return resArray;
	}

	public void IupdateResources(IResource[] resArray) throws ICwServerException {
	
	ResourceInfo[] resInfoArray;
	
	try	{		
		//Get number of resources to be processed
		int numResources = resArray.length;
		// A null resArray or a null allocArray inside it throws here or in the loop, and the
		// generic handler below turns that into ICwServerException.
		resInfoArray = new ResourceInfo[numResources];
				
		// Each resource is converted and written inside the loop, so a failure on one leaves the
		// earlier ones already written; with three resources and a bad second one, the first is
		// already stored.
		for (int i = 0; i < numResources; i++) {
			//First get number of allocations
			int numAllocs = resArray[i].allocArray.length;
			//Next construct the resourceAllocationInfo Array 
			ResourceAllocationInfo[] allocArray = new ResourceAllocationInfo[numAllocs];
			
			for (int j = 0; j < numAllocs; j++) {
				// Copies the class name, tag and minimum and maximum allocation values of each IDL
				// allocation into a server-side ResourceAllocationInfo.
				allocArray[j] = new ResourceAllocationInfo(
					resArray[i].allocArray[j].resourceClassName,
					resArray[i].allocArray[j].resourceTag,
					resArray[i].allocArray[j].minAllocValue,
					resArray[i].allocArray[j].maxAllocValue
				);
			}
			
			//Now construct the ResourceInfo Object
			resInfoArray[i] = new ResourceInfo(
				resArray[i].resourceName,
				resArray[i].resourceValue,
				allocArray
			);
			
			//Call the function that actually adds/updates the resource
			this.reposConnector.addResource(reposConnector, resInfoArray[i],  true);			
		}
	}
	catch (Exception e) {
		// Any exception, checked or not, is reported as ICwServerException carrying only its
		// message.
		throw new ICwServerException(e.getMessage(), 0, 0, 0);		
	}	
	}

	public final IReposResource IgetResource(String resourceName)
	throws ICwServerException {
	
	IReposResource  reposRes = null;
	ReposResource reposResDelegate = null;
	
	try {
		// The resource is keyed by the given name and this connector's name, and retrieveValue
		// loads its stored value; a load failure keeps the repository message number.
		reposResDelegate = new ReposResource(resourceName, reposConnector.getEntityName(), Integer.toString(3));
		reposResDelegate.retrieveValue();					
	}
	catch (InterchangeExceptions ie) {		
		throw new ICwServerException(ie.getMessage(), ie.getExceptionObject().getMsgNumber(), 4, 0);			
	}
	
	try {
		IdlReposResource reposResImpl = new IdlReposResource(reposResDelegate);
		// This servant is activated directly through the root POA's servant_to_reference rather
		// than OrbObjActivator, so failures surface as ServantNotActive or WrongPolicy.
		reposRes = IReposResourceHelper.narrow(CxCorbaConfig.getRootPOA().servant_to_reference(reposResImpl));
	}
	catch (org.omg.PortableServer.POAPackage.ServantNotActive e) {
		throw new ICwServerException(e.getMessage(), 0, 0, 0);
	}
	catch (org.omg.PortableServer.POAPackage.WrongPolicy e) {
		throw new ICwServerException(e.getMessage(), 0, 0, 0);
	}
	
	return reposRes;
	}

	public final IReposResource IgetEmptyResource(String resourceName)
	throws ICwServerException {

	IReposResource  reposRes = null;
	ReposResource reposResDelegate = null;

	// Same construction as IgetResource, but retrieveValue is never called, so no stored value is
	// read.
	reposResDelegate = new ReposResource(resourceName, reposConnector.getEntityName(), Integer.toString(3));
	
	try {
		IdlReposResource reposResImpl = new IdlReposResource(reposResDelegate);
		reposRes = IReposResourceHelper.narrow(CxCorbaConfig.getRootPOA().servant_to_reference(reposResImpl));
	}
	catch (org.omg.PortableServer.POAPackage.ServantNotActive e) {
		throw new ICwServerException(e.getMessage(), 0, 0, 0);
	}
	catch (org.omg.PortableServer.POAPackage.WrongPolicy e) {
		throw new ICwServerException(e.getMessage(), 0, 0, 0);
	}

	return reposRes;
	}

	public final String Iversion()
	{
  // getEntityVersion is called twice, once for the null test and once for the string, so a null
  // version yields null.
  if (reposConnector.getEntityVersion() != null)
  { return reposConnector.getEntityVersion().toString(); }
  else
	return (String)null;
	}

	public final void Iversion(String value)
	{
	try
	{
	  // Any InterchangeExceptions thrown while building or setting the version is swallowed, so
	  // the caller is not told that the update failed.
	  reposConnector.setEntityVersion(new CxVersion(value));
	}
	catch (InterchangeExceptions e)
	{}
	}

	public final  int IcompareVersionTo(String version)
	{
	// Returns 0 for every argument, so callers always see the versions as equal.
	return 0;
	}

	public final  void IConfiguredStatus(String value)
	{
	reposConnector.setConfiguredStatus(value);
	}

	public final  String IConfiguredStatus()
	{
	return reposConnector.getConfiguredStatus();
	}

	public final  String IsendQueue()
	{
	return reposConnector.getSendQueue();
	}

	public final void IsendQueue(String value)
	{
	reposConnector.setSendQueue(value);
	}

	public final String IlistenQueue()
	{
	return reposConnector.getListenQueue();
	}

	public final void IlistenQueue(String value)
	{
	reposConnector.setListenQueue(value);
	}

	/**
	 * Plain pass-through to the connector; no range check is made on the transaction level in
	 * either direction.
	 */
	public final int ImaxTranLevelSupported()
	{
	return reposConnector.getMaxTranLevelSupported();
	}

	public final void ImaxTranLevelSupported(int value)
	{
	reposConnector.setMaxTranLevelSupported(value);
	}

	public final String Iname()
	{
	return reposConnector.getEntityName();
	}

	/**
	 * Gives server code direct access to the wrapped connector.
	 */
	public final ReposConnector getReposConnector()
	{
	return this.reposConnector;
	}

	public final void setReposConnector(ReposConnector reposConnector_)
	{
	this.reposConnector = reposConnector_;
	}
	
	public final void IsaveInsert(boolean toInsert)
	throws ICwServerException
	{
		// With toInsert set, the connector and every property it currently holds are flagged as
		// new before saving; with it clear, the save proceeds with the existing flags.
		if ( toInsert )	{
			reposConnector.setIsNewObject(true);
			Enumeration e = reposConnector.getAllProperties();
			while (e.hasMoreElements())
				((ReposProperty)e.nextElement()).setIsNewObject(true);
		}		
		try {
			Isave();
		}
		catch (ICxServerError e) {
			// Only the message of the ICxServerError is kept, and it is rethrown as
			// ICwServerException.
			throw new ICwServerException(e.getMessage(), 0, 4, 0);
		}
	}	
	
	public void IinitFromXML(String xmlData, boolean compressed)
	throws ICwServerException
	{
		// The XML is handed to the connector unchanged, and the compressed flag tells the
		// connector how to read it.
		reposConnector.initFromXML(xmlData, compressed);
	}

	public String ItoXML()
	throws ICwServerException
	{
		return reposConnector.toXML();
	}
	
}
