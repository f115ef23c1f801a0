package PrineVel.Dtp;

import PrineVel.CxContext;
import PrineVel.CxStringBuffer;
import PrineVel.CxVector;
import PrineVel.Exceptions.DtpConnectionException;
import PrineVel.Exceptions.DuplicateAccessorException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.PersistentServices.PersistentSession;
import PrineVel.PersistentServices.StoredProcedureParam;

import java.io.ByteArrayInputStream;
import java.util.Vector;

/**
 *
 * This class provide interface to a persistent session and perform
 * basic operations like execute query, stored procedure execution,
 * transaction management etc.
 *
 */

public class DtpConnection
{
   private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

   /**
    * Every method delegates to this session. The constructor does not check it, so a null session
    * only fails on the first call.
    */
   PersistentSession ps = null;

   public DtpConnection(PersistentSession ps)
   {
      this.ps = ps;
   }

   /* Any SQL that does not require bindings
    * is executed directly.
    *
    */
   public void executeSQL(String query) throws DtpConnectionException
   {
      try
      {
         // Session errors are rethrown as DtpConnectionException carrying the session's exception
         // object, so callers only ever see that one type.
         ps.executeImmediate(query);
      }
      catch (PersistentSessionException ps_e)
      {
         // wrap persistent session exception with interchange exception
         throw new DtpConnectionException(ps_e.getExceptionObject());
      }
   }

   /* Any SQL that needs bindings
    * We take in parameters and execute the SQL directly
    *
    */
   public void executeSQL(String query,Vector params) throws DtpConnectionException

   {
      try
      {
         // Bindings in params are passed to the session unchanged; byte arrays are not converted
         // here as they are for prepared statements.
         ps.executeImmediate(query,params);
      }
      catch (PersistentSessionException ps_e)
      {
         // wrap persistent session exception with interchange exception
         throw new DtpConnectionException(ps_e.getExceptionObject());
      }
   }

   /**
    * Executes prepared SQL statement without bindings.
    *
    * @param query - SQL statement to be executed
    */
   public void executePreparedSQL(String query)
      throws DtpConnectionException
   {
      // A null binding vector means the statement has no binds and is passed on as null.
      executePreparedSQL(query, null);
   }

   /**
    * Executes prepared SQL statement with bindings.
    *
    * @param query - SQL statement to be executed
    * @param inputData - a vector with values for binds in query
    */
   public void executePreparedSQL(String query, Vector inputData)
      throws DtpConnectionException
   {
      try
      {
         // check if accessor with given name is already registered
         String accessorName = "prepared statement accessor " + query;
         // The accessor key is built from the full query text. Each distinct SQL string is
         // registered once and reused on later calls, so two queries that differ only in spacing
         // get separate accessors.
         if (! ps.isAccessorRegistered(accessorName))
         {
            // if not, register accessor
            ps.registerAccessor(accessorName, query); 
         }
   
         // Binds go through prepareBlobParameters so that byte arrays reach the session as
         // streams.
         ps.doService(accessorName,prepareBlobParameters(inputData));
      }
      catch (InterchangeExceptions e)
      {
         throw new DtpConnectionException(e.getExceptionObject());
      }
   }

   /*
    * prepare the parameters by converting any byte array into ByteArrayInputStream
    */
   private CxVector prepareBlobParameters(Vector inputData) 
   {
      // No binds: null is passed through rather than an empty vector.
      if (inputData == null) return null;
      CxVector clone = new CxVector(inputData);
      // Each byte[] element of clone is replaced at the same index by a stream over that array.
      // Other elements are left as they are, so order and size do not change.
      for (int i = clone.size() - 1; i >= 0; i--)
      {
	 Object x = clone.get(i);
	 if (x instanceof byte[])
	 {
	    ByteArrayInputStream in = new ByteArrayInputStream((byte[])x);
	    clone.set(i,in);
	 }
      }
      return clone;
   }
   

