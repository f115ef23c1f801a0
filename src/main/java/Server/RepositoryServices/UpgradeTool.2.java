package Server.RepositoryServices;
import PrineVel.CxStringBuffer;
import PrideTia.ICwServerException;
import PrideTia.ICxServerError;
import PrideTia.IReposBusObjSpec;
import PrideTia.IReposBusObjSpecAttr;
import PrideTia.IReposBusObjSpecAttrEnum;
import PrideTia.IReposBusObjSpecVerb;
import PrideTia.IReposConnMapping;
import PrideTia.IReposConnector;
import PrideTia.IReposPropEnum;
import PrideTia.IReposScenario;
import PrideTia.IReposSession;
import PrideTia.IReposStringEnum;
import PrideTia.IReposVerbEnum;
import PrideTia.IResource;

import Utilities.UIConsole.Console;
import Utilities.UIConsole.GenericUIConsole;
import Utilities.UIConsole.UIExitException;
import java.io.PrintWriter;
import java.util.Random;

import org.omg.CORBA.SystemException;

/**
 * Writes repository objects as bracketed text sections: each opens with a [Name] header, holds
 * "Key = value" lines and closes with [End]. Nested sections are indented by one tab.
 */
public class UpgradeTool
{
	private int currentLineNumber = 1;
	private IReposSession session;
	private Random rand;

	/**
	 * When true, attributes with no default value get a random one written in their place.
	 */
	private static boolean genDefaultVals = false;

	private static Console GenericUIConsole = new GenericUIConsole();
	private static final String LINE_SEPARATOR = System.getProperty("line.separator");
	private int traceLevel = 0;

	/**
	 * Writes one tab-indented [Mapping] section. On a server error it calls undo() and exits with
	 * code -14 rather than returning.
	 */
	private void printConnMapping(IReposConnMapping mapping, PrintWriter printStream)
		throws UIExitException 
	{
		try
		{
			if (traceLevel > 3)
				GenericUIConsole.printMessage(2, "Printing connector mapping to output file");

			printStream.print("\t[Mapping]" + LINE_SEPARATOR);
			printStream.print("\tName = " + mapping.Iname() +
							  LINE_SEPARATOR);
			printStream.print("\tJavaClassName = " + mapping.IjavaClassName() +
							  LINE_SEPARATOR);
			printStream.print("\tJavaClassFileName = " + mapping.IjavaClassFileName() +
							  LINE_SEPARATOR);
			printStream.print("\tVersion = " + mapping.Iversion() +
							  LINE_SEPARATOR);

			IReposPropEnum I = mapping.IgetAllProperties();
			while (I.IhasMoreElements())
			{
				// A blank line separates every property from the line before it.
				printStream.print(LINE_SEPARATOR);
				printProperty(I.InextElement(), printStream);
			}
			printStream.print("\t[End]" + LINE_SEPARATOR);

			printStream.print(LINE_SEPARATOR);
		}
		catch (ICxServerError e)
		{
			// The same error path recurs in every method here; only the exit code differs, from
			// -14 to -18, which tells which section failed.
			String errmsg = LINE_SEPARATOR + "Line " + (currentLineNumber - 1) +
										" Server error: " + e.IerrorMessage;
			GenericUIConsole.printMessage(2, errmsg);
			undo();
			GenericUIConsole.exitSystem(-14, errmsg);
		}
	}

	/**
	 * Writes one tab-indented [Scenario] section. Server errors end the run with code -15.
	 */
	private void printScenario(IReposScenario scenario, PrintWriter printStream)
									throws SystemException, UIExitException
	{
		String stringField = null;

		try
		{
			if (traceLevel > 3)
				GenericUIConsole.printMessage(2, "Printing scenario to output file");

			printStream.print("\t[Scenario]" + LINE_SEPARATOR);
			printStream.print("\tName = " + scenario.Iname() +
							  LINE_SEPARATOR);
			printStream.print("\tVersion = " + scenario.Iversion() +
							  LINE_SEPARATOR);

			stringField = scenario.Idescription();
			if (stringField == null)
				stringField = "";
			else
				stringField = replaceSubstring(stringField, LINE_SEPARATOR, "\u001e");

			if (!isNull(stringField))
			{
				printStream.print("\tDescription = " + stringField +
								  LINE_SEPARATOR);
			}

			stringField = scenario.Icontent();
			if (!isNull(stringField))
			{
				printStream.print("\tContent = " + stringField +
								  LINE_SEPARATOR);
			}

			IReposPropEnum I = scenario.IgetAllProperties();
			while (I.IhasMoreElements())
			{
				printProperty(I.InextElement(), printStream);
			}
			printStream.print("\t[End]" + LINE_SEPARATOR);
		}
		catch (ICxServerError e)
		{
			String errmsg = LINE_SEPARATOR + "Line " + (currentLineNumber - 1) +
						    " Server error: " + e.IerrorMessage;
			GenericUIConsole.printMessage(2, errmsg);
			undo();
			GenericUIConsole.exitSystem(-15, errmsg);
		}
	}

