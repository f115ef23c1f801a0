/*
 * Takes each new session to register on; a registration failure is reported as
 * AccessorRegistrationException rather than returned.
 */
package PrineVel.PersistentServices;

/**
 * Prepares each new session of a SessionPool: it registers the named SQL statements
 * (DB accessors) that the pool's users execute on the session.  A pool creates its
 * initializer by class name.
 */
public interface ConnectionInitializer
{
    void registerDBAccessors(PersistentSession session) throws AccessorRegistrationException;
}
