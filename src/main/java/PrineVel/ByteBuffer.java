package PrineVel;

/**
 * Growable byte buffer that accumulates data appended to its end.
 */

public class ByteBuffer
{
    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

    /**
     * current max size of the data buffer
     */
    int bufsize=0;

    /**
     * the data buffer
     */
    byte[] buf=null;

    /**
     * position of next char in the data buffer
     */
    int tail=0;

    /**
     * The default size of a buffer
     */
    final static int DEFAULT_SIZE = 1024;

    /**
     * number of bytes to increase the buffer
     */
    final static int INCREASESIZE=1024;

    /**
     * Constructs a ByteBuffer object with the given size
     *
     * @param size size of ByteBuffer to construct
     */
    public ByteBuffer(int size)
    {
        bufsize = size;
        buf = new byte[size];
    }

    /**
     * Constructs a ByteBuffer object with size set by DEFAULT_SIZE
     */
    public ByteBuffer()
    {
        this(DEFAULT_SIZE);
    }

    /**
     * Constructs a ByteBuffer object with the given byte array as its contents.
     * The tail of the buffer is set equal to the length, and the attribute bufsize is
     * set to the byte array length.
     *
     * @param inb byte array to operate on
     */
    public ByteBuffer(byte[] inb)
    {
      buf = inb;
      bufsize = inb.length;
      // The given array becomes the backing store without a copy and counts as full. The first
      // append that needs room replaces it with a larger copy.
      tail = inb.length - 0;
    }

    /**
     * returns the capacity of the buffer
     *
     * @return capacity of the buffer
     */
    public int capacity()
    {
      return bufsize;
    }

    /**
     * adds the given byte array to the end of an internal buffer
     *
     * @param abyte bytes to add into the buffer
     */
    public void append(byte[] abyte)
    {
      append(abyte, 0, abyte.length);
    }

    /**
     * adds some bytes from the given byte array to the end of an internal buffer
     *
     * @param b bytes to add into the buffer
     * @param off The offset in the given byte array at which the data to be added begins
     * @param len The number of bytes to add
     */
    public void append(byte[] b, int off, int len)
    {
        // The final test catches int overflow when off and len are both large and off+len wraps
        // negative.
        if(off >= 0 && len >= 0 && off+len <= b.length && off <= b.length && off + len >= 0){
            if (tail+len > bufsize)
            {
               // Growth adds len or INCREASESIZE, whichever is larger. Since tail <= bufsize, the
               // new size always fits tail+len. Example: bufsize 1024, tail 1000, len 100 gives
               // 2048; len 5000 gives 6024.
               if (len > INCREASESIZE)
                 bufsize += len;
               else
                 bufsize += INCREASESIZE;
               byte[] tmpbuf=new byte[bufsize];
               // This relies on bufsize and buf.length staying equal, which every constructor and
               // growth step keeps.
               System.arraycopy(buf, 0, tmpbuf, 0, buf.length);
               buf = tmpbuf;
            }

            System.arraycopy(b, off, buf, tail, len);
            tail += len;
        }
        else throw new IndexOutOfBoundsException();

    }

    /**
     * adds the given byte to the end of an internal buffer
     */
    public void append(byte abyte)
    {
      byte[] b = new byte[1];
      b[0] = abyte;
      append(b);
    }

    /**
     * Returns a new byte array from an internal buffer beginning at the given offset
     * and ending at the end of the data.
     *
     * @param start offset to start copying from into new byte array
     * @return new bytearray containing some bytes from internal buffer
     */
    public byte[] subArray(int start)
    {
        return subArray(start, tail);
    }

    /**
     * returns a new byte array from an internal buffer beginning at the given offset
     * an ending at the given location
     *
     * @param start offset to start copying from into new byte array
     * @param end offset to stop copying from into new byte array
     * @return new byte array containing some bytes from internal buffer
     */
    public byte[] subArray(int start, int end)
    {
        // A start at or past tail returns null; on an empty buffer that is every start. An end
        // past tail is clamped to tail.
        if(start < 0 || start >= tail) return null;

        int stop = end;
        if(end > tail) stop = tail;

        byte[] ret = new byte[stop-start];
        System.arraycopy(buf, start, ret, 0, stop-start);
        return ret;
    }


    /**
     * returns the first occurrence of the given byte in the byte array
     */
    public int indexOf(byte inb)
    {
        int i=0;
        // Only written bytes are searched, so stale bytes past tail never match.
        while(i<tail)
        {
            if(inb==buf[i]) return i;
            i++;
        }
        return -1;
    }

    /**
     * returns the internal byte array
     *
     * @return the internal byte array
     */
    public byte[] getArray()
    {
      // This is the live backing array and may be longer than the data. Only indices below tail
      // are meaningful.
      return buf;
    }

    /**
     * Resets this ByteBuffer such that its size becomes 0.
     */
    public void reset()
    {
      // Capacity and old bytes stay; later appends overwrite from index 0.
      tail=0;
    }
}
