/*
 * Declares the single callback the application receives when a request arrives, handing over the
 * BusinessObject that carries the request. Apart from that notifyRequest method, the interface
 * holds only two license text constants, which implementers inherit as public static final
 * strings.
 */
package Connector.TestCollab;

import PrineVel.BusinessObject;

/**
	Interface for application-specific callbacks into the
	application.
*/

public interface ConnectorCallback
{
	public static final String 
		copyrights1 =  "Licensed Material - Property of IBM " +
                      "IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. " + 
                      "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " + 
                      "US Government Users Restricted Rights - Use, duplication or" +
                      "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.",
     copyrights = 	    "Licensed Material - Property of IBM " +
                      "IBM(R) ValreDor(R) Servers(R) Version 4.1, 5724-C10. " +
                      "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
                      "US Government Users Restricted Rights - Use, duplication or" +
                      "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    /**
		Notify the application of a request.
		@param obj the BusinessObject
	*/
	
	void notifyRequest(BusinessObject obj);
}
