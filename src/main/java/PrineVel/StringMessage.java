package PrineVel;

import PrineVel.Exceptions.SerializationVersionFormatException;

/**
 * StringMessage is a wrapper class for StringBuffers that allows efficient
 * traversal of the underlying StringBuffer, and makes it easier to work with
 *
 */
public class StringMessage {
    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";
    
    public static final int LENGTH_CALCULATION_MODE = -1;
    public static final int MESSAGE_BUILD_MODE = -2;
    public static final int HEADER_POSITION = 0;
    public static final int HEADER_LENGTH = 14;
    public static final int TRANSACTION_HEADER_LENGTH = 25;
    private static final int DEFAULT_SIZE = 1024;
    public static final int NULL_STRING_SIZE = (String.valueOf((String)null)).length();
    public static final int BYTES_PER_CHAR = 2;
    
    private char delimiter = CxStringTokenizer.DEFAULT_DELIMITER;
    private String delimiterString = "\u0003";
    
    private CxStringBuffer theStringBuf;
    private String theStringRef;
    
    private int mode = StringMessage.MESSAGE_BUILD_MODE; // to determine which mode it is in
    private int messageLength = 0; // used for length calculation mode
    private int currentPosition = 0;
    private String nullStringLength = "4";
    
    /**
     * Constructor for StringMessage.
     * Creates a StringMessage with an internal buffer of the default size.
     */
    public StringMessage() {
        this(DEFAULT_SIZE);
    }
    
    /**
     * Constructor for StringMessage.
     * Creates an internal buffer of the given size, or switches to length
     * calculation mode when LENGTH_CALCULATION_MODE is passed.
     * @param size_or_mode the initial size of the StringMessage or LENGTH_CALCULATION_MODE
     */
    public StringMessage(int size_or_mode) {
    if(size_or_mode!=this.LENGTH_CALCULATION_MODE){
        theStringBuf = new CxStringBuffer(size_or_mode);
        theStringRef = null;
    }
    else {
        theStringBuf = null;
        theStringRef = null;
        mode=this.LENGTH_CALCULATION_MODE;
    }
        
    }
    
    /**
     * Constructor for StringMessage.<br>
     *<br>
     * @param newString determines the String to turn into a StringMessage.
     */
    public StringMessage(String newString) {
        theStringBuf = null;
        this.theStringRef = newString;
        setDelimiter(CxStringTokenizer.DEFAULT_DELIMITER);
    }
    
    /**
     * Constructor for StringMessage.<br>
     * Will keep the reference and when a set or append is requested then
     * the internal StringBuffer will be initialized
     *
     * @param newString is the String to turn into a StringMessage
     * @param delimiter is not used; the default delimiter is applied.
     */
    public StringMessage(String newString, String delimiter) {
        theStringBuf = null;
        theStringRef = newString;
        setDelimiter(CxStringTokenizer.DEFAULT_DELIMITER);
    }
    
    public StringMessage(String busObjString, boolean notUsed) {
        // the boolean flag is not used
        theStringBuf = null;
        this.theStringRef = busObjString;
        setDelimiter(CxStringTokenizer.DEFAULT_DELIMITER);
    }
    
    /**
     * appendField()
     *
     * This appends a field with a length holder on the front of the field.
     *
     * Param: incoming string
     * Return:  void
     **/
    public void appendField(String newField){
        if(mode==this.LENGTH_CALCULATION_MODE){
            int lengthSize=0;
            if(newField==null || newField.equals("")) {
                this.messageLength += (String.valueOf(NULL_STRING_SIZE)).length();
                messageLength++; // for the delimiter.
                this.messageLength += NULL_STRING_SIZE;
            }
            else {
                messageLength += (String.valueOf(newField.length())).length();
                messageLength++; // for the delimiter.
                messageLength+= newField.length(); // account for length of string being appended
            }
        }
        else {
            if (theStringBuf == null) {
                theStringBuf = new CxStringBuffer(theStringRef);
                theStringRef = null;
            }
            if(newField == null || newField.equals("")) {
                theStringBuf.append(nullStringLength);
                theStringBuf.append(delimiterString);
                theStringBuf.append((String)null);
            }
            else {
                theStringBuf.append(String.valueOf(newField.length()));
                theStringBuf.append(delimiterString);
                theStringBuf.append(newField);
            }
        }
    }
    /**
     * appendField()
     *
     * This appends a field with or without a length holder on the front of the field.
     *
     * Param: incoming String, boolean lengthAppended - whether to prefix
     * the field with its length
     * Return: void
     **/
    public void appendField(String newField, boolean lengthAppended) {
        if(mode==this.LENGTH_CALCULATION_MODE) {
            int lengthSize=0;
            if(newField==null || newField.equals("")) {
                if(lengthAppended) {
                    this.messageLength += (String.valueOf(NULL_STRING_SIZE)).length();
                    messageLength++; // for the delimiter.
                }
                this.messageLength += NULL_STRING_SIZE;
            } else {
                if(lengthAppended) {
                    messageLength += (String.valueOf(newField.length())).length();
                    messageLength++; // for the delimiter.
                }
                messageLength+= newField.length(); // account for length of string being appended
            }
        } else {
            if (theStringBuf == null) {
                theStringBuf = new CxStringBuffer(theStringRef);
                theStringRef = null;
            }
            if(newField == null || newField.equals("")) {
                if (lengthAppended) {
                    theStringBuf.append(nullStringLength);
                    theStringBuf.append(delimiterString);
                }
                theStringBuf.append((String)null);
            } else {
                if (lengthAppended) {
                    theStringBuf.append(String.valueOf(newField.length()));
                    theStringBuf.append(delimiterString);
                }
                theStringBuf.append(newField);
            }
        }
    }
    
