/*
 * Gives callers string results from a set of helper test objects through static methods. Eight
 * helper instances are built once, when the class is first initialized, and kept in private static
 * fields. Each public method picks one of them, makes one no-argument call on it, and returns the
 * actual field of the returned Result, cast to String. The eight instances are the only shared
 * state. Every wrapper in a group reaches the same object, so any state a helper keeps between
 * calls is seen by later calls to it. No wrapper needs another to be called first.
 */
package Jaltato.JcdkAPITest;

import foundation.Result;
import foundation.Test;

/**
 * Extends Test, but every member declared here is static, so none of the methods shown touches
 * inherited instance state. The superclass matters only to code that creates or handles this class
 * as a Test.
 */
public class JavaAPITest extends Test{
  
  /**
   * Each notice is built only from string literals joined with +, which makes it a compile-time
   * constant. Java copies such constants into every class that reads them, so an edit here reaches
   * those readers only after they are recompiled as well.
   */
  public static final String copyrights1 = "Licensed Material - Property of ExampleCo ExampleCo(R) WebSphere(R) " +
    "Business Integration Adapters, 5724-D17. (C) Copyright ExampleCo Corp. 1997-2002 - All Rights " +
    "Reserved. US Government Users Restricted Rights - Use, duplication or" + "disclosure" +
    " restricted by GSA ADP Schedule Contract with ExampleCo Corp.";;

  /**
   * Built the same way as the notice above, with different wording. No method in this class reads
   * either string, so editing their text changes none of the values returned here.
   */
  public static final String copyrights = "Licensed Material - Property of ExampleCo ExampleCo(R) ValreDor(R) " +
    "Servers(R) Version 4.0.1, 5724-C10. (C) Copyright ExampleCo Corp. 1997-2002 - All Rights " +
    "Reserved. US Government Users Restricted Rights - Use, duplication or" + "disclosure" +
    " restricted by GSA ADP Schedule Contract with ExampleCo Corp.";

  /**
   * Static initializers run in the order written, so these eight helpers are constructed one after
   * another the first time the class is used. If any constructor throws, class initialization
   * fails with ExceptionInInitializerError, and every later use of the class throws
   * NoClassDefFoundError.
   */
  private static BOHandlerBaseClassTest objBOHandlerBaseClass = new BOHandlerBaseClassTest();
  /**
   * One instance serves the whole large block of BOInt wrappers below. Those wrappers therefore
   * all act on the same object, rather than each getting a fresh one.
   */
  private static BusinessObjectInterfaceTest objBOIntClass = new BusinessObjectInterfaceTest();
  /**
   * Serves the connector block, including testGetSupportedBusObjNames. That wrapper does not use
   * the ConnBase prefix the rest of the block has, so searching by prefix misses it.
   */
  private static ConnectorBaseClassTest objConnBaseClass = new ConnectorBaseClassTest();
  /**
   * The helper methods reached through this field begin with an upper-case letter, such as
   * EqualsAs1. Wrapper names therefore differ in case from the methods they call.
   */
  private static CxObjectAttrClassTest objCxObjAttrClass = new CxObjectAttrClassTest();
  /**
   * Serves the container block. Its insert, remove, get and set wrappers all share this single
   * instance.
   */
  private static CxObjectContainerInterfaceTest objCxObjContInt = new CxObjectContainerInterfaceTest();
  /**
   * Reached by only two wrappers, the getFormattedMessage pair.
   */
  private static ExceptionTest objExpTest = new ExceptionTest();
  /**
   * Serves the JavaConnectorUtil block, whose helper names begin in lower case, such as
   * createBusinessObjectAs1.
   */
  private static JavaConnectorUtilTest objJavaConUtil = new JavaConnectorUtilTest();
  /**
   * Mixes lower-case helper names such as getErrorStringAs1 with upper-case ones such as
   * GetStatusAs1. Copy the exact spelling when adding a wrapper, because Java names are
   * case-sensitive.
   */
  private static ReturnStatusDescriptorClassTest objRtnStatDesc = new ReturnStatusDescriptorClassTest();
    
  /**
   * Does nothing. Starting the class from the command line still triggers class initialization, so
   * the eight helpers are built and the program then exits without running any test.
   */
  public static void main(String[] args)
  {
  }

  /* Test for BOHandlerBaseClass */

  public static String testBOHandlerGetNameAs1()
  {
    // Only Result.actual is used. Any other fields the Result carries are dropped here, so a
    // caller that needs them must call the helper directly.
    Result result = objBOHandlerBaseClass.getNameAs1();
    // The cast passes a null actual through as null. It throws ClassCastException if actual holds
    // any object that is not a String. A null Result would instead fail with NullPointerException
    // when the field is read. For example, if actual holds "abc", the method returns "abc"
    // unchanged.
    return (String)result.actual;
  }

  /**
   * The trailing digit ties each wrapper to the helper method with the same As-number, here
   * getNameAs2. Renumbering one side without the other routes the call to a different case.
   */
  public static String testBOHandlerGetNameAs2()
  {
    Result result = objBOHandlerBaseClass.getNameAs2();
    return (String)result.actual;
  }


  /**
   * Calls setNameAs1 on the same objBOHandlerBaseClass instance the getter wrappers use. If that
   * helper keeps what a set stores, a later get wrapper's result can depend on whether this ran
   * first.
   */
  public static String testBOHandlerSetNameAs1()
  {
    Result result = objBOHandlerBaseClass.setNameAs1();
    return (String)result.actual;
  }

