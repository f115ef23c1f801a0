/*
 * Runs a suite of C++ API tests through one public static method per test case, each forwarding to
 * a no-argument method on one of twelve test objects and returning that method's String result
 * unchanged. Control goes from the caller to the static wrapper, then to the private static test
 * object for that group; no wrapper touches any other state. The only state carried between calls
 * is whatever the test objects hold themselves. Those objects are built once, in declaration
 * order, when the class is first initialized, so no setup call is needed and every later call in a
 * group reaches the same instance. The main method does nothing, so tests run only when a caller
 * invokes the wrappers directly.
 */
package Jaltato.CppAPITest;

import foundation.Test;

/**
 * This class used for testing the C++ API's; each method delegates to the
 * matching test object.
 */

public class CppAPITest extends Test {
    /**
     * Built only from string literals joined with +, so this is a compile-time constant. Classes
     * that read it get the text inlined when they are compiled. Reading it does not initialize
     * this class, so such a read never builds the test objects below.
     */
    public final static String copyrights1="Licensed Material - Property of ExampleCo "
    + "ExampleCo(R) WebSphere(R) Business Integration Adapters, 5724-D17. "
    + "(C) Copyright ExampleCo Corp. 1997-2002 - All Rights Reserved. "
    + "US Government Users Restricted Rights - Use, duplication or"
    + "disclosure restricted by GSA ADP Schedule Contract with ExampleCo Corp.";
    /**
     * Also a compile-time constant, so its text is copied into every class that reads it. Editing
     * it here changes what those classes see only after they are recompiled as well.
     */
    public final static String copyrights=
        "Licensed Material - Property of ExampleCo "
        + "ExampleCo(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. "
        + "(C) Copyright ExampleCo Corp. 1997-2002 - All Rights Reserved. "
        + "US Government Users Restricted Rights - Use, duplication or"
        + "disclosure restricted by GSA ADP Schedule Contract with ExampleCo Corp.";

    /**
     * Static fields are initialized in declaration order the first time the class is initialized,
     * which happens on the first call to any wrapper or to main. If this or any later constructor
     * throws, initialization fails with ExceptionInInitializerError, and later uses of the class
     * fail with NoClassDefFoundError.
     */
    private static BOAttrTypeTest objBOAttrTypeTest = new BOAttrTypeTest();

    /**
     * Every BOHandlerCPP wrapper below calls this one instance. Anything it keeps between calls
     * carries over from one wrapper call to the next, so the order in which callers run those
     * wrappers can matter.
     */
    private static BOHandlerCPPTest objBOHandlerCPPTest = new
        BOHandlerCPPTest();

    /**
     * Backs the largest wrapper group, the BusinessObject cases. Being private, it can be reached
     * from outside only through those wrappers, never handed out directly.
     */
    private static BusinessObjectTest objBusinessObjectTest = new
        BusinessObjectTest();

    /**
     * Used only by the testBusObjContainer wrappers. Being static, it lives as long as the class
     * stays loaded rather than being made anew for each call.
     */
    private static BusObjContainerTest objBusObjContainerTest = new
        BusObjContainerTest();

    /**
     * Shared by every testBusObjSpec wrapper, and constructed after the container test object
     * because it is declared after it.
     */
    private static BusObjSpecTest objBusObjSpecTest = new BusObjSpecTest();

    /**
     * Serves the five testCxMsgFormat wrappers. No constructor case for this group is exposed
     * here, so its constructor runs only during class initialization.
     */
    private static CxMsgFormatTest objCxMsgFormatTest = new CxMsgFormatTest();

    /**
     * Serves the CxVersion wrappers, which include six constructor cases. Those cases call
     * delegate methods on this already built object rather than constructing a new test object per
     * call.
     */
    private static CxVersionTest objCxVersionTest = new CxVersionTest();

    /**
     * Backs the GenGlobals wrappers, including its own GenerateMsg, GetConfigProp, LogMsg and
     * TraceWrite cases. These are separate from the same-named BOHandlerCPP cases because they go
     * through this field.
     */
    private static GenGlobalsTest objGenGlobalsTest = new GenGlobalsTest();

    /**
     * The field name shortens the type name, and the wrappers for it use the RtnStatusDesc prefix.
     * For example, testRtnStatusDescGetErrorMsgAs1 calls objRtnStatusTest.getErrorMsgAs1().
     */
    private static ReturnStatusDescriptorTest objRtnStatusTest = new
        ReturnStatusDescriptorTest();

    /**
     * Backs the StringMessage wrappers covering size and tokenizer cases. Its constructor runs
     * after the return-status test object's and before the subscription handler test object's.
     */
    private static StringMessageTest objStringMessageTest = new
        StringMessageTest();

     /**
      * Declared between objStringMessageTest and objTracingTest, so its constructor runs between
      * theirs during class initialization. The extra leading space has no effect on that order.
      */
     private static SubscriptionHandlerCPPTest objSubscriptionHandlerCPPTest =
        new SubscriptionHandlerCPPTest();

    /**
     * Declared last, so its constructor runs after all eleven others. If any earlier constructor
     * throws, this one never runs.
     */
    private static TracingTest objTracingTest = new TracingTest();

    /**
     * Running the class as a program initializes it, building all twelve test objects, then
     * returns without running any test. Tests run only when callers invoke the static wrappers.
     */
    public static void main(String[] args) {
    }

    /**
     * Every wrapper follows one pattern: it takes no arguments, calls one no-argument method on
     * its group's test object, and returns that String as is, null included. It catches nothing,
     * so an exception from the test reaches the caller. Constructor wrappers reorder the name, so
     * testBOAttrTypeConstructorAs1 maps to constructorBOAttrTypeAs1.
     */
    public static String testBOAttrTypeConstructorAs1() {
        return objBOAttrTypeTest.constructorBOAttrTypeAs1();
    }

    /**
     * Outside constructor cases, the delegate name is the wrapper name with test and the group
     * stem removed and the next letter lower-cased. For example, testBOAttrTypeGetAppTextAs1
     * becomes getAppTextAs1 on objBOAttrTypeTest.
     */
    public static String testBOAttrTypeGetAppTextAs1() {
        return objBOAttrTypeTest.getAppTextAs1();
    }

    public static String testBOAttrTypeGetAppTextAs2() {
        return objBOAttrTypeTest.getAppTextAs2();
    }

    /**
     * The two GetBOVersion cases go to distinct delegates, getBOVersionAs1 and getBOVersionAs2, on
     * the same object.
     */
    public static String testBOAttrTypeGetBOVersionAs1() {
        return objBOAttrTypeTest.getBOVersionAs1();
    }

    public static String testBOAttrTypeGetBOVersionAs2() {
        return objBOAttrTypeTest.getBOVersionAs2();
    }

    /**
     * Three GetCardinality cases, As1 to As3, each mapped to the delegate with the same suffix.
     */
    public static String testBOAttrTypeGetCardinalityAs1() {
        return objBOAttrTypeTest.getCardinalityAs1();
    }

    public static String testBOAttrTypeGetCardinalityAs2() {
        return objBOAttrTypeTest.getCardinalityAs2();
    }

    public static String testBOAttrTypeGetCardinalityAs3() {
        return objBOAttrTypeTest.getCardinalityAs3();
    }

