package PrineVel.Messaging.IIOP;

import JalvoDor.AgentBusinessObjectManager;
import JalvoDor.AgentSlaveController;
import JalvoDor.AppEndConfig;

import Connector.BusObjManager;
import Connector.Controller;
import Connector.ControllerEndConfig;

import PrineVel.BusinessObject;
import PrineVel.Connectors.ConnStatus;
import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.DeliveryItem;
import PrineVel.Exceptions.BusObjSpecSessionException;
import PrineVel.Exceptions.MsgDrvException;
import PrineVel.Exceptions.PersistentBusinessObjectException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.Exceptions.TransportException;
import PrineVel.Messaging.BusObjMsgObject;
import PrineVel.Messaging.ClientProxy;
import PrineVel.Messaging.CwConnectorSubInfo;
import PrineVel.Messaging.CwProperty;
import PrineVel.Messaging.DataCommSession;
import PrineVel.Messaging.ServerPacketSyncDrvFormatter;
import PrineVel.Messaging.ServerTransportManager;
import PrineVel.PersistentServices.PersistentBusObjState;
import PrineVel.PersistentServices.PersistentBusinessObject;
import PrineVel.ResourceManagement.ResourceInfo;
import PrineVel.ReturnStatusDescriptor;
import PrineVel.StringMessage;
import PrineVel.Tracing.TraceLevelChecker;
import PrineVel.WIPServices.WIPException;
import PrineVel.WIPServices.WIPKey;
import PrineVel.WIPServices.WIPObject;
import PrineVel.WIPServices.WIPTran;

import PrideTia.BenchProperty;
import PrideTia.ConnectorPropsDef;
import PrideTia.ConnectorSubInfo;
import PrideTia.IBenchAdmin;
import PrideTia.IConnControllerPOA;
import PrideTia.ICwServerException;
import PrideTia.ICxServerError;
import PrideTia.IResource;
import PrideTia.byteArrayHolder;

import java.io.UnsupportedEncodingException;
import java.util.Enumeration;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;

public class IDLController extends IConnControllerPOA {
  private static final String copyright="(C) Copyright Sample Vendor 1997, 2003.";
  private Controller theController;
  private int wipIndex;
  private String connectorName;
  private TraceLevelChecker config;

  public IDLController(Controller theController)
    throws MsgDrvException
  {
    this.theController = theController;
    connectorName=theController.getName();
    config = (TraceLevelChecker)theController.getConfig();
    if (config.isTraceEnabled())
      trace("IDLController constructor");
    if (theController instanceof BusObjManager) {
      setupWIP();
    }
  }

  private BusObjMsgObject getBusObjMsgObject(BusinessObject busObj, WIPKey wipkey)
  {
    BusObjMsgObject msg = new BusObjMsgObject(busObj.toStringMessage().toString(),"SubscriptionDelivery");
    ReturnStatusDescriptor rtnStatDesc = new ReturnStatusDescriptor();
    msg.setReturnObj(rtnStatDesc);
    msg.setWIPKey(wipkey);

    return msg;
  }

  /**
    Event recovery - this method re-delivers all outstanding business objects
    from the WIP store to the controller
   */
  public void recoverEvents 
    ()
    throws MsgDrvException
    {
      BusinessObject busObj = null;
      CxVector allStates = new CxVector();
      WIPTran wipTran = new WIPTran();
      try {
        allStates = wipTran.getWIPStates(connectorName);
      }
      catch (WIPException we) {
        CxVector param = new CxVector();
        param.addElement(connectorName);
        throw new MsgDrvException(CxContext.msgs.generateMsg(9036,7,
                                                             param,
                                                             we.getMessage()));
      }

      Enumeration enumStates = allStates.elements();
      while (enumStates.hasMoreElements())
      {
        PersistentBusObjState busObjState = (PersistentBusObjState)enumStates.nextElement();
        int eventStatus = busObjState.getStatus();
        if ((eventStatus != 2) && (eventStatus != 6))
        {
          WIPKey wipkey = new WIPKey(busObjState.getConnectorName(),
                                           busObjState.getQueueIndex(),(DataCommSession)null);

          try {
            busObj = wipTran.getBusinessObject(wipkey);
          }
          catch (WIPException e) {
            CxVector param = new CxVector();
            param.addElement(connectorName);
            throw new MsgDrvException(CxContext.msgs.generateMsg(9036,7,
                                                                 param,
                                                                 e.getMessage()));
          }

          BusObjMsgObject bomo = getBusObjMsgObject(busObj,wipkey);
          theController.deliverBusObj(bomo);
        }
      }

      wipTran = null;
    }

