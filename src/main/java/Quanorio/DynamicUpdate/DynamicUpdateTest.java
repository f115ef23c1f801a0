/*
 * Runs integration checks against a server reached over CORBA. Each public Result method binds to
 * the server engine, then changes a business object spec or a connector's supported-spec list
 * through a repository session, and then reads the server's live serialized specs to confirm the
 * change. getServerAgent must succeed first, because it fills serverEngine, which createNewBO,
 * checkBOMemorySpec and every repository call use. Outcomes go back as Result objects, with "pass"
 * or "fail" in actual and a JtsException in error. The rest is harness glue: constructors and
 * CreateInstance register an instance in a Hashtable keyed by test name, and Test or MultiTest
 * call the selected test method by reflection.
 */
package Quanorio.DynamicUpdate;

import PrineVel.CorbaServices.CxCorbaConfig;

import PrideTia.IBusObjSpecSession;
import PrideTia.IConnAgent;
import PrideTia.IConnAgentHelper;
import PrideTia.IConnController;
import PrideTia.IControllerWrapper;
import PrideTia.ICwServerException;
import PrideTia.ICxServerError;
import PrideTia.IEngine;
import PrideTia.IEngineHelper;
import PrideTia.IReposBusObjSpec;
import PrideTia.IReposBusObjSpecAttr;
import PrideTia.IReposBusObjSpecVerb;
import PrideTia.IReposConnector;
import PrideTia.IReposSession;

import foundation.JtsException;
import foundation.Result;
import foundation.Script;
import foundation.Test;
import foundation.TestInterface;
import foundation.Testsystem;

import java.lang.reflect.InvocationTargetException;
import java.util.Hashtable;
import java.util.Vector;

import jtsUtility.UtilityException;

public class DynamicUpdateTest extends Test implements TestInterface {
	public static final String copyrights1 = "Licensed Material - Property of IBM "
		+"IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. "
		+"(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. "
		+"US Government Users Restricted Rights - Use, duplication or"
		+"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";


	public static final String copyrights = "Licensed Material - Property of IBM "
		+"IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. "
		+"(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. "
		+"US Government Users Restricted Rights - Use, duplication or"
		+"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";


	//Additional declarations
	/**
	 * IEngine interface for a specific server
	 */
	private IEngine serverEngine = null;
	
	/**
	 * IConnAgent interface for a specific agent
	 */
	private IConnAgent agent = null;
	/**
	 * Each method that opens a session overwrites these; no shown code closes or reuses an earlier
	 * session.
	 */
	private IBusObjSpecSession specSession = null;
	private IReposSession reposSession = null;
	
	/**
	 * These names are static, so a value changed here or by getServerAgent is seen by every
	 * instance in the JVM.
	 */
	public static String AGENTNAME="Loopback1Connector";
	/**
	 * Only a default: getServerAgent replaces it with the configured "ApplicationServer" value
	 * before any bind.
	 */
	public static String SERVERNAME="ValreDor";
	public static String CSMUSERNAME = "admin";
	/**
	 * The four-character string "null", not a null reference; it is passed as it stands to every
	 * session request.
	 */
	public static String CSMPASSWORD = "null";
	
	
	private static final String TEST_SUCCESS = "pass";
	private static final String TEST_FAIL = "fail";
	/**
	 * checkBOMemorySpec returns only these four strings, and callers compare them with equals, so
	 * each text must stay distinct from the others.
	 */
	private static final String SPEC_FOUND = "Spec Found In MemorySpec";
	private static final String SPEC_NOT_FOUND = "Spec Not Found In MemorySpec";
	private static final String ATTR_NOT_FOUND = "Attribute Not Found In MemorySpec";
	private static final String ATTR_FOUND = "Attribute Found In MemorySpec";

	
	//End Declarations

    /**
     */
    public DynamicUpdateTest() throws JtsException {
		//EnterCode constructor_version
		//ExitCode

	} //dummy constructor

