package Server.RepositoryServices;
import PrineVel.CxVector;
import PrideTia.ICxServerError;
import PrideTia.IReposBusObjSpec;
import PrideTia.IReposBusObjSpecAttr;
import PrideTia.IReposBusObjSpecAttrOperations;
import PrideTia.IReposBusObjSpecOperations;
import PrideTia.IReposConnector;
import PrideTia.IReposConnectorOperations;
import PrideTia.IReposSession;
import PrideTia.IReposSessionOperations;

import Utilities.UIConsole.Console;
import Utilities.UIConsole.GenericUIConsole;
import Utilities.UIConsole.UIExitException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * Reads connector and business object definition text, one object at a time. When converting is
 * false it builds objects in the repository and records each added or deleted object so that
 * undo() can roll the run back. When converting is true it only rewrites the text to
 * conversionOutStream.
 */
public class UpgradeTool 
{
	private int currentLineNumber=1;


	/**
	 * This is a vector of all the objects added to the repository.
	 * Once an exception occurs or this program does not terminate normally, all the
	 * objects in this vector will be deleted from the repository, undoing all
	 * work done by this program.
	 */
	private CxVector objectsAdded = new CxVector();

	private IReposSession session;
	private boolean converting = false;
	private PrintWriter conversionOutStream;
	private static Console GenericUIConsole = new GenericUIConsole();

	private static boolean REPLACE = false;
	private static boolean IGNORE = false;
	/**
	 * These flags are static, so every instance shares them. INTERACT can be cleared mid-run when
	 * the user answers "c".
	 */
	private static boolean INTERACT = false;



	/**
	 * This is a vector of all the objects deleted from the repository.
	 * Once an exception occurs or this program does not terminate normally, all the
	 * objects in this vector will be added back to the repository, undoing all
	 * work done by this program.
	 */
	private CxVector objectsDeleted = new CxVector();
	private static final String LINE_SEPARATOR = System.getProperty("line.separator");
	private int traceLevel =0;


