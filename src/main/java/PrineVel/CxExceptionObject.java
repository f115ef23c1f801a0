/*
 * Holds the fields of one catalog message: a tag, a numeric id, a type and the text, plus an
 * optional explanation that starts as the empty string. The type and text can be changed after
 * construction. getFormattedMsg builds a display line from the type, id and text. It gets the
 * type's prefix from the shared CxContext message catalog, so that catalog must be present when it
 * is called.
 */
package PrineVel;

public class CxExceptionObject
{
   private static final String  copyright =
      "(C) Copyright Example Software 1997, 2003.";

   private String               msgTag;
   private int                  msgNumber;
   private int                  msgType;
   private String               msg;
   private String               expl;

   /**
    * The key argument becomes the message number, and expl starts as "" so getExpl never returns
    * null unless setExpl is given null.
    */
   public CxExceptionObject(String tag
                       , int key
                       , int  type
                       , String msg)
   {
      this.msgTag = tag;
      this.msgNumber = key;
      this.msgType = type;
      this.msg = msg;
      this.expl = "";
   }

   /**
    * Gets the message tag from the {@link CxExceptionObject}.
    * 
    * @return the message tag
    */
   public String getMsgTag()
   {
      return msgTag;
   }

   /**
    * Gets the message key from the {@link CxExceptionObject}.
    * 
    * @return the message key.
    */
   public int getMsgNumber()
   {
      return msgNumber;
   }

   /**
    * Gets the message from the {@link CxExceptionObject}.
    * 
    * @return the message.
    */
   public String getMsg()
   {
      return msg;
   }

   /**
    * Returns a formatted message to display. The message is formatted as follows:
    *       [Type: msgType] [MsgID: msgKey] [Mesg: msg]
    * 
    * @return the formatted message.
    */
   public String getFormattedMsg()
   {
      // The tag and the explanation are left out of the formatted text; only type, number and
      // message appear.
      CxStringBuffer formattedMsg = new CxStringBuffer("[");
      formattedMsg = formattedMsg.append("Type: ");
      // CxContext.msgs is dereferenced without a check, so this call throws a NullPointerException
      // when no catalog is set.
      formattedMsg = formattedMsg.append(CxContext.msgs.getMsgPrefix(getMsgType()));
      formattedMsg = formattedMsg.append("] ");
      Integer MsgId = new Integer(getMsgNumber());
      formattedMsg = formattedMsg.append("[");
      formattedMsg = formattedMsg.append("MsgID: ");
      // For a type whose prefix is "E", number 42 and message "bad", the result is "[Type: E]
      // [MsgID: 42] [Mesg: bad] ", including the trailing space.
      formattedMsg = formattedMsg.append(MsgId.toString()).append("] ");
      formattedMsg = formattedMsg.append("[");
      formattedMsg = formattedMsg.append("Mesg: ");
      formattedMsg = formattedMsg.append(getMsg()).append("] ");
      return formattedMsg.toString();
   }

   /**
    * Sets the message property on the {@link CxExceptionObject}.
    * 
    * @param newMsg  the new message to be saved.
    */
   public void setMsg(String newMsg)
   {
      msg = newMsg;
   }

   /**
    * Gets the message type from the {@link CxExceptionObject}.
    *
    * @return the message type.
    */
   public int getMsgType()
   {
      return msgType;
   }

   /**
    * Sets the message type on the {@link CxExceptionObject}.
    * @param msgType the message type to be set.
    */
   public void setMsgType(int msgType)
   {
      this.msgType = msgType;
   }

   /**
    * Sets the explanation on the {@link CxExceptionObject}, i.e. secondary
    * information for the message, such as the message associated with
    * an Exception. If no explanation is needed, the field
    * should be set to the empty string ("").
    * @param expl the explanation (e.g. Exception message, potential resolution, etc.)
    */
   public void setExpl(String expl)
   {
	   this.expl = expl;
   }

   /**
    * Gets the explanation from the {@link CxExceptionObject}, i.e. secondary
    * information for the message, such as the message associated with
    * an Exception. If nothing was assigned to the explaination, then the empty string ("") is returned.
    * @return the explanation (e.g. Exception message, potential resolution, etc.)
    */
   public String getExpl()
   {
	   return expl;
   }
}
