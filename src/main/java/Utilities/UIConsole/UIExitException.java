/*
 * Declares the checked exception a console throws from exitSystem to end a tool run, with or
 * without a message.
 */
package Utilities.UIConsole;

/**
 * Ends a tool run: thrown by a console's exitSystem in place of stopping the JVM.
 */
public class UIExitException extends Exception {

	public UIExitException() {
		super();
	}

	public UIExitException(String msg) {
		super(msg);
	}
}
