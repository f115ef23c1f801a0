/*
 * Runs checks against data-mapping objects held by the running engine. Each public test records
 * its name, fetches a named map through setupTheDlm and builds sample business objects with
 * genBusObj. It then runs the map method whose name equals the test name and returns a string
 * giving success, a failure message or the exception text. Tests catch their exceptions instead of
 * throwing them. The fetched map and the sample objects sit in static fields, and cleanup clears
 * them in each finally block; concurrent calls would overwrite one another's fields.
 */
package Zenlalor.dlmoperations;

import Collaboration.BusObj;

import PrineVel.BaseRunTimes.RunTimeEntityException;
import PrineVel.BusinessObject;
import PrineVel.CxExecutionContext;
import PrineVel.CxObjectAttr;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.CxEngineObjectNotFound;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;
import PrineVel.Exceptions.InterchangeExceptions;

import DLM.BaseDLM;

import Server.InterchangeServerMain;
import Server.RepositoryServices.ReposDLM;

/**
 * All members are static, so tests are called through the class and share one set of fields.
 */
public class DlmTestManager {
    public final static String copyrights1 =
    "Licensed Material - Property of IBM " +
    "IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. " +
    "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
    "US Government Users Restricted Rights - Use, duplication or" +
    "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    public final static String copyrights =
    "Licensed Material - Property of IBM " +
    "IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. " +
    "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
    "US Government Users Restricted Rights - Use, duplication or" +
    "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * Business object type names given to genBusObj and compared with getType() on the map's
     * outputs.
     */
    private final static String DLMTESTEMPLOYEE   = "DLMTestEmployee";
    private final static String CUSTOMER          = "Customer";
    private final static String CONTACT           = "Contact";
    private final static String CLARIFY_CONTACT   = "Clarify_Contact";
    private final static String LAST_NAME_ATTR    = "LastName";
    private final static String FIRST_NAME_ATTR    = "FirstName";
    /**
     * TestDlmOne serves the init, single, multiple and register tests, TestDlmTwo the log and
     * raise tests, and StageTestDLM the staging test.
     */
    private final static String TEST_DLM_ONE      = "TestDlmOne";
    private final static String TEST_DLM_TWO      = "TestDlmTwo";
    private final static String STAGETESTDLM       = "StageTestDLM";

    private static String     serverName;
    /**
     * Also passed as the method name to executeMethod, so each test relies on the map defining a
     * method with exactly this name.
     */
    private static String     currTestName;
    private static BaseDLM    theDlm        = null;
    private static BusObj     busObj0       = null;
    private static BusObj     busObj1       = null;
    private static String       bo0LastName;
    private static String       bo1LastName;

    /**
     * Arguments for cleanup: UNREGISTER also deletes the map from the engine's object registry,
     * while LEAVE_REGISTERED only releases it.
     */
    private static final boolean UNREGISTER = true;
    private static final boolean LEAVE_REGISTERED = false;
    /**
     * Input 0 & 1 are the same type; their names are expected to be swapped
     * by the DLM, so 2nd retarg LAST_NAME=="busObj0LastNameZERO".
     */
    public static String
    dlmInitTest()
    {
        // Set first because the same string selects the map method run below.
        currTestName = "dlmInitTest";
        BusObj[] dlmInParms = new BusObj[2];
        BusObj[] dlmOutParms = new BusObj[2];
        CxExecutionContext ctx = null;
        String retStr = null;

        try
        {
            setupTheDlm(TEST_DLM_ONE);

            busObj0 = genBusObj(DLMTESTEMPLOYEE);
            busObj1 = genBusObj(DLMTESTEMPLOYEE);
            busObj0.set(LAST_NAME_ATTR, "busObj0LastNameZERO");
            busObj1.set(LAST_NAME_ATTR, "busObj1LastNameONE");

            dlmInParms[0] = busObj0;
            dlmInParms[1] = busObj1;

            // The result replaces the arrays allocated above; a non-BusObj array or one with fewer
            // than two entries makes the cast or index throw, and the catch returns that text.
            dlmOutParms = (BusObj[])theDlm.executeMethod(currTestName, dlmInParms, ctx);

            // Input 0 holds busObj0LastNameZERO, so a swap puts that value in slot 1; an unswapped
            // result leaves busObj1LastNameONE there and gives the failure text.
            if ("busObj0LastNameZERO".equals(
                dlmOutParms[1].get(LAST_NAME_ATTR)))
            {
                retStr = currTestName + " succeeds";
            }
            else
            {
                retStr = "dlmInParms[0] to dlmOutParms[1] swap failed";
            }
        }
        catch (Exception e)
        {
            retStr = e.toString();
        }
        finally
        {
            // Runs on pass, fail or exception, and leaves TestDlmOne registered so later tests can
            // still fetch it.
            cleanup(LEAVE_REGISTERED);
        }

        return retStr;
    }

