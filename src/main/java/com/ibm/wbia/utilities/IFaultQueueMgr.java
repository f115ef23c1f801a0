package com.ibm.wbia.utilities;

import java.util.Enumeration;
import java.util.List;

import javax.jms.Message;

/**
 * Each implementation instance stands for one fault queue. Message ids are JMS message ids,
 * matched by exact equality in a selector. getMessage only browses and leaves the message in
 * place, deleteMessage removes it, and resubmitMessage moves it to the queue named by its
 * resubmitTo property. A missing message is reported as MessageDoesNotExistException, kept apart
 * from UnavailableException, which covers connection and session failures. FaultQueueMgr's
 * isResubmitable declares no exception, which Java allows for an implementing method.
 */
public interface IFaultQueueMgr {

    static final java.lang.String copyright = "(C) Copyright Example Vendor 2003.";

    /**
     * <code>getAllMessages()</code> method decleration of IFaultQueueMgr returns all messages in the fault queue.
     *
     * @return Enumeration  an enumeration all messages in the queue
     * @throws UnavailableException  the fault queue manager is not available
     */
    public Enumeration getAllMessages() throws UnavailableException;

    /**
     * <code>getMessages()</code> method returns a user specified number of messages in the queue.
     *
     * @param numOfMsgs  number of messages the user desires in the queue
     * @return List  a <code>List</code> object containing the messages. Each of the messages is an object in the
     *               <code>List</code>.
     */
    public List getMessages(int numOfMsgs) throws UnavailableException;

    /**
     * <code>getMessage()</code> method returns the message object specified by the message id.
     *
     * @param msgId  the JMS message id for the message to be returned
     * @return Message  a specific message object in the queue
     * @throws UnavailableException  the fault queue manager is not available to perform this method
     * @throws MessageDoesNotExistException  the message specified by id is not found in the fault queue
     */
    public Message getMessage(java.lang.String msgId) throws UnavailableException, MessageDoesNotExistException;

    /**
     * <code>deleteMessage()</code> method delete the message specified from the fault queue
     *
     * @param msgId  the JMS message id for the message to be deleted
     * @throws UnavailableException  the fault queue manager is not available to perform this method
     * @throws MessageDoesNotExistException  the message specified by id is not found in the fault queue
     */
    public void deleteMessage(java.lang.String msgId) throws UnavailableException, MessageDoesNotExistException;

    /**
     * <code>resubmitMessage()</code> method sends a specified message in the fault queue to the appr destination queue
     *
     * @param msgId  the JMS message id for the message to be resubmitted
     * @throws UnavailableException  the fault queue manager is not available to perform this method
     * @throws MessageDoesNotExistException  the message specified by id is not found in the fault queue
     * @throws ResubmitFailedException  the message specified can not be resubmitted to the appr desination queue
     */
    public void resubmitMessage(java.lang.String msgId)
            throws UnavailableException, MessageDoesNotExistException, ResubmitFailedException;

    /**
     * <code>isResubmitable()</code> method checks if a message is resubmitable or not. A non-resubmitable
     * message lacks the necessary property value of the appr desination queue.
     *
     * @param msg  the JMS message to be checked for resubmission
     * @return true the message can be resubmitted and false if the message lacks the proper information for resubmit
     * @throws UnavailableException  the fault queue manager is not available to perform this method
     */
    public boolean isResubmitable(Message msg) throws UnavailableException;

}
