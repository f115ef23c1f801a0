package Jaltato.ParallelAgentTests;

import JalvoDor.AgentRequestDispatcher;
import JalvoDor.AgentSlaveConnection;
import JalvoDor.AgentSlaveCoordinator;
import JalvoDor.AgentSlaveCoordinatorException;
import JalvoDor.AgentSlavePool;
import JalvoDor.AppEndConfig;
import JalvoDor.InvalidRequestTagException;
import JalvoDor.StringBucket;

import PrineVel.BusinessObject;
import PrineVel.CachingServices.ScavengeLimitException;
import PrineVel.ResourceManagement.ResourceCache;
import PrineVel.ReturnStatusDescriptor;

/**
 * Tests the functionality of the AgentSlaveCoordinator.
 */
public class AgentSlaveCoordinatorTest {
    
    public static final String copyrights1 = "Licensed Material - Property of IBM IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";        
    public static final String copyrights = "Licensed Material - Property of IBM " +
                                            "IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. " +
                                            "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
                                            "US Government Users Restricted Rights - Use, duplication or" +
                                            "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    
    // A BO that corresponds to the unit test resources setup
    private static final String BO_TO_DISPATCH = "Clarify_Contact";
    
    // Resource class name and tag for a pool that is not predefined
    private static final String ARBITRARY_RES_CLASS_NAME = "Cardio-Pulmonary Resuscitation";
    /**
     * This tag is also used as the request tag the dispatcher must reject, so it has to differ
     * from the configured "ETR" and "CTR" tags.
     */
    private static final String ARBITRARY_RES_TAG = "CPR";
    
    // Messages
    private static final String SUCCESS_STRING = "SUCCESS";
    /**
     * Every test returns either SUCCESS_STRING or this prefix followed by a reason. Callers tell a
     * pass from a failure by the returned text alone.
     */
    private static final String FAILURE_PREFIX = "FAILED: ";
    private static final String UNEXPECTED_ERROR = "Unexpected Error occurred"; 
    private static final String FAIL_CREATION_OF_SLAVE_COORD_WITH_NONEMPTY_POOL = "Failed to create an agent slave coordinator with a non-empty pool";
    private static final String FAIL_TO_GET_SLAVE_COORD_XCPT_WITH_EMPTY_POOL = "Failed to get an agent slave coordinator exception for an empty pool";
    private static final String FAIL_TO_GET_SLAVE_COORD_WITH_VALID_CTR_REQ_TAG = "Unable to get a slave coordinator handle for a valid CTR request tag";
    private static final String FAIL_TO_GET_SLAVE_COORD_WITH_VALID_ETR_REQ_TAG = "Unable to get a slave coordinator handle for a valid ETR request tag";
    private static final String FAIL_INVALID_REQUEST_TAG_WAS_RECOGNIZED = "An invalid request tag was recognized by the request dispatcher.";
    private static final String FAIL_UNABLE_TO_GET_AN_AVAILABLE_CONNECTION = "Unable to get an available connection from a slave coordinator";
    private static final String FAIL_UNABLE_TO_RELEASE_A_CONNECTION = "Unable to release a connection to a slave coordinator";
    private static final String FAIL_UNABLE_TO_SCAVENGE_A_CONNECTION = "Unable to scavenge a connection";
    private static final String FAIL_UNABLE_TO_GET_SCAVENGE_LIMIT_EXCEPTION = "Unable to get a scavenge limit exception";
    private static final String FAIL_ENQUEUE_FAILED = "Enqueue failed when no connections were available.";
    
    /**
     * Milliseconds, as passed to Thread.sleep, so checks for a handshake quorum run 10 seconds
     * apart.
     */
    private static long AGENT_HANDSHAKE_WAITTIME = 10000;
	// Containing object that is used to dispatch requests
	private AgentRequestDispatcher requestDispatcher = AgentRequestDispatcher.getRequestDispatcher();

	// A reference to the resource cache used by the dispatch to manage agent slave connections
	private ResourceCache resCache = requestDispatcher.getResourceCache();
		
