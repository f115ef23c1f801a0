package Server.RepositoryServices;

import Collaboration.CollaborationGroup;

import Connector.ControllerEndConfig;

import PrineVel.Base64;
import PrineVel.CorbaServices.CxCorbaConfig;
import PrineVel.CxContext;
import PrineVel.CxEncryptJavaInterface;
import PrineVel.CxExceptionObject;
import PrineVel.CxLogging;
import PrineVel.CxVector;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.CorbaActiveObjException;
import PrineVel.Exceptions.EncryptionException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.ResourceManagement.ResourceAllocationInfo;
import PrineVel.ResourceManagement.ResourceInfo;
import PrineVel.Scheduling.IdlPersistentScheduler;
import PrineVel.SystemManagement.DomainMember;
import PrineVel.SystemManagement.DomainStateManager;
import PrineVel.XMLServices.RuntimeEntities.CwDBConnectionCache;
import PrineVel.XMLServices.RuntimeEntities.CwDBConnectionCacheQuery;
import PrineVel.ZipIO;

import PrideTia.CollabAndDescription;
import PrideTia.CollabAndPortForSpec;
import PrideTia.CollabId;
import PrideTia.CollaborationDetailedDescription;
import PrideTia.ICwServerException;
import PrideTia.ICxServerError;
import PrideTia.IDependencyGeneration;
import PrideTia.IDependencyGenerationHelper;
import PrideTia.IPersistentScheduler;
import PrideTia.IPersistentSchedulerHelper;
import PrideTia.IReposBenchmark;
import PrideTia.IReposBenchmarkHelper;
import PrideTia.IReposBlob;
import PrideTia.IReposBlobHelper;
import PrideTia.IReposBlobOperations;
import PrideTia.IReposBusObjSpec;
import PrideTia.IReposBusObjSpecEnum;
import PrideTia.IReposBusObjSpecEnumHelper;
import PrideTia.IReposBusObjSpecHelper;
import PrideTia.IReposBusObjSpecOperations;
import PrideTia.IReposCollTemplateEnum;
import PrideTia.IReposCollTemplateEnumHelper;
import PrideTia.IReposCollabEnum;
import PrideTia.IReposCollabEnumHelper;
import PrideTia.IReposCollaboration;
import PrideTia.IReposCollaborationHelper;
import PrideTia.IReposCollaborationPOATie;
import PrideTia.IReposCollaborationTemplate;
import PrideTia.IReposCollaborationTemplateHelper;
import PrideTia.IReposCollaborationTemplateOperations;
import PrideTia.IReposConnector;
import PrideTia.IReposConnectorEnum;
import PrideTia.IReposConnectorEnumHelper;
import PrideTia.IReposConnectorHelper;
import PrideTia.IReposConnectorOperations;
import PrideTia.IReposMercatorMapDefinition;
import PrideTia.IReposMercatorMapDefinitionHelper;
import PrideTia.IReposNativeMapDefinition;
import PrideTia.IReposNativeMapDefinitionHelper;
import PrideTia.IReposNativeMapDefinitionOperations;
import PrideTia.IReposProject;
import PrideTia.IReposProjectHelper;
import PrideTia.IReposProjectOperations;
import PrideTia.IReposProjectsEnum;
import PrideTia.IReposProjectsEnumHelper;
import PrideTia.IReposRelationshipDefinition;
import PrideTia.IReposRelationshipDefinitionGlobalDefaults;
import PrideTia.IReposRelationshipDefinitionGlobalDefaultsHelper;
import PrideTia.IReposRelationshipDefinitionHelper;
import PrideTia.IReposRelationshipDefinitionOperations;
import PrideTia.IReposResource;
import PrideTia.IReposResourceHelper;
import PrideTia.IReposSessionPOA;
import PrideTia.IReposStringEnum;
import PrideTia.IReposStringEnumHelper;
import PrideTia.IResource;
import PrideTia.IResourcePoolAllocation;
import PrideTia.IStringEnumeration;
import PrideTia.IStringEnumerationHelper;
import PrideTia.ITranslator;
import PrideTia.IobjectUpdateCallback;
import PrideTia.IobjectUpdateCallbackOperations;
import PrideTia.IobjectUpdateDef;
import PrideTia.MercatorMapInstanceAttributes;
import PrideTia.NativeMapId;
import PrideTia.NativeMapInstanceAttributes;
import PrideTia.NativeMapWithState;
import PrideTia.RelationshipDefinitionId;
import PrideTia.RelationshipDefinitionInstanceAttributes;
import PrideTia.VersionRelatedInformation;

import Model.ModelElement;

import Server.Engine;
import Server.IdlStringEnumeration;
import Server.InterchangeServerMain;
import Server.OrbObjActivator;
import Server.SubmissionServices.SubmissionManager;

import com.ibm.btools.entity.Collaboration.Collaboration_2;
import com.ibm.btools.orion.XmlSerializer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Enumeration;
import java.util.Vector;

import org.omg.PortableServer.POAPackage.ObjectNotActive;
import org.omg.PortableServer.POAPackage.ServantNotActive;
import org.omg.PortableServer.POAPackage.WrongAdapter;
import org.omg.PortableServer.POAPackage.WrongPolicy;
import org.xml.sax.SAXException;

/**
 * The implementation of the session API of the Interchange Server.
 * 
 */
public class ReposSession extends IReposSessionPOA {
  private final static String copyright = "(C) Copyright Example Vendor 1997, 2003.";

  // The unique key ID for db
  private static final String DB_INSTALL_ID = "DBInstallId";

  /**
   * Used only by IcreateCollaboration2.
   */
  private XmlSerializer m_xs = new XmlSerializer();

  /**
   * Constructor for the ReposSession class
   */
  public ReposSession(String userName, String password)
      throws ICxServerError
  {
    super();
    // Credentials are checked during construction, so a session object exists only after Iopen has
    // succeeded. A bad user name or password makes the constructor throw ICxServerError.
    Iopen( userName, password );
  }

  /**
   * Shared by every session in the process and holds UpdateRequestor elements. Single Vector calls
   * are atomic, and full iterations hold its monitor explicitly.
   */
  private static Vector s_updateRequestors = new Vector();
  /**
   * The id this session last subscribed with. It is sent as senderID and used to skip the sender.
   * It stays null until IsubscribeUpdate is called.
   */
  public String clientID = null;

  // Simple holder for a subscriber id and its update callback
  private class UpdateRequestor {
    public String m_ID;
    public IobjectUpdateCallback m_CB;

    UpdateRequestor(String id, IobjectUpdateCallback cb) {
      m_ID = id;
      m_CB = cb;
    }
  }

  public final void IsubscribeUpdate(String id,
      IobjectUpdateCallback updateCallback) {
    // clientID belongs to this session and is overwritten by each call, so only the latest id is
    // excluded from this session's own notifications. The add needs no explicit block, because
    // Vector methods lock the vector itself, which is the same monitor the synchronized blocks
    // use.
    clientID = id;
    s_updateRequestors.add(new UpdateRequestor(id, updateCallback));
  }

  public final void IunSubscribeUpdate(IobjectUpdateCallback updateCallback) {
    synchronized (s_updateRequestors) {
      // Walks backwards so that removing index i does not shift the entries still to be visited.
      // Every matching entry is removed, so a callback subscribed twice is dropped in one call.
      for ( int i = s_updateRequestors.size() - 1; i >= 0; i-- ) {
        UpdateRequestor req = (UpdateRequestor) s_updateRequestors.get(i);
        // The identity test matches a null callback against a null entry. equals covers distinct
        // references that compare equal.
        if ( req.m_CB == updateCallback || (req.m_CB != null && req.m_CB.equals(updateCallback)) ) {
          s_updateRequestors.remove(i);
        }
      }
    }
  }

  /**
   * Pushes a change event to every subscriber except the one whose id equals this session's
   * clientID. Across this class, action 0 comes from create methods, 1 from save and compile
   * methods, 2 from delete methods, and 3 only from InotifyDropRepository. objectType is the
   * per-kind code each caller passes; for example, every business object spec call uses 12. Both
   * values are narrowed to int for the IDL struct.
   */
  public void notifyObjectChanged(long action, long objectType,
      String objectName)
  {
    // The list is static, so this loop reaches subscribers of every session, not just this one.
    // The whole walk holds the list's monitor. Concurrent subscribe and unsubscribe calls
    // therefore wait until every callback has returned.
    synchronized (s_updateRequestors) {
      IobjectUpdateCallback updateCallback = null;
      for ( int i = 0; i < s_updateRequestors.size(); i++ ) {
        UpdateRequestor req = (UpdateRequestor) s_updateRequestors.get(i);
        // do we have a notifier?
        if ( req.m_ID != null ) {
          try {
            // Don't notify the client that made the change.
            if ( clientID == null || clientID.compareTo(req.m_ID) != 0 ) {
              IobjectUpdateDef cdef = new IobjectUpdateDef();
              cdef.senderID = clientID;
              cdef.icsName = InterchangeServerMain.getServerName();
              cdef.action = (int) action;
              cdef.objectType = (int) objectType;
              cdef.objectName = objectName;
              ((IobjectUpdateCallbackOperations) req.m_CB)
                  .InotifyCallback(cdef);
            }
          } catch ( Throwable th ) {
            // Remove a bad requestor and scurry back a position....
            s_updateRequestors.remove(req);
            // Removing element i shifts the next requestor into slot i, and stepping back keeps
            // the loop's increment from skipping it. Any Throwable, including a failed remote
            // call, drops that subscriber for good.
            i--;
          }
        }
      }
    }
  }

  /**
   * Saves a BOInfo over the CORBA API.
   * 
   * @param bospec
   *          The BOInfo to be saved in the repository.
   * @exception com.ibm.btools.cw.csfre.registry.EngineSession.ICxServerError
   *              The exception detailing a problem saving the BOInfo.
   */
  public void IsaveBO(IReposBusObjSpec bospec)
      throws ICxServerError
  {
    ((IReposBusObjSpecOperations) bospec).Isave();
    // Isave runs first, so listeners are told only after it returned. If it throws, no event goes
    // out.
    notifyObjectChanged(1, 12, ((IReposBusObjSpecOperations) bospec)
        .Iname());
  }

  /**
   * Saves a collaboration over the CORBA API.
   * 
   * @param collab
   *          The Collaboration to be saved in the repository.
   * @exception com.ibm.btools.cw.csfre.config.ICwServerException
   *              The exception detailing a problem saving the Collaboration.
   */
  public void IsaveCollab(IReposCollaboration collab)
      throws ICwServerException
  {
    ((IReposCollaborationTemplateOperations) collab).Isave();
    notifyObjectChanged(1, 1, ((IReposCollaborationTemplateOperations) collab)
        .Iname());
  }

  /**
   * Saves a connector through the interchange session IDL interface.
   * 
   * @param conn
   *          The ReposConnector instance being saved.
   * @exception com.ibm.btools.cw.csfre.registry.EngineSession.ICxServerError
   *              Thrown if an error occurs saving the connector.
   */
  public void IsaveConn(IReposConnector conn)
      throws ICxServerError
  {
    ((IReposConnectorOperations) conn).Isave();
    notifyObjectChanged(1, 4, ((IReposConnectorOperations) conn)
        .Iname());
  }

  /**
   * Saves a Native Map Definition.
   * 
   * @param map
   *          The native map definition being saved.
   * @exception com.ibm.btools.cw.csfre.config.ICwServerException
   *              The exception detailing a problem saving the map.
   */
  public void IsaveMap(IReposNativeMapDefinition map)
      throws ICwServerException
  {
    ((IReposNativeMapDefinitionOperations) map).Isave();
    notifyObjectChanged(1, 6, ((IReposNativeMapDefinitionOperations) map)
        .IgetName());
  }

  public void IsaveMapProperties(IReposNativeMapDefinition map)
      throws ICwServerException
  {
    ((IReposNativeMapDefinitionOperations) map).IsaveProperties();
    // Saving only the properties sends the same save event, with code 6, as a full map save.
    notifyObjectChanged(1, 6, ((IReposNativeMapDefinitionOperations) map)
        .IgetName());
  }

  /**
   * Saves a Project Definition.
   * 
   * @param prj
   *          The Project to be saved.
   * @exception com.ibm.btools.cw.csfre.config.ICwServerException
   *              The exception detailing a problem saving the Project.
   */
  public void IsavePrj(IReposProject prj)
      throws ICwServerException
  {
    ((IReposProjectOperations) prj).Isave();
    notifyObjectChanged(1, 11, ((IReposProjectOperations) prj)
        .IgetName());
  }

  /**
   * Saves a relationship definition through the RelationshipDefinition IDL
   * interface.
   * 
   * @param rel
   *          The ReposRelationshipDefinition instance being saved.
   * @exception com.ibm.btools.cw.csfre.registry.EngineSession.ICxServerError
   *              Thrown if an error occurs saving the relationship definition.
   */
  public void IsaveRel(IReposRelationshipDefinition rel, boolean createRuntimeSchema)
      throws ICxServerError
  {
    ((IReposRelationshipDefinitionOperations) rel).Isave(createRuntimeSchema);
    notifyObjectChanged(1, 7, ((IReposRelationshipDefinitionOperations) rel)
        .IgetName());
  }

  /**
   * Saves a collaboration template over the IDL interface.
   * 
   * @param templ
   *          The Collaboration template to save over the ORB.
   * @exception com.ibm.btools.cw.csfre.config.ICwServerException
   *              Thrown to indicate that an error occured while saving a
   *              collaboration template over the ORB.
   */
  public void IsaveTemplate(IReposCollaborationTemplate templ)
      throws ICwServerException
  {
    ((IReposCollaborationTemplateOperations) templ).Isave();
    notifyObjectChanged(1, 10, ((IReposCollaborationTemplateOperations) templ)
        .Iname());
  }

  /**
   * Compiles a collaboration template.
   * 
   * @param templ
   *          The collaboration template to compile.
   * @return IStringEnumeration
   * @exception com.ibm.btools.cw.csfre.config.ICwServerException
   *              Thrown to indicate that an error occured while compiling a
   *              collaboration template over the ORB.
   */
  public IStringEnumeration IcompileTemplate(IReposCollaborationTemplate templ)
      throws ICwServerException
  {
    // Compiling counts as a save for listeners: after Icompile returns, action 1 is sent with
    // template code 10. The compile result is returned unchanged.
    IStringEnumeration rVal = ((IReposCollaborationTemplateOperations) templ)
        .Icompile();
    notifyObjectChanged(1, 10, ((IReposCollaborationTemplateOperations) templ)
        .Iname());
    return rVal;
  }

