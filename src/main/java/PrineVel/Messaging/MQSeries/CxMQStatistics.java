/*
 * Reports queue depths and event counts for monitoring over one queue-manager connection held by a
 * shared instance. The private constructor reads the MESSAGING host, channel, queue manager and
 * optional port, sets the static MQEnvironment fields and connects. getStatisticsHandle creates
 * that instance on first use. Each depth query opens the queue for inquiry, reads one attribute
 * and closes it; if an MQ error occurs after the queue was opened, it calls reconnect and repeats
 * the read once. getAllSubscriptionQueueNames lists the listen queues of active connectors that
 * exist on the queue manager.
 */
package PrineVel.Messaging.MQSeries;

import Connector.ActiveState;
import Connector.BusObjManager;

import PrineVel.CxConfigException;
import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.CxEngineObjectNotFound;
import PrineVel.Exceptions.MonitorException;
import PrineVel.Exceptions.PersistentBusinessObjectException;
import PrineVel.PersistentServices.PersistentBusinessObject;

import Server.Engine;

import com.ibm.mq.MQC;
import com.ibm.mq.MQEnvironment;
import com.ibm.mq.MQException;
import com.ibm.mq.MQQueue;
import com.ibm.mq.MQQueueManager;

import java.util.Enumeration;

public class CxMQStatistics {
	private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";
	/* Queue Manager */	
	private MQQueueManager qMngr;
	/**
	 * The shared instance, created by getStatisticsHandle.
	 */
	private static CxMQStatistics statisticsHndl = null;
	/**
	 * Retry limit for connection failures with reason code 2009, giving up to 11 attempts in all.
	 */
	private static int MAX_CONNECT_TRIES = 10;
	
	private CxMQStatistics() throws MonitorException
	{
		String queueMgrName = null;
		String port_str=null;
        int port=0;

		try {
			// Unlike CxMQSession, host and channel go straight into MQEnvironment; a missing
			// attribute aborts construction with MonitorException.
			MQEnvironment.hostname = CxContext.config.getAttrValue("MESSAGING", "HOST_NAME");
			MQEnvironment.channel = CxContext.config.getAttrValue("MESSAGING", "CLIENT_CHANNEL");
			queueMgrName = CxContext.config.getAttrValue("MESSAGING", "QUEUE_MANAGER");
		}
		catch (CxConfigException cfe)
		{
			throw new MonitorException(cfe.getMessage());
		}  
 		
		    // PORT is optional as in CxMQSession. When absent, MQEnvironment.port is left as it
		    // was; a non-numeric value aborts construction.
		    try {
                port_str = CxContext.config.getAttrValue("MESSAGING","PORT");
								port=Integer.parseInt(port_str);
            } catch (CxConfigException cfe) {
                port=0;
            } catch (NumberFormatException e) {
                CxVector params = new CxVector(4);
                params.addElement(queueMgrName);
                params.addElement(MQEnvironment.channel);
                params.addElement(MQEnvironment.hostname);
                params.addElement(port_str);
                throw new MonitorException(CxContext.msgs.generateMsg(9032, 7, params, e.getMessage()));
            }

        if (port!=0)
            MQEnvironment.port = port;
       
		connectQManager(queueMgrName);
	}

	private boolean connectQManager(String queueMgrName) throws MonitorException
	{
        // Rereads PORT only so that error reports can include it, using "0" when the attribute is
        // absent.
        String port_str = "0";
		try {
			port_str = CxContext.config.getAttrValue("MESSAGING", "PORT");
		}
		catch (CxConfigException cfe)
		{
            port_str = "0";
		}
		return connectQManager(queueMgrName,port_str);
	}