    /**
     * @param sParentScript ParentScript
     * @param sTestName TestName
     * @param htAttributes htAttributes 
	 */
    public DynamicUpdateTest(String sTestName, Object sParentScript,
								Hashtable htAttributes) throws JtsException {
		super(sTestName , (Script)sParentScript , htAttributes );
		// sName must be set before CreateQualifier runs, because the instance is stored in
		// htAttributes under super.sName. A null key would make Hashtable.put throw, and
		// CreateQualifier would pass that to Testsystem.ErrorHandler instead of registering the
		// instance.
		super.sName = sTestName;
			//EnterCode AlternateConstructor
		htAttributes = CreateQualifier(htAttributes);
        
			//ExitCode
	}
	
    
	/**
	 * ***Do not change anything except in the area marked EnterCode ... ExitCode.
	 * New out-of-scripting test case constructors must follow the parameter signature for this one.
	 *@param sParentScript ParentScript
	 *@param sTestName sTestName
	 *@param sPropFileName sPropFileName
	 *@param htAttributes htAttributes
	 * ***Do not change anything except in the area marked EnterCode ... ExitCode.
	*/
    public DynamicUpdateTest(String sPropFileName, String sTestName, DynamicUpdateScript sParentScript,
							    Hashtable htAttributes) throws JtsException {
		// Unlike the Object-parent constructor, this one does not call CreateQualifier; for
		// instances built this way, registration happens later in TestEnter.
		super( sPropFileName, sTestName, sParentScript, htAttributes);
		//EnterCode TestName
		//ExitCode
	} // end of constructor
	
	/**
     ************************************************************
     * User Initialization Code goes here
     ************************************************************
     */
	 
	 public void initialize()throws JtsException {
	}

	
	 /**
	  * Passes only if the new "Junk" spec can be created and then fetched from the server's
	  * in-memory specs.
	  */
	 public Result AddNewBusinessObject() throws JtsException {
		Result result = new Result();
		boolean didYouGetIt = false;		
		String[] specNames = {"Junk"};		
		String[] returnArray = null;
		String retString = null;
		
		didYouGetIt=getServerAgent();
		if (!didYouGetIt){
			result.actual = TEST_FAIL;
			result.error = new JtsException("No response from server "+SERVERNAME+". It is probably not running yet.");
			return result;
		}
		
			
		// createNewBO returns the literal "Success" or the text of the server error, so any other
		// string becomes the failure message.
		retString = createNewBO();
		
		if(!retString.equals("Success")){
			result.actual = TEST_FAIL;
			result.error = new JtsException(retString);
			return result;
		}
		retString = null;
		// attribute is null here, so the check only reports whether the spec lookup threw:
		// SPEC_FOUND or SPEC_NOT_FOUND.
		retString = checkBOMemorySpec(specNames, null);
		if (retString.equals(SPEC_NOT_FOUND)){
			result.actual = TEST_FAIL;
			result.error = new JtsException("Junk Spec Not Found In MemorySpec");
		}else
		result.actual = TEST_SUCCESS;
		return result;		
	}
	
