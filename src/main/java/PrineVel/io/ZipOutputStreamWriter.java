/*
 * Writes entries to a ZipOutputStream set to DEFLATED compression, either whole through writeEntry
 * or byte by byte into whichever entry is open.
 */
package PrineVel.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipOutputStreamWriter extends OutputStream
{	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

	private ZipOutputStream m_zos;

	public ZipOutputStreamWriter() throws IOException
	{	this(new ZipOutputStream(new ByteArrayOutputStream()));
	}

	public ZipOutputStreamWriter(ZipOutputStream zos) throws IOException
	{	setOutputStream(zos);
	}

	/**
	 * Rejecting null means m_zos is set once either constructor returns.
	 */
	public final void setOutputStream(ZipOutputStream zos) throws IOException
	{	if(zos == null)
			throw new IOException("null Zip output stream specified");

		m_zos = zos;
		m_zos.setMethod(ZipOutputStream.DEFLATED);
	}

	public final void writeEntry(ZipEntry entry, byte[] data, int len)
		throws IOException
	{	entry.setSize(len);

		m_zos.putNextEntry(entry);
		m_zos.write(data, 0, len);
		m_zos.closeEntry();
	}

	public void write(int b) throws IOException
	{	if(m_zos == null)
			throw new IOException("OutputStream is null");

		m_zos.write(b);
	}

	public final void close() throws IOException
	{	m_zos.close();
	}
}
