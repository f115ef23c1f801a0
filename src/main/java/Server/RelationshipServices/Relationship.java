package Server.RelationshipServices;

import Collaboration.BusObj;
import PrineVel.CxContext;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.MetaDataNotFoundException;
import PrineVel.Exceptions.RelationshipRuntimeCachedDataException;
import PrineVel.Exceptions.RelationshipRuntimeDuplicateIdentityEntryException;
import PrineVel.Exceptions.RelationshipRuntimeException;
import PrineVel.Exceptions.RelationshipRuntimeGeneralDBAccessException;
import PrineVel.Exceptions.RelationshipRuntimeGeneralUserErrorException;
import PrineVel.Exceptions.RelationshipRuntimeMetaDataErrorException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.PersistentSession;

import Server.RepositoryServices.ReposRelnDefinition;
import Server.RepositoryServices.ReposRelnRole;

/**
 * Entry point of the relationship services: creates, activates, adds, deletes,
 * deactivates and updates relationship participants.
 */
public class Relationship {
   private static final String copyright = "(C) Copyright Example Software Group 1997, 2003.";

   public static final String RELATIONSHIP_DEFINITION_INFORMATION_STRING = "relationship definition information";
   public static final String ROLE_INFORMATION_STRING = "role information";
   public static final String ALL_INFORMATION_STRING = "all information (participant specification was empty/null)";

   /**
    * Used to indicate that the information returned is a result property of the retrieve current instance BOB.  
    */
   public static final String RESULT_PARAMETER_STRING = "result";

   /**
    * Used to indicate that the information returned is a error code property of the retrieve current instance BOB.  
    */
   public static final String ERROR_CODE_PARAMETER_STRING = "error code";

   /**
    * Used to indicate that the information returned is a error message property of the retrieve current instance BOB.  
    */
   public static final String ERROR_MSG_PARAMETER_STRING = "error message";

   /**
    * Used to indicate that the information returned is a instance id property of the retrieve current instance BOB.  
    */
   public static final String INSTANCE_ID_PARAMETER_STRING = "instance id";

   /**
    * Used to indicate id generator information in the reverse mapping of the correlation table
    */
   public static final String ID_GENERATOR_PARAMETER_STRING = "id generator";

   /**
    * Used to indicate the max length of the strings in the correlation table.
    */
   public static final int MAX_SUPPORTED_DATA_STRING_LENGTH = 255;
   
   /**
    * Constants used internally to construct the APPID provider 
    */
   public static final String APPID_INDICATOR = "_CWAPPIDHOLDER_";

   /**
    * This method is used to sort the incoming participants by instance id and date
    *
    * @param participantArray The participants to sort
    * @param startIndex The first index of the range to sort
    * @param endIndex The last index of the range to sort
    * @return Participant Array; The sorted array of participants
    */
   public static Participant[] sortParticipantsByInstanceIdDate(Participant[] participantArray,
                                                                int startIndex, int endIndex) {
      // Both bounds are inclusive. A range with fewer than two elements, where startIndex >=
      // endIndex, is left alone. For example, sorting a whole array of 5 uses 0 and 4. The array
      // is sorted in place and the same reference is returned.
      if (startIndex < endIndex) {
         int newEndIndex = partition(participantArray, startIndex, endIndex);
         // The two recursive calls cover startIndex..newEndIndex and newEndIndex+1..endIndex.
         // Together they cover the whole range once, so partition has to return an index within
         // startIndex..endIndex-1 or the recursion would not shrink.
         participantArray = sortParticipantsByInstanceIdDate(participantArray, startIndex, newEndIndex);
         participantArray = sortParticipantsByInstanceIdDate(participantArray, newEndIndex + 1, endIndex);
      }

      return participantArray;
   }

   /**
    * This method is used to sort the incoming participants by just instance id
    *
    * @param participantArray The participants to sort
    * @return Participant Array; The sorted array of participants
    */
   public static Participant[] sortParticipantsByInstanceId(Participant[] participantArray) {

      // Null and one-element arrays are returned as they are. An empty array is also returned
      // untouched, because the loops below do not run.
      if (participantArray == null || participantArray.length == 1) {
         return participantArray;
      }

      int size = participantArray.length;
      int i, j;
      Participant temp; // spot to store swapper location
      // This is an in-place exchange sort taking n*(n-1)/2 comparisons, for example 45 for 10
      // participants. Every element must be non-null.
      for (i = 0; i < size; i ++) {
         for (j = i+1; j < size; j ++) {
            // Only a strictly greater id causes a swap. Equal ids can still change their relative
            // order through other swaps: for ids 2a, 2b, 1 the result is 1, 2b, 2a. So the sort is
            // not stable.
            if (participantArray[i].getInstanceId() > participantArray[j].getInstanceId()) {
               temp = participantArray[i];
               participantArray[i] = participantArray[j];
               participantArray[j] = temp;
            }
         }
      }
      return participantArray;
   }

   /**
    * This method is used to find out if the relationship is an identity relationship
    *
    * @param relationshipDefinition The relationship  definition
    * @return boolean True if the relationship is an Identity relationship else false
    */
   public static boolean isIdentityRelationship(ReposRelnDefinition relationshipDefinition) {

      // A null definition is reported as not an identity relationship rather than raising an
      // error.
      if (relationshipDefinition == null) {
         return false;
      } else if (relationshipDefinition.
                           getRelationshipType().equalsIgnoreCase("Identity")) {
         return true;
      }
      return false;

   }

