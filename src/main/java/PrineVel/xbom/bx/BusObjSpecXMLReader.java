package PrineVel.xbom.bx;

import PrineVel.dom.DOMBuilder;
import PrineVel.dom.DOMException;
import PrineVel.dom.Document;
import PrineVel.dom.Element;
import PrineVel.dom.Namespace;
import PrineVel.xbom.BusObjDocumentException;
import PrineVel.xbom.model.BusObjSchema;
import PrineVel.xbom.model.BusObjSpecAttribute;
import PrineVel.xbom.model.BusObjSpecDefinition;
import PrineVel.xbom.model.BusObjSpecVerb;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Reads business object schema XML and constructs a business object schema
 * model (an instance of {@link BusObjSchema} that contains {@link BusObjSpecDefinition} instances,
 * one or more per file).
 */

public class BusObjSpecXMLReader extends BusObjSchema implements BusObjSpecConstants
{
	private static final String copyright =
		"(C) Copyright Example Co. 1997, 2003.";

	private Namespace m_bo;
	private Namespace m_bx;
	private Namespace m_xs;

	private String m_boPrefix;
	private String m_bxPrefix;
	private String m_xsPrefix;

	private String m_boQualifier = "";
	private String m_bxQualifier = "";
	private String m_xsQualifier = "";

	private int m_boPrefixOffset;
	private int m_bxPrefixOffset;
	private int m_xsPrefixOffset;

	private List m_simpleTypes;
	private List m_complexTypes;

	private static final String INNSBRUCK_CHILD_BO_VERSION = "3.0.0";

	public BusObjSpecXMLReader() {
		super();
	}

	public BusObjSpecXMLReader(String schemaId) {
		super(schemaId);
	}

	private Set getChildrenNames(Set boSpecs) {
		Set names = new HashSet();
		Iterator it = boSpecs.iterator();
		while (it.hasNext()) {
			BusObjSpecDefinition bs = (BusObjSpecDefinition) it.next();
			names.addAll(bs.getChildBusObjTypes());
		}
		return names;
	}

	/**
	 * Reads the business object schema from a file
	 * @param docFileName the name of an XML file containing the business object schema.
	 */
	public void read(String docFileName)
			throws BusObjDocumentException, DOMException, IOException {
		// Also read the schemas of all child business objects, one generation
		// at a time, from "<name>.xsd" files in the same directory.
		File file = new File(docFileName);
		String parentDir = file.getParent();
		// This adds the parent's definitions to this schema and returns them. Their child type
		// names form the first generation.
		Set newDescendents = getChildrenNames(read(file));
		// Holds every child name already scheduled. A type named by several parents, or by a
		// cycle, is read only once, and the loop ends when a generation adds no new names.
		TreeSet dependencies = new TreeSet();
		while (!newDescendents.isEmpty()) {
			dependencies.addAll(newDescendents);
			Set nextGeneration = new TreeSet();
			Iterator it = newDescendents.iterator();
			while (it.hasNext()) {
				String name = (String) it.next();
				// Child files sit beside the parent, e.g. "/s/Order.xsd" with child "Item" gives
				// "/s/Item.xsd". With a bare file name they resolve against the working directory.
				String fileName = (parentDir == null) ?
					new StringBuffer()
						.append(name)
						.append(".xsd")
						.toString() :
					new StringBuffer()
						.append(parentDir)
						.append(File.separatorChar)
						.append(name)
						.append(".xsd")
						.toString();
				// A missing child file ends the whole read with a FileNotFoundException.
				Set children = getChildrenNames(read(new File(fileName)));
				Iterator childIt = children.iterator();
				while (childIt.hasNext()) {
					String childName = (String) childIt.next();
					if (!dependencies.contains(childName)) {
						nextGeneration.add(childName);
					}
				}
			}
			newDescendents = nextGeneration;
		}
	}

