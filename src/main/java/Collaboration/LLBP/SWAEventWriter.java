/*
 * Builds, under a given parent, the XML elements that describe a delivery item and its related
 * objects, in the shape SWAEventReader expects. Objects that travel as separate multipart parts
 * are not embedded. Instead the shared LLBPContextWriter returns a link for each, and the element
 * gets an xlink href of cid: followed by that link. Most add methods do nothing on null input, so
 * optional values can be passed directly.
 */
package Collaboration.LLBP;

import Collaboration.BaseCollaboration;
import Collaboration.BusObj;
import Collaboration.CollaborationException;
import Collaboration.CollaborationManager;
import Collaboration.CollaborationPortPublisher;
import Collaboration.ContinuationContext;
import Collaboration.RequestCallback;

import Connector.BusObjManager;

import PrineVel.BusObjConsumer;
import PrineVel.BusinessObject;
import PrineVel.DeliveryItem;
import PrineVel.EventSequencing.EventSequencingDestination;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.WIPServices.WIPKey;
import PrineVel.dom.DOMException;
import PrineVel.dom.Element;

public class SWAEventWriter implements LLBPConstants {
    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";
    private final LLBPContextWriter m_ctxw;

    public SWAEventWriter(LLBPContextWriter ctxw) {
	m_ctxw = ctxw;
    }

    public void addCollabEvent(Element parent, String name, DeliveryItem event)
	throws InterchangeExceptions
    {
	// Children are added in a fixed order, but the reader looks each one up by name, so the order
	// does not affect decoding.
	if (event == null) return;

	Element top = parent.createElement(name, LLBPConstants.m_ns);
	parent.addContent(top);
	top.setAttribute("status", event.getStatus());
	top.setAttribute("synchronous", event.getSynchronous());

	addBusObjConsumer(top, "eventSource", event.getSource());
	addCallingCollab(top, event.getCallingCollaboration());
	addEventSeqDest(top, event.getEventSequencingDestination());

	addBusinessObject(top, "source", event.getSourceBO());
	addBusinessObject(top, "content", event.getContent());
	addBusinessObject(top, "lock", event.getLockObject());

	addEventWipObject(top, event);
	addCollaborationException(top, event.getExceptionObject());
    }

    public Element addBusObjConsumer(Element parent, String name, BusObjConsumer src)
	throws DOMException
    {
	if (src == null) return null;
	Element top = parent.createElement(name, LLBPConstants.m_ns);
	parent.addContent(top);
	// The first matching interface wins, so an object that implements both BusObjManager and
	// CollaborationManager is written as busObjManager.
	String type =
	    src instanceof BusObjManager ? "busObjManager"
	    : src instanceof CollaborationManager ? "collabManager"
	    : src instanceof CollaborationPortPublisher ? "collabPortPublisher"
	    : src instanceof RequestCallback ? "requestCallback"
	    : null;
	// For an unrecognized kind the wrapper element is still added, but empty, and the reader turns
	// it into a null consumer.
	if (type != null) {
	    Element item = addConsumer(top, type, src);
	    if ("collabPortPublisher".equals(type)) {
		item.setAttribute("owner", ((CollaborationPortPublisher)src).getOwnerName());
	    } else if ("requestCallback".equals(type)) {
		RequestCallback rcb = (RequestCallback)src;
		// The callback itself is not serialized: the context writer assigns it a link and only the
		// cid: reference is written.
		String url = "cid:"+m_ctxw.getRequestCallbackLink(rcb);
		item.setAttribute("href", url, LLBPConstants.m_xlink);
	    }
	}
	return top;
    }

    private Element addConsumer(Element parent, String name, BusObjConsumer src) {
	if (src == null) return null;
	Element top = parent.createElement(name, LLBPConstants.m_ns);
	parent.addContent(top);
	top.setAttribute("name", src.getName());
	return top;
    }

