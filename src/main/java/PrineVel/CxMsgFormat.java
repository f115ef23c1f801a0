package PrineVel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import sun.io.MalformedInputException;

/**
  This class contains utilities to access, retrieve and format messages for components of the product.
  
  <p>Messages displayed to the person or written to a log are maintained in message 
  files.  These files contain a key that identifies the
  message, the body of the message, with information on replacement string locations,
  and an explaination of the message.

  <p>To create a CxMsgFormat object
  for retrieving and manipulating messages, use one of the following
  constructor methods, depending on whether the data is required in a specific locale and the requirements of the particular component:
  <ul>
  <li>CxMsgFormat(msgFileName, msgTag, locale)</li>
  <li>CxMsgFormat(msgFileName, msgTag)</li>
  </ul>
  
  <p>Once a CxMsgFormat object has been created, messages can be constructed by using 
  the message key and parameters to complete the text.
  
  <p>For example, if a message key exists in a message file with the message text
  "Message with two parameters {1} and {2}", the message could be retrieved in
  different ways.  The key and single parameter could be passed to retrieve
  the message with the first built in, the key and 2 parameters could be passed
  to build the whole message, or the key could be passed along with all of the
  parameters to build the entire message.
*/
public class CxMsgFormat {
 private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";
   
   public final static int XRD_UNKNOWN   = -1;
   /** The message type to be used for warnings. */
   public final static int XRD_WARNING   = 1;
   /** The message type to be used for internally generated warnings. */
   public final static int XRD_INT_WARNING = 2;
   /** The message type to be used for internally generated informational messages. */
   public final static int XRD_INT_INFO  = 3;
   /** The message type to be used for trace messages. */
   public final static int XRD_TRACE     = 4;
   /** The message type to be used for informational messages. */
   public final static int XRD_INFO      = 5;
   /** The message type to be used for error messages. */
   public final static int XRD_ERROR     = 6;
   /** The message type to be used for fatal messages. */
   public final static int XRD_FATAL     = 7;
   /** The message type to be used for internally generated error messages. */
   public final static int XRD_INT_ERROR = 8;
   /** The message type to be used for internally generated fatal messages. */
   public final static int XRD_INT_FATAL = 9;
   /** The message type to be used for urgent warning messages. */
   public final static int XRD_URGENTWARNING = 10;

   /**
    * A line whose first token is exactly this string starts the explanation of the current
    * message.
    */
   private final static String EXPL = "[EXPL]";

   /**
    * One index entry holds the message text and its explanation. unhashMsg turns a null field into
    * an empty string.
    */
   private class MsgStruct
   {
     String msgText;
     String msgExpl;
     
     public MsgStruct (String text, String expl)
     {
       msgText = text;
       msgExpl = expl;
     }
     
     public String getMsgText()
     {
         return msgText;
     }
     
     public String getMsgExpl()
     {
         return msgExpl;
     }
   }
   
   // Message files whose load failures are reported on the console
   private final static String[] REQD_MSG_FILES = 
   				     { "messages" 
   				     	+ File.separator 
 			             + "InterchangeSystem.txt",
                       "CwMapMessages.txt" };

   // Strings for msg prefixes.
   private final static String STR_WARNING     = "Warning";
   private final static String STR_INT_WARNING = "Internal Warning";
   private final static String STR_INT_INFO    = "Internal Info";
   private final static String STR_TRACE       = "Trace";
   private final static String STR_INFO        = "Info";
   private final static String STR_ERROR       = "Error";
   private final static String STR_FATAL       = "Fatal Error";
   private final static String STR_INT_ERROR   = "Internal Error";
   private final static String STR_INT_FATAL   = "Internal Fatal Error";
   private final static String STR_URGENTWARNING  = "Urgent Warning";
   
   /** The characters used a line separators when the formatted message contains multiple lines. */
   public final static String LINE_SEPARATOR = System.getProperty("line.separator");
   /** An empty String. */
   public final static String EMPTY_STRING = "";
   private final static String BLANK_STRING = " ";
   private final static String UNDERSCORE_STRING = "_";
   private final static String PERIOD_STRING = ".";
   private final static String OPEN_BRACE_STRING = "{";
   private final static String CLOSE_BRACE_STRING = "}"; 
   
   /** The name of the message file that is currently being used by this CxMsgFormat object. */
   private String msgFileName;
   /** The informational tag that is displayed when the message is formatted. */
   private String msgTag;
   
   /** a hashtable to hold the index of messages */
   private Hashtable msgFileIndex;
   
   /** a flag to indicate if index created successfully */
   private boolean msgsIndexCreated = false;

   /**
    * Parser state shared by createMsgFileIndex and readMsg while the index is built. readMsg
    * leaves these fields at the line that stopped it.
    */
   private BufferedReader in;      //the datastream used to read messages File
   private String aLine;           //the line input from the InStream
   private String currToken;       //currently scanned token in msgs File
   
   // extra space appended by getMsgPrefixPrior40Format
   private static final String SPACE_USED_IN_PRIOR40_PREFIX = " ";
    
   /** All parameters required to instantiate a message object.
       @param msgFileName Name of the file containing all the messages.
       @param msgTag A String value that is placed at the beginning of the formatted message when it is constructed.
       Often it is beneficial to include an ID (TP number, for instance) that helps identify the source of the message.    
       */
   public CxMsgFormat(String msgFileName, String msgTag)
   {
     // If CxContext gives a null locale name, the three-argument constructor treats it as no
     // locale.
     this(msgFileName, msgTag, CxContext.getGlobalLocaleName());
   }
   
