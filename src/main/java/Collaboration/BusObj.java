package Collaboration;

import PrineVel.BusObjConsumer;
import PrineVel.BusinessObject;
import PrineVel.CxContext;
import PrineVel.CxMsgFormat;
import PrineVel.CxObjectAttr;
import PrineVel.CxObjectContainer;
import PrineVel.CxStringBuffer;
import PrineVel.CxVector;
import PrineVel.Dtp.DtpDataConversion;
import PrineVel.Dtp.DtpDate;
import PrineVel.Exceptions.BusObjInvalidVerbException;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.FlowExecContext;

import java.util.Enumeration;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * Wraps a BusinessObject and addresses its attributes by path strings such as "a.b[2].c". "."
 * separates levels, and "[n]" selects one element of a multiple cardinality attribute. Object
 * values read through get() are wrapped without copying, so writes through the wrappers change
 * this object's content. Failures reach callers as CollaborationException.
 */
public class BusObj
{
    private static final String copyright = "(C) Copyright Example Corporation 1997, 2003.";
    
    /* the wrapped business object */
    private BusinessObject content;
	/* the consumer that is the parent of this BusinessObject */
    private BusObjConsumer consumer;
    /* the name of the business object */
    private String name;

    /* String used to denote array subscript opening */
    public static final String SUBSCRIPT_START = "[";
    
    /* String used to denote array subscript closing */
    public static final String SUBSCRIPT_END = "]";
    
    /* Used to denote that no subscript was specified */
    public static final int SUBSCRIPT_NONE = -1;

    /* String used to denote separation of attribute names */
    public static final String FIELD_SEPARATOR = ".";
    
	/**
	 * Used in error messages when a null attribute name is given.
	 */
    public static final String NULL_ATTRIBUTE_SPECIFICATION = "<null attribute name specified>";
    
    /**
	 * Creates a BusObj of the given type.
	*/
    public BusObj(String typeName) throws CollaborationException {
        
        name = typeName;
        consumer = null;

        try {
            // The type name must name a known spec. A failure from BusinessObject is rethrown as
            // an ObjectException carrying its message.
            content = new BusinessObject(typeName);
        } catch (InterchangeExceptions e) {
            throw new CollaborationException("ObjectException", e.getMessage());
        }    
	}

    /**
     * Creates a BusObj of the given type using the given locale.
     * @param typeName String
     * @param locale Locale
     * @throws CollaborationException
     */
    public BusObj(String typeName, Locale locale) throws CollaborationException {
        
        name = typeName;
        consumer = null;

        try {
            content = new BusinessObject(typeName, locale);
        } catch (InterchangeExceptions e) {
            throw new CollaborationException("ObjectException", e.getMessage());
        }    
	}

	/**
     * Constructor which takes a BusinessObject as an argument.
	 *
	**/
    public BusObj(BusinessObject _content) throws CollaborationException
	{
        consumer = null;

		if (_content == null)
		{
            // Most methods dereference content, so a wrapper without one is refused at creation.
            throw new CollaborationException("ObjectException", CxContext.msgs.generateMsg(11024, 6, "create"));
		}
        content = _content;
        // name is taken once from the content and used in error messages. It is not refreshed when
        // the content is later replaced.
        name = content.getName();
    }



	public String getType() { return content.getName(); }
	public String getName() { return getType(); }
	public String getVerb() { return content.getVerb(); }
	/**
	 * An empty string stands for "no consumer".
	 */
	public String getConsumer() { return (consumer != null)? consumer.getName() : ""; }

    /**
     * Get the value of the attribute identified by the given position.
     * If the attribute is of type BusinessObject, the object returned is a BusObj.
     * If the attribute is a container, the object returned is a BusObjArray.
     *
     * @param position int
     * @throws CollaborationException thrown if an attribute at the position is not found
     * @return the object containing the data for the attribute at the specified position
     */
    public Object get( int position ) throws CollaborationException {
        try {
            Object attr = getAttribute( position ) ;

            // The BusObj wraps the same BusinessObject, not a copy, and is given this object's
            // locale. Changes through it write into this object.
            if ( attr != null ) {
                if ( attr instanceof BusinessObject ) {
                    attr = new BusObj( (BusinessObject) attr ) ;
                    ((BusObj)attr).setLocale(getLocale());
                }
                else if ( attr instanceof CxObjectContainer ) {
                    // The array wraps the stored container, and each element is given this
                    // object's locale.
                    attr = new BusObjArray( (CxObjectContainer) attr ) ;
                    for (int i = 0; i < ((BusObjArray)attr).size(); i++) {
                        ((BusObjArray)attr).elementAt(i).setLocale(getLocale());
                    }
                }
            }

            // Simple values come back as stored, including null for an unset attribute.
            return attr ;
        } catch (InterchangeExceptions e) {
            throw new CollaborationException("AttributeException", CxContext.msgs.generateMsg(11049, 6, CxMsgFormat.createParamList(new Integer(position).toString(), name)));
        }
    }


    /**
     * Get the value of an attribute.
     * If the attribute is a Business Object, a BusObj is returned.
     * If the attribute is a container, BusObjArray is returned.
     * Otherwise, the return Object is a String.
     *
     * @return an Object    If the attribute is a BusinessObject,
     *                      the returned object is a BusObj.
     *                      If the attribute is a container, the
     *                      object returned is a BusObjArray.
     *                      Other attributes are returned as strings.
     * @param attrName String an attribute's name
     */
    public Object get( String attrName ) throws CollaborationException
	{
        try {
            Object attr = getAttribute( attrName );

            if ( attr != null ) {
                if ( attr instanceof BusinessObject ) {
                    attr = new BusObj( (BusinessObject) attr ) ;
                    ((BusObj)attr).setLocale(getLocale());
                }
                else if ( attr instanceof CxObjectContainer ) {
                    attr = new BusObjArray( (CxObjectContainer) attr ) ;
                    for (int i = 0; i < ((BusObjArray)attr).size(); i++) {
                        ((BusObjArray)attr).elementAt(i).setLocale(getLocale());
                    }
                }
            }

            return attr ;
        } catch (InterchangeExceptions e) {
            throw new CollaborationException("AttributeException", CxContext.msgs.generateMsg(11030, 6, CxMsgFormat.createParamList(attrName, name)));
        }
    }

/**
 * retrieve the Business Object contained in the designated attribute.
 * get() is called, and the return object is cast to BusObj.
 * BusObj is returned.
 *
 * @param attrName String
 * @throws CollaborationException if ClassCastException is thrown for the return value.
 */
    public BusObj getBusObj(String attrName) throws CollaborationException
    {
       try
       {
			// get() returns null for an unset object attribute, and a null cast succeeds, so null
			// comes back here. Only a non-object value raises the exception.
			return (BusObj)get(attrName);
	   }
	   catch(ClassCastException ce)
	   {
			throw new CollaborationException("AttributeException", 
													CxContext.msgs.generateMsg(
													11066, 6, 
													CxMsgFormat.createParamList (attrName, name)));
	   }
    }

	/**
	 * Retrieve the text string contained in the designated attribute.
	 * If the return value is null, an empty string is returned.
	 *
	 * @return String
	 * @param attrName String
	 * @throws CollaborationException
	 */
	public String getLongText(String attrName)
		throws CollaborationException
	{
	   try
	   {
			String attr = (String)get(attrName);
			// An unset attribute reads as "", so callers cannot tell unset from empty through this
			// method.
			if(attr == null)
				return "";
			else
				return attr;
	   }
	   catch(ClassCastException ce)
	   {
			throw new CollaborationException("AttributeException", 
													CxContext.msgs.generateMsg(
													11071, 6, 
													CxMsgFormat.createParamList (attrName, name)));
	   }
	}

    /**
     * Get the value of the named attribute as a String.
     * get() is called, and the return object is cast to a String.
     * If the return value is null, an empty String is returned.
     *
     * @param attrName String
     * @return the string value for the attribute
     * @throws CollaborationException
     */
    public String getString(String attrName) throws CollaborationException {
		try {
            String attr = (String) get(attrName);
			// As in getLongText, null maps to "". A non-String value such as an object raises the
			// exception.
			if (attr == null)
				return "";
			else
				return attr;
       } catch (ClassCastException ce) {
			throw new CollaborationException("AttributeException", 
													CxContext.msgs.generateMsg(
													11034, 6, 
													CxMsgFormat.createParamList (attrName, name)));
		}
	}

    /**
     * Get the value of the named attribute as an int.
     * get() is called, and the return object is converted to an int.
     *
     * @param attrName String
     * @throws CollaborationException if the return object is a null, or not able to convert the string object to a number.
     */
    public int getInt(String attrName) throws CollaborationException {
        String attr = (String) get(attrName);
        // An unset attribute is an error here, not 0.
        if (attr == null) {
			throw new CollaborationException("AttributeException", 
													CxContext.msgs.generateMsg(
													11030, 6, 
													CxMsgFormat.createParamList (attrName, name)));
		}

		try {
			// Integer.parseInt takes no whitespace or decimal point. "42" parses, while " 42" and
			// "4.0" fail. Values past the int range, such as "2147483648", also fail.
			return Integer.parseInt(attr);
		}
		catch (NumberFormatException nfe) {
			throw new CollaborationException("AttributeException", 
													CxContext.msgs.generateMsg(
													11033, 6, 
													CxMsgFormat.createParamList (attrName, name, "Integer")));
		}
	}

    /**
     * Get the value of the named attribute as a long.
     * get() is called, and the return object is converted to a long.
     *
     * @param attrName String
     * @throws CollaborationException  if the return object is a null, or not able to convert the string object to a number.
     */
    public long getLong(String attrName) throws CollaborationException {
        String attr = (String) get(attrName);
		if (attr == null) {
			throw new CollaborationException("AttributeException", 
													CxContext.msgs.generateMsg(
													11030, 6, 
													CxMsgFormat.createParamList (attrName, name)));
		}

		try {
			// Values past the long range, such as "9223372036854775808", fail and raise the
			// exception.
			return Long.parseLong(attr);
		}
		catch (NumberFormatException nfe) {
			throw new CollaborationException("AttributeException", 
													CxContext.msgs.generateMsg(
													11033, 6, 
													CxMsgFormat.createParamList (attrName, name, "Long")));
		}
	}

