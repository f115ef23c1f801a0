package Server.metadata;

import PrineVel.CxContext;
import PrineVel.Exceptions.DeployHaltException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.SOAPServices.CxSOAPHandler;
import PrineVel.metadata.client.NodeWriter;
import PrineVel.metadata.client.ReposAPIConstants;

import Server.RepositoryServices.RepositoryEntity;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A SOAP-based handler used for deleting an object from the
 * repository.  It delegates to the underlying delete command for repository
 * objects to do the actual deletion of the repository objects.
 *
 */
public class CxDeleteSOAPHandler extends BaseSOAPHandler implements CxSOAPHandler, ReposAPIConstants {

    private static final String copyright =
            "(C) Copyright Example Corp. 1997, 2003.";

    private static final String TRACE_SUBSYSTEM = "REPOS_DELETE_HANDLER";


    public CxDeleteSOAPHandler() {
        super(TRACE_SUBSYSTEM);
    }

	/**
	* @param lRequestBodyNode The DOM representation of the <Body> node from the client
	*         request (Don't include the span <Body> </Body> parts!
	* @param aResponse The DOM of the SOAP response. The handler is
	*            expected to fill this up as desired. The top body tags are already
	*            provided. It is the handler's responsibility to provide the marshalling
	*            through XML createElement and appendnode calls for any XML
	*            body that is generated during the handleRequest call
	*/
    public void handleSOAPRequest(Node lRequestBodyNode, Node aResponse) {

        // The force, deep and dropRepos options are turned on by the mere presence of their
        // elements; element content is ignored.
        Element eReqBody = (Element) lRequestBodyNode;        
        NodeList list    = eReqBody.getElementsByTagName("force");

		boolean force = false;
        if(list.getLength() > 0 ){
          force = true;
        }
        //for a deep delete
        boolean deep = false;
        NodeList deepDeleteList = eReqBody.getElementsByTagName("deep");
        if(deepDeleteList.getLength() > 0) {
            deep = true;
        }
        //request to drop the whole repository
        list = eReqBody.getElementsByTagName("dropRepos");
        boolean dropRepos =  false;
        if( list.getLength() > 0 ) {
            dropRepos = true;
        }
        list     = eReqBody.getElementsByTagName("artifact");
        // The repository is dropped only when dropRepos is present and no artifact element is
        // listed. If artifacts are listed, dropRepos is ignored and those artifacts are deleted
        // instead.
        if((list.getLength()  == 0 ) && ( dropRepos )) {
            //Process request for dropRepository
            try{
                dropRepository();
            }catch(RepositoryException ex){
                // A drop failure is reported with placeholder name, type and version, plus the
                // exception's message number.
                appendErrorToResponse(aResponse, "EmptyRepos", "None", "None", ex.getExceptionObject().getMsgNumber(), ex.toString());
            }
        }else {
            // in case a single deletion request is required then it should be one element
            // else it is a bulk delete
            try {

                CxReposDeleteUtil delUtil = new CxReposDeleteUtil();
                delUtil.delete(list, force, deep);
            }catch(DeployHaltException dex){
                trace(5, dex.getMessage());
                CxContext.log.logMsg(dex.getMessage());
                // A DeployHaltException keeps its own error code, while any other failure is
                // reported as 2806. Both are traced at level 5 and logged.
                appendErrorToResponse(aResponse, "Server", getOperation(), "0", dex.getErrorCode(), dex.getMessage());
            }catch(Exception e) {
                trace(5, e.toString());
                CxContext.log.logMsg(e.toString());
                appendErrorToResponse(aResponse, "Server", getOperation(), "0", 2806, e.toString());
            }
        }
    }

    /**
     * Rethrows the repository exception unchanged, so handleSOAPRequest can report it.
     */
    private void dropRepository() throws RepositoryException {
        RepositoryEntity repEnt = new RepositoryEntity();
        try {
            repEnt.deleteRepository();
        } catch (RepositoryException ex) {
            throw ex;
        }
    }

    public String getModule() {
        return "delete";
    }

    public String getOperation() {
        return "delete";
    }

    public String getSubOperation() {

        return null;
    }

    /**
     * Appends an error element under the first envelope, holding an artifact with name, type and
     * version, followed by code and description children.
     */
    private void appendErrorToResponse(Node aResponse, String componentName, String type, String version, int code, String desc) {
        NodeWriter mywriter = new NodeWriter(); // really for creating error messages
        Document resDoc = aResponse.getOwnerDocument();
        Node envNode = resDoc.getElementsByTagName("SOAP-ENV:envelope").item(0);	// top-level data

        Node errnode = mywriter.createElement(envNode, "error");
        Element el = mywriter.createElement(errnode, "artifact");
        el.setAttribute("name", componentName);
        el.setAttribute("type", type);
        el.setAttribute("version", version);
        errnode.appendChild(el);
        mywriter.createElement(errnode, "code", Integer.toString(code));
        mywriter.createElement(errnode, "description", desc);
    }

}
