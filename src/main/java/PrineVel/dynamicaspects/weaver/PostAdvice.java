/*
 * Two callbacks receive the proxy, method and arguments, plus the returned result or the thrown
 * cause, depending on how the call ended.
 */
package PrineVel.dynamicaspects.weaver;

import java.lang.reflect.Method;

/**
 * Advice run after a call on a wrapped object: with its result when it returned, with
 * its exception when it threw.  What the advice throws is ignored.
 */
public interface PostAdvice
{
    void aboutToReturn(Object proxy, Method method, Object[] args, Object result);

    void aboutToThrowException(Object proxy, Method method, Object[] args, Throwable cause);
}
