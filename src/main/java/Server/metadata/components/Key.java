/*
 * Immutable name and type pair used as a component lookup key, ordered by name and then by type,
 * and equal to any ComponentKey with the same name and type.
 */
package Server.metadata.components;

import PrineVel.metadata.model.ComponentKey;

class Key implements ComponentKey, Comparable
{
    private static final String copyright =
        "(C) Copyright Example Corporation 1997, 2003." ;
    private String name;
    private String type;

    public Key(String name, String type)
    {
        // Both parts are required, and a null in either throws, so the other methods need no null
        // checks.
        if (name != null && type != null)
        {
            this.name = name;
            this.type = type;
            return;
        }

        throw new IllegalArgumentException();
    }

    public String getComponentName()
    {
        return this.name;
    }

    public String getComponentType()
    {
        return this.type;
    }

    public int compareTo(Object o)
    {
        ComponentKey other = (ComponentKey)o;

        int nameComparision = name.compareTo(other.getComponentName());
        if (nameComparision != 0)
        {
            return nameComparision;
        }
        return type.compareTo(other.getComponentType());
    }

    public boolean equals(Object otherObject)
    {
        try
        {
            ComponentKey other = (ComponentKey)otherObject;
            return (getComponentName().equals(other.getComponentName())) &&
                (getComponentType().equals(other.getComponentType()));
        }
        catch (ClassCastException e)
        {
            return false;
        }
    }

    public int hashCode()
    {
        // Consistent with equals: two keys with equal name and type give the same hash.
        return 31 * name.hashCode() + type.hashCode();
    }
}
