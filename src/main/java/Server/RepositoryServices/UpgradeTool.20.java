package Server.RepositoryServices;

import PrineVel.CxVector;

import PrideTia.BMBOProperty;
import PrideTia.BMComponent;
import PrideTia.BenchConfig;
import PrideTia.BenchProperty;
import PrideTia.ICwServerException;
import PrideTia.IReposBenchmark;
import PrideTia.IReposBenchmarkOperations;
import PrideTia.IReposSession;
import PrideTia.IReposSessionOperations;

import Utilities.UIConsole.Console;
import Utilities.UIConsole.GenericUIConsole;
import Utilities.UIConsole.UIExitException;

import java.io.BufferedReader;
import java.io.PrintWriter;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

import org.omg.CORBA.SystemException;

/**
 * Reads benchmark definitions from a flat file into the repository session, or echoes them to
 * conversionOutStream when converting. It also writes existing benchmarks back out in the same
 * bracketed format. Benchmarks saved during this run are recorded in objectsAdded.
 */
public class UpgradeTool
{
	// Objects Added During Upgrade ...
	private CxVector objectsAdded = new CxVector();

	private IReposSession session;
	private boolean converting = false;
	private PrintWriter conversionOutStream;

	// Console used for messages and exits
	private static Console GenericUIConsole = new GenericUIConsole();

	// Line separator of the platform
	private static final String LINE_SEPARATOR = System.getProperty("line.separator");

	private int traceLevel = 0;

	//Functions To Print out the Objects
    /*
    		@param BenchConfig thisBenchmark represents the BenchConfig Object to be printed
    		@exception UIExitException exitPoint of the UI
    */

	private void printBenchmark(IReposBenchmark benchmarkHelper, BenchConfig thisBenchmark, PrintWriter pStream) throws UIExitException
	{
		BenchProperty[] bmProperties;
		
		if(traceLevel > 3)
			GenericUIConsole.printMessage(2, "Printing Benchmark Config to output file");
	
		//	print the basic information
		pStream.print("[Benchmark]");
		pStream.print(LINE_SEPARATOR);
		pStream.print("\tName = "+thisBenchmark.bmname);
		pStream.print(LINE_SEPARATOR);
		
		pStream.print("\tType = "+thisBenchmark.type);
		pStream.print(LINE_SEPARATOR);
		
		pStream.print("\tStatus = "+thisBenchmark.status);
		pStream.print(LINE_SEPARATOR);
		
		// print the global properties
		
		bmProperties = ((IReposBenchmarkOperations)benchmarkHelper).IgetGlobalProperty(thisBenchmark.bmname);
		// Output order is Name, Type, Status, global properties, components, business objects,
		// then the closing marker. This is the same layout readBenchmark accepts.
		for(int j = 0; j < bmProperties.length; j++)
		{
			pStream.print("\tPropertyName = " +bmProperties[j].propertyName+LINE_SEPARATOR);
			pStream.print("\tPropertyValue = " +bmProperties[j].value+LINE_SEPARATOR);
		}
		// print out the components
		
		BMComponent[] allComponents = null;	

		try
		{
			allComponents = ((IReposBenchmarkOperations)benchmarkHelper).IgetAllComponents(thisBenchmark.bmname);
		}
		catch(ICwServerException ice)
		{
			GenericUIConsole.printMessage(1, "Encountered unexpected exception :" +ice.getMessage());
        	// undo() runs before exitSystem() on this path as on every other fatal path.
        	undo();
        	GenericUIConsole.exitSystem(-82,"Encountered unexpected exception :" +ice.getMessage());
		}
		for(int i =0; i < allComponents.length; i++)
		{
			printBenchComponents(benchmarkHelper, allComponents[i],thisBenchmark.bmname,pStream);
		}
		BMBOProperty[] benchBusObjs = ((IReposBenchmarkOperations)benchmarkHelper).IgetAllBO(thisBenchmark.bmname); 
		for(int k =0; k < benchBusObjs.length; k++)
		{
			pStream.print("\t[BenchBusinessObject]"+LINE_SEPARATOR);
			pStream.print("\t\tName = " +benchBusObjs[k].busobj+LINE_SEPARATOR);
			pStream.print("\t\tVerb = "+benchBusObjs[k].verb+LINE_SEPARATOR);
			pStream.print("\t\tSize = "+benchBusObjs[k].size+LINE_SEPARATOR);
			// Collaboration and port lines are written only when both are non-null, so they appear
			// as a pair or not at all.
			if(benchBusObjs[k].collaboration !=null && benchBusObjs[k].port != null)
			{
				pStream.print("\t\tCollaborationName = " +benchBusObjs[k].collaboration+LINE_SEPARATOR);
				pStream.print("\t\tPort = " +benchBusObjs[k].port+LINE_SEPARATOR);
			}
			pStream.print("\t\tComponentName = " +benchBusObjs[k].componentName+LINE_SEPARATOR);
			pStream.print("\t[END]"+LINE_SEPARATOR);
		}
		pStream.print("[End]"+LINE_SEPARATOR);

			
	}
	