    /**
     * Two GetDefault cases; the suffix alone selects which delegate runs.
     */
    public static String testBOAttrTypeGetDefaultAs1() {
        return objBOAttrTypeTest.getDefaultAs1();
    }

    public static String testBOAttrTypeGetDefaultAs2() {
        return objBOAttrTypeTest.getDefaultAs2();
    }

    /**
     * The GetMaxLength cases keep the pattern, giving getMaxLengthAs1 and getMaxLengthAs2.
     */
    public static String testBOAttrTypeGetMaxLengthAs1() {
        return objBOAttrTypeTest.getMaxLengthAs1();
    }

    public static String testBOAttrTypeGetMaxLengthAs2() {
        return objBOAttrTypeTest.getMaxLengthAs2();
    }

    public static String testBOAttrTypeGetNameAs1() {
        return objBOAttrTypeTest.getNameAs1();
    }

    /**
     * The GetRelationType cases map As1 and As2 straight across to the delegates of the same name.
     */
    public static String testBOAttrTypeGetRelationTypeAs1() {
        return objBOAttrTypeTest.getRelationTypeAs1();
    }

    public static String testBOAttrTypeGetRelationTypeAs2() {
        return objBOAttrTypeTest.getRelationTypeAs2();
    }

    /**
     * GetTypeName has eight cases: As1, then As1a through As1g. Each lettered suffix is a distinct
     * delegate, so adding a case means adding both the delegate method and a matching wrapper.
     */
    public static String testBOAttrTypeGetTypeNameAs1() {
        return objBOAttrTypeTest.getTypeNameAs1();
    }

    public static String testBOAttrTypeGetTypeNameAs1a() {
        return objBOAttrTypeTest.getTypeNameAs1a();
    }

    public static String testBOAttrTypeGetTypeNameAs1b() {
        return objBOAttrTypeTest.getTypeNameAs1b();
    }

    public static String testBOAttrTypeGetTypeNameAs1c() {
        return objBOAttrTypeTest.getTypeNameAs1c();
    }

    public static String testBOAttrTypeGetTypeNameAs1d() {
        return objBOAttrTypeTest.getTypeNameAs1d();
    }

    public static String testBOAttrTypeGetTypeNameAs1e() {
        return objBOAttrTypeTest.getTypeNameAs1e();
    }

    public static String testBOAttrTypeGetTypeNameAs1f() {
        return objBOAttrTypeTest.getTypeNameAs1f();
    }

    public static String testBOAttrTypeGetTypeNameAs1g() {
        return objBOAttrTypeTest.getTypeNameAs1g();
    }

    /**
     * GetTypeNum mirrors GetTypeName with the same eight suffixes, As1 and As1a to As1g, each
     * routed to its own delegate on objBOAttrTypeTest.
     */
    public static String testBOAttrTypeGetTypeNumAs1() {
        return objBOAttrTypeTest.getTypeNumAs1();
    }

    public static String testBOAttrTypeGetTypeNumAs1a() {
        return objBOAttrTypeTest.getTypeNumAs1a();
    }

    public static String testBOAttrTypeGetTypeNumAs1b() {
        return objBOAttrTypeTest.getTypeNumAs1b();
    }

    public static String testBOAttrTypeGetTypeNumAs1c() {
        return objBOAttrTypeTest.getTypeNumAs1c();
    }

    public static String testBOAttrTypeGetTypeNumAs1d() {
        return objBOAttrTypeTest.getTypeNumAs1d();
    }

    public static String testBOAttrTypeGetTypeNumAs1e() {
        return objBOAttrTypeTest.getTypeNumAs1e();
    }

    public static String testBOAttrTypeGetTypeNumAs1f() {
        return objBOAttrTypeTest.getTypeNumAs1f();
    }

    public static String testBOAttrTypeGetTypeNumAs1g() {
        return objBOAttrTypeTest.getTypeNumAs1g();
    }

    /**
     * The HasCardinality, HasName and HasTypeName groups each have three cases, As1 to As3, all on
     * the same attribute-type test object.
     */
    public static String testBOAttrTypeHasCardinalityAs1() {
        return objBOAttrTypeTest.hasCardinalityAs1();
    }

    public static String testBOAttrTypeHasCardinalityAs2() {
        return objBOAttrTypeTest.hasCardinalityAs2();
    }

    public static String testBOAttrTypeHasCardinalityAs3() {
        return objBOAttrTypeTest.hasCardinalityAs3();
    }

    public static String testBOAttrTypeHasNameAs1() {
        return objBOAttrTypeTest.hasNameAs1();
    }

    public static String testBOAttrTypeHasNameAs2() {
        return objBOAttrTypeTest.hasNameAs2();
    }

    public static String testBOAttrTypeHasNameAs3() {
        return objBOAttrTypeTest.hasNameAs3();
    }

    public static String testBOAttrTypeHasTypeNameAs1() {
        return objBOAttrTypeTest.hasTypeNameAs1();
    }

    public static String testBOAttrTypeHasTypeNameAs2() {
        return objBOAttrTypeTest.hasTypeNameAs2();
    }

    public static String testBOAttrTypeHasTypeNameAs3() {
        return objBOAttrTypeTest.hasTypeNameAs3();
    }

    /**
     * IsForeignKey, IsKey, IsMultipleCard, IsObjectType and IsRequired each have two cases that
     * follow the same name mapping.
     */
    public static String testBOAttrTypeIsForeignKeyAs1() {
        return objBOAttrTypeTest.isForeignKeyAs1();
    }

    public static String testBOAttrTypeIsForeignKeyAs2() {
        return objBOAttrTypeTest.isForeignKeyAs2();
    }

    public static String testBOAttrTypeIsKeyAs1() {
        return objBOAttrTypeTest.isKeyAs1();
    }

    public static String testBOAttrTypeIsKeyAs2() {
        return objBOAttrTypeTest.isKeyAs2();
    }

    public static String testBOAttrTypeIsMultipleCardAs1() {
        return objBOAttrTypeTest.isMultipleCardAs1();
    }

    public static String testBOAttrTypeIsMultipleCardAs2() {
        return objBOAttrTypeTest.isMultipleCardAs2();
    }

    public static String testBOAttrTypeIsObjectTypeAs1() {
        return objBOAttrTypeTest.isObjectTypeAs1();
    }

    public static String testBOAttrTypeIsObjectTypeAs2() {
        return objBOAttrTypeTest.isObjectTypeAs2();
    }

    public static String testBOAttrTypeIsRequiredAs1() {
        return objBOAttrTypeTest.isRequiredAs1();
    }

    public static String testBOAttrTypeIsRequiredAs2() {
        return objBOAttrTypeTest.isRequiredAs2();
    }

    /**
     * The IsType cases As1 to As3 close the attribute-type group. Wrappers after them switch to
     * objBOHandlerCPPTest.
     */
    public static String testBOAttrTypeIsTypeAs1() {
        return objBOAttrTypeTest.isTypeAs1();
    }

    public static String testBOAttrTypeIsTypeAs2() {
        return objBOAttrTypeTest.isTypeAs2();
    }

    public static String testBOAttrTypeIsTypeAs3() {
        return objBOAttrTypeTest.isTypeAs3();
    }

