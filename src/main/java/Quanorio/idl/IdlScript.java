/*
 * Runs a script of IDL tests against a server over CORBA. When a suite builds the script, the
 * constructor opens a repository session through initOrb and then creates one IdlTest per entry in
 * the data file. ScriptEnter reads the "ScriptEnter" section of the script spec and invokes a
 * named method by reflection on an IdlUtility or IdlJobScheduling object, using the session and
 * engine set by initOrb. ScriptExit closes that session. Script parameters are text tokens:
 * getScriptParameters turns them into an argument array, and convertScriptParameters turns strings
 * into Integers for int parameters when the first call is rejected.
 */
package Quanorio.idl;

import PrineVel.CorbaServices.CxCorbaConfig;

import PrideTia.ICxServerError;
import PrideTia.IEngine;
import PrideTia.IEngineOperations;
import PrideTia.IReposSession;
import PrideTia.IReposSessionOperations;

import foundation.JtsException;
import foundation.Script;
import foundation.ScriptInterface;
import foundation.Suite;
import foundation.Testsystem;

import java.io.BufferedReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.OBJECT_NOT_EXIST;

/**
 * A script of IDL tests
 */
public class IdlScript extends Script implements ScriptInterface
{
    public static final String copyrights1 = "Licensed Material - Property of ExampleCo " +
                                  					"ExampleCo(R) WebSphere(R) Business Integration Adapters, 5724-D17. " +
                                  					"(C) Copyright ExampleCo Corp. 1997-2002 - All Rights Reserved. " +
                                  					"US Government Users Restricted Rights - Use, duplication or" +
						    												"disclosure restricted by GSA ADP Schedule Contract with ExampleCo Corp.";

    public static final String copyrights = "Licensed Material - Property " +
    										"of ExampleCo ExampleCo(R) ValreDor(R) Servers(R) " +
                                            "Version 4.0.1, 5724-C10. (C) Copyright ExampleCo " +
                                            "Corp. 1997-2002 - All Rights Reserved. US " +
                                            "Government Users Restricted Rights - Use, " +
                                            "duplication ordisclosure restricted by GSA " +
                                            "ADP Schedule Contract with ExampleCo Corp.";

    // Repository session used throughout the test.
    public IReposSession iSession;
    /**
     * Engine bound by initOrb; together with iSession it is handed to IdlJobScheduling in
     * ScriptEnter.
     */
    public IEngine iServerEngine;
    public String iServerName;

    /**
     * The no-argument constructor defaults this to "admin"; the other constructors take it from
     * their caller.
     */
    protected String sUser;
    protected String sPassword;

    public IdlScript()
    {
        sUser = "admin";
        sPassword = null;
    }

    /**
     * Stores the server name and credentials but does not call initOrb, so iSession stays unset
     * unless initOrb is called later.
     */
    public IdlScript(String sName, String sDataFile, String sResultsFile,
			String sServer,String sUser, String sPassword,String sEncoding) throws JtsException
    {
        super(sName, sDataFile, sResultsFile,sEncoding);
        this.iServerName = sServer;
        this.sUser = sUser;
        this.sPassword = sPassword;
	createTestInstances(sDataFile);
    }

    public IdlScript(String sName, String sDataFile, String sResultsFile,
			IdlSuite sParentSuite, String sTestListFile) throws JtsException
    {
        // Steps run in this order: optional test list, then the session through initOrb, then the
        // test instances, so the session exists before any IdlTest is constructed.
        super(sName, sDataFile, sResultsFile,sParentSuite);
		
	if (sTestListFile != null)
	{
		sTestList = getTestList(sTestListFile);
	}
	// Server name, user and password come from the parent suite, not from this script's own
	// fields.
	initOrb(((Suite)sParentSuite).sAppServer, 
									((Suite)sParentSuite).sAppServerUser, 
									((Suite)sParentSuite).sAppServerPassword);
	createTestInstances(sDataFile);
        
    }

    public static void main(String[] args)
    {

        
    }

