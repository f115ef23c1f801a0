/*
 * Builds ReferentialIntegrityAnalysis objects. Each method first obtains a reference and an
 * increment ComponentSet from ComponentSet.home, either loaded from the repository or built from
 * caller collections. It then hands both sets to the Analysis constructor, which merges them at
 * once.
 */
package Server.metadata.analysis;

import PrineVel.Exceptions.RepositoryException;

import Server.metadata.components.ComponentSet;

import java.util.Collection;
import java.util.HashSet;

class AnalysisFactory 
implements ReferentialIntegrityAnalysis.Home {

   private final static String copyright = "(C) Copyright Example Software 1997, 2003.";

   public ReferentialIntegrityAnalysis newRepositoryReferedDependencyAnalysis( 
      final Collection newComponents )
   throws RepositoryException {
      
      // Loading the repository can raise RepositoryException, which propagates before any analysis
      // exists.
      ComponentSet referenceSet = ComponentSet.home.newRepositoryComponentSet();
      ComponentSet incrementSet = ComponentSet.home.newComponentSet( newComponents );
      return new Analysis( referenceSet, incrementSet );
   }

   public ReferentialIntegrityAnalysis newRepositoryReferedDependencyAnalysis()
   throws RepositoryException {
      
      ComponentSet referenceSet = ComponentSet.home.newRepositoryComponentSet();
      // The increment is empty, so the analysis examines the repository contents on their own.
      ComponentSet incrementSet = ComponentSet.home.newComponentSet( new HashSet() );
      return new Analysis( referenceSet, incrementSet );
   }
   
   public ReferentialIntegrityAnalysis newAnalysis( 
      final Collection reference, 
      final Collection increment ) 
   throws RepositoryException {
      
      final ComponentSet referenceSet = 
         ComponentSet.home.newComponentSet( reference );
      
      final ComponentSet incrementSet = 
         ComponentSet.home.newComponentSet( increment );

      return new Analysis( referenceSet, incrementSet );
   }

   public ReferentialIntegrityAnalysis newAnalysis( 
      final ComponentSet referenceSet, 
      final ComponentSet incrementSet ) {

      // The sets are used as given, with no conversion.
      return new Analysis(referenceSet, incrementSet);
   }
}
