/*
 * Writes trace output for messages sent, received and recovered under the MESSAGING subsystem. The
 * output is gated by the trace level of the static MsgDriver.myTrace, which
 * MsgDriver.createSession assigns. Untyped messages are traced through numbered catalogue
 * messages. Typed ones are parsed back into a BusinessObject so that name, version, length and, at
 * level 2, a full dump can be shown.
 */
package PrineVel.Messaging;

import PrineVel.BusinessObject;
import PrineVel.CxContext;
import PrineVel.CxStringBuffer;
import PrineVel.CxVector;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.SerializationVersionFormatException;
import PrineVel.StringMessage;

/**
 * This class contains functionality to trace messages.
 */
public class MsgUtil {
  private static final String copyright =
      "(C) Copyright IBM Corporation 1997, 2003.";
  public static final String SUBSYSTEM_NAME = "MESSAGING";
  private static final String SUBSYSTEM_TYPE = "";

  /**
   * Traces the specified string message.
   *
   * @param msg a untyped message object.
   */
  public void traceSend(UntypedMsgObject msg) {
    // Level 1 is required for any output. Catalogue message 9027 receives the name, magic id and
    // payload, in that order.
    if (MsgDriver.myTrace.isEnabled(1)){
      CxVector params = new CxVector(2);
      params.addElement(msg.getName());
      params.addElement(msg.getMagicId());
      params.addElement( msg.getMsg() );
      CxContext.trace.write( SUBSYSTEM_NAME, "   ",
        CxContext.msgs.generateMsg(
        9027, 4, params).getMsg());
     }
  }

  /**
   * Traces the specified string message.
   *
   * @param typedMsg a typed message object.
   */
  public void traceSend(BusObjMsgObject typedMsg) {
    if (MsgDriver.myTrace.isEnabled(1)){
      int msgLength = 0;
      BusinessObject busObj = null;
      try {
          // The payload must be a String. It is parsed into a StringMessage, and its size in bytes
          // is measured before the BusinessObject is built from it.
          StringMessage msg = new
              StringMessage((String)typedMsg.getMsg(), true);
          msgLength = msg.getSizeInBytes();
          busObj = new BusinessObject(msg);
      }catch (BusObjSpecNameNotFoundException e) {
          // A payload that cannot be parsed into a BusinessObject is not reported. The trace call
          // simply ends with no output and no exception, and the same holds for the two catches
          // below.
          return;
      }catch (SerializationVersionFormatException e) {
          return;
      }catch (CxObjectInvalidAttrException e) {
          return;
      }
      CxContext.trace.write(SUBSYSTEM_NAME, "   ",
              "Sending typed message: Name = " + 
              busObj.getName() + ", ID = " + typedMsg.getMagicId() +
              ", version = " + busObj.getVersion().toString() +
              ", length = " + msgLength + " bytes");
      // Level 2 adds the full dump of the object on top of the level 1 summary line.
      if(MsgDriver.myTrace.isEnabled(2))
        CxContext.trace.write(SUBSYSTEM_NAME, "   ", busObj.dump());
    }
  }

  /**
   * Traces the specified string message.
   *
   * @param msg a untyped message object.
   */
  public void traceListen(UntypedMsgObject msg) {
    // Works like the untyped traceSend, but uses catalogue message 9029 for the receiving side.
    if (MsgDriver.myTrace.isEnabled(1)){
      CxVector params = new CxVector(2);
      params.addElement(msg.getName());
      params.addElement(msg.getMagicId());
      params.addElement( msg.getMsg() );
      CxContext.trace.write( SUBSYSTEM_NAME, "   ",
        CxContext.msgs.generateMsg(
        9029, 4, params).getMsg());
    }
  }

  /**
   * Traces the specified string message.
   *
   * @param typedMsg a typed message object.
   */
  public void traceListen(BusObjMsgObject typedMsg) {
    // Mirrors the typed traceSend and differs only in the "Received" wording of the summary line.
    if (MsgDriver.myTrace.isEnabled(1)){
      int msgLength;
      BusinessObject busObj;
      try {
          StringMessage msg = new
              StringMessage((String)typedMsg.getMsg(), true);
          msgLength = msg.getSizeInBytes();
          busObj = new BusinessObject(msg);
      }catch (BusObjSpecNameNotFoundException e) {
          return;
      }catch (SerializationVersionFormatException e) {
          return;
      }catch (CxObjectInvalidAttrException e) {
          return;
      }
      CxContext.trace.write(SUBSYSTEM_NAME, "   ",
              "Received typed message: Name = " + 
              busObj.getName() + ", ID = " + typedMsg.getMagicId() +
              ", version = " + busObj.getVersion().toString() +
              ", length = " + msgLength + " bytes");
      if(MsgDriver.myTrace.isEnabled(2))
        CxContext.trace.write(SUBSYSTEM_NAME, "   ", busObj.dump());
    }
  }

  public void traceRecoveredMsg(BusObjMsgObject typedMsg) {
    // Unlike the send and listen variants, this writes the full dump at level 1 and measures no
    // byte length.
    if (MsgDriver.myTrace.isEnabled(1)){
      CxVector params = new CxVector(3);
      BusinessObject busObj;
      try {
        busObj = new BusinessObject(new
                StringMessage((String)typedMsg.getMsg(), true));
      }catch (BusObjSpecNameNotFoundException e) {
          return;
      }catch (SerializationVersionFormatException e) {
          return;
      }catch (CxObjectInvalidAttrException e) {
          return;
      }
      CxStringBuffer msg = new CxStringBuffer();
      msg.append("Recovered typed message: Name = ");
      msg.append(busObj.getName()).append(",Content = ").append(busObj.dump());
      CxContext.trace.write(SUBSYSTEM_NAME, "   ", msg.toString());
    }
  }
}