	 /**
	  * Opens a fresh spec session and requests the serialized named specs; an ICwServerException
	  * yields SPEC_NOT_FOUND after printing. With no attribute or a null array, SPEC_FOUND is
	  * returned. Otherwise each string is printed and searched: the first containing attribute
	  * returns ATTR_FOUND, no match gives ATTR_NOT_FOUND, and an empty array leaves SPEC_FOUND.
	  * Example: specNames {"Contact"} with "JTS_LastName" returns ATTR_FOUND once any string
	  * contains that text. serverEngine must already be bound.
	  */
	 public String checkBOMemorySpec(String specNames[], String attribute){
	 	String checkResult = null;
		String[] returnArray = null;
		
		try{
			specSession = serverEngine.IgetBusObjSpecSession(CSMUSERNAME,CSMPASSWORD);
			returnArray = specSession.IgetSerialisedBusObjSpec(specNames);
			checkResult = SPEC_FOUND;		
		}catch (ICwServerException e){
			checkResult = SPEC_NOT_FOUND;
			System.out.println(e.toString());
			return checkResult;
		}
		if((attribute != null) && (returnArray != null)){
			for (int i=0; i<returnArray.length; i++){
				System.out.println(returnArray[i]);
				// indexOf is a plain substring test, so "FirstName" also matches any longer text
				// that contains those characters.
				if(returnArray[i].indexOf(attribute) != -1){					
					checkResult = ATTR_FOUND;
					return checkResult;
				}
				else checkResult = ATTR_NOT_FOUND;
			}
		 }
		else return checkResult;
		return checkResult;
	}
	 /**
		* Adds the attribute JTS_LastName to the Contact spec and checks
		* that it shows up in the memory spec.
		*/
		public Result AddAttributeUpdateBO() throws JtsException {
			Result result = new Result();
			boolean didYouGetIt = false;
			IReposBusObjSpec theSpec = null;
			String specNameForIgetBusObjSpec = "Contact";
			String[] specNames = {"Contact"};
			String retString = null;
			
			// Without a bound engine, every following repository call would dereference a null
			// serverEngine, so a failed bind returns early.
			didYouGetIt=getServerAgent();
			if (!didYouGetIt){
				result.actual = TEST_FAIL;
				result.error = new JtsException("No response from server "+SERVERNAME+". It is probably not running yet.");
				return result;
			}
					
			try{
				
					// The change is made to the repository spec and saved; only the later
					// memory-spec check confirms that the running server sees it.
					reposSession = serverEngine.IgetRepositorySession(CSMUSERNAME, CSMPASSWORD);
					theSpec = reposSession.IgetBusObjSpec(specNameForIgetBusObjSpec);
					IReposBusObjSpecAttr attr = theSpec.IcreateEmptyAttribute("JTS_LastName", 4);
					attr.IattrType("String");
					attr.IisRequired(false);
					attr.IisKey(false);
					attr.ImaxLength(255);
					theSpec.IaddAttribute(attr);
					attr = null;
					theSpec.Isave();					
				
			}catch (ICxServerError e){
				result.actual = TEST_FAIL;				
				result.error = new JtsException(e.toString());
				System.out.println(e.toString());
				return result;

			}
		
			// Any result other than ATTR_NOT_FOUND counts as success here, including SPEC_FOUND
			// and SPEC_NOT_FOUND.
			retString = checkBOMemorySpec(specNames, "JTS_LastName");
			if (retString.equals(ATTR_NOT_FOUND)){
				result.actual = TEST_FAIL;
				result.error = new JtsException("Could Not Find attribute JTS_LastName Still In The Memory Spec");
			}else
			result.actual = TEST_SUCCESS;
			return result;
			
		}
	 
	 /**
	  * Removes FirstName from the saved Contact spec, so the success test is reversed: it passes
	  * only when the check reports ATTR_NOT_FOUND.
	  */
	 public Result DeleteAttributeUpdateBO() throws JtsException {
			Result result = new Result();
			boolean didYouGetIt = false;
	
			IReposBusObjSpec theSpec = null;
			String specNameForIgetBusObjSpec = "Contact";
			String[] specNames = {"Contact"};
			String retString = null;
						
			didYouGetIt=getServerAgent();
			if (!didYouGetIt){
				result.actual = TEST_FAIL;
				result.error = new JtsException("No response from server "+SERVERNAME+". It is probably not running yet.");
				return result;
			}
		
			try{
			
					reposSession = serverEngine.IgetRepositorySession(CSMUSERNAME, CSMPASSWORD);
					theSpec = reposSession.IgetBusObjSpec(specNameForIgetBusObjSpec);
					theSpec.IdeleteAttribute("FirstName");
					theSpec.Isave();
				
			}catch (ICxServerError e){
				result.actual = TEST_FAIL;				
				result.error = new JtsException(e.toString());
				System.out.println(e.toString());
				return result;

			}
			// Here only ATTR_NOT_FOUND passes; SPEC_FOUND or SPEC_NOT_FOUND is reported as a
			// failure.
			retString = checkBOMemorySpec(specNames, "FirstName");
			if (retString.equals(ATTR_NOT_FOUND)){
				result.actual = TEST_SUCCESS;
			}else{
				result.actual = TEST_FAIL;
				result.error = new JtsException("Found attribute LastName Still In The Memory Spec");
			}
			return result;
			
		}
	
