package Server.RepositoryServices;
import PrideTia.ICwServerException;
import PrideTia.ICxServerError;
import PrideTia.IReposBusObjReference;
import PrideTia.IReposBusObjReferenceOperations;
import PrideTia.IReposCollaborationTemplate;
import PrideTia.IReposCollaborationTemplateOperations;
import PrideTia.IReposConnector;
import PrideTia.IReposResource;
import PrideTia.IReposResourceOperations;
import PrideTia.IResourcePoolAllocation;

import Utilities.UIConsole.Console;
import Utilities.UIConsole.GenericUIConsole;
import Utilities.UIConsole.UIExitException;

import java.io.BufferedReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import org.omg.CORBA.SystemException;

/**
 * Loads repository definitions from a line-based text format of named sections that each close
 * with [End]. Every reader either applies the fields to repository objects or, when converting is
 * set, only echoes them to conversionOutStream and never calls the repository.
 */
public class UpgradeTool {

    private int            traceLevel = 0;
    private int            currentLineNumber = 1;
    private boolean        converting = false;
    private PrintWriter    conversionOutStream;
    private static Console GenericUIConsole = new GenericUIConsole();
    private static final String    LINE_SEPARATOR = System.getProperty("line.separator");

    /**
     * Reads one business object reference section, whose first field must be the name. Nested
     * [Property] and [Verb] sections are handed to their own readers, and [End] finishes the
     * section. With isTemplate true, an existing reference is never looked up and an empty one is
     * always created.
     */
    private void readBusObjRef(BufferedReader instream, IReposCollaborationTemplate ownerObject, boolean isTemplate) throws UIExitException {

        String                     token = null;
        StringTokenizer            currentLine = null;
        IReposBusObjReference      busObjRef = null;
        boolean                    addNew = true;
        boolean                    haveType = false;
        String                     fieldValue = null;

        if (traceLevel > 2)
            GenericUIConsole.printMessage(2, "Loading business object reference");

        try {

            currentLine = readLine(instream);

            if (currentLine == null) {
                GenericUIConsole.printMessage(2, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
                undo();
                GenericUIConsole.exitSystem(-64, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
            }

            token = getTrimmedToken(currentLine); // skip spaces and load the id
            if (!token.equalsIgnoreCase("name"))
                genSyntaxError(instream, "Business Object References must have the name as the first field");

            String busObjRefName = getTillEndOfLine(currentLine); // load the value

            if (busObjRefName == null)
                genSyntaxError(instream, "Null business object reference name encountered");

            if (converting)
                conversionOutStream.print("\tName = " + busObjRefName + LINE_SEPARATOR);

            // reuse the business object reference of the collaboration template
            // if there already is one with this name
            try {
                // Outside templates, an existing reference with this name is reused. addNew
                // becomes false so the final save step does not add it a second time. A server
                // error on lookup falls back to adding a new one.
                if ((isTemplate == false) && (converting == false)) {
                    busObjRef = ((IReposCollaborationTemplateOperations) ownerObject).IgetBusObjRef(busObjRefName);
                    addNew = false;
                }
            } catch (ICxServerError e) {addNew = true;}

            // In converting mode busObjRef stays null, because no repository object is touched.
            if ((busObjRef == null) && (converting != true))
                busObjRef = ((IReposCollaborationTemplateOperations) ownerObject).IcreateEmptyBusObjRef(busObjRefName);

            boolean done = false;

            while (done == false) {

                // Tokens still left on the current line are used before the next line is read, so
                // a field and its value can share one line.
                if (currentLine.hasMoreElements() == false)
                    currentLine = readLine(instream);

                if (currentLine == null) {
                    GenericUIConsole.printMessage(2, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
                    undo();
                    GenericUIConsole.exitSystem(-65, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
                }

                token = getTrimmedToken(currentLine); // skip spaces and load the id

                if (token.startsWith("[")) {

                    // Strips the brackets, so "[Verb]" yields "Verb". A bare "[]" has no token
                    // left, and the resulting NoSuchElementException exits with -68 as an
                    // unexpected end of file.
                    StringTokenizer    tokenizer = new StringTokenizer(token, "[] ", false);

                    token = tokenizer.nextToken();

                    if (token.equalsIgnoreCase("Property")) {
                        if (converting)
                            conversionOutStream.print(LINE_SEPARATOR + "\t[Property]" + LINE_SEPARATOR);
                        readProperty(instream, busObjRef);
                        continue;
                    }
                    else if (token.equalsIgnoreCase("Verb")) {
                        if (converting)
                            conversionOutStream.print(LINE_SEPARATOR + "\t[Verb]" + LINE_SEPARATOR);
                        readBusObjSpecVerb(instream, null, busObjRef);
                        continue;
                    }
                    else if (token.equalsIgnoreCase("end")) {
                        if (converting)
                            conversionOutStream.print("\t[End]" + LINE_SEPARATOR);
                        done = true;
                        continue;
                    }
                    else
                        genSyntaxError(instream, "Unknown token \"" + token + "\" encountered.");
                    // Only reached after genSyntaxError for an unknown section name.
                    continue;
                }

                if (token.equalsIgnoreCase("BusObjType")) {
                    fieldValue = getTillEndOfLine(currentLine);
                    // A BusObjType with no value is ignored, so haveType stays false. A new
                    // reference then fails the BusObjType check after [End].
                    if (fieldValue != null) {
                        // Converting echoes the field and skips haveType, so the required-field
                        // check below does not apply in that mode.
                        if (converting) {
                            conversionOutStream.print("\tBusObjType = " + fieldValue + LINE_SEPARATOR);
                            continue;
                        }
                        haveType = true;
                        ((IReposBusObjReferenceOperations) busObjRef).IbusObjType(fieldValue);
                    }
                    continue;
                }

                else if (token.equalsIgnoreCase("IsRequired")) {
                    Boolean   aBoolean;
                    try {
                        // Boolean(String) is true only for "true" in any case, so "yes" or "1"
                        // becomes false. A missing value throws NoSuchElementException, which is
                        // caught here, and the field is left unset.
                        aBoolean = new Boolean(getTrimmedToken(currentLine));
                        if (converting) {
                            conversionOutStream.print("\tIsRequired = " + aBoolean.toString() + LINE_SEPARATOR);
                            continue;
                        }
                        ((IReposBusObjReferenceOperations) busObjRef).IisRequired(aBoolean.booleanValue());
                    } catch (NoSuchElementException e) {}
                    continue;
                }

                else if (token.equalsIgnoreCase("IsConfigured")) {
                    Boolean   aBoolean;
                    try {
                        aBoolean = new Boolean(getTrimmedToken(currentLine));
                        if (converting) {
                            conversionOutStream.print("\tIsConfigured = " + aBoolean.toString() + LINE_SEPARATOR);
                            continue;
                        }
                        ((IReposBusObjReferenceOperations) busObjRef).IisConfigured(aBoolean.booleanValue());
                    } catch (NoSuchElementException e) {}
                    continue;
                }

                else if (token.equalsIgnoreCase("connectorName")) {
                    fieldValue = getTillEndOfLine(currentLine);
                    if (fieldValue != null) {
                        if (converting) {
                            conversionOutStream.print("\tConnectorName = " + fieldValue + LINE_SEPARATOR);
                            continue;
                        }
                        ((IReposBusObjReferenceOperations) busObjRef).IconnectorName(fieldValue);
                    }
                }

                else if (token.equalsIgnoreCase("BindingRule")) {
                    fieldValue = getTillEndOfLine(currentLine);
                    if (fieldValue != null)
                        ((IReposBusObjReferenceOperations) busObjRef).IbindingRule(fieldValue);
                }

                else if (token.equalsIgnoreCase("RemotePort")) {
                    fieldValue = getTillEndOfLine(currentLine);
                    if (fieldValue != null)
                        ((IReposBusObjReferenceOperations) busObjRef).IremotePortName(fieldValue);
                }

                else
                    genSyntaxError(instream, "Unknown field name \"" + token + "\" encountered.");
            }

            // finally we have all the information we need, we go ahead
            // and save the information
            if (converting != true) {
                // BusObjType is required only for newly added references. A reused reference keeps
                // what it already has.
                if (addNew && haveType == false)
                    genSyntaxError(instream, "All business object references must contain a BusObjType field");

                // The reference is added to the template only after [End], once every field has
                // been applied.
                if (addNew)
                    ((IReposCollaborationTemplateOperations) ownerObject).IaddBusObjRef(busObjRef);
            }

        } catch (ICxServerError e) {
            GenericUIConsole.printMessage(2, LINE_SEPARATOR + "Line " + (currentLineNumber - 1) + " Server error: " + e.IerrorMessage);
            undo();
            GenericUIConsole.exitSystem(-66, LINE_SEPARATOR + "Line " + (currentLineNumber - 1) + " Server error: " + e.IerrorMessage);
        } catch (SystemException e) {
            GenericUIConsole.printMessage(2, "ORB Error: " + e.toString());
            undo();
            GenericUIConsole.exitSystem(-67, "ORB Error: " + e.toString());
        } catch (NoSuchElementException e) {
            GenericUIConsole.printMessage(2, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
            undo();
            GenericUIConsole.exitSystem(-68, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
        }
    }

    /**
     * Reads one resource section: a Name field, a Value field and any number of nested
     * [ResourcePoolAllocation] sections, closed by [End].
     */
    private void readResource(BufferedReader instream, Object ownerObject) throws UIExitException {

        String                 token = null;
        StringTokenizer        currentLine = null;
        IReposResource         resource = null;
        boolean                addNew = true;
        boolean                haveValue = false;
        String                 fieldValue = null;

        if (traceLevel > 2)
            GenericUIConsole.printMessage(2, "Loading resource");

        try {

            currentLine = readLine(instream);

            if (currentLine == null) {
                GenericUIConsole.printMessage(2, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
                undo();
                GenericUIConsole.exitSystem(-69, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
            }

            token = getTrimmedToken(currentLine); // skip spaces and load the id
            if (!token.equalsIgnoreCase("Name"))
                genSyntaxError(instream, "Resources must have the name as the first field");

            String resourceName = getTillEndOfLine(currentLine); // load the value

            if (resourceName == null)
                genSyntaxError(instream, "Null resource name encountered");

            if (converting)
                conversionOutStream.print("\tName = " + resourceName + LINE_SEPARATOR);

            boolean done = false;

            String ownerType = null;
            String ownerName = null;

            // ownerName and ownerType are set only for an IReposConnector owner.
            if (ownerObject instanceof IReposConnector) {
                ownerName = ((IReposConnector)ownerObject).Iname();
                ownerType = Integer.toString(3);
            }

            resource = ((IReposConnector)ownerObject).IgetEmptyResource(resourceName);

            ArrayList allocList = new ArrayList();

            while (done == false) {

                if (currentLine.hasMoreElements() == false)
                    currentLine = readLine(instream);

                if (currentLine == null) {
                    GenericUIConsole.printMessage(2, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
                    undo();
                    GenericUIConsole.exitSystem(-70, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
                }

                token = getTrimmedToken(currentLine); // skip spaces and load the id

                if (token.startsWith("[")) {

                    StringTokenizer    tokenizer = new StringTokenizer(token, "[] ", false);

                    token = tokenizer.nextToken();

                    if (token.equalsIgnoreCase("ResourcePoolAllocation")) {
                        if (converting)
                            conversionOutStream.print(LINE_SEPARATOR + "\t[ResourcePoolAllocation]" + LINE_SEPARATOR);
                        // Allocations are collected in file order. In converting mode each entry
                        // is null, but the list is only turned into an array when not converting.
                        allocList.add(readResourcePoolAllocation(instream, resource));
                        continue;
                    }
                    else if (token.equalsIgnoreCase("End")) {
                        if (converting)
                            conversionOutStream.print("\t[End]" + LINE_SEPARATOR);
                        done = true;
                        continue;
                    }
                    else
                        genSyntaxError(instream, "Unknown token \"" + token + "\" encountered.");
                    continue;
                }

                // Value must be an integer. Integer.parseInt throws NumberFormatException on other
                // text, and none of the handlers below catch it.
                if (token.equalsIgnoreCase("Value")) {
                    fieldValue = getTillEndOfLine(currentLine);
                    if (fieldValue != null) {
                        if (converting) {
                            conversionOutStream.print("\tValue = " + fieldValue + LINE_SEPARATOR);
                            continue;
                        }
                        haveValue = true;
                        ((IReposResourceOperations)resource).Ivalue(Integer.parseInt(fieldValue));
                    }
                    continue;
                }
                else
                    genSyntaxError(instream, "Unknown field name \"" + token + "\" encountered.");
            }

            // finally we have all the information we need, we go ahead
            // and save the information
            if (converting != true) {
                // addNew is never cleared in this method, so this reduces to requiring a Value
                // field.
                if (addNew && haveValue == false)
                    genSyntaxError(instream, "All resources must contain a Value field");

                // replace the resource pool allocation with the one read
                int            numAllocs = allocList.size();
                // Worked example: two [ResourcePoolAllocation] sections give an array of length 2
                // in file order. With none, an empty array is set and no allocations remain.
                IResourcePoolAllocation[]    allocArray = new IResourcePoolAllocation[numAllocs];

                System.arraycopy(allocList.toArray(), 0, allocArray, 0, numAllocs);
                allocList = null;

                ((IReposResourceOperations)resource).IsetResourcePoolAllocation(allocArray);
                ((IReposResourceOperations)resource).Isave();
            }

        } catch (ICwServerException e) {
            GenericUIConsole.printMessage(2, LINE_SEPARATOR + "Line " + (currentLineNumber - 1) + " Server error: " + e.IerrorMessage);
            undo();
            GenericUIConsole.exitSystem(-71, LINE_SEPARATOR + "Line " + (currentLineNumber - 1) + " Server error: " + e.IerrorMessage);
        } catch (SystemException e) {
            GenericUIConsole.printMessage(2, "ORB Error: " + e.toString());
            undo();
            GenericUIConsole.exitSystem(-72, "ORB Error: " + e.toString());
        } catch (NoSuchElementException e) {
            GenericUIConsole.printMessage(2, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
            undo();
            GenericUIConsole.exitSystem(-73, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
        }

        return;
    }

    /**
     * Reads one resource pool allocation section. ResourceClassName comes first, then Tag,
     * MinAlloc and MaxAlloc in any order, closed by [End]. Returns the built allocation, or null
     * when converting.
     */
    private IResourcePoolAllocation readResourcePoolAllocation(BufferedReader instream, IReposResource resource) throws UIExitException {

        String                      token = null;
        StringTokenizer             currentLine = null;
        boolean                     addNew = true;
        boolean                     haveTag = false;
        boolean                     haveMinAlloc = false;
        boolean                     haveMaxAlloc = false;
        String                      fieldValue = null;

        if (traceLevel > 2)
            GenericUIConsole.printMessage(2, "Loading resource pool allocation");

        try {

            currentLine = readLine(instream);

            if (currentLine == null) {
                GenericUIConsole.printMessage(2, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
                undo();
                GenericUIConsole.exitSystem(-74, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
            }

            token = getTrimmedToken(currentLine); // skip spaces and load the id
            if (!token.equalsIgnoreCase("ResourceClassName"))
                genSyntaxError(instream, "Resource pool allocation must have the resource class name as the first field");

            String resourceClassName = getTillEndOfLine(currentLine); // load the value

            if (resourceClassName == null)
                genSyntaxError(instream, "Null resource class name encountered");

            if (converting)
                conversionOutStream.print("\tResourceClassName = " + resourceClassName + LINE_SEPARATOR);

            boolean done = false;

            String tag = null;
            String maxAlloc = null;
            String minAlloc = null;

            while (done == false) {

                if (currentLine.hasMoreElements() == false)
                    currentLine = readLine(instream);

                if (currentLine == null) {
                    GenericUIConsole.printMessage(2, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
                    undo();
                    GenericUIConsole.exitSystem(-75, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
                }

                token = getTrimmedToken(currentLine); // skip spaces and load the id

                if (token.startsWith("[")) {

                    StringTokenizer    tokenizer = new StringTokenizer(token, "[] ", false);

                    token = tokenizer.nextToken();

                    // [End] is the only section token allowed here, because allocations have no
                    // nested sections.
                    if (token.equalsIgnoreCase("End")) {
                        if (converting)
                            conversionOutStream.print("\t[End]" + LINE_SEPARATOR);
                        done = true;
                        continue;
                    }
                    else
                        genSyntaxError(instream, "Unknown token \"" + token + "\" encountered.");
                    continue;
                }

                if (token.equalsIgnoreCase("Tag")) {
                    fieldValue = getTillEndOfLine(currentLine);
                    if (fieldValue != null) {
                        if (converting) {
                            conversionOutStream.print("\tTag = " + fieldValue + LINE_SEPARATOR);
                            continue;
                        }
                        haveTag = true;
                        // The values are held until [End] because the allocation can only be built
                        // once all four are known.
                        tag = fieldValue;
                    }
                    continue;
                }
                else if (token.equalsIgnoreCase("MinAlloc")) {
                    fieldValue = getTillEndOfLine(currentLine);
                    if (fieldValue != null) {
                        if (converting) {
                            conversionOutStream.print("\tMinAlloc = " + fieldValue + LINE_SEPARATOR);
                            continue;
                        }
                        haveMinAlloc = true;
                        minAlloc = fieldValue;
                    }
                    continue;
                }
                else if (token.equalsIgnoreCase("MaxAlloc")) {
                    fieldValue = getTillEndOfLine(currentLine);
                    if (fieldValue != null) {
                        if (converting) {
                            conversionOutStream.print("\tMaxAlloc = " + fieldValue + LINE_SEPARATOR);
                            continue;
                        }
                        haveMaxAlloc = true;
                        maxAlloc = fieldValue;
                    }
                    continue;
                }
                else
                    genSyntaxError(instream, "Unknown field name \"" + token + "\" encountered.");
            }

            // finally we have all the information we need, we go ahead
            // and save the information
            if (converting != true) {

                // All three fields must be present. A field given with no value counts as missing.
                if (!haveTag || !haveMaxAlloc || !haveMinAlloc)
                    genSyntaxError(instream, "All resource allocations must contain a Tag field, a MinAlloc field and a MaxAlloc field");

                // MinAlloc and MaxAlloc are parsed as integers only here, after [End]. A
                // non-numeric value throws NumberFormatException at this point, not where the
                // field was read.
                return new IResourcePoolAllocation(resourceClassName, tag, Integer.parseInt(minAlloc), Integer.parseInt(maxAlloc));
            }

            // Converting builds no allocation, so the caller's list receives null.
            return null;

        } catch (SystemException e) {
            GenericUIConsole.printMessage(2, "ORB Error: " + e.toString());
            undo();
            GenericUIConsole.exitSystem(-76, "ORB Error: " + e.toString());
        } catch (NoSuchElementException e) {
            GenericUIConsole.printMessage(2, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
            undo();
            GenericUIConsole.exitSystem(-77, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
        }

        // Only reached after one of the catch blocks above, since the try block always returns.
        return null;
    }
}
