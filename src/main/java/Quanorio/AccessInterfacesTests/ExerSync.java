/*
 * Callback contract that ExerTimer uses to tell whoever owns the exerciser threads to stop them
 * once the time limit is reached.
 */
package Quanorio.AccessInterfacesTests;

public interface ExerSync
{
    public static final String copyrights1 = "Licensed Material - Property of IBM IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    public static final String copyrights = "Licensed Material - Property of IBM IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * ExerTimer always passes true; what false means is left to each implementation.
     */
    public abstract void killExerThreads(boolean killValue);
}
