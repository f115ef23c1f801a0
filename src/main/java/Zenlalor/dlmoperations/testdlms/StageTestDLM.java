/*
 * Routes a named call to a handler that builds a fresh 'Contact' business object from the first
 * input's FirstName and LastName. executeMethod maps the name to a numeric id through a shared
 * static table, requires every input to be a BusObj, then switches on the id to reach the handler.
 */
package Zenlalor.dlmoperations.testdlms;

import Collaboration.BusObj;

import PrineVel.BaseRunTimes.RunTimeEntityException;
import PrineVel.CxExecutionContext;

import DLM.BaseDLM;

import Zenlalor.dlmoperations.DlmTestManager;

import java.util.Hashtable;

/**
 * This DLM test class implements a single dispatched method that builds a
 * new 'Contact' business object from its input.
 *
 */
public class StageTestDLM extends BaseDLM
{

    public static final String copyrights1 = "Licensed Material - Property of Examplesoft Examplesoft(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright Examplesoft 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
    public static final String copyrights = "Licensed Material - Property of Examplesoft Examplesoft(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright Examplesoft 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Examplesoft.";

    /**
     * Static and shared by all instances, filled once when the class loads; a null methodName
     * makes Hashtable.get throw NullPointerException.
     */
    private static Hashtable _dispatchTable = new Hashtable();

    static
    {
        // The id must match a case label in executeMethod's switch; a name added here without a
        // case returns null.
        _dispatchTable.put("dlmStageNewTest", new Integer(0));
    }

    public Object[] executeMethod(String methodName, Object[] inParms, CxExecutionContext ctx)
            throws RunTimeEntityException
    {
        Object[] retParms = null;
        Integer methodId = (Integer) _dispatchTable.get(methodName);

        if (methodId == null) // A method not in this test harness
        {
            return (Object[]) null;
        }
        // A null element fails instanceof and raises the exception. The array cast below also
        // needs the array itself to be created as BusObj[]; an Object[] holding only BusObjs
        // passes this loop but fails that cast. An empty array passes too.
        for (int i = 0; i < inParms.length; i++)
        {
            if (!(inParms[i] instanceof BusObj))
            {
                throw new RunTimeEntityException("TestDlmOne: inParms[" + i + "] not a BusObj");
            }
        }
        switch (methodId.intValue())
        {
            case 0:
                retParms = dlmStageNewTest_Method((BusObj[]) inParms);
            break;
            default:
        }
        return retParms;
    }// executeMethod

    /**
     * Inputs: business object carrying 'FirstName' and 'LastName'. Outputs:
     * new 'Contact' business object with those values.
     * @param inParms BusObj inParms
     * @return new Contact
     * @exception RunTimeEntityException
     */
    private Object[] dlmStageNewTest_Method(BusObj[] inParms)
            throws RunTimeEntityException
    {
        BusObj[] outParms = new BusObj[1];
        try
        {
            outParms[0] = DlmTestManager.genBusObj("Contact");

            // Only inParms[0] is read and any further inputs are ignored; an empty array makes
            // this index throw, and that is caught below.
            outParms[0].set("FirstName", inParms[0].get("FirstName"));
            outParms[0].set("LastName", inParms[0].get("LastName"));

            return outParms;
        }
        catch (Exception e)
        {
            // Every failure is rethrown with its toString text, including a failed genBusObj or a
            // missing first input, so the original exception type is not kept.
            throw new RunTimeEntityException("DLM Failure on BusObj operation", e.toString());
        }
    }// dlmStageNewTest_Method

}// StageTestDLM
