package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IDebuggerCallback;
 * its operations are declared in IDebuggerCallbackOperations.
 */
public interface IDebuggerCallback
	extends org.omg.CORBA.Object, IDebuggerCallbackOperations, IDLEntity
{
}
