package Quanorio.idl;

import PrideTia.ICollaboration;
import PrideTia.ICollaborationOperations;
import PrideTia.ICollaborationState;
import PrideTia.IConnector;
import PrideTia.ICxServerError;
import PrideTia.IEngine;
import PrideTia.IEngineOperations;
import PrideTia.IInterchangeObject;
import PrideTia.IInterchangeTraceInfo;
import PrideTia.IInterchangeTraceInfoOperations;
import PrideTia.IPersistentScheduler;
import PrideTia.IReposAttrEnum;
import PrideTia.IReposAttribute;
import PrideTia.IReposBusObjRefEnum;
import PrideTia.IReposBusObjReference;
import PrideTia.IReposBusObjReferenceOperations;
import PrideTia.IReposBusObjSpec;
import PrideTia.IReposBusObjSpecAttr;
import PrideTia.IReposBusObjSpecAttrEnum;
import PrideTia.IReposBusObjSpecAttrOperations;
import PrideTia.IReposBusObjSpecEnum;
import PrideTia.IReposBusObjSpecOperations;
import PrideTia.IReposBusObjSpecVerb;
import PrideTia.IReposCollTemplateEnum;
import PrideTia.IReposCollabEnum;
import PrideTia.IReposCollaboration;
import PrideTia.IReposCollaborationTemplate;
import PrideTia.IReposCollaborationTemplateOperations;
import PrideTia.IReposConnMappingEnum;
import PrideTia.IReposConnector;
import PrideTia.IReposConnectorEnum;
import PrideTia.IReposConnectorOperations;
import PrideTia.IReposMercatorMapDefinition;
import PrideTia.IReposNativeMapDefinition;
import PrideTia.IReposPropEnum;
import PrideTia.IReposProperty;
import PrideTia.IReposPropertyOperations;
import PrideTia.IReposRelationshipDefinition;
import PrideTia.IReposRelationshipDefinitionGlobalDefaults;
import PrideTia.IReposRelationshipDefinitionOperations;
import PrideTia.IReposRelationshipRole;
import PrideTia.IReposScenario;
import PrideTia.IReposScenarioEnum;
import PrideTia.IReposScenarioOperations;
import PrideTia.IReposSession;
import PrideTia.IReposSessionOperations;
import PrideTia.IReposStringEnum;
import PrideTia.IReposVerbEnum;
import PrideTia.IScenarioState;
import PrideTia.IScenarioStateEnumeration;
import PrideTia.IStringEnumeration;
import PrideTia.ITracingEnumeration;
import PrideTia.ITracingFilterEnum;
import PrideTia.NativeMapId;

import foundation.JtsException;
import foundation.Result;
import foundation.Test;
import foundation.TestInterface;
import foundation.Testsystem;

import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

public class IdlTest extends Test implements TestInterface{

  //______________________________________________________________
  /**
   * Constructor to initialize the test object and define class variables and parameters.
   * @param  sSpecFile  The file name of the spec file for this test,
   * @param  sTestName  The name of the test execution file,
   * @param  sParentScript  The script or subscript that executed this test,
   * @param  htAttributes  A Hashtable of scriptAttributes from the parent Jts object.
   * @exception  JtsException  JTS Accessible exception,
   */
  public IdlTest(String sSpecFile, String sTestName, IdlScript sParentScript, Hashtable htAttributes) throws JtsException {
	super(sTestName, sParentScript, htAttributes);

	// The session, engine and server name must be copied before createQualifierInstances, which
	// builds qualifiers through them.
	iSession = sParentScript.iSession;
	iServerEngine = sParentScript.iServerEngine;
	iServerName = sParentScript.iServerName;
	sName = sTestName;
	sTestSpecFile = sSpecFile;
	localTestSpec = new foundation.TestSpec(sSpecFile, sTestName, ((foundation.Script) sParentScript).sSpecEncoding);
	// Qualifier instances must exist before createMethodObject, which looks up the test method on
	// the class of the instance stored under the test name.
	bQualifier = createQualifierInstances(localTestSpec.htTestClass);
	createMethodObject(sTestName, localTestSpec.htTestClass);
	util = new IdlUtility(this, localTestSpec);
	}

  public static final String copyrights1 =
  "Licensed Material - Property of Example Vendor " + 
  "Example(R) Adapters, 0000-A01. (C) Copyright Example Vendor Corp. 1997-2002 - All " +
  "Rights Reserved. " +
  "US Government Users Restricted Rights - Use, duplication or" +
  "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

  public static final String copyrights = 
  "Licensed Material - Property of Example Vendor " + 
  "Example(R) Servers(R) Version 4.0.1, 0000-A02. (C) Copyright Example Vendor Corp. 1997-2002 - All " +
  "Rights Reserved. " +
  "US Government Users Restricted Rights - Use, duplication or" +
  "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";


  public IReposSession iSession;
  public IEngine iServerEngine;
  public String iServerName;
  protected String sUser = "admin";
  protected String sPassword = "null";
  protected java.lang.reflect.Method mTestMethod;
  protected Object[] oParameters;
  protected Hashtable htEnumeration;
  protected Hashtable htTestObjects;
  protected String sTestSpecFile;
  protected IdlUtility util;
  protected boolean bQualifier;
  
  /**
   * Method TestEnter must appear in this module.
   *
   * Method that is executed before the main even begins including the event producer if there is one. The user should
   * allocate resources required for the test here which will prepare for the Test() method. If
   * the operation of the resources is such that it would normally impact performance, it must be coded in so that it
   * can be toggled in and out depending on the run mode.
   *
   *
   * @exception  JtsException  JTS Accessible exception
   * @throws JtsException
   */
  public void TestEnter() throws JtsException {
	Hashtable ht = null;
	boolean bQualifierExists = false;
	Object[] oParams = null;
	Object oQualifier = null;
	Object oReturn = null;
	String sMethod = null;
        boolean bSave = true;
	
	try{
		ht = (Hashtable)localTestSpec.htTestEnterData.get("Method1"); 
		htTestObjects = new Hashtable();
		
		if(ht != null){		
			// Entries are read as Method1, Method2 and so on, up to Method5, one per pass. The
			// pass count comes from the table size, so keys must be numbered consecutively from 1.
			// The locals live outside the loop, so an entry that omits the class, parameter list,
			// method or save flag reuses the previous entry's value.
			for(int i=1; i<=localTestSpec.htTestEnterData.size(); i++){
				if(i == 2) 
					ht = (Hashtable) localTestSpec.htTestEnterData.get("Method2");
				if(i == 3)
					ht = (Hashtable) localTestSpec.htTestEnterData.get("Method3");
				if(i == 4)
					ht = (Hashtable) localTestSpec.htTestEnterData.get("Method4");
				if(i == 5)
					ht = (Hashtable) localTestSpec.htTestEnterData.get("Method5");
			// Hashtable key order is unspecified, so each key is handled on its own and the call
			// is made only after all keys are read.
			Enumeration e = ht.keys();

			while(e.hasMoreElements()){
				Object oElement = e.nextElement();

				//Get the qualifier for the constructor
				if(oElement.equals("TestEnterMethodClass")){
					// The instance built for this test is reused when its class name matches.
					// Otherwise a utility or a named spec section supplies the qualifier.
					if(ht.get(oElement).equals((localTestSpec.htTestClass.get(sName)).getClass().getName())){
						oQualifier = localTestSpec.htTestClass.get(sName);
					}
					
					else if ((ht.get(oElement).equals("IdlUtility")) || (ht.get(oElement).equals("IdlMapUtility"))){
						if(ht.get(oElement).equals("IdlMapUtility")){
							 oQualifier = new IdlMapUtility(this, localTestSpec);
						}
						if(ht.get(oElement).equals("IdlUtility")){
							 oQualifier = util;
						}
					}
					else{
							
						// The spec section runs from the given name to a marker of that name
						// followed by End in brackets; a value Foo ends at "[FooEnd]".
						String sEnd = new String("[" + (String) ht.get(oElement) + "End]");
						foundation.JtsMethod cMethodLocal = new foundation.JtsMethod(sName, (String) ht.get(oElement), sEnd, sTestSpecFile);
						cMethodLocal.invokeMethod();
									
						// A null return leaves the qualifier from an earlier entry in place.
						if(cMethodLocal.oReturn != null)
							oQualifier = cMethodLocal.oReturn;
										
					}
				}
				if(oElement.equals("TestEnterMethodParameterList"))
					oParams = getParameters(oElement, ht); 
				if(oElement.equals("TestEnterMethod"))
					sMethod = (String) ht.get(oElement);
				// Any value other than true (ignoring case) turns saving off. The flag then stays
				// off for later entries until one sets it again.
				if(oElement.equals("TestEnterMethodSave"))
				        bSave = new Boolean((String) ht.get(oElement)).booleanValue();

			}
			
			//Execute Method
			if(!sMethod.equals(null)){
			 Class[] cParams = new Class[0];	
			 Object[] oLocalParams = new Object[0];
			 Object[] oVersionParams = new Object[1];
			 oVersionParams[0] = new String("1.0.0");
			 oReturn = executeMethod(sMethod, oParams, oQualifier);
			// A null return, as from a void method or a failed call, leaves nothing to save or
			// keep.
			if(oReturn != null){
				if(bSave){
					// methodExists sees only methods declared on the exact class, so the stub is
					// checked first and its superclass second. setAttributes runs only in the
					// first case.
					if(methodExists("Isave", oReturn.getClass())){
						oReturn = setAttributes(oReturn);			 	

	                    			//Save the object
						Method mIsave = oReturn.getClass().getDeclaredMethod("Isave", cParams);
			 	    	mIsave.invoke(oReturn, oLocalParams);
			 	    }else if(methodExists("Isave", oReturn.getClass().getSuperclass())){
				 	//Call these methods if the object is a Template
				 	if(methodExists("Iversion", oReturn.getClass().getSuperclass()) && (oReturn.getClass().getName()).equals("PrideTia._st_IReposCollaboration")){
					// A collaboration stub whose superclass declares Isave is given a version
					// before it is saved.
					IReposCollaboration collab = (IReposCollaboration) oReturn; 
					((IReposCollaborationTemplateOperations) collab).Iversion("1.0.0");
										
					oReturn = collab;
				 	}
			 		//Save the object
				 	Method mIsave = oReturn.getClass().getSuperclass().getDeclaredMethod("Isave", cParams);
					mIsave.invoke(oReturn, oLocalParams);
			 		 
			    	}
				}else{
					// With saving off, objects that declare Iname still get the attribute
					// defaults, but nothing is persisted.
					if(methodExists("Iname", oReturn.getClass())){
						oReturn = setAttributes(oReturn);			 	

	                    			
			 	}
				}

//				Save the last object in the hashtable if there are multiple methods
				if(i == 1)
					htTestObjects.put("parm1", oReturn);
				// Each entry's result is kept under "parm" plus its entry number, as parm1 is just
				// above. These are the names the objectReference placeholders resolve to in
				// Test().
				if(i == 2)
					htTestObjects.put("parm2", oReturn);
				if(i == 3)
					htTestObjects.put("parm3", oReturn);						
				if(i ==4)
					htTestObjects.put("parm4", oReturn);
				if(i==5)
					htTestObjects.put("parm5", oReturn);				
			}
			}			
			}
		}
	}catch(Exception e){

		throw new JtsException(e);
	}
   }

