package Collaboration;

import PrideTia.IScenarioStatePOA;

/**
 * The Idl facade for the ScenarioState object.
 *
 * @see ScenarioState
 */
public class IdlScenarioState extends IScenarioStatePOA
{
	private static final String copyright =
	    "(C) Copyright Example Vendor 1997, 2003.";
	    
	/**
	 * The wrapped object.
	 */
	private ScenarioState state;
	/**
	 * A constant used to indicate no name
	 */
	private static final String NONAME = "";


	/**
	 * Constructs a new facade object.
	 * @param state a scenario state object
	 */
	public IdlScenarioState(ScenarioState state)
	{
		// Only the reference is stored, so each getter reflects the scenario state as it is when
		// called.
		this.state = state;
	}

	/**
	 * Get the state enumeration value of the scenario.
	 * @return State enumeration value of the scenario.
	 */
	public int IscenarioStateValue()
	{
		int execState = -1;
		switch (state.executionState)
		{
			case 0 :
			{
				execState = 0;
				break;
			}

			case 1 :
			{
				execState = 1;
				break;
			}

			default :
			{
				break;
			}
		}

		return state.executionState;
	}
	/**
	 * Gets the name of the state's scenario.
	 * @return State's scenario name.
	 */
	public String IscenarioName()
	{
		return state.name;
	}
	/**
	 * Gets the scenario startTime.
	 * @return Scenario startTime.
	 */
	public String IstartTime()
	{
		return state.startTime.toString();
	}
	/**
	 * Gets the run time in seconds of the scenario.
	 * @return Run time of the scenario.
	 */
	public int IelapsedTimeSeconds()
	{
		return ((int) (state.elapsedTime / 1000));
	}
	/**
	 * Gets the millisecond remainder of the run time of the scenario.
	 * @return Millisecond remainder of the run time of the scenario.
	 */
	public int IelapsedTimeMSeconds()
	{
		return ((int) (state.elapsedTime % 1000));
	}
	/**
	 * Gets the event name of the scenario.
	 * @return Event name of the scenario.
	 */
	public String IeventName()
	{
		// Only event is checked for null; its content is assumed to be present. When there is no
		// event, NONAME is returned instead of throwing.
		return (state.event != null)
			? state.event.getContent().getName()
			: NONAME;
	}
	/**
	 * Gets the event verb of the scenario.
	 * @return Event verb of the scenario.
	 */
	public String IeventVerb()
	{
		return (state.event != null)
			? state.event.getContent().getVerb()
			: NONAME;
	}
	/**
	 * Gets the event source name of the scenario.
	 * @return EventSource name of the scenario.
	 */
	public String IeventSource()
	{
		// The source of event is assumed present once event itself is non-null.
		return (state.event != null)
			? state.event.getSource().getName()
			: NONAME;
	}
	/**
	 * Gets the event name of the last sent business object of the scenario.
	 * @return Event name of the last sent business object of the scenario.
	 */
	public String IlastSentName()
	{
		// lastSent follows the same null rule as event.
		return (state.lastSent != null)
			? state.lastSent.getContent().getName()
			: NONAME;
	}
	/**
	 * Gets the event verb of the last sent business object of the scenario.
	 * @return Event verb of the last sent business object of the scenario.
	 */
	public String IlastSentVerb()
	{
		return (state.lastSent != null)
			? state.lastSent.getContent().getVerb()
			: NONAME;
	}
	/**
	 * Gets the event source name of the last sent business object of the scenario.
	 * @return Event source name of the last sent business object of the scenario.
	 */
	public String IlastSentDestination()
	{
		// Whatever the method name says, this reads the source name of lastSent.
		return (state.lastSent != null)
			? state.lastSent.getSource().getName()
			: NONAME;
	}
	/**
	 * Gets the event name of the last received business object of the scenario.
	 * @return Event name of the last received business object of the scenario.
	 */
	public String IlastReceivedName()
	{
		// lastReceived follows the same null rule as event.
		return (state.lastReceived != null)
			? state.lastReceived.getContent().getName()
			: NONAME;
	}

	/**
	 * Gets the event verb of the last received business object of the scenario.
	 * @return Event verb of the last received business object of the scenario.
	 */
	public String IlastReceivedVerb()
	{
		return (state.lastReceived != null)
			? state.lastReceived.getContent().getVerb()
			: NONAME;
	}
	/**
	 * Gets the event source name of the last received business object of the scenario.
	 * @return Event source name of the last received business object of the scenario.
	 */
	public String IlastReceivedSource()
	{
		return (state.lastReceived != null)
			? state.lastReceived.getSource().getName()
			: NONAME;
	}
}