   /** All parameters required to instantiate a message object.
       @param msgFileName Name of the file containing all the messages.
       @param msgTag A String value that is placed at the beginning of the formatted message when it is constructed.
       Often it is beneficial to include an ID (TP number, for instance) that helps identify the source of the message.    
       @param locale The locale that will be used to find the message file/
       */
   public CxMsgFormat(String msgFileName, String msgTag, String locale) {
     String localeStr;
     
     this.msgTag = msgTag;
     this.msgFileIndex = new Hashtable();
     
     // A null locale means only "<root><ext>" is tried. An empty locale gives "_", so
     // "<root>_<ext>" is tried first.
     if (locale == null)
     {
         localeStr =  EMPTY_STRING;
     }
     else 
     {
         localeStr =  UNDERSCORE_STRING+locale;
     }
     
     // First, divide the file name into the root and the extension.
     // So if it's <msgFileName>.txt, root = <msgFileName> and ext = .txt
     // It's possible for the file to not have an extension.
     // If there is an extension, make it be .<ext>, otherwise leave it empty
     
     String root;
     String ext;
     
     // The last dot splits the name, so "a.b.txt" gives root "a.b" and ext ".txt".
     int dotIndex = msgFileName.lastIndexOf(PERIOD_STRING);
     
     if ( dotIndex >= 0 )
     {
         root = msgFileName.substring(0, dotIndex);
         ext = msgFileName.substring(dotIndex);
     }
     else
     {
         root = msgFileName;
         ext = EMPTY_STRING;
     }
     
     // Single backslashes in the root are doubled; an existing pair is kept as it is.
     
     boolean lastSet = false;
     StringBuffer strbuf = new StringBuffer();
     for (int k = 0; k < root.length(); k++)
     {
       char ch = root.charAt(k);
       // Example: "dir\file" becomes "dir\\file", and "dir\\file" stays as it is. A backslash
       // right after a kept pair is copied once, since lastSet is still true.
       if (ch == '\\' && !lastSet)
       {
         int nextIndex = k+1;
         strbuf.append(ch);
         // Double backslash
         if ((nextIndex < root.length()) && (root.charAt(nextIndex) == '\\'))
         {
           strbuf.append(ch);
           k++;
           lastSet = true;
         }
         else
           strbuf.append(ch);
       }
       else
       {
         strbuf.append(ch);
         lastSet = false;
       }
     }
     
     // Now we try, in order:
     // "<root>_<locale>.<ext>", then with the locale shortened at each '_',
     // and finally "<root>.<ext>"
     
     String aFilename = strbuf.toString();
     
     // Example: root "msgs", ext ".txt" and locale "en_US" try "msgs_en_US.txt", then
     // "msgs_en.txt", then "msgs.txt". The last name is kept even if that file does not exist, and
     // the index load then fails.
     while (true)
     {
       String lclStrng = aFilename + localeStr + ext;
       File aFile = new File(lclStrng);
       if (aFile.exists())
       {
         // localeStr is reused to hold the chosen file name.
         localeStr = lclStrng;
         break;
       }
       
       int lastUnderbar = localeStr.lastIndexOf(UNDERSCORE_STRING);
       if (lastUnderbar < 0)
       {
         localeStr = lclStrng;
         break;
       }
       
       localeStr = localeStr.substring(0, lastUnderbar);
     }
     
     //Set the name of the message file
     this.msgFileName = localeStr;
     
     // The whole file is read once here, and lookups never read it again. I/O failures while
     // loading are caught and reported through msgsIndexCreated, not thrown.
     createMsgFileIndex(this.msgFileName);
   }
   
   /** 
   Generate a standard message prefix which identifies the message type (warning, error, etc.).  The message type
   is one of the XRD_* code for warnings and errors.
   @param msgType The type of message to be prefixed.
   @return A message prefix as a String containing the tag supplied during creation of the CxMsgFormat object,
   meant to identify the source of the message, followed by the type of message. 
   */    
   public String getMsgPrefix(int msgType) {
     CxStringBuffer formattedMsg = new CxStringBuffer();
     
     //add the tag
     formattedMsg.append(msgTag);

     // Types without a case, such as XRD_UNKNOWN, give the tag alone.
     switch (msgType) {
         case XRD_WARNING:
           formattedMsg.append(STR_WARNING);
           break;
         case XRD_INT_WARNING:
           formattedMsg.append(STR_INT_WARNING);
           break;
         case XRD_INT_INFO:
           formattedMsg.append(STR_INT_INFO);
           break;
         case XRD_TRACE:
           formattedMsg.append(STR_TRACE);
           break;
         case XRD_INFO:
           formattedMsg.append(STR_INFO);
           break;
         case XRD_ERROR:
           formattedMsg.append(STR_ERROR);
           break;
         case XRD_FATAL:
           formattedMsg.append(STR_FATAL);
           break;
         case XRD_INT_ERROR:
           formattedMsg.append(STR_INT_ERROR);
           break;
         case XRD_INT_FATAL:
           formattedMsg.append(STR_INT_FATAL);
           break;
         case XRD_URGENTWARNING:
           formattedMsg.append(STR_URGENTWARNING);
           break;
     }
         
     return formattedMsg.toString();
   } 
   // public String getMsgPrefix(int msgType)
   
   /** 
   Returns the message prefix as well as one extra blank space.
   Otherwise, please use getMsgPrefix(msgType).
   @param msgType The type of message to be prefixed.
   @return A message prefix followed by a blank, or the prefix unchanged if it is null or empty.
    */  
   public String getMsgPrefixPrior40Format(int msgType) {
   	String newFormatedPrefix = getMsgPrefix(msgType);
   	if((newFormatedPrefix == null) || (newFormatedPrefix == EMPTY_STRING)) 
   		return newFormatedPrefix;
   	
   	StringBuffer existFormatedPrefix = new StringBuffer(newFormatedPrefix);
   	existFormatedPrefix.append(SPACE_USED_IN_PRIOR40_PREFIX);
   	return existFormatedPrefix.toString();
   }
   
