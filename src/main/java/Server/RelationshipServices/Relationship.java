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
import PrineVel.CxVector;
import PrineVel.Exceptions.PersistentSessionException;
import java.util.Date;
import Collaboration.BusObjArray;
import Collaboration.CollaborationException;
import PrineVel.BusinessObject;
import PrineVel.CxConfig;
import PrineVel.CxExecutionContext;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxMissingIDException;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.RelationshipRuntimeDataTypeConversionException;
import PrineVel.Exceptions.RelationshipRuntimeOutputParamNotFoundException;
import PrineVel.Exceptions.RelationshipRuntimeOutputParamWasNullException;
import PrineVel.Exceptions.SerializationVersionFormatException;
import PrineVel.PersistentServices.StoredProcedureOutParam;
import PrineVel.StringMessage;
import com.valredor.utilities.relationship.IdentityRelationship;
import java.math.BigDecimal;
import java.util.Enumeration;
import java.util.Random;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.EventSequencingException;
import Server.RepositoryServices.ReposRelnRoleBOAttr;
import java.sql.Timestamp;
import PrineVel.CxExceptionObject;
import PrineVel.Dtp.MapExeContext;
import PrineVel.Exceptions.FlowExecContextException;
import PrineVel.FlowExecContext;
import PrineVel.FlowExecStatus;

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
         // Every throwable leaving this method goes through rethrow, including those from the
         // metadata lookup before the inner try.
         throw rethrow(thrown);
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


    /**
     * Update participant in Relationship from a string (only String Attributes Allowable).
     * The string is converted into a business object of the role first.
     * @param relDefName  The relationship definition name
     * @param role		The name of the role the participant is associated with
     * @param instanceId The internal instance id of the database record
     * @param newPartValue The data to be updated in the participant
     *
     */
    public static void updateParticipantByInstance(String relDefName, String role, int instanceId, String newPartValue) throws RelationshipRuntimeException
    {

        // The string is converted to a business object of the role first. A null result is
        // reported as a user error naming the relationship and role, and no update is attempted.
        BusObj businessObject = string2BusObj(relDefName,role,newPartValue);

        if(businessObject != null)
        {
            updateParticipantByInstance(relDefName,role,instanceId,businessObject);
        }
        else
        {
            throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26246,6,relDefName,role));
        }
    }


    /**
     * Update participants in relationship from a BusObj via the data.
     * For this the data is used in the update process to find the participant(s) to update.
     * @param relDefName  The relationship definition name
     * @param role		The name of the role the participant is associated with
     * @param businessObject The data to be updated in the participant
     *
     */

    public static void updateParticipant(String relDefName, String role, BusObj businessObject) throws RelationshipRuntimeException
    {
        // An instance id of -1 makes the update locate its participant(s) from the data itself, as
        // described above.
        updateParticipantByInstance(relDefName,role,-1,businessObject);
    }


    /**
     * Update a participant in Relationship from an instance id only.
     * @param relDefName  The relationship definition name
     * @param role		The name of the role the participant is associated with
     * @param instanceId The instance id of the participant
     *
     */
    public static void updateParticipantByInstance(String relDefName,
            String role, int instanceId) throws RelationshipRuntimeException
    {

        // The cast to BusObj is required. With a bare null the call would match both the String
        // and the BusObj overload and would not compile. Null data leaves the update to go by the
        // instance id alone.
        updateParticipantByInstance(relDefName, role, instanceId, (BusObj)null);
    }


    /**
     * Update a participant and reload the cache of the relationship if it is cached.
     * @param participant The participant to be updated
     *
     */
    public static void updateParticipant(Participant participant) throws RelationshipRuntimeException
    {
        PersistentSession ps = null;
        boolean psOpened = false;
        PersistentSession synchronizationPS = null;
        boolean fromCache = false;
        String relDefName = participant.getRelationshipDefinition();

        // Start timestamping
        CxContext.startTimeStamping(relDefName,"RelationshipUpdateParticipantTime", false,1);

        // Give notice for callstack cycle detection
        addFlowExecStatusEntry(relDefName, participant.getParticipantDefinition());

        try
        {
            validateParticipant(participant);

            RelationshipEntry relationshipEntry;
            ReposRelnDefinition relDefDescriptor;
            try
            {
                relationshipEntry = EngineGlobals.getEngine().getRelationshipEntry(relDefName);
                relDefDescriptor = relationshipEntry.getRelationshipDefinition();
                fromCache = relDefDescriptor.getIsCached();
            }
            catch(MetaDataNotFoundException mdnfe)
            {
                throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
            }

            // The accessor name is worked out from the instance id and data before any connection
            // is taken. It is used only to name the operation in the connection error below.
            String operationString = ReposRelnRole.getAccessorName(determineUpdateOperation(participant.getInstanceId(),participant._getData()),participant.getRoleDescriptor());

            // Create the connection
            try
            {
                ps = relDefDescriptor.getRelationshipConnection();
                psOpened = true;
                // A second session is taken for synchronization. If obtaining it fails, the catch
                // below releases the first one, which psOpened marks as held.
                synchronizationPS = relDefDescriptor.getRelationshipConnection();
            }
            catch(RepositoryException re)
            {
                if(psOpened) ps.release();
                throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26206,6,participant.getRelationshipDefinition(),operationString,re.getMessage()));
            }
            try
            {
                // On any failure both sessions are released before rethrowing. Runtime errors that
                // are not relationship exceptions are reported as a database access error under
                // "Update a participant".
                updateParticipant(participant,ps,synchronizationPS);
            }
            catch(Throwable e)
            {
                synchronizationPS.release();
                ps.release();
                if(e instanceof RelationshipRuntimeException)
                {
                    throw(RelationshipRuntimeException)e;
                }
                else
                {
                    throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26250,6,participant.getRelationshipDefinition(),participant.getRole(),"Update a participant",e.toString()));
                }
            }
            // Both sessions are released before the cache reload, so a reload failure needs no
            // session cleanup.
            ps.release();
            synchronizationPS.release();
            // Cached relationships reload this participant definition so that cached reads through
            // retrieveParticipants with an instance id see the change. A failed reload is rethrown
            // with the relationship and role in its message.
            if(fromCache)
            {
                try
                {
                    relationshipEntry.loadParticipants(relDefName, participant.getParticipantDefinition());
                }
                catch(RelationshipRuntimeCachedDataException e)
                {
                    throw new RelationshipRuntimeCachedDataException(CxContext.msgs.generateMsg(26257,6,relDefName,participant.getRole(),"Loading participants into cache failed ",e.toString()));
                }
            }
        }
        catch(RelationshipRuntimeException re)
        {
            throw re;
        }
        finally
        {
            CxContext.finishTimeStamping(participant.getRelationshipDefinition(),"RelationshipUpdateParticipantTime", true,1);
            removeFlowExecStatusEntry();
        }
    }


    /**
     * Obtain a reference to inoperative participants related to a particular role
     * by matching the role data value.
     *
     * @param relDefName - The name of the relationship to search for participants
     * @param role - The name of the relationship role with which the participant is associated
     * @param roleData - The role data contents.
     *
     * @return Participant[] - The array of participants
     *
     * @exception RelationshipRuntimeException
     */
    public static Participant[] retrieveDeActivatedParticipantsByValue(
            String relDefName,
            String role,
            BusObj roleData) throws RelationshipRuntimeException
    {
        ReposRelnDefinition relationshipDescriptor;
        try
        {
            relationshipDescriptor = EngineGlobals.getEngine().getRelationship(relDefName);
        }
        catch(MetaDataNotFoundException mdnfe)
        {
            throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
        }
        PersistentSession ps;

        //Create the connection
        try
        {
            ps = relationshipDescriptor.getRelationshipConnection();
        }
        catch(RepositoryException re)
        {
            throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26206,6,relationshipDescriptor.getEntityName(),ReposRelnRole.RETRIEVE_ERROR_STRING,re.getMessage()));
        }

        Participant[] ParticipantList;
        try
        {
            // The session belongs to this method. It is released on the failure path and on the
            // normal return, never by the worker.
            ParticipantList = retrieveDeActivatedParticipantsByValue(relDefName,role,roleData,ps);
        }
        catch(Throwable e)
        {
            ps.release();
            if(e instanceof RelationshipRuntimeException)
            {
                throw(RelationshipRuntimeException)e;
            }
            else
            {
                throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26250,6,relDefName,role,"Retrieving DeActivated participants",e.toString()));
            }
        }
        ps.release();
        return ParticipantList;
    }



    // This is the workhorse method for retrieveDeActivatedParticipantsByValue
    private static Participant[] retrieveDeActivatedParticipantsByValue(
            String relDefName,
            String role,
            BusObj roleData,
            PersistentSession ps) throws RelationshipRuntimeException
    {
        ReposRelnDefinition relationshipDescriptor;
        try
        {
            // The descriptor is looked up again because only the session is passed in, not the
            // caller's descriptor.
            relationshipDescriptor = EngineGlobals.getEngine().getRelationship(relDefName);
        }
        catch(MetaDataNotFoundException mdnfe)
        {
            throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
        }

        // Get the role descriptor
        ReposRelnRole roleDescriptor;
        try
        {
            roleDescriptor = relationshipDescriptor.findRole(role);
        }
        catch(RepositoryException re)
        {
            throw new RelationshipRuntimeMetaDataErrorException(re.getExceptionObject());
        }

        // If it is a generic Identity relationship that is an error
        if(relationshipDescriptor.getRelationshipType().equals("Identity")&&roleDescriptor.getRoleType().equals("Generic"))
        {
            throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26222,6,relDefName));
        }

        try
        {
            // Only roles of identity relationships reach the query. Any other role is a user
            // error.
            if(!roleDescriptor.isIdentityRelationship())
            {
                throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26256,6));
            }
        }
        catch(RepositoryException re)
        {
            throw new RelationshipRuntimeMetaDataErrorException(re.getExceptionObject());
        }

        // Create the input read object to pass to the persistent session
        CxVector inputData;
        try
        {
            // The query input is built from the role data, so the match is by the role data value.
            inputData = roleDescriptor.getRetrieveInputVector(roleData);
        }
        catch(RepositoryException e)
        {
            throw new RelationshipRuntimeMetaDataErrorException(e.getExceptionObject());
        }

        try
        {
            ps.doService(roleDescriptor.RETRIEVE_DEACTIVATED_PARTICIPANT_WITH_VALUE, inputData);
        }
        catch(PersistentSessionException pse)
        {
            throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26215,6,ReposRelnRole.RETRIEVE_ERROR_STRING,relationshipDescriptor.getEntityName(),pse.getMessage()));
        }

        // Now interpret returned participants(s)
        CxVector participantVector = new CxVector();
        try
        {
            // The rows are read through the session, so the caller must keep it open until this
            // loop ends.
            while(ps.hasMoreElements())
            {
                CxVector rowVector = (CxVector) ps.nextElement();
                Participant participant = mapRowVectorToParticipant(rowVector,relationshipDescriptor,roleDescriptor,-1);
                participantVector.addElement(participant);
            }//end of while loop
        }
        catch(PersistentSessionException pse)
        {
            throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26215,6,ReposRelnRole.RETRIEVE_ERROR_STRING,relationshipDescriptor.getEntityName(),pse.getMessage()));
        }
        catch(Throwable e)
        {
            if(e instanceof RelationshipRuntimeException)
            {
                throw(RelationshipRuntimeException)e;
            }
            else
            {
                throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26250,6,relDefName,role,"Retrieving DeActivated participants",e.toString()));
            }
        }

        // place the participant vector into an array and return it.
        Participant participantArray[] = new Participant[participantVector.size()];
        participantVector.copyInto(participantArray);

        return participantArray;

    }



    /**
     * Retrieve all inoperative participants associated with any of the given roles
     *
     * @param relDefName The name of the relationship
     * @param roleList The names of the relationship roles the participants to be returned may be associated with
     *
     * @return Participant[] - The array of participants
     *
     * @exception RelationshipRuntimeException
     */
    public static Participant[] retrieveDeActivatedParticipants(String relDefName, String[] roleList)
        throws RelationshipRuntimeException
    {
        ReposRelnDefinition relationshipDescriptor;
        try
        {
            relationshipDescriptor = EngineGlobals.getEngine().getRelationship(relDefName);
        }
        catch(MetaDataNotFoundException mdnfe)
        {
            throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
        }
        PersistentSession ps;

        //Create the connection
        try
        {
            ps = relationshipDescriptor.getRelationshipConnection();
        }
        catch(RepositoryException re)
        {
            throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26206,6,relationshipDescriptor.getEntityName(),ReposRelnRole.RETRIEVE_ERROR_STRING,re.getMessage()));
        }

        // One session serves every role. Results are appended in role order without merging, so a
        // role listed twice contributes its participants twice.
        CxVector unionParticipantVector = new CxVector();
        // roleList must not be null. An empty list returns an empty array after the connection has
        // been taken and released.
        int numParticipants = roleList.length;
        for(int i=0; i<numParticipants; i++)
        {
            Participant[] intermediateParticipantList;
            try
            {
                intermediateParticipantList = retrieveDeActivatedParticipants(relDefName,roleList[i],ps);
            }
            catch(Throwable e)
            {
                ps.release();
                if(e instanceof RelationshipRuntimeException)
                {
                    throw(RelationshipRuntimeException)e;
                }
                else
                {
                    throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26250,6,relDefName,roleList[i],"Retrieving DeActivated participants",e.toString()));
                }
            }
            int numIntermediates = intermediateParticipantList.length;
            for(int j=0; j<numIntermediates; j++)
            {
                unionParticipantVector.addElement(intermediateParticipantList[j]);
            }
        }
        ps.release();
        Participant[] unionParticipantList = new Participant[unionParticipantVector.size()];
        unionParticipantVector.copyInto(unionParticipantList);
        return unionParticipantList;
    }


    /**
     * Retrieve Inoperative Participants based upon just a single role
     *
     * @param relDefName the name of the relationship from which content is desired
     * @param role the name of the role the participant must be linked to
     *
     * @return an array of participant objects
     */
    public static Participant[] retrieveDeActivatedParticipants(String relDefName, String role)
        throws RelationshipRuntimeException
    {
        // A single role is wrapped in a one-element list so both forms share the same connection
        // handling.
        String[] partList = new String[1];
        partList[0] = role;
        return retrieveDeActivatedParticipants(relDefName,partList);
    }


    /**
     * Retrieve the participants of the given roles whose instance ids lie in the given range
     *
     * @param relDefName The name of the relationship
     * @param roleList The names of the roles
     * @param startId The first instance id of the range
     * @param endId The last instance id of the range
     *
     * @return Participant[] - The array of participants
     *
     * @exception RelationshipRuntimeException
     */
    public static Participant[] retrieveParticipantsByIdRange(String relDefName, String[] roleList, int startId,
            int endId) throws RelationshipRuntimeException
    {
        PersistentSession ps = null;
        ReposRelnDefinition relationshipDescriptor;
        try
        {
            relationshipDescriptor = EngineGlobals.getEngine().getRelationship(relDefName);
        }
        catch(MetaDataNotFoundException mdnfe)
        {
            throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
        }

        //Create the connection
        try
        {
            ps = relationshipDescriptor.getRelationshipConnection();
        }
        catch(RepositoryException re)
        {
            if(ps != null) ps.release();
            throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26206,6,relationshipDescriptor.getEntityName(),ReposRelnRole.RETRIEVE_ERROR_STRING,re.getMessage()));
        }

        // One session serves every role, and results are appended in role order. startId and endId
        // are passed unchanged to each role's query.
        CxVector unionParticipantVector = new CxVector();
        int numParticipants = roleList.length;
        for(int i=0; i<numParticipants; i++)
        {
            Participant[] intermediateParticipantList;
            try
            {
                intermediateParticipantList = retrieveParticipantsByIdRange(relDefName,roleList[i],startId,endId,ps);
            }
            catch(Throwable e)
            {
                ps.release();
                if(e instanceof RelationshipRuntimeException)
                {
                    throw(RelationshipRuntimeException)e;
                }
                else
                {
                    throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26250,6,relDefName,roleList[i],"Retrieving participants",e.toString()));
                }
            }
            int numIntermediates = intermediateParticipantList.length;
            for(int j=0; j<numIntermediates; j++)
            {
                unionParticipantVector.addElement(intermediateParticipantList[j]);
            }
        }
        ps.release();
        Participant[] unionParticipantList = new Participant[unionParticipantVector.size()];
        unionParticipantVector.copyInto(unionParticipantList);
        return unionParticipantList;
    }


    /**
     * Count the participants in the given instance id range; the largest count of any single role is returned
     *
     * @param relDefName The name of the relationship
     * @param roleList The names of the roles
     * @param startId The first instance id of the range
     * @param endId The last instance id of the range
     *
     * @return the largest participant count found for one role
     *
     * @exception RelationshipRuntimeException
     */
    public static int countParticipantsByIdRange(String relDefName, String[] roleList, int startId, int endId)
        throws RelationshipRuntimeException
    {
        PersistentSession ps = null;
        boolean psOpened = false;
        ReposRelnDefinition relationshipDescriptor;
        try
        {
            relationshipDescriptor = EngineGlobals.getEngine().getRelationship(relDefName);
        }
        catch(MetaDataNotFoundException mdnfe)
        {
            throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
        }

        //Create the connection
        try
        {
            ps = relationshipDescriptor.getRelationshipConnection();
            psOpened = true;
        }
        catch(RepositoryException re)
        {
            if(psOpened) ps.release();
            throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26206,6,relationshipDescriptor.getEntityName(),ReposRelnRole.RETRIEVE_ERROR_STRING,re.getMessage()));
        }

        int tempCount = 0;
        int partCount = 0;
        int numParticipants = roleList.length;
        // Every role is counted on the same session. The first failure releases it and stops the
        // loop.
        for(int i=0; i<numParticipants; i++)
        {
            try
            {
                tempCount = countParticipantsByIdRange(relDefName,roleList[i],startId,endId,ps);
            }
            catch(Throwable e)
            {
                ps.release();
                if(e instanceof RelationshipRuntimeException)
                {
                    throw(RelationshipRuntimeException)e;
                }
                else
                {
                    throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26250,6,relDefName,roleList[i],"Retrieving participants",e.toString()));
                }
            }
            // The result is the largest count for any single role, not the sum. For example,
            // counts of 3, 7 and 5 for three roles return 7. An empty roleList returns 0, and
            // counts below 0 never replace the starting 0.
            if(tempCount > partCount)
            {
                partCount = tempCount;
            }
        }
        ps.release();
        return partCount;
    }


    /**
     * Retrieve the participants of a single role with the given instance id
     */
    public static Participant[] retrieveParticipants(String relDefName, String role, int instanceId)
        throws RelationshipRuntimeException
    {
        String[] roleList = new String[1];
        roleList[0] = role;
        return retrieveParticipants(relDefName,roleList,instanceId);
    }


    /**
     * Retrieve the participants of the given roles with the given instance id,
     * from the cache when the relationship is cached.
     */
    public static Participant[] retrieveParticipants(String relDefName, String[] roleList, int instanceId)
        throws RelationshipRuntimeException
    {
        PersistentSession ps = null;
        PersistentSession psForRelnSync = null;
        boolean psOpened = false;
        boolean fromCache = false;
        RelationshipEntry relationshipEntry;
        ReposRelnDefinition relationshipDescriptor;
        try
        {
            relationshipEntry = EngineGlobals.getEngine().getRelationshipEntry(relDefName);
            relationshipDescriptor = relationshipEntry.getRelationshipDefinition();
            fromCache = relationshipDescriptor.getIsCached();
        }
        catch(MetaDataNotFoundException mdnfe)
        {
            throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
        }

        // Start timestamping
        CxContext.startTimeStamping(relDefName,"RelationshipRetrieveParticipantTime", true,1);

        // Give notice for callstack cycle detection
        addFlowExecStatusEntry(relDefName, roleList[0]);

        //Create the connections
        try
        {
            ps = relationshipDescriptor.getRelationshipConnection();
            psOpened = true;
            // Both sessions are taken even when the relationship is cached, although the cached
            // path below does not use them. They are released on every exit either way.
            psForRelnSync = relationshipDescriptor.getRelationshipConnection();
        }
        catch(RepositoryException re)
        {
            // This method has no finally block, so each exit must itself release the sessions,
            // remove the flow entry and finish timestamping. Keep this path, the loop's catch and
            // the normal return in step when changing any of them.
            if(psOpened) ps.release();
            removeFlowExecStatusEntry();
            CxContext.finishTimeStamping(relDefName,"RelationshipRetrieveParticipantTime", true,1);
            throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26206,6,relationshipDescriptor.getEntityName(),ReposRelnRole.RETRIEVE_ERROR_STRING,re.getMessage()));
        }

        // Results from cache and database are appended in role order without merging.
        CxVector unionParticipantVector = new CxVector();
        int numParticipants = roleList.length;
        for(int i=0; i<numParticipants; i++)
        {
            Participant[] intermediateParticipantList;
            if(fromCache)
            {
                // A cached relationship is read from the in-memory entry, not the database. That
                // entry is refreshed by updateParticipant after each change.
                intermediateParticipantList = relationshipEntry.retrieveParticipants(relDefName,roleList[i],instanceId);
            }
            else
            {
                try
                {
                    intermediateParticipantList = retrieveParticipants(relDefName,roleList[i],instanceId,ps,psForRelnSync);
                }
                catch(Throwable e)
                {
                    ps.release();
                    psForRelnSync.release();
                    removeFlowExecStatusEntry();
                    CxContext.finishTimeStamping(relDefName,"RelationshipRetrieveParticipantTime", true,1);
                    if(e instanceof RelationshipRuntimeException)
                    {
                        throw(RelationshipRuntimeException)e;
                    }
                    else
                    {
                        throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26250,6,relDefName,roleList[i],"Retrieving participants",e.toString()));
                    }
                }
            }
            int numIntermediates = intermediateParticipantList.length;
            for(int j=0; j<numIntermediates; j++)
            {
                unionParticipantVector.addElement(intermediateParticipantList[j]);
            }
        }
        // The release, flow entry removal and timestamp finish mirror the two error paths above.
        ps.release();
        psForRelnSync.release();
        removeFlowExecStatusEntry();
        CxContext.finishTimeStamping(relDefName,"RelationshipRetrieveParticipantTime", true,1);
        Participant[] unionParticipantList = new Participant[unionParticipantVector.size()];
        unionParticipantVector.copyInto(unionParticipantList);
        return unionParticipantList;
    }


    /**
     * Retrieve all participants of the given roles without loading the cache
     */
    public static Participant[] retrieveParticipants(String relDefName, String[] roleList)
        throws RelationshipRuntimeException
    {
        // loadCache false marks this as an ordinary read rather than a cache load.
        return retrieveParticipants(relDefName,roleList,false);
    }


    /**
     * Retrieve all participants of the given roles
     *
     * @param relDefName The name of the relationship
     * @param roleList The names of the roles
     * @param loadCache Whether the retrieval is done to load the cache
     *
     * @return Participant[] - The array of participants
     *
     * @exception RelationshipRuntimeException
     */
    public static Participant[] retrieveParticipants(String relDefName, String[] roleList, boolean loadCache)
        throws RelationshipRuntimeException
    {
        ReposRelnDefinition relationshipDescriptor;
        try
        {
            relationshipDescriptor = EngineGlobals.getEngine().getRelationship(relDefName);
        }
        catch(MetaDataNotFoundException mdnfe)
        {
            throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
        }
        PersistentSession ps;

        //Create the connection
        try
        {
            ps = relationshipDescriptor.getRelationshipConnection();
        }
        catch(RepositoryException re)
        {
            throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26206,6,relationshipDescriptor.getEntityName(),ReposRelnRole.RETRIEVE_ERROR_STRING,re.getMessage()));
        }

        CxVector unionParticipantVector = new CxVector();
        int numParticipants = roleList.length;
        // Every role is read on the same session. The loadCache flag is passed to each role's read
        // unchanged.
        for(int i=0; i<numParticipants; i++)
        {
            Participant[] intermediateParticipantList;
            try
            {
                intermediateParticipantList = retrieveParticipants(relDefName,roleList[i],ps,loadCache);
            }
            catch(Throwable e)
            {
                ps.release();
                if(e instanceof RelationshipRuntimeException)
                {
                    throw(RelationshipRuntimeException)e;
                }
                else
                {
                    throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26250,6,relDefName,roleList[i],"Retrieving participants",e.toString()));
                }
            }
            int numIntermediates = intermediateParticipantList.length;
            for(int j=0; j<numIntermediates; j++)
            {
                unionParticipantVector.addElement(intermediateParticipantList[j]);
            }
        }
        ps.release();
        Participant[] unionParticipantList = new Participant[unionParticipantVector.size()];
        unionParticipantVector.copyInto(unionParticipantList);
        return unionParticipantList;
    }


    /**
     * Retrieve all participants of a single role
     */
    public static Participant[] retrieveParticipants(String relDefName, String role)
        throws RelationshipRuntimeException
    {
        String[] partList = new String[1];
        partList[0] = role;
        return retrieveParticipants(relDefName,partList);
    }


    /**
     * Retrieve all participants of all roles of the relationship
     */
    public static Participant[] retrieveParticipants(String relDefName) throws RelationshipRuntimeException
    {
        // The role list comes from buildPartList for this relationship. All of the overloads that
        // take no roles use it the same way.
        String[] partList = buildPartList(relDefName);
        return retrieveParticipants(relDefName,partList);
    }


    /**
     * Retrieve the participants of all roles of the relationship with the given instance id
     */
    public static Participant[] retrieveParticipants(String relDefName, int instanceId)
        throws RelationshipRuntimeException
    {
        String[] partList = buildPartList(relDefName);
        return retrieveParticipants(relDefName,partList,instanceId);
    }


    /**
     * Retrieve the participants of all roles of the relationship in the given instance id range
     */
    public static Participant[] retrieveParticipantsByIdRange(String relDefName, int startId, int endId)
        throws RelationshipRuntimeException
    {
        String[] partList = buildPartList(relDefName);
        return retrieveParticipantsByIdRange(relDefName,partList,startId,endId);
    }


    /**
     * Count the participants of all roles of the relationship in the given instance id range
     */
    public static int countParticipantsByIdRange(String relDefName, int startId, int endId)
        throws RelationshipRuntimeException
    {
        String[] partList = buildPartList(relDefName);
        return countParticipantsByIdRange(relDefName,partList,startId,endId);
    }


    /**
     * Retrieves instance ids by search value for one role. The numeric and boolean overloads below
     * all turn their value into text and land here.
     */
    public static int[] retrieveInstances(String relDefName,String role,String searchArgs) throws RelationshipRuntimeException
    {
        return retrieve(relDefName,role,searchArgs);
    }


    public static int[] retrieveInstances(String relDefName,String role,long searchArgs) throws RelationshipRuntimeException
    {
        return retrieveInstances(relDefName,role,String.valueOf(searchArgs));
    }


    public static int[] retrieveInstances(String relDefName,String role,int searchArgs) throws RelationshipRuntimeException
    {
        return retrieveInstances(relDefName,role,String.valueOf(searchArgs));
    }


    public static int[] retrieveInstances(String relDefName,String role,double searchArgs) throws RelationshipRuntimeException
    {
        // String.valueOf gives Java's text form, so a whole-number double searches for "1.0"
        // rather than "1". A float behaves the same way.
        return retrieveInstances(relDefName,role,String.valueOf(searchArgs));
    }


    public static int[] retrieveInstances(String relDefName,String role,float searchArgs) throws RelationshipRuntimeException
    {
        return retrieveInstances(relDefName,role,String.valueOf(searchArgs));
    }


    /**
     * A boolean searches for the text "true" or "false".
     */
    public static int[] retrieveInstances(String relDefName,String role,boolean searchArgs) throws RelationshipRuntimeException
    {
        return retrieveInstances(relDefName,role,String.valueOf(searchArgs));
    }


    /**
     * A business object is passed through as is, not turned into text.
     */
    public static int[] retrieveInstances(String relDefName,String role,BusObj searchArgs) throws RelationshipRuntimeException
    {
        return retrieve(relDefName,role,searchArgs);
    }


    /**
     * Searches several roles with the same text value.
     */
    public static int[] retrieveInstances(String relDefName,String[] roleList,String searchArgs) throws RelationshipRuntimeException
    {
        return retrieve(relDefName,roleList, searchArgs);
    }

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
		return unionParticipantList;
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
		return unionParticipantList;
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


    /**
     * Gets a new id for the given relationship.
     *
     * @param relDefName the name of the relationship
     *
     * @exception RelationshipRuntimeException
     */
    public static int getNewID(String relDefName)
            throws RelationshipRuntimeException {
        ReposRelnDefinition relationshipDescriptor;
        try {
            relationshipDescriptor = EngineGlobals.getEngine().getRelationship(relDefName);
        } catch (MetaDataNotFoundException mdnfe) {
            throw new RelationshipRuntimeMetaDataErrorException(
                    mdnfe.getExceptionObject());
        }
        // The flow status entry and the overall timestamp start before the try so that the finally
        // block always ends both, even when getting the connection fails. A metadata lookup
        // failure above throws before either has started, so there is nothing to undo.
        CxContext.startTimeStamping(relDefName, "RelationshipgetNewIdTime", true, 1);
        Relationship.addFlowExecStatusEntry(relDefName, null);
        try {
            PersistentSession ps;
            try {
                ps = relationshipDescriptor.getRelationshipConnection();
            } catch (RepositoryException repositoryFailure) {
                throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26206, 6,
                        relDefName,
                        relationshipDescriptor.ID_GENERATOR,
                        repositoryFailure.getMessage()));
            }
            // The id is read from outputData after doService returns, so the same vector must be
            // passed to the call and then to fetchIntFromOutParam.
            final CxVector inputData = relationshipDescriptor.getIdGenInputVector();
            final CxVector outputData = relationshipDescriptor.getIdGenOutputVector();
            // retryCount is the number of retries after the first attempt. For example, retryCount
            // 3 allows up to 4 calls with 3 sleeps, and retryCount 0 fails on the first deadlock.
            int retryCount = CxConfig.getDeadlockRetryCount();
            int counter = 0, retryInterval = CxConfig.getDeadlockRetryInterval();
            // Each call gets its own generator, seeded from the clock, so the sleep lengths differ
            // between callers.
            Random randomNumberGenerator = new Random(System.currentTimeMillis());
            // retry the id generator on deadlocks, sleeping a random number of seconds between attempts
            do {
                try {
                    CxContext.startTimeStamping(relDefName, "RelationshipDatabaseAcessTime", false, 1);
                    ps.doService(relationshipDescriptor.ID_GENERATOR,
                            inputData, outputData, (CxVector) null);
                    CxContext.finishTimeStamping(relDefName, "RelationshipDatabaseAcessTime", false, 1);
                    // Leaving here skips the catch blocks, so a successful call never reaches any
                    // release inside the loop. The connection is released once, after the id is
                    // read.
                    break;
                } catch (PersistentSessionException psex) {
                    CxContext.finishTimeStamping(relDefName, "RelationshipDatabaseAcessTime", false, 1);
                    // Only deadlocks are retried. Any other session failure is reported at once.
                    if (!psex.isThisADeadlockException()) {
                        ps.release();
                        throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26250, 6,
                                relationshipDescriptor.getEntityName(),
                                "",
                                "Retrieving a new Id",
                                psex.toString()));
                    }
                    // With retryCount 0 the first deadlock is final. Otherwise counter has reached
                    // retryCount after that many sleeps.
                    if ((retryCount == 0) || (counter == retryCount)) {
                        CxContext.log.logMsg(CxContext.msgs.generateMsg(5532, 7, psex.getMessage()));
                        ps.release();
                        throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26250, 6,
                                relationshipDescriptor.getEntityName(),
                                "",
                                "Retrieving a new Id",
                                psex.toString()));
                    }
                    counter++;
                    // nextInt needs a positive retryInterval and returns a value from 0 to
                    // retryInterval - 1, in seconds. For example, an interval of 5 gives sleeps of
                    // 0 to 4000 ms.
                    int sleepTime = randomNumberGenerator.nextInt(retryInterval);
                    CxContext.log.logMsg(CxContext.msgs.generateMsg(5533, 5, psex.getMessage()));
                    CxContext.log.logMsg(new StringBuffer().append("Sleeping for : ").append(sleepTime * 1000).append(" ms").toString());
                    // An interrupted sleep is ignored and the next attempt starts at once.
                    try {
                        Thread.currentThread();
                        Thread.sleep(sleepTime * 1000);
                    } catch (InterruptedException ex) {
                    }
                } catch (Throwable unexpected) {
                    // This path handles failures other than PersistentSessionException thrown by
                    // doService. It closes the database-access timestamp and releases the
                    // connection before rethrowing.
                    CxContext.finishTimeStamping(relDefName, "RelationshipDatabaseAcessTime", false, 1);
                    ps.release();
                    if (unexpected instanceof PersistentSessionException) {
                        throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26215, 6,
                                relationshipDescriptor.ID_GENERATOR,
                                relationshipDescriptor.getEntityName(),
                                unexpected.getMessage()));
                    }
                    throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26250, 6,
                            relationshipDescriptor.getEntityName(),
                            "",
                            "Retrieving a new Id",
                            unexpected.toString()));
                }
            } while (counter <= retryCount);
            int newId;
            try {
                // The id generator returns the new id in out parameter 1. A BigDecimal value is
                // cut to an int, so any fractional part is lost.
                newId = fetchIntFromOutParam(1, outputData);
            } catch (RelationshipRuntimeOutputParamNotFoundException rropnfe) {
                ps.release();
                throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26210, 6,
                        "id generator",
                        rropnfe.getMessage()));
            } catch (RelationshipRuntimeOutputParamWasNullException rropwne) {
                ps.release();
                throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26211, 6,
                        "id generator",
                        rropwne.getMessage()));
            } catch (RelationshipRuntimeDataTypeConversionException rrdtce) {
                ps.release();
                throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26212, 6,
                        "id generator",
                        rrdtce.getMessage()));
            } catch (Throwable unexpected) {
                ps.release();
                throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26250, 6,
                        relationshipDescriptor.getEntityName(),
                        "",
                        "Retrieving a new Id",
                        unexpected.toString()));
            }
            ps.release();
            return newId;
        } finally {
            // This runs on every exit, whether it returns or throws, and pairs with the calls made
            // before the try.
            Relationship.removeFlowExecStatusEntry();
            CxContext.finishTimeStamping(relDefName, "RelationshipgetNewIdTime", true, 1);
        }
    }


    /**
     * The following methods delegate to the same-named methods of IdentityRelationship.
     * Maintains a simple identity relationship between an application business object and a generic one.
     *
     * @param relationshipName the name of the relationship
     * @param roleToBeMaintained the name of the role to maintain in the relationship
     * @param applicationBusObj the application business object
     * @param relnInputBusObj the generic business object
     * @param ctx the execution context
     *
     * @exception RelationshipRuntimeException
     */
    public static void maintainSimpleIdentityRelationship(String relationshipName, String roleToBeMaintained, BusObj applicationBusObj,
            BusObj relnInputBusObj, CxExecutionContext ctx)
            throws RelationshipRuntimeException, CxMissingIDException {
        IdentityRelationship.maintainSimpleIdentityRelationship(relationshipName, roleToBeMaintained, applicationBusObj, relnInputBusObj, ctx);
    }


    /**
     * Performs a foreign key lookup between an application business object and a generic one.
     *
     * @param relDefName the name of the relationship
     * @param appPartName the name of the application participant
     * @param appBO the application business object
     * @param appForeignAttr the foreign key attribute of the application business object
     * @param genBO the generic business object
     * @param genForeignAttr the foreign key attribute of the generic business object
     * @param ctx the execution context
     * @exception RelationshipRuntimeException
     */
    public static void foreignKeyLookup(String relDefName, String appPartName, BusObj appBO, String appForeignAttr,
            BusObj genBO, String genForeignAttr, CxExecutionContext ctx)
            throws RelationshipRuntimeException {
        IdentityRelationship.foreignKeyLookup(relDefName, appPartName, appBO, appForeignAttr, genBO, genForeignAttr, ctx);
    }


    /**
     * Maintains a composite relationship.
     *
     * @param relationshipName the name of the Relationship to handle.
     * @param roleToBeMaintained role to be maintained in the Relationship.
     * @param parentBOs the parent business object.
     * @param childBOsObject a single business object or a BusObjArray holding the child business objects.
     * @param ctx the execution context.
     * @exception RelationshipRuntimeException
     */
    public static void maintainCompositeRelationship(String relationshipName, String roleToBeMaintained, BusObj parentBOs,
            Object childBOsObject, CxExecutionContext ctx)
            throws RelationshipRuntimeException, CxMissingIDException {
        IdentityRelationship.maintainCompositeRelationship(relationshipName, roleToBeMaintained, parentBOs, childBOsObject, ctx);
    }


    /**
     * Adds the given children under the given parent in a composite relationship.
     *
     * @param relationshipName String - the name of the Composite Relationship in hand
     * @param parentRoleName String - the parent role
     * @param parentBO BusObj- the parent's data
     * @param childRoleName String - the child's role
     * @param childBOsObject Object - the child BOs involved in this operation
     * @param ctx CxExecutionContext - the context under which this operation is taking place.
     * @throws RelationshipRuntimeException
     */
    public static void addMyChildren(String relationshipName, String parentRoleName, BusObj parentBO, String childRoleName, Object childBOsObject, CxExecutionContext ctx)
            throws RelationshipRuntimeException {
        IdentityRelationship.addMyChildren(relationshipName, parentRoleName, parentBO, childRoleName, childBOsObject, ctx);
    }


    /**
     * Updates the children of the given parent in a composite relationship.
     *
     * @param relationshipName the name of the relationship in this operation
     * @param parentRoleName the parent role's name
     * @param parentBO the parent business object
     * @param childRoleName the child's role name
     * @param attributeName the attribute name in the child BO
     * @param childIdParticipantName the name of the relationship holding the child ids
     * @param childIdRoleName the role name inside that relationship
     * @param ctx the execution context.
     * @throws RelationshipRuntimeException
     */
    public static void updateMyChildren(String relationshipName, String parentRoleName, BusObj parentBO, String childRoleName, String attributeName,
            String childIdParticipantName, String childIdRoleName, CxExecutionContext ctx)
            throws RelationshipRuntimeException {
        IdentityRelationship.updateMyChildren(relationshipName, parentRoleName, parentBO, childRoleName, attributeName, childIdParticipantName, childIdRoleName, ctx);
    }


    /**
     * Deletes the given children of the given parent in a composite relationship.
     *
     * @param relationshipName String - the name of the Composite Relationship Definition in hand
     * @param parentRole String - the parent's role inside the Relationship Definition
     * @param parentBO BusObj - the given parent's data
     * @param childRole String - the child's role inside the Relationship Definition
     * @param childBOsObject Object - the child BOs involved in this operation
     * @param ctx CxExecutionContext - the context under which this operation is taking place.
     * @throws RelationshipRuntimeException
     */
    public static void deleteMyChildren(String relationshipName, String parentRole, BusObj parentBO, String childRole, Object childBOsObject, CxExecutionContext ctx)
            throws RelationshipRuntimeException {
        IdentityRelationship.deleteMyChildren(relationshipName, parentRole, parentBO, childRole, childBOsObject, ctx);
    }


    /**
     * Deletes the children of the given parent in a composite relationship.
     *
     * @param relationshipName the name of the Composite Relationship Definition in hand
     * @param roleInParent the parent's role inside the Relationship Definition
     * @param parentBOs the given parent's data
     * @param childRole the child's role inside the Relationship Definition
     * @param ctx the execution context.
     * @throws RelationshipRuntimeException
     */
    public static void deleteMyChildren(String relationshipName, String roleInParent, BusObj parentBOs, String childRole, CxExecutionContext ctx)
            throws RelationshipRuntimeException {
        IdentityRelationship.deleteMyChildren(relationshipName, roleInParent, parentBOs, childRole, ctx);
    }


    /**
     * Runs one statement, named by accessorName, between beginWork and commit. The same name
     * labels the begin, the statement and the commit.
     */
    private static void doWorkTable(String relDefName, String accessorName, PersistentSession ps)
            throws PersistentSessionException, RelationshipRuntimeException {
        beginWork(ps, accessorName, relDefName);
        ps.executeImmediate(accessorName);
        commit(ps, accessorName, relDefName);
    }


    /**
     * Hoare-style partition step for sorting participants by instance id and then by modified
     * date, both ascending. The first element is the pivot. Both indexes must lie in the array,
     * with startIndex <= endIndex, and the modified dates must not be null. The result j splits
     * the range: every element in [startIndex..j] sorts no later than the pivot, and every element
     * in [j+1..endIndex] sorts no earlier. For example, ids [5,8,3,9] become [3,8,5,9] with j = 0.
     */
    private static int partition(Participant[] array, int startIndex, int endIndex) {
        Participant tmp;
        Participant pivot = array[startIndex];
        int pivotInstanceId = pivot.getInstanceId();
        Date pivotModifiedDate = pivot.getModifiedDate();
        int smallPartition = startIndex - 1;
        int largePartition = endIndex + 1;
        boolean done = false;

        // Each scan stops at an element equal to the pivot. Equal keys are therefore swapped
        // rather than skipped, and neither index can run past the range.
        while (!done) {
            do {
                largePartition--;
            } while (
                    (array[largePartition].getInstanceId() > pivotInstanceId) ||
                    ((array[largePartition].getInstanceId() == pivotInstanceId) && pivotModifiedDate.before(array[largePartition].getModifiedDate())));

            do {
                smallPartition++;
            } while (
                    (array[smallPartition].getInstanceId() < pivotInstanceId) ||
                    ((array[smallPartition].getInstanceId() == pivotInstanceId) && pivotModifiedDate.after(array[smallPartition].getModifiedDate())));
            if (smallPartition < largePartition) {
                tmp = array[smallPartition];
                array[smallPartition] = array[largePartition];
                array[largePartition] = tmp;
            } else {
                done = true;
            }
        }
        return largePartition;
    }


    /**
     * The first element of workTableInput must be a String. It is used as the name for beginWork
     * and commit, while the whole vector is passed to executeImmediate.
     */
    private static void doWorkTable(String relDefName, CxVector workTableInput, PersistentSession ps)
            throws PersistentSessionException, RelationshipRuntimeException {
        beginWork(ps, (String) workTableInput.firstElement(), relDefName);
        ps.executeImmediate(workTableInput);
        commit(ps, (String) workTableInput.firstElement(), relDefName);
    }


    /**
     * Looks up the role on the current relationship definition. Metadata and repository lookup
     * failures are both reported as metadata errors.
     */
    private static ReposRelnRole getRoleDescriptor(String entityName, String roleToken)
            throws RelationshipRuntimeException {
        ReposRelnDefinition relationshipDescriptor;
        try {
            relationshipDescriptor = EngineGlobals.getEngine().getRelationship(entityName);
        } catch (MetaDataNotFoundException mdnfe) {
            throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
        }
        ReposRelnRole roleDescriptor;
        try {
            roleDescriptor = relationshipDescriptor.findRole(roleToken);
        } catch (RepositoryException re) {
            throw new RelationshipRuntimeMetaDataErrorException(re.getExceptionObject());
        }
        return roleDescriptor;
    }


    /**
     * converts a given string into its corresponding BusObj format. Returns null if the string is null
     * or if the role holds a simple data type.
     *
     * @param entityName the name of the relationship in hand
     * @param roleToken  the role or participant that this BusObj is playing
     * @param busObj the business data in a serialized format
     * @return the reconstructed BusObj from the string serialized
     * @exception RelationshipRuntimeException if the string cannot be converted into a business object
     */
    public static BusObj string2BusObj(String entityName, String roleToken, String busObj)
            throws RelationshipRuntimeException {
        BusObj busObject = null;
        // A null string returns null before any metadata lookup, so an unknown relationship or
        // role is not detected in that case.
        if (busObj == null) {
            return null;
        }
        ReposRelnRole roleDescriptor = getRoleDescriptor(entityName, roleToken);
        if (roleDescriptor.isSimpleDataType()) {
            return null;
        }
        try {
            // All four parse failures below are reported with the same message, which carries the
            // relationship, the role and the cause text.
            StringMessage specString = new StringMessage(busObj, true);
            BusinessObject _content = new BusinessObject(specString);
            busObject = new BusObj(_content);
        } catch (CxObjectInvalidAttrException ie) {
            throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26243, 6,
                    entityName,
                    roleToken,
                    ie.toString()));
        } catch (BusObjSpecNameNotFoundException ne) {
            throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26243, 6,
                    entityName,
                    roleToken,
                    ne.toString()));
        } catch (CollaborationException ce) {
            throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26243, 6,
                    entityName,
                    roleToken,
                    ce.toString()));
        } catch (SerializationVersionFormatException se) {
            throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26243, 6,
                    entityName,
                    roleToken,
                    se.toString()));
        }
        return busObject;
    }


    /**
     * Returns the entity names of the roles in the order the definition enumerates them. Both the
     * "Identity" and "Generic" comparisons are case-sensitive.
     */
    private static String[] buildPartList(String entityName)
            throws RelationshipRuntimeException {
        ReposRelnDefinition relationshipDescriptor;
        try {
            relationshipDescriptor = EngineGlobals.getEngine().getRelationship(entityName);
        } catch (MetaDataNotFoundException mdnfe) {
            throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
        }
        CxVector partVector = new CxVector();
        // generic roles of identity relationships are left out
        for (Enumeration partEnumeration = relationshipDescriptor.getAllRoles(); partEnumeration.hasMoreElements();) {
            ReposRelnRole roleDescriptor = (ReposRelnRole) partEnumeration.nextElement();
            if (relationshipDescriptor.getRelationshipType().equals("Identity") && roleDescriptor.getRoleType().equals("Generic")) {
                continue;
            }
            partVector.addElement(roleDescriptor.getEntityName());
        }
        String[] partList = new String[ partVector.size() ];
        partVector.copyInto(partList);
        return partList;
    }


    /**
     * Looks in the given child objects for a business object whose given attributes all match, ignoring case,
     * those of the child's business object.
     *
     * @param childP the child participant
     * @param childObjs a BO or BO array to search
     * @param attrNames the attribute names that have to match
     *
     * @return the index of the matching BO in childObjs, or -1 if none matches
     * @throws CollaborationException if the attributes cannot be read
     */
    public static int _isPartOfTheChildList(Participant childP, Object childObjs, String[] attrNames)
            throws CollaborationException, RelationshipRuntimeException {
        // childObjs must be a single BusObj or a BusObjArray. A single BusObj is treated as a list
        // of one.
        BusObj subjectChild = childP.getBusObj();
        int index = -1;
        BusObj[] boList = null;
        if (childObjs instanceof BusObj) {
            boList = new BusObj[1];
            boList[0] = (BusObj) childObjs;
        } else if (childObjs instanceof BusObjArray) {
            boList = ((BusObjArray) childObjs).getElements();
        }
        // The outer loop stops at the first element whose listed attributes all match. If no
        // element matches, match is false when the loop leaves. An empty list gives -1, and an
        // empty attrNames array matches the first element.
        int attrIndex = 0;
        boolean match = false;
        // look for an existing match
        for (; !match; ) {
            index++;
            if (index >= boList.length) {
                break;
            }
            BusObj targetChild = boList[ index ];
            attrIndex = -1;
            match = true;
            for (; ; ) {
                attrIndex++;
                if (attrIndex >= attrNames.length) {
                    break;
                }
                // The subject's attribute values must not be null. A null value on the target side
                // counts as no match, because equalsIgnoreCase(null) is false.
                String subAttrVal = subjectChild.getString(attrNames[ attrIndex ]);
                String tarAttrVal = targetChild.getString(attrNames[ attrIndex ]);
                if (!subAttrVal.equalsIgnoreCase(tarAttrVal)) {
                    match = false;
                    break;
                }
            }
        }
        if (match) {
            return index;
        } else {
            return -1;
        }
    }


    /**
     * The error code is read from the out parameter index that the role descriptor gives for it. A
     * missing, null or non-numeric value becomes a database access error.
     */
    private static int getErrorCode(ReposRelnRole roleDescriptor, CxVector outputData)
            throws RelationshipRuntimeException {
        int errorCode;
        try {
            errorCode = fetchIntFromOutParam(roleDescriptor.getErrorCodeParamIndex(),
                    outputData);
        } catch (RelationshipRuntimeOutputParamNotFoundException rropnfe) {
            throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26210, 6,
                    "error code",
                    rropnfe.getMessage()));
        } catch (RelationshipRuntimeOutputParamWasNullException rropwne) {
            throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26211, 6,
                    "error code",
                    rropwne.getMessage()));
        } catch (RelationshipRuntimeDataTypeConversionException rrdtce) {
            throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26212, 6,
                    "error code",
                    rrdtce.getMessage()));
        }
        return errorCode;
    }


    /**
     * Unlike the other out-parameter readers, this one accepts a null error message and returns
     * null, so the caller's message may carry no text.
     */
    private static String getErrorMessage(ReposRelnRole roleDescriptor, CxVector outputData)
            throws RelationshipRuntimeException {
        String errorMsg = null;
        try {
            errorMsg = fetchStringFromOutParam(roleDescriptor.getErrorMsgParamIndex(),
                    outputData);
        } catch (RelationshipRuntimeOutputParamNotFoundException rropnfe) {
            throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26210, 6,
                    "error message",
                    rropnfe.getMessage()));
        } catch (RelationshipRuntimeOutputParamWasNullException rropwne) {
        } catch (RelationshipRuntimeDataTypeConversionException rrdtce) {
            throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26212, 6,
                    "error code",
                    rrdtce.getMessage()));
        }
        return errorMsg;
    }


    /**
     * Reads the participant instance id from the role's instance-id out parameter. A null value is
     * an error here.
     */
    private static int getInstanceId(ReposRelnRole roleDescriptor, CxVector outputData)
            throws RelationshipRuntimeException {
        int instanceId;
        try {
            instanceId = fetchIntFromOutParam(roleDescriptor.getInstanceIdParamIndex(),
                    outputData);
        } catch (RelationshipRuntimeOutputParamNotFoundException rropnfe) {
            throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26210, 6,
                    "instance id",
                    rropnfe.getMessage()));
        } catch (RelationshipRuntimeOutputParamWasNullException rropwne) {
            throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26211, 6,
                    "instance id",
                    rropwne.getMessage()));
        } catch (RelationshipRuntimeDataTypeConversionException rrdtce) {
            throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26212, 6,
                    "instance id",
                    rrdtce.getMessage()));
        }
        return instanceId;
    }


    private static int getResultCode(ReposRelnRole roleDescriptor, CxVector outputData)
            throws RelationshipRuntimeException {
        int resultCode;
        try {
            resultCode = fetchIntFromOutParam(roleDescriptor.getResultParamIndex(),
                    outputData);
        } catch (RelationshipRuntimeOutputParamNotFoundException rropnfe) {
            throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26210, 6,
                    "result",
                    rropnfe.getMessage()));
        } catch (RelationshipRuntimeOutputParamWasNullException rropwne) {
            throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26211, 6,
                    "result",
                    rropwne.getMessage()));
        } catch (RelationshipRuntimeDataTypeConversionException rrdtce) {
            throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26212, 6,
                    "result",
                    rrdtce.getMessage()));
        }
        return resultCode;
    }


    /**
     * parameterIndex must be below outputData.size(). A null vector or an index past the end is
     * reported as a missing parameter, and every element must be a StoredProcedureOutParam.
     */
    private static Object fetchObjectFromOutParam(int parameterIndex, CxVector outputData)
            throws RelationshipRuntimeOutputParamNotFoundException {
        if ((outputData == null) || (parameterIndex >= outputData.size())) {
            throw new RelationshipRuntimeOutputParamNotFoundException(CxContext.msgs.generateMsg(26207, 6,
                    String.valueOf(parameterIndex)));
        }
        StoredProcedureOutParam outParam = (StoredProcedureOutParam) outputData.elementAt(parameterIndex);
        return outParam.getValue();
    }


    /**
     * Only BigDecimal and Integer values are accepted. BigDecimal.intValue drops any fraction and
     * keeps only the low 32 bits, so a value beyond the int range wraps.
     */
    private static int fetchIntFromOutParam(int parameterIndex, CxVector outputData)
            throws RelationshipRuntimeOutputParamNotFoundException,
            RelationshipRuntimeOutputParamWasNullException,
            RelationshipRuntimeDataTypeConversionException {
        Object outputValue = fetchObjectFromOutParam(parameterIndex, outputData);
        if (outputValue == null) {
            throw new RelationshipRuntimeOutputParamWasNullException(CxContext.msgs.generateMsg(26208, 5));
        }
        if (outputValue instanceof BigDecimal) {
            return ((BigDecimal) outputValue).intValue();
        } else if (outputValue instanceof Integer) {
            return ((Integer) outputValue).intValue();
        }
        throw new RelationshipRuntimeDataTypeConversionException(CxContext.msgs.generateMsg(26209, 6));
    }


    private static String fetchStringFromOutParam(int parameterIndex, CxVector outputData)
            throws RelationshipRuntimeOutputParamNotFoundException,
            RelationshipRuntimeOutputParamWasNullException,
            RelationshipRuntimeDataTypeConversionException {
        Object outputValue = fetchObjectFromOutParam(parameterIndex, outputData);
        if (outputValue == null) {
            throw new RelationshipRuntimeOutputParamWasNullException(CxContext.msgs.generateMsg(26208, 5));
        }
        // Only a String is accepted. No conversion is tried, so a numeric value fails here.
        if (!(outputValue instanceof String)) {
            throw new RelationshipRuntimeDataTypeConversionException(CxContext.msgs.generateMsg(26209, 6));
        }
        return (String) outputValue;
    }


    private static void performErrorChecking(Participant participant, CxVector outputData,
            int operation)
            throws RelationshipRuntimeException {
        ReposRelnRole roleDescriptor = participant.getRoleDescriptor();
        // The error code and message are read only when the result code marks an error, so those
        // parameters need not be filled on success.
        int result = getResultCode(roleDescriptor, outputData);
        if (ReposRelnRole.isErrorResult(result)) {
            int errorCode = getErrorCode(roleDescriptor, outputData);
            String errorMessage = getErrorMessage(roleDescriptor, outputData);
            throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26213, 6,
                    participant.getRelationshipDefinition(),
                    ReposRelnRole.getAccessorName(operation, roleDescriptor),
                    String.valueOf(errorCode),
                    errorMessage));
        }
    }


    /**
     * Rejects a null participant, a missing relationship definition or role descriptor, and a
     * Generic role in an Identity relationship, then checks the data against the role.
     */
    private static void validateParticipant(Participant participant)
         throws PrineVel.Exceptions.RelationshipRuntimeException
    {
        ReposRelnDefinition relDefDescriptor;
        ReposRelnRole       roleDescriptor;

        if (participant == null)
            throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26202, 6, "all information (participant specification was empty/null)"));

        if ((relDefDescriptor = participant.getRelationshipDefinitionDescriptor()) == null)
            throw new RelationshipRuntimeMetaDataErrorException(CxContext.msgs.generateMsg(26202, 6, "relationship definition information"));

        if ((roleDescriptor = participant.getRoleDescriptor()) == null)
            throw new RelationshipRuntimeMetaDataErrorException(CxContext.msgs.generateMsg(26202, 6, "role information"));

        if (relDefDescriptor.getRelationshipType().equals("Identity") &&
            roleDescriptor.getRoleType().equals("Generic"))
            throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26222, 6));
         
        validateData(roleDescriptor, participant._getData());
    }



    /**
     * Null data is accepted without checks. A simple-type role needs a String of at most 255
     * characters; a 255-character string passes and a 256-character one fails. Any other role
     * needs a BusObj.
     */
    private static void validateData(ReposRelnRole roleDescriptor, Object dataObject)
        throws PrineVel.Exceptions.RelationshipRuntimeException
    {
        if (dataObject == null)
            return;

        if (roleDescriptor.isSimpleDataType()) {
            if (!(dataObject instanceof String))
                throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26219, 6));
            if (((String)dataObject).length() > 255)
                throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26218, 6, String.valueOf(255)));
        }
        else {
            if (!(dataObject instanceof BusObj))
                throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26219, 6));
        }
    }


   /**
    * Validates the participant, then brackets operation 39 in its own unit of work. On any failure
    * it rolls back and then releases the session. A RelationshipRuntimeException is rethrown
    * unchanged and anything else is wrapped.
    */
   private static void reverseSoftDeleteParticipant(Participant participant)
        throws PrineVel.Exceptions.RelationshipRuntimeException
    {
        PersistentSession ps = null;
        
        validateParticipant(participant);
        String operationString = ReposRelnRole.getAccessorName(39, participant.getRoleDescriptor());
        ReposRelnDefinition relDefDescriptor = participant.getRelationshipDefinitionDescriptor();
        try {
           // If no connection is obtained, no work has begun and nothing needs releasing.
           ps = relDefDescriptor.getRelationshipConnection();
        }
        catch (RepositoryException re) {
           throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26206, 6, participant.getRelationshipDefinition(), operationString, re.getMessage()));
        }

        beginWork(ps, operationString, participant.getRelationshipDefinition());
        try {
           reverseSoftDeleteParticipant(participant, ps);
        }
        catch (Throwable e) {
           rollback(ps, operationString, participant.getRelationshipDefinition());
           ps.release();
           if (e instanceof RelationshipRuntimeException)
              throw (RelationshipRuntimeException) e;
           else
              throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26250, 6, participant.getRelationshipDefinition(), participant.getRole(), "Activating and already DeActivated participant", e.toString()));
        }
        commit(ps, operationString, participant.getRelationshipDefinition());
        ps.release();
    }


    /**
     * Holds the participant's use count and lock around doDbWork. On any failure the participant
     * goes to finishRequest on the global instance queue instead of unLockAndDecrementUseCount.
     * InterchangeExceptions keep their exception object; anything else is wrapped with message
     * 26204.
     */
    private static void reverseSoftDeleteParticipant(Participant participant, PersistentSession ps)
        throws PrineVel.Exceptions.RelationshipRuntimeException
    {
        int operation = 39;

        try {
           incrementUseCountAndLock(participant);
           doDbWork(participant, operation, ps);
           unLockAndDecrementUseCount(participant);
        }
        catch (Throwable e) {
           CxContext.getGlobalInstanceQueue().finishRequest(participant);
           if (e instanceof InterchangeExceptions)
              throw new RelationshipRuntimeException( ((InterchangeExceptions) e).getExceptionObject() );
           else
              throw new RelationshipRuntimeException(CxContext.msgs.generateMsg(26204, 6, ReposRelnRole.getAccessorName(operation, participant.getRoleDescriptor()), participant.getRelationshipDefinition(), e.toString()));
        }
    }


    /**
     * Resolves the definition and role by name and maps metadata lookup failures to metadata
     * errors. The statement text built from endTime also serves as the label passed to beginWork,
     * rollback and commit.
     */
    public static void deleteHardDeActivatedParticipantsByTime(String relDefName, String roleName,
       Date endTime) throws PrineVel.Exceptions.RelationshipRuntimeException
    {
        String delStmt;
        ReposRelnDefinition relationshipDescriptor;
        ReposRelnRole roleDescriptor;
        try {
           relationshipDescriptor = EngineGlobals.getEngine().getRelationship(relDefName);
        }
        catch (MetaDataNotFoundException mdnfe) {
           throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
        }

        try {
           roleDescriptor = relationshipDescriptor.findRole(roleName);
        }
        catch (RepositoryException re) {
           throw new RelationshipRuntimeMetaDataErrorException(re.getExceptionObject());
        }
        // Same rule as in validateParticipant: a Generic role is rejected in an Identity
        // relationship.
        if (relationshipDescriptor.getRelationshipType().equals("Identity") &&
            roleDescriptor.getRoleType().equals("Generic"))
            throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26222, 6));
         
        delStmt =  roleDescriptor.formHardDeleteDeActivatedParticipantsByTime(endTime);
        PersistentSession ps;
        try {
           ps = relationshipDescriptor.getRelationshipConnection();
        }
        catch (RepositoryException re) {
           throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26206, 6, relationshipDescriptor.getEntityName(), ReposRelnRole.RETRIEVE_ERROR_STRING, re.getMessage()));
        }
        beginWork(ps, delStmt, relDefName);
        try {
           ps.executeImmediate(delStmt);
        }
        catch (PersistentSessionException pse) {
           rollback(ps, delStmt, relDefName);
           ps.release();
           throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26252, 6, "Delete DeActivated participants", relationshipDescriptor.getEntityName(), pse.getMessage()));
        }
        commit(ps, delStmt, relDefName);
        ps.release();
    }
 

    public static void deleteAllParticipants(String relDefName, boolean performHardDelete)
         throws PrineVel.Exceptions.RelationshipRuntimeException
    {
        boolean               fromCache = false;
        RelationshipEntry     relationshipEntry;
        ReposRelnDefinition   relationshipDescriptor;

        try {
           relationshipEntry = EngineGlobals.getEngine().getRelationshipEntry(relDefName);
           relationshipDescriptor = relationshipEntry.getRelationshipDefinition();
           fromCache = relationshipDescriptor.getIsCached();
        }
        catch (MetaDataNotFoundException mdnfe) {
           throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
        }
 
        int operation; 
        // Operation 33 is used for a hard delete and 38 otherwise.
        if(performHardDelete)
           operation = 33;
        else
           operation = 38;

        Enumeration partEnumeration = relationshipDescriptor.getAllRoles();

        // A relationship with no roles returns before any connection or unit of work is opened.
        if (!partEnumeration.hasMoreElements())
           return;

        String partName = ((ReposRelnRole) partEnumeration.nextElement()).getEntityName();
        Participant participant = new Participant(relDefName, partName, (String) null);

        // The operation string comes from the first role's descriptor and labels the begin,
        // rollback and commit for every role.
        String operationString = ReposRelnRole.getAccessorName(operation, participant.getRoleDescriptor());
        PersistentSession ps;
        try {
           ps = relationshipDescriptor.getRelationshipConnection();
        }
        catch (RepositoryException re) {
           throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26206, 6, relDefName, operationString, re.getMessage()));
        }

        beginWork(ps, operationString, relDefName);

        // The first pass uses the participant built before the loop. Setting it to null at the end
        // of each pass makes the next pass build one for the next role. All roles share one unit
        // of work, so a failure on any role rolls back every role's deletion.
        do {
            if (participant == null) {
               partName = ((ReposRelnRole) partEnumeration.nextElement()).getEntityName();
               participant = new Participant(relDefName, partName, (String) null);
            }
            try {
               doDbWork(participant, operation, ps);
            }
            catch (Throwable e) {
               rollback(ps, operationString, relDefName);
               ps.release();
               if (e instanceof RelationshipRuntimeException) {
                   throw (RelationshipRuntimeException) e;
               }
               else
                   throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26250, 6, participant.getRelationshipDefinition(), participant.getRole(), "Deleting a participant", e.toString()));
            }
            participant = null;
        } while (partEnumeration.hasMoreElements());

        commit(ps, operationString, relDefName);
        ps.release();

        // delete it from the cache also
        if (fromCache)
           relationshipEntry.initTables();
    }

   


    /**
     * The add operation depends on the instance id. With -1, the new id is read from the output
     * data. The id is resolved before the duplicate check so the exception can carry it.
     */
    private static int addParticipant(Participant participant, PersistentSession ps)
        throws PrineVel.Exceptions.RelationshipRuntimeException
    {
        int            instanceId;
        CxVector       outputData;
        ReposRelnRole  roleDescriptor;
        int            operation;
        boolean        isLocked = false;
 
        roleDescriptor = participant.getRoleDescriptor();
        instanceId = participant.getInstanceId();
        operation = determineAddOperation(instanceId);
        
        try {
           outputData = doDbOperationWithRetry(participant, operation, ps, null, false);
        }
        catch (Throwable e) {
           // The database access timing is closed here only on failure.
           CxContext.finishTimeStamping(participant.getRelationshipDefinition(), 
                                        "RelationshipDatabaseAcessTime", true, 1);
           if (e instanceof InterchangeExceptions) {
              throw new RelationshipRuntimeException(((InterchangeExceptions) e).getExceptionObject());
           }
           else {
              throw new RelationshipRuntimeException(CxContext.msgs.generateMsg(26204, 6, "synchronized retrieval", participant.getRelationshipDefinition(), e.toString()));
           }
        }

        if (instanceId == -1)
           instanceId = getInstanceId(roleDescriptor, outputData);

        // Result code 2 means the identity entry already exists.
        if (getResultCode(roleDescriptor, outputData) == 2) {
           throw new RelationshipRuntimeDuplicateIdentityEntryException(CxContext.msgs.generateMsg(26223, 5), instanceId);
        }
       
        return instanceId;
    }


    /**
     * Uses two sessions: ps carries the delete and is the only one rolled back, and
     * synchronizingPS is passed to the retry helper. Both are released on success and on failure.
     * The cache is reloaded only after both are released.
     */
    private static void deleteParticipant(Participant participant, boolean performHardDelete)
        throws PrineVel.Exceptions.RelationshipRuntimeException
    {
        PersistentSession     ps = null;
        PersistentSession     synchronizingPS = null;
        boolean               openedPS = false;
        String                relDefName = participant.getRelationshipDefinition();
        boolean               fromCache = false;
        RelationshipEntry     relationshipEntry;
        ReposRelnDefinition   relDefDescriptor;

        validateParticipant(participant);
        String operationString = ReposRelnRole.getAccessorName(determineDeleteOperation(participant.getInstanceId(),
                                     participant._getData(), performHardDelete), participant.getRoleDescriptor());
        CxContext.startTimeStamping(relDefName, "RelationshipDeleteParticipantTime", true, 1);
        addFlowExecStatusEntry(participant.getRelationshipDefinition(), participant.getParticipantDefinition());

        try {
           relationshipEntry = EngineGlobals.getEngine().getRelationshipEntry(relDefName);
           relDefDescriptor = relationshipEntry.getRelationshipDefinition();
           fromCache = relDefDescriptor.getIsCached();
        }
        catch (MetaDataNotFoundException mdnfe) {
           throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
        }

        try {
           // The descriptor used for connections comes from the participant, while fromCache and
           // relationshipEntry come from the engine lookup above.
           relDefDescriptor = participant.getRelationshipDefinitionDescriptor();
           try {
              ps = relDefDescriptor.getRelationshipConnection();
              // Set between the two connection calls so the catch below releases ps only when the
              // first call succeeded.
              openedPS = true;
              synchronizingPS = relDefDescriptor.getRelationshipConnection();
           }
           catch (RepositoryException re) {
              if (openedPS)
                 ps.release();
              throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26206, 6, participant.getRelationshipDefinition(), operationString, re.getMessage()));
           }

           try {
              deleteParticipant(participant, ps, synchronizingPS, performHardDelete);
           }
           catch (Throwable e) {
              rollback(ps, operationString, relDefName);
              ps.release();
              synchronizingPS.release();
              if (e instanceof RelationshipRuntimeException)
                 throw (RelationshipRuntimeException) e;
              else
                 throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26250, 6, participant.getRelationshipDefinition(), participant.getRole(), "Deleting a participant", e.toString()));
           }
           ps.release();
           synchronizingPS.release();

           // reload the participants into the cache
           if (fromCache) {
              try {
                 relationshipEntry.loadParticipants(relDefName, participant.getParticipantDefinition());
              }
              catch (RelationshipRuntimeCachedDataException e) {
                 throw new RelationshipRuntimeCachedDataException(CxContext.msgs.generateMsg(26257, 6, relDefName, participant.getRole(), "Loading participants into cache failed ", e.toString()));
              }
           }
        }
        catch (RelationshipRuntimeException re) {
           throw re;
        }
        finally {
           // Pairs with the flow entry and timing started before the try, and runs whether the
           // delete succeeds or throws.
           removeFlowExecStatusEntry();
           CxContext.finishTimeStamping(participant.getRelationshipDefinition(), "RelationshipDeleteParticipantTime", true, 1);
        }
    }


    /**
     * The delete operation is chosen from the instance id, the data and the hard-delete flag, the
     * same way the outer method chose it for its messages.
     */
    private static void deleteParticipant(Participant participant, PersistentSession ps,
       PersistentSession synchronizationPS, boolean performHardDelete)
        throws PrineVel.Exceptions.RelationshipRuntimeException
    {
        Participant[] instancesToLock = null;
        int operation = determineDeleteOperation(participant.getInstanceId(), participant._getData(), performHardDelete);

        try {
           doDbOperationWithRetry(participant, operation, ps, synchronizationPS, true);
        }
        catch (Throwable e) {
           CxContext.finishTimeStamping(participant.getRelationshipDefinition(),
                                        "RelationshipDatabaseAcessTime", true, 1);
           if (e instanceof InterchangeExceptions)
              throw new RelationshipRuntimeException(((InterchangeExceptions) e).getExceptionObject());
           else
              throw new RelationshipRuntimeException(CxContext.msgs.generateMsg(26204, 6, ReposRelnRole.getAccessorName(operation, participant.getRoleDescriptor()), participant.getRelationshipDefinition(), e.toString()));
        }
    }


    /**
     * The update operation is chosen from the instance id and the data. Failures are reported the
     * same way as in the inner deleteParticipant.
     */
    private static void updateParticipant(Participant participant, PersistentSession ps,
       PersistentSession synchronizationPS)
        throws PrineVel.Exceptions.RelationshipRuntimeException
    {
        Participant[] instancesToLock = null;
        int operation = determineUpdateOperation(participant.getInstanceId(), participant._getData());

        try {
           doDbOperationWithRetry(participant, operation, ps, synchronizationPS, true);
        }
        catch (Throwable e) {
           CxContext.finishTimeStamping(participant.getRelationshipDefinition(),
                                        "RelationshipDatabaseAcessTime", true, 1);
           if (e instanceof InterchangeExceptions)
              throw new RelationshipRuntimeException(((InterchangeExceptions) e).getExceptionObject());
           else
              throw new RelationshipRuntimeException(CxContext.msgs.generateMsg(26204, 6, ReposRelnRole.getAccessorName(operation, participant.getRoleDescriptor()), participant.getRelationshipDefinition(), e.toString()));
        }
    }

    

   /**
    * Wraps the single role in a one-element list so the multi-role retrieve handles it.
    */
   private static int[] retrieve(String relDefName, String roleName, Object dataObject)
         throws PrineVel.Exceptions.RelationshipRuntimeException
   {
      String[] roleList = new String[1];
      roleList[0] = roleName;

      return retrieve(relDefName, roleList, dataObject);
   }


    // This method is used to get all the participants satisfying
    // the roleName and dataObject
    private static int[] retrieve(String relDefName, String[] roleList, Object dataObject)
         throws RelationshipRuntimeException
    {
        int[] instances;
        boolean fromCache = false;
        RelationshipEntry relationshipEntry;
        ReposRelnDefinition relationshipDescriptor;

        try  {
           relationshipEntry = EngineGlobals.getEngine().getRelationshipEntry(relDefName);
           relationshipDescriptor = relationshipEntry.getRelationshipDefinition();
           fromCache = relationshipDescriptor.getIsCached();
        }
        catch (MetaDataNotFoundException mdnfe) {
           throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
        }

        CxContext.startTimeStamping(relDefName, "RelationshipRetrieveTime", true, 1);
        // roleList must have at least one element because roleList[0] is read here. Timing and the
        // flow entry start only after the metadata lookup, so the finally block below always has a
        // matching start to close.
        addFlowExecStatusEntry(relDefName, roleList[0]);
          
        int[] intermediateInstanceIdList;
        Integer instanceObject;

        try {
           PersistentSession ps;
           try {
              // A session is opened even when the relationship is cached. It is released after the
              // loop on success, or before rethrowing when a database retrieve fails.
              ps = relationshipDescriptor.getRelationshipConnection();
           }
           catch (RepositoryException re) {
              throw new RelationshipRuntimeMetaDataErrorException(CxContext.msgs.generateMsg(26206, 6, relationshipDescriptor.getEntityName(), ReposRelnRole.RETRIEVE_ERROR_STRING, re.getMessage()));
           }

           // Union keeps first-seen order and drops ids repeated across roles. For example, role A
           // giving [5, 7] and role B giving [7, 9] yields [5, 7, 9]. contains is a linear scan,
           // so cost grows with the square of the id count.
           CxVector unionInstanceIdVector = new CxVector();

           int numParticipants = roleList.length;

           for (int i = 0; i < numParticipants; i++) {
               if (fromCache) {
                  intermediateInstanceIdList = relationshipEntry.retrieveInstances(
                        relDefName, roleList[i], dataObject);
               } else {
                  try {
                     intermediateInstanceIdList = retrieve(relDefName, roleList[i], dataObject, ps);
                  } catch (Throwable e) {
                     ps.release();
                     if (e instanceof RelationshipRuntimeException)
                         throw (RelationshipRuntimeException) e;
                     else
                         throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26250,
                                   6, relDefName, roleList[i], "Retrieving participant instance Id",
                                   e.toString()));
                  }
               }

               // collect the union of the instance ids over all roles
               int numIntermediates = intermediateInstanceIdList.length;
               for (int j = 0; j < numIntermediates; j++) {
                   instanceObject = new Integer(intermediateInstanceIdList[j]);

                   if (!unionInstanceIdVector.contains(instanceObject)) {
                      unionInstanceIdVector.addElement(instanceObject);
                   }
               }
           }

           ps.release();

           // make integer array out of vector
           int numInstanceIds = unionInstanceIdVector.size();
           instances = new int[numInstanceIds];
           for (int i = 0; i < numInstanceIds; i++) {
               instances[i] = ((Integer) unionInstanceIdVector.elementAt(i)).intValue();
           }
        }
        finally {
           removeFlowExecStatusEntry();
           CxContext.finishTimeStamping(relDefName, "RelationshipRetrieveTime", true, 1);
        }
        return instances;
    }
    

    /*
     * This method is used to get all the participants satisfying
     * the dataObject. Irrespective of the role of the participants.
     *
     * To do that, we have to send a list of all participants of
     * the relationship.
     */
    private static int[] retrieve(String relDefName, Object dataObject)
         throws PrineVel.Exceptions.RelationshipRuntimeException
    {
       String[] roleList; 

       // Builds the list of every role in the relationship so the lookup ignores roles.
       roleList = buildPartList(relDefName);

       return retrieve(relDefName, roleList, dataObject);
    }

  /**
   * Reads all participants of the role, or the full set when loadCache is true, retrying on
   * database deadlocks. The flow execution status entry added below is removed on every exit
   * except a retry.
   */
  private static Participant[] retrieveParticipants(String relDefName, String roleName, PersistentSession ps,
      boolean loadCache)
      throws RelationshipRuntimeException
  {
    Participant[] participantArray = null;

    // Extract the relationship descriptor.
    ReposRelnDefinition relationshipDescriptor;
    try
    {
      relationshipDescriptor = EngineGlobals.getEngine().getRelationship(relDefName);
    }
    catch (MetaDataNotFoundException mdnfe)
    {
      throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
    }

    ReposRelnRole roleDescriptor;
    try
    {
      // Extract the role descriptor of interest.
      roleDescriptor = relationshipDescriptor.findRole(roleName);
    }
    catch (RepositoryException re)
    {
      throw new RelationshipRuntimeMetaDataErrorException(re.getExceptionObject());
    }

    // Identity relationships cannot be queried through a Generic role; this is rejected before any
    // database access.
    if ((relationshipDescriptor.getRelationshipType().equals("Identity"))
        && (roleDescriptor.getRoleType().equals("Generic")))
      throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26222, 6));

    // Add flowExecutable to flowExecutionStatus Object
    addFlowExecStatusEntry(relDefName, roleName);

    // get the deadLock retry count and interval.
    int retryCount = CxConfig.getDeadlockRetryCount();
    int retryInterval = CxConfig.getDeadlockRetryInterval();

    int counter = 0;
    // Random waits spread out retries, so sessions that deadlocked together do not all retry at
    // the same moment.
    Random randomNumberGenerator = new Random(System.currentTimeMillis());

    // Whether the flow execution status entry must be removed on exit
    boolean removeFlowEntry = false;
    // Only a continue reaches the while check. Any pass that gets through both reads returns at
    // the bottom of the body.
    do
    {
      try
      {

        try
        {
          CxContext.startTimeStamping(relDefName, "RelationshipDatabaseAcessTime", false, 1);
          if (loadCache)
            ps.doService(roleDescriptor.RETRIEVE_ALL_PARTICIPANT);
          else
            ps.doService(roleDescriptor.RETRIEVE_PARTICIPANT);
          CxContext.finishTimeStamping(relDefName, "RelationshipDatabaseAcessTime", false, 1);
        }

        catch (PersistentSessionException pse)
        {
          // check for the deadlock exception
          if (pse.isThisADeadlockException())
          {
            // retryCount 0 disables retrying. With retryCount 3, a deadlock is retried three times
            // (four attempts in all), and the fourth deadlock throws.
            if ((retryCount != 0) && (counter != retryCount))
            {
              // increment the counter
              counter++;

              // calculate sleep time
              int sleepTime = randomNumberGenerator.nextInt(retryInterval);
              CxContext.log.logMsg(CxContext.msgs.generateMsg(5533, 5, pse.getMessage()));
              CxContext.log.logMsg("Sleeping for : " + (sleepTime * 1000) + " ms");
              try
              {
                Thread.currentThread();
                Thread.sleep(sleepTime * 1000);
              }
              catch (InterruptedException ie)
              {
              }
              // go thru the do while loop once more.
              continue;
            }
            else
            {
              CxContext.log.logMsg(CxContext.msgs.generateMsg(5532, 7, pse.getMessage()));
              // Set before the throw so the finally block removes the flow entry on this exit.
              removeFlowEntry = true;
              throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26215, 6,
                  ReposRelnRole.RETRIEVE_ERROR_STRING, relationshipDescriptor.getEntityName(), pse.getMessage()));
            }
          }
          else
          {
            removeFlowEntry = true;
            CxContext.finishTimeStamping(relDefName, "RelationshipDatabaseAcessTime", false, 1);
            throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26215, 6,
                ReposRelnRole.RETRIEVE_ERROR_STRING, relationshipDescriptor.getEntityName(), pse.getMessage()));
          }
        }

        // A deadlock can also surface while the rows are being fetched, so this phase has its own
        // retry logic, identical to the one above.
        CxVector participantVector = new CxVector();
        try
        {
          while (ps.hasMoreElements())
          {
            CxVector rowVector = (CxVector) ps.nextElement();
            Participant participant = mapRowVectorToParticipant(rowVector, relationshipDescriptor, roleDescriptor, -1);
            participantVector.addElement(participant);
          }
        }
        catch (PersistentSessionException pse)
        {
          // check for the deadlock exception
          if (pse.isThisADeadlockException())
          {
            if ((retryCount != 0) && (counter != retryCount))
            {
              counter++;
              // Kept false so the finally block leaves the flow entry in place for the retry.
              removeFlowEntry = false;
              int sleepTime = randomNumberGenerator.nextInt(retryInterval);
              CxContext.log.logMsg(CxContext.msgs.generateMsg(5533, 5, pse.getMessage()));
              CxContext.log.logMsg("Sleeping for : " + (sleepTime * 1000) + " ms");
              try
              {
                Thread.currentThread();
                Thread.sleep(sleepTime * 1000);
              }
              catch (InterruptedException ie)
              {
              }
              // go thru the do while loop once more.
              continue;
            }
            else
            {
              CxContext.log.logMsg(CxContext.msgs.generateMsg(5532, 7, pse.getMessage()));
              removeFlowEntry = true;
              throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26215, 6,
                  ReposRelnRole.RETRIEVE_ERROR_STRING, relationshipDescriptor.getEntityName(), pse.getMessage()));
            }
          }
          else
          {
            removeFlowEntry = true;
            throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26215, 6,
                ReposRelnRole.RETRIEVE_ERROR_STRING, relationshipDescriptor.getEntityName(), pse.getMessage()));
          }
        }
        catch (Throwable e)
        {
          removeFlowEntry = true;
          // Relationship exceptions, for example from mapping a row, pass through unchanged.
          // Anything else is wrapped with the relationship and role names.
          if (e instanceof RelationshipRuntimeException)
            throw (RelationshipRuntimeException) e;
          throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26250, 6,
              relDefName, roleName, "Retrieving participants", e.toString()));
        }
        participantArray = new Participant[participantVector.size()];
        participantVector.copyInto(participantArray);
        removeFlowEntry = true;
      }
      catch (RelationshipRuntimeException re)
      {
        // Any relationship failure from the steps above marks the entry for removal before it
        // propagates.
        removeFlowEntry = true;
        throw re;
      }
      finally
      {
        // Runs on continue as well. It removes the entry only when an exit path asked for it.
        if (removeFlowEntry)
          removeFlowExecStatusEntry();
      }

      return participantArray;
    }
    while (counter <= retryCount);
    // Reached only when a continue finds the loop condition false; participantArray is then still
    // null.
    return participantArray;
  }


  /**
   * Reads the participants whose instance IDs fall in the range built from startId and endId.
   * Unlike the method above, it has no deadlock retry and no flow entry.
   */
  private static Participant[] retrieveParticipantsByIdRange(String relDefName, String roleName, int startId,
      int endId, PersistentSession ps)
      throws RelationshipRuntimeException
  {
    Participant[] participantArray = null;

    // Extract the relationship descriptor.
    ReposRelnDefinition relationshipDescriptor;
    try
    {
      relationshipDescriptor = EngineGlobals.getEngine().getRelationship(relDefName);
    }
    catch (MetaDataNotFoundException mdnfe)
    {
      throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
    }

    ReposRelnRole roleDescriptor;
    try
    {
      // Extract the role descriptor of interest.
      roleDescriptor = relationshipDescriptor.findRole(roleName);
    }
    catch (RepositoryException re)
    {
      throw new RelationshipRuntimeMetaDataErrorException(re.getExceptionObject());
    }

    if ((relationshipDescriptor.getRelationshipType().equals("Identity"))
        && (roleDescriptor.getRoleType().equals("Generic")))
      throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26222, 6));

    CxVector inputData = roleDescriptor.getRetrieveInputVector(startId, endId);

    try
    {
      ps.doService(roleDescriptor.RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_RANGE, inputData);
    }
    catch (PersistentSessionException pse)
    {
      throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26215, 6,
          ReposRelnRole.RETRIEVE_ERROR_STRING, relationshipDescriptor.getEntityName(), pse.getMessage()));
    }

    CxVector participantVector = new CxVector();
    Participant participant = null;
    try
    {
      while (ps.hasMoreElements())
      {
        CxVector rowVector = (CxVector) ps.nextElement();
        participant = mapRowVectorToParticipant(rowVector, relationshipDescriptor, roleDescriptor, -1);
        participantVector.addElement(participant);
      }
    }
    catch (PersistentSessionException pse)
    {
      throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26215, 6,
          ReposRelnRole.RETRIEVE_ERROR_STRING, relationshipDescriptor.getEntityName(), pse.getMessage()));
    }
    catch (Throwable e)
    {
      // InterchangeExceptions keep their own exception object; other errors get a generic
      // synchronized-retrieval message.
      if (e instanceof InterchangeExceptions)
        throw new RelationshipRuntimeException(((InterchangeExceptions) e).getExceptionObject());
      throw new RelationshipRuntimeException(CxContext.msgs.generateMsg(26204, 6, "synchronized retrieval",
          participant.getRelationshipDefinition(), e.toString()));
    }
    participantArray = new Participant[participantVector.size()];
    participantVector.copyInto(participantArray);
    return participantArray;
  }


  /**
   * Counts the participants in an instance ID range with a count query, without loading them.
   */
  private static int countParticipantsByIdRange(String relDefName, String roleName, int startId, int endId,
      PersistentSession ps)
      throws RelationshipRuntimeException
  {
    int partCount = 0;
    // Extract the relationship descriptor.
    ReposRelnDefinition relationshipDescriptor;
    try
    {
      relationshipDescriptor = EngineGlobals.getEngine().getRelationship(relDefName);
    }
    catch (MetaDataNotFoundException mdnfe)
    {
      throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
    }

    ReposRelnRole roleDescriptor;
    try
    {
      // Extract the role descriptor of interest.
      roleDescriptor = relationshipDescriptor.findRole(roleName);
    }
    catch (RepositoryException re)
    {
      throw new RelationshipRuntimeMetaDataErrorException(re.getExceptionObject());
    }

    if ((relationshipDescriptor.getRelationshipType().equals("Identity"))
        && (roleDescriptor.getRoleType().equals("Generic")))
      throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26222, 6));

    CxVector inputData = roleDescriptor.getRetrieveInputVector(startId, endId);

    try
    {
      ps.doService(roleDescriptor.RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_COUNT_RANGE, inputData);
    }
    catch (PersistentSessionException pse)
    {
      throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26215, 6,
          ReposRelnRole.RETRIEVE_ERROR_STRING, relationshipDescriptor.getEntityName(), pse.getMessage()));
    }

    try
    {
      // The count is the first column of the only row. If no row comes back, the result stays 0.
      if (ps.hasMoreElements())
      {
        CxVector rowVector = (CxVector) ps.nextElement();
        // The column must hold an Integer. Any other type throws ClassCastException, which the
        // Throwable handler below wraps with message 26250.
        Integer partCountObject = (Integer) rowVector.firstElement();
        partCount = partCountObject.intValue();
      }
    }
    catch (PersistentSessionException pse)
    {
      throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26215, 6,
          ReposRelnRole.RETRIEVE_ERROR_STRING, relationshipDescriptor.getEntityName(), pse.getMessage()));
    }
    catch (Throwable e)
    {
      if (e instanceof RelationshipRuntimeException)
        throw (RelationshipRuntimeException) e;
      throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26250, 6,
          relDefName, roleName, "Counting number of participants", e.toString()));
    }
    return partCount;
  }


  /**
   * Reads the deactivated participants of the role. Failures are mapped to the same exceptions as
   * the other retrievals, but nothing is retried.
   */
  private static Participant[] retrieveDeActivatedParticipants(String relDefName, String roleName,
      PersistentSession ps)
      throws RelationshipRuntimeException
  {
    ReposRelnDefinition relationshipDescriptor;
    try
    {
      // Extract the relationship descriptor.
      relationshipDescriptor = EngineGlobals.getEngine().getRelationship(relDefName);
    }
    catch (MetaDataNotFoundException mdnfe)
    {
      throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
    }

    ReposRelnRole roleDescriptor;
    try
    {
      // Extract the role descriptor of interest.
      roleDescriptor = relationshipDescriptor.findRole(roleName);
    }
    catch (RepositoryException re)
    {
      throw new RelationshipRuntimeMetaDataErrorException(re.getExceptionObject());
    }

    if ((relationshipDescriptor.getRelationshipType().equals("Identity"))
        && (roleDescriptor.getRoleType().equals("Generic")))
      throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26222, 6));

    try
    {
      ps.doService(roleDescriptor.RETRIEVE_DEACTIVATED_PARTICIPANT);
    }
    catch (PersistentSessionException pse)
    {
      throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26215, 6,
          ReposRelnRole.RETRIEVE_ERROR_STRING, relationshipDescriptor.getEntityName(), pse.getMessage()));
    }

    CxVector participantVector = new CxVector();
    try
    {
      while (ps.hasMoreElements())
      {
        CxVector rowVector = (CxVector) ps.nextElement();
        Participant participant = mapRowVectorToParticipant(rowVector, relationshipDescriptor, roleDescriptor, -1);
        participantVector.addElement(participant);
      }
    }
    catch (PersistentSessionException pse)
    {
      throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26215, 6,
          ReposRelnRole.RETRIEVE_ERROR_STRING, relationshipDescriptor.getEntityName(), pse.getMessage()));
    }
    catch (Throwable e)
    {
      if (e instanceof RelationshipRuntimeException)
        throw (RelationshipRuntimeException) e;
      throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26250, 6,
          relDefName, roleName, "Retrieving DeActivated participants", e.toString()));
    }

    Participant[] participantArray = new Participant[participantVector.size()];
    participantVector.copyInto(participantArray);
    return participantArray;
  }


  /**
   * Reads the participants with the given instance ID. A participant with a business object is
   * kept only if the lookup through synchronizingPS also finds it. Participants without a business
   * object are always kept.
   */
  private static Participant[] retrieveParticipants(String relDefName, String roleName, int instanceId,
      PersistentSession ps, PersistentSession synchronizingPS)
      throws RelationshipRuntimeException
  {
    // Extract the relationship descriptor.
    ReposRelnDefinition relationshipDescriptor;
    try
    {
      relationshipDescriptor = EngineGlobals.getEngine().getRelationship(relDefName);
    }
    catch (MetaDataNotFoundException mdnfe)
    {
      throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
    }

    ReposRelnRole roleDescriptor;
    try
    {
      // Extract the role descriptor of interest.
      roleDescriptor = relationshipDescriptor.findRole(roleName);
    }
    catch (RepositoryException re)
    {
      throw new RelationshipRuntimeMetaDataErrorException(re.getExceptionObject());
    }

    if ((relationshipDescriptor.getRelationshipType().equals("Identity"))
        && (roleDescriptor.getRoleType().equals("Generic")))
      throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26222, 6));

    CxVector inputData = roleDescriptor.getRetrieveInputVector(instanceId);

    try
    {
      ps.doService(roleDescriptor.RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID, inputData);
    }
    catch (PersistentSessionException pse)
    {
      throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26215, 6,
          ReposRelnRole.RETRIEVE_ERROR_STRING, relationshipDescriptor.getEntityName(), pse.getMessage()));
    }

    CxVector participantVector = new CxVector();
    Participant participant = null;
    boolean releasedInLoop = false;
    try
    {
      while (ps.hasMoreElements())
      {
        CxVector rowVector = (CxVector) ps.nextElement();
        participant = mapRowVectorToParticipant(rowVector, relationshipDescriptor, roleDescriptor, instanceId);

        // The participant stays locked, with its use count raised, while it is checked. Every way
        // out of this row must pair this with unLockAndDecrementUseCount.
        incrementUseCountAndLock(participant);

        // Extract only synchronized participants, if the business object is not null
        if (participant.getBusinessObject() != null)
        {
          try
          {
            // Look the participant up again using synchronizingPS
            Participant[] participantToCheck = retrieve(relDefName, roleName, participant
                .getInstanceId(), participant._getData(), synchronizingPS);

            // An empty result means the participant is not confirmed, so it is dropped.
            if (participantToCheck.length != 0)
            {
              participantVector.addElement(participant);
            }

          }
          catch (Throwable e)
          {
            unLockAndDecrementUseCount(participant);
            releasedInLoop = true;

            if (e instanceof InterchangeExceptions)
              throw new RelationshipRuntimeException(((InterchangeExceptions) e).getExceptionObject());
            throw new RelationshipRuntimeException(CxContext.msgs.generateMsg(26204, 6, "synchronized retrieval",
                participant.getRelationshipDefinition(), e.toString()));
          }
        }
        else
        {
          // Do not ignore non-synchronized participants
          participantVector.addElement(participant);
        }

        // Releases the lock for this row before the next row is mapped and locked.
        unLockAndDecrementUseCount(participant);

      }
    }
    catch (PersistentSessionException pse)
    {
      unLockAndDecrementUseCount(participant);

      throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26215, 6,
          ReposRelnRole.RETRIEVE_ERROR_STRING, relationshipDescriptor.getEntityName(), pse.getMessage()));
    }
    catch (Throwable e)
    {
      if (!releasedInLoop)
        unLockAndDecrementUseCount(participant);

      if (e instanceof InterchangeExceptions)
        throw new RelationshipRuntimeException(((InterchangeExceptions) e).getExceptionObject());
      throw new RelationshipRuntimeException(CxContext.msgs.generateMsg(26204, 6, "synchronized retrieval",
          participant.getRelationshipDefinition(), e.toString()));
    }

    Participant[] participantArray = new Participant[participantVector.size()];
    participantVector.copyInto(participantArray);
    return participantArray;
  }


  /**
   * Returns the distinct instance IDs whose participant data matches dataObject. A business object
   * of a type other than the role's yields an empty array without validation or database access.
   */
  private static int[] retrieve(String relDefName, String roleName, Object dataObject, PersistentSession ps)
      throws RelationshipRuntimeException
  {

    // Stays null for non-business-object data; it is used only as the trace label.
    String businessObjectName = null;

    // Extract the relationship descriptor.
    ReposRelnDefinition relationshipDescriptor;
    try
    {
      relationshipDescriptor = EngineGlobals.getEngine().getRelationship(relDefName);
    }
    catch (MetaDataNotFoundException mdnfe)
    {
      throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
    }

    ReposRelnRole roleDescriptor;

    try
    {
      // Extract the role descriptor of interest.
      roleDescriptor = relationshipDescriptor.findRole(roleName);
    }
    catch (RepositoryException re)
    {
      throw new RelationshipRuntimeMetaDataErrorException(re.getExceptionObject());
    }

    if (dataObject instanceof BusObj)
    {
      BusObj inputBO = (BusObj) dataObject;
      businessObjectName = inputBO.getType();
      // A business object of another type than the role's has no instances here
      if (!roleDescriptor.getBusObjDefName().equals(inputBO.getType()))
        return new int[0];
    }

    // Validation runs after the type check, so a mismatched business object returns an empty
    // result instead of failing here.
    validateData(roleDescriptor, dataObject);
    if ((relationshipDescriptor.getRelationshipType().equals("Identity"))
        && (roleDescriptor.getRoleType().equals("Generic")))
      throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26222, 6));

    CxVector inputData;
    try
    {
      inputData = roleDescriptor.getRetrieveInputVector(dataObject);
    }
    catch (RepositoryException re)
    {
      throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26215, 6,
          ReposRelnRole.RETRIEVE_ERROR_STRING, relationshipDescriptor.getEntityName(), re.getMessage()));
    }

    // The trace is written only at flow trace level 2 or higher, before and after the query.
    if (CxContext.trace.getFlowTraceLevelFromCurrentThread() >= 2)
      CxContext.trace.write(businessObjectName, 0, "Relationship Services",
          " Performing Relationship retrieve operation on " + relDefName + " Participant " + roleName + " Object ");

    // get the deadLock retry count and interval.
    int retryCount = CxConfig.getDeadlockRetryCount();
    int retryInterval = CxConfig.getDeadlockRetryInterval();
    int counter = 0;
    Random randomNumberGenerator = new Random(System.currentTimeMillis());

    while (true)
    {
    try
    {
      ps.doService(roleDescriptor.RETRIEVE_INSTANCE_ID_WITH_PARTICIPANT, inputData);
      break;
    }
    catch (PersistentSessionException pse)
    {
      // check for the deadlock exception.
      if (pse.isThisADeadlockException())
      {
        if ((counter != retryCount) && (retryCount != 0))
        {
          // increment the counter.
          counter++;
          // calculate the sleep time.
          int sleepTime = randomNumberGenerator.nextInt(retryInterval);

          CxContext.log.logMsg(CxContext.msgs.generateMsg(5533, 5, pse.getMessage()));
          CxContext.log.logMsg("Sleeping for : " + (sleepTime * 1000) + " ms");

          try
          {
            Thread.currentThread();
            Thread.sleep(sleepTime * 1000);
          }
          catch (InterruptedException ie)
          {
          }
        }
        else
        {
          CxContext.log.logMsg(CxContext.msgs.generateMsg(5532, 6, pse.getMessage()));
          throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26215, 6,
              ReposRelnRole.RETRIEVE_ERROR_STRING, relationshipDescriptor.getEntityName(), pse.getMessage()));
        }
      }
      else
      {
        throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26215, 6,
            ReposRelnRole.RETRIEVE_ERROR_STRING, relationshipDescriptor.getEntityName(), pse.getMessage()));
      }
    }
    }

    if (CxContext.trace.getFlowTraceLevelFromCurrentThread() >= 2)
      CxContext.trace.write(businessObjectName, 0, "Relationship Services",
          " Successfully performed Relationship retrieve operation on " + relDefName + " Participant " + roleName
          + " Object ");

    CxVector instanceIdVector = new CxVector();

    try
    {
      while (ps.hasMoreElements())
      {
        CxVector rowVector = (CxVector) ps.nextElement();
        int instanceId = mapRowVectorToInstanceId(relationshipDescriptor, rowVector);
        Integer instanceObject = new Integer(instanceId);
        // Several rows can carry the same instance ID, and each is kept once in first-seen order.
        // contains scans the vector, so this costs quadratic time in the number of rows.
        if (!instanceIdVector.contains(instanceObject))
          instanceIdVector.addElement(instanceObject);
      }
    }
    catch (PersistentSessionException pse)
    {
      throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26215, 6,
          ReposRelnRole.RETRIEVE_ERROR_STRING, relationshipDescriptor.getEntityName(), pse.getMessage()));
    }
    catch (Throwable e)
    {
      if (e instanceof RelationshipRuntimeException)
        throw (RelationshipRuntimeException) e;
      throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26250, 6,
          relDefName, roleName, "Retrieving participants", e.toString()));
    }

    // Unboxes the collected IDs into the int array returned to callers. If no rows match, the
    // array has length 0.
    int numInstanceIds = instanceIdVector.size();
    int[] instanceIdArray = new int[numInstanceIds];
    for (int i = 0; i < numInstanceIds; i++)
      instanceIdArray[i] = ((Integer) instanceIdVector.elementAt(i)).intValue();

    return instanceIdArray;
  }


	/**
	 * Single-role form. It wraps roleName in a one-element array and delegates to the role-list
	 * overload, which obtains and releases the session itself.
	 */
	private static Participant[] retrieveParticipants(String relDefName, 
								  String roleName,
								  int instanceId,
						          Object dataObject) 
	throws RelationshipRuntimeException{
		String[] roleList = new String[1];
		roleList[0] = roleName;
		return retrieveParticipants(relDefName, roleList, instanceId, dataObject); 
	}

                           

	/**
	 * Single-role form of the current-participant lookup. The role-list overload obtains and
	 * releases the session.
	 */
	private static Participant[] retrieveCurrentParticipants(String relDefName, 
								  String roleName,
								  int instanceId,
						          Object dataObject) 
	throws RelationshipRuntimeException{
		String[] roleList = new String[1];
		roleList[0] = roleName;
		return retrieveCurrentParticipants(relDefName, roleList, instanceId, dataObject); 
	}




	/**
	 * Single-role form of the by-value lookup. It delegates to the overload that takes a role
	 * list.
	 */
	private static Participant[] retrieveParticipantsByValue(String relDefName, 
								  String roleName,
								  Object dataObject) 
	throws RelationshipRuntimeException{
		String[] roleList = new String[1];
		roleList[0] = roleName;
		return retrieveParticipantsByValue(relDefName, roleList, dataObject); 
	}


