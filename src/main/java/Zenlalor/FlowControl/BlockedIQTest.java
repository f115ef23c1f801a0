/*
 * Drives a blocking, flow-controlled InstanceQueue through a set of scenarios, each split into a
 * Setup, a test body and a Teardown method that return "pass" or an error description. setUpTest
 * builds the queue descriptor, creates the queue through FCSQueFactory, and wires the shared
 * Buffer, Stats, EventProducer, EventConsumer, BufferReader and StateListener around it. A test
 * body usually suspends the consumers, starts the producers, watches state changes and buffer
 * stats, and then waits for the consumer pool to drain. Errors from producers, consumers and
 * callbacks collect in their m_Errors lists, and any entry fails the test. The saturated WIP
 * reader tests first persist events to MQ or database stores and recover them into the queue
 * before producing more.
 */
package Zenlalor.FlowControl;

import Connector.BusObjManager;
import Connector.NonOptimizedWIPRecovery;

import PrineVel.CxVector;
import PrineVel.EngineGlobals;
import PrineVel.EventSequencing.InstanceQueue;
import PrineVel.Exceptions.MsgDrvException;
import PrineVel.Exceptions.TransportException;
import PrineVel.Messaging.BusObjMsgObject;
import PrineVel.Messaging.DataCommSession;
import PrineVel.Messaging.MQSeries.CxMQListener;
import PrineVel.Messaging.MQSeries.CxMQSession;
import PrineVel.Messaging.ReceiverCallback;
import PrineVel.Messaging.UntypedMsgObject;
import PrineVel.ThreadingServices.ThreadPool;
import PrineVel.WIPServices.BOMEventReader;
import PrineVel.WIPServices.WIPObject;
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

/**
 * Each Setup method must run before its test body, and the matching Teardown after it, because the
 * test bodies use the objects that setUpTest creates.
 */
public class BlockedIQTest
{	
	/**
	 * TestRunner compares child results against the literal "pass", so this value has to stay the
	 * same as that literal.
	 */
	private static final String TEST_SUCCESS = "pass";
	private static final String TEST_FAIL = "fail";
	
	/**
	 * Built by setUpTest; removeFCSResource uses it to drop the queue when a setup fails and
	 * during teardown, and resize steps copy it to change the max depth.
	 */
	private FCSQueDescriptor m_QueDesc;
	private ThreadPool m_ConsumerPool;
	private EventProducer m_Producer;
	private EventConsumer m_Consumer;
	private BufferReader m_BufReader;
	private EventRepository m_EventRepository;
	
	// Emulates a wrapper for BOM members
	private DummyBOM m_DummyBOM;
	private DummyReceiverCallback m_ReceiverCb;
	private InstanceQueue m_Que;
	private Buffer m_Buf;
	private StateListener m_StatechangeListener;
	/**
	 * Counters shared by producer, consumer and reader threads, which the test bodies read to
	 * check enqueue, dequeue and database-read totals.
	 */
	private Stats m_Stats;
	private MQUtility m_MQUtil;
	private DbUtility m_DbUtil;
	/**
	 * Package-private so callbacks, DummyBOM and TestRunner threads can append to it; any entry
	 * makes isErrorInTest report failure.
	 */
	CxVector m_Errors = new CxVector();
	
	/**
	 * Child tests created by saturatedWipRdr_MultiQue, one per queue; stays null until that test
	 * runs, which saturatedWipRdr_MultiQue_Teardown checks for.
	 */
	private BlockedIQTest[] m_MultiQueTest;
	/**
	 * Chooses the MQ-based path (MQUtility, receiver callback, CxMQListener recovery) when true,
	 * and the database-only path with NonOptimizedWIPRecovery when false.
	 */
	private boolean m_OptimizedWIPTest;
	
	/**
	 * Each Setup assigns this before calling setUpTest, which copies it into the descriptor's max
	 * depth.
	 */
	private int m_MaxQueSize;
	/**
	 * Used as the queue resource name, the interchange object key and part of the MQ queue name;
	 * multi-queue children append a suffix so that each name is distinct.
	 */
	String m_QueueName = "TestFlowControlIQ";
	private DateFormat m_TimeFormatter = new SimpleDateFormat ("h:m:s:S");
	
	/**
	 * Used as a loop count with one-second sleeps, so each wait gives up after about 600 seconds.
	 */
	private static final int TEST_WAIT_TIME_SECS = 600;

	public BlockedIQTest() { }
	
	/**
	 * One consumer thread and one producer thread with no sleeps; the producer makes exactly
	 * m_MaxQueSize (10) events, enough to fill the queue but not to overflow it.
	 */
	public String enqToLimitSetup() throws Exception
	{
		String ret;
		try
		{
			m_MaxQueSize = 10;
			setUpTest(true);
			
			int consumethreadcnt = 1;
			m_ConsumerPool = new ThreadPool("enqToLimit", consumethreadcnt);
			int consumesleeptime = 0;
			m_Consumer.init(m_ConsumerPool, m_Stats, m_Buf, consumesleeptime);
			
			int prodthreadcnt = 1;
			int prodsleeptime = 0;
			m_Producer.init(m_Stats, m_Buf, prodthreadcnt, prodsleeptime, m_MaxQueSize);
			ret = TEST_SUCCESS;
		}
		catch(Exception e)
		{
			// Drops the queue resource created by setUpTest when a later setup step throws.
			if(m_QueDesc != null)
				FCSQueFactory.getQueFactory().removeFCSResource(m_QueDesc);
			ret = Buffer.getExDetails("BlockedIQTest.enqToLimitSetup()", e);
		}
		return ret;
	}
	
	public String enqToLimitTeardown() throws Exception
	{
		String ret;
		try
		{
			tearDownTest();
			ret = TEST_SUCCESS;
		}
		catch(Exception e)
		{
			ret = Buffer.getExDetails("BlockedIQTest.enqToLimitTeardown()", e);
		}
		return ret;
	}
	
	/**
	 * With consumers suspended, the producer fills the queue to exactly 10 events; the queue must
	 * stay unblocked, hold 10 events, and hand all 10 to the consumer once it resumes.
	 */
	public String enqToLimit() throws Exception
	{
		String ret;
		try
		{
			writeToConsole("enqToLimit:Suspending Consumers...");
			m_Consumer.suspend();

			writeToConsole("enqToLimit:Starting producer...");
			m_Producer.start();
			writeToConsole("enqToLimit:Joining producer...");
			m_Producer.join();
			// Reaching the max depth without going past it must not produce any state change.
			if(m_StatechangeListener.m_StateChanges.size() > 0)
				throw new Exception("failenqToLimit. StateChange happened: " + m_StatechangeListener.m_StateChanges.get(0));
			// Check the queue depth
			synchronized(m_Que)
			{
				int[] data = m_Buf.stats();
				int cnt = data[0];
				if(cnt != m_MaxQueSize)
					throw new Exception("failenqToLimit. Invalid queue depth: " + cnt);
			}
			// Resume the consumer
			writeToConsole("enqToLimit:Resuming consumer pool...");
			m_Consumer.resume();
			// Wait until all the events are consumed
			waitUntilConsumersDrain();
			if(m_Stats.m_DequeCnt != m_MaxQueSize)
				throw new Exception("failenqToLimit.Invalid deque count." + m_Stats.m_DequeCnt);
			ret = isErrorInTest() ? getErrorString("enqToLimit", null) : TEST_SUCCESS;
		}
		catch(Exception e)
		{
			ret = getErrorString("BlockedIQTest.enqToLimit()", e);
		}
		return ret;
	}
	
	public String enqOverflowSetup() throws Exception
	{
		String ret;
		try
		{
			m_MaxQueSize = 10;
			setUpTest(true);
			
			int consumethreadcnt = 1;
			m_ConsumerPool = new ThreadPool("enqOverflow", consumethreadcnt);
			int consumesleeptime = 0;
			m_Consumer.init(m_ConsumerPool, m_Stats, m_Buf, consumesleeptime);
			
			int prodthreadcnt = 1;
			int prodsleeptime = 0;
			// The producer makes m_MaxQueSize + 1 (11) events, one more than the queue allows, to
			// force a transition to the blocked state.
			m_Producer.init(m_Stats, m_Buf, prodthreadcnt, prodsleeptime, m_MaxQueSize + 1);
			ret = TEST_SUCCESS;
		}
		catch(Exception e)
		{
			if(m_QueDesc != null)
				FCSQueFactory.getQueFactory().removeFCSResource(m_QueDesc);
			ret = Buffer.getExDetails("BlockedIQTest.enqOverflowSetup()", e);
		}
		return ret;
	}
	