   /**
     Format a message with an index of zero.  Often a message to be recorded via logs intended for trace, testing or development purposes
     does not normally fall into an internationalized message file.  These messages need to be generated but not require the full
     generation feature of the CxMsgFormat class.  This method uses the msgTag of this CxMsgFormat object.
     @param msgType The type of message being prefixed.
     <br>For the possible values, see <a href="#{CxMsgFormat#XRD_WARNING}">CxMsgFormat.XRD_* types</a>.
     @param msgText The actual message text.
     @return A CxExceptionObject with the CxMsgFormat msgTag, the message type and the msgText.
    */  
   public CxExceptionObject generateMsg(String msgText, int msgType) {
    return generateMsg(msgTag, msgText, msgType); 
   } 
   // public CxExceptionObject generateMsg(String msgText, int msgType)
   
   /**
     Format a message with an index of zero.  Often a message to be recorded via logs intended for trace, testing or development purposes
     does not normally fall into an internationalized message file.  These messages need to be generated but not require the full
     generation feature of the CxMsgFormat class.
     @param msgTag A tp number or other tag to be affixed to the front of the message.
     @param msgType The type of message being prefixed.
     <br>For the possible values, see <a href="#{CxMsgFormat#XRD_WARNING}">CxMsgFormat.XRD_* types</a>.
     @param msgText The actual message text.
     @return A CxExceptionObject object containing the informationalMessage, message severity, a text message,
     and the msgNum of 0.
    */  
   public CxExceptionObject generateMsg(String msgTag, String msgText, int msgType) {
       return new CxExceptionObject(msgTag, 0, msgType, msgText);       
   } 
   // public CxExceptionObject generateMsg(String msgTag, String msgText, int msgType)
   
   /** 
     Return a CxExceptionObject.  The parameters replace numeric tokens in the matching message, and the
     info is appended for further parsing by the calling component.  In any case,
     the tag will be affixed to the front of the message.
     
     <p>Example for generating a parameter list:
          <br>
          CxVector parms = new CxVector();
          <br>
          parms.addElement("parmValue1");
          <br>
          parms.addElement("parmValue2");

     @param msgKey A unique key to identify the message text.
     @param msgType The type of message being generated.
     <br>For the possible values, see <a href="#{CxMsgFormat#XRD_WARNING}">CxMsgFormat.XRD_* types</a>.
     @param parameters A list of values to replace tokens in the base message specified by the key.
     @param info Non-message information appended to the message, or null.
     @return A CxExceptionObject containing the formatted message.
    */  
   public CxExceptionObject generateMsg(int msgKey, int msgType, CxVector parameters, String info) {
     // For an unknown key msg holds the not-found text, so the object still carries text.
     String msg = getMsg(msgKey, parameters, info);

     return new CxExceptionObject(msgTag, msgKey, msgType, msg);    
   }  
   // public CxExceptionObject generateMsg(int msgKey, int msgType, CxVector parameters, info)
   
   public CxExceptionObject generateMsg(int msgKey, int msgType, Vector parameters, String info) {
     String msg = getMsg(msgKey, parameters, info);

     return new CxExceptionObject(msgTag, msgKey, msgType, msg);    
   }  
   // public CxExceptionObject generateMsg(int msgKey, int msgType, Vector parameters, info)
   
   /** 
     Return a CxExceptionObject.  The parameters replace numeric tokens in the matching message.  In any case,
     the tag will be affixed to the front of the message.
     
     <p>Example for generating a parameter list:
          <br>
          CxVector parms = new CxVector();
          <br>
          parms.addElement("parmValue1");
          <br>
          parms.addElement("parmValue2");

     @param msgKey A unique key to identify the message text.
     @param msgType The type of message being generated.
     <br>For the possible values, see <a href="#{CxMsgFormat#XRD_WARNING}">CxMsgFormat.XRD_* types</a>.
     @param parameters A list of values to replace tokens in the base message specified by the key.
     @return A CxExceptionObject containing the formatted message.
    */  
   public CxExceptionObject generateMsg(int msgKey, int msgType, Vector parameters) {
        return generateMsg(msgKey, msgType, parameters, null);
   }  
   // public CxExceptionObject generateMsg(int msgKey, int msgType, Vector parameters)

   public CxExceptionObject generateMsg(int msgKey, int msgType, CxVector parameters) {
        return generateMsg(msgKey, msgType, parameters, null);
   }  

   // public CxExceptionObject generateMsg(int msgKey, int msgType, CxVector parameters)
   
  /** 
     Return a CxExceptionObject with a message that is unaffected by identifying tokens in the match to the key.
     
     @param msgKey A unique key to identify the message text.
     @param msgType The type of message being generated.
     <br>For the possible values, see <a href="#{CxMsgFormat#XRD_WARNING}">CxMsgFormat.XRD_* types</a>.
     @return A CxExceptionObject with a message without regard for data replacement tokens in the matching message from the key.
    */  
   public CxExceptionObject generateMsg(int msgKey, int msgType) {
     // The cast picks the CxVector overload. A bare null would match the Vector, CxVector and
     // String overloads and would not compile.
     return generateMsg(msgKey, msgType, (CxVector)null);
   }  
   // public CxExceptionObject generateMsg(int msgKey, int msgType)
   
   /** 
     Return a CxExceptionObject with a message that is affected only by a single replacement token.  The message
     does not have to contain any embedded tokens and will display unchanged.
     @param msgKey A unique key to identify the message text.
     @param msgType The type of message being generated.
     <br>For the possible values, see <a href="#{CxMsgFormat#XRD_WARNING}">CxMsgFormat.XRD_* types</a>.
     @param parameters The token to be  replaced.
     @return A CxExceptionObject containing the formatted message.
    */  
   public CxExceptionObject generateMsg(int msgKey, int msgType, String parameters) {
     String msg = null;
     // With one element only {1} is filled in, so {2} and higher stay in the text. A null argument
     // removes {1}.
     CxVector params = new CxVector(1);

    params.addElement(parameters);

     msg = getMsg(msgKey, params, null);

     return new CxExceptionObject(msgTag, msgKey, msgType, msg);    
   }  
   
