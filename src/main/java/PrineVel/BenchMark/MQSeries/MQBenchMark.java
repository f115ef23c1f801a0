/*
 * Drives a send-and-receive throughput run over the BENCH queue and prints per-minute figures for
 * both sides. The constructor starts an MQBenchListen receiver thread and a BenchTimer thread,
 * then turns the calling thread into the sender. The sender connects, opens the queue and waits in
 * benchSync for a second participant before putting messages in a loop. The BenchSync methods
 * reset both counters at steady state and record samples into two fixed arrays. shutBench
 * interrupts the registered threads, computes and prints the metrics, and exits the process.
 */
package PrineVel.BenchMark.MQSeries;

import PrineVel.BenchMark.BenchAnalyze;
import PrineVel.BenchMark.BenchDecimalFormat;
import PrineVel.BenchMark.BenchMetrics;
import PrineVel.BenchMark.BenchSync;
import PrineVel.BenchMark.BenchTimer;
import PrineVel.CxVector;

import com.ibm.mq.MQEnvironment;
import com.ibm.mq.MQException;
import com.ibm.mq.MQMessage;
import com.ibm.mq.MQPutMessageOptions;
import com.ibm.mq.MQQueue;
import com.ibm.mq.MQQueueManager;
import com.ibm.mq.constants.CMQC;
import com.ibm.mq.constants.MQConstants;

import java.io.IOException;
import java.util.Date;
import java.util.Enumeration;

public class MQBenchMark implements BenchSync{

	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";
	String queueManager =null;
	String host =null;
	int port = 0;
	String channel = null;
	/**
	 * Starts at 1, the BENCH_INITIALIZING value; benchSync moves it to BENCH_RUNNING.
	 */
	int benchStatus = 1;
	int syncStatus =0;
	/**
	 * Cumulative count of successful puts. Only setSteadyState resets it, so each sample holds a
	 * running total, not a per-interval count.
	 */
	int numSends;
	Thread listener;
	Thread timer;
	MQBenchListen listenerObj;
	private CxVector benchThreads = new CxVector();
	private int participants;
	private int expectedParticipantCount = 2;
	/**
	 * Both sample arrays have one slot per sample index. benchSample writes index i directly, so i
	 * must be 0 to 49 or an ArrayIndexOutOfBoundsException is thrown.
	 */
	private int samplesSent[] = new int[50];
	private int samplesReceived[] = new int[50];
	private double sampleIntervalInSeconds ;


	
	public final static int BENCH_INITIALIZING = 1;
	public final static int BENCH_RUNNING = 2;
	public final static int BENCH_SHUT = 3;
	public final static int MAX_CONNECT_TRIES = 10;
	public int msgSize = 1000;
	public long timeToRun = 300; // time in seconds
	


	public MQBenchMark(String queueManager,String host,String channel,int msgSize, int timeInMinutes,int timeTillSteady){
		this(queueManager,host,0,channel,msgSize,timeInMinutes,timeTillSteady);
	}
	public MQBenchMark(String queueManager,String host,int port,String channel,int msgSize, int timeInMinutes,int timeTillSteady){
		// Both values start as the run length in seconds, for example 5 minutes gives 300.0 and
		// 300. setSampleInterval can replace the interval later.
		sampleIntervalInSeconds = timeInMinutes * 60;
		timeToRun = timeInMinutes * 60;
		listenerObj = new MQBenchListen();
		listenerObj.startListener(this,queueManager,host,port,channel, msgSize);
		BenchTimer timerObj = new BenchTimer(this, timeToRun, timeTillSteady * 60);
		timer = new Thread(timerObj,"BenchTimer");
		timer.start();
		// The sender loop runs on the constructor's own thread, so the constructor does not return
		// while sending continues.
		startTheSender(queueManager,channel,host,port, msgSize);

	}

	private void startTheSender(String queueManager,String channel,String host,int port,int msgSize){

		MQQueueManager qMgr = null;
		int numTries = 0;
		boolean qMgrConnected = false;
		byte msg[] = new byte[msgSize];
		MQQueue putQueue = null;
		// Every payload byte is 9, so each message is exactly msgSize bytes, which is the length
		// the listener checks for.
		for(int i=0; i<msgSize; i++) msg[i]= 9;
		
			MQEnvironment.hostname=host;
			if(port != 0)
				MQEnvironment.port = port;
			MQEnvironment.channel=channel;
			System.out.println("Sender: Starting queue manager " + queueManager);

			while (qMgrConnected == false)
			{
			    
			    try
			    {
				qMgr = new MQQueueManager(queueManager); 
				qMgrConnected = true;
			    }
			    catch(MQException me)
			    {
				// Same retry rule as the listener: up to MAX_CONNECT_TRIES retries on a broken
				// connection, each after a random 0 to 499 ms pause. Any other failure exits the
				// process with status 0.
				if((me.reasonCode == CMQC.MQRC_CONNECTION_BROKEN) && (numTries < MAX_CONNECT_TRIES))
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
				    System.out.println("Sender: Unable to connector to queue manager \"" + queueManager + "\" after " + numTries + " attempts");
				    System.out.println(me.toString());
				    System.exit(0);
				}
			    }
				catch(Exception cne){
					System.out.println(cne.toString());
				}
			}
			
