package Server.RepositoryServices;
import PrideTia.ICwServerException;
import PrideTia.ICxServerError;
import PrideTia.IReposBusObjReference;
import PrideTia.IReposBusObjReferenceOperations;
import PrideTia.IReposCollaborationTemplate;
import PrideTia.IReposScenario;
import PrideTia.IReposScenarioOperations;
import PrideTia.MapsAssociated;

import Utilities.UIConsole.Console;
import Utilities.UIConsole.GenericUIConsole;
import Utilities.UIConsole.UIExitException;

import java.io.BufferedReader;
import java.io.PrintWriter;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * Reads block-structured text line by line. Each block is either written to conversionOutStream or
 * applied to repository objects. Errors call undo() before exiting.
 */
public class UpgradeTool 
{

	/**
	 * Starts at 1. Error messages report one less than this value, for example "Line 12" when it
	 * holds 13.
	 */
	private int currentLineNumber = 1;
	private PrintWriter conversionOutStream;
	private static Console GenericUIConsole = new GenericUIConsole();

	private static final String LINE_SEPARATOR = 
						System.getProperty("line.separator");

	/**
	 * At the default of 0, the progress messages guarded by traceLevel > 2 are not printed.
	 */
	private int traceLevel = 0;
	/**
	 * These values are compared case-sensitively with equals.
	 */
	private String NATIVEMAP = "NativeMap";
	private String INBOUNDTOSERVER = "InBoundToServer";
	private String RETURNTOACCESSCALLER = "ReturnToAccessCaller";


