package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IReposCollaboration;
 * its operations are declared in IReposCollaborationOperations.
 */
public interface IReposCollaboration
	extends org.omg.CORBA.Object, IReposCollaborationOperations, IReposCollaborationTemplate, IDLEntity
{
}
