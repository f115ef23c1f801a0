/*
 * Runs compile tests against sample repositories and reports each one as a "pass" or "fail-- ..."
 * string. The constructor empties the repository. Each public test then deploys a jar from the
 * compile subfolder with overwrite, compiles one named component and scores the outcome.
 * handleCompileWithMessage drives this flow, compileSetup performs the deploy, and
 * checkCompileException inspects a DeployException thrown by the compile. The component list is a
 * shared field that is cleared before each compile, so concurrent calls on one instance would mix
 * their entries.
 */
package Quanorio.metadata.compile;

import PrineVel.metadata.CompileException;
import PrineVel.metadata.DeployException;
import PrineVel.metadata.client.ProcessingInstructions;
import PrineVel.metadata.model.Artifact;

import PrideTia.ICxServerError;
import PrideTia.IEngine;
import PrideTia.IEngineOperations;
import PrideTia.IReposSession;
import PrideTia.IReposSessionOperations;

import Quanorio.metadata.TestBase;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TestCompile extends TestBase
{
	public TestCompile(IEngine engine)
	{
		super(engine);
		// Appends to the base path from TestBase, so the jar names below resolve inside a compile
		// subdirectory.
		m_filebase += File.separator + "compile";
		try
		{
			// Each instance starts from an empty repository; a server error here aborts
			// construction with IllegalStateException instead of running tests on leftover
			// content.
			IReposSession session = ((IEngineOperations) m_engine).IgetRepositorySession("admin", "null");
			((IReposSessionOperations) session).IDeleteRepository();
		} catch (ICxServerError e)
		{
			e.printStackTrace();
			throw new IllegalStateException("unable to delete repository for TestCompile setup");
		}
	}

	public String compile_old_map()
	{
		return handleCompileWithMessage("old_format_repos.jar", "CustToAddress", "NativeMap", true, false);
	}

	public String compile_map()
	{
		return handleCompileWithMessage("map_w_no_errors.jar", "AddressMap", "NativeMap", false, false);
	}

	public String compile_map_with_errors()
	{
		return handleCompileWithMessage("map_w_compile_error.jar", "AddressMap", "NativeMap", true, false);
	}

	public String compile_map_with_warnings()
	{
		return handleCompileWithMessage("map_w_compile_warning.jar", "AddressMap", "NativeMap", true, true);
	}

	public String compile_map_with_warnings_ignored()
	{
		return handleCompileWithMessage("map_w_compile_warning.jar", "AddressMap", "NativeMap", true, true);
	}

	/**
	 * this function does setup and validation for several compile tests
	 * @param setupRepos the filename for repository setup
	 * @param expectError whether compile errors are expected
	 */
	private String handleCompileWithMessage(String setupRepos, String componentName, String componentType, boolean expectError, boolean ignoreCompileWarnings)
	{
		// A failed deploy returns a fail message before any compile runs.
		if (!compileSetup(setupRepos))
			return "fail-- unable to deploy repository for compile test.";

		try
		{
			componentList.clear();
			componentList.add(new Artifact(componentName, componentType));
			// A normal return means no DeployException was raised, so the result is pass only when
			// no error was expected.
			m_client.compile(componentList, ignoreCompileWarnings);

			return expectError ? "fail-- missing compile message" : "pass";
		} catch (DeployException de)
		{
			return checkCompileException(de,componentName,componentType, expectError);
		} catch (Exception e)
		{
			e.printStackTrace();
			return "fail-- Compile of " + componentName + "failed. -- " + e.toString();
		}
	}

	/** deploy the specified repos for compile test
	 */
	private boolean compileSetup(String reposName)
	{
		try
		{
			String filename = m_filebase + File.separator + reposName;
			System.out.println("test-setup: deploy repository '"+filename+"'");
			ProcessingInstructions pi = new ProcessingInstructions();
			pi.setOverwriteComponents();
			m_client.deploy(new File(filename), pi);
			return true;
		} catch (DeployException de)
		{
			// A DeployException can still report that the deploy itself went through, and then
			// setup counts as successful; any other exception falls through to false.
			return de.deploySucceeded();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * check the compile exception for compile errors; returns "pass" or a fail message
	 */
	private String checkCompileException(DeployException de, String componentName, String componentType, boolean expectError)
	{
		// process return exception
		System.out.println(de.toString());
		// Error code 3002 is the only code accepted; any other code fails before problems are
		// counted.
		if (de.getErrorCode() != 3002)
			return "fail-- incorrect compile error code: " + de.toString();
		
		// find compile messages
		int nFound = 0;
		// Counts only the problems flagged as errors on the artifact that matches both name and
		// type; warnings and problems on other artifacts are ignored. For example, two errors and
		// one warning on AddressMap/NativeMap give nFound = 2.
		for (Iterator it = de.getArtifacts().iterator(); it.hasNext();)
		{
			Artifact component = (Artifact) it.next();
			if (component.getName().equals(componentName) && component.getType().equals(componentType))
				for (Iterator jt = component.getCompileProblems().iterator(); jt.hasNext();) 
				{
					CompileException cx = (CompileException) jt.next();
					if (cx.isError())
						nFound++;
				}
		}
	
		// validate compile errors were received as expected
		if (nFound > 0 && expectError)
			return "pass";

		// A pass needs at least one error and expectError set; zero errors, or errors when none
		// were expected, both end here.
		return "fail-- inconsistent compile message count!";
  	}

	/**
	 * Reused by every compile call, and cleared and refilled with a single artifact each time.
	 */
	List componentList = new ArrayList();
	final static public String copyright = "(C) Copyright Example Vendor Ltd 1997, 2003.";

}
