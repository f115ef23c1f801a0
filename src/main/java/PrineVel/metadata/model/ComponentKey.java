/*
 * Keys are compared through the shared ComponentKeyComparator held in the comparator field.
 */
package PrineVel.metadata.model;

import java.util.Comparator;

/**
 * Identifies a repository component by name and type.
 */
public interface ComponentKey
{
  /** Orders keys by name, then by type. */
  Comparator comparator = new ComponentKeyComparator();

  String getComponentName();
  String getComponentType();
}
