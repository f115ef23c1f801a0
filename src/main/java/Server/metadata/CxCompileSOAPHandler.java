/*
 * Handles a compile request received over SOAP: it compiles native maps and collaboration
 * templates held in the repository and writes an error element into the response for each object
 * whose compile produced problems. handleSOAPRequest first reads the server mode and the
 * ignorewarnings flag, then the first artifact's name and type choose whether every map, every
 * collab, both, or only the listed objects are compiled. Each compile's output lines are filtered
 * by mode and flag into an Artifact, and only artifacts with problems, plus not-found artifacts,
 * are collected in m_listofArtifacts, which the response writer reads and then clears.
 */
package Server.metadata;

import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.DeployHaltException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.SOAPServices.CxSOAPHandler;
import PrineVel.metadata.CompileException;
import PrineVel.metadata.client.NodeWriter;
import PrineVel.metadata.model.Artifact;

import Server.Engine;
import Server.RepositoryServices.ReposCollaborationTemplate;
import Server.RepositoryServices.ReposNativeMapDefinition;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A SOAP-based handler used for compiling 
 * repository objects. It delegates to the underlying compile command for repository
 * objects to do the actual compile of the repository objects.
 *
 */
public class CxCompileSOAPHandler implements CxSOAPHandler {

  private static final String copyright =
    "(C) Copyright Example Corp. 1997, 2003.";

  DeployHaltException m_deployex = null;
  private List  m_listofArtifacts = null;
  /**
   * Set true by getServerMode when the engine reports "Production"; nothing sets it back to false,
   * so it stays true for later requests handled by this instance.
   */
  private boolean m_isProductionMode = false;
  /**
   * Reset on every request; true when the request body holds any ignorewarnings element, which in
   * production mode keeps warnings from being reported.
   */
  private boolean m_ignoreWarnings = false;


  public CxCompileSOAPHandler(){
	  m_listofArtifacts = new ArrayList();
  }


  public String getModule(){
	 return "compile";
  }

  public String getOperation(){
	 return "compile";
  }
  
  public String getSubOperation() {
    return null;
  }