			try{
				int openOptions = MQConstants.MQOO_OUTPUT | MQConstants.MQOO_FAIL_IF_QUIESCING ;
				System.out.println("Sender: Opening queue Bench");
				putQueue =qMgr.accessQueue("BENCH", openOptions, null, null, null);

				MQMessage msgToSend = new MQMessage();
				MQPutMessageOptions pmo = new MQPutMessageOptions();
	 			// Passing null counts this thread as a participant without adding it to
	 			// benchThreads, so shutBench does not interrupt it.
	 			benchSync(null);
	 			// returns when both clients are ready to run
				while ( Thread.currentThread().isInterrupted() == false){
					try{
					   	// The 5 ms pause caps the rate at about 200 puts per second, roughly
					   	// 12,000 per minute, plus the time each put takes.
					   	Thread.currentThread().sleep(5);
					}
					catch(InterruptedException ie){
						
					}
					// The one message object is reused, so it is cleared before each write to keep
					// every put at msgSize bytes.
					msgToSend.clearMessage();
					msgToSend.write(msg);
					try
					{
						putQueue.put(msgToSend,pmo);
					}
					catch (MQException ex) 
					{
						System.out.println(ex.toString());
						// Any failed put ends the whole process with status -1.
						System.exit(-1);
					}
					numSends ++;
				}
			}
			catch (MQException ex) 
			{
				System.out.println(ex.toString());
				System.exit(-1);
			}
			catch(IOException e)
			{
				System.out.println(e.toString());
				System.exit(-1);
			}


	}


	//  When both the server and client are initialized, they
	// go into a wait state and are both started when both
	// sides stop waiting.  A synchronized method insures this
	// functionality.
	public synchronized void benchSync(Object t)
	{
		// The method is synchronized, so counting, registering and the wait/notifyAll below all
		// hold this object's monitor.
		participants++;
		if(t != null)		// if t !=null it means its one of the thread we want to 
						// clean up.  It won't be null for the timer thread
			benchThreads.addElement(t);

		// if the participant count == the expected count
		// we want to set the benchStatus to running
		// and call notifyAll. We don't want to wait
		// but we want to let the other threads we waited
		// for run.

		if(participants == this.expectedParticipantCount)
		{
			benchStatus = this.BENCH_RUNNING;
			Date today = new Date();
			System.out.println("Start benchmark at " + today.toString());
			notifyAll();
		}
		else
		{
			//  If we didn't start the thread then 
			// we were waiting.  If started, then 
			// something is wrong
			try
			{
				wait();
			}
			catch (InterruptedException e)
			{
				System.out.println(e.toString());
			}
			catch (IllegalMonitorStateException e1)
			{
				System.out.println(e1.toString());
				System.exit(-1);
			}
		}

	}
	
	public void benchSync(Object t, boolean killThreads)
	{
		benchSync (t);
	}	
	/**
	 * Copies the cumulative counts at this moment. Both values are read without locking while the
	 * sender and listener threads keep updating them.
	 */
	public void benchSample(int i){
			samplesSent[i] = numSends;	
			samplesReceived[i] = listenerObj.getBenchSample();	
	}

	public void setSteadyState(){
		// Clearing both counters here makes later samples measure only traffic after steady state.
		numSends = 0;
		listenerObj.clearNumReceives();
	}
	public void setSampleInterval(double numSecs)
	{
		sampleIntervalInSeconds = numSecs;
	}

	public BenchMetrics getBenchMetrics(){
		// not returning anything
		return null;
	}

	public void shutBench(){

		Date today = new Date();
		System.out.println("Completed benchmark at " + today.toString());
		try
		{
			System.out.println("\nInterrupting bench threads" );
			Enumeration enumeration = benchThreads.elements();
			Thread t;
			while(enumeration.hasMoreElements()){
				t = (Thread) enumeration.nextElement();
				System.out.println("Interrupt " + t.getName());
				// An interrupt is only a request: the listener sees it before its next get, and
				// the sender thread is not in this list.
				t.interrupt();
			}
		}
		catch(Exception e){}
		try
		{
			// Analyze the metrics.
			BenchAnalyze analyzer = new BenchAnalyze(sampleIntervalInSeconds);
	
			// All 50 slots are passed, including any that benchSample never wrote, which stay 0.
			BenchMetrics metricsSent = analyzer.calcMetrics(samplesSent,samplesSent.length , true, "MQSeries",2);
			BenchMetrics metricsReceived = analyzer.calcMetrics(samplesReceived,samplesReceived.length , true, "MQSeries",2);

			BenchDecimalFormat bdf = new BenchDecimalFormat();
			bdf.applyLocalizedPattern("#####.00");

			System.out.println("\nBusiness Objects Sent (per minute):");
			System.out.println(  "----------------------------------\n");

			System.out.println( "\tMin\t\t= " + bdf.formatRightJustified(metricsSent.min,8));
			System.out.println( "\tMax\t\t= " + bdf.formatRightJustified(metricsSent.max,8));
			System.out.println( "\t90th Percentile\t= " + bdf.formatRightJustified(metricsSent.percentile90th,8));
			System.out.println( "\tAvg\t\t= " + bdf.formatRightJustified(metricsSent.mean,8));
	
			System.out.println("\nBusiness Objects Received (per minute):");
			System.out.println(  "--------------------------------------\n");
			System.out.println( "\tMin\t\t= " + bdf.formatRightJustified(metricsReceived.min,8));
			System.out.println( "\tMax\t\t= " + bdf.formatRightJustified(metricsReceived.max,8));
			System.out.println( "\t90th Percentile\t= " + bdf.formatRightJustified(metricsReceived.percentile90th,8));
			System.out.println( "\tAvg\t\t= " + bdf.formatRightJustified(metricsReceived.mean,8));
 
			// Exiting here also stops the sender and listener threads.
			System.exit(0);
		}
		catch(Exception e) {
			// If metric calculation throws, the exception is only printed and this method does not
			// exit the process.
			System.out.println(e.toString());
		}
	}
	
}