   /**
    * This method is used to find out if the relationship is an identity relationship
    *
    * @param relDefName The relationship  definition name
    * @return boolean True if the relationship is an Identity relationship else false
    */
   public static boolean isIdentityRelationship(String relDefName) throws RelationshipRuntimeException {
      // A null name gives false without any lookup.
      if (relDefName == null) {
         return false;
      }
      try {
         // Only a missing definition is converted, into a metadata error. Other exceptions from
         // the lookup are not caught here.
         ReposRelnDefinition relationshipDescriptor =
                     EngineGlobals.getEngine().getRelationship(relDefName);
         return isIdentityRelationship(relationshipDescriptor);
      } catch (MetaDataNotFoundException mdnfe) {
         throw new RelationshipRuntimeMetaDataErrorException(mdnfe.
                                                             getExceptionObject());
      }
   }

   /**
    * Method to create a new participant in an Identity or Static Relationship.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param data The data identifying this participant.
    * @return int The relationship instance id which corresponds to this participant.
    * @exception RelationshipRuntimeException
    **/
   public static int create(String relDefName, String roleName, String data)
                          throws RelationshipRuntimeException {

      // String data is first tried as a business object. When string2BusObj yields one, the BusObj
      // overload handles the call and the plain string is not used at all.
      BusObj busObject = string2BusObj(relDefName, roleName, data);
      if (busObject != null) {
         return(create(relDefName, roleName, busObject));
      }

      // -1 stands for "no instance id yet", which the create(Participant) check below requires.
      Participant participant = new Participant(relDefName, roleName, -1, data);
      return(create(participant));
   }

   /**
    * Method to create a new participant in an Identity or Static Relationship.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param data The data identifying this participant.
    * @return int The relationship instance id which corresponds to this participant.
    * @exception RelationshipRuntimeException
    **/
   public static int create(String relDefName, String roleName, long data)
                          throws RelationshipRuntimeException {
      // The numeric and boolean forms skip the business-object conversion and wrap the value
      // directly.
      Participant participant = new Participant(relDefName, roleName, -1, data);
      return(create(participant));
   }

   /**
    * Method to create a new participant in an Identity or Static Relationship.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param data The data identifying this participant.
    * @return int The relationship instance id which corresponds to this participant.
    * @exception RelationshipRuntimeException
    **/
   public static int create(String relDefName, String roleName, int data)
                          throws RelationshipRuntimeException {
      Participant participant = new Participant(relDefName, roleName, -1, data);
      return(create(participant));
   }

   /**
    * Method to create a new participant in an Identity or Static Relationship.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param data The data identifying this participant.
    * @return int The relationship instance id which corresponds to this participant.
    * @exception RelationshipRuntimeException
    **/
   public static int create(String relDefName, String roleName, float data)
                          throws RelationshipRuntimeException {
      Participant participant = new Participant(relDefName, roleName, -1, data);
      return(create(participant));
   }

   /**
    * Method to create a new participant in an Identity or Static Relationship.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param data The data identifying this participant.
    * @return int The relationship instance id which corresponds to this participant.
    * @exception RelationshipRuntimeException
    **/
   public static int create(String relDefName, String roleName, double data)
                          throws RelationshipRuntimeException {
      Participant participant = new Participant(relDefName, roleName, -1, data);
      return(create(participant));
   }

   /**
    * Method to create a new participant in an Identity or Static Relationship.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param data The data identifying this participant.
    * @return int The relationship instance id which corresponds to this participant.
    * @exception RelationshipRuntimeException
    **/
   public static int create(String relDefName, String roleName, boolean data)
                          throws RelationshipRuntimeException {
      Participant participant = new Participant(relDefName, roleName, -1, data);
      return(create(participant));
   }

   /**
    * Method to create a new participant in an Identity or Static Relationship.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param businessObject The business object identifying this participant.
    * @return int The relationship instance id which corresponds to this participant.
    * @exception RelationshipRuntimeException
    **/
   public static int create(String relDefName, String roleName,
                            BusObj businessObject)
                          throws RelationshipRuntimeException {
      Participant participant = new Participant(relDefName, roleName, -1, businessObject);
      return(create(participant));
   }

   /**
    * Method to create a new participant in an Identity or Static Relationship.
    *
    * @param participant The participant to create.
    * @return int The relationship instance id which corresponds to this participant.
    * @exception RelationshipRuntimeException
    **/
   public static int create(Participant participant)
                          throws RelationshipRuntimeException {

      // create only accepts a participant without an instance id, that is, one still holding -1. A
      // participant that already has an id must go through addParticipant or activate.
      if (participant.getInstanceId() != -1) {
         throw new RelationshipRuntimeGeneralUserErrorException(
                     CxContext.msgs.generateMsg(26214,
                                                6,
                                                participant.getRelationshipDefinition()));
      }
      // The create flag is set before delegating, so the common add path handles this participant
      // as a creation rather than a plain add.
      participant.setCreateFlag();
      return(addParticipant(participant));
   }