    /**
     * Get the value of the named attribute as a float.
     * get is called, and the return object is converted to a float.
     *
     * @param attrName String
     * @throws CollaborationException if the return object is a null, or not able to convert the string object to a number.
     */
    public float getFloat(String attrName) throws CollaborationException {
        String attr = (String) get(attrName);
        if (attr == null) {
			throw new CollaborationException("AttributeException", 
													CxContext.msgs.generateMsg(
													11030, 6, 
													CxMsgFormat.createParamList (attrName, name)));
		}

		try {
			// Float.valueOf accepts surrounding whitespace and forms like "1.5f" or "NaN".
			// Out-of-range input does not fail: "1e40" gives Infinity.
			return Float.valueOf(attr).floatValue();
		}
		catch (NumberFormatException nfe) {
			throw new CollaborationException("AttributeException", 
													CxContext.msgs.generateMsg(
													11033, 6, 
													CxMsgFormat.createParamList (attrName, name, "Float")));
		}
	}

    /**
     * Get the value of the named attribute as a double.
     * get() is called, and the return object is converted to a double.
     *
     * @param attrName String
     * @throws CollaborationException if the return object is a null, or not able to convert the string object to a number.
     */
    public double getDouble(String attrName) throws CollaborationException {
        String attr = (String) get(attrName);
        if (attr == null) {
			throw new CollaborationException("AttributeException", 
													CxContext.msgs.generateMsg(
													11030, 6, 
													CxMsgFormat.createParamList (attrName, name)));
		}

		try {
			// As with float, whitespace and "NaN" are accepted, and "1e400" gives Infinity rather
			// than an exception.
			return Double.valueOf(attr).doubleValue();
		}
		catch (NumberFormatException nfe) {
			throw new CollaborationException("AttributeException", 
													CxContext.msgs.generateMsg(
													11033, 6, 
													CxMsgFormat.createParamList (attrName, name, "Double")));
		}
	}

    /**
     * Get the value of the named attribute as a boolean.
     * get() is called, and the return object is compared to the String "true" or "false".
     * If the return object does not match to one of these strings, an exception is thrown.
     *
     * @param attrName String
     * @throws CollaborationException if the return object is a null, or does not match to the string "true" or "false".
     * @return boolean
     */
    public boolean getBoolean(String attrName) throws CollaborationException	{
        String attr = (String) get(attrName);
        if (attr == null) {
			throw new CollaborationException("AttributeException", 
													CxContext.msgs.generateMsg(
													11030, 6, 
													CxMsgFormat.createParamList (attrName, name)));
		}

		// The match is case sensitive. "TRUE", "1" and "yes" are rejected.
		if (attr.equals("true"))
			return true;
		else if (attr.equals("false"))
			return false;
		else
			throw new CollaborationException("AttributeException", 
													CxContext.msgs.generateMsg(
													11033, 6, 
													CxMsgFormat.createParamList (attrName, name, "Boolean")));
	}

    /**
     * Retrieve the BusObjArray contained in the designated attribute.
     * get() is called, and the return object is cast to BusObjArray.
     * If the return value is not a BusObjArray, an exception is thrown.
     * @param attrName String
     * @throws CollaborationException on a ClassCastException on the return value.
     * @return BusObjArray
     */
    public BusObjArray getBusObjArray(String attrName) throws CollaborationException
    {
       try
       {
			return (BusObjArray)get(attrName);
	   }
	   catch(ClassCastException ce)
	   {
			throw new CollaborationException("AttributeException", 
													CxContext.msgs.generateMsg(
													11033, 6, 
													CxMsgFormat.createParamList (attrName, name, "BusObjArray")));
	   }
    }

	public String getKeys() throws CollaborationException {
        return content.getPrintableKeys();
	}

    public String keysToString() throws CollaborationException {
		return getKeys();
	}

    /**
	 *
     * getValues() returns a dump of all of the attribute values.
	 *
	 */
	public final String getValues() throws CollaborationException
	{
        return content.dump();
	}

    /**
     * toString() returns a dump of all of the attribute values,
     * or null if they can not be retrieved.
     *
     */
    public final String toString() {
        try {
            return getValues();
        } catch (CollaborationException e) {
            return null;
        }
	}

    /**
     * Return the number of elements in an attribute.
     *
     * The number of elements in an attribute will equal the number of
     * elements of a BusObjArray if the attribute is a container, or
     * -1 if the attribute is not a container.
     *
     * @param attrName String   the name of the attribute
     * @throws CollaborationException thrown if the attribute is null
     * @return int  the number of elements within the attribute
     */
    public int getCount(String attrName) throws CollaborationException {
        Object attr = get( attrName ) ;
        if ( attr != null ) {
            // Containers count their elements. Simple and single object attributes give -1, and an
            // unset attribute raises rather than giving 0.
            if ( attr instanceof BusObjArray ) {
                return ((BusObjArray)attr).size() ;
            } else if ( attr instanceof CxObjectContainer ) {
                return ((CxObjectContainer)attr).getObjectCount() ;
            }
        } else {
            throw new CollaborationException( "AttributeException",
                    CxContext.msgs.generateMsg( 11024, 6, "getCount" ) ) ;
        }

        return -1 ;
    }

	/* ATTRIBUTE SETTING METHODS */
    /**
     * Set the value of a named attribute to the given String.
     * setAttribute() is called, and the value is passed as a String argument.
     *
     * @param attrName String
     * @param value String
     * @throws CollaborationException on InterchangeException thrown during a call to setAttribute().
     */
    public void set(String attrName, String value) throws CollaborationException {
		try {
            setAttribute(attrName, value);
        } catch (InterchangeExceptions e) {
			throw new CollaborationException("AttributeException", 
													CxContext.msgs.generateMsg(
													11030, 6, 
													CxMsgFormat.createParamList (attrName, name)));
		}
	}

    /**
     * Set the value of a named attribute to the given int.
     * setAttribute() is called, and the value is passed as a String argument.
     *
     * @param attrName String
     * @param value int
     * @throws CollaborationException on InterchangeException thrown during a call to setAttribute().
     */
    public void set(String attrName, int value) throws CollaborationException {
		try {
            setAttribute(attrName, String.valueOf(value));
        } catch (InterchangeExceptions e) {
			throw new CollaborationException("AttributeException", 
													CxContext.msgs.generateMsg(
													11030, 6, 
													CxMsgFormat.createParamList (attrName, name)));
		}
	}

    /**
     * Set the value of a named attribute to the given float.
     * setAttribute() is called, and the value is passed as a String argument.
     *
     * @param attrName String
     * @param value float
     * @throws CollaborationException on InterchangeException thrown during a call to setAttribute().
     */
    public void set(String attrName, float value) throws CollaborationException {
		try {
            setAttribute(attrName, String.valueOf(value));
        } catch (InterchangeExceptions e) {
			throw new CollaborationException("AttributeException", 
													CxContext.msgs.generateMsg(
													11030, 6, 
													CxMsgFormat.createParamList (attrName, name)));
		}
	}

    /**
     * Set the value of a named attribute to the given double.
     * setAttribute is called, and the value is passed as a String argument.
     *
     * @param attrName String
     * @param value double
     * @throws CollaborationException on InterchangeException thrown during a call to setAttribute().
     */
    public void set(String attrName, double value) throws CollaborationException {
		try {
            setAttribute(attrName, String.valueOf(value));
        } catch (InterchangeExceptions e) {
			throw new CollaborationException("AttributeException", 
													CxContext.msgs.generateMsg(
													11030, 6, 
													CxMsgFormat.createParamList (attrName, name)));
		}
	}

    /**
     * Set the value of a named attribute to the given boolean.
     * setAttribute() is called, and the value is passed as a String argument.
     *
     * @param attrName String
     * @param value boolean
     * @throws CollaborationException on InterchangeException thrown during a call to setAttribute().
     */
    public void set(String attrName, boolean value) throws CollaborationException {
		try {
            setAttribute(attrName, String.valueOf(value));
        } catch (InterchangeExceptions e) {
			throw new CollaborationException("AttributeException", 
													CxContext.msgs.generateMsg(
													11030, 6, 
												CxMsgFormat.createParamList (attrName, name)));
		}
	}


    /**
     * Set the value of the attribute at the given position to the given Object value.
     *
     * @param position int
     * @param value Object
     * @throws CollaborationException
     */
    public void set( int position, Object value )
        throws CollaborationException
    {
        try {
            setAttribute( position, value );
        } catch (InterchangeExceptions e) {
            throw new CollaborationException( "AttributeException",
                    CxContext.msgs.generateMsg(
                            11049, 6,
                            CxMsgFormat.createParamList(
                                new Integer(position).toString(), name)));
        }
    }

    /**
     * Set the value of the given attribute to the given Object value.
     * A BusObj value is stored by its content.
     *
     * @param attrName String
     * @param value Object
     * @throws CollaborationException
     */
    public void set(String attrName, Object value ) throws CollaborationException 	{
		try
        {
            setAttribute( attrName, value );
        }
        catch (InterchangeExceptions e)
        {
			throw new CollaborationException("AttributeException", 
												CxContext.msgs.generateMsg(
												11030, 6, 
												CxMsgFormat.createParamList (attrName, name)));
		}
	}

