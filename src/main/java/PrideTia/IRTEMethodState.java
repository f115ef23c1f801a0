package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IRTEMethodState;
 * its operations are declared in IRTEMethodStateOperations.
 */
public interface IRTEMethodState
	extends org.omg.CORBA.Object, IRTEMethodStateOperations, IDLEntity
{
}
