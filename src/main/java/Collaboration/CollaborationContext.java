/*
 * Bundles the state of a running collaboration instance into one object: names, start time, queue,
 * continuation context, branch and exception tables, transaction counters, loop index, iterator
 * maps and user data. All of it is fixed at construction and read back through getters. The fields
 * are final, but the arrays, maps, Date and queue are kept as the references passed in. Changes
 * made through them by any holder are therefore seen by every other holder of this context.
 */
package Collaboration;

import PrineVel.DeliveryItem;
import PrineVel.QueueLL;

import java.util.Date;
import java.util.Map;

/**
 * Immutable snapshot of the context in which a collaboration instance runs.
 */
public class CollaborationContext
{
    private static final String copyright =
        "(C) Copyright Sample Vendor 1997, 2003.";
    private final String                m_collaborationName;
    private final String                m_runningScenario;
    private final Date                  m_startTime;
    private final QueueLL               m_contextQueue;
    private final ContinuationContext   m_currCC;
    private final boolean[]             m_bc;
    private final int[]                 m_bcNext;
    private final String[]              m_exp;
    private final int[]                 m_expHdl;
    private final int                   m_scenarioState;
    private final int                   m_executionPathCount;
    private final DeliveryItem          m_startEvent;
    private final DeliveryItem          m_prevEvent;
    private final boolean               m_inTransitStateAlreadyPersisted;
    private final String                m_instanceId;
    private final String                m_scenarioInstanceName;
    private final int                   m_transLevel;
    private final int                   m_sequenceNumber;
    private final boolean               m_inTranStep;
    private final int                   m_numOfGoodTranSteps;
    private final int                   m_currLoopIndex;
    private final Map                   m_innerPorts;
    private final Map                   m_attrIterators;
    private final Map                   m_childObjIterators;
    private final Map                   m_loopIterators;
    private final Map                   m_userData;

    /**
     * Stores each argument unchecked; nulls are accepted and later returned as null by the
     * matching getter.
     */
    public CollaborationContext(
        String              collaborationName,
        String              runningScenario,
        Date                startTime,
        QueueLL             contextQueue,
        ContinuationContext currCC,
        boolean[]           bc,
        int[]               bcNext,
        String[]            exp,
        int[]               expHdl,
        int                 scenarioState,
        int                 executionPathCount,
        DeliveryItem        startEvent,
        DeliveryItem        prevEvent,
        boolean             inTransitStateAlreadyPersisted,
        String              instanceId,
        String              scenarioInstanceName,
        int                 transLevel,
        int                 sequenceNumber,
        boolean             inTranStep,
        int                 numOfGoodTranSteps,
        int                 currLoopIndex,
        Map                 innerPorts,
        Map                 attrIterators,
        Map                 childObjIterators,
        Map                 loopIterators,
        Map                 userData
    )
    {
        m_collaborationName = collaborationName;
        m_runningScenario   = runningScenario;
        m_startTime         = startTime;
        m_contextQueue      = contextQueue;
        m_currCC            = currCC;
        m_bc                = bc;
        m_bcNext            = bcNext;
        m_exp               = exp;
        m_expHdl            = expHdl;
        m_scenarioState     = scenarioState;
        m_executionPathCount     = executionPathCount;
        m_startEvent        = startEvent;
        m_prevEvent         = prevEvent;
        m_inTransitStateAlreadyPersisted    = inTransitStateAlreadyPersisted;
        m_instanceId        = instanceId;
        m_scenarioInstanceName  = scenarioInstanceName;
        m_transLevel        = transLevel;
        m_sequenceNumber    = sequenceNumber;
        m_inTranStep        = inTranStep;
        m_numOfGoodTranSteps = numOfGoodTranSteps;
        m_currLoopIndex     = currLoopIndex;
        m_innerPorts        = innerPorts;
        m_attrIterators     = attrIterators;
        m_childObjIterators = childObjIterators;
        m_loopIterators     = loopIterators;
        m_userData          = userData;
    }

    public String getCollaborationName()
    {
        return m_collaborationName;
    }

    public String getRunningScenario()
    {
        return m_runningScenario;
    }

    public Date getStartTime()
    {
        // The stored Date itself is returned, so calling setTime on it changes this context's
        // start time.
        return m_startTime;
    }

    public QueueLL getContextQueue()
    {
        return m_contextQueue;
    }

    public ContinuationContext getCurrCC()
    {
        return m_currCC;
    }

    /**
     * Returns m_bc, the same array passed as bc.
     */
    public boolean[] getBranchConditions()
    {
        return m_bc;
    }

    /**
     * Returns m_bcNext, the same array passed as bcNext.
     */
    public int[] getBranches()
    {
        return m_bcNext;
    }

    /**
     * Returns m_exp, the same array passed as exp.
     */
    public String[] getExceptions()
    {
        return m_exp;
    }

    /**
     * Returns m_expHdl, the same array passed as expHdl.
     */
    public int[] getExceptionHandlers()
    {
        return m_expHdl;
    }

    public int getScenarioState()
    {
        return m_scenarioState;
    }

    public int getExecutionPathCount()
    {
        return m_executionPathCount;
    }

    public DeliveryItem getStartEvent()
    {
        return m_startEvent;
    }

    public DeliveryItem getPrevEvent()
    {
        return m_prevEvent;
    }

    public boolean getInTransitStateAlreadyPersisted()
    {
        return m_inTransitStateAlreadyPersisted;
    }

    public String getInstanceId()
    {
        return m_instanceId;
    }

    public String getScenarioInstanceName()
    {
        return m_scenarioInstanceName;
    }

    public int getTransLevel()
    {
        return m_transLevel;
    }

    public int getSequenceNumber()
    {
        return m_sequenceNumber;
    }

    public boolean getInTranStep()
    {
        return m_inTranStep;
    }

    public int getNumOfGoodTranSteps()
    {
        return m_numOfGoodTranSteps;
    }

    public int getCurrLoopIndex()
    {
        return m_currLoopIndex;
    }

    /**
     * Each Map getter returns the stored map, so callers that put or remove entries alter this
     * context.
     */
    public Map getInnerPorts()
    {
        return m_innerPorts;
    }

    public Map getAttrIterators()
    {
        return m_attrIterators;
    }

    public Map getChildObjIterators()
    {
        return m_childObjIterators;
    }

    public Map getLoopIterators()
    {
        return m_loopIterators;
    }

    public Map getUserData()
    {
        return m_userData;
    }


}	// CollaborationContext