	/**
		printBenchComponents - Prints the information specified into the disk file in the component def format
	 
		@param IreposBenchmark benchHelper -- the benchmark helper interface
		@param BMComponent thisComponent - component Obj to be printed
		@param String BenchmarkName -> Name of the benchmark to which Components belong
		@param PrintWriter printStream - Stream where the component is to be printed
	*/
	private void printBenchComponents(IReposBenchmark benchHelper, BMComponent thisComponent, String benchmarkName, PrintWriter printStream)
	{
		printStream.print("\t[BenchComponent]"+LINE_SEPARATOR);
		printStream.print("\t\tName = "+thisComponent.name);
		printStream.print(LINE_SEPARATOR);
			
		printStream.print("\t\tType = "+thisComponent.type);
		printStream.print(LINE_SEPARATOR);

		// Component properties are fetched by benchmark name, component name and type, the same
		// triple used when they were set.
		BenchProperty[] componentProperties = ((IReposBenchmarkOperations)benchHelper).IgetComponentProperty(benchmarkName,thisComponent.name,thisComponent.type);
		// Print the Properties of the component
		for(int i =0; i < componentProperties.length; i++)
		{
			printStream.print("\t\tPropertyName = "+ componentProperties[i].propertyName+LINE_SEPARATOR);
			printStream.print("\t\tPropertyValue = "+ componentProperties[i].value +LINE_SEPARATOR);
		}
		printStream.print("\t[End]"+LINE_SEPARATOR);
	}
	
