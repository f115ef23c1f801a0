/*
 * Exposes attribute-type assertion cases to Java as no-argument native methods, each running code
 * in the CppAPIAssertions library and handing back its result as a String. The static initializer
 * loads that library when the class is first initialized, so the library is in place before any
 * instance exists and before any method can be called. Each declaration is an instance method that
 * JNI binds by name to one native function. The native side needs a caller only to create an
 * instance and invoke the methods; every input to each case is fixed inside native code, since
 * none takes arguments.
 */
package Jaltato.CppAPITest;

public class BOAttrTypeTest {
    /**
     * System.loadLibrary maps this base name per platform through System.mapLibraryName, for
     * example to libCppAPIAssertions.so on Linux or CppAPIAssertions.dll on Windows, and then
     * searches java.library.path for that file.
     */
    public static final String libraryName = "CppAPIAssertions";

    ///////////////////////////////////////////////////////////////////
    // You must have native method declarations
    // for all methods you call
    ///////////////////////////////////////////////////////////////////

    ///////////////////////////////////////////////////////////////////
    // native method calls using java.lang.String
    public native String constructorBOAttrTypeAs1();
    /**
     * JNI links each declaration to a function named from the package, class and method, here
     * Java_Jaltato_CppAPITest_BOAttrTypeTest_getDefaultAs1. Renaming any of the three breaks that
     * link, and the call then throws UnsatisfiedLinkError.
     */
    public native String getDefaultAs1();
    public native String getDefaultAs2();
    public native String getBOVersionAs1();
    public native String getBOVersionAs2();
    public native String getNameAs1();
    public native String hasNameAs1();
    public native String hasNameAs2();
    public native String hasNameAs3();
    public native String getTypeNameAs1();
    public native String getTypeNameAs1a();
    public native String getTypeNameAs1b();
    public native String getTypeNameAs1c();
    public native String getTypeNameAs1d();
    public native String getTypeNameAs1e();
    public native String getTypeNameAs1f();
    public native String getTypeNameAs1g();
    public native String hasTypeNameAs1();
    public native String hasTypeNameAs2();
    public native String hasTypeNameAs3();
    public native String getTypeNumAs1();
    public native String getTypeNumAs1a();
    public native String getTypeNumAs1b();
    public native String getTypeNumAs1c();
    public native String getTypeNumAs1d();
    public native String getTypeNumAs1e();
    public native String getTypeNumAs1f();
    public native String getTypeNumAs1g();
    public native String isTypeAs1();
    public native String isTypeAs2();
    public native String isTypeAs3();
    public native String isObjectTypeAs1();
    public native String isObjectTypeAs2();
    public native String getCardinalityAs1();
    public native String getCardinalityAs2();
    public native String getCardinalityAs3();
    public native String hasCardinalityAs1();
    public native String hasCardinalityAs2();
    public native String hasCardinalityAs3();
    public native String getMaxLengthAs1();
    public native String getMaxLengthAs2();
    public native String isForeignKeyAs1();
    public native String isForeignKeyAs2();
    public native String isKeyAs1();
    public native String isKeyAs2();
    public native String isRequiredAs1();
    public native String isRequiredAs2();
    public native String isMultipleCardAs1();
    public native String isMultipleCardAs2();
    public native String getRelationTypeAs1();
    public native String getRelationTypeAs2();
    public native String getAppTextAs1();
    public native String getAppTextAs2();
    ////////////////////////////////////////////////////////////////////

    static 
    {
    	// If the library cannot be found or loaded, UnsatisfiedLinkError escapes class
    	// initialization unwrapped, and every later use of the class fails with
    	// NoClassDefFoundError.
    	System.loadLibrary(libraryName);
    }

    /**
     * Licence notice text kept as a public compile-time constant, so any class that reads it gets
     * the text copied in when that class is compiled.
     */
    public static final String copyrights1 = 
    "Licensed Material - Property of Acme Acme(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright Acme Inc. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Acme Inc.";
    public static final String copyrights = 
    "Licensed Material - Property of Acme Acme(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright Acme Inc. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Acme Inc.";
}