    /**
     * nextToken()
     *
     * Param: void
     * Return: String - next string in the string
     **/
    public String nextToken()
     throws SerializationVersionFormatException {
        String lengthStr = null;
        int posIndex=currentPosition;
        int strLengthCalculator = 0;
        
        if (posIndex >= theStringRef.length())
            return null;
        
        for (; posIndex < theStringRef.length(); posIndex++) {
            strLengthCalculator++;
            if (theStringRef.charAt(posIndex) == delimiter) {
                lengthStr=theStringRef.substring(currentPosition, posIndex);
                break;
            }
        }
        if (lengthStr == null)
            {
            throw new SerializationVersionFormatException(CxContext.msgs.generateMsg(202, 6));
        }
        int fieldLength=0;
    
        try{
            fieldLength = new Integer(lengthStr).intValue();
            currentPosition+=strLengthCalculator;
        }catch(NumberFormatException nfe){
            throw new SerializationVersionFormatException(CxContext.msgs.generateMsg(202, 6));
        }
        
        String toreturn;
        try{
            toreturn=(theStringRef.substring(currentPosition, (currentPosition+fieldLength)));
            currentPosition=(currentPosition+fieldLength);
        }catch(Exception e){ // a field that runs past the end yields null
            toreturn=null;
        }
        
        return toreturn;
    }
    
    /**
     * skipTokens()
     *
     * Param: int numTokens - number of tokens to skip
     * Return: void
     **/
    public void skipTokens(int numTokens) {
        try{
            for (int i=1; i <=numTokens; i++) this.nextToken();
        }catch(SerializationVersionFormatException se){
        }
    }
    
    /**
     * toString()
     *
     * Param: void
     * Return: String - String form of the StringBuffer
     **/
    public String toString() {
        String ourToString;
        
        if (theStringBuf != null) {
            ourToString = theStringBuf.toString();
        } else {
            ourToString = theStringRef;
        }
        
        return ourToString;
    }
    
    /**
     * setDelimiter()
     *
     * Param: char - sets the delimiter for a message
     * Return: void
     **/
    public void setDelimiter(char delimiter) {
        this.delimiter = delimiter;
        this.delimiterString = String.valueOf(this.delimiter );
    }
    
    /**
     * setDelimiter()
     *
     * Param: String - sets the delimiter for a message
     * Return: void
     **/
    public void setDelimiter(String delimiter) {
        setDelimiter(delimiter.charAt(0));
    }
    
    /**
     * getSizeInBytes()
     *
     * This will return the size of the memory allocation needed for this message.
     *
     * Params: void
     * Returns: int
     **/
    public int getSizeInBytes() {
        int byteCount;
        if(mode==LENGTH_CALCULATION_MODE)
            byteCount = messageLength*BYTES_PER_CHAR;
        else
            byteCount = toString().length()*BYTES_PER_CHAR;
        return byteCount;
        
    }
    
    public int getCurrentPosition() {
        return this.currentPosition;
       }
    
/**
 * getMessageLength()
 * This will return the length of the message.
 * Returns int of length.
 */
    public int getMessageLength() {
        return this.messageLength;
    }

    public int getStringBufferLength() {
        return this.theStringBuf.length();
    }

    /**
     * getMode()
     *
     * Returns int of mode.
     */
    public int getMode() {
        return this.mode;
    }
}
