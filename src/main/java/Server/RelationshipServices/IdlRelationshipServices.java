/*
 * Serves relationship and participant requests as the server side of an IRelationshipServicesPOA
 * skeleton. Each request becomes a static call on Relationship, and the Participant arrays that
 * come back are turned into IDL RelationshipInstance or ParticipantInstance values. Multi-instance
 * reads sort participants by instance id and date, then cut the array into runs of equal instance
 * id, one RelationshipInstance per run. Create, update, add and activate make the change first and
 * then re-read the participant, so the caller gets the stored state back. Only the two-argument
 * constructor checks a user name and password against the repository.
 */
package Server.RelationshipServices;

import PrineVel.CxContext;
import PrineVel.CxEncryptJavaInterface;
import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.EncryptionException;
import PrineVel.Exceptions.RelationshipRuntimeException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.Scheduling.ScheduleEvent;

import PrideTia.DateDef;
import PrideTia.ICwServerException;
import PrideTia.IRelationshipServicesPOA;
import PrideTia.ParticipantInstance;
import PrideTia.RelReqPkg;
import PrideTia.RelationshipInstance;

import Server.RepositoryServices.ReposSysInfo;

import java.util.Date;
import java.util.Vector;

public class IdlRelationshipServices extends IRelationshipServicesPOA {
	private static final String      copyright = "(C) Copyright Example Systems 1997, 2003.";

	// constructor
	public IdlRelationshipServices ()	{
	}

	/**
	 * The name argument is not stored, so this constructor leaves the servant in the same state as
	 * the no-argument one.
	 */
	public IdlRelationshipServices (String name) {

	}
  public IdlRelationshipServices (String name, String password)
  throws ICwServerException
  {
    // Construction fails with ICwServerException when Iopen rejects the credentials, so a servant
    // built this way exists only after a successful check.
    Iopen(name,password);
  }

	// Verify the user name and password against the repository
	private final void Iopen(String userName, String password )
	throws ICwServerException {

	  // One ReposSysInfo helper serves both lookups: first the install id under the key
	  // DBInstallId, then the stored password under the user name itself.
	  ReposSysInfo sysInfoHelper=new ReposSysInfo();
	  // Verify password
	  String DBInstallID=null;
	  try
	  {
	    ReposSysInfo dbkeyInfo=sysInfoHelper.retrieve("DBInstallId");
	    DBInstallID=dbkeyInfo.getValue();
	  } catch (RepositoryException e)
	  {
	    // A missing install id is not an error: DBInstallID stays null, and the stored password is
	    // later compared as read, without decryption.
	    DBInstallID=null;
	  }


	  try {
	    ReposSysInfo info = sysInfoHelper.retrieve(userName);
	    String passwordFromDB = info.getValue();
        // With an install id present, the stored value is decrypted with that id as the key. A
        // decrypt failure raises the same message 82 as a wrong password, so the caller cannot
        // tell the two apart.
        if(DBInstallID!=null)
		{
	        CxEncryptJavaInterface encrypthelper=new CxEncryptJavaInterface();
	        try{
	          passwordFromDB=encrypthelper.decrypt(passwordFromDB,DBInstallID);
		    }
			catch(EncryptionException e){
	          throw new ICwServerException(CxContext.msgs.generateMsg(82,6).getMsg(), 82,
				 4, 0);
	        }
		}
	  	// password must be non-null, since equals is called on it; a null stored value simply
	  	// fails the comparison and raises message 82.
	  	if (!password.equals(passwordFromDB))
	  	  throw new ICwServerException(CxContext.msgs.generateMsg(82,6).getMsg(), 82,
				 					4, 0);
	  }
	  catch (RepositoryException e) {
	  	// A user name with no repository entry raises message 93, separate from the mismatch
	  	// message above.
	  	throw new ICwServerException(CxContext.msgs.generateMsg(93,6).getMsg(), 93,
				 					4, 0);
	  }
 	}

  /**
   * A null date becomes a DateDef with every numeric field zero and an empty time zone, so every
   * ParticipantInstance date slot gets a value that an IDL string can carry.
   */
  private DateDef getDateDef(Date date){
      if(date==null){
          DateDef dateToReturn=new DateDef(0,0,0,0,0,0,0,"");
          return dateToReturn;
      }
      return ScheduleEvent.getDateDef(date);
  }