    /**
     * Reads the keys ScriptEnterMethodClass, ScriptEnterMethodParameterList and ScriptEnterMethod
     * in any order, then invokes only when a method name was given. Its return value is discarded.
     */
    public void ScriptEnter()
    {

	    Hashtable ht = null;
   	    boolean bQualifierExists = false;
   	    Object[] oParams = null;
   	    Object oQualifier = null;
	    Object oReturn = null;
	    String sMethod = null;

	    ht = (Hashtable)super.ssScriptSpec.htScriptData.get("ScriptEnter");

	    if (ht != null)
	    {
		   Enumeration e = ht.keys();
		   while(e.hasMoreElements())
		   {
		   	Object oElement = e.nextElement();
		 	if ((oElement.equals("ScriptEnterMethodClass")) == true)
		 	{
		    	if ((ht.get(oElement).equals("IdlUtility")) == true)
		    	{
		    		oQualifier = new IdlUtility();
		    	}
		    	if ((ht.get(oElement).equals("IdlJobScheduling")) == true)
		    	{
		    		// Takes the current session and engine, so initOrb must already have succeeded
		    		// or both are null.
		    		oQualifier = new IdlJobScheduling(this.iSession,this.iServerEngine);
		    	}

		 	}
		 	if ((oElement.equals("ScriptEnterMethodParameterList")) == true)
		 	{
		 				oParams = getScriptParameters(oElement, ht);
		 	}
		 	if ((oElement.equals("ScriptEnterMethod")) == true)
		 	{
		 				sMethod = (String)ht.get(oElement);
		 	}
		}
    	// If no known class name was given, oQualifier stays null, and executeScriptMethod reports
    	// the resulting exception and returns null.
    	if (sMethod != null)
    	{
    		Class[] cParams = new Class[0];
    		Object[] oLocalParams = new Object[0];
			oReturn = executeScriptMethod(sMethod, oParams, oQualifier);
    	}
    }
    }

    /**
     * Requires the session opened by initOrb; it is cleared afterwards so it is not reused after
     * closing.
     */
    public void ScriptExit()
    {
	((IReposSessionOperations)iSession).Iclose();
	iSession = null;
    }

    /*
     * Connect to the given server and open a repository session on it.
 */
    public void initOrb(String sServerName, String sUser, String sPassword) throws JtsException
    {
        IEngine ieServerEngine = null;
        try
        {
            String[] args = null;

            CxCorbaConfig.setOrb( null, args );
            // Binds to the engine by server name, then asks it for a repository session with the
            // given credentials. The fields are assigned only after both calls succeed.
            ieServerEngine = (IEngine) CxCorbaConfig.cxBind(sServerName,PrideTia.IEngineHelper.class);

	    IReposSession ieSession = ((IEngineOperations)ieServerEngine).IgetRepositorySession(sUser,sPassword);

	    iSession = ieSession;
	    iServerEngine = ieServerEngine;
	    iServerName = sServerName;
        }
        catch (ICxServerError exServer)
        {
             // Server errors are wrapped without writing to the results file.
             throw new JtsException(exServer);
        }
        catch (OBJECT_NOT_EXIST ex)
        {
             Date d = new Date();
             // The same timestamp is written as both start and end, so the results file shows a
             // complete, empty script entry for the failed connection.
             AppendFile(sResultsFile,"Script-" + sScriptName + "\r\n" + "\r\n" + "Started-" + d + "\r\n" + "\r\n");
             AppendFile(sResultsFile,"\t\tScript initialization failure unable to get session with InterChange Server\r\n");
             AppendFile(sResultsFile,"\r\nEnded-" + d + "\r\n" + "\r\n");

             JtsException jex = new JtsException(ex);
             jex.sExceptionDetails = new String("Script initialization failure unable to get session with InterChange Server");
             throw jex;
        }
        catch (NO_IMPLEMENT ex)
        {
             Date d = new Date();
             AppendFile(sResultsFile,"Script-" + sScriptName + "\r\n" + "\r\n" + "Started-" + d + "\r\n" + "\r\n");
             AppendFile(sResultsFile,"\t\tScript initialization failure unable to get session with InterChange Server\r\n");
             AppendFile(sResultsFile,"\r\nEnded-" + d + "\r\n" + "\r\n");

             JtsException jex = new JtsException(ex);
             jex.sExceptionDetails = new String("Script initialization failure unable to get session with InterChange Server");
             throw jex;
        }

    }