	/**
	 * Expects a fixed field order: CollaborationName, PortName, MapName, MapType, MapDirection,
	 * then [End]. It adds one map to the named port's reference. Any server, ORB or end-of-input
	 * failure calls undo and then exits with -1.
	 */
	private void readMapRefForBusObj(BufferedReader instream, IReposCollaborationTemplate ownerObject)
									throws UIExitException
	{
		String token = null;
		StringTokenizer currentLine = null;
		IReposBusObjReference busObjRef = null;
		boolean addNew = true;
		boolean haveType = false;
		String fieldValue = null;

		if (traceLevel > 2) {
			GenericUIConsole.printMessage(2,
					"Loading Maps for business object reference");
		}

		try {

			currentLine = readLine(instream);
			if (currentLine == null)
			{
				GenericUIConsole.printMessage(2,
					LINE_SEPARATOR + "Unexpected end of file encountered"
					+ LINE_SEPARATOR);
				undo();
				GenericUIConsole.exitSystem(-1, 
					LINE_SEPARATOR + "Unexpected end of file encountered"
					+ LINE_SEPARATOR);
			}

			// Only the key is checked. The collaboration name value is never read; the owner name
			// comes from ownerObject instead.
			token = getTrimmedToken(currentLine);
			if (!token.equalsIgnoreCase("CollaborationName")) 
			{
				genSyntaxError(instream,
					"MapsAssociated must have the collaboration name as the first field");
			}
			

 
			currentLine = readLine(instream);
			token = getTrimmedToken(currentLine);
			if (!token.equalsIgnoreCase("PortName")) 
			{
				genSyntaxError(instream,
					"MapsAssociated must have the port name attribute.");
			}
			String portName = getTillEndOfLine(currentLine);

			if (portName == null) 
			{
				genSyntaxError(instream,
					"Null business object reference name encountered");
			}

			busObjRef = ownerObject.IgetBusObjRef(portName);

			// once we have the busobject reference .. then we need
			//	to get:  1> mapname
			//		 		2> map type
			//			 	3> map direction 
			MapsAssociated tempMap = new MapsAssociated();

			tempMap.OwnerName = ownerObject.Iname();
			tempMap.AssociatedOwnerName = portName;
			tempMap.OwnerType = 1;

			currentLine = readLine(instream); 

			token = getTrimmedToken(currentLine);
			if (!token.equalsIgnoreCase("MapName")) 
			{
				genSyntaxError(instream,
					"MapsAssociated must have the map name attribute.");
			}
			String mapName = getTillEndOfLine(currentLine);

			if (mapName == null) 
			{
				genSyntaxError(instream,
					"Null map name encountered");
			}

			tempMap.MapName = mapName;

			currentLine = readLine(instream);

			token = getTrimmedToken(currentLine);
			if (!token.equalsIgnoreCase("MapType")) 
			{
				genSyntaxError(instream,
					"MapsAssociated must have the map type attribute.");
			}
			String mapType = getTillEndOfLine(currentLine);

			if (mapType == null) 
			{
				genSyntaxError(instream,
					"Null map type encountered");
			}

			// The keys match in any case, but the value must match exactly: "NativeMap" gives 2,
			// and any other value, including "nativemap", gives 0.
			if (mapType.equals(NATIVEMAP)) 
			{
				tempMap.MapType = 2;
			} 
			else
			{
				tempMap.MapType = 0;
			}

			currentLine = readLine(instream);

			token = getTrimmedToken(currentLine);
			if (!token.equalsIgnoreCase("MapDirection")) 
			{
				genSyntaxError(instream,
					"MapsAssociated must have the map direction attribute.");
			}
			String mapDirection = getTillEndOfLine(currentLine);

			if (mapDirection == null) 
			{
				genSyntaxError(instream,
					"Null map direction encountered");
			}

			// Exact matches give 1 or 2; any other direction gives 0 and is not an error.
			if (mapDirection.equals(INBOUNDTOSERVER)) 
			{
				tempMap.DirectionOfMap = 1;
			} 
			else if (mapDirection.equals(RETURNTOACCESSCALLER))
			{
				tempMap.DirectionOfMap = 2;
			} 
			else
			{
				tempMap.DirectionOfMap = 0;
			}

			currentLine = readLine(instream);
			token = getTrimmedToken(currentLine);
			// The whole token, brackets included, must match here, whereas the other readers strip
			// the brackets first.
			if (!token.equalsIgnoreCase("[End]")) 
			{
				genSyntaxError(instream, "End missing.");
			}

			// IaddMaps takes an array, so the single map is wrapped in a one-element array.
			MapsAssociated[] mapArray = new MapsAssociated[1];
			mapArray[0] = tempMap;
			((IReposBusObjReferenceOperations)busObjRef).IaddMaps(mapArray);

			// Nothing read by this method is persisted until the owner is saved here.
			ownerObject.Isave();
		}
		catch (ICxServerError e) {
			GenericUIConsole.printMessage(2,
				LINE_SEPARATOR + "Line " + ((Integer)(currentLineNumber - 1)).toString()
				+ " Server error: " + e.IerrorMessage);
			undo();
			GenericUIConsole.exitSystem(-1, 
				LINE_SEPARATOR + "Line " + ((Integer)(currentLineNumber - 1)).toString()
				+ " Server error: " + e.IerrorMessage);
		}
		catch (ICwServerException e) {
			GenericUIConsole.printMessage(2,
				LINE_SEPARATOR + "Line " + ((Integer)(currentLineNumber - 1)).toString()
				+ " Server error: " + e.IerrorMessage);
			undo();
			GenericUIConsole.exitSystem(-1, 
				LINE_SEPARATOR + "Line " + ((Integer)(currentLineNumber - 1)).toString()
				+ " Server error: " + e.IerrorMessage);
		}
		catch (org.omg.CORBA.SystemException e) {
			GenericUIConsole.printMessage(2,
				"ORB Error: " + e.toString());
			undo();
			GenericUIConsole.exitSystem(-1, 
				"ORB Error: " + e.toString());
		}
		catch (NoSuchElementException e) {
			GenericUIConsole.printMessage(2,
				LINE_SEPARATOR + "Unexpected end of file encountered"
				+ LINE_SEPARATOR);
			undo();
			GenericUIConsole.exitSystem(-1, 
				LINE_SEPARATOR + "Unexpected end of file encountered"
				+ LINE_SEPARATOR);
		}
	}


