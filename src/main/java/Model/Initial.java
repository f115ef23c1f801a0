/*
 * Start node of a process; it can carry one correlation set, which is null until one is created or
 * set.
 */
package Model;

/**
 * The start node of a process.
 */
public class Initial extends ModelNode
{
	private CorrelationSet correlationSet;

	public Initial(ModelProcess parent)
	{
		super(INITIAL_NODE, parent);
	}

	public CorrelationSet createEmptySet()
	{
		// Replaces any earlier set with a new, non-initializing one.
		correlationSet = new CorrelationSet(false);
		return correlationSet;
	}

	public CorrelationSet getCorrelationSet()
	{
		return correlationSet;
	}

	public void setCorrelationSet(CorrelationSet correlationSet)
	{
		this.correlationSet = correlationSet;
	}
}
