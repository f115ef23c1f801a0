package Collaboration;

import PrineVel.BusObjPublisher;
import PrineVel.BusObjSpec;
import PrineVel.BusObjSubscriber;
import PrineVel.BusinessObject;
import PrineVel.CxContext;
import PrineVel.DeliveryItem;
import PrineVel.Dtp.DtpMapService;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.MetaDataNotFoundException;
import PrineVel.SubscriptionItem;

import PrideTia.MapsAssociated;

import Server.MapMetaData;
import Server.RepositoryServices.ReposBusinessObjectReference;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * A collaboration port takes no subscriptions or deliveries. Its only work is mapping business
 * objects into and out of the port's declared type.
 */
public class CollaborationPortPublisher implements BusObjPublisher {
	private static final String copyright = "(C) Copyright Example Corporation 1997, 2003.";

	private String ownerName = null;
	private String name = null;
	private String busObjName = null;
	private Hashtable inBoundMaps = null;
	private Hashtable outBoundMaps = null;

	/**
	 * The maps are registered during construction. A registration failure surfaces as
	 * CollaborationException, so no port object is created.
	 */
	public CollaborationPortPublisher(ReposBusinessObjectReference refObj) throws CollaborationException {
		ownerName = refObj.getKey();
		name = refObj.getBusObjName();
		busObjName = refObj.getBusObjType();
		
		// Prepare the Maps associated...
		associateMaps(refObj);
	}
	
	/**
	 * Configure the Map Services with Map information associated with
	 * this BO Reference/Collaboration Port....
	 */
	private void associateMaps(ReposBusinessObjectReference refObj) throws CollaborationException {
		
		try {
			// Get the service to register the map(s)
			MapsAssociated[] mapArray = refObj.getMaps();
			// Maps are keyed by the owner and port name. Lookups and clearMapEntriesForCollab must
			// use the same pair.
			DtpMapService.registerMapsForCollabPort(ownerName, name, mapArray);
		} catch (InterchangeExceptions e) {
			throw new CollaborationException("SystemException", CxContext.msgs.generateMsg(30014, 6, ownerName, e.getMessage()));
		}
	}

	/**
	* Subscription handlers; a collaboration port accepts no subscriptions.
	*/
	public boolean Subscribe(SubscriptionItem subject) throws InterchangeExceptions {
		return false;
	}

	public boolean canSubscribe(SubscriptionItem subject) {
		return false;
	}


	public boolean canSubscribe(String subject) {
		return false;
	}

	public boolean isSubscribed(SubscriptionItem subject) {
		return false;
	}

	public boolean isSubscribed(BusObjSubscriber subscriber, String subject) {
		return false;
	}

	/**
	 * Returns null rather than an empty enumeration, so callers must check for null.
	 */
	public Enumeration getSubscribableSpecs() {
		return null;
	}

	public void SubscriberDying(BusObjSubscriber subscriber) {

	}

	public void updateSubscription(SubscriptionItem subject, int status) throws InterchangeExceptions {

	}

	/**
	* Consumption handles.
	*/
	public boolean canConsume(BusObjSpec subject) {
		return false;
	}

	public boolean canConsume(String subject) {
		return false;
	}

	public void Consume(DeliveryItem item) throws InterchangeExceptions {

	}

	public void ConsumeSync(DeliveryItem item) throws InterchangeExceptions {

	}

	public void receiveAcknowledge(DeliveryItem item) {

	}

	public Enumeration getConsumableSpecs() {
		return null;
	}


	public String getName() {
		return name;
	}

	public String getOwnerName() {
		return ownerName;
	}


	/**
	* Map a business object (on inbound) from the nosw to the internal BO.
	*/
	public BusinessObject mapInBoundBusinessObject(BusinessObject srcBo, BusinessObject originalRequestBO) throws CollaborationException {

		// If the srcBo is already an expected type, just return the BO
		if (srcBo.getName().equals(busObjName)){
			// A BO whose name already equals the port's type skips the map lookup entirely. The
			// comparison is exact and case-sensitive.
			return srcBo;
		}

		MapMetaData mapData = null;
		try {
			mapData = DtpMapService.getMapForCollabPort(ownerName, name, srcBo.getName(), 1);
		} catch (MetaDataNotFoundException e) {
			throw new CollaborationException("SystemException", CxContext.msgs.generateMsg(30017, 6, ownerName, name, e.getMessage()));
		}
		
		// The BO is not of the expected type and no map converts it: fail.
		if (mapData == null){
			// Inbound mapping requires a map, whereas the outbound path passes an unmapped BO
			// through unchanged.
			throw new CollaborationException("SystemException", CxContext.msgs.generateMsg(30005, 6, srcBo.getName(), srcBo.getVerb(), name, srcBo.getName(), busObjName));
		} 
		
		// This is the initiator label handed to mapBO. The outbound path passes
		// ACCESS_RETURN_REQUEST instead.
		String initiator = "SUBSCRIPTION_DELIVERY";
		
		try {
			// Obtain the transformed BO.....
			return DtpMapService.mapBO(ownerName, mapData, originalRequestBO, srcBo, initiator);
		} catch (InterchangeExceptions e) {
			throw new CollaborationException("SystemException", CxContext.msgs.generateMsg(30015, 6, srcBo.getName(), mapData.getMapName(), e.getMessage()));
		}
	}


	/**
	* Map a business object on the outbound from the internal to the nosw.
	*/
	public BusinessObject mapOutBoundBusinessObject(BusinessObject srcBo, BusinessObject originalRequestBO) throws CollaborationException {
		
		MapMetaData mapData = null;
		try {
			mapData = DtpMapService.getMapForCollabPort(ownerName, name, srcBo.getName(), 2);
		} catch (MetaDataNotFoundException e) {
			throw new CollaborationException("SystemException", CxContext.msgs.generateMsg(30017, 6, ownerName, name, e.getMessage()));
		}
		
		// No map: pass the BO through unchanged.
		if (mapData == null){
			return srcBo;
		} 

		String initiator = "ACCESS_RETURN_REQUEST";
		
		try {
			// Obtain the transformed BO.....
			return DtpMapService.mapBO(ownerName, mapData, originalRequestBO, srcBo, initiator);
		} catch (InterchangeExceptions e) {
			throw new CollaborationException("SystemException", CxContext.msgs.generateMsg(30015, 6, srcBo.getName(), mapData.getMapName(), e.getMessage()));
		}
	}

	/**
	 * Removes the map entries registered under this collaboration and port pair.
	 */
	public static final void clearMapEntriesForCollab(String collabName, String portName) {
		DtpMapService.clearMapEntriesForCollab(collabName, portName);
	}



}
