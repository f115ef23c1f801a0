package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IPersistentScheduler;
 * its operations are declared in IPersistentSchedulerOperations.
 */
public interface IPersistentScheduler
	extends org.omg.CORBA.Object, IPersistentSchedulerOperations, IDLEntity
{
}
