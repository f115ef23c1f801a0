package Server.RepositoryServices;

import PrineVel.CxContext;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.Exceptions.XMLException;

import PrideTia.ICwServerException;
import PrideTia.IDependencyGenerationPOA;

import java.io.IOException;

/**
 *  Provides dependency generation over the IDL interface
 */
public class IdlDependencyGeneration extends IDependencyGenerationPOA {
  private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";
  private DependencyGeneration delegate = null;
  private String previousParentType = null;
  private static final int NO_PARENT_TYPE = 2241;
  


  public IdlDependencyGeneration() {
    super();
  }



  /**
   * Generate Dependency API
   *
   * @param parentType  The type of the parent of the dependency
   * @param parentName  The name of the parent of the dependency
   * @param direction   The direction of the dependency
   * @param depth       The depth of the dependency
   * @return            XML document containing the dependency
   * @exception         ICwServerException contains the exception generated during the request
   */  
  public String IgetDependency(String parentType, String parentName, int direction, int depth) throws ICwServerException {
   
    // Chooses the delegate by parentType. A MapDependencyGeneration is reused while consecutive
    // requests are NativeMap, but every BusinessObject request gets a new BODependencyGeneration.
    // Any other type, including null, raises a RepositoryException that reaches the caller as
    // ICwServerException.
    String xmlResult = null;
    try {
    	if (parentType == null)
       		throwParentTypeException("null");
    	if (parentType.equals("NativeMap") ){
    		if (delegate == null || !"NativeMap".equals(previousParentType)){
    			delegate = new MapDependencyGeneration();
    			previousParentType = "NativeMap";
    		}
    	} else if (parentType.equals("BusinessObject") ){
    		delegate = new BODependencyGeneration();
    		previousParentType = "BusinessObject";
    	} else
       		throwParentTypeException(parentType);
     
    	// direction and depth widen from int to long here.
    	xmlResult = delegate.getDependency(parentType, parentName, direction, depth);
    	
    } catch (RepositoryException ex) {
    	throwWarningException(ex);
    } catch (XMLException ex) {
    	// XMLException passes on its message number. IOException has none, so 0 is sent instead.
    	throw new ICwServerException(ex.getMessage(), ex.getExceptionObject().getMsgNumber(), 2, 0);
    } catch (IOException ex) {
    	throw new ICwServerException(ex.getMessage(), 0, 2, 0);
    }
    return xmlResult;
   
  }

	private void throwWarningException(RepositoryException ex) throws ICwServerException {
		throw new ICwServerException(ex.getMessage(), ex.getExceptionObject().getMsgNumber(), 2, 0);
	}


	private void throwParentTypeException(String parentType) throws RepositoryException {
		throw new RepositoryException(CxContext.msgs.generateMsg(NO_PARENT_TYPE, 6, parentType) );
	}

}
