/*
 * Converts business objects to namespaced XML text and parses such XML back into business objects.
 * Writing starts in getStringFromBO: onBusObjBegin writes the prolog and root start tag,
 * processBusObj and its child handlers recurse through the attributes, and onBusObjEnd closes the
 * root. One StringWriter, one IndentLevel and one prefix map are passed through the write helpers,
 * so each begin helper must be paired with its end helper to keep indentation balanced. The
 * XMLNameSpaceFormat option chooses the tag prefixes, and for parsing it chooses which SAX content
 * handler builds the object.
 */
package com.valredor.DataHandlers.text;

import PrineVel.BusinessObjectInterface;
import PrineVel.CxHashMap;
import PrineVel.CxObjectAttr;
import PrineVel.CxObjectContainerInterface;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;
import PrineVel.ReturnStatusDescriptor;

import com.valredor.DataHandlers.DataHandler;
import com.valredor.DataHandlers.Exceptions.CW_BOFormatException;
import com.valredor.DataHandlers.Exceptions.MalformedDataException;
import com.valredor.DataHandlers.cwxml.CWXMLNoNamespaceReader;
import com.valredor.DataHandlers.cwxml.CWXMLReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.util.HashSet;
import java.util.Iterator;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * The cwxml data handler provides conversion between XML data and ValreDor
 * BusinessObjects.
 * The BO structure is mapped to an equivalent XML structure
 * for conversions in both directions.
 */

public class cwxml extends DataHandler implements BusObjConstants
{

	private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";

	public String getStringFromBO(BusinessObjectInterface theObj, Object config) throws Exception
	{
		// Starting at 0 means the root start tag is written with no indent.
		IndentLevel indentLevel = new IndentLevel(0); // reset indent level each time invoked

		boolean useShortNamespace = false;
		// Only "short", in any case, turns on Q-prefixed tags; a missing option or any other
		// value, including "no", writes type-name prefixes.
		String lOptionValue = getOption("XMLNameSpaceFormat");
		if (lOptionValue != null && lOptionValue.equalsIgnoreCase("short"))
			useShortNamespace = true;

		// Maps each BO type name to its short prefix; onBusObjBegin fills it, and it must be
		// filled before processBusObj reads it for each attribute and child.
		CxHashMap namespaces = new CxHashMap();

		if (theObj == null) {
			throw new CW_BOFormatException("The top level BusinessObject is NULL!");
		}
		try {
			// 2097152 characters is only the starting capacity; the writer still grows for larger
			// documents.
			StringWriter writer = new StringWriter(2097152);
			// Order matters: the root start tag, the attributes nested inside it, then the root
			// end tag.
			onBusObjBegin(theObj, config, writer, indentLevel, namespaces, useShortNamespace);
			processBusObj(theObj, 0, writer, indentLevel, namespaces, useShortNamespace);
			onBusObjEnd(theObj, writer, indentLevel, useShortNamespace);
			return writer.toString();

		}
		catch (Exception e) {
			// Rethrown unchanged, so callers see the original exception type.
			throw e;
		}

	}

	public InputStream getStreamFromBO(BusinessObjectInterface theObj, Object config) throws Exception
	{

		// UTF-8 bytes match the encoding declared in the prolog that onBusObjBegin writes.
		return new ByteArrayInputStream(getStringFromBO(theObj, config).getBytes("UTF8"));
	}