    /**
     * BOHandlerCPP cases start here. The constructor case again reorders the name, calling
     * constructorBOHandlerCPPAs1.
     */
    public static String testBOHandlerCPPConstructorAs1(){
    	return objBOHandlerCPPTest.constructorBOHandlerCPPAs1();
    }

    /**
     * GenerateMsg mixes numbered and lettered suffixes: As1, As1a to As1d, As2, As2a, As3 and As4.
     * That is nine cases, each mapped to the delegate with the same suffix.
     */
    public static String testBOHandlerCPPGenerateMsgAs1() {
        return objBOHandlerCPPTest.generateMsgAs1();
    }

    public static String testBOHandlerCPPGenerateMsgAs1a(){
    	return objBOHandlerCPPTest.generateMsgAs1a();
    }

    public static String testBOHandlerCPPGenerateMsgAs1b(){
    	return objBOHandlerCPPTest.generateMsgAs1b();
    }

    public static String testBOHandlerCPPGenerateMsgAs1c(){
    	return objBOHandlerCPPTest.generateMsgAs1c();
    }

    public static String testBOHandlerCPPGenerateMsgAs1d(){
    	return objBOHandlerCPPTest.generateMsgAs1d();
    }

    public static String testBOHandlerCPPGenerateMsgAs2() {
        return objBOHandlerCPPTest.generateMsgAs2();
    }

    public static String testBOHandlerCPPGenerateMsgAs2a(){
    	return objBOHandlerCPPTest.generateMsgAs2a();
    }

    public static String testBOHandlerCPPGenerateMsgAs3() {
        return objBOHandlerCPPTest.generateMsgAs3();
    }

    public static String testBOHandlerCPPGenerateMsgAs4() {
        return objBOHandlerCPPTest.generateMsgAs4();
    }

    /**
     * The four GetConfigProp cases, As1 to As4, run on the handler test object. The GenGlobals
     * group has its own GetConfigProp cases on a different object.
     */
    public static String testBOHandlerCPPGetConfigPropAs1() {
        return objBOHandlerCPPTest.getConfigPropAs1();
    }

    public static String testBOHandlerCPPGetConfigPropAs2() {
        return objBOHandlerCPPTest.getConfigPropAs2();
    }

    public static String testBOHandlerCPPGetConfigPropAs3() {
        return objBOHandlerCPPTest.getConfigPropAs3();
    }

    public static String testBOHandlerCPPGetConfigPropAs4() {
        return objBOHandlerCPPTest.getConfigPropAs4();
    }

    /**
     * A single GetTheSubHandler case, matched by a same-named case in the GenGlobals group further
     * down.
     */
    public static String testBOHandlerCPPGetTheSubHandlerAs1(){
    	return objBOHandlerCPPTest.getTheSubHandlerAs1();
    }

    /**
     * Two LogMsg cases for the handler test object, routed by suffix.
     */
    public static String testBOHandlerCPPLogMsgAs1() {
        return objBOHandlerCPPTest.logMsgAs1();
    }

    public static String testBOHandlerCPPLogMsgAs2() {
        return objBOHandlerCPPTest.logMsgAs2();
    }

    /**
     * TraceWrite has five cases: As1, As2, As2a, As3 and As4. The As2a wrapper sits between As2
     * and As3 and calls traceWriteAs2a.
     */
    public static String testBOHandlerCPPTraceWriteAs1() {
        return objBOHandlerCPPTest.traceWriteAs1();
    }

    public static String testBOHandlerCPPTraceWriteAs2() {
        return objBOHandlerCPPTest.traceWriteAs2();
    }

    public static String testBOHandlerCPPTraceWriteAs2a(){
    	return objBOHandlerCPPTest.traceWriteAs2a();
    }

    public static String testBOHandlerCPPTraceWriteAs3() {
        return objBOHandlerCPPTest.traceWriteAs3();
    }

    public static String testBOHandlerCPPTraceWriteAs4() {
        return objBOHandlerCPPTest.traceWriteAs4();
    }

    /**
     * The BusinessObject group begins with four constructor cases, mapped to
     * constructorBusinessObjectAs1 through constructorBusinessObjectAs4.
     */
    public static String testBusinessObjectConstructorAs1() {
        return objBusinessObjectTest.constructorBusinessObjectAs1();
    }

    public static String testBusinessObjectConstructorAs2() {
        return objBusinessObjectTest.constructorBusinessObjectAs2();
    }

    public static String testBusinessObjectConstructorAs3() {
        return objBusinessObjectTest.constructorBusinessObjectAs3();
    }

    public static String testBusinessObjectConstructorAs4() {
        return objBusinessObjectTest.constructorBusinessObjectAs4();
    }

    /**
     * One Clone case and three Dump cases follow the plain mapping; for example,
     * testBusinessObjectDumpAs3 calls dumpAs3.
     */
    public static String testBusinessObjectCloneAs1() {
        return objBusinessObjectTest.cloneAs1();
    }

    public static String testBusinessObjectDumpAs1() {
        return objBusinessObjectTest.dumpAs1();
    }

    public static String testBusinessObjectDumpAs2() {
        return objBusinessObjectTest.dumpAs2();
    }

    public static String testBusinessObjectDumpAs3() {
        return objBusinessObjectTest.dumpAs3();
    }

    /**
     * GetAttrCount has a single case, and GetAttrDesc below has five, As1 to As5.
     */
    public static String testBusinessObjectGetAttrCountAs1() {
        return objBusinessObjectTest.getAttrCountAs1();
    }

    public static String testBusinessObjectGetAttrDescAs1() {
        return objBusinessObjectTest.getAttrDescAs1();
    }

    public static String testBusinessObjectGetAttrDescAs2() {
        return objBusinessObjectTest.getAttrDescAs2();
    }

    public static String testBusinessObjectGetAttrDescAs3() {
        return objBusinessObjectTest.getAttrDescAs3();
    }

    public static String testBusinessObjectGetAttrDescAs4() {
        return objBusinessObjectTest.getAttrDescAs4();
    }

    public static String testBusinessObjectGetAttrDescAs5() {
        return objBusinessObjectTest.getAttrDescAs5();
    }

    /**
     * Two GetAttrName cases, calling getAttrNameAs1 and getAttrNameAs2.
     */
    public static String testBusinessObjectGetAttrNameAs1() {
        return objBusinessObjectTest.getAttrNameAs1();
    }

    public static String testBusinessObjectGetAttrNameAs2() {
        return objBusinessObjectTest.getAttrNameAs2();
    }

    /**
     * GetAttrType is the largest subgroup, with nineteen cases. It has As1 and As1a to As1g, As2
     * and As2a to As2g, then As3, As4 and As5.
     */
    public static String testBusinessObjectGetAttrTypeAs1() {
        return objBusinessObjectTest.getAttrTypeAs1();
    }

    public static String testBusinessObjectGetAttrTypeAs1a() {
        return objBusinessObjectTest.getAttrTypeAs1a();
    }

    public static String testBusinessObjectGetAttrTypeAs1b() {
        return objBusinessObjectTest.getAttrTypeAs1b();
    }

    public static String testBusinessObjectGetAttrTypeAs1c() {
        return objBusinessObjectTest.getAttrTypeAs1c();
    }

