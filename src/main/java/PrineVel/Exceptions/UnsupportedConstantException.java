package PrineVel.Exceptions;

/**
 * UnsupportedConstantException is thrown when an unsupported constant value
 * is used.
 */
public class UnsupportedConstantException extends RuntimeException {
	/**
	 * Unchecked because it extends RuntimeException, so callers need not declare it and
	 * InterchangeExceptions handlers do not catch it.
	 */
	private static final String copyright = "(C) Copyright Acme Corporation 1997, 2003.";
  /**
   * Constructs a <code>UnsupportedConstantException</code> with no detail  message.
   */
  public UnsupportedConstantException() {
    super();
  }

  /**
   * Constructs a <code>UnsupportedConstantException</code> with the
   * specified detail message.
   */
  public UnsupportedConstantException(String s) {
    super(s);
  }
}
