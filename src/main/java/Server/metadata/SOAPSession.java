package Server.metadata;

import PrineVel.CxContext;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.CxEngineObjectNotFound;
import PrineVel.Tracing.Trace;
import PrineVel.Tracing.TraceObject;
import PrineVel.metadata.client.ExportResult;
import PrineVel.metadata.client.ExportResultImpl;
import PrineVel.metadata.client.FileContent;
import PrineVel.metadata.client.ProcessingInstructions;
import PrineVel.metadata.client.ServiceRunReport;
import PrineVel.metadata.model.ArtifactSet;
import PrineVel.util.cleanup.FileCleanUp;

import PrideTia.ICwServerException;
import PrideTia.ICxServerError;
import PrideTia.ITransportSessionPOA;

import Server.Engine;
import Server.RepositoryServices.ReposSession;
import Server.metadata.management.ComponentServices;
import Server.metadata.management.RequestProcessor;

import java.io.File;

/**
 * Abstracts SOAP specific communication mechanism to
 * deploy MQ messages, and exports components.
 */
public class SOAPSession
    extends ITransportSessionPOA
    implements Messages
{
    /**
     * Copyright information
     */
    private static final String copyright =
        "(C) Copyright Example Vendor 1997, 2003.";

    private static final String TRACE_SYSTEM = "DEPLOY_TRANSPORT";

    private TraceObject traceObject;

    private SOAPRouter m_router = null;
    
    /**
     * Construct a new session based on specific SOAPRouter
     *
     * @param router communication protocol specific router
     * @param login
     * @param password
     */
    public SOAPSession(SOAPRouter router, String login, String password)
        throws ICwServerException
    {
        Engine engine = EngineGlobals.getEngine();

        try
        {
            Trace trace = (Trace) engine.getInterchangeObject("TraceHandle");
            traceObject = trace.getMyTraceObject(TRACE_SYSTEM);
        }
        catch (CxEngineObjectNotFound nf)
        {
            traceObject = null;
        }

        // The login and password are checked as for a repository session (message 82).
        try
        {
            new ReposSession(login, password);
        }
        catch (ICxServerError e)
        {
            throw new ICwServerException(e.IerrorMessage, e.IerrorNumber, 2, 0);
        }

        m_router = router;
    }

    private boolean isTraceEnabled(int level)
    {
        return traceObject != null && traceObject.isEnabled(level);
    }

    /**
     * Forwards the envelope to IsendEnvelope.
     */
    public String Isend(String iSOAPEnvelope) throws ICwServerException
    {
        return IsendEnvelope(iSOAPEnvelope);
    }

    public String IsendEnvelope(String iSOAPEnvelope) throws ICwServerException
    {
        CxContext.log.logMsg(CxContext.msgs.generateMsg(36502, // Request length
            5,
            Integer.toString((null != iSOAPEnvelope ? iSOAPEnvelope.length()
                : 0))));
        try
        {
            // Inner exceptions are captured here and
            // UNKNOWN CORBAExceptions is Externalized
            return m_router.handleRequest(iSOAPEnvelope);
        }
        catch (Exception e)
        {
            CxContext.log.logMsg(CxContext.msgs.generateMsg(36500, // General XML error
                5, e.getLocalizedMessage()));
            throw new ICwServerException(
                e.getLocalizedMessage(),
                36500,
                3,
                0);
        }
    }

    /**
     * Invoke the retrieval and interpretation of a PS module.
     *
     * @param fc
     * @param pi
     *
     * @return the service run report of the deployment
     */
    public ServiceRunReport deploy(FileContent fc, ProcessingInstructions pi)
    {
        RequestProcessor request = new RequestProcessor();
        
        File repository = fc.getFile();
        
        try
        {
            //file registered
            FileCleanUp.register(repository);

            //dearchive EOAR, resolve based on PI and run
            request.deploy(repository, pi);

            ServiceRunReport report = request.getServiceRunReport();
            
            return report;
        }
        finally
        {
            // When tracing is enabled, keep a renamed copy of the uploaded file
            if (isTraceEnabled(3) && repository != null)
            {
                File saved = new File(repository.getParentFile(), "saved."
                    + repository.getName());
                repository.renameTo(saved);
                
                CxContext.log.logMsg(CxContext.msgs.generateMsg(2845,
                                                                4,
                                                                saved.getAbsolutePath()));
            }
        }
    }

    /*
     * Exports the given components into a zip file that is
     * registered for clean-up.
     */
    public ExportResult export(ArtifactSet componentKeys, 
    		boolean alsoGetDependentComponets)
    {
        ComponentServices service = ComponentServices.home.getAccess();
        File zipFile = service.exportComponents(componentKeys.getContent(), alsoGetDependentComponets);
        ServiceRunReport report = service.getServiceRunReport();
        
        //register; a failed export has no zip, only its report
        if (zipFile != null)
            FileCleanUp.register(zipFile);
        
        return new ExportResultImpl(new FileContent(zipFile), report);
    }
}
