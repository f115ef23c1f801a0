/*
 * Creates one property of a repository entity and makes it the delegate for nested Attribute
 * elements, which XMLEntityAttribute handles. setAttribute records the Name. open asks the entity
 * for an empty property under that name and adds it. getDelegate then returns that property
 * instead of the entity, until removeDelegate drops it.
 */
package JallaLin.XMLReposEntities;

import PrineVel.Exceptions.InterchangeExceptions;

import Server.RepositoryServices.ReposEntityWithProperties;
import Server.RepositoryServices.ReposProperty;

import JallaLin.XMLBaseProcessor;
import JallaLin.XMLProcessorFactory;

public class XMLEntityProperty extends XMLBaseProcessor 
{
	private static final String copyright =
		"(C) Copyright Sample Vendor 1997, 2003.";
	private static final String[] CHILD_TAG_NAMES = {"Attribute"};
	private static final String[] HANDLER_CLASS_NAMES = {"XMLEntityAttribute"};
	private static final XMLProcessorFactory m_processorFactory = new XMLProcessorFactory(CHILD_TAG_NAMES, HANDLER_CLASS_NAMES);

	private static final String ATTRIBUTE_NAME = "Name";
	private String m_name;	
	private ReposProperty m_reposProperty;
	
	public XMLEntityProperty()
	{
		super(m_processorFactory, null);
	}

	public void reset()
	{
		m_name = null;
	}

	public void setAttribute(String name, String value) throws InterchangeExceptions
	{
		if (ATTRIBUTE_NAME.equals(name))
		{
			m_name = value;
		}
	}

	public void open() throws InterchangeExceptions
	{
		ReposEntityWithProperties reposEntity = (ReposEntityWithProperties) super.getDelegate();

		// Error messages include the name of the entity
		String msgPrefix = "Entity \""+ reposEntity.getEntityName() + "\"";

		// m_name must already have been set by setAttribute; if open runs first, the property is
		// created with a null name.
		m_reposProperty = reposEntity.createEmptyProperty(m_name, msgPrefix);
		reposEntity.addProperty(m_reposProperty);
	}

	public Object getDelegate()
	{
		return m_reposProperty;
	}	

	public void removeDelegate()
	{
		m_reposProperty = null;
		super.removeDelegate();
	}
}
