/*
 * Adapts a Buffer to FCSEventReader: persisted events are read either through a wrapped reader or
 * from an EventRepository's resident store, and re-enqueued either through the reader or directly
 * into the buffer, with each enqueue counted in shared Stats.
 */
package Zenlalor.FlowControl;

import PrineVel.CxVector;

import FlowControl.FCSEventReader;
import FlowControl.FCSException;

//
// - - BufferReader -----------------------------------------------------------------------------
//
public class BufferReader implements FCSEventReader {
	Stats			m_Stats;
	Buffer			m_Buf;
	FCSEventReader 	m_Reader;
	EventRepository	m_Repository;

	// set method for Buffer based reader
	void setParams(	FCSEventReader 		rdr,
					Buffer 				buf,
					Stats 				stats
					){
		m_Stats 		= stats;
		m_Buf			= buf;
		m_Reader		= rdr;
	}

	// set method for Repository based reader
	void setParams(	EventRepository		rep,
					Buffer 				buf,
					Stats 				stats
					){
		m_Stats 		= stats;
		m_Buf			= buf;
		m_Repository	= rep;
	}

	// readPersistedEvents ##############################################
	public CxVector readPersistedEvents(CxVector saturatedEvents) throws FCSException {
		// A reader set by the first overload wins even if the repository overload was also called.
		if (m_Reader != null){
			CxVector vec = m_Reader.readPersistedEvents(saturatedEvents);
			System.out.println("BufferReader: " +  m_Buf.getName() + " read : " + vec.size() + " from Reader.");
			return vec;
		}else{
			return m_Repository.readResidentEvents(saturatedEvents);
		}
	}

	// enquePersistedEvent ####################################################
	public void enquePersistedEvent(Object wip){
		try{
			// Holds the shared lock so the enqueue and the counter increment are not interleaved
			// with other holders of m_DbEventDequeLock.
			synchronized (m_Stats.m_DbEventDequeLock) {
				if (m_Reader != null)
					m_Reader.enquePersistedEvent(wip);
				else
					m_Buf.enque(wip);
				// Counted only when enqueue did not throw; a false result from Buffer.enque still
				// counts.
				m_Stats.m_DequedFromDbCnt++;
			}
		}catch(Exception ex){
			// Failures are printed and swallowed, leaving the counter unchanged.
			System.out.println("Error enquing by BufferReader: " + m_Buf.getName() + ex.getMessage());
		}
	}

}
