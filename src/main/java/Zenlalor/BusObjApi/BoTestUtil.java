/*
 * Builds a business object of the named type with verb Create and default attribute values, then
 * wraps it in a BusObj. Each object-typed attribute is filled, one level deep, with a new child
 * that also has verb Create and defaults. Null is returned if an attribute lookup by index fails.
 */
package Zenlalor.BusObjApi;

import Collaboration.BusObj;

import PrineVel.BusinessObject;
import PrineVel.CxObjectAttr;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;
import PrineVel.Exceptions.InterchangeExceptions;

public class BoTestUtil
{
	public final static String	copyrights1	= "Licensed Material - Property of Exemplar "
												+ "Exemplar(R) WebSphere(R) Business Integration Adapters, 5724-D17. "
												+ "(C) Copyright Exemplar Inc. 1997-2002 - All Rights Reserved. "
												+ "US Government Users Restricted Rights - Use, duplication or"
												+ "disclosure restricted by GSA ADP Schedule Contract with Exemplar Inc.";

	public static final String	copyrights	= "Licensed Material - Property of Exemplar "
												+ "Exemplar(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. "
												+ "(C) Copyright Exemplar Inc. 1997-2002 - All Rights "
												+ "Reserved. US Government Users Restricted Rights - Use, "
												+ "duplication or"
												+ "disclosure restricted by GSA ADP Schedule "
												+ "Contract with Exemplar Inc.";


	//---------------------------------------------------

	protected static BusObj genBusObj(String boName) throws InterchangeExceptions
	{
    	BusinessObject contentBO = new BusinessObject(boName);
    	contentBO.setVerb("Create");
    	contentBO.setDefaultAttrValues();
    	// Walks the attributes by index from 0 to getAttrCount()-1. Only object-typed attributes
    	// are replaced; simple ones keep the defaults set just above.
    	for(int i =0; i<contentBO.getAttrCount() ; i ++)
    	{
        	try
        	{
            	CxObjectAttr attrType = contentBO.getAttrType(i);
            	if(attrType.isObjectType())
            	{
                	// The child gets its own defaults, but its object-typed attributes are not
                	// expanded, so only the first level is populated.
                	BusinessObject subObj = (BusinessObject)contentBO.makeNewAttrObject(i);
                	subObj.setVerb("Create");
                	subObj.setDefaultAttrValues();
                	contentBO.setAttrValue(i, subObj);
            	}
        	}
        	catch(CxObjectNoSuchAttributeException e)
        	{
            	// A missing attribute abandons the whole build with null rather than a partial
            	// object, so callers must check for null.
            	return null;
        	}
    	}
    	return new BusObj(contentBO);

	}

}
