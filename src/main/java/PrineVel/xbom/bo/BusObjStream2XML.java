package PrineVel.xbom.bo;

import PrineVel.xbom.BusObjDocumentException;
import PrineVel.xbom.model.BusObjSchema;

import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;

/**
 * Reads a BOBX document from a stream and writes it out as indented XML.
 *
 */

public class BusObjStream2XML
{
    private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";

	private final BusObjStreamReader m_reader;

	public BusObjStream2XML(BusObjSchema bsDir, Writer output)
	{
		BusObjXMLWriter writer = new BusObjXMLWriter(bsDir, output);
		// Output is indented with two spaces per level.
		writer.setOutputFormat("  ", true);

		// The reader drives the XML writer's callbacks directly, so XML is written while the
		// stream is read.
		this.m_reader = new BusObjStreamReader(bsDir, writer);
	}

	/**
	 * @param input Stream for reading BOBX binary document
	 * @exception BusObjDocumentException
	 * @exception IOException
	 */
	public void transform(InputStream input) throws BusObjDocumentException, IOException
	{
		this.m_reader.read(input);
	}
}