    /**
     * Single in & single out parm;
     * expected 1st out/retarg name=="busObjLastNameMODIFIED".
     */
    public static String
    dlmSingleTest()
    {
        currTestName = "dlmSingleTest";
        BusObj[] dlmInParms = new BusObj[1];
        BusObj[] dlmOutParms = new BusObj[2];
        CxExecutionContext ctx = null;
        String retStr = null;

        try
        {
            setupTheDlm(TEST_DLM_ONE);

            busObj0 = genBusObj(DLMTESTEMPLOYEE);
            busObj0.set(LAST_NAME_ATTR, "busObj0LastNameZERO");

            dlmInParms[0] = busObj0;

            // Only one input is passed; the map must rewrite its last name rather than copy
            // busObj0LastNameZERO through.
            dlmOutParms = (BusObj[])theDlm.executeMethod(currTestName, dlmInParms, ctx);

            // Calling equals on the literal means a null LastName gives the failure text instead
            // of an exception.
            if ("busObjLastNameMODIFIED".equals(
                dlmOutParms[0].get(LAST_NAME_ATTR)))
            {
                retStr = currTestName + " succeeds";
            }
            else
            {
                retStr = currTestName + " dlmOutParms[0] name change failed";
            }
        }
        catch (Exception e)
        {
            retStr = e.toString();
        }
        finally
        {
            cleanup(LEAVE_REGISTERED);
        }

        return retStr;
    }

    /**
     * Inputs aren't the same type BUT expect 2nd retarg
     * to be copy of input0 and 1st retarg to be copy of input1.
     */
    public static String
    dlmMultipleTest()
    {
        currTestName = "dlmMultipleTest";
        BusObj[] dlmInParms = new BusObj[2];
        BusObj[] dlmOutParms = new BusObj[2];
        CxExecutionContext ctx = null;
        String retStr = null;

        try
        {
            setupTheDlm(TEST_DLM_ONE);

            // The two inputs have different types, so the output types show which input reached
            // which slot.
            busObj0 = genBusObj(CONTACT);
            busObj1 = genBusObj(CLARIFY_CONTACT);
            busObj0.set(LAST_NAME_ATTR, "Contact ZERO");
            busObj1.set(LAST_NAME_ATTR, "Contact starring Jodie Foster");

            dlmInParms[0] = busObj0;
            dlmInParms[1] = busObj1;

            dlmOutParms =
             (BusObj[])theDlm.executeMethod(currTestName, dlmInParms, ctx);

            // With short-circuit &&, the name is read only when both types match; a null LastName
            // in slot 1 throws here and the catch reports it.
            if (dlmOutParms[0].getType().equals(CLARIFY_CONTACT) &&
                dlmOutParms[1].getType().equals(CONTACT) &&
                dlmOutParms[1].get(LAST_NAME_ATTR).equals("Contact starring Jodie Foster"))
            {
                retStr = currTestName + " succeeds";
            }
            else
            {
                retStr = "dlmInParms[0] to dlmOutParms[1] swap failed";
            }
        }
        catch (Exception e)
        {
            retStr = e.toString();
        }
        finally
        {
            cleanup(LEAVE_REGISTERED);
        }

        return retStr;
    }

    /**
     * Expects looking up a nonexistent DLM to throw CxEngineObjectNotFound.
     */
    public static String
    dlmNoExistTest()
    {
        currTestName = "dlmNoExistTest";

        BusObj[] dlmInParms = new BusObj[2];
        BusObj[] dlmOutParms = new BusObj[2];
        CxExecutionContext ctx = null;
        String retStr = null;

        try
        {
            // No map by this name is expected, so the engine lookup should throw before anything
            // is built.
            setupTheDlm("TestBogusDlm");

            // Reached only if the lookup returned without throwing.
            retStr = "setupTheDlm(\"TestBogusDlm\") did not throw the expected exception";
        }
        catch (Exception e)
        {
            // Any other exception type counts as a failure and its text is returned.
            if (e instanceof CxEngineObjectNotFound)
            {
                retStr = currTestName + " succeeds";
            }
            else
            {
                retStr = e.toString();
            }
        }
        finally
        {
            // cleanup is not called here; only theDlm is reset, and serverName keeps the value
            // setupTheDlm gave it.
            theDlm = null;
        }

        return retStr;
    }