		/**
		 * Reads the data file in the spec encoding. Each test name returned by
		 * CreateTestAttributes is looked up in htTestAttributes, and an IdlTest is constructed
		 * with this script as its owner.
		 */
		public void createTestInstances(String sFile) throws JtsException {
			BufferedReader disTests = null;
		  Vector vTests = null;
		  Object oClass = null;
		  Object oKey = null;

			disTests = CreateInputReader(sFile, super.sSpecEncoding);
		    vTests = CreateTestAttributes(disTests);
		    
		    for(int i = 0; i < vTests.size(); i++)
		    {
					Hashtable htAttr = (Hashtable)super.htTestAttributes.get(
																			(String)vTests.elementAt(i));
					oClass = htAttr.get("Class");
					oKey = vTests.elementAt(i);
					new IdlTest(sFile, (String)oKey, this, htAttr);
		    }
		    

		}
    
		/**
		 * Each line of the file, read as UTF-8, becomes one test name. If an IOException occurs
		 * before the array is filled, the error is reported and null is returned.
		 */
		public String[] getTestList(String sFile) throws JtsException
	    {
			BufferedReader disTests = null;
		  String sCurrentLine = null;
			String[] sTestList = null;
			
			Vector v = new Vector();
			try
			{
				disTests = CreateInputReader(sFile, "UTF-8");
				while((sCurrentLine = disTests.readLine()) != null)
				{
					v.addElement(sCurrentLine);
				}

				//populate the test list with the lines read
				sTestList = new String[v.size()];
				for (int i = 0; i < v.size(); i ++)
				{
					sTestList[i] = (String)v.elementAt(i);
				}					
			}
			catch (IOException e)
		  	{
				Testsystem.ErrorHandler(e);
		  	}
			return sTestList;
	    }
	
		public void CreateInstance(String sName, String sDataFile, String sResultsFile,
									Object sParentSuite, String sTestListFile) throws JtsException
		{
			// IdlSuite passes a default-constructed IdlScript to CreateScriptInstances. This
			// method builds a fully set up script from the given files and parent suite.
			new IdlScript(sName, sDataFile, sResultsFile, (IdlSuite)sParentSuite, sTestListFile);
		}

		/**
		 * Splits the value on spaces. "null" is dropped with no position, "true"/"false" become
		 * Booleans, and "nullstring", "truestring" and "falsestring" become the strings "null",
		 * "true" and "false". Everything else stays a String. Example: "nullstring 5 true
		 * falsestring null" gives {"null", "5", Boolean.TRUE, "false"}.
		 */
		public Object[] getScriptParameters(Object oElement, Hashtable ht)
		{
	   		StringTokenizer stValue = null;
			String sParam = null;
	   		Vector v = new Vector();
	   		Object[] oParams = null;
	   		int iPosition = 0;
	   		Class[] cArgs = null;
	   		Boolean bValue = null;
			
	   		try
			{
				// Gives 25 slots for setElementAt. A 26th kept token throws; the handler then
				// reports it and returns null.
				v.setSize(25);
				stValue = new StringTokenizer((String)ht.get(oElement), " ");
		 		sParam = stValue.nextToken();
		 		while(sParam.equals(null) == false)
		 		{
		 			if((sParam.equals("null")) == false)
		 			{
		    			if ((sParam.equals("nullstring")) == true)
		    			{
		    				sParam = "null";
		    			}
		    			// This test runs before the truestring/falsestring rewrite, so those
		    			// tokens stay Strings rather than becoming Booleans.
		    			if((sParam.equals("true") == true) || (sParam.equals("false") == true))
		    			{
			    			bValue = new Boolean( sParam );
		    			}
						if ((sParam.equals("truestring")) == true)
		    			{
		    				sParam = "true";
		    			}
		    			if ((sParam.equals("falsestring")) == true)
		    			{
		    				sParam = "false";
		    			}

			    		if (bValue == null)
			    		{
			    		//any numeric numbers will be represented as String objects and 
			    		//then invoked using convertScriptParameters
				    		v.setElementAt(sParam, iPosition);
			    		}
			    		else
			    		{
			    			v.setElementAt(bValue, iPosition);
			    			bValue = null;
			    		}
			    		iPosition ++;
		 			}
					try
					{
				   		// The tokenizer signals the end with NoSuchElementException, which ends
				   		// the loop.
				   		sParam = stValue.nextToken();
					}
			    	catch (NoSuchElementException eNoSuchElement)
			    	{
			    		break;
			    	}
		 		}
	    		oParams = new Object[iPosition];
	    		for (int iParams = 0; iParams < iPosition; iParams ++)
	    		{
	    			oParams[iParams] = v.elementAt(iParams);
	    		}
	    		return oParams;
			}
			catch (Exception e)
			{
				Testsystem.ErrorHandler(e);
				return oParams;
			}
		}

