/*
 * A business object message that also carries a WIPKey, null until setWIPKey is called;
 * getWIPObject returns the same payload as getMsg.
 */
package PrineVel.Messaging;

import PrineVel.WIPServices.WIPKey;

public class TransactionBusObjMsgObject extends BusObjMsgObject
{
	private	static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";

	private WIPKey wipkey;

	public TransactionBusObjMsgObject(Object msg_, String magicId_)
	{
		super(msg_, magicId_);
	}

	public void setWIPKey(WIPKey wipkey)
	{
		this.wipkey = wipkey;
	}

	public WIPKey getWIPKey()
	{
		return wipkey;
	}

	public Object getWIPObject()
	{
		return getMsg();
	}
}