  public IStringEnumeration IcompileMap(IReposNativeMapDefinition map)
      throws ICwServerException
  {
    IStringEnumeration rVal = ((IReposNativeMapDefinitionOperations) map)
        .Icompile();
    notifyObjectChanged(1, 6, ((IReposNativeMapDefinitionOperations) map)
        .IgetName());
    return rVal;
  }

  public void InotifyDropRepository() {
    // Action 3 is sent only from here.
    notifyObjectChanged(3, 15, "");
  }

  /** 
	 * Opens a session with the underlying repository. This method should be
	 * called before any other methods in this class are called.
	 * 
	 * @exception ICxServerError
	 *              Thrown if the user name or password is not valid.
	 */
  public final void Iopen(String userName, String password)
      throws ICxServerError
	{

    // If a DBInstallId row exists, its value is the key used to decrypt stored passwords; if it is
    // absent, the stored value is compared as it is. An unknown user, a decryption failure and a
    // wrong password all raise the same message 82, so the caller cannot tell them apart. password
    // must not be null, because equals is called on it.
    ReposSysInfo sysInfoHelper =
        new ReposSysInfo();
    String DBInstallID = null;
    try {

    	//get the DB instalID
      ReposSysInfo dbkeyInfo = sysInfoHelper.retrieve(DB_INSTALL_ID);
      DBInstallID = dbkeyInfo.getValue();
    } catch ( RepositoryException e ) {
		//nohing to do, we allow null for the key
      DBInstallID = null;
    }

    try {

    // retrieve the password
      ReposSysInfo info = sysInfoHelper.retrieve(userName);
      String passwordFromDB = info.getValue();
      if ( DBInstallID != null ) {
        CxEncryptJavaInterface encrypthelper = new CxEncryptJavaInterface();
        try {
          passwordFromDB = encrypthelper.decrypt(passwordFromDB, DBInstallID);
        } catch ( EncryptionException e ) {
         throw new ICxServerError(CxContext.msgs.generateMsg(82, 6).getMsg(), 82);
        }
      }
      // Plain, case-sensitive string equality against the stored value, decrypted when a key
      // exists. There is no other check.
      if ( password.equals(passwordFromDB) ) {
       //passWord is valid, nothing to do
        return;
      } else {
       throw new ICxServerError(CxContext.msgs.generateMsg(82, 6).getMsg(), 82);
       }

    } catch ( RepositoryException e ) {
      throw new ICxServerError(CxContext.msgs.generateMsg(82, 6).getMsg(), 82);
    }

  }

  /**
   * Creates a new user in the system information repository table.
   * 
   * @param userName
   *          The of the new user to add to the system info table.
   * @param password
   *          The password for the new user.
   * @exception SystemException
   *              Thrown if there is either a database connection problem; a
   *              problem connecting to the Active Object repository; or a
   *              problem executing a database query to add the new user.
   */
  public final void IcreateUser(String userName, String password)
      throws org.omg.CORBA.SystemException,
        ICxServerError
  {
    // The password is stored encrypted with the DBInstallId key when that row exists, as Iopen
    // decrypts it. The row is written first, and then its value is compared with the value to
    // store. A repository error keeps its own message number instead of 82.
    String storedPassword = password;
    try {
      storedPassword = new CxEncryptJavaInterface().encrypt(password,
          new ReposSysInfo().retrieve(DB_INSTALL_ID).getValue());
    } catch ( RepositoryException e ) {
      //no key, the password is stored as it is
    } catch ( EncryptionException e ) {
      throw new ICxServerError(CxContext.msgs.generateMsg(82, 6).getMsg(), 82);
    }
    ReposSysInfo sysInfoHelper =
        new ReposSysInfo(userName, storedPassword, "system info");
    try {
      sysInfoHelper.write();
      if ( storedPassword.equals(sysInfoHelper.getValue()) ) {
       //passWord is valid, nothing to do
        return;
       } else {
        throw new ICxServerError(CxContext.msgs.generateMsg(82, 6).getMsg(), 82);
      }
    } catch ( RepositoryException e ) {
      throw new ICxServerError(e.getMessage(), e.getExceptionObject().getMsgNumber());
    }

  }

  /**
   * Deletes a user from the system information repository table.
   * 
   * @param userName
   *          The of the user being deleted from the system info table.
   * @exception org.omg.CORBA.SystemException
   *              Thrown if there is either a problem connecting to the Active
   *              Object repository, or if there is a problem executing a
   *              database query to delete the user.
   */
  public final void IdeleteUser(String userName)
      throws org.omg.CORBA.SystemException,
        ICxServerError
  {
    // retrieve fails for an unknown user, so deleting a missing user reports that repository error
    // rather than succeeding quietly.
    ReposSysInfo sysInfoHelper =
        new ReposSysInfo();
    try {
      ReposSysInfo info = sysInfoHelper
          .retrieve(userName);
      info.delete();
    } catch ( RepositoryException e ) {
      throw new ICxServerError(e.getMessage(), e.getExceptionObject().getMsgNumber());
    }
  }

  /**
   * Changes a password for a user.
   * 
   * @param userName
   *          The name of the user whose password is being changed.
   * @param oldPasswd
   *          The user's old password.
   * @param newPasswd
   *          The user's new password.
   * @exception org.omg.CORBA.SystemException
   *              Thrown if there is either a problem connecting to the Active
   *              Object repository, or if there is a problem executing a
   *              database query to change the user's password.
   */
  public final void IchangePassword(String userName, String oldPasswd,
      String newPasswd)
      throws org.omg.CORBA.SystemException,
        ICxServerError
  {
    // Uses the same key lookup and check as Iopen: the old password must match the stored value
    // after decryption, or message 82 is raised. The new password goes through the same encryption
    // helper, with the same DBInstallId value, before it replaces the stored value.
    try {
      ReposSysInfo sysInfoHelper =
          new ReposSysInfo();

      String DBInstallID = null;
      try {

      	//get the DB instalID
        ReposSysInfo dbkeyInfo = sysInfoHelper.retrieve(DB_INSTALL_ID);
        DBInstallID = dbkeyInfo.getValue();
      } catch ( RepositoryException e ) {
		//nohing to do, we allow null for the key
        DBInstallID = null;
      }

     // retrieve the password
      ReposSysInfo info = sysInfoHelper
          .retrieve(userName);
      String passwdFromDB = info.getValue();
      CxEncryptJavaInterface encrypthelper = new CxEncryptJavaInterface();
      if ( DBInstallID != null ) {
        try {
          passwdFromDB = encrypthelper.decrypt(passwdFromDB, DBInstallID);
        } catch ( EncryptionException e ) {
          throw new ICxServerError(CxContext.msgs.generateMsg(82, 6).getMsg(), 82);
        }
      }
      // Checked before anything is written, so a wrong old password leaves the stored value
      // untouched.
      if ( !oldPasswd.equals(passwdFromDB) ) {
        throw new ICxServerError(CxContext.msgs.generateMsg(82, 6).getMsg(), 82);
      }
      //set the new password
      try {
        if ( DBInstallID != null ) {
          newPasswd = encrypthelper.encrypt(newPasswd, DBInstallID);
        }
      } catch ( EncryptionException e ) {
        throw new ICxServerError(CxContext.msgs.generateMsg(82, 6).getMsg(), 82);
      }

      // Only this user's row changes. The DBInstallId row is read and never written, so other
      // users' stored values keep the key they were written with.
      info.setValue(newPasswd);
      info.write();

    } catch ( RepositoryException e ) {
      throw new ICxServerError(e.getMessage(), e.getExceptionObject().getMsgNumber());
    }

  }

  /**
   * Closes the currently open session.
   */
  public final void Iclose()
  {
  }

  /**
   * Creates a new empty repository. The clean repository includes static system
   * table/keys/default values loaded into the repository: e.g. system info
   * table, exception table, etc.
   * 
   * @exception ICxService.ReposAdminiStrationService.ICxServerError:
   *              CORBA class for InterchangeServer RepositoryException
   */
  public final void ICreateRepository()
        throws ICxServerError
    {
		try {
			RepositoryEntity.createRepository();
		} catch (RepositoryException e) {
			throw new ICxServerError(e.getMessage(), e.getExceptionObject().getMsgNumber());
		}
		return;
	}

	/**
	 * Permanently delete the database table that stores the logic repository.
	 * This method WARNING: Do NOT use in during system operation or the server.
	 * Recommended strictly for testing and reducing space back to initial
	 * conditions. NOTE: will delete ALL tables in target user's database
	 * schema, not only the logic repository.
	 * 
	 * @exception com.ibm.btools.cw.csfre.registry.admin.RepositoryException
	 */
	public final void IDeleteRepository()
        throws ICxServerError
	{
		try {
			RepositoryEntity.deleteRepository();
		} catch (RepositoryException e) {
			throw new ICxServerError(e.getMessage(), e.getExceptionObject().getMsgNumber());
		}
		return;
  }

  /**
   * get the current repository version
   * 
   * @return String the repository version stored in the database
   *  
   */

  public final String IgetRepositoryVersion()
      throws ICxServerError
  {
    try{
      ReposVersion helper = new ReposVersion();
	  // The repository version is kept in the record named Master. IgetRelatedMapNames also uses
	  // this string as a map version.
	  ReposVersion version = helper.retrieve("Master");
	  return (version.getEntityVersion()).toString();
    } catch (InterchangeExceptions e) {
      throw new ICxServerError(e.getMessage(), e.getExceptionObject().getMsgNumber());
    }
  }

  /**
   * Creates a new collaboration template over the ORB interface.
   * 
   * @param name
   *          The name of the template to be created.
   * @return IReposCollaborationTemplate
   * @exception com.ibm.btools.cw.csfre.registry.EngineSession.ICxServerError
   *              The exception detailing a problem creating the Collaboration
   *              template.
   */
  public final IReposCollaborationTemplate IcreateCollaborationTemplate(
      String name)
      throws ICxServerError
  {
    try {
      ReposCollaborationTemplate newTemplate =
          new ReposCollaborationTemplate(name);
      IdlReposCollaborationTemplate templateImpl =
          new IdlReposCollaborationTemplate(newTemplate);
      IReposCollaborationTemplate template =
          IReposCollaborationTemplateHelper.narrow(OrbObjActivator
              .registerObject(templateImpl));
      // Sent only after registration succeeded. A failure above returns an error and sends no
      // event.
      notifyObjectChanged(0, 10, name);
      return template;
    } catch ( CorbaActiveObjException e ) {
      throw new ICxServerError(e.getMessage(), 0);
    } catch ( InterchangeExceptions e ) {
      throw new ICxServerError(e.getMessage(), e.getExceptionObject().getMsgNumber());
    }
  }

  /**
   * Gets a collaboration template over the ORB interface.
   * 
   * @param name
   *          The name of the template to be retrieved.
   * @return IReposCollaborationTemplate
   * @exception com.ibm.btools.cw.csfre.config.ICwServerException
   *              The exception detailing a problem retrieving the Collaboration
   *              template.
   */
  public final IReposCollaborationTemplate IgetCollaborationTemplate(
      String name)
      throws ICwServerException
  {
    ReposCollaborationTemplate helper =
        new ReposCollaborationTemplate();
    try {
      IdlReposCollaborationTemplate templateImpl =
          new IdlReposCollaborationTemplate(helper
              .retrieve(name));
      IReposCollaborationTemplate template =
          IReposCollaborationTemplateHelper.narrow(OrbObjActivator
              .registerObject(templateImpl));
      return template;
    } catch ( CorbaActiveObjException e ) {
      throw new ICwServerException(e.getMessage(), 0, 4, 0);
    } catch ( InterchangeExceptions e ) {
      int msgNumber = e.getExceptionObject().getMsgNumber();
      // 2222 from retrieve becomes message 2102 naming the collaboration template, with third
      // argument 10. Every other repository error keeps its number and gets 4.
      if ( msgNumber == 2222 ) {
        throw new ICwServerException(helper.msg.generateMsg(2102, 6, "", "collaboration template",
            name).getMsg(), 2102, 10, 0);
      }
      throw new ICwServerException(e.getMessage(), msgNumber, 4, 0);
    }
  }

  /**
   * Deletes a collaboration template from the Interchange Server. Additionally
   * allows user to specify CLM Server action.
   * 
   * @param name
   *          The name of the collaboration template to be deleted.
   * @param deleteCLM
   *          True if collab templ should be deleted from CLM.
   * @exception com.ibm.btools.cw.csfre.registry.EngineSession.ICxServerError
   *              The exception detailing a problem deleting the Collaboration
   *              template.
   */
  public final void IdeleteCollaborationTemplateClmOption(String name,
      boolean deleteCLM)
      throws ICxServerError
  {
    try {
      ReposCollaboration collab = new ReposCollaboration();
      ReposCollaborationTemplate helper =
          new ReposCollaborationTemplate();
      ReposCollaborationTemplate template =
          helper.retrieve(name);
      // deleteCLM is passed on unchanged. IdeleteCollaborationTemplate always passes true.
      template.delete(deleteCLM);
    } catch ( InterchangeExceptions e ) {
      throw new ICxServerError(e.getMessage(), e.getExceptionObject().getMsgNumber());
    }
    // Reached only when the delete did not throw, so no event is sent for a failed delete.
    notifyObjectChanged(2, 10, name);
  }

  /**
   * Deletes a Collaboration template from the repository.
   * 
   * @param name
   *          The name of the template to delete.
   * @exception com.ibm.btools.cw.csfre.registry.EngineSession.ICxServerError
   *              Thrown when an error occurs deleting the collaboration
   *              template.
   */
  public final void IdeleteCollaborationTemplate(String name)
      throws ICxServerError
  {
    IdeleteCollaborationTemplateClmOption(name, true);
  }

