/*
 * Describes one attribute of a business-object spec: its name, type text, key and required flags,
 * maximum length, default value, cardinality, relationship, comments and ordinal position. The
 * main constructor maps the type text, ignoring case, to one of the TYPE_ ids. Any text it does
 * not recognise is treated as a business-object type; isBusObj relies on this, and
 * BusObjSpecDefinition uses it to record child types. A second constructor accepts every flag and
 * the length as strings and parses them. The ordinal position starts at -1 until the owning
 * definition sets it.
 */
package PrineVel.xbom.model;

/**
 * PrineVel.xbom.model objects.
**/

public class BusObjSpecAttribute extends BusObjEntity
{
  private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";

  public static final int TYPE_OBJECT = 0;
  public static final int TYPE_BOOLEAN = 1;
  public static final int TYPE_INTEGER = 2;
  public static final int TYPE_FLOAT = 3;
  public static final int TYPE_DOUBLE = 4;
  public static final int TYPE_STRING = 5;
  public static final int TYPE_DATE = 6;
  public static final int TYPE_LONGTEXT = 7;
  public static final int TYPE_CIPHERTEXT = 8;

  public static final String TEXT_BOOLEAN = "Boolean";
  public static final String TEXT_INTEGER = "Integer";
  public static final String TEXT_FLOAT = "Float";
  public static final String TEXT_DOUBLE = "Double";
  public static final String TEXT_STRING = "String";
  public static final String TEXT_DATE = "Date";
  public static final String TEXT_LONGTEXT = "LongText";
  public static final String TEXT_CIPHERTEXT = "CipherString";

  public static final String NAME_OBJECT_EVENT_ID = "ObjectEventId";
  public static final String NAME_VERB = "Verb";

  /**
   * This is the four-letter text "null", not a null reference.
   */
  public static final String DEFAULT_CARDINALITY = "null";
  public static final String DEFAULT_RELATIONSHIP = "Containment";
  public static final String DEFAULT_VERSION = "*.*.*";
  public static final int DEFAULT_MAX_LENGTH = 255;

  public static final String CARDINALITY_SINGLE = "1";
  public static final String CARDINALITY_INDEXING = "k";
  public static final String CARDINALITY_MULTIPLE = "n";

  private	int		m_typeId;
  private	String	m_appSpecInfo;
  private	String	m_typeDesc;
  private	boolean	m_isKey;
  private	boolean	m_isForeignKey;
  private	boolean	m_isRequired;
  private	int		m_maxLength;
  private	String	m_defaultValue;
  private	String	m_childBOVersion;
  private	String	m_cardinality;
  private	String	m_relationship;
  private	boolean	m_isRequiredServerBound;
  private	String	m_comments;
  /**
   * -1 marks an attribute that has not yet been placed; BusObjSpecDefinition.put assigns the real
   * position.
   */
  private	int		m_ordinalPosition = -1;

  public BusObjSpecAttribute(
    String name,
    String typeDesc,
    boolean isKey,
    boolean isForeignKey,
    boolean isRequired,
    String appSpecInfo,
    int maxLength,
    String defaultValue,
    String childBOVersion,
    String cardinality,
    String relationship,
    boolean isRequiredServerBound,
    String comments
  ) {
    super(name);

    m_typeDesc = typeDesc;
    m_isKey = isKey;
    m_isForeignKey = isForeignKey;
    m_isRequired = isRequired;

    // appSpecInfo, defaultValue and comments are normalised from null to "", so their getters
    // never return null. typeDesc, childBOVersion, cardinality and relationship are stored exactly
    // as given.
    if (appSpecInfo == null)
    {
      appSpecInfo = "";
    }

    m_appSpecInfo = appSpecInfo;

    m_maxLength = maxLength;

    if (defaultValue == null)
    {
      defaultValue = "";
    }

    m_defaultValue = defaultValue;

    m_childBOVersion = childBOVersion;

    m_cardinality = cardinality;

    m_relationship = relationship;

    m_isRequiredServerBound = isRequiredServerBound;

    if (comments == null)
    {
      comments = "";
    }

    m_comments = comments;

    // Matching ignores case, so "integer" and "INTEGER" both give TYPE_INTEGER. A null or
    // unrecognised text, such as "Customer", falls through to TYPE_OBJECT.
    if (TEXT_BOOLEAN.equalsIgnoreCase(typeDesc))
    {
      m_typeId = TYPE_BOOLEAN;
    }
    else if (TEXT_INTEGER.equalsIgnoreCase(typeDesc))
    {
      m_typeId = TYPE_INTEGER;
    }
    else if (TEXT_FLOAT.equalsIgnoreCase(typeDesc))
    {
      m_typeId = TYPE_FLOAT;
    }
    else if (TEXT_DOUBLE.equalsIgnoreCase(typeDesc))
    {
      m_typeId = TYPE_DOUBLE;
    }
    else if (TEXT_DATE.equalsIgnoreCase(typeDesc))
    {
      m_typeId = TYPE_DATE;
    }
    else if (TEXT_STRING.equalsIgnoreCase(typeDesc))
    {
      m_typeId = TYPE_STRING;
    }
    else if (TEXT_LONGTEXT.equalsIgnoreCase(typeDesc))
    {
      m_typeId = TYPE_LONGTEXT;
    }
    else if (TEXT_CIPHERTEXT.equalsIgnoreCase(typeDesc))
    {
      m_typeId = TYPE_CIPHERTEXT;
    }
    else
    {
      m_typeId = TYPE_OBJECT;
    }
  }

