/*
 * Exposes a ReposMercMap to CORBA clients as an IReposConnMapping servant, and each I-operation
 * forwards to the wrapped map held in mercMapping. Outgoing properties are wrapped in
 * IdlReposProperty servants and registered through OrbObjActivator, so callers get narrowed
 * references. Incoming property references are resolved back to their servant through the root
 * POA. Activation, POA and repository failures are rethrown as ICxServerError with message number
 * 0. The map must be supplied, by the one-argument constructor or setReposConnMapping, before any
 * operation that dereferences it runs.
 */
package Server.RepositoryServices;

import PrineVel.CorbaServices.CxCorbaConfig;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.Exceptions.CorbaActiveObjException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.RepositoryException;

import PrideTia.ICxServerError;
import PrideTia.IReposConnMappingPOA;
import PrideTia.IReposPropEnum;
import PrideTia.IReposPropEnumHelper;
import PrideTia.IReposProperty;
import PrideTia.IReposPropertyHelper;

import Server.OrbObjActivator;

import java.util.Enumeration;
import java.util.Vector;

import org.omg.PortableServer.POAPackage.ObjectNotActive;
import org.omg.PortableServer.POAPackage.WrongAdapter;
import org.omg.PortableServer.POAPackage.WrongPolicy;

public class IdlReposConnMapping extends IReposConnMappingPOA
{
  private static final String copyright = "(C) Copyright Example Systems 1997, 2003.";
  /**
   * Stays null after the no-argument constructor until setReposConnMapping supplies a map.
   */
  private ReposMercMap mercMapping;

  public IdlReposConnMapping()
  {
  }

  public IdlReposConnMapping(ReposMercMap reposConnMapping)
  {
  this();
  mercMapping = reposConnMapping;
  }

  public final String Iversion() 
	{
  CxVersion version = mercMapping.getEntityVersion();

  // A map without a version reports null instead of a version string.
  if (version == null)
  	return null;

  return version.toString();
	}

  public final void Iversion(String value)
	{
	// Any InterchangeExceptions thrown here, such as from building the CxVersion, is swallowed, so
	// the caller gets no sign that the update failed.
	try
	{
	  mercMapping.setEntityVersion(new CxVersion(value));
	}
	catch (InterchangeExceptions e)
	{}
	}

  public final  IReposProperty IcreateEmptyProperty(String propertyName)
    throws ICxServerError
  {
  try
  {
	// The map builds the property with its own message prefix, and the result is wrapped in a new
	// servant.
	IdlReposProperty propToReturnImpl = new IdlReposProperty(mercMapping.createEmptyProperty(propertyName, mercMapping.getMsgPrefix()));

	// registerObject activates the servant, and narrow turns the returned reference into the
	// IReposProperty type the caller expects.
	IReposProperty propToReturn = IReposPropertyHelper.narrow(OrbObjActivator.registerObject(propToReturnImpl));

	return propToReturn;
  }
  catch (CorbaActiveObjException e)
  {
	throw new ICxServerError(e.getMessage(), 0);
  }
  catch (RepositoryException e)
  {
	throw new ICxServerError(e.getMessage(), 0);
  }
	}

  public final  IReposProperty IgetProperty(String propertyName)
    throws ICxServerError 
	{
  try
  {
	// Each call creates and registers a fresh servant, so two lookups of the same name yield two
	// distinct remote objects over the same property.
	IdlReposProperty propToReturnImpl = new IdlReposProperty(mercMapping.getProperty(propertyName));

	IReposProperty propToReturn = IReposPropertyHelper.narrow(OrbObjActivator.registerObject(propToReturnImpl));

	return propToReturn;
  }
  catch (CorbaActiveObjException e)
  {
	throw new ICxServerError(e.getMessage(), 0);
  }
  catch (RepositoryException e)
  {
	throw new ICxServerError(e.getMessage(), 0);
  }
	}

  public final  void IaddProperty(IReposProperty property)
    throws ICxServerError 
	{
	try
	{
	  // Works only for references activated in this process's root POA; others raise WrongAdapter
	  // or ObjectNotActive, and a servant of another type ends in ClassCastException.
	  IdlReposProperty propertyImpl = (IdlReposProperty)CxCorbaConfig.getRootPOA().reference_to_servant(property);
	  // The map receives the underlying ReposProperty, not the CORBA servant.
	  mercMapping.addProperty(propertyImpl.getReposProperty());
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
	catch (RepositoryException e)
	{
	  throw new ICxServerError(e.getMessage(), 0);
	}
  }

  public final  void IdeleteProperty(String propertyName)
    throws ICxServerError 
	{
	try
	{
	  mercMapping.deleteProperty(propertyName);
	}
	catch (RepositoryException e)
	{
	  throw new ICxServerError(e.getMessage(), 0);
	}
  }

  public final  IReposPropEnum IgetAllProperties()
    throws ICxServerError
	{
  IdlReposPropEnum enumToReturnImpl = null;
  IReposPropEnum enumToReturn = null;

  CxVector props = new CxVector();
  // A null result from the map is turned into an empty remote enumeration, so callers never
  // receive null on success.
  Enumeration allProperties = mercMapping.getAllProperties();

  try
  {
	if (allProperties == null)
	{
	  Vector empty = new Vector(1);

	  enumToReturnImpl = new IdlReposPropEnum(empty.elements());
	  enumToReturn = IReposPropEnumHelper.narrow(OrbObjActivator.registerObject(enumToReturnImpl));

	  return enumToReturn;
	}

	// Each property gets its own registered servant before the enumeration itself is registered,
	// so three properties cause four registrations.
	while (allProperties.hasMoreElements())
	{
	  IdlReposProperty propertyImpl = new IdlReposProperty((ReposProperty)allProperties.nextElement());
	  IReposProperty property = IReposPropertyHelper.narrow(OrbObjActivator.registerObject(propertyImpl));
	  props.addElement(property);
	}

	enumToReturnImpl = new IdlReposPropEnum(props.elements());
	enumToReturn = IReposPropEnumHelper.narrow(OrbObjActivator.registerObject(enumToReturnImpl));

	return enumToReturn;
  }
  catch (CorbaActiveObjException e)
  {
	throw new ICxServerError(e.getMessage(), 0);
  }
	}

  /**
   * The Java class name and file name are not stored: both setters ignore their argument and both
   * getters return null.
   */
  public final  void IjavaClassName(String name)
	{
	}

  public final  String IjavaClassName()
	{
	  return null;
	}

  public final  void IjavaClassFileName(String name)
	{
	}

  public final  String IjavaClassFileName()
	{
	  return null;
	}

  public final void Iname(String name)
	{
	mercMapping.setEntityName(name);
	}

  public final String Iname()
	{
	return mercMapping.getEntityName();
	}

  /**
   * Lets server code reach the wrapped map directly, as IdlReposConnector.IaddMapping does after
   * resolving a servant.
   */
  public final ReposMercMap getReposConnMapping()
	{
	return this.mercMapping;
	}

  public final void setReposConnMapping(ReposMercMap reposConnMapping_)
	{
	this.mercMapping = reposConnMapping_;
	}
}