	/**
	 reads a benchmark Definition from the flat file
	 undoes the upgrade and exits if the file ends before the closing marker
	 @Param BufferedReader inputStream - the open File Stream
	 */
	private void readBenchmark(BufferedReader inputStream) throws UIExitException
	{
		IReposBenchmark benchmarkHelper = null;
	
		StringTokenizer currentLine = null;
		String token = null;
		// Local trace level, shadows the field
		int traceLevel = 0;
		String type = null;
		int benchTypeInt = 0;
		int status = 0;
		String name = null;
		String propertyName = null,propertyValue = null;
	
		// Vector to hold benchmark Properties
		Vector propertiesVector = new Vector();
		Vector componentsVector = new Vector();
		Vector businessObjectsVector = new Vector();
		Hashtable compPropertiesTable = new Hashtable();		
		if(traceLevel > 2)
			GenericUIConsole.printMessage(2,"\n Loading benchmark Definitions ... ");
	
		try
		{
			currentLine = readLine(inputStream);
			if(currentLine ==  null)
			{
	        	GenericUIConsole.printMessage(1,LINE_SEPARATOR+"Unexpected end of file encountered"+LINE_SEPARATOR);
	        	undo();
	        	GenericUIConsole.exitSystem(-82,LINE_SEPARATOR+"Unexpected end of file encountered"+LINE_SEPARATOR);
			}
			token=getTrimmedToken(currentLine);
			if(!token.equalsIgnoreCase("name"))
				genSyntaxError(inputStream, "The first field in a Benchmark definition must be its name");
		
			name=getTrimmedToken(currentLine);
			if(name == null)
			{
	        	genSyntaxError(inputStream, "Null benchmark name encountered");
			}
			GenericUIConsole.printMessage(2,"Benchmark "+"\""+name+"\"");

			if(converting == true)
			{
				conversionOutStream.print("[Benchmark]"+LINE_SEPARATOR);
				conversionOutStream.print("\tName = "+name+LINE_SEPARATOR);
			}
				
		//Begin Processing
		boolean done= false;
		while(!done)
		{
			currentLine = readLine(inputStream);
			if(currentLine ==  null)
			{
	        	GenericUIConsole.printMessage(1,LINE_SEPARATOR+"Unexpected end of file encountered"+LINE_SEPARATOR);
	        	undo();
	        	GenericUIConsole.exitSystem(-83,LINE_SEPARATOR+"Unexpected end of file encountered"+LINE_SEPARATOR);
			}
			token=getTrimmedToken(currentLine);
		
			if(token.equalsIgnoreCase("Tracelevel"))
			{
				token = getTrimmedToken(currentLine);
				if(token == null)
					traceLevel = 0;
				else
				{
					try
					{
						traceLevel=Integer.parseInt(token);
					}
					catch(NumberFormatException ne)
					{
						traceLevel = 0;
					}
				}
				if(converting == true)
					conversionOutStream.print("\tTracelevel = "+traceLevel+LINE_SEPARATOR);
						
				// Tracelevel is also stored as a global property. A missing or unparsable value is
				// stored as "0".
				BenchProperty traceProperty = new BenchProperty("Tracelevel",new Integer(traceLevel).toString());
				propertiesVector.addElement(traceProperty);
				
			}
			else if(token.equalsIgnoreCase("type"))
			{
				type = getTrimmedToken(currentLine);
				if(type == null )
					genSyntaxError(inputStream, "Null Benchmark Type Encountered");
				else
				{
					try
					{
						benchTypeInt = Integer.parseInt(type);
					}
					catch(NumberFormatException nfe)
					{
						genSyntaxError(inputStream, "Invalid benchmark type specified ");
					}
				}
				if(converting == true)
					conversionOutStream.print("\tType = "+type+LINE_SEPARATOR);
			}
			else if(token.equalsIgnoreCase("status"))
			{
				token = getTrimmedToken(currentLine);
				try
				{
					// A missing status token makes parseInt throw NumberFormatException too, so
					// both missing and unparsable status become 1.
					status = Integer.parseInt(token);
				}
				catch(NumberFormatException n1)
				{
					status = 1;
				}

				if(converting == true)
					conversionOutStream.print("\tStatus = "+status+LINE_SEPARATOR);
			}
			else if(token.equalsIgnoreCase("PropertyName"))
			{
				propertyName = getTrimmedToken(currentLine);
				if(propertyName == null)
					genSyntaxError(inputStream," Benchmark PropertyName if present, cannot be null ");
			}
			else if(token.equalsIgnoreCase("PropertyValue"))
			{
				propertyValue = getTrimmedToken(currentLine);
				// Pairs the value with the most recent PropertyName line. The name is not reset,
				// so a later PropertyValue with no new name reuses it.
				BenchProperty thisProperty = new BenchProperty(propertyName,propertyValue);
				propertiesVector.addElement(thisProperty);
			}
			else if(token.equalsIgnoreCase("[BenchComponent]"))
			{
				Vector componentProperties = new Vector();
				// In conversion mode readBenchComponent returns null, so no component is collected
				// and no property vector is stored.
				BMComponent thisComponent = readBenchComponent(inputStream, name,componentProperties);
				if(thisComponent != null)
				{
					componentsVector.addElement(thisComponent);
					// Component properties are keyed by name followed by type, so "Orders" with
					// type 3 gives "Orders3". The lookup when creating the benchmark must build
					// the same key.
					compPropertiesTable.put(thisComponent.name+new Integer(thisComponent.type).toString(),componentProperties);
				}
			}
			else if(token.equalsIgnoreCase("[BenchBusinessObject]"))
			{
				BMBOProperty thisBenchBO = readBenchBusObj(inputStream, name);
				if(thisBenchBO != null)
				{
					businessObjectsVector.addElement(thisBenchBO);
				}
			}
			else if(token.equalsIgnoreCase("[End]"))
			{
				done = true;
			}
			else
			{
				genSyntaxError(inputStream,"Invalid token "+token+" encountered for Benchmark "+name);
				undo();
				GenericUIConsole.exitSystem(-83,"Invalid token "+token+" encountered for Benchmark "+name);			
			}
		}//END WHILE
		// Construct the benchmark
		if(converting == false)
		{
			benchmarkHelper = ((IReposSessionOperations)session).IgetBenchmark();
				
			if (benchmarkHelper != null)
			{
				((IReposBenchmarkOperations)benchmarkHelper).Icreate(name);
				((IReposBenchmarkOperations)benchmarkHelper).IsetType(name, new Integer(type));
				((IReposBenchmarkOperations)benchmarkHelper).IsetStatus(name, status);
				// The zero-length array only fixes the runtime type of toArray's result so the
				// cast holds. An empty vector yields an empty array.
				BenchProperty[] propArray = new BenchProperty[0];
				propArray = (BenchProperty[])(propertiesVector.toArray(propArray));
				((IReposBenchmarkOperations)benchmarkHelper).IsetGlobalProperty(name, propArray);
				BMComponent[] componentArray = new BMComponent[0];
				componentArray = (BMComponent[])(componentsVector.toArray(componentArray));
				((IReposBenchmarkOperations)benchmarkHelper).IaddComponent(name, componentArray);
				for(int i = 0; i < componentArray.length;i++)
				{
					String compName = componentArray[i].name;
					int compType = componentArray[i].type;
					// Same name+type key as when the component was read. Every component in
					// componentArray was put into the table together with its vector.
					Vector componentPropertiesVector = (Vector)compPropertiesTable.get(compName+String.valueOf(compType));
					BenchProperty[] componentPropertiesArray = new BenchProperty[0];
					componentPropertiesArray = (BenchProperty[])(componentPropertiesVector.toArray(componentPropertiesArray));
					((IReposBenchmarkOperations)benchmarkHelper).IsetComponentProperty(name, compName,compType, componentPropertiesArray);						
				}	
				BMBOProperty[] busObjArray = new BMBOProperty[0];
				busObjArray = (BMBOProperty[])(businessObjectsVector.toArray(busObjArray));
				((IReposBenchmarkOperations)benchmarkHelper).IsetAllBO(name,busObjArray);		
				((IReposBenchmarkOperations)benchmarkHelper).Isave();
				// Add it to the objects Added 
				objectsAdded.add(new BenchmarkInfo(name));
			} //END IF(benchmarkHelper != null)
		}
		} 
		catch(ICwServerException icwe)
		{
        	// Each fatal path prints the message, calls undo(), then exits with its own code (-82
        	// to -92), so the exit code identifies the failure point.
        	GenericUIConsole.printMessage(1,"Exception encountered  " +icwe.toString());
        	undo();
        	GenericUIConsole.exitSystem(-84,"Exception encountered  " +icwe.toString());	
		}
		catch (SystemException e)
        {
        	GenericUIConsole.printMessage(1,"ORB error: " + e.toString());
        	undo();
        	GenericUIConsole.exitSystem(-85,"ORB error: " + e.toString());
        }
		catch (NoSuchElementException e)
		{
        	GenericUIConsole.printMessage(1,LINE_SEPARATOR+"Unexpected end of file encountered"+LINE_SEPARATOR);
        	undo();
        	GenericUIConsole.exitSystem(-86,LINE_SEPARATOR+"Unexpected end of file encountered"+LINE_SEPARATOR);
		}
	}
	
