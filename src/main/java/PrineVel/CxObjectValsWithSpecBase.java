package PrineVel;

import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;
import PrineVel.Exceptions.CxVersionFormatException;
import PrineVel.Exceptions.SerializationVersionFormatException;

import java.util.Enumeration;

/**
 * An object whose specification and attribute values live together. The spec comes from
 * CxObjectSpecBase, and Values holds one entry per attribute in spec order.
 */
public class CxObjectValsWithSpecBase extends CxObjectSpecBase implements CxObject
{
    private static final String copyright =
        "(C) Copyright Example Vendor 1997, 2003.";

    public static Object NULL_VALUE  = null;
    /**
     * Blank and ignore are distinct states. A slot holding BLANK_VALUE is blank, and a slot
     * holding NULL_VALUE (null) is to be ignored.
     */
    public static Object BLANK_VALUE  = "";

    /**
     * One slot per attribute, indexed by the spec's attribute positions. It must be at least as
     * long as the spec, because the dump and getAttrValue(String) index it by spec position.
     */
    protected Object []Values;

    protected static String HEADER_MARKER             = "CxObjectValsWithSpecBase";
    protected static String DUMP_FORMAT_HEADER        = HEADER_MARKER + " Dump";
    protected static String DUMP_FORMAT_ATTRHDR       = "Attributes: (Name, Type, Value)";

    /**
     * setAttrValue sets this on child objects it stores under an object-type attribute.
     */
    private CxObject Parent;



    protected CxObjectValsWithSpecBase ()
    {
        super();
    }

    /**
    Constructs an object from the specification provided and 
    initializes all attribute values to their default/blank values.
    */
    public CxObjectValsWithSpecBase( String name, CxVersion version, 
        CxObjectAttr [] Attributes )
    {
        super( name, version, Attributes );

        Values = new Object[attrList.length];
        setDefaultAttrValues();
    }

    /**
     * The values are checked against the attribute count and copied; see setAttrValues.
     */
    public CxObjectValsWithSpecBase( String name, CxVersion version, 
        CxObjectAttr [] Attributes, Object [] Values ) 
        throws CxObjectInvalidAttrException
    {
        super( name, version, Attributes );

        setAttrValues( Values);
    }

    public CxObjectValsWithSpecBase( String name, CxVersion version, 
        int attrCount)
    {
        super( name, version, attrCount);
    }


    public CxObjectValsWithSpecBase( StringMessage specString ) 
        throws SerializationVersionFormatException
    {
        super(specString);
    }

    /**
    Returns the specification for this object. This is the specification
    object to use when the SCA protocol needs an attribute specification
    for an object.
    @return CxObjectSpec The CxObjectSpec specification object of this 
    CxObject.
    @see CxObject Serialization/Deserialization
    */
    public CxObjectSpec getSpecFor()
    {
        // The object is its own spec, so serialization takes the attribute layout from this same
        // instance.
        return this;
    }


    /**
    Returns the current value in the attribute corresponding to the attribute
    name supplied.
    @param name The name of the attribute containing the value of interest.
    This name is case insensitive.
    @return the current value in the attribute with the name
    @exception CxObjectNoSuchAttributeException The attribute requested could
    not be found in the specification for this object.
    */
    public Object getAttrValue(String name)
        throws CxObjectNoSuchAttributeException
    {
        int i = getAttributeIndex(name);

        return(Values[i]);
    }

    /**
    Returns the current value in the attribute corresponding to the attribute
    offset supplied.
    @param pos The zero based offset of the attribute value to be returned.
    @return the current value of the attribute at the offset.
    @exception CxObjectNoSuchAttributeException The attribute requested could
    not be found in the specification for this object.
    */
    public Object getAttrValue(int pos)
        throws CxObjectNoSuchAttributeException
    {
        // The range is checked against the values array, not the spec. An out-of-range position
        // throws with the position, the object name and the length.
        if ((pos < Values.length) && (pos >= 0))
            return(Values[pos]);
        else
        {
            Integer posI = new Integer(pos);
            Integer lengthI = new Integer(Values.length);

            throw new CxObjectNoSuchAttributeException(CxContext.msgs.generateMsg(
                67, 6, posI.toString(), getName(), lengthI.toString()));
        }
    }

