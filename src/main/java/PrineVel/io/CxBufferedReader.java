/*
 * Wraps a Reader with a char buffer whose unread window is m_inputBuf[m_beg, m_end). read,
 * read(char[]) and skip consume the window and call refill only once it is empty. refill sets
 * m_eof when the wrapped reader returns no characters. Subclasses inspect the window with buflen
 * and peek, and move characters into a StringBuffer with flush. They then call refill themselves,
 * which is why refill refuses to run while unread characters remain.
 */
package PrineVel.io;

import java.io.FilterReader;
import java.io.IOException;
import java.io.Reader;

/**
 * Buffered reader that lets subclasses peek at and flush its buffer.
 */
public class CxBufferedReader extends FilterReader {
  @SuppressWarnings("unused")
  private static final String copyright =
      "(C) Copyright Sample Vendor 1997, 2003.";

  private static final int EOF = -1;
  private static final int INPUT_BUFLEN = 512;
  private final int m_buflen;
  private final char[] m_inputBuf;
  private int m_beg;
  private int m_end;
  /**
   * Set only by refill, which runs only on an empty window, so no buffered characters are lost
   * when read(char[]) returns -1 early.
   */
  private boolean m_eof;

  public CxBufferedReader(final Reader in) {
    this(in, INPUT_BUFLEN);
  }

  public CxBufferedReader(final Reader in, final int buflen) {
    super(in);
    this.m_buflen = buflen;
    this.m_inputBuf = new char[buflen];
  }

  public boolean isEOF() {
    return this.m_eof;
  }

  @Override
  public int read() throws IOException {
    // Refilling only after the window is empty keeps refill's precondition.
    if ((this.m_beg >= this.m_end) && (this.refill() < 0)) {
      return EOF;
    }

    return this.m_inputBuf[this.m_beg++];
  }

  @Override
  public int read(final char[] cbuf, int off, int len) throws IOException {
    if (this.m_eof) {
      return EOF;
    }

    int total = 0;
    while (len > 0) {
      final int leftover = this.m_end - this.m_beg;
      // For example, with 5 characters buffered and len 3, three are copied and returned; with 2
      // buffered and len 5, two are copied, then the buffer is refilled for the remaining 3.
      if (leftover >= len) {
        System.arraycopy(this.m_inputBuf, this.m_beg, cbuf, off, len);
        this.m_beg += len;
        return total + len;
      } else if (leftover > 0) {
        System.arraycopy(this.m_inputBuf, this.m_beg, cbuf, off, leftover);
        this.m_beg = this.m_end;
        total += leftover;
        off += leftover;
        len -= leftover;
      } else if (this.refill() < 0) {
        // Returns what was copied before end of input, and -1 only when nothing was copied.
        return (total > 0) ? total : EOF;
      }
    }
    return total;
  }

  @Override
  public long skip(final long n) throws IOException {
    if (this.m_end <= this.m_beg) {
      // With nothing buffered, the skip goes straight to the wrapped reader.
      return super.skip(n);
    }
    final long len = this.m_end - this.m_beg;
    if (len >= n) {
      // n is at most len here, and len is a difference of ints, so the narrowing compound
      // assignment keeps the exact value.
      this.m_beg += n;
      return n;
    } else {
      this.m_beg = this.m_end;
      return len + super.skip(n - len);
    }
  }

  protected int buflen() {
    return this.m_end - this.m_beg;
  }

  /**
   * pos is relative to m_beg and must stay below buflen(); only the array bounds check guards it.
   */
  protected char peek(final int pos) throws IOException {
    return this.m_inputBuf[this.m_beg + pos];
  }

  protected void flush(final StringBuffer buf) throws IOException {
    if (this.m_end > this.m_beg) {
      this.flush(buf, this.m_end - this.m_beg);
    }
  }

  protected void flush(final StringBuffer buf, final int len)
      throws IOException {
    // Requests that are zero, negative or longer than the window are ignored and move nothing.
    if ((len > 0) && ((this.m_beg + len) <= this.m_end)) {
      buf.append(this.m_inputBuf, this.m_beg, len);
      this.m_beg += len;
    }
  }

  protected int refill() throws IOException {
    // only an exhausted buffer may be refilled
    if (this.m_beg < this.m_end) {
      throw new IOException();
    }

    // A return of 0 or -1 from the wrapped reader marks end of input and leaves m_beg and m_end
    // unchanged.
    final int len = super.read(this.m_inputBuf, 0, this.m_buflen);
    if (len > 0) {
      this.m_beg = 0;
      this.m_end = len;
    } else {
      this.m_eof = true;
    }

    return len;
  }
}