		 /**
		  * Replaces Suffix on the Contact spec with a new String attribute JTS_Suffix.
		  */
		 public Result UpdateAttributeUpdateBO() throws JtsException {
				Result result = new Result();
				boolean didYouGetIt = false;
		
				IReposBusObjSpec theSpec = null;
				String specNameForIgetBusObjSpec = "Contact";
				String[] specNames = {"Contact"};
				String retString = null;
							
				didYouGetIt=getServerAgent();
				if (!didYouGetIt){
					result.actual = TEST_FAIL;
					result.error = new JtsException("No response from server "+SERVERNAME+". It is probably not running yet.");
					return result;
				}
			
				try{
				
						reposSession = serverEngine.IgetRepositorySession(CSMUSERNAME, CSMPASSWORD);
						theSpec = reposSession.IgetBusObjSpec(specNameForIgetBusObjSpec);
						// The deletion is saved on its own before the replacement is built. If
						// that first Isave throws, JTS_Suffix is never added and the method
						// returns a failure.
						theSpec.IdeleteAttribute("Suffix");
						theSpec.Isave();
						IReposBusObjSpecAttr attr = theSpec.IcreateEmptyAttribute("JTS_Suffix", 3);
						attr.IattrType("String");
						attr.IisRequired(false);
						attr.IisKey(false);
						attr.ImaxLength(255);
						theSpec.IaddAttribute(attr);
						attr = null;
						theSpec.Isave();
					
				}catch (ICxServerError e){
					result.actual = TEST_FAIL;				
					result.error = new JtsException(e.toString());
					System.out.println(e.toString());
					return result;
	
				}
			
				// Only the new name is checked; whether Suffix has gone from the memory spec is
				// not examined.
				retString = checkBOMemorySpec(specNames, "JTS_Suffix");
				if (retString.equals(ATTR_NOT_FOUND)){
					result.actual = TEST_FAIL;
					result.error = new JtsException("Could Not Find attribute JTS_Suffix Still In The Memory Spec");
				}else
					result.actual = TEST_SUCCESS;
				return result;
			
			}
		

	/**
	 * Adds AccessObj to the connector's supported specs in the repository, saves, then asks the
	 * live connector controller for all of its serialized specs.
	 */
	public Result AddSupportedBusinessObject() throws JtsException {
		 Result result = new Result();
		boolean found = false;
		boolean didYouGetIt = false;
		IReposConnector theConnector = null;
		IControllerWrapper theControllerWrapper = null;
		IConnController theController = null;
		String[] returnArray = null;
		
		didYouGetIt=getServerAgent();
		if (!didYouGetIt){
			result.actual = TEST_FAIL;
			result.error = new JtsException("No response from server "+SERVERNAME+". It is probably not running yet.");
			return result;
		}
		
		try{
			
				reposSession = serverEngine.IgetRepositorySession(CSMUSERNAME, CSMPASSWORD);
				theConnector = reposSession.IgetConnector(AGENTNAME);
				
				theConnector.IaddSupportedSpec("AccessObj", false);
				theConnector.Isave();
					
				theControllerWrapper = serverEngine.IgetConnController(AGENTNAME);
				theController = theControllerWrapper.IgetIdlController();
				returnArray = theController.IgetAllSerializedSpecs();
				
				// A null array fails just like an array with no match; found ends true only when
				// some string contains "AccessObj".
				if (returnArray!= null){
					for (int i=0; i<returnArray.length; i++){
						if (returnArray[i].indexOf("AccessObj") != -1){
							found=true;
							break;
						}else found=false;
					}
				if (found != false){ 
					result.actual = TEST_SUCCESS;
					return result;
				}
				else{
					result.actual = TEST_FAIL;
					result.error = new JtsException("Supported BO was not found in the List of Supported BO list for Loopback1Connector");
					return result;
				}
				}
				else{
					result.actual = TEST_FAIL;
					result.error = new JtsException("Supported BO was not found in the List of Supported BO list for Loopback1Connector");
					return result;
				}
		
		}catch (ICxServerError e){
			result.actual = TEST_FAIL;				
			result.error = new JtsException(e.toString());
			System.out.println(e.toString());
			return result;
	
		}catch (ICwServerException e){
			result.actual = TEST_FAIL;				
			result.error = new JtsException(e.toString());
			System.out.println(e.toString());
			return result;

		}
			
	}
	 
