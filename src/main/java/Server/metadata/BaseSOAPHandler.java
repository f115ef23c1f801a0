package Server.metadata;

import PrineVel.SOAPServices.CxSOAPHandler;
import PrineVel.Tracing.BaseTrace;
import PrineVel.metadata.client.NodeReader;
import PrineVel.metadata.client.NodeWriter;
import PrineVel.metadata.client.ServiceRunReport;
import PrineVel.metadata.model.Artifact;

import com.ibm.btools.entity.RepositoryAPI.deployException;

import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The default functionality for a SOAP-based handler.
 *
 */
abstract class BaseSOAPHandler extends BaseTrace implements CxSOAPHandler {

    private static final String copyright = "(C) Copyright Example Corp. 1997, 2003.";

    private static final int OUTPUT_BUFLEN = 1024;    //big buffer size.

    protected NodeReader m_nodeReader;           // node convenience method accessor
    protected NodeWriter m_nodeWriter;           // node convenience method creator


    /**
     * Constructs a base.
     */

    protected BaseSOAPHandler(String traceSystem) {
        // The trace subsystem name goes to BaseTrace and tags every trace call made by this
        // handler.
        super(traceSystem);
        m_nodeReader = new NodeReader();
        m_nodeWriter = new NodeWriter();
    }

    /**
     * Traces each node's value at level 5, and only when enabled is true. For element nodes the
     * DOM value is null, so those lines read "null".
     */
    protected void printNodes(NodeList requestNodes, boolean enabled) {
        if (enabled == false) {
            return;
        }
        int len = requestNodes.getLength();
        for (int i = 0; i < len; ++i) {
            Node x = requestNodes.item(i);
            String val = x.getNodeValue();
            trace(5, "deploy-node-request: " + val);
        }
    }

    /*
    * A default (no function) method for the main method in CxSOAPHandler.
    * Subclasses override it as needed.
    * 
    * @param requestBody The DOM representation of the <Body> node from the client
    *         request (Don't include the span <Body> </Body> parts!
    * @param responseBody The DOM of the SOAP response. The handler is 
    *            expected to fill this up as desired. The top body tags are already 
    *            provided. It is the handler's responsibility to provide the marshalling
    *            through XML createElement and appendnode calls for any XML
    *            body that is generated during the handleRequest call
    */

    public void handleSOAPRequest(Node requestBody, Node responseBody) {
        // This reassigns only the local parameter. The caller's response DOM is left as it was, so
        // the default adds nothing to the reply.
        responseBody = null;
        return;
    }

    /**
     * Defaults of null; concrete handlers return their own module and operation names.
     */
    public String getModule() {
        return null;
    }

    public String getOperation() {
        return null;
    }

    public String getSubOperation() {
        return null;
    }

    // utility to convert internal ServiceRunReport into XML-based representation.
    protected static deployException toXMLExecutionReport(ServiceRunReport report) {
        // Copies a ServiceRunReport into a deployException. The message key becomes the error
        // code, and each result becomes one XML artifact. Results must be Artifacts, and an empty
        // result list yields no artifacts.
        deployException xde = new deployException();

        //copy tip-level self details to report
        xde.setErrorCode(report.getMessageKey());
        xde.setErrorMessage( report.getErrorMessage());
        xde.setDeploySucceeded(report.isSuccess());

        //now copy over artifacts
        List results = report.getResults();
        Iterator it = results.iterator();
        while (it.hasNext()) {
            Artifact e = (Artifact) it.next();
            xde.addArtifact(e.toXmlArtifact());
        }
        return xde;
    }
}
