/*
 * Reacts to domain state changes by optionally tracing the notification's name, type and status.
 * It then asks the collaboration manager to resume automatically, unless the manager reports a
 * scheduled pause.
 */
package Collaboration;

import PrineVel.SystemManagement.DomainMember;
import PrineVel.SystemManagement.DomainStateCallback;
import PrineVel.SystemManagement.SystemManagementUtil;

public class CollabAutoResumeCallback implements DomainStateCallback
{
	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

	CollaborationManager collabMgr;

	public CollabAutoResumeCallback(CollaborationManager _collabMgr)
	{
		collabMgr = _collabMgr;
	}

	public void notify(DomainMember notification)
	{
		if(collabMgr.isCollaborationSystemTraceEnabled(1))
			collabMgr.printTrace("Callback called for name = " + notification.getName() + " type = " + SystemManagementUtil.getComponentString(notification.getType()) + " state updated to = " + SystemManagementUtil.getStatusString(notification.getStatus()));

		// Resume unless the pause is a scheduled one
		if(!collabMgr.isScheduledPause())
		{
			collabMgr.autoResume();
		}
	}

	/**
	 * Deletions take no action, so removing a domain member never triggers an automatic resume.
	 */
	public void notifyDelete(DomainMember notification)
	{
	}
}
