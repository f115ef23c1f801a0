/*
 * Reads one multipart block back into an SWAEventItem, mirroring what SWAEventContent writes. The
 * input is parsed into a document and the collabWorkflow root is located by a fixed namespace and
 * name. The optional serviceCall element becomes an SWAServiceCallContext, and SWAEventReader
 * decodes collabEvent. The finished event is stored on the shared LLBPContextReader, which the
 * reader also uses to resolve links.
 */
package Collaboration.LLBP;

import Collaboration.BusObj;
import Collaboration.ContinuationContext;

import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.dom.DOMBuilder;
import PrineVel.dom.DOMException;
import PrineVel.dom.Document;
import PrineVel.dom.Element;
import PrineVel.io.MultipartHandler;

import java.io.Reader;
import java.util.Iterator;
import java.util.List;

public class SWAEventHandler implements MultipartHandler, LLBPConstants {
    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

    private final LLBPContextReader m_ctxr;
    private final SWAEventReader m_eventReader;

    public SWAEventHandler(LLBPContextReader ctxr) {
	m_ctxr = ctxr;
	m_eventReader = new SWAEventReader(ctxr);
    }

    public void readMultipartBlock(String cid, Reader input, DOMBuilder builder)
	throws InterchangeExceptions
    {
	// Any failure is rethrown as DOMException. A missing required element surfaces as a
	// NullPointerException and gets a fixed message; other exceptions carry their own text.
	try {
	    Document doc = builder.build(input);
	    SWAEventItem event =
		readCollabWorkflow(doc.getRootElement("http://www.ibm.com/websphere/valredor/2002/llbp/workflow",
						      "collabWorkflow"));
	    m_ctxr.setCollabWorkflow(event);
	} catch (NullPointerException e) {
	    throw new DOMException("Invalid SWAEventHandler document");
	} catch (Exception e) {
	    throw new DOMException(e.toString());
	}
    }

    private SWAEventItem readCollabWorkflow(Element top) {
	SWAServiceCallContext svcCtx = readServiceCallContext(top.getChild("serviceCall", LLBPConstants.m_ns));
	SWAEventItem event =
	    m_eventReader.readCollabEvent(top.getChild("collabEvent", LLBPConstants.m_ns));
	// If collabEvent is absent the reader returns null and this call throws, which
	// readMultipartBlock reports as an invalid document.
	event.setServiceCallContext(svcCtx);
	event.setUUID(top.getAttributeValue("uuid"));
	return event;
    }

    private SWAServiceCallContext readServiceCallContext(Element top) {
	if (top == null) return null;
	ContinuationContext cc =
	    m_eventReader.readContinuationContext(top.getChild("continuationContext", LLBPConstants.m_ns));
	int timeout = top.getAttributeIntValue("timeout");
	String deliveryMode = top.getAttributeValue("type");
	String[] matchingAttributes = readMatchingAttributes(top);

	SWAEventBusObjConsumer consumer = null;
	SWAEventBusObjConsumer compConsumer = null;
	BusObj busObj = null;
	BusObj compBusObj = null;
	String verb = null;
	String compVerb = null;

	Element action = top.getChild("request", LLBPConstants.m_ns);
	Element compAction = top.getChild("compensation", LLBPConstants.m_ns);
	// Request and compensation are each optional. When one is present its busObj child is
	// required, because its verb attribute is read directly; a missing consumer only yields a null
	// consumer.
	if (action != null) {
	    consumer = m_eventReader.readBusObjConsumer(action.getChild("consumer", LLBPConstants.m_ns));
	    Element svcBo = action.getChild("busObj", LLBPConstants.m_ns);
	    busObj = m_eventReader.readCollabBusObj(svcBo);
	    verb = svcBo.getAttributeValue("verb");
	}
	if (compAction != null) {
	    compConsumer = m_eventReader.readBusObjConsumer(compAction.getChild("consumer", LLBPConstants.m_ns));
	    Element svcBo = compAction.getChild("busObj", LLBPConstants.m_ns);
	    compBusObj = m_eventReader.readCollabBusObj(svcBo);
	    compVerb = svcBo.getAttributeValue("verb");
	}

	// Fields for an absent request or compensation stay null and are passed through as null.
	SWAServiceCallContext svcCtx = new SWAServiceCallContext(consumer, busObj, verb,
							compConsumer, compBusObj, compVerb,
							cc, timeout);
	svcCtx.setDeliveryMode(deliveryMode);
	svcCtx.setMatchingAttributes(matchingAttributes);
	return svcCtx;
    }

    private String[] readMatchingAttributes(Element top) {
	List list = top.getChildren("correlation", LLBPConstants.m_ns);
	// No correlation children gives null rather than an empty array. Otherwise the texts are
	// copied in document order, so two children with texts a and b give {a, b}.
	if (list == null || list.isEmpty()) return null;
	int index = 0;
	String[] attrs = new String[list.size()];
	for (Iterator it = list.iterator(); it.hasNext(); ) {
	    attrs[index++] = ((Element)it.next()).getText();
	}
	return attrs;
    }
}
