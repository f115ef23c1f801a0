/*
 * Handles business objects for the test connector by dispatching on each object's verb. doVerbFor
 * rejects a null object or a null verb, routes Retrieve, Update, Create and Delete to private
 * handlers, and logs any other verb as an error. Update and Delete walk the object tree with
 * loopThroughBO, which overwrites ignored simple attributes with their app text. Retrieve instead
 * fills multiple-cardinality object attributes with newly created objects. Create ignores its
 * input and returns the next code from a fixed sequence, driven by a static counter that every
 * instance shares.
 */
package Jaltato.JcdkAPITest;

import JalvoDor.BOHandlerBase;
import JalvoDor.JavaConnectorUtil;

import PrineVel.BusinessObjectInterface;
import PrineVel.CxObjectAttr;
import PrineVel.CxObjectContainerInterface;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;
import PrineVel.ReturnStatusDescriptor;

import java.util.Vector;

public class JcdkTestBOHandler extends BOHandlerBase
{
	public static final  String copyrights1       = "Licensed Material - Property of Example Vendor "
	                                                   + "Example Vendor(R) WebSphere(R) Business Integration Adapters, 5724-D17. "
	                                                   + "(C) Copyright Example Vendor 1997-2002 - All Rights Reserved. "
	                                                   + "US Government Users Restricted Rights - Use, duplication or"
	                                                   + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor";
	public static final  String copyrights       = "Licensed Material - Property of Example Vendor "
	                                                   + "Example Vendor(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. "
	                                                   + "(C) Copyright Example Vendor 1997-2002 - All Rights Reserved. "
	                                                   + "US Government Users Restricted Rights - Use, duplication or"
	                                                   + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor";
	
	/**
	 * Counts doCreate calls across all instances of the handler and selects the next code in that
	 * method's sequence; it is only ever incremented and never reset.
	 */
	private 			 static int      iDoVerbForCount = 0;


	public JcdkTestBOHandler()
	{
		super();
		// Every handler starts with the business object name Contact, which superSetName can
		// change later.
		this.setName("Contact");
	}

	public void superSetName( String name )
	{
		setName( name );
	}

	public String superGetName()
	{
		return getName();
	}

	/**
	 * Returns the status from the verb handler, or a negative code when the request can't be
	 * routed: -7 for a null object and -1 for a null or unrecognized verb. Only the null-object
	 * case writes a status into rtnObj; the other early exits just log a message.
	 */
	public  int doVerbFor( BusinessObjectInterface bo, ReturnStatusDescriptor rtnObj )
	{
		int status = -1;

		if ( bo == null )
		{
			rtnObj.setStatus( -7 );
			rtnObj.setErrorString( "Null value passed in BO" );
			return -7;
		}

		String verb = bo.getVerb();

		// A missing verb logs message 1000 with the object name as its single parameter, then
		// returns -1 without touching rtnObj.
		if ( verb == null )
		{
			Vector params = new Vector();
			params.addElement( bo.getName() );

			String msg    = JavaConnectorUtil.generateMsg(
			                        1000,
			                        JavaConnectorUtil.XRD_ERROR,
			                        JavaConnectorUtil.CONNECTOR_MESSAGE_FILE,
			                        1,
			                        params );
			JavaConnectorUtil.logMsg( msg );

			return -1;
		}

		if ( JavaConnectorUtil.isTraceEnabled( JavaConnectorUtil.LEVEL1 ) )
			JavaConnectorUtil.traceWrite( JavaConnectorUtil.LEVEL1, "Received businessObject " + bo.getName() + " with verb " + verb );

		if ( JavaConnectorUtil.isTraceEnabled( JavaConnectorUtil.LEVEL5 ) )
			JavaConnectorUtil.traceWrite( JavaConnectorUtil.LEVEL5, "Received businessObject " + bo.dump() );

		// Verbs are matched with case-sensitive equals against the constants, so a lower-case
		// retrieve falls through to the unknown-verb branch.
		if ( verb.equals( JcdkTestConnectorConstants.RETRIEVE ) )
		{
			status = doRetrieve( bo, rtnObj );
		}
		else if ( verb.equals( JcdkTestConnectorConstants.UPDATE ) )
		{
			status = doUpdate( bo, rtnObj );
		}
		else if ( verb.equals( JcdkTestConnectorConstants.CREATE ) )
		{
			status = doCreate( bo, rtnObj );
		}
		else if ( verb.equals( JcdkTestConnectorConstants.DELETE ) )
		{
			status = doDelete( bo, rtnObj );
		}
		else
		{
			// An unknown verb logs message 1001 with two parameters, the object name and then the
			// verb.
			Vector params = new Vector();
			params.addElement( bo.getName() );
			params.addElement( verb );

			String msg    = JavaConnectorUtil.generateMsg(
			                        1001,
			                        JavaConnectorUtil.XRD_ERROR,
			                        JavaConnectorUtil.CONNECTOR_MESSAGE_FILE,
			                        2,
			                        params );
			JavaConnectorUtil.logMsg( msg );

			return -1;
		}

		// Success tracing covers any status of 0 or above, so Create's 0, 1 and 2 are traced but
		// its negative codes are not.
		if ( status > -1 )
		{
			if ( JavaConnectorUtil.isTraceEnabled( JavaConnectorUtil.LEVEL1 ) )
				JavaConnectorUtil.traceWrite( JavaConnectorUtil.LEVEL1, "Successfully processed businessObject " + bo.getName() + " with verb " + verb );

			if ( JavaConnectorUtil.isTraceEnabled( JavaConnectorUtil.LEVEL5 ) )
				JavaConnectorUtil.traceWrite( JavaConnectorUtil.LEVEL5, "Successfully processed businessObject " + bo.dump() );
		}

		return status;
	}

