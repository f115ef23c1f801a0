/*
 * Keeps, for one relationship definition, a table from role name to the holder of that role's
 * participant cache, and loads a role's cache on first use. Each retrieve method checks fromCache
 * and calls loadParticipants when the role is not yet cached. It then gets the cache from
 * getParticipantDataCache and forwards its query to the matching ParticipantDataCache lookup.
 * loadParticipants builds the complete new cache under writeLock before publishing it into the
 * holder. initTables drops every role by replacing the table, so the next lookup reloads.
 */
package Server.RelationshipServices;

import PrineVel.CxContext;
import PrineVel.Exceptions.RelationshipRuntimeException;
import PrineVel.Tracing.TraceObject;

import Server.RepositoryServices.ReposRelnDefinition;

import java.util.Hashtable;

public class RelationshipEntry 
{


    private final static String copyright = 
        "(C) Copyright Example Vendor 1997, 2003.";
    private ReposRelnDefinition reposRelnDefinition ;
    private int            status;                  
    /**
     * Taken only by loadParticipants and initTables; the lookup methods read participantData
     * without it and rely on Hashtable's own per-call synchronization.
     */
    private Object writeLock;
    // role name -> ParticipantDataCacheHolder
    private Hashtable participantData;
    /**
     * Initial capacity given to every new participantData table.
     */
    public static final int DEFAULT_HASH_TABLE_SIZE = 11;

    private static final String TRACE_INDENT = "";
    public static final String TRACE_SUBSYSTEM_NAME = "RELATIONSHIP.CACHING";
    public static final int    TRACE_NONE           = 0;
    public static final int    TRACE_CONFIG         = 1;
    public static final int    TRACE_INFO           = 2;
    public static final int    TRACE_WORK           = 3;
    public static final int    TRACE_CACHE          = 5;

    /**
     * Trace state is static and separate from ParticipantDataCache's, so each class looks up and
     * turns off its own trace object.
     */
    private static TraceObject trace = null;
    private static boolean traceConfigured = true;

    public RelationshipEntry(ReposRelnDefinition relationship)
    {
        reposRelnDefinition = relationship;
        writeLock = new Object();
        participantData = new Hashtable(DEFAULT_HASH_TABLE_SIZE);
    }

    /**
     * Replaces the table rather than emptying it, so every role loses its holder; fromCache then
     * returns false for each role and the next lookup reloads it.
     */
    public void initTables()
    {
        synchronized(writeLock)
        {
            participantData = new Hashtable(DEFAULT_HASH_TABLE_SIZE);
        }
        if (isTraceEnabled(TRACE_CACHE)) { trace("Relationship Data unloaded from Cache for relationship " + reposRelnDefinition.getEntityName()); } 
    }

    
    /**
     * Builds and fills the new cache before touching the table, so the role's old cache stays in
     * place if the fetch or the load throws. An existing holder is reused and only its field is
     * replaced, so anything holding that holder sees the new cache.
     */
    public void loadParticipants (String relName, String roleName) 
        throws RelationshipRuntimeException 
    {
        try
        {
            synchronized(writeLock)
            {
                ParticipantDataCache participantDataCache = new ParticipantDataCache(relName, roleName);
                String[] partList = new String[1];
                partList[0] = roleName;
                Participant[] participantArray = Relationship.retrieveParticipants(relName, partList, true);
                participantDataCache.loadParticipantDataCache(relName, roleName, participantArray);
                ParticipantDataCacheHolder participantDataCacheHolder = (ParticipantDataCacheHolder) participantData.get(roleName);
                if (participantDataCacheHolder == null)
                {
                    participantDataCacheHolder = new ParticipantDataCacheHolder();
                    participantData.put(roleName, participantDataCacheHolder);
                }
                participantDataCacheHolder.participantDataCache = participantDataCache ;
            }
        } catch ( RelationshipRuntimeException e )
        {
            throw(e);
        }
    }

    /**
     * Loads the role on first use, then answers from the cache by instance id; a load failure
     * propagates as RelationshipRuntimeException.
     */
    public Participant[] retrieveParticipants (String relDefName, String roleName, int instanceId) 
    throws RelationshipRuntimeException 
    {
    
        Participant[] participantList 
            = null;
        ParticipantDataCache participantDataCache ;
        Integer instanceIdObject = new Integer(instanceId);
        try
        {
            if (!fromCache( roleName ))
            {
                loadParticipants (relDefName, roleName) ;
            }
            // After a successful load, or when fromCache was true, the role has a holder with a
            // non-null cache, so this is not null here.
            participantDataCache = getParticipantDataCache(roleName);
            participantList 
                = participantDataCache.retrieveParticipants(instanceIdObject); 
        } catch (RelationshipRuntimeException e)
        {
            throw (e);
        }
        return participantList ;
    } 

