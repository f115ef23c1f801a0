/*
 * Workflow node that stands in for a connector's business-object consumer. Consume and ConsumeSync
 * do not call the connector; they fill in the service call context and post the delivery item as a
 * workflow message. The connector is reached later through actualConsume, while capability and
 * name queries go straight to the wrapped consumer.
 */
package Collaboration.LLBP;

import Collaboration.BaseCollaboration;

import PrineVel.BusObjConsumer;
import PrineVel.BusObjSpec;
import PrineVel.DeliveryItem;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.workflow.WorkflowNode;
import PrineVel.workflow.WorkflowUuidGenerator;

import java.util.Enumeration;

public class LLBPBusObjConsumer
	extends WorkflowNode
	implements BusObjConsumer, LLBPConstants {

    private static final String copyright =
            "(C) Copyright IBM Corporation 1997, 2003.";

	private final LLBPServiceCallContext m_svcCtx;
	private final BusObjConsumer m_target;

	public LLBPBusObjConsumer(LLBPServiceCallContext svcCtx) {
		super(3,null);
		m_svcCtx = svcCtx;
		// The target consumer is taken from the service call context once, when the node is built.
		m_target = svcCtx.getConsumer();
	}

	public boolean canConsume(BusObjSpec subject) {
		return m_target.canConsume(subject);
	}

	public boolean canConsume(String subject) {
		return m_target.canConsume(subject);
	}

	public void Consume(DeliveryItem _item)
		throws InterchangeExceptions	{
		// Enqueue Persistent Delivery Item
		_consume(_item,false);
	}

	public void ConsumeSync(DeliveryItem dItem)
		throws InterchangeExceptions {

		// Enqueue Persistent Delivery Item
		_consume(dItem,true);
	}

	private void _consume(DeliveryItem _item, boolean synchronous)
		throws InterchangeExceptions {

		// set delivery mode
		m_svcCtx.setDeliveryMode(_item.getDeliveryMode());

		// set matching attributes
		m_svcCtx.setMatchingAttributes(_item.getRecieveInboundMatchingAttributes());

		// post workflow message
		BaseCollaboration callingCollab = _item.getCallingCollaboration();
		// Without a calling collaboration the scenario name is null, the scenario state is 0 and
		// the UUID comes from the item itself.
		String scenarioName = (callingCollab != null) ?
			callingCollab.getRunningScenario() : null;
		int scenarioState   = (callingCollab != null) ?
			callingCollab.getScenarioState() : 0;
		boolean newEvent = false;
		String uuid = (callingCollab != null) ?
            callingCollab._getEventUUID() : _item.getUUID();
		// A missing UUID marks a new event: a fresh one is generated and, when the calling
		// collaboration's manager keeps persistent in-transit state, suffixed with "_T".
		if (uuid == null) {
			uuid = WorkflowUuidGenerator.getInstance().nextUuid();
			if (callingCollab != null && callingCollab.getCollaborationManager().
				isConfiguredForPersistentInTransitState())
			{
				uuid = uuid + "_T";
			}
			newEvent = true;
		}

		// The UUID is stored on the item before the cookie context is rebuilt and the message is
		// posted.
		_item.setUUID(uuid);
		// create a new cookie context based on scenario information
		_item.updateCookieContext();

		// post workflow message
		LLBPContextManager.getInstance().postWorkflowMessage(_item,m_svcCtx,newEvent,synchronous);
		_item = null;
	}

	/* *******************************************************************
	 * Actual consume method - This is where the connector is called.
	 * *******************************************************************
	 */
	public void actualConsume(DeliveryItem dItem)
		throws InterchangeExceptions {

		// LLBPBusObjHandler.process calls this inside its open persistent-session unit of work.
		m_target.Consume(dItem);
	}

	public void receiveAcknowledge(DeliveryItem dItem) {
	}

	public Enumeration getConsumableSpecs() {
		return m_target.getConsumableSpecs();
	}

	public String getName() {
		return m_target.getName();
	}
}
