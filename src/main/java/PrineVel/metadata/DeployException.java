/*
 * A checked exception that reports a deployment outcome: a message, an error code, whether
 * deployment succeeded, and the per-artifact results. It can be built directly, from the XML
 * deployException type (whose artifacts are wrapped as new Artifact objects), or from a
 * ServiceRunReport. toString renders every artifact and its compile problems.
 */
package PrineVel.metadata;

import PrineVel.metadata.client.ServiceRunReport;
import PrineVel.metadata.model.Artifact;

import com.ibm.btools.entity.RepositoryAPI.RepositorySummary;
import com.ibm.btools.entity.RepositoryAPI.artifact;
import com.ibm.btools.entity.RepositoryAPI.deployException;
import com.ibm.btools.orion.XmlObjectVector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class DeployException extends CxException
{	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

	/**
	 * toString casts each element to Artifact and each compile problem to CompileException, so the
	 * list must hold those types.
	 */
	List m_artifacts;
	boolean m_deploySucceeded;

	public DeployException(String msg, int errorCode, boolean deploySucceeded, List artifacts)
	{	super(msg, errorCode);

		m_artifacts = artifacts;
		m_deploySucceeded = deploySucceeded;
	}

//-------------------------------------------------------------
// Support methods for the round-trip use of these Metadata classes.
//-------------------------------------------------------------

	public DeployException(deployException xde)
	{	this(xde.getErrorMessage(),
             xde.getErrorCode(),

	     //the artifact list is replaced below when the source has artifacts
             xde.getDeploySucceeded(),
             Collections.EMPTY_LIST);

         // The cast to RepositorySummary supplies the artifact list. With no artifacts, the empty
         // list passed to this() stays in place.
         XmlObjectVector artifacts = ((RepositorySummary)xde).getArtifacts();
         if( artifacts.size() > 0)
         {   m_artifacts = new ArrayList(artifacts.size()); //use new wrapper class instances.
             Iterator it = artifacts.iterator();
            Artifact artifact;//use new wrapper class instances.
            artifact xa;
            while(it.hasNext())
            {   xa = (artifact)it.next();
                 artifact = new Artifact(xa);
                 m_artifacts.add(artifact);
            }
         }
	}

    public DeployException(ServiceRunReport report)
    {   super(report.getErrorMessage(), report.getMessageKey());
        m_deploySucceeded = report.isSuccess();
        m_artifacts = report.getResults();
    }
//-------------------------------------------------------------

	public List getArtifacts()
	{	return Collections.unmodifiableList(m_artifacts);
	}

	public boolean deploySucceeded()
	{	return m_deploySucceeded;
	}

	/**
	 * For message m, code 5, failure and no artifacts, this gives DeployException: [message= <m>,
	 * then newline-tab errorCode= 5, succeeded= false, then newline-tab ## artifacts ()].
	 */
	public String toString()
	{	StringBuffer buf = new StringBuffer();
		buf.append(new StringBuffer()
			.append("DeployException: [")
			.append("message= <")
			.append(getMessage())
			.append(">,")
			.append("\n\t errorCode= ")
			.append(getErrorCode())
			.append(", ")
			.append("succeeded= ")
			.append(m_deploySucceeded)
			.append(",")
			.append("\n\t ## artifacts (").toString());
		Iterator it = m_artifacts.iterator();
		while(it.hasNext())
		{	Artifact x = (Artifact)it.next();
			// Each artifact gets one line: its type, its quoted name, then code:message.
			buf.append("\n\t")
				.append(x.getComponentType())
				.append(' ')
				.append('"')
				.append(x.getComponentName())
				.append('"')
				.append(' ')
				.append(x.getErrorCode())
				.append(':')
				.append(x.getErrorMessage());

			Iterator compileMessages = x.getCompileProblems().iterator();
			// The compile-problems block is written only when the artifact has at least one
			// problem.
			if(compileMessages.hasNext())
			{	buf.append("\n\t\tcompile-problems= <");

				while(compileMessages.hasNext())
				{	CompileException message = (CompileException)compileMessages.next();
					buf.append("error code=")
					   .append(message.getErrorCode())
					   .append(':')
					   .append(' ')
					   .append(message.getMessage());

					// The separator goes only between problems, so the last one is followed
					// directly by the closing angle bracket.
					if(compileMessages.hasNext())
						buf.append(",\n\t\t   ");
				}
				buf.append('>');
			}
		}
		buf.append(")]");
		return buf.toString();
	}
}