    /**
     * Verify that registering a DLM works.
     */
    public static String
    dlmRegisterTest()
    {
        currTestName = "dlmRegisterTest";
        BusObj[] dlmInParms = new BusObj[2];
        BusObj[] dlmOutParms = new BusObj[1];
        CxExecutionContext ctx = null;
        String retStr = null;

        try
        {
            // Loads the map definition from the repository and registers it with the engine before
            // the lookup, so the test covers registration followed by retrieval.
            ReposDLM helperDlm = new ReposDLM("Helper");
            ReposDLM testDlm = helperDlm.retrieve(TEST_DLM_ONE,"*.*.*");
            EngineGlobals.getEngine().registerDLM(testDlm);

            setupTheDlm(TEST_DLM_ONE);

            // No attributes are set; only the type of output slot 0 is checked.
            busObj0 = genBusObj(CONTACT);
            busObj1 = genBusObj(CUSTOMER);

            dlmInParms[0] = busObj0;
            dlmInParms[1] = busObj1;

            dlmOutParms = (BusObj[])theDlm.executeMethod(currTestName, dlmInParms, ctx);

            if (dlmOutParms[0].getType().equals(CLARIFY_CONTACT))
            {
                retStr = currTestName + " succeeds";
            }
            else
            {
                retStr = "1st retparm s/b " + CLARIFY_CONTACT + ", not " +
                    dlmOutParms[0].getType();
            }
        }
        catch (Exception e)
        {
            retStr = e.toString();
        }
        finally
        {
            // Unregisters TestDlmOne, so any later test that fetches it depends on it being
            // registered again.
            cleanup(UNREGISTER);
        }

        return retStr;
    }

    /**
     * Unregisters StageTestDLM, registers it again from the repository
     * and expects it to map a Clarify_Contact to a Contact.
     */
    public static String
    dlmStageNewTest()
    {
        currTestName = "dlmStageNewTest";
        BusObj[] dlmInParms = new BusObj[1];
        BusObj[] dlmOutParms = new BusObj[1];
        CxExecutionContext ctx = null;
        String retStr = null;

        try
        {
            // Fetching and then cleaning up with UNREGISTER removes the existing registration; if
            // this first lookup throws, the catch returns that text and re-registration is never
            // tried.
            setupTheDlm(STAGETESTDLM);
            cleanup(UNREGISTER); // unregister

            ReposDLM helperDlm = new ReposDLM("Helper");
            ReposDLM testDlm = helperDlm.retrieve(STAGETESTDLM,"*.*.*");
            EngineGlobals.getEngine().registerDLM(testDlm);

            // theDlm was cleared by the cleanup above, so this fetches the newly registered
            // instance.
            setupTheDlm(STAGETESTDLM);

            busObj0 = genBusObj(CLARIFY_CONTACT);
            busObj0.set(FIRST_NAME_ATTR, "TheOne");
            busObj0.set(LAST_NAME_ATTR, "AndOnly");

            dlmInParms[0] = busObj0;

            dlmOutParms = (BusObj[])theDlm.executeMethod(currTestName, dlmInParms, ctx);

            // The output must be a Contact that keeps both names from the input, TheOne and
            // AndOnly.
            if (dlmOutParms[0].getType().equals(CONTACT) &&
                dlmOutParms[0].get(FIRST_NAME_ATTR).equals("TheOne") &&
                dlmOutParms[0].get(LAST_NAME_ATTR).equals("AndOnly"))
            {
                retStr = currTestName + " succeeds";
            }
            else
            {
                retStr = CLARIFY_CONTACT + " to " + CONTACT + " for newly staged DLM failed";
            }
        }
        catch (Exception e)
        {
            retStr = e.toString();
        }
        finally
        {
            // Leaves StageTestDLM unregistered whatever the outcome.
            cleanup(UNREGISTER);
        }

        return retStr;
    }

    /**
     * Runs TestDlmTwo on two employee objects and expects
     * a Customer and a Contact back.
     */
    public static String
    dlmLogMsgTest()
    {
        currTestName = "dlmLogMsgTest";
        BusObj[] dlmInParms = new BusObj[2];
        BusObj[] dlmOutParms = new BusObj[2];
        CxExecutionContext ctx = null;
        String retStr = null;

        try
        {
            setupTheDlm(TEST_DLM_TWO);

            busObj0 = genBusObj(DLMTESTEMPLOYEE);
            busObj1 = genBusObj(DLMTESTEMPLOYEE);
            busObj0.set(LAST_NAME_ATTR, "busObj0LastNameZERO");
            busObj1.set(LAST_NAME_ATTR, "busObj1LastNameONE");

            dlmInParms[0] = busObj0;
            dlmInParms[1] = busObj1;

            // Same two-employee input as dlmInitTest, but here the two outputs must be a Customer
            // and a Contact.
            dlmOutParms = (BusObj[])theDlm.executeMethod(currTestName, dlmInParms, ctx);

            if (dlmOutParms[0].getType().equals(CUSTOMER) &&
                dlmOutParms[1].getType().equals(CONTACT))
            {
            retStr = currTestName + " succeeds";
            }
            else
            {
                // Both returned types are reported so the slot that differed can be seen.
                retStr = "Unexpected BusObj type(s) returned: " +
                    dlmOutParms[0].getType() + " and " + dlmOutParms[1].getType();
            }
        }
        catch (Exception e)
        {
            retStr = e.toString();
        }
        finally
        {
            cleanup(UNREGISTER);
        }

        return retStr;
    }

