package PrineVel.Messaging.Tibco;

import COM.TIBCO.Rendezvous.RvMsg;

import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.Exceptions.CxVersionFormatException;
import PrineVel.Exceptions.MsgDrvException;
import PrineVel.Exceptions.SerializationVersionFormatException;
import PrineVel.Messaging.BusObjMsgObject;
import PrineVel.Messaging.CxMsgHeader;
import PrineVel.Messaging.MessageMapping;
import PrineVel.Messaging.MsgObject;
import PrineVel.Messaging.TransactionBusObjMsgObject;
import PrineVel.Messaging.UntypedMsgObject;
import PrineVel.StringMessage;

/**
 * Wire layout: the header fields are MSG_TYPE, MSG_NAME, MSG_VERSION and MSG_ID. A typed body goes
 * in a field named after the spec name, and an untyped body in DATA. putHeader and getHeader must
 * agree on these names.
 */
public class TIBCOMapping implements MessageMapping {

  private static final String copyright =
    "(C) Copyright Sample Vendor 1997, 2003.";

  //BusinessObject properties
  private static final String UNTYPED_MSG_DATA = "DATA";
  private static final String MESSAGE_VERB = "VERB";

  //Header properties
  private static final String HDR_NAME = "MSG_NAME";
  private static final String HDR_ID = "MSG_ID";
  private static final String HDR_TYPE = "MSG_TYPE";
  private static final String HDR_VERSION = "MSG_VERSION";

  private static final String REF_TAG = "_R";
  private static final String NULL_STR = "";


  /**
   * Performs the data mapping between a BusObjMsg and a MsgObject (TIBCO RvMsg).
   * @param typedMsg The BusObjMsg which will be mapped.
   * @return The mapped MsgObject.
   * @exception MsgDrvException Thrown if a general error occurs.
   */
  public Object mapToMsg(BusObjMsgObject typedMsg) throws MsgDrvException {
    boolean transactional = false;
    RvMsg newMsg;

    newMsg =  new RvMsg();
    Object msg = typedMsg.getMsg();
    // The message must be a String, or the cast throws. The expected tokens are object type, one
    // skipped token, spec name, then version.
    StringMessage specString = new StringMessage((String)msg);

    try {
      // Extract the specified information from specString
      String objType = specString.nextToken();
      specString.nextToken();
      String specName = specString.nextToken();

      CxVersion myVer;
      // If the version string can't be parsed, the CxVersion is set to null.
      try {
        // An unparsable version gives a null CxVersion, which putHeader then rejects.
        myVer = new CxVersion(specString.nextToken());
      } catch (CxVersionFormatException e) {
        myVer = null;
      }

      // Discover what type of message this is so we know how to build the
      // header.
      if (typedMsg instanceof TransactionBusObjMsgObject) {  ////TRANSACTIONAL
        transactional = true;
        // The header name and the body field name are both specName. mapToTypedMsg relies on this
        // to find the body by the header name.
        CxMsgHeader msgHdr = new CxMsgHeader(specName, 3, myVer, typedMsg.getMagicId());
        putHeader(newMsg, msgHdr);

        // Put the message in to the RvMsg envelope
        if (!newMsg.append(specName, msg)) {
          throw new MsgDrvException(
             CxContext.msgs.generateMsg(9014, 9));
        }
      } else if (!objType.equals("BusinessObject")) {  ////UNSUPPORTED
        CxVector params = new CxVector(2);
        params.addElement(objType);
        params.addElement("TIB/RV");
        throw new MsgDrvException(CxContext.msgs.generateMsg(9017, 6, params));
      } else {  ////NON-TRANSACTIONAL
          CxMsgHeader msgHdr = new CxMsgHeader(specName, 2, myVer, typedMsg.getMagicId());
          putHeader(newMsg, msgHdr);

          // Put the message in the RvMsg envelope
          if (!newMsg.append(specName, msg)) {
            throw new MsgDrvException(
             CxContext.msgs.generateMsg(9014, 9));
          }
      }
    } catch(SerializationVersionFormatException se) {
      throw new MsgDrvException(se.getExceptionObject());
    }

    return((Object) newMsg);
  }

  /**
   * Performs the data mapping between an UntypedMsg and a MsgObject (TIBCO RvMsg).
   * @param untypedMsg The Untyped which will be mapped.
   * @return The mapped MsgObject.
   * @exception MsgDrvException Thrown if a general error occurs.
   */
  public Object mapToMsg(UntypedMsgObject untypedMsg) throws MsgDrvException {
    // Make the RvMsg
    RvMsg newMsg = new RvMsg();
    // Untyped messages carry a fixed zero version, so the header always has a non-null version to
    // write.
    CxVersion version = new CxVersion(0,0,0);
    CxMsgHeader msgHdr = new CxMsgHeader(untypedMsg.getName(),
        1, version, untypedMsg.getMagicId());
    putHeader(newMsg, msgHdr);

    // Get the String from the UntypedMsg
    String data = (String)untypedMsg.getMsg();

    // Put the message into the RvMsg
    if (!newMsg.append(UNTYPED_MSG_DATA, data)) {
      // Error, abort
      CxVector params = new CxVector(3);
        // The error parameters are the message name, the transport, and the data that failed to
        // append.
        params.addElement(untypedMsg.getName());
        params.addElement("TIB/RV");
        params.addElement((String)untypedMsg.getMsg());
      throw new MsgDrvException(CxContext.msgs.generateMsg(9018, 6, params));
    }
    return((Object) newMsg);
  }

