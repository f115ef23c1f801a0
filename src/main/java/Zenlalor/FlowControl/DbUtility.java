/*
 * Writes event objects to persistence tables through a WIPTran, deletes failed ones from a queue,
 * and empties the event tables in bulk. Two constructor flags decide which writes writeBOToTables
 * makes.
 */
package Zenlalor.FlowControl;

import PrineVel.CxVector;
import PrineVel.EngineGlobals;
import PrineVel.PersistentServices.PersistentSession;
import PrineVel.WIPServices.WIPObject;
import PrineVel.WIPServices.WIPQueue;
import PrineVel.WIPServices.WIPTran;

//
// - - DbUtility ---------------------------------------------------------------------------------
//
class DbUtility {

	boolean m_IsOptimized;
	boolean m_WriteToStateTable;

	DbUtility(boolean opitmized, boolean writeToStateTable){
		m_IsOptimized 		= opitmized;
		m_WriteToStateTable	= writeToStateTable;
	}


	void writeBOToTables(WIPTran wipTran,
								WIPQueue que,
								WIPObject wip) throws Exception{

		// Only a transaction opened here is committed here; a caller-supplied one is left for the
		// caller to commit.
		boolean doCommit = (wipTran==null);
		if (wipTran == null){
			wipTran = new WIPTran();
			wipTran.beginWIPTran();
		}

		// enqueue wip as per the optimization levels.
		if (m_IsOptimized){
			// write state data if state table is required
			if (m_WriteToStateTable)
				wipTran.enqueue(que, wip);

			// write blob always
			wipTran.save(wip.getWIPKey().getMsgContext());

		}else{
			wipTran.enqueue(que, wip); 	// writes to PBusobj state
			wipTran.save(wip);			// writes to cxwipblobs
		}

		if (doCommit)
			wipTran.commitWIPTran();
	}


	void updateFailedBOInTables(WIPQueue que, WIPObject wip) throws Exception{
		// Delegates to the static WIPQueue.delete, removing the object from the given queue.
		WIPQueue.delete(que, wip);
	}


	void deleteTableData() throws Exception{
		CxVector qrs = new CxVector();
		qrs.add("delete from CxWIPObjects");
		qrs.add("delete from CxPBusObjState");
		qrs.add("delete from cxwipblobs");
		qrs.add("delete from CxFailedEventKeys");
		qrs.add("delete from cxpbusobjmessage");

		PersistentSession ps = null;
		// If no session is returned, nothing is deleted and no error is raised.
		ps = EngineGlobals.getPersistentSession(EngineGlobals.PERSISTENT_SESSION_WIPS);
		if (ps != null) {
			ps.executeImmediate(qrs);
			ps.release();
		}
	}
}
