/*
 * Turns a ReposDLMMethod delegate into a fresh ModelDLMMethod, which nested Diagram elements,
 * handled by XMLModelDiagram, receive as their delegate. open also sets a new HashMap as context.
 * Composite nodes are registered in that map by diagram reference, and diagram bodies look them up
 * there.
 */
package JallaLin.XMLReposEntities;

import PrineVel.Exceptions.InterchangeExceptions;

import Model.ModelDLMMethod;

import Server.RepositoryServices.ReposDLMMethod;

import JallaLin.XMLBaseProcessor;
import JallaLin.XMLProcessorFactory;

import java.util.HashMap;

public class XMLModelDLMMethod extends XMLBaseProcessor  
{
	
	private static final String copyright =
		"(C) Copyright Sample Vendor 1997, 2003.";
	private static final String[] CHILD_TAG_NAMES = {"Diagram"};
	private static final String[] HANDLER_CLASS_NAMES = {"XMLModelDiagram"};
	private static final XMLProcessorFactory m_processorFactory = new XMLProcessorFactory(CHILD_TAG_NAMES, HANDLER_CLASS_NAMES);

	private ModelDLMMethod m_modelDLMMethod;
		
	public XMLModelDLMMethod()
	{
		super(m_processorFactory, null);
	}

	public void open() throws InterchangeExceptions
	{
		ReposDLMMethod dlmMethod = (ReposDLMMethod) super.getDelegate();
		m_modelDLMMethod = dlmMethod.createEmptyModelDLMMethod();
		// Each open starts with an empty map.
		setContext(new HashMap());
	}

	public Object getDelegate()
	{
		return m_modelDLMMethod;
	}	

	public void removeDelegate()
	{
		m_modelDLMMethod = null;
		super.removeDelegate();
	}
}
