package Server.RepositoryServices;
import PrineVel.CxVector;
import PrineVel.Scheduling.ScheduleEvent;
import PrineVel.TimerServices.Recurrence;
import PrideTia.ColumnSpecification;
import PrideTia.ICwServerException;
import PrideTia.IPersistentScheduler;
import PrideTia.IReposSession;
import PrideTia.IScheduleEventOperations;
import PrideTia.ITimerEvent;
import PrideTia.RoleBOAttr;
import PrideTia.ScheduleEntryDef;

import Utilities.UIConsole.Console;
import Utilities.UIConsole.GenericUIConsole;
import Utilities.UIConsole.UIExitException;

import java.io.BufferedReader;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import org.omg.CORBA.SystemException;

/**
 * The upgrade tool is the class to bulk upload busness objects into repository
 *
 */
public class UpgradeTool
{
	/**
	 *	The line number we are currently parsing
	 */
	private int currentLineNumber = 1;
	
	/**
	 * The vector that contains all upgraded objects.  At the end if we sense
	 * that there were problems this vector is the list of objects that we will
	 * call undelete on in order to undo whatever we upgraded to get ourself the
	 * full failure.
	 */
	private CxVector objectsAdded = new CxVector();
	
	/**
	 *	Reference to repository session
	 */
	private IReposSession session;
	
	/**
	 *	The version of the input file
	 */
	private String inFileVersion = null;
    
    /**
     * The RepostioryID written in the input file
     */
    private String inFileRepositoryID = null;
	
	/**
	 * whether to convert to the current version file format
	 * currently the repository is at 4.2.0
	 */
	private boolean converting = false;
	
	/**
	 * The output stream to a new input file if converter is turned on.
	 */
	private PrintWriter conversionOutStream;
	
	/**
	 * The Console object used at the service level
	 */
	private static Console GenericUIConsole = new GenericUIConsole();
	
	/**
	 * The system line separator string
	 */
	private static final String LINE_SEPARATOR = System.getProperty("line.separator");

	/**
	 * A trace level of 0 is no tracing
	 */
	private int traceLevel = 0;

