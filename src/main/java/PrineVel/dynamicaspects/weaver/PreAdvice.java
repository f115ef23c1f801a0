/*
 * Receives the proxy, the method being called and its arguments before the call.
 */
package PrineVel.dynamicaspects.weaver;

import java.lang.reflect.Method;

/**
 * Advice run before a call on a wrapped object; what it throws is ignored.
 */
public interface PreAdvice
{
    void aboutToInvoke(Object proxy, Method method, Object[] args);
}
