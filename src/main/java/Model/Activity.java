/*
 * Fixes the type to ACTIVITY_NODE and passes on both the parent and the child process.
 */
package Model;

/**
 * A sub-diagram node.
 */
public class Activity extends ModelCompositeNode
{
	public Activity(ModelProcess parent, ModelProcess child)
	{
		super(ACTIVITY_NODE, parent, child);
	}
}