    public static String testBusinessObjectGetAttrTypeAs1d() {
        return objBusinessObjectTest.getAttrTypeAs1d();
    }

    public static String testBusinessObjectGetAttrTypeAs1e() {
        return objBusinessObjectTest.getAttrTypeAs1e();
    }

    public static String testBusinessObjectGetAttrTypeAs1f() {
        return objBusinessObjectTest.getAttrTypeAs1f();
    }

    public static String testBusinessObjectGetAttrTypeAs1g() {
        return objBusinessObjectTest.getAttrTypeAs1g();
    }

    /**
     * The As2 series repeats the letter pattern of the As1 series, giving As2 and As2a to As2g,
     * eight wrappers in all.
     */
    public static String testBusinessObjectGetAttrTypeAs2() {
        return objBusinessObjectTest.getAttrTypeAs2();
    }

    public static String testBusinessObjectGetAttrTypeAs2a() {
        return objBusinessObjectTest.getAttrTypeAs2a();
    }

    public static String testBusinessObjectGetAttrTypeAs2b() {
        return objBusinessObjectTest.getAttrTypeAs2b();
    }

    public static String testBusinessObjectGetAttrTypeAs2c() {
        return objBusinessObjectTest.getAttrTypeAs2c();
    }

    public static String testBusinessObjectGetAttrTypeAs2d() {
        return objBusinessObjectTest.getAttrTypeAs2d();
    }

    public static String testBusinessObjectGetAttrTypeAs2e() {
        return objBusinessObjectTest.getAttrTypeAs2e();
    }

    public static String testBusinessObjectGetAttrTypeAs2f() {
        return objBusinessObjectTest.getAttrTypeAs2f();
    }

    public static String testBusinessObjectGetAttrTypeAs2g() {
        return objBusinessObjectTest.getAttrTypeAs2g();
    }

    /**
     * The last three GetAttrType cases use plain numbers only.
     */
    public static String testBusinessObjectGetAttrTypeAs3() {
        return objBusinessObjectTest.getAttrTypeAs3();
    }

    public static String testBusinessObjectGetAttrTypeAs4() {
        return objBusinessObjectTest.getAttrTypeAs4();
    }

    public static String testBusinessObjectGetAttrTypeAs5() {
        return objBusinessObjectTest.getAttrTypeAs5();
    }

    /**
     * GetAttrValue has six cases, As1 to As6, all on objBusinessObjectTest.
     */
    public static String testBusinessObjectGetAttrValueAs1() {
        return objBusinessObjectTest.getAttrValueAs1();
    }

    public static String testBusinessObjectGetAttrValueAs2() {
        return objBusinessObjectTest.getAttrValueAs2();
    }

    public static String testBusinessObjectGetAttrValueAs3() {
        return objBusinessObjectTest.getAttrValueAs3();
    }

    public static String testBusinessObjectGetAttrValueAs4() {
        return objBusinessObjectTest.getAttrValueAs4();
    }

    public static String testBusinessObjectGetAttrValueAs5() {
        return objBusinessObjectTest.getAttrValueAs5();
    }

    public static String testBusinessObjectGetAttrValueAs6() {
        return objBusinessObjectTest.getAttrValueAs6();
    }

    /**
     * A single GetBlankValue case, followed by seven GetDefaultAttrValue cases, As1 to As7.
     */
    public static String testBusinessObjectGetBlankValueAs1() {
        return objBusinessObjectTest.getBlankValueAs1();
    }

    public static String testBusinessObjectGetDefaultAttrValueAs1() {
        return objBusinessObjectTest.getDefaultAttrValueAs1();
    }

    public static String testBusinessObjectGetDefaultAttrValueAs2() {
        return objBusinessObjectTest.getDefaultAttrValueAs2();
    }

    public static String testBusinessObjectGetDefaultAttrValueAs3() {
        return objBusinessObjectTest.getDefaultAttrValueAs3();
    }

    public static String testBusinessObjectGetDefaultAttrValueAs4() {
        return objBusinessObjectTest.getDefaultAttrValueAs4();
    }

    public static String testBusinessObjectGetDefaultAttrValueAs5() {
        return objBusinessObjectTest.getDefaultAttrValueAs5();
    }

    public static String testBusinessObjectGetDefaultAttrValueAs6() {
        return objBusinessObjectTest.getDefaultAttrValueAs6();
    }

    public static String testBusinessObjectGetDefaultAttrValueAs7() {
        return objBusinessObjectTest.getDefaultAttrValueAs7();
    }

    /**
     * Single GetIgnoreValue and GetName cases, then two GetParent and two GetSpecFor cases.
     */
    public static String testBusinessObjectGetIgnoreValueAs1() {
        return objBusinessObjectTest.getIgnoreValueAs1();
    }

    public static String testBusinessObjectGetNameAs1() {
        return objBusinessObjectTest.getNameAs1();
    }

    public static String testBusinessObjectGetParentAs1() {
        return objBusinessObjectTest.getParentAs1();
    }

    public static String testBusinessObjectGetParentAs2() {
        return objBusinessObjectTest.getParentAs2();
    }

    public static String testBusinessObjectGetSpecForAs1() {
        return objBusinessObjectTest.getSpecForAs1();
    }

    public static String testBusinessObjectGetSpecForAs2() {
        return objBusinessObjectTest.getSpecForAs2();
    }

    /**
     * The first GetVerb case follows the usual pattern and calls getVerbAs1.
     */
    public static String testBusinessObjectGetVerbAs1() {
        return objBusinessObjectTest.getVerbAs1();
    }

    /**
     * This wrapper is spelled testBusinessObjectGgetVerbAs2 but calls getVerbAs2. Callers must use
     * the wrapper name exactly as spelled here.
     */
    public static String testBusinessObjectGgetVerbAs2() {
        return objBusinessObjectTest.getVerbAs2();
    }

    public static String testBusinessObjectGetVersionAs1() {
        return objBusinessObjectTest.getVersionAs1();
    }

    /**
     * Four InitAndValidateAttributes cases, As1 to As4, each mapped by suffix.
     */
    public static String testBusinessObjectInitAndValidateAttributesAs1() {
        return objBusinessObjectTest.initAndValidateAttributesAs1();
    }

    public static String testBusinessObjectInitAndValidateAttributesAs2() {
        return objBusinessObjectTest.initAndValidateAttributesAs2();
    }

    public static String testBusinessObjectInitAndValidateAttributesAs3() {
        return objBusinessObjectTest.initAndValidateAttributesAs3();
    }

    public static String testBusinessObjectInitAndValidateAttributesAs4() {
        return objBusinessObjectTest.initAndValidateAttributesAs4();
    }

    /**
     * IsBlank has seven cases, As1 to As7, and IsBlankValue has three.
     */
    public static String testBusinessObjectIsBlankAs1() {
        return objBusinessObjectTest.isBlankAs1();
    }

    public static String testBusinessObjectIsBlankAs2() {
        return objBusinessObjectTest.isBlankAs2();
    }

    public static String testBusinessObjectIsBlankAs3() {
        return objBusinessObjectTest.isBlankAs3();
    }

    public static String testBusinessObjectIsBlankAs4() {
        return objBusinessObjectTest.isBlankAs4();
    }

