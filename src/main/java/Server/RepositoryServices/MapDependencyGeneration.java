package Server.RepositoryServices;

import PrineVel.CxContext;
import PrineVel.Exceptions.RepositoryException;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.Vector;

/**
 * getDependency keeps its working state in the buffer and nodeList fields and resets them on each
 * call, so an instance serves one call at a time.
 */
public class MapDependencyGeneration implements DependencyGeneration
{
	  /**
		 * The purpose of the class is to return an XML string containing 
		 * the dependency chain of a repository entity and the children
		 * it depends on. 
		 */
		private static final String copyright =
			"(C) Copyright IBM Corporation 1997, 2003.";

 		private StringBuffer buffer = null;

		private HashSet nodeList = new HashSet();

		private static final int KEY_ERROR = 2240;


		
		// XML header and DTD for the dependency analysis document.
		private static String xmlDtd = 									
		  "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>\n\n" +
		  
		  "<!DOCTYPE dependencyanalysis [\n" +
		  "  <!ELEMENT dependencyanalysis (root)>\n" +
		  "  <!ATTLIST dependencyanalysis version CDATA #REQUIRED>\n" +
		  "  <!ELEMENT root (parent+)>\n" +
		  "  <!ATTLIST root name CDATA #REQUIRED type CDATA #REQUIRED>\n" +
		  "  <!ELEMENT parent (child*)>\n" +
		  "  <!ATTLIST parent name CDATA #REQUIRED type CDATA #REQUIRED>\n" +	
		  "  <!ELEMENT child EMPTY>" +
		  "  <!ATTLIST child name CDATA #REQUIRED type CDATA #REQUIRED>\n" +
		  "]>\n\n";
		
		
	  /**
		 * Method that takes in a parent type, parent name, direction and
		 * depth and builds the dependency chain in XML.  This XML
		 * describes the hierarchy.  All nodes have a 
		 * type and name attribute.
		 */
	public String getDependency(String parentType, String parentName, long direction, long depth) 
		throws RepositoryException
	{
 		/** Variable Definitions **/
		nodeList.clear();
 		
 		// Check for error conditions
 		validate(parentType, parentName);

 		// Fetch all the children for the node.
 		// For each child node, fetch the children.
 		// Recurse...
 		buffer = new StringBuffer(xmlDtd);
 		// Example: root A (type T) with one child B gives a root element containing a parent A
 		// holding a child B, then an empty parent B. Every visited node appears once as a parent,
 		// all directly under root.
 		buffer.append("<dependencyanalysis version=\"1.0.0\">\n");
 		buffer.append("<root name=\"").append(escapeXml(parentName));
 		buffer.append("\" type=\"").append(escapeXml(parentType)).append("\">\n");
		recurseThroughDependency(parentType, parentName);
		buffer.append("</root>\n");
		buffer.append("</dependencyanalysis>\n");
		
		return buffer.toString();
	}

	  /**
		 * Check for error conditions of the passed-in parameters
		 */
	private void validate(String parentType, String parentName)
		throws RepositoryException
	{
		// A null type or name raises RepositoryException with message KEY_ERROR, and both values
		// are passed as message parameters.
		if(parentType == null || parentName == null) {
			Vector error = new Vector(2);
			error.addElement(parentType);
			error.addElement(parentName);
			throw new RepositoryException(
					CxContext.msgs.generateMsg(KEY_ERROR, 6, error));
		}
	}
	
	  /**
		 * Check for and recurse though the dependency chain, building
		 * the XML string along the way.
		 */
	private void recurseThroughDependency(
			String parentType, String parentName)
		throws RepositoryException
	{
 		/** Variable Definitions **/
 		String			nodeKey				= null;

 		ReposDependency		parent				= null;
 		ReposDependency		child				= null;
		

		Enumeration			enumeratedChildren	= null;

		Vector				childList			= null;
		
		// check if we've been here
		nodeKey = new StringBuffer().append(parentType).
					append(parentName).toString();
		// This visited check stops cycles. A node reached by several paths is written out only
		// once.
		if(nodeList.contains(nodeKey)) {
			// we've been here already so return
			return;
		}
		// not in the nodelist so put it there
		nodeList.add(nodeKey);
		// append current node to the output stream
		parent = new ReposDependency(parentType, parentName);
		enumeratedChildren = parent.retrieve();

		// A childless node is still written as an empty parent element, so it appears in the
		// output.
		if(!enumeratedChildren.hasMoreElements()){
			// this parent doesn't have any children
			buffer.append("<parent name=\"").append(escapeXml(parentName));
			buffer.append("\" type=\"").append(escapeXml(parentType)).append("\"></parent>\n");
			return;
		} else {
			// now cycle through the children
			childList = new Vector();
			buffer.append("<parent name=\"").append(escapeXml(parentName)).append("\" type=\"").append(escapeXml(parentType)).append("\">\n");
			while(enumeratedChildren.hasMoreElements()) {
				child = (ReposDependency) enumeratedChildren.nextElement();
				// Children are collected and the parent element is closed before recursing. Nested
				// parents therefore never appear inside one another, which keeps the flat root
				// (parent+) form the DTD declares.
				childList.addElement(child);
				buffer.append("<child name=\"").append(escapeXml(child.getChildName())).append("\" type=\"").append(escapeXml(child.getChildType())).append("\"></child>\n");
			}
			buffer.append("</parent>\n");
			// now attempt to recurse on the children
			int numberOfKids = childList.size();
			for(int index = 0; index < numberOfKids; index++) {
				child = (ReposDependency) childList.elementAt(index);
				recurseThroughDependency(child.getChildType(), child.getChildName());
			}
		}
	}

	  /**
		 * Escapes characters that are special in XML attribute values.
		 */
	private static String escapeXml(String value)
	{
		// String.valueOf turns null into the text "null" instead of failing. Example: a<"b"
		// becomes a&lt;&quot;b&quot;.
		String text = String.valueOf(value);
		StringBuffer escaped = new StringBuffer(text.length());
		for(int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch(c) {
				case '&': escaped.append("&amp;"); break;
				case '<': escaped.append("&lt;"); break;
				case '>': escaped.append("&gt;"); break;
				case '"': escaped.append("&quot;"); break;
				case '\'': escaped.append("&apos;"); break;
				default: escaped.append(c);
			}
		}
		return escaped.toString();
	}
}