    /**
     * The same loop as CxMQSession.createSession: only reason code 2009 is retried, with a pause
     * of 0 to 499 ms. The loop ends only on a connect, giving true, or by throwing, so it never
     * returns false.
     */
    private boolean connectQManager(String queueMgrName, String port_str) throws MonitorException
	{
        boolean qMgrConnected = false;
        int numTries = 0;
        while(!qMgrConnected)
        {
            try{
                MQQueueManager qMgr = new MQQueueManager(queueMgrName);
				// The previous manager is disconnected once the new one is connected.
				if (this.qMngr != null)
				{
					try { this.qMngr.disconnect(); } catch (MQException de) {}
				}
				this.qMngr = qMgr;
                qMgrConnected = true;
            }
            catch (MQException me)
            {
                // reason code 2009: retry after a short random pause
                if( me.reasonCode == 2009 &&
                     numTries < MAX_CONNECT_TRIES)
                {
                    ++numTries;
                    try{
                        Thread.currentThread().sleep((int)(Math.random()*500));
                    }
                    catch (InterruptedException e){}
                }
                else
                {
                    CxVector params = new CxVector(4);
                    params.addElement(queueMgrName);
                    params.addElement(MQEnvironment.channel);
                    params.addElement(MQEnvironment.hostname);
                    params.addElement(port_str);
                    CxContext.msgs.generateMsg(9032, 7, params, CxMQSession.getMQException(me));
                    // The MonitorException carries the MQ exception's own text.
                    throw new MonitorException(me.getMessage());
                }
            }
            catch (Throwable cne)
            {
                    CxVector params = new CxVector(4);
                    params.addElement(queueMgrName);
                    params.addElement(MQEnvironment.channel);
                    params.addElement(MQEnvironment.hostname);
                    params.addElement(port_str);
                    CxContext.msgs.generateMsg(9032, 7, params, cne.getMessage());
                    throw new MonitorException(cne.getMessage());
            }

        }
        return qMgrConnected;
	}

    
	/**
	 * Disconnects when the instance is collected and ignores disconnect errors.
	 */
	public void finalize() 
	{
		try {
			qMngr.disconnect();
		}
		catch (MQException mqe)
		{
		}
		qMngr = null;
		
	}
	
	/**
	 * If construction fails, the handle stays null, so the next call tries again.
	 */
	public static CxMQStatistics getStatisticsHandle()  throws MonitorException	
	{
		if (statisticsHndl == null)
			statisticsHndl = new CxMQStatistics();
		return statisticsHndl;
	}
	
	/**
	 * Walks all connectors known to the engine. It keeps the upper-cased listen queue of each
	 * connector that is in ActiveState with delivery transport type 0, but only if that queue
	 * opens for inquiry on this queue manager. Connectors not found and queues that fail to open
	 * are skipped silently.
	 */
	public Enumeration getAllSubscriptionQueueNames()
	{
		CxVector queues = new CxVector();
		Engine theEngine = EngineGlobals.getEngine();
		Enumeration connectors = theEngine.getAllConnectors();
		
		while (connectors.hasMoreElements())	
		{
			String bomName = (String)connectors.nextElement();
			try {
				BusObjManager bom = theEngine.getConnector(bomName);
				String queueName = bom.getListenQ();
				if (bom.getBOMState() instanceof ActiveState)
				{
					if (bom.getDeliveryTransportType() == 0 )  
					{
						MQQueue theQueue = null;
						queueName = queueName.toUpperCase();
						try{	
							/* Check to See if queue is there */
							theQueue = qMngr.accessQueue(queueName, MQC.MQOO_INQUIRE, null, null, null);
							if( theQueue !=null)
							{						
								queues.addElement(queueName);
								theQueue.close();
							}
						} 
						catch (MQException mqe)
						{
						}
					}
                    
				}
			}
			catch(CxEngineObjectNotFound co)
			{}
		}
		return queues.elements();

	}
	
	
	/**
	 * Closes the failed queue handle, then reads QUEUE_MANAGER (fatal if missing), MAX_RETRIES
	 * (default 3) and SLEEP in seconds (default 60). Each pass logs the attempt number, sleeps and
	 * reconnects through connectQManager. After a connect it checks that the queue still opens for
	 * inquiry, and returns false if it does not.
	 */
	private boolean reconnect(MQQueue theQueue, String queueName) throws MonitorException
	{ 
		int tries = 0;
		int maxTries = 0;
		int sleep = 0;
		boolean connected = false;
		try {
			theQueue.close();
		}
		catch (Exception e)
		{
			// do nothing, just force a fail
		} 

		String qMgrName;
		try {
			qMgrName = CxContext.config.getAttrValue("MESSAGING", "QUEUE_MANAGER");
		}
		catch (CxConfigException e)
		{
			throw new MonitorException(e.getMessage());
		}
				
		
		try {
			String maxTriesString = CxContext.config.getAttrValue("MESSAGING", "MAX_RETRIES");
			maxTries = Integer.parseInt(maxTriesString);
		}
		catch (Exception e)
		{
			maxTries = 3; // default maxTries
		}
		
		try {
			String sleepString = CxContext.config.getAttrValue("MESSAGING", "SLEEP");
			sleep = Integer.parseInt(sleepString);
		}
		catch (Exception e)
		{
			sleep = 60; // default sleep 60 seconds
		}
		
		while (!connected && (tries++ < maxTries)) {	
			// Logs the counter after it was raised, so the first of three attempts reports 1 and
			// 3.
			CxContext.log.logMsg(CxContext.msgs.generateMsg(9053, 5, new Integer(tries).toString(), new Integer(maxTries).toString()));
			try {
					Thread.currentThread().sleep(sleep*1000);
			}
			catch (InterruptedException ie)
			{
				// do nothing, sleep interrupted
			}
				
			
			
			connected = connectQManager(qMgrName);
		}
		
		if (connected)
		{
			try{
				theQueue = qMngr.accessQueue(queueName.toUpperCase(), MQC.MQOO_INQUIRE, null, null, null);	
			}
			catch (Exception e)
			{
				connected=false;
			}
		}
		return connected;
	}
	