   /** 
     Return a CxExceptionObject with a message that is affected only by two replacement tokens.  The
     embedded tokens ({1} and {2}) do not need to be in sequence.
     @param msgKey A unique key to identify the message text.
     @param msgType The type of message being generated.
     <br>For the possible values, see <a href="#{CxMsgFormat#XRD_WARNING}">CxMsgFormat.XRD_* types</a>.
     @param parameter1 The first token to be  replaced.
     @param parameter2 The second token to be  replaced.
     @return A CxExceptionObject with the tokens in the message identified by the key replaced by the parameters passed
     and the tag prepended.
    */  
   public CxExceptionObject generateMsg(int msgKey, int msgType, String parameter1, String parameter2) {
   
     String msg = null;
     CxVector params = new CxVector (2);

    params.addElement(parameter1);
    params.addElement(parameter2);

     msg = getMsg(msgKey, params, null);

     return new CxExceptionObject(msgTag, msgKey, msgType, msg); 
   }  
   
   /** 
     Return a CxExceptionObject with a message that is affected only by three replacement tokens.  The
     embedded tokens ({1}, {2}, and {3}) do not need to be in sequence.
     @param msgKey A unique key to identify the message text.
     @param msgType The type of message being generated.
     <br>For the possible values, see <a href="#{CxMsgFormat#XRD_WARNING}">CxMsgFormat.XRD_* types</a>.
     @param parameter1 The first token to be  replaced.
     @param parameter2 The second token to be  replaced.
     @param parameter3 The third token to be  replaced.

     @return A CxExceptionObject with the tokens in the message identified by the key replaced by the parameters passed
     and the tag prepended.
    */  
   public CxExceptionObject generateMsg(int msgKey, int msgType, String parameter1, String parameter2, String parameter3) {
   
     String msg = null;
     CxVector params = new CxVector (3);

    params.addElement(parameter1);
    params.addElement(parameter2);
    params.addElement(parameter3);

     msg = getMsg(msgKey, params, null);

     return new CxExceptionObject(msgTag, msgKey, msgType, msg); 
   }  
 
   /** 
     Return a CxExceptionObject with a message that is affected only by four replacement tokens.  The
     embedded tokens ({1}, {2}, {3} and {4}) do not need to be in sequence.
     @param msgKey A unique key to identify the message text.
     @param msgType The type of message being generated.
     <br>For the possible values, see <a href="#{CxMsgFormat#XRD_WARNING}">CxMsgFormat.XRD_* types</a>.
     @param parameter1 The first token to be  replaced.
     @param parameter2 The second token to be  replaced.
     @param parameter3 The third token to be  replaced.
     @param parameter4 The fourth token to be  replaced.

     @return A CxExceptionObject with the tokens in the message identified by the key replaced by the parameters passed
     and the tag prepended.
    */  
   public CxExceptionObject generateMsg(int msgKey, int msgType, String parameter1, String parameter2, String parameter3, String parameter4) {
   
     String msg = null;
     CxVector params = new CxVector (4);

    params.addElement(parameter1);
    params.addElement(parameter2);
    params.addElement(parameter3);
    params.addElement(parameter4);

     msg = getMsg(msgKey, params, null);

     return new CxExceptionObject(msgTag, msgKey, msgType, msg); 
   }  

   /** 
     Return a message that is affected only by five replacement tokens.  The
     embedded tokens ({1}, {2}, {3}, {4} and {5}) do not need to be in sequence.
     @param msgKey A unique key to identify the message text.
     @param msgType The type of message being generated.
     <br>For the possible values, see <a href="#{CxMsgFormat#XRD_WARNING}">CxMsgFormat.XRD_* types</a>.
     @param parameter1 The first token to be  replaced.
     @param parameter2 The second token to be  replaced.
     @param parameter3 The third token to be  replaced.
     @param parameter4 The fourth token to be  replaced.
     @param parameter5 The fifth token to be  replaced.

     @return A string with the tokens in the message identified by the key replaced by the parameters passed
     and the tag prepended.
    */  
   public String generateMsg(int msgKey, int msgType, String parameter1, String parameter2, String parameter3, String parameter4, String parameter5) {
   
     // Unlike the other overloads, this returns the formatted text itself, not a
     // CxExceptionObject.
     String msg = null;
     CxVector params = new CxVector (5);

    params.addElement(parameter1);
    params.addElement(parameter2);
    params.addElement(parameter3);
    params.addElement(parameter4);
    params.addElement(parameter5);

     msg = getMsg(msgKey, params, null);

     return msg; 
   }  
   

   /**
    Format a message based on a given key as well as a message text that is used as it is.
    This is designed for the case where a message must be forced because something has gone wrong with
    the key reading process, non-standard information needs to be passed through to the calling component,
    or another non-recoverable error has occured.
    <p>Since this method supersedes all parsing and parameter attempts, there is no need to pass parameters.
    The resulting message is the preassembled message without further checks or additions.

    @param msgKey A unique key to identify the message.
    @param msgText The message text.
    @param msgType The type of message being generated.
    <br>For the possible values, see <a href="#{CxMsgFormat#XRD_WARNING}">CxMsgFormat.XRD_* types</a>.

    @return A CxExceptionObject containing the message.
   */
   public CxExceptionObject generateMsg(int msgKey, String msgText, int msgType) {
     // msgText is stored as given, with no file lookup, no parameter replacement and no tag added
     // to the text.
     return new CxExceptionObject(msgTag, msgKey, msgType, msgText);
   }

   
   /** 
    Return the formatted message for the given key, without parameters.
    
    @param msgKey A unique key to identify the message text.
    @return A string containing the formatted message.
   */
   public String getMsg(int msgKey) {
        return getMsg(msgKey, null, null);
   }   
   
