/*
 * Handles packages whose first entry is an old-format repository. It checks that the repository
 * holds no user components, feeds the entry's bytes through a PipedUpgradeTool, then checks the
 * upgraded repository for missing prerequisites. process runs these steps in that order, and they
 * share the report and repository cache inherited from DeploymentManager. A step that has already
 * written its error to the report throws ServiceFailedException, which passes through unchanged;
 * any other exception is recorded as an upgrade failure. When every step passes, the report ends
 * with the reboot warning.
 */
package Server.metadata.management;

import PrineVel.CxContext;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.metadata.client.ProcessingInstructions;
import PrineVel.metadata.model.Artifact;

import Server.RepositoryServices.PipedUpgradeTool;
import Server.RepositoryServices.ReposBusObjSpecification;
import Server.RepositoryServices.RepositoryEntity;
import Server.metadata.components.ComponentInSetInfo;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked"})
final class OldContentDeployer extends DeploymentManager {

    private static final String copyright =
        "(C) Copyright Acme Software 1997, 2003.";

    // UTF-8 byte order mark
    private static byte[] UTF8ID = {(byte)0xef, (byte)0xbb, (byte)0xbf};

    /**
     * Constructor for OldContentDeployer
     */
    public OldContentDeployer(DeployContentReader contents,
                              ProcessingInstructions pi,
                              ExecutionReport report)
                throws InterchangeExceptions {
        super(contents, pi, report);
    }

    // Overridden as a no-op; the cache is filled by calling super.initReposCache directly in
    // enforceEmptyRepository and enforceCompleteRepository.
    protected void initReposCache() throws RepositoryException {
        // no-op, we'll initialize cache on our own
    }

    public void process() {
        try {
            enforceEmptyRepository();
            executeUpgrade();
            enforceCompleteRepository();
            super.report.setWarningServerNeedsReboot();
        } catch (ServiceFailedException ex) {
            throw ex;
        } catch (Exception ex) {
            if (isTraceEnabled(6)) {
                ex.printStackTrace();
            }
            // Any other failure ends here, including an IOException from reading the tool's output
            // after it is turned into an IllegalStateException. The report is set and process
            // returns normally.
            super.report.setErrorUpgradeFailed(ex.getMessage());
        }
    }

