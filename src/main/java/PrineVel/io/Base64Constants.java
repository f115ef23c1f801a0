/*
 * Maps each 6-bit value to its Base64 character: 0 to 'A', 26 to 'a', 63 to '/'.
 */
package PrineVel.io;

/**
 * The Base64 alphabet (RFC 2045) and the line end written after each line of encoded
 * text.
 */
public interface Base64Constants
{
    char[] BASE64_ENC = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    char LINE_FEED = '\n';
}
