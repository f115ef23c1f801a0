package PrineVel.Dtp;

import PrineVel.CxContext;
import PrineVel.Exceptions.DtpIncompatibleFormatException;

/**
 * Static helpers that check and perform conversions between the basic value types.
 */
public class DtpDataConversion
{
   private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

   public final static int OKTOCONVERT = 0;
   public final static int POTENTIALDATALOSS = 1;
   public final static int CANNOTCONVERT = 2;

   /**
    * These equal OKTOCONVERT, POTENTIALDATALOSS and CANNOTCONVERT, so matrix entries are returned
    * directly as results.
    */
   private final static int O = 0;  // identical data types
   private final static int P = 1;  // to an extent, source can be converted to dest
   private final static int N = 2;  // source and dest are incompatible data type


   /**
    * Codes 0 to 6 are also the row and column indexes of conversionMatrix. UNKNOWN_TYPE falls
    * outside that range and always yields CANNOTCONVERT.
    */
   public final static int INTEGER_TYPE = 0;
   public final static int STRING_TYPE  = 1;
   public final static int FLOAT_TYPE   = 2;
   public final static int DOUBLE_TYPE  = 3;
   public final static int BOOL_TYPE    = 4;
   public final static int DATE_TYPE    = 5;
   public final static int LONGTEXT_TYPE = 6;
   public final static int UNKNOWN_TYPE = 999;

   /**
    * Must equal the matrix's row and column count. A larger value lets the range check pass
    * indexes that overflow the array.
    */
   private final static int NUMBER_OF_DATA_TYPES = 7;
   // WARNING!!!:  the enumerated types (above) and conversionMatrix (below) are
   // WARNING!!!:  tightly coupled ....

   /*  ADDING NEW DATA TYPE:
    *      1.  add new data type to above enumerated list
    *      2.  update type() and getType() methods to include new type
    *      3.  update conversion matrix below
    *
    */

   /*   int {0}, string {1}, float {2}, double {3}, boolean {4}, date {5}, longtext {6}
    *                                          to:
    * from:   0  1  2  3  4  5  6
    *
    *         0) int:      O  O  O  O  N  N  O
    *         1) string:   P  O  P  P  P  P  O
    *         2) float:    P  O  O  O  N  N  O
    *         3) double:   P  O  P  O  N  N  O
    *         4) boolean:  N  O  N  N  O  N  O
    *         5) date:     N  O  N  N  N  O  O
    *         6) longtext: P  P  P  P  P  P  O
    *
    */
   private static int[][] conversionMatrix =
   {
      {O,O,O,O,N,N,O},
      {P,O,P,P,P,P,O},
      {P,O,O,O,N,N,O},
      {P,O,P,O,N,N,O},
      {N,O,N,N,O,N,O},
      {N,O,N,N,N,O,O},
      {P,P,P,P,P,P,O}
   };


  /****
   *  Tells whether data of the source type can be converted
   *  to the destination type.
   *
   *  @param srcDataType - name of the source data type
   *  @param destDataType - name of the desired data type
   *  @return OKTOCONVERT, POTENTIALDATALOSS or CANNOTCONVERT
   *
   ****/
   public static int isOKToConvert(String srcDataType, String destDataType)
   {
      // Names are matched case-insensitively, and an unknown name gives CANNOTCONVERT. For
      // example, ("String", "Integer") gives 1 and ("Integer", "Boolean") gives 2. A null name
      // fails inside type().
      return isOKToConvert(type(srcDataType), type(destDataType));
   }

   public static int isOKToConvert(int srcDataType, int destDataType)
   {
      // error checkings
      //
      // to handle unknown data type, new data type(s) may be added
      // to conversionMatrix over time out of which the last dimension
      // may not hold enough dimension to hold data type to be added
      // hence requiring this error checking here
      //
      if (srcDataType < NUMBER_OF_DATA_TYPES && srcDataType >= 0 &&
          destDataType < NUMBER_OF_DATA_TYPES && destDataType >= 0)
      {
         // Row is the source and column the destination. [3][0] (double to int) is
         // POTENTIALDATALOSS, while [0][3] (int to double) is OKTOCONVERT.
         return conversionMatrix[srcDataType][destDataType];
      }
      else
      {
         // either source or destination type is out of range
         return CANNOTCONVERT;
      }
   }