    /**
    Creates a new attribute value corresponding to the attribute type 
    offset supplied. The base implementation returns null.
    @param pos The zero based offset of the attribute type to be used to
    create the new object.
    @return the new attribute object, or null.
    @exception CxObjectNoSuchAttributeException The attribute offset
    requested is beyond the total number of attributes in the object.
    @see CxObject
    */
    public Object makeNewAttrObject(int pos)
        throws CxObjectNoSuchAttributeException
    {
        // Subclasses with required object-type attributes must override this. setDefaultAttrValues
        // casts the result to CxObject and calls setDefaultAttrValues on it.
        return null;
    }

    /**
    Returns true if the attribute, corresponding the the number of the 
    attribute is currently set to the blank value.
    @param pos offset of the attribute to be tested.
    @return boolean true if the attribute value is blank.
    */
    public boolean isBlank(int pos)
    {
        boolean ret = false;

        try
        {
            // This is an identity comparison, so only the BLANK_VALUE instance counts. An
            // out-of-range position reads as not blank instead of throwing.
            ret = (getAttrValue(pos) == BLANK_VALUE);
        }
        catch (CxObjectNoSuchAttributeException e)
        { }

        return ret;
    }

    /**
    Returns true if the attribute, corresponding the the name of the 
    attribute is currently set to the blank value.
    @param name The name of the attribute to test.
    @return boolean true if the attribute value is blank.
    */
    public boolean isBlank(String name)
    {
        boolean ret = false;

        try
        {
            // An unknown name gives false rather than an exception.
            ret = (getAttrValue(name) == BLANK_VALUE);
        }
        catch (CxObjectNoSuchAttributeException e)
        { }

        return ret;
    }

    /**
    Returns true if the attribute, corresponding the the number of the 
    attribute is currently set to the null value.
    @param pos the offset of the attribute to be tested.
    @return boolean true if the attribute value is the null value.
    */
    public boolean isIgnore(int pos)
    {
        boolean ret = false;

        try
        {
            // True only when the slot holds null. An out-of-range position gives false.
            ret = (getAttrValue(pos) == NULL_VALUE);
        }
        catch (CxObjectNoSuchAttributeException e)
        { }

        return ret;
    }

    /**
    Returns true if the attribute, corresponding the the name of the 
    attribute is currently set to the null value.
    @param name The name of the attribute to be tested.
    @return boolean true if the attribute value is the null value.
    */
    public boolean isIgnore(String name)
    {
        boolean ret = false;

        try
        {
            ret = (getAttrValue(name) == NULL_VALUE);
        }
        catch (CxObjectNoSuchAttributeException e)
        { }

        return ret;
    }

    /**
    Returns true if the value is equal to blank.
    @param value The value to check for a blank.
    @return boolean true if the value is a blank, false otherwise.
    */
    public static boolean isBlankValue(Object value)
    {
        // Unlike isBlank, any object equal to BLANK_VALUE counts here, for example a separately
        // built empty string.
        return ((value == BLANK_VALUE) || (value != null && value.equals(BLANK_VALUE)));
    }

    /**
    Returns true if the value is the null value.
    @param value The value to check for a null.
    @return boolean true if the value is a null, false otherwise.
    */
    public static boolean isIgnoreValue(Object value)
    {
        return (value == NULL_VALUE);
    }

    /**
    Returns a reference to the attribute corresponding to the name supplied.
    @param name The name of the attribute to be returned.
    @return CxObjectAttr The found attribute.
    @exception CxObjectNoSuchAttributeException The attribute requested could
    not be found in the specification for this object.
    @see CxObjectAttr
    @see CxObjectNoSuchAttributeException
    */
    public CxObjectAttr getAttrType(String name)
        throws CxObjectNoSuchAttributeException
    {
        return getAttribute(name);
    }

    /**
    Returns a reference to the attribute corresponding to the offset supplied.
    @param pos The zero based offset of the attribute to be returned.
    @return the found attribute.
    @exception CxObjectNoSuchAttributeException The attribute requested could
    not be found in the specification for this object.
    */
    public CxObjectAttr getAttrType(int pos)
        throws CxObjectNoSuchAttributeException
    {
        return getAttribute(pos);
    }

    /**
    Sets the current value in the attribute corresponding to the attribute
    name supplied.
    @param name  The name of the attribute to be set. This name is case-
    insensitive.
    @param newval The new attribute value.
    @exception CxObjectNoSuchAttributeException The attribute requested could
    not be found in the specification for this object.
    @exception CxObjectInvalidAttrException The value of the object supplied
    cannot be assigned to the attribute because it is of an incorrect
    type.
    */
    public void setAttrValue(String name, Object newval)
        throws CxObjectNoSuchAttributeException,
        CxObjectInvalidAttrException
    {
        setAttrValue(getAttributeIndex(name), newval);
    }

