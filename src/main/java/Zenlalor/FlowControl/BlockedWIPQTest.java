/*
 * Drives a blocking, flow-controlled WIP queue through a set of scenarios and reports each outcome
 * as "pass" or an error string. Most scenarios come as a Setup, body and Teardown triple run in
 * that order, because the body reads fields that Setup fills. Setup builds the queue through
 * setUpTest, then configures the consumer pool, producer and peek thread. The body usually
 * suspends consumers, starts producers and resumes consumers. It then checks queue stats, Stats
 * counters and the BlkMode_Close/BlkMode_Open changes the StateListener records. Failures collect
 * in m_Errors and in the producer's and consumer's error lists, and getErrorString merges them.
 */
package Zenlalor.FlowControl;

import Connector.BusObjManager;

import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.EngineGlobals;
import PrineVel.Messaging.BusObjMsgObject;
import PrineVel.Messaging.DataCommSession;
import PrineVel.Messaging.MQSeries.CxMQSession;
import PrineVel.ThreadingServices.ThreadPool;
import PrineVel.WIPServices.WIPEventReader;
import PrineVel.WIPServices.WIPObject;
import PrineVel.WIPServices.WIPQueue;
import PrineVel.WIPServices.WIPTran;

import FlowControl.FCSConstants;
import FlowControl.FCSQueDescriptor;
import FlowControl.FCSQueFactory;

import Server.RepositoryServices.ReposConnector;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.BitSet;
import java.util.Date;
import java.util.Iterator;
import java.util.Random;
import java.util.Vector;

public class BlockedWIPQTest
{
	/**
	 * Every public method returns this on success; MultiQueTestRunner compares against the literal
	 * "pass", so both must stay equal.
	 */
	private static final String TEST_SUCCESS="pass";
	private static final String TEST_FAIL="fail";
	
	private FCSQueDescriptor m_QueDesc;
	private ThreadPool m_ConsumerPool;
	private EventProducer m_Producer;
	private EventConsumer m_Consumer;
	private BufferReader m_BufReader;
	private EventRepository m_EventRepository;
	private WIPQueue m_Que;
	private Buffer m_Buf;
	/**
	 * Rebuilt by each setup with an expected item limit, the queue and the consumer; test bodies
	 * either join it with a time limit or set m_Interrupted and interrupt it.
	 */
	private Buffer.WIPQPeekThread m_WIPQPeekThread;
	private StateListener m_StatechangeListener;
	private Stats m_Stats;
	private MQUtility m_MQUtil;
	private DbUtility m_DbUtil;
	/**
	 * Package-visible so that MultiQueTestRunner and the local callback classes can append to it;
	 * any entry makes isErrorInTest true and fails the test.
	 */
	CxVector m_Errors= new CxVector();
	/**
	 * Child instances, each with its own queue, created by saturatedWipRdr_MultiQue and torn down
	 * by saturatedWipRdr_MultiQue_Teardown.
	 */
	private BlockedWIPQTest[] m_MultiQueTest;
	/**
	 * Chooses in saturatedWipRdrTestSetup whether an MQ queue and session are created, and is
	 * passed as both DbUtility flags.
	 */
	private boolean m_OptimizedWIPTest;
	private int m_MaxQueSize;
	/**
	 * Used as the queue name, the FCS descriptor name, the MQ queue suffix and the console prefix;
	 * multi-queue runs append a suffix before setup.
	 */
	String m_QueueName="TestFlowControlWIPQ";
	/**
	 * Fields are unpadded, so 3:05:07.042 prints as 3:5:7:42.
	 */
	private DateFormat m_TimeFormatter= new SimpleDateFormat("h:m:s:S");
	/**
	 * Serves both as a count of one-second polls and, multiplied by 1000, as a join limit of
	 * 600000 ms.
	 */
	private static final int TEST_WAIT_TIME_SECS=600;//10 minutes.
	
	/**
	 * Max depth 10, one consumer with no sleep and one producer that puts exactly 10 items, so the
	 * queue reaches its limit without exceeding it. The peek thread is told to expect 10. On
	 * failure the queue resource created so far is removed and the details are returned instead of
	 * thrown.
	 */
	public String enqToLimitSetup()throws Exception
	{
		try
		{
			m_MaxQueSize=10;
			setUpTest(true);
			
			int consumethreadcnt=1;
			m_ConsumerPool=new ThreadPool("enqToLimit",consumethreadcnt);
			int consumesleeptime=0;//0 sec.
			m_Consumer.init(m_ConsumerPool,m_Stats,m_Buf,consumesleeptime);
			
			int prodthreadcnt=1;
			int prodsleeptime=0;//0 sec.
			m_Producer.init(m_Stats,m_Buf,prodthreadcnt,prodsleeptime,m_MaxQueSize);
			m_WIPQPeekThread=new Buffer.WIPQPeekThread(m_MaxQueSize,m_Que,m_Consumer);
			m_WIPQPeekThread.startPeek();
			
			return TEST_SUCCESS;
		}
		catch(Exception e)
		{
			// The null check covers a failure before setUpTest assigned the descriptor.
			if(m_QueDesc!=null)
				FCSQueFactory.getQueFactory().removeFCSResource(m_QueDesc);
			return Buffer.getExDetails("BlockedWIPQTest.enqToLimitSetup()",e);
		}
	}
	
	public String enqToLimitTeardown()throws Exception
	{
		try
		{
			tearDownTest();
			return TEST_SUCCESS;
		}
		catch(Exception e)
		{
			return Buffer.getExDetails("BlockedWIPQTest.enqToLimitTeardown()",e);
		}
	}
	
	/**
	 * Consumers are suspended so the producer's 10 items stay queued. Because no eleventh put is
	 * attempted, no state change may be recorded. The depth must be exactly 10; after resuming and
	 * draining, exactly 10 items must have been dequeued.
	 */
	public String enqToLimit()throws Exception
	{
		try
		{
			writeToConsole("enqToLimit:Suspending Consumers...");
			//Pause consumer pool.
			m_Consumer.suspend();

			writeToConsole("enqToLimit:Starting producer...");
			//Execute test by starting producer. It puts items till the queue is full or an exception occurs.
			m_Producer.start();
			
			writeToConsole("enqToLimit:Joining producer...");
			//Wait until producer stops putting,then the
			//consumer pool can be resumed.
			m_Producer.join();
			
			// Waits at most 600000 ms for the peek thread to finish its expected count.
			m_WIPQPeekThread.joinWithLimit(TEST_WAIT_TIME_SECS*1000);
			
			//Ensure state not changed.
			if(m_StatechangeListener.m_StateChanges.size()>0)
				throw new Exception("failenqToLimit. StateChange happened: "+m_StatechangeListener.m_StateChanges.get(0));
			//Now ensure that the queue has max elements
			//and no more gets added.
			synchronized(m_Que)
			{
				// Element 0 of the stats array is the queue depth, read under the queue's monitor
				// so it is not read mid-update.
				int cnt=((int[])m_Que.stats())[0];
				if(cnt!=m_MaxQueSize)
					throw new Exception("failenqToLimit. Invalid queue depth: "+cnt);
			}
			
			writeToConsole("enqToLimit:Resuming consumer pool...");
			m_Consumer.resume();
			
			//Wait for the consumer pool to drain.
			waitUntilConsumersDrain();
														
			//Ensure that the max number of objects have been
			//handled by the consumer.
			if(m_Stats.m_DequeCnt!=m_MaxQueSize)
				throw new Exception("failenqToLimit.Invalid deque count."+m_Stats.m_DequeCnt);
				
			// Even when every check passes, errors recorded by producer or consumer threads still
			// fail the test.
			return isErrorInTest()?getErrorString("enqToLimit",null):TEST_SUCCESS;
		}
		catch(Exception e)
		{
			return getErrorString("BlockedWIPQTest.enqToLimit()",e);
		}
	}
	
	/**
	 * Same as enqToLimitSetup except that the producer and peek thread expect 11 items, max+1, so
	 * the eleventh put has to block.
	 */
	public String enqOverflowSetup()throws Exception
	{
		try
		{
			m_MaxQueSize=10;
			setUpTest(true);
			
			int consumethreadcnt=1;
			m_ConsumerPool=new ThreadPool("enqOverflow",consumethreadcnt);
			int consumesleeptime=0;//0 sec.
			m_Consumer.init(m_ConsumerPool,m_Stats,m_Buf,consumesleeptime);
			
			int prodthreadcnt=1;
			int prodsleeptime=0;//0 sec.
			m_Producer.init(m_Stats,m_Buf,prodthreadcnt,prodsleeptime,m_MaxQueSize+1);
			m_WIPQPeekThread=new Buffer.WIPQPeekThread(m_MaxQueSize+1,m_Que,m_Consumer);
			m_WIPQPeekThread.startPeek();
			
			return TEST_SUCCESS;
		}
		catch(Exception e)
		{
			if(m_QueDesc!=null)
				FCSQueFactory.getQueFactory().removeFCSResource(m_QueDesc);
			return Buffer.getExDetails("BlockedWIPQTest.enqOverflowSetup()",e);
		}
	}
	
