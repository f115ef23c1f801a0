/*
 * Adds to DeliveryItem the header fields SWAEventReader decodes from a collabEvent element. These
 * are the event sequencing destination's name and type, the calling collaboration link and the
 * event source consumer, plus the service call context that SWAEventHandler attaches. It is a
 * plain holder: every field starts null and the setters store values without checks.
 */
package Collaboration.LLBP;

import PrineVel.DeliveryItem;

/**
 * Extension of DeliveryItem object to capture meta data representing
 * Collaboration SWA event message header data.
 */
public class SWAEventItem extends DeliveryItem{
    private static final String copyright =
        "(C) Copyright Example Vendor 1997, 2003.";

    /**
     * Filled from the name and type attributes of eventSeqDest; both stay null when that element
     * is absent.
     */
    private String m_eventSeqDestName;
    private String m_eventSeqDestType;
    /**
     * Holds the callingCollab href exactly as read, including the cid: prefix the writer puts on
     * it.
     */
    private String m_callingCollabLink;
    private SWAEventBusObjConsumer m_busObjConsumer;
    /**
     * Stays null when the document had no serviceCall element.
     */
    private SWAServiceCallContext m_svcCtx;

    /**
     * do nothing. Default constructor for SWAEventItem
     */
    public SWAEventItem() {
    }

    public String getEventSeqDestName() {
        return m_eventSeqDestName;
    }

    public void setEventSeqDestName(String eventSeqDestName) {
        this.m_eventSeqDestName = eventSeqDestName;
    }

    public String getEventSeqDestType() {
        return m_eventSeqDestType;
    }

    public void setEventSeqDestType(String st) {
        m_eventSeqDestType = st;
    }

    public String getCallingCollabLink() {
        return m_callingCollabLink;
    }

    public void setCallingCollabLink(String cl) {
        m_callingCollabLink = cl;
    }

    public SWAEventBusObjConsumer getEventBusObjConsumer() {
        return m_busObjConsumer;
    }

    public void setEventBusObjConsumer(SWAEventBusObjConsumer busObjConsumer) {
        this.m_busObjConsumer = busObjConsumer;
    }

    public SWAServiceCallContext getServiceCallContext() {
        return m_svcCtx;
    }

    public void setServiceCallContext(SWAServiceCallContext svcCtx) {
        this.m_svcCtx = svcCtx;
    }
}