	public String enqOverflowTeardown() throws Exception
	{
		String ret;
		try
		{
			tearDownTest();
			ret = TEST_SUCCESS;
		}
		catch(Exception e)
		{
			ret = Buffer.getExDetails("BlockedIQTest.enqOverflowTeardown()", e);
		}
		return ret;
	}
	
	/**
	 * Polls until the producer has prepared all 11 enqueues, waits for the first state change, and
	 * requires it to be BlkMode_Close at depth 10. It then lets the consumer drain everything and
	 * expects exactly one more change, BlkMode_Open, with the queue ending at depth 0 and 11
	 * dequeues in total.
	 */
	public String enqOverflow() throws Exception
	{
		String ret;
		try
		{
			writeToConsole("enqOverflow: Suspending Consumers...");
			m_Consumer.suspend();

			writeToConsole("enqOverflow: Starting producer...");
			m_Producer.start();
			int cnt;
			// Wait for the queue to fill up and overflow
			while(true)
			{
				// Any error already recorded by the producer, consumer or callbacks ends the wait
				// with an exception instead of polling forever.
				if(!isErrorInTest())
				{
					if(m_Stats.m_PrepareToEnqueCnt == (m_MaxQueSize + 1))
					{
						writeToConsole("enqOverflow: Waiting for State to change...");
						// Now wait for a statechange
						cnt = m_StatechangeListener.m_StateChanges.size();
						// No state change has been recorded yet, so the loop checks again at once
						// without sleeping.
						if(cnt < 1)
							continue;
						StateListener.StateChangeData stdata = (StateListener.StateChangeData)m_StatechangeListener.m_StateChanges.get(0);
						if(stdata.m_newSt == "BlkMode_Close")
						{
							// m_stats[0] is the depth when the change was recorded; it must equal
							// the max depth of 10 at the moment the queue blocked.
							if(stdata.m_stats[0] != m_MaxQueSize)
								throw new Exception("failenqOverflow. Invalid First Statechange count.");
							// Resume the consumer
							writeToConsole("enqOverflow: Resuming consumer...");
							m_Consumer.resume();
							writeToConsole("enqOverflow:Joining producer...");
							m_Producer.join();
							// Wait until all the events are consumed
							waitUntilConsumersDrain();
							cnt = m_StatechangeListener.m_StateChanges.size();
							if(cnt != 2)
								throw new Exception("failenqOverflow. Invalid Statechange count: " + cnt);
							stdata = (StateListener.StateChangeData)m_StatechangeListener.m_StateChanges.get(1);
							if(stdata.m_newSt != "BlkMode_Open")
								throw new Exception("failenqOverflow. Invalid second Statechange: " + m_StatechangeListener.m_StateChanges.get(1));
							// Check the queue depth
							synchronized(m_Que)
							{
								int[] data = m_Buf.stats();
								cnt = data[0];
								if(cnt != 0)
									throw new Exception("failenqOverflow. Invalid queue depth: " + cnt);
							}
							if(m_Stats.m_DequeCnt != (m_MaxQueSize + 1))
								throw new Exception("failenqOverflow.Invalid deque count.");
							ret = isErrorInTest() ? getErrorString("enqOverflow", null) : TEST_SUCCESS;
							break;
						}
						else
							throw new Exception("failenqOverflow. Invalid First Statechange: " + stdata.m_newSt);
					}
					else
					{
						writeToConsole("enqOverflow: Waiting for que to fill up...");
						Thread.sleep(500);
					}
				}
				else
					throw new Exception("failenqOverflow.Waiting for overflow.");
			}
		}
		catch(Exception e)
		{
			ret = getErrorString("BlockedIQTest.enqOverflow()", e);
		}
		return ret;
	}
	
	public String enqDeqOverflowSetup() throws Exception
	{
		String ret;
		try
		{
			// A large max depth with a slow consumer (1000 sleep) and five fast producers, so the
			// queue cycles between blocked and unblocked; per-event stats are turned off.
			m_MaxQueSize = 4000;
			setUpTest(true);
			
			m_ConsumerPool = new ThreadPool("enqDeqOverflow", 5, 5);
			m_Consumer.init(m_ConsumerPool, m_Stats, m_Buf, 1000);
			m_Consumer.m_MaintainStats = false;
			// Integer.MAX_VALUE/5 per producer thread (429496729) is large enough that the
			// producers run until m_StopThreads is set.
			m_Producer.init(m_Stats, m_Buf, 5, 0, Integer.MAX_VALUE/5);
			m_Producer.m_MaintainStats = false;
			
			ret = TEST_SUCCESS;
		}
		catch(Exception e)
		{
			if(m_QueDesc != null)
				FCSQueFactory.getQueFactory().removeFCSResource(m_QueDesc);
			ret = Buffer.getExDetails("BlockedIQTest.enqDeqOverflowSetup()", e);
		}
		return ret;
	}
	
	public String enqDeqOverflowTeardown() throws Exception
	{
		String ret;
		try
		{
			tearDownTest();
			ret = TEST_SUCCESS;
		}
		catch(Exception e)
		{
			ret = Buffer.getExDetails("BlockedIQTest.enqDeqOverflowTeardown()", e);
		}
		return ret;
	}
	
	/**
	 * Callbacks registered with the listener each expect one state. When the state matches, the
	 * callback validates the stats and swaps sleep times: after a Close the producers slow to 1000
	 * and the consumers run free, so the queue drains toward Open; after an Open it is the
	 * reverse, so the queue refills. A mismatch or failed validation clears all callbacks and
	 * stops the producers, which ends the wait loop below.
	 */
	public String enqDeqOverflow() throws Exception
	{
		String ret;
		try
		{
			// State Change callback: when the expected state is reached, validate it and adjust producer/consumer sleep times
			class StateChangeCbImpl implements StateListener.StateChangeCallback
			{
				int m_producer_sleep;
				int m_consumer_sleep;
				String m_expectedState;
				StateChangeCbImpl(String expectst, int nextprodsleeptime, int nextconssleeptime)
				{
					m_producer_sleep = nextprodsleeptime;
					m_consumer_sleep = nextconssleeptime;
					m_expectedState = expectst;
				}
				public void callback(StateListener.StateChangeData stdata)
				{
					// The flag stays true unless the expected state arrives and passes
					// validateStateChange, so both a wrong state and an exception end the test.
					boolean stopTest = true;
					try
					{
						if(stdata.m_newSt == m_expectedState)
						{
							validateStateChange(stdata);
							stopTest = false;
							m_Producer.m_sleep = m_producer_sleep;
							m_Consumer.m_sleep = m_consumer_sleep;
							writeToConsole("StateChangeCbImpl.callback: Completed State change: ." + m_expectedState);
						}
						else
							m_Errors.add("StateChangeCbImpl.callback: Invalid State Change.");
					}
					catch(Exception ex)
					{
						m_Errors.add(Buffer.getExDetails("StateChangeCbImpl.callback", ex));
					}
					if(stopTest)
					{
						m_StatechangeListener.removeAllCbOnFailure();
						m_Producer.m_StopThreads = true;
					}
				}
			}
			
			// Expect alternating block and unblock state changes
			m_StatechangeListener.addStateChangeCallback(new StateChangeCbImpl("BlkMode_Close", 1000, 0));
			m_StatechangeListener.addStateChangeCallback(new StateChangeCbImpl("BlkMode_Open", 0, 1000));
			m_StatechangeListener.addStateChangeCallback(new StateChangeCbImpl("BlkMode_Close", 1000, 0));
			m_StatechangeListener.addStateChangeCallback(new StateChangeCbImpl("BlkMode_Open", 0, 1000));
			m_StatechangeListener.addStateChangeCallback(new StateChangeCbImpl("BlkMode_Close", 1000, 0));

			writeToConsole("enqDeqOverflow: Suspending Consumers...");
			m_Consumer.suspend();

			writeToConsole("enqDeqOverflow: Starting Producer...");
			m_Producer.start();
			writeToConsole("enqDeqOverflow: Starting Consumer...");
			m_Consumer.resume();
			// Waits one second per loop while callbacks remain registered, and gives up after
			// TEST_WAIT_TIME_SECS loops.
			int maxloopcnt = TEST_WAIT_TIME_SECS;			
			int loopcnt = 0;
			while(true)
			{
				if(m_StatechangeListener.getCbCount() > 0)
				{
					Thread.sleep(1000);
					if(++loopcnt > maxloopcnt)
						throw new Exception("enqDeqOverflow. Wait time exceeded.");	
					continue;
				}
				
				writeToConsole("enqDeqOverflow: Joining Producers.");
				// The producers were given a near-unlimited event count, so the stop flag must be
				// set before join or join would not return.
				m_Producer.m_StopThreads = true;
				m_Producer.join();
				waitUntilConsumersDrain();
				ret = isErrorInTest() ? getErrorString("enqDeqOverflow", null) : TEST_SUCCESS;
				break;
			}
		}
		catch(Exception e)
		{
			ret = getErrorString("BlockedIQTest.enqDeqOverflow()", e);
		}
		return ret;
	}

