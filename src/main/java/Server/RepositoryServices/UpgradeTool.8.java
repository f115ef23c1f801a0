package Server.RepositoryServices;
import PrineVel.CxVector;
import PrideTia.ICwServerException;
import PrideTia.ICxServerError;
import PrideTia.IReposBusObjReference;
import PrideTia.IReposBusObjSpec;
import PrideTia.IReposBusObjSpecVerb;
import PrideTia.IReposBusObjSpecVerbOperations;
import PrideTia.IReposSession;

import java.util.StringTokenizer;

/**
 * Reads business object definitions in UpgradeTool format and loads them
 * into the repository, or rewrites them to a conversion output stream.
 */
public class UpgradeTool {
	private static final String LINE_SEPARATOR = System.getProperty("line.separator");
	private int currentLineNumber = 1;
	// These may need to be backed out if a manditory user initiated cancel
	// occurs or something else goes wrong.
	private CxVector businessObjectsAdded = new CxVector();
	// Business object definitions whose save is pending because they
	// reference child definitions which hadn't been loaded yet.
	private CxVector busobjsSavedToAddAtTheEnd = new CxVector();
	private IReposSession session;
	private boolean converting = false;
	private java.io.PrintWriter conversionOutStream;
	private static Utilities.UIConsole.Console GenericUIConsole = new Utilities.UIConsole.GenericUIConsole();
	/**
	 * These flags are static, so a change made during one load, such as clearing INTERACT, applies
	 * to every UpgradeTool instance.
	 */
	private static boolean REPLACE = false, IGNORE = false, INTERACT = false;
	private CxVector objectsDeleted = new CxVector();
	
	
	private int traceLevel = 0;
	