    /**
    Sets the current value of the attribute corresponding to the offset
    supplied.
    @param pos The zero based offset of the attribute to be set.
    @param newval The new value for the attribute.
    @exception CxObjectNoSuchAttributeException The attribute requested could
    not be found in the specification for this object.
    @exception CxObjectInvalidAttrException The attribute has an unknown
    type number.
    @see CxObjectAttr
    @see CxObjectNoSuchAttributeException
    @see CxObjectInvalidAttrException
    */
    public void setAttrValue(int pos, Object newval)
        throws CxObjectNoSuchAttributeException,
        CxObjectInvalidAttrException
    {
        CxObjectAttr   theAttr;

        theAttr = getAttribute(pos);

        // Type numbers 1 to 4 are stored in string form and 0 is stored as an object. Any other
        // type number is rejected.
        switch (theAttr.getTypeNum())
        {
            case 1:
            case 2:
            case 3:
            case 4:
                // check for null so newVal.toString() does not 
                // generate a null pointer exception
                Values[pos] = ((newval != null) ? newval.toString() : newval);
                break;

            // newval must be a non-null CxObjectBase. It is made a child of this object before it
            // is stored.
            case 0:
                ((CxObjectBase)newval).setParent(this);
                // Cardinality "1" holds the object itself. Any other cardinality collects objects
                // in a CxObjectContainer.
                if( theAttr.hasCardinality("1"))
                    Values[pos] = newval;
                else
                {
                    // only deal w. CxObject
                    if (Values[pos] == null)
                    {
                        // The container is created on the first insert, using the spec of that
                        // first object. Later objects are appended to it.
                        Values[pos] = new CxObjectContainer(((CxObject)newval).getSpecFor());
                    }

                    ((CxObjectContainer)Values[pos]).insertObject(((CxObject)newval));
                }

                break;

            default:
                CxVector params = new CxVector(3);
                params.addElement(newval.toString());
                params.addElement(name);
                params.addElement(getName());

                throw new CxObjectInvalidAttrException(CxContext.msgs.generateMsg(
                    58, 6, params));
        }
    }

    /**
    Initializes all attribute values, in this object, to the values 
    contained in the values array.
    @param values The array containing the values to initialize.
    @exception CxObjectInvalidAttrException The value count does not
    match the attribute count in the object specification.
    */
    public void setAttrValues(Object [] values)
        throws CxObjectInvalidAttrException
    {
        // A null array skips the count check. Otherwise the count must equal the spec's attribute
        // count.
        if ((values != null) && (values.length != attrList.length))
            throw new CxObjectInvalidAttrException(CxContext.msgs.generateMsg(
                59, 7));

        // The array is copied, so later changes to the caller's array are not seen. The elements
        // themselves are shared.
        Object [] tempVals = (values == null) ? null : values.clone();

        Values = tempVals; 
    }

    /**
    Initializes attributes to default values. This is intended to be used
    after the attribute specification is created.
    */
    public void setDefaultAttrValues()
    {
        try
        {
            // The loop stops at the first failing attribute. Earlier attributes keep their
            // defaults and later ones keep their current values.
            for (int i=0; i < getAttrCount(); i++)
            {
                CxObjectAttr curAttr = getAttrType(i);
                String defaultVal;

                // Required object-type attributes get a new child object with its own defaults,
                // not a string default. A null or empty default leaves the value as it is.
                if (curAttr.isObjectType() && curAttr.isRequiredAttr())
                {
                    CxObject temp = (CxObject)makeNewAttrObject(i);

                    if (temp != null)
                    {
                        temp.setDefaultAttrValues();
                        setAttrValue(i, temp);
                    }
                }
                else if ( (null != (defaultVal = curAttr.getDefault() ) ) &&
                        (defaultVal.length() > 0) ) 
                    setAttrValue(i, defaultVal); 
            }
        }
        // errors stop the initialization and are ignored
        catch (CxObjectNoSuchAttributeException e)
        { }
        catch (CxObjectInvalidAttrException e)
        { }
    }

