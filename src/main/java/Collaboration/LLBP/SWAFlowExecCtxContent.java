/*
 * Serializes a flow execution context into one XML part of a multipart message. The root element
 * carries the context's scalar fields as attributes. An optional wipObject child points by a cid:
 * link to the WIP key, and an optional flowStack child holds one flowEntry per status entry.
 * writeMultipartBlock runs the whole build and then serializes the document to the same writer it
 * was given. That writer must be an LLBPContextWriter, because it is cast to one to resolve the
 * WIP key link.
 */
package Collaboration.LLBP;

import PrineVel.FlowExecContext;
import PrineVel.FlowExecStatus;
import PrineVel.WIPServices.WIPKey;
import PrineVel.dom.DOMException;
import PrineVel.dom.Document;
import PrineVel.dom.Element;
import PrineVel.io.MultipartContent;
import PrineVel.io.MultipartWriter;

import java.io.IOException;
import java.util.Enumeration;

public class SWAFlowExecCtxContent implements MultipartContent, LLBPConstants {

  private final static String copyright = "(C) Copyright Example Vendor 1997, 2003.";

  private final FlowExecContext m_flowCtx;
  /**
   * Set from the writer passed to each writeMultipartBlock call; it stays null until the first
   * call.
   */
  private LLBPContextWriter m_ctxw;

  public SWAFlowExecCtxContent(FlowExecContext flowCtx) {
    m_flowCtx = flowCtx;
  }

  public void writeMultipartBlock(MultipartWriter sw)
    throws DOMException, IOException {
    // The cast throws ClassCastException for any other MultipartWriter, and it must happen before
    // the WIP key link is looked up below.
    m_ctxw = (LLBPContextWriter)sw;
    Document doc = sw.createDocument();
    Element root = createFlowExecCtx(doc);
    root.addNamespaceDeclaration(m_xlink);

    WIPKey wipKey = m_flowCtx.getWIPKey();
    if (wipKey != null) {
      Element wipRef = root.createElement("wipObject",m_ns);
      root.addContent(wipRef);
      // Prefixes the writer's link for the key with cid:, so a link value abc becomes cid:abc,
      // stored in the xlink namespace where the handler reads it back.
      String url = new StringBuffer()
        .append("cid:")
        .append(m_ctxw.getWipKeyLink(wipKey)).toString();
      wipRef.setAttribute("href",url,m_xlink);
    }

    Enumeration flowStatusStackElems = m_flowCtx.getFlowStatusStackElems();
    // A null or empty enumeration produces no flowStack element at all, rather than an empty one.
    if (flowStatusStackElems != null && flowStatusStackElems.hasMoreElements()) {
      Element top = root.createElement("flowStack",m_ns);
      root.addContent(top);
      while (flowStatusStackElems.hasMoreElements()) {
        addFlowStatus(top,(FlowExecStatus)flowStatusStackElems.nextElement());
      }
    }
    doc.serialize(sw,true);
  }

  private Element createFlowExecCtx(Document doc) {
    Element root = doc.createRootElement("flowContext",m_ns);
    root.setAttribute("objectEventId",m_flowCtx.getObjectEventId());
    root.setAttribute("traceLevel",m_flowCtx.getTraceLevel());
    root.setAttribute("definition",m_flowCtx.getOriginatorDefinitionName());
    root.setAttribute("key",m_flowCtx.getKey());
    root.setAttribute("connector",m_flowCtx.getOriginatorConnector());
    root.setAttribute("server",m_flowCtx.getOriginatorServerName());
    root.setAttribute("startTime",m_flowCtx.getStartDateTime());
    root.setAttribute("timezone",m_flowCtx.getTimeZone());
    root.setAttribute("version",m_flowCtx.getVersion());
    root.setAttribute("collaboration",m_flowCtx.getOriginatorCollabName());
    root.setAttribute("perfTraceLevel",m_flowCtx.getperfTraceLevel());
    root.setAttribute("type",m_flowCtx.getFlowType());
    root.setAttribute("verb",m_flowCtx.getVerb());
    return root;
  }

  private void addFlowStatus(Element parent, FlowExecStatus fs) {
    // Null entries in the stack are skipped and write no flowEntry.
    if (fs == null) return;
    Element top = parent.createElement("flowEntry",m_ns);
    parent.addContent(top);
    top.setAttribute("time",fs.componentStartExecDateTime);
    top.setAttribute("compType",fs.componentType);
    top.setAttribute("compName",fs.componentName);
    top.setAttribute("initiator",fs.initiator);
    top.setAttribute("relParticipant",fs.relParticipantName);
  }
}
