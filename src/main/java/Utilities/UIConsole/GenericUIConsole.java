/*
 * Provides a console that prefers native methods for messages, prompts and exiting. When those
 * methods are not linked, it catches UnsatisfiedLinkError and falls back to standard input,
 * standard output and System.exit. Message types 1 to 3 go to the native UI. In the fallback,
 * types 0, 2 and 3 print to standard output and type 1 to standard error; other types are dropped.
 * GetOutputStream returns a buffer that forwards its text to the native UI on each flush, or
 * System.out when there is no UI.
 */
package Utilities.UIConsole;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class GenericUIConsole extends AbstractConsole {
	private final static String copyright = "(C) Copyright Example Corporation 1997, 2003.";
	String m_ErrMsg = "";
	private static BufferedReader stdinReader;
	
	public native void uiMessage(int msgType, String msg);
	public native String askUser(String pmt);
	public native int isUI();
	public native int abortJVM(int code);
	
	/**
	 * A nonzero result from abortJVM raises UIExitException and zero returns normally; without the
	 * native method the process exits with the same code.
	 */
	public void exitSystem(int code) throws UIExitException {
		try {
			if (abortJVM(code) != 0)
				throw new UIExitException();
		}catch (UnsatisfiedLinkError e) {
			System.exit (code);
		}
	}
	
	public void exitSystem(int code, String errmsg) throws UIExitException {
		// The message is only stored; the call then behaves exactly like exitSystem(code).
		m_ErrMsg = errmsg;
		exitSystem(code);
	}
	
	public boolean isUIEnabled() {
		 try {
			return isUI() != 0;
		}
		catch (UnsatisfiedLinkError e) {
			return false;
		}
	}

	public String getUserInput(String pmt) {		
		String ret = null;

		try {
			ret = askUser(pmt);
		}
		catch (UnsatisfiedLinkError e1) {
			// no native UI available, read from standard input
			try {
				System.out.print(pmt);
		
				// One reader is shared under a class lock, because separate BufferedReaders on
				// System.in would each buffer input that the others would then miss.
				synchronized (GenericUIConsole.class) {
					if (stdinReader == null)
						stdinReader = new BufferedReader(new InputStreamReader(System.in));
				}
				BufferedReader userInput = stdinReader;
				// Null is returned at end of input, and an IOException or any other error also
				// leaves null as the result.
				ret = userInput.readLine();
			}
			catch (IOException e) {
				System.err.println("Input error: " +e.toString());
			}
		}
		catch (Throwable t) {
			System.err.println("Internal error: " + t.toString());
			t.printStackTrace();
		}
		
		return ret;
	}
	
	public void printMessage(int msgType, Throwable ex) {
		String msg = ex.toString();
		printMessage(msgType, "Exception: " + msg);
	}
	
	public void printMessage(int msgType, String msg) {
		try {
			switch (msgType) {
				// Type 0 is shown only in the fallback branch; with the native UI present it falls
				// to default and is dropped.
				case 1:
				case 2:
				case 3:
					uiMessage(msgType, msg);
				break;
	
				default:
					break;
			}
		}
		catch (UnsatisfiedLinkError ue) {
			switch (msgType) {
				case 0:
				case 2:
				case 3:
					System.out.println(msg);
				break;
	
				case 1:
					System.err.println(msg);
				break;
				
				default:
					break;
			}
		}
		catch (Throwable t) {
			System.err.println("Internal error: " + t.toString());
			t.printStackTrace();
		}
	}
	
	public OutputStream GetOutputStream() {
		if (isUIEnabled()) {
			GenericUIConsole gen = new GenericUIConsole();
			return gen.createUIOutput();
		}
		else {
			return System.out;
		}
	}
	
	public UIOutput createUIOutput() {
		return new UIOutput(this);
	}
	
	public static class UIOutput extends ByteArrayOutputStream {
		private final GenericUIConsole console;
		
		public UIOutput (GenericUIConsole console) {
			super();
			this.console = console;
		}
		
		public void flush() throws IOException {
			// Sends the text buffered since the last flush as type 4, then clears the buffer.
			console.uiMessage(4, toString());
			reset();
		}
	}
	
	public void testConnection (int numberOfMsgs) {
		for (int i=0; i<numberOfMsgs; i++)
			printMessage(2, "Tesing connection "+i);
	}
	
}
