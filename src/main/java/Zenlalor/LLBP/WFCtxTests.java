/*
 * String-returning test steps for a persistent workflow context and persistent business-object
 * state. Each step reports `SUCCESS`, a mismatch message, or `ERROR - ` plus the exception text
 * after printing the stack trace. `setupTest` must run first, since it creates the UUID and both
 * objects. `WFCtxReadTest` expects `WFCtxWriteTest` to have stored the blob, queue index and
 * timeout through the same context, and `WFCtxDeleteTest` removes that context. `PBSWriteTest`
 * stores a state for the test connector, and `PBSReadTest` prints every state listed for it.
 */
package Zenlalor.LLBP;

import PrineVel.CxVector;
import PrineVel.EngineGlobals;
import PrineVel.PersistentServices.PersistentBusObjState;
import PrineVel.PersistentServices.PersistentSession;
import PrineVel.PersistentServices.PersistentWorkflowContext;
import PrineVel.workflow.WorkflowUuidGenerator;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class WFCtxTests {

    public static final String copyrights = "Licensed Material - Property of Example Corp "
          + "Example Corp(R) ValreDor(R) Servers(R) Version 4.1, 5724-C10. "
          + "(C) Copyright Example Corp. 1997-2002 "
          + "- All Rights Reserved. US Government Users Restricted Rights "
          + "- Use, duplication or disclosure restricted by GSA ADP Schedule "
          + "Contract with Example Corp.";

    private static final String SUCCESS = "SUCCESS";
    private static final String ERR0R = "ERROR - ";
    private static final String ERROR_EMPTY_RESULT_SET = "expected non-empty result set, which is found to be empty.";
    private static final String TEST_COLLAB = "TestCollaboration";
    private static final String TEST_CONNECTOR = "TestConnector";
    /**
     * Written by `WFCtxWriteTest` and checked back by `WFCtxReadTest`, as is `TEST_TIMEOUT`.
     */
    private static final int TEST_QUEUE_INDEX = 123456;
    private static final int TEST_TIMEOUT = 100;
    /**
     * Stored as the context's blob and compared byte by byte on read.
     */
    private static final byte[] BLOB_INSERT_TEST_DATA = {0x10, 0x11, 0x12, 0x13};
    private static final byte[] BLOB_UPDATE_TEST_DATA = {0x7a, 0x7b, 0x7c, 0x7d, 0x7e};
    private PersistentBusObjState m_pbs;
    private PersistentWorkflowContext m_pwc;

    private String m_uuid;

    /**
     * set up test
     */
    public String setupTest() {
        // A new UUID on each setup means each run works on a fresh context key.
        m_uuid = WorkflowUuidGenerator.getInstance().nextUuid();
        m_pwc = new PersistentWorkflowContext(m_uuid);
        m_pbs = new PersistentBusObjState();

        return "SUCCESS";
    }

    public String WFCtxWriteTest() {
        try {
            InputStream input = new ByteArrayInputStream(BLOB_INSERT_TEST_DATA);
            m_pwc.write(TEST_CONNECTOR, TEST_QUEUE_INDEX, input, TEST_TIMEOUT);

            return SUCCESS;
        }
        catch (Exception e) {
            e.printStackTrace();
            return ERR0R + e.toString();
        }
    }

    public String WFCtxReadTest() {
        PersistentSession ps = null;
        try {
            // The session is released in the finally block on every exit path, including early
            // mismatch returns.
            ps = EngineGlobals.getPersistentSession(EngineGlobals.PERSISTENT_SESSION_WIPS);

            // The checks below compare what `m_pwc` reports after the retrieval with the values
            // written and with the UUID from setup.
            InputStream input = m_pwc.retrieve(ps);

            String uuid = m_pwc.getUUID();
            if ( !uuid.equals(m_uuid) ) {
                return "expected result: " + m_uuid + ", found result: " + uuid;
            }
            int wipQueueIndex = m_pwc.getWipQueueIndex();
            if ( wipQueueIndex != TEST_QUEUE_INDEX ) {
                return "expected result: " + TEST_QUEUE_INDEX + ", found result: " + wipQueueIndex;
            }
            int timeout = m_pwc.getTimeout();
            if ( timeout != TEST_TIMEOUT ) {
                return "expected result: " + TEST_TIMEOUT + ", found result: " + timeout;
            }

            // Exactly as many bytes are read as were inserted. `read()` returns 0 to 255, or -1 at
            // end of stream, so a short blob reports "found 0xffffffff".
            for ( int i=0; i<BLOB_INSERT_TEST_DATA.length; i++ ) {
                int x = (int)BLOB_INSERT_TEST_DATA[i];
                int y = input.read();
                if ( x != y ) {
                    return "expected result[" + i + "]: 0x" + Integer.toHexString(x) + ", found result: 0x" + Integer.toHexString(y);
                }
            }

            return SUCCESS;
        }
        catch (Exception e) {
            e.printStackTrace();
            return ERR0R + e.toString();
        } finally {
            if ( ps != null ) {
                ps.release();
                ps = null;
            }
        }
    }

    public String WFCtxDeleteTest() {
        try {
            m_pwc.delete();

            return SUCCESS;
        }
        catch (Exception e) {
            e.printStackTrace();
            return ERR0R + e.toString();
        }
    }

     public String PBSWriteTest() {
        try {
            m_pbs.setStateOwnerName(TEST_COLLAB);
            m_pbs.setConnectorName(TEST_CONNECTOR);
            // The current time truncated to `int` gives a queue index that usually differs between
            // runs.
            m_pbs.setQueueIndex((int)System.currentTimeMillis());
            m_pbs.setStatus(1);

            m_pbs.write();
            return SUCCESS;
        }
        catch (Exception e) {
            e.printStackTrace();
            return ERR0R + e.toString();
        }
   }

    public String PBSReadTest() {
        try {
            CxVector v = new CxVector();
            // Fills `v` with the states stored for the test connector; an empty result still
            // counts as `SUCCESS`.
            m_pbs.statesForConnector(v, TEST_CONNECTOR);

            for ( int i=0; i<v.size(); i++ ) {
                PersistentBusObjState pbs = (PersistentBusObjState)v.get(i);
                System.out.println("PersistentBusObjState[" + i + "]"
                    + ": QueueIndex = " + pbs.getStatus()
                    + ", FailureDateTime = " + pbs.getFailureDateTime()
                    + ", ExpirationDateTime = " + pbs.getExpirationDateTime()
                    + ".");
            }
            return SUCCESS;
        }
        catch (Exception e) {
            e.printStackTrace();
            return ERR0R + e.toString();
        }
   }

}
