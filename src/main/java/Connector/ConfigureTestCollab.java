package Connector;

import PrineVel.CxContext;
import PrineVel.CxProperty;
import PrineVel.DeliveryItem;
import PrineVel.ReturnStatusDescriptor;
import PrineVel.XMLServices.CxPropertyXMLDocHandler;

import Server.RepositoryServices.ReposConnector;

import java.lang.reflect.InvocationTargetException;

/**
 * ConfigureTestCollab will find out from ReposConfig whether the connector has a
 * testcollab to instantiate.
 * 
 * 
 */

public class ConfigureTestCollab {

	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

	private static final String BOMCLASS = "Connector.BusObjManager";

	protected static final String TESTCOLLABORATION = "TestCollaboration";

	private static final String TESTCOLLABCLASS = "Connector.TestCollab.TestCollab";

	protected static final String TESTCOLLABORATIONNAME = "Cx_TestCollaboration";

	/**
	 * The test collaboration of this instance's connector, set by a successful startTestCollab.
	 */
	private TestCollabInterface testCollab;
	
	private BusObjManager bom;
	
	public ConfigureTestCollab(BusObjManager bom) {
		super();
		this.bom = bom;
	}

	/**
	 * This method is used to get to the test collaboration implementation by BOM
	 */
	protected TestCollabInterface getTestCollab() {
		return testCollab;
	}

	/**
	 * Checks whether the TestCollaboration property of the connector's
	 * configuration is set to YES.
	 * 
	 * @return boolean indicating if this connector has a test collaboration
	 *         configured
	 */
	public static boolean checkForCollabConfiguredProperty(
			ReposConnector myConfig) {
		boolean testCollabConfigured = false;
		CxPropertyXMLDocHandler handler = myConfig.getConfigInfo();
		if (handler != null) {
			CxProperty p = handler.getProp(TESTCOLLABORATION);
			// The first value is matched against YES without regard to case. A missing
			// configuration or property gives false.
			if (p != null && "YES".equalsIgnoreCase(p.getFirstValue()))
				testCollabConfigured = true;
		}
		return testCollabConfigured;
	}

	public void startTestCollab() {
		// The class is loaded by name and constructed with the bom as its only argument. It only
		// has to be present at runtime, but it must declare a constructor that takes a
		// BusObjManager.
		try {
			Object[] initArgs = new Object[1];
			initArgs[0] = (Object) bom;
			// The test collaboration is constructed reflectively with the bom as its only argument
			Class[] parmTypes = new Class[1];
			parmTypes[0] = Class.forName(BOMCLASS);
			Class userClass = Class.forName(TESTCOLLABCLASS);
			Object obj = userClass.getDeclaredConstructor(parmTypes)
					.newInstance(initArgs);
			// Any failure below is logged as message 17113 and leaves testCollab unchanged, which
			// is null if no start has succeeded.
			testCollab = (TestCollabInterface) obj;
		} catch (ClassNotFoundException e) {
			bom.logMsg(CxContext.msgs.generateMsg(17113, 6, e
					.toString(), null, null, null, null));
		} catch (InstantiationException e) {
			bom.logMsg(CxContext.msgs.generateMsg(17113, 6, e
					.toString(), null, null, null, null));
		} catch (IllegalAccessException e) {
			bom.logMsg(CxContext.msgs.generateMsg(17113, 6, e
					.toString(), null, null, null, null));
		} catch (IllegalArgumentException e) {
			bom.logMsg(CxContext.msgs.generateMsg(17113, 6, e
					.toString(), null, null, null, null));
		} catch (ClassCastException e) {
			bom.logMsg(CxContext.msgs.generateMsg(17113, 6, e
					.toString(), null, null, null, null));
		} catch (NoSuchMethodException e) {
			bom.logMsg(CxContext.msgs.generateMsg(17113, 6, e
					.toString(), null, null, null, null));
		} catch (InvocationTargetException e) {
			// This wraps an exception thrown by the test collaboration's own constructor.
			bom.logMsg(CxContext.msgs.generateMsg(17113, 6, e.toString(),
					null, null, null, null));
		}
	}
	
	public void sendConsumeToTestCollab(DeliveryItem d, ReturnStatusDescriptor rtnStatusDescr) {
		// This requires an earlier successful startTestCollab; until then testCollab is null.
		testCollab.consumeSync(d, rtnStatusDescr);
	}
}