  /****
   *  Converts an Integer, Double, Float, Boolean or String to a String.
   *  A null source gives an empty string.
   *
   *  @param srcData - the source of the data to be converted
   *
   ****/
   public static String toString(Object srcData)
           throws DtpIncompatibleFormatException
   {
      if (srcData == null)
      {
         // Null gives an empty string, not "null".
         return new String();
      }

      /* This is used to convert data from a database to a string. */
      if ((!(srcData instanceof java.lang.Integer))  &&
               (!(srcData instanceof java.lang.Double)) &&
               (!(srcData instanceof java.lang.Float)) &&
               (!(srcData instanceof java.lang.Boolean)) &&
               (!(srcData instanceof java.lang.String)))
      {
         // originType is not known, cannot convert to packet field

         throw new DtpIncompatibleFormatException(
            CxContext.msgs.generateMsg(
            16201, 6, "Unknown", "String"));
      }
      else
      {
         // Only the five accepted wrapper types reach here. For example, Double 1.5 gives "1.5"
         // and Boolean true gives "true".
         return srcData.toString();
      }
   }

   /* Methods for converting primitive data types */
   public static String toString(int srcData)
   {
      Integer intObj = new Integer(srcData);
      return intObj.toString();
   }

   public static String toString(double srcData)
   {
      Double dobj = new Double(srcData);
      return dobj.toString();
   }

   public static String toString(float srcData)
   {
      Float fobj = new Float(srcData);
      return fobj.toString();
   }

   public static String toString(boolean srcData)
   {
      Boolean boolObj = new Boolean(srcData);
      return boolObj.toString();
   }

   /****
    * Conversion to boolean data type
    ****/
   public static Boolean toBoolean(Object srcData)
             throws DtpIncompatibleFormatException
   {
      if (srcData instanceof String)
      {
         // The result is true only for "true" in any case. Any other string, such as "yes" or "1",
         // gives false without an error.
         return new Boolean((String)srcData);
      }
      else if (srcData instanceof Boolean)
      {
         return (Boolean) srcData;
      }
      else
      {
         // Null and numeric values are rejected, so Integer 1 does not become true.
         throw new DtpIncompatibleFormatException(
            // data type translation error
            CxContext.msgs.generateMsg(16201, 6, "Unknown", "Boolean"));
      }
   }

   public static Boolean toBoolean(boolean srcData)
   {
      return new Boolean(srcData);
   }


   public static boolean toPrimitiveBoolean(Object srcData)
             throws DtpIncompatibleFormatException
   {
      return toBoolean(srcData).booleanValue();
   }



   /****
    * Conversion to integer data type
    ****/
   public static Integer toInteger(Object srcData)
             throws DtpIncompatibleFormatException
   {
      if (srcData instanceof Float)
      {
         Float f = (Float) srcData;
         // intValue truncates toward zero: 2.9f gives 2 and -2.9f gives -2. NaN gives 0, and
         // out-of-range values clamp to the int limits.
         return new Integer(f.intValue());
      }
      else if(srcData instanceof Double)
      {
         Double d = (Double) srcData;
         return new Integer(d.intValue());
      }
      else if(srcData instanceof String)
      {
         try
         {
            // Parsing as a double first accepts decimals and exponents, so "3.7" gives 3 and "1e3"
            // gives 1000.
            Double d = new Double((String)srcData);
            return new Integer(d.intValue());
         }
         catch(NumberFormatException e)
         {
            throw new DtpIncompatibleFormatException(
               // data type translation error
               CxContext.msgs.generateMsg(16201, 6,
                  "String:"+srcData, "Integer"));
         }
      }
      else
      {
         throw new DtpIncompatibleFormatException(
           // data type translation error
           CxContext.msgs.generateMsg(16201, 6, "Unknown", "Integer"));
      }
   }

   public static Integer toInteger(float srcData)
   {
      Float f = new Float(srcData);
      return new Integer(f.intValue());
   }

   public static Integer toInteger(double srcData)
   {
      Double d = new Double(srcData);
      return new Integer(d.intValue());
   }

   public static Integer toInteger(int srcData)
   {
     return new Integer(srcData);
   }

