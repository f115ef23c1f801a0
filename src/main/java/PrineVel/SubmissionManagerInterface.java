/*
 * registerEvent takes the owner, connector and queue index of a failed event and declares no
 * exception; the key lookup works by WIPKey and may throw SubmissionServicesException.
 */
package PrineVel;

import PrineVel.Exceptions.SubmissionServicesException;
import PrineVel.WIPServices.WIPKey;

/**
 * The engine's submission manager, as the WIP services see it: each event that is
 * persisted as failed is registered with it, and it gives the application-specific
 * keys (CxAttrNameValueString pairs) of a failed event.
 */
public interface SubmissionManagerInterface
{
    void registerEvent(String ownerName, String connectorName, int queueIndex);

    CxVector getAppSpecificKeysForEvent(WIPKey wipkey) throws SubmissionServicesException;
}