	/**
	 * Reads one verb section, from its Name line through [End]. When not converting, the verb goes
	 * into theSpec if it is non-null, otherwise into theBusObjRef. In conversion mode the fields
	 * are only echoed to conversionOutStream, and verb stays null.
	 */
	private void readBusObjSpecVerb(java.io.BufferedReader instream,
								IReposBusObjSpec theSpec,
								IReposBusObjReference theBusObjRef)
		throws Utilities.UIConsole.UIExitException {

		StringTokenizer currentLine = null;
		String token=null;
		Boolean aBoolean = null;
		IReposBusObjSpecVerb verb  = null;
		boolean A4005Verb = false;
		String fieldValue = null;
		if (traceLevel > 2)
			GenericUIConsole.printMessage(2, "Loading business object definition verb");
		try {
			currentLine = readLine(instream);
			if (currentLine == null) {
				String errmsg = LINE_SEPARATOR+"Unexpected end of file encountered"+LINE_SEPARATOR;
				GenericUIConsole.printMessage(2, errmsg);
				undo();
				// undo() runs before exitSystem so that partial additions are backed out first.
				// Each exit site uses its own code, from -47 to -63, so the code identifies where
				// the load stopped.
				GenericUIConsole.exitSystem(-47, errmsg);
			}
			token = getTrimmedToken(currentLine);
			if (! token.equalsIgnoreCase("Name"))
				genSyntaxError(instream,"The first field of a verb must be its name.");
			String name = getTillEndOfLine(currentLine);
			if (name == null)
				genSyntaxError(instream,"Null verb name encountered");
			if (converting)
				conversionOutStream.print("\tName = " +name+ LINE_SEPARATOR);
			else if (theSpec != null)
				verb = theSpec.IcreateEmptyVerb(name);
			else {
				try {
					verb = theBusObjRef.IgetVerb(name);
					// A verb found on the reference already belongs to it, so the flag stops
					// IaddVerb from adding it a second time. If the lookup fails with a server
					// error, a new empty verb is created instead.
					A4005Verb = true;
				}
				catch (ICxServerError e) {
					verb = theBusObjRef.IcreateEmptyVerb(name);
				}
			}


			boolean done = false;
			while (!done) {
				currentLine = readLine(instream);
				if (currentLine == null) {
					String errmsg = LINE_SEPARATOR+"Unexpected end of file encountered"+LINE_SEPARATOR;
					GenericUIConsole.printMessage(2, errmsg);
					undo();
					GenericUIConsole.exitSystem(-48, errmsg);
				}
				token = getTrimmedToken(currentLine);
				if (token.startsWith("[")) {
					// The brackets and spaces are delimiters, so "[End]" and "[ End ]" both yield
					// "End". A bare "[]" has no token, so nextToken throws NoSuchElementException,
					// which is reported as an unexpected end of file.
					StringTokenizer tokenizer = new StringTokenizer(token, "[] ", false);
					token = tokenizer.nextToken();
					if (token.equalsIgnoreCase("End")) {
						if (converting)
							conversionOutStream.print("\t[End]"+LINE_SEPARATOR);
						done=true;
						continue;
					}
					genSyntaxError(instream,"Unknown token \"" + token + "\" encountered.");
				}
				else if (token.equalsIgnoreCase("SubscribesEvents")){
					fieldValue = getTillEndOfLine(currentLine); 
					if (fieldValue != null) {
						// The Boolean string constructor yields true only for "true" in any case.
						// Any other text, such as "yes" or "1", is stored as false.
						aBoolean = new Boolean(fieldValue);
						if (converting)
							conversionOutStream.print("\tSubscribesEvents = "+aBoolean.toString()+LINE_SEPARATOR);
						else 
							((IReposBusObjSpecVerbOperations)verb).IsubscribesEvents(aBoolean.booleanValue());
					}
				}
				else if (token.equalsIgnoreCase("AppSpecificInfo")){
					fieldValue = getTillEndOfLine(currentLine);
					if (fieldValue != null) {
						if (converting)
							conversionOutStream.print("\tAppSpecificInfo = "+fieldValue+LINE_SEPARATOR);
						else 
							((IReposBusObjSpecVerbOperations)verb).IappSpecificInfo(fieldValue);
					}
				}
				else if (token.equalsIgnoreCase("ScenarioName")) {
					fieldValue = getTillEndOfLine(currentLine);
					if (fieldValue != null) {
						if (converting)
							conversionOutStream.print("\tScenarioName = "+fieldValue+LINE_SEPARATOR);
						else
							((IReposBusObjSpecVerbOperations)verb).IscenarioName(fieldValue);
					}
				}
				else {
					genSyntaxError(instream,"Expected [End] delimiter for verb");
					GenericUIConsole.exitSystem(-49, "Expected [End] delimiter for verb");
				}
			}
			// Only a verb created here is added. A verb taken from theBusObjRef through IgetVerb
			// is left as it is.
			if (!converting) {
				if (theBusObjRef != null && !A4005Verb)
					theBusObjRef.IaddVerb(verb);
				else if (theSpec != null)
					theSpec.IaddVerb(verb);
			}
		}
		catch (ICxServerError e) {
			String errmsg = LINE_SEPARATOR+"Line "+(currentLineNumber-1)+" Server error: "+e.IerrorMessage;
			GenericUIConsole.printMessage(2, errmsg);
			undo();
			GenericUIConsole.exitSystem(-50, errmsg);
		}
		catch (org.omg.CORBA.SystemException e) {
			String errmsg = "ORB Error: "+e.toString();
			GenericUIConsole.printMessage(2, errmsg);
			undo();
			GenericUIConsole.exitSystem(-51, errmsg);
		}
		catch (java.util.NoSuchElementException e) {
			String errmsg = LINE_SEPARATOR+"Unexpected end of file encountered"+LINE_SEPARATOR;
			GenericUIConsole.printMessage(2, errmsg);
			undo();
			GenericUIConsole.exitSystem(-52, errmsg);
		}
	}

