/*
 * Entry point for a deployment request: it opens the package as a zip stream, feeds it to a
 * DeployContentReader, chooses a deployment service from the operation and the first entry, and
 * runs it. One ExecutionReport is created per processor and shared with every service it creates.
 * Exceptions caught during a run are written into that report instead of being thrown, and callers
 * read the outcome through getServiceRunReport.
 */
package Server.metadata.management;

import PrineVel.CxConstant;
import PrineVel.CxContext;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.metadata.client.ErrorMessages;
import PrineVel.metadata.client.MMSConstants;
import PrineVel.metadata.client.ProcessingInstructions;
import PrineVel.metadata.client.ServiceRunReport;

import Server.metadata.Messages;
import Server.metadata.XmlZipEntry;

import com.ibm.btools.orion.SerializationException;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.zip.ZipInputStream;

/**
 * Request Processor
 */
@SuppressWarnings("unused")
public final class RequestProcessor implements ErrorMessages, Messages, MMSConstants {

    private static final String copyright =
        "(C) Copyright Acme Software 1997, 2003.";
    private final ExecutionReport report;

    /**
     * Constructor
     */
    public RequestProcessor() {
        report = new ExecutionReport();
    }

    public ServiceRunReport getServiceRunReport() {
        return report;
    }

    /**
     * @param inputPackage the package file to deploy, or null
     * @param pi the processing instructions
     */
    public void deploy(File inputPackage, ProcessingInstructions pi) {
        
        CxContext.log.logMsg
            (CxContext.msgs.generateMsg(2755, 5)
            );

        File content = inputPackage;
        try {
            DeployContentReader contentReader = new DeployContentReader();
            if (inputPackage == null) {
                // With no package given, an empty temporary file is created in the deploy work
                // directory and read instead. The finally block deletes it, while a caller's file
                // is never deleted.
                content = File.createTempFile("export", ".jar", 
                                new File(CxConstant.DEPLOY_WORK_DIRECTORY));
            } 
            
            ZipInputStream zin = new ZipInputStream(new BufferedInputStream (new FileInputStream(content)));
            contentReader.feedContents(zin);
            
            DeploymentService service =
                    createDeploymentService(contentReader, pi);
            // Failures the service has already recorded arrive as ServiceFailedException, which is
            // caught ahead of the generic Exception handler so the recorded error is not
            // overwritten.
            service.process();
        } catch (SerializationException ex) {
            report.setError(2752,
                ex.getMessage() + ": " + ex.innerException);
        } catch (ServiceFailedException ex) {
            // nothing to do. error has been set
        } catch (InterchangeExceptions ex) {
            report.setError(ex);
        } catch (Exception ex) {
            report.setError(ex);
            ex.printStackTrace();
        } finally {
            if (inputPackage == null) {
                content.delete();
            }
        }
    }

    /**
     * Factory method to create an instance of the appropriate 
     * DeploymentService instance. 
     */
    private DeploymentService createDeploymentService(DeployContentReader contentReader,
                                                      ProcessingInstructions pi)
                    throws InterchangeExceptions {
        // Validation skips the empty-package check below and gets its own service.
        if (pi.getOperation().equals("validate")) {
            return DeploymentService.home.newDeploymentValidator(contentReader, pi, report);
        } else {
            // check that the deployment package is valid
            if (!contentReader.hasNext()) {
                report.setError(2750);
                throw new ServiceFailedException();
            }
            
            // peek at the first item in the package to decide which
            // deployer handles it
            XmlZipEntry firstEntry = contentReader.peek();
            // Only the first entry's type decides the deployer; later entries are not examined
            // here.
            if (firstEntry.getType() == 15) {
                // old-format archives
                return DeploymentService.home.newOldContentDeployer(contentReader, pi, report);
            } else {
                // all other archives go to the regular content deployer
                return DeploymentService.home.newContentDeployer(contentReader, pi, report);
            }
        }
    }

}