    /**
     * Copies the BusObj being passed as a parameter
     * into the BusObj where the method is actually used.
     *
     * @param copyFrom BusObj
     * @throws CollaborationException if the copy from business object is a null.
     */
    public void set(BusObj copyFrom) throws CollaborationException {
		if (copyFrom == null)
			throw new CollaborationException("ObjectException", 
													CxContext.msgs.generateMsg(
													11024, 6, 
													"set"));
        BusinessObject bo = copyFrom._getContent();
		// Only when this object's type name is BaseBusinessObject is the content replaced, by a
		// clone of the source. For every other type the existing content object stays in place,
		// and copy works on it.
		if (name.equals("BaseBusinessObject")) {
            content = (BusinessObject)bo.clone();
		}
		else {
			try {
				bo.copy(content);
				// A null or empty source verb leaves the current verb unchanged.
				if ((bo.getVerb()!=null)&&(!bo.getVerb().equals("")))
				{
					content.setVerb(bo.getVerb());
				}
			}
			catch(InterchangeExceptions ie) {
				throw new CollaborationException("AttributeException", ie.getMessage());
			}
		}
    }


    /**
     * Set the keys of the BusObj to the same values as the
     * keys of the given BusObj.
     *
     * @param fromObject    BusObj which is to contain the keys
     * @throws CollaborationException
     */
    public void setKeys(BusObj fromObject)
        throws CollaborationException
	{
        if (fromObject != null) {
            // Key attributes are listed from the source's spec and written by name into this
            // object. Non-key attributes are untouched, and a key name missing here raises the
            // attribute error.
            Enumeration attributeList
                = fromObject._getContent().getSpecFor().getAttributeList();

            while (attributeList.hasMoreElements()) {
                CxObjectAttr attr = (CxObjectAttr)attributeList.nextElement();
                if (attr.isKeyAttr()) {
					try {
                        content.setAttrValue(attr.getName(),
                            fromObject._getContent().getAttrValue(attr.getName()));
					}
					catch (InterchangeExceptions rie)
					{
						throw new CollaborationException("AttributeException", 
												CxContext.msgs.generateMsg(
												11030, 6, 
												CxMsgFormat.createParamList (attr.getName(), name)));
					}
                }
            }
        } else {
            throw new CollaborationException("ObjectException", CxContext.msgs.generateMsg( 11024, 6, "setKeys" ) ) ;        }
    }

    /**
     * Copies the given business object into this BusObj.
     * This method is a wrapper for the set method.
     *
     * @param copyFrom  BusObj whose contents are copied into the current object
     * @throws CollaborationException if the copy object is a null.
     */
    public void copy( BusObj copyFrom ) throws CollaborationException {
        set( copyFrom );
	}

    /**
     * Returns a copy of the current BusObj.
	 */
    public BusObj duplicate() throws CollaborationException {
		// Clone the business object and wrap it in a new BusObj
        BusinessObject clonedBusinessObject = (BusinessObject)content.clone();
        // The copy has its own cloned content and no consumer.
        return new BusObj(clonedBusinessObject);
	}


    /**
     * Determines if the object passed in as a parameter is equal to the
     * current business object.
     * Uses the _getContent.equalsContent method.
     * @param obj2
     */
    public boolean equals( Object obj2 ) {
        if ( !( obj2 instanceof BusObj ) ) return false;
        BusObj bo = ( BusObj )obj2 ;
		return _getContent().equalsContent(bo._getContent());
	}


    /**
     * Determines if the keys of the BusObj passed as a parameter are equivalent
     * to the keys of the current business object.
     *
     * @param obj2  BusObj whose keys are to be tested
     * @throws CollaborationException if the businessobject passed as parameter is a null.
     */
    public boolean equalKeys( BusObj obj2 ) throws CollaborationException {
        if( obj2 == null ) {
            throw new CollaborationException( "ObjectException",
                                                CxContext.msgs.generateMsg( 11024, 6, "equalKeys" ) );
        }
        return _getContent().equalKeys( obj2._getContent() );
    }

    /**
     * Determine whether an attribute is a key.
     *
     * @param attrName String
     * @return boolean
     * @throws CollaborationException
     */
    public boolean isKey(String attrName) throws CollaborationException {
		try {
            return getAttributeType(attrName).isKeyAttr();
		}
        catch (InterchangeExceptions e)
		{
			throw new CollaborationException("AttributeException", 
												CxContext.msgs.generateMsg(
												11030, 6, 
												CxMsgFormat.createParamList (attrName, name)));
        }
    }

    /**
     * Determine whether an attribute is required.
     *
     * @param attrName String
     * @return boolean
     * @throws CollaborationException
     */
    public boolean isRequired(String attrName) throws CollaborationException
	{
        try
		{
            return getAttributeType(attrName).isRequiredAttr();
		}
        catch (InterchangeExceptions e)
		{
			throw new CollaborationException( "AttributeException",
												CxContext.msgs.generateMsg(
												11030, 6, 
												CxMsgFormat.createParamList (attrName, name)));
        }
    }

	/**
	 * isBlank.
	 * Checks to see if the value of an attribute is empty (blank).
	 * If the string value of the atribute is empty, true is returned.
	 * All other values return false.
	 *
	 * @param attrName String
	 * @return boolean
	 */
    public boolean isBlank( String attrName ) throws CollaborationException {
        return checkAttrValue( attrName, 1 );
    }

	/**
	 * isNull.
	 * Checks to see if the value of an attribute is null.
	 * If the value of the atribute is null, true is returned.
	 * All other values return false.
	 *
	 * @param attrName String
	 * @return boolean
	 */
    public boolean isNull( String attrName ) throws CollaborationException
    {
        return checkAttrValue( attrName, 0 );
    }

    /**
     * Shared by isNull (checkFor 0) and isBlank (checkFor 1). Any other checkFor never returns
     * true.
     */
    public boolean checkAttrValue( String attrName, int checkFor ) throws CollaborationException
    {
        BusinessObject parentObject = content ;
        
        /* Use some string tokenizing to handle the field separation */
        StringTokenizer tokenizer = new StringTokenizer( attrName,
                                                                FIELD_SEPARATOR ) ;
        while( tokenizer.hasMoreTokens() )
        {
            String currentToken = tokenizer.nextToken() ;
            String currentAttributeName ;
            int subscript ;
            int subStart ;

            if ( ( subStart = currentToken.indexOf( SUBSCRIPT_START ) ) != -1 ) 
            {
                currentAttributeName = currentToken.substring( 0, subStart ) ;

                if ( currentAttributeName.length() == 0 ) {
                    throw new CollaborationException( "AttributeException",
                        CxContext.msgs.generateMsg( 11047, 6,
                            CxMsgFormat.createParamList( attrName, name ) ) ) ;
                }

                int subEnd ;
                if (    ( ( subEnd = currentToken.indexOf( SUBSCRIPT_END ) ) == -1 )
                     || ( subEnd <= subStart )
                     || ( !currentToken.endsWith( SUBSCRIPT_END ) ) )
                {
                    throw new CollaborationException( "AttributeException",
                        CxContext.msgs.generateMsg( 11047, 6,
                            CxMsgFormat.createParamList( attrName, name ) ) ) ;
                }

                subscript = Integer.parseInt( currentToken.substring(
                                                    subStart + 1, subEnd ) ) ;
			}
            else {
                currentAttributeName = currentToken ;
                subscript = SUBSCRIPT_NONE ;
			}


                /* Get the attribute type to see if this is an object type */
            CxObjectAttr currentAttributeType ;

            try {
                currentAttributeType = parentObject.getSpecFor().
                                        getAttribute( currentAttributeName ) ;
            }
            catch( CxObjectNoSuchAttributeException consae )
            {
                throw new CollaborationException( "AttributeException",
                                                consae.getMessage() ) ;
            }

            Object currentAttributeValue ;

            if ( currentAttributeType.isObjectType() )
            {
                    ///////////////////////////////////////////////////////////////////
                    //
                    // Get the contained BusinessObject
                    //
                    ///////////////////////////////////////////////////////////////////

                try
                {
                    currentAttributeValue =
                                parentObject.getAttrValue( currentAttributeName ) ;
                } catch( CxObjectNoSuchAttributeException consae )
                {
                        throw new CollaborationException( "AttributeException",
                                                        consae.getMessage() ) ;
                }

				// A missing object on the path counts as null for isNull and as not blank for
				// isBlank. "a.b" with "a" unset is therefore null, with no error.
				if (currentAttributeValue == null)
				{
					if (checkFor == 0)
						return true;
					else if(checkFor == 1)
						return false;
				}

                if ( currentAttributeType.isMultipleCard() )
                {
                    ///////////////////////////////////////////////////////////////////
                    //
                    // The contained BusinessObject must be retrieved out of the
                    // CxObjectContainer by getting the one at the given index
                    //
                    ///////////////////////////////////////////////////////////////////

                    if ( subscript == SUBSCRIPT_NONE )
                    {
                        // a multiple cardinality attribute without an index is not checked
                        return false;
                    }

                    try
                    {
                        currentAttributeValue =
                                parentObject.getAttrValue(
                                                currentAttributeName,
                                                subscript ) ;
					}
                    catch( CxObjectNoSuchAttributeException consae )
                    {
                            throw new CollaborationException( "AttributeException",
                                                    consae.getMessage() ) ;
                    }
					// An empty element at the given index is treated the same way as an unset
					// object above.
					if (currentAttributeValue == null)
					{
						if (checkFor == 0)
							return true;
						else if(checkFor == 1)
							return false;
					}
                }


                // The element or value reached must be a BusinessObject to descend into it.
                // Anything else is an invalid path.
                if ( !(currentAttributeValue instanceof BusinessObject) ) {
                    throw new CollaborationException( "AttributeException",
                                    CxContext.msgs.generateMsg( 11047, 6,
                                                        CxMsgFormat.createParamList( attrName, name ) ) ) ;
                }

                BusinessObject currentBO = ( BusinessObject )currentAttributeValue ;
                parentObject = currentBO ;
            }
            else
            {
                // A simple attribute must be the last token in the path.
                if ( tokenizer.hasMoreTokens() )
                {
                    throw new CollaborationException( "AttributeException",
                                        CxContext.msgs.generateMsg( 11047, 6,
                                                            CxMsgFormat.createParamList( attrName, name ) ) ) ;
                }
                try
                {
                    currentAttributeValue = parentObject.getAttrValue( currentAttributeName ) ;
                }
                catch( CxObjectNoSuchAttributeException consae )
                {
                        throw new CollaborationException( "AttributeException",
                                                    consae.getMessage() ) ;
                }

                if (checkFor == 0)
                {
                    return currentAttributeValue == null;
                } else if (checkFor == 1)
                {
                    // Blank means exactly the empty string. null and "   " are not blank.
                    return "".equals( currentAttributeValue );
                }

                return false;
			}
        }

        // Reached when the path has no tokens, such as "" or "..", since StringTokenizer skips
        // separators. Also reached when the path ends on an object that is set; such a path is
        // neither null nor blank here.
        return false;
    }

