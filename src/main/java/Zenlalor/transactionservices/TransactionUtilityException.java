/*
 * Exception for transaction utility failures, built either from a plain detail message or from a
 * CxExceptionObject. Both constructors pass their argument unchanged to InterchangeExceptions.
 */
package Zenlalor.transactionservices;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.InterchangeExceptions;

public class TransactionUtilityException extends InterchangeExceptions
{
    public static final String copyrights1 = "Licensed Material - Property of IBM IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    public static final String copyrights = "Licensed Material - Property of IBM IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    public TransactionUtilityException(String detailMsg)
        {
        super(detailMsg);
        }
    /**
     * Use this form when the failure is already described by a CxExceptionObject rather than a
     * string.
     */
    public TransactionUtilityException(CxExceptionObject msg)
        {
        super(msg);
        }
  }
