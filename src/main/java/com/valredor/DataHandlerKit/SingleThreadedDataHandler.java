package com.valredor.DataHandlerKit;

/**
 *
 * Marker interface for single threaded data handlers.
 *
 *	@see			com/valredor/DataHandlerKit/DataHandlerHelper.java	
 */
public interface SingleThreadedDataHandler {
    /**
     * Marker only: the interface declares no methods, just this constant.
     */
    static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";
}