    /**
     * Determines whether the named attribute can be retrieved.
     *
     * @param attrName String
     * @return boolean true if get() succeeds for the attribute
     */
    public boolean exists( String attrName )
    {
        // Only a CollaborationException counts as absent. An attribute that exists but holds null
        // still exists.
        try {
            get( attrName );
            return true;
        } catch ( CollaborationException e ) {
            return false;
        }
    }


    /**
     * Performs a shallow equality test (equivalence).
     * That is only the top level attributes work is done, not the ones in the
     * level below.
     *
     * @param obj2
     * @throws CollaborationException thrown if the business object passed as a parameter is null.
     * @return boolean
     */
    public boolean equalsShallow( BusObj obj2 ) throws CollaborationException
    {
        if( obj2 == null )
        {
            throw new CollaborationException( "ObjectException",
                                                CxContext.msgs.generateMsg( 11024, 6, "equalsShallow" ) ) ;        }
        // Only top-level attributes are compared; nested objects are not descended into.
        return content.equalsShallow( obj2._getContent() ) ;
    }


    /**
     * Returns the content object for the business object.
     * The content is the wrapped BusinessObject.
     */
    public BusinessObject getContent()
    {
        return content ;
    }


    public FlowExecContext getFlowExecContext()
	{
		return content.getFlowContext();
	}

    public void setFlowExecContext(FlowExecContext flowCtx)
	{
		content.setFlowContext(flowCtx);
	}

    /**
	 * Set the current business object to be a delta business object (true or false)
     *
     * @param value boolean setting to be a delta business object
	**/
    public void setBoToDelta(boolean value)
	{
		content.setDelta(value);
	}

    /**
	 * Get the status of if this current business object is a delta business object
     *
     * @return boolean true if this business object is a delta business object
	**/
    public boolean isBoDelta()
	{
		return content.isDelta();
	}


    public boolean isRequiredServerBound( String attrName )
    throws CollaborationException
    {
        try
		{
            return getAttributeType(attrName).isRequiredServerBound();
		}
        catch (InterchangeExceptions e)
		{
			throw new CollaborationException("AttributeException", 
												CxContext.msgs.generateMsg(
												11030, 6, 
												CxMsgFormat.createParamList (attrName, name)));
		}
    }

    /**
	 * Sets the default values for the current business object's attributes.
	 *
	**/
	public void setDefaultAttrValues()
	{
		content.setDefaultAttrValues();
	}


    /**
	 * Return an Enumeration of all of the BusObjs in an attribute.
     * Return an Enumeration of all of the BusObjs in the ObjectList at a specified location.
	**/
    Enumeration _subObjs( String attrName ) throws CollaborationException {
        CxVector v = new CxVector();

        try {
            // Only multiple cardinality attributes are accepted, and a single object attribute is
            // an error. An unset one gives an empty enumeration.
            if ( !content.getAttrType(attrName).isMultipleCard() ) {
                throw new CollaborationException( "AttributeException",
                        CxContext.msgs.generateMsg( 11052, 6,
                                CxMsgFormat.createParamList( attrName, name ) ) ) ;
            }

            Object attr = getAttribute( attrName ) ;

            if ( attr == null ) {
                return v.elements() ;
            }

            Enumeration objectList
                = ((CxObjectContainer) attr).getObjectList() ;

            while ( objectList.hasMoreElements() ) {
                try {
                    BusinessObject bo = (BusinessObject)objectList.nextElement() ;
                    // Each wrapper shares its element with the container. Unlike get(), no locale
                    // is set on it.
                    v.addElement( new BusObj( bo ) ) ;
                } catch ( InterchangeExceptions ie )
                {
                    throw new CollaborationException( "SystemException",
                                                    ie.getMessage() ) ;
                }
            }

            return v.elements() ;
        } catch ( CollaborationException ce )
        {
            // Errors raised above pass through unchanged.
            throw ce ;
        } catch ( InterchangeExceptions e )
        {
            throw new CollaborationException( "AttributeException",
                    CxContext.msgs.generateMsg( 11030, 6,
                                        CxMsgFormat.createParamList( attrName, name ) ) ) ;
        }
    }

    /**
	 * Return an Enumeration of all of the top-level attribute names in this business object.
	 *
     *
     * @return Enumeration
	 * @throws CollaborationException
	**/
    Enumeration _attrNames() throws CollaborationException {
        CxVector v = new CxVector() ;

            // Get list of attributes
        Enumeration attributeList = content.getSpecFor().getAttributeList() ;

            // Add each attribute name to the vector
        while ( attributeList.hasMoreElements() )
        {
            CxObjectAttr attr = (CxObjectAttr) attributeList.nextElement() ;
            // Only top-level names are listed, in spec order.
            v.addElement( attr.getName() ) ;
        }

        return v.elements() ;
    }


	/**
	 *	This is an internal method used to set the consumer
	 *	of the business object.
	**/
    void _setConsumer(BusObjConsumer consumer)
	{
		this.consumer = consumer;
	}

	/* This is used internally to get the consumer */
    BusObjConsumer _getConsumer()
	{
		return consumer;
	}

	/* This is used internally to get the BusinessObject for a BusObj */
    public BusinessObject _getContent()
	{
		return content;
	}

    /**
     * Set the business object content equal to that supplied by another BusObj.
     * If the given BusObj is null, the content is set to null.
     * @param srcbo    BusObj which is to supply the new content
     * @throws CollaborationException
     */
    public void setContent( BusObj srcbo ) throws CollaborationException {
        if ( srcbo == null )  {
            // No copy is made; both wrappers then share one BusinessObject. A null source leaves
            // this wrapper with no content.
            content = null ;
        } else {
            content = srcbo.getContent() ;
        }
    }



	/**
	 *	This is an internal API for setting the defined business object
	**/
	public void _setContent(BusinessObject _content) throws CollaborationException
	{
		// Unlike setContent, a null content is refused here.
		if (_content == null)
		{
			throw new CollaborationException("ObjectException", CxContext.msgs.generateMsg(11024, 6, "_setContent"));
		}
        content = _content;
	}


	/**
	**	This is an internal API for setting the Verb of a defined business object.
	**/
	public void _setVerb(String verb) throws CollaborationException
	{
		try
		{
			content.setVerb(verb);
        }
        catch (InterchangeExceptions e)
		{
			throw new CollaborationException("ObjectException", e.getMessage());
		}
	}

	/**
	**	This is an API for setting the Verb of a defined business object.
	**/
	public void setVerb( String verb ) throws CollaborationException
	{
		// Same as _setVerb; an invalid verb surfaces as an ObjectException.
		_setVerb( verb ) ;
	}


    /**
     * This method returns the value of an attribute given its position in the spec.
     *
     * @param index    The attribute's position within the list of parameters
     * @throws CollaborationException
     */
	public final Object getAttribute( int index )
	 throws CollaborationException
	{
        BusinessObject curObject = content;

        CxStringBuffer totalName = new CxStringBuffer(30);
        Object attribute = null;

		try {
            // Works on the top level only. No path or subscript handling applies, and an index
            // that does not exist raises the position error.
            attribute = curObject.getAttrValue( index ) ;
		} catch (CxObjectNoSuchAttributeException e) {
			throw new CollaborationException( "AttributeException",
                    CxContext.msgs.generateMsg( 11049, 6,
                        CxMsgFormat.createParamList( new Integer( index ).toString(), name ) ) ) ;
		}

        return attribute;
    }

