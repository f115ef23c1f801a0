/*
 * Each part implements writeMultipartBlock to write its body through the shared writer, and may
 * fail with IOException or InterchangeExceptions.
 */
package PrineVel.io;

import PrineVel.Exceptions.InterchangeExceptions;

import java.io.IOException;

/**
 * One XML part of a multipart document; it writes its own body through the
 * MultipartWriter, between the part headers and the closing delimiter.
 */
public interface MultipartContent
{
    void writeMultipartBlock(MultipartWriter writer) throws InterchangeExceptions, IOException;
}
