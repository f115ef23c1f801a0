package PrineVel.workflow;

/**
 * A WorkflowNode is a typed, named destination for workflow tasks.
 *
 */
public class WorkflowNode
    implements WorkflowConstants {
    /** 
     * Copyright
     */
    private static final String copyright =
        "(C) Copyright Example Vendor 1997, 2003.";

    /* ----------- <constants> -------- */
    /**
     * Undefined workflow node.
     */
    public static final int WORKFLOW_NODE_NULL = 0;
    /**
     * High level grouping.
     */
    public static final int WORKFLOW_NODE_COLLABORATION = 1;
    /**
     * Connector level.
     */
    public static final int WORKFLOW_NODE_CONNECTOR = 2;
    /**
     * Business object consumer within the connector.
     */
    public static final int WORKFLOW_NODE_BUSOBJ_CONSUMER = 3;
    /**
     * Business object manager.
     */
    public static final int WORKFLOW_NODE_BUSOBJ_MANAGER = 4;
    /* -------------- </constants> -------- */

    /**
     * Node type of this workflow node.
     */
    private final int m_type;

    /**
     * Name of this workflow node.
     */
    private final String m_name;

    /**
     * Creates a new instance.
     * @param type type of node
     * @param name name of the node object
     */
    public WorkflowNode(int type, String name) {
        // No validation; any int is kept, but only the four known types produce a node key.
        m_type = type;
        m_name = name;
    }

    /**
     * Creates a new instance.
     * @param desc type of node object
     * @param name name of the node
     */
    public WorkflowNode(String desc, String name) {
        // An unrecognized or null description becomes WORKFLOW_NODE_NULL, which yields a null node
        // key.
        m_type = parseNodeType(desc);
        m_name = name;
    }

    /**
     * Gets the node type.
     * @return node type
     */
    public int getType() {
        return m_type;
    }

    /**
     * Gets the node name.
     * @return node name
     */
    public String getName() {
        return m_name;
    }

    /**
     * Gets the associative key to match the node.
     * @return node key
     */
    public String getNodeKey() {
        // Example: type 2 with name "Orders" gives "connector/Orders"; with a null or empty name
        // just "connector".
        return getNodeKey(m_type, m_name);
    }

    /**
     * Parse the readable form of a node and assign it
     * a corresponding node type in the integer form.
     *
     * @param desc description
     * @return workflow node type
     */
    public static int parseNodeType(String desc) {
        // Matching is exact and case sensitive, so "Connector" gives WORKFLOW_NODE_NULL; a null
        // description also gives WORKFLOW_NODE_NULL because the literal's equals is called.
        return ("collaboration".equals(desc))?
                WORKFLOW_NODE_COLLABORATION:
            ("connector".equals(desc))?
                WORKFLOW_NODE_CONNECTOR:
            ("CxBusObjConsumer".equals(desc))?
                WORKFLOW_NODE_BUSOBJ_CONSUMER:
            ("CxBusObjManager".equals(desc))?
                WORKFLOW_NODE_BUSOBJ_MANAGER: WORKFLOW_NODE_NULL;
    }

    /**
     * Returns an associative key so that we can assign a key to a workflow node
     *
     * @param type node type
     * @param name node name, may be null or empty
     * @return "type/name", or just the type when there is no name;
     *         null for an unknown type
     */
    public static String getNodeKey(int type, String name) {
        // Must stay the inverse of parseNodeType, since configuration keys are built from type
        // strings and lookup keys from int types.
        String desc =
                (type == WORKFLOW_NODE_COLLABORATION)?
            "collaboration":
                (type == WORKFLOW_NODE_CONNECTOR)?
            "connector":
                (type == WORKFLOW_NODE_BUSOBJ_CONSUMER)?
            "CxBusObjConsumer":
                (type == WORKFLOW_NODE_BUSOBJ_MANAGER)?
            "CxBusObjManager":  null;
        if (desc == null) {
            return null;
        }
        // A null and an empty name give the same key, so such nodes share a handler and a
        // processor.
        if (name != null && !"".equals(name)) {
            return desc + "/" + name;
        }
        return desc;
    }

    /**
     * Returns an associative key so that we can assign a key to a workflow node
     *
     * @param type readable node type
     * @param name node name, may be null or empty
     * @return node key, or null for an unknown type
     */
    public static String getNodeKey(String type, String name) {
        // Lets configuration readers build from a type string the same key a node built from an
        // int type produces.
        return getNodeKey(parseNodeType(type), name);
    }

    /**
     * Gets the string representation of this Object.
     * @return string representation of this Object
     */
    public String toString() {
        // Unknown types print as "null".
        return getNodeKey(m_type, m_name);
    }

    /**
     * Creates and returns a copy of this object.
     * @return copy of this object
     */
    public Object clone() {
        // Same type and name; the name string is shared, which is harmless because String is
        // immutable.
        return new WorkflowNode(m_type, m_name);
    }

    /**
     * Returns an integer as a hash code for this object.
     * @return a hash code value of this object
     */
    public int hashCode() {
        return (m_type << 24) + ((m_name == null) ? 0 : m_name.hashCode());
    }

    /**
     * Indicates whether some other object is equal to this one.
     * Two objects are equal when their
     * <code>m_type</code>'s and <code>m_name</code>'s are equal.
     *
     * @param obj the object with which to compare
     * @return true if this object is the same as the obj argument
     */
    public boolean equals(Object obj) {
        if (obj instanceof WorkflowNode) {
            WorkflowNode x = (WorkflowNode)obj;
            // Names compare exactly here, so an empty name and a null name, which share a node
            // key, are not equal.
            return (((m_name == null) ? (x.m_name == null) : m_name.equals(x.m_name))
                    && (m_type == x.m_type));
        }
        return false;
    }
}
