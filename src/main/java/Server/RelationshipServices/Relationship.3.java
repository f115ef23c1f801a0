package Server.RelationshipServices;

import Collaboration.BusObj;
import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.MetaDataNotFoundException;
import PrineVel.Exceptions.RelationshipRuntimeException;
import PrineVel.Exceptions.RelationshipRuntimeGeneralDBAccessException;
import PrineVel.Exceptions.RelationshipRuntimeMetaDataErrorException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.PersistentSession;

import Server.RepositoryServices.ReposRelnDefinition;
import Server.RepositoryServices.ReposRelnRole;
import java.util.Date;

/**
 * Relationship Server class that consolidates all the methods dealing with
 * Runtime Relationships into one place.
 */
public class Relationship
{
	/**
		* Retrieve the instances in a relationship at the specified roles with the same value.
		* @param relDefName Name of the relationship that started this search.
		* @param roleList list of roles in which this value point to. multi-roles allowed.
		* @param data the value it searching for in the array of participants with the relationship.
	 */
	public static int[] retrieveInstances(String relDefName, String[] roleList, long data)
		throws RelationshipRuntimeException
	{
		// The long is searched in decimal text form, so 10L becomes "10". The search then runs
		// exactly as the String overload with a role list would.
		return (retrieveInstances(relDefName, roleList, String.valueOf(data)));
	}

	/**
		* Retrieve the instances in a relationship at the specified roles with the same value.
		* @param relDefName Name of the relationship that started this search.
		* @param roleList list of roles in which this value point to. multi-roles allowed.
		* @param data the value it searching for in the array of participants with the relationship.
	 */
	public static int[] retrieveInstances(String relDefName, String[] roleList, int data)
		throws RelationshipRuntimeException
	{
		// The int is searched as its decimal text: 42 becomes "42" and -7 becomes "-7".
		return (retrieveInstances(relDefName, roleList, String.valueOf(data)));
	}

	/**
		* Retrieve the instances in a relationship at the specified roles with the same value.
		* @param relDefName Name of the relationship that started this search.
		* @param roleList list of roles in which this value point to. multi-roles allowed.
		* @param data the value it searching for in the array of participants with the relationship.
	 */
	public static int[] retrieveInstances(String relDefName, String[] roleList, double data)
		throws RelationshipRuntimeException
	{
		// String.valueOf on a double always includes a fraction part. So 5 is searched as "5.0"
		// and will not equal a value held as "5".
		return (retrieveInstances(relDefName, roleList, String.valueOf(data)));
	}

	/**
		* Retrieve the instances in a relationship at the specified roles with the same value.
		* @param relDefName Name of the relationship that started this search.
		* @param roleList list of roles in which this value point to. multi-roles allowed.
		* @param data the value it searching for in the array of participants with the relationship.
	 */
	public static int[] retrieveInstances(String relDefName, String[] roleList, float data)
		throws RelationshipRuntimeException
	{
		// A float is searched in its own text form: 1.5f becomes "1.5" and 3f becomes "3.0".
		return (retrieveInstances(relDefName, roleList, String.valueOf(data)));
	}

	/**
		* Retrieve the instances in a relationship at the specified roles with the same value.
		* @param relDefName Name of the relationship that started this search.
		* @param roleList list of roles in which this value point to. multi-roles allowed.
		* @param data the value it searching for in the array of participants with the relationship.
	 */
	public static int[] retrieveInstances(String relDefName, String[] roleList, boolean data)
		throws RelationshipRuntimeException
	{
		// A boolean is searched as the lower-case text "true" or "false".
		return (retrieveInstances(relDefName, roleList, String.valueOf(data)));
	}

	/**
		* Retrieve the instances in a relationship at the specified roles with the same value.
		* @param relDefName Name of the relationship that started this search.
		* @param roleList list of roles in which this value point to. multi-roles allowed.
		* @param businessObject the value it searching for in the array of participants with the relationship.
	 */
	public static int[] retrieveInstances(String relDefName, String[] roleList, BusObj businessObject)
		throws RelationshipRuntimeException
	{
		// The business object goes to retrieve unchanged. No string2BusObj conversion takes part
		// in the retrieveInstances family.
		return (retrieve(relDefName, roleList, businessObject));
	}

	/**
		* Retrieve the instances in a relationship with the same value.
		* @param relDefName Name of the relationship that started this search.
		* @param businessObject the value it searching for in the array of participants with the relationship.
	 */
	public static int[] retrieveInstances(String relDefName, BusObj businessObject)
		throws RelationshipRuntimeException
	{
		// With no role list given, the business object goes to retrieve with the relationship name
		// alone.
		return (retrieve(relDefName, businessObject));
	}

	/**
		* Retrieve the instances in a relationship with the same value.
		* @param relDefName Name of the relationship that started this search.
		* @param dataString the value it searching for in the array of participants with the relationship.
	 */
	public static int[] retrieveInstances(String relDefName, String dataString)
		throws RelationshipRuntimeException
	{
		// The string is passed to retrieve as given. It is not offered to string2BusObj first,
		// unlike the single-role participant lookups.
		return (retrieve(relDefName, dataString));
	}

	/**
		* Retrieve the instances in a relationship with the same value.
		* @param relDefName Name of the relationship that started this search.
		* @param data the value it searching for in the array of participants with the relationship.
	 */
	public static int[] retrieveInstances(String relDefName, long data)
		throws RelationshipRuntimeException
	{
		// The number is turned into text and routed through the String overload, so the search
		// ends in retrieve(relDefName, dataString).
		return (retrieveInstances(relDefName, String.valueOf(data)));
	}

	/**
		* Retrieve the instances in a relationship with the same value.
		* @param relDefName Name of the relationship that started this search.
		* @param data the value it searching for in the array of participants with the relationship.
	 */
	public static int[] retrieveInstances(String relDefName, int data)
		throws RelationshipRuntimeException
	{
		return (retrieveInstances(relDefName, String.valueOf(data)));
	}

	/**
		* Retrieve the instances in a relationship with the same value.
		* @param relDefName Name of the relationship that started this search.
		* @param data the value it searching for in the array of participants with the relationship.
	 */
	public static int[] retrieveInstances(String relDefName, double data)
		throws RelationshipRuntimeException
	{
		// As with the other primitives, the double becomes text first. 2 is searched as "2.0".
		return (retrieveInstances(relDefName, String.valueOf(data)));
	}

