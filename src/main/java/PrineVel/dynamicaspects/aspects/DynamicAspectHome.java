/*
 * Loads DynamicAspect instances, one per class, and attaches or detaches their advices on weavers
 * obtained from Weaver.home. Enabling and disabling walk an aspect's advice map with a visitor:
 * each interface visited selects that interface's weaver, and each advice that follows is added to
 * it or removed from it. Loading alone registers nothing. enableAspect loads the aspect when
 * needed and then registers it, and unload both forgets the aspect and deregisters its advices.
 * The String forms resolve names with Class.forName.
 */
package PrineVel.dynamicaspects.aspects;

import PrineVel.dynamicaspects.agent.DynamicAspectHomeMBean;
import PrineVel.dynamicaspects.weaver.AroundAdvice;
import PrineVel.dynamicaspects.weaver.PostAdvice;
import PrineVel.dynamicaspects.weaver.PreAdvice;
import PrineVel.dynamicaspects.weaver.Weaver;

import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.Map;

class DynamicAspectHome implements DynamicAspectHomeMBean, DynamicAspect.Home {

  private static final String copyright =
    "(C) Copyright Acme Software 1997, 2003.";

  private Map aspects = new HashMap();

  public synchronized DynamicAspect getAspect(Class aspectClass) {
    return (DynamicAspect)aspects.get(aspectClass);
  }

    // Removes all aspect advices from all relevant weavers.
    // If the aspect was not loaded, nothing happens.
  public synchronized void unload(Class aspectClass) {
    DynamicAspect aspect = (DynamicAspect)aspects.remove(aspectClass);
    if (aspect != null)
      new AdviceDeregistrator().process(aspect);
  }

    // Loads the class specified if not yet loaded.  Returns the aspect.
  public synchronized DynamicAspect load(Class aspectClass) {
    DynamicAspect aspect = getAspect(aspectClass);
    if (aspect != null)
      return aspect;
    try {
      // Class.newInstance needs an accessible no-argument constructor. Any failure is printed and
      // surfaces as IllegalArgumentException, and nothing is cached.
      aspect = (DynamicAspect)aspectClass.newInstance();
      aspects.put(aspectClass, aspect);
      return aspect;
    }
    catch (Exception e) {
      e.printStackTrace();
      throw new IllegalArgumentException();
    }
  }

  public synchronized Class[] getAspects() {
    int aspectsSize = aspects.size();
    Class[] classes = (Class[])Array.newInstance(Class.class, aspectsSize);
    aspects.keySet().toArray(classes);
    return classes;
  }

  /**
   * The names follow the order in which getAspects returns the classes, and both arrays are sized
   * from the map while this object's lock is held.
   */
  public synchronized String[] getAspectNames() {
    int aspectsSize = aspects.size();
    Class[] classes = getAspects();
    aspects.keySet().toArray(classes);
    String[] classNames = (String[])Array.newInstance(String.class, aspectsSize);
    for (int i = 0; i < aspectsSize; ++i)
      classNames[i] = classes[i].getName();
    return classNames;
  }

  /**
   * The single-name forms wrap the name in a one-element array and pass it to the array forms.
   */
  public void enableWeaver(String interfaceClassName)
    throws ClassNotFoundException
  {
    enableWeaver(new String[] {interfaceClassName});
  }

  public void disableWeaver(String interfaceClassNames)
    throws ClassNotFoundException
  {
    disableWeaver(new String[] {interfaceClassNames});
  }

  public void enableWeaver(String[] interfaceClasseNames)
    throws ClassNotFoundException
  {
    Weaver.home.get(interfaceClasseNames).enableWrapping();
  }

  public void disableWeaver(String[] interfaceClasseNames)
    throws ClassNotFoundException
  {
    Weaver weaver = Weaver.home.get(interfaceClasseNames);
    weaver.disableWrapping();
  }

  public void loadAspect(String aspectClassName) throws ClassNotFoundException {
    Class aspectClass = Class.forName(aspectClassName);
    load(aspectClass);
  }

  public void unloadAspect(String aspectClassName) {
    try {
      Class aspectClass = Class.forName(aspectClassName);
      unload(aspectClass);
    }
    catch (ClassNotFoundException e) {
        // unknown class: nothing to unload
    }
  }

  /**
   * Adds each advice to whichever weaver the preceding visit(Class) selected, and returns true
   * each time so the walk covers every advice.
   */
  private static class AdviceRegistrator
    extends MyAdviceVisitor
  {
    public boolean visit(PreAdvice advice) {
      weaver.addAdvice(advice);
      return true;
    }

    public boolean visit(AroundAdvice advice) {
      weaver.addAdvice(advice);
      return true;
    }

    public boolean visit(PostAdvice advice) {
      weaver.addAdvice(advice);
      return true;
    }
  }

  public void enableAspect(DynamicAspect aspect) {
    new AdviceRegistrator().process(aspect);
  }

  public void enableAspect(Class aspectClass) {
    // load returns the cached instance when one exists, so enabling an aspect that is already
    // loaded reuses it rather than creating a second one.
    DynamicAspect aspect = load(aspectClass);
    enableAspect(aspect);
  }

  public void enableAspect(String aspectClassName)
    throws ClassNotFoundException
  {
    enableAspect(Class.forName(aspectClassName));
  }

  private static class AdviceDeregistrator
    extends MyAdviceVisitor
  {
    public boolean visit(PreAdvice advice) {
      weaver.removeAdvice(advice);
      return true;
    }

    public boolean visit(AroundAdvice advice) {
      weaver.removeAdvice(advice);
      return true;
    }

    public boolean visit(PostAdvice advice) {
      weaver.removeAdvice(advice);
      return true;
    }
  }

  public void disableAspect(DynamicAspect aspect) {
    // A null aspect, which getAspect returns for a class never loaded, is ignored. Disabling
    // leaves the aspect loaded, unlike unload.
    if (aspect == null)
      return;
    new AdviceDeregistrator().process(aspect);
  }

  public void disableAspect(Class aspectClass) {
    disableAspect(getAspect(aspectClass));
  }

  public void disableAspect(String aspectClassName) {
    try {
      // An unknown class name is ignored without error, the same way unloadAspect handles it.
      disableAspect(Class.forName(aspectClassName));
    }
    catch (ClassNotFoundException e) {}
  }



  /**
   * visit(Class) stores the current interface's weaver in the field, so the advice visits rely on
   * the advice map delivering each interface before its advices. Each process call shown here uses
   * a new visitor.
   */
  private static abstract class MyAdviceVisitor implements DynamicAspect.Visitor
  {

    protected Weaver weaver;

    public boolean visit(Class anInterface)
    {
      weaver = Weaver.home.get(anInterface);
      return true;
    }

    public void process(DynamicAspect aspect)
    {
      aspect.getAdvices().visit(this);
    }

    public abstract boolean visit(PostAdvice arg);

    public abstract boolean visit(AroundAdvice arg);

    public abstract boolean visit(PreAdvice arg);

  }

}