   /** 
     Return a message based on a given key.  In any case, the tag will be affixed to the front of the message.
     
     <p>Example for generating a parameter list:
          <br>
          CxVector parms = new CxVector();
          <br>
          parms.addElement("parmValue1");
          <br>
          parms.addElement("parmValue2");

     @param msgKey A unique key to identify the message text.
     @param parameters A list of values to replace tokens in the base message specified by the key.
     @return A string containing the formatted message.
    */  
   public String getMsg(int msgKey, CxVector parameters) {
        return getMsg(msgKey, parameters, null);
   }  
   // public String getMsg(int msgKey, CxVector parameters)
   
   /** 
     Return a message based on a given key while allowing extra information to be passed to the calling component as well.
    @param msgKey The key for obtaining the message.
    @param parameters The list of tokens to be replaced in the format {1}, {2}, etc.
    @param info Non-message information that needs to be included with the message to be passed to the calling component.
    @return A String containing the message requested, formatted and including other information.
    */
    private String getMsg(int msgKey, List parameters, String info) {

    String msgText = null;
    
    // false asks for the message text, not the explanation.
    msgText = unhashMsg(msgKey, false);

    if (msgText != null) {
        return formatMsg(msgKey, msgText, parameters, info);
    }
    else { //message not found
        return msgText;  
    } 
   } 
   // private String getMsg(int msgKey, List parameters, String info)
   
  /**
   * Retrieve  the specified message from the message cache.
   *
   * @param   msgKey    Key for cache lookup.
   * @return variable   The specified message.
   */
  private String unhashMsg(int msgKey, boolean gettingExpl)
  {
    // Keys are matched as text in the form Integer.toString prints. So 42 finds a file key "42"
    // but not "0042", even though isNumeric accepts "0042" as a key.
    Integer i = new Integer(msgKey);    // wrap the int
    String keyInString = i.toString();  // make it a string
    
    // A lookup never returns null. A missing index or key gives the not-found text, which getMsg
    // then formats like a real message.
    if (false == msgsIndexCreated)
    {
      return msgNotFound (keyInString, msgFileName);
    }
      
    MsgStruct msgStruct = (MsgStruct)msgFileIndex.get(keyInString);
      
    if (null == msgStruct)
    {
        return msgNotFound (keyInString, msgFileName);
    }
    
    // if getting the explanation for this entry
    if (gettingExpl)
    {
      // For explanations too, a missing key returns the not-found text, not an empty string.
      String expl = msgStruct.getMsgExpl();
      
      if (expl == null)
        return EMPTY_STRING;
      
      return expl;
    }

    // Grab the text from the msgStruct
    String text = msgStruct.getMsgText();
    
    // If the text was null....
    if (text == null)
    {
      return EMPTY_STRING;
    }

    // return the text
    return text;
  } 

   /**
    * Test for a message key to determine if it has a message associated with it.
    *
    * @param   msgKey    This key is searched for in the index.
    * @return variable   true if message exists, false if not
    */
   public final boolean msgExists(int msgKey) {
   
      // if index creation was not successful return false
      if (false == msgsIndexCreated)
      {
         return false;
      }
      
      // String.valueOf gives the same key form that unhashMsg uses.
      MsgStruct msgStruct = (MsgStruct)msgFileIndex.get(String.valueOf(msgKey));
      
      // if that key is not in the table, return failure
      if (null == msgStruct)
      {
         return false;
      } 

      return true;
   } 
   // public final boolean msgExists(int msgKey)

   /**
   Reads the message following the current key line from the input stream.
   This method returns a CxVector containing two elements: the first a String with the text corresponding
   to the message appearing in the message file just before an <a name="expl">[EXPL]</a> and the second 
   a String with the [EXPL] 
   text, which is empty should there not be an [EXPL] in the message file.  If the end of the file is reached
   without any message text, null is returned.
   @param keyInString
   @return A CxVector.
   @throws IOException
    */
   private CxVector readMsg(String keyInString)throws java.io.IOException {
    
    StringTokenizer st = null;
    CxStringBuffer returnMsg = new CxStringBuffer(100);
    boolean msgNotFound = true;
    boolean numericTokenEncountered = false;
    
    CxVector returnVec = null;


    msgNotFound = true;

    try
    {
        // allow '#' to be a start of a comment ie. ignore the line
        while (msgNotFound && ((aLine = in.readLine()) != null)) {
            st   =  new StringTokenizer (aLine);     
            if (st.hasMoreTokens()) { //insure that the line contains data
                currToken = st.nextToken();
                // The [EXPL] line ends the message text, and anything after the tag on that line
                // is dropped.
                if (currToken.equals(EXPL)) {
                    msgNotFound = false;
                    continue;
                }
                
                // A line whose first token starts with a digit is the next key. It ends this
                // message and stays in aLine and currToken, so the index loop handles it without
                // reading a new line. Message text lines therefore cannot begin with a digit.
                if (isNumeric(currToken)) {
                  numericTokenEncountered = true;
                  msgNotFound = false;
                  continue;
                }
                else {
                    // A line whose first token begins with "#" is a comment and is skipped; blank
                    // lines are skipped as well.
                    if (currToken.charAt(0) != '#') {
                        // Lines are joined with no separator, so "first" and "second" on two lines
                        // become "firstsecond".
                        returnMsg.append (aLine);
                    }
                }
            } // end if statement
        }//end while
    } catch (IOException e) {
        throw e;
    }

    // Null comes back only when end of file is reached before any key or [EXPL] line and no text
    // was collected. An [EXPL] right after the key still yields an entry with empty text.
    if (msgNotFound && returnMsg.length() <= 0) {  
        returnMsg = null;
        return null;
    }
    
    // there exists a message associated with this key; store the message text
    
    returnVec = new CxVector(2);
    returnVec.addElement (returnMsg.toString());
    returnMsg = null;
    returnMsg = new CxStringBuffer (100);

    // True only when the first loop stopped at an [EXPL] line.
    if (!numericTokenEncountered && !msgNotFound) { 
        msgNotFound = true;
    
        // the loop ended at the EXPL tag, so read the explanation
        // up to the next numeric key
        if (currToken != null) {
            if (currToken.equals(EXPL)) {
    
                try
                {
                    // allow '#' to be a start of a comment ie. ignore the line
                    while (msgNotFound && ((aLine = in.readLine()) != null)) {
                        st   =  new StringTokenizer (aLine);     
                        if (st.hasMoreTokens()) { //insure that the line contains data
                            currToken = st.nextToken();
                            // The explanation ends at the next key line, or at end of file, which
                            // leaves aLine null and so ends the index loop.
                            if (isNumeric(currToken)) {
                                msgNotFound = false;
                                continue;
                            }
                            else {
                                if (currToken.charAt(0) != '#') {
                                    returnMsg.append (aLine);
                                }
                            }
                        }
                    }//end while
                } catch (IOException e) {
                    throw e;
                }

            }            
        }
        returnVec.addElement (returnMsg.toString());
        st = null;
        returnMsg = null;                
        return returnVec;        
    }

    // the loop ended at the next key or the end of the file, so there is
    // no explanation; add an empty one
    returnVec.addElement (returnMsg.toString());
    st = null;                
    return returnVec;
   } 
   // private CxVector readMsg(String keyInString)
   
