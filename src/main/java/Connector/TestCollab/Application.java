/*
 * Runs a console test loop on its own thread: it reads command lines, runs them through a Tcl
 * interpreter loaded with the TestCollab commands, and prints the results. Input and output are
 * kept as stacks, so script files are pushed over the console and popped at end of file or on
 * quit. The tty flag records whether the console is the current source. In daemon mode with
 * console input, lines come from commandQueue (filled by sendCommand), and output goes to
 * commandResultQueue, where recvCommandResult gathers it up to a success marker. The await methods
 * poll the connector once a second, and an InterruptHandler thread lets an interactive user cancel
 * the wait.
 */
package Connector.TestCollab;

import PrineVel.BusinessObject;
import PrineVel.ThreadingServices.Mailbox;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Command-line test harness that reads commands from the console or
 * from script files.
 */
public class Application implements Runnable, ConnectorCallback {
   public static final String copyrights1 = "Licensed Material - Property of Acme Holdings " +
                                           "Acme Holdings(R) WebSphere(R) Business Integration Adapters, 5724-D17. " +
                                           "(C) Copyright Acme Holdings 1997-2002 - All Rights Reserved. " +
                                           "US Government Users Restricted Rights - " +
                                           "Use, duplication ordisclosure restricted by " +
                                           "GSA ADP Schedule Contract with Acme Holdings.";
   public static final String copyrights = "Licensed Material - Property of Acme Holdings " +
                                           "Acme Holdings(R) ValreDor(R) Servers(R) Version 4.1, 5724-C10. " +
                                           "(C) Copyright Acme Holdings 1997-2002 - All Rights Reserved. " +
                                           "US Government Users Restricted Rights - " +
                                           "Use, duplication ordisclosure restricted by " +
                                           "GSA ADP Schedule Contract with Acme Holdings.";
 


    private PrintStream                 out;
    private PrintStream                 screenOutput;
    private BufferedReader                    in;
    private BufferedReader                    screenInput;
    /**
     * True only while the console reader is the current input. It decides whether prompts are
     * shown, whether the daemon queues are used, and which argument the await calls pass.
     */
    private boolean                     tty;
    private boolean                     syncMode;
    private boolean                     echoMode;
    private boolean                     daemonMode;
    /**
     * Stack of readers saved by pushInput; popInput restores and removes the top one.
     */
    private Vector                      inputFiles;
    /**
     * Stack of output streams saved by pushOutput; popOutput restores and removes the top one.
     */
    private Vector                      outputFiles;
    /**
     * Set by InterruptHandler and polled by the await loops, which reset it to false each time
     * they start.
     */
    private boolean                     interrupted;
    /**
     * Queued after each completed command in daemon mode; recvCommandResult stops reading at this
     * marker.
     */
    private static final String COMMAND_SUCCESS = "COMMAND_SUCCESS";
    /**
     * recvCommandResult turns a queued string with this prefix into an exception carrying the rest
     * of the text.
     */
    private static final String COMMAND_ERROR = "ERROR: ";
    private static final char CMD_CANCEL_CHAR = 'c';
    static String NEWLINE;
    /**
     * Static, so it is shared by every instance. setOption only changes names already present, and
     * the static block adds only "wantdefaults", so that is the only option that can exist.
     */
    private static Hashtable            options = new Hashtable();
    private Mailbox                     commandQueue;
    private Mailbox                     commandResultQueue;
    private Tcl                         tcl;
    /**
     * True while Tcl is buffering an incomplete command; it switches the prompt to "> ".
     */
    private boolean                     midCommand;
    TestCollab                       appConn;

    static {
      options.put("wantdefaults", new Boolean("true"));
      NEWLINE = System.getProperty("line.separator");
    }

    /**
     * Built during field initialisation with this as the owner. The constructor registers the
     * array with Tcl, and getCommands returns the same array.
     */
    private TestCollabCommand[] commands = {
      new BO(this), new Event(this), new Subscribe(this),
      new Request(this), new Response(this), new Mode(this),
      new Infile(this), new Outfile(this), new Help(this),
      new Version(this)
    };