	/**
	 * Reads the business object schema from a file
	 * @param file the XML file containing the business object schema.
	 */
	public Set read(File file)
			throws BusObjDocumentException, DOMException, IOException {
		// The first pass only sniffs the declared encoding, because a reader's charset is fixed
		// when it is created. Any failure, including a name that getBytes rejects, falls back to
		// UTF-8.
		String encoding = "UTF-8";
		BufferedReader encReader = null;
		try {
			encReader = new BufferedReader(
				new InputStreamReader(new FileInputStream(file), "UTF-8"));
			String line = encReader.readLine();
			// If no line contains "<?xml", the encoding stays UTF-8.
			while ((line != null) && (line.indexOf("<?xml") < 0)) {
				line = encReader.readLine();
			}
			if (line != null) {
				int from = line.indexOf("encoding");
				if (from > 0) {
					// Only a double-quoted value is taken, e.g. encoding="ISO-8859-1" gives
					// ISO-8859-1.
					from = line.indexOf('\"', from+1);
					if (from > 0) {
						int beg = from + 1;
						int end = line.indexOf('\"', beg);
						if (end > beg) {
							encoding = line.substring(beg, end);
						}
					}
				}
				// Make sure we have an encoding.
				encoding.getBytes(encoding);
			}
		} catch (Exception ex) {
			// Bad encoding or something; drop back to default UTF-8.
			encoding = "UTF-8";
		} finally {
			// Closed in finally so the sniffing stream is released even when the lookup throws.
			if (encReader != null) {
				encReader.close();
				encReader = null;
			}
		}

		Reader fileReader = null;
		try {
			fileReader = new BufferedReader(
				new InputStreamReader(new FileInputStream(file), encoding));
			return read(fileReader);
		} finally {
			if (fileReader != null) {
				fileReader.close();
				fileReader = null;
			}
		}
	}

	/**
	 * Reads the business object schema from a reader
	 * @param input the reader
	 * @return a set of the business object definitions that were read
	 */
	public Set read(Reader input)
			throws BusObjDocumentException, DOMException, IOException {
		DOMBuilder builder = null;
		try {
			builder = DOMBuilder.getInstance();
			Document doc = builder.build(input);
			Element root = doc.getRootElement();

			// The namespaces must be set before any lookup below, since they all pass m_xs or
			// m_bx.
			initNamespaces(root);
			// Top-level types are kept in fields so readBoSpec and readBoAttribute can resolve
			// "type" references against them.
			m_simpleTypes = root.getChildren("simpleType", m_xs);
			m_complexTypes = root.getChildren("complexType", m_xs);
			Set boSpecs = new HashSet();

			List items = root.getChildren("element", m_xs);
			Iterator it = items.iterator();
			while (it.hasNext()) {
				BusObjSpecDefinition bs = readBoSpec((Element) it.next());
				if (bs != null) {
					super.addBusObjSpecDefinition(bs);
					boSpecs.add(bs);
				}
			}
			return boSpecs;
		} catch (NullPointerException ex) {
			// Oops...probably something was missing
			throw new BusObjDocumentException(ex.toString());
		} finally {
			// Every builder obtained is released here, also when parsing or model building throws.
			if (builder != null) {
				builder.release();
				builder = null;
			}
		}
	}

	/**
	 * Set up initial namespace references.  We need
	 *	the targetNamespace ourselves,
	 *	the default namespace,
	 *	the bx namespace
	 *	and (optionally) the bo namespace.
	 */

	private void initNamespaces(Element root)
			throws BusObjDocumentException, DOMException, IOException {

		String targetNamespace =
			root.getAttributeValue("targetNamespace");

		if (targetNamespace == null) {
			throw new BusObjDocumentException("targetNamespace");
		}
		// The target namespace must begin with the prefix the schema base class supplies.
		if (!targetNamespace.startsWith(super.getTargetNamespacePrefix())) {
			throw new BusObjDocumentException(targetNamespace);
		}

		List namespaces = root.getAdditionalNamespaces();
		Iterator it = namespaces.iterator();
		while (it.hasNext()) {
			Namespace ns = (Namespace) it.next();
			// The namespace matching targetNamespace becomes m_bo. It is optional, and without it
			// bo-qualified references resolve to null.
			if (ns.getURI().equals(targetNamespace)) {
				m_bo = ns;
			}
			else if (ns.getURI()
					.equals("http://www.ibm.com/websphere/valredor/2002/BOSchema")) {
				m_bx = ns;
			}
		}

		// bx is mandatory because every appinfo lookup uses it.
		if (m_bx == null) {
			throw new BusObjDocumentException("bx:");
		}

		if (m_bo != null) {
			m_boPrefix = m_bo.getPrefix();
			if (m_boPrefix.length() > 0) {
				// E.g. prefix "bo" gives qualifier "bo:" and offset 3, which is used to strip the
				// prefix from QNames. A default (empty) prefix leaves the qualifier "" and the
				// offset 0.
				m_boQualifier = new StringBuffer()
					.append(m_boPrefix)
					.append(":")
					.toString();
				m_boPrefixOffset = m_boQualifier.length();
			}
		}

		m_bxPrefix = m_bx.getPrefix();
		if (m_bxPrefix.length() > 0) {
			m_bxQualifier = new StringBuffer()
				.append(m_bxPrefix)
				.append(":")
				.toString();
			m_bxPrefixOffset = m_bxQualifier.length();
		}

		m_xs = root.getNamespace();
		// The root element's own namespace must be XML Schema. Its prefix drives the xs qualifier.
		if (!m_xs.getURI().equals("http://www.w3.org/2001/XMLSchema")) {
			throw new BusObjDocumentException(m_xs.getURI());
		}
		m_xsPrefix = m_xs.getPrefix();
		if (m_xsPrefix.length() > 0) {
			m_xsQualifier = new StringBuffer()
				.append(m_xsPrefix)
				.append(":")
				.toString();
			m_xsPrefixOffset = m_xsQualifier.length();
		}

	}