/**
  * This method is an overloaded method that takes a list of roles
  *  and returns all the participants of all the given roles for the
  *  the Interchange instance.   It is possible for a particular participant to be returned more than once.
  *
  * @param relDefName     DefName of Relationship
  * @param roleList  	  list of role names
  * @param instanceId     Interchange instance identifier
  * @param dataObject     input to retrieve participants
  *
  * @return Participant[] participants
  * reflecting the roles in the relationship specified
  */
	private static Participant[] retrieveParticipants(String relDefName, String[] roleList, 
							   int instanceId, Object dataObject) throws RelationshipRuntimeException{
		ReposRelnDefinition relationshipDescriptor;
		RelationshipEntry relationshipEntry;
		boolean fromCache = false;
		
		try
		{
			// The entry supplies both the definition and the cached participants used in the loop.
			// An unknown relDefName surfaces as a metadata error before any session is obtained.
			relationshipEntry = EngineGlobals.getEngine().getRelationshipEntry(relDefName); 
			relationshipDescriptor = relationshipEntry.getRelationshipDefinition();	

			//Determine if this relationship is cached or not
			fromCache = relationshipDescriptor.getIsCached();
		}//end try
		catch(MetaDataNotFoundException mdnfe)
			{
				throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
			}
                
		// We may have to execute queries against the persistent store.  In this case
		// we need to store the PersistentSession used so we don't have to obtain another
		// one (or release the same one multiple times).
		PersistentSession ps;
                
		try {
			// The session is obtained even when the relationship is cached. It is released once
			// after the loop, or once in the catch below when a store retrieve fails.
			ps = relationshipDescriptor.getRelationshipConnection();    
		}
		catch (RepositoryException re) {
			throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26206, 6, relationshipDescriptor.getEntityName(), ReposRelnRole.RETRIEVE_ERROR_STRING, re.getMessage()));
		}
        
		// The participants of every role are collected in a vector, which is
		// converted to an array of participants at the end.
		CxVector unionParticipantVector = new CxVector();
		int numParticipants = roleList.length;
		for(int i=0;i<numParticipants;i++)
		{			
			Participant[] intermediateParticipantList;

			// fromCache is read once per call, so every role in the list goes to the same source.
			if(fromCache)
			{
				//Stuff from the cache
				intermediateParticipantList = relationshipEntry.retrieve(relDefName,roleList[i],instanceId,dataObject);
			}
			else
			{
				try{
					intermediateParticipantList = retrieve(relDefName, roleList[i],instanceId,dataObject,ps);
				}
				catch (Throwable e) {
					// The session is released before rethrowing, so a failed role does not keep
					// it. A RelationshipRuntimeException passes through unchanged; anything else
					// is wrapped as message 26250 naming the failing role.
					ps.release();
					if (e instanceof RelationshipRuntimeException)
						throw (RelationshipRuntimeException)e;
					else
						throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26250,6,relDefName,roleList[i],"Retrieving a participant",e.toString()));
				}//end catch
			}//end else

			// Results are appended in role order and duplicates are kept, so a participant found
			// under two roles appears twice. An empty roleList gives an empty array.
			int numIntermediates = intermediateParticipantList.length;
	
			// Every time we retrieve a set of participants from a role, add them to the
			// intermediate vector.
			for(int j=0;j<numIntermediates;j++)
			{
				unionParticipantVector.addElement(intermediateParticipantList[j]);
			}
		}//end for

		//Take the vector of union participants and convert it to an array of Participants
		ps.release();
		// Example: if two roles return 2 and 3 participants, the array holds 5, with the first
		// role's participants first.
		Participant[] unionParticipantList = new Participant[unionParticipantVector.size()];
		unionParticipantVector.copyInto(unionParticipantList);
		return unionParticipantList;
	}//end private static Participant[] retrieveParticipants
        