    /**
     * Creates and initializes a new Application object.
     *
     * @param appConn Connector
     */
    public Application(TestCollab appConn) {
      this.syncMode = true;
      this.echoMode = false;
      this.daemonMode = false;
      this.appConn = appConn;
      this.commandQueue = new Mailbox();
      this.commandResultQueue = new Mailbox();
      this.tcl = new Tcl();
      this.tcl.registerTestConnectorCommands(commands);
      this.inputFiles = new Vector();
      this.outputFiles = new Vector();

      // create standard stream objects
      screenOutput = out = System.out;
      InputStream input = System.in;
      in = new BufferedReader(new InputStreamReader(input));
      tty = true;
      // The console reader is kept so popInput can tell, by identity, when input is back on the
      // console.
      screenInput = in;

      // A startup "in" file replaces the console without being pushed, so the stack stays empty.
      // At its end, popInput throws and the loop shuts the connector down.
      String inFileName = appConn.getConfigProp("in");
      if (inFileName != null) {
         setInput(inFileName);
      }
      String outFileName = appConn.getConfigProp("out");
      if (outFileName != null) {
         setOutput(outFileName);
      }
      String opt = appConn.getConfigProp("daemon");
      if (opt != null) {
         // Any nonzero integer turns daemon mode on; a non-numeric value makes the constructor
         // throw. The field is set directly, so setDaemonMode's sync rule is not applied here.
         daemonMode = Integer.parseInt(opt) != 0;
      }
    }

    /**
     * Starts the application.
     */
    public void start() {
      new Thread(this).start();
    }


    /**
     * Runs the application.
     */
    public void run() {
      inputHandler();
      System.exit(0);
    }

    /**
     * Parses & executes commands from stdin or script files.
     */
    private void inputHandler() {
      printToScreen("Mode is " + (getSyncMode()?"synchronous":"asynchronous") + NEWLINE);
      printToScreen("Type '?' for help." + NEWLINE);
      for (;;) {
         String line = getCommand(midCommand?"> ":"Command: ");
         // Both end of input (null) and "quit" pop one input level. When the stack is empty,
         // popInput throws, the connector is quiesced, and the loop ends. Example: "quit" inside a
         // pushed script returns to the console, and a second "quit" exits.
         if (line == null || line.equals("quit")) {
            boolean done = false;
            try {
               popInput();
            }
            catch (Exception e) {
               appConn.quiesce();
               done = true;
            }
            // tty now describes the restored source. The line != null test means end of file never
            // queues a success marker.
            if (line != null && tty && daemonMode) {
               commandResultQueue.enqueue(COMMAND_SUCCESS);
            }
            if (done) {
               break;
            }
            continue;
         }

         // execute command String (line)
         try {
            String s = tcl.execute(line);
            // Tcl returns null when the line does not finish a command, so the next line continues
            // it.
            if (s == null) { // buffer command
               midCommand = true;
            }
            else {
               midCommand = false;
               if (s.length() > 0) {
                  println(s);
               }
               // The success marker is queued only when a command finishes, not for buffered
               // partial lines.
               if (tty && daemonMode) {
                  commandResultQueue.enqueue(COMMAND_SUCCESS);
               }
            }
         }
         catch (Exception te) {
            midCommand = false;
            String err = te.getMessage();
            // In daemon mode this text reaches the result queue with the ERROR prefix and no
            // success marker after it. recvCommandResult throws on it, and the trailing newline
            // added by println stays in the message.
            println("ERROR: " + (err!=null?err:te.getClass().getName()));
         }
      }
    }

    /**
     * Pushes onto stack <code>in</code>,
     * sets <code>in</code> to new source.
     *
     * @param fileName file to read from
     */
    synchronized void pushInput(String fileName) {
      BufferedReader previous = in;
      inputFiles.addElement(in);
      setInput(fileName);
      // setInput leaves in unchanged when the open fails, so the saved entry is removed again and
      // the stack stays balanced.
      if (in == previous) {
         inputFiles.removeElementAt(inputFiles.size()-1);
      }
    }


    /**
     * Set input to use the specified file.
     *
     * @param fileName file to read from
     */
    private void setInput(String fileName) {
      try {
         InputStream input = new FileInputStream(fileName);
         // tty is cleared only after the file opens, so a failed open keeps console behaviour.
         tty = false;
         in = new BufferedReader(new InputStreamReader(input));

      }
      catch (IOException e) {
         println("WARNING: Could not open input file " + fileName + ": " + e.toString());
      }
    }


    /**
     * Returns to previous source contained at the top of the stack after
     * closing current source.
     *
     * @throws Exception if the input stack is empty
     */
    synchronized void popInput()
         throws Exception
      {
      int n;
      if ((n = inputFiles.size()) > 0) {
         try {
            in.close();
         }
         catch (IOException e) {
         }
         in = (BufferedReader) inputFiles.elementAt(n-1);
         inputFiles.removeElementAt(n-1);
         // tty is recomputed by reference comparison against the console reader.
         tty = in == screenInput;
      }
      else {
         throw new Exception("Bottom of input stack");
      }
    }


    /**
     * Push <code>out</code> onto stack, set new sink.
     *
     * @param fileName file to append output to
     */
    synchronized void pushOutput(String fileName) {
      // If setOutput fails, out is unchanged but its saved copy stays on the stack.
      outputFiles.addElement(out);
      setOutput(fileName);
    }


