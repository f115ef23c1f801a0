package PrineVel.dynamicaspects.weaver;

import PrineVel.common.ExtendedObject;
import PrineVel.common.Severity;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.ReflectPermission;
import java.security.AccessControlContext;
import java.security.AccessControlException;
import java.security.AccessController;
import java.security.Permission;
import java.security.PrivilegedAction;

/**
 * Wraps objects in dynamic proxies that implement a fixed interface set, and runs pre, around and
 * post advices on each call. Advice arrays are replaced, never changed in place, so a call can
 * read them without locking.
 */
final class InvocationInterceptor
    extends ExtendedObject
    implements Weaver, Messages, Severity
  {
	private static final String copyright =
		"(C) Copyright Example Vendor 1997, 2003.";

    private boolean isEnabled;

    private PreAdvice []preAdvices;
    private PostAdvice []postAdvices;
    private AroundAdvice []aroundAdvices;

    private Class []interfaces;


    private static final Class[] constructorParams;
 
    /**
     * Checks up front whether suppressAccessChecks is granted. A denial is only logged and the
     * class still loads, but makeMethodAccessible may fail later.
     */
    static
    {

      PrivilegedAction a1 = new PrivilegedAction() {
        public Object run()
        {
          AccessControlContext acc = AccessController.getContext();
          Permission p =
            new ReflectPermission("suppressAccessChecks");
           
          try {
            acc.checkPermission(p);
          } catch (AccessControlException e) {
            log(InvocationInterceptor.class
                , 16106, 1, new String[] {p.getName()});
          }
          return null;
        }

      };

      AccessController.doPrivileged(a1);

      // A proxy class's public constructor takes a single InvocationHandler.
      constructorParams =
        new Class[] {InvocationHandler.class};
    }

    /**
     * Wrapping starts disabled, so getReference returns objects unchanged until enableWrapping is
     * called.
     */
    InvocationInterceptor(Class[] interfaces)
      {
          isEnabled = false;
          this.interfaces = interfaces;

      }

    /**
     * Proxy.getInvocationHandler rejects a non-proxy with IllegalArgumentException. A proxy whose
     * handler is not a MyInvocationHandler is reported the same way.
     */
    public Object unwrap(Object anObject)
      {
          InvocationHandler invocationHandler =
              Proxy.getInvocationHandler(anObject);
          try
          {
            return ((MyInvocationHandler)invocationHandler).getTarget();
          }
          catch (NullPointerException x)
          {
            throw new IllegalArgumentException();
          }
          catch (ClassCastException x)
          {
            throw new IllegalArgumentException();
          }
      }

      /**
       * Matches the exact handler class, so proxies from any InvocationInterceptor count, not only
       * this one. A null argument throws NullPointerException.
       */
      public boolean isWrapped(Object anObject)
      {
          if (!Proxy.isProxyClass(anObject.getClass()))
              return false;
          else
              return InvocationInterceptor.MyInvocationHandler.class ==
                      Proxy.getInvocationHandler(anObject).getClass();
      }

    /**
     * Returns a reference to the specified object. Depending on whether this
     * interceptor is enabled or not and the object's state, the object might
     * be returned unchanged, a proxy wrapping this object might be returned,
     * or the proxy's target might be returned.
     * In particular, this means:
     * <ol>
     * <li>if this interceptor is enabled:
     *     <ol>
     *     <li>if the argument object is already a proxy created by an
     *         invocation interceptor, then return the argument object.
     *     <li>otherwise, return a proxy wrapping the argument object
     *     </ol>
     * <li>otherwise:
     *     <ol>
     *     <li>if the argument object is a proxy created by an invocation
     *         interceptor, return the target instance wrapped by the proxy;
     *     <li>otherwise return the argument object.
     *     </ol>
     * </ol>
     */
    public Object getReference(Object anObject)
        {
            // A proxy created by another interceptor with different interfaces also counts as
            // wrapped and is returned as is.
            boolean isWrapped = isWrapped(anObject);
            if (isEnabled)
                return isWrapped ? anObject : wrap(anObject);
            else
                return isWrapped ? unwrap(anObject) : anObject;
        }

      public boolean isEnabled()
      {
          return isEnabled;
      }

      public void enableWrapping()
      {
          isEnabled = true;
      }

      public void disableWrapping()
      {
          isEnabled = false;
      }


      /**
       * The proxy class is defined in the target's class loader, so every interface must be
       * visible from it. Proxy does not check that the target implements them; calling a method
       * the target lacks fails inside delegate. Reflection failures here are printed and turned
       * into IllegalStateException.
       */
      public Object wrap(Object anObject)
      {
          Class theProxyClass =
              Proxy.getProxyClass(anObject.getClass().getClassLoader(),
                                  interfaces);

          InvocationHandler handler = createInvocationHandler(anObject);

          try
          {
              return theProxyClass.getConstructor(constructorParams)
                                  .newInstance(new Object[] {handler});
          }
          catch (InstantiationException x)
          {
              x.printStackTrace();
              throw new IllegalStateException();
          }
          catch (NoSuchMethodException x)
          {
            // this exception indicates a bug in the invocation interceptor
            // proxy class constructor implementation
            x.printStackTrace();
            throw new IllegalStateException();
          }
          catch (IllegalAccessException x)
          {
            // this exception indicates a bug in the invocation interceptor
            // proxy class constructor implementation
            x.printStackTrace();
            throw new IllegalStateException();
          }
          catch (InvocationTargetException x)
          {
            // exception should never occur in interceptor
            x.printStackTrace();
            throw new IllegalStateException();
          }
      }



      /**
       * All calls on a proxy created by this interceptor are handled by
       * this method.
       * The object's state determines whether pre- and post-advices and in
       * between-advices should be initiated:
       * <ol>
       * <li>If this invocation interceptor is enabled, then pre-, post
       *     and in between-advices are executed.
       * <li>otherwise, the method is invoked directly on the target instance.
       * </ol>
       */
      public Object delegate
          (Object target, Object proxy, Method method, Object[] args)
              throws Throwable
      {
          // Read once, so the whole call sees one enabled state even if it is toggled meanwhile.
          boolean isEnabled = this.isEnabled;

          // copy the advice reference; this is necessary to ensure a consistent
          // view of the preAdvices array during concurrent additions.
          // Removal of advices is still guarded.
          PreAdvice[] preListeners = preAdvices;
          // Exceptions from pre advices are printed and ignored, so an advice cannot stop the
          // call.
          if (preListeners != null && isEnabled)
            notifyPreInvocation(preListeners, proxy, method, args);

          try
          {
            Object result = null;
            AroundAdvice[] replacers = aroundAdvices;
            if (replacers != null && isEnabled)
            {
              // run the call through the around advices
              AroundAdvice.Continuation c =
                 new AroundAdviceContinuation(replacers, proxy, target,
                                              args, method);
              result = c.process();
            }
            else
            {
              try
              {
                // Proxy passes null args for no-argument methods, which Method.invoke accepts.
                result = method.invoke(target, args);
              }
              catch (IllegalAccessException x)
              {
                // retry once the method has been made accessible
                makeMethodAccessible(method);

                // If setAccessible was denied, this throws IllegalAccessException again, and the
                // outer handler turns it into IllegalStateException.
                result = method.invoke(target, args);
              }
            }

            // copy the advice reference; this is necessary to ensure a consistent
            // view of the postAdvices array during concurrent additions.
            // Removal of advices is still guarded.
            PostAdvice[] postListeners = postAdvices;
            if (postListeners != null && isEnabled)
              notifyPostInvocation(postListeners, proxy, method, args, result);

            // Post advices run only after a normal return. Their exceptions are ignored and the
            // result is returned unchanged.
            return result;
          }
          catch (IllegalAccessException x)
          {
            // This exception should never occur.
            // If it occurs it is a bug in the invocation interceptor.

            x.printStackTrace();
            throw new IllegalStateException("Programm should never get here");
          }
          catch (IllegalArgumentException x)
          {
            // This exception should never occur.
            // If it occurs it is a bug in the invocation interceptor.

            x.printStackTrace();
            throw new IllegalStateException("Programm should never get here");
          }
          catch (InvocationTargetException te)
          {
            // Notify the post advices, if any, of the exception, then
            // rethrow te's cause.

            // The exception is thrown by the method invoked on the target
            // instance, is not thrown by the process of invocation,
            Throwable cause = te.getTargetException();
            PostAdvice[] postListeners = postAdvices;
            if (postListeners != null)
              notifyFailedInvocation(postListeners, proxy, method, args, cause);

            // Rethrows the target's own exception unwrapped, so callers of the proxy see the same
            // exception as a direct call.
            throw cause;
          }
      }

      /**
       * Synchronized so concurrent add and remove calls do not lose each other's update. Each call
       * builds a new array and publishes it by assignment. Adding an advice that is already
       * present (by identity) changes nothing.
       */
      public synchronized void addAdvice(PreAdvice advice)
      {
          preAdvices = (PreAdvice[])
                new ArrayUtil().appendIfAbsent(preAdvices,
 PreAdvice.class, advice);
      }

      /**
       * Removing an unregistered advice leaves the array as is. Removing the last one sets the
       * field to null, which delegate treats as no advices.
       */
      public synchronized void removeAdvice(PreAdvice listener)
      {
          preAdvices = (PreAdvice[])
                new ArrayUtil().removeIfPresent(preAdvices,
 PreAdvice.class, listener);
      }

      public synchronized void addAdvice(PostAdvice advice)
      {
          postAdvices = (PostAdvice[])
              new ArrayUtil()
                .appendIfAbsent(postAdvices,
 PostAdvice.class, advice);
      }

      public synchronized void removeAdvice(PostAdvice listener)
      {
          postAdvices = (PostAdvice[])
              new ArrayUtil()
                .removeIfPresent(postAdvices,
 PostAdvice.class, listener);
      }

      public synchronized void addAdvice(AroundAdvice advice)
      {
          aroundAdvices = (AroundAdvice[])
              new ArrayUtil()
                .appendIfAbsent(aroundAdvices,
 AroundAdvice.class, advice);
      }

      public synchronized void removeAdvice(AroundAdvice listener)
      {
          aroundAdvices = (AroundAdvice[])
              new ArrayUtil()
                .removeIfPresent(aroundAdvices,
 AroundAdvice.class, listener);
      }

    private InvocationHandler createInvocationHandler(Object anObject)
    {
        return new MyInvocationHandler(anObject);
    }

      private void notifyPreInvocation(PreAdvice[] advices, Object proxy,
                                       Method method, Object[] args)
      {
            for (int i = 0; i<advices.length; ++i)
            {
                try
                {
                    advices[i].aboutToInvoke(proxy, method, args);
                }
                catch (Throwable throwable)
                {
                  // ignore exceptions raised by pre advice
                  throwable.printStackTrace();
                }
            }
      }

      private void notifyPostInvocation(PostAdvice[] advices,  Object proxy,
                                        Method method, Object[] args,
                                        Object result)
      {
            for (int i = 0; i<advices.length; ++i)
            {
                try
                {
                    advices[i].aboutToReturn(proxy, method, args, result);
                }
                catch (Throwable throwable)
                {
                  // ignore exceptions raised by post advice
                  throwable.printStackTrace();
                }
            }
      }

      /**
       * Called only when the target method itself threw. Advices see the unwrapped cause before it
       * is rethrown.
       */
      private void notifyFailedInvocation(PostAdvice[] advices,  Object proxy,
                                          Method method, Object[] args,
                                          Throwable cause)
      {
            for (int i = 0; i<advices.length; ++i)
            {
                try
                {
                    advices[i].aboutToThrowException(proxy, method, args, cause);
                }
                catch (Throwable throwable)
                {
                  // ignore exceptions raised by post advice
                  throwable.printStackTrace();
                }
            }
      }

      /**
       * Runs setAccessible inside doPrivileged, so the check uses this class's permissions rather
       * than the caller's. A denial is logged, not thrown.
       */
      static void makeMethodAccessible(final Method method)
      {
        PrivilegedAction a = new PrivilegedAction() {
          public Object run()
          {
            try
            {
              method.setAccessible(true);
            }
            catch (SecurityException x)
            {
              log(InvocationInterceptor.class
                       ,16107, 2,
                       getClass().getPackage().getName()
              );
              
            }
            return null;
          }
           
          
        };

        AccessController.doPrivileged(a);
      }

         

       /**
        * Each proxy gets its own handler holding its target. Every call goes through the enclosing
        * interceptor's delegate, so enabling, disabling or changing advices affects existing
        * proxies at once.
        */
       final public class MyInvocationHandler implements InvocationHandler
        {
            private Object target;

            private MyInvocationHandler(Object target)
            {
                this.target = target;
            }

            Object getTarget()
            {
                return target;
            }

            public Object invoke(Object proxy, Method method, Object[] args)
                throws Throwable
            {
              return delegate(target, proxy, method, args);
            }
        }
}
