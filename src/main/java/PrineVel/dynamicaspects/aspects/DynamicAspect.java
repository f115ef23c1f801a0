/*
 * An aspect exposes its Advices; the Visitor walks them, announcing each interface together with
 * its advices, and a false result from any visit stops the walk. Home loads, unloads, looks up,
 * enables and disables aspects by class.
 */
package PrineVel.dynamicaspects.aspects;

import PrineVel.dynamicaspects.weaver.AroundAdvice;
import PrineVel.dynamicaspects.weaver.PostAdvice;
import PrineVel.dynamicaspects.weaver.PreAdvice;

/**
 * A set of advices, each for an interface, that is enabled and disabled as a whole:
 * enabling adds each advice to the weaver of its interface.  Aspects are loaded and
 * enabled through home.
 */
public interface DynamicAspect
{
    /** Goes through the advices of an aspect, interface by interface; false stops. */
    interface Visitor
    {
        boolean visit(Class anInterface);

        boolean visit(PreAdvice advice);

        boolean visit(AroundAdvice advice);

        boolean visit(PostAdvice advice);
    }

    /** Loads aspects by class and enables or disables them. */
    interface Home
    {
        DynamicAspect load(Class aspectClass);

        void unload(Class aspectClass);

        DynamicAspect getAspect(Class aspectClass);

        void enableAspect(DynamicAspect aspect);

        void disableAspect(DynamicAspect aspect);
    }

    /**
     * Created once when this interface is initialized and shared by every caller of
     * DynamicAspect.home.
     */
    Home home = new DynamicAspectHome();

    Advices getAdvices();
}
