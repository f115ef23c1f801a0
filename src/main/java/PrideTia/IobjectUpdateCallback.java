package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IobjectUpdateCallback;
 * its operations are declared in IobjectUpdateCallbackOperations.
 */
public interface IobjectUpdateCallback
	extends org.omg.CORBA.Object, IobjectUpdateCallbackOperations, IDLEntity
{
}
