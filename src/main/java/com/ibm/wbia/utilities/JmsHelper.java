/*
 * Keeps one JVM-wide queue connection in a static field that all the methods share.
 * createConnection builds it once through a factory class loaded by name, using arguments that
 * parseConnectionStr splits out of the broker string. createSession, startConnection,
 * validateQueue and closeConnection then act on that same connection. createSession must follow a
 * successful createConnection because it throws while the field is null, whereas startConnection
 * and closeConnection quietly do nothing in that case. JMS failures are printed by
 * handleJMSException and mostly rethrown as UnavailableException.
 */
package com.ibm.wbia.utilities;

import java.lang.reflect.Method;

import javax.jms.JMSException;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;

/**
 * Helper class used to manage the JMS connection.
 */
public class JmsHelper {
    private static final java.lang.String copyright = "(C) Copyright Example Vendor 2003.";

    /**
     * Set only by createConnection and never cleared here, so after closeConnection the closed
     * connection stays in place and a later createConnection call will not replace it.
     */
    private static QueueConnection qConnection = null;

    /**
     * Creates the shared queue connection, unless one already exists.
     *
     */
    //takes the name of the factory class used for creating the connection factory and the
    //connection string in : delimited format (queueManager:channel:host:port) as arguments.
    //e.g. QM1:CHANNEL1:203.0.113.10:1414
    public static void createConnection(java.lang.String factoryClassName, java.lang.String messageBrokerName, java.lang.String userName, java.lang.String password) throws UnavailableException {
        // Returns early when a connection already exists, so a second call with other broker
        // settings or credentials has no effect.
        if(qConnection != null) {
            return;
        }
        try {
            java.lang.Class factoryClass = java.lang.Class.forName(factoryClassName);
            java.lang.Class argClass = java.lang.Class.forName("java.lang.String");
            java.lang.Class argClassInteger = java.lang.Class.forName("java.lang.Integer");

            java.lang.Class[] argArray = new java.lang.Class[4];
            argArray[0] = argClass;
            argArray[1] = argClass;
            argArray[2] = argClass;
            argArray[3] = argClassInteger;

            // The factory class must have a public getQueueConnectionFactory(String, String,
            // String, Integer). Because the Class object is passed where a target instance would
            // go, the call works only if that method is static.
            Method m = factoryClass.getMethod("getQueueConnectionFactory", argArray);
            Object[] actualParms = new Object[4];
            boolean isLocalBinding = true;
            // For a local binding only actualParms[0] is filled, and the other three arguments are
            // passed as null.
            isLocalBinding = parseConnectionStr(messageBrokerName, actualParms);
            QueueConnectionFactory connFactory = (QueueConnectionFactory) m.invoke(factoryClass, actualParms);

            // userName and password are used only for a client connection string, that is, one
            // containing a colon.
            if(isLocalBinding) {
                qConnection = connFactory.createQueueConnection();
            } else {
                qConnection = connFactory.createQueueConnection(userName, password);
            }
        } catch(JMSException je) {
            JmsHelper.handleJMSException(je);
            throw new UnavailableException("Queue connection cannot be established.");
        } catch(Exception ex) {
            ex.printStackTrace();
            throw new UnavailableException("Queue connection cannot be established.");
        }
    }

