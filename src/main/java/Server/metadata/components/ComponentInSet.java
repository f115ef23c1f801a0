/*
 * A Component that belongs to a ComponentSet and carries an availability flag, which starts false
 * until set. Equality also requires the other object to be an instance of this class and to report
 * the identical ComponentSet. The same key in two sets therefore gives unequal components.
 */
package Server.metadata.components;

import java.util.Set;

abstract class ComponentInSet 
extends Component 
implements AccessibleComponentInfo, ComponentInSetInfo
{
   private final static String copyright = "(C) Copyright Example Software 1997, 2003.";

   private boolean isAvailable = false;
   
   public ComponentInSet( String name, String type ) {
      super( name, type );
   }

   public boolean equals( final Object other ) {
      if( ! getClass().isInstance( other ) ) return false;
      if( getComponentSet() != ((ComponentInSet)other).getComponentSet() ) return false;
      return super.equals( other );
   }

   public boolean isAvailable() {
      return isAvailable;
   }
   
   public void setIsAvailable( boolean isAvailable ) {
      this.isAvailable = isAvailable;
   }
   
   public abstract ComponentSet getComponentSet();
   public abstract Set getAllDependents();
   public abstract Set getSelfAndDependentsInUse();
   public abstract Set getDirectPrerequisitesOfType( String componentType );
   public abstract Set getAllAvailablePrerequisites();
   public abstract Set getAllPrerequisites();
}
