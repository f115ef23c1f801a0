/*
 * Declares the console operations as abstract and supplies one concrete helper, testConnection,
 * that emits test messages through whatever printMessage a subclass provides.
 */
package Utilities.UIConsole;

import java.io.OutputStream;

public abstract class AbstractConsole implements Console {
	private final static String copyright = "(C) Copyright Example Corporation 1997, 2003.";

	public AbstractConsole() { }
	
	public abstract void printMessage(int msgType, String msg);
	public abstract void printMessage(int msgType, Throwable ex);
	
	public abstract String getUserInput(String prompt);
	
	public abstract void exitSystem(int code, String errmsg) throws UIExitException;
	public abstract void exitSystem(int code) throws UIExitException;
	public abstract boolean isUIEnabled();
	public abstract OutputStream GetOutputStream ();
	public abstract int abortJVM(int code);
	public abstract int isUI();
	public abstract String askUser(String pmt);
	public abstract void uiMessage(int msgType, String errmsg);
	
	/**
	 * Prints a numbered test message the given number of times.
	 * @param numberOfMsgs the number of messages to display
	 */
	public void testConnection (int numberOfMsgs) {
		// Messages are numbered 0 to numberOfMsgs-1 with type 2, so 3 gives messages 0, 1 and 2;
		// zero or a negative count prints nothing.
		for (int i=0; i<numberOfMsgs; i++)
			printMessage(2, "Tesing connection "+i);
	}
	
}
