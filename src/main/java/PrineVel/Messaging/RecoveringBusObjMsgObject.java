package PrineVel.Messaging;

import PrineVel.BusinessObject;
import PrineVel.WIPServices.WIPKey;

/**
 * A BusObjMsgObject built from a WIP key alone. It always reports itself as recovered and empty,
 * and never yields a lock object.
 */
public class RecoveringBusObjMsgObject extends BusObjMsgObject{
    private static final String copyright =
            "(C) Copyright IBM Corporation 1997, 2003.";

    /**
     * RecoveringBusObjMsgObject constructor
     *
     * @param wipkey WIP key identifying the recovered object
     */
    public RecoveringBusObjMsgObject(WIPKey wipkey) {
        super(wipkey);
    }

    /**
     * Indicates that this message carries no element.
     *
     * @return true.
     */
    public boolean isEmptyElement(){
        return true;
    }

    /**
     * Override for extended class indicating that this is a recovering message.
     *
     * @return true.
     */
    public boolean isRecoveredObj(){
        return true;
    }

    /**
     * Set the internal BusinessObject to 'null'. This is used to reduce network traffic
     * when sending recovered objects to an agent.
     *
     */
    public BusinessObject setLockObject(){ return null; }

    /**
     * Return a 'null' since this needs to be reserialized by the Agent.
     *
     */
    public BusinessObject getLockObject(){ return null; }
}