  public void IlogMsg(String msg) {
    theController.logAgentMsg(msg);
  }
  public void IlogMsgWithSeverity(String msg, int severity)
  {
    theController.logAgentMsgWithSeverity(msg, severity);
  }

  /**
    Returns all the serialized BO Specs of the controller.
   */
  public String[] IgetAllSerializedSpecs()
    throws ICwServerException {
    try {
      return(theController.getAllSerializedSpecs());
    }
    catch (BusObjSpecSessionException e) {
      theController.logMsg(CxContext.msgs.generateMsg(14313,6,
                                                      e.getMessage()));
      throw new ICwServerException(e.getMessage(),0,0,0);
    }
  }

  public String IgetAllProperties(String param)
    throws ICwServerException {

    String xmlDoc = null;

    if (theController instanceof BusObjManager) {
      xmlDoc = ((ControllerEndConfig)theController.getConfig()).getConfigInfo();
    }
    else if (theController instanceof AgentSlaveController) {
      xmlDoc = ((AppEndConfig)theController.getConfig()).getAppConfigInfo();
    }
    if (xmlDoc == null) {
      throw new ICwServerException("Failed to get XML string of properties from conntroller",0,0,0);
    }

    return xmlDoc;
  }

  public ConnectorPropsDef[] IgetDeltaSupportForAgentBOs() {
    CwProperty[] propertyObject = null;
    ConnectorPropsDef corbaPropsObject = null;
    ConnectorPropsDef[] corbaPropsArray = null;
    int numOfProps = 0;

    propertyObject = theController.getDeltaSupportForAgentBOs();

    numOfProps = propertyObject.length;

    corbaPropsArray = new ConnectorPropsDef[numOfProps];

    for (int i=0;i < numOfProps;i++)
    {
      corbaPropsArray[i] = new ConnectorPropsDef(propertyObject[i].name,propertyObject[i].value, propertyObject[i].type);
    }

    return (corbaPropsArray);
  }

  public IResource[] IgetAllResourceInfo()
    throws ICwServerException
  {
    ResourceInfo[] resInfoArray = null;
    IResource[] resArray = null;

    try
    {
      if (theController instanceof BusObjManager) {
        resInfoArray = ((ControllerEndConfig)theController.getConfig()).getAllResourceInfo();
      } else {
        resInfoArray =  ((AppEndConfig)theController.getConfig()).getResourceInfoArray();
      }
      resArray = ResourceInfo.getIResourceInfoArray(resInfoArray);
    } catch (RepositoryException e) {
      throw new ICwServerException(e.getMessage(),0,0,0);
    }

    return resArray;
  }

  public int IdeliverBusObj(byte[] boBytes, String cookie) {
    int rc = -1;
    String boStr;
    try {
      boStr = new String(boBytes, "UTF8");
    } catch (UnsupportedEncodingException e) {
      CxContext.log.logMsg(e.getMessage());
      return -1;
    }
    try {
      BusObjMsgObject bomo = new BusObjMsgObject(boStr , cookie);
      ReturnStatusDescriptor rtnStatDesc = new ReturnStatusDescriptor();
      bomo.setReturnObj(rtnStatDesc);
      int eventSeqKey = bomo.getLockObject().getKeyStr().hashCode();
      storeEventPersistently(bomo, eventSeqKey);
      rc = theController.deliverBusObj(bomo);
    } catch (Exception e) {
      if (config.isTraceEnabled()) {
        trace("Error delivering business object: " + boStr +
              ". Exception:" + e.toString());
      }
    }
    return rc;
  }

