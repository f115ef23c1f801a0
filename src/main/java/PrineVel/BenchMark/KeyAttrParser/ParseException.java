/*
 * Carries only a message; most of the parser's messages name the failing position.
 */
package PrineVel.BenchMark.KeyAttrParser;

/**
 * The input is not a key attribute tree.
 */
public class ParseException extends Exception {
    public ParseException(String message) {
        super(message);
    }
}