   /***
     This method executes a stored procedure given the name of a stored procedure.
     @param sProcName  String specifying the name of the stored procedure to be executed
     @param paramData  Vector of UserStoredProcedureParam
     @param keepAccessor boolean, if false the accessor for the stored procedure
            is released after the stored procedure is executed
   ***/
   public void execStoredProcedure(String sProcName, Vector paramData, boolean keepAccessor) throws DtpConnectionException
   {
      // inputData and indexOfInputParms grow together: entry k of indexOfInputParms is the
      // paramData position of input value k.
      CxVector inputData = new CxVector();     // Vector of input parameter values
      CxVector outputData = new CxVector();    // Vector of output parameter values, will be filled up by server
      CxVector indexOfInputParms = new CxVector();   // Vector of index of input parameters

      UserStoredProcedureParam param =  null;  // stored procedure parameter FROM the user

      // A null paramData fails here with a NullPointerException.
      int numParams = paramData.size();
      CxStringBuffer accessorContent = new CxStringBuffer();
      int count = 0;

      // creates accessor for the stored procedure. the format
      // of a stored procedure accessor is {call sProcName(?, ?, ?, ..., ?)} where the
      // amount of ? depends on the number of parameters
      // example, this is a stored procedure that swaps the order of two parameters
      // {call SwapParms(?, ?)}

      accessorContent.append("{call "+sProcName+"(");

      // One placeholder per entry, null entries included. For example, 3 parameters give "{call
      // P(?,?,?)}" and none gives "{call P()}".
      if (numParams > 0)
      {
         for (int i=0; i<numParams-1; i++)
         {
              accessorContent.append("?,");
         }
         accessorContent.append("?)}");
      }
      else
         accessorContent.append(")}");  // no param case

      // The key depends only on the procedure name. When it is already registered, the earlier
      // registration is kept and the text built above is not used.
      String accessorName = "accessor "+sProcName;

      // register the accessor
      // if same accessor already registered, catch exception, and continue

      try
      {
         ps.registerAccessor(accessorName, accessorContent.toString());
      }
      catch (DuplicateAccessorException dae)
      {
            // continue on;
      }
      catch (PersistentSessionException e)
      {
         // On any other registration failure, a release is attempted and its own error is ignored,
         // so the caller sees the registration error.
         try {
	    ps.releasePreparedSql(accessorName);
         } catch (PersistentSessionException ep) {}
	 throw new DtpConnectionException(
	    // error registering this StoredProcedure
	    CxContext.msgs.generateMsg(16214, 6, sProcName));
      }

      // numParams slots are enough because each parameter adds at most one output. For IN, OUT,
      // INOUT the inputs are positions 0 and 2, and outIndex holds 1, 2.
      int[] outIndex = new int[numParams];        /* used for returning the output values as requested.
      					     values are stored by running index of paramData vector elements */

      for (int i=0; i<numParams; i++)  /* separate into input and output vectors */
      {
         try
         {
            param = (UserStoredProcedureParam)paramData.elementAt(i);
         }
         catch (ClassCastException e)
         {
	    // element type is not instance of UserStoredProcedureParam

	    throw new DtpConnectionException(
		     CxContext.msgs.generateMsg(
		       16215, 6, " Parameter index = " + i));
         }

         // Null entries add neither an input nor an output.
         if (param != null)
         {
            String ioType = param.getParamIOType();

            if (ioType.equalsIgnoreCase("IN") || ioType.equalsIgnoreCase("INOUT"))
            {
               inputData.addElement(param.getParamValue());
               indexOfInputParms.addElement(new Integer(i));
            }
            // INOUT also passed the input test above, so it is both bound and returned. The else
            // branch is reached only for types other than IN, OUT and INOUT.
            if (ioType.equalsIgnoreCase("OUT") || ioType.equalsIgnoreCase("INOUT"))
            {
               outputData.addElement(param.getContent());
               outIndex[count++] = i;
            }
            else if (!ioType.equalsIgnoreCase("IN"))
            {
  	       // invalid parameter type for stored procedure

	       throw new DtpConnectionException(
		  CxContext.msgs.generateMsg(
		     16216, 6, param.getParamName(), ioType));

            }
         }
      }  /* END for loop */

      // call doService() to execute the store procedure

      try
      {
         ps.doService(accessorName,inputData,outputData,indexOfInputParms);
      }
      catch (PersistentSessionException ps_e)
      {
         // wrap persistent session exception with interchange exception
         throw new DtpConnectionException(ps_e.getExceptionObject());
      }
      try
      {
         // Output i is written back to paramData position outIndex[i]. Any failure here, such as a
         // bad cast, becomes message 16217.
         numParams = outputData.size();

         for (int i=0; i<numParams; i++)  // fill up outParams with values from server
         {
            ((UserStoredProcedureParam)paramData.elementAt(outIndex[i])).setContent((StoredProcedureParam)outputData.elementAt(i));
         }
      }
      catch(Exception e)
      {
         throw new DtpConnectionException(CxContext.msgs.generateMsg(16217, 6, e.toString()));
      }

      // The release happens only after a successful run. If an earlier step threw, the accessor
      // stays registered whatever keepAccessor says.
      if (!keepAccessor)
      {
         try
         {
	    ps.releasePreparedSql(accessorName);
         }
         catch (PersistentSessionException ep)
         {
	    throw new DtpConnectionException(
	       // error unregistering accessor
	       CxContext.msgs.generateMsg(16218, 6, sProcName, ep.toString()));
         }
      }
   }  /* execStoredProcedure() */

