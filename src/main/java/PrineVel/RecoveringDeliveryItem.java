/*
 * A DeliveryItem that always reports itself as an empty element, returns null from both
 * lock-object methods, and carries a settable integer event state that starts at 1.
 */
package PrineVel;

import PrineVel.WIPServices.WIPKey;

public class RecoveringDeliveryItem extends DeliveryItem{
	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";
	
	private int eventState = 1;
	
    public RecoveringDeliveryItem(BusObjConsumer cons, BusinessObject bo, int complete, WIPKey key) {
        super(cons, bo, complete, key);
    }
    
    public boolean isEmptyElement() {
    	return true;
    }

	public int getEventState() {
		return eventState;
	}
	public void setEventState(int eventState) {
		this.eventState = eventState;
	}
	
    public BusinessObject setLockObject() {
    	return null;
    }
    
    public BusinessObject getLockObject() {
		return null;
    }

}
