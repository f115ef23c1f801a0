package PrineVel.xbom.bo;

import PrineVel.xbom.BusObjDocumentException;
import PrineVel.xbom.bx.BusObjSpecConstants;
import PrineVel.xbom.model.BusObjSchema;

import java.io.FilterWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * <code>BusObjXMLWriter</code> generates an XML document from a BusinessObjectDocument
 */

public class BusObjXMLWriter extends FilterWriter implements BusObjSpecConstants, BusObjHandler
{
    /**
     * Per-document state (dependencies, prefixes, root prefix) is rebuilt in
     * onBusObjDefinitionBegin, so one instance writes one document at a time.
     */
    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

    /**
     * Newlines use the platform separator, so output with newlines enabled differs between
     * systems, e.g. "\r\n" rather than "\n".
     */
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");

    private final BusObjSchema m_bsDir;
    private final String m_schemaLocation;
    private boolean m_dynamicBusObjPrefix;
    private String m_rootPrefix;
    private Set m_boDependencies;
    private Map m_boPrefixes;

    private String m_indent;
    private boolean m_newline;
    private int m_indentLevel;
    private String m_encoding = "UTF-8";

    /**
     * Constructor for BusObjXMLWriter.
     * 
     * @param bsDir The business object spec schema directory
     * @param output The output steam e.g. a file output stream
     */
    public BusObjXMLWriter(final BusObjSchema bsDir, final Writer output)
    {
        // A null schemaLocation makes onBusObjDefinitionBegin fall back to "<type>.xsd".
        this(bsDir, output, null);
    }

    /**
     * Constructor for BusObjXMLWriter.
     * 
     * @param bsDir The business object spec schema directory
     * @param output The output steam e.g. a file output stream
     * @param schemaLocation The location to the root business object's schema
     */
    public BusObjXMLWriter(final BusObjSchema bsDir, final Writer output, final String schemaLocation)
    {
        super(output);
        m_bsDir = bsDir;
        m_schemaLocation = schemaLocation;
    }

    /**
     * Gets the dynamic business object prefix option value.
     * If the option is true, a generated business object prefix will be "bo".
     * If the option is false, the default, a generated business object prefix will be the type name.
     * 
     * @return true if the dynamic business object prefix option is on
     */
    public boolean getDynamicBusObjPrefixOption()
    {
        return m_dynamicBusObjPrefix;
    }

    /**
     * Set the dynamic business object prefix option value.
     * If the option is true, a generated business object prefix will be "bo".
     * If the option is false, the default, a generated business object prefix will be the type name.
     * 
     * @param on true if the dynamic business object prefix option is on
     */
    public void setDynamicBusObjPrefixOption(final boolean on)
    {
        m_dynamicBusObjPrefix = on;
    }

    /**
     * Set the encoding for the business object document
     * 
     * @param encoding The business object document encoding
     */
    public void setEncoding(final String encoding)
    {
        m_encoding = encoding;
    }

    /**
     * Set the output format with default indent and newlines between elements.
     * 
     * @param newline true to terminate each element line with a newline character; if false (the default) then
     *        no newline characters will be output
     */
    public void setOutputFormat(final boolean newline)
    {
        setOutputFormat("  ", newline);
    }

    /**
     * Set the output format.
     * 
     * @param indent specifies the indent to be used for nested element
     * @param newline true to terminate each element line with a newline character; if false (the default) then
     *        no newline characters will be output
     */
    public void setOutputFormat(final String indent, final boolean newline)
    {
        m_indent = indent;
        m_newline = newline;
    }

