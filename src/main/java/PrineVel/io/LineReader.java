/*
 * Tokenizes reader text into lines ended by the platform line separator from the line.separator
 * system property. readLine returns a line without its separator, and readNonEmptyLine skips blank
 * lines.
 */
package PrineVel.io;

import java.io.IOException;
import java.io.Reader;
import java.util.NoSuchElementException;

/**
 * Reads lines separated by the platform line separator.
 */
public class LineReader extends CxReaderTokenizer {
  @SuppressWarnings("unused")
  private static final String copyright =
      "(C) Copyright Sample Vendor 1997, 2003.";

  private static final String LINE_FEED_STR = System.getProperty("line.separator");
  private static final char[] LINE_FEED_CHARS = LINE_FEED_STR.toCharArray();
  @SuppressWarnings("unused")
  private static final int LINE_FEED_LEN = LINE_FEED_CHARS.length;

  public LineReader(final Reader in) {
    super(in, LINE_FEED_CHARS);
  }

  public String readLine() throws NoSuchElementException, IOException {
    return super.nextToken();
  }

  public String readNonEmptyLine() throws NoSuchElementException, IOException {
    String s = "";
    // Returns "" only when input ends before a non-empty line; a last line without a separator is
    // still returned, because the tokenizer completes it.
    while ("".equals(s) && !this.isEOF()) {
      s = this.readLine();
    }
    return s;
  }
}
