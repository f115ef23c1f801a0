/*
 * Adds only constructors to Hashtable. Every operation is therefore synchronized per call, and
 * null keys or values are rejected with NullPointerException. The Map constructor copies the given
 * entries.
 */
package PrineVel;

import java.util.Hashtable;
import java.util.Map;

/**
 * The synchronized name to object directory that the framework keeps its
 * specs, configs and traces in.  Its callers enumerate it with keys() and
 * elements(), so it is a java.util.Hashtable under the framework's name.
 */
public class CxHashMap extends Hashtable
{
    public CxHashMap()
    {
        super();
    }

    public CxHashMap(int initialCapacity)
    {
        super(initialCapacity);
    }

    public CxHashMap(Map m)
    {
        super(m);
    }
}
