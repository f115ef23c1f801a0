/*
 * Base class for repository tests. The constructor opens a SOAP session on the given engine with
 * fixed credentials, wraps it in a ReposQueryClient, and sets m_filebase to a directory beside the
 * user's home. A setup failure is printed rather than thrown, which leaves m_client null.
 */
package Quanorio.metadata;

import PrineVel.SOAPServices.SOAPConstants;
import PrineVel.metadata.client.ReposAPIConstants;
import PrineVel.metadata.client.ReposQueryClient;

import PrideTia.IEngine;
import PrideTia.IEngineOperations;
import PrideTia.ITransportSession;

import java.io.File;

public class TestBase implements SOAPConstants, ReposAPIConstants
{
	public static final String copyrights1 = "Licensed Material - Property of Examplecorp Examplecorp(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright Examplecorp Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Examplecorp Corp.";
	public static final String copyrights = "Licensed Material - Property of Examplecorp Examplecorp(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright Examplecorp Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Examplecorp Corp.";

	 /**
	  * Outcome strings shared by subclasses.
	  */
	 protected static final String PASS = "pass";
	 protected static final String FAIL = "fail";
	protected ReposQueryClient m_client;
	protected String m_filebase;
	protected IEngine m_engine;

	public TestBase(IEngine engine) {
		m_engine = engine;
		try {
			ITransportSession session =((IEngineOperations)m_engine).IgetSOAPSession("admin","null");
			m_client = new ReposQueryClient("jts","0.1",session);
		} catch (Exception e) {
			System.out.println("Setup for "+getClass()+" failed: "+e);
		}
		String home = System.getProperty("user.home");
		int lastDirMarker = home.lastIndexOf('/');
		int lastDirMarker2 = home.lastIndexOf('\\');
		// The later of '/' and '\\' wins, so both separator styles work. For "/home/user" the
		// index is 5, giving "/home/" and then "/home/Quanorio/metadata". With no separator the
		// index is -1, and the prefix is empty.
		lastDirMarker = Math.max(lastDirMarker , lastDirMarker2);
		String filename = home.substring(0,lastDirMarker+1);
		m_filebase = filename+"Quanorio"+File.separator+"metadata";
	}
}