	/**
	 * This reads a connector from an input stream and either creates it in the
	 * repository or writes it to the conversion output.
	 */
	private void readConnector(BufferedReader instream) throws UIExitException{
		String				token = null;
		StringTokenizer		currentLine = null;
		IReposConnector connector = null;		// Connector read from the stream
		boolean ignoreDuplicateObject = false;
		boolean isOverWritten = false;
		IReposConnector existingConnector = null;

		if (traceLevel > 2) GenericUIConsole.printMessage(2, "Loading connector");

		try {

			// get the next line with content
			currentLine = readLine(instream);
			if (currentLine == null){
				String errmsg = LINE_SEPARATOR+"Unexpected end of file encountered"+LINE_SEPARATOR; 	
				GenericUIConsole.printMessage(2,errmsg);	
				undo();
				// undo() runs before exitSystem so the repository is rolled back before leaving.
				// Each failure site uses its own exit code (-37 to -46), so the status shows where
				// the run stopped.
				GenericUIConsole.exitSystem(-37, errmsg);
			}
			token = getTrimmedToken(currentLine);

			// THis is the Name value of the object
			if (!token.equalsIgnoreCase("name"))
				genSyntaxError(instream,"Connectors must have the name as the first field");

			String name = getTillEndOfLine(currentLine);
			if (name == null)
				genSyntaxError(instream,"Null connector name encountered");

			GenericUIConsole.printMessage(2,"Connector \""+name+"\"");

			if(converting){
				conversionOutStream.print("Name = "+name+LINE_SEPARATOR);			
			}
			else
			{
				if (IGNORE || REPLACE) 	
				{
					try
					{
						// See if this object exists in the server and if so delete it
						existingConnector = ((IReposSessionOperations) session).IgetConnector(name);
						// IGNORE is tested first, so it wins over REPLACE. An existing connector
						// is then skipped and never touched.
						if (IGNORE) ignoreDuplicateObject = true;
						// If objects exist with the same ID then we either replace them
						// or just ignore all subsequent REVISIONs.
						else
						{
							String userAnswer = "";

							// ID exists so ask to overwrite...
							if (INTERACT)
								try
								{
									userAnswer = getUserInput("Connector ",name);
								} catch (IOException e){}
							// Replacement goes ahead when not interactive, or when the answer is
							// "y" or "c" in any case. Any other answer skips the object. So does
							// the empty answer left when reading input fails.
							if (!INTERACT || (INTERACT && (userAnswer.equalsIgnoreCase("y") || userAnswer.equalsIgnoreCase("c"))))
							{
								// Make sure we always override with 'c' input
								if (userAnswer.equalsIgnoreCase("c")) INTERACT = false;

								// Try to delete the object before inserting the replacement
								try
								{
									((IReposSessionOperations) session).IdeleteConnector(name);
									// The old connector is recorded only after its delete
									// succeeded, so undo() restores only what was really removed.
									// If the delete fails, the new object is skipped rather than
									// created beside the old one.
									objectsDeleted.addElement(existingConnector); // so we can undo
									isOverWritten = true;
									// The replacement is created only after the old one is gone,
									// so the name is never held by two connectors.
									connector = ((IReposSessionOperations) session).IcreateConnector(name);
								}
								catch (ICxServerError e)
								{
									// server error during delete operation
									GenericUIConsole.printMessage(2,"Unable to delete connector "
												+name+" from the repository");
									ignoreDuplicateObject = true;
									
								}
							} else ignoreDuplicateObject = true;  // User doesn't want to replace, so skip the object
						} // end ID exists in repos
					} catch (ICxServerError e) 
					{
						// ICxServerError raised by IgetConnector() if no such connector exists...
						// Simply create the duplicate because it doesn't exist in the repository
						connector = ((IReposSessionOperations) session).IcreateConnector(name);
					}
				} else connector = ((IReposSessionOperations) session).IcreateConnector(name);
			}
			// On the skip path connector is still null. Its body must be consumed by skipObject()
			// so the next read starts at the following object.
			if (!ignoreDuplicateObject)
			{
				boolean done = false;
	
				// Fields and bracketed sections may come in any order and any number of times
				// until [End].
				while(!done) 
				{
					// get the next line with content
					currentLine = readLine(instream);
					if (currentLine == null){
						String errmsg = LINE_SEPARATOR+"Unexpected end of file encountered"+LINE_SEPARATOR; 	
						GenericUIConsole.printMessage(2,errmsg);	
						undo();
						GenericUIConsole.exitSystem(-39, errmsg);
					}
					token = getTrimmedToken(currentLine);
	
					// Could be the name of an object or the <End> tag
					if (token.startsWith("["))
					{
						// The delimiters are "[", "]" and space, so "[Property]" yields "Property"
						// and "[ End ]" yields "End".
						StringTokenizer tokenizer = new StringTokenizer(token,"[] ",false);
						token = tokenizer.nextToken();
	
						if (token.equalsIgnoreCase("SupportedBusObjSpecs"))
						{
							if(converting){
								conversionOutStream.print(LINE_SEPARATOR+"	[SupportedBusObjSpecs]"+LINE_SEPARATOR);
							}
							readSupportedBusObjSpecs(instream, connector);
						}
						else
						if (token.equalsIgnoreCase("Mapping")){
							if(converting){
								conversionOutStream.print(LINE_SEPARATOR+"	[Mapping]"+LINE_SEPARATOR);
							}
							readConnectorMapping(instream, connector);
						}
						else
						if (token.equalsIgnoreCase("DeltaSupport")){
							if(converting){
								conversionOutStream.print(LINE_SEPARATOR+"	[Mapping]"+LINE_SEPARATOR);
							}
							readDeltaSupport(instream, connector);
						}
						else
						if (token.equalsIgnoreCase("Property"))
						{
							if(converting){
								conversionOutStream.print(LINE_SEPARATOR+"	[Property]"+LINE_SEPARATOR);
							}
							readProperty(instream, connector);
						}
						else
						if (token.equalsIgnoreCase("Resource"))
						{
							if(converting){
								conversionOutStream.print(LINE_SEPARATOR+"	[Resource]"+LINE_SEPARATOR);
							}
							readResource(instream, connector);
						}
						else
						if (token.equalsIgnoreCase("End"))
						{
							if(converting){
								conversionOutStream.print("[End]"+LINE_SEPARATOR);
							}
							done = true;
						}
						else
							genSyntaxError(instream,"Unknown token \""+token+"\" encountered.");
					} 
					else if (token.equalsIgnoreCase("Version"))
					{
						// A Version line with no value is silently ignored, as are empty
						// ListenQueue and SendQueue lines.
						String fieldValue = getTillEndOfLine(currentLine);
						if (fieldValue != null)
						{
							if(converting){
								conversionOutStream.print("Version = "+fieldValue+LINE_SEPARATOR);
							}else{
								((IReposConnectorOperations) connector).Iversion(fieldValue);
							}
						}
					}
					else if (token.equalsIgnoreCase("isConfigured") || token.equalsIgnoreCase("ConfiguredStatus"))
					{
						String fieldValue = getTillEndOfLine(currentLine);
						String status = "false";
						// The match is case-sensitive. "isConfigured = true" or "ACTIVE" becomes
						// "ACTIVE". "TRUE", any other text or a missing value becomes "false". The
						// old key isConfigured is always written back as ConfiguredStatus.
						if("ACTIVE".equals(fieldValue) || "true".equals(fieldValue))
							status = "ACTIVE";
						if(converting){
							conversionOutStream.print("ConfiguredStatus = "+status+LINE_SEPARATOR);
						}else{
							((IReposConnectorOperations) connector).IConfiguredStatus(status);
						}
					}
					else if (token.equalsIgnoreCase("ListenQueue"))
					{
						String fieldValue = getTillEndOfLine(currentLine);
						if (fieldValue != null)
						{
							if(converting){
								conversionOutStream.print("ListenQueue = "+fieldValue+LINE_SEPARATOR);
							}else{
								((IReposConnectorOperations) connector).IlistenQueue(fieldValue);
							}
						}
					}
					else if (token.equalsIgnoreCase("SendQueue"))
					{
						String fieldValue = getTillEndOfLine(currentLine);
						if (fieldValue != null)
						{
							if(converting){
								conversionOutStream.print("SendQueue = "+fieldValue+LINE_SEPARATOR);
							}else{
								((IReposConnectorOperations) connector).IsendQueue(fieldValue);
							}
						}
					}
					else if (token.equalsIgnoreCase("MaxTranLevelSupported"))
					{
						// A line with no value after the key is ignored. A non-integer is a syntax
						// error, but only when writing to the repository. In conversion the text
						// is copied unchecked.
						try
						{
							if(converting){
								conversionOutStream.print("MaxTranLevelSupported = "+getTrimmedToken(currentLine)+LINE_SEPARATOR);
							}else{
								((IReposConnectorOperations)
								connector).ImaxTranLevelSupported(
									new Integer(getTrimmedToken(currentLine)).intValue());
							}
						}
						catch (NoSuchElementException e)
						{
						}
						catch (NumberFormatException e)
						{
							genSyntaxError(instream,"MaxTranLevelSupported must be a valid integer");
						}
					}
					else
						genSyntaxError(instream,"Unknown field name \""+token+"\" encountered.");
				}
			}
			else // Skip the rest of the object
			{
				try 
				{
					// An I/O failure while skipping rolls back everything done so far and exits
					// with -38.
					skipObject(instream);
				}
				catch (IOException e){
					String errmsg = "IOException encountered:" + e.getMessage();
					GenericUIConsole.printMessage(2,errmsg);	
					undo();
					GenericUIConsole.exitSystem(-38, errmsg);
				}
				GenericUIConsole.printMessage(2,"Connector "+name+" skipped");
			}
			//If we are building a new connector, we need to save it in the repository
			if(!converting && !ignoreDuplicateObject)
			{
				((IReposSessionOperations) session).IsaveConn(
					   connector);
				// The connector is recorded only once IsaveConn returned, so undo() never tries to
				// remove a connector that was not saved.
				objectsAdded.addElement(connector);
				if (isOverWritten)
				{
					GenericUIConsole.printMessage(2,"Connector "+name+" is replaced");
				}
			}
		}
		catch (ICxServerError e)
		{
			String errmsg = LINE_SEPARATOR+"Line "+(currentLineNumber-1)+" Server error: "+e.IerrorMessage; 	
			GenericUIConsole.printMessage(2,errmsg);	
			undo();
			GenericUIConsole.exitSystem(-40, errmsg);
			return;
		}
		catch (org.omg.CORBA.SystemException e)
		{
			String errmsg = "ORB Error: "+e.toString();	
			GenericUIConsole.printMessage(2,errmsg);	
			undo();
			GenericUIConsole.exitSystem(-41, errmsg);
		}
	}


