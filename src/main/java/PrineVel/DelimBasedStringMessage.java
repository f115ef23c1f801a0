package PrineVel;

/**
 *  This class provides a means of building more complex strings that contain a 
 *  variable number of fields.  The delimiter can be specified via the 
 *  constructor; there is a default delimiter.
 */

public class DelimBasedStringMessage
{
   private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";

   /**
    * Negative constructor arguments select a mode instead of a buffer size; in this mode nothing
    * is stored and only the length is counted.
    */
   public static final int LENGTH_CALCULATION_MODE = -1;
   /**
    *  The MESSAGE_BUILD_MODE is the default mode, the object is built using a CXStringBuffer.
    *  Followed by an explicit call to CXStringTokenizer when read-behavior is required --
    *  via a call to <code>initTokenizer()</code>
    */
   public static final int MESSAGE_BUILD_MODE = -2;

   private static final int    DEFAULT_SIZE       = 1024;

   /**
    * String.valueOf of a null String is "null", so this is 4.
    */
   public static final int NULL_STRING_SIZE  =
                                 String.valueOf((String) null).length();
   public static final int BYTES_PER_CHAR      = 2;

   private char        delimiter       = CxStringTokenizer.DEFAULT_DELIMITER;
   private String   delimiterString = CxStringTokenizer.DEFAULT_DELIMITER_STRING;
   private CxStringBuffer theStringBuf;
   private String theStringRef;
   private CxStringTokenizer theToker;

   private int         mode            = MESSAGE_BUILD_MODE;

   private int         messageLength   = 0;
   private boolean     m_delayTokenize = false;

   /**
    *  constructor used to setup a new message object for appending data to.
    */

   public DelimBasedStringMessage()
   {
      this(DEFAULT_SIZE);
   }

   /**
    *  constructor used to setup a new message object for appending data to.
    *  @param size_or_mode an <code>int</code> representing an initial size
    *  value for the internal CxStringBuffer for this object.
    */

   public DelimBasedStringMessage(int size_or_mode)
   {
      // testing compound condition between actual size to use or
      // a mode (with the negative range) this allows the field to hold
      // both the size of the underlying CXStringBufferand the work mode when
      // in LENGTH_CALCULATION_MODE.
      if(size_or_mode != LENGTH_CALCULATION_MODE)
      {
         theStringBuf = new CxStringBuffer(size_or_mode);
         theStringRef = null;
      } 
      else
      {
         theStringBuf = null;
         theStringRef = null;
         mode = LENGTH_CALCULATION_MODE;
      }
   }

   /**
    *  constructor.  Used to setup a new message object for reading from.
    *  Will use the default delimiter.
    *  @param newString a <code>String</code> that represents a new
    *  CxStringBuffer object that is used for this object.
    */
   public DelimBasedStringMessage(String newString)
   {
      theStringBuf = null;
      theStringRef = newString;
      setDelimiter(CxStringTokenizer.DEFAULT_DELIMITER);
   }

   /**
    *  constructor.  Used to setup a new message object for reading from.
    *  @param newString a <code>String</code> that represents a new
    *  CxStringBuffer object that is used for this object.
    *  @param delimiter a <code>char</code> is the token delimiter that will
    *  be used during the tokenization of <code>this</code>.
    */
   public DelimBasedStringMessage(String newString, char delimiter)
   {
      theStringBuf = null;
      theStringRef = newString;
      setDelimiter(delimiter);
   }

   /**
    *  constructor.  Used to setup a new message object for reading from.
    *  Will use the default delimiter.
    *  @param busObjString a <code>String</code> that represents a new
    *  string that is used for this object.
    *  @param delay a <code>boolean</code> that is used to set/unset lazy
    *  tokenization.
    */
   public DelimBasedStringMessage(String busObjString, boolean delay)
   {
      // The flag must be set before setDelimiter, because setDelimiter builds the tokenizer at
      // once and reads it.
      m_delayTokenize = delay;
      theStringBuf = null;
      theStringRef = busObjString;
      setDelimiter(CxStringTokenizer.DEFAULT_DELIMITER);
   }

