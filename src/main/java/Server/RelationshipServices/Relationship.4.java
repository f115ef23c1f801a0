package Server.RelationshipServices;

import Collaboration.BusObj;
import Collaboration.BusObjArray;
import Collaboration.CollaborationException;

import PrineVel.BusinessObject;
import PrineVel.CxConfig;
import PrineVel.CxContext;
import PrineVel.CxExecutionContext;
import PrineVel.CxVector;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxMissingIDException;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.MetaDataNotFoundException;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.RelationshipRuntimeDataTypeConversionException;
import PrineVel.Exceptions.RelationshipRuntimeException;
import PrineVel.Exceptions.RelationshipRuntimeGeneralDBAccessException;
import PrineVel.Exceptions.RelationshipRuntimeGeneralUserErrorException;
import PrineVel.Exceptions.RelationshipRuntimeMetaDataErrorException;
import PrineVel.Exceptions.RelationshipRuntimeOutputParamNotFoundException;
import PrineVel.Exceptions.RelationshipRuntimeOutputParamWasNullException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.Exceptions.SerializationVersionFormatException;
import PrineVel.PersistentServices.PersistentSession;
import PrineVel.PersistentServices.StoredProcedureOutParam;
import PrineVel.StringMessage;

import Server.RepositoryServices.ReposRelnDefinition;
import Server.RepositoryServices.ReposRelnRole;

import com.valredor.utilities.relationship.IdentityRelationship;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Enumeration;
import java.util.Random;

/**
 * Static helpers for the relationship runtime: new-id generation through the ID_GENERATOR stored
 * procedure, decoding of stored-procedure out parameters, and pass-through calls to
 * IdentityRelationship.
 */
public class Relationship {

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
                        ReposRelnDefinition.ID_GENERATOR,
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
                    ps.doService(ReposRelnDefinition.ID_GENERATOR,
                            inputData, outputData, (CxVector) null);
                    CxContext.finishTimeStamping(relDefName, "RelationshipDatabaseAcessTime", false, 1);
                    // Leaving here skips the catch blocks, so a successful call never reaches any
                    // release inside the loop. The connection is released once, after the id is
                    // read.
                    break;
                } catch (PersistentSessionException psex) {
                    // Only deadlocks are retried. Any other session failure is reported at once.
                    if (!psex.isThisADeadlockException()) {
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
                                ReposRelnDefinition.ID_GENERATOR,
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
}
