/*
 * Runs metadata operations against a server session. Query, summary, delete, compile, update,
 * server mode and server locale requests are built as SOAP documents and sent through the
 * SOAPPacketWriter, while deploy and export call the session's operations directly with files.
 * Replies are checked for error elements or a message key, and failures are raised as
 * DeployException or MetadataMessageException. The update path packs a jar into size-capped zip
 * packets using buffers held on the instance, so the client shares that state across calls.
 * setSession passes a new session on to the writers as well.
 */
package PrineVel.metadata.client;

import PrineVel.Base64;
import PrineVel.SOAPServices.SOAPConstants;
import PrineVel.SOAPServices.SOAPRequestDocument;
import PrineVel.SOAPServices.SOAPResponseDocument;
import PrineVel.io.CxByteArrayOutputStream;
import PrineVel.io.ZipInputStreamReader;
import PrineVel.io.ZipOutputStreamWriter;
import PrineVel.metadata.CompileException;
import PrineVel.metadata.DeployException;
import PrineVel.metadata.MetadataMessageException;
import PrineVel.metadata.MetadataTransportException;
import PrineVel.metadata.model.Artifact;
import PrineVel.metadata.model.ArtifactSet;
import PrineVel.util.cleanup.FileCleanUp;

import PrideTia.ITransportSession;
import PrideTia.ITransportSessionOperations;