   /**
    * Method to activate a participant for a Static or Identity relationship.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param instanceId The relationship instance id which corresponds to this participant.
    * @param data The data identifying this participant.
    * @exception RelationshipRuntimeException.
    **/
   public static void activate(String relDefName, String roleName,
                               int instanceId, String data)
                             throws RelationshipRuntimeException {

      BusObj busObject = string2BusObj(relDefName, roleName, data);
      if (busObject != null) {
         activate(relDefName, roleName, instanceId, busObject);
         return;
      }

      Participant participant = new Participant(relDefName, roleName, instanceId, data);
      activate(participant);
   }

   /**
    * Method to activate a participant for a Static or Identity relationship.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param instanceId The relationship instance id which corresponds to this participant.
    * @param data The data identifying this participant.
    * @exception RelationshipRuntimeException.
    **/
   public static void activate(String relDefName, String roleName,
                               int instanceId, long data)
                             throws RelationshipRuntimeException {
      Participant participant = new Participant(relDefName, roleName, instanceId, data);
      activate(participant);
   }

   /**
    * Method to activate a participant for a Static or Identity relationship.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param instanceId The relationship instance id which corresponds to this participant.
    * @param data The data identifying this participant.
    * @exception RelationshipRuntimeException.
    **/
   public static void activate(String relDefName, String roleName,
                               int instanceId, int data)
                             throws RelationshipRuntimeException {
      Participant participant = new Participant(relDefName, roleName, instanceId, data);
      activate(participant);
   }

   /**
    * Method to activate a participant for a Static or Identity relationship.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param instanceId The relationship instance id which corresponds to this participant.
    * @param data The data identifying this participant.
    * @exception RelationshipRuntimeException.
    **/
   public static void activate(String relDefName, String roleName,
                               int instanceId, float data)
                             throws RelationshipRuntimeException {
      Participant participant = new Participant(relDefName, roleName, instanceId, data);
      activate(participant);
   }

   /**
    * Method to activate a participant for a Static or Identity relationship.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param instanceId The relationship instance id which corresponds to this participant.
    * @param data The data identifying this participant.
    * @exception RelationshipRuntimeException.
    **/
   public static void activate(String relDefName, String roleName,
                               int instanceId, double data)
                             throws RelationshipRuntimeException {
      Participant participant = new Participant(relDefName, roleName, instanceId, data);
      activate(participant);
   }

   /**
    * Method to activate a participant for a Static or Identity relationship.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param instanceId The relationship instance id which corresponds to this participant.
    * @param data The data identifying this participant.
    * @exception RelationshipRuntimeException.
    **/
   public static void activate(String relDefName, String roleName,
                               int instanceId, boolean data)
                             throws RelationshipRuntimeException {
      Participant participant = new Participant(relDefName, roleName, instanceId, data);
      activate(participant);
   }

   /**
    * Method to activate a participant for a Static or Identity relationship.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param instanceId The relationship instance id which corresponds to this participant.
    * @param businessObject The business object identifying this participant.
    * @exception RelationshipRuntimeException.
    **/
   public static void activate(String relDefName, String roleName,
                               int instanceId, BusObj businessObject)
                             throws RelationshipRuntimeException {
      Participant participant = new Participant(relDefName, roleName, instanceId,
                                  businessObject);
      activate(participant);
   }

   /**
    * Method to activate a participant for a Static or Identity relationship.
    *
    * @param participant The participant.
    * @exception RelationshipRuntimeException
    **/
   public static void activate(Participant participant)
                             throws RelationshipRuntimeException {

      Participant[] currentParticipants = null;

      // Activation needs an explicit instance id. -1, the value the other entry points use for "no
      // instance id", is rejected with it in the message.
      if (participant.getInstanceId() == -1) {
         throw new RelationshipRuntimeGeneralUserErrorException(
                     CxContext.msgs.generateMsg(26242,
                                                6,
                                                participant.getRelationshipDefinition(),
                                                participant.getRole(),
                                                Integer.toString(-1)));
      }

      // Any failure of the lookup is reported with the same message used for a missing
      // participant, and the original exception is dropped. Callers cannot tell the two cases
      // apart.
      try {
         currentParticipants = retrieveCurrentParticipants(participant.getRelationshipDefinition(),
                                                         participant.getRole(),
                                                         participant.getInstanceId(),
                                                         participant._getData());
      } catch (RelationshipRuntimeException rtEx) {
         throw new RelationshipRuntimeGeneralUserErrorException(
                     CxContext.msgs.generateMsg(26245,
                                                6,
                                                participant.getRelationshipDefinition(),
                                                participant.getRole()));

      }

      // If no current participant is found for this definition, role, instance id and data, there
      // is nothing to activate.
      if (currentParticipants == null || currentParticipants.length == 0) {
         throw new RelationshipRuntimeGeneralUserErrorException(
                     CxContext.msgs.generateMsg(26245,
                                                6,
                                                participant.getRelationshipDefinition(),
                                                participant.getRole()));

      } else if (currentParticipants[0].actionType() == 1) {
         // The activate flag is set just before delegating, so the common add path handles this
         // participant as an activation. The returned instance id is not passed on.
         participant.setActivateFlag();
         addParticipant(participant);
      } else {
         throw new RelationshipRuntimeGeneralUserErrorException(
                     CxContext.msgs.generateMsg(26245,
                                                6,
                                                participant.getRelationshipDefinition(),
                                                participant.getRole()));

      }
   }