  /**
   * Every element gets the caller's relName, instID, partName and partValue. Only data type,
   * logical state, action type and the four timestamps come from each retrieved Participant, so
   * the entries differ only in those fields.
   */
  private ParticipantInstance[] retrieveParticipantInstance(String relName, String partName, int instID, String partValue)
         throws RelationshipRuntimeException
   {
      // retrieve using local helper class into a Participant array
      Participant[] participantArray =  Relationship.retrieveParticipants(relName, partName, instID, partValue);

      // and create a ParticipantInstance array
      ParticipantInstance[] participantInstanceArray = new ParticipantInstance[participantArray.length];
     for (int i = 0; i < participantArray.length; i++)
        participantInstanceArray[i] =
                       new ParticipantInstance(relName, instID, partName, partValue, participantArray[i].getDataType(), participantArray[i].getLogicalState(), getDateDef(participantArray[i].getModifiedDate()),
                       participantArray[i].actionType(),getDateDef(participantArray[i].getUpdtTstamp()),
                       getDateDef(participantArray[i].getLStateTstamp()),getDateDef(participantArray[i].getCrtTstamp()));

      // A retrieval of length zero gives an empty array, and retrieveRelationshipInstance checks
      // exactly that length.
      return participantInstanceArray;
   }



   /**
    * Used after create, update, add and activate to hand back the instance as it is now stored.
    */
   private RelationshipInstance retrieveRelationshipInstance(
                                    String relName, String partName, int instID, String partValue)
   	    throws RelationshipRuntimeException
   {
   // retrieve participant instances
      ParticipantInstance[] participantInstanceArray =
            retrieveParticipantInstance(relName, partName, instID, partValue);
   // create Relationship Instance object
      RelationshipInstance relationshipInstance = new RelationshipInstance(relName, instID,
                                                Relationship.isIdentityRelationship(relName),
                                                participantInstanceArray);

      // An empty participant list replaces the requested id with -1, so callers can see that
      // nothing was found without an exception.
      if (participantInstanceArray.length == 0)
          relationshipInstance.instanceId = -1;
      return relationshipInstance;
   }

   /**
    * Packs participantArray[start .. start+size-1] into one RelationshipInstance. The relationship
    * name and instance id come from participantArray[start] alone, so the range must share both.
    * size must be at least 1 and start+size must stay within the array, or indexing throws.
    */
   private RelationshipInstance buildRelationshipInstance( Participant[] participantArray, int start, int size)
   	    throws RelationshipRuntimeException
   {
   	  ParticipantInstance[] participantInstanceArray = new ParticipantInstance[size];
   	  // we take advantage of the participantArray being sorted by ID
   	  int instanceId = participantArray[start].getInstanceId();
   	  String relName = participantArray[start].getRelationshipDefinition();
   	  int i = 0;
   	  // j walks the source range while i fills the result from 0. For example, start 2 and size 3
   	  // copy elements 2, 3 and 4 into slots 0, 1 and 2. Unlike retrieveParticipantInstance, role
   	  // and value come from each participant here.
   	  for (int j = start; j < start+size; j++ ) {
   	  	participantInstanceArray[i] = new ParticipantInstance(relName, instanceId, participantArray[j].getRole(), participantArray[j].getDataAsString(), participantArray[j].getDataType(), participantArray[j].getLogicalState(), getDateDef(participantArray[j].getModifiedDate()), participantArray[j].actionType(),getDateDef(participantArray[j].getUpdtTstamp()), getDateDef(participantArray[j].getLStateTstamp()),getDateDef(participantArray[j].getCrtTstamp()));

   	  	i++;
   	  }

      RelationshipInstance relationshipInstance = new RelationshipInstance(relName, instanceId,
                                                Relationship.isIdentityRelationship(relName),participantInstanceArray);

   	  return relationshipInstance;

   }


