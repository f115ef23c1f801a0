/*
 * Drives end-to-end checks of a message-queue session in which a producer thread enqueues numbered
 * dummy events and listener threads deliver them to a callback that records each one. Each
 * scenario is a trio of public calls run in order: a setup method, the test method and a teardown
 * method, and each returns "pass" or a detail string. The setups build the shared state on this
 * instance: a buffer, a producer, a receiver callback, one or two MQUtility sessions and a
 * DummyBOM registered as the queue's connector. DummyBOM hands out the session and reports
 * m_ListenerThreadCount as the listener concurrency, so tests set that field before starting or
 * resuming listeners. The tests poll the callback's list, then check the count and that event ids
 * arrive in ascending order.
 */
package Zenlalor.FlowControl;

import Connector.BusObjManager;

import PrineVel.CxVector;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.ConnectorPropertyNotFound;
import PrineVel.Messaging.BusObjMsgObject;
import PrineVel.Messaging.DataCommSession;
import PrineVel.Messaging.ReceiverCallback;
import PrineVel.Messaging.UntypedMsgObject;
import PrineVel.WIPServices.WIPEventReader;
import PrineVel.WIPServices.WIPObject;
import PrineVel.WIPServices.WIPQueue;
import PrineVel.WIPServices.WIPTran;

import FlowControl.FCSQueDescriptor;
import FlowControl.FCSQueFactory;

import Server.RepositoryServices.ReposConnector;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

/**
 * Every public step catches its exceptions and returns them as text, so a caller learns the
 * outcome only by comparing the returned string with TEST_SUCCESS.
 */
public class MultiThreadMQTest
{
    /**
     * Returned by every public step that completes with no recorded errors; any other return value
     * is a failure description.
     */
    private static final String TEST_SUCCESS            = "pass";
    private static final String TEST_FAIL               = "fail";

    // Data members.
    private FCSQueDescriptor    m_QueDesc;
    /**
     * Assigned only in flowControlSetup and read only by flowControl to print how many state
     * changes it saw.
     */
    private StateListener       m_StatechangeListener;
    /**
     * Recreated by each setup, because a Thread object can be started only once and every test
     * method calls start() on it.
     */
    private EventProducer       m_Producer;

    /**
     * Handed to the producer; several setups replace the one setUpMQTest built with a fresh
     * repository on the same MQUtility.
     */
    private EventRepository     m_EventRepository;
    private DummyBOM            m_DummyBOM;
    /**
     * Its m_EventsReadFromMQ list is what every test polls and checks for count and order.
     */
    private DummyReceiverCallback m_ReceiverCb;

    private Buffer              m_Buf;
    /**
     * Owns the session that the producer writes to and whose listener thread delivers to
     * m_ReceiverCb; DummyBOM.getSessionHdl returns this session first.
     */
    private MQUtility           m_MQUtil;
    /**
     * Used only by the failed-events scenario, for the session through which the ten failed events
     * are written and persisted.
     */
    private MQUtility           m_MQUtilForFailedEvents;
    private DbUtility           m_DbUtil;

    /**
     * Mismatch and exception messages from the test thread and from the callback; any entry makes
     * isErrorInTest true and ends up in getErrorString.
     */
    private CxVector            m_Errors                    = new CxVector();
    private String              m_QueueName                 = "TestMultiThreadedMQ";
    /**
     * Read on demand by DummyBOM.getProperty("ListenerConcurrency"), so a value assigned before
     * the listener starts, or while messaging is suspended, is the one reported from then on.
     */
    private int                 m_ListenerThreadCount       = 1;

    /**
     * Produces timestamps such as 3:7:9:45, with fields not zero-padded and the hour on a 12-hour
     * clock.
     */
    private DateFormat          m_TimeFormatter             = new SimpleDateFormat("h:m:s:S");
    /**
     * Counts one-second polls, so eventOrder and failedEvents wait roughly 300 seconds before
     * giving up.
     */
    private static final int    TEST_WAIT_TIME_SECS         = 300;


    /**
     * The producer is null-checked because this can run before any setup has created one.
     */
    private boolean isErrorInTest()
    {
        if ((m_Producer != null && m_Producer.m_Errors.size() > 0) ||
            (m_Errors.size() > 0))
        {
            return true;
        }
        return false;
    }

    /**
     * Starts from the exception details, which is null when called only to report mismatches, then
     * appends this test's messages followed by the producer's.
     */
    private String getErrorString(String testname, Exception e)
    {
        String details = Buffer.getExDetails(testname, e);
        StringBuffer buf = new StringBuffer();
        if (isErrorInTest())
        {
            for (int i = 0; i < m_Errors.size(); i++)
            {
                buf.append(m_Errors.get(i));
            }
            if (m_Producer != null)
            {
                for (int i = 0; i < m_Producer.m_Errors.size(); i++)
                {
                    buf.append(m_Producer.m_Errors.get(i));
                }
            }
        }
        details = details + buf.toString();
        return details;
    }

