package Server.RepositoryServices;

import Collaboration.BusObj;
import PrineVel.CxVector;
import PrineVel.Exceptions.DuplicateAccessorException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.CxSqlNull;
import PrineVel.PersistentServices.PersistentSession;

import Server.RelationshipServices.Participant;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Describes one role of a relationship and how its participants are stored at runtime. Each public
 * field names an accessor, and the matching private _ACCESSOR field holds the call string
 * registered under that name.
 */
public class ReposRelnRole extends ReposEntityWithProperties
		               implements ReposStorable
{
    /*****************************************************
     * Relationship data repository RunTime Accessors 
     *****************************************************/ 
    public String EXISTS_PARTICIPANT_WITH_KEY;
    private String EXISTS_PARTICIPANT_WITH_KEY_ACCESSOR;
    public String EXISTS_PARTICIPANT_WITH_INSTANCE_ID;
    private String EXISTS_PARTICIPANT_WITH_INSTANCE_ID_ACCESSOR;
    public String ADD_PARTICIPANT;
    private String ADD_PARTICIPANT_ACCESSOR;
    public String ADD_PARTICIPANT_GEN_ID;
    private String ADD_PARTICIPANT_GEN_ID_ACCESSOR;
    public String DELETE_PARTICIPANT_HARD_WITH_KEY;
    private String DELETE_PARTICIPANT_HARD_WITH_KEY_ACCESSOR;
    public String DELETE_PARTICIPANT_HARD_WITH_INSTANCE_ID;
    private String DELETE_PARTICIPANT_HARD_WITH_INSTANCE_ID_ACCESSOR;
    public String DELETE_PARTICIPANT_SOFT_WITH_KEY;
    private String DELETE_PARTICIPANT_SOFT_WITH_KEY_ACCESSOR;
    public String DELETE_PARTICIPANT_SOFT_WITH_INSTANCE_ID;
    private String DELETE_PARTICIPANT_SOFT_WITH_INSTANCE_ID_ACCESSOR;
    public String UPDATE_PARTICIPANT_WITH_KEY;
    private String UPDATE_PARTICIPANT_WITH_KEY_ACCESSOR;
    public String UPDATE_PARTICIPANT_WITH_INSTANCE_ID;
    private String UPDATE_PARTICIPANT_WITH_INSTANCE_ID_ACCESSOR;
    public String DELETE_PARTICIPANT_HARD_WITH_KEY_AND_INSTANCE_ID;
    private String DELETE_PARTICIPANT_HARD_WITH_KEY_AND_INSTANCE_ID_ACCESSOR;
    public String DELETE_ALL_PARTICIPANT_HARD;
    private String DELETE_ALL_PARTICIPANT_HARD_ACCESSOR;
    public String DELETE_PARTICIPANT_SOFT_WITH_KEY_AND_INSTANCE_ID;
    private String DELETE_PARTICIPANT_SOFT_WITH_KEY_AND_INSTANCE_ID_ACCESSOR;
    public String DELETE_ALL_PARTICIPANT_SOFT;
    private String DELETE_ALL_PARTICIPANT_SOFT_ACCESSOR;
    public String UN_SOFT_DELETE_PARTICIPANT_WITH_KEY_AND_INSTANCE_ID;
    private String UN_SOFT_DELETE_PARTICIPANT_WITH_KEY_AND_INSTANCE_ID_ACCESSOR;
    public String UPDATE_PARTICIPANT_WITH_KEY_AND_INSTANCE_ID;
    private String UPDATE_PARTICIPANT_WITH_KEY_AND_INSTANCE_ID_ACCESSOR;
    public String RETRIEVE_INSTANCE_ID_WITH_PARTICIPANT;
    private String RETRIEVE_INSTANCE_ID_WITH_PARTICIPANT_ACCESSOR;
    public String RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_RANGE;
    private String RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_RANGE_ACCESSOR;
    public String RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_COUNT_RANGE;
    private String RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_COUNT_RANGE_ACCESSOR;
    public String RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID;
    private String RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_ACCESSOR;
    public String RETRIEVE_PARTICIPANT;
    private String RETRIEVE_PARTICIPANT_ACCESSOR;
    public String RETRIEVE_ALL_PARTICIPANT;
    private String RETRIEVE_ALL_PARTICIPANT_ACCESSOR;
    public String RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_AND_PARTICIPANT;
    private String RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_AND_PARTICIPANT_ACCESSOR;  
    public String RETRIEVE_DEACTIVATED_PARTICIPANT_WITH_VALUE;
    private String RETRIEVE_DEACTIVATED_PARTICIPANT_WITH_VALUE_ACCESSOR;
    public String RETRIEVE_PARTICIPANT_WITH_PARTICIPANT_INFO;
    private String RETRIEVE_PARTICIPANT_WITH_PARTICIPANT_INFO_ACCESSOR;
    public String RETRIEVE_PARTICIPANT_WITH_PARTICIPANT_INFO_COUNT;
    public String RETRIEVE_DEACTIVATED_PARTICIPANT;
    /**
     * Attribute descriptors of the role's business object, held as SubEntityWrapper entries. For a
     * non-simple role, its size sets how many attribute parameters the stored procedure takes.
     */
    private Hashtable roleBOAttrs;	
    
    /**
     *  Determines the position of parameter errorCode in the stored 
     *  procedure parameter list.
     *  @return   The index of errorCode parameter in the list of parameters
     *            to a stored procedure.
     **/
    public int getErrorCodeParamIndex()
    {
        int numProps;
        
        if ( !isSimpleDataType() )
        {
            if(roleBOAttrs == null) 
            {
                numProps = 0;
            }
            else
            {
                numProps = roleBOAttrs.size();                
            }
        }
        else
        {
            numProps = 1;   // The attr value
        }
         
        // Five fixed parameters come first, then one per attribute, then errorCode. With three
        // attributes this gives 9; a simple role gives 7.
        return 5 + numProps 
            + 1;
    }
    
    
    /**
     *  Determines the position of parameter errorString in the stored 
     *  procedure parameter list.
     *  @return   The index of errorString parameter in the list of parameters
     *            to a stored procedure.
     **/
    public int getErrorMsgParamIndex()
    {
        int numProps;
        
        if ( !isSimpleDataType() )
        {
            if(roleBOAttrs == null) 
            {
                numProps = 0;
            }
            else
            {
                numProps = roleBOAttrs.size();                
            }
        }
        else
        {
            numProps = 1;   // The attr value
        }
         
        // errorString sits right after errorCode. With three attributes this gives 10; a simple
        // role gives 8.
        return 5 + numProps 
            + 2;
            
    }
    

    /**
     * Builds the argument vector for the runtime stored procedure. Parameter indexes are 1-based
     * and vector slots are 0-based, hence the "- 1" on each fixed slot. A null dataObject fills
     * every attribute slot with SQL NULL, for a plain retrieve.
     */
    public CxVector getRuntimeStoredProcedureInputVector(Object dataObject, 
                                                         Participant rel,
                                                         int opCode) 
                                                  throws RepositoryException
    {
        String tStampStr = null;
        int instanceId = rel.getInstanceId();
        int status = rel.getStatus();

        // Only operation 39 keeps the participant's own last-state-change timestamp. Every other
        // operation, and a participant with no timestamp, gets the current time.
        if ( opCode == 39 )
        {
            Date tStamp = rel.getLStateTstamp();

            if (tStamp != null) 
            {
                tStampStr = getDateAsString(tStamp, getRuntimeDBMS());
            }
        }
        
        if (tStampStr == null)   
        {
            // Set the Last state change timestamp to current time
            Date tStamp = new Date();    
            tStampStr = getDateAsString(tStamp, getRuntimeDBMS());
        }
    
        int inputVectorSize;
        
        if ( isSimpleDataType() )
        {
            // One attribute value plus eight fixed slots, so this matches the non-simple formula
            // with one attribute.
            inputVectorSize = 9;
        }
        else
        {
            // With three attributes the vector has 11 slots. Slots not set below stay null.
            inputVectorSize = roleBOAttrs.size() + 7 + 1;
        }
        
        CxVector inputVector = new CxVector( inputVectorSize );
        inputVector.setSize(inputVectorSize);
        
        inputVector.setElementAt(new Integer( opCode ), getOperationParamIndex() - 1 );  
        inputVector.setElementAt(new Integer( instanceId ), getInstanceIdParamIndex() - 1 );  
        inputVector.setElementAt(new Integer( status ), getStatusParamIndex() - 1 );  
        inputVector.setElementAt(tStampStr, getLStateTimestampParamIndex() - 1 );  

        
        if ( dataObject == null )
        {
            // User just needs to retrieve an existing entity.
            
            int numArgs = 
               (inputVector.size() - 7 - 1);
               
            // Used unchanged as a 0-based slot, so filling starts at the slot just after the
            // timestamp parameter.
            int startingAttrIndex = getLStateTimestampParamIndex();
            
            for (int i = 0; i < numArgs; i++ )
            {
                    // CxSqlNull carries a SQL type code so the database receives a typed NULL
                    // rather than a Java null.
                    inputVector.setElementAt( new CxSqlNull( 5 ), 
                                          startingAttrIndex + i );
            }
            
            return inputVector;            
        } 
              
        if ( isSimpleDataType() )
        {
            // Slot 4 is the first attribute slot, the same place the null-fill loop above starts
            // for a simple role.
            inputVector.setElementAt( dataObject.toString(),  
                                    4 /* index for first attr */ );
                                     
        }
        else
        {
            if (roleBOAttrs == null) return inputVector;
            
            Enumeration e = roleBOAttrs.elements();
            BusObj boObject = (BusObj) dataObject;
            
            while (e.hasMoreElements())
            {
                SubEntityWrapper tableEntry = (SubEntityWrapper) e.nextElement();
                ReposRelnRoleBOAttr propAttrDescr = getBOAttrFromTableEntry(tableEntry);
                
                Object roleBOObject = getJavaObjectFromAttr(propAttrDescr, boObject);
                
                // Each attribute records its own 1-based parameter position, so the enumeration
                // order of roleBOAttrs does not affect where values land.
                inputVector.setElementAt( roleBOObject,
                                          propAttrDescr.getParameterIndex() - 
                                          1 );
            }
        }
        
        return inputVector; 
    }



    /**
     * Reads one attribute from the business object as the Java type that matches its runtime
     * column type. Any failure is rethrown as RepositoryException with message 2186.
     */
    private Object getJavaObjectFromAttr( ReposRelnRoleBOAttr propAttrDescr,
                                          BusObj boObject )
                                          throws RepositoryException
    {
                                           
        String colName = propAttrDescr.getEntityName();
        String colType = propAttrDescr.getRuntimeColumnType();
        Object returnVal;
        
		try 
		{
	        // The first matching branch wins, so a "NUMBER" column is always read as a Float.
	        if ( colType.equalsIgnoreCase( "NUMBER" ) ||
	             colType.equalsIgnoreCase( "float" ) )
	        {
	            returnVal = new Float( boObject.getFloat( colName ) );
	        }    
	        else if ( colType.equalsIgnoreCase( "NUMBER" ) ||
	                  colType.equalsIgnoreCase( "double" ) )
	        {
	            returnVal = new Double( boObject.getDouble( colName ) );
	        }    
	        else if ( colType.equalsIgnoreCase( "INTEGER" ) ||
	                  colType.equalsIgnoreCase( "integer" ) )
	        {
	            returnVal = new Integer ( boObject.getInt( colName ) );
	        }    
	        else if ( colType.toLowerCase().startsWith( "VARCHAR2".toLowerCase() ) ||
	        		  colType.toLowerCase().startsWith( "nvarchar".toLowerCase() ))
	        {
	            returnVal = boObject.getString( colName );
	        }    
	        else if ( colType.toLowerCase().startsWith( "VARCHAR2".toLowerCase() ) ||
	        		  colType.toLowerCase().startsWith( "nvarchar".toLowerCase() ))
	        {
	            returnVal = boObject.getString( colName );
	        }    
	        else if ( colType.equalsIgnoreCase( "DATE" ) ||
	                  colType.equalsIgnoreCase( "date" ) )
	        {
	            // Date columns are passed through as the attribute's string form, not converted to
	            // Date.
	            returnVal = boObject.getString( colName );            
	        }            
	        else
	        {
	            // Any column type not listed above falls back to a string value.
	            returnVal = boObject.getString( colName );
	        }
		}
		catch (InterchangeExceptions ie) {
			RepositoryException re = new RepositoryException(msg.generateMsg(2186, 6, ie.getMessage()));
			throw re;
		}
		catch (Exception e) {
			RepositoryException re = new RepositoryException(msg.generateMsg(2186, 6, e.toString()));
			throw re;
		}
	                                          
        return returnVal;
    }



   
    /*
     * private Access functions
     */

    private boolean runtimeAccessorsAlreadyRegistered( PersistentSession ps,
                                               Date relationshipActivationDate )
    {
        // RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID serves as the marker for the whole set. The set
        // counts as current only if it was registered for the same activation date; any other date
        // means the accessors must be registered again.
        if ( ( ps.isAccessorRegistered( RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID ) ) && 
           ( ps.getAccessorRegistrationDate( RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID ).equals(
                                                   relationshipActivationDate ) ) )
        {
            return true;    
        }
            
        return false;        
    }

   /**
    * This function registers all the relationship RunTime Accessors 
    * (SQL queries for basic CRUD operations) with the persistence session
    *
    *
    * @param ps The persistent session to which the Accessors
    *           should be registered.
    * @exception RepositoryException if there is an error during the registration
    */


    private void registerRuntimeSQLAccessors( PersistentSession ps,
                                              boolean reRegister,
                                              Date relationshipActivationDate)
                                              throws RepositoryException
    {
        // All registrations share one try block. The first DuplicateAccessorException therefore
        // silently skips every registration after it, so the order of this list matters.
        try
        {
           ps.registerAccessor( EXISTS_PARTICIPANT_WITH_KEY, 
                          EXISTS_PARTICIPANT_WITH_KEY_ACCESSOR, 
                          reRegister, relationshipActivationDate );

          ps.registerAccessor( EXISTS_PARTICIPANT_WITH_INSTANCE_ID, 
                          EXISTS_PARTICIPANT_WITH_INSTANCE_ID_ACCESSOR, 
                          reRegister, relationshipActivationDate );
                          
			ps.registerAccessor( ADD_PARTICIPANT, 
                          ADD_PARTICIPANT_ACCESSOR, 
                          reRegister, relationshipActivationDate );                                                    

		   ps.registerAccessor( ADD_PARTICIPANT_GEN_ID, 
							ADD_PARTICIPANT_GEN_ID_ACCESSOR, 
							reRegister, relationshipActivationDate );


           ps.registerAccessor( DELETE_PARTICIPANT_HARD_WITH_KEY, 
                          DELETE_PARTICIPANT_HARD_WITH_KEY_ACCESSOR, 
                          reRegister, relationshipActivationDate ); 
                          
		   ps.registerAccessor( DELETE_ALL_PARTICIPANT_HARD, 
							  DELETE_ALL_PARTICIPANT_HARD_ACCESSOR, reRegister, relationshipActivationDate );                           

		   ps.registerAccessor( DELETE_ALL_PARTICIPANT_SOFT, 
								DELETE_ALL_PARTICIPANT_SOFT_ACCESSOR, reRegister, relationshipActivationDate );


		   ps.registerAccessor( DELETE_PARTICIPANT_HARD_WITH_INSTANCE_ID, 
								DELETE_PARTICIPANT_HARD_WITH_INSTANCE_ID_ACCESSOR, 
								reRegister, relationshipActivationDate );                           

		   ps.registerAccessor( DELETE_PARTICIPANT_HARD_WITH_KEY_AND_INSTANCE_ID, 
								DELETE_PARTICIPANT_HARD_WITH_KEY_AND_INSTANCE_ID_ACCESSOR, 
								reRegister, relationshipActivationDate ); 

		   ps.registerAccessor( DELETE_PARTICIPANT_SOFT_WITH_KEY, 
								DELETE_PARTICIPANT_SOFT_WITH_KEY_ACCESSOR, 
								reRegister, relationshipActivationDate ); 
                          
		   ps.registerAccessor( DELETE_PARTICIPANT_SOFT_WITH_INSTANCE_ID, 
								DELETE_PARTICIPANT_SOFT_WITH_INSTANCE_ID_ACCESSOR, 
								reRegister, relationshipActivationDate );                           

		   ps.registerAccessor( DELETE_PARTICIPANT_SOFT_WITH_KEY_AND_INSTANCE_ID, 
								DELETE_PARTICIPANT_SOFT_WITH_KEY_AND_INSTANCE_ID_ACCESSOR, 
								reRegister, relationshipActivationDate ); 

		   ps.registerAccessor( UN_SOFT_DELETE_PARTICIPANT_WITH_KEY_AND_INSTANCE_ID, 
								UN_SOFT_DELETE_PARTICIPANT_WITH_KEY_AND_INSTANCE_ID_ACCESSOR, 
								reRegister, relationshipActivationDate ); 
                          
		   ps.registerAccessor( UPDATE_PARTICIPANT_WITH_KEY, 
								UPDATE_PARTICIPANT_WITH_KEY_ACCESSOR, 
								reRegister, relationshipActivationDate );                           

		   ps.registerAccessor( UPDATE_PARTICIPANT_WITH_INSTANCE_ID, 
								UPDATE_PARTICIPANT_WITH_INSTANCE_ID_ACCESSOR, 
								reRegister, relationshipActivationDate ); 

		   ps.registerAccessor( UPDATE_PARTICIPANT_WITH_KEY_AND_INSTANCE_ID, 
								UPDATE_PARTICIPANT_WITH_KEY_AND_INSTANCE_ID_ACCESSOR, 
								reRegister, relationshipActivationDate ); 

		   ps.registerAccessor( RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID,
								RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_ACCESSOR, 
								reRegister, relationshipActivationDate );                           
           
		   ps.registerAccessor( RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_RANGE,
								RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_RANGE_ACCESSOR, 
								reRegister, relationshipActivationDate );                           

		   // The row cap must follow the registration of the same name. List retrievals return at
		   // most 500 rows per call.
		   ps.setMaxRowCount(
							 RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_RANGE,
							 500);
		
		   ps.registerAccessor( RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_COUNT_RANGE,
								RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_COUNT_RANGE_ACCESSOR, 
								reRegister, relationshipActivationDate );                           
           
		   ps.registerAccessor( RETRIEVE_INSTANCE_ID_WITH_PARTICIPANT,
								RETRIEVE_INSTANCE_ID_WITH_PARTICIPANT_ACCESSOR, 
								reRegister, relationshipActivationDate );
           
		   ps.registerAccessor( RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_AND_PARTICIPANT,
								RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_AND_PARTICIPANT_ACCESSOR, 
								reRegister, relationshipActivationDate );                           

		   ps.registerAccessor( RETRIEVE_PARTICIPANT,
								RETRIEVE_PARTICIPANT_ACCESSOR, 
								reRegister, relationshipActivationDate );                           

		   // Same 500-row cap for the general participant retrieve.
		   ps.setMaxRowCount(
							 RETRIEVE_PARTICIPANT,
							 500);
			
		   ps.registerAccessor( RETRIEVE_ALL_PARTICIPANT,
								RETRIEVE_ALL_PARTICIPANT_ACCESSOR,
								reRegister, relationshipActivationDate );

           ps.registerAccessor( RETRIEVE_PARTICIPANT_WITH_PARTICIPANT_INFO,
								RETRIEVE_PARTICIPANT_WITH_PARTICIPANT_INFO_ACCESSOR, 
								reRegister, relationshipActivationDate );                           

           // Same 500-row cap for retrieval by participant info.
           ps.setMaxRowCount(
							 RETRIEVE_PARTICIPANT_WITH_PARTICIPANT_INFO,
							 500);
           
		   ps.registerAccessor( RETRIEVE_PARTICIPANT_WITH_PARTICIPANT_INFO_COUNT,
								RETRIEVE_PARTICIPANT_WITH_PARTICIPANT_INFO_COUNT_ACCESSOR, 
								reRegister, relationshipActivationDate );

		   ps.registerAccessor( RETRIEVE_DEACTIVATED_PARTICIPANT,
								RETRIEVE_DEACTIVATED_PARTICIPANT_ACCESSOR, 
								reRegister, relationshipActivationDate );
		
           ps.registerAccessor( RETRIEVE_DEACTIVATED_PARTICIPANT_WITH_VALUE,
								RETRIEVE_DEACTIVATED_PARTICIPANT_WITH_VALUE_ACCESSOR, 
								reRegister );
        }
        catch ( DuplicateAccessorException dae )
        {     
            // already registered; ignored
        }
        catch ( PersistentSessionException pse )
        {
           // Session failures surface as RepositoryException carrying the session's exception
           // object.
           throw new RepositoryException(pse.getExceptionObject());
        }
    }    
    
    /**
     * Points every runtime accessor at one stored procedure call. The operation is chosen by the
     * opCode value in the argument vector, not by a different call string.
     */
    private void setSprocAccessors()
    {
        int numProps;
        
        if ( isSimpleDataType() )
        {
            numProps = 1;
        }
        else
        {
            if(roleBOAttrs == null) 
            {
                numProps = 0;
            }
            else
            {
                numProps = roleBOAttrs.size();                
            }
        }

	  // numProps + 7 placeholders: with three attributes the call has 10 parameters, and a simple
	  // role has 8.
	  String fullFormCall = formCallString(getFullyFormedRunTimeSprocName(),
			numProps + 7);

	  // All of these share one string, so changing the procedure signature changes every operation
	  // at once.
	  EXISTS_PARTICIPANT_WITH_KEY_ACCESSOR = fullFormCall;
	  EXISTS_PARTICIPANT_WITH_INSTANCE_ID_ACCESSOR = fullFormCall;
	  ADD_PARTICIPANT_ACCESSOR = fullFormCall;
	  ADD_PARTICIPANT_GEN_ID_ACCESSOR = fullFormCall;
	  DELETE_PARTICIPANT_HARD_WITH_KEY_ACCESSOR = fullFormCall;
	  DELETE_ALL_PARTICIPANT_HARD_ACCESSOR = fullFormCall;
	  DELETE_ALL_PARTICIPANT_SOFT_ACCESSOR = fullFormCall;
	  DELETE_PARTICIPANT_HARD_WITH_INSTANCE_ID_ACCESSOR = fullFormCall;
	  DELETE_PARTICIPANT_HARD_WITH_KEY_AND_INSTANCE_ID_ACCESSOR = fullFormCall;
	  DELETE_PARTICIPANT_SOFT_WITH_KEY_ACCESSOR = fullFormCall;
	  DELETE_PARTICIPANT_SOFT_WITH_INSTANCE_ID_ACCESSOR = fullFormCall;
	  DELETE_PARTICIPANT_SOFT_WITH_KEY_AND_INSTANCE_ID_ACCESSOR = fullFormCall;
	  UN_SOFT_DELETE_PARTICIPANT_WITH_KEY_AND_INSTANCE_ID_ACCESSOR = fullFormCall;
	  UPDATE_PARTICIPANT_WITH_KEY_ACCESSOR = fullFormCall;
	  UPDATE_PARTICIPANT_WITH_INSTANCE_ID_ACCESSOR = fullFormCall;
	  UPDATE_PARTICIPANT_WITH_KEY_AND_INSTANCE_ID_ACCESSOR = fullFormCall;		
    }    
}
