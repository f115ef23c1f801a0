package PrineVel.workflow;

/**
 * Marks the classes of the workflow layer: the factories, the nodes and their handlers.
 */
public interface WorkflowConstants
{
}