  public static String testBOHandlerSetNameAs2()
  {
    Result result = objBOHandlerBaseClass.setNameAs2();
    return (String)result.actual;
  }

  /* Tests for BusinessObjectInterface class*/
  public static String testBOIntClone1()
  {
    // First of the objBOIntClass wrappers. Every one from here to testBOIntSetVerb3 calls the same
    // static instance, so a helper method that changes that object affects whichever wrapper runs
    // next.
    Result result = objBOIntClass.cloneAs1();
    return (String)result.actual;
  }
  public static String testBOIntDump1()
  {
    Result result = objBOIntClass.dumpAs1();
    return (String)result.actual;
  }

  public static String testBOIntGetAppText1()
  {
    // Names that differ only in the last digit, such as getAppTextAs1 and getAppTextAs2, are
    // separate helper methods, not overloads. Each one needs its own wrapper.
    Result result = objBOIntClass.getAppTextAs1();
    return (String)result.actual;
  }

  public static String testBOIntGetAppText2()
  {
    Result result = objBOIntClass.getAppTextAs2();
    return (String)result.actual;
  }

  public static String testBOIntGetAttrCount1()
  {
    // A numeric actual value is not converted to text: the cast throws ClassCastException on an
    // Integer. The helper must therefore store text, for example "3" rather than 3, for this
    // wrapper to return normally.
    Result result = objBOIntClass.getAttrCountAs1();
    return (String)result.actual;
  }

  public static String testBOIntGetAttrDesc1()
  {
    Result result = objBOIntClass.getAttrDescAs1();
    return (String)result.actual;
  }

  public static String testBOIntGetAttrDesc2()
  {
    Result result = objBOIntClass.getAttrDescAs2();
    return (String)result.actual;
  }

  public static String testBOIntGetAttrDesc3()
  {
    Result result = objBOIntClass.getAttrDescAs3();
    return (String)result.actual;
  }

  public static String testBOIntGetAttrDesc4()
  {
    Result result = objBOIntClass.getAttrDescAs4();
    return (String)result.actual;
  }

  public static String testBOIntGetAttrDesc5()
  {
    Result result = objBOIntClass.getAttrDescAs5();
    return (String)result.actual;
  }

  public static String testBOIntGetAttribute1()
  {
    // No wrapper catches anything, so an exception thrown inside the helper method passes straight
    // out to whoever called this static method.
    Result result = objBOIntClass.getAttributeAs1();
    return (String)result.actual;
  }

  public static String testBOIntGetAttribute2()
  {
    Result result = objBOIntClass.getAttributeAs2();
    return (String)result.actual;
  }

  public static String testBOIntGetAttribute3()
  {
    Result result = objBOIntClass.getAttributeAs3();
    return (String)result.actual;
  }

  public static String testBOIntGetAttribute4()
  {
    Result result = objBOIntClass.getAttributeAs4();
    return (String)result.actual;
  }

  public static String testBOIntGetAttributeIndex1()
  {
    // The String cast is checked only at run time. A helper that stores the wrong type still
    // compiles, and the mismatch surfaces only when this wrapper runs.
    Result result = objBOIntClass.getAttributeIndexAs1();
    return (String)result.actual;
  }

  public static String testBOIntGetAttributeIndex2()
  {
    Result result = objBOIntClass.getAttributeIndexAs2();
    return (String)result.actual;
  }

  public static String testBOIntGetAttributeIndex3()
  {
    Result result = objBOIntClass.getAttributeIndexAs3();
    return (String)result.actual;
  }

  public static String testBOIntGetAttributeType1()
  {
    // Five getAttributeType helpers, As1 through As5, each have a wrapper with the matching digit.
    Result result = objBOIntClass.getAttributeTypeAs1();
    return (String)result.actual;
  }

  public static String testBOIntGetAttributeType2()
  {
    Result result = objBOIntClass.getAttributeTypeAs2();
    return (String)result.actual;
  }

  public static String testBOIntGetAttributeType3()
  {
    Result result = objBOIntClass.getAttributeTypeAs3();
    return (String)result.actual;
  }

  public static String testBOIntGetAttributeType4()
  {
    Result result = objBOIntClass.getAttributeTypeAs4();
    return (String)result.actual;
  }

  public static String testBOIntGetAttributeType5()
  {
    Result result = objBOIntClass.getAttributeTypeAs5();
    return (String)result.actual;
  }

  public static String testBOIntGetAttrName1()
  {
    Result result = objBOIntClass.getAttrNameAs1();
    return (String)result.actual;
  }

  public static String testBOIntGetAttrName2()
  {
    Result result = objBOIntClass.getAttrNameAs2();
    return (String)result.actual;
  }

  public static String testBOIntGetAttrValue1()
  {
    // getAttrValue has six helper variants, As1 through As6, reached through wrappers numbered the
    // same way.
    Result result = objBOIntClass.getAttrValueAs1();
    return (String)result.actual;
  }

  public static String testBOIntGetAttrValue2()
  {
    Result result = objBOIntClass.getAttrValueAs2();
    return (String)result.actual;
  }