	/**
	 * Records the name of a benchmark saved during this run.
	 */
	private class BenchmarkInfo
	{
		private String name;

		public BenchmarkInfo(String name)
		{
			this.name = name;
		}

		public String getName()
		{
			return name;
		}
	}
	/**
	 *  Reads one benchmark component definition and collects its properties.
	 *  Does Actual Construction of the Object too, unless converting.
	 */

	private BMComponent readBenchComponent(BufferedReader inputStream, String benchmarkName, Vector propertiesVector) throws UIExitException
	{
		// Inputs + Error Checking
		StringTokenizer currentLine = null;
		String token = null;
		String name = null;
		int compType = 0;
		String type = null;
		String propertyName = null;
		String propertyValue = null;
	
		try
		{
			currentLine = readLine(inputStream);
			if(currentLine ==  null)
			{
				genSyntaxError(inputStream,"Unexpected End of File encountered while reading Benchmark components");
				GenericUIConsole.exitSystem(-87,"Unexpected End of File encountered while reading Benchmark components");
			}
			token=getTrimmedToken(currentLine);
			if(!token.equalsIgnoreCase("name"))
			{
				genSyntaxError(inputStream, "Benchmak Component Definition must begin with name of the component");
				GenericUIConsole.exitSystem(-88,"Benchmak Component Definition must begin with name of the component");
			}
			name=getTrimmedToken(currentLine);
			if(name == null)
			{
				genSyntaxError(inputStream, "Benchmark component name cannot be null ");
				GenericUIConsole.exitSystem(-89,"Benchmark component name cannot be null ");	
			}
			if(converting == true)
			{
				conversionOutStream.print("\t[BenchComponent]"+LINE_SEPARATOR);
				conversionOutStream.print("\t\tName = "+name+LINE_SEPARATOR);
			}
			// begin Processing
			boolean done = false;
			while(!done)
			{
				currentLine = readLine(inputStream);
				if(currentLine ==  null)
				{
					genSyntaxError(inputStream,"Unexpected End of File encountered reading benchmark component ddefinition ");
					GenericUIConsole.exitSystem(-90,"Unexpected End of File encountered reading benchmark component ddefinition ");
				}
			token=getTrimmedToken(currentLine);
			if(token.equalsIgnoreCase("type"))
			{
				token = getTrimmedToken(currentLine);
				// Component type falls back to 4 when the token is missing or cannot be parsed.
				if(token == null)
					compType = 4;
				else
				{
					try
					{
						compType = Integer.parseInt(token);
					}
					catch(NumberFormatException nfe)
					{
						genSyntaxError(inputStream,"Invalid value specified for a benchmark component type "+name);
						compType = 4;
					}
				}	
				if(converting == true)
					conversionOutStream.print("\t\tType = "+compType+LINE_SEPARATOR);
			}
			// property Name Property Value
			else if(token.equalsIgnoreCase("PropertyName"))
			{
				propertyName = getTrimmedToken(currentLine);
				if(propertyName == null)
				{
					genSyntaxError(inputStream,"No property name specified for Benchmark component ");
					GenericUIConsole.exitSystem(-91,"No property name specified for Benchmark component ");
				}
			}
			else if(token.equalsIgnoreCase("PropertyValue"))
			{
				propertyValue = getTrimmedToken(currentLine);
				// A PropertyValue with no value is not stored, but it is still echoed in
				// conversion mode.
				if(propertyValue != null)
				{
					BenchProperty thisProperty = new BenchProperty(propertyName, propertyValue);
					propertiesVector.addElement(thisProperty);
				}
				if(converting == true)
				{
					conversionOutStream.print("\t\tPropertyName = "+propertyName+LINE_SEPARATOR);
					conversionOutStream.print("\t\tPropertyValue = "+propertyValue+LINE_SEPARATOR);
				}
			}
			else if(token.equalsIgnoreCase("[End]"))
			{
				done = true;
				if(converting == true)
					conversionOutStream.print("\t[End]"+LINE_SEPARATOR);
				
			}
		}	//	END WHILE
			// Returns the component only outside conversion mode. Otherwise the method ends with
			// null.
			if(converting == false)
			{
				BMComponent thisComponent = new BMComponent(compType,name,false);
				return thisComponent;
			}
		}
		catch (SystemException e)
		{
			GenericUIConsole.printMessage(1,"ORB error: " + e.toString());
        	undo();
        	GenericUIConsole.exitSystem(-91,"ORB error: " + e.toString());		
		}
		catch (NoSuchElementException e)
		{
        	GenericUIConsole.printMessage(1,LINE_SEPARATOR+"Unexpected end of file encountered"+LINE_SEPARATOR);
        	undo();
        	GenericUIConsole.exitSystem(-92,LINE_SEPARATOR+"Unexpected end of file encountered"+LINE_SEPARATOR);
		}
		return null;
	}
}
