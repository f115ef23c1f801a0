/*
 * Represents one component in a domain managed through CxContext.domainStateManager. The
 * constructor only stores the name, type and version. registerMyself adds a DomainMember for them,
 * and registerInterest adds a listener that reports changes in another component through a new
 * ComponentCallback. updateMyStatus pushes a new status with a generated message to the member, so
 * registerMyself must run first or myDomainMember is still null.
 */
package Quanorio.Ci;

import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.SystemManagement.DomainMember;
import PrineVel.SystemManagement.DomainStateListener;
import PrineVel.SystemManagement.DomainStateListenerEvent;
import PrineVel.SystemManagement.MemberStatus;

public class Component
{
	public static final String copyrights1 = "Licensed Material - Property of IBM " + "IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. " + "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " + "US Government Users Restricted Rights - Use, duplication or" + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	public static final String copyrights = "Licensed Material - Property of IBM " + "IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. " + "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " + "US Government Users Restricted Rights - Use, duplication or" + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	private String myName;
	private int myType;
	private String myVersion;
	private DomainMember myDomainMember;
	/**
	 * Only the listener from the latest registerInterest call is kept; earlier listeners stay
	 * added to the manager.
	 */
	private DomainStateListener myListener;
	
	public Component(String name, int type, String version) {

		myName = name;
		myType = type;
		myVersion = version;
	}

	public void registerInterest(String interestedName, int interestedType, String interestedVersion, int interestedStatus) {

		DomainStateListenerEvent myEvent = new DomainStateListenerEvent(interestedName, interestedVersion,interestedType, interestedStatus);
		ComponentCallback myCallback = new ComponentCallback();

		// The listener carries this component's own name and type alongside the event that
		// describes the component being watched.
		myListener = new DomainStateListener(myName, myType, myCallback, myEvent);
		CxContext.domainStateManager.addListener(myListener);
	}

	public void registerMyself() {

		myDomainMember = new DomainMember(myName, myVersion, myType);
		// Register my state to Domain State Manager
		CxContext.domainStateManager.addMember(myDomainMember);
	}

	/**
	 * msgNum selects a message generated with this component's name as its argument. The status
	 * and that message together replace the member's current state.
	 */
	public void updateMyStatus(int status, int msgNum) {

		// Create Exception Object
		CxExceptionObject excpObj = CxContext.msgs.generateMsg(msgNum, 5, myName);
		// Create Member Status
		MemberStatus memStatus = new MemberStatus(status, excpObj);
		// Update my status
		myDomainMember.update(memStatus);
	}

	public DomainStateListener getMyListnrHndl() {
		return myListener;
	}
}
