/*
 * Persistence contract for a table-backed repository class: ordinary and special accessors each
 * come as an init method and a register method, schema creation, deletion and registration take a
 * PersistentSession, and upgrade takes none; all but the init methods may raise
 * RepositoryException.
 */
package Server.RepositoryServices;

import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.PersistentSession;

/**
 * A repository class stored in a table of its own: it registers its SQL accessors, creates,
 * upgrades and empties its table.
 */
public interface ReposStorable
{
    void initAccessors();
    void registerAccessors(PersistentSession ps) throws RepositoryException;
    void initSpecialAccessors();
    void registerSpecialAccessors(PersistentSession ps) throws RepositoryException;
    String getMyTableName();
    void createSchema(PersistentSession ps) throws RepositoryException;
    void upgrade() throws RepositoryException;
    void deleteAll(PersistentSession ps) throws RepositoryException;
}
