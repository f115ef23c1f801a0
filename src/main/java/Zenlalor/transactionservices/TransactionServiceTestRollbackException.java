/*
 * Exception raised when a test transaction is deliberately rolled back at a numbered point. It
 * carries the collaboration and transaction names, the client, the isolation level, the rollback
 * point and the compensation objects, so the catcher can inspect what was undone. The constructor
 * builds its message from a fixed prefix and the text that TransactionServiceTestUtility gives for
 * the rollback point.
 */
package Zenlalor.transactionservices;

import PrineVel.Exceptions.InterchangeExceptions;

import Server.TransactionServices.TransactionClient;

import java.util.Vector;

public class TransactionServiceTestRollbackException extends InterchangeExceptions
{
    public static final String copyrights1 = "Licensed Material - Property of IBM IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    public static final String copyrights = "Licensed Material - Property of IBM IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    public static final String ROLLBACK_MESSAGE = "Rolled back at ";
    public String collaborationName;
    public String transactionName;
    public TransactionClient transactionClient;
    public int isolationLevel;
    public int rollbackPoint;
    /**
     * Package-private, unlike the other fields, so only classes in this package can read it
     * directly. The constructor stores the caller's Vector reference, so later changes the caller
     * makes to that vector show here.
     */
    Vector compensationBusinessObjects;

    public TransactionServiceTestRollbackException(
            String collaborationName,
            String transactionName,
            TransactionClient transactionClient,
            int isolationLevel,
            Vector compensationBusinessObjects,
                int rollbackPoint)
        {
        // The message must be built inline because super has to be the first statement. It is
        // ROLLBACK_MESSAGE followed by whatever rollbackPointString returns for this point.
        super(ROLLBACK_MESSAGE + TransactionServiceTestUtility.rollbackPointString(rollbackPoint));
        this.collaborationName = collaborationName;
        this.transactionName = transactionName;
        this.transactionClient = transactionClient;
        this.isolationLevel = isolationLevel;
        this.rollbackPoint = rollbackPoint;
        this.compensationBusinessObjects = compensationBusinessObjects;
        }
}