	/**
	 * Conversion-only variant. It writes unconditionally to conversionOutStream, so that stream
	 * must be set. A ScenarioName field in the input is a syntax error here. The supplied
	 * scenarioName is written instead, always just before [End].
	 */
	private void readBusObjSpecVerb(java.io.BufferedReader instream, String scenarioName)
		throws Utilities.UIConsole.UIExitException {

		StringTokenizer currentLine = null;
		String token=null;
		Boolean aBoolean=null;
		String fieldValue=null;
		try {
			currentLine = readLine(instream);
			if (currentLine == null) {
				String errmsg = LINE_SEPARATOR+"Unexpected end of file encountered"+LINE_SEPARATOR;
				GenericUIConsole.printMessage(2, errmsg);
				undo();
				GenericUIConsole.exitSystem(-53, errmsg);
			}
			token = getTrimmedToken(currentLine);
			if (! token.equalsIgnoreCase("Name"))
				genSyntaxError(instream,"The first field of a verb must be its name.");
			String name = getTillEndOfLine(currentLine);
			if (name == null)
				genSyntaxError(instream,"Null verb name encountered");
			conversionOutStream.print("\tName = " +name+ LINE_SEPARATOR);


			boolean done = false;
			while (!done) {
				currentLine = readLine(instream);
				if (currentLine == null) {
					String errmsg = LINE_SEPARATOR+"Unexpected end of file encountered"+LINE_SEPARATOR;
					GenericUIConsole.printMessage(2, errmsg);
					undo();
					GenericUIConsole.exitSystem(-54, errmsg);
				}
				token = getTrimmedToken(currentLine);
				if (token.startsWith("[")) {
					StringTokenizer tokenizer = new StringTokenizer(token, "[] ", false);
					token = tokenizer.nextToken();
					if (token.equalsIgnoreCase("End")) {
						conversionOutStream.print("\tScenarioName = "+scenarioName+LINE_SEPARATOR);
						conversionOutStream.print("\t[End]"+LINE_SEPARATOR);
						done=true;
						continue;
					}
					genSyntaxError(instream,"Unknown token \"" + token + "\" encountered.");
				}
				else if (token.equalsIgnoreCase("SubscribesEvents")) {
					fieldValue = getTillEndOfLine(currentLine); 
					if (fieldValue != null) {
						aBoolean = new Boolean(fieldValue);
						conversionOutStream.print("\tSubscribesEvents = "+aBoolean.toString()+LINE_SEPARATOR);
					}
				}
				else if (token.equalsIgnoreCase("AppSpecificInfo")) {
					fieldValue = getTillEndOfLine(currentLine);
					if (fieldValue != null) {
						conversionOutStream.print("\tAppSpecificInfo = "+fieldValue+LINE_SEPARATOR);
					}
				}
				else {
					genSyntaxError(instream,"Expected [End] delimiter for verb");
					GenericUIConsole.exitSystem(-55,"Expected [End] delimiter for verb");
				}
			}
		}
		catch (org.omg.CORBA.SystemException e) {
			String errmsg = "ORB Error: "+e.toString();
			GenericUIConsole.printMessage(2, errmsg);
			undo();
			GenericUIConsole.exitSystem(-56, errmsg);
		}
		catch (java.util.NoSuchElementException e) {
			String errmsg = LINE_SEPARATOR+"Unexpected end of file encountered"+LINE_SEPARATOR;
			GenericUIConsole.printMessage(2, errmsg);
			undo();
			GenericUIConsole.exitSystem(-57, errmsg);
		}
	}

