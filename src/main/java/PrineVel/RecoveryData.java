/*
 * Unboxes the two keys once at construction and keeps the byte array as given.
 */
package PrineVel;

/**
 * One event to recover, as read back from the WIP tables: the index of its queue, its
 * event sequencing key and the serialized message context.
 */
public class RecoveryData
{
    private final int queueIndex;
    private final int eventSeqKey;
    private final byte[] msgContext;

    /**
     * Both Integer arguments must be non-null, since intValue on null throws NullPointerException.
     * The array is stored, not copied, so later changes by the caller show through getMsgContext.
     */
    public RecoveryData(Integer queueIndex, Integer eventSeqKey, byte[] msgContext)
    {
        this.queueIndex = queueIndex.intValue();
        this.eventSeqKey = eventSeqKey.intValue();
        this.msgContext = msgContext;
    }

    public int getQueueIndex()
    {
        return queueIndex;
    }

    public int getEventSeqKey()
    {
        return eventSeqKey;
    }

    public byte[] getMsgContext()
    {
        return msgContext;
    }
}
