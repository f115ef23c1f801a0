/*
 * A raw, untyped TreeMap whose no-argument constructor sorts keys by their natural order.
 */
package PrineVel.PerformanceServices;

import java.util.TreeMap;

/**
 * A sorted map of the performance pools: flow id to component name to key to the
 * timestamped object (see CwPerfObjectPool).
 */
public class CwPerfTreeMap extends TreeMap
{
    public CwPerfTreeMap()
    {
        super();
    }
}