    /**
     * This method returns the value of an attribute given its name.
     *
     * The format of multilevel attribute names is "attribute1.attribute2.attribute3",
     * where a name may carry an index, e.g. "attribute1[0]".
     *
     * @param   attrName    The attribute's name
     * @return a BusinessObject instance on complex types, else the value of
     *         simple types; null if an intermediate object is missing.
     * @throws CollaborationException
     */
	private final Object getAttribute(
    	String attrName )
		throws CollaborationException, InterchangeExceptions
    {
        CxStringBuffer totalName = new CxStringBuffer(30);
        BusinessObject curObject = content;				//Traverse the next child in the name
        String fieldName = null;                        // a single field name
        Object attribute = null;
        String name = null;
        int   tokenCount = 0;
        int subStart ;
        int subscript = SUBSCRIPT_NONE ;

        // Use some string tokenizing to handle the field separation
        StringTokenizer st = new StringTokenizer( attrName, FIELD_SEPARATOR ) ;
        while ( st.hasMoreTokens() ) {

			fieldName  = name = st.nextToken();

            // Once a level after the first resolves to null, the walk stops and null is returned
            // rather than an error. "a.b.c" with "a" unset gives null, and so does a path whose
            // last attribute is unset.
            if ((attribute == null) && (tokenCount >= 1)) break;


            // A non-object value in the middle of the path is an error, not null. For example,
            // "price.x" where "price" holds a String fails here.
            if ( attribute != null )
            {

                if ( attribute instanceof BusinessObject )
                {
                    curObject = (BusinessObject)attribute;      //Traverse down the chain
                }
                else
                {
                    String tname = fieldName;
                    throw new CollaborationException( "AttributeException",
                        CxContext.msgs.generateMsg( 11046, 6,
                            CxMsgFormat.createParamList(
                                tname, totalName.toString(), this.name, tname ) ) ) ;
                }

            }

            // can we traverse to the current object
            //
            if ( ( subStart = fieldName.indexOf( SUBSCRIPT_START ) ) != -1 )
            {
                name = fieldName.substring( 0, subStart ) ;

                if ( name.length() == 0 )
                {
                    throw new CollaborationException( "AttributeException",
                        CxContext.msgs.generateMsg( 11047, 6,
                                    CxMsgFormat.createParamList( fieldName, this.name ) ) ) ;
                }

                int subEnd ;
                if (    ( ( subEnd = fieldName.indexOf( SUBSCRIPT_END ) ) == -1 )
                     || ( subEnd <= subStart )
                     || ( !fieldName.endsWith( SUBSCRIPT_END ) ) )
                {
                    throw new CollaborationException( "AttributeException",
                        CxContext.msgs.generateMsg( 11047, 6,
                            CxMsgFormat.createParamList( fieldName, this.name ) ) ) ;
                }

                subscript = Integer.parseInt(
                                fieldName.substring( subStart + 1, subEnd ) ) ;
			}
            else
            {
                subscript = SUBSCRIPT_NONE ;
			}

            // Collects the tokens walked so far, used only for the message raised when the path
            // runs through a non-object value.
            totalName.append( fieldName ) ;

            // Without a subscript the attribute's value itself comes back; get() wraps a container
            // into a BusObjArray. With a subscript, the element at that index comes back.
            attribute = ( subscript == SUBSCRIPT_NONE )
                            ? curObject.getAttrValue( name )
                            : curObject.getAttrValue( name, subscript ) ;

			tokenCount++;
		}

        totalName = null;

        return attribute;
    }


    /**
     * This method returns the attribute type given the attribute's name.
     *
     * The format of multilevel attribute names is "attribute1.attribute2.attribute3".
     *
     * @param   attrName    The attribute's name
     * @return CxObjectAttr    The attribute type for the named attribute
     * @throws CollaborationException
     */
    public final CxObjectAttr _getAttributeType(
    	String attrName )
		throws CollaborationException, InterchangeExceptions
    {
    	return getAttributeType( attrName ) ;
    }

    private final CxObjectAttr getAttributeType(
    	String attrName )
		throws CollaborationException, InterchangeExceptions
    {
        CxStringBuffer totalName = new CxStringBuffer(30);
        BusinessObject curObject = content;				//Traverse the next child in the name
        String fieldName;
        Object attribute = null;
        String name = null;
        int subStart;
        int subscript = SUBSCRIPT_NONE;

        // StringTokenizer raises NullPointerException on a null string. Checking first turns that
        // into an attribute error naming this object.
        if ( attrName == null )
        {
            throw new CollaborationException( "AttributeException",
                        CxContext.msgs.generateMsg( 11047, 6,
                            CxMsgFormat.createParamList( NULL_ATTRIBUTE_SPECIFICATION, this.name ) ) ) ;
        }

        // Use some string tokenizing to handle the field separation
        StringTokenizer st = new StringTokenizer( attrName, FIELD_SEPARATOR ) ;
        while ( st.hasMoreTokens() )
        {

			name  = fieldName = st.nextToken();

            // The same descent rule as getAttribute applies: a value reached mid-path must be a
            // BusinessObject, or the walk fails.
            if ( attribute != null )
            {

                if ( attribute instanceof BusinessObject )
                {
                    curObject = (BusinessObject)attribute ;      //Traverse down the chain
                }
                else
                {
                    String tname = fieldName;
                    throw new CollaborationException( "AttributeException",
                        CxContext.msgs.generateMsg( 11046, 6,
                                    CxMsgFormat.createParamList( tname, totalName.toString(), this.name, tname ) ) ) ;
                }
            }

            if ( ( subStart = fieldName.indexOf( SUBSCRIPT_START ) ) != -1 )
            {
                name = fieldName.substring( 0, subStart ) ;

                if ( name.length() == 0 )
                {
                    throw new CollaborationException( "AttributeException",
                        CxContext.msgs.generateMsg( 11047, 6,
                            CxMsgFormat.createParamList( fieldName, name ) ) ) ;
                }

                int subEnd ;
                if (    ( ( subEnd = fieldName.indexOf( SUBSCRIPT_END ) ) == -1 )
                     || ( subEnd <= subStart )
                     || ( !fieldName.endsWith( SUBSCRIPT_END ) ) )
                {
                    throw new CollaborationException( "AttributeException",
                        CxContext.msgs.generateMsg( 11047, 6,
                            CxMsgFormat.createParamList( fieldName, name ) ) ) ;
                }

                subscript = Integer.parseInt(
                                fieldName.substring( subStart + 1, subEnd ) ) ;
			}
            else
            {
                subscript = SUBSCRIPT_NONE ;
            }

            totalName.append( fieldName );

            attribute = ( subscript == SUBSCRIPT_NONE )
                            ? curObject.getAttrValue( name )
                            : curObject.getAttrValue( name, subscript ) ;

                // use an empty object of the attribute's type so the path can be followed
			if ( attribute == null ) {
                CxObjectAttr tempType = curObject.getAttrType( name ) ;

                if ( tempType.isObjectType() )
                {
                    // The empty object only lets the walk continue into its type, so
                    // "address.city" can be typed even when no address is set. It is never stored
                    // into this object.
                    attribute = new BusinessObject( tempType.getTypeName() ) ;
                }
            }
		}

        totalName = null;

        // The type is read from the last object reached, by the bare name without subscript.
        // "items[2]" therefore reports the type of the "items" attribute.
        return curObject.getAttrType( name ) ;
    }

    /*
	 * Used to set an attribute's value, given its position and a value.
     *
     * @param position The attribute's position within the list of parameters
     * @param value    An object with the data
    */
	private final void setAttribute( int position, Object value)
		throws CollaborationException, InterchangeExceptions
	{
		content.setAttrValue( position, value ) ;
	}

	/*
	 * Used to set an attribute's value, given its name and a value.
     *
     * The format of multilevel attribute names is "attribute1.attribute2.attribute3".
	 *
	 * The last name may carry an index, e.g. "foo.child[n]".
     *
     * @param   attrName    The attribute's name
     * @param   value   An object with the data
	*/
	private final void setAttribute( String attrName, Object value)
		throws CollaborationException, InterchangeExceptions
	{
		int i;
		BusinessObject tempObj;
		String fieldName;

		// Find the parent object (the last token is removed)
		if ( ( i = attrName.lastIndexOf( FIELD_SEPARATOR ) ) !=  -1 )
		{
			// The parent path must lead to an object attribute, because the value is cast to
			// BusinessObject.
			tempObj = (BusinessObject)getAttribute( attrName.substring( 0, i ) ) ;
            fieldName = attrName.substring( i + 1 ) ;
		}
		else
		{
			fieldName = attrName;
            tempObj = content;
		}

		// A null parent means an intermediate object on the path is unset. set() fails here
		// instead of creating it; setWithCreate is the creating form.
		if ( tempObj == null )
		{
			throw new CollaborationException( "AttributeException",
                    CxContext.msgs.generateMsg( 11046, 6,
                        CxMsgFormat.createParamList( fieldName, attrName.substring( 0, i ), name, attrName.substring(0,i) )	) );
		}

		Object valContent;

		// A BusObj is unwrapped, so the underlying BusinessObject is stored and shared by
		// reference. Every other value, BusObjArray included, is passed on as given.
		if (value instanceof BusObj)
		{
			valContent = ((BusObj)value)._getContent();
		}
		else
		{
			valContent = value;
		}

		int subStart ;
		if ( ( subStart = fieldName.indexOf( SUBSCRIPT_START ) ) != -1 ) {
			String objName = fieldName.substring( 0, subStart ) ;

			if ( objName.length() == 0 ) {
				throw new CollaborationException( "AttributeException",
					CxContext.msgs.generateMsg( 11046, 6,
						CxMsgFormat.createParamList( fieldName, name ) ) ) ;
			}

			int subEnd ;
			if (    ( ( subEnd = fieldName.indexOf( SUBSCRIPT_END ) ) == -1 )
				 || ( subEnd <= subStart )
				 || ( !fieldName.endsWith( SUBSCRIPT_END ) ) )
			{
				throw new CollaborationException( "AttributeException",
						CxContext.msgs.generateMsg( 11046, 6,
							CxMsgFormat.createParamList( fieldName, name ) ) ) ;
			}

			int subscript = Integer.parseInt(
								fieldName.substring( subStart + 1, subEnd ) ) ;

			// With a subscript, one element of a multiple cardinality attribute is set rather than
			// the whole attribute.
			tempObj.setAttrValue( objName, subscript, valContent ) ;
		}
		else
		{
			tempObj.setAttrValue( fieldName, valContent ) ;
		}
    }





    /**
     * Determines if the passed in data can be used to set the given attribute.
     * BusObj, BusObjArray and String values are checked by their own methods;
     * null is valid, any other type is not.
     *
     * @param attrName String the name of the attribute to 
     *                 compare against for type check validity
     *
     * @param value Object the object value type checking is to be done on
     *
     * @return boolean if the given type is valid for setting into the attribute
     *
     */
    public boolean validData( String attrName, Object value ) throws CollaborationException {
        // Dispatch is by runtime type. A boxed number or a DtpDate passed as Object is not valid
        // here, even though typed overloads exist for them.
        if ( value == null )
        {
            return true;
        }
        else if ( value instanceof BusObj )
        {
            return validData( attrName, (BusObj)value ) ;
        }
        else if ( value instanceof BusObjArray )
        {
            return validData( attrName, (BusObjArray)value ) ;
        }
        else if ( value instanceof String )
        {
            return validData( attrName, (String)value ) ;
        }
        else
        {
            return false;
        }
    }