  //______________________________________________________________
  /**
   * Method Test must appear in this module. The JTS will execute this method to obtain the actual results of the test.
   * @exception  JtsException  JTS Accessible exception
   * @return Result the results object from Test.
   */	
  public Result Test() throws JtsException {
  	Result result = null;
	IdlObject theObject = null;
  	Class cReturn = null;
	try{
		//Get the methods return type
		try{								
		// A null mTestMethod means createMethodObject found no declared method with the spec name
		// and parameter count. The resulting NullPointerException becomes a failed result instead
		// of being thrown.
		cReturn = mTestMethod.getReturnType();		
  	 	}catch(NullPointerException npeException){
	 	JtsException ex = new JtsException(npeException);
	 		// An empty htResult means the baseline is the test's single Result property. Otherwise
	 		// the whole expected table is the baseline.
	 		if(localTestSpec.htResult.isEmpty()){
		 		Object oLocal = localTestSpec.getProperty(sName,"Result");
		 		result = new Result(oLocal);
		 	}else
		 		result = new Result(localTestSpec.htResult); 
		 	result.actual = "";
			ex.sExceptionDetails = new String("Method object was null. Please make sure that the method under test is defined in the class that is being specified.");	
			result.error = ex;
			return result;
		}

		if (oParameters != null && oParameters.length > 0){
	 	    // Substitution happens only when the first parameter is parm1, ignoring case. Every
	 	    // slot up to five is then replaced by position with the TestEnter objects, whatever
	 	    // token it held.
	 	    if(((String)oParameters[0]) .equalsIgnoreCase("parm1") && oParameters.length > 0){
				for(int iObjRef=0; iObjRef<oParameters.length; iObjRef++){
					if(iObjRef == 0)
						oParameters[0] = htTestObjects.get("parm1");
					if(iObjRef == 1)
						oParameters[1] = htTestObjects.get("parm2");
					if(iObjRef == 2)
						oParameters[2] = htTestObjects.get("parm3");
					if(iObjRef == 3)
						oParameters[3] = htTestObjects.get("parm4");
					if(iObjRef == 4)
						oParameters[4] = htTestObjects.get("parm5");
				}
			}
		}

	    // When htResult holds expected values, the Result starts from an empty IdlObject, which
	    // later compares the returned object against that table.
	    if(localTestSpec.htResult.isEmpty()){
		 Object oLocal = localTestSpec.getProperty(sName,"Result");
		 result = new Result(oLocal);
	    }else{
		theObject = new IdlObject();
		result = new Result(theObject);
	    }

	 //Set up datapoint checker
	 if(! (localTestSpec.htDataIntegrity.isEmpty())){
			dataIntegrity = new foundation.DataIntegrityChecker(sName,localTestSpec.htDataIntegrity);
	}

	try{
		// Spec baselines are text. For int or Integer and boolean or Boolean returns they are
		// parsed so that equals can match; for example, "3" becomes Integer 3.
		if (! (cReturn.getName().equals("void")) ){
		//	Execute methods that return a value
			result.actual = mTestMethod.invoke(localTestSpec.htTestClass.get(sName),oParameters);
			
			//Convert the baseline to an integer if the 'expected' method call returns Integer 
			if(cReturn.getName().equals("java.lang.Integer") || (cReturn.getName().equals("int")))
				result.baseline = new Integer((String) result.baseline);
				
			//Convert the baseline to a boolean if the 'expected' method call returns Boolean
			if(cReturn.getName().equals("java.lang.Boolean") || (cReturn.getName().equals("boolean")))
				result.baseline = new Boolean((String) result.baseline);		
		}else{
			//	Execute methods that return void
									Object o = localTestSpec.htTestClass.get(sName);
									mTestMethod.invoke(o,oParameters);
			// A void method passes when it returns normally, so its baseline is the spec text
			// parsed as a Boolean; "true" means success is expected.
			result.actual = new Boolean(true);
			result.baseline = new Boolean((String) result.baseline);
		}

	}catch(IllegalArgumentException iaeException){						
		// Spec parameters arrive as Strings, so an int parameter makes invoke reject the
		// arguments. Only int slots are converted, and the call is retried once.
		Class[] cArgs = mTestMethod.getParameterTypes();
	
		//Convert the parameters and execute method based on the arg type
		for(int iArgs=0; iArgs<oParameters.length; iArgs++){
			if( cArgs[iArgs].getName().equals("int")){
				Integer iArg = new Integer((String) oParameters[iArgs]);
				oParameters[iArgs] = iArg;
			}
		}
	
		//	Execute methods that return a value
		if(! (cReturn.getName().equals("void")) ){			
			result.actual = mTestMethod.invoke(localTestSpec.htTestClass.get(sName),oParameters);
		}
		else
		{							
	    		//	Execute methods that return void
			Object o = localTestSpec.htTestClass.get(sName);
			mTestMethod.invoke(o,oParameters);
			result.actual = new Boolean(true);
			result.baseline = new Boolean((String) result.baseline);
		}
	}

	//If the return type of the method under test is void, then set it to true
	//If the method executed does not have a return type of String, Integer, Boolean or void then 
	//compare the return type with expected results that are defined in the spec file
		if( theObject != null && ! ((cReturn.getName().equals("java.lang.String")) ||
			(cReturn.getName().equals("java.lang.Integer")) ||
			(cReturn.getName().equals("java.lang.Boolean")) ||
		       (cReturn.getName().equals("void")) ||
		       (cReturn.getName().equals("int")) ||
		       (cReturn.getName().equals("boolean")) )){
		       
		    //If the object is an enumeration, then use this method of comparison
		    if(methodExists("IhasMoreElements", result.actual.getClass())){
		    	//If the object is null, then DO NOT perform a compare
		    	if(localTestSpec.htResult.get(sName) != null){
		    		// A result whose class declares IhasMoreElements is compared as an
		    		// enumeration. An expected value of "null" under the test name skips the
		    		// comparison and forces a pass.
		    		if(localTestSpec.htResult.get(sName).equals("null")){
					result.actual = "passed";
				    	result.baseline = "passed";
				}
			// Else perform a compare on the elements within the enumeration				
			}else{
		    		htEnumeration = theObject.enumerationEquals(result, localTestSpec.htResult);
			    	// A missing baseline entry means enumerationEquals returned a per-element map
			    	// of Booleans. Any false in it fails the test, and the whole map and the
			    	// expected table are then reported.
			    	if(htEnumeration.get("baseline") == null){
					result = checkEnumerationResults(result);
					if(result.actual != null){
						if(result.actual.equals(new Boolean(false))){
							result.actual = htEnumeration;
							result.baseline = localTestSpec.htResult;
						}
					}
		 	    }else if((htEnumeration.get("baseline")).getClass().getName().equals("java.lang.Integer")){
					result.actual = htEnumeration.get("actual");
					result.baseline = htEnumeration.get("baseline");
			    }

		    	}
		   }else{
			//Compare the value of the object with the expected results in the spec file
			result = theObject.equals(result, localTestSpec.htResult);
	   	   }
		}

		//if the result.actual = null and the result.baseline = null then set the result.actual = "null" to avoid fail message
		if(((result.actual == null) || (result.actual.equals(" ")) || result.actual.equals("")) && (result.baseline.equals("null")))
			result.actual = "null";
		return result;
	      }catch(IllegalArgumentException iaException){
		// Control reaches here when the retried call, with ints converted, still rejects its
		// arguments.
		JtsException ex = new JtsException(iaException);
			if(!oParameters.equals(null)){
			    if(oParameters[0].equals("objectReference")){
				ex.sExceptionDetails = new String("This method required an object reference as an argument and none was supplied " +
							   	  "please check the methods being executed in test enter.");
			    }else{
				ex.sExceptionDetails = oParameters.toString();
			    }
			}else{
				ex.sExceptionDetails = new String("Argument was null");
			}
			// An IdlObject baseline is replaced by the text of the expected table so the report
			// shows readable values. Actual is set to an empty string so it is never null.
			if(result.baseline instanceof IdlObject)
	                  result.baseline = localTestSpec.htResult.toString();
			if(result.actual == null)
				result.actual = "";
			result.error = ex;
			return result;
	}catch(java.lang.reflect.InvocationTargetException iteException){
		JtsException ex = new JtsException(iteException);
		
		if(!localTestSpec.htTestClass.get(sName).equals(null)){
			// When the target exception is an ICxServerError, its server message becomes
			// the error detail.
			if(iteException.getTargetException() instanceof ICxServerError){
				ICxServerError icx = (ICxServerError) iteException.getTargetException();
				ex.sExceptionDetails = icx.IerrorMessage;
			}
		}else if(!bQualifier)
			ex.sExceptionDetails = new String("Object being used as a qualifier for the method under test was null");
		
		if(result.baseline instanceof IdlObject)
	                  result.baseline = localTestSpec.htResult.toString();
		if(result.actual == null)
			result.actual = "";
		result.error = ex;
		return result;
   	}catch(Exception e){				
		JtsException ex = new JtsException(e);
		// The failure may come before the Result was built, so it is built here from the spec in
		// the same way as above.
		if(result == null){
			 if(localTestSpec.htResult.isEmpty()){
			 	Object oLocal = localTestSpec.getProperty(sName,"Result"); 				
			 	result = new Result(oLocal);
			 }else
			 	result = new Result(localTestSpec.htResult);
		}
		if(result.baseline instanceof IdlObject)
	                  result.baseline = localTestSpec.htResult.toString();
		result.actual = "";
		result.error = ex;
		return result;
	}
   }

