/*
 * Three callbacks: update the state with an int, delete state by transaction ID, and compensate a
 * business object through a named connector, each able to throw any Exception.
 */
package Server.TransactionServices;

import PrineVel.BusinessObject;

/**
 * The runtime side of a transaction context: it records the transaction state and runs
 * compensations. BaseCollaboration is the client of its own transaction context.
 */
public interface TransactionClient
{
    void updateInTransactionState(int value) throws Exception;

    void deleteTransactionState(String tranID) throws Exception;

    void compensate(BusinessObject obj, String connectorName) throws Exception;
}
