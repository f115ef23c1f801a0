/*
 * An around advice receives the method, its arguments and a Continuation; calling process runs the
 * rest of the chain and yields its result, while returning without calling it skips the call.
 */
package PrineVel.dynamicaspects.weaver;

import java.lang.reflect.Method;

/**
 * Advice that runs in place of a call on a wrapped object; it goes on with the call
 * (through the next around advice, and at last the target) by processing its
 * continuation.
 */
public interface AroundAdvice
{
    /** The rest of an intercepted call. */
    interface Continuation
    {
        /** Runs the rest of the call and returns its result. */
        Object process() throws Throwable;

        /** The wrapped object the call is made on. */
        Object getTarget();
    }

    Object perform(Method currentMethod, Object[] args, Continuation continuation) throws Throwable;
}