  /**
   * 
   * Retrieves all the collaboration templates from the repository, including
   * all diagrams.
   * 
   * @return IReposCollTemplateEnum Enumeration iterator of all the collaboration
   *         templates stored in the Interchange Server's repository.
   * @exception com.ibm.btools.cw.csfre.registry.EngineSession.ICxServerError
   *              Thrown if a problem occurs retrieving the collaboration
   *              templates from the database.
   */
  public final IReposCollTemplateEnum IgetAllCollaborationTemplates()
      throws ICxServerError
  {
    return IgetCollaborationTemplates(true);
  }

  /**
   * Retrieves all the collaboration templates from the repository, optionally
   * loading their diagrams.
   * 
   * @return IReposCollTemplateEnum Enumeration iterator of all the collaboration
   *         templates stored in the Interchange Server's repository.
   * @exception com.ibm.btools.cw.csfre.registry.EngineSession.ICxServerError
   *              Thrown if a problem occurs retrieving the collaboration
   *              templates from the database.
   */
  public final IReposCollTemplateEnum IgetCollaborationTemplates(
      boolean loadDiagrams)
      throws ICxServerError
  {
    try {
      ReposCollaborationTemplate helper =
          new ReposCollaborationTemplate();
      // loadDiagrams is passed straight to the repository retrieve. IgetAllCollaborationTemplates
      // always passes true.
      Enumeration enumeration = helper._retrieve(loadDiagrams);
      CxVector allTemplates = new CxVector();
      // Each template is registered as its own CORBA object before the enumeration wrapper. One
      // failure ends the whole call.
      while (enumeration.hasMoreElements()) {
        IdlReposCollaborationTemplate templateImpl =
            new IdlReposCollaborationTemplate((ReposCollaborationTemplate) enumeration
                .nextElement());
        IReposCollaborationTemplate template =
            IReposCollaborationTemplateHelper.narrow(OrbObjActivator
                .registerObject(templateImpl));
        allTemplates.addElement(template);
      }
      IdlReposCollTemplateEnum enumToReturnImpl =
          new IdlReposCollTemplateEnum(allTemplates.elements());
      IReposCollTemplateEnum enumToReturn =
          IReposCollTemplateEnumHelper.narrow(OrbObjActivator
              .registerObject(enumToReturnImpl));
      return enumToReturn;
    } catch ( CorbaActiveObjException e ) {
      throw new ICxServerError(e.getMessage(), 0);
    } catch ( InterchangeExceptions e ) {
      throw new ICxServerError(e.getMessage(), e.getExceptionObject().getMsgNumber());
    }
  }

  /**
   * Retrieves name and description for all collaboration templates in the
   * repository.
   * 
   * @return CollabAndDescription[] An array of the collaboration template names
   *         that currently exist in the repository, paired with their
   *         description.
   * @exception com.ibm.btools.cw.csfre.registry.EngineSession.ICxServerError
   *              Thrown if a problem occurs retrieving the collaboration
   *              template information from the database.
   */
  public CollabAndDescription[] IgetCollaborationTemplateInfo()
      throws ICxServerError
  {
    try {
      ReposCollaborationTemplate helper =
          new ReposCollaborationTemplate();
      CxVector allCollabTemplates = helper.getAllNames();
      int size = allCollabTemplates.size();
      CxVector namesToReturn = new CxVector();
      for ( int i = 0; i < size; i++ ) {
        // Each row from getAllNames is a CxVector laid out as [name, version, structureVersion,
        // description]. This method reads indexes 0 and 3, while IgetAllCollabTemplateNames reads
        // 0, 1 and 2 of the same rows.
        CxVector currentElem = (CxVector) allCollabTemplates.elementAt(i);
        String collabName = (String) currentElem.elementAt(0);
        String desc = (String) currentElem.elementAt(3);
        namesToReturn.addElement(new CollabAndDescription(collabName, desc));
      }
      CollabAndDescription[] InfoArray = new CollabAndDescription[namesToReturn
          .size()];
      namesToReturn.copyInto(InfoArray);
      return InfoArray;
    } catch ( InterchangeExceptions e ) {
      throw new ICxServerError(e.getMessage(), e.getExceptionObject().getMsgNumber());
    }
  }

  /**
   * Retrieves the name and description of a collaboration template from the
   * repository.
   * 
   * @return CollabAndDescription The collaboration template name paired with
   *         its description.
   * @exception com.ibm.btools.cw.csfre.config.ICwServerException
   *              Thrown if a problem occurs retrieving the collaboration
   *              template information, or if the template doesn't exist.
   */
  public CollabAndDescription IgetTemplateInfo(String name)
      throws ICwServerException
  {
    try {
      ReposCollaborationTemplate helper =
          new ReposCollaborationTemplate();
      CxVector collabTemplate = helper.getInfo(name);
      // getInfo returns null for an unknown name. Control then falls out of the try to the
      // "doesn't exist" error with third argument 11. In these rows the description sits at index
      // 1, unlike getAllNames rows.
      if ( collabTemplate != null ) {
        String collabName = (String) collabTemplate.elementAt(0);
        String desc = (String) collabTemplate.elementAt(1);
        CollabAndDescription rVal =
            new CollabAndDescription(collabName, desc);
        return rVal;
      }
    } catch ( InterchangeExceptions e ) {
      throw new ICwServerException(e.getMessage(), e.getExceptionObject().getMsgNumber(), 3, 0);
    } catch ( Throwable th ) {
      // Any other failure, including a runtime exception or a failed cast of a row element, is
      // reported with number 0 and third argument 3.
      throw new ICwServerException(th.toString(), 0, 3, 0);
    }
    throw new ICwServerException("Collaboration Template " + name + " doesn't exist", 0, 11, 0);
  }

  public final void IcreateCollaboration2(String xmldoc)
      throws ICxServerError
  {
    try {
      ReposCollaboration collab = new ReposCollaboration();
      Collaboration_2 xc = new Collaboration_2();
      // The XML text is encoded as UTF-8 bytes for the serializer. The parsed collaboration is
      // written to the repository here, and no change notification is sent.
      ByteArrayInputStream input = new ByteArrayInputStream(xmldoc.getBytes("UTF8"));
      m_xs.deserialize(input, xc);
      collab.initFromXml(xc);
      collab.write();
    } catch ( InterchangeExceptions ie ) {
      throw new ICxServerError(ie.getMessage(), ie.getExceptionObject().getMsgNumber());
    }
    catch (Exception ex) {
      // Anything other than a repository error, including an XML parse failure or an unsupported
      // encoding, is reported with number -1.
      throw new ICxServerError(ex.getMessage(), -1);
    }
  }

  /**
   * Create a new instance of a Collaboration Instance over the ORB.
   * 
   * @param name
   *          The name of the collaboration instance to be created.
   * @param templateName
   *          The name of the template to be used in instantiation the
   *          collaboration.
   * @return IReposCollaboration A CORBA object representing the instantiated
   *         collaboration
   * @exception com.ibm.btools.cw.csfre.registry.EngineSession.ICxServerError
   *              The exception detailing a problem creating the Collaboration
   *              instance.
   */
  public final IReposCollaboration IcreateCollaboration(String name,
      String templateName)
      throws ICxServerError
  {
    try {
      ReposCollaborationTemplate helper =
          new ReposCollaborationTemplate();
      ReposCollaborationTemplate template =
          helper.retrieve(templateName);
      ReposCollaboration collab = new ReposCollaboration(template, name);
      IdlReposCollaboration delegate = new IdlReposCollaboration(collab);
      IReposCollaborationPOATie reposCollabImpl =
          new IReposCollaborationPOATie(delegate);
      IReposCollaboration reposCollab =
          IReposCollaborationHelper.narrow(OrbObjActivator
              .registerObject(reposCollabImpl));
      notifyObjectChanged(0, 1, name);
      return reposCollab;
    } catch ( CorbaActiveObjException e ) {
      throw new ICxServerError(e.getMessage(), 0);
    } catch ( InterchangeExceptions e ) {
      throw new ICxServerError(e.getMessage(), e.getExceptionObject().getMsgNumber());
    }
  }

  /**
   * Gets a collaboration over the ORB interface.
   * 
   * @param name
   *          The name of the collaboration to be retrieved.
   * @return IReposCollaboration
   * @exception com.ibm.btools.cw.csfre.registry.EngineSession.ICxServerError
   *              The exception detailing a problem retrieving the
   *              Collaboration.
   */
  public final IReposCollaboration IgetCollaboration(String name)
      throws ICxServerError
  {
    try {
      ReposCollaboration helper = new ReposCollaboration();
      IdlReposCollaboration delegate = new IdlReposCollaboration(helper
          .retrieve(name));
      IReposCollaborationPOATie collabImpl = new IReposCollaborationPOATie(
          delegate);
      IReposCollaboration collab = IReposCollaborationHelper
          .narrow(OrbObjActivator.registerObject(collabImpl));
      return collab;
    } catch ( CorbaActiveObjException e ) {
      throw new ICxServerError(e.getMessage(), 0);
    } catch ( InterchangeExceptions e ) {
      throw new ICxServerError(e.getMessage(), e.getExceptionObject().getMsgNumber());
    }
  }

  /**
   * Deletes a collaboration instance from the repository. A collaboration may
   * not be deleted:
   *  
   * If it is in any one of the following states: <li>TO BE STARTED
   * <li>RUNNING
   * 
   * If a group containing this collaboration as a member is in any one of the
   * following states: <li>STARTED <li>RUNNING
   * 
   * If any of its events are in FAILED state
   * 
   *  
   * 
   * @param name
   *          The name of the collaboration to delete.
   * @exception com.ibm.btools.cw.csfre.registry.EngineSession.ICxServerError
   *              Thrown when an error occurs deleting the collaboration
   *              instance.
   */
  public final void IdeleteCollaboration(String name)
      throws ICxServerError
  {
    // Checks run in this order, and any failure stops before collab.delete(): the collaboration's
    // own state, its recovery state, the state of every other member of its group, then failed and
    // dead-letter events across the whole group.
    try {

      ReposCollaboration helper = new ReposCollaboration();

	  ReposCollaboration collab = helper.retrieve(name);

	  // States 1 and 2 block deletion. The same test is applied to each group member below, and in
	  // both places message 2162 names this collaboration, not the member.
	  if (collab.inState(2) || collab.inState(1)) {
	 	throw new RepositoryException(CxContext.msgs.generateMsg(2162, 6, name));
 	  }

 	  if ( collab.isInRecoveryState()) {
	    //Cannot delete collaboration instance because it, or one of its dependents are in recovery state"
		 throw new RepositoryException(CxContext.msgs.generateMsg(2251, 6, name));
	  }

	  // Build a where clause over the collaboration and all its group members
	  Enumeration groupMembers;

	  // Single quotes are doubled so every name stays a valid SQL string literal. For example,
	  // collaboration A'B in a group with C gives " AND ( s.stateOwnerName = 'A''B' OR
	  // s.stateOwnerName = 'C' )". The clause begins with AND and is passed unchanged to both
	  // event queries below.
	  String whereClause = " AND ( s.stateOwnerName = " + "'"+name.replace("'", "''")+"'";
	  for(groupMembers = CollaborationGroup.memberNames(name); groupMembers.hasMoreElements(); ) {

		  String groupCollabMemberName = groupMembers.nextElement().toString();
		  // The collaboration itself is already in the clause, so a member with the same name,
		  // ignoring case, is neither added twice nor state-checked twice.
		  if(groupCollabMemberName.equalsIgnoreCase(name)) {
			  continue;
		  }

		  whereClause += " OR s.stateOwnerName = " + "'"+groupCollabMemberName.replace("'", "''")+"'";

          // Each member is retrieved in turn. A member name with no repository entry therefore
          // fails the whole delete with that retrieve error.
          ReposCollaboration groupHelper = new ReposCollaboration();
          ReposCollaboration groupCollabMember =   groupHelper.retrieve(groupCollabMemberName);

		  if (groupCollabMember.inState(2) || groupCollabMember.inState(1) ) {
 			  throw	new RepositoryException(CxContext.msgs.generateMsg(2162, 6, name));
		  }

	  }

	  // Closes the parenthesis opened by the first term. With no other members the clause is " AND
	  // ( s.stateOwnerName = 'X' )" for a collaboration named X.
	  whereClause += " )";

      SubmissionManager subMan = (SubmissionManager) EngineGlobals.getEngine().getInterchangeObject(
        "EVENT SUBMISSION MANAGER");

      // check for failed events
      int cnt = subMan.queryNumFailedEvents(whereClause, 0);
      if(cnt > 0) {
        // "Cannot delete a collaboration instance because it has events in FAILED state."
        throw
        new RepositoryException(CxContext.msgs.generateMsg(2221, 6, name));
      }
      // Dead-letter events in any group member also block the delete, with message 2255. This
      // count is checked only after the failed-event count was zero.
      cnt = subMan.queryNumEvents(whereClause, 11);
      if(cnt > 0) {
	    // "Cannot delete a collaboration instance because it has events in DEAD letter state."
        throw
		new RepositoryException(CxContext.msgs.generateMsg(2255, 6, name));
      }
      
      collab.delete();
    } catch ( InterchangeExceptions e ) {
      throw new ICxServerError(e.getMessage(), e.getExceptionObject().getMsgNumber());
    }
    // This is outside the try, so listeners hear of the delete only after it succeeded. A
    // RepositoryException thrown above is rewrapped by the catch and never reaches this line.
    notifyObjectChanged(2, 1, name);
  }

