/*
 * Loads a class by name and then calls public no-argument methods on one instance of it by method
 * name, serving these calls through the ItIProcessTestDriverPOA base it extends. ItIuseTestModule
 * must run first: it stores the Class and a fresh instance in two fields that ItIinvokeMethod
 * reads on every later call. A load failure raises IGenericDriverException. An invocation outcome,
 * success or failure, comes back as text built from the message constants below.
 */
package WelnoRel;

import GalnoBex.IGenericDriverException;
import GalnoBex.ItIProcessTestDriverPOA;

import java.lang.reflect.Method;

public class ProcessTestDriver extends ItIProcessTestDriverPOA {

    public final static String copyrights1 = "Licensed Material - Property of Exemplar " + "Exemplar(R) WebSphere(R) Business Integration Adapters, 5724-D17. " + "(C) Copyright Exemplar Inc. 1997-2002 - All Rights Reserved. " + "US Government Users Restricted Rights - Use, duplication or" + "disclosure restricted by GSA ADP Schedule Contract with Exemplar Inc.";

    public static final String copyrights = "Licensed Material - Property of Exemplar " + "Exemplar(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. " + "(C) Copyright Exemplar Inc. 1997-2002 - All Rights " + "Reserved. US Government Users Restricted Rights - Use, " + "duplication or" + "disclosure restricted by GSA ADP Schedule " + "Contract with Exemplar Inc.";

   /**
    * These are prefixes and messages; callers see them alone or joined with a result or the text
    * of an exception.
    */
   public final static String SUCCESS = "SUCCESS";
   public final static String FAILED_CLASS_USE = "Failed to generate module " + "object: ";
   public final static String MODULE_NOT_SET = "Test Module not yet set.  Use " + "the useTestModule() method to set it.";
   public final static String METHOD_RETURN = "Method Invocation result: ";
   public final static String FAILED_METHOD_INVOCATION = "Failed to invoke " + "method: ";
   public final static String SUCCESSFUL_METHOD_INVOCATION = "Successfully " + "invoked method, result: ";


   /**
    * Both stay null until the first successful load, and ItIinvokeMethod refuses to run while
    * either is null.
    */
   Class testModuleClass = null;
   Object testModuleObject = null;
      
   //-------------------------------------------------------------------------

   /**
    * This function loads and instantiates the module on which further calls
    * will be made.
    */
   public void ItIuseTestModule(String moduleName)
      throws IGenericDriverException {
      try {
         // This needs a fully qualified name and an accessible no-argument constructor. One
         // instance is created here and reused by every later invocation, so any state the module
         // keeps carries over from call to call.
         testModuleClass = Class.forName(moduleName);
         testModuleObject = testModuleClass.newInstance();
      }
      catch (Exception e) {
         // Every failure, from a missing class to an exception in the constructor, is wrapped with
         // its toString text.
         throw new IGenericDriverException(FAILED_CLASS_USE + e.toString());
      }
   }

   //-------------------------------------------------------------------------


   /**
    * This function calls the method on the instantiated class.
    */
   public String ItIinvokeMethod(String methodName) {

      // This is a guard for calls made before a successful ItIuseTestModule; it returns a message
      // instead of throwing.
      if ( (testModuleClass == null) || (testModuleObject == null) )
         return MODULE_NOT_SET;

      // The empty arrays select a public method with no parameters; getMethod also finds inherited
      // public methods.
      Class parameterTypes[] = new Class[0];
      Object arguments[] = new Object[0];
      String result;
      Method m;

      try {
         m = testModuleClass.getMethod(methodName, parameterTypes);
         // The cast needs a String return. Any other type throws ClassCastException. An exception
         // thrown by the invoked method arrives wrapped in InvocationTargetException. Both are
         // caught below.
         result = (String)(m.invoke(testModuleObject, arguments));
      }
      catch (Exception e) {
         // Failures are reported in the returned text, not thrown, so the caller has to inspect
         // the prefix.
         return FAILED_METHOD_INVOCATION + e.toString();
      }
      return SUCCESSFUL_METHOD_INVOCATION + result;

   }

}
