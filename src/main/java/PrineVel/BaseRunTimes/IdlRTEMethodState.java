/*
 * Serves an RTEntityMethodState through the IRTEMethodStatePOA servant base, reading name and step
 * from the wrapped object at every call, so later changes to it show through.
 */
package PrineVel.BaseRunTimes;

import PrideTia.IRTEMethodStatePOA;

/**
 * The Idl facade for an RTEntityMethodState.
 */
public class IdlRTEMethodState extends IRTEMethodStatePOA
{
    /**
     * A null state is accepted here and makes the two getters throw NullPointerException.
     */
    private final RTEntityMethodState state;

    public IdlRTEMethodState(RTEntityMethodState state)
    {
        this.state = state;
    }

    public String IrteMethodName()
    {
        return state.name;
    }

    public int IrteMethodStateValue()
    {
        return state.executionState;
    }

    /** RTEntityMethodState holds no status apart from its step, so this is always 0. */
    public int Istatus()
    {
        return 0;
    }
}
