/*
 * Stores three lists of advices for each interface, for pre, around and post advices, and replays
 * them to a visitor. getEntry creates entries lazily, and the typed add and remove overloads route
 * each advice to a slot picked by a fixed index. visit delivers each interface before its advices,
 * so a visitor can set up per-interface state before those advices arrive.
 */
package PrineVel.dynamicaspects.aspects;

import PrineVel.dynamicaspects.weaver.AroundAdvice;
import PrineVel.dynamicaspects.weaver.PostAdvice;
import PrineVel.dynamicaspects.weaver.PreAdvice;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

// Keeps track of the advices registered per interface.
// The keys of the map below are interfaces, while the values are three-tuples
// of advices.  Each value contains the collections of Preadvices, Aroundadvices, and
// Postadvices.
class AdviceMap implements Advices {

  private static final String copyright =
    "(C) Copyright Acme Software 1997, 2003.";

  private Map advices = new HashMap();

  /**
   * Returns the three-list tuple for the interface and creates empty lists on first use.
   * removeAdvice also goes through here, so removing from an interface never seen before still
   * leaves an empty entry that visit will report.
   */
  Collection[] getEntry(Class anInterface)
  {
    Collection[] entry = (Collection[])advices.get(anInterface);
    if (entry == null) {
      advices.put(
        anInterface,
        entry =
          new ArrayList[]
            {
              new ArrayList(),
              new ArrayList(),
              new ArrayList()
        }
        );
    }
    return entry;
  }

  /**
   * Slot positions within each tuple are pre 0, around 1 and post 2.
   */
  private static int
    preAdviceIdx = 0,
    aroundAdviceIdx = 1,
    postAdviceIdx = 2;

  private void addAdvice(Class anInterface, int idx, Object advice)
  {
    Collection advicesOfThisKind = getEntry(anInterface)[idx];
    // Duplicates, judged by equals, are skipped, so adding the same advice twice keeps a single
    // copy.
    if (advicesOfThisKind.contains(advice)) return;
    advicesOfThisKind.add(advice);
  }

  private void removeAdvice(Class anInterface, int idx, Object advice)
  {
    getEntry(anInterface)[idx].remove(advice);
  }

  public void addAdvice(Class anInterface, PreAdvice advice) {
    addAdvice(anInterface, preAdviceIdx, advice);
  }

  public void removeAdvice(Class anInterface, PreAdvice advice) {
    removeAdvice(anInterface, preAdviceIdx, advice);
  }

  public void addAdvice(Class anInterface, PostAdvice advice) {
    addAdvice(anInterface, postAdviceIdx, advice);
  }

  public void removeAdvice(Class anInterface, PostAdvice advice) {
    removeAdvice(anInterface, postAdviceIdx, advice);
  }

  public void addAdvice(Class anInterface, AroundAdvice advice) {
    addAdvice(anInterface, aroundAdviceIdx, advice);
  }

  public void removeAdvice(Class anInterface, AroundAdvice advice) {
    removeAdvice(anInterface, aroundAdviceIdx, advice);
  }

  /**
   * Interfaces come in HashMap order, which is unspecified. Within an interface, advices come pre,
   * then around, then post, each in insertion order. A false from visit(Class) ends the whole
   * walk, and so does a false from any advice visit.
   */
  public void visit(DynamicAspect.Visitor visitor) {
    for (Iterator i = advices.entrySet().iterator(); i.hasNext();) {
      Map.Entry me = (Map.Entry)i.next();
      Class anInterface = (Class)me.getKey();
      if (!visitor.visit(anInterface)) break;
      Collection[] advicetuple = (Collection[])me.getValue();
      Collection preadvices = advicetuple[preAdviceIdx],
        aroundadvices = advicetuple[aroundAdviceIdx],
        postadvices =  advicetuple[postAdviceIdx];
      for (Iterator preit = preadvices.iterator(); preit.hasNext(); ) {
        PreAdvice preAdvice = (PreAdvice)preit.next();
        if (!visitor.visit(preAdvice))
          return;
      }
      for (Iterator arit = aroundadvices.iterator(); arit.hasNext(); ) {
        AroundAdvice aroundAdvice = (AroundAdvice)arit.next();
        if (!visitor.visit(aroundAdvice))
          return;
      }
      for (Iterator postit = postadvices.iterator(); postit.hasNext(); ) {
        PostAdvice postAdvice = (PostAdvice)postit.next();
        if (!visitor.visit(postAdvice))
          return;
      }
    }
  }
}
