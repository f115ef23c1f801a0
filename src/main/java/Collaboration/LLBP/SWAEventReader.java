/*
 * Decodes the elements SWAEventWriter produces back into objects. Every read method accepts a null
 * element and returns null or does nothing, so optional elements can be passed straight from
 * getChild. References stored as xlink href attributes are passed unchanged to the shared
 * LLBPContextReader, which maps them to business objects, collaboration objects and WIP keys.
 */
package Collaboration.LLBP;

import Collaboration.BusObj;
import Collaboration.CollaborationException;
import Collaboration.ContinuationContext;

import PrineVel.BusinessObject;
import PrineVel.dom.Element;

public class SWAEventReader implements LLBPConstants {
    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

    private LLBPContextReader m_ctxr;

    public SWAEventReader(LLBPContextReader ctxr) {
	m_ctxr = ctxr;
    }

    public SWAEventItem readCollabEvent(Element top) {
	if (top == null) return null;
	SWAEventItem event = new SWAEventItem();
	// Status and synchronous are read as typed attributes. Every other child is optional and
	// leaves its field null when absent.
	event.setStatus(top.getAttributeIntValue("status"));
	event.setSynchronous(top.getAttributeBooleanValue("synchronous"));
	event.setLockObject(readBusinessObject(top.getChild("lock", LLBPConstants.m_ns)));
	event.setSourceBO(readBusinessObject(top.getChild("source", LLBPConstants.m_ns)));
	event.setContent(readBusinessObject(top.getChild("content", LLBPConstants.m_ns)));
	event.setExceptionObject(readCollaborationException(top.getChild("collabException", LLBPConstants.m_ns)));
	event.setEventBusObjConsumer(readBusObjConsumer(top.getChild("eventSource", LLBPConstants.m_ns)));
	event.setCallingCollabLink(readCallingCollab(top.getChild("callingCollab", LLBPConstants.m_ns)));

	// These two helpers update the event in place rather than returning a value, because each sets
	// more than one field.
	readEventSeqDest(event, top.getChild("eventSeqDest", LLBPConstants.m_ns));
	readWipObject(event, top.getChild("wipObject", LLBPConstants.m_ns));
	return event;
    }

    public ContinuationContext readContinuationContext(Element top) {
	if (top == null) return null;

	ContinuationContext cc =
	    new ContinuationContext(top.getAttributeIntValue("executionPathId"),
				    top.getAttributeIntValue("nextNode"),
				    top.getAttributeIntValue("prevNode"),
				    top.getAttributeIntValue("parentNode"));

	// Maps the state name to its code: subdiagramReturned gives 2, completed gives 1, and anything
	// else gives 0, including begin or a missing attribute.
	String internalState = top.getAttributeValue("internalState");
	cc.internalState =
	    "subdiagramReturned".equals(internalState) ? 2
	    : "completed".equals(internalState) ? 1
	    : 0;

	// Only succeed maps to 0; any other text gives 1. For example, a context written with
	// requestStatus 3 goes out as fail and is read back as 1.
	String requestStatus = top.getAttributeValue("requestStatus");
	cc.requestStatus =
	    "succeed".equals(requestStatus) ? 0
	    : 1;

	// The exception is stored on the context, and its type and message are also copied into their
	// own fields. With no collabException those fields are left untouched.
	CollaborationException ex =
	    cc.exceptionObject =
	    readCollaborationException(top.getChild("collabException", LLBPConstants.m_ns));
	if (ex != null) {
	    cc.exceptionType = ex.getType();
	    cc.exceptionMsg = ex.getMessage();
	}
	return cc;
    }

    public BusinessObject readBusinessObject(Element top) {
	if (top == null) return null;
	// The href is passed unchanged, cid: prefix included, to the context reader for lookup.
	String ref = top.getAttributeValue("href", LLBPConstants.m_xlink);
	return m_ctxr.getBusinessObject(ref);
    }

    public BusObj readCollabBusObj(Element top) {
	if (top == null) return null;
	String ref = top.getAttributeValue("href", LLBPConstants.m_xlink);
	return m_ctxr.getCollabBusObj(ref);
    }

    /**
     * Reads back the href, status attribute and text that addEventWipObject writes. The writer
     * leaves href off when the event had no WIP key.
     */
    private void readWipObject(SWAEventItem event, Element top) {
	if (top == null) return;
	String ref = top.getAttributeValue("href", LLBPConstants.m_xlink);
	event.setWIPKey(m_ctxr.getWipKey(ref));
	event.setWIPObjectStatus(top.getAttributeIntValue("status"));
	event.setWIPObjectMessage(top.getText());
    }

    public CollaborationException readCollaborationException(Element top) {
	if (top == null) return null;
	return new CollaborationException(top.getAttributeValue("type"),
					  top.getAttributeValue("subType"),
					  top.getText());
    }

    private void readEventSeqDest(SWAEventItem event, Element top) {
	if (top == null) return;
	event.setEventSeqDestName(top.getAttributeValue("name"));
	event.setEventSeqDestType(top.getAttributeValue("type"));
    }

    public SWAEventBusObjConsumer readBusObjConsumer(Element top) {
	if (top == null) return null;
	// The consumer kind comes from the name of the first child in the namespace, for example
	// collabPortPublisher, not from an attribute. An empty wrapper, which the writer produces for
	// an unrecognized consumer kind, gives null.
	Element item = top.getChild(LLBPConstants.m_ns);
	if (item == null) return null;

	String type = item.getName();
	String name = item.getAttributeValue("name");
	SWAEventBusObjConsumer bc = new SWAEventBusObjConsumer(type, name);
	// Only publishers carry an owner and only request callbacks carry an href; other kinds keep
	// just their type and name.
	if ("collabPortPublisher".equals(type)) {
	    bc.setSrcPubOwner(item.getAttributeValue("owner"));
	} else if ("requestCallback".equals(type)) {
	    bc.setRcbUrl(item.getAttributeValue("href", LLBPConstants.m_xlink));
	}
	return bc;
    }

    public String readCallingCollab(Element top) {
	if (top == null) return null;
	return top.getAttributeValue("href", LLBPConstants.m_xlink);
    }
}