	public String enqOverflowTeardown()throws Exception
	{
		try
		{
			tearDownTest();
			return TEST_SUCCESS;
		}
		catch(Exception e)
		{
			return Buffer.getExDetails("BlockedWIPQTest.enqOverflowTeardown()",e);
		}
	}
	
	/**
	 * Polls every 500 ms until the producer is preparing its eleventh enqueue. The first recorded
	 * change must then be BlkMode_Close with depth 10. Resuming consumers drains the queue and
	 * lets the blocked put finish. Exactly two changes must result (Close then Open), the queue
	 * must end empty, and 11 items must have been dequeued.
	 */
	public String enqOverflow()throws Exception
	{
		try
		{
			writeToConsole("enqOverflow: Suspending Consumers...");
			//Pause consumer pool.
			m_Consumer.suspend();
			
			writeToConsole("enqOverflow: Starting producer...");
			//Execute test by starting producer. It puts items till the queue is full or an exception occurs.
			m_Producer.start();
			
			while(true)
			{
				if(isErrorInTest())
					throw new Exception("failenqOverflow.Waiting for overflow.");
					
				//Wait until the queue is full and it is trying to enqueue another object.
				if(m_Stats.m_PrepareToEnqueCnt!=(m_MaxQueSize+1))
				{
					writeToConsole("enqOverflow: Waiting for que to fill up...");
					Thread.sleep(500);
					continue;
				}
				
				// Once the count is reached, the loop rechecks the listener without sleeping until
				// a change is recorded.
				writeToConsole("enqOverflow: Waiting for State to change...");
				int cnt;
				if((cnt=m_StatechangeListener.m_StateChanges.size())>=1)
				{
					StateListener.StateChangeData stdata=(StateListener.StateChangeData)m_StatechangeListener.m_StateChanges.get(0);
					// The comparison is by reference, so it matches only when the listener stores
					// the same interned literal.
					if(stdata.m_newSt=="BlkMode_Close")
					{
						//Ensure by overflow, queue had reached its max size.
						if(stdata.m_stats[0]!=m_MaxQueSize)
							throw new Exception("failenqOverflow. Invalid First Statechange count.");									
						
						writeToConsole("enqOverflow: Resuming consumer...");
						//Start the consumer pool.
						m_Consumer.resume();
												
						writeToConsole("enqOverflow:Joining producer...");
						//Wait until producer stops putting. Then happens the state change
						//back to OPEN.
						m_Producer.join();
						
						m_WIPQPeekThread.joinWithLimit(TEST_WAIT_TIME_SECS*1000);
						//Wait for the consumer pool to drain.
						waitUntilConsumersDrain();
							
						//Ensure change of state to OPEN back from BLOCKED.
						cnt=m_StatechangeListener.m_StateChanges.size();
						// The only expected changes are the close caused by the overflow and the
						// reopen after draining.
						if(cnt!=2)
							throw new Exception("failenqOverflow. Invalid Statechange count: "+cnt);
						
						StateListener.StateChangeData stdata1=(StateListener.StateChangeData)m_StatechangeListener.m_StateChanges.get(1);
						if(stdata1.m_newSt!="BlkMode_Open")
							throw new Exception("failenqOverflow. Invalid second Statechange: "+
												 m_StatechangeListener.m_StateChanges.get(1));
						//Now ensure that the queue is empty.
						synchronized(m_Que)
						{
							cnt=((int[])m_Que.stats())[0];
							if(cnt!=0)
								throw new Exception("failenqOverflow. Invalid queue depth: "+cnt);
						}							
														
						//Ensure that the max number of objects
						//(max+1 for overflow), have been
						//handled by the consumer.
						if((m_Stats.m_DequeCnt)!=((m_MaxQueSize+1)))
							throw new Exception("failenqOverflow.Invalid deque count.");
						
						return isErrorInTest()?getErrorString("enqOverflow",null):TEST_SUCCESS;
					}
					else
						throw new Exception("failenqOverflow. Invalid First Statechange: "+stdata.m_newSt);
				}
			}
		}
		catch(Exception e)
		{
			return getErrorString("BlockedWIPQTest.enqOverflow()",e);
		}
	}
	
	/**
	 * Max depth 4000, five consumers sleeping 1000 ms per item and five producers with no sleep.
	 * Stat upkeep is off for both. The peek thread limit is Integer.MAX_VALUE, and the producers
	 * are ended later through m_StopThreads.
	 */
	public String enqDeqOverflowSetup()throws Exception
	{
		try
		{
			m_MaxQueSize=4000;
			setUpTest(true);
			
			int consumethreadcnt=5;
			m_ConsumerPool=new ThreadPool("enqDeqOverflow",consumethreadcnt,consumethreadcnt);
			int consumesleeptime=1000;//1 sec.
			m_Consumer.init(m_ConsumerPool,m_Stats,m_Buf,consumesleeptime);
			m_Consumer.m_MaintainStats=false;
			
			int prodthreadcnt=5;
			int prodsleeptime=0;//0 sec.
			m_Producer.init(m_Stats,m_Buf,prodthreadcnt,prodsleeptime,429496729);
			m_Producer.m_MaintainStats=false;
			m_WIPQPeekThread=new Buffer.WIPQPeekThread(Integer.MAX_VALUE,m_Que,m_Consumer);
			m_WIPQPeekThread.startPeek();
			
			return TEST_SUCCESS;
		}
		catch(Exception e)
		{
			if(m_QueDesc!=null)
				FCSQueFactory.getQueFactory().removeFCSResource(m_QueDesc);
			return Buffer.getExDetails("BlockedWIPQTest.enqDeqOverflowSetup()",e);
		}
	}
	
	public String enqDeqOverflowTeardown()throws Exception
	{
		try
		{
			tearDownTest();
			return TEST_SUCCESS;
		}
		catch(Exception e)
		{
			return Buffer.getExDetails("BlockedWIPQTest.enqDeqOverflowTeardown()",e);
		}
	}
	
	/**
	 * Each callback waits for one expected state. On a match it validates the change and swaps the
	 * sleep times. After a close, producers sleep 1000 ms and consumers none, so the queue drains
	 * toward an open. After an open the roles reverse and the queue fills toward the next close.
	 * Any mismatch or validation failure records an error, clears the remaining callbacks and
	 * stops the producers.
	 */
	public String enqDeqOverflow()throws Exception
	{
		try
		{			
			class StateChangeCbImpl implements StateListener.StateChangeCallback
			{
				int m_producer_sleep;
				int m_consumer_sleep;
				String m_expectedState;
				
				StateChangeCbImpl(String expectst,int nextprodsleeptime,int nextconssleeptime)
				{
					m_producer_sleep=nextprodsleeptime;
					m_consumer_sleep=nextconssleeptime;
					m_expectedState=expectst;
				}
				
				public void callback(StateListener.StateChangeData stdata)
				{
					// Starts true so that every path except a validated match ends the test.
					boolean stopTest=true;
					try
					{						
						if(stdata.m_newSt==m_expectedState)
						{
							validateStateChange(stdata);
							stopTest=false;
							m_Producer.m_sleep=m_producer_sleep;						
							m_Consumer.m_sleep=m_consumer_sleep;
							writeToConsole("StateChangeCbImpl.callback: Completed State change: ."+m_expectedState);						
						}
						else
							m_Errors.add("StateChangeCbImpl.callback: Invalid State Change.");
					}
					catch(Exception ex)
					{
						m_Errors.add(Buffer.getExDetails("StateChangeCbImpl.callback",ex));
					}
					
					if(stopTest)
					{
						m_StatechangeListener.removeAllCbOnFailure();
						m_Producer.m_StopThreads=true;
					}
				}
			}
			
			// Expected sequence: Close, Open, Close, Open, Close, with sleeps alternating as
			// described for the callback.
			m_StatechangeListener.addStateChangeCallback(new StateChangeCbImpl("BlkMode_Close",1000,0));
			m_StatechangeListener.addStateChangeCallback(new StateChangeCbImpl("BlkMode_Open",0,1000));
			m_StatechangeListener.addStateChangeCallback(new StateChangeCbImpl("BlkMode_Close",1000,0));
			m_StatechangeListener.addStateChangeCallback(new StateChangeCbImpl("BlkMode_Open",0,1000));
			m_StatechangeListener.addStateChangeCallback(new StateChangeCbImpl("BlkMode_Close",1000,0));
			
			writeToConsole("enqDeqOverflow: Suspending Consumers...");
			//Pause consumer pool.
			m_Consumer.suspend();
			
			writeToConsole("enqDeqOverflow: Starting Producer...");
			//Start the producer threads.
			m_Producer.start();
			
			writeToConsole("enqDeqOverflow: Starting Consumer...");
			//Start the consumer pool.
			m_Consumer.resume();
			
			//Wait 10 minutes for all states to change.
			int maxloopcnt=600, loopcnt=0;
			while(true)														
			{
				// A nonzero count means callbacks are still waiting for their state changes.
				if(m_StatechangeListener.getCbCount()>0)
				{
					Thread.sleep(1000);
					if(++loopcnt<=maxloopcnt)
						continue;
					else
						throw new Exception("enqDeqOverflow. Wait time exceeded.");
				}
				
				writeToConsole("enqDeqOverflow: Joining Producers.");
				//Stop producers.
				m_Producer.m_StopThreads=true;
				m_Producer.join();

				// The flag is set before the interrupt so it is already visible when the peek
				// thread wakes.
				m_WIPQPeekThread.m_Interrupted=true;
				m_WIPQPeekThread.interrupt();
				m_WIPQPeekThread.joinWithLimit(TEST_WAIT_TIME_SECS*1000);						
		
				//Wait for the consumer pool to drain.
				waitUntilConsumersDrain();
							
				return isErrorInTest()?getErrorString("enqDeqOverflow",null):TEST_SUCCESS;
			}
		}
		catch(Exception e)
		{
			return getErrorString("BlockedWIPQTest.enqDeqOverflow()",e);
		}
	}
	