	/**
	 * Mirror of AddSupportedBusinessObject: removes AccessObj, saves, then checks that the live
	 * controller no longer lists it.
	 */
	public Result DeleteSupportedBusinessObject() throws JtsException {
		Result result = new Result();
		boolean notFound = false;
		boolean didYouGetIt = false;
		IReposConnector theConnector = null;
		IControllerWrapper theControllerWrapper = null;
		IConnController theController = null;
		String[] returnArray = null;		
			
		didYouGetIt=getServerAgent();
		if (!didYouGetIt){
			result.actual = TEST_FAIL;
			result.error = new JtsException("No response from server "+SERVERNAME+". It is probably not running yet.");
			return result;
		}
		
		try{
		
				reposSession = serverEngine.IgetRepositorySession(CSMUSERNAME, CSMPASSWORD);
				theConnector = reposSession.IgetConnector(AGENTNAME);
				theConnector.IdeleteSupportedSpec("AccessObj");				
				theConnector.Isave();					
					
				theControllerWrapper = serverEngine.IgetConnController(AGENTNAME);
				theController = theControllerWrapper.IgetIdlController();
				returnArray = theController.IgetAllSerializedSpecs();
				
				// notFound starts true, so an empty array passes; a null array also passes through
				// the else branch, unlike the add test, where null fails.
				if (returnArray!= null){
					notFound = true;
					for (int i=0; i<returnArray.length; i++){
						if (returnArray[i].indexOf("AccessObj") != -1){
							notFound=false;
							break;
						}else notFound=true;
					}
				if (notFound != false){
					result.actual = TEST_SUCCESS;
					return result;
				}
				else{
					result.actual = TEST_FAIL;
					result.error = new JtsException("Supported BO was found in the List of Supported BO list for Loopback1Connector");
					return result;
				}
				}
				else{
					result.actual = TEST_SUCCESS;
					return result;
				}

		
		}catch (ICxServerError e){
			result.actual = TEST_FAIL;				
			result.error = new JtsException(e.toString());
			System.out.println(e.toString());
			return result;
	
		}catch (ICwServerException e){
			result.actual = TEST_FAIL;				
			result.error = new JtsException(e.toString());
			System.out.println(e.toString());
			return result;

		}
			
	}	
	
	 /**
	  * Builds the "Junk" spec in the repository and saves it. It has a key attribute Id and a
	  * non-key ObjectEventId, both String with max length 255, plus verbs Create, Update, Delete
	  * and Retrieve and version "1.0.0". serverEngine must be bound first. Returns "Success" or
	  * the error's toString, which AddNewBusinessObject uses as its failure text.
	  */
	 public String createNewBO(){
		IReposBusObjSpec theSpec = null;
		
		try{
		
			reposSession = serverEngine.IgetRepositorySession(CSMUSERNAME, CSMPASSWORD);
			theSpec = reposSession.IcreateEmptyBusObjSpec("Junk");
			IReposBusObjSpecAttr attr = theSpec.IcreateEmptyAttribute("Id", 0);
			attr.IattrType("String");
			attr.IisRequired(false);
			attr.IisKey(true);
			attr.ImaxLength(255);
			theSpec.IaddAttribute(attr);
			attr = null;
			attr = theSpec.IcreateEmptyAttribute("ObjectEventId", 1);
			attr.IattrType("String");
			attr.IisRequired(false);
			attr.IisKey(false);
			attr.ImaxLength(255);
			theSpec.IaddAttribute(attr);
			attr = null;
			IReposBusObjSpecVerb verb = theSpec.IcreateEmptyVerb("Create");
			theSpec.IaddVerb(verb);
			verb = theSpec.IcreateEmptyVerb("Update");
			theSpec.IaddVerb(verb);
			verb = theSpec.IcreateEmptyVerb("Delete");
			theSpec.IaddVerb(verb);
			verb = theSpec.IcreateEmptyVerb("Retrieve");
			theSpec.IaddVerb(verb);
			// Set before Isave so the version is part of the saved spec.
			theSpec.Iversion("1.0.0");
			theSpec.Isave();
			return "Success";
		
		}catch (ICxServerError cxs){
		    System.out.println(cxs.toString());
		    return cxs.toString();
		}

	}
      /**
     * Reads the server name from the config and binds to its IEngine interface.
     */
    public boolean getServerAgent() throws JtsException {
        boolean gotServerAgent = false;
		
		try {
			// SERVERNAME is overwritten on every call, so getServer and getAgent bind to the
			// configured name rather than the default. A config failure aborts with a JtsException
			// instead of returning false.
			SERVERNAME = getServerName();
		} catch (UtilityException ue) {
			throw new JtsException(ue);
		}
		
        // false comes only from a failed CORBA bind; callers then report the server as not
        // running.
        if (!getServer()) {

            return gotServerAgent;
        }
        
        gotServerAgent = true;
        
        return gotServerAgent;
    }

