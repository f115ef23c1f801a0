/*
 * Mutable extension of ComponentInfo: links are added and removed one component at a time in each
 * direction, the in-use flag is a Boolean and so may be null, and the version strings can be
 * overwritten.
 */
package Server.metadata.components;

import PrineVel.metadata.model.ComponentInfo;

/**
 * A component whose prerequisite and dependent links can be changed, and which knows whether it
 * is in use.
 */
public interface AccessibleComponentInfo extends ComponentInfo
{
   void addDependent( AccessibleComponentInfo component );
   void addPrerequisite( AccessibleComponentInfo component );
   void removeDependent( AccessibleComponentInfo component );
   void removePrerequisite( AccessibleComponentInfo component );
   Boolean getIsInUse();
   void setIsInUse( Boolean isInUse );
   void setVersion( String version );
   void setStructureVersion( String structureVersion );
}
