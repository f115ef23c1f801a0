package Collaboration.LLBP;

/**
 * An SWA event bus object consumer. Holds the consumer's type, name, source
 * publisher owner and RCB URL.
 *
 */
public class SWAEventBusObjConsumer
{
	private static final String copyright =
	 "(C) Copyright IBM Corporation 1997, 2003.";

	/**
	 * Type and name are fixed at construction. The owner and URL stay null until their setters are
	 * called.
	 */
	private final String m_type;
	private final String m_name;

	private String m_srcPubOwner;
	private String m_rcbUrl;

	/**
	 * Constructs a bus object consumer.
	 *
	 * @param type object type
	 * @param name object name
	 */
	public SWAEventBusObjConsumer(String type, String name)
	{
		m_type = type;
		m_name = name;
	}

	/**
	 * Returns this bus object consumer's type.
	 *
	 * @return bus object consumer type
	 */
	public String getType()
	{
		return m_type;
	}

	/**
	 * Returns this bus object consumer's name.
	 *
	 * @return bus object consumer name
	 */
	public String getName()
	{
		return m_name;
	}

	/**
	 * Returns this bus object consumer's source publisher owner.
	 *
	 * @return source publisher owner
	 */
	public String getSrcPubOwner()
	{
		return m_srcPubOwner;
	}

	/**
	 * Sets this bus object consumer's source publisher owner.
	 *
	 * @param srcPubOwner source publisher owner
	 */
	public void setSrcPubOwner(String srcPubOwner)
	{
		m_srcPubOwner = srcPubOwner;
	}

	/**
	 * Returns this bus object consumer's RCB URL.
	 *
	 * @return bus object consumer RCB URL
	 */
	public String getRcbUrl()
	{
		return m_rcbUrl;
	}

	/**
	 * Sets this bus object consumer's RCB URL.
	 *
	 * @param url bus object consumer RCB URL
	 */
	public void setRcbUrl(String url)
	{
		m_rcbUrl = url;
	}
}