  /**
   *  
   * Retrieves all the collaboration instances from the repository.
   * 
   * @return IReposCollaboration Enumeration iterator of all the collaboration
   *         instances stored in the Interchange Server's repository.
   * @exception com.ibm.btools.cw.csfre.registry.EngineSession.ICxServerError
   *              Thrown if a problem occurs retrieving the collaboration
   *              instances from the database.
   */
  public final IReposCollabEnum IgetAllCollaborations()
      throws ICxServerError
  {
    try {
      ReposCollaboration helper = new ReposCollaboration();
      Enumeration enumeration = helper.retrieve();
      CxVector allCollabs = new CxVector();
      // Each collaboration is wrapped in a tie and registered as its own CORBA object, and the
      // enumeration wrapper is registered after all of them. One registration failure ends the
      // whole call.
      while (enumeration.hasMoreElements()) {
        IdlReposCollaboration delegator = new IdlReposCollaboration(
            (ReposCollaboration) enumeration.nextElement());
        IReposCollaborationPOATie collabImpl = new IReposCollaborationPOATie(
            delegator);
        IReposCollaboration collab = IReposCollaborationHelper.narrow(OrbObjActivator
            .registerObject(collabImpl));
        allCollabs.addElement(collab);
      }
      IdlReposCollabEnum enumToReturnImpl = new IdlReposCollabEnum(allCollabs
          .elements());
      IReposCollabEnum enumToReturn = IReposCollabEnumHelper
          .narrow(OrbObjActivator.registerObject(enumToReturnImpl));
      return enumToReturn;
    } catch ( CorbaActiveObjException e ) {
      throw new ICxServerError(e.getMessage(), 0);
    } catch ( InterchangeExceptions e ) {
      throw new ICxServerError(e.getMessage(), e.getExceptionObject().getMsgNumber());
    }
  }

  /**
   * Creates a new Business Object Specification over the ORB interface.
   * 
   * @param name
   *          The name of the Business Object
   * @return IReposBusObjSpec A CORBA object representing a BO Spec.
   * @exception com.ibm.btools.cw.csfre.registry.EngineSession.ICxServerError
   *              The exception detailing a problem creating the Business Object
   *              Spec.
   */
  public final IReposBusObjSpec IcreateEmptyBusObjSpec(String name)
      throws ICxServerError
  {
    // CwSimpleDataType is refused in any letter case with message 2190, before anything is built
    // or registered.
    if ( name.equalsIgnoreCase("CwSimpleDataType") ) {
      throw new ICxServerError(CxContext.msgs.generateMsg(2190, 6, name).getMsg(), 2190);
    }

    try {
      ReposBusObjSpecification newSpec = new ReposBusObjSpecification(
          name);
      IdlReposBusObjSpec busObjSpecImpl = new IdlReposBusObjSpec(newSpec);
      IReposBusObjSpec busObjSpec = IReposBusObjSpecHelper
          .narrow(OrbObjActivator.registerObject(busObjSpecImpl));
      notifyObjectChanged(0, 12, name);
      return busObjSpec;
    } catch ( CorbaActiveObjException e ) {
      throw new ICxServerError(e.getMessage(), 0);
    } catch ( InterchangeExceptions e ) {
      throw new ICxServerError(e.getMessage(), e.getExceptionObject().getMsgNumber());
    }
  }

  /**
   * Adds a Business Object Specification to the repository.
   * 
   * @param spec
   *          The spec object to be added.
   * @exception com.ibm.btools.cw.csfre.registry.EngineSession.ICxServerError
   *              The exception detailing a problem adding the Business Object
   *              Spec.
   */
  public final void IaddBusObjSpec(IReposBusObjSpec spec)
      throws ICxServerError
  {
    // Existence is tested with retrieve. If it returns, the spec exists and the call fails. If it
    // throws InterchangeExceptions, the spec is taken as absent and saved in the catch. Any
    // repository error from retrieve therefore leads to a save attempt.
    IdlReposBusObjSpec specImpl = null;
    try {
      ReposBusObjSpecification helper = new ReposBusObjSpecification();
      // The reference must belong to a servant active in the root POA. Otherwise the POA
      // exceptions below become ICxServerError with number 0.
      specImpl = (IdlReposBusObjSpec) CxCorbaConfig
          .getRootPOA().reference_to_servant(spec);
      helper.retrieve(specImpl.getReposBusObjSpecification().getEntityName());
      throw new ICxServerError("busobjspec "
          + specImpl.getReposBusObjSpecification().getEntityName() + "already exists", 0);
    } catch ( ObjectNotActive ona ) {
      throw new ICxServerError(ona.getMessage(), 0);
    } catch ( WrongAdapter wa ) {
      throw new ICxServerError(wa.getMessage(), 0);
    } catch ( WrongPolicy wp ) {
      throw new ICxServerError(wp.getMessage(), 0);
    } catch ( InterchangeExceptions e ) {
      // The spec does not exist yet, so save it
      ((IReposBusObjSpecOperations) spec).Isave();
      // A single add sends two events for the same entity name: a save (1), then a create (0).
      notifyObjectChanged(1, 12, specImpl
          .getReposBusObjSpecification().getEntityName());
      notifyObjectChanged(0, 12, specImpl
          .getReposBusObjSpecification().getEntityName());
    }
  }

  /**
   * Allows the user to remove an BO spec from the repository.
   * 
   * @param name
   *          The name of the Business Object Specification to be deleted.
   * @exception com.ibm.btools.cw.csfre.config.ICwServerException
   *              The exception detailing a problem deleting the Business Object
   *              Spec.
   */
  public final void IdeleteBusObjSpec(String name)
      throws ICwServerException
  {
    try {
      ReposBusObjSpecification helper = new ReposBusObjSpecification();
      ReposBusObjSpecification specToDelete = helper
          .retrieve(name);
      specToDelete.delete();
    }
		catch ( InterchangeExceptions e ) {
      throw new ICwServerException(e.getMessage(), e.getExceptionObject().getMsgNumber(), 4, 0);
    }
    notifyObjectChanged(2, 12, name);
  }

  /**
   * Deletes exactly as IdeleteBusObjSpec does, but sends no change notification.
   */
  public final void IdeleteBusObjSpecNoDirUpdate(String name)
      throws ICwServerException
  {
    try {
      ReposBusObjSpecification helper = new ReposBusObjSpecification();
      ReposBusObjSpecification specToDelete = helper
          .retrieve(name);
      specToDelete.delete();
    }
		catch ( InterchangeExceptions e ) {
      throw new ICwServerException(e.getMessage(), e.getExceptionObject().getMsgNumber(), 4, 0);
    }
  }

  /**
   * Allows the user to remove an BO spec and its references from the
   * repository.
   * 
   * @param name
   *          The name of the Business Object Specification to be deleted.
   * @exception com.ibm.btools.cw.csfre.config.ICwServerException
   *              The exception detailing a problem deleting the Business Object
   *              Spec.
   */
  public final void IdeleteBusObjSpecWithRefs(String name)
      throws ICwServerException
  {
    try {
      ReposBusObjSpecification helper = new ReposBusObjSpecification();
      ReposBusObjSpecification specToDelete = helper
          .retrieve(name);
      // Uses deleteWithRefs instead of delete. The event sent afterwards is the same delete event
      // as the plain variant sends.
      specToDelete.deleteWithRefs();
    }
		catch ( InterchangeExceptions e ) {
      throw new ICwServerException(e.getMessage(), e.getExceptionObject().getMsgNumber(), 4, 0);
    }
    notifyObjectChanged(2, 12, name);
  }

  /**
   * See if the busObjSpec is the base business object specification.
   */
  public final boolean IisSpecialBusObjSpec(String specName)
  {
    // Exact, case-sensitive match against BASE_BUSINESS_OBJECT. Unlike the CwSimpleDataType check
    // in IcreateEmptyBusObjSpec, a name in a different letter case returns false.
    if ( specName.equals(ReposBusObjSpecification.BASE_BUSINESS_OBJECT) ) {
      return true;
    }
    return false;
  }

  /**
   * Retrieves a busObject spec given the name.
   * 
   * @param name
   *          The name of the Busobj specification being retrieved
   * @return IReposBusObjSpec The Business Object Specification retrieved from the
   *         repository.
   * @exception com.ibm.btools.cw.csfre.registry.EngineSession.ICxServerError
   *              The exception detailing a problem retrieving the Business
   *              Object Spec.
   */
  public final IReposBusObjSpec IgetBusObjSpec(String name)
      throws ICxServerError
  {
    try {
      ReposBusObjSpecification helper = new ReposBusObjSpecification();
      IdlReposBusObjSpec busObjSpecImpl = new IdlReposBusObjSpec(
          helper.retrieve(name));
      IReposBusObjSpec busObjSpec = IReposBusObjSpecHelper
          .narrow(OrbObjActivator.registerObject(busObjSpecImpl));
      return busObjSpec;
    } catch ( CorbaActiveObjException e ) {
      throw new ICxServerError(e.getMessage(), 0);
    } catch ( InterchangeExceptions e ) {
      throw new ICxServerError(e.getMessage(), e.getExceptionObject().getMsgNumber());
    }
  }

  /**
   * Retrieves all the Business Object Specifications from the repository.
   * 
   * @return IReposBusObjSpecEnum An enumeration object contain all the business
   *         object specifcations.
   * @exception com.ibm.btools.cw.csfre.registry.EngineSession.ICxServerError
   *              Thrown when an exception occurs in a database query.
   */
  public final IReposBusObjSpecEnum IgetAllBusObjSpecs()
      throws ICxServerError
  {
    try {
      ReposBusObjSpecification helper = new ReposBusObjSpecification();
      Enumeration enumeration = helper.retrieve();
      CxVector allSpecs = new CxVector();
      // Each spec is registered as its own CORBA object before the enumeration wrapper. One
      // failure ends the whole call.
      while (enumeration.hasMoreElements()) {
        IdlReposBusObjSpec busObjSpecImpl = new IdlReposBusObjSpec(
            (ReposBusObjSpecification) enumeration.nextElement());
        IReposBusObjSpec busObjSpec = IReposBusObjSpecHelper
            .narrow(OrbObjActivator.registerObject(busObjSpecImpl));
        allSpecs.addElement(busObjSpec);
      }
      IdlReposBusObjSpecEnum enumToReturnImpl = new IdlReposBusObjSpecEnum(
          allSpecs.elements());
      IReposBusObjSpecEnum enumToReturn = IReposBusObjSpecEnumHelper
          .narrow(OrbObjActivator.registerObject(enumToReturnImpl));
      return enumToReturn;
    } catch ( CorbaActiveObjException e ) {
      throw new ICxServerError(e.getMessage(), 0);
    } catch ( InterchangeExceptions e ) {
      throw new ICxServerError(e.getMessage(), e.getExceptionObject().getMsgNumber());
    }
  }


	public final IReposStringEnum IgetBusinessObjectSchema(String specName, boolean compressed)
	throws ICwServerException
	{
		IReposStringEnum enumeration;
		try {
			ReposBusObjSpecification helper = new ReposBusObjSpecification();
			IdlReposStringEnum enumImpl = new IdlReposStringEnum(helper.getBusinessObjectSchema(specName, compressed));
			enumeration = IReposStringEnumHelper.narrow(OrbObjActivator.registerObject(enumImpl));
		} catch (Exception e) {
			handleException(e);
			// Never reached at runtime, because handleException always throws.
			return null;
		}
		return enumeration;
	}

	public final void IsaveBusinessObjectSchema(String bxSchema, boolean compressed)
	throws ICwServerException 
	{
		try {
			ReposBusObjSpecification helper = new ReposBusObjSpecification();
			String specName = helper.saveBusinessObjectSchema(bxSchema, compressed);
			// saveBusinessObjectSchema may return null. In that case no event is sent.
			if (specName != null) {
				notifyObjectChanged(1, 12, specName);
			}
		} catch (Exception e) {
			handleException(e);
		}

	}


  /**
   * Creates a connector.
   * 
   * @param name
   *          The name of the new connector
   * @return IReposConnector A CORBA object wrapping connector information.
   * @exception com.ibm.btools.cw.csfre.registry.EngineSession.ICxServerError
   *              An exception detailing a problem encountered while creating the
   *              connector
   */
  public final IReposConnector IcreateConnector(String name)
      throws ICxServerError
  {
    try {
      ReposConnector newConnector = new ReposConnector(name);
      IdlReposConnector connectorImpl = new IdlReposConnector(newConnector);
      IReposConnector connector = IReposConnectorHelper
          .narrow(OrbObjActivator.registerObject(connectorImpl));
      notifyObjectChanged(0, 4, name);
      return connector;
    } catch ( CorbaActiveObjException e ) {
      throw new ICxServerError(e.getMessage(), 0);
    } catch ( InterchangeExceptions e ) {
      throw new ICxServerError(e.getMessage(), e.getExceptionObject().getMsgNumber());
    }
  }

  /**
   * Load the connector indicated by name into the engine.
   * 
   * @param name
   *          The name of the connector being loaded
   * @exception com.ibm.btools.cw.csfre.registry.EngineSession.ICxServerError
   *              An exception detailing a problem encountered while loading the
   *              connector
   */
  public final void IloadConnector(String name)
      throws ICxServerError
  {
    Engine eng = EngineGlobals.getEngine();
    try {
      // Any exception from the engine is reported with number 0 and its original message.
      eng.loadIndividualConnector(name);
    } catch ( Exception e ) {
      throw new ICxServerError(e.getMessage(), 0);
    }
  }

  /**
   * Returns the default resources to be added to connectors.
   * 
   * @return IResource[] The array of IDL structures containing resource
   *         information
   */
  public final IResource[] IgetDefaultConnectorResources()
      throws ICwServerException
  {

    ResourceInfo[] resInfoArray = null;
    IResource[] resArray = null;
    try {
      resInfoArray = ControllerEndConfig.getAllResourcesToAddForUpgrade();
      int numOfRes = resInfoArray.length;
      resArray = new IResource[numOfRes];
      // Copies each ResourceInfo into the IDL struct, keeping the allocation entries in the same
      // order. An empty resource list gives an empty array. Any exception, including one caused by
      // a null allocation list, becomes ICwServerException with number 0 and both flags 0.
      for ( int i = 0; i < numOfRes; i++ ) {
        int numAllocs = resInfoArray[i].resAllocInfo.length;
        IResourcePoolAllocation[] allocArray = new IResourcePoolAllocation[numAllocs];
        for ( int j = 0; j < numAllocs; j++ ) {
          ResourceAllocationInfo allocInfo = resInfoArray[i].resAllocInfo[j];
          allocArray[j] = new IResourcePoolAllocation(allocInfo.resourceClassName,
              allocInfo.resourceTag, allocInfo.resourceMinAllocValue,
              allocInfo.resourceMaxAllocValue);
        }

        resArray[i] = new IResource(resInfoArray[i].resourceName,
            resInfoArray[i].resourceValue, allocArray);

      }

    } catch ( Exception e ) {
      throw new ICwServerException(e.getMessage(), 0, 0, 0);
    }

    return resArray;
  }

