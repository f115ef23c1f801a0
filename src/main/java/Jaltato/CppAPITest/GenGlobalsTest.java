/*
 * Gathers global-helper assertion cases as native instance methods that return Strings, each
 * implemented in the CppAPIAssertions library. The static initializer loads the library when the
 * class is initialized. JNI then resolves each method to its named function lazily, on first call.
 * Callers create an instance and run the cases, which accept no input from Java.
 */
package Jaltato.CppAPITest;

public class GenGlobalsTest {
    /**
     * Every class shown loads this same name. Within one class loader only the first load has any
     * effect.
     */
    public static final String libraryName = "CppAPIAssertions";

    ///////////////////////////////////////////////////////////////////
    // You must have native method declarations
    // for all methods you call
    ///////////////////////////////////////////////////////////////////

    ///////////////////////////////////////////////////////////////////
    // native method calls using java.lang.String
    public native String constructorGenGlobalsAs1();
    /**
     * A case's JNI symbol follows the pattern Java_Jaltato_CppAPITest_GenGlobalsTest_ plus the
     * method name, so for this one it ends in getCollabNamesAs1.
     */
    public native String getCollabNamesAs1();
    public native String getCollabNamesAs2();
    public native String getCollabNamesAs3();
    public native String getBOHandlerForBOAs1();
    public native String getBOHandlerForBOAs2();
    public native String getBOHandlerForBOAs3();
    public native String getTheSubHandlerAs1();
    public native String getVersionAs1();
    /**
     * Any object the native code builds for a case stays on the native side; only a String comes
     * back across JNI.
     */
    public native String consumeSyncAs1();
    public native String consumeSyncAs2();
    public native String consumeSyncAs2a();
    public native String consumeSyncAs3();
    public native String consumeSyncAs4();
    public native String generateMsgAs1();
    public native String generateMsgAs2();
    public native String generateMsgAs3();
    public native String generateMsgAs4();
    public native String getConfigPropAs1();
    public native String getConfigPropAs2();
    public native String getConfigPropAs3();
    public native String getConfigPropAs4();
    public native String getConfigPropAs4a();
    public native String traceWriteAs1();
    public native String traceWriteAs2();
    public native String traceWriteAs3();
    public native String traceWriteAs3a();
    public native String traceWriteAs4();
    public native String logMsgAs1();
    public native String logMsgAs2();
    public native String logMsgAs3();
    public native String logMsgAs4();
    public native String logMsgAs5();
    public native String logMsgAs5a();
    ////////////////////////////////////////////////////////////////////

    static 
    {
    	// Loading happens before any instance exists, which is what lets the instance methods
    	// assume the library is present.
    	System.loadLibrary(libraryName);
    }

    /**
     * Public compile-time licence constant; code that references it copies the value at compile
     * time.
     */
    public static final String copyrights1 = 
    "Licensed Material - Property of Acme Acme(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright Acme Inc. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Acme Inc.";
    public static final String copyrights = 
    "Licensed Material - Property of Acme Acme(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright Acme Inc. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Acme Inc.";
}
