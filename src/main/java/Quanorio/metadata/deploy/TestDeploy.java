/*
 * Exercises deployment of sample repository jars from a deploy subfolder and scores each case as a
 * "pass" or "fail ..." string. The constructor opens a repository session and builds two shared
 * ProcessingInstructions: one that overwrites and compiles, and one that only compiles. Most
 * public tests pick a jar and instructions, then hand off to a checker. deploy compares success
 * with an expected outcome, deployRequiresReboot expects a DeployException with code 2810, and
 * deployMissingPrerequisites expects code 2815 and matches each reported artifact against a given
 * list. Some tests first clear or deactivate repository content through the session and the
 * engine.
 */
package Quanorio.metadata.deploy;

import PrineVel.SOAPServices.SOAPConstants;
import PrineVel.metadata.DeployException;
import PrineVel.metadata.client.MMSConstants;
import PrineVel.metadata.client.ProcessingInstructions;
import PrineVel.metadata.client.ReposAPIConstants;
import PrineVel.metadata.model.Artifact;

import PrideTia.ICxServerError;
import PrideTia.IEngine;
import PrideTia.IEngineOperations;
import PrideTia.IReposRelationshipDefinition;
import PrideTia.IReposRelationshipDefinitionOperations;
import PrideTia.IReposSession;
import PrideTia.IReposSessionOperations;
import PrideTia.RelationshipDefinitionId;

import Quanorio.metadata.TestBase;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * this class tests deployment of sample repositories via the repository client
 */
public class TestDeploy extends TestBase implements SOAPConstants, ReposAPIConstants, MMSConstants
{
	public TestDeploy(IEngine engine)
	{
		super(engine);
		m_filebase += File.separator + "deploy";
		try
		{
			// Login failure aborts construction; the tests that delete the repository or look up
			// relationship definitions depend on this session.
			m_session = ((IEngineOperations) m_engine).IgetRepositorySession("admin", "null");
		} catch (ICxServerError e)
		{
			e.printStackTrace();
			throw new IllegalStateException("unable to login to server");
		}

		// piOverwrite replaces existing components and compiles, while piCreate compiles without
		// the overwrite flag. Both objects are shared, so changing either one affects every test
		// that passes it.
		piOverwrite = new ProcessingInstructions();
		piOverwrite.setOverwriteComponents();
		piOverwrite.setCompilePackage();

		piCreate = new ProcessingInstructions();
		piCreate.setCompilePackage();
	}

	public String malformed_document()
	{
		String file1 = m_filebase + File.separator + "bo_independent.jar";
		System.out.println("testing malformed document: expect fail");
		// With expectError set, deploy() returns "pass" only when the deploy throws.
		return deploy(file1, null, true);
	}

	public String complete_bos()
	{
		String file1 = m_filebase + File.separator + "bos_only_ordered.jar";
		return deploy(file1, null, false);
	}

	public String map_only()
	{
		String filename = m_filebase + File.separator + "sample_map.jar";
		// Holds the deployed map plus the two business objects it depends on;
		// deployMissingPrerequisites looks up each reported artifact in this list by equals.
		List missingObjs = new ArrayList(2);
		Artifact deployedMap = new Artifact("SimpleMap", "NativeMap");
		Artifact missingBO = new Artifact("Customer", "BusinessObject");
		Artifact missingBO2 = new Artifact("CustomerRole", "BusinessObject");
		missingObjs.add(deployedMap);
		missingObjs.add(missingBO);
		missingObjs.add(missingBO2);
		return deployMissingPrerequisites(filename, piCreate, missingObjs);
	}

	public String complete_maps()
	{
		String filename = m_filebase + File.separator + "complete_maps.jar";
		return deploy(filename, piOverwrite, false);
	}

	public String reln_only()
	{
		String filename = m_filebase + File.separator + "sample_relns.jar";
		// Passes a fresh ProcessingInstructions with no flags set here, rather than one of the
		// shared instances.
		return deployRequiresReboot(filename, new ProcessingInstructions());
	}

	public String sysrelndflt_only()
	{
		String filename = m_filebase + File.separator + "sample_sysrelndefault.jar";
		return deploy(filename, null, false);
	}

	public String cn_only()
	{
		System.out.println("connector only: expect pass");
		String filename = m_filebase + File.separator + "sample_conn.jar";
		return deploy(filename, null, false);
	}

