/*
 * Represents a business object specification that can be assembled piece by piece, copied from
 * another instance, and translated to and from two formats: XSD through the xbom reader and
 * writer, and a bracketed name = value repository copy text through BusObjSpecGrammar and its own
 * writer. Each import builds a separate TranslatableBusObjSpec and then shallowCopy pulls its
 * state into this one, so this spec shares arrays and the name map with that temporary. Export to
 * XSD goes through toBusObjSpecDefinition, which wraps every attribute in TranslatableAttribute.
 * The dependency methods list the type names of object-type attributes, optionally minus those a
 * workspace already holds.
 */
package PrineVel.Translators;

import PrineVel.BusObjSpec;
import PrineVel.BusObjVerb;
import PrineVel.CxHashMap;
import PrineVel.CxObjectAttr;
import PrineVel.CxObjectAttrEnumerator;
import PrineVel.CxVersion;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Grammar.BusObjSpecGrammar;
import PrineVel.Grammar.GrammarException;
import PrineVel.Grammar.SymbolLineReader;
import PrineVel.xbom.bx.BusObjSpecXMLReader;
import PrineVel.xbom.bx.BusObjSpecXMLWriter;
import PrineVel.xbom.model.BusObjSchema;
import PrineVel.xbom.model.BusObjSpecDefinition;
import PrineVel.xbom.model.BusObjSpecVerb;
import lombok.SneakyThrows;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;

/**
 * Business object specification that can be read from and written to XSD and
 * repository copy formats.
 */

public class TranslatableBusObjSpec extends BusObjSpec {

    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

    /**
     * Platform line separator, so repository copy output differs in line endings between operating
     * systems.
     */
    private static final String LINE_SEPARATOR = System
            .getProperty("line.separator");

    private static final String NULL_STRING = "";

    public boolean parsingComplete = false;

    public void setName(String name) {
        this.name = name;
    }

    public void setAppText(String text) {
        this.AppSpecificText = text;
    }

    public void setSupportedVerbs(BusObjVerb[] supportedVerbs) {
        this.SupportedVerbs = supportedVerbs;
    }

    public void setVersion(CxVersion version) {
        this.myVer = version;
    }

    /**
     * Creates an empty specification with no attributes and no verbs.
     */
    public TranslatableBusObjSpec() {
        super();
        // Starting with empty arrays and an empty map lets appendAttribute and appendVerb read
        // lengths and add entries without null checks.
        attrList = new CxObjectAttr[0];
        attrList_in_HashMap = new CxHashMap();
        SupportedVerbs = new BusObjVerb[0];
    }

    public TranslatableBusObjSpec(BusObjSpecDefinition bosDef) {
        super(bosDef);
    }

    public BusObjSpec toBusObjSpec() {
        TranslatableBusObjSpec sp = new TranslatableBusObjSpec();
        // The copy shares this instance's attribute array, name map and verb array rather than
        // duplicating them.
        sp.shallowCopy(this);

        return sp;
    }

    /**
     * Assigns every field by reference, including attrList, its name-to-index map and
     * SupportedVerbs, so later in-place changes to those objects are seen by both instances. Verb
     * handler, stringified length and dirty flag go through their setters.
     */
    public void shallowCopy(TranslatableBusObjSpec copy) {
        this.AppSpecificText = copy.AppSpecificText;
        this.baseSpec = copy.baseSpec;
        this.myKey = copy.myKey;
        this.parentBusObjSpecName = copy.parentBusObjSpecName;
        this.parentKey = copy.parentKey;
        this.parentSpec = copy.parentSpec;
        this.SupportedVerbs = copy.SupportedVerbs;
        this.setVerbHandler(copy.getVerbHandler());

        this.attrList = copy.attrList;
        this.attrList_in_HashMap = copy.attrList_in_HashMap;

        this.myVer = copy.myVer;
        this.name = copy.name;
        this.setStringifiedLength(copy.getStringifiedLength());
        this.setStringifiedDirtyFlag(copy.getStringifiedDirtyFlag());
    }

