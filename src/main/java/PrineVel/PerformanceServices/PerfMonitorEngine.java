/*
 * Opens and closes remote performance-monitor sessions. A session is created only after the
 * supplied user name and password match the repository's value for that user. That stored value is
 * first decrypted with the repository install id when one can be read. The new session servant is
 * then turned into a remote reference on the root POA, and IcloseSession deactivates that object
 * again.
 */
package PrineVel.PerformanceServices;

import PrineVel.CorbaServices.CxCorbaConfig;
import PrineVel.CxContext;
import PrineVel.CxEncryptJavaInterface;
import PrineVel.Exceptions.EncryptionException;
import PrineVel.Exceptions.RepositoryException;

import TalvoDex.ICxAccessError;
import TalvoDex.IInterchangePerfMonitorSession;
import TalvoDex.IInterchangePerfMonitorSessionHelper;
import TalvoDex.IPerfMonitorEnginePOA;

import Server.RepositoryServices.ReposSysInfo;

import org.omg.PortableServer.POAPackage.ServantNotActive;
import org.omg.PortableServer.POAPackage.WrongPolicy;

/**
 * PerfMonitorEngine interface represents the interface to the Performance
 * Monitor Engine.
 */
public class PerfMonitorEngine extends IPerfMonitorEnginePOA
{    
    private String name = null;
    private static final String copyright =
        "(C) Copyright Example Vendor 1997, 2003.";

    public PerfMonitorEngine(String name)
    {
        this.name = name;
    }
    /**
     * <em>IgetInterchangePerfMonitorSession</em> opens a session by validating the username and
     * password.
     * @param String username of the requesting user
     * @param String password of the requesting user
     * @return IInterchangePerfMonitorSession objectRef used to get the MonitorManager
     * @exception ICxAccessError thrown if there are problems validating the
     *     username and password.
     */
    public
    IInterchangePerfMonitorSession
    IgetInterchangePerfMonitorSession(String userName, String password)
        throws ICxAccessError
    {
        String msg;
        // A null user name or password is rejected with message 82, the same message used for a
        // wrong password or a failed decryption.
        if ( userName==null || password==null )
        {
            msg = CxContext.msgs.generateMsg(82, 6).getMsg();
            throw new ICxAccessError(msg);
        }
        
        try
        {
                ReposSysInfo SysTable = new ReposSysInfo();
                // get the user/password data from the repository and the
                // install id needed to decrypt the password
            String DBInstallID = null;
            // If no install id can be read, the stored password is compared as it stands, without
            // decryption.
            try
            {
                ReposSysInfo dbkeyInfo = SysTable.retrieve("DBInstallId");
                DBInstallID = dbkeyInfo.getValue();
            }
            catch(RepositoryException e)
            {
                DBInstallID = null;
            }
            // A RepositoryException here is reported through message 93, carrying the repository's
            // own text.
            ReposSysInfo info = SysTable.retrieve(userName);
            String passwordFromDB = info.getValue();
            if (DBInstallID != null){
                CxEncryptJavaInterface encrypthelper=new CxEncryptJavaInterface();
                try { 
                    passwordFromDB = encrypthelper.decrypt(passwordFromDB, DBInstallID);
                } catch (EncryptionException e1)
                { 
                    throw new ICxAccessError(CxContext.msgs.generateMsg(82, 6).getMsg());
                }
            }

            // Compared exactly, so case and whitespace must match the stored value.
            if ( !(password.equals(passwordFromDB)))
            {
                msg = CxContext.msgs.generateMsg(82, 6).getMsg();
                throw new ICxAccessError(msg);
            }                
            
            
        }
        catch(RepositoryException m)
        {
            String err = m.getMessage();
            msg = CxContext.msgs.generateMsg(
                93, 
                6,err).getMsg();
            throw new ICxAccessError(msg);
        }
        
       try
        {
            // Constructing the session registers its handler and starts its sampling thread, and
            // does not return until that thread has signalled; an ICxAccessError from it reaches
            // the caller unchanged.
            InterchangePerfMonitorSession perfSessionImpl = 
                new InterchangePerfMonitorSession();
            // servant_to_reference on the root POA activates the servant implicitly, and narrow
            // gives the typed remote interface; both POA exceptions are mapped to ICxAccessError.
            IInterchangePerfMonitorSession perfSession = 
                IInterchangePerfMonitorSessionHelper.narrow(CxCorbaConfig.
                    getRootPOA().servant_to_reference(perfSessionImpl));
        
            return perfSession;
        }
        catch(ServantNotActive ona)
        {
            throw new ICxAccessError(ona.getMessage());
        }
        catch(WrongPolicy wp)
        {
            throw new ICxAccessError(wp.getMessage());
        }

    }

    /**
     * <em>closeSession</em> deactivates the session object in the root POA.
     * Errors are ignored.
     * @param IInterchangePerfMonitorSession session to close.
     * @return void
     */
    public
    void
    IcloseSession(IInterchangePerfMonitorSession session)
    {
        try{
                // Any failure, such as a reference not known to this POA, is swallowed, so closing
                // an unknown or already closed session has no visible effect.
                byte[] objectId =  CxCorbaConfig.getRootPOA().
                            reference_to_id(session);
                            CxCorbaConfig.getRootPOA().deactivate_object(objectId);
           } catch ( Exception e){}
    }
}
