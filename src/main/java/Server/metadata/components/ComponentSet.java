/*
 * Graph of components looked up by name and type or by ComponentKey, where each member is a
 * ComponentInSetInfo that may be available or only referenced; lookupAvailable narrows lookup to
 * available members. Sets come from the shared home factory, either read from the repository or
 * built from given infos, and are combined with mergeAndCollectDuplicates.
 */
package Server.metadata.components;

import PrineVel.Exceptions.RepositoryException;
import PrineVel.metadata.model.ComponentKey;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A set of components keyed by name and type, with their prerequisite and dependent links.
 */
public interface ComponentSet
{
   /**
    * Creates component sets, from the repository or from given component infos.
    */
   interface Home
   {
      ComponentSet newRepositoryComponentSet() throws RepositoryException;
      ComponentSet newComponentSet( Collection componentInfos );
      ComponentKey newComponentKey( String name, String type );
   }

   /**
    * One ComponentSetFactory, created when the interface is initialised and shared by all callers.
    */
   Home home = new ComponentSetFactory();

   ComponentInSetInfo lookup( String name, String type );
   ComponentInSetInfo lookupAvailable( String name, String type );
   ComponentInSetInfo lookup( ComponentKey key );
   Iterator iterator();
   Collection getComponents();
   Collection getAvailableComponents();
   /**
    * Returns the merged result as a ComponentSet, and takes a Map parameter that receives the
    * duplicates.
    */
   ComponentSet mergeAndCollectDuplicates( ComponentSet otherComponentSet, Map duplicates );
   Set getMissingPrerequisites();
   Set getDependents( Set missingComponents );
}
