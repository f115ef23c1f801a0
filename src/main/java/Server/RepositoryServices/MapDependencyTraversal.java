/*
 * Walks every DLM method of a native map definition and asks a MapDAParser which submap names each
 * node depends on. Each walk starts at the method's initial process node and follows outgoing
 * links. Names from all methods collect in one set. If the set is not empty, it is stored under
 * the map's name, inside the given PersistentSession when one is supplied. The fields hold per-run
 * state that processModel resets on each call.
 */
package Server.RepositoryServices;

import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.PersistentSession;

import Model.ModelDLMMethod;
import Model.ModelDiagram;
import Model.ModelLink;
import Model.ModelNode;
import Model.ModelProcess;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Vector;

public class MapDependencyTraversal
{
	private static final String copyright =
		"(C) Copyright IBM Corporation 1997, 2003.";
	
	private String mapName;
	private ReposNativeMapDefinition nativeMap;
	/**
	 * Maps each visited node to itself and serves as the visited set that stops cycles.
	 */
	private HashMap nodeList;
	private HashSet submapNames;
	/**
	 * Stored so that the recursive traverseNode can reach the parser without passing it down.
	 */
	private DependencyAnalysisParser parser;

	public MapDependencyTraversal( ReposNativeMapDefinition nativeMap ) 
	{
		this.nativeMap = nativeMap;
	}
	
	public void process( MapDAParser parser, PersistentSession ps ) 
		throws DependencyAnalysisException
	{
		processModel(parser, ps);
	}
	
	public void process( MapDAParser parser ) 
		throws DependencyAnalysisException
	{
		processModel(parser, null);
	}
	
	private void processModel( MapDAParser parser, PersistentSession ps ) 
		throws DependencyAnalysisException
	{
		this.parser = parser;
		String				strMethodName = null;
		
		// Fresh collections on each run keep names from an earlier call out of the dependencies
		// stored now.
		nodeList = new HashMap();
		submapNames = new HashSet();
		ArrayList rReposDLMMethods = new ArrayList();
		
		try
		{
			ReposDLM cwReposDLM = nativeMap.getDLM();			
			mapName = ((RepositoryEntity)nativeMap).getEntityName();
			Enumeration enumMethods = cwReposDLM.getAllDLMMethods();
			
			// get the methods from the DLM
			while( enumMethods.hasMoreElements() ) {
				ReposDLMMethod rdm = (ReposDLMMethod)enumMethods.nextElement();
				rReposDLMMethods.add( rdm );
			}  
			
			for (int i=0; i<rReposDLMMethods.size(); i++)
			{
				// The method list is copied first; each method is then fetched again from the DLM
				// by its name.
				strMethodName = ((ReposDLMMethod)rReposDLMMethods.get(i)).getEntityName();
				
				ReposDLMMethod			cwReposDLMMethod;
				ModelDLMMethod			cwModelDLMMethod;
				ModelProcess            cwProcess;				
			
				cwReposDLMMethod = cwReposDLM.getDLMMethod(strMethodName);				
				cwModelDLMMethod = cwReposDLMMethod.getModelDLMMethod();
				cwProcess= ((ModelDiagram)cwModelDLMMethod).getImplementation();
				
				ModelNode initialNode = cwProcess.getInitialNode();
				// A method without an initial node adds no dependencies and is skipped.
				if( initialNode == null ) {
					continue;
				}
				
				// now traverse the model, looking for DM method calls
				traverseNode(initialNode);
			}
			// Nothing is stored when no method yielded a submap name.
			if( submapNames.size() > 0 ) {
				ReposMapDependency rmd = new ReposMapDependency();
				if(ps != null) {
					rmd.storeDependencies(mapName,submapNames,ps);
				} else {
					rmd.storeDependencies(mapName, submapNames);
				}
			}
		}
		catch (RepositoryException ex)
		{
			throw new DependencyAnalysisException ( ex.getExceptionObject() );
		}
	}

	/**
	 * Traverse the model tree searching for Map method calls and storing them as dependencies
	 *  
	 * @param node - node passed from parser, 
	 * 
	 */
	private void traverseNode( ModelNode node ) 
		throws DependencyAnalysisException
	{
		// make sure we stop if we have cycles in the tree
		ModelNode nodeValue = ((ModelNode)nodeList.put(node, node));
		// put returns the earlier value for an equal key, so getting back this same object means a
		// revisit; in A to B to A, the second visit of A returns here.
		if(node == nodeValue) {
			// object references are equal!!
			// we've visited this already
			return;
		}
		// The parser returns null instead of an empty set when the node has no submaps.
		HashSet dependenciesFromParser = parser.parseForDependencies(node);
		if( dependenciesFromParser != null) {
		    submapNames.addAll(dependenciesFromParser);
		}
		Vector links = node.getOutgoingSet();
		if( links.size() < 1 )
		{
			// stop when we hit a leaf node
			return;
		}
		// Recursion is depth-first, so a long chain of links deepens the call stack one frame per
		// node.
		for (int index = 0; index < links.size(); index++)
		{
			ModelLink toLink = (ModelLink) links.elementAt(index);
			ModelNode targetNode = toLink.getTarget();
			traverseNode( targetNode );
		}
	}
}