   /**
    * Used to add participants.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param instanceId The relationship instance id which corresponds to this participant.
    * @param data The data identifying this participant.
    * @return int The relationship instance id which corresponds to this participant.
    * @exception RelationshipRuntimeException
    **/
   public static int addParticipant(String relDefName, String roleName,
                                    int instanceId, String data)
                                  throws RelationshipRuntimeException {

      // This follows the same rule as create: a string that converts to a business object goes
      // through the BusObj overload with the same instance id.
      BusObj busObject = string2BusObj(relDefName, roleName, data);
      if (busObject != null) {
         return(addParticipant(relDefName, roleName, instanceId, busObject));
      }

      Participant participant = new Participant(relDefName, roleName, instanceId, data);
      return(addParticipant(participant));
   }

   /**
    * Used to add participants.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param instanceId The relationship instance id which corresponds to this participant.
    * @param data The data identifying this participant.
    * @return int The relationship instance id which corresponds to this participant.
    * @exception RelationshipRuntimeException
    **/
   public static int addParticipant(String relDefName, String roleName,
                                    int instanceId, long data)
                               throws RelationshipRuntimeException {
      Participant participant = new Participant(relDefName, roleName, instanceId, data);
      return(addParticipant(participant));
   }

   /**
    * Used to add participants.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param instanceId The relationship instance id which corresponds to this participant.
    * @param data The data identifying this participant.
    * @return int The relationship instance id which corresponds to this participant.
    * @exception RelationshipRuntimeException
    **/
   public static int addParticipant(String relDefName, String roleName,
                                    int instanceId, int data)
                               throws RelationshipRuntimeException {
      Participant participant = new Participant(relDefName, roleName, instanceId, data);
      return(addParticipant(participant));
   }

   /**
    * Used to add participants.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param instanceId The relationship instance id which corresponds to this participant.
    * @param data The data identifying this participant.
    * @return int The relationship instance id which corresponds to this participant.
    * @exception RelationshipRuntimeException
    **/
   public static int addParticipant(String relDefName, String roleName,
                                    int instanceId, float data)
                               throws RelationshipRuntimeException {
      Participant participant = new Participant(relDefName, roleName, instanceId, data);
      return(addParticipant(participant));
   }

   /**
    * Used to add participants.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param instanceId The relationship instance id which corresponds to this participant.
    * @param data The data identifying this participant.
    * @return int The relationship instance id which corresponds to this participant.
    * @exception RelationshipRuntimeException
    **/
   public static int addParticipant(String relDefName, String roleName,
                                    int instanceId, double data)
                               throws RelationshipRuntimeException {
      Participant participant = new Participant(relDefName, roleName, instanceId, data);
      return(addParticipant(participant));
   }

   /**
    * Used to add participants.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param instanceId The relationship instance id which corresponds to this participant.
    * @param data The data identifying this participant.
    * @return int The relationship instance id which corresponds to this participant.
    * @exception RelationshipRuntimeException
    **/
   public static int addParticipant(String relDefName, String roleName,
                                    int instanceId, boolean data)
                               throws RelationshipRuntimeException {
      Participant participant = new Participant(relDefName, roleName, instanceId, data);
      return(addParticipant(participant));
   }

   /**
    * Used to add participants.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param instanceId The relationship instance id which corresponds to this participant.
    * @param businessObject The business object identifying
    *        this participant.
    * @return int The relationship instance id which corresponds to this participant.
    * @exception RelationshipRuntimeException
    **/
   public static int addParticipant(String relDefName, String roleName,
                                    int instanceId, BusObj businessObject)
                               throws RelationshipRuntimeException {
      Participant participant = new Participant(relDefName, roleName,
                                  instanceId, businessObject);
      return(addParticipant(participant));
   }

   /**
    * Used to add participants.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param data The data identifying this participant.
    * @return int The relationship instance id which corresponds to this participant.
    * @exception RelationshipRuntimeException
    **/
   public static int addParticipant(String relDefName, String roleName,
                                    String data)
                               throws RelationshipRuntimeException {
      // The forms without an instance id pass -1. The add operation is later chosen from that
      // value.
      return(addParticipant(relDefName, roleName, -1, data));
   }

   /**
    * Used to add participants.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param data The data identifying this participant.
    * @return int The relationship instance id which corresponds to this participant.
    * @exception RelationshipRuntimeException
    **/
   public static int addParticipant(String relDefName, String roleName,
                                    long data)
                               throws RelationshipRuntimeException {
      return(addParticipant(relDefName, roleName, -1, data));
   }

   /**
    * Used to add participants.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param data The data identifying this participant.
    * @return int The relationship instance id which corresponds to this participant.
    * @exception RelationshipRuntimeException
    **/
   public static int addParticipant(String relDefName, String roleName,
                                    int data)
                               throws RelationshipRuntimeException {
      return(addParticipant(relDefName, roleName, -1, data));
   }

