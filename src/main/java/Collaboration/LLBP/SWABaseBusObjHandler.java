package Collaboration.LLBP;

import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.dom.DOMBuilder;
import PrineVel.io.MultipartHandler;
import PrineVel.xbom.bo.BusObjDecoder;
import PrineVel.xbom.bo.BusObjXMLReader;
import PrineVel.xbom.model.BusObjSchema;

import java.io.Reader;

/**
* This class reads the persisted, SWA-based BusinessObject object.
*/
public class SWABaseBusObjHandler implements MultipartHandler, LLBPConstants {
	private static final String copyright =
		"(C) Copyright Example Vendor 1997, 2003.";

	private final LLBPContextReader m_ctxr;
	private final BusObjDecoder m_decoder;
	private final BusObjXMLReader m_reader;

	/**
    * Create an instance of the class
    * @param ctxr context reader passed from SWA callback
    * @param bs business object schema
    */
	public SWABaseBusObjHandler(LLBPContextReader ctxr, BusObjSchema bs) {
		m_ctxr = ctxr;
		// The decoder and the reader are built once and reused for every block this handler reads.
		m_decoder = new BusObjDecoder(bs);
		m_reader = new BusObjXMLReader(bs, m_decoder);
	}
    

    /*
     * Callback implementation for reading a multipart block.
     */
	public void readMultipartBlock(String cid, Reader input, DOMBuilder builder)
		throws InterchangeExceptions {
		try {
			m_reader.read(input);
			// The decoder's result is taken right after the read that filled it and is stored
			// under the block's content id.
			m_ctxr.putBaseBusObj(cid, m_decoder.getBusinessObject());
		} catch (Exception e) {
			// Every failure, runtime ones included, is rethrown as InterchangeExceptions carrying
			// only the text of the original.
			throw new InterchangeExceptions(e.toString());
		}
	}
}