    /**
     * Returns the default attribute value as found in the spec object.
     *
     * @param pos the zero based offset of the attribute whose default value you want returned.
     *
     * @return String value, representing the default value associated with the attribute
     *
     * @exception CxObjectNoSuchAttributeException, thrown when the offset is out of range,
     *                                              or when getAttribute(index) fails.
     */
    public String getDefaultAttrValue(int pos)
        throws CxObjectNoSuchAttributeException
    {
        // Bounds come from the values array, as in getAttrValue(int); the default itself comes
        // from the spec.
        if ((pos < Values.length) && (pos >= 0))
        {
             return getAttribute(pos).getDefault();

        }
        else
        {
            Integer lengthI = new Integer(Values.length);
            Integer posI = new Integer(pos);

            throw new CxObjectNoSuchAttributeException(CxContext.msgs.generateMsg(
                67, 6, posI.toString(), getName(), lengthI.toString()));
        }
    }

    /**
     * Returns the default attribute value as found in the spec object.
     *
     * @param name the attribute name whose default value you want returned.
     *
     * @return String value, representing the default value associated with the input attribute name
     *
     * @exception CxObjectNoSuchAttributeException, thrown when the input name does not exist 
     *                                              within the specification.
     */
    public String getDefaultAttrValue(String name)
        throws CxObjectNoSuchAttributeException
    {
        int i;

        i = getAttributeIndex(name);

        return getDefaultAttrValue(i);
    }

    /**
    Returns the total number of attribute values in the object.
    @return int The number of attributes in this object.
    */
    public int getAttrCount()
    {
        // This counts values, not spec entries. processDumpAttributes uses the spec's count
        // instead.
        return Values.length;
    }

     /**
    Gets a list of the object's attribute values.
    @return Enumeration The values of all attributes from first to last.
    @see CxObjectValuesEnumerator
    */
    public Enumeration getAttrValueList()
    {
        // The enumeration runs over a copy, so values set after this call are not seen.
        return new CxObjectValuesEnumerator(Values);
    }

    /**
    Compares the spec to determine if it is a CxObject of the same kind as this.
    
    Checks for same specName and version.
    @param obj An instance to object to check for sameness.
    @return boolean True if the parameter is an object with the same spec name
    and version. False if not.
    */
    public boolean sameKind(CxObject obj)
    {
        if (obj != null)
        {
            // Only the spec name and version are compared; attribute values are not examined.
            CxObjectSpec mySpec = obj.getSpecFor();
    
            if (mySpec.getName().equals(name))
            {
                // make sure version is same as this
                if (mySpec.getVersion().equals(myVer))
                    return true;
            }
        }
    
        return false;
    }

    public Object cloneValues()
    {
        // Shallow copy: a new array holding the same value objects.
        Object []temp = Values.clone();

        return temp;
    }

    /**
    Creates a copy of this object with the same spec and a copy of the
    values array; the values themselves are shared.
    @return Object The copy, or null if it could not be created.
    */
    public Object clone()
    {
        CxObjectValsWithSpecBase retObj;

        try
        {
            // setAttrValues copies the values array again. Parent is not copied, so the new object
            // has no parent. The result is always a CxObjectValsWithSpecBase, even when called on
            // a subclass instance.
            retObj = new CxObjectValsWithSpecBase(name, myVer, attrList, Values);
        }
        catch (CxObjectInvalidAttrException e)
        {
            // Reached only when the value count no longer matches the spec.
            return null;
        }

        return retObj;
    }

    /**
    Compares the parameter for equality. Returns true if the parameter is an object
    of the same kind (name and version), and has the same attribute values. False if not.
    @param obj An Object to check for equality.
    @return boolean True if the parameter is an object of the same kind (name and version), and has the same attribute 
    values. False if not.
    */
    public boolean equals(Object obj)
    {
        // want to return true only if spec name, spec ver and attr values are the same
        if ((obj != null)  && 
            (obj instanceof CxObject) &&

            // want to have objects w. specs, if not then they are not equal
            (obj instanceof CxObjectSpec))
        {
            // The other object must be both a CxObject and a CxObjectSpec. Each value is compared
            // with equals, and two nulls count as equal.
            CxObjectSpec mySpec = (CxObjectSpec)obj;
    
            // now check constructs
            if (mySpec.getName().equals(name) && mySpec.getVersion().equals(myVer))
            {
                // check on the values
                for (int i=0; i<Values.length; i++)
                {
                    Object curAttr;
    
                    try
                    {
                        // Values are compared by position up to this object's count. A position
                        // the other object lacks makes the two unequal.
                        curAttr = ((CxObject)obj).getAttrValue(i);
                    }
                    catch (CxObjectNoSuchAttributeException e)
                    { return false; }
    
                    // spec and version are the same so values must be same as well
                    if (Values[i] == null ? curAttr != null : !Values[i].equals(curAttr))
                        return false;
    
                }
    
                // is the same since the specs are the same and the values are the same
                return true;
            }
        }
        return false;
    }

