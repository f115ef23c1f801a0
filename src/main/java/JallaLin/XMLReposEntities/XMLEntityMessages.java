/*
 * Gathers the SpecificMessages text of an entity and, on close, stores it on the
 * ReposEntityWithProperties delegate. reset clears the gathered text between elements.
 */
package JallaLin.XMLReposEntities;

import PrineVel.Exceptions.InterchangeExceptions;

import Server.RepositoryServices.ReposEntityWithProperties;

import JallaLin.XMLBaseProcessor;

public class XMLEntityMessages extends XMLBaseProcessor 
{
	private static final String copyright =
		"(C) Copyright Sample Vendor 1997, 2003.";
	private static final String PROPERTY_SPECIFIC_MESSAGES = "SpecificMessages";
	private static final String[] PROPERTY_TAG_NAMES = { PROPERTY_SPECIFIC_MESSAGES };


	private String m_specificMessages;
	
	public XMLEntityMessages()
	{
		super(null, PROPERTY_TAG_NAMES);
	}

	public void reset()
	{
		m_specificMessages = null;
	}

	public void setProperty(String name, String value)
	{
		if (PROPERTY_SPECIFIC_MESSAGES.equals(name))
		{
			// Pieces are passed through append together with the text gathered so far.
			m_specificMessages = append(m_specificMessages, value);
		}
	}

	public void close() throws InterchangeExceptions
	{
		// If no SpecificMessages text was seen, the delegate is not touched, so messages already
		// set on it stay.
		if (m_specificMessages != null)
		{
			ReposEntityWithProperties repos = (ReposEntityWithProperties) super.getDelegate();
			repos.setMessages(m_specificMessages);		
		}		
	}	
}
