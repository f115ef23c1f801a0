package PrineVel;

import PrineVel.Connectors.ConnectorConstants;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.CxVersionFormatException;
import PrineVel.Exceptions.SerializationVersionFormatException;
import PrineVel.xbom.model.BusObjSpecAttribute;
import PrineVel.xbom.model.BusObjSpecDefinition;
import PrineVel.xbom.model.BusObjSpecVerb;

import java.util.Collection;
import java.util.Iterator;

/**
 * This class contains a business object specification. It provides methods to get the attributes and
 * definitions, as well as methods for serialisation.
 *
 * This class currently does not do much validation or error handling.
 */
public class BusObjSpec extends CxObjectSpecBase {
    private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";
    /**
     * getVerbList and getSupportedVerbs return this array itself, so callers that change it change
     * the spec.
     */
    protected BusObjVerb[] SupportedVerbs;
    protected String AppSpecificText;
    protected String parentBusObjSpecName; // name of parent bus object from which this one inherits
    protected BusObjSpec parentSpec; // pointer to parent spec from which this one inherits
    /**
     * Filled by the first getBaseType call and reused after that.
     */
    protected BusObjSpec baseSpec; // pointer to base spec (the first one without a parent)
    protected String parentKey; // key name that represents identity on parent object
    protected String myKey; // key name that represents identity on this object
    private static final String EventIDAttrName = "ObjectEventId";
    protected static String DUMP_FORMAT_HEADER = "BusObjSpec Dump";
    public static final String HEADER_MARKER = "BusObjSpec";
    private BOHandlerInterface VerbHandler;

    /**
     * Constructor with no argument.
     * Create an object that has not yet been built.
     */
    public BusObjSpec() {
        super();
    }

    /**
     * Constructor.
     *
     * @param name the name of the BusObjSpec
     * @param ver the CxVersion of the spec
     * @param Attributes an array of CxObjectAttr objects
     * @param SupportedVerbs an array of verb names
     * @param appText application specific text
     */
    public BusObjSpec(String name, CxVersion ver, CxObjectAttr[] Attributes , String[] SupportedVerbs, String appText) throws CxObjectInvalidAttrException {
        super(name, ver, Attributes);
        int i;

        // One verb per name, each with null app text.
        this.SupportedVerbs = new BusObjVerb[SupportedVerbs.length];

        for (i = 0; i < SupportedVerbs.length; i++) {
            this.SupportedVerbs[i] = new BusObjVerb(SupportedVerbs[i] , null);
        }
		// This check runs only after the base constructor has taken the attributes. An empty
		// Attributes array fails on index -1 with ArrayIndexOutOfBoundsException, not the checked
		// exception. The name comparison ignores case.
		AppSpecificText = appText;
        // Check the last attribute, because that must be ObjectEventId
        if (!(EventIDAttrName.equalsIgnoreCase(Attributes[Attributes.length-1].getName())))
            throw new CxObjectInvalidAttrException(CxContext.msgs.generateMsg(17105, 6,name,null));
    }

    /**
     * Constructor (special).
     *
     * @param name the name of the BusObjSpec
     * @param ver the CxVersion of the spec
     * @param Attributes an array of CxObjectAttr objects
     * @param SupportedVerbs an array of BusObjVerb objects
     * @param appText application specific text
     */
    public BusObjSpec(String name, CxVersion ver, CxObjectAttr[] Attributes , BusObjVerb[] SupportedVerbs, String appText) throws CxObjectInvalidAttrException {
        super(name, ver, Attributes);

        // clone copies the array only, so the BusObjVerb objects are shared with the caller.
        this.SupportedVerbs = SupportedVerbs.clone();
		AppSpecificText = appText;
        // Check the last attribute, because that must be ObjectEventId
        if (!(EventIDAttrName.equalsIgnoreCase(Attributes[Attributes.length-1].getName())))
            throw new CxObjectInvalidAttrException(CxContext.msgs.generateMsg(17105, 6,name,null));
    }

    /**
     * Constructor for instantiation from a serialised String.
     *
     * @param specString the serialised String representation
     */
    public BusObjSpec(StringMessage specString) throws SerializationVersionFormatException {
        super(specString);
    }


