/*
 * Package-private contract for one deployment run: home builds a validator, an old-content
 * deployer or a content deployer from the same reader, processing instructions and report, and the
 * caller then runs it with process, which may throw InterchangeExceptions.
 */
package Server.metadata.management;

import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.metadata.client.ProcessingInstructions;

/**
 * One run of the deployment of a package: validation only, or deployment.
 */
interface DeploymentService
{
    /**
     * Creates the deployment services.
     */
    interface Home
    {
        DeploymentService newDeploymentValidator(DeployContentReader contents, ProcessingInstructions pi, ExecutionReport report)
            throws InterchangeExceptions;
        DeploymentService newOldContentDeployer(DeployContentReader contents, ProcessingInstructions pi, ExecutionReport report)
            throws InterchangeExceptions;
        DeploymentService newContentDeployer(DeployContentReader contents, ProcessingInstructions pi, ExecutionReport report)
            throws InterchangeExceptions;
    }

    /**
     * One DeploymentServiceFactory, shared by every caller in the package.
     */
    Home home = new DeploymentServiceFactory();

    void process() throws InterchangeExceptions;
}
