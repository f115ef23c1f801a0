/*
 * Names of business object attributes the connector reads; AutoTestBOHandler loads the class named
 * in Handler to process an object, and AppConn logs it.
 */
package Samples.AutoTestConnector;

public class AutoTestConstants
{	
	public final static String copyrights = "Licensed Material - Property of Acme "
				+ "Acme(R) Sampleworks(R) Servers(R) Version 4.1, 5724-C10. "
				+ "(C) Copyright Acme Inc. 1997-2002 - All Rights Reserved. "
				+ "US Government Users Restricted Rights - Use, duplication "
				+ "ordisclosure restricted by GSA ADP Schedule Contract with "
				+ "Acme Inc.";
		
	public final static String ID = "Id";
	public final static String HANDLER = "Handler";
	public final static String SEQUENCE_ID = "SequenceId";
	public final static String COLLAB_INSTANCE = "CollabInstance";
}