    /**
     * The slave coordinator handle obtained via calls to getAgentSlaveCoordinator
     * for valid requst tags.
     */
    AgentSlaveCoordinator coord;

    /**
     * The connection obtained from the slave coordinator for testing the release method.
     */
    private AgentSlaveConnection conn;
    
               
    /**
     * To test the creation of an agent slave coordinator with a non-empty pool.
     * @return A status message string: "SUCCESS" or "FAILED: " plus the reason
     * for the unit test not passing.
     *  
     */
    public String testCoordinatorCreationWithNonEmptyPool()
    {
        // Retrieve the "Call Triggered Requests" pool, that should be non-empty
        AgentSlavePool nonEmptyPool = (AgentSlavePool)resCache.getResourcePool("Call Triggered Requests");
        // The new coordinator is discarded. The test passes as long as the constructor does not
        // throw.
        try 
        {
            // get a slave coordinator handle for the non-empty pool
            new AgentSlaveCoordinator(nonEmptyPool);
        } 
        catch (AgentSlaveCoordinatorException asce) 
        {     
            return FAILURE_PREFIX + FAIL_CREATION_OF_SLAVE_COORD_WITH_NONEMPTY_POOL;
        }
        return SUCCESS_STRING;  
    }

    /**
     * Test failure when creating an agent slave coordinator with an empty pool
     * @return A status message string: "SUCCESS" or "FAILED: " plus the reason
     * for the unit test not passing.
     */
    public String testCoordinatorCreationFailureWithEmptyPool()
    {
        // Any exception from creating the pool, other than the coordinator exception handled
        // inside, is reported as an unexpected error.
        try 
        {
            // create a pool with no slave connections
            AgentSlavePool emptyPool = (AgentSlavePool)resCache.createResourcePool(ARBITRARY_RES_CLASS_NAME, ARBITRARY_RES_TAG, 0, 0);            
            try 
            {
                // Try to create a slave coordinator with no connections
                new AgentSlaveCoordinator(emptyPool);
            } 
            catch (AgentSlaveCoordinatorException asce) 
            {
                // Creating the slave coordinator should have thrown an exception
                resCache.removeResourcePool(ARBITRARY_RES_CLASS_NAME);
                return SUCCESS_STRING;
            }
            // The arbitrary pool is removed on both outcomes, so the cache keeps only its
            // configured pools after this test.
            resCache.removeResourcePool(ARBITRARY_RES_CLASS_NAME);
            return FAILURE_PREFIX + FAIL_TO_GET_SLAVE_COORD_XCPT_WITH_EMPTY_POOL;
        } 
        catch (Exception e) 
        {
            e.printStackTrace();
            return FAILURE_PREFIX + UNEXPECTED_ERROR;
        }
    }

    /**
     * Ensure that getAgentSlaveCoordinator recognizes request tags for ETR and CTR requests.
     * @return A status message string: "SUCCESS" or "FAILED: " plus the reason
     * for the unit test not passing.
     */
    public String testGetAgentCoordinatorForValidRequestTag()
    {
        // Get an agent slave coordinator for a valid ETR request tag
        try 
        {
            // The returned coordinator is not used. Only the absence of InvalidRequestTagException
            // is checked.
            requestDispatcher.getAgentSlaveCoordinator("ETR");
        } 
        catch (InvalidRequestTagException e) 
        {
            return FAILURE_PREFIX + FAIL_TO_GET_SLAVE_COORD_WITH_VALID_ETR_REQ_TAG;
        }

        // This runs only if the ETR tag was accepted, because the first rejected tag ends the
        // test.
        try 
        {
            // Get an agent slave coordinator for a valid CTR request tag
            requestDispatcher.getAgentSlaveCoordinator("CTR");
        } 
        catch (InvalidRequestTagException e) 
        {
            return FAILURE_PREFIX + FAIL_TO_GET_SLAVE_COORD_WITH_VALID_CTR_REQ_TAG ;
        }
        return SUCCESS_STRING;
    }