	/**
	 * Six consumers without sleep and six producers, each given Integer.MAX_VALUE/6 = 357913941
	 * items, so the six counts together total 2147483646, which stays within int range. Stat
	 * upkeep stays on because enqDeqSnapshot reads the counts.
	 */
	public String enqDeqSnapshotSetup_equal()throws Exception
	{
		try
		{
			m_MaxQueSize=1000;
			setUpTest(true);

			int consumethreadcnt=6;
			m_ConsumerPool=new ThreadPool("enqDeqSnapshot",consumethreadcnt,consumethreadcnt);
			int consumesleeptime=0;//0 sec.
			m_Consumer.init(m_ConsumerPool,m_Stats,m_Buf,consumesleeptime);
			
			int prodthreadcnt=6;
			m_Producer.init(m_Stats,m_Buf,prodthreadcnt,0,(Integer.MAX_VALUE/prodthreadcnt));
			m_WIPQPeekThread=new Buffer.WIPQPeekThread(Integer.MAX_VALUE,m_Que,m_Consumer);
			m_WIPQPeekThread.startPeek();
			
			return TEST_SUCCESS;
		}
		catch(Exception e)
		{
			if(m_QueDesc!=null)
				FCSQueFactory.getQueFactory().removeFCSResource(m_QueDesc);
			return Buffer.getExDetails("BlockedWIPQTest.enqDeqSnapshotSetup_equal()",e);
		}
	}
	
	/**
	 * Max depth 2000, one consumer and six producers, so producers outpace the consumer.
	 */
	public String enqDeqSnapshotSetup_moreprods()throws Exception
	{
		try
		{
			m_MaxQueSize=2000;
			setUpTest(true);

			int consumethreadcnt=1;
			m_ConsumerPool=new ThreadPool("enqDeqSnapshot",consumethreadcnt,consumethreadcnt);
			int consumesleeptime=0;//0 sec.
			m_Consumer.init(m_ConsumerPool,m_Stats,m_Buf,consumesleeptime);
			
			int prodthreadcnt=6;
			m_Producer.init(m_Stats,m_Buf,prodthreadcnt,0,(Integer.MAX_VALUE/prodthreadcnt));
			m_WIPQPeekThread=new Buffer.WIPQPeekThread(Integer.MAX_VALUE,m_Que,m_Consumer);
			m_WIPQPeekThread.startPeek();
			
			return TEST_SUCCESS;
		}
		catch(Exception e)
		{
			if(m_QueDesc!=null)
				FCSQueFactory.getQueFactory().removeFCSResource(m_QueDesc);
			return Buffer.getExDetails("BlockedWIPQTest.enqDeqSnapshotSetup_moreprods()",e);
		}
	}
	
	/**
	 * Six consumers and two producers, so consumers outpace producers.
	 */
	public String enqDeqSnapshotSetup_morecons()throws Exception
	{
		try
		{
			m_MaxQueSize=1000;
			setUpTest(true);

			int consumethreadcnt=6;
			m_ConsumerPool=new ThreadPool("enqDeqSnapshot",consumethreadcnt,consumethreadcnt);
			int consumesleeptime=0;//0 sec.
			m_Consumer.init(m_ConsumerPool,m_Stats,m_Buf,consumesleeptime);
			
			int prodthreadcnt=2;
			m_Producer.init(m_Stats,m_Buf,prodthreadcnt,0,Integer.MAX_VALUE);
			m_WIPQPeekThread=new Buffer.WIPQPeekThread(Integer.MAX_VALUE,m_Que,m_Consumer);
			m_WIPQPeekThread.startPeek();
			
			return TEST_SUCCESS;
		}
		catch(Exception e)
		{
			if(m_QueDesc!=null)
				FCSQueFactory.getQueFactory().removeFCSResource(m_QueDesc);
			return Buffer.getExDetails("BlockedWIPQTest.enqDeqSnapshotSetup_morecons()",e);
		}
	}
	
	public String enqDeqSnapshotTeardown()throws Exception
	{
		try
		{
			tearDownTest();
			return TEST_SUCCESS;
		}
		catch(Exception e)
		{
			return Buffer.getExDetails("BlockedWIPQTest.enqDeqSnapshotTeardown()",e);
		}
	}
	
	/**
	 * For 10 seconds, once a second, both Stats locks are held while the buffer's depth is
	 * compared with PrepareToEnqueCnt minus DequeCnt. For example, 5200 prepared and 4300 dequeued
	 * must match a depth of 900. The first mismatch stops producers and becomes the returned
	 * failure string. Otherwise the method stops producers and the peek thread, drains, and
	 * returns "pass".
	 */
	public String enqDeqSnapshot()throws Exception
	{
		try
		{
			long endTime=System.currentTimeMillis()+10000L;
			CxVector sampleData= new CxVector();
			long sleepTime=1000;//1 sec.
			int statsArrayLength=0;
			String returnString=TEST_SUCCESS;
			
			writeToConsole("enqDeqSnapshot: Suspending Consumers...");
			m_Consumer.suspend();
			
			writeToConsole("enqDeqSnapshot: Starting Producers...");
			m_Producer.start();
			
			writeToConsole("enqDeqSnapshot: Resuming Consumers...");
			m_Consumer.resume();
			
			while(true)
			{
				if(isErrorInTest())
				{
					m_Producer.m_StopThreads=true;
					throw new Exception("failenqDeqSnapshot.Taking snapshot.");
				}
				
				if(System.currentTimeMillis()<endTime)
				{							
					//Synchronize on enqueue and dequeue object to stop
					//while we are taking a snapshot of all related objects.
					synchronized(m_Stats.m_EnqueLock)
					{
						synchronized(m_Stats.m_DequeLock)
						{
							//Take snapshot between enqueue and dequeue count and
							//the during the critical section.
							int statdata[]=m_Buf.stats();							
							//First segment of snapshot.
							int szFromStats=statdata[0];
							//Second segment of snapshot.
							int szFromCalc=m_Stats.m_PrepareToEnqueCnt-m_Stats.m_DequeCnt;
							//write the two snapshots and compare them in the console.
							String cmp="enqDeqSnapshot: Comparing stats: ["+m_Stats.m_PrepareToEnqueCnt+"-"+m_Stats.m_DequeCnt+
										" =="+szFromStats+"]";
							writeToConsole(cmp);
							//Break out abruptly if they do not match. Otherwise keep on sampling,
							//after sleeping (outside the critical section) for some time.
							if(szFromStats!=szFromCalc)
							{
								m_Producer.m_StopThreads=true;
								returnString="BlockedWIPQTest.enqDeqSnapshot(). Stats do not match: "+cmp;
								// Leaves the sampling loop, and releases both locks on the way
								// out.
								break;
							}
						}
					}
					//Sleep for some time before the next sampling.
					Thread.sleep(sleepTime);
					continue;
				}
				// Reached once the 10-second window has passed.
				break;
			};
			
			writeToConsole("enqDeqSnapshot: Waiting for drain by Consumer...");
			m_Producer.m_StopThreads=true;
			m_Producer.join();
			
			m_WIPQPeekThread.m_Interrupted=true;
			m_WIPQPeekThread.interrupt();
			m_WIPQPeekThread.joinWithLimit(TEST_WAIT_TIME_SECS*1000);	
					
			//Wait for the consumer pool to drain.
			waitUntilConsumersDrain();
			return returnString;
		}
		catch(Exception e)
		{
			return getErrorString("BlockedWIPQTest.enqDeqSnapshot()",e);
		}
	}
	
