/*
 * Immutable holder that ties a delivery item to a scenario name and a numeric scenario state. All
 * three values are set once in the constructor and are only read back afterwards.
 */
package Collaboration.LLBP;

import PrineVel.DeliveryItem;

/** 
 *	This class holds the tuple of
 *	- DeliveryItem
 *	- ScenarioName
 *	- ScenarioState
 */

public class LLBPDeliveryItem {
    private static final String copyright =
        "(C) Copyright Example Vendor 1997, 2003.";

    private final DeliveryItem m_dItem;
    private final String m_scenarioName;
    private final int m_scenarioState;

    /**
     * No argument is checked, so a null item or name is stored and returned as given.
     */
    public LLBPDeliveryItem(DeliveryItem dItem, String scenarioName, int scenarioState) {
        m_dItem = dItem;
        m_scenarioName = scenarioName;
        m_scenarioState = scenarioState;
    }

    public DeliveryItem getDeliveryItem() {
        return m_dItem;
    }

    public String getScenarioName() {
        return m_scenarioName;
    }

    public int getScenarioState() {
        return m_scenarioState;
    }
}
