/*
 * Shared stop switch for exerciser threads. ExerTimer holds one and calls killExerThreads(true)
 * once its wait ends; killYourself is the query side, and its answer comes from whatever class
 * implements this interface.
 */
package Quanorio.connMgr;

public interface ExerSync {
	public static final String copyrights1 =
	"Licensed Material - Property of IBM " +
	"IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. " +
	"(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
	"US Government Users Restricted Rights - Use, duplication or" +
	"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	public static final String copyrights =
	"Licensed Material - Property of IBM " +
	"IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. " +
	"(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
	"US Government Users Restricted Rights - Use, duplication or" +
	"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    boolean killYourself();
    void killExerThreads(boolean killValue);

}