   /**
    * Used to add participants.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param data The data identifying this participant.
    * @return int The relationship instance id which corresponds to this participant.
    * @exception RelationshipRuntimeException
    **/
   public static int addParticipant(String relDefName, String roleName,
                                    double data)
                               throws RelationshipRuntimeException {
      return(addParticipant(relDefName, roleName, -1, data));
   }

   /**
    * Used to add participants.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param data The data identifying this participant.
    * @return int The relationship instance id which corresponds to this participant.
    * @exception RelationshipRuntimeException
    **/
   public static int addParticipant(String relDefName, String roleName,
                                    float data)
                               throws RelationshipRuntimeException {
      return(addParticipant(relDefName, roleName, -1, data));
   }

   /**
    * Used to add participants.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param data The data identifying this participant.
    * @return int The relationship instance id which corresponds to this participant.
    * @exception RelationshipRuntimeException
    **/
   public static int addParticipant(String relDefName, String roleName,
                                    boolean data)
                               throws RelationshipRuntimeException {
      return(addParticipant(relDefName, roleName, -1, data));
   }

   /**
    * Used to add participants.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param businessObject The business object identifying this participant.
    * @return int The relationship instance id which corresponds to this participant.
    * @exception RelationshipRuntimeException
    **/
   public static int addParticipant(String relDefName, String roleName,
                                    BusObj businessObject)
                               throws RelationshipRuntimeException {
      return(addParticipant(relDefName, roleName, -1, businessObject));
   }

   /**
    * Used to add participants.
    *
    * @param participant The participant to add.
    * @return int The relationship instance id which corresponds to this participant.
    * @exception RelationshipRuntimeException
    **/
   public static int addParticipant(Participant participant)
                               throws RelationshipRuntimeException {
      try {
         RelationshipRuntimeDuplicateIdentityEntryException dupEx = null;
         boolean fromCache = false;
         String relDefName = participant.getRelationshipDefinition();
         RelationshipEntry relationshipEntry = null;
         ReposRelnDefinition relDefDescriptor = null;
         try {
            // The definition is looked up before timing starts and before the flow status entry is
            // added. A missing definition therefore fails here without either having to be undone.
            relationshipEntry = EngineGlobals.getEngine().
                                        getRelationshipEntry(relDefName);
            relDefDescriptor = relationshipEntry.getRelationshipDefinition();
            // This is read once, before the add. It decides whether the cache is refreshed after
            // commit.
            fromCache = relDefDescriptor.getIsCached();

         } catch (MetaDataNotFoundException mdnfe) {
            throw new RelationshipRuntimeMetaDataErrorException(mdnfe.
                                                                getExceptionObject());
         }

         // Time the add until the method exits
         CxContext.startTimeStamping(relDefName, "RelationshipAddParticipantTime", true,
                                     1);
         // The entry is added just outside the inner try. The finally below removes it on every
         // exit from that try, whether the exit is normal or exceptional.
         addFlowExecStatusEntry(relDefName, participant.getParticipantDefinition());
         try {
            int instanceId;
            // Validation runs before a connection is taken, so an invalid participant is rejected
            // without opening a session.
            validateParticipant(participant);
            // The operation is chosen from the instance id, where -1 means none was supplied. The
            // resulting name only labels error messages and the commit or rollback.
            String operationString =
                        ReposRelnRole.getAccessorName(determineAddOperation(participant.getInstanceId()),
                                                      participant.getRoleDescriptor());
            PersistentSession ps = null;

            // If no connection can be obtained there is no session to roll back or release, so the
            // error is thrown directly with the operation name and the repository message.
            try {
               ps = relDefDescriptor.getRelationshipConnection();
            } catch (RepositoryException repEx) {
               throw new RelationshipRuntimeGeneralDBAccessException(
                           CxContext.msgs.generateMsg(26206,
                                                      6,
                                                      participant.getRelationshipDefinition(),
                                                      operationString,
                                                      repEx.getMessage()));
            }

            // A duplicate identity entry is not treated as a failure here. Its instance id is kept
            // and the code still goes on to commit, so anything written on the session before the
            // duplicate was detected is kept rather than rolled back.
            try {
               instanceId = addParticipant(participant, ps);
            } catch (RelationshipRuntimeDuplicateIdentityEntryException rrdiee) {
               // The identity entry already exists: keep its instance id and commit anyway
               dupEx = rrdiee;
               instanceId = dupEx.getInstanceId();
            } catch (Throwable one) {
               rollback(ps, operationString, relDefName);
               ps.release();
               if (one instanceof RelationshipRuntimeException) {
                  throw (RelationshipRuntimeException) one;
               } else {
                  throw new RelationshipRuntimeGeneralDBAccessException(
                              CxContext.msgs.generateMsg(26250,
                                                         6,
                                                         participant.getRelationshipDefinition(),
                                                         participant.getRole(),
                                                         "Adding a participant",
                                                         one.toString()));
               }
            }
            // The session is not touched after release, so commit has to come first. Moving
            // release above this line would leave the add uncommitted on this path.
            commit(ps, operationString, relDefName);
            ps.release();
            // The duplicate is rethrown only after commit and release, so the caller still gets
            // the exception, not the instance id. The cache reload below is skipped in this case.
            if (dupEx != null) {
               // Thrown only after the commit so the changes are kept
               throw dupEx;
            }

            // The cache is reloaded only for definitions marked as cached, and only after a
            // successful commit, so it is loaded from stored data. If the reload fails the
            // exception reaches the caller even though the add is already committed.
            if (fromCache) {
               try {
                  relationshipEntry.loadParticipants(relDefName,
                                                     participant.getParticipantDefinition());
               } catch (RelationshipRuntimeCachedDataException cacheEx) {
                  throw new RelationshipRuntimeCachedDataException(
                              CxContext.msgs.generateMsg(26257,
                                                         6,
                                                         relDefName,
                                                         participant.getRole(),
                                                         "Loading participants into cache failed ",
                                                         cacheEx.toString()));
               }
            }
            return instanceId;

         } catch (RelationshipRuntimeException rtEx) {
            // Relationship exceptions are rethrown as they are. The finally clause still runs for
            // them and for every other exit.
            throw rtEx;
         } finally {
            CxContext.finishTimeStamping(participant.getRelationshipDefinition(),
                                         "RelationshipAddParticipantTime", true,
                                         1);
            // Remove the flow execution status entry added above
            removeFlowExecStatusEntry();
         }
      } catch (Throwable thrown) {
         // Every throwable leaving this method goes through rethrow$, including those from the
         // metadata lookup before the inner try.
         throw rethrow$(thrown);
      }
   }

