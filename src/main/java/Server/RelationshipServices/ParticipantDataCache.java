/*
 * Caches the participants of one relationship role in two in-memory indexes: one from each
 * participant to the instance ids it was loaded under, and one from each instance id to the
 * participants stored under it. loadParticipants fetches the participants through Relationship and
 * passes them to loadParticipantDataCache, which sorts them, fills both maps and sets isCached.
 * The retrieve methods then answer lookups from the maps alone. A lookup that finds nothing yields
 * a zero-length array rather than null. Tracing goes through CxContext.trace under the caching
 * subsystem, using a trace object that is looked up lazily and shared by all instances.
 */
package Server.RelationshipServices;

import PrineVel.CxContext;
import PrineVel.CxHashMap;
import PrineVel.CxVector;
import PrineVel.Exceptions.RelationshipRuntimeException;
import PrineVel.Tracing.TraceObject;

public class ParticipantDataCache 
{
    private final static String copyright = 
        "(C) Copyright Example Vendor 1997, 2003.";
    private String         relnName;
    private String         partName;
    private int            status;                  
    private String         relationshipType;      
    /**
     * Keys are the loaded Participant objects; each value lists, in load order, the Integer
     * instance ids that participant key was loaded under.
     */
    private CxHashMap      dataObjectCache;
    private CxHashMap      instanceIdCache;
    /**
     * Set true by loadParticipantDataCache whether or not any participants were loaded;
     * RelationshipEntry.fromCache reads it to decide whether a role must be loaded again.
     */
    public  boolean        isCached = false;
  
    private static final String TRACE_INDENT = "";
    public static final String TRACE_SUBSYSTEM_NAME = "RELATIONSHIP.CACHING";
    public static final int    TRACE_NONE           = 0;
    public static final int    TRACE_CONFIG         = 1;
    public static final int    TRACE_INFO           = 2;
    public static final int    TRACE_WORK           = 3; 
    public static final int    TRACE_CACHE          = 5; 
    /**
     * Per-participant load messages use this level, separate from the TRACE_CACHE level used for
     * summary messages.
     */
    public static final int    TRACE_CACHE_DETAIL   = 6; 

    /**
     * Shared by every instance of this class and fetched from CxContext.trace on the first
     * isTraceEnabled call that finds a global trace.
     */
    private static TraceObject trace = null;
    /**
     * Cleared once the subsystem lookup returns null; from then on isTraceEnabled returns false
     * for all instances without asking again.
     */
    private static boolean traceConfigured = true;
                                         
    /**
     * Zero-length results for a lookup miss; since they hold no elements, one shared array can
     * serve every caller.
     */
    static final public Participant[] emptyParticipant
        = new Participant[0];
    static final public int[] emptyInstanceId = new int[0];

    //for empty constructor
    public ParticipantDataCache()
    {
    }
    
    /**
     * Only this constructor creates the two maps, so the load and lookup methods need an instance
     * built by it rather than by the no-arg constructor.
     */
    public ParticipantDataCache( String relationshipName, String participantName )
        throws RelationshipRuntimeException
    {
        relnName        = relationshipName;
        partName        = participantName;
        isCached        = false;
        dataObjectCache = new CxHashMap();
        instanceIdCache = new CxHashMap();
    }

    /* Cache layout
    dataObjectCache: Participant -> Vector of instance ids (Integer)
    instanceIdCache: instance id (Integer) -> Vector of Participants
    */
    
    public void loadParticipants(String relName, String partName) 
        throws RelationshipRuntimeException
    {
        Participant[] participantArray = null;
        int curInstanceId = -1 ;
        try
        {
            // A RelationshipRuntimeException from the fetch is rethrown unchanged before any map
            // is touched, so a failed fetch leaves the cache as it was.
            participantArray = Relationship.retrieveParticipants(relnName, partName);
        }
        catch  ( RelationshipRuntimeException e )
        {
            throw(e);
        }
        loadParticipantDataCache (relName, partName, participantArray);        
    }