	/**
		* Retrieve the instances in a relationship with the same value.
		* @param relDefName Name of the relationship that started this search.
		* @param data the value it searching for in the array of participants with the relationship.
	 */
	public static int[] retrieveInstances(String relDefName, float data)
		throws RelationshipRuntimeException
	{
		return (retrieveInstances(relDefName, String.valueOf(data)));
	}

	/**
		* Retrieve the instances in a relationship with the same value.
		* @param relDefName Name of the relationship that started this search.
		* @param data the value it searching for in the array of participants with the relationship.
	 */
	public static int[] retrieveInstances(String relDefName, boolean data)
		throws RelationshipRuntimeException
	{
		return (retrieveInstances(relDefName, String.valueOf(data)));
	}

	/**
		* Retrieve the instances in a relationship at the specified role
		* @param relDefName Name of the relationship that started this search.
		* @param roleName Name of the role in which this value point to. multi-roles not allowed.
		* @param instanceId the value of the instance they had requested
		* @param dataObject the value it searching for in the array of participants with the relationship.
		* @return a list of objects
	 */
	public static Participant[] retrieveParticipants(String relDefName, String roleName, int instanceId, String dataObject)
		throws RelationshipRuntimeException
	{
		// A single-role string is first offered to string2BusObj for this role. A non-null result
		// sends the search down the BusObj path. Only a null result falls back to matching the raw
		// string.
		BusObj busObject = string2BusObj(relDefName, roleName, dataObject);
		if (busObject != null)
			return (retrieveParticipants(relDefName, roleName, instanceId, busObject));
		// The explicit (Object) cast picks the Object overload. Without it, this call would bind
		// back to this same String overload and recurse until the stack overflows.
		return (retrieveParticipants(relDefName, roleName, instanceId, (Object) dataObject));
	}

	/**
		* Retrieve the instances in a relationship at the specified role
		* @param relDefName Name of the relationship that started this search.
		* @param roleName Name of the role in which this value point to. multi-roles not allowed.
		* @param instanceId the value of the instance they had requested
		* @param data the value it searching for in the array of participants with the relationship.
		* @return a list of objects
	 */
	public static Participant[] retrieveParticipants(String relDefName, String roleName, int instanceId, long data)
		throws RelationshipRuntimeException
	{
		// Converted text reaches the single-role String overload. A number can therefore still be
		// turned into a business object by string2BusObj before the search.
		return (retrieveParticipants(relDefName, roleName, instanceId, String.valueOf(data)));
	}

	/**
		* Retrieve the instances in a relationship at the specified role
		* @param relDefName Name of the relationship that started this search.
		* @param roleName Name of the role in which this value point to. multi-roles not allowed.
		* @param instanceId the value of the instance they had requested
		* @param data the value it searching for in the array of participants with the relationship.
		* @return a list of objects
	 */
	public static Participant[] retrieveParticipants(String relDefName, String roleName, int instanceId, int data)
		throws RelationshipRuntimeException
	{
		return (retrieveParticipants(relDefName, roleName, instanceId, String.valueOf(data)));
	}

	/**
		* Retrieve the instances in a relationship at the specified role
		* @param relDefName Name of the relationship that started this search.
		* @param roleName Name of the role in which this value point to. multi-roles not allowed.
		* @param instanceId the value of the instance they had requested
		* @param data the value it searching for in the array of participants with the relationship.
		* @return a list of objects
	 */
	public static Participant[] retrieveParticipants(String relDefName, String roleName, int instanceId, double data)
		throws RelationshipRuntimeException
	{
		return (retrieveParticipants(relDefName, roleName, instanceId, String.valueOf(data)));
	}

	/**
		* Retrieve the instances in a relationship at the specified role
		* @param relDefName Name of the relationship that started this search.
		* @param roleName Name of the role in which this value point to. multi-roles not allowed.
		* @param instanceId the value of the instance they had requested
		* @param data the value it searching for in the array of participants with the relationship.
		* @return a list of objects
	 */
	public static Participant[] retrieveParticipants(String relDefName, String roleName, int instanceId, float data)
		throws RelationshipRuntimeException
	{
		// 1.5f reaches the String overload as "1.5" and goes through the same string2BusObj
		// attempt as any other string.
		return (retrieveParticipants(relDefName, roleName, instanceId, String.valueOf(data)));
	}

	/**
		* Retrieve the instances in a relationship at the specified role
		* @param relDefName Name of the relationship that started this search.
		* @param roleName Name of the role in which this value point to. multi-roles not allowed.
		* @param instanceId the value of the instance they had requested
		* @param data the value it searching for in the array of participants with the relationship.
		* @return a list of objects
	 */
	public static Participant[] retrieveParticipants(String relDefName, String roleName, int instanceId, boolean data)
		throws RelationshipRuntimeException
	{
		return (retrieveParticipants(relDefName, roleName, instanceId, String.valueOf(data)));
	}

	/**
		* Retrieve the instances in a relationship at the specified role
		* @param relDefName Name of the relationship that started this search.
		* @param roleName Name of the role in which this value point to. multi-roles not allowed.
		* @param instanceId the value of the instance they had requested
		* @param dataObject the value it searching for in the array of participants with the relationship.
		* @return a list of objects
	 */
	public static Participant[] retrieveParticipants(String relDefName, String roleName, int instanceId, BusObj dataObject)
		throws RelationshipRuntimeException
	{
		// Casting to Object is what keeps this call from resolving to itself. The business object
		// is then searched as a plain value at the one role.
		return (retrieveParticipants(relDefName, roleName, instanceId,(Object) dataObject));
	}

	/**
		* Retrieve the instances in a relationship at the specified 'roles'
		* @param relDefName Name of the relationship that started this search.
		* @param roleList list of roles in which this value point to. multi-roles allowed.
		* @param instanceId the value of the instance they had requested
		* @param dataObject the value it searching for in the array of participants with the relationship.
		* @return a list of objects
	 */
	public static Participant[] retrieveParticipants(String relDefName, String[] roleList, int instanceId, String dataObject)
		throws RelationshipRuntimeException
	{
		// Unlike the single-role String overload, this one never sends the string through
		// string2BusObj. The text is matched as given at every role in the list.
		return (retrieveParticipants(relDefName, roleList, instanceId, (Object) dataObject));
	}