    /**
     * Binds to the IConnAgent interface of the agent.
     */

      public boolean getAgent() {
        boolean gotAgent = false;
        String[] args = null;
		
		try {
			// Same bind steps as getServer: setOrb with null arguments, then cxBind with the
			// helper class. A CORBA SystemException is printed and reported as false, leaving
			// agent unchanged.
			CxCorbaConfig.setOrb(null,args);
			// With the default names the bound name is "ValreDorLoopback1ConnectorAgent":
			// server, then agent, then "Agent", with no separators.
			agent = (IConnAgent) CxCorbaConfig.cxBind(SERVERNAME+AGENTNAME+"Agent", IConnAgentHelper.class);
			gotAgent = true;
			System.out.println("got IConnAgent interface for "+SERVERNAME+AGENTNAME);
		} catch (org.omg.CORBA.SystemException e) {
						
			System.out.println(e.toString());
			
			System.out.println("No response from agent "+SERVERNAME+AGENTNAME+". It is probably not running yet.");
		}

        return gotAgent;
    }
    
    /**
     * Binds to the IEngine interface of the server.
     */

    public boolean getServer() {
        boolean gotServer = false;
        String[] args = null;
        
        try {
			// On success, serverEngine holds the engine shared by all test methods. On a CORBA
			// SystemException the field is left as it was, so an earlier bound reference stays in
			// place.
			CxCorbaConfig.setOrb(null,args);
            serverEngine = (IEngine) CxCorbaConfig.cxBind(SERVERNAME, IEngineHelper.class);
            gotServer = true;
            System.out.println("got IEngine interface for "+SERVERNAME);
        } catch (org.omg.CORBA.SystemException e) {           
            System.err.println(e);
			
			System.err.println("No response from server "+SERVERNAME+". It is probably not running yet.");
        }

        return gotServer;
    }

	
	/**
	 * Reads the application server name from the config.
	 */
	public String getServerName()  throws UtilityException {
		try {
			// The JtsException message is kept but rewrapped as UtilityException, which
			// getServerAgent wraps again as a JtsException.
			return getConfig("ApplicationServer");
		} catch (JtsException je) {
			throw new UtilityException(je.getMessage()); 	
		}
	}
	
    
	public void CreateInstance( String sKey, Script sScript, Hashtable htAttr ) {
		try {

			// The cast to DynamicUpdateScript selects the (String, Object, Hashtable) constructor,
			// which registers the new instance in htAttr; the instance itself is not returned. A
			// failed cast or constructor error goes to Testsystem.ErrorHandler.
			new DynamicUpdateTest(sKey, (DynamicUpdateScript)sScript, htAttr);

		} catch (Exception e) {
			Testsystem.ErrorHandler(e);
		}
	}

	/**************************************
	 * DO NOT ALTER THIS METHOD
	 **************************************/
	public void CreateInstance( String sFile, String sKey, Script sScript, Hashtable htAttr ) {
		try {

			// Uses the property-file constructor, which does not register the instance in htAttr.
			new DynamicUpdateTest( sFile, sKey, (DynamicUpdateScript)sScript, htAttr );

		} catch (Exception e) {
			Testsystem.ErrorHandler(e);
		}
	}

	/**************************************
	 * DO NOT ALTER THIS METHOD
	 **************************************/

