/*
 * Stand-in for com.merant.datadirect.jdbc.extensions.ExtEmbeddedConnection, the extension
 * interface of a vendor's branded JDBC driver.  PersistentSession unlocks a connection only
 * when it is an instance of this interface; the drivers used here never are.
 */
package com.merant.datadirect.jdbc.extensions;

public interface ExtEmbeddedConnection
{
    boolean unlock(String unlockCode);
}
