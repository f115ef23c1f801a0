package PrineVel;

import PrineVel.Connectors.ConnectorConstants;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.CxVersionFormatException;

/******************************************
    This class represents an attribute that
    can be a part of a business object.
    It is essential simply a variable and
    a type associated with that variable.
*******************************************/
public class CxObjectAttr
 {
  private static final String copyright = "(C) Copyright Example Corporation 1997, 2003.";
  //
  // Attribute type constants
  //
  public static final int OBJECT            = CxObjectAttrType.OBJECT;
  public static final int BOOLEAN           = CxObjectAttrType.BOOLEAN;
  public static final int INTEGER           = CxObjectAttrType.INTEGER;
  public static final int FLOAT             = CxObjectAttrType.FLOAT;
  public static final int DOUBLE            = CxObjectAttrType.DOUBLE;
  public static final int STRING            = CxObjectAttrType.STRING;
  public static final int DATE              = CxObjectAttrType.DATE;
  public static final int LONGTEXT          = CxObjectAttrType.LONGTEXT;
  public static final int INVALID_TYPE_NUM  = CxObjectAttrType.INVALID_TYPE_NUM;
  public static final String BOOLSTRING             = CxObjectAttrType.BOOLSTRING;
  public static final String INTSTRING              = CxObjectAttrType.INTSTRING;
  public static final String FLTSTRING              = CxObjectAttrType.FLTSTRING ;
  public static final String DOUBSTRING             = CxObjectAttrType.DOUBSTRING;
  public static final String STRSTRING              = CxObjectAttrType.STRSTRING;
  public static final String DATESTRING             = CxObjectAttrType.DATESTRING;
  public static final String LONGTEXTSTRING         = CxObjectAttrType.LONGTEXTSTRING;
  public static final String INVALID_TYPE_STRING    = CxObjectAttrType.INVALID_TYPE_STRING;
  public static final String SINGLECARDSTRING       = CxObjectAttrType.SINGLECARDSTRING;
  public static final String MULTIPLECARDSTRING     = CxObjectAttrType.MULTIPLECARDSTRING;

  //
  // The name of this attribute
  //
  protected String AttribName;

  //
  // A flag indicating whether or not this attribute is a key attribute
  //
  protected boolean isKey;

  //
  // A flag indicating whether or not this attribute is a foreign key attribute
  //
  protected boolean isForeignKey;

  //
  // A flag indicating whether or not this attribute is required
  //
  protected boolean isRequired;

  //
  // A flag indicating whether or not this attribute is required to be server bound
  //
  protected boolean isRequiredServerBound;

  //
  // The app specific info for this attribute.
  //
  protected String AppSpecificText;

  //
  // The maximum length for this attribute
  //
  protected int maxLength;

  //
  // The default value for this attribute
  //
  protected String defaultValue;

  //
  // The BO Version for this attribute
  //
  protected CxVersion BOVersion;

  //
  // The cardinality for this attribute
  //
  protected String cardinality;

  //
  // The type of relationship for this attribute
  //
  protected String relationType;

  //
  // User-defined attribute comments
  //
  protected String comments;

  public static final String CARD_SINGLE   = "1";
  public static final String CARD_MULTIPLE = "n";

  public static final String REL_CONTAIN = "Containment";

  //
  // A flag indicating whether or not this attribute is the
  // ObjectEventId attribute.
  //
  protected boolean isObjectEventId;
  public static final String OBJECT_EVENT_ID = "ObjectEventId";


  //
  // The type (BOOL, STRING, int, etc...) of this attribute
  //
  private CxObjectAttrType  AttribType;

   /**************************************************
      The constructor constructs from an attribute
      name and type.  The type can be a simple CX type
      or a business object type

      @param name   The name of this attribute
      @param type   The type of this attribute
   ***************************************************/
   public CxObjectAttr (String name, String type)
    throws CxObjectInvalidAttrException
   {
      // Defaults: not a key, foreign key or required, no app text, default value or comments, and
      // a maximum length of Integer.MAX_VALUE. Cardinality is single and the attribute is not
      // required to be server bound. The BO version is built from a null string, so how that is
      // handled is up to CxVersion.
      this(name, type, false, false, false, null, Integer.MAX_VALUE, null, null, CARD_SINGLE, null, false, null);
   }


   /**************************************************
      Another Constructor which takes in all the info that
      represents a Cx Object Attribute, including defaults.

      @param name        The name of this attribute
      @param type        The type of this attribute
      @param key         The key indication
      @param foreignKey  The foreign key indication
      @param isReq       The required indication
      @param appText     The app specific text
      @param len         The maximum length
      @param defaultVal  Default value
      @param BOVer       BO Version
      @param card        Cardinality
      @param relType     Relation type
   ***************************************************/
   public CxObjectAttr (String name, String type, boolean key, boolean foreignKey, boolean isReq, String appText, int len, String defaultVal, String BOVer, String card, String relType)
    throws CxObjectInvalidAttrException
   {
      // Same as the full constructor, with isRequiredServerBound false and no comments.
      this(name, type, key, foreignKey, isReq, appText, len, defaultVal, BOVer, card, relType, false, null);
   }


   /**************************************************
      Another Constructor which takes in all the info that
      represents a Cx Object Attribute, and the required
      serverBound indicator.

      @param name        The name of this attribute
      @param type        The type of this attribute
      @param key         The key indication
      @param foreignKey  The foreign key indication
      @param isReq       The required indication
      @param appText     The app specific text
      @param len         The maximum length
      @param defaultVal  Default value
      @param BOVer       BO Version
      @param card        Cardinality
      @param relType     Relation Type
      @param _isRequiredServerBound     Is this attribute required to be server bound?
      @param _comments    Attribute comments
   ***************************************************/
   public CxObjectAttr (String name, String type, boolean key, boolean foreignKey, boolean isReq, String appText, int len, String defaultVal, String BOVer, String card, String relType, boolean _isRequiredServerBound, String _comments)
    throws CxObjectInvalidAttrException
   {
      // The name must not be null, because it is dereferenced just below and later by hasName and
      // equals.
      AttribName     = name;
      // Type names match case-insensitively and are stored in their canonical spelling. Any name
      // that is not a simple type, including a misspelled one, becomes a business object type
      // rather than an error. A null type throws NullPointerException.
      AttribType     = new CxObjectAttrType(type);
      isKey         = key;
      isForeignKey  = foreignKey;
      isRequired    = isReq;
      // This flag is fixed at construction by an exact, case-sensitive match, so an attribute
      // named "objecteventid" does not set it.
      isObjectEventId = AttribName.equals(OBJECT_EVENT_ID);

      // The CW_EMPTY_STRING marker, in any letter case, is replaced by a real empty string, while
      // null stays null. The default value and comments follow the same rule below.
      if(appText!=null && appText.equalsIgnoreCase(ConnectorConstants.CW_EMPTY_STRING))
      {
        AppSpecificText = "";
      } else
      {
        AppSpecificText       = appText;
      }
      // The length is not validated, so zero or negative values are kept as given.
      maxLength             = len;

      if(defaultVal!=null && defaultVal.equalsIgnoreCase(ConnectorConstants.CW_EMPTY_STRING))
      {
        defaultValue = "";
      } else
      {
        defaultValue = defaultVal;
      }

      // A malformed version aborts construction. The caller gets CxObjectInvalidAttrException with
      // BOVer in the message, not CxVersionFormatException.
      try
      {
        BOVersion             = new CxVersion(BOVer);
      } catch (CxVersionFormatException e)
      {
        throw new CxObjectInvalidAttrException(CxContext.msgs.generateMsg(87, 6, BOVer));
      }
      // Cardinality is stored unchecked. A null cardinality makes hasCardinality and
      // isMultipleCard throw NullPointerException.
      cardinality           = card;
      relationType          = relType;
      isRequiredServerBound = _isRequiredServerBound;

      if(_comments!=null && _comments.equalsIgnoreCase(ConnectorConstants.CW_EMPTY_STRING))
      {
        comments = "";
      } else
      {
        comments = _comments;
      }
   }


  /**************************************************
      Retrieves the name of this CxObjectAttr.
   ***************************************************/
   public String getName() {
     return AttribName;
   }

  /**************************************************
      Retrieves the name of this CxObjectAttr type.
   ***************************************************/
   public String getTypeName() {
     return AttribType.TypeNamePart;
   }

  /**************************************************
      Retrieves the number type of this CxObjectAttr.
   ***************************************************/
   public int getTypeNum() {
     return AttribType.TypeNumPart;
   }


   /**************************************************
      Retrieves the CxObjectAttr's app specific text.
   ***************************************************/
   public String getAppText() {
     return AppSpecificText;
   }


   /**************************************************
      Retrieves the CxObjectAttr's maximum length.
   ***************************************************/
   public int getMaxLength() {
     return maxLength;
   }


   /**************************************************
      Retrieves the CxObjectAttr's default value.
   ***************************************************/
   public String getDefault() {
     return defaultValue;
   }


   /**************************************************
      Retrieves the CxObjectAttr's BO version.
   ***************************************************/
   public CxVersion getBOVersion() {
     return BOVersion;
   }


   /**************************************************
      Retrieves the CxObjectAttr cardinality flag.
   ***************************************************/
   public String getCardinality()
   {
     return cardinality;
   }


   /**************************************************
      Retrieves the CxObjectAttr relationship type.
   ***************************************************/
   public String getRelationType()
   {
     return relationType;
   }


   /**************************************************
      Retrieves the CxObjectAttr comments.
   ***************************************************/
   public String getComments()
   {
     return comments;
   }


   /**************************************************
      Returns a boolean indicating whether or not
      this CxObjectAttr has the specified cardinality.
   ***************************************************/
   public boolean hasCardinality(String card)
   {
     // This comparison is case-sensitive, unlike isMultipleCard. With cardinality "N",
     // hasCardinality(CARD_MULTIPLE) is false while isMultipleCard() is true.
     return cardinality.equals(card);
   }


   /**************************************************
      Returns a boolean indicating whether or not
      this CxObjectAttr is multiple.
   ***************************************************/
   public boolean isMultipleCard()
   {
     return cardinality.equalsIgnoreCase(CARD_MULTIPLE);
   }


   /**************************************************
      Checks if a given value matches the type of the attribute.

       @param value  The object whose type we wish to verify
   **************************************************/
    public boolean isType(Object value)
     {
       // A null value matches every type, business object types included.
       return AttribType.isType(value);
     }


   /**************************************************
      Checks if the type of the attribute is a type of an object
   **************************************************/
    public boolean isObjectType()
     {
       return AttribType.isObjectType();
     }


    /**************************************************
       Checks if this attribute has a given name

       @param name  The name to check
    **************************************************/
    public boolean hasName(String name)
     {
       return AttribName.equals(name);
     }


    /**************************************************
       Checks if this attribute has a given type

       @param typename The typename to check
    **************************************************/
    public boolean hasType(String typename)
     {
       // This compares against the stored canonical spelling, case-sensitively. An attribute built
       // with type "string" has the type name "String", so hasType("string") is false.
       return AttribType.TypeNamePart.equals(typename);
     }


    /**************************************************
       Check to see if this attribute is a key.
    **************************************************/
    public boolean isKeyAttr()
     {
       return isKey;
     }


    /**************************************************
       Check to see if this attribute is a foreign key.
    **************************************************/
    public boolean isForeignKeyAttr()
     {
       return isForeignKey;
     }


    /**************************************************
       Check to see if this attribute is required.
    **************************************************/
    public boolean isRequiredAttr()
     {
       return isRequired;
     }

    /**************************************************
       Check to see if this attribute is required to be server bound.
    **************************************************/
    public boolean isRequiredServerBound()
     {
       return isRequiredServerBound;
     }

    /**************************************************
       Check to see if this attribute is the ObjectEventId
       attribute or not.
    **************************************************/
    public boolean isObjectEventIdAttr()
     {
       return isObjectEventId;
     }


    /**************************************************
        Converts the CxObjectAttr to a String (used
        mostly for logging purposes)
    **************************************************/
    public String toString ()
    {
      // Produces "name:type", for example "Price:Double".
      CxStringBuffer buf = new CxStringBuffer(AttribName);

      buf.append (':');
      buf.append(AttribType.TypeNamePart);

      return buf.toString();
    }


   /**************************************************
      Overriden object method
   ***************************************************/
   public boolean equals(Object obj)
    {
      // Only the type, the name and the key, foreign key and required flags are compared. Two
      // attributes that differ only in length, default, version, cardinality, relation type, app
      // text, comments or the server-bound flag are equal.
      if (obj == null || (! (obj instanceof CxObjectAttr)) )
        return false;

      CxObjectAttr temp = (CxObjectAttr)obj;

      if ( AttribType.equals(temp.AttribType) &&
           AttribName.equals(temp.AttribName) &&
           isKey == temp.isKeyAttr() &&
           isForeignKey == temp.isForeignKeyAttr() &&
           isRequired == temp.isRequiredAttr())
        return true;

      return false;
    }
 }
