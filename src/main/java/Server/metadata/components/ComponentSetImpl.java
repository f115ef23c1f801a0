/*
 * Builds a dependency graph of components keyed by name and type from a collection of
 * ComponentInfo artifacts. Each artifact becomes an available node, and each user-type
 * prerequisite it names becomes a node that stays unavailable until its own artifact is loaded.
 * Nodes are MyComponent objects, stored as both key and value in one sorted map that lookups,
 * traversal and merging all share. Visitor-based collectors walk prerequisite or dependent links
 * transitively, and mergeAndCollectDuplicates rebuilds both sets from their available components,
 * joins them, and reports components available on both sides.
 */
package Server.metadata.components;

import PrineVel.CxObjectAttrType;
import PrineVel.metadata.model.ComponentInfo;
import PrineVel.metadata.model.ComponentKey;

import Server.RepositoryServices.ReposBusObjSpecification;

import java.io.PrintStream;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

class ComponentSetImpl implements ComponentSet
{
    private static final String copyright = "(C) Copyright Example Corporation 1997, 2003." ;

    /**
     * Ordered by ComponentKey.comparator, so a lookup with a plain Key finds the MyComponent of
     * equal name and type, and iteration follows that order.
     */
    private Map components =
        new TreeMap(ComponentKey.comparator);

    ComponentSetImpl(Collection artifacts)
    {
        loadArtifacts(artifacts);
    }

    // --------------------------------- begin ComponentSet interface

    public ComponentInSetInfo lookup(String name, String type)
    {
        // Wraps the pair in a Key, which throws IllegalArgumentException when the name or the type
        // is null.
        return lookup(newComponentKey(name, type));
    }

  public ComponentInSetInfo lookupAvailable(String name, String type)
  {
    ComponentInSetInfo csi = this.lookup(name,type);
    // Returns null both for an unknown key and for a placeholder that was only named as a
    // prerequisite.
    if ((csi!=null)&&(csi.isAvailable())) return csi;
    else return null;
  }

    public ComponentInSetInfo lookup(ComponentKey key)
    {
        return (ComponentInSetInfo)components.get(key);
    }

    public Iterator iterator()
    {
        return components.values().iterator();
    }

    public Collection getComponents()
    {
        // Returns the map's live values view, so it reflects later insertions and merges rather
        // than a snapshot.
        return components.values();
    }

    public Collection getAvailableComponents(){

        // A new set on each call, ordered like the map; it holds the same component objects, not
        // copies.
        Set availableComponents = new TreeSet(ComponentKey.comparator);

        for (Iterator it = components.values().iterator(); it.hasNext();){
            ComponentInSetInfo cis = (ComponentInSetInfo)it.next();
            if (cis.isAvailable())
                availableComponents.add(cis);
        }

        return availableComponents;
    }

    /**
     * Placeholders created here start unavailable, so a prerequisite can be referenced before its
     * own artifact arrives; callers decide whether to initialize them.
     */
    private MyComponent insertIfNotFound(ComponentKey key)
    {
        Object result = components.get(key);
        if (result != null)
        {
            return (MyComponent)result;
        }

        MyComponent newComponent =
            newComponentInfo(key.getComponentName(), key.getComponentType());
        // The component is its own key, which relies on it being a ComponentKey with the same name
        // and type.
        components.put(newComponent, newComponent);
        return newComponent;
    }

    private MyComponent newComponentInfo(String name, String type)
    {
        return this.new MyComponent(name, type);
    }

    private ComponentKey newComponentKey(String name, String type)
    {
        return new Key(name, type);
    }

    private void loadArtifacts(Collection artifacts)
    {
        for (Iterator i = artifacts.iterator(); i.hasNext();)
        {
            ComponentInfo artifact = (ComponentInfo)i.next();
            // The artifact itself serves as the lookup key, so an earlier placeholder with the
            // same name and type is reused and filled in rather than replaced.
            MyComponent component = insertIfNotFound(artifact);
            // A node becomes available only once its own artifact is loaded, so finding it
            // available here means the input held two artifacts with equal name and type; a
            // placeholder passes this check.
            if (component.isAvailable())
            {
                throw new IllegalArgumentException("No duplicates allowed in the input");
            }
            wireReferences(component, artifact);
        }
    }