    /**
     * Constructor for instantiation from a BusObjSpecDefinition
     *
     * @param bs the BusObjSpecDefinition to be used to instantiate this object
     */
    public BusObjSpec(BusObjSpecDefinition bs)
    {
        // This constructor does no ObjectEventId check. A bad version string is ignored and myVer
        // keeps its prior value. An invalid attribute is logged, not thrown.
        int i;
        Collection c;

        this.name = bs.getName();
        try {
            this.myVer = new CxVersion(bs.getVersion());
        }
        catch (CxVersionFormatException cvfe) {
        }

        AppSpecificText = bs.getAppSpecInfo();

        try {
            // Create an attribute list
            c = bs.getAttributes();
            // Rebuilds both the attribute array and the name-to-index map, keeping the
            // definition's iteration order.
            attrList = new CxObjectAttr[c.size()];
            attrList_in_HashMap = new CxHashMap();
            i = 0;
            for (Iterator it = c.iterator(); it.hasNext();i++)
            {
                BusObjSpecAttribute a = (BusObjSpecAttribute) (it.next());

				CxObjectAttr theAttr = new CxObjectAttr(a.getName(), a.getTypeDesc(), a.isKey(), a.isForeignKey(), a.isRequired(), a.getAppSpecInfo(),
                    a.getMaxLength(), a.getDefaultValue(), a.getChildBOVersion(), a.getCardinality(), a.getRelationship(), a.isRequiredServerBound(),
                    a.getComments());
				attrList[i] = theAttr;
                // Maps each attribute name to its position. A repeated name keeps the later
                // position.
                attrList_in_HashMap.put(theAttr.AttribName, new Integer(i));
            }
        } catch (CxObjectInvalidAttrException ciae) {
            // The loop stops at the failing attribute, so its slot and every later slot in
            // attrList stay null.
            CxContext.log.logMsg(CxContext.msgs.generateMsg(60,7,name));
        }

        // Create a list of supported verbs
        c = bs.getVerbs();
        SupportedVerbs = new BusObjVerb[c.size()];

        i = 0;
        for (Iterator it = c.iterator(); it.hasNext();i++)
        {
            BusObjSpecVerb v = (BusObjSpecVerb) (it.next());
            SupportedVerbs[i] = new BusObjVerb(v.getName(), v.getAppSpecInfo());
        }
    }


    /**
     * Return a BusObjSpecDefinition equivalent for this structure.
     *
     * @return the equivalent definition
     */
    public BusObjSpecDefinition getBusObjSpecDefinition ()
    {
        // Create the spec
        BusObjSpecDefinition bs = new BusObjSpecDefinition (this.name,this.myVer.toString(),this.AppSpecificText);

        // Create each attribute
        for (int i = 0; i < this.attrList.length; i++)
        {
            CxObjectAttr cxAttr = this.attrList[i];
            // toString is called on getBOVersion(), so every attribute needs a version here.
            BusObjSpecAttribute bsAttr = new BusObjSpecAttribute (cxAttr.getName (), cxAttr.getTypeName(),
			cxAttr.isKeyAttr(), cxAttr.isForeignKeyAttr(),cxAttr.isRequiredAttr(), cxAttr.getAppText(), cxAttr.getMaxLength(),
			cxAttr.getDefault(),cxAttr.getBOVersion().toString(),cxAttr.getCardinality(),cxAttr.getRelationType(),cxAttr.isRequiredServerBound(),
			cxAttr.getComments());
            bs.add (bsAttr);
        }

        // Add each supported verb
        for (int i = 0; i < SupportedVerbs.length; i++)
        {
            BusObjVerb cxVerb = SupportedVerbs[i];
            BusObjSpecVerb bsVerb = new BusObjSpecVerb (cxVerb.getVerb(), cxVerb.getAppSpecificText());
            bs.add (bsVerb);
        }

        return (bs);
    }

    /**
     * Not supported for a business object spec.
     * Raise Exception
     */
    public CxObjectAttr setAttribute(CxObjectAttr attr, int pos) throws CxObjectInvalidAttrException {
        throw new CxObjectInvalidAttrException(CxContext.msgs.generateMsg(54, 7, "BusObjSpec.setAttribute"));
    }

    /**
     * Not supported for a business object spec.
     * Raise Exception
     */
    public CxObjectAttr setAttribute(String name, String type, int pos) throws CxObjectInvalidAttrException {
        throw new CxObjectInvalidAttrException(CxContext.msgs.generateMsg(54, 7, "BusObjSpec.setAttribute"));
    }

