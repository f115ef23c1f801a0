package PrineVel.Messaging.MQSeries;

import PrineVel.CxContext;
import PrineVel.CxVector;

/**
 * Grants one lock object to one LockRequestor at a time. Later requestors wait in arrival order,
 * and releaseLock hands the lock to the head of the queue.
 */
class LockManager
{
  private Object m_Lock = new Object();
  private LockRequestor m_CurrentLockOwner = null;
  private CxVector m_RequestSet = new CxVector(5);
  private boolean m_IsShutDown = false;
  private int m_TraceLevel = 0;
  private String m_ConnName = "";

  LockManager(String cn, int tracelevel)
  {
    m_TraceLevel = tracelevel;
    m_ConnName = cn;
  }

  synchronized boolean requestLock(LockRequestor req)
  {
    // After shutdown, a request is neither granted nor queued, so the caller never receives the
    // lock.
    if (m_IsShutDown)
    {
      return false;
    }
    if (m_CurrentLockOwner == null)
    {
      //
      //  Grant lock to requestor
      //
      req.grantLock(m_Lock);
      m_CurrentLockOwner = req;
      return true;
    } else {
      //
      //  Put the requestor into our queue
      //
      if (m_TraceLevel >= 4)
      {
        CxContext.trace.write("MESSAGING", "   ", m_ConnName + ": Added to RequestSet - " + req.hashCode());
      }
      // The caller is not woken here. It gets the lock and a wakeup only when the current owner
      // releases.
      m_RequestSet.add(req);
      return false;
    }
  }

  /**
   * A release from any requestor other than the current owner is ignored.
   */
  synchronized void releaseLock(LockRequestor req)
  {
    //
    //  Release the lock if the requestor is the lock owner
    //
    if (req == m_CurrentLockOwner)
    {
      req.revokeLock();
      m_CurrentLockOwner = null;
      if (m_RequestSet.size() > 0)
      {
        //
        // get the first waiting request
        //
        LockRequestor nextreq = (LockRequestor)m_RequestSet.remove(0);

        //
        // Grant lock to top of queue requestor
        //
        requestLock(nextreq);
        // The grant comes before the wakeup, so the thread waiting in isLockOwner finds the lock
        // set. If the manager was shut down, nothing is granted and that thread returns false.
        nextreq.wakeup();
      }
    }
  }

  /**
   * Only the current owner gets a batch. Returns null when no requestor is ready at the head of
   * the queue.
   */
  synchronized java.util.List getRequestSet(LockRequestor req)
  {
    java.util.List ret = null;
    if (req == m_CurrentLockOwner)
    {
      int sz;
      LockRequestor waitingReq;
      int cnt = 0;
      for (sz = m_RequestSet.size(); cnt < sz; ++cnt)
      {
        waitingReq = (LockRequestor)m_RequestSet.get(cnt);
        if (waitingReq.isReady() == false)
        {
          //
          // Stop at the first requestor that isn't ready.
          //
          break;
        } else {
          if (ret == null)
          {
            //
            //  If get here, there are ready requestor(s).
            //  Construct a list to collect the request.
            //
            ret = new java.util.ArrayList(sz);
          }
          ret.add(waitingReq);
        }
      }
      // Collects only the ready prefix and keeps FIFO order. For example, the queue [ready, ready,
      // not ready, ready] gives cnt 2: two are returned and removed, and two stay queued.
      if (cnt > 0)
      {
        // Remove the collected requestors from the queue
        m_RequestSet.subList(0, cnt).clear();
        if (m_TraceLevel >= 4)
        {
          java.util.Iterator ite;
          StringBuffer buf = new StringBuffer();
          // Trace the collected request
          for (ite = ret.iterator(); ite.hasNext();)
          {
            buf.append(((LockRequestor)ite.next()).hashCode()).append(", ");
          }

          CxContext.trace.write("MESSAGING", "   ", m_ConnName + ": " + req.hashCode() + " doing Batch operation: [" + buf.toString() + "]");
        }
      }
    }
    return ret;
  }

  /**
   * The current owner keeps the lock, and queued requestors stay queued.
   */
  final synchronized void shutdown()
  {
    m_IsShutDown = true;
  }
}
