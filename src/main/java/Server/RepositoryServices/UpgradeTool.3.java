package Server.RepositoryServices;
import PrineVel.CxVector;
import PrideTia.CollabId;
import PrideTia.ICwServerException;
import PrideTia.ICxServerError;
import PrideTia.IReposBusObjRefEnum;
import PrideTia.IReposBusObjRefEnumOperations;
import PrideTia.IReposBusObjSpec;
import PrideTia.IReposBusObjSpecAttr;
import PrideTia.IReposBusObjSpecAttrEnum;
import PrideTia.IReposBusObjSpecAttrEnumOperations;
import PrideTia.IReposBusObjSpecAttrOperations;
import PrideTia.IReposBusObjSpecOperations;
import PrideTia.IReposCollaboration;
import PrideTia.IReposCollaborationTemplate;
import PrideTia.IReposCollaborationTemplateOperations;
import PrideTia.IReposConnector;
import PrideTia.IReposNativeMapDefinition;
import PrideTia.IReposProject;
import PrideTia.IReposPropEnum;
import PrideTia.IReposPropEnumOperations;
import PrideTia.IReposRelationshipDefinition;
import PrideTia.IReposScenarioEnum;
import PrideTia.IReposScenarioEnumOperations;
import PrideTia.IReposSession;
import PrideTia.IReposSessionOperations;
import PrideTia.NativeMapId;
import PrideTia.NativeMapInstanceAttributes;
import PrideTia.NativeMapWithState;
import PrideTia.RelationshipDefinitionInstanceAttributes;
import PrideTia.ScheduleEntryDef;

import Utilities.UIConsole.Console;
import Utilities.UIConsole.GenericUIConsole;
import Utilities.UIConsole.UIExitException;
import java.io.PrintWriter;
import java.util.HashSet;
import java.util.Hashtable;

public class UpgradeTool
{
	private IReposSession session;
	private static Console GenericUIConsole = new GenericUIConsole();
	
	private static final String LINE_SEPARATOR = System.getProperty("line.separator");
	
	private int traceLevel = 0;

	private CxVector busObjProcessed = new CxVector();
	

	/**
	 * Defaults to compressed output. Because it is static, a change affects every template written
	 * afterwards by any instance.
	 */
	private static boolean m_compress = true;
	
	private static String repositoryID = null;
	
	private HashSet m_poolNames = new HashSet();
	

