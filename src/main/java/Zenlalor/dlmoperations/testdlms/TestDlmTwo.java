package Zenlalor.dlmoperations.testdlms;

import Collaboration.BusObj;

import PrineVel.BaseRunTimes.RunTimeEntityException;
import PrineVel.CxExecutionContext;

import DLM.BaseDLM;

import Zenlalor.dlmoperations.DlmTestManager;

import java.util.Hashtable;

/**
 * This DLM test class exercises BaseDLM's logMessage and raiseException
 * methods.
 *
 *
 */
public class TestDlmTwo extends BaseDLM
{

    public static final String copyrights1 = "Licensed Material - Property of Examplesoft Examplesoft(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright Examplesoft 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
    public static final String copyrights = "Licensed Material - Property of Examplesoft Examplesoft(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright Examplesoft 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Examplesoft.";

    /**
     * Same name-to-case mapping as the other test DLMs. Unknown names make executeMethod return
     * null.
     */
    private static Hashtable _dispatchTable = new Hashtable();

    static
    {
        _dispatchTable.put("dlmLogMsgTest", new Integer(0));
        _dispatchTable.put("dlmRaiseExceptionTest", new Integer(1));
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
        // Every input must be a BusObj, checked before dispatch. An empty array passes.
        for (int i = 0; i < inParms.length; i++)
        {
            if (!(inParms[i] instanceof BusObj))
            {
                throw new RunTimeEntityException("TestDlmTwo: inParms[" + i + "] not a BusObj");
            }
        }
        switch (methodId.intValue())
        {
            case 0:
                retParms = dlmLogMsgTest_Method((BusObj[]) inParms);
            break;
            case 1:
                retParms = dlmRaiseExceptionTest_Method((BusObj[]) inParms);
            break;
            default:
        }
        return retParms;
    }// executeMethod

    /**
     * Inputs: ignored Outputs: 'Customer' and 'Contact' business objects
     * @param inParms BusObj[] input array
     * @return new/constructed BusObj[2] array of 'Customer' and
     *         'Contact' BusObjs
     * @exception RunTimeEntityException
     */
    private Object[] dlmLogMsgTest_Method(BusObj[] inParms)
            throws RunTimeEntityException
    {
        // Inputs are never read, so any number of BusObjs, including none, is accepted.
        BusObj[] outParms = new BusObj[2];
        try
        {
            // Construct (new) dummy "Customer" and "Contact" BusObj's
            outParms[0] = DlmTestManager.genBusObj("Customer");
            outParms[1] = DlmTestManager.genBusObj("Contact");
        }
        catch (Exception e)
        {
            throw new RunTimeEntityException("DLM Failure on BusObj operation", e.toString());
        }
        // Logged only after both objects were built, because a build failure throws before this
        // line. Passes 0 as the second argument.
        logMessage("dlmLogMsgTest constructing Customer and Contact BusObj output parms", 0);
        return outParms;
    }// dlmLogMsgTest_Method

    /**
     * Inputs: ignored Outputs: none (raises an exception)
     * @param inParms BusObj[] input array
     * @return new/constructed BusObj[2] array
     * @exception RunTimeEntityException
     */
    private Object[] dlmRaiseExceptionTest_Method(BusObj[] inParms)
            throws RunTimeEntityException
    {
        BusObj[] outParms = new BusObj[2];
        try
        {
            // Construct (new) dummy "Customer" and "Contact" BusObj's
            outParms[0] = DlmTestManager.genBusObj("Customer");
            outParms[1] = DlmTestManager.genBusObj("Contact");
        }
        catch (Exception e)
        {
            throw new RunTimeEntityException("DLM Failure on BusObj operation", e.toString());
        }
        // The outputs are built first, so a genBusObj failure appears as the wrapped DLM failure
        // rather than as this exception. The return below runs only if raiseException returns
        // normally.
        raiseException("AnyException", "dlmRaiseExceptionTest Expected Exception");
        return outParms;
    }// dlmRaiseExceptionTest_Method
    
}// TestDlmTwo