    /**
     * Ensure that getAgentSlaveCoordinator doesn't recognize invalid request tags
     * @return A status message string: "SUCCESS" or "FAILED: " plus the reason
     * for the unit test not passing.
     */
    public String testGetAgentCoordinatorForInvalidRequestTag()
    {
        //  Get an agent slave coordinator for an invalid request tag
        try 
        {
            // Passing requires the exception. A returned coordinator means the unconfigured tag
            // was accepted.
            requestDispatcher.getAgentSlaveCoordinator(ARBITRARY_RES_TAG);
        } 
        catch (InvalidRequestTagException e) 
        {
            return SUCCESS_STRING;
        }
        //  On get, get should have thrown an exception, because the CPR tag is not predefined.
        return FAILURE_PREFIX + FAIL_INVALID_REQUEST_TAG_WAS_RECOGNIZED;
    }

    /**
     * Test getting an agent slave connection from the slave coordinator.
     * @return A status message string: "SUCCESS" or "FAILED: " plus the reason
     * for the unit test not passing.
     */
    public String testGetAvailableSlaveConnection()
    {
        // This test must run before the release, scavenge and enqueue tests. It sets coord and
        // conn, which those tests use without fetching their own.
        try 
        {
            // Obtain a coordinator reference for ETR requests and keep it for the following tests.
            this.coord = requestDispatcher.getAgentSlaveCoordinator("ETR");
            // Wait for parallel agent handshakes to complete.
            waitForParallelAgentHandshakesToComplete();
            
            // Store the number of available connections prior to obtaining connection
            int numConnsBefore = this.coord.getAgentSlavePool().numberOfResourcesAvailable();

            // grab a connection
            try 
            {
                // conn is kept after this test returns, and testReleaseAgentSlaveConnection hands
                // it back to the pool.
                this.conn = this.coord.getAvailableAgentSlaveConnection(0);
            } 
            catch (Exception e) 
            {
                return FAILURE_PREFIX + FAIL_UNABLE_TO_GET_AN_AVAILABLE_CONNECTION;
            }
            // Ensure that the connection is not null and has not been scavenged.
            if ((this.conn == null) || this.conn.isScavenged()) 
            {
                return FAILURE_PREFIX + FAIL_UNABLE_TO_GET_AN_AVAILABLE_CONNECTION;
            }

            // Validate resource pool usage after getting an agentSlaveConnection
            int numConnsAfter = this.coord.getAgentSlavePool().numberOfResourcesAvailable();
            // Taking one connection must lower the available count by exactly one, e.g. 4 before
            // and 3 after.
            if ((numConnsBefore == (numConnsAfter + 1))) 
            {
                return SUCCESS_STRING;
            } 
            else 
            {
                 return FAILURE_PREFIX + FAIL_UNABLE_TO_GET_AN_AVAILABLE_CONNECTION;
            }
        } 
        catch (Exception e) 
        {
            e.printStackTrace();
            return FAILURE_PREFIX + UNEXPECTED_ERROR;
        }        
    }

    /**
     * Test releasing an agent slave connection back to the pool.
     * @return A status message string: "SUCCESS" or "FAILED: " plus the reason
     * for the unit test not passing.
     */
    public String testReleaseAgentSlaveConnection()
    {
    	// Ensure that a connection was successfully obtained in the earlier test
        if (this.conn == null) 
        {
            // conn stays null if the get test did not run or failed before assigning it, so there
            // is nothing to release.
            return FAILURE_PREFIX + FAIL_UNABLE_TO_RELEASE_A_CONNECTION;
        }
        // Store the number of available connections prior to releasing a connection
        int numConnsBefore = this.coord.getAgentSlavePool().numberOfResourcesAvailable();
        try 
        {
            this.coord.releaseAgentSlaveConnection(this.conn);
        } 
        catch (Exception e) 
        {
            return FAILURE_PREFIX + FAIL_UNABLE_TO_RELEASE_A_CONNECTION;
        }

        int numConnsAfter = this.coord.getAgentSlavePool().numberOfResourcesAvailable();
        // A release must raise the available count by exactly one, e.g. 3 before and 4 after.
        if ((numConnsBefore == (numConnsAfter - 1))) 
        {
            return SUCCESS_STRING;
        } 
        else 
        {
             return FAILURE_PREFIX + FAIL_UNABLE_TO_RELEASE_A_CONNECTION;
        }         
    }

