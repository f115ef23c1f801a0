/*
 * Checks that SubscriptionHandler reports a subscription whose status was updated once through
 * getChangedSubscriptionsStatus, and that reading the changes clears them, so a second call
 * returns an empty enumeration.
 */
package JalvoDor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.Enumeration;

import org.junit.jupiter.api.Test;

class SubscriptionHandlerTest
{
    @Test
    void changedSubscriptionsAreReturnedOnce()
    {
        SubscriptionHandler handler = new SubscriptionHandler(null);
        handler.subscribeTo("Customer", "Create", 0);
        handler.updateSubscription("Customer", "Create", 1, 0);

        Enumeration changed = handler.getChangedSubscriptionsStatus();
        assertEquals(1, Collections.list(changed).size());
        assertTrue(Collections.list(handler.getChangedSubscriptionsStatus()).isEmpty());
    }
}