    /**
     * Set output to append to the specified file.
     *
     * @param fileName file to append output to
     */
    private void setOutput(String fileName) {
      try {
         // The second argument opens the file for appending, so earlier content is kept.
         out = new PrintStream(new FileOutputStream(fileName,true));
      }
      catch (IOException e) {
         println("WARNING: Could not open output file " +
                            fileName + ": " + e.getMessage());
      }
    }


    /**
     * Return previous source.
     */
    synchronized void popOutput() {
      int n;
      if ((n = outputFiles.size()) > 0) {
         // This skips closing when out is the same stream as the saved entry, which happens after
         // a failed pushOutput.
         if (out != outputFiles.elementAt(n-1)) {
            out.close();
         }
         out = (PrintStream) outputFiles.elementAt(n-1);
         outputFiles.removeElementAt(n-1);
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
      // Daemon mode forces synchronous mode on; clearing daemon mode leaves sync mode as it was.
      if (value)
        setSyncMode(true);
    }
    boolean getDaemonMode() {
      return daemonMode;
    }

    /**
     * Sets the value of an existing boolean option.
     */
    void setOption(String name, boolean value) throws Exception {
      if (haveOption(name)) {
         options.put(name,new Boolean(value));
      }
      else
      {
         throw new Exception("No such option: " + name);
      }
    }

    boolean getOption(String name) throws Exception {
      if (haveOption(name)) {
         return ((Boolean) options.get(name)).booleanValue();
      }
      else
      {
         throw new Exception("No such option: " + name);
      }
    }

    private boolean haveOption(String name) {
      return options.containsKey(name);
    }
  
    TestCollabCommand[] getCommands() {
      return commands;
    }

    BusinessObject awaitResponse()
            throws InterruptedException {
      Thread t = null;
      BusinessObject obj = null;
      print("Waiting to accept response...");
      interrupted = false;

      // The cancel watcher starts only when reading from the console. Scripts cannot be cancelled,
      // and the connector wait gets true instead of false.
      if (tty) {
         print("Type '" + CMD_CANCEL_CHAR + "' to cancel) ...");
         t = new InterruptHandler(this);
         t.start();
      }

      for ( ; ; ) {
         obj = appConn.awaitResponse(!tty);
         if (obj != null) {
            println("done. Received obj " + obj.getName() + "." +
                               obj.getVerb());
            break;
         }
         if (interrupted) {
                printToScreen("cancelled.");
            break;
         }
         try {
            Thread.sleep(1000);
         }
         catch (InterruptedException e) {
            ;
         }
      }

      if (t != null) {
         // The watcher thread is stopped once the loop ends, whether an object arrived or the wait
         // was cancelled.
         t.stop();
      }

      // A cancel reaches the calling command as an InterruptedException, not as a null result.
      if (interrupted) {
         throw new InterruptedException();
      }

      return obj;
    }
    
    /**
     * Collects objects by calling the connector with false until it returns null, and returns them
     * in arrival order.
     */
    Enumeration drainResponse()
         throws InterruptedException {
      Vector v = new Vector();
      for ( ; ; ) {
         BusinessObject obj = appConn.awaitResponse(false);
         if (obj == null) {
            break;
         }
         v.addElement(obj);
      }
      return v.elements();
    }

    BusinessObject awaitEvent()
         throws InterruptedException {
      Thread t = null;
      BusinessObject obj = null;
      print("Waiting to accept event...");
      interrupted = false;

      if (tty) {
         print("Type '" + CMD_CANCEL_CHAR + "' to cancel) ...");
         t = new InterruptHandler(this);
         t.start();
      }

      for ( ; ; ) {
         obj = appConn.awaitEvent(!tty);

         if (obj != null) {
            // Unlike awaitResponse, the receipt is printed only when reading from the console.
            if (tty) {
               println("done. Received obj "
                                  + obj.getName() + "." + obj.getVerb());
            }
            break;
         }

         if (interrupted) {
            printToScreen("cancelled.");
            break;
         }

         try {
            Thread.sleep(1000);
         }
         catch (InterruptedException e) {
            ;
         }
      }

      if (t != null) {
         t.stop();
      }

      if (interrupted) {
         throw new InterruptedException();
      }

      return obj;
    }

    Enumeration drainEvent()
        throws InterruptedException {
      Vector v = new Vector();
      for ( ; ; ) {
         BusinessObject obj = appConn.awaitEvent(false);
         if (obj == null) {
            break;
         }
         v.addElement(obj);
      }
      return v.elements();
    }

    public void notifyRequest(BusinessObject obj) {
    }

    /**
     * Prompts for and reads the next non-empty line.
     *
     * @param prompt prompt shown on the screen
     */
    private String getCommand(String prompt) {
      // Empty lines are skipped and the prompt is shown again; null (end of input) is passed back
      // to the caller.
      String line;
      do {
         printToScreen(prompt);
         line = readLine();
      }
      while (line != null && line.length() == 0);

      if (echoMode && line != null) {
         println(">> " + line);
      }
      return line;
    }

    /**
     * Reads a line from the command queue in daemon mode, otherwise from
     * the current input.
     */
    private String readLine() {
      String line = null;

      // In daemon mode with console input, the next line comes from commandQueue with a blocking
      // dequeue. If that dequeue is interrupted, the method falls through and reads from in.
      if (tty && daemonMode) {
         try {
            return (String) commandQueue.dequeue(true);
         }
         catch (InterruptedException e) {
         }
      }

      try {
         line = in.readLine();
      }
      catch (IOException e) {
         // On a read error a script reader is closed, and null is returned, which inputHandler
         // treats as end of input.
         if (!tty) {
            try {
               in.close();
            }
            catch (Exception e1) {
            }
         }
         line = null;
      }

      return line;
    }

    /**
     * Output goes to the result queue only in daemon mode with console input; otherwise it goes to
     * the current output stream, flushed at once.
     */
    void print(String s) {
      if (tty && daemonMode) {
         commandResultQueue.enqueue(s);
      }
      else {
         out.print(s);
         out.flush();
      }
    }

    void println(String s) {
      print(s + "\n");
    }

    private void printToScreen(String s) {
      // Screen prompts are suppressed in daemon mode and while a script is the input.
      if (tty && !daemonMode) {
         screenOutput.print(s);
         screenOutput.flush();
      }
    }

    public void sendCommand(Object id, String command) {
      commandQueue.enqueue(command);
    }

    /**
     * Collects the next command reply.
     *
     */
    public String recvCommandResult(Object id, boolean wait) throws Exception {
      // Queued strings are joined until the success marker or a null. Example: queued "abc\n" then
      // the marker returns "abc\n". If dequeue is interrupted, the method returns what it has
      // gathered so far.
      StringBuffer sb = new StringBuffer();
      try {
         String s;
         while ((s = (String) commandResultQueue.dequeue(wait)) !=
                     null && !s.equals(COMMAND_SUCCESS)) {
            if (s.startsWith(COMMAND_ERROR)) {
               String error = s.substring(COMMAND_ERROR.length());
               throw new Exception(error);
            }
            else {
               sb.append(s);
            }
         }
      }
      catch (InterruptedException e) {
      }
      return sb.toString();
    }

    /**
     * Watches the input for the cancel character while waiting.
     *
     */
    static class InterruptHandler extends Thread {
      private final Application app;
  
      InterruptHandler(Application app) {
         this.app = app;
      }

      public void run() {
         // Polls every 100 ms and reads only when input is ready, so the await loop is never
         // blocked. Lines that do not start with the cancel character are read and discarded.
         for ( ; ; ) {
            try {
               String line = null;
               if (app.in.ready()) {
                  line = app.readLine();
               }
               if (line != null
                   && line.length() > 0
                   && line.charAt(0) == CMD_CANCEL_CHAR) {
                  app.interrupted = true;
                  break;
               }
               else {
                  Thread.sleep(100);
               }
            }
            catch (IOException e) {
            }
            catch (InterruptedException ie) {
            }
         }
      }
    }

    BusinessObject awaitRequest()
        throws InterruptedException {
      Thread t = null;
      BusinessObject obj = null;
      print("Waiting to accept request...");
      interrupted = false;
      // Unlike the response and event waits, this one also treats daemon mode as non-interactive,
      // so no cancel watcher starts there.
      boolean interactive = tty && !daemonMode;

      if (interactive) {
         print("Type '" + CMD_CANCEL_CHAR + "' to cancel) ...");
         t = new InterruptHandler(this);
         t.start();
      }

      for ( ; ; ) {
         obj = appConn.awaitRequest(!interactive);
         if (obj != null) {
            println("done. Received obj " + obj.getName() + "." +
                               obj.getVerb());
            break;
         }
         if (interrupted) {
            printToScreen("cancelled.");
            break;
         }
         try {
            Thread.sleep(1000);
         }
         catch (InterruptedException e) {
            ;
         }
      }

      if (t != null) {
         t.stop();
      }

      if (interrupted) {
         throw new InterruptedException();
      }

      return obj;
    }
  
    Enumeration drainRequest()
        throws InterruptedException {
      Vector v = new Vector();
      for ( ; ; ) {
         BusinessObject obj = appConn.awaitRequest(false);
         if (obj == null) {
            break;
         }
         v.addElement(obj);
      }
      return v.elements();
    }
}
