/*
 * Counts down the collaborations still to stop: each DecrementCollabsToShut lowers the count, and
 * WaitForCollabsToShutDown blocks on a shared lock object until the count reaches zero and the
 * notify wakes it.
 */
package Server;

public class CxCollabShutDownCallBack {

	private static final String copyright = "(C) Copyright Acme Software 1997, 2003.";

	private int mNumberOfCollabsToStop;
	private Object mDoneShuttingCollabs;
	
	CxCollabShutDownCallBack(int NumCollabs) {
		mNumberOfCollabsToStop = NumCollabs;
		mDoneShuttingCollabs = new Object();
	}

	public void WaitForCollabsToShutDown() throws InterruptedException {
		synchronized(mDoneShuttingCollabs) {
			while(mNumberOfCollabsToStop != 0)
				mDoneShuttingCollabs.wait();
		}
	}

	public synchronized void DecrementCollabsToShut() {
		mNumberOfCollabsToStop--;
		if(mNumberOfCollabsToStop == 0) {
			synchronized(mDoneShuttingCollabs) {
				mDoneShuttingCollabs.notify();
			}
		}
	}

}
