/*
 * Names a consumer of ordered events so that instance queues can tell destinations apart.
 */
package PrineVel.EventSequencing;

/**
 * A consumer whose events are ordered per key through an instance queue: a collaboration, a
 * connector controller or a relationship definition.
 */
public interface EventSequencingDestination
{
    String getName();
}
