package Collaboration;

import PrineVel.Exceptions.CorbaActiveObjException;

import PrideTia.ICxServerError;
import PrideTia.ITransactionState;
import PrideTia.ITransactionStateEnumerationPOA;
import PrideTia.ITransactionStateHelper;

import Server.OrbObjActivator;
import Server.TransactionServices.TransactionState;

import java.util.Enumeration;

import org.omg.CORBA.SystemException;

/**
 * <b>Overview:</b>
 * Facade implementation of the TransactionStateEnumeration. 
 *
 */
public class IdlTransactionStateEnumeration extends ITransactionStateEnumerationPOA
{
	private static final String copyright =
    	"(C) Copyright Example Vendor 1997, 2003.";

	/**
	 * The internal enumeration object
	 */
	private Enumeration enum_;
	
	
	/**
	 * Constructor
	 * @param enum_ the internal enumeration of TransactionState objects
	 */
	public IdlTransactionStateEnumeration(Enumeration enum_)
	{
		super();
		// The wrapped enumeration is used up as elements are fetched, so this facade supports a
		// single pass.
		this.enum_ = enum_;
	}
	
	/**
	 * Check if there are more elements in the enumeration
	 * @return true if there are more elements, false otherwise
	 */
	public boolean IhasMoreElements()
	{
		return enum_.hasMoreElements();
	}
	
	
	/**
	 * Get the next element in the enumeration.
	 * @return the next element as an IDL TransactionState
	 * @throws ICxServerError and org.omg.CORBA.SystemException on errors
	 */
	public ITransactionState InextElement()
		throws ICxServerError, SystemException
	{
		// Elements must be TransactionState objects. Only CorbaActiveObjException is converted
		// here, so a call past the end lets NoSuchElementException out unconverted, unlike
		// IdlScenarioStateEnumeration.
		try
		{
			// get next transaction state
			TransactionState transactionState = (TransactionState)enum_.nextElement();
			
			// Each fetched element gets its own newly registered facade.
			IdlTransactionState idlTransactionStateImpl =
				new IdlTransactionState(transactionState);
				
			ITransactionState idlTransactionState =
				ITransactionStateHelper.narrow(
					OrbObjActivator.registerObject(idlTransactionStateImpl));
				
			return idlTransactionState;
		}
		catch (CorbaActiveObjException e)
		{
			throw new ICxServerError(e.getMessage(), 0);
		}

	}
}
