/*
 * Answers a repository summary request along the same path as the query handler: it translates the
 * request's "artifact" nodes, runs the first one as a ReposQuery, and collects each result's XML
 * form into a RepositorySummary. The inherited m_nodeWriter then writes the whole summary into the
 * response body in one call, so this handler builds no elements itself. Query tracing is at level
 * 4, not 5. Any failure is rethrown as a RuntimeException with a fixed message and the original
 * cause.
 */
package Server.metadata;

import PrineVel.SOAPServices.CxSOAPHandler;
import PrineVel.metadata.client.ReposAPIConstants;
import PrineVel.metadata.client.ReposQueryNodeTranslator;
import PrineVel.metadata.model.Artifact;

import Server.RepositoryServices.ReposQuery;

import com.ibm.btools.entity.RepositoryAPI.RepositorySummary;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * XML Repository Query API request handler
 */
public class ReposSummarySOAPHandler
    extends BaseSOAPHandler
    implements CxSOAPHandler, ReposAPIConstants
{
    /**
     * Contains copyright data.
     */
    private static final String copyright =
        "(C) Copyright Example Vendor 1997, 2003.";

    /**
     * Defines the trace category for this SOAP handler.
     */
    private static final String TRACE_SUBSYSTEM = "REPOS_QUERY_HANDLER";

    /**
     * Initial capacity of the scratch writer: 100*1024 = 102400 characters; StringWriter grows
     * past this if the output is larger.
     */
    private static final int SUMMARY_OUTPUT_LEN = 100*1024;

    /**
     * Repository query helper
     */
    private ReposQuery queryHelper;

    /**
     * Default SOAP handler constructor initializes module and operation
     * members.
     *
     */
    public ReposSummarySOAPHandler() 
    {
        super(TRACE_SUBSYSTEM);
        // One helper per handler instance, shared by every request this handler serves.
        queryHelper = new ReposQuery();
    }

    /**
     * Overrides the base handler handleSOAPRequest to process a
     * <code>ReposQueryBo</code> SOAP request.
     */

    public void handleSOAPRequest(Node requestBody, Node responseBody)
    {
    	
        //DOM object - node is the top level
        NodeList requestNodes = requestBody.getChildNodes();
        // Placeholder only; execute's result replaces it.
        List results = new ArrayList();
        // populate artifact-name
        List artifacts = ReposQueryNodeTranslator.nodes2artifacts(requestNodes,
                "artifact");                           

        try
        {
            // Passed to the node writer below as its output buffer; nothing here reads its
            // contents afterwards.
            StringWriter  out = new StringWriter(SUMMARY_OUTPUT_LEN);
            // Only the first artifact is used; if the request has none, get(0) throws and the
            // catch below wraps it.
            Artifact query = (Artifact)artifacts.get(0);
            trace(4,
                    "ReposSummary request: SELECT name,type (" +query.getName()+","+
                    query.getType()+")");
           
            results = queryHelper.execute(0,
                    query);
            RepositorySummary summary = new RepositorySummary();
            
            Artifact entry;
            for (Iterator it = results.iterator(); it.hasNext();)
            {
                entry = (Artifact)it.next();
                // Summary entries keep the order of the query results.
                summary.addArtifact(entry.toXmlArtifact());
            }
            	
            // Uses the m_nodeWriter field inherited from BaseSOAPHandler, so this handler needs no
            // writer of its own.
            super.m_nodeWriter.write(responseBody, summary, out, false);

        }
        catch (Exception e)
        {
            throw new RuntimeException("ReposSummary request failed", e);
        }
        return;
    }

}
