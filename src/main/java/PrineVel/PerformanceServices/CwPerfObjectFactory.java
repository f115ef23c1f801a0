package PrineVel.PerformanceServices;

import PrineVel.CxHashMap;
import PrineVel.CxVector;

import java.util.Enumeration;

/**
 * Singleton factory that keeps one CwPerfObjectPool per flow id, together with
 * a list of free pools that new flows are served from.
 */

public class CwPerfObjectFactory {
    private static final String copyright = "(C) Copyright Example Ltd 1997, 2003.";

    private static CwPerfObjectFactory perfFactory = null;

    private CxHashMap PerfPool = new CxHashMap(39);

    private Integer lockSemaphore = new Integer(0);

    private static Integer instanceSemaphore = new Integer(0);

    private Integer FactoryIntegrityLock = new Integer(0);

    private CxVector freePool = new CxVector(20);

    private int SIZE_OF_FREE_POOL = 30;

    private int NUM_OBJECTS_IN_POOL = 10;

    boolean perfThreadInProgress = false;

    private CwPerfObjectFactory() {
    }

    /**
     * Lazily builds the single factory. The check outside the lock returns quickly once the
     * factory exists. The repeated check inside the lock stops two first callers from each
     * building one.
     */
    public static CwPerfObjectFactory getInstance() {
        if (perfFactory != null) {
            return perfFactory;
        }

        synchronized (instanceSemaphore) {
            if (perfFactory != null) {
                return perfFactory;
            } else {
                perfFactory = new CwPerfObjectFactory();
                return perfFactory;
            }
        }
    }

    /**
     * Takes a free pool from the factory and registers it under the given
     * FlowID, replacing any pool already mapped to it. Waits first if the
     * pools are currently being read through getAllPools.
     */

    public void createPool(String FlowID) {
        synchronized (FactoryIntegrityLock) {
            // If the persistence thread is doing its stuff we wait...
            if (perfThreadInProgress) {
                try {
                    // This waits for the notifyAll in unLockFactory. An interrupt is ignored and
                    // the pool is replaced anyway.
                    FactoryIntegrityLock.wait();
                } catch (InterruptedException e) {
                }
            }
            CwPerfObjectPool objectPool = null;

            objectPool = getFreePoolFromFactory();
            updatePerfFactory(FlowID, objectPool, true);
        }
    }

    public void updatePerfFactory(String FlowID, CwPerfObjectPool objectPool) {
        updatePerfFactory(FlowID, objectPool, false);
    }

    /**
     * When newPool is false, a pool must already be mapped to FlowID. The new pool inherits that
     * pool's nested pool and gets a clone of its business process names.
     */
    public void updatePerfFactory(String FlowID, CwPerfObjectPool objectPool, boolean newPool) {
        if (!newPool) {
            objectPool.nestedObjectPool = getHandleToMyObjectPool(FlowID).getHandleToNestedPool();
            CxVector myVector = getHandleToMyObjectPool(FlowID).matrixMap;
            // A clone is stored, so the new pool does not hold the same vector object as the one
            // it replaces.
            objectPool.matrixMap = (CxVector) myVector.clone();
            myVector = null;
            PerfPool.put(FlowID, objectPool);
        } else {
            PerfPool.put(FlowID, objectPool);
        }
        objectPool.setInitiatorFlowId(FlowID);
    }

    /**
     * This method will return a reference to the object associated with the
     * FlowID.
     */

    public CwPerfObjectPool getHandleToMyObjectPool(String FlowID) {
        return (CwPerfObjectPool) PerfPool.get(FlowID);
    }

    /**
     * This method removes the object Pool associated with a FlowId.
     */

    public void deleteObjectPool(String FlowID) {
        synchronized (FactoryIntegrityLock) {
            PerfPool.remove(FlowID);
        }
    }

    /**
     * This method gives the list of pools which the factory contains and
     * marks the factory as in use until unLockFactory is called.
     */

    public Enumeration getAllPools() {
        // Callers must call unLockFactory after walking the pools, or every later createPool
        // waits.
        synchronized (FactoryIntegrityLock) {
            perfThreadInProgress = true;
            return PerfPool.elements();
        }
    }

    /**
     * Each call adds another SIZE_OF_FREE_POOL (30) pools of NUM_OBJECTS_IN_POOL (10) objects to
     * the free list. It does not reset the list.
     */
    public void createFreePools() {
        for (int i = 0; i < SIZE_OF_FREE_POOL; i++) {
            freePool.add(new CwPerfObjectPool(NUM_OBJECTS_IN_POOL));
        }
    }

    /**
     * The oldest free pool is handed out first. On an empty list a new pool is built, so this
     * never returns null. The free list has its own lock, separate from FactoryIntegrityLock.
     */
    public CwPerfObjectPool getFreePoolFromFactory() {
        synchronized (lockSemaphore) {
            if (freePool.size() != 0) {
                CwPerfObjectPool objectPool = (CwPerfObjectPool) freePool.firstElement();
                freePool.removeElementAt(0);
                return objectPool;
            } else {
                return new CwPerfObjectPool(NUM_OBJECTS_IN_POOL);
            }
        }
    }

    /**
     * A returned pool goes to the end of the list and is reused after all pools already waiting.
     */
    public void addObjectPoolToPerfFactory(CwPerfObjectPool objectPool) {
        synchronized (lockSemaphore) {
            freePool.addElement(objectPool);
        }
    }

    // Object type 3 (hash map entry) is not handled by getObject, so this yields null.
    public Object getHashEntry(String FlowID) {
        return ((CwPerfObjectPool) PerfPool.get(FlowID)).getObject(3);
    }

    /*
     * Clears the in-use mark set by getAllPools and wakes any waiting
     * createPool calls.
     */
    public void unLockFactory() {
        synchronized (FactoryIntegrityLock) {
            perfThreadInProgress = false;
            FactoryIntegrityLock.notifyAll();
        }
    }
}
