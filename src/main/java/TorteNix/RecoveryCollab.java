/*
 * Handles the Create scenario by copying the triggering business object into SourceBusObj and
 * DestinationBusObj, sending DestinationBusObj as a Create request through the Destination port,
 * and returning the triggering object when the path ends. executeScenario maps the name Create to
 * scenario_Create and passes any other name to the superclass. The scenario loop dequeues
 * continuation contexts and switches on nextNode. Node 3 starts the path, 1 sends and later
 * completes the request, 4 ends the path, and 0 rethrows a stored failure.
 */
package TorteNix;

import Collaboration.BaseCollaboration;
import Collaboration.BusObj;
import Collaboration.CollaborationException;
import Collaboration.ContinuationContext;

import java.util.Hashtable;

public class RecoveryCollab	extends	BaseCollaboration
{
	private	static Hashtable			_dispatchTable = new Hashtable();
	static
	{ _dispatchTable.put( "Create" , new Integer(0) ); }
	
	/**
	 * Sequence number for new continuation contexts, incremented once per scenario_Create call.
	 */
	protected int _executionPathSeqNum = 0;
	
	protected BusObj	SourceBusObj;		protected BusObj	DestinationBusObj;
	
	public RecoveryCollab() throws CollaborationException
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
					 default:		System.out.println( "ASSERT: Incorrect generated code." );		return null;
				 }
	}
	
	public BusObj	scenario_Create( BusObj	triggeringBusObj )
		throws CollaborationException
	{
		// Adds one live path. Node 4 decrements it and returns once the count falls below 1.
		_executionPathCount++;
		_enqueueCC( new	ContinuationContext( _executionPathSeqNum++
																						 , 3 , -1 , -1 ) );
		
		for ( ;; )
		{
			_currCC =	_dequeueCC();
			if (_getExitStatus())	return triggeringBusObj;
			switch	( _currCC.nextNode )
			{
				case 1:
					try	{
									// internalState 0 means the request has not been sent yet. The
									// state is set to 1 before send, so when this context is
									// dequeued again the else branch marks the request done
									// instead of sending a second time.
									if ( _currCC.internalState == 0 )
									{
										SourceBusObj.set( triggeringBusObj );
										DestinationBusObj.set( SourceBusObj );
										trace( 5 , "tracing test create" );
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
									// After a completed request, the single true branch condition
									// moves the context on to node 4.
									_bcNext[0] =	4;
									_codeBranch( _bc , _bcNext , 1	, _currCC	);
									continue;
				
				// Node 0 rethrows the exception type and message stored in the context as a
				// CollaborationException.
				case 0:	throw	new CollaborationException(	_currCC.exceptionType , _currCC.exceptionMsg );
				
				case 3:	_codeNext( 1	, _currCC	); continue;
				
				case 4:	if ( --_executionPathCount < 1 ) return triggeringBusObj;
									continue;
			}
		}
	}
}
