/*
 * Declares handler-level assertion cases as native methods that return Strings, bound through JNI
 * to functions in the CppAPIAssertions library. The static initializer loads that library when the
 * class is initialized, before any of these instance methods can be reached. Callers construct an
 * instance and invoke the cases, which take no parameters.
 */
package Jaltato.CppAPITest;

public class BOHandlerCPPTest {
    /**
     * Every test class shown loads this same library name. Within one class loader, repeated loads
     * are ignored, but loading it from classes defined by two different class loaders fails with
     * UnsatisfiedLinkError.
     */
    public static final String libraryName = "CppAPIAssertions";

    ///////////////////////////////////////////////////////////////////
    // You must have native method declarations
    // for all methods you call
    ///////////////////////////////////////////////////////////////////

    ///////////////////////////////////////////////////////////////////
    // native method calls using java.lang.String
    public native String constructorBOHandlerCPPAs1();
    /**
     * Because these methods are not static, the native function receives the calling object and a
     * JNIEnv pointer, and it must return a jstring.
     */
    public native String getTheSubHandlerAs1();
    public native String generateMsgAs1();
    public native String generateMsgAs1a();
    public native String generateMsgAs1b();
    public native String generateMsgAs1c();
    public native String generateMsgAs1d();
    public native String generateMsgAs2();
    public native String generateMsgAs2a();
    public native String generateMsgAs3();
    public native String generateMsgAs4();
    public native String getConfigPropAs1();
    public native String getConfigPropAs2();
    public native String getConfigPropAs3();
    public native String getConfigPropAs4();
    public native String traceWriteAs1();
    public native String traceWriteAs2();
    public native String traceWriteAs2a();
    public native String traceWriteAs3();
    public native String traceWriteAs4();
    public native String logMsgAs1();
    public native String logMsgAs2();
    ////////////////////////////////////////////////////////////////////

    static 
    {
    	// Linking to each native function is deferred until its first call, so a declaration with
    	// no matching function only fails when it is invoked, not here.
    	System.loadLibrary(libraryName);
    }

    /**
     * Compile-time constant; callers see the value inlined at their own compile time, so editing
     * it has no effect until they are recompiled.
     */
    public static final String copyrights1 = 
    "Licensed Material - Property of Acme Acme(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright Acme Inc. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Acme Inc.";
    public static final String copyrights = 
    "Licensed Material - Property of Acme Acme(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright Acme Inc. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Acme Inc.";
}