   /**
    * Splits participantArray into maximal runs of equal instance id and builds one
    * RelationshipInstance per run, in array order. Null or empty input yields an empty array.
    */
   private RelationshipInstance[] buildRelationshipInstanceArray(String relName, Participant[] participantArray)
   	       throws RelationshipRuntimeException {
   	    int endBoundary;
   	    RelationshipInstance[] relInstanceList = null;

        if ((participantArray == null) || (participantArray.length == 0)) {
   			relInstanceList = new RelationshipInstance[0];
   			return relInstanceList;
        }


   	    int startBoundary = 0;
        Vector relationshipVector = new Vector() ;
        RelationshipInstance relationshipInstance;
        // For ids 3,3,5,7,7,7 the runs are [0,2), [2,3) and [3,6), giving three instances of sizes
        // 2, 1 and 3. Equal ids that are not adjacent form separate runs, which is why callers
        // sort by instance id first.
        while (startBoundary < participantArray.length) {
   	  		int instanceId = participantArray[startBoundary].getInstanceId();
   	  		endBoundary = startBoundary;
   	  		// endBoundary stops at the first index with a different id, or at the array end. It
   	  		// always moves past startBoundary at least once, so the outer loop advances and the
   	  		// size passed on is never zero.
   	  		while ((endBoundary < participantArray.length) &&
   	  		      (instanceId == participantArray[endBoundary].getInstanceId())) {
   	  		      endBoundary++;
   	  		    }

   	  		relationshipInstance = buildRelationshipInstance(participantArray, startBoundary, endBoundary-startBoundary);
   	  		relationshipVector.addElement(relationshipInstance);
   	  		startBoundary = endBoundary;
   	    } // end outer while

        // The Vector collects instances because their count is unknown until the scan ends;
        // copyInto then fills an exactly sized array.
        relInstanceList = new RelationshipInstance[relationshipVector.size()];
        relationshipVector.copyInto(relInstanceList);

		return relInstanceList;
   	}



   /**
    * The id returned by Relationship.create is used to re-read the new instance with the same
    * participant name and value. A RelationshipRuntimeException from either step becomes an
    * ICwServerException carrying that exception's message number.
    */
   public RelationshipInstance IcreateRelationshipInstance(String relName, String partName, String partValue)
		  throws ICwServerException
	{
		RelationshipInstance relationshipInstance = null;
   	    try {
		  int instID = Relationship.create(relName, partName, partValue);
		  relationshipInstance	= retrieveRelationshipInstance(relName, partName, instID, partValue);
           } catch (RelationshipRuntimeException e) {
              throw new ICwServerException (e.getMessage(), e.getExceptionObject().getMsgNumber(), 2, 0);
           }
			return relationshipInstance;
	}


  	/**
  	 * Updates first, then re-reads using newPartValue, so every returned participant entry carries
  	 * the new value.
  	 */
  	public RelationshipInstance IupdateParticipantInstance(String relName, String partName, int instID, String newPartValue)
		  throws ICwServerException
	{
  	  RelationshipInstance relationshipInstance = null;
  	try {
   		Relationship.updateParticipantByInstance(relName, partName, instID, newPartValue);
		relationshipInstance = retrieveRelationshipInstance(relName, partName, instID, newPartValue);
	   } catch (RelationshipRuntimeException e) {
	   	   throw new ICwServerException (e.getMessage(), e.getExceptionObject().getMsgNumber(), 2, 0);

	   }
			return relationshipInstance;

 	}

    /**
     * The flag is inverted on the way down: softDelete true passes false, and softDelete false
     * passes true. Failures here pass 4 as the third ICwServerException argument, where most
     * methods pass 2.
     */
    public void IdeleteAllParticipantInstances(String relName, boolean softDelete)
      throws ICwServerException
   {
   		try {
			Relationship.deleteAllParticipants(relName, !softDelete);
      } catch (RelationshipRuntimeException e) {
			throw new ICwServerException(e.getMessage(), e.getExceptionObject().getMsgNumber(), 4, 0);

      }

   }

    public void IdeleteDeActivatedParticipants(String relName, String role, DateDef olderTime)
          throws ICwServerException
    {
        // olderTime is converted before the try, so any exception from the conversion falls
        // outside the mapping below.
        Date eTime = ScheduleEvent.getDate(olderTime);
   	    try {
			Relationship.deleteHardDeActivatedParticipantsByTime(relName, role, eTime);

           } catch (RelationshipRuntimeException e) {
	           throw new ICwServerException (e.getMessage(), e.getExceptionObject().getMsgNumber(), 4, 0);


	       }
    }