  public static String testBOIntGetAttrValue3()
  {
    Result result = objBOIntClass.getAttrValueAs3();
    return (String)result.actual;
  }

  public static String testBOIntGetAttrValue4()
  {
    Result result = objBOIntClass.getAttrValueAs4();
    return (String)result.actual;
  }

  public static String testBOIntGetAttrValue5()
  {
    Result result = objBOIntClass.getAttrValueAs5();
    return (String)result.actual;
  }

  public static String testBOIntGetAttrValue6()
  {
    Result result = objBOIntClass.getAttrValueAs6();
    return (String)result.actual;
  }

  public static String testBOIntGetBusinessObjectVersion1()
  {
    // Whatever this helper returns, the caller receives only the string in actual. A null there
    // comes back as null, not as an empty string.
    Result result = objBOIntClass.getBusinessObjectVersionAs1();
    return (String)result.actual;
  }

  public static String testBOIntGetDefaultAttrValue1()
  {
    Result result = objBOIntClass.getDefaultAttrValueAs1();
    return (String)result.actual;
  }

  public static String testBOIntGetDefaultAttrValue2()
  {
    Result result = objBOIntClass.getDefaultAttrValueAs2();
    return (String)result.actual;
  }

  public static String testBOIntGetDefaultAttrValue3()
  {
    Result result = objBOIntClass.getDefaultAttrValueAs3();
    return (String)result.actual;
  }

  public static String testBOIntGetDefaultAttrValue4()
  {
    Result result = objBOIntClass.getDefaultAttrValueAs4();
    return (String)result.actual;
  }

  public static String testBOIntGetDefaultAttrValue5()
  {
    Result result = objBOIntClass.getDefaultAttrValueAs5();
    return (String)result.actual;
  }

  public static String testBOIntGetName1()
  {
    // Same single-call pattern. The caller gets no sign of which helper produced the string apart
    // from the wrapper's own name.
    Result result = objBOIntClass.getNameAs1();
    return (String)result.actual;
  }

  public static String testBOIntGetParentBusinessObject1()
  {
    // Like every wrapper here, it takes no arguments. Any input the case needs must come from the
    // helper's own setup or from state left by earlier calls on objBOIntClass.
    Result result = objBOIntClass.getParentBusinessObjectAs1();
    return (String)result.actual;
  }

  public static String testBOIntGetParentBusinessObject2()
  {
    Result result = objBOIntClass.getParentBusinessObjectAs2();
    return (String)result.actual;
  }

  public static String testBOIntGetVerbAppText1()
  {
    Result result = objBOIntClass.getVerbAppTextAs1();
    return (String)result.actual;
  }

  public static String testBOIntGetVerbAppText2()
  {
    Result result = objBOIntClass.getVerbAppTextAs2();
    return (String)result.actual;
  }

  public static String testBOIntGetVerb1()
  {
    Result result = objBOIntClass.getVerbAs1();
    return (String)result.actual;
  }

  public static String testBOIntGetVerb2()
  {
    Result result = objBOIntClass.getVerbAs2();
    return (String)result.actual;
  }

  public static String testBOIntIsBlank1()
  {
    // A boolean outcome must also reach the caller as text. Boolean.TRUE in actual would make the
    // cast throw, while the string "true" is returned as it is.
    Result result = objBOIntClass.isBlankAs1();
    return (String)result.actual;
  }

  public static String testBOIntIsBlank2()
  {
    Result result = objBOIntClass.isBlankAs2();
    return (String)result.actual;
  }

  public static String testBOIntIsBlank3()
  {
    Result result = objBOIntClass.isBlankAs3();
    return (String)result.actual;
  }

  public static String testBOIntIsBlank4()
  {
    Result result = objBOIntClass.isBlankAs4();
    return (String)result.actual;
  }

  public static String testBOIntIsBlank5()
  {
    Result result = objBOIntClass.isBlankAs5();
    return (String)result.actual;
  }

  public static String testBOIntIsBlank6()
  {
    Result result = objBOIntClass.isBlankAs6();
    return (String)result.actual;
  }

  public static String testBOIntIsIgnore1()
  {
    // The six isIgnore wrappers mirror the six isBlank ones above, each forwarding to the helper
    // method with the same digit.
    Result result = objBOIntClass.isIgnoreAs1();
    return (String)result.actual;
  }

  public static String testBOIntIsIgnore2()
  {
    Result result = objBOIntClass.isIgnoreAs2();
    return (String)result.actual;
  }

  public static String testBOIntIsIgnore3()
  {
    Result result = objBOIntClass.isIgnoreAs3();
    return (String)result.actual;
  }

  public static String testBOIntIsIgnore4()
  {
    Result result = objBOIntClass.isIgnoreAs4();
    return (String)result.actual;
  }

  public static String testBOIntIsIgnore5()
  {
    Result result = objBOIntClass.isIgnoreAs5();
    return (String)result.actual;
  }

  public static String testBOIntIsIgnore6()
  {
    Result result = objBOIntClass.isIgnoreAs6();
    return (String)result.actual;
  }

  public static String testBOIntIsVerbSupported1()
  {
    // Each call creates a new Result reference through the helper. Nothing here caches it, so
    // calling the wrapper twice calls the helper twice.
    Result result = objBOIntClass.isVerbSupportedAs1();
    return (String)result.actual;
  }

