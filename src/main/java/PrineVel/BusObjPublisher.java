/*
 * Adds subscriptions to a consumer: Subscribe and updateSubscription take SubscriptionItems,
 * canSubscribe and isSubscribed answer by item or by subject name, and SubscriberDying tells the
 * publisher a subscriber is going away.
 */
package PrineVel;

import PrineVel.Exceptions.InterchangeExceptions;

/**
 * A source of business objects that BusObjSubscribers subscribe to
 * (a connector's BusObjManager, a collaboration port); it is itself a consumer that
 * business objects sent back to the source are delivered to.
 */
public interface BusObjPublisher extends BusObjConsumer
{
    boolean Subscribe(SubscriptionItem subject) throws InterchangeExceptions;

    void updateSubscription(SubscriptionItem subject, int status) throws InterchangeExceptions;

    boolean canSubscribe(SubscriptionItem subject);

    boolean canSubscribe(String subject);

    boolean isSubscribed(SubscriptionItem subject);

    boolean isSubscribed(BusObjSubscriber subscriber, String subject);

    void SubscriberDying(BusObjSubscriber subscriber);
}
