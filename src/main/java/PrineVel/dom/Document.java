package PrineVel.dom;

import java.io.IOException;
import java.io.Writer;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;

/**
 * DOM document.
 */
public class Document {

    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

    /**
     * <code>DEFAULT_INDENT</code> default indentation for infoset formatting.
     */
    public static final int DEFAULT_INDENT = 2;
    
    private final org.w3c.dom.Document m_doc;

    /**
     * Cached on first lookup or creation. Later changes to the wrapped document element are not
     * reflected.
     */
    private Element m_root;
    /**
     * Stays 0 until setLineWidth is called. It is used only when indenting.
     */
    private int m_lineWidth;
    
    public Document(org.w3c.dom.Document doc) {
        m_doc = doc;
    }
    
    /**
     * Gets the root associated with this Document.
     */    
    public Element getRootElement() {
        // Null when the document has no element.
        if (m_root == null) {
            org.w3c.dom.Element root = m_doc.getDocumentElement();
            if (root != null) {
                m_root = new Element(root);
            }
        }
        return m_root;
    }
   
    /**
     * Gets the root associated with this Document.
     */    
    public Element getRootElement(String uri, String rootTag) throws DOMException {
        // uri must not be null. Checks the namespace URI and local name, and ignores the prefix.
        Element root = getRootElement();
        if (uri.equals(root.getURI()) && rootTag.equals(root.getName())) {
            return root;
        }
        throw new DOMException("Invalid document root");
    }
   
    /**
     * Create root element within this Document.
     *
     * @param name Root element name.
     * @param ns Namespace of the root element.
     * @return Root element wrapper.
     */    
    public Element createRootElement(String name, Namespace ns) {
        // Creates the root only once. Later calls return the existing root and ignore their
        // arguments.
        if (m_root == null) {
            String uri = ns == null ? null : ns.getURI();
            // A null ns uses the non-namespace DOM call. Elements built that way have a null local
            // name.
            org.w3c.dom.Element root = uri == null ? 
                m_doc.createElement(name) : 
                m_doc.createElementNS(ns.getURI(), ns.getQualifiedName(name));
            m_doc.appendChild(root);
            m_root = new Element(root);
            // Also writes the xmlns attribute explicitly so the declaration appears in the output.
            // A null ns adds nothing.
            m_root.addNamespaceDeclaration(ns);
        }
        return m_root;
    }
   
    /**
     * Set desired line width for output formatting.
     *
     * @param width Line width.
     */    
    public void setLineWidth(int width) {
        m_lineWidth = width;
    }
    
     /**
     * Serialize document.
     *
     * @param writer Character writer.
     * @param indenting If true, format output.
     * @throws IOException
     */
    public void serialize(Writer writer, boolean indenting) throws IOException {
        serialize(writer, indenting, DEFAULT_INDENT);
    }
    /**
     * Serialize document.
     *
     * @param writer Character writer.
     * @param indenting If true, format output.
     * @param indent indent formatting spaces.
     * @throws IOException
     */
    public void serialize(Writer writer, boolean indenting, int indent) throws IOException {
        // "UTF-8" is the declared encoding. The bytes written depend on how the Writer encodes.
        OutputFormat fmt = new OutputFormat(m_doc, "UTF-8", indenting);
        if (indenting) { // set format options as needed
            fmt.setIndent(indent);
            fmt.setLineWidth(m_lineWidth);
        }

        XMLSerializer serial = new XMLSerializer(writer, fmt);
        // Only the document element is serialized, so nodes outside the root are not written.
        serial.serialize(m_doc.getDocumentElement());
        
        // Flushes but does not close. The caller owns the writer.
        writer.flush();
    }

    /**
     * Get wrapped W3C document.
     */
    public org.w3c.dom.Document getDocument() {
        return m_doc;
    }  
}
