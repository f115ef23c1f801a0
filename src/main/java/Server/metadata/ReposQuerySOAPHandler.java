/*
 * Answers a repository query by turning the request body's "artifact" child nodes into Artifact
 * objects, running only the first one through ReposQuery, and appending one "artifact" element per
 * result to the response body. Each element carries the result's name, type, version and
 * structureVersion as attributes. One query helper is built in the constructor and reused for
 * every request. Any failure, including a request with no artifact nodes, leaves the method as a
 * RuntimeException wrapping the cause.
 */
package Server.metadata;

import PrineVel.SOAPServices.CxSOAPHandler;
import PrineVel.SOAPServices.SOAPConstants;
import PrineVel.metadata.client.ReposQueryNodeTranslator;
import PrineVel.metadata.model.Artifact;

import Server.RepositoryServices.ReposQuery;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * XML Repository Query API request handler
 */
public class ReposQuerySOAPHandler
    extends BaseSOAPHandler
    implements CxSOAPHandler, SOAPConstants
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
     * Repository query helper
     */
    private ReposQuery queryHelper;

    /**
     * Default SOAP handler constructor initializes module and operation
     * members.
     *
     */
    public ReposQuerySOAPHandler() 
    {
        // Gives BaseSOAPHandler the trace category that the trace(...) calls below write under.
        super(TRACE_SUBSYSTEM);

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
        // Placeholder only; it is replaced by the list that execute returns.
        List results = new ArrayList();
        // populate artifact-name
        List artifacts = ReposQueryNodeTranslator.nodes2artifacts(requestNodes,
                "artifact");                           

        // Everything below is inside the try, so the IndexOutOfBoundsException from get(0) on an
        // empty artifact list is caught and rethrown like any other failure.
        try
        {
            // Only the first translated artifact becomes the query; any further artifact nodes in
            // the request are ignored.
            Artifact query = (Artifact)artifacts.get(0);
            trace(5,
                    "ReposQuery request: SELECT name,type (" +query.getName()+","+
                    query.getType()+")");

            results = queryHelper.execute(0,
                    query);
            // New elements must come from the document that owns the response body, because DOM
            // appendChild rejects nodes created by a different document.
            Document document = responseBody.getOwnerDocument();
            Artifact entry;
            for (Iterator it = results.iterator(); it.hasNext();) 
            {
                entry = (Artifact)it.next();
                Element artifactNode = document.createElement(
                        "artifact");

                artifactNode.setAttribute("name",
                        entry.getName());
                artifactNode.setAttribute("type",
                        entry.getType());

                artifactNode.setAttribute("version",
                        entry.getVersion());
                artifactNode.setAttribute(
                        "structureVersion",
                        entry.getStructureVersion());

                // Results are appended in the order execute returned them, as siblings; an empty
                // result list leaves the response body empty.
                responseBody.appendChild(artifactNode);
                trace(5,
                        "Query Result: " + entry.toString());
            }
        }
        catch (Exception e)
        {
            // The unchecked wrapper passes through SOAPRouter unhandled and reaches
            // SOAPSession.IsendEnvelope, which turns it into an ICwServerException.
            throw new RuntimeException(e);
        }
        return;
    }

}
