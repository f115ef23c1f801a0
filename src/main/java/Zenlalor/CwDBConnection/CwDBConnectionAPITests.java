/*
 * Runs checks against the connection API using a pooled connection, and each public method returns
 * SUCCESS or an error message instead of throwing. setupSQLTest must run first: it rebuilds the
 * DBTest1 table with rows 1 to 3 and creates the selectNumeric procedure, choosing SQL by the
 * configured DBMS. executeSQLTest reads row 2 back through four query styles plus that procedure,
 * the blob tests write and read back rows with ids 100 and 200, and cleanupSQLTest drops the
 * table. Every public method takes its own connection and hands it back on both the success and
 * the exception paths.
 */
package Zenlalor.CwDBConnection;

import PrineVel.CwDBConnection.CwDBConnection;
import PrineVel.CwDBConnection.CwDBConnectionException;
import PrineVel.CwDBConnection.CwDBConstants;
import PrineVel.CwDBConnection.CwDBStoredProcedureParam;
import PrineVel.CxContext;

import Server.CwDBConnectionFactory;

import java.util.Vector;

/**
* Tests CwDBConnection API functionality
*/

public class CwDBConnectionAPITests implements CwDBConstants
{
	public static final String copyrights1 =
		"Licensed Material - Property of IBM " +
			"IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
			"US Government Users Restricted Rights - Use, duplication or" +
			"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
		public static final String copyrights =
		"Licensed Material - Property of IBM " +
			"IBM(R) ValreDor(R) Servers(R) Version 4.1, 5724-C10. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
			"US Government Users Restricted Rights - Use, duplication or" +
			"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Public tests return this exact string when every check passes; otherwise they return a
	 * message describing the first failure found.
	 */
	private static final String SUCCESS
		= "SUCCESS";

	/**
	 * Prefixed to messages built from a caught exception and to the blob tests' failures, but not
	 * to the per-query mismatch messages from runQuery.
	 */
	private static final String ERR0R =
		"ERROR - ";

	private static final String ERROR_EMPTY_RESULT_SET =
		"expected non-empty result set, which is found to be empty.";

	private static final String SUBSYS_DB_CONNECTIVITY = "DB_CONNECTIVITY";
	private static final String ATTR_DBMS = "DBMS";

	/**
	 * Every test passes the same pool and owner names, with false as the third argument, when it
	 * asks the factory for a connection.
	 */
	private static final String CONNECTION_POOL_NAME = "JTS_POOL";
	private static final String CONNECTION_OWNER_NAME = "JTS TEST POOL";
	private static final String TEST_TABLE_NAME = "DBTest1";
	private static final String NUMERIC_PROC_NAME = "selectNumeric";

	/**
	 * These four values are indices into QUERY_TEST_METHOD_NAME, so they must stay 0 to 3 and in
	 * the same order as its entries; each entry ends in a space so a message can follow it
	 * directly.
	 */
	private static final int PLAIN_SQL = 0;
	private static final int PLAIN_SQL_WITH_PARAM = 1;
	private static final int PREPARED_SQL = 2;
	private static final int PREPARED_SQL_WITH_PARAM = 3;
	private static final String[] QUERY_TEST_METHOD_NAME =
		{"executeSQL ",
		 "executeSQL with parameters ",
		 "executePreparedSQL ",
		 "executePreparedSQL with parameters "};

	/**
	 * The update data is five bytes and the insert data is four, so a row still holding the
	 * inserted blob fails the length check in the blob tests.
	 */
	private static final byte[] BLOB_INSERT_TEST_DATA =
		new byte[] {0x10, 0x11, 0x12, 0x13};
	private static final byte[] BLOB_UPDATE_TEST_DATA =
		new byte[] {0x7a, 0x7b, 0x7c, 0x7d, 0x7e};

	public CwDBConnectionAPITests()
	{
	}

