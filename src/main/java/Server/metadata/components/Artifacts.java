/*
 * Artifacts are built from a ComponentSet by the shared home factory, with or without prerequisite
 * links, then queried for all available artifacts, for those of a given component set, or for a
 * single component.
 */
package Server.metadata.components;

import PrineVel.metadata.model.Artifact;

import java.util.Set;

/**
 * The artifacts of the available components of a component set.
 */
public interface Artifacts
{
   /**
    * Creates the artifacts of a component set, linked to their prerequisites or not.
    */
   interface Home
   {
      Artifacts createArtifacts( ComponentSet aComponentSet );
      Artifacts createArtifactsWithoutPrerequisites( ComponentSet aComponentSet );
   }

   Home home = new ArtifactsFactory.Home();

   Set getAvailableArtifacts();
   Artifact getArtifact( ComponentInSetInfo component );
   Set getAvailableArtifacts( Set setOfComponetInSetInfo );
}
