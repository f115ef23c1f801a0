package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IMapService;
 * its operations are declared in IMapServiceOperations.
 */
public interface IMapService
	extends org.omg.CORBA.Object, IMapServiceOperations, IDLEntity
{
}