    /**
    **  Purpose:  Interrupt the producer threads.
    **
    **  Usage:    Called from tearDownMQTest() and failedEventsTearDown().
    **
    **  @throws Exception
    */
    private void interruptProducers() throws Exception
    {
        // Called from both teardowns; it assumes a setup has created m_Producer.
        writeToConsole("interruptProducers. " + m_QueueName + " Interrupting Producers...");
        // The stop flag is set before the interrupt, so a producer woken early from a sleep or
        // wait also has the stop request set.
        m_Producer.m_StopThreads = true;
        m_Producer.interrupt();
    }

    private void writeToConsole(String s)
    {
        // Each line is prefixed with the formatted current time, e.g. "[3:7:9:45]
        // eventOrder:Starting producer...".
        System.out.println("[" + m_TimeFormatter.format(new Date()) + "] " + s);
    }

    /**
     * Common setup for eventOrder, threadCountVariation, enqueRateVariation and flowControl;
     * callers still have to call m_Producer.init with their own counts afterwards.
     */
    private void setUpMQTest() throws Exception
    {
        m_Buf                 = new Buffer.DummyBuffer(m_QueueName);
        m_Producer            = new EventProducer();
        m_ReceiverCb          = new DummyReceiverCallback();
        m_Producer.m_MaintainStats = false;


        // Create the queue and session, then register the dummy connector.
        m_MQUtil              = new MQUtility(m_QueueName);
        // Binds the session to m_ReceiverCb, so the callback has to exist before this call.
        m_MQUtil.createQueueAndSession(m_ReceiverCb);
        try
        {
            // If construction throws, the error is dropped and m_DummyBOM keeps its earlier value,
            // which is null on a first setup; teardown then skips the unregister step.
            m_DummyBOM = new DummyBOM(this, new ReposConnector(m_QueueName));
        }
        catch(Throwable t) {}
        // Registers the dummy connector under the queue name with the kind "Connector"; both
        // teardowns remove it under m_Buf.getName() with the same kind.
        EngineGlobals.getEngine().putInterchangeObject(m_DummyBOM, m_QueueName, "Connector");

        m_EventRepository            = new EventRepository(m_MQUtil, null, null);
        // Gives the producer the same session the listener will read from, so everything it
        // enqueues is what the callback later receives.
        m_Producer.m_MQSession       = m_MQUtil == null ? null : m_MQUtil.m_MQSession;
        m_Producer.m_EventRepository = m_EventRepository;
    }


    // Called after executing each test.
    public String tearDownMQTest() throws Exception
    {
        // Shared teardown: it unregisters the connector, stops the producer, closes the queue and
        // session and clears the database tables, then reports failures as a string.
        try
        {
            if (m_DummyBOM != null)
            {
                EngineGlobals.getEngine().removeInterchangeObject(m_Buf.getName(), "Connector");
            }
            // The producer is stopped before the queue and session are closed below, so it is
            // asked to stop before the session it writes to goes away.
            interruptProducers();
            if (m_MQUtil != null)
            {
                writeToConsole("MultiThreadMQTest.tearDownMQTest:Clearing queues ...");
                m_MQUtil.closeQueueAndSession();
            }

            // Deleting the table data leaves the next scenario without events persisted by this
            // one.
            DbUtility dbUtil = new DbUtility(false, false);
            dbUtil.deleteTableData();

            return TEST_SUCCESS;
        }
        catch(Exception e)
        {
            // Exceptions become a detail string instead of propagating, matching how every public
            // step reports failure.
            return Buffer.getExDetails("MultiThreadMQTest.tearDownMQTest()", e);
        }
    }

    // This method will be called before executing the test.
    // Sets up the environment for the test.
    public String eventOrderSetup() throws Exception
    {
        // A setup failure comes back as a detail string; the caller has to check for TEST_SUCCESS
        // before running eventOrder.
        try
        {
            setUpMQTest();

            // 500 events from one producer thread with no pause; eventOrder expects exactly ids 1
            // to 500.
            int numenqueues   = 500;
            int prodthreadcnt = 1;
            int prodsleeptime = 0;
            // Arguments are, in order: null, the buffer, the producer thread count, the producer
            // sleep time and the number of events to enqueue.
            m_Producer.init(null, m_Buf, prodthreadcnt, prodsleeptime, numenqueues);
            return TEST_SUCCESS;
        }
        catch (Exception e)
        {
            return Buffer.getExDetails("MultiThreadMQTest.eventOrderSetup()", e);
        }
    }