	/**
	 * Returns ERR0R plus the exception message if any step other than the two guarded drops fails,
	 * and leaves the table or procedure partly built in that case.
	 */
	public String setupSQLTest()
	{
		CwDBConnection cn = null;
		try
		{
			CwDBConnectionFactory cf = CwDBConnectionFactory.getInstance();
			cn = cf.getDBConnection (CONNECTION_POOL_NAME, CONNECTION_OWNER_NAME, false);

			// drop test table, ignoring "table does not exist" error
			//
			try
			{
				// On a first run the table does not exist, so the drop throws; catching it lets
				// the rebuild proceed either way.
				cn.executeSQL ("drop table " + TEST_TABLE_NAME);
			}
			catch (CwDBConnectionException ex)
			{
				;	// ignore the error
			}

			// create test table
			//
			String dbmsType = CxContext.config.getAttrValue (SUBSYS_DB_CONNECTIVITY, ATTR_DBMS);
			// Upper-casing first means "oracle" or "Db2" in the configuration still select those
			// branches; any other value takes the image/numeric branch.
			boolean isOracle = dbmsType.toUpperCase().equals("ORACLE");
			boolean isDB2    = dbmsType.toUpperCase().equals("DB2");
			String blobType;
			if (isOracle)
			{
				blobType = "long raw";
			}
			else if (isDB2)
			{
				blobType = "blob(1G)";
			}
			else
			{
				blobType = "image";
			}
			String numericType;
			if (isOracle)
			{
				numericType = "number";
			}
			else if (isDB2)
			{
				numericType = "bigint";
			}
			else
			{
				numericType = "numeric";
			}
			String sSQLCreateTable;
			// For DB2, id gets no unique constraint and numeric_data no precision (bigint);
			// otherwise the column reads, for example, "numeric_data number(4)" or "numeric_data
			// numeric(4)".
			if (isDB2)
			{
				sSQLCreateTable =
					"create table " + TEST_TABLE_NAME + " (" +
					"  id int " +
					",  text_data varchar(20)" +
					",  numeric_data " + numericType +
					"  , blob_data "  + blobType + "  )";
			}
			else
			{
				sSQLCreateTable =
					"create table " + TEST_TABLE_NAME + " (" +
					"  id int unique " +
					",  text_data varchar(20)" +
					",  numeric_data " + numericType + "(4)," +
					"  blob_data "  + blobType + "  )";
			}
			cn.executeSQL (sSQLCreateTable);

			// insert some test data
			//
			String sSQLInsertData = "insert into " + TEST_TABLE_NAME +
				" (id, text_data, numeric_data) " +
				"values ";
			// blob_data is left unset in these rows; runQuery and runNumericProc both look up id
			// 2, so its text and its numeric value 102 are what they read back.
			cn.executeSQL (sSQLInsertData + "(1, 'dummy', 101)"         );
			cn.executeSQL (sSQLInsertData + "(2, 'ValreDor', 102)"   );
			cn.executeSQL (sSQLInsertData + "(3, '****', 103)"          );

			// drop test stored procedure, ignoring "procedure does not exist" error
			//
			try
			{
				// An empty catch, like the table drop above, tolerates a procedure that is not
				// there yet.
				cn.executeSQL ("drop procedure " + NUMERIC_PROC_NAME);
			}
			catch (CwDBConnectionException ex)
			{
			}
			String sSQLCreateProc;
			// Every variant takes the row id as input and returns that row's numeric_data through
			// an output parameter, which runNumericProc reads back.
			if (isOracle)
			{
				sSQLCreateProc =
					"create procedure " + NUMERIC_PROC_NAME + "( " +
					"  v_id      in  int, " +
					"  v_number  out number " +
					") as begin " +
					"  select numeric_data into v_number from " + TEST_TABLE_NAME + " " +
					"   where id = v_id; " +
					"end " +
					NUMERIC_PROC_NAME + "; ";
			}
			else if (isDB2)
			{
				sSQLCreateProc =
					"create procedure " + NUMERIC_PROC_NAME + "(" +
					" IN v_id INT, " +
					" OUT v_number INT " +
					") LANGUAGE SQL " +
					" BEGIN " +
					" SELECT numeric_data INTO v_number FROM " + TEST_TABLE_NAME + " WHERE id = v_id; " +
					" END " +
					"  ";
			}
			else
			{
				sSQLCreateProc =
					"create procedure " + NUMERIC_PROC_NAME + "( " +
					"  @id      int, " +
					"  @number  numeric out " +
					") as begin " +
					"  select @number = numeric_data from " + TEST_TABLE_NAME + " " +
					"   where id = @id; " +
					"end";
			}
			cn.executeSQL (sSQLCreateProc);

			// Setting cn to null after release keeps the finally block from handing it back again;
			// _release runs only when an exception skipped this release.
			cn.release();
			cn = null;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return ERR0R + ex.getMessage();
		}
		finally
		{
			if (cn != null)
			{
				cn._release();
				cn = null;
			}
		}

		return SUCCESS;
	}