    /**
     * Not supported for a business object spec.
     * Ignores the requested count and returns the current attribute count.
     */
    public int setAttributeCount(int count) {
        // The count cannot change here and the requested value is ignored.
        return attrList.length;
    }

    /**
     * Not supported for a business object spec.
     * Raise Exception
     */
    public void setAttributeList(CxObjectAttr[] attributes) throws CxObjectInvalidAttrException {
        throw new CxObjectInvalidAttrException(CxContext.msgs.generateMsg(54, 7, "BusObjSpec.setAttribute"));
    }

    /**
     * Test if a verb is supported.
     *
     * @param verb the verb to be tested
     * @return true if the verb is found, false otherwise
     */
    public boolean isVerbSupported(String verb) {
        for (int i = 0; i < SupportedVerbs.length; i++)  {
            // The match is exact and case-sensitive. A null verb throws NullPointerException.
            if (verb.equals(SupportedVerbs[i].getVerb()))
            return true;
        }
        return false;
    }

    /**
     * Retrieve the array of supported verbs
     *
     * @return the array of verbs
     */
    public BusObjVerb[] getVerbList() {
        return SupportedVerbs;
    }

    /**
     * Retrieve application specific text associated with the spec.
     *
     * @return the app specific text
     */
    public String getAppText() {
        return AppSpecificText;
    }

    /**
     * Retrieve application specific text associated with a verb.
     *
     * @param verb the verb to be used
     * @return the app specific text
     */
    public String getVerbAppText(String verb) {
        // Returns the text of the first matching verb. Null means either there is no such verb or
        // the verb has no text.
        for (int i = 0; i < SupportedVerbs.length; i++)
            if (verb.equals(SupportedVerbs[i].getVerb()))
                return SupportedVerbs[i].getAppSpecificText();

        return null;
    }

    /**
     * Utility method to retrieve the parent spec for the passed spec.
     *
     * @param theSpec spec whose parent we are looking for
     * @return parent spec if derived, otherwise same as the one passed in theSpec
     * @throws BusObjSpecNameNotFoundException if derived spec can't be found
     */
    protected BusObjSpec getParentSpec(BusObjSpec theSpec) throws BusObjSpecNameNotFoundException {
        // A null spec is reported under this spec's name, since there is no other name to report.
        if (theSpec == null) {
            throw new BusObjSpecNameNotFoundException(CxContext.msgs.generateMsg(64, 6, CxVersion.LATESTVERSION.toString(), this.name));
        }

        // The parent is looked up by name at the latest version and cached in theSpec.parentSpec.
        // After that, directory changes are not seen through that spec.
        if (theSpec.parentBusObjSpecName == null) {
            // spec has no parent so just put the direct spec for this type
            return theSpec;
        }
        else {
            // first see if we've already found the parent?
            if (theSpec.parentSpec != null) return theSpec.parentSpec;

            // if parent was not found, try to locate it
            theSpec.parentSpec = CxContext.getSpecDir().find(theSpec.parentBusObjSpecName, CxVersion.LATESTVERSION);
            if (theSpec.parentSpec == null) {
                throw new BusObjSpecNameNotFoundException(CxContext.msgs.generateMsg(64, 6, CxVersion.LATESTVERSION.toString(), theSpec.parentBusObjSpecName));
            }
            // else return the new partially-filled-in parent we just retrieved
        return theSpec.parentSpec;
        }
    }

    /**
     * Utility method to retrieve the base type for this object (if it is derived)
     *
     * @return base object type if derived, otherwise the name of this spec
     */
    protected String getBaseType()throws BusObjSpecNameNotFoundException {
        BusObjSpec theSpec = null;
        // The walk runs only once, and afterwards the cached baseSpec is used even if a parent
        // name changes. If A's parent is B and B's parent is C, which has none, the result is C's
        // name.
        if (this.baseSpec == null) {
            theSpec = this.getParentSpec(this);
            while (theSpec.parentBusObjSpecName != null) {
                // we have found a parent so it means that theSpec has a parent,
                // so walk it back up all the way to the base type
                theSpec = this.getParentSpec(theSpec);
            }
            this.baseSpec = theSpec;
        }

        return this.baseSpec.getName();
    }