    /**
    Returns an integer hashcode value representing this object. Multiplies
    the hashcode of the name by a prime number, then adds the hashcode of
    the version.
    @return int The hashcode value for this object.
    */
    public int hashCode()
    {
        // Only name and version are used, so equal objects always hash alike. Example: a name hash
        // of 10 and a version hash of 3 give 10*37 + 3 = 373.
        return (name.hashCode()*37 + myVer.hashCode());
    }

    /**
    returns the parent of the Object
    @return CxObject
    */
    public CxObject getParent()
    {
        return Parent;
    }

    // these subroutines allow base and derived classes to
    // share the construction from string method.
    protected void processFromStringMessage(StringMessage specString)
        throws SerializationVersionFormatException
    {
        int attrCount;
        CxObjectAttr theAttr;

        // The header token is consumed whether or not it matches, so the name is always read from
        // the second token.
        if (!specString.nextToken().equals(HEADER_MARKER))
        {
            // still have to trash the header - assume it's not important
            // so we can continue
        }

        name = specString.nextToken();

        try
        {
            // An unparseable version leaves myVer null instead of failing the read.
            myVer = new CxVersion(specString.nextToken());
        }
        catch (CxVersionFormatException e)
        { 
            myVer = null;
        }

        // A non-numeric count makes parseInt throw NumberFormatException.
        attrCount = Integer.parseInt(specString.nextToken());

        attrList = new CxObjectAttr[attrCount];

        try
        {
            for (int i=0; i<attrCount; i++)
            {
                    // Each attribute takes two consecutive tokens, passed in order to the
                    // CxObjectAttr constructor.
                    theAttr = new CxObjectAttr(specString.nextToken(), specString.nextToken());

                    attrList[i] = theAttr;
            }
        }
        catch (CxObjectInvalidAttrException e)
        {
            // An invalid attribute is logged and ends the loop. The remaining slots in attrList
            // stay null.
            CxContext.log.logMsg(CxContext.msgs.generateMsg(60, 7, name));
        }
        
        if (specString.nextToken() != null)
            attrCount = -1;   // dummy code for debug testing. end of tokens, no error
    }

    protected void processToStringMessage(StringMessage messageBuffer)
    {
        // The spec is written before the values.
        super.processToStringMessage(messageBuffer);

        processValuesStringMessage(messageBuffer);
    }

    /**
     * Writes nothing in this class; overriding it appends values after the spec.
     */
    protected void processValuesStringMessage(StringMessage messageBuffer)
    {
    }

    /**
    called from base class's dump method. determines format of attributes
    when attributes & values are dumped out.
    @param dumpBuffer StringBuffer used to put values in.
    */
    protected void processDumpAttributes(StringBuffer dumpBuffer)
    {
        CxObjectAttr attrib;
        int attribCount;

        dumpBuffer.append(PrineVelObjectBase.DUMP_FORMAT_NEWLINE);
        dumpBuffer.append(PrineVelObjectBase.DUMP_FORMAT_NAME + getName());

        dumpBuffer.append(PrineVelObjectBase.DUMP_FORMAT_NEWLINE);
        dumpBuffer.append(DUMP_FORMAT_ATTRHDR);
        dumpBuffer.append(PrineVelObjectBase.DUMP_FORMAT_NEWLINE);

        // Iterates over the spec's attribute count, and Values is indexed by the same positions.
        attribCount = getAttributeCount();

        for (int i=0; i < attribCount; i++) 
        {
            try
            {
                attrib = getAttribute(i);

                dumpBuffer.append(PrineVelObjectBase.DUMP_FORMAT_NEWLINE);
                dumpBuffer.append(attrib.toString());
                dumpBuffer.append(PrineVelObjectBase.DUMP_FORMAT_COMMA);
                // StringBuffer.append(Object) writes "null" for an empty slot.
                dumpBuffer.append(Values[i]);   // get the values from the array
            }
            catch (CxObjectNoSuchAttributeException e)
            {
                // A failed lookup still emits a line, so the dump keeps one line per attribute.
                dumpBuffer.append(PrineVelObjectBase.DUMP_FORMAT_NEWLINE);
                dumpBuffer.append(PrineVelObjectBase.DUMP_FORMAT_NULL);
            }
        }
    }

    public void setParent(CxObject Parent_)
    {
        this.Parent = Parent_;
    }
}