  public void IconsumeSync(String collabName, byteArrayHolder boHld, StringHolder rtnStatusDescrStr)
  {
    String boStr;
    try{
      boStr = new String(boHld.value, "UTF8");
    }
    catch (UnsupportedEncodingException e)
    {
      ReturnStatusDescriptor rtnStatusDescr = new ReturnStatusDescriptor();
      rtnStatusDescr.setStatus(-1);
      rtnStatusDescr.setErrorString(e.toString());
      rtnStatusDescrStr.value = rtnStatusDescr.toStringMessage().toString();
      return;
    }
    try {
      StringMessage boStrMsg = new StringMessage(boStr, true);
      BusinessObject bo = new BusinessObject(boStrMsg);

      StringMessage rtnStatusDescrStrMsg = new StringMessage(rtnStatusDescrStr.value, "\u0004");
      ReturnStatusDescriptor rtnStatusDescr = new ReturnStatusDescriptor(rtnStatusDescrStrMsg);

      DeliveryItem d  = new DeliveryItem();
      d.setStatus(0);
      d.setContent(bo);
      
      theController.consumeSync(collabName, d, rtnStatusDescr);

      boHld.value = d.getContent().toStringMessage().toString().getBytes("UTF8");
      rtnStatusDescrStr.value = rtnStatusDescr.toStringMessage().toString();

    } catch (Exception e) {
      if (config.isTraceEnabled()) {
        trace("Error consuming business object: " + boStr +
              ". Exception:" + e.toString());
      }
      ReturnStatusDescriptor rtnStatusDescr = new ReturnStatusDescriptor();
      rtnStatusDescr.setStatus(-1);
      rtnStatusDescr.setErrorString(e.toString());
      rtnStatusDescrStr.value = rtnStatusDescr.toStringMessage().toString();
    }
  }

  /**
    get status of the controller
   */
  public void IgetStatus(IntHolder status)
  {
    ConnStatus myStatus = theController.getStatus();
    status.value = myStatus.getStatus();
  }

  // Trace methods

  /**
     trace to Controller
   */
  private void trace(String msg)
    {
      theController.trace(msg);
    }

  /**
     trace to Master
   */
  public void ItraceInMaster (String indent, String msg, String filterName) 
  {
    ((AgentSlaveController)theController).trace(indent, msg, filterName);
  }

  // connection state of the master business object manager
  public int IgetMasterConnStatus()
  {
    return AgentBusinessObjectManager.getTheMgr().getConnState();
  }

  // WIP support
  private void setupWIP()
    throws MsgDrvException
  {
    try
    {
      PersistentBusinessObject objectHelper = new PersistentBusinessObject("CxWIPObjects");
      wipIndex = objectHelper.getHighestQueueIndex(connectorName);
    } catch (PersistentBusinessObjectException e) {
      throw new MsgDrvException(e.getExceptionObject());
    }
  }

  /**
   * Stores the given object
   * persistently while processing
   */
  private void storeEventPersistently(BusObjMsgObject bomo, int eventSeqKey)
    throws MsgDrvException
  {
    WIPObject busObj = (WIPObject)bomo;
    WIPTran wipTran = new WIPTran();

    try {
      int wipIndex;

      synchronized(this) {
	      if (this.wipIndex == Integer.MAX_VALUE-1) {
	        theController.logMsg(CxContext.msgs.generateMsg(1712,1,connectorName));
	        this.wipIndex = 0;
	      }
	      wipIndex = ++this.wipIndex;
      }

      String busObjStr = (String)busObj.getWIPObject();
      WIPKey wipkey = new WIPKey(connectorName,wipIndex,(DataCommSession)null,
                                 BusinessObject.getSpecNameFromBusObjString(busObjStr),
                                 BusinessObject.getVerbFromBusObjString(busObjStr));
      wipkey.setEventSeqKey(eventSeqKey);
      busObj.setWIPKey(wipkey);
      wipTran.beginWIPTran();
      wipTran.enqueue(busObj);
      wipTran.save(busObj);
      wipTran.commitWIPTran();
      wipTran = null;
    }
    catch (WIPException e) {
      throw new MsgDrvException(CxContext.msgs.generateMsg(9035,7,e.getMessage()));
    }
  }

