package Server.metadata.management;

import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.metadata.client.ProcessingInstructions;

import Server.metadata.XmlZipEntry;
import Server.metadata.analysis.ReferentialIntegrityAnalysis;
import Server.metadata.components.ComponentSet;

import com.ibm.btools.entity.RepositoryAPI.RepositorySummary;

import java.util.Collection;
import java.util.List;

/**
 * This class is used when processing a deployment package that can only be validated
 * and no content will actually be deployed.
 */
final class DeploymentValidator extends DeploymentManager {
    private static final String copyright = "(C) Copyright Example Corporation 1997, 2003.";

    public DeploymentValidator(DeployContentReader contents, ProcessingInstructions pi, ExecutionReport report)
        throws InterchangeExceptions {
        super(contents, pi, report);
    }

    public void process() throws InterchangeExceptions {
        // An archive with no entries means only the repository itself is validated.
        boolean hasFirstEntry = super.contents.hasNext();

        if (hasFirstEntry) {
            XmlZipEntry firstEntry = super.contents.next();

            // Only type 12 may come first, since its data is cast to RepositorySummary below.
            if (firstEntry.getType() != 12) {
                // the first entry must be the dependency graph
                super.report.setMissingDependencyGraph();
                throw new ServiceFailedException();
            }

            RepositorySummary xsum = (RepositorySummary) firstEntry.getData();
            Collection artifacts = getArtifactsFromSummary(xsum);
            // Only the first entry is read; the remaining entries are left unread.
            validateDeployment(artifacts);
        } else {
            validateRepository();
        }

    }

    /**
     * Validate the repository.
     * The list is empty if the repository is intact.
     * Otherwise, it contains missing components and/or components depending on missing components,
     * which are reported and fail the service.
     */
    private void validateRepository() {
        List artifactsWithErrors = ComponentServices.home.getAccess().validateRepository(m_reposCache);
        // Throws when any defect is found, so setErrorNone is reached only for an intact
        // repository.
        reportIncompleteComponents(artifactsWithErrors, 6, true);
        super.report.setErrorNone();
    }

    /**
     * Validate the increment deployment graph against the current repository.
     * The goal here is to ensure that by deploying the increment to the database
     * that <i>the referential integrity of the repository will be preserved</i>.
     * The method called on the <code>ReferentialIntegrityAnalysis</code> object will return
     * a list of defects generated against the repository, given the fact that this increment will be
     * deployed on top of it.
     */
    private void validateDeployment(Collection artifacts) {
        ComponentSet incrementSet = ComponentSet.home.newComponentSet(artifacts);
        // Analyses the repository with the increment applied on top; any defect among the
        // increment's components fails the service at severity 6.
        ReferentialIntegrityAnalysis ria = ReferentialIntegrityAnalysis.manager.newAnalysis(m_reposCache, incrementSet);

        validateDeployment(ria, 6, true);
    }
}
