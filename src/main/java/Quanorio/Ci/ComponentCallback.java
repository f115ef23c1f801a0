/*
 * Receives domain state changes and prints them to standard output. notify prints the member's
 * name, its type as a component string and its new status as a status string. notifyDelete prints
 * the name and type of a removed member. Component uses it for local listeners, and
 * IdlDomainStateCallback forwards remote notifications to it.
 */
package Quanorio.Ci;

import PrineVel.SystemManagement.DomainMember;
import PrineVel.SystemManagement.DomainStateCallback;
import PrineVel.SystemManagement.SystemManagementUtil;

public class ComponentCallback implements DomainStateCallback 
{
	public static final String copyrights1 = "Licensed Material - Property of IBM " + "IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. " + "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " + "US Government Users Restricted Rights - Use, duplication or" + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	public static final String copyrights = "Licensed Material - Property of IBM " + "IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. " + "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " + "US Government Users Restricted Rights - Use, duplication or" + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	public void notify(DomainMember notification) {

		System.out.println("Callback called for name = " +	notification.getName() + " type = "	+
				SystemManagementUtil.getComponentString(notification.getType()) +
				" state updated to = " + SystemManagementUtil.getStatusString(
				notification.getStatus()));
	}

	public void notifyDelete(DomainMember notification) {

		System.out.println("Delete Callback called for name = " + notification.getName()
			+ " type = " + SystemManagementUtil.getComponentString(notification.getType()));
	}
}