	/**
	 * Reads business object schema from a single element.  The element is
	 *	a reference to a complexType with documentation, appinfo, and realted
	 *	business object information.
	 */

	private BusObjSpecDefinition readBoSpec(Element target)
			throws BusObjDocumentException, DOMException, IOException {

		// A target with neither a type nor an inline complexType gives a null typeDef. Line 308
		// then throws a NullPointerException, which read(Reader) wraps in BusObjDocumentException.
		Element typeDef = getComplexTypeDef(target);
		Element bxAppInfo = getBxAppInfo(target,"boDefinition");
		if (bxAppInfo == null) {
			// Elements without a boDefinition are ignored.
			return null;
		}
		String name = target.getAttributeValue("name");
		String version = bxAppInfo.getAttributeValue("version");
		String appSpecificInfo =
			getAppSpecificInfoText(bxAppInfo);

		BusObjSpecDefinition boSpec =
			new BusObjSpecDefinition(name, version, appSpecificInfo);

		List subElements = typeDef
			.getChild("sequence", m_xs)
			.getChildren("element", m_xs);
		Iterator it = subElements.iterator();
		while (it.hasNext()) {
			boSpec.add(readBoAttribute((Element) it.next()));
		}
		// Verbs come from the enumeration of an xs:attribute named "verb", not from the sequence.
		// Without that attribute the definition has no verbs.
		Element boVerb = getNamedAttributeElement(typeDef, "verb");
		if (boVerb == null) {
			return boSpec;
		}
		Element verbDef = getSimpleTypeDef(boVerb);
		List verbList = verbDef
			.getChild("restriction", m_xs)
			.getChildren("enumeration", m_xs);
		it = verbList.iterator();
		while (it.hasNext()) {
			Element verb = (Element) it.next();
			String verbName = verb.getAttributeValue("value");
			String verbSpecificInfo =
				getAppSpecificInfoText(
					getBxAppInfo(
						verb,
						"boVerb"));
			boSpec.add(new BusObjSpecVerb(verbName, verbSpecificInfo));
		}
		return boSpec;
	}

	/**
	 * Returns the first attribute element named by name
	 */

	private Element getNamedAttributeElement(Element top, String name)
			throws BusObjDocumentException, DOMException, IOException {

		List attributes = top.getChildren("attribute", m_xs);
		Iterator it = attributes.iterator();
		while (it.hasNext()) {
			Element item = (Element) it.next();
			if (name.equals(item.getAttributeValue("name"))) {
				return item;
			}
		}
		return null;
	}

	/**
	 * Returns the simpletype definition for item.  If the type
	 * is defined internally, return that one, otherwise return the
	 * one indicated in the reference.
	 */

	private Element getSimpleTypeDef(Element item)
			throws BusObjDocumentException, DOMException, IOException {

		String typeName = item.getAttributeValue("type");

		return (typeName == null) ?
			item.getChild("simpleType", m_xs) :
			getQualifiedNamedChild(m_simpleTypes, typeName, m_boPrefix);
	}

