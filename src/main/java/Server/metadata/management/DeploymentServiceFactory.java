/*
 * Creates the three deployment services, each a DeploymentManager subclass given the same reader,
 * processing instructions and report; their constructors load the repository component set, so
 * each call reads the repository and can throw InterchangeExceptions.
 */
package Server.metadata.management;

import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.metadata.client.ProcessingInstructions;

class DeploymentServiceFactory implements DeploymentService.Home {
    private static final String copyright = "(C) Copyright Example Corporation 1997, 2003.";

    /**
     * No state is kept between calls; each call builds a new service.
     */
    public DeploymentService newDeploymentValidator(DeployContentReader contents, ProcessingInstructions pi, ExecutionReport report)
        throws InterchangeExceptions {
        return new DeploymentValidator(contents, pi, report);
    }

    public DeploymentService newOldContentDeployer(DeployContentReader contents, ProcessingInstructions pi, ExecutionReport report)
        throws InterchangeExceptions {
        return new OldContentDeployer(contents, pi, report);
    }
    public DeploymentService newContentDeployer(DeployContentReader contents, ProcessingInstructions pi, ExecutionReport report)
        throws InterchangeExceptions {
        return new ContentDeployer(contents, pi, report);
    }
}