   private static final String replaceEmbeddedCarriageReturn(String src) {
        
    // The message file could have "\r" embedded in it. Each carriage return
    // (with a following line feed, if any) is replaced with LINE_SEPARATOR.

    int len = src.length();
    
    // Example: "a\r\nb\rc" becomes "a", LINE_SEPARATOR, "b", LINE_SEPARATOR, "c". A lone "\n" is
    // left as it is.
    char[] stringChars = new char[len];
    CxStringBuffer retString = new CxStringBuffer(len);

    src.getChars(0, len, stringChars, 0);
    
    // Look for "\r"....
    for (int i=0;i<len;i++)
    {
        // If you see a Carriage return...
        if (stringChars[i] == '\r')
        {
            // If it is the last char...
            if (i == (len-1))
            {
                // Then just append a line separator
                retString.append(LINE_SEPARATOR);
            }
            else
            {
                // If the next char is a Line Feed...
                if (stringChars[i+1] == '\n')
                    // Consume it
                    i++;
                // Then append a line separator
                retString.append(LINE_SEPARATOR);
            }
        }
        else
        {
            // Else, this is a normal char so just append it
            retString.append(stringChars[i]);
        }
    }
    
    // Now that we are finished, we can return a String.
    return retString.toString();
    
   }

   /**
   Assemble the message, using the key to specify the message text, to be affixed by the tag and appended
   by any other information, as well as the list of parameters with the correct token replacements
   in the appropriate order.
   
   <p>If the message references a token that has no matching parameter, the token is
   left in the message.
   @param key The key used for extracting the message.
   @param msgText The base message.
   @param parameters The list of tokens to replace in the format {1}, {2}, etc.
   @param info Non-message information to be appended to the message.
   @return A String containing the assembled message, properly formatted.
    */
   private String formatMsg(int key, String msgText, List parameters, String info) {
    CxStringBuffer formattedMsg = new CxStringBuffer();
    Object paramValue = null;
    String currentToken = null;
    Integer i = new Integer(key);
    int numParams = 0;
    int paramIndex = 0;

    StringTokenizer st = null;

   //fix any single \r into a line separator for future parsing
    msgText = replaceEmbeddedCarriageReturn(msgText);
    
    // The tag is prepended to every message, including the not-found text, and is not passed
    // through the carriage-return conversion.
    formattedMsg.append(msgTag);

    // Without parameters the text is copied as is, so tokens such as {1} stay in the output.
    if (parameters != null && parameters.size() != 0) {
        numParams = parameters.size();
        
        // The condition is always true, since a new tokenizer is never null; the loop ends only
        // through break or return. Each pass consumes the text up to and including one "{...}"
        // pair and leaves the rest in msgText. Example: with parameters a and b, "Value {1} and
        // {2}." gives the tag followed by "Value a and b.".
        while ((st = new StringTokenizer(msgText, OPEN_BRACE_STRING, 
          true)) != null) {
            currentToken = st.nextToken();
            
            // A single remaining token means no "{" is left; that tail is appended after the loop.
            if (st.hasMoreTokens() == false)
            {
              break;
            }            
                      
            if (!currentToken.equals(OPEN_BRACE_STRING)) { //if current token is not the open brace, that is, it's the front part of the msg
                formattedMsg.append(currentToken);
                currentToken = st.nextToken();
            }
            
            // A "{" as the last character of the text is kept literally and ends formatting.
            if (currentToken.equals(OPEN_BRACE_STRING) &&  //ensuring that the entire current token is the open brace and that the braces do not contain 
              st.hasMoreTokens() == false) {//a token value
                formattedMsg.append(OPEN_BRACE_STRING);
                return formattedMsg.toString();                
            }

            if (st.hasMoreTokens()) {
                // Everything after the "{" is joined back together, so msgText now starts with the
                // token number, e.g. "1} and {2}.".
                msgText = st.nextToken();
            }
            
            while (st.hasMoreTokens()) {
                msgText = msgText.concat(st.nextToken());
            }

            // Splitting on "}" puts the token number in the first piece: "1", "}", " and {2}.".
            st = new StringTokenizer (msgText, CLOSE_BRACE_STRING, true);
            currentToken = st.nextToken();
            
            // An opening brace with no closing brace after it is copied back together with the
            // rest of the text, and the method returns at once.
            if (!st.hasMoreTokens()) { //if current token is not the close brace, but has the open brace
                formattedMsg.append(OPEN_BRACE_STRING); //put the open brace back into formattedMsg
                formattedMsg.append(currentToken);
                return formattedMsg.toString();
            }

            try {
                i = new Integer (currentToken);
                paramIndex = i.intValue() - 1;
                // Tokens are 1-based, so {1} takes element 0. {0}, negative numbers and numbers
                // past the list size are copied back unchanged; for example, {3} with two
                // parameters stays "{3}".
                if (paramIndex > numParams - 1 || paramIndex < 0) {
                  formattedMsg.append(OPEN_BRACE_STRING);
                  formattedMsg.append(currentToken);
                  formattedMsg.append(CLOSE_BRACE_STRING);
                }
                else {
                    try {
                        paramValue = parameters.get(i.intValue() - 1);
    
                        // A null parameter removes its token entirely rather than printing
                        // anything in its place.
                        if (paramValue != null) {
                          formattedMsg.append(paramValue);
                        }
                    }
                    catch (ArrayIndexOutOfBoundsException ae) {
                        formattedMsg.append (OPEN_BRACE_STRING);
                        formattedMsg.append(currentToken);
                        formattedMsg.append (CLOSE_BRACE_STRING);
                    }
                }    
            }

            catch (NumberFormatException ne) {
               // A non-numeric token such as {name} is copied back with its braces.
               formattedMsg.append(OPEN_BRACE_STRING);
               formattedMsg.append(currentToken);
               formattedMsg.append(CLOSE_BRACE_STRING);
            }

            //get the rest of the message line

            currentToken = st.nextToken();

            // A "}" that closes the text ends the loop with nothing left to append.
            if (!st.hasMoreTokens()) { //for case of a "}" at the end of the message line and no tokens after
                
                msgText = null;
                break;
            } 
            
            // The remainder after "}" becomes msgText for the next pass.
            msgText = st.nextToken();

            while (st.hasMoreTokens()) {
                msgText = msgText.concat(st.nextToken());
            }
        }
        
        // msgText is null here only when the text ended with "}"; otherwise it holds the tail
        // without any "{".
        if (msgText != null) {
            formattedMsg.append(msgText);
        }
    }
    else {
        formattedMsg.append(msgText);
    }
    
    // Example: info "id=7" adds " [info]::id=7" after the message.
    if (info != null) {
      formattedMsg.append(" [info]::");
      formattedMsg.append(info);
    }

   return formattedMsg.toString();
   }
   // private String formatMsg(int key, String msgText, List parameters, String info)

