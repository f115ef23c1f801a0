/*
 * Gives readers the owner's instance queue without their needing to know the owner's type.
 */
package PrineVel.EventSequencing;

/**
 * An owner of an instance queue: event readers reach the queue through it.
 */
public interface IQClient
{
    InstanceQueue getInstanceQueue();
}
