package Server.metadata.components;

import PrineVel.Exceptions.InterchangeExceptions;

/**
 * A deployed component that is started once it is stored.
 */
public interface CwRunnable
{
   void start() throws InterchangeExceptions;
}
