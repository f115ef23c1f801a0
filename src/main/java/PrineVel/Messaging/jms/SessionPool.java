/*
 * Keeps a bounded list of idle JMS queue sessions for reuse: getSession takes one from the list or
 * opens a new one on the connection, and returnSession puts it back, or closes it when the list is
 * full. poolSize caps only idle sessions, not sessions in use.
 */
package PrineVel.Messaging.jms;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.jms.JMSException;
import javax.jms.QueueConnection;
import javax.jms.QueueSession;
import javax.jms.Session;

public class SessionPool {
    private static final String copyright = "(C) Copyright Acme Systems 1997, 2003.";
    private List qSessionPool;
    private QueueConnection qc;
    private boolean isTransacted;
    private int mode;
    private int poolSize;
    
    public SessionPool(QueueConnection qc, int size) {
        this.qc = qc;
        this.isTransacted = false;
        // Non-transacted with client acknowledgement, so consumers on these sessions must
        // acknowledge messages themselves.
        this.mode = Session.CLIENT_ACKNOWLEDGE;
        this.poolSize = size;
        qSessionPool = new LinkedList();
    }
    
    public SessionPool(QueueConnection qc, boolean isTransacted, int mode, int size) {
        this.qc = qc;
        this.isTransacted = isTransacted;
        this.mode = mode;
        this.poolSize = size;
        qSessionPool = new LinkedList();
    }
    
    public QueueSession getSession() throws JMSException {
        synchronized(qSessionPool) {
            if(!qSessionPool.isEmpty()) {
                return (QueueSession) qSessionPool.remove(0);
            }
        }
        // Created outside the lock, so callers never wait for a free session; with poolSize 3 and
        // five sessions checked out, all five can be open at once.
        return qc.createQueueSession(isTransacted, mode);
    }
    
    public void returnSession(QueueSession qs) throws JMSException {
        if (qs != null) {   
            synchronized(qSessionPool) {
                // With poolSize 0, every returned session is closed.
                if(qSessionPool.size() < poolSize) {
                    qSessionPool.add(qs);
                    return;
                }
            }
            // pool is full: close the surplus session
            ((Session)qs).close();
            qs = null;
        }
    }
    
    public void cleanPool() throws JMSException {
        
        Iterator iter = qSessionPool.iterator();
        QueueSession qs;
        while(iter.hasNext()) {
            qs = (QueueSession) iter.next();
            ((Session)qs).close();
            qs = null;
        }
        qSessionPool.clear();
    }
}
