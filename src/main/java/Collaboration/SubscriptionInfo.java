/*
 * Package-private record of one subscription. accessFlag starts as INTERNAL_PORT, so a port counts
 * as internal until ACCESS_PORT is assigned, and subscriptionItem stays null until set.
 */
package Collaboration;

import PrineVel.SubscriptionItem;

/**
 * One subscription of a collaboration: a business object and verb from a publisher, handled by
 * a scenario.
 */
class SubscriptionInfo
{
    /** A port bound to a connector or another collaboration. */
    static final int INTERNAL_PORT = 0;
    /** A port bound as Access::Inbound. */
    static final int ACCESS_PORT = 1;

    String verb;
    String publisherName;
    String busObjName;
    String actualName;
    String scenarioName;
    int accessFlag = INTERNAL_PORT;
    SubscriptionItem subscriptionItem;
}