    public static String testBusinessObjectIsBlankAs5() {
        return objBusinessObjectTest.isBlankAs5();
    }

    public static String testBusinessObjectIsBlankAs6() {
        return objBusinessObjectTest.isBlankAs6();
    }

    public static String testBusinessObjectIsBlankAs7() {
        return objBusinessObjectTest.isBlankAs7();
    }

    public static String testBusinessObjectIsBlankValueAs1() {
        return objBusinessObjectTest.isBlankValueAs1();
    }

    public static String testBusinessObjectIsBlankValueAs2() {
        return objBusinessObjectTest.isBlankValueAs2();
    }

    public static String testBusinessObjectIsBlankValueAs3() {
        return objBusinessObjectTest.isBlankValueAs3();
    }

    /**
     * IsIgnore mirrors IsBlank with seven cases. IsIgnoreValue, like IsBlankValue, has three.
     */
    public static String testBusinessObjectIsIgnoreAs1() {
        return objBusinessObjectTest.isIgnoreAs1();
    }

    public static String testBusinessObjectIsIgnoreAs2() {
        return objBusinessObjectTest.isIgnoreAs2();
    }

    public static String testBusinessObjectIsIgnoreAs3() {
        return objBusinessObjectTest.isIgnoreAs3();
    }

    public static String testBusinessObjectIsIgnoreAs4() {
        return objBusinessObjectTest.isIgnoreAs4();
    }

    public static String testBusinessObjectIsIgnoreAs5() {
        return objBusinessObjectTest.isIgnoreAs5();
    }

    public static String testBusinessObjectIsIgnoreAs6() {
        return objBusinessObjectTest.isIgnoreAs6();
    }

    public static String testBusinessObjectIsIgnoreAs7() {
        return objBusinessObjectTest.isIgnoreAs7();
    }

    public static String testBusinessObjectIsIgnoreValueAs1() {
        return objBusinessObjectTest.isIgnoreValueAs1();
    }

    public static String testBusinessObjectIsIgnoreValueAs2() {
        return objBusinessObjectTest.isIgnoreValueAs2();
    }

    public static String testBusinessObjectIsIgnoreValueAs3() {
        return objBusinessObjectTest.isIgnoreValueAs3();
    }

    /**
     * MakeNewAttrObject has seven cases, As1 to As7, on the business object test object.
     */
    public static String testBusinessObjectMakeNewAttrObjectAs1() {
        return objBusinessObjectTest.makeNewAttrObjectAs1();
    }

    public static String testBusinessObjectMakeNewAttrObjectAs2() {
        return objBusinessObjectTest.makeNewAttrObjectAs2();
    }

    public static String testBusinessObjectMakeNewAttrObjectAs3() {
        return objBusinessObjectTest.makeNewAttrObjectAs3();
    }

    public static String testBusinessObjectMakeNewAttrObjectAs4() {
        return objBusinessObjectTest.makeNewAttrObjectAs4();
    }

    public static String testBusinessObjectMakeNewAttrObjectAs5() {
        return objBusinessObjectTest.makeNewAttrObjectAs5();
    }

    public static String testBusinessObjectMakeNewAttrObjectAs6() {
        return objBusinessObjectTest.makeNewAttrObjectAs6();
    }

    public static String testBusinessObjectMakeNewAttrObjectAs7() {
        return objBusinessObjectTest.makeNewAttrObjectAs7();
    }

    /**
     * SetAttrValue has seven cases, then come one SetDefaultAttrValues case and three SetVerb
     * cases.
     */
    public static String testBusinessObjectSetAttrValueAs1() {
        return objBusinessObjectTest.setAttrValueAs1();
    }

    public static String testBusinessObjectSetAttrValueAs2() {
        return objBusinessObjectTest.setAttrValueAs2();
    }

    public static String testBusinessObjectSetAttrValueAs3() {
        return objBusinessObjectTest.setAttrValueAs3();
    }

    public static String testBusinessObjectSetAttrValueAs4() {
        return objBusinessObjectTest.setAttrValueAs4();
    }

    public static String testBusinessObjectSetAttrValueAs5() {
        return objBusinessObjectTest.setAttrValueAs5();
    }

    public static String testBusinessObjectSetAttrValueAs6() {
        return objBusinessObjectTest.setAttrValueAs6();
    }

    public static String testBusinessObjectSetAttrValueAs7() {
        return objBusinessObjectTest.setAttrValueAs7();
    }

    public static String testBusinessObjectSetDefaultAttrValuesAs1() {
        return objBusinessObjectTest.setDefaultAttrValuesAs1();
    }

    public static String testBusinessObjectSetVerbAs1() {
        return objBusinessObjectTest.setVerbAs1();
    }

    public static String testBusinessObjectSetVerbAs2() {
        return objBusinessObjectTest.setVerbAs2();
    }

    public static String testBusinessObjectSetVerbAs3() {
        return objBusinessObjectTest.setVerbAs3();
    }

    /**
     * The BusObjContainer group starts here and has no constructor case. GetObject and
     * GetObjectCount have two cases each.
     */
    public static String testBusObjContainerGetObjectAs1() {
        return objBusObjContainerTest.getObjectAs1();
    }

    public static String testBusObjContainerGetObjectAs2() {
        return objBusObjContainerTest.getObjectAs2();
    }

    public static String testBusObjContainerGetObjectCountAs1() {
        return objBusObjContainerTest.getObjectCountAs1();
    }

    public static String testBusObjContainerGetObjectCountAs2() {
        return objBusObjContainerTest.getObjectCountAs2();
    }

    /**
     * Two GetTheSpec cases, calling getTheSpecAs1 and getTheSpecAs2 on objBusObjContainerTest.
     */
    public static String testBusObjContainerGetTheSpecAs1() {
        return objBusObjContainerTest.getTheSpecAs1();
    }

    public static String testBusObjContainerGetTheSpecAs2() {
        return objBusObjContainerTest.getTheSpecAs2();
    }

    /**
     * Three InsertObject cases, then two RemoveAllObjects and two RemoveObjectAt cases.
     */
    public static String testBusObjContainerInsertObjectAs1() {
        return objBusObjContainerTest.insertObjectAs1();
    }

    public static String testBusObjContainerInsertObjectAs2() {
        return objBusObjContainerTest.insertObjectAs2();
    }

    public static String testBusObjContainerInsertObjectAs3() {
        return objBusObjContainerTest.insertObjectAs3();
    }

    public static String testBusObjContainerRemoveAllObjectsAs1() {
        return objBusObjContainerTest.removeAllObjectsAs1();
    }

    public static String testBusObjContainerRemoveAllObjectsAs2() {
        return objBusObjContainerTest.removeAllObjectsAs2();
    }

    public static String testBusObjContainerRemoveObjectAtAs1() {
        return objBusObjContainerTest.removeObjectAtAs1();
    }

    public static String testBusObjContainerRemoveObjectAtAs2() {
        return objBusObjContainerTest.removeObjectAtAs2();
    }

    /**
     * Four SetObject cases, As1 to As4, close the container group.
     */
    public static String testBusObjContainerSetObjectAs1() {
        return objBusObjContainerTest.setObjectAs1();
    }

