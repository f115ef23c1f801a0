/*
 * Splits reader text into tokens, each ending with the delimiter sequence, by scanning the
 * buffered window of CxBufferedReader. _fetch peeks characters and tracks in m_matchPos how much
 * of the delimiter has matched, even across refills. Consumed characters move into m_tokenBuf, and
 * _flush returns and clears it. fetch returns a token with its delimiter, and nextToken strips it.
 */
package PrineVel.io;

import java.io.IOException;
import java.io.Reader;
import java.util.NoSuchElementException;

/**
 * Splits the characters of a reader into tokens ending with a delimiter sequence.
 */
public class CxReaderTokenizer extends CxBufferedReader {
  @SuppressWarnings("unused")
  private static final String copyright =
      "(C) Copyright Sample Vendor 1997, 2003.";

  private final char[] m_delimiters;
  private final int m_delimiterLength;
  private int m_matchPos;
  /**
   * Collects the current token's characters, including delimiter characters, across refills until
   * a whole delimiter is seen.
   */
  private StringBuffer m_tokenBuf = new StringBuffer();

  public CxReaderTokenizer(final Reader in, final char[] delimiters) {
    super(in);
    this.m_delimiters = delimiters;
    this.m_delimiterLength = delimiters.length;
  }

  public boolean hasMoreTokens() {
    return !this.isEOF();
  }

  public String fetch() throws NoSuchElementException, IOException {
    if (this.isEOF()) {
      throw new NoSuchElementException();
    } else {
      return this._fetch();
    }
  }
  /**
   * @return a fetched token without the delimiters. If there is no actual token, it returns
   * an empty string, while fetch() returns just the delimiters.
   * */
  public String nextToken() throws NoSuchElementException, IOException {
    final String s = this.fetch();
    final int len = s.length();
    // For example, with delimiter "\r\n", fetching "abc\r\n" gives "abc" and fetching "\r\n" gives
    // "".
    if (len <= this.m_delimiterLength) {
      return "";
    }
    return s.substring(0, len - this.m_delimiterLength);
  }

  private String _fetch() throws IOException {
    for (;;) {
      final int len = super.buflen();
      int pos = 0;
      while (pos < len) {
        if (super.peek(pos++) == this.m_delimiters[this.m_matchPos]) {
          this.m_matchPos++;
        } else if (this.m_matchPos > 0) {
          // On a mismatch, matching restarts at 1 if the failing character itself begins the
          // delimiter, otherwise at 0; only this one-character restart is considered.
          this.m_matchPos = (super.peek(pos - 1) == this.m_delimiters[0]) ? 1 : 0;
        }

        if (this.m_matchPos == this.m_delimiterLength) {
          this.m_matchPos = 0;
          // Moves everything up to and including the delimiter's last character out of the window,
          // leaving the rest for the next call.
          super.flush(this.m_tokenBuf, pos);
          return this._flush();
        }
      }

      // No complete delimiter in this window, so the whole window moves into the token, including
      // any partial match, whose progress m_matchPos carries into the next window.
      super.flush(this.m_tokenBuf);
      if (super.refill() < 0) {
        // at end of input the token is completed with the missing delimiters
        this.m_tokenBuf.append(this.m_delimiters, this.m_matchPos,
            this.m_delimiterLength - this.m_matchPos);
        return this._flush();
      }
    }
  }

  private String _flush() {
    final String s = this.m_tokenBuf.toString();
    this.m_tokenBuf.setLength(0);
    return s;
  }
}
