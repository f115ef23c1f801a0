package Collaboration.LLBP;

import PrineVel.BusinessObject;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.dom.DOMBuilder;
import PrineVel.dom.DOMException;
import PrineVel.dom.Document;
import PrineVel.dom.Element;
import PrineVel.io.MultipartHandler;

import java.io.Reader;

/**
 * Rebuilds a BusinessObject from a block written by SWABusinessObjectContent and stores it in the
 * context reader under this block's content ID.
 */
public class SWABusinessObjectHandler implements MultipartHandler, LLBPConstants {

    private final static String copyright = "(C) Copyright Acme Software 1997, 2003.";

    // private member variables
    private final LLBPContextReader m_ctxr;

    // constructor
    public SWABusinessObjectHandler(LLBPContextReader ctxr) {
        m_ctxr = ctxr;
    }

    /**
     * handles the business object block.
     * @param cid  Content ID of this block.
     * @param input  Reader that will read the content of this block.
     * @param builder  DOMBuilder that can be used to build a Document
     *                    from the content of tthis block if necessary.
     */
    public void readMultipartBlock(String cid, Reader input, DOMBuilder builder) 
        throws InterchangeExceptions {
        try {
            Document doc = builder.build(input);
            BusinessObject bo = readBusinessObject(
                doc.getRootElement("http://www.ibm.com/websphere/valredor/2002/llbp/workflow", "businessObject"));
            m_ctxr.putBusinessObject(cid, bo);
        } catch (NullPointerException e) {
            throw new DOMException("Invalid SWABusinessObjectHandler document");
        } catch (Exception e) {
            throw new DOMException(e.toString());
        }
    }

    // read to constructs a complex business object from Element businessObject
    private BusinessObject readBusinessObject(Element root) throws BusObjSpecNameNotFoundException {
        String boType = root.getAttributeValue("type");
        BusinessObject bo = null;
        // retrieve the base business object 
        Element boItem = root.getChild("boContent", m_ns);
        if (boItem != null) {
            // The href is handed to the reader unchanged, including its "cid:" prefix.
            String link = boItem.getAttributeValue("href", m_xlink);
            bo = m_ctxr.getBaseBusObj(link);
        }
        // no base business object found, create an empty one of the type
        if (bo == null) {
            bo = new BusinessObject(boType);
        }
        
        // retrieve flow context into the business object
        Element flowCtxItem = root.getChild("flowContext", m_ns);
        // The flow context is set only when the element is present. The reader's result is passed
        // through as it is.
        if (flowCtxItem != null) {
            // retrieve the flow execution context 
            String link = flowCtxItem.getAttributeValue("href", m_xlink);
            bo.setFlowContext(m_ctxr.getFlowExecContext(link));
        }
        return bo;
    }


}
