package Collaboration.LLBP;

import Collaboration.BusObj;
import Collaboration.BusObjArray;

import PrineVel.BusinessObject;
import PrineVel.dom.DOMException;
import PrineVel.dom.Document;
import PrineVel.dom.Element;
import PrineVel.io.MultipartContent;
import PrineVel.io.MultipartWriter;

import java.io.IOException;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;

/**
 * MultipartContent for the user data included in the collaboration.
 *
 */
public class SWACollabUserDataContent implements MultipartContent, LLBPConstants
{
	private static final String copyright =
	 "(C) Copyright IBM Corporation 1997, 2003.";

	private final Map m_userData;
	private LLBPContextWriter m_ctxw;

	/**
	 * Constructs an SWACollabUserDataContent for writing.
	 *
	 * @param userData user data
	 */
	public SWACollabUserDataContent(Map userData)
	{
		m_userData = userData;
	}

	/**
	 * Writes collaboration user data to document.
	 *
	 * @param sw document writer
	 * @throws DOMException document build failure
	 * @throws IOException cannot write content to document
	 */
	public void writeMultipartBlock(MultipartWriter sw)
	 throws DOMException, IOException
	{
		// The writer has to be an LLBPContextWriter; a different writer fails this cast. The link
		// lookups in the add methods use m_ctxw, so it is assigned before any field is written.
		m_ctxw = (LLBPContextWriter) sw;

		// create document
		Document doc = sw.createDocument();

		// create root element
		Element root = createUserData(doc);

		// add user data fields
		Iterator it = m_userData.keySet().iterator();
		while (it.hasNext()) {
			String name = (String) it.next();
			Object value = m_userData.get(name);
			// Top-level fields are written by key. The -1 position is used only if a key is null.
			addUserDataField(root, name, -1, value);
		}

		// serialize data
		doc.serialize(sw, true);
	}

	/**
	 * Creates collaboration user data root element.
	 *
	 * @param doc document
	 * @return root element
	 */
	private Element createUserData(Document doc)
	{
		Element root = doc.createRootElement("collabData", m_ns);
		root.addNamespaceDeclaration(m_xlink);

		return root;
	}

	/**
	 * Writes to document an element that represents an attribute. Since the 
	 * input parameters are quite different depending on whether the attribute
	 * is an object or primitive, the logic for determining what element to 
	 * create is carried out here. 
	 *
	 * @param parent parent element
	 * @param name attribute name
	 * @param pos attribute position, used when name is null
	 * @param value attribute value
	 */
	private void addUserDataField(final Element parent, final String name,
	 final int pos, final Object value)
	{
		// A null value writes no element, so the key is absent when the data is read back.
		if (value == null) {
			return;
		}

		Class c = value.getClass();
		String className = c.getName();

		// Exact class names are compared, so subclasses of BusObj or BusObjArray fall through to
		// the Serializable check. Values matching no branch are dropped without any error.
		if ("java.lang.Boolean".equals(className)) {
			addPrimitive(parent, "boolean", name, pos, value);
		}
		else if ("java.lang.Byte".equals(className)) {
			addPrimitive(parent, "byte", name, pos, value);
		}
		else if ("java.lang.Character".equals(className)) {
			addPrimitive(parent, "char", name, pos, value);
		}
		else if ("java.lang.Short".equals(className)) {
			addPrimitive(parent, "short", name, pos, value);
		}
		else if ("java.lang.Integer".equals(className)) {
			addPrimitive(parent, "int", name, pos, value);
		}
		else if ("java.lang.Long".equals(className)) {
			addPrimitive(parent, "long", name, pos, value);
		}
		else if ("java.lang.Float".equals(className)) {
			addPrimitive(parent, "float", name, pos, value);
		}
		else if ("java.lang.Double".equals(className)) {
			addPrimitive(parent, "double", name, pos, value);
		}
		else if ("java.lang.String".equals(className)) {
			addString(parent, name, pos, (String) value);
		}
		else if ("Collaboration.BusObj".equals(className)) {
			addBusObj(parent, name, pos, (BusObj) value);
		}
		else if ("Collaboration.BusObjArray".equals(className)) {
			addBusObjArray(parent, name, pos, (BusObjArray) value);
		}
		else if (value instanceof Serializable) {
			addObject(parent, name, pos, (Serializable) value);
		}
	}