   /**
    * Conversion to Float data type.
    *
    * @param srcData - An Integer, Double or String object.
    */
   public static Float toFloat(Object srcData)
             throws DtpIncompatibleFormatException
   {
      if (srcData instanceof Integer)
      {
         Integer i = (Integer) srcData;
         return new Float(i.floatValue());
      }
      else if(srcData instanceof Double)
      {
         Double d = (Double) srcData;
         // Narrowing to float loses precision, and values beyond the float range become infinity.
         return new Float(d.floatValue());
      }
      else if (srcData instanceof String)
      {
         try
         {
            // Surrounding whitespace is ignored, so " 2.5 " gives 2.5. Text that is not a number
            // is reported as a translation error.
            return new Float((String)srcData);
         }
         catch(NumberFormatException e)
         {
            throw new DtpIncompatibleFormatException(
               // data type translation error
               CxContext.msgs.generateMsg(16201, 6,
                  "String:"+srcData, "Float"));
         }
      }
      else
      {
         throw new DtpIncompatibleFormatException(
           // data type translation error
           CxContext.msgs.generateMsg(16201, 6, "Unknown", "Float"));
      }
   }

   public static Float toFloat(int srcData)
   {
      Integer i = new Integer(srcData);
      return new Float(i.floatValue());
   }

   public static Float toFloat(float srcData)
   {
      return new Float(srcData);
   }

   public static Float toFloat(double srcData)
   {
      // Narrows the double the same way as the Double branch of toFloat(Object).
      return new Float(srcData);
   }

   public static Double toDouble(Object srcData) throws DtpIncompatibleFormatException
   {
      if (srcData instanceof Integer)
      {
         Integer i = (Integer) srcData;
         return new Double(i.doubleValue());
      }
      else if(srcData instanceof Float)
      {
         Float f = (Float) srcData;
         return new Double(f.doubleValue());
      }
      else if (srcData instanceof String)
      {
         try
         {
            return new Double((String)srcData);
         }
         catch(NumberFormatException e)
         {
            throw new DtpIncompatibleFormatException(
               // data type translation error
               CxContext.msgs.generateMsg(16201, 6,
                  "String:"+srcData, "Double"));
         }
      }
      else
      {
         throw new DtpIncompatibleFormatException(
           // data type translation error
           CxContext.msgs.generateMsg(16201, 6, "Unknown", "Double"));
      }
   }

   public static Double toDouble(int srcData)
   {
      Integer i = new Integer(srcData);
      return new Double(i.doubleValue());
   }

   public static Double toDouble(double srcData)
   {
      return new Double(srcData);
   }

   public static Double toDouble(float srcData)
   {
      Float f = new Float(srcData);
      return new Double(f.doubleValue());
   }

   public static int toPrimitiveInt(Object srcData) throws DtpIncompatibleFormatException
   {
      if (srcData instanceof Integer)
      {
         return ((Integer)srcData).intValue();
      }
      else if(srcData instanceof Double)
      {
         return ((Double)srcData).intValue();
      }
      else if(srcData instanceof Float)
      {
         return ((Float)srcData).intValue();
      }
      else if (srcData instanceof String)
      {
         try
         {
            Double d = new Double((String)srcData);
            return d.intValue();
         }
         catch(NumberFormatException e)
         {
            throw new DtpIncompatibleFormatException(
               // data type translation error
               CxContext.msgs.generateMsg(16201, 6,
                  "String:"+srcData, "int"));
         }
      }
      else
      {
         throw new DtpIncompatibleFormatException(
               // data type translation error
               CxContext.msgs.generateMsg(16201, 6, "Unknown", "int"));
      }
   }

   public static int toPrimitiveInt(float srcData)
   {
      Float f = new Float(srcData);
      return f.intValue();
   }

   public static int toPrimitiveInt(double srcData)
   {
      Double d = new Double(srcData);
      return d.intValue();
   }

   public static float toPrimitiveFloat(Object srcData) throws DtpIncompatibleFormatException
   {
      if (srcData instanceof Integer)
      {
         return ((Integer)srcData).floatValue();
      }
      else if(srcData instanceof Double)
      {
         return ((Double)srcData).floatValue();
      }
      else if(srcData instanceof Float)
      {
         return ((Float)srcData).floatValue();
      }
      else if (srcData instanceof String)
      {
         try
         {
            // Parses as a double and then narrows to float.
            Double d = new Double((String)srcData);
            return d.floatValue();
         }
         catch(NumberFormatException e)
         {
            throw new DtpIncompatibleFormatException(
               // data type translation error
               CxContext.msgs.generateMsg(16201, 6,
                  "String:"+srcData, "float"));
         }
      }
      else
      {
         throw new DtpIncompatibleFormatException(
               // data type translation error
               CxContext.msgs.generateMsg(16201, 6, "Unknown", "float"));
      }
   }

   public static float toPrimitiveFloat(int srcData)
   {
      Integer i = new Integer(srcData);
      return i.floatValue();
   }

