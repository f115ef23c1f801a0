package Collaboration.LLBP;

import Collaboration.ConnectedPort;

/**
 * An SWA event connected port. Holds the bus object consumer of the port.
 *
 */
public class SWAEventConnectedPort extends ConnectedPort
{
	private static final String copyright =
	 "(C) Copyright IBM Corporation 1997, 2003.";

	private final SWAEventBusObjConsumer m_busObjConsumer;

	/**
	 * Constructs a connected port.
	 *
	 * @param bc bus object consumer
	 * @param type port type
	 */
	public SWAEventConnectedPort(SWAEventBusObjConsumer bc, String type)
	{
		// Passes null as the first ConnectedPort argument; the consumer is kept in this subclass
		// instead.
		super(null, type);
		m_busObjConsumer = bc;
	}

	/**
	 * Gets the nested ports consumer.
	 *
	 * @return nested bus object consumer
	 */
	public SWAEventBusObjConsumer getEventBusObjConsumer()
	{
		return m_busObjConsumer;
	}
}
