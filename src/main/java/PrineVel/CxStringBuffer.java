/*
 * Wraps one StringBuffer and hands every call on to it. Each append, insert and delete returns
 * this wrapper so calls can be chained: new CxStringBuffer().append("n=").append(3).toString()
 * gives "n=3". Because it is a CharSequence, it can be passed wherever text is read. Each single
 * call is synchronized by the inner StringBuffer.
 */
package PrineVel;

/**
 * The framework's mutable string, used to build dumps, trace lines and queries.
 * java.lang.StringBuffer is final, so this class holds one and hands the calls on.
 */
public class CxStringBuffer implements CharSequence, java.io.Serializable
{
    /**
     * Final and private, so every change goes through the methods below.
     */
    private final StringBuffer buf;

    public CxStringBuffer()
    {
        buf = new StringBuffer();
    }

    public CxStringBuffer(int capacity)
    {
        buf = new StringBuffer(capacity);
    }

    public CxStringBuffer(String str)
    {
        buf = new StringBuffer(str);
    }

    public CxStringBuffer append(Object obj)
    {
        // An Object argument is appended through String.valueOf, so null adds the four characters
        // "null".
        buf.append(obj);
        return this;
    }

    public CxStringBuffer append(String str)
    {
        buf.append(str);
        return this;
    }

    public CxStringBuffer append(char[] str)
    {
        buf.append(str);
        return this;
    }

    public CxStringBuffer append(char[] str, int offset, int len)
    {
        // Copies len characters starting at offset. A range that runs outside the array throws
        // IndexOutOfBoundsException.
        buf.append(str, offset, len);
        return this;
    }

    public CxStringBuffer append(char c)
    {
        buf.append(c);
        return this;
    }

    public CxStringBuffer append(boolean b)
    {
        buf.append(b);
        return this;
    }

    public CxStringBuffer append(int i)
    {
        buf.append(i);
        return this;
    }

    public CxStringBuffer append(long l)
    {
        buf.append(l);
        return this;
    }

    public CxStringBuffer append(float f)
    {
        buf.append(f);
        return this;
    }

    public CxStringBuffer append(double d)
    {
        buf.append(d);
        return this;
    }

    public CxStringBuffer insert(int offset, String str)
    {
        buf.insert(offset, str);
        return this;
    }

    public CxStringBuffer insert(int offset, Object obj)
    {
        buf.insert(offset, obj);
        return this;
    }

    public CxStringBuffer insert(int offset, char c)
    {
        buf.insert(offset, c);
        return this;
    }

    /**
     * The end index is exclusive and is clamped to the current length, so delete(2, 100) on
     * "abcdef" leaves "ab".
     */
    public CxStringBuffer delete(int start, int end)
    {
        buf.delete(start, end);
        return this;
    }

    public CxStringBuffer deleteCharAt(int index)
    {
        buf.deleteCharAt(index);
        return this;
    }

    public void setLength(int newLength)
    {
        buf.setLength(newLength);
    }

    public int length()
    {
        return buf.length();
    }

    public char charAt(int index)
    {
        return buf.charAt(index);
    }

    public CharSequence subSequence(int start, int end)
    {
        return buf.subSequence(start, end);
    }

    /**
     * Returns a new String, so later changes to the buffer do not alter it.
     */
    public String toString()
    {
        return buf.toString();
    }
}
