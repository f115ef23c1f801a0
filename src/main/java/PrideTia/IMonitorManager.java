package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IMonitorManager;
 * its operations are declared in IMonitorManagerOperations.
 */
public interface IMonitorManager
	extends org.omg.CORBA.Object, IMonitorManagerOperations, IDLEntity
{
}
