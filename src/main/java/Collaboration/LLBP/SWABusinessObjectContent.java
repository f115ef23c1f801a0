package Collaboration.LLBP;

import PrineVel.BusinessObject;
import PrineVel.FlowExecContext;
import PrineVel.dom.DOMException;
import PrineVel.dom.Document;
import PrineVel.dom.Element;
import PrineVel.io.MultipartContent;
import PrineVel.io.MultipartWriter;

import java.io.IOException;

/**
 * Writes a BusinessObject as an XML block whose "businessObject" root refers to the base object
 * and the flow context by cid links instead of embedding them.
 */
public class SWABusinessObjectContent implements MultipartContent, LLBPConstants {

    private final static String copyright = "(C) Copyright Acme Software 1997, 2003.";

    // private member variables
    private final BusinessObject m_bo;
    private LLBPContextWriter m_ctxw;

    // constructor
    public SWABusinessObjectContent(BusinessObject bo) {
        m_bo = bo;
    }

    /**
     * persists this complex business object.
     */    
    public void writeMultipartBlock(MultipartWriter sw) throws DOMException, IOException {
        // create a Document to persist the BusinessObject
        m_ctxw = (LLBPContextWriter)sw;
        // m_ctxw is set from sw before any child is added because both link helpers read it; sw
        // must be an LLBPContextWriter or the cast throws ClassCastException.
        Document doc = sw.createDocument();
        Element root = createBusinessObject(doc);
        // base business object
        addBaseBusObj(root);
        // flow exec context
        addFlowExecContext(root, m_bo.getFlowContext());
        // serialize the document
        doc.serialize(sw, true);
    }

    // create element businessObject
    private Element createBusinessObject(Document doc) {
        Element root = doc.createRootElement("businessObject", m_ns);
        // The xlink namespace is declared once on the root so each child's href attribute can use
        // it.
        root.addNamespaceDeclaration(m_xlink);
        root.setAttribute("type", m_bo.getName());
        return root;
    }

    // add base business object
    private void addBaseBusObj(Element parent) {
        Element top = parent.createElement("boContent", m_ns);
        parent.addContent(top);
        // set the href attribute with the cid link
        String url = new StringBuffer().append("cid:")
            .append(m_ctxw.getBaseBusObjLink(m_bo)).toString();
        // The href is "cid:" followed by whatever link the writer returns for the base object.
        top.setAttribute("href", url, m_xlink);
    }

    // add flow execution context
    private void addFlowExecContext(Element parent, FlowExecContext flowContext) {
        // With no flow context, no flowContext element is written.
        if (flowContext == null) return;
        
        Element top = parent.createElement("flowContext", m_ns);
        parent.addContent(top);
        // set the href attribute with the cid link
        String url = new StringBuffer().append("cid:")
            .append(m_ctxw.getFlowExecCtxLink(flowContext)).toString();
        top.setAttribute("href", url, m_xlink);
    }

}