   /**
    *  constructor.  Used to setup a new message object for reading from.
    *  @param newString is a <code>String</code> that represents a new
    *  CxStringBuffer object that is used for this object
    *  @param delimiter a <code>char</code> is the token delimiter that will
    *  be used during the tokenization of <code>this</code>.
    *  @param delay a <code>boolean</code> that is used to set/unset lazy
    *  tokenization.
    */
   public DelimBasedStringMessage(String newString, char delimiter, boolean delay)
   {
      // Same order as above: lazy mode has to be known before setDelimiter creates the tokenizer.
      m_delayTokenize = delay;
      theStringBuf = null;
      theStringRef = newString;
      setDelimiter(delimiter);
   }

   /**
    *  constructor.  Used to setup a new message object for reading from.
    *  @param newString is a <code>String</code> that represents a new
    *  CxStringBuffer object that is used for this object
    *  @param delimiter a <code>String</code> is the token delimiter that will
    *  be used during the tokenization of <code>this</code>.
    */
   public DelimBasedStringMessage(String newString, String delimiter)
   {
      theStringBuf = null;
      theStringRef = newString;
      setDelimiter(delimiter);
   }

   /**
    *  appends a new field to the StringBufferObject
    *  @param newField a <code>String</code> representing the next field to be
    *  appended to the underlying CxStringBuffer
    */
   public void appendField(String newField)
   {
      // in LENGTH_CALCULATION_MODE only the resulting length is counted,
      // otherwise the field and a delimiter are appended to the buffer.
      CxStringBuffer theStringBufRef;

      if(mode == LENGTH_CALCULATION_MODE)
      {
         if(newField == null || newField.equals(""))
         {
            // Counting treats null and an empty string as 4 chars, since building appends the
            // same thing for both.
            messageLength += NULL_STRING_SIZE;
         } 
         else
         {
            messageLength += newField.length();
         }

         // One more for the delimiter that follows every field; fields "ab" and null count 2+1+4+1
         // = 8 chars, which getSizeInBytes reports as 16 bytes.
         messageLength += 1;
      } 
      else
      {
         // A message made from a string can still grow: the string is copied into a new buffer and
         // fields go after it. A tokenizer built earlier keeps reading the old string until
         // initTokenizer runs again.
         if(theStringBuf == null)
         {
            theStringBuf = new CxStringBuffer(theStringRef);
            theStringRef = null;
         }

         theStringBufRef = theStringBuf;
         if(newField == null || newField.equals(""))
         {
            theStringBufRef.append((String)null);
         }
         else
         {
            theStringBufRef.append(newField);
         }
         // Every field, the last included, gets a trailing delimiter; the tokenizer skips runs of
         // delimiters, so this yields no extra empty token.
         theStringBufRef.append(delimiterString);
      }
   }

   /**
    * Initialize the internal StringTokenizer with the underlying String
    * or CXStringBufferObject.
    */
   public void initTokenizer()
   {
      // Moves the built content into a string once and drops the buffer; a later appendField
      // copies it back into a buffer.
      if(theStringRef == null)
      {
         theStringRef = theStringBuf.toString();
         theStringBuf = null;
      }
      theToker = new CxStringTokenizer(theStringRef, delimiter, m_delayTokenize);
   }

   /**
    *  returns the next token in the message stored in this object.
    *  NOTE:  if you have only called appendField() to put data in this object
    *  the return value of this function will be undefined.  You must call
    *  initTokenizer() before you can get tokens.
    *  @return a <code>String</code> represent a single field within a message
    *  object of a group of fields.  Each field will be separated by a delimiter
    */
   public String nextToken()
   {
      // theToker stays null until initTokenizer or a string constructor has run, so calling this
      // after appendField alone fails.
      return theToker.nextToken();

   }
   
   /**
    *  A wrapper of the delay tokenizer's nextToken(boolean) method.  
    *  @param doSkip a <code>boolean</code> indicates if the rest of the 
    *  string should be treated as one token.
    */
   public String nextToken(boolean doSkip)
   {
      // doSkip only takes effect in lazy mode; once the tokenizer has built its full table this is
      // the same as nextToken().
      return theToker.nextToken(doSkip);
   }

