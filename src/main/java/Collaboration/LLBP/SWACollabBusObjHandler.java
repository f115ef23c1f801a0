package Collaboration.LLBP;

import Collaboration.BusObj;
import Collaboration.CollaborationException;

import PrineVel.BusinessObject;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.dom.DOMBuilder;
import PrineVel.dom.DOMException;
import PrineVel.dom.Document;
import PrineVel.dom.Element;
import PrineVel.io.MultipartHandler;

import java.io.Reader;

/**
 * Rebuilds a BusObj from a block written by SWACollabBusObjContent and stores it in the context
 * reader under this block's content ID.
 */
public class SWACollabBusObjHandler implements MultipartHandler, LLBPConstants {

    private final static String copyright = "(C) Copyright Acme Software 1997, 2003.";

    // private member variables
    private final LLBPContextReader m_ctxr;

    // constructor
    public SWACollabBusObjHandler(LLBPContextReader ctxr) {
        m_ctxr = ctxr;
    }

    /**
     * handles the BusObj block.
     * @param cid  Content ID of this block.
     * @param input  Reader that will read the content of this block.
     * @param builder  DOMBuilder that can be used to build a Document
     *                    from the content of tthis block if necessary.
     */
    public void readMultipartBlock(String cid, Reader input, DOMBuilder builder) 
        throws InterchangeExceptions {
        try {
            Document doc = builder.build(input);
            BusObj busObj = readCollabBusObj(doc.getRootElement(
                "http://www.ibm.com/websphere/valredor/2002/llbp/workflow", "BusObj"));
            // busObj is null when the content link could not be resolved, and it is stored as
            // null.
            m_ctxr.putCollabBusObj(cid, busObj);
        } catch (NullPointerException e) {
            throw new DOMException("Invalid SWACollabBusObjHandler document");
        } catch (Exception e) {
            throw new DOMException(e.toString());
        }
    }

    // read to constructs a complex business object from Element BusObj
    private BusObj readCollabBusObj(Element root) throws CollaborationException {
        BusinessObject bo = null;

        // retrieve the base business object 
        Element top = root.getChild("businessObject", m_ns);
        // from the cid link get the business object content
        String link = top.getAttributeValue("href", m_xlink);
        bo = m_ctxr.getBusinessObject(link);

        // return null, let the caller to handle this null
        if (bo == null) return null;
               
        // return the busobj content
        return new BusObj(bo);
    }
}