import com.ibm.btools.entity.RepositoryAPI.RepositorySummary;
import com.ibm.btools.entity.RepositoryAPI.deployException;
import com.ibm.btools.entity.RepositoryAPI.deployHeader;
import com.ibm.btools.entity.RepositoryAPI.zipfile;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.jar.JarInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ReposQueryClient 
		implements ReposAPIConstants, MMSConstants, SOAPConstants, MetadataOperations, ServerMetadataQueries {

	private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";

	protected boolean m_debug = false;
	protected String m_clientName;
	protected String m_clientVersion;

	protected SOAPPacketWriter m_soapWriter;
	protected WeakReference m_deployWriterRef;

	/**
	 * Initial capacity of m_bos, which holds the compressed zip packet being built.
	 */
	protected final int OUTPUT_BUFLEN = 1024;
	protected final int INPUT_BUFLEN = 1024;
	
	/**
	 * Packet numbers given to sendChunk: intermediate chunks count up from 0, and the final chunk
	 * carries -1 whatever its position.
	 */
	public static final int FIRST_PACKET = 0;
	public static final int LAST_PACKET = -1;
	
	/**
	 * Limit of 25 MiB (26,214,400 bytes) of uncompressed entry data per update packet, checked
	 * before each entry is added.
	 */
	private static final long MAX_PACKETLEN = 25 * 1024 * 1024;

	protected NodeWriter m_nodeWriter;
	protected NodeReader m_nodeReader;
	
	protected ZipInputStreamReader m_zipInput;
	protected ZipOutputStreamWriter m_zipOutput;
	/**
	 * m_bos collects the zip for the current packet; m_sink holds the raw bytes of one entry at a
	 * time.
	 */
	protected CxByteArrayOutputStream m_bos;
	protected CxByteArrayOutputStream m_sink;
			
	protected ITransportSession m_session;	

	public ReposQueryClient(String clientName, String clientVersion,
			ITransportSession session) {

		m_clientName = clientName;
		m_clientVersion = clientVersion;

		m_session = session;

		// The ReposQueryClient is, by default, configured to be an SOAPPacketWriter client

		m_soapWriter = new SOAPPacketWriter(session);
		m_nodeWriter = new NodeWriter();
		m_nodeReader = new NodeReader();
		// Starts empty; setSession passes a new session on only if a deploy writer has been stored
		// here.
		m_deployWriterRef = new WeakReference(null);
		
		m_bos = new CxByteArrayOutputStream(OUTPUT_BUFLEN);
		m_sink = new CxByteArrayOutputStream();
		
	}
	
	public void deploy(File inputPackage, ProcessingInstructions pi)
		throws DeployException {
		
		ServiceRunReport report = ((ITransportSessionOperations)m_session).deploy(new FileContent(inputPackage), pi);
                
        // Only message key 2812 counts as free of errors. Any other key, or any result entries
        // even with 2812, throws the report as a DeployException.
        boolean hasErrors = report.getMessageKey() != 2812;
        boolean hasMessages = !report.getResults().isEmpty();
      
        if (!hasErrors && !hasMessages)
        	return;
      
        throw new DeployException(report);
	}

	public final void delete(List artifacts,
							 boolean force,
							 boolean deep,
							 boolean dropRepos)
		throws MetadataTransportException, MetadataMessageException, DeployException {
		
		// Each flag adds an element with the text "true" only when it is set; false flags are left
		// out of the request.
		SOAPRequestDocument sReq = new SOAPRequestDocument("delete", "delete", null, "", "");
		List ArtifactList = null;
		Node ReqBody = sReq.getBodyNode();
		if(force){
		  m_nodeWriter.createElement(ReqBody, "force", "true");
		}
		if(dropRepos){
			  m_nodeWriter.createElement(ReqBody, "dropRepos", "true");
		}
		if(deep){
		  m_nodeWriter.createElement(ReqBody, "deep", "true");
		}
		// A null list sends a request with no artifact elements.
		if(artifacts != null) {
			Iterator Ilist = artifacts.iterator();
			while(Ilist.hasNext()) {   
				Artifact thefact = (Artifact) Ilist.next();
				Element el = m_nodeWriter.createElement(ReqBody, "artifact");
				el.setAttribute("name", thefact.getName());
				el.setAttribute("type", thefact.getType());
				el.setAttribute("version", thefact.getVersion());
				el.setAttribute("subtype", thefact.getSubType());
			}
		}
		SOAPResponseDocument sRes = m_soapWriter.write(sReq);
		Node body = sRes.getBodyNode();
		// Error elements anywhere in the reply envelope fail the call. The message depends on
		// dropRepos, and the exception carries one Artifact per error element.
		if(hasErrors(body)){
		  ArtifactList = getErrors(body);
		  String errMsg = null;
		  if(dropRepos) {
			  errMsg = "The Repository Tables were not cleared";
		  } else {
			  errMsg = "One or more components could not be deleted";
		  }
		  throw new DeployException(errMsg, 1, false, ArtifactList);
		}
		
	}
	
	public final List query(String entityName, String cwType)
		throws MetadataTransportException, MetadataMessageException, DeployException {
		
		SOAPRequestDocument request = new SOAPRequestDocument("ReposQuery", "query", null, m_clientName, m_clientVersion);
		
		buildQueryRequest(request.getBodyNode(), entityName, cwType);
		
		SOAPResponseDocument reply = m_soapWriter.write(request);
		
		NodeList replyNodes = reply.getBodyNode().getChildNodes();
		
		// Only element children named artifact become Artifacts, and the list is wrapped so
		// callers cannot modify it.
		List artifacts = ReposQueryNodeTranslator.nodes2artifacts(replyNodes, "artifact");
		
		return Collections.unmodifiableList(artifacts);
		
	}

	public final void update(JarInputStream inputPackage) 
		throws MetadataTransportException, MetadataMessageException, DeployException {
	
		int packetLen = 0;
		int n = 0;
		int count = 0;
		ZipEntry entry = null;
		
		try {

			// Both buffers are reset because they keep their contents from earlier calls.
			m_bos.reset();
			m_sink.reset();
			
			m_zipOutput = new ZipOutputStreamWriter(new ZipOutputStream(m_bos));
			m_zipInput = new ZipInputStreamReader(inputPackage);
			
			while (m_zipInput.hasNext()) {
				
				entry = m_zipInput.next();
				
				String fullname = entry.getName();
				
				trace(2, "zip entry: " + fullname + ", size = " + entry.getSize());

				// Copies the current entry's data into m_sink and returns its byte count, which is
				// the uncompressed size counted toward the limit.
				count = m_zipInput.read(m_sink);
				
				// Example: for entries of 10, 10 and 10 MiB, the total is 20 MiB after two
				// entries. The third would reach 30 MiB, so the first two go out as packet 0, and
				// the third starts a new packet that is later sent as -1.
				if (packetLen + count > MAX_PACKETLEN) {
					m_zipOutput.close();
					sendChunk(n++);
					// Clearing m_bos and wrapping it in a new ZipOutputStream makes each packet a
					// separate, complete archive.
					m_bos.reset();
					                                                
					// to reset counter to zero                                                                                                                                                    
					m_zipOutput = new ZipOutputStreamWriter(new ZipOutputStream(m_bos));                              
					packetLen = 0;                                                                                     
				}

				m_zipOutput.writeEntry(entry, m_sink.getByteArray(), count);
				
				packetLen += count;
	
				m_sink.reset();
				entry = null;
	
			}
			
			// If the package had no entries, no request is sent at all.
			if (packetLen > 0) {
				trace(4, "sending the last chunk: " + packetLen + " bytes");
				m_zipOutput.close();
				sendChunk(LAST_PACKET);
			}
						
			// IOExceptions from these final closes are dropped.
			try {
				m_zipOutput.close();
				m_zipInput.close();
			} catch (IOException ioe) {
				// ignore exception, since we're almost done
			}
									
		} catch (IOException ioe) {
			// I/O failures while reading or packing become message error 201; exceptions from
			// sendChunk pass through unchanged.
			throw new MetadataMessageException(ioe.getMessage(), 201);
		}
		
	}
	
	/**
	 * Base64-encodes the whole current packet and sends it as one update request.
	 * handleUpdateReply checks the reply, and its returned list is not used here.
	 */
	private final void sendChunk(int n) 
		throws MetadataMessageException, MetadataTransportException, DeployException {
		byte[] chunk = m_bos.toByteArray();
		trace(4, "sending chunk-" + n + ": " + chunk.length + " bytes");
		String content = Base64.encode(chunk, true);
		SOAPRequestDocument request = buildUpdateRequest(content, n);
		SOAPResponseDocument reply = m_soapWriter.write(request);
		handleUpdateReply(reply.getBodyNode(), n);
	}
	
	private final SOAPRequestDocument buildUpdateRequest(String content, int packetNumber)
		throws MetadataMessageException {
		SOAPRequestDocument request = null;
		try {
			request = new SOAPRequestDocument("ReposQuery", "update",
				null, m_clientName, m_clientVersion);
			deployHeader xhdr = new deployHeader(packetNumber);
			zipfile xzip = new zipfile(content);
			StringWriter hdrOut = new StringWriter(256);
			StringWriter zipOut = new StringWriter(content.length() + 512);
			// The header carrying the packet number goes into the body before the zip content.
			m_nodeWriter.write(request.getBodyNode(), xhdr, hdrOut, true);
			m_nodeWriter.write(request.getBodyNode(), xzip, zipOut, false);
		} catch (Exception ex) {		
			// Any failure while building the request is reported as message error 201.
			throw new MetadataMessageException(ex.getMessage(), 
				201);
		}
		return request;		
	}

	private final List handleUpdateReply(Node body, int packetNumber)
		throws MetadataMessageException, DeployException {
		try {
			NodeList replyNodes = body.getChildNodes();

			printNodes(replyNodes);

			deployHeader xdh = new deployHeader();
		
			// The reply is read by position: the header comes from the body's first child and the
			// exception detail from its third child.
			m_nodeReader.read(replyNodes.item(0), xdh);
		
			int errorCode = xdh.getErrorCode();

			if (errorCode != 2812)
			{
				deployException xde = new deployException();
				m_nodeReader.read(replyNodes.item(2), xde);
				DeployException err = new DeployException(xde);
				// Only the final packet throws. For earlier packets the failing artifacts are
				// returned and the upload carries on.
				if (packetNumber == LAST_PACKET) {
					throw err;
				} else {
					return err.getArtifacts();
				}
			}
		} catch (DeployException de) {
			// Rethrown unchanged so that the general catch below does not wrap it as error 201.
			throw de;
		} catch (Exception ex) {
			throw new MetadataMessageException("update reply failed: " + ex.getMessage(),
				201); 
		}
		
		return Collections.EMPTY_LIST;
	}

	public final void compile(List artifacts, boolean bIgnoreWarnings)
		throws MetadataTransportException, MetadataMessageException, DeployException {
		  
		// Unlike delete, each artifact element here carries only name and type.
		SOAPRequestDocument sReq = new SOAPRequestDocument("compile", "compile", null, "", "");
		List ArtifactList = null;
		Node ReqBody = sReq.getBodyNode();
		if(bIgnoreWarnings){
		  m_nodeWriter.createElement(ReqBody, "ignorewarnings", "true");
		}
		// artifacts must not be null here, whereas delete accepts null.
		Iterator Ilist = artifacts.iterator();
		while(Ilist.hasNext()) {   
			Artifact thefact = (Artifact) Ilist.next();
			Element el = m_nodeWriter.createElement(ReqBody, "artifact");
			el.setAttribute("name", thefact.getName());
			el.setAttribute("type", thefact.getType());	                  
		}
		SOAPResponseDocument sRes = m_soapWriter.write(sReq);
		Node body = sRes.getBodyNode();
		if(hasErrors(body)){
		  ArtifactList = getCompileErrors(body);
		  String errMsg = "One or more components could not be compiled";
		  // Compile failures use code 3002, whereas delete uses 1.
		  throw new DeployException(errMsg, 3002, false, ArtifactList);
		}
	}


	/**
	 * Builds one Artifact per error element in the envelope. The error's second child node is
	 * taken as the artifact, giving its name, type and numeric errorcode attributes. Each child of
	 * that artifact with an errormessage attribute adds a CompileException; child nodes without
	 * attributes, such as text, add nothing.
	 */
	private List getCompileErrors(Node ResponseBody) {
		Element elenv = (Element) ResponseBody.getParentNode();
    
		// Get all the artifacts (components) that have errors
		NodeList errors =  elenv.getElementsByTagName("error");
		List errlist = new ArrayList();

		String name = null;
      String type = null;
      Node artifact = null;
      String error = null;
      String errorcode = null;
      String prevError = null;

      Artifact newArtifact = null;
      CompileException cex = null;
      boolean bsame = false;
		for (int i = 0; i < errors.getLength(); i++)
		{
			Node main = errors.item(i);
      
         // Get the details associated with an artifact
         if (main.getNodeType() == Node.ELEMENT_NODE) 
      	{
           	NodeList artifactList = main.getChildNodes();
            if (artifactList != null) 
            {
            	artifact = artifactList.item(1);
 
            	NamedNodeMap m = artifact.getAttributes();
               if(m != null) {
               	name = (m.getNamedItem("name")).getNodeValue();
               	type = (m.getNamedItem("type")).getNodeValue();
               	errorcode = (m.getNamedItem("errorcode")).getNodeValue();
            	}
                                                                                                                                                             
			   	newArtifact = new Artifact(name,type);
			   	// errorcode must be an integer string, otherwise NumberFormatException propagates
			   	// to the caller.
			   	newArtifact.setErrorCode(Integer.parseInt(errorcode));
                                                                                                                                                             
               NodeList artifactErrors = artifact.getChildNodes();
               List listofArtifactErrors = new ArrayList();
              
               if (artifactErrors != null) {
               	for (int j = 0; j < artifactErrors.getLength(); j++) {
                   	Node artifactData = artifactErrors.item(j);
                  	NamedNodeMap p = artifactData.getAttributes();
                  	error = null;
                  	prevError = null;
                  	if (p != null) {
                   	 		error = (p.getNamedItem("errormessage")).getNodeValue();
                   	 		if ( j > 0 ) {
                  			if ( error.equals(prevError)) {
                  		      	bsame = true;
                  			}
                  	   	}
                  	  	if (error != null) {
                  			prevError = error;
                  	  	}
                  	}
                  	if ((error != null) && (!bsame)) {
                  		cex = new CompileException(error, 0, true);
                  		listofArtifactErrors.add(cex);
                  	}
               	}
               	//update the artifact's error list
               	newArtifact.setCompileProblems(listofArtifactErrors);
            	 }
            }
      	}
       	errlist.add(newArtifact); 
		}
		return errlist;
	}

	public JarInputStream export(List artifacts, boolean getPrerequisiteComponents)
		throws DeployException, IOException {
		
		// Copying into a HashSet drops duplicate artifacts before they are sent.
		Set artifactSet = new HashSet(artifacts);
		
		ArtifactSet componentKeys = new ArtifactSet(artifactSet);
		
		ExportResult exportResults = ((ITransportSessionOperations)m_session)
			.export(componentKeys, getPrerequisiteComponents);
			
		// The same success key as deploy: 2812 opens the exported zip file as a jar stream, which
		// is returned open to the caller. Any other key throws the report.
		if (exportResults.getReport().getMessageKey() == 2812) {
			File exportzip = exportResults.getFileContent().getFile();
			FileInputStream is = new FileInputStream(exportzip);
            FileCleanUp.register(is, exportzip);
			return new JarInputStream(is);
		} else {
			throw new DeployException(exportResults.getReport());
		}
		
	}

	public final String getServerMode()
		throws MetadataTransportException, MetadataMessageException {
		
		SOAPRequestDocument request = new SOAPRequestDocument("ServerMode",
			"getServerMode", null, m_clientName, m_clientVersion);
		
		SOAPResponseDocument reply = m_soapWriter.write(request);
		
		Node body = reply.getBodyNode();
		
		NodeList children = body.getChildNodes();
		
		// Returns the first child's node value: text for a text child, and null under DOM rules
		// for an element child.
		String mode = ((children.item(0)).getNodeValue());
		
		return mode;
		
	}
	
	public final String getServerLocale()
		throws MetadataTransportException, MetadataMessageException {
		
		SOAPRequestDocument request = new SOAPRequestDocument("ServerLocale",
			"getServerLocale", null, m_clientName, m_clientVersion);
		
		SOAPResponseDocument reply = m_soapWriter.write(request);
		
		Node body = reply.getBodyNode();
		
		NodeList children = body.getChildNodes();
		
		String locale = ((children.item(0)).getNodeValue());
		
		return locale;
		
	}

	public RepositorySummary summary()
		throws IOException, DeployException, MetadataTransportException, MetadataMessageException {
		
		SOAPRequestDocument request = new SOAPRequestDocument("ReposQuery", "summary", null, m_clientName, m_clientVersion);
		
		// Sends the same artifact element as query with the fixed name and type values shown. The
		// reply's first child is deserialised into a RepositorySummary.
		buildQueryRequest(request.getBodyNode(), "*n", "*t");
		
		SOAPResponseDocument reply = m_soapWriter.write(request);
		
		RepositorySummary xsum = new RepositorySummary();

		try {
			m_nodeReader.read(reply.getBodyNode().getFirstChild(), xsum);
		} catch (Exception ex) {
			throw new MetadataMessageException(ex.getMessage(), 201);
		}
		
		return xsum;
	}
	
	/**
	 * The packet writer and, if present, the deploy writer get the new session too, so later
	 * requests go through it.
	 */
	public void setSession(ITransportSession session) {
		
		m_session = session;
		
        m_soapWriter.setSession(session);

		PacketWriter deployWriter = (PacketWriter)m_deployWriterRef.get();
		
		if (deployWriter != null) {
			((SOAPPacketWriter)deployWriter).setSession(session);  
		}
		
	}

	public void setDebug(boolean val) {
		m_debug = val;
	}

	private final void buildQueryRequest(Node body, String entityName, String cwType)
	{
		Element request = m_nodeWriter.createElement(body, "artifact");
        m_nodeWriter.setAttribute(request, "name", entityName);
        m_nodeWriter.setAttribute(request, "type", cwType);
	}

	/**
	 * The level is ignored, and every message is printed to standard output.
	 */
	protected void trace(int level, String message) {
		System.out.println(message);
	}
	
	/**
	 * Traces each node's value at level 5; under DOM rules element nodes print as null.
	 */
	protected void printNodes(NodeList requestNodes) {
		
		int len = requestNodes.getLength();
		
		for (int i = 0; i < len; ++i) {
			Node x = requestNodes.item(i);
			String val = x.getNodeValue();
			
			trace(5, "deploy-node-request: " + val);
		}
		
	}
	/**
	 * Searches the whole envelope, the body's parent, so error elements outside the body also
	 * count.
	 */
	private boolean hasErrors(Node ResponseBody)
	{
		Element elenv = (Element) ResponseBody.getParentNode();
    	NodeList errors =  elenv.getElementsByTagName("error");
    	if(errors.getLength() > 0 ) {
			return true;
    	}
    	return false;
      
	}

	/**
	 * Each error element must contain artifact, code and description elements with values, and the
	 * code must parse as an integer. The result holds one Artifact per error, with name, type,
	 * version, code and description and an empty subtype.
	 */
	private List getErrors(Node ResponseBody) {

		Element elenv = (Element) ResponseBody.getParentNode();
		NodeList errors =  elenv.getElementsByTagName("error");
		
		List errlist = new ArrayList();

		for (int i = 0; i < errors.getLength(); i++) {
			Node ErrNode = errors.item(i);
         	Element elErr = (Element)ErrNode;
         	
         	String name = 
         		elErr.getElementsByTagName("artifact").
         			item(0).getAttributes().
         				getNamedItem("name").getNodeValue();
         	
         	String type = elErr.getElementsByTagName("artifact").
         		item(0).getAttributes().
         			getNamedItem("type").getNodeValue();
         	
         	String version = elErr.getElementsByTagName("artifact").
         		item(0).getAttributes().
         			getNamedItem("version").getNodeValue();
         	
         	String code = elErr.getElementsByTagName("code").
         		item(0).getChildNodes().item(0).getNodeValue();
         	
         	String description = elErr.getElementsByTagName("description").
         		item(0).getChildNodes().item(0).getNodeValue();
         	
         	System.out.println("Error occurred " +
         		" name = " + name +
         		", type = " + type + 
         		", version =" + version +
         		", code =" + code +
         		", desc =" + description);
         	
         	Artifact newArtifact = new Artifact(name, type, version, "", Integer.parseInt(code), description);
         	errlist.add(newArtifact);
		}
		return errlist;
		
	}

}