	/**
		* Retrieve the instances in a relationship at the specified 'roles'
		* @param relDefName Name of the relationship that started this search.
		* @param roleList list of roles in which this value point to. multi-roles allowed.
		* @param instanceId the value of the instance they had requested
		* @param data the value it searching for in the array of participants with the relationship.
		* @return a list of objects
	 */
	public static Participant[] retrieveParticipants(String relDefName, String[] roleList, int instanceId, long data)
		throws RelationshipRuntimeException
	{
		// For a role list, the converted text is matched as raw text and never turned into a
		// business object.
		return (retrieveParticipants(relDefName, roleList, instanceId, String.valueOf(data)));
	}

	/**
		* Retrieve the instances in a relationship at the specified 'roles'
		* @param relDefName Name of the relationship that started this search.
		* @param roleList list of roles in which this value point to. multi-roles allowed.
		* @param instanceId the value of the instance they had requested
		* @param data the value it searching for in the array of participants with the relationship.
		* @return a list of objects
	 */
	public static Participant[] retrieveParticipants(String relDefName, String[] roleList, int instanceId, int data)
		throws RelationshipRuntimeException
	{
		return (retrieveParticipants(relDefName, roleList, instanceId, String.valueOf(data)));
	}

	/**
		* Retrieve the instances in a relationship at the specified 'roles'
		* @param relDefName Name of the relationship that started this search.
		* @param roleList list of roles in which this value point to. multi-roles allowed.
		* @param instanceId the value of the instance they had requested
		* @param data the value it searching for in the array of participants with the relationship.
		* @return a list of objects
	 */
	public static Participant[] retrieveParticipants(String relDefName, String[] roleList, int instanceId, double data)
		throws RelationshipRuntimeException
	{
		return (retrieveParticipants(relDefName, roleList, instanceId, String.valueOf(data)));
	}

	/**
		* Retrieve the instances in a relationship at the specified 'roles'
		* @param relDefName Name of the relationship that started this search.
		* @param roleList list of roles in which this value point to. multi-roles allowed.
		* @param instanceId the value of the instance they had requested
		* @param data the value it searching for in the array of participants with the relationship.
		* @return a list of objects
	 */
	public static Participant[] retrieveParticipants(String relDefName, String[] roleList, int instanceId, float data)
		throws RelationshipRuntimeException
	{
		return (retrieveParticipants(relDefName, roleList, instanceId, String.valueOf(data)));
	}

	/**
		* Retrieve the instances in a relationship at the specified 'roles'
		* @param relDefName Name of the relationship that started this search.
		* @param roleList list of roles in which this value point to. multi-roles allowed.
		* @param instanceId the value of the instance they had requested
		* @param data the value it searching for in the array of participants with the relationship.
		* @return a list of objects
	 */
	public static Participant[] retrieveParticipants(String relDefName, String[] roleList, int instanceId, boolean data)
		throws RelationshipRuntimeException
	{
		return (retrieveParticipants(relDefName, roleList, instanceId, String.valueOf(data)));
	}

	/**
		* Retrieve the instances in a relationship at the specified 'roles'
		* @param relDefName Name of the relationship that started this search.
		* @param roleList list of roles in which this value point to. multi-roles allowed.
		* @param instanceId the value of the instance they had requested
		* @param dataObject the value it searching for in the array of participants with the relationship.
		* @return a list of objects
	 */
	public static Participant[] retrieveParticipants(String relDefName, String[] roleList, int instanceId, BusObj dataObject)
		throws RelationshipRuntimeException
	{
		// The cast to Object selects the general multi-role lookup instead of this overload
		// calling itself.
		return (retrieveParticipants(relDefName, roleList, instanceId, (Object) dataObject));
	}

	/**
		* Retrieve the instances in a relationship at the specified role
		* @param relDefName Name of the relationship that started this search.
		* @param roleName Name of the role in which this value point to. multi-roles not allowed.
		* @param instanceId the value of the instance they had requested
		* @param dataObject the value it searching for in the array of participants with the relationship.
		* @return a list of objects
	 */
	public static Participant[] retrieveCurrentParticipants(String relDefName, String roleName, int instanceId, String dataObject)
		throws RelationshipRuntimeException
	{
		// Same rule as retrieveParticipants: a business object for this role is tried first, and
		// the raw string is used only when string2BusObj returns null.
		BusObj busObject = string2BusObj(relDefName, roleName, dataObject);
		if (busObject != null)
			return (retrieveCurrentParticipants(relDefName, roleName, instanceId, busObject));
		else
			return (retrieveCurrentParticipants(relDefName, roleName, instanceId, (Object) dataObject));
	}

	/**
		* Retrieve the instances in a relationship at the specified role
		* @param relDefName Name of the relationship that started this search.
		* @param roleName Name of the role in which this value point to. multi-roles not allowed.
		* @param instanceId the value of the instance they had requested
		* @param data the value it searching for in the array of participants with the relationship.
		* @return a list of objects
	 */
	public static Participant[] retrieveCurrentParticipants(String relDefName, String roleName, int instanceId, long data)
		throws RelationshipRuntimeException
	{
		// The long becomes decimal text and then takes the single-role String path, including the
		// string2BusObj attempt.
		return (retrieveCurrentParticipants(relDefName, roleName, instanceId, String.valueOf(data)));
	}

	/**
		* Retrieve the instances in a relationship at the specified role
		* @param relDefName Name of the relationship that started this search.
		* @param roleName Name of the role in which this value point to. multi-roles not allowed.
		* @param instanceId the value of the instance they had requested
		* @param data the value it searching for in the array of participants with the relationship.
		* @return a list of objects
	 */
	public static Participant[] retrieveCurrentParticipants(String relDefName, String roleName, int instanceId, int data)
		throws RelationshipRuntimeException
	{
		return (retrieveCurrentParticipants(relDefName, roleName, instanceId, String.valueOf(data)));
	}

