package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::ICollaboration;
 * its operations are declared in ICollaborationOperations.
 */
public interface ICollaboration
	extends org.omg.CORBA.Object, ICollaborationOperations, IDLEntity
{
}
