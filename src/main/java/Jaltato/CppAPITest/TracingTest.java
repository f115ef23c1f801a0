/*
 * Exposes tracing assertion cases to Java as no-argument native methods, each returning a String
 * produced in the CppAPIAssertions library. The static initializer loads that library when the
 * class is first initialized, and JNI links each method to its named function on first call.
 * Callers need an instance, since the methods are not static.
 */
package Jaltato.CppAPITest;

public class TracingTest {
    public static final String libraryName = "CppAPIAssertions";

    ///////////////////////////////////////////////////////////////////
    // You must have native method declarations
    // for all methods you call
    ///////////////////////////////////////////////////////////////////

    ///////////////////////////////////////////////////////////////////
    // native method calls using java.lang.String
    public native String getNameAs1();
    /**
     * The native side receives this object and a JNIEnv pointer and must return a jstring; any
     * trace level used is chosen within the native function.
     */
    public native String getTraceLevelAs1();
    public native String getTraceLevelAs1a();
    public native String getTraceLevelAs1b();
    public native String getTraceLevelAs1c();
    public native String getTraceLevelAs1d();
    public native String getTraceLevelAs1e();
    public native String getIndentAs1();
    public native String setIndentAs1();
    public native String setIndentAs2();
    public native String setIndentAs2a();
    public native String writeAs1();
    public native String writeAs2();
    public native String writeAs3();
    public native String writeAs4();
    ////////////////////////////////////////////////////////////////////

    static 
    {
    	// Runs exactly once per class loader, at class initialization, before any of the native
    	// methods above can be invoked.
    	System.loadLibrary(libraryName);
    }

    /**
     * Public compile-time constant with licence text, copied into any class that reads it.
     */
    public static final String copyrights1 = 
    "Licensed Material - Property of Acme Acme(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright Acme Inc. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Acme Inc.";
    public static final String copyrights = 
    "Licensed Material - Property of Acme Acme(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright Acme Inc. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Acme Inc.";
}
