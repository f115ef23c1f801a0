package PrineVel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * This class provides the methods for creating zipped data input
 * and output streams, and the methods for adding a zip entry to it.
 *
 * To add a new entry to the zipped data, invoke the <code>compressEntity</code> method.
 * For example, to zip a byte content, where "TextFile.txt" is the entry name (also
 * the name of the file when unzipped), and "ThisIsMyFile" is the byte content
 * of the zipped data.
 *
 *
 * For example,
 *             ZipIO zio = new ZipIO();
 *             zio.compressEntity("TextFile.txt", "ThisIsMyFile".getBytes());
 *             byte[] zipped = zio.getcompressedData();
 *             ...
 *       ... or you can zip individual entries right away
 *             byte[] outbyte = ZipIO.compressData("TextFile.txt", "ThisIsMyFile".getBytes());
 *
 *
 * To unzip the data, create new ZipIO with zipped data.
 * then, invoke <code>hasMoreEntry</code> method. This method allows you to iterate
 * the zip entries.
 *
 * Invoke <code>nextEntry()</code> method to retrieve the actual byte content.
 *
 * For example,
 *     ZipIO zio = new ZipIO(zippedData_b);
 *    while (zio.hasMoreEntry()) {
 *           byte[] contentOfFile = zio.nextEntry();
 *           ...
 *   }
 *         ... or you can unzip the first entry right away
 *               byte[] contentOfFile = ZipIO.unCompress(zippedData_b);
 *
 *
 * @see java.util.zip.ZipOutputStream
 * @see java.util.zip.ZipInputStream
 *
 */

public class       ZipIO{
   /**
    * Stream reads and writes decode and re-encode bytes through this charset. Each of its 256 byte
    * values maps to one char and back, so the content bytes come through unchanged.
    */
   private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";
   private static final String ZIP_ENCODING ="8859_1";
   private byte[] m_compressedContent;
   private ZipEntry m_zipEntry;
   private ZipInputStream m_zis;
   private ByteArrayOutputStream m_bos;
   private ZipOutputStream m_zos;

   /**
    * Entries are always stored compressed. Before compressEntity is called the output stream holds
    * no bytes, so getcompressedData returns an empty array.
    */
   public ZipIO() {
      m_bos = new ByteArrayOutputStream();
      m_zos = new ZipOutputStream(m_bos);
      m_zos.setMethod(ZipOutputStream.DEFLATED);
   }

   /**
    * The no-arg constructor runs first, so a reader also carries an unused, empty output archive.
    */
   public ZipIO( byte[] compressedContent) {
      this();
      setCompressedData(compressedContent);
   }

   /**
    *  retrieves the byte array of compressed data
    */
   public final byte[] getcompressedData() {
      if ( m_bos == null) return null;
      if ( m_bos.size() > 0) {
         // Writes the central directory once all entries have been added.
         try {
            m_zos.finish();
         } catch ( IOException e) {
            return null;
         }
      }
      byte[] compressedContent = m_bos.toByteArray();
      return compressedContent;
   }
   /**
    * Sets the compressed content whose entries are read by
    * <code>hasMoreEntry</code> and <code>nextEntry</code>.
    */
   public final void setCompressedData(byte[] compressedContent) {
       // Builds a new entry reader, so iteration starts again at the first entry of this content.
       m_compressedContent = compressedContent;
       InputStream in = new ByteArrayInputStream(m_compressedContent);
       m_zis = new ZipInputStream(in);
   }

   /**
    *  compress the given uncompressed content into one zip entry with the given zip entry name.
    *@param entryName the name of the zip entry
    *@param unCompressedContent the data to be compressed
    *
    *  set the compressed byte array to the compressedData.
    */
   public final void compressEntity(String entryName, byte[] unCompressedContent) throws IOException {
         ZipEntry zipEntry = new ZipEntry(entryName);
         zipEntry.setSize(unCompressedContent.length);
         m_zos.putNextEntry(zipEntry);
         m_zos.write(unCompressedContent);
         m_zos.closeEntry();
         // The central directory is written by getcompressedData, so further entries can follow.
   }
   /**
    *  uncompresses (inflates) the first entry of the given zip data.
    *@param inByte the source zip data
    *@return the unzipped byte array, or null if there is no entry
    */
   public static final byte[] unCompress( byte[] inByte) throws IOException {


      // Only the first entry is read. The stream is closed before returning.
      byte[] out = null;
      InputStream in = new ByteArrayInputStream(inByte);

      ZipInputStream zis = new ZipInputStream(in);
      ZipEntry ze = null;
      ze = zis.getNextEntry();
      if (ze == null) {
         return out;
      }
      int size = (int) ze.getSize();
      // Content is read in 1024-byte chunks whatever the entry size is. ZipInputStream reports -1
      // when the header does not carry the size.
      size = 1024;

      out = new byte[size];

      StringBuffer sBuf = new StringBuffer();

      int read;
      // Here -1 marks the end of the current entry, not of the whole archive.
      while ((read = zis.read(out)) > -1) {

         String s = new String(out, 0, read, ZIP_ENCODING);
         sBuf.append(s);
      }

      zis.close();

      return sBuf.toString().getBytes(ZIP_ENCODING);

   }

   /**
    *  zip data in byte format with an entry.
    *@param entryName zip entry name
    *@param unCompressedContent the data to be zipped up
    *@return zipped data
    */
   public final static byte[] compressData(String entryName, byte[] unCompressedContent) throws IOException {
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      ZipOutputStream zos = new ZipOutputStream(bos);
      zos.setMethod(ZipOutputStream.DEFLATED);

      ZipEntry zipEntry = new ZipEntry(entryName);
      zipEntry.setSize(unCompressedContent.length);
      zos.putNextEntry(zipEntry);
      zos.write(unCompressedContent);
      zos.closeEntry();
      zos.finish();
      byte[] compressedContent = bos.toByteArray();
      return compressedContent;
   }

   /**
    * Returns the byte array of uncompressed content of the current entry.
    *
    *  preconditions: the current entry is pointing at the one to be extracted
    *
    */
   public final byte[] nextEntry() throws IOException  {

      byte[] out = null;
      // hasMoreEntry must have returned true first. Calling this twice for one entry returns an
      // empty array the second time.
      if( m_zis == null || m_zipEntry ==null ) return null;

      int size = (int) m_zipEntry.getSize();
      size = 1024;

      out = new byte[size];

      StringBuffer sBuf = new StringBuffer();

      int read;
      while ((read = m_zis.read(out)) > -1) {

         String s = new String(out, 0, read, ZIP_ENCODING);
         sBuf.append(s);
      }

      return sBuf.toString().getBytes(ZIP_ENCODING);
   }

   /**
    * Positions the current entry one forward.
    * Returns false if there is no further entry or it cannot be read.
    */
    public final boolean hasMoreEntry() {
      if (m_compressedContent == null) {
         return false;
      }
      if( m_zis == null ) return false;

      try {
         // Moves to the next entry and skips any unread rest of the current one. A read failure is
         // reported as no further entry.
         m_zipEntry = m_zis.getNextEntry();
      } catch ( IOException e) {
            return false;
      }
      if( m_zipEntry == null) return false;
      return true;
   }
}
