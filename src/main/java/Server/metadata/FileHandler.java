/*
 * Copies all bytes of the current zip entry into memory and stores them on the XmlZipEntry,
 * turning an IOException into an IllegalStateException.
 */
package Server.metadata;

import PrineVel.Exceptions.UnsupportedZipEntryException;
import PrineVel.metadata.client.ReposAPIConstants;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.zip.ZipInputStream;

// Reads the raw contents of a zip entry and stores them in the entry.
public class FileHandler implements DeployContentHandler,ReposAPIConstants 
{
    private static final String copyright = "(C) Copyright Acme Software 1997, 2003.";
    private final int OUTPUT_BUFLEN = 8192;
    
    public void read(ZipInputStream in, XmlZipEntry entry) 
    	        throws UnsupportedZipEntryException, UnsupportedEncodingException 
    {
        ByteArrayOutputStream sink = new ByteArrayOutputStream(OUTPUT_BUFLEN);

        try 
        {
            int done = 0;
            // Read the binary contents of the entry
            byte[] buf = new byte[8192];
            // ZipInputStream.available() returns 1 until the current entry reaches its end, then
            // 0. The inner loop reads until read() returns -1, at the end of the entry.
            while (in.available() == 1) 
            {
                while((done = in.read(buf, 0, buf.length)) > -1)
                    sink.write(buf, 0, done);
            }
        } 
        catch (IOException e) 
        {
            throw new IllegalStateException(e.getMessage());
        }

        entry.setData(sink.toByteArray());
    }
}
