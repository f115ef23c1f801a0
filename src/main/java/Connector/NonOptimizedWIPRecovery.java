/*
 * Replays a connector's unfinished work after a restart. It reads every WIP state stored for the
 * connector and hands them to a BOMEventReader that uses the controller as its BusObjManager
 * queue. It then advances the stored states in one persistent-session transaction: 2 to 3, then 9
 * to 10. Each failure step is converted into a TransportException, so callers see a single
 * exception type.
 */
package Connector;

import PrineVel.BusinessObject;
import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.TransportException;
import PrineVel.Messaging.BusObjMsgObject;
import PrineVel.PersistentServices.PersistentBusObjState;
import PrineVel.PersistentServices.PersistentSession;
import PrineVel.ReturnStatusDescriptor;
import PrineVel.WIPServices.BOMEventReader;
import PrineVel.WIPServices.WIPException;
import PrineVel.WIPServices.WIPKey;
import PrineVel.WIPServices.WIPTran;

public class NonOptimizedWIPRecovery implements RecoveryProxy
{
  private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

  Controller controller;
  String connectorName;

  public NonOptimizedWIPRecovery(Controller controller)
  {
    // The connector name is cached because every query and error message below is keyed on it.
    this.controller = controller;
    this.connectorName = controller.getName();
  }

  public void recoverEvents()
    throws TransportException
  {
    
    BusinessObject busObj = null; 
    CxVector allStates = new CxVector();

    
    WIPTran wipTran = new WIPTran();
    try {
      allStates = wipTran.getWIPStates(connectorName);
    }
    catch (WIPException we) {
	// A failure to read the states aborts before any event is replayed.
	throw new TransportException(CxContext.msgs.generateMsg(9036, 7, connectorName, we.getMessage()));
    }


 BOMEventReader rdr = new BOMEventReader(controller, connectorName);
    // The controller must also be a BusObjManager, or this cast throws ClassCastException.
    rdr.setInstanceQue((BusObjManager)controller);

    try {
      rdr.recoverEvents(allStates);
    }
    catch (WIPException wipex) {
      CxVector param = new CxVector();
      param.addElement(connectorName);
      // Here the connector name is passed inside a one-element vector rather than as a plain
      // string.
      throw new TransportException(CxContext.msgs.generateMsg(9036, 7, param, wipex.getMessage()));
    }

    
    PersistentSession ps = null;
    CxVector parms = null;
    PersistentBusObjState state = new PersistentBusObjState();
    
	
    try {
      // The WIPS persistent session is obtained only after the replay has succeeded.
      ps = EngineGlobals.getPersistentSession(EngineGlobals.PERSISTENT_SESSION_WIPS);
    }
    catch (InterchangeExceptions ie) {
	throw new TransportException(CxContext.msgs.generateMsg(9036, 7, connectorName,ie.getMessage()));
    }

    


    // Moves WIP states 2 -> 3 and 9 -> 10 for this connector in one transaction
    parms = new CxVector(3);
    // The parameter order is old state, connector name, new state; the first update uses [2, name,
    // 3], and the later edits turn it into [9, name, 10].
    parms.addElement(new Integer(2));
    parms.addElement(connectorName);
    parms.addElement(new Integer(3));

    try {
      ps.beginWork();

      state.updateWIPState(ps, parms, (short)2);
    
      parms.setElementAt(new Integer(9), 0);
      parms.setElementAt(new Integer(10), 2);
      state.updateWIPState(ps, parms, (short)2);

      ps.commit();
    }
    catch (InterchangeExceptions ie) {
      // Rollback is tried only inside a transaction, and its own exception is swallowed so the
      // original failure is reported; the session is released before throwing.
      try {
        if (ps.inTransaction())
          ps.rollback();
      }

      
       catch (PersistentSessionException pse) {
      }  

      
      ps.release();
      ps = null;

      CxVector params = new CxVector(1);
      params.addElement(connectorName);
      throw new TransportException(CxContext.msgs.generateMsg(1725, 7, params, ie.getMessage()));
    }

    
    // The session is also released on the success path after the commit.
    ps.release();
    ps = null;
    wipTran = null;
  }

  private BusObjMsgObject getBusObjMsgObject(BusinessObject busObj, WIPKey wipkey)
  {
    
    // The message uses the cookie "SubscriptionDelivery" and carries an empty return descriptor
    // plus the WIP key, which ties it back to its stored state.
    BusObjMsgObject msg = new BusObjMsgObject(busObj.toStringMessage().toString(),"SubscriptionDelivery"); 

    
    ReturnStatusDescriptor rtnStatDesc = new ReturnStatusDescriptor();
    
    msg.setReturnObj(rtnStatDesc);
    msg.setWIPKey(wipkey);

    return msg;
  }
}
