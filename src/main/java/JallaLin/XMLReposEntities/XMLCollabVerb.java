/*
 * Collects the Name and IsSubscribeEvent attributes and the ScenarioName text of one collaboration
 * verb element. When the element closes, it adds a subscribing verb to the business object
 * reference that is the inherited delegate. No child elements are handled, and reset clears all
 * three values.
 */
package JallaLin.XMLReposEntities;

import PrineVel.Exceptions.InterchangeExceptions;

import Server.RepositoryServices.ReposBusinessObjectReference;
import Server.RepositoryServices.ReposVerb;

import JallaLin.XMLBaseProcessor;

public class XMLCollabVerb extends XMLBaseProcessor
{
	private final static String copyright = "(C) Copyright Sample Vendor 1997, 2003.";
	
	private static final String ATTRIBUTE_NAME = "Name";
	private static final String ATTRIBUTE_ISSUBSCRIBEEVENT = "IsSubscribeEvent";
	private String m_name;
	private String m_isSubscribeEvent;
	
    private String m_scenarioName;

	private static final String PROPERTY_SCENARIONAME = "ScenarioName";
	private static final String[] PROPERTY_TAG_NAMES = new String[] { PROPERTY_SCENARIONAME };

	public XMLCollabVerb()
	{
		// A null factory means this element registers no child handlers, and ScenarioName is its
		// single property tag.
		super( null, PROPERTY_TAG_NAMES );
	}

	public void reset()
	{
		m_name = null;
		m_isSubscribeEvent = null;
		m_scenarioName = null;
	}

	public void setAttribute(String name, String value)
		throws InterchangeExceptions
	{
		if( ATTRIBUTE_NAME.equals( name ) )
		{
			m_name = value;
		}
		else if( ATTRIBUTE_ISSUBSCRIBEEVENT.equals( name ) )
		{
			m_isSubscribeEvent = value;
		}
	}

	public void setProperty(String name, String value)
		throws InterchangeExceptions
	{
		if( PROPERTY_SCENARIONAME.equals( name ) )
		{
			// ScenarioName text is built up with append, starting from null after reset.
			m_scenarioName = append(m_scenarioName, value);
		}
	}

	public void close()
		throws InterchangeExceptions
	{
        // The match on "Yes" is exact and case-sensitive. So "yes", a missing IsSubscribeEvent, a
        // missing Name or a missing ScenarioName all skip verb creation entirely.
        if( "Yes".equals( m_isSubscribeEvent ) && m_scenarioName != null && m_name != null )
        {
            //  The corresponding business object has been opened so we have its reference
            ReposBusinessObjectReference busObjRef = ( ReposBusinessObjectReference )super.getDelegate();

            ReposVerb verb = busObjRef.createVerb(m_name);

            verb.setIsNewObject(true);  //  This'll be a new one
            verb.setSubscribesEvents(true);  //  It's a subscribe event
            verb.setScenarioName(m_scenarioName);
            // The verb is fully configured before addVerb attaches it to the reference.
            busObjRef.addVerb(verb);
        }
	}
}
