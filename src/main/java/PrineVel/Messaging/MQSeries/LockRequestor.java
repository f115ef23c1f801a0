/*
 * Runs as a worker whose run passes itself to the listener's listenOptimizedWIP, and holds the
 * lock handed over by LockManager. LockManager calls grantLock and then wakeup, while isLockOwner
 * blocks the worker until that happens. The worker is also released by errorshutdown. The flags
 * are read and written under this object's monitor.
 */
package PrineVel.Messaging.MQSeries;

import PrineVel.CxContext;
import PrineVel.WIPServices.MsgContext;
import PrineVel.WIPServices.WIPObject;

class LockRequestor implements java.lang.Runnable
{
  //Runnables that will use the message queue
  //*****
  //***** Do not add anymore members to this class unless it is "Thread Safe".
  //*****
  private CxMQListener m_MQListener;
  private Object m_Lock = null;
  private boolean m_Ready = false;
  private boolean m_IsCleanShutDown = false;
  private boolean m_IsErrorShutdown = false;
  private int m_TraceLevel = 0;
  private String m_ConnName = "";

  CxWIPContext m_WIPContext = new CxWIPContext();

  LockRequestor(CxMQListener mq, String cn, int tracelevel)
  {
    m_MQListener = mq;
    m_TraceLevel = tracelevel;
    m_ConnName = cn;
  }

  /**
   * Waits at most once. If the thread wakes without a lock, as after errorshutdown, it clears
   * m_Ready and returns false.
   */
  public synchronized boolean isLockOwner() throws InterruptedException
  {
    if (m_IsErrorShutdown)
    {
      return false;
    }
    // Set before waiting so that LockManager.getRequestSet can take this waiting requestor into
    // the owner's batch.
    m_Ready = true;
    if (m_Lock == null)
    {
      wait();
      if (m_Lock == null)
      {
        m_Ready = false;
      }
    }
    return m_Ready;
  }

  public void run()
  {
    m_MQListener.listenOptimizedWIP(this);
  }

  final synchronized void grantLock(Object lock)
  {
    m_Lock = lock;
    if (m_TraceLevel >= 4)
    {
      CxContext.trace.write("MESSAGING", "   ", m_ConnName + ": Granted Lock - " + this.hashCode());
    }
  }

  final synchronized void wakeup()
  {
    notify();
  }

  final synchronized boolean isReady()
  {
    return m_Ready;
  }

  final synchronized void cleanshutdown()
  {
    m_IsCleanShutDown = true;
  }

  final synchronized boolean isshutdown()
  {
    return (m_IsCleanShutDown || m_IsErrorShutdown);
  }

  final synchronized void errorshutdown()
  {
    m_IsErrorShutdown = true;
    //Wake up the thread waiting in isLockOwner.
    notify();
  }

  /**
   * LockManager.releaseLock calls this before it passes the lock on. Clearing m_Ready means a
   * later isLockOwner call has to wait for a new grant.
   */
  final void revokeLock()
  {
    m_Lock = null;
    m_Ready = false;
    if (m_TraceLevel >= 4)
    {
      CxContext.trace.write("MESSAGING", "   ", m_ConnName + ": Revoked Lock - " + this.hashCode());
    }
  }

  class CxWIPContext
  {
    WIPObject m_WIPObj;

    MsgContext m_MsgCtx;

    int m_EventSeqKey;
  }
}
