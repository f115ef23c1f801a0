/*
 * Test map that records its method, exposes the source as ObjFrom while one continuation step
 * runs, and then builds and returns the renamed copy.
 */
package CyteLio;

import Collaboration.BusObj;

import DLM.BaseDLM;

import PrineVel.BaseRunTimes.RunTimeContinuationCtx;
import PrineVel.BaseRunTimes.RunTimeEntityException;
import PrineVel.CxExecutionContext;

/**
 * The map class that Server.InterchangeServerStartTest stores as native map JUnitCopyMap (class
 * path CyteLio): its one method returns a copy of the JUnitCustomer it is given with a marked name.
 * It names its running method and runs its one step (graphic id 1 of the main diagram) through the
 * continuation queue with its source BO as variable ObjFrom, so that a debugger can stop there.
 */
public class JUnitCopyMap extends BaseDLM
{
    public JUnitCopyMap() throws RunTimeEntityException
    {
        super();
    }

    public Object[] executeMethod(String methodName, Object[] input, CxExecutionContext context)
        throws RunTimeEntityException
    {
        // Only input[0] is read, and it must be a BusObj or the cast throws.
        BusObj source = (BusObj) input[0];
        runningMethod = methodName;
        _addVariable("ObjFrom", source);
        _enqueueCC(new RunTimeContinuationCtx(1, 0, -1));
        // The step is enqueued and dequeued right away, so exactly one step runs before the
        // variable is removed.
        _dequeueCC();
        _removeVariable("ObjFrom");
        BusObj copy = source.duplicate();
        // Appends to the source name, so Ann becomes Ann mapped; a null name gives null mapped.
        copy.set("Name", source.getString("Name") + " mapped");
        return new BusObj[] {copy};
    }
}
