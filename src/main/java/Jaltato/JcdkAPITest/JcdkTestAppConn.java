package Jaltato.JcdkAPITest;

import JalvoDor.BOHandlerBase;
import JalvoDor.ConnectorBase;
import JalvoDor.JavaConnectorUtil;

import PrineVel.BusinessObjectInterface;
import PrineVel.CxObjectAttr;
import PrineVel.Exceptions.BusObjInvalidVerbException;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;

/**
 * This is a test connector. It sends no events (pollForEvents does nothing) and serves one shared
 * BO handler.
 */
public class JcdkTestAppConn extends ConnectorBase {

	// Copyright string
	public static final String copyrights1 =
	"Licensed Material - Property of IBM "
	+ "IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. "
	+ "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. "
	+ "US Government Users Restricted Rights - Use, duplication or"
	+ "disclosure restricted by GSA ADP Schedule Contract with IBM "
	+ "Corp.";

	public static final String copyrights =
	"Licensed Material - Property of IBM "
	+ "IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. "
	+ "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. "
	+ "US Government Users Restricted Rights - Use, duplication or"
	+ "disclosure restricted by GSA ADP Schedule Contract with IBM "
	+ "Corp.";
	
    /**
     * The connector version must be declared here. The method getVersion
     *  needs to return its value.
     */
 	private String version = "1.0.0";

    /**
     * the name of the connector
     */
	private String name = null;

	/**
	 * The var boToSend specifies the name of the business object to send up
	 * to the server.
	 * The value of boToSend is retrieved from the connector configuration in the init() method.
	 */
	private String boToSend = null;

    /**
     * the BO handler shared by all business objects
     */
	private static JcdkTestBOHandler boHandler = new JcdkTestBOHandler();

   /**
	 * Initialize the connector agent.
	 * The agent framework calls the method during its initialization process.
	 *
	 * Must return a ConnectorStatus.
	 */
	public int init() {

		// Status is never changed, so init always returns 0. A missing BusObjNameToSendUp is only
		// logged.
		int status = 0;

		// initialize the name
		name = JavaConnectorUtil.getConfigProp("ConnectorName");
		JavaConnectorUtil.logMsg(name + " initializing, version " + getVersion());

		// Get the business object name from the properties
		boToSend = JavaConnectorUtil.getConfigProp("BusObjNameToSendUp");
		JavaConnectorUtil.logMsg("BusObjNameToSendUp = " + boToSend);
		// getConfigProp returns null for an unknown property, which is why the check is for null
		// and not for an empty string.
		if(boToSend == null) {
			String msg = JavaConnectorUtil.generateMsg(1002, JavaConnectorUtil.XRD_ERROR,
				JavaConnectorUtil.CONNECTOR_MESSAGE_FILE, 0, null);
			JavaConnectorUtil.logMsg(msg);
		}

		JavaConnectorUtil.logMsg("done initializing, return = " + status);
		return status;
	}


	/**
	 * Shutdown this connector agent.
	 * The agent framework calls this method before shutting down the connector.
	 * It can be used to perform any shutdown cleanup activity that this agent should
	 * perform.
	 *
	 * Must return a ConnectorStatus.
	 */
	public int terminate() {
	    // reset fields
		name = null;
		// boToSend is cleared, so createBo needs init to run again before it has a name to use.
		boToSend = null;
		return 0;
	}

	/**
	 * createBo will examine the business object named in the String boToSend. It
	 * will fill the business object with specified default values. This method will
	 * examine the business object for attributes that are themselves business objects.
	 * If it finds an attribute that is a business object, it will create an instance
	 * of that business object and set it as the default value of the attribute.
	 *
	 * createBo() returns a BusinessObject.
	 */
	private BusinessObjectInterface createBo() {
		BusinessObjectInterface bo = null;
		try {
			// If the name is null or has no definition, this throws and the method returns null.
			bo = JavaConnectorUtil.createBusinessObject(boToSend);
			// If setting the verb throws, a non-null bo is still returned, without defaults or
			// child objects.
			bo.setVerb("Create");

			// use default values valid for the business object attributes
			bo.setDefaultAttrValues();

			// This code creates business objects for business object attributes, if necessary.
			int attrCount = bo.getAttrCount();
			for(int i = 0;i < attrCount;i++) {
				// Attribute errors are caught per index, so one bad attribute does not stop the
				// others. A child type with no definition, or a verb error on a child, ends the
				// loop at the outer handlers instead.
				try {
					CxObjectAttr attr = bo.getAttrDesc(i);
					if(attr.isObjectType()) {
						BusinessObjectInterface subBO = JavaConnectorUtil.createBusinessObject(attr.getTypeName());
						subBO.setVerb("Create");
						subBO.setDefaultAttrValues();
						bo.setAttrValue(i, subBO);
					}
				} catch(CxObjectNoSuchAttributeException e) {
					JavaConnectorUtil.logMsg("No Such Attribute Exception while creating subObject for attribute " + i);
				} catch(CxObjectInvalidAttrException e) {
					JavaConnectorUtil.logMsg("Invalid Attribute Exception while creating subObject for attribute " + i);
				}
			}
		} catch(BusObjSpecNameNotFoundException e) {
			// This message names boToSend even when the missing definition was a child attribute
			// type.
			JavaConnectorUtil.logMsg("Couldn't find business object definition named " + boToSend);
		} catch(BusObjInvalidVerbException e) {
			JavaConnectorUtil.logMsg("Couldn't set verb Create for business object named " + boToSend);
		}
		return bo;
	}


	/**
	 * This method is not used by this JavaConnector.
	 */
	public int pollForEvents() {
		int status = 0;

		return status;
	}


	/**
	 * Get the version number of the connector in the format
	 * vv.rr.mmm where 'vv' is the version number of the
	 * releases, 'rr' is the revision number and 'mmm' is
	 * the modification number.
	 */

	public String getVersion() {
		return version;
	}


	/**
	 * Get the instance of the BO handler for the particular BO name that is provided into the method.
	 * The same BO handler instance is returned for all BO names
	 */
	public BOHandlerBase getBOHandlerForBO(String boName) {
		// A null or empty name returns null and is not logged.
		if((boName == null) || boName.isEmpty()) {
			return null;
		}
		JavaConnectorUtil.logMsg("returning BOHandler for BO " + boName);
		// The handler is static, so every connector instance and every BO name share one object.
		return boHandler;
	}
}