    /**
     * Test scavenging of an ETR pool slave connection.  This is done by taking
     * all available connections in the ETR pool and then obtaining another connection.
     * @return A status message string: "SUCCESS" or "FAILED: " plus the reason
     * for the unit test not passing.
     */
    public String testPoolScavenge() 
    {
        // This matches the configured ETR maximum of 4 (PREDEF_MAX_ETR_ALLOC), so the loop takes
        // as many connections as the ETR pool may hold. The next request then has to scavenge.
        int maxETRconns = 4;
        
        // Create an array to contain the slave connections obtained
        AgentSlaveConnection [] ascArray = new AgentSlaveConnection [maxETRconns];
        // Initialize loop iterator here to allow access from catch
        int i=0;
        try
        {
            for(i=0; i<maxETRconns; i++)
            {
                try 
                {
                    // Get the next available connection from the pool 
                    ascArray[i] = this.coord.getAvailableAgentSlaveConnection(0);
                } 
                catch (Exception e) 
                {
                    // Only slots 0 to i-1 were filled before this failure. For i = 0 the index is
                    // -1 and nothing is released.
                    releaseSlaveConnections(ascArray, i-1);
                    return FAILURE_PREFIX + FAIL_UNABLE_TO_GET_AN_AVAILABLE_CONNECTION;                   
                }
                // Ensure that the connection is not null and has not been scavenged.
                if ((ascArray[i] == null) || ascArray[i].isScavenged()) 
                {
                    releaseSlaveConnections(ascArray, i-1);
                    return FAILURE_PREFIX + FAIL_UNABLE_TO_GET_AN_AVAILABLE_CONNECTION;     
                }
            }
            
            try
            {
                // Here we attempt to get the next connection from the ETR slave
                // coordinator and expect the pool to scavenge a connection from
                // the CTR pool ... there being none in the pool at this point.
                this.conn = this.coord.getAvailableAgentSlaveConnection(0);
            } 
            catch (Exception e) 
            {
                // The loop has finished here, so i equals maxETRconns and i-1 = 3 covers all four
                // held connections.
                releaseSlaveConnections(ascArray, i-1);
                return FAILURE_PREFIX + FAIL_UNABLE_TO_GET_AN_AVAILABLE_CONNECTION;
            }
            // Release all locally held slave connections here.
            releaseSlaveConnections(ascArray, i-1);
            // The four held connections are already back in the pool. conn is released on either
            // outcome below so later tests start with the pools refilled.
            if (this.conn == null) 
            {
                return FAILURE_PREFIX + FAIL_UNABLE_TO_SCAVENGE_A_CONNECTION;
            } 
            else if (this.conn.isScavenged()) 
            {
                // We got a connection, and it is scavenged, as expected.
                this.conn.release();
                return SUCCESS_STRING;
            } 
            else 
            {
            	// Release the connection and fail the test
                this.conn.release();
                return FAILURE_PREFIX + FAIL_UNABLE_TO_SCAVENGE_A_CONNECTION;
            }         
        }
        catch (Exception e)
        {
            // i is 0 only if the failure came before the first slot was filled.
            // releaseSlaveConnections would release nothing for index -1 anyway.
            if (i > 0)
            {
                releaseSlaveConnections(ascArray, i-1);
            }
            if (conn != null)
            {
                conn.release();
            }
            e.printStackTrace();
            return FAILURE_PREFIX + UNEXPECTED_ERROR;
        }
    }

    /**
     * Release all slave connections in the supplied array from index i, and all indices below
     * @param ascArray the array of slave connections to release
     * @param index the highest index to begin releasing connections from
     */
    private void releaseSlaveConnections(AgentSlaveConnection [] ascArray, int index)
    {
        // This walks from index down to 0. A negative index releases nothing, and null slots in a
        // partly filled array are skipped.
        for(int i=index; i >= 0; i--)
        {
            if (ascArray[i] != null)
            {
                ascArray[i].release();      
            }
        }
    }

