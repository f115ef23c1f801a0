package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IEngine;
 * its operations are declared in IEngineOperations.
 */
public interface IEngine
	extends org.omg.CORBA.Object, IEngineOperations, IDLEntity
{
}
