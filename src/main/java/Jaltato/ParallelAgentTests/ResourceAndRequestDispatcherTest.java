package Jaltato.ParallelAgentTests;

import JalvoDor.AgentRequestDispatcher;
import JalvoDor.AppEndConfig;
import JalvoDor.InvalidRequestTagException;
import JalvoDor.StringBucket;

import PrineVel.BusinessObject;
import PrineVel.ResourceManagement.ResourceAllocationInfo;
import PrineVel.ResourceManagement.ResourceCache;
import PrineVel.ResourceManagement.ResourceInfo;
import PrineVel.ReturnStatusDescriptor;

/**
 * Tests the functionality of the RequestDispatcher as a resource manager and ensures
 * that the resource allocation in AppEndConfig translates as expected to the
 * RequestDispatcher.
 */
public class ResourceAndRequestDispatcherTest {
    
    public static final String copyrights1 = "Licensed Material - Property of IBM IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";        
    public static final String copyrights = "Licensed Material - Property of IBM " +
                                            "IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. " +
                                            "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
                                            "US Government Users Restricted Rights - Use, duplication or" +
                                            "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    
    // Expected number of pools for the configured test resource allocation
    private static final int EXPECTED_NUMBER_OF_POOLS = 2;
    
    // A BO and RequestTag that correspond to the unit test resources setup
    private static final String BO_TO_DISPATCH = "Clarify_Contact";
    /**
     * This is the same tag used for the arbitrary pool in AgentSlaveCoordinatorTest. It must not
     * match a configured request tag.
     */
    private static final String INVALID_REQUEST_TAG = "CPR";
    
    // Expected values of the configured test resource allocation
    public static final int PREDEF_MAX_PARALLEL_DEGREE = 5;
    /**
     * The maximums add up to the parallel degree: 1 CTR + 4 ETR = 5. This is the cache size
     * testResourceCacheSize expects, and EXPECTED_NUMBER_OF_POOLS is one pool per allocation
     * class.
     */
    public static final int PREDEF_MAX_CTR_ALLOC = 1;
    public static final int PREDEF_MAX_ETR_ALLOC = 4;
    public static final int PREDEF_MIN_CTR_ALLOC = 0;
    public static final int PREDEF_MIN_ETR_ALLOC = 1;
    
    private static final String SUCCESS_STRING = "SUCCESS";
    private static final String FAILURE_PREFIX = "FAILED: ";
    private static final String UNEXPECTED_ERROR = "Unexpected Error occurred";
    private static final String FAIL_PARALLEL_DEGREE_NOT_EQ_TO_CFG_VALUE = "Parallel Process Degree retrieved is not equal to configured value";
    private static final String FAIL_MAX_ALLOC_NOT_EQ_TO_CFG_VALUE = " maximum allocation retrieved is not equal to configured value";
    private static final String FAIL_MIN_ALLOC_NOT_EQ_TO_CFG_VALUE = " minimum allocation retrieved is not equal to configured value";
    private static final String FAIL_RES_CACHE_SIZE_NOT_EQ_TO_PARALLEL_DEGREE = "Resource cache size is not equal to Parallel Process Degree ";
    /**
     * The message is built once when the class loads, so it reads "Number of pools in Resource
     * cache not equal to 2".
     */
    private static final String FAIL_NUM_OF_POOLS_IN_RES_CACHE_INCORRECT = "Number of pools in Resource cache not equal to " +
                                                                             Integer.toString(EXPECTED_NUMBER_OF_POOLS);                                      
    private static final String FAIL_VALID_CTR_REQUEST_TAG_WAS_NOT_RECOGNIZED = "A valid CTR request tag was not recognized by the request dispatcher.";
    private static final String FAIL_VALID_ETR_REQUEST_TAG_WAS_NOT_RECOGNIZED = "A valid ETR request tag was not recognized by the request dispatcher.";
    private static final String FAIL_INVALID_REQUEST_TAG_WAS_RECOGNIZED = "An invalid request tag was recognized by the request dispatcher.";
    
    // fields that will contain the desired predefined values
    private int parallelDegree = PREDEF_MAX_PARALLEL_DEGREE;
    