	//  Reads a business object reference block.
	private void readBusObjRef(BufferedReader instream, String scenarioName)
									throws UIExitException
	{
		String token = null;
		StringTokenizer currentLine = null;
		String fieldValue = null;
		
		try 
		{
			if(scenarioName == null)
			{
				GenericUIConsole.printMessage(2,
					"FATAL ERROR ENCOUNTERED.  UNABLE TO CONVERT FILE");
				GenericUIConsole.exitSystem(-1, 
					"FATAL ERROR ENCOUNTERED.  UNABLE TO CONVERT FILE");
			}
			
			currentLine = readLine(instream);
			if (currentLine == null)
			{
				GenericUIConsole.printMessage(2,
					LINE_SEPARATOR + "Unexpected end of file encountered"
					+ LINE_SEPARATOR);
				undo();
				GenericUIConsole.exitSystem(-1, 
					LINE_SEPARATOR + "Unexpected end of file encountered"
					+ LINE_SEPARATOR);
			}

			token = getTrimmedToken(currentLine);
			if (!token.equalsIgnoreCase("name")) 
			{
				genSyntaxError(instream,
					"Business Object References must have the name as the first field");
			}
			String busObjRefName = getTillEndOfLine(currentLine);

			if (busObjRefName == null) 
			{
				genSyntaxError(instream,
					"Null business object reference name encountered");
			}

			conversionOutStream.print("	Name = " + busObjRefName 
						+ LINE_SEPARATOR);


			boolean done = false;

			while (!done) {

				// get a new token if the current line is exhausted
				if (!currentLine.hasMoreElements()) {
					currentLine = readLine(instream);
				}

				if (currentLine == null)
				{
					GenericUIConsole.printMessage(2,
						LINE_SEPARATOR + "Unexpected end of file encountered"
						+ LINE_SEPARATOR);
					undo();
					GenericUIConsole.exitSystem(-1, 
						LINE_SEPARATOR + "Unexpected end of file encountered"
						+ LINE_SEPARATOR);
				}

				token = getTrimmedToken(currentLine);
				if (token.startsWith("[")) {
					
					// new sub block, process depending on token
					StringTokenizer tokenizer = new StringTokenizer(token, "[] ", false);
					// A bare "[" or "[]" leaves no token after stripping, so nextToken throws
					// NoSuchElementException and the outer catch reports it as an unexpected end
					// of file.
					token = tokenizer.nextToken();
					
					if (token.equalsIgnoreCase("Property")) 
					{
						conversionOutStream.print(
							LINE_SEPARATOR + "	[Property]" 
									+ LINE_SEPARATOR);
						// Passes no owner here, unlike readScenario, which passes the scenario.
						readProperty(instream, null);
					} 
					else if (token.equalsIgnoreCase("Verb")) 
					{
						conversionOutStream.print(
							LINE_SEPARATOR + "	[Verb]" 
									+ LINE_SEPARATOR);
						readBusObjSpecVerb(instream,scenarioName);
					}
					else if (token.equalsIgnoreCase("end")) 
					{
						// Unlike the Property and Verb headers, no blank line is written before
						// [End].
						conversionOutStream.print(
							"	[End]" 
									+ LINE_SEPARATOR);
						done = true;
					} 
					else
					{
						genSyntaxError(instream,
							"Unknown token \"" 
							+ token 
							+ "\" encountered.");
					}
					
				} 
				else 
				{
					
					// not a new block, process normally
					if (token.equalsIgnoreCase("BusObjType")) 
					{
						fieldValue = getTillEndOfLine(currentLine);
						if (fieldValue != null) 
						{
							conversionOutStream.print("	BusObjType = " + fieldValue 
								+ LINE_SEPARATOR);
						}
					} 
					else if (token.equalsIgnoreCase("IsRequired")) 
					{
						Boolean aBoolean;
						try 
						{
							// new Boolean(String) is true only for "true" in any case; any other
							// value is written as false.
							aBoolean = new Boolean(getTrimmedToken(currentLine));
							conversionOutStream.print("	IsRequired = " 
										+ aBoolean.toString() 
										+ LINE_SEPARATOR);
						}
						catch (NoSuchElementException e) 
						{
							// attribute is missing, but not serious
						}
					} 
					else if (token.equalsIgnoreCase("IsConfigured")) 
					{
						Boolean aBoolean;
						try 
						{
							aBoolean = new Boolean(getTrimmedToken(currentLine));
							conversionOutStream.print("	IsConfigured = " 
										+ aBoolean.toString() 
										+ LINE_SEPARATOR);
						}
						catch (NoSuchElementException e) 
						{
							// attribute is missing, but not serious
						}
					} 
					else if (token.equalsIgnoreCase("connectorName")) 
					{
						fieldValue = getTillEndOfLine(currentLine);
						if (fieldValue != null) 
						{
						
							conversionOutStream.print("	ConnectorName = " + fieldValue 
								+ LINE_SEPARATOR);
						}
					} 
					else 
					{
						genSyntaxError(instream,
							"Unknown field name \"" 
							+ token 
							+ "\" encountered.");
					
					}
				}
			} 

		}

		catch (org.omg.CORBA.SystemException e) 
		{
			GenericUIConsole.printMessage(2,
				"ORB Error: " + e.toString());
			undo();
			GenericUIConsole.exitSystem(-1, 
				"ORB Error: " + e.toString());
		}
		catch (NoSuchElementException e) 
		{
			GenericUIConsole.printMessage(2,
				LINE_SEPARATOR + "Unexpected end of file encountered"
				+ LINE_SEPARATOR);
			undo();
			GenericUIConsole.exitSystem(-1, 
				LINE_SEPARATOR + "Unexpected end of file encountered"
				+ LINE_SEPARATOR);
		}
	}


