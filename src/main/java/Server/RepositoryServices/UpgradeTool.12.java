package Server.RepositoryServices;
import PrineVel.CxVector;
import PrideTia.ICwServerException;
import PrideTia.ICxServerError;
import PrideTia.IReposCollaboration;
import PrideTia.IReposCollaborationTemplate;
import PrideTia.IReposCollaborationTemplateOperations;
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

import org.omg.CORBA.SystemException;

/**
 * Reads collaborations and collaboration templates from an upgrade file into the repository
 * session. When converting, it rewrites them to conversionOutStream instead.
 */
public class UpgradeTool {

    // current line number in the upgrade file
    private int currentLineNumber = 1;

    /**
     * Every collaboration or template passed to IsaveTemplate by readCollaboration is appended
     * here, after the save call returns.
     */
    private CxVector objectsAdded = new CxVector();

    private IReposSession session;

    /**
     * When true, nothing is created in the repository, and each field is echoed to
     * conversionOutStream as a "Key = value" line.
     */
    private boolean converting = false;

    private PrintWriter conversionOutStream;

    /**
     * This field has the same name as the GenericUIConsole class, so GenericUIConsole.printMessage
     * and exitSystem in this class go through this shared static instance.
     */
    private static Console GenericUIConsole = new GenericUIConsole();

    /**
     * REPLACE, IGNORE and INTERACT are shared by all instances. IGNORE is tested first, so it wins
     * when both IGNORE and REPLACE are set.
     */
    private static boolean REPLACE = false;

    private static boolean IGNORE = false;

    /**
     * Answering "c" to a replace prompt clears this flag, so every later duplicate is replaced
     * without asking.
     */
    private static boolean INTERACT = false;

    /**
     * Holds repository objects removed while replacing duplicates, so they are kept in case the
     * changes are undone.
     */
    private CxVector objectsDeleted = new CxVector();

    private static final String LINE_SEPARATOR = System.getProperty( "line.separator" );

    /**
     * Only values above 2 print the "Loading collaboration" start message.
     */
    private int traceLevel = 0;

