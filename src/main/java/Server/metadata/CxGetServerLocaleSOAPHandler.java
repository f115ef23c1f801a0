/*
 * Answers a server-locale request by asking the global engine for its locale and appending it to
 * the response as text; the request body is not read.
 */
package Server.metadata;

import PrineVel.EngineGlobals;
import PrineVel.SOAPServices.CxSOAPHandler;

import Server.Engine;

import org.w3c.dom.Node;

public class CxGetServerLocaleSOAPHandler implements CxSOAPHandler {

	public void handleSOAPRequest(Node lRequestBodyNode, Node aResponse) {
		Engine engine = EngineGlobals.getEngine();
		String serverLocale = engine.getServerLocale();
		// DOM only appends nodes owned by the same document, so the text node is created from the
		// response's document.
		aResponse.appendChild(aResponse.getOwnerDocument().createTextNode(serverLocale));
	}

	public String getModule() {
		return "ServerLocale";
	}

	public String getOperation() {
		return "getServerLocale";
	}

	public String getSubOperation() {
		return null;
	}
}
