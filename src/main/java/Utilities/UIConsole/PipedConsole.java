/*
 * Writes every message as a line to a caller-supplied stream and keeps exit requests as state
 * instead of ending the process. SetOutputStream must be called before any printMessage, since the
 * writer is created there. exitSystem records the code, and the message if it is not null, then
 * always throws UIExitException. Callers read the saved values back through getExitCode and
 * getErrMsg.
 */
package Utilities.UIConsole;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;

public class PipedConsole extends AbstractConsole {
	private final static String copyright = "(C) Copyright Example Corporation 1997, 2003.";
	private OutputStream m_outStream = null;
	private PrintWriter m_writer = null;
	private int m_exitCode = 0;
	private String m_exitMsg = "";
	
	public native void uiMessage(int msgType, String msg);
	public native String askUser(String pmt);
	public native int isUI();
	public native int abortJVM(int code);
	
	public PipedConsole() {
		super();
	}
	
	public void SetOutputStream (OutputStream outStream) {
		m_outStream = outStream;
		try {
			// Falls back to the platform default encoding if UTF8 is not supported.
			m_writer = new PrintWriter(new OutputStreamWriter(m_outStream, "UTF8"));
		} catch (UnsupportedEncodingException usuex) {
			m_writer = new PrintWriter(new OutputStreamWriter(m_outStream));
		}
	}
	
	public int getExitCode () {
		return m_exitCode;
	}
	
	public String getErrMsg () {
		return m_exitMsg;
	}
	
	public void exitSystem(int code, String errmsg) throws UIExitException {
		if (errmsg != null)
			m_exitMsg = errmsg;
		exitSystem(code);
	}
	
	public boolean isUIEnabled() {
		return false;
	}

	public OutputStream GetOutputStream () {
		return m_outStream;
	}
	
	public String getUserInput(String pmt) {
		return "";
	}
	
	public void printMessage(int msgType, String message) {
		printMessage(message);
	}

	public void printMessage(int msgType, Throwable ex) {
		printMessage("Exception: " +ex.toString());
	}

	public void printMessage(String message) {
		m_writer.println(message);
		// Flushed after each line so the text reaches the stream at once.
		m_writer.flush();
	}
	
	public void exitSystem(int code) throws UIExitException {
		m_exitCode = code;
		throw new UIExitException();
	}
		
}
