/*
 * Splits an input stream into byte tokens at a single delimiter byte, using its own buffer
 * m_inputBuf with unread window [m_beg, m_end). _fetch scans the window for the delimiter and
 * copies the bytes before it into m_tokenBuf. If no delimiter is found, it copies the whole window
 * and reads more. flush returns the collected bytes and resets them, and nextToken decodes a token
 * with encoding m_enc; the delimiter is never part of a token.
 */
package PrineVel.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.NoSuchElementException;

/**
 * Splits the bytes of an input stream into tokens separated by a delimiter byte.
 */
public class CxStreamTokenizer {
  @SuppressWarnings("unused")
  private static final String copyright =
      "(C) Copyright Sample Vendor 1997, 2003.";

  private final InputStream m_input;
  private final byte m_delimiter;
  private final String m_enc;
  private static final int INPUT_BUFLEN = 512;
  private final int m_buflen;
  private final byte[] m_inputBuf;
  private ByteArrayOutputStream m_tokenBuf = new ByteArrayOutputStream();
  private int m_beg;
  private int m_end;
  /**
   * Set when the stream returns -1; after that, fetch throws NoSuchElementException.
   */
  private boolean m_eof;

  public CxStreamTokenizer(final InputStream in, final byte delimiter,
      final String enc) {
    this(in, delimiter, enc, INPUT_BUFLEN);
  }

  public CxStreamTokenizer(final InputStream in, final byte delimiter,
      final String enc, final int buflen) {
    this.m_input = in;
    this.m_delimiter = delimiter;
    this.m_enc = enc;
    this.m_buflen = buflen;
    this.m_inputBuf = new byte[buflen];
  }

  public boolean hasMoreTokens() {
    return !this.m_eof;
  }

  public byte[] fetch() throws NoSuchElementException, IOException {
    final byte[] s = this._fetch();
    if (s == null) {
      throw new NoSuchElementException();
    } else {
      return s;
    }
  }
  /**
   * @return the next token decoded with the stream's encoding, or an empty string
   * if the token holds no bytes.
   */
  public String nextToken() throws NoSuchElementException, IOException {
    final byte[] s = this.fetch();
    // An empty token, as between two adjacent delimiters, returns "" without using the encoding.
    if (s.length == 0) {
      return "";
    }
    // An unknown encoding name makes this constructor throw UnsupportedEncodingException, an
    // IOException.
    return new String(s, this.m_enc);
  }

  private byte[] _fetch() throws IOException {
    if (this.m_eof) {
      return null;
    }

    for (;;) {
      for (int pos = this.m_beg; pos < this.m_end; pos++) {
        if (this.m_inputBuf[pos] == this.m_delimiter) {
          if (pos > this.m_beg) {
            this.m_tokenBuf.write(this.m_inputBuf, this.m_beg, pos - this.m_beg);
          }

          // Steps past the delimiter; the rest of the window stays for the next call.
          this.m_beg = pos + 1;
          return this.flush();
        }
      }

      if (this.m_end > this.m_beg) {
        this.m_tokenBuf.write(this.m_inputBuf, this.m_beg, this.m_end - this.m_beg);
      }

      // A read of 0 bytes leaves an empty window, and the loop reads again.
      final int len = this.m_input.read(this.m_inputBuf, 0, this.m_buflen);
      if (len < 0) {
        this.m_eof = true;
        // The bytes after the last delimiter form the final token; for "a,b," with delimiter ','
        // the tokens are "a", "b" and then an empty array.
        return this.flush();
      }

      this.m_beg = 0;
      this.m_end = len;
    }
  }

  private byte[] flush() {
    final byte[] s = this.m_tokenBuf.toByteArray();
    this.m_tokenBuf.reset();
    return s;
  }
}