	/**
	 * Writes a top-level [Connector] section with nested subsections. Server errors end the run
	 * with code -16.
	 */
	private void printConnector(IReposConnector connector, PrintWriter printStream)
									  throws UIExitException
	{
		try
		{
			if (traceLevel > 3)
				GenericUIConsole.printMessage(2, "Printing connector to output file");

			printStream.print("[Connector]" + LINE_SEPARATOR);
			printStream.print("Name = " + connector.Iname() +
							  LINE_SEPARATOR);
			printStream.print("Version = " + connector.Iversion() +
							  LINE_SEPARATOR);
			printStream.print("ConfiguredStatus = " + connector.IConfiguredStatus() + 
								LINE_SEPARATOR);
			printStream.print("MaxTranLevelSupported = " + connector.ImaxTranLevelSupported() +
							  LINE_SEPARATOR);

			IReposStringEnum I = connector.IgetAllSupportedBusObjSpecs();
			boolean found = false;
			// The subsection header is written only before the first name, and [End] only when at
			// least one name was seen. A connector with no supported specs therefore gets no empty
			// section.
			while (I.IhasMoreElements())
			{
				// The blank line comes before every entry, including ahead of the header on the
				// first pass.
				printStream.print(LINE_SEPARATOR);
				String name = I.InextElement();
				if (!found)
				{
					printStream.print("\t[SupportedBusObjSpecs]" + LINE_SEPARATOR);
					found = true;
				}
				printStream.print("\tName = " + name +
								  LINE_SEPARATOR);

				boolean mappingRequired = connector.IisMapped(name);
				String flag = mappingRequired ? "true" : "false";
				printStream.print("\tMappingRequired = " + flag +
								  LINE_SEPARATOR);
			}
			if (found)
			{
				printStream.print("\t[End]" + LINE_SEPARATOR);
			}

			printStream.print(LINE_SEPARATOR);
			// This list uses the same header-once and [End]-only-if-found rule as the supported
			// specs above.
			I = connector.IgetAllBusObjDeltaSupports();
			found = false;
			while (I.IhasMoreElements())
			{
				printStream.print(LINE_SEPARATOR);
				String name = I.InextElement();
				if (!found)
				{
					printStream.print("\t[DeltaSupport]" + LINE_SEPARATOR);
					found = true;
				}
				printStream.print("\tName = " + name +
								  LINE_SEPARATOR);

				boolean deltaSupport = connector.IisDeltaSupported(name);
				String flag = deltaSupport ? "true" : "false";
				printStream.print("\tDeltaSupport = " + flag +
								  LINE_SEPARATOR);
			}
			if (found)
			{
				printStream.print("\t[End]" + LINE_SEPARATOR);
			}

			printStream.print(LINE_SEPARATOR);
			IReposPropEnum J = connector.IgetAllProperties();
			while (J.IhasMoreElements())
			{
				printProperty(J.InextElement(), printStream);
			}

			IResource[] resources = null;
			// A failure to fetch resources is only reported; the connector is still written
			// without them and closed with [End].
			try
			{
				resources = connector.IgetAllResources();
			}
			catch (ICwServerException e)
			{
				GenericUIConsole.printMessage(2, "Unable to retrieve resources for connector " +
												  connector.Iname() + " from the repository" +
												  e.getMessage());
			}
			if (resources != null)
			{
				for (int count = 0; count < resources.length; count++)
					printResource(resources[count], printStream);
			}

			printStream.print("[End]" + LINE_SEPARATOR);
		}
		catch (ICxServerError e)
		{
			String errmsg = LINE_SEPARATOR + "Line " + (currentLineNumber - 1) +
											" Server error: " + e.IerrorMessage;
			GenericUIConsole.printMessage(2, errmsg);
			undo();
			GenericUIConsole.exitSystem(-16, errmsg);
		}
	}

