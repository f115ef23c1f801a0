/*
 * Converts between wire text and message objects in both directions, for business objects and for
 * commands, choosing the format by MIME type. An unsupported type raises UnknownMimeTypeException.
 */
package PrineVel.Messaging;

import PrineVel.Exceptions.UnknownMimeTypeException;

/**
 * Turns business-object and command messages into wire text and back, by MIME type.
 */
public interface MessageFormatter {
    String convertBOtoString(BusObjMsgObject bomo, String mimeType) throws UnknownMimeTypeException;
    BusObjMsgObject convertStringToBO(String data, String mimeType, boolean consumeSync) throws UnknownMimeTypeException;
    String convertStringtoCwCommand(String data, String mimeType) throws UnknownMimeTypeException;
    /**
     * Command text is built from the untyped message together with the source and destination
     * names passed in.
     */
    String convertCwCommandtoString(UntypedMsgObject umo, String mimeType, String src, String dest) throws UnknownMimeTypeException;
}