/**
  * This method returns the most recent participants of the
  *  given role for the Interchange instance.   
  *
  * @param relDefName     DefName of Relationship
  * @param roleName  	  role name
  * @param instanceId     Interchange instance identifier
  * @param dataObject     input to retrieve participants
  * @param ps             session used for the retrieve
  *
  * @return Participant[] participants
  * reflecting the role in the relationship specified
  */
	private static Participant[] retrieveCurrentParticipants(String relDefName, String roleName, int instanceId,
							   Object dataObject, PersistentSession ps) throws RelationshipRuntimeException{

		// The caller owns ps; this method never releases it. Every store access below runs on that
		// one session.
		ReposRelnDefinition relationshipDescriptor;
		ReposRelnRole roleDescriptor;


		try
		{	
				// The definition is read directly, without the relationship entry, so no cache is
				// consulted and the result always comes from the store.
				relationshipDescriptor = EngineGlobals.getEngine().getRelationship(relDefName);
		}
		catch(MetaDataNotFoundException mdnfe)
		{
				throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
		}

		// Determine if this role is a generic role or a non-generic role
		try
		{
			roleDescriptor = relationshipDescriptor.findRole(roleName);
		}
		catch(RepositoryException re)
		{
			throw new RelationshipRuntimeMetaDataErrorException(re.getExceptionObject());
		}


		// Validate input based on role
		validateData(roleDescriptor, dataObject);


		// Can't perform retrieves on generic roles of Identity relationships 
		if((relationshipDescriptor.getRelationshipType().equals("Identity")) && (roleDescriptor.getRoleType().equals("Generic")))
		{
			// This check runs after validateData, so bad input is reported before the rule that
			// Identity relationships reject retrieves on Generic roles.
			throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26222,6));
		}  

		// Get the names of the tables we will need to access
		String tblName, crtTblStr, selectStr, dropTblStr;
		CxVector populateVector;
		CxVector inputData;
		try
		{
			// The work table name is generated on the session. The create, populate, select and
			// drop strings are all built from it, so they act on the same table.
			tblName = roleDescriptor.genWorkTblName(ps);
			crtTblStr = roleDescriptor.formCrtTblForCurPart(tblName);
			dropTblStr = roleDescriptor.formDropTblString(tblName);
			populateVector = roleDescriptor.formPopulateTblForCurrentParticipantByIIdAndPartvalue(tblName);
			selectStr = roleDescriptor.formSelectCurrentParticipantByIIdAndPartvalue(tblName);
		}
		catch(RepositoryException pse)
		{
			throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26249,6,ReposRelnRole.RETRIEVE_ERROR_STRING,
				relationshipDescriptor.getEntityName(),pse.getMessage()));
		}
		
		// The order of inputData must match the populate statements built above, since they are
		// executed together.
		try
		{
			// Get the data in the order and format necessary for use in 
			// population of Interchange Identifier temporary table
			inputData = roleDescriptor.getPopulateInputVector(instanceId, dataObject);	
		}
		catch(RepositoryException re)
		{
			throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26215,6,ReposRelnRole.RETRIEVE_ERROR_STRING,
					relationshipDescriptor.getEntityName(),re.getMessage()));	
		}


		// Create the temporary tables
		try
		{	
			// Delete the table if it exists
			roleDescriptor.rmWorkTable(tblName, ps);

			// Create the temporary table to store the Interchange Identifiers
			doWorkTable(relDefName,crtTblStr,ps);
		}//end try
		catch(PersistentSessionException pse)
		{
			// Removing any leftover table before the create keeps a stale table of the same name
			// from failing the create. On failure the session is rolled back and 26247 is thrown;
			// no drop is attempted here.
			rollback(ps,crtTblStr,relDefName);
			throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26247,6,ReposRelnRole.RETRIEVE_ERROR_STRING,
								   relationshipDescriptor.getEntityName(),pse.getMessage()));
		}//end catch

		
		// Start the transaction that will include population of the temporary table and 
		// results retrieved from population values in that table.
		beginWork(ps,selectStr,relDefName);

		// Populate the temporary table with values to retrieve
		try
		{
			// Populate and select run inside the transaction begun just above. The select reads
			// the work table, so it must follow the populate. Its rows are then read back through
			// ps.
			ps.executeImmediate(populateVector,inputData);
			ps.executeImmediate(selectStr);
		}//end try
		catch(PersistentSessionException pse)
		{
			// Rollback comes first, then the work table is dropped. If the drop also fails, 26248
			// replaces 26215, carrying the message of the first failure.
			rollback(ps,selectStr,relDefName);
			try
			{
				//Remove the temporary work table here since it was never used! 
				doWorkTable(relDefName,dropTblStr,ps);
			}
			catch(PersistentSessionException pser)
			{	
				throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26248,6,ReposRelnRole.RETRIEVE_ERROR_STRING,
							relationshipDescriptor.getEntityName(),pse.getMessage()));

			}
			throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26215,6,ReposRelnRole.RETRIEVE_ERROR_STRING,
								relationshipDescriptor.getEntityName(),pse.getMessage()));
		}
		
		CxVector participantVector = new CxVector();
		CxVector rowVector;

		try
		{
			// Each row of the select result is mapped to one Participant, in the order the store
			// returns them.
			while(ps.hasMoreElements())
			{
				rowVector = (CxVector) ps.nextElement();
				Participant participant = mapRowVectorToParticipant(rowVector,relationshipDescriptor,roleDescriptor);
				participantVector.addElement(participant);
			}//end while
		}//end try
		catch(PersistentSessionException pse)
		{
			rollback(ps,selectStr,relDefName);
			try	
			{
				//Remove the temporary work table here
				doWorkTable(relDefName,dropTblStr,ps);
			}
			catch(PersistentSessionException pser)
			{	
				throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26248,6,ReposRelnRole.RETRIEVE_ERROR_STRING,
                                          relationshipDescriptor.getEntityName(),pse.getMessage()));

			}
			throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26215,6,ReposRelnRole.RETRIEVE_ERROR_STRING,
								relationshipDescriptor.getEntityName(),pse.getMessage()));
		}
		catch (Throwable e) {
			// A RelationshipRuntimeException raised while mapping passes through unchanged. Other
			// errors, such as a row that is not a CxVector, become 26250.
			if (e instanceof RelationshipRuntimeException)
				throw (RelationshipRuntimeException)e;
			else
				throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26250,6,relDefName,roleName,"Retrieving Current participants",e.toString()));
		}//end catch
                
		//Create an array of Participants
		Participant[] participantArray = new Participant[participantVector.size()];

		//Copy the vector of participants into the array of participants
		participantVector.copyInto(participantArray);

		// Relationship details were successfully retrieved
		// Get rid of all temporary tables here
		commit(ps,selectStr,relDefName);

		// The commit precedes the drop. If the drop fails after the commit, 26248 is thrown and
		// the array built above is not returned.
		try	
		{
			//Remove the temporary work table here  
			doWorkTable(relDefName,dropTblStr,ps);
			return(participantArray);
		}
		catch(PersistentSessionException pse)
		{	
			throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26248,6,ReposRelnRole.RETRIEVE_ERROR_STRING,
					relationshipDescriptor.getEntityName(),pse.getMessage()));

		}
	}//end private static Participant[] retrieveCurrentParticipants


