/*
 * Exposes specification assertion cases to Java as parameterless native methods that return
 * Strings, with bodies supplied by the CppAPIAssertions library. Class initialization loads that
 * library through the static block, so the library is loaded before any instance method runs. Each
 * declaration is resolved lazily to one native function by its JNI name.
 */
package Jaltato.CppAPITest;

public class BusObjSpecTest {
    /**
     * The name carries no path or extension. The JVM adds the platform prefix and suffix and looks
     * for the file only on the library path.
     */
    public static final String libraryName = "CppAPIAssertions";

    ///////////////////////////////////////////////////////////////////
    // You must have native method declarations
    // for all methods you call
    ///////////////////////////////////////////////////////////////////

    ///////////////////////////////////////////////////////////////////
    // native method calls using java.lang.String
    public native String getMyBOHandlerAs1();
    /**
     * Any value a case needs is chosen inside its native function, because the Java side passes
     * nothing but the receiving object.
     */
    public native String getNameAs1();
    public native String getAttributeCountAs1();
    public native String getAttributeAs1();
    public native String getAttributeAs2();
    public native String getAttributeAs3();
    public native String getAttributeAs4();
    public native String getAttributeAs5();
    public native String getAttributeIndexAs1();
    public native String getAttributeIndexAs2();
    public native String getAttributeIndexAs3();
    public native String getVersionAs1();
    public native String isVerbSupportedAs1();
    public native String isVerbSupportedAs2();
    public native String isVerbSupportedAs3();
    public native String getVerbAppTextAs1();
    public native String getVerbAppTextAs2();
    public native String getVerbAppTextAs3();
    public native String getVerbAppTextAs4();
    public native String getAppTextAs1();
    public native String getAppTextAs2();
    ////////////////////////////////////////////////////////////////////

    static 
    {
    	// The library loads once per class loader. Later loads of the same name by sibling classes
    	// in the same loader do nothing.
    	System.loadLibrary(libraryName);
    }

    /**
     * Public compile-time constant holding licence text; references to it compile to the literal
     * itself.
     */
    public static final String copyrights1 = 
    "Licensed Material - Property of Acme Acme(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright Acme Inc. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Acme Inc.";
    public static final String copyrights = 
    "Licensed Material - Property of Acme Acme(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright Acme Inc. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Acme Inc.";
}