    /**
     * Lombok's SneakyThrows lets any checked exception raised in the body escape without a throws
     * clause.
     */
    @SneakyThrows
    public void appendAttribute(CxObjectAttr attribute) {
        // Grows the array by one: with two attributes, position is 2, the old entries are copied
        // into a new array of length 3 and the new attribute lands at index 2, which is also the
        // index the map records under its name.
        int position = attrList.length;
        CxObjectAttr[] attrs = attrList.clone();
        attrList = new CxObjectAttr[position + 1];

        for (int i = 0; i < position; i++)
            attrList[i] = attrs[i];

        attrList[position] = attribute;
        attrList_in_HashMap.put(attribute.getName(), new Integer(position));
    }

    public Set dependentChildren() {

        // A TreeSet keeps the names sorted and removes duplicates, so two attributes of the same
        // object type add one entry.
        TreeSet children = new TreeSet();
        if (attrList == null)
            return children;

        for (int i = 0; i < attrList.length; i++) {
            if (attrList[i].isObjectType()) {
                children.add(attrList[i].getTypeName());
            }
        }
        return children;
    }

    /**
     * Collects the type names of object-type attributes whose type name is absent
     * from the workspace's spec names. Unlike dependentChildren, there is no null check on
     * attrList.
     */
    public Set dependentChildrenAfterIntersectionWith(
            TransBusObjWorkspace dependencyWorkspace) {

        // Attributes whose type the workspace already names are dropped; for example with child
        // types A and B and a workspace holding B, the result is {A}.
        TreeSet resultSet = new TreeSet();
        Set foreignSet = dependencyWorkspace.getBoSpecNames();
        foreignSet.toArray();

        for (int i = 0; i < attrList.length; i++) {
            if (attrList[i].isObjectType()
                    && !foreignSet.contains(attrList[i].getTypeName())) {
                resultSet.add(attrList[i].getTypeName());
            }
        }
        return resultSet;
    }

    @SneakyThrows
    public void appendVerb(BusObjVerb verb) {
        // The length comes from SupportedVerbs while the copied entries come from getVerbList, so
        // both must describe the same array for the loop to stay in bounds.
        int position = SupportedVerbs.length;
        BusObjVerb[] verbs = getVerbList().clone();
        SupportedVerbs = new BusObjVerb[position + 1];

        for (int i = 0; i < position; i++) {
            SupportedVerbs[i] = verbs[i];
        }

        SupportedVerbs[position] = verb;
    }

    /**
     * Populates this specification from the first definition read from an XSD
     * reader.
     */
    public void fromXSD(Reader inStream) throws BusObjTranslationException {

        try {
            BusObjSpecXMLReader xsdSpecReader = new BusObjSpecXMLReader();
            xsdSpecReader.read(inStream);

            // Only the first definition name from the reader is used; a reader with no definitions
            // makes next() throw NoSuchElementException, which the catch below wraps.
            String name = (String) xsdSpecReader
                    .getBusObjSpecDefinitionNames().iterator().next();
            BusObjSpecDefinition boSpecDefinition = xsdSpecReader
                    .getBusObjSpecDefinition(name);
            TranslatableBusObjSpec tboSpec = new TranslatableBusObjSpec(
                    boSpecDefinition);
            // The definition is turned into a temporary spec first, then its state is shared into
            // this one.
            shallowCopy(tboSpec);

        } catch (Exception ex) {
            throw new BusObjTranslationException(
                    "Failed to import from XSD reader", ex);
        }
    }

    /**
     * Writes this specification in XSD format.
     */
    public void toXSD(Writer outStream) throws BusObjTranslationException {
        // The cast selects the BusObjSchema overload, since a bare null would be ambiguous between
        // the two two-argument overloads.
        toXSD(outStream, (BusObjSchema) null);
    }

    public void toXSD(Writer outStream, TransBusObjWorkspace dependencyWorkspace)
            throws BusObjTranslationException {

        // A null workspace yields a null schema, which the overload below replaces with an empty
        // one.
        BusObjSchema boSchema = (dependencyWorkspace == null ? null
                : dependencyWorkspace.toBusObjSchema());
        toXSD(outStream, boSchema);
    }