  /**
   * Allows the user to gain access to all the resources salient to accessing a
   * particular connector.
   * 
   * @param name
   *          The name of the connector being located in the repository
   * @return IReposConnector The IDL object corresponding to the connector.
   * @exception com.ibm.btools.cw.csfre.registry.EngineSession.ICxServerError
   *              An exception detailing a problem encountered while retrieving
   *              the connector
   */
  public final IReposConnector IgetConnector(String name)
      throws ICxServerError
  {
    try {
      ReposConnector helper = new ReposConnector();
      IdlReposConnector connectorImpl = new IdlReposConnector(
          helper.retrieve(name));
      IReposConnector connector = IReposConnectorHelper
          .narrow(OrbObjActivator.registerObject(connectorImpl));
      return connector;
    } catch ( CorbaActiveObjException e ) {
      throw new ICxServerError(e.getMessage(), 0);
    } catch ( InterchangeExceptions e ) {
      throw new ICxServerError(e.getMessage(), e.getExceptionObject().getMsgNumber());
    }
  }

  /**
   * Retrieves all the connectors in the repository
   * 
   * @return IReposConnectorEnum An enumeration object that iterates over a
   *         collection of IDL objects. Each new object corresponds to one of
   *         the connectors stored in the repository.
   * @exception com.ibm.btools.cw.csfre.registry.EngineSession.ICxServerError
   *              An exception detailing an error condition after a database
   *              query request has been issued.
   */
  public final IReposConnectorEnum IgetAllConnectors()
      throws ICxServerError
  {
    try {
      ReposConnector helper = new ReposConnector();
      Enumeration enumeration = helper.retrieve();
      CxVector allConnectors = new CxVector();
      // Each connector is registered as its own CORBA object before the enumeration wrapper. One
      // failure ends the whole call.
      while (enumeration.hasMoreElements()) {
        IdlReposConnector connectorImpl = new IdlReposConnector(
            (ReposConnector) enumeration.nextElement());
        IReposConnector connector = IReposConnectorHelper
            .narrow(OrbObjActivator.registerObject(connectorImpl));
        allConnectors.addElement(connector);
      }
      IdlReposConnectorEnum enumToReturnImpl = new IdlReposConnectorEnum(
          allConnectors.elements());
      IReposConnectorEnum enumToReturn = IReposConnectorEnumHelper
          .narrow(OrbObjActivator.registerObject(enumToReturnImpl));
      return enumToReturn;
    } catch ( CorbaActiveObjException e ) {
      throw new ICxServerError(e.getMessage(), 0);
    } catch ( InterchangeExceptions e ) {
      throw new ICxServerError(e.getMessage(), e.getExceptionObject().getMsgNumber());
    }
  }

  /**
   * Allows the user to remove a connector from the repository.
   * 
   * @param name
   *          The name of the conn to be removed from the repository
   * @exception com.ibm.btools.cw.csfre.registry.EngineSession.ICxServerError
   *              An exception detailing a problem while deleting the given
   *              connector.
   */
  public final void IdeleteConnector(String name)
      throws ICxServerError
  {
    try {
      ReposConnector helper = new ReposConnector();
      ReposConnector connector = helper.retrieve(name);
      connector.delete();
    }
		catch ( InterchangeExceptions e ) {
      throw new ICxServerError(e.getMessage(), e.getExceptionObject().getMsgNumber());
    }
    // Reached only after the connector was retrieved and deleted without an exception.
    notifyObjectChanged(2, 4, name);
  }

  public final IReposBlob IcreateReposBlob(String componentType) throws ICwServerException {
	  try {
		  IdlReposBlob reposBlobImpl = new IdlReposBlob(componentType);
		  IReposBlob reposBlob =
					  IReposBlobHelper.narrow(OrbObjActivator.registerObject(reposBlobImpl));
		  // The event name is the component type, read back through the new reference rather than
		  // taken from the argument.
		  notifyObjectChanged(0, 13, ((IReposBlobOperations) reposBlob).IgetComponentType());
		  return reposBlob;
	  } catch (CorbaActiveObjException e) {
		  throw new ICwServerException(e.getMessage(), 0, 4, 0);
	  }
  }

  public final IReposBlob IretrieveReposBlob(String componentType, String id) throws ICwServerException {
	
	  IdlReposBlob reposBlobImpl = new IdlReposBlob(componentType);
	  // The id is set and the blob is read before registration, so a retrieve failure surfaces
	  // before any CORBA object is activated.
	  reposBlobImpl.IsetId(id);
	  reposBlobImpl.Iretrieve();
	
    try {
      IReposBlob reposBlob =
              IReposBlobHelper.narrow(OrbObjActivator.registerObject(reposBlobImpl));
      return reposBlob;
    } catch (CorbaActiveObjException e) {
      throw new ICwServerException(e.getMessage(), 0, 4, 0);
    }
  }
  
  public final IDependencyGeneration IcreateDependencyGeneration() throws ICwServerException {
    IdlDependencyGeneration dgImpl = new IdlDependencyGeneration();
    try {
      IDependencyGeneration dg =
              IDependencyGenerationHelper.narrow(OrbObjActivator.registerObject(dgImpl));
      return dg;
    } catch (CorbaActiveObjException e) {
      throw new ICwServerException(e.getMessage(), 0, 4, 0);
    }
  }

  /**
   * Creates a new map from the NativeMapInstanceAttributes input
   * 
   * @param attributes
   *          The NativeMapInstanceAttributes data structure
   * @return IReposNativeMapDefinition A CORBA object representing the map that was
   *         created.
   * @exception com.ibm.btools.cw.csfre.registry.EngineSession.ICxServerError
   *              An exception detailing a problem encountered while creating the
   *              map.
   */
  public final IReposNativeMapDefinition IcreateNativeMapDefinition(
      NativeMapInstanceAttributes attributes)
      throws ICxServerError
  {
    try {
      IdlReposNativeMapDefinition mapImpl = new IdlReposNativeMapDefinition(
          attributes);
      IReposNativeMapDefinition map = IReposNativeMapDefinitionHelper.narrow(OrbObjActivator
          .registerObject(mapImpl));
      notifyObjectChanged(0, 6, ((IReposNativeMapDefinitionOperations) map).IgetName());
      return map;
    } catch ( CorbaActiveObjException e ) {
      throw new ICxServerError(e.getMessage(), 0);
    } catch ( InterchangeExceptions e ) {
      throw new ICxServerError(e.getMessage(), e.getExceptionObject()
          .getMsgNumber());
    }
  }

  /**
   * Creates a new map from the name and version. This method does not include
   * specifications for the source nor destination Business Objects.
   * 
   * @param name
   *          THe name of the map being created.
   * @param version
   *          The version of the map that is being created.
   * @return IReposNativeMapDefinitionThe CORBA object representing the map that
   *         was created.
   * @exception com.ibm.btools.cw.csfre.registry.EngineSession.ICxServerError
   *              An exception detailing a problem encountered while creating the
   *              map.
   */
  public final IReposNativeMapDefinition IcreateEmptyNativeMapDefinition(
      String name, String version)
      throws ICxServerError
  {
    IReposNativeMapDefinition mapToReturn = null;
    try {

      IdlReposNativeMapDefinition mapToReturnImpl = null;

      ReposNativeMapDefinition newMapDef = ReposNativeMapDefinition
          .createInstance(name, version);
      mapToReturnImpl = new IdlReposNativeMapDefinition(newMapDef);
      mapToReturn = IReposNativeMapDefinitionHelper
          .narrow(OrbObjActivator.registerObject(mapToReturnImpl));
    } catch ( CorbaActiveObjException e ) {
      throw new ICxServerError(e.getMessage(), 0);
    } catch ( InterchangeExceptions e ) {
      throw new ICxServerError(e.getMessage(), e.getExceptionObject()
          .getMsgNumber());
    } catch ( Exception e ) {
      CxContext.log.logMsg(e.getMessage());
    }
    notifyObjectChanged(0, 6, ((IReposNativeMapDefinitionOperations) mapToReturn).IgetName());
    return mapToReturn;
  }

  /**
   * Retrieve an NativeMapDefinition given the undelrying data structure
   * NativeMapId
   * 
   * @param id
   *          The data structure with enclosed map metadata.
   * @return IReposNativeMapDefinition
   * @exception com.ibm.btools.cw.csfre.config.ICwServerException
   *              An exception detailing a problem encountered while retrieving
   *              the map.
   */
  public final IReposNativeMapDefinition IgetNativeMapDefinition(
      NativeMapId id)
      throws ICwServerException
  {
    ReposNativeMapDefinition delegate = null;
    try {
      delegate = ReposNativeMapDefinition.findInstance(id.name, id.version);
    } catch ( InterchangeExceptions e ) {
      int msgNumber = e.getExceptionObject().getMsgNumber();
      // Same translation as IgetCollaborationTemplate: 2222 becomes 2102 naming the native map
      // definition, with third argument 10.
      if ( msgNumber == 2222 ) {
        throw new ICwServerException(CxContext.msgs.generateMsg(2102, 6, "", " native map definition ",
            id.name).getMsg(), 2102, 10, 0);
      }
      throw new ICwServerException(e.getMessage(), msgNumber, 4, 0);
    }
    IdlReposNativeMapDefinition mapImpl = new IdlReposNativeMapDefinition(
        delegate);
    IReposNativeMapDefinition map = null;

    try {
      map = IReposNativeMapDefinitionHelper.narrow(OrbObjActivator
          .registerObject(mapImpl));
    } catch ( CorbaActiveObjException e ) {
      throw new ICwServerException(e.getMessage(), 0, 4, 0);
    } catch ( Exception e ) {
      CxContext.log.logMsg(e.getMessage());
    }
    return map;
  }

  /**
   * Retrieve NativeMapInstancteAttributes data structure by NativeMapId.
   * 
   * @param id
   *          The data structure with enclosed map metadata.
   * @return NativeMapInstanceAttributes.
   * @exception com.ibm.btools.cw.csfre.registry.EngineSession.ICxServerError
   *              An exception detailing a problem encountered while retrieving
   *              the map.
   */
  public final NativeMapInstanceAttributes IgetNativeMapDescription(
      NativeMapId id)
      throws ICxServerError
  {
    IdlReposNativeMapDefinition map =
        null;
    try {
      map = new IdlReposNativeMapDefinition(id);
    } catch ( ICwServerException ice ) {
      // An ICwServerException from the constructor is rewrapped as ICxServerError, keeping its
      // message and number.
      throw new ICxServerError(ice.IerrorMessage, ice.IerrorNumber);
    }

    NativeMapInstanceAttributes attributes = map
        .IgetInstanceAttributes();
    return attributes;
  }

  /**
   * Retrieve all of the NativeMapInstanceAttributes
   * 
   * @return NativeMapInstanceAttributes[] (array of IDL structures to be used
   *         over the public API)
   * @exception com.ibm.btools.cw.csfre.registry.EngineSession.ICxServerError
   *              An exception detailing a problem encountered while retrieving
   *              the map.
   */
  public final NativeMapInstanceAttributes[] IgetNativeMapDescriptions()
      throws ICxServerError
  {
    Vector mapVector = new Vector();
    Enumeration mapEnumeration;
    try {
      mapEnumeration = ReposNativeMapDefinition
          .retrieveAll();
    } catch ( InterchangeExceptions e ) {
      throw new ICxServerError(e.getMessage(), e.getExceptionObject()
          .getMsgNumber());
    }
    while (mapEnumeration.hasMoreElements()) {
      mapVector.addElement((ReposNativeMapDefinition) mapEnumeration.nextElement());
    }

    int numMaps = mapVector.size();
    NativeMapInstanceAttributes[] mapArray = new NativeMapInstanceAttributes[numMaps];
    for ( int i = 0; i < numMaps; i++ ) {
      IdlReposNativeMapDefinition currentMap = new IdlReposNativeMapDefinition(
          (ReposNativeMapDefinition) mapVector.elementAt(i));
      mapArray[i] = currentMap.IgetInstanceAttributes();
    }
    return mapArray;
  }

  /**
   * Delete a NativeMap instance from the underlying repository by specifying the
   * NativeMapId data structure.
   * 
   * @param id
   *          The structure which has the informatio about the map being deleted
   * @exception com.ibm.btools.cw.csfre.registry.EngineSession.ICxServerError
   *              An exception detailing a problem encountered while retrieving
   *              the map.
   */
  public final void IdeleteNativeMap(NativeMapId id)
      throws ICxServerError
  {
    IdlReposNativeMapDefinition map =
        null;
    try {
      map = new IdlReposNativeMapDefinition(id);
    } catch ( ICwServerException ice ) {
      throw new ICxServerError(ice.IerrorMessage, ice.IerrorNumber);
    }

    // The delete runs before the event, so a delete that throws sends no notification.
    map.delete();
    notifyObjectChanged(2, 6, id.name);
  }

  //  These are the Mercator Methods
  public final IReposMercatorMapDefinition IcreateMercatorMapDefinition(
      MercatorMapInstanceAttributes attributes)
      throws ICxServerError
  {
    // Always throws. Mercator maps can still be read, listed and deleted through this class, but
    // not created.
    throw new ICxServerError(
        "Unable to create map. Mercator maps are deprecated.", 0);

  }

  public final IReposMercatorMapDefinition IgetMercatorMapDefinition(
      String name)
      throws ICxServerError
  {
    try {
      IdlReposMercatorMapDefinition mapImpl = new IdlReposMercatorMapDefinition(
          name, true);
      IReposMercatorMapDefinition map = IReposMercatorMapDefinitionHelper
          .narrow(OrbObjActivator.registerObject(mapImpl));
      return map;
    } catch ( CorbaActiveObjException e ) {
      throw new ICxServerError(e.getMessage(), 0);
    }
  }

  public final IReposMercatorMapDefinition IcreateEmptyMercatorMapDefinition(
      String name)
      throws ICxServerError
  {
    throw new ICxServerError(
        "Unable to create map. Mercator maps are deprecated.", 0);
  }

