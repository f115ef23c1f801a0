/*
 * Carries the parameters of one service call: a main and a comp consumer, business object and
 * verb, a continuation context and a timeout. The business objects, verbs, continuation context
 * and timeout are fixed at construction. The consumers, delivery mode and matching attributes can
 * be replaced later through setters. LLBPContextWriter reads both business objects and both
 * consumers when it collects the objects a workflow context must persist.
 */
package Collaboration.LLBP;

import Collaboration.BusObj;
import Collaboration.ContinuationContext;

import PrineVel.BusObjConsumer;

public class LLBPServiceCallContext {
    private static final String copyright = 
        "(C) Copyright Example Vendor 1997, 2003.";
	
	private final BusObj m_busObj;
	private final BusObj m_compBusObj;
	private final String m_verb;
	private final String m_compVerb;
	private final ContinuationContext m_cc;
	private final int m_timeout;
	/**
	 * These fields are not final, so the setters can swap them after construction. The context
	 * writer walks whichever consumer is set at the moment it writes.
	 */
	private BusObjConsumer m_consumer;
	private BusObjConsumer m_compConsumer;
	/**
	 * No constructor parameter feeds these two fields, so they stay null until their setters are
	 * called.
	 */
	private String m_deliveryMode;
	private String[] m_matchingAttributes;

    public LLBPServiceCallContext(
        BusObjConsumer consumer,
        BusObj busObj,
        String verb,
        BusObjConsumer compConsumer,
        BusObj compBusObj,
        String compVerb,
        ContinuationContext cc,
        int timeout) {
        m_consumer = consumer;
        m_busObj = busObj;
        m_verb = verb;
        m_compConsumer = compConsumer;
        m_compBusObj = compBusObj;
        m_compVerb = compVerb;
        m_cc = cc;
        m_timeout = timeout;
    }

    public BusObjConsumer getConsumer() {
        return m_consumer;
    }

    public void setConsumer(BusObjConsumer consumer) {
        m_consumer = consumer;
    }

    public BusObjConsumer getCompConsumer() {
        return m_compConsumer;
    }

    public void setCompConsumer(BusObjConsumer consumer) {
        m_compConsumer = consumer;
    }

    public BusObj getBusObj() {
        return m_busObj;
    }

    public BusObj getCompBusObj() {
        return m_compBusObj;
    }

    public String getVerb() {
        return m_verb;
    }

    public String getCompVerb() {
        return m_compVerb;
    }

    public ContinuationContext getContinuationContext() {
        return m_cc;
    }

    public int getTimeout() {
        return m_timeout;
    }

    public String getDeliveryMode() {
        return m_deliveryMode;
    }

    public void setDeliveryMode(String deliveryMode) {
        m_deliveryMode = deliveryMode;
    }

	/**
	 * Returns the stored array itself, so a caller that changes its elements changes this
	 * context's state.
	 */
	public String[] getMatchingAttributes() {
		return m_matchingAttributes;
	}

	public void setMatchingAttributes(String[] matchingAttributes) {
		m_matchingAttributes = matchingAttributes;
	}

}
