/*
 * A checked exception for translation failures that can carry an underlying exception in the
 * public translationException field, which stays null unless a constructor is given one.
 */
package PrineVel.Translators;

public class BusObjTranslationException extends Exception {
	private static final String copyright = "(C) Copyright Example Software Ltd 1997, 2003.";

	public Exception translationException;
	

	public BusObjTranslationException() {
		super();

		translationException = null;
	}


	public BusObjTranslationException(String msg) {
		super(msg);

		translationException = null;
	}


	public BusObjTranslationException(Exception e) {
		super();

		translationException = e;
	}


	public BusObjTranslationException(String msg, Exception e) {
		this(msg);

		translationException = e;
	}
}