    public void toXSD(Writer outStream, BusObjSchema dependencySchema)
            throws BusObjTranslationException {

        try {
            BusObjSpecDefinition boSpecDefinition = this
                    .toBusObjSpecDefinition();

            if (dependencySchema == null) {
                dependencySchema = new BusObjSchema();
            }
            // A schema that already holds a definition under this name keeps it; this spec's own
            // definition is added only when missing, so the schema holds this name before writing.
            if (!dependencySchema.hasBusObjSpecDefinition(this.getName())) {
                dependencySchema.addBusObjSpecDefinition(boSpecDefinition);
            }

            BusObjSpecXMLWriter boSpecWriter = new BusObjSpecXMLWriter(
                    dependencySchema);
            boSpecWriter.write(this.getName(), outStream, true);
        } catch (Exception ex) {

            // Translation exceptions pass through unchanged; anything else is wrapped with the
            // spec name in the message.
            if (ex instanceof BusObjTranslationException)
                throw (BusObjTranslationException) ex;

            throw new BusObjTranslationException(
                    "Failed to write business object definition '"
                            + this.getName() + "' in XSD format", ex);
        }
    }

    BusObjSpecDefinition toBusObjSpecDefinition()
            throws CxObjectInvalidAttrException {

        BusObjSpecDefinition boSpecDefinition = new BusObjSpecDefinition(
                this.getName(), this.getVersion().toString(), this.getAppText());

        for (int i = 0; i < attrList.length; i++) {

            // Wrapping in TranslatableAttribute applies its relation-type default before
            // conversion, and its constructor may throw CxObjectInvalidAttrException out of this
            // method.
            boSpecDefinition
                    .add((new TranslatableAttribute(attrList[i]))
                            .toBoSpecAttribute());

        }

        for (int i = 0; i < SupportedVerbs.length; i++) {

            boSpecDefinition.add(new BusObjSpecVerb(
                    SupportedVerbs[i].getVerb(), SupportedVerbs[i]
                            .getAppSpecificText()));
        }

        return boSpecDefinition;
    }

    /**
     * Read a business object definition from a repository copy stream.
     */
    public void fromRC(SymbolLineReader specReader)
            throws BusObjTranslationException {

        BusObjSpecGrammar specGrammar = new BusObjSpecGrammar(specReader);
        try {
            // Parse errors are wrapped; on success the grammar's parsed spec replaces this one's
            // state by reference.
            specGrammar.Parse();
        } catch (GrammarException ex) {
            throw new BusObjTranslationException(
                    "Failed to read a business object definition from the repository copy stream",
                    ex);
        }

        TranslatableBusObjSpec trBoSpec = specGrammar.getParsedBoSpec();
        shallowCopy(trBoSpec);
    }

    /**
     * Render a business object definition to a repository copy stream.
     */
    public void toRC(Writer writer) throws IOException {

        writeBusObjSpec(writer);
    }

    private void writeBusObjSpecAttrs(Writer outStream) throws IOException {

        // Each attribute becomes a tab-indented block from [Attribute] to [End] followed by a
        // blank line, for example Name = qty, Type = Integer, MaxLength = 10, IsKey = false and so
        // on.
        CxObjectAttrEnumerator attrs = (CxObjectAttrEnumerator) getAttributeList();
        while (attrs.hasMoreElements()) {
            outStream.write("\t[Attribute]" + LINE_SEPARATOR);

            CxObjectAttr attr = (CxObjectAttr) attrs.nextElement();
            outStream.write("\tName = " + attr.getName() + LINE_SEPARATOR);
            outStream.write("\tType = " + attr.getTypeName() + LINE_SEPARATOR);

            // Only object-type attributes carry ContainedObjectVersion and Relationship lines.
            if (attr.isObjectType()) {
                outStream.write("\tContainedObjectVersion = "
                        + attr.getBOVersion() + LINE_SEPARATOR);

                outStream.write("\tRelationship = " + attr.getRelationType()
                        + LINE_SEPARATOR);
            }
            String cardinality = attr.getCardinality();
            // Cardinality, AppSpecificInfo and Comments lines are omitted entirely when isNull
            // reports the value absent.
            if (!isNull(cardinality)) {
                outStream.write("\tCardinality = " + cardinality
                        + LINE_SEPARATOR);
            }
            outStream.write("\tMaxLength = " + attr.getMaxLength()
                    + LINE_SEPARATOR);
            outStream.write("\tIsKey = " + attr.isKeyAttr() + LINE_SEPARATOR);
            outStream.write("\tIsForeignKey = " + attr.isForeignKeyAttr()
                    + LINE_SEPARATOR);
            outStream.write("\tIsRequired = " + attr.isRequiredAttr()
                    + LINE_SEPARATOR);

            String appSpecificInfo = attr.getAppText();
            if (!isNull(appSpecificInfo)) {
                outStream.write("\tAppSpecificInfo = " + appSpecificInfo
                        + LINE_SEPARATOR);
            }
            String defaultValue = attr.getDefault();

            // Unlike the optional lines, DefaultValue is always written, with nothing after the
            // equals sign when the value is absent.
            outStream.write("\tDefaultValue = ");
            if (!isNull(defaultValue)) {
                outStream.write(defaultValue);
            }
            outStream.write(LINE_SEPARATOR);

            outStream.write("\tIsRequiredServerBound = "
                    + attr.isRequiredServerBound() + LINE_SEPARATOR);

            String comments = attr.getComments();
            if (!isNull(comments)) {
                outStream.write("\tComments = " + comments + LINE_SEPARATOR);
            }

            outStream.write("\t[End]" + LINE_SEPARATOR + LINE_SEPARATOR);
        }
    }

