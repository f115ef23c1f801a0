package PrineVel.dom;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

/**
 * DOM document handler.
 */
public class DocHandlerBase {

    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

    /**
     * <code>W3_INSTANCE_URI</code> XML schema instance URI.
     */
    public static final String W3_INSTANCE_URI = "http://www.w3.org/2001/XMLSchema-instance";

    /**
     * <code>W3_INSTANCE_PREFIX</code> XML schema instance prefix.
     */
    public static final String W3_INSTANCE_PREFIX = "xsi";

    /**
     * <code>W3_INSTANCE_SCHEMA_LOCATION</code> XML schema location.
     */
    public static final String W3_INSTANCE_SCHEMA_LOCATION = "schemaLocation";

	/**
	 * Expected local name of the root element.
	 */
	private final String m_docType;
	/**
	 * Namespace URI used by serialize and checked by deserialize.
	 */
	private final String m_docURI;
	/**
	 * Written as xsi:schemaLocation when a namespace is used and validation support is on.
	 */
	private final String m_schemaLocation;

    private String m_namespacePrefix;
    /**
     * Defaults to true, so the xsi declaration is written unless turned off.
     */
    private boolean m_validationSupport = true;

	public DocHandlerBase(String docType, String docURI, String schemaLocation) {
		m_docType = docType;
		m_docURI = docURI;
		m_schemaLocation = schemaLocation;
	}

    /**
     * Set this DOM handler's namespace prefix.
     * @param prefix Namespace prefix.
     */
	public void setNamespacePrefix(String prefix) {
	    m_namespacePrefix = prefix;
	}

    /**
     * SetValidationSupport.   Specifies whether or not Schema instance validation is supported.
     * @param flag If true, write the schema instance location.
     */
    public void setValidationSupport(boolean flag) {
        m_validationSupport = flag;
    }

	/**
	 * Write the infoset for this handler.
     * @param writer Writer to output utf-8 text.
	 */
	public void serialize(Writer writer) throws IOException, DOMException {
		_serialize( writer, m_docURI );
	}

	public void serializeNoNamespace(Writer writer) throws IOException, DOMException {
		_serialize( writer, null );
	}

	/**
	 * A null namespace makes ns null, which writes an unqualified root and skips the xsi
	 * attributes. The builder is always returned to the pool, even on failure.
	 */
	private void _serialize(Writer writer, String forceNamespace) throws IOException, DOMException {

        DOMBuilder builder = null;
		try {
		    builder = DOMBuilder.getInstance();

	        Document doc = builder.newDocument();
	        // With prefix "p" and document type "Order" the root is written as "p:Order".
	        Namespace ns = m_namespacePrefix==null ? Namespace.getNamespace(forceNamespace) : Namespace.getNamespace(m_namespacePrefix, forceNamespace);
	        Element root = doc.createRootElement(m_docType, ns);
            if (ns != null && m_validationSupport) {
            	Namespace xsi = Namespace.getNamespace(W3_INSTANCE_PREFIX, W3_INSTANCE_URI);
            	root.addNamespaceDeclaration(xsi);
            	// Goes into the attribute with the qualified name "xsi:schemaLocation". The
            	// declaration above binds that prefix.
            	root.setAttribute(W3_INSTANCE_SCHEMA_LOCATION, m_schemaLocation, xsi);
            }
            writeContent(root, ns);

            // Indented by 2 spaces, using the Document line width, which is 0 unless set.
            doc.serialize(writer, true, Document.DEFAULT_INDENT);
        } finally {
            if (builder != null) {
                builder.release();
                builder = null;
            }
        }
	}

    /**
     * Load the contents of the incoming infoset.
     */
	public void deserialize(Reader reader) throws IOException, DOMException {
		_deserialize( reader, m_docURI );
	}

	public void deserializeNoNamespace(Reader reader) throws IOException, DOMException {
		_deserialize( reader, null );
	}

	/**
	 * A root without a namespace passes the namespace check. Its name must still equal the
	 * document type. Null failures, such as a document with no root, become DOMException.
	 */
	private void _deserialize( Reader reader, String checkedNamespace ) throws IOException, DOMException {
        DOMBuilder builder = null;
	    try {
            /* Load the document */
		    builder = DOMBuilder.getInstance();
	        Document doc = builder.build(reader);

            /* Check the root element */
	        Element root = doc.getRootElement();
	        // Null when the root has no namespace URI.
	        Namespace ns = root.getNamespace();
	        if ( checkedNamespace!=null && ns!=null ) {
                String uri = ns.getURI();
                if (!checkedNamespace.equals(uri))
                    throw new DOMException(uri);
            }

            /* Check the element name */
	        String name = root.getName();
	        // Compares the local name only, so the prefix does not matter. The exception message
	        // is just the name found.
	        if (!m_docType.equals(name))
                throw new DOMException(name);

            /* Read the content */
	        readContent(root, ns);

        } catch (NullPointerException e) {
            throw new DOMException(e.toString());
        } finally {
            if (builder != null) {
                builder.release();
                builder = null;
            }
        }
	}

    /**
     * Deserialize the XML content and set the field data.
     * @param root Root element.
     * @param ns Namespace for the xml parser.
     */
	protected void readContent(Element root, Namespace ns) throws DOMException {
	}

    /**
     * Serialize the field content to (UTF-8) an XML infoset.
     * @param root Root element.
     * @param ns Namespace for the xml writer.
     */
	protected void writeContent(Element root, Namespace ns) throws DOMException {
	}

}