	/**
	 * Writes one [Attribute] section per attribute. Server errors end the run with code -17.
	 */
	private void printBusObjSpecAttrs(IReposBusObjSpec busObjSpec, PrintWriter printStream)
											throws UIExitException
	{
		try
		{
			if (traceLevel > 3)
				GenericUIConsole.printMessage(2, "Printing busobjspec attributes to output file");

			IReposBusObjSpecAttrEnum I = busObjSpec.IgetAllAttributes();
			while (I.IhasMoreElements())
			{
				printStream.print("\t[Attribute]" + LINE_SEPARATOR);
				IReposBusObjSpecAttr attr = I.InextElement();
				printStream.print("\tName = " + attr.Iname() +
								  LINE_SEPARATOR);
				printStream.print("\tType = " + attr.IattrType() +
								  LINE_SEPARATOR);

				// Only non-simple attributes carry a contained-object version and a relationship.
				if (!attr.IisSimpleType())
				{
					printStream.print("\tContainedObjectVersion = " + attr.IbusObjRefVersion() +
									  LINE_SEPARATOR);
					printStream.print("\tRelationship = " + attr.IrelationshipType() +
									  LINE_SEPARATOR);
				}

				String s = attr.Icardinality();
				if (!isNull(s))
				{
					printStream.print("\tCardinality = " + s +
									  LINE_SEPARATOR);
				}

				printStream.print("\tMaxLength = " + attr.ImaxLength() +
								  LINE_SEPARATOR);
				printStream.print("\tIsKey = " + attr.IisKey() +
								  LINE_SEPARATOR);
				printStream.print("\tIsForeignKey = " + attr.IisForeignKey() +
								  LINE_SEPARATOR);
				printStream.print("\tIsRequired = " + attr.IisRequired() +
								  LINE_SEPARATOR);

				s = attr.IappSpecificInfo();
				if (!isNull(s))
				{
					printStream.print("\tAppSpecificInfo = " + s +
									  LINE_SEPARATOR);
				}

				s = attr.IdefaultValue();
				// A random default is made only when generation is on, the attribute has none, is
				// not a key, and is not named ObjectEventId.
				if (genDefaultVals &&
					 isNull(s) &&
					 !attr.IisKey() &&
					 !attr.Iname().equals("ObjectEventId"))
				{
					int maxlen = attr.ImaxLength();
					CxStringBuffer tmpStr = new CxStringBuffer(String.valueOf(rand.nextInt()));
					int deflen = tmpStr.toString().length();
					// A maxlen of zero or less means no length limit. With maxlen 5 and nextInt()
					// = -123456789, the kept text is "-123", the first maxlen - 1 = 4 characters,
					// and the sign counts toward the length.
					if (maxlen > 0 && deflen > maxlen)
						s = tmpStr.toString().substring(0, maxlen - 1);
					else
						s = tmpStr.toString();
				}
				if (!isNull(s))
				{
					printStream.print("\tDefaultValue = " + s +
									  LINE_SEPARATOR);
				}

				printStream.print("\tIsRequiredServerBound = " + attr.IisRequiredServerBound() +
								  LINE_SEPARATOR);

				s = attr.Icomments();
				if (!isNull(s))
				{
					printStream.print("\tComments = " + s +
									  LINE_SEPARATOR);
				}
				printStream.print("\t[End]" + LINE_SEPARATOR);
			}
		}
		catch (ICxServerError e)
		{
			String errmsg = LINE_SEPARATOR + "Line " + (currentLineNumber - 1) +
											" Server error: " + e.IerrorMessage;
			GenericUIConsole.printMessage(2, errmsg);
			undo();
			GenericUIConsole.exitSystem(-17, errmsg);
		}
	}

	/**
	 * Writes a top-level [BusinessObjectDefinition] section. Server errors end the run with code
	 * -18.
	 */
	private void printBusObjSpec(IReposBusObjSpec busObjSpec, PrintWriter printStream)
                   throws UIExitException 
	{
		String s = null;

		try
		{
			// special business object specs are not written to the output
			if (session.IisSpecialBusObjSpec(busObjSpec.Iname()))
				return;

			if (traceLevel > 3)
				GenericUIConsole.printMessage(2, "Printing busobjspec to output file");

			printStream.print("[BusinessObjectDefinition]" + LINE_SEPARATOR);
			printStream.print("Name = " + busObjSpec.Iname() +
			                      LINE_SEPARATOR);
			printStream.print("Version = " + busObjSpec.Iversion() +
							  LINE_SEPARATOR);

			s = busObjSpec.IappSpecificInfo();
			if (!isNull(s))
			{
				printStream.print("AppSpecificInfo = " + s +
								  LINE_SEPARATOR);
			}

			printStream.print(LINE_SEPARATOR);
			// Attributes come before the definition's properties and verbs, so each definition is
			// written in that order.
			printBusObjSpecAttrs(busObjSpec, printStream);
			IReposPropEnum J = busObjSpec.IgetAllProperties();
			while (J.IhasMoreElements())
			{
				printProperty(J.InextElement(), printStream);
			}

			IReposVerbEnum verbs = busObjSpec.IgetAllSpecVerbs();
			while (verbs.IhasMoreElements())
			{
				printStream.print(LINE_SEPARATOR);
				printStream.print("\t[Verb]" + LINE_SEPARATOR);
				IReposBusObjSpecVerb verb = verbs.InextElement();
				printStream.print("\tName = " + verb.Iname() +
								  LINE_SEPARATOR);
				s = verb.IappSpecificInfo();
				if (!isNull(s))
				{
					printStream.print("\tAppSpecificInfo = " + s +
									  LINE_SEPARATOR);
				}
				printStream.print("\t[End]" + LINE_SEPARATOR);
			}
			printStream.print("[End]" + LINE_SEPARATOR);
		}
		catch (ICxServerError e)
		{
			String errmsg = LINE_SEPARATOR + "Line " + (currentLineNumber - 1) +
											" Server error: " + e.IerrorMessage;
			GenericUIConsole.printMessage(2, errmsg);
			undo();
			GenericUIConsole.exitSystem(-18, errmsg);
		}
	}

}
