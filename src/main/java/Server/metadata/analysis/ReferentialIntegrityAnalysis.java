/*
 * Query interface over a reference set, an increment set and their merge, answering prerequisite
 * and dependent lookups that are either direct or transitive, and either all or only missing ones,
 * keyed by ComponentKey, by name and type, or by a collection of keys. Instances come from the
 * shared manager factory rather than from a constructor, and duplicates and completeness describe
 * the merge as a whole.
 */
package Server.metadata.analysis;

import PrineVel.Exceptions.RepositoryException;
import PrineVel.metadata.model.ComponentKey;

import Server.metadata.components.ComponentSet;

import java.util.Collection;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * The dependency analysis of a set of new components (the increment) merged into a reference set.
 */
public interface ReferentialIntegrityAnalysis
{
   /**
    * Creates analyses.
    */
   interface Home
   {
      ReferentialIntegrityAnalysis newRepositoryReferedDependencyAnalysis( Collection newComponents )
         throws RepositoryException;
      ReferentialIntegrityAnalysis newRepositoryReferedDependencyAnalysis() throws RepositoryException;
      ReferentialIntegrityAnalysis newAnalysis( Collection reference, Collection increment )
         throws RepositoryException;
      /**
       * The only factory method that declares no RepositoryException, because it takes
       * ComponentSets already built instead of reading the repository or raw collections.
       */
      ReferentialIntegrityAnalysis newAnalysis( ComponentSet referenceSet, ComponentSet incrementSet );
   }

   /**
    * A single AnalysisFactory, created when the interface is initialised and shared by every
    * caller.
    */
   Home manager = new AnalysisFactory();

   boolean isComplete();
   Map getDuplicates();
   Set getAllMissingPrerequisitesOfMergedSet();
   Set getAllMissingPrerequisites();
   Set getDirectMissingPrerequisites( ComponentKey key );
   Set getAllMissingPrerequisites( ComponentKey key );
   /**
    * The prerequisite queries and the collection form of getAllDependents declare
    * NoSuchElementException, while the missing-prerequisite queries and the single-key dependent
    * queries declare none.
    */
   Set getAllPrerequisites( ComponentKey key ) throws NoSuchElementException;
   Set getAllPrerequisites( String name, String type ) throws NoSuchElementException;
   Set getDirectPrerequisites( ComponentKey key ) throws NoSuchElementException;
   Set getDirectPrerequisites( String name, String type ) throws NoSuchElementException;
   Set getAllPrerequisites( Collection keys ) throws NoSuchElementException;
   Set getAllDependents( ComponentKey key );
   Set getAllDependents( Collection keys ) throws NoSuchElementException;
   Set getDirectDependents( ComponentKey key );
   Set getIncompleteArtifacts();
   Set getDirectMissingPrerequisites( String name, String type );
   Set getAllMissingPrerequisites( String name, String type );
   Set getAllDependents( String name, String type );
   Set getDirectDependents( String name, String type );
   ComponentSet getMergedSet();
   ComponentSet getReferenceSet();
   ComponentSet getIncrementSet();
}
