/*
 * Records timing contexts for a flow in three-level maps keyed flow id, then component name, then
 * key, and keeps free lists of contexts and maps so that timing mostly reuses objects instead of
 * allocating them. A caller brackets each timed step with prepareObjectForTimeStamp and
 * addtimeStampedObject. Non-nested timings go into ObjectPool. Nested timings go into
 * nestedObjectPool first and are then merged into ObjectPool. The factory gives each flow its own
 * pool; when it replaces one, it carries nestedObjectPool and a copy of matrixMap into the new
 * pool.
 */
package PrineVel.PerformanceServices;

import PrineVel.CxVector;

/**
 * Holds free objects (timestamp contexts and tree maps) for timestamping, as
 * well as the pools that timestamped objects are added to, keyed by flow id,
 * component name and key.
 */

public class CwPerfObjectPool implements PerfConstants {
    private static final String copyright = "(C) Copyright Example Ltd 1997, 2003.";

    // Simple Flags
    boolean deleteFlag = false;

    boolean insubscribeFlag = false;

    /**
     * Guards the map updates in addPerfObjectToPool, so that inserts of new inner or component
     * maps for the same pool do not interleave.
     */
    Integer semaphore = new Integer(0);

    Integer InPersistenceSemaphore = new Integer(0);

    CwPerfTreeMap ObjectPool = null;

    CwPerfTreeMap nestedObjectPool = null;

    CxVector freePerfObjects = null;

    CxVector freePerfHashMaps = null;

    CxVector freePerfHashEntrys = null;

    private String initiatorFlowId = null;

    private String businessProcessName = null;

    /**
     * Business process names added through setBusinessProcessName, kept in call order and
     * including duplicates.
     */
    public CxVector matrixMap = new CxVector(3);

    /**
     * Holds only one non-nested timing in progress at a time; a second prepare call before the
     * matching add replaces it.
     */
    private PerfFlowExecContext inProgressObject = null;

    protected PerfFlowExecContext inProgressNestedObject = null;

    /**
     * Guards matrixMap and insubscribeFlag in the subscribe setter and getters.
     */
    Integer subscribeSemaphore = new Integer(0);

    Integer poolSemaphore = new Integer(0);

    boolean keyflag = false;

    public CwPerfObjectPool(int NUM_OBJECTS) {
        deleteFlag = false;

        freePerfObjects = new CxVector();
        freePerfHashMaps = new CxVector();
        freePerfHashEntrys = new CxVector();

        // Fills both free lists with NUM_OBJECTS items; with 10, ten contexts and ten maps are
        // created.
        for (int j = 0; j < NUM_OBJECTS; j++) {
            freePerfObjects.addElement(new PerfFlowExecContext());
            freePerfHashMaps.addElement(new CwPerfTreeMap());
        }
        // Uses two of the fresh maps as the top-level pools, so with 10 only eight free maps
        // remain. With NUM_OBJECTS of 0, getperfHashMap allocates these two instead.
        ObjectPool = (CwPerfTreeMap) getObject(2);
        nestedObjectPool = (CwPerfTreeMap) getObject(2);

    }

    /**
     * Object types: 1 is a perf object, 2 is a hash map.
     */
    public Object getObject(int objectType) {
        switch (objectType) {
            case 1:
                return getperfObject();

            case 2:
                return getperfHashMap();

            default:
                // Type 3 is also rejected here, so free hash entries given to addFreeObjectToPool
                // are stored but never handed out.
                return null;
        }
    }

    private Object getperfObject() {
        // Hands out the oldest free context first. A null entry or an empty list yields a new
        // context, so this never returns null.
        if (freePerfObjects.size() != 0) {
            Object o = freePerfObjects.firstElement();
            freePerfObjects.removeElementAt(0);
            if (o != null) {
                return o;
            } else {
                return new PerfFlowExecContext();
            }
        } else {
            return new PerfFlowExecContext();
        }
    }

