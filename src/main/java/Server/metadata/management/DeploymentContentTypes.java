/*
 * Empty interface with no constants or methods; it defines nothing to implement.
 */
package Server.metadata.management;

public interface DeploymentContentTypes
{
}
