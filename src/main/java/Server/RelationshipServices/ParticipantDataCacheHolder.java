/*
 * Wraps one mutable reference to a ParticipantDataCache, so RelationshipEntry can keep one holder
 * per role and swap in a freshly loaded cache by assigning the field without replacing the table
 * entry.
 */
package Server.RelationshipServices;

public class ParticipantDataCacheHolder
{
    private final static String copyright = 
        "(C) Copyright Example Vendor 1997, 2003.";
    public  ParticipantDataCache  participantDataCache;
    
    public ParticipantDataCacheHolder()
    {
        //for empty constructor
    }

    public ParticipantDataCacheHolder(ParticipantDataCache tmpParticipantDataCache)
    {
        participantDataCache = tmpParticipantDataCache;
    }

    public ParticipantDataCache getParticipantDataCache()
    {
        return participantDataCache;
    }

    public void setParticipantDataCache(ParticipantDataCache tmpParticipantDataCache)
    {
        participantDataCache = tmpParticipantDataCache;
    }

}
