package Collaboration.LLBP;

import Collaboration.BusObj;

import PrineVel.dom.DOMException;
import PrineVel.dom.Document;
import PrineVel.dom.Element;
import PrineVel.io.MultipartContent;
import PrineVel.io.MultipartWriter;

import java.io.IOException;

/**
 * Writes a BusObj as a "BusObj" root with a cid link to its wrapped BusinessObject and an optional
 * consumer name.
 */
public class SWACollabBusObjContent implements MultipartContent, LLBPConstants {

    private final static String copyright = "(C) Copyright Acme Software 1997, 2003.";

    // private member variables
    private final BusObj m_bo;
    private LLBPContextWriter m_ctxw;

    // constructor
    public SWACollabBusObjContent(BusObj bo) {
        m_bo = bo;
    }

    /**
     * persists this complex BusObj.
     */    
    public void writeMultipartBlock(MultipartWriter sw) throws DOMException, IOException {
        // create a Document to persist the BusObj
        m_ctxw = (LLBPContextWriter)sw;
        Document doc = sw.createDocument();
        Element root = createCollabBusObj(doc);
        // busobj content(business object)
        addBusinessObject(root);
        // busobj consumer
        addConsumer(root);
        // serialize the document
        doc.serialize(sw, true);
    }

    // create element BusObj
    private Element createCollabBusObj(Document doc) {
        Element root = doc.createRootElement("BusObj", m_ns);
        root.addNamespaceDeclaration(m_xlink);
        return root;
    }

    // add the business object content
    private void addBusinessObject(Element parent) {
        Element top = parent.createElement("businessObject", m_ns);
        parent.addContent(top);
        // set the href attribute with the cid link
        String url = new StringBuffer().append("cid:")
            .append(m_ctxw.getBusinessObjectLink(m_bo.getContent())).toString();
        top.setAttribute("href", url, m_xlink);
    }

    private void addConsumer(Element parent) {
        String consumer = m_bo.getConsumer();
        // A null or empty consumer writes no busObjConsumer element.
        if ("".equals(consumer) || consumer == null) return;
        
        Element top = parent.createElement("busObjConsumer", m_ns);
        parent.addContent(top);
        top.setAttribute("name", m_bo.getConsumer());
    }
}