    // Run the producer to completion, then start the listener.
    // Wait up to the time limit and verify the count and order of received events.
    public String eventOrder() throws Exception
    {
        try
        {
            writeToConsole("eventOrder:Starting producer...");
            // The producer is run to completion and joined before any listener starts, so all 500
            // events are already queued when consumption begins.
            m_Producer.start();

            writeToConsole("eventOrder:Joining producer...");
            m_Producer.join();

            writeToConsole("eventOrder:Starting Listener...");
            // Three listener threads; the value is set before start() so that ListenerConcurrency
            // reports 3.
            m_ListenerThreadCount = 3;
            m_MQUtil.m_MQSession.getListenerThread().start();


            int maxloopcnt = TEST_WAIT_TIME_SECS;
            int loopcnt    = 0;
            do
            {
                // Once at least 500 events have arrived the test ends on this pass; a count above
                // 500 is recorded as an error.
                if (m_ReceiverCb.m_EventsReadFromMQ.size() >= 500)
                {
                    if (m_ReceiverCb.m_EventsReadFromMQ.size() != 500)
                    {
                        m_Errors.add("eventOrder. Invalid count: " + m_ReceiverCb.m_EventsReadFromMQ.size());
                    }

                    // Check that the order is maintained.
                    int oid = 1;
                    // Walks the received events in delivery order, which the listener threads must
                    // have preserved.
                    Iterator ite = m_ReceiverCb.m_EventsReadFromMQ.iterator();
                    while(ite.hasNext())
                    {
                        BusObjMsgObject item = (BusObjMsgObject)ite.next();
                        // Event ids end in "_" followed by a number, e.g. "..._37" yields "37";
                        // with no underscore lastIndexOf gives -1 and the whole id is parsed, and
                        // a non-numeric id throws, ending in the catch below.
                        String soid = item.getBusinessObject().getObjectEventId();
                        String id = soid.substring(soid.lastIndexOf("_") + 1);

                        // oid is post-incremented, so the first item must carry 1, the second 2,
                        // and so on.
                        if (oid++ != Integer.parseInt(id))
                        {
                            m_Errors.add("eventOrder. Invalid order: [" + oid + "," + id + "]");
                        }
                    }

                    // Returns from inside the polling loop as soon as the check has run, whether
                    // or not mismatches were found.
                    return (isErrorInTest() ? getErrorString("eventOrder", null)
                                            : TEST_SUCCESS);
                }
                // The do-while runs the body with loopcnt 0 through 300, i.e. up to 301 checks
                // about one second apart.
                Thread.sleep(1000);

            } while (++loopcnt <= maxloopcnt);

            // If we have reached here, we have not succeeded in this test.
            throw new Exception("eventOrder. Wait time exceeded.");
        }
        catch (Exception e)
        {
            // The timeout exception also arrives here and is combined with any messages already
            // collected.
            return getErrorString("MultiThreadMQTest.eventOrder()", e);
        }
    }

    // Suspends and resumes messaging on the listener.
    // Startup Setup
    public String threadCountVariationSetup() throws Exception
    {
        // Same pattern as eventOrderSetup but with 4000 events.
        try
        {
            setUpMQTest();

            int numenqueues   = 4000;
            int prodthreadcnt = 1;
            int prodsleeptime = 0;
            m_Producer.init(null, m_Buf, prodthreadcnt, prodsleeptime, numenqueues);
            m_Producer.m_MaintainStats = false;

            // Replaces the repository setUpMQTest built and re-wires the producer to it and to the
            // same session.
            m_EventRepository            = new EventRepository(m_MQUtil, null, null);
            m_Producer.m_MQSession       = m_MQUtil == null ? null : m_MQUtil.m_MQSession;
            m_Producer.m_EventRepository = m_EventRepository;
            return TEST_SUCCESS;
        }
        catch (Exception e)
        {
            return Buffer.getExDetails("MultiThreadMQTest.threadCountVariationSetup()", e);
        }
    }