    private Object getperfHashMap() {
        // Same rule as getperfObject: the oldest map is handed out first, and null entries or an
        // empty list give a new map.
        if (freePerfHashMaps.size() != 0) {

            Object o = freePerfHashMaps.firstElement();
            freePerfHashMaps.removeElementAt(0);
            if (o != null) {
                return o;
            } else {
                return new CwPerfTreeMap();
            }
        } else {
            return new CwPerfTreeMap();
        }
    }

    public void addPerfObjectToPool(CwPerfTreeMap myPool, String myFlowId, String key, String componentName,
            Object perfObject) {
        CwPerfTreeMap innerPool = null;
        CwPerfTreeMap componentPool = null;

        // Very first request is made for this flow
        if (!myPool.containsKey(myFlowId)) {
            /**
             * The maps for a new flow are built and added while holding the
             * lock.
             */
            synchronized (InPersistenceSemaphore) {
                // A new flow needs two maps from the free list, one for its components and one for
                // this component's keys.
                innerPool = (CwPerfTreeMap) getObject(2);
                componentPool = (CwPerfTreeMap) getObject(2);
                componentPool.put(key, perfObject);
                innerPool.put(componentName, componentPool);
                myPool.put(myFlowId, innerPool);
            }
        } else {
            innerPool = (CwPerfTreeMap) myPool.get(myFlowId);
            synchronized (InPersistenceSemaphore) {
                componentPool = (CwPerfTreeMap) innerPool.get(componentName);
                // First object for this component within a known flow: a component map is taken
                // from the free list and linked under the component name.
                if (componentPool == null) {
                    componentPool = (CwPerfTreeMap) getObject(2);
                    componentPool.put(key, perfObject);
                    innerPool.put(componentName, componentPool);
                }
                // The mapping between componentName and componentPool exists;
                // add the object to it.
                else {
                    componentPool.put(key, perfObject);

                }

            }
        }
    }

    /**
     * Object types: 1 is a perf object, 2 is a hash map, 3 is a hash map entry.
     */
    public void addFreeObjectToPool(Object poolObject, int objectType) {
        // Unknown types fall through to default and are dropped silently.
        switch (objectType) {
            case 1:
                addFreePerfObject(poolObject);
                break;

            case 2:
                addFreePerfHashMap(poolObject);
                break;

            case 3:
                addFreePerfHashEntry(poolObject);
                break;

            default:
                break;
        }

    }

    private void addFreePerfObject(Object poolObject) {
        freePerfObjects.addElement(poolObject);
    }

    private void addFreePerfHashMap(Object poolObject) {
        freePerfHashMaps.addElement(poolObject);
    }

    private void addFreePerfHashEntry(Object poolObject) {
        freePerfHashEntrys.addElement(poolObject);
    }

    /**
     * This method sets the delete flag.
     */
    public void setDeleteFlag(boolean flag) {
        deleteFlag = flag;
    }

    /**
     * This method returns value of the delete flag.
     */
    public boolean getDeleteFlag() {
        return deleteFlag;
    }

    /**
     * This method returns a reference to the ActualPool. This method does NOT
     * clone the pool.
     */
    public CwPerfTreeMap getHandleToActualPool() {
        return ObjectPool;
    }

    public CwPerfTreeMap getHandleToNestedPool() {
        return nestedObjectPool;
    }

    public Object getMyPerfObject(CwPerfTreeMap myPool, String FlowId, String Key, String componentName) {
        CwPerfTreeMap innerPool = null;
        CwPerfTreeMap componentPool = null;
        // Each missing level, whether flow, component or key, ends the lookup with null, so
        // callers get null rather than an exception for any absent path.
        if (!myPool.containsKey(FlowId)) {
            return null;
        } else {

            innerPool = (CwPerfTreeMap) myPool.get(FlowId);
            if (innerPool == null) {
                return null;
            }

            if (!innerPool.containsKey(componentName)) {
                return null;
            }

            componentPool = (CwPerfTreeMap) innerPool.get(componentName);
            if (componentPool == null) {
                return null;
            }
            if (!componentPool.containsKey(Key)) {
                return null;
            } else {
                return componentPool.get(Key);
            }
        }
    }

    public void setInitiatorFlowId(String flowID) {
        initiatorFlowId = flowID;
    }

