/*
 * Command words that FaultQueueCLITool compares, ignoring case, with the first command-line
 * argument to pick list, detail, delete or resubmit.
 */
package com.ibm.wbia.utilities;

public interface FaultQueueConstants {

    static final java.lang.String copyright = "(C) Copyright Example Vendor 2003.";
    static final java.lang.String listCmd = "list";
    static final java.lang.String detailCmd = "detail";
    static final java.lang.String deleteCmd = "delete";
    static final java.lang.String resubCmd = "resubmit";

}