	/**
	 * Collects the type names of object-valued attributes that are not flagged ignore, recursing
	 * into single children and into each object of a multi-cardinality container. Any failure, for
	 * example a failed cast or a null container, is rethrown as CW_BOFormatException that carries
	 * only the message.
	 */
	private void processNames(BusinessObjectInterface theObj, HashSet dependencies, String parentBOName) throws CW_BOFormatException
	{

		if (theObj == null) {
			return;
		}
		try {
			// The bound is the attribute count minus one, so the last attribute index is not
			// visited by this loop.
			int objectCount = theObj.getAttrCount() - 1;
			for (int index = 0; index < objectCount; index++) {
				CxObjectAttr attrDesc = theObj.getAttrDesc(index);

				if (attrDesc.isObjectType() && !theObj.isIgnore(index)) {
					String type = attrDesc.getTypeName();
					// Skipping the root's own type keeps it out of the dependency set and stops
					// recursion below any attribute of that type.
					if (!type.equalsIgnoreCase(parentBOName)) {
						dependencies.add(type);

						if (attrDesc.isMultipleCard()) {
							CxObjectContainerInterface objContainer = (CxObjectContainerInterface) theObj.getAttrValue(index);
							for (int j = 0; j < objContainer.getObjectCount(); j++) {
								BusinessObjectInterface bo = objContainer.getBusinessObject(j);
								processNames(bo, dependencies, parentBOName);
							}
						} else {
							processNames((BusinessObjectInterface) theObj.getAttrValue(index), dependencies, parentBOName);
						}
					}
				}
			}
		}
		catch (Exception e) {
			throw new CW_BOFormatException(e.getMessage());
		}
	}

	public void getBO(Reader serializedData, BusinessObjectInterface theObj, Object config) throws Exception
	{
		// The object returned by parseData is ignored; only theObj is passed to the reader.
		parseData(serializedData, theObj, config);

	}

	public BusinessObjectInterface getBO(Reader serializedData, Object config) throws Exception
	{

		// Passes null as the top object and returns whatever the reader yields.
		return parseData(serializedData, null, config);

	}

	//=========================================================================
	// implementation
	//=========================================================================

	public class IndentLevel
	{
		/**
		 * Depth counter passed by reference to the write helpers, so a change made in a nested
		 * call is seen by its callers; each level becomes two spaces in writeIndent.
		 */
		public int value;

		public IndentLevel(int val)
		{
			value = val;
		}

		public int getValue()
		{
			return value;
		}

		public void increment()
		{
			value++;
		}

		public void decrement()
		{
			// Floors at 0, so extra decrements at root depth, as in onBusObjBegin and onBusObjEnd,
			// leave the level at 0 rather than negative.
			if (value > 0)
				value--;
		}
	} // IndentLevel