  public static String testBOIntIsVerbSupported2()
  {
    Result result = objBOIntClass.isVerbSupportedAs2();
    return (String)result.actual;
  }

  public static String testBOIntIsVerbSupported3()
  {
    Result result = objBOIntClass.isVerbSupportedAs3();
    return (String)result.actual;
  }

  public static String testBOIntMakeNewAttrObject1()
  {
    // makeNewAttrObject has five helper variants, each reached through the wrapper numbered to
    // match.
    Result result = objBOIntClass.makeNewAttrObjectAs1();
    return (String)result.actual;
  }

  public static String testBOIntMakeNewAttrObject2()
  {
    Result result = objBOIntClass.makeNewAttrObjectAs2();
    return (String)result.actual;
  }

  public static String testBOIntMakeNewAttrObject3()
  {
    Result result = objBOIntClass.makeNewAttrObjectAs3();
    return (String)result.actual;
  }

  public static String testBOIntMakeNewAttrObject4()
  {
    Result result = objBOIntClass.makeNewAttrObjectAs4();
    return (String)result.actual;
  }

  public static String testBOIntMakeNewAttrObject5()
  {
    Result result = objBOIntClass.makeNewAttrObjectAs5();
    return (String)result.actual;
  }

  public static String testBOIntSetAttributeWithCreate1()
  {
    // setAttributeWithCreate runs on the shared objBOIntClass instance. Any change the helper
    // makes to that object stays in place for the getter wrappers called after it.
    Result result = objBOIntClass.setAttributeWithCreateAs1();
    return (String)result.actual;
  }

  public static String testBOIntSetAttributeWithCreate2()
  {
    Result result = objBOIntClass.setAttributeWithCreateAs2();
    return (String)result.actual;
  }

  public static String testBOIntSetAttributeWithCreate3()
  {
    Result result = objBOIntClass.setAttributeWithCreateAs3();
    return (String)result.actual;
  }

  public static String testBOIntSetAttributeWithCreate4()
  {
    Result result = objBOIntClass.setAttributeWithCreateAs4();
    return (String)result.actual;
  }

  public static String testBOIntSetAttributeWithCreate5()
  {
    Result result = objBOIntClass.setAttributeWithCreateAs5();
    return (String)result.actual;
  }

  public static String testBOIntSetAttrValue1()
  {
    // Five setAttrValue wrappers follow, each calling the helper method with the same As-number on
    // the shared instance.
    Result result = objBOIntClass.setAttrValueAs1();
    return (String)result.actual;
  }

  public static String testBOIntSetAttrValue2()
  {
    Result result = objBOIntClass.setAttrValueAs2();
    return (String)result.actual;
  }

  public static String testBOIntSetAttrValue3()
  {
    Result result = objBOIntClass.setAttrValueAs3();
    return (String)result.actual;
  }

  public static String testBOIntSetAttrValue4()
  {
    Result result = objBOIntClass.setAttrValueAs4();
    return (String)result.actual;
  }

  public static String testBOIntSetAttrValue5()
  {
    Result result = objBOIntClass.setAttrValueAs5();
    return (String)result.actual;
  }

  public static String testBOIntSetDefaultAttrValues1()
  {
    // setDefaultAttrValues goes through the same shared helper as the getDefaultAttrValue wrappers
    // above. Running these first can change what those return, if the helper keeps the values.
    Result result = objBOIntClass.setDefaultAttrValuesAs1();
    return (String)result.actual;
  }

  public static String testBOIntSetDefaultAttrValues2()
  {
    Result result = objBOIntClass.setDefaultAttrValuesAs2();
    return (String)result.actual;
  }

  public static String testBOIntSetDefaultAttrValues3()
  {
    Result result = objBOIntClass.setDefaultAttrValuesAs3();
    return (String)result.actual;
  }

  public static String testBOIntSetVerb1()
  {
    // Last of the BOInt block. After this, calls move to objConnBaseClass.
    Result result = objBOIntClass.setVerbAs1();
    return (String)result.actual;
  }

  public static String testBOIntSetVerb2()
  {
    Result result = objBOIntClass.setVerbAs2();
    return (String)result.actual;
  }

  public static String testBOIntSetVerb3()
  {
    Result result = objBOIntClass.setVerbAs3();
    return (String)result.actual;
  }
  /* Tests for the ConnectorBaseClass  */

  public static String testGetSupportedBusObjNames()
  {
    // The only helper method here without an As-number suffix. It is still read through
    // Result.actual and returned with the same String cast.
    Result result = objConnBaseClass.getSupportedBusObjNames();
    return (String)result.actual;
  }

  public static String testConnBaseConsumeSync1()
  {
    // Helper methods on objConnBaseClass begin with an upper-case letter, as in ConsumeSyncAs1. A
    // lower-case call would not compile, because Java names are case-sensitive.
    Result result = objConnBaseClass.ConsumeSyncAs1();
    return (String)result.actual;
  }

  public static String testConnBaseConsumeSync2()
  {
    Result result = objConnBaseClass.ConsumeSyncAs2();
    return (String)result.actual;
  }

  public static String testConnBaseConsumeSync3()
  {
    Result result = objConnBaseClass.ConsumeSyncAs3();
    return (String)result.actual;
  }

  public static String testConnBaseConsumeSync4()
  {
    Result result = objConnBaseClass.ConsumeSyncAs4();
    return (String)result.actual;
  }

