/*
 * Groups what is kept for a request callback: the consumer, the source business object and calling
 * collaboration links, the current continuation context and the RequestCallback itself. Each field
 * has a plain getter and setter with no validation and no link between fields. All fields are null
 * after the no-argument constructor.
 */
package Collaboration.LLBP;

import Collaboration.ContinuationContext;
import Collaboration.RequestCallback;

public class SWAEventRequestCallback {
    private static final String copyright =
        "(C) Copyright Example Vendor 1997, 2003.";

    private SWAEventBusObjConsumer m_busObjConsumer;
    private String  m_sourceBoLink;
    private String  m_callingCollabLink;
    private ContinuationContext m_currCC;
    private RequestCallback m_rcb;

    public SWAEventRequestCallback() {
    }

    public SWAEventBusObjConsumer getEventBusObjConsumer() {
        return m_busObjConsumer;
    }

    public void setEventBusObjConsumer(SWAEventBusObjConsumer busObjConsumer) {
        this.m_busObjConsumer = busObjConsumer;
    }

    public String getSourceBoLink() {
        return m_sourceBoLink;
    }

    public void setSourceBoLink(String sourceBoLink) {
        this.m_sourceBoLink = sourceBoLink;
    }

    public String getCallingCollabLink() {
        return m_callingCollabLink;
    }

    public void setCallingCollabLink(String cl) {
        this.m_callingCollabLink = cl;
    }

    public ContinuationContext getCurrCC() {
        return m_currCC;
    }

    /**
     * Stores the reference itself, so later changes to that ContinuationContext are seen through
     * getCurrCC.
     */
    public void setCurrCC(ContinuationContext cc) {
        this.m_currCC = cc;
    }

    public RequestCallback getRequestCallback() {
        return m_rcb;
    }

    public void setRequestCallback(RequestCallback rcb) {
        this.m_rcb = rcb;
    }
}