	/**
	 * The class that is responsible for converting scheduler event info.
	 * This converter is used when reading in a file older than version 4.2.0.
	 */
	private SimpleDateFormat m_dateFormat_old_version = new SimpleDateFormat("EEE MMM d hh:mm:ss z yyyy");
	/**
	 * Files at 4.2.0 and later store schedule dates in this full US-locale date/time form. Older
	 * files use m_dateFormat_old_version.
	 */
	private DateFormat m_dateFormat = DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.FULL, Locale.US);

	/**
	 * This method parses the Collaboration Container section of the
	 * input stream and generates the Collaboration Container object.
	 */
	private void readCollabContainer(BufferedReader instream)
		throws UIExitException
	{
		StringTokenizer currentLine = null;
		String fieldValue = null;
		boolean done;
		// endcount starts at 1 for the container's own section. Each bracketed token other than
		// [end] opens a nested section and [end] closes one. For example, "[Sub] ... [end] [end]"
		// goes 1 -> 2 -> 1 -> 0, and only the container's own [end] stops the loop.
		int endcount = 1;
		String name;
		String token = null;

		try
		{
			// The first line holds a keyword followed by the container name, which runs to the end
			// of that line.
			currentLine = readLine(instream);
			token = getTrimmedToken(currentLine);
			name = getTillEndOfLine(currentLine);

			// The container's attributes are not stored. The loop below only finds the matching
			// [end] so that parsing resumes after this section.
			GenericUIConsole.printMessage(2, "Collaboration Container \"" + name + "\"");

			// Now read in all attributes, we will trace data as it comes in.
			for (done = false; done == false;)
			{
				// A new line is read only after the current one runs out of tokens, so every token
				// on a line is checked for brackets.
				if (currentLine.hasMoreElements() == false)
				{
					currentLine = readLine(instream);
				}

				token = getTrimmedToken(currentLine);
				if (token.startsWith("["))
				{
					// New objects, user data, etc.
					if (token.equalsIgnoreCase("[end]"))
					{
						endcount--;
						if (endcount == 0)
							done = true;
					}
					else
						endcount++;
				}
			}//	for (done = false; done == false;)
		}
		catch (NoSuchElementException nse)
		{
			// A tokenizer running out of elements is treated as end of file. undo() rolls back
			// everything added so far before the process exits.
			GenericUIConsole.printMessage(2, "Unexpected END of file encountered");
			undo();
			GenericUIConsole.exitSystem(-1, "Unexpected END of file encountered");
		}
	}

	private void readMyInfo(BufferedReader instream, String infileName, String conversionFileName) throws UIExitException
	{
		boolean done = false;
		String token = null, fieldValue = null;
		StringTokenizer currentLine = null;

		// This is reset so that a file without a RepositoryID line leaves the field null instead
		// of keeping a value from an earlier read.
		inFileRepositoryID = null;
		// Read in all attributes, we will trace data as it comes in.
		for (; done == false;)
		{
			currentLine = readLine(instream);
			//specially handle EOF while waiting for [end] keyword
			if (currentLine == null)   //EOF
			{
				GenericUIConsole.printMessage(2,LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
				undo();
				GenericUIConsole.exitSystem(-1,LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
			}
			token = getTrimmedToken(currentLine);
			if (token.startsWith("["))
			{
				// The delimiters "[] " strip the brackets and spaces, so "[End]" and "[end]" both
				// reduce to "end". Any other bracketed token is skipped without effect.
				StringTokenizer tokenizer = new StringTokenizer(token, "[] ", false);

				token = tokenizer.nextToken();
				if (token.equalsIgnoreCase("end"))
				{
					if (converting)
						conversionOutStream.print("[End]"+LINE_SEPARATOR);
					done = true;
				}
			}
			else if (token.equalsIgnoreCase("version"))
			{
				fieldValue = getTillEndOfLine(currentLine);
				inFileVersion = fieldValue;
				if (converting)
				{
					// Only 1.0.0 and 1.0.1 files can be converted. The header is rewritten as
					// 4.2.0, but inFileVersion keeps the original value, so later parsing still
					// follows the old format.
					if (inFileVersion.compareTo("1.0.0") != 0 && inFileVersion.compareTo("1.0.1") != 0)
					{
						GenericUIConsole.printMessage(2,"Can only convert files with version numbers 1.0.0, 1.0.1");
						GenericUIConsole.exitSystem(-1,"Can only convert files with version numbers 1.0.0, 1.0.1");
					}
					GenericUIConsole.printMessage(2,"Converting file " + infileName + " from version " + inFileVersion + " to version " + "4.2.0" + ". Resulting file is " + conversionFileName);
					conversionOutStream.print("Version = 4.2.0" + LINE_SEPARATOR);
				}
			}
            else if(token.equalsIgnoreCase("RepositoryID"))
            {
                fieldValue = getTillEndOfLine(currentLine);
                inFileRepositoryID = fieldValue;
            }
		}
	}

	/**
	 * This method parses the schedule entries section of the
	 * input stream and generates the schedule entries and add
	 * them to the scheduler.  It handles Schedule Entries for all version.
	 */
	private void readScheduleEntries(BufferedReader instream)
		throws UIExitException
	{
		StringTokenizer currentLine = null;
		String token = null;
		ScheduleEntryDef theSchedule = new ScheduleEntryDef();
		String version = null;
		int action = 0;
		String eventString = null;
		String typeString = null;
		String initialDateString = null;
		String nextOccurString = null;
		String userCommentsString = null;
		int recurrenceType = 0;
		int recurrencePeriod = 0;
		int recurrenceNumWeeks = 0;
		boolean gotUserComments = false;


		if(traceLevel>2)
			GenericUIConsole.printMessage(2, "Loading schedule Entries");
		try
		{
			//get the id of the scheduler entry
			currentLine = readLine(instream);
			if (currentLine == null) 
			{ //EOF
				GenericUIConsole.printMessage(2,LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
				undo();
				GenericUIConsole.exitSystem(-1,LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
			}
			// The five header fields must come in a fixed order: id, componenttype, componentname,
			// componentversion, status. Any other order is a syntax error.
			token = getTrimmedToken(currentLine);
			if (token.equalsIgnoreCase("id") == false) //invalid file format and exit
				genSyntaxError(instream, "The first field in a schedule must be its ID");
			String item = getTillEndOfLine(currentLine);
			if (item == null)
				genSyntaxError(instream, "Null ID encountered");
			theSchedule.id = new Integer(item);
			
			//get the component type of the scheduler entry
			currentLine = readLine(instream);
			if (currentLine == null)
			{ //EOF
				GenericUIConsole.printMessage(2,LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
				undo();
				GenericUIConsole.exitSystem(-1, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
			}
			token = getTrimmedToken(currentLine);
			if (token.equalsIgnoreCase("componenttype") == false) //invalid file format and exit
                genSyntaxError(instream, "The second field in a schedule must be the component type");
			item = getTillEndOfLine(currentLine);
			if (item == null)
				genSyntaxError(instream, "Null Component Type encountered");
			theSchedule.componentType = new Integer(item);
			
			//get the component Name of the componnt that this schedule operates upon
			currentLine = readLine(instream);
			if (currentLine == null)
			{ //EOF
				GenericUIConsole.printMessage(2,LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
				undo();
				GenericUIConsole.exitSystem(-1,LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
			}
			token = getTrimmedToken(currentLine);
			if (token.equalsIgnoreCase("componentname") == false) //invalid file format and exit
                genSyntaxError(instream, "The third field in a schedule must be the component name");
			String name = getTillEndOfLine(currentLine);
			if (name == null)
				genSyntaxError(instream, "Null Component Name encountered");
			theSchedule.componentName = name;
			
			
			//get the component version of the component that this schedule operates upon
			currentLine = readLine(instream);
			if (currentLine == null)
			{ //EOF
				GenericUIConsole.printMessage(2,LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
				undo();
				GenericUIConsole.exitSystem(-1,LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
			}
			token = getTrimmedToken(currentLine);
			if (token.equalsIgnoreCase("componentversion") == false) //invalid file format and exit
                genSyntaxError(instream, "The fourth field in a schedule must be the version");
			theSchedule.componentVersion = getTillEndOfLine(currentLine);
			
			//get the status of this schedule entry
			currentLine = readLine(instream);
			if (currentLine == null)
			{ //EOF
				GenericUIConsole.printMessage(2,LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
				undo();
				GenericUIConsole.exitSystem(-1,LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
			}
			token = getTrimmedToken(currentLine);
			if (token.equalsIgnoreCase("status") == false) //invalid file format and exit
                genSyntaxError(instream, "The fifth field in a schedule must be the status");
			String status_string = getTillEndOfLine(currentLine);
			if (status_string == null)
				genSyntaxError(instream, "Null status encountered, true or false is expected");
			int status = java.lang.Integer.parseInt(status_string);
			theSchedule.status = status;

			GenericUIConsole.printMessage(2, "Schedule \"" + theSchedule.componentName + ", ID=" + theSchedule.id + "\"");

			//start reading the scheduler entry
			boolean done = false;
			// After the header, the remaining fields may appear in any order until [end]. A field
			// that is absent keeps its default: 0 for the numbers and null for the strings.
			for(; done == false;)
			{
				currentLine = readLine(instream);
				//specially handle EOF while waiting for the scheduler entry to finsish by hitting [end] keyword
				if (currentLine == null)
				{ //EOF
					GenericUIConsole.printMessage(2,LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
					undo();
					GenericUIConsole.exitSystem(-1,LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
				}
				token = getTrimmedToken(currentLine);
				if (token.equalsIgnoreCase("[end]"))	//meet the end of curent schedule entry
				{
					done = true;	
					new Recurrence(recurrenceType, recurrenceNumWeeks, recurrencePeriod);
				
					//create and set the time event
					ITimerEvent timerEvent = null;
					try
					{
						timerEvent = session.IgetJobScheduler().IgetTimerEvent();
					}
					catch (ICwServerException e)
					{
						GenericUIConsole.printMessage(2, LINE_SEPARATOR + "Line " + (currentLineNumber - 1) +
								" Server error: " + e.IerrorMessage);
						undo();
						GenericUIConsole.exitSystem(-1, LINE_SEPARATOR + "Line " + (currentLineNumber - 1) +
								" Server error: " + e.IerrorMessage);
					}
					// This is a lexicographic string comparison, not a numeric one. "1.0.1" sorts
					// before "4.2.0" and gets the old date format, but "10.0.0" would also sort
					// before "4.2.0". inFileVersion must already have been set by readMyInfo
					// before any schedule entry is read.
					if ((inFileVersion.compareTo("4.2.0")) < 0)
					{//handling of SchedulerEntry in versions before 4.2
						// parse throws ParseException when the text does not match the pattern. It
						// is caught below, and the upload is rolled back.
						timerEvent.IsetInitialDate(ScheduleEvent.getDateDef(m_dateFormat_old_version.parse(initialDateString)));
						timerEvent.IsetNextOccurrence(ScheduleEvent.getDateDef(m_dateFormat_old_version.parse(nextOccurString)));
					}
					else
					{
						//handling of SchedulerEntry in versoin 4.2 and beyond
						timerEvent.IsetInitialDate(ScheduleEvent.getDateDef(m_dateFormat.parse(initialDateString)));
						timerEvent.IsetNextOccurrence(ScheduleEvent.getDateDef(m_dateFormat.parse(nextOccurString)));
					}
					// Recurrence values are copied to the timer event exactly as read, with 0 for
					// any field that was absent.
					timerEvent.IsetRecurrencePeriod(recurrencePeriod);
					timerEvent.IsetRecurrenceType(recurrenceType);
					timerEvent.IsetRecurrenceWeeks(recurrenceNumWeeks);
					((IScheduleEventOperations) timerEvent).IsetAction(action);
					theSchedule.event = timerEvent;
					
					// usercomments is the one optional-looking field that is actually required.
					// Without it the whole upload is rolled back, even though the timer event has
					// already been built.
					if (!gotUserComments)
					{ //this is not a valid schedule entry succh that can not be added to scheduler
						GenericUIConsole.printMessage(2, LINE_SEPARATOR + "Missing event in the schedule entry." + LINE_SEPARATOR);
						undo();
						GenericUIConsole.exitSystem(-1,  LINE_SEPARATOR + "Missing event in the schedule entry." + LINE_SEPARATOR);
					}
				}
				else if (token.equalsIgnoreCase("action"))
				{
					action = java.lang.Integer.parseInt(getTillEndOfLine(currentLine));
				}
				else if (token.equalsIgnoreCase("initialdate"))
				{
					initialDateString = getTillEndOfLine(currentLine);
				}
				else if (token.equalsIgnoreCase("nextoccurrence"))
				{
					nextOccurString = getTillEndOfLine(currentLine);
				}
				else if (token.equalsIgnoreCase("recurrencetype"))
				{
					recurrenceType =Integer.parseInt(getTillEndOfLine(currentLine));
				}
				else if (token.equalsIgnoreCase("recurrenceperiod"))
				{
					recurrencePeriod =Integer.parseInt(getTillEndOfLine(currentLine));
				}
				else if (token.equalsIgnoreCase("recurrencenumweeks"))
				{
					recurrenceNumWeeks =Integer.parseInt(getTillEndOfLine(currentLine));
				}
				else if (token.equalsIgnoreCase("usercomments"))
				{
					userCommentsString = getTillEndOfLine(currentLine);
					theSchedule.userComments = userCommentsString;
					gotUserComments = true;
				}
				else
				{ //invalid file format and exit
					genSyntaxError(instream, "Unknown field name \"" + token + "\" encountered.");
				}
			}//	for(;done == false;)
			
			//add the schedule entry into scheduler if this is not in converting mode
			if (!converting)
			{
				IPersistentScheduler scheduler = session.IgetJobScheduler();
				scheduler.IaddScheduleEntry(theSchedule);
				// The entry is recorded so that undo() can reverse it if a later section fails.
				objectsAdded.addElement(theSchedule);
			}
		}
		catch (ParseException pe)
		{
			// Every failure path prints the message, undoes all added objects, then exits with -1.
			// The same text goes to the console and to the exit call.
			GenericUIConsole.printMessage(2, LINE_SEPARATOR + "Line " + (currentLineNumber - 1) +
					"ParseException: " + pe.toString());
			undo();
			GenericUIConsole.exitSystem(-1, LINE_SEPARATOR + "Line " + (currentLineNumber - 1) +
					"ParseException: " + pe.toString());
		}
		catch (ICwServerException cwe)
		{
			GenericUIConsole.printMessage(2, LINE_SEPARATOR + "Line " + (currentLineNumber - 1) +
					" Server error: " + cwe.IerrorMessage);
			undo();
			GenericUIConsole.exitSystem(-1, LINE_SEPARATOR + "Line " + (currentLineNumber - 1) +
					" Server error: " + cwe.IerrorMessage);
		}
		catch (SystemException se)
		{
			GenericUIConsole.printMessage(2, "ORB error: " + se.toString());
			undo();
			GenericUIConsole.exitSystem(-1, "ORB error: " + se.toString());
		} 
		catch (NoSuchElementException nse)
		{
			GenericUIConsole.printMessage(2, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
			undo();
			GenericUIConsole.exitSystem(-1, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
		}
	}

	/**
	 * This method parsed all attributes of a single role of the role attributes data BO
	 */
	private RoleBOAttr readRoleAttribute(BufferedReader instream)
		throws UIExitException
	{
		StringTokenizer currentLine = null;
		String token = null;
		String fieldValue = null;
		int currentAttrOrdinalPosition = 0;
		String name;
		//The column specification has:  name, type and length
		String columnName = null, columnDataType = null, columnLength = null, isKeyStr = null;
		// If IsKey is never given, the attribute is treated as a key.
		boolean isKey = true;
        // The column length stays -1 when ColumnLength is missing or not a valid integer.
        int columnLengthInt = -1;
		try
		{
			//start reading in this role attribute, first one is name
			currentLine = readLine(instream);
			//specially handle EOF while looking for the keyword "name"
			if (currentLine == null) {
				GenericUIConsole.printMessage(2,LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
				undo();
				GenericUIConsole.exitSystem(-1,LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
			}
			// The name must be the first field of a role attribute. The other fields may follow in
			// any order until [End].
			token = getTrimmedToken(currentLine);
			if (token.equalsIgnoreCase("name") == false) //invalid file format and exit
                genSyntaxError(instream, "The first field in a role attribute definition must be its name");
			name = getTillEndOfLine(currentLine);
			if (name == null)
				genSyntaxError(instream, "Null role attribute name encountered");
			// Converted role attribute fields are written with two tabs, in the same order they
			// appear in the input.
			if (converting)
				conversionOutStream.print("\t\tName = " + name + LINE_SEPARATOR);

			//now read in rest of the fields off this role attribute
			for (boolean done = false; done == false;)
			{
				currentLine = readLine(instream);
				//specially handle EOF while waiting for [end] to mark the end of this schedule role attribute's end
				if (currentLine == null)
				{ //EOF
					GenericUIConsole.printMessage(2, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
					undo();
					GenericUIConsole.exitSystem(-1, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
				}
				token = getTrimmedToken(currentLine);
				if (token.equalsIgnoreCase("iskey")) 
				{
					isKeyStr = getTillEndOfLine(currentLine);
					// An IsKey line with no value counts as true. Otherwise only "true", in any
					// case, gives true, and any other text gives false.
					if(isKeyStr == null)
						isKey = true;
					else
						isKey = Boolean.valueOf(isKeyStr).booleanValue();
					// The normalized boolean is written, not the raw text. For example, "TRUE" is
					// written as "true" and "yes" is written as "false".
					if (converting)
						conversionOutStream.print("\t\tIsKey = " + isKey + LINE_SEPARATOR);
				}
				else if (token.equalsIgnoreCase("ColumnName")) 
				{
					columnName = getTillEndOfLine(currentLine);
					if (converting)
						conversionOutStream.print("\t\tColumnName = " + columnName + LINE_SEPARATOR);
				}
				else if (token.equalsIgnoreCase("ColumnDataType")) 
				{
					columnDataType = getTillEndOfLine(currentLine);
					if (converting)
						conversionOutStream.print("\t\tColumnDataType = " + columnDataType + LINE_SEPARATOR);
				}
				else if (token.equalsIgnoreCase("ColumnLength")) 
				{
					columnLength = getTillEndOfLine(currentLine);
                    // A non-numeric length is ignored here and columnLengthInt keeps its previous
                    // value. The raw text is still written to the conversion file below.
                    try {
                        columnLengthInt = Integer.parseInt(columnLength);
                    }
                    catch(NumberFormatException nfe)
                    {
                    }
					if (converting)
						conversionOutStream.print("\t\tColumnLength = " + columnLength + LINE_SEPARATOR);
				}
				else if (token.equalsIgnoreCase("[End]"))
				{
					done = true;	//meet the end of curent role attribute will skip this while block
				}
				else
				{
					genSyntaxError(instream, "Invalid token " + token + " encountered for role attribute " + name);	//invalid file format and exit
				}
			}

			// While converting, no RoleBOAttr is built and null is returned, so callers must
			// accept null in that mode.
			if (!converting)
			{
				return new RoleBOAttr(name, isKey, new ColumnSpecification(columnName, columnDataType, columnLengthInt));
			}
			return null;
		}
		catch (SystemException se)
		{
			GenericUIConsole.printMessage(2, "ORB error: " + se.toString());
			undo();
			GenericUIConsole.exitSystem(-1, "ORB error: " + se.toString());
		}
		catch (NoSuchElementException nse)
		{
			GenericUIConsole.printMessage(2, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
			undo();
			GenericUIConsole.exitSystem(-1, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
		}
		return null;	//either error or converting return null
	}
}
