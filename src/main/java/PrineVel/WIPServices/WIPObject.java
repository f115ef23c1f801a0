/*
 * Describes a work item by its persistence key, a UUID string, a status code and message, the
 * object it carries and the form written to storage; the queue handle lets the owning queue reach
 * the item's node directly.
 */
package PrineVel.WIPServices;

import PrineVel.Exceptions.MethodNotImplementedException;

/**
 * A unit of work in progress that a WIPQueue holds and that is persisted under its
 * WIPKey: a DeliveryItem, a messaging BusObjMsgObject or a MsgContext.
 */
public interface WIPObject
{
    void setWIPKey(WIPKey wipkey);

    WIPKey getWIPKey();

    void setUUID(String uuid);

    String getUUID();

    /** The object that the work item carries. */
    Object getWIPObject();

    /** The object that is written to the WIP store. */
    Object getPersistentWIPObject();

    void setWIPObjectStatus(int status);

    int getWIPObjectStatus();

    void setWIPObjectMessage(String message);

    String getWIPObjectMessage();

    /** The queue node that holds this object, so that it can be removed without a search. */
    Object getWIPQHandle() throws MethodNotImplementedException;

    /**
     * Both handle methods declare MethodNotImplementedException, so callers must handle items that
     * do not support a queue handle.
     */
    void setWIPQHandle(Object qHandle) throws MethodNotImplementedException;
}
