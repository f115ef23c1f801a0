/*
 * Reads zip entries one at a time. hasNext advances to the next entry and stores it, next returns
 * that stored entry, and a read method then consumes its data. Both bulk reads close and clear the
 * entry, so another read throws until hasNext is called again. getEntry scans forward for a named
 * entry.
 */
package PrineVel.io;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipInputStream;

public class ZipInputStreamReader extends InputStream
{	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

	private ZipEntry m_zipEntry;
	private ZipInputStream m_zis;
	private static final int OUTPUT_BUFLEN = 8192;

	public ZipInputStreamReader(ZipInputStream data)
	{	m_zis = data;

		if(m_zis != null)
			return;

		// A null stream is replaced by an empty archive, so hasNext returns false at once.
		byte[] buf = new byte[0];
		InputStream is = new ByteArrayInputStream(buf);
		m_zis = new ZipInputStream(is);
	}

	public final boolean hasNext()
	{	if(m_zis == null)
			return false;

		try
		{	m_zipEntry = m_zis.getNextEntry();
		}
		catch(IOException e)
		{	return false;
		}

		return (m_zipEntry != null);
	}

	public final ZipEntry next() throws ZipException, IOException
	{
		return m_zipEntry;
	}

	public final int read(OutputStream out)
		throws IOException
	{	if(m_zipEntry == null)
			throw new IOException("No zip entries available");

		int done = 0;
		byte[] buf = new byte[OUTPUT_BUFLEN];
		int entrySize = 0;

		try
		{	while(m_zis.available() == 1)
				while((done = m_zis.read(buf, 0, buf.length)) > -1)
				{	out.write(buf, 0, done);
					entrySize += done;
				}
		}
		finally
		{	m_zipEntry = null;
			m_zis.closeEntry();
		}
		return entrySize;
	}

	public final int read(byte[] buf, int offset, int length)
		throws IOException
	{	if(m_zipEntry == null)
			throw new IOException("No zip entries available");

		int done = 0;
		int off = offset;
		int len = length;
		int entrySize = 0;
		try
		{	// stop once the caller's buffer is full
			// At most length bytes are read. For example, length 100 on a 300-byte entry returns
			// 100, and closeEntry discards the other 200.
			while(m_zis.available() == 1 && entrySize < length)
				while(len > 0 && (done = m_zis.read(buf, off, len)) > -1)
				{	off += done;
					len -= done;
					entrySize += done;
				}
		}
		finally
		{	m_zipEntry = null;
			m_zis.closeEntry();
		}
		return entrySize;
	}

	public int read() throws IOException
	{	if(m_zipEntry == null)
			throw new IOException("No zip entries available");

		// Unlike the bulk reads, this keeps the entry current and returns -1 at its end.
		return m_zis.read();
	}

	public final byte[] getEntry(String name) throws IOException
	{	while(hasNext())
			if(m_zipEntry.getName().equals(name))
			{	ByteArrayOutputStream out = new ByteArrayOutputStream(OUTPUT_BUFLEN);
				read(out);
				return out.toByteArray();
			}
			else
				m_zis.closeEntry();

		return null;
	}

	public void close() throws IOException
	{	m_zis.close();
		m_zipEntry = null;
	}
}
