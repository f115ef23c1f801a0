package com.ibm.wbia.utilities;

import com.ibm.wbia.utilities.security.EncryptionException;
import com.ibm.wbia.utilities.xml.XMLParserUtility;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Queue;
import javax.jms.QueueBrowser;
import javax.jms.QueueReceiver;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;

/**
 * FaultQueueMgr implements IFaultQueueMgr interface. Each instance of FaultQueueMgr represents one fault queue.
 * An individual fault message can be displayed, resubmitted to the appropriate destination
 * queue or deleted from the fault queue. The queue manager is used by the CLI tool - FaultQueueCLITool.
 */
public class FaultQueueMgr implements IFaultQueueMgr {

    private static final java.lang.String copyright = "(C) Copyright Example Vendor 2003.";

    /**
     * nonTranxSession serves browsing and deleting. tranxSession is used only by resubmitMessage,
     * so that the receive and the send commit or roll back together.
     */
    QueueSession nonTranxSession;
    QueueSession tranxSession;
    /**
     * Created once for the whole queue and reused by getAllMessages; getMessage makes its own
     * browser with an id selector.
     */
    QueueBrowser qBrowser;
    java.lang.String faultQueueName;
    java.util.Hashtable propStore = null;

    /**
     * <code>FaultQueueMgr</code> constructor that takes a configuration file name to initialize
     * a fault queue manager.
     *
     * @param configFileName  configuration file for the queue manager
     */
    public FaultQueueMgr(java.lang.String configFileName)
            throws ConfigFileException, UnavailableException, EncryptionException {
        try {
            // Missing keys come back as null. A missing factory class name makes connection
            // creation fail with UnavailableException.
            propStore = XMLParserUtility.parseConfigFile(configFileName);
        } catch(FileNotFoundException e) {
            throw new ConfigFileException("Error - the file " + configFileName + " is not found.");
        } catch(IOException e) {
            throw new ConfigFileException("Error - the file " + configFileName + " cano not be read.");
        }

        java.lang.String factoryClassName = (java.lang.String) propStore.get("jms.FactoryClassName");
        java.lang.String messageBrokerName = (java.lang.String) (propStore.get("jms.MessageBrokerName"));
        java.lang.String userName = (java.lang.String) (propStore.get("jms.UserName"));
        java.lang.String password = (java.lang.String) (propStore.get("jms.Password"));
        if(password == null) {
            password = (java.lang.String) (propStore.get("jms.UserPassword"));
        }
        // The connection is shared across instances; if one already exists, these settings are not
        // applied.
        JmsHelper.createConnection(factoryClassName, messageBrokerName, userName, password);
        nonTranxSession = JmsHelper.createSession(false, Session.AUTO_ACKNOWLEDGE);
        tranxSession = JmsHelper.createSession(true, Session.AUTO_ACKNOWLEDGE);
        faultQueueName = (java.lang.String) (propStore.get("FaultQueue"));
        try {
            Queue faultQueue = nonTranxSession.createQueue(faultQueueName);
            qBrowser = nonTranxSession.createBrowser(faultQueue);
        } catch(JMSException e) {
            JmsHelper.handleJMSException(e);
            throw new UnavailableException("Error - reason : " + e.toString());
        }
    }

    /**
     * <code>getAllMessages()</code> method of IFaultQueueMgr returns all messages in the queue.
     *
     * @return Enumeration  an enumeration all messages in the fault queue
     * @throws UnavailableException  the fault queue manager is not available
     */
    public Enumeration getAllMessages()
            throws UnavailableException {
        try {
            // Browsing leaves the messages on the queue.
            return qBrowser.getEnumeration();
        } catch(JMSException e) {
            JmsHelper.handleJMSException(e);
            throw new UnavailableException("Error - reason : " + e.toString());
        }
    }

    /**
     * <code>getMessages()</code> method returns a user specified number of messages in the fault queue.
     *
     * @param numOfMsgs  number of messages the user desires from the fault queue
     * @return List  a <code>List</code> object containing the messages. Each of the messages is an object in the
     *               <code>List</code>.
     */
    public List getMessages(int numOfMsgs)
            throws UnavailableException {
        // The list is sized to the request. A negative count throws IllegalArgumentException here;
        // zero returns an empty list.
        List msgList = new ArrayList(numOfMsgs);
        Enumeration msgEnu = getAllMessages();
        int i = 0;
        // Stops at whichever comes first, the end of the queue or numOfMsgs messages: three queued
        // messages with numOfMsgs 10 gives three.
        while(msgEnu.hasMoreElements() && i < numOfMsgs) {
            Message msg = (Message) (msgEnu.nextElement());
            msgList.add(msg);
            i++;
        }

        return msgList;
    }

    /**
     * <code>getMessage()</code> method returns the message object specified by the message id.
     *
     * @param msgId  the JMS message id for the message to be returned
     * @return Message - the message object of JMS Message that represents the fault message in the fault queue
     * @throws UnavailableException  the fault queue manager is not available to perform this method
     * @throws MessageDoesNotExistException  the message specified by id is not found in the fault queue
     */
    public Message getMessage(java.lang.String msgId)
            throws UnavailableException, MessageDoesNotExistException {
        QueueBrowser qb;
        Enumeration enu;
        Message msg = null;
        try {
            // A fresh browser with an id selector finds the message without removing it; only the
            // first match is returned.
            Queue faultQueue = nonTranxSession.createQueue(faultQueueName);
            // single quotes are doubled so the id stays inside the selector literal
            qb = nonTranxSession.createBrowser(faultQueue, "JMSMessageID = \'" + String.valueOf(msgId).replace("'", "''") + "\'");
            enu = qb.getEnumeration();
            if(enu.hasMoreElements()) {
                msg = (Message) (enu.nextElement());
            }
        } catch(JMSException e) {
            JmsHelper.handleJMSException(e);
            throw new UnavailableException("Error - reason : " + e.toString());
        }
        // A JMS failure is reported as UnavailableException and an empty result as
        // MessageDoesNotExistException, so callers can tell them apart.
        if(msg == null) {
            throw new MessageDoesNotExistException("Error - reason : Message with id " + msgId + "is not found");
        }
        return msg;
    }

