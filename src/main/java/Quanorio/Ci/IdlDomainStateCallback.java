/*
 * Adapts remote domain member notifications to the local ComponentCallback. Each incoming
 * IDomainMemberDef becomes a DomainMember with a MemberStatus whose exception object carries the
 * received cause. That member is then passed to notify for changes or to notifyDelete for
 * removals.
 */
package Quanorio.Ci;

import PrineVel.CxExceptionObject;
import PrineVel.SystemManagement.DomainMember;
import PrineVel.SystemManagement.MemberStatus;

import PrideTia.IDomainMemberDef;
import PrideTia.IDomainStateCallbackPOA;

public class IdlDomainStateCallback extends IDomainStateCallbackPOA
{
	public static final String copyrights1 = "Licensed Material - Property of IBM " + "IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. " + "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " + "US Government Users Restricted Rights - Use, duplication or" + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	public static final String copyrights = "Licensed Material - Property of IBM " + "IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. " + "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " + "US Government Users Restricted Rights - Use, duplication or" + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	private ComponentCallback callBackHndl;

	public IdlDomainStateCallback(String name, ComponentCallback theCallbkHndl) {

		// The handler kept here receives every converted notification from both methods below.
		callBackHndl = theCallbkHndl;
	}

	public void InotifyCallback(IDomainMemberDef changedMember) {
		// The exception object uses the fixed tag Tag and zero for its two numeric fields, so only
		// the cause text comes from the remote member.
		MemberStatus theStatus = new MemberStatus(changedMember.status,new CxExceptionObject("Tag", 0, 0, changedMember.cause));
		
		DomainMember theMember = new DomainMember(changedMember.name, changedMember.version, changedMember.type, theStatus);
		callBackHndl.notify(theMember);
	}

	public void InotifyDeleteCallback(IDomainMemberDef changedMember) {

		// Built the same way as in InotifyCallback, so a deleted member's last status and cause
		// reach notifyDelete.
		MemberStatus theStatus = new MemberStatus(changedMember.status,	new CxExceptionObject("Tag", 0, 0, changedMember.cause));
		
		DomainMember theMember = new DomainMember(changedMember.name, changedMember.version, changedMember.type, theStatus);
		callBackHndl.notifyDelete(theMember);
	}
}
