/*
 * Declares no methods of its own; its Manager maps aspect classes to policy instances, adding,
 * fetching and removing them by class.
 */
package PrineVel.dynamicaspects.aspects;

/**
 * A policy object of an aspect class, one per class, kept by the Manager.
 */
public interface AspectPolicy
{
    /** Keeps one policy instance per aspect class. */
    interface Manager
    {
        AspectPolicy get(Class aspectClass);

        AspectPolicy add(Class aspectClass);

        AspectPolicy remove(Class aspectClass);

        Class[] getAspectClasses();
    }
}