	/**
	 * Max depth 2000, five consumers sleeping 1000 ms and five producers without sleep, with stat
	 * upkeep off.
	 */
	public String QueSizeVariationSetup()throws Exception
	{
		try
		{
			m_MaxQueSize=2000;
			setUpTest(true);
			
			m_ConsumerPool=new ThreadPool("QueSizeVariation",5,5);
			int consumesleeptime=1000;//1 sec.
			m_Consumer.init(m_ConsumerPool,m_Stats,m_Buf,consumesleeptime);
			m_Consumer.m_MaintainStats=false;
			
			int prodthreadcnt=5;
			m_Producer.init(m_Stats,m_Buf,prodthreadcnt,0,429496729);
			m_Producer.m_MaintainStats=false;
			m_WIPQPeekThread=new Buffer.WIPQPeekThread(Integer.MAX_VALUE,m_Que,m_Consumer);
			m_WIPQPeekThread.startPeek();
			
			return TEST_SUCCESS;
		}
		catch(Exception e)
		{
			if(m_QueDesc!=null)
				FCSQueFactory.getQueFactory().removeFCSResource(m_QueDesc);
			return Buffer.getExDetails("BlockedWIPQTest.QueSizeVariationSetup()",e);
		}
	}
	
	public String QueSizeVariationTeardown()throws Exception
	{
		try
		{
			tearDownTest();
			return TEST_SUCCESS;
		}
		catch(Exception e)
		{
			return Buffer.getExDetails("BlockedWIPQTest.QueSizeVariationTeardown()",e);
		}
	}
	
	/**
	 * Each callback, on its expected state, validates the change. It then applies a new descriptor
	 * built from m_QueDesc with a different max depth through m_Buf.update, and sets new sleeps.
	 * The sequence is: Close → depth 4000, consumers 1000 ms; Open → 4000, consumers 1000 ms;
	 * Close → 3000, producers 1000 ms; then Open, Close, Open → 2000 with no sleeps. Any mismatch
	 * stops the test as in enqDeqOverflow.
	 */
	public String QueSizeVariation()throws Exception
	{
		try
		{			
			class StateChangeCbImpl implements StateListener.StateChangeCallback
			{
				int m_nextQuesize;
				int m_producer_sleep;
				int m_consumer_sleep;
				String m_expectedState;
				
				StateChangeCbImpl(String expectst,int quesz,int nextprodsleeptime,int nextconssleeptime)
				{
					m_nextQuesize=quesz;
					m_producer_sleep=nextprodsleeptime;
					m_consumer_sleep=nextconssleeptime;
					m_expectedState=expectst;
				}
				
				public void callback(StateListener.StateChangeData stdata)
				{
					boolean stopTest=true;
					try
					{						
						if(stdata.m_newSt==m_expectedState)
						{
							validateStateChange(stdata);
							stopTest=false;
							
							// Only the max depth is changed on the new descriptor; m_QueDesc
							// itself keeps its original settings.
							FCSQueDescriptor newdesc= new FCSQueDescriptor(m_QueDesc);
							newdesc.setMaxDepth(m_nextQuesize);
							m_Buf.update(newdesc);
							m_Producer.m_sleep=m_producer_sleep;						
							m_Consumer.m_sleep=m_consumer_sleep;
							writeToConsole("StateChangeCbImpl.callback: Completed State change.");						
						}
						else
							m_Errors.add("StateChangeCbImpl.callback: Invalid State Change.");
					}
					catch(Exception ex)
					{
						m_Errors.add(Buffer.getExDetails("StateChangeCbImpl.callback",ex));
					}
					
					if(stopTest)
					{
						m_StatechangeListener.removeAllCbOnFailure();
						m_Producer.m_StopThreads=true;
					}
				}
			}
			
			m_StatechangeListener.addStateChangeCallback(new StateChangeCbImpl("BlkMode_Close",4000,0,1000));
			m_StatechangeListener.addStateChangeCallback(new StateChangeCbImpl("BlkMode_Open",4000,0,1000));
			m_StatechangeListener.addStateChangeCallback(new StateChangeCbImpl("BlkMode_Close",3000,1000,0));
			m_StatechangeListener.addStateChangeCallback(new StateChangeCbImpl("BlkMode_Open",2000,0,0));
			m_StatechangeListener.addStateChangeCallback(new StateChangeCbImpl("BlkMode_Close",2000,0,0));
			m_StatechangeListener.addStateChangeCallback(new StateChangeCbImpl("BlkMode_Open",2000,0,0));
			
			writeToConsole("QueSizeVariation: Suspending Consumers...");
			//Pause consumer pool.
			m_Consumer.suspend();
			
			writeToConsole("QueSizeVariation: Starting Producer...");
			//Start the producer threads.
			m_Producer.start();
			
			writeToConsole("QueSizeVariation: Starting Consumer...");
			//Start the consumer pool.
			m_Consumer.resume();
			
			//Wait 10 minutes for all states to change.
			int maxloopcnt=TEST_WAIT_TIME_SECS, loopcnt=0;
			while(true)														
			{
				if(m_StatechangeListener.getCbCount()>0)
				{
					Thread.sleep(1000);
					if(++loopcnt<=maxloopcnt)
						continue;
					else
						throw new Exception("QueSizeVariation. Wait time exceeded.");
				}
				
				//Stop producers.
				m_Producer.m_StopThreads=true;
				m_Producer.join();
				
				m_WIPQPeekThread.m_Interrupted=true;
				m_WIPQPeekThread.interrupt();
				m_WIPQPeekThread.joinWithLimit(TEST_WAIT_TIME_SECS*1000);
									
				//Wait for the consumer pool to drain.
				waitUntilConsumersDrain();
				
				return isErrorInTest()?getErrorString("QueSizeVariation",null):TEST_SUCCESS;
			}
		}
		catch(Exception e)
		{
			return getErrorString("BlockedWIPQTest.QueSizeVariation()",e);
		}
	}
	
	/**
	 * Same shape as QueSizeVariationSetup, but consumers start with no sleep.
	 */
	public String ExercisorTestSetup()throws Exception
	{
		try
		{
			m_MaxQueSize=2000;
			setUpTest(true);
			
			m_ConsumerPool=new ThreadPool("ExercisorTest",5,5);
			int consumesleeptime=0;
			m_Consumer.init(m_ConsumerPool,m_Stats,m_Buf,consumesleeptime);
			m_Consumer.m_MaintainStats=false;
			
			int prodthreadcnt=5;
			m_Producer.init(m_Stats,m_Buf,prodthreadcnt,0,429496729);
			m_Producer.m_MaintainStats=false;
			m_WIPQPeekThread=new Buffer.WIPQPeekThread(Integer.MAX_VALUE,m_Que,m_Consumer);
			m_WIPQPeekThread.startPeek();
			
			return TEST_SUCCESS;
		}
		catch(Exception e)
		{
			if(m_QueDesc!=null)
				FCSQueFactory.getQueFactory().removeFCSResource(m_QueDesc);
			return Buffer.getExDetails("BlockedWIPQTest.ExercisorTestSetup()",e);
		}
	}
	
	public String ExercisorTestTeardown()throws Exception
	{
		try
		{
			tearDownTest();
			return TEST_SUCCESS;
		}
		catch(Exception e)
		{
			return Buffer.getExDetails("BlockedWIPQTest.ExercisorTestTeardown()",e);
		}
	}
	
