/*
 * Declares four native assertion cases for return-status handling, each returning a String from
 * the CppAPIAssertions library. The library is loaded in the static initializer when the class is
 * initialized, and each method binds by its JNI name on first call.
 */
package Jaltato.CppAPITest;

public class ReturnStatusDescriptorTest {
	public static final String libraryName = "CppAPIAssertions";

	// /////////////////////////////////////////////////////////////////
	// You must have native method declarations
	// for all methods you call
	// /////////////////////////////////////////////////////////////////
	public native String getErrorMsgAs1();

	/**
	 * JNI symbol lookup is case-sensitive, so the lowercase err in this name must match the native
	 * function exactly: Java_Jaltato_CppAPITest_ReturnStatusDescriptorTest_seterrMsgAs1.
	 */
	public native String seterrMsgAs1();
	public native String seterrMsgAs2();
	public native String seterrMsgAs2a();

	static {
		// An UnsatisfiedLinkError here leaves the class unusable, and later uses raise
		// NoClassDefFoundError.
		System.loadLibrary(libraryName);
	}

	public static final String copyrights1 = "Licensed Material - Property of Acme Acme(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright Acme Inc. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Acme Inc.";
	public static final String copyrights = "Licensed Material - Property of Acme Acme(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright Acme Inc. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Acme Inc.";
}