    public int[] retrieveInstances(String relDefName, String roleName, Object dataObject) 
    throws RelationshipRuntimeException
    {
        Participant participant ;
        int[] instanceIdList 
            =  null;
        ParticipantDataCache participantDataCache ;
        try
        {
            if (!fromCache( roleName ))
            {
                loadParticipants (relDefName, roleName) ;
            } 
            participantDataCache = getParticipantDataCache(roleName);
            // The lookup key is a new Participant built from the arguments; it matches cached
            // entries through the map lookups and equals checks inside ParticipantDataCache.
            participant = new Participant(relDefName, roleName, dataObject);
            instanceIdList 
                = participantDataCache.retrieveInstances(participant);
        } catch (RelationshipRuntimeException e)
        {
            throw (e);
        }
        return instanceIdList;
    }

    /**
     * Returns the cached participants equal to the one built from dataObject, one for each
     * instance id it was loaded under.
     */
    public Participant[] retrieveParticipantsByValue(String relDefName, String roleName, Object dataObject) 
    throws RelationshipRuntimeException
    {
        Participant participant ;
        ParticipantDataCache participantDataCache;
        Participant[] participantList 
            =  null;
        try
        {
            if (!fromCache( roleName ))
            {
                loadParticipants (relDefName, roleName) ;
            }
            participantDataCache = getParticipantDataCache(roleName);
            participant = new Participant(relDefName, roleName, dataObject);
            participantList 
                = participantDataCache.retrieveParticipantsByValue(participant);
        } catch (RelationshipRuntimeException e)
        {
            throw (e);
        }
        return participantList;
    }

    /**
     * Narrows retrieveParticipantsByValue to a single instance id.
     */
    public Participant[] retrieve(String relDefName, String roleName, int instanceId, Object dataObject) 
    throws RelationshipRuntimeException
    {
        Participant participant ;
        ParticipantDataCache participantDataCache;
        Participant[] participantList 
            =  null;
        try
        {
            if (!fromCache( roleName ))
            {
                loadParticipants (relDefName, roleName) ;
            }
            participantDataCache = getParticipantDataCache(roleName);
            participant = new Participant(relDefName, roleName, dataObject);
            participantList 
                = participantDataCache.retrieve(participant, instanceId);
        } catch (RelationshipRuntimeException e)
        {
            throw (e);
        }
        return participantList;
    }

    /**
     * True only when the role has a holder whose cache is non-null and marked loaded; no holder,
     * or a holder with a null cache, gives false.
     */
    public boolean fromCache(String roleName) throws RelationshipRuntimeException 
    {
        ParticipantDataCache participantDataCache ;
        try
        {
            participantDataCache = getParticipantDataCache(roleName);
        
            if (participantDataCache != null)
            {
                return participantDataCache.isCached;
            } 
        } catch (RelationshipRuntimeException e) 
        {
            throw(e);
        }
        return false;
    }

    public ReposRelnDefinition getRelationshipDefinition()
    {
        return reposRelnDefinition;
    }

    /**
     * Also returns null when a holder exists but its cache field is null, as it is for a holder
     * made by the no-arg constructor until the field is set.
     */
    public ParticipantDataCache getParticipantDataCache(String roleName)
    throws RelationshipRuntimeException
    {
        ParticipantDataCache participantDataCache = null;
        ParticipantDataCacheHolder participantDataCacheHolder = (ParticipantDataCacheHolder) participantData.get(roleName);
        // no holder means nothing is cached for this role yet, so null is returned
        if (participantDataCacheHolder != null)
        {
            participantDataCache = participantDataCacheHolder.getParticipantDataCache();
        }
        return participantDataCache;
    }


    /**
     * Same logic as ParticipantDataCache.isTraceEnabled, applied to this class's own static trace
     * state.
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
     * Callers guard this with isTraceEnabled, since it only checks that a global trace exists.
     */
    private void trace(String msg) {
        
        if (CxContext.trace != null) {
            CxContext.trace.write(TRACE_SUBSYSTEM_NAME, TRACE_INDENT, msg);
        }
    }

}
