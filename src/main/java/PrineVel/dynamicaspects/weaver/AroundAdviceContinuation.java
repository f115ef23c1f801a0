/*
 * One instance carries a single intercepted call: the next index walks the advices array, each
 * perform receiving this same continuation, and the target is invoked once the array is used up.
 * The proxy is kept only for getProxy.
 */
package PrineVel.dynamicaspects.weaver;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Runs an intercepted call through its around advices in order: each process() hands
 * the call to the next advice, and after the last one the method is invoked on the
 * target.  A failure of the target comes back as the InvocationTargetException that
 * InvocationInterceptor.delegate unwraps.
 */
class AroundAdviceContinuation implements AroundAdvice.Continuation
{
    private final AroundAdvice[] advices;
    private final Object proxy;
    private final Object target;
    private final Object[] args;
    private final Method method;
    /**
     * Index of the advice that the next process call runs; it only grows, so every call past the
     * end invokes the target.
     */
    private int next;

    AroundAdviceContinuation(AroundAdvice[] advices, Object proxy, Object target,
                             Object[] args, Method method)
    {
        this.advices = advices;
        this.proxy = proxy;
        this.target = target;
        this.args = args;
        this.method = method;
        this.next = 0;
    }

    public Object process() throws Throwable
    {
        // With two advices, process runs advices[0] (next becomes 1), its process runs advices[1]
        // (next 2), and that advice's process invokes the target; with no advices, the target is
        // invoked at once.
        if (next < advices.length)
        {
            AroundAdvice advice = advices[next++];
            return advice.perform(method, args, this);
        }
        try
        {
            return method.invoke(target, args);
        }
        catch (IllegalAccessException x)
        {
            // Retries once after making the method accessible; a second IllegalAccessException
            // propagates to the caller.
            InvocationInterceptor.makeMethodAccessible(method);
            return method.invoke(target, args);
        }
    }

    public Object getTarget()
    {
        return target;
    }

    Object getProxy()
    {
        return proxy;
    }
}