	public String collab_t_only()
	{
		String filename = m_filebase + File.separator + "sample_collab_t.jar";
		// Follows the same pattern as map_only: the template and the four business objects it
		// depends on form the list that every reported artifact must appear in.
		Artifact deployedTempl = new Artifact("ARInvoiceSync", "CollaborationTemplate");
		Artifact missing0 = new Artifact("Item", "BusinessObject");
		Artifact missing1 = new Artifact("ARInvoice", "BusinessObject");
		Artifact missing2 = new Artifact("CustomerPartner", "BusinessObject");
		Artifact missing3 = new Artifact("Customer", "BusinessObject");
		List missing = new ArrayList(4);
		missing.add(deployedTempl);
		missing.add(missing0);
		missing.add(missing1);
		missing.add(missing2);
		missing.add(missing3);
		return deployMissingPrerequisites(filename, new ProcessingInstructions(), missing);
	}

	public String collab_only()
	{
		String filename = m_filebase + File.separator + "sample_collab.jar";
		// Deployed with compile but without overwrite; the test passes only if the deploy throws.
		return deploy(filename, piCreate, true);
	}

	public String schedule_only()
	{
		String filename = m_filebase + File.separator + "sample_schedule.jar";
		return deploy(filename, null, false);
	}

	public String benchmark_only()
	{
		String filename = m_filebase + File.separator + "sample_benchmark.jar";
		return deployRequiresReboot(filename, new ProcessingInstructions());
	}

	public String all_types()
	{
		try
		{
			// Empties the repository first so the redeploy starts from nothing; a server error is
			// reported with the server's message, and no deploy is attempted.
			System.out.println("deleting Repository ...");
			((IReposSessionOperations) m_session).IDeleteRepository();
			String filename = m_filebase + File.separator + "redeploy_repos.jar";
			return deployRequiresReboot(filename, new ProcessingInstructions());
		} catch (ICxServerError se)
		{
			se.printStackTrace();
			return "fail " + se.IerrorMessage;
		}
	}

	public String large_deployment_old_format()
	{
		String filename = m_filebase + File.separator + "large_deployment_old_format.jar";
		ProcessingInstructions pi = new ProcessingInstructions();
		// Sets the ignore-duplicates instruction before the old-format jar is deployed.
		pi.setIgnoreDuplicateComponents();
		return deployRequiresReboot(filename, pi);
	}

	public String large_deployment()
	{
		String filename = m_filebase + File.separator + "large_deployment.jar";
		// If the delete fails, the test returns fail without deploying.
		try
		{
			((IReposSessionOperations) m_session).IDeleteRepository();
		} catch (ICxServerError e)
		{
			return "fail -- unable to delete existing content";
		}
		return deployRequiresReboot(filename, new ProcessingInstructions());
	}