  public static String testConnBaseGetBOHandlerForBO1()
  {
    // Three GetBOHandlerForBO variants share the connector helper instance.
    Result result = objConnBaseClass.GetBOHandlerForBOAs1();
    return (String)result.actual;
  }

  public static String testConnBaseGetBOHandlerForBO2()
  {
    Result result = objConnBaseClass.GetBOHandlerForBOAs2();
    return (String)result.actual;
  }

  public static String testConnBaseGetBOHandlerForBO3()
  {
    Result result = objConnBaseClass.GetBOHandlerForBOAs3();
    return (String)result.actual;
  }

  public static String testConnBaseGetCollabNames1()
  {
    // The collab-name result is returned as a single String. If the helper held several names in a
    // collection, the cast would throw instead of returning them.
    Result result = objConnBaseClass.GetCollabNamesAs1();
    return (String)result.actual;
  }

  public static String testConnBaseGetCollabNames2()
  {
    Result result = objConnBaseClass.GetCollabNamesAs2();
    return (String)result.actual;
  }

  public static String testConnBaseGetCollabNames3()
  {
    Result result = objConnBaseClass.GetCollabNamesAs3();
    return (String)result.actual;
  }

  public static String testConnBaseGetVersion1()
  {
    // Same pattern. A version value must already be text inside actual for this to return
    // normally.
    Result result = objConnBaseClass.GetVersionAs1();
    return (String)result.actual;
  }

  public static String testConnBaseGotApplEvent1()
  {
    // The three GotApplEvent wrappers call the same objConnBaseClass instance as the ConsumeSync
    // ones, so their order relative to each other reaches one shared object.
    Result result = objConnBaseClass.GotApplEventAs1();
    return (String)result.actual;
  }

  public static String testConnBaseGotApplEvent2()
  {
    Result result = objConnBaseClass.GotApplEventAs2();
    return (String)result.actual;
  }

  public static String testConnBaseGotApplEvent3()
  {
    Result result = objConnBaseClass.GotApplEventAs3();
    return (String)result.actual;
  }
  public static String testConnBaseIsSubscribed1()
  {
    // Four IsSubscribed wrappers, As1 to As4, end the connector block.
    Result result = objConnBaseClass.IsSubscribedAs1();
    return (String)result.actual;
  }

  public static String testConnBaseIsSubscribed2()
  {
    Result result = objConnBaseClass.IsSubscribedAs2();
    return (String)result.actual;
  }

  public static String testConnBaseIsSubscribed3()
  {
    Result result = objConnBaseClass.IsSubscribedAs3();
    return (String)result.actual;
  }

  public static String testConnBaseIsSubscribed4()
  {
    Result result = objConnBaseClass.IsSubscribedAs4();
    return (String)result.actual;
  }

  /* Test cases for CxObjectAttr Class */

  public static String testCxObjAttrEquals1()
  {
    // Calls the helper's EqualsAs1, not Object.equals. The different name makes it a separate
    // method, so the equals contract does not apply to it.
    Result result = objCxObjAttrClass.EqualsAs1();
    return (String)result.actual;
  }

  public static String testCxObjAttrEquals2()
  {
    Result result = objCxObjAttrClass.EqualsAs2();
    return (String)result.actual;
  }

  public static String testCxObjAttrGetAppText1()
  {
    Result result = objCxObjAttrClass.GetAppTextAs1();
    return (String)result.actual;
  }

  public static String testCxObjAttrGetAppText2()
  {
    Result result = objCxObjAttrClass.GetAppTextAs2();
    return (String)result.actual;
  }

  public static String testCxObjAttrGetCardinality1()
  {
    // Two GetCardinality variants. The wrapper names add the CxObjAttr prefix but keep the
    // helper's digit.
    Result result = objCxObjAttrClass.GetCardinalityAs1();
    return (String)result.actual;
  }

  public static String testCxObjAttrGetCardinality2()
  {
    Result result = objCxObjAttrClass.GetCardinalityAs2();
    return (String)result.actual;
  }

  public static String testCxObjAttrGetDefault1()
  {
    Result result = objCxObjAttrClass.GetDefaultAs1();
    return (String)result.actual;
  }

  public static String testCxObjAttrGetDefault2()
  {
    Result result = objCxObjAttrClass.GetDefaultAs2();
    return (String)result.actual;
  }

  public static String testCxObjAttrGetName1()
  {
    // A single GetName case for this helper. Its result reaches the caller only if actual is a
    // String or null.
    Result result = objCxObjAttrClass.GetNameAs1();
    return (String)result.actual;
  }

  public static String testCxObjAttrGetRelationType1()
  {
    Result result = objCxObjAttrClass.GetRelationTypeAs1();
    return (String)result.actual;
  }

  public static String testCxObjAttrGetRelationType2()
  {
    Result result = objCxObjAttrClass.GetRelationTypeAs2();
    return (String)result.actual;
  }

  public static String testCxObjAttrGetTypeName1()
  {
    Result result = objCxObjAttrClass.GetTypeNameAs1();
    return (String)result.actual;
  }

  public static String testCxObjAttrGetTypeNum1()
  {
    Result result = objCxObjAttrClass.GetTypeNumAs1();
    return (String)result.actual;
  }