    private void executeUpgrade() throws Exception {
        // Only the first entry of the package is used, and its byte array is changed in place by
        // removeUTF8Signature.
        byte[] data = (byte[])super.contents.next().getData();
        removeUTF8Signature(data);
        
        ByteArrayInputStream reposStream = new ByteArrayInputStream(data);
        PipedOutputStream pipeOut = new PipedOutputStream();
        PipedInputStream pipeIn   = new PipedInputStream(pipeOut);
        BufferedReader source =
             new BufferedReader(new InputStreamReader(pipeIn));
        // The tool reads the repository bytes and writes its output into pipeOut, which arrives as
        // lines on source for logging below.
        PipedUpgradeTool ut = new PipedUpgradeTool(reposStream, pipeOut);
        ut.upgrade(super.pi);

        String s;
        try {
            // readLine returns null once the write end of the pipe is closed, so every output line
            // is logged before the exit code is checked.
            while ((s = source.readLine()) != null) {
                CxContext.log.logMsg(s);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new IllegalStateException(ex.getMessage());
        }
        
        int exitCode = ut.getExitCode();
        // A nonzero exit code fails the run. For example, error text "bad input" with exit code 3
        // gives "bad input; exit code: 3", and the exception then passes through process
        // unchanged.
        if (exitCode != 0) {
            String message = ut.getErrMsg() + "; exit code: " + exitCode;
            super.report.setErrorUpgradeFailed(message);
            throw new ServiceFailedException();            
        }
    }
    
    // Overwrites a leading EF BB BF with three spaces (32) instead of cutting it off, so the array
    // keeps its length and needs no copy; e.g. EF BB BF 3C becomes 20 20 20 3C.
    private void removeUTF8Signature(byte[] data) {
        if (data[0] == UTF8ID[0] &&
            data[1] == UTF8ID[1] &&
            data[2] == UTF8ID[2]) {
            data[0] = 32; data[1] = 32; data[2] = 32;
        }
    }

    private void enforceEmptyRepository() throws RepositoryException {
        // Design-mode servers skip this check entirely.
        if (isDesignServer()) {
            return;
        }
        
        logExaminingRepository();

        // initialize repository cache        
        super.initReposCache();
        Collection repos = super.m_reposCache.getComponents();
        
        // gather all the components in the repository, except for the
        // base business objects and the system global defaults
        // relationship
        List userComponents = new ArrayList();
        for (Iterator it = repos.iterator(); it.hasNext();) {
            ComponentInSetInfo csi = (ComponentInSetInfo)it.next();
            if (!csi.isAvailable()) {
                // logical components should be ignored
                continue;
            }
            String name = csi.getComponentName();
            String type = csi.getComponentType();
            if (("BusinessObject".equals(type) &&
                    ReposBusObjSpecification.BASE_BUSINESS_OBJECT.equals(name))
                 ||
                ("Relationship".equals(type) &&
                    "System Global Defaults".equals(name))) {
                continue;
            }
            // Each remaining component becomes an error artifact under code 2824; addErrors later
            // builds its message from that type and name.
            Artifact err = new Artifact(name, type);
            err.setErrorCode(2824);
            userComponents.add(err);
        }
        
        // if there are user components in the repository, throw exception
        if (!userComponents.isEmpty()) {
            // The overall error is set before the per-component results, and both are in the
            // report before the throw.
            super.report.setError(2821);
            super.report.addErrors(userComponents);
            throw new ServiceFailedException();
        }
    }

    private void logExaminingRepository() {
        CxContext.log.logMsg
            (CxContext.msgs.generateMsg(2795,
                                        5));
    }

    private void enforceCompleteRepository() throws RepositoryException {
        // Missing prerequisites are reported at severity 6 on a production server but only at 1 on
        // a design server, where they do not stop the run.
        int severity = (isProductionServer()) ? 6 :
                                                1;
        
        super.initReposCache();
        
        // get missing prerequisites in the repository
        Set missingPrereqs = super.m_reposCache.getMissingPrerequisites();
        
        // add report messages and, on a production server, delete the
        // repository if there are missing prerequisites
        if (!missingPrereqs.isEmpty()) {
            // This heading message goes only into results and does not change the report's
            // severity, so on a design server the run still succeeds.
            super.report.addServerMessage(2822, severity);
            for (Iterator it = missingPrereqs.iterator(); it.hasNext();) {
                ComponentInSetInfo csi = (ComponentInSetInfo)it.next();
                addMissingPrerequisite(csi);
            }
            
            if (isProductionServer()) {
                super.report.setError(2820);
                try {
                    // A failed delete is appended as a result under key 2813 with the exception's
                    // own text, and the run still fails through the throw below.
                    RepositoryEntity.deleteRepository();
                } catch (RepositoryException e) {
                    super.report.addServerError(2813,
                            e.getExceptionObject());
                }
                throw new ServiceFailedException();
            }
        }
    }

    private boolean isProductionServer() {
        return !isDesignServer();
    }

    private boolean isDesignServer() {
        return EngineGlobals.getEngine().isDesignMode();
    }

    private void addMissingPrerequisite(ComponentInSetInfo csi) {
        String cName = csi.getComponentName();
        String cType = csi.getComponentType();
        Artifact artifact = new Artifact(cName, cType);
        artifact.setErrorCode(2823);
        
        // get all the dependents of this prerequisite, which will be part
        // of the error message
        String owners = buildComponentString(csi.getAllDependents().iterator());
        
        String[] params = new String[] {cType, cName, owners};
        // The text is built here from three arguments (type, name and the dependents list), so it
        // is passed to addMessage as finished text rather than regenerated from the error code
        // with only type and name.
        String message = super.report.getServerMessage
                                        (artifact.getErrorCode(),
                                         6, params);
        super.report.addMessage(artifact, message);
    }

    // Formats each component as its type, a comma and the quoted name, separated by "; ". For
    // example, a BusinessObject named A and a Relationship named B give BusinessObject, "A";
    // Relationship, "B". An empty iterator gives an empty string.
    private String buildComponentString(Iterator missingPrereqs) {
        StringBuffer buf = new StringBuffer();
        while (missingPrereqs.hasNext()) {
            ComponentInSetInfo csi = (ComponentInSetInfo)missingPrereqs.next();
            buf.append(csi.getComponentType() + ", " +
                    "\"" + csi.getComponentName() + "\"");
            if (missingPrereqs.hasNext()) {
                buf.append("; ");
            }
        }
        return buf.toString();
    }

}
