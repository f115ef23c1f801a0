/*
 * Declares the tool's terminal: messages sent by integer type, prompts for user input, ending a
 * run through UIExitException, an output stream, and a connection test that takes a message count.
 */
package Utilities.UIConsole;

import java.io.OutputStream;

/**
 * Where a command-line tool shows its messages, asks the user and ends the run.
 */
public interface Console {
	void printMessage(int msgType, String msg);
	void printMessage(int msgType, Throwable ex);
	String getUserInput(String prompt);
	void exitSystem(int code, String errmsg) throws UIExitException;
	void exitSystem(int code) throws UIExitException;
	boolean isUIEnabled();
	OutputStream GetOutputStream();
	int abortJVM(int code);
	int isUI();
	String askUser(String pmt);
	void uiMessage(int msgType, String errmsg);
	void testConnection(int numberOfMsgs);
}
