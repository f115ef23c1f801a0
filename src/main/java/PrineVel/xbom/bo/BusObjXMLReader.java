/*
 * Replays an XML business object document as BusObjHandler events, checked against the schema.
 * read() installs this object as the SAX content handler, and startElement and endElement then
 * decide from the current Context whether an element opens the root object, a child object in a
 * group, a data attribute or a nested child group. The parent's Context is pushed on
 * m_contextStack when a child group opens and popped when its wrapping element closes.
 * m_currentTag and m_buf collect a data attribute's text between its start and end tags.
 */
package PrineVel.xbom.bo;

import PrineVel.dom.XMLReader;
import PrineVel.xbom.BusObjDocumentException;
import PrineVel.xbom.bx.BusObjSpecConstants;
import PrineVel.xbom.model.BusObjSchema;
import PrineVel.xbom.model.BusObjSpecAttribute;
import PrineVel.xbom.model.BusObjSpecDefinition;

import java.io.IOException;
import java.io.Reader;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

//
// Business Object parsing using BusObj Handler
//
public class BusObjXMLReader
    extends DefaultHandler
    implements BusObjSpecConstants
{

    // Static Vars
    private final static String copyright = "(C) Copyright Acme Widgets 1997, 2003.";

    private final boolean m_debug = false;

    // Instance Vars
    private final BusObjSchema m_bsDir;
    private final BusObjHandler m_delegate;

    // Parsing data
    private Stack m_contextStack = new Stack();
    /**
     * Context of the group being read; it is null before the root starts and again after it ends,
     * which makes endElement ignore anything later.
     */
    private Context m_currentContext;
    private String m_currentTag;
    /**
     * SAX may deliver one attribute's text in several characters calls, so the text is appended
     * here and cleared after each attribute.
     */
    private StringBuffer m_buf = new StringBuffer();

    /**
     * State for one group of same-type objects under one attribute; the root forms a group of size
     * one.
     */
    static class Context
    {
        private final BusObjContext m_boContext;
        private final int m_groupSize;
        private final String m_uri;
        /**
         * Next attribute ordinal to fill in the open object, or -1 when no object of the group is
         * open, as at construction and after end().
         */
        private int m_position = -1;
        /**
         * Number of closed objects in the group; it is the index of the next child object and must
         * equal the group size when the group closes.
         */
        private int m_count;

        Context(String uri,
                String name,
                BusObjSpecDefinition bs,
                int groupSize)
        {
            m_boContext = new BusObjContext(bs, name);
            m_groupSize = groupSize;
            m_uri = uri;
        }

        String getURI()
        {
            return m_uri;
        }

        int getGroupSize()
        {
            return m_groupSize;
        }

        BusObjContext getBusObjContext()
        {
            return m_boContext;
        }

        int getPosition()
        {
            return m_position;
        }

        void incPosition()
        {
            m_position++;
        }

        void begin()
        {
            m_position = 0;
        }

        void end()
        {
            m_position = -1;
            m_count++;
        }

        int getCount()
        {
            return m_count;
        }
    }

    // Constructor
    public BusObjXMLReader(BusObjSchema bsDir, BusObjHandler delegate) {
	// Save our args
	m_bsDir = bsDir;
	m_delegate = delegate;
    }

    public void read(Reader input)
	throws BusObjDocumentException, IOException, SAXException 
    {
        XMLReader docReader = null;
        try 
        {
            docReader = XMLReader.getInstance();
            docReader.setContentHandler(this);

            docReader.parse(new InputSource(input));
        } 
        finally 
        {
            if (docReader != null) 
            {
                // Runs in finally, so the reader is released whether parse returns or throws.
                docReader.release();
                docReader = null;
            }
        }
    }

    public void startDocument()
        throws SAXException
    {
        // Clears state an earlier, possibly aborted, parse may have left, so one reader can parse
        // several documents.
        m_contextStack.clear();
        m_currentContext = null;
        m_currentTag = null;
        m_buf.setLength(0);
    }

    public void startElement(String uri, String localName, String qName, 
                             Attributes attributes) throws SAXException
    {
        try 
        {
            if (m_currentContext == null) 
            {

                // The root element's namespace must equal the URI the schema gives for its name.
                if (!m_bsDir.getBusObjSpecURI(localName).equals(uri))
                    throw new BusObjDocumentException("Incorrect business object URI: " + uri);

	        // Build our Initial BusObjContext
                BusObjSpecDefinition bs = m_bsDir.getBusObjSpecDefinition(localName);
                m_currentContext = new Context(uri, localName, bs, 1);
                beginBusObj(attributes, true);
                return;
            }
        
            // A negative position means no object in this group is open, so this element starts
            // the group's next child object and must carry the group's URI.
            if (m_currentContext.getPosition() < 0) 
            {

                if (!m_currentContext.getURI().equals(uri))
                    throw new BusObjDocumentException("Incorrect child business object URI: " + uri);

                beginBusObj(attributes, false);
                return;
            }
        
            BusObjContext boContext = m_currentContext.getBusObjContext();

            // Otherwise the element is an attribute of the open object, found by its element name.
            BusObjSpecAttribute attr = boContext.getAttribute(localName);

            // send null for all skipped attributes before this attribute
            for (int pos = m_currentContext.getPosition(); pos < attr.getOrdinalPosition(); pos++) 
            {
                // Attributes between the current position and this one had no element, so each
                // gets an empty child definition or a null value; for example, at position 1 with
                // an element for ordinal 3, ordinals 1 and 2 are reported and the position becomes
                // 3.
                BusObjSpecAttribute a = boContext.getAttribute(pos);
                if (a.isBusObj()) 
                {
                    m_delegate.onBusObjChildDefinitionBegin(boContext, pos, null, 0);
                    m_delegate.onBusObjChildDefinitionEnd(boContext, null);
                }
                else 
                {
                    m_delegate.onBusObjAttribute(boContext, pos, null);
                }
                m_currentContext.incPosition();
            }
        
            // define child context
            if (attr.isBusObj()) 
            {
                // The parent is saved with its position still on this attribute; it advances only
                // when the wrapping element closes in endElement.
                m_contextStack.push(m_currentContext);
                String type = attr.getTypeDesc();
                // The child group takes the URI the schema gives for the attribute's type, and its
                // size comes from the element's size attribute.
                m_currentContext = beginChildContext(m_bsDir.getBusObjSpecURI(type),
                                                     localName, type, 
                                                     attributes.getValue("size"));
                return;
            }
        
            m_currentTag = localName;
        } 
        catch (Exception e) 
        {
            // Schema and handler failures are wrapped so they pass through the SAX parser.
            throw new SAXException(e);
        }
    }

    // begin a business object
    public void beginBusObj(Attributes attributes, boolean topLevel)
	throws BusObjDocumentException, IOException
    {
	// get attributes
        String version = attributes.getValue("version");
        String v = (version == null) ? "0.0.0" : version;        

        String locale = attributes.getValue("locale");
        String verb = attributes.getValue("verb");
        // A missing version is reported as "0.0.0", and delta is true only for the exact text
        // "true", so "TRUE" or no value gives false.
        boolean delta = "true".equals(attributes.getValue("delta"));

        BusObjContext boContext = m_currentContext.getBusObjContext();

        // check verb
        if (verb != null) 
        {
            // Only a non-null verb is looked up in the definition; the returned value is not used.
            boContext.getBusObjDefinition().getVerb(verb);
        }

        // Only the root passes the locale; a child object gets its group's current count as index,
        // so the first object is index 0.
        if (topLevel) 
        {
            // begin Business Object Definition
            m_delegate.onBusObjDefinitionBegin(boContext,
                                               v, verb, locale, delta);
        } 
        else 
        {
            // begin child business object
            m_delegate.onBusObjChildObjectBegin(boContext, m_currentContext.getCount(),
                                                v, verb, delta);
        }

        m_currentContext.begin();
    }

    // begin a child context
    public Context beginChildContext(String uri,
                                     String boName,
                                     String boType,
                                     String sGroupSize)
	throws BusObjDocumentException, IOException
    {

        // The group size stays 1 when size is absent or not an integer; for example, size="3"
        // gives 3 and size="x" gives 1.
        int groupSize = 1;
        if (sGroupSize != null) 
        {
            try
            {
              groupSize = Integer.parseInt(sGroupSize);
            } 
            catch (NumberFormatException e) 
            {}
        }

	// Lookup our matching business object spec
	BusObjSpecDefinition bs = m_bsDir.getBusObjSpecDefinition(boType);

        // The child definition is announced against the parent's current position, which after the
        // fill loop in startElement equals the attribute's ordinal.
        Context context = new Context(uri, boName, bs, groupSize);

	// Start definition of new child
	m_delegate.onBusObjChildDefinitionBegin(m_currentContext.getBusObjContext(),
						m_currentContext.getPosition(),
                                                context.getBusObjContext(),
						groupSize);

        return context;
    }

    public void characters(char[] ch, int start, int length)
        throws SAXException
    {
        // Text outside an open data attribute, such as whitespace between elements, is dropped.
        if (m_currentTag != null) 
        {
           m_buf.append(ch, start, length);    
        }
    }
 
    public void endElement(String uri, String localName, String qName)
        throws SAXException
    {
        if (m_currentContext == null) 
        {
            return;
        }

        try 
        {
        
            BusObjContext boContext = m_currentContext.getBusObjContext();

            // An end tag outside the current group's namespace is the element wrapping the group,
            // so the group finishes here.
            if (!m_currentContext.getURI().equals(uri)) 
            {
                // For example, size="2" with only one child object closed fails here.
                if (m_currentContext.getCount() != m_currentContext.getGroupSize())
                    throw new BusObjDocumentException("Incorrect group size for: " + boContext.getName());

                if (!m_contextStack.isEmpty()) 
                {
                    Context childContext = m_currentContext;
                    // After popping, the end event names the parent's context and the finished
                    // group, and the parent's position moves past the child attribute.
                    m_currentContext = (Context) m_contextStack.pop();
                    m_delegate.onBusObjChildDefinitionEnd(m_currentContext.getBusObjContext(), boContext);
                    m_currentContext.incPosition();
                } 
                else 
                {
                    // With no parent left, the finished group was the root's, so the whole
                    // definition ends.
                    m_delegate.onBusObjDefinitionEnd(boContext);
                    m_currentContext = null;
                }
                return;
            } 
            
            // The top-level element shares its context's URI, so its end is detected here.
            if (m_currentTag == null
                && m_contextStack.isEmpty())
            {
                m_delegate.onBusObjDefinitionEnd(boContext);
                m_currentContext = null;
                return;
            }

            // An end tag named like the context's type closes one child object; end() resets the
            // position to -1 and raises the count, so the next element starts the following
            // object.
            if (m_currentTag == null 
                && boContext.getType().equals(localName)) 
            {
                m_delegate.onBusObjChildObjectEnd(boContext);
                m_currentContext.end();
                return;
            }

            if (m_currentTag != null
                && m_currentTag.equals(localName)) 
            {
                // The collected text is sent at the current position, so <Name>abc</Name> sends
                // "abc" and an empty element sends "" rather than null.
                m_delegate.onBusObjAttribute(m_currentContext.getBusObjContext(),
                                             m_currentContext.getPosition(),
                                             m_buf.toString());
                m_currentContext.incPosition();
                m_buf.setLength(0);
                m_currentTag = null;
            }
        } 
        catch (Exception e) 
        {
            throw new SAXException(e);
        }
    }
}