     public void IreverseParticipantActivity(String relName, String role, DateDef from, DateDef to)
        throws ICwServerException
    {
        // Both DateDef bounds are converted to Date before the try and passed on as sTime and
        // eTime.
        Date sTime = ScheduleEvent.getDate(from);
        Date eTime = ScheduleEvent.getDate(to);

        try {
			Relationship.reverseParticipantsActivities(relName,role, sTime, eTime);
        }catch (RelationshipRuntimeException e) {
               throw new ICwServerException (e.getMessage(), e.getExceptionObject().getMsgNumber(), 2, 0);


        }
    }


    public void IreverseParticipantActivityToDate(String relName, String partName, DateDef start) throws ICwServerException {

        // The end bound is the current time, turned into a DateDef here and back into a Date by
        // IreverseParticipantActivity. partName is passed on as the role.
        IreverseParticipantActivity( relName,  partName, start, ScheduleEvent.getDateDef(new Date()) );

    }



	/**
	 * Sorting by instance id and date makes equal ids adjacent before grouping. A relationship
	 * with no participants raises message 26244 with relName rather than returning an empty array.
	 */
	public RelationshipInstance[] IretrieveRelationshipInstancesByName(String relName)
		throws ICwServerException {
        RelationshipInstance[] relInstanceArray = null;

        try {
		   Participant[] participantArray = Relationship.retrieveParticipants(relName);
		   // if no relationship under this name
		   if ((participantArray == null) || (participantArray.length == 0)) {
		     CxExceptionObject e = CxContext.msgs.generateMsg(26244, 5, relName );
             throw new ICwServerException(e.getMsg(), e.getMsgNumber(),
							9, 0);
		   }
           participantArray = Relationship.sortParticipantsByInstanceIdDate(participantArray, 0, participantArray.length - 1);
           relInstanceArray = buildRelationshipInstanceArray(relName, participantArray);
		   participantArray = null;

		} catch (RelationshipRuntimeException e) {
           throw new ICwServerException (e.getMessage(), e.getExceptionObject().getMsgNumber(), 2,0);

		}

		return relInstanceArray;
	}


	public RelationshipInstance[] IretrieveRelationshipInstances(String relName, RelReqPkg request)
		throws ICwServerException {
	    // Bit 1 is tested first, then 2, then 4, so a mask with several bits picks the lowest:
	    // bitMask 6 runs the value lookup and 5 the ID range lookup. A mask with none of the three
	    // bits, such as 0 or 8, raises message 26255.
	    if ((request.bitMask & 1) == 1)
			return IretrieveRelationshipInstanceByIDRange(relName, request.idRangeReq.startId, request.idRangeReq.endId);
       else
        if ((request.bitMask & 2) == 2)
			return IretrieveRelationshipInstanceByValue(relName, request.partValueReq.partName, request.partValueReq.partValue);
        else
		  if ((request.bitMask & 4) == 4)
			return IretrieveRelationshipInstancesByName(relName);
        else {
          CxExceptionObject e = CxContext.msgs.generateMsg(26255,6);
          throw new ICwServerException( e.getMsg(), e.getMsgNumber(), 4, 0);
        }
	}



	/**
	 * Only bits 1 and 2 are handled, with bit 1 winning. A mask with just bit 4, which
	 * IretrieveRelationshipInstances accepts, raises message 26255 here.
	 */
	public int ICountRelationshipInstances ( String relName, RelReqPkg request)
		throws ICwServerException {

          int relCount = 0;

	      try {
           Participant[] participantArray = null;
           if ((request.bitMask & 1) == 1)   {
               relCount = Relationship.countParticipantsByIdRange(relName, request.idRangeReq.startId, request.idRangeReq.endId);
           }
           else
               if ((request.bitMask & 2) == 2) {
                   relCount = Relationship.countRelationshipInstanceByValue(relName, request.partValueReq.partName, request.partValueReq.partValue);
               }
               else {
                   CxExceptionObject e = CxContext.msgs.generateMsg(26255,6);
                   throw new ICwServerException( e.getMsg(), e.getMsgNumber(), 4, 0);
               }
          } catch (RelationshipRuntimeException e) {
              throw new ICwServerException (e.getMessage(), e.getExceptionObject().getMsgNumber(), 2, 0);
          }
          return relCount;
	}


