/*
 * Posts a request either as a business object already in string form, with a transaction flag and
 * an int result, or as a BusinessObject. Both forms take a cookie, a request tag and a protocol.
 */
package PrineVel.Messaging;

import JalvoDor.StringBucket;
import PrineVel.BusinessObject;
import PrineVel.Exceptions.TransportException;

/**
 * Sends a request business object from the server side to the connector for processing.
 */
public interface RequestProxy {
    void createSession() throws TransportException;
    int postBusObj(StringBucket boStrBucket, String cookie, boolean isTranBO, String requestTag, int protocol) throws TransportException;
    void postBusObj(BusinessObject bo, String cookie, String requestTag, int protocol) throws TransportException;
}