    /**
     * Test scavenging of an ETR pool slave connection when the CTR pool is
     * already completely scavenged.
     * @return A status message string: "SUCCESS" or "FAILED: " plus the reason
     * for the unit test not passing.
     */
    public String testPoolScavengeLimitException() 
    {
        // Create an array of connections filled from the CTR pool by an ETR slave coordinator.
        // Ensure that the CTR pool cannot be scavenged if it is already completely scavenged   
        int minETRconns = 1;
        int maxETRconns = 4;
        
        int i = 0;
        // Calculate number of allowable scavenges as difference
        // between max and min in ETR pool
        int allowableScavs = maxETRconns - minETRconns;
        // With min 1 and max 4 this gives 3 slots. Exactly three scavenges into the ETR pool are
        // expected to succeed and a fourth to fail.
        AgentSlaveConnection [] scavArray = new AgentSlaveConnection [allowableScavs];
        
        try
        {
            // Retrieve the CTR and ETR pools
            AgentSlavePool aspCTR = (AgentSlavePool)resCache.getResourcePool("Call Triggered Requests");
            // this.coord is the ETR coordinator set by testGetAvailableSlaveConnection. If that
            // test has not run, this line throws and the test reports an unexpected error.
            AgentSlavePool aspETR = this.coord.getAgentSlavePool();
            // If a scavenge throws at slot i, slots 0 to i-1 hold connections and are released in
            // the outer catch.
            for (i=0; i<allowableScavs; i++)
            {
                // fill the scavenge array from the CTR pool into the ETR pool
                scavArray[i] = (AgentSlaveConnection)aspETR.scavengeResource(aspCTR);
            }
    
            // Only ScavengeLimitException counts as a pass. Any other exception goes to the outer
            // catch as an unexpected error.
            try
            {
                // scavenge the ETR pool beyond the allowed amount.
                // The getAvailableAgentSlaveConnection does not throw
                // this exception, so we must go one level above
                this.conn = (AgentSlaveConnection)aspETR.scavengeResource(aspCTR);
            }
            catch (ScavengeLimitException sle)
            {
                // We have caught the expected exception ... release scavenged connections
                releaseSlaveConnections(scavArray, i-1);
                return SUCCESS_STRING;
            }
            
            // Reaching this point means the fourth scavenge returned normally. Everything obtained
            // is released before reporting failure.
            releaseSlaveConnections(scavArray, i-1);
            if (this.conn != null)
            {
                this.conn.release();
            }
            // No exception was thrown ... test has failed
            return FAILURE_PREFIX + FAIL_UNABLE_TO_GET_SCAVENGE_LIMIT_EXCEPTION;
        }
        catch (Exception e)
        {
            if (i > 0)
            {
                releaseSlaveConnections(scavArray, i-1);
            }
            if (conn != null)
            {
                conn.release();
            }
            e.printStackTrace();
            return FAILURE_PREFIX + UNEXPECTED_ERROR;
        }
    }

