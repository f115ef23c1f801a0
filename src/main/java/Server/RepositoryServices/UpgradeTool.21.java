package Server.RepositoryServices;
import PrineVel.CxVector;

import PrideTia.BMBOProperty;
import PrideTia.CollabId;
import PrideTia.ICwServerException;
import PrideTia.ICxServerError;
import PrideTia.IReposCollaborationTemplate;
import PrideTia.IReposCollaborationTemplateOperations;
import PrideTia.IReposNativeMapDefinition;
import PrideTia.IReposNativeMapDefinitionOperations;
import PrideTia.IReposSession;
import PrideTia.IReposSessionOperations;
import PrideTia.IStringEnumeration;
import PrideTia.IStringEnumerationOperations;
import PrideTia.NativeMapId;

import Utilities.UIConsole.Console;
import Utilities.UIConsole.GenericUIConsole;
import Utilities.UIConsole.UIExitException;

import java.io.BufferedReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeMap;

import org.omg.CORBA.SystemException;

public class UpgradeTool {

	/**
	 * Objects created during this run; compileNew picks templates and native maps out of it.
	 */
	private CxVector objectsAdded = new CxVector();
	private IReposSession session;
	/**
	 * When true, readBenchBusObj writes the parsed definition to conversionOutStream instead of
	 * building a BMBOProperty.
	 */
	private boolean converting = false;
	private PrintWriter conversionOutStream;
	private static Console GenericUIConsole = new GenericUIConsole();
	/**
	 * Converted output uses the platform's line endings.
	 */
	private static final String LINE_SEPARATOR = System
			.getProperty("line.separator");

	private int traceLevel = 0;