  public final IReposMercatorMapDefinition IgetBaseMercatorMapDefinition()
      throws ICxServerError
  {
    try {
      // The same base map name that IgetMercBaseMapName returns.
      IdlReposMercatorMapDefinition mapImpl = new IdlReposMercatorMapDefinition(
          new String("CxBaseMapInfo"), true);
      IReposMercatorMapDefinition map = IReposMercatorMapDefinitionHelper
          .narrow(OrbObjActivator.registerObject(mapImpl));
      return map;
    } catch ( CorbaActiveObjException e ) {
      throw new ICxServerError(e.getMessage(), 0);
    }
  }

  /**
   * Retrieves only the IDL attributes for the given map.
   * 
   * @param name
   *          The name of the map being retrieved
   * @return MercatorMapInstanceAttributes containing the attributes for the names
   *         map.
   */
  public final MercatorMapInstanceAttributes IgetMercatorMapDescription(
      String name)
      throws ICxServerError
  {
    IdlReposMercatorMapDefinition map = new IdlReposMercatorMapDefinition(
        name, true);
    MercatorMapInstanceAttributes attributes = map.IgetInstanceAttributes();
    return attributes;
  }

  /**
   * Retrieves a list of attributes describing all the Mercator map definitions
   * that currently exit in the system.
   * 
   * @return MercatorMapInstanceAttributes[] The array of name and description
   *         strings for all Mercator maps.
   */
  public final MercatorMapInstanceAttributes[] IgetMercatorMapDescriptions()
      throws ICxServerError
  {
    Vector mapVector = new Vector();
    Enumeration mapEnumeration;
    try {
      ReposMercMap helper = new ReposMercMap();
      mapEnumeration = helper.retrieve();
    } catch ( InterchangeExceptions e ) {
      throw new ICxServerError(e.getMessage(), e.getExceptionObject()
          .getMsgNumber());
    }
    while (mapEnumeration.hasMoreElements()) {
      mapVector.addElement((ReposMercMap) mapEnumeration.nextElement());
    }

    int numMaps = mapVector.size();
    MercatorMapInstanceAttributes[] mapArray = new MercatorMapInstanceAttributes[numMaps];
    for ( int i = 0; i < numMaps; i++ ) {
      IdlReposMercatorMapDefinition currentMap = new IdlReposMercatorMapDefinition(
          (ReposMercMap) mapVector.elementAt(i));
      mapArray[i] = currentMap.IgetInstanceAttributes();
    }
    return mapArray;
  }

  /**
   * Delete a Mercator Map Definition given its name.
   * 
   * @param name
   *          The name of the map being deleted.
   */
  public final void IdeleteMercatorMap(String name)
      throws ICxServerError
  {
    try {
      ReposMercMap map = new ReposMercMap();
      map = new ReposMercMap().retrieve(name);
      map.delete();
    } catch ( InterchangeExceptions e ) {
      throw new ICxServerError(e.getMessage(), e.getExceptionObject()
          .getMsgNumber());
    }

  }

  /**
   * Return the name of the base map.
   * 
   * @return String The name of the base map.
   */
  public String IgetMercBaseMapName()
  {
    // Must stay equal to the name IgetBaseMercatorMapDefinition loads.
    return "CxBaseMapInfo";
  }

  ///   Relationship methods

  /**
   * This method creates an empty instance of the relationship definition from
   * the given id.
   * 
   * @param relationshipId
   *          The RelationshipDefinitionId stuct describing the relationship
   *          being created.
   * @return IReposRelationshipDefinitionThe actual CORBA object being created.
   */
  public final IReposRelationshipDefinition IcreateEmptyRelationshipDefinition(
      RelationshipDefinitionId relationshipId)
      throws ICxServerError
  {
    RelationshipDefinitionInstanceAttributes attributes = new RelationshipDefinitionInstanceAttributes(
        relationshipId.name, new VersionRelatedInformation(relationshipId.version,
            false), null, false, false, false, null
        );
    // Goes through IcreateRelationshipDefinition so the create event is sent from one place. The
    // attributes carry only the name and version from the id.
    return IcreateRelationshipDefinition(attributes);
  }

  /**
   * This method creates an instance of the relationship definition starting from
   * the RelationshipDefinitionInstanceAttributes struction describing the new
   * instance being created.
   * 
   * @param attributes
   *          The RelationshipDefinitionInstanceAttributes treated as an NVP
   *          describing the relationship
   * @return IReposRelationshipDefinitionThe actual CORBA object being created.
   */
  public final IReposRelationshipDefinition IcreateRelationshipDefinition(
      RelationshipDefinitionInstanceAttributes attributes)
      throws ICxServerError
  {
    try {
      IdlReposRelationshipDefinition relDefImpl = new IdlReposRelationshipDefinition(
          attributes);
      IReposRelationshipDefinition relDef = IReposRelationshipDefinitionHelper
          .narrow(OrbObjActivator.registerObject(relDefImpl));
      notifyObjectChanged(0, 7, ((IReposRelationshipDefinitionOperations) relDef).IgetName());
      return relDef;
    } catch ( CorbaActiveObjException e ) {
      throw new ICxServerError(e.getMessage(), 0);
    }
  }

  /**
   * Retrieves and constructs a CORBA object wrapper desribing a relationship
   * definition given the RelationshipDefinitionId.
   * 
   * @param id
   *          The RelationshipDefinitionId stuct describing the relationship
   *          being retrieved from the underlying repository.
   * @return IReposRelationshipDefinition The actual CORBA object being
   *         retrieved.
   */
  public final IReposRelationshipDefinition IgetRelationshipDefinition(
      RelationshipDefinitionId id)
      throws ICxServerError
  {
    try {
      IdlReposRelationshipDefinition relDefImpl = new IdlReposRelationshipDefinition(
          id);
      IReposRelationshipDefinition relDef = IReposRelationshipDefinitionHelper
          .narrow(OrbObjActivator.registerObject(relDefImpl));
      return relDef;
    } catch ( CorbaActiveObjException e ) {
      throw new ICxServerError(e.getMessage(), 0);
    }
  }

  /**
   * Returns a data structure holding the relationship attributes desribing the
   * current state of a relationship definition.
   * 
   * @param id
   *          The id of the relationship definition.
   * @return RelationshipDefinitionInstanceAttributes The structure with the
   *         metadata about the relationship definition.
   */
  public final RelationshipDefinitionInstanceAttributes IgetRelationshipDefinitionDescription(
      RelationshipDefinitionId id)
      throws ICxServerError
  {
    IdlReposRelationshipDefinition relDef = new IdlReposRelationshipDefinition(
        id);
    RelationshipDefinitionInstanceAttributes attributes = relDef
        .IgetInstanceAttributes();
    return attributes;
  }

  /**
   * Returns the state of a relationship definition.
   * 
   * @param id
   *          The id of the relationship definition.
   * @return int The state of the relationship definition.
   */
  public final int IgetRelationshipDefinitionState(
      RelationshipDefinitionId id)
      throws ICxServerError
  {
    IdlReposRelationshipDefinition relDef = new IdlReposRelationshipDefinition(id);
    return relDef.IgetState();
  }

  /**
   * Retrieves an array of RelationshipDefinitionInstanceAttributes structures
   * describing all of the relationship definitions that exist in the
   * repository, excluding the global defaults.
   * 
   * @return RelationshipDefinitionInstanceAttributes[] An array of IDL
   *         structures containing the relationship attributes information.
   */
  public final RelationshipDefinitionInstanceAttributes[] IgetRelationshipDefinitionDescriptions()
      throws ICxServerError
  {
    Vector relDefVector = new Vector();
    Enumeration relDefEnumeration;
    try {
      ReposRelnDefinition helper = new ReposRelnDefinition();
      relDefEnumeration = helper.retrieve();
    } catch ( InterchangeExceptions e ) {
      throw new ICxServerError(e.getMessage(), e.getExceptionObject()
          .getMsgNumber());
    }
    while (relDefEnumeration.hasMoreElements()) {
      ReposRelnDefinition currRelDef = (ReposRelnDefinition) relDefEnumeration
          .nextElement();
      // Global defaults are kept out of this list. IgetRelationshipDefinitionGlobalDefaults
      // returns them instead.
      if ( currRelDef.isGlobalDefault() ) {
        continue;
      }
      relDefVector.addElement(currRelDef);
    }

    int numRelDefs = relDefVector.size();
    RelationshipDefinitionInstanceAttributes[] relDefArray = new RelationshipDefinitionInstanceAttributes[numRelDefs];
    for ( int i = 0; i < numRelDefs; i++ ) {
      IdlReposRelationshipDefinition currentIdlRelDef = new IdlReposRelationshipDefinition(
          (ReposRelnDefinition) relDefVector.elementAt(i));
      relDefArray[i] = currentIdlRelDef.IgetInstanceAttributes();
    }
    return relDefArray;
  }

  /**
   * Deletes a relationship definition from the underlying repository.
   * 
   * @param id
   *          The relationship definition id identifying the relationship
   *          definition that should be deleted.
   */
  public final void IdeleteRelationshipDefinition(RelationshipDefinitionId id)
      throws ICxServerError
  {
    IdlReposRelationshipDefinition relDef = new IdlReposRelationshipDefinition(
        id);
    relDef.delete();
    // The delete runs before the event, so a delete that throws sends no notification.
    notifyObjectChanged(2, 7, id.name);
  }

  /**
   * Returns the global defaults object, which can be used to instantiate new
   * relationships.
   * 
   * @return IReposRelationshipDefinitionGlobalDefaults The corba container for
   *         the global defaults instance.
   */
  public final IReposRelationshipDefinitionGlobalDefaults IgetRelationshipDefinitionGlobalDefaults()
      throws ICxServerError
  {
    // Always passes true, which allows the defaults to be created.
    return IgetExistingRelationshipGlobalDefaults(true);
  }

  /**
   * Returns the global defaults object, which can be used to get existing
   * relationships.
   * 
   * @param createGlobalDefaults
   *          -- if true, can create global Defaults
   * @return IReposRelationshipDefinitionGlobalDefaults The corba container for
   *         the global defaults instance.
   */
  public final IReposRelationshipDefinitionGlobalDefaults IgetExistingRelationshipGlobalDefaults(
      boolean createGlobalDefaults)
      throws ICxServerError
  {
    try {
      IdlReposRelationshipDefinitionGlobalDefaults defaultsImpl = new IdlReposRelationshipDefinitionGlobalDefaults(
          createGlobalDefaults);
      IReposRelationshipDefinitionGlobalDefaults defaults = IReposRelationshipDefinitionGlobalDefaultsHelper
          .narrow(OrbObjActivator.registerObject(defaultsImpl));

      return defaults;
    } catch ( CorbaActiveObjException e ) {
      throw new ICxServerError(e.getMessage(), 0);
    }

  }

  /**
   * returns an array containing the names and versions of every collobaration
   * template
   */
  public final CollabId[] IgetAllCollabTemplateNames()
      throws ICwServerException
  {
    try {
      ReposCollaborationTemplate helper =
          new ReposCollaborationTemplate();
      CxVector allCollabTemplates = helper.getAllNames();
      int size = allCollabTemplates.size();
      CxVector namesToReturn = new CxVector();
      for ( int i = 0; i < size; i++ ) {
        CxVector currentElem = (CxVector) allCollabTemplates.elementAt(i);
        String name = (String) currentElem.elementAt(0);
        String version = (String) currentElem.elementAt(1);
        String structureVersion = (String) currentElem.elementAt(2);
        namesToReturn.addElement(new CollabId(name, version, structureVersion));
      }

      CollabId[] returnArray = new CollabId[namesToReturn.size()];
      namesToReturn.copyInto(returnArray);
      return returnArray;
    } catch ( InterchangeExceptions e ) {
      throw new ICwServerException(e.getMessage(), e.getExceptionObject()
          .getMsgNumber(), 4, 0);
    }
  }

  /**
   * returns all collaboration template names
   */
  public final IReposStringEnum IgetAllCollabTemplateNamesOnly()
      throws ICxServerError
  {
    IdlReposStringEnum enumImpl = null;
    IReposStringEnum irse = null;
    try {
      ReposCollaborationTemplate helper = new ReposCollaborationTemplate();

      Enumeration names = helper.getAllNamesOnly();

      enumImpl = new IdlReposStringEnum(names);
      irse = IReposStringEnumHelper.narrow(OrbObjActivator.registerObject(enumImpl));
      return irse;

    } catch ( CorbaActiveObjException e ) {
      throw new ICxServerError(e.getMessage(), 0);
    } catch ( InterchangeExceptions e ) {
      throw new ICxServerError(e.getMessage(), e.getExceptionObject().getMsgNumber());
    } catch ( Exception e ) {
      System.err.println(e);
      throw new ICxServerError(e.getMessage(), 0);
    }
  }

  /**
   * returns an array containing the names and versions of every collobaration
   */
  public final CollabId[] IgetAllCollaborationNames()
      throws ICwServerException
  {
    try {
      ReposCollaboration helper = new ReposCollaboration();
      CxVector allCollabTemplates = helper.getAllNames();
      int size = allCollabTemplates.size();
      Vector namesToReturn = new Vector();
      for ( int i = 0; i < size; i++ ) {
        // Rows use the same [name, version, structureVersion] layout as the collaboration template
        // rows.
        CxVector currentElem = (CxVector) allCollabTemplates.elementAt(i);
        String name = (String) currentElem.elementAt(0);
        String version = (String) currentElem.elementAt(1);
        String structureVersion = (String) currentElem.elementAt(2);
        namesToReturn.addElement(new CollabId(name, version, structureVersion));
      }
      CollabId[] returnArray = new CollabId[namesToReturn.size()];
      namesToReturn.copyInto(returnArray);
      return returnArray;
    } catch ( InterchangeExceptions e ) {
      throw new ICwServerException(e.getMessage(), e.getExceptionObject()
          .getMsgNumber(), 4, 0);
    }
  }

  public final IReposStringEnum IgetAllCollaborationNamesOnly()
      throws ICxServerError
  {
    try {
      ReposCollaboration helper = new ReposCollaboration();

      Enumeration names = helper.getAllNamesOnly();
      IdlReposStringEnum enumImpl = new IdlReposStringEnum(names);
      IReposStringEnum irse = IReposStringEnumHelper.narrow(OrbObjActivator.registerObject(enumImpl));
      return irse;
    } catch ( CorbaActiveObjException e ) {
      throw new ICxServerError(e.getMessage(), 0);
    } catch ( InterchangeExceptions e ) {
      throw new ICxServerError(e.getMessage(), e.getExceptionObject().getMsgNumber());
    }
  }


