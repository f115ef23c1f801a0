/*
 * Keeps one InvocationInterceptor per ordered list of interface names, held in a shared static
 * instance. Every get variant ends in getInvocationInterceptor, which builds a string key from the
 * interfaces and creates and registers an interceptor on first request. Later calls with the same
 * list therefore return that same object. lookup only reads the map and returns null for a list
 * never requested through get.
 */
package PrineVel.dynamicaspects.weaver;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

class InvocationInterceptorManager
    implements Weaver.Manager
{
	private static final String copyright =
		"(C) Copyright Example Vendor 1997, 2003.";

    /**
     * Maps key strings from constructKey to InvocationInterceptor; a plain HashMap, so each access
     * goes through a synchronized method.
     */
    private Map weavers;
    private static InvocationInterceptorManager current;

    static
    {
        current = new InvocationInterceptorManager();
    }

    InvocationInterceptorManager()
    {
        weavers = new HashMap();
    }

    static InvocationInterceptorManager current()
        {
          return current;
        }

    public synchronized Weaver get(Class[] interfaces)
        {
            return getInvocationInterceptor(interfaces);
        }

    public Weaver get(Class interfaceClass)
        {
          return get(new Class[] {interfaceClass});
        }

    private synchronized InvocationInterceptor
    getInvocationInterceptor(Class[] interfaces)
        {

            String key = constructKey(interfaces);
            return getOrCreateAndRegisterWeaver(key, interfaces);
        }
  /**
   * Works only for proxies whose handler is a MyInvocationHandler; any other handler fails the
   * cast with ClassCastException.
   */
  public Object getTarget(Object aProxy)
      {
        InvocationInterceptor.MyInvocationHandler myInvocationHandler =
              (InvocationInterceptor.MyInvocationHandler)Proxy.getInvocationHandler(aProxy);
        return myInvocationHandler.getTarget();
      }


    public Weaver get(String[] interfaceNames)
        throws ClassNotFoundException
        {
            Class[] classes =
                (Class[]) Array.newInstance(Class.class, interfaceNames.length);

            // Class.forName throws on the first unknown name, before anything is registered.
            for (int i = 0; i<interfaceNames.length; i++)
            {
                classes[i] = Class.forName(interfaceNames[i]);
            }

            return get(classes);
        }

    public Weaver get(String interfaceClassName)
        throws ClassNotFoundException
        {
          return get(new String[] {interfaceClassName});
        }

    public Weaver lookup(String interfaceName)
          {
            return lookup(new String[] {interfaceName});
          }

      public synchronized Weaver lookup(String[] interfaceNames)
          {
            String key = constructKey(interfaceNames);
            return (Weaver) weavers.get(key);
          }

      /**
       * Ends every name with ';', e.g. {"a.X","b.Y"} gives "a.X;b.Y;", matching the Class overload
       * when the names are those Class.getName returns; order matters, so reversed lists map to
       * different weavers.
       */
      private String constructKey(String[] interfaceNames)
          {
            StringBuffer buf = new StringBuffer(30);
            for (int i = 0; i<interfaceNames.length; ++i)
            {
                buf.append(interfaceNames[i]);
                buf.append(';');
           }
            return buf.toString();
          }

    private String constructKey(Class[] interfaces)
        {
            StringBuffer buf = new StringBuffer(30);
            for (int i = 0; i<interfaces.length; ++i)
            {
                buf.append(interfaces[i].getName());
                buf.append(';');
           }
           return buf.toString();
        }

    /**
     * Reached only through the synchronized getInvocationInterceptor, so two threads cannot both
     * create an interceptor for one key.
     */
    private InvocationInterceptor
    getOrCreateAndRegisterWeaver(String key, Class[] interfaces)
        {
            InvocationInterceptor invocationInterceptor =
                (InvocationInterceptor) weavers.get(key);
            if (invocationInterceptor == null)
            {
                invocationInterceptor = new InvocationInterceptor(interfaces);
                weavers.put(key, invocationInterceptor);
            }
            return invocationInterceptor;
        }


}