    public static String testBusObjContainerSetObjectAs2() {
        return objBusObjContainerTest.setObjectAs2();
    }

    public static String testBusObjContainerSetObjectAs3() {
        return objBusObjContainerTest.setObjectAs3();
    }

    public static String testBusObjContainerSetObjectAs4() {
        return objBusObjContainerTest.setObjectAs4();
    }

    /**
     * The BusObjSpec group starts with two GetAppText cases. These share delegate names with the
     * attribute-type group, but they run on objBusObjSpecTest because of the field used.
     */
    public static String testBusObjSpecGetAppTextAs1() {
        return objBusObjSpecTest.getAppTextAs1();
    }

    public static String testBusObjSpecGetAppTextAs2() {
        return objBusObjSpecTest.getAppTextAs2();
    }

    /**
     * GetAttribute has five cases, As1 to As5, then come single GetAttributeCount and three
     * GetAttributeIndex cases.
     */
    public static String testBusObjSpecGetAttributeAs1() {
        return objBusObjSpecTest.getAttributeAs1();
    }

    public static String testBusObjSpecGetAttributeAs2() {
        return objBusObjSpecTest.getAttributeAs2();
    }

    public static String testBusObjSpecGetAttributeAs3() {
        return objBusObjSpecTest.getAttributeAs3();
    }

    public static String testBusObjSpecGetAttributeAs4() {
        return objBusObjSpecTest.getAttributeAs4();
    }

    public static String testBusObjSpecGetAttributeAs5() {
        return objBusObjSpecTest.getAttributeAs5();
    }

    public static String testBusObjSpecGetAttributeCountAs1() {
        return objBusObjSpecTest.getAttributeCountAs1();
    }

    public static String testBusObjSpecGetAttributeIndexAs1() {
        return objBusObjSpecTest.getAttributeIndexAs1();
    }

    public static String testBusObjSpecGetAttributeIndexAs2() {
        return objBusObjSpecTest.getAttributeIndexAs2();
    }

    public static String testBusObjSpecGetAttributeIndexAs3() {
        return objBusObjSpecTest.getAttributeIndexAs3();
    }

    /**
     * Single GetMyBOHandler and GetName cases, each with one delegate.
     */
    public static String testBusObjSpecGetMyBOHandlerAs1() {
        return objBusObjSpecTest.getMyBOHandlerAs1();
    }

    public static String testBusObjSpecGetNameAs1() {
        return objBusObjSpecTest.getNameAs1();
    }

    /**
     * Four GetVerbAppText cases, then one GetVersion case.
     */
    public static String testBusObjSpecGetVerbAppTextAs1() {
        return objBusObjSpecTest.getVerbAppTextAs1();
    }

    public static String testBusObjSpecGetVerbAppTextAs2() {
        return objBusObjSpecTest.getVerbAppTextAs2();
    }

    public static String testBusObjSpecGetVerbAppTextAs3() {
        return objBusObjSpecTest.getVerbAppTextAs3();
    }

    public static String testBusObjSpecGetVerbAppTextAs4() {
        return objBusObjSpecTest.getVerbAppTextAs4();
    }

    public static String testBusObjSpecGetVersionAs1() {
        return objBusObjSpecTest.getVersionAs1();
    }

    /**
     * Three IsVerbSupported cases close the spec group.
     */
    public static String testBusObjSpecIsVerbSupportedAs1() {
        return objBusObjSpecTest.isVerbSupportedAs1();
    }

    public static String testBusObjSpecIsVerbSupportedAs2() {
        return objBusObjSpecTest.isVerbSupportedAs2();
    }

    public static String testBusObjSpecIsVerbSupportedAs3() {
        return objBusObjSpecTest.isVerbSupportedAs3();
    }

    /**
     * The CxMsgFormat group has five GenerateMsg cases: As1, As2, As2a, As3 and As4. Being on
     * objCxMsgFormatTest, they run different tests from the same-named handler cases.
     */
    public static String testCxMsgFormatGenerateMsgAs1(){
    	return objCxMsgFormatTest.generateMsgAs1();
    }

    public static String testCxMsgFormatGenerateMsgAs2(){
    	return objCxMsgFormatTest.generateMsgAs2();
    }

    public static String testCxMsgFormatGenerateMsgAs2a(){
    	return objCxMsgFormatTest.generateMsgAs2a();
    }

    public static String testCxMsgFormatGenerateMsgAs3(){
    	return objCxMsgFormatTest.generateMsgAs3();
    }

    public static String testCxMsgFormatGenerateMsgAs4(){
    	return objCxMsgFormatTest.generateMsgAs4();
    }

    /**
     * The CxVersion constructor cases are As1 to As5 and As5a. For example,
     * testCxVersionConstructorAs5a calls constructorCxVersionAs5a.
     */
    public static String testCxVersionConstructorAs1() {
        return objCxVersionTest.constructorCxVersionAs1();
    }

    public static String testCxVersionConstructorAs2() {
        return objCxVersionTest.constructorCxVersionAs2();
    }

    public static String testCxVersionConstructorAs3() {
        return objCxVersionTest.constructorCxVersionAs3();
    }

    public static String testCxVersionConstructorAs4() {
        return objCxVersionTest.constructorCxVersionAs4();
    }

    public static String testCxVersionConstructorAs5() {
        return objCxVersionTest.constructorCxVersionAs5();
    }

    public static String testCxVersionConstructorAs5a() {
        return objCxVersionTest.constructorCxVersionAs5a();
    }

    /**
     * CompareMajor, CompareMinor and ComparePoint each have three cases, As1 to As3.
     */
    public static String testCxVersionCompareMajorAs1() {
        return objCxVersionTest.compareMajorAs1();
    }

    public static String testCxVersionCompareMajorAs2() {
        return objCxVersionTest.compareMajorAs2();
    }

    public static String testCxVersionCompareMajorAs3() {
        return objCxVersionTest.compareMajorAs3();
    }

    public static String testCxVersionCompareMinorAs1() {
        return objCxVersionTest.compareMinorAs1();
    }

    public static String testCxVersionCompareMinorAs2() {
        return objCxVersionTest.compareMinorAs2();
    }

    public static String testCxVersionCompareMinorAs3() {
        return objCxVersionTest.compareMinorAs3();
    }

    public static String testCxVersionComparePointAs1() {
        return objCxVersionTest.comparePointAs1();
    }

    public static String testCxVersionComparePointAs2() {
        return objCxVersionTest.comparePointAs2();
    }

    public static String testCxVersionComparePointAs3() {
        return objCxVersionTest.comparePointAs3();
    }

    /**
     * CompareTo has ten cases: As1, As1a, As1b, As2, As3, As3a, As3b, As4, As5 and As6.
     */
    public static String testCxVersionCompareToAs1() {
        return objCxVersionTest.compareToAs1();
    }

    public static String testCxVersionCompareToAs1a() {
        return objCxVersionTest.compareToAs1a();
    }

    public static String testCxVersionCompareToAs1b() {
        return objCxVersionTest.compareToAs1b();
    }

    public static String testCxVersionCompareToAs2() {
        return objCxVersionTest.compareToAs2();
    }

    public static String testCxVersionCompareToAs3() {
        return objCxVersionTest.compareToAs3();
    }