    /**
     * Fills both maps from participantArray in one pass after sorting it by instance id, then sets
     * isCached. The maps are not cleared first, so a second call on the same instance appends
     * every entry again; RelationshipEntry.loadParticipants builds a fresh instance for each load.
     */
    public void loadParticipantDataCache (String relName, String partName, Participant[] participantArray) 
    throws RelationshipRuntimeException
    {
        int curInstanceId = -1 ;
        int numInstanceIds = 0 ;
        CxVector intermediateVector = new CxVector();   
        if (isTraceEnabled(TRACE_CACHE)) 
        {
            trace("loading Participant Data into Cache : relationship " + relnName + ", Role "+partName); 
        }
                      
        // Because the array is sorted first, each participant's id vector lists its instance ids
        // in sorted order, and each id's participants appear in their order in the sorted array.
        participantArray = Relationship.sortParticipantsByInstanceId(participantArray);
        
        // A null or empty result still counts as loaded, so a role with no participants is marked
        // cached and its lookups return empty arrays.
        if ((participantArray == null ) || ( participantArray.length == 0 )) 
        {        
            isCached = true;
            if (isTraceEnabled(TRACE_CACHE)) {trace("Participant Data is Empty for this relationship " + relnName + ", Role "+partName); }
        } 
        else
        {
            // Example: sorted input A@7, B@7, A@9 gives instanceIdCache {7: [A, B], 9: [A]} and,
            // where both A entries resolve to the same key, dataObjectCache {A: [7, 9], B: [7]}.
            for(int i=0; i<participantArray.length; ++i)
            {
                curInstanceId = participantArray[i].getInstanceId();
                Integer instanceIDObject = new Integer(curInstanceId);
                CxVector participantVector;
                if ((participantVector = (CxVector) instanceIdCache.get(instanceIDObject)) == null ) 
                {
                    participantVector = new CxVector(); 
                    participantVector.addElement(participantArray[i]);
                } else {
                    participantVector.addElement(participantArray[i]);
                }
                // This put is what stores a newly created vector; for an existing vector it stores
                // the same reference again.
                instanceIdCache.put(instanceIDObject, participantVector); 

                CxVector instanceIdVector;
                if ((instanceIdVector = (CxVector) dataObjectCache.get(participantArray[i])) == null ) 
                {
                    instanceIdVector = new CxVector();
                    instanceIdVector.addElement(new Integer(participantArray[i].getInstanceId()));
                } else {
                    instanceIdVector.addElement(new Integer(participantArray[i].getInstanceId()));
                }
                dataObjectCache.put(participantArray[i], instanceIdVector);
                if(isTraceEnabled(TRACE_CACHE_DETAIL)) {trace("Loading Participant Data into Cache: Participant Instance id " + participantArray[i].getInstanceId());}
           }
           if (isTraceEnabled(TRACE_CACHE)) {trace("Successfully loaded Participants into cache.");}
           isCached  = true ;
           return;
        }
    }
    