	private void printCollaboration ( IReposCollaborationTemplate collab, PrintWriter printStream, boolean isTemplate ) 
			throws UIExitException
	{
		// Only templates whose structure version is "1.0.0" are written field by field. Newer
		// templates are written as an XML blob. Collaborations, where isTemplate is false, always
		// take the field-by-field branch.
		boolean nonXMLFormat = isTemplate
							   && ((IReposCollaborationTemplateOperations) collab).IgetStructureVersion ().equals ("1.0.0");

				
		try
		{
			if ( isTemplate )
			{
				if(traceLevel > 3)
					GenericUIConsole.printMessage( 2,
												"Printing collaboration template to output file" );
		
		
				printStream.print ( "[CollaborationTemplate]" + LINE_SEPARATOR );	
			}
			else
			{
				if(traceLevel > 3)
					GenericUIConsole.printMessage( 2,
												"Printing collaboration to output file");
						
				printStream.print ( "[Collaboration]" + LINE_SEPARATOR );
			}  
			   
	        ((IReposCollaborationTemplateOperations) collab).Iname ();
	        printStream.print ( "Name = " + ((IReposCollaborationTemplateOperations) collab).Iname () + LINE_SEPARATOR );
			
			if ( !isTemplate )
			{ 
				printStream.print ( "FromTemplate = " + ((IReposCollaboration) collab).IfromTemplate () + LINE_SEPARATOR );
			}
	        printStream.print ( "Version = " + ((IReposCollaborationTemplateOperations) collab).Iversion () + LINE_SEPARATOR );
	        
	        if ( isTemplate )
                printStream.print ( "StrucutureVersion = " + ((IReposCollaborationTemplateOperations) collab).IgetStructureVersion () + LINE_SEPARATOR );
			
			
			String temp;
	
			if ( isTemplate && !nonXMLFormat )
			{
				IReposPropEnum properties = ((IReposCollaborationTemplateOperations) collab).IgetAllProperties ();
    
				while ( ((IReposPropEnumOperations) properties).IhasMoreElements () )
					printProperty ( ((IReposPropEnumOperations) properties).InextElement (), printStream );
					
				if(m_compress)
				{
					printStream.print("Compressed = TRUE" + LINE_SEPARATOR);
				}
				else
				{
					printStream.print("Compressed = FALSE" + LINE_SEPARATOR);
				}
				
				// The XML is requested with the same m_compress value that was just written as the
				// Compressed line, so the flag in the file describes the blob that follows.
				// m_compress is static, so every instance shares it.
				temp = ((IReposCollaborationTemplateOperations) collab).IgetXMLTemplate(m_compress);
				
				// When isNull rejects the XML, the checksum and blob lines are left out, but the
				// [End] marker is still written.
				if (!isNull(temp))
				{
					// The checksum covers exactly the string written between the blob markers. A
					// line separator is added after the blob so that [EndBlob] always starts its
					// own line, even when the XML has no trailing newline.
					printStream.print("Checksum = " + Long.toString(computeCheckSum(temp)) + LINE_SEPARATOR);
					printStream.print("[BeginBlob]" + LINE_SEPARATOR);
					printStream.print(temp);
					printStream.print(LINE_SEPARATOR + "[EndBlob]" + LINE_SEPARATOR);
				}
				printStream.print ( "[End]" + LINE_SEPARATOR );
				// The XML branch stops here. None of the scalar fields, scenarios, business object
				// references or maps below are written for it.
				return;
			}
			else
			{			
				temp = ((IReposCollaborationTemplateOperations) collab).Idescription ();
				
				if ( temp == null )
	    		{
	        		temp = "";
	    		}
	    		else
	    		{
	    			temp = replaceSubstring( temp, LINE_SEPARATOR, "\u001E" );
	    		}
							 
				if ( !isNull ( temp ) )
	        		printStream.print ( "Description = " + temp + LINE_SEPARATOR );
	        
	
			    temp = ((IReposCollaborationTemplateOperations) collab).IinstallDate ();
			    if ( !isNull ( temp ) )
	        		printStream.print ( "InstallDate = " + temp + LINE_SEPARATOR );
	
				temp = ((IReposCollaborationTemplateOperations) collab).IcreationTime ();
			    if ( !isNull ( temp ) ) 
	            	printStream.print ( "CreationTime = " + temp + LINE_SEPARATOR );
	
			    temp = ((IReposCollaborationTemplateOperations) collab).IlastModified ();
			    if ( !isNull ( temp ) )
	        		printStream.print ( "LastModified = " + temp + LINE_SEPARATOR );
	
			    temp = ((IReposCollaborationTemplateOperations) collab).IstartExecutionTime ();
			    if ( !isNull ( temp ) )
	        		printStream.print ( "StartExecutionTime = " + temp + LINE_SEPARATOR );
	
			    temp = ((IReposCollaborationTemplateOperations) collab).IendExecutionTime ();
			    if ( !isNull ( temp ) ) 
	        		printStream.print ( "EndExecutionTime = " + temp + LINE_SEPARATOR );
	
			    temp = ((IReposCollaborationTemplateOperations) collab).IrecurrenceFactor ();
			    if ( !isNull ( temp ) )
	        		printStream.print ( "RecurrenceFactor = " + temp + LINE_SEPARATOR );
	
				printStream.print ( "MaxTranLevel = " + ((IReposCollaborationTemplateOperations) collab).ImaxTranLevel () + LINE_SEPARATOR );
	
				if ( ! isTemplate )
				{
					printStream.print ( "EffectiveTranLevel = " + ((IReposCollaboration) collab).IgetTranLevel () + LINE_SEPARATOR );
				}
	
				temp = ((IReposCollaborationTemplateOperations) collab).IpackageName ();
			    if ( !isNull ( temp ) )
	        		printStream.print ( "PackageName = " + temp + LINE_SEPARATOR );
	
			    temp = ((IReposCollaborationTemplateOperations) collab).Iparent ();
			    if ( !isNull ( temp ) )
	        		printStream.print ( "ParentName = " + temp + LINE_SEPARATOR );
		
				temp = ((IReposCollaborationTemplateOperations) collab).IparentVersion ();
			    if ( !isNull ( temp ) ) 
	        		printStream.print ( "ParentVersion = " + temp + LINE_SEPARATOR );
		
				printStream.print ( "TraceLevel = " + ((IReposCollaborationTemplateOperations) collab).ItraceLevel () + LINE_SEPARATOR );
	
	    	    temp = ((IReposCollaborationTemplateOperations) collab).ImessageRecipient ();
			    if ( !isNull ( temp ) ) 
	        		printStream.print ( "MessageRecipient = " + temp + LINE_SEPARATOR );
	
				printStream.print ( LINE_SEPARATOR + " ");
		
				IReposBusObjRefEnum busObjRefEnum = ((IReposCollaborationTemplateOperations) collab).IgetAllBusObjRefs ();

    			while ( ((IReposBusObjRefEnumOperations) busObjRefEnum).IhasMoreElements () )
    				printBusObjRef ( ((IReposBusObjRefEnumOperations) busObjRefEnum).InextElement (), printStream );
    				
    			printStream.print ( LINE_SEPARATOR );
    			
    			IReposScenarioEnum scenarioEnum = ((IReposCollaborationTemplateOperations) collab).IgetAllScenarios ();
    	
    			while ( ((IReposScenarioEnumOperations) scenarioEnum).IhasMoreElements () )
    				printScenario ( ((IReposScenarioEnumOperations) scenarioEnum).InextElement (), printStream );
    			
    			printStream.print ( LINE_SEPARATOR );
    	
				IReposPropEnum properties = ((IReposCollaborationTemplateOperations) collab).IgetAllProperties ();
    
				while ( ((IReposPropEnumOperations) properties).IhasMoreElements () )
					printProperty ( ((IReposPropEnumOperations) properties).InextElement (), printStream );
    				
				busObjRefEnum = null;
				// The first reference enumeration was used up when the references were written. A
				// fresh one is fetched so the maps for each reference can be written after the
				// scenarios and properties.
				busObjRefEnum = ((IReposCollaborationTemplateOperations) collab).IgetAllBusObjRefs ();
    	
				while ( ((IReposBusObjRefEnumOperations) busObjRefEnum).IhasMoreElements () )
					printMapsForBusObjRef ( ((IReposBusObjRefEnumOperations) busObjRefEnum).InextElement (), printStream );
    
				printStream.print ( "[End]" + LINE_SEPARATOR );
			}
    	}
    	catch (ICxServerError cse)
    	{
			// Both kinds of server error end the run with code -19 after the message is shown.
			GenericUIConsole.printMessage ( 2, cse.IerrorMessage );
			GenericUIConsole.exitSystem ( -19, cse.IerrorMessage );
	 	}
		catch ( ICwServerException cse )
		{
			GenericUIConsole.printMessage ( 2, cse.IerrorMessage );
			GenericUIConsole.exitSystem ( -19, cse.IerrorMessage );
	 	}
	}
	
