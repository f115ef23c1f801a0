package Server.RepositoryServices;

import PrineVel.CorbaServices.CxCorbaConfig;
import PrineVel.CxContext;
import PrineVel.CxVersion;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.RelationshipRuntimeException;
import PrineVel.Exceptions.ReposEntityNotFoundException;
import PrineVel.Exceptions.RepositoryException;

import PrideTia.DataSourceDef;
import PrideTia.ICwServerException;
import PrideTia.ICxServerError;
import PrideTia.IReposRelationshipDefinitionPOA;
import PrideTia.IReposRelationshipRole;
import PrideTia.IReposRelationshipRoleHelper;
import PrideTia.LoginInfo;
import PrideTia.RelationshipDefinitionId;
import PrideTia.RelationshipDefinitionInstanceAttributes;
import PrideTia.RelationshipRoleInstanceAttributes;
import PrideTia.VersionRelatedInformation;

import Server.RelationshipServices.Relationship;

import java.util.Enumeration;
import java.util.Vector;

import org.omg.PortableServer.POAPackage.ObjectNotActive;
import org.omg.PortableServer.POAPackage.ServantNotActive;
import org.omg.PortableServer.POAPackage.WrongAdapter;
import org.omg.PortableServer.POAPackage.WrongPolicy;

/**
 * CORBA servant for a repository relationship definition. It forwards to a ReposRelnDefinition
 * delegate and turns repository exceptions into ICxServerError, carrying their message numbers.
 */
public class IdlReposRelationshipDefinition extends IReposRelationshipDefinitionPOA
{
	private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";
	public static final String	RELATIONSHIP_DEFINITION_HEADER		= "RELATIONSHIP DEFINITION";
	public static final String	RELATIONSHIP_DEFINITION_NAME		= "\tname\t\t= ";
	public static final String	RELATIONSHIP_DEFINITION_VERSION		= "\tversion\t\t= ";
	public static final String	RELATIONSHIP_DEFINITION_ISFROZEN	= "\tisFrozen\t= ";
	public static final String	RELATIONSHIP_DEFINITION_ISIDENTITY	= "\tisIdentity\t= ";
	public static final String	RELATIONSHIP_DEFINITION_DB			= "\tdbSource\t= ";
	public static final String	RELATIONSHIP_DEFINITION_LOGIN		= "\tloginName\t= ";
	public static final String	RELATIONSHIP_DEFINITION_PASSWORD	= "\tpassword\t= ";

	public static final String RELATIONSHIP_DEFINITION_STRING = "Relationship Definition";
	public static final String ROLE_STRING = "role";
	public static final String BOATTR_STRING = "business object attribute";
	public static final String SPACE_STRING = " ";
	public static final String APOSTROPHE_S = "'s";
	
