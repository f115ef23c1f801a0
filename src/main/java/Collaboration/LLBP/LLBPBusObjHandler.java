/*
 * Workflow handler for nodes keyed "CxBusObjConsumer". process first checks that the task's
 * destination is an LLBPBusObjConsumer, then opens a WIP persistent session and records the
 * workflow expiration for the delivery item. It then calls the connector through actualConsume and
 * commits. On an engine exception it rolls back and raises a workflow exception for the item's
 * UUID through onError. One stateless instance serves every task.
 */
package Collaboration.LLBP;

import Collaboration.ServiceCall.ServiceCallHandler;

import PrineVel.CxContext;
import PrineVel.DeliveryItem;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Messaging.MsgCookieContext;
import PrineVel.PersistentServices.PersistentBusObjState;
import PrineVel.PersistentServices.PersistentSession;
import PrineVel.WIPServices.WIPKey;
import PrineVel.workflow.WorkflowConstants;
import PrineVel.workflow.WorkflowHandler;
import PrineVel.workflow.WorkflowManagerIncorrectDestinationException;
import PrineVel.workflow.WorkflowNode;
import PrineVel.workflow.WorkflowTask;

import java.sql.Timestamp;

public class LLBPBusObjHandler implements WorkflowHandler,WorkflowConstants {

    private static final String copyright =
            "(C) Copyright IBM Corporation 1997, 2003.";

	private static final LLBPBusObjHandler m_instance = new LLBPBusObjHandler();

	private LLBPBusObjHandler() {
	}

	static public WorkflowHandler getFactory() {
		return m_instance;
	}

	public WorkflowHandler getInstance(WorkflowTask task) {
		return m_instance;
	}

	public void release() {
	}

	public String getNodeKey() {
		return "CxBusObjConsumer";
	}

	public void process(WorkflowTask task)
		throws InterchangeExceptions {

		WorkflowNode dst = task.getDestination();
		if (dst instanceof LLBPBusObjConsumer == false) {
			// Not a valid destination
			throw new WorkflowManagerIncorrectDestinationException(dst.toString());
		}

		DeliveryItem dItem = (DeliveryItem)task.getContent();
		MsgCookieContext cookie = dItem.getCookieContext();

		String connectorName;
		int wipIndex;
		WIPKey wipKey = dItem.getWIPKey();
		// Without a WIP key the state is recorded under an empty connector name and index 0.
		connectorName = wipKey != null ? wipKey.getConnectorName(): "";
        wipIndex = wipKey != null ? wipKey.getIndex(): 0;

		//calculate current time plus the "max time allowed" in minutes
		long timeout = task.getMaxTimeAllowed();
		// The task's maximum time is in minutes: for 5 the expiration is now plus 300000 ms, and 0
		// gives no expiration (null).
		Timestamp expirationDate = timeout == 0 ? null : new Timestamp(System.currentTimeMillis() + 60 * 1000 * timeout);

		// persistence
		PersistentSession ps = null;

		try {
			ps = EngineGlobals.getPersistentSession(EngineGlobals.PERSISTENT_SESSION_WIPS);
			ps.beginWork();

            PersistentBusObjState pbs = new PersistentBusObjState();

			// set the workflow expiration date
			String stateOwnerName = dItem.getStateOwnerName();
            pbs.setWorkflowExpirationDateTime(ps,dItem.getUUID(),
				connectorName,wipIndex,
				cookie.getScenarioName(),
				cookie.getScenarioState(),
				cookie.getCollabName(),
				stateOwnerName, expirationDate, dItem.isAsyncOutbound());

			// call service
			LLBPBusObjConsumer consumer = (LLBPBusObjConsumer)dst;
			// The connector is called inside the open unit of work, so the expiration record is
			// committed only when the consume returns without an engine exception.
			consumer.actualConsume(dItem);

			ps.commit();
		}
		catch (InterchangeExceptions e) {
			if (ps != null && ps.inTransaction())
				ps.rollback();

            // The error is reported only after the rollback; the finally block releases the
            // session in every case.
            onError(task, ServiceCallHandler.getServiceCallException(e,dItem));
		}
		finally {
			if (ps != null) { 
				ps.release(); 
				ps = null; 
			}
		}
	}

	public void onError(WorkflowTask task,Exception e) {
		try {
			DeliveryItem dItem = (DeliveryItem)task.getContent();
			LLBPContextManager ctxMgr = LLBPContextManager.getInstance();
			// The exception passed in is not used; a fixed ConsumerException workflow exception
			// with code 38011 is raised for the item's UUID, and a failure to raise it is only
			// logged.
			ctxMgr.activateWorkflowException(dItem.getUUID(),"ConsumerException",38011);
		}
		catch (InterchangeExceptions ie) {
			CxContext.log.logMsg(ie.getExceptionObject());
		}
	}
}