	/**
	 * Reads one business object definition through its [End]. It then saves it, defers it, or
	 * skips it, depending on the REPLACE, IGNORE and INTERACT flags and on whether a definition
	 * with this name already exists.
	 */
	private void readBusObjSpec(java.io.BufferedReader instream) throws Utilities.UIConsole.UIExitException {
		StringTokenizer currentLine = null;
		String token=null;
		String fieldValue=null;
		int currentAttrOrdinalPosition=0;
		IReposBusObjSpec theSpec = null;
		boolean ignoreDuplicateObject = false;
		boolean isOverWritten = false;
	    IReposBusObjSpec existingSpec = null;
	    

		if (traceLevel > 2)
			GenericUIConsole.printMessage(2, "Loading business object definition");
		try {
			currentLine = readLine(instream);
			if (currentLine == null) {
				String errmsg = LINE_SEPARATOR+"Unexpected end of file encountered"+LINE_SEPARATOR;
				GenericUIConsole.printMessage(2, errmsg);
				undo();
				GenericUIConsole.exitSystem(-58, errmsg);
			}
			token = getTrimmedToken(currentLine);
			if (! token.equalsIgnoreCase("name"))
				genSyntaxError(instream,"The first field in a business object definition must be its name");
			String name = getTillEndOfLine(currentLine);
			if (name == null)
				genSyntaxError(instream, "Null business object definition name encountered");
			GenericUIConsole.printMessage(2, "Business Object Definition \""+name+"\"");
			if (converting)
				conversionOutStream.print("Name = "+name+LINE_SEPARATOR);
			else if (REPLACE || IGNORE) {
				try {
					existingSpec = session.IgetBusObjSpec(name);
					// IGNORE wins when both IGNORE and REPLACE are set: the existing definition is
					// kept and the input section is skipped.
					if (IGNORE)
						ignoreDuplicateObject = true;
					else {
						String userAnswer = "";
						if (INTERACT) {
							try {
								userAnswer = getUserInput("Business object", name);
							}
							catch (java.io.IOException e) {}
						}
						// be careful that userAnswer is tested iff INTERACT
						if ( !INTERACT || (INTERACT && (userAnswer.equalsIgnoreCase("y") || userAnswer.equalsIgnoreCase("c")) )) {
						  // "c" clears the static INTERACT flag, so every later duplicate in this
						  // run is replaced without asking.
						  if (userAnswer.equalsIgnoreCase("c"))
								// INTERACT = false means that from this point on REPLACE is assumed
								INTERACT = false;
						  try {
								session.IdeleteBusObjSpecWithRefs(name);
								objectsDeleted.addElement(existingSpec);
								isOverWritten = true;
						  }
						  catch (ICwServerException e) {
								GenericUIConsole.printMessage(2, "Unable to delete business object "+name+" from the repository");
								// If the delete fails, the existing definition stays and the
								// incoming section is skipped, even though an empty spec is still
								// created below.
								ignoreDuplicateObject = true;
							}
							theSpec = session.IcreateEmptyBusObjSpec(name);
						}
						else
							ignoreDuplicateObject = true;
					}
				}
				catch (ICxServerError e) {
					// A failed lookup is treated as "no existing definition", so the object is
					// loaded normally.
					theSpec = session.IcreateEmptyBusObjSpec(name);
				}
			}
			else
				// normal
				theSpec = session.IcreateEmptyBusObjSpec(name);

			if (!ignoreDuplicateObject) {
				boolean done = false;
				while (!done) {
					currentLine = readLine(instream);
					if (currentLine == null) {
						String errmsg = LINE_SEPARATOR+"Unexpected end of file encountered"+LINE_SEPARATOR;
						GenericUIConsole.printMessage(2, errmsg);
						undo();
						GenericUIConsole.exitSystem(-60, errmsg);
					}
					token = getTrimmedToken(currentLine);
					if (token.startsWith("[")) {
						StringTokenizer tokenizer = new StringTokenizer(token, "[] ", false);
						token = tokenizer.nextToken();
						if (token.equalsIgnoreCase("Attribute")) {
							if (converting)
								conversionOutStream.print(LINE_SEPARATOR+"\t[Attribute]"+LINE_SEPARATOR);
							// Attributes get ordinal positions 0, 1, 2... in file order. Verb and
							// Property sections do not advance the count.
							readBusObjSpecAttribute(instream, theSpec, currentAttrOrdinalPosition++ );
						}
						else if (token.equalsIgnoreCase("Verb")) {
							if (converting)
								conversionOutStream.print(LINE_SEPARATOR+"\t[Verb]"+LINE_SEPARATOR);
							 readBusObjSpecVerb(instream, theSpec, null);
						}
						else if (token.equalsIgnoreCase("Property")) {
							if (converting)
								conversionOutStream.print(LINE_SEPARATOR+"\t[Property]"+LINE_SEPARATOR);
							readProperty(instream, theSpec);
						}
						else if (token.equalsIgnoreCase("End")) {
							if (converting)
								conversionOutStream.print("[End]"+LINE_SEPARATOR);
							done=true;
						}
						else {
							genSyntaxError(instream,"Unknown token \"" + token + "\" encountered.");
					  }
					}
					else if (token.equalsIgnoreCase("version")){
						fieldValue = getTillEndOfLine(currentLine); 
						if (fieldValue != null) {
							if (converting)
								conversionOutStream.print("Version = "+fieldValue+LINE_SEPARATOR);
							else
								theSpec.Iversion(fieldValue);
						}
					}
					else if (token.equalsIgnoreCase("appspecificinfo")) {
						fieldValue = getTillEndOfLine(currentLine);
						if (fieldValue != null) {
							if (converting)
								conversionOutStream.print("AppSpecificInfo = "+fieldValue+LINE_SEPARATOR);
							else
								theSpec.IappSpecificInfo(fieldValue);
						}
					}
					else {
						genSyntaxError(instream,"Unknown field name \"" + token + "\" encountered.");
					}
				}
			}
			else {
				try {
					// skipObject has to consume the skipped section so that the next read starts
					// at the following definition.
					skipObject(instream);
				}
				catch (java.io.IOException e) {
					String errmsg = "IOException encountered:" +e.getMessage();
					GenericUIConsole.printMessage(2, errmsg);
					undo();
					GenericUIConsole.exitSystem(-59, errmsg);
				}
				GenericUIConsole.printMessage(2, "Business object definition "+name+" skipped");
			}

			if (!converting && !ignoreDuplicateObject) {
				try {
					session.IsaveBO(theSpec);
					// Only a spec whose save succeeded goes into businessObjectsAdded.
					businessObjectsAdded.addElement(theSpec);
				}
				catch (ICxServerError re) {
					// Server error 2152 defers the save: the spec is queued in
					// busobjsSavedToAddAtTheEnd instead. Any other server error is rethrown to the
					// outer handler, which undoes and exits.
					if (re.IerrorNumber == 2152) {
							busobjsSavedToAddAtTheEnd.addElement(theSpec);
							GenericUIConsole.printMessage(2, "Load of Business Object "+name+" is pending the definiton of its child objects.");
					}
					else
						throw re;
				}
				// This message is printed even when the save was deferred above.
				if (isOverWritten) // already deleted
					GenericUIConsole.printMessage(2, "Business Object "+name+" is replaced");
			}
		}
		catch (ICxServerError e) {
			GenericUIConsole.printMessage(2, LINE_SEPARATOR+"Line "+(currentLineNumber-1)+" Server error: "+e.IerrorMessage);
			undo();
			GenericUIConsole.exitSystem(-61, LINE_SEPARATOR+"Line "+(currentLineNumber-1)+" Server error: "+e.IerrorMessage);
		}

		catch (org.omg.CORBA.SystemException e) {
			GenericUIConsole.printMessage(2, "ORB error: "+e.toString());
			undo();
			GenericUIConsole.exitSystem(-62, "ORB error: "+e.toString());
		}
		catch (java.util.NoSuchElementException e) {
			GenericUIConsole.printMessage(2, LINE_SEPARATOR+"Unexpected end of file encountered"+LINE_SEPARATOR);
			undo();
			GenericUIConsole.exitSystem(-63, LINE_SEPARATOR+"Unexpected end of file encountered"+LINE_SEPARATOR);
		}
	}


	
}