  public static String testCxObjAttrHasCardinality1()
  {
    // HasCardinality, HasName and HasType each have three wrappers, numbered As1 to As3 after
    // their helper methods.
    Result result = objCxObjAttrClass.HasCardinalityAs1();
    return (String)result.actual;
  }

  public static String testCxObjAttrHasCardinality2()
  {
    Result result = objCxObjAttrClass.HasCardinalityAs2();
    return (String)result.actual;
  }

  public static String testCxObjAttrHasCardinality3()
  {
    Result result = objCxObjAttrClass.HasCardinalityAs3();
    return (String)result.actual;
  }

  public static String testCxObjAttrHasName1()
  {
    Result result = objCxObjAttrClass.HasNameAs1();
    return (String)result.actual;
  }

  public static String testCxObjAttrHasName2()
  {
    Result result = objCxObjAttrClass.HasNameAs2();
    return (String)result.actual;
  }

  public static String testCxObjAttrHasName3()
  {
    Result result = objCxObjAttrClass.HasNameAs3();
    return (String)result.actual;
  }

  public static String testCxObjAttrHasType1()
  {
    Result result = objCxObjAttrClass.HasTypeAs1();
    return (String)result.actual;
  }

  public static String testCxObjAttrHasType2()
  {
    Result result = objCxObjAttrClass.HasTypeAs2();
    return (String)result.actual;
  }

  public static String testCxObjAttrHasType3()
  {
    Result result = objCxObjAttrClass.HasTypeAs3();
    return (String)result.actual;
  }

  public static String testCxObjAttrIsForeignKeyAttr1()
  {
    // Key-attribute cases come in pairs, As1 and As2, and the same holds for the required,
    // multiple-card and object-type groups below.
    Result result = objCxObjAttrClass.IsForeignKeyAttrAs1();
    return (String)result.actual;
  }

  public static String testCxObjAttrIsForeignKeyAttr2()
  {
    Result result = objCxObjAttrClass.IsForeignKeyAttrAs2();
    return (String)result.actual;
  }

  public static String testCxObjAttrIsKeyAttr1()
  {
    Result result = objCxObjAttrClass.IsKeyAttrAs1();
    return (String)result.actual;
  }

  public static String testCxObjAttrIsKeyAttr2()
  {
    Result result = objCxObjAttrClass.IsKeyAttrAs2();
    return (String)result.actual;
  }

  public static String testCxObjAttrIsMultipleCard1()
  {
    Result result = objCxObjAttrClass.IsMultipleCardAs1();
    return (String)result.actual;
  }

  public static String testCxObjAttrIsMultipleCard2()
  {
    Result result = objCxObjAttrClass.IsMultipleCardAs2();
    return (String)result.actual;
  }

  public static String testCxObjAttrIsObjectType1()
  {
    Result result = objCxObjAttrClass.IsObjectTypeAs1();
    return (String)result.actual;
  }

  public static String testCxObjAttrIsObjectType2()
  {
    Result result = objCxObjAttrClass.IsObjectTypeAs2();
    return (String)result.actual;
  }

  public static String testCxObjAttrIsRequiredAttr1()
  {
    Result result = objCxObjAttrClass.IsRequiredAttrAs1();
    return (String)result.actual;
  }

  public static String testCxObjAttrIsRequiredAttr2()
  {
    Result result = objCxObjAttrClass.IsRequiredAttrAs2();
    return (String)result.actual;
  }

  public static String testCxObjAttrIsType1()
  {
    // Three IsType wrappers close the objCxObjAttrClass block.
    Result result = objCxObjAttrClass.IsTypeAs1();
    return (String)result.actual;
  }

  public static String testCxObjAttrIsType2()
  {
    Result result = objCxObjAttrClass.IsTypeAs2();
    return (String)result.actual;
  }

  public static String testCxObjAttrIsType3()
  {
    Result result = objCxObjAttrClass.IsTypeAs3();
    return (String)result.actual;
  }
  /* Cases for CxObjectContainerInterface */

  public static String testCxObjContIntGetBusinessObject1()
  {
    // First of the container wrappers. All of them call objCxObjContInt, so inserts, removals and
    // sets made through one wrapper act on the object the others use.
    Result result = objCxObjContInt.GetBusinessObjectAs1();
    return (String)result.actual;
  }

  public static String testCxObjContIntGetBusinessObject2()
  {
    Result result = objCxObjContInt.GetBusinessObjectAs2();
    return (String)result.actual;
  }

  public static String testCxObjContIntGetBusinessObject3()
  {
    Result result = objCxObjContInt.GetBusinessObjectAs3();
    return (String)result.actual;
  }

  public static String testCxObjContIntGetObjectCount1()
  {
    // An object count is not converted to text here. Only a String in actual, for example "2",
    // passes the cast; an Integer 2 throws.
    Result result = objCxObjContInt.GetObjectCountAs1();
    return (String)result.actual;
  }

  public static String testCxObjContIntGetObjectCount2()
  {
    Result result = objCxObjContInt.GetObjectCountAs2();
    return (String)result.actual;
  }

  public static String testCxObjContIntInsertBusinessObject1()
  {
    // Three InsertBusinessObject wrappers, each calling its numbered helper method on the shared
    // container helper.
    Result result = objCxObjContInt.InsertBusinessObjectAs1();
    return (String)result.actual;
  }