    // vary the listener thread count through suspending and resuming
    // Main Step
    public String threadCountVariation() throws Exception
    {
        try
        {
            writeToConsole("threadCountVariation:Starting producer...");
            // The producer finishes all 4000 enqueues before the listener starts, as in
            // eventOrder.
            m_Producer.start();

            writeToConsole("threadCountVariation:Joining producer...");
            m_Producer.join();

            writeToConsole("threadCountVariation:Starting Listener...");
            m_ListenerThreadCount = 3;
            m_MQUtil.m_MQSession.getListenerThread().start();

            int maxloopcnt = TEST_WAIT_TIME_SECS;
            // Starting at 35 leaves the default branch 265 one-second waits; the 266th pushes
            // loopcnt to 301 and throws.
            int loopcnt    = 35;
            int stepcnt    = 1;

            // Lets the three listeners consume for five seconds before the first suspension.
            Thread.sleep(5000);

            // Each pass runs one step and then advances stepcnt, so steps 1 to 8 run once each in
            // order and later passes poll through the default branch; reaching 4000 ends the loop
            // at once, even partway through the steps.
            while (m_ReceiverCb.m_EventsReadFromMQ.size() < 4000)
            {
                switch (stepcnt)
                {

                    case 1:
                        writeToConsole("threadCountVariation: " + "Step " + stepcnt);
                        // Odd steps suspend messaging for two seconds and even steps resume it, so
                        // delivery stops and restarts repeatedly while ordering is later checked.
                        m_MQUtil.m_MQSession.suspendMessaging();
                        Thread.sleep(2000);
                        break;
                    case 2:
                        writeToConsole("threadCountVariation: " + "Step " + stepcnt);
                        m_MQUtil.m_MQSession.resumeMessaging();
                        Thread.sleep(5000);
                        break;
                    case 3:
                        writeToConsole("threadCountVariation: " + "Step " + stepcnt);
                        m_MQUtil.m_MQSession.suspendMessaging();
                        Thread.sleep(2000);
                        break;
                    case 4:
                        writeToConsole("threadCountVariation: " + "Step " + stepcnt);
                        m_MQUtil.m_MQSession.resumeMessaging();
                        Thread.sleep(5000);
                        break;
                    case 5:
                        writeToConsole("threadCountVariation: " + "Step " + stepcnt);
                        m_MQUtil.m_MQSession.suspendMessaging();
                        // The concurrency is raised to 6 while messaging is suspended, so
                        // ListenerConcurrency reports 6 when step 6 resumes.
                        m_ListenerThreadCount = 6;
                        Thread.sleep(2000);
                        break;
                    case 6:
                        writeToConsole("threadCountVariation: " + "Step " + stepcnt);
                        m_MQUtil.m_MQSession.resumeMessaging();
                        Thread.sleep(10000);
                        break;
                    case 7:
                        writeToConsole("threadCountVariation: " + "Step " + stepcnt);
                        m_MQUtil.m_MQSession.suspendMessaging();
                        // Lowered to 2 during the last suspension, before step 8 resumes.
                        m_ListenerThreadCount = 2;
                        Thread.sleep(2000);
                        break;
                    case 8:
                        writeToConsole("threadCountVariation: " + "Step " + stepcnt);
                        m_MQUtil.m_MQSession.resumeMessaging();
                        // No sleep here; from the next pass the loop only polls until 4000 have
                        // arrived or the wait runs out.
                        break;
                    default:
                        Thread.sleep(1000);
                        if (++loopcnt > maxloopcnt)
                        {
                                // If we have reached here, we have not succeeded in this test.
                                throw new Exception("threadCountVariation. Wait time exceeded.");
                        }
                        break;
                }
                ++stepcnt;
            }


            // Check that the count is same as that enqueued
            if (m_ReceiverCb.m_EventsReadFromMQ.size() != 4000)
            {
                // The loop only exits with 4000 or more received, so reaching here with a
                // different count means more than 4000 deliveries.
                m_Errors.add("threadCountVariation. Invalid count: " + m_ReceiverCb.m_EventsReadFromMQ.size());
            }

            // Check that the order is maintained.
            int oid = 1;
            // Same ascending-id check as eventOrder, starting from 1.
            Iterator ite = m_ReceiverCb.m_EventsReadFromMQ.iterator();
            while(ite.hasNext())
            {
                BusObjMsgObject item = (BusObjMsgObject)ite.next();
                String soid = item.getBusinessObject().getObjectEventId();
                String id = soid.substring(soid.lastIndexOf("_") + 1);

                if (oid++ != Integer.parseInt(id))
                {
                    m_Errors.add("threadCountVariation. Invalid order: [" + oid + "," + id + "]");
                }
            }
            return (isErrorInTest() ? getErrorString("threadCountVariation", null)
                                    : TEST_SUCCESS);

        }
        catch (Exception e)
        {
            return getErrorString("MultiThreadMQTest.threadCountVariation()", e);
        }
    }

    // Vary the rates at which the producer and consumer are working to check
    // that with different throughput rates the events are consumed in order.
    // Startup Setup

    public String enqueRateVariationSetup() throws Exception
    {
        try
        {
            // With Integer.MAX_VALUE enqueues the producer never finishes on its own; it keeps
            // running until teardown stops it.
            setUpMQTest();

            int numenqueues   = Integer.MAX_VALUE;
            int prodthreadcnt = 1;
            int prodsleeptime = 0;
            m_Producer.init(null, m_Buf, prodthreadcnt, prodsleeptime, numenqueues);
            m_Producer.m_MaintainStats = false;

            m_EventRepository            = new EventRepository(m_MQUtil, null, null);
            m_Producer.m_MQSession       = m_MQUtil == null ? null : m_MQUtil.m_MQSession;
            m_Producer.m_EventRepository = m_EventRepository;
            return TEST_SUCCESS;
        }
        catch (Exception e)
        {
            return Buffer.getExDetails("MultiThreadMQTest.enqueRateVariationSetup()", e);
        }
    }

