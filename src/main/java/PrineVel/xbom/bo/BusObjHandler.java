/*
 * Calls arrive nested: one definition begin, then attributes and child definitions, each child
 * definition enclosing begin and end calls for its objects, and one definition end. Every callback
 * may throw BusObjDocumentException or IOException.
 */
package PrineVel.xbom.bo;

import PrineVel.xbom.BusObjDocumentException;

import java.io.IOException;

/**
 * Receives a business object as a sequence of events, from the outer object down
 * through its child objects (see BusObjEncoder, BusObjXMLReader, BusObjStreamReader).
 * Writers turn the events into a document, BusObjDecoder into a BusinessObject.
 */
public interface BusObjHandler
{
    void onBusObjDefinitionBegin(BusObjContext context, String version, String verb, String locale, boolean delta)
        throws BusObjDocumentException, IOException;

    void onBusObjAttribute(BusObjContext context, int ordinalPosition, String value)
        throws BusObjDocumentException, IOException;

    /**
     * A child definition opens with its own childContext, which the begin and end calls for its
     * objects then use.
     */
    void onBusObjChildDefinitionBegin(BusObjContext context, int ordinalPosition, BusObjContext childContext, int count)
        throws BusObjDocumentException, IOException;

    /**
     * index numbers each child object within its definition.
     */
    void onBusObjChildObjectBegin(BusObjContext childContext, int index, String version, String verb, boolean delta)
        throws BusObjDocumentException, IOException;

    void onBusObjChildObjectEnd(BusObjContext childContext)
        throws BusObjDocumentException, IOException;

    void onBusObjChildDefinitionEnd(BusObjContext context, BusObjContext childContext)
        throws BusObjDocumentException, IOException;

    void onBusObjDefinitionEnd(BusObjContext context)
        throws BusObjDocumentException, IOException;
}
