/*
 * Provides an abstract buffer that producers enqueue events into and consumers dequeue them from,
 * with three nested subclasses: one delegating to a WIPQueue, one to an InstanceQueue, and one
 * that does nothing and returns defaults. The base class also builds test events in
 * createDummyEvent. It fills a BusinessObject with defaults and random keys, tags its event id
 * with the buffer name, serializes it and wraps it in a BusObjMsgObject whose WIPKey and
 * MsgContext refer to each other. A peek thread drains a WIPQueue into an EventConsumer up to a
 * count limit. getExDetails turns exceptions into text for error lists.
 */
package Zenlalor.FlowControl;

import PrineVel.BusinessObject;
import PrineVel.CxObjectAttr;
import PrineVel.EventSequencing.InstanceQueue;
import PrineVel.EventSequencing.SequencedElement;
import PrineVel.Messaging.BusObjMsgObject;
import PrineVel.Messaging.MQSeries.CxMQSession;
import PrineVel.ReturnStatusDescriptor;
import PrineVel.StringMessage;
import PrineVel.WIPServices.MsgContext;
import PrineVel.WIPServices.WIPKey;
import PrineVel.WIPServices.WIPObject;
import PrineVel.WIPServices.WIPQueue;

import FlowControl.FCSQueDescriptor;

import java.util.Random;

abstract class Buffer {

    // abstract methods
    abstract boolean 	enque(Object item) throws Exception ;
    /**
     * A non-null result is consumed next by EventConsumer; WIPQBuffer always returns null, while
     * InstanceQBuffer returns whatever finishRequest yields.
     */
    abstract Object 	deque(Object item) throws Exception ;
    abstract void 		update(FCSQueDescriptor qdesc) throws Exception;
    /**
     * DummyBuffer returns null here, so callers cannot assume an array.
     */
    abstract int[] 		stats() throws Exception;
    abstract void 		setConsumer(EventConsumer cons);
    abstract String 	getConnectorName();	// it should be name of connector
    abstract String		getName();			// it should be name of buffer either wipq or iq


    //
    // creates and returns a dummy BO
    Object createDummyEvent(String BOName, int index, CxMQSession mqsession) throws Exception{
		BusinessObject myObj = new BusinessObject(BOName); 
	    myObj.setVerb("Create");                   

        myObj.setDefaultAttrValues(); 
        // Keys come from the instance's shared Random, so successive events from one buffer get
        // differing keys.
        myObj.randomizeKeyAttrs(m_RndForBOKeys, true); 

        // event id carries the buffer name; consumers check it
        myObj.setObjectEventId(getName() + "_" + index);

        // fill object type attributes with default sub objects
        for (int i = 0; i < myObj.getAttrCount(); i++){
        	CxObjectAttr attrType = myObj.getAttrType(i);
        	if (attrType.isObjectType()){
        		// Only the top-level object gets random keys; each object-typed attribute gets a
        		// sub object holding default values and the verb Create.
        		BusinessObject subObj = (BusinessObject)myObj.makeNewAttrObject(i);
        		subObj.setVerb("Create");
        		subObj.setDefaultAttrValues();
        		myObj.setAttrValue(i, subObj);
        	}
        }

        // serialize the BO and wrap it into a wip object
        StringMessage strMsg = new StringMessage(); myObj.toStringMessage(strMsg);
        String msg = strMsg.toString();
        BusObjMsgObject wipo = new BusObjMsgObject(msg, "SubscriptionDelivery") ;
        // Spec name and verb are parsed back from the serialized string, so the key matches what
        // was actually written; the index doubles as the key's index, which EventConsumer reports
        // on errors.
        WIPKey wipkey = new WIPKey(getConnectorName(), index, null, 
        		mqsession, 
        		BusinessObject.getSpecNameFromBusObjString( (String) wipo.getWIPObject()), 
        		BusinessObject.getVerbFromBusObjString((String) wipo.getWIPObject()));
        // The UTF8 bytes of the same serialized text become the MsgContext payload.
        byte[] msgStream = msg.getBytes("UTF8"); 

        MsgContext msgCtx = new MsgContext(msgStream, wipkey);
        // Key and context must point at each other before the key is attached to the object.
        wipkey.setMsgContext(msgCtx);
        wipo.setWIPKey(wipkey);
        ReturnStatusDescriptor retdesc = new ReturnStatusDescriptor();
        wipo.setReturnObj(retdesc);

        return wipo;
	}


    //
    static String getExDetails(String ctx, Exception ex){
    	// A null exception yields an empty string and drops ctx; otherwise ctx, message, a colon
    	// and the stack trace are joined with no separator after ctx, e.g. "EventProducer.run()"
    	// followed directly by the message.
    	if (ex!=null){
			java.io.StringWriter sw = new java.io.StringWriter();
			java.io.PrintWriter w = new java.io.PrintWriter(sw);
			ex.printStackTrace(w);
			// Closing flushes the PrintWriter into the StringWriter before its text is read.
			w.close();
			ctx = ctx + ex.getMessage() + ":" + sw.toString();
    	}else{
    		ctx = "";
    	}
		return ctx;
    }


    //  required for creation of dummy BO
    Random		m_RndForBOKeys = new Random (System.currentTimeMillis ());
    static final String BO_NAME = "GenEmployee";

    // - - WIPQBuffer -------------------------------------------------------------------------------
    // buffers for WIPQueue and InstanceQueue
    //
    static class WIPQBuffer extends Buffer{
    	WIPQueue 		m_wipq = null;
    	EventConsumer 	m_consumer;
    	String 			m_ConnName;