	public Hashtable CreateQualifier(Hashtable htAttributes ) {
		try {

			DynamicUpdateTest theQualifier = this;
			// Keyed by test name, so a second instance with the same sName replaces the first in
			// the table.
			htAttributes.put(super.sName ,theQualifier);

			return htAttributes;

		} catch (Exception e) {
			Testsystem.ErrorHandler(e);
		}

		// Reached only after an exception; the table is returned holding whatever it had.
		return htAttributes;
	}

	/**************************************
	 * DO NOT ALTER THIS METHOD
	 **************************************/

	public Object CreateQualifier(String sClassName) {
		//put the name of the style of qualifier required for this test
		//in the Class statement compiled in the test method

		return null;

	}

	/**************************************
	 * DO NOT ALTER THIS METHOD
	 **************************************/
	public void TestExit() {
	}
	/**************************************
	 * DO NOT ALTER THIS METHOD
	 **************************************/
	public void TestResult() throws JtsException {
		// ProcessResult is inherited from Test.
		ProcessResult();
	}
	/**************************************
	 * DO NOT ALTER THIS METHOD
	 **************************************/
    public Vector MultiTest() throws JtsException {
		Vector v = new Vector();
 
		Class cReturn=null;
		try {
			// A void test method yields null; any other return value is cast to Vector, so methods
			// run here must return one.
			cReturn = mTestMethod.getReturnType();
			if (!cReturn.getName().equals("void")) {
				v = (Vector) mTestMethod.invoke(this, oParameters);
			}
			else
			{
				v=null;
			}

		} catch (Exception e) {
			// v is still the initial empty Vector if the lookup, invoke or cast threw, so the
			// error Result is appended and returned; v is null only in the void branch.
			if (v != null) {

				// add in error processing here
				Result result = new Result("false");
				result.error = new JtsException(e);
				v.addElement(result);
			}
		}
		return v;
	}

	/**************************************
	 * DO NOT ALTER THIS METHOD
	 **************************************/

	public Result Test() {

		Result failureResult = null;
		// The expected value comes from the test spec's "Result" property for this test name; only
		// actual, comments and error are overwritten below.
		Result result = new Result(localTestSpec.getProperty(this.sName, "Result"));

		Class cReturn=null;
		try {

			cReturn = mTestMethod.getReturnType();

			// Example: AddNewBusinessObject returns a Result with actual "pass", which is copied
			// across; a void method that returns normally also counts as "pass".
			if (!cReturn.getName().equals("void")) 
				{
				Object methodRes = mTestMethod.invoke(this, oParameters);
				result.actual = ((Result)methodRes).actual;
				result.comments = ((Result)methodRes).comments;
				result.error = ((Result)methodRes).error;
			} else {
				mTestMethod.invoke(this, oParameters);
				result.actual = "pass";
			}

			return result;

		} catch (Exception e) { 
			result.actual = "fail";
			// Exceptions thrown inside the test method arrive wrapped in
			// InvocationTargetException. A JtsException cause is unwrapped into error; any other
			// cause is kept only as text in comments.
			if (e instanceof InvocationTargetException) {
				Throwable newe = ((InvocationTargetException)e).getTargetException();
				if (newe instanceof JtsException) {
					result.error = (JtsException)newe;
				} else {
					result.comments = newe.toString();
				} 
			} else {
				result.error = new JtsException(e);
				result.comments = e.toString();
			}
		}

		return result;

	}
	/**************************************
	 * DO NOT ALTER THIS METHOD
	 **************************************/

	public void TestEnter() throws JtsException {

		// When the spec's Result property is "vector", vResults is reset to hold a single
		// placeholder Result before the test runs.
		if ( this.localTestSpec.getProperty(this.sName, "Result").equals("vector") ) 	{
				this.vResults = new Vector();
				vResults.addElement( new Result(new Object()) );
		 }

		// Registers this instance under sName in the shared htTestClass table, which
		// createMethodObject then receives along with sName.
		localTestSpec.htTestClass = CreateQualifier( localTestSpec.htTestClass );

		this.invokeTestEnterMethods(this);
		createMethodObject(sName,localTestSpec.htTestClass);
	}


}//end test class
