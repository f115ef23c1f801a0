/*
 * Keeps business-object spec definitions in a name-sorted map and builds namespace URIs from a
 * target prefix taken from the schema id. getBusObjDependencies walks the child types reported by
 * each definition's getChildBusObjTypes, one generation at a time, to find every type a definition
 * depends on. getBusObjPrefixes then gives each of those types a prefix: either its own name or a
 * generated bo1, bo2 and so on. The two option flags and the spec map are mutable state shared by
 * these calls.
 */
package PrineVel.xbom.model;

import PrineVel.xbom.BusObjSpecDefinitionNotFoundException;
import PrineVel.xbom.bx.BusObjSpecConstants;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Data object for BusObjSchema. Container for BusObjSpecDefinition objects.
**/

public class BusObjSchema implements BusObjSpecConstants
{
  private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";
  private		final String		m_schemaId;
  private		final String		m_targetNamespacePrefix;
  private		final TreeMap		m_boSpecs = new TreeMap();
  private					boolean	m_dynamicBusObjPrefix;
  private					boolean	m_elementFormQualified = true;

  public BusObjSchema()
  {
    // DEFAULT_SCHEMA_ID comes from the implemented BusObjSpecConstants interface.
    this(DEFAULT_SCHEMA_ID);
  }
  
  public BusObjSchema(String schemaId)
  {
    m_schemaId = schemaId;
    // A null id gives the bare prefix with no id segment; otherwise the prefix ends with the id
    // and a slash.
    if (schemaId == null) {
      m_targetNamespacePrefix = "http://schemas.example/xbom/2002/BOSchema/";
    } else {
      m_targetNamespacePrefix = new StringBuffer().append("http://schemas.example/xbom/2002/BOSchema/").append(schemaId).append("/").toString();
    }

  }
  
  public String getTargetNamespacePrefix()
  {
    return m_targetNamespacePrefix;
  }

  public String getBusObjSpecURI(String name)
  {
    // The name is appended with no separator, so with schema id "A" and name "Order" the result is
    // the prefix, then "A/", then "Order".
    return new StringBuffer().append(m_targetNamespacePrefix).append(name).toString();
  }

  /**
   * Indicates whether or not to use a dynamic naming scheme for schema prefixes.
   *
   * The default is off, meaning that the names of the dependent business
   * objects are used as their prefixes.  When the option is on, each
   * dependency is instead named uniquely as bo1, bo2, bo3, ...
  **/
  public boolean getDynamicBusObjPrefixOption()
  {
    return m_dynamicBusObjPrefix;
  }

  public void setDynamicBusObjPrefixOption(boolean on)
  {
    m_dynamicBusObjPrefix = on;
  }

  /**
   * Indicates whether element forms are qualified. The default is on.
  **/
  public boolean getElementFormQualifiedOption()
  {
    return m_elementFormQualified;
  }

  public void setElementFormQualifiedOption(boolean on)
  {
    m_elementFormQualified = on;
  }

  public Collection getBusObjSpecDefinitionNames()
  {
    // This is the TreeMap's live key view, sorted by name; removing from it also removes the
    // definition from the schema.
    return m_boSpecs.keySet();
  }

  public boolean hasBusObjSpecDefinition(String name)
  {
    return m_boSpecs.keySet().contains(name);
  }

  public BusObjSpecDefinition getBusObjSpecDefinition(String name)
  throws BusObjSpecDefinitionNotFoundException
  {
    return getBusObjSpecDefinition(name, false);
  }

  public BusObjSpecDefinition getBusObjSpecDefinition(String name, boolean ignoreException)
  throws BusObjSpecDefinitionNotFoundException
  {
    BusObjSpecDefinition bs = (BusObjSpecDefinition)m_boSpecs.get(name);

    // With ignoreException set, a missing name yields null rather than an exception.
    if (bs == null && !ignoreException)
    {
      throw new BusObjSpecDefinitionNotFoundException(name);
    }

    return bs;
  }

  public void addBusObjSpecDefinition(BusObjSpecDefinition bs)
  {
    // A definition whose name is already present replaces the earlier one.
    m_boSpecs.put(bs.getName(), bs);
  }

  public BusObjSpecDefinition removeBusObjSpecDefinition(String name)
  {
    return (BusObjSpecDefinition)m_boSpecs.remove(name);
  }

  public Set getBusObjDependencies(String bsName)
  throws BusObjSpecDefinitionNotFoundException
  {
    return getBusObjDependencies(bsName, false);
  }

  public Set getBusObjDependencies(String bsName, boolean ignoreException)
  throws BusObjSpecDefinitionNotFoundException
  {
    // A TreeSet keeps the result sorted by name, and that order later fixes the numbering in
    // getBusObjPrefixes.
    TreeSet dependencies = new TreeSet();

    BusObjSpecDefinition bs = getBusObjSpecDefinition(bsName, ignoreException);
    
    if (bs != null)
    {
      Set nextGeneration;
      // Each pass adds the current generation and then gathers the children of its members that
      // are not yet recorded; the walk stops when a generation is empty. With a cycle A to B to A,
      // starting at A gives {B}, then {A}, after which B is already recorded, so the result is {A,
      // B} and includes the root.
      for (
        Set newDescendents = bs.getChildBusObjTypes();
        !newDescendents.isEmpty();
        newDescendents = nextGeneration
      ) {
        dependencies.addAll(newDescendents);
        nextGeneration = new TreeSet();

        for ( Iterator it = newDescendents.iterator(); it.hasNext(); )
        {
          String name = (String)it.next();

          // When ignoreException is false, a child type with no definition throws. When it is
          // true, that type is skipped, but its name stays in the dependencies.
          BusObjSpecDefinition boSpec = getBusObjSpecDefinition(name, ignoreException);

          if (boSpec != null)
          {
            Set children = boSpec.getChildBusObjTypes();

            for ( Iterator it2 = children.iterator(); it2.hasNext(); )
            {
              String childName = (String)it2.next();
              if (!dependencies.contains(childName))
              {
                nextGeneration.add(childName);
              }
            }
          }
        }
      }
    }

    return dependencies;
  }

  public Map getBusObjPrefixes(Set descendants)
  {
    return getBusObjPrefixes(descendants, m_dynamicBusObjPrefix);
  }

  public Map getBusObjPrefixes(Set descendants, boolean dynamicBusObjPrefix)
  {
    // The index only advances in dynamic mode, and it follows the iteration order of descendants;
    // the sorted set {"Address","Order"} maps Address to bo1 and Order to bo2.
    int index = 0;
    Map pfx = new HashMap();

    for ( Iterator it = descendants.iterator(); it.hasNext(); )
    {
      String name = (String)it.next();

      String prefix = dynamicBusObjPrefix?
        new StringBuffer().append("bo").append(++index).toString() : name;

      pfx.put(name, prefix);
    }

    return pfx;
  }
}