	/**
	 * Six producers and six consumers, none sleeping, against a max depth of 1000.
	 */
	public String enqDeqSnapshotSetup_equal() throws Exception
	{
		String ret;
		try
		{
			m_MaxQueSize = 1000;
			setUpTest(true);
			
			int consumethreadcnt = 6;
			m_ConsumerPool = new ThreadPool("enqDeqSnapshot", consumethreadcnt, consumethreadcnt);
			m_Consumer.init(m_ConsumerPool, m_Stats, m_Buf, 0);
			int prodthreadcnt = 6;
			m_Producer.init(m_Stats, m_Buf, prodthreadcnt, 0, Integer.MAX_VALUE/prodthreadcnt);
			
			ret = TEST_SUCCESS;
		}
		catch(Exception e)
		{
			if(m_QueDesc != null)
				FCSQueFactory.getQueFactory().removeFCSResource(m_QueDesc);
			ret = Buffer.getExDetails("BlockedIQTest.enqDeqSnapshotSetup_equal()", e);
		}
		return ret;
	}
	
	/**
	 * Six producers feeding a single consumer with max depth 2000, so the queue tends to stay
	 * full.
	 */
	public String enqDeqSnapshotSetup_moreprods() throws Exception
	{
		String ret;
		try
		{
			m_MaxQueSize = 2000;
			setUpTest(true);
			int consumethreadcnt = 1;
			m_ConsumerPool = new ThreadPool("enqDeqSnapshot", consumethreadcnt, consumethreadcnt);
			m_Consumer.init(m_ConsumerPool, m_Stats, m_Buf, 0);
			int prodthreadcnt = 6;
			m_Producer.init(m_Stats, m_Buf, prodthreadcnt, 0, Integer.MAX_VALUE/prodthreadcnt);
			ret = TEST_SUCCESS;
		}
		catch(Exception e)
		{
			if(m_QueDesc != null)
				FCSQueFactory.getQueFactory().removeFCSResource(m_QueDesc);
			ret = Buffer.getExDetails("BlockedIQTest.enqDeqSnapshotSetup_moreprods()", e);
		}
		return ret;
	}
	
	/**
	 * Two producers and six consumers with max depth 1000, so the queue tends to stay near empty.
	 */
	public String enqDeqSnapshotSetup_morecons() throws Exception
	{
		String ret;
		try
		{
			m_MaxQueSize = 1000;
			setUpTest(true);
			int consumethreadcnt = 6;
			m_ConsumerPool = new ThreadPool("enqDeqSnapshot", consumethreadcnt, consumethreadcnt);
			m_Consumer.init(m_ConsumerPool, m_Stats, m_Buf, 0);
			int prodthreadcnt = 2;
			m_Producer.init(m_Stats, m_Buf, prodthreadcnt, 0, Integer.MAX_VALUE);
			ret = TEST_SUCCESS;
		}
		catch(Exception e)
		{
			if(m_QueDesc != null)
				FCSQueFactory.getQueFactory().removeFCSResource(m_QueDesc);
			ret = Buffer.getExDetails("BlockedIQTest.enqDeqSnapshotSetup_morecons()", e);
		}
		return ret;
	}
	
	public String enqDeqSnapshotTeardown() throws Exception
	{
		String ret;
		try
		{
			tearDownTest();
			ret = TEST_SUCCESS;
		}
		catch(Exception e)
		{
			ret = Buffer.getExDetails("BlockedIQTest.enqDeqSnapshotTeardown()", e);
		}
		return ret;
	}
	
