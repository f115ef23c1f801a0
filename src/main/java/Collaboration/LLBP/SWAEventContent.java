/*
 * Writes one multipart block as an XML document whose collabWorkflow root carries the delivery
 * item's UUID, an optional serviceCall element built from the service call context, and a
 * collabEvent element. Each write first creates a new SWAEventWriter over the same multipart
 * writer. The private helpers and addServiceCallAction rely on that writer already being set, and
 * they pass all object links to it.
 */
package Collaboration.LLBP;

import Collaboration.BusObj;

import PrineVel.BusObjConsumer;
import PrineVel.DeliveryItem;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.dom.Document;
import PrineVel.dom.Element;
import PrineVel.io.MultipartContent;
import PrineVel.io.MultipartWriter;

import java.io.IOException;

public class SWAEventContent implements MultipartContent, LLBPConstants {
    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

    private final DeliveryItem m_event;
    private final LLBPServiceCallContext m_svcCtx;
    private SWAEventWriter m_eventWriter;

    public SWAEventContent(DeliveryItem event, LLBPServiceCallContext svcCtx) {
	m_event = event;
	m_svcCtx = svcCtx;
    }

    public void writeMultipartBlock(MultipartWriter sw)
	throws InterchangeExceptions, IOException
    {
	// The multipart writer must also be an LLBPContextWriter, or the cast throws
	// ClassCastException. The event writer is created here, before any helper runs, because every
	// helper below calls it.
	m_eventWriter = new SWAEventWriter((LLBPContextWriter)sw);
	Document doc = sw.createDocument();
	Element root = createEventElement(doc);
	addServiceCallCtx(root, "serviceCall", m_svcCtx);
	m_eventWriter.addCollabEvent(root, "collabEvent", m_event);
	doc.serialize(sw, true);
    }

    private Element createEventElement(Document doc)
	throws InterchangeExceptions
    {
	Element root = doc.createRootElement("collabWorkflow", LLBPConstants.m_ns);
	root.addNamespaceDeclaration(LLBPConstants.m_xlink);
	root.setAttribute("uuid", m_event.getUUID());
	return root;
    }

    private void addServiceCallCtx(Element parent, String name, LLBPServiceCallContext svcCtx)
	throws InterchangeExceptions
    {
	// A null context writes no serviceCall element, and SWAEventHandler then leaves the event's
	// service call context null.
	if (svcCtx == null) return;
	Element top = parent.createElement(name, LLBPConstants.m_ns);
	top.setAttribute("timeout", svcCtx.getTimeout());
	top.setAttribute("type", svcCtx.getDeliveryMode());
	parent.addContent(top);

	addMatchingAttributes(top, svcCtx.getMatchingAttributes());
	addServiceCallAction(top, "request", svcCtx.getBusObj(),
			     svcCtx.getVerb(), svcCtx.getConsumer());
	addServiceCallAction(top, "compensation", svcCtx.getCompBusObj(),
			     svcCtx.getCompVerb(), svcCtx.getCompConsumer());
	m_eventWriter.addContinuationContext(top, svcCtx.getContinuationContext());
    }

    private void addMatchingAttributes(Element parent, String[] matchingAttributes)
	throws InterchangeExceptions
    {
	// Each string becomes its own correlation child, in array order. An empty array writes no
	// children, which the handler reads back as null.
	if (matchingAttributes == null) return;
	for (int i=0; i<matchingAttributes.length; i++) {
	    parent.addSimpleContent("correlation", LLBPConstants.m_ns,
				    matchingAttributes[i]);
	}
    }

    public void addServiceCallAction(Element parent, String name,
				     BusObj busObj, String verb,
				     BusObjConsumer consumer)
	throws InterchangeExceptions
    {
	// An action needs both a business object and a consumer; if either is missing nothing is
	// written. A null verb only leaves the verb attribute off.
	if (busObj == null || consumer == null) return;
	Element top = parent.createElement(name, LLBPConstants.m_ns);
	parent.addContent(top);
	m_eventWriter.addCollabBusObj(top, "busObj", busObj, verb);
	m_eventWriter.addBusObjConsumer(top, "consumer", consumer);
    }
}
