package Server.metadata.components;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class Component 
extends Key
implements AccessibleComponentInfo
{
   private final static String copyright = "(C) Copyright Example Software 1997, 2003.";

   private String version;
   private String structureVersion;
   private Boolean isInUse;
   /**
    * The two sets mirror each other: A is among B's prerequisites exactly when B is among A's
    * dependents. Membership relies on the equals and hashCode of the components.
    */
   private Set prerequisites = new HashSet();
   private Set dependents = new HashSet();
   
   public Component( String name, String type ) {
      super( name, type );
   }

   public Set getDirectDependents() {
      return dependents;
   }
   
   public Set getDirectPrerequisites() {
      return prerequisites;
   }
   
   public void addDependent( final AccessibleComponentInfo component ) {
      // Only a new entry triggers the reverse call. On the other side the add returns false, which
      // ends the mutual calls after one round trip.
      boolean isNewDependent = dependents.add( component );
      if( isNewDependent )
         component.addPrerequisite( this );
   }
   
   public void addPrerequisite( final AccessibleComponentInfo component ) {
      boolean isNewPrerequisite = prerequisites.add( component );
      if( isNewPrerequisite )
         component.addDependent( this );
   }
   
   /**
    * Removes a given component from this component's prerequisites and 
    * vice-versa.
    */
   public void removePrerequisite( final AccessibleComponentInfo component ) {
      // Same guard as for adding: the reverse removal runs only if something was removed, which
      // stops the mutual calls.
      boolean wasPrerequisite = prerequisites.remove( component );
      if( wasPrerequisite )
         component.removeDependent( this );
   }
   
   /**
    * Removes a given component from this component's dependents and 
    * vice-versa.
    */
   public void removeDependent( final AccessibleComponentInfo component ) {
      boolean wasDependent= dependents.remove( component );
      if( wasDependent )
         component.removePrerequisite( this );
   }
   
   /**
    * Adds the given components as prerequisite of this component.<br>
    * The target component is added to the set of dependents of the prerequisite.
    * @param prerequisites a set of AccessibleComponentInfo.
    * @throw ClassCastException if the passed set contains a component that does not 
    * implement AccessibleComponentInfo.
    */
   public void addPrerequisites( final Set prerequisites ) {
      for( Iterator i = prerequisites.iterator(); i.hasNext(); ) {
         addPrerequisite( (AccessibleComponentInfo)i.next() );
      }
   }
   
   /**
    * Adds the given components as dependent of this component.<br>
    * The target component is added to the set of prerequisites of the dependent.
    * @param dependents a set of AccessibleComponentInfo.
    * @throw ClassCastException if the passed set contains a component that does not 
    * implement AccessibleComponentInfo.
    */
   public void addDependents( final Set dependents ) {
      for( Iterator i = dependents.iterator(); i.hasNext(); ) {
         addDependent( (AccessibleComponentInfo)i.next() );
      }
   }
   
   /**
    * Remove all of this component's prerequisite.
    * @return the old set of prerequisites removed by this method.
    */
   public Set removePrerequisites() {
      
      // The field is replaced before the loop. Each reverse removePrerequisite(this) then finds
      // nothing in the new set and does not come back, and the old set is not modified while being
      // iterated. Elements must be Component, or the cast throws.
      final Set oldPrerequisites = prerequisites;
      prerequisites = new HashSet();
      for( Iterator i = oldPrerequisites.iterator(); i.hasNext(); ) {
         Component prerequisite = (Component)i.next();
         prerequisite.removeDependent( this );
      }
      return oldPrerequisites;
   }
   
   /**
    * Remove all of this component's dependents.
    * @return the old set of dependents removed by this method.
    */
   public Set removeDependents() {
      
      final Set oldDependents = dependents;
      // Same ordering as removePrerequisites, for the same reason.
      dependents = new HashSet();
      for( Iterator i = oldDependents.iterator(); i.hasNext(); ) {
         Component dependent = (Component)i.next();
         dependent.removePrerequisite( this );
      }
      return oldDependents;
   }
   
   public String getComponentVersion() {
      return version;
   }

   public void setVersion(String version) {
      this.version = version;
   }

   public String getStructureVersion() {
      return structureVersion;
   }

   public void setStructureVersion(String structureVersion) {
      this.structureVersion = structureVersion;
   }

   public void setIsInUse(Boolean isInUse) {
      this.isInUse = isInUse;
   }

   public Boolean getIsInUse() {
      return isInUse;
   }
}