	/**
	 * For 15 seconds it takes a snapshot once a second. It holds both stats locks so the counters
	 * stay still, and checks that the buffer's reported depth equals prepared enqueues minus
	 * dequeues; for example 1500 prepared and 1200 dequeued must show depth 300. A mismatch stops
	 * the producers and records the message, and the test then drains as usual.
	 */
	public String enqDeqSnapshot() throws Exception
	{
		String ret;
		try
		{
			// End of the 15000 ms snapshot window.
			long endTime = System.currentTimeMillis() + (1000 * 15);
			CxVector thds = new CxVector();
			long sleepTime = 1000;
			int statsArrayLength = 0;
			ret = TEST_SUCCESS;
			int[] statdata;
			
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
					m_Producer.m_StopThreads = true;
					throw new Exception("failenqDeqSnapshot.Taking snapshot.");
				}
				
				// A labeled block around the snapshot; break snapshot skips the sleep and continue
				// and goes straight to the drain code, with ret already holding the mismatch
				// message.
				snapshot:
				if(System.currentTimeMillis() < endTime)
				{
					// Locks are nested in a fixed order, enqueue lock then dequeue lock, so the
					// counters and the buffer depth are read together.
					synchronized(m_Stats.m_EnqueLock)
					{
						synchronized(m_Stats.m_DequeLock)
						{
							// Get the stats
							statdata = m_Buf.stats();
							
							int szFromStats = statdata[0];
							int szFromCalc = m_Stats.m_PrepareToEnqueCnt - m_Stats.m_DequeCnt;
							String cmp = "enqDeqSnapshot: Comparing stats: [" + m_Stats.m_PrepareToEnqueCnt + "-" + m_Stats.m_DequeCnt 
								+ " ==" + szFromStats + "]";
							writeToConsole(cmp);
							if(szFromStats != szFromCalc)
							{
								m_Producer.m_StopThreads = true;
								ret = "BlockedIQTest.enqDeqSnapshot(). Stats do not match: " + cmp;
								break snapshot;
							}
						}
					}
					Thread.sleep(sleepTime);
					continue;
				}
				writeToConsole("enqDeqSnapshot: Waiting for drain by Consumer...");
				m_Producer.m_StopThreads = true;
				m_Producer.join();
				waitUntilConsumersDrain();
				break;
			}
		}
		catch(Exception e)
		{
			ret = getErrorString("BlockedIQTest.enqDeqSnapshot()", e);
		}
		return ret;
	}
	
	/**
	 * Max depth 2000 with a slow consumer and five fast producers; the callbacks in
	 * QueSizeVariation then resize the queue as it blocks and unblocks.
	 */
	public String QueSizeVariationSetup() throws Exception
	{
		String ret;
		try
		{
			m_MaxQueSize = 2000;
			setUpTest(true);
			m_ConsumerPool = new ThreadPool("QueSizeVariation", 5, 5);
			m_Consumer.init(m_ConsumerPool, m_Stats, m_Buf, 1000);
			m_Consumer.m_MaintainStats = false;
			m_Producer.init(m_Stats, m_Buf, 5, 0, Integer.MAX_VALUE/5);
			m_Producer.m_MaintainStats = false;
			ret = TEST_SUCCESS;
		}
		catch(Exception e)
		{
			if(m_QueDesc != null)
				FCSQueFactory.getQueFactory().removeFCSResource(m_QueDesc);
			ret = Buffer.getExDetails("BlockedIQTest.QueSizeVariationSetup()", e);
		}
		return ret;
	}
	
	public String QueSizeVariationTeardown() throws Exception
	{
		String ret;
		try
		{
			tearDownTest();
			ret = TEST_SUCCESS;
		}
		catch(Exception e)
		{
			ret = Buffer.getExDetails("BlockedIQTest.QueSizeVariationTeardown()", e);
		}
		return ret;
	}
	
	/**
	 * Each callback validates the expected state and then applies a new max depth through
	 * m_Buf.update before changing sleep times. For example, the first BlkMode_Close at depth 2000
	 * raises the max to 4000 while producers keep running and consumers sleep 1000; the third
	 * callback lowers it to 3000 and slows the producers instead. A wrong state or failed
	 * validation clears the callbacks and stops the producers.
	 */
	public String QueSizeVariation() throws Exception
	{
		String ret;
		try
		{
			class StateChangeCbImpl implements StateListener.StateChangeCallback
			{
				int m_nextQuesize;
				int m_producer_sleep;
				int m_consumer_sleep;
				String m_expectedState;
				StateChangeCbImpl(String expectst, int quesz, int nextprodsleeptime, int nextconssleeptime)
				{
					m_nextQuesize = quesz;
					m_producer_sleep = nextprodsleeptime;
					m_consumer_sleep = nextconssleeptime;
					m_expectedState = expectst;
				}
				public void callback(StateListener.StateChangeData stdata)
				{
					boolean stopTest = true;
					try
					{
						if(stdata.m_newSt == m_expectedState)
						{
							validateStateChange(stdata);
							stopTest = false;
							// A new descriptor built from m_QueDesc carries the next max depth;
							// setMaxDepth is called only on the new object.
							FCSQueDescriptor newdesc = new FCSQueDescriptor(m_QueDesc);
							newdesc.setMaxDepth(m_nextQuesize);
							m_Buf.update(newdesc);
							m_Producer.m_sleep = m_producer_sleep;
							m_Consumer.m_sleep = m_consumer_sleep;
							writeToConsole("StateChangeCbImpl.callback: Completed State change.");
						}
						else
							m_Errors.add("StateChangeCbImpl.callback: Invalid State Change.");
					}
					catch(Exception ex)
					{
						m_Errors.add(Buffer.getExDetails("StateChangeCbImpl.callback", ex));
					}
					if(stopTest)
					{
						m_StatechangeListener.removeAllCbOnFailure();
						m_Producer.m_StopThreads = true;
					}
				}
			}
			// Arguments are the expected state, the next max depth, the producer sleep and the
			// consumer sleep.
			m_StatechangeListener.addStateChangeCallback(new StateChangeCbImpl("BlkMode_Close", 4000, 0, 1000));
			m_StatechangeListener.addStateChangeCallback(new StateChangeCbImpl("BlkMode_Open", 4000, 0, 1000));
			m_StatechangeListener.addStateChangeCallback(new StateChangeCbImpl("BlkMode_Close", 3000, 1000, 0));
			m_StatechangeListener.addStateChangeCallback(new StateChangeCbImpl("BlkMode_Open", 2000, 0, 0));
			m_StatechangeListener.addStateChangeCallback(new StateChangeCbImpl("BlkMode_Close", 2000, 0, 0));
			m_StatechangeListener.addStateChangeCallback(new StateChangeCbImpl("BlkMode_Open", 2000, 0, 0));

			writeToConsole("QueSizeVariation: Suspending Consumers...");
			m_Consumer.suspend();
			
			writeToConsole("QueSizeVariation: Starting Producer...");
			m_Producer.start();
			
			writeToConsole("QueSizeVariation: Starting Consumer...");
			m_Consumer.resume();
			
			// Wait until all StateChange callbacks have fired
			int maxloopcnt = TEST_WAIT_TIME_SECS;
			int loopcnt = 0;
			while(true)
			{
				if(m_StatechangeListener.getCbCount() > 0)
				{
					Thread.sleep(1000);
					if(++loopcnt > maxloopcnt)
						throw new Exception("QueSizeVariation. Wait time exceeded.");
					continue;
				}
				
				m_Producer.m_StopThreads = true;
				m_Producer.join();
				waitUntilConsumersDrain();
				ret = isErrorInTest() ? getErrorString("QueSizeVariation", null) : TEST_SUCCESS;
				break;
			}
		}
		catch(Exception e)
		{
			ret = getErrorString("BlockedIQTest.QueSizeVariation()", e);
		}
		return ret;
	}
	
	public String ExercisorTestSetup() throws Exception
	{
		String ret;
		try
		{
			m_MaxQueSize = 2000;
			setUpTest(true);
			m_ConsumerPool = new ThreadPool("ExercisorTest", 5, 5);
			m_Consumer.init(m_ConsumerPool, m_Stats, m_Buf, 0);
			m_Consumer.m_MaintainStats = false;
			m_Producer.init(m_Stats, m_Buf, 5, 0, Integer.MAX_VALUE/5);
			m_Producer.m_MaintainStats = false;
			ret = TEST_SUCCESS;
		}
		catch(Exception e)
		{
			if(m_QueDesc != null)
				FCSQueFactory.getQueFactory().removeFCSResource(m_QueDesc);
			ret = Buffer.getExDetails("BlockedIQTest.ExercisorTestSetup()", e);
		}
		return ret;
	}
	
	public String ExercisorTestTeardown() throws Exception
	{
		String ret;
		try
		{
			tearDownTest();
			ret = TEST_SUCCESS;
		}
		catch(Exception e)
		{
			ret = Buffer.getExDetails("BlockedIQTest.ExercisorTestTeardown()", e);
		}
		return ret;
	}
	
	/**
	 * Builds 30 random steps: producer sleep, consumer sleep, queue resize or stats print. It
	 * applies one step every 2 seconds while producers and consumers run, and labels each step in
	 * the listener so that recorded state changes carry the step that caused them. After stopping
	 * the producers and draining, it validates every recorded state change.
	 */
	public String ExercisorTest() throws Exception
	{
		String ret;
		try
		{
			// Each action's m_action holds one of these String instances, which the dispatch loop
			// matches by identity.
			String[] vars = { "[ProdSleep, ", "[ConsSleep, ", "[QueSize, ", "[StatCall]" };
			class ActionDetail
			{
				String m_action;
				Object m_value;
				String m_msg;
				ActionDetail(String s, Object val, String displaymsg) 
				{ 
					m_action = s;
					m_value = val;
					m_msg = displaymsg;
				}
			}

			Vector actions = new Vector();
			Random rnd = new Random(System.currentTimeMillis());
			int quesize, quesizemin = 1000, quesizemax = 6000;
			
			// initialize the actions
			int numloops = 30;
			double val;
			int time;
			for(int i = 0; i < numloops; i++)
			{
				// A value from 0 to 3 picks the action kind and also indexes vars for its label.
				int action = rnd.nextInt(4);
				switch(action)
				{
				// Case 0 falls through into case 1, so both build a sleep step of 20 or 0, labeled
				// as a producer or consumer sleep by vars[action].
				case 0:
					
				case 1:
					time = rnd.nextBoolean() ? 20 : 0;
					Integer sleeptime = new Integer(time);
					String tmp = vars[action] + sleeptime + "]";
					ActionDetail detail = new ActionDetail(vars[action], sleeptime, tmp);
					actions.add(detail);
					break;
				case 2:
					val = rnd.nextDouble();
					// Uniform in [1000, 6000); for example val 0.5 gives 1000 + 0.5 * 5000 = 3500,
					// and since nextDouble is below 1 the largest value is 5999.
					quesize = (int)(quesizemin + val * (quesizemax-quesizemin));
					Integer quesz = new Integer(quesize);
					tmp = vars[action] + quesz + "]";
					detail = new ActionDetail(vars[action], quesz, tmp);
					actions.add(detail);
					break;
				case 3:					
					// Stats steps carry no value; an empty Object fills the slot.
					detail = new ActionDetail(vars[action], new Object(), vars[action]);
					actions.add(detail);
					break;
				}				
			}

			writeToConsole("ExercisorTest: Suspending Consumer...");
			m_Consumer.suspend();
			writeToConsole("ExercisorTest: Starting Producer...");
			m_Producer.start();
			writeToConsole("ExercisorTest: Starting Consumer...");
			m_Consumer.resume();
			
			int[] data;
			String action;
			Object value;
			ActionDetail actiondetail;
			FCSQueDescriptor newdesc;
			Iterator ite = actions.iterator();
			while(ite.hasNext())
			{
				actiondetail = (ActionDetail)ite.next();
				action = actiondetail.m_action;
				value = actiondetail.m_value;
				// The comparison is by identity, which works because m_action was set from these
				// same vars elements.
				if(action == vars[0])
				{
					writeToConsole("ExercisorTest: executing: " + actiondetail.m_msg);
					// State changes recorded after this point carry this step's message, which
					// validateStateChange prints.
					m_StatechangeListener.m_ExercisorStepMsg = actiondetail.m_msg;
					m_Producer.m_sleep = ((Integer)value).intValue();
				}
				else if(action == vars[1])
				{
					writeToConsole("ExercisorTest: executing: " + actiondetail.m_msg);
					m_StatechangeListener.m_ExercisorStepMsg = actiondetail.m_msg;
					m_Consumer.m_sleep = ((Integer)value).intValue();
				}
				else if(action == vars[2])
				{
					writeToConsole("ExercisorTest: executing: " + actiondetail.m_msg);
					newdesc = new FCSQueDescriptor(m_QueDesc);
					newdesc.setMaxDepth(((Integer)value).intValue());
					m_StatechangeListener.m_ExercisorStepMsg = actiondetail.m_msg;
					m_Buf.update(newdesc);
				}
				else if(action == vars[3])
				{
					data = null;
					m_StatechangeListener.m_ExercisorStepMsg = actiondetail.m_msg;
					data = m_Buf.stats();
					// Prints depth, threshold, max depth and the blocked flag, in the index order
					// validateStateChange also uses (0, 3, 1, 4).
					String tmp = " [" + data[0] + ", " + data[3] + ", " + data[1] + ", " + data[4] + "]";
					writeToConsole("ExercisorTest: executing: " + actiondetail.m_msg + tmp);
				}
				Thread.sleep(2000);
			}
			
			m_Producer.m_StopThreads = true;
			m_Producer.join();
			// Resets consumer sleep so a 20 ms step left from the action list does not slow the
			// final drain.
			m_Consumer.m_sleep = 0;
			waitUntilConsumersDrain();
			
			StateListener.StateChangeData data1;
			Iterator stateIte = m_StatechangeListener.m_StateChanges.iterator();
			while(stateIte.hasNext())
			{
				data1 = (StateListener.StateChangeData)stateIte.next();
				// Any state change recorded during the random run that breaks the Close or Open
				// rules throws here and fails the test.
				validateStateChange(data1);
			}
			ret = isErrorInTest() ? getErrorString("ExercisorTest", null) : TEST_SUCCESS;
		}
		catch(Exception e)
		{
			ret = getErrorString("BlockedIQTest.ExercisorTest()", e);
		}
		return ret;
	}

	/**
	 * The flag must be set before saturatedWipRdrTestSetup, which reads it to decide whether to
	 * create an MQ queue and session; the 500 events are written only if setup succeeded.
	 */
	public String saturatedWipRdr_OptWIP_Setup() throws Exception
	{
		m_OptimizedWIPTest = true;
		String ret = saturatedWipRdrTestSetup("saturatedWipRdr_OptWIP_Setup");
		if(ret.equals(TEST_SUCCESS))
		{
			writeToConsole("saturatedWipRdr_OptWIP_Setup: Writing events to Repository: " + m_QueueName);
			writeEventsToDataStores(500);
		}
		return ret;
	}

	public String saturatedWipRdr_nonOptWIP_Setup() throws Exception
	{
		m_OptimizedWIPTest = false;
		String ret = saturatedWipRdrTestSetup("saturatedWipRdr_nonOptWIP_Setup");
		if(ret.equals(TEST_SUCCESS))
		{
			writeToConsole("saturatedWipRdr_nonOptWIP_Setup: Writing events to Repository: " + m_QueueName);
			writeEventsToDataStores(500);
		}
		return ret;
	}
	
	/**
	 * Beyond tearDownTest, it closes the MQ queue and session (present only in optimized mode) and
	 * deletes the database table rows written during setup.
	 */
	public String saturatedWipRdr_Teardown()
	{
		String ret;
		try
		{
			tearDownTest();
			if(m_MQUtil != null)
			{
				writeToConsole("saturatedWipRdr_Teardown:Clearing queues ...");
				m_MQUtil.closeQueueAndSession();
			}
			writeToConsole("saturatedWipRdr_Teardown:Clearing tables ...");
			if(m_DbUtil != null)
				m_DbUtil.deleteTableData();
			ret = TEST_SUCCESS;
		}
		catch(Exception ex)
		{
			ret = Buffer.getExDetails("BlockedIQTest.saturatedWipRdr_Teardown()", ex);
		}
		return ret;
	}
	
	/**
	 * Recovers the 500 events persisted by setup into the queue, then runs two producers and three
	 * consumers until everything is consumed. It expects 300 events read through the database
	 * reader path and 1000 dequeues in total, which is the 500 persisted plus two producer threads
	 * at 250 each. Only BlkMode_Close is expected as a state change, and any other state is
	 * recorded as an error.
	 */
	public String saturatedWipRdr() throws Exception
	{
		String ret;
		try
		{
			writeToConsole("saturatedWipRdr: Suspending Consumers...");
			// Matches the 500 events written during setup, so produced events start after the
			// persisted ones.
			m_Producer.m_StartingWIPIndex = 500;
			m_Consumer.suspend();
			// Define State Change callback class
		    class StateChangeCbImpl implements StateListener.StateChangeCallback
		    {
		        String m_expectedState;
		        StateChangeCbImpl(String expectst)
			    {
		            m_expectedState = expectst;
			    }

				public void callback(StateListener.StateChangeData stdata)
				{
				    try
				    {
						if(stdata.m_newSt == m_expectedState)
						{
						    validateStateChange(stdata);
						}
						else
						{
						    m_Errors.add("StateChangeCbImpl.callback: Invalid State Change." + m_QueueName);
						}
				    }
				    catch(Exception ex)
				    {
						m_Errors.add(Buffer.getExDetails("StateChangeCbImpl.callback", ex));
				    }
				}
		    }
	        m_StatechangeListener.addStateChangeCallback(new StateChangeCbImpl("BlkMode_Close"));			
			
			// Recover events
			writeToConsole("saturatedWipRdr: Loading Queue: " + m_QueueName);
			// In optimized mode the events arrive through the MQ listener and
			// DummyReceiverCallback; otherwise NonOptimizedWIPRecovery delivers them through
			// DummyBOM.deliverBusObj. Both paths enqueue into m_Buf.
			m_DummyBOM.recoverEvents();
			
			writeToConsole("saturatedWipRdr: Starting producer..." + m_QueueName);
			m_Producer.start();
			writeToConsole("saturatedWipRdr: Starting Consumers..." + m_QueueName);
			m_Consumer.resume();
			
			writeToConsole("saturatedWipRdr:Joining with Producer..." + m_QueueName);
			m_Producer.join();
			
			writeToConsole("saturatedWipRdr:Waiting for Consumers to drain..." + m_QueueName);
			waitUntilConsumersDrain();

			if(m_Stats.m_DequedFromDbCnt != 300)
				m_Errors.add("peekandCheckSatData. Invalid Db reader count: " + m_Stats.m_DequedFromDbCnt);
			
			if(m_Stats.m_DequeCnt != 1000)
				m_Errors.add("peekandCheckSatData. Invalid Deque count: " + m_Stats.m_DequeCnt);

			ret = isErrorInTest() ? getErrorString("saturatedWipRdr:" + m_QueueName, null) : TEST_SUCCESS;
		}
		catch(Exception e)
		{
			ret = getErrorString("BlockedIQTest.saturatedWipRdr(): " + m_QueueName, e);
		}
		return ret;
	}

	/**
	 * Unlike the plain saturated setups, no events are written here; saturatedWipRdr_FailedEvents
	 * writes its own, including the failed ones.
	 */
	public String saturatedWipRdr_FailedEvents_OptWIP_Setup() throws Exception
	{
		m_OptimizedWIPTest = true;
		return saturatedWipRdrTestSetup("saturatedWipRdr_FailedEvents_OptWIP_Setup");
	}

	public String saturatedWipRdr_FailedEvents_nonOptWIP_Setup() throws Exception
	{
		m_OptimizedWIPTest = false;
		return saturatedWipRdrTestSetup("saturatedWipRdr_FailedEvents_nonOptWIP_Setup");
	}
	
	/**
	 * Writes 750 events and marks 250 of them as failed, recovers them with consumers suspended,
	 * then produces and drains as in saturatedWipRdr. It also checks that no consumed WIPObject
	 * carries the index of a failed event.
	 */
	public String saturatedWipRdr_FailedEvents() throws Exception
	{
		String ret;
		try
		{
			writeToConsole("saturatedWipRdrWithFailedEvents: Suspending Consumers...");
			// Equals the 750 events written below, so produced events start after them.
			m_Producer.m_StartingWIPIndex = 750;
			m_Consumer.suspend();
			
			writeToConsole("saturatedWipRdr_FailedEvents_nonOptWIP_Setup: Writing failed events to Repository.");
			// In non-optimized mode the global flag is cleared while the events are written, and
			// afterwards it is set to true whatever it held before.
			if(m_OptimizedWIPTest == false)
				EngineGlobals.optimizedWIP = false;
			BitSet failedEventId = writeFailedEventsToDataStores(250, 750);
			EngineGlobals.optimizedWIP = true;
			
			// Define State Change callback class
		    class StateChangeCbImpl implements StateListener.StateChangeCallback
		    {
		        String m_expectedState;

		    	StateChangeCbImpl(String expectst)
			    {
		            m_expectedState = expectst;
			    }

				public void callback(StateListener.StateChangeData stdata)
				{
				    try
				    {
						if(stdata.m_newSt == m_expectedState)
						{
						    validateStateChange(stdata);
						}
						else
						{
						    m_Errors.add("StateChangeCbImpl.callback: Invalid State Change.");
						}
				    }
				    catch(Exception ex)
				    {
						m_Errors.add(Buffer.getExDetails("StateChangeCbImpl.callback", ex));
				    }
				}
		    }
		    
	        m_StatechangeListener.addStateChangeCallback(new StateChangeCbImpl("BlkMode_Close"));			

	        // Load WIPQueue
			writeToConsole("saturatedWipRdrWithFailedEvents: Loading WIPQueue.");
			m_DummyBOM.recoverEvents();
			
			writeToConsole("saturatedWipRdrWithFailedEvents: Starting producer...");
			m_Producer.start();
			writeToConsole("saturatedWipRdrWithFailedEvents: Starting Consumers...");
			m_Consumer.resume();
			
			writeToConsole("saturatedWipRdr:Joining with Producer..." + m_QueueName);
			m_Producer.join();
			writeToConsole("saturatedWipRdr:Waiting for Consumers to drain..." + m_QueueName);
			waitUntilConsumersDrain();

			if(m_Stats.m_DequedFromDbCnt != 300)
				m_Errors.add("peekandCheckSatData. Invalid Db reader count: " + m_Stats.m_DequedFromDbCnt);
			
			if(m_Stats.m_DequeCnt != 1000)
				m_Errors.add("peekandCheckSatData. Invalid Deque count: " + m_Stats.m_DequeCnt);

			// Go through the consumed events and make sure that none of the failed events have been dequeued
			Iterator ite = m_Consumer.m_ConsumedWIPObjects.iterator();
			WIPObject o;
			while(ite.hasNext())
			{
				o = (WIPObject)ite.next();
				// The BitSet is indexed by event number, the same value as the WIP key index,
				// since events are created with ids i + 1.
				if(failedEventId.get(o.getWIPKey().getIndex()))
				{
					m_Errors.add("saturatedWipRdrWithFailedEvents. Failed event has been retrieved: " + o.getWIPKey().getIndex());
				}
			}
			ret = isErrorInTest() ? getErrorString("saturatedWipRdrWithFailedEvents", null) : TEST_SUCCESS;
		}
		catch(Exception e)
		{
			ret = getErrorString("BlockedIQTest.saturatedWipRdrWithFailedEvents()", e);
		}
		return ret;
	}
	
	/**
	 * Only records the mode; saturatedWipRdr_MultiQue runs the full setup on each child queue
	 * itself.
	 */
	public String saturatedWipRdr_MultiQue_OptWIP_Setup()
	{
		m_OptimizedWIPTest = true;
		return TEST_SUCCESS;
	}

	public String saturatedWipRdr_MultiQue_nonOptWIP_Setup()
	{
		m_OptimizedWIPTest = false;
		return TEST_SUCCESS;
	}

	/**
	 * Each child owns its own queue, MQ resources and tables, so teardown is delegated to each
	 * child in turn.
	 */
	public String saturatedWipRdr_MultiQue_Teardown()
	{
		String ret;
		try
		{
			// Teardown the tests
			if(m_MultiQueTest != null)
			{
				for(int i = 0; i < m_MultiQueTest.length; i++)
					m_MultiQueTest[i].saturatedWipRdr_Teardown();
			}
			ret = TEST_SUCCESS;
		}
	
		catch(Exception ex)
		{
			ret = Buffer.getExDetails("BlockedIQTest.saturatedWipRdr_MultiQue_Teardown()", ex);
		}
		return ret;
	}
	
	/**
	 * Creates three child tests on queues named with the suffixes _MultiQue_1 to _MultiQue_3 and
	 * runs each child's saturated setup, which writes 500 events per queue. It then raises the
	 * engine's connection cache limit to 64, runs saturatedWipRdr for every child at once on
	 * TestRunner threads, and joins them all. Child failures are reported into this object's
	 * m_Errors, and the previous connection limit is restored in finally.
	 */
	public String saturatedWipRdr_MultiQue() throws Exception
	{
		String ret;
		// -1 marks that the limit has not been read yet, so finally restores it only after it was
		// actually read.
		int currMaxConns = -1;
		try
		{
			// Setup multiple queues
			writeToConsole("saturatedWipRdr_MultipleQueues: Creating multiple Queues and initialing each Que.");
			m_MultiQueTest = new BlockedIQTest[3];
			for(int i = 0; i < m_MultiQueTest.length; i++)
			{
				m_MultiQueTest[i] = new BlockedIQTest();
				// The suffix keeps the queue resource, interchange object and MQ queue names of
				// each child apart.
				m_MultiQueTest[i].m_QueueName += ("_MultiQue_" + (i+1));
			}
			
			// Add resources and start the tests
			try
			{
				// Set up each queue
				for(int i = 0; i < m_MultiQueTest.length; i++)
				{
					if(m_OptimizedWIPTest)
						m_MultiQueTest[i].saturatedWipRdr_OptWIP_Setup();
					else
						m_MultiQueTest[i].saturatedWipRdr_nonOptWIP_Setup();
				}
				
				// BufferReader uses the connection cache; raise its connection limit for the test
				currMaxConns = EngineGlobals.getEngine().getConnectionCache().getMaxConnections();

				writeToConsole("saturatedWipRdr_MultipleQueues: Starting test for each Que.");
				
				// 64 is the limit used while all three children read from the database at the same
				// time.
				EngineGlobals.getEngine().getConnectionCache().setMaxConnections(64);

				// Start the test on each queue
				TestRunner[] testRunners = new TestRunner[m_MultiQueTest.length];
				for(int i = 0; i < m_MultiQueTest.length; i++)
				{
					testRunners[i] = new TestRunner(this, m_MultiQueTest[i]);
					testRunners[i].start();
				}

				writeToConsole("saturatedWipRdr_MultipleQueues: Waiting for each Test to finish.");
				// wait for all the tests to get over
				for(int i = 0; i < testRunners.length; i++)
				{
					// Every runner is joined before errors are checked, since the runners append
					// to m_Errors from their own threads.
					testRunners[i].join();
				}
				
				ret = isErrorInTest() ? getErrorString("saturatedWipRdr_MultipleQueues", null) : TEST_SUCCESS;
			}
			catch(Exception e)
			{
				ret = getErrorString("BlockedIQTest.saturatedWipRdr_MultipleQueues()", e);
			}
		}
		finally
		{
			if(currMaxConns != -1)
				EngineGlobals.getEngine().getConnectionCache().setMaxConnections(currMaxConns);
		}
		return ret;
	}
	
	/**
	 * Persists eventcnt dummy "GenEmployee" events with ids 1 to eventcnt, in transactions of up
	 * to 200. At i = 0, 200 and 400 the current transaction is committed and a new one begun, so
	 * 500 events go in batches of 200, 200 and 100, the last one committed after the loop. On
	 * failure it drops the queue resource and rethrows with details.
	 */
	private void writeEventsToDataStores(int eventcnt) throws Exception
	{
		try
		{
			BusObjMsgObject wipo;
			WIPTran wt = new WIPTran();
			for(int i = 0; i < eventcnt; i++)
			{
				if((i % 200) == 0)
				{
					wt.commitWIPTran();
					wt = new WIPTran();
					wt.beginWIPTran();
				}
				// The MQ session is passed only in optimized mode; otherwise null goes to
				// createDummyEvent.
				wipo = (BusObjMsgObject)m_Buf.createDummyEvent("GenEmployee", (i + 1), m_MQUtil != null ? m_MQUtil.m_MQSession : null);
				m_EventRepository.persistEvent(wt, wipo);
			}
			if(wt != null)
				wt.commitWIPTran();
		}
		catch(Exception ex)
		{
			if(m_QueDesc != null)
				FCSQueFactory.getQueFactory().removeFCSResource(m_QueDesc);
			throw new Exception(Buffer.getExDetails("BlockedIQTest.writeEventsToDataStores", ex));
		}
	}

	/**
	 * Picks failedeventcnt distinct ids with rnd.nextInt(totaleventcnt) while skipping 0, so ids
	 * fall in 1 to totaleventcnt - 1 and the last event is never chosen. It writes all events,
	 * then records each chosen one again as a failed event. The picking loop ends only if
	 * failedeventcnt is at most totaleventcnt - 1, as 250 of 750 is.
	 */
	private BitSet writeFailedEventsToDataStores(int failedeventcnt, int totaleventcnt) throws Exception
	{
		try
		{
			BitSet failedEventId = new BitSet(3000);
			Random rnd = new Random(System.currentTimeMillis());
			int cnt, id;
			cnt = 0;
			while(true)
			{
				if(cnt == failedeventcnt)
					break;
				
				// Determine what events are to be failed
				id = rnd.nextInt(totaleventcnt);
				// The get check rejects repeats, so cnt counts distinct ids and the loop produces
				// exactly failedeventcnt marks.
				if(id != 0 && failedEventId.get(id) == false)
				{
					cnt++;
					failedEventId.set(id);
				}
			}

			writeEventsToDataStores(totaleventcnt);

			BusObjMsgObject wipo;
			for(int i = 0; i < totaleventcnt; i++)
			{
				// i + 1 turns the loop index into the event id used when the events were written.
				if(failedEventId.get(i+1))
				{
					wipo = (BusObjMsgObject)m_Buf.createDummyEvent("GenEmployee", (i + 1), m_MQUtil != null ? m_MQUtil.m_MQSession : null);
					m_EventRepository.persistFailedEvent(wipo);
				}
			}
			return failedEventId;
		}
		catch(Exception ex)
		{
			if(m_QueDesc != null)
				FCSQueFactory.getQueFactory().removeFCSResource(m_QueDesc);
			throw new Exception(Buffer.getExDetails("BlockedIQTest.writeFailedEventsToDataStores", ex));
		}
	}
	
	/**
	 * Max depth 200, three consumers and two producers making 250 events each, with stats off. In
	 * optimized mode it creates an MQ queue named "JTS_FCS_" plus the queue name, with a session,
	 * and passes that session to the producer. The queue is created without init because the test
	 * recovers events into it first.
	 */
	private String saturatedWipRdrTestSetup(String testname) throws Exception
	{
		String ret;
		try
		{
			m_MaxQueSize = 200;
			if(m_OptimizedWIPTest)
			{
				m_MQUtil = new MQUtility("JTS_FCS_" + m_QueueName);
				m_MQUtil.createQueueAndSession();
			}
			else
				m_MQUtil = null;
			m_DbUtil = new DbUtility(m_OptimizedWIPTest, false);
			
			// Must follow the MQUtility creation, since setUpTest reads m_MQUtil for the DummyBOM
			// session and the optimized BOMEventReader.
			setUpTest(false);
			
			int consumethreadcnt = 3;
			m_ConsumerPool = new ThreadPool(testname, consumethreadcnt, consumethreadcnt);
			int consumesleeptime = 0;
			m_Consumer.init(m_ConsumerPool, m_Stats, m_Buf, consumesleeptime);
			
			int prodthreadcnt = 2;
			int prodsleeptime = 0;
			m_Producer.init(m_Stats, m_Buf, prodthreadcnt, prodsleeptime, 250);
			m_Producer.m_MaintainStats = false;
			
			m_EventRepository = new EventRepository(m_MQUtil, m_DbUtil, null);
			m_Producer.m_MQSession = (m_MQUtil == null) ? null : m_MQUtil.m_MQSession;
			ret = TEST_SUCCESS;
		}
		catch(Exception e)
		{
			if(m_QueDesc != null)
				FCSQueFactory.getQueFactory().removeFCSResource(m_QueDesc);
			ret = Buffer.getExDetails("BlockedIQTest." + testname, e);
		}
		return ret;
	}
	
	/**
	 * The order matters. The descriptor gets its reader and listener before the factory creates
	 * the queue. The buffer and consumer are then bound to that queue. DummyBOM is registered as
	 * the "Connector" interchange object under the queue name, and the BufferReader gets the event
	 * reader, buffer and stats. Passing initQue = true completes queue init with an empty vector,
	 * so tests that do not recover events start with an empty, ready queue.
	 */
	private void setUpTest(boolean initQue) throws Exception
	{
		// Define the Que
		m_QueDesc = new FCSQueDescriptor(m_QueueName);
		m_QueDesc.setQueClass("InstanceQueue");
		m_QueDesc.setCreateArgs(new Object[]{m_QueueName});
		m_QueDesc.setMaxDepth(m_MaxQueSize);
		m_QueDesc.setMode("Blocking");
		// The threshold comes from configuration as a Double; validateStateChange later requires
		// it to be at or below the max depth when the queue unblocks.
		double thresh = ((Double)FCSConstants.CONTROLLER_WAKEUP_THRESHOLD.readCFGVal()).doubleValue();
		m_QueDesc.setThresh(thresh);
		
		m_BufReader = new BufferReader();
		m_QueDesc.setEventRdr(m_BufReader);
		
		// Add the statechange listener
		m_StatechangeListener = new StateListener();
		m_QueDesc.setStateListener(m_StatechangeListener);
		// Create Instance Queue and Buffer
		m_Que = (InstanceQueue)FCSQueFactory.getQueFactory().createFCSResource(m_QueDesc);
		m_Buf = new Buffer.InstanceQBuffer(m_Que, m_QueueName);
		m_Stats = new Stats();
		m_Consumer = new EventConsumer();
		m_Buf.setConsumer(m_Consumer);
		m_Producer = new EventProducer();

		// set up the participating objects
		try { m_DummyBOM = new DummyBOM(this, new ReposConnector(m_QueueName)); }
		catch(Throwable t) { }
		EngineGlobals.getEngine().putInterchangeObject(m_DummyBOM, m_QueueName, "Connector");
		m_DummyBOM.m_MQSession = m_MQUtil != null ? m_MQUtil.m_MQSession : null;
		m_ReceiverCb = new DummyReceiverCallback();
		BOMEventReader rdr = null;
		// Optimized mode reads events through the receiver callback and the MQ session; otherwise
		// through DummyBOM.
		if(m_OptimizedWIPTest)
			rdr = new BOMEventReader(m_ReceiverCb, m_Buf.getName(), m_MQUtil.m_MQSession);
		else
			rdr = new BOMEventReader(m_DummyBOM, m_Buf.getName());
		rdr.setInstanceQue(m_DummyBOM);
		m_BufReader.setParams(rdr, m_Buf, m_Stats);
		
		if(initQue)
		{
			m_Que.beginQueInit();
			m_Que.endQueInit(new CxVector());
		}
	}
	
	/**
	 * Unregisters the interchange object and removes the queue before stopping producers and the
	 * consumer pool.
	 */
	private void tearDownTest() throws Exception
	{		
		if(m_DummyBOM != null)
			EngineGlobals.getEngine().removeInterchangeObject(m_Buf.getName(), "Connector");
		FCSQueFactory.getQueFactory().removeFCSResource(m_QueDesc);
		interruptProducers();
		m_ConsumerPool.stop(0);
	}
	
	private boolean isErrorInTest()
	{
		if((m_Producer != null && m_Producer.m_Errors.size() > 0)
			|| (m_Consumer != null && m_Consumer.m_Errors.size() > 0)
			|| m_Errors.size() > 0)
			return true;
		return false;
	}
	
	/**
	 * Starts from the exception details for testname and appends this test's errors, then the
	 * producer's, then the consumer's, with no separators between entries.
	 */
	private String getErrorString(String testname, Exception e)
	{
		String details = Buffer.getExDetails(testname, e);
		int i;
		StringBuffer buf = new StringBuffer();
		if(isErrorInTest())
		{
			for(i = 0; i < m_Errors.size(); i++)
				buf.append(m_Errors.get(i));
			if(m_Producer != null)
			{
				for(i = 0; i < m_Producer.m_Errors.size(); i++)
					buf.append(m_Producer.m_Errors.get(i));
			}
			if(m_Consumer != null)
			{
				for(i = 0; i < m_Consumer.m_Errors.size(); i++)
					buf.append(m_Consumer.m_Errors.get(i));
			}
		}
		details += buf.toString();
		return details;
	}
	
	/**
	 * Polls once a second, logging the pool's pending, queued, completed and total callback counts
	 * and the buffer depth. It returns once no callbacks are pending and throws after
	 * TEST_WAIT_TIME_SECS polls; recorded errors are printed on each pass but do not stop the
	 * wait.
	 */
	private void waitUntilConsumersDrain() throws Exception
	{
		// Poll the consumer pool until no callbacks are pending
		int maxloopcnt = TEST_WAIT_TIME_SECS;
		int loopcnt = 0;
		writeToConsole("waitUntilConsumersDrain: " + m_QueueName + " Waiting for callbacks to drain...");
		while(true)
		{
			writeToConsole("waitUntilConsumersDrain: " + m_QueueName + " [" + m_ConsumerPool.getPendingCallbackCount() + "," + m_ConsumerPool.getCurrentQueued() + ","
				+ m_ConsumerPool.getCompletedCallbackCount() +"," + m_ConsumerPool.getCallbackCount() + "," + m_Buf.stats()[0] + "]");
			if(isErrorInTest())
				writeToConsole(getErrorString("", null));
			if(m_ConsumerPool.getPendingCallbackCount() <= 0)
				break;
			Thread.sleep(1000);
			if(++loopcnt > maxloopcnt)
				throw new Exception("waitUntilConsumersDrain. " + m_QueueName + " Wait time exceeded.");
		}
	}
	
	/**
	 * Setting the stop flag ends the producer loops, and interrupt wakes any producer thread that
	 * is sleeping or blocked.
	 */
	private void interruptProducers() throws Exception
	{
		writeToConsole("interruptProducers. " + m_QueueName + " Interrupting Producers...");
		m_Producer.m_StopThreads = true;
		m_Producer.interrupt();
	}
	
	/**
	 * A BlkMode_Close change needs depth at or above max (data[0] >= data[1]) and blocked flag 1.
	 * Any other state needs threshold <= max, depth <= threshold and flag 0. For example, with max
	 * 10 and threshold 5, an Open at depth 4 passes and one at depth 6 throws.
	 */
	private void validateStateChange(StateListener.StateChangeData stdata) throws Exception
	{
		int[] data = stdata.m_stats;
		writeToConsole("validateStateChange: " + m_QueueName + " Validating state: " + stdata.m_stepMsg + ", " + stdata.m_newSt + ":[" + data[0] + "," + data[3] + "," + data[1] + "]");		
		if(stdata.m_newSt == "BlkMode_Close")
		{
			if(data[0] < data[1])
				throw new Exception("validateStateChange: " + m_QueueName + " queue depth < Max. [" + data[0] + "," +  data[1]+ "]");
			if(data[4] != 1)
				throw new Exception("validateStateChange: " + m_QueueName + " queue status Not Blocked.");
		}
		else
		{
			if(data[3] > data[1])
				throw new Exception("validateStateChange: " + m_QueueName + " Threshold > Max. [" + data[3] + "," +  data[1]+ "]");
			if(data[0] > data[3])
				throw new Exception("validateStateChange: " + m_QueueName + " queue depth > Threshold. [" + data[0] + "," +  data[3] + "]");
			if(data[4] != 0)
				throw new Exception("validateStateChange: " + m_QueueName + " queue still BLocked.");
		}
	}
	
	private void writeToConsole(String s)
	{
		// The pattern gives 12-hour, unpadded times with milliseconds.
		System.out.println("[" + m_TimeFormatter.format(new Date()) + "] " + s);
	}

	/**
	 * A BusObjManager whose queue is the owner test's m_Que and whose session is the owner's MQ
	 * session when one is set. Recovery uses a CxMQListener in optimized mode and
	 * NonOptimizedWIPRecovery otherwise, and delivered objects go straight into the owner's
	 * buffer.
	 */
	static class DummyBOM extends BusObjManager
	{
		CxMQSession m_MQSession;
		private final BlockedIQTest m_Owner;
		
		DummyBOM(BlockedIQTest owner, ReposConnector conn) { super(conn); m_Owner = owner; }
		public InstanceQueue getInstanceQueue() { return m_Owner.m_Que; }
	    /**
	     * A session handle is reported as needed only when an MQ session has been assigned, which
	     * happens only in optimized mode.
	     */
	    public boolean doesDeliveryTransportNeedSessionHdl() { return m_MQSession != null; }
	    public DataCommSession getSessionHdl() { return m_MQSession; }

	    public void recoverEvents() throws TransportException
	    {
	    	if(m_Owner.m_OptimizedWIPTest)
	    	{
		    	try
		    	{
		    		// The MQ queue name is passed in upper case.
		    		String qname = m_Owner.m_MQUtil.m_QueName.toUpperCase();
		    		CxMQListener recproxy = new CxMQListener(m_Owner.m_Buf.getName(), qname, 
		    			m_Owner.m_ReceiverCb, m_Owner.m_MQUtil.m_MQSession);
		    		recproxy.recoverEvents();
		    	}
		    	catch(MsgDrvException ex)
		    	{
		    		// Recovery is declared to throw TransportException, so the messaging driver
		    		// exception is rewrapped.
		    		throw new TransportException(ex.getExceptionObject());
		    	}
	    	}
	    	else
	    	{
	        	NonOptimizedWIPRecovery recproxy = new NonOptimizedWIPRecovery(this);
	        	recproxy.recoverEvents();
	    	}
	    }

	    public int deliverBusObj(BusObjMsgObject msgObj)
	    {
	        try { m_Owner.m_Buf.enque(msgObj); }
	        catch(Exception ex)
	        {
	        	m_Owner.m_Errors.add(Buffer.getExDetails("DummyBOM.deliverBusObj", ex));
	        }
	        // Returns 0 even when enque fails; the failure shows up only as an entry in the
	        // owner's m_Errors.
	        return 0;
	    }
	}
	
	/**
	 * An inner class, so it reaches the enclosing test's m_Buf and m_Errors; optimized-mode
	 * recovery and the optimized BOMEventReader deliver through it.
	 */
	class DummyReceiverCallback implements ReceiverCallback
	{
		public void receiverCallback(BusObjMsgObject item)
		{
			try
			{
				m_Buf.enque(item);
			}
			catch(Exception ex)
			{
				m_Errors.add(Buffer.getExDetails("DummyReceiverCallback.receiverCallback", ex));
		 	}
		}
		
		public void receiverCallback(UntypedMsgObject item)
		{
			// Not Applicable for this test case
		}
	}
}