    /**
     * Determines if the passed in BusObj can be used to set the given attribute.
     * The type names are compared, ignoring case.
     *
     * @param  attrName String the name to match against as the destination object
     * @param  value    BusObj the object being passed in
     *
     * @return boolean, true on a match of the type,
     *                  false on a non-match of the type
     *
     */
    public boolean validData( String attrName, BusObj value ) throws CollaborationException {
        if ( value == null )
        {
            return true; // nulls are valid destinations.
        }

        try {
            // The attribute's type name is compared with the value's type ignoring case. The type
            // resolves even when objects on the path are unset.
            return getAttributeType( attrName ).getTypeName().equalsIgnoreCase( value.getType() ) ;
        } catch (InterchangeExceptions e ) {
        throw new CollaborationException( "AttributeException",
        CxContext.msgs.generateMsg( 11030, 6, CxMsgFormat.createParamList(attrName,name)));
        }
    }

    /**
     * Determines if the passed in BusObjArray can be used to set the given attribute, ('value' to attrName)
     *
     * The attribute must have the same object type as the array and
     * multiple cardinality.
     *
     * @param attrName String, name of attribute to match against,
     *                 (special note, this attribute MUST be multi-card, else false returned.)
     *
     * @param value BusObjArray object type must match with value at given attrName location AND attribute must be multi-card.
     *
     * @return boolean, true on a match of the type,
     *                  false on a non-match of the type
     */
    public boolean validData( String attrName, BusObjArray value ) throws CollaborationException {
        if ( value == null ) {
            return true; // nulls are valid destinations.
        }

		CxObjectAttr attrType;

        try {
			attrType = getAttributeType( attrName );
        } catch (InterchangeExceptions e ) {
        throw new CollaborationException( "AttributeException",
        CxContext.msgs.generateMsg( 11030, 6, CxMsgFormat.createParamList(attrName,name)));
        }

        String arrayType = value._getContainer().getTheSpec().getName();

        // Both conditions must hold: matching type name and multiple cardinality.
        return    attrType.getTypeName().equalsIgnoreCase( arrayType )
               && attrType.isMultipleCard() ;
    }

    /**
     * Determines if a given String can be used to set a given attribute name, ('value' to attrName)
     *
     * For numeric and boolean attributes the String must be convertible;
     * complex types return false.
     *
     * @param attrName String, name of attribute to match against,
     *                 (special note, this attribute MUST be a primitive type, else false returned.)
     *
     * @param value String
     *
     * @return boolean, true on a match of the type,
     *                  false on a non-match of the type
     */
    public boolean validData( String attrName, String value ) throws CollaborationException {
        if ( value == null )
        {
            return true; // nulls are valid destinations.
        }

		int attrType;

        try {
			attrType = getAttributeType( attrName ).getTypeNum();
        } catch (InterchangeExceptions e ) {
        throw new CollaborationException( "AttributeException",
        CxContext.msgs.generateMsg( 11030, 6, CxMsgFormat.createParamList(attrName,name)));
		}

        boolean result;

        // Codes 5, 6 and 7 accept any String unchecked. Codes 1 to 4 accept it only if the
        // matching DtpDataConversion call succeeds. Any other code gives false.
        switch ( attrType ) {

        case 5 :
        {
            result = true;
            break;
        }
        case 7 :
        {
            result = true;
            break;
        }
        case 6 :
        {
            result = true;
            break;
        }
		case 1 :
		{
			try {
				// Any exception from a conversion counts as not convertible, not just a format
				// error.
				DtpDataConversion.toPrimitiveBoolean( value );
				result = true;
            } catch ( Exception e ) {
                result = false;
            }
            break;
        }
		case 2 :
		{
			try {
				DtpDataConversion.toPrimitiveInt( value );
				result = true;
            } catch ( Exception e ) {
                result = false;
            }
            break;
        }
        case 3 :
		{
            try {
				DtpDataConversion.toPrimitiveFloat( value );
				result = true;
            } catch ( Exception e ) {
                result = false;
            }
            break;
        }
		case 4 :
        {
            try {
				DtpDataConversion.toPrimitiveDouble( value );
				result = true;
            } catch ( Exception e ) {
                result = false;
            }
            break;
        }
		default:
		{
			result = false;  // for complex types
		}
        }
        return result;
    }

    /**
     * Determines if a given Date can be used to set a given attribute name, ('value' to attrName)
     *
     * @param  attrName String, name of attribute to match against,
     *         ( special note, this attribute MUST be a primitive type, else false returned.)
     *
     * @param  value DtpDate
     *
     * @return boolean, true on a match of the type,
     *                  false on a non-match of the type
     */
    public boolean validData( String attrName, DtpDate value ) throws CollaborationException {
		int attrType;

        try {
			attrType = getAttributeType( attrName ).getTypeNum();
        } catch (InterchangeExceptions e ) {
        throw new CollaborationException( "AttributeException",
        CxContext.msgs.generateMsg( 11030, 6, CxMsgFormat.createParamList(attrName,name)));
		}

        boolean result;

        // There is no null shortcut here; a null date is judged by the attribute's type alone.
        // Only codes 5, 6 and 7 accept a date.
        switch ( attrType ) {

        case 1 :
        {
            result = false;
            break;
        }
        case 2 :
        {
            result = false;
            break;
        }
        case 3 :
        {
            result = false;
            break;
        }
        case 4 :
        {
            result = false;
            break;
        }
        case 6 :
        {
            result = true;
            break;
        }
        case 5 :
        {
            result = true;
            break;
        }
        case 7 :
        {
            result = true;
            break;
        }
        default:
        {
            result = false;  // else a complex type specName
        }
        }
        return result;
    }

    /**
     * Determines if a given long can be used to set a given attribute name, ('value' to attrName)
     *
     * @param  attrName String, name of attribute to match against,
     *         ( special note, this attribute MUST be a primitive type, else false returned.)
     *
     * @param  value long
     *
     * @return boolean, true on a match of the type,
     *                  false on a non-match of the type
     */
    public boolean validData( String attrName, long value ) throws CollaborationException {
		int attrType;

        try {
			attrType = getAttributeType( attrName ).getTypeNum();
        } catch (InterchangeExceptions e )
        {
			throw new CollaborationException( "AttributeException",
					CxContext.msgs.generateMsg(	11030, 6, CxMsgFormat.createParamList(attrName,name)));
		}

        boolean result;

        // Code 2 accepts the long only if the int conversion raises no RuntimeException. Codes 3
        // and 4 are checked the same way. Code 6 rejects, while 5 and 7 accept.
        switch ( attrType )
        {
		case 1 :
		{
			result = false;
            break;
        }
		case 2 :
        {
			try
            {
				DtpDataConversion.toPrimitiveInt( value );
				result = true;
            }
            catch ( RuntimeException e )
            {
                result = false;
            }
            break;
        }
		case 3 :
        {
            try
            {
				DtpDataConversion.toPrimitiveFloat( value );
				result = true;
            }
            catch ( RuntimeException e )
            {
                result = false;
            }
            break;
        }
		case 4 :
        {
            try
            {
				DtpDataConversion.toPrimitiveDouble( value );
				result = true;
            }
            catch ( RuntimeException e )
            {
                result = false;
            }
            break;
        }
		case 6 :
        {
            result = false;
            break;
        }
        case 5 :
        {
            result = true;
            break;
        }
        case 7 :
        {
            result = true;
            break;
        }
        default:
        {
            result = false;  // else a complex type
        }
        }
        return result;
    }

    /**
     * Determines if a given int can be used to set a given attribute name, ('value' to attrName)
     *
     * @param  attrName String, name of attribute to match against,
     *         ( special note, this attribute MUST be a primitive type, else false returned.)
     *
     * @param  value int
     *
     * @return boolean, true on a match of the type,
     *                  false on a non-match of the type
     */
    public boolean validData( String attrName, int value ) throws CollaborationException {
		int attrType;

        try {
			attrType = getAttributeType( attrName ).getTypeNum();
        } catch (InterchangeExceptions e ) {
        throw new CollaborationException( "AttributeException",
        CxContext.msgs.generateMsg( 11030, 6, CxMsgFormat.createParamList(attrName,name)));
		}

        boolean result;

        // Code 2 takes an int directly. Codes 3 and 4 depend on the conversion succeeding. Codes 1
        // and 6 reject.
        switch ( attrType ) {

        case 1 :
        {
            result = false;
            break;
        }
        case 2 :
        {
            result = true;
            break;
        }
        case 3 :
        {
            try {
				DtpDataConversion.toPrimitiveFloat( value );
				result = true;
            } catch ( RuntimeException e ) {
                result = false;
            }
            break;
        }
        case 4 :
        {
            try {
				DtpDataConversion.toPrimitiveDouble( value );
				result = true;
            } catch ( RuntimeException e ) {
                result = false;
            }
            break;
        }
        case 6 :
        {
            result = false;
            break;
        }
        case 5 :
        {
            result = true;
            break;
        }
        case 7 :
        {
            result = true;
            break;
        }
        default:
        {
            result = false;  // else a complex type
        }
        }
        return result;
    }

    /**
     * Determines if a given double can be used to set a given attribute name, ('value' to attrName)
     *
     * @param  attrName String, name of attribute to match against,
     *         ( special note, this attribute MUST be a primitive type, else false returned.)
     *
     * @param  value double
     *
     * @return boolean, true on a match of the type,
     *                  false on a non-match of the type
     */
    public boolean validData( String attrName, double value ) throws CollaborationException {
		int attrType;

        try {
			attrType = getAttributeType( attrName ).getTypeNum();
        } catch (InterchangeExceptions e ) {
        throw new CollaborationException( "AttributeException",
        CxContext.msgs.generateMsg( 11030, 6, CxMsgFormat.createParamList(attrName,name)));
		}

        boolean result;

        // Code 4 takes a double directly, while codes 2 and 3 depend on the conversion succeeding.
        switch ( attrType ) {

        case 1 :
        {
            result = false;
            break;
        }
        case 2 :
        {
            try {
				DtpDataConversion.toPrimitiveInt( value );
				result = true;
            } catch ( RuntimeException e ) {
                result = false;
            }
            break;
        }
        case 3 :
        {
            try {
				DtpDataConversion.toPrimitiveFloat( value );
				result = true;
            } catch ( RuntimeException e ) {
                result = false;
            }
            break;
        }
        case 4 :
        {
            result = true;
            break;
        }
        case 6 :
        {
            result = false;
            break;
        }
        case 5 :
        {
            result = true;
            break;
        }
        case 7 :
        {
            result = true;
            break;
        }
        default:
        {
            result = false;  // else a complex type
        }
        }
        return result;
    }

