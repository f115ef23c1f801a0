/*
 * Reads one part of a multipart body from a wrapped Reader and reports end of stream at the
 * delimiter. Each character equal to the delimiter's first one triggers a lookahead of up to the
 * delimiter length into m_inputBuf. A full match sets m_eof and consumes the delimiter; a mismatch
 * replays the buffered characters one by one. init clears that state so the same parser can read
 * the next part, and close only marks end of stream.
 */
package PrineVel.io;

import java.io.FilterReader;
import java.io.IOException;
import java.io.Reader;

public class MultipartParser extends FilterReader {
  @SuppressWarnings("unused")
  private static final String copyright =
      "(C) Copyright Sample Vendor 1997, 2003.";

  public static final String MIME_BOUNDARY_TXT = "--";
  private static final int EOF = -1;
  private final char[] m_delimiters;
  private final int m_buflen;
  private final char[] m_inputBuf;
  private int m_beg;
  private int m_end;
  private boolean m_eof;

  public MultipartParser(final Reader input, final String mimeBoundary) {
    // The delimiter is the boundary followed by "--"; for example, "--xyz" gives "--xyz--".
    this(input, new StringBuffer().append(mimeBoundary)
        .append(MIME_BOUNDARY_TXT).toString(), 0);
  }

  private MultipartParser(final Reader input, final String delimiters,
      @SuppressWarnings("unused") final int hint) {
    super(input);
    this.m_delimiters = delimiters.toCharArray();
    // The lookahead buffer is exactly the delimiter length, enough for the longest partial match.
    this.m_buflen = this.m_delimiters.length;
    this.m_inputBuf = new char[this.m_buflen];
  }

  /*
   * (non-Javadoc)
   * @see java.io.Reader#close()
   */
  @Override
  public void close() throws IOException {
    // The wrapped reader stays open, so the caller can keep reading from it.
    this.m_eof = true;
  }

  public void init() {
    this.m_beg = 0;
    this.m_end = 0;
    this.m_eof = false;
  }

  /*
   * (non-Javadoc)
   * @see java.io.Reader#read()
   */
  @Override
  public int read() throws IOException {
    if (this.m_eof) {
      return EOF;
    }

    return this._read();
  }

  /*
   * (non-Javadoc)
   * @see java.io.Reader#read(char[], int, int)
   */
  @Override
  public int read(final char[] cbuf, final int off, final int len) throws IOException {
    if (this.m_eof) {
      return EOF;
    }

    int pos = off;
    int count = 0;
    while (count < len) {
      final int ch = this._read();
      if (ch == EOF) {
        // Stops early at the delimiter, returning the count read so far, or -1 if none.
        return (count > 0) ? count : EOF;
      } else {
        cbuf[pos++] = (char) ch;
        count++;
      }
    }
    return count;
  }

  private int _read() throws IOException {
    if (this.m_beg < this.m_end) {
      // Replays characters held from a failed delimiter match before reading anything new.
      return this.m_inputBuf[this.m_beg++];
    }

    int ch = super.read();
    if (ch == EOF) {
      this.m_eof = true;
      return EOF;
    }

    if (ch != this.m_delimiters[0]) {
      return ch;
    }

    // buffer the characters of a possible delimiter; a full match ends the part
    this.m_inputBuf[0] = (char) ch;
    this.m_beg = 0;
    this.m_end = 1;
    // Replayed characters are returned directly, not rescanned for a delimiter start.
    for (int pos = 1; pos < this.m_buflen; pos++) {
      final int c = super.read();
      if (c == EOF) {
        this.m_end = pos;
        // End of input mid-match: the partial match is handed back as ordinary data.
        return this.m_inputBuf[this.m_beg++];
      }

      this.m_inputBuf[pos] = (char) c;
      if ((char) c != this.m_delimiters[pos]) {
        this.m_end = pos + 1;
        return this.m_inputBuf[this.m_beg++];
      }
    }

    // Full match: the delimiter characters are consumed and never returned.
    this.m_eof = true;
    return EOF;
  }
}
