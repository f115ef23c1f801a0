/*
 * Static helpers that move data between SOAP DOM nodes and model objects. They append query or
 * deploy content to a request body, deserialise XML text or bytes into IXmlDeserializable targets,
 * and turn the artifact elements of a reply into Artifact objects. No state is kept between calls.
 */
package PrineVel.metadata.client;

import PrineVel.SOAPServices.SOAPConstants;
import PrineVel.SOAPServices.SOAPRequestDocument;
import PrineVel.metadata.model.Artifact;

import com.ibm.btools.orion.IXmlDeserializable;
import com.ibm.btools.orion.XmlSerializer;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

	public class ReposQueryNodeTranslator implements ReposAPIConstants, SOAPConstants {

		private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";
		
		static void queryRequest(SOAPRequestDocument req, String elementTagname, String name, String type) {
	
			// The element is created by the request's own document so that it can be appended to
			// that document's body.
			Element node = req.getDocument().createElement(elementTagname);
		    
			node.setAttribute("name", name);
			node.setAttribute("type", type);
		    
			req.getBodyNode().appendChild(node);
			
		}
		
		/**
		 * Flushes both writers, then appends three children to the body in order: the first
		 * writer's text, an empty separator element, then the jar text.
		 */
		static void deployRequest(SOAPRequestDocument req, StringWriter piOut, StringWriter jarOut) {
					
			piOut.flush();
			jarOut.flush();
			
			Node body = req.getBodyNode();
			Document root = body.getOwnerDocument();
			
			Text piNode = root.createTextNode(piOut.toString());
			Node separator = root.createElement("separator");
			Text jarNode = root.createTextNode(jarOut.toString()); 
			
			body.appendChild(piNode);
			body.appendChild(separator);
			body.appendChild(jarNode);
		}
		
		public static final void textNode2object(Node node, IXmlDeserializable target)
			throws Exception {
			
			String text = node.getNodeValue();
						
			// The node text is encoded as UTF-8 before deserialising; a node with no value, such
			// as an element, makes this throw NullPointerException.
			bytes2object(text.getBytes("UTF8"), target);
		}
		
		public static final void bytes2object(byte[] input, IXmlDeserializable target)
			throws Exception {
			
			ByteArrayInputStream bs = new ByteArrayInputStream(input);
			BufferedInputStream bufStream = new BufferedInputStream(bs);
			
			XmlSerializer s = new XmlSerializer();
			s.deserialize(bufStream, target);
		}
	
		public static List nodes2artifacts(NodeList replyNodes, String targetTag) {
		
			int len = replyNodes.getLength();
			// With no nodes, the shared immutable EMPTY_LIST is returned, which is never added to
			// because the loop does not run.
			List artifacts = (len > 0) ? new ArrayList() : Collections.EMPTY_LIST;
			
			for (int i = 0; i < len; ++i) {
				
				Node node = replyNodes.item(i);
				
				String nodeName = node.getLocalName();
				
				// A null local name, which DOM gives for nodes built without namespace support,
				// lets any element through.
				if (node.getNodeType() == Node.ELEMENT_NODE &&
					(nodeName == null || nodeName.equals(targetTag))) {
					
					NamedNodeMap attrs = node.getAttributes();
					
					String name = getNamedItem(attrs, "name");
					String type = getNamedItem(attrs, "type");
					String version = getNamedItem(attrs, "version");
					String sVersion = getNamedItem(attrs, "structureVersion");
					
					artifacts.add(new Artifact(name, type, version, sVersion));
					
				}
				
			}
			
			return artifacts;
			
		}
	
		/**
		 * A missing attribute becomes the empty string rather than null.
		 */
		static String getNamedItem(NamedNodeMap map, String item) {
			Node result = map.getNamedItem(item);
			return (result == null) ? "" : result.getNodeValue();
		}
	
	}