	/**
		* Retrieve the instances in a relationship at the specified role
		* @param relDefName Name of the relationship that started this search.
		* @param roleName Name of the role in which this value point to. multi-roles not allowed.
		* @param instanceId the value of the instance they had requested
		* @param data the value it searching for in the array of participants with the relationship.
		* @return a list of objects
	 */
	public static Participant[] retrieveCurrentParticipants(String relDefName, String roleName, int instanceId, double data)
		throws RelationshipRuntimeException
	{
		return (retrieveCurrentParticipants(relDefName, roleName, instanceId, String.valueOf(data)));
	}

	/**
		* Retrieve the instances in a relationship at the specified role
		* @param relDefName Name of the relationship that started this search.
		* @param roleName Name of the role in which this value point to. multi-roles not allowed.
		* @param instanceId the value of the instance they had requested
		* @param data the value it searching for in the array of participants with the relationship.
		* @return a list of objects
	 */
	public static Participant[] retrieveCurrentParticipants(String relDefName, String roleName, int instanceId, float data)
		throws RelationshipRuntimeException
	{
		return (retrieveCurrentParticipants(relDefName, roleName, instanceId, String.valueOf(data)));
	}

	/**
		* Retrieve the instances in a relationship at the specified role
		* @param relDefName Name of the relationship that started this search.
		* @param roleName Name of the role in which this value point to. multi-roles not allowed.
		* @param instanceId the value of the instance they had requested
		* @param data the value it searching for in the array of participants with the relationship.
		* @return a list of objects
	 */
	public static Participant[] retrieveCurrentParticipants(String relDefName, String roleName, int instanceId, boolean data)
		throws RelationshipRuntimeException
	{
		return (retrieveCurrentParticipants(relDefName, roleName, instanceId, String.valueOf(data)));
	}

	/**
		* Retrieve the instances in a relationship at the specified role
		* @param relDefName Name of the relationship that started this search.
		* @param roleName Name of the role in which this value point to. multi-roles not allowed.
		* @param instanceId the value of the instance they had requested
		* @param dataObject the value it searching for in the array of participants with the relationship.
		* @return a list of objects
	 */
	public static Participant[] retrieveCurrentParticipants(String relDefName, String roleName, int instanceId, BusObj dataObject)
		throws RelationshipRuntimeException
	{
		// The cast to Object avoids recursion into this overload.
		return (retrieveCurrentParticipants(relDefName, roleName, instanceId,(Object) dataObject));
	}

	/**
		* Retrieve the instances in a relationship at the specified 'roles'
		* @param relDefName Name of the relationship that started this search.
		* @param roleList list of roles in which this value point to. multi-roles allowed.
		* @param instanceId the value of the instance they had requested
		* @param dataObject the value it searching for in the array of participants with the relationship.
		* @return a list of objects
	 */
	public static Participant[] retrieveCurrentParticipants(String relDefName, String[] roleList, int instanceId, String dataObject)
		throws RelationshipRuntimeException
	{
		// Same as retrieveParticipants with a role list: there is no string2BusObj step, and the
		// cast to Object avoids self-recursion.
		return (retrieveCurrentParticipants(relDefName, roleList, instanceId, (Object) dataObject));
	}

	/**
		* Retrieve the instances in a relationship at the specified 'roles'
		* @param relDefName Name of the relationship that started this search.
		* @param roleList list of roles in which this value point to. multi-roles allowed.
		* @param instanceId the value of the instance they had requested
		* @param data the value it searching for in the array of participants with the relationship.
		* @return a list of objects
	 */
	public static Participant[] retrieveCurrentParticipants(String relDefName, String[] roleList, int instanceId, long data)
		throws RelationshipRuntimeException
	{
		// For a role list the converted text is always matched as raw text.
		return (retrieveCurrentParticipants(relDefName, roleList, instanceId, String.valueOf(data)));
	}

	/**
		* Retrieve the instances in a relationship at the specified 'roles'
		* @param relDefName Name of the relationship that started this search.
		* @param roleList list of roles in which this value point to. multi-roles allowed.
		* @param instanceId the value of the instance they had requested
		* @param data the value it searching for in the array of participants with the relationship.
		* @return a list of objects
	 */
	public static Participant[] retrieveCurrentParticipants(String relDefName, String[] roleList, int instanceId, int data)
		throws RelationshipRuntimeException
	{
		return (retrieveCurrentParticipants(relDefName, roleList, instanceId, String.valueOf(data)));
	}

	/**
		* Retrieve the instances in a relationship at the specified 'roles'
		* @param relDefName Name of the relationship that started this search.
		* @param roleList list of roles in which this value point to. multi-roles allowed.
		* @param instanceId the value of the instance they had requested
		* @param data the value it searching for in the array of participants with the relationship.
		* @return a list of objects
	 */
	public static Participant[] retrieveCurrentParticipants(String relDefName, String[] roleList, int instanceId, double data)
		throws RelationshipRuntimeException
	{
		return (retrieveCurrentParticipants(relDefName, roleList, instanceId, String.valueOf(data)));
	}

	/**
		* Retrieve the instances in a relationship at the specified 'roles'
		* @param relDefName Name of the relationship that started this search.
		* @param roleList list of roles in which this value point to. multi-roles allowed.
		* @param instanceId the value of the instance they had requested
		* @param data the value it searching for in the array of participants with the relationship.
		* @return a list of objects
	 */
	public static Participant[] retrieveCurrentParticipants(String relDefName, String[] roleList, int instanceId, float data)
		throws RelationshipRuntimeException
	{
		return (retrieveCurrentParticipants(relDefName, roleList, instanceId, String.valueOf(data)));
	}

	/**
		* Retrieve the instances in a relationship at the specified 'roles'
		* @param relDefName Name of the relationship that started this search.
		* @param roleList list of roles in which this value point to. multi-roles allowed.
		* @param instanceId the value of the instance they had requested
		* @param data the value it searching for in the array of participants with the relationship.
		* @return a list of objects
	 */
	public static Participant[] retrieveCurrentParticipants(String relDefName, String[] roleList, int instanceId, boolean data)
		throws RelationshipRuntimeException
	{
		return (retrieveCurrentParticipants(relDefName, roleList, instanceId, String.valueOf(data)));
	}

