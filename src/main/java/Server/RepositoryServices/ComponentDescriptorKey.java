/*
 * A component is identified by the pair of its repository Class and its name.
 */
package Server.RepositoryServices;

/**
 * Identifies a repository component by its repository class and name.
 */
public interface ComponentDescriptorKey
{
    Class getComponentClass();
    String getComponentName();
}
