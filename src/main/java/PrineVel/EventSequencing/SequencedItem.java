package PrineVel.EventSequencing;

import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.EventSequencingException;

import java.text.DateFormat;
import java.util.Date;

/**
 * One queued request in an InstanceQueue. Equality goes by lock object, or by event seq key for
 * empty elements, so items of different elements with the same lock match; all share one hash.
 */
public class SequencedItem {

	private static final String copyright =
		"(C) Copyright Sample Vendor 1997, 2003.";

	private SequencedElement SDElem = null;
	private boolean notifyflag;
	private java.util.Date sleepdate = null;
	private boolean syncFlag = false;
	private Thread dispatcherThread = null;
	private Thread runningThread = null;
	private String SequenceId;


	public SequencedItem(SequencedElement theSDElem) {

		SDElem = theSDElem;
	}


	public SequencedElement getSDElem() {
	   return SDElem;
		}


	public boolean getIsSync(){
		return syncFlag;
	}

	public void  setTime(){
		sleepdate = new java.util.Date();
	}

	public String getTime(){
		 return DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.FULL).format(sleepdate);
	}


	public synchronized void setIsSleeping(boolean syncflag) {
		syncFlag = syncflag;
		dispatcherThread = Thread.currentThread();
	}

	/**
	 * True only for sync items whose dispatcher thread wakeupWaiter has not yet cleared.
	 */
	public synchronized boolean getIsSyncSleeping() {
		if (syncFlag) {
			return (dispatcherThread != null);
		}
		return false;
	}

	public synchronized void clearIsSleeping() {
		dispatcherThread = null;
	}


	public Thread getSleepingThread() {
		return dispatcherThread;
	}

	public void setRunningThread() {
		runningThread = Thread.currentThread();
	}

	public Thread getRunningThread() {
		return runningThread;
	}


	public synchronized void wakeupWaiter() {
			if (getIsSyncSleeping()) {
				clearIsSleeping();
				notifyflag = true;
				notify();
			}
		}

	/**
	 * Returns at once if the item is not sync-sleeping. notifyflag is set only by wakeupWaiter, so
	 * any other return from wait, including an interrupt, ends in the exception below.
	 */
	public synchronized void waitForWakeup() throws EventSequencingException {
		try {
			if (getIsSyncSleeping()) {
				notifyflag=false;
				this.wait();
			} else {
				notifyflag=true;
			}
			setRunningThread();
		} catch (Exception e) {};

		if (!notifyflag){
			CxExceptionObject errmsg
				 = CxContext.msgs.generateMsg(26101, 6);
			throw new EventSequencingException(errmsg);
		}
	}


	/**
	 * Consistent with equals. Since equals may match by lock object or by event seq key, all items
	 * share one hash value.
	 */
	public int hashCode() {
	   return 0;
	} 

	/**
	 * The argument is cast without a check. If either element is empty, the event seq keys are
	 * compared.
	 */
	public boolean equals(Object theSDItem) {
		SequencedItem theSDItemtemp = (SequencedItem) theSDItem;
		if (!theSDItemtemp.getSDElem().isEmptyElement() && !SDElem.isEmptyElement()){
				return SDElem.IQEquals(theSDItemtemp.getSDElem());
	 } else {
 			return SDElem.getEventSeqKey() == theSDItemtemp.getSDElem().getEventSeqKey();
		}
	} 

	public String getSequenceId() {
		return SequenceId;
		
	}

	public void setSequenceId(String SequenceId) {
		this.SequenceId = SequenceId;	
	}

}
