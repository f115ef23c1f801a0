package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IUtilityService;
 * its operations are declared in IUtilityServiceOperations.
 */
public interface IUtilityService
	extends org.omg.CORBA.Object, IUtilityServiceOperations, IDLEntity
{
}
