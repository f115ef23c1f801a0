package Collaboration;

import PrineVel.BusObjConsumer;
import PrineVel.BusObjSpec;
import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.DeliveryItem;
import PrineVel.Exceptions.InterchangeExceptions;

import java.util.Enumeration;

/**
 * An asynchronous call back class that is a consumer and thus is passed to the poll as
 * the signaling destination by the underlying infrastructure of the engine. When this
 * object's receive acknowledge is called, the result is stored in the continuation
 * context, which is then queued back to the calling collaboration.
 */
public class RequestCallback implements BusObjConsumer {

    private static final String copyright =
            "(C) Copyright IBM Corporation 1997, 2003.";

	// fields
	private BaseCollaboration callingCollaboration;
	private ContinuationContext currentCC;
	private BusObj srcBOW;
	private BusObjConsumer destination;

	/**
	 * Constructor
	 */
	public RequestCallback(BaseCollaboration cl, ContinuationContext cc,
		BusObj srcBow, BusObjConsumer dest) {
		callingCollaboration = cl;
		currentCC = cc;
		srcBOW = srcBow;
		destination = dest;
	}

	//-------------------------------------------------------------------------
	//	public methods
	//-------------------------------------------------------------------------

	/**
	 * The following always returns true.
	 * @return true (always)
	 */
	public final boolean canConsume(String verbName) {
		// Every verb is accepted, because this object only collects the reply for one request.
		return true;
	}

	/**
	 * The following always returns true.
	 * @return true (always)
	 */
	public final boolean canConsume(BusObjSpec busObjSpec) {
		return true;
	}

	/**
	 * Actual consume must not be called against the reference. No throw.
	 */
	public final void Consume(DeliveryItem item) throws InterchangeExceptions {
	}

	/**
	 * Consume synchronous must not be called against the reference. No throw.
	 */
	public final void ConsumeSync(DeliveryItem item) throws InterchangeExceptions {
	}

	/**
	 * Receives the item returned from the poll for the collaboration. If the
	 * consume from the connector is successfull then the returned content is set in the
	 * source business object. If not, the exception information is set. The continuation
	 * context is then added to the task queue for continued processing.
	 *
	 * @param item The delivery item returned from the poll.
	 */
	public final void receiveAcknowledge(DeliveryItem item) {

		// trace the return
		callingCollaboration.printReplyTrace(item);

		// determine if consume was done correctly
		int returnVal = item.getStatus();
		// A non-negative status means the connector consume succeeded. requestStatus uses 0 for
		// success and 1 for failure.
		if (returnVal >= 0) {
			currentCC.requestStatus = 0;
			try {
				// Even after a successful consume, failing to copy the returned content into the
				// source object marks the request failed with a ConsumerException.
				srcBOW._setContent(item.getContent());
			} catch (CollaborationException except) {
				currentCC.exceptionType = "ConsumerException";
				currentCC.exceptionMsg = except.getMessage();
				currentCC.requestStatus = 1;
			}
		} else {
			// set the exception information
			currentCC.requestStatus = 1;
			// An exception object carried by the item is used as it is. Only when it is absent is
			// one built from message 11065.
			CollaborationException ce = item.getExceptionObject();
			if (ce == null) {
				// The order of these entries (type, verb, destination name, status, message text)
				// fills the parameters of message 11065.
				CxVector objs = new CxVector();
				objs.add(srcBOW.getType());
				objs.add(srcBOW.getVerb());
				objs.add(destination.getName());
				objs.add(String.valueOf(item.getStatus()));
				objs.add(item.getExceptionMsg());
				// The error subtype is derived from the negative status value.
				currentCC.exceptionObject = new CollaborationException(
					"ConsumerException", BaseCollaboration.getErrorSubType(returnVal),
					CxContext.msgs.generateMsg(11065, 6, objs));
				currentCC.exceptionType = "ConsumerException";
				currentCC.exceptionMsg = currentCC.exceptionObject.getMessage();
			} else {
				currentCC.exceptionType = ce.getType();
				currentCC.exceptionMsg = ce.getMessage();
				currentCC.exceptionObject = ce;
			}
		}
		// The context is requeued on every path, success or failure, so the calling collaboration
		// always resumes. It must come after all the fields above are set.
		callingCollaboration._enqueueCC(currentCC);
	}

	/**
	 * Returns null.
	 * @return null
	 */
	public final Enumeration getConsumableSpecs() {
		// There are no consumable specs, so callers must handle null.
		return null;
	}

	/**
	 * Returns the name of the calling collaboration.
	 * @return the name of the calling collaboration
	 */
	public final String getName() {
		// This is the calling collaboration's name, not the destination's.
		return callingCollaboration.getName();
	}

	/**
	 * Returns this object's calling collaboration.
	 * @return this object's calling collaboration
	 */
	public final BaseCollaboration getCallingCollaboration() {
		return callingCollaboration;
	}

	/**
	 * Returns this object's current CC.
	 * @return this object's current CC
	 */
	public final ContinuationContext getCurrCC() {
		return currentCC;
	}

	/**
	 * Returns this object's source BO.
	 * @return this object's source BO
	 */
	public final BusObj getSourceBO() {
		return srcBOW;
	}

	/**
	 * Returns this object's destination.
	 * @return this object's destination
	 */
	public final BusObjConsumer getDestination() {
		return destination;
	}
}
