/*
 * Empty interface with no constants or methods; implementing it adds nothing.
 */
package Server.metadata;

public interface Messages
{
}
