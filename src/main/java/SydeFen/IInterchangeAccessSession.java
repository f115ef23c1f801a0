package SydeFen;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface SydeFen::IInterchangeAccessSession;
 * its operations are declared in IInterchangeAccessSessionOperations.
 */
public interface IInterchangeAccessSession
	extends org.omg.CORBA.Object, IInterchangeAccessSessionOperations, IDLEntity
{
}
