/*
 * Declares the calls a publisher makes on its subscriber: deliveries, and notices when a publisher
 * becomes active or inactive.
 */
package PrineVel;

/**
 * A party that subscribes to the business objects of a BusObjPublisher
 * (a collaboration), named in SubscriptionItems.
 */
public interface BusObjSubscriber
{
    String getName();

    void receiveDelivery(DeliveryItem item);

    void PublisherActive(BusObjPublisher publisher);

    void PublisherInactive(BusObjPublisher publisher);

    /**
     * An overload, not an override of Object.equals, so hash collections still use Object.equals.
     */
    boolean equals(BusObjSubscriber subscriber);
}
