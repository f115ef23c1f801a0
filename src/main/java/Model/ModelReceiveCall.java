/*
 * A ModelService node whose type code is fixed to RECEIVE_CALL_NODE.
 */
package Model;

/**
 * An inbound service call: the process waits for a business object.
 */
public class ModelReceiveCall extends ModelService
{
	public ModelReceiveCall(ModelProcess parent)
	{
		super(RECEIVE_CALL_NODE, parent);
	}
}
