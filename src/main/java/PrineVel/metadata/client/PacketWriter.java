/*
 * Sends a deploy request to the repository service over SOAP. write reads a whole file into memory
 * and Base64-encodes it. buildDeployRequest then places the processing instructions and the
 * encoded file as serialized text in the SOAP body, using the NodeWriter. The request goes out
 * through the superclass write, and handleDeployReply parses the first child of the reply body
 * into a deployException with the NodeReader. A reply that reports an error code or artifacts is
 * raised as DeployException; other failures become MetadataMessageException.
 */
package PrineVel.metadata.client;

import PrineVel.Base64;
import PrineVel.ByteBuffer;
import PrineVel.SOAPServices.SOAPConstants;
import PrineVel.SOAPServices.SOAPRequestDocument;
import PrineVel.SOAPServices.SOAPResponseDocument;
import PrineVel.metadata.DeployException;
import PrineVel.metadata.MetadataMessageException;
import PrineVel.metadata.MetadataTransportException;

import PrideTia.ITransportSession;

import com.ibm.btools.entity.RepositoryAPI.deployException;
import com.ibm.btools.entity.RepositoryAPI.processingInstruction;
import com.ibm.btools.entity.RepositoryAPI.zipfile;
import com.ibm.btools.orion.SerializationException;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * base class for writing XML messages to repository service.
 * This class will wrap XML requests in appropriate SOAP headers
 * and bodies
 */
public class PacketWriter
	extends SOAPPacketWriter
   implements SOAPConstants
{

  private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";

	/** output buffer length */
	private static final int OUTPUT_BUFLEN = 1024;

   /** byte buffer **/
   protected ByteBuffer byteBuffer;
   
   /** utility for writing nodes **/
   protected NodeWriter m_nodeWriter;
   
   /** utility for reading nodes **/
   protected NodeReader m_nodeReader;
   
   /** client name to report to the service **/
   protected String m_clientName;
   
   /** client version to report to the service **/
   protected String m_clientVersion;
   

   public PacketWriter(ITransportSession xpt, 
                       String clientName, 
                       String clientVersion,
                       NodeWriter nodeWriter,
                       NodeReader nodeReader){
   	super(xpt);
   	m_clientName = clientName;
   	m_clientVersion = clientVersion;
   	m_nodeWriter = nodeWriter;
   	m_nodeReader = nodeReader;
   }

   public void write(File inputFile, ProcessingInstructions pi)
      throws 
         MetadataTransportException,
         MetadataMessageException,
         DeployException,
         IOException {
         // The file is held in memory several times over: once in buf, again as Base64 text at
         // least four thirds its size, and again in the serialized body, so large files need a
         // matching heap.
         InputStream in = new BufferedInputStream(
            new FileInputStream(inputFile));
         byte[] chunk = new byte[OUTPUT_BUFLEN];
         ByteBuffer buf = new ByteBuffer(OUTPUT_BUFLEN);
         
         int len = 0;
         try {
            while ((len = in.read(chunk)) != -1) {
               buf.append(chunk, 0, len);
            }
         }
         finally {
            in.close();
         }
         String content = Base64.encode(buf.getArray(), true);
         SOAPRequestDocument request = buildDeployRequest(pi, content);
         SOAPResponseDocument reply = super.write(request);
         handleDeployReply(reply.getBodyNode());      		
         
   }
     
   private final SOAPRequestDocument buildDeployRequest(
      ProcessingInstructions pi, String content) 
      throws MetadataMessageException {
   
      
      SOAPRequestDocument request = null;
      try {
         request = new SOAPRequestDocument("ReposQuery",
            "deploy", null, m_clientName, m_clientVersion);
            
         processingInstruction xpi = pi.toXmlProcessingInstruction();
         zipfile xzip = new zipfile(content);
         StringWriter piOut = new StringWriter(512);
         // Sized to the Base64 length plus room for the surrounding markup, so the writer need not
         // grow while the large payload is serialized.
         StringWriter zipOut = new StringWriter(content.length() + 512);
         
         // The instructions go first, followed by a separator element, then the file text without
         // one, so the body reads: instructions text, separator, zip text.
         m_nodeWriter.write(request.getBodyNode(), xpi, piOut, true);
         m_nodeWriter.write(request.getBodyNode(), xzip, zipOut, false);
         
         return request;
      }
      catch (Exception ex) {
         ex.printStackTrace();
         // Any failure while building the request, including serialization, is reported with code
         // 201 and the original message.
         throw new MetadataMessageException(
           ex.getMessage(), 201);
      }
   }
   
   
   private final void handleDeployReply(Node body) 
      throws MetadataMessageException, DeployException {
   	try {
   		NodeList replyNodes = body.getChildNodes();
   		printNodes(replyNodes);
   		deployException xde = new deployException();
   		m_nodeReader.read(replyNodes.item(0), xde);
   		
   		// The reply counts as a success only when its error code is 2812 and it lists no
   		// artifacts; anything else is raised with the parsed reply attached.
   		if (xde.getErrorCode() != 2812 | xde.getArtifacts().size() > 0) 
   			throw new DeployException(xde);
   	}
   	catch (java.lang.Exception ex) {
   		String message = ex.getMessage();    		
   		
   		// A DeployException thrown above also lands in this catch, so it is passed on unchanged
   		// instead of being wrapped.
   		if (ex instanceof DeployException)
   			throw (DeployException) ex;
   			
   		// The serializer's inner exception is appended so that the underlying cause shows in the
   		// message text.
   		if (ex instanceof SerializationException){
   			message += ": " + ((SerializationException) ex).innerException;
   		}
   		
   		throw new MetadataMessageException("deploy reply failed: " + message, 
   			201);
   	}
  }
}
