package Server.RepositoryServices;
import PrineVel.CxEncryptJavaInterface;
import PrineVel.CxVector;
import PrineVel.Exceptions.EncryptionException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrideTia.ICwServerException;
import PrideTia.ICxServerError;
import PrideTia.IReposAttribute;
import PrideTia.IReposAttributeOperations;
import PrideTia.IReposBusObjReference;
import PrideTia.IReposBusObjSpec;
import PrideTia.IReposCollaborationTemplate;
import PrideTia.IReposCollaborationTemplateOperations;
import PrideTia.IReposConnMapping;
import PrideTia.IReposConnector;
import PrideTia.IReposProperty;
import PrideTia.IReposPropertyOperations;
import PrideTia.IReposScenario;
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

public class UpgradeTool {

    /**
     * Blob text is rebuilt with this separator, so the checksum it feeds depends on the platform.
     */
    private static final String LINE_SEPARATOR =
        System.getProperty("line.separator");

    /**
     * Reads one [Property] section into the given owner, which must be a template, connector,
     * connector mapping, business object reference, business object spec or scenario. Any server,
     * ORB or format error undoes the run and exits.
     */
    private void readProperty(BufferedReader instream,
			      Object ownerObject) throws UIExitException {
        boolean done;
        StringTokenizer currentLine = null;
        String token = null;
        IReposProperty theProperty = null;
        String fieldValue = null;
        int attrType = 0;
        String attrName = null;
        String attrValue = null;
        boolean haveName;
        boolean haveValue;
        boolean haveAttrDescription;
        boolean propertyUpdate = false;

        boolean haveScannedEndToken;

        if (traceLevel > 2) {
            GenericUIConsole.printMessage(2, "Loading property");
        }
        /* ownerObject determines whether the created property will be a
           template, connector, connector maping, bus. obj ref,
           bus. obj spec or scenario property
        */
        try {
            /* Get the name of the property, which is the first
               element on the line. */
            currentLine = readLine(instream);
            if (currentLine == null) {
                GenericUIConsole.printMessage(2, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
                undo();
                GenericUIConsole.exitSystem(-1, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
            }
            token = getTrimmedToken(currentLine);

            if (!token.equalsIgnoreCase("name")) {
                genSyntaxError(instream, "Properties must have the property name as the first field");
            }
            String propertyName = getTillEndOfLine(currentLine);
            if (propertyName == null) {
                genSyntaxError(instream, "Null property name encountered");
            }
            // When converting, the field is echoed to the conversion output and no repository
            // object is looked up or created.
            if (converting)
                conversionOutStream.print("\tName = " + propertyName + LINE_SEPARATOR);


            /** Fetch the owner's existing property, or create an empty one
             *	if the owner has none by that name.
             */
            else {
                if (ownerObject instanceof IReposCollaborationTemplate) {
                    try {
                        theProperty = ((IReposCollaborationTemplate)ownerObject).
                            IgetProperty(propertyName);
                        propertyUpdate = true;
                    } catch (ICxServerError e) {
                        theProperty = ((IReposCollaborationTemplate)ownerObject).
                            IcreateEmptyProperty(propertyName);
                    }
                }
                else if (ownerObject instanceof IReposConnector) {

                    try {
                        theProperty = ((IReposConnector)ownerObject).
                            IgetProperty(propertyName);
                        propertyUpdate = true;
                    } catch (ICxServerError e) {
                        theProperty = ((IReposConnector)ownerObject).
                            IcreateEmptyProperty(propertyName);
                    }

                } else if (ownerObject instanceof IReposConnMapping) {

                    try {
                        theProperty = ((IReposConnMapping)ownerObject).
                            IgetProperty(propertyName);
                        propertyUpdate = true;
                    } catch (ICxServerError e) {
                        theProperty = ((IReposConnMapping)ownerObject).
                            IcreateEmptyProperty(propertyName);
                    }
                }
                else if (ownerObject instanceof IReposBusObjReference) {
                    try {
                        theProperty = ((IReposBusObjReference)ownerObject).
                            IgetProperty(propertyName);
                        propertyUpdate = true;
                    } catch (ICxServerError e) {
			theProperty = ((IReposBusObjReference)ownerObject).
			    IcreateEmptyProperty(propertyName);
                    }
                }
                else if (ownerObject instanceof IReposBusObjSpec) {
                    try {
                        theProperty = ((IReposBusObjSpec)ownerObject).IgetProperty(propertyName);
                        propertyUpdate = true;
                    } catch (ICxServerError e) {
			theProperty = ((IReposBusObjSpec)ownerObject).IcreateEmptyProperty(propertyName);
                    }
                }
                else if (ownerObject instanceof IReposScenario) {
                    try {
                        theProperty = ((IReposScenario)ownerObject).
                            IgetProperty(propertyName);
                        propertyUpdate = true;
                    } catch (ICxServerError e) {
			theProperty = ((IReposScenario)ownerObject).
			    IcreateEmptyProperty(propertyName);
                    }
                }
                else {
                    GenericUIConsole.printMessage(2, "FATAL INTERNAL ERROR");
                    GenericUIConsole.exitSystem(-1, "FATAL INTERNAL ERROR");
                }
            }

            /* Now, add the attributes to the property. */
            done = false;
            haveName = false;
            haveValue = false;
            haveAttrDescription = false;
            haveScannedEndToken = false;
            // Attributes arrive as AttrName, AttrType, AttrValue and optional AttrDescription
            // lines, closed by [End]. Each attribute is written only when the next AttrName or the
            // [End] is seen, so the values read so far are held in these locals until then.
            while (!done) {

                currentLine = readLine(instream);
                if (currentLine == null) {
                    GenericUIConsole.printMessage(2, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
                    undo();
                    GenericUIConsole.exitSystem(-1, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);

                }
                token = getTrimmedToken(currentLine);

                /* Check for [End] Preceded by an AttrName. Set the token
                 *	accordingly.
                 */
                if (token.startsWith("[")) {
                    StringTokenizer tokenizer = new StringTokenizer(token, "[] ", false);
                    token = tokenizer.nextToken();
                    if (token.equalsIgnoreCase("end")) {
                        if (converting)
                            conversionOutStream.print("\t[End]" + LINE_SEPARATOR);
                        haveScannedEndToken = true;
                    }
                }

                // This is where an attribute is written. It needs a value: a second AttrName
                // before any AttrValue is a syntax error. An [End] with no attribute read at all
                // just finishes the property.
                if (token.equalsIgnoreCase("AttrName") || haveScannedEndToken) {
                    if (haveName) {
                        /* Add the attribute. */
                        if (!haveValue) {
                            genSyntaxError(instream, "Attribute name encountered twice");
                            continue;
                        }
                        /** Care enough not to add any Mercator Map to associations to
                         *	Connectors.
                         */
                        if (ownerObject instanceof IReposConnector &&
                            propertyName.equals("AssociatedMaps") &&
                            attrValue.equals("MercMap")) {
                            String connector_name =
                                ((IReposConnector)ownerObject).Iname();
                            GenericUIConsole.printMessage(2,
							  "WARNING: Ignoring association to Mercator Map \"" +
							  attrName + "\" " +
							  "in Connector \"" + connector_name + "\". " +
							  "Mercator Maps are deprecated; " +
							  "this association is no longer valid.");
                        }

                        else if (propertyUpdate) {

                            // For an existing property, each attribute is updated in place. If the
                            // attribute isn't found, the server error sends it to the add path
                            // below.
                            try {
                                IReposAttribute reposAttr = ((IReposPropertyOperations)theProperty).IfindAttribute (attrName);
                                ((IReposAttributeOperations)reposAttr).IattrType (attrType);
                                ((IReposAttributeOperations)reposAttr).Ivalue (attrValue);

                                // Without a description line the description is set to "", so a
                                // stored description is cleared, not kept.
                                if (haveAttrDescription)
                                    ((IReposAttributeOperations)reposAttr).Idescription(fieldValue);
                                else
                                    ((IReposAttributeOperations)reposAttr).Idescription("");

                            } catch (ICxServerError e) {

                                if(haveAttrDescription)
                                    ((IReposPropertyOperations)theProperty).IaddAttrWithDescription(attrName, attrType, attrValue, fieldValue);
                                else
                                    ((IReposPropertyOperations)theProperty).IaddAttrWithDescription(attrName, attrType, attrValue, "");
                            }
                        }
                        else {
                            if(haveAttrDescription)
                                ((IReposPropertyOperations)theProperty).IaddAttrWithDescription(attrName, attrType, attrValue, fieldValue);
                            else
                                ((IReposPropertyOperations)theProperty).IaddAttrWithDescription(attrName, attrType, attrValue, "");
                        }

                        haveAttrDescription = false;
                        haveValue = false;
                        // Type and flags are reset for the next attribute. An attribute with no
                        // AttrType line is stored with type 0.
                        attrType = 0;
                        if (haveScannedEndToken) {
                            done = true;
                            continue;
                        }
                        attrName = getTillEndOfLine(currentLine);
                        if (attrName == null)
                            genSyntaxError(instream, "Null attribute name encountered");
                        haveName = true;
                        continue;
                    }
                    if (haveScannedEndToken) {
                        done = true;
                        continue;
                    }
                    attrName = getTillEndOfLine(currentLine);
                    if (attrName == null)
                        genSyntaxError(instream, "Null attribute name encountered");
                    haveName = true;
                    if (converting)
                        conversionOutStream.print("\tAttrName = " + attrName + LINE_SEPARATOR);
                    continue;
                }
                else
                    if (token.equalsIgnoreCase("AttrType")) {
                        if (!haveName)
                            genSyntaxError(instream, "The first field of a attribute must be its name");
                        try {
                            attrType = (new Integer(getTillEndOfLine(currentLine))).intValue();
                        } catch (NumberFormatException e) {
                            genSyntaxError(instream,
                                           "Attribute types must be valid integers.");
                        }
                        continue;
                    }
                    else
                        if (token.equalsIgnoreCase("AttrValue")) {
                            if (!haveName)
                                genSyntaxError(instream, "The first field of a attribute must be its name");
                            attrValue = getTillEndOfLine(currentLine);
                            if (attrValue == null)
                                attrValue = "";

                            haveValue = true;
                            if (!isNull(attrValue)) {

                                /*	Decrypt only if the attribute type is
                                 *	the password type (8)
                                 */
                                if (attrType == 8
                                    && inFileRepositoryID != null)
                                {
                                    try {
                                        CxEncryptJavaInterface encrypthelper =
                                            new CxEncryptJavaInterface();
                                        attrValue = encrypthelper.decrypt
                                            (attrValue, inFileRepositoryID);

                                    } catch (NullPointerException npe) {

                                        genSyntaxError(instream,
                                                       " Unable to decrypt Connector property using the RepositoryID. "+
                                                       "Either RepositoryID or encrypted connector property value is wrong in the repos_copy input file. "+
                                                       "Please make sure encrypted Connector property value is right through CSM and then "+
                                                       "repos_copy out from the server and load the repository. "+
                                                       "if the problem still persist then Please Contact Technical Support for help.");
                                    } catch (EncryptionException encryptionEx) {
                                        genSyntaxError(instream,
                                                       " Unable to decrypt Connector property using the RepositoryID. "+
                                                       "Either RepositoryID or encrypted connector property value is wrong in the repos_copy input file. "+
                                                       "Please make sure encrypted Connector property value is right through CSM and then "+
                                                       "repos_copy out from the server and load the repository. "+
                                                       "if the problem still persist then Please Contact Technical Support for help. "+
                                                       "Server Error: " + ((InterchangeExceptions)encryptionEx).errorMessage);
                                    }
                                }// end if - decryption.
                                else if (attrName.equalsIgnoreCase("ApplicationPassword"))
                                    attrType = 8;
                            }
                            if (converting)
                                conversionOutStream.print("\tAttrValue = " + attrValue + LINE_SEPARATOR);
                            continue;
                        }

                        else
                            if (token.equalsIgnoreCase("AttrDescription")) {
                                if (!haveName)
                                    genSyntaxError(instream, "The first field of a attribute must be its name");
                                fieldValue = getTillEndOfLine(currentLine);
                                if(fieldValue != null && fieldValue != "") {
                                    haveAttrDescription = true;
				    // replace all occurrences of record
				    // separator with line separator
				    fieldValue = replaceSubstring (fieldValue,
								   "\u001E",
								   LINE_SEPARATOR);
                                }
                                continue;
                            }

                            else {
                                if (!done) {
                                    genSyntaxError(instream, "The only valid fields for properties are " +
                                                   "either \"AttrName\", \"AttrType\", \"AttrDescription\"" +
                                                   ", or \"AttrValue\".  Encountered \"" + token + "\"");
                                }
                            }
            }

            /* A newly created property still has to be added to its owner. */
            if (!propertyUpdate && !converting) {
                if (ownerObject instanceof IReposCollaborationTemplate)
                    ((IReposCollaborationTemplate)ownerObject).IaddProperty(theProperty);
                else if (ownerObject instanceof IReposConnector)
                    ((IReposConnector)ownerObject).IaddProperty(theProperty);
                else if (ownerObject instanceof IReposConnMapping)
                    ((IReposConnMapping)ownerObject).IaddProperty(theProperty);
                else if (ownerObject instanceof IReposBusObjReference)
                    ((IReposBusObjReference)ownerObject).IaddProperty(theProperty);
                else if (ownerObject instanceof IReposBusObjSpec)
                    ((IReposBusObjSpec)ownerObject).IaddProperty(theProperty);
                else if (ownerObject instanceof IReposScenario)
                    ((IReposScenario)ownerObject).IaddProperty(theProperty);
            }
        } catch (ICxServerError e) {
            // The line counter points one past the line just read. After reading line 12 it holds
            // 13, so the message says Line 12.
            GenericUIConsole.printMessage(2, LINE_SEPARATOR +
					  "Line " + (currentLineNumber - 1) +
					  " Server error: " + e.IerrorMessage);
            undo();
            GenericUIConsole.exitSystem(-1, LINE_SEPARATOR
					+ "Line " + (currentLineNumber - 1) + " Server error: "
					+ e.IerrorMessage);
        } catch (SystemException e) {
            GenericUIConsole.printMessage(2, "ORB Error: " + e.toString());
            undo();
            GenericUIConsole.exitSystem(-1, "ORB Error: " + e.toString());
        } catch (NoSuchElementException e) {
            GenericUIConsole.printMessage(2, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
            undo();
            GenericUIConsole.exitSystem(-1, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
        }
    }

    /**
     * Reads a collaboration template section up to [End]. Its properties are read as they appear,
     * the blob lines are collected, and the template is saved only if the blob matches the
     * Checksum field.
     */
    private void readCollaborationTemplate(BufferedReader instream,
                                           IReposCollaborationTemplate template)
	throws UIExitException {
        boolean done = false;
        StringTokenizer currentLine = null;
        String token = null;
        String stringValue = null;
        // More than one blob section in a template is joined into this one buffer.
        StringBuffer blobHolder = new StringBuffer();
	String fieldValue = null;
	// The default is empty, which no Long.toString result equals. A template with no Checksum line
	// is therefore never loaded.
	String checksumValue = new String();
	// Defaults to compressed. A value other than TRUE or FALSE leaves the previous setting in
	// place.
	boolean compressed = true;

        while (!done) {
            currentLine = readLine(instream);
            if (currentLine == null) {
                GenericUIConsole.printMessage(2, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
                undo();
                GenericUIConsole.exitSystem(-1, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
            }
            token = getTrimmedToken(currentLine);

            if (token.equalsIgnoreCase("[End]"))
                done = true;
            else
                if(token.equalsIgnoreCase("[Property]")) {
                    readProperty(instream, template);
                }
                else
		    if ("Compressed".equalsIgnoreCase(token)) {
			fieldValue = getTillEndOfLine(currentLine);
			if ("TRUE".equalsIgnoreCase(fieldValue)) {
			    compressed = true;
			} else if ("FALSE".equalsIgnoreCase(fieldValue)) {
			    compressed = false;
			}
			continue;
		    }
                    else
			if(token.equalsIgnoreCase("Checksum")) {
			    fieldValue = getTillEndOfLine(currentLine);
			    if (fieldValue != null) {
				checksumValue = fieldValue;
			    }
			    continue;
			}
			else if (token.equalsIgnoreCase("[BeginBlob]")) {

			    while(true) {

				try {
				    // Blob lines are read raw, not through readLine, so the text is neither split
				    // nor trimmed. The counter still has to be advanced here by hand.
				    stringValue = instream.readLine();
				} catch (IOException e) {
				    GenericUIConsole.printMessage(2, "IOException encountered:" + e.getMessage());
				    undo();
				    GenericUIConsole.exitSystem(-1, "IOException encountered:" + e.getMessage());
				}

				currentLineNumber++;
				currentLine = new StringTokenizer(stringValue, "\t\n\r=", false);

				if (currentLine.hasMoreElements()) {
				    token = getTrimmedToken(currentLine);
				    // A blob line ends the blob when its first field, cut at tab, newline,
				    // carriage return or '=' and then trimmed, is [EndBlob]. Blank lines are kept
				    // as content.
				    if (token.equalsIgnoreCase("[EndBlob]"))
					break;
				    else
					blobHolder.append(stringValue + LINE_SEPARATOR);
				}
				else
				    blobHolder.append(stringValue + LINE_SEPARATOR);
			    }
			}
        }

        long newCheckSum;
        String s = blobHolder.toString();
        newCheckSum = computeCheckSum(s);
        if(checksumValue.equals(Long.toString(newCheckSum))) {
            try {
                ((IReposCollaborationTemplateOperations)template).
		    IsetXMLTemplate(s, compressed);
                ((IReposSessionOperations)session).IsaveTemplate(template);
                // If populating fails, the error is ignored and the saved template is still
                // recorded as added.
                try {
                    ((IReposCollaborationTemplateOperations)template).
                        Ipopulate();
                } catch(ICwServerException e) {}

                // Recorded as added only after it has been saved.
                objectsAdded.addElement(template);
            } catch (ICwServerException e) {
                GenericUIConsole.printMessage(2, LINE_SEPARATOR + "Line " + (currentLineNumber - 1) + " Server error: " + e.IerrorMessage);
                undo();
                GenericUIConsole.exitSystem(-1, LINE_SEPARATOR + "Line " + (currentLineNumber - 1) + " Server error: " + e.IerrorMessage);
            }
        } else {
            // A checksum mismatch skips this template with a message. Loading goes on, with no
            // undo and no exit.
            GenericUIConsole.printMessage(2, LINE_SEPARATOR +
					  "The definition for collaboration template " +
					  ((IReposCollaborationTemplateOperations)template).
					  Iname() +
					  " has been modified. Thus, it will not be loaded.");
        }

    }

    /**
     * Starts at 1, and reading a line moves it one past that line.
     */
    private int currentLineNumber = 1;
    private CxVector objectsAdded = new CxVector();
    private IReposSession session;
    private String inFileRepositoryID = null;
    /**
     * When true, sections are echoed to conversionOutStream and no repository property is looked
     * up, created or added.
     */
    private boolean converting = false;
    private PrintWriter conversionOutStream;
    private static Console GenericUIConsole = new GenericUIConsole();
    private int traceLevel = 0;
}
