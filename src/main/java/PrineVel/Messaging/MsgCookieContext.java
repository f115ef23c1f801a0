package PrineVel.Messaging;

import java.util.StringTokenizer;

/**
 * <p>Title: MsgCookieContext  </p>
 * <p>Description: This class represents an object that holds
 * the information passed through the unique cookie
 * during LLBP processing.
 */

public class MsgCookieContext
{
	private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";

	private String m_uuid;
	private String m_callingCollabName;
	private String m_callingScenarioName;

	private int m_callingScenarioState;

	private final String LC_DELIMITER = ":";

	private final String LLBP_PREFIX = "ConsumeAsyncRequest";

	public MsgCookieContext(String magicId)
	{
		/// parse the magicID for the translated info
		parseCookie(magicId);
	}

	public MsgCookieContext(String uuid, String collabName, String scenarioName, int scenarioState)
	{
		setLLBPCookie(uuid, collabName, scenarioName, scenarioState);
	}

	public void setUUID(String uuid)
	{
		m_uuid = uuid;
	}

	public String getUUID()
	{
		return m_uuid;
	}

	public void setLLBPCookie(String uuid, String callingCollabName, String callingScenarioName, int callingScenarioState)
	{
		m_uuid = uuid;
		m_callingCollabName = callingCollabName;
		m_callingScenarioName = callingScenarioName;
		m_callingScenarioState = callingScenarioState;
	}

	public String getCollabName()
	{
		return m_callingCollabName;
	}

	public String getScenarioName()
	{
		return m_callingScenarioName;
	}

	public int getScenarioState()
	{
		return m_callingScenarioState;
	}

	public String toString()
	{
		// Produces uuid:collab:scenario:state, for example "u1:c1:s1:2". It has no LLBP_PREFIX, so
		// parseCookie accepts this output only after the prefix is prepended.
		return m_uuid + LC_DELIMITER + m_callingCollabName + LC_DELIMITER + m_callingScenarioName + LC_DELIMITER + m_callingScenarioState;
	}

	private void parseCookie ( String magicId )
	{
		// Null or unprefixed input leaves all fields null and the state 0.
		if ( magicId != null )
		{
			if ( magicId.startsWith ( LLBP_PREFIX ) )
			{
				String rawCookie = magicId.substring ( LLBP_PREFIX.length() );

				// pull out the goodies from the cookie
				StringTokenizer st = new StringTokenizer ( rawCookie, LC_DELIMITER );

				if ( st.hasMoreTokens() )
					m_uuid = st.nextToken();

				if ( st.hasMoreTokens() )
					m_callingCollabName = st.nextToken();

				if ( st.hasMoreTokens() )
					m_callingScenarioName = st.nextToken();

				if ( st.hasMoreTokens() )
				{
					String sState = st.nextToken();
					try
					{
						// A non-numeric state keeps its previous value, which is 0 for a new
						// object.
						m_callingScenarioState = Integer.parseInt( sState );
					}
					catch ( NumberFormatException ex )
					{	// just continue here, the int will have a default
						// value so that we can still process the message
					}
				}
			}
		}
	}

}
