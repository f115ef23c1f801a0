/*
 * Abstract holder for the common data of one SOAP call: module, operation and sub-operation names,
 * client tool and version, invocation time, the SOAP fault code, string and actor, and a list of
 * CxSOAPFault entries. Subclasses add faults through the protected addErrorElements overloads, and
 * callers read them with getFaults. The getters and setters only read and write their fields, and
 * nothing here checks or links one field to another.
 */
package PrineVel.SOAPServices;

import java.util.ArrayList;
import java.util.List;

public abstract class CxSOAPBasicData
{
    private static final String copyright =
		"(C) Copyright Northwind Systems 1997, 2003.";
		
	protected void addErrorElements(Integer errorNumber, String shortDesc, String longDesc)
	{
		mFaultVector.add(new CxSOAPFault(errorNumber, shortDesc, longDesc));
	}
	
	/**
	 * The number is parsed with new Integer(String), so a null or non-numeric string throws
	 * NumberFormatException and no fault is added.
	 */
	protected void addErrorElements(String errorNumber, String shortDesc, String longDesc)
	{
		mFaultVector.add(new CxSOAPFault(new Integer(errorNumber), shortDesc, longDesc));
	}

	/**
	 * Returns the list field itself rather than a copy, so a caller that adds or removes entries
	 * changes this object's faults.
	 */
	public List getFaults()
	{
		return mFaultVector;
	}

	public void setOperationName(String aName)
	{
		mOperationName = aName;
	}
	
	public String getOperationName()
	{
		return mOperationName;
	}
	
	public void setSubOperationName(String aName)
	{
		mSubOperationName = aName;
	}
	
	public String getSubOperationName()
	{
		return mSubOperationName;
	}
	
	public void setModuleName(String aName)
	{
		mModuleName = aName;
	}
	
	public String getModuleName()
	{
		return mModuleName;
	}
	
	public void setClientTool(String aName)
	{
		mClientTool = aName;
	}
	
	public String getClientTool()
	{
		return mClientTool;
	}
	
	public void setClientVersion(String aVersion)
	{
		mClientVersion = aVersion;
	}
	
	public String getClientVersion()
	{
		return mClientVersion;
	}
	
	public void setInvokedTime(String aTime)
	{
		mInvokedTime = aTime;
	}
	
	public String getInvokedTime()
	{
		return mInvokedTime;
	}
	
	public String getSOAPFaultCode()
	{
		return mSOAPFaultCode;
	}
	
	public void setSOAPFaultCode(String aFaultCode)
	{
		mSOAPFaultCode = aFaultCode;
	}
	
	public String getFaultString()
	{
		return mFaultString;
	}
	
	public void setFaultString(String aFaultString)
	{
		mFaultString = aFaultString;
	}
	
	public String getFaultActor()
	{
		return mFaultActor;
	}
	
	public void setFaultActor(String aActor)
	{
		mFaultActor = aActor;
	}
	
	/**
	 * Starts empty and only grows, since no method in this class removes entries.
	 */
	protected List mFaultVector = new ArrayList();
	protected String mModuleName = null;
	protected String mOperationName = null;
	protected String mSubOperationName = null;
	protected String mClientTool = null;
	protected String mClientVersion = null;
	protected String mInvokedTime = null;
	protected String mSOAPFaultCode = null;
	protected String mFaultString = null;
	protected String mFaultActor = null;
}
