/*
 * Keeps one AspectPolicy instance per policy class in a single process-wide manager reached
 * through current(). Its methods that read or change the map are synchronized on that one object.
 */
package PrineVel.dynamicaspects.aspects;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

class AspectManager implements AspectPolicy.Manager {

  private static final String copyright =
    "(C) Copyright Acme Software 1997, 2003.";

  private Map aspects = new HashMap();

  private static AspectManager current =
    new AspectManager();

  static AspectManager current() { return current; }

  public synchronized AspectPolicy get(Class aspectClass) {
    return (AspectPolicy)aspects.get(aspectClass);
  }

  public synchronized AspectPolicy remove(Class aspectClass) {
    return (AspectPolicy)aspects.remove(aspectClass);
  }

  /**
   * Returns the cached policy if there is one, and otherwise builds one through the class's public
   * no-argument constructor and caches it. Any failure, such as a missing constructor or a class
   * that is not an AspectPolicy, is printed and rethrown as IllegalArgumentException, and nothing
   * is cached.
   */
  public synchronized AspectPolicy add(Class aspectClass) {
    AspectPolicy aspectPolicy = get(aspectClass);
    if (aspectPolicy != null) return aspectPolicy;
    try {
      Constructor constructor = aspectClass.getConstructor();
      AspectPolicy aspect = (AspectPolicy)constructor.newInstance();
      aspects.put(aspectClass, aspect);
      return aspect;
    }
    catch (Exception e) {
      e.printStackTrace();
      throw new IllegalArgumentException();
    }
  }

  public synchronized Class[] getAspectClasses() {
    int aspectsSize = aspects.size();
    // The array has the map's size, so toArray fills it in place.
    Class[] res = (Class[])Array.newInstance(Class.class, aspectsSize);
    aspects.keySet().toArray(res);
    return res;
  }


}