	/**
	 * Builds 30 random actions. Each one sets producer or consumer sleep to 0 or 20 ms, sets a new
	 * max depth between 1000 and 5999, or prints the buffer stats. The actions run 2 s apart, and
	 * each labels the listener's step message so recorded changes carry the active step. Afterward
	 * producers stop, consumer sleep is cleared, the pool drains, and every recorded state change
	 * is validated.
	 */
	public String ExercisorTest()throws Exception
	{
		try
		{	
			class ActionDetail
			{
				String m_action;
				Object m_value;
				String m_msg;
				
				ActionDetail(String action,Object val,String msg)
				{
					m_action=action;
					m_value=val;
					m_msg=msg;
				}
			}
			
			// The array elements themselves are stored in ActionDetail, so the dispatch below can
			// compare by reference.
			String[] vars= new String[]{"[ProdSleep, ","[ConsSleep, ","[QueSize, ","[StatCall]"};
			Vector actions= new Vector();
			Random rnd= new Random(System.currentTimeMillis());
			int quesizemin=1000;
			int quesizemax=6000;
			
			for(int i=0;i<30;i++)
			{
				// 0 and 1 pick producer or consumer sleep, 2 a queue size, 3 a stats print.
				int action=rnd.nextInt(4);
				switch(action)
				{
					case 0:
					case 1:
					{
						//Sleep.
						boolean val=rnd.nextBoolean();
						int time=0;
						
						if(val)
							time= 20;
						
						//Adding action.
						Integer sleeptime= new Integer(time);
						String tmp=vars[action]+sleeptime+"]";
						ActionDetail detail= new ActionDetail(vars[action],sleeptime,tmp);											
						actions.add(detail);						
						break;
					}
					
					case 2:
					{
						//Queue size.
						double val= rnd.nextDouble();
						// For example, 0.5 gives 1000+(int)(0.5*5000) = 3500; the value just below
						// 1.0 gives 5999.
						int sz=quesizemin+(int)(val*(quesizemax-quesizemin));
						Integer quesz= new Integer(sz);
						
						//Adding action.
						String tmp=vars[action]+quesz+"]";
						ActionDetail detail= new ActionDetail(vars[action],quesz,tmp);
						actions.add(detail);						
						break;
					}
					
					case 3:
					{
						//Adding action.
						ActionDetail detail= new ActionDetail(vars[action],new Object(),vars[action]);
						actions.add(detail);						
						break;
					}				
				}
			}
			
			writeToConsole("ExercisorTest: Suspending Consumer...");
			//Pause consumer pool.
			m_Consumer.suspend();
			
			writeToConsole("ExercisorTest: Starting Producer...");
			//Start the producer threads.
			m_Producer.start();
			
			writeToConsole("ExercisorTest: Starting Consumer...");
			//Start the consumer pool.
			m_Consumer.resume();
			
			//Iterate, execute each action selected and sleep after
			//each execution.
			Iterator ite=actions.iterator();			
			while(ite.hasNext())
			{
				ActionDetail actiondetail=(ActionDetail)ite.next();
				String action= actiondetail.m_action;
				Object value=actiondetail.m_value;
				
				// Reference comparison works because m_action holds the same vars element.
				if(action==vars[0])
				{
					writeToConsole("ExercisorTest: executing: "+actiondetail.m_msg);
					m_StatechangeListener.m_ExercisorStepMsg=actiondetail.m_msg;
					m_Producer.m_sleep= ((Integer)value).intValue();
				}
				else
				if(action==vars[1])
				{
					writeToConsole("ExercisorTest: executing: "+actiondetail.m_msg);
					m_StatechangeListener.m_ExercisorStepMsg=actiondetail.m_msg;
					m_Consumer.m_sleep= ((Integer)value).intValue();
				}
				else
				if(action==vars[2])
				{
					writeToConsole("ExercisorTest: executing: "+actiondetail.m_msg);
					FCSQueDescriptor newdesc= new FCSQueDescriptor(m_QueDesc);
					newdesc.setMaxDepth(((Integer)value).intValue());
					m_StatechangeListener.m_ExercisorStepMsg=actiondetail.m_msg;
					m_Buf.update(newdesc);
				}
				else
				if(action==vars[3])
				{
					int[] data=null;
					m_StatechangeListener.m_ExercisorStepMsg=actiondetail.m_msg;
					data=m_Buf.stats();
					// Printed as depth, threshold, max and blocked flag, the same order
					// validateStateChange uses.
					String tmp=" ["+data[0]+", "+data[3]+", "+data[1]+", "+data[4]+"]";
					writeToConsole("ExercisorTest: executing: "+actiondetail.m_msg+tmp);
				}
					
				// Each action stays in effect for 2 s, so the 30 actions take about a minute.
				Thread.sleep(2000);
			}
					
			m_Producer.m_StopThreads=true;
			m_Producer.join();
			
			m_WIPQPeekThread.m_Interrupted=true;
			m_WIPQPeekThread.interrupt();
			m_WIPQPeekThread.joinWithLimit(TEST_WAIT_TIME_SECS*1000);
							
			//Turn off artificial sleep so that consumers finish faster.
			m_Consumer.m_sleep=0;
			
			//Wait for the consumer pool to drain.
			waitUntilConsumersDrain();
			
			//Validate the stats of each recorded state change.
			Iterator stateIte=m_StatechangeListener.m_StateChanges.iterator();
			// Any invalid change throws, which lands in the catch and fails the test.
			while(stateIte.hasNext())
			{
				StateListener.StateChangeData data=(StateListener.StateChangeData)stateIte.next();
				validateStateChange(data);
			}
			
			return isErrorInTest()?getErrorString("ExercisorTest",null):TEST_SUCCESS;
		}
		catch(Exception e)
		{
			return getErrorString("BlockedWIPQTest.ExercisorTest()",e);
		}
	}
	
	/**
	 * Runs the shared saturated setup, then persists events with indexes 1 to 500 before any
	 * reader starts.
	 */
	public String saturatedWipRdr_OptWIP_Setup()throws Exception
	{
		m_OptimizedWIPTest=true;
		String ret=saturatedWipRdrTestSetup("saturatedWipRdr_OptWIP_Setup");
		if(ret.equals(TEST_SUCCESS))
		{
			//Write all events before the test begins, so that
			//when readers read, they will have events in the repository.
			writeToConsole("saturatedWipRdr_OptWIP_Setup: Writing events to Repository.");
			writeEventsToDataStores(500);
		}
		return ret;
	}
	
	public String saturatedWipRdr_nonOptWIP_Setup()throws Exception
	{
		m_OptimizedWIPTest=false;
		// Process-wide switch; saturatedWipRdr_Teardown sets it back to true.
		EngineGlobals.optimizedWIP=false;
		
		String ret=saturatedWipRdrTestSetup("saturatedWipRdr_nonOptWIP_Setup");
		if(ret.equals(TEST_SUCCESS))
		{
			//Write all events before the test begins, so that
			//when readers read, they will have events in the repository.
			writeToConsole("saturatedWipRdr_nonOptWIP_Setup: Writing events to Repository.");
			writeEventsToDataStores(500);
		}
		
		return ret;
	}
	
	/**
	 * Restores the global WIP flag first, so it is reset even if a later step throws. It then
	 * tears down the queue, closes MQ when used and deletes table data. Finally it removes the WIP
	 * keys of every consumed object from the coordinator.
	 */
	public String saturatedWipRdr_Teardown()
	{
		try
		{
			EngineGlobals.optimizedWIP=true;
			
			tearDownTest();
			if(m_MQUtil!=null)
			{
				writeToConsole("saturatedWipRdr_Teardown:Clearing queues ...");
				m_MQUtil.closeQueueAndSession();
			}
			
			writeToConsole("saturatedWipRdr_Teardown:Clearing tables ...");
			if(m_DbUtil!=null)
				m_DbUtil.deleteTableData();
			
			writeToConsole("saturatedWipRdr_Teardown:Clearing WIPKey references...");
			for(int i=0;i<m_Consumer.m_ConsumedWIPObjects.size();i++)
			{				
				WIPObject o=(WIPObject)m_Consumer.m_ConsumedWIPObjects.get(i);
				CxContext.getWIPKeyCoordinator().removeWipKey(o.getWIPKey());
			}
			
			return TEST_SUCCESS;
		}
		catch(Exception e)
		{
			return Buffer.getExDetails("BlockedWIPQTest.saturatedWipRdr_Teardown()",e);
		}
	}
	