    /**
     * This is an internal method.
     * <br>
     * Instantiate from the content of a StringMessage.
     *
     * @param specString the StringMessage to be used
     */
    protected void processFromStringMessage(StringMessage specString) throws SerializationVersionFormatException {
        // Token order must match processToStringMessage exactly: header, format version, name,
        // version, app text, attribute count, verb count, 13 tokens per attribute, then name and
        // app text per verb. With 2 attributes and 1 verb that is 7 + 26 + 2 = 35 tokens. The
        // header and format version are read but not checked.
        String value;
        int attrCount, verbCount;
        int i;
        String curVerb, curVerbAppText;

        // Retrieve the header
        if (!specString.nextToken().equals(HEADER_MARKER)) {
            //...no error if no header
        }

        // Skip the serialisation format version
        specString.nextToken();

        // Retrieve the name
        name = specString.nextToken();

        // Retrieve the version
        try {
            // A malformed version is ignored and myVer keeps its prior value.
            this.myVer = new CxVersion(specString.nextToken());
        }
        catch (CxVersionFormatException cvfe) {
        }

        // Retrieve the app text
        value = specString.nextToken();
        // Only the spec-level text is mapped back from CW_EMPTY_STRING to "". Attribute and verb
        // fields are passed on as read.
        if (value != null && value.equals(ConnectorConstants.CW_EMPTY_STRING))
            AppSpecificText="";
        else
            AppSpecificText = value;

        // Retrieve the number of attributes and verbs
        attrCount = Integer.parseInt(specString.nextToken());
        // A non-numeric count throws NumberFormatException, which is unchecked and not caught
        // here.
        verbCount = Integer.parseInt(specString.nextToken());

        // Setup place holders for attrs and verbs
        attrList = new CxObjectAttr[attrCount];
        SupportedVerbs = new BusObjVerb[verbCount];
        attrList_in_HashMap = new CxHashMap();

        // Retrieve each attribute
        try {
            for (i = 0; i < attrCount; i++)  {
                // Arguments are evaluated left to right, so the token order is name, type, key,
                // foreign key, required, app text, max length, default, BO version, cardinality,
                // relationship, required server bound, comments. Boolean.valueOf gives true only
                // for "true" in any letter case, and false for anything else.
                CxObjectAttr theAttr = new CxObjectAttr(specString.nextToken(), specString.nextToken(), Boolean.valueOf(specString.nextToken()).booleanValue(), Boolean.valueOf(specString.nextToken()).booleanValue(),
                Boolean.valueOf(specString.nextToken()).booleanValue(), specString.nextToken(), Integer.parseInt(specString.nextToken()), specString.nextToken(), specString.nextToken(),
                specString.nextToken(), specString.nextToken(), Boolean.valueOf(specString.nextToken()).booleanValue(), specString.nextToken());
				attrList[i] = theAttr;
                attrList_in_HashMap.put(theAttr.AttribName, new Integer(i));
            }
        } catch (CxObjectInvalidAttrException ciae) {
            // As in the definition constructor, the failing attribute and all later slots stay
            // null.
            CxContext.log.logMsg(CxContext.msgs.generateMsg(53,7,name));
        }

        // Retrieve the supported verbs
        for (i = 0; i < verbCount; i++)  {
            curVerb = specString.nextToken();
            curVerbAppText = specString.nextToken();
            SupportedVerbs[i]=new BusObjVerb(curVerb, curVerbAppText);
        }
        // One token left after the last verb is read and ignored. Running out of tokens here is
        // not an error.
        try {
          specString.nextToken();
           //if nextToken succeeds there is still a buffer which we want to ignore
          attrCount = -1;
        } catch (Exception e){
        }
     }

