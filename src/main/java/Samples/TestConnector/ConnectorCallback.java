/*
 * Declares a single callback that hands on a business object along with a flag telling whether it
 * is an event, an integer appreq and a string blobId. The interface holds no state, so
 * notifyRequest is the only method an implementer must supply.
 */
package Samples.TestConnector;

import PrineVel.BusinessObject;

public interface ConnectorCallback {

	public static final String copyrights1 = "Licensed Material - Property of Examplesoft Examplesoft(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright Examplesoft 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
	public static final String copyrights = "Licensed Material - Property of Examplesoft Examplesoft(R) ValreDor(R) Servers(R) Version 4.1, 5724-C10. (C) Copyright Examplesoft 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Examplesoft.";

	public void notifyRequest(BusinessObject bo, boolean isEvent, int appreq, String blobId);
}
