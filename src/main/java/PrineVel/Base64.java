/*
 * Wraps java.util.Base64: encode picks the MIME encoder, which cuts the text into lines, or the
 * basic one without line breaks.
 */
package PrineVel;

/**
 * Base64 text of binary data (encryption keys, serialized objects, zipped content).
 * With lineBreaks the text is cut into lines, as mail-safe (MIME) text; decoding skips
 * line ends and any other character outside the alphabet.
 */
public final class Base64
{
    private Base64()
    {
    }

    public static String encode(byte[] data, boolean lineBreaks)
    {
        if (lineBreaks)
            return java.util.Base64.getMimeEncoder().encodeToString(data);
        return java.util.Base64.getEncoder().encodeToString(data);
    }

    public static byte[] decode(String text, boolean lineBreaks)
    {
        // Both settings of lineBreaks decode with the MIME decoder, which skips line separators
        // and other characters outside the alphabet.
        return java.util.Base64.getMimeDecoder().decode(text);
    }
}
