/*
 * Reads a requestCallback XML part into an SWAEventRequestCallback and stores it in the
 * LLBPContextReader under the part's content id. The source business object is kept only as its
 * href link. The continuation context, calling collaboration and destination are decoded by an
 * SWAEventReader that shares the same context reader. Errors are rewrapped as DOMException.
 */
package Collaboration.LLBP;

import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.dom.DOMBuilder;
import PrineVel.dom.DOMException;
import PrineVel.dom.Document;
import PrineVel.dom.Element;
import PrineVel.io.MultipartHandler;

import java.io.Reader;

public class SWARequestCallbackHandler implements MultipartHandler, LLBPConstants {
  private final static String copyright = "(C) Copyright Example Vendor 1997, 2003.";

  private final LLBPContextReader m_ctxr;
  private final SWAEventReader m_eventReader;

  public SWARequestCallbackHandler(LLBPContextReader ctxr) {
    m_ctxr = ctxr;
    m_eventReader = new SWAEventReader(ctxr);
  }

  public void readMultipartBlock(String cid, Reader input, DOMBuilder builder)
    throws InterchangeExceptions {
    try {
      Document doc = builder.build(input);
      Element root = doc.getRootElement("http://www.ibm.com/websphere/valredor/2002/llbp/workflow","requestCallback");
      SWAEventRequestCallback rcb = readRequestCallback(root);
      m_ctxr.putRequestCallback(cid,rcb);
    }
    catch (NullPointerException ex) {
      throw new DOMException("Invalid SWARequestCallbackHandler document");
    }
    catch (Exception ex) {
      throw new DOMException(ex.toString());
    }
  }

  private SWAEventRequestCallback readRequestCallback(Element top) {
    SWAEventRequestCallback rcb = new SWAEventRequestCallback();
    Element sourceBO = top.getChild("source",m_ns);
    if (sourceBO != null) {
      // Only the href text is stored; when there is no source child, the link setter is never
      // called.
      rcb.setSourceBoLink(sourceBO.getAttributeValue("href",m_xlink));
    }
    // Unlike source, these children are passed to the event reader even when absent, so its read
    // methods then receive null.
    rcb.setCurrCC(m_eventReader.readContinuationContext(top.getChild("continuationContext",m_ns)));
    rcb.setCallingCollabLink(m_eventReader.readCallingCollab(top.getChild("callingCollab",m_ns)));
    rcb.setEventBusObjConsumer(m_eventReader.readBusObjConsumer(top.getChild("destination",m_ns)));
    return rcb;
  }
}
