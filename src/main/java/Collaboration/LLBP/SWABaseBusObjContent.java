package Collaboration.LLBP;

import PrineVel.BusinessObject;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.dom.DOMException;
import PrineVel.io.MultipartContent;
import PrineVel.io.MultipartWriter;
import PrineVel.xbom.bo.BusObjEncoder;
import PrineVel.xbom.bo.BusObjXMLWriter;
import PrineVel.xbom.model.BusObjSchema;

import java.io.IOException;

/**
* This class provides persistence for the BusinessObject object.
*/
public class SWABaseBusObjContent implements MultipartContent {
	private static final String copyright =
		"(C) Copyright Example Vendor 1997, 2003.";

	private final BusinessObject m_bo;
	private final BusObjSchema m_bsDir;

	/**
    * Create an instance of the class.
    * @param bo business object
    * @param bsDir business object schema
    */
	public SWABaseBusObjContent(BusinessObject bo, BusObjSchema bsDir) {
		m_bo = bo;
		m_bsDir = bsDir;
	}

    /*
     * Writes the business object as a multipart block.
     */
	public void writeMultipartBlock(MultipartWriter sw) throws DOMException, IOException {
		try {
			BusObjXMLWriter writer = new BusObjXMLWriter(m_bsDir, sw);
			writer.setDynamicBusObjPrefixOption(true);
			writer.setOutputFormat(true);
			// The encoder walks m_bo and drives the writer, which emits the XML straight into sw.
			BusObjEncoder reader = new BusObjEncoder(m_bsDir, writer);
			reader.read(m_bo);
		} catch (InterchangeExceptions e) {
			// The interface allows only DOMException and IOException, so an InterchangeExceptions
			// is rewrapped using its exception object.
			throw new DOMException(e.getExceptionObject());
		}
	}
}
