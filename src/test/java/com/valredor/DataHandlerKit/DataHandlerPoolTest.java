/*
 * Checks how DataHandlerPool treats a handler released for a mime type whose configuration sets no
 * maximum pool size. One type has no Pool property at all, and the other has a Pool with only
 * MinSize and IdleTimeOut. A handler is released to each, and getDataHandler must then return null
 * for both. Because the pool is static, cleanup runs after each test.
 */
package com.valredor.DataHandlerKit;

import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import PrineVel.CxProperty;

/**
 * Handing a data handler back to the pool of a mime type whose configuration sets no pool size.
 */
class DataHandlerPoolTest {

    private static CxProperty dataHandler(String mimeType, CxProperty... more) {
        // Children are mimeType at index 0, className at index 1, then each extra property from
        // index 2 on.
        Object[] children = new Object[2 + more.length];
        children[0] = new CxProperty("mimeType", mimeType);
        children[1] = new CxProperty("className", XMLDataHandler.class.getName());
        System.arraycopy(more, 0, children, 2, more.length);
        return new CxProperty("DataHandler", children);
    }

    @AfterEach
    void stopPool() {
        DataHandlerPool.cleanup();
    }

    @Test
    void aHandlerOfAMimeTypeWithoutPoolSizeIsReleasedAndNotKept() throws Exception {
        // Sets a minimum size and an idle timeout but no maximum size.
        CxProperty pool = new CxProperty("Pool", new Object[] {
            new CxProperty("MinSize", "1"), new CxProperty("IdleTimeOut", "3600") });
        CxProperty noPool = dataHandler("text_xml");
        CxProperty noMaxSize = dataHandler("edi", pool);
        DataHandlerPool.initialize(new CxProperty[] { noPool, noMaxSize });

        DataHandlerPool.releaseDataHandler("text_xml", noPool, new XMLDataHandler());
        DataHandlerPool.releaseDataHandler("edi", noMaxSize, new XMLDataHandler());

        // null shows that neither released handler was kept for reuse.
        assertNull(DataHandlerPool.getDataHandler("text_xml", noPool));
        assertNull(DataHandlerPool.getDataHandler("edi", noMaxSize));
    }
}
