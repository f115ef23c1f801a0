/*
 * Sends four requests to the engine's SOAP entry point over one transport session opened in the
 * constructor, and parses each reply as a SOAPResponseDocument. Three tests send input the engine
 * is expected to answer with an error: a plain non-SOAP string, a request for an unknown module
 * and operation, and a large file. Each of these passes only when the first fault carries an
 * expected error number. testGetServerVersion instead expects a normal reply whose first body
 * child holds the engine's own server version. Every test returns SUCCESS or a string starting
 * with FAIL, and prints the reason to standard output.
 */
package Zenlalor.SOAP;

import PrineVel.EngineGlobals;
import PrineVel.SOAPServices.CxSOAPFault;
import PrineVel.SOAPServices.SOAPConstants;
import PrineVel.SOAPServices.SOAPRequestDocument;
import PrineVel.SOAPServices.SOAPResponseDocument;

import PrideTia.ITransportSession;
import PrideTia.ITransportSessionOperations;

import Server.Engine;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TestSOAP implements SOAPConstants {

    public static final String copyrights1 = "Licensed Material - Property of IBM "
                               + "IBM(R) WebSphere(R) Business Integration Adapters, "
                               + "5724-D17. (C) Copyright IBM Corp. 1997-2002 - " 
                               + "All Rights Reserved. US Government Users Restricted " 
                               + "Rights - Use, duplication ordisclosure restricted "
                               + "by GSA ADP Schedule Contract with IBM Corp.";
    public static final String copyrights = "Licensed Material - Property of IBM "
                               + "IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. "
                               + "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. "
                               + "US Government Users Restricted Rights - Use, duplication ordisclosure "
                               + "restricted by GSA ADP Schedule Contract with IBM Corp.";
                               
  /**
   * Names used by testGarbageFunction, which passes only when the engine answers them with fault
   * 36503.
   */
  public static final String OPERATION_NAME = "garbage1";
  public static final String MODULE_NAME    = "garbagemodule1";
  public static final String SUBOP_NAME     = "SomeSubOperation";
  public static final String USER_NAME      = "admin";
  public static final String CLIENT_TOOL_NAME   = "JTSTestTool";
  public static final String CLIENT_TOOL_VERSION = "JTSVersionX.Y";  
 
  // Return codes of the test methods
  public static final String SUCCESS = "SUCCESS";
  public static final String FAIL = "FAIL";
  
  /**
   * Both are set once by the constructor and shared by all tests; if opening the session throws,
   * the error is printed and session stays null. Each test then throws at its send call, and its
   * catch turns that into FAIL.
   */
  private Engine engine = null;
  private ITransportSession session = null;
  
  public TestSOAP(){
  	 engine =  EngineGlobals.getEngine();
  	 try{
  	 	session = engine.IgetSOAPSession(USER_NAME,"null");
  	 }
  	 catch (Exception e){
  	 	String error =  "Setup for serverside test failed :" + e.toString();
		System.out.println(error);
  	 }
  }
  
  /*
   * Method to send garbage envelope to the Engine(as a 'SOAP' request) and
   * handle the error returned by the engine.
   */
  public String testGarbageEnvelope(){
  	SOAPResponseDocument sRes;
	
	String myRequest    = "Garbage Envelope test: 1"; 
	String myResponse = null;
	
	try{
		// The plain text is sent as the whole envelope; only a send failure returns FAIL here,
		// because the engine's complaint is expected inside myResponse.
		myResponse = session.IsendEnvelope(myRequest);
		sRes = null;
	}
	catch (Exception icse){
		System.out.println("Isend() call failed " + icse);		
  		 return FAIL;
	}	
	try{
		sRes = new SOAPResponseDocument(myResponse, true);
	}
	catch (Exception e){
		System.out.println("New SOAPResponseDocument Failed " + e);
  		 return FAIL;
	}		
	// Passing needs three things: an error response, a non-null fault list, and error number 36500
	// on the first fault; any other outcome returns FAIL.
	if (false == sRes.isErrorResponse()){
		String error = "No error for the response! ";
		System.out.println(error);
  		 return FAIL;
	}
	List v = sRes.getFaults();
	if (null == v){
		System.out.println("No faults in the response! ");		
  		 return FAIL;
	}
	CxSOAPFault f = (CxSOAPFault)v.get(0);
	// equals is true only when getErrorNumber returns an Integer with this value, so the test does
	// not depend on object identity.
	if ( f.getErrorNumber().equals(new Integer(36500)) ){
		return SUCCESS;
	}else{
		return FAIL;
	}
  }  		
  
  /*
   * First construct a SOAPRequestDocument for a garbage module and
   * operation and send it to the engine. The engine is expected to
   * answer with an error response whose first fault has number 36503.
   */
  public String testGarbageFunction(){
  	
  	SOAPResponseDocument sRes;
  	// Instead of raw text, this sends a request built by SOAPRequestDocument from the garbage
  	// names and serialized with getDOMString.
  	SOAPRequestDocument  sReq = new SOAPRequestDocument(MODULE_NAME,
														OPERATION_NAME,
														SUBOP_NAME,
														CLIENT_TOOL_NAME,
														CLIENT_TOOL_VERSION);
	String myResponse = null;
	
	try{
		String myRequest    = sReq.getDOMString(); 
		myResponse = session.IsendEnvelope(myRequest);
		sRes = null;
	}
	catch (Exception icse){
		String error =  "Isend() call failed ";
		System.out.println(error);
  		 // Send failures return FAIL with the reason appended, giving "FAILIsend() call failed ",
  		 // while the later failures return plain FAIL.
  		 return FAIL + error;
	}	
	try{
		sRes = new SOAPResponseDocument(myResponse, true);
	}
	catch (Exception e){
		String error = "New SOAPResponseDocument Failed ";
		System.out.println(error);
  		 return FAIL;
	}		
	if (false == sRes.isErrorResponse()){
		String error = "No error for the response! ";
		System.out.println(error);
  		 return FAIL;
	}
	List v = sRes.getFaults();
	if (null == v){
		String error = "No error numbers in the response! ";
		System.out.println(error);
  		 return FAIL;
	}
	CxSOAPFault f = (CxSOAPFault)v.get(0);
	if ( f.getErrorNumber().equals(new Integer(36503)) ){
		return SUCCESS;
	}else{
		return FAIL;
	}
  }  
  
  public String testGetServerVersion(){
  	// Module "jts", operation "getServerVersion" and a null sub-operation match the values that
  	// GetServerVersionSOAPHandler returns from its getters.
  	SOAPRequestDocument  sReq = new SOAPRequestDocument("jts",
														"getServerVersion",
														null,
														CLIENT_TOOL_NAME,
														CLIENT_TOOL_VERSION);
	String myResponse = null;
	SOAPResponseDocument sRes;
	
	try{
		String myRequest    = sReq.getDOMString(); 
		myResponse = session.IsendEnvelope(myRequest);
		sRes = null;
	}
	catch (Exception icse){
		String error =  "Isend() call failed ";
		System.out.println(error);
  		 return FAIL + error;
	}	
	try{
		sRes = new SOAPResponseDocument(myResponse, true);
	}
	catch (Exception e){
		String error = "New SOAPResponseDocument Failed ";
		System.out.println(error);
  		 return FAIL;
	}
	// An error response fails at once; otherwise the version text is read from the first child of
	// the body node.
	if(true == sRes.isErrorResponse()) {
		String error = "Error for the response! ";
		System.out.println(error);
  		 return FAIL;
	} else {
		Node body = sRes.getBodyNode();
		//get the server version in the engine.
		String lInternalVer = engine.IgetServerVersion();
		NodeList children = body.getChildNodes();
		//get the version from the response.
		String lVersionFromTest = ( children.item(0) ).getNodeValue();
		
		// Passes only when the reply text equals engine.IgetServerVersion(), so the fixed string
		// in the handler must match what the engine reports.
		if (lInternalVer.equals(lVersionFromTest)) {
			return SUCCESS;
		} else {
			return FAIL;	
		}
		
	}
  }
	 
  /**
   * Sends the contents of large_input.txt as the envelope and passes only when the reply is an
   * error whose first fault number is 36505.
   */
  public String testLargeRequest(){
	  
  	String home = System.getProperty("user.home");
	// The file is looked up under the parent of user.home; for example, /home/u gives
	// /home/Zenlalor/SOAP/large_input.txt. If user.home contains no '/', the prefix is
	// empty and the path is relative.
	int lastDirMarker= home.lastIndexOf('/');
	String filename = home.substring(0,lastDirMarker+1);
	filename = filename + "Zenlalor" + File.separator + "SOAP" + 
					File.separator + "large_input.txt";	
	// The whole fixed-size array is decoded, so any bytes that the single read does not fill stay
	// zero and become NUL characters at the end of the request.
	byte[] data = new byte[20000002];
  	SOAPResponseDocument sRes;
	String myResponse = null;
	
	try{
		InputStream in = new FileInputStream(filename);
		in.read(data);
		String myRequest = new String(data,"UTF-8");
		myResponse = session.IsendEnvelope(myRequest);
		in.close();
		sRes = null;
	}
	catch (Exception icse){
		String error =  "Isend() call failed " + icse.getMessage();
		System.out.println(error);
  		 return FAIL + error;
	}	
	try{
		sRes = new SOAPResponseDocument(myResponse, true);
	}
	catch (Exception e){
		String error = "New SOAPResponseDocument Failed ";
		System.out.println(error);
  		 return FAIL;
	}		
	if (false == sRes.isErrorResponse()){
		String error = "No error for the response! ";
		System.out.println(error);
  		 return FAIL;
	}
	List v = sRes.getFaults();
	if (null == v){
		String error = "No error numbers in the response! ";
		System.out.println(error);
  		 return FAIL;
	}
	CxSOAPFault f = (CxSOAPFault)v.get(0);
	if ( f.getErrorNumber().equals(new Integer(36505)) ){
		return SUCCESS;
	}else{
		return FAIL;
	}
  }  

}