    	WIPQBuffer (WIPQueue wipq, String connName){
    		m_wipq = wipq; m_ConnName = connName;
    	}

    	void setConsumer(EventConsumer cons) {m_consumer = cons;}

    	String getConnectorName(){return m_ConnName;}

    	/**
    	 * This queue name prefixes every dummy event id, which EventConsumer checks with
    	 * startsWith.
    	 */
    	String getName(){return m_wipq.getName();}

    	boolean enque(Object item) throws Exception{
    		// EventProducer counts a false result here as an event enqueued into the database.
    		return m_wipq.enqueue((WIPObject)item);
    	}

    	Object deque(Object item) throws Exception{
    		m_wipq.dequeue((WIPObject)item);
    		// Always null, so the consumer never chains to a next item from this buffer.
    		return null;
    	}

    	void update(FCSQueDescriptor qdesc) throws Exception{
    		m_wipq.update(qdesc);
    	}

    	int[] stats() throws Exception{
    		return (int[])m_wipq.stats();
    	}
    }

    //
    // - - WIPQPEEKThread ---------------------------------------------------------------
    static class WIPQPeekThread extends Thread {
    	WIPQueue 		m_wipq;
    	EventConsumer 	m_Consumer;
    	int				m_peekCountLimit;
    	boolean			m_Interrupted = false;
    	boolean			m_Started = false;

    	WIPQPeekThread(int limit, WIPQueue que, EventConsumer consumer){
    		m_wipq = que; m_Consumer = consumer;
    		m_peekCountLimit = limit;
    	}

    	/**
    	 * Blocks until run sets m_Started; the while loop guards against wakeups that happen
    	 * before the flag is true.
    	 */
    	void startPeek() throws InterruptedException{
    		start();	// start peek thread
    		synchronized (this){
    			while (!m_Started) {wait();}
    		}
    	}

    	/**
    	 * Returns after at most limit milliseconds whether or not the thread finished; the catch
    	 * runs only if the calling thread is interrupted while joining.
    	 */
    	void joinWithLimit(int limit){
    		try{
    			join(limit);
    		}catch(InterruptedException iex){
    			System.out.println("Error: Join wait time for Peek thread has exceeded limits.");
    		}
    	}

    	public void run (){
			int cnt; WIPObject item;

			// Set and notify under the same monitor startPeek waits on, so the wakeup cannot be
			// missed.
			synchronized (this) {	// notify the waiting startPeek()
				m_Started = true;
				notify();
			}

    		try{
				cnt = 0;
        		// Null peeks are retried without counting, so with a limit of 3 the loop ends
        		// right after the third non-null item is consumed.
        		while (!m_Interrupted && cnt < m_peekCountLimit){
        			item = m_wipq.peek(true);
        			if (item != null) {
        				m_Consumer.consume(item); cnt++;
        			}
        		}

        		// After interruption, the remaining items are drained with peek(false) until null,
        		// and cnt - cnt1 is the number drained this way.
        		if (m_Interrupted){
        			int cnt1 = cnt;
        			while ((item = m_wipq.peek(false)) != null) 
    				{m_Consumer.consume(item); cnt++;}
        			System.out.println("WIPQPeekRunner gracefully interrupted: " + (cnt-cnt1));
        		}
    			System.out.println("WIPQPeekRunner: " + m_wipq.getName() + " finished: " + cnt);
    		}catch(Exception ex){
    			System.out.println("WIPQPeekRunner stopped: " + ex.getMessage());
    			// no need to save exception
    		}
    	}
    }

    //
    // - - InstanceQBuffer ------------------------------------------------------------
    //
    static class InstanceQBuffer extends Buffer{
    	InstanceQueue 		m_iq;
    	String 				m_Name;
    	EventConsumer 		m_consumer;

    	InstanceQBuffer(InstanceQueue iq, String name ){
    		m_iq = iq;
    		m_Name = name;
    	}

    	String getConnectorName(){
    		return getName();
    	}

    	String getName(){return m_Name;}


    	void setConsumer(EventConsumer cons){
    		m_consumer = cons;
    	}

    	boolean enque(Object item) throws Exception{
    		// When sequenceRequest returns false the item goes straight to the consumer, which
    		// must already be set; the result is always true, so producers never count it as
    		// enqueued into the database.
    		if (!m_iq.sequenceRequest((SequencedElement)item, false)) {
    			// consume here in case of sync thru it.
    			m_consumer.consume((WIPObject)item);
    		}
    		return true;
    	}

    	Object deque(Object item) throws Exception{
    		return m_iq.finishRequest((SequencedElement)item);
    	}

    	void update(FCSQueDescriptor qdesc) throws Exception{
    		m_iq.update(qdesc);
    	}

    	int[] stats() throws Exception{
    		return (int[])m_iq.stats();
    	}
    }

    //
    // - - DummyBuffer ------------------------------------------------------------------
    // Buffer class that takes care of setting defaults for Obtaining Buffer Information
    // in case Actual de que buffers are not running.
    static class DummyBuffer extends Buffer{

    	String 		m_Name;

    	DummyBuffer(String name){
    		m_Name = name;
    	}

    	/**
    	 * Always false, so EventProducer counts every enqueue into this buffer under
    	 * m_EnquedInToDbCnt.
    	 */
    	boolean 		enque(Object item) throws Exception {return false;};
    	Object 			deque(Object item) throws Exception {return null;};
    	void 			update(FCSQueDescriptor qdesc) throws Exception{};
    	int[] 			stats() throws Exception {return null;};
    	void 			setConsumer(EventConsumer consumer) {};
    	String 			getConnectorName(){return getName();};
    	String			getName(){return m_Name;}
    }
}
