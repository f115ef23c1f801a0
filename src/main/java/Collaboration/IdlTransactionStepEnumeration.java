/*
 * Adapts a plain Enumeration of transaction steps to the IDL enumeration interface. Each
 * InextElement call takes the next step, wraps it in a new IdlTransactionStep servant, registers
 * that servant with the ORB activator and returns the narrowed reference.
 */
package Collaboration;

import PrineVel.Exceptions.CorbaActiveObjException;

import PrideTia.ICxServerError;
import PrideTia.ITransactionStep;
import PrideTia.ITransactionStepEnumerationPOA;
import PrideTia.ITransactionStepHelper;

import Server.OrbObjActivator;
import Server.TransactionServices.TransactionStep;

import java.util.Enumeration;

import org.omg.CORBA.SystemException;

/**
 * IDL servant that enumerates transaction steps as registered IDL objects.
 */
public class IdlTransactionStepEnumeration extends ITransactionStepEnumerationPOA {

    private static final String copyright =
            "(C) Copyright IBM Corporation 1997, 2003.";

	private java.util.Enumeration enum_;

	/**
	 * Constructor
	 */
	public IdlTransactionStepEnumeration(Enumeration enum_) {
		this.enum_ = enum_;
	}

	public boolean IhasMoreElements() {
		return enum_.hasMoreElements();
	}

	public ITransactionStep InextElement() throws ICxServerError, SystemException {
		try {
			// Every element must be a TransactionStep or this cast fails; calling this after
			// IhasMoreElements returns false runs past the end of the underlying enumeration.
			TransactionStep transactionStep = (TransactionStep)enum_.nextElement();

			IdlTransactionStep idlTransactionStepImpl = new IdlTransactionStep(transactionStep);

			return ITransactionStepHelper.narrow(OrbObjActivator.registerObject(idlTransactionStepImpl));
		} catch (CorbaActiveObjException cx) {
			throw new ICxServerError(cx.getMessage(), 0);
		}
	}
}
