/*
 * getInstance picks the handler for a task, process runs the task, onError receives the task with
 * its failure, and release ends the handler's use.
 */
package PrineVel.workflow;

import PrineVel.Exceptions.InterchangeExceptions;

/**
 * Handles the workflow tasks addressed to one kind of node. The instance registered with
 * WorkflowHandlerFactory hands out, through getInstance, the handler that processes a task;
 * WorkflowThread releases that handler after each task.
 */
public interface WorkflowHandler
{
    WorkflowHandler getInstance(WorkflowTask task);

    void process(WorkflowTask task) throws InterchangeExceptions;

    void onError(WorkflowTask task, Exception e);

    void release();
}
