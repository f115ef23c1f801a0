package Collaboration;

/**
 * This abstract class is used for all the branch subdiagrams.
 */
public abstract class BranchSubdiagram implements AbstractActivity
{
    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

    private final int m_nodeId;

    // Join node with which the branch is joined.
    private final int m_joinId;
	// Label of the join node.
	private final String m_joinLabel;

    /**
     * All three fields are final, so a subdiagram's node and the join it leads to are fixed at
     * construction. The join label is stored as given, including null.
     */
    protected BranchSubdiagram(int nodeId, int joinId, String joinLabel)
    {
        m_nodeId = nodeId;
        m_joinId = joinId;
        m_joinLabel = joinLabel;
    }


    public int getNodeId()
    {
        return m_nodeId;
    }


	    /**
    * Gets the ID of the join node that this branch joins.
    *
    * @return ID of the join node that this branch joins.
    */
    public int getJoinId()
    {
        return m_joinId;
    }

    /**
    * Gets the label of the join node that this branch joins.
    *
    * @return label of the join node that this branch joins.
    */
    public String getJoinLabel()
    {
        return m_joinLabel;
    }

    /**
    * Executes body of this diagram.
    *
    * @throws CollaborationException if the execution throws a CollaborationException
    */
    public abstract void run() throws CollaborationException;
}