  /**
   * returns an enumeration containing the names of every connector
   */

  public final IReposStringEnum IgetAllConnectorNames()
      throws ICxServerError 
  {
    try {
      ReposConnector helper = new ReposConnector();

      Enumeration names = helper.getAllNames();
      IdlReposStringEnum enumImpl = new IdlReposStringEnum(names);
      IReposStringEnum irse = IReposStringEnumHelper.narrow(OrbObjActivator.registerObject(enumImpl));
      return irse;
    } catch ( CorbaActiveObjException e ) {
      throw new ICxServerError(e.getMessage(), 0);
    } catch ( InterchangeExceptions e ) {
      throw new ICxServerError(e.getMessage(), e.getExceptionObject().getMsgNumber());
    }
  }

  /**
   * returns an enumeration containing the names of every business object
   * specification
   */
  public final IReposStringEnum IgetAllBusObjSpecNames()
      throws ICxServerError
  {
    try {
      ReposBusObjSpecification helper = new ReposBusObjSpecification();
      Enumeration names = helper.getAllNames();
      IdlReposStringEnum enumImpl = new IdlReposStringEnum(names);
      IReposStringEnum irse = IReposStringEnumHelper.narrow(OrbObjActivator.registerObject(enumImpl));
      return irse;
    } catch ( CorbaActiveObjException e ) {
      throw new ICxServerError(e.getMessage(), 0);
    } catch ( InterchangeExceptions e ) {
      throw new ICxServerError(e.getMessage(), e.getExceptionObject().getMsgNumber());
    }
  }

  /**
   * returns an array of map names which are present in the database
   */
  public final String[] IgetAllMercatorMapNames()
      throws ICxServerError
  {
    ReposMercMap helper = new ReposMercMap();
    CxVector names;
    try {
      names = helper.getAllNames();
      String[] ret = new String[names.size()];
      for ( int i = 0; i < names.size(); i++ ) {
        ret[i] = (String) names.elementAt(i);
      }
      return ret;
    } catch ( RepositoryException e ) {
      throw new ICxServerError(e.getMessage(), e.getExceptionObject().getMsgNumber());
    }
  }

  /**
   * Given a Business Object Specification name, collect up and return an array
   * of connectoe names that all map to and from the business object
   * specification.
   * 
   * @param busObjSpecName
   *          Name of the Business Object Specification
   * @return Array of connector names that map to and from a
   *         BusinessObjectSpecification
   * @throws com.ibm.btools.cw.csfre.registry.EngineSession.ICxServerError
   */
  public final String[] IgetConnsThatSupportSpec(String busObjSpecName)
      throws ICxServerError
  {
    String[] retStrings = null;
    try {
      ReposConnector connHelper = new ReposConnector();
      CxVector v = connHelper.getAllConnsForBusObj(busObjSpecName);
      retStrings = new String[v.size()];
      Enumeration e = v.elements();
      int i = 0;

      while (e.hasMoreElements()) {
        retStrings[i++] = (String) e.nextElement();
      }
    } catch ( RepositoryException e ) {
      throw new ICxServerError(e.getMessage(), e.getExceptionObject().getMsgNumber());
    }

    return retStrings;
  }

  /**
   * Given a Business Object Specification name, collect up and return an array
   * of collaborations names that all reference the business object
   * specification.
   * 
   * @param busObjSpecName
   *          Name of the Business Object Specification
   * @return Array of collaborations names that reference a
   *         BusinessObjectSpecification
   * @throws com.ibm.btools.cw.csfre.registry.EngineSession.ICxServerError
   */
  public final String[] IgetCollabsThatSupportSpec(String busObjSpecName)
      throws ICxServerError
  {
    try {
      ReposCollaboration collabHelper = new ReposCollaboration();
      Vector v = collabHelper.getAllCollabsForBusObj(busObjSpecName);
      String[] retStrings = new String[v.size()];
      Enumeration e = v.elements();
      int i = 0;

      while (e.hasMoreElements()) {
        retStrings[i++] = (String) e.nextElement();
      }
      return retStrings;
    } catch ( RepositoryException e ) {
      throw new ICxServerError(e.getMessage(), e.getExceptionObject().getMsgNumber());
    }
  }

  /**
   * Given a Business Object Specification name, collect up and return an array
   * of collaboration names paired with the ports that use the business object
   * specification.
   * 
   * @param busObjSpecName
   *          Name of the Business Object Specification
   * @return Array of collaboration and port pairs for the
   *         BusinessObjectSpecification
   * @throws com.ibm.btools.cw.csfre.registry.EngineSession.ICxServerError
   */
  public final CollabAndPortForSpec[] IgetCollabsAndPortsForSpec(
      String busObjSpecName)
      throws ICxServerError
  {
    CxVector[] vCollabsAndPorts = new CxVector[2];
    int numCollabs = 0;
    try {
      ReposCollaboration collabHelper = new ReposCollaboration();
      // The helper returns two parallel vectors: index 0 holds collaboration names, and index 1
      // holds the port at the same position. The array is sized by the name list. If the port list
      // is shorter, the loop stops there and the remaining slots stay null; surplus ports are
      // ignored.
      vCollabsAndPorts = collabHelper.getAllCollabsAndPortsForBusObj(busObjSpecName);
      numCollabs = vCollabsAndPorts[0].size();
      CollabAndPortForSpec[] retCollabAndPortArray = new CollabAndPortForSpec[numCollabs];
      Enumeration eCollabs = vCollabsAndPorts[0].elements();
      Enumeration ePorts = vCollabsAndPorts[1].elements();
      int i = 0;

      while (eCollabs.hasMoreElements() && ePorts.hasMoreElements()) {
        retCollabAndPortArray[i++] = new CollabAndPortForSpec(
            (String) eCollabs.nextElement(), (String) ePorts.nextElement());
      }
      return retCollabAndPortArray;
    } catch ( RepositoryException e ) {
      throw new ICxServerError(e.getMessage(), e.getExceptionObject().getMsgNumber());
    }
  }

  public IPersistentScheduler IgetJobScheduler()
      throws ICwServerException
  {
    try {
      IPersistentScheduler scheduler = null;
      // Each call creates and registers a new scheduler servant.
      IdlPersistentScheduler schedulerImpl = new IdlPersistentScheduler();
      scheduler = IPersistentSchedulerHelper.narrow(OrbObjActivator
          .registerObject(schedulerImpl));
      return scheduler;
    } catch ( CorbaActiveObjException e ) {
      throw new ICwServerException(e.getMessage(), 0, 4, 0);
    }
  }

  public final NativeMapId[] IgetAllNativeMapNames()
      throws ICxServerError
  {
    try {
      CxVector allMaps = ReposNativeMapDefinition.getAllNames();
      int size = allMaps.size();
      CxVector namesToReturn = new CxVector();
      for ( int i = 0; i < size; i++ ) {
        // Each row is [name, version, structureVersion]. All three values are copied into
        // NativeMapId.
        CxVector currentElem = (CxVector) allMaps.elementAt(i);
        String name = (String) currentElem.elementAt(0);
        String version = (String) currentElem.elementAt(1);
        String structureVersion = (String) currentElem.elementAt(2);
        namesToReturn.addElement(new NativeMapId(name, version, structureVersion));
      }
      NativeMapId[] returnArray = new NativeMapId[namesToReturn.size()];
      namesToReturn.copyInto(returnArray);
      return returnArray;
    } catch ( InterchangeExceptions e ) {
      throw new ICxServerError(e.getMessage(), e.getExceptionObject()
          .getMsgNumber());
    }
  }

  //Retrieve all maps together with their state
  public final NativeMapWithState[] IgetAllCyteLioWithState()
      throws ICxServerError
  {
    try {
      Vector namesToReturn = new Vector();
      Engine cwEngine = EngineGlobals.getEngine();
      Enumeration mapEnum = ReposNativeMapDefinition.retrieveAll();
      while (mapEnum.hasMoreElements()) {
        ReposNativeMapDefinition currentElem = (ReposNativeMapDefinition) mapEnum
            .nextElement();
        int state;
        CxExceptionObject msg = null;
        state = currentElem.getStatus();

        // Every branch assigns msg, so msg.getMsg() below never meets null. Status 6 reports
        // 16028, status 4 tries to load the map into the engine, and any other status reports
        // 16029.
        switch ( state ) {

          case 6: {
            msg = CxContext.msgs
                .generateMsg(16028, 5, currentElem.getEntityName());
            break;
          }
          case 4: {
            try {
              // Status 4 is confirmed by asking the engine for the map. If that succeeds, 16027 is
              // reported and the stored status stays 4.
              cwEngine.getMap(currentElem.getEntityName(), 2);
              msg = CxContext.msgs.generateMsg(16027, 5, currentElem.getEntityName());
            } catch ( InterchangeExceptions cw_e ) {
              // The map could not be loaded, so mark it as bad
              msg = CxContext.msgs.generateMsg(16028, 5, currentElem.getEntityName());
              // A map that fails to load is downgraded to status 6 and written back. This read
              // call therefore changes the repository, and later calls report 16028 without trying
              // the load again. If that write fails, the whole listing ends through the outer
              // catch.
              state = 6;
              currentElem.setStatus(state);
              currentElem.write();
            }
            break;
          }
          default: {
            msg = CxContext.msgs.generateMsg(16029, 5, currentElem.getEntityName());
          }
        }

        NativeMapId map = new NativeMapId(currentElem.getEntityName(), currentElem
            .getEntityVersion().toString(), currentElem.getStructureVersion()
            .toString());

        namesToReturn.addElement(new NativeMapWithState(map, state, msg.getMsg()));
      }

      NativeMapWithState[] returnArray = new NativeMapWithState[namesToReturn
          .size()];
      namesToReturn.copyInto(returnArray);
      return returnArray;
    } catch ( InterchangeExceptions e ) {
      throw new ICxServerError(e.getMessage(), e.getExceptionObject()
          .getMsgNumber());
    }
  }

  public final NativeMapId[] IgetRelatedMapNames(String mapName, int boType)
      throws ICxServerError
  {
    try {
      // The named map is looked up at the repository's version string, not at a version the caller
      // supplies. An ICxServerError from that version lookup is caught by the generic catch below
      // and rewrapped with number 0.
      ReposNativeMapDefinition map = ReposNativeMapDefinition.findInstance(
          mapName, IgetRepositoryVersion());
      Enumeration mapEnum = ReposNativeMapDefinition.retrieveAll();
      CxVector namesToReturn = new CxVector();
      while (mapEnum.hasMoreElements()) {
        ReposNativeMapDefinition currentElem = (ReposNativeMapDefinition) mapEnum
            .nextElement();

        // Every stored map, including the named one, is passed to compareSrcDestBOs together with
        // boType. Each match is returned with a null structure version.
        if (ReposNativeMapDefinition.compareSrcDestBOs(map, currentElem, boType)) {
          namesToReturn.addElement(new NativeMapId(currentElem.getEntityName(),
              currentElem.getEntityVersion().toString(), (String) null));
        }

      }
      NativeMapId[] returnArray = new NativeMapId[namesToReturn.size()];
      namesToReturn.copyInto(returnArray);
      return returnArray;
    } catch ( InterchangeExceptions e ) {
      throw new ICxServerError(e.getMessage(), e.getExceptionObject()
          .getMsgNumber());
    } catch ( Exception e ) {
      // Any failure that is not a repository error carries the full exception text from
      // CxLogging.getExceptionString and number 0.
      throw new ICxServerError(CxLogging.getExceptionString(e), 0);
    }
  }

  public final CollaborationDetailedDescription[] IgetAllCollaborationDescriptions()
      throws ICxServerError
  {
    try {
      CxVector collabsVector = new CxVector();

      ReposCollaboration helper = new ReposCollaboration();
      Enumeration collabs = helper.retrieve();
      ReposCollaboration collab;
      DomainStateManager dsm = CxContext.domainStateManager;
      CollaborationDetailedDescription collabDescription;

      while (collabs.hasMoreElements()) {
        collab = (ReposCollaboration) collabs.nextElement();
        collabDescription = new CollaborationDetailedDescription();
        collabDescription.name = collab.getEntityName();
        collabDescription.version = collab.getEntityVersion().toString();
        collabDescription.description = collab.getDescription();
        collabDescription.installDate = collab.getInstallDate();
        collabDescription.creationTime = collab.getCreationTime();
        collabDescription.lastModified = collab.getLastModified();
        collabDescription.startExecutiionTime = collab.getStartExecutionTime();
        collabDescription.endExecutionTime = collab.getEndExecutionTime();
        collabDescription.recurrenceFactor = collab.getRecurrenceFactor();
        collabDescription.maxTranLevel = collab.getMaxTranLevel();
        collabDescription.isDelTransaction = collab.getIsDelegatedTransaction();
        collabDescription.packageName = collab.getPackageName();
        collabDescription.parent = collab.getParent();
        collabDescription.parentVersion = collab.getParentVersion();
        collabDescription.fromTemplate = collab.getFromTemplate();
        collabDescription.traceLevel = collab.getTraceLevel();
        collabDescription.messageRecipient = collab.getMessageRecipient();
        // Runtime status comes from the domain state manager, looked up by name, version and the
        // argument 1. A collaboration the manager does not know gets status 11 with the text
        // Unknown.
        DomainMember member = dsm.getMember(collabDescription.name,
            collabDescription.version, 1);
        if ( member != null ) {
          collabDescription.status = member.getMemberStatus().status;
          collabDescription.statusMessage = member.getMemberStatus().cause
              .getMsg();
        } else {
          collabDescription.status = 11;
          collabDescription.statusMessage = "Unknown";
        }

        collabsVector.addElement(collabDescription);
      }

      CollaborationDetailedDescription[] collabArray = new CollaborationDetailedDescription[collabsVector
          .size()];
      collabsVector.copyInto(collabArray);
      return collabArray;

    } catch ( InterchangeExceptions e ) {
      throw new ICxServerError(e.getMessage(), e.getExceptionObject()
          .getMsgNumber());
    }
  }

