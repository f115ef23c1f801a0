package PrineVel.CwDBConnection;

/**
 * Constants of the user database connections (CwDBConnection) and of the run-time
 * entities that use them.
 */
public interface CwDBConstants
{
}
