/*
 * Applies a deployment request: it reads a deployHeader from the first request child and a zipfile
 * from the third, opens a packet session on the zip in MetadataUpdateManager, and processes it.
 * Whatever the outcome, it is carried as an UpdateHaltException. That exception starts as code
 * 2812 with the process results, is replaced by a 2769 exception on IOException, or is replaced by
 * an UpdateHaltException thrown during processing. writeResponse runs in a finally block, so the
 * header, stamped with the outcome's error code, and a deployException built from that outcome are
 * written in that order. Any other exception still propagates, wrapped in a RuntimeException.
 */
package Server.metadata;

import PrineVel.CxContext;
import PrineVel.Exceptions.UpdateHaltException;
import PrineVel.SOAPServices.CxSOAPHandler;
import PrineVel.metadata.client.NodeReader;
import PrineVel.metadata.client.NodeWriter;
import PrineVel.metadata.client.ReposAPIConstants;

import Server.RepositoryServices.MetadataUpdateManager;

import com.ibm.btools.entity.RepositoryAPI.deployException;
import com.ibm.btools.entity.RepositoryAPI.deployHeader;
import com.ibm.btools.entity.RepositoryAPI.zipfile;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Collections;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Handler of all Resposiory updates: deployment service and
 * repository APIs.
 */
public class ReposUpdateSOAPHandler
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
    private static final String TRACE_SUBSYSTEM = "UPDATE_HANDLER";

    /**
     * Initial capacity, 512 characters, of each scratch writer used in writeResponse; it grows if
     * needed.
     */
    private static final int OUTPUT_BUFLEN = 512;

    /**
     * Writes the response content into the SOAP body.
     */
    private NodeWriter m_nodeWriter;

    /**
     * Provides the content of SOAP body to be processed.
     */
    private NodeReader m_nodeReader;

    /**
     * Metadata components update service
     */
    private MetadataUpdateManager m_metaUManager;

    /**
     * Extracts XML and Zip content.
     */
    private XmlZipReader m_zipReader;
    

    /**
     * Default SOAP handler constructor initializes module and operation
     * members.
     */
    public ReposUpdateSOAPHandler()
    {
        super(TRACE_SUBSYSTEM);

        // This field hides the m_nodeWriter inherited from BaseSOAPHandler, so responses from this
        // handler go through this instance.
        m_nodeWriter = new NodeWriter();
        m_nodeReader = new NodeReader();

        m_metaUManager = new MetadataUpdateManager();
    }

    /**
     * Overrides the base handler handleSOAPRequest to initiate deployment
     * of the <code>DeployHeader</code> SOAP request.
     */
    public void handleSOAPRequest(Node requestBody, Node responseBody)
    {
        try
        {
            NodeList requestNodes = requestBody.getChildNodes();
            printNodes(requestNodes,
                       isTraceEnabled(5));

            //Input Data
            deployHeader xdh = new deployHeader();
            zipfile xzip = new zipfile();

            // The request layout is positional: child 0 fills the header and child 2 fills the
            // zip, while child 1 is not read. NodeList.item returns null for an index past the
            // end.
            m_nodeReader.read(requestNodes.item(0), xdh);
            m_nodeReader.read(requestNodes.item(2), xzip);

            // Default outcome for a successful run; after processing, only its result list is
            // replaced, so the code stays 2812.
            UpdateHaltException result = new UpdateHaltException(2812,
                Collections.EMPTY_LIST);
            
            try
            {
                //Issue XML Payload to component parser and resulting
                //output will contain all the data packets for production/landing
                m_metaUManager.openPacketSession(xzip);

                // process runs only after openPacketSession has loaded the zip; both calls sit in
                // the same try, so a failure to open skips processing.
                result.setResults(m_metaUManager.process(0));
                
                
            }
            catch (IOException ioe)
            {
                // An IOException does not propagate; it becomes a 2769 outcome whose message,
                // generated at level 6, includes the IO error text, so the caller still receives a
                // deploy response.
                result = new UpdateHaltException(
                    CxContext.msgs.generateMsg(2769, 6,
                                               ioe.getMessage()),
                    2769,Collections.EMPTY_LIST);
                // We need to return status to the caller
            }

            catch (UpdateHaltException e)
            {
                // A halt raised by the update manager is written back as the outcome, unchanged.
                result = e;
            }
            
            finally
            {
                // Also runs when some other exception escapes the inner try; the default 2812
                // outcome is then written before that exception continues to the outer catch.
                writeResponse(responseBody, xdh, result);
            }
        }
        catch (Exception e)
        {
            responseBody = null;
            // Wraps failures from reading the nodes, from processing, and from writeResponse
            // itself.
            throw new RuntimeException(e);
        }
        return;
    }

    /**
     * Writes two parts into the response body, in this order: the request's header with the
     * outcome's error code, then the outcome converted to a deployException.
     */
    private final void writeResponse(Node responseBody, deployHeader xdh,
                                     UpdateHaltException result)
        throws IOException
    {
        StringWriter  out = new StringWriter(OUTPUT_BUFLEN);

        // The code is copied onto the header before it is written, so the echoed header carries
        // the outcome.
        xdh.setErrorCode(result.getErrorCode());

        m_nodeWriter.write(responseBody, xdh, out, true);

        // Each write gets a fresh buffer, so the second write does not start with the header's
        // output already in it.
        out = new StringWriter(OUTPUT_BUFLEN);

        deployException xde = result.toXmlDeployException();

        m_nodeWriter.write(responseBody, xde, out, false);

        out.close();

    }
}
