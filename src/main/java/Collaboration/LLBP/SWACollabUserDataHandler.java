package Collaboration.LLBP;

import Collaboration.BusObj;
import Collaboration.BusObjArray;

import PrineVel.CxObjectContainer;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.dom.DOMBuilder;
import PrineVel.dom.DOMException;
import PrineVel.dom.Document;
import PrineVel.dom.Element;
import PrineVel.io.MultipartHandler;

import java.io.Reader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * MultipartHandler for the independently persistable collaboration user data. 
 *
 */
public class SWACollabUserDataHandler implements MultipartHandler, LLBPConstants
{
	private static final String copyright =
	 "(C) Copyright IBM Corporation 1997, 2003.";

	private final LLBPContextReader m_ctxr;

	/**
	 * Constructs an SWACollabUserDataHandler for document reading.
	 *
	 * @param ctxr reader context
	 */
	public SWACollabUserDataHandler(LLBPContextReader ctxr)
	{
		m_ctxr = ctxr;
	}

	/**
	 * Reads collaboration user data from a multipart block.
	 *
	 * @param cid content id
	 * @param input document reader
	 * @param builder document builder
	 * @throws DOMException invalid document format
	 * @throws InterchangeExceptions failed to read document
	 */
	public void readMultipartBlock(final String cid, Reader input,
	 DOMBuilder builder) throws InterchangeExceptions
	{
		try {
			// parse collaboration user data from document
			Document doc = builder.build(input);
			Map userData = readCollabUserData(doc.getRootElement(
			 "http://www.ibm.com/websphere/valredor/2002/llbp/workflow",
			 "collabData"));
			m_ctxr.putUserData(cid, userData);
		}
		catch (NullPointerException e) {
			throw new DOMException("Invalid SWACollabUserDataHandler document");
		}
		catch (Exception e) {
			throw new DOMException(e.toString());
		}
	}

	/**
	 * Reads collaboration user data from XML. Populates the instance it is 
	 * creating.
	 *
	 * @param root base element
	 * @throws InterchangeExceptions failed to read document
	 */
	private Map readCollabUserData(Element root)
	 throws InterchangeExceptions
	{
		Map userData = new HashMap();

		// Children without a name attribute are skipped, as are values that read back as null.
		List items = root.getChildren(m_ns);

		Iterator it = items.iterator();
		while (it.hasNext()) {
			Element item = (Element) it.next();
			String name = item.getAttributeValue("name");
			if (name != null) {
				Object value = readUserData(item);
				if (value != null) {
					userData.put(name, value);
				}
			}
		}

		return userData;
	}

	/**
	 * Retrieves user data from an item.
	 *
	 * @param item XML document
	 * @return user data field
	 * @throws InterchangeExceptions failed to read document
	 */
	private Object readUserData(Element item) throws InterchangeExceptions
	{
		String type = item.getName();

		// Any tag other than these four goes to readPrimitive; a tag it does not know yields null.
		return "string".equals(type) ? readString(item) :
		 "object".equals(type) ? readObject(item) :
		 "busObj".equals(type) ? readBusObj(item) :
		 "busObjArray".equals(type) ? readBusObjArray(item) :
		 readPrimitive(item);
	}

	/**
	 * Retrieves an array of user data fields, placed by their positions.
	 *
	 * @param top top element
	 * @return retrieved array
	 */
	private Object[] readArray(Element top) throws InterchangeExceptions
	{
		// Slots with no member, or whose pos lies outside 0 to size-1, stay null. For example,
		// size 3 with members at pos 0 and 2 gives [a, null, c].
		int size = top.getAttributeIntValue("size");
		Object[] values = new Object[size];

		List items = top.getChildren(m_ns);
		Iterator it = items.iterator();
		while (it.hasNext()) {
			Element item = (Element) it.next();
			int pos = item.getAttributeIntValue("pos");
			if ((pos >= 0) && (pos < size)) {
				values[pos] = readUserData(item);
			}
		}

		return values;
	}

	/**
	 * Retrieves a string.
	 *
	 * @param top top element
	 * @return retrieved string
	 */
	private String readString(Element top)
	{
		return top.getText();
	}

	/**
	 * Retrieves a java object.
	 *
	 * @param top top element
	 * @return retrieved object
	 */
	private Object readObject(Element top)
	{
		final String ref = top.getAttributeValue("href", m_xlink);
		return m_ctxr.getBlobObject(ref);
	}

	/**
	 * Retrieves a business object.
	 *
	 * @param top top element
	 * @return retrieved business object
	 */
	private BusObj readBusObj(Element top)
	{
		final String ref = top.getAttributeValue("href", m_xlink);
		return m_ctxr.getCollabBusObj(ref);
	}

	/**
	 * Retrieves a business object array.
	 *
	 * @param top top element
	 * @return retrieved business object array
	 */
	private BusObjArray readBusObjArray(Element top)
	 throws InterchangeExceptions
	{
		List items = top.getChildren("businessObject", m_ns);
		// Returning null makes readCollabUserData leave the key out of the map.
		if (items.isEmpty()) {
			// cannot recover an empty business object array
			return null;
		}

		String type = top.getAttributeValue("type");
		CxObjectContainer container = new CxObjectContainer(type);

		Iterator it = items.iterator();
		while (it.hasNext()) {
			Element item = (Element) it.next();
			final String ref = item.getAttributeValue("href", m_xlink);
			container.insertBusinessObject(m_ctxr.getBusinessObject(ref));
		}

		return new BusObjArray(container);
	}

	/**
	 * Retrieves primitives.
	 *
	 * @param top top element
	 * @return retrieved primitive
	 */
	private Object readPrimitive(Element top)
	{
		String type = top.getName();
		String value = top.getText();

		// Boolean.valueOf gives false for any text other than "true" in any case. Bad numeric text
		// throws NumberFormatException, and empty text for char throws
		// StringIndexOutOfBoundsException; readMultipartBlock wraps either as a DOMException.
		return "boolean".equals(type) ? Boolean.valueOf(value) :
		 "byte".equals(type) ? Byte.valueOf(value) :
		 "short".equals(type) ? Short.valueOf(value) :
		 "int".equals(type) ? Integer.valueOf(value) :
		 "long".equals(type) ? Long.valueOf(value) :
		 "float".equals(type) ? Float.valueOf(value) :
		 "double".equals(type) ? Double.valueOf(value) :
		 "char".equals(type) ? new Character(value.charAt(0)) :
		 null;
	}
}
