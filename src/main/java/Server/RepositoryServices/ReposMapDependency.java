package Server.RepositoryServices;

import PrineVel.CxContext;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.PersistentSession;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * 
 * Stores and deletes the dependencies between a map and its submaps.
 * 
 * It is expected that the consumer of this class will use the <code>
 * storeDependencies</code> method to store the dependencies after a map's
 * creation.
 *
 */
public class ReposMapDependency extends ReposDependency
{
	private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";
  
/**
 * <p>
 * This method can be msed to store the dependencies of a map. A the dependencies
 * are going to be deleted and then re-written, there is no reason to made this
 * update a more complex insert/update paradigm.
 * </p>
 * 
 * <p>
 * It is expected that the consumer of this class will use the <code>
 * storeDependencies</code> method to store the dependencies after a map's
 * creation.
 * </p>
 * 
 * @param parentMapName         The parent map name; nothing is done if null.
 * @param submapNames           The list of submap names; nothing is done if
 *                              it is null or empty.
 * @param ps                    The database session to use.
 * @throws RepositoryException  If deleting or writing a dependency fails.
 */
	public void storeDependencies (     String parentMapName,
                   								  Set    submapNames, 
                   								  PersistentSession ps )
  throws RepositoryException
  {
    String type = "NativeMap";

    // A null parent or a null or empty set returns early. Existing dependencies are then left
    // untouched rather than cleared.
    if ((parentMapName == null) || (submapNames == null) ||
    	(submapNames.size() < 1))
    {
    	return;
    }

    //////////////////////////////
    // Delete the dependencies. //
    //////////////////////////////
    delete(type, parentMapName, ps);

    ///////////////////////////////
    // Add the new dependencies. //
    ///////////////////////////////
    Iterator iterator = submapNames.iterator();
    // Set elements must be Strings. This object's parent and child fields are reused for each
    // write, so afterwards they hold the last submap.
    while( iterator.hasNext() )
    {
      String submapName = (String)iterator.next();
      setParent(type, parentMapName );
      setChild(type, submapName );
      
      write(ps);
    }
  }

  /**
   * This method creates at connection and sets up a bulk transaction. It will
   * persist the values found in submapNames to the parentMapName.
   * 
   * @param submapNames
   * @throws RepositoryException
   */
	public void storeDependencies (     String parentMapName,
                             HashSet submapNames )
  throws RepositoryException
  {
    if ((parentMapName == null) || (submapNames == null) ||
        (submapNames.size() < 1))
    {
      return;
    }

    PersistentSession ps = null;
    // The deletes and writes run in one transaction, so they are committed together or rolled back
    // together.
    boolean committed = true;
    try
    {
      ps = getConnection();
      ps.beginWork();
      committed = false;

      /////////////////////////////////////////////////////////////////
      // Note, the transaction commit and release are handled in this
      // method, so passing the database session is appropriate.
      /////////////////////////////////////////////////////////////////
      storeDependencies(parentMapName, submapNames, ps);

      ps.commit();
      committed = true;            
      ps.release();
    }
    catch (Exception ex)
    {
      // exceptionHandler always throws, so this method never returns normally after a failure.
      exceptionHandler(committed, ps, ex);
    }
  }

  /**
   * Ths method performs the clean-up when an exception occurs during the
   * transaction. It will attempt to rollback the transaction, release the
   * connection, then throw a RepositoryException to caller. No type of
   * setup necessary for the exception is performed at this level.
   * 
   * @param committed
   * @param ps
   * @param ex
   * @throws RepositoryException
   */  
	private void exceptionHandler ( boolean committed,
                                  PersistentSession ps, Exception ex )
	  throws RepositoryException
	{
    //////////////////////////////////
    // Rollback the work as needed. //
    //////////////////////////////////
    if ((ps != null) && (ps.inTransaction()))
    {
	    // Rollback and release failures are swallowed so that the original exception is the one
	    // reported.
	    try 
	    {
        ps.rollback();
	    }
	    catch (Exception pse) { } 
    }

    ////////////////////////////////////////////////////
    // Unlock the database connection as necessary.   //
    ////////////////////////////////////////////////////
    if (ps != null)
    {
	    try 
	    {
        ps.release();
	    }
	    catch (Exception except) { }
    }

    //////////////////////////////////////////////////////////////////
    // Examine the original exception and rethrow what came in.     //
    // A RepositoryException is passed on unchanged, other         //
    // exceptions are wrapped in a RepositoryException.             //
    //////////////////////////////////////////////////////////////////
    if (ex instanceof RepositoryException)
    {
	    throw ((RepositoryException)ex);
    }
    else if (ex instanceof PersistentSessionException)
    {
	    // The session exception is unwrapped into its underlying exception object rather than
	    // wrapped as a whole.
	    throw new RepositoryException(((PersistentSessionException)ex).getExceptionObject());
    }
    else
    {
	    // The message uses the parent type and name currently set on this object, which may come
	    // from the last dependency written.
	    throw new RepositoryException(CxContext.msgs.generateMsg(2236, 8,
	    					getParentType(), getParentName(), ex.getMessage()));
    }
  }


  /**
   * This method will delete any dependencies associated with the identified
   * parent. If the consumer already has a DB connection, see
   * deleteDependencies(String, PersistentSession) to pass it in.
   */
  
  public void deleteDependencies(String parentMapName)
  throws RepositoryException
  {
   	// This uses the same "NativeMap" type that storeDependencies writes, so it removes those rows.
   	delete("NativeMap", parentMapName);
  }

  /**
   * This method will delete any dependencies associated with the identified
   * parent. The method assumes that the PersistentSession object provided
   * is, in fact, connected to the underlying database.
   */
  public void deleteDependencies(String parentMapName, PersistentSession ps)
  throws RepositoryException
  {
   	delete("NativeMap", parentMapName, ps);
  }
}
