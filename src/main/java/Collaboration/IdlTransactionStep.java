/*
 * Wraps one transaction step as a CORBA servant. The name and sequence getters pass the step's
 * fields straight through. The business-object getter and setter look up the step's collaboration
 * manager in the engine on each call and delegate to it, keyed by the step name, the given
 * direction and the step's sequence number narrowed to int.
 */
package Collaboration;

import PrineVel.EngineGlobals;
import PrineVel.Exceptions.InterchangeExceptions;

import PrideTia.ICxServerError;
import PrideTia.ITransactionStepPOA;

import Server.Engine;
import Server.TransactionServices.TransactionStep;

/**
 * IDL servant that exposes a transaction step and its business objects.
 */
public class IdlTransactionStep extends ITransactionStepPOA {

    private static final String copyright =
            "(C) Copyright IBM Corporation 1997, 2003.";

	private TransactionStep step;

	/**
	 * Constructor
	 */
	public IdlTransactionStep(TransactionStep step) {
		this.step = step;
	}

	public String IgetConnectorName() {
		return step.connectorName;
	}

	public String IgetTransactionName() {
		return step.name;
	}

	public int IgetSequenceNumber() {
		return (int)step.sequenceNumber;
	}

	public String IgetBusinessObject(int direction) throws ICxServerError { 
		try {
			Engine engine = EngineGlobals.getEngine();
			// The manager is found anew on every call by the step's collaboration name, so the
			// servant holds no manager reference of its own.
			CollaborationManager collab = (CollaborationManager)engine.getInterchangeObject(step.collabName);
			return collab.getBusObjAndSpec(step.name, direction, (int)step.sequenceNumber);
		} catch (InterchangeExceptions ex) {
			// Only the message of the engine exception survives; the code given to the IDL error
			// is always 0.
			throw new ICxServerError(ex.getMessage(), 0);
		}
	}

	public void IsetBusinessObject(int direction, String busObjAndSpec, String token) throws ICxServerError {
		try {
			Engine engine = EngineGlobals.getEngine();
			CollaborationManager collab = (CollaborationManager)engine.getInterchangeObject(step.collabName);
			collab.setBusObjAndSpec(step.name, direction, (int)step.sequenceNumber, busObjAndSpec, token);
		} catch (InterchangeExceptions ex) {
			throw new ICxServerError(ex.getMessage(), 0);
		}
	}
}