  private void getServerMode()
  {
	  // Any failure while reading the engine or its mode is swallowed, leaving the mode flag as it
	  // was.
	  try{
		  	Engine engine = EngineGlobals.getEngine();
			if(engine.getServerMode().equals("Production")){
				m_isProductionMode = true;
			}
	  }catch(Exception ex){

	  }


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
	public void handleSOAPRequest(Node lRequestBodyNode, Node aResponse){
		getServerMode();        
		Element eReqBody = (Element) lRequestBodyNode;
		NodeList list   = eReqBody.getElementsByTagName("ignorewarnings");
		m_ignoreWarnings = false;
		if(list.getLength() > 0){
			m_ignoreWarnings = true; 
		}
		// The first artifact element decides the compile mode, so the request must contain at
		// least one artifact element with name and type attributes.
		list        = eReqBody.getElementsByTagName("artifact");
		Node myArtifactNode = list.item(0);
		myArtifactNode.getAttributes();
		String name = myArtifactNode.getAttributes().getNamedItem("name").getNodeValue();
		String type = myArtifactNode.getAttributes().getNamedItem("type").getNodeValue();
		processCompile(list, name , type);
		// No response body is written when nothing was collected; otherwise every collected
		// artifact is written under one shared error code and the list is emptied so the next
		// request starts clean.
		if(m_listofArtifacts.size() > 0){ 
			m_deployex = new DeployHaltException(0, m_listofArtifacts);
			m_deployex.setErrorCode(3002);
			createErrorResponse(aResponse);
			clearArtifactList();
			return;
		}
	}

	private void createErrorResponse(Node aResponse){
		int result = 3002;
		Integer intResult = new Integer(result);
		intResult.toString();
		Artifact aArtifact = null;
		List listofErrorsforArtifact = null;
		String error = null;
		// Each artifact gets its own error element, appended under the first SOAP-ENV:envelope
		// element of the response document rather than under the response body node.
		for(int i = 0; i < m_listofArtifacts.size(); i++){
			aArtifact = (Artifact)m_listofArtifacts.get(i);
			NodeWriter writer = new NodeWriter();
			Document resDoc = aResponse.getOwnerDocument();
			Node envNode = resDoc.getElementsByTagName("SOAP-ENV:envelope").item(0);	// top-level data

			Node resNode = writer.createElement(envNode, "error");
			Element artifactNode = writer.createElement(resNode, "artifact");
			artifactNode.setAttribute("name", aArtifact.getComponentName());
			artifactNode.setAttribute("type", aArtifact.getComponentType());
			artifactNode.setAttribute("errorcode", Integer.toString(aArtifact.getErrorCode()));

			// One artifactData child is written per stored CompileException, carrying its message.
			listofErrorsforArtifact = aArtifact.getCompileProblems();
			for(int j = 0; j < listofErrorsforArtifact.size();j++){
				CompileException objError = (CompileException)listofErrorsforArtifact.get(j);
				error = objError.getMessage();
				Element artifactElem = writer.createElement(artifactNode, "artifactData");
				artifactElem.setAttribute("errormessage", error);
			}
			// For not-found artifacts, created with code 2818, a generated message is added as a
			// second artifactData after the fixed not-found text.
			if(aArtifact.getErrorCode() == 2818){
			  error = CxContext.msgs.generateMsg(2818,
						6, aArtifact.getComponentType(), aArtifact.getComponentName()).getMsg();
			  Element artifactElem = writer.createElement(artifactNode, "artifactData");
			  artifactElem.setAttribute("errormessage", error);
			}
		}

	}


	private void processCompile(NodeList list, String name, String type){
		// Name is matched exactly and type ignoring case: name "*n" with type "nativemap" compiles
		// every map in the repository, while any other name sends the whole artifact list to
		// compileIndividualObjects.
		if(name.equals("*n") && type.compareToIgnoreCase("NativeMap") == 0 ){
			compileMaps();
		}else if(name.equals("*n") && type.compareToIgnoreCase("CollaborationTemplate") == 0){
			compileCollabs();
		}else if (name.equals("*n") && type.compareToIgnoreCase("*t") == 0){
			compileAll();
		}else{
			compileIndividualObjects(list);
		}

	}

	/**
	 * Map artifacts are collected before collab artifacts, so they come first in the response.
	 */
	private void compileAll(){
		//compile all maps and then compile all collabs
		compileMaps();
		compileCollabs();
	}

	private void clearArtifactList(){
		m_listofArtifacts.clear();

	}

	private void compileIndividualObjects(NodeList list){
		Artifact aArtifact = null;
		for(int i = 0; i < list.getLength(); i++){
			Node aArtifactNode = list.item(i);
			//get name and type attribute from every item
			String name = aArtifactNode.getAttributes().getNamedItem("name").getNodeValue();
			String type = aArtifactNode.getAttributes().getNamedItem("type").getNodeValue();
			//if type is map call methods for a single map
			if(type.compareToIgnoreCase("NativeMap") == 0){
				ReposNativeMapDefinition map = getMap(name);
				if(map != null){
					aArtifact = compileIndividualMapObject(map, name);
				}
			//if type is collab call methods for a single collab
			}else if(type.compareToIgnoreCase("CollaborationTemplate") == 0){
				ReposCollaborationTemplate collab = getCollab(name);
				if(collab != null){
					aArtifact = compileIndividualCollab(collab, name);
				}
			}
		}
	}

	private Artifact compileIndividualMapObject(ReposNativeMapDefinition map, String name){
		Artifact aArtifact = null;
		aArtifact = compileMap(map, name);
		if(aArtifact != null){
			// Only artifacts with at least one compile problem are reported; a null artifact means
			// the compile output gave nothing to report.
			if(aArtifact.getCompileProblems().size() > 0){
				m_listofArtifacts.add(aArtifact);
			}
		}
		return aArtifact;
	}

	private Artifact compileIndividualCollab(ReposCollaborationTemplate collab, String name){
		Artifact aArtifact = null;
		aArtifact = compileCollab(collab, name);
		if(aArtifact != null){
			if(aArtifact.getCompileProblems().size() > 0 ){
				m_listofArtifacts.add(aArtifact);
			}
		}
		return aArtifact;
	}

	private ReposCollaborationTemplate getCollab(String name){
		ReposCollaborationTemplate collab = new ReposCollaborationTemplate();
		ReposCollaborationTemplate collabToCompile = null;
		try{
			// A RepositoryException is treated as not found: a not-found artifact is queued and
			// null is returned so callers skip the compile.
			collabToCompile = collab.retrieve(name);
		}catch(RepositoryException ex){
			//if collab is not found create an Artifact object with error Object not found and add it to artifact list
			String type = "CollaborationTemplate";
			createNotFoundArtifact(name , type);

		  }
		return collabToCompile;
	}

	private void createNotFoundArtifact(String name , String type){
		// The artifact is added to the report list here directly, so a missing object is reported
		// even though no compile runs for it.
		Artifact aArtifact = new Artifact(name , type);
	    String errMsg = "The object was not found in the repository";
		boolean isError = true;
		List errlist = new ArrayList();
		CompileException cex = new CompileException(errMsg, 0, isError);
		errlist.add(cex);
		aArtifact.setErrorCode(2818);
		aArtifact.setCompileProblems(errlist);
		m_listofArtifacts.add(aArtifact);

	}



	private CxVector getAllMaps(){

		ReposNativeMapDefinition reposMap = new ReposNativeMapDefinition();
		CxVector mapVector = null;
		int index1 = 0, index2 = 0;
		String temp = null, temp1 = null;
		CxVector nameVector = new CxVector();
		Object o = null;
		String map = null;
		try{
			mapVector         = ReposNativeMapDefinition.getAllNames();
			for(int i = 0; i < mapVector.size(); i++){
				o = mapVector.elementAt(i);
				map = o.toString();
				// Keeps the text between the first "[" and the first comma of each entry's string
				// form; for example "X[OrderMap,2]" gives temp "X[OrderMap" and then "OrderMap". A
				// RepositoryException leaves the vector empty, so no maps are compiled.
				index1    = map.indexOf(",");
				temp      = map.substring(0, index1);
				index2    = temp.indexOf("[");
				temp1     = temp.substring(index2 + 1, temp.length());
				nameVector.add(temp1);
			}
			return nameVector;
		}catch(RepositoryException ex){
		}
		return nameVector;
	}

	private Enumeration getAllCollabs(){
		ReposCollaborationTemplate reposCollab = new ReposCollaborationTemplate();
		CxVector allCollabs = null;
		try{
			// Returns the repository's collab templates; null on a RepositoryException, which
			// compileCollabs treats as nothing to compile.
			return reposCollab.retrieve();
		}catch(RepositoryException e){

		}
		return null;
	}



	private ReposNativeMapDefinition getMap(String name){
		ReposNativeMapDefinition map = new ReposNativeMapDefinition();
		ReposNativeMapDefinition mapToCompile = null;
		try{
			mapToCompile = map.retrieve(name);
			}catch(RepositoryException ex){
			  //if map is not found in the repository construct a Artifact object with
			  //Object was not found message and add it to the list of Artifacts.
			  String type = "NativeMap";
			  createNotFoundArtifact(name , type);

			}

		return mapToCompile;

	}
	//compile all maps and collect the artifacts that have compile problems
	private void compileMaps(){
		CxVector mapsToCompile = getAllMaps();
		Artifact aArtifact =  null;
		Enumeration enumeration = null;
		List listofErrors = null;
		Object o = null;
		for(int i = 0 ; i < mapsToCompile.size(); i++){
			o = mapsToCompile.elementAt(i);
			String mapName = o.toString();
			ReposNativeMapDefinition map = getMap(mapName);
			// A missing map already has a not-found artifact queued by getMap.
			if(map == null){
				continue;
			}
			aArtifact= compileMap(map , mapName);
			if(aArtifact != null){
				if(aArtifact.getCompileProblems().size() > 0){
					m_listofArtifacts.add(aArtifact);
				}
			}
		}
	}

	private void createException(String errMsg, boolean isError, List errlist){
			CompileException cex = new CompileException(errMsg, 0, isError);
			errlist.add(cex);

	}

	private Artifact populateArtifact(Artifact newArtifact,String name, String type,
		   String errMsg, List errlist, boolean isError){
			// The artifact is created only on the first matching line; each call appends one
			// CompileException to the caller's list and sets error code 3002, and the caller must
			// attach that list with setCompileProblems.
			if(newArtifact == null){
				newArtifact = new Artifact(name , type);
			}
			CompileException cex = new CompileException(errMsg, 0, isError);
			errlist.add(cex);
			newArtifact.setErrorCode(3002);
			return newArtifact;
	}

	private Artifact parseCompileOutput(Enumeration enumeration,String name, String type){
		String error = "error";
		String warning = "warning";
		String errMsg       = null;
		boolean isError     = false;
		List   errlist      = new ArrayList();
		Artifact newArtifact   = null;


		// identify warnings and errors
		while (enumeration.hasMoreElements()){
			errMsg = (String)enumeration.nextElement();

			if(errMsg != ""){
				// With lines "ok", "warning: unused field" and "error: bad type", production mode
				// without ignorewarnings records both the warning and the error, production mode
				// with ignorewarnings records only the error, and any other mode also records only
				// the error. Matching is case-sensitive on the lowercase words.
				if(m_isProductionMode == true && m_ignoreWarnings == false){
					if((errMsg.indexOf(error) == -1) && (errMsg.indexOf(warning) == -1))
						continue;
					else{
						newArtifact = populateArtifact(newArtifact,name, type, errMsg, errlist, true);

					}
				}else if(m_isProductionMode == true && m_ignoreWarnings == true){
					if(errMsg.indexOf(error) == -1)
						continue;
					else{
						newArtifact = populateArtifact(newArtifact,name, type, errMsg, errlist, true);
					}
				}else{

					if(errMsg.indexOf(error) != -1){
						newArtifact = populateArtifact(newArtifact,name, type, errMsg, errlist, true);
					}
				}
			}
		}

		// Null is returned when no line matched, meaning there are no problems to report.
		if(newArtifact != null){
			newArtifact.setCompileProblems(errlist);
		}
		return newArtifact;
	}


	private Artifact parseCompileOutputForMap(Enumeration enumeration,
	   ReposNativeMapDefinition map, String name){
		String type = "NativeMap";
		Artifact newArtifact = parseCompileOutput(enumeration, name, type);
		setSyncCompiledMap(newArtifact, map);
		return newArtifact;
    }

	private Artifact parseCompileOutputForCollab(Enumeration enumeration,
	   ReposCollaborationTemplate collab, String name){
		String type = "CollaborationTemplate";
		Artifact newArtifact = parseCompileOutput(enumeration, name, type);
		setSyncCompiledCollab(newArtifact, collab);
		return newArtifact;
    }

	private void setSyncCompiledMap(Artifact aArtifact , ReposNativeMapDefinition map){
		boolean setCompiled = setSyncCompiled(aArtifact);
		if(setCompiled == true)
			map.setSyncCompiled();
	}

	private void setSyncCompiledCollab(Artifact aArtifact , ReposCollaborationTemplate collab){
		boolean setCompiled = setSyncCompiled(aArtifact);
		if(setCompiled == true)
			collab.setSyncCompiled();
	}

	private boolean setSyncCompiled(Artifact aArtifact){
		List list = new ArrayList();
		boolean bwarnings = false;
		boolean berror  = false;
		// Sync-compiled is marked only when parsing produced no artifact and warnings do not
		// count: outside production mode, or in production mode with ignorewarnings. In production
		// mode without the flag this always returns false.
		if(m_isProductionMode == false || (m_isProductionMode == true && m_ignoreWarnings == true)){
			if(aArtifact == null)
			   return true;
		}
		return false;
	}


	private Artifact compileMap(ReposNativeMapDefinition map, String name){
		Artifact artifact = null;
		Enumeration enumeration = null;
		try{
			enumeration = map.compile();
			// Output is parsed, and sync-compiled marked, only when the compile produced at least
			// one line; with no lines the artifact stays null.
			if (enumeration.hasMoreElements()){
			  artifact = parseCompileOutputForMap(enumeration, map, name);
			}

			// only load if it was a success
			if(map.getCompileSucceeded()) {
				try {
					// load the map into the server
					Engine cwEngine = EngineGlobals.getEngine();
					cwEngine.loadMap(name, map.getVersion());
				} catch (InterchangeExceptions e) {
					CxContext.log.logMsg(e.getExceptionObject());
				}
			}

		}catch(InterchangeExceptions e){
			// A compile failure is logged and the artifact stays null, so it adds nothing to the
			// report.
			CxContext.log.logMsg(e.getExceptionObject());
		}

		return artifact;
    }

	 /**
	  * An exception from compiling is returned as an artifact with the exception as its error.
	  * Empty output returns null, and the collab is not marked as sync-compiled.
	  */
	 private Artifact  compileCollab(ReposCollaborationTemplate c, String name){
		Artifact artifact = null;
	    Enumeration enumeration = null;
		try{
			enumeration = c.compile();
			if(enumeration.hasMoreElements()){
				artifact = parseCompileOutputForCollab(enumeration, c, name);
				//mark it as compiled
			}else
			{
				//else return artifact without any errors
				artifact  = null;
			}

		}catch(Exception ex){
			List errlist = new ArrayList();
			artifact = populateArtifact(null, name, "CollaborationTemplate", ex.toString(), errlist, true);
			artifact.setCompileProblems(errlist);
		   }
		return artifact;
	 }

	private void compileCollabs(){
		//get a list of collab names
		Enumeration enumCollabs = getAllCollabs();
		if(enumCollabs == null){
			return;
		}
		Artifact aArtifact = null;
		//loop through the enumeration and get collab names one at a time and call compileCollab
		while(enumCollabs.hasMoreElements()){
			ReposCollaborationTemplate reposCollab = (ReposCollaborationTemplate)enumCollabs.nextElement();
			String collabName = reposCollab.getEntityName();
			ReposCollaborationTemplate collabHelper = new ReposCollaborationTemplate();
			try{
				// Each template is retrieved again by name before compiling; a RepositoryException
				// here skips that collab without queuing any artifact, unlike getCollab.
				ReposCollaborationTemplate collab = collabHelper.retrieve(collabName);
				aArtifact = compileCollab(collab, collabName);
				if(aArtifact != null && aArtifact.getCompileProblems().size() > 0){
				  m_listofArtifacts.add(aArtifact);
				}

			}catch(RepositoryException ex){

			}
		}
	}


}
