/*
 * Runs a command console on its own thread to test a connector, and executes each line with a Tcl
 * interpreter holding the TestConnectorCommand set. Input comes from a stack of readers: the
 * console, files, or, on the console in daemon mode, commandQueue filled by AppConn.sendCommand.
 * Output goes to a stack of print streams or, in that daemon case, to commandResultQueue. There
 * recvCommandResult collects it until a COMMAND_SUCCESS marker or an "ERROR: " line. awaitRequest
 * lets a command wait for a connector request that can be cancelled from the console, and
 * notifyRequest and connectorStarted report to the bound UI callback.
 */
package Samples.TestConnector;

import JalvoDor.JavaConnectorUtil;

import PrineVel.BusinessObject;
import PrineVel.ThreadingServices.Mailbox;

import TorvoTec.IResponseCallbackOperations;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Hashtable;
import java.util.Vector;

/*
 * A simple user-driven test application for connectors.
 *
 */
public class Application
	implements Runnable, ConnectorCallback {
	public final static String copyrights1 = "Licensed Material - Property of Example Vendor. Example Integration Adapters. (C) Copyright Example Vendor 1997-2002 - All Rights Reserved.";
	public final static String copyrights = "Licensed Material - Property of Example Vendor. Example Servers Version 4.1. (C) Copyright Example Vendor 1997-2002 - All Rights Reserved.";

	private final static char	CMD_CANCEL_CHAR = 'c';
	private PrintStream			out, screenOutput;
	private BufferedReader		in, screenInput;
	/**
	 * True while reading from the console reader; with daemonMode it decides whether lines come
	 * from commandQueue and whether output goes to commandResultQueue.
	 */
	private boolean				tty;
	private boolean				syncMode = true;
	private boolean				echoMode = false;
	private boolean				daemonMode = false;
	/**
	 * Stack of saved readers; pushInput adds the current one and popInput restores it.
	 */
	private Vector				inputFiles;
	private Vector				outputFiles;
	/**
	 * Set by InterruptHandler when the cancel character is typed, and tested by the awaitRequest
	 * loop.
	 */
	private boolean				interrupted;
	/**
	 * Queued after each successful command in daemon mode; recvCommandResult stops collecting when
	 * it sees it.
	 */
	private static final String	COMMAND_SUCCESS		= "COMMAND_SUCCESS";
	protected static final String COMMAND_ERROR	= "ERROR: ";
	private Mailbox				commandQueue;
	private Mailbox				commandResultQueue;
	/**
	 * Cleared by the first connectorStarted call, so the UI hears of the start only once.
	 */
	private boolean notStarted = true;
	private TestConnectorCommand[]	commands = {
		new BO(this),
		new Event(this),
		new Request(this),
		new Response(this),
		new Collab(this),
		new Mode(this),
		new Infile(this),
		new Outfile(this),
		new Print(this),
		new Help(this),
		new Version(this)
	};
	protected Tcl						tcl  ;
	/**
	 * True after tcl.execute returns null for an incomplete command, which switches the prompt to
	 * "> ".
	 */
	private	boolean						midCommand;
	/**
	 * Static, so every Application shares it; only names put here can be set or read, and any
	 * other name makes setOption and getOption throw.
	 */
	private static Hashtable options = new Hashtable();
	static {
		options.put("wantdefaults", new Boolean(true));
	}
	
	static String NEWLINE =
		System.getProperty("line.separator");

	AppConn appConn;
	private String connName;
	public String		BOString;

	/*
	 * Construct a new application with default I/O.
	 */
	public Application(AppConn appConn) {
		this.appConn = appConn;
		commandQueue = new Mailbox();
		commandResultQueue = new Mailbox();
		connName = JavaConnectorUtil.getConfigProp("InterchangeName") + JavaConnectorUtil.getConfigProp("ConnectorName")+"Agent";
		tcl = new Tcl(connName);
		// Commands are registered before any input runs, including the startup command.
		tcl.registerTestConnectorCommands(commands);
		midCommand = false;
		inputFiles = new Vector();
		outputFiles = new Vector();
		screenOutput = out = System.out;
		InputStream input = System.in;
		in = new BufferedReader(new InputStreamReader(input));
		tty = true;
		screenInput = in;
		String inFileName = JavaConnectorUtil.getConfigProp("in"); 
		if (inFileName != null) {    
			// This replaces the console reader without pushing it, so tty is false, sync mode is
			// off, and the end of that file ends the program.
			setInput(inFileName);
		}
		String outFileName = JavaConnectorUtil.getConfigProp("out");
		if(outFileName != null) {
			setOutput(outFileName, false);
		}
		String opt = JavaConnectorUtil.getConfigProp("daemon");
		if(opt != null) {
			// Assigned directly, so unlike setDaemonMode this does not force synchronous mode; any
			// non-zero integer turns it on.
			daemonMode = Integer.parseInt(opt) != 0;
		}
	}


	/* wake up parent thread and let it fly */
	public void start() {
		(new Thread(this)).start();
	}


	/* ...fly baby, fly */
	public void run() {
	    // With a bound UI the state is reset to 0 before any commands are read.
	    if(appConn.responseObj != null ){
            ((IResponseCallbackOperations)appConn.responseObj).ISetState(0);
        }
 	    inputHandler();
		// When the input loop ends, the whole process exits, connector included.
		System.exit(0);
	}


	/*
	 * Main loop
	 */
	private void inputHandler() {
		String	line;
		String	s;

		// do the startup command, if there is one
		String startupCmd = JavaConnectorUtil.getConfigProp("startup");
		if (startupCmd != null) {
			try {
				s = tcl.execute(startupCmd);
				if (s.length() > 0)
					println(s);
                // The success marker is queued whenever daemon mode is on, even when input comes
                // from a file.
                if(daemonMode == true)
                  commandResultQueue.enqueue(COMMAND_SUCCESS);
			} catch (Exception te) {
				String err = te.getMessage();
				println(COMMAND_ERROR + (err != null ? err : te.getClass().getName()));
			}
		}

		printToScreen("Mode is " + (getSyncMode() ? "synchronous" : "asynchronous") + NEWLINE);

		printToScreen("Type '?' for help." + NEWLINE);

		while (true) {
			line = null;
			line = getCommand((midCommand ? "> " : "Command: "));
			// End of input or "quit" pops back to the previous reader; only at the bottom of the
			// stack does the loop quiesce the agent and end.
			if (line == null || line.equals("quit")) {
					boolean done = false;
					try {
						popInput();
					} catch (Exception e2) {
						// bottom of stack
						// quiesce critical AppConn threads
						appConn.quiesce();
						done = true;
					}
					// A quit typed on the console in daemon mode still gets a success marker, so a
					// waiting recvCommandResult returns.
					if (line != null && tty && daemonMode)
						commandResultQueue.enqueue(COMMAND_SUCCESS);

					if (done) break;
			} else {
				try {
					s = tcl.execute(line);
					if (s == null) {
						midCommand = true;
					} else {
						midCommand = false;
						if (s.length() > 0)
							println(s);
						if (tty && daemonMode)
							commandResultQueue.enqueue(COMMAND_SUCCESS);
					}
				} catch (Exception te) {
					midCommand = false;
					String err = te.getMessage();
					// On the console in daemon mode this line reaches commandResultQueue, where
					// its prefix makes recvCommandResult throw with the rest of the text.
					println(COMMAND_ERROR + (err != null ? err : te.getClass().getName()));
				}
			}
		}
	}


	synchronized void pushInput(String fileName) {
		BufferedReader previous = in;
		inputFiles.addElement(in);
		setInput(fileName);
		// If the file could not be opened, setInput leaves in unchanged, so the saved entry is
		// removed again and the stack keeps its depth.
		if (in == previous)
			inputFiles.removeElementAt(inputFiles.size() - 1);
	}

	private void setInput(String fileName) {
		try {
			InputStream input = new FileInputStream(fileName);
			tty = false;
			in = new BufferedReader(new InputStreamReader(input));
			setSyncMode(false);
		} catch (IOException e) {
			println("WARNING: Could not open input file " + fileName + ": " + e.toString());
		}
	}


	synchronized void popInput() throws Exception {
		int n;
		if ((n = inputFiles.size()) > 0) {
			try {
				in.close();
			} catch (IOException e) {}
			in = (BufferedReader) inputFiles.elementAt(n - 1);
			inputFiles.removeElementAt(n - 1);
			// tty is worked out by identity, so returning to the console reader restores
			// interactive prompts.
			tty = (in == screenInput);	
		} else {
			throw new Exception("Bottom of input stack");
		}
	}

	
	synchronized void pushOutput(String fileName, boolean append) {
		outputFiles.addElement(out);
		setOutput(fileName, append);
	}

	private void setOutput(String fileName, boolean append) {
		try {
			out = new PrintStream(new FileOutputStream(fileName, append));
		} catch (IOException e) {
			println("WARNING: Could not open output file " + fileName + ": " + e.getMessage());
		}
	}


	synchronized void popOutput() {
		int n;
		if ((n = outputFiles.size()) > 0) {
			// After a failed setOutput, out is still the saved stream, so it is not closed because
			// it stays in use.
			if (out != outputFiles.elementAt(n - 1))
				out.close();
			out = (PrintStream) outputFiles.elementAt(n - 1);
			outputFiles.removeElementAt(n - 1);
		}
	}


	void setEchoMode(boolean value) {
		echoMode = value;
	}

	boolean getEchoMode() {
		return echoMode;
	}


	void setSyncMode(boolean value) {
		syncMode = value;
	}


	boolean getSyncMode() {
		return syncMode;
	}


	void setDaemonMode(boolean value) {
		daemonMode = value;
		// Daemon mode always implies synchronous mode; turning daemon mode off leaves sync mode as
		// it is.
		if (value)
			setSyncMode(true);
	}

	boolean getDaemonMode() {
		return daemonMode;
	}

	// option management
	// N.B. throws exceptions if name does not exist.
	void setOption(String name, boolean value)
		throws Exception {
		if (haveOption(name))
			options.put(name, new Boolean(value));
		else
			throw new Exception("No such option: " + name);
	}
	boolean getOption(String name)
		throws Exception {
		if (haveOption(name))
			return ((Boolean) options.get(name)).booleanValue();
		else
			throw new Exception("No such option: " + name);
	}
	private boolean haveOption(String name) {
		return options.containsKey(name);
	}

	TestConnectorCommand[] getCommands() {
		return commands;
	}

	BusinessObject awaitRequest(int timeOut)
		throws InterruptedException {
		BusinessObject		obj;
		Thread				t;

		// Input is interactive only on the console outside daemon mode; otherwise the agent's own
		// timeout handling is used.
		boolean interactive = tty && !daemonMode;
		
		// not interactive, defer straight to app
		if (!interactive) return appConn.awaitRequest(timeOut);

		interrupted = false;
		t = new InterruptHandler(this);

		t.start();
		printToScreen("Waiting to accept request.  Type '" + CMD_CANCEL_CHAR + "' to cancel) ..." + NEWLINE);

		obj = null;
		while (true) {
			// A timeout of 0 makes the agent check the queue once, so this loop can test for
			// cancellation between checks.
			obj = appConn.awaitRequest(0);   // obj: null	if unavailable
			if (obj != null || interrupted)
				break;
			int s;
			// -1 means no limit, with one-second rounds. Otherwise the time is spent in steps of
			// at most 1000 ms: 1500 gives 1000 and then 500, and the next round returns null.
			if (timeOut == -1) {
				s = 1000;						// poll test for interruption only
			}  else {
				if (timeOut <= 0) break;	// timed out
				s = timeOut < 1000 ? timeOut : 1000;
				timeOut -= s;
			}
			try {
				Thread.sleep(s);
			} catch (InterruptedException e) {
			}
		}

		t.stop();
		if (interrupted) {
			printToScreen("Cancelled." + NEWLINE);
			// Cancellation reaches the caller as InterruptedException, while a timeout returns
			// null.
			throw new InterruptedException();
		} else {
			if (obj != null)
				printToScreen("Accepted obj " + obj.getName() + "." + obj.getVerb() + NEWLINE);
			return obj;
		}
	}


	/**
	 * Passes the result of a collaboration call on to the UI, if there is one.
	 */
	public void notifyRequest(BusinessObject obj, boolean mode, int status,
							  String errorString)
	{
			if(appConn.IsUIPresent){
				// A negative status whose error mentions a subscription sends only that text,
				// prefixed with "#", and not the object.
				if(status < 0 && errorString != null && errorString.indexOf("subscription") != -1){
					((IResponseCallbackOperations)appConn.responseObj).IResponseRecvd("#" + errorString);
					return;
				}
				if( obj != null){
						try{
                            String res = obj.toStringMessage().toString();
							((IResponseCallbackOperations)appConn.responseObj).IResponseRecvd(res);
						}
						catch(Exception e){
							System.out.println("Could not send the response");
						}
				}
			}
	}
	private String getCommand(String prompt) {
		String	line;
		do {
			printToScreen(prompt);
			// Blank lines are skipped and the prompt is repeated; null means end of input.
			line = readLine();
		} while (line != null && line.length() == 0);
		if (echoMode && line != null)
			println(">> " + line);   // only echo non-null commands
		return line;
	}

	private String readLine() {
		String line = null;

		//pull it from the queue
		if (tty && daemonMode) {
			// On the console in daemon mode, lines come from commandQueue, which blocks until
			// AppConn queues one; an interrupted wait falls back to the reader.
			try {
				return (String) commandQueue.dequeue(true);
			} catch (InterruptedException e) {
			}
		}

		try {
			line = in.readLine();
		} catch (IOException e) {
			// A read error closes a file reader but not the console, and the null it returns makes
			// the input loop pop the stack.
			if (!tty)
				try {
					in.close();
				} catch (Exception e2) {
				}
			line = null;
		}
		return line;
	}

	/*
	 * If we're reading from the terminal in daemon mode, queue the
	 * response to the result queue.
	 * Otherwise, just write to out.
	 */
	private void print(String msg) {
		if (tty && daemonMode) {
			commandResultQueue.enqueue(msg);
		} else {
			out.print(msg);
			out.flush(); 
		}
	}

	void println(String msg) {
		print(msg + NEWLINE);

	}


	private void printToScreen(String msg) {
		// Prompts only appear in interactive use, so they never enter commandResultQueue.
		if (tty && !daemonMode) {
			screenOutput.print(msg);
			screenOutput.flush();
		}
	}

	/* more commands */

	// queues a command for the input handler; results are read back
	// with recvCommandResult (which throws an exception on error)
	public void sendCommand(Object id, String command) {
		commandQueue.enqueue(command);
	}

	public String recvCommandResult(Object id, boolean wait) throws Exception {

		String s;
		StringBuffer sb = new StringBuffer();
		try {
			// Collects pieces until the success marker or, when wait is false, an empty queue.
			// "a\n", "b\n", COMMAND_SUCCESS returns "a\nb\n", while "ERROR: bad\n" throws with
			// message "bad\n" and drops what was collected.
			while ((s = (String) commandResultQueue.dequeue(wait)) != null &&
				   !s.equals(COMMAND_SUCCESS)) {
				if (s.startsWith(COMMAND_ERROR)) {
					String error = s.substring(COMMAND_ERROR.length());
					throw new Exception(error);
				} else {
					sb.append(s);
				}
			}
		} catch (InterruptedException e) {
		};

		return sb.toString();
	}

	// poll the input for the cancel character
	static class InterruptHandler extends Thread {
		private final Application application;

		InterruptHandler(Application application) {
			this.application = application;
		}

		public void run() {
			String line;

			while (true) {
				try {
					line = null;
					// Reads only when input is ready, so the poller never blocks; lines not
					// starting with the cancel character are consumed and discarded.
					if (application.in.ready())
						line = application.readLine();
					if (line != null && line.length() > 0 && line.charAt(0) == CMD_CANCEL_CHAR) {
						application.interrupted = true;
						return;
					} else {
						Thread.sleep(100);  // arbitrary 10 polls per sec.
					}
				} catch (IOException e) {
				} catch (InterruptedException ie) {
				}
			}
		}
	}

protected synchronized void connectorStarted(boolean calling){
	// Reports the start to the UI once; calling is true when
	// invoked for an incoming request.

	int state = 0;
	try{
		if(appConn.responseObj != null && notStarted ){
			((IResponseCallbackOperations)appConn.responseObj).IConnectorStarted();
			// State 1 marks a start caused by a request through BOHandler, and 0 a start from
			// pollForEvents.
			if(calling == true) state = 1;
			((IResponseCallbackOperations)appConn.responseObj).ISetState(state);
		}
		// Cleared even without a UI, so later calls never report anything.
		notStarted = false;
	}
	catch(Exception e){
		System.out.println("Connector not started" + e.toString());
	}
}

}