    /**
     * Looks the id up in instanceIdCache and copies its vector into a new array. The caller gets
     * the cached Participant objects themselves but cannot change the cached vector through the
     * array. An unknown id returns emptyParticipant.
     */
    public Participant[] retrieveParticipants(Integer instanceId) 
        throws RelationshipRuntimeException
    {
        Participant[] participantList 

            = emptyParticipant;
        
        if (isTraceEnabled(TRACE_CACHE)) {trace("retrieveParticipants using instanceId Relationship " + relnName + ", Role "+partName + ", Instancce id " + instanceId.toString());}

        CxVector participantVector = (CxVector)instanceIdCache.get(instanceId);
    
        if (participantVector == null )
        {
            participantList = emptyParticipant; 
            if (isTraceEnabled(TRACE_CACHE)) {trace("retrieveParticipants using instanceId returns Empty participant : relationship " + relnName + ", Role "+partName + ", Instancce id " + instanceId.toString());}

        } else {
            participantList = new Participant[participantVector.size()];
            participantVector.copyInto(participantList);
        }
        if (isTraceEnabled(TRACE_CACHE)) {trace("retrieveParticipants using instanceId retrieved successfully , Instancce id " + instanceId.toString());}
        
        return participantList;
    }
    
    
    /**
     * Looks the participant up in dataObjectCache and unboxes its Integer ids into a new int array
     * in stored order. For A loaded at 7 and 9 the result is {7, 9}; an unknown participant gives
     * emptyInstanceId.
     */
    public int[] retrieveInstances (Participant participant) 
        throws RelationshipRuntimeException
    {        
        int[] instanceIdList 
            = emptyInstanceId;
        if (isTraceEnabled(TRACE_CACHE)) {trace("retrieveInstances using Participant keys " + participant.getKeyStr());}

        CxVector instanceIdVector = (CxVector)dataObjectCache.get(participant);
    
        if (instanceIdVector != null )
        {
            int numInstanceIds = instanceIdVector.size();
            instanceIdList =  new int[numInstanceIds];
            for (int k=0;  k < numInstanceIds; k++ )
            {
                instanceIdList[k] = ((Integer) instanceIdVector.elementAt(k)).intValue();
            }
        } else 
            {
                instanceIdList = emptyInstanceId; 
                if (isTraceEnabled(TRACE_CACHE)) {trace("retrieveInstances using participant keys returns Empty ");}

            }
        if (isTraceEnabled(TRACE_CACHE)) {trace("retrieveInstances using Participant keys retrieved successfully " + participant.getKeyStr());}
        return instanceIdList;
    }
    
    
    /**
     * For each instance id recorded for the participant, scans that id's participants in
     * instanceIdCache and keeps every one equal to the given participant, collecting the cached
     * copy from each instance. With A loaded at 7 and 9 and B at 7, a lookup for A returns the A
     * from 7 and then the A from 9, while B fails the equals test. An unknown participant gives
     * emptyParticipant.
     */
    public Participant[] retrieveParticipantsByValue(Participant participant) 
    throws RelationshipRuntimeException
    {
        
        int[] instanceIdList 
            = emptyInstanceId;
        Participant[] unionParticipantList 
            = emptyParticipant;
        
            if (isTraceEnabled(TRACE_CACHE)) {trace("retrieveParticipantsByValue using participant keys " + participant.getKeyStr());}

        CxVector instanceIdVector = (CxVector)dataObjectCache.get(participant);
    
        if (instanceIdVector != null )
        {
            CxVector unionParticipantVector = new CxVector();
            Participant workParticipant; 
            int numInstanceids = instanceIdVector.size();
            
            for (int i=0; i<numInstanceids; i++)
            {
 
                Integer instanceIdObject = (Integer) instanceIdVector.elementAt(i);
                CxVector intermediateParticipantVector = (CxVector) instanceIdCache.get(instanceIdObject);
              
                if (intermediateParticipantVector != null)
                {
                    int numIntermediates = intermediateParticipantVector.size();
                    for (int j=0;j<numIntermediates; j++)
                    {
                        workParticipant = (Participant) intermediateParticipantVector.elementAt(j);
                        if  (workParticipant.equals(participant))
                        {   
                            unionParticipantVector.addElement(workParticipant);
                            if (isTraceEnabled(TRACE_CACHE)) {trace("retrieveParticipantsByValue using participant keys :" 
                                                                                + workParticipant.getKeyStr() 
                                                                                + " and instance id : " 
                                                                                + workParticipant.getInstanceId());}
                        
                         }
                     }    
                } 
            }             
            unionParticipantList = new Participant[unionParticipantVector.size()];
            unionParticipantVector.copyInto(unionParticipantList);
        } else 
            {
                instanceIdList = emptyInstanceId; 
                unionParticipantList = emptyParticipant;
                if (isTraceEnabled(TRACE_CACHE)) {trace("retrieveParticipantsByValue using participant keys returns Empty ");}

            }
        return unionParticipantList;
    }