	/**
	 * Reads one benchmark business object, one key/value line at a time, until a line whose first
	 * token is [End]. Each syntax error, ORB error or token underflow exits with its own code from
	 * -93 to -99.
	 */
	private BMBOProperty readBenchBusObj(BufferedReader inputStream,
			String benchmarkName) throws UIExitException {
		StringTokenizer currentLine = null;

		String token = null;
		String name = null;
		String verb = null;

		String strSize = null;

		int size = 0;

		String collabName = null;
		String portName = null;
		String componentName = null;
		BMBOProperty returnObj = null;
		if (traceLevel > 3) {
			GenericUIConsole.printMessage(2,
					"Loading Benchmark business Objects ... ");
		}

		try {
			boolean done = false;
			while (!done) {
				currentLine = readLine(inputStream);
				if (currentLine == null) {
					// should not be here - we expect [End] first
					genSyntaxError(inputStream,
							"Unexpected End of File Encountered");

					// undo() runs before every exitSystem call in this method, so what this run
					// added is rolled back before the exit code is reported.
					undo();
					GenericUIConsole.exitSystem(
							-93,
							"Unexpected End of File Encountered");
				}

				token = getTrimmedToken(currentLine);

				if (token == null) // should not be here : must be name= ..
				{
					genSyntaxError(inputStream,
							"Benchmark Business Object Definition must begin with business object name ");

					undo();
					GenericUIConsole.exitSystem(
							-94,
							"Benchmark Business Object Definition must begin with business object name ");
				}

				// Keys are matched case-insensitively. Unrecognised keys are ignored, and a
				// repeated key overwrites the earlier value.
				if (token.equalsIgnoreCase("name")) {
					// get object name
					name = getTrimmedToken(currentLine);

					if (name == null) {
						genSyntaxError(inputStream,
								"Benchmark Business Object Name cannot be null ");

						undo();
						GenericUIConsole.exitSystem(
								-95,
								"Benchmark Business Object Name cannot be null ");
					}

					if (converting) {
						conversionOutStream.print("\t[BenchBusObj]"
								+ LINE_SEPARATOR);
						conversionOutStream.print("\t\tName = " + name
								+ LINE_SEPARATOR);

					}
				} else if (token.equalsIgnoreCase("verb")) {
					// get verb name
					verb = getTrimmedToken(currentLine);

					// A verb key with no value defaults to "create"; if the key is absent, verb
					// stays null.
					if (verb == null) // not specified - default it to "create"
					{
						verb = "create";
					}

					if (converting) {
						conversionOutStream.print("\t\tVerb = " + verb
								+ LINE_SEPARATOR);
					}
				} else if (token.equalsIgnoreCase("size")) {
					// get size value
					strSize = getTrimmedToken(currentLine);

					// convert to int
					try {
						// A missing value arrives as null, which parseInt also rejects, so it gets
						// the same -96 exit.
						size = (Integer.parseInt(strSize));
					} catch (NumberFormatException nfe) {
						genSyntaxError(
								inputStream,
								"Unable to read business object Size for "
										+ name);

						undo();
						GenericUIConsole.exitSystem(
								-96,
								"Unable to read business object Size for "
										+ name);
					}

					if (converting) {
						conversionOutStream.print("\t\tSize = " + size
								+ LINE_SEPARATOR);
					}
				} else if (token.equalsIgnoreCase("collaborationname")) {
					// get collaboration name
					collabName = getTrimmedToken(currentLine);

					if (converting) {
						conversionOutStream.print("\t\tCollaborationName = "
								+ collabName + LINE_SEPARATOR);
					}
				} else if (token.equalsIgnoreCase("port")) {
					// get port name
					portName = getTrimmedToken(currentLine);

					if (converting) {
						conversionOutStream.print("\t\tPort = " + portName
								+ LINE_SEPARATOR);
					}
				} else if (token.equalsIgnoreCase("ComponentName")) {
					// get component name
					componentName = getTrimmedToken(currentLine);

					if (componentName == null) {
						genSyntaxError(
								inputStream,
								" Name of component associated with benchmark business object not specified");

						undo();
						GenericUIConsole.exitSystem(
								-97,
								" Name of component associated with benchmark business object not specified");
					}

					if (converting) {
						conversionOutStream.print("\t\tComponentName = "
								+ componentName + LINE_SEPARATOR);
					}
				} else if (token.equalsIgnoreCase("[End]")) {
					done = true;
					if (converting) {
						conversionOutStream.print("\t[End]" + LINE_SEPARATOR);
					}
				}
			} // done

			// In conversion mode the definition is only echoed to conversionOutStream and null is
			// returned; otherwise fields never given stay null and size stays 0.
			if (converting == false) {
				BMBOProperty thisBO = new BMBOProperty(collabName, portName,
						name, verb, size, componentName);
				return thisBO;
			} else {
				return returnObj;
			}
		} catch (NoSuchElementException nse) {
			GenericUIConsole.printMessage(1, nse);
			undo();
			GenericUIConsole.exitSystem(-98, nse
					.toString());
		} catch (SystemException e) {
			GenericUIConsole.printMessage(1,
					"ORB error: " + e.toString());
			undo();
			GenericUIConsole.exitSystem(-99, "ORB error: " + e.toString());
		}

		return returnObj;
	}

	/*
	 * Compiles the selected Collaboration templates: all of them, the newly
	 * added ones and/or those named in the '+'-separated list.
	 */
	public void compileCollaborationTemplates(boolean compileAll,
			boolean compileNew, String listString) {
		try {
			// Keyed by name, so if two added templates share a name, the later one wins.
			TreeMap collabObjs = new TreeMap();

			if (compileNew) {
				Enumeration enumeration = objectsAdded.elements();
				while (enumeration.hasMoreElements()) {
					Object addedThing = enumeration.nextElement();
					if (addedThing instanceof IReposCollaborationTemplate) {
						IReposCollaborationTemplate collab = ((IReposCollaborationTemplate) addedThing);
						String collabName = ((IReposCollaborationTemplateOperations) collab)
								.Iname();
						collabObjs.put(collabName, collab);
					}
				}
			}

			Collection collabs = getCompileCollabNames(compileAll,
					collabObjs.keySet(), listString);

			if (!collabs.isEmpty()) {
				compileCollabs(collabs, collabObjs);

				GenericUIConsole.printMessage(2,
						"\nFinished compiling Collaboration templates\n");
			}
		} catch (ICxServerError e) {
			GenericUIConsole.printMessage(1,
					e.IerrorMessage);
		} catch (ICwServerException e) {
			GenericUIConsole.printMessage(1,
					e.IerrorMessage);
		}
	}

