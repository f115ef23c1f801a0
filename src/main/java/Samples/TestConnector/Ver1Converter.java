package Samples.TestConnector;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * This class provides methods used to convert version 1 script lines
 * to version 2 form
 * <p>
 */
public class Ver1Converter {
	public final static String copyrights1 = "Licensed Material - Property of Acme Software Acme(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright Acme Software 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Acme Software.";
	public final static String copyrights = "Licensed Material - Property of Acme Software Acme(R) ValreDor(R) Servers(R) Version 4.1, 5724-C10. (C) Copyright Acme Software 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Acme Software.";

	//-------
	// Data
	//-------

	private static Hashtable Commands = new Hashtable();

	private static final int CMD_DUMP = 0;

	private static final int CMD_DUMP_KEYS = 1;

	private static final int CMD_HELP = 2;

	private static final int CMD_RESPONSE_CHANGE = 3;

	private static final int CMD_RESPONSE_FAIL = 4;

	private static final int CMD_RESPONSE_SUCCEED = 5;

	private static final int CMD_TRIGGER = 6;

	private static final int CMD_ACCEPT = 7;

	private static final int CMD_MODE = 8;

	private static final int CMD_DUMP_SPEC = 9;

	private static final int CMD_SET_ATTRIBUTE = 10;

	private static final int CMD_PRINT = 11;

	private static final int CMD_QUIT = 12;

	private static final int CMD_INPUT = 14;

	private static final int CMD_OUTPUT = 15;

	private static final int CMD_COMMENT = 16;

	private static final int CMD_GET_PROPERTY = 17;

	private static final int CMD_SET_PROPERTY = 18;

	private static final int CMD_SET_VERB = 20;

	private static final int CMD_SET_TRANLEVEL = 21;

	private static final int CMD_GET_OPTION = 22;

