/*
 * Adds to the mutable component links queries scoped to the owning set: availability, direct
 * prerequisites of one type, and transitive prerequisites and dependents.
 */
package Server.metadata.components;

import java.util.Set;

/**
 * A component as a member of a component set: available or only a missing prerequisite.
 */
public interface ComponentInSetInfo extends AccessibleComponentInfo
{
   boolean isAvailable();
   ComponentSet getComponentSet();
   Set getAllDependents();
   Set getSelfAndDependentsInUse();
   Set getDirectPrerequisitesOfType( String componentType );
   Set getAllAvailablePrerequisites();
   Set getAllPrerequisites();
}
