/*
 * Simulates the application side of a benchmark: each request draws a random number from 0 to 99
 * and is failed with -1 at the configured rate, otherwise it is dispatched on its verb. Create,
 * Update and Retrieve replace every key attribute, including those in nested child objects, with
 * random values. Create, Update, Retrieve and Delete then sleep for the configured response time
 * and return 1, while any other verb returns 0. Configuration is read once in the constructor. The
 * random generator and the last draw belong to each instance, and the request counter is shared by
 * all instances.
 */
package PrineVel.BenchConnector;

import JalvoDor.BOHandlerBase;
import JalvoDor.JavaConnectorUtil;

import PrineVel.BusinessObject;
import PrineVel.BusinessObjectInterface;
import PrineVel.CxContext;
import PrineVel.CxObjectAttr;
import PrineVel.CxObjectContainer;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;
import PrineVel.ReturnStatusDescriptor;
import PrineVel.SystemManagement.SystemManagementUtil;

import java.util.Random;

/**
    ConsumeSuccess rate (a value from 0 - 100) : percentage of consume
    requests that succeed.
 */
public class BenchBOHandler extends BOHandlerBase {

    /**
     * Percentage compared against each draw in doVerbFor. A missing or non-numeric property gives
     * the default of 100, which disables failures.
     */
    protected int consumeSuccessRate;
    /**
     * Delay slept by every verb handler except doGeneric; 0 or less skips the sleep.
     */
    int appResponseTimeInMilliSecs;
    /**
     * Last draw from randomValueGenerator, overwritten at the start of every doVerbFor call.
     */
    int nextRandomValue;

    Random randomValueGenerator;

    int subsystemType = SystemManagementUtil.getComponentType("BenchMark");
    String subsystemName = "BenchMark";
    /**
     * Higher levels add output: above 1 traces each verb, above 2 traces creates, and above 4
     * prints each draw and fail decision and dumps every object returned by updateKeyValues.
     */
    int benchTraceLevel = 0;

    /**
     * Shared by every handler instance and incremented once per request, whether it fails or is
     * dispatched; it only appears in log messages.
     */
    private static volatile long objectCount = 0;

    public BenchBOHandler() {
        initialize();
    }

    private void initialize() {

        // A present but non-numeric value falls back to 100 just like a missing one. The parsed
        // value is not range-checked, so 150 behaves like 100, because the failure test also
        // requires a rate below 100.
        String consumeSuccessRateStr = JavaConnectorUtil.getConfigProp("ConsumeSuccessRate");
        if (consumeSuccessRateStr != null) {
            try {
                consumeSuccessRate = Integer.parseInt(consumeSuccessRateStr);
                JavaConnectorUtil.logMsg("Using Consume Success Rate of : " + consumeSuccessRate + " %");
            }
            catch (NumberFormatException nfe) {
                consumeSuccessRate = 100;
                JavaConnectorUtil.logMsg(subsystemType + " " + subsystemName +
                                   "No value set for Consume Success Rate - 100 % of the consume requests will succeed");
            }
        }
        else {
            consumeSuccessRate = 100;
            JavaConnectorUtil.logMsg(subsystemType + " " + subsystemName +
                               " No value set for Consume Success Rate - 100 % of the consume requests will succeed");

        }

        JavaConnectorUtil.logMsg("Using Consume Success rate of : " + consumeSuccessRate);
        // Seeded from the clock, so separate runs draw different failure and key sequences.
        randomValueGenerator = new Random(System.currentTimeMillis());

        try {
            // Integer.parseInt throws NumberFormatException on null as well as on bad text, so a
            // missing property also lands in the catch and means tracing is off.
            benchTraceLevel = Integer.parseInt(JavaConnectorUtil.getConfigProp("BenchTraceLevel"));
        }
        catch (NumberFormatException nfe) {
            benchTraceLevel = 0;
        }
        // A missing or non-numeric value again reaches the catch and leaves the delay at 0, which
        // disables sleeping.
        String appResponseTimeInMsecsStr = JavaConnectorUtil.getConfigProp("AppResponseTimeInMSecs");
        try {
            appResponseTimeInMilliSecs = Integer.parseInt(appResponseTimeInMsecsStr);
            JavaConnectorUtil.logMsg
            ("BenchMark : Using Application response time latency of " + appResponseTimeInMilliSecs + " ms");
        }
        catch (NumberFormatException ne1) {
            appResponseTimeInMilliSecs = 0;
            JavaConnectorUtil.logMsg
            ("BenchMark : Using default application ResponseTime latency  of : " +
                                                appResponseTimeInMilliSecs + " ms");
        }

        JavaConnectorUtil.logMsg("Using appResponstime of : " + appResponseTimeInMilliSecs + " ms");

    }