	public void compileNativeMapDefinitions(boolean compileAll,
			boolean compileNew, String listString) {
		try {
			// Keyed by name, so if two added maps share a name, the later one wins.
			TreeMap mapObjs = new TreeMap();

			if (compileNew) {
				Enumeration enumeration = objectsAdded.elements();
				while (enumeration.hasMoreElements()) {
					Object addedThing = enumeration.nextElement();
					if (addedThing instanceof IReposNativeMapDefinition) {
						IReposNativeMapDefinition map = ((IReposNativeMapDefinition) addedThing);
						String mapName = ((IReposNativeMapDefinitionOperations) map)
								.IgetName();
						mapObjs.put(mapName, map);
					}
				}
			}

			Collection maps = getCompileMapNames(compileAll, mapObjs.keySet(),
					listString);

			if (!maps.isEmpty()) {
				compileMaps(maps, mapObjs);

				GenericUIConsole.printMessage(2,
						"\nFinished compiling Native Maps\n");
			}
		} catch (ICxServerError e) {
			GenericUIConsole.printMessage(1,
					e.IerrorMessage);
		} catch (ICwServerException e) {
			GenericUIConsole.printMessage(1,
					e.IerrorMessage);
		}
	}

	private Collection getCompileCollabNames(boolean compileAll,
			Set newNames, String listString)
			throws ICxServerError, ICwServerException {
		TreeMap allNames = new TreeMap();

		// The repository is queried only when something is selected; otherwise the empty map's
		// values come back and nothing is compiled.
		if (compileAll || !newNames.isEmpty() || listString != null) {
			CollabId[] entityIds = ((IReposSessionOperations) session)
					.IgetAllCollabTemplateNames();

			for (int i = 0; i < entityIds.length; ++i) {
				CollabId entityId = entityIds[i];
				allNames.put(entityId.name, entityId);
			}

			// compileAll overrides both the new names and the list. TreeMap values come back
			// sorted by name.
			if (compileAll) {
				return allNames.values();
			}

			return extractCompileNames("Collaboration template", allNames,
					newNames, listString);
		} else {
			return allNames.values();
		}
	}

	private Collection getCompileMapNames(boolean compileAll,
			Set newNames, String listString)
			throws ICxServerError, ICwServerException {
		TreeMap allNames = new TreeMap();

		if (compileAll || !newNames.isEmpty() || listString != null) {
			NativeMapId[] entityIds = ((IReposSessionOperations) session)
					.IgetAllNativeMapNames();

			for (int i = 0; i < entityIds.length; ++i) {
				NativeMapId entityId = entityIds[i];
				allNames.put(entityId.name, entityId);
			}

			if (compileAll) {
				return allNames.values();
			}

			return extractCompileNames("Native map", allNames, newNames,
					listString);
		} else {
			return allNames.values();
		}
	}

	private Collection extractCompileNames(String entityTypeDesc, Map allNames,
			Set newNames, String listString) {
		ArrayList names = new ArrayList();

		for (Iterator it = newNames.iterator(); it.hasNext();) {
			String name = (String) it.next();
			Object entityId = allNames.get(name);

			// New names that are not in the repository are dropped without a message.
			if (entityId != null) {
				names.add(entityId);
			}
		}

		if (listString != null) {
			// StringTokenizer drops empty tokens, so "A++B" yields only A and B. A name repeated
			// in the list is added once per occurrence.
			StringTokenizer tokenizer = new StringTokenizer(listString, "+",
					false);

			while (tokenizer.hasMoreTokens()) {
				String name = tokenizer.nextToken();

				// A listed name already in newNames was added above, so it is skipped here to
				// avoid compiling it twice. For example, new {A}, list "A+B+X", repository {A, B}
				// gives [A, B] and a "does not exist" message for X.
				if (!newNames.contains(name)) {
					Object entityId = allNames.get(name);

					if (entityId != null) {
						names.add(entityId);
					} else {
						GenericUIConsole.printMessage(
								1, entityTypeDesc
										+ " \"" + name + "\" does not exist");
					}
				}
			}

			return names;
		} else {
			return names;
		}
	}