    public String enqueRateVariation() throws Exception
    {
        try
        {
            writeToConsole("enqueRateVariation:Starting producer...");
            // The producer is not joined, so enqueuing and dequeuing overlap for the whole test.
            m_Producer.start();

            writeToConsole("enqueRateVariation:Starting Listener...");
            m_ListenerThreadCount = 3;
            // Each callback sleeps 10 ms after recording an item, which slows consumption.
            m_ReceiverCb.m_sleep  = 10;
            m_MQUtil.m_MQSession.getListenerThread().start();

            int maxloopcnt = TEST_WAIT_TIME_SECS;
            int loopcnt    = 0;
            int stepcnt    = 1;
            // Only the loop condition uses this target; no count is asserted after the loop.
            int targetcnt  = 5000;
            Thread.sleep(5000);

            // Steps 1 to 4 each hold a producer and consumer speed setting for 12 seconds and step
            // 5 stops messaging; after step 5 the default branch does not sleep, so the remaining
            // passes up to maxloopcnt go by without waiting.
            while (m_ReceiverCb.m_EventsReadFromMQ.size() < targetcnt)
            {
                switch(stepcnt)
                {
                    case 1:
                        writeToConsole("enqueRateVariation: " + "Step " + stepcnt);
                        // The producer's sleep is raised so the listeners can drain what has been
                        // queued so far.
                        m_Producer.m_sleep = 5000; // Effectively not enqueuing anything
                        Thread.sleep(12000);
                        break;
                    case 2:
                        writeToConsole("enqueRateVariation: " + "Step " + stepcnt);
                        m_Producer.m_sleep = 0;
                        m_ReceiverCb.m_sleep = 10; // Reset deque rate
                        Thread.sleep(12000); // Enque rate greater than deque rate
                        break;
                    case 3:
                        writeToConsole("enqueRateVariation: " + "Step " + stepcnt);
                        m_Producer.m_sleep = 5000;
                        // With the consumer at full speed and the producer slowed, the backlog
                        // built up in step 2 is worked off.
                        m_ReceiverCb.m_sleep = 0;
                        Thread.sleep(12000); // Enque rate less than Deque rate
                        break;
                    case 4:
                        writeToConsole("enqueRateVariation: " + "Step " + stepcnt);
                        m_Producer.m_sleep = 0; // Reset
                        m_ReceiverCb.m_sleep = 10; // Reset
                        Thread.sleep(12000);
                        break;
                    case 5:
                        writeToConsole("enqueRateVariation: " + "Step " + stepcnt);
                        // After messaging stops, the order check below runs over whatever has been
                        // received by then.
                        m_MQUtil.m_MQSession.stopMessaging();
                        Thread.sleep(5000); // Stop messaging on the session.
                        break;
                    default:
                        break;
                }
                ++stepcnt;

                // Bounds the loop to 300 passes even though most of them do not sleep.
                if (++loopcnt > maxloopcnt) break;
            }

            // Check that the order is maintained.
            int oid = 1;
            // Only ordering is verified here: ids must run 1, 2, 3, ... over everything received.
            Iterator ite = m_ReceiverCb.m_EventsReadFromMQ.iterator();
            while(ite.hasNext())
            {
                BusObjMsgObject item = (BusObjMsgObject)ite.next();
                String soid = item.getBusinessObject().getObjectEventId();
                String id = soid.substring(soid.lastIndexOf("_") + 1);

                if (oid++ != Integer.parseInt(id))
                {
                    m_Errors.add("enqueRateVariation. Invalid order: [" + oid + "," + id + "]");
                }
            }

            return (isErrorInTest() ? getErrorString("enqueRateVariation", null)
                                    : TEST_SUCCESS);
        }
        catch (Exception e)
        {
            return getErrorString("MultiThreadMQTest.enqueRateVariation()", e);
        }
    }