/**
  * This method is used to retrieve all the participants that were associated
  * with a given role for a relationship that occurred within the specified time frame.
  * The participants returned reflect which role it 
  *  represents in the relationship.
  *
  * @param relDefName     DefName of Relationship
  * @param roleName  	 role name
  * @param startDate      beginning date
  * @param endDate        end date
  * @param ps             session used for the retrieve
  *
  * @return Participant[] participants
  */
	private static Participant[] retrieveParticipantsActivities(String relDefName, String roleName,
                                                               Date startDate, Date endDate,PersistentSession ps) throws RelationshipRuntimeException{

		ReposRelnDefinition relationshipDescriptor;
		ReposRelnRole roleDescriptor;


		try
		{	
				// Activities are selected by date range rather than by data object, so no
				// validateData step comes before the Identity/Generic check.
				relationshipDescriptor = EngineGlobals.getEngine().getRelationship(relDefName);
		}
		catch(MetaDataNotFoundException mdnfe)
		{
				throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
		}

		// Determine if this role is a generic role or a non-generic role
		try
		{
			roleDescriptor = relationshipDescriptor.findRole(roleName);
		}
		catch(RepositoryException re)
		{
			throw new RelationshipRuntimeMetaDataErrorException(re.getExceptionObject());
		}


		// Can't perform retrieves on generic roles of Identity relationships 
		if((relationshipDescriptor.getRelationshipType().equals("Identity")) && (roleDescriptor.getRoleType().equals("Generic")))
		{
			throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26222,6));
		}  

		// Get the names of the tables we will need to access

		String tblName, dropTblStr, selectStr;
                CxVector crtTblVector;
		CxVector populateVector;
		CxVector inputData;
		try
		{
			// Table creation here is a vector of statements, passed to the vector form of
			// doWorkTable.
			tblName = roleDescriptor.genWorkTblName(ps);
			crtTblVector = roleDescriptor.formActivityTbl(tblName);
			dropTblStr = roleDescriptor.formDropTblString(tblName);
			populateVector = roleDescriptor.formPopulateTblForParticipantActivity(tblName);
			selectStr = roleDescriptor.formSelectParticipantActivity(tblName);
		}
		catch(RepositoryException re)
		{
			throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26249,6,ReposRelnRole.RETRIEVE_ERROR_STRING,
				relationshipDescriptor.getEntityName(),re.getMessage()));
		}
		
		try
		{
			// Get the data in the order and format necessary for use in 
			// population of the temporary table
			inputData = roleDescriptor.getPopulateInputVector(startDate, endDate);	
		}
		catch(RepositoryException re)
		{
			throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26215,6,ReposRelnRole.RETRIEVE_ERROR_STRING,
					relationshipDescriptor.getEntityName(),re.getMessage()));	
		}


		// Create the temporary tables
		try
		{	
			// Delete the table if it exists
			roleDescriptor.rmWorkTable(tblName, ps);

			// Create the temporary activity table
			doWorkTable(relDefName,crtTblVector,ps);
		}//end try
		catch(PersistentSessionException pse)
		{
			rollback(ps,dropTblStr,relDefName);
			throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26247,6,ReposRelnRole.RETRIEVE_ERROR_STRING,
								   relationshipDescriptor.getEntityName(),pse.getMessage()));
		}//end catch

		
		// Start the transaction that will include population of the temporary table and 
		// results retrieved from population values in that table.
		beginWork(ps,selectStr,relDefName);

		// Populate the temporary table with values to retrieve
		try
		{
			ps.executeImmediate(populateVector,inputData);
			ps.executeImmediate(selectStr);
		}//end try
		catch(PersistentSessionException pse)
		{
			rollback(ps,selectStr,relDefName);
			try
			{
				//Remove the temporary work table here since it was never used! 
				doWorkTable(relDefName,dropTblStr,ps);
			}
			catch(PersistentSessionException pser)
			{	
				throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26248,6,ReposRelnRole.RETRIEVE_ERROR_STRING,
							relationshipDescriptor.getEntityName(),pse.getMessage()));

			}
			throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26215,6,ReposRelnRole.RETRIEVE_ERROR_STRING,
								relationshipDescriptor.getEntityName(),pse.getMessage()));
		}
		
		CxVector participantVector = new CxVector();
		CxVector rowVector;

		try
		{
			while(ps.hasMoreElements())
			{
				rowVector = (CxVector) ps.nextElement();
				// Activity rows use their own mapping, separate from the current-participant rows.
				Participant participant = mapRowVectorToParticipantActivity(rowVector,relationshipDescriptor,roleDescriptor);
				participantVector.addElement(participant);
			}//end while
		}//end try
		catch(PersistentSessionException pse)
		{
			rollback(ps,selectStr,relDefName);
			try	
			{
				//Remove the temporary work table here
				doWorkTable(relDefName,dropTblStr,ps);
			}
			catch(PersistentSessionException pser)
			{	
				throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26248,6,ReposRelnRole.RETRIEVE_ERROR_STRING,
                                          relationshipDescriptor.getEntityName(),pse.getMessage()));

			}
			throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26215,6,ReposRelnRole.RETRIEVE_ERROR_STRING,
								relationshipDescriptor.getEntityName(),pse.getMessage()));
		}
		catch (Throwable e) {
			if (e instanceof RelationshipRuntimeException)
				throw (RelationshipRuntimeException)e;
			else
				throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26250,6,relDefName,roleName,"Retrieving participant activities",e.toString()));
		}//end catch
                
		//Create an array of Participants
		Participant[] participantArray = new Participant[participantVector.size()];

		//Copy the vector of participants into the array of participants
		participantVector.copyInto(participantArray);

		// Relationship details were successfully retrieved
		// Get rid of all temporary tables here
		commit(ps,selectStr,relDefName);

		try	
		{
			//Remove the temporary work table here  
			doWorkTable(relDefName,dropTblStr,ps);
			return(participantArray);
		}
		catch(PersistentSessionException pse)
		{	
			throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26248,6,ReposRelnRole.RETRIEVE_ERROR_STRING,
					relationshipDescriptor.getEntityName(),pse.getMessage()));

		}

	}//end private static Participant[] retrieveParticipantsActivities


  /**
   * Retrieves by data value with a single stored service call: no work table and no transaction
   * handling. The caller owns ps and releases it.
   */
  private static Participant[] retrieveParticipantsByValue(String relDefName, String roleName,
         Object dataObject, PersistentSession ps) throws RelationshipRuntimeException, CollaborationException{
    ReposRelnDefinition relationshipDescriptor;
    ReposRelnRole roleDescriptor;

    try
    {	
      relationshipDescriptor = EngineGlobals.getEngine().getRelationship(relDefName);
    }
    catch(MetaDataNotFoundException mdnfe)
    {
      throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
    }

    // Determine if this role is a generic role or a non-generic role
    try
    {
      roleDescriptor = relationshipDescriptor.findRole(roleName);
    }
    catch(RepositoryException re)
    {
      throw new RelationshipRuntimeMetaDataErrorException(re.getExceptionObject());
    }


		// Validate input based on role
		validateData(roleDescriptor, dataObject);

    // Can't perform retrieves on generic roles of Identity relationships 
    if((relationshipDescriptor.getRelationshipType().equals("Identity")) && (roleDescriptor.getRoleType().equals("Generic")))
    {
      throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26222,6));
    }  

    CxVector inputData;
    try
    {
      // The wildcard form of the input vector is used for both this retrieve and the count below.
      inputData = roleDescriptor.getRetrieveInputVectorWildCards(dataObject);	
    }
    catch(RepositoryException re)
    {
      throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26215,6,ReposRelnRole.RETRIEVE_ERROR_STRING,
                                                                                       relationshipDescriptor.getEntityName(),re.getMessage()));	
     }
			
    try
    {
       // The service's result rows are read back from ps by the loop that follows.
       ps.doService(roleDescriptor.RETRIEVE_PARTICIPANT_WITH_PARTICIPANT_INFO, inputData);
    }
    catch(PersistentSessionException pse)
    {
      throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26215,6,ReposRelnRole.RETRIEVE_ERROR_STRING,
                                                                                       relationshipDescriptor.getEntityName(),pse.getMessage()));
    }
		CxVector participantVector = new CxVector();
		CxVector rowVector;
		try
		{
      while(ps.hasMoreElements())
      {
        rowVector = (CxVector) ps.nextElement();
        // This query takes no instance id, so -1 is passed to the mapping in its place.
        Participant participant = mapRowVectorToParticipant(rowVector,relationshipDescriptor,roleDescriptor,-1);
        participantVector.addElement(participant);
      }//end while
    }//end try
    catch(PersistentSessionException pse)
    {
      throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26215,6,ReposRelnRole.RETRIEVE_ERROR_STRING,
                                                                                       relationshipDescriptor.getEntityName(),pse.getMessage()));
    }//end catch
		catch (Throwable e) {
			if (e instanceof RelationshipRuntimeException)
				throw (RelationshipRuntimeException)e;
			else
				throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26250,6,relDefName,roleName,"Retrieving participants",e.toString()));
		}//end catch

    //Create an array of Participants
    Participant[] participantArray = new Participant[participantVector.size()];

    //Copy the vector of participants into the array of participants
    participantVector.copyInto(participantArray);

    return(participantArray);
  }//end private static Participant[] retrieveParticipantsByValue


  private static int countParticipantsByValue(String relDefName, String roleName,
         Object dataObject, PersistentSession ps) throws RelationshipRuntimeException, CollaborationException {

    // Stays 0 when the count service returns no row.
    int partCount=0;
    ReposRelnDefinition relationshipDescriptor;
    ReposRelnRole roleDescriptor;

    try
    {	
      relationshipDescriptor = EngineGlobals.getEngine().getRelationship(relDefName);
    }
    catch(MetaDataNotFoundException mdnfe)
    {
      throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
    }

    // Determine if this role is a generic role or a non-generic role
    try
    {
      roleDescriptor = relationshipDescriptor.findRole(roleName);
    }
    catch(RepositoryException re)
    {
      throw new RelationshipRuntimeMetaDataErrorException(re.getExceptionObject());
    }


		// Validate input based on role
		validateData(roleDescriptor, dataObject);

    // Can't perform retrieves on generic roles of Identity relationships 
    if((relationshipDescriptor.getRelationshipType().equals("Identity")) && (roleDescriptor.getRoleType().equals("Generic")))
    {
      throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26222,6));
    }  

    CxVector inputData;
    try
    {
      inputData = roleDescriptor.getRetrieveInputVectorWildCards(dataObject);	
    }
    catch(RepositoryException re)
    {
      throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26215,6,ReposRelnRole.RETRIEVE_ERROR_STRING,
           relationshipDescriptor.getEntityName(),re.getMessage()));	
     }
			
    try
    {
       ps.doService(roleDescriptor.RETRIEVE_PARTICIPANT_WITH_PARTICIPANT_INFO_COUNT, inputData);
    }
    catch(PersistentSessionException pse)
    {
      throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26215,6,ReposRelnRole.RETRIEVE_ERROR_STRING,
           relationshipDescriptor.getEntityName(),pse.getMessage()));
    }
    try
    {
      // The count is the first column of the single result row
      if(ps.hasMoreElements())
      {
        CxVector rowVector  = (CxVector) ps.nextElement();
        // The count comes from the first column of the first row. A value that is not an Integer
        // raises ClassCastException, which the Throwable handler wraps as 26250.
        Integer partCountObject  =(Integer)rowVector.firstElement();
        partCount=partCountObject.intValue();    
      }
    }//end try
    catch(PersistentSessionException pse)
    {
      throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26215,6,ReposRelnRole.RETRIEVE_ERROR_STRING,
                                                     relationshipDescriptor.getEntityName(),pse.getMessage()));
    }//end catch
		catch (Throwable e) {
			if (e instanceof RelationshipRuntimeException)
				throw (RelationshipRuntimeException)e;
			else
				throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26250,6,relDefName,roleName,"Counting number of participants",e.toString()));
		}//end catch

    return(partCount);
  }//end private static int countParticipantsByValue
    