  public BusObjSpecAttribute(
    String name,
    String typeDesc,
    String isKey,
    String isForeignKey,
    String isRequired,
    String appSpecInfo,
    String maxLength,
    String defaultValue,
    String childBOVersion,
    String cardinality,
    String relationship,
    String isRequiredServerBound,
    String comments
  ) {
    // Boolean.valueOf gives true only for "true" in any case, and false for anything else,
    // including null. Integer.parseInt throws NumberFormatException for null, "" or any
    // non-numeric length.
    this(
      name,
      typeDesc,
      Boolean.valueOf(isKey).booleanValue(),
      Boolean.valueOf(isForeignKey).booleanValue(),
      Boolean.valueOf(isRequired).booleanValue(),
      appSpecInfo,
      Integer.parseInt(maxLength),
      defaultValue,
      childBOVersion,
      cardinality,
      relationship,
      Boolean.valueOf(isRequiredServerBound).booleanValue(),
      comments
    );
  }

  public String getTypeDesc() { return m_typeDesc; }
  
  public int getTypeId() { return m_typeId; }
  
  public boolean isBusObj() { return m_typeId == TYPE_OBJECT; }

  /**
   * Groups the date, long-text and cipher types, which are the three text-like types outside plain
   * String.
   */
  public boolean isTextEx()
  {
    return
      m_typeId == TYPE_DATE ||
      m_typeId == TYPE_LONGTEXT ||
      m_typeId == TYPE_CIPHERTEXT;
  }
  
  public boolean isKey() { return m_isKey; }
  
  public boolean isForeignKey() { return m_isForeignKey; }
  
  public boolean isRequired() { return m_isRequired; }
  
  public boolean isRequiredServerBound() { return m_isRequiredServerBound; }
  
  public String getDefaultValue() { return m_defaultValue; }
  
  public String getAppSpecInfo() { return m_appSpecInfo; }
  
  /**
   * A stored zero means unset and reads back as 255; any other value, including a negative one, is
   * returned unchanged.
   */
  public int getMaxLength() { return m_maxLength == 0? DEFAULT_MAX_LENGTH : m_maxLength; }
  
  public String getChildBOVersion() { return m_childBOVersion; }
  
  public String getRelationship() { return m_relationship; }
  
  public String getCardinality() { return m_cardinality; }

  public boolean isMulitpleCardinality()
  {
    // Any cardinality other than "1" counts as multiple, so "n", "k", null and the "null" default
    // text all return true.
    return !CARDINALITY_SINGLE.equalsIgnoreCase(m_cardinality);
  }

  public boolean isIndexingCardinality()
  {
    // Only "k" or "K" matches; null gives false.
    return CARDINALITY_INDEXING.equalsIgnoreCase(m_cardinality);
  }
  
  public String getComments() { return m_comments; }

  public int getOrdinalPosition() { return m_ordinalPosition; }

  public void setOrdinalPosition(int ordinalPosition) { m_ordinalPosition = ordinalPosition; }
}