   /**
    * Used to delete participants by instance id.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param instanceId The relationship instance id which corresponds to this participant.
    * @param data The data identifying this participant.
    * @exception RelationshipRuntimeException
    **/
   public static void deleteParticipantByInstance(String relDefName, String roleName,
                                                  int instanceId, String data)
                                                throws RelationshipRuntimeException {

      // Delete follows the same string-to-business-object rule as create and add. The converted
      // object keeps the given instance id.
      BusObj busObject = string2BusObj(relDefName, roleName, data);
      if (busObject != null) {
         deleteParticipantByInstance(relDefName, roleName, instanceId, busObject);
         return;
      }

      Participant participant = new Participant(relDefName, roleName, instanceId, data);
      // true means delete. The deactivate methods call the same deleteParticipant with false.
      deleteParticipant(participant, true);
   }

   /**
    * Used to delete participants by instance id.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param instanceId The relationship instance id which corresponds to this participant.
    * @param data The data identifying this participant.
    * @exception RelationshipRuntimeException
    **/
   public static void deleteParticipantByInstance(String relDefName, String roleName,
                                                  int instanceId, long data)
                                           throws RelationshipRuntimeException {
      Participant participant = new Participant(relDefName, roleName, instanceId, data);
      deleteParticipant(participant, true);
   }

   /**
    * Used to delete participants by instance id.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param instanceId The relationship instance id which corresponds to this participant.
    * @param data The data identifying this participant.
    * @exception RelationshipRuntimeException
    **/
   public static void deleteParticipantByInstance(String relDefName, String roleName,
                                                  int instanceId, int data)
                                            throws RelationshipRuntimeException {
      Participant participant = new Participant(relDefName, roleName, instanceId, data);
      deleteParticipant(participant, true);
   }

   /**
    * Used to delete participants by instance id.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param instanceId The relationship instance id which corresponds to this participant.
    * @param data The data identifying this participant.
    * @exception RelationshipRuntimeException
    **/
   public static void deleteParticipantByInstance(
               String relDefName, String roleName, int instanceId, double data)
                                            throws RelationshipRuntimeException {
      Participant participant = new Participant(relDefName, roleName, instanceId, data);
      deleteParticipant(participant, true);
   }

   /**
    * Used to delete participants by instance id.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param instanceId The relationship instance id which corresponds to this participant.
    * @param data The data identifying this participant.
    * @exception RelationshipRuntimeException
    **/
   public static void deleteParticipantByInstance(
               String relDefName, String roleName, int instanceId, float data)
                                            throws RelationshipRuntimeException {
      Participant participant = new Participant(relDefName, roleName, instanceId, data);
      deleteParticipant(participant, true);
   }

   /**
    * Used to delete participants by instance id.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param instanceId The relationship instance id which corresponds to this participant.
    * @param data The data identifying this participant.
    * @exception RelationshipRuntimeException
    **/
   public static void deleteParticipantByInstance(
               String relDefName, String roleName, int instanceId, boolean data)
                                            throws RelationshipRuntimeException {
      Participant participant = new Participant(relDefName, roleName, instanceId, data);
      deleteParticipant(participant, true);
   }

   /**
    * Used to delete participants by instance id.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param instanceId The relationship instance id which corresponds to this participant.
    * @param businessObject The business object identifying this participant.
    * @exception RelationshipRuntimeException
    **/
   public static void deleteParticipantByInstance(
               String relDefName, String roleName, int instanceId, BusObj businessObject)
                                            throws RelationshipRuntimeException {
      Participant participant = new Participant(relDefName, roleName, instanceId,
                                  businessObject);
      deleteParticipant(participant, true);
   }

   /**
    * Used to delete participants.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param data The data identifying this participant.
    * @exception RelationshipRuntimeException
    **/
   public static void deleteParticipant(String relDefName, String roleName,
                                        String data)
                                      throws RelationshipRuntimeException {

      // Passing -1 means no instance id, so the participant is given by its data alone.
      deleteParticipantByInstance(relDefName, roleName, -1, data);
   }