	public RelationshipInstance IretrieveRelationshipInstanceByID(String relName, int instID)
		throws ICwServerException {
		RelationshipInstance relInstance = null;

		try {
		   // The participants for one id go straight to buildRelationshipInstance without sorting
		   // or grouping. The whole array becomes one instance whose id and name come from its
		   // first element.
		   Participant[] participantArray = Relationship.retrieveParticipants(relName, instID);
		   if ((participantArray == null) || (participantArray.length == 0)) {

             CxExceptionObject e = CxContext.msgs.generateMsg(26244, 5, relName);
             throw new ICwServerException (e.getMsg(), e.getMsgNumber(),
						    9, 0);
		   }

           relInstance = buildRelationshipInstance(participantArray, 0, participantArray.length );


		} catch (RelationshipRuntimeException e) {
           throw new ICwServerException (e.getMessage(), e.getExceptionObject().getMsgNumber(), 2,0);

		}
		return relInstance;
	}


	public RelationshipInstance[] IretrieveRelationshipInstanceByValue(String relName, String partName, String partValue)
		throws ICwServerException {
		RelationshipInstance[] relInstanceArray = null;

		try {

           // This result is grouped without the sort the name and ID-range lookups apply, so only
           // adjacent entries with equal instance ids are merged into one instance.
           Participant[] participantArray =  Relationship.retrieveRelationshipInstanceByValue(relName, partName, partValue);

           if ((participantArray == null) || (participantArray.length == 0)) {
		     CxExceptionObject e = CxContext.msgs.generateMsg(26244, 5, relName);
             throw new ICwServerException(e.getMsg(), e.getMsgNumber(),
						    9, 0);
		   }
           relInstanceArray = buildRelationshipInstanceArray(relName, participantArray);

		} catch (RelationshipRuntimeException e) {
           throw new ICwServerException (e.getMessage(), e.getExceptionObject().getMsgNumber(), 2,0);

		}
		return relInstanceArray;
	}


	public RelationshipInstance[] IretrieveRelationshipInstanceByIDRange(String relName, int startId, int endId)
		throws ICwServerException {
        RelationshipInstance[] relInstanceArray = null;

		try {
		   // Both bounds go unchanged to retrieveParticipantsByIdRange; the result is sorted
		   // before grouping, as in the by-name lookup.
		   Participant[] participantArray = Relationship.retrieveParticipantsByIdRange( relName, startId, endId);
		   if ((participantArray == null) || (participantArray.length == 0)) {
             CxExceptionObject e = CxContext.msgs.generateMsg(26244, 5, relName);
             throw new ICwServerException (e.getMsg(), e.getMsgNumber(),
						    9, 0);
		   }

           participantArray = Relationship.sortParticipantsByInstanceIdDate(participantArray, 0, participantArray.length - 1);

           relInstanceArray = buildRelationshipInstanceArray(relName, participantArray);
		   participantArray = null;

		} catch (RelationshipRuntimeException e) {
           throw new ICwServerException (e.getMessage(), e.getExceptionObject().getMsgNumber(), 2,0);
		}

		return relInstanceArray;
	}




	public RelationshipInstance IaddParticipantInstance(String relName, String partName, int instID, String partValue)
		throws ICwServerException {

		try {
			// The add and the re-read share one exception mapping, so a failure in either surfaces
			// the same way.
			Relationship.addParticipant ( relName,  partName,  instID, partValue);
			return retrieveRelationshipInstance (relName, partName, instID, partValue);

	    } catch (RelationshipRuntimeException e) {
           throw new ICwServerException (e.getMessage(), e.getExceptionObject().getMsgNumber(), 2, 0);
		}
	}


 	public void IdeleteASpecificParticipantInstance(String relName, String partName, int instID,
			                                         String partValue, boolean softDelete)
		throws ICwServerException {
	try {
		// Nothing is returned on either path, unlike add and activate, which re-read the instance.
		if (softDelete)
			Relationship.deactivateParticipantByInstance (relName, partName, instID, partValue);
		else
			Relationship.deleteParticipantByInstance (relName, partName, instID, partValue);

         }catch (RelationshipRuntimeException e) {
			throw new ICwServerException(e.getMessage(), e.getExceptionObject().getMsgNumber(), 2, 0);
		}
	}


 	public RelationshipInstance IactivateParticipantInstance(String relName, String partName, int instID, String partValue)
  	      throws ICwServerException {

  	try {
       // Activates, then returns the instance re-read for the same name and value.
       Relationship.activate(relName,  partName,  instID, partValue);
	   return retrieveRelationshipInstance (relName, partName, instID, partValue);

		}catch (RelationshipRuntimeException e) {
          throw new ICwServerException(e.getMessage(), e.getExceptionObject().getMsgNumber(), 2,0);
		}

	}


