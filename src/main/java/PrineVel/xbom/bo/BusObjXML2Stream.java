/*
 * Chains a BusObjXMLReader to a BusObjStreamWriter, so transform parses an XML business object
 * document against the schema and prints its event trace to out.
 */
package PrineVel.xbom.bo;

import PrineVel.xbom.BusObjDocumentException;
import PrineVel.xbom.model.BusObjSchema;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;

import org.xml.sax.SAXException;

public class BusObjXML2Stream
{

    // Static Variables

    private final static String copyright = "(C) Copyright Acme Widgets 1997, 2003.";

    // Instance Variables
    private final BusObjXMLReader m_reader;

    public BusObjXML2Stream(BusObjSchema bsDir, OutputStream out) {
	m_reader = new BusObjXMLReader(bsDir, new BusObjStreamWriter(out));
    }

    public void transform(Reader input)
           throws BusObjDocumentException,
                  IOException,
                  SAXException {
      
        // Each call parses one whole document with the same reader.
        m_reader.read(input);
    }
}
