/*
 * Both accessors may throw OperationFailedException, so reading or setting the bit can fail.
 */
package PrineVel.CachingServices;

/**
 * A pooled resource with a reference bit, set when it is handed back to its pool, so
 * that the pool can tell recently used resources from idle ones.
 */
public interface Referenceable
{
    void setReferenceBit(boolean val) throws OperationFailedException;

    boolean getReferenceBit() throws OperationFailedException;
}
