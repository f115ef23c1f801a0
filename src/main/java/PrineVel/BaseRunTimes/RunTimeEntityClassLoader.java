package PrineVel.BaseRunTimes;

import PrineVel.CxContext;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Hashtable;

/**
 * This class is defined to load classes of a particular RTE and
 * ensure that the loaded instance is not global across all RunTimeEntities
 * of the same type.  Could be used for an RTE-specific classloading.  The default
 * classLoc is the [user home directory]/rtetype-name/classes where rtetype-name
 * is something like businessproseses (based on the RunTimeEntity class name)
 */
public class RunTimeEntityClassLoader extends ClassLoader  {

	private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";
  /**
   * Caches every class returned by this loader, keyed by fully qualified name. That includes
   * classes found by the system loader, so later lookups skip the search.
   */
  private Hashtable classes;
  String classLoc;

  /**
   * default constructor
   *
   * @param type type of the RunTimeEntity. Determines the location of the
   * class files.
   */
  public RunTimeEntityClassLoader(String type) {
    classes = new Hashtable();
    // The trailing separator lets a class path be appended directly. For example, type "connector"
    // gives <user.home>/connectors/classes/.
    classLoc = System.getProperty("user.home") + File.separatorChar + type + "s"+
               File.separatorChar + "classes" +
               File.separatorChar;
  }

  /**
   * constructs the class loader with a specified class loading directory location.   
   * @param type type of the RunTimeEntity. This parameter is unused. 
   * @param classFileD user specified location for loading class files in the format
   * path name(e.g. C:/rte/ide13) 
   */
  public RunTimeEntityClassLoader(String type,String classFileD) {
    classes = new Hashtable();
    classLoc = classFileD;
    // Appends a separator if the path lacks one. On Windows "C:/rte/ide13" becomes "C:/rte/ide13\"
    // because separatorChar is '\'. An empty path throws StringIndexOutOfBoundsException at
    // charAt(-1).
    if (classLoc.charAt(classLoc.length()-1) != File.separatorChar)
       classLoc = classLoc.concat(File.separator);
  }

  /**
   * loads a class while holding this class loader's lock.
   *
   * @param name class name which is fully qualified
   * @exception ClassNotFoundException
   * @return returns a Class object
     */
  synchronized public Class loadClassSynchronized(String name) throws ClassNotFoundException {
    // These variants hold this loader's lock for the whole lookup, as loadClass itself does.
    return loadClass(name, true);
  }

  /**
   * loads the class while holding this class loader's lock.
   *
   * @param  name class name which is fully qualified
   * @param  resolve used to denote that class needs to be resolved
   * @exception ClassNotFoundException
   * @return returns a Class object
     */
  synchronized public Class loadClassSynchronized(String name, boolean resolve) throws ClassNotFoundException {
    return loadClass(name, resolve);
  }

  /**
   * Loads the class.
   *
   * @param  name          class name which is fully qualified
   * @exception  ClassNotFoundException
   * @return returns a Class object
     */
public Class loadClass(String name)
        throws ClassNotFoundException {
        return loadClass(name, true);
    }

   /**
   * Loads the class.
   *
   * @param  name          class name which is fully qualified
   * @param resolve    class needs to be resolved
   * @exception  ClassNotFoundException
   * @return returns a Class object
     */
public synchronized Class loadClass(String name, boolean resolve)
    throws ClassNotFoundException {
    Class result = null;
    byte[] classData;
        
    result = (Class) classes.get(name);
    if (result == null) {
     try {
      // The system loader always wins. A same-named file under classLoc is never defined; it is
      // only reported through message 12518.
      result = super.findSystemClass(name);
      String qualClassName = classLoc + name.replace('.',File.separatorChar) + (".class");  
      File file = new File(qualClassName);
     if (file.exists()) {
     CxContext.log.logMsg(CxContext.msgs.generateMsg(12518,1,name,classLoc).getMsg());     }
     }
     catch (ClassNotFoundException e) {
          /*
         *    Classes in the java. packages are never loaded from
         *    the custom ClassLoader path
         */
        if (name.startsWith("java.")) {
            throw new ClassNotFoundException(name);
        }
      try {
                    classData = readClassFile(name);
                }
                catch (IOException e2) {
                    throw new ClassNotFoundException(name);
                }

                /*
                 *    Define the class from the bytes read from classLoc.
                 */
                try {
                    // Format or range errors while defining are reported as
                    // ClassNotFoundException, so callers see only that one exception type.
                    // A class defined here before unloadClass dropped it is reused; defining
                    // the same name twice in one loader fails.
                    result = findLoadedClass(name);
                    if (result == null)
                        result = defineClass(name, classData, 0, classData.length);
                }
                catch (ClassFormatError e3) {
                    throw new ClassNotFoundException(name);
                }
                catch (IndexOutOfBoundsException e4) {
                     throw new ClassNotFoundException(name);
                }
            }
            // Caching the defined class spares later calls the file read; defineClass runs at
            // most once per name.
            classes.put(name, result);
        }   // if (result == null)
        if (resolve) {
            // Resolution is applied even to cached classes when requested.
            resolveClass(result);
        }   // if (resolve)
        return result;
    }   // loadClass()

    public void unloadClass(String name) {
      // Removes only the cached entry. The Class already defined by this loader stays loaded in
      // the JVM.
      classes.remove(name);
    }
  /**
   * Reads the class for the given name.
   *
   * @param name class name which is fully qualified.
   * @exception IOException
   * @return returns a byte array
   */
private  byte[] readClassFile(String name) throws IOException {
    /*
     *    Return a byte array containing the class specified by name.
     *    Throw an IOException for any problems encountered while trying to read
     *    class.  No searching need be done here since we only know about one
     *    locations from which classes get loaded.
     */
    String   qualClassName;
    File     file;
    FileInputStream fis;
    DataInputStream dis;

    /*
     *    Replace .'s with File.separatorChar's and append the '.class' extension name.
     *    File.separatorChar is System dependent.
     */
    qualClassName = classLoc +
        name.replace('.',File.separatorChar) + ".class";

    file = new File(qualClassName);
    fis = new FileInputStream(file);               // throws IOException
    dis = new DataInputStream(fis);

    // The whole file is read into one array. readFully raises EOFException if the file turns out
    // shorter than the reported length.
    byte[] arr = new byte[(int)file.length()];
    dis.readFully(arr);                            // throws IOException

    fis.close();                                   // throws IOException
    return arr;
}

} // end of RunTimeEntityClassLoader