  //______________________________________________________________
  /**
   * Method TestResult must appear in this module. This displays the results of the test execution.
   * @exception  JtsException  JTS Accessible exception
   */
  public void TestResult() throws JtsException {
  	ProcessResult();
  }

  //______________________________________________________________
  /**
   * Method TestExit must appear in this module. This resets all the test execution attributes back to their original settings.
   * Any and all resources that have been used during test execution must be relinquished in this method so that they may be
   * reused by subsequent tests.
   * @exception  JtsException  JTS Accessible exception
   */
	
  public void TestExit() throws JtsException {

    Hashtable ht = null;
    boolean bQualifierExists = false;
    Object[] oParams = null;
    Object oQualifier = null;
    Object oReturn = null;
    String sMethod = null;	

	try{
	// Unlike TestEnter, exit data holds a single method keyed by the test name.
	ht = (Hashtable)localTestSpec.htTestExitData.get(sName); 
 	if(ht != null){		
		Enumeration e = ht.keys();

		while(e.hasMoreElements()){
			Object oElement = e.nextElement();

			//Get the qualifier for the constructor
			if(oElement.equals("TestExitMethodClass")){
				if(ht.get(oElement).equals((localTestSpec.htTestClass.get(sName)).getClass().getName())){
						oQualifier = localTestSpec.htTestClass.get(sName);
				}else{
					String sEnd = new String("[" + (String) ht.get(oElement) + "End]");
					foundation.JtsMethod cMethodLocal = new foundation.JtsMethod(sName, (String) ht.get(oElement), sEnd, sTestSpecFile);
      	 				cMethodLocal.invokeMethod();
    
					if(cMethodLocal.oReturn != null)
          					oQualifier = cMethodLocal.oReturn;
					
						}
			}
			if(oElement.equals("TestExitMethodParameterList"))
				oParams = getParameters(oElement, ht); 
			
			if(oElement.equals("TestExitMethod"))
				sMethod = (String) ht.get(oElement);
		}
			
			//Execute Method
			if(!sMethod.equals(null)){
			 Class[] cParams = new Class[0];	
			 Object[] oLocalParams = new Object[0];
			 Object[] oVersionParams = new Object[1];
			 oVersionParams[0] = new String("1.0.0");
			 oReturn = executeMethod(sMethod, oParams, oQualifier);
			
				// A null return, as from a void method or a failed call, skips saving. Otherwise
				// the object is always saved when a declared Isave is found; exit has no save
				// flag.
				if(oReturn != null){
					if(methodExists("Isave", oReturn.getClass())){
						oReturn = setAttributes(oReturn);			 	

	                    			//Save the object
						Method mIsave = oReturn.getClass().getDeclaredMethod("Isave", cParams);
			 			mIsave.invoke(oReturn, oLocalParams);
			 	    	}else if(methodExists("Isave", oReturn.getClass().getSuperclass())){

			 		//Call these methods if the object is a Template
				 	if(methodExists("Iversion", oReturn.getClass().getSuperclass()) && (oReturn.getClass().getName()).equals("PrideTia._st_IReposCollaboration")){
						IReposCollaboration collab = (IReposCollaboration) oReturn; 
						((IReposCollaborationTemplateOperations) collab).Iversion("1.0.0");
										
						oReturn = collab;
				 	}
					
										
			 		//Save the object
				 	Method mIsave = oReturn.getClass().getSuperclass().getDeclaredMethod("Isave", cParams);
					mIsave.invoke(oReturn, oLocalParams);
			    	}

				}
			}
			
		}
	}catch(Exception e){
		throw new JtsException(e);
    	}
   }

  //______________________________________________________________
  /**
   * user_CreateQualifer This module shall be included if multiple qualifiers
   * are required to ready the component under test.
   * @param  hashtable  DataItem hashtable obtained from parsing test specification,
   * @return  Object,
   * @exception JtsExcepton JTS Accessible exception.
   */
  public Hashtable CreateQualifier(Hashtable ht) throws foundation.JtsException{

	return ht;
  }

  //______________________________________________________________
  /**
   * user_CreateQualifer This module shall be included if multiple qualifiers are required to ready the
   * component under test.
   * @return  Object,
   * @exception JtsExcepton JTS Accessible exception.
   */
  public Object CreateQualifier(String s) throws foundation.JtsException{

	return null;

  }

  public void CreateInstance(String sFile, String sName, foundation.Script sScript, Hashtable htAttr) throws foundation.JtsException {
  }

  //______________________________________________________________
  /**
   * CreateInstance This module shall be included if multiple class instances
   * exist in one spec.  Test which has type = CreateInstance must not
   * be included in the INPUT sheet.
   * @params <testName>  name of test,
   * @params <parentScript>  The script or subscript that executed this test,
   * @params <scriptAttr>  A Hashtable of scriptAttributes from the parent Jts object.
   * @return  void,
   * @exception JtsExcepton JTS Accessible exception.
   */
  public void CreateInstance(String sName, foundation.Script sScript, Hashtable htAttr) throws foundation.JtsException {



  }