   /**
    * Used to delete participants.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param data The data identifying this participant.
    * @exception RelationshipRuntimeException
    **/
   public static void deleteParticipant(String relDefName, String roleName,
                                        long data)
                                      throws RelationshipRuntimeException {

      deleteParticipantByInstance(relDefName, roleName, -1, data);
   }

   /**
    * Used to delete participants.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param data The data identifying this participant.
    * @exception RelationshipRuntimeException
    **/
   public static void deleteParticipant(String relDefName, String roleName,
                                        int data)
                                      throws RelationshipRuntimeException {

      deleteParticipantByInstance(relDefName, roleName, -1, data);
   }

   /**
    * Used to delete participants.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param data The data identifying this participant.
    * @exception RelationshipRuntimeException
    **/
   public static void deleteParticipant(String relDefName, String roleName,
                                        double data)
                                      throws RelationshipRuntimeException {

      deleteParticipantByInstance(relDefName, roleName, -1, data);
   }

   /**
    * Used to delete participants.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param data The data identifying this participant.
    * @exception RelationshipRuntimeException
    **/
   public static void deleteParticipant(String relDefName, String roleName,
                                        float data)
                                      throws RelationshipRuntimeException {

      deleteParticipantByInstance(relDefName, roleName, -1, data);
   }

   /**
    * Used to delete participants.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param data The data identifying this participant.
    * @exception RelationshipRuntimeException
    **/
   public static void deleteParticipant(String relDefName, String roleName,
                                        boolean data)
                                      throws RelationshipRuntimeException {

      deleteParticipantByInstance(relDefName, roleName, -1, data);
   }

   /**
    * Used to delete participants.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param businessObject The business object identifying this participant.
    * @exception RelationshipRuntimeException
    **/
   public static void deleteParticipant(String relDefName, String roleName,
                                        BusObj businessObject)
                                      throws RelationshipRuntimeException {

      deleteParticipantByInstance(relDefName, roleName, -1, businessObject);
   }

   /**
    * Used to delete participants by instance id.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param instanceId The relationship instance id which corresponds to this participant.
    * @exception RelationshipRuntimeException
    **/
   public static void deleteParticipantByInstance(String relDefName,
                                                  String roleName,
                                                  int instanceId)
                                                throws RelationshipRuntimeException {

      // The cast picks the String overload. A bare null would match both the String and BusObj
      // overloads and would not compile.
      deleteParticipantByInstance(relDefName, roleName, instanceId, (String) null);
   }


   /**
    * Used to delete participants.
    *
    * @param participant The participant to delete.
    * @exception RelationshipRuntimeException
    **/
   public static void deleteParticipant(Participant participant)
                                     throws RelationshipRuntimeException {
      // This is the same call as the by-instance forms, with the delete flag set to true.
      deleteParticipant(participant, true);
   }

   /**
    * Used to deactivate participants by instance id.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param instanceId The relationship instance id which corresponds to this participant.
    * @param data The data identifying this participant.
    * @exception RelationshipRuntimeException
    **/
   public static void deactivateParticipantByInstance(String relDefName, String roleName,
                                                      int instanceId, String data)
                                            throws RelationshipRuntimeException {

      BusObj busObject = string2BusObj(relDefName, roleName, data);
      if (busObject != null) {
         deactivateParticipantByInstance(relDefName, roleName, instanceId, busObject);
         return;
      }

      Participant participant = new Participant(relDefName, roleName, instanceId, data);
      // false makes deleteParticipant deactivate instead of delete. This flag is the only
      // difference from deleteParticipantByInstance.
      deleteParticipant(participant, false);
   }

   /**
    * Used to deactivate participants by instance id.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param instanceId The relationship instance id which corresponds to this participant.
    * @param data The data identifying this participant.
    * @exception RelationshipRuntimeException
    **/
   public static void deactivateParticipantByInstance(String relDefName, String roleName,
                                                      int instanceId, long data)
                                            throws RelationshipRuntimeException {
      Participant participant = new Participant(relDefName, roleName, instanceId, data);
      deleteParticipant(participant, false);
   }

   /**
    * Used to deactivate participants by instance id.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param instanceId The relationship instance id which corresponds to this participant.
    * @param data The data identifying this participant.
    * @exception RelationshipRuntimeException
    **/
   public static void deactivateParticipantByInstance(String relDefName, String roleName,
                                                      int instanceId, int data)
                                            throws RelationshipRuntimeException {
      Participant participant = new Participant(relDefName, roleName, instanceId, data);
      deleteParticipant(participant, false);
   }

   /**
    * Used to deactivate participants by instance id.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param instanceId The relationship instance id which corresponds to this participant.
    * @param data The data identifying this participant.
    * @exception RelationshipRuntimeException
    **/
   public static void deactivateParticipantByInstance(String relDefName, String roleName,
                                                      int instanceId, double data)
                                            throws RelationshipRuntimeException {
      Participant participant = new Participant(relDefName, roleName, instanceId, data);
      deleteParticipant(participant, false);
   }