	/**
	 * Adds an attribute that represents an array to the Workflow element. 
	 *
	 * @param parent parent element
	 * @param className array item class name
	 * @param name array name
	 * @param values array values
	 */
	private void addUserDataArray(Element parent, String className, String name,
	 int pos, Object[] values, LLBPContextWriter ctxw)
	{
		Element top = parent.createElement("array", m_ns);
		parent.addContent(top);

		// add either attribute name or attribute position
		if (name != null) {
			top.setAttribute("name", name);
		}
		else {
			top.setAttribute("pos", pos);
		}
		int size = values.length;
		top.setAttribute("size", size);

		for (int i = 0; i < size; i++) {
			final Object val = values[i];
			if (val != null) {
				addUserDataField(top, null, i, val);
			}
		}
	}

	/**
	 * Adds an attribute that does not represent an object.
	 *
	 * @param parent top element
	 * @param tag tag name
	 * @param name primitive name
	 * @param value primitive value
	 */
	private void addPrimitive(Element parent, final String tag,
	 final String name, final int pos, final Object value)
	{
		Element top = parent.createElement(tag, m_ns);
		parent.addContent(top);

		// add either attribute name or attribute position
		if (name != null) {
			top.setAttribute("name", name);
		}
		else {
			top.setAttribute("pos", pos);
		}
		// The text comes from toString, and the reader parses it back with valueOf. For example
		// Integer 42 is written as "42", and a char is restored from its first character.
		top.setText(value.toString());
	}

	/**
	 * Adds an attribute that represents a string.
	 *
	 * @param parent top element
	 * @param name primitive name
	 * @param value string value
	 */
	private void addString(Element parent, final String name, final int pos,
	 final String value)
	{
		Element top = parent.createElement("string", m_ns);
		parent.addContent(top);

		// add either attribute name or attribute position
		if (name != null) {
			top.setAttribute("name", name);
		}
		else {
			top.setAttribute("pos", pos);
		}
		top.setText(value);
	}

	/**
	 * Adds an attribute that represents a business object.
	 *
	 * @param parent top element
	 * @param name primitive name
	 * @param busObj business object
	 */
	private void addBusObj(Element parent, final String name, final int pos,
	 final BusObj busObj)
	{
		Element top = parent.createElement("busObj", m_ns);
		parent.addContent(top);

		// add either attribute name or attribute position
		if (name != null) {
			top.setAttribute("name", name);
		}
		else {
			top.setAttribute("pos", pos);
		}

		// set href
		final String url = new StringBuffer().append("cid:").append(
		 m_ctxw.getCollabBusObjLink(busObj)).toString();
		top.setAttribute("href", url, m_xlink);
	}

	/**
	 * Adds an attribute that represents a business object array.
	 *
	 * @param parent parent element
	 * @param name primitive name
	 * @param busObjs array of business objects
	 */
	private void addBusObjArray(Element parent, final String name,
	 final int pos, BusObjArray busObjs)
	{
		// An empty array writes nothing, so the key is absent when the data is read back.
		Enumeration objectList = busObjs.getObjectList();
		if (!objectList.hasMoreElements()) {
			return;
		}

		Element top = parent.createElement("busObjArray", m_ns);
		parent.addContent(top);

		// add either attribute name or attribute position
		if (name != null) {
			top.setAttribute("name", name);
		}
		else {
			top.setAttribute("pos", pos);
		}

		boolean first = true;

		while (objectList.hasMoreElements()) {
			BusinessObject bo = (BusinessObject) objectList.nextElement();
			// Null members are skipped. The array type comes from the first non-null member.
			if (bo != null) {
				addBusinessObject(top, bo);
				if (first) {
					// set type on first member
					top.setAttribute("type", bo.getName());
					first = false;
				}
			}
		}
	}

	/**
	 * Adds a business object as an array member.
	 *
	 * @param parent parent element
	 * @param bo business object
	 */
	private void addBusinessObject(Element parent, BusinessObject bo)
	{
		Element top = parent.createElement("businessObject", m_ns);

		final String url = new StringBuffer().append("cid:").append(
		 m_ctxw.getBusinessObjectLink(bo)).toString();
		top.setAttribute("href", url, m_xlink);

		parent.addContent(top);
	}

	/**
	 * Adds a serializable object.
	 *
	 * @param parent parent element
	 * @param name object name
	 * @param obj object value
	 */
	private void addObject(Element parent, final String name, final int pos,
	 final Serializable obj)
	{
		Element top = parent.createElement("object", m_ns);
		parent.addContent(top);

		// add either attribute name or attribute position
		if (name != null) {
			top.setAttribute("name", name);
		}
		else {
			top.setAttribute("pos", pos);
		}

		// The blob link takes the field name; for positional entries the name is null.
		final String url = new StringBuffer().append("cid:").append(
		 m_ctxw.getBlobObjectLink(obj, name)).toString();
		top.setAttribute("href", url, m_xlink);
	}
}