    public String failedEventsSetup() throws Exception
    {
        try
        {
            // Does not use setUpMQTest: it builds its own pieces because this scenario needs two
            // MQUtility objects on the same queue name.
            m_Buf                 = new Buffer.DummyBuffer(m_QueueName);
            m_Producer            = new EventProducer();
            m_ReceiverCb          = new DummyReceiverCallback();
            m_Producer.m_MaintainStats = false;

            try
            {
                m_DummyBOM = new DummyBOM(this, new ReposConnector(m_QueueName));
            }
            catch(Throwable t) {}
            // Registered before any session exists; until m_MQUtil is assigned,
            // DummyBOM.getSessionHdl falls back to the failed-events session created next.
            EngineGlobals.getEngine().putInterchangeObject(m_DummyBOM, m_QueueName, "Connector");

            m_MQUtilForFailedEvents = new MQUtility(m_QueueName);
            // This session gets no receiver callback; it is used only to create and persist the
            // failed events.
            m_MQUtilForFailedEvents.createQueueAndSession();

            // Enqueue the specified number of failed events and then set up the Producer with the
            // appropriate number of normal events.
            DbUtility   dbUtil   = new DbUtility(true, false);
            // A throwaway repository that writes through the failed-events session and the
            // database utility.
            EventRepository tmpEventRepository = new EventRepository(m_MQUtilForFailedEvents, dbUtil, null);

            writeToConsole("failedEvents:Writing failed events...");
            CxVector    events   = new CxVector();
            WIPTran     wt       = new WIPTran();

            // Creates ten dummy events with ids 1 to 10 and persists all of them in a single
            // WIPTran, committed once after the loop.
            for (int i = 0; i < 10; i++)
            {
                BusObjMsgObject wipo = (BusObjMsgObject)m_Buf.createDummyEvent("GenEmployee", i+1,
                                                                                m_MQUtilForFailedEvents.m_MQSession);
                events.add(wipo);
                tmpEventRepository.persistEvent(wt, wipo);
            }
            wt.commitWIPTran();

            // Each event is marked failed only after the batch commit, so all ten are persisted
            // before any is marked.
            Iterator ite = events.iterator();
            while (ite.hasNext())
            {
                BusObjMsgObject wipo = (BusObjMsgObject)ite.next();
                tmpEventRepository.persistFailedEvent(wipo);
            }

            m_MQUtil = new MQUtility(m_QueueName);
            // This session, unlike the one above, is bound to m_ReceiverCb, so it is the one the
            // listener later delivers through.
            m_MQUtil.createSession(m_ReceiverCb);

            // These two assignments are overwritten after init below, where the repository is
            // rebuilt on m_MQUtil.
            m_Producer.m_MQSession    = m_MQUtil.m_MQSession;
            m_Producer.m_EventRepository = m_EventRepository;


            int numenqueues   = 2000;
            int prodthreadcnt = 1;
            int prodsleeptime = 0;
            m_Producer.init(null, m_Buf, prodthreadcnt, prodsleeptime, numenqueues);
            m_Producer.m_MaintainStats = false;

            // failedEvents checks that received ids start at 11, directly after the ids 1 to 10
            // given to the failed events above.
            m_Producer.m_StartingWIPIndex = 10;
            new WIPQueue("Dumb");

            m_EventRepository            = new EventRepository(m_MQUtil, null, null);
            m_Producer.m_MQSession       = m_MQUtil == null ? null : m_MQUtil.m_MQSession;
            m_Producer.m_EventRepository = m_EventRepository;
            return TEST_SUCCESS;
        }
        catch (Exception e)
        {
            return Buffer.getExDetails("MultiThreadMQTest.failedEventsSetup()", e);
        }
    }

    public String failedEvents() throws Exception
    {
        try
        {
            // Producer runs to completion before recovery and listening begin, so all 2000 new
            // events are queued first.
            writeToConsole("failedEvents:Starting producer...");
            m_Producer.start();

            writeToConsole("failedEvents:Joining producer...");
            m_Producer.join();

            writeToConsole("failedEvents:Starting Listener...");
            m_ListenerThreadCount = 5;
            // Recovery is requested on the session before its listener thread is started.
            m_MQUtil.m_MQSession.recoverEvents();
            m_MQUtil.m_MQSession.getListenerThread().start();

            int maxloopcnt = TEST_WAIT_TIME_SECS;
            int loopcnt    = 0;
            do
            {
                // Expects exactly 2000 events, with ids 11 to 2010 in order.
                if (m_ReceiverCb.m_EventsReadFromMQ.size() >= 2000)
                {
                    if (m_ReceiverCb.m_EventsReadFromMQ.size() != 2000)
                    {
                        m_Errors.add("failedEvents. Invalid count: " + m_ReceiverCb.m_EventsReadFromMQ.size());
                    }
                    // Check that the order is maintained.
                    int oid = 11;
                    Iterator ite = m_ReceiverCb.m_EventsReadFromMQ.iterator();
                    while (ite.hasNext())
                    {
                        BusObjMsgObject item = (BusObjMsgObject)ite.next();
                        String soid = item.getBusinessObject().getObjectEventId();
                        String id = soid.substring(soid.lastIndexOf("_") + 1);

                        // oid is advanced separately after the comparison, so a mismatch message
                        // shows the expected id next to the received one.
                        if (oid != Integer.parseInt(id))
                        {
                            m_Errors.add("failedEvents. Invalid order: [" + oid + "," + id + "]");
                        }
                        ++oid;
                    }
                    return (isErrorInTest() ? getErrorString("failedEvents", null)
                                            : TEST_SUCCESS);
                }
                Thread.sleep(1000);

            } while (++loopcnt <= maxloopcnt);

            // If we have reached here, we have not succeeded in this test.
            throw new Exception("failedEvents. Wait time exceeded.");
        }
        catch (Exception e)
        {
            return getErrorString("MultiThreadMQTest.failedEvents()", e);
        }
    }

