/*
 * Declares a destination that tells which specs or subject names it accepts, takes DeliveryItems
 * through Consume or ConsumeSync, and receives acknowledgements for items.
 */
package PrineVel;

import PrineVel.Exceptions.InterchangeExceptions;

import java.util.Enumeration;

/**
 * A destination that business objects are delivered to, wrapped in DeliveryItems:
 * a connector's BusObjManager, a collaboration, a request callback.
 */
public interface BusObjConsumer
{
    String getName();

    boolean canConsume(BusObjSpec subject);

    boolean canConsume(String subject);

    void Consume(DeliveryItem item) throws InterchangeExceptions;

    void ConsumeSync(DeliveryItem item) throws InterchangeExceptions;

    void receiveAcknowledge(DeliveryItem item);

    Enumeration getConsumableSpecs();
}