    public String getInitiatorFlowId() {
        return initiatorFlowId;
    }

    /**
     * Appends under subscribeSemaphore and marks the pool as subscribed; calling twice with the
     * same name stores it twice.
     */
    public void setBusinessProcessName(String Name) {
        synchronized (subscribeSemaphore) {

            matrixMap.addElement(Name);
            insubscribeFlag = true;
        }
    }

    public CxVector getBusinessProcessNames() {
        synchronized (subscribeSemaphore) {
            // Returns the live vector, not a copy; only reading the reference is guarded, so later
            // changes by the caller show up in the pool.
            return matrixMap;
        }
    }

    public boolean getInSubscribeFlag() {
        synchronized (subscribeSemaphore) {
            return insubscribeFlag;
        }
    }

    private void setInSubscribeFlag() {
        insubscribeFlag = true;
    }

    public void prepareObjectForTimeStamp(String FlowId, String componentName, String Key, boolean nested) {
        if (!nested) {
            // An existing context for this key is reused and only its start time is reset. A
            // non-nested context is not stored in ObjectPool until addtimeStampedObject.
            inProgressObject = (PerfFlowExecContext) getMyPerfObject(ObjectPool, FlowId, Key, componentName);
            if (inProgressObject == null) {
                inProgressObject = (PerfFlowExecContext) getperfObject();
                inProgressObject.setComponentName(componentName);
                inProgressObject.setKey(Key);
                inProgressObject.setMonitorStartExecDateTime(System.currentTimeMillis());

            } else {
                inProgressObject.setMonitorStartExecDateTime(System.currentTimeMillis());
            }
        } else {

            // A nested timing always gets a fresh context, stored at once in nestedObjectPool so
            // that addtimeStampedObject can find it by key.
            inProgressNestedObject = (PerfFlowExecContext) getperfObject();
            inProgressNestedObject.setComponentName(componentName);
            inProgressNestedObject.setKey(Key);
            inProgressNestedObject.setMonitorStartExecDateTime(System.currentTimeMillis());
            addPerfObjectToPool(nestedObjectPool, FlowId, Key, componentName, inProgressNestedObject);

        }

    }

    public void addtimeStampedObject(String myFlowId, String componentName, String Key, boolean nested) {
        // With nested false but no prepared context, control also takes the lookup path below.
        if ((inProgressObject != null) && (!nested)) {
            inProgressObject.setMonitorEndExecDateTime(System.currentTimeMillis());
            inProgressObject.calculateValueOfMonitor();
            addPerfObjectToPool(ObjectPool, myFlowId, Key, componentName, inProgressObject);
        } else {
            // The nested pool is searched first, then ObjectPool, so a nested start wins over an
            // earlier top-level entry with the same key.
            PerfFlowExecContext myObject = (PerfFlowExecContext) getMyPerfObject(nestedObjectPool, myFlowId, Key,
                    componentName);

            if (myObject == null) {
                myObject = (PerfFlowExecContext) getMyPerfObject(ObjectPool, myFlowId, Key, componentName);
                if (myObject == null) {
                    // No start timestamp was recorded for this key.
                    return;
                }
            }

            // The Start state of the object is already found
            // update the end time and merge the object
            myObject.setMonitorEndExecDateTime(System.currentTimeMillis());
            myObject.calculateValueOfMonitor();
            PerfFlowExecContext tempObject = (PerfFlowExecContext) getMyPerfObject(ObjectPool, myFlowId, Key,
                    componentName);
            // Merges the timing into an existing top-level entry for the same key. A top-level
            // value of 100 plus a nested value of 40 leaves 140 on the ObjectPool entry. The
            // nested context stays in nestedObjectPool.
            if (tempObject != null && tempObject != myObject) {
                long tempValue = tempObject.getValueOfMonitor() + myObject.getValueOfMonitor();
                tempObject.setMonitorValue(tempValue);
            } else {
                // No other top-level entry exists, or the entry found is the same object, so the
                // context itself is put into ObjectPool under its key.
                addPerfObjectToPool(ObjectPool, myFlowId, Key, componentName, myObject);
            }
        }
    }
}
