/*
 * Checks a user name and password against credentials kept in the repository and, on success,
 * returns a CORBA reference to a new per-user access session servant on the root POA.
 * IcloseSession later deactivates that servant through the object id behind its reference.
 * setMetaObject points the data handlers at a fixed configuration meta-object name and wraps any
 * failure in an InterchangeExceptions.
 */
package Server.AccessInterfaces;

import PrineVel.CorbaServices.CxCorbaConfig;
import PrineVel.CxContext;
import PrineVel.CxEncryptJavaInterface;
import PrineVel.Exceptions.EncryptionException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.RepositoryException;

import SydeFen.IAccessEnginePOA;
import SydeFen.ICxAccessError;
import SydeFen.IInterchangeAccessSession;
import SydeFen.IInterchangeAccessSessionHelper;

import Server.RepositoryServices.ReposSysInfo;

import com.valredor.DataHandlers.DataHandler;

import org.omg.PortableServer.POAPackage.ServantNotActive;
import org.omg.PortableServer.POAPackage.WrongPolicy;

public class AccessEngine extends IAccessEnginePOA {

  private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";
  private String name = null;
  /**
   * Public and non-final, so it can be reassigned; setMetaObject reads whatever value it holds at
   * the time of the call.
   */
  public static String SERVER_MO_NAME = "MO_Server_DataHandler";

  public AccessEngine(String name) {
    this.name = name;
  }

  /**
   * Sets the server configuration meta-object name for the data handlers
   * @throws InterchangeExceptions
   */
  public void setMetaObject() throws InterchangeExceptions
  {
      try {
         DataHandler.setConfigMOName(SERVER_MO_NAME);
      } catch (NoClassDefFoundError e) {
          throw new InterchangeExceptions(CxContext.msgs.generateMsg(30016, 1, e.toString()));
      } catch (Exception e) {
          throw new InterchangeExceptions(CxContext.msgs.generateMsg(30016, 1, e.toString()));
      }
  }

  public IInterchangeAccessSession IgetInterchangeAccessSession(String userName, String password) throws ICxAccessError {

        // Validate that userName and password are not null.
        if (userName == null || password == null){
            throw new ICxAccessError(CxContext.msgs.generateMsg(82, 6).getMsg());
        }

        // Stays null when the install id cannot be read, and in that case the stored password is
        // compared exactly as retrieved, with no decryption.
        String DBInstallID = null;
        // Validate the user name and password
        try{
           // Grab the DBinstallId from the repository
           ReposSysInfo sysInfoHelper = new ReposSysInfo();
           try{
               ReposSysInfo dbkeyInfo = sysInfoHelper.retrieve("DBInstallId");
               DBInstallID = dbkeyInfo.getValue();
           }
           catch(RepositoryException e){
               DBInstallID = null;
           }


           // The user name itself is the repository key; if the lookup throws RepositoryException,
           // the outer catch turns it into an ICxAccessError.
           ReposSysInfo info = sysInfoHelper.retrieve(userName);
           String passwordFromDB = info.getValue();

           if (DBInstallID != null) {
                // If we got a db install id then try to decrypt the password
                CxEncryptJavaInterface encrypthelper = new CxEncryptJavaInterface();
                try {
                    // The install id serves as the decryption key. A decryption failure is
                    // reported with the same message as a wrong password.
                    passwordFromDB = encrypthelper.decrypt(passwordFromDB, DBInstallID);
                }
                catch (EncryptionException e)
                {
                    throw new ICxAccessError(CxContext.msgs.generateMsg(82, 6).getMsg());
                }
           }
           // The comparison is exact and case-sensitive. A null stored value never equals the
           // supplied password, so it is rejected.
           if (!password.equals(passwordFromDB)){
                // The password did not match what we got from the repository.
                String msg = CxContext.msgs.generateMsg(82, 6).getMsg();
                throw new ICxAccessError(msg);
           }

           } catch(RepositoryException e){
                throw new ICxAccessError(CxContext.msgs.generateMsg(93, 6, e.getMessage()).getMsg());
           }

        // Passed validation, create the access session servant and its reference
        try{
           // Each successful login gets its own servant. servant_to_reference activates it
           // implicitly; ServantNotActive or WrongPolicy is raised when the root POA's policies do
           // not allow this.
           InterchangeAccessSession accSessionImpl = new InterchangeAccessSession(userName);
           IInterchangeAccessSession accSession =
              IInterchangeAccessSessionHelper.narrow(CxCorbaConfig.getRootPOA().servant_to_reference(accSessionImpl));
           return accSession;
           }catch(ServantNotActive ona){
              throw new ICxAccessError(ona.getMessage());
           }catch(WrongPolicy wp){
              throw new ICxAccessError(wp.getMessage());
        }
  }

  public void IcloseSession(IInterchangeAccessSession session) {
    try {
      // reference_to_id recovers the object id given at activation, and deactivating that id
      // releases the servant. Any failure, such as an unknown or already closed session, is
      // discarded, so the caller sees no error.
      byte[] objectId = CxCorbaConfig.getRootPOA().reference_to_id(session);
      CxCorbaConfig.getRootPOA().deactivate_object(objectId);
      } catch(Exception e ) {}
    }
}
