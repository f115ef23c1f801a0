/*
 * One operation turns a component, named by type and name, into a String of its dependencies, with
 * direction and depth passed as longs.
 */
package Server.RepositoryServices;

import PrineVel.Exceptions.RepositoryException;
import PrineVel.Exceptions.XMLException;

import java.io.IOException;

/**
 * Writes the dependencies of a repository component as an XML document.
 */
public interface DependencyGeneration
{
    String getDependency(String parentType, String parentName, long direction, long depth)
        throws RepositoryException, XMLException, IOException;
}
