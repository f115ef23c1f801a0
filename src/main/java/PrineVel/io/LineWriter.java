/*
 * Writes strings to a wrapped Writer, each followed by the platform line separator from the
 * line.separator system property; writeln() with no argument writes only the separator, giving an
 * empty line.
 */
package PrineVel.io;

import java.io.FilterWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Writes lines ended by the platform line separator.
 */
public class LineWriter extends FilterWriter {
  @SuppressWarnings("unused")
  private static final String copyright =
      "(C) Copyright Sample Vendor 1997, 2003.";

  private static final String LINE_FEED_STR = System.getProperty("line.separator");

  public LineWriter(final Writer out) {
    super(out);
  }

  public void writeln(final String s) throws IOException {
    super.write(s);
    super.write(LINE_FEED_STR);
  }

  public void writeln() throws IOException {
    super.write(LINE_FEED_STR);
  }
}