	//  Reads a scenario block.
	private void readScenario(BufferedReader instream, IReposCollaborationTemplate ownerObject, boolean isTemplate)
									throws UIExitException
	{
		String token = null;
		StringTokenizer currentLine = null;
		IReposScenario scenario = null;
		boolean addNew = true;
		String fieldValue = null;

		if (traceLevel > 2) {
			GenericUIConsole.printMessage(2,
					"Loading scenario");
		}

		try {

			currentLine = readLine(instream);
			if (currentLine == null)
			{
				GenericUIConsole.printMessage(2,
					LINE_SEPARATOR + "Unexpected end of file encountered"
					+ LINE_SEPARATOR);
				undo();
				GenericUIConsole.exitSystem(-1, 
					LINE_SEPARATOR + "Unexpected end of file encountered"
					+ LINE_SEPARATOR);
			}

			token = getTrimmedToken(currentLine);
			if (!token.equalsIgnoreCase("name")) 
			{
				genSyntaxError(instream,
					"Scnearios must have the name as the first field");
			}
			String scenarioName = getTillEndOfLine(currentLine);

			if (scenarioName == null) 
			{
				genSyntaxError(instream,
					"Null scenario name encountered");
			}

			try {
				if (!isTemplate) {
					// Only non-templates look up an existing scenario; a template always gets a
					// new empty one that is added at the end.
					scenario = ownerObject.IgetScenario(scenarioName);
					addNew = false;
				}
			} 
			catch (ICxServerError e) 
			{
				// this means the scenario was not found, so add a new one
				addNew = true;
			}
			if (scenario == null) 
			{
				scenario = ownerObject.IcreateEmptyScenario(scenarioName);
			}

			boolean done = false;

			while (!done) {

				// get a new token if the current line is exhausted
				if (!currentLine.hasMoreElements()) {
					currentLine = readLine(instream);
				}

				if (currentLine == null)
				{
					GenericUIConsole.printMessage(2,
						LINE_SEPARATOR + "Unexpected end of file encountered"
						+ LINE_SEPARATOR);
					undo();
					GenericUIConsole.exitSystem(-1, 
						LINE_SEPARATOR + "Unexpected end of file encountered"
						+ LINE_SEPARATOR);
				}

				token = getTrimmedToken(currentLine);
				if (token.startsWith("[")) {
					
					// new sub block, process depending on token
					StringTokenizer tokenizer = new StringTokenizer(token, "[] ", false);
					token = tokenizer.nextToken();
					
					if (token.equalsIgnoreCase("Property")) 
					{
						readProperty(instream, scenario);
					} 
					else if (token.equalsIgnoreCase("end")) 
					{
						done = true;
					} 
					else
					{
						genSyntaxError(instream,
							"Unknown token \"" 
							+ token 
							+ "\" encountered.");
					}
					
				} 
				else 
				{
					
					// not a new block, process normally
					if (token.equalsIgnoreCase("Description")) 
					{
						fieldValue = getTillEndOfLine(currentLine);
						if (fieldValue != null) 
						{
							// Each \036 in the value becomes a platform line break, which lets a
							// multi-line description sit on one input line.
							fieldValue = replaceSubstring(fieldValue,"\036",LINE_SEPARATOR);
							((IReposScenarioOperations)scenario).Idescription(fieldValue);
						}
					} 
					else if (token.equalsIgnoreCase("Version")) 
					{
						fieldValue = getTillEndOfLine(currentLine);
						if (fieldValue != null) 
						{
							((IReposScenarioOperations)scenario).Iversion(fieldValue);
						}
					} 
					else if (token.equalsIgnoreCase("Content")) 
					{
						fieldValue = getTillEndOfLine(currentLine);
						if (fieldValue != null) 
						{
							((IReposScenarioOperations)scenario).Icontent(fieldValue);
						}
					} 
					else 
					{
						genSyntaxError(instream,
							"Unknown field name \"" 
							+ token 
							+ "\" encountered.");
					
					}
				}
			} 
			// once read/built the scenario, add it to the template
			if (addNew) {
				ownerObject.IaddScenario(scenario);
			}
		}
		catch (ICxServerError e) {
			GenericUIConsole.printMessage(2,
				LINE_SEPARATOR + "Line " + ((Integer)(currentLineNumber - 1)).toString()
				+ " Server error: " + e.IerrorMessage);
			undo();
			GenericUIConsole.exitSystem(-1, 
				LINE_SEPARATOR + "Line " + ((Integer)(currentLineNumber - 1)).toString()
				+ " Server error: " + e.IerrorMessage);
		}
		catch (org.omg.CORBA.SystemException e) {
			GenericUIConsole.printMessage(2,
				"ORB Error: " + e.toString());
			undo();
			GenericUIConsole.exitSystem(-1, 
				"ORB Error: " + e.toString());
		}
		catch (NoSuchElementException e) {
			GenericUIConsole.printMessage(2,
				LINE_SEPARATOR + "Unexpected end of file encountered"
				+ LINE_SEPARATOR);
			undo();
			GenericUIConsole.exitSystem(-1, 
				LINE_SEPARATOR + "Unexpected end of file encountered"
				+ LINE_SEPARATOR);
		}
	}


}