    /**
     * Works like retrieveParticipantsByValue limited to one instance id: takes that id's
     * participants from instanceIdCache and keeps those equal to the given participant. With A and
     * B loaded at 7, retrieve(A, 7) returns [A], and retrieve(A, 9) returns an empty array when 9
     * was never loaded.
     */
    public Participant[] retrieve(Participant participant, int instanceId) 
    throws RelationshipRuntimeException
    {
        
        int[] instanceIdList 
            = emptyInstanceId;
        Participant[] unionParticipantList 
            = emptyParticipant;        
        Participant workParticipant; 
        CxVector participantVector;
        CxVector unionParticipantVector = new CxVector();
        Integer instanceIdObject        = new Integer(instanceId);
        
        if (isTraceEnabled(TRACE_CACHE)) {trace("retrieve using participant keys " + participant.getKeyStr() + " and instance id : " + String.valueOf(instanceId));}
            participantVector = (CxVector) instanceIdCache.get(instanceIdObject);
              
                if (participantVector != null)
                {
                    int numIntermediates = participantVector.size();
                    for (int j=0;j<numIntermediates; j++)
                    {
                        workParticipant = (Participant) participantVector.elementAt(j);
                        if  (workParticipant.equals(participant))
                        {   
                            unionParticipantVector.addElement(workParticipant);
                            if (isTraceEnabled(TRACE_CACHE)) {trace("retrieve using participant keys & instance id -> keys :"
                                                                                + workParticipant.getKeyStr() 
                                                                                + " and instance id : " 
                                                                                + String.valueOf(workParticipant.getInstanceId()));}
                         }
                     }    
                } else
                {
                    Participant[] participantList 
                        = emptyParticipant; 
                    if (isTraceEnabled(TRACE_CACHE)) {trace("retrieve using instanceId returns Empty participants : relationship " + relnName + ", Instance id " + instanceIdObject.toString());}
                }
        // The result is always built from the collected vector, so an unknown id yields a new
        // zero-length array rather than the shared emptyParticipant.
        unionParticipantList = new Participant[unionParticipantVector.size()];
        unionParticipantVector.copyInto(unionParticipantList);
        return unionParticipantList;
    }



    /**
     * Returns false at once when there is no global trace. Otherwise the first call asks
     * CxContext.trace for this subsystem's object and keeps it in the static field. A
     * NullPointerException during that lookup returns false but leaves traceConfigured set, so the
     * lookup is tried again on the next call. A null result clears traceConfigured and turns
     * tracing off here for good. Once the object is held, the answer is its isEnabled check for
     * the given level.
     */
    private boolean isTraceEnabled(int level) {
        
        if (CxContext.trace == null) {
            return false;
        }

        
        boolean retVal = false;

        if (traceConfigured) {
            if (trace == null) {
                
                try {
                    trace = CxContext.trace.getMyTraceObject(
                        TRACE_SUBSYSTEM_NAME);
                }
                catch (NullPointerException n) {
                    trace = null;
                    return retVal;
                }
            }

            if (trace != null) {
                retVal = trace.isEnabled(level);
            }
            else {
                traceConfigured = false;
                retVal       = false;
            }

        } else {
                 retVal = false;
        }

        return retVal;
    }


    /**
     * Writes whenever a global trace exists and does not check the level itself, so every call
     * site first checks isTraceEnabled.
     */
    private void trace(String msg) {
        
        if (CxContext.trace != null) {
            CxContext.trace.write(TRACE_SUBSYSTEM_NAME, TRACE_INDENT, msg);
        }
    }
    
}
