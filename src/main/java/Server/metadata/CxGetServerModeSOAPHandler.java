/*
 * Answers a server-mode request by asking the global engine for its mode and appending it to the
 * response as text; the request body is not read.
 */
package Server.metadata;

import PrineVel.EngineGlobals;
import PrineVel.SOAPServices.CxSOAPHandler;

import Server.Engine;

import org.w3c.dom.Node;

public class CxGetServerModeSOAPHandler implements CxSOAPHandler {

	public void handleSOAPRequest(Node lRequestBodyNode, Node aResponse) {
		Engine engine = EngineGlobals.getEngine();
		String serverMode = engine.getServerMode();
		// DOM only appends nodes owned by the same document, so the text node is created from the
		// response's document.
		aResponse.appendChild(aResponse.getOwnerDocument().createTextNode(serverMode));
	}

	public String getModule() {
		return "ServerMode";
	}

	public String getOperation() {
		return "getServerMode";
	}

	public String getSubOperation() {
		return null;
	}
}