		/**
		 * Takes the first declared method of the qualifier's class whose name matches; overloads
		 * are not told apart. If none matches, the null return type throws, the handler reports
		 * it, and null is returned.
		 */
		public Object executeScriptMethod(Object oMethod, Object[] oParams, Object oQualifier)
		{
			Class c = null;
   			Method mExecute = null;
   			Class cReturnType = null;
   			Object oReturn = null;
			
   			try
   			{
   		 		//get the class of this object
   	  			c = oQualifier.getClass();
   			
   				//enumerate across the methods
   				Method[] m = c.getDeclaredMethods();
   				for (int i = 0; i < m.length; i ++)
   				{
   					//get the method to execute
   					if ((m[i].getName()).equals((String)oMethod) == true)
   					{
   						mExecute = m[i];
   						cReturnType = mExecute.getReturnType();
   						break;
   					}
				}

			if ((cReturnType.getName()).equals("void") == false)
	    		{
	    			try
	    			{
						// Integer-like arguments arrive as Strings, so an int parameter makes
						// invoke throw IllegalArgumentException. The arguments are then converted
						// and the call is tried once more.
						return oReturn = mExecute.invoke(oQualifier, oParams);
	    			}
	    			catch (IllegalArgumentException iaeException)
	    			{
						oParams = convertScriptParameters(mExecute, oParams);
						return oReturn = mExecute.invoke(oQualifier, oParams);
	    			}
	    		}
	    		else
	    		{
	    			try
	    			{
						mExecute.invoke(oQualifier, oParams);
	    			}
	    			catch (IllegalArgumentException iaeException)
	    			{
						oParams = convertScriptParameters(mExecute, oParams);
						mExecute.invoke(oQualifier, oParams);
	    			}
	    		}
	    		return oReturn;
			}
			catch (Exception e)
			{
	    		Testsystem.ErrorHandler(e);
				return oReturn;
			}
		}

		/**
		 * Changes the given array in place: every argument whose declared type is int is parsed
		 * from its String, e.g. "5" becomes Integer 5. On any exception the array is returned as
		 * converted so far.
		 */
		public Object[] convertScriptParameters(Method mMethod, Object[] oParameters)
		{
			try
			{
				Class[] cArgs = null;
			
				//get the argument's types
				cArgs = mMethod.getParameterTypes();		
				for (int iArgs = 0; iArgs < oParameters.length; iArgs ++)
				{				
					if  ((cArgs[iArgs].getName()).equals("int") == true)
					{
						Integer iArg = new Integer((String)oParameters[iArgs]);
						oParameters[iArgs] = iArg;
					}
				}
				return oParameters;
			}
			catch (Exception e)
			{
				return oParameters;
			}
		}



}
