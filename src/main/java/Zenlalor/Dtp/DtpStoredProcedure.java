/*
 * Installs the test relationship, gets a connection for it and uses the relationship's DBMS code
 * to choose the matching CREATE PROCEDURE text for a four-parameter procedure named getWilson. The
 * method creates that procedure, calls it through execStoredProcedure with two IN and two OUT
 * parameters, checks the OUT values against the inputs and then drops the procedure. Any exception
 * ends the method with methodName plus the exception message. cleanup uninstalls the relationship
 * and is meant to run after StoredProc_noTable.
 */
package Zenlalor.Dtp;

import PrineVel.Dtp.DtpConnection;
import PrineVel.Dtp.UserStoredProcedureParam;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.DtpConnectionException;
import PrineVel.Exceptions.MetaDataNotFoundException;

import DLM.BaseDLM;

import Server.RepositoryServices.ReposRelnDefinition;

import Zenlalor.relationshipServicesRuntime.RelationshipRuntimeTestUtility;
import Zenlalor.relationshipServicesRuntime.RelationshipRuntimeUtilityException;

import java.math.BigDecimal;
import java.util.Vector;

public class DtpStoredProcedure extends BaseDLM
{
	public static final String copyrights1 = "Licensed Material - Property of IBM"
		+ " " + "IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. "
		+ "US Government Users Restricted Rights - Use, duplication or"
		+ "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	public static final String copyrights = "Licensed Material - Property of IBM"
	+ " " + "IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. "
	+ "US Government Users Restricted Rights - Use, duplication or"
	+ "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    /**
     * Returned unchanged when the stored procedure's outputs match the expected values.
     */
    private static String SUCCESS = "SUCCESS";
    /**
     * Default result of StoredProc_noTable, kept unless every comparison passes.
     */
    private static String FAILED = "FAILED";
	/**
	 * Joins the lines of each procedure text so every SQL statement sits on its own line in the
	 * text sent to the database.
	 */
	public static final String lineSeparator = "\n";

