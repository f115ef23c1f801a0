/*
 * Test subclass for the password checks. TestEnter registers the instance under its name and calls
 * createMethodObject. Test and MultiTest then invoke super.mTestMethod reflectively with
 * super.oParameters. Each public test method delegates to EncryptDecrypt, dbAccess or fileReader.
 * The static URL and DBNAME are loaded from configuration once by initialize and are shared by all
 * instances.
 */
package Quanorio.PasswordTests;

import foundation.JtsException;
import foundation.Result;
import foundation.Script;
import foundation.Test;
import foundation.TestInterface;
import foundation.Testsystem;

import java.lang.reflect.InvocationTargetException;
import java.util.Hashtable;
import java.util.Vector;

public class PswdTest extends Test implements TestInterface
{
    public static final String copyrights1 = "Licensed Material - Property of Example " + "Example(R) WebSphere(R) Business Integration Adapters, 5724-D17." + " (C) Copyright Example Corp. 1997-2002 - All Rights Reserved. "
                                             + "US Government Users Restricted Rights - Use, duplication ordisclosure restricted by " + "GSA ADP Schedule Contract with Example Corp.";
    public static final String copyrights = "Licensed Material - Property of Example " + "Example(R) ValreDor(R) Servers(R) Version 4.0.1," + " 5724-C10. (C) Copyright Example Corp. 1997-2002 - All Rights Reserved. "
                                            + "US Government Users Restricted Rights - Use, duplication ordisclosure restricted by " + "GSA ADP Schedule Contract with Example Corp.";
    static final String TEST_PASS = "pass";
    static final String TEST_FAIL = "fail";
    static final int TEST_TYPE_POSITIVE = 1;
    static final int TEST_TYPE_NEGATIVE = 0;
    static final int TEST_TYPE_NULL = 2;
    static final int TEST_TYPE_INVALID_ATTR_NAME = 3;
    static final int TEST_TYPE_FALSE = 4;
    static final int TEST_TYPE_INVALID_VERB_NAME = 5;
    private static final String INVALID_STRING = "WrongPassword";
    private static String serverName = null;
    private static String userName = null;
    private static String userPassword = null;
    /**
     * Set by initialize and passed by the test methods to the database checks.
     */
    public static String URL;
    public static String DBNAME;
    /**
     * False until initialize first runs, so configuration is loaded once per JVM rather than once
     * per test.
     */
    public static boolean boolVal;

    public PswdTest() throws JtsException
    {
    }

    public PswdTest(String sSpecFile, String sTestName, PswdScript sParentScript, Hashtable htAttributes) throws JtsException
    {
        super(sSpecFile, sTestName, sParentScript, htAttributes);

        // Only the first instance built through this constructor loads the configuration.
        if (!PswdTest.boolVal)
        {
            initialize();
        }
    }

    public PswdTest(String sTestName, Object sParentScript, Hashtable htAttributes) throws JtsException
    {
        super(sTestName, (Script) sParentScript, htAttributes);
        super.sName = sTestName;
        // CreateQualifier adds this test to the caller's table in place; reassigning the parameter
        // has no effect outside this constructor.
        htAttributes = CreateQualifier(htAttributes);
    }

    public void TestEnter() throws JtsException
    {
        // When the spec's Result property is "vector", vResults is seeded with a single Result
        // before the method runs.
        if (super.localTestSpec.getProperty(super.sName, "Result").equals("vector"))
        {
            super.vResults = new Vector();
            super.vResults.addElement(new Result(new Object()));
        }

        // Registers this instance under its name in htTestClass before createMethodObject receives
        // that table.
        super.localTestSpec.htTestClass = CreateQualifier(super.localTestSpec.htTestClass);

        invokeTestEnterMethods(this);
        createMethodObject(super.sName, super.localTestSpec.htTestClass);
    }

    /**
     * A script that is not a PswdScript makes the cast throw; the exception is caught and passed
     * to ErrorHandler.
     */
    public void CreateInstance(String sFile, String sKey, Script sScript, Hashtable htAttr)
    {
        try
        {
            PswdTest pswdTst = new PswdTest(sFile, sKey, (PswdScript) sScript, htAttr);
        }
        catch (Exception e)
        {
            Testsystem.ErrorHandler(e);
        }
    }

    public void CreateInstance(String sKey, Script sScript, Hashtable htAttr)
    {
        try
        {
            PswdTest pswdTst2 = new PswdTest(sKey, (PswdScript) sScript, htAttr);
        }
        catch (Exception e)
        {
            Testsystem.ErrorHandler(e);
        }
    }

