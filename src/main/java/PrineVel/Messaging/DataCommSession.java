/*
 * Covers the life of a transport session: create it, send or publish messages, and subscribe with
 * a callback that receives incoming messages. It also lets the caller suspend, resume or stop
 * messaging, recover events, and get its listener thread and whether initialization succeeded.
 */
package PrineVel.Messaging;

import PrineVel.Exceptions.MsgDrvException;
import PrineVel.WIPServices.WIPObject;

/**
 * A session of a messaging transport (MQSeries, TIBCO, JMS ...), made by a MsgDriver.
 * It sends and publishes messages, delivers received ones to a ReceiverCallback, and
 * removes or reads back the messages that stand for work in progress.
 */
public interface DataCommSession
{
    void createSession(String sessionName) throws MsgDrvException;

    /**
     * The longer form adds a transactional flag and a sync-mode code to the session name.
     */
    void createSession(String sessionName, boolean isTransactional, int syncMode) throws MsgDrvException;

    void publish(String subject) throws MsgDrvException;

    void subscribe(String subject, ReceiverCallback callback) throws MsgDrvException;

    void send(BusObjMsgObject typedMsg) throws MsgDrvException;

    void send(UntypedMsgObject untypedMsg) throws MsgDrvException;

    boolean supportsPeek();

    boolean isPersistent();

    void recoverEvents() throws MsgDrvException;

    /**
     * Removes the message that a WIPObject refers to, while readThisWIPObject reads that message
     * back through the same context.
     */
    void dequeueMsg(WIPObject msgContext) throws MsgDrvException;

    WIPObject readThisWIPObject(WIPObject msgContext) throws MsgDrvException;

    Thread getListenerThread();

    void suspendMessaging();

    void resumeMessaging();

    void stopMessaging();

    boolean getInitStatus();
}
