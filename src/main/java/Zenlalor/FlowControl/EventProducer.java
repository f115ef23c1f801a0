/*
 * Runs several threads that share this Runnable, each creating dummy events through the buffer,
 * optionally persisting them in an EventRepository, then enqueuing them and updating shared Stats
 * counters. init must run before start. start returns once every thread has entered run, not when
 * they finish; join waits for completion. Each thread makes up to m_EventCnt events, so 2 threads
 * with 3 events each produce indexes 1 to 6 between them.
 */
package Zenlalor.FlowControl;

import PrineVel.Messaging.BusObjMsgObject;
import PrineVel.Messaging.MQSeries.CxMQSession;

import java.util.Vector;

//
// - - EventProducer ------------------------------------------------------------------------------
//
class EventProducer implements Runnable {

	Buffer				m_Buf;
	Thread[]			m_Threads;
	int 				m_sleep;
	int 				m_EventCnt;
	Vector				m_Errors;
	int 				m_ThreadCount;
	int 				m_StartingWIPIndex;
	Stats 				m_Stats;
	/**
	 * Checked under the lock on each iteration; when set, a thread returns before taking another
	 * index.
	 */
	boolean				m_StopThreads = false;

	// Excluding this is useful for tests that de queue only from wip tran
	boolean				m_MaintainStats = true;

	// used when mq and db is to be used before enquing to buffer
	EventRepository 	m_EventRepository;
	/**
	 * Passed into the WIPKey of each dummy event.
	 */
	CxMQSession			m_MQSession;

	void init(	Stats 				stats,
				Buffer 				buf,
				int 				tcnt,
				int 				sleeptime,
				int 				ecnt){

		m_Buf			= buf;
		m_sleep			= sleeptime;
		m_EventCnt		= ecnt;
		m_Threads		= new Thread[tcnt];
		for (int i = 0;  i < tcnt; i++)
			m_Threads[i] = new Thread(this);
		m_Stats			= stats;
		// Reset to zero so the first pre-incremented index is 1.
		m_StartingWIPIndex = 0;
		// Counts threads that have not yet entered run; start waits for it to reach zero.
		m_ThreadCount 	= m_Threads.length;
		m_Errors		= new Vector();
		m_StopThreads 	= false;
	}


	void start(){
		int tcnt = m_ThreadCount;
		for (int i = 0; i < tcnt; i++)
			m_Threads[i].start();

		// wait
		synchronized (this){
			// Exceptions from wait are swallowed, so start keeps waiting until every thread has
			// decremented the count.
			while (m_ThreadCount != 0){
				try{wait();} catch(Exception ex){};
			}
		}
	}


	/**
	 * A thread interrupted during Thread.sleep throws, records the error in run and stops
	 * producing.
	 */
	void interrupt(){
		for (int i = 0; i < m_Threads.length; i++){
			try{m_Threads[i].interrupt();} catch(Exception ex){
				m_Errors.add(Buffer.getExDetails("EventProducer.interrupt()", ex));
			}
		}
	}


	void join(){
		for (int i = 0; i < m_Threads.length; i++){
			try{m_Threads[i].join();} catch(Exception ex){
				m_Errors.add(Buffer.getExDetails("EventProducer.join()", ex));
			}
		}
	}

	//
	public void run(){

		synchronized (this) {
			// Tells start that one more thread is running; start is the only waiter, so notify
			// suffices.
			m_ThreadCount--;
			notify();
		}

		int indx;
		try{
			for (int i=0; i < m_EventCnt; i++) {
				indx = 0;
				synchronized (this){
					if (m_StopThreads)
						return;
					indx = ++m_StartingWIPIndex;
				}

				// creates a dummy event
				BusObjMsgObject bomo = (BusObjMsgObject)m_Buf.createDummyEvent(Buffer.BO_NAME, indx, m_MQSession);

				// persist before enquing when a repository is set
				if (m_EventRepository != null){
					// A null transaction makes DbUtility open and commit its own, when the
					// repository writes to the database.
					m_EventRepository.persistEvent(null, bomo);
				}

				// enque to acting buffer
				if (m_MaintainStats)
				synchronized(m_Stats.m_EnqueLock) {
					m_Stats.m_PrepareToEnqueCnt++;
					// The attempt is counted before enqueuing, and a false result is counted as
					// enqueued into the database, both under m_EnqueLock.
					if (!m_Buf.enque(bomo))
						m_Stats.m_EnquedInToDbCnt++;
				}else
					m_Buf.enque(bomo);
				Thread.sleep(m_sleep);
			}
		}
		catch(Exception ex){
			// Any exception ends this thread's loop; remaining events for it are not produced.
			m_Errors.add(Buffer.getExDetails("Eventproducer.run()", ex));
		}
	}
}