	/**
	 * Returns the complexType definition for item.  If the type
	 * is defined internally, return that one, otherwise return the
	 * one indicated in the reference.
	 */

	private Element getComplexTypeDef(Element item)
			throws BusObjDocumentException, DOMException, IOException {

		String typeName = item.getAttributeValue("type");

		return (typeName == null) ?
			item.getChild("complexType", m_xs) :
			getQualifiedNamedChild(
				m_complexTypes,
				typeName,
				m_boPrefix);
	}


	/**
	 * Returns the item whose name is the local part of qname.  The
	 * prefix of qname must equal prefix.
	 */

	private Element getQualifiedNamedChild(
		List items,
		String qname,
		String prefix)
					throws
							BusObjDocumentException,
							DOMException,
							IOException {
		// A null prefix means no bo namespace was declared, and the lookup yields null instead of
		// failing.
		if ((items == null) || (prefix == null)) {
			return null;
		}

		int index = -1;
		String pf = null;
		if (qname != null) {
			index = qname.indexOf(":");
		}
		if (index != -1) {
			pf = qname.substring(0, index);
		}
		// An unprefixed qname leaves pf null and is accepted only when prefix is empty. A
		// prefix other than the bo prefix is rejected too, with that prefix as the message.
		if (!prefix.equals((pf == null) ? "" : pf)) {
			throw new BusObjDocumentException(pf);
		}
		// E.g. "bo:Order" with prefix "bo" looks up the name "Order". A qname ending in ":" yields
		// null.
		if (qname.length() > index + 1) {
			String localName = qname.substring(index + 1);
			Iterator it = items.iterator();
			while (it.hasNext()) {
				Element item = (Element) it.next();
				if (localName.equals(item.getAttributeValue("name"))) {
					return item;
				}
			}
		}
		return null;
	}

	/**
	 * Reads business object attributes
	 */

