/*
 * Defines an exception for the transaction service test module that adds no fields or behaviour of
 * its own; its single constructor passes the detail message straight to InterchangeExceptions, so
 * message storage and retrieval are whatever that superclass provides.
 */
package Zenlalor.transactionservices;

import PrineVel.Exceptions.InterchangeExceptions;

public class TransactionServiceTestModuleException extends InterchangeExceptions
{
    public static final String copyrights1 = "Licensed Material - Property of Acme Acme(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright Acme Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Acme Corp.";
    public static final String copyrights = "Licensed Material - Property of Acme Acme(R) Northwind(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright Acme Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

    /**
     * Constructor with detail message.
     * @param detailMsg detail message of this class instance
     */
    public TransactionServiceTestModuleException(String detailMsg)
    {
        // The message is kept only by the superclass; this class stores nothing further.
        super(detailMsg);
    }
}
