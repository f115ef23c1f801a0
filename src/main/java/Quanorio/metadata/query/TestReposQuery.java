/*
 * Repository query tests run through m_client, each returning "pass" or "fail" and printing what
 * came back to standard output. The per-type tests all go through query, which uses runQuery for
 * count checks and printResults to list artifacts. Exceptions are caught and turned into "fail".
 */
package Quanorio.metadata.query;

import PrineVel.SOAPServices.SOAPConstants;
import PrineVel.metadata.client.ReposAPIConstants;
import PrineVel.metadata.model.Artifact;

import PrideTia.IEngine;

import Quanorio.metadata.TestBase;

import com.ibm.btools.entity.RepositoryAPI.RepositorySummary;

import java.util.Iterator;
import java.util.List;

public class TestReposQuery extends TestBase implements SOAPConstants, ReposAPIConstants 
{

    public final static String copyrights1="Licensed Material - Property of IBM IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    public final static String copyrights="Licensed Material - Property of IBM IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	public TestReposQuery(IEngine engine) {
		super(engine);
	}

	public String summary()
	{
		try
		{
			RepositorySummary summary = m_client.summary();
			// Prints the artifact count before the full summary. An exception from either call is
			// reported as a fail.
			System.out.println("returned summary: (" + summary.artifact.size() + " artifacts)");
			System.out.println(summary.toString());
			return "pass";
		}
		catch (Exception ex)
		{
			System.out.println("summary failed: " + ex + ":" + ex.getMessage());
			return "fail";
		}
	}

	public String query_BOs()
	{
		return query("Address", "BusinessObject", "BO");
	}

	public String query_maps()
	{
		return query("CustToAddress", "NativeMap", "Map");
	}

	public String query_connectors()
	{
		return query("Loopback1Connector", "Connector", "Connector");
	}

	public String query_collabs()
	{
		return query("PingPongCollaboration", "Collaboration", "Collaboration");
	}

	public String query_collab_ts()
	{
		return query("AutoTestCollab", "CollaborationTemplate", "Collaboration Template");
	}

	public String query_all()
	{
		try
		{
			List results = m_client.query("*n", "*t");
			printResults(results);
			return "pass";
		}
		catch (Exception ex)
		{
			System.out.println("query_all failed: " + ex);
			return "fail";
		}
	}
	
	public String query_db_conns()
	{
		return query("PingPong", "Collaboration", "Collaboration");
	}


	// --------------------------------------------------------------------------------------------
	// test helper methods
	//

	private String query(String entityName, String cwType, String msgPrefix)
	{
		// Three steps, stopping at the first failure: exactly one match for entityName, zero
		// matches for a made-up name of the same type, then every artifact of cwType is printed.
		// msgPrefix only labels the messages.
		boolean passed = false;
		try
		{
			passed = runQuery(entityName, cwType, 1, "Wrong result count for " + msgPrefix + " query.");
			if (!passed) return "fail";

			passed = runQuery("__non_existant_foo__", cwType, 0, "found non-existant " + cwType + ".");
			if (!passed) return "fail";

			List results = m_client.query("*n", cwType);
			printResults(results);
			return "pass";
		}
		catch (Exception ex)
		{
			System.out.println("SELECT " + msgPrefix +" query failed: " + ex.getMessage());
			return "fail";
		}
	}

	private boolean runQuery(String entityName, String cwType, int expectedCount, String errorMessage)
		throws Exception {
		List results = m_client.query(entityName, cwType);
		printResults(results);
		// Results are printed before the count is checked, so a mismatch still shows what was
		// found; e.g. two matches when one is expected prints both, then errorMessage, and returns
		// false.
		if (results.size() != expectedCount)
		{
			System.out.println(errorMessage);
			return false;
		}
		return true;
	}

	private void printResults(List artifacts)
	{
			// Each element is cast to Artifact and printed via its toString. A non-Artifact
			// element throws ClassCastException, which query and query_all turn into a fail.
			Iterator it = artifacts.iterator();
			while (it.hasNext()) System.out.println((Artifact)it.next());
	}
}