    public static String testCxVersionCompareToAs3a() {
        return objCxVersionTest.compareToAs3a();
    }

    public static String testCxVersionCompareToAs3b() {
        return objCxVersionTest.compareToAs3b();
    }

    public static String testCxVersionCompareToAs4() {
        return objCxVersionTest.compareToAs4();
    }

    public static String testCxVersionCompareToAs5() {
        return objCxVersionTest.compareToAs5();
    }

    public static String testCxVersionCompareToAs6() {
        return objCxVersionTest.compareToAs6();
    }

    /**
     * Upper-case letters inside the name carry into the delegate. testCxVersionGetDELIMITERAs1
     * calls getDELIMITERAs1, because only the leading G is lower-cased.
     */
    public static String testCxVersionGetDELIMITERAs1() {
        return objCxVersionTest.getDELIMITERAs1();
    }

    /**
     * Likewise testCxVersionGetLATESTVERSIONAs1 keeps its capitals and calls getLATESTVERSIONAs1.
     */
    public static String testCxVersionGetLATESTVERSIONAs1() {
        return objCxVersionTest.getLATESTVERSIONAs1();
    }

    /**
     * Single getter cases for the major, minor and point parts, one delegate each.
     */
    public static String testCxVersionGetMajorVerAs1() {
        return objCxVersionTest.getMajorVerAs1();
    }

    public static String testCxVersionGetMinorVerAs1() {
        return objCxVersionTest.getMinorVerAs1();
    }

    public static String testCxVersionGetPointVerAs1() {
        return objCxVersionTest.getPointVerAs1();
    }

    /**
     * SetMajorVer, SetMinorVer and SetPointVer each have three cases: As1, As1a and As2.
     */
    public static String testCxVersionSetMajorVerAs1() {
        return objCxVersionTest.setMajorVerAs1();
    }

    public static String testCxVersionSetMajorVerAs1a() {
        return objCxVersionTest.setMajorVerAs1a();
    }

    public static String testCxVersionSetMajorVerAs2() {
        return objCxVersionTest.setMajorVerAs2();
    }

    public static String testCxVersionSetMinorVerAs1() {
        return objCxVersionTest.setMinorVerAs1();
    }

    public static String testCxVersionSetMinorVerAs1a() {
        return objCxVersionTest.setMinorVerAs1a();
    }

    public static String testCxVersionSetMinorVerAs2() {
        return objCxVersionTest.setMinorVerAs2();
    }

    public static String testCxVersionSetPointVerAs1() {
        return objCxVersionTest.setPointVerAs1();
    }

    public static String testCxVersionSetPointVerAs1a() {
        return objCxVersionTest.setPointVerAs1a();
    }

    public static String testCxVersionSetPointVerAs2() {
        return objCxVersionTest.setPointVerAs2();
    }

    /**
     * Three ToString cases close the version group. The delegates are toStringAs1 to toStringAs3,
     * not Object.toString.
     */
    public static String testCxVersionToStringAs1() {
        return objCxVersionTest.toStringAs1();
    }

    public static String testCxVersionToStringAs2() {
        return objCxVersionTest.toStringAs2();
    }

    public static String testCxVersionToStringAs3() {
        return objCxVersionTest.toStringAs3();
    }

    /**
     * The GenGlobals group starts with one constructor case, which calls constructorGenGlobalsAs1.
     */
    public static String testGenGlobalsConstructorAs1() {
        return objGenGlobalsTest.constructorGenGlobalsAs1();
    }

    /**
     * ConsumeSync has five cases: As1, As2, As2a, As3 and As4.
     */
    public static String testGenGlobalsConsumeSyncAs1() {
        return objGenGlobalsTest.consumeSyncAs1();
    }

    public static String testGenGlobalsConsumeSyncAs2() {
        return objGenGlobalsTest.consumeSyncAs2();
    }

    public static String testGenGlobalsConsumeSyncAs2a() {
        return objGenGlobalsTest.consumeSyncAs2a();
    }

    public static String testGenGlobalsConsumeSyncAs3() {
        return objGenGlobalsTest.consumeSyncAs3();
    }

    public static String testGenGlobalsConsumeSyncAs4() {
        return objGenGlobalsTest.consumeSyncAs4();
    }

    /**
     * Four GenerateMsg cases. The delegate names match other groups, but objGenGlobalsTest runs
     * them, so moving a wrapper to another field changes which test runs.
     */
    public static String testGenGlobalsGenerateMsgAs1() {
        return objGenGlobalsTest.generateMsgAs1();
    }

    public static String testGenGlobalsGenerateMsgAs2() {
        return objGenGlobalsTest.generateMsgAs2();
    }

    public static String testGenGlobalsGenerateMsgAs3() {
        return objGenGlobalsTest.generateMsgAs3();
    }

    public static String testGenGlobalsGenerateMsgAs4() {
        return objGenGlobalsTest.generateMsgAs4();
    }

    /**
     * Three GetBOHandlerForBO cases, then three GetCollabNames cases.
     */
    public static String testGenGlobalsGetBOHandlerForBOAs1() {
        return objGenGlobalsTest.getBOHandlerForBOAs1();
    }

    public static String testGenGlobalsGetBOHandlerForBOAs2() {
        return objGenGlobalsTest.getBOHandlerForBOAs2();
    }

    public static String testGenGlobalsGetBOHandlerForBOAs3() {
        return objGenGlobalsTest.getBOHandlerForBOAs3();
    }

    public static String testGenGlobalsGetCollabNamesAs1() {
        return objGenGlobalsTest.getCollabNamesAs1();
    }

    public static String testGenGlobalsGetCollabNamesAs2() {
        return objGenGlobalsTest.getCollabNamesAs2();
    }

    public static String testGenGlobalsGetCollabNamesAs3() {
        return objGenGlobalsTest.getCollabNamesAs3();
    }

    /**
     * GetConfigProp has five cases here, As1 to As4 plus As4a, one more than the handler group.
     */
    public static String testGenGlobalsGetConfigPropAs1() {
        return objGenGlobalsTest.getConfigPropAs1();
    }

    public static String testGenGlobalsGetConfigPropAs2() {
        return objGenGlobalsTest.getConfigPropAs2();
    }

    public static String testGenGlobalsGetConfigPropAs3() {
        return objGenGlobalsTest.getConfigPropAs3();
    }

    public static String testGenGlobalsGetConfigPropAs4() {
        return objGenGlobalsTest.getConfigPropAs4();
    }

    public static String testGenGlobalsGetConfigPropAs4a() {
        return objGenGlobalsTest.getConfigPropAs4a();
    }

    /**
     * Single GetTheSubHandler and GetVersion cases, each mapped by the usual rule.
     */
    public static String testGenGlobalsGetTheSubHandlerAs1(){
    	return objGenGlobalsTest.getTheSubHandlerAs1();
    }

    public static String testGenGlobalsGetVersionAs1(){
    	return objGenGlobalsTest.getVersionAs1();
    }

    /**
     * LogMsg has six cases, As1 to As5 plus As5a.
     */
    public static String testGenGlobalsLogMsgAs1() {
        return objGenGlobalsTest.logMsgAs1();
    }

    public static String testGenGlobalsLogMsgAs2() {
        return objGenGlobalsTest.logMsgAs2();
    }

