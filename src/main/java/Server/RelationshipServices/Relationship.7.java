package Server.RelationshipServices;
import Collaboration.CollaborationException;
import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.MetaDataNotFoundException;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.RelationshipRuntimeException;
import PrineVel.Exceptions.RelationshipRuntimeGeneralDBAccessException;
import PrineVel.Exceptions.RelationshipRuntimeGeneralUserErrorException;
import PrineVel.Exceptions.RelationshipRuntimeMetaDataErrorException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.PersistentSession;

import Server.RepositoryServices.ReposRelnDefinition;
import Server.RepositoryServices.ReposRelnRole;
import java.util.Date;

/**
 * Static helpers that return the participants of relationship roles. Results come either from a
 * relationship entry's cache or from queries on a PersistentSession obtained from the relationship
 * definition.
 */
public class Relationship{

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
		return (Participant[]) unionParticipantList;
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
		return (Participant[]) unionParticipantList;
	}//end private static Participant[] retrieveCurrentParticipants

}
