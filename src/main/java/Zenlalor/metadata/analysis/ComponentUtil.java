/*
 * Provides print helpers for component sets and integrity analyses, plus wrappers that decode
 * definition text or files through TestDecoder. Each print helper builds its text in a
 * StringBuffer and writes it to System.out in one call. Flat listings go through
 * printShallowToOutput, while printDeepToOutput follows prerequisite chains recursively with
 * printDeep. The visited set is instance state that is reset per listing or per root, and
 * printDeep relies on it to stop at cycles. Iterated elements are cast to ComponentInfo and
 * ComponentInSetInfo, so other element types raise ClassCastException.
 */
package Zenlalor.metadata.analysis;

import PrineVel.metadata.model.ComponentInfo;

import Server.metadata.analysis.ReferentialIntegrityAnalysis;
import Server.metadata.components.Component;
import Server.metadata.components.ComponentInSetInfo;
import Server.metadata.components.ComponentSet;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

class ComponentUtil {
    
    /**
     * Components printDeep has already reached in the current walk; it stops cycles and repeated
     * subtrees from being expanded again.
     */
    private Set visited = new HashSet();
    
    public void printShallowToOutput(String title, Iterator i) {
        StringBuffer buffer = new StringBuffer(1000);
        
        visited = new HashSet();
        
        buffer.append("\n***").append(title).append(" begin***");
        while (i.hasNext()) {
            ComponentInfo component = (ComponentInfo) i.next();
            printShallow(buffer, "\t", component);
        }
        buffer.append("\n***").append(title).append(" end***");
        
        System.out.print(buffer.toString());
    }
    
    public void printDeepToOutput(String title, Iterator i) {
        StringBuffer buffer = new StringBuffer(1000);
        
        buffer.append("\n***").append(title).append(" begin***");
        while (i.hasNext()) {
            ComponentInfo component = (ComponentInfo) i.next();
            // Only components with at least one direct dependent become roots. Each root gets a
            // fresh visited set, so a prerequisite shared by two roots is expanded under both.
            if  (!component.getDirectDependents().isEmpty()) {
                visited = new HashSet();
                printDeep(buffer, "\t", component);
            }
        }
        buffer.append("\n***").append(title).append(" end***");
        
        System.out.print(buffer.toString());
    }
    
    public void printDeep(StringBuffer buffer, String indent, ComponentInfo component) {
        
        // Contains is checked before add, so a repeated component still gets its line but its
        // prerequisites are not expanded again; a cycle A→B→A prints A, B, A and stops.
        boolean alreadyVisited = visited.contains(component);
        visited.add(component);
        
        buffer.append("\n");
        buffer.append(indent);
        buffer.append(component.getComponentType());
        buffer.append(", ");
        buffer.append(component.getComponentName());
        if (!((ComponentInSetInfo)component).isAvailable())
            buffer.append(" ******* Missing *********");
        
        String newIndent = indent + '\t';
        
        if (alreadyVisited)
            return;
        
        // The recursion follows direct prerequisites despite the loop variable's name, adding one
        // tab of indent per level.
        for(Iterator i = component.getDirectPrerequisites().iterator();i.hasNext();) {
            ComponentInfo dependent = (ComponentInfo) i.next();
            printDeep(buffer, newIndent, dependent);
        }
    }
    
    public void printShallow(StringBuffer buffer, String indent, ComponentInfo component) {
        
        buffer.append("\n");
        buffer.append(indent);
        buffer.append(component.getComponentType());
        buffer.append(", ");
        buffer.append(component.getComponentName());
        // Unavailable components get a row of asterisks, the shallow counterpart of the "Missing"
        // marker in printDeep.
        if (!((ComponentInSetInfo)component).isAvailable())
            buffer.append("****************");
        
    }
    
    public void printComponents(ReferentialIntegrityAnalysis analysis) {
        ComponentSet components = analysis.getMergedSet();
        printShallowToOutput("Components ", components.iterator());
    }
    
    public void printAllDependents(ReferentialIntegrityAnalysis analysis, String name, String type) {
        Set dependents = analysis.getAllDependents(name, type);
        printShallowToOutput("Dependents of <"+type+":"+name+">", dependents.iterator());
    }
    
    public void printAllPrerequisites(ComponentSet incrementSet, String name, String type) {
        // Looks the component up by name and type in the given set and prints its full
        // prerequisite set as a flat list.
        ComponentInSetInfo ac = incrementSet.lookup(name, type);
        Set prereqs = ac.getAllPrerequisites();
        printShallowToOutput("Prerequisites of <"+type+":"+name+">", prereqs.iterator());
    }
    
    public void printMissingPrerequisites(ReferentialIntegrityAnalysis analysis) {
        Set missingPrerequisites = analysis.getAllMissingPrerequisites();
        printShallowToOutput("Missing Prerequisites", missingPrerequisites.iterator());
    }
    
    public Set getArtifacts(File filename) throws IOException {
        // A fresh decoder per call means no components carry over between calls; the result is the
        // decoder's sorted set.
        TestDecoder decoder = new TestDecoder();
        decoder.decode(filename);
        
        Set components = decoder.getComponents();
        
        return components;
    }
    
    public Set getArtifacts(String componentdefs) {
        TestDecoder decoder = new TestDecoder();
        decoder.decode(componentdefs);
        
        Set components = decoder.getComponents();
        
        return components;
    }
    
    /**
     * Prints one line per element with its array index, name and type; ComponentSetDiff uses it to
     * show both arrays before comparing them.
     */
    public void print(Component [] components) {
        for(int i=0;i < components.length;i++) {
            Component comp = components[i];
            System.out.println("["+i+"]"+"\t"+comp.getComponentName()+"::"+comp.getComponentType());
        }
    }

}
