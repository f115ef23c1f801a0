/*
 * Parses the XML part written for a flow execution context back into a FlowExecContext. It
 * registers the result with the shared LLBPContextReader under the part's content id. Scalar
 * attributes of the flowContext root become constructor arguments, and a wipObject child is
 * resolved through the reader by its href. flowEntry children become FlowExecStatus entries. Any
 * failure while building or reading the tree is rethrown as a DOMException.
 */
package Collaboration.LLBP;

import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.FlowExecContext;
import PrineVel.FlowExecStatus;
import PrineVel.dom.DOMBuilder;
import PrineVel.dom.DOMException;
import PrineVel.dom.Document;
import PrineVel.dom.Element;
import PrineVel.io.MultipartHandler;

import java.io.Reader;
import java.util.List;

public class SWAFlowExecCtxHandler implements MultipartHandler, LLBPConstants {

  private final static String copyright = "(C) Copyright Example Vendor 1997, 2003.";

  /**
   * Shared reader that supplies WIP keys by reference and receives the context built here.
   */
  private final LLBPContextReader m_ctxr;

  public SWAFlowExecCtxHandler(LLBPContextReader ctxr) {
    m_ctxr = ctxr;
  }

  public void readMultipartBlock(String cid, Reader input, DOMBuilder builder)
    throws InterchangeExceptions {
    try {
      Document doc = builder.build(input);
      FlowExecContext flowCtx = readFlowExecContext(doc.getRootElement("http://www.ibm.com/websphere/valredor/2002/llbp/workflow","flowContext"));
      m_ctxr.putFlowExecContext(cid,flowCtx);
    }
    catch (NullPointerException ex) {
      throw new DOMException("Invalid SWAFlowExecCtxHandler document");
    }
    catch (Exception ex) {
      // Every other failure is rewrapped, with the caught exception's toString as the message.
      throw new DOMException(ex.toString());
    }
  }

  private FlowExecContext readFlowExecContext(Element root) {
    int traceLevel = root.getAttributeIntValue("traceLevel");
    int perfTraceLevel = root.getAttributeIntValue("perfTraceLevel");
    String objectEventId = root.getAttributeValue("objectEventId");
    String originatorDefinitionName = root.getAttributeValue("definition");
    String key = root.getAttributeValue("key");
    String originatorConnector = root.getAttributeValue("connector");
    String originatorServerName = root.getAttributeValue("server");
    String startDateTime = root.getAttributeValue("startTime");
    String timeZone = root.getAttributeValue("timezone");
    String version = root.getAttributeValue("version");
    String originatorCollabName = root.getAttributeValue("collaboration");
    String originatorType = root.getAttributeValue("type");
    String verb = root.getAttributeValue("verb");

    FlowExecContext flowCtx = new FlowExecContext(objectEventId,traceLevel,
                                                  originatorDefinitionName,
                                                  key,verb,originatorConnector,
                                                  originatorServerName,
                                                  startDateTime,timeZone,
                                                  version,originatorCollabName,
                                                  originatorType);
    // perfTraceLevel is not a constructor argument, so it is set afterwards.
    flowCtx.setperfTraceLevel(perfTraceLevel);

    Element wipKeyRef = root.getChild("wipObject",m_ns);
    if (wipKeyRef != null) {
      // The href is passed to getWipKey unchanged, cid: prefix included.
      String ref = wipKeyRef.getAttributeValue("href",m_xlink);
      flowCtx.setWIPKey(m_ctxr.getWipKey(ref));
    }

    Element top = root.getChild("flowStack",m_ns);
    if (top != null) {
      List items = top.getChildren("flowEntry",m_ns);
      if (items != null && ! items.isEmpty()) {
        // entries are added back in reverse document order
        for (int i=items.size()-1; i>=0; i--) {
          flowCtx.addFlowExecStatusEntry(readFlowExecStatus((Element)items.get(i)));
        }
      }
    }
    return flowCtx;
  }

  private FlowExecStatus readFlowExecStatus(Element top) {
    // The time attribute is parsed as a long. relParticipant goes through a setter because the
    // FlowExecStatus constructor takes only name, type, time and initiator.
    long time = top.getAttributeLongValue("time");
    String name = top.getAttributeValue("compName");
    String type = top.getAttributeValue("compType");
    String initiator = top.getAttributeValue("initiator");
    String relParticipantName = top.getAttributeValue("relParticipant");

    FlowExecStatus flowCtxStatus = new FlowExecStatus(name,type,time,initiator);
    flowCtxStatus.setParticipantName(relParticipantName);
    return flowCtxStatus;
  }
}
