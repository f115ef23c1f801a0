/*
 * Resolves validator and handler class names through Class.forName, trying each name as given and
 * then inside the Testlogic package. Found classes are kept in a table that belongs to this loader
 * instance.
 */
package Samples.AutoTestConnector;

import java.io.File;
import java.util.Hashtable;

public class TesterLogicClassLoader extends ClassLoader
{
	public final static String copyrights = "Licensed Material - Property of Acme "
				+ "Acme(R) Sampleworks(R) Servers(R) Version 4.1, 5724-C10. "
				+ "(C) Copyright Acme Inc. 1997-2002 - All Rights Reserved. "
				+ "US Government Users Restricted Rights - Use, duplication "
				+ "ordisclosure restricted by GSA ADP Schedule Contract with "
				+ "Acme Inc.";
				

	private final static String defaultPackage = "Samples.AutoTestConnector.Testlogic";
	/**
	 * Keyed by the trimmed name as passed in, so a class found with the package prefix is stored
	 * under its short name.
	 */
	private Hashtable classes = new Hashtable();
	
	String classDir = System.getProperty("user.home") + File.separatorChar +
		"classes" +  File.separatorChar + "Samples" + File.separatorChar + 
		"AutoTestConnector" + File.separatorChar;

	public Class loadClass(String className) throws ClassNotFoundException
	{
		className = className.trim();
		Class classObj = null;
		classObj = (Class) classes.get(className);
		
		if (classObj == null)
		{
			try
			{
				classObj = Class.forName(className);
			}
			catch(ClassNotFoundException ex) {
			
				try{
						// For example, "BasicFlowValidator" is retried as
						// "Samples.AutoTestConnector.Testlogic.BasicFlowValidator".
						classObj = Class.forName(defaultPackage + "." + className);
				}catch(ClassNotFoundException cx){
					System.out.println("Class "+className+" not found!");
					System.out.println(ex);
					// Only this second exception reaches the caller; the first is only printed.
					throw cx;
				}
			}				

		}

		classes.put(className, classObj);
		return classObj;
	}
	
	public void unloadClass(String className)
	{
		classes.remove(className);
	}
}