    private void wireReferences(
        MyComponent component, ComponentInfo artifact)
    {
        if (component.isAvailable())
        {
                return;
        }

        performInitialize(component, artifact);

        Set prerequisites = artifact.getDirectPrerequisites();
        if (prerequisites.isEmpty())
        {
                return;
        }

        for (Iterator j = prerequisites.iterator(); j.hasNext();)
            {
                ComponentInfo prerequisite = (ComponentInfo)j.next();
                // Built-in attribute types and the other names that isUserType rejects get no node
                // and no edge, so they never show up as missing prerequisites.
                if (!isUserType(prerequisite.getComponentName()))
                    {
                        continue;
                    }
                // A prerequisite that is not loaded yet becomes an unavailable placeholder; if its
                // artifact comes later in the input, loadArtifacts initializes that same node and
                // the edge is kept.
                ComponentInSetInfo newComponent = insertIfNotFound(prerequisite);
                component.addPrerequisite(newComponent);
            }
    }

    private void performInitialize(MyComponent component,ComponentInfo artifact)
    {
        // The explicit instanceof test is needed because overloads are chosen by the declared
        // type; without it the in-use flag of an AccessibleComponentInfo would never be copied.
        if (artifact instanceof AccessibleComponentInfo)
            {
                initialize(component, (AccessibleComponentInfo)artifact);
            }
        else
            {
                initialize(component, artifact);
            }
    }

    private void initialize(MyComponent component, ComponentInfo artifact)
    {
        component.setIsAvailable(true);
        component.setVersion(artifact.getComponentVersion());
        component.setStructureVersion(artifact.getStructureVersion());
    }

    private void initialize(
        MyComponent component, AccessibleComponentInfo artifact)
    {
        initialize(component, (ComponentInfo)artifact);
        // isDirectlyUsed later reads this flag and treats null as not in use.
        component.setIsInUse(artifact.getIsInUse());
    }

    public ComponentSet mergeAndCollectDuplicates(
        ComponentSet otherComponentSet, Map duplicates)
    {
        // copy both sets to receive merged data,
      // use only available components.
      Collection availableComponentsFromOtherSet
                = otherComponentSet.getAvailableComponents();
      // Each side is rebuilt from its available components into new node objects, with
      // placeholders recreated only for prerequisites those components still name; the merge below
      // edits links on these new nodes, not on the input sets' nodes.
      ComponentSet newComponents
                = new ComponentSetImpl(availableComponentsFromOtherSet);

      Collection availableComponentsFromThisSet
                = this.getAvailableComponents();
        ComponentSetImpl merged
      = new ComponentSetImpl(availableComponentsFromThisSet);
        Map mergedComponents = merged.components;

        // look for duplicates
        Map componentsToMerge = new TreeMap();
        // Example: if this set has A available needing B, and the other set has B available, then
        // merged holds A and a placeholder B. B is found here but unavailable, so it is not
        // reported as a duplicate and is only queued for merging.
        for (Iterator j = newComponents.iterator(); j.hasNext();)
        {
            ComponentInSet newComponent = (ComponentInSet)j.next();
            ComponentInSet oldComponent =
                (ComponentInSet)merged.lookup(newComponent);
            if (oldComponent == null)
            {
                mergedComponents.put(newComponent, newComponent);
            }
            else
            {
                // both components may be missing in which case we are fine
                if (oldComponent.isAvailable() && newComponent.isAvailable())
                {
                    // identify both 'old' and 'new' duplicates
                    ComponentInSet oldDup =
                        (ComponentInSet)this.lookup(oldComponent);
                    ComponentInSet newDup =
                        (ComponentInSet)otherComponentSet.lookup(newComponent);

                    // put the data in the map
                    duplicates.put(newDup, oldDup);
                }

                // Every pair whose key already exists in merged is queued, placeholders included,
                // since either side may carry dependents that must be kept; this TreeMap has no
                // comparator, so its keys must be Comparable.
                componentsToMerge.put(oldComponent, newComponent);
            }
        }

        // merge duplicate pairs
        for (Iterator k = componentsToMerge.entrySet().iterator();
             k.hasNext();)
        {
            Map.Entry entry = (Map.Entry)k.next();
            ComponentInSet oldComponent = (ComponentInSet)entry.getKey();
            ComponentInSet newComponent = (ComponentInSet)entry.getValue();
            merged.merge(oldComponent, newComponent);
        }

        return merged;
    }

