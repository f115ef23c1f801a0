package PrineVel.Grammar;

import java.io.IOException;
import java.io.LineNumberReader;
import java.io.Reader;

public class SymbolLineReader extends LineNumberReader
{
    private static final String copyright =
        "(C) Copyright IBM Corporation 1997, 2003.";

    /**
     * The number of characters that can be read after mark before reset fails. The line ready
     * looks at, plus any blank lines before it, must fit within this limit.
     */
    protected final int READ_AHEAD_LIMIT = 255;

    public SymbolLineReader(Reader in)
    {
        super(in);
    }

    public SymbolLineReader(Reader in, int sz)
    {
        super(in, sz);
    }

    /**
     * Tells whether this stream is ready to be read.  A buffered character
     * stream is ready if the buffer is not empty, or if the underlying
     * character stream is ready.
     * This method assumes next line should be tested for isReady.
     * IF an error occurs, then there are no further
     * examinable lines.
     */
    public boolean ready() throws IOException
    {
        boolean isReady = super.ready();
        if (isReady)
        {
            mark();
            // read next entry using readLine
            isReady = readLine() != null;
            // The reset rewinds both the position and the line number, so the peeked line is read
            // again.
            resetReader();
        }
        return isReady;
    }

    protected boolean mark()
    {
        try
        {
            mark(READ_AHEAD_LIMIT);
            return true;
        }
        catch (IOException e)
        {
            return false;
        }
    }

    protected boolean resetReader()
    {
        try
        {
            reset();
            return true;
        }
        catch (IOException e)
        {
            return false;
        }
    }

    /**
     *  Read a line of text.  A line is considered to be terminated by any
     *  one of a line feed ('\n'), a carriage return ('\r'), or a carriage
     *  return followed immediately by a linefeed.
     *  This methods ignore lines that are all white space.
     *  That is, this method returns the next line of text
     *  available from the input stream,
     *  or null if the end of the stream is reached.
     */
    public String readLine()
    {
        try
        {
            String s = new String("");
            // Skips empty and whitespace-only lines. Returned lines are trimmed at both ends.
            while (s.length() == 0)
            {
                s = super.readLine();
                if (s == null) return null;
                s = s.trim();
            }
            return s;
        }
        catch (IOException e)
        {
            // Read errors are reported to the caller the same way as end of stream.
            return (null);
        }
    }

}
