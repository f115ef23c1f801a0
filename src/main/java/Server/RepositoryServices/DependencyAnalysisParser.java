/*
 * Returns the dependencies found as a raw HashSet, or throws DependencyAnalysisException.
 */
package Server.RepositoryServices;

import Model.ModelNode;

import java.util.HashSet;

/**
 * Finds the components that a node of a map's process depends on.
 */
public interface DependencyAnalysisParser
{
    HashSet parseForDependencies(ModelNode node) throws DependencyAnalysisException;
}