	public String overwrite_repos()
	{
		try
		{
			// Components are unloaded or stopped before the overwrite deploy; any exception from
			// the queries in deactivateAllComponents ends the test as a plain fail.
			deactivateAllComponents();
			String filename = m_filebase + File.separator + "redeploy_repos.jar";
			return deploy(filename, piOverwrite, false);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return "fail";
	}

	/**
	 * Queries the NativeMap, Collaboration, Relationship and Connector components with the pattern
	 * "*n" and unloads or stops each one, in that order, with connectors last. Failures on single
	 * components are swallowed so the rest are still processed: server errors for unloads, and any
	 * exception for relationships. An exception from a query propagates to the caller.
	 */
	public void deactivateAllComponents() throws Exception
	{
		// unload all maps
		List maps = m_client.query("*n", "NativeMap");
		for (Iterator it = maps.iterator(); it.hasNext();)
		{
			Artifact obj = (Artifact) it.next();
			try
			{
				((IEngineOperations) m_engine).Iunload(obj.getComponentName());
			} catch (ICxServerError e)
			{
			}
		}
		//unload collaborations		   
		List collabs = m_client.query("*n", "Collaboration");
		for (Iterator it = collabs.iterator(); it.hasNext();)
		{
			Artifact obj = (Artifact) it.next();
			try
			{
				((IEngineOperations) m_engine).Iunload(obj.getComponentName());
			} catch (ICxServerError e)
			{
			}
		}

		// stop all relationships		   
		List relationships = m_client.query("*n", "Relationship");
		for (Iterator it = relationships.iterator(); it.hasNext();)
		{
			Artifact obj = (Artifact) it.next();
			try
			{
				// Relationship definitions are looked up by name at the fixed version 1.0.0 and
				// stopped rather than unloaded.
				RelationshipDefinitionId id = new RelationshipDefinitionId(obj.getName(), "1.0.0");
				IReposRelationshipDefinition r = ((IReposSessionOperations) m_session).IgetRelationshipDefinition(id);
				((IReposRelationshipDefinitionOperations) r).Istop();
			} catch (Exception e)
			{
			}
		}

		//unload all connectors
		List connectors = m_client.query("*n", "Connector");
		for (Iterator it = connectors.iterator(); it.hasNext();)
		{
			Artifact obj = (Artifact) it.next();
			try
			{
				((IEngineOperations) m_engine).Iunload(obj.getComponentName());
			} catch (ICxServerError e)
			{
			}
		}

	}

	public String validate_repos()
	{
		ProcessingInstructions pi = new ProcessingInstructions("validate", Collections.EMPTY_LIST);
		try
		{
			try
			{
				System.out.println("validating (incomplete) repository ...");
				// Deploying with a null file under the "validate" instruction is expected to raise
				// DeployException on an incomplete repository, and that exception is ignored; only
				// another exception makes the test fail.
				m_client.deploy(null, pi);
			} catch (DeployException dx)
			{
			}

			return "pass";
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return "fail";
	}

	protected String deployRequiresReboot(String filename, ProcessingInstructions pi)
	{
		String result = "fail ";
		try
		{
			m_client.deploy(new File(filename), pi);
		} catch (DeployException de)
		{
			// Only a DeployException with code 2810 counts as pass. A normal return falls through
			// with result still "fail ", and any other exception appends its text.
			return de.getErrorCode() == 2810 ? "pass" : "fail";
		} catch (Exception e)
		{
			e.printStackTrace();
			result += e.toString();
		}
		return result;
	}

	/**
	 * deploy the specified repository and report errors if unexpected
	 * @param  filename name of deployment source repository
	 * @param  pi ProcessingInstructions -- pass null to use ProcessingInstructions defaults
	 * @param  expectError set <code>true</code> if the deployment is expected to fail
	 */
	final protected String deploy(String filename, ProcessingInstructions pi, boolean expectError)
	{
		Exception ex = null;
		boolean isError = false;
		// A null argument selects a fresh ProcessingInstructions, so callers can omit
		// instructions.
		if (pi == null)
			pi = new ProcessingInstructions();
		try
		{
			m_client.deploy(new File(filename), pi);
		} catch (Exception e)
		{
			// Any exception, not only DeployException, counts as a deploy failure.
			isError = true;
			ex = e;
		}

		// There are four outcomes: an expected error that never came fails; an expected error that
		// came passes after being logged; an unexpected error fails with its text; no error when
		// none was expected passes.
		if (expectError && !isError)
			return "fail -- deploy succeeded: expected error";

		if (expectError)
			System.out.println("caught expected: "+ex);
		
		if (isError && !expectError)
			return "fail -- deploy failed: unexpected error " + ex;

		return "pass";
	}

	/**
	 * deploy a repository containing components missing prerequisites 
	 * @param  filename name of deployment source repository
	 * @param  pi ProcessingInstructions -- pass null to use ProcessingInstructions defaults
	 * @param  missing deployed component validation list
	 */
	final protected String deployMissingPrerequisites(String filename, ProcessingInstructions pi, List missing)
	{
		if (pi == null)
			pi = new ProcessingInstructions();
		try
		{
			m_client.deploy(new File(filename), pi);
			// A normal return fails, because this case requires a DeployException that still
			// reports success.
			return "fail -- missing expected deploy exception";
		} catch (DeployException de)
		{
			// The deploy must have gone through and must carry code 2815; otherwise the test fails
			// before any artifact is examined.
			if (!de.deploySucceeded())
				return "fail -- deploy failed: " + de;
			if (de.getErrorCode() != 2815)
				return "fail -- incorrect error code: " + de;
			for (Iterator it = de.getArtifacts().iterator(); it.hasNext();)
			{
				Artifact err = (Artifact) it.next();
				String expl = err + "; " + de.toString();
				// Lookup uses Artifact.equals, so each reported artifact must equal an entry in
				// the list; the first unknown artifact fails the test.
				int errIdx = missing.indexOf(err);
				if (errIdx < 0)
					return "fail -- TEST ERROR: unexpected missing prerequisite " + expl;
				Artifact obj = (Artifact) missing.get(errIdx);
				// Each artifact's own code must be 2794 or 2760, and any other code fails. For
				// example, Customer reported with 2794 in map_only is found in the list and passes
				// this check.
				switch (err.getErrorCode())
				{
					case 2794:
						if (!err.equals(obj))
							return "fail -- component is not expected to be missing: " + expl;
						break;
					case 2760:
						if (!err.equals(obj))
							return "fail -- component should not have errors: " + expl;
						break;
					default:
						return "fail -- wrong error code: " + err.getErrorCode() + "; " + expl;
				}
			}
			// Reached only when every reported artifact matched; list entries that were never
			// reported do not cause a failure.
			return "pass";
		}
	}

	/**
	 * Repository session opened in the constructor and used for deletes and relationship lookups.
	 */
	protected IReposSession m_session;
	protected ProcessingInstructions piOverwrite;
	protected ProcessingInstructions piCreate;
	final static public String copyright = "(C) Copyright Example Vendor Ltd 1997, 2003.";
}
