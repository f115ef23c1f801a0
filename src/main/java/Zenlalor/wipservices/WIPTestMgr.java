package Zenlalor.wipservices;

import PrineVel.BusinessObject;
import PrineVel.CxContext;
import PrineVel.CxObjectAttr;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Messaging.MQSeries.CxDynamicMQQueue;

import Server.InterchangeServerMain;
import Server.RepositoryServices.ReposConnector;

/**
 * This class creates the base objects required for WIP Testing.
*/
public class WIPTestMgr
{
public static final String copyrights1	= "Licensed Material - Property of ExampleCo ExampleCo(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright ExampleCo Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with ExampleCo Corp.";
public static final String copyrights	= "Licensed Material - Property of ExampleCo ExampleCo(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright ExampleCo Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with ExampleCo Corp.";
/**
 * These handles are static and shared by all instances. Each constructor call replaces dataComm,
 * checker and callback, and each test run replaces connector and both queues. connector stays null
 * until createConnectorAndQueues succeeds.
 */
private	static WIPTestDataCommSession dataComm = null;
private static WIPTestPersistentChecker checker = null;
private static WIPTestConnector connector = null;
private static WIPTestReceiverCallback callback = null;
/**
 * These hold the configuration saved by the set methods for the restore methods, and null means
 * the value was absent or unreadable. Only one value is saved per setting, so a second set before
 * a restore overwrites the saved original.
 */
private static String wipEnableMode = null;
private static String wipOptimizeMode = null;
private static String msgDrvType = null;
private static CxDynamicMQQueue mqSendQueue = null;
private static CxDynamicMQQueue mqRecvQueue = null;
private static String serverName = null;
/**
 * WIPTestMgr default constructor. This stores the server name and
 * creates the data communication session, persistent checker and
 * receiver callback used by the tests.
 * @exception Exception
*/
public WIPTestMgr() throws Exception
{
	// serverName is used in the queue names built by createConnectorAndQueues, so a WIPTestMgr
	// must be constructed before any test method runs.
	serverName = new String(InterchangeServerMain.getServerName());
	dataComm = new WIPTestDataCommSession();
    checker = new WIPTestPersistentChecker();
	callback = new WIPTestReceiverCallback();
}
/**
 * To generate a business object with the images that has the object types.
 * Note: this method will not generate recursive structure. In case there is
 * a need to create such one, the adapter implementor needs to handle it
 * in his own way.
 * @param	myObjName name of the business object to generate.
 * @return	myObj the generated business object if success, else null.
 * @exception InterchangeExceptions
*/
public static BusinessObject generateBusObj(String myObjName)
									throws InterchangeExceptions
{
	BusinessObject myObj = new BusinessObject(myObjName);
	myObj.setVerb("Create");
	myObj.setDefaultAttrValues();
	// This goes one level only: object-typed attributes of each subObj keep whatever
	// setDefaultAttrValues gave them.
	for(int i=0;i<myObj.getAttrCount();i++)
	{
		// A missing attribute at any index abandons the whole object and returns null.
		try
		{
			CxObjectAttr attrType = myObj.getAttrType(i);
			if(attrType.isObjectType())
			{
				BusinessObject subObj = (BusinessObject)myObj.makeNewAttrObject(i);
				subObj.setVerb("Create");
				subObj.setDefaultAttrValues();
				myObj.setAttrValue(i, subObj);
			}
		} catch(CxObjectNoSuchAttributeException e) { return(null); }
	}
	return(myObj);
}
/**
 * To get the WIP's data communication session handle.
 * @return	dataComm the data communication session handle.
*/
public static WIPTestDataCommSession getDataComm()
{
	return(dataComm);
}
/**
 * To get the WIP's persistent checker handle.
 * @return	checker the persistent checker handle.
*/
public static WIPTestPersistentChecker getChecker()
{
	return(checker);
}
/**
 * To get the WIP's test connector handle.
 * @return	connector the test connector.
*/
public static WIPTestConnector getConnector()
{
	return(connector);
}
/**
 * To get the WIP's receiver callback handle.
 * @return	callback the receiver callback.
*/
public static WIPTestReceiverCallback getCallback()
{
	return(callback);
}
/**
 * Copy the given string into the byte value.
 * @param dataStream the string to copy to the bytestream.
 * @param byteStream the byte stream to hold the string.
 * @param byteStreamLen the byte stream size.
*/
public static void copyStringIntoByte(	String dataStream,
										byte[] byteStream,
										int byteStreamLen)
{
	// Each char is written as two bytes, high byte first; 'A' (0x0041) becomes 0x00, 0x41.
	// byteStreamLen must be even and no more than byteStream.length or twice dataStream.length(),
	// or an index exception is thrown.
	int byteStreamCounter = 0;
	int dataStreamCounter = 0;
	while(byteStreamCounter < byteStreamLen)
	{
		byteStream[byteStreamCounter++] = (byte)(dataStream.charAt(dataStreamCounter) >> 8);
		byteStream[byteStreamCounter++] = (byte)(dataStream.charAt(dataStreamCounter++));
	}
}
/**
 * Copy the given byte stream into a String.
 * @param byteStream the byte stream to copy to a new string.
 * @return returnStr the copied string.
*/
public static String copyByteIntoString(byte[] byteStream)
{
	// This reverses copyStringIntoByte. The low byte is masked with 0xFF so a byte of 0x80 or more
	// is not sign-extended; bytes 0x00, 0xE9 give 0x00E9, where without the mask they would give
	// -23. An odd length throws ArrayIndexOutOfBoundsException.
	int byteStreamLen = byteStream.length;
	char[] dataStream = new char[byteStreamLen/2];
	int byteStreamCounter = 0;
	int dataStreamCounter = 0;
	while(byteStreamCounter < byteStreamLen)
	{
		dataStream[dataStreamCounter++] = (char)(
												(byteStream[byteStreamCounter++] << 8) +
												(byteStream[byteStreamCounter++] & 0xFF));
	}
	return(new String(dataStream));
}
/**
 * Set the WIP enable mode, temporarily required to run specific test cases.
 * @param mode	new WIP enable mode.
 * @exception InterchangeExceptions
*/
public static void setWIPEnableMode(String mode) throws InterchangeExceptions
{
	// It is cleared first so that a failed read leaves null, and restoreWIPEnableMode then removes
	// the attribute instead of reinstating an older saved value.
	wipEnableMode = null;
	try
	{
		wipEnableMode = CxContext.config.getAttrValue("EVENT_MANAGEMENT", "STATE");
	} catch(InterchangeExceptions e) { }

	CxContext.config.setAttrValue("EVENT_MANAGEMENT", "STATE", mode);
	// This runs after each change so that EngineGlobals picks up the new configuration.
	EngineGlobals.setWIPConfiguration();
}
/**
 * Set back the WIP enable mode, since it was temporarily
 * set for running a test case.
 * @exception InterchangeExceptions
*/
public static void restoreWIPEnableMode() throws InterchangeExceptions
{
	if(wipEnableMode != null)
		CxContext.config.setAttrValue("EVENT_MANAGEMENT", "STATE", wipEnableMode);
	else
		CxContext.config.removeAttrValue("EVENT_MANAGEMENT", "STATE");
	EngineGlobals.setWIPConfiguration();
}
/**
 * Set the WIPOptimize mode, temporarily required to run specific test cases.
 * @param	mode the WIPOptimize mode to set.
 * @exception InterchangeExceptions
*/
public static void setWIPOptimizeMode( String mode ) throws InterchangeExceptions
{
	// Both saved values are cleared first for the same reason as in setWIPEnableMode. The
	// messaging type is always switched to MQSERIES together with the persistence type.
	wipOptimizeMode = null;
	msgDrvType = null;
	try
	{
		wipOptimizeMode = CxContext.config.getAttrValue("MESSAGING", "MQSERIES.PERSISTENCE_TYPE");
	} catch(InterchangeExceptions e) { }
	try
	{
		msgDrvType = CxContext.config.getAttrValue("MESSAGING", "MESSAGING_TYPE");
	} catch(InterchangeExceptions e) { }

	CxContext.config.setAttrValue("MESSAGING", "MESSAGING_TYPE", "MQSERIES");
	CxContext.config.setAttrValue("MESSAGING", "MQSERIES.PERSISTENCE_TYPE", mode);
	EngineGlobals.setWIPConfiguration();
}
/**
 * Set back the WIPOptimize mode to the intial value.
 * @exception InterchangeExceptions
*/
public static void restoreWIPOptimizeMode() throws InterchangeExceptions
{
	// With no saved messaging type it stays MQSERIES rather than being removed, unlike the
	// persistence type below.
	if(msgDrvType != null)
		CxContext.config.setAttrValue("MESSAGING", "MESSAGING_TYPE", msgDrvType);
	else
		CxContext.config.setAttrValue("MESSAGING", "MESSAGING_TYPE", "MQSERIES");

	if(wipOptimizeMode != null)
		CxContext.config.setAttrValue("MESSAGING", "MQSERIES.PERSISTENCE_TYPE", wipOptimizeMode);
	else
		CxContext.config.removeAttrValue("MESSAGING", "MQSERIES.PERSISTENCE_TYPE");

	EngineGlobals.setWIPConfiguration();
}
/**
 * Test method to run MsgContextTest.
 */
public String MsgContextTest()
{
	// Every test method keeps this order: create the connector and queues, run, then delete the
	// queues. If runTest returns a message, it is returned at once and deleteConnectorAndQueues is
	// not called.
	String resultStr = createConnectorAndQueues("MsgContextTest");
	if(resultStr != null)
		return(resultStr);
	resultStr = MsgContextTest.runTest("MsgContextTest",
										1, // base index
										"Testing");
	if(resultStr != null)	return(resultStr);
	resultStr = deleteConnectorAndQueues();
	return(resultStr);
}
/**
 * Test method to run WIPKeyTest.
 */
public String WIPKeyTest()
{
	String resultStr = createConnectorAndQueues("WIPKeyTest");
	if(resultStr != null)
		return(resultStr);
	resultStr = WIPKeyTest.runTest("WIPKeyTest",
									1, // base index
									"Testing",
									"WIPKeyTest",
									2, // base index + 1
									"Testing2");
	if(resultStr != null)	return(resultStr);
	resultStr = deleteConnectorAndQueues();
	return(resultStr);
}
/**
 * Test method to run WIPWorkItemTest.
 */
public String WIPWorkItemTest()
{
	String resultStr = createConnectorAndQueues("WIPWorkItemTest");
	if(resultStr != null)
		return(resultStr);
	resultStr = WIPWorkItemTest.runTest("WIPWorkItemTest",
									1, // base index
									"GenWipTestBO");
	if(resultStr != null)	return(resultStr);
	resultStr = deleteConnectorAndQueues();
	return(resultStr);
}
/**
 * Test method to run WIPTranTest.
 */
public String WIPTranTest()
{
	String resultStr = createConnectorAndQueues("WIPTranTest");
	if(resultStr != null)
		return(resultStr);
	resultStr = WIPTranTest.runTest("WIPTranTest",
									1, // base index
									"GenWipTestBO");
	if(resultStr != null)	return(resultStr);
	resultStr = deleteConnectorAndQueues();
	return(resultStr);
}
/**
 * Test method to run WIPQueueTest.
 */
public String WIPQueueTest()
{
	String resultStr = createConnectorAndQueues("WIPQueueTest");
	if(resultStr != null)
		return(resultStr);
	resultStr = WIPQueueTest.runTest("WIPQueueTest",
									1, // base index
									"GenWipTestBO");
	if(resultStr != null)	return(resultStr);
	resultStr = deleteConnectorAndQueues();
	return(resultStr);
}
/**
 * Test method to run WIPHelperTest
 */
public String WIPHelperTest()
{
	String resultStr = createConnectorAndQueues("WIPHelperTest");
	if(resultStr != null)
		return(resultStr);
	resultStr = WIPHelperTest.runTest("WIPHelperTest",
									1, // base index
									"Testing");
	if(resultStr != null)	return(resultStr);
	resultStr = deleteConnectorAndQueues();
	return(resultStr);
}
/**
 * Test method to run CommonListenerTest.
 */
public String CommonListenerTest()
{
	String resultStr = createConnectorAndQueues("CommonListenerTest");
	if(resultStr != null)
		return(resultStr);
	resultStr = CommonListenerTest.runTest("CommonListenerTest",
											"GenWipTestBO");
	if(resultStr != null)	return(resultStr);
	resultStr = deleteConnectorAndQueues();
	return(resultStr);
}
/**
 * To create connector and the queues required to run tests, and create the
 * connector from repositories.
 * @param	connectorName to create.
 * @return	string string to print, if failed, null if success.
*/
private String createConnectorAndQueues(String connectorName)
{
	try
	{
		ReposConnector reposCon = new ReposConnector(connectorName);
		// Connector "WIPKeyTest" on server "S1" gives "AP/WIPKeyTest/S1" for mqSendQueue and
		// "IC/S1/WIPKeyTest" for mqRecvQueue.
		mqSendQueue = new CxDynamicMQQueue("AP/"+connectorName+"/"+serverName,
											2);
		mqRecvQueue = new CxDynamicMQQueue("IC/"+serverName+"/"+connectorName,
											2);
		// The connector is replaced only after both queues are created; if either throws, the
		// previous connector remains.
		connector = new WIPTestConnector(reposCon);
	}
	catch(Exception e)
	{
		return("WIPTestMgr createConnectorAndQueues(), Connector = "+connectorName+
				" failed: exception caught = "+e.toString());
	}
	return(null);
}
/**
 * This method deletes the send and receive queues.
 * @return	string to print on the screen, null if success.
*/
private String deleteConnectorAndQueues()
{
	try
	{
		// This requires a successful createConnectorAndQueues first. If the first delete throws,
		// the second queue is not deleted.
		mqSendQueue.deleteQ(false);
		mqRecvQueue.deleteQ(false);
	}
	catch(Exception e)
	{
		return("WIPTestMgr deleteConnectorAndQueues() failed: "+
				"exception caught = "+e.toString());
	}
	return(null);
}
}