    /**
     * Returns -1 for a simulated failure, 1 from the four known verb handlers and 0 for any other
     * verb.
     */
    public int doVerbFor(BusinessObjectInterface boInterface, ReturnStatusDescriptor rtnStatusDesc) {

        // nextInt(100) yields 0 to 99 inclusive.
        nextRandomValue = randomValueGenerator.nextInt(100);

        String verb = boInterface.getVerb();
        if (benchTraceLevel > 4) {
            System.out.println(" ****** 1 : nextRandomValue : " + nextRandomValue);
        }
        boolean failFlag;

        // With a rate of 90, draws 91 through 99 fail, so 9 of every 100 requests fail; a rate of
        // 0 fails every draw from 1 to 99.
        if (nextRandomValue > consumeSuccessRate) {
            failFlag = true;
        }
        else {
            failFlag = false;
        }

        if (benchTraceLevel > 4) {
            System.out.println(" ******* 2 : failFlag : " + failFlag);
        }

        // A rate of 100 or more never fails. The counter is bumped here so that failed requests
        // are numbered too.
        if ((consumeSuccessRate < 100) && failFlag) {
            JavaConnectorUtil.logMsg("********* BenchMark : Failing event ********** " +
                               ++objectCount + " " + verb);
            // -1 signals a failed consume
            return -1;
        }

        if (benchTraceLevel > 1) {
            JavaConnectorUtil.traceWrite(1, subsystemType + " " + subsystemName +
                                   " in doVerbFor : verb = " + verb);
        }

        JavaConnectorUtil.logMsg("doVerbFor() : count = " + ++objectCount + " verb = " + verb);

        // Verb names match case-insensitively, so "create" and "CREATE" both reach doCreate.
        if (verb.equalsIgnoreCase("Create")) {
            return doCreate(boInterface, rtnStatusDesc);
        }
        else if (verb.equalsIgnoreCase("Update")) {
            return doUpdate(boInterface, rtnStatusDesc);
        }
        else if (verb.equalsIgnoreCase("Delete")) {
            return doDelete(boInterface, rtnStatusDesc);
        }
        else if (verb.equalsIgnoreCase("Retrieve")) {
            return doRetrieve(boInterface, rtnStatusDesc);
        }

        return doGeneric(boInterface, rtnStatusDesc);

    }


    /**
     * Keys are randomized before the delay, so the object carries new keys even if the sleep is
     * interrupted; an interrupt only shortens the delay.
     */
    private int doCreate(BusinessObjectInterface bo, ReturnStatusDescriptor rtnStatus) {

        updateKeyValues(bo);
        if (appResponseTimeInMilliSecs > 0) {
            try {
                Thread.sleep(appResponseTimeInMilliSecs);
            }
            catch (InterruptedException te) {}
        }

        if (benchTraceLevel > 2) {
            CxContext.trace.write(subsystemType, subsystemName,
                                  " Creating BO : " +
                                  bo.getName());
        }

        return 1;

    }

    /**
            Retrieve functionality : refreshes key values and waits for the configured response time
    */
    private int doRetrieve(BusinessObjectInterface bo, ReturnStatusDescriptor rtsStatus) {

        updateKeyValues(bo);
        // Now sleep
        if (appResponseTimeInMilliSecs > 0) {
            try {
                Thread.sleep(appResponseTimeInMilliSecs);
            }
            catch (InterruptedException ire) {
            }

        }
        return 1;
    }

    /**
            Delete functionality : Does nothing except wait for the configured response time
     */
    private int doDelete(BusinessObjectInterface bo, ReturnStatusDescriptor rtnStatus) {

        if (appResponseTimeInMilliSecs > 0) {
            try {
                Thread.sleep(appResponseTimeInMilliSecs);
            }
            catch (InterruptedException ime) {
            }

        }
        return 1;
    }

    private int doUpdate(BusinessObjectInterface bo, ReturnStatusDescriptor rtnStatus) {
        updateKeyValues(bo);

        // Now sleep
        if (appResponseTimeInMilliSecs > 0) {
            try {
                Thread.sleep(appResponseTimeInMilliSecs);
            }
            catch (InterruptedException ipe) {
            }

        }

        return 1;
    }


    /**
     * Walks attributes by index. Object-typed ones recurse into each child of a multi-cardinality
     * container, or into the single child when present, and scalar key attributes get a fresh
     * random value; other scalars are left as they are.
     */
    private void updateKeyValues(BusinessObjectInterface bo) {

        int attrCount = bo.getAttrCount();
        for (int i = 0; i < attrCount; i++) {

            CxObjectAttr thisAttr = null;
            Object thisAttribute = null;
            try {
                thisAttr = bo.getAttrDesc(i);
                String attrName = bo.getAttrName(i);
                thisAttribute = bo.getAttribute(attrName);
            }

            catch (CxObjectNoSuchAttributeException nse) {}

            // Null children and empty containers are skipped, so absent nested objects end the
            // recursion on that branch.
            if (thisAttr.isObjectType()) {
                // get the Container
                // if multiple cardinality, iterate through them else just get one and check whether it is null or not.

                if (thisAttr.isMultipleCard()) {
                    CxObjectContainer bucket = (CxObjectContainer)thisAttribute;
                    if (bucket != null) {
                        int objCount = bucket.getObjectCount();
                        for (int k = 0; k < objCount; k++) {
                            BusinessObject childObj = (BusinessObject) bucket.getBusinessObject(k);
                            updateKeyValues(childObj);
                        }
                    }
                }
                else {
                    if (thisAttribute != null) {
                        updateKeyValues((BusinessObject) thisAttribute);
                    }
                }
            }
            else {
                if (thisAttr.isKeyAttr()) {
                    // nextInt(999999999) gives 0 to 999,999,998, stored as its decimal string, so
                    // 42731 becomes "42731". Nothing checks uniqueness, so keys can repeat across
                    // objects.
                    long nextKey = randomValueGenerator.nextInt(999999999);
                    try {
                        bo.setAttrValue(i, new Long(nextKey).toString());
                    }
                    catch (CxObjectNoSuchAttributeException ine) {
                    }
                    catch (CxObjectInvalidAttrException iatre) {}
                }
            }
        }

        // Runs at every recursion level, so each nested child is dumped before the parent that
        // contains it.
        if (benchTraceLevel > 4) {
            CxContext.trace.write(subsystemType, subsystemName, "  Returning the following bo :");
            CxContext.trace.write(subsystemType, subsystemName, bo.dump());
        }
    }

    /**
     * Fallback for verbs other than the four handled ones; returns 0 without touching the object.
     */
    private int doGeneric(BusinessObjectInterface boInterface, ReturnStatusDescriptor rtnStatus) {

        return 0;
    }

}
