/*
 * Groups pre, post and around advices by the interface they apply to; visit walks them for a
 * DynamicAspect.Visitor, and home creates new empty sets backed by AdviceMap.
 */
package PrineVel.dynamicaspects.aspects;

import PrineVel.dynamicaspects.weaver.AroundAdvice;
import PrineVel.dynamicaspects.weaver.PostAdvice;
import PrineVel.dynamicaspects.weaver.PreAdvice;

/**
 * The advices of an aspect, kept per interface.  New sets are made by home.
 */
public interface Advices {
    /** Makes empty advice sets. */
    interface Home {
        Advices create();
    }

    /**
     * A single shared factory; each create call returns a new AdviceMap, so two aspects never
     * receive the same advice set from it.
     */
    Home home = new Home() {
        public Advices create() {
            return new AdviceMap();
        }
    };

    void addAdvice(Class anInterface, PreAdvice advice);

    void removeAdvice(Class anInterface, PreAdvice advice);

    void addAdvice(Class anInterface, PostAdvice advice);

    void removeAdvice(Class anInterface, PostAdvice advice);

    void addAdvice(Class anInterface, AroundAdvice advice);

    void removeAdvice(Class anInterface, AroundAdvice advice);

    void visit(DynamicAspect.Visitor visitor);
}
