/*
 * Declares subscription-handler assertion cases as native instance methods, each implemented in
 * the CppAPIAssertions library and returning a String. The static initializer loads the library
 * when the class is initialized, before any instance can call a case. No case takes arguments, so
 * all of its inputs are fixed on the native side.
 */
package Jaltato.CppAPITest;

public class SubscriptionHandlerCPPTest {
    public static final String libraryName = "CppAPIAssertions";

    ///////////////////////////////////////////////////////////////////
    // You must have native method declarations
    // for all methods you call
    ///////////////////////////////////////////////////////////////////

    ///////////////////////////////////////////////////////////////////
    // native method calls using java.lang.String
    public native String constructorSubscriptionHandlerCPPAs1();
    public native String gotApplEventAs1();
    public native String gotApplEventAs2();
    public native String gotApplEventAs3();
    public native String isSubscribedAs1();
    public native String isSubscribedAs2();
    public native String isSubscribedAs3();
    public native String isSubscribedAs3a();
    public native String isSubscribedAs4();
    public native String isSubscribedAs4a();
    ////////////////////////////////////////////////////////////////////

    static 
    {
    	// A failure here propagates as UnsatisfiedLinkError, and later attempts to use the class
    	// throw NoClassDefFoundError.
    	System.loadLibrary(libraryName);
    }

    /**
     * Licence text held as a public constant that compiles into referencing classes.
     */
    public static final String copyrights1 = 
    "Licensed Material - Property of Acme Acme(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright Acme Inc. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Acme Inc.";
    public static final String copyrights = 
    "Licensed Material - Property of Acme Acme(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright Acme Inc. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Acme Inc.";
}