   /***
     This method executes a stored procedure given the name of a stored procedure.
     @param sProcName  String specifying the name of the stored procedure to be executed
     @param paramData  Vector of UserStoredProcedureParam
   ***/
   public void execStoredProcedure(String sProcName, Vector paramData) throws DtpConnectionException
   {
         // Keeping the accessor lets repeated calls for the same procedure skip registration.
         execStoredProcedure(sProcName, paramData, true);  /* keep accessor after procedure executed */
   }

   /***
      Returns the persistentSession object. This will allow the user access
      to the persistent session methods.
   ***/
   public PersistentSession getPs() { return ps; }

   /**
    * This method returns true if more rows in the resultset and
    * false when reached end of resultset.
    *
    * @return boolean has more rows in the results
    * @exception DtpConnectionException when encountering query errors.
    *
    */
   public boolean hasMoreRows()
      throws DtpConnectionException
   {
      try
      {
         return ps.hasMoreElements();
      }
      catch (PersistentSessionException ps_e)
      {
         // wrap persistent session exception with interchange exception
         throw new DtpConnectionException(ps_e.getExceptionObject());
      }
   }

   /**
    * This method returns a vector of values for the fields returned for a query
    *
    * @return Vector a vector of row values
    * @exception DtpConnectionException when encountering query errors.
    *
    */
   public Vector nextRow() throws DtpConnectionException
   {
      try
      {
      /*  The underlying Persistent Session sends back a CxVector.
          The DtpConnection class needs to return a Vector, therefore
          a new conversion has to be done here.
      */
         return new Vector((CxVector) ps.nextRow());
      }
      catch (PersistentSessionException ps_e)
      {
         // wrap persistent session exception with interchange exception
         throw new DtpConnectionException(ps_e.getExceptionObject());
      }
   }

   /**
    * When called, will start a transaction
    * @exception DtpConnectionException
    *
    */
   public void beginTran() throws DtpConnectionException
   {
      try
      {
         ps.beginWork();
      }
      catch (PersistentSessionException ps_e)
      {
         // wrap persistent session exception with interchange exception
         throw new DtpConnectionException(ps_e.getExceptionObject());
      }
   }

   /**
    * Commit a transaction.
    * @exception DtpConnectionException
    *
    */
   public void commit() throws DtpConnectionException
   {
      try
      {
         ps.commit();
      }
      catch (PersistentSessionException ps_e)
      {
         // wrap persistent session exception with interchange exception
         throw new DtpConnectionException(ps_e.getExceptionObject());
      }
   }

   /**
    * Roll back the current transaction.
    *
    * @exception DtpConnectionException
    *
    */
   public void rollback() throws DtpConnectionException
   {
      try
      {
         ps.rollback();
      }
      catch (PersistentSessionException ps_e)
      {
         // wrap persistent session exception with interchange exception
         throw new DtpConnectionException(ps_e.getExceptionObject());
      }
   }

   /**
    * Flushes the underlying persistent session.
    *
    * @exception DtpConnectionException
    */
   public void flushQuery() throws DtpConnectionException
   {
      try
      {
         ps.flush();
      }
      catch (PersistentSessionException ps_e)
      {
         // wrap persistent session exception with interchange exception
         throw new DtpConnectionException(ps_e.getExceptionObject());
      }
   }

   /**
    * When called, will return the update count of the persistent session
    * indicating row(s) affected from the last execution.
    *
    * @return int update count
    */
   public int getUpdateCount()
   {
      return ps.getUpdateCount();
   }

   /**
    * When called, will return true if this connection is in the
    * middles of transaction. Otherwise false.
    *
    * @return boolean in a transaction
    */
   public boolean inTransaction()
   {
      return ps.inTransaction();
   }

}
