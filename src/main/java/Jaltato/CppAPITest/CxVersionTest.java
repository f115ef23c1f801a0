/*
 * Exposes version-object assertion cases to Java as native methods, each implemented in the
 * CppAPIAssertions library and returning its outcome as a String. The static block loads the
 * library when the class is initialized, so the native code is loaded before any instance call.
 * The cases take no arguments, so every version value they build or compare is chosen on the
 * native side. A caller instantiates the class and invokes the cases independently.
 */
package Jaltato.CppAPITest;

public class CxVersionTest {
    /**
     * Mapped to a platform file name by the JVM, for example CppAPIAssertions.dll on Windows, and
     * searched for on java.library.path.
     */
    public static final String libraryName = "CppAPIAssertions";

    ///////////////////////////////////////////////////////////////////
    // You must have native method declarations
    // for all methods you call
    ///////////////////////////////////////////////////////////////////

    ///////////////////////////////////////////////////////////////////
    // native method calls using java.lang.String
    public native String constructorCxVersionAs1();
    /**
     * Each constructor case is its own native function, named for example
     * Java_Jaltato_CppAPITest_CxVersionTest_constructorCxVersionAs2, and is linked only on its
     * first call.
     */
    public native String constructorCxVersionAs2();
    public native String constructorCxVersionAs3();
    public native String constructorCxVersionAs4();
    public native String constructorCxVersionAs5();
    public native String constructorCxVersionAs5a();
    public native String getMajorVerAs1();
    public native String getMinorVerAs1();
    public native String getPointVerAs1();
    public native String setMajorVerAs1();
    public native String setMajorVerAs1a();
    public native String setMajorVerAs2();
    public native String setMinorVerAs1();
    public native String setMinorVerAs1a();
    public native String setMinorVerAs2();
    public native String setPointVerAs1();
    public native String setPointVerAs1a();
    public native String setPointVerAs2();
    /**
     * The uppercase part of the method name is kept as written in the JNI symbol, and JNI symbol
     * lookup is case-sensitive.
     */
    public native String getDELIMITERAs1();
    public native String getLATESTVERSIONAs1();
    /**
     * Any result of a comparison reaches Java only as the returned String, never as a numeric
     * value.
     */
    public native String compareToAs1();
    public native String compareToAs1a();
    public native String compareToAs1b();
    public native String compareToAs2();
    public native String compareToAs3();
    public native String compareToAs3a();
    public native String compareToAs3b();
    public native String compareToAs4();
    public native String compareToAs5();
    public native String compareToAs6();
    public native String compareMajorAs1();
    public native String compareMajorAs2();
    public native String compareMajorAs3();
    public native String compareMinorAs1();
    public native String compareMinorAs2();
    public native String compareMinorAs3();
    public native String comparePointAs1();
    public native String comparePointAs2();
    public native String comparePointAs3();
    public native String toStringAs1();
    public native String toStringAs2();
    public native String toStringAs3();
    ////////////////////////////////////////////////////////////////////

    static 
    {
    	// Runs during class initialization. A failure here surfaces as UnsatisfiedLinkError on
    	// first use and as NoClassDefFoundError on any use after that.
    	System.loadLibrary(libraryName);
    }

    /**
     * Licence notice stored as a public compile-time constant; readers receive a copy of the
     * literal at compile time.
     */
    public static final String copyrights1 = 
    "Licensed Material - Property of Acme Acme(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright Acme Inc. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Acme Inc.";
    public static final String copyrights = 
    "Licensed Material - Property of Acme Acme(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright Acme Inc. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Acme Inc.";
}