    /**
     * Determines if a given float can be used to set a given attribute name, ('value' to attrName)
     *
     * @param  attrName String, name of attribute to match against,
     *         ( special note, this attribute MUST be a primitive type, else false returned.)
     *
     * @param  value float
     *
     * @return boolean, true on a match of the type,
     *                  false on a non-match of the type
     */
    public boolean validData( String attrName, float value ) throws CollaborationException {
		int attrType;

        try {
			attrType = getAttributeType( attrName ).getTypeNum();
        } catch (InterchangeExceptions e )
        { throw new CollaborationException( "AttributeException",
        CxContext.msgs.generateMsg( 11030, 6, CxMsgFormat.createParamList(attrName,name))); }

        boolean result;

        switch ( attrType ) {

        case 1 :
        {
            result = false;
            break;
        }
        case 2 :
        {
            try {
				DtpDataConversion.toPrimitiveInt( value );
				result = true;
            } catch ( RuntimeException e ) {
                result = false;
            }
            break;
        }
        case 3 :
        {
            result = true;
            break;
        }
        case 4 :
        {
            result = true;
            break;
        }
        case 6 :
        {
            result = false;
            break;
        }
        case 5 :
        {
            result = true;
            break;
        }
        case 7 :
        {
            result = true;
            break;
        }
        default:
        {
            result = false;  // else a complex type
		}
        }
        return result;
    }

    /**
     * Determines if a given boolean can be used to set a given attribute name, ('value' to attrName)
     *
     * @param  attrName String, name of attribute to match against,
     *         ( special note, this attribute MUST be a primitive, else false returned.)
     *
     * @param  value boolean
     *
     * @return boolean, true on a match of the type,
     *                  false on a non-match of the type
     */
    public boolean validData( String attrName, boolean value ) throws CollaborationException {
		int attrType;

        try {
			attrType = getAttributeType( attrName ).getTypeNum();
        } catch (InterchangeExceptions e ) {
			throw new CollaborationException( "AttributeException",
						CxContext.msgs.generateMsg(	11030, 6, CxMsgFormat.createParamList(attrName,name)));
		}

        boolean result;

        // Only codes 1, 5 and 7 accept a boolean.
        switch ( attrType ) {

        case 6 :
        {
            result = false;
            break;
        }
        case 1 :
        {
            result = true;
            break;
        }
        case 2 :
        {
            result = false;
            break;
        }
        case 3 :
        {
            result = false;
            break;
        }
        case 4 :
        {
            result = false;
            break;
        }
        case 5 :
        {
            result = true;
            break;
        }
        case 7 :
        {
            result = true;
            break;
        }
        default:
        {
            result = false;
        }
        }
        return result;
    }


    /**
     * clear all of the attributes
     */
    public void clear()
	{
		// Get the business object and tell it to clear itself
		BusinessObject bo = _getContent();
		// content can be null after setContent(null), so this skips clearing instead of failing.
		if( bo != null ) bo.clear();
	}

	/*
	 * Used to set an attribute's value, given its name and a value,
     * creating any missing intermediate objects.
     * The value must be a String, BusObj, BusObjArray or DtpDate.
	 *
     * The format of multilevel attribute names is "attribute1.attribute2.attribute3".
	 *
	 * @param	attrName	String	name to use associated with the attribute
     * @param value Object used to set the given value
	 *
	**/
	public final void setWithCreate(String attrName, Object value)
	 throws CollaborationException
	{
		if(value == null) { _setAttributeWithCreate(attrName, value); return; }  // sets the attribute to null
		// Each supported type goes to its typed overload. Any other type, boxed numbers included,
		// raises the unsupported type error naming the value's class, the path and this type.
		if ( value instanceof String ) setWithCreate( attrName, (String)value ) ;
        else if ( value instanceof BusObj ) setWithCreate( attrName, (BusObj)value ) ;
        else if ( value instanceof BusObjArray ) setWithCreate( attrName, (BusObjArray)value ) ;
        else if ( value instanceof DtpDate ) setWithCreate( attrName, (DtpDate)value ) ;
        else
        {
            throw new CollaborationException( "AttributeException",
                                             CxContext.msgs.generateMsg( 11018, 6,
                                                                         value == null ? "null" : value.getClass().getName(),
                                                                         attrName, getType() ) ) ;
        }
    }

    /**
     * Set the given type or value into the given attribute.
     *
     * @param attrName name to associate with the attribute
     * @param value    value to set
     * @throws CollaborationException creation error
     */
    public final void setWithCreate(String attrName, BusObjArray value) throws CollaborationException {
        if ( value != null ) {
            // Only the underlying container is stored, not the BusObjArray wrapper. The container
            // is shared, so later changes through the array show in this tree.
            CxObjectContainer arrayContainer = value._getContainer();

            _setAttributeWithCreate( attrName, arrayContainer ) ;

                // attach the parent
            if ( arrayContainer != null ) {
                arrayContainer.setParent( content ) ;
            }
        }
        else {
            _setAttributeWithCreate(attrName, value);
        }
    }

    /**
     * Set the given type or value into the given attribute.
     *
     * @param attrName name to associate with the attribute
     * @param value    value to set
     * @throws CollaborationException creation error
     */
    public final void setWithCreate(String attrName, BusObj value) throws CollaborationException {
		if (value != null) {
            // The content is stored by reference, so later changes through value show in this
            // tree. The parent is attached after the store succeeds.
            BusinessObject businessObject = value.getContent();

            _setAttributeWithCreate(attrName, businessObject) ;

                // attach the parent
			if(businessObject != null) {
				businessObject.setParent(content);
			}
		} else {
            _setAttributeWithCreate(attrName, value);
		}
	}

    /**
     * Set the given attribute with the given value.
     *
     * @param attrName name to associate with the attribute
     * @param value    string value
     * @throws CollaborationException creation error
     */
    public final void setWithCreate(String attrName, String value)
        throws CollaborationException
    {
        _setAttributeWithCreate(attrName, value);
    }

    /**
     * Set the given attribute with the given value.
     *
     * @param attrName name to associate with the attribute
     * @param value    value to set
     * @throws CollaborationException creation error
     */
    public final void setWithCreate(String attrName, DtpDate value) throws CollaborationException {
		// The date is stored as its string form.
		_setAttributeWithCreate(attrName, String.valueOf(value));
	}

    /**
     * Set the given attribute with the given value.
     *
     * @param attrName name to associate with the attribute
     * @param value    value to set
     * @throws CollaborationException creation error
     */
    public final void setWithCreate(String attrName, long value) throws CollaborationException {
		// Numbers and booleans are stored as text. For example, 5 becomes "5", 0.1f becomes "0.1",
		// and true becomes "true", which getBoolean reads back.
		_setAttributeWithCreate(attrName, String.valueOf(value));
	}
 
	/**
     * Set the given attribute with the given value.
     *
     * @param attrName name to associate with the attribute
     * @param value    value to set
     * @throws CollaborationException creation error
     */
    public final void setWithCreate(String attrName, int value) throws CollaborationException {
		_setAttributeWithCreate(attrName, String.valueOf(value));
	}

    /**
     * Set the given attribute with the given value.
     *
     * @param attrName name to associate with the attribute
     * @param value    value to set
     * @throws CollaborationException creation error
     */
    public final void setWithCreate(String attrName, double value) throws CollaborationException {
		_setAttributeWithCreate(attrName, String.valueOf(value));
	}

    /**
     * Set the given attribute with the given value.
     *
     * @param attrName name to associate with the attribute
     * @param value    value to set
     * @throws CollaborationException creation error
     */
    public final void setWithCreate(String attrName, float value) throws CollaborationException {
		_setAttributeWithCreate(attrName, String.valueOf(value));
	}

    /**
     * Set the given attribute with the given value.
     *
     * @param attrName name to associate with the attribute
     * @param value    value to set
     * @throws CollaborationException creation error
     */
    public final void setWithCreate(String attrName, boolean value) throws CollaborationException {
		_setAttributeWithCreate(attrName, String.valueOf(value));
	}

    /**
     * Set the given attribute with the given value, creating any missing
     * intermediate objects.
     *
     * @param attrName name to associate with the attribute which is to be created
     * @param value    the object to be assigned
     * @throws CollaborationException creation error
     */
    public final void _setAttributeWithCreate( String attrName, Object value )
        throws CollaborationException
    {
        // Same path rules as set(), except that missing objects on the path are created instead of
        // failing.
        parseAndSetBusObj( attrName, value, false ) ;
    }

    /**
     * returns the locale used with the business object
     * @return Locale
     */
    public Locale getLocale()
    {
        // Reads the locale from the content, so wrappers that share content share the locale.
        return content.getLocale();
    }

    /**
     * sets the locale used with the business object
     * @param locale Locale
     */
    public void setLocale( Locale locale )
    {
        content.setLocale( locale );
    }

    /**
     * Set the verb of the object at the location specified, creating any missing objects on the path.
     * @param attrName name of the object attribute whose verb is set
     * @param verb the verb for the business object
     * @throws CollaborationException creation error
     */
    public final void setVerbWithCreate( String attrName, String verb )
        throws CollaborationException
    {
        // For "a.b", "a" and "b" are created if unset, then the verb is set on "b". The path must
        // end on an object attribute.
        parseAndSetBusObj( attrName, verb, true ) ;
    }