    public String failedEventsTearDown() throws Exception
    {
        try
        {
            // Mirrors tearDownMQTest for the two-session setup of the failed-events scenario.
            if (m_DummyBOM != null)
            {
                EngineGlobals.getEngine().removeInterchangeObject(m_Buf.getName(), "Connector");
            }
            interruptProducers();
            if (m_MQUtil != null)
            {
                writeToConsole("MultiThreadMQTest.tearDownMQTest:Clearing queues ...");
                // Only the session is closed for m_MQUtil; the queue is closed through
                // m_MQUtilForFailedEvents below, the object that created it.
                m_MQUtil.closeSession();

            }
            if (m_MQUtilForFailedEvents != null)
            {
                m_MQUtilForFailedEvents.closeQueueAndSession();
            }

            // Clears the persisted and failed events written during setup, so they do not carry
            // over into the next scenario.
            DbUtility dbUtil = new DbUtility(false, false);
            dbUtil.deleteTableData();

            return TEST_SUCCESS;
        }
        catch(Exception e)
        {
            return Buffer.getExDetails("MultiThreadMQTest.tearDownMQTest()", e);
        }
    }

    // This method will be called before executing the test.
    // Sets up the environment for the test.
    public String flowControlSetup() throws Exception
    {
        try
        {
            // Standard setup with 1000 events, followed by a flow-controlled WIPQueue that the
            // receiver callback feeds.
            setUpMQTest();

            int numenqueues   = 1000;
            int prodthreadcnt = 1;
            int prodsleeptime = 0;
            m_Producer.init(null, m_Buf, prodthreadcnt, prodsleeptime, numenqueues);
            m_Producer.m_MaintainStats = false;

            m_EventRepository            = new EventRepository(m_MQUtil, null, null);
            m_Producer.m_MQSession       = m_MQUtil.m_MQSession;
            m_Producer.m_EventRepository = m_EventRepository;

            m_QueDesc = new FCSQueDescriptor(m_QueueName);
            // The queue is described as a blocking WIPQueue with a maximum depth of 100 and a
            // threshold of 0.7, created with the queue name as its argument.
            m_QueDesc.setQueClass("WIPQueue");
            m_QueDesc.setCreateArgs(new Object[] {m_QueueName});
            m_QueDesc.setMaxDepth(100);
            m_QueDesc.setMode("Blocking");
            m_QueDesc.setThresh(0.7);

            WIPEventReader rdr = new WIPEventReader();
            // The reader is attached to the descriptor before the queue exists, and is given the
            // queue only once the factory has created it.
            m_QueDesc.setEventRdr(rdr);

            // Collects the queue's state changes, which flowControl prints but does not check.
            m_StatechangeListener = new StateListener();
            m_QueDesc.setStateListener(m_StatechangeListener);

            // From here on the callback also enqueues every delivered item onto this queue, so
            // listener deliveries are what fill it.
            m_ReceiverCb.m_wipq = (WIPQueue)FCSQueFactory.getQueFactory().createFCSResource(m_QueDesc);
            // Initialization is bracketed by begin and end calls, with an empty vector passed at
            // the end.
            m_ReceiverCb.m_wipq.beginQueInit();
            m_ReceiverCb.m_wipq.endQueInit(new CxVector());

            rdr.setWIPQueue(m_ReceiverCb.m_wipq);

            return TEST_SUCCESS;
        }
        catch (Exception e)
        {
            return Buffer.getExDetails("MultiThreadMQTest.failedEventsSetup()", e);
        }
    }