   public static float toPrimitiveFloat(double srcData)
   {
      Double d = new Double(srcData);
      return d.floatValue();
   }

   public static double toPrimitiveDouble(Object srcData) throws DtpIncompatibleFormatException
   {
      if (srcData instanceof Integer)
      {
         return ((Integer)srcData).doubleValue();
      }
      else if(srcData instanceof Double)
      {
         return ((Double)srcData).doubleValue();
      }
      else if(srcData instanceof Float)
      {
         return ((Float)srcData).doubleValue();
      }
      else if (srcData instanceof String)
      {
         try
         {
            Double d = new Double((String)srcData);
            return d.doubleValue();
         }
         catch(NumberFormatException e)
         {
            throw new DtpIncompatibleFormatException(
               // data type translation error
               CxContext.msgs.generateMsg(16201, 6,
                  "String:"+srcData, "double"));
         }
      }
      else
      {
         throw new DtpIncompatibleFormatException(
               // data type translation error
               CxContext.msgs.generateMsg(16201, 6, "Unknown", "double"));
      }
   }

   public static double toPrimitiveDouble(int srcData)
   {
      Integer i = new Integer(srcData);
      return i.doubleValue();
   }

   public static double toPrimitiveDouble(float srcData)
   {
      Float f = new Float(srcData);
      return f.doubleValue();
   }

   // mapping string representation of java.lang object data types to integers
   // however, if new wrapper class is added to java, then the integers may not
   // reflected in the matrix unless the matrix width and height changes with
   // each new addition to java.lang objects
   public static int type(String data)
   {
      // Matching ignores case, so wrapper and primitive spellings map to the same code: "int" and
      // "Integer" both give 0. A null name throws a NullPointerException.
      if (data.equalsIgnoreCase("Integer"))
      {
         return INTEGER_TYPE;               // 0
      }
      else if (data.equalsIgnoreCase("String"))
      {
         return STRING_TYPE;                // 1
      }
      else if (data.equalsIgnoreCase("Float"))
      {
         return FLOAT_TYPE;                 // 2
      }
      else if (data.equalsIgnoreCase("Double"))
      {
         return DOUBLE_TYPE;                // 3
      }
      else if (data.equalsIgnoreCase("Boolean"))
      {
         return BOOL_TYPE;                  // 4
      }
      else if (data.equalsIgnoreCase("boolean"))
      {
         return BOOL_TYPE;                  // 4
      }
      else if (data.equalsIgnoreCase("int"))
      {
         return INTEGER_TYPE;
      }
      else if (data.equalsIgnoreCase("float"))
      {
         return FLOAT_TYPE;
      }
      else if (data.equalsIgnoreCase("double"))
      {
         return DOUBLE_TYPE;
      }
      else if (data.equalsIgnoreCase("Date"))
      {
         return DATE_TYPE;                  // 5
      }
      else if (data.equalsIgnoreCase("Longtext"))
      {
         return LONGTEXT_TYPE;              // 6
      }
      else
      {
        return UNKNOWN_TYPE;                // 999
      }
   }


   /**
    * Only the five wrapper types are recognised. Any other object, and null, gives UNKNOWN_TYPE,
    * so DATE_TYPE and LONGTEXT_TYPE never come from here.
    */
   public static int getType(Object data)
   {
      if (data instanceof Integer)
      {
         return INTEGER_TYPE;               // 0
      }
      else if (data instanceof String)
      {
         return STRING_TYPE;                // 1
      }
      else if (data instanceof Float)
      {
         return FLOAT_TYPE;                 // 2
      }
      else if (data instanceof Double)
      {
         return DOUBLE_TYPE;                // 3
      }
      else if (data instanceof Boolean)
      {
         return BOOL_TYPE;                  // 4
      }
      else
      {
         return UNKNOWN_TYPE;               // 999
      }
   }

   /**
    * The string is read as a type name, not as a value. getType("Integer") gives 0, while
    * getType((Object) "Integer") gives STRING_TYPE.
    */
   public static int getType(String data)
   {
      return type(data);
   }

   /**
    * The primitive overloads depend only on the declared type and ignore the value.
    */
   public static int getType(int data)
   {
      return INTEGER_TYPE;
   }

   public static int getType(float data)
   {
      return FLOAT_TYPE;
   }

   public static int getType(double data)
   {
      return DOUBLE_TYPE;
   }

   public static int getType(boolean data)
   {
      return BOOL_TYPE;
   }

}