	public int getMaxDepth(String queueName) throws MonitorException
	{
		int maxDepth = 0;
		MQQueue theQueue = null;
		try {
			theQueue = qMngr.accessQueue( queueName.toUpperCase(), MQC.MQOO_INQUIRE , null, null, null);
			maxDepth = theQueue.getMaximumDepth();
			theQueue.close();
		}
		catch(MQException mqe) 
		{
			// If accessQueue itself failed, theQueue is still null and the error is thrown without
			// reconnecting. Only failures after the queue was opened, while reading the depth or
			// closing, lead to reconnect and a single repeat.
			if (theQueue == null)
				throw new MonitorException(mqe.getMessage());
			if (!reconnect(theQueue, queueName))
				throw new MonitorException(mqe.getMessage());
			
			try {
				theQueue = qMngr.accessQueue( queueName.toUpperCase(), MQC.MQOO_INQUIRE , null, null, null);
				maxDepth = theQueue.getMaximumDepth();
				theQueue.close();
			}
			catch (MQException me)
			{
				throw new MonitorException(me.getMessage());
			}
			
		}	

		return maxDepth; 
	}
	
	public int getCurrDepth(String queueName) throws MonitorException
	{
		// Same recovery rule as getMaxDepth, reading the current depth instead.
		int currentDepth = 0;
		MQQueue theQueue = null;
		try {

			theQueue = qMngr.accessQueue( queueName.toUpperCase(), MQC.MQOO_INQUIRE , null, null, null);
			currentDepth = theQueue.getCurrentDepth();
			theQueue.close();
		}
		catch(MQException mqe) 
		{
			
			if (theQueue == null)
				throw new MonitorException(mqe.getMessage());
			if (!reconnect(theQueue, queueName))
				throw new MonitorException(mqe.getMessage());
			
			try {
				theQueue = qMngr.accessQueue( queueName.toUpperCase(), MQC.MQOO_INQUIRE , null, null, null);
				currentDepth = theQueue.getCurrentDepth();
				theQueue.close();
			}
			catch (MQException me)
			{
				throw new MonitorException(me.getMessage());
			}
			
		}
		return currentDepth;
	}
	
	public int getNumOfEvents(String queueName) throws MonitorException
	{
		// The number of rows in the CxWIPObjects persistent store minus the queue's current depth;
		// for example, 120 stored objects with 20 messages still queued give 100. The queue open
		// here has no reconnect: an MQ failure becomes a MonitorException at once.
		int numEvents = 0;
		int currentDepth = getCurrDepth(queueName);
		MQQueue theQueue = null;
		try {
			theQueue = qMngr.accessQueue(queueName.toUpperCase(), MQC.MQOO_INQUIRE, null, null, null);
			PersistentBusinessObject persistBusObj =  new PersistentBusinessObject("CxWIPObjects");
			numEvents = persistBusObj.getCount() - currentDepth; 
			theQueue.close();
		}
		catch (MQException mqe)
		{
			throw new MonitorException(mqe.getMessage());
		}
		catch(PersistentBusinessObjectException e)
		{
			throw new MonitorException(e.getMessage());
		}
		
		return numEvents;
		
	}

}