   /** 
     Create a CxVector containing the two parameters passed.  This method is a convenience method
     for building a parameter list.
 
     @param arg1 The first vector item.
     @param arg2 The second vector item to be added to the stack.
     @return The properly formatted CxVector with the two elements passed.  The objects that are retrieved must be cast to
     the correct type.
   */
   public static CxVector createParamList(Object arg1, Object arg2) {
    CxVector v = new CxVector();
    v.addElement(arg1);
    v.addElement(arg2);
    return v;
   }   
  
   /** 
     Create a CxVector containing the three parameters passed.  This method is a convenience method
     for building a parameter list.
 
     @param arg1 The first vector item.
     @param arg2 The second vector item to be added to the stack.
     @param arg3 The third vector item to be added to the stack.
     @return the properly formatted CxVector with the three elements passed.  The objects that are retrieved must be cast to
     the correct type.
   */
   public static CxVector createParamList(Object arg1, Object arg2, Object arg3) {
    CxVector v = new CxVector();
    v.addElement(arg1);
    v.addElement(arg2);
    v.addElement(arg3);
    return v;
   }   
   
   /** 
     Create a CxVector containing the four parameters passed.  This method is a convenience method
     for building a parameter list.
 
     @param arg1 The first vector item.
     @param arg2 The second vector item to be added to the stack.
     @param arg3 The third vector item to be added to the stack.
     @param arg4 The fourth vector item to be added to the stack.
     @return The properly formatted CxVector with the four elements passed.  The objects that are retrieved must be cast to
     the correct type.
   */
   public static CxVector createParamList(Object arg1, Object arg2, Object arg3, Object arg4) {
    CxVector v = new CxVector();
    v.addElement(arg1);
    v.addElement(arg2);
    v.addElement(arg3);
    v.addElement(arg4);
    return v;
   }   

   /** 
     Create a CxVector containing the five parameters passed.  This method is a convenience method
     for building a parameter list.
 
     @param arg1 The first vector item.
     @param arg2 The second vector item to be added to the stack.
     @param arg3 The third vector item to be added to the stack.
     @param arg4 The fourth vector item to be added to the stack.
     @param arg5 The fifth vector item to be added to the stack.
     @return The properly formatted CxVector with the five elements passed.  The objects that are retrieved must be cast to
     the correct type.
   */
   public static CxVector createParamList(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
    CxVector v = new CxVector();
    v.addElement(arg1);
    v.addElement(arg2);
    v.addElement(arg3);
    v.addElement(arg4);
    v.addElement(arg5);
    return v;
   }   

   /** 
     Get the name of the message file that is being used to construct the messages from this CxMsgFormat object.
     @return the name of the message file whose messages are being used.
   */
    public String getMsgFileName() {
        return msgFileName;
    }

   

    //////////////////////////////////////////////////////////////////////
    // Function: createMsgFileIndex -
    //
    // Create an index of all message keys, so we don't have to read the
    // entire file every time to find one message. 
    //

