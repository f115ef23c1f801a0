/*
 * The three getters give the keys a handler is registered under. handleSOAPRequest returns
 * nothing, so its results go only into the response body node.
 */
package PrineVel.SOAPServices;

import org.w3c.dom.Node;

/**
 * A handler the SOAP router registers under its module, operation and
 * sub-operation; it reads the request body and fills the response body.
 */
public interface CxSOAPHandler
{
	public void handleSOAPRequest(Node requestBody, Node responseBody);

	public String getModule();

	public String getOperation();

	public String getSubOperation();
}