    // Containing object that is used to dispatch requests
    private AgentRequestDispatcher requestDispatcher;

    // A reference to the resource cache used by the dispatch to manage agent slave connections
    private ResourceCache resCache;
                
    // Fields that will contain the desired predefined values
    private int maxCTRalloc = PREDEF_MAX_CTR_ALLOC;
    private int maxETRalloc = PREDEF_MAX_ETR_ALLOC;    
    private int minCTRalloc = PREDEF_MIN_CTR_ALLOC;
    private int minETRalloc = PREDEF_MIN_ETR_ALLOC;

    // The parallel process degree resource from the configuration
    private ResourceInfo ppdResource = (AppEndConfig.getConfig()).getParallelProcessDegreeResource();
    
    /**
     * Default constructor
     */
    public ResourceAndRequestDispatcherTest()
    {
        this.requestDispatcher = AgentRequestDispatcher.getRequestDispatcher();
        this.resCache = requestDispatcher.getResourceCache();
    }
    
    /**
     * Ensure that the resource values and allocations retrieved from the configured
     * resources match the expected values
     * @return A status message string: "SUCCESS" or "FAILED: " plus the reason
     * for the unit test not passing.
     */    
    public String testResourceValueRetrieval()
    {
    	// First check that the Parallel Process Degree matches the expected value 
        if (ppdResource.resourceValue != parallelDegree)
        {
            return FAILURE_PREFIX + FAIL_PARALLEL_DEGREE_NOT_EQ_TO_CFG_VALUE;
        }
		// Store the number of resource allocations in the predefined parallel resource to expedite processing
        int numAllocs = ppdResource.resAllocInfo.length;
    	
        // This will contain individual resource allocation entries from the parallel resource for processing
        ResourceAllocationInfo allocInfo;
        // For each resource allocation entry in the parallel resource,
        // indicate that configured value has been matched, or return failure
        for(int i=0; i < numAllocs; i++)
        {
            // With no allocation entries the loop does nothing, and the result depends on the
            // parallel degree check alone.
            allocInfo = ppdResource.resAllocInfo[i];
            // Class names are compared without regard to case. Entries under any other class name
            // are not checked.
            if (allocInfo.resourceClassName.equalsIgnoreCase("Call Triggered Requests"))
            {
                if (allocInfo.resourceMaxAllocValue != this.maxCTRalloc)
                {
                    return FAILURE_PREFIX + "Call Triggered Requests" + FAIL_MAX_ALLOC_NOT_EQ_TO_CFG_VALUE;
                }
                if (allocInfo.resourceMinAllocValue != this.minCTRalloc)
                {
                    return FAILURE_PREFIX + "Call Triggered Requests" + FAIL_MIN_ALLOC_NOT_EQ_TO_CFG_VALUE;
                }
            }
            else if (allocInfo.resourceClassName.equalsIgnoreCase("Event Triggered Requests"))
            {
                if (allocInfo.resourceMaxAllocValue != this.maxETRalloc)
                {
                    return FAILURE_PREFIX + "Event Triggered Requests" + FAIL_MAX_ALLOC_NOT_EQ_TO_CFG_VALUE;
                }
                if (allocInfo.resourceMinAllocValue != this.minETRalloc)
                {
                    return FAILURE_PREFIX + "Event Triggered Requests" + FAIL_MIN_ALLOC_NOT_EQ_TO_CFG_VALUE;
                }
            }
        }
        // pass ... allocation matches expected values
        return SUCCESS_STRING;
    }
    
    /**
     *  Ensure that the resource cache size matches the 
     *  parallel process degree resource value
     * @return A status message string: "SUCCESS" or "FAILED: " plus the reason
     * for the unit test not passing.
     */
    public String testResourceCacheSize()
    {
    	// Ensure that the size of the resource cache matches the parallel degree
        if (resCache.getCacheSize() != parallelDegree)
        {
            return FAILURE_PREFIX + FAIL_RES_CACHE_SIZE_NOT_EQ_TO_PARALLEL_DEGREE;
        }
        return SUCCESS_STRING;
    }

