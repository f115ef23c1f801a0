/*
 * Plain data holder with public, mutable fields and no checks; totalSteps is a long.
 */
package Server.TransactionServices;

/**
 * Snapshot of one in-doubt transaction of a collaboration, filled by
 * TransactionContext.getTransactionState.
 */
public class TransactionState
{
    public String collabName;
    /** Transaction name. */
    public String name;
    public long totalSteps;
}
