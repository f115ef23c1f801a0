/*
 * Serves a Range over IDL by passing maxValue and minValue straight to the Range's getMax and
 * getMin. The Range is fixed at construction.
 */
package PrineVel;

import PrideTia.IRangePOA;

/**
 * The IDL servant of a Range, for remote callers of a negotiated transaction range.
 */
public class IdlRange extends IRangePOA
{
    private final Range range;

    public IdlRange(Range range)
    {
        this.range = range;
    }

    public int maxValue()
    {
        return range.getMax();
    }

    public int minValue()
    {
        return range.getMin();
    }
}