    /**
     * Tests functionality of coordinator when attempting to enqueue a slave request when
     * no connections are currently available. This test should run asynchronously in a separate
     * thread in order to prevent it from getting hung up waiting for an available connection.
     * @return A status message string: "SUCCESS" or "FAILED: " plus the reason
     * for the unit test not passing.
     */
    public String testRequestEnqueueWhenNoConnectionsAvailable()
    {
        int maxETRconns = 4;
        int maxCTRscavs = 1;
        int i = 0;
        // 4 + 1 = 5: the ETR maximum plus the one CTR connection that can be scavenged. Holding
        // all five leaves processRequest nothing to take, so the request has to queue.
        int totalAvailConns = maxETRconns + maxCTRscavs;
        AgentSlaveConnection [] ascArray = new AgentSlaveConnection [totalAvailConns];
        try
        {
            // Fill the pool ... taking every available connection
            for(i=0; i<totalAvailConns; i++)
            {
                try 
                {
                    // Get the next available connection from the pool 
                    ascArray[i] = this.coord.getAvailableAgentSlaveConnection(0);
                } 
                catch (Exception e) 
                {
                    releaseSlaveConnections(ascArray, i-1);
                    return FAILURE_PREFIX + FAIL_UNABLE_TO_GET_AN_AVAILABLE_CONNECTION;
                }
                // Scavenged connections are accepted here; only a null result stops the fill.
                if (ascArray[i] == null)
                {
                    releaseSlaveConnections(ascArray, i-1);
                    return FAILURE_PREFIX + FAIL_UNABLE_TO_GET_AN_AVAILABLE_CONNECTION;     
                }
            }
            
            // These are declared final so the anonymous Thread subclass below can use them.
            final BusinessObject bo = new BusinessObject(BO_TO_DISPATCH);
            bo.setDefaultAttrValues(1);
            final ReturnStatusDescriptor rtnObj = new ReturnStatusDescriptor();
            final StringBucket item = new StringBucket(bo.toStringMessage().toString());
            
            // Here we create an asynchronous call to processRequest, using a separate
            // task thread in order to avoid potentially blocking this test suite from
            // continuing. We create the new thread and check the queues
            Thread procReq = new Thread("Process Request")
            {
                public void run()
                {
                    try
                    {
                        // No connection is free, so this call is expected to wait in the
                        // coordinator's queue instead of returning.
                        coord.processRequest(item, bo.toString(), false, rtnObj);
                    }
                    catch (Throwable e)
                    {
                        // stop() ends this thread by throwing ThreadDeath inside it. That one is
                        // expected and is not printed.
                        if (!(e instanceof ThreadDeath))
                        {
                            e.printStackTrace();
                        }
                    }
                }
            };
            // Priority is only a scheduling hint. The check below still depends on the thread
            // reaching the queue within the sleep.
            procReq.setPriority(Thread.MAX_PRIORITY);
            procReq.start();

            // The queue depth is read once after a fixed one-second wait. If the request has not
            // been queued by then, the test fails.
            try
            {
                // allow some time for the request thread to start
                Thread.sleep(1000);
            }
            catch (InterruptedException ie)
            {
                // ignore
            }

            // The request should have been enqueued
            if (coord.getCurrentQueueDepth() == 1)
            {
                // this is a success
                procReq.stop();
                // The waiting request thread is stopped on both outcomes so it does not outlive
                // the test. After the full loop i-1 = 4 releases all five held connections.
                releaseSlaveConnections(ascArray, i-1);
                return SUCCESS_STRING;
            }
            else
            {
                procReq.stop();
                releaseSlaveConnections(ascArray, i-1);
                return FAILURE_PREFIX + FAIL_ENQUEUE_FAILED;
            }
        }
        catch (Exception e)
        {
            if (i > 0)
            {
                releaseSlaveConnections(ascArray, i-1);
            }
            e.printStackTrace();
            return FAILURE_PREFIX + UNEXPECTED_ERROR;
        }
    }

    /**
     * Used to wait until the minimum connection number of connections has been
     * obtained and initialized. The test suite will hang here until the minimum number
     * of connections have successfully completed their handshake.
     */
    public void waitForParallelAgentHandshakesToComplete()
    {
    	// This polls with no time limit, and interrupts are swallowed. If a quorum never connects,
    	// the calling test never returns.
    	AgentRequestDispatcher agentRequestDispatcher = AgentRequestDispatcher.getRequestDispatcher();

        // Block until enough connections have been established to satisfy
        // the minimum connection needs for all resource allocations.
        while (!(agentRequestDispatcher.haveQuorumOfSlavesConnected()))
        {
            try
            {
                // We output a message informing the user that we are waiting for
                // a certain number of handshakes to complete.
                if (AppEndConfig.traceLevel >= 1)
                    System.out.println("Waiting for agent handshakes to complete ...");
                Thread.sleep(AGENT_HANDSHAKE_WAITTIME);
            }
            catch (InterruptedException ie)
            {
                // ignore
            }
        }        	
    }

}
