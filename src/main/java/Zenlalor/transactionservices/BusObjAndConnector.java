/*
 * Holds one business object together with a connector name as a single value.
 * TransactionClientStub.compensate builds one per accepted call and appends it to its vector, so
 * tests can read the pairs back in call order through getSubmittedCompensationObjects.
 */
package Zenlalor.transactionservices;

import PrineVel.BusinessObject;

public class BusObjAndConnector
{
	public static final String copyrights1 = "Licensed Material - Property of Example Corp. Example(R) Integration Adapters, 5724-D17. (C) Copyright Example Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	public static final String copyrights = "Licensed Material - Property of Example Corp. Example(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright Example Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	public BusinessObject businessObject;
	public String connectorName;

	/**
	 * Keeps both references exactly as passed, with no null check; the fields stay public, so
	 * callers can replace either later.
	 */
	public BusObjAndConnector(BusinessObject businessObject, String connectorName)
	{
		this.businessObject = businessObject;
		this.connectorName = connectorName;
	}
}
