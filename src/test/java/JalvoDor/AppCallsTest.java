/*
 * Checks that AppCalls in single-threaded mode hands an exception thrown by the application's poll
 * straight back to the caller, rather than swallowing it or leaving the call waiting.
 * FailingPollApp answers every other operation with zero, null or nothing, so only poll decides
 * the outcome.
 */
package JalvoDor;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import PrineVel.CxVersion;
import PrineVel.ReturnStatusDescriptor;

import java.time.Duration;

import org.junit.jupiter.api.Test;

class AppCallsTest
{
    /** An application whose poll fails, as when its back end is down. */
    private static class FailingPollApp implements AppSideOperations
    {
        public int SubscribeTo(String name, String verb, int perfTraceLevel) { return 0; }
        public int updateSubscription(String name, String verb, int status, int perfTraceLevel) { return 0; }
        public int CancelSub(String name, String ver, String verb) { return 0; }
        public int DoVerbFor(StringBucket item, String cookie, boolean typeTranObject, ReturnStatusDescriptor rtnObj) { return 0; }
        public int init(CxVersion version) { return 0; }
        public int terminate() { return 0; }
        public int poll() { throw new IllegalStateException("back end down"); }
        public String getPerfMonitors() { return null; }
        public ConnectorInterface getAppConnector() { return null; }
        public void suspend() {}
        public void resume() {}
    }

    @Test
    void singleThreadedCallThatThrowsReachesTheCaller()
    {
        AppCalls calls = new AppCalls(new FailingPollApp(), AppCalls.SINGLE_THREADED);
        // The preemptive timeout turns a call that blocks forever into a failure after ten seconds
        // instead of a hung build; assertThrows then demands the very IllegalStateException raised
        // by poll.
        assertTimeoutPreemptively(Duration.ofSeconds(10),
            () -> assertThrows(IllegalStateException.class, calls::poll));
    }
}