    /**
     * <code>deleteMessage()</code> method delete the message specified from the fault queue
     *
     * @param msgId  the JMS message id for the message to be deleted
     * @throws UnavailableException  the fault queue manager is not available to perform this method
     * @throws MessageDoesNotExistException  the message specified by id is not found in the fault queue
     */
    public void deleteMessage(java.lang.String msgId)
            throws UnavailableException, MessageDoesNotExistException {
        Queue faultQueue = null;
        QueueReceiver qReceiver = null;
        Message msg = null;
        try {
            // In the non-transacted auto-acknowledge session, receiving the message acknowledges
            // it, and that is what removes it from the queue.
            faultQueue = nonTranxSession.createQueue(faultQueueName);
            qReceiver = nonTranxSession.createReceiver(faultQueue, "JMSMessageID = \'" + String.valueOf(msgId).replace("'", "''") + "\'");
            // receiveNoWait returns null when no matching message is available at once, which is
            // reported as not found.
            msg = qReceiver.receiveNoWait();
        } catch(JMSException e) {
            JmsHelper.handleJMSException(e);
            throw new UnavailableException("Error - reason : " + e.toString());
        }

        if(msg == null) {
            throw new MessageDoesNotExistException("Error - reason : Message with id " + msgId + " is not found");
        }
    }

    /**
     * <code>resubmitMessage()</code> method sends a specified message in the fault queue to the appr destination queue
     *
     * @param msgId  the JMS message id for the message to be resubmitted
     * @throws UnavailableException  the fault queue manager is not available to perform this method
     * @throws MessageDoesNotExistException  the message specified by id is not found in the fault queue
     * @throws ResubmitFailedException  the message specified can not be resubmitted
     */
    public void resubmitMessage(java.lang.String msgId)
            throws UnavailableException, MessageDoesNotExistException, ResubmitFailedException {
        Queue faultQueue = null;
        QueueReceiver qReceiver = null;
        Message msg = null;
        Queue resubmitQueue = null;
        QueueSender qSender = null;

        // All steps run in the transacted session. The received message is not removed until
        // commit, so every early exit rolls back and leaves it on the fault queue.
        try {
            faultQueue = tranxSession.createQueue(faultQueueName);
            qReceiver = tranxSession.createReceiver(faultQueue, "JMSMessageID = \'" + String.valueOf(msgId).replace("'", "''") + "\'");
            msg = qReceiver.receiveNoWait();
        } catch(JMSException e) {
            tranxEnd(false);
            JmsHelper.handleJMSException(e);
            throw new UnavailableException("Error - reason : " + e.toString());
        }

        if(msg == null) {
            tranxEnd(false);
            throw new MessageDoesNotExistException("Error - reason : Message with id " + msgId + " is not found");
        }
        // A message without resubmitTo has no destination; rolling back keeps it on the fault
        // queue.
        if(!isResubmitable(msg)) {
            tranxEnd(false);
            throw new ResubmitFailedException("Error - reason : Message with id " + msgId + " cannot be resubmitted.");
        }
        try {
            // The message is sent unchanged, properties included, to the queue named in its own
            // resubmitTo property.
            java.lang.String resubmitQueueName = msg.getStringProperty("resubmitTo");
            resubmitQueue = tranxSession.createQueue(resubmitQueueName);
            qSender = tranxSession.createSender(resubmitQueue);
            msg.toString();
            qSender.send(msg);
        } catch(JMSException e) {
            tranxEnd(false);
            JmsHelper.handleJMSException(e);
            throw new ResubmitFailedException("Error - reason : " + e.toString());
        }
        // Commit removes the message from the fault queue and completes the send as one unit.
        tranxEnd(true);

    }

    /**
     * <code>isResubmitable()</code> method checks if a message is resubmitable or not. A non-resubmitable
     * message lacks the necessary property value of the appr desination queue.
     *
     * @param msg  the JMS message to be checked for resubmission
     * @return true the message can be resubmitted and false if the message lacks the proper information for resubmit
     */
    public boolean isResubmitable(Message msg) {
        // A JMSException while reading the property counts as not resubmitable. Only the
        // property's presence is checked; the named queue is not validated here.
        java.lang.String resubmitQueueName = null;
        try {
            resubmitQueueName = msg.getStringProperty("resubmitTo");
        } catch(JMSException e) {
            JmsHelper.handleJMSException(e);
        }
        if(resubmitQueueName == null) {
            return false;
        }
        return true;
    }

    /**
     * Errors from commit or rollback are printed and not thrown, so callers do not see them.
     */
    private void tranxEnd(boolean isSuccessful) {
        try {
            if(isSuccessful) {
                tranxSession.commit();
            } else {
                tranxSession.rollback();
            }
        } catch(JMSException e) {
            JmsHelper.handleJMSException(e);
        }
    }

    public java.util.Hashtable getPropStore() {
        return propStore;
    }

}
