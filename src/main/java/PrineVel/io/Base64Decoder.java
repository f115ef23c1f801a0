/*
 * Decodes Base64 text pulled from a Reader into bytes, four characters at a time. read() serves
 * bytes from the three-byte m_buf until m_pos reaches m_len. It then collects the next four
 * alphabet characters or '=' pads into m_input, and decodePiece turns them into up to three bytes.
 * Characters not found in BASE64_ENC are skipped, so line breaks between groups do not disturb
 * decoding.
 */
package PrineVel.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

/**
 * Input stream that decodes Base64 characters read from a reader.
 */
public class Base64Decoder extends InputStream implements Base64Constants {
  @SuppressWarnings("unused")
  private static final String copyright =
      "(C) Copyright Sample Vendor 1997, 2003.";

  /**
   * Marker kept in m_input for an '=' pad; it cannot clash with alphabet indexes, which run from 0
   * to 63.
   */
  private static final byte BASE64_EMPTY = -1;
  private final byte[] m_buf = new byte[3];
  private final byte[] m_input = new byte[4];
  private int m_pos;
  private int m_len;
  private final Reader m_reader;

  public Base64Decoder(final Reader r) {
    super();
    this.m_reader = r;
  }

  @Override
  public int read() throws IOException {
    if (this.m_pos < this.m_len) {
      return this.m_buf[this.m_pos++] & 0xff;
    }

    int count = 0;
    while (count < 4) {
      final int c = this.m_reader.read();
      if (c == -1) {
        // A group cut short by end of input is dropped: -1 is returned even when one to three
        // characters were already collected.
        return -1;
      }

      final char ch = (char) c;
      if (ch == '=') {
        this.m_input[count++] = BASE64_EMPTY;
      } else {
        // characters outside the Base64 alphabet are skipped
        for (int i = 0; i < BASE64_ENC.length; i++) {
          if (BASE64_ENC[i] == ch) {
            this.m_input[count++] = (byte) i;
            break;
          }
        }
      }
    }

    this.m_pos = 0;
    this.m_len = this.decodePiece(this.m_input);
    if (this.m_len > 0) {
      return this.m_buf[this.m_pos++] & 0xff;
    }
    // decodePiece returns 0 when the group starts with '=', which read reports as end of stream.
    return -1;
  }

  private int decodePiece(final byte[] b) {
    if (b[0] == BASE64_EMPTY) {
      return 0;
    }

    int len = 0;
    final byte value1 = b[0];
    final byte value2 = (b[1] == BASE64_EMPTY) ? 0 : b[1];

    // The four 6-bit indexes are packed into 24 bits; for example, indexes 19, 22, 5 and 46 give
    // the bytes 0x4D, 0x61 and 0x6E.
    this.m_buf[len++] = (byte) (((value1 << 2) & 0xfc) | ((value2 >> 4) & 0x03));
    // An '=' in the third slot yields one byte, and an '=' only in the fourth slot yields two.
    if (b[2] != BASE64_EMPTY) {
      final byte value3 = b[2];
      this.m_buf[len++] = (byte) (((value2 << 4) & 0xf0) | ((value3 >> 2) & 0x0f));
      if (b[3] != BASE64_EMPTY) {
        final byte value4 = b[3];
        this.m_buf[len++] = (byte) (((value3 << 6) & 0xc0) | (value4 & 0x3f));
      }
    }
    return len;
  }
}
