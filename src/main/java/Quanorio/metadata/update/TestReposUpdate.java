/*
 * Runs metadata-update tests against a live engine. Each public complete_* method sends a jar from
 * the update subdirectory of m_filebase to m_client.update. For connector and collaboration jars,
 * it then reads the resulting settings back from both the repository session and the running
 * engine and compares them with one column of the expected-value tables. Column 0 belongs to
 * sample_connector.jar and sample_collab3.jar, and column 1 to sample_conn2.jar and
 * sample_collab4.jar. The checkers run only when the update returned PASS, and every method
 * reports its outcome as the PASS or FAIL string rather than throwing.
 */
package Quanorio.metadata.update;

import PrineVel.SOAPServices.SOAPConstants;
import PrineVel.metadata.DeployException;
import PrineVel.metadata.client.ProcessingInstructions;
import PrineVel.metadata.client.ReposAPIConstants;

import PrideTia.ICollaboration;
import PrideTia.ICollaborationOperations;
import PrideTia.IConnector;
import PrideTia.IConnectorOperations;
import PrideTia.ICxServerError;
import PrideTia.IEngine;
import PrideTia.IEngineOperations;
import PrideTia.IInterchangeTraceInfo;
import PrideTia.IInterchangeTraceInfoOperations;
import PrideTia.IReposAttribute;
import PrideTia.IReposAttributeOperations;
import PrideTia.IReposCollaboration;
import PrideTia.IReposCollaborationOperations;
import PrideTia.IReposConnMapping;
import PrideTia.IReposConnMappingEnum;
import PrideTia.IReposConnMappingEnumOperations;
import PrideTia.IReposConnMappingOperations;
import PrideTia.IReposConnector;
import PrideTia.IReposConnectorOperations;
import PrideTia.IReposPropEnum;
import PrideTia.IReposPropEnumOperations;
import PrideTia.IReposProperty;
import PrideTia.IReposPropertyOperations;
import PrideTia.IReposSession;
import PrideTia.IReposSessionOperations;
import PrideTia.IResource;

import Quanorio.metadata.TestBase;

import java.io.File;
import java.io.FileInputStream;
import java.util.jar.JarInputStream;

/**
 * Implementing SOAPConstants and ReposAPIConstants makes their constants usable without
 * qualification; m_client and m_filebase come from TestBase.
 */