  	public RelationshipInstance[] IretrieveParticipantInstanceByName(String relName, String partName)
		throws ICwServerException {
        RelationshipInstance[] relInstanceArray = null;
		try {
			// Matches across instances by relName and partName, then sorts and groups the matches
			// into one RelationshipInstance per instance id.
			Participant[] participantArray = Relationship.retrieveParticipants(relName, partName);

           // if no participant under this name
		   if ((participantArray == null) || (participantArray.length == 0)) {
             CxExceptionObject e = CxContext.msgs.generateMsg(26244, 5, relName);
             throw new ICwServerException (e.getMsg(), e.getMsgNumber(),
						    9, 0);
		   }

        participantArray = Relationship.sortParticipantsByInstanceIdDate(participantArray, 0, participantArray.length - 1);

		relInstanceArray = buildRelationshipInstanceArray(relName, participantArray);

	    } catch (RelationshipRuntimeException e) {
		    throw new ICwServerException (e.getMessage(), e.getExceptionObject().getMsgNumber(), 2,0);
		}
		return relInstanceArray;
	}



  	public RelationshipInstance[] IretrieveParticipantInstanceByValue(String relName, String partName, String partValue)
		throws ICwServerException {
        RelationshipInstance[] relInstanceArray = null;
		try {
           // Same sort-then-group path as the by-name lookup, narrowed by partValue; an empty
           // result raises message 26244.
           Participant[] participantArray = Relationship.retrieveParticipantsByValue( relName,  partName, partValue);

           // if no participant under this name
		   if ((participantArray == null) || (participantArray.length == 0)) {
             CxExceptionObject e = CxContext.msgs.generateMsg(26244, 5, relName);
             throw new ICwServerException(e.getMsg(), e.getMsgNumber(),
						    9, 0);
		   }

           participantArray = Relationship.sortParticipantsByInstanceIdDate(participantArray, 0, participantArray.length -1);
		   relInstanceArray = buildRelationshipInstanceArray(relName, participantArray);

	    } catch (RelationshipRuntimeException e) {
		    throw new ICwServerException (e.getMessage(), e.getExceptionObject().getMsgNumber(), 2,0);

		}
		return relInstanceArray;
	}

  	public RelationshipInstance IretrieveParticipantByID(String relName, String partName, int instID, String partValue)
  	 	throws ICwServerException{
		RelationshipInstance relInstance = null;
		try {

    	 // The whole retrieved array becomes one RelationshipInstance, as in
    	 // IretrieveRelationshipInstanceByID, with no sorting or grouping.
    	 Participant[] participantArray =  Relationship.retrieveParticipants( relName,  partName,  instID,  partValue);
		 if ((participantArray == null) || (participantArray.length == 0)) {
             CxExceptionObject e = CxContext.msgs.generateMsg(26244, 5, relName);
             throw new ICwServerException (e.getMsg(), e.getMsgNumber(),
						    9, 0);
		 }

		 relInstance = buildRelationshipInstance(participantArray,0, participantArray.length);


        } catch (RelationshipRuntimeException e) {
           throw new ICwServerException (e.getMessage(), e.getExceptionObject().getMsgNumber(), 2,0);
		}
   	   	return relInstance;
	}

  	public RelationshipInstance IretrieveCurrentParticipantInstance(String relName, String partName, int instID, String partValue)
  	   throws ICwServerException{

		RelationshipInstance relInstance = null;
		try {

    	 // As in IretrieveParticipantByID, all returned participants are packed into a single
    	 // instance taken from the first element's id and name.
    	 Participant[] participantArray =  Relationship.retrieveCurrentParticipants( relName,  partName,  instID,  partValue);
		 if ((participantArray == null) || (participantArray.length == 0)) {

             CxExceptionObject e = CxContext.msgs.generateMsg(26244, 5, relName);
             throw new ICwServerException (e.getMsg(), e.getMsgNumber(),
						    9, 0);
		 }

		 relInstance = buildRelationshipInstance(participantArray,0, participantArray.length);
       }catch (RelationshipRuntimeException e) {
           throw new ICwServerException (e.getMessage(), e.getExceptionObject().getMsgNumber(), 2, 0);

       }
   	   	return relInstance;
	}