	/**
	 * Producers start at index 500 because 1 to 500 are already persisted. A DummyBOM is
	 * registered under the buffer's connector name so delivery can find the MQ session. One
	 * BlkMode_Close callback is expected. The queue is loaded from the data stores before
	 * producers and consumers start. Of the 1000 peeked objects, the first 500 must be indexes 1
	 * to 500 in order.
	 */
	public String saturatedWipRdr()throws Exception
	{
		DummyBOM bom = null;
		try
		{
			writeToConsole("saturatedWipRdr: Suspending Consumers...");
			//Set the Producer to fetch from 500, because 1-500
			//worth of events have already been written to the
			//data stores.
			m_Producer.m_StartingWIPIndex=500;
			//Suspend the consumer.
			m_Consumer.suspend();
			
			//Register a dummy BOM carrying the session.
			try
			{
				bom = new DummyBOM(this, new ReposConnector(this.m_QueueName));
			}
			catch(Throwable t)
			{
			}
			EngineGlobals.getEngine().putInterchangeObject(bom, this.m_Buf.getConnectorName(), "Connector");
			// In non-optimized runs the session stays null, so the BOM reports that no session
			// handle is needed.
			bom.m_MQSession = m_MQUtil==null?null:m_MQUtil.m_MQSession;
			
			class StateChangeCbImpl implements StateListener.StateChangeCallback
			{
				String m_expectedState;
				
				StateChangeCbImpl(String expectst)
				{
					m_expectedState=expectst;
				}
				
				public void callback(StateListener.StateChangeData stdata)
				{
					try
					{						
						if(stdata.m_newSt==m_expectedState)			
							validateStateChange(stdata);
						else
							m_Errors.add("StateChangeCbImpl.callback: Invalid State Change."+m_QueueName);
					}
					catch(Exception ex)
					{
						m_Errors.add(Buffer.getExDetails("StateChangeCbImpl.callback",ex));
					}
				}
			}
			
			m_StatechangeListener.addStateChangeCallback(new StateChangeCbImpl("BlkMode_Close"));
			
			writeToConsole("saturatedWipRdr: Loading WIPQueue.");
			//Load the queue from the data stores.
			m_Que.loadWIPQueue();
			
			writeToConsole("saturatedWipRdr: Starting producer.");
			m_Producer.start();
			
			writeToConsole("saturatedWipRdr: Starting Consumers.");
			//Start the consumer pool.
			m_Consumer.resume();
						
			//Peek into the wipqueue then check for correctness.
			writeToConsole("saturatedWipRdr:peeking into wipqueue.");
			Vector v=peekandCheckSatData();
			
			writeToConsole("saturatedWipRdr:Checking wipqueue.");
			//Check the order of the peeked objects.
			for(int i=0; i<500;i++)
			{
				WIPObject o=(WIPObject)v.get(i);
				//Read repository before the test begins. So,
				//indexes should start from 1.
				if(o.getWIPKey().getIndex()!=(i+1))
					m_Errors.add("saturatedWipRdr. Invalid WIP order at ("+o.getWIPKey().getIndex()+":"+(i+1)+")."+m_QueueName);
					
				//Need to be removed as peek caches the wipkeys until either unlocked
				//or removed (from cache).
				CxContext.getWIPKeyCoordinator().removeWipKey(o.getWIPKey());
			}
			v.removeAllElements();
						
			//Wait for the consumer pool to drain.
			waitUntilConsumersDrain();
		
			return isErrorInTest()?getErrorString("saturatedWipRdr:"+m_QueueName,null):TEST_SUCCESS;
		}
		catch(Exception e)
		{
			return getErrorString("BlockedWIPQTest.saturatedWipRdr(): "+m_QueueName,e);
		}
		finally
		{
			// The BOM is unregistered only if it was built.
			if (bom != null)
			{
				EngineGlobals.getEngine().removeInterchangeObject(m_Buf.getConnectorName(), "Connector");
			}
		}
	}
	
	public String saturatedWipRdr_FailedEvents_OptWIP_Setup()throws Exception
	{
		m_OptimizedWIPTest=true;
		return saturatedWipRdrTestSetup("saturatedWipRdr_FailedEvents_OptWIP_Setup");
	}
	
	public String saturatedWipRdr_FailedEvents_nonOptWIP_Setup()throws Exception
	{
		m_OptimizedWIPTest=false;
		EngineGlobals.optimizedWIP=false;
		
		return saturatedWipRdrTestSetup("saturatedWipRdr_FailedEvents_nonOptWIP_Setup");
	}
	
	/**
	 * Persists 750 events here, 250 of them also marked failed, and starts producers at index 750.
	 * Among the first 750 peeked objects, no failed index may appear. The first 500 non-failed
	 * ones must have strictly increasing indexes; gaps where failed events were skipped are
	 * allowed.
	 */
	public String saturatedWipRdr_FailedEvents()throws Exception
	{
		DummyBOM bom = null;
		try
		{
			writeToConsole("saturatedWipRdrWithFailedEvents: Suspending Consumers...");
			m_Producer.m_StartingWIPIndex=750;
			//Suspend the consumer.
			m_Consumer.suspend();
			
			//Register a dummy BOM carrying the session.
			try
			{
				bom = new DummyBOM(this, new ReposConnector(this.m_QueueName));
			}
			catch(Throwable t)
			{
			}
			EngineGlobals.getEngine().putInterchangeObject(bom, this.m_Buf.getConnectorName(), "Connector");
			bom.m_MQSession = m_MQUtil==null?null:m_MQUtil.m_MQSession;

			//Write a number of wipobjects to the data stores, some of which
			//are also marked as failed events.
			//The failed events must not show up in the queue.
			writeToConsole("saturatedWipRdr_FailedEvents: Writing failed events to Repository.");
			// Writing uses the mode this run was set up for; afterward the global flag is forced
			// back to true.
			if(!m_OptimizedWIPTest)
				EngineGlobals.optimizedWIP=false;
			BitSet failedEventId=writeFailedEventsToDataStores(250,750);
			EngineGlobals.optimizedWIP=true;
			
			class StateChangeCbImpl implements StateListener.StateChangeCallback
			{
				String m_expectedState;
				
				StateChangeCbImpl(String expectst)
				{
					m_expectedState=expectst;
				}
				
				public void callback(StateListener.StateChangeData stdata)
				{
					try
					{						
						if(stdata.m_newSt==m_expectedState)			
							validateStateChange(stdata);
						else
							m_Errors.add("StateChangeCbImpl.callback: Invalid State Change.");
					}
					catch(Exception ex)
					{
						m_Errors.add(Buffer.getExDetails("StateChangeCbImpl.callback",ex));
					}
				}
			}
			
			m_StatechangeListener.addStateChangeCallback(new StateChangeCbImpl("BlkMode_Close"));
			
			writeToConsole("saturatedWipRdrWithFailedEvents: Loading WIPQueue.");
			//Load the queue from the data stores.
			m_Que.loadWIPQueue();
			
			writeToConsole("saturatedWipRdrWithFailedEvents: Starting producer...");
			m_Producer.start();
			
			writeToConsole("saturatedWipRdrWithFailedEvents: Starting Consumers...");
			//Start the consumer pool.
			m_Consumer.resume();

			//Peek into the wipqueue then check for correctness.
			writeToConsole("saturatedWipRdrWithFailedEvents:peeking into wipqueue.");
			Vector v=peekandCheckSatData();
			
			writeToConsole("saturatedWipRdrWithFailedEvents:Checking wipqueue..");
			//Check the order of the wip object in the queue.
			int prevQueIndex=-1;
			int RecoveredEventCnt=0;
			for(int i=0; i<750;i++)
			{
				WIPObject o=(WIPObject)v.get(i);
				//Ensure Failed Events are not retrieved.
				if(failedEventId.get(o.getWIPKey().getIndex()))
					m_Errors.add("saturatedWipRdrWithFailedEvents. Failed event has been retrieved: "+o.getWIPKey().getIndex());
				else
				{
					//Check the order of the first 500 non-failed events.
					if(RecoveredEventCnt<500)
					{
						RecoveredEventCnt++;
						int queIndex=o.getWIPKey().getIndex();
						if(queIndex<=prevQueIndex)
							m_Errors.add("saturatedWipRdrWithFailedEvents. Invalid WIP order at ("+queIndex+":"+(i+1)+":"+prevQueIndex+")."+m_QueueName);
						else
							prevQueIndex=queIndex;
					}
				}
				//Need to be removed as peek caches the wipkeys until either unlocked
				//or removed (from cache).
				CxContext.getWIPKeyCoordinator().removeWipKey(o.getWIPKey());
			}
			v.removeAllElements();
			
			//Wait for the consumer pool to drain.
			waitUntilConsumersDrain();
			
			return isErrorInTest()?getErrorString("saturatedWipRdrWithFailedEvents",null):TEST_SUCCESS;
		}
		catch(Exception e)
		{
			return getErrorString("BlockedWIPQTest.saturatedWipRdrWithFailedEvents()",e);
		}
		finally
		{
			if (bom != null)
			{
				EngineGlobals.getEngine().removeInterchangeObject(m_Buf.getConnectorName(), "Connector");
			}
		}
	}
	
	/**
	 * Only records the mode; each child instance does its own queue setup.
	 */
	public String saturatedWipRdr_MultiQue_OptWIP_Setup()
	{
		m_OptimizedWIPTest=true;
		return TEST_SUCCESS;
	}
	
	public String saturatedWipRdr_MultiQue_nonOptWIP_Setup()
	{
		m_OptimizedWIPTest=false;
		EngineGlobals.optimizedWIP=false;
		return TEST_SUCCESS;
	}
	
	public String saturatedWipRdr_MultiQue_Teardown()
	{
		try
		{
			// Each child restores global settings and cleans up its own queue, MQ session and
			// tables.
			if(m_MultiQueTest!=null)
			for(int i=0;i<m_MultiQueTest.length;i++)
				m_MultiQueTest[i].saturatedWipRdr_Teardown();
			
			return TEST_SUCCESS;
		}
		catch(Exception e)
		{
			return Buffer.getExDetails("BlockedWIPQTest.saturatedWipRdr_MultiQue_Teardown()",e);
		}
	}
	
