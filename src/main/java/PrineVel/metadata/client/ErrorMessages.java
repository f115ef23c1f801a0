/*
 * An empty interface; it declares no members of its own.
 */
package PrineVel.metadata.client;

public interface ErrorMessages
{
}
