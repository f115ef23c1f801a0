/*
 * Declares one repository step that takes an input object, returns a result and may throw
 * RepositoryException.
 */
package ZalbeNia;

import PrineVel.Exceptions.RepositoryException;

/**
 * One action run against the repository database.
 */
public interface ReposAction
{
    Object execute(Object input) throws RepositoryException;
}
