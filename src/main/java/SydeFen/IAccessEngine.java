package SydeFen;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface SydeFen::IAccessEngine;
 * its operations are declared in IAccessEngineOperations.
 */
public interface IAccessEngine
	extends org.omg.CORBA.Object, IAccessEngineOperations, IDLEntity
{
}
