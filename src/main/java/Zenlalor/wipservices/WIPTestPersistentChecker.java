package Zenlalor.wipservices;

import PrineVel.BusinessObject;
import PrineVel.CxVector;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.PersistentServices.PersistentBusObjState;
import PrineVel.PersistentServices.PersistentBusinessObject;

import java.util.Enumeration;
import java.util.Vector;

/**
 * This class checks how many persistent element are in the
 * repository. This verifies the operation of persistent layer.
*/
public class WIPTestPersistentChecker
{
public static final String copyrights1	= "Licensed Material - Property of ExampleCo ExampleCo(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright ExampleCo Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with ExampleCo Corp.";
public static final String copyrights	= "Licensed Material - Property of ExampleCo ExampleCo(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright ExampleCo Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with ExampleCo Corp.";
/**
 * Default constructor for WIPTestPersistentChecker.
*/
WIPTestPersistentChecker()
{
}
/**
 * Find the number of states that matches the given search criteria.
 * @param ownerName the owner name of the state Object.
 * @param connectorName the connector that the state object corresponds to.
 * @param index the queue index that the state object corresponds to.
 * @param status the status of the events that this state object corresponds to.
 * @param message the message that this state object corresponds to.
 * @param matchExact boolean that specifies if all the arguments to this method matches exact.
 * @return	stateCount the number of persistent state elements in the repository
 * 			that matches the given criteria.
 * @exception	InterchangeExceptions, if failed to retrieve state elements from repository.
*/
public int findMatchingState(	String ownerName,
							String connectorName,
							int index,
							int status,
							String message,
							boolean matchExact)
									throws InterchangeExceptions
{
	// Only exact mode with a message loads states of the given status. Otherwise all states are
	// loaded, and the filter below never looks at status.
	PersistentBusObjState helper = new PersistentBusObjState();
	CxVector states = new CxVector();
	int stateCount = 0;
		// construct the state object.
	if((message != null)&&(matchExact))
		helper.loadWithMessage(status, states, " ");
	else
		helper.load(states);

	for(Enumeration enumeration = states.elements();enumeration.hasMoreElements();)
	{
		PersistentBusObjState state = (PersistentBusObjState)enumeration.nextElement();

		// Exact mode needs a non-null ownerName and connectorName, since equals on null throws
		// NullPointerException. index must match even when it is 0, and a null message matches
		// only states whose message is null.
		if(matchExact)
		{
			String storedStr = state.getMessage();
			if(ownerName.equals(state.getStateOwnerName()))
				if(connectorName.equals(state.getConnectorName()))
					if(index == state.getQueueIndex())
						if(((message == null)&&(message == state.getMessage()))||
									((message != null)&&(message.equals(storedStr))))
							stateCount++;
		}
		else
		{
			// Loose mode treats a null owner, null connector, index 0 and null message as
			// wildcards. For example, (null, "C", 0, any, null) counts every state of connector
			// "C".
			if(((ownerName == null)||(ownerName.equals(state.getStateOwnerName()))) &&
				((connectorName == null)||(connectorName.equals(state.getConnectorName()))) &&
				((index == 0)||(index == state.getQueueIndex())) &&
				((message == null)||(message.equals(state.getMessage()))))
					stateCount++;
		}
	}
	return(stateCount);
}
/**
 * Find whether the number of states that matches the given search criteria equals
 * the given number.
 * @param ownerName the owner name of the state Object.
 * @param connectorName the connector that the state object corresponds to.
 * @param index the queue index that the state object corresponds to.
 * @param status the status of the events that this state object corresponds to.
 * @param message the message that this state object corresponds to.
 * @param count the number of state objects that needs to match the given criteria to make this true.
 * @param matchExact boolean that specifies if all the arguments to this method matches exact.
 * @return	boolean true -- there are given number of objects that matches the criteria,
 * 			boolean false -- the number of objects does not match.
 * @exception	InterchangeExceptions, if failed to retrieve state elements from repository.
*/
public boolean checkState(	String ownerName,
							String connectorName,
							int index,
							int status,
							String message,
							int count,
							boolean matchExact)
								throws InterchangeExceptions
{
	int totalCount = 0;
		// status 0 counts the states of every status together, since loose mode ignores status
	if((matchExact == false)&&(status == 0))
	{
		totalCount = findMatchingState(	ownerName, connectorName, index,
										status,
										message, matchExact);
		if(totalCount == count)
			return(true);
		else
			return(false);
	}
	else
		if(count == findMatchingState(ownerName,
									connectorName,
									index,
									status,
									message,
									matchExact))
			return(true);
	return(false);
}
/**
 * Find the number of persistent business objects to which
 * the given search criteria matches.
 * @param connectorName the connector that the object corresponds to.
 * @param index the queue index that the object corresponds to.
 * @param source the businessObject that needs to be compared with,
 * 			if null no compare is done.
 * @return	objectCount the number of persistent BO elements in the
 * 			repository that matches the given criteria.
 * @exception	InterchangeExceptions, if failed to retrieve objects
 * 				from repository.
*/
public int findMatchingObject(String connectorName,
							int index,
							BusinessObject source)
								throws InterchangeExceptions
{
	PersistentBusinessObject helper = new PersistentBusinessObject("CxWIPObjects");
	Vector objects = new Vector();
	int objectCount = 0;
	String collaborationName = " ";
	// All objects of type 5 are loaded with collaboration name " ", the same table and type used
	// by WIPTestConnector.getBusObj, and then filtered here.
	helper.load(objects, collaborationName, PersistentBusinessObject.BUSOBJ_TYPE_WIP_OBJECT);
	for(Enumeration enumeration = objects.elements();
								enumeration.hasMoreElements();)
	{
		PersistentBusinessObject object = (PersistentBusinessObject)enumeration.nextElement();
		// connectorName must be non-null. index is always compared, so 0 is not a wildcard here,
		// unlike loose findMatchingState.
		if(connectorName.equals(object.getConnectorName()))
			if(index == object.getQueueIndex())
			{
				if(source != null)
				{
					BusinessObject target = object.getBusinessObject();
					target.toStringMessage();
					// Counting relies on BusinessObject.equals between the given object and the
					// one loaded from the repository.
					if(source.equals(target))
						objectCount++;
				}
				else
					objectCount++;
			}
	}
	return(objectCount);
}
/**
 * Find whether the number of busObjects that matches the given search criteria equals
 * the given number.
 * @param connectorName the connector that the object corresponds to.
 * @param index the queue index that the object corresponds to.
 * @param source the businessObject that needs to be compared with,
 * 			if null no compare is done.
 * @param count the number of objects that needs to match the given criteria to make this true.
 * @return	boolean true -- there are given number of objects that matches the criteria,
 * 				    boolean false -- the number of objects does not match.
 * @exception	InterchangeExceptions, if failed to retrieve state elements from repository.
*/
boolean checkObject(String connectorName,
				 int index,
				 BusinessObject source,
				 int count)
				 		throws InterchangeExceptions
{
	// This is true only for an exact count; more matches than expected also gives false.
	if(count == findMatchingObject(connectorName, index, source))
		return(true);
	return(false);
}
}