    public String flowControl() throws Exception
    {
        try
        {
            writeToConsole("flowControl:Starting producer...");
            // The producer is not joined, so enqueuing, listener delivery into the WIPQueue and
            // this thread's draining all run concurrently.
            m_Producer.start();

            writeToConsole("failedEvents:Starting Listener...");
            // Four listener threads.
            m_ListenerThreadCount = 4;
            m_MQUtil.m_MQSession.getListenerThread().start();

            // Up to 60001 passes of at least 20 ms each, so the wait can run past 1200 seconds
            // plus whatever time peek spends.
            int maxloopcnt = 60000;
            int loopcnt    = 0;

            do
            {
                // Unlike the other tests, only ordering is checked; a count above 1000 is not
                // reported.
                if (m_ReceiverCb.m_EventsReadFromMQ.size() >= 1000)
                {
                    // Check that the order is maintained.
                    int oid = 1;
                    Iterator ite = m_ReceiverCb.m_EventsReadFromMQ.iterator();
                    while (ite.hasNext())
                    {
                        BusObjMsgObject item = (BusObjMsgObject)ite.next();
                        String soid = item.getBusinessObject().getObjectEventId();
                        String id = soid.substring(soid.lastIndexOf("_") + 1);

                        if (oid != Integer.parseInt(id))
                        {
                            m_Errors.add("flowControl. Invalid order: [" + oid + "," + id + "]");
                        }
                        ++oid;
                    }
                    writeToConsole("flowControl: State Change Count: " + m_StatechangeListener.m_StateChanges.size());
                    return (isErrorInTest() ? getErrorString("flowControl", null)
                                            : TEST_SUCCESS);
                }

                // Remove the next element from the q.
                WIPObject wipo = m_ReceiverCb.m_wipq.peek(true);
                // In this class only this loop removes items from the WIPQueue: each pass peeks at
                // the head, waits 20 ms and dequeues that same object, limiting draining to about
                // 50 items a second while the listeners keep adding.
                Thread.sleep(20);
                m_ReceiverCb.m_wipq.dequeue(wipo);

            } while (++loopcnt <= maxloopcnt);

            // If we have reached here, we have not succeeded in this test.
            throw new Exception("flowControl. Wait time exceeded.");
        }
        catch (Exception e)
        {
            return getErrorString("MultiThreadMQTest.flowControl()", e);
        }
    }

    public String flowControlTearDown() throws Exception
    {
        try
        {
            // tearDownMQTest reports its own failures through its returned string, which is not
            // used here; only exceptions from removeFCSResource reach the catch below.
            tearDownMQTest();
            FCSQueFactory.getQueFactory().removeFCSResource(m_QueDesc);
            return TEST_SUCCESS;
        }
        catch(Exception e)
        {
            return Buffer.getExDetails("MultiThreadMQTest.tearDownMQTest()", e);
        }
    }

    /**
     * Static nested class that keeps a reference to its test instance, so it can read that
     * instance's sessions and listener count at call time.
     */
    static class DummyBOM extends BusObjManager
    {
        private final MultiThreadMQTest owner;

        DummyBOM(MultiThreadMQTest owner, ReposConnector conn)
        {
            super(conn);
            this.owner = owner;
        }


        /**
         * Returning true indicates that a session handle is expected from getSessionHdl.
         */
        public boolean doesDeliveryTransportNeedSessionHdl()
        {
            return true;
        }
        /**
         * Prefers the main session; during failedEventsSetup, while m_MQUtil is still null, it
         * returns the failed-events session, and it returns null when neither exists.
         */
        public DataCommSession getSessionHdl()
        {
            if (this.owner.m_MQUtil != null)
            {
                return this.owner.m_MQUtil.m_MQSession;
            }
            else if (this.owner.m_MQUtilForFailedEvents != null)
            {
                return this.owner.m_MQUtilForFailedEvents.m_MQSession;
            }
            return null;
        }
        public String getProperty(String name) throws ConnectorPropertyNotFound
        {
            // The name is matched case-insensitively and the current listener count is returned as
            // a decimal string, e.g. 3 gives "3"; all other names go to the base class.
            if (name.equalsIgnoreCase("ListenerConcurrency"))
            {
                return (new Integer(this.owner.m_ListenerThreadCount)).toString();
            }
            return super.getProperty(name);
        }
    }

    /**
     * An inner class rather than a static one, so its exception handler can add to the enclosing
     * test's m_Errors.
     */
    class DummyReceiverCallback implements ReceiverCallback
    {
        /**
         * Appended to from listener threads while the test thread reads its size and iterates over
         * it.
         */
        CxVector m_EventsReadFromMQ = new CxVector();
        int      m_sleep            = 0;
        WIPQueue m_wipq             = null;

        /**
         * Records the item first, then mirrors it to the WIPQueue when one is set, then sleeps
         * m_sleep ms; an exception from enqueue or sleep is recorded in m_Errors instead of
         * reaching the listener thread, and the item stays recorded.
         */
        public void receiverCallback(BusObjMsgObject item)
        {
            try
            {
                m_EventsReadFromMQ.add(item);
                if (m_wipq != null)
                {
                    m_wipq.enqueue(item);
                }
                Thread.sleep(m_sleep);
            }
            catch (Exception ex)
            {
                m_Errors.add(Buffer.getExDetails("DummyReceiverCallback.receiverCallback", ex));
            }
        }

        /**
         * Untyped messages are ignored and never counted, so only business-object messages take
         * part in the checks.
         */
        public void receiverCallback(UntypedMsgObject item) {}
    }

}
