package Zenlalor.transactionservices;

import PrineVel.BusinessObject;

import Server.TransactionServices.TransactionClient;

import java.util.Vector;

/**
 * Test double for TransactionClient. It keeps the last transaction state it was given, records
 * accepted compensations in order, and can be set to fail specific calls so tests can drive error
 * paths.
 */
public class TransactionClientStub implements TransactionClient
{
	public static final String copyrights1 = "Licensed Material - Property of Example Corp. Example(R) Integration Adapters, 5724-D17. (C) Copyright Example Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	public static final String copyrights = "Licensed Material - Property of Example Corp. Example(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright Example Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	//These are just hard-coded defaults; they can and should be overridden
	public static final String DEFAULT_NAME = "TRANSACTION_CLIENT_STUB";
	public static final int DEFAULT_TRANSACTION_STATE = 0;
	/**
	 * Both -1 sentinels switch their failure off. A real transaction state of -1 therefore cannot
	 * be set to throw.
	 */
	public static final int NO_COMPENSATION_FAILURES = -1;
	public static final int DEFAULT_NUM_COMPENSATE_CALLS_BEFORE_FAILURE = NO_COMPENSATION_FAILURES;
	public static final int INVALID_TRANSACTION_STATE = -1;
	public static final int DEFAULT_THROW_EXC_W_X_STATE = INVALID_TRANSACTION_STATE;

	public static final String CONFIGURED_COMPENSATION_FAILURE_MSG =
		"Configured compensation failure.";

	public static final String CONFIGURED_X_STATE_UPDATE_FAILURE_MSG =
		"Configured transaction state update failure.";

	private String clientName = DEFAULT_NAME;
	private int currentTransactionState = DEFAULT_TRANSACTION_STATE;
	private int numCompensateCallsBeforeFailure = DEFAULT_NUM_COMPENSATE_CALLS_BEFORE_FAILURE;
	private Vector submittedCompensationObjects = null;
	private int throwExceptionGivenTranState = DEFAULT_THROW_EXC_W_X_STATE;
	
	/**
	 * Construct a <code>TransactionClientStub</code> object with the given
	 * client name, current transaction state and number of compensation calls 
	 * before failure.
	 */
	public TransactionClientStub(
		String clientName,
		int currentTransactionState,
		int numCompensateCallsBeforeFailure)
	{
		setName(clientName);
		setCurrentTransactionState(currentTransactionState);
		setNumCompensateCallsBeforeFailure(numCompensateCallsBeforeFailure);

		// Every constructor chains here, so the list is never null after construction.
		submittedCompensationObjects = new Vector();
	}

	/**
	 * Construct a <code>TransactionClientStub</code> object. 
	 * This constructor calls <code>TransactionClientStub(String clientName, 
	 * int currentTransactionState, int numCompensateCallsBeforeFailure)</code>
	 * with default values for <code>clientName</code>, <code>currentTransactionState</code>
	 * and <code>numCompensateCallsBeforeFailure</code>.
	 */
	public TransactionClientStub()
	{
		this(DEFAULT_NAME, DEFAULT_TRANSACTION_STATE, DEFAULT_NUM_COMPENSATE_CALLS_BEFORE_FAILURE);
	}

	/**
	 * Construct a <code>TransactionClientStub</code> object with the given
	 * client name. 
	 * This constructor calls <code>TransactionClientStub(String clientName,
	 * int currentTransactionState, int numCompensateCallsBeforeFailure)</code>
	 * with default values for <code>currentTransactionState</code>
	 * and <code>numCompensateCallsBeforeFailure</code>.
	 */
	public TransactionClientStub(String clientName)
	{
		this(clientName, DEFAULT_TRANSACTION_STATE, DEFAULT_NUM_COMPENSATE_CALLS_BEFORE_FAILURE);
	}

	/**
	 * Return a client name.
	 */
	public String getName()
	{
		return clientName;
	}

	/**
	 * Update transaction state with the given transaction state.
	 */
	public void updateInTransactionState(int tranState) throws Exception
	{
		// The check runs before the state is set, so a rejected update leaves the current state
		// unchanged.
		if ((throwExceptionGivenTranState != INVALID_TRANSACTION_STATE) &&
		    (throwExceptionGivenTranState == tranState))
		{
			throw new TransactionClientStubException(
				CONFIGURED_X_STATE_UPDATE_FAILURE_MSG);
		}

		setCurrentTransactionState(tranState);
	}

	/**
	 * Update transaction state with the given transaction state and
	 * transaction name.
	 * This just call <code>updateInTransactionState(int tranState)</code>
	 * and ignores the <code>tranName</code>.
	 */
	public void updateInTransactionState(int tranState, String tranName) throws Exception
	{
		updateInTransactionState(tranState);
	}

	/**
	 * Record the given business object and connector as a submitted
	 * compensation, failing once the configured number of calls is reached.
	 */
	public void compensate(BusinessObject busObj, String connectorName) throws Exception
	{
		// The count of recorded calls is the counter. With a limit of 2, the first two calls are
		// recorded and every later call throws. Failed calls are not recorded, so the size stays
		// at 2. A limit of 0 fails the first call. Any negative value other than -1 fails every
		// call.
		if ((numCompensateCallsBeforeFailure != NO_COMPENSATION_FAILURES) &&
		    (submittedCompensationObjects.size() >= numCompensateCallsBeforeFailure))
		{
			throw new TransactionClientStubException(
				CONFIGURED_COMPENSATION_FAILURE_MSG);
		}

		BusObjAndConnector busObjAndConnector;

		busObjAndConnector = new BusObjAndConnector(busObj, connectorName);
		submittedCompensationObjects.addElement(busObjAndConnector);
	}

	/**
	 * Does nothing and keeps no state per transaction ID, so it never throws.
	 */
	public void deleteTransactionState(String TranID) throws Exception	{}
	
	//Additional APIs (i.e. non-TransactionClient APIs) for test-specific convenience
	public void setName(String name)
	{
		clientName = name;
	}

	public void setCurrentTransactionState(int currentTransactionState)
	{
		this.currentTransactionState = currentTransactionState;
	}

	public int getCurrentTransactionState()
	{
		return currentTransactionState;
	}

	public void setNumCompensateCallsBeforeFailure(int numCompensateCallsBeforeFailure)
	{
		this.numCompensateCallsBeforeFailure = numCompensateCallsBeforeFailure;
	}

	public int getNumCompensateCallsBeforeFailure()
	{
		return numCompensateCallsBeforeFailure;
	}

	/**
	 * Set throwExceptionGivenTranState to tranState. 
	 * Subsequent calls to <code>updateInTransactionState</code> with tranState will cause
	 * a exception to be thrown.
	 */
	public void setThrowExceptionGivenTranState(int tranState)
	{
		throwExceptionGivenTranState = tranState;
	}

	/**
	 * Return the value of throwExceptionGivenTranState currently
	 * configured. Calls to updateInTransactionState with this value
	 * will case a exception to be thrown.
	 */
	public int getThrowExceptionGivenTranState()
	{
		return throwExceptionGivenTranState;
	}

	/**
	 * Returns the live list, not a copy. Clearing or changing it also changes the count that
	 * compensate compares against its failure limit.
	 */
	public Vector getSubmittedCompensationObjects()
	{
		return submittedCompensationObjects;
	}
}
