package PrineVel.Messaging.jms;

import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.TransportException;
import PrineVel.Messaging.BusObjMsgObject;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import javax.jms.JMSException;
import javax.jms.QueueConnection;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.TextMessage;

/**
 * GED (Guarantee Event Delivery) JMS transport
 */

public class GEDHandler {
    
    private static final String copyright =
        "(C) Copyright Acme Corporation 1997, 2003.";
    public static final String copyrights =
        "Licensed Material - Property of Acme "
            + "Acme(R) Orbit(R) Servers(R) Version 4.1.2, 5724-C10. "
            + "(C) Copyright Acme Corp. 1997-2002 - All Rights Reserved. "
            + "US Government Users Restricted Rights - Use, duplication or disclosure "
            + "restricted by GSA ADP Schedule Contract with Acme Corp.";

    private JMSTransportUtil jmsTransportUtil = null;
    private QueueConnection connection;
    private QueueSession session;

    private JMSFaultMsgStore faultMsgStore;
    private JMSDestinationStore destinStore;
    private JMSMonitorStore monitorStore;

    private List queuesToBeValidated = new LinkedList();

    /**
     * constructor: create QueueConnection and store it
     * 
     * @param propMap
     *                  transport properties (delivery, monitor and fault queue names)
     */
    public GEDHandler(HashMap propMap) throws TransportException {

        // Same shared static connection as CMEHandler. initQueueConnection must run before qc is
        // read.
        jmsTransportUtil = (JMSTransportUtil) propMap.get("JMSTransportUtil");
        JMSTransportUtil.initQueueConnection(propMap);
        connection = JMSTransportUtil.qc;

        String destinQN = (String) propMap.get("deliveryQN");
        String monitorQN =
            (String) propMap.get("monitorQN");
        String faultQN =
            (String) propMap.get("faultQN");
        setParticipants(destinQN, monitorQN, faultQN);

        // The session is created here, and again after a failed delivery; every delivery on this
        // instance commits or rolls back on it.
        initTransaction();

    }

    /**
     * validate the destination, monitor and fault queues and create the
     * stores for them.
     */
    public void setParticipants(String destinQN,
    								String monitorQN,
									String faultQN)
        throws TransportException {

        try {

            queuesToBeValidated.add(destinQN);
            queuesToBeValidated.add(monitorQN);
            queuesToBeValidated.add(faultQN);
            jmsTransportUtil.validateQueueList(queuesToBeValidated);

            destinStore =
                new JMSDestinationStore(destinQN, jmsTransportUtil);
            monitorStore = new JMSMonitorStore(monitorQN);
            faultMsgStore = new JMSFaultMsgStore(faultQN);

        } catch (JMSException je) {
            jmsTransportUtil.handleJMSException(je);
            throw new TransportException(
                new CxExceptionObject(
                    "GED SessionMgr",
                    0,
                    0,
                    je.toString()));
        }
    }

 
    /**
     * create a transacted session and initialize the stores with it
     */
    private void initTransaction() throws TransportException {

        try {

            session = connection.createQueueSession(true, Session.AUTO_ACKNOWLEDGE);
            monitorStore.init(session);
            destinStore.init(session);
            faultMsgStore.init(session);

        } catch (JMSException je) {

            jmsTransportUtil.handleJMSException(je);
            throw new TransportException(
                new CxExceptionObject(
                    "GED SessionMgr",
                    0,
                    0,
                    je.toString()));

        }
    }

    /**
     * executed as one transaction. If the received eventID is the same as the
     * last eventID in the monitor queue, the event is rolled back. 1. check current
     * eventID with last eventID 2. If ids are the same, rollback. 3. set
     * current eventID to GEDMonitorQueue 4. Send an event to DeliveryQueue
     */

    public void deliverGEDBusObj(BusObjMsgObject bomo)
        throws TransportException {

        String prevId = null;
        String id = bomo.getBusinessObject().getObjectEventId();

        jmsTransportUtil.trace(
            "GEDHandler.deliverGEDBusObj starts delivering event with ID - "
                + id);

        if (session == null) initTransaction();

        try {

            // The previous ID is consumed inside the transaction, so a commit or a rollback
            // decides whether it stays on the monitor queue.
            TextMessage prevIdMsg = (TextMessage) monitorStore.retreive();
            // An empty monitor queue, as on a first delivery, leaves prevId null and always
            // delivers.
            if(prevIdMsg != null) prevId = prevIdMsg.getText();

            if (prevId != null && prevId.equals(id)) {
                jmsTransportUtil.log(CxContext.msgs.generateMsg(9072, 6, id));
                // The rollback puts the previous ID back, so the monitor queue keeps it and this
                // event is not delivered.
                transactionRollBack();
            } else {
                // On commit the old ID is replaced by this one. For example, with "A" queued,
                // event "B" consumes "A" and leaves "B". A repeated "B" is then rolled back.
                TextMessage idMsg = session.createTextMessage();
                idMsg.setText(id);
                monitorStore.send(idMsg);
                
                destinStore.send(bomo);

                transactionEnd();
                jmsTransportUtil.trace(
                    "GEDHandler.deliverGEDBusObj completed delivery of event with ID - "
                        + id);
            }
        } catch (JMSException e) {

            jmsTransportUtil.handleJMSException(e);

            //closing the session rolls back the open transaction
            try {
                // A failure while closing is ignored, so the thrown error carries the original
                // cause.
                session.close();
            
            } catch( JMSException ex ) {
            }
            session = null;
            throw new TransportException(
                new CxExceptionObject("GEDHandler", 0, 0, e.toString()));
        } catch (TransportException te) {
            try {
                transactionRollBack();
            } catch( JMSException ex ) {
            }
            throw te;
        }
    }

    /**
     * end transaction
     */
    private void transactionEnd() throws JMSException {
        session.commit();
    }

    /**
     * rollback transaction
     */
    private void transactionRollBack() throws JMSException  {
        session.rollback();
     }

}
