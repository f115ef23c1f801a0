/*
 * Plain data holder with public, mutable fields, filled by whoever builds it, with no validation.
 */
package Server.TransactionServices;

/**
 * One compensation step of a transaction, listed by TransactionContext.getTransactionSteps.
 */
public class TransactionStep
{
    public String connectorName;
    public long sequenceNumber;
    public String collabName;
    /** Transaction name. */
    public String name;
}
