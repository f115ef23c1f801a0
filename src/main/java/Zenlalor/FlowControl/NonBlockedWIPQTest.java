/*
 * Drives a flow-controlled WIP queue in non-blocking mode through a set of scenarios, each run as
 * a setup, a test and a teardown method that return "pass" or an error text instead of throwing.
 * Every setup sets m_MaxQueSize, then calls setUpTest to build the queue descriptor, the queue,
 * its buffer, producer, consumer, stats and state listener, and then sizes the consumer pool,
 * producer threads and peek thread. Each test suspends consumers, starts producers, resumes
 * consumers, polls until the queue and the database side drain, and then compares Stats counters,
 * the queue stats array and recorded state changes. Errors raised on callback, producer and
 * consumer threads collect in error lists that isErrorInTest and getErrorString read. All scenario
 * state lives in instance fields, so one instance runs one scenario at a time, and the multi-queue
 * test builds separate instances for that.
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
import java.util.Date;
import java.util.Iterator;
import java.util.Random;
import java.util.Vector;

public class NonBlockedWIPQTest
{
    /**
     * Only this exact text means success; the saturated-reader setups compare against it with
     * equals before writing events.
     */
    private static final String TEST_SUCCESS = "pass";
    /**
     * Used as a prefix of exception messages, which the catch blocks turn into the returned error
     * text.
     */
    private static final String TEST_FAIL = "fail";
    
    /**
     * Built by setUpTest; every failing setup passes it to removeFCSResource when non-null, so a
     * half-built queue is not left registered with the factory.
     */
    private FCSQueDescriptor m_QueDesc;
    private ThreadPool m_ConsumerPool;
    private EventProducer m_Producer;
    private EventConsumer m_Consumer;
    private BufferReader m_BufReader;
    /**
     * Package-visible; setUpTest creates a plain repository, and saturatedWipRdrTestSetup replaces
     * it with one backed by the MQ and Db utilities and hands that one to the producer.
     */
    EventRepository m_EventRepository;
    private WIPQueue m_Que;
    private Buffer m_Buf;
    /**
     * Built by each setup with an expected count and the consumer; tests wait on it with
     * joinWithLimit, and where the count is Integer.MAX_VALUE it is stopped by flag and interrupt.
     */
    private Buffer.WIPQPeekThread m_WIPQPeekThread;
    private StateListener m_StatechangeListener;
    private Stats m_Stats;
    private MQUtility m_MQUtil;
    private DbUtility m_DbUtil;
    /**
     * Package-visible so the local callback classes and the multi-queue runners can add to it; any
     * entry makes isErrorInTest true.
     */
    CxVector m_Errors = new CxVector();
    /**
     * Filled only by saturatedWipRdr_MultiQue and read by its teardown, which skips the loop while
     * this is still null.
     */
    private NonBlockedWIPQTest[] m_MultiQueTest;
    /**
     * Must be set before saturatedWipRdrTestSetup runs, because that method reads it to decide
     * whether to create the MQ utility and how to build DbUtility.
     */
    private boolean m_OptimizedWIPTest;
    /**
     * setUpTest copies this into the descriptor's max depth, so every setup assigns it before
     * calling setUpTest.
     */
    private int m_MaxQueSize;
    /**
     * Used as queue name, descriptor name and log prefix; the multi-queue test appends a suffix
     * before setup so each child instance gets its own queue.
     */
    String m_QueueName = "TestFlowControlWIPQ";
    /**
     * Fields are not zero-padded, so 3:07:05.042 prints as 3:7:5:42 on a 12-hour clock.
     */
    private DateFormat m_TimeFormatter = new SimpleDateFormat("h:m:s:S");
    /**
     * Multiplied by 1000 where passed to joinWithLimit, giving a 600000 ms limit.
     */
    private static final int TEST_WAIT_TIME_SECS = 600; 
    
    public NonBlockedWIPQTest()
    {
    
    }
    
    /**
     * Sizes the queue at 10 with one unsleeping consumer and one producer whose last argument is
     * also 10, the same number enqToLimit later expects as both queue depth and dequeue count.
     */
    public String enqToLimitSetup() throws Exception
    {
        try
        {
            m_MaxQueSize = 10;
            setUpTest(true);
            
            int consumethreadcnt = 1;
            m_ConsumerPool = new ThreadPool("enqToLimit",consumethreadcnt);
            // 00 is an octal literal and still means zero sleep.
            int consumesleeptime = 00;
            m_Consumer.init(m_ConsumerPool,m_Stats,m_Buf,consumesleeptime); 
            
            int prodthreadcnt = 1;
            int prodsleeptime = 00;        
            m_Producer.init(m_Stats,m_Buf,prodthreadcnt,prodsleeptime,m_MaxQueSize); 
        
            // The peek thread is told to expect the same 10 events the producer creates.
            m_WIPQPeekThread = new Buffer.WIPQPeekThread(m_MaxQueSize,m_Que,m_Consumer);
            m_WIPQPeekThread.startPeek();
            
            return TEST_SUCCESS;
        }
        catch(Exception e)
        {
            if(m_QueDesc != null)
                FCSQueFactory.getQueFactory().removeFCSResource(m_QueDesc);
                
            // Errors are returned as text rather than thrown, so the caller sees anything other
            // than "pass" as a failure.
            return Buffer.getExDetails("NonBlockedWIPQTest.enqToLimitSetup()", e);
        }
    }
    
    public String enqToLimitTeardown() throws Exception
    {
        try
        {
            // Removes the queue, stops producers and the peek thread, then stops the consumer
            // pool.
            tearDownTest();
            return TEST_SUCCESS;
        }
        catch(Exception e)
        {
            return Buffer.getExDetails("NonBlockedWIPQTest.enqToLimitTeardown()", e);
        }    
    }
    
    //Ensure we stop at the saturation limit of the queue. 
    //[1] Suspend consumers. 
    //[2] Start producer to enqueue data until saturation threshold is met. 
    //[3] Resume consumers.
    //[4] Wait until consumers are done. 
    //[5] Ensure stats match. 
    public String enqToLimit() throws Exception
    {
        try
        {
            writeToConsole("enqToLimit:Suspending Consumers...");        
            // Consumers are suspended first so nothing drains while the depth is being checked.
            m_Consumer.suspend();
            
            writeToConsole("enqToLimit:Starting producer...");        
            m_Producer.start();
            
            writeToConsole("enqToLimit:Joining producer...");        
            m_Producer.join();
            
            // Bounded wait so a peek thread that never sees its 10 events cannot hang the test.
            m_WIPQPeekThread.joinWithLimit(TEST_WAIT_TIME_SECS * 1000);
        
            // Filling to exactly the limit must not saturate the queue, so any recorded state
            // change fails the test.
            if(m_StatechangeListener.m_StateChanges.size() > 0)
                throw new Exception(TEST_FAIL+ "enqToLimit. StateChange happened: "+m_StatechangeListener.m_StateChanges.get(0));
            
            // The queue's monitor is held while its stats are read; element 0 is the depth,
            // reported as such in the failure text.
            synchronized(m_Que)
            {
                int[] stats = (int[])m_Que.stats();
                int cnt = stats[0];
                if(cnt != m_MaxQueSize)
                   throw new Exception(TEST_FAIL+ "enqToLimit. Invalid queue depth: "+cnt);
            }
            
            writeToConsole("enqToLimit:Resuming consumer pool...");        
            m_Consumer.resume();
            
            // Returns once the consumer pool has no pending callbacks, or throws after about 600
            // one-second polls.
            waitUntilConsumersDrain();
           
            if(m_Stats.m_DequeCnt != m_MaxQueSize)
                throw new Exception(TEST_FAIL+"enqToLimit.Invalid deque count.");
            
            // Checks the error lists last, so a failure on a producer, consumer or callback thread
            // still fails the test even when every count matched.
            return isErrorInTest() ? getErrorString("enqToLimit", null) : TEST_SUCCESS;
        }
        catch(Exception e)
        {
            return getErrorString("NonBlockedWIPQTest.enqToLimit()", e);
        }
    }     
    
    //[1] Suspend consumers and enqueue one more event than MaxQueSize.
    //[2] Ensure state gets set to Saturated. 
    //[3] Resume consumers and drain.
    //[4] Ensure state changes back to open and one event was dequeued from the Db.
    public String enqOverflowSetup() throws Exception
    {
        try
        {
            m_MaxQueSize = 10;
            setUpTest(true);
            
            int consumethreadcnt = 1;
            m_ConsumerPool = new ThreadPool("enqOverflow",consumethreadcnt);
            int consumesleeptime = 00;
            m_Consumer.init(m_ConsumerPool,m_Stats,m_Buf,consumesleeptime); 
            
            int prodthreadcnt = 1;
            int prodsleeptime = 00;        
            // One more event than the queue depth, so with consumers suspended the eleventh event
            // has to overflow.
            m_Producer.init(m_Stats,m_Buf,prodthreadcnt,prodsleeptime,m_MaxQueSize+1); 
    
            // The peek thread expects all 11 events, including the one that goes through the
            // database side.
            m_WIPQPeekThread = new Buffer.WIPQPeekThread(m_MaxQueSize+1,m_Que,m_Consumer);
            m_WIPQPeekThread.startPeek();
            
            return TEST_SUCCESS;
        }
        catch(Exception e)
        {
            if(m_QueDesc != null)
                FCSQueFactory.getQueFactory().removeFCSResource(m_QueDesc);
                
            return Buffer.getExDetails("NonBlockedWIPQTest.enqOverflowSetup()", e);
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
            return Buffer.getExDetails("NonBlockedWIPQTest.enqOverflowTeardown()", e);
        }            
    }
    
    public String enqOverflow() throws Exception
    {
        try
        {
            writeToConsole("enqOverflow: Suspending Consumers...");        
            m_Consumer.suspend();
            
            writeToConsole("enqOverflow: Starting producer...");        
            m_Producer.start();
            
            // Polls until an error from another thread appears; leaving the loop this way reaches
            // the throw at the end.
            while(!isErrorInTest())
            {
                // Waits until the producer has prepared all 11 events before looking at state
                // changes.
                if(m_Stats.m_PrepareToEnqueCnt != m_MaxQueSize+1)
                {
                    writeToConsole("enqOverflow: Waiting for que to fill up...");
                    Thread.sleep(500);
                    continue;
                }
                
                writeToConsole("enqOverflow: Waiting for State to change...");
                
                // Keeps looping until the listener has recorded at least one state change.
                int cnt = m_StatechangeListener.m_StateChanges.size();
                if(cnt < 1)
                    continue;
                    
                //Only the first state change is checked here.
                StateListener.StateChangeData stdata = (StateListener.StateChangeData)m_StatechangeListener.m_StateChanges.get(0);
                if(stdata.m_newSt == "NonBlkMode_Saturated")
                {
                    // At the moment of saturation the recorded depth must equal the max, 10, since
                    // the eleventh event did not enter the queue.
                    if((stdata.m_stats[0] != m_MaxQueSize))
                         throw new Exception(TEST_FAIL+ "enqOverflow. Invalid First Statechange count.");
                         
                }
                else
                    throw new Exception(TEST_FAIL+ "enqOverflow. Invalid First Statechange: "+stdata.m_newSt);
                             
                writeToConsole("enqOverflow: Resuming consumer...");
                m_Consumer.resume();
                
                writeToConsole("enqOverflow:Joining producer...");
                // Drops the consumer sleep so the remaining events drain without delay.
                m_Consumer.m_sleep = 0;
                m_Producer.join();

                writeToConsole("enqOverflow:Joining Saturated event reader...");
                // Returns when the Stats counters of events enqueued into and dequeued from the Db
                // are equal.
                waitUntilSaturatedEventsDrain();
                
                m_WIPQPeekThread.joinWithLimit(TEST_WAIT_TIME_SECS * 1000);
                
                waitUntilConsumersDrain();
                
               //Expect exactly two state changes: saturated, then open.
               int cnt1 = m_StatechangeListener.m_StateChanges.size();
               // Exactly two state changes are allowed, the one already checked plus the one
               // checked next.
               if(cnt1 != 2)
                   throw new Exception(TEST_FAIL+ "enqOverflow. Invalid Statechange count: "+ cnt1);
                  
               // The second change must be back to open after the overflow event was read from the
               // Db.
               StateListener.StateChangeData stdata1 = (StateListener.StateChangeData) m_StatechangeListener.m_StateChanges.get(1);
               if(stdata1.m_newSt != "NonBlkMode_Open")
               {
                   throw new Exception(TEST_FAIL+ "enqOverflow. Invalid second Statechange: "+m_StatechangeListener.m_StateChanges.get(1));
               }         
               
               synchronized(m_Que)
               {
                   int[] stats = (int[])m_Que.stats();
                   cnt1 = stats[0];
                   // After draining, the queue must be empty.
                   if(cnt1 != 0)
                      throw new Exception(TEST_FAIL+ "enqOverflow. Invalid queue depth: "+cnt1);
               }
            
               // All 11 events must have been dequeued: 10 from the queue and 1 from the Db.
               if(m_Stats.m_DequeCnt != m_MaxQueSize+1)
                   throw new Exception(TEST_FAIL+"enqOverflow.Invalid deque count: "+m_Stats.m_DequeCnt);
               
               // With 11 events and a depth of 10, exactly 11 − 10 = 1 event had to be read back
               // from the Db.
               if(m_Stats.m_DequedFromDbCnt != 1)
                   throw new Exception(TEST_FAIL+"enqOverflow.Invalid DB deque count: "+m_Stats.m_DequedFromDbCnt);
                   
                return isErrorInTest() ? getErrorString("enqOverflow", null) : TEST_SUCCESS;
            }
            
            // Reached only when an error from another thread ends the polling loop before the
            // checks complete.
            throw new Exception(TEST_FAIL + "enqOverflow.Waiting for overflow.");
        }
        catch(Exception e)
        {
            return getErrorString("NonBlockedWIPQTest.enqOverflow()", e);
        }        
    }  
    
    public String enqDeqOverflowSetup() throws Exception
    {
        try
        {
            // A larger depth, 4000, so the sleep toggles in enqDeqOverflow have room to drive the
            // queue in and out of saturation.
            m_MaxQueSize = 4000;
            setUpTest(true);
            
            // Five consumer threads, each starting with a 1000 ms sleep, with consumer stats
            // turned off.
            m_ConsumerPool = new ThreadPool("enqDeqOverflow",5,5);
            m_Consumer.init(m_ConsumerPool,m_Stats,m_Buf,1000);
            m_Consumer.m_MaintainStats = false;
            
            // Five producer threads with no sleep; the last argument, 429496729, is
            // Integer.MAX_VALUE / 5 rounded down (2147483647 / 5 = 429496729.4), so the run is
            // ended by the stop flag, not by a count.
            m_Producer.init(m_Stats,m_Buf,5,0,429496729); 
    
            // Integer.MAX_VALUE as the expected count means the peek thread has to be stopped by
            // its flag and an interrupt.
            m_WIPQPeekThread = new Buffer.WIPQPeekThread(Integer.MAX_VALUE,m_Que,m_Consumer);
            m_WIPQPeekThread.startPeek();
            
            return TEST_SUCCESS;
        }
        catch(Exception e)
        {
            if(m_QueDesc != null)
                FCSQueFactory.getQueFactory().removeFCSResource(m_QueDesc);
                
            return Buffer.getExDetails("NonBlockedWIPQTest.enqDeqOverflowSetup()", e);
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
            return Buffer.getExDetails("NonBlockedWIPQTest.enqDeqOverflowTeardown()", e);
        }          
    }
    
    //[1] Create 5 Producers and 5 consumers.
    //[2] Use producer to enqueue and dequeue more than MaxQueSize.
    //[3] Toggle producer and consumer sleeps to make sure that the buffer moves 
    //    between saturated and open states.
    public String enqDeqOverflow() throws Exception
    {
    
        // Each instance expects one state and, when that state arrives, sets new producer and
        // consumer sleeps; a wrong state or an exception stops the whole run.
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
                // Starts as true and is cleared only after the state matched, validated and passed
                // the Db count check, so any other path stops the test.
                boolean stopTest = true;
                
                try
                {                    
                    if(stdata.m_newSt == m_expectedState)
                    {
                        validateStateChange(stdata);
                        
                        // On reopening, every event pushed into the Db must also have been read
                        // back, so the two counters must be equal.
                        if (m_expectedState ==  "NonBlkMode_Open")
                        {
                            String msg = "Db Enque/Deque Counts: [" + m_Stats.m_EnquedInToDbCnt + "," + m_Stats.m_DequedFromDbCnt + "]";
                            writeToConsole("StateChangeCbImpl.callback: " + msg);
                            
                            // A mismatch is recorded but still lets this callback finish and set
                            // the next sleeps.
                            if(m_Stats.m_DequedFromDbCnt != m_Stats.m_EnquedInToDbCnt)
                                m_Errors.add("StateChangeCbImpl.callback: Invalid " + msg);
                        }
                        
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
                
                // On failure all remaining callbacks are removed and producers are told to stop;
                // the polling loop below ends once getCbCount reports none left.
                if(stopTest)
                {
                    m_StatechangeListener.removeAllCbOnFailure();
                    m_Producer.m_StopThreads = true;
                }
            }
        
        }
        
        try
        {
            // The sleep pairs alternate: after saturation producers sleep 100 ms and consumers 10
            // ms so the queue drains and opens; after opening producers sleep 10 ms and consumers
            // 500 ms so it fills again; the fifth switches producers to 1000 ms and consumers to
            // 0.
            StateChangeCbImpl[] cb = new StateChangeCbImpl[5];
            cb[0] = new StateChangeCbImpl("NonBlkMode_Saturated",100,10);
            cb[1] = new StateChangeCbImpl("NonBlkMode_Open",10,500);
            cb[2] = new StateChangeCbImpl("NonBlkMode_Saturated",100,10);
            cb[3] = new StateChangeCbImpl("NonBlkMode_Open",10,500);
            cb[4] = new StateChangeCbImpl("NonBlkMode_Saturated",1000,0); //terminate
            
            for(int i=0; i<cb.length; i++)
                m_StatechangeListener.addStateChangeCallback(cb[i]);

            
            writeToConsole("enqDeqOverflow: Suspending Consumers...");        
            // Consumers are suspended before producers start, then resumed, matching the order
            // used in every test here.
            m_Consumer.suspend();
            
            writeToConsole("enqDeqOverflow: Starting Producer...");        
            m_Producer.start();
            
            writeToConsole("enqDeqOverflow: Starting Consumer...");        
            m_Consumer.resume();
          
            // With the check before ++loopcnt <= 600, the body runs 601 times with one-second
            // sleeps, about ten minutes.
            int maxloopcnt = 600;
            int loopcnt = 0;
            do
            {
                // No callbacks left means either all five state changes happened or a failure
                // removed them.
                if(m_StatechangeListener.getCbCount() <= 0)
                {
                    //Let the consumers drain without sleeping.
                    m_Consumer.m_sleep = 0;
                    
                    writeToConsole("enqDeqOverflow: Joining Producers.");
                    // Producers are flagged to stop before the join, since their count is too
                    // large to finish on its own.
                    m_Producer.m_StopThreads = true;
                    m_Producer.join();

                    writeToConsole("enqDeqOverflow:Joining Saturated event reader...");
                    // Db-side events are drained before the peek thread is stopped, so events read
                    // back from the Db still reach the queue.
                    waitUntilSaturatedEventsDrain();
                     
                    // The peek thread was given Integer.MAX_VALUE to wait for, so it is ended
                    // through its flag and an interrupt rather than by reaching a count.
                    m_WIPQPeekThread.m_Interrupted = true;
                    m_WIPQPeekThread.interrupt();
                    m_WIPQPeekThread.joinWithLimit(TEST_WAIT_TIME_SECS * 1000);
                    
                    waitUntilConsumersDrain();
                    
                    return isErrorInTest() ? getErrorString("enqDeqOverflow", null) : TEST_SUCCESS;
                }
                    
                Thread.sleep(1000);                   
            }while(++loopcnt <= maxloopcnt);
            
            // Reached when the state-change sequence did not complete within the wait loop.
            throw new Exception("enqDeqOverflow. Wait time exceeded.");
        }
        catch(Exception e)
        {
            return getErrorString("NonBlockedWIPQTest.enqDeqOverflow()", e);
        }      
    }
    
    
    /**
     * Balanced load: six producers and six consumers over a depth of 1000.
     */
    public String enqDeqSnapshotSetup_equal() throws Exception
    {
        try
        {
            m_MaxQueSize = 1000;
            setUpTest(true);
            
            int consumethreadcnt = 6;
            m_ConsumerPool = new ThreadPool("enqDeqSnapshot",consumethreadcnt,consumethreadcnt);
            m_Consumer.init(m_ConsumerPool,m_Stats,m_Buf,0);
            
            int prodthreadcnt = 6;
            // Each producer gets Integer.MAX_VALUE / 6 = 357913941, so the six together stay
            // within int range; the run is still ended by the stop flag.
            m_Producer.init(m_Stats,m_Buf,prodthreadcnt,0,Integer.MAX_VALUE/prodthreadcnt); 
    
            m_WIPQPeekThread = new Buffer.WIPQPeekThread(Integer.MAX_VALUE,m_Que,m_Consumer);
            m_WIPQPeekThread.startPeek();
            
            return TEST_SUCCESS;
        }
        catch(Exception e)
        {
            if(m_QueDesc != null)
                FCSQueFactory.getQueFactory().removeFCSResource(m_QueDesc);
                
            return Buffer.getExDetails("NonBlockedWIPQTest.enqDeqSnapshotSetup_equal()", e);
        }     
    }

    
    /**
     * One consumer against six producers over a depth of 2000, so the queue is expected to
     * saturate and push events into the Db.
     */
    public String enqDeqSnapshotSetup_moreprods() throws Exception
    {
        try
        {
            m_MaxQueSize = 2000;
            setUpTest(true);
            
            int consumethreadcnt = 1;
            m_ConsumerPool = new ThreadPool("enqDeqSnapshot",consumethreadcnt,consumethreadcnt);
            m_Consumer.init(m_ConsumerPool,m_Stats,m_Buf,0);
            
            int prodthreadcnt = 6;
            m_Producer.init(m_Stats,m_Buf,prodthreadcnt,0,Integer.MAX_VALUE/prodthreadcnt); 
    
            m_WIPQPeekThread = new Buffer.WIPQPeekThread(Integer.MAX_VALUE,m_Que,m_Consumer);
            m_WIPQPeekThread.startPeek();
            
            return TEST_SUCCESS;
        }
        catch(Exception e)
        {
            if(m_QueDesc != null)
                FCSQueFactory.getQueFactory().removeFCSResource(m_QueDesc);
                
            return Buffer.getExDetails("NonBlockedWIPQTest.enqDeqSnapshotSetup_moreprods()", e);
        }             
    }   

    
    /**
     * Six consumers against two producers over a depth of 1000; here each producer gets
     * Integer.MAX_VALUE.
     */
    public String enqDeqSnapshotSetup_morecons() throws Exception
    {
        try
        {
            m_MaxQueSize = 1000;
            setUpTest(true);
            
            int consumethreadcnt = 6;
            m_ConsumerPool = new ThreadPool("enqDeqSnapshot",consumethreadcnt,consumethreadcnt);
            m_Consumer.init(m_ConsumerPool,m_Stats,m_Buf,0);
            
            int prodthreadcnt = 2;
            m_Producer.init(m_Stats,m_Buf,prodthreadcnt,0,Integer.MAX_VALUE); 
    
            m_WIPQPeekThread = new Buffer.WIPQPeekThread(Integer.MAX_VALUE,m_Que,m_Consumer);
            m_WIPQPeekThread.startPeek();
            
            return TEST_SUCCESS;
        }
        catch(Exception e)
        {
            if(m_QueDesc != null)
                FCSQueFactory.getQueFactory().removeFCSResource(m_QueDesc);
                
            return Buffer.getExDetails("NonBlockedWIPQTest.enqDeqSnapshotSetup_morecons()", e);
        }                
    }   
    
    /**
     * Shared by the three enqDeqSnapshot setups.
     */
    public String enqDeqSnapshotTeardown() throws Exception
    {
        try
        {
            tearDownTest();
            return TEST_SUCCESS;
        }
        catch(Exception e)
        {
            return Buffer.getExDetails("NonBlockedWIPQTest.enqDeqSnapshotTeardown()", e);
        }            
    }   
  
    /**
     * For ten seconds, once a second, compares the buffer's own depth with the depth worked out
     * from Stats counters, then stops producers and drains everything.
     */
    public String enqDeqSnapshot() throws Exception
    {         
        try
        {
            
            // The comparison window is 10000 ms from the start of the test.
            long endTime = System.currentTimeMillis()+10000; //execute for 10 seconds
            CxVector errStr = new CxVector();
            long sleepTime = 1000;
            int statsArrayLength = 0;
            String returnString = TEST_SUCCESS;
            
            writeToConsole("enqDeqSnapshot: Suspending Consumers...");        
            m_Consumer.suspend();
            
            writeToConsole("enqDeqSnapshot: Starting Producers...");        
            m_Producer.start();
            
            writeToConsole("enqDeqSnapshot: Resuming Consumers...");        
            m_Consumer.resume();
            
            while(!isErrorInTest())
            {
                compare:
                {
                    // While inside the window, one comparison is made per pass and the loop
                    // continues; once past it, control falls out of the labeled block into the
                    // drain steps.
                    if(System.currentTimeMillis() < endTime)
                    {
                        // All three Stats locks are taken, always in this order, so the counters
                        // and the buffer stats are read together.
                        synchronized(m_Stats.m_EnqueLock)
                        {
                            synchronized(m_Stats.m_DequeLock)
                            {
                                synchronized(m_Stats.m_DbEventDequeLock)
                                {   
                                    //Get the values from the WIPQueBuffer.
                                    int[] statdata = m_Buf.stats();
                                    
                                    //Get the actual values we are expecting.
                                    int szFromCalcDbCnt = m_Stats.m_EnquedInToDbCnt - 
                                                          m_Stats.m_DequedFromDbCnt;	    
                                    int szFromStatsQCnt = statdata[0];
                                    // Expected queue depth is prepared − still in Db − dequeued;
                                    // e.g. 1000 prepared, 200 in the Db and 500 dequeued gives
                                    // 300, which must equal the buffer's stats[0].
                                    int szFromCalcQCnt = m_Stats.m_PrepareToEnqueCnt -
                                                         szFromCalcDbCnt -
                                                         m_Stats.m_DequeCnt;
                                    
                                    //compare
                                    String cmp = "enqDeqSnapshot: Comparing stats: [" +
                                            m_Stats.m_PrepareToEnqueCnt + "-" +
                                            szFromCalcDbCnt + "-" + 
                                            m_Stats.m_DequeCnt + " == " + 
                                            szFromStatsQCnt + "]"; 
                                    
                                    writeToConsole(cmp);     
                                    
                                    // On a mismatch producers are stopped and the failure text
                                    // kept, and break compare skips the sleep so the drain runs at
                                    // once.
                                    if(szFromStatsQCnt != szFromCalcQCnt)
                                    {
                                        m_Producer.m_StopThreads = true;
                                        returnString = "NonBlockedWIPQTest.enqDeqSnapshot(). Stats do not match: "+cmp;
                                        break compare;
                                    }
                                }
                            }
                        }
                        
                        Thread.sleep(sleepTime);
                        continue;
                    }
                }
                
                //Stop producers and drain queues.
                writeToConsole("enqDeqSnapshot: Waiting for drain by Consumer...");        
                // Consumers stop sleeping and producers are flagged to stop before the join, so
                // draining does not wait on either.
                m_Consumer.m_sleep = 0;
                m_Producer.m_StopThreads = true;
                
                m_Producer.join();
                
                writeToConsole("enqDeqSnapshot:Joining Saturated event reader...");
                waitUntilSaturatedEventsDrain();
                
                m_WIPQPeekThread.m_Interrupted = true;
                m_WIPQPeekThread.interrupt();
                m_WIPQPeekThread.joinWithLimit(TEST_WAIT_TIME_SECS * 1000);
                
                waitUntilConsumersDrain();
                
                // This is "pass" unless a mismatch was recorded during the window.
                return returnString;
            }//End while...;
            
            // Reached when an error on another thread ends the loop; producers are stopped before
            // reporting.
            m_Producer.m_StopThreads = true;
            throw new Exception(TEST_FAIL+"enqDeqSnapshot.Taking snapshot.");
        }
        catch(Exception e)
        {
            return getErrorString("NonBlockedWIPQTest.enqDeqSnapshot()", e);
        }      
    }  
    
    public String ExercisorTestSetup() throws Exception
    {
        try
        {
            // Depth 2000 is only the starting value; ExercisorTest may resize it at random.
            m_MaxQueSize = 2000;
            setUpTest(true);
            
            m_ConsumerPool = new ThreadPool("ExercisorTest",5,5);
            m_Consumer.init(m_ConsumerPool,m_Stats,m_Buf,0);
            // Consumer stats are off, so this test is judged by validateStateChange and the error
            // lists, not by counts.
            m_Consumer.m_MaintainStats = false;
            
            // Five producer threads with per-thread count Integer.MAX_VALUE / 5, ended by the stop
            // flag.
            m_Producer.init(m_Stats,m_Buf,5,0,429496729); 
    
            m_WIPQPeekThread = new Buffer.WIPQPeekThread(Integer.MAX_VALUE,m_Que,m_Consumer);
            m_WIPQPeekThread.startPeek();
            
            return TEST_SUCCESS;
        }
        catch(Exception e)
        {
            if(m_QueDesc != null)
                FCSQueFactory.getQueFactory().removeFCSResource(m_QueDesc);
                
            return Buffer.getExDetails("NonBlockedWIPQTest.ExercisorTestSetup()", e);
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
            return Buffer.getExDetails("NonBlockedWIPQTest.ExercisorTestTeardown()", e);
        }            
    }
    
    /**
     * One randomly chosen step of ExercisorTest: the action key, its value and the text logged for
     * it.
     */
    class ActionDetail
    {
        String m_action;
        Object m_value;
        String m_msg;
        
        ActionDetail(String action, Object val, String msg)
        {
            m_action = action;
            m_value = val;
            m_msg = msg;
        }
    }
    
    /**
     * Builds 30 random steps that change producer sleep, consumer sleep, queue depth or mode, or
     * print stats, applies them two seconds apart under load, then drains and validates every
     * recorded state change.
     */
    public String ExercisorTest()throws Exception
    {       
        try
        {
            // Each prefix is also the action key; the same array element is stored in
            // ActionDetail.m_action, so the later == checks match by reference.
            String[] vars ={
                "[ProdSleep, ",
                "[ConsSleep, ",
                "[QueSize, ",
                "[StatCall]",
                "[ModeChange, "};
            
            Vector actions = new Vector();
            // Seeded from the clock, so each run picks a different sequence; the logged step
            // messages are what lets a failing run be followed.
            Random rnd = new Random(System.currentTimeMillis());
            int quesizemin = 1000;
            int quesizemax = 6000;
            int stepcount = 30;
            
            for(int i=0; i<stepcount; i++)
            {
                // Picks an index from 0 to 4 into vars.
                int action = rnd.nextInt(vars.length);
                
                if(action == 0 || action == 1)
                {
                    boolean val = rnd.nextBoolean();
                    // A sleep step sets either 20 ms or 0 ms.
                    int time =  val ? 20 : 0;
                    Integer sleeptime = new Integer(time);
                    String tmp = vars[action] +sleeptime+"]";
                    ActionDetail detail = new ActionDetail(vars[action],sleeptime,tmp);
                    actions.add(detail);
                }
                else if(action == 2)
                {
                    double val = rnd.nextDouble();
                    // Depth is drawn from 1000 up to just under 6000; e.g. val = 0.5 gives 1000 +
                    // (int)(0.5 × 5000) = 3500.
                    int sz = quesizemin + (int)(val*(quesizemax-quesizemin));
                    Integer quesz = new Integer(sz);
                    String tmp = vars[action]+quesz+"]";
                    ActionDetail detail = new ActionDetail(vars[action],quesz,tmp);
                    actions.add(detail);
                }
                else if(action == 3)
                {
                    ActionDetail detail = new ActionDetail(vars[action],new Object(),vars[action]);
                    actions.add(detail);
                }
                else if(action == 4)
                {
                    // True selects "NonBlocking" and false keeps "Blocking".
                    boolean mode = rnd.nextBoolean();
                    String newMode = "Blocking";
                    if(mode)
                        newMode = "NonBlocking";
                    String tmp = vars[action]+newMode+"]";
                    ActionDetail detail = new ActionDetail(vars[action],newMode,tmp);
                    actions.add(detail);
                }
            }
            
            writeToConsole("ExercisorTest: Suspending Consumer...");        
            m_Consumer.suspend();
            
            writeToConsole("ExercisorTest: Starting Producer...");        
            m_Producer.start();
            
            writeToConsole("ExercisorTest: Starting Consumer...");        
            m_Consumer.resume();
            
            Iterator ite = actions.iterator();
            while(ite.hasNext())
            {
                ActionDetail actiondetail = (ActionDetail)ite.next();
                String action = actiondetail.m_action;
                Object value = actiondetail.m_value;
                
                if(action == vars[0])   //Producer sleep time
                {
                    writeToConsole("ExercisorTest: executing: "+actiondetail.m_msg);
                    // The current step text is left on the listener; validateStateChange prints
                    // each record's m_stepMsg alongside the state.
                    m_StatechangeListener.m_ExercisorStepMsg = actiondetail.m_msg;
                    m_Producer.m_sleep = ((Integer)value).intValue();
                }
                else if(action == vars[1])
                {
                    writeToConsole("ExercisorTest: executing: "+actiondetail.m_msg);                
                    m_StatechangeListener.m_ExercisorStepMsg = actiondetail.m_msg;
                    m_Consumer.m_sleep = ((Integer)value).intValue();
                }
                else if(action == vars[2])
                {
                    writeToConsole("ExercisorTest: executing: "+actiondetail.m_msg);
                    // A descriptor built from m_QueDesc gets only the new depth set, and
                    // m_Buf.update applies it while producers and consumers keep running.
                    FCSQueDescriptor newdesc = new FCSQueDescriptor(m_QueDesc);
                    newdesc.setMaxDepth(((Integer)value).intValue());
                    m_StatechangeListener.m_ExercisorStepMsg = actiondetail.m_msg;
                    m_Buf.update(newdesc);
                }
                else if(action == vars[3])
                {                                        
                    int[] data = null;
                    m_StatechangeListener.m_ExercisorStepMsg = actiondetail.m_msg;
                    data = m_Buf.stats();
                    
                    // The buffer stats are printed in the order 0, 2, 3, 1, 4.
                    String tmp = " [" + data[0] + ", " + data[2] + ", " + data[3] + ", " + 
                            data[1] + ", " + data[4] + "]";
                    
                    writeToConsole("ExercisorTest: executing: "+actiondetail.m_msg+ tmp);
                }
                else if(action == vars[4])
                {
                    writeToConsole("ExercisorTest: executing: "+actiondetail.m_msg);
                    // Same as the resize step, but only the mode is set on the new descriptor.
                    FCSQueDescriptor newdesc = new FCSQueDescriptor(m_QueDesc);
                    newdesc.setMode((String)value);
                    m_StatechangeListener.m_ExercisorStepMsg = actiondetail.m_msg;
                    m_Buf.update(newdesc);
                }

                 // Each step is given two seconds to take effect before the next, so 30 steps take
                 // at least one minute.
                 Thread.sleep(2000);
            }        

            //Let the consumers drain without sleeping.
            m_Consumer.m_sleep = 0;
            writeToConsole("ExercisorTest:Joining Producers. This may take a few minutes..");
            m_Producer.m_StopThreads = true;            
            // The join can be long because the producer count is effectively unbounded and only
            // the stop flag ends it.
            m_Producer.join();
                           
            writeToConsole("ExercisorTest:Joining Saturated event reader...");
            waitUntilSaturatedEventsDrain();
            
            writeToConsole("ExercisorTest:Interrupting wipq reader...");
            m_WIPQPeekThread.m_Interrupted = true;
            m_WIPQPeekThread.interrupt();
            m_WIPQPeekThread.joinWithLimit(TEST_WAIT_TIME_SECS * 1000);
        
            waitUntilConsumersDrain();
                    
            // Any invalid record throws out of this loop into the catch, so later records are not
            // checked.
            Iterator stateIte = m_StatechangeListener.m_StateChanges.iterator();
            while(stateIte.hasNext())
            {
                StateListener.StateChangeData data = (StateListener.StateChangeData) stateIte.next();
                validateStateChange(data);
            }
                    
            return isErrorInTest() ? getErrorString("ExercisorTest", null) : TEST_SUCCESS;
 
        }
        catch(Exception e)
        {
            return getErrorString("NonBlockedWIPQTest.ExercisorTest()", e);
        }    
    }

    //Sets up the saturated WIP reader test and writes 500 events to the data stores.
    public String saturatedWipRdr_OptWIP_Setup()throws Exception
    {
        // The flag must be set before the shared setup, which reads it to create the MQ queue and
        // session.
        m_OptimizedWIPTest = true;        
        String ret = saturatedWipRdrTestSetup("saturatedWipRdr_OptWIP_Setup");
        // The 500 events are written only if setup succeeded, since a failed setup has already
        // removed the queue.
        if(ret.equals(TEST_SUCCESS))
        {
            writeToConsole("saturatedWipRdr_OptWIP_Setup: Writing events to Repository.");
            writeEventsToDataStores(500);
        }
        return ret;
    }
    
    /**
     * Same as the optimized setup but without MQ, so events go only to the Db-backed stores.
     */
    public String saturatedWipRdr_nonOptWIP_Setup()throws Exception
    {
        m_OptimizedWIPTest = false;        
        String ret = saturatedWipRdrTestSetup("saturatedWipRdr_nonOptWIP_Setup");
        if(ret.equals(TEST_SUCCESS))
        {
            writeToConsole("saturatedWipRdr_nonOptWIP_Setup: Writing events to Repository.");
            writeEventsToDataStores(500);
        }
        return ret;
    }
    
    /**
     * Removes the queue, stops producers, the peek thread and the pool, closes MQ, clears table
     * data and removes the WIP key of every object the consumer took; a null pool or consumer from
     * a failed setup throws and is returned as error text.
     */
    public String saturatedWipRdr_Teardown() 
    {
         try
         {
             FCSQueFactory.getQueFactory().removeFCSResource(m_QueDesc);
             interruptProducers();
             m_ConsumerPool.stop(0);
             
             if(m_MQUtil != null)
             {
                 writeToConsole("saturatedWipRdr_Teardown:Clearing queues ...");
                 m_MQUtil.closeQueueAndSession();
             }
            
             writeToConsole("saturatedWipRdr_Teardown:Clearing tables ...");
             if(m_DbUtil != null)
                 m_DbUtil.deleteTableData();
                 
             writeToConsole("saturatedWipRdr_Teardown:Clearing WIPKey references...");
             // Consumed WIP keys are removed from the coordinator so they do not carry into the
             // next run.
             for(int i=0; i<m_Consumer.m_ConsumedWIPObjects.size(); i++)
             {
                 WIPObject o = (WIPObject)m_Consumer.m_ConsumedWIPObjects.get(i);
                 CxContext.getWIPKeyCoordinator().removeWipKey(o.getWIPKey());
             }
             
             return TEST_SUCCESS;
         }
         catch(Exception e)
         {
             return Buffer.getExDetails("NonBlockedWIPQTest.saturatedWipRdr_Teardown()", e);
         }          
    }
    
    /**
     * Loads the 500 stored events, runs producers into the saturated queue, peeks 1000 objects,
     * checks their order, then checks Db read counts and that producer keys no longer appear as
     * being recovered.
     */
    public String saturatedWipRdr() throws Exception
    {    
        //Create a DummyBOM
        DummyBOM bom = null;
        
        try
        {
            writeToConsole("saturatedWipRdr: Suspending Consumers...");      
            // Producer keys start after the 500 preloaded events, so the two sets do not overlap.
            m_Producer.m_StartingWIPIndex = 500;  
            
            m_Consumer.suspend();
            
            try
            {
                bom = new DummyBOM(new ReposConnector(m_QueueName));
            }
            catch (Throwable t) //Cover all bases
            {
            }
            
            // The dummy manager is registered under the buffer's connector name; finally removes
            // it whenever bom is non-null.
            EngineGlobals.getEngine().putInterchangeObject(bom,m_Buf.getConnectorName(),"Connector");

            // In optimized mode the dummy manager gets the MQ session, so it reports that a
            // session handle is needed; otherwise it reports none.
            bom.m_MQSession = (m_MQUtil != null) ? m_MQUtil.m_MQSession : null;
            
            // Accepts only the saturated state and records anything else as an error, without
            // stopping the run.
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
                            validateStateChange(stdata);
                        else
                            m_Errors.add("StateChangeCbImpl.callback: Invalid State Change."+m_QueueName);
                    }    
                    catch(Exception ex)
                    {
                        m_Errors.add(Buffer.getExDetails("StateChangeCbImpl.callback", ex));
                    } 
                
            }
        
            }
            
            m_StatechangeListener.addStateChangeCallback(new StateChangeCbImpl("NonBlkMode_Saturated"));
             
            
            writeToConsole("saturatedWipRdr: Loading WIPQueue.");        
            // The queue is loaded before producers start; the order check below needs the first
            // 500 peeked objects to be the ones written by writeEventsToDataStores.
            m_Que.loadWIPQueue();
            
            writeToConsole("saturatedWipRdr: Starting producer.");        
            m_Producer.start();

            writeToConsole("saturatedWipRdr: Starting Consumers.");        
            m_Consumer.resume();                    

            writeToConsole("saturatedWipRdr:peeking into wipqueue.");        
            // Blocks until 1000 objects have been peeked and consumed, or throws after 600 empty
            // polls.
            Vector v = peekandCheckSatData();
           
            writeToConsole("saturatedWipRdr:Checking wipqueue.."+m_QueueName);
            
            // Object i must carry WIP index i + 1, so the preloaded events come out as 1 to 500 in
            // order.
            for(int i=0; i<500; i++)
            {
                WIPObject o = (WIPObject) v.get(i);
                if(o.getWIPKey().getIndex() != i+1)
                   m_Errors.add("saturatedWipRdr. Invalid WIP order at ("+o.getWIPKey().getIndex()+":"+(i+1)+")."+m_QueueName);
            }
            // Peeked objects are released before waiting on the consumers.
            v.removeAllElements();            
            
            waitUntilConsumersDrain();
            
            // The expected Db read count is m_EnquedInToDbCnt plus a fixed 300; e.g. 50 enqueued
            // gives 350.
            int saturatedEventCnt = 300 + m_Stats.m_EnquedInToDbCnt;
            if(m_Stats.m_DequedFromDbCnt != saturatedEventCnt)
                m_Errors.add("saturatedWipRdr. Invalid Db Event read count: ["+saturatedEventCnt+","+m_Stats.m_DequedFromDbCnt+"]");
            
            for(int i=501; i<=1000; i++) //These keys should have been removed from the WIP Table.
            {
                // Looks each producer key up for this connector; any that are still reported are
                // errors.
                boolean keyinTable = CxContext.getWIPKeyCoordinator().isBeingRecoveredByCollab(m_Buf.getConnectorName(),i);
                if(keyinTable)
                    m_Errors.add("saturatedWipRdr. Key in WIP Table: "+i);
            }
            
            return isErrorInTest() ? getErrorString("saturatedWipRdr:"+m_QueueName, null) : TEST_SUCCESS;
        }
        catch(Exception e)
        {
            return getErrorString("NonBlockedWIPQTest.saturatedWipRdr(): "+m_QueueName, e);
        }           
        finally
        {
            //Remove the DummyBOM instance.
            if(bom != null)
                EngineGlobals.getEngine().removeInterchangeObject(m_Buf.getConnectorName(),"Connector");
        }
    }  
    
    //For the below MultiQue tests.
    //QueSize = 200; 
    
    public String saturatedWipRdr_MultiQue_OptWIP_Setup()
    {
        // Only records the mode; each child queue is set up inside saturatedWipRdr_MultiQue.
        m_OptimizedWIPTest = true;
        return TEST_SUCCESS;
    }
    
    public String saturatedWipRdr_MultiQue_nonOptWIP_Setup()
    {
        m_OptimizedWIPTest = false;
        return TEST_SUCCESS;
    }
    
    /**
     * Tears down each child queue when the multi-queue test got far enough to create them.
     */
    public String saturatedWipRdr_MultiQue_Teardown()
    {
        try
        {
            if(m_MultiQueTest != null)
            {    
                for(int i=0; i<m_MultiQueTest.length; i++)
                    m_MultiQueTest[i].saturatedWipRdr_Teardown();
        
                return TEST_SUCCESS;
            }  
          
            return TEST_SUCCESS;
        }
        catch(Exception e)
        {
             return Buffer.getExDetails("NonBlockedWIPQTest.saturatedWipRdr_MultiQue_Teardown()", e);
        }          
    }
             
    //Create multiple Ques and see what happens.
    public String saturatedWipRdr_MultiQue() throws Exception
    {
        try
        {
            writeToConsole("saturatedWipRdr_MultipleQueues: Creating multiple Queues and initialing each Que.");
            // Three child instances named e.g. "TestFlowControlWIPQ_MultiQue_2", each with its own
            // queue, buffer, stores and, in optimized mode, its own MQ queue.
            m_MultiQueTest = new NonBlockedWIPQTest[3];    
            for(int i=0; i<m_MultiQueTest.length; i++)
            {
                m_MultiQueTest[i] = new NonBlockedWIPQTest();
                m_MultiQueTest[i].m_QueueName += "_MultiQue_"+(i+1);
            }
        
            int currMaxConns = -1;
            
            try
            {
                for(int i=0; i<m_MultiQueTest.length; i++)
                {
                    // The child's own setup method sets its optimized flag, so this parent flag is
                    // passed on through the choice of method.
                    if(m_OptimizedWIPTest)
                         m_MultiQueTest[i].saturatedWipRdr_OptWIP_Setup();
                    else    
                         m_MultiQueTest[i].saturatedWipRdr_nonOptWIP_Setup();
                }
        
                // The current maximum is saved before it is raised to 64 for three queues running
                // at once; -1 marks that it was never read, so finally only restores a real value.
                currMaxConns = EngineGlobals.getEngine().getConnectionCache().getMaxConnections();
                writeToConsole("saturatedWipRdr_MultipleQueues: Starting test for each Que.");
                
                EngineGlobals.getEngine().getConnectionCache().setMaxConnections(64);            
    
                // Each runner gets this instance and one child, and all three are joined before
                // this instance's error lists are checked.
                TestRunner.NonBlockedWIPQ[] testRunners = new TestRunner.NonBlockedWIPQ[m_MultiQueTest.length];    
                for(int i=0; i<m_MultiQueTest.length; i++)
                {
                    testRunners[i] = new TestRunner.NonBlockedWIPQ(this, m_MultiQueTest[i]);
                    testRunners[i].start();
                }
                
                writeToConsole("saturatedWipRdr_MultipleQueues: Waiting for each Test to finish.");
                
                for(int i=0; i<testRunners.length; i++)
                    testRunners[i].join();
                
                return isErrorInTest() ? getErrorString("saturatedWipRdr_MultipleQueues", null) : TEST_SUCCESS;
            }
            finally
            {
               if(currMaxConns != -1)
                   EngineGlobals.getEngine().getConnectionCache().setMaxConnections(currMaxConns);
            }
        }
        catch(Exception e)
        {
            return getErrorString("NonBlockedWIPQTest.saturatedWipRdr_MultipleQueues()", e);
        }            
    }   
    
    /**
     * Writes eventcnt dummy events into the event repository under WIP transactions, with indices
     * 1 to eventcnt.
     */
    private void writeEventsToDataStores(int eventcnt) throws Exception
    {
        try
        {
            WIPTran wt = new WIPTran();
            for(int i=0; i<eventcnt; i++)
            {
                // At i = 0, 200 and 400 the current transaction is committed and a new one begun,
                // so 500 events go in groups of 200, 200 and 100, the last committed after the
                // loop.
                if(i%200 == 0)
                {
                    wt.commitWIPTran();
                    wt = new WIPTran();
                    wt.beginWIPTran();
                }

                // Index i + 1 makes keys run from 1, which saturatedWipRdr relies on in its order
                // check.
                BusObjMsgObject wipo = (BusObjMsgObject)m_Buf.createDummyEvent("GenEmployee", i+1, 
                    (m_MQUtil != null ? m_MQUtil.m_MQSession : null));
                
                m_EventRepository.persistEvent(wt, wipo);
            }
        
            if(wt != null)
                wt.commitWIPTran();
        }
        catch(Exception ex)
        {
            // The queue is removed and the error rethrown with details, so the setup caller sees
            // the failure.
            if(m_QueDesc != null)
                FCSQueFactory.getQueFactory().removeFCSResource(m_QueDesc);
                
            throw new Exception(Buffer.getExDetails("NonBlockedWIPQTest.writeEventsToDataStores", ex));
        }
    }
  
    /**
     * Peeks 1000 objects from the queue, hands each straight to the consumer, and returns them in
     * peek order.
     */
    private Vector peekandCheckSatData() throws Exception
    {   
        Vector v = new Vector();
        writeToConsole("peekandCheckSatData:peeking into wipqueue..");
        
        int maxloopcnt = 600;
        int loopcnt = 0;
        WIPObject wipo = null;
        
        while(v.size() < 1000)
        {
            // An empty peek sleeps one second; loopcnt is never reset, so 600 empty polls in total
            // are allowed and the 601st throws.
            if((wipo = m_Que.peek(false)) == null)
            {
                Thread.sleep(1000);
                if(++loopcnt <= maxloopcnt)
                    continue;
                    
                throw new Exception("peekandCheckSatData: "+m_QueueName+". Peek time exceeded.");
            }

            v.add(wipo); 
            m_Consumer.consume(wipo);
                    
            // Logs progress every 100 objects.
            if((v.size()%100) == 0)
                writeToConsole("peekandCheckSatData. Peeked "+v.size()+" WIP objects.");       
         }        
                
        return v;        
    }
    
    private String saturatedWipRdrTestSetup(String testname) throws Exception
    {       
         try
         {   
             // Depth 200 is below the 500 preloaded events, so the queue starts out saturated.
             m_MaxQueSize = 200;
             // The queue is not initialized here; saturatedWipRdr calls loadWIPQueue instead.
             setUpTest(false);
             
             int consumethreadcnt = 3;
             m_ConsumerPool = new ThreadPool(testname,consumethreadcnt,consumethreadcnt);
             int consumesleeptime = 0;
             m_Consumer.init(m_ConsumerPool,m_Stats,m_Buf,consumesleeptime); 
             m_Consumer.m_MaintainStats = false;
             
             if(m_OptimizedWIPTest)
             {    
                 m_MQUtil = new MQUtility("JTS_FCS_"+m_QueueName);
                 m_MQUtil.createQueueAndSession();                 
             }
             else
                 m_MQUtil = null;
            
             // Both DbUtility flags follow the optimized mode.
             m_DbUtil = new DbUtility(m_OptimizedWIPTest, m_OptimizedWIPTest);             
             
            int prodthreadcnt = 2;
            int prodsleeptime = 0;        
            // Two producer threads with 250 as the last argument; 2 × 250 = 500 matches keys 501
            // to 1000 checked later in saturatedWipRdr.
            m_Producer.init(m_Stats,m_Buf,prodthreadcnt,prodsleeptime,250); 
            m_Producer.m_MaintainStats = true;
            
            // Replaces the repository from setUpTest with one built on the MQ and Db utilities and
            // a separate WIPQueue named after the buffer, and gives the producer the same
            // repository and session.
            WIPQueue tempq = new WIPQueue(m_Buf.getName());
            m_EventRepository = new EventRepository(m_MQUtil,m_DbUtil,tempq);
            m_Producer.m_EventRepository = m_EventRepository;
            m_Producer.m_MQSession = m_MQUtil == null ? null : m_MQUtil.m_MQSession;
             
             // The buffer reader is switched from the plain repository to a WIPEventReader over
             // m_Que.
             WIPEventReader rdr = new WIPEventReader();
             rdr.setWIPQueue(m_Que);
             m_BufReader.setParams(rdr,m_Buf,m_Stats);
    
            return TEST_SUCCESS;
         }
         catch(Exception e)
         {
             if(m_QueDesc != null)
                 FCSQueFactory.getQueFactory().removeFCSResource(m_QueDesc);
                 
             return Buffer.getExDetails("NonBlockedWIPQTest."+testname, e);
         }
    }
    
    /**
     * Configures the descriptor fully before createFCSResource, since the factory builds the queue
     * from it, then wraps the queue in a buffer and wires consumer, producer, repository and
     * reader around it.
     */
    private void setUpTest(boolean initQue)throws Exception
    {

        m_QueDesc = new FCSQueDescriptor(m_QueueName);
        m_QueDesc.setQueClass("WIPQueue");
        m_QueDesc.setCreateArgs(new Object[]{m_QueueName});
       
        m_QueDesc.setMaxDepth(m_MaxQueSize);
        m_QueDesc.setMode("NonBlocking");
        // The wake-up threshold comes from configuration and must be a Double, or this cast
        // throws.
        double thresh = ((Double) (FCSConstants.COLLAB_WAKEUP_THRESHOLD).readCFGVal()).doubleValue();
        m_QueDesc.setThresh(thresh);
        m_BufReader = new BufferReader();
        m_QueDesc.setEventRdr(m_BufReader);
        m_StatechangeListener = new StateListener();
        m_QueDesc.setStateListener(m_StatechangeListener);
        m_Que = (WIPQueue) FCSQueFactory.getQueFactory().createFCSResource(m_QueDesc);
        // The connector name is the queue name plus "_Conn", the same name used for registering
        // the dummy manager and looking up WIP keys.
        m_Buf = new Buffer.WIPQBuffer(m_Que,m_Que.getName()+"_Conn");
        m_Stats = new Stats();
        
        m_Consumer = new EventConsumer();
        m_Buf.setConsumer(m_Consumer);
                
        m_Producer = new EventProducer();
        m_EventRepository = new EventRepository();
        m_Producer.m_EventRepository=m_EventRepository;
        
        // The reader is pointed at the repository created just above, so it always has a source
        // even before saturatedWipRdrTestSetup replaces it.
        m_BufReader.setParams(m_EventRepository,m_Buf,m_Stats);
                
        // With initQue, the queue goes through an empty begin/end initialization so it can take
        // events at once.
        if(initQue)
        {
            m_Que.beginQueInit();
            m_Que.endQueInit(new CxVector());
        }
    }
    
    /**
     * The queue is removed first, then producers and the peek thread are stopped, then the
     * consumer pool with argument 0.
     */
    private void tearDownTest()throws Exception
    {
           FCSQueFactory.getQueFactory().removeFCSResource(m_QueDesc);
           interruptProducers();
           m_ConsumerPool.stop(0);
    }
    
     private boolean isErrorInTest()
     {
         // && binds tighter than ||, so each null check guards only its own error list.
         if(m_Producer != null && m_Producer.m_Errors.size() > 0 ||
            m_Consumer != null && m_Consumer.m_Errors.size() > 0 ||
            m_Errors.size() > 0)
                return true;
                
         return false;
     }
    
    /**
     * Appends every collected error, without separators, after the details of the exception; e may
     * be null when only the error lists are to be reported.
     */
    private String getErrorString(String testname, Exception e)
    {    
        String details =  Buffer.getExDetails(testname,e);
        StringBuffer buf = new StringBuffer();
        
        if(isErrorInTest())
        {
            for(int i=0;i<m_Errors.size();i++)
                buf.append(m_Errors.get(i));
           
            if(m_Producer != null)
                for(int i=0;i<m_Producer.m_Errors.size();i++)
                    buf.append(m_Producer.m_Errors.get(i));
            
            if(m_Consumer != null)
                for(int i=0;i<m_Consumer.m_Errors.size();i++)
                    buf.append(m_Consumer.m_Errors.get(i));
        }
        
        details += buf.toString();
        return details;
    }
    
    /**
     * Waits for the consumer pool, not the queue: it returns as soon as no callbacks are pending,
     * even if the logged depth is non-zero.
     */
    private void waitUntilConsumersDrain() throws Exception
    {
        //So that we don't wait forever.       
        int maxloopcnt = 600;
        int loopcnt = 0;
        
        writeToConsole("waitUntilConsumersDrain: Waiting for callbacks to drain...");
        do
        {
            writeToConsole("waitUntilConsumersDrain: ["+
                 m_ConsumerPool.getPendingCallbackCount()+","+ 
                 m_ConsumerPool.getCurrentQueued()+","+ 
                 m_ConsumerPool.getCompletedCallbackCount()+","+ 
                 m_ConsumerPool.getCallbackCount()+","+ 
                 ((int[])m_Que.stats())[0]+"]");
                 
            // Errors are only logged here; they do not end the wait.
            if(isErrorInTest())
                writeToConsole(getErrorString("",null));
                        
            // Each pending check sleeps one second; the check runs at most 601 times before
            // throwing.
            if(m_ConsumerPool.getPendingCallbackCount() > 0)
            {
                Thread.sleep(1000);
                continue;
            }
        
            return;
            
        }while(++loopcnt <= maxloopcnt);
        
        throw new Exception("waitUntilConsumersDrain. Wait time exceeded.");
    }
    
    /**
     * Polls once a second until the Db enqueue and dequeue counters are exactly equal, throwing
     * after 601 checks.
     */
    private void waitUntilSaturatedEventsDrain() throws Exception
    {
        //So that we don't wait forever.       
        int maxloopcnt = 600;
        int loopcnt = 0;
        
        writeToConsole("waitUntilSaturatedEventsDrain: Waiting for Db events to drain...");
        do
        {
            writeToConsole("waitUntilSaturatedEventsDrain: ["+
                 m_Stats.m_EnquedInToDbCnt +","+
                 m_Stats.m_DequedFromDbCnt+"]");
                 
            if(m_Stats.m_EnquedInToDbCnt-m_Stats.m_DequedFromDbCnt == 0)
                return;
            
            Thread.sleep(1000);
        }while(++loopcnt <= maxloopcnt);
        
        throw new Exception("waitUntilSaturatedEventsDrain. "+m_QueueName+" Wait time exceeded.");
    }
    
    /**
     * Sets the producers' stop flag before interrupting them, then interrupts the peek thread if
     * one was created.
     */
    private void interruptProducers() throws Exception
    {
        writeToConsole("interruptProducers. Interrupting Producers...");
        m_Producer.m_StopThreads = true;
        m_Producer.interrupt();
                   
        writeToConsole("interruptProducers. Interrupting Peek thread...");
        if(m_WIPQPeekThread != null)
            m_WIPQPeekThread.interrupt();

    }    
    
    /**
     * Reads the recorded stats as depth [0], max [1], persisted Db events [2] and blocked status
     * [4], and throws when a transition does not fit them; states not listed here pass without
     * checks.
     */
    private void validateStateChange(StateListener.StateChangeData stdata) throws Exception
    {                
        int[] data = stdata.m_stats;
        writeToConsole("validateStateChange: State: "+stdata.m_stepMsg+", "+stdata.m_newSt+":["+data[2]+","+data[0]+","+data[1]+"]");
        
        // State names are compared with ==, which matches by reference, so these branches are
        // taken only for the same String instances as these literals.
        if(stdata.m_newSt == "NonBlkMode_Saturated")
        {
            if(stdata.m_oldSt == "NonBlkMode_Open")
            {
                // Moving from open to saturated requires the queue to be at or above its max.
                if(data[0] < data[1])
                {                
                   throw new Exception("validateStateChange: "+m_QueueName+" queue depth < Max. ["+data[0]+","+data[1]+"]");   
                }
            }
            else if(stdata.m_oldSt == "BlkMode_Close")
            {
                // From blocked-closed, saturation is accepted if the queue is full or events are
                // already in the Db.
                if(data[0] < data[1] && data[2] == 0) 
                {               
                     throw new Exception("validateStateChange: "+m_QueueName+" queue depth < Max and no Persisted Events. ["+data[0]+","+data[1]+","+data[2]+"]");   
                }
            }
            else
            {
                // Saturation may follow only open or blocked-closed.
                throw new Exception("validateStateChange:"+m_QueueName+" Invalid State Change:["+stdata.m_newSt+","+stdata.m_oldSt+"]");
            }
        }
        else if(stdata.m_newSt == "NonBlkMode_Open")
        {
            // Reopening requires depth at most the max and nothing left in the Db.
            if(data[0] > data[1])
               throw new Exception("validateStateChange: "+m_QueueName+" queue depth > Max. ["+data[0]+","+data[1]+"]");   
            
            if(data[2] != 0)
               throw new Exception("validateStateChange: "+m_QueueName+" Events in Db. ["+data[2]+"]"); 
        }
        else if(stdata.m_newSt == "BlkMode_Close")
        {
            if(stdata.m_oldSt == "NonBlkMode_Saturated")
            {
                if(data[0] < data[1] && data[2] == 0) 
                   throw new Exception("validateStateChange: "+m_QueueName+" queue depth < Max and no Persisted Events. ["+data[0]+","+data[1]+","+data[2]+"]");   
            }
            else
            {
                if(data[0] < data[1])
                   throw new Exception("validateStateChange: "+m_QueueName+" queue depth < Max. ["+data[0]+","+data[1]+"]");   
            }
            
            // Any close in blocking mode must leave status [4] at 1.
            if(data[4] != 1)
               throw new Exception("validateStateChange: "+m_QueueName+" queue status Not Blocked.");
        }
        else if(stdata.m_newSt == "BlkMode_Open")
        {
            // Same rule as non-blocking open: not over the max and no Db events.
            if(data[0] > data[1])
               throw new Exception("validateStateChange:queue depth > Max. ["+data[0]+","+data[1]+"]");  
                         
            if(data[2] != 0)
               throw new Exception("validateStateChange: "+m_QueueName+" Events in Db. ["+data[2]+"]"); 
        } 
    }  
    
    private void writeToConsole(String s)
    {
        // Each line carries a timestamp and the queue name, so output from the three multi-queue
        // children can be told apart.
        System.out.println("["+m_TimeFormatter.format(new Date())+"]:"+m_QueueName+":"+s); 
    }
    
    /**
     * Manager registered by saturatedWipRdr for the test connector; it reports a delivery session
     * only when an MQ session was set.
     */
    class DummyBOM extends BusObjManager
    {
        CxMQSession m_MQSession;
        
        DummyBOM(ReposConnector aRCImpl)
        {   
            super(aRCImpl);
        }
        
        public boolean doesDeliveryTransportNeedSessionHdl()
        {    
            // Needs a session handle exactly when m_MQSession is non-null, which happens only in
            // optimized mode.
            return m_MQSession != null ? true : false;    
        }
           
        public DataCommSession getSessionHdl()
        {    
            return m_MQSession;
        }
    }
}
