/*
 * Encodes the bytes written to it as Base64 characters on a Writer. write() collects bytes in
 * m_buf, and on every third byte encodePiece maps them to four characters in m_output. writeOutput
 * then sends those characters and counts the group in m_count, so a LINE_FEED follows every
 * twentieth group. flush and close encode a partial group with '=' padding, and close also ends
 * the text with a line feed and closes the writer.
 */
package PrineVel.io;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;

/**
 * Output stream that writes its bytes Base64 encoded to a writer.
 */
public class Base64Encoder extends OutputStream implements Base64Constants {
  @SuppressWarnings("unused")
  private static final String copyright =
      "(C) Copyright Sample Vendor 1997, 2003.";

  /**
   * Counted in four-character groups, so a full line holds 80 characters.
   */
  private static final int LINE_WIDTH = 20;
  private final byte[] m_buf = new byte[3];
  private final char[] m_output = new char[4];
  private int m_pos;
  private int m_count;
  private final Writer m_writer;

  public Base64Encoder(final Writer w) {
    super();
    this.m_writer = w;
  }

  @Override
  public void write(final int b) throws IOException {
    this.m_buf[this.m_pos++] = (byte) b;
    if (this.m_pos == 3) {
      this.encodePiece(3, this.m_buf);
      this.writeOutput();
      this.m_pos = 0;
      // After the twentieth group a line break is written and counting starts again.
      if (this.m_count == LINE_WIDTH) {
        this.m_writer.write(LINE_FEED);
        this.m_count = 0;
      }
    }
  }

  @Override
  public void flush() throws IOException {
    if (this.m_pos > 0) {
      // Flushing with one or two bytes pending emits a padded group, so later writes begin a fresh
      // group after the '=' characters.
      this.encodePiece(this.m_pos, this.m_buf);
      this.writeOutput();
      this.m_pos = 0;
    }
    this.m_writer.flush();
  }

  private void encodePiece(final int byteCount, final byte[] bytes) {
    // The & 0x3f masks away sign extension of negative bytes; for example, 0x4D 0x61 0x6E give
    // indexes 19, 22, 5 and 46, while a lone 0x4D gives 19 and 16 followed by "==".
    int byteIndex = (bytes[0] >> 2) & 0x3f;
    this.m_output[0] = BASE64_ENC[byteIndex];
    byteIndex = (bytes[0] & 0x03) << 4;
    if (byteCount > 1) {
      byteIndex |= ((bytes[1] >> 4) & 0x0f);
    }
    this.m_output[1] = BASE64_ENC[byteIndex];
    // One byte yields two characters plus two pads; two bytes yield three characters plus one pad.
    if (byteCount == 1) {
      this.m_output[3] = this.m_output[2] = '=';
    } else {
      byteIndex = (bytes[1] & 0x0f) << 2;
      if (byteCount > 2) {
        byteIndex |= ((bytes[2] >> 6) & 0x03);
      }
      this.m_output[2] = BASE64_ENC[byteIndex];
      if (byteCount == 2) {
        this.m_output[3] = '=';
      } else {
        byteIndex = bytes[2] & 0x3f;
        this.m_output[3] = BASE64_ENC[byteIndex];
      }
    }
  }

  private void writeOutput() throws IOException {
    this.m_writer.write(this.m_output, 0, 4);
    this.m_count++;
  }

  @Override
  public void close() throws IOException {
    if (this.m_pos > 0) {
      this.encodePiece(this.m_pos, this.m_buf);
      this.writeOutput();
    }

    this.m_writer.write(LINE_FEED);
    this.m_writer.close();
  }

}