	/******************************************************************************
	 * Title:        StoredProc_noTable()
	 * Description: This code tests the stored procedure which does not update any table.
	 * Return: SUCCESS (if sp execution is successful)
	 *		   FAILED  (otherwise)
	 *****************************************************************************/
	 public String StoredProc_noTable()
	{
		// Prefixed to every exception message so the caller can tell which test produced the
		// error.
		String methodName = "Method name = StoredProc_noTable. ";
		DtpConnection connectn = null;
		String stmtCreateSP;
		String renStr = FAILED;

		try {
			// The relationship must be installed before getRelConnection can return a connection
			// for it.
			RelationshipRuntimeTestUtility.installRelationship(true);
		} catch (RelationshipRuntimeUtilityException e) {
			e.printStackTrace();
			return methodName + e.getMessage();
		}

		// get connection object for the given relationship definition.
		try {
				connectn = getRelConnection(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME);
		} catch (DtpConnectionException e) {
			e.printStackTrace();
			return methodName + e.getMessage();
		}
		ReposRelnDefinition relationshipDescriptor;
		try
		{
			relationshipDescriptor = EngineGlobals
					.getEngine().getRelationship(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME);
		}
		catch (MetaDataNotFoundException e)
		{
			return methodName + e.getMessage();
		}
		// All three supported dialects declare getWilson with the same parameter order (name IN,
		// name OUT, number IN, number OUT), so the positions given to UserStoredProcedureParam
		// below fit whichever branch is taken.
		int runTimeDBMS = relationshipDescriptor.getDBMS();
		// Oracle
		if (runTimeDBMS == 3)
		{
			// The procedure copies the name and returns the absolute value of the number, which is
			// what the later comparison checks.
			stmtCreateSP = "CREATE OR REPLACE PROCEDURE getWilson(v_NameIN IN VARCHAR2, v_NameOUT OUT VARCHAR2, v_numberIN IN NUMBER, v_numberOUT OUT NUMBER) IS" + lineSeparator +
				"BEGIN" + lineSeparator + 
				"  IF v_numberIN < 0 THEN" + lineSeparator + 
				"    v_NameOUT := v_NameIN; " + lineSeparator + 
				"    v_numberOUT := -v_numberIN; " + lineSeparator + 
				"  ELSE " + lineSeparator + 
				"    v_NameOUT := v_NameIN; " + lineSeparator + 
				"    v_numberOUT := v_numberIN;" + lineSeparator +
				"  END IF; " + lineSeparator + 
				"END;";
		}
		// DB2
		else if (runTimeDBMS == 5)
		{
			stmtCreateSP = "CREATE PROCEDURE getWilson(IN v_NameIN VARCHAR(255), OUT v_NameOUT VARCHAR(255), IN v_numberIN INT, OUT v_numberOUT INT) " + lineSeparator +
			"LANGUAGE SQL" + lineSeparator + 
			"BEGIN" + lineSeparator + 
			"  IF v_numberIN < 0 THEN" + lineSeparator + 
			"    SET v_NameOUT = v_NameIN; " + lineSeparator + 
			"    SET v_numberOUT = -1 * v_numberIN; " + lineSeparator + 
			"  ELSE " + lineSeparator + 
			"    SET v_NameOUT = v_NameIN; " + lineSeparator + 
			"    SET v_numberOUT = v_numberIN;" + lineSeparator +
			"  END IF; " + lineSeparator + 
			"END";
		}
		// MS SQL Server
		else if (runTimeDBMS == 1)
		{
			stmtCreateSP = "CREATE PROCEDURE getWilson " + lineSeparator +
			"@v_NameIN VARCHAR(256), " + lineSeparator + 
			"@v_NameOUT VARCHAR(256) OUT, " + lineSeparator + 
			"@v_numberIN int, " + lineSeparator + 
			"@v_numberOUT int OUT " + lineSeparator + 
			"AS " + lineSeparator + 
			"BEGIN" + lineSeparator + 
			"  IF @v_numberIN < 0 " + lineSeparator + 
			"    begin " + lineSeparator + 
			"      select @v_NameOUT = (select @v_NameIN) " + lineSeparator + 
			"      select @v_numberOUT = -@v_numberIN " + lineSeparator + 
			"    end " + lineSeparator + 
			"  ELSE " + lineSeparator + 
			"    begin " + lineSeparator + 
			"      select @v_NameOUT = @v_NameIN " + lineSeparator + 
			"      select @v_numberOUT = @v_numberIN" + lineSeparator +
			"    end " + lineSeparator + 
			"END";
		}
		else
		{
			// Any other DBMS code returns before any SQL runs, and this message has no methodName
			// prefix.
			return  "Invalid database type";
		}
		// create the SP
		try
		{
			// The procedure has to exist before execStoredProcedure calls it by name.
			connectn.executeSQL(stmtCreateSP);
		} catch (DtpConnectionException e) {
			return methodName + e.getMessage();
		}

		try
		{
			// create the param vector
			Vector paramData = new Vector(4);
			// specify the stored procedure name that you want to call
			String sProcName = "getWilson";


			// create an IN Param for the stored procedure call (first argument is the parameter position)
			UserStoredProcedureParam arg_in1 = new UserStoredProcedureParam(1,"String","Wilson","IN","arg_in1");

			// Position 3 is the number IN argument. 12 is non-negative, so getWilson should return
			// 12 in position 4.
			UserStoredProcedureParam arg_in2 = new UserStoredProcedureParam(3, "Integer", new Integer(12), "IN", "arg_in2");

			// create an Out Param for the stored procedure call
			UserStoredProcedureParam arg_out1 = new UserStoredProcedureParam(2, "String", " " , "OUT", "arg_out1");
			
			// Its value is read back from paramData after the call, not from the value set here.
			UserStoredProcedureParam arg_out2 = new UserStoredProcedureParam(4, "Integer", new Integer(0), "OUT", "arg_out2");

			// Elements are added in parameter-position order 1 to 4, so vector indexes 1 and 3
			// hold the two OUT parameters.
			paramData.addElement(arg_in1);
			paramData.addElement(arg_out1);
			paramData.addElement(arg_in2);
			paramData.addElement(arg_out2);


			// execute the stored procedure
			connectn.execStoredProcedure(sProcName, paramData);


			// read the OUT params back from the param vector
			arg_out1 = (UserStoredProcedureParam) paramData.elementAt(1);
			// Index 3 in the vector is position 4, the number OUT parameter.
			arg_out2 = (UserStoredProcedureParam) paramData.elementAt(3);

			String out1 = (String) arg_out1.getParamValue();
			int out2;
			// The numeric OUT value is accepted as either BigDecimal or Integer and turned into an
			// int either way.
			if (arg_out2.getParamValue() instanceof BigDecimal)
				out2 = ((BigDecimal)arg_out2.getParamValue()).intValue();
			else
				out2 = ((Integer)arg_out2.getParamValue()).intValue();
			
			String in1 = (String) arg_in1.getParamValue();
			int in2 = ((Integer)arg_in2.getParamValue()).intValue();


			// then compare the results
			// with the expected data
			if (out1.equals(in1))
			{
				// Trace: in2 = 12 is not negative, so the else branch compares out2 with 12. An
				// input of -5 would instead expect out2 = 5.
				if (in2 < 0)
				{
					if (out2 == -in2)
						renStr = SUCCESS;
				}
				else if (out2 == in2)
					renStr = SUCCESS;
			}
						
			// now delete the sp
			String stmtDropSP = "DROP PROCEDURE getWilson";
			// The drop runs after the comparison whatever its outcome, so a failed match still
			// removes the procedure before FAILED is returned.
			connectn.executeSQL(stmtDropSP);
			return renStr;

		} catch (DtpConnectionException e) {
			return methodName + e.getMessage();
		}
	}

	/** Function to cleanup created objects after test case
	 * @return String
	 */
	public String cleanup()
	{
		// Removes the relationship installed by StoredProc_noTable. If that fails, the exception
		// message is returned instead of SUCCESS.
		try {
				RelationshipRuntimeTestUtility.unInstallRelationship();
		}
		catch (RelationshipRuntimeUtilityException e)
		{
			return e.getMessage();
		}

		return SUCCESS;
	}
}