    private void createMsgFileIndex(String fileName) {
      StringTokenizer st = null;

      try
      {
        // This local shadows the field. The file is opened under the name returned by
        // FormatFileName, while the catch and finally blocks below report the field, which holds
        // the name chosen by the constructor.
        String msgFileName = FormatFileName.getLocalFileName(fileName);
        
        in = new BufferedReader(
                                  new InputStreamReader
                                  (
                                    new FileInputStream(msgFileName),
                                    "UTF8"
                                  ),
                                  8192
                                );

        // Need to have read the first line so check numeric stuff works
        aLine  = in.readLine();
        // An empty file still counts as loaded: the loop is skipped and msgsIndexCreated becomes
        // true with no entries.
        if (aLine != null) //if this is false, then empty message file
        {
          st   =  new StringTokenizer (aLine);     
          // A blank first line leaves currToken null, which isNumeric rejects, so reading goes on
          // from the next line.
          if (st.hasMoreTokens()) { //insure that the line contains data
            currToken = st.nextToken();
          }
        }
        
        while ( aLine != null )
        {
          // Text after the number on a key line is ignored, because readMsg starts collecting on
          // the following line.
          if ( isNumeric(currToken) )
          {
            String key = new String(currToken);
            // readMsg leaves aLine and currToken at the line that stopped it, so the next pass
            // starts from that line. When readMsg returns null, aLine is already null and the
            // continue ends the loop.
            CxVector v = readMsg(key);
            
            // readMsg returns null at the end of the file when there is no message text
            if ( v == null)
              continue;
            
            MsgStruct msgStruct = new MsgStruct((String)v.elementAt(0), (String)v.elementAt(1));
            
            // A key that appears twice keeps the later entry, since put replaces the earlier one.
            msgFileIndex.put(key, msgStruct);
          }
          else
          {
            // Keep reading and searching....
            aLine = in.readLine();
            if ( aLine == null )
            {
              break;
            }
            
            // Grab the first token...
            st   =  new StringTokenizer (aLine);     
            // A blank line keeps the previous, non-numeric currToken, so the loop keeps reading.
            if ( st.hasMoreTokens() )
            { //insure that the line contains data
              currToken = st.nextToken();
            }
          }
        }//end while
        
        // This is set only after the whole file was read. An IOException part way through leaves
        // it false, and lookups then report every key as not found even if some entries were
        // stored.
        msgsIndexCreated = true;
      } catch (MalformedInputException mfe)
      {
        // MalformedInputException is an IOException, so this catch must stay ahead of the one
        // below. In both catches the console line is printed only when the name ends, ignoring
        // case, with one of REQD_MSG_FILES; other files fail without output.
        for (int i=0;i<REQD_MSG_FILES.length;i++)
          if (msgFileName.toUpperCase().endsWith(REQD_MSG_FILES[i].toUpperCase()))
          {
           System.out.println(msgFileName + " is malformed. Check to make sure that this is a UTF8 file.");
           break;
          }
      }
      catch (IOException e)
      {
        for (int i=0;i<REQD_MSG_FILES.length;i++)
          if (msgFileName.toUpperCase().endsWith(REQD_MSG_FILES[i].toUpperCase()))
          {
            System.out.println("Cannot find or read message file " + msgFileName);
            break;
         }
      }
      finally
      {
        // The reader is needed only while the index is built, and nulling it leaves no stream held
        // by this object afterwards.
        if (in != null)
            try {
               in.close();
            } catch (IOException ioe) {
                System.out.println ("Could not close message file " +msgFileName+ ". Reason: "
                                      + ioe.getMessage());
            }
        in = null;
      }
      
      return;
    }    
    

    //////////////////////////////////////////////////////////////////////
  // Function: msgNotFound
  //
  // Convenience method; construct a message returned when key is not found,
  // including the message number
  // 
    private String msgNotFound(String key, String msgFile){
    // Example: key "42" and file "msgs.txt" give "Message key 42 :: msgs.txt does not contain the
    // text for this message.".
    String returnMsg = "Message key ";

      returnMsg = returnMsg.concat(key);  
      returnMsg = returnMsg.concat(" :: ");
      returnMsg = returnMsg.concat(msgFile);
      returnMsg = returnMsg.concat(" does not contain the text for this message.");

      return returnMsg;
    } 
    // private String msgNotFound(String key, String msgFile)
    
    //////////////////////////////////////////////////////////////////////
  // Function: isNumeric -- Determine if a string begins with a numeric value
  //
  // Since leading zeros are allowed, any token beginning with a zero or a number greater
  // than zero should be regarded as numeric.
  // 
  private boolean isNumeric(String key) {

    if (key == null) { //a missing token is not numeric
        return false;
    }

    // Only the first character is checked, so "12abc" and "0042" both count as keys. Tokens from
    // StringTokenizer are never empty, so charAt(0) does not throw here.
    char ch =  key.charAt(0);

     if (ch >= '0' && ch <= '9') 
       return true;
     
     return false;
  } 
  
  // For getting explanations: Given a CxExceptionObject with a message key,
  // find any text (an "Explanation") associated with the key,
  // then set the text into the CxExceptionObject
  
  public CxExceptionObject getExpl(CxExceptionObject msgObject)
  {
    int key = msgObject.getMsgNumber();
    
    String expl = unhashMsg(key, true);
    
    // The passed object is changed and returned. For a missing key, its explanation becomes the
    // not-found text.
    msgObject.setExpl(expl);
    
    return msgObject;
  }
  
  public CxExceptionObject getExpl(int key)
  {
    String expl = unhashMsg(key, true);
    
    // The new object has type XRD_UNKNOWN and empty text; only the explanation is filled.
    CxExceptionObject msgObject = new CxExceptionObject(msgTag, key, XRD_UNKNOWN, EMPTY_STRING);
    
    msgObject.setExpl(expl);
    
    return msgObject;
  }
    
  /** release resources when this object is gc'ed */
  public void finalize() {
    try {
      if (in != null) in.close();
    } catch (IOException e) {}
  } // end finalize
   
   /**
     Return true if the message index was loaded successfully.  Otherwise,
     return false.
     
     @return true if the message index was loaded successfully.  Otherwise,
     return false.
   */
  public boolean wasMsgsIndexCreated() {
        return msgsIndexCreated;
  }
}
