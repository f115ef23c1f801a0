// Stand-in for the VisiBroker stub base class (com.inprise.vbroker.CORBA.portable.ObjectImpl), not
// served on Maven Central. The generated stubs use the standard ObjectImpl methods. Their local
// path loops back to _is_local when _servant_preinvoke answers null (the servant of a collocated
// object is gone); this class then answers false once, so that call goes the remote way and ends
// as that ORB's would, with OBJECT_NOT_EXIST, instead of looping on the local path.
package com.inprise.vbroker.CORBA.portable;

import org.omg.CORBA.portable.ServantObject;

public abstract class ObjectImpl extends org.omg.CORBA.portable.ObjectImpl
{
	private static final ThreadLocal<Boolean> noLocalServant = ThreadLocal.withInitial(() -> Boolean.FALSE);

	public boolean _is_local()
	{
		if (noLocalServant.get())
		{
			noLocalServant.set(Boolean.FALSE);
			return false;
		}
		return super._is_local();
	}

	public ServantObject _servant_preinvoke(String operation, Class expectedType)
	{
		ServantObject so = super._servant_preinvoke(operation, expectedType);
		noLocalServant.set(so == null);
		return so;
	}
}