    /**
     * The expected value comes from the spec's Result property. For a method returning Result,
     * actual, comments and error are copied from it; for example, testEncryption returning "fail"
     * gives actual "fail". A void method passes if it does not throw.
     */
    public Result Test()
    {
        Result methodRes;
        Result failureResult = null;
        Result result = new Result(super.localTestSpec.getProperty(super.sName, "Result"));

        try
        {
            Class cReturn = super.mTestMethod.getReturnType();
            printTrace(" In the test method ");

            if (!cReturn.getName().equals("void"))
            {
                methodRes = (Result) super.mTestMethod.invoke(this, super.oParameters);
                result.actual = ((Result) methodRes).actual;
                result.comments = ((Result) methodRes).comments;
                result.error = ((Result) methodRes).error;
            }
            else
            {
                super.mTestMethod.invoke(this, super.oParameters);
                result.actual = "pass";
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            result.actual = "fail";

            // An exception thrown inside the test method arrives wrapped. A JtsException cause is
            // stored as error; any other cause is kept only as comment text.
            if (e instanceof InvocationTargetException)
            {
                Throwable newe = ((InvocationTargetException) e).getTargetException();

                if (newe instanceof JtsException)
                {
                    result.error = (JtsException) newe;
                }
                else
                {
                    result.comments = newe.toString();
                }
            }
            else
            {
                result.error = new JtsException(e);
                result.comments = e.toString();
            }

            return result;
        }

        return result;
    }

    /**
     * For methods returning a Vector of results; a void method yields null.
     */
    public Vector MultiTest() throws JtsException
    {
        Vector v = new Vector();
        Result result;

        try
        {
            Class cReturn = super.mTestMethod.getReturnType();

            if (!cReturn.getName().equals("void"))
            {
                v = (Vector) super.mTestMethod.invoke(this, super.oParameters);
            }
            else
            {
                v = null;
            }
        }
        catch (Exception e)
        {
            // If invoke or the cast throws, v is still the empty Vector created above, so the
            // caller receives one Result with expected "false" that carries the error.
            if (v != null)
            {
                result = new Result("false");
                result.error = new JtsException(e);
                v.addElement(result);
            }
        }

        return v;
    }

    public void TestResult() throws JtsException
    {
        ProcessResult();
    }

    public void TestExit()
    {
    }

    public static void main(String[] args)
    {
    }

    /**
     * Stores this under its name and returns the same table. Hashtable rejects a null key or
     * value, and that exception goes to ErrorHandler.
     */
    public Hashtable CreateQualifier(Hashtable htAttributes)
    {
        try
        {
            PswdTest theQualifier = this;

            htAttributes.put(super.sName, theQualifier);
        }
        catch (Exception e)
        {
            Testsystem.ErrorHandler(e);
        }

        return htAttributes;
    }

    public Object CreateQualifier(String sClassName)
    {
        return null;
    }

    /**
     * Maps the Database setting case-insensitively: "ORACLE" becomes "oracle", "Db2" becomes
     * "db2", and anything else, such as "mysql", becomes "sqlserver".
     */
    public void initialize()
    {
        try
        {
            URL = getConfig("DatabaseURL");

            String dataBase = getConfig("Database");

            if (dataBase.equalsIgnoreCase("oracle"))
            {
                DBNAME = "oracle";
            }
            else if (dataBase.equalsIgnoreCase("db2"))
            {
                DBNAME = "db2";
            }
            else
            {
                DBNAME = "sqlserver";
            }
        }
        catch (JtsException JTS)
        {
            // A configuration error is only printed. URL or DBNAME may then keep its previous
            // value or stay null.
            System.out.println(JTS.getMessage());
        }

        // Set even when reading the configuration failed, so it is not retried by later instances.
        PswdTest.boolVal = true;
    }

    public final Result testPswdFileRead(String fileName)
    {
        PswdTest.printTrace("Inside test testPswdFileRead");

        return fileReader.processFile(fileName);
    }

    public final Result testDB(String usrlogin, String usrpswd)
    {
        PswdTest.printTrace("Inside test testDB");

        // Depends on initialize having set DBNAME and URL; the same holds for the other database
        // tests below.
        return dbAccess.checkDB(DBNAME, URL, usrlogin, usrpswd);
    }

    public final Result testEncryption(String str)
    {
        PswdTest.printTrace("Inside test testEncryption");

        return EncryptDecrypt.encryption(str);
    }

    public final Result testServerPswd(String serverLogin, String serverPswd, String login, String dbPswd)
    {
        PswdTest.printTrace("Inside test testServerPswd");

        return EncryptDecrypt.validateServerPswd(serverLogin, serverPswd, DBNAME, URL, login, dbPswd);
    }

    public final Result testAppPswd(String appName, String appPswd, String appVal, String login, String dbPswd)
    {
        PswdTest.printTrace("Inside test testAppPswd");

        // appVal is the property name whose first value holds the connector's cipher value.
        return EncryptDecrypt.validateApplicationPswd(appName, appPswd, appVal, DBNAME, URL, login, dbPswd);
    }

    public final Result testRelationshipPswd(String relName, String relPswd, String login, String dbPswd)
    {
        PswdTest.printTrace("Inside test testRelationshipPswd");

        return EncryptDecrypt.validateRelPswd(relName, relPswd, DBNAME, URL, login, dbPswd);
    }

    /**
     * All tracing goes to standard output.
     */
    public static final void printTrace(String message)
    {
        System.out.println(message);
    }
}
