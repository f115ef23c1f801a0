/*
 * Translates between a product's messages and this layer's messages. Outgoing typed or untyped
 * messages become a product message. For an incoming one, getHeader and getMsgType read its header
 * and type, and mapToUntypedMsg or mapToTypedMsg then take that header to build the layer's
 * message.
 */
package PrineVel.Messaging;

import PrineVel.Exceptions.MsgDrvException;

/**
 * Maps the messaging layer's messages (typed business-object messages and untyped messages) to a
 * messaging product's own message and back: CxMQMapping for MQ, TIBCOMapping for Rendezvous.
 */
public interface MessageMapping {
    Object mapToMsg(BusObjMsgObject typedMsg) throws MsgDrvException;

    Object mapToMsg(UntypedMsgObject untypedMsg) throws MsgDrvException;

    int getMsgType(Object msg) throws MsgDrvException;

    UntypedMsgObject mapToUntypedMsg(Object msg, CxMsgHeader msgHeader) throws MsgDrvException;

    MsgObject mapToTypedMsg(Object msg, CxMsgHeader msgHeader) throws MsgDrvException;

    CxMsgHeader getHeader(Object msg) throws MsgDrvException;
}
