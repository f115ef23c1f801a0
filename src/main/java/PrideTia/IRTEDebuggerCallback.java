package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IRTEDebuggerCallback;
 * its operations are declared in IRTEDebuggerCallbackOperations.
 */
public interface IRTEDebuggerCallback
	extends org.omg.CORBA.Object, IRTEDebuggerCallbackOperations, IDLEntity
{
}