	/**
	 * Creates three child tests with queue names ending _MultiQue_1 to _MultiQue_3. Their setups
	 * run one after another, then the children run saturatedWipRdr concurrently, each on a
	 * MultiQueTestRunner thread. The shared connection cache limit is raised to 64 during the run
	 * and restored in finally. Child failures arrive in this instance's m_Errors through the
	 * runners.
	 */
	public String saturatedWipRdr_MultiQue()throws Exception
	{
		int currMaxConns=-1;
		
		try
		{
			writeToConsole("saturatedWipRdr_MultipleQueues: Creating multiple Queues and initialing each Que.");
			m_MultiQueTest= new BlockedWIPQTest[3];
			for(int i=0;i<m_MultiQueTest.length;i++)
			{
				m_MultiQueTest[i]= new BlockedWIPQTest();
				m_MultiQueTest[i].m_QueueName= m_MultiQueTest[i].m_QueueName+"_MultiQue_"+(i+1);
			}
			
			try
			{
				for(int i=0;i<m_MultiQueTest.length;i++)
				{
					if(m_OptimizedWIPTest)
						m_MultiQueTest[i].saturatedWipRdr_OptWIP_Setup();
					else
						m_MultiQueTest[i].saturatedWipRdr_nonOptWIP_Setup();
				}
				
				//Remember the current max connections.
				currMaxConns=EngineGlobals.getEngine().getConnectionCache().getMaxConnections();
				
				writeToConsole("saturatedWipRdr_MultipleQueues: Starting test for each Que.");
				//Raise max connections.
				EngineGlobals.getEngine().getConnectionCache().setMaxConnections(64);
				MultiQueTestRunner[] testRunners= new MultiQueTestRunner[m_MultiQueTest.length];
				for(int i=0;i<m_MultiQueTest.length;i++)
				{
					testRunners[i]= new MultiQueTestRunner(this,m_MultiQueTest[i]);
					testRunners[i].start();
				}
				
				writeToConsole("saturatedWipRdr_MultipleQueues: Waiting for each Test to finish.");
				for(int i=0;i<testRunners.length;i++)
				{
					testRunners[i].join();
				}
				
				return isErrorInTest()?getErrorString("saturatedWipRdr_MultipleQueues",null):TEST_SUCCESS;
			}
			catch(Exception e)
			{
				return getErrorString("BlockedWIPQTest.saturatedWipRdr_MultipleQueues()",e);
			}			
		}
		finally
		{
			// -1 means the limit was never read, because a setup threw first, so there is nothing
			// to restore.
			if(currMaxConns!=-1)
				EngineGlobals.getEngine().getConnectionCache().setMaxConnections(currMaxConns);
		}
	}
	
	/**
	 * Persists events with indexes 1 to eventcnt, in transactions of 200. At i = 0, 200 and 400
	 * the current transaction is committed and a new one begun, so 500 events form the batches
	 * 1–200, 201–400 and 401–500. The last batch is committed after the loop. Any failure removes
	 * the queue resource and rethrows with details.
	 */
	private void writeEventsToDataStores(int eventcnt)throws Exception
	{		
		try
		{
			WIPTran wt= new WIPTran();
			for(int i=0;i<eventcnt;i++)
			{
				if(i%200==0)
				{
					wt.commitWIPTran();
					wt= new WIPTran();
					wt.beginWIPTran();
				}
				
				BusObjMsgObject wipo= (BusObjMsgObject)m_Buf.createDummyEvent("GenEmployee",i+1,m_MQUtil==null?null:m_MQUtil.m_MQSession);
				m_EventRepository.persistEvent(wt,wipo);
			}
			
			if(wt!=null)
				wt.commitWIPTran();
		}
		catch(Exception ex)
		{
			if(m_QueDesc!=null)
				FCSQueFactory.getQueFactory().removeFCSResource(m_QueDesc);
			throw new Exception(Buffer.getExDetails("BlockedWIPQTest.writeEventsToDataStores",ex));
		}
	}
	
	/**
	 * Chooses failedeventcnt distinct ids at random. Since nextInt(total) yields 0 to total-1 and
	 * 0 is skipped, ids fall in 1 to total-1. That requires failedeventcnt ≤ total-1, or the loop
	 * never ends. All events are then persisted, and the chosen ones are persisted again as
	 * failed. The returned BitSet is what the caller checks peeked indexes against.
	 */
	private BitSet writeFailedEventsToDataStores(int failedeventcnt,int totaleventcnt)throws Exception
	{		
		try
		{
			// 3000 is only an initial capacity; BitSet grows as needed.
			BitSet failedEventId= new BitSet(3000);
			Random rnd= new Random(System.currentTimeMillis());
			
			//Randomly pick up a few wipkeys which will by
			//marked as failed event. So, you will not find them
			//in the queue.
			int cnt=0;
			while(cnt!=failedeventcnt)
			{
				//Event indexes start from 1, so 0 is skipped.
				int id=rnd.nextInt(totaleventcnt);
				if(id!=0)
				{
					if(!failedEventId.get(id))
					{
						cnt++;
						failedEventId.set(id);
					}
				}
			}
			
			writeEventsToDataStores(totaleventcnt);
			for(int i=0;i<totaleventcnt;i++)
			{
				//Mark all the selected events as a failed event.
				if(failedEventId.get(i+1))
				{
					BusObjMsgObject wipo= (BusObjMsgObject)m_Buf.createDummyEvent("GenEmployee",i+1,m_MQUtil==null?null:m_MQUtil.m_MQSession);
					//Mark as failed event.
					m_EventRepository.persistFailedEvent(wipo);
				}
			}
			
			return failedEventId;
		}
		catch(Exception ex)
		{
			if(m_QueDesc!=null)
				FCSQueFactory.getQueFactory().removeFCSResource(m_QueDesc);
			throw new Exception(Buffer.getExDetails("BlockedWIPQTest.writeFailedEventsToDataStores",ex));
		}
	}
	
	/**
	 * Each peeked object is also handed to the consumer. Empty peeks cost a one-second sleep, and
	 * 600 of them in total, not consecutively, end the wait with an exception. The count of items
	 * dequeued from the database must then be exactly 300. A mismatch is only recorded, so the
	 * caller still checks ordering.
	 */
	private Vector peekandCheckSatData()throws Exception
	{
		Vector v= new Vector();
		writeToConsole("peekandCheckSatData:peeking into wipqueue..");
		//Poll the queue until 1000 wip objects have been peeked and keep on sleeping
		//1000ms when the queue is empty.
		int maxloopcnt=TEST_WAIT_TIME_SECS, loopcnt=0;
		WIPObject wipo=null;
				
		while(v.size()<1000)
		{
			if((wipo=m_Que.peek(false))==null)
			{
				Thread.sleep(1000);
				if(++loopcnt<=maxloopcnt)
					continue;
				else
					throw new Exception("peekandCheckSatData: "+m_QueueName+". Peek time exceeded.");
			}
							
			v.add(wipo);
			m_Consumer.consume(wipo);
			if((v.size()%200)==0)
				writeToConsole("peekandCheckSatData: Peeked "+v.size()+" WIP objects.");
		}
		
		if(m_Stats.m_DequedFromDbCnt!=300)
			m_Errors.add("peekandCheckSatData."+m_QueueName+". Invalid Db reader count: "+m_Stats.m_DequedFromDbCnt);
			
		return v;		
	}
	
	/**
	 * Max depth 200, with the queue left uninitialized because the test loads it from the data
	 * stores. There are three consumers and two producers with a count of 250, and stat upkeep is
	 * off. An MQ queue and session exist only in optimized mode. The EventRepository writes
	 * through a temporary WIPQueue named like the buffer.
	 */
	private String saturatedWipRdrTestSetup(String testname)throws Exception
	{
		try
		{		
			m_MaxQueSize=200;
			setUpTest(false);
			
			int consumethreadcnt=3;
			m_ConsumerPool=new ThreadPool(testname,consumethreadcnt,consumethreadcnt);
			int consumesleeptime=0;
			m_Consumer.init(m_ConsumerPool,m_Stats,m_Buf,consumesleeptime);
			m_Consumer.m_MaintainStats=false;
			
			if(m_OptimizedWIPTest)
			{
				m_MQUtil= new MQUtility("JTS_FCS_"+m_QueueName);
				m_MQUtil.createQueueAndSession();
			}
			else
				m_MQUtil=null;
			
			m_DbUtil= new DbUtility(m_OptimizedWIPTest,m_OptimizedWIPTest);

			int prodthreadcnt=2;
			int prodsleeptime=0;
			m_Producer.init(m_Stats,m_Buf,prodthreadcnt,prodsleeptime,250);
			m_Producer.m_MaintainStats=false;
			
			//Temporary queue to write wip objects to datastores.
			WIPQueue tempq= new WIPQueue(m_Buf.getName());
			m_EventRepository= new EventRepository(m_MQUtil,m_DbUtil,tempq);
			m_Producer.m_MQSession=m_MQUtil==null?null:m_MQUtil.m_MQSession;
			
			return TEST_SUCCESS;
		}
		catch(Exception e)
		{
			if(m_QueDesc!=null)
				FCSQueFactory.getQueFactory().removeFCSResource(m_QueDesc);
			return Buffer.getExDetails("BlockedWIPQTest."+testname,e);
		}
	}
	
