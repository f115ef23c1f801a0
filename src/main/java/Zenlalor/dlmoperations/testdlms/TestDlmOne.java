package Zenlalor.dlmoperations.testdlms;

import Collaboration.BusObj;

import PrineVel.BaseRunTimes.RunTimeEntityException;
import PrineVel.CxExecutionContext;

import DLM.BaseDLM;

import Zenlalor.dlmoperations.DlmTestManager;

import java.util.Hashtable;

/**
 *
 * This DLM test class implements several dispatched methods that copy,
 * modify or generate business objects.
 *
 *
 */
public class TestDlmOne extends BaseDLM
{

    public static final String copyrights1 = "Licensed Material - Property of Examplesoft Examplesoft(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright Examplesoft 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
    public static final String copyrights = "Licensed Material - Property of Examplesoft Examplesoft(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright Examplesoft 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Examplesoft.";

    /**
     * Names map to the switch cases in executeMethod. Keep the two in step when adding a method.
     */
    private static Hashtable _dispatchTable = new Hashtable();

    static
    {
        _dispatchTable.put("dlmInitTest", new Integer(0));
        _dispatchTable.put("dlmSingleTest", new Integer(1));
        _dispatchTable.put("dlmMultipleTest", new Integer(2));
        _dispatchTable.put("dlmRegisterTest", new Integer(3));
    }

    public Object[] executeMethod(String methodName, Object[] inParms, CxExecutionContext ctx)
            throws RunTimeEntityException
    {
        Object[] retParms = null;
        Integer methodId = (Integer) _dispatchTable.get(methodName);

        // Unknown names return null rather than throwing.
        if (methodId == null) // A method not in this test harness
        {
            return (Object[]) null;
        }
        // Every element must be a BusObj, checked before dispatch. The first one that is not
        // aborts the call with its index.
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
                retParms = dlmInitTest_Method((BusObj[]) inParms);
            break;
            case 1:
                retParms = dlmSingleTest_Method((BusObj[]) inParms);
            break;
            case 2:
                retParms = dlmMultipleTest_Method((BusObj[]) inParms);
            break;
            case 3:
                retParms = dlmRegisterTest_Method((BusObj[]) inParms);
            break;
            // Reached only for an id that is in the table but has no case. retParms then stays
            // null.
            default:
        }
        return retParms;
    }// executeMethod

    /**
     * Inputs: two business objects. Outputs: copies of the two inputs in
     * swapped order.
     * @param inParms BusObj[2] array of input BusObjs
     * @return BusObj[2] array of the copied second and first input
     * @exception RunTimeEntityException
     */
    private Object[] dlmInitTest_Method(BusObj[] inParms)
            throws RunTimeEntityException
    {
        // Needs at least two inputs. With fewer, the index error is caught below and reported as a
        // DLM failure. Each output is a new object of the input's type filled by copy, so the
        // input references themselves are never returned. Example: inputs (A, B) give outputs
        // (copy of B, copy of A).
        BusObj[] outParms = new BusObj[2];
        try
        {
            // Copy of the second input
            outParms[0] = new BusObj(inParms[1].getType());
            outParms[0].copy(inParms[1]);

            // Copy of the first input
            outParms[1] = new BusObj(inParms[0].getType());
            outParms[1].copy(inParms[0]);

            return outParms;
        }
        catch (Exception e)
        {
            throw new RunTimeEntityException("DLM Failure on BusObj operation", e.toString());
        }
    }// dlmInitTest_Method

    /**
     * Inputs: a business object. Outputs: a copy of it with a modified
     * 'LastName'; void (null) output
     * @param inParms BusObj[1] array of input BusObj
     * @return BusObj[2] modified copy and 'null' object
     * @exception RunTimeEntityException
     */
    private Object[] dlmSingleTest_Method(BusObj[] inParms)
            throws RunTimeEntityException
    {
        // Two slots although only one input is read. Callers always get null in the second slot.
        BusObj[] outParms = new BusObj[2];
        try
        {
            // Copy of the first input
            outParms[0] = new BusObj(inParms[0].getType());
            outParms[0].copy(inParms[0]);

            // Must come after the copy, which would otherwise overwrite this value.
            outParms[0].set("LastName", "busObjLastNameMODIFIED");

            // second output is left empty
            outParms[1] = (BusObj) null;

            return outParms;
        }
        catch (Exception e)
        {
            throw new RunTimeEntityException("DLM Failure on BusObj operation", e.toString());
        }
    }// dlmSingleTest_Method

    /**
     * Inputs: 'Contact' business object; 'Clarify_Contact' business object.
     * Outputs: copy of the 'Clarify_Contact'; copy of the 'Contact' with the
     * 'Clarify_Contact' LastName
     * @param inParms BusObj[2] array of 'Contact' and 'Clarify_Contact'
     *            BusObjs
     * @return BusObj[2] array of 'Clarify_Contact' and updated
     *         'Contact' BusObjs
     * @exception RunTimeEntityException
     */
    private Object[] dlmMultipleTest_Method(BusObj[] inParms)
            throws RunTimeEntityException
    {
        BusObj[] outParms = new BusObj[2];
        // Checked before the try block, so a type mismatch keeps this message instead of the
        // generic DLM failure. Order matters: Clarify_Contact first and Contact second is
        // rejected. Fewer than two inputs fail here with an unwrapped index error.
        if ((!inParms[0].getType().equals("Contact"))
                || (!inParms[1].getType().equals("Clarify_Contact")))
        {
            throw new RunTimeEntityException("Expected Contact and Clarify_Contact overloaded inputs");
        }
        try
        {
            // Copy of the "Clarify_Contact" BusObj
            outParms[0] = new BusObj(inParms[1].getType());
            outParms[0].copy(inParms[1]);

            // Update "Contact" BusObj
            outParms[1] = new BusObj(inParms[0].getType());
            outParms[1].copy(inParms[0]);
            // Set after the copy, so the Contact keeps all its own fields except LastName, which
            // comes from the Clarify_Contact.
            outParms[1].set("LastName", inParms[1].get("LastName"));

            return outParms;
        }
        catch (Exception e)
        {
            throw new RunTimeEntityException("DLM Failure on BusObj operation", e.toString());
        }
    }// dlmMultipleTest_Method

    /**
     * Inputs: ignored. Outputs: a newly generated 'Clarify_Contact'
     * business object
     * @param inParms BusObj[] input array
     * @return BusObj[1] new 'Clarify_Contact' BusObj
     * @exception RunTimeEntityException
     */
    private Object[] dlmRegisterTest_Method(BusObj[] inParms)
            throws RunTimeEntityException
    {
        // inParms is never read, so an empty input array works.
        BusObj[] outParms = new BusObj[1];
        try
        {
            // Construct (new) dummy "Clarify_Contact" BusObj
            outParms[0] = DlmTestManager.genBusObj("Clarify_Contact");

            return outParms;
        }
        catch (Exception e)
        {
            throw new RunTimeEntityException("DLM Failure on BusObj operation", e.toString());
        }
    }// dlmRegisterTest_Method
    
}// TestDlmOne
