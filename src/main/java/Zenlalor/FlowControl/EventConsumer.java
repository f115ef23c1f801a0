package Zenlalor.FlowControl;

import PrineVel.BusinessObject;
import PrineVel.EventSequencing.SequencedElement;
import PrineVel.ThreadingServices.MaxQueueDepthException;
import PrineVel.ThreadingServices.ThreadCallback;
import PrineVel.ThreadingServices.ThreadPool;
import PrineVel.WIPServices.WIPObject;
import PrineVel.WIPServices.WIPTran;

import java.util.Vector;

// 
// - - EventConsumer ------------------------------------------------------------------------------
// 		Holds and de que data from buffer or wipq transaction based de que
class EventConsumer {

	// The de que buffer
	Buffer				m_Buf;
	int 				m_sleep;
	Stats				m_Stats;
	ThreadPool			m_ThreadPool;
	/**
	 * Vector is synchronized, so pool threads can add errors concurrently.
	 */
	Vector				m_Errors;

	// Excluding this is useful for tests that de queue only from wip tran
	boolean				m_MaintainStats = true;

	// while set, consumption waits until resume()
	boolean				m_Suspend = false;

	// for BO uniqueness tests for wipq and iq tests
	Vector				m_ConsumedWIPObjects = new Vector();

	void init(		ThreadPool 			tpool,
					Stats 				stats,
					Buffer 				buf,
					int 				sleeptime){

		m_Buf			= buf;
		m_ThreadPool	= tpool;
		m_Stats			= stats;
		m_Errors		= new Vector();
		m_sleep			= sleeptime;
	}


	synchronized void suspend(){m_Suspend = true;}

	synchronized void resume(){m_Suspend = false; notifyAll();}

	//
	// wipo is guranteed to be non null when called from iq or wipq
	// consume() : callback to thread pool - thread pools de queues the next
	// item until the queue is exhausted.
	void consume(final WIPObject wipo){

		// The callback runs on a pool thread and consume() returns at once. On
		// MaxQueueDepthException the item is neither dequeued, counted nor recorded.
		try{
			m_ThreadPool.callFromOtherThread(
						new ThreadCallback(){
							public void callback(){
								try{
									// for consume based tests, suspend consumption temporarily
									synchronized(EventConsumer.this){
										// Loops because notifyAll in resume() wakes every waiter.
										// The flag is rechecked under the same monitor.
										while (m_Suspend)
											EventConsumer.this.wait();
									}

									// for out of sequence tests that has more frequent de queue operation
									Thread.sleep(m_sleep);

									// dequeue either way
									Object nextobj;
									// Deque and count share m_DequeLock, so m_DequeCnt stays in
									// step with dequeues made by other pool threads.
									if (m_MaintainStats)
										synchronized(m_Stats.m_DequeLock){
											nextobj = m_Buf.deque(wipo);
											m_Stats.m_DequeCnt++;
										}
									else
										nextobj = m_Buf.deque(wipo);


									// in case of empty element get the BO associated and check if it belongs to this queue
									if (wipo instanceof SequencedElement){
										SequencedElement elem = (SequencedElement)wipo;
										// An empty element carries no BO. It is read back, and its
										// event id must start with this buffer's name, as set in
										// createDummyEvent.
										if (elem.isEmptyElement()){
											WIPTran wipHelper = new WIPTran();
											BusinessObject bo;
											// Without a session handle the BO is read without one.
											if (wipo.getWIPKey().getSessionHdl() == null)
												bo = wipHelper.getBusinessObject(wipo.getWIPKey());
											else
												bo = wipHelper.getBusinessObject(wipo.getWIPKey(), wipo.getWIPKey().getSessionHdl());
											if ( bo  == null)
												m_Errors.add("EventConsumer.consume(): Unable to read BO. " + wipo.getWIPKey().getIndex() + ":" + wipo.getWIPKey().getSessionHdl());
											else if ( ! bo.getObjectEventId().startsWith(m_Buf.getName()))
												m_Errors.add("EventConsumer.consume(): Unable to authenticate BO: " + bo.getObjectEventId());	
										}
									}

									// for verification at the end of the test
									m_ConsumedWIPObjects.add(wipo);

									// call again if underwent change
									if (nextobj != null)
										consume((WIPObject)nextobj);
								}
								catch(Exception ex){
									// After an error the item is not added to
									// m_ConsumedWIPObjects, and the chained next item is not
									// consumed.
									m_Errors.add(Buffer.getExDetails("EventConsumer.consume()", ex));

									// no need to increment any counts; they wont match and test fails
								}
							}
			});
			// now return since the callback is performed by the thread pool
		}catch(MaxQueueDepthException mex){
			// ignored
		}
	}
}
