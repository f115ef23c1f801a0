package Zenlalor.FlowControl;

/**
*   Tests capture counts here; the lock objects let threads update them in a synchronized fashion.
**/
class Stats
{
    /**
     * Empty arrays serve only as monitors for synchronized blocks.
     */
    Object  m_EnqueLock = new int[0];
    Object  m_DequeLock = new int[0];
    Object  m_DbEventDequeLock = new int[0];
    int         m_PrepareToEnqueCnt;
    int         m_DequeCnt;
    int         m_EnquedInToDbCnt;
    int         m_DequedFromDbCnt;
}