    private void addEventSeqDest(Element parent, EventSequencingDestination dst) {
	if (dst == null) return;
	Element top = parent.createElement("eventSeqDest", LLBPConstants.m_ns);
	parent.addContent(top);
	// Only the two manager kinds get a type attribute; any other destination carries just a name.
	if (dst instanceof BusObjManager) {
	    top.setAttribute("type", "busObjManager");
	} else if (dst instanceof CollaborationManager) {
	    top.setAttribute("type", "collabManager");
	}
	top.setAttribute("name", dst.getName());
    }

    public void addCallingCollab(Element parent, BaseCollaboration collab) {
	if (collab == null) return;
	Element top = parent.createElement("callingCollab", LLBPConstants.m_ns);
	parent.addContent(top);
	String url = "cid:"+m_ctxw.getUserCollabLink(collab);
	top.setAttribute("href", url, LLBPConstants.m_xlink);
    }

    private void addBusinessObject(Element parent, String name, BusinessObject bo) {
	if (bo != null) {
	    Element top = parent.createElement(name, LLBPConstants.m_ns);
	    parent.addContent(top);
	    String url = "cid:"+m_ctxw.getBusinessObjectLink(bo);
	    top.setAttribute("href", url, LLBPConstants.m_xlink);
	}
    }

    public void addCollabBusObj(Element parent, String name, BusObj busObj) {
	// Passes a null verb, so no verb attribute is written.
	addCollabBusObj(parent, name, busObj, null);
    }

    public void addCollabBusObj(Element parent, String name, BusObj busObj, String verb) {
	if (busObj == null) return;
	Element top = parent.createElement(name, LLBPConstants.m_ns);
	parent.addContent(top);
	String url = "cid:"+m_ctxw.getCollabBusObjLink(busObj);
	top.setAttribute("href", url, LLBPConstants.m_xlink);
	if (verb != null) {
	    top.setAttribute("verb", verb);
	}
    }

    private void addEventWipObject(Element parent, DeliveryItem event) {
	// Unlike the other helpers, this always adds wipObject, even when there is no WIP key; in that
	// case only the status and message text are written.
	Element top = parent.createElement("wipObject", LLBPConstants.m_ns);
	parent.addContent(top);
	WIPKey key = event.getWIPKey();
	if (key != null) {
	    String url = "cid:"+m_ctxw.getWipKeyLink(key);
	    top.setAttribute("href", url, LLBPConstants.m_xlink);
	}
	top.setAttribute("status", event.getWIPObjectStatus());
	top.setText(event.getWIPObjectMessage());
    }

    public void addContinuationContext(Element parent, ContinuationContext cc) {
	if (cc == null) return;
	Element top = parent.createElement("continuationContext", LLBPConstants.m_ns);
	parent.addContent(top);
	top.setAttribute("nextNode", cc.nextNode);
	top.setAttribute("prevNode", cc.prevNode);
	top.setAttribute("parentNode", cc.parentNode);
	top.setAttribute("executionPathId", cc.executionPathId);

	// Codes 2 and 1 get names. Any other value, such as 0 or 5, is written as begin and read back
	// as 0.
	String internalState =
	    cc.internalState == 2 ?
	    "subdiagramReturned" :
	    cc.internalState == 1 ?
	    "completed" : "begin";
	top.setAttribute("internalState", internalState);

	// Only 0 is written as succeed; any other status is written as fail, which the reader turns
	// into 1.
	String requestStatus =
	    cc.requestStatus == 0 ?
	    "succeed" : "fail";
	top.setAttribute("requestStatus", requestStatus);

	// Only the exception object is written; the reader rebuilds the separate type and message
	// fields from it.
	addCollaborationException(top, cc.exceptionObject);
    }

    private void addCollaborationException(Element parent, CollaborationException ex) {
	if (ex == null) return;
	Element top = parent.createElement("collabException", LLBPConstants.m_ns);
	parent.addContent(top);
	top.setAttribute("type", ex.getType());
	top.setAttribute("subType", ex.getSubType());
	top.setText(ex.getMessage());
    }
}