  /**
   * Method to set the attributes of a object. This must be done in order to properly
   * persist the object.
   *
   * @param oReturn - the object being checked for attributes
   * @return Object - the object with attributes set
   * @throws ICxServerError - if there is a problem setting attribute
   */
  private Object setAttributes(Object oReturn)
  		throws ICxServerError{
   	//Call these methods if the object is a connector
	if(methodExists("Iversion", oReturn.getClass())){
		// Only classes that declare Iversion themselves reach here. Each branch matches the exact
		// stub class name, so any other class passes through unchanged. A connector gets a version
		// and fixed listen and send queue names.
		if(oReturn.getClass().getName().equals("PrideTia._st_IReposConnector")){
			IReposConnector connector = (IReposConnector) oReturn;
   	 		((IReposConnectorOperations) connector).Iversion("1.0.0");
   	 		((IReposConnectorOperations) connector).IlistenQueue("AP/testGetConnector/TIM");
   	 		((IReposConnectorOperations) connector).IsendQueue("IC/TIM/ClarifyConnector");

   		    oReturn = connector;
   		}

   		//Call these methods if the object is a collaboration
   		if(oReturn.getClass().getName().equals("PrideTia._st_IReposCollaboration")){
			IReposCollaboration collab = (IReposCollaboration) oReturn;

			((IReposCollaborationTemplateOperations) collab).Iversion("1.0.0");

			oReturn = collab;
   		}

   		//Call these methods if the object is a template
		if(oReturn.getClass().getName().equals("PrideTia._st_IReposCollaborationTemplate")){
			IReposCollaborationTemplate collab = (IReposCollaborationTemplate) oReturn;

			((IReposCollaborationTemplateOperations) collab).Iversion("1.0.0");
			// A template gets one versioned empty scenario named testScenario added to it.
			IReposScenario scenario = ((IReposCollaborationTemplateOperations) collab).IcreateEmptyScenario("testScenario");
			((IReposScenarioOperations) scenario).Iversion("1.0.0");

			((IReposCollaborationTemplateOperations) collab).IaddScenario(scenario);
		
			oReturn = collab;
		}

		if(oReturn.getClass().getName().equals("PrideTia._st_IReposBusObjSpec"))
        {
            int iPos = 1;
            IReposBusObjSpec busObjSpec = (IReposBusObjSpec) oReturn;

            ((IReposBusObjSpecOperations)busObjSpec).Iversion("1.0.0");

			// A business object spec gets one key, required String attribute named toss at
			// position 1, with the fixed properties set below.
			IReposBusObjSpecAttr attr = ((IReposBusObjSpecOperations)busObjSpec).IcreateEmptyAttribute("toss", iPos);

			((IReposBusObjSpecAttrOperations)attr).IattrType(new String("String"));
			((IReposBusObjSpecAttrOperations)attr).IbusObjRefVersion(new String("1.0.0"));
			((IReposBusObjSpecAttrOperations)attr).Icardinality(new String("1"));
			((IReposBusObjSpecAttrOperations)attr).IrelationshipType(new String("Containment"));
			((IReposBusObjSpecAttrOperations)attr).ImaxLength(255);
			((IReposBusObjSpecAttrOperations)attr).IisKey(true);
			((IReposBusObjSpecAttrOperations)attr).IisRequired(true);
			((IReposBusObjSpecAttrOperations)attr).IappSpecificInfo(new String("testAttr"));
			((IReposBusObjSpecAttrOperations)attr).IdefaultValue(new String("defaultVal"));

			((IReposBusObjSpecOperations)busObjSpec).IaddAttribute(attr);

			oReturn = busObjSpec;
		}


	}

	return oReturn;
}

/**
 * Method that determines if an object contains a method. This method only searches declared methods.
 *
 * @param sMethod - name of the method being searched for
 * @param c - the class being searched
 * @return boolean - true if method exists; false otherwise
 */
public boolean methodExists(String sMethod, Class c){
	boolean bExists = true;
	Class[] cParams = null;

	try{

	// A null parameter array asks for the no-argument overload. Only methods declared on c itself
	// are found, not inherited ones.
	bExists = (c.getDeclaredMethod(sMethod, cParams)).getName().equals(sMethod);
	}catch(java.lang.NoSuchMethodException e){
		bExists = false;
	}

	return bExists;
}

/**
 * Method to check the results of an enumeration. The return hashtable from the enumeration
 * will be compared and the expected results will either be set to 'true' or 'false'.
 *
 * @param result - global results object, defined in Test()
 * @return Result - the results object after the enumerator has been checked
 * @see IdlObject for further reference
 */
public Result checkEnumerationResults(Result result){
	try{
	// The check starts from a pass. The first element mapped to Boolean false flips actual to
	// false and stops the scan.
	result.baseline = new Boolean(true);
        result.actual = new Boolean(true);

	Enumeration e = htEnumeration.keys();

	while(e.hasMoreElements()){
		Object oElement = e.nextElement();

		if((htEnumeration.get(oElement)).equals(new Boolean(false))){
			result.actual = new Boolean(false);
			break;
		}

	}
	}catch(Exception e){
		// Errors come back through the handler's Result instead of being thrown.
		result = Testsystem.ErrorHandler(e, result);
	}
	return result;

}

/**
 * Method that returns the defined method of the class, if it exists. This method only searches
 * declared methods of the class.
 *
 * @param sMethod - name of the method to be searched for
 * @param c - the class object being search
 * @return Method - the object that is a Method class; otherwise returns null
 */
public Method getMethod(String sMethod, Class c, Class[] cParameters){
	Method m = null;

	try{

	return c.getDeclaredMethod(sMethod, cParameters);

	}catch(java.lang.NoSuchMethodException e){
	}

	// Null is returned when c does not declare the method with exactly these parameter types.
	return m;
}

/**
 * main test
 */

//******************Test Harness************************
public static void main(String args[]) {
  }