    /**
     * Fills actualParms with queue manager, channel, host and port, and returns true only when
     * there is no colon. Empty or missing fields keep the defaults set below: "QM1::host2" gives
     * QM1, CHANNEL1, host2, 1414, and "QM1:CH" gives QM1, CH, localhost, 1414.
     */
    public static boolean parseConnectionStr(java.lang.String connStr, Object[] actualParms) {
        // A null or blank string ends the whole JVM with status 1 instead of throwing.
        if(connStr == null || connStr.trim().length() == 0) {
            System.out.println("The connection str is not specified. program exits.");
            System.exit(1);
        }
        if(connStr.indexOf(':') == -1) {//it is local binding
            actualParms[0] = connStr;
            return true;
        }
        int firstDelimiterPos = connStr.indexOf(':');
        actualParms[0] = connStr.substring(0, firstDelimiterPos);
        actualParms[1] = new java.lang.String("CHANNEL1");
        actualParms[2] = new java.lang.String("localhost");
        actualParms[3] = new java.lang.Integer(1414);
        try {
            // A missing delimiter is replaced by the string length, so the following searches
            // start past the end and find nothing.
            int secondDelimiterPos = connStr.indexOf(':', firstDelimiterPos + 1);
            if(secondDelimiterPos == -1) {
                secondDelimiterPos = connStr.length();
            }
            if(secondDelimiterPos > firstDelimiterPos + 1) {
                actualParms[1] = connStr.substring(firstDelimiterPos + 1, secondDelimiterPos);
            }
            int thirdDelimiterPos = connStr.indexOf(':', secondDelimiterPos + 1);
            if(thirdDelimiterPos == -1) {
                thirdDelimiterPos = connStr.length();
            }
            if(thirdDelimiterPos > secondDelimiterPos + 1) {
                actualParms[2] = connStr.substring(secondDelimiterPos + 1, thirdDelimiterPos);
            }
            // The port is everything after the third colon, so a non-numeric tail or extra colons
            // make Integer.valueOf throw NumberFormatException, which the catch below does not
            // handle.
            if(connStr.length() > thirdDelimiterPos + 1) {
                actualParms[3] = java.lang.Integer.valueOf(connStr.substring(thirdDelimiterPos + 1));
            }
        } catch(IndexOutOfBoundsException ex) {
        }
        return false;
    }

    /**
     * Under JMS, consumers get messages only after the connection is started. FaultQueueCLITool
     * calls this after FaultQueueMgr has built its sessions.
     */
    public static void startConnection() throws UnavailableException {
        if(qConnection != null) {
            try {
                qConnection.start();
            } catch(JMSException e) {
                JmsHelper.handleJMSException(e);
                throw new UnavailableException("The connection cannot be started.");
            }
        }
    }

    public static void closeConnection() {
        if(qConnection != null) {
            try {
                qConnection.stop();
                qConnection.close();
            } catch(JMSException e) {
                JmsHelper.handleJMSException(e);
            }
        }
    }

    public static QueueSession createSession(boolean transacted, int ack)
            throws UnavailableException {
        // Throws, with no message, when no connection has been created yet.
        if(qConnection == null) {
            throw new UnavailableException();
        }
        QueueSession qSession = null;
        try {
            qSession = qConnection.createQueueSession(transacted, ack);
        } catch(JMSException e) {
            JmsHelper.handleJMSException(e);
            throw new UnavailableException();
        }
        return qSession;
    }

    /**
     * Always prints the stack trace; the error code and linked provider exception are printed only
     * when a linked exception is present.
     */
    public static void handleJMSException(JMSException je) {
        je.printStackTrace();
        Exception e1 = je.getLinkedException();
        java.lang.String eCode = je.getErrorCode();
        if(e1 != null) {
            System.err.println("JMSException happened with eCode : " + eCode + " and error msg : " + e1.toString());
        }
    }

    /**
     * Opens a throwaway non-transacted session and a sender on the named queue. The finally block
     * closes both even on failure and ignores close errors. A connection must already exist.
     */
    public static void validateQueue(java.lang.String queueName)
            throws UnavailableException {
        QueueSession qSession = null;
        Queue queue = null;
        QueueSender queueSender = null;
        try {
            qSession = qConnection.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
            queue = qSession.createQueue(queueName);
            queueSender = qSession.createSender(queue);
        } catch(JMSException je) {
            JmsHelper.handleJMSException(je);
            throw new UnavailableException("Queue " + queueName + " is NOT available or valid.");
        } finally {
            try {
                if(queueSender != null) {
                    queueSender.close();
                    queueSender = null;
                }
                if(qSession != null) {
                    qSession.close();
                    qSession = null;
                }
            } catch(JMSException e) {
            }
        }
    }

    /**
     * Runs the calls in their required order: connect, open a session, validate a queue, start,
     * close.
     */
    public static void main(String[] args)
            throws UnavailableException {
        JmsHelper.createConnection("PrineVel.Messaging.jms.IBMMQSeriesFactory", "valredor.queue.manager", null, null);
        JmsHelper.createSession(false, Session.AUTO_ACKNOWLEDGE);
        JmsHelper.validateQueue("JMSCONNECTOR/ADMININQUEUE");
        JmsHelper.startConnection();
        JmsHelper.closeConnection();
    }

}