  public static String testCxObjContIntInsertBusinessObject2()
  {
    Result result = objCxObjContInt.InsertBusinessObjectAs2();
    return (String)result.actual;
  }

  public static String testCxObjContIntInsertBusinessObject3()
  {
    Result result = objCxObjContInt.InsertBusinessObjectAs3();
    return (String)result.actual;
  }

  public static String testCxObjContIntRemoveAllObjects1()
  {
    // Shares the instance used by the insert wrappers above. The order in which insert, remove and
    // get wrappers run therefore affects the same object.
    Result result = objCxObjContInt.RemoveAllObjectsAs1();
    return (String)result.actual;
  }

  public static String testCxObjContIntRemoveAllObjects2()
  {
    Result result = objCxObjContInt.RemoveAllObjectsAs2();
    return (String)result.actual;
  }

  public static String testCxObjContIntRemoveBusinessObjectAt1()
  {
    // RemoveBusinessObjectAt has two variants. Like the others, they take no index from the
    // caller.
    Result result = objCxObjContInt.RemoveBusinessObjectAtAs1();
    return (String)result.actual;
  }

  public static String testCxObjContIntRemoveBusinessObjectAt2()
  {
    Result result = objCxObjContInt.RemoveBusinessObjectAtAs2();
    return (String)result.actual;
  }

  public static String testCxObjContIntSetBusinessObject1()
  {
    // Four SetBusinessObject wrappers, As1 to As4, close the container block.
    Result result = objCxObjContInt.SetBusinessObjectAs1();
    return (String)result.actual;
  }

  public static String testCxObjContIntSetBusinessObject2()
  {
    Result result = objCxObjContInt.SetBusinessObjectAs2();
    return (String)result.actual;
  }

  public static String testCxObjContIntSetBusinessObject3()
  {
    Result result = objCxObjContInt.SetBusinessObjectAs3();
    return (String)result.actual;
  }

  public static String testCxObjContIntSetBusinessObject4()
  {
    Result result = objCxObjContInt.SetBusinessObjectAs4();
    return (String)result.actual;
  }

  /* Test For Exception Class */
  public static String testExpTestGetFormattedMessage1()
  {
    // The two formatted-message wrappers are the only users of objExpTest.
    Result result = objExpTest.getFormattedMessageAs1();
    return (String)result.actual;
  }

  public static String testExpTestGetFormattedMessage2()
  {
    Result result = objExpTest.getFormattedMessageAs2();
    return (String)result.actual;
  }

  /* Tests for JavaConnectorUtil Class */

  public static String testJavaConUtilCreateBusinessObject1()
  {
    // First of the objJavaConUtil wrappers. They call methods with lower-case names, unlike the
    // container block just above.
    Result result = objJavaConUtil.createBusinessObjectAs1();
    return (String)result.actual;
  }

  public static String testJavaConUtilCreateBusinessObject2()
  {
    Result result = objJavaConUtil.createBusinessObjectAs2();
    return (String)result.actual;
  }

  public static String testJavaConUtilCreateBusinessObject3()
  {
    Result result = objJavaConUtil.createBusinessObjectAs3();
    return (String)result.actual;
  }

  public static String testJavaConUtilCreateContainer1()
  {
    // Three createContainer cases, each forwarded to the helper method with the same digit.
    Result result = objJavaConUtil.createContainerAs1();
    return (String)result.actual;
  }

  public static String testJavaConUtilCreateContainer2()
  {
    Result result = objJavaConUtil.createContainerAs2();
    return (String)result.actual;
  }

  public static String testJavaConUtilCreateContainer3()
  {
    Result result = objJavaConUtil.createContainerAs3();
    return (String)result.actual;
  }

  public static String testJavaConUtilGenerateMsg1()
  {
    // generateMsg has six wrappers, As1 through As6. Each returns the helper's actual string
    // unchanged.
    Result result = objJavaConUtil.generateMsgAs1();
    return (String)result.actual;
  }

  public static String testJavaConUtilGenerateMsg2()
  {
    Result result = objJavaConUtil.generateMsgAs2();
    return (String)result.actual;
  }

  public static String testJavaConUtilGenerateMsg3()
  {
    Result result = objJavaConUtil.generateMsgAs3();
    return (String)result.actual;
  }

  public static String testJavaConUtilGenerateMsg4()
  {
    Result result = objJavaConUtil.generateMsgAs4();
    return (String)result.actual;
  }

  public static String testJavaConUtilGenerateMsg5()
  {
    Result result = objJavaConUtil.generateMsgAs5();
    return (String)result.actual;
  }

  public static String testJavaConUtilGenerateMsg6()
  {
    Result result = objJavaConUtil.generateMsgAs6();
    return (String)result.actual;
  }

  public static String testJavaConUtilGetBlankValue1()
  {
    // A single case each for getBlankValue and getIgnoreValue, further down.
    Result result = objJavaConUtil.getBlankValueAs1();
    return (String)result.actual;
  }

  public static String testJavaConUtilGetConfigProp1()
  {
    // Four getConfigProp wrappers follow, all on the same objJavaConUtil instance.
    Result result = objJavaConUtil.getConfigPropAs1();
    return (String)result.actual;
  }

  public static String testJavaConUtilGetConfigProp2()
  {
    Result result = objJavaConUtil.getConfigPropAs2();
    return (String)result.actual;
  }

