/*
 * A service node built with type SEND_CALL_NODE that adds a sync flag, true unless setSync changes
 * it.
 */
package Model;

/**
 * An outbound service call, synchronous or not.
 */
public class ModelSendCall extends ModelService
{
	private boolean sync = true;

	public ModelSendCall(ModelProcess parent)
	{
		super(SEND_CALL_NODE, parent);
	}

	public boolean isSync()
	{
		return sync;
	}

	public void setSync(boolean sync)
	{
		this.sync = sync;
	}
}
