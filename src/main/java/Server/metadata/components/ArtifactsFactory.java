/*
 * Turns components of one ComponentSet into Artifact objects. One artifact is cached per
 * component, so repeated requests return the same instance. When wiring is on, building an
 * artifact also builds its direct prerequisites' artifacts recursively and links them. Home picks
 * wiring on or off at construction.
 */
package Server.metadata.components;

import PrineVel.metadata.model.Artifact;
import PrineVel.metadata.model.ComponentKey;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

class ArtifactsFactory implements Artifacts {

   private final static String copyright = "(C) Copyright Example Software 1997, 2003.";

   static class Home implements Artifacts.Home {

      public Artifacts createArtifacts( final ComponentSet aComponentSet ) {
         return new ArtifactsFactory( aComponentSet, true );
      };
      
      public Artifacts createArtifactsWithoutPrerequisites( 
         final ComponentSet aComponentSet ) {
         return new ArtifactsFactory( aComponentSet, false );
      };
   }
   
   private ComponentSet componentSet;
   private boolean shouldWire;
   /**
    * Cache of artifacts keyed through ComponentKey.comparator, so components that compare equal by
    * key share one artifact.
    */
   private Map component2artifact = new TreeMap( ComponentKey.comparator );
   
   private ArtifactsFactory() {
      super();
   }
   
   protected ArtifactsFactory( 
         final ComponentSet aComponentSet,
         final boolean shouldWire ) {
      this();
      this.shouldWire = shouldWire;
      this.componentSet = aComponentSet;
   }
   
   public Set getAvailableArtifacts() {
      // Results are ordered and deduplicated by ComponentKey.comparator.
      final Set result = new TreeSet( ComponentKey.comparator );
      for( Iterator i = componentSet.iterator(); i.hasNext(); ) {
         ComponentInSetInfo csi = (ComponentInSetInfo)i.next();
         if( csi.isAvailable() )
            result.add( getArtifact( csi ) );
      }
      return result;
   }
   
   public Artifact getArtifact( ComponentInSetInfo component ) {
      // The argument must be the very instance this set holds for its key. A key-equal component
      // from another set gets IllegalArgumentException.
      ComponentInSetInfo compkey = componentSet.lookup( component );
      if( compkey != component )
         throw new IllegalArgumentException();
      return _getArtifact( component );
   }
   
   private Artifact _getArtifact( ComponentInSetInfo component ) {
      Artifact artifact = (Artifact)component2artifact.get( component );
      if( artifact == null ) {
         String structureVersion = component.getStructureVersion();
         if ( structureVersion == null )
            structureVersion = "*v";
         artifact = new Artifact(
            component.getComponentName(), component.getComponentType(), "*v", structureVersion );
         // Caching before wiring means a prerequisite cycle finds this artifact in the map instead
         // of recursing forever.
         component2artifact.put( component, artifact );
         if( shouldWire )
            wirePrerequisites( artifact, component );
      }
      return artifact;
   }

   private void wirePrerequisites(
      final Artifact   artifact ,
      final ComponentInSetInfo component )
   {
      Set prerequisites = component.getDirectPrerequisites();
      for( Iterator i = prerequisites.iterator(); i.hasNext(); ) {
         
         ComponentInSetInfo csi = (ComponentInSetInfo)i.next();
         // Goes through _getArtifact, skipping the membership check, and recurses. For A needing B
         // needing C, building A creates and caches A, then builds B, which builds C.
         Artifact prerequisiteArtifact = _getArtifact( csi );
         artifact.addDependant( prerequisiteArtifact );
      }
      
   }

   /**
    * Each element must belong to this factory's component set, or getArtifact throws
    * IllegalArgumentException.
    */
   public Set getAvailableArtifacts( Set setOfComponetInSetInfo ) {

      final Set result = new TreeSet( ComponentKey.comparator );
      for( Iterator i = setOfComponetInSetInfo.iterator(); i.hasNext(); ) {
         final ComponentInSetInfo csi = (ComponentInSetInfo)i.next();
         if( csi.isAvailable() )
            result.add( getArtifact( csi ) );
      }
      return result;
   }
}