    /**
     * Verify that the DLM method raises a RunTimeEntityException
     * of type "AnyException".
     */
    public static String
    dlmRaiseExceptionTest()
    {
        currTestName = "dlmRaiseExceptionTest";
        BusObj[] dlmInParms = new BusObj[2];
        BusObj[] dlmOutParms = new BusObj[2];
        CxExecutionContext ctx = null;
        String retStr = null;

        try
        {
            setupTheDlm(TEST_DLM_TWO);

            // The inputs keep their default values; the map method itself is expected to throw.
            dlmInParms[0] = genBusObj(DLMTESTEMPLOYEE);
            dlmInParms[1] = genBusObj(DLMTESTEMPLOYEE);

            // The inner try handles only executeMethod, so lookup or build failures reach the
            // outer catch and are reported separately.
            try
            {
                dlmOutParms = (BusObj[])theDlm.executeMethod(currTestName, dlmInParms, ctx);

                // Reached only if executeMethod returned normally.
                retStr = "No exception raised! ERROR";
            }
            catch (Exception e)
            {
                // A RunTimeEntityException with a type other than AnyException is reported through
                // its text.
                if (e instanceof RunTimeEntityException)
                {
                    if ( ((RunTimeEntityException)e).getType().equals("AnyException") )
                    {
                        retStr = currTestName + " succeeds";
                    }
                    else
                    {
                        retStr = e.toString();
                    }
                }
            }
        }
        catch (Exception e)
        {
            retStr = e.toString();
        }
        finally
        {
            cleanup(UNREGISTER);
        }

        return retStr;
    }

    /**
     * Builds an object of the named type with verb Create and default values, and gives each
     * object-typed attribute a child set up the same way, one level deep. Returns null if an
     * attribute index lookup fails, so a caller that then calls set gets a NullPointerException,
     * which its catch reports.
     */
    public static BusObj
    genBusObj(String boName)
    throws InterchangeExceptions
    {
        BusinessObject contentBO = new BusinessObject(boName);
        contentBO.setVerb("Create");
        contentBO.setDefaultAttrValues();
        // Attributes are visited by index from 0 to getAttrCount()-1; a type with no attributes
        // gets only its defaults.
        for(int i=0;i<contentBO.getAttrCount();i++)
        {
            CxObjectAttr attrType;
            try
            {
                attrType = contentBO.getAttrType(i);
                if(attrType.isObjectType())
                {
                    // The child for attribute i gets the same verb and defaults as its parent and
                    // is stored back at index i.
                    BusinessObject subObj = (BusinessObject)contentBO.makeNewAttrObject(i);
                    subObj.setVerb("Create");
                    subObj.setDefaultAttrValues();
                    contentBO.setAttrValue(i,subObj);
                }
            }
            catch (CxObjectNoSuchAttributeException e){
                return null;
            }
        }
        // Wraps the built object in the BusObj type that the tests pass to executeMethod.
        return new BusObj(contentBO);
    }

    private static String
    setupTheDlm(String dlmName)
    throws InterchangeExceptions
    {
        String retStr = null;
        // Records the server name, then asks the engine for the named map; a lookup failure
        // propagates to the calling test's catch.
        setServerName(new String(InterchangeServerMain.getServerName()));
        setDlm(EngineGlobals.getEngine().getDLM(dlmName));

        return retStr;
    }

    /**
     * unRegisterDLM = true iff dlm should be un-registered
     */
    private static void cleanup(boolean unRegisterDLM)
    {
        try
        {
            // Release is tried even when theDlm is null, as after a failed lookup; exceptions are
            // swallowed so cleanup cannot replace the test's result string.
            EngineGlobals.getEngine().releaseDLM(theDlm);
        }
        catch ( Exception e )
        {
            // ignored
        }

        // Unregistering needs the map's name, so it is skipped when no map was fetched.
        if (theDlm != null && unRegisterDLM)
        {
            try
            {
                EngineGlobals.getEngine().
                    getEngineObjRegistry().delete(theDlm.getName()); // unregister the DLM
            }
            catch (Exception e)
            {
                // ignored
            }
        }

        // Clears every per-run field except currTestName, so the next test starts without this
        // one's map or objects.
        theDlm = null;
        serverName = null;
        busObj0 = null;
        busObj1 = null;
        bo0LastName = null;
        bo1LastName = null;
    }

    private static void setDlm(BaseDLM val) {theDlm = val;}
    private static void setServerName(String val) {serverName = val;}
}
