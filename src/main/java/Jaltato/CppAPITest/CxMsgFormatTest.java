/*
 * Declares a few message-format assertion cases as no-argument native methods returning Strings,
 * implemented in the CppAPIAssertions library. The static initializer loads that library when the
 * class is first initialized, and JNI links each method by name on its first call.
 */
package Jaltato.CppAPITest;

public class CxMsgFormatTest {
    /**
     * Shared by every test class shown. Loading the library from more than one class loader raises
     * UnsatisfiedLinkError.
     */
    public static final String libraryName = "CppAPIAssertions";

    ///////////////////////////////////////////////////////////////////
    // You must have native method declarations
    // for all methods you call
    ///////////////////////////////////////////////////////////////////

    ///////////////////////////////////////////////////////////////////
    // native method calls using java.lang.String
    public native String generateMsgAs1();
    /**
     * The JNI name for this case is Java_Jaltato_CppAPITest_CxMsgFormatTest_generateMsgAs2. A
     * suffix such as the trailing a becomes part of that symbol unchanged.
     */
    public native String generateMsgAs2();
    public native String generateMsgAs2a();
    public native String generateMsgAs3();
    public native String generateMsgAs4();
    ////////////////////////////////////////////////////////////////////

    static 
    {
    	// If loading fails, the class cannot be initialized and later references throw
    	// NoClassDefFoundError.
    	System.loadLibrary(libraryName);
    }

    /**
     * Public licence text constant, inlined at compile time.
     */
    public static final String copyrights1 = 
    "Licensed Material - Property of Acme Acme(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright Acme Inc. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Acme Inc.";
    public static final String copyrights = 
    "Licensed Material - Property of Acme Acme(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright Acme Inc. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Acme Inc.";
}