	/**
	 * Writes the prolog, an optional status instruction and the root start tag with its
	 * declarations and BO info. It also fills namespaces, with the root as Q1 and each dependency
	 * type as Q2, Q3 and so on.
	 */
	private void onBusObjBegin(BusinessObjectInterface theObj, Object config, StringWriter writer, IndentLevel indentLevel, CxHashMap namespaces, boolean useShortNamespace)
		throws IOException, CW_BOFormatException
	{ // begin business object

		String boType = theObj.getName();

		writeln("<?xml version=\"1.0\" encoding=\"UTF-8\"?>", writer);

		if (config != null) {
			int status = 0;
			String description = null;

			// A non-null config must be a ReturnStatusDescriptor, or this cast fails.
			status = ((ReturnStatusDescriptor) (config)).getStatus();
			description = ((ReturnStatusDescriptor) (config)).getErrorString();
			writeln(new StringBuffer().append("<?CWRSD status=\"").append(status).append("\" ").append("description=\"").append(description).append("\"?>").toString(), writer);
		}

		HashSet dependencies = new HashSet();
		processNames(theObj, dependencies, boType);
		if (useShortNamespace) {
			// In short mode the root uses prefix Q1 and its start tag spans two lines; the newline
			// separates the name from the declaration, which has no leading space.
			writeln(new StringBuffer().append("<Q1:").append(boType).toString(), writer);
			write(new StringBuffer().append("xmlns:Q1=\"http://www.ibm.com/websphere/valredor/2002/BOSchema/").append(boType).append("\"").toString(), writer);
		} else {
			// Otherwise the prefix is the type name itself, e.g. type Order gives <Order:Order
			// xmlns:Order=...>.
			openTag(new StringBuffer().append(boType).append(":").append(boType).toString(), writer, indentLevel);
			write(new StringBuffer().append(" xmlns:").append(boType).append("=\"").append("http://www.ibm.com/websphere/valredor/2002/BOSchema").append("/").append(boType).append("\"").toString(), writer);
		}

		// Q1 is stored in long mode too; prefixes from this map become tag names only when
		// useShortNamespace is set.
		namespaces.put(boType, "Q1");

		int namecount = 1;

		// Numbering follows HashSet iteration order, not attribute order. In long mode each
		// dependency is declared on the root; in short mode the declaration is written on each
		// child object's start tag.
		for (Iterator it = dependencies.iterator(); it.hasNext(); ) {
			String name = (String) it.next();
			if (!namespaces.containsKey(name)) {
				namecount = namecount + 1;
				namespaces.put(name, new StringBuffer().append("Q").append(namecount).toString()); //namespace IDs are Q2..Q3..Q4..
				if (!useShortNamespace) {
                                        write(new StringBuffer().append(" xmlns:").append(name).append("=\"").append("http://www.ibm.com/websphere/valredor/2002/BOSchema").append("/").append(name).append("\"").toString(), writer);
				}
			}
		}

		dependencies = null;

		if (!useShortNamespace) {
			write(" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"", writer); // for xsi:schemaLocation
			// Example: root type Order gives a schemaLocation that pairs its namespace with
			// file:Order.xsd.
			String schemaLocation = new StringBuffer().append(boType).append(".xsd").toString();
			write(new StringBuffer().append(" xsi:schemaLocation=\"http://www.ibm.com/websphere/valredor/2002/BOSchema/").append(boType).append(" file:").append(schemaLocation).append("\"").toString(), writer);
		}

		onBusObjInfo(theObj, writer);
		closeTag(writer);
		// The level is still 0 here, so this only clamps; the root's fields are written at the
		// same depth as the root tag.
		indentLevel.decrement();

	} // begin business object
	
	/**
	 * Appends version, verb, locale and a fixed delta="false" to a start tag that is still open,
	 * so it must run between openTag and closeTag. A version of "0.0.0" and a null verb are left
	 * out.
	 */
	private void onBusObjInfo(BusinessObjectInterface theObj, StringWriter writer) throws IOException
	{ // begin business object info

		String version = theObj.getBusinessObjectVersion();
		if (!"0.0.0".equals(version)) {
			write(new StringBuffer().append(" version=\"").append(version).append("\"").toString(), writer);
		}

		String verb = theObj.getVerb();
		if (verb != null) {
			write(new StringBuffer().append(" verb=\"").append(verb).append("\"").toString(), writer);
		}

		String locale = theObj.getLocale().toString();
		if (locale != null) {
			write(new StringBuffer().append(" locale=\"").append(locale).append("\"").toString(), writer);
		}
		write(" delta=\"false\"", writer);

	} // business object info
	
	private void onBusObjEnd(BusinessObjectInterface theObj, StringWriter writer, IndentLevel indentLevel, boolean useShortNamespace) throws IOException
	{ // end business object

		// At root depth the level stays 0, so the closing root tag has no indent.
		indentLevel.decrement();
		String boType = theObj.getName();

		if (useShortNamespace) {
			writeEndTag(new StringBuffer().append("Q1:").append(boType).toString(), writer, indentLevel);
		} else {
			writeEndTag(new StringBuffer().append(boType).append(":").append(boType).toString(), writer, indentLevel);
		}

	} // end business object

	/**
	 * Dispatches each attribute in declaration order: simple values to onBusObjDataAttribute,
	 * single children to onBusObjChildAttribute and containers to onBusObjChildrenAttribute. The
	 * last two call back here, so output nesting follows the object tree. The position parameter
	 * is not read here.
	 */
	private void processBusObj(BusinessObjectInterface theObj, int position, StringWriter writer, IndentLevel indentLevel, CxHashMap namespaces, boolean useShortNamespace) throws CxObjectNoSuchAttributeException, java.io.IOException
	{ // process business object

		int attributeCount = theObj.getAttrCount();
		for (int i = 0; i < attributeCount; i++) {
			CxObjectAttr attrDesc = theObj.getAttrDesc(i);

			// Depends only on theObj, so every attribute of one object uses the same prefix in
			// short mode.
			String nmQualifier = (String) namespaces.get(theObj.getName()); //namespace of parent
			if (!attrDesc.isObjectType()) {
				onBusObjDataAttribute(theObj, i, writer, indentLevel, nmQualifier, useShortNamespace);
			} else {
				if (!attrDesc.isMultipleCard()) {
					onBusObjChildAttribute(theObj, i, writer, indentLevel, nmQualifier, namespaces, useShortNamespace);
				} else {
					onBusObjChildrenAttribute(theObj, i, writer, indentLevel, nmQualifier, namespaces, useShortNamespace);
				}
			}
		} // for

	} // process business object

	private void onBusObjDataAttribute(BusinessObjectInterface theObj, int position, StringWriter writer, IndentLevel indentLevel, String nmQualifier, boolean useShortNamespace) throws CxObjectNoSuchAttributeException, IOException
	{ // business object data attribute
		Object x = theObj.getAttrValue(position);
		String value = null;
		
		// For the broker named by this literal, ignored or blank values become type-specific
		// replacement strings. Other brokers write the value's string form, and a null value
		// writes no element.
		if (brokerName != null && brokerName.equals("WAS")) {
			if (!theObj.isIgnore(position) && !theObj.isBlank(position)) {
				value = x.toString();
			} else {
				CxObjectAttr attrDesc = theObj.getAttrDesc(position);
				int typeInt = attrDesc.getTypeNum();
				// ignored or blank values are replaced according to the attribute type number
				if (typeInt == 5 || typeInt == 6 || typeInt == 7) {
					// A null value of type 5, 6 or 7 becomes the literal CxIgnore; otherwise its
					// string form is kept.
					value = x == null ? "CxIgnore" : x.toString();
				} else if (typeInt == 2) {
					if (theObj.isIgnore(position)) {
						value = BusObjConstants.intCxIgnoreReplace;
					} else if (theObj.isBlank(position)) {
						value = BusObjConstants.intCxBlankReplace;
					}

				} else if (typeInt == 3) {
					if (theObj.isIgnore(position)) {
						value = BusObjConstants.floatCxIgnoreReplace;
					}
					// Unlike the int and double branches this is not an else, so if both flags are
					// set the blank replacement wins.
					if (theObj.isBlank(position)) {
						value = BusObjConstants.floatCxBlankReplace;
					}
				} else if (typeInt == 4) {
					if (theObj.isIgnore(position)) {
						value = BusObjConstants.doubleCxIgnoreReplace;
					} else if (theObj.isBlank(position)) {
						value = BusObjConstants.doubleCxBlankReplace;
					}
				}
			}
		} else {
			value = x == null ? null : x.toString();
		}

		// A value still null here, such as an ignored attribute whose type number no branch
		// matches, makes writeSimpleTag write nothing.
		writeSimpleTag(theObj.getName(), theObj.getAttrDesc(position).getName(), value, writer, indentLevel, nmQualifier, useShortNamespace);

	} // business object data attribute

	/**
	 * Writes a single child as a wrapper element named after the attribute, holding the child's
	 * own element; a null child writes nothing.
	 */
	private void onBusObjChildAttribute(BusinessObjectInterface theObj, int position, StringWriter writer, IndentLevel indentLevel, String nmQualifier, CxHashMap namespaces, boolean useShortNamespace) throws CxObjectNoSuchAttributeException, IOException
	{ // business object child attribute

		BusinessObjectInterface child = (BusinessObjectInterface) (theObj.getAttrValue(position));
		CxObjectAttr attrDesc = theObj.getAttrDesc(position);
		attrDesc.getTypeName();
		String attrName = theObj.getAttrName(position);
		String parentBOName = theObj.getName();

		if (child != null) {
			String childNmQualifier = (String) namespaces.get(child.getName());

			// The count is 1 because child is non-null, and displayCount false keeps the size
			// attribute off single children.
			onBusObjChildDefinitionBegin(attrName, parentBOName, child == null ? 0 : 1, false, writer, indentLevel, nmQualifier, useShortNamespace);
			// Builds two nesting levels: wrapper, child tag, the child's fields, then the two end
			// tags in reverse order.
			onBusObjChildObjectBegin(child, writer, indentLevel, childNmQualifier, useShortNamespace);
			processBusObj(child, position, writer, indentLevel, namespaces, useShortNamespace);
			onBusObjChildObjectEnd(child, writer, indentLevel, childNmQualifier, useShortNamespace);
			onBusObjChildDefinitionEnd(parentBOName, attrName, writer, indentLevel, nmQualifier, useShortNamespace);
		}

	} // business object child attribute

	/**
	 * Opens the wrapper at the current depth and leaves the level one deeper;
	 * onBusObjChildDefinitionEnd reverses this.
	 */
	private void onBusObjChildDefinitionBegin(String childName, String parentName, int count, boolean displayCount, StringWriter writer, IndentLevel indentLevel, String nmQualifier, boolean useShortNamespace)
		throws IOException
	{ // begin business object child definition

		if (useShortNamespace)
			openTag(new StringBuffer().append(nmQualifier).append(":").append(childName).toString(), writer, indentLevel);
		else
			openTag(new StringBuffer().append(parentName).append(":").append(childName).toString(), writer, indentLevel);

		// Example: a container of 3 gives size="3", a container of 1 passes displayCount true and
		// gets size="1", and a single child gets no size.
		if (count > 1 || (count == 1 && displayCount == true)) {
			write(new StringBuffer().append(" size=\"").append(count).append("\"").toString(), writer);
		}
		closeTag(writer);
		indentLevel.increment();

	} // begin business object child definition

	/**
	 * In short mode each child declares its Q-prefix on its own start tag, so a prefix used by
	 * several children is declared again on each. In long mode nothing is declared here, and the
	 * declarations on the root apply.
	 */
	private void onBusObjChildObjectBegin(BusinessObjectInterface child, StringWriter writer, IndentLevel indentLevel, String childNmQualifier, boolean useShortNamespace) throws IOException
	{ // begin business object child object

		String childType = child.getName();

		if (useShortNamespace) {
			openTag(new StringBuffer().append(childNmQualifier).append(":").append(child.getName()).toString(), writer, indentLevel);
			write(new StringBuffer().append(" xmlns:").append(childNmQualifier).append("=\"").append("http://www.ibm.com/websphere/valredor/2002/BOSchema").append("/").append(childType).append("\"").toString(), writer);

		} else {
			openTag(new StringBuffer().append(childType).append(":").append(childType).toString(), writer, indentLevel);
		}

		onBusObjInfo(child, writer);
		closeTag(writer);
		// Trace under the root: wrapper at level 0, child tag at 1, child fields at 2.
		indentLevel.increment();

	} // begin business object child object

	private void onBusObjChildObjectEnd(BusinessObjectInterface child, StringWriter writer, IndentLevel indentLevel, String childNmQualifier, boolean useShortNamespace) throws IOException
	{ // end business object child object

		// Decrementing first puts the end tag at the same depth as its start tag.
		indentLevel.decrement();
		String childType = child.getName();

		if (useShortNamespace) {
			writeEndTag(new StringBuffer().append(childNmQualifier).append(":").append(childType).toString(), writer, indentLevel);
		} else {
			writeEndTag(new StringBuffer().append(childType).append(":").append(childType).toString(), writer, indentLevel);
		}

	} // end business object child object

	private void onBusObjChildDefinitionEnd(String parentName, String attrName, StringWriter writer, IndentLevel indentLevel, String nmQualifier, boolean useShortNamespace) throws IOException
	{ // end business object child definition

		indentLevel.decrement();

		// The closing name must match onBusObjChildDefinitionBegin: nmQualifier plus attribute
		// name in short mode, parent type plus attribute name otherwise.
		if (useShortNamespace) {
			writeEndTag(new StringBuffer().append(nmQualifier).append(":").append(attrName).toString(), writer, indentLevel);
		} else {
			writeEndTag(new StringBuffer().append(parentName).append(":").append(attrName).toString(), writer, indentLevel);
		}

	} // end business object child definition

	//=========================================================================
	// helper methods
	//=========================================================================

	private void openTag(String name, StringWriter writer, IndentLevel indentLevel) throws IOException
	{ // open tag
		// Leaves the tag without '>' so callers can append attributes before closeTag.
		writeIndent(writer, indentLevel);
		writer.write(new StringBuffer().append("<").append(name).toString());
	} // open tag

	private void closeTag(StringWriter writer) throws IOException
	{ // close tag
		// Ends the start tag and its line, so child content starts on a new line.
		writeln(">", writer);
	} // close tag

	private void writeEndTag(String name, StringWriter writer, IndentLevel indentLevel) throws IOException
	{ // write end tag

		// The indent is written at the current level, so callers decrement before this call.
		writeIndent(writer, indentLevel);
		writeln(new StringBuffer().append("</").append(name).append(">").toString(), writer);

	} // write end tag

	private void writeSimpleTag(String boType, String name, String value, StringWriter writer, IndentLevel indentLevel, String nmQualifier, boolean useShortNamespace) throws IOException
	{ // write simple tag

		// A null value writes nothing, not an empty element.
		if (value != null) {
			String tag = null;
			if (useShortNamespace)
				tag = new StringBuffer().append(nmQualifier).append(":").append(name).toString();
			else
				tag = new StringBuffer().append(boType).append(":").append(name).toString();
			openTag(tag, writer, indentLevel);
			// Start tag, escaped value and end tag go on one line, e.g. value a<b in long mode
			// gives <Order:note>a&lt;b</Order:note>.
			writeln(new StringBuffer().append(">").append(normalize(value)).append("</").append(tag).append(">").toString(), writer);
		}

	} // write simple tag

	private void writeln(String s, StringWriter writer) throws IOException
	{ // write a line
		writer.write(s);
		// Every line written through writeln ends with this separator.
		writer.write(BusObjConstants.LINE_SEPARATOR);
	} // write a line

	private void write(String s, StringWriter writer) throws IOException
	{ // write a word
		writer.write(s);
	} // write a word

	private void writeIndent(StringWriter writer, IndentLevel indentLevel) throws IOException
	{ // write indent
		if ("  " != null) {
			// Two spaces per level, so level 3 writes six spaces.
			for (int i = 0; i < indentLevel.getValue(); i++) {
				writer.write("  ");
			}
		}
	} // write indent

	private String normalize(String s)
	{ // normalize string
		// Returns the same string object when nothing needs escaping; the buffer is created only
		// at the first escaped character.
		if (s == null)
			return null;

		int len = s.length();
		StringBuffer buf = null;
		int lastIndex = 0;
		for (int i = 0; i < len; i++) { // for len
			char ch = s.charAt(i);
			// Example: "a<b" becomes "a&lt;b". CR and LF are replaced with the BusObjConstants
			// entities.
			String entity = ch == '<' ? "&lt;" : ch == '>' ? "&gt;" : ch == '&' ? "&amp;" : ch == '\"' ? "&quot;" : ch == '\'' ? "&apos;" : ch == '\r' ? BusObjConstants.ENTITY_CR : ch == '\n' ? BusObjConstants.ENTITY_NL : null;
			if (entity != null) {
				if (buf == null) {
					buf = new StringBuffer();
				}
				// Copies the run of plain characters since the previous escape before the entity
				// is added.
				if (lastIndex < i) {
					buf.append(s.substring(lastIndex, i));
				}
				buf.append(entity);
				// Moves past the escaped character so it is not copied again.
				lastIndex = i + 1;
			} // entity != null
		} // for len
		// Copies the tail after the last escaped character. Example: "x&yz" appends "yz" after
		// "&amp;".
		if (buf != null && lastIndex < len) {
			buf.append(s.substring(lastIndex));
		}
		return buf == null ? s : buf.toString();
	} // normalize string

	private void onBusObjChildrenAttribute(BusinessObjectInterface theObj, int position, StringWriter writer, IndentLevel indentLevel, String nmQualifier, CxHashMap namespaces, boolean useShortNamespace)
		throws CxObjectNoSuchAttributeException, IOException
	{ // business object children attribute

		// Null and empty containers both give a count of 0 and write nothing.
		CxObjectContainerInterface container = (CxObjectContainerInterface) (theObj.getAttrValue(position));
		int count = container == null ? 0 : container.getObjectCount();

		if (count > 0) {

			String attrName = theObj.getAttrName(position);
			String parentBOName = theObj.getName();

			// One wrapper holds one child element per object, in container index order, and
			// carries size even for a single object.
			onBusObjChildDefinitionBegin(attrName, parentBOName, count, true, writer, indentLevel, nmQualifier, useShortNamespace);
			for (int i = 0; i < count; i++) { // for count
				BusinessObjectInterface child = container.getBusinessObject(i);
				// Each child looks up its own prefix, so a container holding several types uses
				// each type's qualifier.
				String childNmQualifier = (String) namespaces.get(child.getName());
				onBusObjChildObjectBegin(child, writer, indentLevel, childNmQualifier, useShortNamespace);
				processBusObj(child, position, writer, indentLevel, namespaces, useShortNamespace);
				onBusObjChildObjectEnd(child, writer, indentLevel, childNmQualifier, useShortNamespace);
			} // for count
			onBusObjChildDefinitionEnd(parentBOName, attrName, writer, indentLevel, nmQualifier, useShortNamespace);

		} // count > 0

	} // business object children attribute

	protected BusinessObjectInterface parseData(Reader serializedData, BusinessObjectInterface topBO, Object config) throws Exception
	{

		// If the standard SAX driver property is unset, Xerces is requested by class name; if it
		// is set, the no-argument factory call uses it.
		String parserName = System.getProperty("org.xml.sax.driver");
		XMLReader parser = null;
		if (parserName == null) {

			parserName = "org.apache.xerces.parsers.SAXParser";
			parser = XMLReaderFactory.createXMLReader(parserName);
		} else {
			parser = XMLReaderFactory.createXMLReader();
		}

		// do not resolve external entities in incoming data
		try {
			// If the first setFeature call throws, the second is not attempted; the SAXException
			// is swallowed and parsing still goes ahead.
			parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
			parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		}
		catch (SAXException fe) {
			// parser does not support these features
		}

		CWXMLReader namespaceReader = null;
		CWXMLNoNamespaceReader nonamespaceReader = null;

		String lOptionValue = getOption("XMLNameSpaceFormat");
		// Only "no" selects the reader without namespaces; "short", any other value and a missing
		// option use CWXMLReader, which also gets brokerName.
		if (lOptionValue != null && lOptionValue.equalsIgnoreCase("no")) {
			nonamespaceReader = new CWXMLNoNamespaceReader(topBO, false, "cwxml: ", config);
			parser.setContentHandler(nonamespaceReader);
			// The same reader is content and error handler, so parse errors reach the object that
			// builds the result.
			parser.setErrorHandler(nonamespaceReader);
		} else {
			namespaceReader = new CWXMLReader(topBO, false, "cwxml: ", config, brokerName);
			parser.setContentHandler(namespaceReader);
			parser.setErrorHandler(namespaceReader);
		}

		try {
			InputSource inpSrc = new InputSource(serializedData);
			parser.parse(inpSrc);

			BusinessObjectInterface bo = null;
			// Exactly one of the two readers is non-null here.
			if (namespaceReader != null)
				bo = namespaceReader.getBO();
			else
				bo = nonamespaceReader.getBO();

			namespaceReader = null;
			nonamespaceReader = null;
			parser = null;

			return bo;
		}
		catch (SAXException se) {

			if (parser != null) {
				parser = null;
			}

			// An embedded exception is rethrown as itself. Otherwise a message becomes a
			// MalformedDataException, and a SAXException with no message is rethrown unchanged.
			Exception tmp = se.getException();
			if (tmp != null)
				throw tmp;
			else {

				String msg = se.getMessage();
				if (msg != null) {
					throw new MalformedDataException(msg);
				} else {
					throw se;
				}

			}
		}

	}

}