  // **********USER DEFINED METHODS ARE BELOW HERE**********

/**
 * createMethodObject - finds the java.lang.reflect.Method object of the method under test and
 * stores it, together with its parameters.
 *
 * @param  String  name of the test case
 * @param  Hashtable  ht, containing the class instances keyed by test name
 */
public void createMethodObject(String sTestName, Hashtable htClassInfo){
	Class cl;
	Method[] m = null;
	Object sMethod;
	Hashtable ht = null;
	Object oKey = null;
	try{
		// The qualifier instance stored under the test name must already exist, because the method
		// is looked up on its class.
		cl = htClassInfo.get(sTestName).getClass();
		ht = (Hashtable) localTestSpec.htTestData.get(sTestName);
		sMethod = ht.get("Method");
		oKey = "ParameterList";
		oParameters = getParameters(oKey, ht);

		m = cl.getDeclaredMethods();

		// The first declared method with the spec name and the parsed parameter count wins. With
		// several such overloads, the choice follows getDeclaredMethods order, which is
		// unspecified.
		for(int i=0; i<m.length;i++){
			if( (m[i].getName()).equals(sMethod)){
				if(m[i].getParameterTypes().length == oParameters.length){
					mTestMethod = m[i];
					break;
				}
			}
		}
	}catch(Exception e){
		// Errors are reported, not thrown, and leave mTestMethod null, which Test() turns into a
		// failed result.
		Testsystem.ErrorHandler(e);
	}
}

/**
 * createQualifierInstances - creates instances of Qualifier objects that are required for method execution.
 *
 * @param  Hashtable  Hashtable object containing information about the Qualifier object, in method based form. (ie Method n -- > class;constructor type)
 * @return boolean - true if the construction of the instances was successful; false otherwise
 */

public boolean createQualifierInstances(Hashtable htInstances){

	try{

		Hashtable htTemp = new Hashtable();

		 Enumeration e = htInstances.keys();
       		// iterate through the hash table and create the class instances
		 while(e.hasMoreElements()){
			// The method returns true as soon as it handles the first key whose class name it
			// knows, so at most one qualifier is created per call. Unknown names move on to the
			// next key. False means none matched or an error occurred.
			Object oKey = e.nextElement();
			Object o = htInstances.get(oKey);
			
			htTemp = (Hashtable) localTestSpec.htTestData.get(oKey);

			//Create an instance of IReposSession
			if(o.equals("IReposSession")){
				IReposSession cInstance = iSession;
				localTestSpec.htTestClass.put(oKey, cInstance);
				return true;
			}

			//Create an instance of IReposBusObjectSpecVerb
			if(o.equals("IReposBusObjectSpecVerb")){
				IReposBusObjSpecVerb cInstance = null;
				// A missing or unrecognised ConstructorType still stores null under the key and
				// returns true.
				if(htTemp.get("ConstructorType") != null)
					if(htTemp.get("ConstructorType").equals("get")){
						cInstance = getBusObjectSpecVerb((String)htTemp.get("ConstructorParameterList1"), (String)htTemp.get("ConstructorParameterList2"), (String)htTemp.get("ConstructorParameterList3"));
					}

				localTestSpec.htTestClass.put(oKey, cInstance);
				return true;
			}

			//Create an instance of IReposCollaboration
			if(o.equals("IReposCollaboration")){
				IReposCollaboration cInstance = null;
				if(htTemp.get("ConstructorType") != null) {
					if(htTemp.get("ConstructorType").equals("create")){
						cInstance = createReposCollaboration((String)htTemp.get("ConstructorParameterList1"), (String)htTemp.get("ConstructorParameterList2"), (String)htTemp.get("ConstructorParameterList3"));
					}

					if(htTemp.get("ConstructorType").equals("get")){
						cInstance = getReposCollaboration((String)htTemp.get("ConstructorParameterList1"));
					}

					// With activate, IdlUtility is asked to activate the named collaboration
					// before the repository object is fetched.
					if(htTemp.get("ConstructorType").equals("activate")){
						IdlUtility u = new IdlUtility(this, localTestSpec);
						if(u.getObjectState((String)htTemp.get("ConstructorParameterList1"), "Collaboration") != new Integer(1))
							u.setObjectState((String)htTemp.get("ConstructorParameterList1"), "Collaboration", "Iactivate");
						cInstance = getReposCollaboration((String)htTemp.get("ConstructorParameterList1"));
					}
				}

				localTestSpec.htTestClass.put(oKey, cInstance);
				return true;
			}


			// Create an instance of the IInterchangeObject
			if(o.equals("IInterchangeObject")){
				IInterchangeObject cInstance = null;
				if(htTemp.get("ConstructorType") != null)
					if(htTemp.get("ConstructorType").equals("get")){
						cInstance = ((IEngineOperations) iServerEngine).IgetInterchangeObject((String)htTemp.get("ConstructorParameterList1"));
					}

				localTestSpec.htTestClass.put(oKey, cInstance);
				return true;
			}

			//Create an instance of IReposCollaborationTemplate
			if(o.equals("IReposCollaborationTemplate")){
				IReposCollaborationTemplate cInstance = null;
				if(htTemp.get("ConstructorType") != null)
					if(htTemp.get("ConstructorType").equals("get")){
						cInstance = ((IReposSessionOperations) iSession).IgetCollaborationTemplate((String)htTemp.get("ConstructorParameterList1"));
					}

				localTestSpec.htTestClass.put(oKey, cInstance);
				return true;
			}

			//Create an instance of IReposAttribute
			if(o.equals("IReposAttribute")){
				IReposAttribute cInstance = null;
				if(htTemp.get("ConstructorType") != null)
					if(htTemp.get("ConstructorType").equals("get")){
						cInstance = getReposAttribute((String)htTemp.get("ConstructorParameterList1"), (String)htTemp.get("ConstructorParameterList2"), (String)htTemp.get("ConstructorParameterList3"), (String)htTemp.get("ConstructorParameterList4"));
					}

				localTestSpec.htTestClass.put(oKey, cInstance);
				return true;
			}

			//Create an instance of IReposConnector
			if(o.equals("IReposConnector")){
				IReposConnector cInstance = null;
				if(htTemp.get("ConstructorType") != null)
					if(htTemp.get("ConstructorType").equals("get")){
						cInstance = getReposConnector((String)htTemp.get("ConstructorParameterList1"));
					}

				localTestSpec.htTestClass.put(oKey, cInstance);
				return true;
			}

			//Create an instance of IReposBusObjReference
			if(o.equals("IReposBusObjReference")){
				IReposBusObjReference cInstance = null;
				if(htTemp.get("ConstructorType") != null)
					if(htTemp.get("ConstructorType").equals("get")){
						cInstance = getBusObjectReference((String)htTemp.get("ConstructorParameterList1"), (String)htTemp.get("ConstructorParameterList2"));
					}

				localTestSpec.htTestClass.put(oKey, cInstance);
				return true;
			}

			//Create an instance of ITracingEnumeration
			if(o.equals("ITracingEnumeration")){
				ITracingEnumeration cInstance = null;
				if(htTemp.get("ConstructorType") != null)
					if(htTemp.get("ConstructorType").equals("get")){
						cInstance = ((IEngineOperations) iServerEngine).IgetAllTraceObjects();
					}

				localTestSpec.htTestClass.put(oKey, cInstance);
				return true;
			}


			//Create an instance of IInterchangeTraceInfo
			if(o.equals("IInterchangeTraceInfo")){
				IInterchangeTraceInfo cInstance = null;

				if(htTemp.get("ConstructorType") != null)
					if(htTemp.get("ConstructorType").equals("get")){
						cInstance = ((IEngineOperations) iServerEngine).IgetTraceObject((String)htTemp.get("ConstructorParameterList1"), (String)htTemp.get("ConstructorParameterList2"));
					}

				localTestSpec.htTestClass.put(oKey, cInstance);
				return true;
			}

			//Create an instance of ITracingFilterEnum
			if(o.equals("ITracingFilterEnum")){
				IInterchangeTraceInfo cTraceInfo = null;
				ITracingFilterEnum cInstance = null;

				if(htTemp.get("ConstructorType") != null)
					if(htTemp.get("ConstructorType").equals("get")){
						cTraceInfo = ((IEngineOperations) iServerEngine).IgetTraceObject((String)htTemp.get("ConstructorParameterList1"), (String)htTemp.get("ConstructorParameterList2"));
						cInstance = ((IInterchangeTraceInfoOperations) cTraceInfo).IgetAllFilters();
					}

				localTestSpec.htTestClass.put(oKey, cInstance);
				return true;
			}

			//Create an instance of IReposBusObjSpec
			if(o.equals("IReposBusObjSpec")){
				IReposBusObjSpec cInstance = null;
				if(htTemp.get("ConstructorType") != null)
					if(htTemp.get("ConstructorType").equals("get")){
						cInstance = ((IReposSessionOperations) iSession).IgetBusObjSpec((String)htTemp.get("ConstructorParameterList1"));
					}

				localTestSpec.htTestClass.put(oKey, cInstance);
				return true;
			}

			//Create an instance of IEngine
			if(o.equals("IEngine")){
				localTestSpec.htTestClass.put(oKey, iServerEngine);
				return true;
			}

			//Create an instance of IReposProperty
			if(o.equals("IReposProperty")){
				IReposProperty cInstance = null;
				if(htTemp.get("ConstructorType") != null)
					if(htTemp.get("ConstructorType").equals("get")){
						cInstance = getReposProperty((String)htTemp.get("ConstructorParameterList1"), (String)htTemp.get("ConstructorParameterList2"), (String)htTemp.get("ConstructorParameterList3"));
					}

				localTestSpec.htTestClass.put(oKey, cInstance);
				return true;
			}
			//Create an instance of IStringEnumeration
			if(o.equals("IStringEnumeration")){
				IStringEnumeration cInstance = null;
				if(htTemp.get("ConstructorType") != null)
					if(htTemp.get("ConstructorType").equals("get")){
						cInstance = ((IEngineOperations) iServerEngine).IgetCollaborations();
					}

				localTestSpec.htTestClass.put(oKey, cInstance);
				return true;
			}

			//Create an instance of ICollaborationState
			if(o.equals("ICollaborationState")){
				ICollaborationState cInstance = null;
				if(htTemp.get("ConstructorType") != null)
					if(htTemp.get("ConstructorType").equals("get")){
						cInstance = getCollaborationState((String)htTemp.get("ConstructorParameterList1"));
					}

				localTestSpec.htTestClass.put(oKey, cInstance);
				return true;
			}

			//Create an instance of IScenarioState
			if(o.equals("IScenarioState")){
				IScenarioState cInstance = null;
				if(htTemp.get("ConstructorType") != null)
					if(htTemp.get("ConstructorType").equals("get")){
						cInstance = getScenarioState((String)htTemp.get("ConstructorParameterList1"), (String)htTemp.get("ConstructorParameterList2"));
					}

				localTestSpec.htTestClass.put(oKey, cInstance);
				return true;
			}

			//Create an instance of IScenarioStateEnumeration
			if(o.equals("IScenarioStateEnumeration")){
				IScenarioStateEnumeration cInstance = null;
				ICollaboration cCollaboration = null;
				if(htTemp.get("ConstructorType") != null)
					if(htTemp.get("ConstructorType").equals("get")){
						cCollaboration = getCollaboration((String)htTemp.get("ConstructorParameterList1"));
						cInstance = ((ICollaborationOperations) cCollaboration).IgetScenarioStates();
					}

				localTestSpec.htTestClass.put(oKey, cInstance);
				return true;
			}

			//Create an instance of ICollaboration
			if(o.equals("ICollaboration")){
				ICollaboration cInstance = null;
				if(htTemp.get("ConstructorType") != null) {
					if(htTemp.get("ConstructorType").equals("get")){
						cInstance = getCollaboration((String)htTemp.get("ConstructorParameterList1"));
					}

					// Here create loads the collaboration into the engine rather than creating a
					// repository object.
					if(htTemp.get("ConstructorType").equals("create")){
						cInstance = loadCollaboration((String)htTemp.get("ConstructorParameterList1"));
					}

					// With activate, the collaboration is activated through IdlUtility first and
					// then loaded through loadCollaboration.
					if(htTemp.get("ConstructorType").equals("activate")){
						IdlUtility u = new IdlUtility(this, localTestSpec);
						if(u.getObjectState((String)htTemp.get("ConstructorParameterList1"), "Collaboration") != new Integer(1))
							u.setObjectState((String)htTemp.get("ConstructorParameterList1"), "Collaboration", "Iactivate");
						cInstance = loadCollaboration((String)htTemp.get("ConstructorParameterList1"));
					}
				}
				localTestSpec.htTestClass.put(oKey, cInstance);
				return true;
			}

			//Create an instance of IReposAttrEnum
			if(o.equals("IReposAttrEnum")){
				IReposProperty cProperty = null;
				IReposAttrEnum cInstance = null;

				if(htTemp.get("ConstructorType") != null)
					if(htTemp.get("ConstructorType").equals("get")){
						cProperty = getReposProperty((String)htTemp.get("ConstructorParameterList1"), (String)htTemp.get("ConstructorParameterList2"), (String)htTemp.get("ConstructorParameterList3"));
						cInstance = ((IReposPropertyOperations) cProperty).IgetAllAttributes(new Boolean((String) htTemp.get("ConstructorParameterList4")).booleanValue());
					}

				localTestSpec.htTestClass.put(oKey, cInstance);
				return true;

			}

			//Create an instance of IReposPropEnum
			if(o.equals("IReposPropEnum")){
				IReposBusObjReference cRef = null;
				IReposPropEnum cInstance = null;
				if(htTemp.get("ConstructorType") != null)
					if(htTemp.get("ConstructorType").equals("get")){
						cRef = getBusObjectReference((String)htTemp.get("ConstructorParameterList1"), (String)htTemp.get("ConstructorParameterList2"));
						cInstance = ((IReposBusObjReferenceOperations) cRef).IgetAllProperties();
					}

				localTestSpec.htTestClass.put(oKey, cInstance);
				return true;
			}

			//Create an instance of IReposVerbEnum
			if(o.equals("IReposVerbEnum")){
				IReposBusObjReference cRef = null;
				IReposVerbEnum cInstance = null;

				if(htTemp.get("ConstructorType") != null)
					if(htTemp.get("ConstructorType").equals("get")){
						cRef = getBusObjectReference((String)htTemp.get("ConstructorParameterList1"), (String)htTemp.get("ConstructorParameterList2"));
						cInstance = ((IReposBusObjReferenceOperations) cRef).IgetAllVerbs();
					}

				localTestSpec.htTestClass.put(oKey, cInstance);
				return true;
			}

			//Create an instance of IReposBusObjRefEnum
			if(o.equals("IReposBusObjRefEnum")){
				IReposCollaborationTemplate cTemplate = null;
				IReposBusObjRefEnum cInstance = null;

				if(htTemp.get("ConstructorType") != null)
					if(htTemp.get("ConstructorType").equals("get")){
						cTemplate = ((IReposSessionOperations) iSession).IgetCollaborationTemplate((String)htTemp.get("ConstructorParameterList1"));
						cInstance = ((IReposCollaborationTemplateOperations) cTemplate).IgetAllBusObjRefs();
					}

				localTestSpec.htTestClass.put(oKey, cInstance);
				return true;
			}

			//Create an instance of IReposBusObjSpecEnum
			if(o.equals("IReposBusObjSpecEnum")){
				IReposBusObjSpecEnum cInstance = null;

				if(htTemp.get("ConstructorType") != null)
					if(htTemp.get("ConstructorType").equals("get")){
						cInstance = ((IReposSessionOperations) iSession).IgetAllBusObjSpecs();
					}
				localTestSpec.htTestClass.put(oKey, cInstance);
				return true;
			}

			//Create an instance of IReposStringEnum
			if(o.equals("IReposStringEnum")){
				IReposStringEnum cInstance = null;
				if(htTemp.get("ConstructorType") != null)
					if(htTemp.get("ConstructorType").equals("get")){
						cInstance = ((IReposSessionOperations) iSession).IgetAllCollabTemplateNamesOnly();
					}

				localTestSpec.htTestClass.put(oKey, cInstance);
				return true;
			}

			//Create an instance of IReposConnMappingEnum
			if(o.equals("IReposConnMappingEnum")){
				IReposConnMappingEnum cInstance = null;
				IReposConnector cConnector = null;
				if(htTemp.get("ConstructorType") != null)
					if(htTemp.get("ConstructorType").equals("get")){
						cConnector = getReposConnector((String)htTemp.get("ConstructorParameterList1"));
						cInstance = ((IReposConnectorOperations) cConnector).IgetAllMappings();
					}

				localTestSpec.htTestClass.put(oKey, cInstance);
				return true;
			}

			//Create an instance of IReposCollabEnum
			if(o.equals("IReposCollabEnum")){
				IReposCollabEnum cInstance = null;
				if(htTemp.get("ConstructorType") != null)
					if(htTemp.get("ConstructorType").equals("get")){
						cInstance = ((IReposSessionOperations) iSession).IgetAllCollaborations();
					}

				localTestSpec.htTestClass.put(oKey, cInstance);
				return true;
			}

			//Create an instance of IReposCollTemplateEnum
			if(o.equals("IReposCollTemplateEnum")){
				IReposCollTemplateEnum cInstance = null;
				if(htTemp.get("ConstructorType") != null)
					if(htTemp.get("ConstructorType").equals("get")){
						cInstance = ((IReposSessionOperations) iSession).IgetAllCollaborationTemplates();
					}

				localTestSpec.htTestClass.put(oKey, cInstance);
				return true;
			}

			//Create an instance of IReposConnectorEnum
			if(o.equals("IReposConnectorEnum")){
				IReposConnectorEnum cInstance = null;
				if(htTemp.get("ConstructorType") != null)
					if(htTemp.get("ConstructorType").equals("get")){
						cInstance = ((IReposSessionOperations) iSession).IgetAllConnectors();
					}

				localTestSpec.htTestClass.put(oKey, cInstance);
				return true;
			}

			//Create an instance of IReposBusObjSpecAttr
			if(o.equals("IReposBusObjSpecAttr")){
				IReposBusObjSpecAttr cInstance = null;
				IReposBusObjSpec cSpec = null;
				if(htTemp.get("ConstructorType") != null)
					if(htTemp.get("ConstructorType").equals("get")){
						cSpec = ((IReposSessionOperations) iSession).IgetBusObjSpec((String)htTemp.get("ConstructorParameterList1"));
						cInstance = ((IReposBusObjSpecOperations) cSpec).IgetAttribute((String)htTemp.get("ConstructorParameterList2"));
					}

				localTestSpec.htTestClass.put(oKey, cInstance);
				return true;
			}

			//Create an instance of IReposBusObjSpecAttrEnum
			if(o.equals("IReposBusObjSpecAttrEnum")){
				IReposBusObjSpec cSpec = null;
				IReposBusObjSpecAttrEnum cInstance = null;
				if(htTemp.get("ConstructorType") != null)
					if(htTemp.get("ConstructorType").equals("get")){
						cSpec = ((IReposSessionOperations) iSession).IgetBusObjSpec((String)htTemp.get("ConstructorParameterList1"));
						cInstance = ((IReposBusObjSpecOperations) cSpec).IgetAllAttributes();
					}

				localTestSpec.htTestClass.put(oKey, cInstance);
				return true;
			}

						//Create an instance of IReposScenarioEnum
			if(o.equals("IReposScenarioEnum")){
				IReposScenarioEnum cInstance = null;
				IReposCollaborationTemplate cTemplate = null;
				if(htTemp.get("ConstructorType") != null)
					if(htTemp.get("ConstructorType").equals("get")){
						cTemplate = ((IReposSessionOperations) iSession).IgetCollaborationTemplate((String)htTemp.get("ConstructorParameterList1"));
						cInstance = ((IReposCollaborationTemplateOperations) cTemplate).IgetAllScenarios();
					}
				localTestSpec.htTestClass.put(oKey, cInstance);
				return true;
			}

			//Create an instance of IReposScenario
			if(o.equals("IReposScenario")){
				IReposScenario cInstance = null;
				IReposCollaborationTemplate cTemplate = null;
				if(htTemp.get("ConstructorType") != null)
					if(htTemp.get("ConstructorType").equals("get")){
						cTemplate = ((IReposSessionOperations) iSession).IgetCollaborationTemplate((String)htTemp.get("ConstructorParameterList1"));
						cInstance = ((IReposCollaborationTemplateOperations) cTemplate).IgetScenario((String)htTemp.get("ConstructorParameterList2"));
					}
				localTestSpec.htTestClass.put(oKey, cInstance);
				return true;
			}

			//Create an instance of IConnector
			if(o.equals("IConnector")){
				IConnector cInstance = null;
				if(htTemp.get("ConstructorType") != null)
					if(htTemp.get("ConstructorType").equals("get")){
						cInstance = ((IEngineOperations) iServerEngine).IgetConnector((String)htTemp.get("ConstructorParameterList1"));
					}

				localTestSpec.htTestClass.put(oKey, cInstance);
				return true;
			}

			//Create an instance of IPersistentScheduler
			if(o.equals("IPersistentScheduler")){
				IPersistentScheduler cInstance = null;
					// The job scheduler is fetched without looking at ConstructorType.
					cInstance = ((IReposSessionOperations) iSession).IgetJobScheduler();
				localTestSpec.htTestClass.put(oKey, cInstance);
				return true;
			}

			if (o.equals("IReposRelationshipDefinition"))
			{
				IReposRelationshipDefinition cInstance = null;
				IdlMapUtility imu = new IdlMapUtility(this, localTestSpec);
				// The relationship definition ignores the spec parameters and always uses RelDef1
				// version 1.0.0.
				cInstance = ((IReposSessionOperations) iSession).IgetRelationshipDefinition(imu.createRelationshipDefId("RelDef1", "1.0.0"));
				localTestSpec.htTestClass.put(oKey, cInstance);
				return true;
			}

			if (o.equals("IReposRelationshipRole"))
			{
				IReposRelationshipRole cInstance = null;
				IdlMapUtility imu = new IdlMapUtility(this, localTestSpec);
				IReposRelationshipDefinition ird;
				ird = ((IReposSessionOperations) iSession).IgetRelationshipDefinition(imu.createRelationshipDefId("RelDef1", "1.0.0"));
				// The role is a new empty role named testRole on that fixed definition.
				cInstance = ((IReposRelationshipDefinitionOperations) ird).IcreateEmptyRelationshipRole("testRole");
				localTestSpec.htTestClass.put(oKey, cInstance);
				return true;
			}

			if (o.equals("IReposRelationshipDefinitionGlobalDefaults"))
			{
				IReposRelationshipDefinitionGlobalDefaults cInstance = null;
				cInstance = ((IReposSessionOperations) iSession).IgetRelationshipDefinitionGlobalDefaults();
				localTestSpec.htTestClass.put(oKey, cInstance);
				return true;
			}

			if (o.equals("IReposNativeMapDefinition")) {
				IReposNativeMapDefinition cInstance = null;
				if (htTemp.get("ConstructorType") != null)
					if(htTemp.get("ConstructorType").equals("get")) {
						  // The third part of the map id is passed as null.
						  cInstance = ((IReposSessionOperations) iSession).IgetNativeMapDefinition(new NativeMapId((String) htTemp.get("ConstructorParameterList1"), (String) htTemp.get("ConstructorParameterList2"), (String) null));
					  }

					  localTestSpec.htTestClass.put(oKey, cInstance);
					  return true;
			}

			if (o.equals("IReposMercatorMapDefinition")) {
				IReposMercatorMapDefinition cInstance = null;
				if (htTemp.get("ConstructorType") != null)
					if(htTemp.get("ConstructorType").equals("get")) {
						  cInstance = ((IReposSessionOperations) iSession).IgetMercatorMapDefinition((String) htTemp.get("ConstructorParameterList1"));
					  }

				localTestSpec.htTestClass.put(oKey, cInstance);
				return true;
			}
	
			//Create an instance of IdlMapUtility
			if(o.equals("IdlMapUtility")){
				// Utility qualifiers are created fresh, without reading ConstructorType.
				localTestSpec.htTestClass.put(oKey, new IdlMapUtility(this, localTestSpec));
				return true;
			}
			//Create an instance of IdlUtility
			if(o.equals("IdlUtility")){
				IdlUtility cInstance = new IdlUtility(this, localTestSpec);
				localTestSpec.htTestClass.put(oKey, cInstance);
				return true;
			}
			
			//Create an instance of IdlJobScheduling
			if(o.equals("IdlJobScheduling")){
				IdlJobScheduling cInstance = new IdlJobScheduling(this, localTestSpec);
				localTestSpec.htTestClass.put(oKey, cInstance);
				return true;
			}
			
			//Create an instance of IdlMapService
			if(o.equals("IdlMapService")){
				IdlMapService cInstance = new IdlMapService(this, localTestSpec);
				localTestSpec.htTestClass.put(oKey, cInstance);
				return true;
			}
			
		}
	}catch(Exception e){
		Testsystem.ErrorHandler(e);
	}

	return false;
}

/**
 * createReposCollaboration - returns the collaboration with the supplied name, creating and saving it
 * if it does not exist yet.
 *
 * @param  String the name of the collaboration
 * @param  String the name of the collaboration template
 * @param  String the version of the collaboration
 * @return IReposCollaboration - the collaboration object
 */
public IReposCollaboration createReposCollaboration(String sName, String sTemplate, String sVersion){
	IReposCollaboration cInstance = null;
	IReposCollaboration cExists = null;

	try{

		try{
			//Check to see if the collaboration exists
			cExists = ((IReposSessionOperations) iSession).IgetCollaboration(sName);
		}catch(ICxServerError eServerError){
			// A server error from the lookup is taken to mean the collaboration is absent, so it
			// is created from the template, versioned and saved. Other errors are reported, and
			// null is returned.
			if(cExists == null){
				cInstance = ((IReposSessionOperations) iSession).IcreateCollaboration(sName, sTemplate);
				((IReposCollaborationTemplateOperations) cInstance).Iversion(sVersion);
				((IReposCollaborationTemplateOperations) cInstance).Isave();
			}
		}

		if(cExists != null){
			return cExists;
		}else{
			return cInstance;
		}
	}catch(Exception e){
		Testsystem.ErrorHandler(e);
	}

	return cInstance;
}

/**
 * getReposCollaboration - returns an instance of the collaboration object with the supplied name.
 *
 * @param  String the name of the collaboration
 * @return IReposCollaboration - the collaboration object
 */
public IReposCollaboration getReposCollaboration(String sName){
	IReposCollaboration cInstance = null;

	try{

		cInstance = ((IReposSessionOperations) iSession).IgetCollaboration(sName);

	}catch(Exception e){
		Testsystem.ErrorHandler(e);
	}

	return cInstance;

}

/**
 * getBusObjectSpecVerb - returns an instance of the bus verb object
 *
 * @param  String the name of the collaboration template
 * @param  String the name of the business object reference
 * @param  String the name of the verb
 * @return IReposBusObjSpecVerb - the verb object
 */
public IReposBusObjSpecVerb getBusObjectSpecVerb(String sTemplateName, String sBusObjRef, String sBusObjSpecVerb){
	IReposBusObjSpecVerb cVerb = null;
	IReposBusObjReference cRef = null;

		try{
			cRef = getBusObjectReference(sTemplateName, sBusObjRef);
			cVerb = ((IReposBusObjReferenceOperations) cRef).IgetVerb(sBusObjSpecVerb);

			return cVerb;
		}catch(Exception e){
			Testsystem.ErrorHandler(e);
		}

	return cVerb;

}

/**
 * getBusObjectReference - returns an instance of the bus objectref object
 *
 * @param  String the name of the collaboration template
 * @param  String the name of the business object reference
 * @return IReposBusObjRef - the busobject ref object
 */
public IReposBusObjReference getBusObjectReference(String sTemplateName, String sBusObjRef){
	IReposCollaborationTemplate cTemplate = null;
	IReposBusObjReference cRef = null;

		try{
			// Any failure along the lookup chain is reported and null returned.
			// createQualifierInstances then stores that null as the qualifier.
			cTemplate = ((IReposSessionOperations) iSession).IgetCollaborationTemplate(sTemplateName);
			cRef = ((IReposCollaborationTemplateOperations) cTemplate).IgetBusObjRef(sBusObjRef);

			return cRef;
		}catch(Exception e){
			Testsystem.ErrorHandler(e);
		}

	return cRef;
}

/**
 * getReposProperty - returns an instance of the property object
 *
 * @param  String the name of the collaboration template
 * @param  String the name of the business object reference
 * @param  String the name of the property
 * @return IReposProperty - the property object
 */
public IReposProperty getReposProperty(String sTemplateName, String sBusObjRef, String sReposProperty){

		IReposProperty cProperty = null;
		IReposBusObjReference cRef = null;

		try{
			cRef = getBusObjectReference(sTemplateName, sBusObjRef);
			cProperty = ((IReposBusObjReferenceOperations) cRef).IgetProperty(sReposProperty);

			return cProperty;
		}catch(Exception e){
			Testsystem.ErrorHandler(e);
		}

	return cProperty;
}

/**
 * getReposAttribute - returns an instance of the attribute object.
 *
 * @param  String the name of the collaboration template
 * @param  String the name of the business object reference
 * @param  String the name of the property
 * @param  String the name of the attribute
 * @return IReposAttribute - the attribute object
 */
public IReposAttribute getReposAttribute(String sTemplateName, String sBusObjRef, String sProperty, String sAttribute){
	IReposProperty cProperty = null;
	IReposAttribute cAttribute = null;

		try{
			cProperty = getReposProperty(sTemplateName, sBusObjRef, sProperty);
			cAttribute = ((IReposPropertyOperations) cProperty).IfindAttribute(sAttribute);

			return cAttribute;
		}catch(Exception e){
			Testsystem.ErrorHandler(e);
		}

	return cAttribute;
}

/**
 * getReposConnector - returns an instance of the connector object
 *
 * @param  String the name of the connector
 * @return IReposConnector - the connector definition
 */
public IReposConnector getReposConnector(String sConnector){
	IReposConnector cConnector = null;

		try{
			cConnector = ((IReposSessionOperations) iSession).IgetConnector(sConnector);
			return cConnector;
		}catch(Exception e){
			Testsystem.ErrorHandler(e);
		}

	return cConnector;
}

/**
 * loadCollaboration - loads the collaboration; if loading fails with a server error, the
 * already loaded collaboration is returned.
 *
 * @param  String the name of the collaboration
 * @return ICollaboration - the collaboration
 */
public ICollaboration loadCollaboration(String sCollaboration){
	ICollaboration cCollaboration = null;

		try{
			cCollaboration = ((IEngineOperations) iServerEngine).IloadCollaboration(sCollaboration);
			return cCollaboration;
		}catch(Exception e){
			// A server error on loading is taken to mean the collaboration is already loaded, so
			// the engine's existing instance is fetched instead.
			if(e instanceof ICxServerError)
					try{
						cCollaboration = ((IEngineOperations) iServerEngine).IgetCollaboration(sCollaboration);
					}catch(Exception ex){
						Testsystem.ErrorHandler(ex);
					}	
			else
				Testsystem.ErrorHandler(e);
		}

	return cCollaboration;
}

/**
 * getCollaboration - returns an instance of collaboration object.
 *
 * @param  String the name of the collaboration
 * @return ICollaboration - the collaboration
 */
public ICollaboration getCollaboration(String sCollaboration){
	ICollaboration cCollaboration = null;

		try{
			cCollaboration = ((IEngineOperations) iServerEngine).IgetCollaboration(sCollaboration);
			return cCollaboration;
		}catch(Exception e){
			Testsystem.ErrorHandler(e);
		}

	return cCollaboration;
}


/**
 * getCollaborationState - returns the state of the collaboration.
 *
 * @param  String the name of the collaboration
 * @return ICollaborationState - the collaboration state
 */
public ICollaborationState getCollaborationState(String sCollaboration){
	ICollaboration cCollaboration = null;
	ICollaborationState cCollaborationState = null;
		try{
			cCollaboration = getCollaboration(sCollaboration);
			cCollaborationState = ((ICollaborationOperations) cCollaboration).IgetState();
			return cCollaborationState;
		}catch(Exception e){
			Testsystem.ErrorHandler(e);
		}

	return cCollaborationState;
}

/**
 * getScenarioState - returns an instance of scenario state object.
 *
 * @param  String the name of the collaboration
 * @param  String the name of the scenario
 * @return IScenarioState - the scenario state
 */
public IScenarioState getScenarioState(String sCollaboration, String sScenarioState){
		ICollaboration cCollaboration = null;
		IScenarioState cScenarioState = null;
		try{
			cCollaboration = getCollaboration(sCollaboration);
			cScenarioState = ((ICollaborationOperations) cCollaboration).IgetScenarioState(sScenarioState);
			return cScenarioState;
		}catch(Exception e){
			Testsystem.ErrorHandler(e);
		}

	return cScenarioState;
}

/**
 * executeMethod - executes the method under test
 *
 * @param  Object the method to be executed
 * @param  Object[] the parameters to be used in method execution
 * @param  Object the qualifier object
 * @return Object - the result of the method execution
 */
public Object executeMethod(Object oMethod, Object[] oParams, Object oQualifier){
	Class c = null;
	Method mExecute = null;
	Class cReturnType = null;
	Object oReturn = null;

	try{

		c = oQualifier.getClass();

		Method[] m = c.getDeclaredMethods();

		// Only the name is matched, so the first declared overload is used whatever its parameter
		// count. If none matches, the return type stays null, and the resulting exception is
		// reported and null returned.
		for(int i=0; i<m.length;i++){
			if((m[i].getName()).equals((String)oMethod)){
					mExecute = m[i];
					cReturnType = mExecute.getReturnType();
					break;
			}
		}
		
			
			if( ! (cReturnType.getName().equals("void")) ){
			
//				Execute methods that return a value
					try{
						oReturn = mExecute.invoke(oQualifier,oParams);
					}catch(IllegalArgumentException iaeException){
						// As in Test(), int parameters given as Strings are converted and the call
						// is retried once.
						oParams = convertParameters(mExecute, oParams);
						oReturn = mExecute.invoke(oQualifier,oParams);						
						}
			}else {
//				Execute methods that return void
												
					try{
						mExecute.invoke(oQualifier,oParams);
					}catch(IllegalArgumentException iaeException){
				
						oParams = convertParameters(mExecute, oParams);
				
					mExecute.invoke(oQualifier,oParams);
				}
						
			}

		// Void methods yield null, which callers treat as nothing to save.
		return oReturn;
	}catch(Exception e){
		Testsystem.ErrorHandler(e);
	}

	return oReturn;
}

/**
 * getParameters -  Method that returns an object array of parameters parsed from the hashtable generated
 * by the spec parser.
 *
 * @param <Object> - variable that holds the key value for the constructor parameters
 * @param <Hashtable> - hashtable object containing all test data from the spec (must be localTestSpec.htTestData)
 * @return Object[] - object array containing the parameters parses from the hashtable
 */

public Object[] getParameters(Object oElement, Hashtable ht){
	StringTokenizer stValue = null;
	String sParam = null;
	Vector v = new Vector();
	Object[] oParams = null;
	int iPosition = 0;
	Class[] cArgs = null;
	Boolean bValue = null;
	int iArgTypeCounter = 0;
	boolean bArray = false;
	Vector vArray = new Vector();
	
	try{
		// Both vectors are presized to 25 so setElementAt can write by index. A 26th parameter or
		// array element throws, the handler reports it, and the method returns null.
		v.setSize(25);
		vArray.setSize(25);
		// Tokens are split on single spaces only, so no parameter value can contain a space. If
		// the list is empty, the first nextToken throws and null is returned.
		stValue = new StringTokenizer((String) ht.get(oElement), " ");

		sParam = stValue.nextToken();

		// This condition never turns false. Parsing ends only through a break, either when the
		// tokenizer runs out or after an objectReference token. Example: "abc 5 true STRINGARRAY x
		// y ARRAYEND" yields {"abc", "5", Boolean.TRUE, {"x", "y"}}. Numbers stay Strings until a
		// rejected invoke converts the int slots.
		while( ! sParam.equals(null)){
			
			if(sParam.equals("STRINGARRAY"))
				bArray = true;
			
			// objectReference stops parsing and puts "parmK" into slot K-1 for each MethodK entry
			// of the TestEnter data. Test() later swaps these for the objects TestEnter stored.
			// Example: with Method1 and Method2 present the result is {"parm1", "parm2"}.
			if (sParam.equals("objectReference")){
				Enumeration e = localTestSpec.htTestEnterData.keys();
			
				while(e.hasMoreElements()){
					Object oMethodIdentifier = e.nextElement();
					if(oMethodIdentifier.equals("Method1"))
						v.setElementAt(new String("parm1"), 0);
					if(oMethodIdentifier.equals("Method2"))
						v.setElementAt(new String("parm2"), 1);
					if(oMethodIdentifier.equals("Method3"))
						v.setElementAt(new String("parm3"), 2);
					if(oMethodIdentifier.equals("Method4"))
						v.setElementAt(new String("parm4"), 3);
					if(oMethodIdentifier.equals("Method5"))
						v.setElementAt(new String("parm5"), 4);
					
					iPosition ++;					
				}
				
				break;
			}
			
			
			// A bare "null" token adds nothing and does not advance the position, so a list of
			// just "null" yields an empty array. The token "nullstring" is the way to pass the
			// text "null".
			if(! sParam.equals("null") && ! sParam.equals("ARRAYEND")){
				
				if ( ! bArray){
					if(sParam.equals("nullstring"))
						sParam = "null";
			
				
					// Order matters here. "true" and "false" become Boolean objects, while
					// "truestring" and "falsestring" are rewritten only after this check and so
					// stay Strings.
					if( (sParam.equals("true") ) || (sParam.equals("false")) )
						bValue = new Boolean(sParam);
					if(sParam.equals("truestring"))
						sParam = "true";
					if(sParam.equals("falsestring"))
						sParam = "false";

					if(bValue == null ){
						v.setElementAt(sParam, iPosition);
					}else{
						v.setElementAt(bValue, iPosition);
						bValue = null;
					}				
					iPosition++;
				}else if (! sParam.equals("STRINGARRAY")){
					vArray.setElementAt(sParam, iArgTypeCounter);
					iArgTypeCounter++;			
				}		
			}			
							
				// The whole String array fills one parameter slot. The element counter resets so
				// that a later STRINGARRAY starts again at index 0.
				if(sParam.equals("ARRAYEND")){
					String[] sArray = new String[iArgTypeCounter];
					for(int iParams=0; iParams<iArgTypeCounter; iParams++)
						sArray[iParams] = (String) vArray.elementAt(iParams);
					
					v.setElementAt(sArray, iPosition);
					iArgTypeCounter = 0;
					iPosition++;
					bArray = false;
				}		
			try{
				sParam = stValue.nextToken();
			}catch(NoSuchElementException eNoSuchElement){
				break;
			}
		}

		oParams = new Object[iPosition];
		for(int iParams=0; iParams<iPosition; iParams++)
			oParams[iParams] = v.elementAt(iParams);

		return oParams;

	}catch(Exception e){
		Testsystem.ErrorHandler(e);
	}

	return oParams;
}

/**
 * createBusObj - creates an instance of the bus object.
 * @param	String the name of the collaboration template
 * @param   String the name of the busobject ref
 * @param   String the name of the connector
 * @param   String the name of the object type
 * @param   String the binding rule
 * @param   boolean is the business object required or not
 * @param   boolean if the business object configured
 * @return IReposBusObjReference - the busobject ref object
 */
public IReposBusObjReference createBusObj(String sTemplate, String sBusObjName, String sConnector, String sType, String sBindingRule, boolean bIsRequired, boolean bIsConfigured){
	IReposBusObjReference busObjReference = null;
	IReposCollaborationTemplate template = null;

	try{
		template = ((IReposSessionOperations) iSession).IgetCollaborationTemplate(sTemplate);

		// The new reference is only created and configured here; nothing in this method saves it.
		busObjReference = ((IReposCollaborationTemplateOperations) template).IcreateEmptyBusObjRef(sBusObjName);

		((IReposBusObjReferenceOperations) busObjReference).IconnectorName(sConnector);
		((IReposBusObjReferenceOperations) busObjReference).IbusObjType(sType);
		((IReposBusObjReferenceOperations) busObjReference).IbindingRule(sBindingRule);
		((IReposBusObjReferenceOperations) busObjReference).IisRequired(bIsRequired);
		((IReposBusObjReferenceOperations) busObjReference).IisConfigured(bIsConfigured);

	}catch(Exception e){
		Testsystem.ErrorHandler(e);
	}

	return busObjReference;
}

/**
 * Convert all the parameters in the array to their proper types.
 */
public Object[] convertParameters(java.lang.reflect.Method mMethod, Object[] oParameters){
	

	try{
		Class[] cArgs = mMethod.getParameterTypes();

		//Convert the parameters and execute method based on the arg type
		for(int iArgs=0; iArgs<oParameters.length; iArgs++){
			// The array is changed in place and also returned. Each value at an int slot must be a
			// numeric String. A failure stops conversion silently, leaving earlier slots converted
			// and later ones as they were.
			if( cArgs[iArgs].getName().equals("int")){
				Integer iArg = new Integer((String) oParameters[iArgs]);
				oParameters[iArgs] = iArg;
				
			}
		}
	}catch(Exception e){
		
	}//end of exception

			return oParameters;

}

/**
 * This method is for multitest usage. Do not change its name nor return type.
 */
public java.util.Vector MultiTest() {
    java.util.Vector v = new java.util.Vector();
    try {

	// An empty vector is always returned.
	return v;
    }
    catch (RuntimeException e) {
	if (v == null) {
	    Result result = new Result("false");
		result.error = new JtsException(e);
	    v.addElement(result);
	}
	return v;
   }
 }

}
