/*
 * A handler is given the part's content id, a reader over its text and a DOMBuilder to build into.
 */
package PrineVel.io;

import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.dom.DOMBuilder;

import java.io.Reader;

/**
 * Reads one XML part of a multipart document; a MultipartReader picks the handler by
 * the part's content id.
 */
public interface MultipartHandler
{
    void readMultipartBlock(String cid, Reader input, DOMBuilder builder) throws InterchangeExceptions;
}