   /**
    * Used to deactivate participants by instance id.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param instanceId The relationship instance id which corresponds to this participant.
    * @param data The data identifying this participant.
    * @exception RelationshipRuntimeException
    **/
   public static void deactivateParticipantByInstance(String relDefName, String roleName,
                                                      int instanceId, float data)
                                            throws RelationshipRuntimeException {
      Participant participant = new Participant(relDefName, roleName, instanceId, data);
      deleteParticipant(participant, false);
   }

   /**
    * Used to deactivate participants by instance id.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param instanceId The relationship instance id which corresponds to this participant.
    * @param data The data identifying this participant.
    * @exception RelationshipRuntimeException
    **/
   public static void deactivateParticipantByInstance(String relDefName, String roleName,
                                                      int instanceId, boolean data)
                                            throws RelationshipRuntimeException {
      Participant participant = new Participant(relDefName, roleName, instanceId, data);
      deleteParticipant(participant, false);
   }

   /**
    * Used to deactivate participants by instance id.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param instanceId The relationship instance id which corresponds to this participant.
    * @param businessObject The business object identifying this participant.
    * @exception RelationshipRuntimeException
    **/
   public static void deactivateParticipantByInstance(String relDefName, String roleName,
                                                      int instanceId, BusObj businessObject)
                                            throws RelationshipRuntimeException {
      Participant participant = new Participant(relDefName, roleName, instanceId,
                                  businessObject);
      deleteParticipant(participant, false);
   }

   /**
    * Used to deactivate participants.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param data The data identifying this participant.
    * @exception RelationshipRuntimeException
    **/
   public static void deactivateParticipant(String relDefName, String roleName,
                                            String data)
                                          throws RelationshipRuntimeException {

      // Passing -1 means no instance id, so only the data gives the participant to deactivate.
      deactivateParticipantByInstance(relDefName, roleName, -1, data);
   }

   /**
    * Used to deactivate participants.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param data The data identifying this participant.
    * @exception RelationshipRuntimeException
    **/
   public static void deactivateParticipant(String relDefName, String roleName,
                                            long data)
                                          throws RelationshipRuntimeException {

      deactivateParticipantByInstance(relDefName, roleName, -1, data);
   }

   /**
    * Used to deactivate participants.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param data The data identifying this participant.
    * @exception RelationshipRuntimeException
    **/
   public static void deactivateParticipant(String relDefName, String roleName,
                                            int data)
                                          throws RelationshipRuntimeException {

      deactivateParticipantByInstance(relDefName, roleName, -1, data);
   }

   /**
    * Used to deactivate participants.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param data The data identifying this participant.
    * @exception RelationshipRuntimeException
    **/
   public static void deactivateParticipant(String relDefName, String roleName,
                                            double data)
                                          throws RelationshipRuntimeException {

      deactivateParticipantByInstance(relDefName, roleName, -1, data);
   }

   /**
    * Used to deactivate participants.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param data The data identifying this participant.
    * @exception RelationshipRuntimeException
    **/
   public static void deactivateParticipant(String relDefName, String roleName,
                                            float data)
                                          throws RelationshipRuntimeException {

      deactivateParticipantByInstance(relDefName, roleName, -1, data);
   }

   /**
    * Used to deactivate participants.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param data The data identifying this participant.
    * @exception RelationshipRuntimeException
    **/
   public static void deactivateParticipant(String relDefName, String roleName,
                                            boolean data)
                                          throws RelationshipRuntimeException {

      deactivateParticipantByInstance(relDefName, roleName, -1, data);
   }

   /**
    * Used to deactivate participants.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param businessObject The business object identifying this participant.
    * @exception RelationshipRuntimeException
    **/
   public static void deactivateParticipant(String relDefName, String roleName,
                                            BusObj businessObject)
                                          throws RelationshipRuntimeException {

      deactivateParticipantByInstance(relDefName, roleName, -1, businessObject);
   }

   /**
    * Used to deactivate participants by instance id.
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param instanceId The relationship instance id which corresponds to this participant.
    * @exception RelationshipRuntimeException
    **/
   public static void deactivateParticipantByInstance(String relDefName,
                                                      String roleName,
                                                      int instanceId)
                                            throws RelationshipRuntimeException {

      // The cast picks the String overload, for the same reason as in the delete form with an
      // instance id only.
      deactivateParticipantByInstance(relDefName, roleName, instanceId, (String) null);
   }


   /**
    * Used to deactivate participants.
    *
    * @param participant The participant to deactivate.
    * @exception RelationshipRuntimeException
    **/
   public static void deactivateParticipant(Participant participant)
                                     throws RelationshipRuntimeException {
      // This goes through the same deleteParticipant call as delete, with the flag set to false.
      deleteParticipant(participant, false);
   }

   /**
    * Used to update participants
    *
    * @param relDefName The relationship participant belongs to.
    * @param roleName The role participant is playing in this relationship.
    * @param instanceId The relationship instance id identifying this updated participant.
    * @param businessObject The business object identifying this updated participant.
    * @exception RelationshipRuntimeException
    **/
   public static void updateParticipantByInstance(String relDefName, String roleName,
                                                  int instanceId, BusObj businessObject)
                                            throws RelationshipRuntimeException {
      // Updates exist only in this business-object form with an explicit instance id. There is no
      // string or primitive overload to convert from.
      Participant participant = new Participant(relDefName, roleName,
                                  instanceId, businessObject);
      updateParticipant(participant);
   }
}