	private int doCreate( BusinessObjectInterface bo, ReturnStatusDescriptor rtnObj )
	{
		int status = -1;
		
		// Incrementing before the switch makes the first call use case 1. For example, the third
		// create in the process returns -2, the eighth returns -7, and from the ninth call on the
		// default branch leaves -1.
		iDoVerbForCount++;
		
		// Each call returns the next status code of a fixed test sequence
		switch( iDoVerbForCount )
		{
		case 1:
			status = 0;
			break;
		
		case 2:
			status = -1;			
			break;
		
		case 3:
			status = -2;			
			break;
		
		case 4:
			status = 1;			
			break;
		
		case 5:
			status = 2;			
			break;
		
		case 6:
			status = -5;			
			break;
		
		case 7:
			status = -4;			
			break;
		
		case 8:
			status = -7;
			break;
		
		default:
			break;
		}

		return status;
	}

	/**
	 * Walks the object with loopThroughBO and returns 1 on success. An attribute exception stores
	 * its formatted message as rtnObj's error string and yields -1. In both cases rtnObj's status
	 * is left unset.
	 */
	private int doDelete( BusinessObjectInterface bo, ReturnStatusDescriptor rtnObj )
	{
		int status = -1;

		try
		{
			loopThroughBO( bo );

			status = 1;
		}
		catch ( CxObjectInvalidAttrException e )
		{
			rtnObj.setErrorString( e.getFormattedMessage() );
			status = -1;
		}
		catch ( CxObjectNoSuchAttributeException e )
		{
			rtnObj.setErrorString( e.getFormattedMessage() );
			status = -1;
		}

		// A failure logs message 1003 with three parameters: the handler name, the object name and
		// the error string just stored.
		if ( status == -1 )
		{
			Vector params = new Vector();
			params.addElement( "doDelete" );
			params.addElement( bo.getName() );
			params.addElement( rtnObj.getErrorString() );

			String msg    = JavaConnectorUtil.generateMsg(
			                        1003,
			                        JavaConnectorUtil.XRD_ERROR,
			                        JavaConnectorUtil.CONNECTOR_MESSAGE_FILE,
			                        3,
			                        params );
			JavaConnectorUtil.logMsg( msg );
		}

		return status;
	}

	/**
	 * Follows the same flow as doDelete and differs only in the handler name passed to message
	 * 1003.
	 */
	private int doUpdate( BusinessObjectInterface bo, ReturnStatusDescriptor rtnObj )
	{
		int status = -1;

		try
		{
			loopThroughBO( bo );

			status = 1;
		}
		catch ( CxObjectInvalidAttrException e )
		{
			rtnObj.setErrorString( e.getFormattedMessage() );
			status = -1;
		}
		catch ( CxObjectNoSuchAttributeException e )
		{
			rtnObj.setErrorString( e.getFormattedMessage() );
			status = -1;
		}

		if ( status == -1 )
		{
			Vector params = new Vector();
			params.addElement( "doUpdate" );
			params.addElement( bo.getName() );
			params.addElement( rtnObj.getErrorString() );

			String msg    = JavaConnectorUtil.generateMsg(
			                        1003,
			                        JavaConnectorUtil.XRD_ERROR,
			                        JavaConnectorUtil.CONNECTOR_MESSAGE_FILE,
			                        3,
			                        params );
			JavaConnectorUtil.logMsg( msg );
		}

		return status;
	}

