/*
 * Declares no members; implementing it adds nothing to a class.
 */
package PrineVel.metadata.client;

public interface ReposAPIConstants
{
}