	/**
		* Retrieve the instances in a relationship at the specified 'roles'
		* @param relDefName Name of the relationship that started this search.
		* @param roleList list of roles in which this value point to. multi-roles allowed.
		* @param instanceId the value of the instance they had requested
		* @param dataObject the value it searching for in the array of participants with the relationship.
		* @return a list of objects
	 */
	public static Participant[] retrieveCurrentParticipants(String relDefName, String[] roleList, int instanceId, BusObj dataObject)
		throws RelationshipRuntimeException
	{
		// The cast to Object selects the general multi-role lookup rather than this method.
		return (retrieveCurrentParticipants(relDefName, roleList, instanceId, (Object) dataObject));
	}

	/**
		* Reverse the participants that had been activities between certain time.
		* @param	relDefName The beginning name of the relationship that starts this search
		* @param	roleName The role name of the participant that may of started this search.
		* @param	startTime lower band of the time for observations.
		* @param	endTime higher band of the time for observations.
		*/
	public static void reverseParticipantsActivities(String relDefName, String roleName, Date startTime, Date endTime)
		throws RelationshipRuntimeException
	{
		// Only the one named role is considered. The single-role overload wraps it into a list, so
		// the shared-session handling below applies.
		Participant[] participantArray = retrieveParticipantsActivities(relDefName, roleName, startTime, endTime);
		// No activity in the window means nothing to undo, so the method returns without touching
		// any participant.
		if (participantArray.length == 0)
			return;

		// reverse the participants, newest first, according to the recorded action type
		for (int i = participantArray.length - 1; i >= 0; i--) {
			// Entries are undone from the last array element back to the first, so each entry is
			// undone before any entry that precedes it. An action type other than 0, 1 or 2
			// matches no case, and that entry is left as it is. If a delete throws partway,
			// entries at higher indexes have already been reversed, and nothing here puts them
			// back.
			switch (participantArray[i].actionType()) {
				// Action types 0 and 2 are both reversed the same way, by deleting the
				// participant.
				case 0:
					deleteParticipant(participantArray[i]);
					break;

				// Only action type 1 goes through reverseSoftDeleteParticipant instead of a
				// delete.
				case 1:
					reverseSoftDeleteParticipant(participantArray[i]);
					break;

				case 2:
					deleteParticipant(participantArray[i]);
					break;
			}
		}
	}

	/**
		* Retrieve the participants that had been activities between certain time.
		* @param	relDefName Name of the relationship that started this search.
		* @param	roleName The role name of the participant that may of started this search.
		* @param	startTime lower band of the time for observations.
		* @param	endTime higher band of the time for observations.
		* @return list participants that been activities between certain time.
		*/
	public static Participant[] retrieveParticipantsActivities(String relDefName, String roleName,
		Date startTime, Date endTime) throws RelationshipRuntimeException
	{
		// A one-element list lets the single-role form share the multi-role session handling and
		// exception wrapping.
		String[] roleList = new String[1];
		roleList[0] = roleName;
		return retrieveParticipantsActivities(relDefName, roleList, startTime, endTime);
	}

