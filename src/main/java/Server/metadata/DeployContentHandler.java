/*
 * Callback handed the open zip stream together with the XmlZipEntry that describes the current
 * entry; it may reject the entry or hit a text-encoding failure.
 */
package Server.metadata;

import PrineVel.Exceptions.UnsupportedZipEntryException;

import java.io.UnsupportedEncodingException;
import java.util.zip.ZipInputStream;

/**
 * Reads the current entry of a deployment package.
 */
public interface DeployContentHandler
{
    void read( ZipInputStream zipStream, XmlZipEntry entry )
        throws UnsupportedZipEntryException, UnsupportedEncodingException;
}
