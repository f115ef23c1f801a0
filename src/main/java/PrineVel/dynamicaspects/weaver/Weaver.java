/*
 * A weaver is bound to a list of interfaces; wrap, unwrap and isWrapped move between objects and
 * their proxies, enableWrapping and disableWrapping switch wrapping, and the add and remove pairs
 * keep its pre, post and around advices.
 */
package PrineVel.dynamicaspects.weaver;

/**
 * Wraps objects of a set of interfaces in proxies that run the registered advices on
 * each call.  Weavers are handed out by home, one for each ordered list of interfaces.
 */
public interface Weaver
{
    /** Hands out the weavers. */
    interface Manager
    {
        Weaver get(Class[] interfaces);

        Weaver get(Class interfaceClass);

        /**
         * The string forms resolve names to classes and so declare ClassNotFoundException; lookup
         * by name does not declare it.
         */
        Weaver get(String[] interfaceNames) throws ClassNotFoundException;

        Weaver get(String interfaceClassName) throws ClassNotFoundException;

        /** The weaver made for these interfaces, or null; none is made. */
        Weaver lookup(String[] interfaceNames);

        Weaver lookup(String interfaceName);

        /** The object that a proxy wraps. */
        Object getTarget(Object proxy);
    }

    /**
     * Evaluated once, when the Weaver interface is initialized, and then shared by all callers.
     */
    Manager home = InvocationInterceptorManager.current();

    Object wrap(Object anObject);

    Object unwrap(Object anObject);

    boolean isWrapped(Object anObject);

    /** The object itself, its proxy, or its target, as wrapping is enabled or not. */
    Object getReference(Object anObject);

    boolean isEnabled();

    void enableWrapping();

    void disableWrapping();

    void addAdvice(PreAdvice advice);

    void removeAdvice(PreAdvice advice);

    void addAdvice(PostAdvice advice);

    void removeAdvice(PostAdvice advice);

    void addAdvice(AroundAdvice advice);

    void removeAdvice(AroundAdvice advice);
}
