package Zenlalor.wipservices;

import Connector.BusObjManager;

import PrineVel.BusinessObject;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Messaging.DataCommSession;
import PrineVel.PersistentServices.PersistentBusinessObject;
import PrineVel.WIPServices.WIPKey;

import Server.RepositoryServices.ReposConnector;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This class manages the connector for WIP test suite.
*/
public class WIPTestConnector extends BusObjManager
{
public static final String copyrights1	= "Licensed Material - Property of ExampleCo ExampleCo(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright ExampleCo Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with ExampleCo Corp.";
public static final String copyrights	= "Licensed Material - Property of ExampleCo ExampleCo(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright ExampleCo Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with ExampleCo Corp.";

/*
   queue is a Hashtable that contains the key of WIP object as key,
   and the BusinessObject as value of type BusinessObject.
*/
private Hashtable queue = new Hashtable(100);

/**
 * Creates the test connector.
 * @param	reposCon the repository connector.
*/
public WIPTestConnector(ReposConnector reposCon)
{
	super(reposCon);
}
/**
 * Simulate a second channel to deliver business object custom
 * for WIP test suite.
 * @param	receiverName	the receiver name.
 * @param	theObj			the business object.
 * @param	wipKey			the WIP key.
*/
public void specialDelivery(String receiverName, BusinessObject theObj,
							WIPKey wipKey)
{
	// Putting again under an equal key replaces the earlier object, so only the latest delivery
	// per key is kept. Hashtable throws NullPointerException if the key or the object is null.
	queue.put(wipKey, theObj);
}
/**
 * Find Business object given the WIP index.
 * @param	sKey the WIP key.
 * @param	sObj the business object.
 * @return	true if object found, else false.
*/
public boolean findObj(WIPKey sKey, BusinessObject sObj)
{
	// Entries are matched by index and connector name rather than by key equality, so a key object
	// distinct from the stored one still finds its entry. An empty queue gives false.
	Enumeration keys = queue.keys();
	while (keys.hasMoreElements())
		{
			WIPKey key = (WIPKey)keys.nextElement();
			if (key.getIndex() == sKey.getIndex())
				if (key.getConnectorName().equals(sKey.getConnectorName()))
					{
						BusinessObject obj = (BusinessObject )queue.get(key);
						// The stored object must also be equal to sObj by BusinessObject.equals; a
						// matching key alone is not enough.
						if (obj != null)
							if (obj.equals(sObj)) return true;
					}
		}
	return false;
}
/**
 * Remove all objects belongs to this connector from
 * the queue.
*/
public void removeAllObjs()
{
	Enumeration keys = queue.keys();
	while (keys.hasMoreElements())
		{
			WIPKey key = (WIPKey)keys.nextElement();
			queue.remove(key);
		}
}
/**
 * Overridden to return the test suite's data communication
 * session handle.
 * @return	the Data communication session object.
*/
public DataCommSession getSessionHdl()
{
	// This is the shared session created by the WIPTestMgr constructor, and it is null until one
	// has been constructed.
	return(WIPTestMgr.getDataComm());
}
/**
 * Generate a new business object and return the generated
 * business object.
 * @param	wipKey	the WIP key.
 * @return	the business object if success, else null.
*/
public BusinessObject getBusObj(WIPKey wipKey)
{
	try
	{
		PersistentBusinessObject objectHelper = new PersistentBusinessObject("CxWIPObjects");
		// Type 5 is the same type that WIPTestPersistentChecker.findMatchingObject loads from
		// "CxWIPObjects".
		objectHelper.setBusObjType(PersistentBusinessObject.BUSOBJ_TYPE_WIP_OBJECT);
		String busObjName = objectHelper.getThisBusObjName(wipKey.getConnectorName(),
															wipKey.getIndex());
		return(WIPTestMgr.generateBusObj(busObjName));
	}
	catch(InterchangeExceptions e)
	{
		// A repository failure becomes a null result instead of an exception, so callers must
		// handle null.
		return(null);
	}
}
}