	private void printAllBusObjects(String objName, IReposSession reposSession, PrintWriter outStream, boolean contained)
			throws UIExitException
	{
				
		IReposBusObjSpec busObj = null;
		
		// The name is recorded before the lookup. This stops cycles of contained objects from
		// recursing forever, writes each spec at most once per UpgradeTool instance, and means a
		// name whose lookup failed is never tried again.
		if (busObjProcessed.contains(objName))
			return;
		else
			busObjProcessed.addElement(objName);
			
		try
		{
			busObj = ((IReposSessionOperations) reposSession).IgetBusObjSpec(objName);
		}
		catch(ICxServerError icse)
		{	
			// A missing contained object is only reported and skipped. A missing top-level object
			// ends the run with code 11.
			if(contained)
			{
				GenericUIConsole.printMessage(2, 
					"Could not find business object - " +
					objName + 
					"." +
					" " +
					"ignoring...");
			
				return;
				
			}
			else
			{
				GenericUIConsole.printMessage(2, 
					"Could not find business object - " +
					objName + 
					"." +
					" " +
					"Closing...");
			
				GenericUIConsole.exitSystem(11, 
										"Could not find business object - " +
										objName + 
										"." +
										" " +
										"Closing...");			
			}
		}
		
		try
		{
			IReposBusObjSpecAttrEnum attrs = ((IReposBusObjSpecOperations) busObj).IgetAllAttributes();
			
			while (((IReposBusObjSpecAttrEnumOperations) attrs).IhasMoreElements())
			{
				IReposBusObjSpecAttr attr = ((IReposBusObjSpecAttrEnumOperations) attrs).InextElement();
				
				String attrType = ((IReposBusObjSpecAttrOperations)attr).IattrType();
				
				// Simple types and references to the object itself need no separate spec. Date and
				// LongText are matched ignoring case, while the other type names must match
				// exactly.
				if (((attrType.equals("Boolean")) || 
					 (attrType.equals("Integer")) ||
					 (attrType.equals("Float")) ||
					 (attrType.equals("Double")) ||
					 (attrType.equals("String")) ||
					 (attrType.equalsIgnoreCase("Date")) ||
					 (attrType.equalsIgnoreCase("LongText"))) ||
					 (attrType.equals(objName)))
				{
					continue;
				}
				else
				{
					// The recursion is depth-first, so every contained spec is written before the
					// object that contains it.
					printAllBusObjects(attrType, reposSession, outStream, true);
				}
				
			}
			
			// This runs only after all attributes have been visited, which keeps each dependency
			// ahead of its user in the output.
			printBusObjSpec(busObj, outStream);

		}
		catch(ICxServerError icse)
		{	
			GenericUIConsole.printMessage(2,
										 "Encountered error from server: " +
										 icse.IerrorMessage);
			GenericUIConsole.exitSystem(-20,  
									 "Encountered error from server: " +
									 icse.IerrorMessage);
		}
		
	}
	