    /**
     * Internal method.
     * <br>
     * Serialise this object into the passed StringMessage.
     *
     * @param msg the StringMessage to be used
     */
    protected void processToStringMessage(StringMessage msg) {
        // Fields are written in exactly the order processFromStringMessage reads them, so a change
        // on one side needs the same change on the other. The format version written here is
        // skipped by the reader.
        CxObjectAttr attrTemp = null;

        // Add header
        msg.appendField(HEADER_MARKER);

        // Add serialisation format version
        msg.appendField("4.2.0.0");

        // Add name
        msg.appendField(name);

        // Add spec version
        msg.appendField (myVer.toString());

        // Add app specifc text
        String value = null;
        // Null and "" are both written as CW_EMPTY_STRING, so this field is never empty.
        if (AppSpecificText == null || AppSpecificText.equals("")) {
            value = ConnectorConstants.CW_EMPTY_STRING;
        } else {
            value = AppSpecificText;
        }
        msg.appendField(value);

        // Add the number of attributes and verbs
        msg.appendField(String.valueOf(attrList.length));
        msg.appendField(String.valueOf(SupportedVerbs.length));

        // Add each attribute
        String defaultValue = null;
        String appTextValue = null;
        String commentsValue = null;

        for (int i = 0; i < attrList.length; i++) {
            attrTemp = attrList[i];

            // Name and type are written as returned, with no empty-value substitution. Cardinality
            // and relationship below are treated the same way.
            msg.appendField (attrTemp.getName());
            msg.appendField (attrTemp.getTypeName());
            msg.appendField (String.valueOf(attrTemp.isKeyAttr()));
            msg.appendField (String.valueOf(attrTemp.isForeignKeyAttr()));
            msg.appendField (String.valueOf(attrTemp.isRequiredAttr()));

            appTextValue = attrTemp.getAppText();
            if (appTextValue == null || appTextValue.equals("")) {
                msg.appendField (ConnectorConstants.CW_EMPTY_STRING);
            } else {
                msg.appendField (appTextValue);
            }

            msg.appendField (String.valueOf(attrTemp.getMaxLength()));

            defaultValue = attrTemp.getDefault();
            if (defaultValue == null || defaultValue.equals("")) {
                msg.appendField (ConnectorConstants.CW_EMPTY_STRING);
            } else {
                msg.appendField (defaultValue);
            }
            // toString needs a non-null BO version.
            msg.appendField (attrTemp.getBOVersion().toString());
            msg.appendField (attrTemp.getCardinality());
            msg.appendField (attrTemp.getRelationType());
            msg.appendField (String.valueOf(attrTemp.isRequiredServerBound()));
            commentsValue = attrTemp.getComments();
            if(commentsValue == null || commentsValue.equals("")) {
                msg.appendField(ConnectorConstants.CW_EMPTY_STRING);
            } else {
                msg.appendField (commentsValue);
            }

            appTextValue = null;
            defaultValue = null;
        }

        // Add each verb
        for (int i = 0; i < SupportedVerbs.length; i++) {
            msg.appendField (SupportedVerbs[i].getVerb());
            String verbAppSpecTextValue = SupportedVerbs[i].getAppSpecificText();
            // An empty verb text uses the same CW_EMPTY_STRING marker as the other optional
            // fields.
            if (verbAppSpecTextValue == null || verbAppSpecTextValue.equals("")) {
                msg.appendField (ConnectorConstants.CW_EMPTY_STRING);
            } else {
                msg.appendField (verbAppSpecTextValue);
            }
        }
    }
    /**
     * Set the parent name that this object inherits
     * @param val the name of the parent business object
     */
    public void setParentBusObjSpecName(String val) {
        parentBusObjSpecName = val;
    }
    /**
     * get the parent name that this object inherits
     * @return name of parent business object
     */
    public String getParentBusObjSpecName() {
        return parentBusObjSpecName;
    }
    /**
     * set the foreign key name on the parent business object that identifies that object
     * plus the key name on this object that identifies the same row in the parent
     * @param parentKey key attribute name in parent that represents the identity
     * @param myKey key attribute name in this object that represents the identity
     */
    public void setIdentityComparisonKeys(String parentKey, String myKey) {
        this.parentKey = parentKey;
        this.myKey = myKey;
    }
    /**
     * get the key name on the parent business object that identifies that object
     * @return parent key name (foreign key in this object)
     */
    public String getParentKey() {
        return parentKey;
    }
    /**
     * get the key name on this object that identifies this object (primary key)
     * @return my key name (primary key in this object)
     */
    public String getMyKey() {
        return myKey;
    }

    /**
     * Return the local static EventIDAttrName for use by other classes.
     *
     * @return the name of the attribute that contains the Event ID
     */
    public static String getEventIDAttrName() {
        return EventIDAttrName;
    }

    /**
     * @return the BOHandlerInterface for this object type
     */
    public BOHandlerInterface getVerbHandler() {
        return VerbHandler;
    }

    /**
     * @param VerbHandler_ the BOHandlerInterface for this object type
     */
    public void setVerbHandler(BOHandlerInterface VerbHandler_) {
        VerbHandler = VerbHandler_;
    }

    /**
     * @return  this object's Verb table
     */
    public BusObjVerb[] getSupportedVerbs() {
        return SupportedVerbs;
    }
}