	private void compileCollabs(Collection collabs, Map collabObjs)
			throws ICxServerError, ICwServerException {
		GenericUIConsole.printMessage(2,
				"Compiling a total of " + collabs.size()
						+ " Collaboration template(s)...");

		for (Iterator it = collabs.iterator(); it.hasNext();) {
			CollabId id = (CollabId) it.next();
			String name = id.name;

			try {
				// Templates whose structureVersion is "1.0.0" are reported and skipped, never
				// compiled.
				if ("1.0.0".equals(id.structureVersion)) {
					GenericUIConsole.printMessage(
							2,
							"Skipping compilation of old format Collaboration template \""
									+ name + "\"");
				} else {
					GenericUIConsole.printMessage(
							2,
							"Compiling Collaboration template \"" + name
									+ "\"...");

					IReposCollaborationTemplate collab = (IReposCollaborationTemplate) collabObjs
							.get(name);

					// An object added in this run is compiled as held in memory; anything else is
					// fetched from the repository by name.
					if (collab == null) {
						// This one was not recently added or imported - try
						// getting
						// the collab from the repository
						collab = ((IReposSessionOperations) session)
								.IgetCollaborationTemplate(name);
					}

					IStringEnumeration enumeration = ((IReposCollaborationTemplateOperations) collab)
							.Icompile();

					// Drains the messages from Icompile() to the console.
					while (((IStringEnumerationOperations) enumeration)
							.IhasMoreElements()) {
						GenericUIConsole
								.printMessage(
										2,
										((IStringEnumerationOperations) enumeration)
												.InextElement());
					}
				}
			} catch (ICwServerException e) {
				GenericUIConsole.printMessage(1,
						e.IerrorMessage);
			}
		}
	}

	private void compileMaps(Collection maps, Map mapObjs)
			throws ICxServerError, ICwServerException {
		GenericUIConsole.printMessage(2,
				"Compiling a total of " + maps.size() + " Native Map(s)...");

		for (Iterator it = maps.iterator(); it.hasNext();) {
			NativeMapId id = (NativeMapId) it.next();
			String name = id.name;

			try {
				// Same old-format skip and per-map error handling as compileCollabs.
				if ("1.0.0".equals(id.structureVersion)) {
					GenericUIConsole.printMessage(
							2,
							"Skipping compilation of old format Native Map \""
									+ name + "\"");
				} else {
					GenericUIConsole.printMessage(
							2, "Compiling Native Map \""
									+ name + "\"...");

					IReposNativeMapDefinition map = (IReposNativeMapDefinition) mapObjs
							.get(name);

					// An object added in this run is compiled as held in memory; anything else is
					// fetched from the repository by its NativeMapId.
					if (map == null) {
						// This one was not recently added or imported - try
						// getting the map from the repository
						map = ((IReposSessionOperations) session)
								.IgetNativeMapDefinition(id);
					}

					IStringEnumeration enumeration = ((IReposNativeMapDefinitionOperations) map)
							.Icompile();

					while (((IStringEnumerationOperations) enumeration)
							.IhasMoreElements()) {
						GenericUIConsole
								.printMessage(
										2,
										((IStringEnumerationOperations) enumeration)
												.InextElement());
					}
				}
			} catch (ICwServerException e) {
				GenericUIConsole.printMessage(1,
						e.IerrorMessage);
			}
		}
	}
}