	/**
	 * Parses one block. The first line must be Name, and for a collaboration the second must be
	 * FromTemplate. The remaining fields and [Section] headers are read up to [End]. Any server,
	 * ORB or end-of-input failure calls undo() and exits with -1.
	 */
	private void readCollaboration( BufferedReader instream, boolean isTemplate )
		throws UIExitException
	{
		String token = null;
		String fromTemplate = null; // collaboration only
		StringTokenizer currentLine = null;
		IReposCollaborationTemplate collab = null;
		String fieldValue = null;
        String scenarioNameForConversion  = null;
        boolean ignoreDuplicateObject = false;
        boolean isOverWritten = false;
        IReposCollaborationTemplate existingCollabTemplate = null;
        IReposCollaboration existingCollab = null;
        if( traceLevel > 2 ){
            if( isTemplate ){
               GenericUIConsole.printMessage( 2 , "Loading collaboration template" );
            }
            else{
               GenericUIConsole.printMessage( 2 , "Loading collaboration" );
            }
        }
		try{
			//Read first field, which must be "Name"
			currentLine = readLine( instream );
			if( currentLine == null ){
				GenericUIConsole.printMessage( 2, LINE_SEPARATOR
											   + "Unexpected end of file encountered"
											   + LINE_SEPARATOR );
                undo();
                GenericUIConsole.exitSystem(-1,  LINE_SEPARATOR
                                           + "Unexpected end of file encountered"
                                           + LINE_SEPARATOR );
			}

			token = getTrimmedToken( currentLine );
			if( ( token != null ) && ( !token.equalsIgnoreCase( "name" ) ) ){
				genSyntaxError( instream,
				"The first field of a collaboration or template must be its name." );
			}

			String name = getTillEndOfLine( currentLine );
			if( isTemplate ){
				if( name == null ){
					genSyntaxError( instream,
					"Null collaboration template name encountered" );
				}
                GenericUIConsole.printMessage(2,"Collaboration Template \""+name+"\"");
			}
			else{
				if( name == null ){
					genSyntaxError( instream,
					"Null collaboration name encountered" );
				}
				GenericUIConsole.printMessage(2,"Collaboration \""+name+"\"");
			}
			if( converting )
				conversionOutStream.print( "Name = " + name + LINE_SEPARATOR );

			if( !isTemplate ){
				//Read "FromTemplate"
				currentLine = readLine( instream );
				if( currentLine == null ){
					GenericUIConsole.printMessage( 2, LINE_SEPARATOR
												   + "Unexpected end of file encountered"
												   + LINE_SEPARATOR );
                    undo();
                    GenericUIConsole.exitSystem(-1,  LINE_SEPARATOR
                                               + "Unexpected end of file encountered"
                                               + LINE_SEPARATOR );
				}

				token = getTrimmedToken( currentLine );
				if( !token.equalsIgnoreCase( "fromtemplate" ) ){
					genSyntaxError(
					instream,
					"The second field of a collaboration must be the name of the "
					+ "template from which to create the collaboration." );
				}

				fromTemplate = getTrimmedToken( currentLine );
				if( converting )
					conversionOutStream.print( "FromTemplate = " + fromTemplate
											   + LINE_SEPARATOR );
			}

			//The collaboration/template is only created in the repository when not converting
			if( !converting ){
                if( ( IGNORE ) || ( REPLACE ) ){
                    // check if the object already exists. if it does: either skip it
                    // or replace it
                    try{
                        if( isTemplate ){
                            existingCollabTemplate =  (( IReposSessionOperations ) session).IgetCollaborationTemplate(name);
                        }
                        else{
                            existingCollab =  (( IReposSessionOperations ) session).IgetCollaboration(name);
                        }
                        if( IGNORE ){
                            //skip the existing object
                              ignoreDuplicateObject = true;
                        }
                        //replace, asking the user first in INTERACT mode
                        else{
                            String userAnswer = "";
                            if( INTERACT ){
                               try{
                                   if( isTemplate )
                                       userAnswer = getUserInput("Collaboration template ", name);
                                   else
                                       userAnswer = getUserInput("Collaboration ", name);
                               }catch( IOException e ){}
                            }
                            // This reduces to INTERACT and an answer other than "y" or "c".
                            // Without INTERACT the answer stays "" and the object is replaced
                            // without asking. An IOException while prompting also leaves "", which
                            // skips the object.
                            if( ( INTERACT) &&
                                ( !INTERACT || !(userAnswer.equalsIgnoreCase( "y" ) || userAnswer.equalsIgnoreCase( "c" )) ) ){
                               ignoreDuplicateObject = true;
                            }
                            else{
                                // "c" replaces this object and also turns prompting off for the
                                // rest of the run.
                                if( userAnswer.equalsIgnoreCase( "c" ) )
                                   INTERACT = false;
                                try{
                                    // keep the deleted object in case the changes
                                    // are undone.
                                    if( isTemplate ){
                                        (( IReposSessionOperations ) session).IdeleteCollaborationTemplateClmOption(
                                                                                      name, false );
                                        // The old object is recorded before the new one is created
                                        // under the same name.
                                        objectsDeleted.addElement( existingCollabTemplate );
                                    }
                                    else{
                                        (( IReposSessionOperations ) session).IdeleteCollaboration( name );
                                        objectsDeleted.addElement( existingCollab );
                                    }
                                   isOverWritten = true;
                                   if( isTemplate )
                                       collab =  (( IReposSessionOperations ) session).IcreateCollaborationTemplate(name);
                                   else
                                    collab =  (( IReposSessionOperations ) session).IcreateCollaboration(name, fromTemplate);

                                }catch( ICxServerError e1 ){
                                  if( isTemplate )
                                      GenericUIConsole.printMessage( 2,
                                               "Unable to delete collaboration template " +
                                               name + " from the repository");
                                  else
                                      GenericUIConsole.printMessage( 2,
                                               "Unable to delete collaboration " +
                                               name + " from the repository");
                                  // A failed delete skips this block rather than aborting the
                                  // whole upgrade.
                                  ignoreDuplicateObject = true;
                                }
                            }
                      }
                   }catch( ICxServerError e){}// errors from the lookup are ignored
                     catch( ICwServerException ex ){}
                 }
                 // collab receives the field values read below. It is handed to IsaveTemplate only
                 // after [End] is reached.
                 if( isTemplate )
                       collab =  (( IReposSessionOperations ) session).IcreateCollaborationTemplate(name);
                 else
                    collab =  (( IReposSessionOperations ) session).IcreateCollaboration(name, fromTemplate);
             }
            // A skipped duplicate still has to be consumed from the input; skipObject does that in
            // the else branch.
            if( !ignoreDuplicateObject ){
			boolean done = false;
			//Read the other fields
			while( !done ){
				currentLine = readLine( instream );
				if( currentLine == null ){
					GenericUIConsole.printMessage( 2, LINE_SEPARATOR
												   + "Unexpected end of file encountered"
												   + LINE_SEPARATOR );
                    undo();
                    GenericUIConsole.exitSystem(-1,  LINE_SEPARATOR
                                               + "Unexpected end of file encountered"
                                               + LINE_SEPARATOR );
				}

				// Only one blank line is passed over before each field or section header.
				if( !currentLine.hasMoreTokens() ){
					currentLine = readLine( instream );
				}

				if( currentLine == null ){
					GenericUIConsole.printMessage( 2, LINE_SEPARATOR
												   + "Unexpected end of file encountered"
												   + LINE_SEPARATOR );
                    undo();
                    GenericUIConsole.exitSystem(-1,  LINE_SEPARATOR
                                                + "Unexpected end of file encountered"
                                                + LINE_SEPARATOR );
				}
				token = getTrimmedToken( currentLine );
				if( token.startsWith( "[" ) ){
					// The delimiters '[', ']' and space strip the brackets, so "[Scenario]" yields
					// "Scenario".
					StringTokenizer tokenizer = new StringTokenizer( token, "[] ",false );
                    token = tokenizer.nextToken();
					//New object
					if( token.equalsIgnoreCase( "BusinessObjectReference" ) ){
						//in the conversion mode, we need to read the objects inside
						//the BusinessObjectReference because these objects belong to
						//the scenario, which is associated with a new collaboration
						if( converting ){
							conversionOutStream.print( LINE_SEPARATOR + "\t[BusinessObjectReference]"
													   + LINE_SEPARATOR );
							// Business objects are attached to the scenario name derived from
							// JavaClassName. JavaClassName must therefore appear before this
							// section, or the name is still null.
							readBusObjRef( instream, scenarioNameForConversion );
						}
						else{
							readBusObjRef( instream, collab , isTemplate);
						}
					}
					else if( token.equalsIgnoreCase( "Property" ) ){
						if( converting )
							conversionOutStream.print( LINE_SEPARATOR + "\t[Property]"
													   + LINE_SEPARATOR );

						readProperty( instream, collab );
					}
					else if( token.equalsIgnoreCase( "Scenario" ) ){
						readScenario( instream, collab,isTemplate );
					}
                    else if( token.equalsIgnoreCase( "MapsAssociatedForPort" ) ){
                        readMapRefForBusObj( instream, collab );
                    }
					else if( token.equalsIgnoreCase( "End" ) ){
						done = true;
					}
					else{
						genSyntaxError( instream, "Unknown token \""
										+ token + "\" encountered." );
					}
				}
				else{
					//New field
					if( token.equalsIgnoreCase("JavaClassName")&&(converting) ){
						fieldValue = getTillEndOfLine( currentLine );
						// Only the first dot splits the value. "pkg.Calc" gives PackageName "pkg"
						// and scenario "Calc"; "a.b.C" gives "a" and "b.C". A value with no dot
						// becomes both the package name and the scenario name.
						int dotSpecifier = fieldValue.indexOf( "." );
						//no package part in the class name
						if( dotSpecifier == -1 ){
							scenarioNameForConversion = fieldValue;
							conversionOutStream.print( "PackageName = " + fieldValue
													   + LINE_SEPARATOR );
						}
						else{
							conversionOutStream.print( "PackageName = " + fieldValue.substring(
													   0, dotSpecifier ) + LINE_SEPARATOR );
							scenarioNameForConversion = fieldValue.substring( dotSpecifier+1,
												fieldValue.length() );
						}
					}
					else if( token.equalsIgnoreCase( "JavaClassFileName" ) ){
						// The value is read and then not used.
						fieldValue = getTillEndOfLine( currentLine );
					}

					else if( token.equalsIgnoreCase( "version" ) ){
						fieldValue = getTillEndOfLine( currentLine );
						if( fieldValue != null ){
							if( converting ){
								conversionOutStream.print( "Version = " + fieldValue
														   + LINE_SEPARATOR );
							}
							else{
								(( IReposCollaborationTemplateOperations )
								collab).Iversion( fieldValue );
							}
						}
					}

                    else if( token.equalsIgnoreCase( "StrucutureVersion" ) ){
                        // any structure version other than 1.0.0 is read by readCollaborationTemplate
                        fieldValue = getTillEndOfLine( currentLine );
                        (( IReposCollaborationTemplateOperations )
                        collab).IsetStructureVersion( fieldValue );
                        // The field name is matched with this spelling and must appear the same
                        // way in the input. For any version other than "1.0.0",
                        // readCollaborationTemplate reads the rest of the block and this method
                        // returns at once. That return skips the save and the [End] handling
                        // below.
                        if( !fieldValue.equals("1.0.0") ){
                            readCollaborationTemplate(instream, collab );
                            return;
                        }
                    }
					else if( token.equalsIgnoreCase( "description" ) ){
						fieldValue = getTillEndOfLine( currentLine );
						if( fieldValue != null ){
							// record separators stand for line breaks
							fieldValue = replaceSubstring( fieldValue,
							"\u001e", LINE_SEPARATOR );
							if( converting ){
								conversionOutStream.print( "Description = "
														   + fieldValue + LINE_SEPARATOR );
							}
							else{
								(( IReposCollaborationTemplateOperations )
									collab).Idescription( fieldValue );
							}
						}
					}
					else if( token.equalsIgnoreCase( "installDate" ) ){
						fieldValue = getTillEndOfLine( currentLine );
						if( fieldValue != null ){
							if( converting ){
								conversionOutStream.print( "InstallDate = " + fieldValue
														   + LINE_SEPARATOR );
							}
							else{
								(( IReposCollaborationTemplateOperations )
									collab).IinstallDate( fieldValue );
							}
						}
					}

					else if( token.equalsIgnoreCase( "maxTranLevel" ) ){
						try{
							token = getTrimmedToken( currentLine );
							// A missing value leaves the field unset without an error. A
							// non-integer value is a syntax error.
							Integer anInteger = new Integer( token );
							if( converting )
								conversionOutStream.print( "MaxTranLevel = " + token
														   + LINE_SEPARATOR );
							else
								(( IReposCollaborationTemplateOperations )
									collab).ImaxTranLevel( anInteger.intValue() );
						}
						catch( NoSuchElementException ex ){}
						catch( NumberFormatException ex ){
							genSyntaxError( instream,
							"MaxTranLevel must be a valid integer" );
						}
					}

					//Read EffectiveTranLevel
					else if( token.equalsIgnoreCase( "EffectiveTranLevel" ) ){
						try{
							token = getTrimmedToken( currentLine );
							// The same rules apply here: a missing value is ignored and a
							// non-integer value is a syntax error.
							Integer anInteger = new Integer( token );
							if( converting )
								conversionOutStream.print( "EffectiveTranLevel = " + token
														   + LINE_SEPARATOR );
							else
								(( IReposCollaboration ) collab).IsetEffectiveTranLevel(
								anInteger );
						}
						catch( NoSuchElementException ex ){}
						catch( NumberFormatException ex ){
							genSyntaxError( instream,
							"EffectiveTranLevel must be a valid integer" );
						}
					}

					else if( token.equalsIgnoreCase( "lastModified" ) ){
						fieldValue = getTillEndOfLine( currentLine );
						if( fieldValue != null ){
							if( converting ){
								conversionOutStream.print( "LastModified = " + fieldValue
														   + LINE_SEPARATOR );
							}
							else{
								(( IReposCollaborationTemplateOperations )
									collab).IlastModified( fieldValue );
							}
						}
					}

					else if( token.equalsIgnoreCase("creationtime") ){
						fieldValue = getTillEndOfLine( currentLine );
						if( fieldValue != null ){
						if( converting ){
							conversionOutStream.print( "CreationTime = " + fieldValue
											   + LINE_SEPARATOR );
						}
						else{
							(( IReposCollaborationTemplateOperations )
								collab).IcreationTime( fieldValue );
						}
					  }
				   }
					else if( token.equalsIgnoreCase( "startExecutionTime" ) ){
						fieldValue = getTillEndOfLine( currentLine );
						if( fieldValue != null ){
							if( converting ){
								conversionOutStream.print( "StartExecutionTime = " + fieldValue
														   + LINE_SEPARATOR );
							}
							else{
								(( IReposCollaborationTemplateOperations )
									collab).IstartExecutionTime( fieldValue );
							}
						}
					}
					else if( token.equalsIgnoreCase( "endExecutionTime" ) ){
						fieldValue = getTillEndOfLine( currentLine );
						if( fieldValue != null ){
							if( converting)
								conversionOutStream.print( "EndExecutionTime = " + fieldValue
														   + LINE_SEPARATOR );
							else{
								(( IReposCollaborationTemplateOperations )
									collab).IendExecutionTime( fieldValue );
							}
						}
					}

					else if( token.equalsIgnoreCase( "recurrenceFactor" ) ){
						fieldValue = getTillEndOfLine( currentLine );
						if( fieldValue != null ){
							if( converting ){
								conversionOutStream.print( "RecurrenceFactor = " + fieldValue
														   + LINE_SEPARATOR );
							}
							else{
								(( IReposCollaborationTemplateOperations )
									collab).IrecurrenceFactor( fieldValue );
							}
						}
					}

					else if( token.equalsIgnoreCase( "packageName" ) ){
						fieldValue = getTillEndOfLine( currentLine );
						if( fieldValue != null ){
									(( IReposCollaborationTemplateOperations )
										collab).IpackageName( fieldValue );
						}
					}

					else if( token.equalsIgnoreCase( "ParentName" ) ){
						fieldValue = getTillEndOfLine( currentLine );
						if( fieldValue != null ){
									(( IReposCollaborationTemplateOperations )
										collab).Iparent( fieldValue );
						}
					}

					else if( token.equalsIgnoreCase( "ParentVersion" ) ){
						fieldValue = getTillEndOfLine( currentLine );
						if( fieldValue != null ){
									(( IReposCollaborationTemplateOperations )
										collab).IparentVersion( fieldValue );
						}
					}

					else if( token.equalsIgnoreCase( "TraceLevel" ) ){
							// TraceLevel must parse as an integer; otherwise it is a syntax error.
							fieldValue = getTillEndOfLine( currentLine );
							if( fieldValue != null ){
								try{
								(( IReposCollaborationTemplateOperations )
									collab).ItraceLevel( new Integer(fieldValue).intValue() );
								}catch( NumberFormatException ex ){
									genSyntaxError( instream,
										"Invalid trace level \""+fieldValue+
										"\" encountered for collabortion." );
								}
							}
					}

					else if( token.equalsIgnoreCase( "MessageRecipient" ) ){
						fieldValue = getTillEndOfLine( currentLine );
						if( fieldValue != null ){
								(( IReposCollaborationTemplateOperations )
								   collab).ImessageRecipient( fieldValue );
						}
					}
					else if( token.equalsIgnoreCase( "isDelegatedTransaction" ) ){
						try{
							if( converting )
								conversionOutStream.print( "IsDelegatedTransaction = " + fieldValue + LINE_SEPARATOR );
						    else{
							    // Only collaborations accept this field. In a template it is a
							    // syntax error.
							    if( collab instanceof IReposCollaboration ){
						            Boolean aBoolean = new Boolean( getTrimmedToken( currentLine ) );
    								( ( IReposCollaboration )collab ).IisDelegatedTransaction(
								         aBoolean.booleanValue() );
                               }
                           else
                                 genSyntaxError( instream, token + " is an invalid field for a collaboration template." );

                           }

						}catch( NoSuchElementException ex ){}
					}
					else if( token.equalsIgnoreCase( "isConfigured" ) ||
							 token.equalsIgnoreCase( "ConfiguredStatus" ) ){
						fieldValue = getTrimmedToken( currentLine );
                        if( collab instanceof IReposCollaboration ){
                            // Only the exact strings "ACTIVE" or "true" give ACTIVE. Anything
                            // else, including "false", "Active" or a null value, gives INACTV. For
                            // templates the value is read and dropped.
                            String status = ( "ACTIVE".equals(fieldValue) || "true".equals(fieldValue) ) ? "ACTIVE" : "INACTV";
                            (( IReposCollaboration )collab).IConfiguredStatus( status );
                        }
					}

					else{
						genSyntaxError( instream, "Unknown field name \"" + token
										+ "\" encountered." );
					}
				}
			}
            }
            else{
                try{
                    skipObject(instream);
                }catch( IOException e ){
                    GenericUIConsole.printMessage( 2 ,"IOException encountered:"+e.getMessage() );
                    undo();
                    GenericUIConsole.exitSystem(-1, "IOException encountered:"+e.getMessage());
                }
                if( isTemplate )
                    GenericUIConsole.printMessage( 2 , "Collaboration template "
                               +      name +" skipped");
                else
                GenericUIConsole.printMessage( 2 , "Collaboration "+ name +" skipped");
            }
            // A converted template also gets an extra [Scenario] section, version 1.0.0, named
            // from JavaClassName, written before its closing [End].
            if( converting ){
                if( isTemplate ){
                    conversionOutStream.print( LINE_SEPARATOR + "\t[Scenario]" + LINE_SEPARATOR );
                    conversionOutStream.print( "\t" + "Name = " + scenarioNameForConversion + LINE_SEPARATOR );
                    conversionOutStream.print( "\t" + "Version = " + "1.0.0" + LINE_SEPARATOR );
                    conversionOutStream.print( "\t[End]" + LINE_SEPARATOR );

					//done with the collaboration template, print [End]
					conversionOutStream.print( LINE_SEPARATOR + "[End]" + LINE_SEPARATOR );
                }
                else{
                    //done with the collaboration, print [End]
					conversionOutStream.print( LINE_SEPARATOR + "[End]" + LINE_SEPARATOR );
                }
			}
			else if( !ignoreDuplicateObject ){
                // Templates saved through this path are always stamped 1.0.0, matching the only
                // structure version this method reads itself.
                if( isTemplate )
                    (( IReposCollaborationTemplateOperations) collab ).IsetStructureVersion("1.0.0");
                (( IReposSessionOperations ) session).IsaveTemplate( collab );
                // Recorded only after the save call returns; a server error from the save leaves
                // it out.
                objectsAdded.addElement( collab );
                if( isOverWritten ){
                    if( isTemplate )
                        GenericUIConsole.printMessage( 2 , "Collaboration template "
                                   +      name +" is replaced");
                    else
                        GenericUIConsole.printMessage( 2 , "Collaboration "
                                   +      name +" is replaced");
                }
		    }

		}
		catch( ICxServerError ex ){
			// The reported line is one less than currentLineNumber, meaning the last line consumed
			// before the failure.
			GenericUIConsole.printMessage( 2,
								   LINE_SEPARATOR + "Line " + ( currentLineNumber - 1 )
								   + " Server error: " + ex.IerrorMessage );
            undo();
            GenericUIConsole.exitSystem(-1, LINE_SEPARATOR + "Line " + ( currentLineNumber - 1 )
                                                 + " Server error: " + ex.IerrorMessage );
		}
		catch( ICwServerException ex ){
			GenericUIConsole.printMessage( 2,
									LINE_SEPARATOR + "Line " + ( currentLineNumber - 1 )
									+ " Server error: " + ex.IerrorMessage );
			undo();
			GenericUIConsole.exitSystem( -1, LINE_SEPARATOR + "Line " + ( currentLineNumber - 1 )
									 + " Server error: " + ex.IerrorMessage );

		}
		catch( SystemException ex ){
			GenericUIConsole.printMessage( 2, "ORB Error: " + ex.toString() );
			undo();
			GenericUIConsole.exitSystem( -1, "ORB Error: " + ex.toString() );
		}
		catch( NoSuchElementException ex ){
			GenericUIConsole.printMessage( 2, LINE_SEPARATOR
										   + "Unexpected end of file encountered"
										   + LINE_SEPARATOR );
			undo();
			GenericUIConsole.exitSystem( -1,  LINE_SEPARATOR
										 + "Unexpected end of file encountered"
										 + LINE_SEPARATOR );
		}
	}
}