    /**
     * Called at the start of a Business Object definition.
     * 
     * @param context the current business object context
     */
    public void onBusObjDefinitionBegin(final BusObjContext context, final String version, final String verb,
                                        final String locale, final boolean delta) throws BusObjDocumentException,
                                                                                 IOException
    {
        // The return value is not used.
        context.getBusObjDefinition();
        final String boType = context.getType();

        // The prefix map must be built before any element is written, because getBoQName looks up
        // every prefix in it.
        m_boDependencies = m_bsDir.getBusObjDependencies(boType);
        m_boPrefixes = m_bsDir.getBusObjPrefixes(m_boDependencies, m_dynamicBusObjPrefix);
        m_rootPrefix = m_dynamicBusObjPrefix ? "bo" : boType;
        // The root type is added after the dependency prefixes so it always maps to m_rootPrefix,
        // replacing any entry for the same type.
        m_boPrefixes.put(boType, m_rootPrefix);


        // The encoding is only written into the declaration; the bytes come from whatever encoding
        // the caller's Writer uses, so the two must agree.
        writeln("<?xml version=\"1.0\" encoding=\"" + m_encoding + "\"?>");
        // openTag leaves the start tag open, so the namespace and info attributes below can be
        // appended before closeTag.
        openTag(m_rootPrefix + ":" + boType);

        final String bsURI = m_bsDir.getBusObjSpecURI(boType);
        write(" xmlns:" + m_rootPrefix + "=\"" + bsURI + "\"");
        // Each dependency gets an xmlns declaration so its prefix can be used in nested elements.
        for (final Iterator it = m_boDependencies.iterator(); it.hasNext();)
        {
            final String name = (String) it.next();
            write(" xmlns:" + m_boPrefixes.get(name) + "=\"" + m_bsDir.getBusObjSpecURI(name) + "\"");
        }

        write(" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"");
        // For example, type Customer with no location gives "Customer.xsd", written as the pair
        // "<uri> file:Customer.xsd".
        final String schemaLocation = m_schemaLocation == null ? (boType + ".xsd") : m_schemaLocation;
        write(" xsi:schemaLocation=\"" + bsURI + " file:" + schemaLocation + "\"");

        writeBusObjInfo(version, verb, locale, delta);
        closeTag();
        // Balanced by the decrement in onBusObjDefinitionEnd; nested content is indented one level
        // deeper than the root tag.
        ++m_indentLevel;
    }

    /**
     * Called to process an attribute.
     * 
     * @param context the current business object context
     * @param ordinalPosition the attribute ordinal position
     * @param value the attribute value
     */
    public void onBusObjAttribute(final BusObjContext context, final int ordinalPosition, final String value)
                                                                                          throws BusObjDocumentException,
                                                                                          IOException
    {
        // A null value writes nothing, because writeSimpleTag skips it.
        writeSimpleTag(context.getType(), context.getAttribute(ordinalPosition).getName(), value);
    }

    /**
     * Called at the start of a child definition.
     * 
     * @param context the current business object context
     * @param ordinalPosition the child ordinal position
     * @param childContext the child business object context or null if the child attribute has no dependent
     * @param count the number of child business objects
     */
    public void onBusObjChildDefinitionBegin(final BusObjContext context, final int ordinalPosition,
                                             final BusObjContext childContext, final int count)
                                                                                               throws BusObjDocumentException,
                                                                                               IOException
    {
        // A null child context writes nothing here, and onBusObjChildDefinitionEnd skips it too,
        // so the begin and end calls stay balanced.
        if (childContext != null)
        {
            openTag(getBoQName(context.getType(), childContext.getName()));
            // size is written only for more than one child; a count of 0 or 1 omits it.
            if (count > 1)
            {
                write(" size=\"" + count + "\"");
            }
            closeTag();
            ++m_indentLevel;
        }
    }

    /**
     * Called at the start of a child business object.
     * 
     * @param childContext the child business object context
     * @param index the child business object container index
     * @param verb the child business object verb
     * @param version the child business object version
     * @param delta indicates if this is a delta business object
     */
    public void onBusObjChildObjectBegin(final BusObjContext childContext, final int index, final String version,
                                         final String verb, final boolean delta) throws BusObjDocumentException,
                                                                                IOException
    {
        final String childType = childContext.getType();
        // The child element is named after its own type and qualified with that type's prefix.
        openTag(getBoQName(childType, childType));
        // Children never get a locale attribute; only the root carries one.
        writeBusObjInfo(version, verb, null, delta);
        closeTag();
    }

    /**
     * Called at the end of a child business object.
     * 
     * @param childContext the child business object context
     */
    public void onBusObjChildObjectEnd(final BusObjContext childContext) throws BusObjDocumentException,
                                                                       IOException
    {
        final String childType = childContext.getType();
        writeEndTag(getBoQName(childType, childType));
    }

    /**
     * Called at the end of a child definition.
     * 
     * @param context the current business object context
     * @param childContext the child business object context or null if the child attribute has no dependent
     */
    public void onBusObjChildDefinitionEnd(final BusObjContext context, final BusObjContext childContext)
                                                                                                         throws BusObjDocumentException,
                                                                                                         IOException
    {
        if (childContext != null)
        {
            // The level is decremented before the end tag so it lines up with its start tag.
            --m_indentLevel;
            writeEndTag(getBoQName(context.getType(), childContext.getName()));
        }
    }

    /**
     * Called at the end a Business Object definition.
     * 
     * @param context the current business object context
     */
    public void onBusObjDefinitionEnd(final BusObjContext context) throws BusObjDocumentException,
                                                                  IOException
    {
        // The level is decremented first so the root end tag is written at level 0, matching its
        // start tag.
        --m_indentLevel;
        writeEndTag(m_rootPrefix + ":" + context.getType());
    }

    private void writeBusObjInfo(final String version, final String verb, final String locale, final boolean delta)
                                                                                                                   throws BusObjDocumentException,
                                                                                                                   IOException
    {
        // "0.0.0" is treated as the default version and left out.
        if (!"0.0.0".equals(version))
        {
            write(" version=\"" + version + "\"");
        }
        // Verb and locale are left out when null or empty.
        if (verb != null && !"".equals(verb))
        {
            write(" verb=\"" + verb + "\"");
        }
        if (locale != null && !"".equals(locale))
        {
            write(" locale=\"" + locale + "\"");
        }
        if (delta)
        {
            write(" delta=\"true\"");
        }
    }

    private String getBoQName(final String type, final String name)
    {
        // This only works after onBusObjDefinitionBegin has filled m_boPrefixes.
        return (String) m_boPrefixes.get(type) + ":" + name;
    }

    /**
     * Outputs a single simple element with the given element name and text.
     */
    protected void writeSimpleTag(final String type, final String name, final String value) throws IOException
    {
        // null writes no element; "" writes an empty element such as <p:Name/>; any other text is
        // escaped.
        if (value != null)
        {
            final String qName = getBoQName(type, name);
            openTag(qName);
            if ("".equals(value))
            {
                // This completes the start tag that openTag left open.
                writeln("/>");
            }
            else
            {
                writeln(">" + normalize(value) + "</" + qName + ">");
            }
        }
    }

    /**
     * Writes an open tag.
     */
    protected void openTag(final String name) throws IOException
    {
        writeIndent();
        super.write("<" + name);
    }

    /**
     * Writes a close tag.
     */
    protected void closeTag() throws IOException
    {
        // This completes a start tag begun by openTag.
        writeln(">");
    }

    /**
     * Writes an end tag.
     */
    protected void writeEndTag(final String name) throws IOException
    {
        writeIndent();
        writeln("</" + name + ">");
    }

    /**
     * Writes the string, followed by a line separator if newlines are enabled.
     */
    protected void writeln(final String s) throws IOException
    {
        super.write(s);
        if (m_newline)
        {
            super.write(LINE_SEPARATOR);
        }
    }

    /**
     * Writes the indent for the current indent level.
     */
    protected void writeIndent() throws IOException
    {
        // The indent stays null until setOutputFormat is called, so by default no indentation is
        // written.
        if (m_indent != null)
        {
            for (int i = 0; i < m_indentLevel; ++i)
            {
                super.write(m_indent);
            }
        }
    }


    private static final char CHAR_LT = '<';
    private static final char CHAR_GT = '>';
    private static final char CHAR_AMP = '&';
    private static final char CHAR_QUOTE = '\"';
    private static final char CHAR_CR = '\r';
    private static final char CHAR_NL = '\n';

    private static final String ENTITY_LT = "&lt;";
    private static final String ENTITY_GT = "&gt;";
    private static final String ENTITY_AMP = "&amp;";
    private static final String ENTITY_QUOTE = "&quot;";
    /**
     * These give "&#13;" and "&#10;"; character references keep CR and LF in text from being
     * changed by the line-end normalization XML parsers apply.
     */
    private static final String ENTITY_CR = "&#" + Integer.toString(13) + ';';
    private static final String ENTITY_NL = "&#" + Integer.toString(10) + ';';

    /**
     * Escapes < > & " CR and LF, so "a<b" becomes "a&lt;b". The buffer is created only at the
     * first match, so text needing no escaping comes back as the same String instance.
     */
    private String normalize(final String s)
    {
        if (s == null)
        {
            return null;
        }

        final int len = s.length();
        StringBuffer buf = null;
        int lastIndex = 0;
        for (int i = 0; i < len; ++i)
        {
            final char ch = s.charAt(i);
            final String entity = ch == CHAR_LT ? ENTITY_LT : (ch == CHAR_GT ? ENTITY_GT : (ch == CHAR_AMP
                                                                                                            ? ENTITY_AMP
                                                                                                            : ch == CHAR_QUOTE
                                                                                                                            ? ENTITY_QUOTE
                                                                                                                            : ch == CHAR_CR
                                                                                                                                           ? ENTITY_CR
                                                                                                                                           : ch == CHAR_NL
                                                                                                                                                          ? ENTITY_NL
                                                                                                                                                          : null));
            if (entity != null)
            {
                if (buf == null)
                {
                    buf = new StringBuffer();
                }
                // Copies the run of plain characters between the previous match and this one.
                if (lastIndex < i)
                {
                    buf.append(s.substring(lastIndex, i));
                }
                buf.append(entity);
                lastIndex = i + 1;
            }
        }

        // Appends the plain text after the last escaped character, e.g. "b" in "a<b".
        if (buf != null && lastIndex < len)
        {
            buf.append(s.substring(lastIndex));
        }

        return buf == null ? s : buf.toString();
    }
}
