/*
 * Manages the DLM entities for one repository definition: it lends BaseDLM instances from the
 * inherited entity pool, takes them back, and publishes the DLM's status as a DomainMember in
 * CxContext.domainStateManager. The constructor stores the repository version and then registers
 * the member. updateDomainState records and logs status changes, removeDomainState unregisters the
 * member, and getCurrentState reads the status back.
 */
package DLM;

import PrineVel.BaseRunTimes.BaseRunTimeManager;
import PrineVel.BaseRunTimes.RTEInitFailedException;
import PrineVel.BaseRunTimes.RunTimeEntityException;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxMsgFormat;
import PrineVel.SystemManagement.DomainMember;
import PrineVel.SystemManagement.MemberStatus;

import Server.RepositoryServices.ReposDLM;

// RunTimeManager for DLMs. Hands out pooled BaseDLM instances and keeps
// the DLM's domain state.
public class DLMManager extends BaseRunTimeManager
{
	private static final String copyright = "(C) Copyright Sample Systems 1997, 2003.";

	private DomainMember dlmDomainMember = null;
	/**
	 * Replaced by the real version in the constructor before the domain member is created.
	 */
	private String dlmReposVersion = "*.*.*";

	public DLMManager(ReposDLM dlmRepos) throws RTEInitFailedException
	{
		super(dlmRepos, "DLM");
		// Has to be set before initDomainState, which builds the member with this version.
		dlmReposVersion = dlmRepos.getEntityVersion().toString();
		this.initDomainState();
	}

	public void setupEntitySpecificProps()
	{}

	public final BaseDLM getDLMObject() throws RunTimeEntityException
	{
		// Each instance obtained here should be handed back through releaseDLMObject so the pool
		// can reuse it.
		return (BaseDLM) this.entityPool.getInstance();
	}

	public final void releaseDLMObject(BaseDLM theBaseDLM) throws RunTimeEntityException
	{
		this.entityPool.releaseInstance(theBaseDLM);
	}

	/**
	 *  Registers this DLM as a domain member. This runs from the
	 *  constructor, so no status update is made here.
	 */
	public void initDomainState()
	{
		// The null check registers only one member; after removeDomainState a later call registers
		// a fresh one.
		if (dlmDomainMember == null)
		{
			dlmDomainMember = new DomainMember(super.getName(), dlmReposVersion, 6);
			CxContext.domainStateManager.addMember(dlmDomainMember);
		}
		return;
	}

	public void updateDomainState(int status)
	{
		if (dlmDomainMember == null)
		{
			return;
		}
		CxExceptionObject exObj = null;

		// Statuses 4 and 6 each get their own message; any other value is changed to 11 with a
		// third message. The status is then stored on the member and the message is logged.
		switch (status)
		{
			case 4 :
				{
					exObj = CxContext.msgs.generateMsg(16027, CxMsgFormat.XRD_INFO, super.getName());
					break;
				}
			case 6 :
				{
					exObj = CxContext.msgs.generateMsg(16028, CxMsgFormat.XRD_INFO, super.getName());
					break;
				}
			default :
				{
					status = 11;
					exObj = CxContext.msgs.generateMsg(16029, CxMsgFormat.XRD_INFO, super.getName());
					break;
				}
		}
		MemberStatus tmpStatus = new MemberStatus(status, exObj);
		dlmDomainMember.update(tmpStatus);
		CxContext.log.logMsg(exObj);
	}

	public void removeDomainState()
	{
		if (dlmDomainMember != null)
		{
			CxContext.domainStateManager.removeMember(dlmDomainMember);
			dlmDomainMember = null;
		}
	}

	public int getCurrentState()
	{
		if (dlmDomainMember == null)
		{
			// With no member registered this returns 11, the same value that updateDomainState
			// stores for unrecognised statuses.
			return 11;
		}
		return dlmDomainMember.getStatus();
	}
}
