/*
 * Receives messages from the BENCH queue on its own thread and counts those whose length matches
 * the size it was started with. startListener stores the connection settings and starts a thread
 * that runs run(). That thread connects to the queue manager with limited retries, opens the queue
 * and then blocks on each get with no timeout. The owning benchmark reads the count with
 * getBenchSample and resets it with clearNumReceives, while the listener thread keeps updating the
 * same field.
 */
package PrineVel.BenchMark.MQSeries;

import PrineVel.BenchMark.BenchSync;
import PrineVel.CxContext;

import com.ibm.mq.MQEnvironment;
import com.ibm.mq.MQException;
import com.ibm.mq.MQGetMessageOptions;
import com.ibm.mq.MQMessage;
import com.ibm.mq.MQQueue;
import com.ibm.mq.MQQueueManager;
import com.ibm.mq.constants.CMQC;
import com.ibm.mq.constants.MQConstants;

import java.io.IOException;

public class MQBenchListen implements Runnable{

	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";
	private MQQueue getQueue;
	private int expectedMsgSize;
	private BenchSync syncObj;
	private Thread t;
	/**
	 * Counts only messages whose length equals expectedMsgSize; messages of any other length are
	 * reported and not counted.
	 */
	private int numReceives;
	private String queueManager ;
	private String host ;
	private int port = 0;
	private String channel;
	private int msgSize;
	
	public void startListener(BenchSync syncObj,String queueManager,String host,int port,String channel, int msgSize){
		this.expectedMsgSize = msgSize;
		this.syncObj =syncObj;
		this.host = host;
		// A port of 0 leaves this field at 0, which run() takes as a sign to leave the
		// MQEnvironment port unchanged.
		if(port != 0)
			this.port = port;
		this.queueManager = queueManager;
		this.channel = channel;
		t = new Thread(this, "MQListener");
		t.start();
		
	}
	public void startListener(BenchSync syncObj,String queueManager,String host,String channel, int msgSize){
		startListener(syncObj, queueManager, host, 0, channel, msgSize);
	}
	
	public int getBenchSample(){
		return numReceives;
	}
	public void clearNumReceives(){
		numReceives = 0;
	}
	
	public void run(){
	    try
	    {
		MQQueueManager qMgr = null;
 
		// MQEnvironment fields are static, so these settings apply to every connection the process
		// creates afterwards, including the sender's.
		MQEnvironment.hostname= host;
		if(port != 0 )
			MQEnvironment.port = port;
		MQEnvironment.channel = channel;
		boolean qMgrConnected = false;
	
		System.out.println("Listener: Starting queue manager " + queueManager);
		int numTries = 0;
		while (qMgrConnected == false){
			try
		    {
			    qMgr = new MQQueueManager(queueManager); 
			    qMgrConnected = true;
			}
			catch(MQException me)
			{
			    // Only a broken connection is retried, up to 10 times with a random pause of 0 to
			    // 499 ms. Any other reason code, or an eleventh broken connection, ends the
			    // process with status 0.
			    if((me.reasonCode == CMQC.MQRC_CONNECTION_BROKEN) && (numTries < 10))
			    {
				numTries++;
				
				try{
				    Thread.currentThread().sleep((int)(Math.random() *500));
				}
				catch(InterruptedException ie)
				{
		    
				}
			    }
		    
			    else
			    {
				System.out.println("Listener: Unable to connector to queue manager \"" + queueManager + "\" after " + numTries + " attempts");
				System.out.println(me.toString());
				System.exit(0);
			    }
			}
			catch(Exception cne){
				// A non-MQ exception is printed and the loop tries again without counting the
				// attempt.
				System.out.println(cne.toString());
			}
		}
			
		try{
			int openOptions = MQConstants.MQOO_INPUT_AS_Q_DEF | MQConstants.MQOO_INPUT_AS_Q_DEF | MQConstants.MQOO_FAIL_IF_QUIESCING;
			System.out.println("Listener: Opening queue bench");
			getQueue =qMgr.accessQueue("BENCH", openOptions, queueManager, null, null);
		}
	        catch (MQException ex) 
		{
			System.out.println("Listener: Set up queue manager failed: ");
			System.out.println(ex.toString());
			System.exit(-1);
		}


		MQMessage newMsg;
		MQGetMessageOptions gmo = new MQGetMessageOptions();
		gmo.options = MQConstants.MQGMO_WAIT ;				// wait for new messages
		gmo.waitInterval = MQConstants.MQWI_UNLIMITED;		// unlimited wait time for new message
	
		newMsg = new MQMessage();
		byte data[] = null;
		
		while(true)
		{

		    Thread.currentThread();
		    // Thread.interrupted clears the flag. Because get waits without limit, an interrupt is
		    // only seen when the loop returns here after a get completes.
		    if(Thread.interrupted())
			return;
		    
		    try
		    {
				newMsg.clearMessage();
				getQueue.get(newMsg, gmo);
		    
				data = new byte[newMsg.getTotalMessageLength()];
				newMsg.readFully(data);
				if(data.length != expectedMsgSize)
					System.out.println("Problem: Expected message size of " + expectedMsgSize + "  bytes and received " + data.length + " byte message");
			else
				numReceives ++;
		    }
		    catch (MQException ex)
		    {
		    	if(ex.reasonCode != MQConstants.MQRC_NO_MSG_AVAILABLE)
			    System.out.println("This should never happen!");
		    	else
		    		System.out.println(ex.toString());
		    }
		    catch(IOException e)
		    {
				System.out.println(e.toString());
		    }
		}
	    }catch(OutOfMemoryError oomr1)
	    {
		try
		{
		    CxContext.log.logMsg(oomr1);
		}
		catch(OutOfMemoryError oomr2)
		{
		    
		}
		
		// Exits with -1 after the error is logged, or after a second OutOfMemoryError raised while
		// logging is ignored.
		while(true)
		{
		    System.exit(-1);
		}
	    }
	    catch(Throwable t)
	    {
		CxContext.log.logMsg(t);
		    
	    }
    
	    
	}
	
}
