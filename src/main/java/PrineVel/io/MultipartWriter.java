/*
 * Writes a multipart/related MIME stream to a character writer. A caller runs startDocument once
 * to emit the top-level headers, then writes each part with writeXMLContent, whose body comes from
 * a MultipartContent callback, or writeBlobContent, which Base64-encodes a serialized Java object.
 * Subclasses define that sequence in writeMultipart. A DOM builder is fetched lazily for
 * createDocument and released by close.
 */
package PrineVel.io;

import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.dom.DOMBuilder;
import PrineVel.dom.DOMException;
import PrineVel.dom.Document;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.Writer;
import java.util.Calendar;

public abstract class MultipartWriter extends LineWriter
{	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

	public static final String  MIME_KEY_CONTENT_TYPE = "Content-Type:";
		public static final String MIME_SUBKEY_CONTENT_BOUNDARY = "boundary";	
		public static final String MIME_SUBKEY_CONTENT_START = "start";

	public static final String MIME_KEY_CONTENT_ID = "Content-ID:";
	public static final String MIME_KEY_CONTENT_DESC = "Content-Description:";
	public static final String MIME_KEY_ENCODING = "Content-Transfer-Encoding:";
		public static final String MIME_VAL_ENCODING_BINARY = "binary";
		public static final String MIME_VAL_ENCODING_BLOB = "base64";
		public static final String MIME_VAL_ENCODING_XML = "8bit";

	/**
	 * The boundary is chosen once per writer from random numbers and the time, and every delimiter
	 * line is built from it.
	 */
	private final String     m_mimeBoundary;
	private final String     m_mimeBoundaryBeg;
	/**
	 * This is the same delimiter with two trailing dashes, which each part method writes after its
	 * body.
	 */
	private final String     m_mimeBoundaryEnd;
	private final String     m_primaryCid;

	private DOMBuilder       m_builder;

	public MultipartWriter(Writer out, String primaryCid)
	{	super(out);

		m_primaryCid = primaryCid;

		// This must run before the two derived final fields, which concatenate it.
		m_mimeBoundary = generateBoundary();
		m_mimeBoundaryBeg = "--" + m_mimeBoundary;
		m_mimeBoundaryEnd = m_mimeBoundaryBeg + "--";
	}

	public abstract void writeMultipart()
		throws InterchangeExceptions, IOException;

	public String getPrimaryCid()
	{	return m_primaryCid;
	}

	public Document createDocument()
		throws DOMException
	{	if(m_builder == null)
			m_builder = DOMBuilder.getInstance();

		return m_builder.newDocument();
	}

	public void close()
		throws IOException
	{	if(m_builder != null)
		{	m_builder.release();
			// Clearing the field makes a createDocument after close fetch a new builder instead of
			// reusing the released one.
			m_builder = null;
		}

		super.close();
	}

//---------------------------------------------------------
// Support methods for multipart MIME processing.
//---------------------------------------------------------–

	public void startDocument()
		throws InterchangeExceptions, IOException
	{
		writeln("MIME-Version: 1.0");
		writeln(MIME_KEY_CONTENT_TYPE + " multipart/related;");
		// The boundary is written without quotes, and the semicolon continues the Content-Type
		// header onto the start line.
		write("        " + MIME_SUBKEY_CONTENT_BOUNDARY + "=");
		write(m_mimeBoundary);

		writeln(";");
		write("        " + MIME_SUBKEY_CONTENT_START + "=\"<");
		write(m_primaryCid);
		writeln(">\"");

		writeln();
	}

	public void writeXMLContent(String cid, MultipartContent content)
		throws InterchangeExceptions, IOException
	{	writeln(m_mimeBoundaryBeg);
		writeln(MIME_KEY_CONTENT_TYPE + " text/xml; charset=UTF-8;");
		writeln(MIME_KEY_ENCODING + " " + MIME_VAL_ENCODING_XML);
		writeCid(cid);

		// The content writes its XML body straight into this writer, between the part headers and
		// the delimiter.
		content.writeMultipartBlock(this);

		writeln(m_mimeBoundaryEnd);
		writeln();
	}

	public void writeBlobContent(String cid, Serializable content)
		throws IOException
	{	writeln(m_mimeBoundaryBeg);
		writeln(MIME_KEY_CONTENT_TYPE + " application/java;");
		writeln(MIME_KEY_ENCODING + " " + MIME_VAL_ENCODING_BLOB);
		writeCid(cid);

		Base64Encoder bn = new Base64Encoder(this);
		ObjectOutputStream out = new ObjectOutputStream(bn);
		out.writeObject(content);
		// This pushes the buffered serialized bytes through the encoder before the delimiter, and
		// the writeln puts the delimiter on a fresh line.
		out.flush();
		writeln();
		writeln(m_mimeBoundaryEnd);
		writeln();
	}

	private void writeCid(String cid)
		throws IOException
	{	write(MIME_KEY_CONTENT_ID + " <");
		write(cid);
		writeln(">");
		// A blank line separates the part headers from the body.
		writeln();
	}

	private String generateBoundary()
	{	Calendar t = Calendar.getInstance();

		// Each Math.round(Math.random()*1000) gives 0 to 1000. With draws 512, 7, 999 and 40 at
		// 14:05:09, the result is ------------MIME_boundary512147D5999E940F.
		return new StringBuffer()
			.append("------------MIME_boundary")
			.append(Math.round(Math.random() * 1000))
			.append(t.get(Calendar.HOUR_OF_DAY))
			.append(Math.round(Math.random() * 1000))
			.append("D")
			.append(t.get(Calendar.MINUTE))
			.append(Math.round(Math.random() * 1000))
			.append("E")
			.append(t.get(Calendar.SECOND))
			.append(Math.round(Math.random() * 1000))
			.append("F").toString();
	}

}
