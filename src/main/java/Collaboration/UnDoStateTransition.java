package Collaboration;

import PrineVel.CxVector;

/**
 * Protoype for the state transition object used to implement the undo stack.
 */
public class UnDoStateTransition {

    private static final String copyright =
            "(C) Copyright IBM Corporation 1997, 2003.";

	private int action;
	private CxVector params;

	/**
	 * Without parameters, params stays null, so callers of getParams must handle null.
	 */
	public UnDoStateTransition(int action) {
		this(action, (CxVector)null);
	}

	public UnDoStateTransition(int action, CxVector params) {
		this.action = action;
		// The vector is stored by reference, so later changes by the caller show up here.
		this.params = params;
	}

	/**
	 * Returns this object's action.
	 *
	 * @return this object's action
	 */
	public final int getAction() {
		return action;
	}

	/**
	 * Returns this object's vector of parameters
	 *
	 * @return this object's vector of parameters
	 */
	public CxVector getParams() {
		return params;
	}
}
