/*
 * Builds a 16-character string by drawing each character on its own from 62 letters and digits,
 * using one shared SecureRandom. This gives 62^16 possible results.
 */
package PrineVel.Messaging;

import java.security.SecureRandom;

/**
 * Makes the random pass phrase that a connector controller uses with its agent's transport.
 */
public final class GeneratePassPhrase {
    private static final String CHARS =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final int LENGTH = 16;
    private static final SecureRandom random = new SecureRandom();

    private GeneratePassPhrase() {
    }

    public static String generatePassPhrase() {
        StringBuilder sb = new StringBuilder(LENGTH);
        for (int i = 0; i < LENGTH; i++) {
            // nextInt(62) yields a value from 0 to 61, which is always a valid index into CHARS.
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
