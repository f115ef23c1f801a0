/*
 * Node whose child process, fixed at construction, is the diagram level inside it.
 */
package Model;

/**
 * A node that holds a process of its own.
 */
public class ModelCompositeNode extends ModelNode
{
	private final ModelProcess child;

	public ModelCompositeNode(int type, ModelProcess parent, ModelProcess child)
	{
		super(type, parent);
		this.child = child;
	}

	public ModelProcess getChild()
	{
		return child;
	}
}
