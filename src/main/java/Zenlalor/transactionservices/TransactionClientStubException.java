/*
 * Carries the detail message for failures TransactionClientStub raises on purpose: compensate
 * throws it once the configured call limit is reached, and updateInTransactionState throws it when
 * the requested state equals the one configured to fail.
 */
package Zenlalor.transactionservices;

import PrineVel.Exceptions.InterchangeExceptions;

/**
 * This exception is thrown by the TransactionClientStub class.
 *
 */
public class TransactionClientStubException extends InterchangeExceptions
{
	public static final String copyrights1 = "Licensed Material - Property of Example Corp. Example(R) Integration Adapters, 5724-D17. (C) Copyright Example Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	public static final String copyrights = "Licensed Material - Property of Example Corp. Example(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright Example Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * The stub passes one of its two CONFIGURED_..._MSG constants here, and this hands it on
	 * unchanged to the InterchangeExceptions constructor.
	 */
	public TransactionClientStubException(String detailMsg)
	{
		super(detailMsg);
	}
}
