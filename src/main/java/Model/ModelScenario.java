/*
 * Diagram of one scenario, named by its scenario name, with an owner key set at creation and
 * changed only by copyTo.
 */
package Model;

/**
 * The diagram of a collaboration template scenario, owned by the template given by its key.
 */
public class ModelScenario extends ModelDiagram
{
	private String ownerKey;

	public ModelScenario(String ownerKey, String scenarioName)
	{
		this.ownerKey = ownerKey;
		setName(scenarioName);
	}

	public String getOwnerKey()
	{
		return ownerKey;
	}

	/** Hands this scenario's model over to another owner. */
	public void copyTo(String newOwner)
	{
		ownerKey = newOwner;
	}
}
