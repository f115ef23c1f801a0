/*
 * Defines the verb strings that the handler's doVerbFor matches with case-sensitive equals to pick
 * the Retrieve, Update, Create or Delete handler, plus two license text constants.
 */
package Jaltato.JcdkAPITest;

public interface JcdkTestConnectorConstants
{
	public static final String copyrights1 	  = "Licensed Material - Property of Example Vendor "
									+ "Example Vendor(R) WebSphere(R) Business Integration Adapters, 5724-D17. "
									+ "(C) Copyright Example Vendor 1997-2002 - All Rights Reserved. "
									+ "US Government Users Restricted Rights - Use, duplication or"
									+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor";
				   										 
	public static final String copyrights        = "Licensed Material - Property of Example Vendor "
									+ "Example Vendor(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. "
									+ "(C) Copyright Example Vendor 1997-2002 - All Rights Reserved. "
									+ "US Government Users Restricted Rights - Use, duplication or"
									+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor";

	/**
	 * Any verb on an incoming object that is not exactly one of these four values is logged as
	 * unsupported and gets -1.
	 */
	public static final String RETRIEVE = "Retrieve";
	public static final String UPDATE   = "Update";
	public static final String CREATE   = "Create";
	public static final String DELETE   = "Delete";                                     
}
