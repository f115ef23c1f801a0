package Server.metadata.components;

import PrineVel.metadata.model.ComponentInfo;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * A generalized Visitor,
 * Inheritors define "who" to visit and "what" to do with it (process).

 * User-defined classes must override the abstract methods.
**/
public abstract class Visitor
{
  private static final String copyright =
  "(C) Copyright Example Corporation 1997, 2003." ;

  /** set of components for which subjects were obtained */
  Set visited = new HashSet();

  /** @returns the list of subjects to visit */
  public abstract Set getSubjects(ComponentInfo component);

  /** processes a visited subject */
  public abstract void process(ComponentInfo component);


  public Visitor()
  {
  }

  /** Pattern Template method */
  public void visit(ComponentInfo component)
    {
      // Marked before expanding, so a cycle A to B to A stops at the second A.
      if (visited.contains(component)) { return; } // avoid loops
      this.visited.add(component);
       Set components = this.getSubjects(component);
       visit(components);
    }

  /** helper */
  private void visit(Set components)
    {
      // A null subject set means no subjects.
      if (components==null) return;
      for (Iterator i=components.iterator();i.hasNext();){
        ComponentInfo component = (ComponentInfo)i.next();
        // Runs for every edge, before recursing, even for visited components; a component reached
        // twice is processed twice.
        this.process(component);
        this.visit(component);
      }
    }



}
