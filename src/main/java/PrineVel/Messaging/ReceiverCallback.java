/*
 * Overloads one callback so that typed business-object messages and untyped messages each arrive
 * at their own method.
 */
package PrineVel.Messaging;


/**
 * Receives the messages that a messaging listener takes off its queue or subject.
 */
public interface ReceiverCallback {
    void receiverCallback(BusObjMsgObject typedMsg);
    void receiverCallback(UntypedMsgObject untypedMsg);
}