  /**
   * get collaboration names
   */
  public String[] IgetCollabNames()
  {
    return (theController.getCollabNames());
  }

  /**
   * set Agent's domain state
   */
  public void IsetAgentDomainState(int state)
  {
    theController.setAgentDomainState(state);
  }

  /**
   * set Application's domain state
   */
  public void IsetAppDomainState(int state)
  {
    theController.setAppDomainState(state);
  }

  /**
   * query subscriptions of this Connector
   */
  public ConnectorSubInfo[] IgetAllSubscriptions()
  {
    CwConnectorSubInfo genericSubInfoArray[] = theController.getConnectorSubInfo();
    int arrayLength = genericSubInfoArray.length;

    ConnectorSubInfo corbaSubInfoArray[] = new ConnectorSubInfo[arrayLength];

    for (int i = 0; i < arrayLength; i++)
    {
      corbaSubInfoArray[i] = new ConnectorSubInfo(genericSubInfoArray[i].boName,
                                                  genericSubInfoArray[i].verb,
                                                  genericSubInfoArray[i].perfTraceLevel);
    }

    return corbaSubInfoArray;
  }

  /**
   * Checks the agent's delivery transport and keeps the controller connection
   * through the client proxy.
   * @param deliveryTransportAgentUses  the delivery transport protocol the agent uses to talk to the controller.
   */
  public void ImaintainControllerConnection(int deliveryTransportAgentUses)
    throws ICxServerError
  {
      ServerTransportManager stm = (ServerTransportManager) theController.getTransportManager();
      boolean compProtocol = stm.verifyAgentAndControllerDeliveryTransports(deliveryTransportAgentUses);
      if (!compProtocol)
      {
	if (config.isTraceEnabled())
	  theController.trace("ImaintainControllerConnection : The agent has a different delivery transport configured than the controller.");
        throw new ICxServerError(" Incomptaible transport protocols between the agent and the controller. ", -1);
      }

      ClientProxy clientProxy = stm.getClientProxy();
      
      if (clientProxy instanceof IDLAgentProxy)
      {
	((IDLAgentProxy)clientProxy).maintainControllerConnection(); 
      }
      else
        if (clientProxy instanceof ServerPacketSyncDrvFormatter)
        {
          try{
	    ((ServerPacketSyncDrvFormatter)clientProxy).maintainControllerConnection();
          }
          catch (TransportException e)
          {
            throw new ICxServerError("The client is no longer alive. Returning back the ORB thread", 0);
          }
        }
  }

  /**
   * Helper Method to keep the IDL Connection alive.
   */
  public void IkeepAliveConnection()
  {
	  // Holds the calling thread for up to 60 secs.
	  synchronized( Thread.currentThread())
	  {
         try {
			Thread.currentThread().wait(60000);
         } catch (InterruptedException e) {
             // NOP
         }
      }
  }

  /**
   * Stores the passphrase in the configuration and exchanges it
   * through the client proxy.
   */
  public void IpostPassPhrase(String passPhrase)
    throws ICwServerException
  {
    ((ControllerEndConfig) theController.getConfig()).setConfigPropInMemory("PassPhrase", passPhrase); 
 
    // Actually call the clientProxy with the method
    ServerTransportManager stm = (ServerTransportManager) theController.getTransportManager();
      
    ClientProxy clientProxy = stm.getClientProxy();
    try{
      if ( clientProxy instanceof ServerPacketSyncDrvFormatter )
        ((ServerPacketSyncDrvFormatter) clientProxy).exchangePassPhrase();
    }
    catch (TransportException e)
    {
	throw new ICwServerException (e.toString(), 0, 0, 0); 
    }
  }

  public BenchProperty[] IgetBenchProperties()
    throws ICwServerException
  {
      BenchProperty[] allProps = ((BusObjManager)theController).getBenchProperties();
      return allProps;
  }

  public IBenchAdmin IgetBenchAdmin()
    throws ICwServerException
  {
      IBenchAdmin adminProxy = ((BusObjManager)theController).getBenchAdminProxy();
      return adminProxy;
  }
}
