package PrineVel.WIPServices;

import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.Exceptions.MethodNotImplementedException;

/**
* <b>MsgContext</b> represents an object that is not yet COMPLETE
* for WIPEngine processing. A COMPLETE object will have all additional information
* retrieved from its corresponding messaging layer such as topic, message id etc
* incase of Java Messaging. And if the retrieval is asynchronous, the message itself.
* <p>
* <b>MsgContext</b> gets wrapped in <b>WIPKey</b> object by the 
* WIP framework.
*/

public class    MsgContext implements WIPObject
{
   private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";


   /**
    * The incomplete message object represented by its context.
    */
   protected byte[] msgContext;

   /**
    * The <b>WIPKey</b> corresponding to the object.
    */
   private WIPKey wipKey;

   /**
    * Hexadecimal character table for translating message context
    * to an hexadecimal string.
    */
   private static final char[] hexChars = 
   {
       (char) 0x30, (char) 0x31, (char) 0x32, (char) 0x33, (char) 0x34, (char) 0x35, (char) 0x36, (char) 0x37,
       (char) 0x38, (char) 0x39, 0x41, 0x42, 0x43, 0x44, 0x45, 0x46
   };
                            
   /**
    * The status of this object in the MsgContext state machine.
    */
   private int wipObjectStatus;

   /**
    * An informative message set by the WIP framework typically for debugging assistance at the user
    * interface.
    *
    */
   private String wipObjectMessage;                

   /**
    * Constructor of the <b>MsgContext</b> class.
    *
    * @param msgContext message context in the form of a byte array
    *
    */
   public MsgContext(byte[] msgContext)
   {
        this.msgContext = msgContext;
        // New objects start at status 1.
        wipObjectStatus       = 1;
        wipObjectMessage      = null;
   }

   /**
    * Constructor of the <b>MsgContext</b> class.
    *
    * @param msgContext message context in the form of a byte array
    * @param wipkey the <b>WIPKey</b> corresponding to this object
    *
    */
   public MsgContext(byte[] msgContext, WIPKey wipkey)
   {
        this.msgContext = msgContext;
        this.wipKey        = wipkey;
        wipObjectStatus       = 1;
        wipObjectMessage      = null;
   }

   /**
    * Sets the key associated with this object. Note that the key contains the
    * information which <b>connector</b> should handle this object.
    * 
    * @param		wipkey the WIPKey object to be associated with this object.
    */
   public void setWIPKey(WIPKey wipkey)
   {
      this.wipKey = wipkey;
   }

   /**
    * Returns the WIPKey corresponding to this object.
    */
   public WIPKey getWIPKey()
   {
      return wipKey;
   }

   /**
    * This method will be called by the controller to retrieve the object
    * contained in the WIPObject
    */
   public Object getWIPObject()
   {
      // The object itself serves as both the WIP object and its persistent form.
      return this;
   }

   /**
    * Returns the object to be persisted, which is this object.
    */
   public Object getPersistentWIPObject()
   {
      return this;
   }

   /**
    * Convert the message to a hex string.
    * 
    * @param		msg message to convert to a hex string.
    * @return	a new string object representing the message.
    */
   private static String convertToHexString(byte[] msg)
   {
       // Each byte becomes two characters, high nibble first, so the output is twice as long as
       // the input. For example, 0x3C gives hexChars[3] then hexChars[12]. Masking before the
       // division prevents sign extension: byte -1 gives 0xF0/16 = 15, not a negative index. An
       // empty array gives an empty string, and a null array throws NullPointerException.
       String ret = new String();
       
       for (int i = 0; i < msg.length; i++)  {
          int temp = msg[i] & 0xF0;
          temp /= 16;
          ret += hexChars[temp];
          
          temp = msg[i] & 0x000F;
          ret += hexChars[temp];
       }
       return ret;
   }
   
   /**
    * Provides a hex string formatted of the message context contained in this
    * object.
    *
    * @return	a hex string representation of the message context for this 
    * object.
    */
   public String getMsgContextAsHexString()
   {
       // Throws NullPointerException if this object was built with a null context.
       return convertToHexString(msgContext);
   }
   
   /**
    * This static method provide a utility to generate a hex string from a 
    * given message.
    *
    * @param		msg the message context to be converted to a hex string
    * @return	the converted string object.
    */
   public static String getMsgContextAsHexString(byte[] msg)
   {
      return convertToHexString(msg);
   }
   
   /**
    * Returns the message context associated with this object.
    *
    * @return	message context object in byte[].
    */
   public byte[] getMsgContext()
   {
      return msgContext;
   }

   /**
    * Sets the status of this object within the MsgContext state machine.
    *
    * @param		status status to be set.
    */
   public void setWIPObjectStatus(int status)
   {
      wipObjectStatus = status;
   }

   /**
    * Gets the current status of this object within the MsgContext.
    *
    * @return	the current state of this object.
    */
   public int getWIPObjectStatus()
   {
      return wipObjectStatus;
   }


   /**
    * This method is not used for MsgContext. Instead the UUID exists within
    * the WIPKey associated with this object.
    */
   public void setUUID(String uuid)
   {
      // do nothing
   }

   /**
    * This method is not used for MsgContext. Instead the UUID exists within
    * the WIPKey associated with this object.
    */
   public String getUUID()
   {
	  return null;
   }

   /**
    * Sets the status message of this object.
    *
    * @param		message message to set to represent this object.
    */
   public void setWIPObjectMessage(String message)
   {
      wipObjectMessage = message;
   }

   /**
    * Returns the information message represented by this object. The message
    * is typically used by the framework to provide informative debugging to
    * be viewed in the user interface.
    *
    * @return	message contained in this object.
    */
   public String getWIPObjectMessage()
   {
      return wipObjectMessage;
   }

   /**
    * This method is not implemented for MsgContext.
    * @return		never returns.
    * @throws MethodNotImplementedException always
    */
   public Object getWIPQHandle() throws MethodNotImplementedException
   {
      // Always throws. A MsgContext has no queue handle, and setWIPQHandle behaves the same way.
      CxVector errParams = new CxVector(1);
      errParams.addElement("MsgContext");
      throw new MethodNotImplementedException(
            CxContext.msgs.generateMsg(
               200,
               8,
               errParams));
   }

   /**
    * This method is not implemented for the <code>MsgContext</code>.
    * @param qHandle	the handle that would be associated with the object.
    * @throws MethodNotImplementedException always
    */
   public void setWIPQHandle(Object qHandle) throws MethodNotImplementedException
   {
      CxVector errParams = new CxVector(1);
      errParams.addElement("MsgContext");
      throw new MethodNotImplementedException(
            CxContext.msgs.generateMsg(
               201,
               8,
               errParams));
   }
}