    /**
     * Ensure that the number of agent slave connection pools matches the number
     * of expected resources.
     * @return A status message string: "SUCCESS" or "FAILED: " plus the reason
     * for the unit test not passing.
     */
    public String testNumberOfAgentSlavePools()
    {
        // Check that the number of pools matches the expected value 
        if (resCache.getNumPools() != EXPECTED_NUMBER_OF_POOLS)
        {
            return FAILURE_PREFIX + FAIL_NUM_OF_POOLS_IN_RES_CACHE_INCORRECT;
        }
        
        return SUCCESS_STRING;
    }

    /**
     * Ensure that the requests are properly dispatched according to valid request tags
     * @return A status message string: "SUCCESS" or "FAILED: " plus the reason
     * for the unit test not passing.
     */
    public String testDispatchWithValidRequestTag()
    {
        // Failures while building the business object or its message land in the outer catch as
        // unexpected errors, not as tag results.
        try
        {
            BusinessObject bo = new BusinessObject(BO_TO_DISPATCH);
            bo.setDefaultAttrValues(1);

            ReturnStatusDescriptor rtnObj = new ReturnStatusDescriptor();
            StringBucket item = new StringBucket(bo.toStringMessage().toString());
            
            // Attempt to dispatch with a valid ETR request tag
            try
            {
                // Only InvalidRequestTagException means the tag was rejected. Any other exception
                // from dispatch is reported as an unexpected error.
                requestDispatcher.dispatch(item, bo.toString(), false, 
                             "ETR", rtnObj);
            }
            catch (Exception e)
            {
                if (e instanceof InvalidRequestTagException)
                {
                    return FAILURE_PREFIX + FAIL_VALID_ETR_REQUEST_TAG_WAS_NOT_RECOGNIZED;
                }
                else
                {
                   e.printStackTrace();
                   return FAILURE_PREFIX + UNEXPECTED_ERROR;
                }
            }

            // Attempt to dispatch with a valid CTR request tag
            try
            {
                // This runs only if the ETR dispatch returned normally. It reuses the same item
                // and rtnObj, and the first failure ends the test.
                requestDispatcher.dispatch(item, bo.toString(), false, 
                             "CTR", rtnObj);
            }
            catch (Exception e)
            {
                if (e instanceof InvalidRequestTagException)
                {
                    return FAILURE_PREFIX + FAIL_VALID_CTR_REQUEST_TAG_WAS_NOT_RECOGNIZED;
                }
                else
                {
                   e.printStackTrace();
                   return FAILURE_PREFIX + UNEXPECTED_ERROR;
                }
            }
            return SUCCESS_STRING;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return FAILURE_PREFIX + UNEXPECTED_ERROR;
        }
    }

    /**
     * Ensure that the requests are properly dispatched according to invalid request tags
     * @return A status message string: "SUCCESS" or "FAILED: " plus the reason
     * for the unit test not passing.
     */
    public String testDispatchWithInvalidRequestTag()
    {
        try
        {
            BusinessObject bo = new BusinessObject(BO_TO_DISPATCH);
            bo.setDefaultAttrValues(1);

            ReturnStatusDescriptor rtnObj = new ReturnStatusDescriptor();
            StringBucket item = new StringBucket(bo.toStringMessage().toString());
            
            // Attempt to dispatch with an invalid request tag
            try
            {
                // Passing requires dispatch to throw InvalidRequestTagException. A normal return
                // means the unconfigured tag was accepted.
                requestDispatcher.dispatch(item, bo.toString(), false, 
                             INVALID_REQUEST_TAG, rtnObj);
            }
            catch (Exception e)
            {
                if (e instanceof InvalidRequestTagException)
                {
                    return SUCCESS_STRING;
                }
                else
                {
                   e.printStackTrace();
                   return FAILURE_PREFIX + UNEXPECTED_ERROR;
                }
            }

            // If evaluation gets to this point without catching the exception,
            // then the dispatch was called successfully, which is an error.
            return FAILURE_PREFIX + FAIL_INVALID_REQUEST_TAG_WAS_RECOGNIZED;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return FAILURE_PREFIX + UNEXPECTED_ERROR;
        }
    }

}
