package Server.metadata.analysis;

import PrineVel.metadata.model.ComponentInfo;
import PrineVel.metadata.model.ComponentKey;

import Server.metadata.components.ComponentInSetInfo;
import Server.metadata.components.ComponentSet;
import Server.metadata.components.Visitor;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Implements ReferentialIntegrityAnalysis.
 * @see ReferentialIntegrityAnalysis. 
 */
class Analysis implements ReferentialIntegrityAnalysis {

   private final static String copyright = "(C) Copyright Example Software 1997, 2003.";

   /**
    * Reference set of component against which the increment set will be merged.
    */
   private ComponentSet referenceSet;
   
   /**
    * Set of new component.
    */
   private ComponentSet incrementSet;
   
   /**
    * Merged reference and increment sets.
    */
   private ComponentSet mergedSet;
   
   /**
    * Cached set of the missing prerequisites of the increment set.
    */
   private Set missingPrerequisites;

   /**
    * A map of duplicates.
    * Keys are ComponentKey.
    */
   private Map duplicates = new TreeMap( ComponentKey.comparator );

   /**
    * Constructs an analysis.
    * The result is a true referential integrity analysis only if none
    * of the given sets contains a duplicate component.
    * @param referenceSet reference set of component against which the increment set will be merged.
    * @param incrementSet set of new component.
    */
   public Analysis( 
      final ComponentSet referenceSet, 
      final ComponentSet incrementSet ) {

      this.referenceSet = referenceSet;
      this.incrementSet = incrementSet;
      
      // Merging happens once, here. Every key lookup below goes through the merged set, so
      // components from either input set are found. Keys present in both sets are recorded in
      // duplicates, which isComplete checks first.
      mergedSet = 
         referenceSet.mergeAndCollectDuplicates(
            incrementSet, duplicates
         );
   }
   
   /**
    * Complete means no duplicate keys and no missing prerequisite reachable from any increment
    * component. When duplicates exist, the prerequisite walk is skipped and the cache stays unset.
    * After the first walk the result is cached, so later changes to the sets are not seen.
    */
   public boolean isComplete() {
      
      if( ! duplicates.isEmpty() )
         return false;
      if( missingPrerequisites == null )
         missingPrerequisites = getAllMissingPrerequisites();
      return missingPrerequisites.isEmpty();
   }
   
   /**
    * @return a map between keys of duplicates to the components.
    */
   public Map getDuplicates() {
      // Returns the field itself, so changes made by a caller also change what isComplete reports.
      return duplicates;
   }
   
   /**
    * This method assumes that the merged set value is available.
    * If the merged set has missing component prerequisites this method will return a set
    * containing all those components.
    * @return a set containing all missing prerequisite components.
    */
   public Set getAllMissingPrerequisitesOfMergedSet() {
      
      // Scans every component of the merged set, reference ones included. Unlike
      // getAllMissingPrerequisites, it does not walk from the increment.
      Set missingComponents = new HashSet();
      
      for( 
            Iterator i = mergedSet.iterator();
            i.hasNext();)
      {
         ComponentInSetInfo component = (ComponentInSetInfo)i.next();
         if( ! component.isAvailable() )
            missingComponents.add( component );
      }
      return missingComponents;
   }
   
   /**
    * Only increment components are roots. An empty increment gives an empty set even if the
    * reference set has gaps.
    */
   public Set getAllMissingPrerequisites() {
      
      Set missingComponents = new HashSet();
      for( 
            Iterator i = incrementSet.iterator();
            i.hasNext(); )
      {
         ComponentInSetInfo component = (ComponentInSetInfo )i.next();
         // Resolves to the ComponentKey overload: the component serves as its own key for the
         // lookup in the merged set.
         missingComponents.addAll( getAllMissingPrerequisites( component ) );
      }
      return missingComponents;
   }
   
   /**
    * A key absent from the merged set throws NoSuchElementException. The other single-key queries
    * behave the same way.
    */
   public Set getDirectMissingPrerequisites( ComponentKey key ) {
      
      ComponentInSetInfo component = mergedSet.lookup( key );
      if( component == null )
         throw new NoSuchElementException();
      // A new collector is made per call because a collector accumulates into its own result set.
      return (new MissingDirectPrerequisitesCollector()).collect( component );
   }
   
   public Set getAllMissingPrerequisites( ComponentKey key ) {
      
      ComponentInSetInfo component = mergedSet.lookup( key );
      if( component == null )
         throw new NoSuchElementException();
      return (new MissingPrerequisitesCollector()).collect( component );
   }
   
   public Set getAllPrerequisites( ComponentKey key ) 
   throws NoSuchElementException {
      
      ComponentInSetInfo component = mergedSet.lookup( key );
      if( component == null )
         throw new NoSuchElementException();
      return component.getAllPrerequisites();
   }
   
   /**
    * Returns a set of prerequisite components.
    * Transitive closure.
    */
   public Set getAllPrerequisites( String name , String type) 
   throws NoSuchElementException {
      
      // The key built here is only used for lookup and need not be the instance stored in the set.
      return getAllPrerequisites( ComponentSet.home.newComponentKey( name , type ) );
   }
   
   /**
    * Returns a set of prerequisite components.
    * Direct.
    */
   public Set getDirectPrerequisites( ComponentKey key ) 
   throws NoSuchElementException {
      
      ComponentInSetInfo component = mergedSet.lookup( key );
      if( component == null )
         throw new NoSuchElementException();
      return component.getDirectPrerequisites();
   }
   
