/*
 * Holds one business object attribute that can be built from a name and type, copied from another
 * CxObjectAttr, or filled one field at a time from parsed name-value pairs. addField routes each
 * pair by case-insensitive key to a string setter, and those setters turn text into booleans,
 * lengths and versions before storing them in the inherited fields. Once populated,
 * toBoSpecAttribute hands the same field values to a BusObjSpecAttribute for the XML model, so the
 * three ways of building feed one output path.
 */
package PrineVel.Translators;

import PrineVel.CxObjectAttr;
import PrineVel.CxVersion;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.CxVersionFormatException;
import PrineVel.Grammar.NameValuePair;
import PrineVel.xbom.model.BusObjSpecAttribute;

/**
 * This class allows instantiation through its constructors as well as
 * population through a series of setXXX calls.
 * <p>
 * Object type attributes without a relation type default to "Containment".
 */

public class TranslatableAttribute extends CxObjectAttr {

    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

    public TranslatableAttribute(String name, String type)
            throws CxObjectInvalidAttrException {

        // The parent constructor may throw CxObjectInvalidAttrException; the relation default
        // below runs only after it returns, so it sees whatever relationType the parent left.
        super(name, type);
        if (isObjectType() && ((relationType == null)))
            relationType = "Containment";
    }

    public TranslatableAttribute(CxObjectAttr attr)
            throws CxObjectInvalidAttrException {

        // Every property of the source goes through the parent's full constructor in one call,
        // with the version passed as its string form; a null relation type from the source is then
        // replaced by the default below.
        super(attr.getName(), attr.getTypeName(), attr.isKeyAttr(), attr
                .isForeignKeyAttr(), attr.isRequiredAttr(), attr.getAppText(),
                attr.getMaxLength(), attr.getDefault(), attr.getBOVersion()
                        .toString(), attr.getCardinality(), attr
                        .getRelationType(), attr.isRequiredServerBound(), attr
                        .getComments());

        if (isObjectType() && ((relationType == null)))
            relationType = "Containment";
    }

    /**
     * Overwrites this instance's fields from attr without building a new object. The type name is
     * not among them, so it stays as constructed; the version is rebuilt from its string through
     * setBOVersion, which stores null if that string does not parse.
     */
    public void shallowCopy(CxObjectAttr attr) {
        this.AttribName = attr.getName();
        this.isKey = attr.isKeyAttr();
        this.isForeignKey = attr.isForeignKeyAttr();
        this.isRequired = attr.isRequiredAttr();
        this.AppSpecificText = attr.getAppText();
        this.maxLength = attr.getMaxLength();
        this.defaultValue = attr.getDefault();
        setBOVersion(attr.getBOVersion().toString());
        this.cardinality = attr.getCardinality();
        this.relationType = attr.getRelationType();
        this.isRequiredServerBound = attr.isRequiredServerBound();
        this.comments = attr.getComments();
    }

    public void setAttribName(String name) {
        AttribName = name;
    }

    public void setIsKey(String isKey) {
        this.isKey = getBoolean(isKey);
    }

    public void setIsForeignKey(String isForeignKey) {
        this.isForeignKey = getBoolean(isForeignKey);
    }

    public void setIsRequired(String isRequired) {
        this.isRequired = getBoolean(isRequired);
    }

    public void setIsRequiredServerBound(String isRequiredServerBound) {
        this.isRequiredServerBound = getBoolean(isRequiredServerBound);
    }

    public void setAppSpecificText(String AppSpecificText) {
        this.AppSpecificText = AppSpecificText;
    }

    public void setMaxLength(String maxLength) {
        // An empty string means 255; otherwise the text is parsed as an integer, so "40" gives 40
        // and "abc" throws NumberFormatException.
        this.maxLength = (maxLength.length() == 0 ? 255 : (new Integer(
                maxLength)).intValue());
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setCardinality(String cardinality) {
        this.cardinality = cardinality;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setBOVersion(String BOVersion) {

        try {
            this.BOVersion = new CxVersion(BOVersion);
        } catch (CxVersionFormatException ex) {
            // A malformed version does not propagate out of the setter: the field is left null
            // instead.
            this.BOVersion = null;
        }
    }

    /**
     * Support current format for the repository copies.
     * 
     * @param nv
     *            A name-value pair corresponding to a parsed attribute
     *            definition element.
     */
    public boolean addField(NameValuePair nv) {
        // Keys match case-insensitively and there is no key for the type, which only a constructor
        // sets. Any other key returns false and leaves the attribute unchanged, so the caller
        // decides what an unknown key means.
        String name = nv.name;
        String value = nv.value;
        if (name.equalsIgnoreCase("Name")) {
            setAttribName(value);
        } else if (name.equalsIgnoreCase("isKey")) {
            setIsKey(value);
        } else if (name.equalsIgnoreCase("isForeignKey")) {
            setIsForeignKey(value);
        } else if (name.equalsIgnoreCase("isRequired")) {
            setIsRequired(value);
        } else if (name.equalsIgnoreCase("isRequiredServerBound")) {
            setIsRequiredServerBound(value);
        } else if (name.equalsIgnoreCase("AppSpecificInfo")) {
            setAppSpecificText(value);
        } else if (name.equalsIgnoreCase("maxLength")) {
            setMaxLength(value);
        } else if (name.equalsIgnoreCase("defaultValue")) {
            setDefaultValue(value);
        } else if (name.equalsIgnoreCase("ContainedObjectVersion")) {
            setBOVersion(value);
        } else if (name.equalsIgnoreCase("cardinality")) {
            setCardinality(value);
        } else if (name.equalsIgnoreCase("RelationType")) {
            setRelationType(value);
        } else if (name.equalsIgnoreCase("comments")) {
            setComments(value);
        } else {
            return false;
        }

        return true;
    }

    private boolean getBoolean(String bool) {

        // Only a case-insensitive "true" yields true: "TRUE" is true, while "yes", "1" and "" are
        // all false.
        if (bool.equalsIgnoreCase("true"))
            return true;
        else
            return false;
    }

    public BusObjSpecAttribute toBoSpecAttribute() {

        // Values are passed in the same order the second constructor reads them, with the version
        // converted to its string form.
        BusObjSpecAttribute attr = new BusObjSpecAttribute(AttribName,
                getTypeName(), isKey, isForeignKey, isRequired, AppSpecificText,
                maxLength, defaultValue, getBOVersion().toString(), cardinality,
                relationType, isRequiredServerBound, comments);
        return attr;
    }
}
