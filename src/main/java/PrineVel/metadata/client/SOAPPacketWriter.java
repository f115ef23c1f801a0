package PrineVel.metadata.client;

import PrineVel.SOAPServices.CxSOAPFault;
import PrineVel.SOAPServices.SOAPRequestDocument;
import PrineVel.SOAPServices.SOAPResponseDocument;
import PrineVel.metadata.MetadataMessageException;
import PrineVel.metadata.MetadataTransportException;

import PrideTia.ICwServerException;
import PrideTia.ITransportSession;
import PrideTia.ITransportSessionOperations;

import java.io.IOException;
import java.util.List;

import org.omg.CORBA.SystemException;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * SOAPPacketWriter sends a SOAP request document to the server,
 * builds a SOAPResponseDocument from the reply, and returns that object to the caller.
 */

public class SOAPPacketWriter 
    implements ReposAPIConstants {

    private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";

    /**
     * constant for debug support
     */
    protected static final String TRACE_SUBSYSTEM = "PACKET_WRITER";

    ITransportSession m_session;

    /**
     * @param session the ITransportSession to be used for sending the SOAP envelope
     */
    public SOAPPacketWriter(ITransportSession session) {
        m_session = session;
    }

    /**
     * Sends the specified packet to the ITransportSession object via CORBA
     * @param request the SOAPRequestDocument to send
     * @return the result of the operation, encapsulated in a SOAPResponseDocument object
     * @throws MetadataTransportException if a transport-level failure occurs
     * @throws MetadataMessageException if a message-level failure occurs
     */
    public SOAPResponseDocument write(SOAPRequestDocument request) 
    	throws MetadataTransportException, MetadataMessageException {

        String rawReply = null;
        SOAPResponseDocument reply = null;
        
        try {
            rawReply = ((ITransportSessionOperations)m_session).IsendEnvelope(request.getDOMString());
            reply = new SOAPResponseDocument(rawReply, true);
            trace(5, rawReply);
        } catch (IOException ie) {
            throw new MetadataTransportException(ie.getLocalizedMessage(), 201);
        } catch (ICwServerException xe) {
        	throw new MetadataTransportException(xe.IerrorMessage, 2813);
        } catch (SystemException se){
        	throw new MetadataTransportException(se.getLocalizedMessage(), 204);
        } catch (Exception e){
        	throw new MetadataTransportException(e.getLocalizedMessage(), 200);
        }
        
        // This check sits outside the try, so fault replies surface as message exceptions rather
        // than being rewrapped as transport exceptions.
        if (reply.isErrorResponse()) {
            handleSoapException(reply.getFaults());
        }
        
        return reply;

    }

    /**
     * Only the first fault is examined. The four listed codes keep the server text with code 205.
     * Others get an empty message with code 201, as does a failure such as an empty fault list.
     */
    private void handleSoapException(List faults) 
    throws MetadataMessageException {
    	try{
			CxSOAPFault f = (CxSOAPFault)faults.get(0);
			int faultCode = f.getErrorNumber();
			if ((36501 == faultCode) ||
				(36503 == faultCode) ||
				(36506 == faultCode) ||
				(36507 == faultCode)) {
				throw new MetadataMessageException(f.getErrorMsg(),205);
			}
			throw new MetadataMessageException("",201);
		}catch(MetadataMessageException mme) {
			throw mme;
		}catch(Exception e) {
			throw new MetadataMessageException(e.getLocalizedMessage(),201);
		} 
    }

    public void setSession(ITransportSession session) {
    	m_session = session;
    }

	public ITransportSession getSession() {
		return m_session;
	}

    /**
     * Does nothing here; subclasses override it to see traced output.
     */
    protected void trace(int level, String message) {
    }

	protected void printNodes(NodeList requestNodes) {
		
		int len = requestNodes.getLength();
		
		for (int i = 0; i < len; ++i) {
			Node x = requestNodes.item(i);
			String val = x.getNodeValue();
			
			trace(5, "deploy-node-request: " + val);
		}
		
	}

}