  public static String testJavaConUtilGetConfigProp3()
  {
    Result result = objJavaConUtil.getConfigPropAs3();
    return (String)result.actual;
  }

  public static String testJavaConUtilGetConfigProp4()
  {
    Result result = objJavaConUtil.getConfigPropAs4();
    return (String)result.actual;
  }

  public static String testJavaConUtilGetIgnoreValue1()
  {
    Result result = objJavaConUtil.getIgnoreValueAs1();
    return (String)result.actual;
  }

  public static String testJavaConUtilInitAndValidateAttributes1()
  {
    // Each wrapper's trailing number copies its helper's suffix, so this group's wrappers end in
    // 1, 2 and 5 to match initAndValidateAttributesAs1, As2 and As5.
    Result result = objJavaConUtil.initAndValidateAttributesAs1();
    return (String)result.actual;
  }

  public static String testJavaConUtilInitAndValidateAttributes2()
  {
    Result result = objJavaConUtil.initAndValidateAttributesAs2();
    return (String)result.actual;
  }

  public static String testJavaConUtilInitAndValidateAttributes5()
  {
    Result result = objJavaConUtil.initAndValidateAttributesAs5();
    return (String)result.actual;
  }

  public static String testJavaConUtilIsBlankValue1()
  {
    // Two isBlankValue and two isIgnoreValue cases. Their outcome must be stored as text to
    // survive the cast.
    Result result = objJavaConUtil.isBlankValueAs1();
    return (String)result.actual;
  }

  public static String testJavaConUtilIsBlankValue2()
  {
    Result result = objJavaConUtil.isBlankValueAs2();
    return (String)result.actual;
  }

  public static String testJavaConUtilIsIgnoreValue1()
  {
    Result result = objJavaConUtil.isIgnoreValueAs1();
    return (String)result.actual;
  }

  public static String testJavaConUtilIsIgnoreValue2()
  {
    Result result = objJavaConUtil.isIgnoreValueAs2();
    return (String)result.actual;
  }

  public static String testJavaConUtilIsTraceEnabled1()
  {
    // The trace-enabled answer is returned only as a string. A Boolean in actual would raise
    // ClassCastException here.
    Result result = objJavaConUtil.isTraceEnabledAs1();
    return (String)result.actual;
  }

  public static String testJavaConUtilIsTraceEnabled2()
  {
    Result result = objJavaConUtil.isTraceEnabledAs2();
    return (String)result.actual;
  }

  public static String testJavaConUtilLogMsg1()
  {
    // Four logMsg wrappers and three traceWrite wrappers below share the one objJavaConUtil
    // instance.
    Result result = objJavaConUtil.logMsgAs1();
    return (String)result.actual;
  }

  public static String testJavaConUtilLogMsg2()
  {
    Result result = objJavaConUtil.logMsgAs2();
    return (String)result.actual;
  }

  public static String testJavaConUtilLogMsg3()
  {
    Result result = objJavaConUtil.logMsgAs3();
    return (String)result.actual;
  }

  public static String testJavaConUtilLogMsg4()
  {
    Result result = objJavaConUtil.logMsgAs4();
    return (String)result.actual;
  }

  public static String testJavaConUtilTraceWrite1()
  {
    // Only the string in actual comes back. Anything the helper writes as a side effect is not
    // part of this return value.
    Result result = objJavaConUtil.traceWriteAs1();
    return (String)result.actual;
  }

  public static String testJavaConUtilTraceWrite2()
  {
    Result result = objJavaConUtil.traceWriteAs2();
    return (String)result.actual;
  }

  public static String testJavaConUtilTraceWrite3()
  {
    Result result = objJavaConUtil.traceWriteAs3();
    return (String)result.actual;
  }

  /* Tests for ReturnStatusDescriptor Class */

  public static String testRtnStatDescGetErrorString1()
  {
    // First of the objRtnStatDesc wrappers. The getter names start in lower case, while GetStatus
    // and the setters start in upper case.
    Result result = objRtnStatDesc.getErrorStringAs1();
    return (String)result.actual;
  }

  public static String testRtnStatDescGetErrorString2()
  {
    Result result = objRtnStatDesc.getErrorStringAs2();
    return (String)result.actual;
  }

  public static String testRtnStatDescGetStatus1()
  {
    // The status is returned as a String. A numeric status held in actual would make the cast
    // throw rather than be converted.
    Result result = objRtnStatDesc.GetStatusAs1();
    return (String)result.actual;
  }

  public static String testRtnStatDescGetStatus2()
  {
    Result result = objRtnStatDesc.GetStatusAs2();
    return (String)result.actual;
  }

  public static String testRtnStatDescSetErrorString1()
  {
    // The setter wrappers run on the same objRtnStatDesc instance as the getters above, so calling
    // a setter first can change what a getter returns, if the helper keeps it.
    Result result = objRtnStatDesc.SetErrorStringAs1();
    return (String)result.actual;
  }

  public static String testRtnStatDescSetErrorString2()
  {
    Result result = objRtnStatDesc.SetErrorStringAs2();
    return (String)result.actual;
  }

  public static String testRtnStatDescSetStatus1()
  {
    // Last wrapper. Like the rest, it returns the helper's actual string, or null when actual is
    // null.
    Result result = objRtnStatDesc.SetStatusAs1();
    return (String)result.actual;
   }
 }
