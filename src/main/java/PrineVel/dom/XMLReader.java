/*
 * Wraps a SAX parser built from the Xerces parser class, with external general and parameter
 * entities turned off, and recycles these wrappers through a shared pool. getInstance reuses a
 * released instance when one is still reachable and otherwise builds a new one, while release
 * hands an instance back.
 */
package PrineVel.dom;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.LinkedList;

import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.XMLReaderFactory;

public class XMLReader
{ 

  private static final String copyright =
    "(C) Copyright Acme Software 1997, 2003.";

  private final static String CLASS_SAX_PARSER = "org.apache.xerces.parsers.SAXParser";

  // pool for available instances
  private static final LinkedList m_objectPool =
        new LinkedList();

  private final org.xml.sax.XMLReader m_reader;

  private XMLReader(org.xml.sax.XMLReader reader)
  {
    m_reader = reader;
  }

  public static XMLReader getInstance() throws org.xml.sax.SAXException
  {
    synchronized(m_objectPool)
    {
      // Pool entries are weak references that the garbage collector may clear, so cleared entries
      // are dropped here and the loop tries the next one.
      while (!m_objectPool.isEmpty())
      {
        WeakReference ref = (WeakReference)m_objectPool.removeFirst();
        XMLReader instance = (XMLReader)ref.get();
        if (instance != null) return instance;
      }
    }
    org.xml.sax.XMLReader reader = XMLReaderFactory.createXMLReader(CLASS_SAX_PARSER);
    // do not resolve external entities
    reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
    reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    return new XMLReader(reader);
  }

  public void setContentHandler(ContentHandler cnt)
  {
    m_reader.setContentHandler(cnt);
  }

  public void parse(InputSource input) throws IOException, org.xml.sax.SAXException
  {
    m_reader.parse(input);
  }

  public void release()
  {
    synchronized(m_objectPool)
    {
      // A later getInstance may hand this same instance to another caller, so the releasing caller
      // must stop using it.
      m_objectPool.addLast(new WeakReference(this));
    }
  }

}
