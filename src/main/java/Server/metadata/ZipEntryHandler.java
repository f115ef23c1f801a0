/*
 * Entry callback like DeployContentHandler, but fed a ZipInputStreamReader; it may reject the
 * entry with UnsupportedZipEntryException.
 */
package Server.metadata;

import PrineVel.Exceptions.UnsupportedZipEntryException;
import PrineVel.io.ZipInputStreamReader;

/**
 * Reads the current entry of a repository archive.
 */
public interface ZipEntryHandler
{
    void read( ZipInputStreamReader zipInput, XmlZipEntry entry ) throws UnsupportedZipEntryException;
}
