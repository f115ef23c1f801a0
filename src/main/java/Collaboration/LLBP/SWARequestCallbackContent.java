/*
 * Writes a request callback as a requestCallback XML part. An SWAEventWriter built around the
 * multipart writer adds the destination, calling collaboration, source business object and
 * continuation context as children.
 */
package Collaboration.LLBP;

import Collaboration.RequestCallback;

import PrineVel.dom.DOMException;
import PrineVel.dom.Document;
import PrineVel.dom.Element;
import PrineVel.io.MultipartContent;
import PrineVel.io.MultipartWriter;

import java.io.IOException;

public class SWARequestCallbackContent implements MultipartContent, LLBPConstants {
  private final static String copyright = "(C) Copyright Example Vendor 1997, 2003.";

  private final RequestCallback m_rcb;
  /**
   * Recreated on every writeMultipartBlock call; createRequestCallback depends on it being set
   * first.
   */
  private SWAEventWriter m_eventWriter;

  public SWARequestCallbackContent(RequestCallback rcb) {
    m_rcb = rcb;
  }

  public void writeMultipartBlock(MultipartWriter sw)
    throws DOMException, IOException {
    m_eventWriter = new SWAEventWriter((LLBPContextWriter)sw);
    Document doc = sw.createDocument();
    createRequestCallback(doc);
    doc.serialize(sw,true);
  }

  private Element createRequestCallback(Document doc)
    throws DOMException {
    Element root = doc.createRootElement("requestCallback",m_ns);
    // Declares xlink on the root so that link attributes in the children, such as the source href
    // the handler reads, are in scope.
    root.addNamespaceDeclaration(m_xlink);
    m_eventWriter.addBusObjConsumer(root,"destination",m_rcb.getDestination());
    m_eventWriter.addCallingCollab(root,m_rcb.getCallingCollaboration());
    m_eventWriter.addCollabBusObj(root,"source",m_rcb.getSourceBO());
    m_eventWriter.addContinuationContext(root,m_rcb.getCurrCC());
    return root;
  }

}
