/*
 * Handles the Create scenario by copying the triggering business object into two GenEmployee
 * working objects, sending DestinationBusObj as a Create request through the Destination port,
 * then sending SourceBusObj as a Create request through the Source port, and finally returning the
 * triggering object. executeScenario looks the scenario name up in a static table and routes
 * Create to scenario_Create; any other name goes to the superclass. scenario_Create loops, taking
 * one continuation context at a time and switching on its nextNode. Node 4576 starts the path,
 * 1184 and 21312 each send a request and finish it on a later pass, 17296 ends the path, and 0
 * rethrows a stored failure. The working objects are fields registered in the constructor, so
 * every node of a run shares them.
 */
package TorteNix;

import Collaboration.BaseCollaboration;
import Collaboration.BusObj;
import Collaboration.CollaborationException;
import Collaboration.ContinuationContext;

import java.util.Hashtable;

public class PingPong	extends	BaseCollaboration
{
	public	static final String	copyrights1	= "Licensed Material - Property of IBM "	+
																					"IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. "
																					+ "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. "	+
																					"US Government Users Restricted Rights - Use, duplication or" +
																					"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	public	static final String	copyrights	= "Licensed Material - Property of IBM "	+
																			"IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. "
																			+ "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. "
																			+ "US Government Users Restricted Rights - Use, duplication or"	+
																			"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Maps each scenario name handled here to a case number for executeScenario. It only ever
	 * holds Create mapped to 0, so the default case there is not reached through this table.
	 */
	private	static Hashtable			_dispatchTable = new Hashtable();
	static
	{ _dispatchTable.put( "Create" , new Integer(0) ); }

	/**
	 * Sequence number for each new continuation context. In this class it is only incremented,
	 * once per scenario_Create call.
	 */
	protected int _executionPathSeqNum = 0;

	protected BusObj	SourceBusObj;		protected BusObj	DestinationBusObj;

	/**
	 * Creates both working objects and registers each by name with _addVariable. A
	 * CollaborationException from any of these steps is rethrown unchanged.
	 */
	public PingPong() throws CollaborationException
	{
		try
		{
			_dummyException();
			SourceBusObj	= new BusObj( "GenEmployee" );
			_addVariable( "SourceBusObj" , SourceBusObj );
			DestinationBusObj	= new BusObj( "GenEmployee" );
			_addVariable( "DestinationBusObj" , DestinationBusObj );
		}
		catch	( CollaborationException exception )	{ throw	exception; }
	}

	void _dummyException()
		throws CollaborationException
	{
	}

	public BusObj	executeScenario( String	scenarioName , BusObj triggeringBusObj )
		throws CollaborationException
	{
		Integer	scenarioID = (Integer)(_dispatchTable.get( scenarioName ));
		if ( scenarioID	== null )	return super.executeScenario( scenarioName , triggeringBusObj );
		else switch	( scenarioID.intValue() )
				 {
					 case 0:		return scenario_Create( triggeringBusObj );
					 // Only reached for a table value other than 0. It prints a message and
					 // returns null instead of a business object.
					 default:		System.out.println( "ASSERT: Incorrect generated code." );		return null;
				 }
	}

	public BusObj	scenario_Create( BusObj	triggeringBusObj )
		throws CollaborationException
	{
		// Counts this run as one more live path. Node 17296 takes it off again, and the loop
		// returns once the count falls below 1.
		_executionPathCount++;
		_enqueueCC( new	ContinuationContext( _executionPathSeqNum++
																						 , 4576 , -1 , -1 ) );

		for ( ;; )
		{
			// Each pass takes the next queued context. If the exit status is set, the scenario
			// stops and returns the triggering object as it stands.
			_currCC =	_dequeueCC();
			if (_getExitStatus())	return triggeringBusObj;
			switch	( _currCC.nextNode )
			{
				case 1184:
					try	{
									// On the first arrival internalState is 0. The node fills
									// SourceBusObj from the triggering object and
									// DestinationBusObj from SourceBusObj, marks the state as 1
									// before the send, and continues the loop. When this context
									// is dequeued again with state 1, the else branch marks the
									// request done and no second send is made.
									if ( _currCC.internalState == 0 )
									{
										SourceBusObj.set( triggeringBusObj );
										DestinationBusObj.set( SourceBusObj );
										trace( 5 , "tracing create" );
										_currCC.internalState	= 1; 
										send(	"Destination" , DestinationBusObj , "Create" , _currCC );
										continue;
									}
									else
									{
										_codeReqDone(_currCC);
										_bc[0] =	true;
									}
								}
					catch	( Exception	e	)	{ _codeException( e , _exp , _expHdl , 0 , _currCC , -1	); continue; }
									// Reached only when the node finished without an exception.
									// The single branch condition is true and points the context
									// on to node 21312.
									_bcNext[0] =	21312;
									_codeBranch( _bc , _bcNext , 1	, _currCC	);
									continue;

				// Node 0 turns the exception type and message stored in the context into a
				// CollaborationException, which ends the scenario.
				case 0:	throw	new CollaborationException(	_currCC.exceptionType , _currCC.exceptionMsg );

				case 4576:	_codeNext( 1184	, _currCC	); continue;

				case 21312:
					try	{
									// Uses the same two-pass pattern as node 1184, but sends
									// SourceBusObj through the Source port. On its reply pass it
									// branches to 17296.
									if ( _currCC.internalState == 0 )
									{
										_currCC.internalState	= 1; 
										send(	"Source" , SourceBusObj , "Create" , _currCC );
										continue;
									}
									else
									{
										_codeReqDone(_currCC);
										_bc[0] =	true;
									}
								}
					catch	( Exception	e	)	{ _codeException( e , _exp , _expHdl , 0 , _currCC , -1	); continue; }
									_bcNext[0] =	17296;
									_codeBranch( _bc , _bcNext , 1	, _currCC	);
									continue;

				// End node. If the count is 1 on arrival, it drops to 0 and the triggering object
				// is returned; with more live paths, the loop goes on to the next context.
				case 17296:	if ( --_executionPathCount < 1 ) return triggeringBusObj;
										continue;
			}
		}
	}
}