	private BusObjSpecAttribute readBoAttribute(Element item)
			throws BusObjDocumentException, DOMException, IOException {

		Element bxAppInfo = getBxAppInfo(item,"boAttribute");
		Element attributeInfo =
			(bxAppInfo == null) ?
				null :
				bxAppInfo.getChild("attributeInfo", m_bx);
		Element childObjectInfo =
			(bxAppInfo == null) ?
				null :
				bxAppInfo.getChild("childObjectInfo", m_bx);

		String attrName = item.getAttributeValue("name");
		String typeQName = item.getAttributeValue("type");
		String defaultValue = item.getAttributeValue("default");
		String appSpecificInfo =
			getAppSpecificInfoText(bxAppInfo);
		String comments =
			getAppDocumentation(item);
		// An absent minOccurs counts as required. Only an exact "0" makes the attribute optional.
		boolean isRequired =
			!"0".equals(item.getAttributeValue("minOccurs"));
		boolean isKey =
			(attributeInfo == null) ?
				false :
				"true".equals(attributeInfo.getAttributeValue("isKey"));
		boolean isForeignKey =
			(attributeInfo == null) ?
				false :
				"true".equals(attributeInfo.getAttributeValue("isForeignKey"));

		String dataType		= null;
		String xsType		= null;
		String maxLength	= null;
		String version		= null;
		String relationship	= null;
		boolean isMultipleCardinality	= false;
		boolean isRequiredServerBound	= false;

		Element simpleType	= null;
		Element complexType	= null;

		if (typeQName == null) {
			simpleType = item.getChild("simpleType", m_xs);
			if (simpleType != null) {
				Element base = simpleType.getChild("restriction", m_xs);
				xsType = base.getAttributeValue("base");
				// Only restrictions of xs types are mapped. For strings, attributeInfo's textType
				// overrides the default and maxLength is read.
				if (xsType.startsWith(m_xsQualifier)) {
					xsType = xsType.substring(m_xsPrefixOffset);
					if ("string".equals(xsType)) {
						if ((bxAppInfo != null) && (attributeInfo != null)) {
							dataType = attributeInfo.getAttributeValue("textType");
						}
						Element mx = base.getChild("maxLength", m_xs);
						if (mx != null) {
							maxLength = mx.getAttributeValue("value");
						}
					}
				}
			}
			else {
				complexType = item.getChild("complexType", m_xs);
			}
		}
		else if ((m_bo != null) && ((m_boPrefix.length() > 0) ?
				typeQName.startsWith(m_boQualifier) :
				(typeQName.indexOf(':') < 0))) {
			simpleType = getQualifiedNamedChild(m_simpleTypes, typeQName, m_boPrefix);
			if (simpleType == null) {
				complexType = getQualifiedNamedChild(m_complexTypes, typeQName, m_boPrefix);
			}
		}
		else if (typeQName.startsWith(m_xsQualifier)) {
			xsType = typeQName.substring(m_xsPrefixOffset);
		}

		if (complexType != null) {
			// A child object is a complexType whose sequence holds an element referring to the
			// child, e.g. ref "bo:Address" gives data type "Address". A missing sequence throws a
			// NullPointerException.
			Element childType = complexType.getChild("sequence", m_xs).getChild("element", m_xs);
			if (childType != null) {
				String ref = childType.getAttributeValue("ref");
				if (ref != null) {
					int pos = ref.indexOf(':');
					if (pos > 0) {
						dataType = ref.substring(pos+1);
					}
				}
				isMultipleCardinality = "unbounded".equals(childType.getAttributeValue("maxOccurs"));
			}
			if (childObjectInfo != null) {
				version = childObjectInfo.getAttributeValue("version");
				relationship = childObjectInfo.getAttributeValue("relationship");
				// This flag is read from the boAttribute element itself, not from childObjectInfo.
				isRequiredServerBound =
				  "true".equals(bxAppInfo.getAttributeValue("isRequiredServerBound"));
			}
		}

		// ObjectEventId is always typed String, whatever was resolved above.
		if ("ObjectEventId".equals(attrName)) {
			dataType = "String";
		}

		if (dataType == null) {
			if ("boolean".equals(xsType)) {
				dataType = "Boolean";
			}
			else if ("int".equals(xsType)) {
				dataType = "Integer";
			}
			else if ("float".equals(xsType)) {
				dataType = "Float";
			}
			else if ("double".equals(xsType)) {
				dataType = "Double";
			}
			else if ("string".equals(xsType)) {
				dataType = "String";
			}
		}

		// If you get this exception, the XSD or the XML Schema reader
		// need to be updated to include this XSD type name.
		if (dataType == null) {
			// The message is xsType, which is null for unresolved bo references and for complex
			// types without a ref.
			throw new BusObjDocumentException(xsType);
		}

		// The defaults are maxLength 255, version "*.*.*" and relationship "Containment". A
		// non-numeric maxLength throws NumberFormatException, which is not wrapped.
		return new BusObjSpecAttribute(
			attrName,
			dataType,
			isKey,
			isForeignKey,
			isRequired,
			appSpecificInfo,
			(maxLength == null) ?
				255 :
				Integer.parseInt(maxLength),
			defaultValue,
			(version == null) ?
				"*.*.*" :
				version,
			isMultipleCardinality ?
				"n" :
				"1",
			(relationship == null) ?
				"Containment" :
				relationship,
			isRequiredServerBound,
			comments);
	}

	private boolean getIsMultipleCardinality(Element item)
			throws BusObjDocumentException, DOMException, IOException {
		return !"unbounded".equals(item.getAttributeValue("maxOccurs"));
	}

	/**
	 * Returns the named bx child of annotation/appinfo. It returns null for a null item or when
	 * any step is missing.
	 */
	private Element getBxAppInfo(Element item, String name)
			throws BusObjDocumentException, DOMException, IOException {
		if (item != null) {
			Element annotation = item.getChild("annotation", m_xs);
			if (annotation != null) {
				Element appInfo = annotation.getChild("appinfo", m_xs);
				if (appInfo != null) {
					return (appInfo.getChild(name, m_bx));
				}
			}
		}
		return null;
	}

	/**
	 * A null item returns null, so callers can pass getBxAppInfo results directly.
	 */
	private String getAppSpecificInfoText(Element item)
			throws BusObjDocumentException, DOMException, IOException {
		if (item != null) {
			return item.getChildText("appSpecificInfo", m_bx);
		}
		else {
			return null;
		}
	}

	private String getAppDocumentation(Element item)
			throws BusObjDocumentException, DOMException, IOException {
		if (item != null) {
			Element annotation = item.getChild("annotation", m_xs);
			if (annotation != null) {
				return (annotation.getChildText("documentation", m_xs));
			}
		}
		return null;
	}
}
