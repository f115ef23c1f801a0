package com.valredor.DataHandlerKit;

/**
 * Sweeps the data handler pool of one MIME type every idle time-out (seconds): handlers that
 * stayed idle for a whole period are dropped down to the pool's minimum size.
 */
public class DataHandlerCleanUpThread extends Thread {
	private final String mimeType;
	private final int minPoolSize;
	private final long idleTimeOut;

	public DataHandlerCleanUpThread(ThreadGroup group, String mimeType, int minPoolSize, long idleTimeOut) {
		super(group, "DataHandlerCleanUp-" + mimeType);
		this.mimeType = mimeType;
		this.minPoolSize = minPoolSize;
		this.idleTimeOut = idleTimeOut;
		setDaemon(true);
		start();
	}

	public void run() {
		while (true) {
			try {
				// Converts seconds to milliseconds with a 1 ms floor, so a time-out of 0 still
				// sleeps, and 30 gives 30000 ms. An interrupt ends the thread.
				Thread.sleep(Math.max(1, idleTimeOut * 1000));
			} catch (InterruptedException e) {
				return;
			}
			DataHandlerPool.MarkAndSweepDataHandlerPool(mimeType, minPoolSize);
		}
	}
}
