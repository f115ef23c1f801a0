/*
 * An empty interface; it declares no constants of its own.
 */
package PrineVel.metadata.client;

public interface MMSConstants
{
}
