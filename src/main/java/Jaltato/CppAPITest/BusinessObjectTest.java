/*
 * Collects business-object assertion cases as native instance methods, each implemented in the
 * CppAPIAssertions library and returning a String. The declarations are grouped by the operation
 * they exercise, with a plain or lettered suffix per case. The static initializer loads the
 * library when the class is initialized, and each native function is linked by its JNI name the
 * first time it is called. Callers create an instance and invoke whichever cases they want,
 * passing no arguments.
 */
package Jaltato.CppAPITest;

public class BusinessObjectTest {
    /**
     * Turned into a platform file name before lookup, for example libCppAPIAssertions.so on Linux.
     * If that file is absent from java.library.path, initializing this class fails.
     */
    public static final String libraryName = "CppAPIAssertions";

    ///////////////////////////////////////////////////////////////////
    // You must have native method declarations
    // for all methods you call
    ///////////////////////////////////////////////////////////////////

    ///////////////////////////////////////////////////////////////////
    // native method calls using java.lang.String
    public native String constructorBusinessObjectAs1();
    /**
     * Adding a case takes both a declaration here and a native function with the matching JNI
     * name. A native function that has no declaration is simply never reached from Java.
     */
    public native String constructorBusinessObjectAs2();
    public native String constructorBusinessObjectAs3();
    public native String constructorBusinessObjectAs4(); 
    public native String cloneAs1();
    
    /**
     * The JNI symbol is built from the package, class and method names, so for this case it is
     * Java_Jaltato_CppAPITest_BusinessObjectTest_getNameAs1.
     */
    public native String getNameAs1();
    public native String getVerbAs1();
    public native String getVerbAs2();
    public native String setVerbAs1();
    public native String setVerbAs2();
    public native String setVerbAs3();
    public native String getSpecForAs1();
    public native String getSpecForAs2();
    
    /**
     * None of these cases take parameters, so any attribute index, name or value used is fixed
     * inside each native function.
     */
    public native String getDefaultAttrValueAs1();
    public native String getDefaultAttrValueAs2();
    public native String getDefaultAttrValueAs3();
    public native String getDefaultAttrValueAs4();
    public native String getDefaultAttrValueAs5();
    public native String getDefaultAttrValueAs6();
    public native String getDefaultAttrValueAs7();

    /**
     * A declaration whose native function is missing does not fail at load time. It throws
     * UnsatisfiedLinkError only when that method is first called.
     */
    public native String setDefaultAttrValuesAs1();
    
    /**
     * Each case is a separate native entry point, so the cases share no Java-side state. Any state
     * they share lives in the native library.
     */
    public native String initAndValidateAttributesAs1();
    public native String initAndValidateAttributesAs2();
    public native String initAndValidateAttributesAs3();
    public native String initAndValidateAttributesAs4();

    public native String getVersionAs1();
    
    public native String getAttrCountAs1();

    public native String getAttrNameAs1();
    public native String getAttrNameAs2();

    /**
     * Every case here is its own JNI symbol, so renaming a single declaration requires renaming
     * its native function too.
     */
    public native String getAttrTypeAs1();
    public native String getAttrTypeAs1a();
    public native String getAttrTypeAs1b();
    public native String getAttrTypeAs1c();
    public native String getAttrTypeAs1d();
    public native String getAttrTypeAs1e();
    public native String getAttrTypeAs1f();
    public native String getAttrTypeAs1g();
    public native String getAttrTypeAs2();
    public native String getAttrTypeAs2a();
    public native String getAttrTypeAs2b();
    public native String getAttrTypeAs2c();
    public native String getAttrTypeAs2d();
    public native String getAttrTypeAs2e();
    public native String getAttrTypeAs2f();
    public native String getAttrTypeAs2g();
    public native String getAttrTypeAs3();
    public native String getAttrTypeAs4();
    public native String getAttrTypeAs5();    

    public native String getAttrDescAs1();
    public native String getAttrDescAs2();
    public native String getAttrDescAs3();
    public native String getAttrDescAs4();
    public native String getAttrDescAs5();

    /**
     * The native function receives a JNIEnv pointer and this object, and it returns a jstring that
     * surfaces here as java.lang.String.
     */
    public native String getAttrValueAs1();
    public native String getAttrValueAs2();
    public native String getAttrValueAs3();
    public native String getAttrValueAs4();
    public native String getAttrValueAs5();
    public native String getAttrValueAs6();

    public native String getParentAs1();
    public native String getParentAs2();

    /**
     * These are instance methods, so a test driver must construct a BusinessObjectTest before it
     * can call any of them.
     */
    public native String setAttrValueAs1();
    public native String setAttrValueAs2();
    public native String setAttrValueAs3();
    public native String setAttrValueAs4();
    public native String setAttrValueAs5();
    public native String setAttrValueAs6();
    public native String setAttrValueAs7();

    /**
     * Linking happens per method on first call, so one unresolved case does not stop the others in
     * this group from running.
     */
    public native String makeNewAttrObjectAs1();
    public native String makeNewAttrObjectAs2();
    public native String makeNewAttrObjectAs3();
    public native String makeNewAttrObjectAs4();
    public native String makeNewAttrObjectAs5();
    public native String makeNewAttrObjectAs6();
    public native String makeNewAttrObjectAs7();
    
    /**
     * Results reach Java only as Strings; any richer native outcome has to be encoded in that text
     * by the native side.
     */
    public native String dumpAs1();
    public native String dumpAs2();
    public native String dumpAs3();
    
    /**
     * Each of these cases is declared separately from its siblings and binds to its own function,
     * even where only the suffix differs.
     */
    public native String isIgnoreValueAs1();
    public native String isIgnoreValueAs2();
    public native String isIgnoreValueAs3();
    public native String isIgnoreAs1();
    public native String isIgnoreAs2();
    public native String isIgnoreAs3();
    public native String isIgnoreAs4();
    public native String isIgnoreAs5();
    public native String isIgnoreAs6();
    public native String isIgnoreAs7();
    public native String isBlankValueAs1();
    public native String isBlankValueAs2();
    public native String isBlankValueAs3();
    public native String isBlankAs1();
    public native String isBlankAs2();
    public native String isBlankAs3();
    public native String isBlankAs4();
    public native String isBlankAs5();
    public native String isBlankAs6();
    public native String isBlankAs7();
    public native String getIgnoreValueAs1();
    public native String getBlankValueAs1();

    ////////////////////////////////////////////////////////////////////

    static 
    {
    	// Runs once, during class initialization, before any instance is created, so every native
    	// call below finds the library already loaded.
    	System.loadLibrary(libraryName);
    }

    /**
     * Licence notice text held as a public constant; compilers inline it into referencing classes.
     */
    public static final String copyrights1 = 
    "Licensed Material - Property of Acme Acme(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright Acme Inc. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Acme Inc.";
    public static final String copyrights = 
    "Licensed Material - Property of Acme Acme(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright Acme Inc. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Acme Inc.";
}
