/*
 * Adds version strings and sets of directly linked components to a ComponentKey's name and type.
 */
package PrineVel.metadata.model;

import java.util.Set;

/**
 * A repository component: its key, versions and direct links to other components.
 */
public interface ComponentInfo extends ComponentKey
{
  String getComponentVersion();
  String getStructureVersion();
  Set getDirectPrerequisites();
  Set getDirectDependents();
}