	private void printEntity(String entityName, IReposSession reposSession, PrintWriter outStream)
			throws UIExitException
	{
	
		IReposCollaboration collab = null;
		IReposCollaborationTemplate collabTemplate = null;
	    IReposConnector connector = null;
		IReposBusObjSpec bospec = null;
		ScheduleEntryDef sched = null;
		IReposRelationshipDefinition relationDef = null;
		IReposNativeMapDefinition nativeMapDef = null;

		String type = null;
		String name = null;
		// The entity name may be "type:name" and is split at the first colon, so the name part may
		// itself contain colons. With no colon the type stays null, and each kind below is tried
		// in order until one matches: collaboration, template, connector, business object,
		// relationship, map, project.
		int index = entityName.indexOf(':');
		
		if(index != -1)
		{
			type = entityName.substring(0, index);
			name = entityName.substring(index + 1);
		}
		else
		{
			name = entityName;
		}
		    			
		// Connection pools are only collected here and nothing is written for them in this method.
		// The type is matched ignoring case.
		if ("ConnectionPool".equalsIgnoreCase(type))
		{
			m_poolNames.add(name);
			return;
		}    			
		    			
	    if((type == null) || (type.equalsIgnoreCase("Collaboration")))
		{
						
	        try
	        {   
	            collab = ((IReposSessionOperations) reposSession).IgetCollaboration(name);
	            
	            if(collab != null)
	            {
                    GenericUIConsole.printMessage( 2, 
                            "Writing out Collaboration Object " +
                            "\"" +
                            name +
                            "\"");
                            
	                printCollaboration(collab, outStream, false);
	                
	                return;
	            }
	        }
	        catch(ICxServerError icse){}
		}

		/*
		 * Lets try collab template object.
		 */
		
		if((type == null) || (type.equalsIgnoreCase("CollabTemplate")))
		{        	
        	try
        	{
        	    // Templates are looked up through the session field rather than the reposSession
        	    // parameter. The name is matched ignoring case, and the template is then fetched
        	    // by the name as stored.
        	    CollabId[] collabIds = ((IReposSessionOperations) session).IgetAllCollabTemplateNames();
        	    
        	    for(int i = 0 ; i < collabIds.length ; i++)
        	    {
        	        if(collabIds[i].name.equalsIgnoreCase(name))
        	        {
                        GenericUIConsole.printMessage( 2, 
                            "Writing out Collaboration Template " +
                            "\"" +
                            name +
                            "\"");
        	            
        	            collabTemplate = ((IReposSessionOperations) session).IgetCollaborationTemplate(collabIds[i].name);
           	            printCollaboration(collabTemplate, outStream, true);
        	            return;
        	        }
        	    }
        	}
        	catch(ICwServerException icse){}
		}

		/*
		 * Lets try connector object.
		 */
		if((type == null) || (type.equalsIgnoreCase("Connector")))
		{
			try
			{
			    connector = ((IReposSessionOperations) reposSession).IgetConnector(name);
			    
			    if(connector != null)
			    {
                    GenericUIConsole.printMessage( 2, 
                            "Writing out Connector " +
                            "\"" +
                            name +
                            "\"");
                    
			        printConnector(connector, outStream);
			        return;
			    }
			}
			catch(ICxServerError icse){}
		}
		
		/*
		 * lets try out business object
		 */
		
		if((type == null) || (type.equalsIgnoreCase("BusObj")))
		{
			try
			{
				bospec = ((IReposSessionOperations) reposSession).IgetBusObjSpec(name);
				
				if(bospec != null)
				{
                    GenericUIConsole.printMessage( 2, 
                            "Writing out Business Object " +
                            "\"" +
                            name +
                            "\"");
                            
					printAllBusObjects(name, reposSession, outStream, false);
					return;
				}
			}
			catch(ICxServerError icse){}						
		}
		
        /*
         * Lets try Relationship
         */

		if((type == null) || (type.equalsIgnoreCase("Relationship")))
		{
			try
			{
				RelationshipDefinitionInstanceAttributes relationships[] = ((IReposSessionOperations) reposSession).IgetRelationshipDefinitionDescriptions();				
				for(int i = 0 ; i < relationships.length ; i++)
				{
					// Relationship and map names must match exactly, unlike template names.
					if(relationships[i].name.equals(name))
					{
						GenericUIConsole.printMessage( 2, 
													   "Writing out Relationship Defintion " +
													   "\"" +
													   name +
													   "\"");
													   
						printRelationship(relationships[i], outStream);
						return;						
					}
				}
			}
			catch(ICxServerError icse){}
		}
		
		/*
		 * Lets try out Native Map Definition
		 */
		
		if ((type == null) || (type.equalsIgnoreCase("Map")))
		{
			try
			{
				NativeMapId mapIds[] = ((IReposSessionOperations) reposSession).IgetAllNativeMapNames();
				NativeMapWithState nMapStateList[] = ((IReposSessionOperations) reposSession).IgetAllCyteLioWithState();
				
				// Map states are indexed by map name so the state for the matching id can be found
				// below.
				Hashtable mapStateListTbl = new Hashtable();

				for(int i = 0 ; i < nMapStateList.length ; i++)
					mapStateListTbl.put(nMapStateList[i].id.name, nMapStateList[i]);									
									
				for(int i = 0 ; i < mapIds.length ; i++)
				{
					if(mapIds[i].name.equals(name))
					{
					
						GenericUIConsole.printMessage( 2, 
													   "Writing out Native Map Definition " +
													   "\"" +
													   name +
													   "\"");

						NativeMapWithState stateInfo = (NativeMapWithState)mapStateListTbl.get(mapIds[i].name);

						// Maps with structure version "1.0.0" are written from their instance
						// description. Other maps are written from their full definition, fetched
						// through the session field.
						if (stateInfo.id.structureVersion.equals("1.0.0"))
						{
							NativeMapInstanceAttributes instanceAttributes = ((IReposSessionOperations) reposSession).IgetNativeMapDescription(mapIds[i]);										
							printNativeMap(instanceAttributes, stateInfo, outStream);									
						}
						else 
						{								
							try
							{
								IReposNativeMapDefinition helper =  ((IReposSessionOperations) session).IgetNativeMapDefinition(stateInfo.id);	
								printNativeMap(helper, stateInfo, outStream);
							}
							catch ( ICwServerException icse )
							{ }
						}

						return;								
					}
				}								
			}
			catch(ICxServerError icse){}						
		}
		
		//Printing out Project	
		if((type == null) ||(type.equalsIgnoreCase("Project")))
		{
			try
			{							
				IReposProject project = ((IReposSessionOperations) reposSession).IgetProject(name);	
								
				
					// There is no null check here. The project is written whenever IgetProject
					// returns without throwing.
					GenericUIConsole.printMessage( 2, 
			   			"Writing out Project Definition " +
						"\"" +
						name +
						"\"");
																
	            printProject(reposSession, project, outStream);
	            						
				
				return;					
			}	catch(ICwServerException ice)
					{ 	}
		}		
		
		
//		Couldn't find an entity with that name.
	    GenericUIConsole.printMessage( 2, 
	                                    "Entity " +
	                					"\"" +
	                					entityName +
	                					"\"" +
	                					" is of indeterminate type or does not exists" +
	                					LINE_SEPARATOR );
	}

    private void printMyInfo ( PrintWriter printStream )
	{
		if(traceLevel > 3)
			GenericUIConsole.printMessage( 2,
										   "Printing header to output file");
	
		printStream.print ( "[ReposCopy]" + LINE_SEPARATOR );
		// The header version is fixed. repositoryID is static, and if it was never set, string
		// concatenation writes it as "null".
		printStream.print ( "Version = 4.2.0" + LINE_SEPARATOR );

		printStream.print ( "RepositoryID = " + repositoryID + LINE_SEPARATOR );
		printStream.print ( "[End]" + LINE_SEPARATOR );
    }

}