	private ReposRelnDefinition delegate;

public IdlReposRelationshipDefinition(ReposRelnDefinition delegate)
{
	this.delegate = delegate;
}

public IdlReposRelationshipDefinition(RelationshipDefinitionInstanceAttributes instanceAttributes)
	throws
		ICxServerError
{
	super();
	
	try
	{
		// The delegate is created from the name and version alone; the remaining attributes are
		// applied afterwards.
		delegate = new ReposRelnDefinition(instanceAttributes.name, instanceAttributes.version.version);
	}
	catch(InterchangeExceptions e)
	{
		throw new ICxServerError(
			e.getMessage(),
			e.getExceptionObject().getMsgNumber());
	}
	
	IsetInstanceAttributes(instanceAttributes);
}

public IdlReposRelationshipDefinition(RelationshipDefinitionId relDef)
	throws
		ICxServerError
{
	super();
	
	try
	{
		delegate = retrieveReln(relDef.name, relDef.version);
	}
	catch(InterchangeExceptions e)
	{
		throw new ICxServerError(
			e.getMessage(),
			e.getExceptionObject().getMsgNumber());
	}
}

public void IsetInstanceAttributes(RelationshipDefinitionInstanceAttributes entityInstanceAttributes)
	throws
		ICxServerError
{
	IsetName(entityInstanceAttributes.name);
	// Name and version must be set before the roles, because each role is built from the
	// definition's current name and version.
	IsetVersionInfo(entityInstanceAttributes.version);
	IsetRoleList(entityInstanceAttributes.roleList);
	IsetIsIdentity(entityInstanceAttributes.isIdentity);
	IsetIsStatic(entityInstanceAttributes.isStatic);
	IsetIsCached(entityInstanceAttributes.isCached);
	IsetDataSource(entityInstanceAttributes.dataSource);
}

public RelationshipDefinitionInstanceAttributes IgetInstanceAttributes()
	throws
		ICxServerError
{
	// Only this getter tolerates a missing delegate; the others dereference it directly.
	if (delegate == null)
		return null;
	else
		return new RelationshipDefinitionInstanceAttributes(
			IgetName(),
			IgetVersionInfo(),
			getRoleArray(),
			IgetIsIdentity(),
			IgetIsStatic(),
			IgetIsCached(),
			IgetDataSource());
}
/**
 * @param name java.lang.String
 * @exception ICxServerError.
 */
public void IsetName(String name)
	throws
		ICxServerError
{
	// A null or empty name keeps the current name.
	if (!isStringValueEmpty(name))
	{
		try
		{
			delegate.setRelationshipDefinitionName(name);
		}
		catch(InterchangeExceptions e)
		{
			throw new ICxServerError(
				e.getMessage(),
				e.getExceptionObject().getMsgNumber());
		}
	}
}

public String IgetName()
{
	return delegate.getEntityName();
}
/**
 * @param versionInfo VersionRelatedInformation
 * @exception ICxServerError.
 */
public void IsetVersionInfo(VersionRelatedInformation versionInfo)
	throws
		ICxServerError
{
	if (versionInfo != null)
	{
		try 
		{
			// An empty version string keeps the current version, but isFrozen is still applied.
			if (!isStringValueEmpty(versionInfo.version))
				delegate.setEntityVersion(new CxVersion(versionInfo.version));

			delegate.setIsFrozenVersion(versionInfo.isFrozen);
		}
		catch(InterchangeExceptions e)
		{
			throw new ICxServerError(
				e.getMessage(),
				e.getExceptionObject().getMsgNumber());
		}
	}
}

public VersionRelatedInformation IgetVersionInfo()
{
	VersionRelatedInformation versionInfo = new VersionRelatedInformation(
		delegate.getEntityVersion().toString(),
		delegate.getIsFrozenVersion());
	return versionInfo;
}
/**
 * @param isIdentity boolean
 * @exception ICxServerError.
 */
public void IsetIsIdentity(boolean isIdentity)
	throws
		ICxServerError
{
	try
	{
		String relnTypeString;

		// The identity flag is stored as a type string that IgetIsIdentity reads back without
		// regard to case.
		if (isIdentity)
		{
			relnTypeString = "Identity";
		}
		else
		{
			relnTypeString = "NonIdentity";
		}

		delegate.setRelationshipType(relnTypeString);
	}
	catch(InterchangeExceptions e)
	{
		throw new ICxServerError(
			e.getMessage(),
			e.getExceptionObject().getMsgNumber());
	}
}

public boolean IgetIsIdentity()
{
	boolean isIdentity;

	// Any type string other than Identity, in any case, reads as non-identity.
	if (delegate.getRelationshipType().equalsIgnoreCase("Identity"))
	{
		isIdentity = true;
	}
	else
	{
		isIdentity = false;
	}

	return isIdentity;
}
/**
 * @param isStatic boolean
 * @exception ICxServerError.
 */
public void IsetIsStatic(boolean isStatic)
	throws
		ICxServerError
{
	delegate.setIsStatic(isStatic);
}

public boolean IgetIsStatic()
{
	return delegate.getIsStatic();
}
/**
 * @param isCached boolean
 * @exception ICxServerError.
 */
public void IsetIsCached(boolean isCached)
	throws
		ICxServerError
{
	try
	{
		delegate.setIsCached(isCached);

		//If isCache is false, we want to unload the relationship cache 
		if (!isCached && delegate.isActive())
		{
			Relationship.unloadRelationshipCache(delegate.getEntityName());
		}
	}
	catch (RelationshipRuntimeException re)
	{
		//The relationship cache couldn't be unloaded.
		//Just don't raise an exception when this occurs.
	}
	catch(InterchangeExceptions e)
	{
		throw new ICxServerError(
			e.getMessage(),
			e.getExceptionObject().getMsgNumber());
	}
}

public boolean IgetIsCached()
{
	return delegate.getIsCached();
}

public void IsetDataSource(DataSourceDef dataSource)
	throws
		ICxServerError
{
	try
	{
		if (dataSource != null)
		{
			// An empty or null URL makes the whole data source, login included, be ignored. Any
			// field flagged as coming from the default is left untouched.
			if (!isStringValueEmpty(dataSource.databaseURL))
			{
				if (!dataSource.databaseURLFromDefault)
					delegate.setDbmsURL(dataSource.databaseURL);
				
				if (!dataSource.databaseTypeFromDefault)
					delegate.setDBMS(convertIdlDbTypeToReposDbType(dataSource.databaseType));
					
				if (dataSource.loginInformation != null)
				{
					if (!dataSource.loginInformation.loginNameFromDefault)
						delegate.setDbmsLoginName(dataSource.loginInformation.loginName);
				
					if (!dataSource.loginInformation.loginPasswordFromDefault)
						delegate.setDbmsPassword(dataSource.loginInformation.loginPassword);
				}
			}
		}
	}
	catch(InterchangeExceptions e)
	{
		throw new ICxServerError(
			e.getMessage(),
			e.getExceptionObject().getMsgNumber());
	}
}

public DataSourceDef IgetDataSource()
{
	LoginInfo loginInformation = new LoginInfo
	(
		delegate.getDbmsLoginName(),
		delegate.isDbmsLoginNameFromDefault(),
		delegate.getDbmsPassword(false),
		delegate.isDbmsPasswordFromDefault()
	);

	return new DataSourceDef
	(
		delegate.getDbmsURL(),
		delegate.isDbmsURLFromDefault(),
		convertReposDbTypeToIdlDbType(delegate.getDBMS()),
		delegate.isDbmsTypeFromDefault(),
		loginInformation
	);
}

public void IsetRoleList(RelationshipRoleInstanceAttributes[] roleList)
	throws
		ICxServerError
{
	// Replaces the role list: every current role is soft-deleted, then the given ones are added. A
	// role already gone is not an error, and a null list leaves the definition with no roles.
	Enumeration	roleEnumeration = delegate.getAllRoles();
	ReposRelnRole		currRole;

	while (roleEnumeration.hasMoreElements())
	{
		currRole = (ReposRelnRole) roleEnumeration.nextElement();
		
		try
		{
			// Soft delete, as IremoveRole uses.
			delegate.deleteRoleSoft(currRole.getEntityName());
		}
		catch (ReposEntityNotFoundException renfe)
		{
			//Eat this exception!
		}
	}
		
	IaddRoles(roleList);
}
/*
 * Used to create an Empty relationship role
 * @param: roleName - name of the role to be created
 * @exception ICxServerError
 */
public IReposRelationshipRole IcreateEmptyRelationshipRole (String roleName)
	throws ICxServerError
{
	//Create our RelationshipRoleInstanceAttributes
	RelationshipRoleInstanceAttributes roleAttributes = 
		new RelationshipRoleInstanceAttributes
		(
			roleName,
			null,
			null,
			null
		);

	return IcreateRelationshipRole(roleAttributes);
}
/*
 * Used to create a relationship role
 * @param: roleAttributes - RelationshipRoleInstanceAttributes
 * @exception ICxServerError
 */
public IReposRelationshipRole IcreateRelationshipRole 
(
	RelationshipRoleInstanceAttributes roleAttributes
)
	throws ICxServerError
{
	//Call helper method to get a IdlReposRole from our roleInformation
	IdlReposRelationshipRole	roleImpl = getIdlReposFromInstance(roleAttributes);
	
	IReposRelationshipRole role;

	try
	{
		// Registers the servant with the root POA and returns its reference. The role is not added
		// to this definition; IaddRole does that.
		role = IReposRelationshipRoleHelper.narrow(CxCorbaConfig.getRootPOA().servant_to_reference(roleImpl));

		return role;
	}
	catch(ServantNotActive e)
	{
		throw new ICxServerError(
			e.getMessage(),
			0);
	}
	catch(WrongPolicy e)
	{
		throw new ICxServerError(
			e.getMessage(),
			0);
	}
}
/*
 * Used to add a relationship role to this relationship definition
 * @param: relationshipRole - IReposRelationshipRole
 * @exception ICxServerError
 */
public void IaddRole(IReposRelationshipRole relationshipRole)
	throws ICxServerError
{
	// A null role is ignored.
	if (relationshipRole != null)
	{
		try
		{
			// The reference must belong to a servant activated on this process's root POA. Other
			// references fail with WrongAdapter or ObjectNotActive and are reported with message
			// number 0.
			IdlReposRelationshipRole relationshipRoleImpl = (IdlReposRelationshipRole)CxCorbaConfig.getRootPOA().reference_to_servant(relationshipRole);

			delegate.addRole(relationshipRoleImpl.getDelegate());
		}
		catch(ObjectNotActive ona)
		{
			throw new ICxServerError(
				ona.getMessage(),
				0);
		}
		catch(WrongAdapter wa)
		{
			throw new ICxServerError(
				wa.getMessage(),
				0);
		}
		catch(WrongPolicy wp)
		{
			throw new ICxServerError(
				wp.getMessage(),
				0);
		}
		catch(InterchangeExceptions e)
		{
			throw new ICxServerError(
				e.getMessage(),
				e.getExceptionObject().getMsgNumber());
		}
	}
}
/**
 * @param setOfRelationshipRoles - an array of relationship roles to be added
 * @exception ICxServerError
 */
public void IaddRoles (IReposRelationshipRole[] setOfRelationshipRoles)
	throws
		ICxServerError
{
	if (setOfRelationshipRoles != null)
	{
		int maxLength = setOfRelationshipRoles.length;

		for (int i = 0; i < maxLength; i++)
		{
			IaddRole(setOfRelationshipRoles[i]);
		}
	}
}
/*
 * Used to add a relationship role to this relationship definition
 * @param: role - relationshipRoleInstanceAttributes
 * @exception ICxServerError
 */
public void IaddRole (RelationshipRoleInstanceAttributes role)
	throws
		ICxServerError
{
	// A null entry is ignored, so a null element in IaddRoles is skipped.
	if (role != null)
	{
		IdlReposRelationshipRole roleImpl = getIdlReposFromInstance(role);
		IReposRelationshipRole roleObj;

		try
		{
			// Goes through a POA reference so both IaddRole overloads reach the delegate the same
			// way.
			roleObj = IReposRelationshipRoleHelper.narrow(CxCorbaConfig.getRootPOA().servant_to_reference(roleImpl));
			IaddRole(roleObj);
		}
		catch(ServantNotActive e)
		{
			throw new ICxServerError(
				e.getMessage(),
				0);
		}
		catch(WrongPolicy e)
		{
			throw new ICxServerError(
				e.getMessage(),
				0);
		}
	}
}

/**
 * @param setOfRelationshipRoles - an array of relationship roles to be added
 * @exception ICxServerError
 */
public void IaddRoles (RelationshipRoleInstanceAttributes[] setOfRelationshipRoles)
	throws
		ICxServerError
{
	if (setOfRelationshipRoles != null)
	{
		int maxLength = setOfRelationshipRoles.length;

		for (int i = 0; i < maxLength; i++)
		{
			IaddRole(setOfRelationshipRoles[i]);
		}
	}
}
/*
 * Used to remove a role from this relationship definition
 * @param: name - the name of the role
 * @exception ICxServerError
 */
public void IremoveRole(String name)
	throws
		ICxServerError
{
	// A null or empty name is ignored; the role is soft-deleted.
	if (!isStringValueEmpty(name))
	{
		try
		{
			delegate.deleteRoleSoft(name);
		}
		catch(InterchangeExceptions e)
		{
			throw new ICxServerError(
				e.getMessage(),
				e.getExceptionObject().getMsgNumber());
		}
	}
}
/**
 * @param setOfRoleNames - an array of role names to be removed
 * @exception ICxServerError
 */
public void IremoveRoles(String[] setOfRoleNames)
	throws
		ICxServerError
{
	if (setOfRoleNames != null)
	{
		int maxLength = setOfRoleNames.length;

		for (int i = 0; i < maxLength; i++)
		{
			IremoveRole(setOfRoleNames[i]);
		}
	}
}
/*
 * Used to return an IReposRelationshipRole after providing the role name
 * @param: roleName - the role name
 * @exception ICxServerError
 */
public IReposRelationshipRole IgetRole(String roleName)
	throws
		ICxServerError
{
	IReposRelationshipRole role = null;
	IdlReposRelationshipRole roleImpl = null;

	try
	{
		if (roleName != null)
		{
			roleImpl = new IdlReposRelationshipRole(delegate.findRole(roleName));
		}

		role = IReposRelationshipRoleHelper.narrow(CxCorbaConfig.getRootPOA().servant_to_reference(roleImpl));
		return role;
	}
	catch(ServantNotActive e)
	{
		throw new ICxServerError(
			e.getMessage(),
			0);
	}
	catch(WrongPolicy e)
	{
		throw new ICxServerError(
			e.getMessage(),
			0);
	}
	catch(InterchangeExceptions e)
	{
		throw new ICxServerError(
			e.getMessage(),
			e.getExceptionObject().getMsgNumber());
	}
}
/*
 * Used to get an array of all roles of this relationship definition
 */
public IReposRelationshipRole[] IgetRoles()
{
	Vector roleVector = new Vector();
	Enumeration roleEnumeration = delegate.getAllRoles();
	IdlReposRelationshipRole currentRoleImpl;
	IReposRelationshipRole[] roleArray = null;
	IReposRelationshipRole currentRole;
	int numRoles;

	while (roleEnumeration.hasMoreElements())
	{
		roleVector.addElement((ReposRelnRole) roleEnumeration.nextElement());
	}

	numRoles = roleVector.size();
	roleArray = new IReposRelationshipRole[numRoles];
	
	try 
	{
		// A POA failure is logged rather than thrown, so the array still has one slot per role but
		// the slots from the failing one on stay null.
		for(int i = 0; i < numRoles; i++)
		{
			currentRoleImpl = new IdlReposRelationshipRole((ReposRelnRole) roleVector.elementAt(i));
			currentRole = IReposRelationshipRoleHelper.narrow(CxCorbaConfig.getRootPOA().servant_to_reference(currentRoleImpl));

			roleArray[i] = currentRole;
		}
	}
	catch(ServantNotActive e)
	{
		CxContext.log.logMsg(e.getMessage()); 
	}
	catch(WrongPolicy e)
	{
		CxContext.log.logMsg(e.getMessage());
	}

	return roleArray;
}

/**
 * Get the value of delegate.
 * @return Value of delegate.
 */
public ReposRelnDefinition getDelegate()
{
	return delegate;
}
/**
 * Starts the relationship definition.
 * @exception ICwServerException
 */
public void Istart()
	throws
		ICwServerException
{
	//Re-retrieve ourself from the repository before starting
	try
	{
		delegate = retrieveReln(
			delegate.getEntityName(),
			delegate.getEntityVersion().toString());
	}
	catch(InterchangeExceptions e)
	{
		throw new ICwServerException(
			e.getMessage(),
			e.getExceptionObject().getMsgNumber(),
			2,
			0);
	}

	try
	{
		delegate.start();
	}
	catch(RepositoryException e)
	{
		throw new ICwServerException(
			e.getMessage(),
			e.getExceptionObject().getMsgNumber(),
			2,
			0);
	}
}
/**
 * Stops the relationship definition.
 * @exception ICwServerException
 */
public void Istop()
	throws
		ICwServerException
{
	//Re-retrieve ourself from the repository before stopping
	try
	{
		delegate = retrieveReln(
			delegate.getEntityName(),
			delegate.getEntityVersion().toString());
	}
	catch(InterchangeExceptions e)
	{
		throw new ICwServerException(
			e.getMessage(),
			e.getExceptionObject().getMsgNumber(),
			2,
			0);
	}

	try
	{
		delegate.stop();
	}
	catch(RepositoryException e)
	{
		throw new ICwServerException(
			e.getMessage(),
			e.getExceptionObject().getMsgNumber(),
			2,
			0);
	}
}
/**
 * Sets a new state.
 * @param newState - the new state
 */
public void IsetState (int newState)
{
	// Only the incoming states 4 and 6 are mapped, to 2 and 4; every other value leaves the state
	// unchanged.
	if (newState == 4)
		delegate.setState(ReposRelnDefinition.STATUS_ACTIVE_STATE);
	else
		if (newState == 6)
			delegate.setState(ReposRelnDefinition.STATUS_DE_ACTIVE_STATE);
}
/**
 * Returns the current state.
 */
public int IgetState ()
{
	return delegate.mapState2DomainState();
}

/**
 * Retrieves a <code>ReposRelnDefinition</code> object
 * from the repository.
 *
 * @param relnName - name of the relnDef to
 * retrieve.
 * @param contentVersion - version of the relnDef to
 * retrieve.
 * @return ReposRelnDefinition - the retrieved relnDef.
 * @exception RepositoryException thrown if an error occurs
 * while retrieving the relnDef.
 */
private final ReposRelnDefinition retrieveReln
(
	String relnName,
	String contentVersion
)
	throws
		RepositoryException
{
	// A blank instance is used only to call retrieve; the retrieved object is returned in its
	// place.
	ReposRelnDefinition helper = new ReposRelnDefinition();

	return helper.retrieve(relnName, contentVersion);
}

/**
 * Saves the relationships definition into the repository.
 *
 * @param createRuntimeSchema - true if the runtime schema
 * is to be created, false otherwise.
 *
 */
public void Isave(boolean createRuntimeSchema)
	throws
		ICxServerError
{
	try
	{
		delegate.write(createRuntimeSchema);
	}
	catch(InterchangeExceptions e)
	{
		throw new ICxServerError(
			e.getMessage(),
			e.getExceptionObject().getMsgNumber());
	}
}

/**
 * Saves the relationships definition into the repository in
 * ignore mode.  I.e., if an underlying objects like a
 * business object attribute doesn't exist, it's ok to proceed.
 *
 * @param createRuntimeSchema - true if the runtime schema
 * is to be created, false otherwise.
 *
 */
public int IsaveIgnore(
	boolean createRuntimeSchema,
	boolean ignoreMissingObjects
)
	throws
		ICxServerError
{
	try
	{
		int rc = delegate.write(createRuntimeSchema, ignoreMissingObjects);

		// Each case keeps its value, so rc is returned just as write produced it, including any
		// value outside 0 to 2.
		switch (rc)
		{
			case 0 :
				rc = 0;
				break;

			case 1 :
				rc = 1;
				break;

			case 2 :
				rc = 2;
				break;
		}

		return rc;
	}
	catch(InterchangeExceptions e)
	{
		throw new ICxServerError(
			e.getMessage(),
			e.getExceptionObject().getMsgNumber());
	}
}

/**
 * Determines whether the relationship definition has a
 * compatible runtime schema.
 * @return boolean true if the relationship definition
 * has a compatible runtime schema.
 */
public boolean IhasCompatibleRuntimeSchema()
{
	return delegate.hasCompatibleRuntimeSchema();
}
/**
 * Deletes the relationship definition from the repository.
 *
 */
public void delete()
	throws
		ICxServerError
{
	try
	{
		delegate.delete();
	}
	catch(InterchangeExceptions e)
	{
		throw new ICxServerError(
			e.getMessage(),
			e.getExceptionObject().getMsgNumber());
	}
}

/**
 * Write the Relationship Definition attributes to the trace
 * @param relDef The Relationship Definition we want to print out
 */
public static void printRelDef(RelationshipDefinitionInstanceAttributes relDef)
{
	printRelDef(relDef, false);
}

/**
 * Write the Relationship Definition attributes to the trace
 *
 * @param relDef The Relationship Definition we want to print out
 * @param printToStdout Whether the trace should print to stdout (or log file)
 */ 
public static void printRelDef
(
	RelationshipDefinitionInstanceAttributes relDef,
	boolean printToStdout
)
{
	if (relDef == null)
		return;

	// Writes one line per field to stdout or the log.
	printTrace(RELATIONSHIP_DEFINITION_HEADER, printToStdout);
	printTrace(RELATIONSHIP_DEFINITION_NAME + relDef.name, printToStdout);

	if (relDef.version != null)
	{
		printTrace(
			RELATIONSHIP_DEFINITION_VERSION + relDef.version.version,
			printToStdout);
		printTrace(
			RELATIONSHIP_DEFINITION_ISFROZEN + relDef.version.isFrozen,
			printToStdout);
	}
	
	printTrace(RELATIONSHIP_DEFINITION_ISIDENTITY + relDef.isIdentity, printToStdout);

	if (relDef.dataSource != null)
	{
		printTrace(RELATIONSHIP_DEFINITION_DB + relDef.dataSource.databaseURL, printToStdout);

		if (relDef.dataSource.loginInformation != null)
		{
			printTrace(
				RELATIONSHIP_DEFINITION_LOGIN + relDef.dataSource.loginInformation.loginName,
				printToStdout);
			//The password itself is masked in the trace
			printTrace(
				RELATIONSHIP_DEFINITION_PASSWORD
					+ (relDef.dataSource.loginInformation.loginPassword == null ? null : "********"),
				printToStdout);
		}
	}

	// Roles are printed after the definition's own fields.
	IdlReposRelationshipRole.printRole(
		relDef.roleList,
		printToStdout);
}

/**
 * Write the Relationship Definitions attributes to the trace
 * @param relDef The array of Relationship Definitions we want to print out
 */
public static void printRelDef(RelationshipDefinitionInstanceAttributes[] relDef)
{
	printRelDef(relDef, false);
}

/**
 * Write the Relationship Definitions attributes to the trace
 *
 * @param relDefs The array of Relationship Definitions we want to print out
 * @param printToStdout Whether the trace should print to stdout (or log file)
 */ 
public static void printRelDef
(
	RelationshipDefinitionInstanceAttributes[] relDefs,
	boolean printToStdout
)
{
	if (relDefs != null)
	{
		int maxLength = relDefs.length;

		for (int i = 0; i < maxLength; i++)
		{
			printRelDef(
				relDefs[i],
				printToStdout);
		}
	}
}

private int convertIdlDbTypeToReposDbType
(
	int idlDbType
)
{
	int reposDbType;

	// Maps IDL database types to repository types; any other value falls back to repository type
	// 1. Example: IDL 4 becomes repository 2, and convertReposDbTypeToIdlDbType turns 2 back into
	// 4.
	switch (idlDbType)
	{
		case 1 :
			reposDbType = 3;
			break;
	
		case 2 :
			reposDbType = 1;
			break;
	
		case 3 :
			reposDbType = 5;
			break;
	
		case 4 :
			reposDbType = 2;
			break;
	
		case 5 :
			reposDbType = 4;
			break;
	
		default :
			reposDbType = 1;
			break;
	}

	return reposDbType;
}

private int convertReposDbTypeToIdlDbType
(
	int reposDbType
)
{
	int idlDbType;

	// This is the inverse of convertIdlDbTypeToReposDbType for 1 to 5. An unknown repository type
	// is reported as repository type 1, i.e. IDL type 2.
	switch (reposDbType)
	{
		case 1 :
			idlDbType = 2;
			break;
	
		case 2 :
			idlDbType = 4;
			break;
	
		case 3 :
			idlDbType = 1;
			break;
	
		case 4 :
			idlDbType = 5;
			break;
	
		case 5 :
			idlDbType = 3;
			break;
	
		default :
			idlDbType = convertReposDbTypeToIdlDbType(1);
			break;
	}

	return idlDbType;
}

private RelationshipRoleInstanceAttributes[] getRoleArray()
{
	// Snapshot of the current roles as plain attribute structures, in the delegate's enumeration
	// order.
	Vector roleVector = new Vector();
	Enumeration	roleEnumeration = delegate.getAllRoles();
	
	while (roleEnumeration.hasMoreElements())
	{
		roleVector.addElement((ReposRelnRole) roleEnumeration.nextElement());
	}

	int numRoles = roleVector.size();
	RelationshipRoleInstanceAttributes roleArray[] = new RelationshipRoleInstanceAttributes[numRoles];
	
	for(int i = 0; i < numRoles; i++)
	{
		roleArray[i] = getInstanceFromRepos((ReposRelnRole) roleVector.elementAt(i));
	}

	return roleArray;
}

private RelationshipRoleInstanceAttributes getInstanceFromRepos(ReposRelnRole role)
{
	IdlReposRelationshipRole tempIdlRole = new IdlReposRelationshipRole(role);
	return tempIdlRole.IgetInstanceAttributes();
}

private IdlReposRelationshipRole getIdlReposFromInstance(RelationshipRoleInstanceAttributes instance)
	throws
		ICxServerError
{
	// Prefix for role messages, e.g. "Relationship Definition Orders's role Source" for definition
	// Orders and role Source. The instance must not be null.
	String roleMsgPrefix =
		RELATIONSHIP_DEFINITION_STRING + SPACE_STRING +
		delegate.getEntityName() + APOSTROPHE_S + SPACE_STRING +
		ROLE_STRING + SPACE_STRING + instance.name;

	try
	{
		IdlReposRelationshipRole result =
			new IdlReposRelationshipRole(
				instance,
				delegate.getEntityName(),
				delegate.getEntityVersion(),
				roleMsgPrefix);

		return result;
	}
	catch(ICxServerError e)
	{
		throw e;
	}
}

private static void printTrace(String traceString, boolean printToStdout)
{
	if (printToStdout)
		System.out.println(traceString);
	else
		CxContext.log.logMsg(traceString);
}

private boolean isStringValueEmpty(String val)
{
	// Only null or zero length counts as empty; a blank string of spaces does not.
	return ( (val == null) || (val.length() == 0) );
}

/*
*--------------------------------------------------------------------------------------------------------
*	IsaveInsert
*		A method to properly mark members inserted in this object.
*--------------------------------------------------------------------------------------------------------
*/

public final void IsaveInsert(
	boolean toInsert,
	boolean createRuntimeSchema,
	boolean ignoreMissingObjects)
	throws ICwServerException
{
	// When toInsert is set, the definition, every role and every role business object attribute
	// are flagged as new before the save.
	if (toInsert)
	{
		delegate.setIsNewObject(true);
		Enumeration e = delegate.getAllRoles();
		while (e.hasMoreElements())
		{
			ReposRelnRole role = (ReposRelnRole)e.nextElement();
			role.setIsNewObject(true);
			Enumeration e1 = role.getAllRoleBOAttrs();
			while (e1.hasMoreElements())
			{
				ReposRelnRoleBOAttr roa = (ReposRelnRoleBOAttr)e1.nextElement();
				roa.setIsNewObject(true);
			}
		}
	}
	try
	{
		IsaveIgnore(
			createRuntimeSchema,
			ignoreMissingObjects);
	}
	catch(ICxServerError e)
	{
		// The ICxServerError's message is kept, but its message number is replaced by 0.
		throw new ICwServerException(
			e.getMessage(),
			0,
			4,
			0);
	}
}

}
