/*
 * Immutable key usable in hash-based collections, with equals and hashCode built from the same two
 * fields so that equal keys always hash alike.
 */
package Server.RepositoryServices;

/**
 * A component key made from a repository class and a component name; equal when both are equal.
 */
public class ReposComponentKey implements ComponentDescriptorKey
{
    private final Class componentClass;
    private final String componentName;

    public ReposComponentKey(Class componentClass, String componentName)
    {
        this.componentClass = componentClass;
        this.componentName = componentName;
    }

    public Class getComponentClass()
    {
        return componentClass;
    }

    public String getComponentName()
    {
        return componentName;
    }

    /**
     * Accepts any ComponentDescriptorKey, not only this class; classes are compared by identity
     * (==), and names by equals, where null matches only null.
     */
    public boolean equals(Object other)
    {
        if (!(other instanceof ComponentDescriptorKey))
            return false;
        ComponentDescriptorKey key = (ComponentDescriptorKey) other;
        return componentClass == key.getComponentClass()
            && (componentName == null ? key.getComponentName() == null : componentName.equals(key.getComponentName()));
    }

    public int hashCode()
    {
        // Hashes the class name rather than the Class object, which agrees with equals because one
        // class always has one name; a null class with a null name gives 0 * 31 + 0 = 0.
        return (componentClass == null ? 0 : componentClass.getName().hashCode()) * 31
            + (componentName == null ? 0 : componentName.hashCode());
    }

    public String toString()
    {
        // Produces "<class name>:<name>", so a null name prints as the text null.
        return componentClass.getName() + ":" + componentName;
    }
}
