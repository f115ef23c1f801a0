/*
 * Compares two component sets and prints how they differ. The set overload prints both sets as
 * arrays and then walks them in step. Elements only in the first are printed as Missing and
 * elements only in the second as Additional. When two components match and recursion is on, their
 * direct prerequisites are compared the same way one level deep. During that comparison
 * isComparingPrerequisites is set, which switches both labels to their "prereq" form.
 */
package Zenlalor.metadata.analysis;

import Server.metadata.components.Component;
import Server.metadata.components.ComponentSet;

import java.util.Collection;

public class ComponentSetDiff {
    
    public ComponentSetDiff() {
    }
    
    public void diff(ComponentSet first, ComponentSet second) {
        Collection fc = first.getComponents();
        Collection sc = second.getComponents();
        Component[] fa = new Component[fc.size()];
        Component[] sa = new Component[sc.size()];
        fc.toArray(fa);
        sc.toArray(sa);
        ComponentUtil util = new ComponentUtil();
        util.print(fa);
        System.out.print("\n SA:");
        util.print(sa);
        diff(fa, sa, true);
    }

    /**
     * Merge-style walk, so both arrays must be in the same ascending compareTo order. lastJ only
     * moves forward, so the search in second resumes after the last element it consumed.
     */
    public void diff(Component[] first, Component[] second, boolean recursive) {
     
        // Index of the last element of second already consumed; -1 means none, so the first inner
        // scan starts at 0.
        int lastJ = -1;
        for(int i=0;i<first.length;i++) {
            Component a = first[i];
            Component found = null;
            for(int j=lastJ+1;j<second.length;j++) {
                Component b = second[j];
                if (b.equals(a)) {
                    found = b;
                    if (recursive)
                        diff(a,b);
                    lastJ = j;
                    break;
                } else {
                    try {
                        // Peek at the next element of first: if b sorts at or after it, b may
                        // match later, so it is left unconsumed. For the last element, first[i+1]
                        // throws and is ignored, so every unmatched b is reported as a gain. With
                        // first [A,C] and second [B,C]: B is gained, C stops the scan, A is
                        // Missing, and C then matches.
                        Component nextA = first[i+1];
                        if (b.compareTo(nextA) >= 0) {
                            lastJ = j-1;
                            break;
                        }
                    } catch (IndexOutOfBoundsException e) {
                    }
                    reportGain(b);
                    lastJ = j;
                }
            }
            if (found == null)
                reportLoss(a);
            
        }
        // Elements of second past lastJ were never matched or reported, so each is a gain.
        for(int j=lastJ+1;j<second.length;j++)
            reportGain(second[j]);
    
    }
    
    private boolean isComparingPrerequisites = false;
    
    public void diff(Component first, Component second) {
        Collection fc = first.getDirectPrerequisites();
        Collection sc = second.getDirectPrerequisites();
        Component[] fa = new Component[fc.size()];
        Component[] sa = new Component[sc.size()];
        fc.toArray(fa);
        sc.toArray(sa);
        // Resetting in finally keeps later top-level reports from carrying the prereq label if the
        // nested comparison throws.
        isComparingPrerequisites = true;
        try {
            diff(fa, sa, false);
        } finally { isComparingPrerequisites = false; }
    }
        
    private void reportLoss(Component component) {
        String label = isComparingPrerequisites ? "\tMissing prereq:    " : "\tMissing:    ";
        System.out.println(label+component.getComponentName()+"::"+component.getComponentType());
    }
    
    private void reportGain(Component component) {
            String label = isComparingPrerequisites ? "\tAdditional prereq: " : "\tAdditional: ";
        System.out.println(label+component.getComponentName()+"::"+component.getComponentType());
    }
    
    
}
