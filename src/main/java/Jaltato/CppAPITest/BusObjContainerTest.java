/*
 * Gives Java access to container assertion cases, each a native method in the CppAPIAssertions
 * library that returns its outcome as a String. The static initializer loads the library when the
 * class is initialized, so native functions resolve on first call. Callers need an instance, since
 * all the methods are instance methods.
 */
package Jaltato.CppAPITest;

public class BusObjContainerTest {
	public static final String libraryName = "CppAPIAssertions";

	// /////////////////////////////////////////////////////////////////
	// You must have native method declarations
	// for all methods you call
	// /////////////////////////////////////////////////////////////////

	// /////////////////////////////////////////////////////////////////
	// native method calls using java.lang.String
	public native String getTheSpecAs1();

	/**
	 * The JNI name for this case is Java_Jaltato_CppAPITest_BusObjContainerTest_getTheSpecAs2.
	 * Moving the class to another package or renaming it changes every such symbol.
	 */
	public native String getTheSpecAs2();

	public native String insertObjectAs1();

	public native String insertObjectAs2();

	public native String insertObjectAs3();

	public native String removeObjectAtAs1();

	public native String removeObjectAtAs2();

	public native String removeAllObjectsAs1();

	public native String removeAllObjectsAs2();

	public native String setObjectAs1();

	public native String setObjectAs2();

	public native String setObjectAs3();

	public native String setObjectAs4();

	public native String getObjectAs1();

	public native String getObjectAs2();

	public native String getObjectCountAs1();

	public native String getObjectCountAs2();

	// ////////////////////////////////////////////////////////////////////

	static {
		// Errors thrown here are already Error subclasses, so they are rethrown directly rather
		// than being wrapped in ExceptionInInitializerError.
		System.loadLibrary(libraryName);
	}

	/**
	 * Licence notice held as a public constant string. Nothing in the class reads it.
	 */
	public static final String copyrights1 = "Licensed Material - Property of Acme Acme(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright Acme Inc. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Acme Inc.";
	public static final String copyrights = "Licensed Material - Property of Acme Acme(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright Acme Inc. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Acme Inc.";
}
