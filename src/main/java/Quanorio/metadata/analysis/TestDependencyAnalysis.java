/*
 * Runs a dependency-analysis check as a string-returning test: the constructor opens a SOAP
 * session on the engine as admin, and the test method runs AnalysisTest's test and then
 * testLoadDB, returning SUCCESS unless either throws.
 */
package Quanorio.metadata.analysis;

import PrineVel.SOAPServices.SOAPConstants;
import PrineVel.metadata.client.ReposAPIConstants;

import PrideTia.IEngine;
import PrideTia.IEngineOperations;
import PrideTia.ITransportSession;

import Zenlalor.metadata.analysis.AnalysisTest;

public class TestDependencyAnalysis	implements SOAPConstants, ReposAPIConstants
{
	private ITransportSession session=null;

	public TestDependencyAnalysis(IEngine engine)
	{
		try
		{
			// A failed login is only logged; construction still completes with the session left
			// null.
			session = ((IEngineOperations) engine).IgetSOAPSession("admin", "null");
		} catch (Exception e)
		{
			System.out.println("Setup failed for MMS DependencyAnalysis test");
			e.printStackTrace();
		}
	}

	public String test_dependency_analysis()
	{
		String PASS = "SUCCESS";
		String FAIL = "FAIL";

		// testLoadDB runs only if test returns normally, and any exception from either step
		// becomes FAIL after its stack trace is printed.
		try
		{
			AnalysisTest at = new AnalysisTest();
			at.test();
			at.testLoadDB();

		} catch (Exception e)
		{
			e.printStackTrace();
			return FAIL;
		}
		return PASS;
	}
}
