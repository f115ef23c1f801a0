/*
 * Fills the directory at construction by reading every business object specification held in the
 * repository and inserting each one through the inherited insert. A failure to convert any single
 * specification stops the whole construction with BusObjDirFailureException. A duplicate name only
 * logs a message, and loading goes on with the next entry.
 */
package Server;

import PrineVel.BusObjSpec;
import PrineVel.BusObjSpecDirectory;
import PrineVel.CxContext;
import PrineVel.Exceptions.BusObjDirFailureException;
import PrineVel.Exceptions.BusObjDuplicateSpecNameException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.PersistentSession;

import Server.RepositoryServices.ReposBusObjSpecification;

import java.util.Enumeration;

/**
* This class is a variant of the BusObjectSpecDirectory
* base class for the Interchange Server.  It Instantiates the
* directory and reads the repository for the metadata object
* specifications.
*
*/
public class EngineBusObjSpecDirectory extends BusObjSpecDirectory {
    private final static String copyright = 
        "(C) Copyright Example Vendor 1997, 2003.";
    
	
	/**
	* This constructor creates the <code>BusObjDirectory</code>,
	* then reads in from the repository the metadata object-specifications.
	*
	* @param persistentSession  a persistence session; not used by this constructor.
	*/
    public EngineBusObjSpecDirectory(
        PersistentSession persistentSession) 
        throws BusObjDirFailureException {

        BusObjSpec newSpec = null;
        Enumeration specEnumerator;
        ReposBusObjSpecification curReposSpec;
        try {
            CxContext.log.logMsg(CxContext.msgs.generateMsg(
                                             34, 5 ) );
            ReposBusObjSpecification helper = new ReposBusObjSpecification();

            // The helper instance serves only to start retrieval. Each element of the returned
            // enumeration is itself a ReposBusObjSpecification for one stored entity.
            specEnumerator = helper.retrieve();
            helper = null;
            while (specEnumerator.hasMoreElements()) {
                curReposSpec =
                    (ReposBusObjSpecification) specEnumerator.nextElement();
                
                CxContext.log.logMsg(CxContext.msgs.generateMsg( 
                                189, 5, 
                                curReposSpec.getEntityName()) );
                
                try {
                    newSpec = curReposSpec.getBusObjSpec();
                } catch (Throwable th) {
                    // The entity name is logged here before rethrowing, because the wrapping
                    // exception carries only the cause's message.
                    CxContext.log.logMsg(CxContext.msgs.generateMsg( 
                                80352, 6, th.toString(), 
                                curReposSpec.getEntityName()) );
                    
                    
                    throw new BusObjDirFailureException(
                    CxContext.msgs.generateMsg( 89, 6, th.getMessage()));
                }
                
                try {
                    insert(newSpec);
                } catch (BusObjDuplicateSpecNameException e) {
                    CxContext.log.logMsg(CxContext.msgs.generateMsg( 
                                80353, 6, newSpec.getName()) );

                }
            }
        } catch (RepositoryException e) {
            // A RepositoryException raised anywhere in the try is rewrapped with its exception
            // object, so callers see only BusObjDirFailureException.
            throw new BusObjDirFailureException(e.getExceptionObject());
        }
        curReposSpec = null;
        specEnumerator = null;
    }
}