	/**
		* Retrieve the participants that had been activities between certain time.
		* @param	relDefName Name of the relationship that started this search.
		* @param	roleName The list of the role that may of started this search.
		* @param	startTime lower band of the time for observations.
		* @param	endTime higher band of the time for observations.
		* @return list participants that been activities between certain time.
		*/
	public static Participant[] retrieveParticipantsActivities(String relDefName, String roleName[],
		Date startTime, Date endTime) throws RelationshipRuntimeException
	{
		// locate the relationship descriptor:
		ReposRelnDefinition relationshipDescriptor;
		try {
			// A missing relationship definition is rethrown as a meta-data error. Callers then
			// only ever see RelationshipRuntimeException subtypes from this method.
			relationshipDescriptor = EngineGlobals.getEngine().getRelationship(relDefName);
		} catch (MetaDataNotFoundException mdnfe) {
			throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
		}

		PersistentSession ps;
		try {
			// One connection is taken here and shared by every role in the loop below, so it is
			// opened once per call rather than once per role.
			ps = relationshipDescriptor.getRelationshipConnection();
		} catch (RepositoryException re) {
			// No session exists yet on this path, so there is nothing to release before throwing.
			// The message carries the relationship entity name and the repository error text.
			throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26206, 6,
			relationshipDescriptor.getEntityName(), ReposRelnRole.RETRIEVE_ERROR_STRING, re.getMessage()));
		}

		// Collects the participants from all roles before one array is built at the end.
		CxVector unionParticipantVector = new CxVector();
		int numParticipants = roleName.length;
		for (int i = 0; i < numParticipants; i++) {

			Participant[] intermediateParticipantList;
			try {
				// The shared session is passed in, so the per-role lookup must not release it.
				// Releasing is done only by this method.
				intermediateParticipantList = retrieveParticipantsActivities(relDefName, roleName[i],
				startTime, endTime, ps);
			} catch (Throwable e) {
				ps.release();
				// A RelationshipRuntimeException is rethrown unchanged to keep its specific
				// subtype. Anything else is wrapped in a DB access exception that names the role
				// that failed.
				if (e instanceof RelationshipRuntimeException)
					throw (RelationshipRuntimeException) e;
				throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26250,6, relDefName, roleName[i], "Retrieving participant activities", e.toString()));
			}

			// combine the results:
			int numIntermediates = intermediateParticipantList.length;
			// Results are joined in role-list order. A participant found under two roles is added
			// twice, because nothing here removes duplicates.
			for (int j = 0; j < numIntermediates; j++)
				unionParticipantVector.addElement(intermediateParticipantList[j]);

		}

		// The session is released here only when every role succeeded. Each failure path has
		// already released it inside the catch.
		ps.release();
		// The array is sized to the collected count. An empty role list therefore yields a
		// zero-length array, never null.
		Participant[] unionParticipantList = new Participant[unionParticipantVector.size()];
		unionParticipantVector.copyInto(unionParticipantList);
		return (Participant[]) unionParticipantList;
	}

	/**
	 * Count the data that contain by the role when start the search without
	 * retrieving the list of objects.
	 *
	 * @param relDefName Name of the relationship that started this search.
	 * @param roleName role name that start the search thru the roles.
	 * @param dataObject object in the top role.
	 * @return integer of the total count of these objects.
	 */
	public static int countParticipantsByValue(String relDefName, String roleName, String dataObject)
		throws RelationshipRuntimeException
	{
		// Counting follows the same rule as retrieval. A converted business object is counted
		// through the BusObj overload; otherwise the raw string is counted.
		BusObj busObject = string2BusObj(relDefName, roleName, dataObject);
		if (busObject != null)
			return (countParticipantsByValue(relDefName, roleName, busObject));
		return (countParticipantsByValue(relDefName, roleName, (Object) dataObject));
	}

	/**
	 * Count the data that contain by the role when start the search without
	 * retrieving the list of objects.
	 *
	 * @param relDefName Name of the relationship that started this search.
	 * @param roleName role name that start the search thru the roles.
	 * @param data object in the top role.
	 * @return integer of the total count of these objects.
	 */
	public static int countParticipantsByValue(String relDefName, String roleName, long data)
		throws RelationshipRuntimeException
	{
		// The long becomes decimal text and goes through the String overload, including its
		// string2BusObj attempt.
		return (countParticipantsByValue(relDefName, roleName, String.valueOf(data)));
	}

	/**
	 * Count the data that contain by the role when start the search without
	 * retrieving the list of objects.
	 *
	 * @param relDefName Name of the relationship that started this search.
	 * @param roleName role name that start the search thru the roles.
	 * @param data object in the top role.
	 * @return integer of the total count of these objects.
	 */
	public static int countParticipantsByValue(String relDefName, String roleName, double data)
		throws RelationshipRuntimeException
	{
		// A double is counted by its text form, so 2 is counted as "2.0", not "2".
		return (countParticipantsByValue(relDefName, roleName, String.valueOf(data)));
	}

	/**
	 * Count the data that contain by the role when start the search without
	 * retrieving the list of objects.
	 *
	 * @param relDefName Name of the relationship that started this search.
	 * @param roleName role name that start the search thru the roles.
	 * @param data object in the top role.
	 * @return integer of the total count of these objects.
	 */
	public static int countParticipantsByValue(String relDefName, String roleName, float data)
		throws RelationshipRuntimeException
	{
		return (countParticipantsByValue(relDefName, roleName, String.valueOf(data)));
	}

	/**
	 * Count the data that contain by the role when start the search without
	 * retrieving the list of objects.
	 *
	 * @param relDefName Name of the relationship that started this search.
	 * @param roleName role name that start the search thru the roles.
	 * @param data object in the top role.
	 * @return integer of the total count of these objects.
	 */
	public static int countParticipantsByValue(String relDefName, String roleName, boolean data)
		throws RelationshipRuntimeException
	{
		return (countParticipantsByValue(relDefName, roleName, String.valueOf(data)));
	}

	/**
	 * Count the data that contain by the role when start the search without
	 * retrieving the list of objects.
	 *
	 * @param relDefName Name of the relationship that started this search.
	 * @param roleName role name that start the search thru the roles.
	 * @param data object in the top role.
	 * @return integer of the total count of these objects.
	 */
	public static int countParticipantsByValue(String relDefName, String roleName, int data)
		throws RelationshipRuntimeException
	{
		return (countParticipantsByValue(relDefName, roleName, String.valueOf(data)));
	}

	/**
	 * Count the data that contain by the role when start the search without
	 * retrieving the list of objects.
	 *
	 * @param relDefName Name of the relationship that started this search.
	 * @param roleName role name that start the search thru the roles.
	 * @param dataObject object in the top role.
	 * @return integer of the total count of these objects.
	 */
	public static int countParticipantsByValue(String relDefName, String roleName, BusObj dataObject)
		throws RelationshipRuntimeException
	{
		// Without the cast to Object, this call would resolve to itself.
		return (countParticipantsByValue(relDefName, roleName,(Object) dataObject));
	}

	/**
	 * Retrieve the instances of relationship by specified one data on one of the roles.
	 *
	 * @param relName the name of the relationship it is searching for.
	 * @param partName the name of the participants
	 * @param partValue the value it is searching for at the participant.
	 * @return array of the participants of specify relationship instances.
	 */
	public static Participant[] retrieveRelationshipInstanceByValue(String relName, String partName, String partValue)
		throws RelationshipRuntimeException
	{
		Participant[] participantArray = retrieveParticipantsByValue(relName, partName, partValue);
		// A null from the lookup is returned as null, not turned into an empty array, so callers
		// must check for both.
		if (participantArray == null || participantArray.length == 0)
			return participantArray;

		// The skip below only drops consecutive repeats of an instance id. It therefore relies on
		// this sort placing all participants of one instance next to each other.
		participantArray = sortParticipantsByInstanceIdDate(participantArray, 0, participantArray.length - 1);

		CxVector unionParticipantVector = new CxVector();
		// -1 marks that no instance has been seen yet. An instance whose id really is -1 would be
		// skipped the first time it appears.
		int curInstanceId = -1;
		for (int i = 0; i < participantArray.length; i++) {

			// Example: sorted ids 7, 7, 9 fetch instance 7 once and instance 9 once, so two
			// lookups are made instead of three.
			if (participantArray[i].getInstanceId() == curInstanceId)
				continue;

			curInstanceId = participantArray[i].getInstanceId();

			// Each matching instance is fetched whole. The result therefore holds the participants
			// at every role of that instance, not only the ones that carry partValue.
			Participant[] intermediateParticipantList = retrieveParticipants(relName, curInstanceId);

			// combine the results:
			int numIntermediates = intermediateParticipantList.length;
			// Participant lists are appended in the order the sorted array reaches each instance,
			// with no further ordering or de-duplication.
			for (int j = 0; j < numIntermediates; j++)
				unionParticipantVector.addElement(intermediateParticipantList[j]);
		}

		// When participants were found, a non-null array is always built here. It can still be
		// empty if every fetched instance returned no participants.
		Participant[] unionParticipantList = new Participant[unionParticipantVector.size()];
		unionParticipantVector.copyInto(unionParticipantList);
		return (Participant[]) unionParticipantList;
	}

	/**
		* Count how many instances of relationship that is by specified one data on one of the roles.
		*
		* @param relName the name of the relationship it is searching for.
		* @param partName the name of the participants
		* @param partValue the value it is searching for at the participant.
		* @return the number of matching participants.
		*/
	public static int countRelationshipInstanceByValue(String relName, String partName, String partValue)
		throws RelationshipRuntimeException
	{
		// This delegates straight to countParticipantsByValue with no grouping by instance id. It
		// does not collapse repeats the way retrieveRelationshipInstanceByValue does, so the two
		// are not guaranteed to agree.
		return (countParticipantsByValue(relName, partName, partValue));
	}

	/**
	 * Retrieve the instances in a relationship at the specified role with the same value.
	 *
	 * @param relDefName Name of the relationship that started this search.
	 * @param roleName Name of the role in which this value point to. multi-roles not allowed.
	 * @param dataObject the value it searching for in the array of participants with the relationship.
	 * @return array of the participants of specify relationship instances.
	 */
	public static Participant[] retrieveParticipantsByValue(String relDefName, String roleName, String dataObject)
		throws RelationshipRuntimeException
	{
		// A business object built from the string for this role takes priority. The raw string is
		// searched only when none is produced.
		BusObj busObject = string2BusObj(relDefName, roleName, dataObject);
		if (busObject != null)
			return (retrieveParticipantsByValue(relDefName, roleName, busObject));
		return (retrieveParticipantsByValue(relDefName, roleName, (Object) dataObject));
	}

	/**
	 * Retrieve the instances in a relationship at the specified role with the same value.
	 *
	 * @param relDefName Name of the relationship that started this search.
	 * @param roleName Name of the role in which this value point to. multi-roles not allowed.
	 * @param data the value it searching for in the array of participants with the relationship.
	 * @return array of the participants of specify relationship instances.
	 */
	public static Participant[] retrieveParticipantsByValue(String relDefName, String roleName, long data)
		throws RelationshipRuntimeException
	{
		// The long becomes decimal text and follows the single-role String path.
		return (retrieveParticipantsByValue(relDefName, roleName, String.valueOf(data)));
	}

	/**
	 * Retrieve the instances in a relationship at the specified role with the same value.
	 *
	 * @param relDefName Name of the relationship that started this search.
	 * @param roleName Name of the role in which this value point to. multi-roles not allowed.
	 * @param data the value it searching for in the array of participants with the relationship.
	 * @return array of the participants of specify relationship instances.
	 */
	public static Participant[] retrieveParticipantsByValue(String relDefName, String roleName, double data)
		throws RelationshipRuntimeException
	{
		return (retrieveParticipantsByValue(relDefName, roleName, String.valueOf(data)));
	}

	/**
	 * Retrieve the instances in a relationship at the specified role with the same value.
	 *
	 * @param relDefName Name of the relationship that started this search.
	 * @param roleName Name of the role in which this value point to. multi-roles not allowed.
	 * @param data the value it searching for in the array of participants with the relationship.
	 * @return array of the participants of specify relationship instances.
	 */
	public static Participant[] retrieveParticipantsByValue(String relDefName, String roleName, float data)
		throws RelationshipRuntimeException
	{
		return (retrieveParticipantsByValue(relDefName, roleName, String.valueOf(data)));
	}

	/**
	 * Retrieve the instances in a relationship at the specified role with the same value.
	 *
	 * @param relDefName Name of the relationship that started this search.
	 * @param roleName Name of the role in which this value point to. multi-roles not allowed.
	 * @param data the value it searching for in the array of participants with the relationship.
	 * @return array of the participants of specify relationship instances.
	 */
	public static Participant[] retrieveParticipantsByValue(String relDefName, String roleName, boolean data)
		throws RelationshipRuntimeException
	{
		return (retrieveParticipantsByValue(relDefName, roleName, String.valueOf(data)));
	}

	/**
	 * Retrieve the instances in a relationship at the specified role with the same value.
	 *
	 * @param relDefName Name of the relationship that started this search.
	 * @param roleName Name of the role in which this value point to. multi-roles not allowed.
	 * @param data the value it searching for in the array of participants with the relationship.
	 * @return array of the participants of specify relationship instances.
	 */
	public static Participant[] retrieveParticipantsByValue(String relDefName, String roleName, int data)
		throws RelationshipRuntimeException
	{
		return (retrieveParticipantsByValue(relDefName, roleName, String.valueOf(data)));
	}

	/**
	 * Retrieve the instances in a relationship at the specified role with the same value.
	 *
	 * @param relDefName Name of the relationship that started this search.
	 * @param roleName Name of the role in which this value point to. multi-roles not allowed.
	 * @param dataObject the value it searching for in the array of participants with the relationship.
	 * @return array of the participants of specify relationship instances.
	 */
	public static Participant[] retrieveParticipantsByValue(String relDefName, String roleName, BusObj dataObject)
		throws RelationshipRuntimeException
	{
		// The cast to Object is needed so this call does not bind back to this BusObj overload.
		return (retrieveParticipantsByValue(relDefName, roleName,(Object) dataObject));
	}

	/**
	 * Retrieve the instances in a relationship at the specified roles with the same value.
	 *
	 * @param relDefName Name of the relationship that started this search.
	 * @param roleList list of roles in which this value point to. multi-roles allowed.
	 * @param dataObject the value it searching for in the array of participants with the relationship.
	 * @return array of the participants of specify relationship instances.
	 */
	public static Participant[] retrieveParticipantsByValue(String relDefName, String[] roleList, String dataObject)
		throws RelationshipRuntimeException
	{
		// Multi-role lookups skip string2BusObj and match the string exactly as given.
		return (retrieveParticipantsByValue(relDefName, roleList, (Object) dataObject));
	}

	/**
	 * Retrieve the instances in a relationship at the specified roles with the same value.
	 *
	 * @param relDefName Name of the relationship that started this search.
	 * @param roleName list of roles in which this value point to. multi-roles allowed.
	 * @param data the value it searching for in the array of participants with the relationship.
	 * @return array of the participants of specify relationship instances.
	 */
	public static Participant[] retrieveParticipantsByValue(String relDefName, String[] roleName, long data)
		throws RelationshipRuntimeException
	{
		// The converted text reaches the multi-role String overload, so it is matched only as raw
		// text.
		return (retrieveParticipantsByValue(relDefName, roleName, String.valueOf(data)));
	}

	/**
	 * Retrieve the instances in a relationship at the specified roles with the same value.
	 *
	 * @param relDefName Name of the relationship that started this search.
	 * @param roleName list of roles in which this value point to. multi-roles allowed.
	 * @param data the value it searching for in the array of participants with the relationship.
	 * @return array of the participants of specify relationship instances.
	 */
	public static Participant[] retrieveParticipantsByValue(String relDefName, String[] roleName, double data)
		throws RelationshipRuntimeException
	{
		return (retrieveParticipantsByValue(relDefName, roleName, String.valueOf(data)));
	}

	/**
	 * Retrieve the instances in a relationship at the specified roles with the same value.
	 *
	 * @param relDefName Name of the relationship that started this search.
	 * @param roleName list of roles in which this value point to. multi-roles allowed.
	 * @param data the value it searching for in the array of participants with the relationship.
	 * @return array of the participants of specify relationship instances.
	 */
	public static Participant[] retrieveParticipantsByValue(String relDefName, String[] roleName, int data)
		throws RelationshipRuntimeException
	{
		return (retrieveParticipantsByValue(relDefName, roleName, String.valueOf(data)));
	}

	/**
	 * Retrieve the instances in a relationship at the specified roles with the same value.
	 *
	 * @param relDefName Name of the relationship that started this search.
	 * @param roleName list of roles in which this value point to. multi-roles allowed.
	 * @param data the value it searching for in the array of participants with the relationship.
	 * @return array of the participants of specify relationship instances.
	 */
	public static Participant[] retrieveParticipantsByValue(String relDefName, String[] roleName, float data)
		throws RelationshipRuntimeException
	{
		return (retrieveParticipantsByValue(relDefName, roleName, String.valueOf(data)));
	}

	/**
	 * Retrieve the instances in a relationship at the specified roles with the same value.
	 *
	 * @param relDefName Name of the relationship that started this search.
	 * @param roleName list of roles in which this value point to. multi-roles allowed.
	 * @param data the value it searching for in the array of participants with the relationship.
	 * @return array of the participants of specify relationship instances.
	 */
	public static Participant[] retrieveParticipantsByValue(String relDefName, String[] roleName, boolean data)
		throws RelationshipRuntimeException
	{
		return (retrieveParticipantsByValue(relDefName, roleName, String.valueOf(data)));
	}

	/**
	 * Retrieve the instances in a relationship at the specified roles with the same value.
	 *
	 * @param relDefName Name of the relationship that started this search.
	 * @param roleName list of roles in which this value point to. multi-roles allowed.
	 * @param dataObject the value it searching for in the array of participants with the relationship.
	 * @return array of the participants of specify relationship instances.
	 */
	public static Participant[] retrieveParticipantsByValue(String relDefName, String[] roleName, BusObj dataObject)
		throws RelationshipRuntimeException
	{
		// The cast to Object avoids the call resolving to this same method.
		return (retrieveParticipantsByValue(relDefName, roleName,(Object) dataObject));
	}

	/**
		* Retrieve the participants of a relationship instance with the given value
		* @param relDefName Name of the relationship that started this search.
		* @param instanceId the value of the instance they had requested
		* @param dataObject the value it searching for in the array of participants with the relationship.
		* @return a list of objects
	 */
	public static Participant[] retrieveParticipants(String relDefName, int instanceId, String dataObject)
		throws RelationshipRuntimeException
	{
		// No role is named, so there is no role to hand to string2BusObj. The string goes straight
		// to the Object overload.
		return (retrieveParticipants(relDefName, instanceId, (Object) dataObject));
	}

	/**
		* Retrieve the participants of a relationship instance with the given value
		* @param relDefName Name of the relationship that started this search.
		* @param instanceId the value of the instance they had requested
		* @param data the value it searching for in the array of participants with the relationship.
		* @return a list of objects
	 */
	public static Participant[] retrieveParticipants(String relDefName, int instanceId, long data)
		throws RelationshipRuntimeException
	{
		// The long becomes decimal text and follows the String overload, with no business-object
		// conversion.
		return (retrieveParticipants(relDefName, instanceId, String.valueOf(data)));
	}

	/**
		* Retrieve the participants of a relationship instance with the given value
		* @param relDefName Name of the relationship that started this search.
		* @param instanceId the value of the instance they had requested
		* @param data the value it searching for in the array of participants with the relationship.
		* @return a list of objects
	 */
	public static Participant[] retrieveParticipants(String relDefName, int instanceId, int data)
		throws RelationshipRuntimeException
	{
		return (retrieveParticipants(relDefName, instanceId, String.valueOf(data)));
	}

	/**
		* Retrieve the participants of a relationship instance with the given value
		* @param relDefName Name of the relationship that started this search.
		* @param instanceId the value of the instance they had requested
		* @param data the value it searching for in the array of participants with the relationship.
		* @return a list of objects
	 */
	public static Participant[] retrieveParticipants(String relDefName, int instanceId, double data)
		throws RelationshipRuntimeException
	{
		return (retrieveParticipants(relDefName, instanceId, String.valueOf(data)));
	}

	/**
		* Retrieve the participants of a relationship instance with the given value
		* @param relDefName Name of the relationship that started this search.
		* @param instanceId the value of the instance they had requested
		* @param data the value it searching for in the array of participants with the relationship.
		* @return a list of objects
	 */
	public static Participant[] retrieveParticipants(String relDefName, int instanceId, float data)
		throws RelationshipRuntimeException
	{
		return (retrieveParticipants(relDefName, instanceId, String.valueOf(data)));
	}

	/**
		* Retrieve the participants of a relationship instance with the given value
		* @param relDefName Name of the relationship that started this search.
		* @param instanceId the value of the instance they had requested
		* @param data the value it searching for in the array of participants with the relationship.
		* @return a list of objects
	 */
	public static Participant[] retrieveParticipants(String relDefName, int instanceId, boolean data)
		throws RelationshipRuntimeException
	{
		return (retrieveParticipants(relDefName, instanceId, String.valueOf(data)));
	}

	/**
		* Retrieve the participants of a relationship instance with the given value
		* @param relDefName Name of the relationship that started this search.
		* @param instanceId the value of the instance they had requested
		* @param dataObject the value it searching for in the array of participants with the relationship.
		* @return a list of objects
	 */
	public static Participant[] retrieveParticipants(String relDefName, int instanceId, BusObj dataObject)
		throws RelationshipRuntimeException
	{
		// Without the cast to Object, this call would select itself and recurse.
		return (retrieveParticipants(relDefName, instanceId, (Object) dataObject));
	}
}
