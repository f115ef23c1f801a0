/*
 * Only fixes the node type to ACTION_NODE under the given parent process.
 */
package Model;

/**
 * A node that runs its code fragment.
 */
public class Action extends ModelNode
{
	public Action(ModelProcess parent)
	{
		super(ACTION_NODE, parent);
	}
}
