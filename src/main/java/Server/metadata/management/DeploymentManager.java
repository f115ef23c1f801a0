/*
 * Shared base for the classes that validate or deploy a package read through a
 * DeployContentReader. The constructor stores the reader, processing instructions and report, then
 * loads the repository's component set into m_reposCache, so each subclass has that set before its
 * process runs. validateDeployment hands a referential integrity analysis to the component
 * services and passes any defects to reportIncompleteComponents, which writes them to the shared
 * report and can end the run with ServiceFailedException.
 */
package Server.metadata.management;

import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.Tracing.BaseTrace;
import PrineVel.metadata.client.ErrorMessages;
import PrineVel.metadata.client.MMSConstants;
import PrineVel.metadata.client.ProcessingInstructions;
import PrineVel.metadata.model.Artifact;

import Server.metadata.Messages;
import Server.metadata.analysis.ReferentialIntegrityAnalysis;
import Server.metadata.components.ComponentSet;

import com.ibm.btools.entity.CWTypeLibrary.TypeConstants;
import com.ibm.btools.entity.RepositoryAPI.RepositorySummary;
import com.ibm.btools.entity.RepositoryAPI.artifact;
import com.ibm.btools.orion.XmlObjectVector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * This class holds common code that is used by all manager classes
 * to validate and then deploy content.
 * @see Server.metadata.management.DeploymentValidator
 * @see Server.metadata.management.ContentDeployer
 * @see Server.metadata.management.OldContentDeployer
 */
abstract class DeploymentManager extends BaseTrace implements
    DeploymentService,
    Messages,
    ErrorMessages,
    DeploymentContentTypes,
    MMSConstants,
    TypeConstants {
    private static final String copyright = "(C) Copyright Example Corporation 1997, 2003.";
    protected final DeployContentReader contents;
    protected final ProcessingInstructions pi;
    protected final ExecutionReport report;
    private static final String TRACE_SUBSYSTEM = "METADATA";
    // instead of creating collections all the time, use a protected field that is
    // available to service operations
    protected ComponentSet m_reposCache;

    /**
     * Construction itself reads the repository through initReposCache, so a failure there
     * propagates out of the constructor.
     */
    public DeploymentManager(DeployContentReader contents, ProcessingInstructions pi, ExecutionReport report)
        throws InterchangeExceptions {
        super(TRACE_SUBSYSTEM);
        this.contents = contents;
        this.report = report;
        this.pi = pi;

        // Retrieve all of the component info from the repository.
        initReposCache();
    }

    public abstract void process() throws InterchangeExceptions;

    /**
     * Wraps each element of the summary's artifact vector in a new Artifact, in iteration order;
     * each element must be an artifact instance or the cast fails.
     */
    protected Collection getArtifactsFromSummary(RepositorySummary xdep) {
        XmlObjectVector xdeps = xdep.getArtifacts();
        Collection artifacts = new ArrayList(xdeps.size());
        Iterator it = xdeps.iterator();

        while (it.hasNext()) {
            artifact xa = (artifact) it.next();
            Artifact obj = new Artifact(xa);
            artifacts.add(obj);
        }
        return artifacts;
    }

    protected void validateDeployment(ReferentialIntegrityAnalysis ria, int severity, boolean isError) {
        List errors = ComponentServices.home.getAccess().validateDeployment(ria);
        reportIncompleteComponents(errors, severity, isError);
    }

    /**
     * An empty list leaves the report untouched. Otherwise server message 2815 is set at the given
     * severity, all errors are added, and with isError true the run stops with
     * ServiceFailedException after reporting.
     */
    protected void reportIncompleteComponents(List errors, int severity, boolean isError) {
        if (errors.isEmpty()) {
            return;
        }

        report.setServerMessage(
            2815,
            severity);

        report.addErrors(errors);

        if (isError)
            throw new ServiceFailedException();
    }

    protected void initReposCache()
        throws RepositoryException {
        m_reposCache = ComponentSet.home.newRepositoryComponentSet();
        // The whole set's toString is only built when level-5 tracing is enabled.
        if (isTraceEnabled(5))
            traceRepositoryContents();

    }

    private void traceRepositoryContents()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("Repository Contents:" + '\n');
        buf.append(m_reposCache.toString());

        trace(buf.toString());
    }
}
