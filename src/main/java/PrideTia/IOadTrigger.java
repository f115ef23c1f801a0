package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IOadTrigger;
 * its operations are declared in IOadTriggerOperations.
 */
public interface IOadTrigger
	extends org.omg.CORBA.Object, IOadTriggerOperations, IDLEntity
{
}
