/*
 * Link between a source and a target node of one process, with an optional guard condition and
 * exception name; connect and disconnect keep the nodes' incoming and outgoing vectors matching
 * the link's ends.
 */
package Model;

/**
 * A link between two nodes of a process.
 */
public class ModelLink extends ModelActivityElement
{
	private final ModelProcess parent;
	private ModelNode source;
	private ModelNode target;
	private String guardCondition;
	private String exceptionName;

	public ModelLink(int type, ModelProcess parent)
	{
		super(type);
		this.parent = parent;
	}

	public ModelProcess getParent()
	{
		return parent;
	}

	public ModelNode getSource()
	{
		return source;
	}

	public ModelNode getTarget()
	{
		return target;
	}

	/** Connects this link from one node to another, leaving its old ends. */
	public void connect(ModelNode from, ModelNode to)
	{
		// Leaving the old ends first keeps a reconnected link from staying, or appearing twice, in
		// any node's vectors.
		disconnect();
		source = from;
		target = to;
		// A null end is allowed and simply leaves that side unconnected.
		if (from != null)
			from.getOutgoingSet().addElement(this);
		if (to != null)
			to.getIncomingSet().addElement(this);
	}

	public void disconnect()
	{
		if (source != null)
			source.getOutgoingSet().removeElement(this);
		if (target != null)
			target.getIncomingSet().removeElement(this);
		source = null;
		target = null;
	}

	public String getGuardCondition()
	{
		return guardCondition;
	}

	public void setGuardCondition(String guardCondition)
	{
		this.guardCondition = guardCondition;
	}

	public String getExceptionName()
	{
		return exceptionName;
	}

	public void setExceptionName(String exceptionName)
	{
		this.exceptionName = exceptionName;
	}
}