	/**
	 * This reads a business object definition attribute and adds it to the given
	 * business object definition, or writes it to the conversion output. Errors may
	 * be thrown if invalid structures are encountered.
	 * <br>
	 *
	 * THIS ASSUMES THAT THE "NAME" ELEMENT IS THE FIRST ELEMENT IN THE ATTRIBUTE
	 */
	private void readBusObjSpecAttribute(BufferedReader instream, IReposBusObjSpec theSpec, int ordinalPosition)
		throws UIExitException
	{
		StringTokenizer currentLine = null;
		String token = null;
		String fieldValue = null;
		boolean done = false;
		Boolean aBoolean = null;
		IReposBusObjSpecAttr attr = null;

		if (traceLevel > 2) GenericUIConsole.printMessage(2,"Loading business object definition attribute");

		try
		{
			// get the next line with content
			currentLine = readLine(instream);
			if (currentLine == null)
			{
				String errmsg = LINE_SEPARATOR+"Unexpected end of file encountered"+LINE_SEPARATOR; 	
				GenericUIConsole.printMessage(2,errmsg);	
				undo();
				GenericUIConsole.exitSystem(-42, errmsg);
			}
			token = getTrimmedToken(currentLine);

			// THis is the Name value of the object
			if (!token.equalsIgnoreCase("Name"))
			{
				genSyntaxError(instream,"The first field of a business object definition must be its name.");
			}
			else
			{
				// The name is the rest of the line. A missing name is a syntax error, because the
				// attribute is created from it together with ordinalPosition.
				String name = getTillEndOfLine(currentLine);
				if (name == null)
					genSyntaxError(instream,"Null \"Name\" field encountered");

				// No attribute object exists while converting, so attr stays null. Every later
				// field must go only to the conversion output in that mode.
				if(converting)
					conversionOutStream.print("	Name = "+name+LINE_SEPARATOR);	
				else
					attr = ((IReposBusObjSpecOperations) theSpec).IcreateEmptyAttribute(name,ordinalPosition);


			}

			while(!done)
			{
				// get the next line with content
				currentLine = readLine(instream);
				if (currentLine == null)
				{
					String errmsg = LINE_SEPARATOR+"Unexpected end of file encountered"+LINE_SEPARATOR; 	
					GenericUIConsole.printMessage(2,errmsg);	
					undo();
					GenericUIConsole.exitSystem(-44, errmsg);
				}
				token = getTrimmedToken(currentLine);
				// Could be the name of an object or the <End> tag
				if (token.startsWith("["))
				{
					StringTokenizer tokenizer = new StringTokenizer(token,"[] ",false);
					token = tokenizer.nextToken();
					// Unlike in readConnector, bracketed tags other than [End] are ignored here
					// rather than reported.
					if (token.equalsIgnoreCase("End"))
					{
						if(converting)
							conversionOutStream.print("	[End]"+LINE_SEPARATOR);
						done = true;
					}
				}
				else {
					// The value is read before the key is checked. A null value means the field is
					// skipped, except for a key that is unknown.
					fieldValue = getTillEndOfLine(currentLine);
					if (token.equalsIgnoreCase("Type"))
					{
						if (fieldValue != null)
						{
							if(converting)
								conversionOutStream.print("	Type = "+fieldValue+LINE_SEPARATOR);
							else
								((IReposBusObjSpecAttrOperations)attr).IattrType(fieldValue);
						}
					}
					else if (token.equalsIgnoreCase("IsRequired"))
					{
						if (fieldValue != null)
						{
							// The Boolean string constructor yields true only for "true" in any
							// case. "yes", "1" or any other text becomes false, and the normalised
							// true/false is what gets written when converting.
							aBoolean = new Boolean(fieldValue);
							if(converting)
								conversionOutStream.print("	IsRequired = "+aBoolean.toString()+LINE_SEPARATOR);
							else
								((IReposBusObjSpecAttrOperations)attr).IisRequired(aBoolean.booleanValue());
						}
					}
					else if (token.equalsIgnoreCase("IsKey"))
					{
						if (fieldValue != null)
						{
							aBoolean = new Boolean(fieldValue);
							if(converting)
								conversionOutStream.print("	IsKey = "+aBoolean.toString()+LINE_SEPARATOR);
							else
								((IReposBusObjSpecAttrOperations)attr).IisKey(aBoolean.booleanValue());
						}
					}
					else if (token.equalsIgnoreCase("IsForeignKey"))
					{
						if (fieldValue != null)
						{
							// The value is parsed but not written when converting, so IsForeignKey
							// does not appear in the conversion output.
							aBoolean = new Boolean(fieldValue);
							// no attribute object exists while converting
							if(!converting)
								((IReposBusObjSpecAttrOperations)attr).IisForeignKey(aBoolean.booleanValue());
						}
					}
					else if (token.equalsIgnoreCase("AppSpecificInfo"))
					{
						if (fieldValue != null)
						{
							if(converting)
								conversionOutStream.print("	AppSpecificInfo = "+fieldValue+LINE_SEPARATOR);
							else
								((IReposBusObjSpecAttrOperations)attr).IappSpecificInfo(fieldValue);
						}
					}
					else if (token.equalsIgnoreCase("Cardinality"))
					{
						if (fieldValue != null)
						{
							if(converting)
								conversionOutStream.print("	Cardinality = "+fieldValue+LINE_SEPARATOR);
							else
								((IReposBusObjSpecAttrOperations)attr).Icardinality(fieldValue);
						}
					}
					else if (token.equalsIgnoreCase("ContainedObjectVersion"))
					{
						if (fieldValue != null)
						{
							if(converting)
								conversionOutStream.print("	ContainedObjectVersion = "+fieldValue+LINE_SEPARATOR);
							else
								((IReposBusObjSpecAttrOperations)attr).IbusObjRefVersion(fieldValue);
						}
					}
					else if (token.equalsIgnoreCase("MaxLength"))
					{
						if (fieldValue != null)
						{
							
							if(converting)
								conversionOutStream.print("	MaxLength = "+fieldValue+LINE_SEPARATOR);
							else
							{
								try
								{
									// The integer check applies only when writing to the
									// repository. When converting, a non-numeric MaxLength is
									// copied through as is.
									Integer anInt = new Integer(fieldValue);
									((IReposBusObjSpecAttrOperations)attr).ImaxLength(anInt.intValue());
								}
								catch (NumberFormatException e)
								{
									genSyntaxError(instream,"MaxLength must be a valid integer");
								}
							}
						}
					}
					else if (token.equalsIgnoreCase("Relationship"))
					{
						if (fieldValue != null)
						{
							if(converting)
								conversionOutStream.print("	Relationship = "+fieldValue+LINE_SEPARATOR);
							else
								((IReposBusObjSpecAttrOperations)attr).IrelationshipType(fieldValue);
						}
					}
					else if (token.equalsIgnoreCase("DefaultValue"))
					{
						if (fieldValue != null)
						{
							if(converting)
								conversionOutStream.print("	DefaultValue = "+fieldValue+LINE_SEPARATOR);
							else
								((IReposBusObjSpecAttrOperations)attr).IdefaultValue(fieldValue);
						}
					}
					else if (token.equalsIgnoreCase("isRequiredServerBound"))
					{
						if (fieldValue != null)
						{
							if(converting)
								conversionOutStream.print("	isRequiredServerBound = "+fieldValue+LINE_SEPARATOR);
							else{
								aBoolean = new Boolean(fieldValue);
								((IReposBusObjSpecAttrOperations)attr).IisRequiredServerBound(aBoolean.booleanValue());
							}
						}
					}
					else if (token.equalsIgnoreCase("Comments"))
					{
						if (fieldValue != null)
						{
							if(converting)
								conversionOutStream.print("	Comments = "+fieldValue+LINE_SEPARATOR);
							else{
								((IReposBusObjSpecAttrOperations)attr).Icomments(fieldValue);
							}
						}
					}
					else
						genSyntaxError(instream,"Unknown field name \""+token+"\" encountered.");
				}
			}
			// Add the attribute just read to the business object definition
			if(!converting)
			{
				((IReposBusObjSpecOperations) theSpec).IaddAttribute(attr);
			}
		}
		catch (ICxServerError e)
		{
			String errmsg = LINE_SEPARATOR+"Line "+(currentLineNumber-1)+" Server error: "+e.IerrorMessage; 	
			GenericUIConsole.printMessage(2,errmsg);	
			undo();
			GenericUIConsole.exitSystem(-45, errmsg);
		}
		catch (org.omg.CORBA.SystemException e)
		{
			String errmsg = "ORB Error: "+e.toString();	
			GenericUIConsole.printMessage(2,errmsg);	
			undo();
			GenericUIConsole.exitSystem(-46, errmsg);
		}
	}

}
