package GalnoBex;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface GalnoBex::IconnectionCache;
 * its operations are declared in IconnectionCacheOperations.
 */
public interface IconnectionCache
	extends org.omg.CORBA.Object, IconnectionCacheOperations, IDLEntity
{
}
