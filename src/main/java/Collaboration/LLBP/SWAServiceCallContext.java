/*
 * Extends the service call context with SWA consumers for the main and compensating calls. They
 * are held here in their own fields, while the superclass receives null in their places; the
 * business objects, verbs, continuation context and timeout pass straight to the superclass.
 */
package Collaboration.LLBP;

import Collaboration.BusObj;
import Collaboration.ContinuationContext;

public class SWAServiceCallContext extends LLBPServiceCallContext {

  private final static String copyright = "(C) Copyright Example Vendor 1997, 2003.";

  private final SWAEventBusObjConsumer m_swaConsumer;
  private final SWAEventBusObjConsumer m_compSwaConsumer;

  public SWAServiceCallContext(SWAEventBusObjConsumer consumer, BusObj busObj,
                               String verb,
                               SWAEventBusObjConsumer compConsumer,
                               BusObj compBusObj, String compVerb,
                               ContinuationContext cc, int timeout) {
    // The superclass gets null for both consumer slots, so these consumers are reachable only
    // through the two getters below.
    super(null,busObj,verb,null,compBusObj,compVerb,cc,timeout);
    m_swaConsumer = consumer;
    m_compSwaConsumer = compConsumer;
  }

  public SWAEventBusObjConsumer getSWAConsumer() {
    return m_swaConsumer;
  }

  public SWAEventBusObjConsumer getCompSWAConsumer() {
    return m_compSwaConsumer;
  }

}
