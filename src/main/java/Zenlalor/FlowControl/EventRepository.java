package Zenlalor.FlowControl;

import PrineVel.CxVector;
import PrineVel.Messaging.BusObjMsgObject;
import PrineVel.WIPServices.MsgContext;
import PrineVel.WIPServices.WIPKey;
import PrineVel.WIPServices.WIPQueue;
import PrineVel.WIPServices.WIPTran;

import FlowControl.FCSEventKey;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;

// 
// - - EventRepository -------------------------------------------------------------------------
// 		manages storage of objects within stores DB or MQ or both
class EventRepository {

	/**
	 * When both utilities are null, events go to m_ResidentStore. Only the no-argument constructor
	 * creates that store.
	 */
	MQUtility 		m_MQUtil;
	DbUtility 		m_DbUtil;
	WIPQueue 		m_TempQue;

	Hashtable 		m_ResidentStore;


	//
	EventRepository(){
		m_ResidentStore = new Hashtable();
	}

	EventRepository(	MQUtility mqUtil, 
						DbUtility dbUtil,
						WIPQueue tempq){
		m_MQUtil = mqUtil; 
		m_DbUtil = dbUtil;
		m_TempQue = tempq;
	}

	// if wipTran is null, open and close a local tran
	// enqueues the BO onto MQ or/and writes to Database as per the settings
	void persistEvent(	WIPTran wt, 
						BusObjMsgObject bomo) throws Exception{

		if ((m_DbUtil != null) && (m_MQUtil != null)){
			// Publishes first, then points the message context at the MQ message id, so the DB
			// write records the MQ reference.
			byte[] msgid = m_MQUtil.publishToQueue(bomo);
			WIPKey wipkey = bomo.getWIPKey();
			MsgContext msgCtx = new MsgContext(msgid, wipkey);
	        wipkey.setMsgContext(msgCtx);

			m_DbUtil.writeBOToTables(wt, m_TempQue, bomo);		           
		}else
		if ((m_DbUtil != null) && (m_MQUtil == null)){
			m_DbUtil.writeBOToTables(wt, m_TempQue, bomo);		           
		}else
		if ((m_DbUtil == null) && (m_MQUtil != null)){
			m_MQUtil.publishToQueue(bomo);
		}else
			m_ResidentStore.put(new Integer (bomo.getWIPKey().getIndex()), bomo);
	}

	//
	void persistFailedEvent(	BusObjMsgObject bomo) throws Exception{
		// Without a DB utility this does nothing. Status 2 is set before the row is deleted from
		// the temp queue.
		if (m_DbUtil != null){

			// update state of bo to failed
			bomo.setWIPObjectStatus(2);

			// update tables
			m_DbUtil.updateFailedBOInTables(m_TempQue, bomo);
		}
	}


	//
	// sync reading of stored object here
	CxVector readResidentEvents(CxVector saturatedEvents){
		CxVector retvec = new CxVector();
		if (m_ResidentStore != null){
			// Ids are sorted ascending and duplicates collapse, so ids 5, 2, 5 look up 2 then 5.
			// Ids with no resident entry are skipped. Hits need the event id to equal the WIP
			// index used as key.
			SortedSet sortedSet = new TreeSet();
			Iterator ite = saturatedEvents.iterator();
			while (ite.hasNext()){
				sortedSet.add(new Integer(((FCSEventKey)ite.next()).getEventId()));
			}

			ite = sortedSet.iterator();
			while (ite.hasNext()){
				Integer index = (Integer)ite.next();
				Object o = m_ResidentStore.get(index);
				if (o!=null)
					retvec.add(o);
			}

			return retvec;
		}

		return retvec;
	}

}
