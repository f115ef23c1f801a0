/*
 * Loads collaboration classes by asking the system class loader first and, only when that fails,
 * reading the class bytes from a collaborations/classes directory under the user's home and
 * defining them here. Every class returned is cached by name in a table. unloadClass drops the
 * cache entry, and a later load of that name reuses the class this loader already defined.
 */
package Collaboration;

import PrineVel.CxContext;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Hashtable;

public class CollaborationClassLoader extends ClassLoader
{
	private static final String copyright =
		"(C) Copyright Sample Vendor 1997, 2003.";

	/**
	 * Maps a class name to the Class this loader returned, whether it was system-loaded or defined
	 * here.
	 */
	private Hashtable classes = new Hashtable();

    String classDir = System.getProperty("user.home") + File.separatorChar + "collaborations" + 
                          File.separatorChar + "classes"  + File.separatorChar;

    private byte[] readClassFile(String className) throws IOException
	{
        // Package dots become path separators, so "a.b.C" maps to classDir + "a/b/C.class" on
        // Unix.
        String pathName = classDir + className.replace('.', File.separatorChar) + ".class";
        File file = new File(pathName);
        FileInputStream inputStream = new FileInputStream(file);
        DataInputStream dataInputStream = new DataInputStream(inputStream);
        // The whole file is read at its reported length; a missing or unreadable file surfaces as
        // IOException.
        byte[] classData = new byte[(int)file.length()];
        dataInputStream.readFully(classData);
        inputStream.close();
        return classData;
    }

    public Class loadClass(String className) throws ClassNotFoundException
    {
        return loadClass(className, true);
    }

    /**
     * Synchronized so that the cache check, the definition and the cache insert happen as one step
     * per loader.
     */
    public synchronized Class loadClass(String className, boolean resolve) throws ClassNotFoundException
    {
        Class classObj = (Class) classes.get(className);
        if (classObj == null)
        {
            try
            {
                classObj = findSystemClass(className);

                //
                // Warn that this class was loaded by the system loader although
                // a copy of it exists in the collaboration class directory.
                //
                String pathName = classDir + className.replace('.', File.separatorChar) + ".class";
                File file = new File(pathName);
                if(file.exists()) {
                    CxContext.log.logMsg(CxContext.msgs.generateMsg(11128, 1, className, classDir));
                }

            }
            catch (ClassNotFoundException x)
            {
                // Names starting with "java." are never looked up in the directory.
                if (className.startsWith("java."))
                    throw new ClassNotFoundException(className);
                byte[] classData;
                try
                {
                    classData = readClassFile(className);
                }
                catch (IOException iox)
                {
                    throw new ClassNotFoundException(className);
                }
                // An empty class file is treated as not found.
                if (classData.length == 0)
                {
                    throw new ClassNotFoundException(className);
                }
                else
                {
                    // A class defined here before unloadClass dropped it is reused, because this
                    // loader cannot define the same name twice.
                    classObj = findLoadedClass(className);
                    if (classObj == null)
                        classObj = defineClass(className, classData, 0, classData.length);
                }
            }
            catch (Throwable t)
            {   
                // Other throwables from the system lookup or the warning step are reported as
                // ClassNotFoundException.
                throw new ClassNotFoundException(className);
            }
            classes.put(className, classObj);
        }
        // Resolution runs on every call with resolve set, including cache hits.
        if (resolve)
        {
            resolveClass(classObj);
        }
        return classObj;
    }

    public void unloadClass(String className)
    {
        classes.remove(className);
    }
}	// CollaborationClassLoader
