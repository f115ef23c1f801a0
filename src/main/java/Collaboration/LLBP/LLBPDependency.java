package Collaboration.LLBP;

import java.util.HashSet;

/**
 * A dependency holds data about the collaboration requirements for 
 * a long-lived business process. 
 */
public class LLBPDependency {
    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

    private final String m_uuid;
    private final HashSet m_boNames;
    private final HashSet m_collabNames;

    /**
     * Create an instance of LLBPDependency.
     * @param uuid the UUID of the event
     * @param boNames the set of business object names
     * @param collabNames the set of collaboration names.
     */
    public LLBPDependency(String uuid, HashSet boNames, HashSet collabNames) {
        // The sets are kept by reference, not copied. The context writer passes its own live sets,
        // so later registrations show up here, and changes made through the getters reach the
        // writer's sets.
        m_uuid = uuid;
        m_boNames = boNames;
        m_collabNames = collabNames;
    }

    public String getUuid() {
        return m_uuid;
    }

    /**
     * Get the business object names.
     * @return HashSet a set of business object names.
     */
    public HashSet getBusObjNames() {
        return m_boNames;
    }

    /**
     * Get the collaboration names.
     * @return HashSet a set of collaboration names.
     */
    public HashSet getCollabNames() {
        return m_collabNames;
    }
}