public class TestReposUpdate extends TestBase
    implements 	SOAPConstants,
				ReposAPIConstants {
	
	public static final String copyrights1 =
		"Licensed Material - Property of Example Vendor "
			+ "Example(R) Integration Adapters. "
			+ "(C) Copyright Example Vendor - All Rights Reserved. "
			+ "Restricted Rights - Use, duplication or"
			+ "disclosure restricted by contract with Example Vendor.";

	public static final String copyrights =
		"Licensed Material - Property of Example Vendor "
			+ "Example(R) Servers(R). "
			+ "(C) Copyright Example Vendor - All Rights Reserved. "
			+ "Restricted Rights - Use, duplication or"
			+ "disclosure restricted by contract with Example Vendor.";

	/**
	 * Result strings returned by every public test method; callers compare them with equals, as
	 * each complete_* method does after update.
	 */
	public static final String PASS           = "SUCCESS";
	public static final String FAIL           = "FAIL";


	// Base property operations.
	public static final String COLLABORATION_NAME	= "ContactManagerCollaboration";

	/**
	 * Looked up both in the repository session and in the engine by check_connector, so the stored
	 * and running views describe the same connector.
	 */
	public static final String CONNECTOR_NAME	= "Loopback1Connector";

	/**
	 * Expected collaboration values, with one row per setting and one column per jar. Row 0 is the
	 * engine level of the "Collaboration" trace object, row 1 the collaboration trace level in
	 * both repository and engine, and row 2 the trimmed message recipient. For example, with index
	 * 1 the recipient must read "ME" and both trace levels "5".
	 */
	public static final String value[][]=
	{
		{ "0", "5" },
		{ "0", "5" },
		{ "", "ME" },
		{ "0", "1" }
	};

	/**
	 * Position j must line up with row j of sysValue, so a name cannot be added or reordered
	 * without the matching row.
	 */
	private static final String sysPropName[] = {
									"MaxNumThreads",
                              		"SuspendOnCriticalError",
									"BlockedType",
									"ImplicitDBTransactionBracketing",
									"LongLivedBusinessProcess",
									"RecoveryMode"};

	/**
	 * Expected system property strings, compared after trim with the engine collaboration; for
	 * example, index 1 expects MaxNumThreads "2" and RecoveryMode "Deferred".
	 */
	public static final String sysValue[][] = {
	{"1","2"},
	{"false","true"},
	{"true","false"},
	{"true","false"},
	{"false","false"},
	{"Always","Deferred"}};


	// Other property operations.
	public static final String propPropName[] =
	{	"ClassName",
		"MyClassName"
	};

	/**
	 * Value both user properties must hold; index 0 checks only propPropName[0], while index 1
	 * also checks propPropName[1].
	 */
	public static final String propValue = "TorteNix.ContactManager";

	/**
	 * check_connector reads the repository attributes only from a property with exactly this name;
	 * if the enumeration has none, those repository checks are skipped without a failure.
	 */
	public static final String SYSTEM_PROPERTIES = "SystemProperties";

	/**
	 * Entry i pairs with row i of CONN_SYS_PROPVALUES and is checked both in the repository and in
	 * the engine.
	 */
	public static final String CONN_SYS_PROPERTIES[] =
	{
		"AgentTraceLevel",
		"ControllerTraceLevel",
		"PollFrequency",
		"ControllerStoreAndForwardMode",
		"RestartRetryCount",
		"RestartRetryInterval",
		"OADAutoRestartAgent",
		"OADMaxNumRetry",
		"OADRetryTimeInterval",
		"MaxEventCapacity"
	};

	/**
	 * Expected connector settings, with column 0 for sample_connector.jar and column 1 for
	 * sample_conn2.jar; for example, PollFrequency must read "5000" after the first jar and "2000"
	 * after the second. 2147483647 equals Integer.MAX_VALUE and is kept as text because comparison
	 * is by string equality.
	 */
	public static final String CONN_SYS_PROPVALUES[][] =
	{
		{ "0", "5" },
		{ "0", "5" },
		{ "5000", "2000" },
		{ "true", "false" },
		{ "3", "2" },
		{ "1", "2" },
		{ "false", "true" },
		{ "10000", "20000" },
		{ "10", "20" },
		{ "2147483647", "444444" }
	};

	/**
	 * The one resource name the updated connector must expose; zero resources or more than one
	 * fail the check regardless of name.
	 */
	public static final String resourceName="ParallelProcessDegree";


     
	/**
	 * Kept here, apart from the value given to super, so the checkers can fetch live
	 * collaboration, connector and trace objects.
	 */
	private IEngine		engine = null;
	/**
	 * Repository view used to read persisted settings, which are compared with the engine's
	 * in-memory state.
	 */
	private IReposSession	reposSession;
  
    public TestReposUpdate( IEngine engine ) {
        super( engine );
        this.engine = engine;
        try{
	        // A failure to open the session is rethrown as IllegalStateException, so no instance
	        // exists without a session and the checkers never meet a null reposSession.
	        reposSession = ((IEngineOperations)engine).IgetRepositorySession("admin", "null");
        }catch(ICxServerError error){
        error.printStackTrace();
        throw new IllegalStateException(error.toString());
        }
        // Every jar path below resolves under the "update" subdirectory of the base path set by
        // TestBase.
        this.m_filebase = m_filebase + File.separator+"update";
    }

    //-----------------------------
    // METADATA UPDATE 
    //-----------------------------
    
    
    public String complete_maps1() {
        String file, name;
        
        // The A variant is deployed first so the map exists before the update is applied; deploy's
        // result is discarded, so only the update result decides the outcome.
        file = m_filebase+File.separator+"AddressMap1A.jar";
        name = m_filebase+File.separator+"AddressMap1.jar";
                
        deploy(file, false);
        return update(name, false);
    }
    
    public String complete_maps2() {
        // Only the update outcome is checked; no map setting is read back.
        String name = m_filebase+File.separator+"AddressMap2.jar";
        
        return update(name, false);
    }
    
    public String complete_maps3() {
        // Same jar as complete_maps1, applied as an update alone without the preparatory deploy.
        String name = m_filebase+File.separator+"AddressMap1.jar";
        
        return update(name, false);
    }
    
    public String complete_connectors1() {
		String result = "";
        String name = m_filebase+File.separator+"sample_connector.jar";

		result = update(name, false);
		if ( result.equals(PASS ))
		{
			// The check runs only after a successful update, so a failed update returns FAIL
			// without querying the engine or repository.
			result=check_connector(0);
		}

		return result;
    }

    public String complete_connectors2() {
		String result = "";
        String name = m_filebase+File.separator+"sample_conn2.jar";

		result = update(name, false);
		if ( result.equals(PASS ))
		{
		 // Column 1 expects the second set of values, for example RestartRetryCount "2" and
		 // OADMaxNumRetry "20000".
		 result=check_connector(1);
		}
		return result;
	}
		
	public String complete_connectors3() {
		String result = "";
	    String name = m_filebase+File.separator+"sample_connector.jar";
		    
		result = update(name, false);
		if ( result.equals(PASS ))
		{
		 // Reapplies the first connector jar and expects column 0 again, the same values that
		 // complete_connectors1 checks.
		 result=check_connector(0);
		}
		return result;
	}
    
    public String complete_collaborations1() {
    	// The initial FAIL is always overwritten by the update result.
    	String result = FAIL;
        String name = m_filebase+File.separator+"sample_collab3.jar";

        result = update(name, false);
		if ( result.equals(PASS ))
		{
			// Compares against the sample_collab3.jar column.
			result=check_collab(0);
		}        
        return result;
    }
    
    public String complete_collaborations2() {
        String name = m_filebase+File.separator+"sample_collab4.jar";
 		String result = update(name, false);
		if ( result.equals(PASS ))
		{
			// Column 1 is the only case that also checks the second user property.
			result=check_collab(1);
		}
		return result;
    }
    
    public String complete_collaborations3() {
        String name = m_filebase+File.separator+"sample_collab3.jar";
		String result = update(name, false);
		if ( result.equals(PASS ))
		{
		// Same jar as complete_collaborations1, so the same column 0 values are expected.
		result=check_collab(0);
		}
		return result;
    }

      
    //*****************************************
	//PRIVATE HELPER METHODS
	//*****************************************


	private final String update(String filename, boolean expectError) {
        Exception ex = null;
        boolean isError = false;
        
        // Any exception, including a missing file from FileInputStream or an error from
        // m_client.update, is caught and turned into a result string rather than propagated.
        try {
            JarInputStream in = 
				new JarInputStream(new FileInputStream(filename));
                
			m_client.update(in);

        } catch (DeployException de) {
            isError = true;
            ex = de;
        } catch (Exception thrown) {
            isError = true;
            ex = thrown;
        }

        // With expectError true the method returns PASS whether or not anything was thrown; if
        // nothing was thrown, ex prints as null.
        if (expectError) {
            System.out.println("caught expected: " + ex);
        }
        
        if (isError && !expectError) {
            System.out.println("update failed: unexpected error " +  ex);
            return FAIL;
        }
        
        return PASS;
    }
	
	/**
	 * Follows the same result rules as update, but sends the jar file with processing instructions
	 * that set the operation to "create" and add the "overwrite" option.
	 */
	private final String deploy(String filename, boolean expectError) {
        Exception ex = null;
        boolean isError = false;
        
        try {
			ProcessingInstructions pi = new ProcessingInstructions();
			pi.setOperation("create");
			pi.addOption("overwrite");
			m_client.deploy(new File(filename), pi);
		} catch (DeployException de) {
            isError = true;
            ex = de;
        } catch (Exception thrown) {
            isError = true;
            ex = thrown;
        }

        if (expectError) {
            System.out.println("caught expected: " + ex);
        }
        
        if (isError && !expectError) {
            System.out.println("update failed: unexpected error " + ex);
            return FAIL;
        }
        
        return PASS;
    }

	/**
	 * Compares column index of value, sysValue and propValue with the collaboration as seen by the
	 * engine and by the repository. Each mismatch prints the expected and actual values and sets
	 * errorsFound, and checking continues so one run reports every mismatch. An exception stops
	 * the remaining checks and also yields FAIL. success and failed are only tallied; the result
	 * depends on errorsFound alone.
	 */
	private String check_collab( int index ) {

		String results = FAIL;
		{
			boolean			errorsFound = false;
			int 			success = 0;
			int 			failed = 0;
			// Fixed at false, so only mismatches are printed and the OK messages never are.
			boolean			traceFlag=false;
			try {

				ICollaboration		collabInstance =
					((IEngineOperations) engine)
						.IgetCollaboration(COLLABORATION_NAME);

				int					newSys;

				IReposCollaboration reposCollaboration=((IReposSessionOperations)reposSession).
                IgetCollaboration(COLLABORATION_NAME);

				System.out.println("value 0,i = " + value[0][index] );
				System.out.println("value 1,i = " + value[1][index] );
				System.out.println("value 2,i = " + value[2][index] );
				System.out.println("value 3,i = " + value[3][index] );

				newSys =0;

				IInterchangeTraceInfo iTraceInfo=null;
				
				// The engine trace level is fetched by name and object type, then compared as a
				// string with row 0.
				iTraceInfo=((IEngineOperations)engine).IgetTraceObject(
					COLLABORATION_NAME,"Collaboration");
				
				newSys=((IInterchangeTraceInfoOperations)iTraceInfo).IgetLevel();

				String temp = String.valueOf(newSys);

				if (temp.equals(value[0][index] ) ) {
				    if( traceFlag )	System.out.println("tracelevel OK in memory after change.");
				    success++;
					};

				if (!temp.equals(value[0][index] )) {
					System.out.println(
						"SystemTraceLevel was not updated correctly in the memory.");
					System.out.println(
						"Value should have been "
							+ value[0][index] +
							"  but was "
							+ newSys );
					failed++;
					errorsFound = true;
					};

				newSys=0;
				// The repository trace level must match row 1.
				newSys =((IReposCollaborationOperations)reposCollaboration).
                 IgetCollaborationTraceLevel();

				temp = String.valueOf(newSys);

				if (temp.equals(value[1][index])) {
				    if( traceFlag )	System.out.println("CollaborationTracelevel OK in repos after change.");
				    success++;

					};

				if (!temp.equals(value[1][index] )) {
					
					System.out.println(
						"CollaborationTraceLevel was not updated correctly in repos.");
					System.out.println(
						"Value should have been "
							+ value[1][index] +
							"  but was "
							+ newSys );
					failed++;
					errorsFound = true;
					};

	            iTraceInfo=null;				
					
				// The engine's "CollaborationObject" trace level is checked against the same row 1
				// as the repository value, so both views must agree.
				iTraceInfo=((IEngineOperations)engine).IgetTraceObject(
					COLLABORATION_NAME,"CollaborationObject");
				
				newSys=((IInterchangeTraceInfoOperations)iTraceInfo).IgetLevel();

				temp = String.valueOf(newSys);

				if (temp.equals(value[1][index])) {
				    if( traceFlag )	System.out.println("CollaborationTracelevel OK in memory after change.");
				    success++;
					};

				if (!temp.equals(value[1][index])) {
					
					System.out.println(
						"CollaborationTraceLevel was not updated correctly in the memory.");
					System.out.println(
						"Value should have been "
							+ value[1][index] + " but was "
							+ temp );
					failed++;
					errorsFound = true;
					};


					
				String newMR =((IReposCollaborationOperations)reposCollaboration).
                	IgetMessageRecipient();

				// A null recipient is treated as empty, so column 0, which expects "", passes when
				// no recipient is set.
				if( newMR == null) newMR = "";
				
				newMR = newMR.trim();

				if ( newMR.equals(value[2][index] ) ) {
				    if( traceFlag )	System.out.println("MessageRecipient OK in repos after change.");
				    success++;
					};

				if (!newMR.equals(value[2][index] )) {
					System.out.println(
						"Message Recipient was not updated correctly in repos.");
					System.out.println(
						"Value should have been "
							+ value[2][index] +
							"  but was "
							+ newMR );
					failed++;
					errorsFound = true;
					};

				// Repeats the recipient comparison against the engine's collaboration instance,
				// with the same null-to-empty and trim handling.
				newMR =
					((ICollaborationOperations) collabInstance).
						IgetMessageRecipient();

				if( newMR == null) newMR = "";
				
				newMR = newMR.trim();


				if ( newMR.equals(value[2][index] ) ) {
				    if( traceFlag )	System.out.println("MessageRecipient OK in collaboration after change.");
				    success++;
					};

				if (!newMR.equals(value[2][index] )) {
					System.out.println(
						"Message Recipient was not updated correctly in memory.");
					System.out.println(
						"Value should have been "
							+ value[2][index] +
							"  but was "
							+ newMR );
					failed++;
					errorsFound = true;
					};


				String newNCE;
				for( int j = 0; j < sysPropName.length ; j++)
				{
				 newNCE =
						((ICollaborationOperations) collabInstance).
							IgetSystemProperty(sysPropName[j]);

				// Unlike the recipient, this value has no null guard; a null would throw, and the
				// catch below would end the remaining checks with FAIL.
				newNCE = newNCE.trim();

				if ( newNCE.equals(sysValue[j][index] ) ) {
				    if( traceFlag )	System.out.println(sysPropName[j] + " -  OK in collaboration after change.");
				    success++;;
					};

				if (!newNCE.equals(sysValue[j][index] )) {
					System.out.println(
						sysPropName[j] + " -  was not updated correctly in memory.");
					System.out.println(
						"Value should have been "
							+ sysValue[j][index] +
							" but was "
							+ newNCE );
					failed++;
					errorsFound = true;
					};
				}


				// The engine value is compared without trim, while the repository value below is
				// trimmed, so stray whitespace fails only the engine check.
				String val1 = ((ICollaborationOperations) collabInstance).
	            	IgetProperty(propPropName[0]);

				if ( val1.equals(propValue) ) {
				    if( traceFlag )	System.out.println("User property updated successfully in collaboration.");
				    success++;
					};

				if (!val1.equals(propValue)) {
					System.out.println(
						"User property was not updated correctly in collaboration.");
					System.out.println(
						"Value should have been "
							+ propValue +
							"  but was "
							+ val1 );
					failed++;
					errorsFound = true;
				    };

				String val = ((IReposCollaborationOperations) reposCollaboration).
                	IgetPropertyValue(propPropName[0]);

				val = val.trim();
				if ( val.equals(propValue) ) {
				    if( traceFlag )	System.out.println("User property updated successfully in repos.");
				    success++;
					};

				if (!val.equals(propValue)) {
					System.out.println(
						"User property was not updated correctly in repos.");
					System.out.println(
						"Value should have been  "
							+ propValue +
							" but was "
							+ val );
					failed++;
					errorsFound = true;
					};


						// MyClassName is checked, in both engine and repository, only for column
						// 1.
						if( index ==1 )
						{

						val1 = ((ICollaborationOperations) collabInstance).
			            	IgetProperty(propPropName[1]);

						if ( val1.equals(propValue) ) {
						    if( traceFlag )	System.out.println("User property updated successfully in collaboration.");
						    success++;
							};

						if (!val1.equals(propValue)) {
							System.out.println(
								"User property was not updated correctly in collaboration.");
							System.out.println(
								"Value should have been "
									+ propValue +
									"  but was "
									+ val1 );
							failed++;
							errorsFound = true;
						    };

						val = ((IReposCollaborationOperations) reposCollaboration).
                	IgetPropertyValue(propPropName[1]);

						val = val.trim();
						if ( val.equals(propValue) ) {
						    if( traceFlag )	System.out.println("User property updated successfully in repos.");
						    success++;
							};

						if (!val.equals(propValue)) {
							System.out.println(
								"User property was not updated correctly in repos.");
							System.out.println(
								"Value should have been  "
									+ propValue +
									" but was "
									+ val );
							failed++;
							errorsFound = true;
							};
						}
					}
			catch (Exception ex) {
				// Any exception counts as a failure even if every earlier comparison matched.
				errorsFound = true;
				System.out.println( "Exception found: " +
					ex.toString());
					ex.printStackTrace();
				}


			if (errorsFound) {
				results = FAIL;
			}
			
			else
			{
				results = PASS;
			}

		}
		return results;
    }
    
	/**
	 * Checks the connector after an update. It compares the repository SystemProperties attributes
	 * and the engine's properties with column index of CONN_SYS_PROPVALUES, then requires that the
	 * connector has no mappings and has exactly one resource named resourceName. Failures are
	 * reported the same way as in check_collab.
	 */
	private String check_connector( int index ){

		String val="";
		String results = FAIL;
		{
			boolean errorsFound = false;
			int success=0;
			int failed=0;
			boolean traceFlag = false;
			
			try {

				IReposConnector 	reposConnector =
					((IReposSessionOperations) reposSession).
						IgetConnector(CONNECTOR_NAME);
				IConnector connector = 
				((IEngineOperations) engine).
						IgetConnector(CONNECTOR_NAME);
	            

				IReposProperty rProp ;
				
//				  check the properties
				IReposPropEnum propenum =
					((IReposConnectorOperations) reposConnector).
						IgetAllProperties();

				// Walks every repository property, but only the one named SYSTEM_PROPERTIES is
				// inspected.
				while ( ((IReposPropEnumOperations) propenum).IhasMoreElements() ) 
				{
					rProp =
						((IReposPropEnumOperations) propenum).
							InextElement();

					String name = ((IReposPropertyOperations) rProp).Iname();
					if( name.equals(SYSTEM_PROPERTIES)) {
	//					Check the connector local properties
						for (int i = 0; i < CONN_SYS_PROPERTIES.length; i++)
						{
							// The found attribute is used directly; if an attribute is missing,
							// the call on it throws and the catch turns the result into FAIL.
							IReposAttribute rAttr=
							((IReposPropertyOperations) rProp).
								IfindAttribute(CONN_SYS_PROPERTIES[i]);
							val=((IReposAttributeOperations)rAttr).Ivalue();
								
							val = val.trim();
							if ( val.equals(CONN_SYS_PROPVALUES[i][index]))
							{
							    if( traceFlag )	System.out.println(CONN_SYS_PROPERTIES[i] + " -  OK in connector after change.");
							    success++;
								}
							else 
							{
								System.out.println(
								CONN_SYS_PROPERTIES[i] + " -  was not updated correctly in memory.");
								System.out.println(
								"Value should have been " + CONN_SYS_PROPVALUES[i][index] + " but was " + val);
									failed++;
									errorsFound = true;
							}
							}
						}
						}
						
	//					Check the connector local properties in memory
						for (int i = 0; i < CONN_SYS_PROPERTIES.length; i++)
						{
						// The engine values are read per name and compared untrimmed, unlike the
						// repository values above.
						val= 
							((IConnectorOperations)connector).
								IgetProperty(CONN_SYS_PROPERTIES[i]);

						if ( val.equals(CONN_SYS_PROPVALUES[i][index]))
						{
						    if( traceFlag )	System.out.println(CONN_SYS_PROPERTIES[i] + " -  OK in connector after change.");
						    success++;
							}
						else 
						{
							System.out.println(
							CONN_SYS_PROPERTIES[i] + " -  was not updated correctly in memory.");
							System.out.println(
							"Value should have been " + CONN_SYS_PROPVALUES[i][index] + " but was " + val);
								failed++;
								errorsFound = true;
						}
						}


					IReposConnMappingEnum asMapsEnum = 
						((IReposConnectorOperations) reposConnector).
							IgetAllMappings();
							
					IReposConnMapping mapNameComponent;

	
					// check becomes true as soon as the enumeration yields any mapping, and that
					// alone adds a failure after the loop. Only an empty enumeration passes, and a
					// mapping with a non-empty name is reported twice.
					boolean check = false;
					String userChosenMap = "";
					while ( ((IReposConnMappingEnumOperations) asMapsEnum).IhasMoreElements() ) 
					{
						check = true;
						mapNameComponent =
							((IReposConnMappingEnumOperations) asMapsEnum).
								InextElement();

						userChosenMap =
							((IReposConnMappingOperations) mapNameComponent).Iname();
						if( userChosenMap.equals("") )
						{
						    if( traceFlag )	System.out.println("Map  -  OK in connector after change.");
						    success++;
							}
						else
						{
							System.out.println(
							" Associated Map was not updated correctly in memory.");
							System.out.println(
							"Value should have been empty but was " + userChosenMap);
								failed++;
								errorsFound = true;
						}
					}
					if( check == true )
					{
					System.out.println(
						" Associated Map was not updated correctly in memory.");
						System.out.println(
							"Value should have been empty but was present.");
							failed++;
							errorsFound = true;
					}

					IResource[]	resInfo= ((IReposConnectorOperations)reposConnector).IgetAllResources();

					String resName; 

					// Exactly one resource is required; for example, two resources go to the else
					// branch even if one of them has the expected name.
					if( resInfo.length == 1)
					{
						resName = resInfo[0].resourceName;
						if( resName.equals(resourceName))
						{
						    if( traceFlag )	System.out.println("Resource "+" -  OK in connector after change.");
						    success++;
							}
						else
						{
							System.out.println(
							" Resource was not updated correctly in memory.");
							System.out.println(
								"Value should have been " + resourceName + " but was" + resInfo[0].resourceName);
								failed++;
								errorsFound = true;
						}
					}
					else
					{
							System.out.println(
								" Resources was not updated correctly in memory.");
							System.out.println(
							"Only 1 map should have been there.");
							failed++;
							errorsFound = true;
					}


				
			}catch (Exception ex) {
				// An exception here, such as from a missing attribute, skips the remaining
				// connector checks and yields FAIL.
				errorsFound = true;
				System.out.println( "Exception encountered: " +
					ex.toString());
					ex.printStackTrace();
				}

			if (errorsFound) {
				
					results = FAIL;
			}
			
			else
			{
			 results = PASS;
			}
		}
       
		return results;
	}
}