	private static final int CMD_SET_OPTION = 23;
	static {
		// version 1 script keywords
		Commands.put("t", new Ver1CommandInfo(CMD_TRIGGER, "event trigger [bo create"));
		Commands.put("m", new Ver1CommandInfo(CMD_MODE, "mode"));
		Commands.put("a", new Ver1CommandInfo(CMD_ACCEPT, "request accept"));
		Commands.put("rs", new Ver1CommandInfo(CMD_RESPONSE_SUCCEED, "response succeed"));
		Commands.put("rf", new Ver1CommandInfo(CMD_RESPONSE_FAIL, "response fail"));
		// Both rs and rc produce the same version 2 command, so any argument difference between
		// them is carried only by what follows.
		Commands.put("rc", new Ver1CommandInfo(CMD_RESPONSE_CHANGE, "response succeed"));
		Commands.put("sa", new Ver1CommandInfo(CMD_SET_ATTRIBUTE, "bo setattr $response"));
		Commands.put("sv", new Ver1CommandInfo(CMD_SET_VERB, "bo setverb $response"));
		Commands.put("d", new Ver1CommandInfo(CMD_DUMP, "bo print $response"));
		Commands.put("dk", new Ver1CommandInfo(CMD_DUMP_KEYS, "bo print -k $response"));
		Commands.put("ds", new Ver1CommandInfo(CMD_DUMP_SPEC, "set not implemented"));
		Commands.put("gp", new Ver1CommandInfo(CMD_GET_PROPERTY, "collab getprop"));
		Commands.put("sp", new Ver1CommandInfo(CMD_SET_PROPERTY, "collab setprop"));
		Commands.put("stl", new Ver1CommandInfo(CMD_SET_TRANLEVEL, "collab settranlevel"));
		Commands.put("p", new Ver1CommandInfo(CMD_PRINT, "print"));
		Commands.put("in", new Ver1CommandInfo(CMD_INPUT, "infile"));
		Commands.put("out", new Ver1CommandInfo(CMD_OUTPUT, "outfile"));
		Commands.put("so", new Ver1CommandInfo(CMD_SET_OPTION, "option"));
		// so and go both become the bare option command, and the arguments alone decide between
		// getting and setting.
		Commands.put("go", new Ver1CommandInfo(CMD_GET_OPTION, "option"));
		Commands.put("q", new Ver1CommandInfo(CMD_QUIT, "quit"));

		// special commands used by the conversion
		Commands.put("?", new Ver1CommandInfo(CMD_HELP, "?"));
		Commands.put("#", new Ver1CommandInfo(CMD_COMMENT, "#"));
	}
	protected Ver1Converter() {
		super();
	}
	/**
	 * Converts one version 1 line. Each non-null piece from parseArgs is wrapped in braces, e.g.
	 * "sa Customer.Create(Name=abc)" becomes "bo setattr $response {Customer} {Create} {Name}
	 * {abc}". Throws on an unknown command or mode.
	 */
	public static String convert(String command) throws Exception {
		// trim leading and trailing whitespace
		command = command.trim();

		// check for empty string, comment or line separator
		String lineSeparator = System.getProperty("line.separator");
		// Blank and comment lines are passed through trimmed but otherwise unchanged.
		if (command.length() == 0 || command.equals(lineSeparator) || command.startsWith("#"))
			return command;

		// parse the command and arguments and get the command information
		Enumeration e = parseCommand(command);
		// After trimming, the line starts with a non-space, so the command word is never null
		// here; the argument string is null when the line has no space.
		String cmd = (String) e.nextElement();
		String argString = e.hasMoreElements() ? (String) e.nextElement() : null;
		// An unknown keyword throws here, which convertStream reports as a failed line.
		Ver1CommandInfo cInfo = getCommand(cmd);

		// parse arguments
		e = parseArgs(argString);

		// build the new command string and return it
		StringBuffer sb = new StringBuffer();
		// Mode is the only command whose arguments are interpreted rather than copied.
		if (cInfo.code != CMD_MODE) {
			sb.append(cInfo.newCommand);
			for (; e.hasMoreElements();) {
				String str = (String) e.nextElement();
				// Missing class or verb names come back as null and are left out instead of
				// emitted as empty braces.
				if (str != null)
					sb.append(" {").append(str).append("}");
			}
			if (cInfo.code == CMD_TRIGGER)
				sb.append("]");
		} else {
			// parseArgs yields nothing only when there was no argument string; otherwise the first
			// element is the class slot, which here holds the mode word.
			if (!e.hasMoreElements()) {
				sb.append("if { [mode sync] }").append(" then { print \"mode is sync\" }").append(" else { print \"mode is async\" }");
			} else {
				String str = (String) e.nextElement();
				if (str.equals("sync"))
					sb.append("mode sync 1");
				else if (str.equals("async"))
					sb.append("mode sync 0");
				else
					throw new Exception("unknown mode: " + str);
			}
		}

		return sb.toString();
	}
	/**
	 * Splits a script line into the command word and the rest of the line.
	 * 
	 * @return Enumeration of the command and the argument string
	 * 
	 * @param line
	 */
	private static Enumeration parseCommand(String line) {
		String cmd = null, argString = null;
		Vector vec = new Vector();
		int length = line.length();

		// find the first space
		int n = 0;
		for (; n < length; n++) {
			if (line.charAt(n) == ' ')
				break;
		}

		// extract the command and find first chunk of argument string
		if (n > 0) {
			cmd = line.substring(0, n);
			for (; n < length; n++) {
				if (line.charAt(n) != ' ')
					break;
			}

			if (n < length)
				argString = line.substring(n);

		}

		vec.addElement(cmd);
		vec.addElement(argString);

		return vec.elements();
	}
	/**
	 * Looks up the information for a version 1 command.
	 * 
	 * @return CommandInfo
	 * 
	 * @param name java.lang.String
	 */
	private static Ver1CommandInfo getCommand(String name) throws Exception {
		Ver1CommandInfo cInfo = (Ver1CommandInfo) Commands.get(name);
		if (cInfo == null)
			throw new Exception("Unknown command: " + name);
		return cInfo;
	}
	/**
	 * Parse an argument string for the call command.
	 * 
	 * @return Enumeration of arguments and values
	 */
	private static Enumeration parseArgs(String line) {
		// initialize data
		StringBuffer arg = new StringBuffer();
		String argString = null, classAndVerb, className, verb;
		Vector vec = new Vector();

		// make sure we aren't trying to parse an empty line
		if (line == null)
			return vec.elements();

		// look for opening paren
		boolean haveArgs = false;
		int n = line.indexOf("(");
		if (n >= 0) {
			haveArgs = true;
			classAndVerb = line.substring(0, n);
			argString = line.substring(n + 1);
		} else {
			classAndVerb = line;
		}

		// attempt to extract class and verb names
		if ((n = classAndVerb.indexOf(".")) >= 0) {
			className = classAndVerb.substring(0, n).trim();
			verb = classAndVerb.substring(n + 1).trim();
		} else {
			className = classAndVerb;
			verb = "";
		}

		// add class and verb
		if (className.length() == 0)
			className = null;

		if (verb.length() == 0)
			verb = null;

		vec.addElement(className);
		vec.addElement(verb);

		// parse arguments, if necessary
		if (haveArgs) {

			int len = argString.length(), i = 0;
			while (i < len) {
				char c;
				switch (c = argString.charAt(i)) {
					case '\\' :
						// found an escape sequence so just move the next character
						// on to the current argument
						if (len != i + 1) {
							c = argString.charAt(++i);
							arg.append(c);
						} else {
							// A trailing backslash with nothing to escape becomes a line
							// separator.
							arg.append(System.getProperty("line.separator"));
						}

						break;
					case ' ' :
					case '\n' :
					case '\r' :
					case ',' :
					// Separators are collapsed: an empty pending argument is never added, so "a,
					// b" yields two arguments.
					case '=' :
						// found an argument or value separator so add the current
						// argument on to the vector
						if (arg.length() > 0) {
							vec.addElement(arg.toString());
							arg = new StringBuffer();
						}

						break;
					case ')' :
						// found the call's closing paren to end of arguments
						vec.addElement(arg.toString());
						i = len;

						break;
					case '[' :
						// found Tcl open bracket so convert to a paren as long
						// as this isn't an argument (e.g. attr=[abc])
						arg.append((vec.size() % 2 == 0) ? '(' : c);
						break;
					case ']' :
						// found Tcl close bracket so convert to a paren as long
						// as this isn't an argument (e.g. attr=[abc])
						arg.append((vec.size() % 2 == 0) ? ')' : c);
						break;
					default :
						// add some other character on to the current argument string
						arg.append(c);
						break;
				}

				i++;
			}
		}

		return vec.elements();
	}
	/**
	 * Converts version one style scripts to version two style scripts. With the -a option each
	 * original script line is also written out as a comment before its converted line.
	 * 
	 * @param args java.lang.String[]
	 */
	public static void main(String[] args) {

		// check for options
		boolean annotate = false;
		int n = 0;
		// Options must come before file names. Only -a is accepted; any other dash argument prints
		// usage and exits with status 2.
		for (; n < args.length && args[n].startsWith("-"); n++) {
			if (args[n].equals("-a"))
				annotate = true;
			else {
				System.err.println("usage: java ... Ver1Converter [-a] [files]");
				System.exit(2);
			}
		}

		// check to see if we should read file names from the command line
		if (args.length > n) {
			// loop through each of the file names and call a shared routine to
			// convert the data
			for (; n < args.length; n++) {
				try {
					FileInputStream fis = new FileInputStream(args[n]);
					convertStream(fis, annotate);
				} catch (IOException e) {
					// A file that cannot be opened is reported and the remaining files are still
					// converted.
					System.err.println("Could not open file " + args[n] + ": " + e.getMessage());
				}
			}
		} else {
			// use standard-in for the input and call a shared routine to
			// convert the data
			convertStream(System.in, annotate);
		}
	}
	/**
	 * Converts the contents of the input stream. This routine should be called with standard-in or with file
	 * streams which are constructed from file names passed in on the command line.
	 * 
	 * @param in java.io.InputStream
	 */
	private static void convertStream(InputStream in, boolean annotate) {
		// initialize data
		String line;
		DataInputStream dis;

		try {
			// create reader for input
			dis = new DataInputStream(new BufferedInputStream(in));

			// loop until we're done reading input
			while ((line = dis.readLine()) != null) {
				// echo the original script line
				if (annotate)
					System.out.println("# Ver1: " + line);

				// attempt to convert Version 1 line to Version 2 line
				try {
					System.out.println(convert(line));
				} catch (Exception e) {
					// echo the error
					System.err.println("Conversion failed: " + line);

					// echo conversion failure
					System.out.println("# Conversion failed:");
					System.out.println(line);
				}
			}
		} catch (IOException e) {
			// A read error ends this stream only; main goes on with the next file.
			System.err.println(e);
			return;
		}
	}
}