   /**
    * Returns a set of prerequisite components.
    * Direct.
    */
   public Set getDirectPrerequisites( String name , String type ) 
   throws NoSuchElementException {
      
      return getDirectPrerequisites( ComponentSet.home.newComponentKey( name , type ) );
   }
   
   public Set getAllPrerequisites( Collection keys ) 
   throws NoSuchElementException {
      
      // not implemented
      return null;
   }
   
   /**
    * @return a set of all dependent components.
    * transitive closure.
    * @throw NoSuchElementException the caller of this method has to
    * ensure the integrity of the result by checking for missing prerequisites.
    */
   public Set getAllDependents( ComponentKey key ) {
      
      ComponentInSetInfo component = mergedSet.lookup( key );
      if( component == null )
         component = mergedSet.lookup( key );
      if( component == null )
         throw new NoSuchElementException();
      return component.getAllDependents();
   }
   
   public Set getAllDependents( Collection keys ) 
   throws NoSuchElementException {
      
      // Keys with no component in the merged set are skipped here, whereas the single-key form
      // throws. The result is the union over all keys.
      final Set dependents = new TreeSet();
      for( Iterator iterator = keys.iterator(); iterator.hasNext(); ) {
         final ComponentKey key = (ComponentKey)iterator.next();
         if(dependents.contains(key)) continue;
         ComponentInSetInfo component = mergedSet.lookup(key);
         if(component==null) continue;
         dependents.addAll(component.getAllDependents());
      }
      return dependents; 
   }
   
   /**
    * Returns a set of dependent components.
    * Direct.
    * @throw NoSuchElementException the caller of this method has to
    * ensure the integrity of the result by checking for missing prerequisites.
    */
   public Set getDirectDependents( ComponentKey key ) {
      
      ComponentInSetInfo component = mergedSet.lookup( key );
      if( component == null )
         throw new NoSuchElementException();
      return component.getDirectDependents();
   }
   
   /**
    * @return set of all of the components that already exist on the repository
    * but not in the incremental set that would be affected as a result of merging 
    * the repository with the increment set.
    * ie the set will contain the components that would become inconsistent.
    * transitive closure.
    */
   public Set getIncompleteArtifacts() {
      
      // Every dependent of each missing prerequisite is counted, increment components included.
      final Set incompleteArtifacts = new HashSet();
      // This local shadows the cached field, so the walk is redone and the cache is neither read
      // nor filled.
      final Set missingPrerequisites = getAllMissingPrerequisites();
      for( Iterator i = missingPrerequisites.iterator(); i.hasNext(); ) {
         ComponentInSetInfo missingComponent = (ComponentInSetInfo)i.next();
         incompleteArtifacts.addAll( missingComponent.getAllDependents() );
      }
      return incompleteArtifacts;
   }
   
   /**
    * After its first call, getSubjects here returns null.
    */
   private class MissingDirectPrerequisitesCollector 
   extends MissingPrerequisitesCollector {
      private int level = 0;
      public Set getSubjects( ComponentInfo component ) {
         return getSubjects( (ComponentInSetInfo)component );
      }
      public Set getSubjects( ComponentInSetInfo component ) {
         if( level > 0 ) return null;
         ++level;
         return super.getSubjects( component );
      }
   }
   
   /**
    * Collects prerequisites that are not available in the merged set.
    */
   private class MissingPrerequisitesCollector extends Visitor {
      
      /**
       * Natural ordering, so the collected components must be mutually comparable.
       */
      private Set missingPrerequisites = new TreeSet();
      
      public MissingPrerequisitesCollector() {}
      public Set getSubjects( ComponentInfo component ) {
         return component.getDirectPrerequisites();
      }
      
      /**
       * The result set is kept between calls, so a second collect adds to the first result.
       */
      public Set collect( ComponentInfo source ) {
         
         visit( source );
         return missingPrerequisites;
      }
      public void process( ComponentInfo prerequisite ) {
         // Every visited component must be a ComponentInSetInfo, or the cast throws
         // ClassCastException.
         processComponentInSetInfo( (ComponentInSetInfo)prerequisite );
      }
      private void processComponentInSetInfo( ComponentInSetInfo prerequisite ) {
         // Available prerequisites are not recorded; only unavailable ones end up in the result.
         if( prerequisite.isAvailable() ) return;
         missingPrerequisites.add( prerequisite );
      }
   }

   public Set getDirectMissingPrerequisites( String name, String type ) {
      // The String overloads only build a lookup key and delegate, so they throw for unknown keys
      // in the same way.
      ComponentKey key = ComponentSet.home.newComponentKey( name, type );
      return getDirectMissingPrerequisites( key );
   }

   public Set getAllMissingPrerequisites( String name, String type ) {
      ComponentKey key = ComponentSet.home.newComponentKey( name, type );
      return getAllMissingPrerequisites( key );
   }

   public Set getAllDependents( String name, String type ) {
      ComponentKey key = ComponentSet.home.newComponentKey( name, type );
      return getAllDependents( key );
   }

   public Set getDirectDependents( String name, String type ) {
      ComponentKey key = ComponentSet.home.newComponentKey( name, type );
      return getDirectDependents( key );
   }

   public ComponentSet getMergedSet() {
      return mergedSet;
   }

   public ComponentSet getReferenceSet() {
      return referenceSet;
   }

   public ComponentSet getIncrementSet() {
      return incrementSet;
   }

}
