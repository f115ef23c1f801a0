/*
 * Handles the Create scenario by sending DestPort2BusObj as a Retrieve request through the
 * DestPort2 port, writing DestPort2BusObj back into the triggering business object, and returning
 * it. Both working objects are ParentTestAccessBusObj instances, set from the triggering object
 * before the send. executeScenario maps Create to scenario_Create and hands other names to the
 * superclass. The scenario loop dequeues continuation contexts by nextNode: 7616 starts the path,
 * 6208 sends and later completes the request, 9072 copies back, 21008 ends the path, and 0
 * rethrows a stored failure.
 */
package TorteNix;

import Collaboration.BaseCollaboration;
import Collaboration.BusObj;
import Collaboration.CollaborationException;
import Collaboration.ContinuationContext;

import java.util.Hashtable;

public class SampleAccessCollaborationTemplate	extends	BaseCollaboration
{
	public	static final String	copyrights1	= "Licensed Material - Property of IBM "	+
																					"IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. "
																					+ "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. "	+
																					"US Government Users Restricted Rights - Use, duplication or"	
																					+ "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	public	static final String	copyrights	= "Licensed Material - Property of IBM "	+
																			"IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. "
																			+ "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. "
																			+ "US Government Users Restricted Rights - Use, duplication"	+
																			" ordisclosure restricted by GSA ADP Schedule Contract with"	+
																			" IBM Corp.";

	/**
	 * Holds only Create mapped to 0, so the default case of executeScenario is not reached through
	 * it.
	 */
	private	static Hashtable			_dispatchTable = new Hashtable();
	static
	{ _dispatchTable.put( "Create" , new Integer(0) ); }

	protected int _executionPathSeqNum = 0;

	protected BusObj	DestPort2BusObj;		protected BusObj	Port1BusObj;

	/**
	 * Creates both working objects and registers each by name. A CollaborationException is
	 * rethrown unchanged.
	 */
	public SampleAccessCollaborationTemplate() throws CollaborationException
	{
		try
		{
			_dummyException();
			DestPort2BusObj	= new BusObj( "ParentTestAccessBusObj" );
			_addVariable( "DestPort2BusObj" , DestPort2BusObj );
			Port1BusObj	= new BusObj( "ParentTestAccessBusObj" );
			_addVariable( "Port1BusObj" , Port1BusObj );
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
		// One more live path. Node 21008 takes it off and returns once the count falls below 1.
		_executionPathCount++;
		_enqueueCC( new	ContinuationContext( _executionPathSeqNum++
																						 , 7616 , -1 , -1 ) );

		for ( ;; )
		{
			_currCC =	_dequeueCC();
			if (_getExitStatus())	return triggeringBusObj;
			switch	( _currCC.nextNode )
			{
				case 6208:
					try	{
									// On the first pass, both objects are loaded from the
									// triggering object, the state is set to 1 before the Retrieve
									// send, and the loop continues. When the context is dequeued
									// again, the else branch marks the request done before the
									// branch to 9072.
									if ( _currCC.internalState == 0 )
									{
										Port1BusObj.set( triggeringBusObj );
										DestPort2BusObj.set( triggeringBusObj );
										_currCC.internalState	= 1; 
										send(	"DestPort2" , DestPort2BusObj , "Retrieve" , _currCC );
										continue;
									}
									else
									{
										_codeReqDone(_currCC);
										_bc[0] =	true;
									}
								}
					catch	( Exception	e	)	{ _codeException( e , _exp , _expHdl , 0 , _currCC , -1	); continue; }
									_bcNext[0] =	9072;
									_codeBranch( _bc , _bcNext , 1	, _currCC	);
									continue;

				// Node 0 rethrows the failure stored in the context as a CollaborationException.
				case 0:	throw	new CollaborationException(	_currCC.exceptionType , _currCC.exceptionMsg );

				case 7616:	_codeNext( 6208	, _currCC	); continue;

				case 9072:
					try	{
									if ( _currCC.internalState == 0 )
									{
										// Copies DestPort2BusObj, as it stands when this node
										// runs, into the triggering object that the scenario
										// returns. No request is sent, so the node completes in
										// the same pass and branches to 21008.
										triggeringBusObj.set( DestPort2BusObj );
									}

									_codeReqDone(_currCC);
									_bc[0] =	true;
								}
					catch	( Exception	e	)	{ _codeException( e , _exp , _expHdl , 0 , _currCC , -1	); continue; }
									_bcNext[0] =	21008;
									_codeBranch( _bc , _bcNext , 1	, _currCC	);
									continue;

				// End node. A count of 1 on arrival drops to 0 and returns the updated triggering
				// object.
				case 21008:	if ( --_executionPathCount < 1 ) return triggeringBusObj;
										continue;
			}
		}
	}
}
