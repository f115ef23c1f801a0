package Server.RepositoryServices;

import Model.Action;
import Model.CodeDependencyAnalyser;
import Model.ModelNode;
import Model.SubMap;

import java.util.HashSet;

public class MapDAParser implements DependencyAnalysisParser
{
    private static final String copyright =
    		"(C) Copyright IBM Corporation 1997, 2003.";

    private static final int UNEXPECTED_ERROR = 2246;
    private static final int PARSING_ERROR = 2247;

    /**
	 * Collects the names of the submaps a model node depends on.
	 * User-modified action nodes have their code scanned for submap invocations;
	 * submap nodes contribute their own submap name.
     * If no submaps are found then a null value is returned.
	 *&nbsp;
	 * @return HashSet - A set of submap names, or null if there are none.
	 *&nbsp;
	 * @param (ModelNode) node - A reference to a ModelNode to be parsed.
	 * @exception DependencyAnalysisException
	*/
    public HashSet parseForDependencies(ModelNode node) throws DependencyAnalysisException
	{
		HashSet submapNames = null;
		// Only user-modified Action nodes have their code scanned. Any other node contributes a
		// name only if it is a SubMap.
		if( (!node.isUserModified()) || !(node instanceof Action) ) {
			if(node instanceof SubMap) {
				SubMap submap = (SubMap) node;
				String name = submap.getSubMapName();
				submapNames = new HashSet();
				submapNames.add(name);
			}
		} else {
			submapNames = parseTheCode(node, submapNames);
		}
		// Callers receive null, never an empty set.
		if( submapNames != null && submapNames.size() == 0 )
		{
			submapNames = null;
		}
		return submapNames;
	}

    private HashSet parseTheCode( ModelNode node, HashSet submapNames)
	{
		/**
		 * For an ACTION we need to check the action code for any
		 * calls to the methods used for the Map Service.
		 */
		// get the raw code for the ACTION this node represents
		/**
		 * Map Service method names:
		 * - runMap
		 * Popular methods from Map Service:
		 * - None
		**/
		CodeDependencyAnalyser ca = new CodeDependencyAnalyser(
				node.getCodeFragment(), "DtpMapService","runMap");
		// now search for submaps
		String arg = ca.findNextInvokedArg();
		// The loop ends at the first zero-length argument. Each earlier argument is recorded as a
		// submap name, and duplicates collapse in the set.
		while(arg.length() != 0) {
			if( submapNames == null )
				submapNames = new HashSet();
			submapNames.add(arg);
			arg = ca.findNextInvokedArg();
		}
		return submapNames;
	}
}
