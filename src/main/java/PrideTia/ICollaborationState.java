package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::ICollaborationState;
 * its operations are declared in ICollaborationStateOperations.
 */
public interface ICollaborationState
	extends org.omg.CORBA.Object, ICollaborationStateOperations, IDLEntity
{
}