    /** Merge 'oldComponent' and 'newComponent'
        - keep dependents from both
        - keep the available component, the newComponent if both are available
    **/
    private void merge(
        ComponentInSet oldComponent, ComponentInSet newComponent)
    {
        if (oldComponent.isAvailable())
        {
            if (newComponent.isAvailable())
            {
                // old : available
                // new : available
                Set oldDependents = oldComponent.removeDependents();
                newComponent.addDependents(oldDependents);
                // The map already has an equal key, so put keeps that key object but swaps in
                // newComponent as the value, which is what lookups and iteration return.
                this.components.put(newComponent, newComponent);
            }
            else
            {
                // old : available
                // new : not available
                Set newDependents = newComponent.removeDependents();
                // The old node stays in the map and takes over the dependents of the unavailable
                // newComponent.
                oldComponent.addDependents(newDependents);
            }
        }
        else
        {
            // old : not available
            // new : either not available or available
            Set oldDependents = oldComponent.removeDependents();
            newComponent.addDependents(oldDependents);
            // This also covers the case where both nodes are unavailable: the other set's
            // placeholder wins and carries the dependents of both.
            this.components.put(newComponent,newComponent);
        }
    }

    public Set getMissingPrerequisites()
    {
        Set missingComponents =
            new TreeSet(ComponentKey.comparator);
        for (Iterator i = iterator(); i.hasNext();)
        {
            ComponentInSetInfo component = (ComponentInSetInfo)i.next();
            // Unavailable nodes are prerequisites that no loaded artifact supplied.
            if (!component.isAvailable())
            {
                missingComponents.add(component);
            }
        }
        return missingComponents;
    }

  public Set getDependents(Set missingComponents)
  {
    // Union of the transitive dependents of every given component; the given components themselves
    // are left out unless a cycle leads back to them.
    Set dependents = new TreeSet(ComponentKey.comparator);
    for (Iterator i = missingComponents.iterator(); i.hasNext();)
    {
      ComponentInSetInfo missingComponent = (ComponentInSetInfo)i.next();
      // traverses the graph to collect all the dependents
      dependents.addAll(missingComponent.getAllDependents());
    }
    return dependents;
  }

  public void printOn(PrintStream out)
  {
    out.print(toString());
  }


  public String toString()
  {
    Collection components = getComponents();
    if (components.isEmpty()) return "<empty>";
    // Pre-sizes the buffer at about 80 characters per component; each component prints as "<type>
    // name, avail= true", followed by a tab-indented line for each of its transitive
    // prerequisites.
    StringBuffer buf = new StringBuffer(80 * components.size());

    for (Iterator it = components.iterator(); it.hasNext();) {
      ComponentInSetInfo c = (ComponentInSetInfo)it.next();
      buf.append('<').append(c.getComponentType()).append('>');
      buf.append(' ').append(c.getComponentName()).append(", ");
      buf.append("avail= ").append(c.isAvailable()).append('\n');
      for (Iterator jt = c.getAllPrerequisites().iterator(); jt.hasNext();) {
        ComponentInSetInfo prereq = (ComponentInSetInfo)jt.next();
        buf.append("\t - ");
        buf.append('<').append(prereq.getComponentType()).append('>');
        buf.append(' ').append(prereq.getComponentName()).append(", ");
        buf.append("avail= ").append(prereq.isAvailable()).append('\n');
      }
    }

    return buf.toString();
  }

  // --------------- end ComponentSet interface

  // ----------------------- MyComponent class
    private class MyComponent extends ComponentInSet
    {
        MyComponent(String name, String type)
        {
            super(name, type);
        }

