package PrineVel.Messaging.MQSeries;

import PrineVel.CxVersion;
import PrineVel.Messaging.CxMsgHeader;

/**
* CxMQMsgHeader
*
* Defines a standard header for all ICS Protocol messages.
*/
public class CxMQMsgHeader extends CxMsgHeader {

	private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";
    /**
     * MQ wire format version; CxMQMapping chooses the data encoding and return-status handling
     * from it. Null when either header version string fails to parse.
     */
    public CxVersion formatVersion;
  
    /**
    * Constructor - creates a CxMQMsgHeader with an explicit MQ format version
     */
    public CxMQMsgHeader(int msgType, CxVersion mqFormatVersion, String busObjSpecName, CxVersion busObjSpecVersion, String messageId) {
        super(busObjSpecName,msgType,busObjSpecVersion,messageId);
        formatVersion=mqFormatVersion;
    }

    /**
    * Constructor - creates a CxMQMsgHeader using the current MQ format version
    * @param busObjSpecName the name of the business object to be transmitted
    * @param busObjSpecVersion the version of the business object to be transmitted
    */
    public CxMQMsgHeader(String busObjSpecName, int msgType, CxVersion busObjSpecVersion, String messageId) {
    	// Argument order differs from the other constructor; this one stamps format version 1.1.2.
    	this(msgType,CxMQMapping.CURR_MESSAGE_VERSION,busObjSpecName,busObjSpecVersion,messageId);
    }
}
