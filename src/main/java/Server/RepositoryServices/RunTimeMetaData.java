/*
 * Read-only description of a run-time entity: its name, owner-type code, class path and trace
 * level.
 */
package Server.RepositoryServices;

/**
 * The repository data a run-time entity (a map or relationship DLM) is built from.
 */
public interface RunTimeMetaData
{
    /** The name of each owner type, indexed by its code (the deployable type codes); null where none. */
    String[] OWNER_TYPE_NAME = { "BusinessObject", "Connector", "NativeMap", null, null, "Relationship",
        "Collaboration", "DBConnection", "CollaborationTemplate" };

    String getEntityName();
    /**
     * The code indexes OWNER_TYPE_NAME: 5 gives "Relationship", 3 and 4 give null, and any code
     * outside 0 to 8 throws ArrayIndexOutOfBoundsException on lookup.
     */
    int getOwnerType();
    String getClassPath();
    int getTraceLevel();
}