	/**
	 * Returns 1 after filling the object's multiple-cardinality children. An unknown type name
	 * raises BusObjSpecNameNotFoundException, which is reported like the attribute exceptions, as
	 * -1 plus message 1003.
	 */
	private int doRetrieve( BusinessObjectInterface bo, ReturnStatusDescriptor rtnObj )
	{
		int status = -1;

		try
		{
			loopThroughBOAndSetBo( bo );

			status = 1;
		}
		catch ( CxObjectInvalidAttrException e )
		{
			rtnObj.setErrorString( e.getFormattedMessage() );
			status = -1;
		}
		catch ( CxObjectNoSuchAttributeException e )
		{
			rtnObj.setErrorString( e.getFormattedMessage() );
			status = -1;
		}
		catch ( BusObjSpecNameNotFoundException e )
		{
			rtnObj.setErrorString( e.getFormattedMessage() );
			status = -1;
		}

		if ( status == -1 )
		{
			Vector params = new Vector();
			params.addElement( "doRetrieve" );
			params.addElement( bo.getName() );
			params.addElement( rtnObj.getErrorString() );

			String msg    = JavaConnectorUtil.generateMsg(
			                        1003,
			                        JavaConnectorUtil.XRD_ERROR,
			                        JavaConnectorUtil.CONNECTOR_MESSAGE_FILE,
			                        3,
			                        params );
			JavaConnectorUtil.logMsg( msg );
		}

		return status;
	}

	private  void loopThroughBO( BusinessObjectInterface bo ) throws CxObjectInvalidAttrException,
	         CxObjectNoSuchAttributeException
	{
		// Subtracting one limits the loop to indices 0 through count minus two. With five
		// attributes, for example, indices 0 to 3 are processed and the last one is never visited.
		int  attrCount = bo.getAttrCount() - 1;
		int  i;
		int  j;

		for ( i = 0; i < attrCount; i++ )
		{
			CxObjectAttr attr = null;

			attr = bo.getAttrDesc( i );

			if ( attr.isObjectType() )
			{
				// Ignored or blank child objects are skipped entirely, so the simple attributes
				// nested inside them keep their values.
				if ( !bo.isIgnore( i ) && !bo.isBlank( i ) )
				{
					if ( attr.isMultipleCard() )
					{
						// A multiple-cardinality value is read as a container, and each contained
						// object is walked recursively in index order; a single child is cast and
						// walked directly.
						CxObjectContainerInterface contObj =
						        (CxObjectContainerInterface)bo.getAttrValue( i );
						int childCount = contObj.getObjectCount();

						for ( j = 0; j < childCount; j++ )
						{
							BusinessObjectInterface temp = contObj.getBusinessObject( j );
							loopThroughBO( temp );
						}
					}
					else
					{
						BusinessObjectInterface temp = (BusinessObjectInterface)bo.getAttrValue( i );
						loopThroughBO( temp );
					}
				}
			}
			else
			{
				if ( bo.isIgnore( i ) )
				{
					//  only primitive values are set to their appText when ignored.
					String appText = attr.getAppText();
					bo.setAttrValue( i, appText );
				}
			}
		}
	}

	private  void loopThroughBOAndSetBo( BusinessObjectInterface bo ) throws BusObjSpecNameNotFoundException,
	         CxObjectNoSuchAttributeException,
	         CxObjectInvalidAttrException
	{
		// The same minus-one bound as in loopThroughBO applies, so the last attribute is skipped
		// here too.
		int  attrCount = bo.getAttrCount() - 1;
		int i = 0;
		
		for ( i = 0; i < attrCount; i++ )
		{
			CxObjectAttr attr = bo.getAttrDesc( i );

			// Only attributes that are both object-typed and multiple-cardinality get a new object
			// of the attribute's type name. Single child objects and simple values are left as
			// received, and nothing recurses into the new object.
			if ( attr.isObjectType() && attr.isMultipleCard() )
			{
				String              boName     = attr.getTypeName();
				BusinessObjectInterface childObj   = JavaConnectorUtil.createBusinessObject( boName );
				bo.setAttrValue( i, childObj );
			}
		}
	}
}
