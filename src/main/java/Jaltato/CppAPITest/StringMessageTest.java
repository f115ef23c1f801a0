/*
 * Exposes string-tokenizing assertion cases as parameterless native methods returning Strings,
 * implemented in the CppAPIAssertions library. The static block loads the library at class
 * initialization. Each case is a separate native call with no Java-side state between calls.
 */
package Jaltato.CppAPITest;

public class StringMessageTest {
	public static final String libraryName = "CppAPIAssertions";

	// /////////////////////////////////////////////////////////////////
	// You must have native method declarations
	// for all methods you call
	// /////////////////////////////////////////////////////////////////

	// /////////////////////////////////////////////////////////////////
	// native method calls using java.lang.String
	public native String initTokenizerAs1();

	/**
	 * Linking is per method and happens on its first call, so a missing native function affects
	 * only that case.
	 */
	public native String hasMoreTokensAs1();

	public native String hasMoreTokensAs2();

	public native String nextTokenAs1();

	public native String nextTokenAs2();

	public native String getCurrentSizeAs1();

	public native String getCurrentSizeAs2();

	// ////////////////////////////////////////////////////////////////////

	static {
		// Shared with the other test classes; loading from a second class loader fails with
		// UnsatisfiedLinkError.
		System.loadLibrary(libraryName);
	}

	public static final String copyrights1 = "Licensed Material - Property of Acme Acme(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright Acme Inc. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Acme Inc.";
	public static final String copyrights = "Licensed Material - Property of Acme Acme(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright Acme Inc. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Acme Inc.";
}
