/*
 * Describes one repository component for dependency analysis and reaches the others through the
 * shared home, a ComponentDescriptorQuery. class2types is a flat array read in pairs, a Class at
 * each even index and its type name at the odd index after it, so index 0 holds ReposCollaboration
 * and index 1 "Collaboration", nine pairs in all. Each Class entry reuses its cached field once
 * set, and otherwise calls classForName with the full class name and stores the result. Dependents
 * and prerequisites come both as descriptors and as keys; these and isInUse may fail with
 * RepositoryException, while the version getters do not.
 */
package Server.RepositoryServices;

import PrineVel.CxVersion;
import PrineVel.Exceptions.RepositoryException;

import java.util.Enumeration;
import java.util.Set;

/**
 * A repository component as the dependency analysis sees it: its key, versions, use and links.
 */
public interface ComponentDescriptor extends ComponentDescriptorKey
{
    /**
     * Finds the component descriptors of the repository.
     */
    interface Home
    {
        /** Repository class and component type name, in pairs. */
        Object[] class2types = {
            ComponentDescriptor$1.collaborationClass == null ? ComponentDescriptor$1.collaborationClass = ComponentDescriptor$1.classForName("Server.RepositoryServices.ReposCollaboration") : ComponentDescriptor$1.collaborationClass, "Collaboration",
            ComponentDescriptor$1.collaborationTemplateClass == null ? ComponentDescriptor$1.collaborationTemplateClass = ComponentDescriptor$1.classForName("Server.RepositoryServices.ReposCollaborationTemplate") : ComponentDescriptor$1.collaborationTemplateClass, "CollaborationTemplate",
            ComponentDescriptor$1.connectorClass == null ? ComponentDescriptor$1.connectorClass = ComponentDescriptor$1.classForName("Server.RepositoryServices.ReposConnector") : ComponentDescriptor$1.connectorClass, "Connector",
            ComponentDescriptor$1.busObjSpecificationClass == null ? ComponentDescriptor$1.busObjSpecificationClass = ComponentDescriptor$1.classForName("Server.RepositoryServices.ReposBusObjSpecification") : ComponentDescriptor$1.busObjSpecificationClass, "BusinessObject",
            ComponentDescriptor$1.relnDefinitionClass == null ? ComponentDescriptor$1.relnDefinitionClass = ComponentDescriptor$1.classForName("Server.RepositoryServices.ReposRelnDefinition") : ComponentDescriptor$1.relnDefinitionClass, "Relationship",
            ComponentDescriptor$1.nativeMapDefinitionClass == null ? ComponentDescriptor$1.nativeMapDefinitionClass = ComponentDescriptor$1.classForName("Server.RepositoryServices.ReposNativeMapDefinition") : ComponentDescriptor$1.nativeMapDefinitionClass, "NativeMap",
            ComponentDescriptor$1.scheduleEntryClass == null ? ComponentDescriptor$1.scheduleEntryClass = ComponentDescriptor$1.classForName("Server.RepositoryServices.ReposScheduleEntry") : ComponentDescriptor$1.scheduleEntryClass, "Schedule",
            ComponentDescriptor$1.benchMarkClass == null ? ComponentDescriptor$1.benchMarkClass = ComponentDescriptor$1.classForName("Server.RepositoryServices.ReposBenchMark") : ComponentDescriptor$1.benchMarkClass, "Benchmark",
            ComponentDescriptor$1.dbConnectionClass == null ? ComponentDescriptor$1.dbConnectionClass = ComponentDescriptor$1.classForName("PrineVel.XMLServices.RuntimeEntities.DBConnection") : ComponentDescriptor$1.dbConnectionClass, "DBConnection"
        };

        /**
         * Lookup by numeric type and name; the variants below take a key, a class name string or a
         * Class instead.
         */
        ComponentDescriptor getComponentDescriptor(int componentType, String componentName) throws RepositoryException;
        ComponentDescriptor getComponentDescriptor(ComponentDescriptorKey key) throws RepositoryException;
        ComponentDescriptor getComponentDescriptor(String componentClassName, String componentName) throws RepositoryException;
        ComponentDescriptor getComponentDescriptor(Class componentClass, String componentName) throws RepositoryException;
        /**
         * Bulk lookups: names given as an Enumeration return an Enumeration, while a Set of keys
         * returns a Set.
         */
        Enumeration getComponentDescriptorsByNames(int componentType, Enumeration componentNames) throws RepositoryException;
        Set getComponentDescriptorsByKeys(Set keys) throws RepositoryException;
        Enumeration getComponentDescriptorsByType(int componentType) throws RepositoryException;
        Enumeration getComponentDescriptorsByType(String componentClassName) throws RepositoryException;
        /**
         * Every descriptor in the repository, as a Set.
         */
        Set getComponentDescriptors() throws RepositoryException;
    }

    /**
     * Created once when ComponentDescriptor is initialized and shared by all callers.
     */
    Home home = new ComponentDescriptorQuery();

    String getComponentVersion();
    Set getDirectDependents() throws RepositoryException;
    Set getDirectPrerequisites() throws RepositoryException;
    Set getDirectDependentKeys() throws RepositoryException;
    Set getDirectPrerequisiteKeys() throws RepositoryException;
    CxVersion getStructureVersion();
    /**
     * Returns a Boolean object rather than a primitive, so callers should allow for null.
     */
    Boolean isInUse() throws RepositoryException;
}