  /**
   * Get message type, the MsgObject will be casted and
   * the header data will be checked to determine the
   * message type: 1 for untyped, 2 for business object and
   * 3 for transactional business object messages.
   * @param tibcoMsg The message to be checked.
   * @return An int indicating the message type.
   * @exception MsgDrvException Thrown if a general error occurs.
   */
  public int getMsgType(Object tibcoMsg) throws MsgDrvException {
    RvMsg msg = (RvMsg)tibcoMsg;
    // The type is taken only from the MSG_TYPE header field.
    CxMsgHeader msgHeader = getHeader(tibcoMsg);
    return(msgHeader.type);
  }

  /**
   * Map a MsgObject (TIBCO RvMsg) back to an UntypedMsg.
   * @param tibcoMsg The MsgObject which will be mapped.
   * @param msgHeader The header read from the message.
   * @return The mapped UntypedMsg.
   * @exception MsgDrvException Thrown if a general error occurs.
   */
  public UntypedMsgObject mapToUntypedMsg(Object tibcoMsg, CxMsgHeader msgHeader) throws MsgDrvException {
    RvMsg msg = (RvMsg) tibcoMsg;

    // Pull the string out of the RvMsg
    String data = (String)msg.get(UNTYPED_MSG_DATA);
    // The id and name come from the header, and only the body comes from the DATA field.
    UntypedMsgObject newMsg = new UntypedMsgObject(data, msgHeader.id, msgHeader.name);

    return newMsg;
  }

  /**
   * Map a MsgObject (TIBCO RvMsg) back to a BusObjMsg.
   * @param tibcoMsg The MsgObject which will be mapped.
   * @param msgHeader The header read from the message.
   * @return The mapped BusObjMsg.
   * @exception MsgDrvException Thrown if a general error occurs.
   */

  public MsgObject mapToTypedMsg(Object tibcoMsg, CxMsgHeader msgHeader) throws MsgDrvException {
    RvMsg msg = (RvMsg)tibcoMsg;
    CxVector orderVector = new CxVector(1); // Not used.

    BusObjMsgObject retObj;

    // Handle the different message types
    if (msgHeader.type == 2) {
      // The body is read from the field named by the header name, matching how mapToMsg wrote it.
      retObj = new BusObjMsgObject(msg.get(msgHeader.name), msgHeader.id);
      return retObj;
    } else if (msgHeader.type == 3) {
      // Returned as a BusObjMsgObject subtype. Callers that check for type 3 cast it back.
      retObj = new TransactionBusObjMsgObject(msg.get(msgHeader.name), msgHeader.id);
      return(retObj);
    } else {
      // Unknown message type.  Throw an exception.
      Integer i = new Integer(msgHeader.type);
      throw new MsgDrvException(CxContext.msgs.generateMsg(9010, 9, i.toString()));
    }
  }

  /**
   * The CxMsgHeader contains identifying data about the message to be transported through
   * TIBCO/RV.  This method writes that information into the message to be sent.
   * @param tibcoMsg The message object in TIBCO format.
   * @param msgHeader The CxMsgHeader which will be written into the message.
   * @exception MsgDrvException Thrown if a general error occurs.
   */
  private void putHeader(Object tibcoMsg, CxMsgHeader msgHeader)
  throws MsgDrvException {
    // A null msgHeader.version is rejected. Every append failure raises the same
    // message 9015, whichever field failed.
    RvMsg msg = (RvMsg)tibcoMsg;

    //Add the values to the RvMsg
    if (!msg.append(HDR_TYPE, msgHeader.type)) {
      throw new MsgDrvException(
        CxContext.msgs.generateMsg(9015, 9));
    }

    if (!msg.append(HDR_NAME, msgHeader.name)) {
      throw new MsgDrvException(
        CxContext.msgs.generateMsg(9015, 9));
    }
    CxVersion version = msgHeader.version;

    if (version == null || !msg.append(HDR_VERSION, version.toString())) {
      throw new MsgDrvException(
        CxContext.msgs.generateMsg(9015, 9));
    }

    if (!msg.append(HDR_ID, msgHeader.id)) {
      throw new MsgDrvException(
        CxContext.msgs.generateMsg(9015, 9));
    }
  }

  /**
   * The CxMsgHeader contains identifying data about the message to be transported through
   * TIBCO/RV.  This method gathers it from the message for processing by the server.
   * @param tibcoMsg The message object in TIBCO format.
   * @return a CxMsgHeader containing the information relevant to this particular message thats
   * stored in the TIBCO Rendezvous header.  this information is needed to complete the
   * reconstruction of the message received.
   * @exception MsgDrvException Thrown if a general error occurs.
   */
  public CxMsgHeader getHeader(Object tibcoMsg) throws MsgDrvException {
    // A version string that cannot be parsed gives a header with a null version rather than an
    // exception.
    RvMsg msg = (RvMsg)tibcoMsg;
    int type;
    String name;
    String versionStr;

    Integer typeInteger = (Integer)msg.get(HDR_TYPE);
    type = typeInteger.intValue();
    name = (String)msg.get(HDR_NAME);
    versionStr = (String)msg.get(HDR_VERSION);
    CxVersion version = null;

    try {
      version = new CxVersion(versionStr);
    } catch(CxVersionFormatException e) {
      version = null;
    }

    String id = (String)msg.get(HDR_ID);

    CxMsgHeader msgHdr = new CxMsgHeader(name, type, version, id);
    return(msgHdr);
  }

}
