/*
 * Immutable pair of a prefix and a namespace URI. The factories return null for a null URI, so
 * callers test the Namespace reference itself for "no namespace", and getQualifiedName turns a
 * local name into prefix:name.
 */
package PrineVel.dom;

/**
 * Qualified XML namespace.
 */
public class Namespace {

    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

    public static final String EMPTY_PREFIX = "";

    private final String m_prefix;
    private final String m_uri;

    private Namespace(String prefix, String uri) {
        m_prefix = prefix;
        m_uri = uri;
    }

    public static Namespace getNamespace(String prefix, String uri) {
        return uri == null ? null : new Namespace(prefix, uri);
    }

    public static Namespace getNamespace(String uri) {
        return uri == null ? null : new Namespace(EMPTY_PREFIX, uri);
    }

    public boolean hasPrefix() {
        return ! EMPTY_PREFIX.equals(m_prefix);
    }
    
    public String getPrefix() {
        return m_prefix;
    }

    public String getQualifiedName(String name) {
        // Example: prefix "xsi" and name "type" give "xsi:type"; with the empty prefix the name
        // stays "type".
        return hasPrefix() ? getPrefix()+':'+name : name;
    }
    
    public String getURI() {
        return m_uri;
    }
}
