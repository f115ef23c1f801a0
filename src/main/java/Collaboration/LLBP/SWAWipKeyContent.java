/*
 * Serializes a WIP key as a wipKey XML part with a single root element. Its attributes are the
 * connector name, index, state reference count, failed-key flag, and business object name and
 * verb. SWAWipKeyHandler reads the same attribute names back.
 */
package Collaboration.LLBP;

import PrineVel.WIPServices.WIPKey;
import PrineVel.dom.DOMException;
import PrineVel.dom.Document;
import PrineVel.dom.Element;
import PrineVel.io.MultipartContent;
import PrineVel.io.MultipartWriter;

import java.io.IOException;

public class SWAWipKeyContent implements MultipartContent, LLBPConstants {

  private final static String copyright = "(C) Copyright Example Vendor 1997, 2003.";

  private final WIPKey m_wipKey;

  public SWAWipKeyContent(WIPKey wipKey) {
    m_wipKey = wipKey;
  }

  public void writeMultipartBlock(MultipartWriter sw)
    throws DOMException, IOException {
    Document doc = sw.createDocument();
    createWipKey(doc);
    doc.serialize(sw,true);
  }

  private Element createWipKey(Document doc) {
    Element root = doc.createRootElement("wipKey",m_ns);
    // The connector name is written under inputQName, which the handler passes back as the first
    // WIPKey constructor argument.
    root.setAttribute("inputQName",m_wipKey.getConnectorName());
    root.setAttribute("index",m_wipKey.getIndex());
    root.setAttribute("stateRefCount",m_wipKey.getStateRefCount());
    root.setAttribute("failedKeyReferenced",m_wipKey.getFailedKeyReferenced());
    root.setAttribute("busObjName",m_wipKey.getBusObjName());
    root.setAttribute("busObjVerb",m_wipKey.getBusObjVerb());
    return root;
  }
}
