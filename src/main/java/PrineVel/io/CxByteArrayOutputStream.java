/*
 * A ByteArrayOutputStream that hands out its backing array and fill count without copying, and can
 * wrap the written bytes in a ByteArrayInputStream. Only the first getCount() bytes of
 * getByteArray() hold data; the rest is spare capacity.
 */
package PrineVel.io;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * Byte array output stream that exposes its internal buffer.
 */
public class CxByteArrayOutputStream extends ByteArrayOutputStream {
  @SuppressWarnings("unused")
  private static final String copyright =
      "(C) Copyright Sample Vendor 1997, 2003.";

  private static final int OUTPUT_BUFLEN = 512;

  /**
   * Creates a new byte array output stream. The buffer capacity is initially
   * 512 bytes, though its size increases if necessary.
   */
  public CxByteArrayOutputStream() {
    this(OUTPUT_BUFLEN);
  }

  /**
   * Creates a new byte array output stream, with a buffer capacity of the
   * specified size, in bytes.
   *
   * @param size
   *          the initial size.
   * @exception IllegalArgumentException
   *              if size is negative.
   */
  public CxByteArrayOutputStream(final int size)
      throws IllegalArgumentException {
    super(size);
  }

  /**
   * Get the byte array
   *
   * @return a byte array
   */
  public byte[] getByteArray() {
    // Returns the live array: writes within capacity change what the caller holds, and growth
    // replaces buf so a held reference stops seeing newer bytes.
    return this.buf;
  }

  /**
   * Get the buffer pointer
   *
   * @return an integer for the byte array pointer
   */
  public int getCount() {
    return this.count;
  }

  /**
   * Get a ByteArrayInputStream constructed from this output stream.
   *
   * @return an input stream containing this output stream's data.
   */
  public ByteArrayInputStream toByteArrayInputStream() {
    // The input stream shares buf and covers exactly the count bytes written so far; if this
    // stream later grows, the input stream stays on the old array.
    return new ByteArrayInputStream(this.buf, 0, this.count);
  }
}
