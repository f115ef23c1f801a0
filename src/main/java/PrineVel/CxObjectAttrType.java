package PrineVel;

import PrineVel.Exceptions.CxObjectInvalidAttrException;

/******************************************
    This class represents the type of data
    that a business object attribute can be.
    The type is a simple CX type, or, if it
    is not a simple CX type, it is a
    business object type name.
*******************************************/
public class CxObjectAttrType
 {
  private static final String copyright = "(C) Copyright Example Corporation 1997, 2003.";

  //
  // The name and number of this type
  //
  public String TypeNamePart;
  /**
   * Holds one of the constants below. For business object types it is OBJECT, and the object's
   * type name is kept in TypeNamePart.
   */
  public int    TypeNumPart;

  public static final int OBJECT            = 0;
  public static final int BOOLEAN           = 1;
  public static final int INTEGER           = 2;
  public static final int FLOAT             = 3;
  public static final int DOUBLE            = 4;
  public static final int STRING            = 5;
  public static final int DATE              = 6;
  public static final int LONGTEXT          = 7;
  public static final int CIPHERTEXT        = 8;
  public static final int INVALID_TYPE_NUM  = -1;

  public static final String BOOLSTRING             = "Boolean";
  public static final String INTSTRING              = "Integer";
  public static final String FLTSTRING              = "Float";
  public static final String DOUBSTRING             = "Double";
  public static final String STRSTRING              = "String";
  public static final String DATESTRING             = "Date";
  public static final String LONGTEXTSTRING         = "LongText";
  public static final String CIPHERTEXTSTRING       = "CipherString";
  public static final String SINGLECARDSTRING       = "SingleCardinality";
  public static final String MULTIPLECARDSTRING     = "MultipleCardinality";
  public static final String INVALID_TYPE_STRING    = "Invalid";
  public static final String CXIGNORE_STRING        = "CxIgnore";
  public static final String CXBLANK_STRING         = "CxBlank";
  public static final String CXMISSINGID_STRING     = "CxMissingId";


   /**************************************************
      Constructs a type from its name. Names that are
      not simple CX types are taken as business object
      types.

      @param name   The name of the type
   ***************************************************/
   public CxObjectAttrType (String name)
   {
      // Matching is case-insensitive and the canonical spelling is stored, so "integer" gives
      // "Integer" with INTEGER. A null name throws NullPointerException.
      if (name.equalsIgnoreCase(STRSTRING))
      {
        TypeNamePart = STRSTRING;
        TypeNumPart  = STRING;
      }
      else if (name.equalsIgnoreCase(INTSTRING))
      {
        TypeNamePart = INTSTRING;
        TypeNumPart  = INTEGER;
      }
      else if (name.equalsIgnoreCase(BOOLSTRING))
      {
        TypeNamePart = BOOLSTRING;
        TypeNumPart  = BOOLEAN;
      }
      else if (name.equalsIgnoreCase(FLTSTRING))
      {
        TypeNamePart = FLTSTRING;
        TypeNumPart  = FLOAT;
      }
      else if (name.equalsIgnoreCase(DOUBSTRING))
      {
        TypeNamePart = DOUBSTRING;
        TypeNumPart  = DOUBLE;
      }
      else if (name.equalsIgnoreCase(DATESTRING))
      {
        TypeNamePart = DATESTRING;
        TypeNumPart  = DATE;
      }
      else if (name.equalsIgnoreCase(LONGTEXTSTRING))
      {
        TypeNamePart = LONGTEXTSTRING;
        TypeNumPart  = LONGTEXT;
      }
      else if (name.equalsIgnoreCase(CIPHERTEXTSTRING))
      {
        TypeNamePart = CIPHERTEXTSTRING;
        TypeNumPart  = CIPHERTEXT;
      }
      else
      {
        // Unrecognised names are kept exactly as given, so business object type names stay
        // case-sensitive in isType and equals.
        TypeNamePart = new String(name);
        TypeNumPart  = OBJECT;
      }
   }


   /**************************************************
      Constructs a simple CX type from its number.

      @param typenum   The number of the type
   ***************************************************/
   public CxObjectAttrType (int typenum)
    throws CxObjectInvalidAttrException
   {
      // Only simple types can be built from a number. OBJECT needs a name, so it is rejected here,
      // as are INVALID_TYPE_NUM and any other value.
      switch (typenum)
      {
        case BOOLEAN:
          TypeNumPart  = typenum;
          TypeNamePart = BOOLSTRING;
          break;
        case INTEGER:
          TypeNumPart  = typenum;
          TypeNamePart = INTSTRING;
          break;
        case FLOAT:
          TypeNumPart  = typenum;
          TypeNamePart = FLTSTRING;
          break;
        case DOUBLE:
          TypeNumPart  = typenum;
          TypeNamePart = DOUBSTRING;
          break;
        case STRING:
          TypeNumPart  = typenum;
          TypeNamePart = STRSTRING;
          break;
        case DATE:
          TypeNumPart  = typenum;
          TypeNamePart = DATESTRING;
          break;
        case LONGTEXT:
          TypeNumPart  = typenum;
          TypeNamePart = LONGTEXTSTRING;
          break;
        case CIPHERTEXT:
          TypeNumPart  = typenum;
          TypeNamePart = CIPHERTEXTSTRING;
          break;
        default:
        {
          Integer typeInt = new Integer(typenum);
          throw new CxObjectInvalidAttrException(CxContext.msgs.generateMsg(61, 7, typeInt.toString()));
        }
      }
   }


   /**************************************************
      Constructs a type from its name and checks that
      it has the given number.

      @param name      The name of the type
      @param typenum   The expected number of the type
   ***************************************************/
   public CxObjectAttrType (String name, int typenum)
    throws CxObjectInvalidAttrException
   {
      this(name);
      // ("Integer", INTEGER) passes and ("Integer", STRING) throws. A name that is not a simple
      // type passes only with OBJECT. The error message carries the expected number, not the name.
      if (TypeNumPart != typenum)
      {
        Integer typeInt = new Integer(typenum);
        throw new CxObjectInvalidAttrException(CxContext.msgs.generateMsg(61, 7, typeInt.toString()));
      }
   }


   /**************************************************
      Returns the name of this type.
   ***************************************************/
   public String toString ()
   {
     return TypeNamePart;
   }


   /**************************************************
      Checks if a given value matches this type.
      A null value matches every type.

       @param value  The object whose type we wish to verify
   **************************************************/
   public boolean isType(Object value)
   {
     // A null value matches every type.
     if (value == null)
       return true;

     switch (TypeNumPart)
     {
       case OBJECT:
         // A business object value matches only when its name equals the type name exactly, letter
         // case included.
         if (value instanceof CxObject)
         {
           if (TypeNamePart.equals(((CxObject)value).getName()))
             return true;
           return false;
         }
         return false;
       case BOOLEAN:
         if (value instanceof Boolean)
           return true;
         break;
       case INTEGER:
         if (value instanceof Integer)
           return true;
         break;
       case FLOAT:
         if (value instanceof Float)
           return true;
         break;
       case DOUBLE:
         if (value instanceof Double)
           return true;
         break;
       case STRING:
         if (value instanceof String)
           return true;
         break;
       // Date, LongText and CipherString values are held as String, so a java.util.Date instance
       // does not match.
       case DATE:
         if (value instanceof String)
           return true;
         break;
       case LONGTEXT:
         if (value instanceof String)
           return true;
         break;
       case CIPHERTEXT:
         if (value instanceof String)
           return true;
         break;
       default:
         break;
     }
     return false;
   }


   /**************************************************
      Checks if this is a business object type.
   **************************************************/
   public boolean isObjectType()
   {
     return TypeNumPart == OBJECT;
   }


   /**************************************************
      Overriden object method
   ***************************************************/
   public boolean equals(Object obj)
   {
     // Both the name and the number must match. Because simple type names are canonicalised, types
     // built from "string" and "STRING" are equal.
     if (obj != null && obj instanceof CxObjectAttrType &&
         TypeNamePart.equals(((CxObjectAttrType)obj).TypeNamePart) &&
         TypeNumPart == ((CxObjectAttrType)obj).TypeNumPart)
       return true;

     return false;
   }


   /**************************************************
      Checks if the given type name is a simple CX type.

      @param type   The type name to check
   **************************************************/
   public static boolean isSupportedType(String type)
   {
     // For any non-null name this is the negation of isObjectType(String), and both lists must
     // stay in step with the name constructor. A null name throws NullPointerException.
     if (type.equalsIgnoreCase(BOOLSTRING))
       return true;
     if (type.equalsIgnoreCase(INTSTRING))
       return true;
     if (type.equalsIgnoreCase(FLTSTRING))
       return true;
     if (type.equalsIgnoreCase(DOUBSTRING))
       return true;
     if (type.equalsIgnoreCase(STRSTRING))
       return true;
     if (type.equalsIgnoreCase(DATESTRING))
       return true;
     if (type.equalsIgnoreCase(LONGTEXTSTRING))
       return true;
     if (type.equalsIgnoreCase(CIPHERTEXTSTRING))
       return true;
     return false;
   }


   /**************************************************
      Checks if the given type name is a business
      object type, that is, not a simple CX type.

      @param type   The type name to check
   **************************************************/
   public static boolean isObjectType(String type)
   {
     // Uses the same name list as isSupportedType, with the results inverted.
     if (type.equalsIgnoreCase(BOOLSTRING))
       return false;
     if (type.equalsIgnoreCase(INTSTRING))
       return false;
     if (type.equalsIgnoreCase(FLTSTRING))
       return false;
     if (type.equalsIgnoreCase(DOUBSTRING))
       return false;
     if (type.equalsIgnoreCase(STRSTRING))
       return false;
     if (type.equalsIgnoreCase(DATESTRING))
       return false;
     if (type.equalsIgnoreCase(LONGTEXTSTRING))
       return false;
     if (type.equalsIgnoreCase(CIPHERTEXTSTRING))
       return false;
     return true;
   }
 }
