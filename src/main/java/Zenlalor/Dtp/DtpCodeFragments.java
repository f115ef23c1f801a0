package Zenlalor.Dtp;

import PrineVel.Dtp.DtpConnection;
import PrineVel.Exceptions.DtpConnectionException;
import PrineVel.Exceptions.RelationshipRuntimeException;

import DLM.BaseDLM;

import Server.RelationshipServices.Relationship;

import Zenlalor.relationshipServicesRuntime.RelationshipRuntimeTestUtility;
import Zenlalor.relationshipServicesRuntime.RelationshipRuntimeUtilityException;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Code fragments
 * -------------------------
 * Title: DtpCodeFragments : The name of the method is given on the top of every method.
 * Description: Runs DtpConnection code fragments against the relationship runtime tables.
 *
 */

public class DtpCodeFragments extends BaseDLM
{
    public static final String copyrights1 = "Licensed Material - Property of IBM"
            + " " + "IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. "
            + "US Government Users Restricted Rights - Use, duplication or"
            + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    public static final String copyrights = "Licensed Material - Property of IBM"
            + " " + "IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. "
            + "US Government Users Restricted Rights - Use, duplication or"
            + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    private static String SUCCESS = "SUCCESS";
    private static String RELATIONSHIP_DEFN_NAME = "Login";

    /******************************************************************************
     * Title:        DBQuery()
     * Description: The following method provides the testing of RT Relationship
     *              Service.
     * Return:      SUCCESS, or the method name followed by an error message.
     *****************************************************************************/
    public String DBQuery()
    {
        String methodName = "Method name = DBQuery. ";
        try {
            // The relationship must be installed before participants can be added to it. Every
            // failure in this method returns the method name plus the message rather than
            // throwing.
            RelationshipRuntimeTestUtility.installRelationship(true);
        } catch (RelationshipRuntimeUtilityException e) {
            return methodName + e.getMessage();
        }

        Vector theRow;
        Enumeration theRowEnum;
        int theColumn1;
        String theColumn2;
        Timestamp theColumn3;
        DtpConnection connectn;
        // Add two participants to the test relationship.
        try {

            Relationship.addParticipant(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, 1, "Jordan");
            // The first query expects INSTANCEID = 2 to return "ValreDor", the value given with
            // 2 in this call.
            Relationship.addParticipant(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, 2, "ValreDor");

            theRow = null;
            theRowEnum = null;
            theColumn1 = 0;
            theColumn2 = null;
            theColumn3 = null;
            connectn = null;
        } catch (RelationshipRuntimeException e) {
            return methodName + e.getMessage();
        }
        // One connection, bound to the relationship definition's database, is reused for both
        // queries below.
        try {
            // get connection object for the given relationship definition.
            connectn = getRelConnection(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME);
        } catch (DtpConnectionException e) {
            return methodName + e.getMessage();
        }
        try {
            // specify query statement for retrieving data base data and preparing the result set.
            String QUERY = "select data from RelRT_T where INSTANCEID = 2";

            // execute query stmt, query will be executed and result set will be created.
            connectn.executeSQL(QUERY);
            // Checks if the result set has any further rows.
            // keep checking for result set row as long hasMoreRows method return true.
            while (connectn.hasMoreRows())
            {
                // nextRow returns one Vector element per selected column, in select-list order.
                theRow = connectn.nextRow();
                int i = 0;
                // Check the size of returned Vector from DtpConnection object
                // if the row does not have exactly 1 column then not valid.
                if ((i = theRow.size()) != 1)
                {
                    // The first row with the wrong column count ends the test; later rows are not
                    // examined.
                    return methodName + "Expected result set size = 1," + " Resulting result state size = " + i;
                }
                // Compare the expected column value with actual value.
                theRowEnum = theRow.elements();
                // If the query returns no rows, the loop never runs and this step passes.
                if (theRowEnum.hasMoreElements())
                {
                    // The cast requires the data column to come back as a String.
                    theColumn2 = (String) theRowEnum.nextElement();
                    if (!theColumn2.equals("ValreDor")) {
                        return methodName + "Expected result = ValreDor," + " Resulting result = " + theColumn2;
                    }
                }
            }
        } catch (DtpConnectionException e) {
            return methodName + e.getMessage();
        }
        try {
            // Select a value from data base,
            String QUERY = "select INSTANCEID, data, TSTAMP from RelRT_T where STATUS = 0";
            // or update, insert or delete a data from database using following method.
            connectn.executeSQL(QUERY);
            // Checks if the result set has any further rows.
            while (connectn.hasMoreRows())
            {
                // Fetch the next row.
                theRow = connectn.nextRow();
                // Enumerates the columns of the row.
                theRowEnum = theRow.elements();
                int i = 0;
                // Check the size of returned Vector from DtpConnection object
                // if the row does not have exactly 3 columns then not valid.
                if ((i = theRow.size()) != 3)
                {
                    return methodName + "Expected result set size = 3," + " Resulting result state size = " + i;
                }
                // Read the column values; the id may come back as BigDecimal or Integer.
                if (theRowEnum.hasMoreElements())
                {
                    // A type other than BigDecimal or Integer throws ClassCastException, which the
                    // DtpConnectionException handler does not catch.
                    Object temp = theRowEnum.nextElement();
                        if (temp instanceof BigDecimal)
                            theColumn1 =((BigDecimal)temp).intValue();
                        else
                            theColumn1 = ((Integer)temp).intValue();
                    // This relies on the select-list order INSTANCEID, data, TSTAMP. Here the step
                    // checks only the column count and the column types through the casts.
                    theColumn2 = (String) theRowEnum.nextElement();
                    theColumn3 = (Timestamp) theRowEnum.nextElement();
                }
            }

        } catch (DtpConnectionException e) {
            return methodName + e.getMessage();
        }
        return SUCCESS;
    }

    /** Function to cleanup created objects after test case
     * @return String
     */
    public String cleanup()
    {
    	try {
				// Removes the installed relationship. A failure here returns only the message,
				// without the method-name prefix.
				RelationshipRuntimeTestUtility.unInstallRelationship();
		}
    	catch (RelationshipRuntimeUtilityException e)
    	{
    		return e.getMessage();
    	}

        return SUCCESS;
    }
}
