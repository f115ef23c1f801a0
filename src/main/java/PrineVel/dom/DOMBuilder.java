/*
 * Hands out DOMBuilder objects, each holding its own DocumentBuilder from one shared
 * namespace-aware factory, and keeps released ones in a static pool for reuse. A caller takes one
 * with getInstance, calls build or newDocument, then calls release. The pool holds only weak
 * references, so idle builders may be collected, and getInstance then creates a new one. Parse and
 * creation failures surface as DOMException carrying the cause's text.
 */
package PrineVel.dom;

import java.io.Reader;
import java.lang.ref.WeakReference;
import java.util.LinkedList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.InputSource;

/**
 * DOM document builder.
 */
public class DOMBuilder {

    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

    private final DocumentBuilder m_builder;
    
    /**
     * Guarded by synchronizing on itself; holds WeakReference entries, oldest first.
     */
    private static final LinkedList m_objectPool = new LinkedList();
    
    private static final DocumentBuilderFactory m_dbf = DocumentBuilderFactory.newInstance();
    
    static {
        // configure the factory...
        m_dbf.setNamespaceAware(true);
        // do not resolve external entities
        try {
            // If the first setFeature throws, the second is never attempted, and the factory keeps
            // its remaining settings.
            m_dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            m_dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (ParserConfigurationException e) {
            // parser does not support these features; keep its defaults
        }
    }
    
    private DOMBuilder(DocumentBuilder builder) {
        m_builder = builder;
    }
    
    public static DOMBuilder newInstance() throws DOMException {
        try {
            return new DOMBuilder(m_dbf.newDocumentBuilder());
        } catch(ParserConfigurationException e) {
            throw new DOMException(e.toString());
        }
    }

    public static DOMBuilder getInstance() throws DOMException {
        synchronized(m_objectPool)
        {
            while (!m_objectPool.isEmpty())
            {
                // Entries whose builder was already collected yield null and are dropped; the loop
                // stops at the first live one.
                WeakReference weakref = (WeakReference)m_objectPool.removeFirst();
                DOMBuilder obj = (DOMBuilder)weakref.get();
                if (obj != null) return obj;
            }
        }
        // no object in pool
        return newInstance();
    }

    public void release()
    {
        synchronized(m_objectPool)
        {
            // After this call another thread may receive this same builder from getInstance, so
            // the caller must stop using it.
            m_objectPool.addLast( new WeakReference(this) );
        }
    }

    /**
     * parse infoset into DOM document
     */
    public Document build(Reader reader) throws DOMException {
        try {
            return new Document(m_builder.parse(new InputSource(reader)));
        } catch(Exception e) {
            throw new DOMException(e.toString());
        }
    }
    
    /**
     * alloc empty DOM document
     */
    public Document newDocument() throws DOMException {
        try {
            return new Document(m_builder.newDocument());
        } catch(Exception e) {
            throw new DOMException(e.toString());
        }
    }
}
