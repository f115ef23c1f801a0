package Zenlalor.SOAP;

import PrineVel.SOAPServices.CxSOAPHandler;

import org.w3c.dom.Node;

/**
 * Answers module "jts", operation "getServerVersion" with no sub-operation by appending fixed
 * version text to the response.
 */
public class GetServerVersionSOAPHandler implements CxSOAPHandler {

  public void handleSOAPRequest(Node lRequestBodyNode, Node aResponse) {
				aResponse.appendChild(aResponse.getOwnerDocument().createTextNode("4.2.1.7"));  
  }

  public GetServerVersionSOAPHandler()
  {
  }
  
  public String getModule()
  {
  	return "jts";	
  }

  public String getOperation()
  {
  	return "getServerVersion";	
  }

  public String getSubOperation()
  {
  	return null;
  }
  

}