	/**
	 * The descriptor carries max depth, blocking mode, the configured wakeup threshold, the
	 * BufferReader and the StateListener. The WIPEventReader can only be given the queue after the
	 * factory has created it. The buffer wraps the queue under the connector name queue+"_Conn".
	 * When initQue is true, the queue starts empty through an init pass with an empty vector.
	 */
	private void setUpTest(boolean initQue)throws Exception
	{
		//Create a fcs descriptor for wipqueue and create it.
		m_QueDesc= new FCSQueDescriptor(m_QueueName);
		m_QueDesc.setQueClass("WIPQueue");
		m_QueDesc.setCreateArgs(new Object[]{m_QueueName});
		m_QueDesc.setMaxDepth(m_MaxQueSize);
		m_QueDesc.setMode("Blocking");
		//Setting thresh.
		double thresh= ((Double)FCSConstants.COLLAB_WAKEUP_THRESHOLD.readCFGVal()).doubleValue();
		m_QueDesc.setThresh(thresh);
		//Setting wipqueue event dispatcher.
		WIPEventReader rdr= new WIPEventReader();
		m_BufReader= new BufferReader();
		m_QueDesc.setEventRdr(m_BufReader);
		//Setting wipqueue state change listener.
		m_StatechangeListener= new StateListener();
		m_QueDesc.setStateListener(m_StatechangeListener);
		//Finally, creating the wipqueue.
		m_Que=(WIPQueue)FCSQueFactory.getQueFactory().createFCSResource(m_QueDesc);
		//Set the wipqueue to the wipqueue reader.
		rdr.setWIPQueue(m_Que);
		//Creating a buffer backed by the wipqueue.
		m_Buf= new Buffer.WIPQBuffer(m_Que,m_Que.getName()+"_Conn");
		//Stats holds enqueue and dequeue counts.
		m_Stats= new Stats();
		m_Consumer= new EventConsumer();
		m_Buf.setConsumer(m_Consumer);
		m_Producer= new EventProducer();
		m_BufReader.setParams(rdr,m_Buf,m_Stats);
		
		if(initQue)
		{
			//Initialize the queue.
			m_Que.beginQueInit();
			m_Que.endQueInit(new CxVector());
		}
	}
	
	/**
	 * The queue resource is removed first, then producers and the peek thread are signalled and
	 * the consumer pool is stopped.
	 */
	private void tearDownTest()throws Exception
	{
		FCSQueFactory.getQueFactory().removeFCSResource(m_QueDesc);
		
		interruptProducers();
		m_ConsumerPool.stop(0);
	}
	
	/**
	 * True when any of the three error lists has an entry, so failures on any thread fail the
	 * test.
	 */
	private boolean isErrorInTest()
	{
		if((((m_Producer!=null) && m_Producer.m_Errors.size()>0) ||
		   ((m_Consumer!=null) && m_Consumer.m_Errors.size()>0)) ||
		   (m_Errors.size()>0))
			return true;
		else
			return false;
	}
	
	/**
	 * Appends test, producer and consumer errors, in that order and without separators, to the
	 * exception details; e may be null when only collected errors are reported.
	 */
	private String getErrorString(String testname,Exception e)
	{
		String details=Buffer.getExDetails(testname,e);
		StringBuffer buf= new StringBuffer();
		
		if(isErrorInTest())
		{
			for(int i=0;i<m_Errors.size();i++)
				buf.append(m_Errors.get(i));
			
			if(m_Producer!=null)
				for(int i=0;i<m_Producer.m_Errors.size();i++)
					buf.append(m_Producer.m_Errors.get(i));
					
			if(m_Consumer!=null)
				for(int i=0;i<m_Consumer.m_Errors.size();i++)
					buf.append(m_Consumer.m_Errors.get(i));
		}
		
		details+=buf.toString();
		return details;
	}
	
	/**
	 * Polls once a second, up to 600 times, while the pool has pending callbacks, printing pool
	 * counters and queue depth each time. Errors are printed but do not end the wait.
	 */
	private void waitUntilConsumersDrain()throws Exception
	{
		//Wait 10 minutes for thread pool to drain.
		int maxloopcnt=TEST_WAIT_TIME_SECS, loopcnt=0;
		writeToConsole("waitUntilConsumersDrain: Waiting for callbacks to drain...");
		while(true)														
		{
			writeToConsole("waitUntilConsumersDrain: ["+m_ConsumerPool.getPendingCallbackCount()+","+m_ConsumerPool.getCurrentQueued()+","+
							m_ConsumerPool.getCompletedCallbackCount()+","+m_ConsumerPool.getCallbackCount()+","+((int[])m_Que.stats())[0]+"]");
			if(isErrorInTest())
			{
				//Report the errors collected so far.
				writeToConsole(getErrorString("",null));
			}
						
			if(m_ConsumerPool.getPendingCallbackCount()>0)
			{
				Thread.sleep(1000);
				if(++loopcnt<=maxloopcnt)
					continue;
				else
					throw new Exception("waitUntilConsumersDrain. "+m_QueueName+" Wait time exceeded.");
			}
			break;
		};
	}
	
	private void interruptProducers()throws Exception
	{
		writeToConsole("interruptProducers. Interrupting Producers...");
		// The stop flag is set before the interrupt so that a woken producer sees it.
		m_Producer.m_StopThreads=true;
		m_Producer.interrupt();
				
		writeToConsole("interruptProducers. Interrupting Peek thread...");
		if(m_WIPQPeekThread!=null)
		{
			m_WIPQPeekThread.m_Interrupted=true;
			m_WIPQPeekThread.interrupt();
		}
	}
		
	/**
	 * For BlkMode_Close, depth must be at least max and the blocked flag must be 1. Any other
	 * state goes through the open checks: threshold ≤ max, depth ≤ threshold and blocked flag 0.
	 * For example, with max 200 and threshold 150, opening at depth 150 passes but 151 throws. The
	 * state is compared by reference.
	 */
	private void validateStateChange(StateListener.StateChangeData stdata)throws Exception
	{		
		int[] data=stdata.m_stats;
		writeToConsole("validateStateChange: Validating state: "+stdata.m_stepMsg+", "+
						stdata.m_newSt+":["+data[0]+","+data[3]+","+data[1]+"]");
						
		if(stdata.m_newSt=="BlkMode_Close")
		{
			if(data[0]<data[1])
				throw new Exception("validateStateChange: "+m_QueueName+" queue depth < Max. ["+data[0]+","+data[1]+"]");
				
			if(data[4]!=1)
				throw new Exception("validateStateChange: "+m_QueueName+" queue status Not Blocked.");			
		}
		else
		{
			if(data[3]> data[1])
				throw new Exception("validateStateChange: "+m_QueueName+" Threshold > Max. ["+data[3]+","+data[1]+"]");
						
			if(data[0]>data[3])
				throw new Exception("validateStateChange: "+m_QueueName+" queue depth > Threshold. ["+data[0]+","+data[3]+"]");
				
			if(data[4]!=0)
				throw new Exception("validateStateChange: "+m_QueueName+" queue still BLocked.");		
		}
	}
	
	private void writeToConsole(String s)
	{
		// The time and queue-name prefix keeps interleaved output from concurrent multi-queue runs
		// apart.
		System.out.println("["+m_TimeFormatter.format(new Date())+"]:"+m_QueueName+":"+s);
	}
	
	/**
	 * Registered as the connector's BOM so delivery can obtain the test's MQ session; a null
	 * session means no handle is needed.
	 */
	static class DummyBOM extends BusObjManager {

		CxMQSession m_MQSession;

		DummyBOM(BlockedWIPQTest owner, ReposConnector conn)
		{
			super(conn);
		}

		public boolean doesDeliveryTransportNeedSessionHdl()
		{
			return m_MQSession != null;
		}

		public DataCommSession getSessionHdl()
		{
			return m_MQSession;
		}
	}

}