  /**
   * Retrieves the model version of the ReposCollaboration application model
   * loaded on the InterchangeServer.
   */
  public final String IgetModelVersion()
  {
    // Decimal text of the current model version; for example, 7 becomes "7".
    return Integer.toString(ModelElement.getCurrentVersion());
  }

  /**
   * Returns a Repository Translator. NOTE - This method is unimplemented and
   * returns null.
   */
  public final ITranslator IgetTranslator()
      throws ICxServerError
  {
    return null;
  }

  /**
   * Returns a Repository Benchmarker.
   */
  public final IReposBenchmark IgetBenchmark() throws ICwServerException {
	
	IdlReposBenchmark rtnObj = null;
	
	rtnObj = new IdlReposBenchmark();
	IReposBenchmark iBenchmark = null;
	try {
		iBenchmark =IReposBenchmarkHelper.narrow(OrbObjActivator.registerObject(rtnObj));
	} catch (CorbaActiveObjException e) {
		throw new ICwServerException(e.getMessage(), 0, 4, 0);  
	}
	return iBenchmark;
	
  }
  
  /**
   * Retrieve a Project from the repository.
   * 
   * @param name
   *          The name of the project to retrieve
   * @return IReposProject The CORBA object corresponding to the Project being
   *         retrieved.
   */
  public final IReposProject IgetProject(String name)
      throws ICwServerException
  {
    ReposProject proj = new ReposProject(name);
    try {
      // retrieveIt fills the instance built from name. A missing project fails here, before any
      // CORBA object is registered.
      proj.retrieveIt();
      IdlReposProject projectImpl = new IdlReposProject(proj);
      IReposProject project = IReposProjectHelper.narrow(OrbObjActivator
          .registerObject(projectImpl));
      return project;
    } catch ( CorbaActiveObjException e ) {
      throw new ICwServerException(e.getMessage(), 0, 4, 0);
    } catch ( InterchangeExceptions e ) {
      int msgNumber = e.getExceptionObject().getMsgNumber();
      throw new ICwServerException(e.getMessage(), msgNumber, 4, 0);
    }
  }

  /**
   * Create a Project Instance and return the corresponding CORBA object.
   * 
   * @param name
   *          The name of the project to create.
   * @return IReposProject The CORBA object corresponding to the project
   *         instance.
   */
  public final IReposProject IcreateProject(String name)
      throws ICwServerException
  {
    try {
      ReposProject proj = new ReposProject(name);
      IdlReposProject projectImpl = new IdlReposProject(proj);
      IReposProject project = IReposProjectHelper.narrow(OrbObjActivator
          .registerObject(projectImpl));
      notifyObjectChanged(0, 11, name);
      return project;
    } catch ( CorbaActiveObjException e ) {
      throw new ICwServerException(e.getMessage(), 0, 4, 0);
    }
  }

  /**
   * Delete a project
   * 
   * @param name
   *          The name of the project to delete.
   */
  public final void IdeleteProject(String name)
      throws ICwServerException
  {
    ReposProject project = new ReposProject(name);
    try {
      // Retrieved first so that delete acts on the stored project. A missing project fails with
      // its repository number, and no event is sent.
      project.retrieveIt();
      project.delete();
    } catch ( InterchangeExceptions e ) {
      int msgNumber = e.getExceptionObject().getMsgNumber();
      throw new ICwServerException(e.getMessage(), msgNumber, 4, 0);
    }
    notifyObjectChanged(2, 11, name);
  }

  /**
   * Returns all of the project names that are currently in the database.
   * 
   * @return String[] An array of names corresponding to the place entries in
   *         the database.
   */
  public final String[] IgetAllProjectNames()
      throws ICwServerException
  {
    ReposProject helper = new ReposProject();
    CxVector names;
    try {
      names = helper.getAllNames();
      String[] ret = new String[names.size()];
      for ( int i = 0; i < names.size(); i++ ) {
        ret[i] = (String) names.elementAt(i);
      }
      return ret;

    } catch ( InterchangeExceptions e ) {
      int msgNumber = e.getExceptionObject().getMsgNumber();
      throw new ICwServerException(e.getMessage(), msgNumber, 4, 0);
    }
  }

  /**
   * Retrieve all of the projects in the repository.
   * 
   * @return IReposProjectsEnum The enumeration of IDL interfaces pojecting each
   *         object.
   */
  public final IReposProjectsEnum IgetAllProjects()
      throws ICwServerException
  {
    try {
      ReposProject helper = new ReposProject();
      Enumeration enumeration = helper.retrieve();
      Vector allProjects = new Vector();
      while (enumeration.hasMoreElements()) {
        IdlReposProject projectImpl = new IdlReposProject(
            (ReposProject) enumeration.nextElement());

        IReposProject project;
        try {
          // Registration failures are converted here for each element, because the outer try
          // handles only InterchangeExceptions.
          project = IReposProjectHelper.narrow(OrbObjActivator.registerObject(projectImpl));
        } catch ( CorbaActiveObjException e ) {
          throw new ICwServerException(e.getMessage(), 0, 4, 0);
        }
        allProjects.addElement(project);
      }
      IdlReposProjectsEnum enumToReturnImpl = new IdlReposProjectsEnum(allProjects
          .elements());
      IReposProjectsEnum enumToReturn = IReposProjectsEnumHelper
          .narrow(OrbObjActivator.registerObject(enumToReturnImpl));
      return enumToReturn;
    } catch ( InterchangeExceptions e ) {
      int msgNumber = e.getExceptionObject().getMsgNumber();
      throw new ICwServerException(e.getMessage(), msgNumber, 4, 0);
    }
  }

  /**
   * retrieve a specific resource from the repository
   * 
   */
  public final IReposResource IgetResource(String resourceName, String ownerName,
      String ownerType)
      throws ICwServerException
  {
    IReposResource reposRes = null;
    ReposResource reposResDelegate = null;
    try {
      reposResDelegate = new ReposResource(resourceName, ownerName, ownerType);
      reposResDelegate.retrieveValue();
      IdlReposResource reposResImpl = new IdlReposResource(reposResDelegate);
      // Activated through the root POA directly rather than through OrbObjActivator. POA errors
      // are therefore reported here with number 0 and flag 0.
      reposRes = IReposResourceHelper.narrow(CxCorbaConfig.getRootPOA()
          .servant_to_reference(reposResImpl));
      return reposRes;

    } catch ( InterchangeExceptions ie ) {
      throw new ICwServerException(ie.getMessage(), ie.getExceptionObject()
          .getMsgNumber(), 4, 0);
    } catch ( ServantNotActive e ) {
      throw new ICwServerException(e.getMessage(), 0, 0, 0);
    } catch ( WrongPolicy e ) {
      throw new ICwServerException(e.getMessage(), 0, 0, 0);
    }
  }

  /**
   * returns the runtime entity configuration matching the given query
   */
  public final String IgetRuntimeEntityConfig(String sQuery) throws ICwServerException {
    return getRuntimeEntityConfig(sQuery, true);
  }

  public final String IgetReposCopyRuntimeEntityConfig(String sQuery, boolean compressed) throws ICwServerException {
    String content = getRuntimeEntityConfig(sQuery, false);
    if (compressed) {
      try {
        // Compressed output is the UTF-8 bytes, zipped under the entry name RuntimeEntity and then
        // Base64 encoded. content is never null here, because getRuntimeEntityConfig either
        // returns text or throws.
        byte[] zipedContent = ZipIO.compressData("RuntimeEntity", content.getBytes("UTF8"));
        content = Base64.encode(zipedContent, true);
      } catch (IOException e) {
        // handleException always throws, so an IOException never leads to returning the
        // uncompressed text.
        handleException(e);
      }
    }
    return content;
  }

  private final String getRuntimeEntityConfig(String sQuery, boolean namespaceAware) throws ICwServerException {
    try {
      CwDBConnectionCacheQuery cq = new CwDBConnectionCacheQuery();
      Reader reader = new StringReader(sQuery);
      if (namespaceAware) {
        cq.deserialize(reader);
      }
      else {
        cq.deserializeNoNamespace(reader);
      }
      CwDBConnectionCache cc = ReposDBConnectionPoolManager.getInstance().queryConnectionCache(cq);
      StringWriter writer = new StringWriter();
      if (namespaceAware) {
        cc.serialize(writer);
      }
      else {
        cc.serializeNoNamespace(writer);
      }
      return writer.toString();
    } catch (Exception e) {
      handleException(e);
      // Never reached at runtime, because handleException always throws. This return exists only
      // for the compiler.
      return null;
    }
  }

  public final void IsetRuntimeEntityConfig(String sVerb, String sConfig) throws ICwServerException {
    setRuntimeEntityConfig(sVerb, new StringReader(sConfig), true);
  }

  public final void IsetReposCopyRuntimeEntityConfig(String sVerb, String sConfig, boolean compressed) throws ICwServerException {
    try {
      // RepositoryEntity turns sConfig into a stream and receives the compressed flag. The result
      // is then parsed in the unqualified form.
      Reader reader = new InputStreamReader(RepositoryEntity.getReposInputStream(sConfig, compressed));
      setRuntimeEntityConfig(sVerb, reader, false);
    } catch (Exception e) {
      handleException(e);
    }
  }

  /**
   * Mirror of getRuntimeEntityConfig: the configuration is parsed in the form chosen by
   * namespaceAware, then handed with the verb to the connection pool manager. The verb is not
   * checked here.
   */
  private final void setRuntimeEntityConfig (String verb, Reader reader, boolean namespaceAware) throws ICwServerException {
    try {
      CwDBConnectionCache cc = new CwDBConnectionCache();
      if (namespaceAware) {
        cc.deserialize(reader);
      }
      else {
        cc.deserializeNoNamespace(reader);
      }
      ReposDBConnectionPoolManager.getInstance().updateConnectionCache(verb, cc);
    } catch (Exception e){
      handleException(e);
    }
  }

  /**
   * Turns any failure into an ICwServerException and never returns normally, because every branch
   * throws. The SAX branch recurses on the wrapped cause, and that call throws in turn. The
   * mapping is: an ICwServerException is rethrown unchanged; an InterchangeExceptions with number
   * 2222 is reported as 2102 with third argument 10 but keeps its original text; any other
   * repository error keeps its own number and takes a flag from its message type; a SAX error
   * without a nested cause becomes message 36000 with flag 4; anything else gets number 0 and flag
   * 4.
   */
  private void handleException(Exception e) throws ICwServerException {
		if (e instanceof ICwServerException) {
			throw (ICwServerException) e;
		} else if (e instanceof InterchangeExceptions) {
			CxContext.log.logMsg(e.toString());
			InterchangeExceptions ie = (InterchangeExceptions) e;
			CxExceptionObject x = ie.getExceptionObject();

			int msgNumber = x.getMsgNumber();
			// 2222 becomes 2102 with flag 10, the same pair that IgetCollaborationTemplate and
			// IgetNativeMapDefinition produce. Clients see one number for this case whichever path
			// raised it.
			if (msgNumber == 2222) {
				throw new ICwServerException(ie.getMessage(),
						2102,
						10,
						0);
			}
			// Flag 3 is the fallback for any message type not listed in the switch. For example,
			// message type 5 gives flag 1, type 1 gives flag 2, type 7 gives flag 4, and type 6
			// keeps flag 3.
			int flag = 0;
			flag = 3;
			int msgType = x.getMsgType();
			// Map the message type to the error flag
			switch (msgType) {
				case 1 :
					{
						flag = 2;
						break;
					}
				case 5 :
					{
						flag = 1;
						break;
					}
				case 7 :
					{
						flag = 4;
						break;
					}
				default :
					{
						break;
					}
			}
			throw new ICwServerException(ie.getMessage(),
					ie.getExceptionObject().getMsgNumber(),
					flag,
					0);
		} else if (e instanceof SAXException) {
			SAXException se = (SAXException) e;
			// A SAXException that wraps another exception is unwrapped, so the real cause decides
			// the mapping. A repository error raised inside a parse callback therefore keeps its
			// own message number instead of becoming 36000.
			if (se.getException() != null) {
				handleException(se.getException());
			} else {
				CxExceptionObject ex = CxContext.msgs.generateMsg(
						36000,
						6,
						se.getMessage());
				CxContext.log.logMsg(ex.getMsg());
				throw new ICwServerException(ex.getMsg(), 36000, 4, 0);
			}
		} else {
			CxContext.log.logMsg(e.getMessage());
			throw new ICwServerException(e.getMessage(), 0, 4, 0);
		}
	}

	public IStringEnumeration IgetEventAttributesNames(String[] boList) throws ICxServerError{
		CxVector allAttributes = new CxVector();
		CxVector params = new CxVector();
		// A null or empty boList means every business object spec name in the repository. CORBA
		// and repository failures both reach the caller with number 0.
		try {
			if (boList == null || boList.length == 0) {
				ReposBusObjSpecification helper = new ReposBusObjSpecification();
				Enumeration names = helper.getAllNames();
				while (names.hasMoreElements()) {
					params.addElement(names.nextElement());
				}
			} else {
				for (int i = 0; i < boList.length; i++) {
					params.addElement(boList[i]);
				}
			}
			ReposBusObjSpecAttr attrhelper = new ReposBusObjSpecAttr();
			Enumeration attrNameEnum = attrhelper.getAllAttributeNames(params);
			while (attrNameEnum.hasMoreElements()) {
				Object nextEl = attrNameEnum.nextElement();
				// Elements of the attribute enumeration that are not Strings are dropped.
				if (nextEl instanceof String) {
					allAttributes.addElement(nextEl);
				}
			}
			IdlStringEnumeration enumToReturnImpl =
				new IdlStringEnumeration(allAttributes.elements());
			IStringEnumeration enumToReturn = IStringEnumerationHelper.narrow(OrbObjActivator.registerObject(enumToReturnImpl));
			return enumToReturn;
		} catch (CorbaActiveObjException e) {
			e.printStackTrace();
			throw new ICxServerError(e.getMessage(), 0);
		}
		catch (RepositoryException re) {
			re.printStackTrace();
			throw new ICxServerError(re.getMessage(), 0);
		}
	}  
  
}