	/**
	 * The drop here is not guarded, so this returns an error message if the table is already gone.
	 */
	public String cleanupSQLTest()
	{
		CwDBConnection cn = null;
		try
		{
			String err = null;
			CwDBConnectionFactory cf = CwDBConnectionFactory.getInstance();
			cn = cf.getDBConnection(CONNECTION_POOL_NAME, CONNECTION_OWNER_NAME, false);

			cn.executeSQL("drop table " + TEST_TABLE_NAME);

			cn.release();
			cn = null;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return ERR0R + ex.getMessage();
		}
		finally
		{
			if (cn != null)
			{
				cn._release();
				cn = null;
			}
		}

		return SUCCESS;
	}

	/**
	 * Each err == null guard skips the later checks once one of them has reported a failure, so
	 * only the first failure message is returned.
	 */
	public String executeSQLTest()
	{
		CwDBConnection cn = null;
		try
		{
			String err = null;
			CwDBConnectionFactory cf = CwDBConnectionFactory.getInstance();
			cn = cf.getDBConnection (CONNECTION_POOL_NAME, CONNECTION_OWNER_NAME, false);

			if (err == null) err = runQuery(cn, PLAIN_SQL);
			if (err == null) err = runQuery(cn, PLAIN_SQL_WITH_PARAM);
			if (err == null) err = runQuery(cn, PREPARED_SQL);
			if (err == null) err = runQuery(cn, PREPARED_SQL_WITH_PARAM);

			// runNumericProc returns SUCCESS rather than null when it passes, so on that path err
			// is SUCCESS and the method returns it below.
			if (err == null) err = runNumericProc(cn);

			// Releasing before err is checked returns the connection even when a query check
			// failed.
			cn.release();
			cn = null;

			if (err != null)
			{
				return err;
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return ERR0R + ex.getMessage();
		}
		finally
		{
			if (cn != null)
			{
				cn._release();
				cn = null;
			}
		}

		return SUCCESS;
	}

	/**
	 * Checks that row id 2, inserted by setupSQLTest, comes back as a single column holding
	 * "ValreDor", whichever way the query was run.
	 */
	private String runQuery (CwDBConnection cn, int method) throws CwDBConnectionException
	{
		// Row 2 is selected by an id literal for the plain variants and by a bound Integer
		// parameter for the "?" variants, so all four should return the same single value.
		String sSQLSelectData = "select text_data from " + TEST_TABLE_NAME + " where id = ";
		Vector params = new Vector(1);
		params.add(new Integer(2));

		switch(method)
		{
			case PLAIN_SQL:
				cn.executeSQL (sSQLSelectData + "2");
				break;
			case PLAIN_SQL_WITH_PARAM:
				cn.executeSQL (sSQLSelectData + "?", params);
				break;
			case PREPARED_SQL:
				cn.executePreparedSQL (sSQLSelectData + "2");
				break;
			case PREPARED_SQL_WITH_PARAM:
				cn.executePreparedSQL (sSQLSelectData + "?", params);
				break;
		}

		// Checking before the loop separates an empty result, which the loop alone would silently
		// accept, from a wrong one.
		if (cn.hasMoreRows() == false)
		{
			return QUERY_TEST_METHOD_NAME[method] + ERROR_EMPTY_RESULT_SET;
		}
		// Every returned row is checked, so a duplicate id 2 row with other text would also fail.
		while (cn.hasMoreRows())
		{
			Vector row = cn.nextRow();

			int numCols = row.size();
			if (numCols != 1)
			{
				return QUERY_TEST_METHOD_NAME[method] +
					" expected result set size = 1," +
					" resulting result set size = " + numCols;
			}
			Object val = row.get(0);
			if ("ValreDor".equals(val) == false)
			{
				return QUERY_TEST_METHOD_NAME[method] +
					" expected result = ValreDor," +
					" resulting result = " + val;
			}

			System.out.println("runQuery: " + QUERY_TEST_METHOD_NAME[method] + "- result = " + val);
		}

		return null;
	}

	private String runNumericProc (CwDBConnection cn) throws CwDBConnectionException
	{
		String methodName = "runNumericProc ";
		try
		{
			String err = null;

			Vector params = new Vector(2);
			// Slot 0 sends id 2 in; slot 1, built with 1 as its first argument, is the one read
			// back after the call. Setup stored 102 for id 2, though the value is only printed
			// here, not compared.
			params.add (new CwDBStoredProcedureParam (0, new Integer(2)));
			params.add (new CwDBStoredProcedureParam (1, 0));

			cn.executeStoredProcedure (NUMERIC_PROC_NAME, params);

			CwDBStoredProcedureParam  paramNumericData = (CwDBStoredProcedureParam) params.get(1);
			Integer numeric_data = (Integer) paramNumericData.getValue();

			System.out.println (methodName + "returned numeric_data = " + numeric_data);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return ERR0R + ex.getMessage();
		}

		return SUCCESS;
	}

	public String executeBlobTest()
	{
		String methodName = "executeBlobTest ";
		CwDBConnection cn = null;
		try
		{
			CwDBConnectionFactory cf = CwDBConnectionFactory.getInstance();
			cn = cf.getDBConnection (CONNECTION_POOL_NAME, CONNECTION_OWNER_NAME, false);

			// Id 100 lies outside the ids 1 to 3 that setup inserts, so on schemas where id is
			// unique the insert cannot clash with them.
			Integer targetID = new Integer (100);

			// insert a row including the blob via parameterized
			// prepared sql
			//
			Vector params = new Vector(4);
			// The insert names no columns, so these four values must follow the table's column
			// order: id, text_data, numeric_data, blob_data.
			params.add (targetID);
			params.add ("ha, ha");
			params.add (new Integer(1001));
			params.add (BLOB_INSERT_TEST_DATA);
			cn.executePreparedSQL ("insert into " + TEST_TABLE_NAME + " values (?, ?, ?, ?)", params);

			// update the blob field via parameterized prepared sql
			//
			params.set (0, "yes! yes!");
			params.set (1, new Integer(1111));
			params.set (2, BLOB_UPDATE_TEST_DATA);
			params.set (3, targetID);
			cn.executePreparedSQL
				("update " + TEST_TABLE_NAME + " set " +
				 "text_data = ?, " +
				 "numeric_data = ?, " +
				 "blob_data = ? " +
				 "where id = ?", params);

			// query the table and retrieve the blob value
			//
			cn.executePreparedSQL
				("select * from " + TEST_TABLE_NAME +
				 " where id = " + targetID);
			if (cn.hasMoreRows() == false)
			{
				return ERR0R + methodName +
					ERROR_EMPTY_RESULT_SET;
			}
			System.out.println(methodName + "query result:");
			while (cn.hasMoreRows())
			{
				Vector row = cn.nextRow();
				int size = row.size();
				int i;
				// Non-blob columns are printed using toString; a null column value would throw
				// here and be reported through the catch below.
				for (i = 0; i < size; i++)
				{
					Object x = row.get(i);
					String output = x.toString();
					// look for byte array type and manually validate
					//
					if (x instanceof byte[])
					{
						byte[] bytes = (byte[]) x;
						if (bytes.length != BLOB_UPDATE_TEST_DATA.length)
						{
							return ERR0R + methodName +
								"incorrect returned blob length: " + bytes.length;
						}
						StringBuffer buf = new StringBuffer();
						int k;
						for (k = 0; k < bytes.length; k++)
						{
							byte v = bytes[k];
							if (v != BLOB_UPDATE_TEST_DATA[k])
							{
								return ERR0R + methodName +
									"incorrect returned blob value at position " + k;
							}
							if (k > 0) buf.append (", ");
							// Each byte is widened to int before formatting, so 0x7a prints as
							// "0x7a"; all the expected bytes are positive, so none of them print
							// sign-extended.
							buf.append ("0x" + Integer.toHexString (v));
						}
						output = buf.toString();
					}
					System.out.println("  [" + i + "]: " + output);
				}
			}

			// cleanup
			//
			cn.executeSQL ("delete from " + TEST_TABLE_NAME + " where id = " + targetID);

			cn.release();
			cn = null;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return ERR0R + ex.getMessage();
		}
		finally
		{
			if (cn != null)
			{
				cn._release();
				cn = null;
			}
		}

		return SUCCESS;
	}

	/**
	 * Expects a row with id 100 holding BLOB_UPDATE_TEST_DATA to be in the table already, since
	 * this method inserts nothing; it uses plain executeSQL, not a prepared statement.
	 */
	public String queryBlobTest()
	{
		String methodName = "queryBlobTest ";
		CwDBConnection cn = null;
		try
		{
			CwDBConnectionFactory cf = CwDBConnectionFactory.getInstance();
			cn = cf.getDBConnection (CONNECTION_POOL_NAME, CONNECTION_OWNER_NAME, false);

			Integer targetID = new Integer (100);

			// query the table and retrieve the blob value
			//
			cn.executeSQL
				("select * from " + TEST_TABLE_NAME +
				 " where id = " + targetID);
			if (cn.hasMoreRows() == false)
			{
				return ERR0R + methodName +
					ERROR_EMPTY_RESULT_SET;
			}
			System.out.println(methodName + "result:");
			while (cn.hasMoreRows())
			{
				Vector row = cn.nextRow();
				int size = row.size();
				int i;
				for (i = 0; i < size; i++)
				{
					Object x = row.get(i);
					String output = x.toString();
					// look for byte array type and manually validate
					//
					if (x instanceof byte[])
					{
						byte[] bytes = (byte[]) x;
						if (bytes.length != BLOB_UPDATE_TEST_DATA.length)
						{
							return ERR0R + methodName +
								"incorrect returned blob length: " + bytes.length;
						}
						StringBuffer buf = new StringBuffer();
						int k;
						for (k = 0; k < bytes.length; k++)
						{
							byte v = bytes[k];
							if (v != BLOB_UPDATE_TEST_DATA[k])
							{
								return ERR0R + methodName +
									"incorrect returned blob value at position " + k;
							}
							if (k > 0) buf.append (", ");
							buf.append ("0x" + Integer.toHexString (v));
						}
						output = buf.toString();
					}
					System.out.println("  [" + i + "]: " + output);
				}
			}

			cn.release();
			cn = null;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return ERR0R + ex.getMessage();
		}
		finally
		{
			if (cn != null)
			{
				cn._release();
				cn = null;
			}
		}

		return SUCCESS;
	}

	/**
	 * Calls get_absolute_value with slots 0 and 2 as inputs and slots 1 and 3 read back: "2,000"
	 * should come back as "(2,000)" and -5 as 5.
	 */
	public String executeStoredProcedureTest()
	{
		String methodName = "executeStoredProcedureTest ";
		CwDBConnection cn = null;
		try
		{
			String err = null;
			CwDBConnectionFactory cf = CwDBConnectionFactory.getInstance();
			cn = cf.getDBConnection(CONNECTION_POOL_NAME, CONNECTION_OWNER_NAME, false);

			Vector params = new Vector(2);
			params.add (new CwDBStoredProcedureParam (0,  "2,000"));
			params.add (new CwDBStoredProcedureParam (1,  (String) null));
			params.add (new CwDBStoredProcedureParam (0,  -5));
			params.add (new CwDBStoredProcedureParam (1,  0));

			cn.executeStoredProcedure("get_absolute_value", params);

			// The connection is released before the results are checked, because the outputs are
			// read from the parameter objects and not from the connection.
			cn.release();
			cn = null;

			CwDBStoredProcedureParam  paramData = (CwDBStoredProcedureParam) params.get(1);
			CwDBStoredProcedureParam  paramNumber = (CwDBStoredProcedureParam) params.get(3);

			String data = (String) paramData.getValue();
			Integer number = (Integer) paramNumber.getValue();

			// A null text output would throw here and be reported through the catch as ERR0R plus
			// the exception message.
			if (data.equals("(2,000)") == false)
			{
				return methodName +
					"expected result = (2,000)," +
					"resulting result = " + data;
			}
			if (number.intValue() != 5)
			{
				return methodName +
					"expected result = 5," +
					"resulting result = " + number;
			}

			System.out.println(methodName + "returned data = " + data + ", number = " + number);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return ERR0R + ex.getMessage();
		}
		finally
		{
			if (cn != null)
			{
				cn._release();
				cn = null;
			}
		}

		return SUCCESS;
	}

	/**
	 * Inserts row 200 through insert_test_value, then reuses the vector for query_test_value,
	 * replacing each entry with a new parameter object so that slots 1 and 2 become ones read back
	 * for the text and blob.
	 */
	public String executeStoredProcedureBlobTest()
	{
		String methodName = "executeStoredProcedureBlobTest ";
		CwDBConnection cn = null;
		try
		{
			String err = null;
			CwDBConnectionFactory cf = CwDBConnectionFactory.getInstance();
			cn = cf.getDBConnection (CONNECTION_POOL_NAME, CONNECTION_OWNER_NAME, false);

			Integer targetID = new Integer (200);

			Vector params = new Vector(3);
			params.add (new CwDBStoredProcedureParam (0, targetID));
			params.add (new CwDBStoredProcedureParam (0, "he, he"));
			params.add (new CwDBStoredProcedureParam (0, BLOB_INSERT_TEST_DATA));

			cn.executeStoredProcedure("insert_test_value", params);

			params.set (0, new CwDBStoredProcedureParam (0, targetID));
			params.set (1, new CwDBStoredProcedureParam (1, (String) null));
			params.set (2, new CwDBStoredProcedureParam (1, (byte[]) null));
			cn.executeStoredProcedure("query_test_value", params);

			// Row 200 is deleted before the outputs are read, since they are held in the parameter
			// objects; a failure in either procedure call skips this delete.
			cn.executeSQL("delete from " + TEST_TABLE_NAME + " where id = " + targetID);

			cn.release();
			cn = null;

			CwDBStoredProcedureParam paramTextData = (CwDBStoredProcedureParam) params.get(1);
			CwDBStoredProcedureParam paramBlobData = (CwDBStoredProcedureParam) params.get(2);

			String text_data = (String) paramTextData.getValue();
			byte[] blob_data = (byte[]) paramBlobData.getValue();

			System.out.println (methodName + "returned text_data = " + text_data);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return ERR0R + ex.getMessage();
		}
		finally
		{
			if (cn != null)
			{
				cn._release();
				cn = null;
			}
		}

		return SUCCESS;
	}
}