        /** @returns all transitive prerequisites
        **/
        public Set getAllPrerequisites()
        {
            // Walks prerequisite links transitively; this component is left out unless a cycle
            // leads back to it.
            Collector collector = this.new PrerequisitesCollector();
            return collector.collect(this);
        }

        /** @returns the available ones among all transitive prerequisites
        **/
        public Set getAllAvailablePrerequisites()
        {
            Set prereqs = this.getAllPrerequisites();
            Set result = new HashSet();
            for (Iterator i = prereqs.iterator(); i.hasNext();)
            {
                ComponentInSetInfo comp = (ComponentInSetInfo)i.next();
                if (comp.isAvailable()) {
                    result.add(comp);
                }
            }
            return result;
        }

        public Set getDirectPrerequisitesOfType(String typeName)
        {
            Set prerequisites = this.getDirectPrerequisites();
            HashSet prerequisitesOfRequestedType = new HashSet();

            for (Iterator it = prerequisites.iterator(); it.hasNext();) {
                ComponentInSetInfo info = (ComponentInSetInfo)it.next();
                if (typeName.equals(info.getComponentType())) {
                    prerequisitesOfRequestedType.add(info);
                }
            }

            return prerequisitesOfRequestedType;
        }

        /** @returns all transitive dependents of this component
        **/
        public Set getAllDependents()
        {
            Collector collector = this.new DependentsCollector();
            return collector.collect(this);
        }

        /** @returns the transitive dependents which are directly in use,
                    plus this component if it is directly in use
        **/
        public Set getSelfAndDependentsInUse()
        {
            Collector collector = this.new DependentsInUseCollector();
            // The filter applies only to what is collected; traversal still passes through
            // dependents that are not in use, so an in-use component behind one of them is still
            // found.
            Set result = collector.collect(this);
            if (this.isDirectlyUsed())
            {
                // Added here because the collector never processes its own starting node.
                result.add(this);
            }
            return result;
        }

        protected boolean isDirectlyUsed()
        {
            Boolean isInUse = getIsInUse();
            // A null flag, as left by artifacts that are not AccessibleComponentInfo, counts as
            // not in use.
            return isInUse != null && isInUse.booleanValue();
        }

      public ComponentSet getComponentSet()
      {
        return ComponentSetImpl.this;
      }

        // ------------------------------- Collectors
        private class DependentsInUseCollector extends DependentsCollector
        {
            protected boolean shouldCollect(ComponentInfo component)
            {
                MyComponent mc = (MyComponent)component;
                return mc.isDirectlyUsed();
            }
        }

        private class DependentsCollector extends Collector
        {
            public Set getSubjects(ComponentInfo component)
            {
                return component.getDirectDependents();
            }
        }


        private class PrerequisitesCollector extends Collector
        {
            public Set getSubjects(ComponentInfo component)
            {
                return component.getDirectPrerequisites();
            }
        }
    }

  // ----------------------------------------------------------------- Collector
    private abstract class Collector extends Visitor
    {
        /**
         * Holds the results of one walk; together with Visitor's visited set this makes each
         * collector single-use, which is why every query creates a fresh one.
         */
        private Set collection = new HashSet();

        public Set collect(ComponentInfo source)
        {
            visit(source);
            return collection;
        }

        public void process(ComponentInfo component)
        {
            // Called for each subject reached, possibly several times for the same node; the
            // HashSet keeps a single entry.
            if (shouldCollect(component))
            {
                collection.add(component);
            }
        }

        protected boolean shouldCollect(ComponentInfo component)
        {
            return true;
        }
    }

    private boolean isUserType(String name)
    {
        // Names that are built-in attribute types, the simple data type marker, the base business
        // object, or that start with "<None>" are not user types; every other name is.
        boolean isSupportedType = CxObjectAttrType.isSupportedType(name);
        if (isSupportedType)
        {
            return false;
        }

        if ("CwSimpleDataType".equals(name))
        {
            return false;
        }

        if (ReposBusObjSpecification.BASE_BUSINESS_OBJECT.equals(name))
        {
            return false;
        }

        if (name != null && name.startsWith("<None>"))
        {
            return false;
        }

        return true;
    }


}
