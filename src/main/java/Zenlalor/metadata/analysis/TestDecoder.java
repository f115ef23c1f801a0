/*
 * Parses line-based definition text into component objects keyed by name and type. The String and
 * File overloads of decode wrap their input in a LineNumberReader and pass it to the reader
 * overload, which fills the components map. getComponents then copies the map's values into a
 * sorted set. The map persists across decode calls on one instance, so several texts decoded in
 * turn are merged. Every line read is echoed to standard output in a quoted string-literal form.
 */
package Zenlalor.metadata.analysis;

import PrineVel.metadata.model.ComponentKey;

import Server.metadata.components.AccessibleComponentInfo;
import Server.metadata.components.ComponentSet;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.StringReader;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.TreeSet;

class TestDecoder {
    
    /**
     * Keyed by ComponentKey in a TreeMap, so keys must be comparable; only components named first
     * on a line are stored here.
     */
    private Map components = new TreeMap();
    
    public TestDecoder() { }
    
    public void decode(String componentdefs) {
        LineNumberReader lnr = new LineNumberReader(new StringReader(componentdefs));
        try {
            decode(lnr);
        } catch (IOException e) {
            // Turns the checked exception into an unchecked one so callers of the String overload
            // need not declare IOException.
            throw new IllegalStateException();
        }
    }
    
    public void decode(File filename) throws FileNotFoundException, IOException {
        LineNumberReader lnr = new LineNumberReader(new FileReader(filename));
        decode(lnr);
    }
    
    public void decode(LineNumberReader lnr) throws IOException {
        for(String line=lnr.readLine(); line != null; line=lnr.readLine()) {
            System.out.println("\""+line+"\t\t\t\t\\n\" + ");
            // Commas, tabs and spaces are all delimiters, so "A A, D D" gives the tokens A, A, D,
            // D. A blank line gives none and is skipped, while a line with a single token makes
            // the second nextToken throw NoSuchElementException.
            StringTokenizer tokenizer = new StringTokenizer(line, "\t ,");
            if (tokenizer.hasMoreTokens()) {
                String type = tokenizer.nextToken();
                String name = tokenizer.nextToken();
                ComponentKey key = ComponentSet.home.newComponentKey(name, type);
                // An existing entry is reused, so repeated lines for the same component add to one
                // object's prerequisites.
                AccessibleComponentInfo artifact = (AccessibleComponentInfo) components.get(key);
                if (artifact == null) {
                    artifact = newComponentArtifact(name, type);
                    components.put(key, artifact);
                }
                if (tokenizer.hasMoreTokens()) {
                    //there is a prereq
                    type = tokenizer.nextToken();
                    name = tokenizer.nextToken();
                    // The prerequisite is a new object rather than the map entry for that key, so
                    // it carries none of the prerequisites decoded for that key.
                    artifact.addPrerequisite(newComponentArtifact(name, type));
                    if (tokenizer.hasMoreTokens()) {
                        // A fifth token on a line is rejected.
                        throw new IllegalStateException("Illega file format");
                    }
                }
            }
        }
    }
    
    private AccessibleComponentInfo newComponentArtifact(String name, String type) {
        return new Component(name, type);
    }

    
    public Set getComponents() {
        // The TreeSet orders components by their natural ordering, and elements that compare equal
        // collapse to one; each call builds a new set.
        Set res = new TreeSet();
        res.addAll(components.values());
        return res;
    }
    
    public String toString() {
        StringBuffer buffer = new StringBuffer(1000);
        
        buffer.append("\n***Decoded components begin***");
        
        for(Iterator i = getComponents().iterator();i.hasNext();) {
            buffer.append(i.next());
        }
        
        buffer.append("\n***Decoded components end***");
        
        return buffer.toString();
    }   
    
   /**
    * Nested subclass whose constructor passes name and type to the superclass;
    * newComponentArtifact builds every decoded component and prerequisite through it.
    */
   private static class Component extends Server.metadata.components.Component {

       Component(String name, String type) {
           super(name, type);
       }

   }
}
