/*
 * Adds only constructors to Vector, so all list behavior, including synchronization per call and
 * growth, comes from Vector. With a capacityIncrement of 0, Vector doubles its capacity when it is
 * full.
 */
package PrineVel;

import java.util.Collection;
import java.util.Vector;

/**
 * The growable list of objects that the framework passes around (message parameters,
 * query rows, attribute lists).  It is a plain java.util.Vector under the framework's name.
 */
public class CxVector extends Vector
{
    public CxVector()
    {
        super();
    }

    public CxVector(int initialCapacity)
    {
        super(initialCapacity);
    }

    public CxVector(int initialCapacity, int capacityIncrement)
    {
        super(initialCapacity, capacityIncrement);
    }

    public CxVector(Collection c)
    {
        super(c);
    }
}