    public static String testGenGlobalsLogMsgAs3() {
        return objGenGlobalsTest.logMsgAs3();
    }

    public static String testGenGlobalsLogMsgAs4() {
        return objGenGlobalsTest.logMsgAs4();
    }

    public static String testGenGlobalsLogMsgAs5() {
        return objGenGlobalsTest.logMsgAs5();
    }

    public static String testGenGlobalsLogMsgAs5a() {
        return objGenGlobalsTest.logMsgAs5a();
    }

    /**
     * TraceWrite has five cases, As1, As2, As3, As3a and As4; the lettered case follows As3 here
     * rather than As2.
     */
    public static String testGenGlobalsTraceWriteAs1() {
        return objGenGlobalsTest.traceWriteAs1();
    }

    public static String testGenGlobalsTraceWriteAs2() {
        return objGenGlobalsTest.traceWriteAs2();
    }

    public static String testGenGlobalsTraceWriteAs3() {
        return objGenGlobalsTest.traceWriteAs3();
    }

    public static String testGenGlobalsTraceWriteAs3a() {
        return objGenGlobalsTest.traceWriteAs3a();
    }

    public static String testGenGlobalsTraceWriteAs4() {
        return objGenGlobalsTest.traceWriteAs4();
    }

    /**
     * The return-status group has one GetErrorMsg case, which goes through the shortened field
     * name objRtnStatusTest.
     */
    public static String testRtnStatusDescGetErrorMsgAs1() {
        return objRtnStatusTest.getErrorMsgAs1();
    }

    /**
     * The wrapper keeps the lower-case spelling Seterr, matching the delegate seterrMsgAs1. The
     * cases are As1, As2 and As2a.
     */
    public static String testRtnStatusDescSeterrMsgAs1() {
        return objRtnStatusTest.seterrMsgAs1();
    }

    public static String testRtnStatusDescSeterrMsgAs2() {
        return objRtnStatusTest.seterrMsgAs2();
    }

    public static String testRtnStatusDescSeterrMsgAs2a() {
        return objRtnStatusTest.seterrMsgAs2a();
    }

    /**
     * The StringMessage group has two GetCurrentSize cases, then the tokenizer cases.
     */
    public static String testStringMessageGetCurrentSizeAs1() {
        return objStringMessageTest.getCurrentSizeAs1();
    }

    public static String testStringMessageGetCurrentSizeAs2() {
        return objStringMessageTest.getCurrentSizeAs2();
    }

    /**
     * Two HasMoreTokens cases, one InitTokenizer case and two NextToken cases, all on one shared
     * test object.
     */
    public static String testStringMessageHasMoreTokensAs1() {
        return objStringMessageTest.hasMoreTokensAs1();
    }

    public static String testStringMessageHasMoreTokensAs2() {
        return objStringMessageTest.hasMoreTokensAs2();
    }

    public static String testStringMessageInitTokenizerAs1() {
        return objStringMessageTest.initTokenizerAs1();
    }

    public static String testStringMessageNextTokenAs1() {
        return objStringMessageTest.nextTokenAs1();
    }

    public static String testStringMessageNextTokenAs2() {
        return objStringMessageTest.nextTokenAs2();
    }

    /**
     * The SubscriptionHandlerCPP group starts with a constructor case, which calls
     * constructorSubscriptionHandlerCPPAs1.
     */
    public static String testSubscriptionHandlerCPPConstructorAs1(){
    	return objSubscriptionHandlerCPPTest.constructorSubscriptionHandlerCPPAs1();
    }

    /**
     * Three GotApplEvent cases, As1 to As3.
     */
    public static String testSubscriptionHandlerCPPGotApplEventAs1(){
    	return objSubscriptionHandlerCPPTest.gotApplEventAs1();
    }

    public static String testSubscriptionHandlerCPPGotApplEventAs2(){
    	return objSubscriptionHandlerCPPTest.gotApplEventAs2();
    }

    public static String testSubscriptionHandlerCPPGotApplEventAs3(){
    	return objSubscriptionHandlerCPPTest.gotApplEventAs3();
    }

    /**
     * IsSubscribed has six cases: As1, As2, As3, As3a, As4 and As4a.
     */
    public static String testSubscriptionHandlerCPPIsSubscribedAs1(){
    	return objSubscriptionHandlerCPPTest.isSubscribedAs1();
    }

    public static String testSubscriptionHandlerCPPIsSubscribedAs2(){
    	return objSubscriptionHandlerCPPTest.isSubscribedAs2();
    }

    public static String testSubscriptionHandlerCPPIsSubscribedAs3(){
    	return objSubscriptionHandlerCPPTest.isSubscribedAs3();
    }

    public static String testSubscriptionHandlerCPPIsSubscribedAs3a(){
    	return objSubscriptionHandlerCPPTest.isSubscribedAs3a();
    }

    public static String testSubscriptionHandlerCPPIsSubscribedAs4(){
    	return objSubscriptionHandlerCPPTest.isSubscribedAs4();
    }

    public static String testSubscriptionHandlerCPPIsSubscribedAs4a(){
    	return objSubscriptionHandlerCPPTest.isSubscribedAs4a();
    }

    /**
     * The Tracing group starts with single GetIndent and GetName cases.
     */
    public static String testTracingGetIndentAs1() {
        return objTracingTest.getIndentAs1();
    }

    public static String testTracingGetNameAs1() {
        return objTracingTest.getNameAs1();
    }

    /**
     * GetTraceLevel has six cases, As1 and As1a to As1e.
     */
    public static String testTracingGetTraceLevelAs1() {
        return objTracingTest.getTraceLevelAs1();
    }

    public static String testTracingGetTraceLevelAs1a() {
        return objTracingTest.getTraceLevelAs1a();
    }

    public static String testTracingGetTraceLevelAs1b() {
        return objTracingTest.getTraceLevelAs1b();
    }

    public static String testTracingGetTraceLevelAs1c() {
        return objTracingTest.getTraceLevelAs1c();
    }

    public static String testTracingGetTraceLevelAs1d() {
        return objTracingTest.getTraceLevelAs1d();
    }

    public static String testTracingGetTraceLevelAs1e() {
        return objTracingTest.getTraceLevelAs1e();
    }

    /**
     * SetIndent has three cases, As1, As2 and As2a.
     */
    public static String testTracingSetIndentAs1() {
        return objTracingTest.setIndentAs1();
    }

    public static String testTracingSetIndentAs2() {
        return objTracingTest.setIndentAs2();
    }

    public static String testTracingSetIndentAs2a() {
        return objTracingTest.setIndentAs2a();
    }

    /**
     * Write has four cases, As1 to As4, and ends the Tracing group.
     */
    public static String testTracingWriteAs1() {
        return objTracingTest.writeAs1();
    }

    public static String testTracingWriteAs2() {
        return objTracingTest.writeAs2();
    }

    public static String testTracingWriteAs3() {
        return objTracingTest.writeAs3();
    }

    /**
     * The last wrapper follows the same rule as all the others: it calls writeAs4 and returns its
     * String unchanged, letting any exception propagate.
     */
    public static String testTracingWriteAs4() {
        return objTracingTest.writeAs4();
    }
}