    private void writeBusObjSpec(Writer outStream) throws IOException {

        String appInfo = null;

        // Layout: header, Name, Version, optional AppSpecificInfo and a blank line, then all
        // attribute blocks, then each verb block preceded by a blank line, and a closing [End].
        outStream
                .write("[BusinessObjectDefinition]" + LINE_SEPARATOR);

        outStream.write("Name = " + getName() + LINE_SEPARATOR);
        outStream.write("Version = " + getVersion() + LINE_SEPARATOR);

        appInfo = getAppText();
        if (!isNull(appInfo)) {
            outStream
                    .write("AppSpecificInfo = " + appInfo + LINE_SEPARATOR);
        }
        outStream.write(LINE_SEPARATOR);

        writeBusObjSpecAttrs(outStream);

        BusObjVerb[] verbs = getVerbList();
        BusObjVerb verb = null;
        for (int i = 0; i < verbs.length; i++) {
            outStream.write(LINE_SEPARATOR);
            outStream.write("\t[Verb]" + LINE_SEPARATOR);
            outStream.write("\tName = " + verbs[i].getVerb()
                    + LINE_SEPARATOR);
            appInfo = verbs[i].getAppSpecificText();
            if (!isNull(appInfo)) {
                outStream.write("\tAppSpecificInfo = " + appInfo
                        + LINE_SEPARATOR);
            }
            outStream.write("\t[End]" + LINE_SEPARATOR);
        }

        outStream.write("[End]" + LINE_SEPARATOR);
    }

    /**
     * Counts only the lines readLine skips; the first line read in each call does not increment
     * it.
     */
    private int currentLineNumber = 0;

    /**
     * Reads lines until one yields tokens; returns null at end of stream or on
     * a read error.
     */
    private StringTokenizer readLine(BufferedReader instream) {

        try {

            String currentLine = instream.readLine();

            if (currentLine == null) {
                return null;
            }

            // Two tokenizers over the same line: one splits on spaces, the other on tabs, line
            // breaks and equals signs. A line is accepted only if both yield a token, so a line of
            // only spaces, or only tabs and = signs, is skipped.
            StringTokenizer spaceTokenizer = new StringTokenizer(currentLine,
                    " ", false);

            StringTokenizer tokenizer = new StringTokenizer(currentLine,
                    "\t\n\r=", false);

            // must skip empty lines
            while (!(tokenizer.hasMoreElements() && spaceTokenizer
                    .hasMoreElements())) {
                currentLine = instream.readLine();

                currentLineNumber++;

                if (currentLine == null) {
                    return null;
                }

                spaceTokenizer = new StringTokenizer(currentLine, " ", false);

                tokenizer = new StringTokenizer(currentLine, "\t\n\r=", false);
            }

            return tokenizer;

        } catch (IOException ex) {
            // A read failure is printed and then reported like end of stream, by returning null.
            System.out.println(ex);
        }
        return null;
    }

    private boolean isNull(String s) {

        // Treats null and any string whose trimmed form equals NULL_STRING as absent, so a value
        // made only of spaces counts as missing.
        if ((s == null) || (s.trim().equals(NULL_STRING))) {
            return true;
        }

        return false;
    }
}
