/*
 * Each implementing repository class lists all its descriptors as an Enumeration, or finds one by
 * component name.
 */
package Server.RepositoryServices;

import PrineVel.Exceptions.RepositoryException;

import java.util.Enumeration;

/**
 * A repository class that lists and finds the component descriptors of its kind.
 */
public interface ComponentDescriptorHelper
{
    Enumeration getAllComponentDescriptors() throws RepositoryException;
    ComponentDescriptor getAComponentDescriptor(String componentName) throws RepositoryException;
}
