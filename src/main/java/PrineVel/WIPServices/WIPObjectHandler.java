/*
 * Package-private contract for the store behind WIP queues: delete removes an item within a given
 * persistent session, and readBusObj rebuilds a stored business object with the help of a
 * messaging session.
 */
package PrineVel.WIPServices;

import PrineVel.Messaging.DataCommSession;
import PrineVel.PersistentServices.PersistentSession;

/**
 * Stores work in progress: it removes a WIPObject from the store and reads back the
 * business object kept under a WIPKey (see PersistentWIP).
 */
interface WIPObjectHandler
{
    void delete(WIPObject wipObject, PersistentSession ps) throws WIPException;

    Object readBusObj(WIPKey key, DataCommSession msgSessionHdl) throws WIPException;
}
