/*
 * Supplies a business-object manager that only forwards its repository connector to the parent
 * class and accepts special deliveries without acting on them.
 */
package Zenlalor.messaging;

import Connector.BusObjManager;

import PrineVel.BusinessObject;
import PrineVel.WIPServices.WIPKey;

import Server.RepositoryServices.ReposConnector;

public class MsgTestBOM extends BusObjManager
       {


public static final String copyrights1 = "Licensed Material - Property of IBM " +
           "IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. " +
           "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
           "US Government Users Restricted Rights - Use, duplication or" +
           "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

public static final String copyrights = "Licensed Material - Property of IBM " +
           "IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. " +
           "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
           "US Government Users Restricted Rights - Use, duplication or" +
           "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";


    	/**
    	 * Passes the connector straight to BusObjManager and keeps no state of its own.
    	 */
    	public MsgTestBOM (ReposConnector reposCon) {
			super(reposCon);
		}

	/**
	 * Empty body: the receiver name, object and WIP key handed in here are dropped, so nothing
	 * delivered this way can be observed.
	 */
	public void specialDelivery(String receiverName, BusinessObject theObj, WIPKey wipkey) {
	}


}