/**
  * This method is overloaded and takes a list of roles
  *  and returns the most recent participants of
  *  all of the given roles for the  Interchange instance.   
  *
  * @param relDefName     DefName of Relationship
  * @param roleList  	  list of role names
  * @param instanceId     Interchange instance identifier
  * @param dataObject     input to retrieve participants
  *
  * @return Participant[] participants
  * reflecting the roles in the relationship specified
  */
	private static Participant[] retrieveCurrentParticipants(String relDefName, 
								   String[] roleList, int instanceId,
						          Object dataObject) throws RelationshipRuntimeException{
                                                 	
		ReposRelnDefinition relationshipDescriptor;

		try
		{	
				// Read directly from the definition with no cache check. Every role goes through
				// the store-based single-role overload.
				relationshipDescriptor = EngineGlobals.getEngine().getRelationship(relDefName);
		}
		catch(MetaDataNotFoundException mdnfe)
		{
				throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
		}
                
		// The same PersistentSession is used for every role so that it is
		// obtained and released only once.
		PersistentSession ps;
                
		try
		{
			// One session is shared by all roles in the list and released exactly once, either
			// after the loop or in the catch when a role fails.
			ps = relationshipDescriptor.getRelationshipConnection();    
		}
		catch(RepositoryException re)
		{
			throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26206, 6, relationshipDescriptor.getEntityName(), ReposRelnRole.RETRIEVE_ERROR_STRING, re.getMessage()));
		}
        
		// The participants of every role are collected in a vector, which is
		// converted to an array of participants at the end.
		CxVector unionParticipantVector = new CxVector();
		int numParticipants = roleList.length;
		for(int i=0;i<numParticipants;i++)
		{			
			Participant[] intermediateParticipantList;
			try
			{
				// Each role creates, fills and drops its own work table on the shared session, one
				// role after another.
				intermediateParticipantList = retrieveCurrentParticipants(relDefName, roleList[i],instanceId,dataObject,ps);
			}
			catch (Throwable e) {
				ps.release();
				if (e instanceof RelationshipRuntimeException)
					throw (RelationshipRuntimeException)e;
				else
					throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26250,6,relDefName,roleList[i],"Retrieving most recent participant",e.toString()));
			}//end catch

			// As in retrieveParticipants, results are appended in role order without removing
			// duplicates.
			int numIntermediates = intermediateParticipantList.length;
	
			// Every time we retrieve a set of participants from a role, add them to the
			// intermediate vector.
			for(int j=0;j<numIntermediates;j++)
			{
                            unionParticipantVector.addElement(intermediateParticipantList[j]);

			}
		}//end for

		//Take the vector of union participants and convert it to an array of Participants
		ps.release();
		Participant[] unionParticipantList = new Participant[unionParticipantVector.size()];
		unionParticipantVector.copyInto(unionParticipantList);
		return unionParticipantList;
	}


	/**
	 * Returns the participants matching data for each role in order, concatenated into one array.
	 * Duplicates across roles are kept. An empty roles array yields an empty result.
	 */
	private static Participant[] retrieveParticipantsByValue(String relationshipName, 
		String[] roles, Object data)
		throws RelationshipRuntimeException
	{
		RelationshipEntry relationshipEntry=null;
		ReposRelnDefinition relationshipDefinition = null;

		try
		{
			relationshipEntry = EngineGlobals.getEngine().getRelationshipEntry(relationshipName);
			relationshipDefinition = relationshipEntry.getRelationshipDefinition();
		}
		catch (MetaDataNotFoundException mdnfe)
		{
			throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
		}
		PersistentSession ps = null;
		try
		{
			ps = relationshipDefinition.getRelationshipConnection();
		}
		catch (RepositoryException re)
		{
			throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26206, 6,
				relationshipDefinition.getEntityName(), ReposRelnRole.RETRIEVE_ERROR_STRING, re.getMessage()));
		}
		// A single session serves every role. It is released on both the failure path and the
		// success path, so each return or throw releases it exactly once.
		CxVector unionParticipantVector = new CxVector();

		int numParticipants = roles.length;

		for (int i=0; i<numParticipants; ++i)
		{
			Participant [] intermediateParticipantList = null;
			try
			{
				intermediateParticipantList = retrieveParticipantsByValue(relationshipName, roles[i], data, ps); 
			}
			catch (Throwable e)
			{
				ps.release();
				if (e instanceof RelationshipRuntimeException)
				{
					throw (RelationshipRuntimeException)e;
				}
				else
				{
					throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26250, 6, 
						relationshipName, roles[i], "Retrieving participant by value",  e.toString()));
				}
			}
			int numIntermediates = intermediateParticipantList.length;
			for (int j=0;j<numIntermediates;++j)
			{
				unionParticipantVector.addElement(intermediateParticipantList[j]);
			}
		}
		ps.release();
		Participant[] unionParticipantList = new Participant[unionParticipantVector.size()];
		unionParticipantVector.copyInto(unionParticipantList);
		return unionParticipantList;
	}


	/**
	 * Counts the participants of one role matching data. It takes and releases its own session in
	 * the same way as retrieveParticipantsByValue.
	 */
	private static int countParticipantsByValue
		(
			String relationshipName,
			String parameterRole,
			Object data
		)
		throws RelationshipRuntimeException
	{
		int partCount = 0;
		ReposRelnDefinition relationshipDefinition = null;

		try
		{
			relationshipDefinition = EngineGlobals.getEngine().getRelationship(relationshipName);
		}

		catch (MetaDataNotFoundException mdnfe)
		{
			throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
		}
		PersistentSession ps = null;
		try
		{
			ps = relationshipDefinition.getRelationshipConnection();
		}
		catch (RepositoryException re)
		{
			throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26206, 6,
				relationshipDefinition.getEntityName(), ReposRelnRole.RETRIEVE_ERROR_STRING, re.getMessage()));
		}
		try
		{
			partCount = countParticipantsByValue(relationshipName, parameterRole, data, ps);
		}
		catch (Throwable e)
		{
			ps.release();
			if (e instanceof RelationshipRuntimeException)
			{
				throw (RelationshipRuntimeException)e;
			}
			else
			{
				throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26250, 6, 
					relationshipName, parameterRole,"Retrieving participant by value",  e.toString()));
			}
		}
		ps.release();
		return partCount;
	}


	/**
	 * Retrieve the participants of all roles of the relationship
	 */
	private static Participant[] retrieveParticipants(String relationshipName, int instanceId, Object data)
		throws RelationshipRuntimeException
	{
		// assemble list of participants to get them
		String[] partList;

		// buildPartList supplies the roles of the relationship, so the result covers all of them.
		partList = buildPartList(relationshipName);

		// retrieve the participants of every role in the list
		return retrieveParticipants(relationshipName, partList, instanceId, data);
	}



	/**
	 * Retrieves the participants of the given role that match the instance id
	 * and the data, using the given session.
	 */
	private static Participant[] retrieve(String relationshipName, String role, int instanceId, 
		Object data, PersistentSession ps)
		throws RelationshipRuntimeException
	{
		String busObjName = null;
		if (data instanceof BusObj)
		{
			BusObj inputBODownCaseName = (BusObj)data;
			busObjName = inputBODownCaseName.getType();
		}

		// retrieve relationship definition
		ReposRelnDefinition relationshipDefinition;
		try
		{
			relationshipDefinition = EngineGlobals.getEngine().getRelationship(relationshipName);
		}

		catch (MetaDataNotFoundException mdnfe)
		{
			throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
		}

		ReposRelnRole roleDescriptor;

		// get role definition from role
		try
		{
			roleDescriptor = relationshipDefinition.findRole(role);
		}

		catch (RepositoryException re)
		{
			throw new RelationshipRuntimeMetaDataErrorException(re.getExceptionObject());
		}
		validateData(roleDescriptor, data);

		// a generic role of an Identity relationship cannot be retrieved this way
		if (relationshipDefinition.getRelationshipType().equals("Identity") && roleDescriptor.getRoleType().equals("Generic"))
		{
			throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26222, 6));
		}

		// form input vector checking for INSTANCE_ID
		CxVector inputData;

		try
		{
			inputData = roleDescriptor.getRetrieveInputVector(instanceId, data);
		}
		catch (RepositoryException re)
		{
			throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26215, 6,
				ReposRelnRole.RETRIEVE_ERROR_STRING, relationshipDefinition.getEntityName(),
				re.getMessage()));
		}
		if (CxContext.trace.getFlowTraceLevelFromCurrentThread() >= 2)
			CxContext.trace.write(busObjName, 0, "Relationship Services", " Performing Relationship retrieve operation on " + 
				relationshipName + " Participant " + role + " Object with keys participant.getAttrValues() ");

		// perform the database retrieve
		addFlowExecStatusEntry(relationshipName, role);
		try
		{
			try
			{
				ps.doService(roleDescriptor.RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_AND_PARTICIPANT, inputData);
			}
			catch (PersistentSessionException pse)
			{
				throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26215, 6,
					ReposRelnRole.RETRIEVE_ERROR_STRING, relationshipDefinition.getEntityName(),
					pse.getMessage()));
			}
			if (CxContext.trace.getFlowTraceLevelFromCurrentThread() >= 2)
				CxContext.trace.write(busObjName, 0, "Relationship Services", " Successfully performed Relationship retrieve operation on " + 
					relationshipName + " Participant " + role + " Object ");

			// Form a participants vector from the output
			CxVector participantVector = new CxVector();

			try
			{
				// loop over rows of database table
				while (ps.hasMoreElements())
				{
					CxVector rowVector = (CxVector)ps.nextElement();
					Participant participant = mapRowVectorToParticipant(rowVector, 
						relationshipDefinition, roleDescriptor, instanceId);
					participantVector.addElement(participant);
				}
			}
			catch (PersistentSessionException pse)
			{
				throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26215, 6,
					ReposRelnRole.RETRIEVE_ERROR_STRING, relationshipDefinition.getEntityName(),
					pse.getMessage()));
			}
			catch (Throwable e)
			{
				if (e instanceof RelationshipRuntimeException)
				{
					throw (RelationshipRuntimeException)e;
				}
				else
				{
					throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26250, 6, 
						relationshipName, role, "Retrieving participants",  e.toString()));
				}
			}

			// make an array of participants out of the vector
			Participant[] participantArray = new Participant[participantVector.size()];
			participantVector.copyInto(participantArray);
			return participantArray;
		}
		finally
		{
			removeFlowExecStatusEntry();
		}
	}



	/*
	 * The method which does the actual database operation.
	 * It has the retry logic built-in while performing the database operation.
	 */
	private static CxVector doDbOperationWithRetry(Participant participant, 
		int method, PersistentSession ps, PersistentSession synchronizingPS, 
		boolean mutexParticipantLocally)
		throws RelationshipRuntimeException
	{
		//Used for deadlock retry
		int retryCount = CxConfig.getDeadlockRetryCount();
		int retryInterval = CxConfig.getDeadlockRetryInterval();
		int counter=0;

		CxVector outputData = null;

		//set use count and lock participants to stop collisions
		boolean isLocked = false;

		Participant[] instancesToLock = null;

		String operationString = null;

		Random randomNumberGenerator = new Random(System.currentTimeMillis());

		operationString = ReposRelnRole.getAccessorName(method, participant.getRoleDescriptor());

		TryBlock: 
		while (true)
		{
			try
			{
				// start the transaction
				beginWork(ps, operationString, participant.getRelationshipDefinition());

				// get participants to mutex
				if (participant._getData() == null && mutexParticipantLocally)
				{
					instancesToLock = retrieveParticipants(participant.getRelationshipDefinition(),
						participant.getRole(), participant.getInstanceId(),
						ps, synchronizingPS);
				}
				else
				{
					instancesToLock = new Participant[1];
					instancesToLock[0] = participant;
				}
				// and lock them
				incrementUseCountAndLock(instancesToLock);
				isLocked = true;
				//write a trace if flow trace level is 2 or higher
				if (CxContext.trace.getFlowTraceLevelFromCurrentThread() >= 2)
					CxContext.trace.write(participant.getBusinessObjectName(), 0, 
						"Relationship Services", "" + " Performing Relationship operation " + method + 
						"on " + participant.getRelationshipDefinition() + " Participant " + 
						participant.getRole() + " Object with keys " + participant.getAttrValues());

				//Perform the business logic and do the database transactions
				CxContext.startTimeStamping(participant.getRelationshipDefinition(), "RelationshipDatabaseAcessTime", true, 1);

				outputData = doDbWork(participant, method, ps);

				CxContext.finishTimeStamping(participant.getRelationshipDefinition(), "RelationshipDatabaseAcessTime", true, 1);

				// commit the transaction
				commit(ps, operationString, participant.getRelationshipDefinition());

				//Unlock the changes
				unLockAndDecrementUseCount(instancesToLock);
				isLocked = false;

				//write trace
				if (CxContext.trace.getFlowTraceLevelFromCurrentThread() >= 2)
					CxContext.trace.write(participant.getBusinessObjectName(), 0, 
						"Relationship Services", "" + " Successfully performed Relationship operation " + 
						method + " on " + participant.getRelationshipDefinition() + " Participant " + 
						participant.getRole() + " Object with keys " + participant.getAttrValues());

				return outputData;
			}
			catch (EventSequencingException ese)
			{
				throw new RelationshipRuntimeException(ese.getExceptionObject());
			}

			catch (RelationshipRuntimeException rrte)
			{
				PersistentSessionException pse = rrte.getPersistentSessionExceptionObject();
				// The locks are released and the transaction rolled back before any retry, so each
				// attempt starts with a fresh beginWork and relocks from scratch.
				isLocked = false;
				unLockAndDecrementUseCount(instancesToLock);
				try
				{
					ps.rollback();
				}

				catch (Throwable t)
				{
					//throw the original exception if rollback fails
					throw rrte;
				}
				// Only a deadlock reported by the session exception carried inside rrte leads to a
				// retry; every other RelationshipRuntimeException is rethrown at once. Retries
				// stop when counter reaches retryCount, and a retryCount of 0 disables them. With
				// retryCount 3, the operation runs at most 4 times.
				if (pse != null && pse.isThisADeadlockException())
				{
					if (counter == retryCount || retryCount == 0)
					{
						CxContext.log.logMsg(CxContext.msgs.generateMsg(5532, 7, rrte.getMessage()));

						throw rrte;
					}
					++counter;

					// This is a random back-off in whole seconds from 0 up to retryInterval - 1,
					// so colliding threads are unlikely to retry in step. With an interval of 5,
					// the sleep is 0 to 4 seconds. Random.nextInt needs retryInterval to be
					// positive.
					int sleepTime = randomNumberGenerator.nextInt(retryInterval);

					CxContext.log.logMsg(CxContext.msgs.generateMsg(5533, 5, rrte.getMessage()));

					try
					{
						Thread.currentThread();
						Thread.sleep(sleepTime * 1000);
					}
					catch (InterruptedException ie)
					{
					}
					if (counter <= retryCount)
					{
						continue TryBlock;
					}
				}
				else
				{
					throw rrte;
				}

			}
			return outputData;
		}
	}


	/*
	 * This method does the actual database transaction for the associated
	 * participant.
	 */
	private static CxVector doDbWork(Participant participant,
		int method, PersistentSession ps)
		throws RelationshipRuntimeException
	{
		ReposRelnRole roleDescriptor = participant.getRoleDescriptor();

		String accessor=ReposRelnRole.getAccessorName(method, roleDescriptor);

		Object data = participant._getData();

		CxVector inputData;

		try
		{
			inputData = roleDescriptor.getRuntimeStoredProcedureInputVector(data, participant, method);
		}

		catch (RepositoryException re)
		{
			throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26203, 6,
				accessor, participant.getRelationshipDefinition(), re.getMessage()));
		}

		CxVector outputData;

		try
		{
			outputData = roleDescriptor.getOutputVector();
		}
		catch (Exception e)
		{
			throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26204, 6,
				accessor, participant.getRelationshipDefinition(), e.getMessage()));
		}

		try
		{
			ps.doService(accessor, inputData, outputData, (CxVector)null);
		}

		catch (PersistentSessionException pse)
		{
			// Only this wrap passes pse along. The retry loop in doDbOperationWithRetry reads the
			// session exception back from the thrown exception to detect a deadlock, so a failure
			// raised anywhere else here is never retried.
			throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26205, 6,
				accessor, participant.getRelationshipDefinition(), pse.getMessage()), pse);
		}

		// check the output for errors
		performErrorChecking(participant, outputData, method);
		return outputData;
	}


	/**
	 * An instanceId of -1 selects 21. Any other value, including 0, selects 20.
	 */
	private static int determineAddOperation(int instanceId)
	{
		int operation;

		if( instanceId == -1 )
		{
			operation = 21;
		}
		else
		{
			operation = 20;
		}
		return operation;
	}


	/**
	 * An instanceId of -1 gives 30 or 35 whatever the data. Otherwise null data gives 31 or 36 and
	 * non-null data gives 32 or 37. The lower code of each pair is the hard delete.
	 */
	private static int determineDeleteOperation(int instanceId, Object data, 
			boolean isHardDelete)
	{
		int operation;

		if (instanceId == -1)
		{
			if (isHardDelete)
			{
				operation = 30;
			}
			else
			{
				// soft delete
				operation = 35;
			}
		}
		else
		{
			if(data == null)
			{
				if (isHardDelete)
				{
					operation = 31;
				}
				else
				{
					// soft delete
					operation = 36;
				}
			}
			else
			{
				if (isHardDelete)
				{
					operation = 32;
				}
				else
				{
					// soft delete
					operation = 37;
				}
			}
		}
		return operation;
	}


	/**
	 * An instanceId of -1 gives 40. Otherwise null data gives 41 and non-null data gives 42.
	 */
	private static int determineUpdateOperation(int instanceId, Object data)
	{
		int operation;
		if (instanceId == -1)
		{

			operation = 40;
		}
		else
		{
			if(data == null)
			{//No data.Update state values
				operation = 41;
			}
			else
			{
				operation = 42;
			}
		}
		return operation;
	}


	/**
	 * A null timestamp gives null. Otherwise the nanos field, cut to whole milliseconds, is added
	 * to getTime(). For example, nanos of 123,456,789 adds 123.
	 */
	private static Date Timestamp2Date(Timestamp tStamp)
	{
		if (tStamp == null)
			return (Date)null;
		long milSeconds;
		milSeconds = tStamp.getTime();
		int nanos = tStamp.getNanos();
		milSeconds += (long)(nanos/1000000);
		Date dateValue = new Date(milSeconds);

		return dateValue;

	}
 
	/**
	 * maps a row vector in result set to a participant 
	 * @param rowVector the vector of values of row in result
	 * @param relationshipDefinition the relationship Definition
	 * @param roleDescriptor the role Defintion
	 * @param instanceId the instance id, or -1 to read it from the row
	 * @return Participant the participant built out of the row vector
	 */
	private static Participant mapRowVectorToParticipant(
		CxVector rowVector, 
		ReposRelnDefinition relationshipDefinition, 
		ReposRelnRole roleDescriptor,
		int instanceId)
		throws RelationshipRuntimeException
	{
		int elementIndex=0;
		Date logicalStateTimeStatmp;
		Date updtTimeStatmp;
		Date crtTimeStatmp;
		Participant participant;

		int status;
		int logicalState;

		try
		{
			// row string Format : INSTANCE_ID ENTITY_STATUS LOGICAL_STATE STATE_TIMESTAMP MODIFICATION_DATE CREATION_DATE ATTR1... ATTRn
			if (instanceId == -1)   //not passed in; get from result set
			{
				Integer Intg;
				Intg = (Integer)rowVector.elementAt(elementIndex++);
				instanceId = Intg.intValue();
			}

			// status
			Integer iStatus = (Integer)rowVector.elementAt(elementIndex++);
			status = iStatus.intValue();

			// logical state
			Integer logicalStateInt = (Integer)(rowVector.elementAt(elementIndex++));
			logicalState = logicalStateInt.intValue();

			//getting them as java.sql.Timestamp
			logicalStateTimeStatmp = Timestamp2Date((Timestamp)(rowVector.elementAt(elementIndex++)));

			updtTimeStatmp = Timestamp2Date((Timestamp)(rowVector.elementAt(elementIndex++)));

			crtTimeStatmp = Timestamp2Date((Timestamp)(rowVector.elementAt(elementIndex++)));
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
			throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(
				2001, 6, relationshipDefinition.getEntityName()));
		}

		if (!roleDescriptor.isSimpleDataType())
		{
			ReposRelnRoleBOAttr[] orderedAttrList = roleDescriptor.getOrderedAttrList();

			// check len of orderedattrlist same as remaining elts on row
			if (orderedAttrList.length != (rowVector.size() - elementIndex))
			{
				throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(
					26216, 6, relationshipDefinition.getEntityName()));
			}
			BusObj busObj;
			try
			{
				busObj = new BusObj(roleDescriptor.getBusObjDefName());
			}
			catch (CollaborationException ce)
			{
				throw new RelationshipRuntimeMetaDataErrorException(CxContext.msgs.generateMsg(
					26217, 6, 
					relationshipDefinition.getEntityName(), ce.getMessage()));
			}

			boolean allKeyAttrNull = true;

			ReposRelnRoleBOAttr currentAttr;
			for (int i=0; elementIndex<rowVector.size(); ++i, ++elementIndex)
			{
				currentAttr = orderedAttrList[i];
				Object currentColumnValue = rowVector.elementAt(elementIndex);
				// A null column leaves the attribute unset on the new BusObj.
				if (currentColumnValue != null)
				{
					try
					{
						busObj._setAttributeWithCreate(currentAttr.getEntityName(), currentColumnValue);

						if (currentAttr.getIsKey())
						{
							allKeyAttrNull = false;
						}
					}
					catch (InterchangeExceptions ie)
					{
						throw new RelationshipRuntimeMetaDataErrorException(CxContext.msgs.generateMsg(
							26217, 6, relationshipDefinition.getEntityName(), ie.getMessage()));
					}
				}
			}

			// participant with BO as data
			participant = new Participant(
				relationshipDefinition.getEntityName(),
				roleDescriptor.getEntityName(), 
				instanceId, 
				status, 
				logicalState, 
				logicalStateTimeStatmp,
				updtTimeStatmp,
				crtTimeStatmp,
				busObj);

			if (allKeyAttrNull)
			{
				participant.setEmptyParticipantFlag();
			}
		}

		else
		{
			Object currentColumnValue = rowVector.elementAt(elementIndex);
			String dataString;

			if (currentColumnValue != null)
			{
				dataString = currentColumnValue.toString();
			}
			else
			{
				dataString = (String)null;
			}

			// participant with GENERIC as data
			participant = new Participant(
				relationshipDefinition.getEntityName(),
				roleDescriptor.getEntityName(), 
				instanceId, 
				status, 
				logicalState, 
				logicalStateTimeStatmp,
				updtTimeStatmp,
				crtTimeStatmp,
				dataString);
			if (dataString == null) 
			{
				participant.setEmptyParticipantFlag();
			}
		}

		return participant;
	}


	/**
	 * maps a row vector in result set to a participant 
	 * @param rowVector the vector of values of row in result
	 * @param relationshipDefinition the relationship Definition
	 * @param roleDescriptor the role Defintion
	 * @return Participant the participant built out of the row vector
	 */
	private static Participant mapRowVectorToParticipant(
		CxVector rowVector, 
		ReposRelnDefinition relationshipDefinition, 
		ReposRelnRole roleDescriptor)
		throws RelationshipRuntimeException
	{
		int elementIndex=0;
		Participant participant;

		int status;
		int instanceId;
		int logicalState;
		Date modifiedDate;

		try
		{
			// row string Format : INSTANCE_ID ENTITY_STATUS LOGICAL_STATE MODIFICATION_DATE ATTR1... ATTRn
			// instance id
			Integer Intg = (Integer)rowVector.elementAt(elementIndex++);
			instanceId = Intg.intValue();

			// status
			Integer iStatus = (Integer)rowVector.elementAt(elementIndex++);
			status = iStatus.intValue();

			// logical state
			Integer logicalStateInt = (Integer)(rowVector.elementAt(elementIndex++));
			logicalState = logicalStateInt.intValue();

			//modification stamp, getting as java.sql.Timestamp
			modifiedDate = Timestamp2Date((Timestamp)(rowVector.elementAt(elementIndex++)));
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
			throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(
				2001, 6, relationshipDefinition.getEntityName()));
		}

		if (!roleDescriptor.isSimpleDataType())
		{
			ReposRelnRoleBOAttr[] orderedAttrList = roleDescriptor.getOrderedAttrList();

			// check len of orderedattrlist same as remaining elts on row
			if (orderedAttrList.length != (rowVector.size() - elementIndex))
			{
				throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(
					26216, 6, relationshipDefinition.getEntityName()));
			}
			BusObj busObj;
			try
			{
				busObj = new BusObj(roleDescriptor.getBusObjDefName());
			}
			catch (CollaborationException ce)
			{
				throw new RelationshipRuntimeMetaDataErrorException(CxContext.msgs.generateMsg(
					26217, 6, 
					relationshipDefinition.getEntityName(), ce.getMessage()));
			}

			boolean allKeyAttrNull = true;

			ReposRelnRoleBOAttr currentAttr;
			for (int i=0; elementIndex<rowVector.size(); ++i, ++elementIndex)
			{
				currentAttr = orderedAttrList[i];
				Object currentColumnValue = rowVector.elementAt(elementIndex);
				if (currentColumnValue != null)
				{
					try
					{
						busObj._setAttributeWithCreate(currentAttr.getEntityName(), currentColumnValue);

						if (currentAttr.getIsKey())
						{
							allKeyAttrNull = false;
						}
					}
					catch (InterchangeExceptions ie)
					{
						throw new RelationshipRuntimeMetaDataErrorException(CxContext.msgs.generateMsg(
							26217, 6, relationshipDefinition.getEntityName(), ie.getMessage()));
					}
				}
			}

			// participant with BO as data
			participant = new Participant(
				relationshipDefinition.getEntityName(),
				roleDescriptor.getEntityName(), 
				instanceId, 
				status, 
				logicalState, 
				modifiedDate,
				busObj);

			if (allKeyAttrNull)
			{
				participant.setEmptyParticipantFlag();
			}

		}
		else
		{
			Object currentColumnValue = rowVector.elementAt(elementIndex);
			String dataString;

			if (currentColumnValue != null)
			{
				dataString = currentColumnValue.toString();
			}
			else
			{
				dataString = (String)null;
			}

			// participant with GENERIC as data
			participant = new Participant(
				relationshipDefinition.getEntityName(),
				roleDescriptor.getEntityName(), 
				instanceId, 
				status, 
				logicalState, 
				modifiedDate,
				dataString);
			if (dataString == null) 
			{
				participant.setEmptyParticipantFlag();
			}
		}

		return participant;
	}


    //Helper method to map one row result from the returned participants table
    // to one participants in the participants vector.
    private static Participant mapRowVectorToParticipantActivity(CxVector rowVector, ReposRelnDefinition relationshipDescriptor, ReposRelnRole roleDescriptor) throws RelationshipRuntimeException
    {
        // Each row starts with five fixed columns in this order: action, instance id, status,
        // logical state and modified timestamp. Any remaining columns hold the participant data.
        int elementIndex = 0;
        int Action;
        int instanceId;
        int status;
        int logicalState;
        java.util.Date modifiedDate;
        BusObj participantBO = null;
        String participantData = null;


        try
        {
            // elementIndex ends at 5 after these reads, so the data columns start at index 5.
            Action = ((Integer)rowVector.elementAt(elementIndex++)).intValue();
            instanceId = ((Integer)rowVector.elementAt(elementIndex++)).intValue();
            status = ((Integer)rowVector.elementAt(elementIndex++)).intValue();
            logicalState = ((Integer)rowVector.elementAt(elementIndex++)).intValue();
            modifiedDate = Timestamp2Date((Timestamp)rowVector.elementAt(elementIndex++));
        }
        catch(java.lang.ArrayIndexOutOfBoundsException arrayE)
        {
            throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(2001, 6, relationshipDescriptor.getEntityName()));
        }

        // Try to create the BO structure.
        if(!roleDescriptor.isSimpleDataType())
        {
            // Map returned data into the Business Object.Get the descriptor so you can create
            // a BusObj of the correct type.
            //Make sure that the number of remaining rows matches the number of entries in the orderedAttrList.
            ReposRelnRoleBOAttr[] orderedAttrList = roleDescriptor.getOrderedAttrList();
            // After the fixed columns, there must be exactly one column per ordered role
            // attribute. For example, 3 attributes need 8 columns in total. This check also keeps
            // orderedAttrList[i] in bounds in the loop below.
            if (orderedAttrList.length != (rowVector.size() - elementIndex))
            {
                throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26216, 6, relationshipDescriptor.getEntityName()));
            }

            BusObj busObj;
            try
            {
                busObj = new BusObj(roleDescriptor.getBusObjDefName());
            }
            catch(CollaborationException ce)
            {
                throw new RelationshipRuntimeMetaDataErrorException(CxContext.msgs.generateMsg(26217, 6, relationshipDescriptor.getEntityName(), ce.getMessage()));
            }

            //Set all the attributes in the busObj from the data rows returned from the query.
            boolean allKeyAttrNull = true;

            int i=0;
            int max = rowVector.size();
            // i and elementIndex advance together, so i is always elementIndex - 5. The column
            // order must match getOrderedAttrList().
            while(elementIndex < max)
            {
                ReposRelnRoleBOAttr currentAttr = orderedAttrList[i];
                Object nextPV = rowVector.elementAt(elementIndex);

                // A null column leaves its attribute unset on the BO, and a null key column does
                // not count as a key value.
                if(nextPV != null)
                {
                    try
                    {
                        // Not every attribute of the BO maps to a column one by one, so set with create
                         busObj._setAttributeWithCreate(currentAttr.getEntityName(), nextPV);
                         if (currentAttr.getIsKey())
                         {
                           allKeyAttrNull = false;
                         }
                     
                     }
                    catch(InterchangeExceptions ie)
                    {
						throw new RelationshipRuntimeMetaDataErrorException(CxContext.msgs.generateMsg(26217, 6, relationshipDescriptor.getEntityName(), ie.getMessage()));
                    }
                }
                elementIndex++; 
                i ++;
            }

            participantBO = busObj;
            Participant participant = new Participant(Action,
                                                      relationshipDescriptor.getEntityName(),
                                                      roleDescriptor.getEntityName(),
                                                      instanceId,
                                                      status,
                                                      logicalState,
                                                      modifiedDate,
                                                      participantBO);
            // A participant whose key columns are all null is marked empty but is still returned.
            if (allKeyAttrNull) participant.setEmptyParticipantFlag();
            return participant; 
        }
        else
        {
            // Map returned data into the String version of the data.
            Object objData = rowVector.elementAt(elementIndex);
            if (objData != null)
                participantData = objData.toString();

            Participant participant = new Participant(Action,
                                                      relationshipDescriptor.getEntityName(),
                                                      roleDescriptor.getEntityName(),
                                                      instanceId,
                                                      status,
                                                      logicalState,
                                                      modifiedDate,
                                                      participantData);
            // A null value column yields an empty participant with null data.
            if (objData == null)
                participant.setEmptyParticipantFlag();
            return participant; 
        }
    }


    // Extracts the instance id from a row that must hold exactly one Integer column.
    private static int mapRowVectorToInstanceId(ReposRelnDefinition relationshipDescriptor, CxVector rowVector)  throws RelationshipRuntimeException
    {
        // The row must hold exactly one column, and it must be an Integer. Both failures raise the
        // same column-mismatch error.
        if (rowVector.size() != 1)
        {                
            throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26216, 6, relationshipDescriptor.getEntityName()));
        }

        Object columnEntry = rowVector.firstElement();

        if (!(columnEntry instanceof Integer))
        {
            throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26216, 6, relationshipDescriptor.getEntityName()));
        }

        return (((Integer)columnEntry).intValue());
    }





    // Helper method to begin a transaction.
    private static void beginWork(PersistentSession ps, String accessorName, String relationshipName) throws RelationshipRuntimeException
    {
        try
        {
            ps.beginWork();
        }
        catch (PersistentSessionException pse)
        {
            // The original session exception is kept as the cause.
            throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26205, 6, accessorName, relationshipName, pse.getMessage()), pse);
        }
    }

    // Helper method to roll back a transaction.
    private static void rollback(PersistentSession ps, String accessorName, String relationshipName) throws RelationshipRuntimeException
    {
        try
        {
            // Does nothing when no transaction is open, so callers can roll back on any error
            // path.
            if (ps.inTransaction())
                ps.rollback();
        }
        catch (PersistentSessionException pse)
        {
            throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26205, 6, accessorName, relationshipName, pse.getMessage()), pse);
        }
    }

    // Helper method to commit a transaction.
    private static void commit(PersistentSession ps, String accessorName, String relationshipName) throws RelationshipRuntimeException
    {
        try
        {
            // Like rollback, this is a no-op outside a transaction.
            if (ps.inTransaction())
                ps.commit();
        }
        catch (PersistentSessionException pse)
        {
            CxExceptionObject exObj = CxContext.msgs.generateMsg(26205, 6, accessorName, relationshipName, pse.getMessage());
            throw new RelationshipRuntimeGeneralDBAccessException(exObj, pse);
        }
    }


    /**
     * Sets the id on the first role attribute of the Generic role of the relationship.
     */
    public static void _setGenericObjectId(ReposRelnDefinition relationshipDefinition, BusObj genericObject, int id) throws RelationshipRuntimeException
    {
        ReposRelnRole roleDefinition = null;
        Enumeration roleDefEnum = relationshipDefinition.getAllRoles();
        while (roleDefEnum.hasMoreElements())
        {
            ReposRelnRole currRole = (ReposRelnRole) roleDefEnum.nextElement();
            // The role type is matched ignoring case, and only the first Generic role is used.
            if (currRole.getRoleType().equalsIgnoreCase("Generic"))
            {
                roleDefinition = currRole;
                break;
            }
        }

        if (roleDefinition == null)
        {
            // The message always names maintainSimpleIdentityRelationship, whichever caller
            // reached this point.
            throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26230, 6,relationshipDefinition.getEntityName(), "maintainSimpleIdentityRelationship"));
        }

        Enumeration roleEnum = roleDefinition.getAllRoleBOAttrs();
        if (!roleEnum.hasMoreElements())
        {
            throw new RelationshipRuntimeException(CxContext.msgs.generateMsg(26229, 6, relationshipDefinition.getEntityName(),roleDefinition.getEntityName()) );
        }
        // Only the first role BO attribute of the Generic role holds the id.
        ReposRelnRoleBOAttr roleBOAttr = (ReposRelnRoleBOAttr) roleEnum.nextElement();
        try
        {
            // The id is stored as a decimal string. For example, 42 becomes "42".
            genericObject._setAttributeWithCreate(roleBOAttr.getEntityName(), String.valueOf(id));
        }
        catch (Exception e)
        {
            throw new RelationshipRuntimeException(e.toString());
        }
    }


    /**
     * This is a helper function that gets the Generic BusObj String identifier.
     */
    public static String _getGenericObjectId(ReposRelnDefinition relationshipDefinition, BusObj genericObject) throws RelationshipRuntimeException
    {
        ReposRelnRole roleDefinition = null;
        Enumeration roleDefEnum = relationshipDefinition.getAllRoles();
        while (roleDefEnum.hasMoreElements())
        {
            ReposRelnRole currRole = (ReposRelnRole) roleDefEnum.nextElement();
            if (currRole.getRoleType().equalsIgnoreCase("Generic"))
            {
                roleDefinition = currRole;
                break;
            }
        }

        if (roleDefinition == null)
        {
            throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26230, 6,relationshipDefinition.getEntityName(), "maintainSimpleIdentityRelationship"));
        }

        Enumeration roleEnum = roleDefinition.getAllRoleBOAttrs();
        if (!roleEnum.hasMoreElements())
        {
            throw new RelationshipRuntimeException(CxContext.msgs.generateMsg(26229, 6, relationshipDefinition.getEntityName(),roleDefinition.getEntityName()) );
        }

        ReposRelnRoleBOAttr roleBOAttr = (ReposRelnRoleBOAttr) roleEnum.nextElement();
        try
        {
            // Any failure, including a non-String attribute value, is rethrown as
            // RelationshipRuntimeException.
            String attrValue = (String) genericObject.get(roleBOAttr.getEntityName());
            return attrValue;
        }
        catch (Exception e)
        {
            throw new RelationshipRuntimeException(e.toString());
        }
    }


    /**
     * Parses the Generic object id of the map context's generic BO as an int.
     */
    public static int _getGenericObjectId(ReposRelnDefinition relationshipDefinition, MapExeContext mapContext) throws RelationshipRuntimeException
    {
        int genId = -1;
        String genIdStr = _getGenericObjectId(relationshipDefinition,mapContext.getGenericBO());
        try{
            // A null or non-numeric id reaches NumberFormatException and is rethrown, so -1 is
            // never returned.
            genId = Integer.parseInt(genIdStr);
        }
        catch (NumberFormatException badNum_e){
            throw new RelationshipRuntimeException(badNum_e.getMessage());
        }
        return genId;

    }


    /**
     * Each role attribute is read from inputObject and written to outputObject under the same
     * name. A role with no attributes leaves outputObject unchanged.
     */
    public static void _applyParticipantAttributes(ReposRelnRole roleDefinition, BusObj inputObject, BusObj outputObject) throws RelationshipRuntimeException
    {
        // Iterate through each of the roleBOAttrs that need to be set for the Generic role. Do not warn if there
        // are no roleBOAttrs to set, because in some cases this is possible. Get the attribute name from the roleBOAttr
        // and get the value from the application object. Set the value on the new generic BusObj for that role.
        Enumeration roleEnum = roleDefinition.getAllRoleBOAttrs();
        while (roleEnum.hasMoreElements())
        {
             // Extract the RoleBOAttr
            ReposRelnRoleBOAttr roleBOAttr = (ReposRelnRoleBOAttr) roleEnum.nextElement();
            try
            {
                Object attrValue = inputObject.get(roleBOAttr.getEntityName());
                outputObject._setAttributeWithCreate(roleBOAttr.getEntityName(), attrValue);
            }
            catch (Exception e)
            {
                throw new RelationshipRuntimeException(e.toString());
            }
        }
    }


    /**
     * Exactly one key attribute is expected. A second key attribute raises a user error before
     * anything is set.
     */
    public static void _setXrefAttr(String relName, ReposRelnRole roleDefinition, BusObj dest, Object value) throws RelationshipRuntimeException
    {
        // The role must have exactly one key attribute, which receives the value.
        Enumeration attrList = roleDefinition.getAllRoleBOAttrs();
        String xrefAttr = null;
        while (attrList.hasMoreElements())
        {
            ReposRelnRoleBOAttr roleAttr = (ReposRelnRoleBOAttr) attrList.nextElement();
            if (roleAttr.getIsKey())
            {
                if (xrefAttr != null)
                {
                    throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26236, 6, roleDefinition.getEntityName(), relName, "maintainSimpleIdentityRelationship()"));
                }
                xrefAttr = roleAttr.getEntityName();
            }
        }

        try
        {
            dest.setWithCreate(xrefAttr, value);
        }
        catch (Exception e)
        {
            throw new RelationshipRuntimeException(e.toString());
        }
    }


    /**
     * Performs the following checks against the callback
     * 1: SUBSCRIPTION_DELIVERY is supported
     * 2: CONSUME is supported
     * 3: CONSUME_FAILED is supported
     * 4: DELIVERBUSOBJ is supported
     * 5: ACCESS_RETURN_REQUEST is supported
     * @param callingContext the caller specified callback
     * @return a boolean indicating whether the callback is supported.
     */
    public static boolean _isSupportedCallingContext(String callingContext)
    {
        // The names are compared ignoring case. A null callingContext throws NullPointerException.
        return (callingContext.equalsIgnoreCase("SUBSCRIPTION_DELIVERY") ||
            callingContext.equalsIgnoreCase("CONSUME") ||
            callingContext.equalsIgnoreCase("CONSUME_FAILED") ||
            callingContext.equalsIgnoreCase("DELIVERBUSOBJ") ||
            callingContext.equalsIgnoreCase("ACCESS_RETURN_REQUEST"));
    }


    public static boolean _isSupportedVerb(String verb)
    {
        // The verbs are compared ignoring case. A null verb throws NullPointerException.
        return (verb.equalsIgnoreCase("CREATE") ||
            verb.equalsIgnoreCase("UPDATE") ||
            verb.equalsIgnoreCase("DELETE") ||
            verb.equalsIgnoreCase("RETRIEVE"));
    }


    public static void _setObjEventId(BusObj[] appObjs, BusObj[] genObjs) throws RelationshipRuntimeException, CollaborationException
    {
        String RELN_OBJEVENTID= "ObjectEventId";
        String genObjEventId;
        String appObjEventId;
        // Pairs are matched by index, up to the shorter array. Extra objects in the longer array
        // are left untouched.
        int numOfObjs = appObjs.length > genObjs.length ?  genObjs.length : appObjs.length;
        for (int curIndex = 0; curIndex < numOfObjs; curIndex++)
        {
            genObjEventId = null;
            appObjEventId = null;

            genObjEventId = (String) genObjs[curIndex].get(RELN_OBJEVENTID);
            // An empty event id counts as absent, the same as null.
            if (genObjEventId != null && genObjEventId.length() == 0)
                genObjEventId = null;

            appObjEventId = (String) appObjs[curIndex].get(RELN_OBJEVENTID);
            if (appObjEventId != null && appObjEventId.length() == 0)
                appObjEventId = null;

            // If neither id is present, the generic object's content string becomes the shared id.
            // If only one is present, it is copied to the other object. If both are present, they
            // must match ignoring case.
            if(genObjEventId == null && appObjEventId == null)
            {
                genObjEventId = genObjs[curIndex].getContent().toString();
                genObjs[curIndex].setWithCreate(RELN_OBJEVENTID, genObjEventId);
                appObjs[curIndex].setWithCreate(RELN_OBJEVENTID, genObjEventId);
            }
            else if (genObjEventId != null && appObjEventId == null)
                appObjs[curIndex].setWithCreate(RELN_OBJEVENTID, genObjEventId);
            else if (genObjEventId == null && appObjEventId != null)
                genObjs[curIndex].setWithCreate(RELN_OBJEVENTID, appObjEventId);
            else if (!genObjEventId.equalsIgnoreCase(appObjEventId))
                throw new RelationshipRuntimeException("Obj Event Ids did not match");
        }
    }


    /**
     * Increments the snapshot use count of the participant's relationship and, if the participant
     * holds a business object, locks it through the global instance queue.
     */
    public static void incrementUseCountAndLock(Participant participant) throws RelationshipRuntimeException, EventSequencingException
    {
        if (participant == null) return;

        // The use count is raised before any lock is taken. If the increment fails, nothing is
        // locked.
        if (!ReposRelnDefinition.incrementSnapshotUseCount(participant.getRelationshipDefinition()))
            throw new RelationshipRuntimeException(CxContext.msgs.generateMsg(26251, 6, participant.getRelationshipDefinition()));

        // Only participants that carry a business object are sequenced through the global instance
        // queue.
        if (participant.getBusinessObject() != null)
            CxContext.getGlobalInstanceQueue().sequenceRequest(participant, true);
    }


    /**
     * Increments the use count and locks each participant of the list.
     */

    public static void incrementUseCountAndLock(Participant[] partList) throws RelationshipRuntimeException, EventSequencingException
    {
        if (partList == null) return;

        int numParts = partList.length;
        // If one participant fails, the earlier ones stay incremented and locked. The caller has
        // to release them.
        for (int i=0; i<numParts; i++)
            incrementUseCountAndLock(partList[i]);
    }

    /**
     * Method to unlock and decrement the use count of the participants once they are no longer needed by the relationship.
     */
    public static void unLockAndDecrementUseCount(Participant participant)
    {
        if (participant == null) return;

        // Releases the lock only if one was taken. The use count is decremented either way.
        if (participant.getLockObject() != null)
        {
            CxContext.getGlobalInstanceQueue().finishRequest(participant);
        }
        try
        {
            // A failed decrement is swallowed, so releasing a list always reaches every
            // participant.
            ReposRelnDefinition.decrementSnapshotUseCount(participant.getRelationshipDefinition());
        }
        catch (RelationshipRuntimeException rre)
        {
            // Ignored.
        }

    }

    /**
     * Method to unlock and decrement the use count of the participants once they are no longer needed by the relationship.
     */
    public static void unLockAndDecrementUseCount(Participant[] partList)
    {
        if (partList == null) return;

        int numParts = partList.length;
        for (int i=0; i<numParts; i++)
            unLockAndDecrementUseCount(partList[i]);
    }


    public static void addFlowExecStatusEntry(String relName,String partName)
    {
        try
        {
            FlowExecContext execCtx = CxContext.getFlowContext();
            // The start time is wall-clock milliseconds since the epoch.
            long startDateTime =  System.currentTimeMillis();
            FlowExecStatus statusEntry = new FlowExecStatus(relName, "Relationship", startDateTime);
            statusEntry.setParticipantName(partName);
            execCtx.addFlowExecStatusEntry(statusEntry);
            // The modified context is stored back so the new entry is visible to later calls.
            CxContext.setFlowContext(execCtx);
        } catch (FlowExecContextException e)
        {
            // Failures are only logged, so relationship processing goes on without the status
            // entry.
            CxContext.log.logMsg(e.getExceptionObject());
        }
    }


    public static void removeFlowExecStatusEntry()
    {
        try
        {
            FlowExecContext execCtx = CxContext.getFlowContext();
            // Removes the most recent entry, so calls must pair with addFlowExecStatusEntry in
            // last-in, first-out order.
            execCtx.removeLastFlowExecStatusEntry();
            CxContext.setFlowContext(execCtx);
        } catch (FlowExecContextException e)
        {
            CxContext.log.logMsg(e.getExceptionObject());
        }
    }

    public static void reloadRelationshipCache(String relDefName) throws RelationshipRuntimeException
    {
    	//check if is it cached
    	RelationshipEntry  relationshipEntry;
    	boolean fromCache =false;

		try {
			relationshipEntry = EngineGlobals.getEngine().getRelationshipEntry(relDefName);
			ReposRelnDefinition relDefDescriptor = relationshipEntry.getRelationshipDefinition();
			// Only cached relationships are reloaded. An unknown definition becomes a metadata
			// error.
			fromCache = relDefDescriptor.getIsCached();
		}
		catch (MetaDataNotFoundException mdnfe)
		{
				  throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
		}
		if (fromCache)
		{
			String[] partList = Relationship.buildPartList(relDefName);
			int numParticipants = partList.length;
			for (int i = 0;i < numParticipants; i++ ) {
				try {
					// Participants load in buildPartList order. The first failure stops the loop,
					// and the error names the relationship and participant.
					relationshipEntry.loadParticipants(relDefName,partList[i]);
				}
				catch (RelationshipRuntimeCachedDataException e) {
					throw new RelationshipRuntimeCachedDataException(CxContext.msgs.generateMsg(26257, 6, relDefName, partList[i], "Loading participants into cache failed ", e.toString()));
				}
			}
		}
		else
		{
			// A non-cached relationship is left as is, and no exception is thrown.
			CxContext.msgs.generateMsg(26259, 6, relDefName, "Reload participants from cache not allowed for non cached relationship. ");
		}
    }


    public static void unloadRelationshipCache(String relDefName) throws RelationshipRuntimeException
    {
    	//check if is it cached
		try {
			RelationshipEntry relationshipEntry = EngineGlobals.getEngine().getRelationshipEntry(relDefName);
			ReposRelnDefinition relDefDescriptor = relationshipEntry.getRelationshipDefinition();
			boolean fromCache = relDefDescriptor.getIsCached();
			if ( fromCache){
				// For a cached relationship, the participant tables are reinitialised. A
				// non-cached one is left as is, and no exception is thrown.
				relationshipEntry.initTables();
			}
			else{
				CxContext.msgs.generateMsg(26258, 6, relDefName, "Unload participants from cache not allowed for non cached relationship. ");
		}
		}
		catch (MetaDataNotFoundException mdnfe)
		{
				  throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
		}
    }

    /**
     * Throws the given throwable as it is, checked or not; callers write "throw rethrow(t)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
    {
        throw (T) t;
    }
}