    /**
     * Internal method for doing the actual reference creation.
     *
     * Walks the attribute path, creating missing objects along the way.
     * For multiple cardinality attributes on the path an index must be given.
     * At the end of the path either the value is set, or, if doVerbSet is true,
     * the verb of the last object is set; a verb can only be set on an object attribute.
     *
     * @param attrName the name to associate with the attribute which is to be created
     * @param value the object to be assigned, or the verb
     * @param doVerbSet boolean true if we want to do a set verb, false otherwise
     * @throws CollaborationException creation error
     */
    private void parseAndSetBusObj( String attrName, Object value, boolean doVerbSet )
        throws CollaborationException
    {
        // The walk starts at the root content. parentObject always holds the object in which the
        // next token is looked up.
        BusinessObject parentObject = content ;

        int subStart ;
        int subscript = SUBSCRIPT_NONE ;
        String currentAttributeName ;

        // Use some string tokenizing to handle the field separation
        StringTokenizer tokenizer = new StringTokenizer( attrName, FIELD_SEPARATOR ) ;

        while ( tokenizer.hasMoreTokens() ) {
            String currentToken = tokenizer.nextToken() ;

            // A token is either "name" or "name[n]", and "]" must close the token. "[2]" (empty
            // name), "a[2" (no close), "a]2[" (close before open) and "a[2]x" (not ending in "]")
            // are all rejected.
            if ( ( subStart = currentToken.indexOf( SUBSCRIPT_START ) ) != -1 ) {
                currentAttributeName = currentToken.substring( 0, subStart ) ;

                if ( currentAttributeName.length() == 0 ) {
                    throw new CollaborationException( "AttributeException",
                        CxContext.msgs.generateMsg( 11047, 6,
                            CxMsgFormat.createParamList( attrName, name ) ) ) ;
                }

                int subEnd ;
                if (    ( ( subEnd = currentToken.indexOf( SUBSCRIPT_END ) ) == -1 )
                     || ( subEnd <= subStart )
                     || ( !currentToken.endsWith( SUBSCRIPT_END ) ) )
                {
                    throw new CollaborationException( "AttributeException",
                        CxContext.msgs.generateMsg( 11047, 6,
                            CxMsgFormat.createParamList( attrName, name ) ) ) ;
                }

                // Worked example: in "orders[12]" the "[" is at 6 and the "]" at 9, so the name is
                // "orders" and the subscript is "12" parsed to 12.
                subscript = Integer.parseInt( currentToken.substring(
                                                    subStart + 1, subEnd ) ) ;
            }
            else {
                currentAttributeName = currentToken ;
                subscript = SUBSCRIPT_NONE ;
            }

                // Get the attribute type to see if this is an object type
            CxObjectAttr currentAttributeType ;

            // The attribute is resolved through the spec and not through the stored value, so
            // attributes that are still unset resolve. Names absent from the spec fail with the
            // spec's own message.
            try {
                currentAttributeType = parentObject.getSpecFor().
                                        getAttribute( currentAttributeName ) ;
            }
            catch( CxObjectNoSuchAttributeException consae )
            {
                throw new CollaborationException( "AttributeException",
                                                consae.getMessage() ) ;
            }

            if ( currentAttributeType.isObjectType() ) {

                    // Create the contained BusinessObject, if needed
                BusinessObject curBO ;
                // The condition reduces to "not a verb set and this is the last token". A plain
                // set then stores the value straight into the object attribute, using the
                // subscript when one was given, and does not descend. For "a.b" with doVerbSet
                // false, "a" is walked into or created, and "b" is assigned the value.
                if ( !doVerbSet && ( doVerbSet || !tokenizer.hasMoreElements() ) )
                {
                    try
                    {
                        if ( subscript == SUBSCRIPT_NONE ) {
                            parentObject.setAttrValue(
                                currentAttributeName, value ) ;
                        }
                        else {
                            parentObject.setAttrValue(
                                currentAttributeName, subscript, value ) ;
                        }
                    }
                    catch( CxObjectNoSuchAttributeException consae )
                    {
                        throw new CollaborationException( "AttributeException",
                                                        consae.getMessage() ) ;
                    }
                    catch( CxObjectInvalidAttrException coiae )
                    {
                        throw new CollaborationException( "AttributeException",
                                                          coiae.getMessage() ) ;
                    }
                    continue ;
                }

                Object currentAttributeValue ;
                try
                {
                    currentAttributeValue =
                                parentObject.getAttrValue( currentAttributeName ) ;
                }
                catch( CxObjectNoSuchAttributeException consae )
                {
                        throw new CollaborationException( "AttributeException",
                                                        consae.getMessage() ) ;
                }

                // A missing object on the path is created from the attribute's type name. It is
                // stored back into the parent before the walk descends, so later tokens and the
                // final set land inside this object's tree and not in a detached object.
                if ( currentAttributeValue == null )
                {
                    try
                    {
                        curBO = new BusinessObject(
                                    currentAttributeType.getTypeName() ) ;
                    }
                    catch( BusObjSpecNameNotFoundException bosnnfe )
                    {
                        throw new CollaborationException( "AttributeException",
                                                        bosnnfe.getMessage() ) ;
                    }

                    try
                    {
                        if ( subscript == SUBSCRIPT_NONE )
                        {
                            parentObject.setAttrValue(
                                    currentAttributeName, curBO ) ;
                        }
                        else
                        {
                            parentObject.setAttrValue(
                                        currentAttributeName, subscript, curBO ) ;
                        }
                    }
                    catch( CxObjectNoSuchAttributeException consae )
                    {
                        throw new CollaborationException( "AttributeException",
                                                        consae.getMessage() ) ;
                    }
                    catch( CxObjectInvalidAttrException coiae )
                    {
                        throw new CollaborationException( "AttributeException",
                                                          coiae.getMessage() ) ;
                    }
                }
                else if ( currentAttributeType.isMultipleCard() )
                {
                    if (    ( currentAttributeValue instanceof
                                                CxObjectContainer )
                         && ( subscript != SUBSCRIPT_NONE ) )
                    {
                        try
                        {
                            currentAttributeValue =
                                parentObject.getAttrValue(
                                                currentAttributeName, subscript ) ;
                        }
                        catch( CxObjectNoSuchAttributeException consae )
                        {
                                throw new CollaborationException(
                                                    "AttributeException",
                                                    consae.getMessage() ) ;
                        }

                        // An empty slot at the given index is filled with a new object of the
                        // attribute's type. That object then becomes the parent for the next
                        // token.
                        if ( currentAttributeValue == null )
                        {
                            try
                            {
                                curBO = new BusinessObject(
                                            currentAttributeType.getTypeName() ) ;
                            }
                            catch( BusObjSpecNameNotFoundException bosnnfe )
                            {
                                    throw new CollaborationException(
                                                        "AttributeException",
                                                        bosnnfe.getMessage() ) ;
                            }

                            try
                            {
                                    parentObject.setAttrValue(
                                        currentAttributeName, subscript, curBO ) ;
                                        }
                            catch( CxObjectNoSuchAttributeException consae )
                            {
                                    throw new CollaborationException(
                                                       "AttributeException",
                                                       consae.getMessage() ) ;
                            }
                            catch( CxObjectInvalidAttrException coiae )
                            {
                                    throw new CollaborationException(
                                                        "AttributeException",
                                                        coiae.getMessage() ) ;
                            }
                        }
                        else
                        {
                            curBO = ( BusinessObject )currentAttributeValue ;
                        }
                    }
                    else
                    {
                        throw new CollaborationException( "AttributeException",
                                        CxContext.msgs.generateMsg( 11047, 6,
                                                            CxMsgFormat.createParamList( attrName, name ) ) ) ;
                    }
                }
                else
                {
                    if ( !(currentAttributeValue instanceof BusinessObject) ) {
                        throw new CollaborationException( "AttributeException",
                                        CxContext.msgs.generateMsg( 11047, 6,
                                                            CxMsgFormat.createParamList( attrName, name ) ) ) ;
                    }

                    curBO = ( BusinessObject )currentAttributeValue ;
                }

                // Every object on the path takes this object's locale before it becomes the new
                // parent, whether it was just created or already there.
                curBO.setLocale(getLocale());

                // Only the object named by the last token gets the verb. Objects created or passed
                // on the way keep whatever verb they had.
                if ( doVerbSet && !tokenizer.hasMoreTokens() )
                {
                    try {
                        curBO.setVerb( ( String )value ) ;
                    } catch ( BusObjInvalidVerbException bove ) {
                        throw new CollaborationException( "AttributeException",
                                                        bove.getExceptionObject() ) ;
                    }
                }

                parentObject = curBO ;
            }
            else
            {
                // A verb set whose path ends on, or runs through, a simple attribute fails here
                // even when it is the last token, since only objects carry a verb.
                if ( doVerbSet )
                {
                    throw new CollaborationException( "AttributeException",
                        CxContext.msgs.generateMsg( 11164, 6, attrName ) ) ;
                }

                // A simple attribute must be the last token. "name.x", where "name" is simple, is
                // rejected instead of silently dropping ".x".
                if ( tokenizer.hasMoreTokens() )
                {
                    throw new CollaborationException( "AttributeException",
                                        CxContext.msgs.generateMsg( 11047, 6,
                                                            CxMsgFormat.createParamList( attrName, name ) ) ) ;
                }
                try
                {
                    parentObject.setAttrValue( currentAttributeName, value ) ;
                }
                catch( CxObjectNoSuchAttributeException consae )
                {
                    throw new CollaborationException( "AttributeException",
                                                    consae.getMessage() ) ;
                }
                catch( CxObjectInvalidAttrException coiae )
                {
                        throw new CollaborationException( "AttributeException",
                                coiae.getMessage() ) ;
                }
            }
        }
    }
}