  	public ParticipantInstance[] IretrieveParticipantActivity(String relName, String partName, DateDef start, DateDef end)
   		throws ICwServerException {
        // get the date information from utility classes
        Date sTime = ScheduleEvent.getDate(start);
        // Both dates are converted before the try, outside the exception mapping.
        Date eTime = ScheduleEvent.getDate(end);
        ParticipantInstance[] participantInstanceArray = null;

		try {
			Participant[] participantArray =
				Relationship.retrieveParticipantsActivities( relName, partName, sTime, eTime);
			if ((participantArray == null) || (participantArray.length == 0)) {
              CxExceptionObject e = CxContext.msgs.generateMsg(26244, 5, relName);
              throw new ICwServerException (e.getMsg(), e.getMsgNumber(),
						    9, 0);
			}

            participantArray = Relationship.sortParticipantsByInstanceIdDate(participantArray, 0, participantArray.length - 1);

            // Returns a flat array rather than grouped instances. After sorting, each
            // ParticipantInstance keeps its own instance id and value, but every entry gets the
            // caller's partName as its role.
            participantInstanceArray = new ParticipantInstance[participantArray.length];
			for (int i = 0; i < participantArray.length; i++)
				participantInstanceArray[i] = new ParticipantInstance(relName,
						participantArray[i].getInstanceId(), partName, participantArray[i]
						.getDataAsString(), participantArray[i].getDataType(), participantArray[i]
						.getLogicalState(), getDateDef(participantArray[i].getModifiedDate()),participantArray[i].actionType(),
                        getDateDef(participantArray[i].getUpdtTstamp()), getDateDef(participantArray[i].getLStateTstamp()),
                         getDateDef(participantArray[i].getCrtTstamp()));

		} catch (RelationshipRuntimeException e) {
           throw new ICwServerException (e.getMessage(), e.getExceptionObject().getMsgNumber(), 2, 0);
		}

		return participantInstanceArray;
	}

    public ParticipantInstance[] IretrieveParticipantActivityToDate(String relName, String partName, DateDef start)
    throws ICwServerException {
        // The end bound is the time at which this call is made.
        return IretrieveParticipantActivity(relName, partName, start,  ScheduleEvent.getDateDef(new Date()));
    }

	public RelationshipInstance[] IretrieveDeactivatedParticipantInstance (String relName, String partName)
        	throws ICwServerException
    {
       RelationshipInstance[] relInstanceArray = null;
        try {
            // Deactivated participants are sorted and grouped like the other multi-instance
            // lookups; an empty result raises message 26244.
            Participant[] participantArray =  Relationship.retrieveDeActivatedParticipants( relName, partName);

      // if no participant under this name
		   if ((participantArray == null) || (participantArray.length == 0)) {
              CxExceptionObject e = CxContext.msgs.generateMsg(26244, 5, relName);
              throw new ICwServerException (e.getMsg(), e.getMsgNumber(),
						    9, 0);
		   }

            participantArray = Relationship.sortParticipantsByInstanceIdDate(participantArray, 0, participantArray.length - 1);

           relInstanceArray = buildRelationshipInstanceArray(relName, participantArray);

        } catch (RelationshipRuntimeException e) {
		    throw new ICwServerException (e.getMessage(), e.getExceptionObject().getMsgNumber(), 2, 0);
		}
		return relInstanceArray;
	}

	public void IreloadRelationshipCache	(String relName)
	throws ICwServerException
	{
	   try {
	   	// Takes only the relationship name; failures go through the same mapping as the reads.
	   	Relationship.reloadRelationshipCache (relName);
	    } catch (RelationshipRuntimeException e) {
           throw new ICwServerException (e.getMessage(), e.getExceptionObject().getMsgNumber(), 2, 0);

	   }
	}

	public void IunloadRelationshipCache	(String relName)
    throws ICwServerException
	{
	   try {
	   	// Mirrors IreloadRelationshipCache, with the same name-only argument and exception
	   	// mapping.
	   	Relationship.unloadRelationshipCache (relName);
         }catch (RelationshipRuntimeException e) {
           throw new ICwServerException (e.getMessage(), e.getExceptionObject().getMsgNumber(), 2, 0);

        }
	}



}
