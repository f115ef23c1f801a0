/*
 * Exposes one pooled PersistentSession as a remote Iconnection. IdlConnectionCache builds it
 * around a session taken from its pool, and each remote call is passed on to that session.
 * IexecuteSQL runs a statement at once, ImoreElements and IgetNext step through the session's
 * elements, and Irelease calls the session's release. Any failure becomes an ISQLException. For an
 * InterchangeExceptions the ISQLException carries the exception's message, and for any other
 * exception it carries the toString text.
 */
package PrineVel.PersistentServices;

import PrineVel.CxVector;
import PrineVel.Exceptions.InterchangeExceptions;

import GalnoBex.ISQLException;
import GalnoBex.IconnectionPOA;

import java.util.Enumeration;

public class IdlConnection extends IconnectionPOA
{
   private static final String copyright =
      "(C) Copyright IBM Corporation 1997, 2003.";
   private PersistentSession theRealConnection = null;
   
   public IdlConnection(PersistentSession connection)
   {
       this.theRealConnection = connection;
   }

  public void IexecuteSQL(String sql) throws ISQLException
  {
    try
    {
      theRealConnection.executeImmediate(sql);
    }
    catch (Exception e)
    {
      if (e instanceof InterchangeExceptions)
      {
        throw new ISQLException(((InterchangeExceptions) e).getMessage());
      }
      else
      {
        throw new ISQLException(e.toString());
      }
    }
  }

  public String[] IgetNext() throws ISQLException
  {
    int i = 0;

    try
    {
      // Each element must be a CxVector. Any other type throws ClassCastException, which the catch
      // below turns into an ISQLException carrying its toString text.
      CxVector v = (CxVector) theRealConnection.nextElement();
      String[] results = new String[v.size()];
      for (Enumeration e = v.elements(); e.hasMoreElements(); )
      {
        Object obj = e.nextElement();
        // A null value becomes the literal text "null", so the array holds one non-null String per
        // vector slot. For example, elements [7, null] give {"7", "null"}.
        if (obj == null) 
        	results[i++] = "null";
        else
        	results[i++] = obj.toString();
      }
      
      return results;
    }
    catch (Exception e)
    {
      System.out.println("GETNEXT error");
      if (e instanceof InterchangeExceptions)
      {
        throw new ISQLException(((InterchangeExceptions) e).getMessage());
      }
      else
      {
        e.printStackTrace();
        throw new ISQLException(e.toString());
      }
    }
  }

  public boolean ImoreElements() throws ISQLException
  {
    try
    {
      if (theRealConnection == null) System.out.println("WHAT!!!!!!!!!!!!!!!!");
      return theRealConnection.hasMoreElements();
    }
    catch (Exception e)
    {
      System.out.println("MORE ELEMENTS ERROR");
      if (e instanceof InterchangeExceptions)
      {
        throw new ISQLException(((InterchangeExceptions) e).getMessage());
      }
      else
      {
        throw new ISQLException(e.toString());
      }
    }
  }

  /**
   * There is no try here, so an unchecked exception thrown by release reaches the remote caller
   * without being converted to ISQLException.
   */
  public void Irelease()
  {
    theRealConnection.release();
  }
  
  /**
   * Does nothing.
   */
  public void IsetMaxConnections(int newMaxConns)
  {
      
  }

}