   /**
    *  Tests if there are more tokens available from this tokenizer's string.
    *
    *  @return  <code>true</code> if and only if there is at least one token
    *     in the string after the current position; <code>false</code>
    *      otherwise.
    */
   public boolean hasMoreTokens()
   {
      return theToker.hasMoreTokens();
   }

   /**
    *  Wrapper method of TheTokenizer's nextToken method.  Used to skip past 
    *  fields in the tokenized string
    *  @param numTokens is an <code>int</code> representing the number of fields 
    *  in the tokenized string that should be skipped.
    */
   public void skipTokens(int numTokens)
   {
      // Zero or a negative count skips nothing; skipping past the last token throws
      // NoSuchElementException.
      for(int i = 1; i <= numTokens; i++)
      {
         theToker.nextToken(false);
      }
   }


   /**
    *  Will return a reference to the underyliing string/string buffer.
    *
    *  @return  a <code>String</code> reference to the underlying internal object.
    */
   public String toString()
   {
      String ourToString;
      // use the string buffer if one is active, otherwise the
      // original string reference
      if (theStringBuf != null)
      {
         // The buffer is checked first because after appendField the string reference is null and
         // the buffer holds the content.
         ourToString = theStringBuf.toString();
      }
      else
      {
         ourToString = theStringRef;
      }
      return ourToString;
   }

   /**
    *  set the delimiter for this message object.
    *  @param delimiter the invoker will want to set the delimiter for this
    *  object.
    */
   public void setDelimiter(char delimiter)
   {
      this.delimiter = delimiter;
      delimiterString = String.valueOf(delimiter);
      // Any non-null string is re-tokenized from its start, so changing the delimiter resets the
      // read position and tokens already read come back again.
      if(theStringRef != null)
      {
         initTokenizer();
      }
   }

   /**
    *  set the delimiter for this message object.
    *  @param delimiter the invoker will want to set the delimiter that is 
    *  used to separate fields within this object
    */
   public void setDelimiter(String delimiter)
   {
      // Only the first character is used; an empty string throws StringIndexOutOfBoundsException.
      setDelimiter(delimiter.charAt(0));
   }

   /**
    *  after calling with mode LENGTH_CALCULATION_MODE call getSizeInBytes
    *  to determine the number of bytes in a message
    *
    *  @return total size of the string message in bytes
    */
   public int getSizeInBytes()
   {
      int byteCount;

      // in LENGTH_CALCULATION_MODE the counted length is used, otherwise
      // the length of the message string; 2 bytes per char.
      if(mode == LENGTH_CALCULATION_MODE)
      {
         byteCount = messageLength * BYTES_PER_CHAR;
      } 
      else
      {
         byteCount = this.toString().length() * BYTES_PER_CHAR;
      }

      return byteCount;
   }

   /**
    *  Interface to the current position of the tokenizer.
    *  @return an <code>int</code> representing the current index offset within
    *  this object's underlying string.
    */
   public int getCurrentPosition()
   {
      return theToker.getCurrentPosition();
   }

   /**
    *  Interface to retrieve the counted message length.
    *  @return an <code>int</code> representing the length of the message
    */
   public int getMessageLength()
   {
      return messageLength;
   }

   /**
    *  Interface to retrieve the StringBuffer length.
    *  @return an <code>int</code> representing the length of the StringBuffer
    */
   public int getStringBufferLength()
   {
      // Only valid while a buffer is active; a message made from a string, or after initTokenizer,
      // has none.
      return theStringBuf.length();
   }

   /**
    *  Interface to retrieve this object's current mode.
    *  @return an <code>int</code> representing this object's mode (either
    *  LENGTH_CALCULATION_MODE == -1 or
    *  MESSAGE_BUILD_MODE == -2
    */
   public int getMode()
   {
      return mode;
   }

   /**
    *  Tells whether this object's tokenizer has been created.
    *  @return a <code>boolean</code> that is false if <code>this</code> instance
    *  hasn't been tokenized.
    */
   public boolean tokenInitiated()
   {
      // True straight after any constructor that is given a non-null string, since setDelimiter
      // builds the tokenizer there.
      return theToker != null;

   }

}
